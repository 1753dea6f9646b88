/*
 * Carries one page of rectification records plus its paging state, as a value holder whose only
 * behavior is field access. The outer model owns a list of RectificationRecordBean rows and one
 * PageInfoBean. Getters hand back the stored references and setters replace them, so the list a
 * caller receives is the same list the model keeps. Many row fields are typed Object rather than a
 * concrete type, so any code that reads them must inspect the runtime type before use.
 */
package com.valsario.jianyitong.ui.index.document.safetyinspection.model;

import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

/**
 * 隐患整改单列表数据
 */

public class RectificationRecordListModel extends BaseResultModel {

    /**
     * records is null until setRecords runs, so callers must check for null before iterating. An
     * empty list is stored exactly as given.
     */
    private List<RectificationRecordBean> records;
    /**
     * page can be null independently of records, so a non-null records list does not mean paging
     * data is present.
     */
    private PageInfoBean page;

    /**
     * getRecords returns the stored list itself, so sorting or filtering it in place alters this
     * model's data.
     */
    public List<RectificationRecordBean> getRecords() {
        return records;
    }

    public PageInfoBean getPage() {
        return page;
    }

    /**
     * setRecords keeps the caller's list reference, so later changes the caller makes to that list
     * show up here.
     */
    public void setRecords(List<RectificationRecordBean> records) {
        this.records = records;
    }

    public void setPage(PageInfoBean page) {
        this.page = page;
    }

    /**
     * RectificationRecordBean mixes typed fields (String, Integer, Long) with many Object fields.
     * Only the typed ones can be used without a cast.
     */
    public static class RectificationRecordBean {

        private String title;//标题
        /**
         * The Object fields from attachments through note have no type to rely on. A caller that
         * casts one must check instanceof first or risk ClassCastException.
         */
        private Object attachments;
        private Object reviewer;
        private Object reviewTime;
        private Object reviewResult;
        private Object closeTime;
        private Object closeUser;
        private Object extra;
        private Object note;
        private String code;//编号
        /**
         * status and result are Integer, so comparing either with == against an int literal
         * unboxes it and throws NullPointerException when the field is null.
         */
        private Integer status;
        /**
         * createTime is a Long, while checkTime, recheckTime and rectifyTime are Object. Time
         * values in this class do not share one type, so each needs its own handling.
         */
        private Long createTime;
        /**
         * checkId, checkUserId, recheckUserId, rectifyUserId and projectId are typed Object, so
         * their runtime type is whatever was stored. Integer.valueOf(5).equals(Long.valueOf(5)) is
         * false, so compare ids only after converting them to one type.
         */
        private Object checkId;//项目检查ID
        private Object checkUserId;//隐患检查人ID
        private String checkUserName;//隐患检查人名称
        private Object checkTime;//发现问题时间
        private String checkType;//隐患分类
        /**
         * description is Object here, while problemDescription is a String. They are separate
         * fields, and nothing copies one into the other.
         */
        private Object description;
        /**
         * picIds and picList are independent Object fields, so setting one leaves the other
         * unchanged.
         */
        private Object picIds;
        private Object picList;
        private Object recheckUserId;//复查人ID
        private String recheckUserName;//复查人名称
        private Object recheckTime;
        private Integer result;
        private String problemDescription;//问题描述
        private Object rectifyUserId;//责任人id
        private String rectifyUserName;//责任人
        private Object rectifyTime;//整改完成时间
        /**
         * deadline is Object, so any overdue comparison must first turn it into a comparable time
         * value. Nothing here does that conversion.
         */
        private Object deadline;//整改日期期限
        private Object remark;
        private String projectName;//检查对应的项目名
        private Object projectId;//检查对应的项目Id
        private Object unit;
        private Object location;
        private String category;//隐患类型
        /**
         * level is Object here, unlike the Integer level in RectificationDetailModel's record
         * classes, so values cannot move between the two without conversion.
         */
        private Object level;

        public String getTitle() {
            return title;
        }

        public Object getAttachments() {
            return attachments;
        }

        public Object getReviewer() {
            return reviewer;
        }

        public Object getReviewTime() {
            return reviewTime;
        }

        public Object getReviewResult() {
            return reviewResult;
        }

        public Object getCloseTime() {
            return closeTime;
        }

        public Object getCloseUser() {
            return closeUser;
        }

        public Object getExtra() {
            return extra;
        }

        public Object getNote() {
            return note;
        }

        public String getCode() {
            return code;
        }

        public Integer getStatus() {
            return status;
        }

        /**
         * Assigning this result to a primitive long while the field is null throws
         * NullPointerException, so keep it as a Long until it has been checked.
         */
        public Long getCreateTime() {
            return createTime;
        }

        public Object getCheckId() {
            return checkId;
        }

        public Object getCheckUserId() {
            return checkUserId;
        }

        public String getCheckUserName() {
            return checkUserName;
        }

        public Object getCheckTime() {
            return checkTime;
        }

        public String getCheckType() {
            return checkType;
        }

        public Object getDescription() {
            return description;
        }

        public Object getPicIds() {
            return picIds;
        }

        public Object getPicList() {
            return picList;
        }

