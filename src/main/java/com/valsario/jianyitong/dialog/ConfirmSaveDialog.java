/*
 * Asks for a document file name before saving, prefilled from a name given by the caller.
 * createContentView runs in the constructor: it wires the two buttons, strips a template name or
 * the ".docx" part from the name, and sizes the window to the screen width minus 22 dp. OK passes
 * the entered text to the ValueCallback and closes, but refuses an empty field with a toast.
 * Cancel simply closes.
 */
package com.valsario.jianyitong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.ValueCallback;

/**
 * 文书保存确认
 */
public class ConfirmSaveDialog extends Dialog implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	private Context context;
	private View rootView;
	private ValueCallback saveListener;
	private TextView cancelButton;
	private TextView okButton;
	private EditText fileNameInput;
	/**
	 * Changed in place by createContentView, so after construction it holds the prefill shown, not
	 * the name passed in.
	 */
	private String fileName;

	public ConfirmSaveDialog(Context context, String fileName, ValueCallback saveListener) {
		super(context, R.style.CustomProgressDialog);
		this.context = context;
		this.saveListener = saveListener;
		this.fileName = fileName;
		setContentView(createContentView());
	}

	/**
	 * Initialized before the constructor body, so it holds 22 by the time createContentView reads
	 * it.
	 */
	private int horizontalMarginDp = 22;

	public View createContentView() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1436, null, View.class)) {
			return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1436, null, View.class);
		}
		rootView = LayoutInflater.from(context).inflate(R.layout.confirmsave_dialog, null);
		cancelButton = rootView.findViewById(R.id.confirmSave_cancel);
		okButton = rootView.findViewById(R.id.confirmSave_ok);
		fileNameInput = rootView.findViewById(R.id.confirmSave_editText);
		cancelButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
		// A null or empty name leaves the input blank.
		if (!TextUtils.isEmpty(fileName)) {
			// Any name containing the blank-template marker is cleared, so the user must type a
			// new name; the replace below then does nothing.
			if (fileName.contains("空白模板")) {
				fileName = "";
			}
			// Removes every ".docx" in the name, not only a trailing one: "a.docx" becomes "a",
			// and "a.docx.docx" also becomes "a".
			fileName = fileName.replace(".docx", "");
			fileNameInput.setText(fileName);
		}

		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = CommonUtils.getScreenWidth(context) - CommonUtils.dpToPx(context, horizontalMarginDp);
		dialogWindow.setGravity(Gravity.CENTER);
		dialogWindow.setAttributes(lp);
		return rootView;
	}

	@Override
	public void onClick(View v) {
		if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1438, new Class[]{View.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 1438, new Class[]{View.class}, Void.TYPE);
			return;
		}
		switch (v.getId()) {
			case R.id.confirmSave_cancel:
				this.dismiss();
				break;
			case R.id.confirmSave_ok:
				// Not trimmed, unlike the inventory dialog, so a name of only spaces passes and is
				// handed to the callback unchanged.
				if (TextUtils.isEmpty(fileNameInput.getText().toString())) {
					Toast.makeText(context, "请输入文件名称!", Toast.LENGTH_SHORT).show();
					return;
				}
				// The callback gets the raw field text; dismissal follows only after it returns.
				saveListener.onValue(fileNameInput.getText().toString());
				this.dismiss();
				break;
		}
	}

	@Override
	public void show() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1437, null, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1437, null, Void.TYPE);
			return;
		}
		// Applies the same width formula again after the window is shown.
		super.show();
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.width = CommonUtils.getScreenWidth(context) - CommonUtils.dpToPx(context, horizontalMarginDp);
		getWindow().setAttributes(lp);
	}
}
