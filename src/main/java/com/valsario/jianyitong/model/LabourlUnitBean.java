package com.valsario.jianyitong.model;

import java.util.List;

public class LabourlUnitBean extends BaseResultModel {

    private List<LabourlUnitRootModel> data;

    public List<LabourlUnitRootModel> getData() {
        return data;
    }

    public static class LabourlUnitRootModel {

        private int companyId;
        private String companyName;

        public int getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }
    }
}
