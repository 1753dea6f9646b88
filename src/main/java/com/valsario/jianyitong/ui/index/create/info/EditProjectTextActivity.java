/*
 * Shows one text field for viewing or editing a project text and returns the edited text to the
 * caller. loadContent reads title, text and is_modification from the launching intent. When
 * is_modification is true, the field is unfocusable, tv_isVisibility is hidden and the title bar
 * has no right text; otherwise the right text acts as the done action. Pressing it puts the
 * current text back into the launching intent under "text" and finishes with RESULT_OK, while the
 * back icon finishes without setting a result.
 */
package com.valsario.jianyitong.ui.index.create.info;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.view.TitleView;

public class EditProjectTextActivity extends BaseFragmentActivity implements View.OnClickListener {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.tv_isVisibility)
    TextView tvIsVisibility;

    private boolean isModification = false;
    private Intent intent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_project_text);
        ButterKnife.bind(this);

        loadContent();
    }

    private void loadContent() {
        intent = getIntent();
        String title = intent.getStringExtra("title");
        String text = intent.getStringExtra("text");
        // The default is false, so a caller that omits the extra gets the editable mode.
        isModification = intent.getBooleanExtra("is_modification", false);
        if (isModification) {
            // 只读
            titleView.setTitleWithLeftIconAndRightText(title, R.drawable.ic_back_blank, null, this, this);
            editText.setFocusable(false);
            tvIsVisibility.setVisibility(View.GONE);
        } else {
            // 可编辑
            titleView.setTitleWithLeftIconAndRightText(title, R.drawable.ic_back_blank, "完成", this, this);
            editText.setFocusable(true);
            tvIsVisibility.setVisibility(View.VISIBLE);
        }

        editText.setText(text);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_view :
                // 完成按钮点击
                String text = editText.getText().toString();
                // The result uses the same key as the incoming text, so the caller reads the
                // edited value under "text".
                intent.putExtra("text", text);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.left_view :
                finish();
                break;
        }
        // This runs after either branch, even after finish(), so the keyboard is hidden whichever
        // title button was pressed.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }
}
