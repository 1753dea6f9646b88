/*
 * Shows a centred dialog that echoes a search keyword and offers two actions. Tapping the examine
 * view reports onSelected(1) to the callback and closes the dialog; tapping the screen view only
 * closes it. The content is built in the constructor, and the window width is set to the screen
 * width minus 22 dp both there and again in show.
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
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.SelectionCallback;

/**
 * 类描述：企业人员查询对话框
 */
public class EnterprisePersonnelQueryDialog extends Dialog implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	private View rootView;
	private TextView searchText, screenText, examineText;
	private int sideMarginDp;
	private Context context;
	private SelectionCallback listener;
	private String keyword;

	public EnterprisePersonnelQueryDialog(Context context, String keyword, SelectionCallback listener) {
		super(context, R.style.CustomProgressDialog);
		// sideMarginDp, context, listener and keyword must be assigned before the setContentView
		// call below, because createContentView reads them.
		sideMarginDp = 22;
		this.context=context;
		this.listener=listener;
		this.keyword=keyword;
		setContentView(createContentView());
	}

	public View createContentView() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1495, null, View.class)) {
			return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1495, null, View.class);
		}
		rootView = LayoutInflater.from(context).inflate(R.layout.enterprisepersonnelquery_dialog, (ViewGroup) null);
		searchText = (TextView) rootView.findViewById(R.id.enterprisePersonnelQueryDialog_search);
		screenText = (TextView) rootView.findViewById(R.id.enterprisePersonnelQueryDialog_screen);
		examineText = (TextView) rootView.findViewById(R.id.enterprisePersonnelQueryDialog_examine);
		// Only screenText and examineText get this dialog as their click listener; the keyword
		// text is for display only.
		searchText.setText(keyword);
		screenText.setOnClickListener(this);
		examineText.setOnClickListener(this);
		Window window = getWindow();
		WindowManager.LayoutParams attributes = window.getAttributes();
		// For example, on a screen 1080 px wide where 22 dp is 66 px, the window becomes 1014 px
		// wide.
		attributes.width = CommonUtils.getScreenWidth(context) - CommonUtils.dpToPx(context, sideMarginDp);
		window.setGravity(Gravity.CENTER);
		window.setAttributes(attributes);
		return rootView;
	}

	public void onClick(View v) {
		if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1497, new Class[]{View.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 1497, new Class[]{View.class}, Void.TYPE);
			return;
		}
		// Any other id returns without closing the dialog.
		switch (v.getId()) {
			case R.id.enterprisePersonnelQueryDialog_examine:
				listener.onSelected(1);
				dismiss();
				return;
			case R.id.enterprisePersonnelQueryDialog_screen:
				dismiss();
				return;
			default:
				return;
		}
	}

	public void show() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1496, null, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1496, null, Void.TYPE);
			return;
		}
		// The width is recomputed from the current screen width after super.show, so it matches
		// the screen at show time rather than only at construction.
		super.show();
		WindowManager.LayoutParams attributes = getWindow().getAttributes();
		attributes.width = CommonUtils.getScreenWidth(context) - CommonUtils.dpToPx(context, sideMarginDp);
		getWindow().setAttributes(attributes);
	}
}
