package com.valsario.jianyitong.model;

import java.util.List;

/**
 * Reply of company/getCompanyTypeDir: the company natures the server offers, each by name.
 */
public class GetCompanyTypeDirModel extends BaseResultModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
