/*
 * Models an offer detail: the recruitment data in quotationVO, the quotation answering it in
 * responseMessageVO, a list of quotation log entries, and a labour contract typed as
 * CreateContractResult.LaborContractBean. Each part is reachable only through its getter and is
 * null when unset, so callers check each before use. Prices and counts such as unitPrice,
 * nightPriceAmplification and recruitNumber are Strings, while ids and status codes are ints.
 */
package com.valsario.jianyitong.model.laborSystem;

import java.util.List;

import com.valsario.jianyitong.model.BaseResultModel;

public class OfferdetailsModel extends BaseResultModel {

    private ResponseMessageVOBean responseMessageVO;
    private QuotationVOBean quotationVO;
    private List<LaborQuotationLogList> laborQuotationLogList;
    /**
     * Reuses the nested type from CreateContractResult, so any change to that type changes what
     * this field holds.
     */
    private CreateContractResult.LaborContractBean laborContract;

    public ResponseMessageVOBean getResponseMessageVO() {
        return responseMessageVO;
    }

    public QuotationVOBean getQuotationVO() {
        return quotationVO;
    }

    public List<LaborQuotationLogList> getLaborQuotationLogList() {
        return laborQuotationLogList;
    }

    public CreateContractResult.LaborContractBean getLaborContract() {
        return laborContract;
    }

    /**
     * The quotation answering the recruitment: who quoted, when, at what price, and its status.
     */
    public static class ResponseMessageVOBean {

        private int quotationId;
        private int quotationUserId;
        private String quotationUserName;
        /**
         * integrativeCompetence is an int and reads 0 when unset, which looks the same as a 0 that
         * was actually set.
         */
        private int integrativeCompetence;
        private String lastReportTime;
        private String createTime;
        /**
         * unitPrice and nightPriceAmplification are Strings, so arithmetic needs parsing first;
         * e.g. "350" must become 350 before multiplying, and a null or non-numeric value makes
         * parsing fail.
         */
        private String unitPrice;
        private String nightPriceAmplification;
        private String quotationComment;
        /**
         * quotationStatus is an int code whose values this class does not define.
         */
        private int quotationStatus;

        public int getQuotationId() {
            return quotationId;
        }

        public int getQuotationUserId() {
            return quotationUserId;
        }

        public String getQuotationUserName() {
            return quotationUserName;
        }

        public int getIntegrativeCompetence() {
            return integrativeCompetence;
        }

        public String getLastReportTime() {
            return lastReportTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public String getNightPriceAmplification() {
            return nightPriceAmplification;
        }

        public String getQuotationComment() {
            return quotationComment;
        }

        public int getQuotationStatus() {
            return quotationStatus;
        }
    }

    /**
     * One log entry: the user's id and name, a String createTime and the log text; entries keep
     * the order of the list.
     */
    public static class LaborQuotationLogList {

        private String userName;
        private String createTime;
        private String logContent;
        private int userId;

        public String getUserName() {
            return userName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getLogContent() {
            return logContent;
        }

        public int getUserId() {
            return userId;
        }
    }

    /**
     * Has the same unitPrice and nightPriceAmplification fields as ResponseMessageVOBean, so the
     * posted and quoted prices can be compared once both are parsed.
     */
    public static class QuotationVOBean {

        private String companyName;
        private String teamName;
        /**
         * recruitNumber is a String, so a count like "12" must be parsed before any numeric
         * comparison.
         */
        private String recruitNumber;
        /**
         * priceType is an int while the prices are Strings; nothing here ties a priceType value to
         * a price field.
         */
        private int priceType;
        private String unitPrice;
        private String createUserName;
        private String nightPriceAmplification;
        private String recruitComment;
        /**
         * The estimate dates are Strings; comparing them as text orders them correctly only when
         * both share one fixed-width format.
         */
        private String estimateBeginDate;
        private String estimateEndDate;
        private String buildScale;
        private String lastReportTime;
        private int createUserId;
        private int recruitId;

        public String getCompanyName() {
            return companyName;
        }

        public String getTeamName() {
            return teamName;
        }

        public String getRecruitNumber() {
            return recruitNumber;
        }

        public int getPriceType() {
            return priceType;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public String getNightPriceAmplification() {
            return nightPriceAmplification;
        }

        public String getRecruitComment() {
            return recruitComment;
        }

        public String getEstimateBeginDate() {
            return estimateBeginDate;
        }

        public String getEstimateEndDate() {
            return estimateEndDate;
        }

        public String getBuildScale() {
            return buildScale;
        }

        public String getLastReportTime() {
            return lastReportTime;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public int getRecruitId() {
            return recruitId;
        }

        private String estimatedWorkload;
        /**
         * ifApplyTravel and ifRoomBoard are ints rather than booleans, and both read 0 when unset.
         */
        private int ifApplyTravel;
        private int ifRoomBoard;
        private String projectName;
        private int recruitType;
        private String regionName;
        private String unitName;
        private String workTypeName;

        public String getEstimatedWorkload() {
            return estimatedWorkload;
        }

        public int getIfApplyTravel() {
            return ifApplyTravel;
        }

        public int getIfRoomBoard() {
            return ifRoomBoard;
        }

        public String getProjectName() {
            return projectName;
        }

        public int getRecruitType() {
            return recruitType;
        }

        public String getRegionName() {
            return regionName;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getWorkTypeName() {
            return workTypeName;
        }
    }
}
