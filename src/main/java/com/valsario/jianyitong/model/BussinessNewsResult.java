/*
 * Reply for one bid notice. It does not extend BaseResultModel, so it has no code or error
 * message. It holds only a bid with a title, a creation time, a source name and address, and an
 * ordered list of paragraphs, each with its own title and content. Unset fields stay null, and
 * createTime stays 0.
 */
package com.valsario.jianyitong.model;

import java.util.List;

public class BussinessNewsResult {

    private BidBean bid;

    public BidBean getBid() {
        return bid;
    }

    public static class BidBean {

        private List<BidParagraphListBean> bidParagraphList;
        private String bidTitle;
        private long createTime;
        private String sourceName;
        private String sourceUrl;

        public List<BidParagraphListBean> getBidParagraphList() {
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