        public Object getRecheckUserId() {
            return recheckUserId;
        }

        public String getRecheckUserName() {
            return recheckUserName;
        }

        public Object getRecheckTime() {
            return recheckTime;
        }

        public Integer getResult() {
            return result;
        }

        public String getProblemDescription() {
            return problemDescription;
        }

        public Object getRectifyUserId() {
            return rectifyUserId;
        }

        public String getRectifyUserName() {
            return rectifyUserName;
        }

        public Object getRectifyTime() {
            return rectifyTime;
        }

        public Object getDeadline() {
            return deadline;
        }

        public Object getRemark() {
            return remark;
        }

        public String getProjectName() {
            return projectName;
        }

        public Object getProjectId() {
            return projectId;
        }

        public Object getUnit() {
            return unit;
        }

        public Object getLocation() {
            return location;
        }

        public String getCategory() {
            return category;
        }

        public Object getLevel() {
            return level;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setAttachments(Object attachments) {
            this.attachments = attachments;
        }

        public void setReviewer(Object reviewer) {
            this.reviewer = reviewer;
        }

        public void setReviewTime(Object reviewTime) {
            this.reviewTime = reviewTime;
        }

        public void setReviewResult(Object reviewResult) {
            this.reviewResult = reviewResult;
        }

        public void setCloseTime(Object closeTime) {
            this.closeTime = closeTime;
        }

        public void setCloseUser(Object closeUser) {
            this.closeUser = closeUser;
        }

        public void setExtra(Object extra) {
            this.extra = extra;
        }

        public void setNote(Object note) {
            this.note = note;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        public void setCheckId(Object checkId) {
            this.checkId = checkId;
        }

        public void setCheckUserId(Object checkUserId) {
            this.checkUserId = checkUserId;
        }

        public void setCheckUserName(String checkUserName) {
            this.checkUserName = checkUserName;
        }

        public void setCheckTime(Object checkTime) {
            this.checkTime = checkTime;
        }

        public void setCheckType(String checkType) {
            this.checkType = checkType;
        }

        public void setDescription(Object description) {
            this.description = description;
        }

        public void setPicIds(Object picIds) {
            this.picIds = picIds;
        }

        public void setPicList(Object picList) {
            this.picList = picList;
        }

        public void setRecheckUserId(Object recheckUserId) {
            this.recheckUserId = recheckUserId;
        }

        public void setRecheckUserName(String recheckUserName) {
            this.recheckUserName = recheckUserName;
        }

        public void setRecheckTime(Object recheckTime) {
            this.recheckTime = recheckTime;
        }

        public void setResult(Integer result) {
            this.result = result;
        }

        public void setProblemDescription(String problemDescription) {
            this.problemDescription = problemDescription;
        }

        public void setRectifyUserId(Object rectifyUserId) {
            this.rectifyUserId = rectifyUserId;
        }

        public void setRectifyUserName(String rectifyUserName) {
            this.rectifyUserName = rectifyUserName;
        }

        public void setRectifyTime(Object rectifyTime) {
            this.rectifyTime = rectifyTime;
        }

        public void setDeadline(Object deadline) {
            this.deadline = deadline;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setProjectId(Object projectId) {
            this.projectId = projectId;
        }

        public void setUnit(Object unit) {
            this.unit = unit;
        }

        public void setLocation(Object location) {
            this.location = location;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setLevel(Object level) {
            this.level = level;
        }
    }

    /**
     * PageInfoBean has the same six fields as GetRectificationModel.PageBean but is a separate
     * type. One cannot be assigned to the other without copying each field.
     */
    public static class PageInfoBean {

        /**
         * These Boolean flags stay null until set. Testing with Boolean.TRUE.equals(ifLastPage)
         * avoids unboxing a null.
         */
        private Boolean ifFirstPage;
        private Boolean ifLastPage;
        private Integer pageIndex;
        private Integer pageSize;
        /**
         * pageTotal and recordTotal are stored as set and never computed. For pageIndex 2,
         * pageSize 10 and recordTotal 25, nothing here checks that pageTotal equals 3.
         */
        private Integer pageTotal;
        private Integer recordTotal;

        public Boolean getIfFirstPage() {
            return ifFirstPage;
        }

        public Boolean getIfLastPage() {
            return ifLastPage;
        }

        public Integer getPageIndex() {
            return pageIndex;
        }

        public Integer getPageSize() {
            return pageSize;
        }

        public Integer getPageTotal() {
            return pageTotal;
        }

        public Integer getRecordTotal() {
            return recordTotal;
        }

        public void setIfFirstPage(Boolean ifFirstPage) {
            this.ifFirstPage = ifFirstPage;
        }

        public void setIfLastPage(Boolean ifLastPage) {
            this.ifLastPage = ifLastPage;
        }

        public void setPageIndex(Integer pageIndex) {
            this.pageIndex = pageIndex;
        }

        public void setPageSize(Integer pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageTotal(Integer pageTotal) {
            this.pageTotal = pageTotal;
        }

        public void setRecordTotal(Integer recordTotal) {
            this.recordTotal = recordTotal;
        }
    }
}
