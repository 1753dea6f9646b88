/*
 * Searches project logs, or, when the launching intent sets page type 1, statistic entries for
 * logs or approvals, and shows them in a paged pull-to-refresh list. Debounced text from the
 * search box is stored in queryContent, and fetchData then calls fetchProjectLogs, which sends a
 * POST to either the project endpoint or, through fetchStatistics, the statistics endpoint. Both
 * requests are built from the shared fields queryContent, pageIndex and projectStatusIndex.
 * Responses pass through static bridge methods into showProjectLogs or showStatistics, then
 * finishRefresh. An int mode travels through every call: 0 for the first or typed search, 1 for
 * pull-to-refresh or a status change, 2 for load-more, and it decides whether the adapter is
 * rebuilt or appended to.
 */
package com.valsario.jianyitong.ui.log.construction;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding4.view.RxView;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.MyApprovalAdapter;
import com.valsario.jianyitong.adapter.MyLogAdapter;
import com.valsario.jianyitong.adapter.log.ProjectLogListAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.model.StatisticDataBean;
import com.valsario.jianyitong.model.log.ProjectLogListData;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.view.ContainsEmojiEditText;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiFunction;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 项目日志搜索
 */
public class ConstructionLogSearchActivity extends BaseFragmentActivity implements View.OnClickListener,BaseQuickAdapter.OnItemClickListener {
    /**
     * Passed to every PatchProxy.isSupport and accessDispatch call made by this class's own
     * methods; each anonymous class below declares its own field of the same name and passes that
     * one instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 页面类型, 为 1 时搜索统计数据
     */
    public static final String PAGE_TYPE_EXTRA_KEY = "page_type_ConstructionLogSearchActivity";
    /**
     * 区分日志或者审批
     */
    public static final String CHECK_OR_LOG_EXTRA_KEY = "checkor_log_ConstructionLogSearchActivity";

