/*
 * Models the detail response for one outbound batch: a project id, a BasePageBean, and a
 * DetailsOfExitBatchMapBean holding the batch itself. That bean nests the waiting-exit header with
 * its signatories and the approval process entries, each with one approval result. It also holds
 * the exit process entries, each with their signing persons, plus material entries reused from
 * WarehouseAllListBean and an untyped attachment list. All nested types are static classes, so
 * each can be created and filled without an enclosing instance. Each carries its own
 * ChangeQuickRedirect hook, which no accessor here reads.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * Extends BaseResultModel, so the shared result fields come from the parent and only the batch
 * detail is added here.
 */
public class IssueMaterialsDetialBean extends BaseResultModel{
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Root of the nested detail tree. It is null if the detailsOfExitBatchMap key is absent, so
     * every chained getter call needs a null check.
     */
    private DetailsOfExitBatchMapBean detailsOfExitBatchMap;
    /**
     * A JSON null or a missing projectId leaves 0.
     */
    private int projectId;
    /**
     * Paging data for the detail lists; null when the response has no page key.
     */
    private BasePageBean page;

    public DetailsOfExitBatchMapBean getDetailsOfExitBatchMap() {
        return detailsOfExitBatchMap;
    }

    public int getProjectId() {
        return projectId;
    }

    public BasePageBean getPage() {
        return page;
    }

