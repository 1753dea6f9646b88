/*
 * Models the result of a payment-approval query. One payment record holds the applied and paid
 * amounts, each split into people, material, machine and other. It sits next to an ordered list of
 * approval nodes, and each node holds its approvers. Data flows only downward, from getData to
 * DataBean, then to ApproveBean or to the node list, then to each node's ApproveUsersBean entries.
 * Every class is a plain field holder whose getters return the stored references, so callers share
 * the same lists. The only logic is in toString and in the time-based compareTo, and both first
 * offer the call to the Robust PatchProxy hook.
 */
package com.valsario.jianyitong.model;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Adds a single data payload on top of BaseResultModel. getData returns null until setData is
 * called, so callers must check it before walking down to the approve record or the node list.
 */
public class QueryprojectpaymentapproveBean extends BaseResultModel {
    /**
     * Static Robust redirect hook shared by every instance of this class. A single assignment
     * affects all objects, and while PatchProxy.isSupport reports no redirect, the methods run
     * their own bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an enclosing outer instance. It pairs one
     * payment record with the list of approval nodes for that record.
     */
    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private ApproveBean approve;
        /**
         * Keeps the node order it was handed. Nothing in these classes sorts or filters it, and it
         * stays null if never set.
         */
        private List<ApproveProcessUserIdsBean> approveProcessUserIds;

        public ApproveBean getApprove() {
            return approve;
        }

        /**
         * Returns the stored list itself, not a copy, so sorting or editing the result changes
         * what every other holder of this DataBean sees.
         */
        public List<ApproveProcessUserIdsBean> getApproveProcessUserIds() {
            return approveProcessUserIds;
        }

        public void setApprove(ApproveBean approve) {
            this.approve = approve;
        }

        public void setApproveProcessUserIds(List<ApproveProcessUserIdsBean> approveProcessUserIds) {
            this.approveProcessUserIds = approveProcessUserIds;
        }

        /**
         * Flat record combining the payment request, the payout and the current approval state.
         * All fields are independent, and no setter validates or derives one field from another.
         */
        public static class ApproveBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            private int paymentId;
            private int projectId;
            private int batch;
            /**
             * Total applied amount. The four applyFund fields after it hold the categories, but
             * nothing here checks that people + material + machine + other equals this value. For
             * example, 100.0 with parts 40, 30, 20, 5 is stored as given.
             */
            private double applyFundAmount;
            private double applyFundPeople;
            private double applyFundMaterial;
            private double applyFundMachine;
            private double applyFundOther;
            /**
             * Paid total, kept apart from the applied total. The five pay fields mirror the five
             * apply fields, and no code compares a paid value with its applied value.
             */
            private double payFundAmount;
            private double payFundPeople;
            private double payFundMaterial;
            private double payFundMachine;
            private double payFundOther;
            private int payUserId;
            private String payComment;
            /**
             * Raw long timestamp. No unit conversion or formatting happens here, and an unset
             * value reads as 0.
             */
            private long payTime;
            /**
             * Status codes in this class are plain ints with no constants or range checks, so any
             * int is accepted and an absent value reads as 0.
             */
            private int paymentStatus;
            private long createTime;
            private String projectName;
            private int approveId;
            private int refType;
            private int organizeUserId;
            private String organizeUserName;
            private String organizeUserMobile;
            private String organizeUserJobName;
            private String approveComment;
            private int approveStatus;
            private int lockStatus;
            private long approveCreateTime;
            private int approveUserId;
            private String approveUserName;
            private String approveUserJobName;
            private String avatarImgUrl;
            private long approveResultTime;
            private int approveResultStatus;
            /**
             * Text forms of the applied amounts, stored separately from the doubles. Since each is
             * set on its own, applyFundAmount and applyFundAmountStr can disagree. None of the Str
             * fields appear in toString.
             */
            private String applyFundAmountStr;
            private String applyFundPeopleStr;
            private String applyFundMaterialStr;
            private String applyFundMachineStr;
            private String applyFundOtherStr;

