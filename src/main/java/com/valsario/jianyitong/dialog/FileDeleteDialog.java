/*
 * Collects a reason for deleting a file and hands it to a ValueCallback. The reason is the label
 * of the chosen radio button, or, when radio4 is chosen, the trimmed text of the edit box. Confirm
 * is refused with a toast while no button is checked or the resulting reason is empty, and the
 * dialog stays open. The content is built in the constructor and the window width is set to the
 * screen width minus 22 dp, then applied again in show.
 */
package com.valsario.jianyitong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.ValueCallback;
import com.valsario.jianyitong.view.XRadioGroup;

/**
 * 类描述：删除理由
 */
public class FileDeleteDialog extends Dialog implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	private View rootView;
	private TextView cancelText;
	private TextView okText;
	private EditText reasonEdit;
	private XRadioGroup reasonGroup;

	private  int sideMarginDp ;
	private Context context;
	private ValueCallback callback;

	public FileDeleteDialog(Context context,ValueCallback callback) {
		super(context, R.style.CustomProgressDialog);
		sideMarginDp = 22;
		this.context=context;
		// createContentView reads context and sideMarginDp, so both are assigned before it is
		// called.
		this.callback=callback;
		setContentView(createContentView());
	}
	public View createContentView() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1542, null, View.class)) {
			return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1542, null, View.class);
		}
		rootView = LayoutInflater.from(context).inflate(R.layout.file_del_dialog, (ViewGroup) null);
		cancelText =  rootView.findViewById(R.id.file_dialog_cancel);
		okText = rootView.findViewById(R.id.file_dialog_ok);
		reasonEdit = rootView.findViewById(R.id.editReson);
		reasonGroup = rootView.findViewById(R.id.radioGroup);
		cancelText.setOnClickListener(this);
		okText.setOnClickListener(this);
		Window window = getWindow();
		WindowManager.LayoutParams attributes = window.getAttributes();
		attributes.width = CommonUtils.getScreenWidth(context) - CommonUtils.dpToPx(context, sideMarginDp);
		window.setGravity(Gravity.CENTER);
		window.setAttributes(attributes);
		return rootView;
	}
	public void onClick(View v) {
		if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1544, new Class[]{View.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 1544, new Class[]{View.class}, Void.TYPE);
			return;
		}
		switch (v.getId()) {
			case R.id.file_dialog_cancel:
				dismiss();
				return;
			case R.id.file_dialog_ok:
				// The code treats -1 as meaning nothing is checked; after the toast the dialog
				// stays open for another try.
				int checkId = reasonGroup.getCheckedRadioButtonId();
				if (checkId == -1) {
					Toast.makeText(context, "请选择删除原因", Toast.LENGTH_SHORT).show();
					return;
				}
				String reason;
				// Choosing radio4 takes the free-text reason, so radio4's own label is never used;
				// any other id reads the label of the RadioButton with that id inside rootView.
				if (checkId == R.id.radio4) {
					reason = reasonEdit.getText().toString().trim();
				} else {
					reason = ((RadioButton) rootView.findViewById(checkId)).getText().toString();
				}
				// Only an empty reason is refused. For example, radio4 with "   " trims to "" and
				// shows the prompt, while a radio label is passed as is, without trimming.
				if (reason.length() < 1) {
					Toast.makeText(context, "请输入理由", Toast.LENGTH_SHORT).show();
					return;
				} else {
					// The callback runs before dismiss; the dialog closes only on this path or on
					// cancel.
					callback.onValue(reason);
					dismiss();
					return;
				}
			default:
				return;
		}
	}

	public void show() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1543, null, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1543, null, Void.TYPE);
			return;
		}
		// The width is recomputed after showing, so it follows the screen width at that moment.
		super.show();
		WindowManager.LayoutParams attributes = getWindow().getAttributes();
		attributes.width = CommonUtils.getScreenWidth(context) - CommonUtils.dpToPx(context, sideMarginDp);
		getWindow().setAttributes(attributes);
	}
}
