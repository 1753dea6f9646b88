/*
 * Holds the settings of one task as plain fields with accessors and no logic. The numeric fields
 * are primitives, so an unset one reads as 0 rather than null.
 */
package com.valsario.jianyitong.ui.index.document.safetyinspection.model;

import java.util.Date;

/**
 * 任务信息
 */

public class TaskInfoBean {

    private int sequence;  //序号
    /**
     * getDate returns the stored Date itself and setDate keeps the caller's instance, so calling
     * setTime on either side changes the value held here.
     */
    private Date date;  //开始时间
    /**
     * duration and interval have no unit in this code and are stored as given. Zero and negative
     * values are not rejected.
     */
    private int duration;  //持续时间
    private int interval;  //间隔时间
    private String tag;  //任务标签
    /**
     * count is stored as given and is not derived from sequence or any other field.
     */
    private int count;
    private int level;  //任务等级
    private String type;  //任务类型
    private String sourceName;  //任务名称
    private String code;  //编号

    public int getDuration() {
        return duration;
    }

    public int getInterval() {
        return interval;
    }

    public Date getDate() {
        return date;
    }

    public String getCode() {
        return code;
    }

    public String getTag() {
        return tag;
    }

    public int getSequence() {
        return sequence;
    }

    public int getLevel() {
        return level;
    }

    public String getType() {
        return type;
    }

    public String getSourceName() {
        return sourceName;
    }

    public int getCount() {
        return count;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
