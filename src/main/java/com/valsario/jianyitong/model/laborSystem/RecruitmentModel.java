/*
 * Carries the detail view of one recruitment as a result object: the common result fields come
 * from BaseResultModel, and on top sit a details bean, a quotation bean, a list of per-user
 * quotation rows and a share link. The three nested types are inner, non-static classes, so each
 * instance is tied to an enclosing RecruitmentModel and, outside this class, has to be created
 * with outer.new. Every level implements Serializable, so the whole graph, including each inner
 * object's hidden reference to its outer model, goes through Java serialization together. None of
 * these types computes or checks anything.
 */
package com.valsario.jianyitong.model.laborSystem;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BaseResultModel;

import java.io.Serializable;
import java.util.List;

/**
 * 招募详细信息
 **/
public class RecruitmentModel extends BaseResultModel implements Serializable {


    /**
     * Static Robust-typed field; Java serialization skips static fields, so it never travels with
     * a serialized model.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    private RecruitmentDetailsBean recruitmentDetails;
    private QuotationVOBean quotationVO;
    /**
     * Per-user quotation rows; the getter hands back this same list reference, so a caller that
     * mutates it mutates the model. It is null until set and must be checked before iterating.
     */
    private List<QuotationUserVOList> quotationUserVOList;
    /**
     * Share link kept as a plain String; nothing checks its format.
     */
    private String shareURL;

    public RecruitmentDetailsBean getRecruitmentDetails() {
        return recruitmentDetails;
    }

    public void setRecruitmentDetails(RecruitmentDetailsBean recruitmentDetails) {
        this.recruitmentDetails = recruitmentDetails;
    }

    public QuotationVOBean getQuotationVO() {
        return quotationVO;
    }

    public void setQuotationVO(QuotationVOBean quotationVO) {
        this.quotationVO = quotationVO;
    }

    public List<QuotationUserVOList> getQuotationUserVOList() {
        return quotationUserVOList;
    }

    public void setQuotationUserVOList(List<QuotationUserVOList> quotationUserVOList) {
        this.quotationUserVOList = quotationUserVOList;
    }

    public String getShareURL() {
        return shareURL;
    }

    public void setShareURL(String shareURL) {
        this.shareURL = shareURL;
    }

    /**
     * One user's quotation on this recruitment, together with its approval and contract state. As
     * an inner class it holds a reference to the enclosing RecruitmentModel, so serializing a row
     * also serializes that model.
     */
    public class QuotationUserVOList implements Serializable {


        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * approveStatus and contractStatus are free text while quotationStatus is an int; no code
         * here attaches meaning to any of their values.
         */
        private String approveStatus;
        private String attachmentId;
        /**
         * contractId and attachmentId are Strings, unlike the int quotationId, so they may be null
         * or empty and are passed through unchanged.
         */
        private String contractId;
        private String contractPdfUrl;
        private String contractStatus;
        private int quotationId;
        /**
         * quotationPrice is a double, so sums such as 0.1 + 0.2 give 0.30000000000000004 and need
         * rounding before they are shown as money.
         */
        private double quotationPrice;
        private int quotationStatus;
        private String quotationUserName;

        public String getApproveStatus() {
            return approveStatus;
        }

        public void setApproveStatus(String approveStatus) {
            this.approveStatus = approveStatus;
        }

        public String getAttachmentId() {
            return attachmentId;
        }

        public void setAttachmentId(String attachmentId) {
            this.attachmentId = attachmentId;
        }

        public String getContractId() {
            return contractId;
        }

        public void setContractId(String contractId) {
            this.contractId = contractId;
        }

        public String getContractPdfUrl() {
            return contractPdfUrl;
        }

        public void setContractPdfUrl(String contractPdfUrl) {
            this.contractPdfUrl = contractPdfUrl;
        }

        public String getContractStatus() {
            return contractStatus;
        }

