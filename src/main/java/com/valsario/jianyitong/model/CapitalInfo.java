package com.valsario.jianyitong.model;

import java.util.List;

public class CapitalInfo extends BaseResultModel {

    private List<ProjectFundsBean> projectFunds;
    private long date;

    public List<ProjectFundsBean> getProjectFunds() {
        return projectFunds;
    }

    public long getDate() {
        return date;
    }

    public static class FundPic {
    }

    public static class ProjectFundsBean {
    }
}
