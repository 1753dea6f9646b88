/*
 * Binds MsgFragment's seven annotated fields from an inflated view when constructed and clears
 * them in unbind. Each lookup is required and typed, so a layout that lacks an ID or holds a view
 * of another class fails in the constructor. No listeners are installed here; MsgFragment attaches
 * its own in initListener. unbind may run once: it nulls the stored target first, so a second call
 * throws IllegalStateException, and then nulls each field.
 */
package com.valsario.jianyitong.administration.msgfragmentpage;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class MsgFragment_ViewBinding implements Unbinder {public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the fragment from construction until unbind clears it.
     */
    private MsgFragment target;

    @UiThread
    public MsgFragment_ViewBinding(MsgFragment target, View source) {
        this.target = target;

        target.messageTitleView = Utils.findRequiredViewAsType(source, R.id.message_titleView, "field 'messageTitleView'", TitleView.class);
        target.messageListView = Utils.findRequiredViewAsType(source, R.id.message_listView, "field 'messageListView'", ListView.class);
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'mRefreshView'", SmartRefreshLayout.class);
        target.messageNo = Utils.findRequiredViewAsType(source, R.id.message_no, "field 'messageNo'", TextView.class);
        target.btnReload = Utils.findRequiredViewAsType(source, R.id.btnReload, "field 'btnReload'", Button.class);
        target.reloadLayout = Utils.findRequiredViewAsType(source, R.id.reloadLayout, "field 'reloadLayout'", FrameLayout.class);
        target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.messageTitleView = null;
        target.messageListView = null;
        target.mRefreshView = null;
        target.messageNo = null;
        target.btnReload = null;
        target.reloadLayout = null;
        target.loadErrorView = null;
    }
}
