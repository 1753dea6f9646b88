/*
 * Shows one labor recruitment: the intent supplies a RecruitmentModel and a hall flag, or, when
 * both are absent, a link whose recruitId is handed to LaborRequests.fetchRecruitment instead.
 * onCreate binds the views, then starts loadProjectImages, whose callback fills the shared
 * imageItems list and the background image. bindRecruitmentDetails fills the text views from
 * either the recruitment details or the quotation, depending on the hall flag. onViewClicked opens
 * the offer screen, shares, or closes, and onActivityResult closes this screen once an offer
 * succeeds. Every method first asks PatchProxy whether a replacement is registered through
 * changeQuickRedirect; if so, it hands the call over and returns at once.
 */
package com.valsario.jianyitong.ui.laborSystem.teamLeader;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ContractorApi;
import com.valsario.jianyitong.model.laborSystem.AddProjectImageModel;
import com.valsario.jianyitong.model.laborSystem.RecruitmentModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.laborSystem.LaborRequests;
import com.valsario.jianyitong.ui.laborSystem.MainLauncher;
import com.valsario.jianyitong.ui.laborSystem.worker.RecruitmentOfferActivity;
import com.valsario.jianyitong.ui.me.PhotoActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.GlideImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RecruitmentDetailsActivity extends BaseFragmentActivity {

    /**
     * Checked by PatchProxy.isSupport at the top of every method; while it yields no replacement,
     * each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Request code passed to startActivityForResult for RecruitmentOfferActivity and matched again
     * in onActivityResult.
     */
    public static final int OFFER_REQUEST_CODE = 1;
    @BindView(R.id.projectName)
    TextView projectName;
    @BindView(R.id.create_username)
    TextView createUsername;
    @BindView(R.id.teamName_tv)
    TextView teamNameTv;
    @BindView(R.id.teamName)
    TextView teamName;
    @BindView(R.id.recruitNumber_tv)
    TextView recruitNumberTv;
    @BindView(R.id.workTypeName)
    TextView workTypeName;
    @BindView(R.id.priceType_tv)
    TextView priceTypeTv;
    @BindView(R.id.unitPrice_tv)
    TextView unitPriceTv;
    @BindView(R.id.remarks_tv)
    TextView remarks_tv;
    @BindView(R.id.recruitType_tv)
    TextView recruitTypeTv;
    @BindView(R.id.travelExpenses_tv)
    TextView travelExpensesTv;
    @BindView(R.id.roomService_tv)
    TextView roomServiceTv;
    @BindView(R.id.recruio_all_layout)
    LinearLayout recruio_all_layout;
    @BindView(R.id.Estimate_layout)
    RelativeLayout Estimate_layout;
    @BindView(R.id.nightPrice_layout)
    RelativeLayout nightPrice_layout;
    @BindView(R.id.nightPrice_tv)
    TextView nightPrice_tv;
    @BindView(R.id.Estimatedworkload_tv)
    TextView Estimatedworkload_tv;
    @BindView(R.id.clos_activity)
    RelativeLayout closActivity;
    @BindView(R.id.companyname_tv)
    TextView companynameTv;
    @BindView(R.id.project_address)
    TextView projectAddress;
    @BindView(R.id.estimateDuration)
    TextView estimateDuration;
    @BindView(R.id.buildScale_tv)
    TextView buildScaleTv;
    @BindView(R.id.integrativeCompetence)
    TextView integrativeCompetence;
    @BindView(R.id.cvOfferBtn)
    CardView cvOfferBtn;
    @BindView(R.id.bgImg)
    ImageView bgImg;
    @BindView(R.id.look_image_count)
    TextView lookImageCount;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.share_layout)
    LinearLayout shareLayout;
    @BindView(R.id.Latest_arrival_time)
    TextView Latest_arrival_time;// 最晚到场时间
    @BindView(R.id.close)
    ImageView close;
    /**
     * Value of the "isRecruitmentHall" extra; "2" selects the recruitment-hall layout, and any
     * other value selects the quotation layout.
     */
    private String hallFlag;
    private RecruitmentModel recruitmentModel;
    /**
     * Collects the project images across all four categories; the network callback appends to it
     * through getImageItems.
     */
    private List<AddProjectImageModel.ImageItemListModel> imageItems = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, 13290, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, 13290, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // An offer accepted on RecruitmentOfferActivity is passed on as RESULT_OK to whoever
        // opened this screen, and the details page closes with it.
        if (requestCode == OFFER_REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13285, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13285, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Makes the status bar translucent so the layout can draw beneath it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.recruitment_details);
        ButterKnife.bind(this);
        recruitmentModel = (RecruitmentModel) getIntent().getSerializableExtra("RecruitmentModel");
        hallFlag = getIntent().getStringExtra("isRecruitmentHall");
        // With neither a model nor a hall flag, the screen was opened from a link; recruitId must
        // be a decimal integer for Integer.parseInt. The method returns before the main layout is
        // made visible, so nothing below runs on this path.
        if (recruitmentModel == null && TextUtils.isEmpty(hallFlag)) {
            String recruitId = getIntent().getData().getQueryParameter("recruitId");
            LaborRequests.create().fetchRecruitment(this, true, Integer.parseInt(recruitId), "3", null);
            return;
        }
        recruio_all_layout.setVisibility(View.VISIBLE);
        // Only the hall ("2") keeps the offer button hidden. Because bindRecruitmentDetails runs
        // after this, it can still hide the button again for the recruitment's creator.
        if (!hallFlag.equals("2")) {
            cvOfferBtn.setVisibility(View.VISIBLE);
        }
        // The image request is only started here; bindRecruitmentDetails fills the text at once,
        // while the images arrive later in the callback.
        loadProjectImages();
        bindRecruitmentDetails();


    }

    /**
     * Static accessor that the anonymous callback uses to reach imageItems; it returns the list
     * itself as a raw List, not a copy.
     */
    public static List getImageItems(RecruitmentDetailsActivity recruitmentDetailsActivity) {
        return recruitmentDetailsActivity.imageItems;
    }

    private void loadProjectImages() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13286, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13286, null, Void.TYPE);
            return;
        }
        // The project id comes from the quotation, so without one no request is sent and the image
        // count stays at its layout default.
        if (recruitmentModel.getQuotationVO() == null) {
            return;
        }
        // Tagging the request with the activity groups it under this screen in OkGo.
        PostRequest request = OkGo.post(ContractorApi.projectDetailsUrl).tag(this);
        request.params("projectId", recruitmentModel.getQuotationVO().getProjectId());
        request.execute(new CustomJsonCallBack<AddProjectImageModel>(this, true) {
            public static ChangeQuickRedirect changeQuickRedirect;


            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 13292, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 13292, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                RecruitmentDetailsActivity.this.showPromptToast(msg);
            }

            @Override
            public void onDataReceived(AddProjectImageModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 13293, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 13293, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                showImageList(data);
            }

            public void showImageList(AddProjectImageModel imageModel) {
                if (PatchProxy.isSupport(new Object[]{imageModel}, this, changeQuickRedirect, false, 13291, new Class[]{AddProjectImageModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{imageModel}, this, changeQuickRedirect, false, 13291, new Class[]{AddProjectImageModel.class}, Void.TYPE);
                    return;
                }
                // The categories are appended in a fixed order: attachments, canteen, environment,
                // then dormitory. Null lists are skipped, and nothing is cleared first, so each
                // response adds to what the list already holds.
                if (imageModel.attachmentList != null)
                    getImageItems(RecruitmentDetailsActivity.this).addAll(imageModel.attachmentList);
                if (imageModel.canteenList != null)
                    getImageItems(RecruitmentDetailsActivity.this).addAll(imageModel.canteenList);
                if (imageModel.projectEnvironmentList != null)
                    getImageItems(RecruitmentDetailsActivity.this).addAll(imageModel.projectEnvironmentList);
                if (imageModel.dormitoryList != null)
                    getImageItems(RecruitmentDetailsActivity.this).addAll(imageModel.dormitoryList);
                List<String> imageUrls = new ArrayList<>();
                // imageUrls follows the same order as imageItems. For example, two attachments
                // plus one canteen photo give three URLs, the first attachment becomes the
                // background, and the count shows "3".
                if (getImageItems(RecruitmentDetailsActivity.this) != null && getImageItems(RecruitmentDetailsActivity.this).size() > 0) {
                    for (Object entry : getImageItems(RecruitmentDetailsActivity.this)) {
                        AddProjectImageModel.ImageItemListModel itm = (AddProjectImageModel.ImageItemListModel) entry;
                        imageUrls.add(itm.attachmentUrl);
                    }
                    GlideImageLoader.loadSizedCentered(RecruitmentDetailsActivity.this, bgImg, ((AddProjectImageModel.ImageItemListModel) getImageItems(RecruitmentDetailsActivity.this).get(0)).attachmentUrl);
                }
                // The listener is set even when there are no images; the size check inside makes a
                // tap do nothing in that case.
                bgImg.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 13294, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 13294, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        if (imageUrls != null && imageUrls.size() > 0) {
                            Intent intent = new Intent(RecruitmentDetailsActivity.this, PhotoActivity.class);
                            // PhotoActivity receives the full URL list together with the first URL
                            // under "ID", which appears to pick the picture shown first.
                            intent.putExtra("list", (ArrayList) imageUrls);
                            intent.putExtra("ID", imageUrls.get(0));
                            startActivity(intent);
                        }
                    }
                });
                lookImageCount.setText("" + imageUrls.size());
            }
        });
    }

    @OnClick({R.id.clos_activity, R.id.cvOfferBtn, R.id.share_layout, R.id.close})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 13289, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 13289, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.clos_activity:
                finish();
                break;
            case R.id.cvOfferBtn:
                // The whole model is passed on; the result returns through OFFER_REQUEST_CODE to
                // onActivityResult.
                startActivityForResult(new Intent(this, RecruitmentOfferActivity.class).putExtra("RecruitmentModel", recruitmentModel), OFFER_REQUEST_CODE);
                break;
            case R.id.share_layout:// 分享
                // Sharing needs both a non-empty share URL and a quotation; if either is missing,
                // the tap does nothing.
                if (!TextUtils.isEmpty(recruitmentModel.getShareURL()) && recruitmentModel.getQuotationVO() != null) {
                    // The title is the project name, then the work type, then "招募" (recruitment).
                    // The subtitle depends on the price type: type 1 gives "点工" with the price
                    // "元/天" (per day), and any other type gives "包工" with the price and "元/"
                    // followed by the quotation's unit name.
                    String title = recruitmentModel.getQuotationVO().getProjectName() + recruitmentModel.getQuotationVO().getWorkTypeName() + "招募";
                    String subTitle = "";
                    if (recruitmentModel.getQuotationVO().getPriceType() == 1) {
                        subTitle = "点工" + recruitmentModel.getQuotationVO().getUnitPrice() + "元/天";
                    } else {
                        subTitle = "包工" + recruitmentModel.getQuotationVO().getUnitPrice() + "元/" + recruitmentModel.getQuotationVO().getUnitName();
                    }
                    // The recruitment id goes into the share link as a query parameter; a link
                    // that reopens this screen carries it in the form onCreate reads. For example,
                    // id 42 gives shareURL + "?recruitId=42".
                    CommonUtils.shareToWeChat(this, recruitmentModel.getShareURL() + "?recruitId=" + recruitmentModel.getQuotationVO().getRecruitId(), title, subTitle);

                }
                break;
            case R.id.close:
                // Opens the main screen before finishing, so the user lands there rather than on
                // whatever was beneath this activity.
                MainLauncher.startMainActivity(RecruitmentDetailsActivity.this);
                finish();
                break;
            default:
                break;
        }
    }


    private void bindRecruitmentDetails() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13287, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13287, null, Void.TYPE);
            return;
        }
        // The hall branch reads everything from getRecruitmentDetails(); the other branch takes
        // the yes/no flags and the recruit type from the quotation, and the remaining fields from
        // the details when they exist.
        if (hallFlag.equals("2")) { // 招募大厅
            // 施工面积默认-
            if (recruitmentModel.getRecruitmentDetails() != null) {
                if (!TextUtils.isEmpty(recruitmentModel.getRecruitmentDetails().getRegionName())) {
                    projectAddress.setText(recruitmentModel.getRecruitmentDetails().getRegionName());
                }
                // The dates are joined with a hyphen, for example "begin-end", and are not
                // formatted any further.
                estimateDuration.setText(recruitmentModel.getRecruitmentDetails().getEstimateBeginDate() + "-" + recruitmentModel.getRecruitmentDetails().getEstimateEndDate());

                // An empty build scale shows "-". Otherwise "m²" is appended, so "120" becomes
                // "120m²".
                buildScaleTv.setText(TextUtils.isEmpty(recruitmentModel.getRecruitmentDetails().getBuildScale()) ? "-" : recruitmentModel.getRecruitmentDetails().getBuildScale() + "m²");
                // Each flag is tested only against 1: a value of 1 shows "是" (yes), and every
                // other value, 0 included, shows "否" (no).
                roomServiceTv.setText(recruitmentModel.getRecruitmentDetails().getRoomService() == 1 ? "是" : "否");
                travelExpensesTv.setText(recruitmentModel.getRecruitmentDetails().getTravelExpenses() == 1 ? "是" : "否");
                // Recruit type 1 shows "散工" (individual workers); any other value shows "班组"
                // (team).
                recruitTypeTv.setText(recruitmentModel.getRecruitmentDetails().getRecruitType() == 1 ? "散工" : "班组");
                integrativeCompetence.setText(getWorkCompetenceLabel(recruitmentModel.getRecruitmentDetails().getWorkCompetence()));
            }

        } else {
            if (recruitmentModel.getQuotationVO() != null) {
                roomServiceTv.setText(recruitmentModel.getQuotationVO().getIfRoomBoard() == 1 ? "是" : "否");
                travelExpensesTv.setText(recruitmentModel.getQuotationVO().getIfApplyTravel() == 1 ? "是" : "否");
                recruitTypeTv.setText(recruitmentModel.getQuotationVO().getRecruitType() == 1 ? "散工" : "班组");

                buildScaleTv.setText(recruitmentModel.getRecruitmentDetails() == null || TextUtils.isEmpty(recruitmentModel.getRecruitmentDetails().getBuildScale()) ? "-" : recruitmentModel.getRecruitmentDetails().getBuildScale() + "m²");
                if (recruitmentModel.getRecruitmentDetails() != null) {
                    estimateDuration.setText(recruitmentModel.getRecruitmentDetails().getEstimateBeginDate() + "-" + recruitmentModel.getRecruitmentDetails().getEstimateEndDate());
                    integrativeCompetence.setText(getWorkCompetenceLabel(recruitmentModel.getRecruitmentDetails().getWorkCompetence()));
                    projectAddress.setText(recruitmentModel.getRecruitmentDetails().getRegionName());
                }

                // the creator of the recruitment cannot make an offer on it
                if (recruitmentModel.getQuotationVO().getCreateUserId() == getLoginInfo().getmUserInfo().getUserId()) {
                    cvOfferBtn.setVisibility(View.GONE);
                }
            }
        }
        // This block runs in both branches. Fields that are only set when non-empty keep their
        // layout defaults when they are empty.
        if (recruitmentModel.getQuotationVO() != null) {
            // 预计工作量，不为空时显示
            if (!TextUtils.isEmpty(recruitmentModel.getQuotationVO().getEstimatedWorkload())) {
                // The unit name is appended directly to the workload number, with no space between
                // them.
                Estimatedworkload_tv.setText(recruitmentModel.getQuotationVO().getEstimatedWorkload() + recruitmentModel.getQuotationVO().getUnitName());
            }
            // 最晚到场时间
            if (!TextUtils.isEmpty(recruitmentModel.getQuotationVO().getLastReportTime())) {
                Latest_arrival_time.setText(recruitmentModel.getQuotationVO().getLastReportTime());
            }
            remarks_tv.setText(recruitmentModel.getQuotationVO().getRecruitComment());

            projectName.setText(recruitmentModel.getQuotationVO().getProjectName());
            if (!TextUtils.isEmpty(recruitmentModel.getQuotationVO().getCompanyName())) {
                companynameTv.setText(recruitmentModel.getQuotationVO().getCompanyName());
            }
            // The same team name fills two views.
            teamNameTv.setText(recruitmentModel.getQuotationVO().getTeamName());
            teamName.setText(recruitmentModel.getQuotationVO().getTeamName());
            recruitNumberTv.setText(recruitmentModel.getQuotationVO().getRecruitNumber() + "人");
            workTypeName.setText(recruitmentModel.getQuotationVO().getWorkTypeName());
            priceTypeTv.setText(recruitmentModel.getQuotationVO().getPriceType() == 1 ? "点工" : "包工");
            // A day rate (price type 1) shows the price "元/天" and reveals the night-work surcharge
            // row, so a value of 20 shows "20%". Any other price type uses the quotation's unit
            // and reveals the estimated-workload row instead.
            if (recruitmentModel.getQuotationVO().getPriceType() == 1) {
                // The price is passed through CommonUtils.formatTwoDecimals and wrapped in a font
                // tag; Html.fromHtml then turns it into styled text so that only the number is
                // coloured.
                String unitPriceText = "<font color=\"#17b781\">" + CommonUtils.formatTwoDecimals(String.valueOf(recruitmentModel.getQuotationVO().getUnitPrice())) + "</font>元/天";
                unitPriceTv.setText(Html.fromHtml(unitPriceText));
                // 夜工加价
                nightPrice_layout.setVisibility(View.VISIBLE);
                nightPrice_tv.setText(recruitmentModel.getQuotationVO().getNightPriceAmplification() + "%");
            } else {
                String unitPriceText = "<font color=\"#17b781\">" + CommonUtils.formatTwoDecimals(String.valueOf(recruitmentModel.getQuotationVO().getUnitPrice())) + "</font>元/" + recruitmentModel.getQuotationVO().getUnitName();
                unitPriceTv.setText(Html.fromHtml(unitPriceText));

                Estimate_layout.setVisibility(View.VISIBLE);
            }
            createUsername.setText(recruitmentModel.getQuotationVO().getCreateUserName());
        }


        // This replaces the listener that ButterKnife's @OnClick set for clos_activity. Both
        // listeners only call finish, so the back control behaves the same either way.
        closActivity.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 13295, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 13295, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                finish();
            }
        });
    }

    /**
     * Maps a competence index to a label: 0 through 4 run from "很弱" (very weak) to "很强" (very
     * strong), so 2 gives "普通" (ordinary). Any index outside 0–4 throws IndexOutOfBoundsException
     * from List.get.
     */
    private String getWorkCompetenceLabel(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 13288, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 13288, new Class[]{Integer.TYPE}, String.class);
        }
        String[] workCompetence = {"很弱", "较弱", "普通", "较强", "很强"};
        return Arrays.asList(workCompetence).get(position);
    }
}
