/*
 * Lets the user edit a free-text note and hands it back to the caller as the "text" result extra.
 * The "type" extra switches between a plain remark mode and a rejection mode, which changes the
 * title and hint, and an optional "text" extra pre-fills the editor. initViews attaches a text
 * observer that keeps the commit button's selected state in step with whether the field is empty,
 * and onClick uses that state to decide whether submitting is allowed. In rejection mode the
 * result is delivered only after the user confirms in a dialog.
 */
package com.valsario.jianyitong.ui.index.company.guarantee.operation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.dialog.standard.StandardDialog_A_1;
import com.valsario.jianyitong.dialog.standard.callback.DialogActionListener;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.TitleView;

import com.jakewharton.rxbinding4.widget.RxTextView;

/**
 * 编辑备注或审核驳回原因
 */
public class RemarkActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.remarkEditText)
    ContainsEmojiEditText remarkEditText;
    @BindView(R.id.mCommitBtn)
    TextView mCommitBtn;

    /**
     * Fallback when the "type" extra is missing; any value other than TYPE_REJECT gives the plain
     * remark mode.
     */
    private static final int DEFAULT_TYPE = 0x00000011;
    /**
     * Public so callers can pass it as the "type" extra to open the rejection mode.
     */
    public static final int TYPE_REJECT = 0x00000022;

    /**
     * Set in initViews and read in onClick to decide whether submitting needs a confirmation
     * dialog first.
     */
    private int type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gm_remark);
        ButterKnife.bind(this);
        initViews();
        setOnClickListeners(this, mCommitBtn);
    }

    private void initViews() {
        // The local variable shadows the field, so the next line copies it to the field for
        // onClick to use later.
        int type = getIntent().getIntExtra("type", DEFAULT_TYPE);
        this.type = type;
        String title = type == TYPE_REJECT ? "编辑驳回原因" : "编辑备注";
        String hint = type == TYPE_REJECT ? "请填写驳回具体原因..." : "请填写备注...";
        // A missing extra yields null, which leaves the editor empty with only the hint showing.
        String text = (String) getIntent().getSerializableExtra("text");
        mTitleView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        mTitleView.setTitleColor(ContextCompat.getColor(this, R.color.black_9));
        mTitleView.setTitleWithLeftIcon(title, R.drawable.ic_back_blank, this);

        remarkEditText.setHint(hint);
        if (text != null) {
            remarkEditText.setText(text);
        }
        // The commit button is only selectable when the remark is not empty
        RxTextView.textChanges(remarkEditText).subscribe(new SimpleObserver() {
            public void onTextChanged(CharSequence value) {
                mCommitBtn.setSelected(!value.toString().trim().isEmpty());
            }

            @Override
            public void onNext(Object value) {
                // Every emitted value is cast to CharSequence and passed to onTextChanged, which
                // updates the button state.
                onTextChanged((CharSequence) value);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_view:
                finish();
                break;
            case R.id.mCommitBtn:
                // This check relies on the selected state set by the text observer rather than
                // reading the text again.
                if (!mCommitBtn.isSelected()) {
                    showErrorToast("请填写备注");
                    return;
                }
                // Built before the branch and declared final so the dialog's onMainClick callback
                // can reuse the same result.
                final Intent intent = new Intent();
                // The note is trimmed before it is returned, so "  ok " comes back as "ok".
                intent.putExtra("text", remarkEditText.getText().toString().trim());
                if (type == TYPE_REJECT) {
                    StandardDialog_A_1 dialog = new StandardDialog_A_1(this);
                    dialog.setTitleText("审批驳回");
                    dialog.setMessageText("是否驳回该保证金申请？");
                    dialog.setMainText("确定驳回");
                    // onDismiss and onSecondClick do nothing, so cancelling keeps the screen open with
                    // the typed text intact.
                    dialog.setListener(new DialogActionListener() {
                        @Override
                        public void onDismiss() {
                        }

                        @Override
                        public void onSecondClick(View view) {
                        }

                        @Override
                        public void onMainClick(View view) {
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
                    dialog.show();
                } else {
                    // In remark mode the result is returned at once, with no confirmation.
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }
}
