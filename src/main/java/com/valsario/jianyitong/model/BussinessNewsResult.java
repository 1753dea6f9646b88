package com.valsario.jianyitong.model;

public class BussinessNewsResult {

    private BidBean bid;

    public BidBean getBid() {
        return bid;
    }

    public static class BidBean {

        public static class BidParagraphListBean {
        }
    }
}
