/*
 * Carries the details of a single recruitment as a flat set of fields, each with a getter that
 * returns the stored value and a setter that replaces it. Unlike the list models beside it, it
 * does not extend BaseResultModel. Most of its counts and amounts are kept as Strings, so any
 * arithmetic on them needs parsing by the caller.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

public class RecruitmentDetialModel {
    /**
     * Static, so shared by all instances; no method in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * recruitNumber, absentNumber and unitPrice are Strings here but numbers in RecruitingModel's
     * LaborRecruitListVOList, so converting between the two needs parsing, and Integer.parseInt or
     * Double.parseDouble throws on null or non-numeric text.
     */
    private String recruitNumber;
    private String nightPriceAmplification;
    private String recruitComment;
    private String unitId;
    private String projectId;
    private String recruitStatus;
    private int workTypeId;
    /**
     * ifRoomBoard and ifApplyTravel are ints, not booleans, so any int can be stored; nothing here
     * limits them to particular values, and both read 0 when never set.
     */
    private int ifRoomBoard;
    private String unitPrice;
    private int workCompetence;
    private int ifApplyTravel;
    private String teamId;
    /**
     * Kept as text with no parsing, so its format is whatever the setter received.
     */
    private String lastReportTime;
    private String absentNumber;
    private String companyId;
    /**
     * priceType and recruitType are stored as bare ints with no check of allowed values.
     */
    private int priceType;
    private String estimatedWorkload;
    private int recruitType;

    public String getRecruitNumber() {
        return recruitNumber;
    }

    public void setRecruitNumber(String recruitNumber) {
        this.recruitNumber = recruitNumber;
    }

    public String getNightPriceAmplification() {
        return nightPriceAmplification;
    }

    public void setNightPriceAmplification(String nightPriceAmplification) {
        this.nightPriceAmplification = nightPriceAmplification;
    }

    public String getRecruitComment() {
        return recruitComment;
    }

    public void setRecruitComment(String recruitComment) {
        this.recruitComment = recruitComment;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getRecruitStatus() {
        return recruitStatus;
    }

    public void setRecruitStatus(String recruitStatus) {
        this.recruitStatus = recruitStatus;
    }

    public int getWorkTypeId() {
        return workTypeId;
    }

    public void setWorkTypeId(int workTypeId) {
        this.workTypeId = workTypeId;
    }

    public int getIfRoomBoard() {
        return ifRoomBoard;
    }

    public void setIfRoomBoard(int ifRoomBoard) {
        this.ifRoomBoard = ifRoomBoard;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public int getWorkCompetence() {
        return workCompetence;
    }

    public void setWorkCompetence(int workCompetence) {
        this.workCompetence = workCompetence;
    }

    public int getIfApplyTravel() {
        return ifApplyTravel;
    }

    public void setIfApplyTravel(int ifApplyTravel) {
        this.ifApplyTravel = ifApplyTravel;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getLastReportTime() {
        return lastReportTime;
    }

    public void setLastReportTime(String lastReportTime) {
        this.lastReportTime = lastReportTime;
    }

    public String getAbsentNumber() {
        return absentNumber;
    }

    public void setAbsentNumber(String absentNumber) {
        this.absentNumber = absentNumber;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public String getEstimatedWorkload() {
        return estimatedWorkload;
    }

    public void setEstimatedWorkload(String estimatedWorkload) {
        this.estimatedWorkload = estimatedWorkload;
    }

    public int getRecruitType() {
        return recruitType;
    }

    public void setRecruitType(int recruitType) {
        this.recruitType = recruitType;
    }
}
