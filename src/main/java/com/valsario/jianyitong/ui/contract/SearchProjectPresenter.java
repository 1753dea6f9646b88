/*
 * Runs a paged project search for an Android screen and hands the chosen project back to its
 * activity. searchProjects resets pageIndex to 1 and, when the input field holds text, calls
 * requestProjects. That method posts the keyword, page and page size, and on success passes the
 * result to showProjects, which builds or extends the list. loadMore raises pageIndex and requests
 * with type 2 so results are appended; the onLoadMore and onRefresh callbacks drive load-more and refresh, and
 * onSearch clears the rows and restarts. Every method first lets PatchProxy dispatch to a
 * replacement registered on changeQuickRedirect and returns if one ran.
 */
package com.valsario.jianyitong.ui.contract;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.contract.SearchProjectModel;
import com.valsario.jianyitong.contract.ImageListContract;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.util.CommonUtils;

import java.util.List;

public class SearchProjectPresenter implements ImageListContract.ImageListPresenter {
    /**
     * Redirect handed to PatchProxy at the start of every method in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageListContract.ImageListView view;
    private Activity activity;
    /**
     * Null until the first type 0 or 1 response arrives; showProjects replaces it on each rebuild
     * and appends through it otherwise.
     */
    private ProjectListAdapter adapter;
    /**
     * Page number sent with every request, starting at 1. searchProjects resets it to 1 and
     * loadMore raises it, so a first search asks for page 1 and two load-mores then ask for pages
     * 2 and 3.
     */
    private int pageIndex = 1;

    public SearchProjectPresenter(ImageListContract.ImageListView view, Activity activity) {
        this.view = view;
        this.activity = activity;
        // Starts a first search at once; if the input field is empty at this point, searchProjects
        // only resets pageIndex and sends nothing.
        searchProjects(0);
    }

