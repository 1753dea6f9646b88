package com.valsario.jianyitong.model;

import java.util.List;

/**
 * Reply of the company-type directory: the list of company natures, each read by its name.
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
