/*
 * Screen where a user confirms approval of a file and sends it to the server. The launching intent
 * supplies the approval record, the signature placements, the user ids to exclude and whether the
 * next-approver picker is shown. The user can pick up to four next approvers and tick
 * personal-sign and stamp boxes. Each tick starts a server check that sets ifSignature or ifStamp,
 * or unticks the box. Submitting passes through one or two confirmation dialogs and then either
 * posts the approval directly or, for supervision records, runs the real-name check, registers the
 * signing callback and posts the supervision approval before document signing starts.
 */
package com.valsario.jianyitong.ui.approval.newFileApproval;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONArray;
import com.artifex.mupdf.viewer.mode.PassableSignature;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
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
import com.valsario.jianyitong.model.WaitApprovalDetail;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.common.BaseSignetActivity;
import com.valsario.jianyitong.ui.main.ApproveType;
import com.valsario.jianyitong.ui.main.CustomSeclectPersonActivity;
import com.valsario.jianyitong.ui.me.PersonalSigntureActivity;
import com.valsario.jianyitong.ui.me.authentication.IdentityAuthenticationActivity;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.util.UserInfoLoader;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.TitleView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 通过
 */
public class ApprovePassActivity extends BaseSignetActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    /**
     * Intent extra keys the launching screen must use. initIntentData reads them, and the
     * APPROVAL_KEY value must be present because it is used at once and throughout. The picker
     * action is read with the literal key "selectPersonAction" instead of a constant.
     */
    public final static String SIGNATURES_KEY = "SIGNTURES";
    public final static String APPROVAL_KEY = "APPROVAL";
    public final static String IS_SHOW_USER_VIEW_KEY = "IS_SHOW_USER_VIEW";
    public final static String USER_IDS_KEY = "USER_IDS";

    private TitleView titleView;
    private CheckBox personalSignCheck;
    private CheckBox enterSignCheck;
    private ContainsEmojiEditText suggestEdit;
    private Button submitButton;
    private View userLayout;

    /**
     * Four fixed approver rows. refreshApproverViews shows one more row than the number of chosen
     * people, up to four, so the last visible empty row works as the add entry.
     */
    private LinearLayout approverLayout1;
    private LinearLayout approverLayout2;
    private LinearLayout approverLayout3;
    private LinearLayout approverLayout4;

    private TextView approverName1;
    private TextView approverName2;
    private TextView approverName3;
    private TextView approverName4;

    /**
     * The row icons double as remove buttons. onClick maps button n to removeApprover(n-1), which
     * only acts if that index holds a person.
     */
    private ImageView approverButton1;
    private ImageView approverButton2;
    private ImageView approverButton3;
    private ImageView approverButton4;


    /**
     * Placements from the document viewer. This is null when the extra is absent, and
     * buildSignatureJson then returns null for the jsonStr field.
     */
    private List<PassableSignature> signatures;    //签名数据
    private WaitApprovalDetail.Approve approve;    //审批数据
    /**
     * Both flags are sent by postApproval. They become true only after the matching remote check
     * succeeds, and every failure or untick path resets them together with the checkbox.
     */
    private boolean ifSignature;    //是否签名
    private boolean ifStamp;    //是否盖章
    /**
     * Owned by this screen and changed in place by onActivityResult and removeApprover. It is also
     * handed to the picker as its preselection.
     */
    private List<CustomSeclectPersonBean.Person> selectedPersons = new ArrayList<>();   //选择的人
    private boolean showUserView;   //是否选择人
    /**
     * Passed unchanged to the picker as "noSelectedIds". It is null if the extra was not supplied.
     */
    private List<Long> noSelectedUserIds;   //过滤的人
    /**
     * True when approve.getRefType() is 20 or 91. It sends submission down the identity-check and
     * seal path and hides the tick row.
     */
    private boolean isSupervision;

    private LinearLayout tickLayout;    //认可按钮
    private LinearLayout stampLayout;    //盖章按钮
    /**
     * Read from the intent and forwarded unchanged to the approver picker.
     */
    private ApproveType selectPersonAction;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.approve_pass_activity);
        // bindViews must run before setListeners and initIntentData, because both dereference the
        // fields it fills.
        bindViews();
        setListeners();

        // Runs last because it changes visibility on views bound above. refreshApproverViews is
        // not called here, so the first look of the approver rows comes from the layout itself.
        initIntentData();
    }


    /**
     * 绑定View
     */
    private void bindViews() {
        titleView = (TitleView) findViewById(R.id.titleView);
        personalSignCheck = (CheckBox) findViewById(R.id.check_personal_sign);
        enterSignCheck = (CheckBox) findViewById(R.id.check_enter_sign);
        suggestEdit = (ContainsEmojiEditText) findViewById(R.id.editSuggest);
        submitButton = (Button) findViewById(R.id.submit);
        userLayout = findViewById(R.id.userLayout);

        approverLayout1 = (LinearLayout) findViewById(R.id.approva_user_layout_1);
        approverLayout2 = (LinearLayout) findViewById(R.id.approva_user_layout_2);
        approverLayout3 = (LinearLayout) findViewById(R.id.approva_user_layout_3);
        approverLayout4 = (LinearLayout) findViewById(R.id.approva_user_layout_4);

        tickLayout = (LinearLayout) findViewById(R.id.Tick_layout);
        stampLayout = (LinearLayout) findViewById(R.id.stamp);

        approverName1 = (TextView) findViewById(R.id.txt_approva_user_name_1);
        approverName2 = (TextView) findViewById(R.id.txt_approva_user_name_2);
        approverName3 = (TextView) findViewById(R.id.txt_approva_user_name_3);
        approverName4 = (TextView) findViewById(R.id.txt_approva_user_name_4);

        approverButton1 = (ImageView) findViewById(R.id.btn_approva_btn_1);
        approverButton2 = (ImageView) findViewById(R.id.btn_approva_btn_2);
        approverButton3 = (ImageView) findViewById(R.id.btn_approva_btn_3);
        approverButton4 = (ImageView) findViewById(R.id.btn_approva_btn_4);
    }

    /**
     * 设置点击事件
     */
    private void setListeners() {
        // Passing this routes the back icon to onClick, which finishes the screen on
        // R.id.left_view.
        titleView.setTitleWithLeftIcon("通过审批", R.drawable.ic_back_blank, this);
        // Both boxes share onCheckedChanged. Calling setChecked(false) inside it re-enters the
        // method with isChecked false, which only resets the same flag again.
        personalSignCheck.setOnCheckedChangeListener(this);
        enterSignCheck.setOnCheckedChangeListener(this);
        submitButton.setOnClickListener(this);
        // Tapping a row opens the picker, while tapping its icon removes the person in that row.
        approverLayout1.setOnClickListener(this);
        approverLayout2.setOnClickListener(this);
        approverLayout3.setOnClickListener(this);
        approverLayout4.setOnClickListener(this);
        approverButton1.setOnClickListener(this);
        approverButton2.setOnClickListener(this);
        approverButton3.setOnClickListener(this);
        approverButton4.setOnClickListener(this);

        // Lets a long suggestion scroll inside the edit box instead of growing it.
        suggestEdit.setMovementMethod(ScrollingMovementMethod.getInstance());
    }
    /**
     *  重新计算审批人布局
     */
    private void refreshApproverViews () {

        // Example: with two people, rows 1 to 3 are visible. Rows 1 and 2 show names with the
        // delete icon, row 3 is blank with the add hint and the goto icon, and row 4 is hidden. A
        // size above 4 matches no case and leaves the views as they were; the picker is asked for
        // at most 4.
        int size = selectedPersons.size();
        switch (size) {
            case 0:
                approverLayout1.setVisibility(View.VISIBLE);
                approverLayout2.setVisibility(View.GONE);
                approverLayout3.setVisibility(View.GONE);
                approverLayout4.setVisibility(View.GONE);

                // Clearing the text lets the hint show. This matters after a removal, when the row
                // may still hold an earlier name.
                approverName1.setText("");
                approverName1.setHint("点击添加");

                approverButton1.setImageResource(R.drawable.icon_goto);
                break;
            case 1:
                approverLayout1.setVisibility(View.VISIBLE);
                approverLayout2.setVisibility(View.VISIBLE);
                approverLayout3.setVisibility(View.GONE);
                approverLayout4.setVisibility(View.GONE);

                approverName1.setText(selectedPersons.get(0).getUserName());
                approverName2.setText("");
                approverName2.setHint("点击添加");

                approverButton1.setImageResource(R.drawable.icon_search_del);
                approverButton2.setImageResource(R.drawable.icon_goto);
                break;
            case 2:
                approverLayout1.setVisibility(View.VISIBLE);
                approverLayout2.setVisibility(View.VISIBLE);
                approverLayout3.setVisibility(View.VISIBLE);
                approverLayout4.setVisibility(View.GONE);

                approverName1.setText(selectedPersons.get(0).getUserName());
                approverName2.setText(selectedPersons.get(1).getUserName());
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
                approverLayout4.setVisibility(View.VISIBLE);

                approverName1.setText(selectedPersons.get(0).getUserName());
                approverName2.setText(selectedPersons.get(1).getUserName());
                approverName3.setText(selectedPersons.get(2).getUserName());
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

                approverName1.setText(selectedPersons.get(0).getUserName());
                approverName2.setText(selectedPersons.get(1).getUserName());
                approverName3.setText(selectedPersons.get(2).getUserName());
                approverName4.setText(selectedPersons.get(3).getUserName());

                approverButton1.setImageResource(R.drawable.icon_search_del);
                approverButton2.setImageResource(R.drawable.icon_search_del);
                approverButton3.setImageResource(R.drawable.icon_search_del);
                approverButton4.setImageResource(R.drawable.icon_search_del);
                break;
        }
    }

    /**
     * 初始化数据
     */
    private void initIntentData() {
        // approve must be supplied; its refType is read two lines below, and later methods read
        // its ids, URL and size flag.
        this.approve = (WaitApprovalDetail.Approve) getIntent().getSerializableExtra(APPROVAL_KEY);
        // Unchecked cast: the launcher must put a Serializable List of PassableSignature under
        // SIGNATURES_KEY.
        this.signatures = (List<PassableSignature>) getIntent().getSerializableExtra(SIGNATURES_KEY);
        this.noSelectedUserIds = (List<Long>) getIntent().getSerializableExtra(USER_IDS_KEY);
        // Defaults to false, which hides the approver section and skips the no-approver
        // confirmation.
        this.showUserView = getIntent().getBooleanExtra(IS_SHOW_USER_VIEW_KEY, false);
        this.selectPersonAction = (ApproveType) getIntent().getSerializableExtra("selectPersonAction");

        // Computed once here and never changed afterwards, so every later branch sees the same
        // answer.
        isSupervision = approve.getRefType() == 20 || approve.getRefType() == 91;
        //如果是否选择审批人层不显示,直接隐藏
        if (!showUserView) {
            userLayout.setVisibility(View.GONE);
        } else {
            userLayout.setVisibility(View.VISIBLE);
        }
        // Only the tick row depends on supervision; stampLayout is bound but not changed here.
        tickLayout.setVisibility(isSupervision ? View.GONE : View.VISIBLE);
    }

    /**
     * 提交上传
     */
    private void postApproval() {
        // Adds approverIdList once per person. Passing false as the replace flag makes OkGo append
        // rather than overwrite, so repeated keys build a multi-valued field. An empty list sends
        // no approverIdList key at all.
        HttpParams params = new HttpParams();
        if (selectedPersons != null && selectedPersons.size() > 0) {
            for (int i = 0; i < selectedPersons.size(); i++) {
                params.put("approverIdList", selectedPersons.get(i).getUserId(), new boolean[]{false});
            }
        }
        // Sends the record ids, its last update time, the trimmed suggestion, both flags and the
        // signature JSON, which may be null. The approver params are merged last. tag(this) groups
        // the request under this activity for OkGo cancellation by tag.
        OkGo.<BaseResultModel>post(ApiUrls.approveProcessingUrl).tag(this)
                .params("approveId", approve.getApproveId())
                .params("approveStatus", 2)
                .params("fileUpdateDate", approve.getLastUpdateTime())
                .params("approveReason", suggestEdit.getText().toString().trim())
                .params("ifSignature", ifSignature)
                .params("ifStamp", ifStamp)
                .params("fileId", approve.getRefId())
                .params("jsonStr", buildSignatureJson())
                .params(params)
                .execute(new CustomJsonCallBack<BaseResultModel>(this) {

                    @Override
                    public void onDataReceived(BaseResultModel data) {
                        handleSuccess(data);
                    }

                    private void handleSuccess(BaseResultModel data) {
                        showShortToast("提交成功");
                        // RESULT_OK is set before finish so the caller receives it.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void showError(String msg, String code) {
                        showShortToast(msg);
                    }
                });

    }

    /**
     * 确认提交
     */
    private void confirmSubmit() {
        // Chooses the dialog text. Example: not supervision, file not over 30MB, display URL
        // ending in ".pdf", personal box ticked and stamp box not ticked. The first two checks
        // fail, so the stamp warning is chosen. With neither box ticked, the first warning wins
        // whatever the file type. For non-".pdf" URLs a single unticked box falls through to the
        // plain message.
        String title = "确认提交";
        String message = "";
        if (isSupervision) {
            message = "文件一经提交将无法修改，是否继续提交？";
            showConfirmDialog(title, message);
        } else {
            // Boxes cannot stay ticked on these files because onCheckedChanged unticks them, so no
            // missing-option warning is given.
            if (approve.isIfGreaterThan30MB()) {
                message = "文件一经提交将无法修改，是否继续提交？";
                showConfirmDialog(title, message);
            } else {
                if (!personalSignCheck.isChecked() && !enterSignCheck.isChecked()) {
                    message = "文件一经提交将无法修改，且您无法进行签字或盖章操作，是否继续提交？";
                    showConfirmDialog("您尚未勾选签字、盖章选项", message);
                } else if (!personalSignCheck.isChecked() && approve.getDisplayUrl().endsWith(".pdf")) {
                    message = "文件一经提交将无法修改，且您无法进行签字操作，是否继续提交？";
                    showConfirmDialog("您尚未勾选签字选项", message);
                } else if (!enterSignCheck.isChecked() && approve.getDisplayUrl().endsWith(".pdf")) {
                    message = "文件一经提交将无法修改，且您无法进行盖章操作，是否继续提交？";
                    showConfirmDialog("您尚未勾选盖章选项", message);
                } else {
                    message = "文件一经提交将无法修改，是否继续提交？";
                    showConfirmDialog(title, message);
                }
            }
        }
    }


    /**
     * 显示确认对话框
     *
     * @param title
     * @param message
     */
    private void showConfirmDialog(String title, String message) {

        // The dialog is built with an empty message, and setMessageText fills it below. Only the
        // main button does anything; cancelling just closes the dialog.
        StandardDialog_A_1 standardDialog = new StandardDialog_A_1(this, "", new DialogActionListener() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void onSecondClick(View view) {

            }

            @Override
            public void onMainClick(View view) {
                // With the picker shown and nobody chosen, a second confirmation is required.
                // Confirming it follows the same supervision or plain path as the branch below.
                if (showUserView && selectedPersons.size() == 0) {
                    StandardDialog_A_1 standardDialog = new StandardDialog_A_1(ApprovePassActivity.this, "您未选择下一审批人，文件将直接审核通过，是否继续提交？", new DialogActionListener() {
                        @Override
                        public void onDismiss() {

                        }

                        @Override
                        public void onSecondClick(View view) {

                        }

                        @Override
                        public void onMainClick(View view) {
                            if (isSupervision(ApprovePassActivity.this)) {
                                verifyIdentityForSign(ApprovePassActivity.this);
                            } else {
                                submitApproval(ApprovePassActivity.this);
                            }
                        }
                    });
                    standardDialog.show();
                } else {
                    //isSupervision 时先检测实名认证
                    if (isSupervision(ApprovePassActivity.this)) {
                        // Leads to checkRealNameAuth. For an authenticated supervision user that
                        // registers the signing callback, whose onFinish calls
                        // postSupervisionApproval.
                        verifyIdentityForSign(ApprovePassActivity.this);
                    } else {
                        submitApproval(ApprovePassActivity.this);
                    }
                }
            }
        });
        // Texts are applied after construction and before show so the dialog opens with them.
        standardDialog.setTitleText(title);
        standardDialog.setSecondText("取消");
        standardDialog.setMainText("继续提交");
        standardDialog.setMessageText(message);
        standardDialog.show();
    }


    /**
     * 移除审批人
     *
     * @param index
     */
    private void removeApprover(int index) {
        // Example: with two people, row 3 shows the goto icon. Its button calls removeApprover(2),
        // and since size is 2 the guard skips it, so the icon of an empty row does nothing.
        if (selectedPersons.size() > index) {
            selectedPersons.remove(index);
            refreshApproverViews();
        }
    }

    /**
     * 选择审批人
     */
    private void selectApprovers() {
        // The picker gets the project, the current selection, multi-select with a maximum of 4 to
        // match the four rows, the excluded ids and the pass-through action.
        Intent intent = new Intent(this, CustomSeclectPersonActivity.class);
        intent.putExtra("titleName", "选择审批人");
        intent.putExtra("projectId", (long) approve.getProjectId());
        intent.putExtra("selectedPerson", (Serializable) selectedPersons);
        intent.putExtra("isMultiple", true);
        intent.putExtra("isMe", true);
        intent.putExtra("type", 0);
        intent.putExtra("maximum", 4);
        intent.putExtra("noSelectedIds", (Serializable) noSelectedUserIds);
        intent.putExtra("selectPersonAction", selectPersonAction);
        // The request code must match the check in onActivityResult.
        startActivityForResult(intent, 4389);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or missing data leaves the current selection untouched.
        if (requestCode == 4389 && resultCode == RESULT_OK && data != null) {
            // Cleared first so the returned list replaces the selection instead of adding to it.
            if (selectedPersons != null && selectedPersons.size() > 0) {
                selectedPersons.clear();
            }

            // Unchecked cast: the picker is expected to return a Serializable list of Person under
            // "selectedPerson".
            List<CustomSeclectPersonBean.Person> selectedPersonList = (List<CustomSeclectPersonBean.Person>) data.getSerializableExtra("selectedPerson");
            if (selectedPersonList != null) {
                selectedPersons.addAll(selectedPersonList);
                refreshApproverViews();
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A tick does not set the flag directly. It starts an async check, and the flag only
        // changes when that check answers. Example: a file over 30MB and the personal box ticked
        // gives the file_than_30_no_person toast, then the box is unticked, and the re-entered
        // call with false sets ifSignature to false.
        switch (buttonView.getId()) {
            case R.id.check_personal_sign:
                // Only a tick on a file not over 30MB starts the real-name check.
                if (isChecked && !approve.isIfGreaterThan30MB()) {
                    //检测实名认证
                    checkRealNameAuth();
                } else {
                    if (isChecked) {
                        showSuccessToast(getString(R.string.file_than_30_no_person));
                        personalSignCheck.setChecked(false);
                    } else {
                        // setChecked(false) on a box that is already unchecked does not notify the
                        // listener again, so this cannot loop.
                        ifSignature = false;
                        personalSignCheck.setChecked(false);
                    }
                }
                break;

            case R.id.check_enter_sign:
                if (isChecked && !approve.isIfGreaterThan30MB()) {
                    // The result is applied later in the response callback, which sets ifStamp or
                    // unticks the box.
                    checkEnterpriseSealEnabled();
                } else {
                    if (isChecked) {
                        showSuccessToast(getString(R.string.file_than_30_no_enter));
                        enterSignCheck.setChecked(false);
                    } else {
                        ifStamp = false;
                        enterSignCheck.setChecked(false);
                    }
                }
                break;
        }
    }


    @Override
    public void onClick(View v) {
        // One handler covers the title back icon, submit, the four rows and the four icons.
        switch (v.getId()) {
            case R.id.left_view:
                finish();
                break;
            case R.id.submit:
                confirmSubmit();
                break;

            // Any row opens the picker, filled ones too, so the user edits the whole selection
            // there.
            case R.id.approva_user_layout_1:
            case R.id.approva_user_layout_2:
            case R.id.approva_user_layout_3:
            case R.id.approva_user_layout_4:
                selectApprovers();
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
        }
    }

    /**
     * 检测实名认证
     */
    private void checkRealNameAuth() {
        // The user info is reloaded first, and the decision is made in onUserInfoSaved from
        // ShareData.getUser(). The result therefore always reflects the server's latest
        // authentication state, not a stale copy.
        UserInfoLoader.loadUserInfo(this, Boolean.FALSE, new UserInfoLoader.UserInfoCallback() {
            @Override
            public void onTokenSaved() {
            }

            @Override
            public void onUserInfoSaved() {
                // Authenticated users continue: supervision records go to startSealSigning, all
                // others to the personal certificate check, which sets ifSignature.
                if (ShareData.getUser().isAuthentication()) {
                    if (isSupervision(ApprovePassActivity.this)) {
                        startSealSigningAction(ApprovePassActivity.this);
                    } else {
                        checkPersonalSignEnabledAction(ApprovePassActivity.this);
                    }
                } else {
                    // The flag and the box are reset before the dialog, so a later submit does not
                    // claim a signature.
                    ifSignature = false;
                    personalSignCheck.setChecked(false);
                    CustomA3Dialog customA3Dialog = new CustomA3Dialog(ApprovePassActivity.this);
                    customA3Dialog.setAllTexts("您尚未实名认证，是否前往？", "取消", "确定");
                    customA3Dialog.setListener(new CustomA3Dialog.ButtonClickListener() {
                        @Override
                        public void onCancelClick(View v) {

                        }

                        @Override
                        public void onConfirmClick(View v) {
                            Intent intent = new Intent(ApprovePassActivity.this, IdentityAuthenticationActivity.class);
                            // Opens verification without waiting for a result. After returning,
                            // the user must tick the box again to recheck.
                            startActivity(intent);
                        }
                    });
                    customA3Dialog.show();
                }
            }
        });
    }

    /**
     * 验证身份
     */
    private void checkIdentityAndSign() {
        // Thin alias used by the supervision submit path through verifyIdentityForSign.
        checkRealNameAuth();
    }

    /**
     *  启动签章
     */
    private void startSealSigning() {
        // Registers the base-class signing callback. Cancelling any step closes the screen,
        // finishing posts the supervision approval, and results are shown as toasts.
        setOperationCallback(new SignOperationCallback() {
            @Override
            public void onStepCancelled(int step) {
                finish();
            }

            @Override
            public void onStepConfirmed(int step) {

            }

            @Override
            public void onFinish() {
                submitSupervisionApproval(ApprovePassActivity.this);
            }

            @Override
            public void onResult(String executeResult, String msg) {
                showPromptToast(msg);
            }
        });
    }

    /**
     * 提交审批后进行签章
     */
    private void postSupervisionApproval() {
        // Unlike postApproval, this sends no signature or stamp flags, no approver ids and no
        // jsonStr.
        OkGo.<BaseResultModel>post(ApiUrls.processingSupervisionLogUrl).tag(this)
                .params("approveId", approve.getApproveId())
                .params("approveStatus", 2)
                .params("fileUpdateDate", approve.getLastUpdateTime())
                .params("approveReason", suggestEdit.getText().toString().trim())
                .params("fileId", approve.getRefId())
                .execute(new CustomJsonCallBack<BaseResultModel>(this) {

                    @Override
                    public void onDataReceived(BaseResultModel data) {
                        handleSuccess(data);
                    }

                    private void handleSuccess(BaseResultModel data) {
                        // The extra params and supervisionAccept are set on the base class before
                        // startSignDocument is called, so they are in place when it runs.
                        Map<String, Object> extraParams = new HashMap<>();
                        extraParams.put("projectType", approve.getProjectType());
                        extraParams.put("isSupervisionAccept", 1);
                        setExtraParams(extraParams);
                        supervisionAccept = 1;
                        startSignDocument(approve.getRefId(), 6, new SignStatusView() {
                            @Override
                            public void onFailure() {
                                showShortToast("提交成功");
                                setResult(RESULT_OK);
                                finish();
                            }

                            @Override
                            public void showMessage(String executeResult) {
                                showPromptToast(executeResult);

                            }
                        });
                    }

                    @Override
                    public void showError(String msg, String code) {
                        showShortToast(msg);
                    }
                });

    }

    /**
     * 构建签名Json的String
     */
    private String buildSignatureJson() {
        // Returns null when no placements were passed; an empty list gives "[]".
        if (signatures == null) {
            return null;
        }
        JSONArray jsonArray = new JSONArray();
        com.alibaba.fastjson.JSONObject jsonObject;
        for (PassableSignature signature : signatures) {
            jsonObject = new com.alibaba.fastjson.JSONObject();
            // Builds one object per placement with its base64 image, scaled size, start position
            // and page index, in list order.
            jsonObject.put("imgCode", signature.getBitmapToBase64());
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
     * 检测企业签章是否开通
     */
    private void checkEnterpriseSealEnabled() {

        // The response is parsed as raw JSON. A status of 0 unticks the box and shows a dialog
        // saying the company has not enabled signing; any other status sets ifStamp to true if
        // the box is still ticked.
        OkGo.<String>post(ApiUrls.signCheckPermissionUrl).tag(this)
                .execute(new CustomStringCallBack<String>(this) {
                    @Override
                    public void onDataReceived(String data) {
                        try {
                            JSONObject json = new JSONObject(data);
                            if (json.getInt("status") == 0) {
                                ifStamp = false;
                                enterSignCheck.setChecked(false);
                                StandardDialog_B_3 standardDialog = new StandardDialog_B_3(ApprovePassActivity.this,
                                        "您当前所在公司尚未开通签章功能。", new DialogClickListener() {
                                    @Override
                                    public void onDismiss() {

                                    }

                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                                standardDialog.show();
                            } else {
                                ifStamp = enterSignCheck.isChecked();
                            }
                        } catch (Exception e) {
                            // A parse failure, including a missing status key, is handled the same
                            // as a check that did not pass.
                            showShortToast("数据解析失败");
                            ifStamp = false;
                            enterSignCheck.setChecked(false);
                        }
                    }

                    @Override
                    public void showError(String msg, String code) {
                        // Network and server errors also untick, so ifStamp is never left true
                        // after a failed check.
                        showShortToast(msg);
                        ifStamp = false;
                        enterSignCheck.setChecked(false);
                    }
                });
    }

    /**
     * 检测个人签章是否开通
     */
    private void checkPersonalSealEnabled() {

        // Same pattern for the personal certificate. A status of 0 unticks the box and offers
        // PersonalSigntureActivity; any other status sets ifSignature to true if
        // the box is still ticked.
        OkGo.<CertRegistInfo>post(ApiUrls.signMsspIdUrl).tag(this).execute(new CustomJsonCallBack<CertRegistInfo>(this) {

            @Override
            public void onDataReceived(CertRegistInfo data) {
                handleCertInfo(data);
            }

            private void handleCertInfo(CertRegistInfo certRegistInfo) {
                if (certRegistInfo.getStatus() == 0) {
                    ifSignature = false;
                    personalSignCheck.setChecked(false);
                    StandardDialog_A_3 standardDialog_a_3 = new StandardDialog_A_3(ApprovePassActivity.this,
                            "您尚未开通个人签章功能，是否前往开通？",
                            new DialogActionListener() {
                                @Override
                                public void onDismiss() {

                                }

                                @Override
                                public void onSecondClick(View v) {

                                }

                                @Override
                                public void onMainClick(View v) {
                                    Intent openSignature = new Intent(ApprovePassActivity.this, PersonalSigntureActivity.class);
                                    startActivity(openSignature);
                                }
                            });
                    standardDialog_a_3.show();

                } else {
                    ifSignature = personalSignCheck.isChecked();
                }
            }

            @Override
            public void showError(String msg, String code) {
                showShortToast(msg);
                ifSignature = false;
                personalSignCheck.setChecked(false);
            }
        });
    }

    /**
     * These static forwarders let the anonymous callbacks reach private members through an
     * explicit activity reference. They add no logic.
     */
    public static void submitApproval(ApprovePassActivity approvePassActivity) {
        approvePassActivity.postApproval();
    }

    public static boolean isSupervision(ApprovePassActivity approvePassActivity) {
        return approvePassActivity.isSupervision;
    }

    public static void verifyIdentityForSign(ApprovePassActivity approvePassActivity) {
        approvePassActivity.checkIdentityAndSign();
    }

    public static WaitApprovalDetail.Approve getApprove(ApprovePassActivity approvePassActivity) {
        return approvePassActivity.approve;
    }

    public static void startSealSigningAction(ApprovePassActivity approvePassActivity) {
        approvePassActivity.startSealSigning();
    }

    public static void checkPersonalSignEnabledAction(ApprovePassActivity approvePassActivity) {
        approvePassActivity.checkPersonalSealEnabled();
    }

    /**
     * Returns the assigned value so the call can be used inside an expression.
     */
    public static boolean setIfSignature(ApprovePassActivity approvePassActivity, boolean ifSignature) {
        approvePassActivity.ifSignature = ifSignature;
        return ifSignature;
    }

    public static CheckBox getPersonalSignCheck(ApprovePassActivity approvePassActivity) {
        return approvePassActivity.personalSignCheck;
    }

    public static boolean isShowUserView(ApprovePassActivity approvePassActivity) {
        return approvePassActivity.showUserView;
    }

    /**
     * Returns the live list, not a copy, as a raw List.
     */
    public static List getSelectedPersons(ApprovePassActivity approvePassActivity) {
        return approvePassActivity.selectedPersons;
    }

    public static boolean setIfStamp(ApprovePassActivity approvePassActivity, boolean ifStamp) {
        approvePassActivity.ifStamp = ifStamp;
        return ifStamp;
    }

    public static CheckBox getEnterSignCheck(ApprovePassActivity approvePassActivity) {
        return approvePassActivity.enterSignCheck;
    }

    /**
     * Called from the onFinish of the callback registered in startSealSigning.
     */
    public static void submitSupervisionApproval(ApprovePassActivity approvePassActivity) {
        approvePassActivity.postSupervisionApproval();
    }
}
