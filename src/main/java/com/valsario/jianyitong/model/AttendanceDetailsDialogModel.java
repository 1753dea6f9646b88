/*
 * Only a holder for DialogItemModel, one selectable entry with ids, a project area, a title and a
 * click flag.
 */
package com.valsario.jianyitong.model;

public class AttendanceDetailsDialogModel {

    public static class DialogItemModel {

        private int id;
        private int projectAreaId;
        private String projectAreaName;
        private String title;
        /**
         * Only read here; no method of this class sets it.
         */
        private boolean click;

        public int getId() {
            return id;
        }

        public int getProjectAreaId() {
            return projectAreaId;
        }

        public String getProjectAreaName() {
            return projectAreaName;
        }

        public String getTitle() {
            return title;
        }

        public boolean isClick() {
            return click;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
