/*
 * Shows a paged list of project stage entries fetched by POST from ApiUrls.projectStageListUrl,
 * with pull-to-refresh and load-more. onCreate reads the stage ids from the intent and issues the
 * first request. Each response flows from the anonymous CustomJsonCallBack into handleData, then
 * dispatchList and showList, which either replaces the adapter or appends to it depending on the
 * request type. pageIndex is shared state: refresh and reload reset it to 1, and load more
 * increments it before requesting. Every method first asks Robust's PatchProxy whether a redirect
 * applies and, if so, hands the call to it instead of running its own body. Tapping a row opens
 * ProjectStageScheduleActivity for that project.
 */
package com.valsario.jianyitong.ui.index.stage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.index.ProjectStageDetailsListModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.index.stage.projectSchedule.ProjectStageScheduleActivity;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.view.TitleView;

import java.util.List;

public class ProjectStageDetailsActivity extends BaseFragmentActivity {
    /**
     * Passed to every PatchProxy.isSupport check in this class; that check decides whether a call
     * runs its own body or is redirected.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.view_title)
    TitleView viewTitle;
    @BindView(R.id.rv_stage_details_list)
    RecyclerView rvStageDetailsList;
    @BindView(R.id.sfl_stage_details_list)
    SmartRefreshLayout sflStageDetailsList;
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
     * parentStageId and projectStageId come from the launching intent and are 0 when the extra is
     * absent. pageIndex is the page number sent to the server: it starts at 1, load more bumps it,
     * and refresh or reload set it back to 1.
     */
    private int parentStageId = 0, projectStageId = 0, pageIndex = 1;

    /**
     * showList creates a new adapter on initial load and on refresh, and appends to the existing
     * one on load more; it is null until the first response is shown.
     */
    private ProjectStageDetailsListAdapter adapter;

