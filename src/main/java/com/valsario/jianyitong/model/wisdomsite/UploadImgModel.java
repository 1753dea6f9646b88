/*
 * Holds the outcome of an image upload as a list of DataBean entries. Each entry gives a url as
 * text and six further attributes typed as Object, so their runtime types depend on whatever was
 * stored.
 */
package com.valsario.jianyitong.model.wisdomsite;

import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

public class UploadImgModel extends BaseResultModel {

    /**
     * Null until set; when set it may hold any number of entries.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String url;
        /**
         * These fields are declared as Object and accept any value. A caller must check the type
         * with instanceof before casting; for example, fileLength is not guaranteed to be a
         * Number.
         */
        private Object fileLength;
        private Object filePath;
        private Object scaleUrlArray;
        private Object ifSuccess;
        private Object errorCode;
        private Object errorMessage;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public Object getFileLength() {
            return fileLength;
        }

        public void setFileLength(Object fileLength) {
            this.fileLength = fileLength;
        }

        public Object getFilePath() {
            return filePath;
        }

        public void setFilePath(Object filePath) {
            this.filePath = filePath;
        }

        public Object getScaleUrlArray() {
            return scaleUrlArray;
        }

        public void setScaleUrlArray(Object scaleUrlArray) {
            this.scaleUrlArray = scaleUrlArray;
        }

        public Object getIfSuccess() {
            return ifSuccess;
        }

        public void setIfSuccess(Object ifSuccess) {
            this.ifSuccess = ifSuccess;
        }

        public Object getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(Object errorCode) {
            this.errorCode = errorCode;
        }

        public Object getErrorMessage() {
            return errorMessage;
        }

        public void setErrorMessage(Object errorMessage) {
            this.errorMessage = errorMessage;
        }
    }
}
