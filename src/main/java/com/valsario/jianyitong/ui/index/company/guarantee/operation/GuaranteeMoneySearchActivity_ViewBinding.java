/*
 * Assigns the view fields of GuaranteeMoneySearchActivity from its layout and releases them later.
 * A constructor given the activity and a root view looks up eleven ids, among them a
 * ContainsEmojiEditText, two recycler views and a SmartRefreshLayout. It casts each view and
 * stores the activity in target. unbind nulls all of them and clears target, and it may run only
 * once.
 */
package com.valsario.jianyitong.ui.index.company.guarantee.operation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.ContainsEmojiEditText;

public class GuaranteeMoneySearchActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null after unbind; unbind uses this to detect a repeat call.
     */
    private GuaranteeMoneySearchActivity target;

    @UiThread
    public GuaranteeMoneySearchActivity_ViewBinding(GuaranteeMoneySearchActivity target2) {
        // Searches the window's decor view, so the layout must already be set on the activity.
        this(target2, target2.getWindow().getDecorView());
    }

    @UiThread
    public GuaranteeMoneySearchActivity_ViewBinding(GuaranteeMoneySearchActivity target2, View source) {
        this.target = target2;
        // Each lookup throws IllegalStateException if the id is missing or the view is not of the
        // given class, so all these ids must be present in the layout.
        target2.gmSearchEditText = Utils.findRequiredViewAsType(source, R.id.gmSearchEditText, "field 'gmSearchEditText'", ContainsEmojiEditText.class);
        target2.gmSearchTextClean = Utils.findRequiredViewAsType(source, R.id.gmSearchTextClean, "field 'gmSearchTextClean'", ImageView.class);
        target2.gmSearchCancel = Utils.findRequiredViewAsType(source, R.id.gmSearchCancel, "field 'gmSearchCancel'", TextView.class);
        target2.gmSearchRecyclerView = Utils.findRequiredViewAsType(source, R.id.gmSearchRecyclerView, "field 'gmSearchRecyclerView'", RecyclerView.class);
        // There is no cast here, so line takes whatever View sits under R.id.line.
        target2.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target2.gmDelete = Utils.findRequiredViewAsType(source, R.id.gm_delete, "field 'gmDelete'", TextView.class);
        target2.gmHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.gmHistoryRecyclerView, "field 'gmHistoryRecyclerView'", RecyclerView.class);
        target2.gmSearchHistoryLayout = Utils.findRequiredViewAsType(source, R.id.gmSearchHistoryLayout, "field 'gmSearchHistoryLayout'", RelativeLayout.class);
        // The SmartRefreshLayout lookup needs the layout element to be that class or a subclass,
        // or the cast fails at bind time.
        target2.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target2.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
        target2.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        GuaranteeMoneySearchActivity target2 = this.target;
        // A second unbind finds target null and throws rather than clearing again.
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared before the fields; afterwards the activity's view fields are null,
            // so code touching them throws NullPointerException.
            this.target = null;
            target2.gmSearchEditText = null;
            target2.gmSearchTextClean = null;
            target2.gmSearchCancel = null;
            target2.gmSearchRecyclerView = null;
            target2.line = null;
            target2.gmDelete = null;
            target2.gmHistoryRecyclerView = null;
            target2.gmSearchHistoryLayout = null;
            target2.smartRefreshLayout = null;
            target2.loadEmptyLayout = null;
            target2.loadErrorView = null;
        }
    }
}
