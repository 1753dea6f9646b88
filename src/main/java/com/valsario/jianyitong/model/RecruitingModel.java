/*
 * Holds one page of recruitment listings as a result model. The outer object keeps a list of
 * LaborRecruitListVOList entries and a BasePageBean for paging, both filled through plain setters
 * and read back through getters. No method copies, checks or computes anything, so the list or
 * page object passed in is the one handed out later. Changes a caller makes to it show through
 * every getter.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;

public class RecruitingModel extends BaseResultModel {
    /**
     * Static and public, so one value is shared by every instance; no method in this class reads
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public as well as exposed through its getter and setter, so code can replace it directly; it
     * stays null until set, and null is kept apart from an empty list.
     */
    public ArrayList<LaborRecruitListVOList> laborRecruitListVOList ;
    /**
     * Paging data sits beside the list rather than inside it; the accessors below are named
     * PageBean although the field is page, so anything that pairs accessors with fields by name
     * sees two different names.
     */
    private BasePageBean page;

    public ArrayList<LaborRecruitListVOList> getLaborRecruitListVOList() {
        return laborRecruitListVOList;
    }

    public BasePageBean getPageBean() {
        return page;
    }


    /**
     * Stores the reference as given, with no null check and no copy.
     */
    public void setLaborRecruitListVOList(ArrayList<LaborRecruitListVOList> laborRecruitListVOList) {
        this.laborRecruitListVOList = laborRecruitListVOList;
    }

    public void setPageBean(BasePageBean page) {
        this.page = page;
    }


    /**
     * An inner class, not static, so every entry is tied to an enclosing RecruitingModel and can
     * only be created through one, as in outer.new LaborRecruitListVOList(); each entry carries
     * one listing row.
     */
    public class LaborRecruitListVOList{
        public static ChangeQuickRedirect changeQuickRedirect;
        private int recruitId ;
        private String projectName;
        private String teamName;
        private String regionName;
        private String workTypeName;
        private int recruitNumber;
        private String estimatedWorkload;
        private String unitName;
        /**
         * unitPrice is a double here, while RecruitmentDetialModel keeps its price as a String, so
         * moving a value between the two needs a conversion.
         */
        private double unitPrice;
        private int priceType;
        /**
         * Begin and end dates are kept as text; nothing here parses them or checks that the begin
         * date comes before the end date.
         */
        private String estimateBeginDate;
        private String estimateEndDate;
        /**
         * Typed as Object, so any value may be stored and a reader has to test its runtime type
         * before using it.
         */
        private Object estimateDuration;
        private String quotationUserNumber;
        private int recruitType;
        /**
         * absentNumber and recruitNumber are plain ints with no range check, so zero or negative
         * values are stored as given.
         */
        private int absentNumber;

        public int getAbsentNumber() {
            return absentNumber;
        }

        public void setAbsentNumber(int absentNumber) {
            this.absentNumber = absentNumber;
        }

        public int getRecruitId() {
            return recruitId;
        }

        public void setRecruitId(int recruitId) {
            this.recruitId = recruitId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public String getWorkTypeName() {
            return workTypeName;
        }

        public void setWorkTypeName(String workTypeName) {
            this.workTypeName = workTypeName;
        }

        public int getRecruitNumber() {
            return recruitNumber;
        }

        public void setRecruitNumber(int recruitNumber) {
            this.recruitNumber = recruitNumber;
        }

        public String getEstimatedWorkload() {
            return estimatedWorkload;
        }

        public void setEstimatedWorkload(String estimatedWorkload) {
            this.estimatedWorkload = estimatedWorkload;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public double getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(double unitPrice) {
            this.unitPrice = unitPrice;
        }

        public int getPriceType() {
            return priceType;
        }

        public void setPriceType(int priceType) {
            this.priceType = priceType;
        }

        public String getEstimateBeginDate() {
            return estimateBeginDate;
        }

        public void setEstimateBeginDate(String estimateBeginDate) {
            this.estimateBeginDate = estimateBeginDate;
        }

        public String getEstimateEndDate() {
            return estimateEndDate;
        }

        public void setEstimateEndDate(String estimateEndDate) {
            this.estimateEndDate = estimateEndDate;
        }

        public Object getEstimateDuration() {
            return estimateDuration;
        }

        public void setEstimateDuration(Object estimateDuration) {
            this.estimateDuration = estimateDuration;
        }

        public String getQuotationUserNumber() {
            return quotationUserNumber;
        }

        public void setQuotationUserNumber(String quotationUserNumber) {
            this.quotationUserNumber = quotationUserNumber;
        }

        public int getRecruitType() {
            return recruitType;
        }

        public void setRecruitType(int recruitType) {
            this.recruitType = recruitType;
        }
    }
}