    // Types 0 and 1 rebuild the list, any other type appends the next page.
    private void showProjects(int type, List<SearchProjectModel.ProjectListBean> projectList) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), projectList}, this, changeQuickRedirect, false, 5084, new Class[]{Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type), projectList}, this, changeQuickRedirect, false, 5084, new Class[]{Integer.TYPE, List.class}, Void.TYPE);
            return;
        }
        // A rebuild creates a fresh layout manager and adapter over projectList, so earlier rows
        // are dropped rather than merged.
        if (type == 0 || type == 1) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            view.getRecyclerView().setLayoutManager(linearLayoutManager);
            adapter = new ProjectListAdapter(projectList);
            view.getRecyclerView().setAdapter(adapter);
            view.getRecyclerView().setNestedScrollingEnabled(false);
        } else {
            // Appending needs an adapter built by an earlier type 0 or 1 response.
            adapter.addData(projectList);
        }
        // The empty view follows the total row count after the update, so an empty appended page
        // still keeps it hidden when earlier rows exist.
        view.getEmptyView().setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }


    private void loadMore() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5082, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5082, null, Void.TYPE);
            return;
        }
        // Moves to the next page before the request, for example from 1 to 2; type 2 makes
        // showProjects append rather than rebuild.
        pageIndex = pageIndex + 1;
        requestProjects(2);
    }

    private void requestProjects(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 5083, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 5083, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The request is tagged with this presenter instance.
        PostRequest request = (PostRequest) OkGo.<SearchProjectModel>post(ApiUrls.getProjectByNameUrl).tag(this);
        // The keyword is read from the input field each time a request is built, so later pages
        // use whatever text the field holds at that moment.
        request.params("keyWord", view.getInputEdit().getText().toString());
        request.params("pageIndex", pageIndex);
        // Each page holds up to 20 rows.
        request.params("pageSize", 20);
        request.execute(new CustomJsonCallBack<SearchProjectModel>(activity) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 5088, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 5088, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // On any failure the error text is shown and the refresh layout is finished; a
                // failed load-more steps the page back and keeps its rows, other failures clear them.
                CommonUtils.showErrorToast(activity, msg);
                view.getRefreshLayout().finishRefresh(false);
                view.getRefreshLayout().finishLoadMore(false);
                if (type == 2) pageIndex = pageIndex - 1;
                else clearAdapterData();
            }

            @Override
            public void onDataReceived(SearchProjectModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 5089, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 5089, new Class[]{Object.class}, Void.TYPE);
                } else {
                    handleProjects(data);
                }
            }

            public void handleProjects(SearchProjectModel model) {
                if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 5087, new Class[]{SearchProjectModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 5087, new Class[]{SearchProjectModel.class}, Void.TYPE);
                    return;
                }
                // Results are dropped when the view no longer returns a RecyclerView.
                if (view.getRecyclerView() != null) {
                    // The refresh layout helper gets the page data and the request type captured
                    // from requestProjects before the rows change.
                    RefreshHelper.finishLoadingByPage(view.getRefreshLayout(), model.getPage(), type);
                    showProjects(type, model.getProjectList());
                }
            }
        });
    }

    private void searchProjects(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 5081, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 5081, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The page is reset even when the empty-input check below stops the request.
        pageIndex = 1;
        // Blank input sends no request and leaves the list as it is.
        if (TextUtils.isEmpty(view.getInputEdit().getText().toString())) {
            if (type == 1) view.getRefreshLayout().finishRefresh();
            return;
        }
        requestProjects(type);
    }

    private void clearAdapterData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5080, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5080, null, Void.TYPE);
            return;
        }
        // Clears the adapter's list in place and redraws; does nothing before a first rebuild has
        // created an adapter.
        if (adapter != null && adapter.getData() != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 5079, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 5079, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }
        // Load-more path: fetches the next page and appends it.
        loadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 5078, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 5078, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }
        // Refresh path: restarts from page 1 with type 1, which rebuilds the list.
        searchProjects(1);
    }

    @Override
    public void onSearch(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, 5077, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{key}, this, changeQuickRedirect, false, 5077, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Rows are cleared at once so old results don't show while the new search runs; the search
        // text comes from the input field through requestProjects, not from key.
        clearAdapterData();
        searchProjects(0);
    }

    /**
     * Raw BaseQuickAdapter over the item_search_contract_list layout; convert casts each item to
     * ProjectListBean and bindItem fills the row.
     */
    class ProjectListAdapter extends BaseQuickAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ProjectListAdapter(List<SearchProjectModel.ProjectListBean> data) {
            super(R.layout.item_search_contract_list, data);
        }

        // Returns the chosen project to the calling activity.
        private void onItemClick(SearchProjectModel.ProjectListBean projectListBean, View view) {
            if (PatchProxy.isSupport(new Object[]{projectListBean, view}, this, changeQuickRedirect, false, 5092, new Class[]{SearchProjectModel.ProjectListBean.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{projectListBean, view}, this, changeQuickRedirect, false, 5092, new Class[]{SearchProjectModel.ProjectListBean.class, View.class}, Void.TYPE);
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("ProjectId", projectListBean.getProjectId());
            intent.putExtra("ProjectName", projectListBean.getProjectName());
            // RESULT_OK carries ProjectId and ProjectName, and finish closes the screen so the
            // caller receives them.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }

        protected void bindItem(BaseViewHolder helper, SearchProjectModel.ProjectListBean item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 5090, new Class[]{BaseViewHolder.class, SearchProjectModel.ProjectListBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 5090, new Class[]{BaseViewHolder.class, SearchProjectModel.ProjectListBean.class}, Void.TYPE);
                return;
            }
            // The layout's contract code view is hidden so the row shows only the project name.
            helper.setGone(R.id.tv_contractCode, false);
            helper.setText(R.id.tv_contractName, item.getProjectName());
            // The listener captures this row's item, so a recycled view gets a fresh listener on
            // every bind.
            helper.itemView.setOnClickListener(v -> onItemClick(item, v));
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Object project) {
            if (PatchProxy.isSupport(new Object[]{baseViewHolder, project}, this, changeQuickRedirect, false, 5091, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{baseViewHolder, project}, this, changeQuickRedirect, false, 5091, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
                return;
            }
            // Every item is cast to ProjectListBean; the adapter is raw, so adding any other type
            // would throw here.
            bindItem(baseViewHolder, (SearchProjectModel.ProjectListBean) project);
        }
    }
}
