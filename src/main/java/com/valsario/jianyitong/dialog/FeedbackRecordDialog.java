/*
 * Lists a user's feedback records in a centred dialog, or shows an empty-state text when there are
 * none. The constructor builds everything at once. It inflates the layout, picks between the list
 * and the empty text based on feedBack.getFeedbacks(), attaches a FeedbackRecordAdapter and fixes
 * the window width; show applies that width again. Touches outside the dialog are ignored, so the
 * cancel icon is the in-dialog way to close it.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.FeedbackRecordAdapter;
import com.valsario.jianyitong.model.UserFeedBack;
import com.valsario.jianyitong.util.CommonUtils;

/**
 * 类描述：反馈记录对话框
 */
public class FeedbackRecordDialog extends Dialog {
	public static ChangeQuickRedirect changeQuickRedirect;
	private ListView feedbackListView;
	private ImageView cancelButton;
	private FeedbackRecordAdapter adapter;
	private View rootView;
	private TextView emptyText;

	private int sideMarginDp;
	private Context context;
	private UserFeedBack feedBack;

	public FeedbackRecordDialog(Context context, UserFeedBack feedBack) {
		super(context, R.style.CustomProgressDialog);
		sideMarginDp = 22;
		// Both fields must be set before createContentView runs, since it inflates with context
		// and reads feedBack; feedBack and its feedback list must be non-null.
		this.context=context;
		this.feedBack=feedBack;
		setContentView(createContentView());
	}

	public View createContentView() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1539, null, View.class)) {
			return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1539, null, View.class);
		}
		rootView = LayoutInflater.from(context).inflate(R.layout.feedbackrecord_dialog, (ViewGroup) null);
		cancelButton =  rootView.findViewById(R.id.feedBackrecord_cancel);
		feedbackListView = rootView.findViewById(R.id.feedBackrecord_listView);
		emptyText =  rootView.findViewById(R.id.feedBackrecord_text);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			public void onClick(View v) {
				if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1541, new Class[]{View.class}, Void.TYPE)) {
					PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 1541, new Class[]{View.class}, Void.TYPE);
				} else {
					// dismiss resolves to the enclosing dialog, because the listener interface
					// declares no such method.
					dismiss();
				}
			}
		});
		// Exactly one of the list and the empty text is visible. The adapter is still attached
		// below in both cases, so an empty list simply renders no rows.
		if (feedBack.getFeedbacks().size() == 0) {
			feedbackListView.setVisibility(View.GONE);
			emptyText.setVisibility(View.VISIBLE);
		} else {
			emptyText.setVisibility(View.GONE);
			feedbackListView.setVisibility(View.VISIBLE);
		}
		adapter = new FeedbackRecordAdapter(context, feedBack);
		feedbackListView.setAdapter(adapter);
		// Outside touches do not close the dialog; the back key still can, because cancelability
		// is left at its default.
		setCanceledOnTouchOutside(false);
		Window window = getWindow();
		WindowManager.LayoutParams attributes = window.getAttributes();
		// The width is the screen width minus the 22 dp margin converted to pixels.
		attributes.width = CommonUtils.getScreenWidth(context) - CommonUtils.dpToPx(context, sideMarginDp);
		window.setGravity(Gravity.CENTER);
		window.setAttributes(attributes);
		return rootView;
	}

	public void show() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1540, null, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1540, null, Void.TYPE);
			return;
		}
		// Recomputed after showing, so the width uses the screen width at show time.
		super.show();
		WindowManager.LayoutParams attributes = getWindow().getAttributes();
		attributes.width = CommonUtils.getScreenWidth(context) - CommonUtils.dpToPx(context, sideMarginDp);
		getWindow().setAttributes(attributes);
	}
}
