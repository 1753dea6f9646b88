/*
 * Wraps the details of one safety check as a result model. The outer object holds a single
 * SecurityBean. That bean carries who organised and performed the check, its type and result, text
 * content, dates kept as long values, message recipients, picture URLs and a CheckVo. Both
 * toString methods check PatchProxy first. Without a replacement, the outer one prints the
 * SecurityBean, which builds its own field-by-field string, so both patch checks run in turn.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class SaftyCheckDetail extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays null until set; toString then prints security=null instead of failing.
     */
    private SecurityBean security;

    public SecurityBean getSecurity() {
        return security;
    }

    public void setSecurity(SecurityBean security) {
        this.security = security;
    }

    @Override
    public String toString() {
        // When PatchProxy.isSupport reports a replacement, accessDispatch supplies the result and
        // the security field is never printed; both calls take the same arguments.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2140, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2140, null,
                    String.class);
        }
        return "SaftyCheckDetail{" +
                "security=" + security +
                '}';
    }

    /**
     * Static nested, so it can be built without a SaftyCheckDetail instance.
     */
    public static class SecurityBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String jobName;
        private String organizeUserName;
        /**
         * organizeUserid, organizeDate and securityDate are longs, so they read 0 when never set,
         * which looks the same as an explicit zero.
         */
        private long organizeUserid;
        private long organizeDate;
        /**
         * securityTypeId and securityResultType are ints with no check of allowed values,
         * defaulting to 0 when unset.
         */
        private int securityTypeId;
        private int securityResultType;
        private String securityResultContent;
        private int securityId;
        private String securityUserName;
        private String createUserName;
        private String securityTypeName;
        private String securityContent;
        private long securityDate;
        /**
         * Both lists keep the reference passed to their setters; null and an empty list stay
         * distinct, and toString prints them as null and [] respectively.
         */
        private List<String> sendMsgUsers;
        private List<String> picUrl;
        /**
         * This class does not touch CheckVo's contents; the reference is only stored and returned.
         */
        private CheckVo checkVo;

        public CheckVo getCheckVo() {
            return checkVo;
        }

        public void setCheckVo(CheckVo checkVo) {
            this.checkVo = checkVo;
        }

        public List<String> getSendMsgUsers() {
            return sendMsgUsers;
        }

        public void setSendMsgUsers(List<String> sendMsgUsers) {
            this.sendMsgUsers = sendMsgUsers;
        }

        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public String getOrganizeUserName() {
            return organizeUserName;
        }

        public void setOrganizeUserName(String organizeUserName) {
            this.organizeUserName = organizeUserName;
        }

        public long getOrganizeUserid() {
            return organizeUserid;
        }

        public void setOrganizeUserid(long organizeUserid) {
            this.organizeUserid = organizeUserid;
        }

        public long getOrganizeDate() {
            return organizeDate;
        }

        public void setOrganizeDate(long organizeDate) {
            this.organizeDate = organizeDate;
        }

        public int getSecurityTypeId() {
            return securityTypeId;
        }

        public void setSecurityTypeId(int securityTypeId) {
            this.securityTypeId = securityTypeId;
        }

        public int getSecurityResultType() {
            return securityResultType;
        }

        public void setSecurityResultType(int securityResultType) {
            this.securityResultType = securityResultType;
        }

        public String getSecurityResultContent() {
            return securityResultContent;
        }

        public void setSecurityResultContent(String securityResultContent) {
            this.securityResultContent = securityResultContent;
        }

        public int getSecurityId() {
            return securityId;
        }

        public void setSecurityId(int securityId) {
            this.securityId = securityId;
        }

        public String getSecurityUserName() {
            return securityUserName;
        }

        public void setSecurityUserName(String securityUserName) {
            this.securityUserName = securityUserName;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public String getSecurityTypeName() {
            return securityTypeName;
        }

        public void setSecurityTypeName(String securityTypeName) {
            this.securityTypeName = securityTypeName;
        }

        public String getSecurityContent() {
            return securityContent;
        }

        public void setSecurityContent(String securityContent) {
            this.securityContent = securityContent;
        }

        public long getSecurityDate() {
            return securityDate;
        }

        public void setSecurityDate(long securityDate) {
            this.securityDate = securityDate;
        }

        public List<String> getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(List<String> picUrl) {
            this.picUrl = picUrl;
        }

        @Override
        public String toString() {
            // Same patch check as the outer toString, with its own identifier; without a
            // replacement the string below is built from the current field values.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2141, null, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2141, null,
                        String.class);
            }
            // Text fields are wrapped in single quotes and numbers and lists are not, so a null
            // text field prints as 'null' while a null list prints as null.
            return "SecurityBean{" +
                    "jobName='" + jobName + '\'' +
                    ", organizeUserName='" + organizeUserName + '\'' +
                    ", organizeUserid=" + organizeUserid +
                    ", organizeDate=" + organizeDate +
                    ", securityTypeId=" + securityTypeId +
                    ", securityResultType=" + securityResultType +
                    ", securityResultContent='" + securityResultContent + '\'' +
                    ", securityId=" + securityId +
                    ", securityUserName='" + securityUserName + '\'' +
                    ", createUserName='" + createUserName + '\'' +
                    ", securityTypeName='" + securityTypeName + '\'' +
                    ", securityContent='" + securityContent + '\'' +
                    ", securityDate=" + securityDate +
                    ", sendMsgUsers=" + sendMsgUsers +
                    ", picUrl=" + picUrl +
                    '}';
        }
    }
}
