/*
 * Lets the user pick one approver for a supervision or lockout log, then, after a confirm dialog
 * and the signing step of BaseSignetActivity, saves the log, signs its file and starts or restarts
 * its approval. Intent extras choose the route. With no "params" extra the log goes through
 * submitLaunch. With "params" it goes through saveSupervisionLog when IsResumeWork is set and
 * through updateSupervision otherwise, and both then link videos in submitSupervisionSave. After
 * signing, fetchFileAndSave calls postApproveUsers when reStarCommitApprove is set and
 * postApproveRequest otherwise; each closes the screen with RESULT_OK. The steps are nested OkGo
 * callbacks sharing fileId3, selectedPersons, the mutable params object and
 * AddSupervisorActivity.currentInstance.
 */
package com.valsario.jianyitong.ui.log.supervision;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.standard.StandardDialog_A_1;
import com.valsario.jianyitong.dialog.standard.callback.DialogActionListener;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.CoverDraftBean;
import com.valsario.jianyitong.model.CustomSeclectPersonBean;
import com.valsario.jianyitong.model.GetFileId;
import com.valsario.jianyitong.model.SupervisionSaveBean;
import com.valsario.jianyitong.model.guarantee.GmSelectImgBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseSignetActivity;
import com.valsario.jianyitong.ui.main.CustomSeclectPersonActivity;
import com.valsario.jianyitong.view.TitleView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * 发起审批
 */

public class LaunchToExamineActivity extends BaseSignetActivity implements View.OnClickListener {
    /**
     * Meituan Robust hook used by every method here: PatchProxy.isSupport asks whether a hot patch
     * is registered for the method, and if so accessDispatchVoid runs the patched body and the
     * method returns without running its own code; with no patch the method runs as written.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.titleView)
    TitleView titleView;
    /**
     * Doubles as the remove button for the chosen approver: onClick maps it to removeApprover(0),
     * and refreshApproverView swaps its icon between the add arrow and the delete icon.
     */
    @BindView(R.id.btn_approva_btn_1)
    ImageView btnApprovaBtn1;
    @BindView(R.id.txt_approva_user_name_1)
    TextView txt_approva_user_name_1;
    /**
     * Tapping this row opens the approver picker; refreshApproverView disables it while an
     * approver is chosen, so picking someone else needs a remove first.
     */
    @BindView(R.id.approva_user_layout_1)
    LinearLayout approvaUserLayout1;

    @BindView(R.id.submit_btn)
    TextView submit_btn;
    /**
     * Read from the intent and forwarded to the picker as a long; submitLaunch reads the projectId
     * extra again itself with default -1 instead of using this field.
     */
    private int projectId;
    /**
     * Sent as refId by postApproveRequest; it starts as the fileId extra (0 when absent), and
     * fetchFileAndSave overwrites it with the signed file's id before that request is built.
     */
    private int fileId3;
    /**
     * Only element 0 is ever shown or sent; the picker is opened with isMultiple false, and
     * onActivityResult replaces the whole list with the picker's result.
     */
    private List<CustomSeclectPersonBean.Person> selectedPersons = new ArrayList<>();
    private int maxSelectCount = 4;
    /**
     * When true, the flow after signing calls postApproveUsers with approveId instead of
     * postApproveRequest, and initViews relabels the submit button.
     */
    private boolean reStarCommitApprove;//是否重新提交审批
    private int approveId;
    /**
     * Form fields from the caller. Null selects submitLaunch; non-null selects one of the two save
     * paths, which add operate, signImg and other keys to this same object before posting it.
     */
    private HttpParams params;

    /**
     * Built on the first submit and reused afterwards; later shows only change its title and
     * message.
     */
    private StandardDialog_A_1 dialog;
    /**
     * Signature image string from the ImageCode extra, passed as markPicBase64 to whichever submit
     * path runs; when it is empty, submitSupervisionSave finishes without signing.
     */
    private String imageCode;

