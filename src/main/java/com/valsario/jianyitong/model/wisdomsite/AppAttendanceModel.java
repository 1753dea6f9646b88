/*
 * Models one person's attendance response as a data object holding an attendance-records block and
 * a personal-details block. The records block carries day totals, the rule id and name, a page
 * object, a list of day records each pairing a day with its recognition events, and the list of
 * project areas those events point to by projectAreaId. The details block carries group, company,
 * identity, age, sex, start and end text and several duration totals typed Object. Every class
 * only stores values. Linking an event's projectAreaId to an area name, or grouping events by day,
 * is not done here.
 */
package com.valsario.jianyitong.model.wisdomsite;

import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

/**
 * Extends BaseResultModel. The example above shows the whole response, including the message, code
 * and isSuccess keys, which are not declared in this class.
 */
public class AppAttendanceModel extends BaseResultModel {

    /**
     * {
     *     "message": "操作成功",
     *     "data": {
     *         "attendanceRecords": {
     *             "attendanceDays": 45,
     *             "ifAttendanceRequired": 1,
     *             "attendanceRuleId": 2,
     *             "page": {
     *                 "total": 2,
     *                 "size": 10,
     *                 "records": [
     *                     {
     *                         "attendanceRecordsTime": "2023-07-04",
     *                         "userRecognitionDataList": [
     *                             {
     *                                 "createTime": "2023-07-04 11:56:55",
     *                                 "userId": 1,
     *                                 "recognitionImgUrl": "testurl",
     *                                 "attandanceDuration": "2023-07-04 11:56:55",
     *                                 "dataId": 10883,
     *                                 "deviceTime": "2023-07-04 11:56:55",
     *                                 "recognitionDirection": 1,
     *                                 "projectAreaId": 1,
     *                                 "projectId": 3,
     *                                 "userRecognitionId": 20985
     *                             },
     *                             {
     *                                 "createTime": "2023-07-04 10:56:55",
     *                                 "userId": 1,
     *                                 "recognitionImgUrl": "testurl",
     *                                 "attandanceDuration": "2023-07-04 10:56:55",
     *                                 "dataId": 10880,
     *                                 "deviceTime": "2023-07-04 10:56:55",
     *                                 "recognitionDirection": 2,
     *                                 "projectAreaId": 2,
     *                                 "projectId": 3,
     *                                 "userRecognitionId": 20982
     *                             }
     *                         ]
     *                     }
     *                 ],
     *                 "pages": 1,
     *                 "current": 1
     *             },
     *             "projectAreaNameList": [
     *                 {
     *                     "projectAreaName": "项目区域1",
     *                     "projectAreaId": 1
     *                 },
     *                 {
     *                     "projectAreaName": "项目区域2",
     *                     "projectAreaId": 2
     *                 }
     *             ],
     *             "attendanceRuleName": "考勤规则1",
     *             "absenceDays": 0,
     *             "attendanceRecordsTime": "2023-07-04"
     *         },
     *         "userDetailsInfoVO": {
     *             "totalNormalWorkDuration": null,
     *             "groupName": "技术班组",
     *             "endTime": "2019-10-15",
     *             "totalArriveLateDuration": null,
     *             "totalLeaveEarlyDuration": null,
     *             "attendanceDays": 2,
     *             "totalAbsentDuration": null,
     *             "totalNeglectDuration": null,
     *             "totalExtraWorkDuration": null,
     *             "age": 32,
     *             "startTime": "2018-02-26",
     *             "sex": 1
     *         }
     *     },
     *     "code": 200,
     *     "isSuccess": true
     * }
     */

    private DataBean data;


