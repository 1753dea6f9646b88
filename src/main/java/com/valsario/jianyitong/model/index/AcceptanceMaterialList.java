/*
 * Holds one page of material batch records: a list of MaterialList entries plus the PageBean that
 * describes that page. Nothing here fills, filters or validates the data. Values go in through
 * setters and come out unchanged through getters.
 */
package com.valsario.jianyitong.model.index;

import com.valsario.jianyitong.model.wisdomsite.PageBean;

import java.io.Serializable;
import java.util.List;

public class AcceptanceMaterialList implements Serializable {
    private List<MaterialList> acceptanceBatchRecordList;
    private PageBean page;

    /**
     * Exposes acceptanceBatchRecordList under the property name list. It returns null until
     * setList has been called, so callers should check before iterating.
     */
    public List<MaterialList> getList() {
        return acceptanceBatchRecordList;
    }

    public void setList(List<MaterialList> list) {
        this.acceptanceBatchRecordList = list;
    }

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    /**
     * This class is inner, not static, so an instance can only be created through an existing
     * AcceptanceMaterialList, as outer.new MaterialList().
     */
    public class MaterialList implements Serializable {
        private String createTime;
        private int materialBatchId;
        private String materialUser;
        private String userPicture;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getMaterialBatchId() {
            return materialBatchId;
        }

        public void setMaterialBatchId(int materialBatchId) {
            this.materialBatchId = materialBatchId;
        }

        public String getMaterialUser() {
            return materialUser;
        }

        public void setMaterialUser(String materialUser) {
            this.materialUser = materialUser;
        }

        public String getUserPicture() {
            return userPicture;
        }

        public void setUserPicture(String userPicture) {
            this.userPicture = userPicture;
        }
    }

}
