/*
 * Holds one result record: ids, a type code, an availability flag stored as an int, recorder and
 * checker ids, timestamps and the rectification outcome, time and measures. It is a flat bean with
 * getters and setters only, with no nesting and no toString, and unlike most models here it does
 * not extend BaseResultModel.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

public class QualitySecurityResult {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Primitive ids read as 0 when never set, which cannot be told apart from a real 0.
     */
    private int resultId;
    private int refId;
    private int type;
    /**
     * An int rather than a boolean; this class does not map its values to true or false, so
     * callers must apply their own rule.
     */
    private int available;
    private long recorder;
    private long updateTime;
    private long createTime;
    private int rectificationResult;
    /**
     * recorder and checker are long ids while notifier is a String, so the notifier is not stored
     * as an id here.
     */
    private long checker;
    private String notifier;
    /**
     * Stored as given alongside updateTime and createTime; nothing orders or checks the three
     * timestamps against each other.
     */
    private long rectificationTime;
    /**
     * Free text; null until set, and no length or format rule is applied.
     */
    private String rectificationMeasures;

    public int getResultId() {
        return resultId;
    }

    public void setResultId(int resultId) {
        this.resultId = resultId;
    }

    public int getRefId() {
        return refId;
    }

    public void setRefId(int refId) {
        this.refId = refId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAvailable() {
        return available;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    public long getRecorder() {
        return recorder;
    }

    public void setRecorder(long recorder) {
        this.recorder = recorder;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getRectificationResult() {
        return rectificationResult;
    }

    public void setRectificationResult(int rectificationResult) {
        this.rectificationResult = rectificationResult;
    }

    public long getChecker() {
        return checker;
    }

    public void setChecker(long checker) {
        this.checker = checker;
    }

    public String getNotifier() {
        return notifier;
    }

    public void setNotifier(String notifier) {
        this.notifier = notifier;
    }

    public long getRectificationTime() {
        return rectificationTime;
    }

    public void setRectificationTime(long rectificationTime) {
        this.rectificationTime = rectificationTime;
    }

    public String getRectificationMeasures() {
        return rectificationMeasures;
    }

    public void setRectificationMeasures(String rectificationMeasures) {
        this.rectificationMeasures = rectificationMeasures;
    }
}
