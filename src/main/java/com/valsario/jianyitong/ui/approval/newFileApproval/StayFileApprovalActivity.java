/*
 * Shows one approval record fetched by approveId and lets the current user act on it according to
 * its status: approve or reject as a pending approver, sign as a pending signer, or edit and
 * resubmit a rejected file they started. onCreate binds the views and then starts
 * loadApproveDetail. That load fills approve, fileId, userIds and the flow flags, then runs
 * bindApproveDetail to choose which controls appear and loadFileInstruction to fill the
 * description and attachment rows. Child screens report back through onActivityResult by request
 * code, which updates the shared fields signature, signatures, approverList and the comment text.
 * Signing runs requestSignData, then the signet SDK's signData, then signDataCallBack, then
 * submitSignature.
 */
package com.valsario.jianyitong.ui.approval.newFileApproval;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.org.bjca.signet.helper.bean.OCRInfoBean;
import cn.org.bjca.signet.sdk.MessageControler;
import cn.org.bjca.signet.sdk.OfflineSignResultEntity;
import cn.org.bjca.signet.sdk.ResultEntity;
import cn.org.bjca.signet.sdk.SignetCallBack;
import cn.org.bjca.signet.sdk.UserEntity;

import com.alibaba.fastjson.JSONArray;
import com.artifex.mupdf.viewer.mode.PassableSignature;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.StayFileApprovalAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.common.SigntureInfo;
import com.valsario.jianyitong.dialog.standard.CustomA3Dialog;
import com.valsario.jianyitong.dialog.standard.StandardDialog_A_1;
import com.valsario.jianyitong.dialog.standard.StandardDialog_A_3;
import com.valsario.jianyitong.dialog.standard.StandardDialog_B_3;
import com.valsario.jianyitong.dialog.standard.callback.DialogActionListener;
import com.valsario.jianyitong.dialog.standard.callback.DialogClickListener;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.CertRegistInfo;
import com.valsario.jianyitong.model.CustomSeclectPersonBean;
import com.valsario.jianyitong.model.FileInstructionResult;
import com.valsario.jianyitong.model.NewProjectFileBean;
import com.valsario.jianyitong.model.WaitApprovalDetail;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.Signture.PdfSigntureActivity;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.index.document.TemplateActivity;
import com.valsario.jianyitong.ui.main.ApproveType;
import com.valsario.jianyitong.ui.main.CustomSeclectPersonActivity;
import com.valsario.jianyitong.ui.main.FileDownloader;
import com.valsario.jianyitong.ui.me.PersonalSigntureActivity;
import com.valsario.jianyitong.ui.me.authentication.IdentityAuthenticationActivity;
import com.valsario.jianyitong.util.CameraImageHelper;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.util.LogUtil;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.util.UserInfoLoader;
import com.valsario.jianyitong.view.NoScrollListView;
import com.valsario.jianyitong.view.TitleView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 文件审批
 */

public class StayFileApprovalActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, SignetCallBack {

    /**
     * Action string for the photo broadcast. It is both the receiver's IntentFilter action and the
     * action handed to CameraImageHelper, so a picked photo comes back to this screen through
     * registerPhotoReceiver.
     */
    public static final String PHOTO_ACTION = "com.valsario.jianyitong.StayFileApprovalActivity";
    /**
     * 记录外部数据
     */
    private int approveId = 0;
    /**
     * True only when there are at least two flow steps and the last one has more than one user
     * (see isLastFlowMultiUser). It hides the next-approver picker in ApprovePassActivity and adds
     * a second confirmation in showConfirmDialog.
     */
    private boolean isLastStep = false;
    /**
     * Read from the "reStarCommitApprove" extra. It grants the rejected-file resubmit controls
     * even when the current user is not the organizer.
     */
    private boolean isRestartCommit;//重新发起
    /**
     * Set once a description comes back from InitiateExplainActivity, so that a later reload in
     * bindApproveDetail does not overwrite the user's text with the server comment.
     */
    private boolean isDescriptionEdited;//是否编辑过审批说明
    /**
     * Created and registered lazily the first time an image file is re-picked, and unregistered in
     * onDestroy only if it was created.
     */
    private BroadcastReceiver photoReceiver;
    /**
     * Output Uri reported by CameraImageHelper when a camera capture is set up. It is read back
     * when the camera result arrives to build the image path.
     */
    private Uri cameraUri;
    /**
     * Null until the first successful loadApproveDetail. Most click handlers dereference it
     * directly, so they rely on the load having finished.
     */
    private WaitApprovalDetail.Approve approve;
    /**
     * Copied from approve.getRefId() on every load. loadFileInstruction and all the sign and
     * submit requests send it.
     */
    private int fileId;
    /**
     * Result of loadFileInstruction. The template edit branch checks it for null because that
     * request may not have returned yet.
     */
    private FileInstructionResult fileInstruction;

    /**
     * Single placement returned by PdfSigntureActivity under request code 4387. The status-4
     * signing path uses it, both to decide whether to sign and for the seal coordinates.
     */
    private PassableSignature signature;
    /**
     * Placements returned under request code 4644. They are passed back to the PDF screen on
     * reopen and serialized by buildSignJson for approval or resubmission.
     */
    private List<PassableSignature> signatures;
    /**
     * 待审批人 id
     */
    private List<Long> userIds;
    /**
     * Organizer phone number from the detail. callMobile dials it only when it is non-empty.
     */
    private String mobile;

    /**
     * Approvers chosen for a resubmission, in slot order. Index 0 to 3 map to slots 1 to 4 in
     * refreshApproverViews and removeApprover.
     */
    private List<CustomSeclectPersonBean.Person> approverList = new ArrayList<>();
    /**
     * Becomes true only after requestPersonalSignature confirms a personal seal exists. Unchecking
     * or any failure resets it, and submitApprove sends this flag rather than the checkbox state.
     */
    private boolean ifSignature;
    /**
     * Becomes true only when checkEnterSealEnabled reads a nonzero status. It is the value sent as
     * ifStamp.
     */
    private boolean ifStamp;

    /**
     * Renders the approval flow steps passed to setFlows after each detail load.
     */
    private StayFileApprovalAdapter adapter;

    /**
     * 控件
     */
    private TitleView titleView;
    private TextView statusText, nameText, startingTime, projectName, fileName, sponsorExplain, fileExplain, fileAttachment;
    private ImageView callButton;
    private NoScrollListView listView;
    private Button rejectButton, initiateButton, editFileButton;
    private CheckBox personalSignCheck, enterSignCheck;
    private LinearLayout approverLayout1, approverLayout2, approverLayout3, approverLayout4;
    private TextView approverName1, approverName2, approverName3, approverName4;
    private ImageView approverButton1, approverButton2, approverButton3, approverButton4;
    /**
     * Section containers whose visibility depends on status, flow type and instruction content.
     */
    private View sponsorExplainLayout, fileExplainLayout, accessoryLayout, signLayout, approverLayout
            , processLayout, fileExplainLine, accessoryLine;
    /**
     * Given to the detail callback only on the first load (type 0), so later reloads do not take
     * over the screen on error.
     */
    private View loadErrorView;