    /**
     * Its text changes drive both the clear-button visibility and the delayed search set up in
     * initSearch, so it must be bound before initSearch runs.
     */
    @BindView(R.id.searchText)
    ContainsEmojiEditText searchText;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.view)
    View view;
    /**
     * Visible only while the box has text and focus; tapping it empties the box, which is itself a
     * text change seen by both observers in initSearch.
     */
    @BindView(R.id.clearSearchText)
    ImageView clearSearchText;

    /**
     * Created by showStatistics on mode 0 or 1 when checkOrLogType is 1, and only appended to on
     * mode 2.
     */
    private MyLogAdapter logAdapter;

    @BindView(R.id.pullToRefresh)
    SmartRefreshLayout pullToRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Tapping this bar opens typePopup anchored below it.
     */
    @BindView(R.id.typeLinearLayout)
    LinearLayout typeLinearLayout;
    /**
     * Holds the label of the current status, copied from the popup row chosen in onTypeSelected.
     */
    @BindView(R.id.typeText)
    TextView typeText;

    /**
     * Built on the first showTypePop and reused afterwards; onTypeSelected dismisses it after a
     * row is picked.
     */
    private PopupWindow typePopup;
    /**
     * Row labels of typePopup; showTypePop rewrites them each time so type0Text always names the
     * current status and type1Text the other one.
     */
    private TextView type0Text;
    private TextView type1Text;

    /**
     * 0 means "在建" and is sent as projectStatus 30; any other value, in practice only 1, means
     * "历史" and is sent as 70, in both request builders.
     */
    private int projectStatusIndex;
    /**
     * Copied from PAGE_TYPE_EXTRA_KEY; fetchProjectLogs routes to fetchStatistics only when it is
     * exactly 1.
     */
    private int pageType;
    private int checkOrLogType;
    /**
     * Page number sent as "index" or "pageIndex" with a page size of 20; refresh, status changes
     * and a typed search set it back to 1, and load-more raises it before requesting.
     */
    private int pageIndex = 1;
    /**
     * Stays empty until the first delayed text event arrives, so the load started in onCreate
     * sends an empty search string.
     */
    private String queryContent = "";
    /**
     * Created by showStatistics on mode 0 or 1 when checkOrLogType is 2; mode 2 appends to it.
     */
    private MyApprovalAdapter approvalAdapter;

    /**
     * Rebuilt on every mode 0 or 1 project response and appended to on mode 2, so load-more relies
     * on an earlier mode 0 or 1 load having created it.
     */
    private ProjectLogListAdapter projectLogAdapter;

    /**
     * Sets the same starting state as the field initialisers: status "在建", empty query, first
     * page.
     */
    public ConstructionLogSearchActivity() {
        projectStatusIndex = 0;
        queryContent = "";
        pageIndex = 1;
    }

    /**
     * 根据分页信息结束刷新或加载
     */
    private void finishRefresh(BasePageBean pageBean, int mode) {
        // When PatchProxy reports a redirect for this method id, the redirect runs instead and the
        // body is skipped; the same guard opens almost every method below.
        if (PatchProxy.isSupport(new Object[]{pageBean, new Integer(mode)}, this, changeQuickRedirect, false, 14170, new Class[]{BasePageBean.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{pageBean, new Integer(mode)}, this, changeQuickRedirect, false, 14170, new Class[]{BasePageBean.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Mode 0, the first or typed search, matches none of these branches and only reaches the
        // footer setting below.
        if (mode == 1) {
            pullToRefresh.finishRefresh();
        } else if (mode == 2 && pageBean.isIfLastPage()) {
            pullToRefresh.finishLoadMoreWithNoMoreData();   // 结束上拉加载并标记没有更多数据
        } else if (mode == 2) {
            pullToRefresh.finishLoadMore();
        }

        // Example: pageTotal 1 gives true, so a one-page result shows the no-more-data footer in
        // any mode; pageTotal 3 gives false.
        pullToRefresh.setNoMoreData(pageBean.getPageTotal() <= 1);    // 设置 Footer 是否是 没有更多数据的状态
    }


    /**
     * One switch serves both the views bound by ButterKnife here and the two popup rows, which
     * arrive through onClick because they live in the popup layout, not the activity layout.
     */
    @OnClick({R.id.cancel, R.id.clearSearchText, R.id.typeLinearLayout})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 14166, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 14166, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.clearSearchText:
                searchText.setText("");
                break;
            // This row always shows the current status, so picking it reloads page 1 of the same
            // status.
            case R.id.type0Layout:
                onTypeSelected(type0Text.getText().toString());
                break;
            case R.id.type1Layout:
                onTypeSelected(type1Text.getText().toString());
                break;
            case R.id.typeLinearLayout:
                showTypePop(view);
                break;
        }
    }

    /**
     * The popup rows register the activity itself as their listener; this forwards their clicks
     * into onViewClicked's switch unless a redirect takes the call.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14169, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 14169, new Class[]{View.class}, Void.TYPE);
        } else {
            onViewClicked(v);
        }
    }

    /**
     * Maps the label back to an index: exactly "在建" gives 0, any other text gives 1.
     */
    public void onTypeSelected(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, 14168, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{title}, this, changeQuickRedirect, false, 14168, new Class[]{String.class}, Void.TYPE);
            return;
        }
        typeText.setText(title);
        if (title.equals("在建")) {
            projectStatusIndex = 0;
        } else {
            projectStatusIndex = 1;
        }
        pageIndex = 1;
        // Mode 1 makes the response replace the adapter instead of appending, and makes
        // finishRefresh end the refresh.
        fetchProjectLogs(1, true);
        // typePopup is non-null here, because only its rows lead to this method.
        typePopup.dismiss();
    }

    /**
     * Inflates the popup on first use, then relabels its rows from projectStatusIndex before
     * showing it below the anchor.
     */
    public void showTypePop(View anchor) {
        if (PatchProxy.isSupport(new Object[]{anchor}, this, changeQuickRedirect, false, 14167, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{anchor}, this, changeQuickRedirect, false, 14167, new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (typePopup == null) {
            View view = getLayoutInflater().inflate(R.layout.search_type_pop, null);
            type0Text = view.findViewById(R.id.type0);
            type1Text = view.findViewById(R.id.type1);
            LinearLayout type0Layout = view.findViewById(R.id.type0Layout);
            LinearLayout type1Layout = view.findViewById(R.id.type1Layout);
            LinearLayout type2Layout = view.findViewById(R.id.type2Layout);
            // The third row is hidden, leaving exactly two statuses to choose from.
            type2Layout.setVisibility(View.GONE);
            type0Layout.setOnClickListener(this);
            type1Layout.setOnClickListener(this);
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the popup sizes itself to its content
            // in both directions.
            typePopup = new PopupWindow(view, -2, -2);
            typePopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.gray_4)));
            typePopup.setFocusable(true);
            typePopup.update();
        }
        // Example: after "历史" is chosen, projectStatusIndex is 1, so the top row reads "历史" and
        // the bottom row "在建".
        if (projectStatusIndex == 0) {
            type0Text.setText("在建");
            type1Text.setText("历史");
        } else {
            type0Text.setText("历史");
            type1Text.setText("在建");
        }
        typePopup.showAsDropDown(anchor);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14163, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14163, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The layout must be set and bound before the reads and listener setup below, since
        // initSearch and initRefresh use the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_project_log_activity);
        ButterKnife.bind(this);
        // Both extras default to -1 when the caller omits them.
        pageType = getIntent().getIntExtra(PAGE_TYPE_EXTRA_KEY, -1);
        checkOrLogType = getIntent().getIntExtra(CHECK_OR_LOG_EXTRA_KEY, -1);
        initSearch();
        initRefresh();
        // The first load uses mode 0 with an empty query at page 1, so the adapter is built from
        // scratch.
        fetchProjectLogs(0, true);
    }

    /**
     * 初始化文本框 ,监听输入状态
     */
    private void initSearch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14164, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14164, null, Void.TYPE);
            return;
        }
        // 有内容且有焦点时显示清除按钮
        Observable.combineLatest(RxTextView.textChanges(searchText), RxView.focusChanges(searchText), new BiFunction() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object apply(Object textChanged, Object hasFocus) throws Throwable {
                if (PatchProxy.isSupport(new Object[]{textChanged, hasFocus}, this, changeQuickRedirect, false, 14183, new Class[]{Object.class, Object.class}, Object.class)) {
                    return PatchProxy.accessDispatch(new Object[]{textChanged, hasFocus}, this, changeQuickRedirect, false, 14183, new Class[]{Object.class, Object.class}, Object.class);
                }
                return checkSearchable((CharSequence)textChanged, (Boolean)hasFocus);
            }

            // Example: "abc" with focus gives true; "abc" without focus, or empty text with focus,
            // gives false.
            public Boolean checkSearchable(CharSequence textChanged, Boolean hasFocus) {
                if (PatchProxy.isSupport(new Object[]{textChanged, hasFocus}, this, changeQuickRedirect, false, 14182, new Class[]{CharSequence.class, Boolean.class}, Boolean.class)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{textChanged, hasFocus}, this, changeQuickRedirect, false, 14182, new Class[]{CharSequence.class, Boolean.class}, Boolean.class);
                }
                return Boolean.valueOf(!TextUtils.isEmpty(textChanged) && hasFocus.booleanValue());
            }
        }).subscribe(new SimpleObserver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void updateClearButton(Boolean isSearchable) {
                if (PatchProxy.isSupport(new Object[]{isSearchable}, this, changeQuickRedirect, false, 14180, new Class[]{Boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{isSearchable}, this, changeQuickRedirect, false, 14180, new Class[]{Boolean.class}, Void.TYPE);
                    return;
                }
                ConstructionLogSearchActivity.this.clearSearchText.setVisibility(isSearchable.booleanValue() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onNext(Object isSearchable) {
                if (PatchProxy.isSupport(new Object[]{isSearchable}, this, changeQuickRedirect, false, 14181, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{isSearchable}, this, changeQuickRedirect, false, 14181, new Class[]{Object.class}, Void.TYPE);
                } else {
                    updateClearButton((Boolean)isSearchable);
                }
            }
        });
        // 输入停止 600ms 后搜索
        RxTextView.textChanges(searchText).skipInitialValue().debounce(600L, TimeUnit.MILLISECONDS).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Stores the typed text as the new query and fetches its first page with mode 0, so the
            // old list is replaced by the results.
            public void onSearchTextChanged(CharSequence query) {
                if (PatchProxy.isSupport(new Object[]{query}, this, changeQuickRedirect, false, 14184, new Class[]{CharSequence.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{query}, this, changeQuickRedirect, false, 14184, new Class[]{CharSequence.class}, Void.TYPE);
                    return;
                }
                ConstructionLogSearchActivity.setQueryContent(ConstructionLogSearchActivity.this, query.toString());
                ConstructionLogSearchActivity.setPageIndex(ConstructionLogSearchActivity.this, 1);
                ConstructionLogSearchActivity.fetchData(ConstructionLogSearchActivity.this, 0, Boolean.TRUE);
            }

            @Override
            public void onNext(Object text) {
                if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 14185, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{text}, this, changeQuickRedirect, false, 14185, new Class[]{Object.class}, Void.TYPE);
                } else {
                    onSearchTextChanged((CharSequence)text);
                }
            }
        });
    }

    /**
     * Static setter that lets the anonymous listeners write the private pageIndex field; returns
     * the value written.
     */
    public static int setPageIndex(ConstructionLogSearchActivity target, int i) {
        target.pageIndex = i;
        return i;
    }

    /**
     * Connects the pull-down and pull-up gestures of pullToRefresh to fetches with mode 1 and mode
     * 2.
     */
    private void initRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14165, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14165, null, Void.TYPE);
            return;
        }
        pullToRefresh.setOnRefreshListener(new OnRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 14186, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 14186, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }
                // Refresh always restarts from page 1 before fetching, so the rebuilt adapter
                // starts with the first page.
                ConstructionLogSearchActivity.setPageIndex(ConstructionLogSearchActivity.this, 1);
                ConstructionLogSearchActivity.fetchData(ConstructionLogSearchActivity.this, 1, false);
            }
        });
          pullToRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
              public static ChangeQuickRedirect changeQuickRedirect;

              @Override
              public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                  if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 14187, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                      PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 14187, new Class[]{RefreshLayout.class}, Void.TYPE);
                     return;
                  }
                  // The page number is raised before the fetch, so the request asks for the
                  // following page; for example, page 1 becomes 2.
                  ConstructionLogSearchActivity.nextPageIndex(ConstructionLogSearchActivity.this);
                  ConstructionLogSearchActivity.fetchData(ConstructionLogSearchActivity.this, 2, false);
              }
          });

    }

    /**
     * Unless pageType is 1, posts projectName, index, page size 20 and projectStatus 30 or 70 from
     * the current fields; mode and request are kept by the callback so its replies and reloads
     * reuse them, and request is passed to CustomJsonCallBack unchanged.
     */
    private void fetchProjectLogs(final int mode, final Object request) {
        if (PatchProxy.isSupport(new Object[]{new Integer(mode), request}, this, changeQuickRedirect, false, 14171, new Class[]{Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(mode), request}, this, changeQuickRedirect, false, 14171, new Class[]{Integer.TYPE, Object.class}, Void.TYPE);
        } else if (pageType == 1) {
            fetchStatistics(mode, request);
        } else {
            ((PostRequest)((PostRequest)((PostRequest)((PostRequest)((PostRequest)OkGo.post(ApiUrls.constructionGetProjectsUrl).tag(this)).params("projectName",
                    this.queryContent)).params("index",
                    this.pageIndex)).params("size",
                    20)).params("projectStatus",
                    this.projectStatusIndex == 0 ? 30 : 70)).execute(new CustomJsonCallBack<ProjectLogListData>(this, request) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showError(String msg, String code) {
                    if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 14190, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 14190, new Class[]{String.class, String.class}, Void.TYPE);
                        return;
                    }
                    ConstructionLogSearchActivity.this.showPromptToast(msg);
                    RefreshHelper.finishFailed(pullToRefresh, mode);
                    if (mode == 2) {
                        // Steps the page back, so the next load-more asks for the failed page again.
                        ConstructionLogSearchActivity.setPageIndex(ConstructionLogSearchActivity.this, pageIndex - 1);
                    }
                }

                @Override
                public void onReloadClick(View loadingErrorView) {
                    if (PatchProxy.isSupport(new Object[]{loadingErrorView}, this, changeQuickRedirect, false, 14188, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{loadingErrorView}, this, changeQuickRedirect, false, 14188, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    super.onReloadClick(loadingErrorView);
                    ConstructionLogSearchActivity.fetchData(ConstructionLogSearchActivity.this, mode, request);
                }

                @Override
                public void onDataReceived(ProjectLogListData response) {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 14191, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 14191, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        applyProjectLogData(response);
                    }
                }

                // A null log list ends with a toast and touches neither the list nor the refresh
                // layout; otherwise the logs are shown first and the page info applied after.
                public void applyProjectLogData(ProjectLogListData data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 14189, new Class[]{ProjectLogListData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 14189, new Class[]{ProjectLogListData.class}, Void.TYPE);
                        return;
                    }
                    if (data.getLogVos() != null) {
                        ConstructionLogSearchActivity.applyProjectLogs(ConstructionLogSearchActivity.this, mode, data.getLogVos());
                        ConstructionLogSearchActivity.applyPageInfo(ConstructionLogSearchActivity.this, data.getPage(), mode);
                    } else {
                        ConstructionLogSearchActivity.this.showSuccessToast("还没有数据哦");
                    }
                }
            });
        }
    }

    /**
     * Static bridge so the anonymous callback can reach the private showProjectLogs.
     */
    public static void applyProjectLogs(ConstructionLogSearchActivity target, int mode, List logs) {
        if (PatchProxy.isSupport(new Object[]{target, new Integer(mode), logs}, null, changeQuickRedirect, true, 14177, new Class[]{ConstructionLogSearchActivity.class, Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{target, new Integer(mode), logs}, null, changeQuickRedirect, true, 14177, new Class[]{ConstructionLogSearchActivity.class, Integer.TYPE, List.class}, Void.TYPE);
        } else {
            target.showProjectLogs(mode, logs);
        }
    }

    /**
     * Modes 0 and 1 install a fresh layout manager and adapter with this activity as item
     * listener; any other mode appends the new items to the current adapter.
     */
    private void showProjectLogs(int mode, List<ProjectLogListData.LogVosBean> logs) {
        if (PatchProxy.isSupport(new Object[]{new Integer(mode), logs}, this, changeQuickRedirect, false, 14174, new Class[]{Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(mode), logs}, this, changeQuickRedirect, false, 14174, new Class[]{Integer.TYPE, List.class}, Void.TYPE);
            return;
        }
        if (mode == 0 || mode == 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            projectLogAdapter = new ProjectLogListAdapter(logs);
            projectLogAdapter.setOnItemClickListener(this);
            recyclerView.setAdapter(projectLogAdapter);
        } else {
            projectLogAdapter.addData(logs);
        }
    }

    /**
     * Static bridge from the response callbacks to the private finishRefresh.
     */
    public static void applyPageInfo(ConstructionLogSearchActivity target, BasePageBean page, int mode) {
        if (PatchProxy.isSupport(new Object[]{target, page, new Integer(mode)}, null, changeQuickRedirect, true, 14178, new Class[]{ConstructionLogSearchActivity.class, BasePageBean.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{target, page, new Integer(mode)}, null, changeQuickRedirect, true, 14178, new Class[]{ConstructionLogSearchActivity.class, BasePageBean.class, Integer.TYPE}, Void.TYPE);
        } else {
            target.finishRefresh(page, mode);
        }
    }

    /**
     * Static entry point the listeners and callbacks use to start a fetch; it goes through
     * fetchProjectLogs, so the pageType routing always applies.
     */
    public static void fetchData(ConstructionLogSearchActivity target, int mode, Object request) {
        if (PatchProxy.isSupport(new Object[]{target, new Integer(mode), request}, null, changeQuickRedirect, true, 14176, new Class[]{ConstructionLogSearchActivity.class, Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{target, new Integer(mode), request}, null, changeQuickRedirect, true, 14176, new Class[]{ConstructionLogSearchActivity.class, Integer.TYPE, Object.class}, Void.TYPE);
        } else {
            target.fetchProjectLogs(mode, request);
        }
    }

    /**
     * Post-increment: returns the old value and leaves the field one higher; for example, 2 is
     * returned and the field becomes 3. Callers ignore the returned value.
     */
    public static int nextPageIndex(ConstructionLogSearchActivity target) {
        return target.pageIndex++;
    }

    /**
     * Static setter for queryContent used by the delayed search observer; returns the stored
     * string.
     */
    public static String setQueryContent(ConstructionLogSearchActivity target, String s) {
        target.queryContent = s;
        return s;
    }

    /**
     * Posts checkOrLog, projectStatus 30 or 70, queryContent, a fixed logStatus of 1, pageIndex
     * and page size 20, all read from the fields when the call starts.
     */
    private void fetchStatistics(final int mode, final Object request) {
        if (PatchProxy.isSupport(new Object[]{new Integer(mode), request}, this, changeQuickRedirect, false, 14172, new Class[]{Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(mode), request}, this, changeQuickRedirect, false, 14172, new Class[]{Integer.TYPE, Object.class}, Void.TYPE);
        } else {
            Request req = (PostRequest)((PostRequest)((PostRequest)((PostRequest)((PostRequest)((PostRequest)((PostRequest) OkGo.post(ApiUrls.supervisionStatisticUrl).tag(this)).params("checkOrLog",
                    this.checkOrLogType)).params("projectStatus",
                    this.projectStatusIndex == 0 ? 30 : 70)).params("queryContent",
                    this.queryContent)).params("logStatus",
                        1)).params("pageIndex",
                            this.pageIndex)).params("pageSize",
                    20);

            req.execute(new CustomJsonCallBack<StatisticDataBean>(this, request) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showError(String msg, String code) {
                    if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 14193, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 14193, new Class[]{String.class, String.class}, Void.TYPE);
                        return;
                    }
                    // As on the project path, the toast is followed by ending the pull, and a
                    // failed load-more steps the page back.
                    ConstructionLogSearchActivity.this.showPromptToast(msg);
                    RefreshHelper.finishFailed(pullToRefresh, mode);
                    if (mode == 2) {
                        ConstructionLogSearchActivity.setPageIndex(ConstructionLogSearchActivity.this, pageIndex - 1);
                    }
                }

                @Override
                public void onReloadClick(View loadingErrorView) {
                    if (PatchProxy.isSupport(new Object[]{loadingErrorView}, this, changeQuickRedirect, false, 14194, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{loadingErrorView}, this, changeQuickRedirect, false, 14194, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // A retry here always restarts as mode 0 with Boolean.TRUE, whatever mode and
                    // request the failed call had.
                    ConstructionLogSearchActivity.fetchData(ConstructionLogSearchActivity.this, 0, Boolean.TRUE);
                }

                @Override
                public void onDataReceived(StatisticDataBean response) {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 14195, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 14195, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        applyStatisticData(response);
                    }
                }

                // Unlike the project path there is no null check on the list; it is passed
                // straight on, then the page info is applied.
                public void applyStatisticData(StatisticDataBean data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 14192, new Class[]{StatisticDataBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 14192, new Class[]{StatisticDataBean.class}, Void.TYPE);
                        return;
                    }
                    ConstructionLogSearchActivity.applyStatistics(ConstructionLogSearchActivity.this, mode, data.getData());
                    ConstructionLogSearchActivity.applyPageInfo(ConstructionLogSearchActivity.this, data.getPage(), mode);
                }
            });
        }
    }

    /**
     * Static bridge from the statistics callback to the private showStatistics.
     */
    public static void applyStatistics(ConstructionLogSearchActivity target, int mode, List logs) {
        if (PatchProxy.isSupport(new Object[]{target, new Integer(mode), logs}, null, changeQuickRedirect, true, 14179, new Class[]{ConstructionLogSearchActivity.class, Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{target, new Integer(mode), logs}, null, changeQuickRedirect, true, 14179, new Class[]{ConstructionLogSearchActivity.class, Integer.TYPE, List.class}, Void.TYPE);
        } else {
            target.showStatistics(mode, logs);
        }
    }

    /**
     * Chooses the adapter by checkOrLogType: 1 uses MyLogAdapter, 2 uses MyApprovalAdapter, and
     * any other value leaves the list unchanged. Modes 0 and 1 rebuild, and mode 2 appends to the
     * adapter built earlier.
     */
    private void showStatistics(int mode, List<StatisticDataBean.Data> logs) {
        if (PatchProxy.isSupport(new Object[]{new Integer(mode), logs}, this, changeQuickRedirect, false, 14173, new Class[]{Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(mode), logs}, this, changeQuickRedirect, false, 14173, new Class[]{Integer.TYPE, List.class}, Void.TYPE);
            return;
        }
        List<StatisticDataBean.Data> data = logs;
        if (this.checkOrLogType != 1) {
            if (this.checkOrLogType == 2) {
                if ((mode == 0 || mode == 1)) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    approvalAdapter = new MyApprovalAdapter(this, data);
                    approvalAdapter.setHideCollect(true);
                    recyclerView.setAdapter(approvalAdapter);
                } else {
                    approvalAdapter.addData(data);
                }
            }
        } else if ((mode == 0 || mode == 1)) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            logAdapter = new MyLogAdapter(this, data);
            logAdapter.setHideFavorites(true);
            recyclerView.setAdapter(logAdapter);
        } else {
            logAdapter.addData(data);
        }
    }


    /**
     * 查看项目日志
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(i)}, this, changeQuickRedirect, false, 14175, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{adapter, view, new Integer(i)}, this, changeQuickRedirect, false, 14175, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        // Only projectLogAdapter registers this activity as item listener, so the clicked item is
        // cast to a project log entry.
        ProjectLogListData.LogVosBean logVosBean = (ProjectLogListData.LogVosBean) adapter.getItem(i);
        // Opens CalendarLogActivity for the tapped project, passing its id and name as intent
        // extras.
        Intent intent = new Intent(this, CalendarLogActivity.class);
        intent.putExtra("projectId", logVosBean.getProjectId());   //项目ID
        intent.putExtra("projectName", logVosBean.getProjectName()); //工程名称
        startActivity(intent);
    }


}
