/*
 * Lets a user approve an item by writing a note and optionally choosing the next approvers, shown
 * as up to four rows. initFromIntent seeds the title bar, the picker filters and any preselected
 * people from the launching intent. Tapping an empty row opens CustomSeclectPersonActivity, whose
 * returned list replaces selectedPersons and redraws the rows in onActivityResult. Tapping a
 * filled row's close icon removes that person. Commit returns the note and the list to the caller
 * through setResult, asking for confirmation first when no approver was chosen.
 */
package com.valsario.jianyitong.ui.approval.certificate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.dialog.standard.CustomA3Dialog;
import com.valsario.jianyitong.model.CustomSeclectPersonBean;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.main.ApproveType;
import com.valsario.jianyitong.ui.main.CustomSeclectPersonActivity;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.TitleView;

import com.jakewharton.rxbinding4.widget.RxTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 通过审批：填写意见并选择下一审批人
 */

public class ApproveAgreeActivity extends BaseFragmentActivity {

    /**
     * Tags the picker launch so onActivityResult only accepts the result coming back from it.
     */
    private static final int REQUEST_SELECT_PERSON = 0x11;
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.note)
    ContainsEmojiEditText note;
    @BindView(R.id.tvApprove1Name1)
    TextView tvApprove1Name1;
    @BindView(R.id.tvApprove1Name2)
    TextView tvApprove1Name2;
    @BindView(R.id.tvApprove1Name3)
    TextView tvApprove1Name3;
    @BindView(R.id.tvApprove1Name4)
    TextView tvApprove1Name4;
    @BindView(R.id.commit)
    Button commit;
    @BindView(R.id.llyApprove1)
    LinearLayout llyApprove1;
    @BindView(R.id.llyApprove2)
    LinearLayout llyApprove2;
    @BindView(R.id.approveLine2)
    View approveLine2;
    @BindView(R.id.llyApprove3)
    LinearLayout llyApprove3;
    @BindView(R.id.approveLine3)
    View approveLine3;
    @BindView(R.id.llyApprove4)
    LinearLayout llyApprove4;
    @BindView(R.id.approveLine4)
    View approveLine4;
    @BindView(R.id.imgApprove1Close1)
    ImageView imgApprove1Close1;
    @BindView(R.id.imgApprove1Close2)
    ImageView imgApprove1Close2;
    @BindView(R.id.imgApprove1Close3)
    ImageView imgApprove1Close3;
    @BindView(R.id.imgApprove1Close4)
    ImageView imgApprove1Close4;
    @BindView(R.id.transitionLly)
    LinearLayout transitionLly;
    /**
     * Ordered selection: the person at index i is shown in row i. Both the intent and the picker
     * replace the whole list, and it is sent to the picker and returned on commit.
     */
    private List<CustomSeclectPersonBean.Person> selectedPersons = new ArrayList<>();
    /**
     * Built in initApproverViews in row order, so the same index reaches a row's name view and its
     * close icon; both lists are null before that call.
     */
    private List<TextView> approverNameViews;
    private List<ImageView> approverCloseViews;

    /**
     * Nothing in this class changes it, so it stays 1: the picker is single-choice with a maximum
     * of 1, and rows after the first stay hidden.
     */
    private int maxApprovers = 1;// 至多选择几个审批人
    private ApproveType selectPersonAction;
    /**
     * Defaults to 0 when the extra is absent; selectOrRemoveApprover only forwards it to the
     * picker when it is positive.
     */
    private int noSelectedId;
    private List<Long> noSelectUserIds = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_agree);
        ButterKnife.bind(this);
        // Order matters: refreshApproverViews reads selectedPersons, filled here, and
        // approverNameViews, built on the next line, which would still be null if the refresh ran
        // first.
        initFromIntent();
        initApproverViews();
        refreshApproverViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the selection and the rows unchanged.
        if (requestCode == REQUEST_SELECT_PERSON && resultCode == RESULT_OK) {
            readSelectedPersons(data);
            refreshApproverViews();
        }
    }

    private void initFromIntent() {
        Intent intent = getIntent();

        selectPersonAction = (ApproveType) intent.getSerializableExtra("selectPersonAction");

        noSelectedId = intent.getIntExtra("noSelectedId", 0);
        noSelectUserIds = (List<Long>) intent.getSerializableExtra("no_select_user_ids");

        List<CustomSeclectPersonBean.Person> list = (List<CustomSeclectPersonBean.Person>) intent.getSerializableExtra("serializable_data");
        // Keeps the empty default list when no preselection is passed, so later size() calls have
        // a list to work on.
        if (list != null) {
            selectedPersons = list;
        }

        mTitleView.setTitleWithLeftIcon("通过审批", R.drawable.ic_back_blank, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing here never calls setResult, so the caller gets a cancelled result with
                // no note or approvers.
                finish();
            }
        });
    }

    private void initApproverViews() {
        approverNameViews = Arrays.asList(tvApprove1Name1, tvApprove1Name2, tvApprove1Name3, tvApprove1Name4);
        approverCloseViews = Arrays.asList(imgApprove1Close1, imgApprove1Close2, imgApprove1Close3, imgApprove1Close4);
        for (int i = 0; i < approverNameViews.size(); i++) {
            // A final copy lets the anonymous observer keep its own row index, so each name view
            // updates only its matching close icon.
            final int index = i;
            RxTextView.textChanges(approverNameViews.get(i)).subscribe(new SimpleObserver<CharSequence>() {
                @Override
                public void onNext(CharSequence charSequence) {
                    updateCloseIcon(charSequence);
                }

                private void updateCloseIcon(CharSequence charSequence) {
                    // An empty name shows an arrow, meaning the row can be tapped to add someone;
                    // a filled name shows a close icon. For example, after the refresh clears row
                    // 2's text, its icon turns back into an arrow.
                    approverCloseViews.get(index).setImageResource(TextUtils.isEmpty(charSequence) ? R.drawable.ic_arrow_right : R.drawable.ic_circle_gray_close);
                }
            });
        }
    }

    /**
     * An empty row opens the picker whatever isRemove says, so tapping an empty row's icon also
     * adds. A filled row is removed only when isRemove is true; tapping the body of a filled row
     * does nothing.
     */
    private void selectOrRemoveApprover(int index, boolean isRemove) {
        if (TextUtils.isEmpty(approverNameViews.get(index).getText())) {
            List<CustomSeclectPersonBean.Person> selected = selectedPersons;
            Intent toIntent = new Intent(this, CustomSeclectPersonActivity.class);
            toIntent.putExtra("titleName", "选择审批人");
            toIntent.putExtra("type", 1);
            toIntent.putExtra("isMultiple", maxApprovers > 1);
            toIntent.putExtra("isMe", true);
            toIntent.putExtra("maximum", maxApprovers);
            if (selectPersonAction != null) {
                toIntent.putExtra("selectPersonAction", selectPersonAction);
            }

            if (noSelectedId > 0) {
                toIntent.putExtra("noSelectedId", noSelectedId);
            }
            // The current selection is sent only when it is non-empty, so the picker gets
            // something to preselect.
            if (selected.size() != 0) {
                toIntent.putExtra("selectedPerson", (Serializable) selected);
            }
            toIntent.putExtra("noSelectedIds", (Serializable) noSelectUserIds);
            startActivityForResult(toIntent, REQUEST_SELECT_PERSON);
        } else if (isRemove) {
            // Removing by index shifts later people up. For example, removing index 0 from [A, B]
            // leaves [B], and the refresh shows B in row 1 and clears row 2.
            selectedPersons.remove(index);
            refreshApproverViews();
        }
    }

    private void refreshApproverViews() {
        // Shows one row per selected person plus one empty row for adding, capped by maxApprovers.
        // For example, two people with a maximum of 3 show rows 1 to 3, with row 3 empty. Four
        // people fall into the same case as three. Sizes above 4 match no case, so visibility
        // stays as it was.
        switch (selectedPersons.size()) {
            case 0:
                llyApprove1.setVisibility(View.VISIBLE);
                llyApprove2.setVisibility(View.GONE);
                llyApprove3.setVisibility(View.GONE);
                llyApprove4.setVisibility(View.GONE);
                break;
            case 3:
            case 4:
                llyApprove1.setVisibility(View.VISIBLE);
                llyApprove2.setVisibility(View.VISIBLE);
                llyApprove3.setVisibility(View.VISIBLE);
                if (maxApprovers > 3) {
                    llyApprove4.setVisibility(View.VISIBLE);
                } else {
                    llyApprove4.setVisibility(View.GONE);
                }
                break;
            case 2:
                llyApprove1.setVisibility(View.VISIBLE);
                llyApprove2.setVisibility(View.VISIBLE);
                if (maxApprovers > 2) {
                    llyApprove3.setVisibility(View.VISIBLE);
                } else {
                    llyApprove3.setVisibility(View.GONE);
                }
                llyApprove4.setVisibility(View.GONE);
                break;
            case 1:
                llyApprove1.setVisibility(View.VISIBLE);
                if (maxApprovers > 1) {
                    llyApprove2.setVisibility(View.VISIBLE);
                } else {
                    llyApprove2.setVisibility(View.GONE);
                }
                llyApprove3.setVisibility(View.GONE);
                llyApprove4.setVisibility(View.GONE);
                break;
        }

        // Writes names in order and blanks the remaining rows. Blanking also turns their icons
        // back into arrows through the observers set up in initApproverViews.
        for (int i = 0; i < 4; i++) {
            if (i < selectedPersons.size()) {
                approverNameViews.get(i).setText(selectedPersons.get(i).getUserName());
            } else {
                approverNameViews.get(i).setText("");
            }
        }
    }

    private void readSelectedPersons(Intent data) {
        // Replaces the selection with the picker's list as a whole, without merging it into the
        // old one.
        selectedPersons = (List<CustomSeclectPersonBean.Person>) data.getSerializableExtra("selectedPerson");
    }

    @OnClick({R.id.imgApprove1Close1, R.id.imgApprove1Close2, R.id.imgApprove1Close3, R.id.imgApprove1Close4,
            R.id.commit, R.id.llyApprove1, R.id.llyApprove2, R.id.llyApprove3, R.id.llyApprove4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgApprove1Close1:
                selectOrRemoveApprover(0, true);
                break;
            case R.id.imgApprove1Close2:
                selectOrRemoveApprover(1, true);
                break;
            case R.id.imgApprove1Close3:
                selectOrRemoveApprover(2, true);
                break;
            case R.id.imgApprove1Close4:
                selectOrRemoveApprover(3, true);
                break;
            case R.id.llyApprove1:
                selectOrRemoveApprover(0, false);
                break;
            case R.id.llyApprove2:
                selectOrRemoveApprover(1, false);
                break;
            case R.id.llyApprove3:
                selectOrRemoveApprover(2, false);
                break;
            case R.id.llyApprove4:
                selectOrRemoveApprover(3, false);
                break;
            case R.id.commit:
                // With nobody chosen, the user must confirm that the item will be approved
                // directly. Cancel only closes the dialog and keeps the screen open.
                if (selectedPersons.size() < 1) {
                    final CustomA3Dialog dialog = new CustomA3Dialog(this);
                    dialog.setContent("您未选择下一审批人，将直接审核通过，是否继续提交？",
                            new CustomA3Dialog.ButtonClickListener() {
                                @Override
                                public void onConfirmClick(View confirmView) {
                                    finishWithResult();
                                }

                                @Override
                                public void onCancelClick(View cancelView) {

                                }
                            });
                    dialog.show();
                } else {
                    finishWithResult();
                }
                break;
        }
    }

    private void finishWithResult() {
        Intent data = new Intent();
        data.putExtra("text", note.getText().toString());
        // Uses the same key that initFromIntent reads, so a caller can pass this list back in to
        // reopen the screen with the same people preselected.
        data.putExtra("serializable_data", (ArrayList<CustomSeclectPersonBean.Person>) selectedPersons);
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
