/*
 * Shows a full-width bottom sheet with a title, a message, two option buttons and a cancel button.
 * Setters only store strings and the listener. onCreate later inflates the layout, wires the
 * clicks and copies any non-empty strings onto the views. Because of this, configuration must
 * happen before the first show(). Option clicks are forwarded to DialogActionListener without
 * closing the sheet, and only the cancel button dismisses.
 */
package com.valsario.jianyitong.dialog.standard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.dialog.standard.callback.DialogActionListener;

/**
 * @ Description: 底部弹窗(标题+两个选项)
 */
public class StandardBottomDialog extends Dialog implements View.OnClickListener {

    private TextView title, message, buttonOne, buttonTwo, buttonCancel;
    private DialogActionListener listener;
    /**
     * Stored text that is only applied in onCreate. Null or empty values keep the layout's
     * defaults.
     */
    private String titleText, messageText, buttonOneText, buttonTwoText;

    public StandardBottomDialog(@NonNull Context context) {
        // The constructor builds no views, so view fields stay null until onCreate runs.
        super(context, R.style.sheet_dialog);

    }

    /**
     * Only stores the labels. Calling this after the sheet has been created does not change the
     * visible buttons.
     */
    public void setButtonLabels(String one,String two){
        buttonOneText=one;
        buttonTwoText=two;
    }

    public void setListener(DialogActionListener listener) {
        this.listener = listener;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonOne:
                // The listener receives the button view itself. The sheet stays open, so the
                // listener decides whether to dismiss it.
                listener.onMainClick(buttonOne);
                break;
            case R.id.buttonTwo:
                listener.onSecondClick(buttonTwo);
                break;
            case R.id.buttonCancel:
                // Cancel only dismisses and sends no callback.
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.standard_bottom_dialog);

        title = findViewById(R.id.txtTitle);
        message = findViewById(R.id.txtMessage);
        buttonOne = findViewById(R.id.buttonOne);
        buttonTwo = findViewById(R.id.buttonTwo);
        buttonCancel = findViewById(R.id.buttonCancel);
        buttonOne.setOnClickListener(this);
        buttonTwo.setOnClickListener(this);
        buttonCancel.setOnClickListener(this);

        // Pins the window to the bottom edge at full width and content height. setAttributes is
        // needed to push the changed params back to the window.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp=getWindow().getAttributes();
        lp.width=WindowManager.LayoutParams.MATCH_PARENT;
        lp.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);

        // TextUtils.isEmpty treats both null and "" as unset, leaving the layout text in place.
        if (!TextUtils.isEmpty(titleText)) {
            title.setText(titleText);
        }
        if (!TextUtils.isEmpty(messageText)) {
            message.setText(messageText);
        }
        if (!TextUtils.isEmpty(buttonOneText)) {
            buttonOne.setText(buttonOneText);
        }
        if (!TextUtils.isEmpty(buttonTwoText)) {
            buttonTwo.setText(buttonTwoText);
        }
    }
}
