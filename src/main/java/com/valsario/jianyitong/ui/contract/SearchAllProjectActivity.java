/*
 * Shows a paged list of projects fetched from the project search endpoint and returns the one the
 * user taps to the calling activity as ProjectId and ProjectName extras with RESULT_OK. onCreate
 * loads page 1 with type 0, pull-to-refresh resets to page 1 with type 1, and load-more increments
 * pageIndex and requests with type 2. Every request goes through requestProjects, whose callback
 * settles the refresh layout and passes the rows to showProjects, which builds a new adapter for
 * types 0 and 1 and appends for type 2. Tapping the search box opens SearchContractActivity, and a
 * project chosen there is passed back in the same form.
 */
package com.valsario.jianyitong.ui.contract;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.contract.SearchProjectModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.view.TitleView;

import java.util.List;

/**
 * 此界面只获取项目id和项目名称
 */
public class SearchAllProjectActivity extends BaseFragmentActivity {

    /**
     * Hot-patch hook read by every PatchProxy.isSupport check in this class; when it holds a patch
     * for a method, the call is sent to the patch and that method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.view_title)
    TitleView viewTitle;
    @BindView(R.id.text_image)
    ImageView textImage;
    @BindView(R.id.cet_searchEditText)
    TextView cetSearchEditText;
    @BindView(R.id.rv_search_project)
    RecyclerView rvSearchProject;
    @BindView(R.id.srl_search_project)
    SmartRefreshLayout srlSearchProject;
    @BindView(R.id.load_empty_text)
    TextView loadEmptyText;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;
    @BindView(R.id.show_message)
    TextView showMessage;
    @BindView(R.id.imgErrorImg)
    ImageView imgErrorImg;
    @BindView(R.id.tvErrorHint)
    TextView tvErrorHint;
    @BindView(R.id.btnReload)
    Button btnReload;
    @BindView(R.id.reloadLayout)
    FrameLayout reloadLayout;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    /**
     * 1-based page number sent with every request and shared by all paging paths: reloadProjects
     * resets it to 1 and requestNextPage increments it, always before requestProjects reads it.
     */
    private int pageIndex = 1;


    /**
     * Binds one project per row, showing only its name, and ends the activity with the tapped
     * project as the result.
     */
    class ProjectListAdapter extends BaseQuickAdapter<SearchProjectModel.ProjectListBean, BaseViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ProjectListAdapter(@Nullable List<SearchProjectModel.ProjectListBean> data) {
            super(R.layout.item_search_contract_list, data);
        }

