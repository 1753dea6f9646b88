/*
 * Shows one of three record lists (claims, changes or handovers) from a contract detail model,
 * chosen by type. newInstance stores the type, detail model, project id and page type in the new
 * fragment's arguments. onCreateView reads them back, binds the views and sends a POST for
 * change-type names; only when that succeeds does bindClaimList pick the matching list and attach
 * the adapter, or show the empty layout. The adapter relabels one shared row layout per type and
 * opens the matching detail screen on tap, so type, pageType and projectId are read both while
 * binding rows and while handling clicks.
 */
package com.valsario.jianyitong.ui.contract.archives.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.contract.ContractChange;
import com.valsario.jianyitong.model.contract.archives.ContractClassificationDetialModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.ui.contract.change.ContractChangeDetialActivity;
import com.valsario.jianyitong.ui.contract.claimant.ClaimantDetailsActivity;
import com.valsario.jianyitong.ui.contract.handover.ContractHandoverDetailActivity;
import com.valsario.jianyitong.util.CommonUtils;

import java.util.List;

/**
 * 合同详情中的索赔和变更和移交
 */
public class ClaimOrChangeFragment extends BaseFragmentV4{
    /**
     * Created only when the selected list is non-empty; otherwise it stays null.
     */
    private ClaimOrChangeAdapter adapter;
    @BindView(R.id.rv_claim_list)
    RecyclerView rvClaimList;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;
    Unbinder unbinder;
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
    @BindView(R.id.load_empty_text)
    TextView loadEmptyText;
    /**
     * Passed on to the detail screens; for change rows a value of 2 also hides the change-type
     * label and value.
     */
    private int pageType;
    private ContractClassificationDetialModel detailModel;
    private int projectId;
    private int type;// 1:索赔 2:变更 3:移交
    /**
     * Only 1 and 3 are tested directly, so any other type value is treated as a change list
     * everywhere.
     */
    public static final int TYPE_CLAIM = 1;
    public static final int TYPE_CHANGE = 2;
    public static final int TYPE_PRESENTATION = 3;
    /**
     * Kept across view recreation so a later onCreateView reuses the inflated tree instead of
     * inflating again.
     */
    private View  rootView;
    private int placeholder;
    /**
     * Null until loadChangeTypes succeeds, which always happens before rows are bound.
     */
    private List<ContractChange.ChangeTypeBean> changeTypes;

