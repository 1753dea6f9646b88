/*
 * Holds one page of business trip approval records, using the wisdomsite PageBean for paging and
 * an ArrayList of BusinessTravelApprovalRootModel rows. Both outer fields are public and also have
 * accessors, so code may bypass the getters and setters. Either path reads or replaces the same
 * reference.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.wisdomsite.PageBean;

import java.util.ArrayList;

public class BusinessTravelApprovalModel extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This is the imported wisdomsite PageBean, not BorrowListBean's nested PageBean.
     */
    public PageBean page;
    /**
     * Declared as ArrayList rather than List, so the setter accepts only that implementation and
     * the getter returns the stored reference itself.
     */
    public ArrayList<BusinessTravelApprovalRootModel> businessTripRecordVOS;

    public ArrayList<BusinessTravelApprovalRootModel> getBusinessTripRecordVOS() {
        return businessTripRecordVOS;
    }

    public void setBusinessTripRecordVOS(ArrayList<BusinessTravelApprovalRootModel> businessTripRecordVOS) {
        this.businessTripRecordVOS = businessTripRecordVOS;
    }

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    /**
     * Inner class, not static: creating one with new requires an enclosing
     * BusinessTravelApprovalModel instance, as in outer.new BusinessTravelApprovalRootModel().
     */
    public class BusinessTravelApprovalRootModel {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * approveStatus and businessTripStatus are separate ints that default to 0, and neither is
         * derived from the other.
         */
        private int approveStatus;
        /**
         * All time fields here are Strings, unlike the long timestamps in the other models, so
         * ordering them with compareTo sorts by text, not by time.
         */
        private String beginTime;
        private String businessTripContent;
        private int businessTripId;
        private int businessTripStatus;
        private String createTime;
        private String departmentName;
        private String destination;
        private String endTime;
        private String userName;

        public int getApproveStatus() {
            return approveStatus;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getBusinessTripContent() {
            return businessTripContent;
        }

        public int getBusinessTripId() {
            return businessTripId;
        }

        public int getBusinessTripStatus() {
            return businessTripStatus;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public String getDestination() {
            return destination;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getUserName() {
            return userName;
        }

        public void setApproveStatus(int approveStatus) {
            this.approveStatus = approveStatus;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public void setBusinessTripContent(String businessTripContent) {
            this.businessTripContent = businessTripContent;
        }

        public void setBusinessTripId(int businessTripId) {
            this.businessTripId = businessTripId;
        }

        public void setBusinessTripStatus(int businessTripStatus) {
            this.businessTripStatus = businessTripStatus;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public void setDestination(String destination) {
            this.destination = destination;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
