/*
 * One page of requests to join an enterprise: the paging block plus, for each applicant, the
 * request id, user, department, phone, remark, avatar URL and approval status. The class has
 * getters only, so nothing here changes a value after parsing.
 */
package com.valsario.jianyitong.model;

import java.io.Serializable;
import java.util.List;

public class ApplyJoinEnterpriseList extends BaseResultModel {

    private BasePageBean page;
    private List<DataBean> data;

    public BasePageBean getPage() {
        return page;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, so a single applicant can be put into an Intent or Bundle.
     */
    public static class DataBean implements Serializable {

        private String remark;
        private String avatarImgUrl;

        public String getRemark() {
            return remark;
        }

        public String getAvatarImgUrl() {
            return avatarImgUrl;
        }

        private int approveStatus;
        private String departmentName;
        private int id;
        private String mobile;
        private int userId;
        private String userName;

        public int getApproveStatus() {
            return approveStatus;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public int getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }
    }
}
