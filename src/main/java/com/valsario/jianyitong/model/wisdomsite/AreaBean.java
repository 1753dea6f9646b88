/*
 * An area whose int id and name are set once by the constructor and have no setters, so they stay
 * fixed.
 */
package com.valsario.jianyitong.model.wisdomsite;

public class AreaBean {

    private int areaId;
    private String areaName;

    public AreaBean(int areaId, String areaName) {
        this.areaId = areaId;
        this.areaName = areaName;
    }

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }
}
