/*
 * Holds a user's list of feedback entries on top of BaseResultModel. Each FeedbacksBean has the
 * feedback text, its creation time as a string, a reply and an integer status. Both classes build
 * their toString from their fields. Each first lets a Robust hot patch take the call through
 * PatchProxy if one supports it.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

public class UserFeedBack extends BaseResultModel{


    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until set; toString then prints feedbacks=null. A non-null list prints each entry
     * through FeedbacksBean.toString.
     */
    private List<FeedbacksBean> feedbacks;

    public List<FeedbacksBean> getFeedbacks() {
        return feedbacks;
    }

    public void setFeedbacks(List<FeedbacksBean> feedbacks) {
        this.feedbacks = feedbacks;
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2165, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2165, null, String.class);
        } else {
            return "UserFeedBack{" +
                    "feedbacks=" + feedbacks +
                    '}';
        }
    }

    /**
     * Serializable, so a single entry can be written with Java serialization or put into an
     * Android Bundle.
     */
    public static class FeedbacksBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String feedbackContent;
        /**
         * Kept as a plain string; nothing here parses or formats it.
         */
        private String createTime;
        private String replyContent;
        /**
         * An int status that defaults to 0; nothing here limits its range.
         */
        private int feedbackStatus;

        public String getFeedbackContent() {
            return feedbackContent;
        }

        public void setFeedbackContent(String feedbackContent) {
            this.feedbackContent = feedbackContent;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
        }

        public int getFeedbackStatus() {
            return feedbackStatus;
        }

        public void setFeedbackStatus(int feedbackStatus) {
            this.feedbackStatus = feedbackStatus;
        }

        @Override
        public String toString() {
            // The same patch check as the outer toString; keep the arguments of isSupport and
            // accessDispatch identical.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2166, null, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2166, null, String.class);
            } else {
                // Text fields are printed in quotes and the status is not, for example
                // feedbackStatus=1.
                return "FeedbacksBean{" +
                        "feedbackContent='" + feedbackContent + '\'' +
                        ", createTime='" + createTime + '\'' +
                        ", replyContent='" + replyContent + '\'' +
                        ", feedbackStatus=" + feedbackStatus +
                        '}';
            }
        }
    }
}
