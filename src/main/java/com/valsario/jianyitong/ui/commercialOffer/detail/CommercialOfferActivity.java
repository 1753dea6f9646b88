/*
 * Loads one business offer by its id and shows its customer, contact, price and remark fields
 * together with a list of checklist items. onCreate reads the id from the intent, starts the
 * detail request, wires the export and submit buttons and sets up the RecyclerView; the async
 * response then fills the text views, picks the title bar and hands the checklist to the adapter.
 * The edit path starts the editor with request code 321, and a RESULT_OK answer to that code
 * closes this screen. Submitting first shows a confirm dialog, then posts a purchase order and,
 * when the server answers with code 1, broadcasts a list change and finishes.
 */
package com.valsario.jianyitong.ui.commercialOffer.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.standard.StandardDialog_A_1;
import com.valsario.jianyitong.dialog.standard.callback.DialogActionListener;
import com.valsario.jianyitong.model.commercialOffer.CommerciaDownloadModel;
import com.valsario.jianyitong.model.commercialOffer.CommercialOfferModel;
import com.valsario.jianyitong.model.contract.archives.ContractClassificationModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.commercialOffer.edit.CommercialOfferEditActivity;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.main.FileDownloader;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.TitleViewFormSearch;

import java.util.ArrayList;
import java.util.List;

