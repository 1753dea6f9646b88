/*
 * Models an attendance result for one user as nested plain beans. A top-level object holds a
 * record-rule summary, a paged block of per-entry details, a list of project areas and the user's
 * details with running totals. The details sit under data: DataBean holds a page descriptor and a
 * list of UserAttendanceDetailsBean, and each of those holds a list of
 * UserAttendanceManagementList entries with in and out times per area. All nested types are
 * static, so they can be created without an enclosing instance, unlike the inner beans of
 * AttendanceConfigureModel. Accessors only store and return references, with no copying,
 * validation or computation; unset references stay null and unset numbers stay zero.
 */
package com.valsario.jianyitong.model.wisdomsite;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

public class AttendanceModel extends BaseResultModel{

    /**
     * Robust library hook slot. It is static and therefore shared by the class; each nested bean
     * declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Summary of the applied rule. Its day counts are strings, while UserDetailsInfoVOBean keeps
     * attendanceDays as an int, so comparing the two needs a conversion.
     */
    private AttendanceRecordRuleBean attendanceRecordRule;
    /**
     * The only path to the detail rows. Either getData() or getData().getUserAttendanceDetails()
     * may be null, so a caller walking down must check both steps.
     */
    private DataBean data;
    /**
     * The getter hands back this stored list itself, so adding or removing areas through it
     * changes the model.
     */
    private List<ProjectAreaListBean> projectAreaList;
    private UserDetailsInfoVOBean userDetailsInfoVO;

    public AttendanceRecordRuleBean getAttendanceRecordRule() {
        return attendanceRecordRule;
    }

    public DataBean getData() {
        return data;
    }

    public List<ProjectAreaListBean> getProjectAreaList() {
        return projectAreaList;
    }

    public UserDetailsInfoVOBean getUserDetailsInfoVO() {
        return userDetailsInfoVO;
    }

    public void setAttendanceRecordRule(AttendanceRecordRuleBean attendanceRecordRule) {
        this.attendanceRecordRule = attendanceRecordRule;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setProjectAreaList(List<ProjectAreaListBean> projectAreaList) {
        this.projectAreaList = projectAreaList;
    }

    public void setUserDetailsInfoVO(UserDetailsInfoVOBean userDetailsInfoVO) {
        this.userDetailsInfoVO = userDetailsInfoVO;
    }

    /**
     * Static nested class, so new AttendanceModel.AttendanceRecordRuleBean() works without an
     * outer instance.
     */
    public static class AttendanceRecordRuleBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * absenceDays and attendanceDays are Strings, so arithmetic on them needs parsing. For
         * example, Integer.parseInt("3") gives 3, but text that is not numeric, or null, throws
         * NumberFormatException.
         */
        private String absenceDays;
        private String attendanceDays;
        private String attendanceRecordsTime;
        private int attendanceRuleId;
        private String attendanceRuleName;
        /**
         * An int here, so an unset value reads as 0; AttendanceConfigureModel holds the field of
         * the same name as an Object.
         */
        private int ifAttendanceRequired;
        /**
         * Despite their names, listRecords and projectAreaNameList are single Strings, not lists;
         * any splitting is left to the caller.
         */
        private String listRecords;
        private String projectAreaNameList;

        public String getAbsenceDays() {
            return absenceDays;
        }

        public String getAttendanceDays() {
            return attendanceDays;
        }

        public String getAttendanceRecordsTime() {
            return attendanceRecordsTime;
        }

        public int getAttendanceRuleId() {
            return attendanceRuleId;
        }

        public String getAttendanceRuleName() {
            return attendanceRuleName;
        }

        public int getIfAttendanceRequired() {
            return ifAttendanceRequired;
        }

        public String getListRecords() {
            return listRecords;
        }

        public String getProjectAreaNameList() {
            return projectAreaNameList;
        }

        public void setAbsenceDays(String absenceDays) {
            this.absenceDays = absenceDays;
        }

        public void setAttendanceDays(String attendanceDays) {
            this.attendanceDays = attendanceDays;
        }

        public void setAttendanceRecordsTime(String attendanceRecordsTime) {
            this.attendanceRecordsTime = attendanceRecordsTime;
        }

        public void setAttendanceRuleId(int attendanceRuleId) {
            this.attendanceRuleId = attendanceRuleId;
        }

        public void setAttendanceRuleName(String attendanceRuleName) {
            this.attendanceRuleName = attendanceRuleName;
        }

        public void setIfAttendanceRequired(int ifAttendanceRequired) {
            this.ifAttendanceRequired = ifAttendanceRequired;
        }

        public void setListRecords(String listRecords) {
            this.listRecords = listRecords;
        }

        public void setProjectAreaNameList(String projectAreaNameList) {
            this.projectAreaNameList = projectAreaNameList;
        }
    }

    /**
     * One entry, not a list, despite the name. It holds the in time, out time, area name and work
     * time, all as raw strings.
     */
    public static class UserAttendanceManagementList {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String inTime;
        private String outTime;
        private String projectAreaName;
        /**
         * workTime is stored as given; nothing here computes it from inTime and outTime or checks
         * that they agree.
         */
        private String workTime;

