package com.valsario.jianyitong.model;

import java.util.List;

public class BusinessTravelDetailModel extends BaseResultModel {

    private PersonalBusinessTripRecordDetailsVOBean personalBusinessTripRecordDetailsVO;

    public PersonalBusinessTripRecordDetailsVOBean getPersonalBusinessTripRecordDetailsVO() {
        return personalBusinessTripRecordDetailsVO;
    }

    public static class PersonalBusinessTripRecordDetailsVOBean implements java.io.Serializable {

        private String apiCompanyUserVo;
        private List<ApproveBusinessTripProcessVOBean.ApproveBusinessTripNodeVOListBean> approveBusinessTripNodeVOList;
        private ApproveBusinessTripProcessVOBean approveBusinessTripProcessVO;
        private List<AttachmentListBean> attachmentList;
        private List<BusinessTripAccompanyUserVOListBean> businessTripAccompanyUserVOList;
        private BusinessTripRecordDetailsVOBean businessTripRecordDetailsVO;
        private long initiateApprovalTime;
        private String initiateApprovalUserName;

        public String getApiCompanyUserVo() {
            return apiCompanyUserVo;
        }

        public List<ApproveBusinessTripProcessVOBean.ApproveBusinessTripNodeVOListBean> getApproveBusinessTripNodeVOList() {
            return approveBusinessTripNodeVOList;
        }

        public ApproveBusinessTripProcessVOBean getApproveBusinessTripProcessVO() {
            return approveBusinessTripProcessVO;
        }

        public List<AttachmentListBean> getAttachmentList() {
            return attachmentList;
        }

        public List<BusinessTripAccompanyUserVOListBean> getBusinessTripAccompanyUserVOList() {
            return businessTripAccompanyUserVOList;
        }

        public BusinessTripRecordDetailsVOBean getBusinessTripRecordDetailsVO() {
            return businessTripRecordDetailsVO;
        }

        public long getInitiateApprovalTime() {
            return initiateApprovalTime;
        }

        public String getInitiateApprovalUserName() {
            return initiateApprovalUserName;
        }

        public static class ApproveBusinessTripProcessVOBean implements java.io.Serializable {

            private String organizeUserId;
            private String initiateApprovalUserName;
            private String initiateApprovalTime;

            public String getOrganizeUserId() {
                return organizeUserId;
            }

            public String getInitiateApprovalUserName() {
                return initiateApprovalUserName;
            }

            public String getInitiateApprovalTime() {
                return initiateApprovalTime;
            }

            private List<ApproveBusinessTripNodeVOListBean> approveBusinessTripNodeVOList;

            public List<ApproveBusinessTripNodeVOListBean> getApproveBusinessTripNodeVOList() {
                return approveBusinessTripNodeVOList;
            }

            public static class ApproveBusinessTripNodeVOListBean implements java.io.Serializable {

                private String approvalReason;
                private String approveTime;

                public String getApprovalReason() {
                    return approvalReason;
                }

                public String getApproveTime() {
                    return approveTime;
                }

                private int approvalResult;
                private int approverId;
                private String approverUserName;

                public int getApprovalResult() {
                    return approvalResult;
                }

                public int getApproverId() {
                    return approverId;
                }

                public String getApproverUserName() {
                    return approverUserName;
                }
            }
        }

        public static class AttachmentListBean implements java.io.Serializable {

            private int attachmentId;
            private String attachmentUrl;
            private String departmentName;
            private String url;
            private int userId;
            private String userName;

            public int getAttachmentId() {
                return attachmentId;
            }

            public String getAttachmentUrl() {
                return attachmentUrl;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public String getUrl() {
                return url;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }
        }

        public static class BusinessTripAccompanyUserVOListBean implements java.io.Serializable {

            private int userId;
            private String userName;
            private String departmentName;

            public int getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getDepartmentName() {
                return departmentName;
            }
        }

        public static class BusinessTripRecordDetailsVOBean implements java.io.Serializable {

            private String businessTripId;
            private String duration;

            public String getBusinessTripId() {
                return businessTripId;
            }

            public String getDuration() {
                return duration;
            }

            private String beginTime;
            private String businessTripContent;
            private String businessTripFund;
            private String destination;
            private String destinationAddress;
            private String endTime;
            private String regionId;
            private String remark;

            public String getBeginTime() {
                return beginTime;
            }

            public String getBusinessTripContent() {
                return businessTripContent;
            }

            public String getBusinessTripFund() {
                return businessTripFund;
            }

            public String getDestination() {
                return destination;
            }

            public String getDestinationAddress() {
                return destinationAddress;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getRegionId() {
                return regionId;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
