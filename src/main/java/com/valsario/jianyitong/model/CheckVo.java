/*
 * The rectification part of a safety or quality check: the result record, the name of its
 * checker and the display addresses of its attached files.
 */
package com.valsario.jianyitong.model;

import java.util.List;

public class CheckVo {

    private ProjectQualitySecurityResult projectQualitySecurityResult;
    private String checkerName;
    private List<String> fileDisplayUrl;

    public ProjectQualitySecurityResult getProjectQualitySecurityResult() {
        return projectQualitySecurityResult;
    }

    public String getCheckerName() {
        return checkerName;
    }

    public List<String> getFileDisplayUrl() {
        return fileDisplayUrl;
    }

    /**
     * The rectification record: its id, the checker's user id, the measures taken, when, and the
     * review result (0 not yet reviewed, 1 passed, 2 not passed).
     */
    public static class ProjectQualitySecurityResult {
        private int resultId;
        private int checker;
        private String rectificationMeasures;
        private Long rectificationTime;
        private int rectificationResult;

        public int getResultId() {
            return resultId;
        }

        public int getChecker() {
            return checker;
        }

        public String getRectificationMeasures() {
            return rectificationMeasures;
        }

        public Long getRectificationTime() {
            return rectificationTime;
        }

        public int getRectificationResult() {
            return rectificationResult;
        }
    }
}
