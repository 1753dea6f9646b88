/*
 * Runs a paged search of company contracts for a screen that implements
 * ImageListContract.ImageListView, and hands the chosen contract back to the calling activity.
 * Every load goes through requestList, which posts the text currently in the view's input box, the
 * pageIndex field and a page size of 20. The response callback then reaches renderList through
 * renderPage, or clears the list through resetAdapter on error. The int passed along as p or page
 * is a mode rather than a page number: 0 for the first load or a new search, 1 for pull-to-refresh
 * and 2 for load-more. Each method first asks Robust's PatchProxy whether a replacement is
 * registered through changeQuickRedirect, and runs that instead of its own body when one is.
 */
package com.valsario.jianyitong.ui.contract;

import android.app.Activity;
import android.content.Intent;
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
import com.valsario.jianyitong.model.contract.SearchCompanyContractModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.RefreshHelper;

import java.util.List;

public class SearchCompanyContractPresenter implements ImageListContract.ImageListPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageListContract.ImageListView view;
    private Activity activity;
    private ContractListAdapter adapter;
    /**
     * This is the 1-based page number sent to the server. reload sets it back to 1 and loadMore
     * adds 1, so a first load followed by two load-mores asks for pages 1, 2 and 3, and a refresh
     * after that asks for page 1 again.
     */
    private int pageIndex = 1;

    /**
     * The first load starts here in mode 0, so the view must already have its input box, recycler
     * view, refresh layout and empty view in place when this presenter is built.
     */
    public SearchCompanyContractPresenter(ImageListContract.ImageListView view, Activity activity) {
        this.view = view;
        this.activity = activity;
        reload(0);
    }

    @Override
    public void onSearch(String keyword) {
        if (PatchProxy.isSupport(new Object[]{keyword}, this, changeQuickRedirect, false, 5030, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{keyword}, this, changeQuickRedirect, false, 5030, new Class[]{String.class}, Void.TYPE);
        } else {
            // The old rows are dropped before the request goes out, so nothing from the previous
            // query stays on screen while the new one loads. The text that is sent is read from
            // the view's input box inside reload.
            clearData();
            reload(0);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 5031, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 5031, new Class[]{RefreshLayout.class}, Void.TYPE);
        } else {
            // Mode 1 also goes back to page 1. When its response arrives, the adapter is replaced
            // by a new one that holds only that page.
            reload(1);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 5032, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 5032, new Class[]{RefreshLayout.class}, Void.TYPE);
        } else {
            loadMore();
        }
    }

    /**
     * Empties the adapter's backing list in place and redraws it. Until the first successful
     * response there is no adapter, so nothing happens.
     */
    private void clearData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5033, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5033, null, Void.TYPE);
            return;
        }
        if (adapter != null && adapter.getData() != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Requests page 1 with mode p (0 or 1), using the current text of the input box as the query.
     */
    private void reload(int p) {
        if (PatchProxy.isSupport(new Object[]{p}, this, changeQuickRedirect, false, 5034, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{p}, this, changeQuickRedirect, false, 5034, new Class[]{int.class}, Void.TYPE);
            return;
        }
        pageIndex = 1;
        requestList(p, view.getInputEdit().getText().toString());
    }

    private void loadMore() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5035, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5035, null, Void.TYPE);
            return;
        }
        // pageIndex is advanced before the request is sent. Mode 2 makes renderList append the new
        // rows instead of replacing the list.
        pageIndex += 1;
        requestList(2, view.getInputEdit().getText().toString());
    }

    private void requestList(int page, String keyword) {
        if (PatchProxy.isSupport(new Object[]{page, keyword}, this, changeQuickRedirect, false, 5036, new Class[]{int.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{page, keyword}, this, changeQuickRedirect, false, 5036, new Class[]{int.class, String.class}, Void.TYPE);
        } else {
            // The request is tagged with this presenter. Its params carry the search text,
            // pageIndex as it stands at this moment, and a fixed page size of 20.
            PostRequest request = (PostRequest) OkGo.<SearchCompanyContractModel>post(ApiUrls.queryCompanyContractListUrl).tag(this);
            request.params("contractName", keyword);
            request.params("pageIndex", pageIndex);
            request.params("pageSize", 20);
            request.execute(new CustomJsonCallBack<SearchCompanyContractModel>(activity) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDataReceived(SearchCompanyContractModel data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 5042, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 5042, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        handleResponse(data);
                    }
                }

                @Override
                public void showError(String msg, String code) {
                    if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 5041, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 5041, new Class[]{String.class, String.class}, Void.TYPE);
                        return;
                    }
                    // On failure, the first string is shown as a toast and the whole list is
                    // cleared. This also happens after a failed load-more, so rows that were
                    // already shown disappear.
                    CommonUtils.showErrorToast(activity, msg);
                    if (page == 2) {
                        pageIndex -= 1;
                        view.getRefreshLayout().finishLoadMore(false);
                    } else {
                        view.getRefreshLayout().finishRefresh(false);
                    }
                    resetAdapter(SearchCompanyContractPresenter.this);
                    view.getEmptyView().setVisibility(View.VISIBLE);
                }

                public void handleResponse(SearchCompanyContractModel model) {
                    if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 5040, new Class[]{SearchCompanyContractModel.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 5040, new Class[]{SearchCompanyContractModel.class}, Void.TYPE);
                        return;
                    }
                    // No UI work is done when the view has no recycler view. Otherwise
                    // RefreshHelper ends the refresh layout's loading state from the model's page
                    // info and the mode, and then the rows are rendered.
                    if (view.getRecyclerView() != null) {
                        RefreshHelper.finishLoadingByPage(view.getRefreshLayout(), model.getPage(), page);
                        renderPage(SearchCompanyContractPresenter.this, page, model.getData());
                    }

                }
            });
        }
    }

    private void renderList(int p, List<SearchCompanyContractModel.DataBean> items) {
        if (PatchProxy.isSupport(new Object[]{p, items}, this, changeQuickRedirect, false, 5037, new Class[]{int.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{p, items}, this, changeQuickRedirect, false, 5037, new Class[]{int.class, List.class}, Void.TYPE);
        } else {
            // Modes 0 and 1 attach a new LinearLayoutManager and ContractListAdapter over items,
            // replacing whatever was shown, and switch off nested scrolling. Any other mode
            // appends to the existing adapter, which must already exist.
            if (p == 0 || p == 1) {
                LinearLayoutManager manager = new LinearLayoutManager(activity);
                view.getRecyclerView().setLayoutManager(manager);
                adapter = new ContractListAdapter(items);
                view.getRecyclerView().setAdapter(adapter);
                view.getRecyclerView().setNestedScrollingEnabled(false);
            } else {
                adapter.addData(items);
            }
            // The empty placeholder shows only when the adapter ends up with no items. For
            // example, a new search that returns nothing shows it, while an empty load-more after
            // earlier rows keeps it hidden.
            view.getEmptyView().setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);

        }
    }

    /**
     * Inflates item_search_contract_list for each DataBean and binds the contract code and name
     * into it. Tapping a row ends the screen with that contract as its result.
     */
    class ContractListAdapter extends BaseQuickAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        // 构造方法  传入项数据
        public ContractListAdapter(List<SearchCompanyContractModel.DataBean> datas) {
            super(R.layout.item_search_contract_list, datas);

        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 5044, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 5044, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
            } else {
                // Items arrive as Object because the adapter is raw, so every element of its list
                // must be a DataBean for this cast to hold.
                bindItem(helper, (SearchCompanyContractModel.DataBean) item);
            }
        }

        // 在这里写单条数据的加载
        protected void bindItem(BaseViewHolder helper, SearchCompanyContractModel.DataBean item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 5043, new Class[]{BaseViewHolder.class, SearchCompanyContractModel.DataBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 5043, new Class[]{BaseViewHolder.class, SearchCompanyContractModel.DataBean.class}, Void.TYPE);
                return;
            }
            helper.setText(R.id.tv_contractCode, item.getContractCode());
            helper.setText(R.id.tv_contractName, item.getContractName());
            // The listener is set again on every bind, so a recycled row always reports the item
            // it currently shows.
            helper.itemView.setOnClickListener(view -> onItemClick(item, view));
        }

        private void onItemClick(SearchCompanyContractModel.DataBean item, View view) {
            if (PatchProxy.isSupport(new Object[]{item, view}, this, changeQuickRedirect, false, 5045, new Class[]{SearchCompanyContractModel.DataBean.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{item, view}, this, changeQuickRedirect, false, 5045, new Class[]{SearchCompanyContractModel.DataBean.class, View.class}, Void.TYPE);
                return;
            }
            //点击事件监听
            Intent intent = new Intent();
            // The caller reads back ContractId, ContractCode and ContractName. RESULT_OK followed
            // by finish() closes the search screen and delivers them.
            intent.putExtra("ContractId", item.getContractId());
            intent.putExtra("ContractCode", item.getContractCode());
            intent.putExtra("ContractName", item.getContractName());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    /**
     * Static bridge that lets the anonymous response callback reach the private renderList of the
     * given presenter. Here page is the mode, not pageIndex.
     */
    public static void renderPage(SearchCompanyContractPresenter searchCompanyContractPresenter, int page, List list) {
        if (PatchProxy.isSupport(new Object[]{searchCompanyContractPresenter, new Integer(page), list}, null, changeQuickRedirect, true, 5038, new Class[]{SearchCompanyContractPresenter.class, Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{searchCompanyContractPresenter, new Integer(page), list}, null, changeQuickRedirect, true, 5038, new Class[]{SearchCompanyContractPresenter.class, Integer.TYPE, List.class}, Void.TYPE);
        } else {
            searchCompanyContractPresenter.renderList(page, list);
        }
    }

    /**
     * Static bridge that lets the error callback clear the list of the given presenter.
     */
    public static void resetAdapter(SearchCompanyContractPresenter searchCompanyContractPresenter) {
        if (PatchProxy.isSupport(new Object[]{searchCompanyContractPresenter}, null, changeQuickRedirect, true, 5039, new Class[]{SearchCompanyContractPresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{searchCompanyContractPresenter}, null, changeQuickRedirect, true, 5039, new Class[]{SearchCompanyContractPresenter.class}, Void.TYPE);
        } else {
            searchCompanyContractPresenter.clearData();
        }
    }

    public static ImageListContract.ImageListView getView(SearchCompanyContractPresenter searchCompanyContractPresenter) {
        return searchCompanyContractPresenter.view;
    }

    public static Activity getActivity(SearchCompanyContractPresenter searchCompanyContractPresenter) {
        return searchCompanyContractPresenter.activity;
    }
}
