/*
 * Returns a download's location as two strings; the sample shows returnPath as the full address
 * and fileName as only its path part, and neither is checked.
 */
package com.valsario.jianyitong.model.commercialOffer;

import com.valsario.jianyitong.model.BaseResultModel;

/**
 * desc: 下载商务标文件返回实体类
 */

public class CommerciaDownloadModel extends BaseResultModel {

    /**
     * returnPath : http://203.0.113.10:128/images/file/customer-swb26.xlsx
     * fileName : /images/file/customer-swb26.xlsx
     */

    public String returnPath;
    /**
     * Both fields are public and also have accessors, so either route reads and writes the same
     * value.
     */
    public String fileName;

    public String getFileName() {
        return fileName;
    }

    public String getReturnPath() {
        return returnPath;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setReturnPath(String returnPath) {
        this.returnPath = returnPath;
    }
}
