package com.valsario.jianyitong.model.group;

import java.util.List;

import com.valsario.jianyitong.model.BaseResultModel;

public class GroupRecordWorkProjectBean extends BaseResultModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
    }
}
