/*
 * Wraps a list of bid entries as the data of a BaseResultModel result and marks the wrapper
 * Serializable. The top-level toString first asks PatchProxy whether a patched replacement is
 * registered through changeQuickRedirect and returns that result if there is one. Otherwise it
 * builds its own text, which embeds each DataBean's toString through the list's standard string
 * form.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

public class BidBean extends BaseResultModel implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until setData is called. getData returns this exact list reference, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // isSupport and accessDispatch receive identical arguments, so if one is changed the other
        // must change with it. When the check passes, the patched result is cast to String and
        // returned, and the local formatting below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1930, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1930, null,
                    String.class);
        }
        // A null data list prints as data=null rather than throwing, because string concatenation
        // renders a null reference as the text null.
        return "BidBean{" + "data=" + data + "}";
    }

    /**
     * Item type for data. It is static nested, so it needs no outer BidBean instance.
     */
    public static class DataBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String bidContent;
        private int bidId;
        private String bidSource;
        private String bidTitle;
        private int bidType;
        private long createTime;
        private int readCount;
        private int regionId;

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

        public long getCreateTime() {
            return createTime;
        }

        public int getReadCount() {
            return readCount;
        }

        public int getRegionId() {
            return regionId;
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

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setReadCount(int readCount) {
            this.readCount = readCount;
        }

        public void setRegionId(int regionId) {
            this.regionId = regionId;
        }

        @Override
        public String toString() {
            // Uses the same patch check as the outer toString, but with this class's own redirect
            // field and a different integer constant.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1931, null, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1931, null,
                        String.class);
            }
            // String fields are wrapped in single quotes and numeric fields are printed bare.
            // bidContent comes last and is printed whole, so a long body gives long output.
            return "Funds{" +
                    "bidId=" + bidId +
                    ", bidTitle='" + bidTitle + '\'' +
                    ", bidType=" + bidType +
                    ", regionId=" + regionId +
                    ", bidSource='" + bidSource + '\'' +
                    ", readCount=" + readCount +
                    ", createTime=" + createTime +
                    ", bidContent='" + bidContent + '\'' +
                    '}';
        }
    }
}
