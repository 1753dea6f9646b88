/*
 * Lets the signed-in user start an approval for one project file. The screen shows the sponsor,
 * start time, project and file, and lets the user pick up to four next approvers (only one in the
 * supervision-log flow) and ask for a personal signature and a company stamp. onCreate binds the
 * views, reads the intent extras and adapts the layout, and onResume reloads the file's
 * introduction and attachment rows each time. Child screens for PDF signing, the sponsor
 * explanation and person picking report back through onActivityResult under request codes 4387,
 * 4388 and 4389, filling suggestionSignatures, the explanation text and approvers. The two sign
 * checkboxes are confirmed or reverted by server calls, and submitApproval reads all of this
 * shared state once the confirm dialog's main button is pressed.
 */
package com.valsario.jianyitong.ui.approval.newFileApproval;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.alibaba.fastjson.JSONArray;
import com.artifex.mupdf.viewer.mode.PassableSignature;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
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
import com.valsario.jianyitong.model.UserInfoResult;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.Signture.PdfSigntureActivity;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.main.ApproveType;
import com.valsario.jianyitong.ui.main.CustomSeclectPersonActivity;
import com.valsario.jianyitong.ui.main.FileDownloader;
import com.valsario.jianyitong.ui.me.PersonalSigntureActivity;
import com.valsario.jianyitong.ui.me.authentication.IdentityAuthenticationActivity;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.UserInfoLoader;
import com.valsario.jianyitong.view.TitleView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * The activity is its own click and checked-change listener, so onClick and onCheckedChanged below
 * dispatch on view ids for every control bound in bindListeners.
 */
