/*
 * Models a paged bid list nested two levels deep: BidNews holds a BidListBean, which holds a page
 * count and a list of BidsBean items. All three classes are Serializable. Each builds its toString
 * by delegating down the chain, so printing the outer bean prints every item. Each toString first
 * lets PatchProxy dispatch to a patched version through that class's own changeQuickRedirect, and
 * formats locally only when no patch claims the call.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

public class BidNews extends BaseResultModel implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until setBidList is called. In that state toString prints bidList=null, and calling
     * getBids on the null result of getBidList throws a NullPointerException.
     */
    private BidListBean bidList;

    public BidListBean getBidList() {
        return bidList;
    }

    public void setBidList(BidListBean bidList) {
        this.bidList = bidList;
    }

    @Override
    public String toString() {
        // The check and the dispatch receive identical arguments, including the integer constant,
        // so they must be kept in step when either is edited.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1932, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1932, null,
                    String.class);
        }
        // Concatenation calls BidListBean.toString, which in turn prints the bids list and every
        // BidsBean in it.
        return "BidNews{" +
                "bidList=" + bidList +
                '}';
    }

    public static class BidListBean implements Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * pageTotal is stored as given and is never checked against the size of bids. Unset, they
         * default to 0 and null.
         */
        private int pageTotal;
        private List<BidsBean> bids;

        public List<BidsBean> getBids() {
            return bids;
        }

        public int getPageTotal() {
            return pageTotal;
        }

        public void setBids(List<BidsBean> bids) {
            this.bids = bids;
        }

        public void setPageTotal(int pageTotal) {
            this.pageTotal = pageTotal;
        }

        @Override
        public String toString() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1933, null, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1933, null,
                        String.class);
            }
            // A null bids list prints as bids=null; an empty one prints as bids=[].
            return "BidListBean{" +
                    "pageTotal=" + pageTotal +
                    ", bids=" + bids +
                    '}';
        }

        /**
         * Static nested two levels down; code outside the file reaches it as
         * BidNews.BidListBean.BidsBean.
         */
        public static class BidsBean implements Serializable {

            public static ChangeQuickRedirect changeQuickRedirect;

            private String bidContent;
            private int bidId;
            private String bidSource;
            private String bidTitle;
            private int bidType;
            /**
             * count is the one field that toString below leaves out, so it never appears in
             * printed output.
             */
            private int count;
            private long createTime;
            private int readCount;

            public String getBidContent() {
                return bidContent;
            }

            public int getBidId() {
                return bidId;
            }

            public String getBidSource() {
                return bidSource;
            }

            public String getBidTitle() {
                return bidTitle;
            }

            public int getBidType() {
                return bidType;
            }

            public int getCount() {
                return count;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getReadCount() {
                return readCount;
            }

            public void setBidContent(String bidContent) {
                this.bidContent = bidContent;
            }

            public void setBidId(int bidId) {
                this.bidId = bidId;
            }

            public void setBidSource(String bidSource) {
                this.bidSource = bidSource;
            }

            public void setBidTitle(String bidTitle) {
                this.bidTitle = bidTitle;
            }

            public void setBidType(int bidType) {
                this.bidType = bidType;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setReadCount(int readCount) {
                this.readCount = readCount;
            }

            @Override
            public String toString() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1934, null, String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1934,
                            null, String.class);
                }
                // Fields are printed in a different order from their declarations, with string
                // values in single quotes.
                return "BidsBean{" +
                        "bidId=" + bidId +
                        ", bidTitle='" + bidTitle + '\'' +
                        ", bidType=" + bidType +
                        ", bidSource='" + bidSource + '\'' +
                        ", readCount=" + readCount +
                        ", createTime=" + createTime +
                        ", bidContent='" + bidContent + '\'' +
                        '}';
            }
        }
    }
}