        /**
         * Adapter entry point for each row; it only forwards to bindItem.
         */
        @Override
        protected void convert(BaseViewHolder helper, SearchProjectModel.ProjectListBean item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 5026, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 5026, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
                return;
            }
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, SearchProjectModel.ProjectListBean item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 5025, new Class[]{BaseViewHolder.class, SearchProjectModel.ProjectListBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 5025, new Class[]{BaseViewHolder.class, SearchProjectModel.ProjectListBean.class}, Void.TYPE);
                return;
            }
            // The row layout also has a code field, which is set to gone because only the project
            // name is shown here.
            helper.setGone(R.id.tv_contractCode, false);
            helper.setText(R.id.tv_contractName, item.getProjectName());
            // A new listener is set on every bind because holders are recycled, and the old
            // listener would still point at the previous item.
            helper.itemView.setOnClickListener(v -> onItemSelected(item, v));
        }

        /**
         * Builds the result with the same two extras that onActivityResult passes on, so the
         * caller reads one format whichever path picked the project.
         */
        private void onItemSelected(SearchProjectModel.ProjectListBean item, View v) {
            if (PatchProxy.isSupport(new Object[]{item, v}, this, changeQuickRedirect, false, 5027, new Class[]{SearchProjectModel.ProjectListBean.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{item, v}, this, changeQuickRedirect, false, 5027, new Class[]{SearchProjectModel.ProjectListBean.class, View.class}, Void.TYPE);
                return;
            }
            Intent data = new Intent();
            data.putExtra("ProjectId", item.getProjectId());
            data.putExtra("ProjectName", item.getProjectName());
            // setResult has to come before finish so the caller receives RESULT_OK together with
            // the data.
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * Created by showProjects on the first load or a refresh and only appended to on load-more; it
     * stays null until the first response is shown.
     */
    private ProjectListAdapter projectAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5008, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5008, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_all_project);
        // Binding has to follow setContentView because it looks up views in the inflated layout;
        // every @BindView field is null before this line.
        ButterKnife.bind(this);

        viewTitle.setTitleWithLeftIcon("选择项目", R.drawable.ic_back_blank,view -> onBackClicked(view));
        initRefreshLayout();
        // Type 0 marks the first load: pageIndex is still 1, and showProjects will build a fresh
        // adapter.
        requestProjects(0);
    }

    /**
     * Opens the text search screen with type 3 under request code 2; a project picked there comes
     * back through onActivityResult.
     */
    @OnClick({R.id.cet_searchEditText})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 5009, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 5009, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.cet_searchEditText:
                startActivityForResult(new Intent(this, SearchContractActivity.class).putExtra("type", 3), 2);
                break;
        }
    }

    /**
     * Wires the two gestures to the paging flow: a pull reloads from page 1 with type 1, and
     * reaching the bottom asks for the next page with type 2.
     */
    private void initRefreshLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5010, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5010, null, Void.TYPE);
            return;
        }
        srlSearchProject.setOnRefreshListener(new OnRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 5020, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 5020, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }
                SearchAllProjectActivity.refreshProjects(SearchAllProjectActivity.this, 1);
            }
        });
        srlSearchProject.setOnLoadMoreListener(new OnLoadMoreListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 5021, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 5021, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }
                SearchAllProjectActivity.loadMoreProjects(SearchAllProjectActivity.this);
            }
        });
    }

    private void onBackClicked(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5016, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 5016, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // No result is set here, so the caller gets the default RESULT_CANCELED.
        finish();
    }

    /**
     * Static forwarders used by the listeners and the request callback; each only calls the
     * matching instance method on the given activity.
     */
    public static void loadMoreProjects(SearchAllProjectActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 5018, new Class[]{SearchAllProjectActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, null, changeQuickRedirect, true, 5018, new Class[]{SearchAllProjectActivity.class}, Void.TYPE);
            return;
        }
        activity.requestNextPage();
    }

    public static void refreshProjects(SearchAllProjectActivity activity, int type) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(type)}, null, changeQuickRedirect, true, 5017, new Class[]{SearchAllProjectActivity.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, new Integer(type)}, null, changeQuickRedirect, true, 5017, new Class[]{SearchAllProjectActivity.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        activity.reloadProjects(type);
    }

    public static void deliverProjects(SearchAllProjectActivity activity, int type, List<SearchProjectModel.ProjectListBean> projectList) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(type), projectList}, null, changeQuickRedirect, true, 5019, new Class[]{SearchAllProjectActivity.class, Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, new Integer(type), projectList}, null, changeQuickRedirect, true, 5019, new Class[]{SearchAllProjectActivity.class, Integer.TYPE, List.class}, Void.TYPE);
            return;
        }
        activity.showProjects(type, projectList);
    }

    /**
     * Example: after the first page pageIndex is 1; this makes it 2 and requests with type 2, so
     * the new rows are appended rather than replacing the list.
     */
    private void requestNextPage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5012, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5012, null, Void.TYPE);
            return;
        }
        pageIndex++;
        requestProjects(2);
    }


    /**
     * type is not sent to the server; the callback captures it, and it decides how RefreshHelper
     * ends the loading state and whether showProjects replaces or appends rows.
     */
    private void requestProjects(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 5013, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 5013, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        PostRequest<SearchProjectModel> request = OkGo.<SearchProjectModel>post(ApiUrls.getProjectByNameUrl).tag(this);//选择项目
        request.params("keyWord", "");//搜索内容
        // pageIndex is read here, when the request is built, so callers must set it first; page
        // size is fixed at 20.
        request.params("pageIndex", pageIndex);
        request.params("pageSize", 20);
        request.execute(new CustomJsonCallBack<SearchProjectModel>(this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 5023, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 5023, new Class[]{String.class, String.class}, Void.TYPE);
                } else {
                    // A failed request only shows a toast; the list and its adapter are left as
                    // they were.
                    SearchAllProjectActivity.this.showPromptToast(msg);
                    if (type == 2) {
                        pageIndex--;
                    }
                    if (srlSearchProject != null) {
                        if (type == 2) {
                            srlSearchProject.finishLoadMore(false);
                        } else {
                            srlSearchProject.finishRefresh(false);
                        }
                    }
                }
            }

            @Override
            public void onDataReceived(SearchProjectModel t) {
                if (PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false, 5024, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{t}, this, changeQuickRedirect, false, 5024, new Class[]{Object.class}, Void.TYPE);
                } else {
                    handleModel(t);
                }
            }

            public void handleModel(SearchProjectModel model) {
                if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 5022, new Class[]{SearchProjectModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 5022, new Class[]{SearchProjectModel.class}, Void.TYPE);
                    return;
                }
                // The binding nulls the view fields when it is cleared, so a response that arrives
                // after that is dropped instead of touching missing views; otherwise the page info
                // and type go to RefreshHelper to end the refresh or load-more state before the
                // rows are shown.
                if (rvSearchProject != null) {
                    //刷新加载列表状态
                    RefreshHelper.finishLoadingByPage(srlSearchProject, model.getPage(), type);
                    SearchAllProjectActivity.deliverProjects(SearchAllProjectActivity.this, type, model.getProjectList());
                }
            }
        });
    }


    /**
     * Starts again from page 1 and requests with the given type; refresh passes 1, so the current
     * list is replaced.
     */
    private void reloadProjects(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 5011, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 5011, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        pageIndex = 1;
        requestProjects(type);
    }

    private void showProjects(int type, List<SearchProjectModel.ProjectListBean> projectList) {
        Object[] objArr = new Object[]{new Integer(type), projectList};
        ChangeQuickRedirect changeQuickRedirect = SearchAllProjectActivity.changeQuickRedirect;
        Class[] clsArr = new Class[]{Integer.TYPE, List.class};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, 5014, clsArr, Void.TYPE)) {
            Object[] objArr2 = new Object[]{new Integer(type), projectList};
            PatchProxy.accessDispatchVoid(objArr2, this, changeQuickRedirect, false, 5014, new Class[]{Integer.TYPE, List.class}, Void.TYPE);
            return;
        }
        // Types 0 and 1 (first load and refresh) replace the list with a new adapter over the
        // returned rows; any other type, such as 2 from load-more, appends to the existing
        // adapter.
        if (type == 0 || type == 1) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rvSearchProject.setLayoutManager(layoutManager);
            projectAdapter = new ProjectListAdapter(projectList);
            rvSearchProject.setAdapter(projectAdapter);
            rvSearchProject.setNestedScrollingEnabled(false);
        } else {
            projectAdapter.addData(projectList);
        }
        // The empty view follows the adapter's total row count, not just this page: a load-more
        // that returns nothing keeps it hidden when earlier rows exist.
        loadEmptyLayout.setVisibility(projectAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 5015, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 5015, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data from the search screen (request code 2) is passed on;
        // backing out of that screen leaves this one open.
        if (resultCode == RESULT_OK && data != null && requestCode == 2) {
            Intent i = new Intent();
            // ProjectId is read as an int, defaulting to 0 when absent, and both extras go out
            // under the same keys the list rows use.
            i.putExtra("ProjectId", data.getIntExtra("ProjectId", 0));
            i.putExtra("ProjectName", data.getStringExtra("ProjectName"));
            setResult(RESULT_OK, i);
            finish();
        }
    }
}
