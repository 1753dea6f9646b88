/*
 * Screen for approving a request. The user may pick a next approver through
 * CustomSeclectPersonActivity and types a note, and the chosen user id and the note go back to the
 * caller as "userId" and "text". onCreate reads intent extras that configure the person picker and
 * decide whether the note is required. The picker's answer comes back through onActivityResult
 * into selectedUserId, and confirmApprove checks that value. With no approver chosen, the result
 * is returned only after a confirmation dialog; otherwise returnResult runs straight away.
 */
package com.valsario.jianyitong.ui.index.company.guarantee.operation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.dialog.standard.StandardDialog_A_1;
import com.valsario.jianyitong.dialog.standard.callback.DialogActionListener;
import com.valsario.jianyitong.model.CustomSeclectPersonBean;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.main.CustomSeclectPersonActivity;
import com.valsario.jianyitong.ui.main.ApproveType;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.TitleView;

import java.util.List;

public class SelectNextApprovalPeople extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.selectNextApprovalPeople)
    TextView selectNextApprovalPeople;
    @BindView(R.id.editText)
    ContainsEmojiEditText editText;
    @BindView(R.id.mCommitBtn)
    TextView mCommitBtn;
    @BindView(R.id.selectNextApprovalPeopleImg)
    ImageView selectNextApprovalPeopleImg;

    /**
     * When true, a non-empty note is required before submitting; when false, the note is optional.
     */
    private boolean isChangeApprove;
    /**
     * Forwarded to the picker only when the caller supplied it; it stays null otherwise.
     */
    private ApproveType selectPersonAction;

    /**
     * Request code used to recognise the picker's answer in onActivityResult.
     */
    private static final int REQUEST_SELECT_PERSON = 51;
    /**
     * Passed to the picker as "noSelectedId"; it defaults to 0 when the extra is absent.
     */
    private int noSelectId;
    /**
     * Stays 0 until a person is picked. confirmApprove treats 0 as "no next approver", and 0 is
     * also what is sent back as userId in that case.
     */
    private int selectedUserId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gm_next_approval_people);
        ButterKnife.bind(this);
        noSelectId = getIntent().getIntExtra("no_select_id", 0);
        isChangeApprove = getIntent().getBooleanExtra("is_change_approve", false);
        selectPersonAction = (ApproveType) getIntent().getSerializableExtra("selectPersonAction");
        initViews();
        setOnClickListeners(this, mCommitBtn, selectNextApprovalPeople, selectNextApprovalPeopleImg);
    }

    private void initViews() {
        mTitleView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        mTitleView.setTitleColor(ContextCompat.getColor(this, R.color.black_9));
        mTitleView.setTitleWithLeftIcon("编辑通过备注", R.drawable.ic_back_blank, this);
        // Always selected here, unlike the remark screen, because the note is checked when the
        // button is clicked instead.
        mCommitBtn.setSelected(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_view:
                finish();
                break;
            case R.id.selectNextApprovalPeople:
            case R.id.selectNextApprovalPeopleImg:
                openPersonSelector();
                break;
            case R.id.mCommitBtn:
                // The note is required only in change-approve mode; otherwise submitting goes
                // ahead even with an empty note.
                if (isChangeApprove && CommonUtils.isEmpty(editText.getText().toString())) {
                    showErrorToast("请填写审批备注");
                } else {
                    confirmApprove();
                }
                break;
        }
    }

    private void openPersonSelector() {
        Intent openSelector = new Intent(this, CustomSeclectPersonActivity.class);
        openSelector.putExtra("titleName", "选择审批人");
        // The picker is configured for a single person ("isMultiple" false) with the titles and
        // ids this screen holds.
        openSelector.putExtra("type", 1);
        openSelector.putExtra("isMultiple", false);
        openSelector.putExtra("isMe", true);
        openSelector.putExtra("noSelectedId", noSelectId);
        if (selectPersonAction != null) {
            openSelector.putExtra("selectPersonAction", selectPersonAction);
        }
        startActivityForResult(openSelector, REQUEST_SELECT_PERSON);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and the request code must match; a cancelled picker leaves any
        // earlier selection in place.
        if (resultCode == RESULT_OK && requestCode == REQUEST_SELECT_PERSON) {
            handlePersonResult(data);
        }
    }

    private void handlePersonResult(Intent data) {
        // Only the first person is used. An empty list leaves the previous name and selectedUserId
        // unchanged.
        List<CustomSeclectPersonBean.Person> personList = (List<CustomSeclectPersonBean.Person>) data.getSerializableExtra("selectedPerson");
        if (personList.size() > 0) {
            CustomSeclectPersonBean.Person person = personList.get(0);
            selectNextApprovalPeople.setText(person.getUserName());
            selectedUserId = person.getUserId();
        }
    }

    private void confirmApprove() {
        // Without a next approver the application is approved directly, so ask for confirmation first
        if (selectedUserId == 0) {
            StandardDialog_A_1 dialog = new StandardDialog_A_1(this);
            dialog.setTitleText("审批通过");
            dialog.setMessageText("是否通过该保证金申请？");
            dialog.setMainText("确定通过");
            dialog.setListener(new DialogActionListener() {
                @Override
                public void onDismiss() {
                }

                @Override
                public void onSecondClick(View view) {
                }

                @Override
                public void onMainClick(View view) {
                    // submitApproval only delegates to returnResult, so confirming gives the same
                    // result shape as when an approver is chosen, with userId 0.
                    submitApproval(SelectNextApprovalPeople.this);
                }
            });
            dialog.show();
        } else {
            returnResult();
        }
    }

    private void returnResult() {
        Intent intent = new Intent();
        // For example, with no person picked the caller receives userId 0 together with the note.
        intent.putExtra("userId", selectedUserId);
        // The note is returned untrimmed, unlike in RemarkActivity.
        intent.putExtra("text", editText.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    private static void submitApproval(SelectNextApprovalPeople activity) {
        activity.returnResult();
    }
}
