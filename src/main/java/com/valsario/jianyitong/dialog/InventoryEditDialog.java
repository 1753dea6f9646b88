/*
 * Dialog for typing one material-list entry, in add mode by default or in edit mode after
 * enableEditMode. onCreate inflates the layout, applies the edit-mode title, prefill and button
 * label, and switches the save button's background as the text becomes empty or non-empty. Save
 * trims the input, rejects empty text with a toast, and otherwise hands the text to the
 * ValueCallback and closes.
 */
package com.valsario.jianyitong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.ValueCallback;

/**
 * 材料清单编辑弹窗
 */

public class InventoryEditDialog extends Dialog implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	private Context context;
	private EditText inputText;
	private Button saveButton;
	private ValueCallback saveListener;
	private ImageView cancelView;

	/**
	 * Set only by enableEditMode and read only in onCreate, which runs when the dialog is first
	 * shown, so edit mode must be enabled before show.
	 */
	private boolean editMode;
	private String titleText;
	private String confirmText;
	private String initialText;

	public InventoryEditDialog(@NonNull Context contexts, ValueCallback saveListeners) {
		super(contexts, R.style.add_dialog);
		this.context = contexts;
		this.saveListener = saveListeners;
	}


	/**
	 * Stores the title, button label and text to prefill; nothing changes on screen until onCreate
	 * applies them.
	 */
	public void enableEditMode(String text) {
		editMode = true;
		titleText = "编辑材料清单";
		confirmText = "确认编辑";
		initialText = text;
	}


	/**
	 * 初始化布局
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1423, new Class[]{Bundle.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1423, new Class[]{Bundle.class}, Void.TYPE);
			return;
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addinventor_dialog);
		TextView titleView = findViewById(R.id.title);
		cancelView = findViewById(R.id.cancel);
		inputText = findViewById(R.id.inventoryImproving);
		saveButton = findViewById(R.id.save);
		// In add mode the title, hint and button text come from the layout as they are.
		if (editMode) {
			titleView.setText(titleText);
			inputText.setText(initialText);
			saveButton.setText(confirmText);
		}
		cancelView.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		// Registered after the prefill above, so the prefilled text does not fire it; the first
		// background change comes from the user's first edit.
		inputText.addTextChangedListener(new TextWatcher() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 1425, new Class[]{Editable.class}, Void.TYPE)) {
					PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 1425, new Class[]{Editable.class}, Void.TYPE);
					return;
				}
				// Tests the untrimmed text, so a single space marks the button as active even
				// though save trims it to empty and refuses it.
				if (!TextUtils.isEmpty(s.toString())) {
					saveButton.setBackgroundResource(R.drawable.add_batch_bg);
				} else {
					saveButton.setBackgroundResource(R.drawable.add_batch_bg2);
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1424, new Class[]{View.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 1424, new Class[]{View.class}, Void.TYPE);
			return;
		}
		switch (v.getId()) {
			case R.id.cancel:
				this.dismiss();
				break;

			case R.id.save:
				// Trimmed before the check, so whitespace-only input shows the toast and keeps the
				// dialog open.
				if (TextUtils.isEmpty(inputText.getText().toString().trim())) {
					Toast.makeText(context, "请输入清单明目", Toast.LENGTH_SHORT).show();
					return;
				}
				// The callback receives the trimmed text, which the emptiness check above
				// guarantees is non-empty.
				saveListener.onValue(inputText.getText().toString().trim());
				this.dismiss();
				break;
			default:
				break;
		}
	}
}
