/*
 * Carries one health-check answer for submission: template id, score, value and a comment, all set
 * through setters.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

public class AddHealtSubmit {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fields are camelCase while the accessors use names such as getHealth_template_id, so a
     * field-based serializer like Gson writes the camelCase field names, not the accessor names.
     */
    private   String healthContentComment;
    private int    healthScore;
    private   int  healthTemplateId ;
    private    int healthValue;

    public String getHealth_content_comment() {
        return healthContentComment;
    }

    public int getHealth_template_id() {
        return healthTemplateId;
    }

    public int getHealth_value() {
        return healthValue;
    }

    public int getHealthscore() {
        return healthScore;
    }

    public void setHealth_content_comment(String health_content_comment) {
        this.healthContentComment = health_content_comment;
    }

    public void setHealth_template_id(int health_template_id) {
        this.healthTemplateId = health_template_id;
    }

    public void setHealth_value(int health_value) {
        this.healthValue = health_value;
    }

    public void setHealthscore(int healthscore) {
        this.healthScore = healthscore;
    }
}
