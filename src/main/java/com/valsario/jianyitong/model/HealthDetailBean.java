/*
 * Holds one page of health reports as read from JSON: an int abnormal value, a PageBean for
 * paging, and a list of Box entries, one per report. Fields are filled by JSON binding on their
 * names. The @SerializedName tags inside Box let camelCase JSON keys land in snake_case fields.
 * Getters and setters only store and return references, with no copying or checks.
 */
package com.valsario.jianyitong.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.wisdomsite.PageBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HealthDetailBean implements Serializable {
    /**
     * Static hook for the Robust patching library; no method in this class reads it, so every
     * accessor here runs exactly as written.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * box : [{"attchmentUrl":"string","control":["string"],"healthReportId":0,"healthReportTime":"string","healthScore":0,"healthTemperature":0,"states":["string"]}]
     * abnormal : 0
     */

    private int abnormal;
    private PageBean page;
    /**
     * Holds one Box per element of the box JSON array; it stays null when the key is absent, so
     * check it before iterating.
     */
    private List<Box> box;

    public int getAbnormal() {
        return abnormal;
    }

    public void setAbnormal(int abnormal) {
        this.abnormal = abnormal;
    }

    public List<Box> getBox() {
        return box;
    }

    public void setBox(List<Box> box) {
        this.box = box;
    }

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public class Box implements Serializable {
        /**
         * attchmentUrl : string
         * control : ["string"]
         * healthReportId : 0
         * healthReportTime : string
         * healthScore : 0
         * healthTemperature : 0
         * states : ["string"]
         */

        private String attchmentUrl;
        /**
         * A JSON key healthReportId with value 12 ends up here and is returned by
         * getHealth_report_id. A key spelled health_report_id would not bind to this field.
         */
        @SerializedName("healthReportId")
        private int  health_report_id;
        @SerializedName("healthReportTime")
        private String health_report_time;
        @SerializedName("healthScore")
        private int health_score;
        /**
         * Typed float, so a reading such as 36.5 keeps its fraction; a missing key leaves 0.0f.
         */
        @SerializedName("healthTemperature")
        private float health_temperature;
        /**
         * Both string lists are declared as ArrayList, so the binder builds an ArrayList directly;
         * each stays null when its key is missing.
         */
        private ArrayList<String> control;
        private ArrayList<String> states;

        public String getAttchmentUrl() {
   
            return attchmentUrl;
        }

        public void setAttchmentUrl(String attchmentUrl) {

            this.attchmentUrl = attchmentUrl;
        }

        public ArrayList<String> getControl() {
            return control;
        }

        public void setControl(ArrayList<String> control) {

            this.control = control;
        }

        public int getHealth_report_id() {
            return health_report_id;
        }

        public void setHealth_report_id(int health_report_id) {
            this.health_report_id = health_report_id;
        }

        public String getHealth_report_time() {
            return health_report_time;
        }

        public void setHealth_report_time(String health_report_time) {
            this.health_report_time = health_report_time;
        }

        public int getHealth_score() {
            return health_score;
        }

        public void setHealth_score(int health_score) {
            this.health_score = health_score;
        }

        public float getHealth_temperature() {
            return health_temperature;
        }

        public void setHealth_temperature(float health_temperature) {
            this.health_temperature = health_temperature;
        }

        public ArrayList<String> getStates() {
            return states;
        }

        public void setStates(ArrayList<String > states) {

            this.states = states;
        }
    }
}