        public void setContractStatus(String contractStatus) {
            this.contractStatus = contractStatus;
        }

        public int getQuotationId() {
            return quotationId;
        }

        public void setQuotationId(int quotationId) {
            this.quotationId = quotationId;
        }

        public double getQuotationPrice() {
            return quotationPrice;
        }

        public void setQuotationPrice(double quotationPrice) {
            this.quotationPrice = quotationPrice;
        }

        public int getQuotationStatus() {
            return quotationStatus;
        }

        public void setQuotationStatus(int quotationStatus) {
            this.quotationStatus = quotationStatus;
        }

        public String getQuotationUserName() {
            return quotationUserName;
        }

        public void setQuotationUserName(String quotationUserName) {
            this.quotationUserName = quotationUserName;
        }
    }


    /**
     * Recruitment-level facts: dates, duration, scale and region as text, plus several int
     * settings. As an inner class it keeps a reference to the enclosing model; int fields absent
     * from the input read as 0.
     */
    public class RecruitmentDetailsBean implements Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;

        private String buildScale;
        private String estimateBeginDate;
        private String estimateDuration;
        private String estimateEndDate;
        /**
         * integrativeCompetence and workCompetence are plain ints with no range enforced, so any
         * value, negatives included, is stored as given.
         */
        private int integrativeCompetence;
        private int recruitType;
        private String regionName;
        /**
         * roomService and travelExpenses live here, while QuotationVOBean has its own ifRoomBoard
         * and ifApplyTravel; neither bean reads the other, so any agreement between them depends
         * only on the data supplied.
         */
        private int roomService;
        private int travelExpenses;
        private int workCompetence;

        public String getBuildScale() {
            return buildScale;
        }

        public void setBuildScale(String buildScale) {
            this.buildScale = buildScale;
        }

        public String getEstimateBeginDate() {
            return estimateBeginDate;
        }

        public void setEstimateBeginDate(String estimateBeginDate) {
            this.estimateBeginDate = estimateBeginDate;
        }

        public String getEstimateDuration() {
            return estimateDuration;
        }

        public void setEstimateDuration(String estimateDuration) {
            this.estimateDuration = estimateDuration;
        }

        public String getEstimateEndDate() {
            return estimateEndDate;
        }

        public void setEstimateEndDate(String estimateEndDate) {
            this.estimateEndDate = estimateEndDate;
        }

        public int getIntegrativeCompetence() {
            return integrativeCompetence;
        }

        public void setIntegrativeCompetence(int integrativeCompetence) {
            this.integrativeCompetence = integrativeCompetence;
        }

        public int getRecruitType() {
            return recruitType;
        }

        public void setRecruitType(int recruitType) {
            this.recruitType = recruitType;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public int getRoomService() {
            return roomService;
        }

        public void setRoomService(int roomService) {
            this.roomService = roomService;
        }

        public int getTravelExpenses() {
            return travelExpenses;
        }

        public void setTravelExpenses(int travelExpenses) {
            this.travelExpenses = travelExpenses;
        }

        public int getWorkCompetence() {
            return workCompetence;
        }

        public void setWorkCompetence(int workCompetence) {
            this.workCompetence = workCompetence;
        }
    }

    /**
     * Full quotation view of the recruitment. It overlaps the list row in RecruitingMode but uses
     * different types: projectId is a String, unitPrice a double and unitName an Object. Code that
     * moves values between the two must convert, e.g. an int projectId 42 becomes "42" via
     * String.valueOf.
     */
    public class QuotationVOBean implements Serializable {


        public static ChangeQuickRedirect changeQuickRedirect;

