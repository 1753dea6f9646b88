/*
 * Shows the details of one quotation for a recruitment and lets the user create a labor contract
 * from it under a name they type. onCreate binds the views, reads recruitId and quotationId from
 * the intent and sets up the title bar with both optional rows hidden. It then posts both ids to
 * the offer-details endpoint, and the response reaches the views through setOfferDetails and
 * bindOfferDetails. Pressing createContract with a non-empty name posts quotationId and that name.
 * On success a status-change broadcast is sent, ContractViewActivity opens on the new contract's
 * PDF, and this screen finishes. Every method first offers its call to PatchProxy, whose redirect
 * replaces the body when supported.
 */
package com.valsario.jianyitong.ui.laborSystem.labCompany;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ContractorApi;
import com.valsario.jianyitong.model.laborSystem.CreateContractResult;
import com.valsario.jianyitong.model.laborSystem.OfferdetailsModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.laborSystem.MainLauncher;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.TitleView;

/**
 * Implements View.OnClickListener so it can hand itself to the title bar's left icon. That path
 * only finishes the activity, unlike the close button.
 */
public class CreateContractActivity extends BaseFragmentActivity implements View.OnClickListener{
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.projectName)
    TextView projectName;
    @BindView(R.id.projectAdress)
    TextView projectAdress;
    @BindView(R.id.valuationMethods)
    TextView valuationMethods;
    @BindView(R.id.priceKey)
    TextView priceKey;
    @BindView(R.id.workCategory)
    TextView workCategory;
    @BindView(R.id.quantities)
    TextView quantities;
    @BindView(R.id.forTheTrip)
    TextView forTheTrip;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.lastPresentTime)
    TextView lastPresentTime;
    @BindView(R.id.whetherEncase)
    TextView whetherEncase;
    @BindView(R.id.editContractName)
    ContainsEmojiEditText editContractName;
    @BindView(R.id.createContract)
    TextView createContract;
    @BindView(R.id.workType)
    TextView workType;
    @BindView(R.id.lly_quantities)
    LinearLayout llyQuantities;
    @BindView(R.id.tvNightShift)
    TextView tvNightShift;
    @BindView(R.id.llyNightShift)
    LinearLayout llyNightShift;

    /**
     * Both ids are read once from the intent. A missing extra leaves 0, and 0 is then sent to the
     * server as is.
     */
    private int recruitId;
    private int quotationId;

    /**
     * 设置offerDetails
     */

    public static void setOfferDetails(CreateContractActivity activity, OfferdetailsModel offerdetailsModel) {
        // Static, so the network callback, an anonymous class with its own PatchProxy hook, can
        // pass the result on to bindOfferDetails. activity is used without a null check.
        if (PatchProxy.isSupport(new Object[]{activity, offerdetailsModel}, null, changeQuickRedirect, true, 12935, new Class[]{CreateContractActivity.class, OfferdetailsModel.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, offerdetailsModel}, null, changeQuickRedirect, true, 12935, new Class[]{CreateContractActivity.class, OfferdetailsModel.class}, void.class);
        } else {
            activity.bindOfferDetails(offerdetailsModel);
        }
    }

    /**
     * 读取Intent extras
     */
    private void readIntentExtras() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12928, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12928, null, void.class);
            return;
        }
        Intent intent = getIntent();
        // The keys "id" and "offerdetailsmodel_quotationid" must match what the launching screen
        // puts into the intent.
        recruitId = intent.getIntExtra("id",0);
        quotationId = intent.getIntExtra("offerdetailsmodel_quotationid",0);
    }

    /**
     * 加载offerDetails
     */
    private void loadOfferDetails() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12932, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12932, null, void.class);
            return;
        }
        // The tag ties the request to this activity for OkGo's tag-based handling. Both ids go out
        // as form parameters.
        PostRequest request = OkGo.<OfferdetailsModel>post(ContractorApi.offerDetailsUrl)
                .tag(this)
                .params("recruitId", recruitId)
                .params("quotationId", quotationId);
        request.execute(new CustomJsonCallBack<OfferdetailsModel>(this, true) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String message, String code) {
                if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 12937, new Class[]{String.class, String.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 12937, new Class[]{String.class, String.class}, void.class);
                    return;
                }
                // On failure only a toast is shown, so the optional rows stay hidden as set by
                // initTitleBar.
                showPromptToast(message);
            }

            @Override
            public void onDataReceived(OfferdetailsModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 12938, new Class[]{Object.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 12938, new Class[]{Object.class}, void.class);
                    return;
                }
                handleOfferDetails(data);
            }

            public void handleOfferDetails(OfferdetailsModel model) {
                if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 12936, new Class[]{OfferdetailsModel.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 12936, new Class[]{OfferdetailsModel.class}, void.class);
                    return;
                }
                // Goes through the static entry point rather than calling bindOfferDetails
                // directly. This keeps that step open to its own redirect.
                setOfferDetails(CreateContractActivity.this, model);
            }
        });
    }

    /**
     * 绑定offerDetails
     */
    private void bindOfferDetails(OfferdetailsModel model) {
        if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 12933, new Class[]{OfferdetailsModel.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 12933, new Class[]{OfferdetailsModel.class}, void.class);
            return;
        }
        // If quotationVO is null, nothing is filled in and every view keeps its layout default.
        OfferdetailsModel.QuotationVOBean quotationVO = model.getQuotationVO();
        if (quotationVO != null) {
            projectName.setText(quotationVO.getProjectName());//项目名称
            projectAdress.setText(quotationVO.getRegionName());//项目地址
            workType.setText(quotationVO.getWorkTypeName());//工种类型
            // Any recruitType other than 1, including 0, shows 班组.
            workCategory.setText(quotationVO.getRecruitType() == 1 ? "散工" : "班组");//招工类型
            // Exactly 1 takes the first branch, which hides the workload row and shows the
            // night-shift row. Every other value, not only one other code, takes the else branch.
            if (model.getQuotationVO().getPriceType() == 1) {//按点工计价
                valuationMethods.setText("点工");//计价方式
                priceKey.setText("点工单价");//预计工作量/单价
                llyQuantities.setVisibility(View.GONE);//预计工作量
                llyNightShift.setVisibility(View.VISIBLE);//夜间施工
                if (model.getResponseMessageVO() != null){
                    // Example: a nightPriceAmplification of 20 displays as "20%", since %% writes
                    // a literal percent sign. A null object value would display as "null%".
                    tvNightShift.setText(String.format("%s%%",model.getResponseMessageVO().getNightPriceAmplification()));
                }

            } else {//按包工计价
                valuationMethods.setText("包工");//计价方式
                priceKey.setText("包工单价");//预计工作量/单价
                llyQuantities.setVisibility(View.VISIBLE);//预计工作量
                // Example: a workload of 100 and a unitName of "m³" are joined with no space into
                // "100m³". A null part prints as "null".
                quantities.setText(String.format("%s%s", quotationVO.getEstimatedWorkload(), quotationVO.getUnitName()));//预计工作量
            }
            // Only a value of exactly 1 shows 是; every other value shows 否. The same rule holds
            // for ifRoomBoard.
            forTheTrip.setText(quotationVO.getIfApplyTravel() == 1 ? "是" : "否");//是否申请出差费
            whetherEncase.setText(quotationVO.getIfRoomBoard() ==  1 ? "是" : "否");//是否提供食宿
            // When responseMessageVO is null, price and report time stay unset even though the
            // quotation fields were filled.
            if (model.getResponseMessageVO() != null) {
                // Example: if formatTwoDecimalsStr returns "150.00", the view shows "150.00元".
                price.setText(String.format("%s元", CommonUtils.formatTwoDecimalsStr(model.getResponseMessageVO().getUnitPrice())));//单价
                lastPresentTime.setText(model.getResponseMessageVO().getLastReportTime());//到岗时间

            }
        }
    }

    private void initTitleBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12929, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12929, null, void.class);
            return;
        }
        // Passing this as the left-icon listener routes the back icon to onClick, which finishes
        // without opening the main screen.
        mTitleView.setTitleWithLeftIcon("创建合同",R.drawable.ic_back_blank, this);
        // Both optional rows start hidden, so neither shows before bindOfferDetails decides which
        // one applies.
        llyQuantities.setVisibility(View.GONE);
        llyNightShift.setVisibility(View.GONE);
    }

    /**
     * 创建合同
     */
    public void createContract(String dataContractName){
        if (PatchProxy.isSupport(new Object[]{dataContractName}, this, changeQuickRedirect, false, 12934, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{dataContractName}, this, changeQuickRedirect, false, 12934, new Class[]{String.class}, void.class);
            return;
        }
        // Only quotationId and the name are sent. recruitId is used just for loading the details.
        PostRequest request = OkGo.<CreateContractResult>post(ContractorApi.createContractUrl)
                .tag(this)
                .params("quotationId", quotationId)
                .params("contractName",dataContractName)
                ;
        request.execute(new CustomJsonCallBack<CreateContractResult>(this,true) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String message, String code) {
                if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 12940, new Class[]{String.class, String.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 12940, new Class[]{String.class, String.class}, void.class);
                    return;
                }
                showPromptToast(message);
            }

            @Override
            public void onDataReceived(CreateContractResult data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 12941, new Class[]{Object.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 12941, new Class[]{Object.class}, void.class);
                    return;
                }
                handleCreateResult(data);
            }

            public void handleCreateResult(CreateContractResult result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 12939, new Class[]{CreateContractResult.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 12939, new Class[]{CreateContractResult.class}, void.class);
                    return;
                }
                // Sent before the new screen starts, so any receiver registered for this action
                // learns of the new contract.
                sendBroadcast(new Intent("labor_contract_status_change"));
                showSuccessToast("创建合同成功！");
                // getLaborContract's result is used without a null check, so a response without a
                // contract would throw on the next getter.
                CreateContractResult.LaborContractBean contractBean = result.getLaborContract();
                Intent intent = new Intent(CreateContractActivity.this, ContractViewActivity.class);
                // These four extras are what ContractViewActivity receives for the new contract.
                // finish then removes this form, so pressing Back does not return to it.
                intent.putExtra("type", 2);
                intent.putExtra("file_path", contractBean.getContractPdfUrl());
                intent.putExtra("contractId", contractBean.getContractId());
                intent.putExtra("file_id", contractBean.getAttachmentId());
                startActivity(intent);
                finish();
            }
        });

    }

    @OnClick({R.id.close, R.id.createContract})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 12931, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 12931, new Class[]{View.class}, void.class);
            return;
        }
        // Only the two ids listed in @OnClick reach this switch; any other id falls through and
        // does nothing.
        switch (view.getId()) {
            case R.id.close:
                // Close opens the main screen before finishing, which is different from the
                // title-bar back icon.
                MainLauncher.startMainActivity(this);
                finish();
                break;
            case R.id.createContract:
                String dataContractName = editContractName.getText().toString();
                // An empty name only shows a warning and sends no request.
                if (CommonUtils.isEmptyString(dataContractName)){
                    CommonUtils.showWarningToast(this, "请输入合同名称");
                }else {
                    createContract(dataContractName);
                }
                break;
        }
    }


    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 12930, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 12930, new Class[]{View.class}, void.class);
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12927, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12927, new Class[]{Bundle.class}, void.class);
            return;
        }
        // Order matters here. setContentView must come before ButterKnife.bind, and bind must come
        // before initTitleBar, which uses the bound views. readIntentExtras must run before
        // loadOfferDetails, which sends the ids it reads.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_labor_create_contract);
        ButterKnife.bind(this);
        readIntentExtras();
        initTitleBar();
        loadOfferDetails();
    }

}
