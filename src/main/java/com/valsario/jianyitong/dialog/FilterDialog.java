/*
 * Bottom sheet for choosing filters. It offers one status picked from a row of chips built from
 * items, a keyword, and a minimum and maximum amount, and the constructor flags show or hide each
 * of these three sections. Views are created in onCreate through initViews. Until then,
 * setStatusTitle and setHint only store their values, and hideStatusTitle needs the views to
 * exist. Tapping a chip moves the selection. Confirm checks the amount range, passes the index,
 * chip text, keyword and both amounts to FilterConfirmListener, then closes.
 */
package com.valsario.jianyitong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.ClearEditText;

import java.util.List;

/**
 * 筛选
 */
public class FilterDialog extends Dialog implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	private TextView statusTitleText, selectedItemText, tipsText;
	private LinearLayout statusLayout, searchLayout, moneyLayout;
	private FlexboxLayout flexboxLayout;
	private ClearEditText clearEditText;
	private EditText minMoneyEdit, maxMoneyEdit;
	private String title;
	private String hint;
	private boolean showStatus;
	private boolean showSearch;
	private boolean showMoney;
	private List<String> items;
	private FilterConfirmListener listener;
	/**
	 * An index of -1 with a null selectedItemText means no chip is selected; this stays so only
	 * when items is null or empty, because addFilterItems preselects the first chip.
	 */
	private int selectedIndex = -1;

	/**
	 * items is kept by reference and read only when the dialog is created, so chips reflect the
	 * list's contents at that point.
	 */
	public FilterDialog(@NonNull Context context, boolean showStatus, boolean showSearch, boolean showMoney, List<String> items) {
		super(context, R.style.sheet_dialog);
		this.showStatus = showStatus;
		this.showSearch = showSearch;
		this.showMoney = showMoney;
		this.items = items;
	}

	private void addFilterItems() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1561, null, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1561, null, Void.TYPE);
			return;
		}
		if (items != null && items.size() > 0) {
			for (String title : items) {
				View childLayout = View.inflate(getContext(), R.layout.dialog_filter_item, null);
				TextView tvItem = childLayout.findViewById(R.id.tv_item);
				tvItem.setText(title);
				// Every chip's TextView carries the id tv_item, which is how onClick tells chips
				// apart from cancel and confirm.
				tvItem.setOnClickListener(this);
				flexboxLayout.addView(childLayout);
			}
		}
		// Preselecting the first chip means index 0 is reported if the user never taps one.
		// selectItem expects each flexbox child to be a ViewGroup with the chip TextView as its
		// first child.
		if (flexboxLayout.getChildCount() > 0) {
			selectItem(((ViewGroup)flexboxLayout.getChildAt(0)).getChildAt(0));
		}
	}

	private void initViews() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1560, null, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1560, null, Void.TYPE);
			return;
		}
		Window dialogWindow = getWindow();
		// Bottom gravity with full width and wrapped height makes the sheet span the screen width
		// at the bottom.
		dialogWindow.setContentView(R.layout.dialog_filter_search);
		dialogWindow.setGravity(Gravity.BOTTOM);

		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
		lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		getWindow().setAttributes(lp);

		TextView cancelText = (TextView) findViewById(R.id.cancel);
		TextView confirmText = (TextView) findViewById(R.id.confirm);
		statusLayout = (LinearLayout) findViewById(R.id.statusLayout);
		flexboxLayout = findViewById(R.id.flexboxLayout);
		searchLayout = (LinearLayout) findViewById(R.id.searchLayout);
		clearEditText = (ClearEditText) findViewById(R.id.clearEditText);
		moneyLayout = (LinearLayout) findViewById(R.id.moneyLayout);
		minMoneyEdit = findViewById(R.id.minMoneyEditText);
		maxMoneyEdit = findViewById(R.id.maxMoneyEditText);
		statusTitleText = (TextView) findViewById(R.id.statusTitle);
		tipsText = (TextView) findViewById(R.id.tips_search);

		cancelText.setOnClickListener(this);
		confirmText.setOnClickListener(this);

		// A title or hint set before creation was only stored; it is applied here.
		if (title != null) {
			statusTitleText.setText(title);
		}
		if (hint != null) {
			clearEditText.setHint(hint);
		}
		// updateVisibility must run after the layouts are looked up, since it returns early while
		// any of them is null; chips are added after that.
		updateVisibility();
		addFilterItems();
	}

	/**
	 * 选中某一个条目
	 * @param selectView
	 */
	private void selectItem(View selectView) {
		if (PatchProxy.isSupport(new Object[]{selectView}, this, changeQuickRedirect, false, 1562, new Class[]{View.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{selectView}, this, changeQuickRedirect, false, 1562, new Class[]{View.class}, Void.TYPE);
			return;
		}
		// 循环所有的Fbl下的View
		int childCount = flexboxLayout.getChildCount();
		// Selection is matched by identity: only the tapped TextView gets setSelected(true) and
		// all others are cleared. If selectView matches no chip, every chip is cleared but the
		// saved index and text keep their old values.
		for (int i = 0; i < childCount; i++) {
			ViewGroup childLayout = (ViewGroup) flexboxLayout.getChildAt(i);
			TextView textView = (TextView) childLayout.getChildAt(0);
			textView.setSelected(textView == selectView);
			if (textView == selectView) {
				// 保存下当前选中的条目
				selectedItemText = textView;
				selectedIndex = i;
			}
		}
	}

	/**
	 * 更新显示和隐藏
	 */
	private void updateVisibility() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1563, null, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1563, null, Void.TYPE);
			return;
		}
		// 还没加载完成
		if (statusLayout == null || searchLayout == null || moneyLayout == null) {
			// Before onCreate the flags are only stored; initViews calls this again once the views
			// exist.
			return;
		}
		statusLayout.setVisibility(showStatus ? View.VISIBLE : View.GONE);
		searchLayout.setVisibility(showSearch ? View.VISIBLE : View.GONE);
		moneyLayout.setVisibility(showMoney ? View.VISIBLE : View.GONE);

		// The search section's padding is zeroed only when status is hidden and money is shown;
		// other combinations keep the layout's padding.
		if (!showStatus && showMoney) {
			searchLayout.setPadding(0, 0, 0, 0);
		}
	}

	/**
	 * 设置提示文本的可见性
	 * @param visibility
	 */
	public void setTipsVisibility(int visibility) {
		if (PatchProxy.isSupport(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, 1566, new Class[]{Integer.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, 1566, new Class[]{Integer.TYPE}, Void.TYPE);
			return;
		}
		// This value is not stored, so calling it before the dialog is created has no effect.
		if (tipsText != null && tipsText != null) {
			tipsText.setVisibility(visibility);
		}
	}

	public void setOnConfirmListener(FilterConfirmListener listener) {
		this.listener = listener;
	}

	public void hideStatusTitle() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1567, null, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1567, null, Void.TYPE);
			return;
		}
		// statusTitleText is assigned in initViews, so this must be called after the dialog has
		// been created.
		statusTitleText.setVisibility(View.GONE);
	}

	public void setHint(String hint) {
		if (PatchProxy.isSupport(new Object[]{hint}, this, changeQuickRedirect, false, 1564, new Class[]{String.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{hint}, this, changeQuickRedirect, false, 1564, new Class[]{String.class}, Void.TYPE);
			return;
		}
		this.hint = hint;
		if (hint != null && clearEditText != null) {
			clearEditText.setHint(hint);
		}
	}

	public void setStatusTitle(String title) {
		if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, 1565, new Class[]{String.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{title}, this, changeQuickRedirect, false, 1565, new Class[]{String.class}, Void.TYPE);
			return;
		}
		this.title = title;
		if (title != null && statusTitleText != null) {
			statusTitleText.setText(title);
		}
	}

	@Override
	public void onClick(View view) {
		if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 1559, new Class[]{View.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 1559, new Class[]{View.class}, Void.TYPE);
			return;
		}
		switch (view.getId()) {
			case R.id.cancel:
				dismiss();
				break;
			case R.id.confirm:
				String minMoney = minMoneyEdit.getText().toString();
				String maxMoney = maxMoneyEdit.getText().toString();
				// The range is checked only when both amounts are non-blank, parsed as decimals. For
				// example, min 500 and max 100 shows a warning and keeps the dialog open; if
				// either side is blank, nothing is compared.
				if (!CommonUtils.isEmptyString(minMoney.trim()) && !CommonUtils.isEmptyString(maxMoney.trim())) {
					if (Double.parseDouble(minMoney.trim()) > Double.parseDouble(maxMoney.trim())) {
						CommonUtils.showWarningToast(getContext(), "最小金额不能大于最大金额");
						return;
					}
				}
				if (listener != null) {
					// The keyword and both amounts are passed as typed, without trimming; without
					// a listener, confirm still closes the dialog.
					listener.onConfirm(selectedIndex, selectedItemText == null ? null : selectedItemText.getText().toString(),
							clearEditText.getText().toString(), minMoneyEdit.getText().toString(), maxMoneyEdit.getText().toString());
				}
				dismiss();
				break;
			case R.id.tv_item:
				// A tap on any chip lands here, because all chips share the tv_item id.
				selectItem(view);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1558, new Class[]{Bundle.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1558, new Class[]{Bundle.class}, Void.TYPE);
			return;
		}
		super.onCreate(savedInstanceState);
		// All view lookup, visibility and chip creation happen here, when the dialog is first
		// created rather than in the constructor.
		initViews();
	}

	/**
	 * Receives index -1 and a null name when no chip exists; minMoney and maxMoney are raw text
	 * and may be empty.
	 */
	public interface FilterConfirmListener {
		void onConfirm(int selectedItemIndex, String selectedItemName, String keyword,
		               String minMoney, String maxMoney);
	}
}
