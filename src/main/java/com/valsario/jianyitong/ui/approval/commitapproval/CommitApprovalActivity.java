/*
 * Runs the screen that starts an approval for one project file. It takes the file's identity from
 * the launching Intent, loads the file's introduction and attachments from the server, lets the
 * user pick approvers and optionally sign or stamp a PDF, and then posts everything as one
 * request. The checkbox handlers ask the server whether stamping or personal signing is allowed
 * and record the answer in ifStamp and ifSignature. The PDF viewer's result fills signatures, and
 * the person picker's result fills selectedPersons. A submit tap goes through showSubmitConfirm,
 * then showConfirmDialog, then doSubmit, and ends in submitApproval, which reads all of that
 * shared state at once.
 */
package com.valsario.jianyitong.ui.approval.commitapproval;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.artifex.mupdf.viewer.mode.PassableSignature;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.attachment.AttachmentAdapter;
import com.valsario.jianyitong.adapter.person.SelectedPersonAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.base.BaseRecyclerAdapter;
import com.valsario.jianyitong.base.JYTBaseActivity;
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
import com.valsario.jianyitong.ui.approval.html.HtmlTextView;
import com.valsario.jianyitong.ui.main.CustomSeclectPersonActivity;
import com.valsario.jianyitong.ui.me.PersonalSigntureActivity;
import com.valsario.jianyitong.ui.me.PhotoActivity;
import com.valsario.jianyitong.util.LogUtil;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.view.NoScrollListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

/**
 * The two checkboxes are wired to this class's onClick(View) in initListeners. The approver, file
 * and phone taps go through the ButterKnife-bound onViewClicked instead.
 */
public class CommitApprovalActivity extends JYTBaseActivity implements View.OnClickListener {
    /**
     * Every guarded method first calls PatchProxy.isSupport with its own number. When that returns
     * true, the method hands its arguments to PatchProxy.accessDispatch or accessDispatchVoid and
     * returns without running the body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Request code for CustomSeclectPersonActivity. Its result is matched in onActivityResult and
     * replaces selectedPersons.
     */
    private static final int REQUEST_CODE_SELECT_PERSON = 1;
    @BindView(R.id.tv_file)
    AppCompatTextView tvFile;
    /**
     * Shown in catalogTv. Set only from the "filePath" Intent extra.
     */
    private String filePath;
    /**
     * Shown as the file title and passed as "title" to PdfSigntureActivity.
     */
    private String fileName;
    /**
     * Its suffix decides the file icon, whether signLayout is visible, how a tap on the file opens
     * it, and which warnings showSubmitConfirm gives.
     */
    private String fileUrl;
    /**
     * Read as an int extra and stored widened to long. Passed unchanged to the person picker.
     */
    private long projectId;
    /**
     * Defaults to 0 when the extra is missing. Used both in the detail URL and as both "refId" and
     * "fileId" in the submit request.
     */
    private int fileId;
    /**
     * When true, onClick unticks both option boxes and shows a warning, and showSubmitConfirm
     * skips the unticked-option warnings.
     */
    private boolean than30MB;

