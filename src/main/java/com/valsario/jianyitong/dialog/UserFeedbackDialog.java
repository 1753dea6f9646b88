/*
 * Shows a centered dialog that closes itself after a countdown, updating a seconds-remaining label
 * once per second. The constructor builds the view through createView, which also starts a
 * 3-second countdown. The timer therefore runs from construction, not from show. createView and
 * show both set the width to the screen width minus margin dp.
 */
package com.valsario.jianyitong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.CommonUtils;

public class UserFeedbackDialog extends Dialog {

	private View view;
	private Context context;
	private TextView timeText;
	/**
	 * Seconds left. The posted runnable decrements it on the handler's thread.
	 */
	private int countdown;
	/**
	 * Bound to the looper of the thread that constructs the dialog, so the ticks and the dismiss
	 * run on that thread.
	 */
	private Handler handler = new Handler();
	private int margin = 22;

	public UserFeedbackDialog(Context context) {
		super(context, R.style.CustomProgressDialog);
		this.context = context;
		View container = createView();
		setContentView(container);
	}

	/**
	 * Counts down by reposting the same runnable every 1000 ms. With time 3, the label reads 2
	 * after 1 s and 1 after 2 s, and the dialog dismisses after 3 s. A time of 1 or less dismisses
	 * at the first tick without changing the label.
	 */
	public void startCountdown(int time) {
		if(PatchProxy.isSupport(new Object[]{time},this,changeQuickRedirect,false,1821,new Class[]{Integer.TYPE},Void.TYPE)){
			PatchProxy.accessDispatchVoid(new Object[]{time},this,changeQuickRedirect,false,1821,new Class[]{Integer.TYPE},Void.TYPE);
			return;
		}
		this.countdown = time;
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,1822,null,Void.TYPE)){
					PatchProxy.accessDispatchVoid(new Object[0],this,changeQuickRedirect,false,1822,null,Void.TYPE);
					return;
				}
				countdown--;
				if (countdown > 0) {
					timeText.setText(countdown + "S后自动关闭弹窗");
					handler.postDelayed(this, 1000);
				} else {
					dismiss();
				}
			}
		}, 1000);
	}

	public static ChangeQuickRedirect changeQuickRedirect;

	public View createView() {
		if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1819, null, View.class)){
			return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1819, null, View.class);
		}
		view = LayoutInflater.from(context).inflate(R.layout.userfeedback_dialog, null);
		timeText = view.findViewById(R.id.userfeedback_time);
		// Runs from the constructor, so the countdown starts before show is called.
		startCountdown(3);
		setCanceledOnTouchOutside(false);
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow
				.getAttributes();
		// margin is in dp and is converted to pixels before it is subtracted from the screen
		// width.
		lp.width = CommonUtils.getScreenWidth(context) - CommonUtils.dpToPx(context, margin); // 设置宽度
		dialogWindow.setGravity(Gravity.CENTER);
		dialogWindow.setAttributes(lp);
		return view;
	}

	@Override
	public void show() {
		if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1820, null, Void.TYPE)){
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1820, null, Void.TYPE);
			return;
		}
		super.show();
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Applied again to the window after super.show.
		lp.width = CommonUtils.getScreenWidth(context) - CommonUtils.dpToPx(context, margin); // 设置宽度
		getWindow().setAttributes(lp);
	}
}
