/*
 * Shows one guarantee deposit refund request and drives every action the current user can take on
 * it. loadDetail fetches the deposit from the finance or own-profile endpoint and stores status,
 * approval id and read-only flag in fields. updateActionButtons, bindDetail, the attachment and
 * inventory lists and bindApprovalProcess then read those fields. Approve, reject and
 * change-approval decisions go out to picker or remark screens and come back through
 * onActivityResult. Receipt images arrive from the camera result or from a private broadcast, are
 * held in addReceiptAdapter behind a fixed placeholder, and are uploaded or confirmed. Every
 * successful submission broadcasts the list refresh action and finishes the screen.
 */
package com.valsario.jianyitong.ui.index.company.guarantee.operation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.guarantee.GmApprovalProcessAdapter;
import com.valsario.jianyitong.adapter.guarantee.GmInventoryAdapter;
import com.valsario.jianyitong.adapter.guarantee.GmSelectImgAdapter;
import com.valsario.jianyitong.adapter.guarantee.GmShowImgAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.dialog.LoadingDialog;
import com.valsario.jianyitong.dialog.standard.CustomA2Dialog;
import com.valsario.jianyitong.dialog.standard.StandardDialog_A_1;
import com.valsario.jianyitong.dialog.standard.callback.DialogActionListener;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.guarantee.GmDetailBean;
import com.valsario.jianyitong.model.guarantee.GmSelectImgBean;
import com.valsario.jianyitong.model.guarantee.GmShowImgBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.index.company.guarantee.GuaranteeMoneyStatus;
import com.valsario.jianyitong.ui.index.company.guarantee.GuaranteeStatusTextHelper;
import com.valsario.jianyitong.ui.main.ApproveType;
import com.valsario.jianyitong.util.CameraImageHelper;
import com.valsario.jianyitong.util.ChineseCurrency;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.view.TitleView;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * DESC 退还金申请
 */

public class GuaranteeMoneyBackDetailActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Hook checked at the top of every method through PatchProxy.isSupport; when that reports
     * support, PatchProxy.accessDispatch or accessDispatchVoid runs instead and the method's own
     * body is skipped. Each method passes its own fixed integer to that check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Same text as the action string that is written out literally for the image picker and for
     * the refreshReceiver filter.
     */
    private static final String CLASS_TAG = "com.valsario.jianyitong.GuaranteeMoneyBackDetailActivity";
    /**
     * Request codes for startActivityForResult, matched in onActivityResult. REJECT and PASS
     * decide the pending approval through depositReviewUrl. The two CHANGE codes revise a decision
     * already given, through submitRepayApproval. The camera result uses the literal 12346, which
     * none of these values equals.
     */
    private static final int REQUEST_CODE_REJECT = 17;
    private static final int REQUEST_CODE_PASS = 34;
    private static final int REQUEST_CODE_CHANGE_PASS = 51;
    private static final int REQUEST_CODE_CHANGE_REJECT = 68;
    /**
     * Read from the "is_finance" extra. It picks the finance profile endpoint in loadDetail, opens
     * the receipt upload area at status 7, and makes the commit button ask for confirmation and
     * upload images instead of calling submitReceipt.
     */
    private boolean isFinance;
    /**
     * Read from the "depositId" extra and defaults to 0 when it is absent. It is sent with the
     * detail, review, receipt and backout requests and is forwarded to the apply-detail and
     * re-apply screens.
     */
    private int depositId;
    /**
     * Read from the "can_approve" extra. It shows the approve buttons at status 5, picks which
     * receipt area statuses 8 and 9 use, and, when hasDepositPermission is false, hides the
     * approval process.
     */
    private boolean canApprove;
    /**
     * Checked once at creation; at status 7 it lets a finance user see the receipt upload area and
     * commit button.
     */
    private boolean hasProfilePermission;
    /**
     * Checked once at creation; without it, a user who can approve does not see the approval
     * process list.
     */
    private boolean hasDepositPermission;
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    @BindView(R.id.approveBtnRoot)
    LinearLayout approveBtnRoot;
    @BindView(R.id.approve_reject)
    TextView approveReject;
    @BindView(R.id.approve_ok)
    TextView approveOk;
    //保证金基本信息
    @BindView(R.id.gmName)
    TextView gmName;
    @BindView(R.id.gmPayCount)
    TextView gmPayCount;
    @BindView(R.id.gmStatus)
    TextView gmStatus;
    @BindView(R.id.gmReceiverName)
    TextView gmReceiverName;
    @BindView(R.id.gmReceiverAccount)
    TextView gmReceiverAccount;
    @BindView(R.id.gmReceiverBankCardCreateName)
    TextView gmReceiverBankCardCreateName;
    @BindView(R.id.gmLookPaymentApply)
    TextView gmLookPaymentApply;
    @BindView(R.id.gmLookPaymentApplyImage)
    ImageView gmLookPaymentApplyImage;

    //退还申请
    @BindView(R.id.gmDetailPayTime)
    TextView gmDetailPayTime;
    @BindView(R.id.gmDetailPayCount)
    TextView gmDetailPayCount;
    @BindView(R.id.gmDetailBackTime)
    TextView gmDetailBackTime;
    @BindView(R.id.gmDetailBackMoney)
    TextView gmDetailBackMoney;
    @BindView(R.id.gmDetailBackMoneyCN)
    TextView gmDetailBackMoneyCN;
    @BindView(R.id.deductMoney)
    TextView deductMoney;
    @BindView(R.id.deductMoneyClausesParent)
    LinearLayout deductMoneyClausesParent;
    @BindView(R.id.gmDetailDeductRemark)
    TextView gmDetailDeductRemark;
    @BindView(R.id.gmDetailRealityBackMoney)
    TextView gmDetailRealityBackMoney;
    @BindView(R.id.gmDetailRealityBackMoneyCN)
    TextView gmDetailRealityBackMoneyCN;
    @BindView(R.id.tv_project_manage_people)
    TextView tvProjectManagePeople;
    @BindView(R.id.gmApplyRemark)
    TextView gmApplyRemark;
    @BindView(R.id.paymentAdjunctName)
    TextView paymentAdjunctName;
    @BindView(R.id.paymentAdjunctRecyclerView)
    RecyclerView paymentAdjunctRecyclerView;

    @BindView(R.id.approvalProcessRoot)
    LinearLayout approvalProcessRoot;
    @BindView(R.id.approvalProcessRecyclerView)
    RecyclerView approvalProcessRecyclerView;
    @BindView(R.id.paymentAdjunctRoot)
    LinearLayout paymentAdjunctRoot;

    @BindView(R.id.inventoryRecyclerView)
    RecyclerView inventoryRecyclerView;

    //回执
    @BindView(R.id.receiptAdjunctRoot)
    LinearLayout receiptAdjunctRoot;
    @BindView(R.id.receiptAdjunctName)
    TextView receiptAdjunctName;
    @BindView(R.id.receiptAdjunctRecyclerView)
    RecyclerView receiptAdjunctRecyclerView;
    @BindView(R.id.lookReceiptAdjunctRoot)
    LinearLayout lookReceiptAdjunctRoot;
    @BindView(R.id.tvLookReceiptAdjunct)
    TextView tvLookReceiptAdjunct;
    //提交回执
    @BindView(R.id.addReceiptAdjunctRoot)
    LinearLayout addReceiptAdjunctRoot;
    @BindView(R.id.addReceiptAdjunctImg)
    ImageView addReceiptAdjunctImg;
    @BindView(R.id.addReceiptAdjunctRecyclerView)
    RecyclerView addReceiptAdjunctRecyclerView;
    /**
     * Holds the receipt images the user is adding. Index 0 is always the add-button placeholder of
     * type 1 and real images are type 2, so item count minus one is the image count. The counts 10
     * and 9 used elsewhere follow from this: 10 items means nine images.
     */
    private GmSelectImgAdapter addReceiptAdapter;
    @BindView(R.id.mCommitBtn)
    TextView mCommitBtn;

    @BindView(R.id.gmScrollView)
    NestedScrollView gmScrollView;
    @BindView(R.id.lly2)
    LinearLayout lly2;
    @BindView(R.id.line4)
    View line4;

    /**
     * Created and registered in onCreate and unregistered in onDestroy, so it receives picked
     * image paths only while the screen exists.
     */
    private BroadcastReceiver refreshReceiver;
    /**
     * Set by the picker's onUriReady callback and read when the camera result 12346 arrives, so
     * the callback must run before that result is delivered.
     */
    private Uri photoUri;
    private LoadingDialog loadingDialog;
    /**
     * Last successfully loaded detail. updateActionButtons reads the receipt attachments from it,
     * which is why loadDetail assigns it before calling updateActionButtons.
     */
    private GmDetailBean detail;
    /**
     * True when the server's readOnly value is 0. At status 5 the approve buttons also need it.
     */
    private boolean canEdit = false;
    /**
     * The repayApproveId from the detail response, sent as approveId in review and backout
     * requests. It stays 0 until a detail load succeeds.
     */
    private int approveId;
    /**
     * Deposit status from the detail response. It selects the status label style, the branch in
     * updateActionButtons, and two of the change-approval rules in markChangeApproveCodes.
     */
    private int depositStatus;

    /**
     * Runs after the finance user confirms a refund. It gathers the paths of every real image,
     * which are all items after the placeholder, hands them to the Luban chain, and collects the
     * Files its callback returns. Once as many Files as paths have arrived, the upload starts.
     */
    public void uploadSelectedImages() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7313, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7313, null, Void.TYPE);
            return;
        }
        // Stays on screen while the Files are gathered; it is dismissed in the callback just
        // before uploadReceiptFiles is called.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // Collects the Files delivered to the callback below; a Vector is used so appends from the
        // callback are synchronized.
        final List<File> files = new Vector<>();
        final List<String> selectImgPath = new ArrayList<>();
        //跳过第一项（添加按钮）
        Observable fromIterable = Observable.fromIterable(addReceiptAdapter.getData());
        // Each emitted item is cast to GmSelectImgBean and its path appended, so selectImgPath
        // ends up holding one entry per real image.
        fromIterable.skip(1L).subscribe(new SimpleObserver() {

            public void addPath(GmSelectImgBean bean) {
                if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 7330, new Class[]{GmSelectImgBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 7330, new Class[]{GmSelectImgBean.class}, Void.TYPE);
                    return;
                }
                selectImgPath.add(bean.getImgPath());
            }

            @Override
            public void onNext(Object bean) {
                if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 7331, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 7331, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                GmSelectImgBean imgBean = (GmSelectImgBean) bean;
                addPath(imgBean);
            }
        });
        // The onSuccess(File) callback appends each File and compares the count with the number of paths.
        // Example: three images gives three paths, and the third callback brings files to size 3,
        // dismisses the dialog and uploads all three. onStart has an empty body; onError dismisses
        // the dialog and shows a warning.
        Luban.with(this).load(selectImgPath).ignoreBy(50).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                if (PatchProxy.isSupport(new Object[]{file}, this, changeQuickRedirect, false, 7332, new Class[]{File.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{file}, this, changeQuickRedirect, false, 7332, new Class[]{File.class}, Void.TYPE);
                    return;
                }
                files.add(file);
                // Equality rather than a larger-or-equal test means the upload fires exactly once,
                // on the callback that makes the counts match.
                if (files.size() == selectImgPath.size()) {
                    loadingDialog.dismiss();
                    uploadReceiptFiles(files);
                }

            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                showWarningToast("图片压缩失败");
            }
        }).launch();
    }


    /**
     * Turns picked file paths into type 2 image items and appends them after the placeholder. size
     * is the room left under the 10-item limit. Example: placeholder plus three images is 4 items,
     * so size is 6, which would fill the adapter to 10 items, i.e. nine images. Callers are the
     * camera branch of onActivityResult and refreshReceiver.
     */
    public void addSelectedImages(List<String> selectImgPath) {
        if (PatchProxy.isSupport(new Object[]{selectImgPath}, this, changeQuickRedirect, false, 7311, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{selectImgPath}, this, changeQuickRedirect, false, 7311, new Class[]{List.class}, Void.TYPE);
            return;
        }
        final List<GmSelectImgBean> images = new ArrayList<>();

        //还可以添加的图片数量
        int size = 10 - addReceiptAdapter.getItemCount();
        // The paths are wrapped and passed to take with size; each item that reaches onNext becomes
        // an image item.
        Observable fromIterable = Observable.fromIterable(selectImgPath);
        fromIterable.take(size).subscribe(new SimpleObserver() {

            public void addImage(String path) {
                if (PatchProxy.isSupport(new Object[]{path}, this, changeQuickRedirect, false, 7357, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{path}, this, changeQuickRedirect, false, 7357, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                // Type 2 marks a real image; the placeholder created in setupAddReceiptAdapter
                // uses type 1 with a null path.
                images.add(new GmSelectImgBean(2, path));
            }

            @Override
            public void onNext(Object object) {
                if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, 7358, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{object}, this, changeQuickRedirect, false, 7358, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                String path = (String) object;
                addImage(path);
            }
        });


        // Appending keeps the placeholder at index 0. The refresh then swaps the add icon for the
        // list and marks the commit button selected once at least one image is present.
        addReceiptAdapter.addData(images);
        refreshAddReceiptVisibility();
    }

    /**
     * Revises a decision the current user already made. It posts to approveBackoutUrl with type
     * 35, the deposit id as refId, the approval id and the reason text. approveStatus is 2 for a
     * pass and 3 for a reject. It is reached only from the two CHANGE request codes in
     * onActivityResult.
     */
    public void submitRepayApproval(boolean isReject, String text, int userId, int id, int mDetailApproveId) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(isReject), text, new Integer(userId), new Integer(id), new Integer(mDetailApproveId)}, this, changeQuickRedirect, false, 7307, new Class[]{Boolean.TYPE, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(isReject), text, new Integer(userId), new Integer(id), new Integer(mDetailApproveId)}, this, changeQuickRedirect, false, 7307, new Class[]{Boolean.TYPE, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Holds the fields that depend on the decision and is merged after the fixed parameters.
        // The request is tagged with this activity.
        HttpParams params = new HttpParams();

        if (!isReject) {
            //通过
            params.put("approveStatus", 2);
            // 0 is the default userId when the picker returns none, so nextApproveUserIds is sent
            // only when a next approver was actually chosen.
            if (userId != 0) {
                params.put("nextApproveUserIds", userId);
            }

        } else {
            //驳回
            params.put("approveStatus", 3);

        }


        ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.approveBackoutUrl).tag(this)).params("type", 35)).params("refId", id)).params("approveId", mDetailApproveId)).params("reason", text)).params(params)).execute(new CustomJsonCallBack<BaseResultModel>(this) {
            @Override
            public void showError(String msg, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 7355, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 7355, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // Server errors appear as a centered toast, and the screen stays open so the user
                // can retry.
                showCenterToast(msg);
            }

            @Override
            public void onDataReceived(BaseResultModel resultModel) {
                if (PatchProxy.isSupport(new Object[]{resultModel}, this, changeQuickRedirect, false, 7356, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{resultModel}, this, changeQuickRedirect, false, 7356, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                handleResult(resultModel);
            }

            // Like the other submit callbacks, only result code 1 shows success, broadcasts the
            // refresh and closes the screen.
            public void handleResult(BaseResultModel resultModel) {
                if (PatchProxy.isSupport(new Object[]{resultModel}, this, changeQuickRedirect, false, 7354, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{resultModel}, this, changeQuickRedirect, false, 7354, new Class[]{BaseResultModel.class}, Void.TYPE);
                    return;
                }
                if (resultModel.getCode() == 1) {
                    showCenterToast("提交成功");
                    // This action string is sent after every successful submission on this screen so
                    // that the listening list can reload before this screen closes.
                    Intent intent = new Intent("com.valsario.jianyitong.GuaranteeMoneyFragment.refresh");
                    sendBroadcast(intent);
                    finish();
                }
            }
        });
    }

    /**
     * Acts on RESULT_OK alone, so a cancelled picker, camera or remark screen changes nothing.
     * Camera results build a file path; approval results read "text" and, for passes, "userId"
     * (default 0), then submit.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 7306, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 7306, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 12346:
                    String path;
                    // From Android N on, the path is rebuilt from the public Pictures directory
                    // plus the URI's last path segment; below N the URI's own path is used. Both
                    // depend on photoUri having been set by onUriReady beforehand.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/" + photoUri.getLastPathSegment();
                    } else {
                        path = photoUri.getPath();
                    }

                    // The single path is wrapped in a list so it goes through the same capping and
                    // visibility refresh as picked images.
                    List<String> selectImgPath = new ArrayList<>();
                    selectImgPath.add(path);
                    addSelectedImages(selectImgPath);

                    break;
                // The remark screen returns the rejection reason as "text".
                case REQUEST_CODE_REJECT:
                    rejectApprove(data.getStringExtra("text"));
                    break;
                // A userId of 0 means no next approver, and passApprove then leaves approveUserId
                // out of the request.
                case REQUEST_CODE_PASS:
                    String text = data.getStringExtra("text");
                    int userId = data.getIntExtra("userId", 0);
                    passApprove(userId, text);
                    break;
                // Revisions send depositId as refId and approveId; the reject branch passes 0 as
                // userId, which submitRepayApproval skips.
                case REQUEST_CODE_CHANGE_PASS:
                    String passText = data.getStringExtra("text");
                    int approverId = data.getIntExtra("userId", 0);
                    submitRepayApproval(false, passText, approverId, depositId, approveId);
                    break;
                case REQUEST_CODE_CHANGE_REJECT:
                    String rejectText = data.getStringExtra("text");
                    submitRepayApproval(true, rejectText, 0, depositId, approveId);
                    break;
            }
        }
    }


    /**
     * Dispatches every click registered in onCreate plus the title's back icon, whose listener is
     * this activity. Each branch opens a screen, a dialog, or a request.
     */
    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7292, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 7292, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.left_view:
                this.finish();
                break;
            case R.id.gmLookPaymentApply://查看支付申请书
                Intent intent = new Intent(GuaranteeMoneyBackDetailActivity.this, GuaranteeMoneyApplyDetailActivity.class);
                intent.putExtra("depositId", depositId);
                intent.putExtra("is_finance", isFinance);
                startActivity(intent);
                break;
            // Opens the picker with room for nine images. The action string given here is the one
            // refreshReceiver listens for, and the callback stores the URI that the camera branch
            // of onActivityResult later reads.
            case R.id.addReceiptAdjunctImg://添加回执附件
                CameraImageHelper.showImagePickerDialog(GuaranteeMoneyBackDetailActivity.this, 9, "com.valsario.jianyitong.GuaranteeMoneyBackDetailActivity", new CameraImageHelper.ImageUriCallback() {
                    @Override
                    public void onUriReady(Uri uri) {
                        if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, false, 7329, new Class[]{Uri.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{uri}, this, changeQuickRedirect, false, 7329, new Class[]{Uri.class}, Void.TYPE);
                            return;
                        }
                        photoUri = uri;
                    }
                });
                break;
            case R.id.mCommitBtn:
                // The selected state is the gate: refreshAddReceiptVisibility sets it once at
                // least one image exists, and at status 8 a non-approver gets it preset so
                // confirming needs no images.
                if (!mCommitBtn.isSelected()) {
                    showErrorToast("请添加回执附件");
                    return;
                }

                // A finance user must confirm in a dialog before uploadSelectedImages runs; every
                // other user goes straight to submitReceipt, which sends only the deposit id.
                if (isFinance) {//退还确认
                    StandardDialog_A_1 standardDialog = new StandardDialog_A_1(this);
                    standardDialog.setTitleText("退还确认");
                    standardDialog.setMessageText("是否已完成保证金的退还工作？");
                    standardDialog.setMainText("完成");
                    standardDialog.setListener(new DialogActionListener() {
                        @Override
                        public void onDismiss() {

                        }

                        @Override
                        public void onSecondClick(View view) {

                        }

                        @Override
                        public void onMainClick(View view) {
                            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7340, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 7340, new Class[]{View.class}, Void.TYPE);
                                return;
                            }
                            uploadSelectedImages();
                        }
                    });
                    standardDialog.show();
                    // Returning here keeps the finance path from also falling through to
                    // submitReceipt.
                    return;
                }
                submitReceipt();
                break;
            case R.id.tvLookReceiptAdjunct:
                // The target top is lly2's top plus receiptAdjunctRoot's top, which places the
                // receipt block inside the scroll content. Example: lly2 at 800 px and the receipt
                // block at 300 px within it scrolls to 1100.
                gmScrollView.smoothScrollTo(0, lly2.getTop() + receiptAdjunctRoot.getTop());
                break;
            case R.id.approve_reject://审批驳回
                // A plain rejection collects a reason and then goes through rejectApprove.
                startRejectRemark(REQUEST_CODE_REJECT);
                break;
            case R.id.approve_ok://审批通过
                // false marks a first decision rather than a revision; the result comes back under
                // REQUEST_CODE_PASS.
                startSelectNextApproval(REQUEST_CODE_PASS, false);
                break;
        }
    }





    /**
     * The setup order matters. Views are bound before any helper touches them. Intent extras are
     * read before loadDetail, which needs isFinance and depositId. The receiver and the add
     * adapter exist before the detail request, so images can be added even while the request is
     * outstanding.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7290, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7290, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gm_back_detail);
        ButterKnife.bind(this);
        setupTitleView();
        readIntentExtras();
        // Must precede any picker launch, because picked paths arrive through this receiver.
        registerPhotoReceiver();
        // Creates the placeholder item that every image count and visibility decision relies on.
        setupAddReceiptAdapter();
        loadDetail();
        setOnClickListeners(this, addReceiptAdjunctImg, tvLookReceiptAdjunct, gmLookPaymentApply, mCommitBtn, approveReject, approveOk);
    }

    /**
     * Releases the receiver registered in onCreate; every creation registers it, so this
     * unregister always has a matching registration.
     */
    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7319, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7319, null, Void.TYPE);
            return;
        }
        super.onDestroy();
        unregisterReceiver(refreshReceiver);
    }

    /**
     * Handles taps on the add adapter's placeholder at position 0, which reopens the picker while
     * fewer than nine images are present; other positions and other adapter types do nothing here.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 7318, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 7318, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (adapter instanceof GmSelectImgAdapter) {
            if (position == 0) {
                // Fewer than 10 items means fewer than nine images. The count handed to the picker
                // is 10 minus the item count, so with the placeholder and two images (3 items) it
                // is 7.
                if (adapter.getItemCount() < 10) {
                    int mCount = 10 - adapter.getItemCount();
                    CameraImageHelper.showImagePickerDialog(GuaranteeMoneyBackDetailActivity.this, mCount, "com.valsario.jianyitong.GuaranteeMoneyBackDetailActivity", new CameraImageHelper.ImageUriCallback() {
                        @Override
                        public void onUriReady(Uri uri) {
                            if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, false, 7339, new Class[]{Uri.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{uri}, this, changeQuickRedirect, false, 7339, new Class[]{Uri.class}, Void.TYPE);
                                return;
                            }
                            photoUri = uri;
                        }
                    });
                } else {
                    // At 10 items, the placeholder plus nine images, the picker is refused.
                    showErrorToast("最多能添加9张图片");
                }


            }

        }
    }

    /**
     * A child click on an add-adapter item removes it, and the visibility refresh drops the commit
     * button's selected state once only the placeholder remains.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 7317, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 7317, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (adapter instanceof GmSelectImgAdapter) {
            adapter.remove(position);
            refreshAddReceiptVisibility();

        }
    }



















    /**
     * Pay records after the first one, kept outside the visible list. The toggle row inserts these
     * same objects and removes them again; removal works because the identical instances were
     * inserted.
     */
    private List<GmDetailBean.DataBean.PayRecordBean> extraPayRecords = new ArrayList<>();

    /**
     * Marks at most one of the last two rows with the code that controls the change-approval
     * action: 1 re-edit, 2 revise a pass, 3 revise a reject. A null list or a list of fewer than
     * two rows comes back unchanged, and the same list object is returned.
     */
    private List<GmDetailBean.DataBean.PayRecordBean> markChangeApproveCodes(List<GmDetailBean.DataBean.PayRecordBean> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, 7303, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, 7303, new Class[]{List.class}, List.class);
        }
        if (items != null) {
            if (items.size() > 1) {
                // The comparison uses the logged-in user's id, so the marks differ from one viewer
                // to another.
                int cur_userId = getLoginInfo().getmUserInfo().getUserId();

                int lastIndex = items.size() - 1;
                GmDetailBean.DataBean.PayRecordBean lastItem = items.get(lastIndex);
                int preIndex = items.size() - 2;
                GmDetailBean.DataBean.PayRecordBean preItem = items.get(preIndex);

                int lastItemApproveStatus = lastItem.getApproveStatus();
                int preItemApproveStatus = preItem.getApproveStatus();
                // First rule: the last row has status 1 and the row before was decided by this
                // user. The previous row then gets 2 or 3 to match its own status 2 or 3, or 1 for
                // status 0 or -2. Example: rows ending {user 5, status 2}, {status 1}, viewed by
                // user 5, mark the previous row with 2.
                if (lastItemApproveStatus == 1 && preItem.getApproveUserId() == cur_userId) {
                    //上一条的审批人是当前用户
                    if (preItemApproveStatus == 2) {
                        preItem.setChangeApproveCode(2);
                    } else if (preItemApproveStatus == 3) {
                        preItem.setChangeApproveCode(3);
                    } else if (preItemApproveStatus == 0 || preItemApproveStatus == -2) {
                        //可重新编辑
                        preItem.setChangeApproveCode(1);
                    }
                } else if (lastItem.getApproveUserId() == cur_userId) {
                    //如果最后一项是当前人
                    if (lastItemApproveStatus == 3 && depositStatus == 6) {
                        // Second rule, checked only when the first rule's condition fails: the
                        // last row belongs to this user, and the row's status must pair with the
                        // deposit status, 3 with 6 or 2 with 7, or no mark is set.
                        lastItem.setChangeApproveCode(3);
                    } else if (lastItemApproveStatus == 2 && depositStatus == 7) {
                        lastItem.setChangeApproveCode(2);
                    }
                }
            }
        }
        return items;
    }

    /**
     * Rounds to two decimals with CommonUtils, then applies its amount formatting and appends the
     * yuan unit, so every money field shares one format.
     */
    private String formatMoney(double money) {
        if (PatchProxy.isSupport(new Object[]{new Double(money)}, this, changeQuickRedirect, false, 7298, new Class[]{Double.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Double(money)}, this, changeQuickRedirect, false, 7298, new Class[]{Double.TYPE}, String.class);
        }
        return CommonUtils.formatMoneyAmount(CommonUtils.format2Decimals(money)) + "元";
    }

    /**
     * Fills the read-only fields from the deposit. The status label comes from the depositStatus
     * field, which loadDetail sets before calling this. The amount actually refunded is the
     * receive fund minus the deduction: receive 10000 with deduction 1500 shows 8500, in both
     * figures and Chinese currency words.
     */
    private void bindDetail(GmDetailBean.DataBean data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 7299, new Class[]{GmDetailBean.DataBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 7299, new Class[]{GmDetailBean.DataBean.class}, Void.TYPE);
            return;
        }
        // Text, color and outline drawable all come from GuaranteeMoneyStatus for the same status
        // value, so the three stay consistent.
        gmStatus.setText(GuaranteeMoneyStatus.getStatusText(depositStatus));
        gmStatus.setTextColor(GuaranteeMoneyStatus.getStatusColor(this, depositStatus));
        gmStatus.setBackgroundResource(GuaranteeMoneyStatus.getStrokeDrawable(depositStatus));
        GmDetailBean.DataBean.DepositBean deposit = data.getDeposit();

        gmName.setText(deposit.getDepositName());
        gmPayCount.setText(formatMoney(deposit.getPayFund()));
        gmReceiverName.setText(deposit.getRepayAccount());
        gmReceiverAccount.setText(deposit.getRepayAccountNum());
        gmReceiverBankCardCreateName.setText(deposit.getRepayBank());

        gmDetailPayTime.setText(CommonUtils.formatDateChineseDay(deposit.getTransferDate()));
        gmDetailBackTime.setText(CommonUtils.formatDateChineseDay(Long.valueOf(deposit.getRepayDate())));
        gmDetailPayCount.setText(formatMoney(deposit.getPayFund()));
        // The receive fund goes through Double.valueOf and is then used for both the displayed
        // refund and the net amount below.
        double repayFund = Double.valueOf(deposit.getReceiveFund());
        double reality = repayFund - deposit.getDeductFund();
        gmDetailBackMoney.setText(formatMoney(repayFund));
        gmDetailBackMoneyCN.setText(ChineseCurrency.toChineseCurrency(new BigDecimal(repayFund)));
        deductMoney.setText(formatMoney(deposit.getDeductFund()));
        gmDetailDeductRemark.setText(CommonUtils.defaultIfEmpty(deposit.getDeductRemark()));
        gmDetailRealityBackMoney.setText(formatMoney(reality));
        gmDetailRealityBackMoneyCN.setText(ChineseCurrency.toChineseCurrency(new BigDecimal(reality)));
        tvProjectManagePeople.setText(CommonUtils.defaultIfEmpty(deposit.getProjectLeaderName()));
        gmApplyRemark.setText(CommonUtils.defaultIfEmpty(deposit.getRepayRemark()));

    }

    /**
     * Shows the inventory rows in a vertical list. loadDetail calls it only when the inventory
     * list is non-null.
     */
    private void setupInventory(RecyclerView recyclerView, List<GmDetailBean.DataBean.DepositInventoryList> dataList) {
        if (PatchProxy.isSupport(new Object[]{recyclerView, dataList}, this, changeQuickRedirect, false, 7310, new Class[]{RecyclerView.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{recyclerView, dataList}, this, changeQuickRedirect, false, 7310, new Class[]{RecyclerView.class, List.class}, Void.TYPE);
            return;
        }
        GmInventoryAdapter inventoryAdapter = new GmInventoryAdapter(dataList);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(inventoryAdapter);
    }

    //申请附件
    private void setupPaymentAttachments(List<GmDetailBean.DataBean.RepayAttachmentBean> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 7300, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 7300, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Copies each application attachment into a GmShowImgBean with its display and original
        // URLs, name and over-30MB flag, and shows them in a horizontal list whose item clicks go
        // to onItemClick.
        List<GmShowImgBean> dataList = new ArrayList<>();

        for (GmDetailBean.DataBean.RepayAttachmentBean attachmentBean : data) {

            GmShowImgBean repayAttachmentBean = new GmShowImgBean(attachmentBean.getDisplayUrl(), attachmentBean.getAttachmentUrl());
            repayAttachmentBean.setAttachmentName(attachmentBean.getAttachmentName());
            repayAttachmentBean.setIfGreaterThan30MB(attachmentBean.isIfGreaterThan30MB());
            dataList.add(repayAttachmentBean);
        }

        GmShowImgAdapter imgAdapter = new GmShowImgAdapter(dataList);
        imgAdapter.setOnItemClickListener(this);
        paymentAdjunctRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        paymentAdjunctRecyclerView.setAdapter(imgAdapter);
    }

    //回执附件
    private void setupReceiptAttachments(RecyclerView recyclerView, List<GmDetailBean.DataBean.RepayReceiptAttachment> data) {
        if (PatchProxy.isSupport(new Object[]{recyclerView, data}, this, changeQuickRedirect, false, 7316, new Class[]{RecyclerView.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{recyclerView, data}, this, changeQuickRedirect, false, 7316, new Class[]{RecyclerView.class, List.class}, Void.TYPE);
            return;
        }
        // A null list leaves the given RecyclerView untouched. The target view is a parameter, so
        // statuses 8 and 9 can render the same attachments either into the add area or into the
        // view-only receipt area.
        if (data == null) {
            return;
        }
        List<GmShowImgBean> dataList = new ArrayList<>();
        for (GmDetailBean.DataBean.RepayReceiptAttachment attachmentBean : data) {

            GmShowImgBean repayReceiptAttachment = new GmShowImgBean(attachmentBean.getDisplayUrl(), attachmentBean.getAttachmentUrl());
            repayReceiptAttachment.setAttachmentName(attachmentBean.getAttachmentName());
            repayReceiptAttachment.setIfGreaterThan30MB(attachmentBean.isIfGreaterThan30MB());
            dataList.add(repayReceiptAttachment);
        }

        GmShowImgAdapter imgAdapter = new GmShowImgAdapter(dataList);
        imgAdapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(imgAdapter);
    }

    /**
     * Opens the next-approver picker under the deposit payment approve type. The isChangeApprove
     * flag tells it whether this is a revision, and the picker returns "text" and "userId" under
     * the given request code.
     */
    private void startSelectNextApproval(int requestCode, boolean isChangeApprove) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Boolean(isChangeApprove)}, this, changeQuickRedirect, false, 7294, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Boolean(isChangeApprove)}, this, changeQuickRedirect, false, 7294, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }

        Intent nextIntent = new Intent(this, SelectNextApprovalPeople.class);
        // nextApproveUserId is whatever findPendingApproveUser found, 0 when no pending record
        // exists.
        nextIntent.putExtra("no_select_id", nextApproveUserId);
        nextIntent.putExtra("is_change_approve", isChangeApprove);
        nextIntent.putExtra("selectPersonAction", ApproveType.GuaranteeMoney_Pay);
        startActivityForResult(nextIntent, requestCode);
    }

    private void startRejectRemark(int requestCode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode)}, this, changeQuickRedirect, false, 7293, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode)}, this, changeQuickRedirect, false, 7293, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }

        // Type 34 is the fixed value this screen hands the remark activity; the reason returns as
        // "text" under the given request code.
        Intent nextIntent = new Intent(this, RemarkActivity.class);
        nextIntent.putExtra("type", 34);
        startActivityForResult(nextIntent, requestCode);
    }

    /**
     * Posts the collected Files as fileList together with depositId and depositType 2. Only a
     * result code of 1 shows success, broadcasts the refresh and closes; any other code leaves the
     * screen and its images in place.
     */
    private void uploadReceiptFiles(List<File> files) {
        if (PatchProxy.isSupport(new Object[]{files}, this, changeQuickRedirect, false, 7314, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{files}, this, changeQuickRedirect, false, 7314, new Class[]{List.class}, Void.TYPE);
            return;
        }
        ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.depositReceiptUrl).params("depositId", depositId)).params("depositType", 2)).addFileParams("fileList", files).execute(new CustomJsonCallBack<BaseResultModel>(this) {
            @Override
            public void showError(String msg, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 7334, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 7334, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                showWarningToast(msg);
            }

            @Override
            public void onDataReceived(BaseResultModel resultModel) {
                if (PatchProxy.isSupport(new Object[]{resultModel}, this, changeQuickRedirect, false, 7335, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{resultModel}, this, changeQuickRedirect, false, 7335, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                handleResult(resultModel);
            }

            public void handleResult(BaseResultModel resultModel) {
                if (PatchProxy.isSupport(new Object[]{resultModel}, this, changeQuickRedirect, false, 7333, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{resultModel}, this, changeQuickRedirect, false, 7333, new Class[]{BaseResultModel.class}, Void.TYPE);
                    return;
                }
                // A non-1 code reaching this point produces no toast, so the screen just stays as
                // it was.
                if (resultModel.getCode() == 1) {
                    showSuccessToast("上传回执附件成功");
                    Intent intent = new Intent("com.valsario.jianyitong.GuaranteeMoneyFragment.refresh");
                    sendBroadcast(intent);
                    finish();
                }
            }
        });
    }

    /**
     * Confirms the refund receipt with nothing but the deposit id. On result code 1 it broadcasts
     * the refresh and closes the screen.
     */
    private void submitReceipt() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7315, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7315, null, Void.TYPE);
            return;
        }
        ((PostRequest) OkGo.post(ApiUrls.depositConfirmReceiptUrl).params("depositId", depositId)).execute(new CustomJsonCallBack<BaseResultModel>(this) {
            @Override
            public void showError(String msg, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 7337, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 7337, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                showWarningToast(msg);
            }

            @Override
            public void onDataReceived(BaseResultModel resultModel) {
                if (PatchProxy.isSupport(new Object[]{resultModel}, this, changeQuickRedirect, false, 7338, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{resultModel}, this, changeQuickRedirect, false, 7338, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                handleResult(resultModel);
            }

            public void handleResult(BaseResultModel resultModel) {
                if (PatchProxy.isSupport(new Object[]{resultModel}, this, changeQuickRedirect, false, 7336, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{resultModel}, this, changeQuickRedirect, false, 7336, new Class[]{BaseResultModel.class}, Void.TYPE);
                    return;
                }
                if (resultModel.getCode() == 1) {
                    showSuccessToast("提交成功");
                    Intent intent = new Intent("com.valsario.jianyitong.GuaranteeMoneyFragment.refresh");
                    sendBroadcast(intent);
                    finish();
                }
            }
        });
    }

    /**
     * Set from the first repay record still at status 0 and passed to the approver picker; it
     * keeps its previous value when no such record exists.
     */
    private int nextApproveUserId;

    /**
     * Scans repay records in order and keeps the approver of the first one at status 0. Example:
     * statuses 2, 0, 0 pick the second record's approver. The method does not accept a null list.
     */
    private void findPendingApproveUser(List<GmDetailBean.DataBean.RepayRecordBean> records) {
        if (PatchProxy.isSupport(new Object[]{records}, this, changeQuickRedirect, false, 7301, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{records}, this, changeQuickRedirect, false, 7301, new Class[]{List.class}, Void.TYPE);
            return;
        }

        for (GmDetailBean.DataBean.RepayRecordBean item : records) {
            if (item.getApproveStatus() == 0) {
                nextApproveUserId = item.getApproveUserId();
                break;
            }
        }
    }

    // 审批通过
    private void passApprove(int userId, String text) {
        if (PatchProxy.isSupport(new Object[]{new Integer(userId), text}, this, changeQuickRedirect, false, 7305, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(userId), text}, this, changeQuickRedirect, false, 7305, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            return;
        }

        // Passes the pending approval with approveStatus 2 and depositType 2. Optional fields are
        // added to the same request object before it executes.
        PostRequest req = (PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.depositReviewUrl).params("approveId", approveId)).params("approveStatus", 2)).params("depositType", 2);
        // 0 is the picker's "nobody chosen" default, so approveUserId is sent only for a real next
        // approver.
        if (userId != 0) {
            req.params("approveUserId", userId);
        }

        // Blank or whitespace-only text sends no approveReason; text "  " trims to empty and is
        // dropped.
        if (!text.trim().isEmpty()) {
            req.params("approveReason", text);
        }

        req.execute(new CustomJsonCallBack<BaseResultModel>(this) {
            @Override
            public void showError(String msg, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 7352, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 7352, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                showWarningToast(msg);
            }

            @Override
            public void onDataReceived(BaseResultModel resultModel) {
                if (PatchProxy.isSupport(new Object[]{resultModel}, this, changeQuickRedirect, false, 7353, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{resultModel}, this, changeQuickRedirect, false, 7353, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                handleResult(resultModel);
            }

            public void handleResult(BaseResultModel resultModel) {
                if (PatchProxy.isSupport(new Object[]{resultModel}, this, changeQuickRedirect, false, 7351, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{resultModel}, this, changeQuickRedirect, false, 7351, new Class[]{BaseResultModel.class}, Void.TYPE);
                    return;
                }
                if (resultModel.getCode() == 1) {
                    showSuccessToast("审批通过");
                    Intent intent = new Intent("com.valsario.jianyitong.GuaranteeMoneyFragment.refresh");
                    sendBroadcast(intent);
                    finish();
                }
            }
        });
    }

    /**
     * Rejects the pending approval with approveStatus 3. The reason is always sent, even when
     * empty, because the remark screen's text is the only input.
     */
    private void rejectApprove(String reason) {
        if (PatchProxy.isSupport(new Object[]{reason}, this, changeQuickRedirect, false, 7304, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{reason}, this, changeQuickRedirect, false, 7304, new Class[]{String.class}, Void.TYPE);
            return;
        }
        ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.depositReviewUrl).params("approveId", approveId)).params("approveStatus", 3)).params("approveReason", reason)).params("depositType", 2)).execute(new CustomJsonCallBack<BaseResultModel>(this) {
            @Override
            public void showError(String msg, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 7349, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 7349, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                showWarningToast(msg);
            }

            @Override
            public void onDataReceived(BaseResultModel resultModel) {
                if (PatchProxy.isSupport(new Object[]{resultModel}, this, changeQuickRedirect, false, 7350, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{resultModel}, this, changeQuickRedirect, false, 7350, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                handleResult(resultModel);
            }

            public void handleResult(BaseResultModel resultModel) {
                if (PatchProxy.isSupport(new Object[]{resultModel}, this, changeQuickRedirect, false, 7348, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{resultModel}, this, changeQuickRedirect, false, 7348, new Class[]{BaseResultModel.class}, Void.TYPE);
                    return;
                }
                // Only code 1 confirms the rejection, broadcasts the refresh and closes the
                // screen.
                if (resultModel.getCode() == 1) {
                    showSuccessToast("审批被驳回");
                    Intent intent = new Intent("com.valsario.jianyitong.GuaranteeMoneyFragment.refresh");
                    sendBroadcast(intent);
                    finish();
                }
            }
        });
    }

    /**
     * Builds the horizontal add list seeded with the placeholder and routes its taps and child
     * taps to this activity. The closing refresh starts the screen with the list hidden, the add
     * icon shown and the commit button unselected.
     */
    private void setupAddReceiptAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7308, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7308, null, Void.TYPE);
            return;
        }
        addReceiptAdjunctRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        List<GmSelectImgBean> items = new ArrayList<>();
        // Type 1 with a null path is the add button. Everything that counts images assumes it sits
        // at index 0.
        items.add(new GmSelectImgBean(1, null));
        addReceiptAdapter = new GmSelectImgAdapter(items);
        addReceiptAdapter.setOnItemClickListener(this);
        addReceiptAdapter.setOnItemChildClickListener(this);
        addReceiptAdjunctRecyclerView.setAdapter(addReceiptAdapter);
        refreshAddReceiptVisibility();
    }

    /**
     * All values fall back to false or 0 when an extra is missing. The permissions are checked
     * once, so a permission change takes effect only when the screen is reopened.
     */
    private void readIntentExtras() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7295, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7295, null, Void.TYPE);
            return;
        }
        Intent intent = this.getIntent();
        isFinance = intent.getBooleanExtra("is_finance", false);
        depositId = intent.getIntExtra("depositId", 0);
        canApprove = intent.getBooleanExtra("can_approve", false);
        hasProfilePermission = PermissionManager.checkPermission("company.finance.deposit.profile");
        hasDepositPermission = PermissionManager.checkPermission("company.finance.deposit");
    }

    /**
     * Besides the title, it names the two attachment sections and turns off nested scrolling on
     * the approval list so the outer NestedScrollView scrolls it with the page.
     */
    private void setupTitleView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7291, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7291, null, Void.TYPE);
            return;
        }
        mTitleView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        mTitleView.setTitleColor(ContextCompat.getColor(this, R.color.black_9));
        mTitleView.setTitleWithLeftIcon("退还保证金申请", R.drawable.ic_back_blank, this);
        paymentAdjunctName.setText("申请附件");
        receiptAdjunctName.setText("退还回执附件");
        approvalProcessRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Receives picked image paths as a list under "KEY_PHOTO_DATA" and feeds them to
     * addSelectedImages, which enforces the image limit.
     */
    private void registerPhotoReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7312, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7312, null, Void.TYPE);
            return;
        }
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 7359, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{context, intent}, this, changeQuickRedirect, false, 7359, new Class[]{Context.class, Intent.class}, Void.TYPE);
                    return;
                }
                List<String> intentimages = (List<String>) intent.getSerializableExtra("KEY_PHOTO_DATA");
                addSelectedImages(intentimages);
            }
        };
        // The action matches the tag string passed to CameraImageHelper in onClick and
        // onItemClick.
        IntentFilter filter = new IntentFilter("com.valsario.jianyitong.GuaranteeMoneyBackDetailActivity");
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching this receiver.
        ContextCompat.registerReceiver(this, refreshReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);// 注册广播

    }

    /**
     * Fetches the detail from the finance profile endpoint for finance users and the own-profile
     * endpoint otherwise. The request is tagged with this activity, and the callback also gets
     * loadErrorView.
     */
    private void loadDetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7296, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7296, null, Void.TYPE);
            return;
        }
        ((PostRequest) ((PostRequest) OkGo.post(isFinance ? ApiUrls.depositFinanceProfileUrl : ApiUrls.depositOwnProfileUrl).tag(this)).params("depositId", depositId)).execute(new CustomJsonCallBack<GmDetailBean>(this, loadErrorView) {
            @Override
            public void showError(String msg, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 7342, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 7342, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // A failed load shows the empty layout instead of the error view and a toast, so
                // nothing below is bound.
                loadEmptyLayout.setVisibility(View.VISIBLE);
                loadErrorView.setVisibility(View.GONE);
                showWarningToast(msg);
            }

            @Override
            public void onDataReceived(GmDetailBean data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 7343, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 7343, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                handleDetail(data);
            }

            public void handleDetail(GmDetailBean bean) {
                if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 7341, new Class[]{GmDetailBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 7341, new Class[]{GmDetailBean.class}, Void.TYPE);
                    return;
                }
                // The guard needs the bean, its data and its deposit. Only when all three are
                // present do the fields get set and the sections get bound; otherwise the empty
                // layout is shown.
                if (bean != null && bean.getData() != null && bean.getData().getDeposit() != null) {
                    detail = bean;
                    // Status, approval id, pending approver and edit flag must be set before
                    // updateActionButtons and bindApprovalProcess, because both read them.
                    depositStatus = bean.getData().getDeposit().getDepositStatus();
                    approveId = bean.getData().getRepayApproveId();
                    findPendingApproveUser(bean.getData().getRepayRecord());
                    canEdit = bean.getData().getReadOnly() == 0;
                    updateActionButtons();
                    bindDetail(detail.getData());
                    setupPaymentAttachments(detail.getData().getRepayAttachment());
                    bindApprovalProcess(bean.getData());
                    // Inventory is optional in the response, so its list is built only when
                    // present.
                    if (bean.getData().getDepositInventoryList() != null) {
                        setupInventory(inventoryRecyclerView, detail.getData().getDepositInventoryList());
                    }
                } else {
                    loadEmptyLayout.setVisibility(View.VISIBLE);
                    loadErrorView.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Fewer than two items means only the placeholder exists. Example: placeholder alone gives
     * size 1, so the add icon shows and commit is unselected; one image gives size 2, so the list
     * shows and commit becomes selected.
     */
    private void refreshAddReceiptVisibility() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7309, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7309, null, Void.TYPE);
            return;
        }
        if (addReceiptAdapter.getData().size() < 2) {
            addReceiptAdjunctRecyclerView.setVisibility(View.GONE);
            addReceiptAdjunctImg.setVisibility(View.VISIBLE);
            mCommitBtn.setSelected(false);
        } else {
            addReceiptAdjunctImg.setVisibility(View.GONE);
            addReceiptAdjunctRecyclerView.setVisibility(View.VISIBLE);
            mCommitBtn.setSelected(true);
        }
    }


    /**
     * Builds one list for GmApprovalProcessAdapter. First comes the first pay record, then the
     * show-all toggle row, then each repay record copied into a PayRecordBean. Example: three pay
     * records and two repay records give four visible rows, with two records held in
     * extraPayRecords. The change-approval codes are then marked and child clicks wired.
     */
    private void bindApprovalProcess(GmDetailBean.DataBean data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 7302, new Class[]{GmDetailBean.DataBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 7302, new Class[]{GmDetailBean.DataBean.class}, Void.TYPE);
            return;
        }
        // An approver lacking deposit permission gets no approval process section at all.
        if ((canApprove && !hasDepositPermission)) {//不显示审批流程
            approvalProcessRoot.setVisibility(View.GONE);
            return;
        }
        List<GmDetailBean.DataBean.PayRecordBean> dataList = new ArrayList<>();
        // Status text is filled in on both record lists before the repay records are copied, since
        // the copy takes statusText as it is then.
        GuaranteeStatusTextHelper.applyPayRecordStatusText(data.getPayRecord());
        GuaranteeStatusTextHelper.applyRepayRecordStatusText(data.getRepayRecord());
        List<GmDetailBean.DataBean.PayRecordBean> payRecordList = data.getPayRecord();

        //只显示第一条支付审批记录，其余的折叠
        for (int i = 0; i < payRecordList.size(); i++) {
            GmDetailBean.DataBean.PayRecordBean payRecord = payRecordList.get(i);
            if (i == 0) {
                dataList.add(payRecord);
            } else {
                extraPayRecords.add(payRecord);
            }
        }

        // Item type 17 with the show-all flag set is the collapsed toggle row; its flag decides
        // whether a tap expands or collapses.
        GmDetailBean.DataBean.PayRecordBean showAllItem = new GmDetailBean.DataBean.PayRecordBean();
        showAllItem.setItemType(17);
        showAllItem.setShowLookAllText(true);
        dataList.add(showAllItem);

        // Copying keeps only the fields the adapter displays and the approver id and status that
        // markChangeApproveCodes compares.
        for (GmDetailBean.DataBean.RepayRecordBean repayRecord : data.getRepayRecord()) {
            //转换为支付审批记录类型
            GmDetailBean.DataBean.PayRecordBean fakePayRecord = new GmDetailBean.DataBean.PayRecordBean();
            fakePayRecord.setApproveStatus(repayRecord.getApproveStatus());
            fakePayRecord.setApproveUserName(repayRecord.getApproveUserName());
            fakePayRecord.setApproveUserId(repayRecord.getApproveUserId());
            fakePayRecord.setCompanyDepartmentName(repayRecord.getCompanyDepartmentName());
            fakePayRecord.setApproveTime(repayRecord.getApproveTime());
            fakePayRecord.setApproveReason(repayRecord.getApproveReason());
            fakePayRecord.setStatusText(repayRecord.getStatusText());
            dataList.add(fakePayRecord);
        }
        // Runs after the repay rows are appended, so the last two rows it checks are the latest
        // repay records whenever there are at least two.
        dataList = markChangeApproveCodes(dataList);
        GmApprovalProcessAdapter adapter = new GmApprovalProcessAdapter(dataList);
        approvalProcessRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        approvalProcessRecyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 7344, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 7344, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Every row, including the toggle row and converted repay rows, is a
                // PayRecordBean, so the cast holds for all positions.
                GmDetailBean.DataBean.PayRecordBean mData = (GmDetailBean.DataBean.PayRecordBean) adapter.getItem(position);

                // Tapping changeApprove depends on the row's code; any other child click is
                // treated as the toggle.
                if (view.getId() == R.id.changeApprove) {//修改审批
                    // Code 1 asks for confirmation and then reopens the refund form in re-apply
                    // mode for this deposit, closing this screen so it does not stay behind.
                    if (mData.getChangeApproveCode() == 1) {//重新编辑
                        CustomA2Dialog reEditDialog = new CustomA2Dialog(GuaranteeMoneyBackDetailActivity.this);
                        reEditDialog.setContentWithButtons("提示", "确定要重新编辑你当前的申请内容吗？", "取消", "确定", new CustomA2Dialog.ButtonClickListener() {
                            @Override
                            public void onConfirmClick(View view) {
                                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7345, new Class[]{View.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 7345, new Class[]{View.class}, Void.TYPE);
                                    return;
                                }
                                Intent intent = new Intent(GuaranteeMoneyBackDetailActivity.this, GuaranteeMoneyBackActivity.class);
                                intent.putExtra("re_apply", true);
                                intent.putExtra("depositId", depositId);
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            public void onCancelClick(View view) {

                            }
                        });
                        reEditDialog.show();

                    } else if (mData.getChangeApproveCode() == 2 || mData.getChangeApproveCode() == 3) {//审批通过，审批驳回
                        // For codes 2 and 3 both buttons act. The confirm button starts a revised
                        // pass through the approver picker, and the cancel button starts a revised
                        // reject through the remark screen.
                        final CustomA2Dialog customA2Dialog = new CustomA2Dialog(GuaranteeMoneyBackDetailActivity.this);
                        customA2Dialog.setContentWithButtons("修改审批", "请选择通过或驳回，然后修改审批意见及审批人后", "审批驳回", "审批通过", new CustomA2Dialog.ButtonClickListener() {
                            @Override
                            public void onConfirmClick(View view) {
                                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7347, new Class[]{View.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 7347, new Class[]{View.class}, Void.TYPE);
                                    return;
                                }
                                startSelectNextApproval(REQUEST_CODE_CHANGE_PASS, true);
                            }

                            @Override
                            public void onCancelClick(View view) {
                                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7346, new Class[]{View.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 7346, new Class[]{View.class}, Void.TYPE);
                                    return;
                                }
                                startRejectRemark(REQUEST_CODE_CHANGE_REJECT);
                            }
                        });
                        customA2Dialog.show();
                    }
                } else if (mData.isShowLookAllText()) {//显示更多审批结果
                    // Expanding puts the held pay records at index 1, right after the first one
                    // and before the toggle row. Example: two held records land at positions 1 and
                    // 2 and the toggle moves to 3.
                    adapter.getData().addAll(1, extraPayRecords);
                    mData.setShowLookAllText(false);
                    adapter.notifyDataSetChanged();
                } else {//隐藏更多审批结果
                    // Collapsing removes the same instances that were inserted, and the flag flip
                    // makes the next tap expand again.
                    adapter.getData().removeAll(extraPayRecords);
                    mData.setShowLookAllText(true);
                    adapter.notifyDataSetChanged();
                }


            }
        });

    }

    //按保证金状态显示可操作的区域
    private void updateActionButtons() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7297, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7297, null, Void.TYPE);
            return;
        }
        // Statuses other than 5, 7, 8 and 9 leave every action area at its layout default.
        switch (depositStatus) {
            // Approve and reject appear only when the user may approve and the server did not mark
            // the record read-only.
            case 5:
                if (canApprove) {//有权限审批，显示审批按钮
                    if (canEdit) {
                        approveBtnRoot.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // A finance user with profile permission gets the upload area and a commit button;
            // images must be added before commit is selected.
            case 7:
                if (isFinance) {
                    if (hasProfilePermission) {
                        addReceiptAdjunctRoot.setVisibility(View.VISIBLE);
                        mCommitBtn.setVisibility(View.VISIBLE);
                        mCommitBtn.setText("提交");

                        // The cast requires the button's parent to be a RelativeLayout. Zeroing
                        // the margins places the button flush at status 7.
                        RelativeLayout.LayoutParams mCommitBtnLp = (RelativeLayout.LayoutParams) mCommitBtn.getLayoutParams();
                        mCommitBtnLp.setMargins(0, 0, 0, 0);

                        mCommitBtn.setLayoutParams(mCommitBtnLp);
                    }
                }
                break;
            // Approvers see the existing receipts inside the add area with the add icon hidden.
            // Everyone else gets the view-only section, a jump link and a preselected commit
            // button that confirms receipt.
            case 8:
                if (canApprove) {
                    addReceiptAdjunctRoot.setVisibility(View.VISIBLE);
                    addReceiptAdjunctImg.setVisibility(View.GONE);
                    setupReceiptAttachments(addReceiptAdjunctRecyclerView, detail.getData().getRepayReceiptAttachment());
                    addReceiptAdjunctRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    receiptAdjunctRoot.setVisibility(View.VISIBLE);
                    lookReceiptAdjunctRoot.setVisibility(View.VISIBLE);
                    // Presetting the selected state lets the commit gate in onClick pass without
                    // any added images.
                    mCommitBtn.setTag("确认收款");
                    mCommitBtn.setSelected(true);
                    mCommitBtn.setVisibility(View.VISIBLE);
                    setupReceiptAttachments(receiptAdjunctRecyclerView, detail.getData().getRepayReceiptAttachment());
                }
                break;
            // As with status 8 the receipts are shown, but no commit button is offered to anyone.
            case 9:
                if (canApprove) {
                    addReceiptAdjunctRoot.setVisibility(View.VISIBLE);
                    addReceiptAdjunctImg.setVisibility(View.GONE);
                    setupReceiptAttachments(addReceiptAdjunctRecyclerView, detail.getData().getRepayReceiptAttachment());
                    addReceiptAdjunctRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    receiptAdjunctRoot.setVisibility(View.VISIBLE);
                    setupReceiptAttachments(receiptAdjunctRecyclerView, detail.getData().getRepayReceiptAttachment());
                }
                break;

        }
    }
}
