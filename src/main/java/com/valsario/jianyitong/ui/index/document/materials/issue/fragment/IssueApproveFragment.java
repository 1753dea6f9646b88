/*
 * Shows one page-by-page list of material-issue approval records, filtered by the approval state
 * given at construction, and opens a record's detail screen when it is tapped. Each request is an
 * OkGo POST that asks for 20 items at the current pageIndex. A page code (0 initial, 1 refresh, 2
 * load more) is carried from the triggering listener through requestApproveList into RefreshHelper
 * and updateAdapter. There, code 2 appends the results and any other code replaces them. The
 * adapter is created lazily on the first response.
 */
package com.valsario.jianyitong.ui.index.document.materials.issue.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.model.materials.IssueApprove;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.ui.index.document.materials.issue.IssueMaterialsDetialActivity;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.RefreshHelper;

import java.util.List;

public class IssueApproveFragment extends BaseFragmentV4 {

    /**
     * These values are only compared for equality, in requestApproveList and when the adapter is
     * built.
     */
    public final static int TYPE_PENDING = 17; // 0x11
    public final static int TYPE_APPROVED = 34; // 0x22
    public final static int TYPE_ALL = 51; // 0x33
    
    /**
     * One-based page number sent to the server; reset to 1 before the initial load and each
     * refresh, and incremented before each load-more request.
     */
    private int pageIndex;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;

    private Unbinder unbinder;

    /**
     * Fixed for the fragment's lifetime; it picks the approveStatus that is sent and whether rows
     * show the red point.
     */
    private int approveType;

    public IssueApproveFragment(int approveType){
        super();
        this.approveType = approveType;
    }

    public IssueApproveFragment() {
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("approveType", approveType);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_layout,null);
        // Binding straight after inflation fills the annotated view fields before
        // onActivityCreated reads them.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Nulls the bound views, which lets onDataReceived's mRecyclerView check drop responses
        // that arrive after the view is gone.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            approveType = savedInstanceState.getInt("approveType", approveType);
        }

        // Set before the first request so page 1 is fetched; code 0 passes loadErrorView as the
        // callback tag, while refresh and load-more pass false.
        pageIndex = 1;
        initRefresh();
        requestApproveList(0, loadErrorView);
    }

    @Override
    protected void lazyLoad() {

    }

    private void initRefresh() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting first makes the refresh fetch page 1, and code 1 makes updateAdapter
                // replace rather than append.
                pageIndex = 1;
                requestApproveList(1, false);
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so the first load-more after page 1 asks for
                // page 2; code 2 makes updateAdapter append.
                pageIndex++;
                requestApproveList(2, false);
            }
        });
    }

    private Adapter adapter;
    /**
     * The first call builds the adapter from datas whatever the page code; later calls append for
     * code 2 and replace otherwise. The empty layout follows the total item count after the
     * update, so a refresh that returns no rows shows it.
     */
    private void updateAdapter(int page,List<IssueApprove.DataBean> datas){
        if (adapter == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // The red point is off only for TYPE_APPROVED, and on for pending and all.
            adapter = new Adapter(datas, approveType == TYPE_APPROVED?false:true);
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The outer field is used because the callback's adapter parameter shadows it.
                    IssueApprove.DataBean data = (IssueApprove.DataBean) IssueApproveFragment.this.adapter.getItem(position);
                    Intent intent = new Intent(getContext(), IssueMaterialsDetialActivity.class);
                    intent.putExtra("materialBatchId", data.getBatchId());
                    intent.putExtra("projectId", data.getProjectId());
                    startActivity(intent);
                }
            });
        }else {
            if (page == 2) {
                adapter.addData(datas);
            } else {
                adapter.setNewData(datas);
            }
        }
        loadEmptyLayout.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    // page: 0 initial load, 1 pull-to-refresh, 2 load more
    private void requestApproveList(int page,Object tag) {
        // Example: TYPE_PENDING sends 1 and TYPE_APPROVED sends 2; every other value, including
        // TYPE_ALL, sends 3.
        int approveStatus;
        if ( approveType == TYPE_PENDING) {
            approveStatus = 1;
        } else  if ( approveType == TYPE_APPROVED){
            approveStatus = 2;
        }else {
            approveStatus = 3;
        }

        // Tagging the request with this fragment ties it to the fragment in OkGo's bookkeeping.
        OkGo.<IssueApprove>post(ApiUrls.materialApprovalUrl)
                .tag(this)
                .params("approveStatus", approveStatus)
                .params("pageIndex", pageIndex)
                .params("pageSize", 20)
                .execute(new CustomJsonCallBack<IssueApprove>(getContext(),tag) {

                    @Override
                    public void showError(String emsg, String code) {
                        IssueApproveFragment.this.showToastTop(emsg);
                        RefreshHelper.finishFailed(mSmartRefreshLayout, page);
                        // A failed load-more gives its page back, so the next one asks for it again.
                        if (page == 2) {
                            pageIndex--;
                        }
                    }

                    @Override
                    public void onReloadClick(View v) {
                        super.onReloadClick(v);
                        // A retry reuses the same page code and tag, and pageIndex is read afresh
                        // at retry time.
                        requestApproveList(page,tag);
                    }

                    @Override
                    public void onDataReceived(IssueApprove issueApprove) {

                        // The view has been unbound, so neither the refresh layout nor the list is
                        // touched.
                        if (mRecyclerView == null) {
                            return;
                        }
                        BasePageBean basePageBean = issueApprove.getPage();
                        // The refresh or load-more indicator is finished from the page info and
                        // the page code before the list changes.
                        RefreshHelper.finishLoadingByPage(mSmartRefreshLayout,basePageBean,page);

                        updateAdapter(page,issueApprove.getData());
                    }

                });
    }

    public void refresh(){
        // Code 0 makes the result replace the current list, so it starts again from page 1.
        pageIndex = 1;
        requestApproveList(0, false);
    }

    public static class Adapter extends BaseQuickAdapter{
        private boolean showRedPoint;
        public Adapter(@Nullable List<IssueApprove.DataBean> data, boolean showRedPoint) {
            super(R.layout.item_issue_materials_bean, data);
            this.showRedPoint = showRedPoint;
        }

       /**
        * When the red point is hidden, the date gets a 15dp left padding in its place; the avatar
        * uses the default drawable both as placeholder and on error.
        */
       protected void bindItem(BaseViewHolder helper,IssueApprove.DataBean dataBean){
           TextView tvDate = helper.getView(R.id.tvDate);
           if(showRedPoint){
               helper.setGone(R.id.redPoint,true);
               tvDate.setPadding(0,0,0,0);
           }else {
               helper.setGone(R.id.redPoint,false);
               tvDate.setPadding(CommonUtils.dpToPx(mContext,15.0F),0,0,0);
           }
           helper.setText(R.id.tvDate,dataBean.getCreateTime())
                   .setText(R.id.tvCompanyName,dataBean.getCompanyName())
                   .setText(R.id.txtProjectName,dataBean.getProjectName())
                   .setText(R.id.tvUserName,dataBean.getCreateUserName());
           ImageView imageView = helper.getView(R.id.icon);
           GlideImageLoader.loadWithPlaceholderAndError(mContext,imageView, dataBean.getCreateUserUrl(), R.drawable.ic_user_avatar_default,R.drawable.ic_user_avatar_default);
       }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindItem(helper, (IssueApprove.DataBean) item);
        }
    }
}