    /**
     * Returns null until setData runs, so check it before reaching attendanceRecords or
     * userDetailsInfoVO.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested holder for the two blocks. Either block may be null on its own, since each
     * has its own setter and no default.
     */
    public static class DataBean {
        /**
         * attendanceRecords : {"attendanceDays":45,"ifAttendanceRequired":1,"attendanceRuleId":2,"page":{"total":2,"size":10,"records":[{"attendanceRecordsTime":"2023-07-04","userRecognitionDataList":[{"createTime":"2023-07-04 11:56:55","userId":1,"recognitionImgUrl":"testurl","attandanceDuration":"2023-07-04 11:56:55","dataId":10883,"deviceTime":"2023-07-04 11:56:55","recognitionDirection":1,"projectAreaId":1,"projectId":3,"userRecognitionId":20985},{"createTime":"2023-07-04 10:56:55","userId":1,"recognitionImgUrl":"testurl","attandanceDuration":"2023-07-04 10:56:55","dataId":10880,"deviceTime":"2023-07-04 10:56:55","recognitionDirection":2,"projectAreaId":2,"projectId":3,"userRecognitionId":20982}]}],"pages":1,"current":1},"projectAreaNameList":[{"projectAreaName":"项目区域1","projectAreaId":1},{"projectAreaName":"项目区域2","projectAreaId":2}],"attendanceRuleName":"考勤规则1","absenceDays":0,"attendanceRecordsTime":"2023-07-04"}
         * userDetailsInfoVO : {"totalNormalWorkDuration":null,"groupName":"技术班组","endTime":"2019-10-15","totalArriveLateDuration":null,"totalLeaveEarlyDuration":null,"attendanceDays":2,"totalAbsentDuration":null,"totalNeglectDuration":null,"totalExtraWorkDuration":null,"age":32,"startTime":"2018-02-26","sex":1}
         */

        private AttendanceRecordsBean attendanceRecords;
        private UserDetailsInfoVOBean userDetailsInfoVO;

        /**
         * Returns the nested block directly. A null here means no records block was set.
         */
        public AttendanceRecordsBean getAttendanceRecords() {
            return attendanceRecords;
        }

        public void setAttendanceRecords(AttendanceRecordsBean attendanceRecords) {
            this.attendanceRecords = attendanceRecords;
        }

        public UserDetailsInfoVOBean getUserDetailsInfoVO() {
            return userDetailsInfoVO;
        }

        public void setUserDetailsInfoVO(UserDetailsInfoVOBean userDetailsInfoVO) {
            this.userDetailsInfoVO = userDetailsInfoVO;
        }

        /**
         * Field names mirror the example keys. Every int here reads 0 when its key is absent, and
         * every reference field reads null.
         */
        public static class AttendanceRecordsBean {
            /**
             * attendanceDays : 45
             * ifAttendanceRequired : 1
             * attendanceRuleId : 2
             * page : {"total":2,"size":10,"records":[{"attendanceRecordsTime":"2023-07-04","userRecognitionDataList":[{"createTime":"2023-07-04 11:56:55","userId":1,"recognitionImgUrl":"testurl","attandanceDuration":"2023-07-04 11:56:55","dataId":10883,"deviceTime":"2023-07-04 11:56:55","recognitionDirection":1,"projectAreaId":1,"projectId":3,"userRecognitionId":20985},{"createTime":"2023-07-04 10:56:55","userId":1,"recognitionImgUrl":"testurl","attandanceDuration":"2023-07-04 10:56:55","dataId":10880,"deviceTime":"2023-07-04 10:56:55","recognitionDirection":2,"projectAreaId":2,"projectId":3,"userRecognitionId":20982}]}],"pages":1,"current":1}
             * projectAreaNameList : [{"projectAreaName":"项目区域1","projectAreaId":1},{"projectAreaName":"项目区域2","projectAreaId":2}]
             * attendanceRuleName : 考勤规则1
             * absenceDays : 0
             * attendanceRecordsTime : 2023-07-04
             */

            private int attendanceDays;
            /**
             * Stored and compared as an int code, not a boolean; its values are not interpreted in
             * this class.
             */
            private int ifAttendanceRequired;
            /**
             * attendanceRuleId and attendanceRuleName are stored separately; the name is never
             * looked up from the id.
             */
            private int attendanceRuleId;
            /**
             * listRecords and page are independent fields. In the example the day records sit
             * inside page under records, while listRecords uses ListRecordsBean for the same
             * day-plus-events shape, so code that reads days must know which of the two the source
             * fills.
             */
            private List<ListRecordsBean> listRecords;
            /**
             * Worked paging numbers from the example: total 2 with size 10 gives pages = ceil(2 /
             * 10) = 1, with current 1.
             */
            private BasePageBean page;
            /**
             * A lookup list for area names. UserRecognitionDataList rows carry only projectAreaId,
             * so showing an area name means matching that id here (ids 1 and 2 in the example).
             * Nothing here builds that map, and an id with no match simply has no name.
             */
            private List<ProjectAreaNameListBean> projectAreaNameList;
            private String attendanceRuleName;
            /**
             * Independent of attendanceDays; the example gives 45 and 0, and neither value is
             * computed from the record list.
             */
            private int absenceDays;
            /**
             * A day stored as text. The same key also appears on each ListRecordsBean, and the
             * class does not check that the two agree.
             */
            private String attendanceRecordsTime;

