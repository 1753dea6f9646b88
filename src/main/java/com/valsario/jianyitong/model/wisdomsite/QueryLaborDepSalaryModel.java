/*
 * Holds a paged list of salary records: a page block, a list of DataBean rows and a count kept as
 * text. The class has getters only and no setters or constructor, so every value stays at its Java
 * default (null lists and strings, zero numbers) unless something fills the fields directly.
 */
package com.valsario.jianyitong.model.wisdomsite;

import java.util.List;

import com.valsario.jianyitong.model.BasePageBean;

public class QueryLaborDepSalaryModel {

    private BasePageBean page;
    private List<DataBean> data;
    private String count;

    public BasePageBean getPage() {
        return page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getCount() {
        return count;
    }

    public static class DataBean {

        private double fundAmount;
        private String fundArrivalDate;
        private String salaryBeginDate;
        private String salaryEndDate;
        /**
         * Integer record id for the row; it reads 0 when the field was never filled.
         */
        private int salaryRecordId;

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

        public int getSalaryRecordId() {
            return salaryRecordId;
        }
    }
}
