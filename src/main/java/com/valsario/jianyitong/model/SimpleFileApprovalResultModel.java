package com.valsario.jianyitong.model;

import java.util.List;

public class SimpleFileApprovalResultModel extends BaseResultModel {

    private BasePageBean page;
    private List<Object> data;

    public BasePageBean getPage() {
        return page;
    }

    public List<Object> getData() {
        return data;
    }

    public static class PageBean {
    }

    public static class SimpleFileApproval {
    }
}
