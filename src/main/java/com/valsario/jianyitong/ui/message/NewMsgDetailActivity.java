/*
 * Shows the detail screen for one message. The message id comes from the launching Intent, the
 * message is fetched from the server, and one of three header layouts is filled depending on the
 * message type and on whether a project is attached. The "click to look" link routes on the
 * message's reference type: it opens a detail screen, opens or downloads an attachment, or first
 * runs a server lookup that decides which screen to open. A bottom operation bar stars, unstars or
 * deletes the message by posting the one-element messageIds list. On destroy, the screen
 * broadcasts refresh actions so message lists can reload. Every method first asks PatchProxy
 * whether a patch claims it; if so, the call is handed over and the method's own body is skipped.
 */
package com.valsario.jianyitong.ui.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.LoadingDialog;
import com.valsario.jianyitong.dialog.standard.CustomA3Dialog;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.laborSystem.LaborContractDetail;
import com.valsario.jianyitong.model.message.MessageBean;
import com.valsario.jianyitong.model.message.MessageDetail;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.approval.certificate.CertificateDetailActivity;
import com.valsario.jianyitong.ui.approval.newFileApproval.StayFileApprovalActivity;
import com.valsario.jianyitong.ui.businessTravel.other.BusinessTravelDetailActivity;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.index.company.CompanyForMoneyActivity;
import com.valsario.jianyitong.ui.index.company.guarantee.operation.GuaranteeMoneyApplyDetailActivity;
import com.valsario.jianyitong.ui.index.company.guarantee.operation.GuaranteeMoneyBackDetailActivity;
import com.valsario.jianyitong.ui.index.document.materials.inventory.InventoryMaterialsDetailsActivity;
import com.valsario.jianyitong.ui.index.document.materials.issue.IssueMaterialsDetialActivity;
import com.valsario.jianyitong.ui.index.document.materials.storage.WarehouseDetialActivity;
import com.valsario.jianyitong.ui.index.document.newCapital.SponsorCashOutActivity;
import com.valsario.jianyitong.ui.index.document.newProject.NewProjectFileActivity;
import com.valsario.jianyitong.ui.index.document.newSafeCheck.NewSafeCheckDetailsActivity;
import com.valsario.jianyitong.ui.index.document.safetyinspection.InspectionResultsActivity;
import com.valsario.jianyitong.ui.index.document.safetyinspection.ReviewedActivity;
import com.valsario.jianyitong.ui.index.document.safetyinspection.model.RectificationDetailModel;
import com.valsario.jianyitong.ui.laborSystem.LaborRequests;
import com.valsario.jianyitong.ui.laborSystem.labCompany.ContractViewActivity;
import com.valsario.jianyitong.ui.laborSystem.teamLeader.QuoteDetailsActivity;
import com.valsario.jianyitong.ui.log.supervision.LookSupervisorActivity;
import com.valsario.jianyitong.ui.main.FileDownloader;
import com.valsario.jianyitong.ui.management.ApprovalDetailsActivity;
import com.valsario.jianyitong.ui.me.PhotoActivity;
import com.valsario.jianyitong.ui.personalfile.DimissionApprovalActivity;
import com.valsario.jianyitong.ui.personalfile.EntryApprovalActivity;
import com.valsario.jianyitong.ui.personalfile.RegularizationApprovalActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.FileUtil;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.view.MessageOperationView;
import com.valsario.jianyitong.view.TitleView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The screen handles its own clicks: the back arrow is registered through the title view and the
 * link through bindClickListeners. The shared field message must be filled by a successful detail
 * load before binding, routing or opening project files can run.
 */
