/*
 * Holds one credential entry's eleven fields, which are read through getters and written only
 * through the nested Builder. It also turns its purpose code and remark into one display string.
 */
package com.valsario.jianyitong.model;

import java.util.List;

/**
 * Has no setters of its own; in this code only Builder assigns the private fields, which a nested
 * class is allowed to do.
 */
public class CertificateDetailGlobal {

    private int credentialForm;
    private String cridentialType;
    private long endTime;
    private int ifReturn;
    private List<String> pics;
    private String place;
    private int purpose;
    private String remark;
    private long returnTime;
    private long startTime;
    private String userName;

    public int getCredentialForm() {
        return credentialForm;
    }

    public String getCridentialType() {
        return cridentialType;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getIfReturn() {
        return ifReturn;
    }

    public List<String> getPics() {
        return pics;
    }

    public String getPlace() {
        return place;
    }

    public int getPurpose() {
        return purpose;
    }

    /**
     * 返回用途和原因的描述文字
     */
    public String getPurposeAndRemark() {
        StringBuilder sb = new StringBuilder();
        sb.append("用途：");
        // Maps purpose 1, 2 and 3 to their labels, and any other value, including the unset 0, to
        // the fallback label; each label ends with a comma before the reason part.
        switch (purpose) {
            case 1:
                sb.append("投标,");
                break;
            case 2:
                sb.append("招标,");
                break;
            case 3:
                sb.append("项目押证,");
                break;
            default:
                sb.append("其他,");
                break;
        }
        // For purpose 2 and remark "abc" the result is 用途：招标,原因：abc; a null remark is appended as
        // the four letters null.
        sb.append("原因：").append(remark);
        return sb.toString();
    }

    public String getRemark() {
        return remark;
    }

    public long getReturnTime() {
        return returnTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getUserName() {
        return userName;
    }

    public static class Builder {
        /**
         * The one instance this Builder fills; every setter writes into it and returns this so
         * calls can be chained.
         */
        CertificateDetailGlobal global = new CertificateDetailGlobal();

        public Builder() {
        }

        public Builder setCredentialForm(int credentialForm) {
            global.credentialForm = credentialForm;
            return this;
        }

        public Builder setCridentialType(String cridentialType) {
            global.cridentialType = cridentialType;
            return this;
        }

        public Builder setEndTime(long endTime) {
            global.endTime = endTime;
            return this;
        }

        public Builder setIfReturn(int ifReturn) {
            global.ifReturn = ifReturn;
            return this;
        }

        /**
         * Stores the list reference as given, without copying it.
         */
        public Builder setPics(List<String> pics) {
            global.pics = pics;
            return this;
        }

        public Builder setPlace(String place) {
            global.place = place;
            return this;
        }

        public Builder setPurpose(int purpose) {
            global.purpose = purpose;
            return this;
        }

        public Builder setRemark(String remark) {
            global.remark = remark;
            return this;
        }

        public Builder setReturnTime(long returnTime) {
            global.returnTime = returnTime;
            return this;
        }

        public Builder setStartTime(long startTime) {
            global.startTime = startTime;
            return this;
        }

        public Builder setUserName(String userName) {
            global.userName = userName;
            return this;
        }

        /**
         * Returns that same instance on every call, not a copy, so setters called after build
         * still change the object already handed out, and two build calls return the same object.
         */
        public CertificateDetailGlobal build() {
            return global;
        }
    }

}