        public String getInTime() {
            return inTime;
        }

        public String getOutTime() {
            return outTime;
        }

        public String getProjectAreaName() {
            return projectAreaName;
        }

        public String getWorkTime() {
            return workTime;
        }

        public void setInTime(String inTime) {
            this.inTime = inTime;
        }

        public void setOutTime(String outTime) {
            this.outTime = outTime;
        }

        public void setProjectAreaName(String projectAreaName) {
            this.projectAreaName = projectAreaName;
        }

        public void setWorkTime(String workTime) {
            this.workTime = workTime;
        }
    }

    /**
     * Wraps one page of detail rows, pairing a BasePageBean with the rows themselves; the two are
     * set independently.
     */
    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private BasePageBean page;
        private List<UserAttendanceDetailsBean> userAttendanceDetails;

        public BasePageBean getPage() {
            return page;
        }

        public List<UserAttendanceDetailsBean> getUserAttendanceDetails() {
            return userAttendanceDetails;
        }

        public void setPage(BasePageBean page) {
            this.page = page;
        }

        public void setUserAttendanceDetails(List<UserAttendanceDetailsBean> userAttendanceDetails) {
            this.userAttendanceDetails = userAttendanceDetails;
        }

        /**
         * Paging counters. The booleans start false and the ints start at 0 until set, so a fresh
         * instance reports neither a first nor a last page.
         */
        public static class PageBean {
            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * ifFirstPage and ifLastPage are stored apart from pageIndex and pageTotal. No code
             * keeps them consistent, so setting pageIndex alone leaves both flags unchanged.
             */
            private boolean ifFirstPage;
            private boolean ifLastPage;
            private int pageIndex;
            private int pageSize;
            private int pageTotal;
            /**
             * recordTotal, pageSize and pageTotal are plain setters with no derivation. For
             * example, pageTotal is not computed from 45 records at a page size of 20; whoever
             * sets recordTotal must also set it.
             */
            private int recordTotal;

            public int getPageIndex() {
                return pageIndex;
            }

            public int getPageSize() {
                return pageSize;
            }

            public int getPageTotal() {
                return pageTotal;
            }

            public int getRecordTotal() {
                return recordTotal;
            }

            public boolean isIfFirstPage() {
                return ifFirstPage;
            }

            public boolean isIfLastPage() {
                return ifLastPage;
            }

            public void setIfFirstPage(boolean ifFirstPage) {
                this.ifFirstPage = ifFirstPage;
            }

            public void setIfLastPage(boolean ifLastPage) {
                this.ifLastPage = ifLastPage;
            }

            public void setPageIndex(int pageIndex) {
                this.pageIndex = pageIndex;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public void setPageTotal(int pageTotal) {
                this.pageTotal = pageTotal;
            }

            public void setRecordTotal(int recordTotal) {
                this.recordTotal = recordTotal;
            }
        }

        /**
         * Per-entry durations here are Strings, unlike the double totals in UserDetailsInfoVOBean.
         * Double.parseDouble("1.5") gives 1.5, but null or empty text throws.
         */
        public static class UserAttendanceDetailsBean {
            public static ChangeQuickRedirect changeQuickRedirect;
            private String absentDuration;
            private String arriveLateDuration;
            /**
             * deviceTime is a raw string; nothing in this class parses it or sorts entries by it.
             */
            private String deviceTime;
            private String extraWorkDuration;
            private String leaveEarlyDuration;
            private String neglectDuration;
            private String normalWorkDuration;
            /**
             * Nested in/out entries for this row. The setter keeps the caller's list reference
             * rather than a copy.
             */
            private List<UserAttendanceManagementList> userAttendanceManagementList;

            public String getAbsentDuration() {
                return absentDuration;
            }

            public String getArriveLateDuration() {
                return arriveLateDuration;
            }

            public String getDeviceTime() {
                return deviceTime;
            }

            public String getExtraWorkDuration() {
                return extraWorkDuration;
            }

            public String getLeaveEarlyDuration() {
                return leaveEarlyDuration;
            }

            public String getNeglectDuration() {
                return neglectDuration;
            }

            public String getNormalWorkDuration() {
                return normalWorkDuration;
            }

            /**
             * Returns the stored list itself, so changes made through it show up in the model.
             */
            public List<UserAttendanceManagementList> getUserAttendanceManagementList() {
                return userAttendanceManagementList;
            }

            public void setAbsentDuration(String absentDuration) {
                this.absentDuration = absentDuration;
            }

            public void setArriveLateDuration(String arriveLateDuration) {
                this.arriveLateDuration = arriveLateDuration;
            }

            public void setDeviceTime(String deviceTime) {
                this.deviceTime = deviceTime;
            }

            public void setExtraWorkDuration(String extraWorkDuration) {
                this.extraWorkDuration = extraWorkDuration;
            }

            public void setLeaveEarlyDuration(String leaveEarlyDuration) {
                this.leaveEarlyDuration = leaveEarlyDuration;
            }

            public void setNeglectDuration(String neglectDuration) {
                this.neglectDuration = neglectDuration;
            }

