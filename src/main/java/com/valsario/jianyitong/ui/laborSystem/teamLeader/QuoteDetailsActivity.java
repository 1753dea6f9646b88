/*
 * Shows one labour quotation beside the recruitment it answers, and lets the current user act on
 * it: agree to the price, send a new price, leave a negotiation message, or go on to create, view
 * or sign a contract. loadPageData reads ids from the launching Intent and sends two independent
 * POSTs. One fills the project image header; the other fills the recruitment and quotation fields,
 * the negotiation log list and offerDetails. updateButtons and onViewClicked branch on the same
 * quotation status, creator check and contract status, so the label a user sees and the action it
 * triggers only stay in step if both are edited together. Every method first asks PatchProxy
 * whether a replacement is registered and, if so, dispatches there instead of running its own
 * body.
 */
package com.valsario.jianyitong.ui.laborSystem.teamLeader;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ContractorApi;
import com.valsario.jianyitong.dialog.standard.CustomA3Dialog;
import com.valsario.jianyitong.dialog.standard.CustomDecimalDialog;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.laborSystem.AddProjectImageModel;
import com.valsario.jianyitong.model.laborSystem.OfferdetailsModel;
import com.valsario.jianyitong.model.laborSystem.UserLaborRole;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.laborSystem.MainLauncher;
import com.valsario.jianyitong.ui.laborSystem.labCompany.ContractViewActivity;
import com.valsario.jianyitong.ui.laborSystem.labCompany.CreateContractActivity;
import com.valsario.jianyitong.ui.me.PhotoActivity;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.util.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 报价详情
 */
public class QuoteDetailsActivity extends BaseFragmentActivity {
    /**
     * Passed to every PatchProxy check in this class. When PatchProxy.isSupport reports a
     * registered replacement for a method id, the call is dispatched through accessDispatch and
     * the body in the else branch is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read only by loadOfferDetails, where a role type other than 1 allows the intent quotation id
     * to be sent with the request.
     */
    private UserLaborRole userRole = new UserLaborRole();
    /**
     * Starts as an empty model and is replaced wholesale by each details response. updateButtons,
     * onViewClicked, showConfirmPriceDialog and the log adapter all read its nested objects.
     */
    private OfferdetailsModel offerDetails = new OfferdetailsModel();


    /**
     * Taken from the "projectId" extra, defaulting to 0, and sent as-is by loadProjectImages.
     */
    private int projectId;

    /**
     * Shared between loadProjectImages and its callbacks through getImageList. It is cleared and
     * refilled on every load, so it only ever holds the latest response's images.
     */
    private List<AddProjectImageModel.ImageItemListModel> imageList = new ArrayList<>();
    /**
     * 0 when the launching Intent has no "recruitId" extra; a 0 value is left out of the details
     * request.
     */
    private int recruitId;
    /**
     * Quotation id from the launching Intent ("quotationId_Intent"). It is used only to ask for
     * details. The posts for accepting, bargaining and logging use quotationId instead.
     */
    private int intentQuotationId;
    /**
     * Filled from the server's response in onOfferDetailsLoaded. It stays 0 until the first
     * details response arrives, and acceptOffer, postLogMessage and postUnitPrice all send
     * whatever value it holds at call time.
     */
    private int quotationId;
    /**
     * Set after the first onResume so that later resumes, but not the one right after onCreate,
     * trigger a reload.
     */
    private boolean hasResumed;


