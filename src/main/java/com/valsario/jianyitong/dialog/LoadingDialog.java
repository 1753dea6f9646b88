/*
 * Blocking progress dialog that shows a fixed layout over a lightly dimmed background and cannot
 * be closed by touching outside it. show records in startTime when the dialog was shown, while
 * dismiss and onStop only pass through to AlertDialog after the patch check.
 */
package com.valsario.jianyitong.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.StyleRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;

public class LoadingDialog extends AlertDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    private AnimationDrawable animation;
    private ImageView loadingImage;
    /**
     * Wall-clock milliseconds from System.currentTimeMillis at the most recent show call; it stays
     * 0 until the dialog is first shown.
     */
    private long startTime;

    public LoadingDialog(Context context) {
        this(context, 0);
    }

    public LoadingDialog(Context context, @StyleRes int themeResId) {
        super(context, R.style.custom_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1625, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1625, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.laoding_dialog_layout);
        // Only outside touches are blocked here; the back key can still cancel the dialog, since
        // cancelable is left at its default.
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // dimAmount runs from 0, meaning no dim, to 1, meaning fully dark, so 0.2 leaves the
        // screen behind mostly visible.
        layoutParams.dimAmount = 0.2f;
    }

    @Override
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1628, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1628, null, Void.TYPE);
            return;
        }
        super.dismiss();
    }

    @Override
    protected void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1627, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1627, null, Void.TYPE);
            return;
        }
        super.onStop();
    }

    @Override
    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1626, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1626, null, Void.TYPE);
            return;
        }
        super.show();
        // Recorded after super.show returns, and each later show call overwrites the previous
        // value.
        startTime = System.currentTimeMillis();
    }

}