public class CommercialOfferActivity extends BaseFragmentActivity {
    /**
     * Serves both as the intent extra key for the id and as the request parameter name in the
     * detail, export and purchase requests, and is passed on to the edit screen.
     */
    public static final String BUSINESS_OFFER_ID_KEY = "businessOfferId";
    @BindView(R.id.mTitleView)
    TitleViewFormSearch mTitleView;
    @BindView(R.id.tv_customerName)
    TextView tvCustomerName;
    @BindView(R.id.tv_projectName)
    TextView tvProjectName;
    @BindView(R.id.tv_contact_address)
    TextView tvContactAddress;
    @BindView(R.id.tv_contactName)
    TextView tvContactName;
    @BindView(R.id.tv_contactMobile)
    TextView tvContactMobile;
    @BindView(R.id.tv_excludingTaxPrice)
    TextView tvExcludingTaxPrice;
    @BindView(R.id.tv_tax_rate)
    TextView tvTaxRate;
    @BindView(R.id.tv_tax_Price)
    TextView tvTaxPrice;
    @BindView(R.id.tv_includingTaxPrice)
    TextView tvIncludingTaxPrice;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_other_open)
    TextView tvOtherOpen;
    @BindView(R.id.rec_list_view)
    RecyclerView recListView;
    @BindView(R.id.tv_submit_adoption)
    TextView tvSubmitAdoption;
    @BindView(R.id.ll_otherlayout)
    LinearLayout llOtherlayout;
    /**
     * Read once in onCreate and sent unchanged with every request made here.
     */
    private int businessOfferId;
    private CommercialOfferAdapter adapter;

    /**
     * Starts empty and is only the adapter's initial data; setNewData later gives the adapter the
     * server's list instead.
     */
    private ArrayList<CommercialOfferModel.BusinessOfferChecklistCustomListBean> checklistItems = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 321 is the request code used when the edit screen is launched, so only a successful edit
        // closes this detail screen; other results keep it open with the data already loaded.
        if (requestCode == 321 && RESULT_OK == resultCode) {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commercial_offer_activity);
        // Binding must happen before any view field is touched, because the @BindView fields stay
        // null until then.
        ButterKnife.bind(CommercialOfferActivity.this);

        Intent intent = getIntent();
        // A missing extra gives 0, which is then sent as the offer id in every request.
        businessOfferId = intent.getIntExtra(BUSINESS_OFFER_ID_KEY, 0);
        loadOfferDetail();
        bindClickListeners();
        // The detail request above is asynchronous; handleOfferDetail uses adapter, so the adapter
        // has to exist by the time the response is handled.
        initRecyclerView();
    }

    private void initRecyclerView() {
        recListView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommercialOfferAdapter(checklistItems);
        recListView.setAdapter(adapter);
        // With nested scrolling off, the list does not scroll on its own and moves with any
        // scrolling parent.
        recListView.setNestedScrollingEnabled(false);
    }

    /**
     * The submit request is only sent from the confirm button; cancel and neutral do nothing, so
     * dismissing the dialog sends nothing.
     */
    private void showSubmitConfirmDialog() {
        StandardDialog_A_1 dialog = new StandardDialog_A_1(this);
        dialog.setTitleText("\u63d0\u793a");
        dialog.setMessageText("\u60a8\u662f\u5426\u8981\u786e\u8ba4\u63d0\u4ea4\u91c7\u8d2d\uff1f");
        dialog.setMainText("\u786e\u5b9a");
        dialog.setSecondText("\u53d6\u6d88");
        dialog.setListener(new DialogActionListener() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void onSecondClick(View view) {

            }

            @Override
            public void onMainClick(View view) {
                submitAdoption();
            }
        });
        dialog.show();
    }

    private void bindClickListeners() {
        tvOtherOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the server to export the offer; the response only carries a path, and the
                // file itself is fetched by handleDownloadModel.
                OkGo.<CommerciaDownloadModel>post(ApiUrls.exportBusinessOfferDetailUrl).tag(this).params(BUSINESS_OFFER_ID_KEY, businessOfferId)
                        .execute(new CustomJsonCallBack<CommerciaDownloadModel>(CommercialOfferActivity.this, true) {
                            @Override
                            public void showError(String errorMsg, String errorCode) {

                            }

                            @Override
                            public void onDataReceived(CommerciaDownloadModel model) {
                                handleDownloadModel(model);
                            }
                        });
            }

            private void handleDownloadModel(CommerciaDownloadModel data) {
                FileDownloader downloader = new FileDownloader();
                // Downloads from the returned path and saves the file under the fixed name given
                // here, whatever the offer.
                downloader.startDownloadWithName(CommercialOfferActivity.this, data.getReturnPath(), "\u7cfb\u7edf\u914d\u7f6e\u6e05\u5355.xlsx", false);
            }
        });

        tvSubmitAdoption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSubmitConfirmDialog();
            }
        });


    }

    /**
     * Title bar with only a back action; used whenever the edit button must not be shown.
     */
    private void initBasicTitleBar() {
        //设置标题栏
        mTitleView.setSimpleTitle(R.drawable.ic_back_blank,
                "\u62a5\u4ef7", new TitleViewFormSearch.TitleClickListener() {

                    @Override
                    public void clickRight1(View v) {

                    }

                    @Override
                    public void clickRight2(View v) {

                    }

                    @Override
                    public void clickLeft(View v) {
                        finish();
                    }
                });
    }

    /**
     * The callback is built with this activity and true, the same way as the export and submit
     * requests; errors are ignored here, so a failed load leaves the views empty.
     */
    public void loadOfferDetail() {
        OkGo.<CommercialOfferModel>post(ApiUrls.queryBusinessOfferUrl).tag(this).params(BUSINESS_OFFER_ID_KEY, businessOfferId)
                .execute(new CustomJsonCallBack<CommercialOfferModel>(this, true) {
                    @Override
                    public void showError(String errorMsg, String errorCode) {

                    }

                    @Override
                    public void onDataReceived(CommercialOfferModel model) {
                        handleOfferDetail(model);

                    }
                });
    }

    /**
     * A null model changes nothing; a model without a business offer can still fill the checklist,
     * because the list check below is outside the offer block.
     */
    private void handleOfferDetail(CommercialOfferModel data) {
        if (data != null) {
            if (data.getBusinessOffer() != null) {


                CommercialOfferModel.BusinessOfferBean businessOffer = data.getBusinessOffer();
                tvCustomerName.setText(businessOffer.getCustomerName());
                tvProjectName.setText(businessOffer.getProjectName());
                tvContactAddress.setText(businessOffer.getCustomerAddress());
                tvContactName.setText(businessOffer.getContactName());
                tvContactMobile.setText(businessOffer.getContactMobile());
                // Each amount is formatted through CommonUtils and followed by a unit suffix,
                // while the tax rate is shown raw between a prefix and a percent sign.
                tvExcludingTaxPrice.setText(CommonUtils.formatPrice(CommonUtils.formatPrice(businessOffer.getExcludingTaxPrice())) + "\u5143");
                tvTaxRate.setText("\u7a0e\u7387" + businessOffer.getTaxRate() + "%");
                tvTaxPrice.setText(CommonUtils.formatPrice(CommonUtils.formatPrice(businessOffer.getTaxPrice())) + "\u5143");
                tvIncludingTaxPrice.setText(CommonUtils.formatPrice(CommonUtils.formatPrice(businessOffer.getIncludingTaxPrice())) + "\u5143");
                tvRemark.setText(businessOffer.getRemark());

                // Only status "3" shows the extra layout and the submit button; any other status
                // leaves them as the layout defines them and uses the back-only title.
                if (businessOffer.getBusinessOfferStatus().equals("3")) {
                    llOtherlayout.setVisibility(View.VISIBLE);
                    tvSubmitAdoption.setVisibility(View.VISIBLE);
                    // Example: status "3" with createUserId equal to the logged-in user id gives
                    // the title with an edit button; status "3" created by someone else still
                    // shows submit, but only the back-only title.
                    if (businessOffer.getCreateUserId() == getLoginInfo().getmUserInfo().getUserId()) {
                        mTitleView.setTitleWithRight2(R.drawable.ic_back_blank, R.drawable.icon_nav,
                                "\u62a5\u4ef7", "\u7f16\u8f91", new TitleViewFormSearch.TitleClickListener() {

                                    @Override
                                    public void clickRight1(View v) {

                                    }

                                    @Override
                                    public void clickRight2(View v) {
                                        Intent intent = new Intent(CommercialOfferActivity.this, CommercialOfferEditActivity.class);
                                        intent.putExtra(BUSINESS_OFFER_ID_KEY, businessOfferId);
                                        // is_add false tells the editor it works on this existing
                                        // offer and not a new one.
                                        intent.putExtra("is_add", false);
                                        // The result comes back through onActivityResult under the
                                        // same 321 code.
                                        startActivityForResult(intent, 321);

                                    }

                                    @Override
                                    public void clickLeft(View v) {
                                        finish();
                                    }
                                });
                    } else {
                        initBasicTitleBar();
                    }
                } else {
                    initBasicTitleBar();
                }

            }
            // A null or empty list leaves the adapter as it was, so an offer with no checklist
            // items shows an empty list.
            if (data.getBusinessOfferChecklistCustomList() != null && data.getBusinessOfferChecklistCustomList().size() > 0) {
                adapter.setNewData(data.getBusinessOfferChecklistCustomList());
            }
        }
    }


    /**
     * Raw BaseQuickAdapter, so rows are handed over as Object and cast in convert.
     */
    public class CommercialOfferAdapter extends BaseQuickAdapter {
        public CommercialOfferAdapter(@Nullable List<CommercialOfferModel.BusinessOfferChecklistCustomListBean> data) {
            super(R.layout.item_commercoal_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindItem(helper, (CommercialOfferModel.BusinessOfferChecklistCustomListBean) item);
        }

        protected void bindItem(BaseViewHolder helper, CommercialOfferModel.BusinessOfferChecklistCustomListBean item) {
            helper.setText(R.id.tv_equipmentTypeName, item.getEquipmentTypeName());
            helper.setText(R.id.tv_totalSystemCost, CommonUtils.formatAmount(item.getTotalSystemCost()) + "\u5143");
            // The listener is set again on every bind, so a recycled row always opens the item it
            // currently shows.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CommercialOfferActivity.this, CommercialOfferDetailsActivity.class);
                    // The whole bean goes along as the "Data" extra, and its equipment type name
                    // is also sent separately as devicesName.
                    intent.putExtra("Data", item);
                    intent.putExtra("devicesName", item.getEquipmentTypeName());
                    startActivity(intent);
                }
            });
        }
    }

    /*提交采购*/
    public void submitAdoption() {
        // Turns this offer into a purchase order on the server, sending only the offer id.
        OkGo.<ContractClassificationModel>post(ApiUrls.addPurchaseOrderUrl).tag(this)
                .params(BUSINESS_OFFER_ID_KEY, businessOfferId)
                .execute(new CustomJsonCallBack<ContractClassificationModel>(this, true) {
                    @Override
                    public void showError(String errorMsg, String errorCode) {
                        // Shows the message text in a short toast, not the error code.
                        showShortToast(errorMsg);
                    }

                    @Override
                    public void onDataReceived(ContractClassificationModel model) {
                        handleSubmitResult(model);
                    }
                });
    }

    private void handleSubmitResult(ContractClassificationModel returnData) {
        // Any code other than 1 leaves the screen open with no message; code 1 tells list screens
        // through the broadcast to refresh, then closes this one.
        if (returnData.getCode() == 1) {
            sendBroadcast(new Intent("commercial_offer_list_change"));
            finish();
        }
    }
}
