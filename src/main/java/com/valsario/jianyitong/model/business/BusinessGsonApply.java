/*
 * Holds the fields of a business-trip application as plain strings that are set and read through
 * accessors, with no parsing or checks. Numbers such as the id, duration and region id keep
 * whatever text the caller gives. No field is derived from another, so the caller must keep
 * related fields in step.
 */
package com.valsario.jianyitong.model.business;

/**
 * desc: 发起出差申请实体类
 */

public class BusinessGsonApply {

    /**
     * businessTripId : 新建0
     * businessTripContent : 从南京出差西宁5天
     * beginTime : 2020/04/21 10:00:00
     * endTime : 2020/04/26 18:00:00
     * duration : 6  // 单位天
     * destinationAddress : 312310
     * destinationRegionId : 45 //目的地regionId
     * remark : 出差原因
     * businessTripFund : 出差备注
     */

    private String businessTripId;
    private String businessTripContent;
    private String beginTime;
    private String endTime;
    /**
     * Not computed from beginTime and endTime. In the sample, 04/21 to 04/26 gives 6, which counts
     * both end days, so a caller who changes either date must set this again.
     */
    private String duration;
    private String destinationAddress;
    private String destinationRegionId;
    private String remark;
    private String businessTripFund;

    public String getBeginTime() {
        return beginTime;
    }

    public String getBusinessTripContent() {
        return businessTripContent;
    }

    public String getBusinessTripFund() {
        return businessTripFund;
    }

    public String getBusinessTripId() {
        return businessTripId;
    }

    public String getDestinationAddress() {
        return destinationAddress;
    }

    public String getDestinationRegionId() {
        return destinationRegionId;
    }

    public String getDuration() {
        return duration;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Setters take any string, including null or a date in another format, and nothing here checks
     * beginTime against endTime.
     */
    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setBusinessTripContent(String businessTripContent) {
        this.businessTripContent = businessTripContent;
    }

    public void setBusinessTripFund(String businessTripFund) {
        this.businessTripFund = businessTripFund;
    }

    public void setBusinessTripId(String businessTripId) {
        this.businessTripId = businessTripId;
    }

    public void setDestinationAddress(String destinationAddress) {
        this.destinationAddress = destinationAddress;
    }

    public void setDestinationRegionId(String destinationRegionId) {
        this.destinationRegionId = destinationRegionId;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
