/*
 * Wraps one labour contract's PDF URL and int file id; getLaborContract returns null when no
 * contract was set, so callers check it before reading either field.
 */
package com.valsario.jianyitong.model.laborSystem;

import com.valsario.jianyitong.model.BaseResultModel;

public class LaborContractDetail extends BaseResultModel {

    private LaborContractBean laborContract;

    public LaborContractBean getLaborContract() {
        return laborContract;
    }

    public static class LaborContractBean {

        private String contractPdfUrl;
        private int fileId;

        public String getContractPdfUrl() {
            return contractPdfUrl;
        }

        public int getFileId() {
            return fileId;
        }
    }
}
