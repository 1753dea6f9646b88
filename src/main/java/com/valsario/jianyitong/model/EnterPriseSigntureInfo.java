/*
 * Holds a list of CompanySignature records on top of whatever BaseResultModel carries. Each setter
 * replaces the stored value and each getter returns it as set. Nothing in this file validates,
 * copies or transforms the values.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class EnterPriseSigntureInfo extends BaseResultModel {
    /**
     * Public static and never assigned in this class, so it stays null unless other code sets it,
     * and it is shared by every instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setData is called. getData returns this same list reference, so changes made
     * through it show up here too.
     */
    private List<CompanySignature> data;

    public List<CompanySignature> getData() {
        return data;
    }

    public void setData(List<CompanySignature> data) {
        this.data = data;
    }

    public static class CompanySignature {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The boxed Integer fields (companyId, id, userId) and the Byte ruleType can be null. The
         * long timestamps default to 0 when never set.
         */
        private Integer companyId;
        private long createTime;
        private Integer id;
        private String img;
        private long lastUpdateTime;
        private String ruleName;
        private String ruleNum;
        private Byte ruleType;
        private Integer userId;

        public Integer getCompanyId() {
            return companyId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public Integer getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public long getLastUpdateTime() {
            return lastUpdateTime;
        }

        public String getRuleName() {
            return ruleName;
        }

        public String getRuleNum() {
            return ruleNum;
        }

        public Byte getRuleType() {
            return ruleType;
        }

        public Integer getUserId() {
            return userId;
        }

        public void setCompanyId(Integer companyId) {
            this.companyId = companyId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setLastUpdateTime(long lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public void setRuleName(String ruleName) {
            this.ruleName = ruleName;
        }

        public void setRuleNum(String ruleNum) {
            this.ruleNum = ruleNum;
        }

        public void setRuleType(Byte ruleType) {
            this.ruleType = ruleType;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }
    }
}
