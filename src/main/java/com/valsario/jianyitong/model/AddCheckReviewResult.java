/*
 * Carries a check review result as public fields that callers set and read directly, with no
 * checks.
 */
package com.valsario.jianyitong.model;

public class AddCheckReviewResult {
    public byte type;
    public int checker;
    public long refId;
    public int recorder;
    public String notifier;
    public String rectificationTime;
    public String rectificationMeasures;
}