            /**
             * Reads 0 both when the count really is 0 and when the key is absent.
             */
            public int getAttendanceDays() {
                return attendanceDays;
            }

            public void setAttendanceDays(int attendanceDays) {
                this.attendanceDays = attendanceDays;
            }

            public int getIfAttendanceRequired() {
                return ifAttendanceRequired;
            }

            public void setIfAttendanceRequired(int ifAttendanceRequired) {
                this.ifAttendanceRequired = ifAttendanceRequired;
            }

            public int getAttendanceRuleId() {
                return attendanceRuleId;
            }

            public void setAttendanceRuleId(int attendanceRuleId) {
                this.attendanceRuleId = attendanceRuleId;
            }

            public List<ListRecordsBean> getListRecords() {
                return listRecords;
            }

            public void setListRecords(List<ListRecordsBean> listRecords) {
                this.listRecords = listRecords;
            }

            public BasePageBean getPage() {
                return page;
            }

            public void setPage(BasePageBean page) {
                this.page = page;
            }

            public List<ProjectAreaNameListBean> getProjectAreaNameList() {
                return projectAreaNameList;
            }

            public void setProjectAreaNameList(List<ProjectAreaNameListBean> projectAreaNameList) {
                this.projectAreaNameList = projectAreaNameList;
            }

            public String getAttendanceRuleName() {
                return attendanceRuleName;
            }

            public void setAttendanceRuleName(String attendanceRuleName) {
                this.attendanceRuleName = attendanceRuleName;
            }

            public int getAbsenceDays() {
                return absenceDays;
            }

            public void setAbsenceDays(int absenceDays) {
                this.absenceDays = absenceDays;
            }

            public String getAttendanceRecordsTime() {
                return attendanceRecordsTime;
            }

            public void setAttendanceRecordsTime(String attendanceRecordsTime) {
                this.attendanceRecordsTime = attendanceRecordsTime;
            }

            /**
             * One entry per day: attendanceRecordsTime names the day as text and
             * userRecognitionDataList holds that day's events. In the example the two events are
             * listed newest first (11:56 before 10:56), and no sorting is applied here, so the
             * list keeps the order it was given.
             */
            public static class ListRecordsBean {
                /**
                 * attendanceRecordsTime : 2023-07-04
                 * userRecognitionDataList : [{"createTime":"2023-07-04 11:56:55","userId":1,"recognitionImgUrl":"testurl","attandanceDuration":"2023-07-04 11:56:55","dataId":10883,"deviceTime":"2023-07-04 11:56:55","recognitionDirection":1,"projectAreaId":1,"projectId":3,"userRecognitionId":20985},{"createTime":"2023-07-04 10:56:55","userId":1,"recognitionImgUrl":"testurl","attandanceDuration":"2023-07-04 10:56:55","dataId":10880,"deviceTime":"2023-07-04 10:56:55","recognitionDirection":2,"projectAreaId":2,"projectId":3,"userRecognitionId":20982}]
                 */

                private String attendanceRecordsTime;
                private List<UserRecognitionDataList> userRecognitionDataList;

                public String getAttendanceRecordsTime() {
                    return attendanceRecordsTime;
                }

                public void setAttendanceRecordsTime(String attendanceRecordsTime) {
                    this.attendanceRecordsTime = attendanceRecordsTime;
                }

                public List<UserRecognitionDataList> getUserRecognitionDataList() {
                    return userRecognitionDataList;
                }

                /**
                 * Stores the list reference as passed, so later edits to that list show through
                 * getUserRecognitionDataList.
                 */
                public void setUserRecognitionDataList(List<UserRecognitionDataList> userRecognitionDataList) {
                    this.userRecognitionDataList = userRecognitionDataList;
                }

            }

            /**
             * One recognition event, even though its type name ends in List; instances go inside
             * ListRecordsBean.userRecognitionDataList. All its time fields are Strings and are
             * never parsed.
             */
            public static class UserRecognitionDataList {
                /**
                 * createTime : 2023-07-04 11:56:55
                 * userId : 1
                 * recognitionImgUrl : testurl
                 * attandanceDuration : 2023-07-04 11:56:55
                 * dataId : 10883
                 * deviceTime : 2023-07-04 11:56:55
                 * recognitionDirection : 1
                 * projectAreaId : 1
                 * projectId : 3
                 * userRecognitionId : 20985
                 */