            public double getApplyFundAmount() {
                return applyFundAmount;
            }

            public String getApplyFundAmountStr() {
                return applyFundAmountStr;
            }

            public double getApplyFundMachine() {
                return applyFundMachine;
            }

            public String getApplyFundMachineStr() {
                return applyFundMachineStr;
            }

            public double getApplyFundMaterial() {
                return applyFundMaterial;
            }

            public String getApplyFundMaterialStr() {
                return applyFundMaterialStr;
            }

            public double getApplyFundOther() {
                return applyFundOther;
            }

            public String getApplyFundOtherStr() {
                return applyFundOtherStr;
            }

            public double getApplyFundPeople() {
                return applyFundPeople;
            }

            public String getApplyFundPeopleStr() {
                return applyFundPeopleStr;
            }

            public String getApproveComment() {
                return approveComment;
            }

            public long getApproveCreateTime() {
                return approveCreateTime;
            }

            public int getApproveId() {
                return approveId;
            }

            public int getApproveResultStatus() {
                return approveResultStatus;
            }

            public long getApproveResultTime() {
                return approveResultTime;
            }

            public int getApproveStatus() {
                return approveStatus;
            }

            public int getApproveUserId() {
                return approveUserId;
            }

            public String getApproveUserJobName() {
                return approveUserJobName;
            }

            public String getApproveUserName() {
                return approveUserName;
            }

            public String getAvatarImgUrl() {
                return avatarImgUrl;
            }

