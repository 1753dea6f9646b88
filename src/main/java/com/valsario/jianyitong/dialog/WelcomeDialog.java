/*
 * Shows a greeting at the top of the screen with a name and, when one is given, a company line,
 * then closes itself after a short countdown unless told to stay open. The countdown starts inside
 * createView, which the constructor calls, so the timer runs from construction and not from
 * show(). A Handler on the constructing thread ticks once per second. setKeepOpen must be called
 * before the count reaches zero to keep the dialog up.
 */
package com.valsario.jianyitong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.CommonUtils;

public class WelcomeDialog extends Dialog {

    private int paddingDp = 22;

    private TextView nameView, companyView;
    private LinearLayout companyLayout;
    private View rootView;
    private Context context;
    private String name;
    private String company;
    private int countdown;
    private Handler handler = new Handler();
    /**
     * Once set it is never cleared, so the dialog then stays open until something else dismisses
     * it.
     */
    private boolean keepOpen;

    public WelcomeDialog(Context context, String name, String company) {
        super(context, R.style.CustomProgressDialog);
        this.context = context;
        this.name = name;
        this.company = company;
        setContentView(createView());
    }
    
    /**
     * Each tick subtracts one and reposts itself while the count is above zero. With 2, the first
     * tick leaves 1 and reposts; the second tick, about two seconds in, reaches 0 and dismisses. A
     * value of 1 or less ends at the first tick.
     */
    public void startCountdown(int countdown) {
        this.countdown = countdown;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                WelcomeDialog.this.countdown--;
                if(WelcomeDialog.this.countdown > 0) {
                    handler.postDelayed(this, 1000);
                } else {
                    if(!keepOpen) {
                        // If the dialog is not showing when the count ends, no further tick is
                        // scheduled, so a later show() is not closed by this timer.
                        if(isShowing()) {
                            dismiss();
                        }
                    }
                }
            }
        }, 1000);
    }

    public View createView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.welcome_dialog, null);
        nameView = rootView.findViewById(R.id.welcome_name);
        companyView = rootView.findViewById(R.id.welcome_company);
        companyLayout = rootView.findViewById(R.id.welcome_company_linear);
        nameView.setText(name);
        if(!TextUtils.isEmpty(company)) {
            companyLayout.setVisibility(View.VISIBLE);
            companyView.setText(company);
        } else {
            companyLayout.setVisibility(View.GONE);
        }
        startCountdown(2);
        Window dialogWindow = getWindow();
        // 获取对话框当前的参数值
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = CommonUtils.getScreenWidth(context) - CommonUtils.dpToPx(context, paddingDp);
        dialogWindow.setGravity(Gravity.TOP);
        dialogWindow.setAttributes(lp);
        return rootView;
    }
    
    public void setKeepOpen() {
        keepOpen = true;
    }


    @Override
    public void show() {
        super.show();
        Window dialogWindow = getWindow();
        // 获取对话框当前的参数值
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = CommonUtils.getScreenWidth(context) - CommonUtils.dpToPx(context, paddingDp);
        dialogWindow.setAttributes(lp);
    }
}
