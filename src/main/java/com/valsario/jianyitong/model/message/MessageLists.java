/*
 * Response wrapper for a paged message list: page carries the paging info, data the messages of
 * the page, and starMessages a separate list of MessageBean. The getters hand back the stored list
 * references, so a list that was never set reads as null.
 */
package com.valsario.jianyitong.model.message;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

public class MessageLists extends BaseResultModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    private BasePageBean page;
    private List<MessageBean> data;
    private List<MessageBean> starMessages;

    public List<MessageBean> getData() {
        return data;
    }

    public BasePageBean getPage() {
        return page;
    }

    public List<MessageBean> getStarMessages() {
        return starMessages;
    }

    public void setData(List<MessageBean> data) {
        this.data = data;
    }

    public void setPage(BasePageBean page) {
        this.page = page;
    }

    public void setStarMessages(List<MessageBean> starMessages) {
        this.starMessages = starMessages;
    }
}
