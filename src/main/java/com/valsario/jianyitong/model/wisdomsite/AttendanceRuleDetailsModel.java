/*
 * Holds one page of attendance rules: a paging block and a list of rules, with each rule carrying
 * its timed periods in nested beans. Every accessor only reads or assigns a field, so nothing here
 * checks, derives or copies a value; whoever fills the setters decides whether the data is
 * consistent. The one exception is the period bean's rule-id getter, which first asks PatchProxy
 * whether a replacement is registered and, if so, forwards the call to it.
 */
package com.valsario.jianyitong.model.wisdomsite;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class AttendanceRuleDetailsModel {

    /**
     * Null until setPage is called, so callers must check it before reading any paging field.
     */
    private PageBean page;
    /**
     * Kept by reference: the setter stores the caller's list and the getter returns that same
     * object, so changes made through either side change this model.
     */
    private List<AttendanceRulesBean> attendanceRules;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public List<AttendanceRulesBean> getAttendanceRules() {
        return attendanceRules;
    }

    public void setAttendanceRules(List<AttendanceRulesBean> attendanceRules) {
        this.attendanceRules = attendanceRules;
    }

    /**
     * Paging values are stored exactly as given, and the flags are never derived from the
     * counters. For example, pageIndex 3 with pageTotal 3 still reads ifLastPage false unless
     * setIfLastPage(true) was also called. Unset ints read as 0.
     */
    public static class PageBean {

        private int pageIndex;
        private int pageSize;
        private int pageTotal;
        private int recordTotal;
        private boolean ifFirstPage;
        private boolean ifLastPage;

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageTotal() {
            return pageTotal;
        }

        public void setPageTotal(int pageTotal) {
            this.pageTotal = pageTotal;
        }

        public int getRecordTotal() {
            return recordTotal;
        }

        public void setRecordTotal(int recordTotal) {
            this.recordTotal = recordTotal;
        }

        public boolean isIfFirstPage() {
            return ifFirstPage;
        }

        public void setIfFirstPage(boolean ifFirstPage) {
            this.ifFirstPage = ifFirstPage;
        }

        public boolean isIfLastPage() {
            return ifLastPage;
        }

        public void setIfLastPage(boolean ifLastPage) {
            this.ifLastPage = ifLastPage;
        }
    }

    public static class AttendanceRulesBean {

        private int attendanceRuleId;
        private String attendanceRuleName;
        /**
         * An int rather than a boolean, so any whole number is accepted; this class gives no
         * meaning to particular values.
         */
        private int ifAttendanceRequired;
        private String attendanceTime;
        private List<UserAttendancePeriodListBean> userAttendancePeriodList;
        /**
         * The field is named isClick but is exposed as the property click through isClick and
         * setClick; no other field reads it or depends on it.
         */
        private boolean isClick;
        private int projectId;
        /**
         * Declared as ArrayList, so the setter accepts only ArrayList instances; the list is
         * stored and returned by reference.
         */
        private ArrayList<String> attendanceDateList;

        public ArrayList<String> getAttendanceDateList() {
            return attendanceDateList;
        }

        public void setAttendanceDateList(ArrayList<String> attendanceDateList) {
            this.attendanceDateList = attendanceDateList;
        }

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public boolean isClick() {
            return isClick;
        }

        public void setClick(boolean click) {
            isClick = click;
        }

        public int getAttendanceRuleId() {
            return attendanceRuleId;
        }

        public void setAttendanceRuleId(int attendanceRuleId) {
            this.attendanceRuleId = attendanceRuleId;
        }

        public String getAttendanceRuleName() {
            return attendanceRuleName;
        }

        public void setAttendanceRuleName(String attendanceRuleName) {
            this.attendanceRuleName = attendanceRuleName;
        }

        public int getIfAttendanceRequired() {
            return ifAttendanceRequired;
        }

        public void setIfAttendanceRequired(int ifAttendanceRequired) {
            this.ifAttendanceRequired = ifAttendanceRequired;
        }



        public String getAttendanceTime() {
            return attendanceTime;
        }

        public void setAttendanceTime(String attendanceTime) {
            this.attendanceTime = attendanceTime;
        }



        public List<UserAttendancePeriodListBean> getUserAttendancePeriodList() {
            return userAttendancePeriodList;
        }

        public void setUserAttendancePeriodList(List<UserAttendancePeriodListBean> userAttendancePeriodList) {
            this.userAttendancePeriodList = userAttendancePeriodList;
        }

        /**
         * Stores arrival and leave times as Strings and the intervals around them as ints, with no
         * range or order checks, so a negative interval or a leaveTime before arriveTime is kept
         * as given.
         */
        public static class UserAttendancePeriodListBean {
            /**
             * Read by the rule-id getter. It defaults to null and nothing in this class assigns
             * it, and while it is null the PatchProxy check finds no patch.
             */
            public static ChangeQuickRedirect changeQuickRedirect;

            private int attendanceRuleTimeId;
            /**
             * Stored as an int but read back through an Object-typed getter, so callers get a
             * boxed Integer and must cast it.
             */
            private int attendanceRuleId;
            private String attendanceRuleTimeName;
            private String arriveTime;
            private int arriveNeglectInterval;
            private int arriveLateInterval;
            private String leaveTime;
            private int leaveNeglectInterval;
            private int leaveEarlyInterval;
            private int elasticTime;
            /**
             * Held as a String but returned as Object by getIfCrossDay, so readers cast it back;
             * it is never parsed into a boolean here.
             */
            private String ifCrossDay;
            /**
             * An int here, while AttendanceRuleNameModel stores attendanceType as a String, so
             * moving values between the two needs a conversion.
             */
            private int attendanceType;

            public int getAttendanceRuleTimeId() {
                return attendanceRuleTimeId;
            }

            public void setAttendanceRuleTimeId(int attendanceRuleTimeId) {
                this.attendanceRuleTimeId = attendanceRuleTimeId;
            }

            /**
             * Both PatchProxy calls pass identical arguments: an empty argument array, this
             * instance, the hook, the non-static flag and Object.class. This keeps the lookup and
             * the dispatch pointed at the same method.
             */
            public Object getAttendanceRuleId() {
                // Robust hotfix hook: a loaded patch may replace this getter
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2254, null, Object.class)) {
                    // Returns the patch's result unchanged, so the field below is not read on this
                    // path.
                    return PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2254, null,
                            Object.class);
                }
                // Plain path: the int is autoboxed to Integer to fit the Object return type.
                return attendanceRuleId;
            }

            public void setAttendanceRuleId(int attendanceRuleId) {
                this.attendanceRuleId = attendanceRuleId;
            }

            public String getAttendanceRuleTimeName() {
                return attendanceRuleTimeName;
            }

            public void setAttendanceRuleTimeName(String attendanceRuleTimeName) {
                this.attendanceRuleTimeName = attendanceRuleTimeName;
            }

            public String getArriveTime() {
                return arriveTime;
            }

            public void setArriveTime(String arriveTime) {
                this.arriveTime = arriveTime;
            }

            public int getArriveNeglectInterval() {
                return arriveNeglectInterval;
            }

            public void setArriveNeglectInterval(int arriveNeglectInterval) {
                this.arriveNeglectInterval = arriveNeglectInterval;
            }

            public int getArriveLateInterval() {
                return arriveLateInterval;
            }

            public void setArriveLateInterval(int arriveLateInterval) {
                this.arriveLateInterval = arriveLateInterval;
            }

            public String getLeaveTime() {
                return leaveTime;
            }

            public void setLeaveTime(String leaveTime) {
                this.leaveTime = leaveTime;
            }

            public int getLeaveNeglectInterval() {
                return leaveNeglectInterval;
            }

            public void setLeaveNeglectInterval(int leaveNeglectInterval) {
                this.leaveNeglectInterval = leaveNeglectInterval;
            }

            public int getLeaveEarlyInterval() {
                return leaveEarlyInterval;
            }

            public void setLeaveEarlyInterval(int leaveEarlyInterval) {
                this.leaveEarlyInterval = leaveEarlyInterval;
            }

            public int getElasticTime() {
                return elasticTime;
            }

            public void setElasticTime(int elasticTime) {
                this.elasticTime = elasticTime;
            }



            public Object getIfCrossDay() {
                return ifCrossDay;
            }

            public void setIfCrossDay(String ifCrossDay) {
                this.ifCrossDay = ifCrossDay;
            }

            public int getAttendanceType() {
                return attendanceType;
            }

            public void setAttendanceType(int attendanceType) {
                this.attendanceType = attendanceType;
            }
        }
    }
}
