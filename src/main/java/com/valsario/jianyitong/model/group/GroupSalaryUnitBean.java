/*
 * Carries a list of salary units, each an int id paired with a name and read back only through
 * getters; getData returns null when no list was set.
 */
package com.valsario.jianyitong.model.group;

import java.util.List;

import com.valsario.jianyitong.model.BaseResultModel;

public class GroupSalaryUnitBean extends BaseResultModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int unitId;
        private String unitName;

        public int getUnitId() {
            return unitId;
        }

        public String getUnitName() {
            return unitName;
        }
    }
}
