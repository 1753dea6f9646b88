package com.valsario.jianyitong.model;

/**
 * One company-nature tag on the quick-registration screen: its title and whether it is selected.
 */
public class NatureModel {
    private String title;
    private boolean status;

    public NatureModel(String title, boolean status) {
        this.title = title;
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
