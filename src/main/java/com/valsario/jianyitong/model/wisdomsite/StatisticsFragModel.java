package com.valsario.jianyitong.model.wisdomsite;

import com.valsario.jianyitong.model.BasePageBean;

import java.util.List;

import com.valsario.jianyitong.model.BaseResultModel;

public class StatisticsFragModel extends BaseResultModel {

    private List<GroupListBean> groupList;
    private List<DataBean> data;
    private BasePageBean page;
    private String attendanceTotalToday;
    private String totalTime;

    public List<GroupListBean> getGroupList() {
        return groupList;
    }

    public List<DataBean> getData() {
        return data;
    }

    public BasePageBean getPage() {
        return page;
    }

    public String getAttendanceTotalToday() {
        return attendanceTotalToday;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public static class DataBean {
    }

    public static class GroupListBean {
    }
}
