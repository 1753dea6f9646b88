/*
 * Lets the user write a free-text opinion and hands it back to the caller as the "advice" extra
 * with RESULT_OK. Any "advice" extra passed in prefills the box for editing. Confirm trims the
 * text and refuses an empty value. Close and every other exit go through the overridden finish,
 * which plays the slide-out animation.
 */
package com.valsario.jianyitong.ui.Signture;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseActivity;

public class InputAdviceActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned in onCreate and read by onConfirmClick, so confirming only works after creation.
     */
    private EditText adviceEditText;

    public InputAdviceActivity() {
    }

    /**
     * Leaves without calling setResult, so the caller receives RESULT_CANCELED and no extra.
     */
    public void onFinishClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2912, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 2912, new Class[]{View.class}, Void.TYPE);
        } else {
            this.finish();
        }
    }

    public void onConfirmClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2913, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 2913, new Class[]{View.class}, Void.TYPE);
        } else {
            // Surrounding whitespace is dropped, e.g. "  ok " becomes "ok", while "   " becomes
            // empty and is rejected below.
            String advice = this.adviceEditText.getText().toString().trim();
            // Empty input keeps the screen open and only shows a toast.
            if(advice.length() == 0)
                this.showCenterToast("请输入意见！");
            else {
                Intent intent = new Intent();
                intent.putExtra("advice", advice);
                // The result is set before finish so it is delivered with the closing activity.
                this.setResult(RESULT_OK, intent);
                this.finish();
            }
        }
    }

    /**
     * Both close and confirm end here. There is no enter animation, and the exit uses botton_out.
     */
    public void finish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2914, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2914, null, Void.TYPE);
        } else {
            super.finish();
            overridePendingTransition(0, R.anim.botton_out);
        }
    }

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2911, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2911, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            this.setContentView(R.layout.signture_input_advice_activity);
            this.adviceEditText = this.findViewById(R.id.editAdvice);
            // Null when the caller passed no prior text; in that case the field keeps its layout
            // default.
            String advice = this.getIntent().getStringExtra("advice");
            if(advice != null)
                this.adviceEditText.setText(advice);
        }
    }
}
