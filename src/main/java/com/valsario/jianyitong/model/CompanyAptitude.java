/*
 * A company qualification entry. Type and letter have setters, so a caller can tag the entry. The
 * name and the level list have getters only, and each level carries its own level name and
 * qualification name.
 */
package com.valsario.jianyitong.model;

import java.util.List;

public class CompanyAptitude extends BaseResultModel {

    private int type;
    private String letter;
    private List<QualificationLevelListBean> qualificationLevelList;
    private String qualificationName;

    public void setType(int type) {
        this.type = type;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public List<QualificationLevelListBean> getQualificationLevelList() {
        return qualificationLevelList;
    }

    public String getQualificationName() {
        return qualificationName;
    }

    public int getType() {
        return type;
    }

    public String getLetter() {
        return letter;
    }

    public static class QualificationLevelListBean implements java.io.Serializable {

        private String operation;
        private String levelName;
        private String qualificationName;

        /**
         * operation can be set but has no getter, so nothing in this class reads it back.
         */
        public void setOperation(String operation) {
            this.operation = operation;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getQualificationName() {
            return qualificationName;
        }
    }
}
