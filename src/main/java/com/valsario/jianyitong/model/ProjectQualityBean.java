/*
 * Holds one page of quality records: the outer bean carries a PageInfo and a list of
 * ProjectQualityListBean entries, and each entry is a flat record of ids, names, text, dates and a
 * nested QualitySecurityResult. Both classes are plain holders. Setters store what they are given
 * with no checks, and getters return the same references, so a caller that edits a returned list
 * edits the bean's own state. Both toString methods first let an installed Robust patch supply the
 * result, and otherwise build a readable dump that includes each entry's own string.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ProjectQualityBean extends BaseResultModel {

    /**
     * Robust patch hook shared by every instance. While it holds no patch for a method,
     * PatchProxy.isSupport returns false and the normal method body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both fields stay null until a setter assigns them. Nothing gives the list an empty default,
     * so code that iterates getProjectQualityList must allow for null.
     */
    private PageInfo page;
    private List<ProjectQualityListBean> projectQualityList;

    public PageInfo getPage() {
        return page;
    }

    public List<ProjectQualityListBean> getProjectQualityList() {
        return projectQualityList;
    }

    public void setPage(PageInfo page) {
        this.page = page;
    }

    public void setProjectQualityList(List<ProjectQualityListBean> projectQualityList) {
        this.projectQualityList = projectQualityList;
    }


    @Override
    public String toString() {
        // The check and the dispatch pass identical arguments: no parameters, this instance, the
        // hook, a non-static flag, the same method number and String as the return type. A patch
        // is therefore looked up and run for exactly this method, and the two calls must be
        // changed together.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2108, null, String.class)){
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2108, null, String.class);
        }

        // String concatenation turns a null list or page into the text null instead of throwing. A
        // standard List prints each entry through ProjectQualityListBean.toString.
        return "ProjectQualityBean{" +
                "projectQualityList=" + projectQualityList +
                ", page=" + page +
                '}';
    }

    /**
     * One record in the page. It has its own static patch hook, kept separate from the outer
     * class's hook.
     */
    public static class ProjectQualityListBean {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * qualityId, qualityDate and organizeDate are long and the other numbers are int, so
         * values past the int range fit only in those three. createTime is held as a String, not a
         * number.
         */
        private long qualityId;
        private int projectId;
        private int qualityTypeId;
        private String qualityTypeName;
        private String qualityContent;
        private int qualityResultType;
        private String qualityResultContent;
        private int qualityUserId;
        private String qualityUserName;
        private long qualityDate;
        private int createUserId;
        private String createTime;
        private int qualityStatus;
        private String organizeUserName;
        private String avatarImgUrl;
        private long organizeDate;
        /**
         * Held by reference. It is null when never set and then prints as null.
         */
        private QualitySecurityResult qualitySecurityResult;

        /**
         * Accessors do no copying, conversion or range checks. An id of zero or a negative value
         * is kept as given, and an unset int or long reads 0.
         */
        public String getAvatarImgUrl() {
            return avatarImgUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public long getOrganizeDate() {
            return organizeDate;
        }

        public String getOrganizeUserName() {
            return organizeUserName;
        }

        public int getProjectId() {
            return projectId;
        }

        public String getQualityContent() {
            return qualityContent;
        }

        public long getQualityDate() {
            return qualityDate;
        }

        public long getQualityId() {
            return qualityId;
        }

        public String getQualityResultContent() {
            return qualityResultContent;
        }

        public int getQualityResultType() {
            return qualityResultType;
        }

        public QualitySecurityResult getQualitySecurityResult() {
            return qualitySecurityResult;
        }

        public int getQualityStatus() {
            return qualityStatus;
        }

        public int getQualityTypeId() {
            return qualityTypeId;
        }

        public String getQualityTypeName() {
            return qualityTypeName;
        }

        public int getQualityUserId() {
            return qualityUserId;
        }

        public String getQualityUserName() {
            return qualityUserName;
        }

        public void setAvatarImgUrl(String avatarImgUrl) {
            this.avatarImgUrl = avatarImgUrl;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public void setOrganizeDate(long organizeDate) {
            this.organizeDate = organizeDate;
        }

        public void setOrganizeUserName(String organizeUserName) {
            this.organizeUserName = organizeUserName;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setQualityContent(String qualityContent) {
            this.qualityContent = qualityContent;
        }

        public void setQualityDate(long qualityDate) {
            this.qualityDate = qualityDate;
        }

        public void setQualityId(long qualityId) {
            this.qualityId = qualityId;
        }

        public void setQualityResultContent(String qualityResultContent) {
            this.qualityResultContent = qualityResultContent;
        }

        public void setQualityResultType(int qualityResultType) {
            this.qualityResultType = qualityResultType;
        }

        public void setQualitySecurityResult(QualitySecurityResult qualitySecurityResult) {
            this.qualitySecurityResult = qualitySecurityResult;
        }

        public void setQualityStatus(int qualityStatus) {
            this.qualityStatus = qualityStatus;
        }

        public void setQualityTypeId(int qualityTypeId) {
            this.qualityTypeId = qualityTypeId;
        }

        public void setQualityTypeName(String qualityTypeName) {
            this.qualityTypeName = qualityTypeName;
        }

        public void setQualityUserId(int qualityUserId) {
            this.qualityUserId = qualityUserId;
        }

        public void setQualityUserName(String qualityUserName) {
            this.qualityUserName = qualityUserName;
        }

        @Override
        public String toString() {
            // Same patch check as the outer toString but with a different method number, so a
            // patch can target this method alone.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2109, null, String.class)){
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2109, null, String.class);
            }

            // String fields are wrapped in single quotes but numbers are not. A null
            // qualityTypeName prints as qualityTypeName='null', which cannot be told apart from
            // the text null.
            return "ProjectQualityListBean{" +
                    "qualityId=" + qualityId +
                    ", projectId=" + projectId +
                    ", qualityTypeId=" + qualityTypeId +
                    ", qualityTypeName='" + qualityTypeName + '\'' +
                    ", qualityContent='" + qualityContent + '\'' +
                    ", qualityResultType=" + qualityResultType +
                    ", qualityResultContent='" + qualityResultContent + '\'' +
                    ", qualityUserId=" + qualityUserId +
                    ", qualityUserName='" + qualityUserName + '\'' +
                    ", qualityDate=" + qualityDate +
                    ", createUserId=" + createUserId +
                    ", createTime='" + createTime + '\'' +
                    ", qualityStatus=" + qualityStatus +
                    ", organizeUserName='" + organizeUserName + '\'' +
                    ", avatarImgUrl='" + avatarImgUrl + '\'' +
                    ", organizeDate=" + organizeDate +
                    ", qualitySecurityResult=" + qualitySecurityResult +
                    '}';
        }
    }

}
