/*
 * Holds one page of inspection records as returned by the project security-check list endpoint.
 * InspectionRecordsFragment replaces its list with data on every response.
 */
package com.valsario.jianyitong.ui.index.document.safetyinspection.model;

import androidx.annotation.Keep;

import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

/**
 * 检查记录列表模型
 */
@Keep
public class InspectionRecordsMoedl extends BaseResultModel {

    private List<InspectionRecordsList> data;

    public List<InspectionRecordsList> getData() {
        return data;
    }

    public void setData(List<InspectionRecordsList> data) {
        this.data = data;
    }
}
