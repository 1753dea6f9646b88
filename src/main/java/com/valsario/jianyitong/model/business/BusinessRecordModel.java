/*
 * Models a page of trip records grouped by person. The page field holds the paging info, and each
 * entry of personalBusinessTripRecordVOS pairs one user's totals with that user's list of
 * individual trips. The types are plain holders filled through setters and read through getters.
 * The only logic is in the totals getters, which turn a missing or blank total into "0" so display
 * code always gets a non-empty string. Lists are returned as the stored references, so they may be
 * null when never set.
 */
package com.valsario.jianyitong.model.business;

import android.text.TextUtils;

import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

/**
 * desc: 出差申请记录实体类
 */

public class BusinessRecordModel extends BaseResultModel {

    /**
     * page : {"pageSize":20,"currentPageSize":12,"page":1,"pageCount":1,"totalCount":12}
     * personalBusinessTripRecordVOS : [{"userName":"","businessTripRecordVOS":[{"beginTime":"2020/04/05","businessTripStatus":1,"userName":"","departmentName":"销售部","createTime":"2020/01/07","destination":"江阴","endTime":"2020/04/16","businessTripContent":"出差","businessTripId":6}],"totalCost":"3600","totalTimes":"3"}]
     */

    private BasePageBean page;
    /**
     * Stored and returned as the same list reference with no default, so a null stays null and
     * callers must check it before iterating.
     */
    private List<PersonalBusinessTripRecordVOSBean> personalBusinessTripRecordVOS;

    public BasePageBean getPage() {
        return page;
    }

    public List<PersonalBusinessTripRecordVOSBean> getPersonalBusinessTripRecordVOS() {
        return personalBusinessTripRecordVOS;
    }

    public void setPage(BasePageBean page) {
        this.page = page;
    }

    public void setPersonalBusinessTripRecordVOS(List<PersonalBusinessTripRecordVOSBean> personalBusinessTripRecordVOS) {
        this.personalBusinessTripRecordVOS = personalBusinessTripRecordVOS;
    }

    /**
     * One user's summary: the totals arrive as strings and the trips as a nested list, and only
     * the totals get a default when read.
     */
    public static class PersonalBusinessTripRecordVOSBean {

        /**
         * userName :
         * totalCost : 3600
         * totalTimes : 3
         * businessTripRecordVOS : [{"beginTime":"2020/04/05","businessTripStatus":1,"userName":"","departmentName":"销售部","createTime":"2020/01/07","destination":"江阴","endTime":"2020/04/16","businessTripContent":"出差","businessTripId":6}]
         */

        private String userName;
        private String totalCost;
        private String totalTimes;
        /**
         * No default is applied here, so this list may be null when the response does not include
         * it.
         */
        private List<BusinessTripRecordVOSBean> businessTripRecordVOS;

        public List<BusinessTripRecordVOSBean> getBusinessTripRecordVOS() {
            return businessTripRecordVOS;
        }

        public String getTotalCost() {
            // trim() runs only after the null check, so a missing total does not throw.
            // TextUtils.isEmpty then treats null and "" alike, so null, "" and "   " all give "0".
            if(TextUtils.isEmpty(totalCost == null ? null : totalCost.trim())) {
                return "0";
            }
            // The untrimmed text is returned, so " 3600 " comes back with its spaces, while a
            // blank value already became "0" above.
            return totalCost;
        }

        public String getTotalTimes() {
            // Same rule as getTotalCost: null or blank gives "0", and anything else, even
            // non-numeric text, is returned as is.
            if(TextUtils.isEmpty(totalTimes == null ? null : totalTimes.trim())) {
                return "0";
            }
            return totalTimes;
        }

        public String getUserName() {
            return userName;
        }

        public void setBusinessTripRecordVOS(List<BusinessTripRecordVOSBean> businessTripRecordVOS) {
            this.businessTripRecordVOS = businessTripRecordVOS;
        }

        /**
         * Setters keep raw values and the "0" default applies only when reading, so the field
         * itself can still hold null.
         */
        public void setTotalCost(String totalCost) {
            this.totalCost = totalCost;
        }

        public void setTotalTimes(String totalTimes) {
            this.totalTimes = totalTimes;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * One trip row. The dates are strings as received and are not parsed or compared, so
         * nothing here rejects an endTime earlier than beginTime.
         */
        public static class BusinessTripRecordVOSBean {
            /**
             * beginTime : 2020/04/05
             * businessTripStatus : 1
             * userName :
             * departmentName : 销售部
             * createTime : 2020/01/07
             * destination : 江阴
             * endTime : 2020/04/16
             * businessTripContent : 出差
             * businessTripId : 6
             */

            private String beginTime;
            private String businessTripContent;
            /**
             * Both ids are ints, so a missing value reads as 0; no meaning for the status values
             * is defined here.
             */
            private int businessTripId;
            private int businessTripStatus;
            private String createTime;
            private String departmentName;
            private String destination;
            private String endTime;
            /**
             * The row carries its own userName, separate from the group's userName, and nothing
             * keeps the two equal.
             */
            private String userName;

            public String getBeginTime() {
                return beginTime;
            }

            public String getBusinessTripContent() {
                return businessTripContent;
            }

            public int getBusinessTripId() {
                return businessTripId;
            }

            public int getBusinessTripStatus() {
                return businessTripStatus;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public String getDestination() {
                return destination;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getUserName() {
                return userName;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public void setBusinessTripContent(String businessTripContent) {
                this.businessTripContent = businessTripContent;
            }

            public void setBusinessTripId(int businessTripId) {
                this.businessTripId = businessTripId;
            }

            public void setBusinessTripStatus(int businessTripStatus) {
                this.businessTripStatus = businessTripStatus;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
            }

            public void setDestination(String destination) {
                this.destination = destination;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }
}
