/*
 * Shows a paged list of draft logs for one project, fetched from the server 20 at a time into a
 * RecyclerView inside a SmartRefreshLayout. The launching intent gives the project and, through
 * isCollectPersonLog, which draft endpoint and title are used. onCreate, onNewIntent and
 * onActivityResult start a fresh load, and the pull-down and pull-up listeners refresh or page on.
 * Every path goes through fetchLogs, whose callback calls applyLogs, updateEmptyView and
 * finishRefresh in that order. Tapping a draft opens a review or edit screen with request code
 * 123, and a RESULT_OK coming back reloads from page one.
 */
package com.valsario.jianyitong.ui.log.construction;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.log.DraftLogListAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.model.log.DraftLogListData;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.roadwork.AddJournalActivity;
import com.valsario.jianyitong.ui.roadwork.ExamineJournalActivity;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.view.TitleView;

import java.util.List;

/**
 * 施工日志草稿箱列表页
 */
public class ConstructionLogDraftListActivity extends BaseFragmentActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener
{

    // 加载类型：首次加载、下拉刷新、上拉加载更多
    private static final int LogStatusLoad = 0;
    private static final int LogStatusRefresh = 1;
    private static final int LogStatusLoadMore = 2;

    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Rebuilt on every first load or refresh and only appended to on load-more, so it stays null
     * until the first successful response.
     */
    private DraftLogListAdapter adapter;

