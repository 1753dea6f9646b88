/*
 * Carries one page of safety-check records as a BaseResultModel: paging data in a PageInfo plus a
 * list of SecurityDetail entries. Each entry describes one check, its outcome, the person who
 * checked and the person who organized it. Every accessor stores or returns the reference it is
 * given, with no copying or validation. The list and PageInfo are therefore shared with whoever
 * set them, and stay null until set. Only SecurityDetail.toString does any work, and a Robust
 * patch can take that call over before the built-in formatting runs.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class SaftyCheckSimple extends BaseResultModel {
    /**
     * Class-level hook for the Robust library. No method of the outer class consults it, and
     * nothing in this file assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Replaces the whole list reference rather than merging entries. Passing null makes
     * getProjectSecurityList return null.
     */
    public void setProjectSecurityList(List<SecurityDetail> projectSecurityList) {
        this.projectSecurityList = projectSecurityList;
    }

    private PageInfo page;
    /**
     * The qualified name SaftyCheckSimple.SecurityDetail is the same type as the bare
     * SecurityDetail used by the accessors.
     */
    private List<SaftyCheckSimple.SecurityDetail> projectSecurityList;

    public PageInfo getPage() {
        return page;
    }

    public void setPage(PageInfo page) {
        this.page = page;
    }

    public List<SecurityDetail> getProjectSecurityList() {
        return projectSecurityList;
    }

    /**
     * One safety-check record. It is static nested, so it can be built without an outer
     * SaftyCheckSimple instance. Ids and dates are long, while result type and status are int
     * codes whose meanings are not fixed here.
     */
    public static class SecurityDetail {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String getAvatarImgUrl() {
            return avatarImgUrl;
        }

        public long getOrganizeDate() {
            return organizeDate;
        }

        public String getOrganizeUserName() {
            return organizeUserName;
        }

        public long getProjectId() {
            return projectId;
        }

        public String getSecurityContent() {
            return securityContent;
        }

        public long getSecurityDate() {
            return securityDate;
        }

        public long getSecurityId() {
            return securityId;
        }

        public String getSecurityResultContent() {
            return securityResultContent;
        }

        public int getSecurityResultType() {
            return securityResultType;
        }

        public int getSecurityStatus() {
            return securityStatus;
        }

        public String getSecurityTypeName() {
            return securityTypeName;
        }

        public long getSecurityUserId() {
            return securityUserId;
        }

        public String getSecurityUserName() {
            return securityUserName;
        }

        public void setAvatarImgUrl(String avatarImgUrl) {
            this.avatarImgUrl = avatarImgUrl;
        }

        public void setOrganizeDate(long organizeDate) {
            this.organizeDate = organizeDate;
        }

        public void setOrganizeUserName(String organizeUserName) {
            this.organizeUserName = organizeUserName;
        }

        public void setProjectId(long projectId) {
            this.projectId = projectId;
        }

        public void setSecurityContent(String securityContent) {
            this.securityContent = securityContent;
        }

        public void setSecurityDate(long securityDate) {
            this.securityDate = securityDate;
        }

        public void setSecurityId(long securityId) {
            this.securityId = securityId;
        }

        public void setSecurityResultContent(String securityResultContent) {
            this.securityResultContent = securityResultContent;
        }

        public void setSecurityResultType(int securityResultType) {
            this.securityResultType = securityResultType;
        }

        public void setSecurityStatus(int securityStatus) {
            this.securityStatus = securityStatus;
        }

        public void setSecurityTypeName(String securityTypeName) {
            this.securityTypeName = securityTypeName;
        }

        public void setSecurityUserId(long securityUserId) {
            this.securityUserId = securityUserId;
        }

        public void setSecurityUserName(String securityUserName) {
            this.securityUserName = securityUserName;
        }

        /**
         * Numeric fields default to 0 and String fields to null when never set, so a 0 can mean
         * either a real value or an absent one.
         */
        private long securityId;
        private long projectId;
        private String securityContent;
        private int securityResultType;
        private String securityResultContent;
        private long securityUserId;
        private String securityUserName;
        private long securityDate;
        private String securityTypeName;
        private int securityStatus;
        private String organizeUserName;
        private String avatarImgUrl;
        private long organizeDate;

        public QualitySecurityResult getQualitySecurityResult() {
            return qualitySecurityResult;
        }

        public void setQualitySecurityResult(QualitySecurityResult qualitySecurityResult) {
            this.qualitySecurityResult = qualitySecurityResult;
        }

        /**
         * Nested result object. It is null until setQualitySecurityResult is called, and toString
         * then prints it as null.
         */
        private QualitySecurityResult qualitySecurityResult;

        @Override
        public String toString() {
            // If the Robust hook has a patch for this method, the patch's result is returned and
            // the default formatting below is skipped.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2142, null, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2142, null, String.class);
            }
            // Builds a debug string with the fields in declaration order. String fields are
            // single-quoted and null prints as null. For example, securityId 5 with nothing else
            // set gives SecurityDetail{securityId=5, projectId=0, securityContent='null', ...,
            // qualitySecurityResult=null}.
            return "SecurityDetail{" +
                    "securityId=" + securityId +
                    ", projectId=" + projectId +
                    ", securityContent='" + securityContent + '\'' +
                    ", securityResultType=" + securityResultType +
                    ", securityResultContent='" + securityResultContent + '\'' +
                    ", securityUserId=" + securityUserId +
                    ", securityUserName='" + securityUserName + '\'' +
                    ", securityDate=" + securityDate +
                    ", securityTypeName='" + securityTypeName + '\'' +
                    ", securityStatus=" + securityStatus +
                    ", organizeUserName='" + organizeUserName + '\'' +
                    ", avatarImgUrl='" + avatarImgUrl + '\'' +
                    ", organizeDate=" + organizeDate +
                    ", qualitySecurityResult=" + qualitySecurityResult +
                    '}';
        }
    }
}
