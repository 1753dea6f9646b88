/*
 * Holds a news-and-announcement result as a three-level bean tree: News wraps a NewsListBean,
 * which carries a page count and a list of NewsBean items. Every level implements Serializable, so
 * the whole tree can be written as one object graph as long as each nested type stays
 * Serializable. Each level's toString first asks PatchProxy whether a patch handles it and returns
 * that string if so. Otherwise it builds a string that embeds the child's toString, so printing a
 * News prints every item in it.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

/**
 * @description 消息公告返回的数据
 */

public class News extends BaseResultModel implements Serializable{

    /**
     * Not assigned anywhere in this class; toString hands it to PatchProxy, which decides from it
     * whether a replacement string is returned.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setNewsList runs; toString then prints newsList=null instead of failing.
     */
    private NewsListBean newsList;

    public NewsListBean getNewsList() {
        return newsList;
    }

    public void setNewsList(NewsListBean newsList) {
        this.newsList = newsList;
    }

    @Override
    public String toString() {
        // The same constant goes to isSupport and to accessDispatch, so the dispatched call is the
        // one just checked; each toString in this file uses its own constant.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2074, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2074, null, String.class);
        }
        return "News{" +
                "newsList=" + newsList +
                '}';
    }

    /**
     * One page of news: pageTotal is the page count as received and news holds the items; news may
     * be null or empty, which toString prints as null or [].
     */
    public static class NewsListBean implements Serializable{
        public static ChangeQuickRedirect changeQuickRedirect;
        private int pageTotal;
        private List<NewsBean> news;

        public int getPageTotal() {
            return pageTotal;
        }

        public void setPageTotal(int pageTotal) {
            this.pageTotal = pageTotal;
        }

        public List<NewsBean> getNews() {
            return news;
        }

        public void setNews(List<NewsBean> news) {
            this.news = news;
        }

        @Override
        public String toString() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2075, null, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2075, null, String.class);
            }
            return "NewsListBean{" +
                    "pageTotal=" + pageTotal +
                    ", news=" + news +
                    '}';
        }

        /**
         * A single news item; createTime is kept as text, unlike the numeric times in the other
         * beans, so nothing here parses or formats it.
         */
        public static class NewsBean implements Serializable{
            public static ChangeQuickRedirect changeQuickRedirect;
            private int newsId;
            private String newsTitle;
            private int newsType;
            private String newsSource;
            private int readCount;
            private String createTime;
            private String newsContent;

            public int getNewsId() {
                return newsId;
            }

            public void setNewsId(int newsId) {
                this.newsId = newsId;
            }

            public String getNewsTitle() {
                return newsTitle;
            }

            public void setNewsTitle(String newsTitle) {
                this.newsTitle = newsTitle;
            }

            public int getNewsType() {
                return newsType;
            }

            public void setNewsType(int newsType) {
                this.newsType = newsType;
            }

            public String getNewsSource() {
                return newsSource;
            }

            public void setNewsSource(String newsSource) {
                this.newsSource = newsSource;
            }

            public int getReadCount() {
                return readCount;
            }

            public void setReadCount(int readCount) {
                this.readCount = readCount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getNewsContent() {
                return newsContent;
            }

            public void setNewsContent(String newsContent) {
                this.newsContent = newsContent;
            }

            @Override
            public String toString() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2076, null, String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2076, null, String.class);
                }
                // String fields are wrapped in single quotes but createTime is not, so a null
                // title prints as newsTitle='null' while a null time prints as createTime=null.
                return "NewsBean{" +
                        "newsId=" + newsId +
                        ", newsTitle='" + newsTitle + '\'' +
                        ", newsType=" + newsType +
                        ", newsSource='" + newsSource + '\'' +
                        ", readCount=" + readCount +
                        ", createTime=" + createTime +
                        ", newsContent='" + newsContent + '\'' +
                        '}';
            }
        }
    }
}
