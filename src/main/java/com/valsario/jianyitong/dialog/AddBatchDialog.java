/*
 * Shows a dialog where the user types a batch number, pre-filled with the given initial value. The
 * confirm label checks the trimmed text: it rejects empty input, more than seven characters, or a
 * value of ten million or more, and otherwise passes the parsed integer to the SelectionCallback.
 * The cancel label only dismisses. A text watcher turns the confirm label blue while the field
 * holds text and grey when it is empty. Views are bound in onCreate, so all listener setup depends
 * on ButterKnife.bind running after setContentView.
 */
package com.valsario.jianyitong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.CommonUtils2;
import com.valsario.jianyitong.util.SelectionCallback;

/**
 * Describe: 添加批次对话框
 */
public class AddBatchDialog extends Dialog {
    /**
     * Used for the toasts; set once in the constructor.
     */
    private Context context;
    private SelectionCallback callback;
    /**
     * Value shown in the input field when the dialog opens.
     */
    private int initialBatch;

    @BindView(R.id.add_Text)
    EditText mAddText;
    @BindView(R.id.tv_leftTile)
    TextView tvLeftTile;
    @BindView(R.id.tv_rightTile)
    TextView tvRightTile;

    /**
     * Applies the TransparentTheme style; no views exist yet, so only plain fields are stored
     * here.
     */
    public AddBatchDialog(@NonNull Context context, int batch,int initialBatch,SelectionCallback callback) {
        super(context, R.style.TransparentTheme);
        this.context = context;
        this.initialBatch = initialBatch;
        this.callback = callback;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_batch_activity);
        // Must come after setContentView, because binding looks the views up in the layout that
        // was just inflated.
        ButterKnife.bind(this);
        mAddText.setText(initialBatch+"");
        // Puts the cursor after the pre-filled digits so that typing appends to them.
        mAddText.setSelection(TextUtils.isEmpty(initialBatch+"")?0: mAddText.length());

        tvLeftTile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvRightTile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a repeated tap that CommonUtils2.isFastDoubleClick reports, so one quick
                // double tap does not reach the callback twice.
                if (CommonUtils2.isFastDoubleClick()){
                    return;
                }
                if (!TextUtils.isEmpty(mAddText.getText().toString().trim())){
                    // The length is checked before parsing: "12345678" is rejected here with a
                    // toast, while "9999999" goes on to the value check.
                    if (mAddText.getText().toString().trim().length()>7){
                        Toast.makeText(context, "输入位数不能大于7位", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (Double.valueOf(mAddText.getText().toString().trim())>=10000000){
                        Toast.makeText(context, "不能大于或者等于1千万", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Reached only when every check passes; for example " 42 " is trimmed and
                    // delivered as 42. The dialog is not dismissed here.
                    callback.onSelected(Integer.valueOf(mAddText.getText().toString().trim()));
                }else {
                    Toast.makeText(context, "请输入批次", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The watcher is added after setText, so the starting color of the confirm label comes
        // from the layout until the first edit.
        mAddText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())){
                    tvRightTile.setTextColor(getContext().getResources().getColor(R.color.blue_500));
                }else {
                    tvRightTile.setTextColor(getContext().getResources().getColor(R.color.black_trans_43));
                }
            }
        });
    }
}
