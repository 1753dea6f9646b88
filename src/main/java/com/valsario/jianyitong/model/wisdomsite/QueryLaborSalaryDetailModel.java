/*
 * Holds one salary record in detail under BaseResultModel. DataBean groups the record's amount and
 * period, a list of pictures and a list of people. Each nested type is a read-only holder whose
 * getters return the stored value as it is. A getter for an unfilled list or object returns null,
 * so callers check before iterating.
 */
package com.valsario.jianyitong.model.wisdomsite;

import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

public class QueryLaborSalaryDetailModel extends BaseResultModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<PicsBean> pics;
        private SalaryRecordBean salaryRecord;
        private List<UsersBean> users;

        public List<PicsBean> getPics() {
            return pics;
        }

        public SalaryRecordBean getSalaryRecord() {
            return salaryRecord;
        }

        public List<UsersBean> getUsers() {
            return users;
        }

        /**
         * Wraps a single picture address for each list entry.
         */
        public static class PicsBean {

            private String picUrl;

            public String getPicUrl() {
                return picUrl;
            }
        }

        /**
         * Holds the same amount and date fields as a row of QueryLaborDepSalaryModel, without the
         * record id. The dates stay strings, so any parsing or formatting is left to the reader.
         */
        public static class SalaryRecordBean {

            private double fundAmount;
            private String fundArrivalDate;
            private String salaryBeginDate;
            private String salaryEndDate;

            public double getFundAmount() {
                return fundAmount;
            }

            public String getFundArrivalDate() {
                return fundArrivalDate;
            }

            public String getSalaryBeginDate() {
                return salaryBeginDate;
            }

            public String getSalaryEndDate() {
                return salaryEndDate;
            }
        }

        public static class UsersBean {

            private String identityCard;
            private String identityName;
            private String projectDepartmentName;
            /**
             * Sex comes as an int code; with no setter, it reads 0 when never filled.
             */
            private int sex;

            public String getIdentityCard() {
                return identityCard;
            }

            public String getIdentityName() {
                return identityName;
            }

            public String getProjectDepartmentName() {
                return projectDepartmentName;
            }

            public int getSex() {
                return sex;
            }
        }
    }
}
