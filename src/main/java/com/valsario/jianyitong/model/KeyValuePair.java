/*
 * Holds a display entry of key text, value text, colour text and a float percentage, all fixed at
 * construction except the percentage, which can be reassigned later through its setter.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

public class KeyValuePair {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String kay;
    private String value;
    private String color;
    private float percentage;

    public KeyValuePair(String kay, String value, String color,float percentage) {
        this.kay = kay;
        this.value = value;
        this.color = color;
        this.percentage=percentage;
    }
    /**
     * This constructor leaves percentage at the float default of 0.0f until setPercentage is
     * called.
     */
    public KeyValuePair(String kay, String value, String color) {
        this.kay = kay;
        this.value = value;
        this.color = color;
    }

    public String getColor() {
        return color;
    }

    public String getKay() {
        return kay;
    }

    public float getPercentage() {
        return percentage;
    }

    public String getValue() {
        return value;
    }

    /**
     * This is the only mutator, so the key, value and colour stay as constructed.
     */
    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }
}
