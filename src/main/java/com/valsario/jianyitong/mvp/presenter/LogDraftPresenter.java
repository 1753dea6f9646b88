/*
 * Drives the log draft list screen. bindItem must run first: it stores the empty view, list and
 * project id, creates the adapter, and sets a fixed title with a back icon whose clicks come to
 * onClick. onTitleClick then posts the project id to the overview endpoint and wires the
 * RecyclerView to the adapter. A non-empty reply fills the adapter, an empty or null one shows the
 * empty view, and errors go to CommonUtils.showErrorMessage. loadData only asks the view to
 * refresh its list.
 */
package com.valsario.jianyitong.mvp.presenter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.LogDraftAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.contract.TitleContract;
import com.valsario.jianyitong.mvp.base.BasePresenter;
import com.valsario.jianyitong.model.OverViewDataBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.TitleView;

public class LogDraftPresenter extends BasePresenter<TitleContract.TitleListView> implements TitleContract.TitlePresenter, View.OnClickListener {
    private Context context;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This and the fields below are set only by bindItem, and onTitleClick dereferences them, so
     * calling onTitleClick first throws NullPointerException.
     */
    private LogDraftAdapter adapter;
    private RecyclerView recyclerView;
    private View emptyView;
    private int projectId;
    public LogDraftPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2469, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2469, null, Void.TYPE);
        } else {
            // Loading is left to the view; the network request itself is sent from onTitleClick.
            view.onRefreshList();
        }
    }

    @Override
    public void onTitleClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2470, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2470, null, Void.TYPE);
            return;
        }
        ((PostRequest) ((PostRequest) OkGo.<OverViewDataBean>post(ApiUrls.supervisionOverviewUrl)
                .tag(this)).params("projectId", projectId)).execute(new CustomJsonCallBack<OverViewDataBean>(context, true) {
            // Callback for the overview request, which is tagged with this presenter rather than
            // the activity and carries the projectId stored by bindItem.
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onDataReceived(OverViewDataBean result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 2474, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 2474, new Class[]{Object.class}, Void.TYPE);
                } else {
                    showDrafts(result);
                }
            }

            @Override
            public void showError(String msg, String status) {
                if (PatchProxy.isSupport(new Object[]{msg, status}, this, changeQuickRedirect, false, 2473, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, status}, this, changeQuickRedirect, false, 2473, new Class[]{String.class, String.class}, Void.TYPE);
                } else {
                    // Only the message is shown; status is passed along but not read here.
                    CommonUtils.showErrorMessage(context, msg);
                }
            }

            private void showDrafts(OverViewDataBean bean) {
                if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 2472, new Class[]{OverViewDataBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 2472, new Class[]{OverViewDataBean.class}, Void.TYPE);
                    return;
                }
                // A null reply or an empty data list shows the empty view and leaves the adapter
                // as it was; only a non-empty list reaches setData.
                if (bean == null || bean.getData().size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    adapter.setData(bean.getData());
                }
            }
        });
        // These lines run right after the request is queued and before its reply, so the adapter
        // is already attached when setData arrives. Nested scrolling is turned off for the list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindItem(View emptyView, TitleView titleView, RecyclerView recyclerView, int projectId) {
        if (PatchProxy.isSupport(new Object[]{emptyView, titleView, recyclerView, projectId}, this, changeQuickRedirect, false, 2468, new Class[]{View.class, TitleView.class, RecyclerView.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{emptyView, titleView, recyclerView, projectId}, this, changeQuickRedirect, false, 2468, new Class[]{View.class, TitleView.class, RecyclerView.class, int.class}, Void.TYPE);
            return;
        }
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.projectId = projectId;
        // A fresh adapter is made on each call, so binding again drops any items already shown.
        adapter = new LogDraftAdapter(context);
        titleView.setTitleWithLeftIcon("监理日志草稿", R.drawable.ic_back_blank, this);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2471, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 2471, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Only clicks on the title's left view are handled; they call onLoadMoreList on the view.
        if (v.getId() == R.id.left_view) {
            view.onLoadMoreList();
        }
    }
}
