/*
 * Asks the user to confirm deleting one named item and reports a yes through the
 * SelectionCallback. The message and buttons are set up in onCreate, so the item name must be
 * passed to the three-argument constructor before the dialog is first shown. Yes calls
 * onSelected(0) and then closes; no only closes.
 */
package com.valsario.jianyitong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.SelectionCallback;

/*
 * 删除确认对话框
 */
public class DeleteConfirmDialog extends Dialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private SelectionCallback listener;
    private String itemName;
    private TextView infoText;
    private Button yesButton;
    private Button noButton;

    public DeleteConfirmDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.custom_dialog);
    }

    public DeleteConfirmDialog(@NonNull Context context, String title, SelectionCallback listener) {
        this(context, R.style.custom_dialog);
        this.context = context;
        this.itemName = title;
        this.listener = listener;
    }

    public void onClick(View view) {
        // When a patch is registered in changeQuickRedirect, PatchProxy runs it instead of this
        // body and the method returns at once; every guarded method in these dialogs opens the
        // same way.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 1477, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 1477, new Class[]{View.class}, Void.TYPE);
            return;
        }
        int id = view.getId();
        // Ids other than the two buttons fall through without closing; listener must be non-null
        // for the yes path.
        if (id != R.id.btnNo) {
            if (id == R.id.btnYes) {
                // The callback runs before dismiss, so it fires while the dialog is still showing.
                this.listener.onSelected(0);
                dismiss();
            }
        } else {
            dismiss();
        }
    }

    protected void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, 1476, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{bundle}, this, changeQuickRedirect, false, 1476, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.del_capital_dialog);
        this.infoText = (TextView) findViewById(R.id.del_info);
        this.yesButton = (Button) findViewById(R.id.btnYes);
        this.noButton = (Button) findViewById(R.id.btnNo);
        this.yesButton.setOnClickListener(this);
        this.noButton.setOnClickListener(this);
        String message = "是否删除“" + this.itemName + "”？";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(message);
        // The span starts at index 4, the opening quote, and ends at length-1, so the name and
        // both quotes turn red and only the trailing question mark is left out; for a name "AB"
        // the text has length 9 and the span covers 4 to 8.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.red_6)), 4, message.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.infoText.setText(spannableStringBuilder);
    }
}
