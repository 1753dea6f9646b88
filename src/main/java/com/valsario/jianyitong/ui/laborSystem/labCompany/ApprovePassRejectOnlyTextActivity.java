/*
 * Collects an optional approval reason or a required rejection reason and hands it back to the
 * calling screen as a result. onCreate reads the pass/reject flag, the title and the length cap
 * from the launching Intent, then sets up the title bar, the length filter, the hint and the live
 * counter from those values. Submitting returns RESULT_OK with the "is_pass" and "text" extras,
 * while closing finishes without setting a result.
 */
package com.valsario.jianyitong.ui.laborSystem.labCompany;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.TitleView;

import com.jakewharton.rxbinding4.widget.RxTextView;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.Locale;

public class ApprovePassRejectOnlyTextActivity extends BaseFragmentActivity implements View.OnClickListener{

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.editCause)
    ContainsEmojiEditText editCause;
    @BindView(R.id.tvNumber)
    TextView tvNumber;

    /**
     * When the Intent has no "title" extra, this falls back to a default chosen by the pass or
     * reject flag.
     */
    private String title;
    /**
     * Character cap for the reason, which is 250 when the caller passes none.
     */
    private int maxNumber;
    private boolean isPass;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because binding looks the views up in the window.
        setContentView(R.layout.activity_approve_pass_reject_only_text);
        ButterKnife.bind(this);
        // The Intent must be parsed first, because initViews reads title, maxNumber and isPass.
        parseIntent();
        initViews();
    }

    /**
     * 解析Intent
     */
    private void parseIntent() {
        Intent intent = getIntent();
        isPass = intent.getBooleanExtra("is_pass", false);
        maxNumber = intent.getIntExtra("max_number", 250);
        if ((title = intent.getStringExtra("title")) == null) {
            title = (isPass ? "通过审批" : "驳回审批");
        }
    }

    private void initViews() {
        titleView.setTitleWithLeftIconAndRightText(title, R.drawable.ic_close_blank, "提交", this, this);
        tvNumber.setText(String.format(Locale.getDefault(), "0/%d字", maxNumber));
        // The filter stops input at maxNumber characters, so with the default cap the counter tops
        // out at "250/250字".
        InputFilter[] inputFilters = {new InputFilter.LengthFilter(maxNumber)};
        editCause.setFilters(inputFilters);
        editCause.setHint(isPass ? "请填写通过原因" : "请填写驳回原因(必填项)");

        // 监听输入内容，实时更新字数
        RxTextView.textChanges(editCause)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new SimpleObserver() {
                    // This counts String.length(), the same unit the LengthFilter limits, so the
                    // counter never passes the cap.
                    public void onTextChanged(CharSequence text) {
                        tvNumber.setText(String.format(Locale.getDefault(), "%d/" + maxNumber + "字", text.toString().length()));
                    }

                    @Override
                    public void onNext(Object text) {
                        // Each emitted item is cast to CharSequence before the counter is updated.
                        onTextChanged((CharSequence) text);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_view:
                finish();
                break;

            case R.id.right_view:
                // Only a rejection needs a reason, so an approval may be submitted with empty
                // text.
                if (!isPass && CommonUtils.isEmptyString(editCause.getText().toString())) {
                    showSuccessToast("请填写驳回原因！");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("is_pass", isPass);
                intent.putExtra("text", editCause.getText().toString());
                // The result must be set before finish() so that the caller receives it.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
