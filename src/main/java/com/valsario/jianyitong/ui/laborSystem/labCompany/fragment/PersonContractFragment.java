/*
 * Shows a pageable, pull-to-refresh list of labor contracts for one contract type and role,
 * fetched from the server with OkGo and drawn by an inner BaseQuickAdapter. onCreateView inflates
 * and binds the views; onActivityCreated then sets up a ScrollTracker, a broadcast receiver and
 * the refresh listeners, and sends the first request. Every request goes through loadContracts,
 * whose response is passed to renderContracts. Its int page argument works as a mode: 0 for the
 * first load, 1 for refresh or reload, and 2 for load-more, and only mode 2 appends rather than
 * replaces. onDestroyView unregisters the receiver and nulls the context, so responses that arrive
 * late are dropped.
 */
package com.valsario.jianyitong.ui.laborSystem.labCompany.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ContractorApi;
import com.valsario.jianyitong.model.laborSystem.PersonContractModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.ui.laborSystem.labCompany.ContractApproveActivity;
import com.valsario.jianyitong.ui.laborSystem.labCompany.ContractViewActivity;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.util.ReceiverUtil;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.util.auth.ScrollTrackers;
import com.valsario.jianyitong.util.auth.ScrollTracker;

import java.util.List;

public class PersonContractFragment extends BaseFragmentV4{
    /**
     * Checked by every PatchProxy guard below; when a redirect is set and claims a method, the
     * guard hands the call to it and returns without running the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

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
     * Stays null until the first response arrives, when renderContracts creates it; onDestroyView
     * nulls it so a new view gets a new adapter.
     */
    private ContractAdapter adapter;

    /**
     * Set in onActivityCreated and nulled in onDestroyView; onDataReceived checks it to drop
     * responses that arrive after the view is gone.
     */
    private Context context;

    /**
     * Supplies pageSize and pageIndex for each request and saves and restores the list's scroll
     * position across reloads. It is created in onActivityCreated, so no request may be sent
     * before that.
     */
    private ScrollTracker pager;

    /**
     * Sets the contractStatus request parameter and decides how items are labelled and opened;
     * values 1, 2 and 3 each have their own branch in the click listener and in fillItem.
     */
    public int contractType;

    /**
     * Kept so onDestroyView can unregister the same instance from the activity it was registered
     * on.
     */
    private BroadcastReceiver receiver;

    private Activity activity;

    private boolean isManagerRole;

    /**
     * Only stores the two settings; nothing reads them until the first request is built.
     */
    public PersonContractFragment(int contractType,boolean isManagerRole){
        this.contractType=contractType;
        this.isManagerRole=isManagerRole;
    }