    public void setDetailsOfExitBatchMap(DetailsOfExitBatchMapBean detailsOfExitBatchMap) {
        this.detailsOfExitBatchMap = detailsOfExitBatchMap;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setPage(BasePageBean page) {
        this.page = page;
    }

    /**
     * Declared static, so other code can refer to it as
     * IssueMaterialsDetialBean.DetailsOfExitBatchMapBean and create it directly.
     */
    public static class DetailsOfExitBatchMapBean {
        /**
         * Robust hook; none of this class's accessors consult it.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * status : 0
         * exitWarehouseProcessVOList : []
         * materialApprovalProcessVOList : []
         * attachmentList : []
         * waitingExitWarehouse : {"applicantId":null,"applicantUserName":null,"status":null,"createTime":null,"materialBatchId":null,"signatoryVOList":[]}
         * detailsMaterialsEnterVOList : []
         */

        private int status;
        /**
         * Header of the batch. As the sample above shows, its values may be null, which is why
         * most of its fields are typed Object or String.
         */
        private WaitingExitWarehouseBean waitingExitWarehouse;
        /**
         * The element type is unknown, so each element is built from the JSON itself: an object
         * becomes a map, a number a Double, and a string a String.
         */
        private List<?> attachmentList;
        /**
         * Exit-warehouse process steps in JSON order; each step carries its own list of signing
         * persons.
         */
        private List<ExitWarehouseProcessVOListBean> exitWarehouseProcessVOList;
        /**
         * Approval process entries in JSON order, each holding one
         * ApproveResultPositionCustomBean.
         */
        private List<MaterialApprovalProcessVOListBean> materialApprovalProcessVOList;
        /**
         * Reuses the material entry type from WarehouseAllListBean, so any change to that class
         * changes how this list is read.
         */
        private List<WarehouseAllListBean.Warehousinglist> detailsMaterialsEnterVOList;

        public int getStatus() {
            return status;
        }

        public WaitingExitWarehouseBean getWaitingExitWarehouse() {
            return waitingExitWarehouse;
        }

        public List<?> getAttachmentList() {
            return attachmentList;
        }

        public List<MaterialApprovalProcessVOListBean> getMaterialApprovalProcessVOList() {
            return materialApprovalProcessVOList;
        }

        public List<WarehouseAllListBean.Warehousinglist> getDetailsMaterialsEnterVOList() {
            return detailsMaterialsEnterVOList;
        }

        public List<ExitWarehouseProcessVOListBean> getExitWarehouseProcessVOList() {
            return exitWarehouseProcessVOList;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setWaitingExitWarehouse(WaitingExitWarehouseBean waitingExitWarehouse) {
            this.waitingExitWarehouse = waitingExitWarehouse;
        }

        public void setAttachmentList(List<?> attachmentList) {
            this.attachmentList = attachmentList;
        }

        public void setExitWarehouseProcessVOList(List<ExitWarehouseProcessVOListBean> exitWarehouseProcessVOList) {
            this.exitWarehouseProcessVOList = exitWarehouseProcessVOList;
        }

        public void setMaterialApprovalProcessVOList(List<MaterialApprovalProcessVOListBean> materialApprovalProcessVOList) {
            this.materialApprovalProcessVOList = materialApprovalProcessVOList;
        }

        public void setDetailsMaterialsEnterVOList(List<WarehouseAllListBean.Warehousinglist> detailsMaterialsEnterVOList) {
            this.detailsMaterialsEnterVOList = detailsMaterialsEnterVOList;
        }

        /**
         * Same shape as IssueMaterialsBean.IssueMaterialsVOListData, except that status and
         * materialBatchId are typed Object, so a JSON null stays null.
         */
        public static class WaitingExitWarehouseBean {
            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * applicantId : null
             * applicantUserName : null
             * status : null
             * createTime : null
             * materialBatchId : null
             * signatoryVOList : []
             */

            private int applicantId;
            /**
             * Plain String, so a JSON null stays null.
             */
            private String applicantUserName;
            /**
             * Typed Object, not int: a value of 2 arrives as Double 2.0. Code comparing it with an
             * int must convert it first, for example with ((Number) status).intValue().
             */
            private Object status;
            private String createTime;
            /**
             * Typed Object for the same reason as status. In IssueMaterialsBean the same value is
             * an int, where a null reads as 0.
             */
            private Object materialBatchId;
            /**
             * Signatories listed for the waiting batch. Their approval state is not held here,
             * unlike IssueMaterialsBean.SignatotyModel.
             */
            private List<SignatoryVOListBean> signatoryVOList;

            public int getApplicantId() {
                return applicantId;
            }

            public String getApplicantUserName() {
                return applicantUserName;
            }

            public Object getStatus() {
                return status;
            }

            public String getCreateTime() {
                return createTime;
            }

            public Object getMaterialBatchId() {
                return materialBatchId;
            }

            public List<SignatoryVOListBean> getSignatoryVOList() {
                return signatoryVOList;
            }

            public void setApplicantId(int applicantId) {
                this.applicantId = applicantId;
            }

            public void setApplicantUserName(String applicantUserName) {
                this.applicantUserName = applicantUserName;
            }

            public void setStatus(Object status) {
                this.status = status;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setMaterialBatchId(Object materialBatchId) {
                this.materialBatchId = materialBatchId;
            }

            public void setSignatoryVOList(List<SignatoryVOListBean> signatoryVOList) {
                this.signatoryVOList = signatoryVOList;
            }

            /**
             * One listed signatory: an untyped approverId plus a name and position type, with no
             * approval status field.
             */
            public static class SignatoryVOListBean {
                public static ChangeQuickRedirect changeQuickRedirect;

                /**
                 * Untyped, so a null id stays null; a number such as 15 arrives as Double 15.0.
                 */
                private Object approverId;
                private String userName;
                private int positionType;

                public Object getApproverId() {
                    return approverId;
                }

                public int getPositionType() {
                    return positionType;
                }

                public String getUserName() {
                    return userName;
                }

                public void setApproverId(Object approverId) {
                    this.approverId = approverId;
                }

                public void setPositionType(int positionType) {
                    this.positionType = positionType;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }


            }
        }

        /**
         * One submission in the approval process: who submitted it, when, and the result attached
         * to it.
         */
        public static class MaterialApprovalProcessVOListBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * A single result object rather than a list; null if the key is absent.
             */
            private ApproveResultPositionCustomBean approveResultPositionCustom;
            /**
             * Submitter name and time are plain strings, with no parsing or formatting here.
             */
            private String submitUserName;
            private String submissionTime;

            public ApproveResultPositionCustomBean getApproveResultPositionCustom() {
                return approveResultPositionCustom;
            }

            public String getSubmissionTime() {
                return submissionTime;
            }

            public String getSubmitUserName() {
                return submitUserName;
            }

            public void setApproveResultPositionCustom(ApproveResultPositionCustomBean approveResultPositionCustom) {
                this.approveResultPositionCustom = approveResultPositionCustom;
            }

            public void setSubmissionTime(String submissionTime) {
                this.submissionTime = submissionTime;
            }

            public void setSubmitUserName(String submitUserName) {
                this.submitUserName = submitUserName;
            }

            /**
             * Outcome recorded by one approver: status, user id and name, comment and time, plus
             * three untyped ids.
             */
            public static class ApproveResultPositionCustomBean {
                public static ChangeQuickRedirect changeQuickRedirect;

                /**
                 * These three ids are Object, so JSON nulls stay null and numeric values arrive as
                 * Double.
                 */
                private Object approvePositionId;
                private Object positionType;
                private Object resultId;
                /**
                 * Int fields here read a JSON null as 0, so an approveStatus or approveUserId of 0
                 * may also mean the value was missing.
                 */
                private int approveStatus;
                private int approveUserId;
                private String userName;
                /**
                 * Free-text comment from the approver; null when the key is missing.
                 */
                private String comment;
                private String approveResultTime;

                public Object getApprovePositionId() {
                    return approvePositionId;
                }

                public Object getPositionType() {
                    return positionType;
                }

                public Object getResultId() {
                    return resultId;
                }

                public int getApproveStatus() {
                    return approveStatus;
                }

                public int getApproveUserId() {
                    return approveUserId;
                }

                public String getUserName() {
                    return userName;
                }

                public String getComment() {
                    return comment;
                }

                public String getApproveResultTime() {
                    return approveResultTime;
                }

                public void setApprovePositionId(Object approvePositionId) {
                    this.approvePositionId = approvePositionId;
                }

                public void setPositionType(Object positionType) {
                    this.positionType = positionType;
                }

                public void setResultId(Object resultId) {
                    this.resultId = resultId;
                }

                public void setApproveStatus(int approveStatus) {
                    this.approveStatus = approveStatus;
                }

                public void setApproveUserId(int approveUserId) {
                    this.approveUserId = approveUserId;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                public void setComment(String comment) {
                    this.comment = comment;
                }

                public void setApproveResultTime(String approveResultTime) {
                    this.approveResultTime = approveResultTime;
                }
            }


        }

        /**
         * One exit-warehouse submission, with its issue status and the people who signed it.
         */
        public static class ExitWarehouseProcessVOListBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * Int status; a missing or null value reads as 0.
             */
            private int issueStatus;
            private String submitUserName;
            private String submissionTime;
            /**
             * Signers for this submission in JSON order; null when the key is absent.
             */
            private List<SigningPersonVOListBean> signingPersonVOList;

            public int getIssueStatus() {
                return issueStatus;
            }

            public String getSubmitUserName() {
                return submitUserName;
            }

            public String getSubmissionTime() {
                return submissionTime;
            }

            public List<SigningPersonVOListBean> getSigningPersonVOList() {
                return signingPersonVOList;
            }

            public void setIssueStatus(int issueStatus) {
                this.issueStatus = issueStatus;
            }

            public void setSubmitUserName(String submitUserName) {
                this.submitUserName = submitUserName;
            }

            public void setSubmissionTime(String submissionTime) {
                this.submissionTime = submissionTime;
            }

            public void setSigningPersonVOList(List<SigningPersonVOListBean> signingPersonVOList) {
                this.signingPersonVOList = signingPersonVOList;
            }

            /**
             * One signer's record: user id, name, position type, result status and signing time.
             */
            public static class SigningPersonVOListBean {
                public static ChangeQuickRedirect changeQuickRedirect;

                /**
                 * Typed long rather than int, so ids above 2147483647 are kept whole; for example,
                 * 3000000000 fits here but would not fit an int field.
                 */
                private long signatoryUserId;
                private String signatoryUserName;
                private int positionType;
                /**
                 * This is each signer's own result, distinct from the submission-level issueStatus
                 * of ExitWarehouseProcessVOListBean.
                 */
                private int resultStatus;
                /**
                 * Kept as the raw string from JSON; no date parsing happens here.
                 */
                private String signingTime;

                public long getSignatoryUserId() {
                    return signatoryUserId;
                }

                public String getSignatoryUserName() {
                    return signatoryUserName;
                }

                public int getPositionType() {
                    return positionType;
                }

                public int getResultStatus() {
                    return resultStatus;
                }

                public String getSigningTime() {
                    return signingTime;
                }

                public void setSignatoryUserId(long signatoryUserId) {
                    this.signatoryUserId = signatoryUserId;
                }

                public void setSignatoryUserName(String signatoryUserName) {
                    this.signatoryUserName = signatoryUserName;
                }

                public void setPositionType(int positionType) {
                    this.positionType = positionType;
                }

                public void setResultStatus(int resultStatus) {
                    this.resultStatus = resultStatus;
                }

                public void setSigningTime(String signingTime) {
                    this.signingTime = signingTime;
                }
            }
        }
    }
}