    /**
     * Stays null until PdfSigntureActivity returns RESULT_OK for request 4387. While null,
     * buildSignatureJson returns null and the PDF viewer is opened without preset signatures.
     */
    private List<PassableSignature> signatures;
    /**
     * Sent unchanged as "ifSignature". It becomes true only after checkPersonSignatureEnabled gets
     * a nonzero status; unticking or a status of 0 sets it back to false.
     */
    private boolean ifSignature;
    /**
     * Sent unchanged as "ifStamp". It becomes true only after checkStampEnabled reads a nonzero
     * "status"; unticking or a status of 0 sets it back to false.
     */
    private boolean ifStamp;
    @BindView(R.id.usernameTv)
    TextView usernameTv;
    @BindView(R.id.catalogTv)
    TextView catalogTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.infoTv)
    HtmlTextView infoTv;
    @BindView(R.id.fileInfoRel)
    RelativeLayout fileInfoRel;
    @BindView(R.id.otherRecycylerView)
    RecyclerView rvDataList;
    @BindView(R.id.attachmentRel)
    RelativeLayout attachmentRel;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    @BindView(R.id.normalRel)
    LinearLayout normalRel;
    @BindView(R.id.fileTv)
    TextView fileTv;
    @BindView(R.id.statusTv)
    TextView statusTv;
    @BindView(R.id.adduserTv)
    TextView adduserTv;
    @BindView(R.id.addUserListview)
    NoScrollListView addUserListview;
    @BindView(R.id.ramakeTv)
    TextView ramakeTv;
    @BindView(R.id.remakeEd)
    EditText remakeEd;
    @BindView(R.id.reloadLayout)
    FrameLayout reloadLayout;

    @BindView(R.id.other)
    HtmlTextView other;
    @BindView(R.id.telPhoneImg)
    ImageView telPhoneImg;
    @BindView(R.id.leftTv)
    TextView leftTv;
    @BindView(R.id.contentTv)
    TextView contentTv;
    @BindView(R.id.signLayout)
    View signLayout;
    @BindView(R.id.checkEnter)
    CheckBox mCheckEnter;
    @BindView(R.id.checkPerson)
    CheckBox mCheckPerson;
    @BindView(R.id.typeFileImg)
    ImageView typeFileImg;
    @BindView(R.id.attachmentTv)
    TextView attachmentTv;
    @BindView(R.id.hintTv)
    TextView hintTv;
    @BindView(R.id.typeTv)
    TextView typeTv;

    /**
     * Rebuilt over selectedPersons each time the picker returns a non-null list.
     */
    SelectedPersonAdapter personAdapter;
    /**
     * Taken from ShareData in initData. Supplies the initiator name and the number that dialPhone
     * dials.
     */
    UserInfoResult.User currentUser;
    AttachmentAdapter attachmentAdapter;
    /**
     * Assigned only when the server returns a non-empty picUrls list. Attachment taps can only
     * happen after that, because the adapter gets items in the same branch.
     */
    private List<FileInstructionResult.Attachment> attachments;
    /**
     * Created once on first use and reused. Its title and message are overwritten on every
     * showConfirmDialog call.
     */
    private Dialog confirmDialog;

    public static void callPhone(CommitApprovalActivity activity) {
        // Static entry used by the call confirmation dialog. It simply forwards to the permission
        // check and dial.
        if(PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 3605, new Class[]{CommitApprovalActivity.class}, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{activity}, null, changeQuickRedirect, true, 3605, new Class[]{CommitApprovalActivity.class}, Void.TYPE);
            return;
        }
        activity.requestCallPermissionAndDial();
    }

    /**
     * Opens the dialer with the user's mobile number filled in through ACTION_DIAL; the call
     * itself still needs the user to press dial. An empty number shows a toast instead.
     */
    private void  dialPhone() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3600, null, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3600, null, Void.TYPE);
            return;
        }
        if (!currentUser.getMobile().equals("")) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + currentUser.getMobile())));
        } else {
            showToastMessage("获取不到电话号码");
        }
    }

    /**
     * Zero until loadFileDetail succeeds. It is then sent as the "projectFileDate" string, so a
     * submit made before the load finishes sends "0".
     */
    long createTime;

    /**
     *  提交
     * */
    public static void onSubmitClicked(CommitApprovalActivity activity) {
        // Reached from the title bar's right button, which is wired in initViews.
        if(PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 3602, new Class[]{CommitApprovalActivity.class}, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{activity}, null, changeQuickRedirect, true, 3602, new Class[]{CommitApprovalActivity.class}, Void.TYPE);
            return;
        }
        activity.showSubmitConfirm();
    }

    /**
     * Chooses the confirmation text for the submit dialog. The case where both boxes are unticked
     * must be tested first; otherwise a PDF with neither option ticked would get only the
     * signature warning. Example: a PDF with only the stamp box ticked fails the first test,
     * matches the second, and shows the "尚未勾选签字选项" text.
     */
    private void showSubmitConfirm() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3588, null, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3588, null, Void.TYPE);
            return;
        }
        // Large files never have the options ticked, because onClick clears them, so the plain
        // confirmation is used.
        if (than30MB == true) {
            showConfirmDialog("确认提交", "文件一经提交将无法修改，是否继续提交？");
        } else {
            // The suffix test is case-sensitive, matching the one that decides whether signLayout
            // is shown.
            if (!mCheckEnter.isChecked() && !mCheckPerson.isChecked() && fileUrl.endsWith(".pdf")) {
                showConfirmDialog("您尚未勾选签字、盖章选项", "文件一经提交将无法修改，且您无法进行签字或盖章操作，是否继续提交？");
                return;
            }
            if (!mCheckPerson.isChecked() && fileUrl.endsWith(".pdf")) {
                showConfirmDialog("您尚未勾选签字选项", "文件一经提交将无法修改，且您无法进行签字操作，是否继续提交？");
                return;
            }
            if (!mCheckEnter.isChecked() && fileUrl.endsWith(".pdf")) {
                showConfirmDialog("您尚未勾选盖章选项", "文件一经提交将无法修改，且您无法进行盖章操作，是否继续提交？");
                return;
            }
            // Reached for non-PDF files and for PDFs with both boxes ticked.
            showConfirmDialog("确认提交", "文件一经提交将无法修改，是否继续提交？");
        }
    }
    /**
     * Sends the whole approval in one POST, using the current values of createTime, remakeEd,
     * ifSignature, ifStamp, signatures and selectedPersons.
     */
    private void submitApproval() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3590, null, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3590, null, Void.TYPE);
            return;
        }
        // 添加审批人员
        HttpParams params = new HttpParams();

        // Puts one "approveUserIds" value per chosen person, in selection order. The false
        // isReplace flag makes each put add another value under the same key instead of
        // overwriting the last one. An empty selection sends no approver ids.
        for (int i = 0; i < selectedPersons.size(); i++) {
            params.put("approveUserIds", selectedPersons.get(i).getUserId(), new boolean[]{false});
        }

        // Tagging with this activity lets OkGo requests be looked up and cancelled by that tag.
        // The approver params are merged in last, after the fixed fields.
        OkGo.<BaseResultModel>post(ApiUrls.approveInitiateUrl)
                .tag(this)
                .params("refId", fileId)// 文件ID
                .params("projectFileDate", String.valueOf(createTime))
                .params("approveComment", remakeEd.getText().toString().trim())
                .params("ifSignature", ifSignature)
                .params("ifStamp", ifStamp)
                .params("fileId", fileId)
                .params("jsonStr", buildSignatureJson())
                .params(params)
                .execute(new CustomJsonCallBack<BaseResultModel>(this) {
                    @Override
                    public void onDataReceived(BaseResultModel resultModel) {
                        if (PatchProxy.isSupport(new Object[]{resultModel}, this, changeQuickRedirect, false, 3611, new Class[]{BaseResultModel.class}, Void.TYPE)){
                            PatchProxy.accessDispatchVoid(new Object[]{resultModel}, this, changeQuickRedirect, false, 3611, new Class[]{BaseResultModel.class}, Void.TYPE);
                            return;
                        }
                        // On success the screen reports RESULT_OK to whoever started it for a
                        // result, then closes.
                        showToastMessage("提交成功");
                        setResult(RESULT_OK);
                        finish();
                    }


                    @Override
                    public void showError(String msg, String error) {
                        if (PatchProxy.isSupport(new Object[]{msg, error}, this, changeQuickRedirect, false, 3612, new Class[]{String.class, String.class}, Void.TYPE)){
                            PatchProxy.accessDispatchVoid(new Object[]{msg, error}, this, changeQuickRedirect, false, 3612, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        // On failure only a toast is shown and the screen stays open, so the user
                        // can tap submit again.
                        showToastMessage(msg);
                    }


                });
    }

    /**
     * Shares the value 1 with REQUEST_CODE_SELECT_PERSON. There is no clash, because permission
     * results arrive in onRequestPermissionsResult, not in onActivityResult.
     */
    private static final int REQUEST_PHONE_CALL = 1;
    /**
     * From API 23 on, CALL_PHONE is a runtime permission. If it is missing, this only asks for it,
     * and dialing happens later in onRequestPermissionsResult. Below API 23 the install-time grant
     * is enough, so it dials directly.
     */
    private void requestCallPermissionAndDial() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3598, null, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3598, null, Void.TYPE);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // 没有Call的权限，后立即申请。
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_PHONE_CALL);
            } else {
                dialPhone();
            }
        } else {

            dialPhone();
        }

    }
    /**
     * 判断包含小于30mb的文件是否有可用签字盖章功能
     */
    private void checkStampEnabled() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3594, null, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3594, null, Void.TYPE);
            return;
        }
        // Posts with no body and parses the raw reply with org.json, reading only its integer
        // "status" field.
        OkGo.<String>post(ApiUrls.signCheckPermissionUrl)
                .tag(this)
                .execute(new CustomStringCallBack<String>(this) {
                    @Override
                    public void onDataReceived(String data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 3622, new Class[]{String.class}, Void.TYPE)){
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 3622, new Class[]{String.class}, Void.TYPE);
                            return;
                        }
                        try {
                            JSONObject object = new JSONObject(data);
                            int status = object.getInt("status");
                            // A status of 0 unticks the stamp box, clears ifStamp and shows an
                            // information dialog whose listener does nothing. Any other status
                            // enables stamping.
                            if (status == 0) {
                                mCheckEnter.setChecked(false);

                                ifStamp = false;
                                StandardDialog_B_3 B_3Dialog_ = new StandardDialog_B_3(CommitApprovalActivity.this, "您当前所在公司尚未开通签章功能。", new DialogClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }

                                    @Override
                                    public void onDismiss() {
                                    }
                                });
                                B_3Dialog_.show();
                            } else {
                                ifStamp = mCheckEnter.isChecked();
                            }

                        } catch (Exception e) {
                            // A reply that is not JSON or has no "status" field only shows a
                            // toast. The checkbox and ifStamp keep whatever values they had.
                            showToastMessage("数据解析失败");
                        }


                    }

                    @Override
                    public void showError(String msg, String error) {
                        if (PatchProxy.isSupport(new Object[]{msg, error}, this, changeQuickRedirect, false, 3623, new Class[]{String.class, String.class}, Void.TYPE)){
                            PatchProxy.accessDispatchVoid(new Object[]{msg, error}, this, changeQuickRedirect, false, 3623, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        // A network or server error only shows the message; the box stays ticked
                        // and ifStamp is unchanged.
                        showToastMessage(msg);
                    }
                });
    }

    /**
     * The list that is submitted and passed back to the picker as its current selection. It is the
     * same instance throughout, cleared and refilled in onActivityResult.
     */
    List<CustomSeclectPersonBean.Person> selectedPersons = new ArrayList<>();
    /**
     * The raw list from the picker's last result, which may be null.
     */
    List<CustomSeclectPersonBean.Person> selectedPersonList = null;
    int selectIndex = 0;
    ArrayList<Integer> selectedIndexes = new ArrayList<>();

    /**
     * Fetches the file's introduction and attachments. fileId goes both into the URL and as a
     * "fileId" parameter.
     */
    private void loadFileDetail() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3592, null, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3592, null, Void.TYPE);
            return;
        }
        String url = ApiUrls.getProjectFileSelectUrl(fileId);
        OkGo.<FileInstructionResult>post(url)
                .tag(this)
                .params("fileId",fileId)
                .execute(new CustomJsonCallBack<FileInstructionResult>(this, loadErrorView) {
                    @Override
                    public void onReloadClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3614, new Class[]{View.class}, Void.TYPE)){
                            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3614, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // The base reload handling runs first, then a new request is started.
                        super.onReloadClick(v);
                        loadFileInstruction(CommitApprovalActivity.this);
                    }

                    @Override
                    public void onDataReceived(FileInstructionResult file_instructionResult) {
                        if (PatchProxy.isSupport(new Object[]{file_instructionResult}, this, changeQuickRedirect, false, 3617, new Class[]{FileInstructionResult.class}, Void.TYPE)){
                            PatchProxy.accessDispatchVoid(new Object[]{file_instructionResult}, this, changeQuickRedirect, false, 3617, new Class[]{FileInstructionResult.class}, Void.TYPE);
                            return;
                        }

                        handleFileInstruction(file_instructionResult);
                    }

                    @Override
                    public void showError(String msg, String error) {
                        if (PatchProxy.isSupport(new Object[]{msg, error}, this, changeQuickRedirect, false, 3616, new Class[]{String.class, String.class}, Void.TYPE)){
                            PatchProxy.accessDispatchVoid(new Object[]{msg, error}, this, changeQuickRedirect, false, 3616, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        showToastMessage(msg);
                    }

                    /**
                     * 处理返回的文件说明信息
                     */
                    private void handleFileInstruction(FileInstructionResult fileInstruction) {
                        if (PatchProxy.isSupport(new Object[]{fileInstruction}, this, changeQuickRedirect, false, 3615, new Class[]{FileInstructionResult.class}, Void.TYPE)){
                            PatchProxy.accessDispatchVoid(new Object[]{fileInstruction}, this, changeQuickRedirect, false, 3615, new Class[]{FileInstructionResult.class}, Void.TYPE);
                            return;
                        }
                        // Stored for submitApproval, which sends it as "projectFileDate".
                        createTime = fileInstruction.getCreateTime();

                        LogUtil.errorTagged("TAg", fileInstruction.toString());
                        // An empty introduction hides the whole fileInfoRel block and puts
                        // placeholder text in infoTv.
                        if (!fileInstruction.getIntroduction().equals("")) {
                            infoTv.setHtmlText(fileInstruction.getIntroduction(),false);
                        }else {
                            fileInfoRel.setVisibility(View.GONE);
                            infoTv.setText("您暂未填写内容");
                        }
                        // 如果有附件
                        if (fileInstruction.getPicUrls() != null && fileInstruction.getPicUrls().size() > 0) {
                            attachments = fileInstruction.getPicUrls();
                            attachmentAdapter.replaceItems(fileInstruction.getPicUrls());
                        } else {
                            attachmentRel.setVisibility(View.GONE);
                            rvDataList.setVisibility(View.GONE);
                            other.setVisibility(View.VISIBLE);
                            other.setText("您暂未填写内容");
                        }
                    }
                });
    }

    /**
     * 加载文件详情
     */
    public static void loadFileInstruction(CommitApprovalActivity activity) {

        // Static wrapper so the callback's onReload can restart the load on this activity.
        if(PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 3604, new Class[]{CommitApprovalActivity.class}, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{activity}, null, changeQuickRedirect, true, 3604, new Class[]{CommitApprovalActivity.class}, Void.TYPE);
            return;
        }
        activity.loadFileDetail();
    }

    /**
     * Cleared and rebuilt on every attachment tap, then passed whole to PhotoActivity.
     */
    public List<String> imagePaths = new ArrayList<>();

    /**
     * Asks the server whether the user has a personal signature certificate. It is called only
     * when the signature box is ticked for a file under the size limit.
     */
    private void checkPersonSignatureEnabled() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3593, null, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3593, null, Void.TYPE);
            return;
        }
        OkGo.<CertRegistInfo>post(ApiUrls.signMsspIdUrl)
                .tag(this)
                .execute(new CustomJsonCallBack<CertRegistInfo>(this) {
                    /**
                     * 处理认证信息
                     */
                    private void handleCertResult(CertRegistInfo certRegistInfo)  {
                        if (PatchProxy.isSupport(new Object[]{certRegistInfo}, this, changeQuickRedirect, false, 3618, new Class[]{CertRegistInfo.class}, Void.TYPE)){
                            PatchProxy.accessDispatchVoid(new Object[]{certRegistInfo}, this, changeQuickRedirect, false, 3618, new Class[]{CertRegistInfo.class}, Void.TYPE);
                            return;
                        }
                        // A status of 0 unticks the signature box, clears ifSignature and offers
                        // to open PersonalSigntureActivity. After returning from there the box is
                        // still unticked, so the user must tick it again to re-run this check. Any
                        // other status enables signing.
                        if (certRegistInfo.getStatus() == 0) {
                            mCheckPerson.setChecked(false);
                            ifSignature = false;
                            StandardDialog_A_3 dialog_a_3 = new StandardDialog_A_3(CommitApprovalActivity.this, "您尚未开通个人章功能，是否前往开通？", new DialogActionListener() {
                                @Override
                                public void onDismiss() {

                                }
                                @Override
                                public void onMainClick(View v) {
                                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3621, new Class[]{View.class}, Void.TYPE)){
                                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3621, new Class[]{View.class}, Void.TYPE);
                                        return;
                                    }
                                    startActivity(new Intent(CommitApprovalActivity.this, PersonalSigntureActivity.class));
                                }

                                @Override
                                public void onSecondClick(View v) {

                                }
                            });

                            dialog_a_3.show();
                        } else {
                            ifSignature = mCheckPerson.isChecked();
                        }
                    }


                    @Override
                    public void onDataReceived(CertRegistInfo certRegistInfo) {
                        if (PatchProxy.isSupport(new Object[]{certRegistInfo}, this, changeQuickRedirect, false, 3620, new Class[]{CertRegistInfo.class}, Void.TYPE)){
                            PatchProxy.accessDispatchVoid(new Object[]{certRegistInfo}, this, changeQuickRedirect, false, 3620, new Class[]{CertRegistInfo.class}, Void.TYPE);
                            return;
                        }
                        handleCertResult(certRegistInfo);
                    }

                    @Override
                    public void showError(String msg, String error) {
                        if (PatchProxy.isSupport(new Object[]{msg, error}, this, changeQuickRedirect, false, 3619, new Class[]{String.class, String.class}, Void.TYPE)){
                            PatchProxy.accessDispatchVoid(new Object[]{msg, error}, this, changeQuickRedirect, false, 3619, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        showToastMessage(msg);
                    }

                });
    }




    /**
     * 显示确认弹窗信息
     *
     * @param title
     * @param message
     */
    private void showConfirmDialog(String title, String message) {

        if(PatchProxy.isSupport(new Object[]{title, message}, this, changeQuickRedirect, false, 3589, new Class[]{String.class, String.class}, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{title, message}, this, changeQuickRedirect, false, 3589, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // The dialog and its button texts are built only on the first call. Later calls just
        // change the title and message, so the listener below is shared by every confirmation
        // variant.
        if (confirmDialog == null) {
            confirmDialog = new StandardDialog_A_1(this, "", new DialogActionListener() {


                @Override
                public void onMainClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3609, new Class[]{View.class}, Void.TYPE)){
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3609, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // With at least one approver, confirming submits straight away. With none, a
                    // second dialog is built on each tap, and only its confirm button submits.
                    if (selectedPersons != null && selectedPersons.size() > 0) {
                        doSubmit(CommitApprovalActivity.this);
                        return;
                    }

                    StandardDialog_A_1 continueSubmit = new StandardDialog_A_1(CommitApprovalActivity.this,
                            "您未选择下一审批人，文件将直接审核通过，是否继续提交？",
                            new DialogActionListener() {
                                @Override
                                public void onDismiss() {

                                }

                                @Override
                                public void onMainClick(View v) {
                                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3610, new Class[]{View.class}, Void.TYPE)){
                                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3610, new Class[]{View.class}, Void.TYPE);
                                        return;
                                    }
                                    doSubmit(CommitApprovalActivity.this);
                                }

                                @Override
                                public void onSecondClick(View v) {

                                }
                            });

                    continueSubmit.setSecondText("取消");
                    continueSubmit.setMainText("继续提交");
                    continueSubmit.setTitleText("提示");
                    continueSubmit.show();

                }


                @Override
                public void onDismiss() {

                }

                @Override
                public void onSecondClick(View v) {

                }
            });
            ((StandardDialog_A_1) confirmDialog).setSecondText("取消");
            ((StandardDialog_A_1) confirmDialog).setMainText("继续提交");
        }
        ((StandardDialog_A_1) confirmDialog).setTitleText(title);
        ((StandardDialog_A_1) confirmDialog).setMessageText(message);
        confirmDialog.show();
    }

    /**
     * 提交操作
     */
    public static void doSubmit(CommitApprovalActivity activity) {
        // Static wrapper used by both confirmation paths. Each confirm tap leads to exactly one
        // submitApproval call.
        if(PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 3603, new Class[]{CommitApprovalActivity.class}, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{activity}, null, changeQuickRedirect, true, 3603, new Class[]{CommitApprovalActivity.class}, Void.TYPE);
            return;
        }
        activity.submitApproval();
    }

    /**
     * Turns the signatures from the PDF viewer into a fastjson array string, one object per
     * signature in list order. Each object holds the Base64 image, scaled width and height, start
     * X and Y, and page. It returns null when no PDF result has arrived. A non-null empty list
     * gives "[]", and two signatures give an array of two six-key objects.
     */
    private String buildSignatureJson() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3591, null, String.class)){
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3591, null, String.class);
        }
        if (signatures == null) {
            return null;
        }
        JSONArray jsonArray = new JSONArray();

        // 构建签章信息的JSON串
        for (PassableSignature signature : signatures) {
            com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
            jsonObject.put("imgCode", signature.getBitmapToBase64()); // 位图的Base64字符串
            jsonObject.put("width", signature.getScaleWidth());
            jsonObject.put("height", signature.getScaleHeight());
            jsonObject.put("positionX", signature.getStartX());
            jsonObject.put("positionY", signature.getStartY());
            jsonObject.put("pageIndex", signature.getPage());

            jsonArray.add(jsonObject);
        }

        return jsonArray.toJSONString();
    }

    /**
     * Reads the launch extras, fills the header, chooses the file icon and sign options, and
     * starts the detail load. A missing "fileId" or "projectId" becomes 0, and a missing
     * "than30MB" becomes false.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        if(PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3585, new Class[]{Bundle.class}, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3585, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.initData(savedInstanceState);
        setTopTitle("发起审批");
        showRightButton("提交");
        fileId = getIntent().getIntExtra("fileId", 0);
        fileName = getIntent().getStringExtra("fileName");
        filePath = getIntent().getStringExtra("filePath");
        fileUrl = getIntent().getStringExtra("url");
        projectId = getIntent().getIntExtra("projectId", 0);
        than30MB = getIntent().getBooleanExtra("than30MB", false);
        currentUser = ShareData.getUser();
        usernameTv.setText("审批发起人：" + currentUser.getUserName());
        tvFile.setText(fileName);
        catalogTv.setText(filePath);
        // Uses the device clock for the display only; the submitted date is createTime from the
        // server. Calendar.MONTH is zero-based, hence the +1. Values are not zero-padded, so month
        // 3, day 5 shows as "-3-5".
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        //month
        int month = c.get(Calendar.MONTH) + 1;
        //day
        int day = c.get(Calendar.DAY_OF_MONTH);
        timeTv.setText("审批发起时间：" + year + "-" + month + "-" + day);


        // The suffix test is case-sensitive and covers images only. Every other type, PDFs
        // included, gets the word icon.
        if (fileUrl.endsWith(".png") || fileUrl.endsWith(".jpeg") || fileUrl.endsWith(".jpg") || fileUrl.endsWith(".bmp") || fileUrl.endsWith(".gif")) {
            typeFileImg.setImageResource(R.drawable.jpgimg);
        } else {
            typeFileImg.setImageResource(R.drawable.wordimg);
        }

        // The sign and stamp checkboxes are shown only for URLs ending in ".pdf".
        if (fileUrl != null && fileUrl.endsWith(".pdf")) {
            signLayout.setVisibility(View.VISIBLE);
        } else {
            signLayout.setVisibility(View.GONE);
        }

        // Runs last, after the views have their static text, so the callback only fills in the
        // introduction and attachments.
        loadFileDetail();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        if(PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3586, new Class[]{Bundle.class}, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3586, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.initViews(savedInstanceState);

        // Attachments are shown as a five-column grid.
        attachmentAdapter = new AttachmentAdapter(this);
        this.rvDataList.setAdapter(attachmentAdapter);
        this.rvDataList.setLayoutManager(new GridLayoutManager(this, 5));

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3606, new Class[]{View.class}, Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3606, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                onSubmitClicked(CommitApprovalActivity.this);
            }
        });

        attachmentAdapter.setItemClickListener(new BaseRecyclerAdapter.ItemClickListener<FileInstructionResult.Attachment>() {
            @Override
            public void onItemClick(FileInstructionResult.Attachment attachment, int position) {
                if (PatchProxy.isSupport(new Object[]{attachment, new Integer(position)}, this, changeQuickRedirect, false, 3607, new Class[]{FileInstructionResult.Attachment.class, int.class}, Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{attachment, new Integer(position)}, this, changeQuickRedirect, false, 3607, new Class[]{FileInstructionResult.Attachment.class, int.class}, Void.TYPE);
                    return;
                }
                // Rebuilds the list from every attachment, not just the tapped one. PhotoActivity
                // gets the full set under "list" and the tapped position under "ID".
                if (imagePaths != null) {
                    imagePaths.clear();
                }

                for (int i = 0; i < attachments.size(); i++) {
                    imagePaths.add(attachments.get(i).getDisplayUrl());
                }

                Intent intent = new Intent(CommitApprovalActivity.this, PhotoActivity.class);
                intent.putExtra("list", (Serializable) imagePaths);
                intent.putExtra("ID", position);
                startActivity(intent);

            }
        });
    }


    /**
     * A CheckBox toggles its checked state before calling its click listener. That is why onClick
     * reads the new state.
     */
    @Override
    protected void initListeners() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3587, null, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3587, null, Void.TYPE);
            return;
        }
        super.initListeners();
        mCheckEnter.setOnClickListener(this);
        mCheckPerson.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_commit_approval;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if(PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3601, new Class[]{Bundle.class}, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3601, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Handles two results: the PDF viewer under request code 4387 and the person picker under
     * REQUEST_CODE_SELECT_PERSON.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 3597, new Class[]{int.class, int.class, Intent.class}, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 3597, new Class[]{int.class, int.class, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 4387) {
            if (resultCode == RESULT_OK) {
                // Only RESULT_OK changes signatures; a cancelled viewer keeps the previous set. An
                // OK result with null data clears it.
                signatures = data == null ? null : (List<PassableSignature>) data.getSerializableExtra("suggestion_signature");
            }
        }

        if (requestCode == REQUEST_CODE_SELECT_PERSON){
            if (resultCode == RESULT_OK && data != null) {

                // Clearing before adding makes the picker's result replace the earlier selection
                // instead of adding to it. The picker was given the old selection, so its result
                // is the complete new list.
                if (selectedPersons != null && selectedPersons.size() > 0) {
                    selectedPersons.clear();
                }

                selectedPersonList = (List<CustomSeclectPersonBean.Person>) data.getSerializableExtra("selectedPerson");

                if (selectedPersonList!=null && selectedPersonList.size()>0){
                    selectedPersons.addAll(selectedPersonList);
                }

                if (resultCode == RESULT_OK && selectedPersonList != null) {
                    if (resultCode == RESULT_OK) {

                        // A new adapter over the shared selectedPersons list is attached on every
                        // non-null result, so the list view always shows the current selection.
                        personAdapter = new SelectedPersonAdapter(selectedPersons, this);
                        addUserListview.setAdapter(personAdapter);
                        if (personAdapter != null) {
                            personAdapter.notifyDataSetChanged();
                        }
                    }

                }
            }
        }

    }

    /**
     * A grant for REQUEST_PHONE_CALL continues to dialPhone. A denial does nothing further, and
     * any other request code is passed to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if(PatchProxy.isSupport(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 3599, new Class[]{int.class, String[].class, int[].class}, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 3599, new Class[]{int.class, String[].class, int[].class}, Void.TYPE);
            return;
        }
        if (requestCode == REQUEST_PHONE_CALL) {
            // 请求被中断时结果数组可能为空
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                dialPhone();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Handles three taps: the approver picker, the phone icon, and the file row.
     */
    @OnClick({R.id.adduserTv, R.id.fileLayout, R.id.telPhoneImg})
    public void onViewClicked(View view) {
        if(PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 3596, new Class[]{View.class}, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 3596, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.adduserTv:
                // Opens the picker with the current selection pre-filled, multiple choice enabled,
                // "isMe" true, "type" 0 and "maximum" 4. The result comes back to
                // onActivityResult.
                Intent adduser = new Intent(this, CustomSeclectPersonActivity.class);
                adduser.putExtra("titleName", "选择审批人");
                adduser.putExtra("projectId", projectId);
                adduser.putExtra("selectedPerson", (Serializable) selectedPersons);
                adduser.putExtra("isMultiple", true);
                adduser.putExtra("isMe", true);
                adduser.putExtra("type", 0);
                adduser.putExtra("maximum", 4);
                startActivityForResult(adduser, REQUEST_CODE_SELECT_PERSON);
                break;

            case R.id.telPhoneImg:
                // Dialing needs two steps: this confirmation, then the permission check in
                // requestCallPermissionAndDial.
                StandardDialog_A_3 dialog_a_3 = new StandardDialog_A_3(CommitApprovalActivity.this, "是否要拨打该联系人电话？", new DialogActionListener() {
                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onMainClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3624, new Class[]{View.class}, Void.TYPE)){
                            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3624, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        callPhone(CommitApprovalActivity.this);
                    }

                    @Override
                    public void onSecondClick(View v) {

                    }
                });
                dialog_a_3.show();
                break;

            case R.id.fileLayout:

                // Images open PhotoActivity with a one-element list. Any URL ending in "pdf" opens
                // the signing viewer, and every other type only shows a toast.
                if (fileUrl.endsWith(".png") || fileUrl.endsWith(".jpeg") || fileUrl.endsWith(".jpg") || fileUrl.endsWith(".bmp") || fileUrl.endsWith(".gif")) {

                    String path;
                    // An empty URL leaves path empty, and the tap is ignored.
                    if (TextUtils.isEmpty(fileUrl) || fileUrl == null) {
                        path = "";
                    } else {
                        path = fileUrl;
                    }
                    if (TextUtils.isEmpty(path)) {
                        return;
                    }
                    Intent intent = new Intent(this, PhotoActivity.class);
                    intent.putExtra("list", (Serializable) Arrays.asList(path));
                    startActivity(intent);
                } else if (fileUrl.endsWith("pdf")) {
                    Intent intent = new Intent(this, PdfSigntureActivity.class);
                    intent.putExtra("scan_type", 1);

                    // Earlier signatures are sent back with signature_type 101, so the viewer
                    // starts with them. Its result under 4387 then replaces signatures in
                    // onActivityResult.
                    if (signatures != null) {
                        intent.putExtra("suggestion_signature", (Serializable) signatures);

                        intent.putExtra("signature_type", 101);
                    }
                    intent.putExtra("title", fileName);
                    intent.putExtra("file_path", fileUrl);
                    startActivityForResult(intent, 4387);
                } else {
                    showToastMessage("文件出错");
                }

                break;
        }
    }



    /**
     * Unticking clears the matching flag at once, with no server call. Ticking asks the server
     * only for files under the limit. For larger files it warns and unticks the box again, so the
     * flag stays false.
     */
    @Override
    public void onClick(View v) {
        if(PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3595, new Class[]{View.class}, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3595, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            case R.id.checkEnter:
                if (!mCheckEnter.isChecked()) {
                    ifStamp = false;
                } else {
                    // ifStamp is set later by the asynchronous checkStampEnabled reply, so a
                    // submit made before that reply arrives sends the earlier value.
                    if (than30MB == false) {
                        checkStampEnabled();
                    }else {
                        showWarnToast(getString(R.string.file_than_30_no_enter));
                        mCheckEnter.setChecked(false);
                    }
                }
                break;
            case R.id.checkPerson:
                if (!mCheckPerson.isChecked()) {
                    ifSignature = false;
                } else {
                    // ifSignature is likewise set only when the checkPersonSignatureEnabled reply
                    // arrives.
                    if (than30MB == false) {
                        checkPersonSignatureEnabled();
                    }else {
                        showWarnToast(getString(R.string.file_than_30_no_person));
                      mCheckPerson.setChecked(false);
                    }

                }
                break;
        }
    }
}
