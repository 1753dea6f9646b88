/*
 * Lists companies on top of BaseResultModel, each one an id and a name; the list is typed as
 * ArrayList rather than List.
 */
package com.valsario.jianyitong.model;

import java.util.ArrayList;

public class LabourlUnitBean extends BaseResultModel {

    /**
     * Null until set, since the field has no initializer.
     */
    private ArrayList<LabourlUnitRootModel> data;

    public ArrayList<LabourlUnitRootModel> getData() {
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
