/*
 * Holds the reply to adding a construction log: the result fields inherited from BaseResultModel,
 * plus the new log's id kept as a String and an int pdfId that stays 0 if never set.
 */
package com.valsario.jianyitong.model.log;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BaseResultModel;

public class AddConstructionLogModel extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String constructionLogId;
    private int pdfId;

    public String getConstructionLogId() {
        return constructionLogId;
    }

    public int getPdfId() {
        return pdfId;
    }

    public void setConstructionLogId(String constructionLogId) {
        this.constructionLogId = constructionLogId;
    }

    public void setPdfId(int pdfId) {
        this.pdfId = pdfId;
    }
}
