package com.valsario.jianyitong.model.wisdomsite;

import java.util.List;

public class SelectAllLaborcoMpanyModel {

    private List<LaborCompanyVOListBean> laborCompanyVOList;

    public List<LaborCompanyVOListBean> getLaborCompanyVOList() {
        return laborCompanyVOList;
    }

    public static class LaborCompanyVOListBean {
    }
}
