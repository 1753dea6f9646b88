/*
 * Holds one page of recruitment listings: a paging descriptor plus a list of summary rows, each
 * row a flat set of fields describing one recruitment. Both levels are plain mutable holders with
 * no logic; every getter returns exactly what the matching setter last stored, and nothing is
 * checked or derived. Rows are a static nested class, so they can be created without a
 * RecruitingMode instance. Fields that are never set stay null for references and 0 for ints.
 */
package com.valsario.jianyitong.model.laborSystem;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BasePageBean;

import java.util.List;

/**
 * 招募的信息
 **/
public class RecruitingMode {


    /**
     * Public static field typed by the Robust patching library; it belongs to the class rather
     * than to any instance, so it is never part of a page's data.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Paging descriptor, stored and returned by reference; null until setPage is called.
     */
    private BasePageBean page;
    private List<LaborRecruitListVOListBean> laborRecruitListVOList;

    public BasePageBean getPage() {
        return page;
    }

    public void setPage(BasePageBean page) {
        this.page = page;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing rows through it changes
     * this object; null if the list was never set.
     */
    public List<LaborRecruitListVOListBean> getLaborRecruitListVOList() {
        return laborRecruitListVOList;
    }

    public void setLaborRecruitListVOList(List<LaborRecruitListVOListBean> laborRecruitListVOList) {
        this.laborRecruitListVOList = laborRecruitListVOList;
    }



    /**
     * Summary of one recruitment as a list row. Counts and ids are ints, so a value that was never
     * set reads as 0 and cannot be told apart from a real 0; prices and dates are kept as text and
     * must be parsed by callers before arithmetic or date comparison.
     */
    public static class LaborRecruitListVOListBean {


        public static ChangeQuickRedirect changeQuickRedirect;

        private int absentNumber;
        private String estimateBeginDate;
        private String estimateDuration;
        private String estimateEndDate;
        private String estimatedWorkload;
        private String lastReportTime;
        private String offer;
        private int priceType;
        private int projectId;
        private String projectName;
        private String quotationUserNumber;
        /**
         * recruitId is an int here, as it is in RecruitmentModel.QuotationVOBean, so the two
         * compare directly; projectId, by contrast, is an int here but a String there, so 42 must
         * become "42" through String.valueOf before comparing.
         */
        private int recruitId;
        private int recruitNumber;
        private int recruitType;
        private String regionName;
        private String teamName;
        private String unitName;
        /**
         * unitPrice is a String here but a double in RecruitmentModel.QuotationVOBean; copying
         * across needs parsing, e.g. "12.5" to 12.5, and Double.parseDouble throws on null or
         * non-numeric text.
         */
        private String unitPrice;
        private String workTypeName;

        public int getAbsentNumber() {
            return absentNumber;
        }

        public void setAbsentNumber(int absentNumber) {
            this.absentNumber = absentNumber;
        }

        public String getEstimateBeginDate() {
            return estimateBeginDate;
        }

        public void setEstimateBeginDate(String estimateBeginDate) {
            this.estimateBeginDate = estimateBeginDate;
        }

        public String getEstimateDuration() {
            return estimateDuration;
        }

        public void setEstimateDuration(String estimateDuration) {
            this.estimateDuration = estimateDuration;
        }

        public String getEstimateEndDate() {
            return estimateEndDate;
        }

        public void setEstimateEndDate(String estimateEndDate) {
            this.estimateEndDate = estimateEndDate;
        }

        public String getEstimatedWorkload() {
            return estimatedWorkload;
        }

        public void setEstimatedWorkload(String estimatedWorkload) {
            this.estimatedWorkload = estimatedWorkload;
        }

        public String getLastReportTime() {
            return lastReportTime;
        }

        public void setLastReportTime(String lastReportTime) {
            this.lastReportTime = lastReportTime;
        }

        public String getOffer() {
            return offer;
        }

        public void setOffer(String offer) {
            this.offer = offer;
        }

        public int getPriceType() {
            return priceType;
        }

        public void setPriceType(int priceType) {
            this.priceType = priceType;
        }

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getQuotationUserNumber() {
            return quotationUserNumber;
        }

        public void setQuotationUserNumber(String quotationUserNumber) {
            this.quotationUserNumber = quotationUserNumber;
        }

        public int getRecruitId() {
            return recruitId;
        }

        public void setRecruitId(int recruitId) {
            this.recruitId = recruitId;
        }

        public int getRecruitNumber() {
            return recruitNumber;
        }

        public void setRecruitNumber(int recruitNumber) {
            this.recruitNumber = recruitNumber;
        }

        public int getRecruitType() {
            return recruitType;
        }

        public void setRecruitType(int recruitType) {
            this.recruitType = recruitType;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        public String getWorkTypeName() {
            return workTypeName;
        }

        public void setWorkTypeName(String workTypeName) {
            this.workTypeName = workTypeName;
        }
    }
}