    /**
     * 审批人相关
     */
    private boolean isOver30MB;
    /**
     * Relabelled when the flow is an enterprise flow, where only one approver is allowed.
     */
    private TextView approverLabel1, approveHint;
    /**
     * True when approve.getRefType() is 20 or 91. It limits approvers to one, hides the sign and
     * stamp options, and forces a signature before a status-4 submit.
     */
    private boolean isEnterpriseFlow;//单个审批人
    /**
     * Caps the approver slots and the selector's "maximum" extra. It is reset to 4 or 1 on every
     * load.
     */
    private int maxApprovers = 4;
    /**
     * Hidden in findViews and shown only when the detail carries logs. Tapping it opens
     * FileDiffActivity.
     */
    private TextView changeRecordText;

    /**
     * Views are found first because bindClickListeners and the load callbacks write to those
     * fields. readIntentExtras runs last because it starts the network load that fills them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stay_file_approval_activity);
        findViews();
        bindClickListeners();
        readIntentExtras();
    }

    /**
     * The null guard keeps the receiver to a single registration even when the edit button is
     * pressed several times. RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
     */
    private void registerPhotoReceiver() {
        if (photoReceiver == null) {
            photoReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Only the first path of the list is used. A null or empty list is ignored, so
                    // no upload happens.
                    List<String> photoUrlList = (List<String>) intent.getSerializableExtra("KEY_PHOTO_DATA");
                    if (photoUrlList != null && photoUrlList.size() > 0) {
                        final String filePath = photoUrlList.get(0);
                        compressAndUploadPhoto(filePath);
                    }
                }
            };
            IntentFilter filter = new IntentFilter(PHOTO_ACTION);
            ContextCompat.registerReceiver(this, photoReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    /**
     * Unregistering is conditional because the receiver exists only after the image re-pick flow
     * was used.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (photoReceiver != null)
            unregisterReceiver(photoReceiver);
    }

    /**
     * Every non-null result is first passed to the signet SDK's MessageControler, whatever the
     * request code, and then the request-code branches run. Any branch whose resultCode is not
     * RESULT_OK does nothing further.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null)
            MessageControler.messageHandle(this, data);
        // 4641 is the reject screen and 4642 the approve screen. A successful return from either
        // ends this screen with RESULT_OK so the caller can refresh its list.
        if (requestCode == 4641 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == 4642 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == 4388 && resultCode == RESULT_OK) {
            // A returned description replaces the shown comment. The edited flag keeps later
            // reloads from restoring the server text.
            sponsorExplain.setText(data.getStringExtra("description"));
            isDescriptionEdited = true;
        } else if (requestCode == 4387 && resultCode == RESULT_OK) {
            // The PDF screen opened with request code 4387 returns one placement. A null data
            // clears the stored signature.
            signature = data != null ? (PassableSignature) data.getSerializableExtra("signature") : null;
        } else if (requestCode == 4644 && resultCode == RESULT_OK) {
            // The PDF screen opened with request code 4644 returns the whole list of placements,
            // which replaces the previous list.
            signatures = data != null ? (List<PassableSignature>) data.getSerializableExtra("suggestion_signature") : null;
        } else if (requestCode == 4645 && resultCode == RESULT_OK) {
            // The selector got the current list as "selectedPerson", so its result is the full new
            // selection. The local list is replaced, not merged.
            if (data != null) {
                if (approverList != null && approverList.size() > 0)
                    approverList.clear();
                List<CustomSeclectPersonBean.Person> tempList = (List<CustomSeclectPersonBean.Person>) data.getSerializableExtra("selectedPerson");
                if (tempList != null) {
                    approverList.addAll(tempList);
                    refreshApproverViews();
                }
            }
        } else if (requestCode == 12346 && resultCode == RESULT_OK) {
            String imagePath = "";
            // From API 24 the camera Uri is not a file path, so the path is rebuilt from the
            // public Pictures directory plus the Uri's last segment. Older versions use the Uri
            // path directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                String fileName = cameraUri.getLastPathSegment();
                imagePath = appDir.getPath() + "/" + fileName;
            } else {
                imagePath = cameraUri.getPath();
            }
            compressAndUploadPhoto(imagePath);
        } else if (requestCode == 4646 && resultCode == RESULT_OK) {
            // After the template editor saves, the detail is reloaded with type 1 so a failure
            // shows only a toast.
            loadApproveDetail(1);
        }

    }

    /**
     * Unchecking clears the matching flag at once. Checking does not set the flag itself: it
     * starts a server check that sets it on success. Files over 30MB cannot take a seal or
     * signature, so the box is unchecked again, and that re-enters this listener with isChecked
     * false.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        if (id == R.id.check_enter_sign) {
            if (!isChecked) {
                ifStamp = false;
            } else if (!isOver30MB) {
                checkEnterSealEnabled();
            } else {
                showErrorToast(getString(R.string.file_than_30_no_enter));
                enterSignCheck.setChecked(false);
            }
        } else if (id == R.id.check_personal_sign) {
            if (!isChecked) {
                ifSignature = false;
            } else if (!isOver30MB) {
                checkAuthentication();
            } else {
                showErrorToast(getString(R.string.file_than_30_no_person));
                personalSignCheck.setChecked(false);
            }
        }
    }

    /**
     * All clicks registered in bindClickListeners go through this switch. The four approver rows
     * all open the selector, and the four row buttons remove the approver at index 0 to 3.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_view:
                // 1313 is a result code distinct from RESULT_OK, so the caller can tell a plain
                // back exit from a completed action.
                setResult(1313);
                finish();
                break;
            case R.id.btnCall:
                callMobile();
                break;
            case R.id.fileName:
                openFile();
                break;
            case R.id.sponsorExplain:
                openInitiateExplain();
                break;
            case R.id.fileExplain:
                openFileDetail();
                break;
            case R.id.file_attachment:
                openFileDetail();
                break;
            case R.id.reject:
                handleReject();
                break;
            case R.id.initiate:
                handleInitiate();
                break;
            case R.id.approva_user_layout_1:
            case R.id.approva_user_layout_2:
            case R.id.approva_user_layout_3:
            case R.id.approva_user_layout_4:
                openSelectApprover();
                break;
            case R.id.btn_approva_btn_1:
                removeApprover(0);
                break;
            case R.id.btn_approva_btn_2:
                removeApprover(1);
                break;
            case R.id.btn_approva_btn_3:
                removeApprover(2);
                break;
            case R.id.btn_approva_btn_4:
                removeApprover(3);
                break;
            case R.id.btn_edit_file:
                // Images are replaced by picking a new photo. The receiver must be registered
                // before the picker opens, and the camera Uri is kept for the camera-result
                // branch.
                if (isImageFile()) {
                    registerPhotoReceiver();
                    CameraImageHelper.showImagePickerDialog(this, 1, PHOTO_ACTION, new CameraImageHelper.ImageUriCallback() {
                        @Override
                        public void onUriReady(Uri outputFileUri) {
                            cameraUri = outputFileUri;
                        }
                    });
                } else if (approve.getFileType() == 12) {
                    // Template files (fileType 12) open in TemplateActivity with operationType 2.
                    // Its OK result under request code 4646 triggers a reload.
                    Intent intent = new Intent(StayFileApprovalActivity.this, TemplateActivity.class);
                    intent.putExtra("fileId", approve.getRefId());
                    intent.putExtra("operationType", 2);
                    intent.putExtra("fileName", approve.getFileName());
                    intent.putExtra("titleName", approve.getFileName());
                    // isExplain is true only when the instruction has loaded and has either at
                    // least one picture or a non-empty introduction. For example, no pictures and
                    // introduction "abc" gives true, while no pictures and "" gives false.
                    if (fileInstruction != null && (fileInstruction.getPicUrls() != null && fileInstruction.getPicUrls().size()
                            > 0 || fileInstruction.getIntroduction().length() > 0)) {
                        intent.putExtra("isExplain", true);
                    } else {
                        intent.putExtra("isExplain", false);
                    }
                    startActivityForResult(intent, 4646);
                }
                break;
            case R.id.tvChangeRecord:
                // Shows the file's change history for this approveId. No result is expected.
                Intent intent = new Intent(this, FileDiffActivity.class);
                intent.putExtra("approveId", approveId);
                startActivity(intent);
                break;
        }
    }

    /**
     * A locally cached copy found by FileDownloader from the display URL is opened first. Without
     * one, files over 30MB get a download prompt instead of the viewer, and smaller files open in
     * the viewer from the remote URL.
     */
    private void openFile() {
        FileDownloader downloader = new FileDownloader();
        final String url = downloader.getLocalPath(approve.getDisplayUrl());
        if (url != null && url.length() > 0) {
            openPdfSignature(url);
        } else {
            if (approve.isIfGreaterThan30MB()) {
                StandardDialog_A_1 dialog = new StandardDialog_A_1(StayFileApprovalActivity.this);
                dialog.setTitleText("提示");
                dialog.setMessageText("该文件超过30M，暂不支持在线查看，请下载后查看");
                dialog.setSecondText("取消");
                dialog.setMainText("确认下载");
                dialog.setListener(new DialogActionListener() {
                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onSecondClick(View v) {

                    }

                    @Override
                    public void onMainClick(View v) {
                        if (url == null)
                            downloader.startDownload(StayFileApprovalActivity.this, approve.getDisplayUrl());
                    }
                });
                dialog.show();
            } else {
                openPdfSignature(approve.getDisplayUrl());
            }
        }
    }

    /**
     * Picks the viewer mode and the request code together. A pending approver, or the organizer or
     * restart user on a rejected file, gets scan_type 0 for enterprise flows and 1 otherwise, with
     * results under 4644. A pending signer (userApproveStatus 4) gets scan_type 2 under 4387, and
     * everyone else views with scan_type 0 under 4387.
     */
    private void openPdfSignature(String url) {
        int requestCode = 4387;
        Intent intent = new Intent(StayFileApprovalActivity.this, PdfSigntureActivity.class);
        if (approve.getUserApproveStatus() == 1) {
            if (isEnterpriseFlow) {
                intent.putExtra("scan_type", 0);
            } else {
                intent.putExtra("scan_type", 1);
            }
            requestCode = 4644;
        } else if (approve.getApproveStatus() == 3 && (approve.getOrganizeUserId() == ShareData
                .getUser()
                .getUserId() || isRestartCommit)) {
            if (isEnterpriseFlow) {
                intent.putExtra("scan_type", 0);
            } else {
                intent.putExtra("scan_type", 1);
            }
            requestCode = 4644;
        } else if (approve.getUserApproveStatus() == 4) {
            intent.putExtra("scan_type", 2);
        } else {
            intent.putExtra("scan_type", 0);
        }
        // For request code 4644 the existing placement list is always sent back so earlier
        // placements reappear. For request code 4387 the single placement is sent only if one
        // exists.
        if (requestCode == 4644) {
            intent.putExtra("suggestion_signature", (Serializable) signatures);
            intent.putExtra("signature_type", 101);
        } else {
            if (signature != null) {
                intent.putExtra("signature", signature);
                intent.putExtra("signature_type", 101);
            }
        }
        intent.putExtra("title", approve.getFileName());
        intent.putExtra("file_path", url);
        putPreviewExtras(intent);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Adds the extras that turn on the viewer's bottom operation buttons, together with the
     * project and a file bean identifying this file.
     */
    private void putPreviewExtras(Intent intent) {
        NewProjectFileBean.FileApproveStatusBean picApproveStatusBean = new NewProjectFileBean.FileApproveStatusBean();
        picApproveStatusBean.setFileId(approve.getRefId());
        picApproveStatusBean.setFileName(approve.getFileName());
        intent.putExtra("showBottomOperateBtn", true);
        intent.putExtra("onlyShowMoreAppOpen", true);
        intent.putExtra("projectId", approve.getProjectId());
        intent.putExtra("picApproveBean", picApproveStatusBean);
    }
    /**
     * The detail screen is editable only while the approval is in status -1 or 3. The file and
     * project ids are put as long values and the approveId as an int.
     */
    private void openFileDetail() {
        Intent intent = new Intent(StayFileApprovalActivity.this, FileParticularsExamineActivity.class);
        if (approve.getApproveStatus() == -1 || approve.getApproveStatus() == 3) {
            intent.putExtra("EDITABLE", true);
        } else {
            intent.putExtra("EDITABLE", false);
        }
        intent.putExtra("FILEID", (long) approve.getRefId());
        intent.putExtra("PROJECTID", (long) approve.getProjectId());
        intent.putExtra("approveId", approveId);
        startActivity(intent);
    }

    /**
     * A missing approveId extra falls back to 0, which is still sent to the server. The first load
     * uses type 0 so failures show loadErrorView.
     */
    private void readIntentExtras() {
        approveId = getIntent().getIntExtra("approveId", 0);
        //重新发起的文件
        isRestartCommit = getIntent().getBooleanExtra("reStarCommitApprove", false);
        loadApproveDetail(0);
    }

    /**
     * The title's left icon reports to onClick through the left_view id. The checkboxes report to
     * onCheckedChanged.
     */
    private void bindClickListeners() {
        titleView.setTitleWithLeftIcon("审批详情", R.drawable.ic_back, this);
        fileName.setOnClickListener(this);
        sponsorExplain.setOnClickListener(this);
        fileExplain.setOnClickListener(this);
        fileAttachment.setOnClickListener(this);
        callButton.setOnClickListener(this);
        rejectButton.setOnClickListener(this);
        initiateButton.setOnClickListener(this);
        editFileButton.setOnClickListener(this);
        approverLayout1.setOnClickListener(this);
        approverLayout2.setOnClickListener(this);
        approverLayout3.setOnClickListener(this);
        approverLayout4.setOnClickListener(this);
        approverButton1.setOnClickListener(this);
        approverButton2.setOnClickListener(this);
        approverButton3.setOnClickListener(this);
        approverButton4.setOnClickListener(this);
        enterSignCheck.setOnCheckedChangeListener(this);
        personalSignCheck.setOnCheckedChangeListener(this);
        changeRecordText.setOnClickListener(this);
    }

    /**
     * The adapter is created here so the detail callback can feed it flows. The change-record link
     * starts hidden until logs are known.
     */
    private void findViews() {
        loadErrorView = findViewById(R.id.loadErrorView);
        titleView = (TitleView) findViewById(R.id.titleView);
        statusText = (TextView) findViewById(R.id.txt_status);
        nameText = (TextView) findViewById(R.id.nameText);
        startingTime = (TextView) findViewById(R.id.startingTime);
        projectName = (TextView) findViewById(R.id.projectName);
        fileName = (TextView) findViewById(R.id.fileName);
        sponsorExplain = (TextView) findViewById(R.id.sponsorExplain);
        fileExplain = (TextView) findViewById(R.id.fileExplain);
        fileAttachment = (TextView) findViewById(R.id.file_attachment);
        callButton = (ImageView) findViewById(R.id.btnCall);
        listView = (NoScrollListView) findViewById(R.id.listView);
        rejectButton = (Button) findViewById(R.id.reject);
        initiateButton = (Button) findViewById(R.id.initiate);
        editFileButton = (Button) findViewById(R.id.btn_edit_file);
        personalSignCheck = (CheckBox) findViewById(R.id.check_personal_sign);
        enterSignCheck = (CheckBox) findViewById(R.id.check_enter_sign);
        approverLayout1 = (LinearLayout) findViewById(R.id.approva_user_layout_1);
        approverLayout2 = (LinearLayout) findViewById(R.id.approva_user_layout_2);
        approverLayout3 = (LinearLayout) findViewById(R.id.approva_user_layout_3);
        approverLayout4 = (LinearLayout) findViewById(R.id.approva_user_layout_4);
        approverName1 = (TextView) findViewById(R.id.txt_approva_user_name_1);
        approverName2 = (TextView) findViewById(R.id.txt_approva_user_name_2);
        approverName3 = (TextView) findViewById(R.id.txt_approva_user_name_3);
        approverName4 = (TextView) findViewById(R.id.txt_approva_user_name_4);
        approverButton1 = (ImageView) findViewById(R.id.btn_approva_btn_1);
        approverButton2 = (ImageView) findViewById(R.id.btn_approva_btn_2);
        approverButton3 = (ImageView) findViewById(R.id.btn_approva_btn_3);
        approverButton4 = (ImageView) findViewById(R.id.btn_approva_btn_4);
        sponsorExplainLayout = findViewById(R.id.sponsorExplainLinearLayout);
        fileExplainLayout = findViewById(R.id.fileExplainLinearLayout);
        accessoryLayout = findViewById(R.id.accessoryLinearLayout);
        accessoryLine = findViewById(R.id.accessoryLine);
        fileExplainLine = findViewById(R.id.fileExplainLine);
        signLayout = findViewById(R.id.sign_layout);
        approverLayout = findViewById(R.id.approva_user_layout);
        processLayout = findViewById(R.id.process_layout);
        approverLabel1 = findViewById(R.id.txt_approva_user_lable_1);
        approveHint = findViewById(R.id.approveHint);
        adapter = new StayFileApprovalAdapter(this);
        listView.setAdapter(adapter);
        changeRecordText = findViewById(R.id.tvChangeRecord);
        changeRecordText.setVisibility(View.GONE);
    }

    //审批中=====================================================================================

    /**
     * 读取审批详情
     */
    private void loadApproveDetail(final int type) {
        // Posts approveId to the detail endpoint, tagged with this activity. Type 0 passes
        // loadErrorView to the callback and other types pass false, and a reload repeats the same
        // type.
        PostRequest request = OkGo.<WaitApprovalDetail>post(ApiUrls.approveQueryByUserIdUrl).tag(this);
        request.params("approveId", approveId);
        request.execute(new CustomJsonCallBack<WaitApprovalDetail>(StayFileApprovalActivity.this, type == 0 ? loadErrorView : false) {
            @Override
            public void onReloadClick(View v) {
                super.onReloadClick(v);
                loadApproveDetail(type);
            }

            @Override
            public void onDataReceived(WaitApprovalDetail data) {
                handleDetail(data);
            }

            @Override
            public void showError(String tips, String code) {
                showErrorToast(tips);
            }

            // Detail handling needs a non-null result and approve. getData() itself is
            // dereferenced without a check. The fields are set before bindApproveDetail because
            // its branches read isEnterpriseFlow. loadFileInstruction is started only after fileId
            // is set.
            void handleDetail(WaitApprovalDetail result) {
                if (result != null && result.getData().getApprove() != null) {
                    approve = result.getData().getApprove();
                    fileId = approve.getRefId();
                    mobile = approve.getMobile();
                    isOver30MB = approve.isIfGreaterThan30MB();
                    // userIds holds everyone still at approve status -1 in any step. It is
                    // forwarded to ApprovePassActivity as USER_IDS.
                    userIds = getPendingUserIds(result.getData().getApproveProcessUserIds());
                    adapter.setFlows(result.getData().getApproveProcessUserIds());
                    isLastStep = isLastFlowMultiUser(result.getData().getApproveProcessUserIds());
                    isEnterpriseFlow = approve.getRefType() == 20 || approve.getRefType() == 91;
                    // Enterprise flows allow only one approver and hide the sponsor explanation.
                    // Other flows allow four, and maxApprovers is reset on every load.
                    if (isEnterpriseFlow) {
                        approveHint.setText("必须添加审批人");
                        approverLabel1.setText("审批人");
                        maxApprovers = 1;
                        sponsorExplainLayout.setVisibility(View.GONE);
                    } else {
                        maxApprovers = 4;
                    }
                    bindApproveDetail();
                    loadFileInstruction();
                }
                // The change-record link follows only whether logs were returned, and it is also
                // hidden when the result is null.
                if (result == null || result.getData().getLogs() == null) {
                    changeRecordText.setVisibility(View.GONE);
                } else {
                    changeRecordText.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * Walks every flow step and collects the user ids whose approve status is -1. For example,
     * steps [[A:-1, B:2], [C:-1]] give [A, C]. A null list gives an empty list.
     */
    private List<Long> getPendingUserIds(List<WaitApprovalDetail.Flow> result) {
        List<Long> list = new ArrayList<>();
        if (result == null) {
            return list;
        }
        for (WaitApprovalDetail.Flow flow : result) {
            for (WaitApprovalDetail.FlowInfo flowInfo : flow.getApproveUsers()) {
                if (flowInfo.getApproveStatus() == -1) {
                    list.add((long) flowInfo.getApproveUserId());
                }
            }
        }
        return list;
    }

    /**
     * Maps approve.getApproveStatus() to the label in the status header. Unknown values give an
     * empty string. It is called from applyFileInstruction, so the header is filled only after the
     * instruction loads.
     */
    public String getApproveStatusText() {
        switch (approve.getApproveStatus()) {
            case -1:
                return "发起审批";
            case 1:
                return "待审批";
            case 2:
                return "审批通过";
            case 3:
                return "审批驳回";
            case 4:
                return "待签字";
            case 5:
                return "已签字";
            case 6:
                return "待盖章";
            case 7:
                return "已盖章";
            case 8:
                return "审批结束";
            default:
                return "";
        }
    }

    /**
     * Fills the header fields and then picks one of four layouts: pending approver
     * (userApproveStatus 1), organizer or restart user on a rejected file (status 3), pending
     * signer (userApproveStatus 4), or read-only. The first branch that matches wins, so a pending
     * approver never gets the resubmit layout.
     */
    public void bindApproveDetail() {
        nameText.setText(approve.getOrganizeUserName());
        startingTime.setText(FormatUtils.formatDateTimeMillis(approve.getCreateTime()));
        projectName.setText(approve.getProjectName());
        fileName.setText(approve.getFileName());
        // Keeps a description the user edited this session instead of resetting it to the server
        // comment on reload.
        if (isDescriptionEdited == false) {
            sponsorExplain.setText(approve.getApproveComment());
        }
        // Pending approvers keep both action buttons. The sponsor explanation row is hidden only
        // when the comment is empty.
        if (approve.getUserApproveStatus() == 1) {
            rejectButton.setVisibility(View.VISIBLE);
            rejectButton.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(approve.getApproveComment())) {
                sponsorExplainLayout.setVisibility(View.GONE);
            }
            //如果是发起的，可以重新提交
        } else if (approve.getApproveStatus() == 3 && (approve.getOrganizeUserId() == ShareData
                .getUser()
                .getUserId() ||
                isRestartCommit)) {
            // Resubmit layout: no call button, no reject, an approver picker, and sign and stamp
            // options except in enterprise flows. Template and image files also get an edit
            // button, and the file name loses its icon and turns green.
            callButton.setVisibility(View.GONE);
            if (isEnterpriseFlow) {
                signLayout.setVisibility(View.GONE);
            } else {
                signLayout.setVisibility(View.VISIBLE);
            }
            approverLayout.setVisibility(View.VISIBLE);
            rejectButton.setVisibility(View.GONE);
            if (approve.getFileType() == 12) {
                editFileButton.setVisibility(View.VISIBLE);
                fileName.setCompoundDrawables(null, null, null, null);
                fileName.setTextColor(getResources().getColor(R.color.green_101));
                editFileButton.setText("编辑");
            } else if (isImageFile()) {
                editFileButton.setVisibility(View.VISIBLE);
                fileName.setCompoundDrawables(null, null, null, null);
                fileName.setTextColor(getResources().getColor(R.color.green_101));
                editFileButton.setText("重新上传");
            }
            initiateButton.setText("重新发起");
        } else if (approve.getUserApproveStatus() == 4) {
            // Pending signers see only a "submit" button, which handleInitiate routes to the
            // signing path.
            rejectButton.setVisibility(View.GONE);
            initiateButton.setVisibility(View.VISIBLE);
            initiateButton.setText("提交");
            if (TextUtils.isEmpty(approve.getApproveComment())) {
                sponsorExplainLayout.setVisibility(View.GONE);
            }
        } else {
            // Anyone else can only view, so both action buttons are hidden.
            initiateButton.setVisibility(View.GONE);
            rejectButton.setVisibility(View.GONE);
            if (TextUtils.isEmpty(approve.getApproveComment())) {
                sponsorExplainLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Decides image status from the fileUrl suffix with a case-sensitive match. For example,
     * ".jpg" matches and ".JPG" does not. It drives both the re-upload button and the edit-click
     * branch.
     */
    private boolean isImageFile() {
        return approve.getFileUrl().endsWith(".png") || approve.getFileUrl().endsWith(".jpeg") || approve.getFileUrl()
                .endsWith(".jpg") || approve.getFileUrl().endsWith(".bmp") || approve.getFileUrl().endsWith(".gif");
    }

    /**
     * 发起审批
     */
    private void handleInitiate() {
        // Pending approvers go to ApprovePassActivity with their placements and the pending user
        // ids, and its OK result under request code 4642 closes this screen. IS_SHOW_USER_VIEW is
        // false on a multi-user last step.
        if (approve.getUserApproveStatus() == 1) {
            Intent intent = new Intent(StayFileApprovalActivity.this, ApprovePassActivity.class);
            intent.putExtra("SIGNTURES", (Serializable) signatures);
            intent.putExtra("APPROVAL", approve);
            intent.putExtra("USER_IDS", (Serializable) userIds);
            intent.putExtra("IS_SHOW_USER_VIEW", !isLastStep);
            intent.putExtra("selectPersonAction", ApproveType.File_Approve);
            startActivityForResult(intent, 4642);
        } else if (approve.getApproveStatus() == 3 && (approve.getOrganizeUserId() == ShareData
                .getUser()
                .getUserId() ||
                isRestartCommit)) {
            // Resubmission goes through confirmSubmit, which checks approvers and sign options
            // before the update request.
            confirmSubmit();
        } else if (approve.getUserApproveStatus() == 4) {
            // Enterprise flows cannot be submitted without a placement, so the main button opens
            // the file to sign instead.
            if (isEnterpriseFlow && signature == null) {
                StandardDialog_A_1 dialog_a_1 = new StandardDialog_A_1(this, "无签字数据。请先完成签字操作！", new DialogActionListener() {
                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onSecondClick(View v) {

                    }

                    @Override
                    public void onMainClick(View v) {
                        openFile();
                    }
                });
                dialog_a_1.setTitleText("您未签字");
                dialog_a_1.setSecondText("取消");
                dialog_a_1.setMainText("前往签字");
                dialog_a_1.setMessageText("监理日志文件必须签字，是否前往？");
                dialog_a_1.show();
            } else if (signature == null) {
                StandardDialog_A_1 dialog_a_1 = new StandardDialog_A_1(this, "无签字数据。请先完成签字操作！", new DialogActionListener() {
                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onSecondClick(View v) {

                    }

                    @Override
                    public void onMainClick(View v) {
                        submitWithoutSignature();
                    }
                });
                dialog_a_1.setTitleText("您未签字");
                dialog_a_1.setSecondText("取消");
                dialog_a_1.setMainText("继续提交");
                dialog_a_1.setMessageText("您还没有进行签字操作，一旦提交将无法再次签字，是否继续提交？");
                dialog_a_1.show();
            } else {
                // With a placement present, the seal request starts the SDK signing sequence.
                requestSignData();
            }
        }
    }

    /**
     * 驳回
     */
    private void handleReject() {
        // Only a pending approver can reject. It opens ApproveRejectActivity with the approval id,
        // last update time and file id, and its OK result under request code 4641 closes this
        // screen. The other two status branches do nothing.
        if (approve.getUserApproveStatus() == 1) {
            Intent intent = new Intent(this, ApproveRejectActivity.class);
            intent.putExtra("APPROVA_ID", approve.getApproveId());
            intent.putExtra("UPDATE_TIME", approve.getLastUpdateTime());
            intent.putExtra("FILE_ID", approve.getRefId());
            startActivityForResult(intent, 4641);
        } else if (approve.getApproveStatus() == 3 && (approve.getOrganizeUserId() == ShareData
                .getUser()
                .getUserId() ||
                isRestartCommit)) {

        } else if (approve.getUserApproveStatus() == 4) {

        }
    }

    /**
     * The current text is put into the intent before the null check, so that check guards only the
     * status test. Editing is allowed only for the organizer or restart user on a rejected
     * approval, and the result comes back under request code 4388.
     */
    private void openInitiateExplain() {
        Intent intent = new Intent(this, InitiateExplainActivity.class);
        intent.putExtra("description", sponsorExplain.getText().toString());
        if (approve == null) {
            showErrorToast("数据错误");
            return;
        }
        if (approve.getApproveStatus() == 3 && (approve.getOrganizeUserId() == ShareData
                .getUser()
                .getUserId() || isRestartCommit)) {
            intent.putExtra("IS_EDITABLE", true);
        } else {
            intent.putExtra("IS_EDITABLE", false);
        }
        startActivityForResult(intent, 4388);
    }

    /**
     * The current selection and the cap are passed in so the selector opens pre-filled. Enterprise
     * flows ask for a single choice with type 1 and isMe false, and other flows ask for a multiple
     * choice with type 0 and isMe true.
     */
    private void openSelectApprover() {
        Intent intent = new Intent(this, CustomSeclectPersonActivity.class);
        intent.putExtra("titleName", "选择审批人");
        intent.putExtra("projectId", (long) approve.getProjectId());
        intent.putExtra("selectedPerson", (Serializable) approverList);
        intent.putExtra("selectPersonAction", ApproveType.File_Approve);
        intent.putExtra("maximum", maxApprovers);
        if (isEnterpriseFlow) {
            intent.putExtra("isMe", false);
            intent.putExtra("isMultiple", false);
            intent.putExtra("type", 1);
        } else {
            intent.putExtra("isMe", true);
            intent.putExtra("isMultiple", true);
            intent.putExtra("type", 0);
        }
        startActivityForResult(intent, 4645);
    }

    /**
     * Positions beyond the list are ignored. Later approvers shift left: removing index 1 from [A,
     * B, C] leaves [A, C], shown in slots 1 and 2 with slot 3 as the add slot.
     */
    private void removeApprover(int position) {
        if (approverList.size() > position) {
            approverList.remove(position);
            refreshApproverViews();
        }
    }

    /**
     * Shows one filled row per approver plus one "add" row with the goto icon while maxApprovers
     * allows more. Filled rows get the delete icon. For example, two approvers with maxApprovers 4
     * show rows 1 and 2 filled and row 3 empty. A list larger than four changes nothing.
     */
    private void refreshApproverViews() {
        switch (approverList.size()) {
            case 0:
                approverLayout1.setVisibility(View.VISIBLE);
                approverLayout2.setVisibility(View.GONE);
                approverLayout3.setVisibility(View.GONE);
                approverLayout4.setVisibility(View.GONE);
                approverName1.setText("");
                approverName1.setHint("点击添加");
                approverButton1.setImageResource(R.drawable.icon_goto);
                break;
            case 1:
                approverLayout1.setVisibility(View.VISIBLE);
                if (maxApprovers > 1)
                    approverLayout2.setVisibility(View.VISIBLE);
                approverLayout3.setVisibility(View.GONE);
                approverLayout4.setVisibility(View.GONE);
                approverName1.setText(approverList.get(0).getUserName());
                approverName2.setText("");
                approverName2.setHint("点击添加");
                approverButton1.setImageResource(R.drawable.icon_search_del);
                approverButton2.setImageResource(R.drawable.icon_goto);
                break;
            case 2:
                approverLayout1.setVisibility(View.VISIBLE);
                approverLayout2.setVisibility(View.VISIBLE);
                if (maxApprovers > 2)
                    approverLayout3.setVisibility(View.VISIBLE);
                approverLayout4.setVisibility(View.GONE);
                approverName1.setText(approverList.get(0).getUserName());
                approverName2.setText(approverList.get(1).getUserName());
                approverName3.setText("");
                approverName3.setHint("点击添加");
                approverButton1.setImageResource(R.drawable.icon_search_del);
                approverButton2.setImageResource(R.drawable.icon_search_del);
                approverButton3.setImageResource(R.drawable.icon_goto);
                break;
            case 3:
                approverLayout1.setVisibility(View.VISIBLE);
                approverLayout2.setVisibility(View.VISIBLE);
                approverLayout3.setVisibility(View.VISIBLE);
                if (maxApprovers > 3)
                    approverLayout4.setVisibility(View.VISIBLE);
                approverName1.setText(approverList.get(0).getUserName());
                approverName2.setText(approverList.get(1).getUserName());
                approverName3.setText(approverList.get(2).getUserName());
                approverName4.setText("");
                approverName4.setHint("点击添加");
                approverButton1.setImageResource(R.drawable.icon_search_del);
                approverButton2.setImageResource(R.drawable.icon_search_del);
                approverButton3.setImageResource(R.drawable.icon_search_del);
                approverButton4.setImageResource(R.drawable.icon_goto);
                break;
            case 4:
                approverLayout1.setVisibility(View.VISIBLE);
                approverLayout2.setVisibility(View.VISIBLE);
                approverLayout3.setVisibility(View.VISIBLE);
                approverLayout4.setVisibility(View.VISIBLE);
                approverName1.setText(approverList.get(0).getUserName());
                approverName2.setText(approverList.get(1).getUserName());
                approverName3.setText(approverList.get(2).getUserName());
                approverName4.setText(approverList.get(3).getUserName());
                approverButton1.setImageResource(R.drawable.icon_search_del);
                approverButton2.setImageResource(R.drawable.icon_search_del);
                approverButton3.setImageResource(R.drawable.icon_search_del);
                approverButton4.setImageResource(R.drawable.icon_search_del);
                break;
            default:
                break;
        }
    }

    /**
     * Requests CALL_PHONE through RxPermissions and then opens the dialer (ACTION_DIAL) with the
     * organizer's number. A refused permission and an empty mobile both end in the same
     * "permission denied" toast.
     */
    public void callMobile() {
        RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity instance
        rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(new SimpleObserver() {
            @Override
            public void onNext(Object object) {
                // The observer receives an Object that is cast to Boolean as the grant result.
                onPermissionResult((Boolean) object);
            }

            void onPermissionResult(Boolean granted) {
                if (granted && !TextUtils.isEmpty(mobile)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
                    startActivity(intent);
                } else {
                    showErrorToast("权限被拒绝");
                }
            }

        });
    }

    //签字的东西===============================================================================

    private void applyFileInstruction() {
        // Each section and its divider are hidden when the introduction is empty or there are no
        // pictures. Both getIntroduction() and getPicUrls() are dereferenced, so a result without
        // them would throw. The status header is set here as well.
        fileExplain.setText(fileInstruction.getIntroduction());
        if (fileInstruction.getIntroduction().length() == 0) {
            fileExplainLayout.setVisibility(View.GONE);
            fileExplainLine.setVisibility(View.GONE);
        }
        if (fileInstruction.getPicUrls().size() == 0) {
            accessoryLayout.setVisibility(View.GONE);
            accessoryLine.setVisibility(View.GONE);
        }
        statusText.setText(getApproveStatusText());
    }

    /**
     * Asks the server whether the user has a personal seal. Status 0 unchecks the box and offers
     * PersonalSigntureActivity, while any other status sets ifSignature. A request error also
     * unchecks the box.
     */
    private void requestPersonalSignature() {
        PostRequest request = OkGo.<CertRegistInfo>post(ApiUrls.signMsspIdUrl).tag(this);
        request.execute(new CustomJsonCallBack<CertRegistInfo>(this) {
            @Override
            public void onDataReceived(CertRegistInfo data) {
                handleCertInfo(data);
            }

            @Override
            public void showError(String tips, String code) {
                showErrorToast(tips);
                personalSignCheck.setChecked(false);
                ifSignature = false;
            }

            void handleCertInfo(CertRegistInfo result) {
                if (result.getStatus() == 0) {
                    personalSignCheck.setChecked(false);
                    ifSignature = false;
                    StandardDialog_A_3 dialog = new StandardDialog_A_3(StayFileApprovalActivity.this, "您尚未开通个人章功能，是否前往开通？",
                            new DialogActionListener() {
                                @Override
                                public void onDismiss() {

                                }

                                @Override
                                public void onSecondClick(View v) {

                                }

                                @Override
                                public void onMainClick(View v) {
                                    startActivity(new Intent(StayFileApprovalActivity.this, PersonalSigntureActivity.class));
                                }
                            });
                    dialog.show();
                } else {
                    ifSignature = personalSignCheck.isChecked();
                }
            }
        });
    }

    /**
     * Reads "status" from the raw JSON string. 0 means the company has no seal, so the box is
     * unchecked and a notice shown, and any other value sets ifStamp. A parse failure only shows a
     * toast and leaves both the box and ifStamp as they were.
     */
    private void checkEnterSealEnabled() {
        PostRequest request = OkGo.<String>post(ApiUrls.signCheckPermissionUrl).tag(this);
        request.execute(new CustomStringCallBack<String>(StayFileApprovalActivity.this) {

            @Override
            public void onDataReceived(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("status") == 0) {
                        enterSignCheck.setChecked(false);
                        ifStamp = false;
                        new StandardDialog_B_3(StayFileApprovalActivity.this, "您当前所在公司尚未开通签章功能。", new DialogClickListener() {
                            @Override
                            public void onClick(View v) {

                            }

                            @Override
                            public void onDismiss() {

                            }
                        }).show();
                    } else {
                        ifStamp = enterSignCheck.isChecked();
                    }
                } catch (Exception e) {
                    showErrorToast("数据解析失败");
                }
            }

            @Override
            public void showError(String tips, String code) {
                showErrorToast(tips);
                enterSignCheck.setChecked(false);
                ifStamp = false;
            }
        });
    }

    /**
     * True only when there are at least two steps and the last step has more than one user. For
     * example, two steps with three users in the last gives true, while one step with three users
     * gives false.
     */
    private boolean isLastFlowMultiUser(List<WaitApprovalDetail.Flow> result) {
        if (result == null)
            return false;
        if (result != null && result.size() > 1) {
            List<WaitApprovalDetail.FlowInfo> flow = result.get(result.size() - 1).getApproveUsers();
            if (flow.size() > 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * The URL is built from fileId and fileId is also sent as a parameter. It is called only after
     * handleDetail has set fileId, and errors show a toast without the error view.
     */
    private void loadFileInstruction() {
        PostRequest request = OkGo.<FileInstructionResult>post(
                ApiUrls.getProjectFileSelectUrl(fileId)).tag(this);
        request.params("fileId", fileId);
        request.execute(new CustomJsonCallBack<FileInstructionResult>(StayFileApprovalActivity.this, false) {
            @Override
            public void onReloadClick(View v) {
                super.onReloadClick(v);
                loadFileInstruction();
            }

            @Override
            public void onDataReceived(FileInstructionResult data) {
                handleInstruction(data);
            }

            @Override
            public void showError(String tips, String code) {
                showErrorToast(tips);
            }


            void handleInstruction(FileInstructionResult result) {
                fileInstruction = result;
                applyFileInstruction();
            }
        });
    }

    //签字相关的东西=========================================================================
    private void submitWithoutSignature() {
        ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.signSubmitUrl).tag(this)).params("fileIdList", fileId, false))
                .execute(new CustomStringCallBack<String>(StayFileApprovalActivity.this) {

                    // Only fileIdList is sent, with no placement. The trailing false asks OkGo to
                    // add the value rather than replace one already under that key. Success closes
                    // the screen with RESULT_OK.
                    @Override
                    public void onDataReceived(String response) {
                        showErrorToast("操作成功");
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void showError(String tips, String code) {
                        showErrorToast(tips);
                    }
                });
    }

    /**
     * 检测个人签名
     */
    private void checkAuthentication() {
        // Refreshes user info without a loading indicator and then checks real-name status.
        // Authenticated users go on to the personal seal check. Others get the box unchecked and a
        // prompt to IdentityAuthenticationActivity.
        UserInfoLoader.loadUserInfo(this, false, new UserInfoLoader.UserInfoCallback() {

            @Override
            public void onUserInfoSaved() {
                if (ShareData.getUser().isAuthentication()) {
                    requestPersonalSignature();
                } else {
                    personalSignCheck.setChecked(false);
                    ifSignature = false;
                    CustomA3Dialog dialog = new CustomA3Dialog(StayFileApprovalActivity.this);
                    dialog.setAllTexts("您尚未实名认证，是否前往？", "取消", "确定");
                    dialog.setListener(new CustomA3Dialog.ButtonClickListener() {
                        @Override
                        public void onCancelClick(View v) {

                        }

                        @Override
                        public void onConfirmClick(View v) {
                            Intent intent = new Intent(StayFileApprovalActivity.this, IdentityAuthenticationActivity.class);
                            startActivity(intent);
                        }
                    });
                    dialog.show();
                }
            }

            @Override
            public void onTokenSaved() {

            }
        });
    }

    /**
     * Turns each placement into an object with a Base64 image, scaled size, start position and
     * page, and returns the array as a JSON string. The fastjson JSONObject is fully qualified
     * because org.json.JSONObject is the one imported. No placements give null, which
     * submitApprove still passes as jsonStr.
     */
    private String buildSignJson() {
        if (signatures == null)
            return null;
        JSONArray array = new JSONArray();
        for (PassableSignature signature : signatures) {
            com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
            object.put("imgCode", signature.getBitmapToBase64());
            object.put("width", signature.getScaleWidth());
            object.put("height", signature.getScaleHeight());
            object.put("positionX", signature.getStartX());
            object.put("positionY", signature.getStartY());
            object.put("pageIndex", signature.getPage());
            array.add(object);
        }
        return array.toJSONString();
    }

    /**
     * Sends the single placement's scaled size, start point and page, with zeros if none, to the
     * seal endpoint. The response must hold "docId". The personal msspId comes from SigntureInfo,
     * and both are needed before the SDK signData call, which reports back to signDataCallBack.
     * getString throws when docId is missing, which ends in the retry toast.
     */
    private void requestSignData() {
        ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.signSealUrl).tag(this)).params("fileIdList", fileId, false))
                .params("stampWidth", signature == null ? 0 : signature.getScaleWidth())
                .params("stampHeight", signature == null ? 0 : signature.getScaleHeight())
                .params("xPoint", signature == null ? 0 : signature.getStartX())
                .params("yPoint", signature == null ? 0 : signature.getStartY())
                .params("pageNum", signature == null ? 0 : signature.getPage())
                .execute(new CustomStringCallBack<String>(StayFileApprovalActivity.this) {

                    @Override
                    public void onDataReceived(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String docId = jsonObject.getString("docId");
                            String msspId = SigntureInfo.getInstance().getPersonalMsspId();
                            LogUtil.errorTagged("msspId", msspId + "");
                            if (docId == null) {
                                showErrorToast("解析数据失败");
                            } else if (msspId == null) {
                                showErrorToast("获取签章信息失败");
                            } else {
                                getSignetSdk().signData(StayFileApprovalActivity.this, msspId, docId);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showErrorToast("提交失败,请重试");
                        }
                    }

                    @Override
                    public void showError(String tips, String code) {
                        showErrorToast(tips);
                    }
                });
    }

    /**
     * Only SDK status "0000" continues to submitSignature, with the returned sign id used as
     * docId. Any other status ends silently.
     */
    @Override
    public void signDataCallBack(ResultEntity resultEntity) {
        if (resultEntity.getStatus().equals("0000")) {
            submitSignature(resultEntity.getSignId());
        }
    }

    /**
     * Reports the signed docId together with fileIdList. The request is tagged with the docId
     * string instead of the activity, and success closes the screen with RESULT_OK.
     */
    private void submitSignature(String docId) {
        ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.signResultUrl).tag(docId)).params("docId",
                docId)).params("fileIdList", fileId, false))
                .execute(new CustomStringCallBack<String>(StayFileApprovalActivity.this) {

                    @Override
                    public void onDataReceived(String response) {
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void showError(String tips, String code) {
                        showErrorToast(tips);
                    }
                });
    }

    /**
     * SignetCallBack requires these methods, but this screen starts only signData, so the
     * remaining callbacks are left empty.
     */
    @Override
    public void loginCallBack(ResultEntity resultEntity) {
    }

    @Override
    public void registerCallBack(ResultEntity resultEntity) {
    }

    @Override
    public void setFingerCallBack(ResultEntity resultEntity) {
    }

    @Override
    public void setHandWritingCallBack(ResultEntity resultEntity) {
    }

    @Override
    public void getDocuInfoCallBack(ResultEntity resultEntity) {
    }

    @Override
    public void enterPriseSealCallBack(ResultEntity resultEntity) {
    }

    @Override
    public void enterPriseSealSingleCallBack(ResultEntity resultEntity) {
    }

    @Override
    public void enterPriseSealImageSingleCallBack(ResultEntity resultEntity) {
    }

    @Override
    public void findBackUserCallBack(ResultEntity resultEntity) {
    }

    @Override
    public void offlineSignCallBack(OfflineSignResultEntity offlineSignResultEntity) {
    }

    @Override
    public void reqOfflineCertCallBack(ResultEntity resultEntity) {
    }

    @Override
    public void qrLoginCallBack(ResultEntity resultEntity) {
    }

    @Override
    public void qrRegisterCallBack(ResultEntity resultEntity) {
    }

    @Override
    public void qrSignDataCallBack(ResultEntity resultEntity) {
    }

    @Override
    public void signDocuCallBack(ResultEntity resultEntity) {
    }

    @Override
    public void selfRegisterCallBack(ResultEntity resultEntity) {
    }

    @Override
    public void selfRegInfoCallBack(UserEntity userEntity) {
    }

    @Override
    public void selfRegGetOcrCallBack(OCRInfoBean ocrInfoBean) {
    }

    /**
     * Enterprise flows need at least one approver. Other flows warn about any unchecked sign or
     * stamp box, unless the file is over 30MB and the boxes cannot be checked. For example, a 10MB
     * file with only the personal box checked gets the "stamp not checked" warning.
     */
    private void confirmSubmit() {
        if (isEnterpriseFlow) {
            if (approverList.size() == 0) {
                showErrorToast("请添加审批人");
            } else {
                showConfirmDialog("确认提交", "文件一经提交将无法修改，是否继续提交？");
            }
        } else {
            if (!isOver30MB && !personalSignCheck.isChecked() && !enterSignCheck.isChecked()) {
                showConfirmDialog("您尚未勾选签字、盖章选项", "文件一经提交将无法修改，且您无法进行签字或盖章操作，是否继续提交？");
            } else if (!isOver30MB && !personalSignCheck.isChecked()) {
                showConfirmDialog("您尚未勾选签字选项", "文件一经提交将无法修改，且您无法进行签字操作，是否继续提交？");
            } else if (!isOver30MB && !enterSignCheck.isChecked()) {
                showConfirmDialog("您尚未勾选盖章选项", "文件一经提交将无法修改，且您无法进行盖章操作，是否继续提交？");
            } else {
                showConfirmDialog("确认提交", "文件一经提交将无法修改，是否继续提交？");
            }
        }
    }

    /**
     * The dialog is built with an empty message and then given its title, button texts and
     * message. Confirming submits at once, except on a multi-user last step with no approvers,
     * where a second dialog warns that the file will pass directly.
     */
    private void showConfirmDialog(String title, String message) {
        StandardDialog_A_1 dialog = new StandardDialog_A_1(StayFileApprovalActivity.this, "", new DialogActionListener() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void onSecondClick(View v) {

            }

            @Override
            public void onMainClick(View v) {
                if (isLastStep && approverList.size() == 0) {
                    StandardDialog_A_1 dialog = new StandardDialog_A_1(StayFileApprovalActivity.this, "您未选择下一审批人，文件将直接审核通过，是否继续提交？",
                            new DialogActionListener() {
                                @Override
                                public void onDismiss() {

                                }

                                @Override
                                public void onSecondClick(View v) {

                                }

                                @Override
                                public void onMainClick(View v) {
                                    submitApprove();
                                }
                            });
                    dialog.show();
                } else {
                    submitApprove();
                }
            }
        });
        dialog.setTitleText(title);
        dialog.setSecondText("取消");
        dialog.setMainText("继续提交");
        dialog.setMessageText(message);
        dialog.show();
    }

    /**
     * Sends each approver id under the repeated key approveUserIds (false means append), then
     * posts the update with approveStatus 3, the trimmed comment, the last update time, the
     * server-confirmed sign and stamp flags, and the placements JSON. Success shows "saved" and
     * closes the screen with RESULT_OK.
     */
    private void submitApprove() {
        HttpParams param = new HttpParams();
        for (int i = 0; i < approverList.size(); i++) {
            param.put("approveUserIds", approverList.get(i).getUserId(), false);
        }
        ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.<BaseResultModel>post(ApiUrls.approveUpdateUrl)
                .tag(this)).params("approveId", approve.getApproveId()))
                .params("approveComment", sponsorExplain.getText().toString().trim()))
                .params("approveStatus", 3))
                .params("fileUpdateDate", approve.getLastUpdateTime()))
                .params("ifSignature", ifSignature))
                .params("ifStamp", ifStamp))
                .params("fileId", fileId))
                .params("jsonStr", buildSignJson()))
                .params(param))
                .execute(new CustomJsonCallBack<BaseResultModel>(StayFileApprovalActivity.this) {

                    @Override
                    public void onDataReceived(BaseResultModel data) {
                        handleResult(data);
                    }

                    @Override
                    public void showError(String tips, String code) {
                        showErrorToast(tips);
                    }

                    void handleResult(BaseResultModel result) {
                        LogUtil.errorTagged("TAG", result.toString());
                        showErrorToast("保存成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    /**
     * Passes the chosen path into the top.zibin.luban.Luban chain. The File handed to the callback's a method
     * goes on to uploadImage; onStart does nothing, and onError tells the user the picture could
     * not be compressed.
     */
    public void compressAndUploadPhoto(String path) {
        top.zibin.luban.Luban.with(this).load(path).ignoreBy(50).setCompressListener(new top.zibin.luban.OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File compressedFiles) {
                uploadImage(compressedFiles);
            }

            @Override
            public void onError(Throwable e) {
                showErrorToast("图片压缩失败");
            }
        }).launch();
    }

    /**
     * The upload is named with the approval file's base name and the compressed file's extension,
     * so the record keeps its name while the format may change. Success reloads with type 1 and
     * sets RESULT_OK without finishing, so the caller refreshes once the user leaves.
     */
    private void uploadImage(final File compressedFiles) {
        String fileName = CommonUtils.getNameWithoutExtension(approve.getFileName()) + CommonUtils.getFileExtension
                (compressedFiles.getName());
        HttpParams params = new HttpParams();
        params.put("file", compressedFiles, fileName);
        PostRequest request = OkGo.<String>post(ApiUrls.approveUploadFileUrl).tag(this);
        request.params("approveId", approveId);
        request.params("fileId", approve.getRefId());
        request.params(params);
        request.execute(new CustomStringCallBack<String>(StayFileApprovalActivity.this) {

            @Override
            public void onDataReceived(String response) {
                loadApproveDetail(1);
                setResult(RESULT_OK);
                showSuccessToast("图片修改成功");
            }

            @Override
            public void showError(String tips, String code) {
                showErrorToast(tips);
            }
        });
    }

}
