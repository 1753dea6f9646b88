/*
 * Carries a list of QualificationListBean entries as a Serializable result object that extends
 * BaseResultModel. Each entry is a flat set of qualification fields whose accessors store and
 * return values unchanged.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class EnterpriseAptitudeBean extends BaseResultModel implements Serializable{
    /**
     * Static, shared by all instances and never assigned in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until setQualificationList runs. The getter returns the stored reference itself, not a
     * copy.
     */
    private List<QualificationListBean> qualificationList;

    public List<QualificationListBean> getQualificationList() {
        return qualificationList;
    }

    public void setQualificationList(List<QualificationListBean> qualificationList) {
        this.qualificationList = qualificationList;
    }


    public static class QualificationListBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * levelId is a primitive int, so a value that was never set reads as 0 rather than null.
         */
        private int levelId;
        private String levelName;
        /**
         * Dates are kept in two forms. qualificationDate and termBeginDate are strings passed
         * through as received, while termEndDate is a long that reads 0 when never set.
         */
        private String qualificationCode;
        private String qualificationDate;
        private String qualificationName;
        private String termBeginDate;
        private long termEndDate;

        public int getLevelId() {
            return levelId;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getQualificationCode() {
            return qualificationCode;
        }

        public String getQualificationDate() {
            return qualificationDate;
        }

        public String getQualificationName() {
            return qualificationName;
        }

        public String getTermBeginDate() {
            return termBeginDate;
        }

        public long getTermEndDate() {
            return termEndDate;
        }

        public void setLevelId(int levelId) {
            this.levelId = levelId;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public void setQualificationCode(String qualificationCode) {
            this.qualificationCode = qualificationCode;
        }

        public void setQualificationDate(String qualificationDate) {
            this.qualificationDate = qualificationDate;
        }

        public void setQualificationName(String qualificationName) {
            this.qualificationName = qualificationName;
        }

        public void setTermBeginDate(String termBeginDate) {
            this.termBeginDate = termBeginDate;
        }

        public void setTermEndDate(long termEndDate) {
            this.termEndDate = termEndDate;
        }
    }
}
