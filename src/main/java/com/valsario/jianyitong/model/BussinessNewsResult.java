package com.valsario.jianyitong.model;

public class BussinessNewsResult {

    private BidBean bid;

    public BidBean getBid() {
        return bid;
    }

    public static class BidBean {

        private String bidParagraphList;
        private String bidTitle;
        private long createTime;
        private String sourceName;
        private String sourceUrl;

        public String getBidParagraphList() {
            return bidParagraphList;
        }

        public String getBidTitle() {
            return bidTitle;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getSourceName() {
            return sourceName;
        }

        public String getSourceUrl() {
            return sourceUrl;
        }

        public static class BidParagraphListBean {

            private String paragraphContent;
            private String paragraphTitle;

            public String getParagraphContent() {
                return paragraphContent;
            }

            public String getParagraphTitle() {
                return paragraphTitle;
            }
        }
    }
}
