/*
 * Shows a bottom-anchored dialog that collects a warehouse name and a remark and hands them to an
 * OnSubmitListener. The caller sets the title, prefilled values and listener before the dialog is
 * first shown, because onCreate reads the stored strings only when it builds the content. Cancel
 * dismisses the dialog. Commit rejects an empty name with a warning toast and otherwise passes
 * both texts to the listener; this code does not dismiss on commit.
 */
package com.valsario.jianyitong.ui.index.document.materials.warehouse.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.ContainsEmojiEditText;

public class AddWarehouseDialog extends Dialog {
    /**
     * Static hook read by PatchProxy; when no redirect is held, each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 头部标题
     */
    private String title;
    /**
     * 仓库名称
     */
    private String warehouseName;
    /**
     * 备注
     */
    private String remark;
    /**
     * 提交事件接口
     */
    private OnSubmitListener listener;
    /**
     * 取消
     */
    @BindView(R.id.cancel)
    TextView cancel;
    /**
     * 确定
     */
    @BindView(R.id.commit)
    TextView commit;
    /**
     * 仓库名称输入框
     */
    @BindView(R.id.whNameEditText)
    ContainsEmojiEditText whNameEditText;
    /**
     * 备注输入框
     */
    @BindView(R.id.remarkEditText)
    ContainsEmojiEditText remarkEditText;
    /**
     * 头部标题
     */
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * 构造器
     *
     * @param context 上下文
     */
    public AddWarehouseDialog(@NonNull Context context) {
        // Applies the sheet_dialog style; the window's bottom placement and size are set later, in
        // setWindowLayout from onCreate.
        super(context, R.style.sheet_dialog);
    }

    /**
     * 设置窗口位置
     */
    private void setWindowLayout() {
        // An active redirect replaces the whole layout step.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10461, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10461, null, Void.TYPE);
            return;
        }
        // Called from onCreate after setContentView, so the attributes apply to the window that
        // was just built.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        // Full width and height that follows the content, so the sheet spans the bottom edge of
        // the screen.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * 设置事件监听
     *
     * @param listener 提交事件接口
     */
    public void setListener(OnSubmitListener listener) {
        // May stay null; commit then still checks the name but sends nothing.
        this.listener = listener;
    }

    /**
     * 设置仓库相关信息
     *
     * @param title      头部标题
     * @param whName     仓库名称
     * @param remarkName 备注
     */
    public void setWarehouseInfo(String title, String whName, String remarkName) {
        // These values are read only in onCreate, so setting them after the dialog was first
        // created does not change the fields already shown.
        this.title = title;
        this.warehouseName = whName;
        this.remark = remarkName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10460, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10460, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_warehouse);
        // The bind must follow setContentView, or the required @BindView lookups find no views and
        // fail.
        ButterKnife.bind(this);
        setWindowLayout();
        // A value that fails the isEmptyString check is skipped, leaving the layout's own default
        // text in place.
        if (!CommonUtils.isEmptyString(title)) {
            tvTitle.setText(title);
        }
        if (!CommonUtils.isEmptyString(warehouseName)) {
            whNameEditText.setText(warehouseName);
            // Moves the cursor to the end of the prefilled name; for "Main" (length 4) it sits
            // after position 4.
            whNameEditText.setSelection(warehouseName.length());
        }
        if (!CommonUtils.isEmptyString(remark)) {
            remarkEditText.setText(remark);
        }
    }

    @OnClick({R.id.cancel, R.id.commit})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 10462, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 10462, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.cancel:
                this.dismiss();
                break;
            case R.id.commit:
                // The name is read from the edit text at click time, not from warehouseName, so
                // the user's edits are what get submitted.
                String warehouseName = whNameEditText.getEditableText().toString();
                if (CommonUtils.isEmptyString(warehouseName)) {
                    CommonUtils.showWarningToast(getContext(), "请填写仓库名称");
                    // Returning here keeps the dialog open so the user can enter a name.
                    return;
                }
                if (listener != null) {
                    // The remark is read only when a listener exists, and it may be empty.
                    String remark = remarkEditText.getEditableText().toString();
                    listener.onSubmit(warehouseName, remark);
                }
                break;
        }
    }

    /**
     * Implemented by the caller, which receives the entered text exactly as typed.
     */
    public interface OnSubmitListener {
        void onSubmit(String warehouseName, String remark);
    }
}
