/*
 * Carries one int trip id on top of what BaseResultModel holds; as an int it reads 0 until a value
 * is set, and is never null.
 */
package com.valsario.jianyitong.model.business;

import com.valsario.jianyitong.model.BaseResultModel;

/**
 * desc: 出差申请实体类
 */

public class BusinessApplyModel extends BaseResultModel {

    /**
     * businessTripId : 9
     */

    private int businessTripId;

    public int getBusinessTripId() {
        return businessTripId;
    }

    public void setBusinessTripId(int businessTripId) {
        this.businessTripId = businessTripId;
    }
}
