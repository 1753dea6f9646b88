/*
 * Holds one page of announcements: a BasePageBean for the page and a list of NoticeListBean
 * entries. Each entry pairs display text (title, description, content, logo link) with numeric ids
 * that tie it to a company and a project, plus an expiry date and a creation time. All data passes
 * straight through setters and getters with no checks. Null lists and zero ids are therefore
 * possible whenever a field was never set.
 */
package com.valsario.jianyitong.model.index;

import com.valsario.jianyitong.model.BasePageBean;

import java.util.List;

public class AnnouncementListModel {
    private BasePageBean page;
    private List<NoticeListBean> noticeList;

    public BasePageBean getPage() {
        return page;
    }

    public void setPage(BasePageBean page) {
        this.page = page;
    }

    public List<NoticeListBean> getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(List<NoticeListBean> noticeList) {
        this.noticeList = noticeList;
    }

    /**
     * Static nested, so entries can be created on their own without an AnnouncementListModel.
     */
    public static class NoticeListBean {
        /**公告标题*/
        private String title;

        /**公告描述*/
        private String description;

        /**公告内容*/
        private String content;

        /**公告有效期*/
        private String expireDate;

        /**创建时间*/
        private long createTime;

        /**logo链接*/
        private String logoUrl;

        /**所属企业*/
        private int companyId;

        /**所属项目*/
        private int projectId;

        /**公告类型*/
        private int noticeType;

        /**公告Id*/
        private int noticeId;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * The expiry date stays a String, so comparing it against createTime needs the caller to
         * parse both into the same form first.
         */
        public String getExpireDate() {
            return expireDate;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        /**
         * Unlike the String createTime in the other list models, this one is a long. Its unit and
         * epoch are not fixed by this class, so conversion to a date is left to the caller.
         */
        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public int getNoticeType() {
            return noticeType;
        }

        public void setNoticeType(int noticeType) {
            this.noticeType = noticeType;
        }

        public int getNoticeId() {
            return noticeId;
        }

        public void setNoticeId(int noticeId) {
            this.noticeId = noticeId;
        }
    }

}
