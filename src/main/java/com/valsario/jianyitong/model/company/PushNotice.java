package com.valsario.jianyitong.model.company;

import java.util.List;

import com.valsario.jianyitong.model.BaseResultModel;

public class PushNotice extends BaseResultModel {

    private List<NoticeListBean> noticeList;

    public List<NoticeListBean> getNoticeList() {
        return noticeList;
    }

    public static class NoticeListBean {
    }
}
