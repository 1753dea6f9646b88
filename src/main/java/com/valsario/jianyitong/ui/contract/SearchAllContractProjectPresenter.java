/*
 * Runs a project search screen: it posts the text from the view's input field to a paged endpoint,
 * shows the matching projects in the view's RecyclerView, and returns the tapped project to the
 * calling activity. Each request carries a refreshType that travels with its callback. Types 0 and
 * 1 restart at page 1 and rebuild the adapter, while type 2 increments pageIndex first and appends
 * to it. The shared state is pageIndex and the adapter, which exists only after the first rebuild.
 * Every method first asks Robust's PatchProxy whether a patch is installed and, if so, runs that
 * patch instead of its own body.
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
import com.valsario.jianyitong.contract.ImageListContract;
import com.valsario.jianyitong.model.contract.SearchAllContractModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.util.CommonUtils;

import java.util.List;

public class SearchAllContractProjectPresenter implements ImageListContract.ImageListPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Activity activity;
    private ImageListContract.ImageListView view;
    /**
     * One-based page number sent with every request; reloadProjects resets it to 1 and
     * loadNextPage advances it.
     */
    private int pageIndex = 1;
    /**
     * Sent unchanged as the userId parameter of every request.
     */
    private int userId = 0;
    /**
     * Stays null until the first rebuild in renderProjects, so clearAdapterData checks it for
     * null.
     */
    private ProjectListAdapter adapter;

    public SearchAllContractProjectPresenter(ImageListContract.ImageListView view, Activity activity, int userId) {
        this.view = view;
        this.activity = activity;
        this.userId = userId;
        // Loads at once only if the input field already holds text, because reloadProjects skips
        // the request when the field is empty.
        reloadProjects(0);
    }

    private void renderProjects(int refreshType, List<SearchAllContractModel.ProjectsBean> list) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(refreshType), list}, this, changeQuickRedirect, false, 4999, new Class[]{Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{Integer.valueOf(refreshType), list}, this, changeQuickRedirect, false, 4999, new Class[]{Integer.TYPE, List.class}, Void.TYPE);
            return;
        }
        // Types 0 and 1 rebuild the list, any other type appends the next page once an adapter exists
        if (refreshType != 0 && refreshType != 1 && this.adapter != null) {
            // Appends to the adapter built by an earlier type 0 or 1 response; without one the
            // response falls through to a rebuild.
            this.adapter.addData(list);
        } else {
            // A rebuild installs a new layout manager and adapter, dropping every earlier page
            // rather than merging with it.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity);
            this.view.getRecyclerView().setLayoutManager(layoutManager);
            this.adapter = new ProjectListAdapter(list);
            this.view.getRecyclerView().setAdapter(this.adapter);
            this.view.getRecyclerView().setNestedScrollingEnabled(false);
        }
        // The empty view shows only when no rows remain after the update.
        this.view.getEmptyView().setVisibility(this.adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Raw BaseQuickAdapter, so rows arrive as Object and convert casts each one to ProjectsBean
     * before binding.
     */
    class ProjectListAdapter extends BaseQuickAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ProjectListAdapter(List<SearchAllContractModel.ProjectsBean> data) {
            super(R.layout.item_search_contract_list, data);
        }

        private void openProject(SearchAllContractModel.ProjectsBean item, View v) {
            if (PatchProxy.isSupport(new Object[]{item, v}, this, changeQuickRedirect, false, 5007, new Class[]{SearchAllContractModel.ProjectsBean.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{item, v}, this, changeQuickRedirect, false, 5007, new Class[]{SearchAllContractModel.ProjectsBean.class, View.class}, Void.TYPE);
                return;
            }
            // The project id and name go back in the result intent under the keys ProjectId and
            // ProjectName, for the activity that started this screen to read.
            Intent intent = new Intent();
            intent.putExtra("ProjectId", item.getProjectId());
            intent.putExtra("ProjectName", item.getProjectName());
            // Finishing straight away returns control to the
            // caller together with this intent.
            SearchAllContractProjectPresenter.this.activity.setResult(Activity.RESULT_OK, intent);
            SearchAllContractProjectPresenter.this.activity.finish();
        }

        protected void bindItem(BaseViewHolder helper, SearchAllContractModel.ProjectsBean item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 5005, new Class[]{BaseViewHolder.class, SearchAllContractModel.ProjectsBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 5005, new Class[]{BaseViewHolder.class, SearchAllContractModel.ProjectsBean.class}, Void.TYPE);
                return;
            }
            helper.setGone(R.id.tv_contractCode, false);
            helper.setText(R.id.tv_contractName, item.getProjectName());
            // The click listener is set on every bind, so a recycled row always opens the project
            // it now shows.
            helper.itemView.setOnClickListener(v -> openProject(item, v));
        }

        @Override
        protected void convert(BaseViewHolder holder, Object item) {
            if (PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, 5006, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, changeQuickRedirect, false, 5006, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
            } else {
                // Safe only while the adapter holds ProjectsBean items; any other element type
                // would throw ClassCastException here.
                bindItem(holder, (SearchAllContractModel.ProjectsBean) item);
            }
        }
    }

    private void loadNextPage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4997, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4997, null, Void.TYPE);
            return;
        }
        // The page number moves forward before the request, so moving from page 1 asks for page 2
        // with refreshType 2.
        this.pageIndex++;
        requestProjects(2);
    }

    private void requestProjects(int refreshType) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(refreshType)}, this, changeQuickRedirect, false, 4998, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{Integer.valueOf(refreshType)}, this, changeQuickRedirect, false, 4998, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Tags the request with this presenter, which lets OkGo cancel all of its requests by that
        // tag.
        PostRequest request = OkGo.<SearchAllContractModel>post(ApiUrls.projectSourcesBuildUrl).tag(this);
        final int requestedPage = pageIndex;
        request.params("userId", userId);
        request.params("pageIndex", pageIndex);
        // Fixed page size of 20 rows. With pageIndex 3, the server is asked for rows 41 to 60.
        request.params("pageSize", 20);
        // The search text is read from the view when the request is built, not from the key given
        // to onSearch.
        request.params("projectNameOrCode", view.getInputEdit().getText().toString());
        request.execute(new CustomJsonCallBack<SearchAllContractModel>(this.activity) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String msg, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 5003, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 5003, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                CommonUtils.showErrorToast(SearchAllContractProjectPresenter.this.activity, msg);
                SearchAllContractProjectPresenter.this.view.getRefreshLayout().finishRefresh(false);
                SearchAllContractProjectPresenter.this.view.getRefreshLayout().finishLoadMore(false);
                // After an error the toast is shown; a failed next page keeps the listed rows and
                // steps the page back, any other failure clears all listed rows.
                if (refreshType != 2) {
                    SearchAllContractProjectPresenter.this.clearAdapterData();
                } else if (SearchAllContractProjectPresenter.this.pageIndex == requestedPage) {
                    SearchAllContractProjectPresenter.this.pageIndex--;
                }
            }

            @Override
            public void onDataReceived(SearchAllContractModel object) {
                if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, 5004, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{object}, this, changeQuickRedirect, false, 5004, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                handleResponse(object);
            }

            public void handleResponse(SearchAllContractModel response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 5002, new Class[]{SearchAllContractModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 5002, new Class[]{SearchAllContractModel.class}, Void.TYPE);
                } else if (SearchAllContractProjectPresenter.this.view.getRecyclerView() != null) {
                    // The refreshType captured by this callback travels with it, so the refresh
                    // layout and renderProjects both see the type of the request that started it.
                    RefreshHelper.finishLoadingByPage(SearchAllContractProjectPresenter.this.view.getRefreshLayout(), response.getPage(), refreshType);
                    SearchAllContractProjectPresenter.this.renderProjects(refreshType, response.getProjects());
                }
            }
        });
    }

    private void reloadProjects(int refreshType) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(refreshType)}, this, changeQuickRedirect, false, 4996, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{Integer.valueOf(refreshType)}, this, changeQuickRedirect, false, 4996, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Every reload starts again at page 1, whatever page was last loaded.
        this.pageIndex = 1;
        // With an empty input field nothing is sent and the current list stays as it is.
        if (!TextUtils.isEmpty(this.view.getInputEdit().getText().toString())) {
            requestProjects(refreshType);
        } else if (refreshType == 1) {
            this.view.getRefreshLayout().finishRefresh();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout mRefreshLayout) {
        if (PatchProxy.isSupport(new Object[]{mRefreshLayout}, this, changeQuickRedirect, false, 4994, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{mRefreshLayout}, this, changeQuickRedirect, false, 4994, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }
        // Ignores its parameter and requests the next page, which renderProjects appends.
        loadNextPage();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout mRefreshLayout) {
        if (PatchProxy.isSupport(new Object[]{mRefreshLayout}, this, changeQuickRedirect, false, 4993, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{mRefreshLayout}, this, changeQuickRedirect, false, 4993, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }
        // Ignores its parameter and reloads page 1 with type 1, which rebuilds the adapter when
        // the response arrives.
        reloadProjects(1);
    }

    @Override
    public void onSearch(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, 4992, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{key}, this, changeQuickRedirect, false, 4992, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Clears the rows first, so an empty query leaves an empty list and no request is sent.
        OkGo.getInstance().cancelTag(this);
        clearAdapterData();
        reloadProjects(0);
    }

    private void clearAdapterData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4995, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4995, null, Void.TYPE);
        } else if (this.adapter != null && this.adapter.getData() != null) {
            this.adapter.getData().clear();
            this.adapter.notifyDataSetChanged();
        }
    }
}
