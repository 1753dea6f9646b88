/*
 * Wraps a server result whose data is a list of health-check template items, which Gson fills
 * through the @SerializedName mappings on the nested class. Each item pairs the template fields
 * from JSON with two local fields, a selection flag and a YesOrNo value, that start at false and 0
 * and change only through setters.
 */
package com.valsario.jianyitong.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class AddHealModel extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until set or deserialized; getData returns this same list reference, so edits through
     * it change this model.
     */
    private List<AddHealRootModel> data;

    public List<AddHealRootModel> getData() {
        return data;
    }

    public void setData(List<AddHealRootModel> data) {
        this.data = data;
    }

    public static class AddHealRootModel {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("healthTemplateContent")
        private String health_template_content;
        @SerializedName("healthTemplateId")
        private int health_template_id;
        @SerializedName("healthTemplateScore")
        private int health_template_score;
        @SerializedName("healthTemplateType")
        private int health_template_type;
        @SerializedName("sort")
        private int sort;
        private boolean isSelection=false;
        private int YesOrNo=0;

        public String getHealth_template_content() {
            return health_template_content;
        }

        public int getHealth_template_id() {
            return health_template_id;
        }

        public int getHealth_template_score() {
            return health_template_score;
        }

        public int getHealth_template_type() {
            return health_template_type;
        }

        public int getSort() {
            return sort;
        }

        public int getYesOrNo() {
            return YesOrNo;
        }

        public boolean isSelection() {
            return isSelection;
        }

        public void setHealth_template_content(String health_template_content) {
            this.health_template_content = health_template_content;
        }

        public void setHealth_template_id(int health_template_id) {
            this.health_template_id = health_template_id;
        }

        public void setHealth_template_score(int health_template_score) {
            this.health_template_score = health_template_score;
        }

        public void setHealth_template_type(int health_template_type) {
            this.health_template_type = health_template_type;
        }

        public void setSelection(boolean selection) {
            isSelection = selection;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setYesOrNo(int yesOrNo) {
            YesOrNo = yesOrNo;
        }
    }
}
