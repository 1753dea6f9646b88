/*
 * Response wrapper that carries a single MessageBean in data, alongside whatever BaseResultModel
 * holds. data stays null until setData is called.
 */
package com.valsario.jianyitong.model.message;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BaseResultModel;

public class MessageDetail extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private MessageBean data;

    public MessageBean getData() {
        return data;
    }

    public void setData(MessageBean data) {
        this.data = data;
    }
}
