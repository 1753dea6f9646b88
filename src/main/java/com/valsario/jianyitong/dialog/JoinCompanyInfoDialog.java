/*
 * Dialog that collects a company and a person's name for a join request and hands them to an
 * OnJoinListener. The constructor inflates the layout and wires the clicks before onCreate runs,
 * so showJoinHint and the view fields already work before the dialog is first shown. onCreate only
 * installs the prepared view and sizes the window. Clicks from the clear icon and the cancel and
 * confirm buttons all arrive at onClick, which routes on view id, and confirm requires both fields
 * to be non-empty.
 */
package com.valsario.jianyitong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import cn.org.bjca.mssp.clientalg.util.StringUtil;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.MainApplication;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.util.CommonUtils;

import com.jakewharton.rxbinding4.widget.RxTextView;

import java.text.MessageFormat;

/**
 * The class is its own click listener, so a single switch in onClick serves all three clickable
 * views.
 */
public class JoinCompanyInfoDialog extends Dialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Inflated once in initViews and later installed by onCreate, so the view fields refer to the
     * views the user actually sees.
     */
    private View contentView;
    private Button cancelButton;
    private Button confirmButton;
    private EditText companyEdit, nameEdit;
    private ImageView cleanNameView;
    private TextView hintTextView;
    /**
     * May be null, in which case both callbacks are simply skipped.
     */
    private OnJoinListener joinListener;

    public interface OnJoinListener {
        /**
         * Called only after both strings have passed the non-empty check. The values are passed
         * exactly as typed.
         */
        void onConfirm(View view, String joinCompany, String joinName);

        /**
         * By the time this is called, the dialog has already been dismissed.
         */
        void onCancelClick(View view);
    }

    public JoinCompanyInfoDialog(@NonNull Context context) {
        super(context, R.style.custom_dialog);
        // initViews must run first, because bindListeners sets listeners on the views it looks up.
        initViews();
        bindListeners();
    }

    private void bindListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1620, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1620, null, Void.TYPE);
            return;
        }
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        cleanNameView.setOnClickListener(this);
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1619, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1619, null, Void.TYPE);
            return;
        }
        // Inflated with a null parent, so the root's layout_ attributes are ignored at this point.
        contentView = getLayoutInflater().inflate(R.layout.dialog_join_company_info, null);
        companyEdit = contentView.findViewById(R.id.edit);
        nameEdit = contentView.findViewById(R.id.editName);
        cleanNameView = contentView.findViewById(R.id.cleanName);
        cancelButton = contentView.findViewById(R.id.btnCancel);
        confirmButton = contentView.findViewById(R.id.btnInputSign);
        hintTextView = contentView.findViewById(R.id.hintTv);

        // Show the clear button only while the name field has text
        RxTextView.textChanges(nameEdit).subscribe(new SimpleObserver() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onNext(Object o) {
                // Each emitted item is cast to CharSequence, so an item of any other type would
                // throw ClassCastException.
                if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 1624, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{o}, this, changeQuickRedirect, false, 1624, new Class[]{Object.class}, Void.TYPE);
                } else {
                    onTextChanged((CharSequence) o);
                }
            }

            public void onTextChanged(CharSequence charSequence) {
                if (PatchProxy.isSupport(new Object[]{charSequence}, this, changeQuickRedirect, false, 1623, new Class[]{CharSequence.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{charSequence}, this, changeQuickRedirect, false, 1623, new Class[]{CharSequence.class}, Void.TYPE);
                } else {
                    // GONE rather than INVISIBLE, so the icon takes no space. For example, the
                    // text "" hides it and "ab" shows it.
                    cleanNameView.setVisibility(StringUtil.isEmpty(charSequence.toString()) ? View.GONE : View.VISIBLE);
                }
            }
        });
        // Prefills the name from the current login. This requires MainApplication to hold login
        // info with user info at the time the dialog is constructed.
        nameEdit.setText(MainApplication.getInstance().getLoginInfo().getmUserInfo().getUserName());
    }

    public void showJoinHint(String company) {
        if (PatchProxy.isSupport(new Object[]{company}, this, changeQuickRedirect, false, 1621, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{company}, this, changeQuickRedirect, false, 1621, new Class[]{String.class}, Void.TYPE);
        } else {
            // MessageFormat puts company in place of {0}, and a null company is printed as the
            // text "null".
            hintTextView.setText(MessageFormat.format("您正在准备加入{0}", company));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1618, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1618, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        // Sets the width to 70% of the screen width, truncated to an int; for example, a
        // 1080-pixel-wide screen gives 756.
        getWindow().getAttributes().width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.7);
    }

    public void setJoinListener(OnJoinListener joinListener) {
        this.joinListener = joinListener;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1622, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 1622, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            case R.id.cleanName:
                // Only the name is emptied, and the company field keeps its text.
                nameEdit.setText("");
                break;
            case R.id.btnCancel:
                // Cancel dismisses before notifying the listener, while confirm notifies the
                // listener first and then dismisses.
                dismiss();
                if (joinListener != null) {
                    joinListener.onCancelClick(v);
                }
                break;
            case R.id.btnInputSign:
                // If either field is empty, a toast is shown and the dialog stays open so the user
                // can complete the input.
                if (StringUtil.isEmpty(companyEdit.getText().toString())
                        || StringUtil.isEmpty(nameEdit.getText().toString())) {
                    CommonUtils.showToastWithIcon(getContext(), "请填写完整", Toast.LENGTH_SHORT, 1);
                    break;
                } else {
                    if (joinListener != null) {
                        joinListener.onConfirm(v, companyEdit.getText().toString(),
                                nameEdit.getText().toString());
                    }
                    // Dismisses even when no listener is set, in which case the entered values are
                    // dropped.
                    dismiss();
                }
                break;
        }
    }
}