    /**
     * Same fileId extra as fileId3, but with -1 as the default instead of 0.
     */
    private int intentFileId;
    /**
     * From isStop; makes submitLaunch post to the lockout update URL together with the log id and
     * the removed-picture ids.
     */
    private boolean stop = false;
    /**
     * Defaults to -1; submitLaunch sends it when stop is set, and the resume path passes it to
     * saveSupervisionLog.
     */
    private int supervisionLogId;
    /**
     * From IsResumeWork; when params is present it sends the submission to saveSupervisionLog
     * instead of updateSupervision.
     */
    private boolean resumeWork = false;//是否复工

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14268, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14268, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch_to_examine);
        ButterKnife.bind(this);

        // initViews reads reStarCommitApprove and the bound views, so the intent must be read and
        // the views bound before it runs.
        initIntentData();
        initViews();
    }

    /**
     * 初始化传递的数据
     */
    private void initIntentData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14269, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14269, null, Void.TYPE);
            return;
        }
        // Absent int extras fall back to the given default: 0 for projectId, fileId and approveId,
        // and -1 for intentFileId and supervisionLogId.
        projectId = getIntent().getIntExtra("projectId", 0);
        fileId3 = getIntent().getIntExtra("fileId", 0);
        reStarCommitApprove = getIntent().getBooleanExtra("reStarCommitApprove", false);
        approveId = getIntent().getIntExtra("approveId", 0);
        // Unlike the other reads this goes through getExtras(), so the intent must carry an extras
        // bundle; a missing params key leaves params null, which later selects submitLaunch.
        params = (HttpParams) getIntent().getExtras().get("params");
        imageCode = getIntent().getStringExtra("ImageCode");
        intentFileId = getIntent().getIntExtra("fileId", -1);
        stop = getIntent().getBooleanExtra("isStop", false);
        supervisionLogId = getIntent().getIntExtra("supervisionLogId", -1);
        resumeWork = getIntent().getBooleanExtra("IsResumeWork", false);
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14270, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14270, null, Void.TYPE);
            return;
        }
        // The activity is the listener for these three views and for the title's left icon, and
        // onClick dispatches on the view id.
        btnApprovaBtn1.setOnClickListener(this);
        approvaUserLayout1.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        titleView.setTitleWithLeftIcon("发起审批", R.drawable.ic_back, this);

        // A resubmission runs the same flow; only this label changes here, and the final request
        // differs in fetchFileAndSave.
        if (reStarCommitApprove) {
            submit_btn.setText("重新发起");
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 14274, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 14274, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.submit_btn:
                onSubmitClick();
                break;
            case R.id.approva_user_layout_1:
                selectApprover();
                break;
            case R.id.btn_approva_btn_1:
                removeApprover(0);
                break;
            // Back from the title bar: leaving this way returns result code 1313, distinct from
            // the RESULT_OK returned after a successful submit.
            case R.id.left_view:
                setResult(1313);
                finish();
                break;
        }
    }

    private void onSubmitClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14276, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14276, null, Void.TYPE);
            return;
        }
        // At least one approver is required. Nothing is sent from here; the confirm dialog only
        // arms the signing callback that starts the upload.
        if (selectedPersons == null || selectedPersons.size() == 0) {
            showPromptToast("请添加审批人");
            return;
        }

        showConfirmDialog("确认提交", "文件一经提交将无法修改，是否继续提交？");
    }

    /**
     * 发起审批
     */
    private void postApproveRequest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14278, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14278, null, Void.TYPE);
            return;
        }
        // Starts a new approval. refId is fileId3 as just set by fetchFileAndSave, only the first
        // selected person goes out as approveUserIds, and projectFileDate is the current time in
        // epoch milliseconds as a decimal string.
        OkGo.<BaseResultModel>post(ApiUrls.initiateApprovalSupervisionLogUrl)
                .tag(this)
                .params("refId", fileId3)
                .params("approveUserIds", selectedPersons.get(0).getUserId())
                .params("projectFileDate", String.valueOf(new Date().getTime()))
                .execute(new CustomJsonCallBack<BaseResultModel>(this) {
                    @Override
                    public void onDataReceived(BaseResultModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 14293, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 14293, new Class[]{BaseResultModel.class}, Void.TYPE);
                            return;
                        }
                        // setResult must come before finish so the caller receives RESULT_OK.
                        setResult(RESULT_OK);
                        finish();
                        showShortToast("提交成功");
                    }

                    @Override
                    public void showError(String msg, String code) {
                        if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 14294, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 14294, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        showShortToast(msg);
                    }
                });
    }


    /**
     * 查询文件后发起审批
     */
    private void fetchFileAndSave(final SupervisionSaveBean bean) {
        if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 14283, new Class[]{SupervisionSaveBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 14283, new Class[]{SupervisionSaveBean.class}, Void.TYPE);
            return;
        }
        // Queries the project file by the id carried in bean; the approval request that follows
        // uses that same id.
        HttpParams httpParams = new HttpParams();
        httpParams.put("fileId", bean.getData().getFileId());
        OkGo.<SupervisionSaveBean>get(ApiUrls.projectFileSelectByIdUrl).tag(this).params(httpParams).execute(new CustomJsonCallBack<SupervisionSaveBean>(this) {
            @Override
            public void onDataReceived(SupervisionSaveBean result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 14307, new Class[]{SupervisionSaveBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 14307, new Class[]{SupervisionSaveBean.class}, Void.TYPE);
                    return;
                }
                // fileId3 must be assigned before postApproveRequest, which reads it as refId.
                fileId3 = bean.getData().getFileId();
                // A resubmission reassigns the existing approval identified by approveId; a first
                // submission creates a new one from fileId3.
                if (reStarCommitApprove) {
                    postApproveUsers(String.valueOf(approveId), selectedPersons.get(0).getUserId());
                } else {
                    postApproveRequest();
                }
            }

            @Override
            public void showError(String msg, String code) {
                showPromptToast(msg);
            }
        });
    }

    private void selectApprover() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14271, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14271, null, Void.TYPE);
            return;
        }
        // Opens the person picker in single-select mode with the current selection pre-filled;
        // request code 4389 must match the check in onActivityResult.
        Intent intent = new Intent(this, CustomSeclectPersonActivity.class);
        intent.putExtra("titleName", "选择审批人");
        // Boxed as a long extra, so it must be read back as a long on the receiving side.
        intent.putExtra("projectId", (long) projectId);
        // The list goes in as Serializable; the cast holds because the field is an ArrayList.
        intent.putExtra("selectedPerson", (Serializable) selectedPersons);
        intent.putExtra("maximum", maxSelectCount);
        intent.putExtra("isMe", false);
        intent.putExtra("type", 1);
        intent.putExtra("isMultiple", false);
        startActivityForResult(intent, 4389);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 14275, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 14275, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the approver picker that carry data are taken; a cancelled pick keeps
        // the current selection.
        if (requestCode == 4389 && resultCode == RESULT_OK && data != null) {
            if (selectedPersons != null && selectedPersons.size() > 0) {
                // Clearing first makes the picker's list replace the selection instead of adding
                // to it.
                selectedPersons.clear();
            }
            // Unchecked cast: the picker's result must be a List of Person under the same
            // selectedPerson key.
            List<CustomSeclectPersonBean.Person> persons = (List<CustomSeclectPersonBean.Person>) data.getSerializableExtra("selectedPerson");
            if (persons != null) {
                selectedPersons.addAll(persons);
                refreshApproverView();
            }
        }
    }

    //设置审批人信息
    private void refreshApproverView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14272, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14272, null, Void.TYPE);
            return;
        }
        // With an empty list the row shows the add hint and arrow and becomes clickable again.
        // Otherwise it shows the first person's name and a delete icon, and the row is disabled so
        // that only the button acts.
        if (selectedPersons.size() == 0) {
            txt_approva_user_name_1.setHint("点击添加");
            txt_approva_user_name_1.setText("");
            btnApprovaBtn1.setImageResource(R.drawable.icon_goto);
            approvaUserLayout1.setEnabled(true);
        } else {
            txt_approva_user_name_1.setText(selectedPersons.get(0).getUserName());
            btnApprovaBtn1.setImageResource(R.drawable.icon_search_del);
            approvaUserLayout1.setEnabled(false);
        }
    }

    private void removeApprover(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 14273, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 14273, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The bounds check makes the button do nothing when no approver is chosen: with an empty
        // list removeApprover(0) tests 0 > 0, which is false, so it returns without touching the
        // views.
        if (selectedPersons.size() > position) {
            selectedPersons.remove(position);
            refreshApproverView();
        }
    }

    /**
     * 提交监理日志
     */
    private void saveSupervisionLog(final String markPicBase64, int supervisionLogId, String dateFormat) {
        if (PatchProxy.isSupport(new Object[]{markPicBase64, new Integer(supervisionLogId), dateFormat}, this, changeQuickRedirect, false, 14285, new Class[]{String.class, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{markPicBase64, new Integer(supervisionLogId), dateFormat}, this, changeQuickRedirect, false, 14285, new Class[]{String.class, Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        // Writes into the shared params object: on this resume path operate is always save, dayStr
        // is the caller's date string, and signImg is added only for a non-empty signature.
        params.put("operate", "save");
        params.put("supervisionLogId", supervisionLogId);
        params.put("dayStr", dateFormat);
        if (!TextUtils.isEmpty(markPicBase64)) {
            params.put("signImg", markPicBase64);
        }
        // Posts to the resume-work endpoint. On success the draft on
        // AddSupervisorActivity.currentInstance is saved, and the same params go on to
        // submitSupervisionSave, where their projectType later drives signing.
        OkGo.<SupervisionSaveBean>post(ApiUrls.resumeWorkUrl).tag(this)
                .params(params)
                .execute(new CustomJsonCallBack<SupervisionSaveBean>(this) {
                    @Override
                    public void onDataReceived(SupervisionSaveBean bean) {
                        if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 14314, new Class[]{SupervisionSaveBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 14314, new Class[]{SupervisionSaveBean.class}, Void.TYPE);
                            return;
                        }
                        // AddSupervisorActivity.currentInstance must still be non-null when this
                        // response arrives.
                        AddSupervisorActivity.currentInstance.saveDraft();
                        submitSupervisionSave(bean, params, markPicBase64);
                    }

                    @Override
                    public void showError(String msg, String code) {
                        if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 14315, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 14315, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        showPromptToast(msg);
                    }
                });
    }

    private void showConfirmDialog(String title, String message) {
        if (PatchProxy.isSupport(new Object[]{title, message}, this, changeQuickRedirect, false, 14277, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{title, message}, this, changeQuickRedirect, false, 14277, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // The dialog and its listener are built only once, so the listener's behaviour is fixed at
        // first creation and later calls only replace the text.
        if (null == dialog) {
            dialog = new StandardDialog_A_1(this, "", new DialogActionListener() {
                @Override
                public void onDismiss() {

                }

                @Override
                public void onSecondClick(View v) {

                }

                @Override
                public void onMainClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14291, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 14291, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // The main button sends nothing itself. It registers a SignOperationCallback
                    // with BaseSignetActivity, and the upload chain runs only when that callback's
                    // onFinish is invoked.
                    setOperationCallback(new SignOperationCallback() {
                        @Override
                        public void onResult(String errorCode, String errorMsg) {

                        }

                        @Override
                        public void onFinish() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14292, null, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14292, null, Void.TYPE);
                                return;
                            }
                            // Chooses the route. With no params extra, submitLaunch handles a new
                            // or stopped lockout log. With params, IsResumeWork picks
                            // saveSupervisionLog and otherwise updateSupervision runs. All three
                            // get imageCode as the signature image.
                            if (null != params) {
                                if (resumeWork) {
                                    // The date extra is read at this moment, not stored during
                                    // initIntentData.
                                    saveSupervisionLog(imageCode, supervisionLogId, getIntent().getStringExtra("date"));
                                } else {
                                    updateSupervision(imageCode);
                                }
                            } else {
                                submitLaunch(imageCode);
                            }
                        }

                        @Override
                        public void onStepConfirmed(int i) {

                        }

                        @Override
                        public void onStepCancelled(int i) {

                        }
                    });
                }
            });
            dialog.setSecondText("取消");
            dialog.setMainText("继续提交");
        }
        dialog.setTitleText(title);
        dialog.setMessageText(message);
        dialog.show();
    }

    private void updateSupervision(final String markPicBase64) {
        if (PatchProxy.isSupport(new Object[]{markPicBase64}, this, changeQuickRedirect, false, 14280, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{markPicBase64}, this, changeQuickRedirect, false, 14280, new Class[]{String.class}, Void.TYPE);
            return;
        }
        String url;
        url = ApiUrls.saveSupervisionUrl;
        // operate is update when AddSupervisorActivity.currentInstance already holds a log id and
        // save when that id is -1; for example, an id of 25 posts operate=update to
        // saveSupervisionUrl.
        if (AddSupervisorActivity.currentInstance.supervisionLogId != -1) {
            params.put("operate", "update");
        } else {
            params.put("operate", "save");
        }
        // With no signature, no new signImg is added here, and submitSupervisionSave later
        // finishes without signing or approval.
        if (!TextUtils.isEmpty(markPicBase64)) {
            params.put("signImg", markPicBase64);
        }
        OkGo.<SupervisionSaveBean>post(url).tag(this)
                .params(params)
                .execute(new CustomJsonCallBack<SupervisionSaveBean>(this) {
                    @Override
                    public void onDataReceived(SupervisionSaveBean bean) {
                        if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 14299, new Class[]{SupervisionSaveBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 14299, new Class[]{SupervisionSaveBean.class}, Void.TYPE);
                            return;
                        }
                        // Same follow-up as the resume path: save the draft on
                        // AddSupervisorActivity.currentInstance, then link videos and sign.
                        AddSupervisorActivity.currentInstance.saveDraft();
                        submitSupervisionSave(bean, params, markPicBase64);
                    }

                    @Override
                    public void showError(String msg, String code) {
                        if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 14300, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 14300, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        showPromptToast(msg);
                    }
                });
    }

    /**
     * Resubmission request: it reassigns approval approveId, sent as a string, to approver id.
     * Success shows a toast, returns RESULT_OK and finishes. An error only shows a prompt and
     * leaves the screen open, so the user can submit again.
     */
    public void postApproveUsers(String approveId, int id) {
        if (PatchProxy.isSupport(new Object[]{approveId, new Integer(id)}, this, changeQuickRedirect, false, 14279, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{approveId, new Integer(id)}, this, changeQuickRedirect, false, 14279, new Class[]{String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        PostRequest<CoverDraftBean> tag = OkGo.<CoverDraftBean>post(ApiUrls.updateApproveSupervisionLogUrl).tag(this);
        tag.params("approveId", approveId);
        tag.params("approveUserIds", id);// 审批人Id
        tag.execute(new CustomJsonCallBack<CoverDraftBean>(this) {
            @Override
            public void onDataReceived(CoverDraftBean bean) {
                if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 14296, new Class[]{CoverDraftBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 14296, new Class[]{CoverDraftBean.class}, Void.TYPE);
                    return;
                }
                showShortToast("提交成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 14297, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 14297, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                showPromptToast(msg);
            }
        });
    }

    /**
     * 按项目类型对文件签章
     */
    private void submitWithProjectType(final HttpParams httpParams, final SupervisionSaveBean bean) {
        if (PatchProxy.isSupport(new Object[]{httpParams, bean}, this, changeQuickRedirect, false, 14282, new Class[]{HttpParams.class, SupervisionSaveBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{httpParams, bean}, this, changeQuickRedirect, false, 14282, new Class[]{HttpParams.class, SupervisionSaveBean.class}, Void.TYPE);
            return;
        }
        // Copies only projectType from the params' URL map, taking its first value. An empty value
        // list makes get(0) throw, and Hashtable rejects a null value; both exceptions are caught,
        // so signing goes ahead without projectType.
        Map<String, Object> hashtable = new Hashtable<>();
        for (Map.Entry<String, List<String>> entry : httpParams.urlParamsMap
                .entrySet()) {
            String name = entry.getKey();
            if (name.equals("projectType")) {
                try {
                    hashtable.put(name, entry.getValue().get(0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        setExtraParams(hashtable);
        // Signs the file whose id the save returned; the extra params set just above are
        // registered first so they are in place when signing starts.
        startSignDocument(
                bean.getData().getFileId(),
                6, new SignStatusView() {

                    @Override
                    public void showMessage(String msg) {
                        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 14306, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 14306, new Class[]{String.class}, Void.TYPE);
                            return;
                        }
                        showPromptToast(msg);
                    }

                    @Override
                    public void onFailure() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14305, null, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14305, null, Void.TYPE);
                            return;
                        }
                        // The flow continues from onFailure: it shows the success toast and moves
                        // on to fetchFileAndSave to start the approval, while showMessage only
                        // displays text.
                        showInfoToast("提交成功");
                        fetchFileAndSave(bean);
                    }
                });
    }


    public void submitLaunch(String markPicBase64) {
        if (PatchProxy.isSupport(new Object[]{markPicBase64}, this, changeQuickRedirect, false, 14284, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{markPicBase64}, this, changeQuickRedirect, false, 14284, new Class[]{String.class}, Void.TYPE);
            return;
        }
        String url;
        url = ApiUrls.saveLockoutLogUrl;

        // stop picks the lockout update URL; otherwise saveLockoutLogUrl creates a new log. For
        // example, isStop true also posts supervisionLogId and the picDelted id list, and false
        // posts neither.
        PostRequest<GetFileId> request = OkGo.<GetFileId>post(
                stop ? ApiUrls.updateLockoutLogUrl : url).tag(this);
        if (stop) {
            request.params("supervisionLogId", supervisionLogId);
            request.params("picIdList", getIntent().getStringExtra("picDelted"));
        }
        // These values are read straight from the intent on each call; projectId here defaults to
        // -1, not the field's default of 0.
        request.params("projectId",
                getIntent().getIntExtra("projectId", -1));
        request.params("projectType",
                getIntent().getIntExtra("projectType", -1));
        request.params("startTime",
                getIntent().getStringExtra("startTime"));
        request.params("endTime",
                getIntent().getStringExtra("endTime"));
        request.params("supervisionContent",
                getIntent().getStringExtra("supervisionContent"));
        // Attaches the fileList extra as files under projectMultipartFiles, together with the
        // signature image under signImg.
        request.addFileParams("projectMultipartFiles", (List<File>) getIntent().getSerializableExtra("fileList"));
        request.params("signImg", markPicBase64);

        request.execute(new CustomJsonCallBack<GetFileId>(this, true) {
            @Override
            public void onDataReceived(final GetFileId bean) {
                if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 14309, new Class[]{GetFileId.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 14309, new Class[]{GetFileId.class}, Void.TYPE);
                    return;
                }
                // Unlike submitWithProjectType, projectType here comes from the intent and is
                // stored as an Integer, -1 when absent.
                Map<String, Object> hashtable = new Hashtable<>();
                hashtable
                        .put("projectType",
                                getIntent().getIntExtra("projectType", -1));
                setExtraParams(hashtable);

                startSignDocument(
                        bean.getProjectFile().getFileId(),
                        6, new SignStatusView() {

                            @Override
                            public void showMessage(String msg) {
                                if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 14313, new Class[]{String.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 14313, new Class[]{String.class}, Void.TYPE);
                                    return;
                                }
                                showPromptToast(msg);
                            }

                            @Override
                            public void onFailure() {
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14312, null, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14312, null, Void.TYPE);
                                    return;
                                }
                                showInfoToast("提交成功");
                                // Wraps the returned file id in a SupervisionSaveBean so the
                                // shared fetchFileAndSave path can be reused; only data.fileId is
                                // filled in.
                                SupervisionSaveBean saveBean = new SupervisionSaveBean();
                                SupervisionSaveBean.SaveDataBean dataBean = new SupervisionSaveBean.SaveDataBean();
                                dataBean.setFileId(bean.getProjectFile().getFileId());
                                saveBean.setData(dataBean);
                                fetchFileAndSave(saveBean);
                            }
                        });
            }

            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 14310, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 14310, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                showShortToast(msg);
            }
        });
    }

    public void submitSupervisionSave(final SupervisionSaveBean bean, final HttpParams params,
                                      final String markPicBase64) {
        if (PatchProxy.isSupport(new Object[]{bean, params, markPicBase64}, this, changeQuickRedirect, false, 14281, new Class[]{SupervisionSaveBean.class, HttpParams.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{bean, params, markPicBase64}, this, changeQuickRedirect, false, 14281, new Class[]{SupervisionSaveBean.class, HttpParams.class, String.class}, Void.TYPE);
            return;
        }
        // Links uploaded videos to the saved log: refId is the log's supervisionId, and each video
        // id is added under videoIdArray with replace set to false, so earlier values are kept.
        HttpParams httpParams = new HttpParams();
        httpParams.put("refId", bean.getSupervisionId());
        // Reads the video adapter of AddSupervisorActivity.currentInstance, so that instance must
        // still be set.
        List<GmSelectImgBean> list = AddSupervisorActivity.currentInstance.videoAdapter.getData();
        // Index 0 is skipped; for example, three adapter items add the ids of items 1 and 2, and a
        // single item adds none.
        for (int i = 0; i < list.size(); i++) {
            if (i != 0) {
                httpParams.put("videoIdArray", list.get(i).getId(), false);
            }
        }
        // The video update is called only when at least one id was added. Either way the next step
        // is the same: an empty signature shows a toast and finishes without signing or approval,
        // and otherwise submitWithProjectType signs and continues.
        if (list.size() > 1) {
            OkGo.<BaseResultModel>get(ApiUrls.videoUpdateUrl)
                    .tag(this)
                    .params("type", 91)
                    .params(httpParams)
                    .execute(new CustomJsonCallBack<BaseResultModel>(this) {
                        @Override
                        public void onDataReceived(BaseResultModel matchBean) {
                            if (PatchProxy.isSupport(new Object[]{matchBean}, this, changeQuickRedirect, false, 14302, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{matchBean}, this, changeQuickRedirect, false, 14302, new Class[]{BaseResultModel.class}, Void.TYPE);
                                return;
                            }
                            if (TextUtils.isEmpty(markPicBase64)) {
                                showInfoToast("成功");
                                finish();
                            } else {
                                submitWithProjectType(params, bean);
                            }
                        }

                        @Override
                        public void showError(String msg, String code) {
                            if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 14303, new Class[]{String.class, String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 14303, new Class[]{String.class, String.class}, Void.TYPE);
                                return;
                            }
                            showPromptToast(msg);
                        }
                    });
        } else {
            if (TextUtils.isEmpty(markPicBase64)) {
                showInfoToast("成功");
                finish();
            } else {
                submitWithProjectType(params, bean);
            }
        }
    }
}
