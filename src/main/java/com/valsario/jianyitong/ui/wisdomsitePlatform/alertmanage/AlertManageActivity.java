/*
 * Shows a paged list of alerts for the current user's company, with pull-to-refresh, load-more and
 * a project filter chosen on a search screen. Every request goes through sendAlertListRequest with
 * a loadType of 0, 1 or 2. The success callback passes the returned project list to
 * updateAlertList and the page info to applyPageState, and both of these branch on that same
 * loadType. Two fields hold the shared state: pageIndex, which the refresh and load-more listeners
 * change before each request, and projectIds, which a search result replaces before the list is
 * reloaded.
 */
package com.valsario.jianyitong.ui.wisdomsitePlatform.alertmanage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.wisdomsitePlatformadapter.AlertManageAdapter;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.model.wisdomsite.AlertManageModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.util.StatusBarUtil;
import com.valsario.jianyitong.view.TitleViewFormSearch;

import java.util.ArrayList;
import java.util.List;

public class AlertManageActivity extends BaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Replaced by a new instance on first load and on refresh, while load-more appends to it, so
     * it stays null until the first successful response.
     */
    private AlertManageAdapter adapter;
    @BindView(R.id.alert_recycelView)
    RecyclerView alertRecycelView;
    @BindView(R.id.back_wis_home)
    TextView backWisHome;
    @BindView(R.id.finsh_back)
    RelativeLayout finshBack;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.titleText)
    TitleViewFormSearch titleText;
    /**
     * 1-based page number sent as pageIndex. Refresh sets it back to 1 and load-more raises it by
     * one before requesting, so after page 1 a load-more asks for page 2.
     */
    private int pageIndex = 1;
    /**
     * Comma-separated project IDs sent as projectIdList. It stays empty until a search result sets
     * it, so the first request sends an empty filter.
     */
    private String projectIds = "";

    /**
     * Stores the page number and returns the same value; the refresh listener uses it to start
     * again at page 1.
     */
    public static int setPageIndex(AlertManageActivity activity, int index) {
        activity.pageIndex = index;
        return index;
    }

    /**
     * Post-increment: returns the old page number and stores the next one, so starting from 2 it
     * returns 2 and leaves 3.
     */
    public static int incrementPageIndex(AlertManageActivity activity) {
        int i = activity.pageIndex;
        activity.pageIndex = i + 1;
        return i;
    }

    /**
     * This method and the two static methods below are entry points through which the listeners
     * and the network callback reach the private methods. Each passes its arguments on unchanged
     * unless a patch takes the call.
     */
    public static void requestAlertList(AlertManageActivity activity, int loadType, Object tag) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(loadType), tag}, null, changeQuickRedirect, true, 19212, new Class[]{AlertManageActivity.class, Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, new Integer(loadType), tag}, null, changeQuickRedirect, true, 19212, new Class[]{AlertManageActivity.class, Integer.TYPE, Object.class}, Void.TYPE);
        } else {
            activity.sendAlertListRequest(loadType, tag);
        }
    }

    public static void dispatchAlertList(AlertManageActivity activity, int loadType, List dataList) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(loadType), dataList}, null, changeQuickRedirect, true, 19213, new Class[]{AlertManageActivity.class, Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, new Integer(loadType), dataList}, null, changeQuickRedirect, true, 19213, new Class[]{AlertManageActivity.class, Integer.TYPE, List.class}, Void.TYPE);
        } else {
            activity.updateAlertList(loadType, dataList);
        }
    }

    public static void dispatchPageState(AlertManageActivity activity, BasePageBean page, int loadType) {
        if (PatchProxy.isSupport(new Object[]{activity, page, new Integer(loadType)}, null, changeQuickRedirect, true, 19214, new Class[]{AlertManageActivity.class, BasePageBean.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, page, new Integer(loadType)}, null, changeQuickRedirect, true, 19214, new Class[]{AlertManageActivity.class, BasePageBean.class, Integer.TYPE}, Void.TYPE);
        } else {
            activity.applyPageState(page, loadType);
        }
    }

    // loadType: 0 = first load, 1 = pull to refresh, 2 = load more
    private void sendAlertListRequest(int loadType, Object tag) {
        if (PatchProxy.isSupport(new Object[]{new Integer(loadType), tag}, this, changeQuickRedirect, false, 19207, new Class[]{Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(loadType), tag}, this, changeQuickRedirect, false, 19207, new Class[]{Integer.TYPE, Object.class}, Void.TYPE);
            return;
        }
        ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) OkGo.get(ApiEndpoints.buildAlarmCountUrl(String.valueOf(ShareData.getUser().getCompanyId()))).tag(this)).params("projectIdList", this.projectIds)).params("pageIndex", this.pageIndex)).params("pageSize", 15)).execute(new CustomJsonCallBack<AlertManageModel>(this, tag) {
            public static ChangeQuickRedirect changeQuickRedirect;

            // On an error neither updateAlertList nor applyPageState runs, so the refresh or
            // load-more is finished here, a failed load-more gives its page number back, and the
            // message (the first argument) is toasted.
            @Override
            public void showError(String errmsg, String errno) {
                if (loadType == 1) {
                    AlertManageActivity.this.smartRefreshLayout.finishRefresh(false);
                } else if (loadType == 2) {
                    AlertManageActivity.this.pageIndex--;
                    AlertManageActivity.this.smartRefreshLayout.finishLoadMore(false);
                }
                AlertManageActivity.this.showPromptToast(errmsg);
            }

            @Override // com.valsario.jianyitong.net.okgo.CustomJsonCallBack
            public void onDataReceived(AlertManageModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 19219, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 19219, new Class[]{Object.class}, Void.TYPE);
                } else {
                    handleModel(data);
                }
            }

            public void handleModel(AlertManageModel model) {
                if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 19218, new Class[]{AlertManageModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 19218, new Class[]{AlertManageModel.class}, Void.TYPE);
                    return;
                }
                // The list is updated first and the page state second, and both use the loadType
                // captured from the enclosing request.
                AlertManageActivity.dispatchAlertList(AlertManageActivity.this, loadType, model.getProjectList());
                AlertManageActivity.dispatchPageState(AlertManageActivity.this, model.getPage(), loadType);
            }
        });
    }

    private void loadFirstPage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19205, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19205, null, Void.TYPE);
        } else {
            // Uses loadType 0 and tag true with pageIndex and projectIds as they stand; this
            // method does not reset pageIndex.
            sendAlertListRequest(0, true);
        }
    }

    private void updateAlertList(int loadType, List<AlertManageModel.ProjectListModel> dataList) {
        if (PatchProxy.isSupport(new Object[]{new Integer(loadType), dataList}, this, changeQuickRedirect, false, 19209, new Class[]{Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(loadType), dataList}, this, changeQuickRedirect, false, 19209, new Class[]{Integer.TYPE, List.class}, Void.TYPE);
        } else if (loadType == 0 || loadType == 1) {
            this.alertRecycelView.setLayoutManager(new LinearLayoutManager(this));
            this.alertRecycelView.setNestedScrollingEnabled(false);
            this.adapter = new AlertManageAdapter(dataList);
            this.alertRecycelView.setAdapter(this.adapter);
        } else if (dataList != null && this.adapter != null) {
            this.adapter.addData(dataList);
        }
    }

    private void bindListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19206, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19206, null, Void.TYPE);
            return;
        }
        this.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.scwang.smart.refresh.layout.listener.OnRefreshListener
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 19215, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 19215, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }
                // The page is reset to 1 before the request, so a refresh asks for the first page
                // again.
                AlertManageActivity.setPageIndex(AlertManageActivity.this, 1);
                AlertManageActivity.requestAlertList(AlertManageActivity.this, 1, false);
            }
        });
        this.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 19216, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 19216, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }
                // The page number goes up before the request because the parameters are built from
                // pageIndex; the returned old value is not used.
                AlertManageActivity.incrementPageIndex(AlertManageActivity.this);
                AlertManageActivity.requestAlertList(AlertManageActivity.this, 2, false);
            }
        });
        this.finshBack.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 19217, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 19217, new Class[]{View.class}, Void.TYPE);
                } else {
                    // The back area closes the screen, and so does the title bar's left button.
                    AlertManageActivity.this.finish();
                }
            }
        });
    }

    private void initTitleBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19210, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19210, null, Void.TYPE);
            return;
        }
        // The title is 预警管理 (alert management), with a return icon on the left and a search icon
        // as the second right item; the right text is a single space, and the first right item
        // does nothing.
        this.titleText.setTitleWithRight2(R.drawable.white_page_return, R.drawable.search_icon, "预警管理", " ", new TitleViewFormSearch.TitleClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void clickRight1(View view) {
            }

            @Override
            public void clickLeft(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 19220, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 19220, new Class[]{View.class}, Void.TYPE);
                } else {
                    AlertManageActivity.this.finish();
                }
            }

            @Override
            public void clickRight2(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 19221, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 19221, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                Intent intent = new Intent(AlertManageActivity.this, SearchAlertActivity.class);
                // onActivityResult checks for request code 2000 to pick up the selected projects.
                AlertManageActivity.this.startActivityForResult(intent, 2000);
            }
        });
        this.titleText.setBackgroundColor(getResources().getColor(R.color.wisdom_site_back));
        this.titleText.setTitleTextColor(Color.parseColor("#ffffff"));
        this.titleText.getRight2View().setBackgroundResource(R.color.wisdom_site_back);
        // The second right view gets the title bar's background colour and a text size of 0.
        this.titleText.getRight2View().setTextSize(0.0f);
    }

    private void applyPageState(BasePageBean page, int loadType) {
        if (PatchProxy.isSupport(new Object[]{page, new Integer(loadType)}, this, changeQuickRedirect, false, 19208, new Class[]{BasePageBean.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{page, new Integer(loadType)}, this, changeQuickRedirect, false, 19208, new Class[]{BasePageBean.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Branches on loadType: refresh (1) calls finishRefresh(), and load-more (2) calls
        // finishLoadMoreWithNoMoreData() when the page says it is the last one and finishLoadMore()
        // otherwise. First load (0) calls none of these.
        if (loadType == 1) {
            this.smartRefreshLayout.finishRefresh();
        } else if (loadType == 2 && page.isIfLastPage()) {
            this.smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else if (loadType == 2) {
            this.smartRefreshLayout.finishLoadMore();
        }
        // setNoMoreData(...) receives true when the total page count is 1 or less, so pageTotal 1 gives true
        // and pageTotal 3 gives false. Any exception raised here, including from a null page, is
        // printed and not rethrown.
        try {
            this.smartRefreshLayout.setNoMoreData(page.getPageTotal() <= 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // android.app.Activity
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 19211, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 19211, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 2000 with SearchAlertActivity's result code and non-null data starts a
        // reload; any other result keeps the current filter and list.
        if (requestCode == 2000 && resultCode == SearchAlertActivity.resultCode && data != null) {
            ArrayList<String> selectProjectsIds = data.getStringArrayListExtra(SearchAlertActivity.resultDataKey);
            // ArrayList.toString gives "[a, b]", and removing the brackets and spaces leaves
            // "a,b". Example: IDs "12" and "34" become "12,34", and an empty list becomes "".
            // Spaces inside an ID are also removed.
            this.projectIds = selectProjectsIds.toString().replace("[", "").replace("]", "").replace(" ", "");
            this.pageIndex = 1;
            loadFirstPage();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 19204, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 19204, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.wisdom_site_back));
        setContentView(R.layout.activity_alert_manage);
        // Binding must come before initTitleBar, loadFirstPage and bindListeners, because all
        // three use the bound view fields; ButterKnife fills these through
        // AlertManageActivity_ViewBinding.
        ButterKnife.bind(this);
        initTitleBar();
        loadFirstPage();
        bindListeners();
    }
}