    /**
     * The plain-named views show the recruitment's own values (unit price, night-shift increase,
     * recruit comment). The views with a 1 suffix show the same kinds of value from the quoter's
     * response.
     */
    @BindView(R.id.teamNametv)
    TextView teamNametv;
    @BindView(R.id.companyNametv)
    TextView companyNametv;
    @BindView(R.id.createUserNametv)
    TextView createUserNametv;
    @BindView(R.id.projectNametv)
    TextView projectNametv;
    @BindView(R.id.priceTypetv)
    TextView priceTypetv;
    @BindView(R.id.recruitNumbertv)
    TextView recruitNumbertv;
    @BindView(R.id.bgImg)
    ImageView bgImg;
    @BindView(R.id.unitPricetv)
    TextView unitPricetv;
    @BindView(R.id.quotationUserNametv)
    TextView quotationUserNametv;
    @BindView(R.id.integrativeCompetencetv)
    TextView integrativeCompetencetv;
    @BindView(R.id.lastReportTimetv)
    TextView lastReportTimetv;
    @BindView(R.id.createTimetv)
    TextView createTimetv;
    @BindView(R.id.unitPricetv1)
    TextView unitPricetv1;
    @BindView(R.id.workTypeNametv)
    TextView workTypeNametv;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.messageisNull)
    LinearLayout messageisNull;


    @BindView(R.id.look_image_count)
    TextView lookImageCount;

    private QuteDetailsAdapter adapter;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.clos_activity)
    RelativeLayout closActivity;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.layout_detailsmain)
    LinearLayout layoutDetailsmain;
    @BindView(R.id.nightShiftIncrease)
    TextView nightShiftIncrease;
    @BindView(R.id.tvRemarks)
    TextView tvRemarks;
    @BindView(R.id.constructionPeriod)
    TextView constructionPeriod;
    @BindView(R.id.projectScale)
    TextView projectScale;
    @BindView(R.id.nightShiftIncrease1)
    TextView nightShiftIncrease1;
    @BindView(R.id.tvRemarks1)
    TextView tvRemarks1;
    @BindView(R.id.Estimatedworkload_tv)
    TextView Estimatedworkload_tv;
    @BindView(R.id.Latest_arrival_time)
    TextView Latest_arrival_time;
    @BindView(R.id.iv_SucNegotiation)
    ImageView ivSucNegotiation;
    @BindView(R.id.btnLeaveAMessage)
    TextView btnLeaveAMessage;
    /**
     * Shares its click branch with btnLookContract. updateButtons rewrites its text and visibility
     * from the quotation and contract status.
     */
    @BindView(R.id.btn_Offer)
    TextView btnOffer;
    @BindView(R.id.estimatedworkload_layout)
    RelativeLayout estimatedworkload_layout;

    @BindView(R.id.layoutNightShiftIncrease)
    RelativeLayout layoutNightShiftIncrease;
    @BindView(R.id.layoutNightShiftIncrease1)
    RelativeLayout layoutNightShiftIncrease1;

    @BindView(R.id.abilityClick)
    TextView abilityClick;

    @BindView(R.id.tv_title_info)
    TextView tvTitleInfo;
    /**
     * Routed to the same click branch as btn_Offer in onViewClicked.
     */
    @BindView(R.id.btnLookContract)
    CardView btnLookContract;
    /**
     * Given the same label as btnOffer in most branches of updateButtons, and hidden in several
     * others.
     */
    @BindView(R.id.tv_BottomButton)
    TextView tvBottomButton;

    /**
     * Created lazily once by showPriceInputDialog and reused. onUnitPricePosted dismisses it after
     * a successful post.
     */
    CustomDecimalDialog priceDialog;
    /**
     * Rebuilt on every showConfirmPriceDialog call. onOfferAccepted dismisses whichever instance
     * was last shown.
     */
    CustomA3Dialog confirmDialog;
    /**
     * Replaced with a new dialog on each leave-a-message click. handleEditorAction passes the
     * current instance to sendLogMessage, so the dialog that gets dismissed is the one the user
     * typed in.
     */
    private MessageBoardDialog messageDialog;

    /**
     * Static bridges such as this one let the anonymous callbacks and listeners reach private
     * fields and methods. The bridges that call methods run their own PatchProxy check (static,
     * with a null target) before delegating.
     */
    public static List getImageList(QuoteDetailsActivity activity) {
        return activity.imageList;
    }

    public static void submitUnitPrice(QuoteDetailsActivity activity, String price) {
        if (PatchProxy.isSupport(new Object[]{activity, price}, null, changeQuickRedirect, true, 13215, new Class[]{QuoteDetailsActivity.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, price}, null, changeQuickRedirect, true, 13215, new Class[]{QuoteDetailsActivity.class, String.class}, Void.TYPE);
        } else {
            activity.postUnitPrice(price);
        }
    }

    public static void sendLogMessage(QuoteDetailsActivity activity, TextView view, Dialog dialog) {
        if (PatchProxy.isSupport(new Object[]{activity, view, dialog}, null, changeQuickRedirect, true, 13220, new Class[]{QuoteDetailsActivity.class, TextView.class, Dialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, view, dialog}, null, changeQuickRedirect, true, 13220, new Class[]{QuoteDetailsActivity.class, TextView.class, Dialog.class}, Void.TYPE);
        } else {
            activity.postLogMessage(view, dialog);
        }

    }

    public static void confirmAcceptOffer(QuoteDetailsActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 13216, new Class[]{QuoteDetailsActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, null, changeQuickRedirect, true, 13216, new Class[]{QuoteDetailsActivity.class}, Void.TYPE);
        } else {
            activity.acceptOffer();
        }

    }

    public static void reloadOfferDetails(QuoteDetailsActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 13217, new Class[]{QuoteDetailsActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, null, changeQuickRedirect, true, 13217, new Class[]{QuoteDetailsActivity.class}, Void.TYPE);
        } else {
            activity.loadOfferDetails();
        }

    }

    public static OfferdetailsModel getOfferDetails(QuoteDetailsActivity activity) {
        return activity.offerDetails;
    }

    /**
     * Returns the value it assigns, so the call can also be used as an expression.
     */
    public static OfferdetailsModel setOfferDetails(QuoteDetailsActivity activity, OfferdetailsModel model) {
        return activity.offerDetails = model;
    }

    public static void updateActionButtons(QuoteDetailsActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 13218, new Class[]{QuoteDetailsActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, null, changeQuickRedirect, true, 13218, new Class[]{QuoteDetailsActivity.class}, Void.TYPE);
        } else {
            activity.updateButtons();
        }

    }

    /**
     * Stores the quotation id used by the accept, bargain and log posts. It is called from
     * onOfferDetailsLoaded with the id from the response.
     */
    public static int setQuotationId(QuoteDetailsActivity activity, int id) {
        return activity.quotationId = id;
    }

    public static String getCompetenceText(QuoteDetailsActivity activity, int indexLevel) {
        return PatchProxy.isSupport(new Object[]{activity, indexLevel}, null, changeQuickRedirect, true, 13219, new Class[]{QuoteDetailsActivity.class, Integer.TYPE}, String.class) ? (String)PatchProxy.accessDispatch(new Object[]{activity, indexLevel}, null, changeQuickRedirect, true, 13219, new Class[]{QuoteDetailsActivity.class, Integer.TYPE}, String.class) : activity.getCompetenceLevelName(indexLevel);
    }

    public static QuteDetailsAdapter getAdapter(QuoteDetailsActivity activity) {
        return activity.adapter;
    }

    public static QuteDetailsAdapter setAdapter(QuoteDetailsActivity activity, QuteDetailsAdapter adapter) {
        return activity.adapter = adapter;
    }

    public static MessageBoardDialog getMessageDialog(QuoteDetailsActivity activity) {
        return activity.messageDialog;
    }

    /**
     * Maps a zero-based level to one of five fixed labels. The caller subtracts 1 from the
     * server's competence value, so server levels 1 to 5 map to indexes 0 to 4; for example, 3
     * gives index 2, the middle label. Any value outside that range makes List.get throw
     * IndexOutOfBoundsException.
     */
    private String getCompetenceLevelName(int indexLevel) {
        return PatchProxy.isSupport(new Object[]{indexLevel}, this, changeQuickRedirect, false, 13213, new Class[]{Integer.TYPE}, String.class) ? (String)PatchProxy.accessDispatch(new Object[]{indexLevel}, this, changeQuickRedirect, false, 13213, new Class[]{Integer.TYPE}, String.class) : Arrays.asList("很弱", "较弱", "普通", "较强", "很强").get(indexLevel);
    }

    /**
     * Fetches the recruitment plus the current quotation. On success it replaces offerDetails,
     * recomputes the action buttons, records quotationId, writes every detail field and rebuilds
     * the negotiation log list. On failure only a prompt toast is shown and the previous state is
     * kept.
     */
    private void loadOfferDetails() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13212, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13212, null, Void.TYPE);
        } else {
            PostRequest request = OkGo.post(ContractorApi.offerDetailsUrl).tag(this);
            // A recruitId of 0 means the extra was absent, so the parameter is left out instead of
            // being sent as 0.
            if (this.recruitId != 0) {
                request.params("recruitId", this.recruitId);
            }

            // The intent quotation id is sent only when the role type is not 1 and the extra was
            // present. Otherwise the request relies on recruitId alone.
            if (this.userRole.getUserRoleType() != 1 && this.intentQuotationId != 0) {
                request.params("quotationId", this.intentQuotationId);
            }

            request.execute(new CustomJsonCallBack<OfferdetailsModel>(this, true) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showError(String msg, String code) {
                    if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 13237, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 13237, new Class[]{String.class, String.class}, Void.TYPE);
                    } else {
                        QuoteDetailsActivity.this.showPromptToast(msg);
                    }

                }

                @Override
                public void onDataReceived(OfferdetailsModel data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 13238, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 13238, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        this.onOfferDetailsLoaded(data);
                    }

                }

                public void onOfferDetailsLoaded(OfferdetailsModel model) {
                    if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 13236, new Class[]{OfferdetailsModel.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 13236, new Class[]{OfferdetailsModel.class}, Void.TYPE);
                    } else {
                        // offerDetails must be replaced before updateButtons runs, because
                        // updateButtons reads only the field and not the model passed in.
                        QuoteDetailsActivity.setOfferDetails(QuoteDetailsActivity.this, model);
                        QuoteDetailsActivity.updateActionButtons(QuoteDetailsActivity.this);
                        // From here on, the accept, bargain and log posts target this response's
                        // quotation id rather than the id passed in the Intent.
                        QuoteDetailsActivity.setQuotationId(QuoteDetailsActivity.this, model.getResponseMessageVO().getQuotationId());
                        QuoteDetailsActivity.this.projectNametv.setText(model.getQuotationVO().getProjectName());
                        QuoteDetailsActivity.this.companyNametv.setText(model.getQuotationVO().getCompanyName());
                        QuoteDetailsActivity.this.teamNametv.setText(model.getQuotationVO().getTeamName());
                        QuoteDetailsActivity.this.workTypeNametv.setText(model.getQuotationVO().getWorkTypeName());
                        QuoteDetailsActivity.this.recruitNumbertv.setText(model.getQuotationVO().getRecruitNumber() + "人");
                        // Price type 1 gives the second label and every other value gives the
                        // first.
                        QuoteDetailsActivity.this.priceTypetv.setText(model.getQuotationVO().getPriceType() != 1 ? "包工" : "点工");
                        // The estimated-workload row and the night-shift rows are switched by the
                        // same price-type test with opposite values, so exactly one of the two
                        // kinds of row appears for a given price type.
                        QuoteDetailsActivity.this.estimatedworkload_layout.setVisibility(model.getQuotationVO().getPriceType() == 1 ? View.GONE : View.VISIBLE);
                        StringBuilder builder = new StringBuilder();
                        builder.append(CommonUtils.formatTwoDecimals(model.getQuotationVO().getUnitPrice()));
                        builder.append("元/");
                        TextView unitPriceView = QuoteDetailsActivity.this.unitPricetv;
                        String unitName;
                        // The unit suffix is fixed to "天" (day) for price type 1 and otherwise
                        // comes from the quotation's unit name. For example, type 1 shows the
                        // formatted price followed by "元/天", and type 2 with unit "m" shows the
                        // price followed by "元/m".
                        if (model.getQuotationVO().getPriceType() == 1) {
                            unitName = "天";
                        } else {
                            unitName = model.getQuotationVO().getUnitName();
                        }

                        builder.append(unitName);
                        unitPriceView.setText(builder.toString());
                        QuoteDetailsActivity.this.createUserNametv.setText(model.getQuotationVO().getCreateUserName());
                        QuoteDetailsActivity.this.layoutNightShiftIncrease.setVisibility(model.getQuotationVO().getPriceType() != 1 ? View.GONE : View.VISIBLE);
                        // The night-shift amplification is shown as a number with "%" appended,
                        // with no further formatting.
                        QuoteDetailsActivity.this.nightShiftIncrease.setText(model.getQuotationVO().getNightPriceAmplification() + "%");
                        QuoteDetailsActivity.this.tvRemarks.setText(TextUtils.isEmpty(model.getQuotationVO().getRecruitComment()) ? "-" : model.getQuotationVO().getRecruitComment());
                        // Shows begin and end date joined by "-". A missing date becomes an empty
                        // string, so an unknown end date gives "2020-01-01-", and with both
                        // missing only "-" remains.
                        QuoteDetailsActivity.this.constructionPeriod.setText((!TextUtils.isEmpty(model.getQuotationVO().getEstimateBeginDate()) ? model.getQuotationVO().getEstimateBeginDate() : "") + "-" + (!TextUtils.isEmpty(model.getQuotationVO().getEstimateEndDate()) ? model.getQuotationVO().getEstimateEndDate() : ""));
                        // "m²" is appended only when a scale is present; an empty scale shows "-".
                        QuoteDetailsActivity.this.projectScale.setText(TextUtils.isEmpty(model.getQuotationVO().getBuildScale()) ? "-" : model.getQuotationVO().getBuildScale() + "m²");
                        QuoteDetailsActivity.this.quotationUserNametv.setText(model.getResponseMessageVO().getQuotationUserName());
                        // The server level is shifted by one to index the five labels. A level of
                        // 0 or anything above 5 throws from getCompetenceLevelName.
                        QuoteDetailsActivity.this.integrativeCompetencetv.setText(QuoteDetailsActivity.getCompetenceText(QuoteDetailsActivity.this, model.getResponseMessageVO().getIntegrativeCompetence() - 1));
                        QuoteDetailsActivity.this.lastReportTimetv.setText(model.getResponseMessageVO().getLastReportTime());
                        QuoteDetailsActivity.this.createTimetv.setText(model.getResponseMessageVO().getCreateTime());
                        builder = new StringBuilder();
                        // The quoter's price is formatted like the recruitment price. The unit
                        // suffix below follows the same price-type rule, read from the
                        // recruitment.
                        builder.append(CommonUtils.formatTwoDecimals(model.getResponseMessageVO().getUnitPrice()));
                        builder.append("元/");

                        builder.append(model.getQuotationVO().getPriceType() == 1 ? "天" : model.getQuotationVO().getUnitName());
                        QuoteDetailsActivity.this.unitPricetv1.setText(builder.toString());

                        QuoteDetailsActivity.this.layoutNightShiftIncrease1.setVisibility(model.getQuotationVO().getPriceType() != 1 ? View.GONE : View.VISIBLE);
                        QuoteDetailsActivity.this.nightShiftIncrease1.setText(model.getResponseMessageVO().getNightPriceAmplification() + "%");
                        QuoteDetailsActivity.this.tvRemarks1.setText(!TextUtils.isEmpty(model.getResponseMessageVO().getQuotationComment()) ? model.getResponseMessageVO().getQuotationComment() : "-");
                        // Workload and unit name are joined with no separator, e.g. 100 and "m"
                        // give "100m".
                        QuoteDetailsActivity.this.Estimatedworkload_tv.setText(model.getQuotationVO().getEstimatedWorkload() + model.getQuotationVO().getUnitName());
                        QuoteDetailsActivity.this.Latest_arrival_time.setText(model.getQuotationVO().getLastReportTime());

                        // A new adapter is built from each response's log list and the layout
                        // manager is set again, so a reload after posting a message fully replaces
                        // the list.
                        QuoteDetailsActivity.setAdapter(QuoteDetailsActivity.this, new QuteDetailsAdapter(model.getLaborQuotationLogList()));
                        QuoteDetailsActivity.this.recyclerView.setLayoutManager(new LinearLayoutManager(QuoteDetailsActivity.this.getApplicationContext()));
                        QuoteDetailsActivity.this.recyclerView.setAdapter(QuoteDetailsActivity.getAdapter(QuoteDetailsActivity.this));
                        QuoteDetailsActivity.this.recyclerView.setNestedScrollingEnabled(true);
                    }

                }
            });
        }

    }

    /**
     * Loads the project's photo groups and merges them into imageList. It then shows the first
     * photo as the header background, sets the photo count, and makes the header open a viewer
     * with all photo URLs.
     */
    private void loadProjectImages() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13204, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13204, null, Void.TYPE);
        } else {
            PostRequest request = OkGo.post(ContractorApi.projectDetailsUrl).tag(this);
            request.params("projectId", this.projectId);
            request.execute(new CustomJsonCallBack<AddProjectImageModel>(this, true) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showError(String msg, String code) {
                    if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 13222, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 13222, new Class[]{String.class, String.class}, Void.TYPE);
                    } else {
                        QuoteDetailsActivity.this.showPromptToast(msg);
                    }

                }

                @Override
                public void onDataReceived(AddProjectImageModel data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 13223, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 13223, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        this.onProjectImagesLoaded(data);
                    }

                }

                public void onProjectImagesLoaded(AddProjectImageModel model) {
                    if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 13221, new Class[]{AddProjectImageModel.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 13221, new Class[]{AddProjectImageModel.class}, Void.TYPE);
                    } else {
                        // 每次加载前清空旧图片
                        QuoteDetailsActivity.getImageList(QuoteDetailsActivity.this).clear();

                        // Groups are appended in a fixed order (attachments, canteen, project
                        // environment, dormitory), and a null group is skipped. The first image
                        // shown is therefore the first attachment when there is one. For example,
                        // 2 attachments and 1 dormitory photo give a count of "3" and an
                        // attachment as the background.
                        if (model.attachmentList != null) {
                            List getImageList = QuoteDetailsActivity.getImageList(QuoteDetailsActivity.this);
                            getImageList.addAll(model.attachmentList);
                        }

                        if (model.canteenList != null) {
                            List getImageList = QuoteDetailsActivity.getImageList(QuoteDetailsActivity.this);
                            getImageList.addAll(model.canteenList);
                        }

                        if (model.projectEnvironmentList != null) {
                            List getImageList = QuoteDetailsActivity.getImageList(QuoteDetailsActivity.this);
                            getImageList.addAll(model.projectEnvironmentList);
                        }

                        if (model.dormitoryList != null) {
                            List getImageList = QuoteDetailsActivity.getImageList(QuoteDetailsActivity.this);
                            getImageList.addAll(model.dormitoryList);
                        }

                        // Built fresh on each response and captured by the click listener below,
                        // so the viewer always gets the URLs of the load that set the listener.
                        ArrayList imageUrls = new ArrayList();
                        // With no images, the background is not loaded and the URL list stays
                        // empty, so the listener still gets installed but its click does nothing.
                        if (QuoteDetailsActivity.getImageList(QuoteDetailsActivity.this) != null && QuoteDetailsActivity.getImageList(QuoteDetailsActivity.this).size() > 0) {
                            for (AddProjectImageModel.ImageItemListModel item : (List<AddProjectImageModel.ImageItemListModel>) QuoteDetailsActivity.getImageList(QuoteDetailsActivity.this)) {
                                imageUrls.add(item.attachmentUrl);
                            }

                            QuoteDetailsActivity activity = QuoteDetailsActivity.this;
                            // After the emptiness check, index 0 is known to exist.
                            GlideImageLoader.loadSizedCentered(activity, activity.bgImg, ((AddProjectImageModel.ImageItemListModel)QuoteDetailsActivity.getImageList(activity).get(0)).attachmentUrl);
                        }

                        // Replaces the listener left by any earlier load.
                        QuoteDetailsActivity.this.bgImg.setOnClickListener(new View.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onClick(View v) {
                                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13224, new Class[]{View.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 13224, new Class[]{View.class}, Void.TYPE);
                                } else {
                                    List viewList = imageUrls;
                                    if (viewList != null && viewList.size() > 0) {
                                        Intent intent = new Intent(QuoteDetailsActivity.this, PhotoActivity.class);
                                        intent.putExtra("list", imageUrls);
                                        // The viewer receives the full URL list and the first URL
                                        // as "ID", so it always opens on the first photo.
                                        intent.putExtra("ID", (String)imageUrls.get(0));
                                        QuoteDetailsActivity.this.startActivity(intent);
                                    }

                                }
                            }
                        });
                        // Concatenation with "" turns the count into text. An empty result shows
                        // "0".
                        QuoteDetailsActivity.this.lookImageCount.setText("" + imageUrls.size());
                    }

                }
            });
        }

    }

    /**
     * Sets the header title, the negotiation icon and the two action labels from offerDetails. The
     * result depends on whether the logged-in user created the recruitment, on the quotation
     * status, and for status 3 on the contract status. onViewClicked uses the same tests to choose
     * the action, so any change here needs the same change there.
     */
    private void updateButtons() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13206, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13206, null, Void.TYPE);
        } else {
            // Status 2 only changes the title. Every other status shows the negotiation icon and
            // hides the leave-a-message button.
            if (this.offerDetails.getResponseMessageVO().getQuotationStatus() == 2) {
                this.tvTitleInfo.setText("招募信息");
            } else {
                this.ivSucNegotiation.setVisibility(View.VISIBLE);
                this.btnLeaveAMessage.setVisibility(View.GONE);
            }

            // Creator branch: the user who created the recruitment is reviewing someone else's
            // quotation.
            if (this.offerDetails.getQuotationVO().getCreateUserId() == getLoginInfo().getmUserInfo().getUserId()) {
                // Status 1 hides both buttons and the icon that the step above may have just
                // shown.
                if (this.offerDetails.getResponseMessageVO().getQuotationStatus() == 1) {
                    this.btnOffer.setVisibility(View.GONE);
                    this.tvBottomButton.setVisibility(View.GONE);
                    this.ivSucNegotiation.setVisibility(View.GONE);
                } else if (this.offerDetails.getResponseMessageVO().getQuotationStatus() == 2) {
                    this.btnOffer.setText("同意报价");
                    this.tvBottomButton.setText("同意报价");
                } else if (this.offerDetails.getResponseMessageVO().getQuotationStatus() == 3) {
                    // With a contract already present, only the bottom button stays, labelled for
                    // viewing it. Otherwise both buttons offer to create one.
                    if (this.offerDetails.getLaborContract() != null) {
                        this.btnOffer.setVisibility(View.GONE);
                        this.tvBottomButton.setText("查看合同");
                    } else {
                        this.btnOffer.setText("创建合同");
                        this.tvBottomButton.setText("创建合同");
                    }
                }
            } else if (this.offerDetails.getResponseMessageVO().getQuotationStatus() <= 2) {
                this.btnOffer.setText("再次报价");
                this.tvBottomButton.setText("再次报价");
            } else if (this.offerDetails.getResponseMessageVO().getQuotationStatus() == 3) {
                if (this.offerDetails.getLaborContract() != null) {
                    // Contract status 2 shows the accepted label and hides the bottom button.
                    // Status 3 shows the accepted label and re-shows the bottom button for
                    // signing.
                    if (this.offerDetails.getLaborContract().getContractStatus() == 2) {
                        this.btnOffer.setText("已接受报价");
                        this.tvBottomButton.setVisibility(View.GONE);
                    } else if (this.offerDetails.getLaborContract().getContractStatus() == 3) {
                        this.btnOffer.setText("已接受报价");
                        this.tvBottomButton.setVisibility(View.VISIBLE);
                        this.tvBottomButton.setText("签约合同");
                    } else if (this.offerDetails.getLaborContract().getContractStatus() == 5) {
                        this.btnOffer.setVisibility(View.GONE);
                        this.tvBottomButton.setText("查看合同");
                    } else if (this.offerDetails.getLaborContract().getContractStatus() >= 6) {
                        this.btnOffer.setText("再次报价");
                        this.tvBottomButton.setText("再次报价");
                    } else {
                        this.btnOffer.setVisibility(View.GONE);
                        this.tvBottomButton.setVisibility(View.GONE);
                    }
                } else {
                    this.btnOffer.setVisibility(View.GONE);
                    this.tvBottomButton.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Posts agreement to the price under quotationId. On success it shows a toast, dismisses the
     * confirmation dialog, broadcasts a refresh intent, reports a result and closes the screen. On
     * failure the dialog stays open behind the prompt toast.
     */
    private void acceptOffer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13209, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13209, null, Void.TYPE);
        } else {
            PostRequest request = OkGo.post(ContractorApi.agreeToOfferUrl).tag(this);
            // Uses the id from the last details response. If the details have not loaded, the post
            // carries 0.
            request.params("quotationId", this.quotationId);
            request.execute(new CustomJsonCallBack<BaseResultModel>(this, true) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showError(String msg, String code) {
                    if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 13228, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 13228, new Class[]{String.class, String.class}, Void.TYPE);
                    } else {
                        QuoteDetailsActivity.this.showPromptToast(msg);
                    }

                }

                @Override
                public void onDataReceived(BaseResultModel data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 13229, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 13229, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        this.onOfferAccepted(data);
                    }

                }

                public void onOfferAccepted(BaseResultModel model) {
                    if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 13227, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 13227, new Class[]{BaseResultModel.class}, Void.TYPE);
                    } else {
                        QuoteDetailsActivity.this.showInfoToast("已同意报价！");
                        // confirmDialog is always set at this point, because this path is only
                        // reached from the confirm button of the dialog that
                        // showConfirmPriceDialog assigned.
                        QuoteDetailsActivity.this.confirmDialog.dismiss();
                        // The broadcast action is a fixed string naming LaborRecruitmentFragment,
                        // so a receiver registered for that action can refresh before the user
                        // returns.
                        QuoteDetailsActivity.this.sendBroadcast(new Intent("com.valsario.jianyitong.ui.laborSystem.worker.fragment.LaborRecruitmentFragment"));
                        // The result code is set before finish so the calling screen receives it.
                        QuoteDetailsActivity.this.setResult(RESULT_OK);
                        QuoteDetailsActivity.this.finish();
                    }

                }
            });
        }

    }

    /**
     * Posts the dialog's text as a negotiation log entry for quotationId. On success it reloads
     * the details, which rebuilds the log list and buttons, and then dismisses the given dialog.
     * On failure the dialog and its text stay as they are.
     */
    private void postLogMessage(TextView view, Dialog dialog) {
        if (PatchProxy.isSupport(new Object[]{view, dialog}, this, changeQuickRedirect, false, 13211, new Class[]{TextView.class, Dialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, dialog}, this, changeQuickRedirect, false, 13211, new Class[]{TextView.class, Dialog.class}, Void.TYPE);
        } else {
            PostRequest request = OkGo.post(ContractorApi.negotiationRecordUrl).tag(this);
            request.params("quotationId", this.quotationId);
            // The text is read when the request is built, so edits made while the post is in
            // flight are not sent.
            request.params("logContent", view.getText().toString());
            request.execute(new CustomJsonCallBack<BaseResultModel>(this, true) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showError(String msg, String code) {
                    if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 13234, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 13234, new Class[]{String.class, String.class}, Void.TYPE);
                    } else {
                        QuoteDetailsActivity.this.showPromptToast(msg);
                    }

                }

                @Override
                public void onDataReceived(BaseResultModel data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 13235, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 13235, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        this.onLogMessagePosted(data);
                    }

                }

                public void onLogMessagePosted(BaseResultModel model) {
                    if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 13233, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 13233, new Class[]{BaseResultModel.class}, Void.TYPE);
                    } else {
                        // The reload starts before the dismiss. The dialog closes at once while
                        // the new details arrive asynchronously.
                        QuoteDetailsActivity.reloadOfferDetails(QuoteDetailsActivity.this);
                        dialog.dismiss();
                    }

                }
            });
        }

    }

    /**
     * Posts a counter-price under quotationId. Like acceptOffer, a successful response dismisses
     * the input dialog, broadcasts the refresh intent, reports a result and closes the screen.
     */
    private void postUnitPrice(final String price) {
        if (PatchProxy.isSupport(new Object[]{price}, this, changeQuickRedirect, false, 13210, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{price}, this, changeQuickRedirect, false, 13210, new Class[]{String.class}, Void.TYPE);
        } else {
            PostRequest request = OkGo.post(ContractorApi.offerBargainingUrl).tag(this);
            request.params("quotationId", this.quotationId);
            // The price is sent as the raw string from the decimal dialog, with no reformatting.
            request.params("unitPrice", price);
            request.execute(new CustomJsonCallBack<BaseResultModel>(this, true) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showError(String msg, String code) {
                    if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 13231, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 13231, new Class[]{String.class, String.class}, Void.TYPE);
                    } else {
                        QuoteDetailsActivity.this.showPromptToast(msg);
                    }

                }

                @Override
                public void onDataReceived(BaseResultModel data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 13232, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 13232, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        this.onUnitPricePosted(data);
                    }

                }

                public void onUnitPricePosted(BaseResultModel model) {
                    if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 13230, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 13230, new Class[]{BaseResultModel.class}, Void.TYPE);
                    } else {
                        QuoteDetailsActivity.this.showInfoToast("议价填写成功!");
                        // priceDialog is always non-null here, since this path only starts from
                        // its confirm listener.
                        QuoteDetailsActivity.this.priceDialog.dismiss();
                        QuoteDetailsActivity.this.sendBroadcast(new Intent("com.valsario.jianyitong.ui.laborSystem.worker.fragment.LaborRecruitmentFragment"));
                        QuoteDetailsActivity.this.setResult(RESULT_OK);
                        QuoteDetailsActivity.this.finish();
                    }

                }
            });
        }

    }

    /**
     * Reads the three ids from the Intent, defaulting each to 0, and starts both requests. The two
     * responses can arrive in either order because they write disjoint views, but the image count
     * and header stay stale until the image response lands.
     */
    private void loadPageData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13203, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13203, null, Void.TYPE);
        } else {
            this.projectId = this.getIntent().getIntExtra("projectId", 0);
            this.recruitId = this.getIntent().getIntExtra("recruitId", 0);
            this.intentQuotationId = this.getIntent().getIntExtra("quotationId_Intent", 0);
            // Images are requested first, but nothing waits on them before the details request is
            // sent.
            this.loadProjectImages();
            this.loadOfferDetails();
        }

    }

    /**
     * Asks the creator to confirm the quoter's price before acceptOffer is posted. A new dialog is
     * built each time so the message always reflects the current offerDetails.
     */
    private void showConfirmPriceDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13208, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13208, null, Void.TYPE);
        } else {
            this.confirmDialog = new CustomA3Dialog(this);
            CustomA3Dialog dialog = this.confirmDialog;
            StringBuilder message = new StringBuilder();
            message.append("当前价格为");
            // The price appears unformatted here, unlike the two-decimal text in the details view.
            // The unit suffix follows the same price-type rule as onOfferDetailsLoaded.
            message.append(this.offerDetails.getResponseMessageVO().getUnitPrice());
            message.append("元/");
            String unitName;
            if (this.offerDetails.getQuotationVO().getPriceType() == 1) {
                unitName = "天";
            } else {
                unitName = this.offerDetails.getQuotationVO().getUnitName();
            }

            message.append(unitName);
            message.append(",请确认价格是否正确");
            dialog.setMessage(message.toString());
            this.confirmDialog.setCancelText("取消");
            this.confirmDialog.setConfirmText("确定");
            this.confirmDialog.setListener(new CustomA3Dialog.ButtonClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onConfirmClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13226, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 13226, new Class[]{View.class}, Void.TYPE);
                    } else {
                        // Confirm posts the acceptance. Cancel does nothing extra, so no request
                        // is sent.
                        QuoteDetailsActivity.confirmAcceptOffer(QuoteDetailsActivity.this);
                    }

                }

                @Override
                public void onCancelClick(View v) {
                }
            });
            this.confirmDialog.show();
        }

    }

    /**
     * Shows the counter-price input. It is configured once and then reused, so listener and limits
     * are set only on the first call.
     */
    private void showPriceInputDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13207, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13207, null, Void.TYPE);
        } else {
            // The null check keeps a single instance per activity, so reopening the dialog does
            // not stack another listener.
            if (this.priceDialog == null) {
                this.priceDialog = new CustomDecimalDialog(this);
                this.priceDialog.setEmptyTip("请输入报价金额");
                this.priceDialog.setTitleText("填写报价");
                this.priceDialog.setHint("请输入");
                this.priceDialog.setCancelText("取消");
                this.priceDialog.setConfirmText("确定");
                this.priceDialog.setDecimalFormat(11, 2, "");
                this.priceDialog.setListener(new CustomDecimalDialog.DecimalConfirmListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onConfirm(View view, String price) {
                        if (PatchProxy.isSupport(new Object[]{view, price}, this, changeQuickRedirect, false, 13225, new Class[]{View.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{view, price}, this, changeQuickRedirect, false, 13225, new Class[]{View.class, String.class}, Void.TYPE);
                        } else if (TextUtils.isEmpty(price)) {
                            QuoteDetailsActivity.this.showPromptToast("请填写报价");
                        } else {
                            QuoteDetailsActivity.submitUnitPrice(QuoteDetailsActivity.this, price);
                        }

                    }

                    @Override
                    public void onCancelClick(View v) {
                    }
                });
            }

            this.priceDialog.show();
        }

    }

    /**
     * Shows or hides the soft keyboard. When a view has focus the request is tied to that view or
     * its window; with no focused view, showing falls back to toggleSoftInput and hiding uses the
     * window's decor view. Nothing happens if the
     * input method service is unavailable.
     */
    protected void toggleKeyboard(boolean show) {
        if (PatchProxy.isSupport(new Object[]{show}, this, changeQuickRedirect, false, 13214, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{show}, this, changeQuickRedirect, false, 13214, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            InputMethodManager imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                if (show) {
                    // showSoftInput needs a target view, so the null-focus case uses
                    // toggleSoftInput instead.
                    if (this.getCurrentFocus() != null) {
                        imm.showSoftInput(this.getCurrentFocus(), 0);
                    } else {
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    }
                } else if (this.getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } else {
                    imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
                }

            }
        }

    }

    /**
     * Binds the layout and starts the first load. The flag is added before setContentView, and
     * loading comes after the ButterKnife.bind call, since the response callbacks write to the bound
     * views.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13201, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13201, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            this.setContentView(R.layout.quote_details_activity);
            ButterKnife.bind(this);
            this.loadPageData();
        }

    }

    @Override
    protected void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13202, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13202, null, Void.TYPE);
        } else {
            super.onResume();
            // The first resume follows onCreate, which has already loaded. Later resumes, such as
            // returning from contract creation or the photo viewer, reload both requests so the
            // buttons reflect server changes.
            if (this.hasResumed) {
                this.loadPageData();
            }

            this.hasResumed = true;
        }

    }

    /**
     * Handles all the bound clicks. The btnLookContract and btn_Offer branch repeats
     * updateButtons' decision tree, so each label there maps to the action taken here.
     */
    @OnClick({R.id.abilityClick, R.id.btnLeaveAMessage, R.id.btnLookContract, R.id.btn_Offer, R.id.clos_activity, R.id.close})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 13205, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 13205, new Class[]{View.class}, Void.TYPE);
        } else {
            Intent intent;
            switch(view.getId()) {
                case R.id.abilityClick:
                    // Opens the quoter's work-ability details, keyed by the quotation user's id.
                    intent = new Intent(this, AbilityToworkDetialsActivity.class);
                    intent.putExtra("userId", this.offerDetails.getResponseMessageVO().getQuotationUserId());
                    this.startActivity(intent);
                    break;
                case R.id.btnLeaveAMessage:
                    // A new message dialog is made on each click and stored so handleEditorAction
                    // can pass it on for dismissal. The keyboard is requested before show.
                    this.messageDialog = new MessageBoardDialog(this);
                    this.toggleKeyboard(true);
                    this.messageDialog.show();
                    break;
                case R.id.btnLookContract:
                case R.id.btn_Offer:
                    // Creator side. Status 2 asks for price confirmation. Status 3 opens the
                    // existing contract PDF as type 1, or starts contract creation with the
                    // recruit id and quotation id. Any other status does nothing.
                    if (this.offerDetails.getQuotationVO().getCreateUserId() == this.getLoginInfo().getmUserInfo().getUserId()) {
                        if (this.offerDetails.getResponseMessageVO().getQuotationStatus() == 2) {
                            this.showConfirmPriceDialog();
                        } else if (this.offerDetails.getResponseMessageVO().getQuotationStatus() == 3) {
                            if (this.offerDetails.getLaborContract() != null) {
                                if (this.offerDetails.getLaborContract() != null) {
                                    intent = new Intent(this, ContractViewActivity.class);
                                    intent.putExtra("type", 1);
                                    intent.putExtra("file_path", this.offerDetails.getLaborContract().getContractPdfUrl());
                                    this.startActivity(intent);
                                }
                            } else {
                                this.startActivity((new Intent(this, CreateContractActivity.class)).putExtra("id", this.offerDetails.getQuotationVO().getRecruitId()).putExtra("offerdetailsmodel_quotationid", this.offerDetails.getResponseMessageVO().getQuotationId()));
                            }
                        }
                    } else if (this.offerDetails.getResponseMessageVO().getQuotationStatus() <= 2) {
                        this.showPriceInputDialog();
                    } else if (this.offerDetails.getResponseMessageVO().getQuotationStatus() == 3 && this.offerDetails.getLaborContract() != null) {
                        if (this.offerDetails.getLaborContract().getContractStatus() == 3) {
                            if (this.offerDetails.getLaborContract() != null) {
                                intent = new Intent(this, ContractViewActivity.class);
                                intent.putExtra("type", 3);
                                intent.putExtra("file_id", this.offerDetails.getLaborContract().getAttachmentId());
                                intent.putExtra("file_path", this.offerDetails.getLaborContract().getContractPdfUrl());
                                this.startActivity(intent);
                            }
                        } else if (this.offerDetails.getLaborContract().getContractStatus() == 5) {
                            if (this.offerDetails.getLaborContract() != null) {
                                intent = new Intent(this, ContractViewActivity.class);
                                intent.putExtra("type", 1);
                                intent.putExtra("file_path", this.offerDetails.getLaborContract().getContractPdfUrl());
                                this.startActivity(intent);
                            }
                        } else if (this.offerDetails.getLaborContract().getContractStatus() >= 6) {
                            this.showPriceInputDialog();
                        }
                    }
                    break;
                case R.id.clos_activity:
                    this.finish();
                    break;
                case R.id.close:
                    // Goes back to the main screen, then closes this one. clos_activity only
                    // closes.
                    MainLauncher.startMainActivity(this);
                    this.finish();
                    break;
                default:
            }

        }
    }

    /**
     * Bottom message box for writing a negotiation message. Pressing the Done key with non-empty
     * text posts it through sendLogMessage, and any dismissal hides the keyboard again.
     */
    class MessageBoardDialog extends Dialog {
        public static ChangeQuickRedirect changeQuickRedirect;

        public MessageBoardDialog(@NonNull Context context) {
            super(context, R.style.custom_dialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13239, new Class[]{Bundle.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13239, new Class[]{Bundle.class}, Void.TYPE);
            } else {
                super.onCreate(savedInstanceState);
                this.setContentView(R.layout.message_board_pop);
                // The width is set to the full screen width through the window attributes, after
                // setContentView.
                this.getWindow().getAttributes().width = this.getContext().getResources().getDisplayMetrics().widthPixels;
                this.getWindow().getAttributes().gravity = Gravity.BOTTOM;
                final EditText editText = (EditText)this.findViewById(R.id.leaveEt);
                editText.setFocusableInTouchMode(true);
                editText.setFocusable(true);
                // Focus is requested as the dialog is created, so the keyboard that onViewClicked
                // asked for has a target.
                editText.requestFocus();
                final RelativeLayout rootLayout = (RelativeLayout)this.findViewById(R.id.rly);
                // Editor actions go to handleEditorAction along with the root layout and the edit
                // field, so focus can be moved before posting.
                editText.setOnEditorActionListener((v, actionId, event) -> {
                    return this.handleEditorAction(rootLayout, editText, v, actionId, event);
                });
                // The keyboard is hidden on every dismissal, whether after a successful post or a
                // cancel.
                this.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        if (PatchProxy.isSupport(new Object[]{dialogInterface}, this, changeQuickRedirect, false, 13241, new Class[]{DialogInterface.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{dialogInterface}, this, changeQuickRedirect, false, 13241, new Class[]{DialogInterface.class}, Void.TYPE);
                        } else {
                            QuoteDetailsActivity.this.toggleKeyboard(false);
                        }

                    }
                });
            }

        }

        /**
         * Returns true only for the Done action with non-empty text. It then moves focus to the
         * root layout, clears it from the edit field and posts the text. Empty text or any other
         * action returns false, so the default editor handling applies.
         */
        private boolean handleEditorAction(RelativeLayout rly, EditText leaveEt, TextView v, int actionId, KeyEvent event) {
            if (PatchProxy.isSupport(new Object[]{rly, leaveEt, v, actionId, event}, this, changeQuickRedirect, false, 13240, new Class[]{RelativeLayout.class, EditText.class, TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
                return (Boolean)PatchProxy.accessDispatch(new Object[]{rly, leaveEt, v, actionId, event}, this, changeQuickRedirect, false, 13240, new Class[]{RelativeLayout.class, EditText.class, TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
            } else if (actionId == EditorInfo.IME_ACTION_DONE && !TextUtils.isEmpty(v.getText().toString())) {
                rly.setFocusableInTouchMode(true);
                rly.setFocusable(true);
                rly.requestFocus();
                leaveEt.clearFocus();
                // The dialog passed on is the activity's messageDialog, which is this instance
                // because onViewClicked assigns it before show.
                QuoteDetailsActivity.sendLogMessage(QuoteDetailsActivity.this, v, QuoteDetailsActivity.getMessageDialog(QuoteDetailsActivity.this));
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Lists the negotiation log entries from the details response, one row per entry. It is
     * rebuilt on every details load.
     */
    private class QuteDetailsAdapter extends BaseQuickAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public QuteDetailsAdapter(@Nullable List<OfferdetailsModel.LaborQuotationLogList> list) {
            // The list is passed straight through to BaseQuickAdapter with the item_quote_detials
            // row layout.
            super(R.layout.item_quote_detials, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, Object item) {
            if (PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, 13243, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, changeQuickRedirect, false, 13243, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
            } else {
                // Items are cast to the log entry type; the list given to the constructor holds
                // only that type.
                this.bindLogItem(holder, (OfferdetailsModel.LaborQuotationLogList)item);
            }

        }

        protected void bindLogItem(BaseViewHolder helper, OfferdetailsModel.LaborQuotationLogList item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 13242, new Class[]{BaseViewHolder.class, OfferdetailsModel.LaborQuotationLogList.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 13242, new Class[]{BaseViewHolder.class, OfferdetailsModel.LaborQuotationLogList.class}, Void.TYPE);
            } else {
                // Name, time and content come straight from the entry with no empty-value
                // fallback.
                helper.setText(R.id.userNametv, item.getUserName()).setText(R.id.createTimetv, item.getCreateTime()).setText(R.id.logContenttv, item.getLogContent());
                // The role label checks the logged-in user first, so if the current user is also
                // the quoter the row reads "我" (me) rather than "报价方" (quoting party). Every other
                // user is labelled "需求方" (requesting party).
                if (QuoteDetailsActivity.this.getLoginInfo().getmUserInfo().getUserId() == item.getUserId()) {
                    helper.setText(R.id.userIdtv, "我");
                } else if (item.getUserId() == QuoteDetailsActivity.getOfferDetails(QuoteDetailsActivity.this).getResponseMessageVO().getQuotationUserId()) {
                    helper.setText(R.id.userIdtv, "报价方");
                } else {
                    helper.setText(R.id.userIdtv, "需求方");
                }

            }
        }
    }
}