    /**
     * Values go into the arguments, the detail model as its JSON, and onCreateView reads them back,
     * so a fragment the system recreates has them too.
     */
    public static ClaimOrChangeFragment newInstance(int typeName, ContractClassificationDetialModel detials,
                                                    int projectId,int pageType) {
        ClaimOrChangeFragment fragment = new ClaimOrChangeFragment();
        Bundle args = new Bundle();
        args.putInt("type", typeName);
        args.putString("detailModel", new Gson().toJson(detials));
        args.putInt("projectId", projectId);
        args.putInt("pageType", pageType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * One row layout serves all three record kinds; convertItem decides per type which views show
     * and which label and value each slot holds.
     */
    class ClaimOrChangeAdapter extends BaseQuickAdapter<ContractClassificationDetialModel.ContractClaimListBean, BaseViewHolder> {

        public ClaimOrChangeAdapter(List<ContractClassificationDetialModel.ContractClaimListBean> data) {
            super(R.layout.item_claim_change_fragment, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ContractClassificationDetialModel.ContractClaimListBean item) {
            convertItem(helper,item);
        }

        /**
         * Claim rows show a status badge and a result line; handover rows show presenter, receiver
         * and content; change rows hide the badge and the result line and show the reason and the
         * change-type name.
         */
        protected void convertItem(BaseViewHolder helper, ContractClassificationDetialModel.ContractClaimListBean claim) {
            if (type == TYPE_CLAIM) {
                helper.setVisible(R.id.tv_btn_view, true);
                helper.setVisible(R.id.tv_the_reason, true);
                helper.setText(R.id.tv_thereason_tip, "索赔原因");
                // Dates go through CommonUtils.formatDateIso and are appended to the label after
                // three spaces.
                helper.setText(R.id.tv_change_time, "索赔日期："+"   " + CommonUtils.formatDateIso(claim.getClaimDate()));
                // A null or empty reason or result is shown as "-" rather than as blank text.
                helper.setText(R.id.tv_thereason, TextUtils.isEmpty(claim.getClaimReason()) ? "-" : claim.getClaimReason());
                helper.setText(R.id.tv_the_reason, TextUtils.isEmpty(claim.getClaimResult()) ? "-" : claim.getClaimResult());
                helper.setText(R.id.tv_the_reason_tips, "处理结果： ");

                View v = helper.getView(R.id.tv_btn_view);
                // Statuses 1, 2 and 3 each set badge text, background shape and text color
                // together; any other status sets none of them here.
                if (claim.getClaimStatus()==1) {
                    helper.setText(R.id.tv_btn_view, "待处理");
                    v.setBackgroundResource(R.drawable.shape_dark_gray);
                    helper.setTextColor(R.id.tv_btn_view,mContext.getResources().getColor(R.color.approve_status_waite));
                } else if (claim.getClaimStatus()==2) {
                    helper.setText(R.id.tv_btn_view, "处理中");
                    v.setBackgroundResource(R.drawable.shape_dark_red);
                    helper.setTextColor(R.id.tv_btn_view,mContext.getResources().getColor(R.color.red_201));
                } else if (claim.getClaimStatus()==3) {
                    helper.setText(R.id.tv_btn_view, "已完成");
                    helper.setTextColor(R.id.tv_btn_view,mContext.getResources().getColor(R.color.approve_status_success));
                    v.setBackgroundResource(R.drawable.shape_dark_green);
                }

            }else if(type == TYPE_PRESENTATION){
                // The reason slots hold the presenter's name and the handover content, and the
                // receiver row holds the receiving user's name.
                helper.setVisible(R.id.tv_the_reason, true);
                helper.setVisible(R.id.ll_tv_receiver, true);
                helper.setText(R.id.tv_change_time, "交底日期："+"   " + CommonUtils.formatDateIso(claim.getPresentationDate()));
                helper.setText(R.id.tv_receiver, claim.getReceiveUserName());
                helper.setText(R.id.tv_receiver_tip, "接受人：");
                helper.setText(R.id.tv_the_reason, claim.getPresentationContent());
                helper.setText(R.id.tv_the_reason_tips, "交底说明： ");
                helper.setText(R.id.tv_thereason_tip, "交底人：");
                helper.setText(R.id.tv_thereason, claim.getPresentationUserName());
            }else{
                // The second reason line is set to GONE, so it takes no space, and the change
                // reason moves into the receiver row.
                helper.setVisible(R.id.tv_btn_view, false);
                helper.setVisible(R.id.ll_tv_receiver, true);
                helper.getView(R.id.tv_the_reason).setVisibility(View.GONE);
                helper.setText(R.id.tv_change_time, "变更日期："+"   " + CommonUtils.formatDateIso(claim.getChangeDate()));
                helper.setText(R.id.tv_receiver, claim.getChangeReason());
                helper.setText(R.id.tv_receiver_tip, "变更原因：");
                helper.setText(R.id.tv_thereason_tip, "变更类型：");
                // The numeric change type becomes its loaded name; an unknown code gives an empty
                // string.
                helper.setText(R.id.tv_thereason,getChangeTypeValue(claim.getChangeType()));
                // On page type 2 the change-type label and value are both hidden.
                if(pageType == 2) {
                    helper.getView(R.id.tv_thereason_tip).setVisibility(View.GONE);
                    helper.getView(R.id.tv_thereason).setVisibility(View.GONE);
                }
            }
            // A new listener is set on every bind so that it captures the record of the row now
            // shown.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type== TYPE_CLAIM) {
                        Intent intent = new Intent(mContext, ClaimantDetailsActivity.class);
                        intent.putExtra("id", claim.getClaimId());
                        intent.putExtra("contractId", claim.getContractId());
                        intent.putExtra("projectId", projectId);
                        // pageType maps to contract_type: 2 gives 2, 3 gives 1, anything else
                        // gives 3; for example pageType 1 sends contract_type 3.
                        if(pageType == 2){
                            intent.putExtra("contract_type",2);
                        }else if(pageType == 3){
                            intent.putExtra("contract_type",1);
                        }else{
                            intent.putExtra("contract_type",3);
                        }
                        startActivity(intent);
                    }else if(type== TYPE_PRESENTATION){
                        Intent intent = new Intent(mContext, ContractHandoverDetailActivity.class);
                        intent.putExtra("projectId", projectId);
                        // The handover screen receives the presentation id under the key
                        // "stageName".
                        intent.putExtra("stageName", claim.getPresentationId());
                        intent.putExtra("contractId", claim.getContractId());
                        mContext.startActivity(intent);
                    }else{
                        // The change screen gets pageType unchanged as "page_type", unlike the
                        // mapped contract_type sent to the claim screen.
                        Intent intent = new Intent(mContext, ContractChangeDetialActivity.class);
                        intent.putExtra("projectId", projectId);
                        intent.putExtra("contractId", claim.getContractId());
                        intent.putExtra("change_id", claim.getChangeId());
                        intent.putExtra("page_type",pageType);
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated only once, with a null parent, and the arguments are read back then; later calls
        // return the same tree but still bind the views and request the change types again.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.claim_chang_fragment, null);
            Bundle args = getArguments();
            type = args.getInt("type");
            detailModel = new Gson().fromJson(args.getString("detailModel"), ContractClassificationDetialModel.class);
            projectId = args.getInt("projectId");
            pageType = args.getInt("pageType");
        }
        unbinder = ButterKnife.bind(this, rootView);
        // Rows are built only after this request succeeds, because change rows need the type
        // names.
        loadChangeTypes();
        return rootView;
    }

    // Loads the change type names first, then fills the list
    private void loadChangeTypes(){
        // Tagged with this fragment so OkGo can cancel the request by that tag.
        PostRequest post = OkGo.post(ApiUrls.changeTypeUrl).tag(this);
        post.execute(new CustomJsonCallBack<ContractChange>(getActivity(), false) {
            @Override
            public void onDataReceived(ContractChange model) {
                // Names are stored before bindClaimList runs, since building the rows reads them
                // through getChangeTypeValue.
                changeTypes = model.getChangeType();
                bindClaimList();
            }

            @Override
            public void showError(String message, String errorCode) {
                // On failure only a toast appears; bindClaimList is not called, so neither the
                // list nor the empty layout is shown.
                showToastCenter(message);
            }
        });
    }

    /**
     * Scans the whole list and keeps the last match; with entries 1 to "A" and 2 to "B",
     * changeType 2 gives "B" and changeType 5 gives "".
     */
    private String getChangeTypeValue(int changeType){
        String value = "";
        if(changeTypes != null){
            for(ContractChange.ChangeTypeBean type : changeTypes){
                if(type.getType() == changeType){
                    value = type.getValue();
                }
            }
        }
        return value;
    }

    /**
     * Nothing is deferred here; loading starts from onCreateView.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * Picks the list by type; any type other than claim or handover reads the change list.
     */
    private void bindClaimList() {
        List<ContractClassificationDetialModel.ContractClaimListBean> contractClaimList;

        if (type == TYPE_CLAIM) {
            contractClaimList = detailModel.getContractClaimList();
        }else if(type == TYPE_PRESENTATION){
            contractClaimList = detailModel.getContractPresentationList();
        }else{
            contractClaimList= detailModel.getContractChangeList();
        }

        // A null or empty list shows the empty layout and leaves the RecyclerView without an
        // adapter.
        if (contractClaimList != null && contractClaimList.size() > 0) {
            loadEmptyLayout.setVisibility(View.GONE);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            rvClaimList.setLayoutManager(manager);
            adapter = new ClaimOrChangeAdapter(contractClaimList);
            rvClaimList.setAdapter(adapter);
            // Nested scrolling is turned off so the list does not take part in nested scrolling
            // with an enclosing scroll container.
            rvClaimList.setNestedScrollingEnabled(false);
        } else {
            loadEmptyLayout.setVisibility(View.VISIBLE);
        }
    }


}
