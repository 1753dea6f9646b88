/*
 * Result wrapping a single MessageListResult.Message in data, which stays null until setData is
 * called.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

public class MessageResult extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private MessageListResult.Message data;

    public MessageListResult.Message getData() {
        return data;
    }

    public void setData(MessageListResult.Message data) {
        this.data = data;
    }

}