    /**
     * Static bridges like this one give the anonymous callback and the inner adapter one entry
     * point into a private instance method. This one forwards a received page to showList.
     */
    public static void dispatchList(ProjectStageDetailsActivity ref, int type, List<ProjectStageDetailsListModel.DataBean> data) {
        if (PatchProxy.isSupport(new Object[]{ref, type, data}, null, changeQuickRedirect, true, 12521, new Class[]{ProjectStageDetailsActivity.class, int.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{ref, type, data}, null, changeQuickRedirect, true, 12521, new Class[]{ProjectStageDetailsActivity.class, int.class, List.class}, Void.TYPE);
        } else {
            ref.showList(type, data);
        }
    }

    public static void reloadFirstPage(ProjectStageDetailsActivity ref) {
        if (PatchProxy.isSupport(new Object[]{ref}, null, changeQuickRedirect, true, 12522, new Class[]{ProjectStageDetailsActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{ref}, null, changeQuickRedirect, true, 12522, new Class[]{ProjectStageDetailsActivity.class}, Void.TYPE);
        } else {
            ref.loadFirstPage();
        }
    }

    public static void bindTypeLabel(ProjectStageDetailsActivity ref, int type, TextView target) {
        if (PatchProxy.isSupport(new Object[]{ref, type, target}, null, changeQuickRedirect, true, 12523, new Class[]{ProjectStageDetailsActivity.class, int.class, TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{ref, type, target}, null, changeQuickRedirect, true, 12523, new Class[]{ProjectStageDetailsActivity.class, int.class, TextView.class}, Void.TYPE);
        } else {
            ref.applyTypeStyle(type, target);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12511, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12511, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_stage_details_layout);
        ButterKnife.bind(this);

        // A missing ProjectStageId extra yields 0, and requestPage then leaves the projectStageId
        // parameter out of the request.
        parentStageId = getIntent().getIntExtra("ParentProjectStageId", 0);
        projectStageId = getIntent().getIntExtra("ProjectStageId", 0);
        initTitleBar();
        initRefreshLayout();
        // Type 0 is the initial load. Only this call passes loadErrorView as the callback's
        // holder; refresh and load more pass false instead.
        requestPage(0, loadErrorView);
    }

    // type: 0 = initial load, 1 = refresh, 2 = load more
    private void requestPage(final int type, Object holder) {
        if (PatchProxy.isSupport(new Object[]{type, holder}, this, changeQuickRedirect, false, 12515, new Class[]{int.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{type, holder}, this, changeQuickRedirect, false, 12515, new Class[]{int.class, Object.class}, Void.TYPE);
            return;
        }
        // The request is tagged with this activity and carries a fixed pageSize of 20 plus the
        // current pageIndex.
        PostRequest<ProjectStageDetailsListModel> req = OkGo.<ProjectStageDetailsListModel>post(ApiUrls.projectStageListUrl).tag(this);
        req.params("pageSize", 20);
        req.params("pageIndex", pageIndex);
        req.params("parentProjectStageId", parentStageId);
        // projectStageId is sent only when it is nonzero, so an intent without that extra sends
        // the parent id alone.
        if (projectStageId != 0) {
            req.params("projectStageId", projectStageId);
        }
        // The anonymous callback captures type, so each response is handled in the mode of the
        // request that produced it, even if another request was started in the meantime.
        req.execute(new CustomJsonCallBack<ProjectStageDetailsListModel>(this, holder) {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String message, String status) {
                if (PatchProxy.isSupport(new Object[]{message, status}, this, changeQuickRedirect, false, 12525, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{message, status}, this, changeQuickRedirect, false, 12525, new Class[]{String.class, String.class}, Void.TYPE);
                } else {
                    // Errors surface as a toast and the list is left as it was; a failed load
                    // more steps pageIndex back so the same page is asked for again.
                    if (type == 2 && pageIndex > 1) {
                        pageIndex--;
                    }
                    ProjectStageDetailsActivity.this.showPromptToast(message);
                }
            }

            @Override
            public void onReloadClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 12526, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 12526, new Class[]{View.class}, Void.TYPE);
                } else {
                    super.onReloadClick(view);
                    // After the base handling, the reload button starts over from page 1 as a
                    // refresh (type 1).
                    reloadFirstPage(ProjectStageDetailsActivity.this);
                }
            }

            @Override
            public void onDataReceived(ProjectStageDetailsListModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 12527, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 12527, new Class[]{Object.class}, Void.TYPE);
                } else {
                    handleData(data);
                }
            }

            public void handleData(ProjectStageDetailsListModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 12524, new Class[]{ProjectStageDetailsListModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 12524, new Class[]{ProjectStageDetailsListModel.class}, Void.TYPE);
                    return;
                }
                // The bound views are null once unbind has run, so a response that arrives after
                // that is dropped rather than touching cleared views.
                if (rvStageDetailsList == null) {
                    return;
                }
                // The refresh layout is finished using the response's page info and the request
                // type before the rows are shown.
                RefreshHelper.finishLoadingByPage(sflStageDetailsList, data.getPage(), type);
                dispatchList(ProjectStageDetailsActivity.this, type, data.getData());
            }

        });
    }

    private void showList(int type, List<ProjectStageDetailsListModel.DataBean> data) {
        if (PatchProxy.isSupport(new Object[]{type, data}, this, changeQuickRedirect, false, 12516, new Class[]{int.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{type, data}, this, changeQuickRedirect, false, 12516, new Class[]{int.class, List.class}, Void.TYPE);
            return;
        }
        // Types 0 and 1 build a fresh layout manager and adapter, replacing any rows already
        // shown. Any other type (load more) appends to the existing adapter; for example, a first
        // page of 20 rows followed by a second page of 20 gives 40.
        switch (type) {
            case 0:
            case 1:
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                rvStageDetailsList.setLayoutManager(linearLayoutManager);
                adapter = new ProjectStageDetailsListAdapter(data);
                rvStageDetailsList.setAdapter(adapter);
                rvStageDetailsList.setNestedScrollingEnabled(false);
                break;
            default:
                adapter.addData(data);
                break;
        }
        // The empty placeholder depends on the adapter's total item count, not on the page just
        // received. An empty load-more page therefore keeps the earlier rows visible and the
        // placeholder hidden.
        loadEmptyLayout.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    private void initRefreshLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12513, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12513, null, Void.TYPE);
        } else {
            // onRefreshRequested is the refresh listener and onLoadMoreRequested the load-more
            // listener; both paths end in requestPage.
            sflStageDetailsList.setOnRefreshListener(refreshLayout -> onRefreshRequested(refreshLayout));
            sflStageDetailsList.setOnLoadMoreListener(refreshLayout -> onLoadMoreRequested(refreshLayout));
        }
    }

    private void initTitleBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12512, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12512, null, Void.TYPE);
        } else {
            // The title shows the ProjectSum extra in parentheses, or 0 when the extra is missing.
            // The left icon routes to onBackClick.
            int sumProject = getIntent().getIntExtra("ProjectSum", 0);
            viewTitle.setTitleWithLeftIcon("项目建议书(" + sumProject + "个)", R.drawable.ic_back_blank, v -> onBackClick(v));
        }
    }

    private void onRefreshRequested(RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 12519, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 12519, new Class[]{RefreshLayout.class}, Void.TYPE);
        } else {
            loadFirstPage();
        }
    }

    private void onLoadMoreRequested(RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 12518, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 12518, new Class[]{RefreshLayout.class}, Void.TYPE);
        } else {
            // The page number advances before the request, so the first load more after page 1
            // asks for page 2.
            pageIndex++;
            requestPage(2, false);
        }
    }

    private void onBackClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 12520, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 12520, new Class[]{View.class}, Void.TYPE);
        } else {
            finish();
        }
    }

    private void loadFirstPage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12514, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12514, null, Void.TYPE);
        } else {
            // Resetting to 1 here is what makes refresh and reload start over, because requestPage
            // reads pageIndex when it builds the params.
            pageIndex = 1;
            requestPage(1, false);
        }
    }

    /**
     * Binds each DataBean to activity_project_stage_details_listitem. It is an inner class so it
     * can reach the activity's bridges, its intent and startActivity.
     */
    class ProjectStageDetailsListAdapter extends BaseQuickAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ProjectStageDetailsListAdapter(@Nullable List<ProjectStageDetailsListModel.DataBean> data) {
            super(R.layout.activity_project_stage_details_listitem, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 12529, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 12529, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
            } else {
                // The adapter is the raw BaseQuickAdapter, so items arrive untyped and are cast
                // here. Its list only ever holds the DataBean lists that showList passes in.
                bindItem(helper, (ProjectStageDetailsListModel.DataBean) item);
            }
        }

        protected void bindItem(BaseViewHolder helper, ProjectStageDetailsListModel.DataBean item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 12528, new Class[]{BaseViewHolder.class, ProjectStageDetailsListModel.DataBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 12528, new Class[]{BaseViewHolder.class, ProjectStageDetailsListModel.DataBean.class}, Void.TYPE);
                return;
            }
            helper.setText(R.id.tv_proposal_title, item.getProjectName())
                    .setText(R.id.tv_proposal_content, item.getProjectStageDataInformation())
                    .setText(R.id.tv_proposal_creation_time, "创建日期：" + item.getCreateTime());
            // The type label goes through the bindTypeLabel bridge into applyTypeStyle.
            bindTypeLabel(ProjectStageDetailsActivity.this, item.getProjectType(), helper.getView(R.id.tv_proposal_type));
            // A new click listener is set on every bind, so a recycled row always opens the item
            // it currently shows.
            helper.itemView.setOnClickListener(v -> openSchedule(item, v));
        }

        private void openSchedule(ProjectStageDetailsListModel.DataBean item, View v) {
            if (PatchProxy.isSupport(new Object[]{item, v}, this, changeQuickRedirect, false, 12530, new Class[]{ProjectStageDetailsListModel.DataBean.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{item, v}, this, changeQuickRedirect, false, 12530, new Class[]{ProjectStageDetailsListModel.DataBean.class, View.class}, Void.TYPE);
            } else {
                // The schedule screen gets the row's projectId plus the fragmetnpag extra
                // forwarded from this activity's own intent, which is 0 if absent.
                startActivity(new Intent(ProjectStageDetailsActivity.this, ProjectStageScheduleActivity.class)
                        .putExtra("projectId", item.getProjectId())
                        .putExtra("fragmetnpag",getIntent().getIntExtra("fragmetnpag",0)));
            }
        }
    }

    private void applyTypeStyle(int type, TextView target) {
        if (PatchProxy.isSupport(new Object[]{type, target}, this, changeQuickRedirect, false, 12517, new Class[]{int.class, TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{type, target}, this, changeQuickRedirect, false, 12517, new Class[]{int.class, TextView.class}, Void.TYPE);
            return;
        }
        // Types 1 to 5 each pick a fixed label and colour resource. Any other value keeps the
        // empty text and resource 0, and setBackgroundResource(0) clears the background.
        int background = 0;
        String text = "";
        switch (type) {
            case 1:
                text = "房屋建筑";
                background = R.color.green_214;
                break;
            case 2:
                text = "市政工程";
                background = R.color.yellow_104;
                break;
            case 3:
                text = "公路工程";
                background = R.color.purple_5;
                break;
            case 4:
                text = "水利水电";
                background = R.color.green_213;
                break;
            case 5:
                text = "其他";
                background = R.color.blue_12;
                break;
        }
        target.setText(text);
        target.setBackgroundResource(background);
    }
}