    private int projectId;
    private String projectName;
    /**
     * One-based page number sent to the server; it is reset to 1 before any fresh load and
     * incremented before a load-more request.
     */
    private int pageIndex = 1;
    /**
     * Read once from the edit permission; together with collectPersonLog it decides which screen a
     * tapped draft opens.
     */
    private boolean canEdit;
    /**
     * True selects the log draft URL and the "施工日志草稿" title, false selects the diary draft URL and
     * the diary title.
     */
    private boolean collectPersonLog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_draft_list);
        ButterKnife.bind(this);

        canEdit = PermissionManager.checkPermission("company.construction.log.edit");

        // Missing extras give project 0 and a null name, which are sent and forwarded as they are.
        projectId = getIntent().getIntExtra("projectId", 0);
        projectName = getIntent().getStringExtra("projectName");
        collectPersonLog = getIntent().getBooleanExtra("isCollectPersonLog", false);

        mTitleView.setTitleWithLeftIcon(collectPersonLog ? "施工日志草稿" : "施工日记草稿", R.drawable.ic_back_blank, this);

        initRefreshListeners();

        // The first load passes loadErrorView as the callback tag, later fresh loads pass true and
        // refresh or paging passes false.
        fetchLogs(LogStatusLoad, loadErrorView);
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // Resetting the page first makes this LogStatusLoad request fetch page 1, whose result
        // then replaces the adapter.
        pageIndex = 1;
        fetchLogs(LogStatusLoad, true);
    }

    private void initRefreshListeners()
    {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout)
            {
                // Pull-down starts over from page 1 with LogStatusRefresh, so the list is replaced
                // rather than appended to.
                pageIndex = 1;
                fetchLogs(LogStatusRefresh, false);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener()
        {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout)
            {
                // Once a list is shown the page advances before the request, so at 20 per page the
                // first pull-up asks for page 2, items 21 to 40; with no list yet page 1 is asked for.
                if (adapter != null)
                {
                    pageIndex++;
                }
                fetchLogs(LogStatusLoadMore, false);
            }
        });
    }

    /**
     * Posts pageIndex, pageSize 20 and projectId to one of two draft URLs, tags the request with
     * this activity and routes the reply by status.
     */
    private void fetchLogs(int status, Object tag)
    {
        PostRequest<DraftLogListData> request;
        if (collectPersonLog)
        {
            request = OkGo.<DraftLogListData>post(ApiUrls.logDraftListUrl).tag(this);
        } else
        {
            request = OkGo.<DraftLogListData>post(ApiUrls.diaryDraftListUrl).tag(this);
        }
        request.params("pageIndex", pageIndex).params("pageSize", 20).params("projectId", projectId)
                .execute(new CustomJsonCallBack<DraftLogListData>(this, tag)
                {
                    @Override
                    public void showError(String info, String code)
                    {
                        showPromptToast(info);
                        cancelPaging(status);
                    }

                    @Override
                    public void onReloadClick(View v)
                    {
                        super.onReloadClick(v);
                        // A retry reuses the same status and tag but reads pageIndex as it is at
                        // retry time.
                        fetchLogs(status, tag);
                    }

                    @Override
                    public void onDataReceived(DraftLogListData data)
                    {
                        // A null list skips applyLogs, updateEmptyView and finishRefresh, so only
                        // a toast is shown and any running indicator is stopped.
                        if (data.getLogs() != null)
                        {
                            // This has to run before updateEmptyView, because the empty check
                            // reads the adapter's item count.
                            applyLogs(status, data.getLogs());
                            updateEmptyView();
                            // 根据返回的分页信息，结束刷新或加载并设置没有更多数据的底部
                            finishRefresh(data.getPage(), status);

                        } else
                        {
                            showSuccessToast("还没有数据哦");
                            cancelPaging(status);
                        }
                    }
                });
    }

    /**
     * Acts on the layout according to status, then passes whether pageTotal is at most 1, so
     * pageTotal 1 gives true and pageTotal 3 gives false.
     */
    private void finishRefresh(BasePageBean pageBean, int status)
    {
        if (status == LogStatusRefresh)
        {
            smartRefreshLayout.finishRefresh();
        } else if (status == LogStatusLoadMore)
        {
            // Only load-more looks at the server's last-page flag; the initial LogStatusLoad takes
            // neither branch.
            if (pageBean.isIfLastPage())
            {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else
            {
                smartRefreshLayout.finishLoadMore();
            }
        }
        smartRefreshLayout.setNoMoreData(pageBean.getPageTotal() <= 1);
    }

    private void cancelPaging(int status)
    {
        RefreshHelper.finishFailed(smartRefreshLayout, status);
        if (status == LogStatusLoadMore && pageIndex > 1)
        {
            pageIndex--;
        }
    }

    private void applyLogs(int status, List<DraftLogListData.LogsBean> logs)
    {
        // Fresh loads and refreshes build a new adapter and layout manager and reattach the item
        // listener; load-more appends to the existing adapter, or builds one when none exists yet.
        if (status == LogStatusLoad || status == LogStatusRefresh || adapter == null)
        {
            adapter = new DraftLogListAdapter(logs);
            adapter.setOnItemClickListener(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
        } else
        {
            adapter.addData(logs);
        }
    }

    private void updateEmptyView()
    {
        // The empty layout stays visible while the adapter is null or holds no items.
        if (adapter != null && adapter.getItemCount() != 0)
        {
            loadEmptyLayout.setVisibility(View.GONE);
        } else
        {
            loadEmptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // 123 matches the request code used when a draft is opened, so only a RESULT_OK return
        // from that screen reloads from page 1.
        if (requestCode == 123 && resultCode == RESULT_OK)
        {
            // 初始化数据
            pageIndex = 1;
            fetchLogs(LogStatusLoad, true);
        }
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.left_view)
        {
            // Closing from the title bar always sets RESULT_OK, whether or not anything changed.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position)
    {
        DraftLogListData.LogsBean logData = (DraftLogListData.LogsBean) adapter.getItem(position);
        Intent intent;
        // Only person-log viewers without edit permission get the review screen, and everyone else
        // gets the add screen; both receive the log or diary id chosen by collectPersonLog, the
        // project, the ISO-formatted log date and the flag.
        if (collectPersonLog && !canEdit)
        {
            intent = new Intent(this, ExamineJournalActivity.class);
            intent.putExtra("constructionLogId", collectPersonLog ? logData.getConstructionLogId() : logData.getConstructionDiaryId());
            intent.putExtra("projectName", projectName);
            intent.putExtra("projectId", projectId);
            intent.putExtra("logDate", CommonUtils.formatDateIso(logData.getLogDate()));
            intent.putExtra("isCollectPersonLog", collectPersonLog);
            startActivityForResult(intent, 123);
        } else
        {
            intent = new Intent(this, AddJournalActivity.class);
            intent.putExtra("constructionLogId", collectPersonLog ? logData.getConstructionLogId() : logData.getConstructionDiaryId());
            intent.putExtra("projectName", projectName);
            intent.putExtra("projectId", projectId);
            intent.putExtra("logDate", CommonUtils.formatDateIso(logData.getLogDate()));
            intent.putExtra("isCollectPersonLog", collectPersonLog);
            startActivityForResult(intent, 123);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back always sets RESULT_OK and finishes, then still passes the event to the superclass
        // and returns its result.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            setResult(RESULT_OK);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
