/*
 * Builds a centered dialog for entering a quantity or amount through an EditTextDecimalAddUnit
 * field, following the same flow as the plain input dialog. Views are inflated in the constructor,
 * so setters such as setDecimalFormat, setHint and setText can run before show(). Confirm rejects
 * input that is blank after trimming by showing a toast and keeping the dialog open. Otherwise it
 * passes the raw text to DecimalConfirmListener.onConfirm and then dismisses. Cancel dismisses and
 * then calls onCancelClick.
 */
package com.valsario.jianyitong.dialog.standard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.EditTextDecimalAddUnit;

/**
 * @ Description: 输入数量金额等自定义弹窗
 */
public class CustomDecimalDialog extends Dialog implements View.OnClickListener {

    private Button cancelButton, confirmButton;
    private TextView title;
    private EditTextDecimalAddUnit editText;
    private View contentView;
    private DecimalConfirmListener listener;
    /**
     * Despite its name, this holds the empty-input tip set by setEmptyTip, not the field's hint.
     * An empty value selects the default prompt in onClick.
     */
    private String hint="";

    public CustomDecimalDialog(@NonNull Context context) {
        super(context, R.style.custom_dialog);
        // Order matters, because bindListeners uses buttons that only initViews finds.
        initViews();
        bindListeners();
    }

    private void bindListeners() {
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }



    private void initViews() {
        // Inflated without a parent and attached later in onCreate.
        contentView = getLayoutInflater().inflate(R.layout.custom_decimal_dialog, null);
        title = contentView.findViewById(R.id.txtTitle);
        editText = contentView.findViewById(R.id.edit);
        cancelButton = contentView.findViewById(R.id.btnCancel);
        confirmButton = contentView.findViewById(R.id.btnInputSign);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        //宽度占屏幕的百分比
        double percentage = 0.7;
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window gets 70% of the screen width; for example, 720 px becomes 504.
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * percentage);
    }


    public void setup(String t, DecimalConfirmListener cl) {
        setTitleText(t);
        setListener(cl);
    }

    public void setHint(String hint) {

        // Writes the edit field's hint directly. It does not affect the empty-input tip kept in
        // the hint field.
        editText.setHint(hint);
    }

    public void setText(String text) {
        editText.setText(text);
        // Moves the cursor to the end of the text just set.
        editText.setSelection(text.length());
    }

    public void setCancelText(String cancel) {
        if (cancel != null) {
            cancelButton.setText(cancel);
        }
    }

    public void setListener(DecimalConfirmListener l) {
        listener = l;
    }

    public void setConfirmText(String confirm) {
        if (confirm != null) {
            confirmButton.setText(confirm);
        }
    }

    public void setNumericInput() {
        // Replaces the field's input type with plain digits, which has no decimal flag.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public void setTitleText(String t) {
        if (t != null) {
            title.setText(t);
        }
    }

    //设置输入位数和单位
    public void setDecimalFormat(int decimalLength,int decimalPoint,String unit){
        // Hands the digit counts and unit to the custom field. How they are enforced is up to
        // EditTextDecimalAddUnit.
        editText.setDigitsAndUnit(decimalLength,decimalPoint,unit);
    }

    public void setEmptyTip(String s) {
        hint=s;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                // Dismisses before notifying the listener.
                dismiss();
                if (listener != null) {
                    listener.onCancelClick(view);
                }
                break;
            case R.id.btnInputSign:
                // Whitespace-only input is treated as empty. The toast shows the tip and break
                // keeps the dialog open.
                if (editText.getText().toString().trim().length() == 0) {
                    CommonUtils.showToastWithIcon(getContext(),
                            TextUtils.isEmpty(hint)?"请输入名称":hint, Toast.LENGTH_SHORT, 1);
                    break;
                }
                if (listener != null) {
                    // The listener receives the untrimmed text, which may include the unit or
                    // whitespace the field holds.
                    listener.onConfirm(view, editText.getText().toString());
                }
                dismiss();
                break;
            default:
                break;
        }
    }



    //输入确认监听
    public interface DecimalConfirmListener {
        void onConfirm(View view, String inputStr);

        void onCancelClick(View view);
    }
}
