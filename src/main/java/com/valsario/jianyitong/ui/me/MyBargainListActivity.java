/*
 * Shows the user's contract projects in a pull-to-refresh list, requesting 20 items per page from
 * userEnterProjectListUrl. onCreate binds the views and wires the refresh and load-more listeners.
 * It then starts the first load and registers a receiver for BC_ACTION that reloads the list.
 * Every request goes through loadPage, which sends the shared page counter; on success it rebuilds
 * the adapter (or appends to it for a load-more) and hands the refresh layout, the response's page
 * and a flag to RefreshHelper.
 * Tapping an item opens either a re-upload screen or an edit screen, depending on whether the item
 * already has a contract.
 */
package com.valsario.jianyitong.ui.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.MyBargainListAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.BargainProjectListBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.util.ReceiverUtil;
import com.valsario.jianyitong.view.TitleView;

import java.util.List;

public class MyBargainListActivity extends BaseFragmentActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Action string that makes this list reload when broadcast; it is registered in onCreate and
     * unregistered in onDestroy.
     */
    public static final String BC_ACTION = "myBargainListActivity.bc.action";
    private BroadcastReceiver receiver;

    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private MyBargainListAdapter adapter;
    /**
     * 1-based page index sent as "index". It is reset to 1 on refresh and broadcast reloads and
     * incremented before each load-more request.
     */
    private int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bargin_list);
        // Binding must happen before initRefreshLayout and setTitleWithLeftIcon, because both use
        // the bound view fields.
        ButterKnife.bind(this);

        initRefreshLayout();
        // Passing this as the listener routes the back icon's click to onClick, which finishes the
        // activity for R.id.left_view.
        mTitleView.setTitleWithLeftIcon("我的合同", R.drawable.ic_back_blank, this);

        //加载数据
        loadPage(0, true);

        //注册广播接收
        receiver = ReceiverUtil.registerReceiver(BC_ACTION, this, new ReceiverUtil.ReceiverCallback() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Reloads from index 1 with flag 0, so the rebuilt list starts at the first page.
                page = 1;
                loadPage(0, false);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The receiver returned by ReceiverUtil is released here so it does not outlive the
        // activity.
        unregisterReceiver(receiver);//注销广播接收
        super.onDestroy();
    }

    /**
     * Builds a fresh adapter and layout manager from the given list on every successful response,
     * so the list shows exactly the items of the latest response. Item taps go to onItemClick.
     */
    private void setupAdapter(List<BargainProjectListBean.DataBean> data) {
        adapter = new MyBargainListAdapter(data);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    private void initRefreshLayout() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page before the request means a pull-to-refresh always asks for index
                // 1.
                page = 1;
                loadPage(1, false);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so starting from page 1 the first load-more asks
                // for index 2.
                page++;
                loadPage(2, false);
            }
        });
    }


    /**
     * flag tells RefreshHelper which kind of load finished: 0 for the initial and broadcast loads,
     * 1 for refresh, 2 for load-more. extra goes unchanged to CustomJsonCallBack and is true only
     * for the first load in onCreate.
     */
    private void loadPage(final int flag, final Object extra) {
        OkGo.<BargainProjectListBean>post(ApiUrls.userEnterProjectListUrl).tag(this)
                .params("index", page)
                .params("size", 20)
                .execute(new CustomJsonCallBack<BargainProjectListBean>(this, extra) {
                    @Override
                    public void onDataReceived(BargainProjectListBean t) {
                        handleResult(t);
                    }

                    @Override
                    public void showError(String tip, String code) {
                        // A failure shows a toast with tip and finishes the refresh layout. The
                        // adapter is not rebuilt, and a failed load-more takes back its increment.
                        MyBargainListActivity.this.showPromptToast(tip);
                        RefreshHelper.finishLoading(mSmartRefreshLayout, flag);
                        if (flag == 2) {
                            page--;
                        }
                    }

                    void handleResult(BargainProjectListBean result) {
                        if (flag == 2 && adapter != null) {
                            adapter.addData(result.getData());
                        } else {
                            setupAdapter(result.getData());
                        }
                        RefreshHelper.finishLoadingByPage(mSmartRefreshLayout, result.getPage(), flag);
                    }
                });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.left_view) {
            finish();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the item from the adapter field rather than the callback parameter. Both refer to
        // the same object, because setupAdapter registers this activity on each new adapter.
        BargainProjectListBean.DataBean bargin = this.adapter.getItem(position);

        int projectId = bargin.getProjectId();
        // Items with ifContract true open MyBargainAgainUploadActivity with only projectId. All
        // others open MyBargainEditActivity with type 1 and projectId.
        if (bargin.isIfContract()) {
            Intent intent = new Intent(this, MyBargainAgainUploadActivity.class);
            intent.putExtra("projectId", projectId);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, MyBargainEditActivity.class);

            intent.putExtra("type", 1);

            intent.putExtra("projectId", projectId);
            startActivity(intent);
        }
    }

}