            public int getBatch() {
                return batch;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getLockStatus() {
                return lockStatus;
            }

            public int getOrganizeUserId() {
                return organizeUserId;
            }

            public String getOrganizeUserJobName() {
                return organizeUserJobName;
            }

            public String getOrganizeUserMobile() {
                return organizeUserMobile;
            }

            public String getOrganizeUserName() {
                return organizeUserName;
            }

            public String getPayComment() {
                return payComment;
            }

            public double getPayFundAmount() {
                return payFundAmount;
            }

            public double getPayFundMachine() {
                return payFundMachine;
            }

            public double getPayFundMaterial() {
                return payFundMaterial;
            }

            public double getPayFundOther() {
                return payFundOther;
            }

            public double getPayFundPeople() {
                return payFundPeople;
            }

            public long getPayTime() {
                return payTime;
            }

            public int getPayUserId() {
                return payUserId;
            }

            public int getPaymentId() {
                return paymentId;
            }

            public int getPaymentStatus() {
                return paymentStatus;
            }

            public int getProjectId() {
                return projectId;
            }

            public String getProjectName() {
                return projectName;
            }

            public int getRefType() {
                return refType;
            }

            public void setApplyFundAmount(double applyFundAmount) {
                this.applyFundAmount = applyFundAmount;
            }

            public void setApplyFundAmountStr(String applyFundAmountStr) {
                this.applyFundAmountStr = applyFundAmountStr;
            }

            public void setApplyFundMachine(double applyFundMachine) {
                this.applyFundMachine = applyFundMachine;
            }

            public void setApplyFundMachineStr(String applyFundMachineStr) {
                this.applyFundMachineStr = applyFundMachineStr;
            }

            public void setApplyFundMaterial(double applyFundMaterial) {
                this.applyFundMaterial = applyFundMaterial;
            }

            public void setApplyFundMaterialStr(String applyFundMaterialStr) {
                this.applyFundMaterialStr = applyFundMaterialStr;
            }

            public void setApplyFundOther(double applyFundOther) {
                this.applyFundOther = applyFundOther;
            }

            public void setApplyFundOtherStr(String applyFundOtherStr) {
                this.applyFundOtherStr = applyFundOtherStr;
            }

            public void setApplyFundPeople(double applyFundPeople) {
                this.applyFundPeople = applyFundPeople;
            }

            public void setApplyFundPeopleStr(String applyFundPeopleStr) {
                this.applyFundPeopleStr = applyFundPeopleStr;
            }

            public void setApproveComment(String approveComment) {
                this.approveComment = approveComment;
            }

            public void setApproveCreateTime(long approveCreateTime) {
                this.approveCreateTime = approveCreateTime;
            }

            public void setApproveId(int approveId) {
                this.approveId = approveId;
            }

            public void setApproveResultStatus(int approveResultStatus) {
                this.approveResultStatus = approveResultStatus;
            }

            public void setApproveResultTime(long approveResultTime) {
                this.approveResultTime = approveResultTime;
            }

            public void setApproveStatus(int approveStatus) {
                this.approveStatus = approveStatus;
            }

            public void setApproveUserId(int approveUserId) {
                this.approveUserId = approveUserId;
            }

            public void setApproveUserJobName(String approveUserJobName) {
                this.approveUserJobName = approveUserJobName;
            }

            public void setApproveUserName(String approveUserName) {
                this.approveUserName = approveUserName;
            }

            public void setAvatarImgUrl(String avatarImgUrl) {
                this.avatarImgUrl = avatarImgUrl;
            }

            public void setBatch(int batch) {
                this.batch = batch;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setLockStatus(int lockStatus) {
                this.lockStatus = lockStatus;
            }

            public void setOrganizeUserId(int organizeUserId) {
                this.organizeUserId = organizeUserId;
            }

            public void setOrganizeUserJobName(String organizeUserJobName) {
                this.organizeUserJobName = organizeUserJobName;
            }

            public void setOrganizeUserMobile(String organizeUserMobile) {
                this.organizeUserMobile = organizeUserMobile;
            }

            public void setOrganizeUserName(String organizeUserName) {
                this.organizeUserName = organizeUserName;
            }

            public void setPayComment(String payComment) {
                this.payComment = payComment;
            }

            public void setPayFundAmount(double payFundAmount) {
                this.payFundAmount = payFundAmount;
            }

            public void setPayFundMachine(double payFundMachine) {
                this.payFundMachine = payFundMachine;
            }

            public void setPayFundMaterial(double payFundMaterial) {
                this.payFundMaterial = payFundMaterial;
            }

            public void setPayFundOther(double payFundOther) {
                this.payFundOther = payFundOther;
            }

            public void setPayFundPeople(double payFundPeople) {
                this.payFundPeople = payFundPeople;
            }

            public void setPayTime(long payTime) {
                this.payTime = payTime;
            }

            public void setPayUserId(int payUserId) {
                this.payUserId = payUserId;
            }

            public void setPaymentId(int paymentId) {
                this.paymentId = paymentId;
            }

            public void setPaymentStatus(int paymentStatus) {
                this.paymentStatus = paymentStatus;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public void setRefType(int refType) {
                this.refType = refType;
            }

            @Override
            public String toString() {
                // Robust guard: if isSupport reports a redirect for this call, accessDispatch's
                // result is returned instead of the string built below. Both calls get identical
                // arguments so they address the same entry.
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2131, null, String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2131, null, String.class);
                }
                // Built by plain concatenation. String fields are wrapped in single quotes, so a
                // null name prints as 'null'. Doubles go through Double.toString, so 1500.0 prints
                // "1500.0" and 10000000.0 prints "1.0E7". avatarImgUrl and the five Str fields are
                // left out.
                return "ApproveBean{" +
                        "paymentId=" + paymentId +
                        ", projectId=" + projectId +
                        ", batch=" + batch +
                        ", applyFundAmount=" + applyFundAmount +
                        ", applyFundPeople=" + applyFundPeople +
                        ", applyFundMaterial=" + applyFundMaterial +
                        ", applyFundMachine=" + applyFundMachine +
                        ", applyFundOther=" + applyFundOther +
                        ", payFundAmount=" + payFundAmount +
                        ", payFundPeople=" + payFundPeople +
                        ", payFundMaterial=" + payFundMaterial +
                        ", payFundMachine=" + payFundMachine +
                        ", payFundOther=" + payFundOther +
                        ", payUserId=" + payUserId +
                        ", payComment='" + payComment + '\'' +
                        ", payTime=" + payTime +
                        ", paymentStatus=" + paymentStatus +
                        ", createTime=" + createTime +
                        ", projectName='" + projectName + '\'' +
                        ", approveId=" + approveId +
                        ", refType=" + refType +
                        ", organizeUserId=" + organizeUserId +
                        ", organizeUserName='" + organizeUserName + '\'' +
                        ", organizeUserMobile='" + organizeUserMobile + '\'' +
                        ", organizeUserJobName='" + organizeUserJobName + '\'' +
                        ", approveComment='" + approveComment + '\'' +
                        ", approveStatus=" + approveStatus +
                        ", lockStatus=" + lockStatus +
                        ", approveCreateTime=" + approveCreateTime +
                        ", approveUserId=" + approveUserId +
                        ", approveUserName='" + approveUserName + '\'' +
                        ", approveUserJobName='" + approveUserJobName + '\'' +
                        ", approveResultTime=" + approveResultTime +
                        ", approveResultStatus=" + approveResultStatus +
                        '}';
            }
        }