public class ApproveInitiateActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private TitleView titleView;

    // Header / sponsor info
    private TextView typeText;
    private TextView nameText;
    private ImageView callButton;
    private TextView startingTimeText;
    private TextView projectNameText;
    private TextView fileNameText;
    private TextView sponsorExplainText;
    private CheckBox personalSignCheck;
    private CheckBox enterSignCheck;

    // Layout containers
    private LinearLayout sponsorExplainLayout;
    private LinearLayout fileExplainLayout;
    private LinearLayout accessoryLayout;
    private LinearLayout signatureLayout;
    private LinearLayout stampLayout;

    // Text elements
    private TextView fileExplainText;
    private TextView attachmentText;
    private View fileExplainLine;
    private View accessoryLine;

    // File, project and user data
    private int fileId;
    private String fileName;
    private String filePath;
    private String fileUrl;
    private int projectId;
    private String projectName;
    /**
     * Read from the "isCreateThan30m" extra. When true, both sign checkboxes refuse to be checked,
     * preview falls back to a download prompt, and confirmSubmit skips its unchecked-option
     * warnings.
     */
    private boolean isOver30MB;
    /**
     * Switches the screen into the single-approver mode: applySupervisionLayout, openPdfSignature,
     * chooseApprovers, confirmSubmit and submitApproval all branch on it.
     */
    private boolean isSupervisorLog;
    /**
     * Sent as supervisionId, but only when isSupervisorLog is true.
     */
    private int supervisorId;
    private int approveId;
    /**
     * Captured once in initDataFields, so the time shown and the projectFileDate sent in
     * milliseconds are the same instant.
     */
    private Date startDate;
    private UserInfoResult.User currentUser;
    /**
     * Stays null until the PDF screen returns RESULT_OK with this extra. While it is null,
     * buildSignatureJson returns null for jsonStr.
     */
    private List<PassableSignature> suggestionSignatures; // signatures placed in the PDF viewer

    /**
     * Unlike the checkbox itself, this only becomes true after the server checks in
     * queryStampCertificate succeed, and it is the value sent as ifSignature.
     */
    private boolean signatureChecked;
    /**
     * Set true only by a non-zero status in checkStampEnabled; it is sent as ifStamp whatever the
     * checkbox shows.
     */
    private boolean stampChecked;

    // Next-approver (审批人) region
    private LinearLayout approverLayout1;
    private LinearLayout approverLayout2;
    private LinearLayout approverLayout3;
    private LinearLayout approverLayout4;
    private TextView approverName1;
    private TextView approverName2;
    private TextView approverName3;
    private TextView approverName4;
    private ImageView approverBtn1;
    private ImageView approverBtn2;
    private ImageView approverBtn3;
    private ImageView approverBtn4;
    private TextView addHintText;
    private TextView approverLabel;
    private TextView commitButton;

    // Approver selection state
    private List<CustomSeclectPersonBean.Person> approvers = new ArrayList<>();
    /**
     * Rebuilt on every submit; its only use is the membership test for the current user in the
     * supervision-log flow.
     */
    private List<Integer> approveUserIds;
    /**
     * Starts at 4 and drops to 1 in the supervision-log flow. It is passed to the picker as
     * "maximum" and decides whether an empty "add" slot is shown after the filled ones.
     */
    private int maxApprovers = 4;
    /**
     * Built on first use and reused afterwards, with its title and message replaced on each
     * showConfirmDialog call.
     */
    private StandardDialog_A_1 confirmDialog;

    /**
     * Matched in onRequestPermissionsResult to resume dialing after the CALL_PHONE prompt.
     */
    private static final int REQUEST_CALL_PERMISSION = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.approve_initiate_activity);
        // bindViews must run first because the next three steps dereference the views.
        // applySupervisionLayout must follow initDataFields because it reads isSupervisorLog.
        bindViews();
        bindListeners();
        initDataFields();
        applySupervisionLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so returning from
        // FileParticularsExamineActivity shows any change to the introduction or attachments.
        loadFileInstruction();
    }

    private void bindViews() {
        titleView = findViewById(R.id.titleView);
        typeText = findViewById(R.id.typeText);
        nameText = findViewById(R.id.nameText);
        callButton = findViewById(R.id.btnCall);
        startingTimeText = findViewById(R.id.startingTime);
        projectNameText = findViewById(R.id.projectName);
        fileNameText = findViewById(R.id.fileName);
        sponsorExplainText = findViewById(R.id.sponsorExplain);
        personalSignCheck = findViewById(R.id.check_personal_sign);
        enterSignCheck = findViewById(R.id.check_enter_sign);
        stampLayout = findViewById(R.id.stamp);
        signatureLayout = findViewById(R.id.signatureLly);

        approverLayout1 = findViewById(R.id.approva_user_layout_1);
        approverLayout2 = findViewById(R.id.approva_user_layout_2);
        approverLayout3 = findViewById(R.id.approva_user_layout_3);
        approverLayout4 = findViewById(R.id.approva_user_layout_4);
        approverName1 = findViewById(R.id.txt_approva_user_name_1);
        approverName2 = findViewById(R.id.txt_approva_user_name_2);
        approverName3 = findViewById(R.id.txt_approva_user_name_3);
        approverName4 = findViewById(R.id.txt_approva_user_name_4);

        sponsorExplainLayout = findViewById(R.id.sponsorExplainLinearLayout);
        fileExplainLayout = findViewById(R.id.fileExplainLinearLayout);
        accessoryLayout = findViewById(R.id.accessoryLinearLayout);
        fileExplainText = findViewById(R.id.fileExplain);
        attachmentText = findViewById(R.id.file_attachment);
        fileExplainLine = findViewById(R.id.fileExplainLine);
        accessoryLine = findViewById(R.id.accessoryLine);
        addHintText = findViewById(R.id.addHint);

        approverBtn1 = findViewById(R.id.btn_approva_btn_1);
        approverBtn2 = findViewById(R.id.btn_approva_btn_2);
        approverBtn3 = findViewById(R.id.btn_approva_btn_3);
        approverBtn4 = findViewById(R.id.btn_approva_btn_4);
        commitButton = findViewById(R.id.txt_commit);
        approverLabel = findViewById(R.id.txt_approva_user_lable_1);

        // Runs with an empty list and maxApprovers still 4, which leaves only slot 1 visible with
        // its add hint. It needs every approver view bound above.
        refreshApproverViews();
    }

    private void bindListeners() {
        // Passes this activity as the title view's click listener; onClick's R.id.left_view case
        // finishes with result code 1313.
        titleView.setTitleWithLeftIcon("发起审批", R.drawable.ic_back, this);
        callButton.setOnClickListener(this);
        fileNameText.setOnClickListener(this);
        sponsorExplainText.setOnClickListener(this);
        fileExplainText.setOnClickListener(this);
        attachmentText.setOnClickListener(this);
        personalSignCheck.setOnCheckedChangeListener(this);
        enterSignCheck.setOnCheckedChangeListener(this);
        approverLayout1.setOnClickListener(this);
        approverLayout2.setOnClickListener(this);
        approverLayout3.setOnClickListener(this);
        approverLayout4.setOnClickListener(this);
        approverBtn1.setOnClickListener(this);
        approverBtn2.setOnClickListener(this);
        approverBtn3.setOnClickListener(this);
        approverBtn4.setOnClickListener(this);
        commitButton.setOnClickListener(this);
    }

    private void initDataFields() {
        Intent intent = getIntent();
        // Missing int extras default to 0, and 0 is then used as-is in the URLs and request
        // parameters.
        fileId = intent.getIntExtra("fileId", 0);
        fileName = intent.getStringExtra("fileName");
        filePath = intent.getStringExtra("filePath");
        fileUrl = intent.getStringExtra("url");
        projectId = intent.getIntExtra("projectId", 0);
        projectName = intent.getStringExtra("projectName");
        isOver30MB = intent.getBooleanExtra("isCreateThan30m", false);
        isSupervisorLog = intent.getBooleanExtra("isSupervisorLogApprove", false);
        supervisorId = intent.getIntExtra("supervisorId", 0);
        approveId = intent.getIntExtra("approveId", 0);
        // Both the sponsor name shown here and the number dialed by dialApprover come from this
        // user object.
        currentUser = ShareData.getUser();
        startDate = new Date();

        // The same startDate is later sent as projectFileDate, so the displayed time matches the
        // submitted one.
        startingTimeText.setText(FormatUtils.formatDate(startDate));
        nameText.setText(currentUser.getUserName());
        projectNameText.setText(projectName == null ? "" : projectName);
        fileNameText.setText(fileName != null ? fileName : "");
    }

    /**
     * In the supervision-log flow, relabel the approver field, hide the sponsor's explanation
     * and signature rows, and allow only one approver.
     */
    private void applySupervisionLayout() {
        if (isSupervisorLog) {
            approverLabel.setText("审批人");
            addHintText.setText("必须添加审批人");
            signatureLayout.setVisibility(View.GONE);
            sponsorExplainLayout.setVisibility(View.GONE);
            // With a limit of 1, refreshApproverViews never opens slot 2, and the picker is told
            // to allow one person. No refresh is needed here because the list is still empty.
            maxApprovers = 1;
        }
    }

    // ---------- Approver (审批人) management ----------

    private void refreshApproverViews() {
        // Shows the filled slots with a delete icon, then one empty slot with an add hint and
        // forward icon if the count is below maxApprovers. For example, count 2 with max 4 shows
        // slots 1 and 2 filled, slot 3 empty and slot 4 gone. Count 1 with max 1 leaves slot 2 as
        // it was, which is gone from the count-0 case.
        int count = approvers.size();
        switch (count) {
            case 0:
                approverLayout1.setVisibility(View.VISIBLE);
                approverLayout2.setVisibility(View.GONE);
                approverLayout3.setVisibility(View.GONE);
                approverLayout4.setVisibility(View.GONE);
                approverName1.setText("");
                approverName1.setHint("点击添加");
                approverBtn1.setImageResource(R.drawable.icon_goto);
                break;
            case 1:
                approverLayout1.setVisibility(View.VISIBLE);
                if (maxApprovers > 1) {
                    approverLayout2.setVisibility(View.VISIBLE);
                }
                approverLayout3.setVisibility(View.GONE);
                approverLayout4.setVisibility(View.GONE);
                approverName1.setText(approvers.get(0).getUserName());
                approverName2.setText("");
                approverName2.setHint("点击添加");
                approverBtn1.setImageResource(R.drawable.icon_search_del);
                approverBtn2.setImageResource(R.drawable.icon_goto);
                break;
            case 2:
                approverLayout1.setVisibility(View.VISIBLE);
                approverLayout2.setVisibility(View.VISIBLE);
                if (maxApprovers > 2) {
                    approverLayout3.setVisibility(View.VISIBLE);
                }
                approverLayout4.setVisibility(View.GONE);
                approverName1.setText(approvers.get(0).getUserName());
                approverName2.setText(approvers.get(1).getUserName());
                approverName3.setText("");
                approverName3.setHint("点击添加");
                approverBtn1.setImageResource(R.drawable.icon_search_del);
                approverBtn2.setImageResource(R.drawable.icon_search_del);
                approverBtn3.setImageResource(R.drawable.icon_goto);
                break;
            case 3:
                approverLayout1.setVisibility(View.VISIBLE);
                approverLayout2.setVisibility(View.VISIBLE);
                approverLayout3.setVisibility(View.VISIBLE);
                if (maxApprovers > 3) {
                    approverLayout4.setVisibility(View.VISIBLE);
                }
                approverName1.setText(approvers.get(0).getUserName());
                approverName2.setText(approvers.get(1).getUserName());
                approverName3.setText(approvers.get(2).getUserName());
                approverName4.setText("");
                approverName4.setHint("点击添加");
                approverBtn1.setImageResource(R.drawable.icon_search_del);
                approverBtn2.setImageResource(R.drawable.icon_search_del);
                approverBtn3.setImageResource(R.drawable.icon_search_del);
                approverBtn4.setImageResource(R.drawable.icon_goto);
                break;
            case 4:
                approverLayout1.setVisibility(View.VISIBLE);
                approverLayout2.setVisibility(View.VISIBLE);
                approverLayout3.setVisibility(View.VISIBLE);
                approverLayout4.setVisibility(View.VISIBLE);
                approverName1.setText(approvers.get(0).getUserName());
                approverName2.setText(approvers.get(1).getUserName());
                approverName3.setText(approvers.get(2).getUserName());
                approverName4.setText(approvers.get(3).getUserName());
                approverBtn1.setImageResource(R.drawable.icon_search_del);
                approverBtn2.setImageResource(R.drawable.icon_search_del);
                approverBtn3.setImageResource(R.drawable.icon_search_del);
                approverBtn4.setImageResource(R.drawable.icon_search_del);
                break;
            // Counts above four leave every slot as it was.
            default:
                break;
        }
    }

    private void removeApprover(int index) {
        // The button on the empty add slot also calls this method. With two approvers, tapping
        // button 3 calls removeApprover(2), and since 2 is not below size 2 nothing happens.
        // Removing index 0 shifts later approvers up one slot on the refresh.
        if (approvers.size() > index) {
            approvers.remove(index);
            refreshApproverViews();
        }
    }

    // ---------- PDF signature / file preview ----------

    private void initData() {
        // A copy found locally wins regardless of size, so even a file over 30MB opens in the
        // viewer once it has been downloaded.
        FileDownloader downloader = new FileDownloader();
        String localPath = downloader.getLocalPath(fileUrl);
        if (localPath != null && localPath.length() > 0) {
            openPdfSignature(localPath);
            return;
        }
        // With no local copy, a large file gets a download prompt and a small one is opened
        // straight from its URL.
        if (isOver30MB) {
            StandardDialog_A_1 dialog = new StandardDialog_A_1(this);
            dialog.setTitleText("提示");
            dialog.setMessageText("该文件超过30M，暂不支持在线查看，请下载后查看");
            dialog.setSecondText("取消");
            dialog.setMainText("确认下载");
            dialog.setListener(new DialogActionListener() {
                @Override
                public void onDismiss() {
                }

                @Override
                public void onMainClick(View v) {
                    // The download starts only when getLocalPath returned null. Downloading does
                    // not open the viewer; a later tap on the file name finds the local copy.
                    if (localPath == null) {
                        downloader.startDownload(ApproveInitiateActivity.this, fileUrl);
                    }
                }

                @Override
                public void onSecondClick(View v) {
                }
            });
            dialog.show();
        } else {
            openPdfSignature(fileUrl);
        }
    }

    /**
     * The pdf test looks at the fileUrl field, not the filePath parameter, so a local path is
     * accepted whenever the remote URL ends in "pdf". The check ignores case.
     */
    private void openPdfSignature(String filePath) {
        if (fileUrl.toLowerCase().endsWith("pdf")) {
            Intent intent = new Intent(this, PdfSigntureActivity.class);
            if (isSupervisorLog) {
                intent.putExtra("scan_type", 0);
            } else {
                intent.putExtra("scan_type", 1);
            }
            // Signatures from an earlier visit are passed back in together with signature_type
            // 101. On a first visit neither extra is set.
            if (suggestionSignatures != null) {
                intent.putExtra("suggestion_signature", (Serializable) suggestionSignatures);
                intent.putExtra("signature_type", 101);
            }
            intent.putExtra("title", fileName);
            intent.putExtra("file_path", filePath);
            // The code 4387 is matched in onActivityResult, which stores the returned signatures.
            startActivityForResult(intent, 4387);
        } else {
            showCenterToast("文件出错");
        }
    }

    // ---------- Dialer ----------

    private void dialApprover() {
        // Opens the dialer with the number filled in (ACTION_DIAL does not place the call). The
        // number is the current user's own mobile.
        if (!currentUser.getMobile().equals("")) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + currentUser.getMobile()));
            startActivity(intent);
        } else {
            showCenterToast("获取不到电话号码");
        }
    }

    private void checkCallPermission() {
        // Runtime permission checks exist only from API 23. On older versions dialing goes ahead
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // Returns after requesting; dialing continues in onRequestPermissionsResult only
                // if the user grants.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE},
                        REQUEST_CALL_PERMISSION);
                return;
            }
            dialApprover();
        } else {
            dialApprover();
        }
    }

    // ---------- Loading data from the server ----------

    private void loadFileInstruction() {
        // fileId goes both into the URL builder and into the body. tag(this) groups the request
        // under this activity for OkGo's tag-based cancellation.
        String url = ApiUrls.getProjectFileSelectUrl(fileId);
        OkGo.<FileInstructionResult>post(url)
                .tag(this)
                .params("fileId", fileId)
                .execute(new CustomJsonCallBack<FileInstructionResult>(this, false) {
                    @Override
                    public void showError(String msg, String code) {
                        showCenterToast(msg);
                    }

                    @Override
                    public void onReloadClick(View v) {
                        // Retrying issues the same request again through this method.
                        super.onReloadClick(v);
                        loadFileInstruction();
                    }

                    @Override
                    public void onDataReceived(FileInstructionResult data) {
                        // An empty introduction hides both the row and its divider line, so no
                        // blank section is left.
                        if (!CommonUtils.isEmptyString(data.getIntroduction())) {
                            fileExplainLine.setVisibility(View.VISIBLE);
                            fileExplainLayout.setVisibility(View.VISIBLE);
                            fileExplainText.setText(data.getIntroduction());
                        } else {
                            fileExplainLine.setVisibility(View.GONE);
                            fileExplainLayout.setVisibility(View.GONE);
                        }

                        // Only visibility is set; the attachment URLs are not shown here. Tapping
                        // the attachment row opens FileParticularsExamineActivity.
                        if (data.getPicUrls() != null && data.getPicUrls().size() > 0) {
                            attachmentText.setVisibility(View.VISIBLE);
                            accessoryLayout.setVisibility(View.VISIBLE);
                        } else {
                            attachmentText.setVisibility(View.GONE);
                            accessoryLayout.setVisibility(View.GONE);
                        }
                    }
                });
    }

    // ---------- Signing ----------

    private void checkRealNameAuth() {
        // Reloads user info from the server before reading ShareData.getUser(), so an
        // authentication finished in another screen counts. An authenticated user goes on to the
        // personal-seal check; otherwise the box is cleared and the user is offered the
        // authentication screen.
        UserInfoLoader.loadUserInfo(this, false, new UserInfoLoader.UserInfoCallback() {
            public void onUserInfoSaved() {
                if (ShareData.getUser().isAuthentication()) {
                    queryStampCertificate();
                } else {
                    // setChecked(false) re-enters onCheckedChanged with false, which clears
                    // signatureChecked too. The explicit assignment gives the same result.
                    personalSignCheck.setChecked(false);
                    signatureChecked = false;
                    CustomA3Dialog tipDialog = new CustomA3Dialog(ApproveInitiateActivity.this);
                    tipDialog.setAllTexts("您尚未实名认证，是否前往？", "取消", "确定");
                    tipDialog.setListener(new CustomA3Dialog.ButtonClickListener() {
                        @Override
                        public void onConfirmClick(View v) {
                            Intent intent = new Intent(ApproveInitiateActivity.this, IdentityAuthenticationActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onCancelClick(View v) {
                        }
                    });
                    tipDialog.show();
                }
            }

            public void onTokenSaved() {
            }
        });
    }

    /**
     * Second step of enabling the signature. Status 0 clears the box and offers
     * PersonalSigntureActivity; any other status sets signatureChecked. A request error also
     * clears the box.
     */
    private void queryStampCertificate() {
        String url = ApiUrls.signMsspIdUrl;
        OkGo.<CertRegistInfo>post(url).tag(ApproveInitiateActivity.this)
                .execute(new CustomJsonCallBack<CertRegistInfo>(ApproveInitiateActivity.this) {
                    @Override
                    public void showError(String msg, String code) {
                        showCenterToast(msg);
                        personalSignCheck.setChecked(false);
                        signatureChecked = false;
                    }

                    @Override
                    public void onDataReceived(CertRegistInfo data) {
                        if (data.getStatus() == 0) {
                            personalSignCheck.setChecked(false);
                            signatureChecked = false;
                            StandardDialog_A_3 dialog = new StandardDialog_A_3(ApproveInitiateActivity.this,
                                    "您尚未开通个人章功能，是否前往开通？", new DialogActionListener() {
                                @Override
                                public void onMainClick(View v) {
                                    Intent intent = new Intent(ApproveInitiateActivity.this, PersonalSigntureActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void onDismiss() {
                                }

                                @Override
                                public void onSecondClick(View v) {
                                }
                            });
                            dialog.show();
                        } else {
                            signatureChecked = personalSignCheck.isChecked();
                        }
                    }
                });
    }

    /**
     * Company-level stamp permission check. The raw response is parsed with org.json: status 0
     * clears the box and shows an informational dialog, and any other status sets stampChecked.
     */
    private void checkStampEnabled() {
        OkGo.<String>post(ApiUrls.signCheckPermissionUrl).tag(this)
                .execute(new CustomStringCallBack<String>(this) {
                    @Override
                    public void showError(String msg, String code) {
                        showCenterToast(msg);
                        enterSignCheck.setChecked(false);
                        stampChecked = false;
                    }

                    @Override
                    public void onDataReceived(String data) {
                        try {
                            JSONObject json = new JSONObject(data);
                            if (json.getInt("status") == 0) {
                                enterSignCheck.setChecked(false);
                                stampChecked = false;
                                StandardDialog_B_3 dialog = new StandardDialog_B_3(ApproveInitiateActivity.this,
                                        "您当前所在公司尚未开通签章功能。", new DialogClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }

                                    @Override
                                    public void onDismiss() {
                                    }
                                });
                                dialog.show();
                            } else {
                                stampChecked = enterSignCheck.isChecked();
                            }
                        } catch (Exception e) {
                            showCenterToast("数据解析失败");
                        }
                    }
                });
    }

    // ---------- Submission ----------

    /** Builds the JSON array describing the signatures placed in the PDF. */
    private String buildSignatureJson() {
        if (suggestionSignatures == null) {
            return null;
        }
        // Uses fastjson's array, and the item below names fastjson's JSONObject in full because
        // this file imports org.json.JSONObject under the same simple name.
        JSONArray jsonArray = new JSONArray();
        for (PassableSignature signature : suggestionSignatures) {
            com.alibaba.fastjson.JSONObject item = new com.alibaba.fastjson.JSONObject();
            // Each entry carries the image as base64 plus the scaled size, the start position and
            // the page index. One entry is made per placed signature, in list order.
            item.put("imgCode", signature.getBitmapToBase64());
            item.put("width", signature.getScaleWidth());
            item.put("height", signature.getScaleHeight());
            item.put("positionX", signature.getStartX());
            item.put("positionY", signature.getStartY());
            item.put("pageIndex", signature.getPage());
            jsonArray.add(item);
        }
        return jsonArray.toJSONString();
    }

    private void confirmSubmit() {
        // The supervision-log flow requires an approver before any dialog. The other branches warn
        // only for PDFs under 30MB, based on the checkbox states rather than the confirmed flags.
        if (isSupervisorLog) {
            if (approvers != null && approvers.size() != 0) {
                showConfirmDialog("确认提交", "文件一经提交将无法修改，是否继续提交？");
            } else {
                showErrorToast("请添加审批人");
            }
        } else if (!isOver30MB && !personalSignCheck.isChecked() && !enterSignCheck.isChecked()
                && fileUrl.toLowerCase().endsWith(".pdf")) {
            showConfirmDialog("您尚未勾选签字、盖章选项", "文件一经提交将无法修改，且您无法进行签字或盖章操作，是否继续提交？");
        } else if (!isOver30MB && !personalSignCheck.isChecked() && fileUrl.toLowerCase().endsWith(".pdf")) {
            showConfirmDialog("您尚未勾选签字选项", "文件一经提交将无法修改，且您无法进行签字操作，是否继续提交？");
        } else if (!isOver30MB && !enterSignCheck.isChecked() && fileUrl.toLowerCase().endsWith(".pdf")) {
            showConfirmDialog("您尚未勾选盖章选项", "文件一经提交将无法修改，且您无法进行盖章操作，是否继续提交？");
        } else {
            showConfirmDialog("确认提交", "文件一经提交将无法修改，是否继续提交？");
        }
    }

    private void showConfirmDialog(String title, String message) {
        if (confirmDialog == null) {
            // The listener is created once but reads approvers when clicked, so it always sees the
            // current list.
            confirmDialog = new StandardDialog_A_1(this, "", new DialogActionListener() {
                @Override
                public void onMainClick(View v) {
                    // Any approvers: submit at once. None: a second prompt warns that the file
                    // will be approved directly. The supervision-log flow never reaches that
                    // prompt because confirmSubmit stops it first.
                    if (approvers != null && approvers.size() > 0) {
                        submitApproval();
                    } else {
                        StandardDialog_A_1 approverEmptyDialog = new StandardDialog_A_1(
                                ApproveInitiateActivity.this,
                                "您未选择下一审批人，文件将直接审核通过，是否继续提交？",
                                new DialogActionListener() {
                                    @Override
                                    public void onDismiss() {
                                    }

                                    @Override
                                    public void onMainClick(View v) {
                                        submitApproval();
                                    }

                                    @Override
                                    public void onSecondClick(View v) {
                                    }
                                });
                        approverEmptyDialog.setSecondText("取消");
                        approverEmptyDialog.setMainText("继续提交");
                        approverEmptyDialog.setTitleText("提示");
                        approverEmptyDialog.show();
                    }
                }

                @Override
                public void onDismiss() {
                }

                @Override
                public void onSecondClick(View v) {
                }
            });
            confirmDialog.setSecondText("取消");
            confirmDialog.setMainText("继续提交");
        }
        // Title and message are refreshed on every call because the dialog instance is shared
        // across the four confirmSubmit cases.
        confirmDialog.setTitleText(title);
        confirmDialog.setMessageText(message);
        confirmDialog.show();
    }

    private void submitApproval() {
        approveUserIds = new ArrayList<>();
        HttpParams params = new HttpParams();
        for (int i = 0; i < approvers.size(); i++) {
            // Passing false as OkGo's replace flag keeps the earlier values, so every selected ID
            // goes out as a repeated approveUserIds parameter. Passing true would leave only the
            // last approver.
            params.put("approveUserIds", approvers.get(i).getUserId(), false);
            approveUserIds.add(approvers.get(i).getUserId());
        }
        if (isSupervisorLog) {
            // The empty flag array takes OkGo's default for these single-valued supervision
            // fields.
            params.put("supervisionType", 91);
            params.put("supervisionId", supervisorId);
            // In this flow the signature row is hidden, so ifSignature is derived instead: it
            // becomes true exactly when the current user, read from the application object, is
            // among the chosen approvers.
            int currentUserId = getLoginInfo().getmUserInfo().getUserId();
            signatureChecked = approveUserIds.contains(currentUserId);
        }
        String url = ApiUrls.approveInitiateUrl;
        // refId and fileId both carry fileId. The comment is the trimmed sponsor explanation, and
        // jsonStr is null when no signatures were placed.
        PostRequest request = OkGo.post(url).tag(this)
                .params("refId", fileId)
                .params("projectFileDate", String.valueOf(startDate.getTime()))
                .params("approveComment", sponsorExplainText.getText().toString().trim())
                .params("ifSignature", signatureChecked)
                .params("ifStamp", stampChecked)
                .params("fileId", fileId)
                .params("jsonStr", buildSignatureJson());
        // The approver and supervision parameters built above are merged in after the fixed ones.
        request.params(params);
        request.execute(new CustomJsonCallBack<BaseResultModel>(this) {
            @Override
            public void showError(String msg, String code) {
                showCenterToast(msg);
            }

            @Override
            public void onDataReceived(BaseResultModel data) {
                onSubmitSuccess(data);
            }

            public void onSubmitSuccess(BaseResultModel data) {
                showCenterToast("提交成功");
                // RESULT_OK tells the launching screen that an approval was created, in contrast
                // to the 1313 set on the back path.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    // ---------- Event callbacks ----------

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String explain;
        if (requestCode == 4387 && resultCode == RESULT_OK) {
            // A missing result intent clears earlier signatures. A returned list replaces the old
            // one rather than merging with it.
            suggestionSignatures = data == null ? null : (List<PassableSignature>) data.getSerializableExtra("suggestion_signature");
        } else if (requestCode == 4388 && resultCode == RESULT_OK) {
            // The returned text replaces the sponsor explanation, which submitApproval later sends
            // as approveComment.
            explain = data.getStringExtra("description");
            sponsorExplainText.setText(explain);
        } else if (requestCode == 4389 && resultCode == RESULT_OK && data != null) {
            // The picker received the current list as "selectedPerson", so its result is the full
            // new selection and the old entries are dropped first.
            if (approvers != null && approvers.size() > 0) {
                approvers.clear();
            }
            List<CustomSeclectPersonBean.Person> selected =
                    (List<CustomSeclectPersonBean.Person>) data.getSerializableExtra("selectedPerson");
            // A null selection leaves the view refresh out of this call.
            if (selected != null) {
                approvers.addAll(selected);
                refreshApproverViews();
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking clears the matching flag at once. Checking only starts the server checks,
        // which set the flag later or clear the box. For example, checking the personal box on a
        // 10MB file calls checkRealNameAuth, and signatureChecked stays false until
        // queryStampCertificate succeeds.
        switch (buttonView.getId()) {
            case R.id.check_personal_sign:
                if (!isChecked) {
                    signatureChecked = false;
                } else if (!isOver30MB) {
                    checkRealNameAuth();
                } else {
                    showErrorToast(getString(R.string.file_than_30_no_person));
                    // Resetting the box fires this method again with isChecked false, which clears
                    // signatureChecked.
                    personalSignCheck.setChecked(false);
                }
                break;
            case R.id.check_enter_sign:
                if (!isChecked) {
                    stampChecked = false;
                } else if (!isOver30MB) {
                    checkStampEnabled();
                } else {
                    showErrorToast(getString(R.string.file_than_30_no_enter));
                    // As above, the reset re-enters with false and clears stampChecked.
                    enterSignCheck.setChecked(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The current text is passed in so editing continues from it. Code 4388 routes the result back
     * to sponsorExplainText.
     */
    private void openSponsorExplain() {
        Intent intent = new Intent(this, InitiateExplainActivity.class);
        intent.putExtra("description", sponsorExplainText.getText().toString());
        startActivityForResult(intent, 4388);
    }

    /**
     * The IDs are sent as long extras with editing enabled. Returning from this screen triggers
     * onResume, which reloads the introduction and attachments.
     */
    private void openFileParticulars() {
        Intent intent = new Intent(this, FileParticularsExamineActivity.class);
        intent.putExtra("EDITABLE", true);
        intent.putExtra("FILEID", (long) fileId);
        intent.putExtra("PROJECTID", (long) projectId);
        intent.putExtra("approveId", approveId);
        startActivity(intent);
    }

    /**
     * The current list is sent so the picker starts from the existing selection, and maximum
     * matches the slot limit. The supervision-log flow uses single selection with type 1 and isMe
     * false; the normal flow uses multiple selection with type 0 and isMe true.
     */
    private void chooseApprovers() {
        Intent intent = new Intent(this, CustomSeclectPersonActivity.class);
        intent.putExtra("titleName", "选择审批人");
        intent.putExtra("projectId", (long) projectId);
        intent.putExtra("selectedPerson", (Serializable) approvers);
        intent.putExtra("maximum", maxApprovers);
        intent.putExtra("selectPersonAction", ApproveType.File_Approve);
        if (isSupervisorLog) {
            intent.putExtra("isMe", false);
            intent.putExtra("type", 1);
            intent.putExtra("isMultiple", false);
        } else {
            intent.putExtra("isMe", true);
            intent.putExtra("type", 0);
            intent.putExtra("isMultiple", true);
        }
        Log.e("turnToUserList", "" + projectId);
        Log.e("maximum", "" + maxApprovers);
        Log.e("selectPersonAction", "" + ApproveType.File_Approve);
        Log.e("turnToUserList", "" + projectId);
        Log.e("turnToUserList", "" + projectId);
        // The code 4389 is matched in onActivityResult, which replaces approvers.
        startActivityForResult(intent, 4389);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_view:
                // Result code 1313 is distinct from RESULT_OK, so the caller can tell backing out
                // apart from a submission.
                setResult(1313);
                finish();
                break;
            case R.id.btnCall:
                checkCallPermission();
                break;
            // All four slot rows open the same picker; only the delete buttons below care which
            // slot was tapped.
            case R.id.approva_user_layout_1:
                chooseApprovers();
                break;
            case R.id.approva_user_layout_2:
                chooseApprovers();
                break;
            case R.id.approva_user_layout_3:
                chooseApprovers();
                break;
            case R.id.approva_user_layout_4:
                chooseApprovers();
                break;
            case R.id.txt_commit:
                confirmSubmit();
                break;
            case R.id.sponsorExplain:
                openSponsorExplain();
                break;
            case R.id.fileName:
                // Tapping the file name opens the preview and signing flow through initData.
                initData();
                break;
            // Buttons 1 to 4 map to list indexes 0 to 3; removeApprover ignores an index past the
            // end of the list.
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
            case R.id.fileExplain:
                openFileParticulars();
                break;
            case R.id.file_attachment:
                openFileParticulars();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CALL_PERMISSION) {
            // A value of 0 is PackageManager.PERMISSION_GRANTED; only the first result is read
            // because a single permission was requested.
            if (grantResults[0] == 0) {
                dialApprover();
            } else {
                showErrorToast("权限被拒绝");
            }
        }
    }
}
