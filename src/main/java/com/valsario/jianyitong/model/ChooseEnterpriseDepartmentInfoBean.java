/*
 * Reply listing departments, each with an id, a name and two boolean flags, ifMore and ifPosition.
 * The list is null when never set, and the flags default to false.
 */
package com.valsario.jianyitong.model;

import java.util.List;

public class ChooseEnterpriseDepartmentInfoBean extends BaseResultModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int departmentId;
        private String departmentName;
        private boolean ifMore;
        private boolean ifPosition;

        public int getDepartmentId() {
            return departmentId;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public boolean isIfMore() {
            return ifMore;
        }

        public boolean isIfPosition() {
            return ifPosition;
        }
    }
}