    public PersonContractFragment(){
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("contractType",contractType);
        outState.putBoolean("isManagerRole",isManagerRole);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13107, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13107, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState!=null){
            contractType=savedInstanceState.getInt("contractType",contractType);
            isManagerRole=savedInstanceState.getBoolean("isManagerRole",isManagerRole);
        }
        context=getContext();
        // The pager is attached to mRecyclerView, which ButterKnife filled in onCreateView, so
        // this step depends on the view already existing.
        pager= ScrollTrackers.createDefault();
        pager.setRecyclerView(mRecyclerView);
        activity=getActivity();
        // Any broadcast with this action triggers a reload that keeps the scroll position; the
        // returned receiver is unregistered from the activity in onDestroyView.
        receiver=ReceiverUtil.registerReceiver("labor_contract_status_change", activity, new ReceiverUtil.ReceiverCallback() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 13114, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{context, intent}, this, changeQuickRedirect, false, 13114, new Class[]{Context.class, Intent.class}, Void.TYPE);
                    return;
                }
                reloadContracts();
            }
        });
        bindRefreshListeners();
        // The first load uses mode 0 and passes loadErrorView as the error container, while
        // refreshes pass false instead.
        loadContracts(0, loadErrorView, false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 13106, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 13106, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Inflated with no parent, so layout params from the fragment's container are not applied
        // to the root view.
        View view= inflater.inflate(R.layout.fragment_list_layout,null);
        // The returned Unbinder is the generated binding for this class, and it is kept for
        // onDestroyView.
        unbinder= ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13108, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13108, null, Void.TYPE);
            return;
        }
        // The receiver is unregistered before activity is nulled, because this call needs it;
        // clearing context below makes any pending onDataReceived return early.
        activity.unregisterReceiver(receiver);
        adapter=null;
        context=null;
        activity=null;
        // unbind nulls the four view fields, and a second call would throw, so this must run once
        // per binding.
        unbinder.unbind();
        super.onDestroyView();
    }

    private void bindRefreshListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13110, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13110, null, Void.TYPE);
            return;
        }
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 13116, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 13116, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }
                // Pull-to-refresh clears the pager state and reloads in mode 1, which replaces the
                // list.
                pager.clearState();
                loadContracts(1,false,false);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 13117, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 13117, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }
                // The pager advances first so that the request reads the next page's values; mode
                // 2 makes renderContracts append.
                pager.advance();
                loadContracts(2,false,false);
            }
        });
    }

    /**
     * errorContainer is declared as Object so that callers can pass either a view or a boolean; it
     * is only handed on to CustomJsonCallBack. page and isReloading are captured by the callback,
     * so each response is rendered in the mode of the request that produced it.
     */
    private void loadContracts(int page,Object errorContainer, boolean isReloading){
        if (PatchProxy.isSupport(new Object[]{new Integer(page), errorContainer, new Boolean(isReloading)}, this, changeQuickRedirect, false, 13111, new Class[]{Integer.TYPE, Object.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(page), errorContainer, new Boolean(isReloading)}, this, changeQuickRedirect, false, 13111, new Class[]{Integer.TYPE, Object.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The paging values are read from the pager at send time, so the pager must be moved
        // before this call. Example: a manager viewing type 3 sends contractStatus 3 and
        // userRoleType 1, and a non-manager sends userRoleType 2.
        OkGo.<PersonContractModel>post(ContractorApi.laborWorkerContractUrl).tag(this)
                .params("contractStatus",contractType)
                .params("userRoleType",!isManagerRole ? 2 : 1)
                .params("pageSize",pager.getCurrentValue())
                .params("pageIndex",pager.getMultiplier())
                .execute(new CustomJsonCallBack<PersonContractModel>(context,errorContainer){
                    @Override
                    public void onReloadClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 13118, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 13118, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        super.onReloadClick(view);
                        // Retries with the same mode and flags; the pager values are read again,
                        // so they reflect the pager's state at the moment of the retry.
                        loadContracts(page,errorContainer,isReloading);
                    }

                    @Override
                    public void onDataReceived(PersonContractModel model) {
                        if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 13119, new Class[]{PersonContractModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 13119, new Class[]{PersonContractModel.class}, Void.TYPE);
                            return;
                        }
                        // Returns if the view was destroyed while the request was in flight, since
                        // mSmartRefreshLayout and the list are null by then.
                        if (PersonContractFragment.this.context==null){
                            return;
                        }
                        // The server's page info and the request mode go to RefreshHelper before
                        // the rows are rendered.
                        RefreshHelper.finishLoadingByPage(mSmartRefreshLayout,model.getPage(),page);
                        renderContracts(page,model.getContractListVOList(),isReloading);
                    }

                    @Override
                    public void showError(String tip, String code) {
                        if (PatchProxy.isSupport(new Object[]{tip, code}, this, changeQuickRedirect, false, 13120, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{tip, code}, this, changeQuickRedirect, false, 13120, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        // An error shows a centered toast and ends the pull; the list is left as it was.
                        showToastCenter(tip);
                        RefreshHelper.finishFailed(mSmartRefreshLayout, page, pager);
                    }
                });
    }

    public void reloadContracts(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13112, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13112, null, Void.TYPE);
            return;
        }
        // The views exist only between bind and unbind, so a reload requested while there is no
        // view is ignored.
        if (mRecyclerView!=null){
            pager.applyMultiplier();
            // The scroll position is saved before the request so renderContracts can restore it
            // after the list is replaced.
            pager.saveScrollPosition();
            loadContracts(1,false,true);
        }
    }

    public void renderContracts(int page, List<PersonContractModel.ContractBean> data, boolean isReloading){
        if (PatchProxy.isSupport(new Object[]{new Integer(page), data, new Boolean(isReloading)}, this, changeQuickRedirect, false, 13109, new Class[]{Integer.TYPE, List.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(page), data, new Boolean(isReloading)}, this, changeQuickRedirect, false, 13109, new Class[]{Integer.TYPE, List.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The first response builds the adapter with its rows in any mode; later responses append
        // in mode 2 and replace in every other mode.
        if (adapter==null){
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter=new ContractAdapter(data,getContext());
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 13115, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 13115, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // Reads from the fragment's adapter field, which is the same adapter this
                    // listener is attached to.
                    PersonContractModel.ContractBean contractBean=PersonContractFragment.this.adapter.getItem(position);
                    int userId= ShareData.getUser().getUserId();
                    // Example: for type 1, an item whose quotationUserId equals the logged-in
                    // user's id and whose contractStatus is 3 opens the viewer with type 3 and
                    // also passes the attachment id; any other type 1 or type 2 item opens it with
                    // type 1 and only the PDF path.
                    if (contractType==1&&contractBean.getQuotationUserId()==userId&&contractBean.getContractStatus()==3){
                        Intent intent=new Intent(context, ContractViewActivity.class);
                        intent.putExtra("type",3);
                        intent.putExtra("file_id",contractBean.getAttachmentId());
                        intent.putExtra("file_path",contractBean.getContractPdfUrl());
                        startActivity(intent);
                    }else {
                        if (contractType==1){
                            Intent intent=new Intent(context, ContractViewActivity.class);
                            intent.putExtra("type",1);
                            intent.putExtra("file_path",contractBean.getContractPdfUrl());
                            startActivity(intent);
                        }else if (contractType==2){
                            Intent intent=new Intent(context, ContractViewActivity.class);
                            intent.putExtra("type",1);
                            intent.putExtra("file_path",contractBean.getContractPdfUrl());
                            startActivity(intent);
                        }else if (contractType==3){
                            Intent intent=new Intent(context,ContractApproveActivity.class);
                            intent.putExtra("contractId",contractBean.getContractId());
                            startActivity(intent);
                        }
                    }
                }
            });
        }else {
            if (page==2){
                adapter.addData(data);
            }else {
                adapter.setNewData(data);
            }
        }
        // The position is restored only on reloads, so refresh and load-more leave the scroll
        // position alone.
        if (isReloading){
            pager.restoreScrollPosition();
        }
        // Shown whenever the adapter holds no rows after this response, including when a replace
        // brought an empty list.
        loadEmptyLayout.setVisibility(this.adapter.getItemCount()==0?View.VISIBLE:View.GONE);
    }

    /**
     * Binds each ContractBean to item_labor_contract and picks a status label and colors from the
     * enclosing fragment's contractType.
     */
    private class ContractAdapter extends BaseQuickAdapter<PersonContractModel.ContractBean, BaseViewHolder>{
        public static ChangeQuickRedirect changeQuickRedirect;

        private int textColorGray;

        private int textColorGreen;

        private int textColorWarning;

        private int bgBlank;

        private int bgGreen;

        private int bgRed;

        public ContractAdapter(@Nullable List<PersonContractModel.ContractBean> data, Context context) {
            super(R.layout.item_labor_contract, data);
            // Text colors are resolved to color ints once here, while the background fields hold
            // drawable resource ids for setBackgroundRes.
            textColorGray= ContextCompat.getColor(context,R.color.black_9);
            bgBlank=R.drawable.stroke_blank;
            textColorGreen=ContextCompat.getColor(context,R.color.green_14);
            bgGreen=R.drawable.stroke_green_corner;
            textColorWarning=ContextCompat.getColor(context,R.color.approve_status_warning);
            bgRed=R.drawable.stroke_red;
        }

        @Override
        protected void convert(BaseViewHolder helper, PersonContractModel.ContractBean item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 13123, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 13123, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
                return;
            }
            // All row binding goes through fillItem.
            fillItem(helper, item);
        }

        protected void fillItem(BaseViewHolder helper, PersonContractModel.ContractBean item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 13122, new Class[]{BaseViewHolder.class, PersonContractModel.ContractBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 13122, new Class[]{BaseViewHolder.class, PersonContractModel.ContractBean.class}, Void.TYPE);
                return;
            }
            // The defaults are the signed label in green; every branch below overwrites all three
            // values.
            String contractStatus="已签署";
            int textColor=textColorGreen;
            int bgResId=bgGreen;
            // Type 1 always uses gray text on the blank stroke; status 4 picks the stamp-pending
            // label and any other status picks the sign-pending one.
            if (contractType==1){
                int status=item.getContractStatus();
                if (status==4){
                    contractStatus="待盖章";
                }else {
                    contractStatus="待签署";
                }
                textColor = textColorGray;
                bgResId = bgBlank;
            }else if (contractType==2){
                contractStatus="已签署";
                textColor=textColorGreen;
                bgResId=bgGreen;
            }else {
                int status=item.getApproveStatus();
                if (status==1){
                    contractStatus="审批中";
                    textColor=textColorGray;
                    bgResId=bgBlank;
                }else if (status==2){
                    contractStatus="审批通过";
                    textColor=textColorGreen;
                    bgResId=bgGreen;
                }else if (status==3){
                    contractStatus="审批驳回";
                    textColor=textColorWarning;
                    bgResId=bgRed;
                }else if (status==7){
                    contractStatus="已签署";
                    textColor=textColorGreen;
                    bgResId=bgGreen;
                }else {
                    contractStatus="";
                    textColor = textColorGray;
                    bgResId = bgBlank;
                }
            }
            // priceType 1 and recruitType 1 each select the first of their two labels; any other
            // value, including 0, selects the second.
            helper.setText(R.id.contractName, item.getContractName())
                    .setText(R.id.timeWorker, item.getPriceType() == 1 ? "点工" : "包工")
                    .setText(R.id.casualWorker,item.getRecruitType()==1?"散工":"班组")
                    .setText(R.id.contractStatus,contractStatus).setTextColor(R.id.contractStatus,textColor)
                    .setBackgroundRes(R.id.contractStatus,bgResId);
        }
    }
}
