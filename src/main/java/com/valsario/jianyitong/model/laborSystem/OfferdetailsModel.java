package com.valsario.jianyitong.model.laborSystem;

import java.util.List;

import com.valsario.jianyitong.model.BaseResultModel;

public class OfferdetailsModel extends BaseResultModel {

    private String responseMessageVO;
    private QuotationVOBean quotationVO;
    private List<LaborQuotationLogList> laborQuotationLogList;
    private String laborContract;

    public String getResponseMessageVO() {
        return responseMessageVO;
    }

    public QuotationVOBean getQuotationVO() {
        return quotationVO;
    }

    public List<LaborQuotationLogList> getLaborQuotationLogList() {
        return laborQuotationLogList;
    }

    public String getLaborContract() {
        return laborContract;
    }

    public static class LaborQuotationLogList {
    }

    public static class QuotationVOBean {

        private String estimatedWorkload;
        private String ifApplyTravel;
        private String ifRoomBoard;
        private String projectName;
        private int recruitType;
        private String regionName;
        private String unitName;
        private String workTypeName;

        public String getEstimatedWorkload() {
            return estimatedWorkload;
        }

        public String getIfApplyTravel() {
            return ifApplyTravel;
        }

        public String getIfRoomBoard() {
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