                private String createTime;
                private int userId;
                private String recognitionImgUrl;
                /**
                 * A String that, in the example, carries a full date-time identical to createTime
                 * and deviceTime rather than a length of time; nothing here parses it as a
                 * duration.
                 */
                private String attandanceDuration;
                /**
                 * dataId and userRecognitionId are separate ints. In the example each event has
                 * its own pair, 10883 with 20985 and 10880 with 20982, so neither can stand in for
                 * the other.
                 */
                private int dataId;
                /**
                 * createTime and deviceTime are separate strings. They match in the example, but
                 * the class keeps both as given and never compares them.
                 */
                private String deviceTime;
                /**
                 * An int code; the two example events carry 1 and 2, and the class attaches no
                 * meaning to either value.
                 */
                private int recognitionDirection;
                /**
                 * The key into AttendanceRecordsBean.projectAreaNameList. Being an int, a missing
                 * value reads as 0, which matches no area id in the example.
                 */
                private int projectAreaId;
                /**
                 * A primitive int here, while the area rows hold projectId as Object; both example
                 * events carry 3.
                 */
                private int projectId;
                private int userRecognitionId;

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public int getUserId() {
                    return userId;
                }

                public void setUserId(int userId) {
                    this.userId = userId;
                }

                /**
                 * Stored as text, with no URL parsing or validation.
                 */
                public String getRecognitionImgUrl() {
                    return recognitionImgUrl;
                }

                public void setRecognitionImgUrl(String recognitionImgUrl) {
                    this.recognitionImgUrl = recognitionImgUrl;
                }

                public String getAttandanceDuration() {
                    return attandanceDuration;
                }

                public void setAttandanceDuration(String attandanceDuration) {
                    this.attandanceDuration = attandanceDuration;
                }

                public int getDataId() {
                    return dataId;
                }

                public void setDataId(int dataId) {
                    this.dataId = dataId;
                }

                public String getDeviceTime() {
                    return deviceTime;
                }

                public void setDeviceTime(String deviceTime) {
                    this.deviceTime = deviceTime;
                }

                public int getRecognitionDirection() {
                    return recognitionDirection;
                }

                public void setRecognitionDirection(int recognitionDirection) {
                    this.recognitionDirection = recognitionDirection;
                }

                public int getProjectAreaId() {
                    return projectAreaId;
                }

                public void setProjectAreaId(int projectAreaId) {
                    this.projectAreaId = projectAreaId;
                }

                public int getProjectId() {
                    return projectId;
                }

                public void setProjectId(int projectId) {
                    this.projectId = projectId;
                }

                public int getUserRecognitionId() {
                    return userRecognitionId;
                }

                public void setUserRecognitionId(int userRecognitionId) {
                    this.userRecognitionId = userRecognitionId;
                }
            }

            /**
             * An area lookup row. Only projectAreaName and projectAreaId are typed; projectId,
             * supplierId, projectAreaUniqueCode and createTime are Object, so callers must check
             * for null and the runtime type before casting.
             */
            public static class ProjectAreaNameListBean {
                /**
                 * "projectAreaName": "项目区域1",
                 *         "projectAreaId": 1,
                 *         "projectId": "",
                 * 	        "supplierId": null,
                 *         "projectAreaUniqueCode": null,
                 * 	        "createTime": null
                 */

                private String projectAreaName;
                /**
                 * The value that events refer to through their own projectAreaId.
                 */
                private int projectAreaId;
                /**
                 * Declared Object while UserRecognitionDataList.projectId is int, so the two
                 * cannot be compared with == without unboxing or conversion.
                 */
                private Object projectId;
                private Object supplierId;
                private Object projectAreaUniqueCode;
                private Object createTime;

                public String getProjectAreaName() {
                    return projectAreaName;
                }

                public void setProjectAreaName(String projectAreaName) {
                    this.projectAreaName = projectAreaName;
                }

                public int getProjectAreaId() {
                    return projectAreaId;
                }

                public void setProjectAreaId(int projectAreaId) {
                    this.projectAreaId = projectAreaId;
                }

                /**
                 * Returns the Object as stored. Since the setter accepts any value, cast only
                 * after checking its type.
                 */
                public Object getProjectId() {
                    return projectId;
                }

                public void setProjectId(Object projectId) {
                    this.projectId = projectId;
                }

                public Object getSupplierId() {
                    return supplierId;
                }

                public void setSupplierId(Object supplierId) {
                    this.supplierId = supplierId;
                }

