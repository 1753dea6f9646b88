/*
 * Bottom-sheet dialog that shows a date text and asks for a count, which it parses and reports
 * through OnPieceConfirmListener when confirm is tapped. The constructor inflates the layout,
 * binds the views, applies the bottom full-width window settings and routes cancel and confirm to
 * onClick. A tap on either button closes the dialog.
 */
package com.valsario.jianyitong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.CommonUtils;

public class SelectBaoWorkPieceDialog extends Dialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.mTitleText)
    TextView mTitleText;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.editCount)
    EditText editCount;

    public interface OnPieceConfirmListener {

        void onConfirm(int count);

    }

    /**
     * Called without a null check, so it must be set before confirm can be tapped.
     */
    private OnPieceConfirmListener listener;

    public SelectBaoWorkPieceDialog(@NonNull Context context, String dateText) {
        super(context, R.style.sheet_dialog);
        initView(context, dateText);
    }

    private void initView(Context context, String dateText) {
        if (PatchProxy.isSupport(new Object[]{context, dateText}, this, changeQuickRedirect, false, 1765, new Class[]{Context.class, String.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, dateText}, this, changeQuickRedirect, false, 1765, new Class[]{Context.class, String.class}, void.class);
            return;
        }
        View view = View.inflate(context, R.layout.dialog_bao_work_piece, null);
        Window window = getWindow();
        // Setting content before ButterKnife.bind is required, because the binding looks the views
        // up in the window's decor view.
        window.setContentView(view);
        ButterKnife.bind(this);
        setupWindow(window);
        // dateText is displayed exactly as passed in.
        tvDate.setText(dateText);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }

    private void setupWindow(Window window) {
        if (PatchProxy.isSupport(new Object[]{window}, this, changeQuickRedirect, false, 1766, new Class[]{Window.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{window}, this, changeQuickRedirect, false, 1766, new Class[]{Window.class}, void.class);
            return;
        }
        // Same bottom, full-width, wrap-content window settings as the other sheet dialogs.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public void setListener(OnPieceConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1767, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 1767, new Class[]{View.class}, void.class);
            return;
        }
        // Only confirm reports a count; cancel falls straight through to dismiss below.
        if (v.getId() == R.id.confirm) {
            int count = CommonUtils.parseIntDigits(editCount.getText().toString());
            listener.onConfirm(count);
        }
        // Runs for both buttons, and on confirm only after the listener has returned.
        dismiss();
    }
}
