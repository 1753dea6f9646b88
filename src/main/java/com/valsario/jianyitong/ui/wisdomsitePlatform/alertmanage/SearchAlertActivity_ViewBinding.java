/*
 * Attaches the activity's seven bound fields to views found by id under a root view, and sets them
 * back to null on unbind.
 */
package com.valsario.jianyitong.ui.wisdomsitePlatform.alertmanage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;

public class SearchAlertActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SearchAlertActivity target;

    @UiThread
    public SearchAlertActivity_ViewBinding(SearchAlertActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchAlertActivity_ViewBinding(SearchAlertActivity target, View source) {
        this.target = target;

        // Each lookup is required: the id must exist under source with the given class, and the
        // quoted field name labels the error raised otherwise.
        target.listViewRecycler = Utils.findRequiredViewAsType(source, R.id.list_view_recycler, "field 'listViewRecycler'", RecyclerView.class);
        target.smartRefreshlayout = Utils.findRequiredViewAsType(source, R.id.smart_refreshlayout, "field 'smartRefreshlayout'", SmartRefreshLayout.class);

        target.searchEditext = Utils.findRequiredViewAsType(source, R.id.search_editext, "field 'searchEditext'", EditText.class);
        target.finshActivityTv = Utils.findRequiredViewAsType(source, R.id.finsh_activity_tv, "field 'finshActivityTv'", TextView.class);
        target.AllElectionBtn = Utils.findRequiredViewAsType(source, R.id.All_election_btn, "field 'AllElectionBtn'", Button.class);
        target.submitButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'submitButton'", Button.class);
        target.countTev = Utils.findRequiredViewAsType(source, R.id.count_tev, "field 'countTev'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SearchAlertActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After these assignments, any activity code that still touches these views will find
        // null.
        target.listViewRecycler = null;
        target.smartRefreshlayout = null;
        target.searchEditext = null;
        target.finshActivityTv = null;
        target.AllElectionBtn = null;
        target.submitButton = null;
        target.countTev = null;
    }
}
