/*
 * Holds five strings on top of the BaseResultModel fields, each with its own setter and getter:
 * two weather values (amWeather, pmWeather) and three texts named morning_tv, afternoon_tv_ and
 * log_content_tv.
 */
package com.valsario.jianyitong.model;

public class ShiZhengModel extends BaseResultModel {

    /**
     * Each accessor name repeats its field name exactly, underscores included, so renaming a field
     * means renaming its setter and getter along with it.
     */
    private String afternoon_tv_;
    private String amWeather;
    private String pmWeather;
    private String log_content_tv;
    private String morning_tv;

    public void setAfternoon_tv_(String afternoon_tv_) {
        this.afternoon_tv_ = afternoon_tv_;
    }

    public void setAmWeather(String amWeather) {
        this.amWeather = amWeather;
    }

    public void setPmWeather(String pmWeather) {
        this.pmWeather = pmWeather;
    }

    public void setLog_content_tv(String log_content_tv) {
        this.log_content_tv = log_content_tv;
    }

    public void setMorning_tv(String morning_tv) {
        this.morning_tv = morning_tv;
    }

    public String getAfternoon_tv_() {
        return afternoon_tv_;
    }

    public String getAmWeather() {
        return amWeather;
    }

    public String getPmWeather() {
        return pmWeather;
    }

    public String getLog_content_tv() {
        return log_content_tv;
    }

    public String getMorning_tv() {
        return morning_tv;
    }
}
