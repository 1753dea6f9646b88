/*
 * Lets the user view or edit a launch note of up to 1000 characters and hand it back to the
 * caller. onCreate reads whether editing is allowed, sets up views and attaches the length
 * watcher. Only then does it load the starting text, so the counter and limit also apply to the
 * initial text. Saving returns the current text under the description extra with RESULT_OK; back
 * just finishes, leaving the default cancelled result.
 */
package com.valsario.jianyitong.ui.approval.newFileApproval;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseActivity;

public class InitiateExplainActivity extends BaseActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView backButton;

    private TextView saveButton;
    private EditText suggestEditText;
    private TextView residueView;
    private TextView titleView;

    /**
     * The text length limit the watcher enforces, and the base of the remaining-character counter.
     */
    private int maxLength = 1000;
    private String description;
    /**
     * True here and when the extra is missing. False hides the save button and the counter and
     * disables the field.
     */
    private boolean editable = true;
    public static final String EXTRA_IS_EDITABLE = "IS_EDITABLE";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3937, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3937, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personagesynopsis_activity_layout);
        editable = getIntent().getBooleanExtra(EXTRA_IS_EDITABLE, true);
        initViews();
        bindListeners();
        loadDescription();
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3938, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3938, null, Void.TYPE);
            return;
        }
        backButton = (ImageView) findViewById(R.id.btn_back);
        saveButton = (TextView) findViewById(R.id.personagersy_save);
        suggestEditText = (EditText) findViewById(R.id.personagersy_editSuggest);
        residueView = (TextView) findViewById(R.id.personagersy_residue);
        titleView = findViewById(R.id.title);
        titleView.setText("发起说明");
        if (!editable) {
            saveButton.setVisibility(View.GONE);
            residueView.setVisibility(View.GONE);
            suggestEditText.setEnabled(false);
        }
    }

    private void bindListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3939, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3939, null, Void.TYPE);
            return;
        }
        saveButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        suggestEditText.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, false, 3942, new Class[]{Editable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{editable}, this, changeQuickRedirect, false, 3942, new Class[]{Editable.class}, Void.TYPE);
                    return;
                }
                // Shows how many characters remain; 990 characters leave 10. Text over the limit,
                // such as a 1005-character paste, is cut back to the first 1000 with the counter
                // at 0 and a toast. The setText call re-enters this method with exactly maxLength
                // characters, which takes the first branch and writes the same 0.
                if (editable.length() <= maxLength) {
                    residueView.setText("" + (maxLength - editable.length()));
                } else {
                    suggestEditText.setText(editable.subSequence(0, maxLength));
                    // Places the cursor at the end of the truncated text so typing continues from
                    // there.
                    suggestEditText.setSelection(suggestEditText.length());
                    residueView.setText(String.valueOf(0));
                    showErrorToast("已到最大输入限度！");
                }
            }
        });
    }

    public void loadDescription() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3940, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3940, null, Void.TYPE);
            return;
        }
        // Re-read from the intent on each call. The text set here passes through the watcher, so
        // an overlong description is truncated as well.
        description = getIntent().getStringExtra("description");
        suggestEditText.setText(description);

    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3941, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3941, new Class[]{View.class}, Void.TYPE);
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.personagersy_save) {
            //保存提交事件
            Intent intent = new Intent();
            // Returns whatever the field holds at save time, under the same description key used
            // for input.
            intent.putExtra("description", suggestEditText.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
