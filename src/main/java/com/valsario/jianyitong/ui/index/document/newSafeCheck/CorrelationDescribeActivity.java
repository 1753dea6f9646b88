/*
 * Edits a single description passed in by the caller and returns it on save. onCreate finds the
 * views, attaches the click and text listeners, and only then loads the "description" extra, so
 * the remaining-count label also updates for the loaded text. Save returns the edited text as
 * "description" with RESULT_OK, while back finishes without setting a result.
 */
package com.valsario.jianyitong.ui.index.document.newSafeCheck;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseActivity;

public class CorrelationDescribeActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;
    private TextView saveButton;
    private EditText descriptionEdit;
    private TextView residueView;
    /**
     * Used only to compute the remaining-count label.
     */
    private int maxLength = 1000;
    private String description;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.correlation_describe_activity);
        initViews();
        addTextWatcher();
        loadDescription();
    }

    private void addTextWatcher() {
        saveButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        descriptionEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The remaining count is maxLength minus the current length, for example 1000 -
                // 250 = 750.
                residueView.setText("" + (maxLength - s.length()));

            }
        });

    }

    private void initViews() {
        backButton = findViewById(R.id.btn_back);
        saveButton = findViewById(R.id.save);
        descriptionEdit = findViewById(R.id.editSuggest);
        residueView = findViewById(R.id.residue);
    }

    /*
    加载相关的描述
     */
    public void loadDescription() {
        // The value is null when the extra is missing, and setText then shows an empty field.
        description = getIntent().getStringExtra("description");
        descriptionEdit.setText(description);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.save:

                // The result carries the edited text, not the stored description field.
                Intent intent = new Intent();
                intent.putExtra("description", descriptionEdit.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
