/*
 * Holds a list of work types, each with an id, a type code, a name, an availability int and a
 * creation time, plus a selected flag. Both levels are plain holders; getWorkTypes returns the
 * stored list itself, so edits made through it change the model.
 */
package com.valsario.jianyitong.model.laborSystem;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class WorkTypeModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    private List<WorkTypesBean> workTypes;

    public List<WorkTypesBean> getWorkTypes() {
        return workTypes;
    }

    public void setWorkTypes(List<WorkTypesBean> workTypes) {
        this.workTypes = workTypes;
    }


    public static class WorkTypesBean {



        public static ChangeQuickRedirect changeQuickRedirect;

        private String createTime;
        private int ifAvailable;


        private int workType;
        /**
         * workType and workTypeId are separate ints, and nothing here links them.
         */
        private int workTypeId;
        private String workTypeName;

        /**
         * Defaults to false and changes only through setSelected. Under JavaBeans naming,
         * isSelected and setSelected describe a property called selected, not isSelected.
         */
        private boolean isSelected;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getIfAvailable() {
            return ifAvailable;
        }

        public void setIfAvailable(int ifAvailable) {
            this.ifAvailable = ifAvailable;
        }

        public int getWorkType() {
            return workType;
        }

        public void setWorkType(int workType) {
            this.workType = workType;
        }

        public int getWorkTypeId() {
            return workTypeId;
        }

        public void setWorkTypeId(int workTypeId) {
            this.workTypeId = workTypeId;
        }

        public String getWorkTypeName() {
            return workTypeName;
        }

        public void setWorkTypeName(String workTypeName) {
            this.workTypeName = workTypeName;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
