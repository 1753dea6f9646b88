/*
 * Shows one recruitment's details together with the quotations submitted for it, and lets the user
 * move each quotation's contract to its next step. onCreate reads a RecruitmentModel from the
 * intent and fills the header and the quotation list through showQuotationDetails. It then loads
 * the project images by project id. The page reloads through LaborRequests when a child screen
 * returns RESULT_OK or when the contract-status broadcast arrives; the receiver is registered in
 * onCreate and unregistered in onDestroy. Each list row picks its button label and its target
 * screen from the quotation status, the approve status and the contract status.
 */
package com.valsario.jianyitong.ui.laborSystem.teamLeader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ContractorApi;
import com.valsario.jianyitong.model.laborSystem.AddProjectImageModel;
import com.valsario.jianyitong.model.laborSystem.RecruitmentModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.laborSystem.LaborRequests;
import com.valsario.jianyitong.ui.laborSystem.MainLauncher;
import com.valsario.jianyitong.ui.laborSystem.labCompany.ContractApproveActivity;
import com.valsario.jianyitong.ui.laborSystem.labCompany.ContractViewActivity;
import com.valsario.jianyitong.ui.laborSystem.labCompany.CreateContractActivity;
import com.valsario.jianyitong.ui.me.PhotoActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.GlideImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QuotedPriceListActivity extends BaseFragmentActivity implements View.OnClickListener{
    /**
     * Request code for the contract view screen. Together with approveContractRequestCode and
     * detailsRequestCode it is checked in onActivityResult, and a RESULT_OK return from any of the
     * three reloads the recruitment.
     */
    private final int viewContractRequestCode = 123;

    @BindView(R.id.clos_activity)
    ImageView clos_activity;

    @BindView(R.id.projectName_detials)
    TextView projectNameDetials;

    @BindView(R.id.team_name)
    TextView team_name;

    @BindView(R.id.company_detial)
    TextView company_detial;


    @BindView(R.id.list_quoted_proce)
    RecyclerView listQuotedProce;

    @BindView(R.id.close)
    ImageView close;

    @BindView(R.id.workTypeName)
    TextView workTypeName;

    @BindView(R.id.share_layout)
    LinearLayout shareLayout;

    /**
     * Set once in onCreate from the intent extra and never reassigned. The header, the share
     * action, the image request and the row clicks all read its quotation VO.
     */
    private RecruitmentModel recruitment;
    /**
     * Taken from the intent, or -1 when the extra is absent, and passed unchanged to
     * fetchRecruitment on every reload.
     */
    private int recruitId;
    /**
     * Passed through unchanged to fetchRecruitment; it is null when the intent has no
     * "isRecruitmentHall" extra.
     */
    private String recruitmentHallFlag;

    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;

    @BindView(R.id.bgImg)
    ImageView bgImg;

    private final int approveContractRequestCode = 456;
    private final int detailsRequestCode = 789;

    @BindView(R.id.skillrequirements)
    TextView skillrequirements;

    @BindView(R.id.Numberofpeople)
    TextView Numberofpeople;

    @BindView(R.id.Remarks_tv)
    TextView Remarks_tv;

    @BindView(R.id.Projectscale_tv)
    TextView Projectscale_tv;

    @BindView(R.id.Estimatedworkload_tv)
    TextView Estimatedworkload_tv;

    @BindView(R.id.Estimatedworkload_layout)
    RelativeLayout Estimatedworkload_layout;

    @BindView(R.id.Latest_arrival_time)
    TextView Latest_arrival_time;

    @BindView(R.id.Constructionperiod_tv)
    TextView Constructionperiod_tv;

    @BindView(R.id.priceTypeTv)
    TextView priceTypeTv;

    @BindView(R.id.unitPriceTv)
    TextView unitPriceTv;

    @BindView(R.id.Nightshiftincrease_tv_pit_layout)
    RelativeLayout Nightshiftincrease;

    @BindView(R.id.Nightshiftincrease_tv)
    TextView Nightshiftincrease_tv;

    @BindView(R.id.createName)
    TextView createName;

    @BindView(R.id.look_image_count)
    TextView lookImageCount;

    /**
     * Backing list for the quotation adapter. A reload assigns a new list instead of changing this
     * one, which is why showQuotationDetails builds a fresh adapter each time it runs.
     */
    private List<RecruitmentModel.QuotationUserVOList> quotationUsers = new ArrayList<>();

    /**
     * Only "labor_contract_status_change" is added to the filter, so in practice this receiver
     * refetches the recruitment whenever a contract status changes elsewhere in the app.
     */
    private BroadcastReceiver contractStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals("labor_contract_status_change")) {
                loadRecruitment();
            }
        }
    };

    /**
     * Holds every image returned for the project, merged from four lists. It is cleared at the
     * start of each response so repeated loads do not pile up.
     */
    private List<AddProjectImageModel.ImageItemListModel> imageItems = new ArrayList<>();


    /**
     * 获取作业能力标签
     */
    private String getWorkCompetenceLabel(int workCompetence) {

    // The position in the list is the competence value, from very weak (0) to very strong (4); for
    // example, 2 gives "普通".
    List<String> values = Arrays.asList("很弱", "较弱", "普通", "较强", "很强");

    return values.get(workCompetence);
}

    /**
     * 加载项目图片
     */
    private void loadProjectImages() {
        if (recruitment.getQuotationVO() == null) {
            return;
        }

        // The request is tagged with this activity and sends the project id from the recruitment's
        // quotation VO, so recruitment and its quotation VO must already be set when this runs.
        PostRequest<AddProjectImageModel> request = OkGo.<AddProjectImageModel>post(ContractorApi.projectDetailsUrl)
                .tag(this);
        request.params("projectId", recruitment.getQuotationVO().getProjectId());
        request.execute(new CustomJsonCallBack<AddProjectImageModel>(this, true) {
            @Override
            public void showError(String errorMessage, String errorCode) {
                showPromptToast(errorMessage);
            }

            @Override
            public void onDataReceived(AddProjectImageModel model) {

                // Merge order is attachments, canteen, project environment, then dormitory, and
                // each list is skipped when null. That order decides which picture becomes the
                // background and the starting page in the viewer.
                imageItems.clear();
                if (model.attachmentList != null){
                    imageItems.addAll(model.attachmentList);
                }
                if (model.canteenList != null){
                    imageItems.addAll(model.canteenList);
                }
                if (model.projectEnvironmentList!=null){
                    imageItems.addAll(model.projectEnvironmentList);
                }
                if (model.dormitoryList!=null){
                    imageItems.addAll(model.dormitoryList);
                }


                ArrayList<String> imageUrls = new ArrayList<>();
                if (imageItems!=null && imageItems.size() >0 ){
                    for (AddProjectImageModel.ImageItemListModel imageModel : imageItems){
                        imageUrls.add(imageModel.attachmentUrl);
                    }
                    // Only the first merged image is drawn as the background; with no images the
                    // background is left as it was.
                    GlideImageLoader.loadSizedCentered(QuotedPriceListActivity.this,bgImg,imageItems.get(0).attachmentUrl);
                }
                // The click listener is attached even when there are no images; in that case a
                // click does nothing because imageUrls is empty.
                bgImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (imageUrls != null && imageUrls.size() > 0){
                            Intent intent = new Intent(QuotedPriceListActivity.this, PhotoActivity.class);
                            intent.putExtra("list", imageUrls);
                            // The viewer gets the full URL list and is told to start at the first
                            // URL.
                            intent.putExtra("ID",imageUrls.get(0));
                            startActivity(intent);
                        }

                    }
                });

                // Shows the total image count; for example, 2 attachments plus 1 canteen photo
                // shows "3", and no images shows "0".
                lookImageCount.setText(imageUrls.size()+"");

            }
        });
    }

    /**
     * Must stay paired with the unregisterReceiver call in onDestroy; registration happens once,
     * in onCreate.
     */
    private void registerContractReceiver() {

        IntentFilter filter = new IntentFilter();
        filter.addAction("labor_contract_status_change");
        registerReceiver(contractStatusReceiver, filter);
    }
    //点击响应

    private void setClickListeners() {
        clos_activity.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
    }
        /**
         * Builds a new adapter over the current quotationUsers and fills the header text from the
         * recruitment field. The header is skipped when recruitment or its quotation VO is null,
         * but the list and the close button are still set up.
         */
        private void showQuotationDetails() {

            LinearLayoutManager manager = new LinearLayoutManager(this);
            listQuotedProce.setLayoutManager(manager);
            final QuotedPriceListAdapter recruitmentAdapter = new QuotedPriceListAdapter(quotationUsers);
            listQuotedProce.setNestedScrollingEnabled(true);

            listQuotedProce.setAdapter(recruitmentAdapter);

            //项目名称
            if (recruitment!=null && recruitment.getQuotationVO()!=null) {
                projectNameDetials.setText(recruitment.getQuotationVO().getProjectName());
                //公司名称
                company_detial.setText(recruitment.getQuotationVO().getCompanyName());
                // 班组名称
                team_name.setText(recruitment.getQuotationVO().getTeamName());
                //工种名称
                workTypeName.setText(recruitment.getQuotationVO().getWorkTypeName());
                //作业能力  skillrequirements

                skillrequirements.setText(getWorkCompetenceLabel(recruitment.getQuotationVO().getWorkCompetence()));
                //招聘人数
                Numberofpeople.setText(recruitment.getQuotationVO().getRecruitNumber() + "人");
                //备注
                Remarks_tv.setText(recruitment.getQuotationVO().getRecruitComment()+"");
                //建筑面积
                Projectscale_tv.setText(recruitment.getQuotationVO().getBuildScale() + "m²");
                //预估工作量
                if (!TextUtils.isEmpty(recruitment.getQuotationVO().getEstimatedWorkload())){
                    // Workload and unit name are joined with no separator, so "120" with a unit
                    // name of "m²" shows "120m²". The row is left untouched when the workload is
                    // empty.
                    Estimatedworkload_tv.setText(recruitment.getQuotationVO().getEstimatedWorkload()+recruitment.getQuotationVO().getUnitName());
                }
                //最晚上报时间
                if (!TextUtils.isEmpty(recruitment.getQuotationVO().getLastReportTime())){
                    Latest_arrival_time.setText(recruitment.getQuotationVO().getLastReportTime());
                }
                //开始的时间范围
                Constructionperiod_tv.setText(recruitment.getQuotationVO().getEstimateBeginDate() + "-" + recruitment.getQuotationVO().getEstimateEndDate());
                //priceTypeTv
                priceTypeTv.setText(recruitment.getQuotationVO().getPriceType() == 1 ? "点工" : "包工");
                //单价unitPriceTv   NightPriceAmplification
                if (recruitment.getQuotationVO().getPriceType() != 1) {
                    //包工
                    Estimatedworkload_layout.setVisibility(View.VISIBLE);
                    unitPriceTv.setText(CommonUtils.formatTwoDecimals(String.valueOf(recruitment.getQuotationVO().getUnitPrice())) + "元/" + recruitment.getQuotationVO().getUnitName());
                } else {
                    Nightshiftincrease.setVisibility(View.VISIBLE);
                    Nightshiftincrease_tv.setText(recruitment.getQuotationVO().getNightPriceAmplification() + "%");
                    unitPriceTv.setText(CommonUtils.formatTwoDecimals(String.valueOf(recruitment.getQuotationVO().getUnitPrice())) + " 元/天");
                }
                //发表人
                createName.setText(recruitment.getQuotationVO().getCreateUserName());


            }
            // Close goes back to the main screen through MainLauncher and finishes this one,
            // unlike clos_activity, which only finishes.
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainLauncher.startMainActivity(QuotedPriceListActivity.this);
                    finish();
                }
            });

        }
        // 加载招募信息
        private void loadRecruitment() {

        // Refetches the recruitment by recruitId and the hall flag. Only the quotation list is
        // taken from the new model; the header and the image request still read the recruitment
        // field set in onCreate.
        LaborRequests.create().fetchRecruitment(this, false, recruitId, recruitmentHallFlag, new LaborRequests.RecruitmentCallback() {
            @Override
            public void onRecruitmentLoaded(RecruitmentModel recruitmentModel) {
                quotationUsers = recruitmentModel.getQuotationUserVOList();

                showQuotationDetails();
                loadProjectImages();
            }
        });
    }
            @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed returns from child screens leave the list as it is; only RESULT_OK
        // for one of the three known request codes triggers a reload.
        if (resultCode == RESULT_OK) {

            if (requestCode == viewContractRequestCode ||
                    requestCode == approveContractRequestCode || requestCode == detailsRequestCode) {

                        loadRecruitment();
            }
        }
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.quoted_proce_lsit_activity);
        ButterKnife.bind(this);

        // The intent must carry a RecruitmentModel: its quotation list is read at once, and
        // loadProjectImages reads its quotation VO.
        recruitment = (RecruitmentModel) getIntent().getSerializableExtra("RecruitmentModel");
        recruitId = getIntent().getIntExtra("recruitId", -1);
        recruitmentHallFlag = getIntent().getStringExtra("isRecruitmentHall");
        quotationUsers = recruitment.getQuotationUserVOList();
        // The receiver is registered before the first render. The image load and the header render
        // run from the intent data without waiting for any network call.
        registerContractReceiver();
        loadProjectImages();
        showQuotationDetails();
        setClickListeners();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Undoes the registration from onCreate; an unregister without that registration would
        // throw.
        unregisterReceiver(contractStatusReceiver);
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case  R.id.clos_activity:
                finish();
                break;
            // Sharing needs both a share URL and a quotation VO, and returns silently when either
            // is missing. The title is the project name, then the work type, then "招募".
            case R.id.share_layout:

                if (TextUtils.isEmpty(recruitment.getShareURL())) {

                    return;
                }

                if (recruitment.getQuotationVO() == null ) {

                    return;
                }

                String title = recruitment.getQuotationVO().getProjectName() + recruitment.getQuotationVO().getWorkTypeName() + "招募";

                String description = "";

                // Mirrors the price label shown on screen: with price type 1 and a unit price of
                // 200 the text is "点工200元/天"; otherwise it is "包工", the price, "元/" and the unit
                // name.
                description = (recruitment.getQuotationVO().getPriceType()==1)?("点工" + recruitment.getQuotationVO().getUnitPrice() + "元/天") : "包工" + recruitment.getQuotationVO().getUnitPrice() + "元/" + recruitment.getQuotationVO().getUnitName();

                // The recruit id is added as a query parameter, so with a recruit id of 42 the
                // shared link ends in "?recruitId=42".
                String url = recruitment.getShareURL() + "?recruitId=" + recruitment.getQuotationVO().getRecruitId();

                CommonUtils.shareToWeChat(QuotedPriceListActivity.this, url, title, description);

                break;
        }

    }


        /**
         * Raw BaseQuickAdapter over the quotation users. convert casts each item back to
         * QuotationUserVOList, so the list must only contain that type.
         */
        class QuotedPriceListAdapter extends BaseQuickAdapter {
            public QuotedPriceListAdapter(@Nullable List<RecruitmentModel.QuotationUserVOList> data) {
                super(R.layout.quoted_price_list_item, data);
            }

            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                bindQuotationUser(helper, (RecruitmentModel.QuotationUserVOList) item);
            }

            protected void bindQuotationUser(BaseViewHolder helper, final RecruitmentModel.QuotationUserVOList quotationUser) {
                helper.setText(R.id.quotationUserName,quotationUser.getQuotationUserName());
                helper.setText(R.id.quotationPrice, CommonUtils.formatTwoDecimals(String.valueOf(quotationUser.getQuotationPrice())) + "元");
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Tapping anywhere on a row opens the quote details for that quotation,
                        // whatever its status, and uses detailsRequestCode so a RESULT_OK return
                        // reloads the list.
                        Intent intent = new Intent(mContext, QuoteDetailsActivity.class);
                        intent.putExtra("recruitId", recruitment.getQuotationVO().getRecruitId());
                        intent.putExtra("quotationId_Intent", quotationUser.getQuotationId());
                        intent.putExtra("type", quotationUser.getQuotationStatus());
                        startActivityForResult(intent, detailsRequestCode);

                    }
                });
                // Picks the button's target with the same status tests that choose its label
                // further down, so each label leads to its matching screen.
                helper.setOnClickListener(R.id.ApproveStatus_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (quotationUser.getQuotationStatus() == 3) {
                            if (TextUtils.isEmpty(quotationUser.getApproveStatus())) {
                                if (TextUtils.isEmpty(quotationUser.getContractId())) {
                                    Intent intent = new Intent(mContext, CreateContractActivity.class);
                                    intent.putExtra("id", recruitment.getQuotationVO().getRecruitId());
                                    intent.putExtra("offerdetailsmodel_quotationid", quotationUser.getQuotationId());
                                    startActivityForResult(intent, detailsRequestCode);
                                } else {
                                    Intent intent = new Intent(mContext, ContractViewActivity.class);
                                    intent.putExtra("type", 2);
                                    // The contract id arrives as a string and is parsed here;
                                    // ContractViewActivity is opened with type 2 and the
                                    // contract's PDF path.
                                    intent.putExtra("contractId", Integer.parseInt(quotationUser.getContractId()));
                                    intent.putExtra("file_path", quotationUser.getContractPdfUrl());
                                    startActivityForResult(intent, viewContractRequestCode);
                                }
                            } else if (quotationUser.getApproveStatus().equals("1") || quotationUser.getApproveStatus().equals("2") || quotationUser.getApproveStatus().equals("7")) {
                                Intent intent = new Intent(mContext, ContractApproveActivity.class);
                                intent.putExtra("contractId", Integer.parseInt(quotationUser.getContractId()));
                                startActivityForResult(intent, approveContractRequestCode);
                            }
                        } else if (quotationUser.getQuotationStatus() == 1) {
                            // For quotation status 1, the contract status string is parsed before
                            // the approve status is checked, so both fields must be present for
                            // these rows.
                            int ContractStatus = Integer.parseInt(quotationUser.getContractStatus());
                            if (quotationUser.getApproveStatus().equals("3") || ContractStatus == 7) {
                                Intent intent = new Intent(mContext, QuoteDetailsActivity.class);
                                intent.putExtra("recruitId", recruitment.getQuotationVO().getRecruitId());
                                intent.putExtra("quotationId_Intent", quotationUser.getQuotationId());
                                intent.putExtra("type", quotationUser.getQuotationStatus());
                                startActivityForResult(intent, detailsRequestCode);
                            }
                        }
                    }
                });

                // Green text and background are set first on every bind because row views are
                // recycled; without this, a row reused from a rejected quotation would keep the
                // red style.
                helper.setTextColor(R.id.ApproveStatus_btn, mContext.getResources().getColor(R.color.green_202));
                helper.getView(R.id.ApproveStatus_btn).setBackgroundResource(R.drawable.quoted_item_green);
                helper.setVisible(R.id.ApproveStatus_btn, false);
                // Quotation status 0 or 2 hides the status layout, the completion image and the
                // button, and returns before any other status branch runs.
                if (quotationUser.getQuotationStatus() == 0 || quotationUser.getQuotationStatus() == 2) {
                    //隐藏状态按钮与图片
                    helper.setVisible(R.id.QuotationStatuslayout, false);
                    helper.setVisible(R.id.complete_image, false);
                    helper.setVisible(R.id.ApproveStatus_btn, false);
                    return;
                } else if (quotationUser.getQuotationStatus() == 3) {
                    // For status 3 with no approve status yet, the button reads "创建合同" when there
                    // is no contract id, and "发起合同审批" once a contract exists.
                    if (TextUtils.isEmpty(quotationUser.getApproveStatus())) {
                        if (TextUtils.isEmpty(quotationUser.getContractId())) {
                            //创建合同
                            helper.setVisible(R.id.ApproveStatus_btn, true);
                            helper.setText(R.id.ApproveStatus_btn, "创建合同");
                            helper.setVisible(R.id.QuotationStatuslayout, true);
                            helper.setVisible(R.id.complete_image, false);
                        } else {
                            //发起合同审批
                            helper.setVisible(R.id.ApproveStatus_btn, true);
                            helper.setText(R.id.ApproveStatus_btn, "发起合同审批");
                            helper.setVisible(R.id.QuotationStatuslayout, true);
                            helper.setVisible(R.id.complete_image, false);
                        }
                    } else if (quotationUser.getApproveStatus().equals("1")) {
                        //审批中
                        helper.setVisible(R.id.ApproveStatus_btn, true);
                        helper.setText(R.id.ApproveStatus_btn, "审批中");
                        helper.setVisible(R.id.QuotationStatuslayout, false);
                        helper.setVisible(R.id.complete_image, false);
                    } else if (quotationUser.getApproveStatus().equals("2") || quotationUser.getApproveStatus().equals("7")) {
                        int ContractStatus = Integer.parseInt(quotationUser.getContractStatus());
                        // A contract status of 3 or 4 shows "已签署" when the approve status is "7"
                        // and "审批通过" when it is "2". A status of 5 shows only the completion
                        // image.
                        if (ContractStatus >= 3 && ContractStatus < 5) {
                            helper.setVisible(R.id.ApproveStatus_btn, true);
                            if (quotationUser.getApproveStatus().equals("7")) {
                                helper.setText(R.id.ApproveStatus_btn, "已签署");
                            } else {
                                helper.setText(R.id.ApproveStatus_btn, "审批通过");
                            }
                            helper.setVisible(R.id.QuotationStatuslayout, false);
                            helper.setVisible(R.id.complete_image, false);

                        } else if (ContractStatus == 5) {
                            //只显示完成图片
                            helper.setVisible(R.id.QuotationStatuslayout, false);
                            helper.setVisible(R.id.complete_image, true);
                            helper.setVisible(R.id.ApproveStatus_btn, false);
                        }
                    }
                } else if (quotationUser.getQuotationStatus() == 1) {
                    // Quotation status 1 with approve status "3", or with contract status 7, shows
                    // the button as "审批驳回" in red, and that button opens the quote details.
                    int ContractStatus = Integer.parseInt(quotationUser.getContractStatus());
                    if (quotationUser.getApproveStatus().equals("3") || ContractStatus == 7) {
                        //审批驳回
                        helper.setVisible(R.id.ApproveStatus_btn, true);
                        helper.setText(R.id.ApproveStatus_btn, "审批驳回");
                        helper.setTextColor(R.id.ApproveStatus_btn, mContext.getResources().getColor(R.color.red_210));
                        helper.getView(R.id.ApproveStatus_btn).setBackgroundResource(R.drawable.quoted_item_red);
                        helper.setVisible(R.id.complete_image, false);
                        helper.setVisible(R.id.QuotationStatuslayout, false);
                    }
                }
            }
        }
}
