package com.valsario.jianyitong.model;

import java.util.List;

public class LabourlUnitBean extends BaseResultModel {

    private List<Object> data;

    public List<Object> getData() {
        return data;
    }

    public static class LabourlUnitRootModel {
    }
}
