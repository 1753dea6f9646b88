/*
 * Holds a user's favorited news items, each with id, content and title, the title held in the
 * field newsTite. The outer class implements Serializable and holds the list, which is null until
 * setNewsArray is called. Its toString prints the list through each NewsArrayBean's own toString,
 * and both toString methods defer to a Robust patch when PatchProxy reports one.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

//我的收藏 --新闻收藏
public class FavoriteNews extends BaseResultModel implements Serializable{

    /**
     * newsArray : [{"newsId":1,"newsContent":"视觉中国","newsTite":"视觉中国"},{"newsId":2,"newsContent":"视觉中国","newsTite":"视觉中国"},{"newsId":3,"newsContent":"视觉中国","newsTite":"视觉中国"}]
     */

    private List<NewsArrayBean> newsArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until set, unlike the company favorites list, which starts empty; toString then prints
     * newsArray=null.
     */
    public List<NewsArrayBean> getNewsArray() {
        return newsArray;
    }

    public void setNewsArray(List<NewsArrayBean> newsArray) {
        this.newsArray = newsArray;
    }

    /**
     * One news item; newsId reads 0 when unset, and the two Strings read null.
     */
    public static class NewsArrayBean {
        /**
         * newsId : 1
         * newsContent : 视觉中国
         * newsTite : 视觉中国
         */

        private int newsId;
        private String newsContent;
        private String newsTite;
        public static ChangeQuickRedirect changeQuickRedirect;

        public int getNewsId() {
            return newsId;
        }

        public void setNewsId(int newsId) {
            this.newsId = newsId;
        }

        public String getNewsContent() {
            return newsContent;
        }

        public void setNewsContent(String newsContent) {
            this.newsContent = newsContent;
        }

        public String getNewsTite() {
            return newsTite;
        }

        public void setNewsTite(String newsTite) {
            this.newsTite = newsTite;
        }

        @Override
        public String toString() {
            // If a patch is installed, its string is returned and the fields below are not read.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2010, null, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2010, null, String.class);
            }
            // Produces NewsArrayBean{newsId=1, newsContent='...', newsTite='...'}; content is
            // printed in full with no truncation.
            return "NewsArrayBean{" +
                    "newsId=" + newsId +
                    ", newsContent='" + newsContent + '\'' +
                    ", newsTite='" + newsTite + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // Same patch check as the inner toString, applied before the list is printed.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2009, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2009, null, String.class);
        }
        return "FavoriteNews{" +
                "newsArray=" + newsArray +
                '}';
    }
}
