/*
 * Collects the settings of one attendance rule time: rule and rule-time ids, a name, a project,
 * normal-work and cross-day flags, five integer intervals, and arrival and leave times as strings.
 * The class has setters only, so its values can be written but not read back through it. Any use
 * of the values reads the private fields from outside the class, for example by reflection.
 */
package com.valsario.jianyitong.model.wisdomsite;

public class SubmitAddAttendanceModel {

    private boolean ifNormalWork;
    private String attendanceRuleTimeName;
    private String attendanceRuleId;
    private String attendanceRuleTimeId;
    /**
     * project is an int while both rule ids are strings, so callers must pass them in those forms.
     */
    private int project;
    private boolean ifCrossDay;
    /**
     * Intervals and elasticTime that are never set stay 0, and flags stay false. A value that was
     * not set therefore reads as 0 or false rather than as absent.
     */
    private int arriveLateInterval;
    private int leaveEarlyInterval;
    private int arriveNeglectInterval;
    private int leaveNeglectInterval;
    private int elasticTime;
    private String arriveTimeStr;
    private String leaveTimeStr;

    public void setIfNormalWork(boolean ifNormalWork) {
        this.ifNormalWork = ifNormalWork;
    }

    public void setAttendanceRuleTimeName(String attendanceRuleTimeName) {
        this.attendanceRuleTimeName = attendanceRuleTimeName;
    }

    public void setAttendanceRuleId(String attendanceRuleId) {
        this.attendanceRuleId = attendanceRuleId;
    }

    public void setAttendanceRuleTimeId(String attendanceRuleTimeId) {
        this.attendanceRuleTimeId = attendanceRuleTimeId;
    }

    public void setProject(int project) {
        this.project = project;
    }

    public void setIfCrossDay(boolean ifCrossDay) {
        this.ifCrossDay = ifCrossDay;
    }

    public void setArriveLateInterval(int arriveLateInterval) {
        this.arriveLateInterval = arriveLateInterval;
    }

    public void setLeaveEarlyInterval(int leaveEarlyInterval) {
        this.leaveEarlyInterval = leaveEarlyInterval;
    }

    public void setArriveNeglectInterval(int arriveNeglectInterval) {
        this.arriveNeglectInterval = arriveNeglectInterval;
    }

    public void setLeaveNeglectInterval(int leaveNeglectInterval) {
        this.leaveNeglectInterval = leaveNeglectInterval;
    }

    public void setElasticTime(int elasticTime) {
        this.elasticTime = elasticTime;
    }

    public void setArriveTimeStr(String arriveTimeStr) {
        this.arriveTimeStr = arriveTimeStr;
    }

    public void setLeaveTimeStr(String leaveTimeStr) {
        this.leaveTimeStr = leaveTimeStr;
    }
}
