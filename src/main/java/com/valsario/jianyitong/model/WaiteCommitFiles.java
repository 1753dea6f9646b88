/*
 * Result wrapper holding a list of files awaiting commit plus paging info.
 */
package com.valsario.jianyitong.model;

import java.util.ArrayList;
import java.util.List;

public class WaiteCommitFiles extends BaseResultModel {
    private List<WaiteCommiteFile> data;
    private PageInfo pageInfo;

    public List<WaiteCommiteFile> getData() {
        return data;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setData(List<WaiteCommiteFile> data) {
        this.data = data;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }


    /**
     * Copies data into a new list typed as WaiteSignFile; the elements stay shared, and a null
     * data makes addAll throw NullPointerException.
     */
    public List<WaiteSignFile> getSimpaleData() {
        List<WaiteSignFile> mData = new ArrayList<>();
        mData.addAll(data);
        return mData;
    }
}
