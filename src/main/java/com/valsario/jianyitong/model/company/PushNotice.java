/*
 * A list of notices on top of the BaseResultModel fields, each notice with a title, a description,
 * an int id and a type code.
 */
package com.valsario.jianyitong.model.company;

import java.util.List;

import com.valsario.jianyitong.model.BaseResultModel;

public class PushNotice extends BaseResultModel {

    private List<NoticeListBean> noticeList;

    public List<NoticeListBean> getNoticeList() {
        return noticeList;
    }

    public static class NoticeListBean {

        private String title;
        private int noticeId;
        /**
         * noticeType is a bare int, and the class defines no named constants for its values.
         */
        private int noticeType;
        private String description;

        public String getTitle() {
            return title;
        }

        public int getNoticeId() {
            return noticeId;
        }

        public int getNoticeType() {
            return noticeType;
        }

        public String getDescription() {
            return description;
        }
    }
}