                public Object getProjectAreaUniqueCode() {
                    return projectAreaUniqueCode;
                }

                public void setProjectAreaUniqueCode(Object projectAreaUniqueCode) {
                    this.projectAreaUniqueCode = projectAreaUniqueCode;
                }

                public Object getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(Object createTime) {
                    this.createTime = createTime;
                }
            }
        }

        /**
         * The personal-details block, separate from the records block. The int fields age, sex and
         * attendanceDays read 0 when absent, so a real 0 cannot be told from a missing one.
         */
        public static class UserDetailsInfoVOBean {
            /**
             * totalNormalWorkDuration : null
             * groupName : 技术班组
             * endTime : 2019-10-15
             * totalArriveLateDuration : null
             * totalLeaveEarlyDuration : null
             * attendanceDays : 2
             * totalAbsentDuration : null
             * totalNeglectDuration : null
             * totalExtraWorkDuration : null
             * age : 32
             * startTime : 2018-02-26
             * sex : 1
             */

            private Object totalNormalWorkDuration;
            private String groupName;
            /**
             * endTime and startTime are plain Strings; no span between them is computed here.
             */
            private String endTime;
            /**
             * companyName, img, identityCard and identityName do not appear in the example above;
             * like every String field here, they stay null when absent.
             */
            private String companyName;
            /**
             * The five total...Duration fields are Object and are null in the example. Their unit
             * and runtime type are not fixed here, so reading one needs a null and instanceof
             * check before any arithmetic.
             */
            private Object totalArriveLateDuration;
            private Object totalLeaveEarlyDuration;
            /**
             * Holds text only; nothing in the class loads or checks it.
             */
            private String img;
            /**
             * Kept as a String, so leading zeros or a trailing letter survive unchanged.
             */
            private String identityCard;
            private String identityName;
            /**
             * Separate from AttendanceRecordsBean.attendanceDays; the example shows 2 here and 45
             * there, so the two figures are not interchangeable.
             */
            private int attendanceDays;
            private Object totalAbsentDuration;
            private Object totalNeglectDuration;
            private Object totalExtraWorkDuration;
            /**
             * Stored as given, not derived from startTime or identityCard.
             */
            private int age;
            private String startTime;
            /**
             * An int code of the same type as the sex field in AddAttendanceRuleuserModel's rows;
             * its values are not interpreted in this class.
             */
            private int sex;

            /**
             * Returns the raw Object, which is null in the example, so handle null before using
             * it.
             */
            public Object getTotalNormalWorkDuration() {
                return totalNormalWorkDuration;
            }

            public void setTotalNormalWorkDuration(Object totalNormalWorkDuration) {
                this.totalNormalWorkDuration = totalNormalWorkDuration;
            }

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public Object getTotalArriveLateDuration() {
                return totalArriveLateDuration;
            }

            public void setTotalArriveLateDuration(Object totalArriveLateDuration) {
                this.totalArriveLateDuration = totalArriveLateDuration;
            }

            public Object getTotalLeaveEarlyDuration() {
                return totalLeaveEarlyDuration;
            }

            public void setTotalLeaveEarlyDuration(Object totalLeaveEarlyDuration) {
                this.totalLeaveEarlyDuration = totalLeaveEarlyDuration;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getIdentityCard() {
                return identityCard;
            }

            public void setIdentityCard(String identityCard) {
                this.identityCard = identityCard;
            }

            public String getIdentityName() {
                return identityName;
            }

            public void setIdentityName(String identityName) {
                this.identityName = identityName;
            }

            public int getAttendanceDays() {
                return attendanceDays;
            }

            public void setAttendanceDays(int attendanceDays) {
                this.attendanceDays = attendanceDays;
            }

            public Object getTotalAbsentDuration() {
                return totalAbsentDuration;
            }

            public void setTotalAbsentDuration(Object totalAbsentDuration) {
                this.totalAbsentDuration = totalAbsentDuration;
            }

            public Object getTotalNeglectDuration() {
                return totalNeglectDuration;
            }

            public void setTotalNeglectDuration(Object totalNeglectDuration) {
                this.totalNeglectDuration = totalNeglectDuration;
            }

            public Object getTotalExtraWorkDuration() {
                return totalExtraWorkDuration;
            }

            public void setTotalExtraWorkDuration(Object totalExtraWorkDuration) {
                this.totalExtraWorkDuration = totalExtraWorkDuration;
            }

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }
        }
    }
}
