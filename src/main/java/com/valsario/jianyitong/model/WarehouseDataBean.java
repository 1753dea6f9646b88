/*
 * Response model for batches waiting to enter or leave the warehouse: a page descriptor plus a
 * list of batch rows. Each row carries its creator, batch id and status, one SignatoryVOListBean
 * in materialPosition and a list of the same type for the signing people, so one signer type
 * serves both roles. The list is exposed through getData and setData, while the field itself is
 * named waitingEnterWarehouseVOList.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 待入库、出库实体类
 */
public class WarehouseDataBean extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private BasePageBean page;
    /**
     * The field is reached only through getData and setData, and the setter stores the caller's
     * list reference without copying it.
     */
    private List<waitingEnterWarehouseVOListData> waitingEnterWarehouseVOList;

    /**
     * The accessor names differ from the field name, so mapping that works by accessor sees a
     * property called data, while mapping that works by field sees waitingEnterWarehouseVOList.
     */
    public List<waitingEnterWarehouseVOListData> getData() {
        return waitingEnterWarehouseVOList;
    }

    public BasePageBean getPage() {
        return page;
    }

    public void setData(List<waitingEnterWarehouseVOListData> waitingEnterWarehouseVOList) {
        this.waitingEnterWarehouseVOList = waitingEnterWarehouseVOList;
    }

    public void setPage(BasePageBean page) {
        this.page = page;
    }

    /**
     * An inner (non-static) class with a lower-case name, so instances need an enclosing
     * WarehouseDataBean. materialBatchId is an int, while createTime and status are Strings.
     */
    public class waitingEnterWarehouseVOListData {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String createTime;
        private String createUserName;
        private int materialBatchId;
        /**
         * A single signer entry, of the same type as the entries in signingPersonVOList.
         */
        private SignatoryVOListBean materialPosition;
        private List<SignatoryVOListBean> signingPersonVOList;
        private String status;

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public int getMaterialBatchId() {
            return materialBatchId;
        }

        public SignatoryVOListBean getMaterialPosition() {
            return materialPosition;
        }

        public List<SignatoryVOListBean> getSigningPersonVOList() {
            return signingPersonVOList;
        }

        public String getStatus() {
            return status;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public void setMaterialBatchId(int materialBatchId) {
            this.materialBatchId = materialBatchId;
        }

        public void setMaterialPosition(SignatoryVOListBean materialPosition) {
            this.materialPosition = materialPosition;
        }

        public void setSigningPersonVOList(List<SignatoryVOListBean> signingPersonVOList) {
            this.signingPersonVOList = signingPersonVOList;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * An inner class of an inner class, so creating one needs a
         * waitingEnterWarehouseVOListData instance, which in turn needs a WarehouseDataBean.
         * approverId, signatoryUserId and signingTime are typed Object, so callers must check the
         * runtime type before casting. positionType and resultStatus are ints that default to 0
         * when they are not set.
         */
        public class SignatoryVOListBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            private Object approverId;
            private int positionType;
            private int resultStatus;
            private Object signatoryUserId;
            private String signatoryUserName;
            private Object signingTime;
            private String userName;

            public Object getApproverId() {
                return approverId;
            }

            public int getPositionType() {
                return positionType;
            }

            public int getResultStatus() {
                return resultStatus;
            }

            public Object getSignatoryUserId() {
                return signatoryUserId;
            }

            public String getSignatoryUserName() {
                return signatoryUserName;
            }

            public Object getSigningTime() {
                return signingTime;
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

            public void setResultStatus(int resultStatus) {
                this.resultStatus = resultStatus;
            }

            public void setSignatoryUserId(Object signatoryUserId) {
                this.signatoryUserId = signatoryUserId;
            }

            public void setSignatoryUserName(String signatoryUserName) {
                this.signatoryUserName = signatoryUserName;
            }

            public void setSigningTime(Object signingTime) {
                this.signingTime = signingTime;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }
}