public class NewMsgDetailActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * Static redirect read by every PatchProxy guard in this class. Each guard passes its own
     * number, such as 16293 for onCreate and 16306 for openMessageTarget, so a patch can tell the
     * methods apart. Keep the numbers distinct when adding methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These views are injected by ButterKnife.bind in onCreate and are null until that call.
     * Touching them earlier, for example from a field initializer, would fail.
     */
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    @BindView(R.id.letterUserIcon)
    ImageView letterUserIcon;
    @BindView(R.id.letterUserName)
    TextView letterUserName;
    @BindView(R.id.letterDirect)
    TextView letterDirect;
    @BindView(R.id.star)
    ImageView star;
    @BindView(R.id.letterTime)
    TextView letterTime;
    @BindView(R.id.centerLine1)
    View centerLine1;
    @BindView(R.id.messageContent)
    TextView messageContent;
    @BindView(R.id.centerLine2)
    View centerLine2;
    @BindView(R.id.clickLook)
    TextView clickLook;
    /**
     * Header used only for messageType 1. Holds the sender avatar, name, project name and time.
     * bindMessageUi hides it for every other type.
     */
    @BindView(R.id.letterLayout)
    RelativeLayout letterLayout;
    @BindView(R.id.bcProjectName)
    TextView bcProjectName;
    @BindView(R.id.centerLine)
    View centerLine;
    @BindView(R.id.bcCompany)
    TextView bcCompany;
    @BindView(R.id.bcTime)
    TextView bcTime;
    /**
     * Header for messages that carry a non-zero projectId: project name, company and time. It is
     * shown only when letterLayout and bc2Parent are hidden.
     */
    @BindView(R.id.bcParent)
    RelativeLayout bcParent;
    @BindView(R.id.bc2Channel)
    TextView bc2Channel;
    @BindView(R.id.bc2Time)
    TextView bc2Time;
    /**
     * Header for messages with projectId 0. It shows a fixed channel text and the time instead of
     * project data.
     */
    @BindView(R.id.bc2Parent)
    RelativeLayout bc2Parent;
    /**
     * Made visible on every failure path: messageId 0, a request error, or a response without
     * data. A successful load, including one after a reload, hides it again.
     */
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;
    /**
     * Bottom bar whose buttons are rebuilt by setupOperationView each time the star state changes.
     */
    @BindView(R.id.messageOperationView)
    MessageOperationView messageOperationView;
    @BindView(R.id.bcBelongCompany)
    TextView bcBelongCompany;

    /**
     * Null until handleDetail stores the server data. bindMessageUi, shouldShowClickLook,
     * openMessageTarget and openProjectFiles all read it directly, so they rely on the load having
     * succeeded first.
     */
    private MessageBean message;
    /**
     * Read from the "id" extra in initMessageData. The value 0 means the extra was missing, and
     * loadDetail treats 0 as an invalid message.
     */
    private int messageId;
    private boolean pendingFlag;
    /**
     * Created once in initMessageData and used by startDownload for attachments whose extension is not an
     * image, PDF or office type.
     */
    private FileDownloader fileDownloader;
    /**
     * Holds exactly one element, this screen's messageId, added once in initMessageData. addStar,
     * removeStar and deleteMessages receive this list, so every operation affects only this
     * message.
     */
    private ArrayList<Integer> messageIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // When a patch claims onCreate, the patched version runs instead and this body, including
        // super.onCreate, is skipped entirely.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16293, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16293, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind; otherwise the @BindView ids would not be
        // found.
        setContentView(R.layout.activity_msg_detail);
        ButterKnife.bind(this);
        // Registers this activity as the click listener for the link. onClick routes it to
        // openMessageTarget.
        bindClickListeners(this, clickLook);
        // initMessageData must run before loadDetail, because loadDetail reads messageId, which initMessageData
        // sets.
        initMessageData();
        loadDetail();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 16295, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 16295, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // left_view pairs with the listener passed to setTitleWithLeftIcon in initMessageData, and clickLook
        // with the one registered in onCreate. Any other id is ignored.
        switch (v.getId()) {
            case R.id.left_view:
                finish();
                break;
            case R.id.clickLook:
                // Routing reads message. The link's visibility is decided in bindMessageUi, which
                // runs only after message has been stored.
                openMessageTarget();
                break;
            default:
                break;
        }
    }


    private void initMessageData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16294, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16294, null, Void.TYPE);
            return;
        }
        // Passing this as the listener makes the back arrow's clicks reach onClick under the
        // left_view case.
        mTitleView.setTitleWithLeftIcon("通知详情", R.drawable.ic_back_blank, this);
        // getIntExtra falls back to 0 when the extra is absent. This is the value loadDetail
        // rejects.
        messageId = getIntent().getIntExtra("id", 0);
        // Adding here, once per onCreate, keeps messageIds at a single element for the whole
        // lifetime of the screen.
        messageIds.add(messageId);
        fileDownloader = new FileDownloader();
    }

    private void loadDetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16296, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16296, null, Void.TYPE);
            return;
        }
        // With no valid id, no request is sent. The empty layout and a prompt are shown, and
        // message stays null.
        if (messageId == 0) {
            loadEmptyLayout.setVisibility(View.VISIBLE);
            showPromptToast("消息错误");
            return;
        }
        // POSTs to a URL built from the id. loadErrorView is handed to the callback, whose reload
        // button leads back into loadDetail through onReloadClick.
        OkGo.<MessageDetail>post(ApiUrls.getMessageDetailsUrl(messageId))
                .execute(new CustomJsonCallBack<MessageDetail>(this, loadErrorView) {
                    @Override
                    public void onDataReceived(MessageDetail data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 16318, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 16318, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            // Successful responses go to handleDetail, which checks the payload
                            // before any field is set.
                            handleDetail(data);
                        }
                    }

                    @Override
                    public void showError(String errorMessage, String code) {
                        if (PatchProxy.isSupport(new Object[]{errorMessage, code}, this, changeQuickRedirect, false, 16317, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errorMessage, code}, this, changeQuickRedirect, false, 16317, new Class[]{String.class, String.class}, Void.TYPE);
                        } else {
                            // On a request error the prompt carries the server's message and the
                            // empty layout covers the screen. message is left unchanged.
                            showPromptToast(errorMessage);
                            loadEmptyLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onReloadClick(View reloadButton) {
                        if (PatchProxy.isSupport(new Object[]{reloadButton}, this, changeQuickRedirect, false, 16315, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{reloadButton}, this, changeQuickRedirect, false, 16315, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        super.onReloadClick(reloadButton);
                        // After the base reload handling, the same request is sent again with a
                        // fresh callback. A repeated failure takes the same error path.
                        loadDetail();
                    }

                    public void handleDetail(MessageDetail result) {
                        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 16316, new Class[]{MessageDetail.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 16316, new Class[]{MessageDetail.class}, Void.TYPE);
                            return;
                        }
                        // Both the response and its data must be present. Only then is message
                        // filled; otherwise the empty layout is shown.
                        if (CommonUtils.isNotNull(result, result.getData())) {
                            // Stored before bindMessageUi, since every binding step reads this
                            // field instead of taking a parameter.
                            message = result.getData();
                            loadEmptyLayout.setVisibility(View.GONE);
                            //更新UI
                            bindMessageUi();
                        } else {
                            loadEmptyLayout.setVisibility(View.VISIBLE);
                            showSuccessToast("获取消息详情失败");
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16299, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16299, null, Void.TYPE);
            return;
        }
        //发送刷新消息的广播
        sendRefreshBroadcasts();
        // The refresh broadcasts go out on every destroy, whether or not the user starred,
        // unstarred or deleted anything. They are sent before the base class finishes tearing
        // down.
        super.onDestroy();
    }

    private void sendRefreshBroadcasts() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16298, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16298, null, Void.TYPE);
            return;
        }
        // Three separate implicit broadcasts, one per action string. A receiver refreshes only if
        // its IntentFilter matches the exact string, so renaming one here silently stops that
        // list's refresh.
        Intent notificationReceiver = new Intent("jyt.message.msg.fragment.refresh.notification");
        sendBroadcast(notificationReceiver);
        Intent letterReceiver = new Intent("jyt.message.msg.fragment.refresh.letter");
        sendBroadcast(letterReceiver);
        Intent starReceiver = new Intent("jyt.message.msg.fragment.refresh.star");
        sendBroadcast(starReceiver);
    }

    private void bindMessageUi() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16297, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16297, null, Void.TYPE);
            return;
        }
        // Runs on the main thread from the request callback. The body text is set first, then the
        // link, the star and the header.
        messageContent.setText(message.getMessageContent());
        // The link's visibility depends only on refType, plus the file checks for type 16, through
        // shouldShowClickLook.
        clickLook.setVisibility(shouldShowClickLook() ? View.VISIBLE : View.GONE);
        // The star icon and the bar label both come from isIfMarked. A marked message shows the
        // icon and offers unstarring.
        star.setVisibility(message.isIfMarked() ? View.VISIBLE : View.GONE);
        // The label string doubles as the state flag that onRightClick compares. Changing either
        // literal here without changing the comparison in setupOperationView would flip star and
        // unstar.
        setupOperationView(message.isIfMarked() ? "取消星标" : "添加星标");
        // messageType 1 uses the letter header. Every other type uses a project header or a
        // no-project header, depending on projectId.
        if (message.getMessageType() == 1) {
            letterLayout.setVisibility(View.VISIBLE);
            bcParent.setVisibility(View.GONE);
            bc2Parent.setVisibility(View.GONE);
            letterDirect.setText(message.getProjectName());
            letterUserName.setText(message.getFromUserName());
            letterTime.setText(CommonUtils.formatTime(message.getCreateTime()));
            // These five refTypes are the ones openMessageTarget sends to openAttachment, so their
            // link text becomes the file name. Other types keep the layout's text.
            int refType = message.getRefType();
            if (refType == 11
                    || refType == 12
                    || refType == 16
                    || refType == 21
                    || refType == 22) {
                clickLook.setText(message.getFileName());
            }
            // The same drawable is used as placeholder and as error image, so a missing or failed
            // avatar URL shows the default person icon.
            GlideImageLoader.loadImage(this, letterUserIcon, message.getAvatarImgUrl(), R.drawable.icon_default_personnel, R.drawable.icon_default_personnel);
        } else {
            // A projectId of 0 is read as "no project". Any other value selects the project
            // header.
            if (message.getProjectId() != 0) {
                //有项目
                letterLayout.setVisibility(View.GONE);
                bcParent.setVisibility(View.VISIBLE);
                bc2Parent.setVisibility(View.GONE);
                bcProjectName.setText(message.getProjectName());
                bcTime.setText(CommonUtils.formatTime(message.getCreateTime()));
                // Caps the company text at screen width minus 160dp. For example, at a density of
                // 3, 160dp is 480px, so a 1080px-wide screen leaves 600px.
                bcCompany.setMaxWidth(
                        CommonUtils.getScreenWidth(this) - CommonUtils.dp2px(this, 160.0F)
                );
                bcCompany.setText(message.getCompanyName());
            } else {
                //无项目
                letterLayout.setVisibility(View.GONE);
                bcParent.setVisibility(View.GONE);
                bc2Parent.setVisibility(View.VISIBLE);
                // The no-project header shows fixed channel text, not a value from the message.
                bc2Channel.setText("示例平台");
                bc2Time.setText(CommonUtils.formatTime(message.getCreateTime()));
            }
        }
    }

    private void openMessageTarget() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16306, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16306, null, Void.TYPE);
            return;
        }
        // projectId and refId are longs. Most targets below receive (int) casts, which keep only
        // the low 32 bits, so ids above 2147483647 arrive changed.
        int refType = message.getRefType();
        long projectId = message.getProjectId();
        long refId = message.getRefId();
        // One Intent is shared by whichever case runs. A refType with no case falls through the
        // switch and nothing opens.
        Intent targetIntent = new Intent();

        switch (refType) {
            // Types 14 and 15 open the same screen with the same ids. They differ only in the
            // "type" extra, 0 or 1, and projectId is passed as a long.
            case 14: {
                targetIntent.setClass(this, NewSafeCheckDetailsActivity.class);
                targetIntent.putExtra("projectId", projectId);
                targetIntent.putExtra("securityId", refId);
                targetIntent.putExtra("type", 0);
                startActivity(targetIntent);
                break;
            }
            case 15: {
                targetIntent.setClass(this, NewSafeCheckDetailsActivity.class);
                targetIntent.putExtra("projectId", projectId);
                targetIntent.putExtra("securityId", refId);
                targetIntent.putExtra("type", 1);
                startActivity(targetIntent);
                break;
            }
            // Both types open the payment screen. The id is cast to int and the project name is
            // used as the title.
            case 18:
            case 19:
                targetIntent.setClass(this, CompanyForMoneyActivity.class);
                targetIntent.putExtra("paymentId", (int) refId);
                targetIntent.putExtra("title", message.getProjectName());
                startActivity(targetIntent);
                break;
            // Attachment types open no screen here; the file URL, file name and size flag from the
            // message decide what openAttachment does.
            case 16:
            case 22:
            case 21:
            case 11:
            case 12:
                openAttachment(message.getFileUrl(), message.getFileName(), message.isIfGreaterThan30MB());
                break;
            // Both types open the supervisor screen with a fixed mode string and the id as an int.
            case 20:
            case 91:
                targetIntent.setClass(this, LookSupervisorActivity.class);
                targetIntent.putExtra("detail_or_toexamine", "Toexamine");
                targetIntent.putExtra("supervision_id", (int) refId);
                startActivity(targetIntent);
                break;
            // These three types open the deposit apply detail; 35, 38 and 42 open the deposit back
            // detail. Both set is_message_intent to true.
            case 34:
            case 39:
            case 41:
                targetIntent.setClass(this, GuaranteeMoneyApplyDetailActivity.class);
                targetIntent.putExtra("depositId", (int) refId);
                targetIntent.putExtra("is_message_intent", true);
                startActivity(targetIntent);
                break;
            case 35:
            case 38:
            case 42:
                targetIntent.setClass(this, GuaranteeMoneyBackDetailActivity.class);
                targetIntent.putExtra("depositId", (int) refId);
                targetIntent.putExtra("is_message_intent", true);
                startActivity(targetIntent);
                break;

            // Types 25, 26 and 27 pass identical extras (entryJobId, state 3, receive 1) and
            // differ only in the target screen.
            case 25:
                targetIntent.setClass(this, EntryApprovalActivity.class);
                targetIntent.putExtra("entryJobId", (int) refId);
                targetIntent.putExtra("state", 3);
                targetIntent.putExtra("receive", 1);
                Log.e("targetIntent2", refId + "");
                startActivity(targetIntent);
                break;
            case 26:
                targetIntent.setClass(this, RegularizationApprovalActivity.class);
                targetIntent.putExtra("entryJobId", (int) refId);
                targetIntent.putExtra("state", 3);
                targetIntent.putExtra("receive", 1);
                Log.e("targetIntent2", refId + "");
                startActivity(targetIntent);
                break;
            case 27:
                targetIntent.setClass(this, DimissionApprovalActivity.class);
                targetIntent.putExtra("entryJobId", (int) refId);
                targetIntent.putExtra("state", 3);
                targetIntent.putExtra("receive", 1);
                Log.e("targetIntent2", refId + "");
                startActivity(targetIntent);
                break;

            // Three types share the certificate screen, keyed by the id as an int.
            case 46:
            case 81:
            case 80:
                targetIntent.setClass(this, CertificateDetailActivity.class);
                targetIntent.putExtra("id", (int) refId);
                startActivity(targetIntent);
                break;
            // 71 and 72 both pass approveId but open different screens.
            case 71:
                targetIntent.setClass(this, StayFileApprovalActivity.class);
                targetIntent.putExtra("approveId", (int) refId);
                startActivity(targetIntent);
                break;
            case 72:
                targetIntent.setClass(this, SponsorCashOutActivity.class);
                targetIntent.putExtra("approveId", (int) refId);
                startActivity(targetIntent);
                break;
            // Types 86 to 89 open the same approval screen with state 4 and differ only in the
            // titles string.
            case 86:
                targetIntent.setClass(this, ApprovalDetailsActivity.class);
                targetIntent.putExtra("companyAttendanceId", (int) refId);
                targetIntent.putExtra("titles", "请假");
                targetIntent.putExtra("state", 4);
                startActivity(targetIntent);
                break;
            case 87:
                targetIntent.setClass(this, ApprovalDetailsActivity.class);
                targetIntent.putExtra("companyAttendanceId", (int) refId);
                targetIntent.putExtra("titles", "外勤");
                targetIntent.putExtra("state", 4);
                startActivity(targetIntent);
                break;
            case 88:
                targetIntent.setClass(this, ApprovalDetailsActivity.class);
                targetIntent.putExtra("companyAttendanceId", (int) refId);
                targetIntent.putExtra("titles", "加班");
                targetIntent.putExtra("state", 4);
                startActivity(targetIntent);
                break;
            case 89:
                targetIntent.setClass(this, ApprovalDetailsActivity.class);
                targetIntent.putExtra("companyAttendanceId", (int) refId);
                targetIntent.putExtra("titles", "补卡");
                targetIntent.putExtra("state", 4);
                startActivity(targetIntent);
                break;
            // Unlike most cases, the id travels as a String here. The receiving screen must read
            // it with a string getter, because a Bundle returns the default when the stored type
            // differs.
            case 97://商务差旅
                targetIntent.setClass(this, BusinessTravelDetailActivity.class);
                targetIntent.putExtra("isShowBottom", true);
                targetIntent.putExtra("businesstripid", String.valueOf(refId));
                startActivity(targetIntent);
                break;
            // projectId is an int extra here and for 99, but a String for 100 and a long for 14,
            // 15 and 113. Keep each extra's type as it is, since Bundle getters return the default
            // on a type mismatch.
            case 98:
                targetIntent.setClass(this, WarehouseDetialActivity.class);
                targetIntent.putExtra("materialBatchId", (int) refId);
                targetIntent.putExtra("IsSignature", false);
                targetIntent.putExtra("projectId", (int) projectId);
                startActivity(targetIntent);
                break;
            case 99://材料出库
                targetIntent.setClass(this, IssueMaterialsDetialActivity.class);
                targetIntent.putExtra("materialBatchId", (int) refId);
                targetIntent.putExtra("projectId", (int) projectId);
                startActivity(targetIntent);
                break;
            case 100:
                targetIntent.setClass(this, InventoryMaterialsDetailsActivity.class);
                targetIntent.putExtra("warehouseInventoryId", (int) refId);
                targetIntent.putExtra("projectId", String.valueOf(projectId));
                startActivity(targetIntent);
                break;
            // Nothing opens immediately. The contract is fetched first, and the viewer starts only
            // when the response arrives. An error shows the server message and opens nothing.
            case 110:
                LaborRequests.create().fetchContractDetail(this, (int) refId,
                        new CustomJsonCallBack<LaborContractDetail>(this, true) {
                            @Override
                            public void showError(String errorMessage, String code) {
                                if (PatchProxy.isSupport(new Object[]{errorMessage, code}, this, changeQuickRedirect, false, 16332, new Class[]{String.class, String.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[]{errorMessage, code}, this, changeQuickRedirect, false, 16332, new Class[]{String.class, String.class}, Void.TYPE);
                                } else {
                                    showSuccessToast(errorMessage);
                                }
                            }

                            @Override
                            public void onDataReceived(LaborContractDetail data) {
                                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 16333, new Class[]{Object.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 16333, new Class[]{Object.class}, Void.TYPE);
                                } else {
                                    handleContract(data);
                                }
                            }

                            public void handleContract(LaborContractDetail data) {
                                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 16331, new Class[]{LaborContractDetail.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 16331, new Class[]{LaborContractDetail.class}, Void.TYPE);
                                    return;
                                }
                                // The viewer Intent is built with the outer activity as context.
                                // It carries type 3, the contract's file id and its PDF URL.
                                LaborContractDetail.LaborContractBean contract = data.getLaborContract();
                                Intent targetIntent = new Intent(
                                        NewMsgDetailActivity.this, ContractViewActivity.class
                                );
                                targetIntent.putExtra("type", 3);
                                targetIntent.putExtra("file_id", contract.getFileId());
                                targetIntent.putExtra("file_path", contract.getContractPdfUrl());
                                startActivity(targetIntent);
                            }
                        });
                break;
            // Both types open the quote screen, with quotationId and projectId cast to int.
            case 111:
            case 112:
                Intent quoteIntent = new Intent(this, QuoteDetailsActivity.class);
                quoteIntent.putExtra("quotationId_Intent", (int) refId);
                quoteIntent.putExtra("projectId", (int) projectId);
                startActivity(quoteIntent);
                break;
            // The target screen for this type depends on a server lookup, so routing continues
            // asynchronously in openSafetyInspection.
            case 113:
                openSafetyInspection((int) refId, this, projectId);
                break;
        }
    }

    /**
     * Downloads a PDF or office file under the 30 MB threshold into the app's download directory.
     * When the download finishes, it hands the file to an app that can open it. A loading dialog
     * blocks the screen until success or error.
     */
    private void downloadRemoteFile(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, 16309, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{url}, this, changeQuickRedirect, false, 16309, new Class[]{String.class}, Void.TYPE);
            return;
        }
        String fileName = FileUtil.getFileName(url);
        // localPath must be built from the same directory and name given to FileCallback below.
        // Otherwise the open Intent would point at a file that was never written.
        final String localPath = FileUtil.getDownloadDir(this) + File.separator + fileName;
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // Tagging the request with the activity groups it under this screen's tag in OkGo.
        OkGo.<File>get(url)
                .tag(this)
                .execute(new FileCallback(FileUtil.getDownloadDir(this), fileName) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 16334, new Class[]{Response.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 16334, new Class[]{Response.class}, Void.TYPE);
                            return;
                        }
                        // The dialog is dismissed on both success and error, so it never outlives
                        // the request's final callback.
                        loadingDialog.dismiss();
                        // The open Intent is built from the local path, not from the remote URL.
                        Intent targetIntent = FileUtil.getOpenFileIntent(NewMsgDetailActivity.this, localPath);
                        startActivity(targetIntent);
                    }

                    @Override
                    public void onError(Response<File> response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 16335, new Class[]{Response.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 16335, new Class[]{Response.class}, Void.TYPE);
                            return;
                        }
                        // The base error handling runs first, then the dialog closes and an error
                        // toast with an icon appears.
                        super.onError(response);
                        loadingDialog.dismiss();
                        CommonUtils.showToastWithIcon(NewMsgDetailActivity.this, "文件出错", Toast.LENGTH_SHORT, 2);
                    }
                });
    }

    /**
     * Decides whether the link is visible, from the message's refType alone. A routed type that is
     * missing here gets no visible link, so a new type needs an entry both here and in
     * openMessageTarget's switch.
     */
    private boolean shouldShowClickLook() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16305, null, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16305, null, Boolean.TYPE);
        }
        // Type 16 is the only type with extra conditions. For example, refType 16 with fileName
        // "a.pdf" but an empty fileUrl returns false and hides the link, while 11, 12, 21 and 22
        // always return true.
        int refType = message.getRefType();
        return refType == 71
                || refType == 72
                || refType == 11
                || refType == 12
                || refType == 14
                || refType == 15
                || (refType == 16
                && !CommonUtils.isEmpty(message.getFileName())
                && !CommonUtils.isEmpty(message.getFileUrl()))
                || refType == 18
                || refType == 19
                || refType == 21
                || refType == 22
                || refType == 80
                || refType == 81
                || refType == 46
                || refType == 20
                || refType == 91
                || refType == 97
                || refType == 98
                || refType == 99
                || refType == 100
                || refType == 110
                || refType == 111
                || refType == 112
                || refType == 113
                || refType == 25
                || refType == 26
                || refType == 27
                || refType == 86
                || refType == 87
                || refType == 88
                || refType == 89
                || refType == 34
                || refType == 39
                || refType == 41
                || refType == 35
                || refType == 38
                || refType == 42;
    }

    /**
     * Picks a viewer from the suffix of fileUrl. Images open in the photo screen. PDF and office
     * files are downloaded: through FileDownloader when flagged as over 30 MB, otherwise through
     * downloadRemoteFile. Anything else goes to startDownload.
     */
    private void openAttachment(String fileUrl, String fileName, boolean isGreaterThan30MB) {
        if (PatchProxy.isSupport(new Object[]{fileUrl, fileName, new Boolean(isGreaterThan30MB)}, this, changeQuickRedirect, false, 16307, new Class[]{String.class, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{fileUrl, fileName, new Boolean(isGreaterThan30MB)}, this, changeQuickRedirect, false, 16307, new Class[]{String.class, String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // An empty file name means there is no single file to open. The message's project file
        // list is opened instead.
        if (!TextUtils.isEmpty(fileName)) {
            // The suffix match is case-sensitive and has no dot. "a/b.JPG" skips this branch and
            // ends in startDownload, while "a/bjpg" is treated as an image.
            if (fileUrl.endsWith("jpg")
                    || fileUrl.endsWith("png")
                    || fileUrl.endsWith("jpeg")
                    || fileUrl.endsWith("bmp")
                    || fileUrl.endsWith("gif")) {
                ArrayList<String> list = new ArrayList<>();
                list.add(fileUrl);
                Intent targetIntent = new Intent(this, PhotoActivity.class);
                targetIntent.putExtra("list", list);
                startActivity(targetIntent);
            } else if (fileUrl.endsWith("pdf")
                    || fileUrl.endsWith("doc")
                    || fileUrl.endsWith("docx")
                    || fileUrl.endsWith("xls")
                    || fileUrl.endsWith("xlsx")) {
                // Large files go to a fresh FileDownloader rather than the shared field. Smaller
                // ones are fetched here and opened automatically.
                if (isGreaterThan30MB) {
                    new FileDownloader().startDownload(this, fileUrl);
                } else {
                    downloadRemoteFile(fileUrl);
                }
            } else {
                // Unmatched extensions go to startDownload with true as the size flag, whatever
                // isGreaterThan30MB was.
                startDownload(fileUrl, fileName, true);
            }
        } else {
            // The long projectId is narrowed to int, which keeps only its low 32 bits.
            openProjectFiles((int) message.getProjectId());
        }
    }


    /**
     * Shows a toast that the download has started, then hands the URL, name and flag to the
     * FileDownloader created in initMessageData.
     */
    public void startDownload(String fileUrl, String fileName, boolean isGreaterThan30MB) {
        if (PatchProxy.isSupport(new Object[]{fileUrl, fileName, new Boolean(isGreaterThan30MB)}, this, changeQuickRedirect, false, 16310, new Class[]{String.class, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{fileUrl, fileName, new Boolean(isGreaterThan30MB)}, this, changeQuickRedirect, false, 16310, new Class[]{String.class, String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        showShortToast("开始下载...请在通知栏查看详情");
        fileDownloader.startDownloadWithName(this, fileUrl, fileName, isGreaterThan30MB);
    }

    /**
     * Asks the server for the inspection record first, then picks the screen from the record's
     * state: state 1 opens the results screen, any other state opens the review screen. Both
     * screens get the same two extras.
     */
    private void openSafetyInspection(final int id, final Context context, final long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(id), context, new Long(projectId)}, this, changeQuickRedirect, false, 16311, new Class[]{Integer.TYPE, Context.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(id), context, new Long(projectId)}, this, changeQuickRedirect, false, 16311, new Class[]{Integer.TYPE, Context.class, Long.TYPE}, Void.TYPE);
            return;
        }
        // Created before the request and captured as final, so the callback fills in this Intent's
        // class and extras when the response arrives.
        final Intent targetIntent = new Intent();
        OkGo.<RectificationDetailModel>post(ApiUrls.recordDetailUrl)
                .tag(this)
                .params("securityCheckId", id)
                .execute(new CustomJsonCallBack<RectificationDetailModel>(context) {
                    // The error callback is empty, so a failed lookup shows no message and opens
                    // nothing.
                    @Override
                    public void showError(String errorMessage, String code) {
                    }

                    @Override
                    public void onDataReceived(RectificationDetailModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 16337, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 16337, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            handleInspectionDetail(data);
                        }
                    }

                    public void handleInspectionDetail(RectificationDetailModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 16336, new Class[]{RectificationDetailModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 16336, new Class[]{RectificationDetailModel.class}, Void.TYPE);
                            return;
                        }
                        // The state is read through three nested getters on the response. Only the
                        // value 1 selects InspectionResultsActivity.
                        if (data.getDetail().getRecord().getStatus() == 1) {
                            Log.e("Receiver", id + "");
                            targetIntent.setClass(context, InspectionResultsActivity.class);
                            targetIntent.putExtra("projectId", projectId);
                            targetIntent.putExtra("securityCheckId", id);
                            startActivity(targetIntent);
                        } else {
                            Log.e("Receiver", id + "");
                            targetIntent.setClass(context, ReviewedActivity.class);
                            targetIntent.putExtra("projectId", projectId);
                            targetIntent.putExtra("securityCheckId", id);
                            startActivity(targetIntent);
                        }
                    }
                });
    }

    /**
     * Opens the full file list of a project. project_type is fixed at 5 and isAllFile is true, and
     * the project name comes from message, so message must already be set.
     */
    public void openProjectFiles(int projectId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(projectId)}, this, changeQuickRedirect, false, 16308, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(projectId)}, this, changeQuickRedirect, false, 16308, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        Intent targetIntent = new Intent(NewMsgDetailActivity.this, NewProjectFileActivity.class);
        targetIntent.putExtra("project_id", projectId);
        targetIntent.putExtra("project_type", 5);
        targetIntent.putExtra("isAllFile", true);
        targetIntent.putExtra("project_name", message.getProjectName());
        startActivity(targetIntent);
    }

    /**
     * Posts a star request for the given ids. On success it shows the star icon and rebuilds the
     * bar so the next right click unstars. The response body is not inspected.
     */
    public void addStar(List<Integer> ids) {
        if (PatchProxy.isSupport(new Object[]{ids}, this, changeQuickRedirect, false, 16301, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{ids}, this, changeQuickRedirect, false, 16301, new Class[]{List.class}, Void.TYPE);
            return;
        }
        HttpParams params = new HttpParams();
        for (Integer id : ids) {
            // The false argument asks HttpParams not to replace earlier values, so ids [5, 9]
            // become two messageIds entries rather than one.
            params.put("messageIds", id, false);
        }
        OkGo.<BaseResultModel>post(ApiUrls.addStarMessageUrl)
                .params(params)
                .execute(new CustomJsonCallBack<BaseResultModel>(
                        this, true
                ) {
                    @Override
                    public void showError(String errorMessage, String code) {
                        if (PatchProxy.isSupport(new Object[]{errorMessage, code}, this, changeQuickRedirect, false, 16323, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errorMessage, code}, this, changeQuickRedirect, false, 16323, new Class[]{String.class, String.class}, Void.TYPE);
                        } else {
                            showPromptToast(errorMessage);
                        }
                    }

                    @Override
                    public void onDataReceived(BaseResultModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 16324, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 16324, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            handleResult(data);
                        }
                    }

                    public void handleResult(BaseResultModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 16322, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 16322, new Class[]{BaseResultModel.class}, Void.TYPE);
                            return;
                        }
                        // The icon and the label change only after the server reports success. A
                        // failed request leaves both as they were and shows the error prompt.
                        star.setVisibility(View.VISIBLE);
                        setupOperationView("取消星标");
                    }
                });
    }

    /**
     * Posts a delete request with the same repeated messageIds params as the star calls. On
     * success the screen closes, and onDestroy then sends the refresh broadcasts.
     */
    public void deleteMessages(List<Integer> ids) {
        if (PatchProxy.isSupport(new Object[]{ids}, this, changeQuickRedirect, false, 16300, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{ids}, this, changeQuickRedirect, false, 16300, new Class[]{List.class}, Void.TYPE);
            return;
        }
        HttpParams params = new HttpParams();
        for (Integer id : ids) {
            params.put("messageIds", id, false);
        }
        OkGo.<BaseResultModel>post(ApiUrls.messageDeleteUrl)
                .params(params)
                .execute(new CustomJsonCallBack<BaseResultModel>(
                        this, true
                ) {
                    @Override
                    public void showError(String errorMessage, String code) {
                        if (PatchProxy.isSupport(new Object[]{errorMessage, code}, this, changeQuickRedirect, false, 16320, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errorMessage, code}, this, changeQuickRedirect, false, 16320, new Class[]{String.class, String.class}, Void.TYPE);
                        } else {
                            showPromptToast(errorMessage);
                        }
                    }

                    @Override
                    public void onDataReceived(BaseResultModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 16321, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 16321, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            handleResult(data);
                        }
                    }

                    // Only a successful delete closes the screen. An error only shows a prompt and
                    // the message stays displayed.
                    public void handleResult(BaseResultModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 16319, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 16319, new Class[]{BaseResultModel.class}, Void.TYPE);
                            return;
                        }
                        //退出当前页面
                        finish();
                    }
                });
    }

    /**
     * Mirror of addStar against the cancel endpoint. On success it hides the star icon and
     * rebuilds the bar so the next right click stars again.
     */
    public void removeStar(List<Integer> ids) {
        if (PatchProxy.isSupport(new Object[]{ids}, this, changeQuickRedirect, false, 16302, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{ids}, this, changeQuickRedirect, false, 16302, new Class[]{List.class}, Void.TYPE);
            return;
        }
        HttpParams params = new HttpParams();
        for (Integer id : ids) {
            params.put("messageIds", id, false);
        }
        OkGo.<BaseResultModel>post(ApiUrls.cancelStarMessageUrl)
                .params(params)
                .execute(new CustomJsonCallBack<BaseResultModel>(
                        this, true
                ) {
                    @Override
                    public void showError(String errorMessage, String code) {
                        if (PatchProxy.isSupport(new Object[]{errorMessage, code}, this, changeQuickRedirect, false, 16326, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errorMessage, code}, this, changeQuickRedirect, false, 16326, new Class[]{String.class, String.class}, Void.TYPE);
                        } else {
                            showPromptToast(errorMessage);
                        }
                    }

                    @Override
                    public void onDataReceived(BaseResultModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 16327, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 16327, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            handleResult(data);
                        }
                    }

                    public void handleResult(BaseResultModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 16325, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 16325, new Class[]{BaseResultModel.class}, Void.TYPE);
                            return;
                        }
                        // The star icon and the bar label are updated together so they keep
                        // matching the server state.
                        star.setVisibility(View.GONE);
                        setupOperationView("添加星标");
                    }
                });
    }

    /**
     * Rebuilds the bar's buttons on every call. The listener captures label, so the right button's
     * action is fixed for the current state until the next rebuild. The center button opens the
     * delete confirmation, and the left button has no action.
     */
    public void setupOperationView(final String label) {
        if (PatchProxy.isSupport(new Object[]{label}, this, changeQuickRedirect, false, 16303, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{label}, this, changeQuickRedirect, false, 16303, new Class[]{String.class}, Void.TYPE);
            return;
        }
        messageOperationView.setButtons(
                true, "",
                "删除", label,
                new MessageOperationView.OperationClickListener() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16329, null, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16329, null, Void.TYPE);
                        } else {
                            // The label string is the only star state the bar keeps. It must equal
                            // the literal passed in bindMessageUi and removeStar for the add
                            // branch to be taken.
                            if (label.equals("添加星标")) {
                                addStar(messageIds);
                            } else {
                                removeStar(messageIds);
                            }
                        }
                    }

                    @Override
                    public void onCenterClick() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16328, null, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16328, null, Void.TYPE);
                        } else {
                            // Deleting goes through a confirmation dialog first, never straight to
                            // the request.
                            showDeleteDialog();
                        }
                    }
                }
        );
        // Runs after setButtons so that only the center and right buttons are shown.
        messageOperationView.hideLeftButton();
    }

    /**
     * Builds a new dialog on each call. Confirming sends the delete request for messageIds;
     * cancelling just closes the dialog.
     */
    private void showDeleteDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16304, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16304, null, Void.TYPE);
            return;
        }
        CustomA3Dialog dialog = new CustomA3Dialog(this);
        dialog.setContent(
                "消息删除无法找回，是否继续？",
                new CustomA3Dialog.ButtonClickListener() {
                    @Override
                    public void onConfirmClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 16330, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 16330, new Class[]{View.class}, Void.TYPE);
                        } else {
                            // The list passed here is the one-element messageIds, so only this
                            // message is deleted.
                            deleteMessages(messageIds);
                        }
                    }

                    @Override
                    public void onCancelClick(View view) {
                    }
                }
        );
        dialog.show();
    }


}
