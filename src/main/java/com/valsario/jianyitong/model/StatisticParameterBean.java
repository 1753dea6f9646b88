/*
 * Holds query parameters as public fields, defaulting logStatus and pageIndex to 1 and pageSize to
 * 20.
 */
package com.valsario.jianyitong.model;

public class StatisticParameterBean {
    public int condition;//查询条件
    public int projectStatus;//项目状态
    public int checkOrLog;//类型：考勤或日志
    public int logStatus = 1;//日志状态
    public int pageIndex=1;//当前页
    public int pageSize=20;//每页显示个数
}