            public void setNormalWorkDuration(String normalWorkDuration) {
                this.normalWorkDuration = normalWorkDuration;
            }

            public void setUserAttendanceManagementList(List<UserAttendanceManagementList> userAttendanceManagementList) {
                this.userAttendanceManagementList = userAttendanceManagementList;
            }

        }
    }

    /**
     * Describes one project area. Its own id is an int, while projectId and supplierId are
     * Strings, so matching them against numeric ids elsewhere needs a conversion.
     */
    public static class ProjectAreaListBean {

        public static ChangeQuickRedirect changeQuickRedirect;
        private String createTime;
        private int projectAreaId;
        private String projectAreaName;
        /**
         * Stored as given; nothing here checks that the code is unique across the list.
         */
        private String projectAreaUniqueCode;
        private String projectId;
        private String supplierId;

        public String getCreateTime() {
            return createTime;
        }

        public int getProjectAreaId() {
            return projectAreaId;
        }

        public String getProjectAreaName() {
            return projectAreaName;
        }

        public String getProjectAreaUniqueCode() {
            return projectAreaUniqueCode;
        }

        public String getProjectId() {
            return projectId;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setProjectAreaId(int projectAreaId) {
            this.projectAreaId = projectAreaId;
        }

        public void setProjectAreaName(String projectAreaName) {
            this.projectAreaName = projectAreaName;
        }

        public void setProjectAreaUniqueCode(String projectAreaUniqueCode) {
            this.projectAreaUniqueCode = projectAreaUniqueCode;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }
    }

    /**
     * User profile plus accumulated totals. Every field is independent: the totals are set
     * directly, not summed from the detail rows.
     */
    public static class UserDetailsInfoVOBean {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * age and sex are ints that default to 0 when never set. Nothing here maps the sex code to
         * a label or range-checks either value.
         */
        private int age;
        private int attendanceDays;
        private String companyName;
        /**
         * endTime and startTime are raw strings; this class neither parses nor compares them, so
         * an end before a start is accepted.
         */
        private String endTime;
        private String groupName;
        /**
         * identityCard and identityName are kept as plain strings, exactly as set.
         */
        private String identityCard;
        private String identityName;
        /**
         * img is stored as a string exactly as given; nothing here loads it or checks its format.
         */
        private String img;
        private int sex;
        private String startTime;
        /**
         * The totals are doubles, so fractional amounts such as 7.5 are kept exactly as set. They
         * are not derived from the string durations in UserAttendanceDetailsBean; a caller that
         * wants them to agree must set both.
         */
        private double totalAbsentDuration;
        private double totalArriveLateDuration;
        private double totalExtraWorkDuration;
        private double totalLeaveEarlyDuration;
        private double totalNeglectDuration;
        private double totalNormalWorkDuration;

        public int getAge() {
            return age;
        }

        public int getAttendanceDays() {
            return attendanceDays;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getIdentityCard() {
            return identityCard;
        }

        public String getIdentityName() {
            return identityName;
        }

        public String getImg() {
            return img;
        }

        public int getSex() {
            return sex;
        }

        public String getStartTime() {
            return startTime;
        }

        /**
         * Returns the primitive value, so callers get a copy; changing it does not alter the
         * model.
         */
        public double getTotalAbsentDuration() {
            return totalAbsentDuration;
        }

        public double getTotalArriveLateDuration() {
            return totalArriveLateDuration;
        }

        public double getTotalExtraWorkDuration() {
            return totalExtraWorkDuration;
        }

        public double getTotalLeaveEarlyDuration() {
            return totalLeaveEarlyDuration;
        }

        public double getTotalNeglectDuration() {
            return totalNeglectDuration;
        }

        public double getTotalNormalWorkDuration() {
            return totalNormalWorkDuration;
        }

        /**
         * Accepts any int, including negatives; there is no range check.
         */
        public void setAge(int age) {
            this.age = age;
        }

        public void setAttendanceDays(int attendanceDays) {
            this.attendanceDays = attendanceDays;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setIdentityCard(String identityCard) {
            this.identityCard = identityCard;
        }

        public void setIdentityName(String identityName) {
            this.identityName = identityName;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setTotalAbsentDuration(double totalAbsentDuration) {
            this.totalAbsentDuration = totalAbsentDuration;
        }

        public void setTotalArriveLateDuration(double totalArriveLateDuration) {
            this.totalArriveLateDuration = totalArriveLateDuration;
        }

        public void setTotalExtraWorkDuration(double totalExtraWorkDuration) {
            this.totalExtraWorkDuration = totalExtraWorkDuration;
        }

        public void setTotalLeaveEarlyDuration(double totalLeaveEarlyDuration) {
            this.totalLeaveEarlyDuration = totalLeaveEarlyDuration;
        }

        public void setTotalNeglectDuration(double totalNeglectDuration) {
            this.totalNeglectDuration = totalNeglectDuration;
        }

        public void setTotalNormalWorkDuration(double totalNormalWorkDuration) {
            this.totalNormalWorkDuration = totalNormalWorkDuration;
        }
    }
}