        /**
         * One approval node, with its node time, status, id and the users who act on it.
         */
        public static class ApproveProcessUserIdsBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            private long approveNodeTime;
            private int approveNodeStatus;
            private int nodeId;
            /**
             * Approvers of this node. It may be null if never set, and getApproveUsers hands back
             * this same list.
             */
            private List<ApproveUsersBean> approveUsers;

            public int getApproveNodeStatus() {
                return approveNodeStatus;
            }

            public long getApproveNodeTime() {
                return approveNodeTime;
            }

            public List<ApproveUsersBean> getApproveUsers() {
                return approveUsers;
            }

            public int getNodeId() {
                return nodeId;
            }

            public void setApproveNodeStatus(int approveNodeStatus) {
                this.approveNodeStatus = approveNodeStatus;
            }

            public void setApproveNodeTime(long approveNodeTime) {
                this.approveNodeTime = approveNodeTime;
            }

            public void setApproveUsers(List<ApproveUsersBean> approveUsers) {
                this.approveUsers = approveUsers;
            }

            public void setNodeId(int nodeId) {
                this.nodeId = nodeId;
            }

            @Override
            public String toString() {
                // Same Robust redirect check as in ApproveBean.toString, with this method's own
                // constant passed to both calls.
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2132, null, String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2132, null, String.class);
                }
                // Concatenating approveUsers calls List.toString, which calls each
                // ApproveUsersBean.toString in list order. A null list prints as
                // "approveUsers=null".
                return "ApproveProcessUserIdsBean{" +
                        "approveNodeTime=" + approveNodeTime +
                        ", approveNodeStatus=" + approveNodeStatus +
                        ", nodeId=" + nodeId +
                        ", approveUsers=" + approveUsers +
                        '}';
            }

            /**
             * Implements raw Comparable, so compareTo(Object) is the overriding method. Sorting a
             * list of these beans calls it, and it delegates to the typed overload below.
             */
            public static class ApproveUsersBean implements Comparable {
                public static ChangeQuickRedirect changeQuickRedirect;

                private int resultId;
                /**
                 * Separate from the enclosing node's nodeId. Nothing here keeps the two equal.
                 */
                private int nodeId;
                private int approveUserId;
                private int approveStatus;
                private String approveReason;
                private long approveTime;
                private String approveUserName;
                private String companyDepartmentName;
                /**
                 * Settable and readable, but not included in toString.
                 */
                private int changeApproveCode;

                @Override
                public int compareTo(@NonNull Object o) {
                    // Robust redirect check. When it fires, the patched result is unboxed from an
                    // Integer.
                    if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 2135, new Class[]{Object.class}, Integer.TYPE)) {
                        return (Integer) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, 2135, new Class[]{Object.class}, Integer.TYPE);
                    }
                    // The cast throws ClassCastException for any non-ApproveUsersBean argument.
                    // The call is not recursive: the cast gives the argument static type
                    // ApproveUsersBean, so overload resolution picks the more specific compareTo
                    // below.
                    return compareTo((ApproveUsersBean) o);
                }

                public String getApproveReason() {
                    return approveReason;
                }

                public int getApproveStatus() {
                    return approveStatus;
                }

                public long getApproveTime() {
                    return approveTime;
                }

                public int getApproveUserId() {
                    return approveUserId;
                }

                public String getApproveUserName() {
                    return approveUserName;
                }

                public int getChangeApproveCode() {
                    return changeApproveCode;
                }

                /**
                 * Returns companyDepartmentName. The getter name and the field name differ, so a
                 * search by either name alone misses the other.
                 */
                public String getJobName() {
                    return companyDepartmentName;
                }

                public int getNodeId() {
                    return nodeId;
                }

                public int getResultId() {
                    return resultId;
                }

                public void setApproveReason(String approveReason) {
                    this.approveReason = approveReason;
                }

                public void setApproveStatus(int approveStatus) {
                    this.approveStatus = approveStatus;
                }

                public void setApproveTime(long approveTime) {
                    this.approveTime = approveTime;
                }

                public void setApproveUserId(int approveUserId) {
                    this.approveUserId = approveUserId;
                }

                public void setApproveUserName(String approveUserName) {
                    this.approveUserName = approveUserName;
                }

                public void setChangeApproveCode(int changeApproveCode) {
                    this.changeApproveCode = changeApproveCode;
                }

                /**
                 * Writes companyDepartmentName, the same field getJobName reads.
                 */
                public void setJobName(String companyDepartmentName) {
                    this.companyDepartmentName = companyDepartmentName;
                }

                public void setNodeId(int nodeId) {
                    this.nodeId = nodeId;
                }

                public void setResultId(int resultId) {
                    this.resultId = resultId;
                }

                @Override
                public String toString() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2133, null, String.class)) {
                        return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2133, null, String.class);
                    }
                    // Prints companyDepartmentName under the label jobName, matching the getter,
                    // and leaves out changeApproveCode.
                    return "ApproveUsersBean{" +
                            "resultId=" + resultId +
                            ", nodeId=" + nodeId +
                            ", approveUserId=" + approveUserId +
                            ", approveStatus=" + approveStatus +
                            ", approveReason='" + approveReason + '\'' +
                            ", approveTime=" + approveTime +
                            ", approveUserName='" + approveUserName + '\'' +
                            ", jobName='" + companyDepartmentName + '\'' +
                            '}';
                }

                /**
                 * Orders approvers by ascending approveTime. The parameter, named approveStatus,
                 * is the other bean, not a status value. The result is 1 or -1, or 0 for equal times.
                 */
                public int compareTo(@NonNull ApproveUsersBean approveStatus) {
                    if (PatchProxy.isSupport(new Object[]{approveStatus}, this, changeQuickRedirect, false, 2134, new Class[]{ApproveUsersBean.class}, Integer.TYPE)) {
                        return (Integer) PatchProxy.accessDispatch(new Object[]{approveStatus}, this, changeQuickRedirect, false, 2134, new Class[]{ApproveUsersBean.class}, Integer.TYPE);
                    }
                    // Worked example: this time 2000 and other time 1000 gives 1000 > 0, so 1.
                    // Swapped, -1000 is not > 0, so -1.
                    if ((approveTime - approveStatus.getApproveTime()) > 0) {
                        return 1;
                    }
                    // Also reached when both times are equal, so two beans with the same
                    // approveTime report 0 against each other.
                    return approveTime == approveStatus.getApproveTime() ? 0 : -1;
                }
            }
        }
    }
}
