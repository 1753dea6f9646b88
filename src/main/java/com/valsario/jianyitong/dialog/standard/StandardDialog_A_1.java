/*
 * Shows a centered confirmation dialog with a title, a message and two buttons, reporting choices
 * through DialogActionListener. Each setter stores its string and also updates the view once it
 * exists, and onCreate applies the stored strings. As a result, configuration works both before
 * and after the dialog is first shown. Either button dismisses and then notifies the listener.
 * Cancelling via back or outside touch reports onDismissed instead.
 */
package com.valsario.jianyitong.dialog.standard;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.dialog.standard.callback.DialogActionListener;

/**
 * @ Description: 标题、内容和两个按钮的弹窗
 */
public class StandardDialog_A_1 extends Dialog implements View.OnClickListener, DialogInterface.OnCancelListener {

    /**
     * Pending texts, applied to views in onCreate or immediately by the setters once views exist.
     * Null means the layout's text stays.
     */
    private String titleText, secondText, mainText;
    private String messageText;
    private Button btnSecond, btnMain;
    private DialogActionListener listener;
    private TextView title, message;

    public void setSecondText(String secondText) {
        this.secondText = secondText;
        // btnSecond is null until onCreate, so before show() only the stored value is updated.
        if (btnSecond != null && secondText != null) {
            btnSecond.setText(secondText);
        }
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
        if (messageText != null  && message != null) {
            message.setText(messageText);
        }
    }

    /**
     * Convenience constructor that presets the message and listener. The title and buttons keep
     * their layout defaults unless set.
     */
    public StandardDialog_A_1(@NonNull Context context, String message, DialogActionListener listener) {
        super(context, R.style.custom_dialog);
        messageText = message;
        this.listener = listener;
    }

    public StandardDialog_A_1(@NonNull Context context) {
        super(context, R.style.custom_dialog);
    }


    public void setListener(DialogActionListener listener) {
        this.listener = listener;
    }


    public void setMainText(String mainText) {
        this.mainText = mainText;
        if (btnMain != null && mainText != null) {
            btnMain.setText(mainText);
        }
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
        if (title != null && titleText != null) {
            title.setText(titleText);
        }
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Runs only on cancellation, such as back or an outside touch. Button clicks call
        // dismiss(), which does not trigger this callback.
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The main button maps to onMainClick and the second button to onSecondClick. In both
            // cases the dialog is dismissed before the callback runs.
            case R.id.btnMain:
                dismiss();
                if (listener != null) {
                    listener.onMainClick(view);
                }
                break;
            case R.id.btnSecond:
                dismiss();
                if (listener != null) {
                    listener.onSecondClick(view);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_standard_a_1_layout);

        title = findViewById(R.id.txtTitle);
        message = findViewById(R.id.txtMessage);
        btnMain = findViewById(R.id.btnMain);
        btnSecond = findViewById(R.id.btnSecond);

        double percentage = 0.7;//宽度占屏幕的百分比
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Sets the window width to 70% of the screen, truncated; for example, 1440 px gives 1008.
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * percentage);

        // Reapplies values stored before the views existed. Without this, setters called before
        // show() would have no visible effect.
        if (messageText != null) {
            message.setText(messageText);
        }
        if (titleText != null) {
            title.setText(titleText);
        }
        if (secondText != null) {
            btnSecond.setText(secondText);
        }
        if (mainText != null) {
            btnMain.setText(mainText);
        }
        //点击监听
        btnSecond.setOnClickListener(this);
        btnMain.setOnClickListener(this);
        //取消时通知监听
        setOnCancelListener(this);
    }
}