        private String buildScale;
        private String companyName;
        /**
         * createUserId is an int identifier kept alongside the display name createUserName; an
         * absent id reads as 0.
         */
        private int createUserId;
        private String createUserName;
        private String estimateBeginDate;
        private String estimateEndDate;
        private String estimatedWorkload;
        /**
         * ifApplyTravel and ifRoomBoard are int flags rather than booleans; no mapping is defined
         * here, so whatever values arrive are kept verbatim.
         */
        private int ifApplyTravel;
        private int ifRoomBoard;
        private String lastReportTime;
        /**
         * nightPriceAmplification is text, not a number, so it can't be combined with the double
         * unitPrice until parsed: "1.5" times 200.0 gives 300.0 only after Double.parseDouble.
         */
        private String nightPriceAmplification;
        private int priceType;
        private String projectId;
        private String projectName;
        /**
         * recruitComment is free text stored as given and may be null or empty.
         */
        private String recruitComment;
        private int recruitId;
        /**
         * recruitNumber is an int count; like the other ints, it reads 0 when unset.
         */
        private int recruitNumber;
        private int recruitType;
        private String regionName;
        private String teamName;
        /**
         * unitName is typed Object, so it may hold a String or any other object; callers must
         * check its type before casting, since a (String) cast throws ClassCastException for
         * anything else.
         */
        private Object unitName;
        private double unitPrice;
        private int workCompetence;
        private String workTypeName;

        public String getBuildScale() {
            return buildScale;
        }

        public void setBuildScale(String buildScale) {
            this.buildScale = buildScale;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public String getEstimateBeginDate() {
            return estimateBeginDate;
        }

        public void setEstimateBeginDate(String estimateBeginDate) {
            this.estimateBeginDate = estimateBeginDate;
        }

        public String getEstimateEndDate() {
            return estimateEndDate;
        }

        public void setEstimateEndDate(String estimateEndDate) {
            this.estimateEndDate = estimateEndDate;
        }

        public String getEstimatedWorkload() {
            return estimatedWorkload;
        }

        public void setEstimatedWorkload(String estimatedWorkload) {
            this.estimatedWorkload = estimatedWorkload;
        }

        public int getIfApplyTravel() {
            return ifApplyTravel;
        }

        public void setIfApplyTravel(int ifApplyTravel) {
            this.ifApplyTravel = ifApplyTravel;
        }

        public int getIfRoomBoard() {
            return ifRoomBoard;
        }

        public void setIfRoomBoard(int ifRoomBoard) {
            this.ifRoomBoard = ifRoomBoard;
        }

        public String getLastReportTime() {
            return lastReportTime;
        }

        public void setLastReportTime(String lastReportTime) {
            this.lastReportTime = lastReportTime;
        }

        public String getNightPriceAmplification() {
            return nightPriceAmplification;
        }

        public void setNightPriceAmplification(String nightPriceAmplification) {
            this.nightPriceAmplification = nightPriceAmplification;
        }

        public int getPriceType() {
            return priceType;
        }

        public void setPriceType(int priceType) {
            this.priceType = priceType;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getRecruitComment() {
            return recruitComment;
        }

        public void setRecruitComment(String recruitComment) {
            this.recruitComment = recruitComment;
        }

        public int getRecruitId() {
            return recruitId;
        }

        public void setRecruitId(int recruitId) {
            this.recruitId = recruitId;
        }

        public int getRecruitNumber() {
            return recruitNumber;
        }

        public void setRecruitNumber(int recruitNumber) {
            this.recruitNumber = recruitNumber;
        }

        public int getRecruitType() {
            return recruitType;
        }

        public void setRecruitType(int recruitType) {
            this.recruitType = recruitType;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public Object getUnitName() {
            return unitName;
        }

        public void setUnitName(Object unitName) {
            this.unitName = unitName;
        }

        public double getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(double unitPrice) {
            this.unitPrice = unitPrice;
        }

        public int getWorkCompetence() {
            return workCompetence;
        }

        public void setWorkCompetence(int workCompetence) {
            this.workCompetence = workCompetence;
        }

        public String getWorkTypeName() {
            return workTypeName;
        }

        public void setWorkTypeName(String workTypeName) {
            this.workTypeName = workTypeName;
        }
    }
}
