/*
 * Lets a user pass or reject a pending change record and, when passing, optionally name the next
 * approver before posting the decision to the server. onCreate binds the views, reads the record
 * id, counts and excluded user id from the launching intent, and starts in pass mode. The two
 * checkboxes act as a pair with exactly one checked, and updateApproveMode redraws the approver
 * slots and note labels from selectedPersons and the current mode. Picking an approver opens a
 * person-picker activity whose reply arrives through onActivityResult. Confirm validates the
 * input, may ask for confirmation, then submitApproval posts and on success returns to the
 * certificate list.
 */
package com.valsario.jianyitong.ui.approval.certificate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.org.bjca.mssp.clientalg.util.StringUtil;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.standard.CustomA3Dialog;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.CustomSeclectPersonBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.main.CustomSeclectPersonActivity;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.TitleView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Registered as the change listener of both checkboxes, so onCheckedChanged runs for every check
 * or uncheck of either, including ones made in code.
 */
public class ApproveChangeActivity extends BaseFragmentActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Each method below first asks the Robust PatchProxy whether a patch is installed for it; when
     * one is, the call is sent to the patch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These views are filled by ButterKnife.bind in onCreate and stay null before that call.
     */
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.transitionLly)
    LinearLayout transitionLly;
    @BindView(R.id.qiYeNum)
    TextView qiYeNum;
    @BindView(R.id.renYuanNum)
    TextView renYuanNum;
    @BindView(R.id.nameDepartment)
    TextView nameDepartment;
    @BindView(R.id.cbPass)
    CheckBox cbPass;
    @BindView(R.id.cbRejected)
    CheckBox cbRejected;
    @BindView(R.id.noteKey)
    TextView noteKey;
    @BindView(R.id.note)
    ContainsEmojiEditText note;
    @BindView(R.id.tvApprove1Name1)
    TextView tvApprove1Name1;
    @BindView(R.id.imgApprove1Close1)
    ImageView imgApprove1Close1;
    @BindView(R.id.llyApprove1)
    LinearLayout llyApprove1;
    @BindView(R.id.tvApprove1Name2)
    TextView tvApprove1Name2;
    @BindView(R.id.imgApprove1Close2)
    ImageView imgApprove1Close2;
    @BindView(R.id.llyApprove2)
    LinearLayout llyApprove2;
    @BindView(R.id.tvApprove1Name3)
    TextView tvApprove1Name3;
    @BindView(R.id.imgApprove1Close3)
    ImageView imgApprove1Close3;
    @BindView(R.id.llyApprove3)
    LinearLayout llyApprove3;
    @BindView(R.id.approveLine2)
    View approveLine2;
    @BindView(R.id.tvApprove1Name4)
    TextView tvApprove1Name4;
    @BindView(R.id.imgApprove1Close4)
    ImageView imgApprove1Close4;
    @BindView(R.id.llyApprove4)
    LinearLayout llyApprove4;
    @BindView(R.id.approveLine3)
    View approveLine3;
    @BindView(R.id.tvAddApprove)
    TextView tvAddApprove;
    @BindView(R.id.approveLine4)
    View approveLine4;
    @BindView(R.id.addApprove)
    LinearLayout addApprove;
    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.addApproveLine)
    View addApproveLine;
    /**
     * Request code passed to startActivityForResult in openPersonPicker and checked again in
     * onActivityResult to recognise the picker's reply.
     */
    private static final int REQUEST_SELECT_PERSON = 0x11;
    /**
     * Chosen next approvers in display order; index i is shown in slot i+1, and only index 0 is
     * sent to the server.
     */
    private List<CustomSeclectPersonBean.Person> selectedPersons = new ArrayList<>();

    /**
     * Caps how many approvers may be picked; this class never changes it, so the add row hides
     * after one pick and the picker opens in single-select mode.
     */
    private int maxApprovers = 1;
    /**
     * Both lists hold the four slots in the same order, so one index addresses a slot's name view
     * and its row; onCreate builds them before any updateApproveMode call.
     */
    private List<TextView> approveNameViews;
    private List<LinearLayout> approveLayouts;

    /**
     * 选人页面中不可选的人员 id
     */
    private int noSelectedId;
    /**
     * Read from the intent extra "id", 0 if absent, and sent as borrowRecordId.
     */
    private int recordId;

    /**
     *true : 通过，false: 驳回
     */
    private boolean passChecked;

    /**
     * Static entry point used by the confirmation dialog's callback to reach the private
     * submitApproval.
     */
    public static void confirmSubmit(ApproveChangeActivity approveChangeActivity) {
        if (PatchProxy.isSupport(new Object[]{approveChangeActivity}, null, changeQuickRedirect, true, 3474, new Class[]{ApproveChangeActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{approveChangeActivity}, null, changeQuickRedirect, true, 3474, new Class[]{ApproveChangeActivity.class}, Void.TYPE);
        } else {
            approveChangeActivity.submitApproval();
        }
    }

    /**
     * Static entry point used by the request callback to reach openCertificateList after a
     * successful submit.
     */
    public static void goBack(ApproveChangeActivity approveChangeActivity) {
        if (PatchProxy.isSupport(new Object[]{approveChangeActivity}, null, changeQuickRedirect, true, 3475, new Class[]{ApproveChangeActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{approveChangeActivity}, null, changeQuickRedirect, true, 3475, new Class[]{ApproveChangeActivity.class}, Void.TYPE);
        } else {
            approveChangeActivity.openCertificateList();
        }
    }

    /**
     * Builds and sends the form post with the decision, record id and note text; the callback
     * below handles the response asynchronously.
     */
    private void submitApproval() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3472, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3472, null, Void.TYPE);
            return;
        }
        // approveStatus is 2 when the pass box is checked and 3 otherwise; the note is sent as
        // typed, even when it is empty in pass mode.
        PostRequest request = OkGo.<BaseResultModel>post(ApiUrls.credentialUpdateUrl).tag(this)
                .params("approveStatus", this.cbPass.isChecked()?2:3)
                .params("borrowRecordId", recordId)
                .params("approveMsg",note.getText().toString());
        // nextUserId is added only when an approver was picked; with none, the request carries no
        // next user.
        if (selectedPersons.size() > 0) {
            request.params("nextUserId", selectedPersons.get(0).getUserId());
        }
        // The request is tagged with this activity, and the callback is built with this activity
        // as its context.
        request.execute(new CustomJsonCallBack<BaseResultModel>(this,true) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String message, String code) {
                if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 3479, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 3479, new Class[]{String.class, String.class}, Void.TYPE);
                } else {
                    ApproveChangeActivity.this.showPromptToast(message);
                }
            }

            @Override
            public void onDataReceived(BaseResultModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 3480, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 3480, new Class[]{Object.class}, Void.TYPE);
                } else {
                    onSubmitSuccess(data);
                }
            }

            public void onSubmitSuccess(BaseResultModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 3478, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 3478, new Class[]{BaseResultModel.class}, Void.TYPE);
                } else {
                    // On success a toast is shown, then goBack sends the broadcast and replaces
                    // this screen with the certificate list.
                    ApproveChangeActivity.this.showInfoToast("修改成功");
                    ApproveChangeActivity.goBack(ApproveChangeActivity.this);
                }
            }
        });

    }

    /**
     * Replaces the whole selection with the list the picker returned under "selectedPerson" and
     * redraws in pass mode, since the picker is reached only from the add row that pass mode
     * shows.
     */
    private void onSelectedPersonsResult(Intent data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 3471, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 3471, new Class[]{Intent.class}, Void.TYPE);
        } else {
            selectedPersons = (List) data.getSerializableExtra("selectedPerson");
            updateApproveMode(true);
        }
    }

    /**
     * Copies the intent extras into fields and header views; it runs after ButterKnife.bind
     * because it writes to bound views.
     */
    private void initFromIntent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3465, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3465, null, Void.TYPE);
            return;
        }
        Intent intent = getIntent();
        String subTitle = intent.getStringExtra("subTitleText");
        // Missing extras fall back to 0, and a noSelectedId of 0 is later treated as no excluded
        // person.
        noSelectedId = intent.getIntExtra("noSelectedId", 0);
        recordId = intent.getIntExtra("id", 0);
        // Counts are shown as plain numbers, so a missing extra displays "0".
        qiYeNum.setText(String.valueOf(intent.getIntExtra("enterprise_certificate_count", 0)));
        renYuanNum.setText(String.valueOf(intent.getIntExtra("personal_certificate_count", 0)));
        nameDepartment.setText(subTitle);
        // The title's back icon only closes this screen, without the broadcast sent after a
        // successful submit.
        mTitleView.setTitleWithLeftIcon("修改审批", R.drawable.ic_back_blank, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3476, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3476, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                finish();
            }
        });
    }

    /**
     * Sends a "com.zjyt.jyt.Certificate" broadcast with type 0, then opens CertificateActivity
     * with the same type and finishes this screen so back does not return here.
     */
    private void openCertificateList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3473, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3473, null, Void.TYPE);
            return;
        }
        Intent data = new Intent("com.zjyt.jyt.Certificate");
        data.putExtra("type", 0);
        sendBroadcast(data);

        Intent intent = new Intent(this, CertificateActivity.class);
        intent.putExtra("type", 0);
        startActivity(intent);
        finish();
    }

    /**
     * Opens the person picker for a result; its limit, exclusion and preselection all come from
     * the current fields.
     */
    private void openPersonPicker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3470, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3470, null, Void.TYPE);
            return;
        }
        Intent intent = new Intent(this, CustomSeclectPersonActivity.class);
        intent.putExtra("titleName", "选择审批人");
        intent.putExtra("type", 1);
        // 如果可选择人数大于1，则进入多选模式
        intent.putExtra("isMultiple", maxApprovers > 1);
        intent.putExtra("isMe", true);
        intent.putExtra("maximum", maxApprovers);
        // The exclusion is sent only for positive ids, so the default 0 sends nothing.
        if (noSelectedId > 0) {
            intent.putExtra("noSelectedId", noSelectedId);
        }
        // Passing the current list lets the picker start from what is already chosen.
        if (selectedPersons.size() != 0) {
            intent.putExtra("selectedPerson", (Serializable) selectedPersons);
        }
        startActivityForResult(intent, REQUEST_SELECT_PERSON);
    }

    /**
     * Redraws the approver area and note labels for pass (true) or reject (false), and clears the
     * note only when the mode actually changes.
     */
    private void updateApproveMode(boolean isApprove) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(isApprove)}, this, changeQuickRedirect, false, 3466, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(isApprove)}, this, changeQuickRedirect, false, 3466, new Class[]{boolean.class}, Void.TYPE);
            return;
        }
        if (isApprove) {
            // Slots beyond the selection are hidden and emptied; for example, two picked people
            // show slots 1 and 2 with their names and hide slots 3 and 4.
            for (int i = 0; i < 4; i++) {
                boolean visible = i < selectedPersons.size();
                approveLayouts.get(i).setVisibility(visible ? View.VISIBLE : View.GONE);
                approveNameViews.get(i).setText(visible ? selectedPersons.get(i).getUserName() : "");
            }
            // With maxApprovers at 1, an empty selection shows the add row and its hint, and one
            // pick hides the row; the hint uses INVISIBLE, so it keeps its space when hidden.
            addApprove.setVisibility(selectedPersons.size() < maxApprovers ? View.VISIBLE : View.GONE);
            tvAddApprove.setVisibility(selectedPersons.size() == 0 ? View.VISIBLE : View.INVISIBLE);
            // Each divider copies the visibility of the row it belongs to, so no line is drawn for
            // a hidden row.
            addApproveLine.setVisibility(addApprove.getVisibility());

            approveLine2.setVisibility(llyApprove2.getVisibility());
            approveLine3.setVisibility(llyApprove3.getVisibility());
            approveLine4.setVisibility(llyApprove4.getVisibility());
            noteKey.setText("通过备注");
            note.setHint("请填写备注");
        } else {
            // Reject mode hides every slot and the add row but keeps selectedPersons, so switching
            // back to pass shows the earlier picks again.
            for (LinearLayout layout : approveLayouts) {
                layout.setVisibility(View.GONE);
            }
            approveLine2.setVisibility(View.GONE);
            approveLine3.setVisibility(View.GONE);
            approveLine4.setVisibility(View.GONE);
            addApprove.setVisibility(View.GONE);
            addApproveLine.setVisibility(View.GONE);
            noteKey.setText("驳回原因");
            note.setHint("请填写驳回原因");
        }
        // Comparing against the last mode keeps the note across redraws in the same mode, such as
        // after picking or removing an approver, but clears it when switching between pass and
        // reject.
        if (passChecked != isApprove) {
            note.setText("");
        }
        passChecked = isApprove;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 3469, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 3469, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply to the picker request is handled; cancelling the picker leaves
        // the selection as it was.
        if (requestCode == REQUEST_SELECT_PERSON && resultCode == RESULT_OK) {
            onSelectedPersonsResult(data);
        }
    }

    /**
     * Keeps exactly one of the two boxes checked and redraws for whichever one it is.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (PatchProxy.isSupport(new Object[]{buttonView, new Boolean(isChecked)}, this, changeQuickRedirect, false, 3468, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{buttonView, new Boolean(isChecked)}, this, changeQuickRedirect, false, 3468, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Checking one box unchecks the other, and that setChecked call re-enters this method for
        // the other box before the rest of this call runs.
        if (isChecked && buttonView == this.cbPass) {
            this.cbRejected.setChecked(false);
        } else if (isChecked && buttonView == this.cbRejected) {
            this.cbPass.setChecked(false);
        }
        // If this change left neither box checked, as when the user taps the checked box directly,
        // the same box is checked again, which also re-enters this method.
        if (!cbPass.isChecked() && !cbRejected.isChecked()) {
            buttonView.setChecked(true);
        }
        // Because of re-entry, one tap can run updateApproveMode twice; switching from reject to
        // pass clears the note in the inner call, and the outer call then sees passChecked already
        // true and keeps it.
        if (cbPass.isChecked()) {
            updateApproveMode(true);
        } else if (cbRejected.isChecked()) {
            updateApproveMode(false);
        }
    }

    /**
     * Order matters here: views are bound before initFromIntent writes to them, and the slot lists
     * exist before the listeners are attached, because checking cbPass may run updateApproveMode
     * through onCheckedChanged.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3464, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3464, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_change);
        ButterKnife.bind(this);
        initFromIntent();
        approveNameViews = Arrays.asList(tvApprove1Name1, tvApprove1Name2, tvApprove1Name3, tvApprove1Name4);
        approveLayouts = Arrays.asList(llyApprove1, llyApprove2, llyApprove3, llyApprove4);
        cbPass.setOnCheckedChangeListener(this);
        cbRejected.setOnCheckedChangeListener(this);
        cbPass.setChecked(true);
        // passChecked is synced and pass mode drawn explicitly, which also covers a box that was
        // already checked, since CompoundButton fires no listener when the state does not change.
        passChecked = cbPass.isChecked();
        updateApproveMode(cbPass.isChecked());
    }

    /**
     * Tapping a checkbox's parent row checks that box and leaves the rest to onCheckedChanged;
     * each close icon removes the person at its slot's index.
     */
    @OnClick({R.id.cbPassParent, R.id.cbRejectedParent, R.id.imgApprove1Close1, R.id.imgApprove1Close2, R.id.imgApprove1Close3, R.id.imgApprove1Close4, R.id.addApprove, R.id.confirm})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 3467, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 3467, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.cbPassParent:
                cbPass.setChecked(true);
                break;
            case R.id.cbRejectedParent:
                cbRejected.setChecked(true);
                break;
            case R.id.addApprove:
                openPersonPicker();
                break;
            // Removing by index moves later picks up one slot before the redraw.
            case R.id.imgApprove1Close1:
                selectedPersons.remove(0);
                updateApproveMode(true);
                break;
            case R.id.imgApprove1Close2:
                selectedPersons.remove(1);
                updateApproveMode(true);
                break;
            case R.id.imgApprove1Close3:
                selectedPersons.remove(2);
                updateApproveMode(true);
                break;
            case R.id.imgApprove1Close4:
                selectedPersons.remove(3);
                updateApproveMode(true);
                break;
            case R.id.confirm:
                // Rejecting needs a non-empty reason; without one, a toast is shown, nothing is
                // sent and the screen stays open.
                if (cbRejected.isChecked() && StringUtil.isEmpty(note.getText().toString())){
                    showSuccessToast("请填写驳回原因");
                    return;
                }
                // Passing with no next approver asks for confirmation first; only the dialog's
                // confirm button submits, and its cancel callback does nothing.
                if (cbPass.isChecked() && selectedPersons.size() < 1) {
                    CustomA3Dialog customA3Dialog = new CustomA3Dialog(this);
                    customA3Dialog.setContent("您未选择下一审批人，将直接审核通过，是否继续提交？", new CustomA3Dialog.ButtonClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onConfirmClick(View view) {
                            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 3477, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 3477, new Class[]{View.class}, Void.TYPE);
                            } else {
                                ApproveChangeActivity.confirmSubmit(ApproveChangeActivity.this);
                            }
                        }

                        @Override
                        public void onCancelClick(View view) {
                        }
                    });
                    customA3Dialog.show();
                } else {
                    submitApproval();
                }
                break;
            default:
        }
    }
}
