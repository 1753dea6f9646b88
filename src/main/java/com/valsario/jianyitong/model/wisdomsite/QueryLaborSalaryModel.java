/*
 * Holds a paged list of salary totals per project department. Each row gives a company id, a
 * department id and name, and a fund amount, alongside a page block and a count. Unlike
 * QueryLaborDepSalaryModel, it extends BaseResultModel and keeps count as a double, so code shared
 * between the two must convert count.
 */
package com.valsario.jianyitong.model.wisdomsite;

import java.util.List;

import com.valsario.jianyitong.model.BasePageBean;

import com.valsario.jianyitong.model.BaseResultModel;

public class QueryLaborSalaryModel extends BaseResultModel {

    private BasePageBean page;
    private List<DataBean> data;
    private double count;

    public BasePageBean getPage() {
        return page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public double getCount() {
        return count;
    }

    public static class DataBean {

        private int companyId;
        private double fundAmount;
        private int projectDepartmentId;
        private String projectDeptName;

        public int getCompanyId() {
            return companyId;
        }

        public double getFundAmount() {
            return fundAmount;
        }

        public int getProjectDepartmentId() {
            return projectDepartmentId;
        }

        public String getProjectDeptName() {
            return projectDeptName;
        }
    }
}
