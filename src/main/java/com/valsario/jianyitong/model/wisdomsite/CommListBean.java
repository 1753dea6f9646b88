/*
 * Mutable parameter holder with public fields and no accessors; unset ints stay 0 and strings
 * null, while pageIndex starts at 1 and pageSize at 20.
 */
package com.valsario.jianyitong.model.wisdomsite;

public class CommListBean {

    public int projectId = 0;
    public int companyId;
    public String deptId;
    public String jobId;
    //车辆
    public int vehicleId;
    public String vehicleNumber;
    //   0出勤/1报警/2出车/3签到/4签退
    public int attendanceType;
    //0报警
    public int alarmType;
    public String projectIds;
    public String start;
    public String end;
    public int pageIndex = 1;
    public int pageSize = 20;
}
