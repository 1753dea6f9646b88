/*
 * Offers three ways to create a company in a bottom sheet laid over a blurred view of the activity
 * window. Picking an option starts the matching creation activity and dismisses at once. The close
 * view, the empty space and the back key instead run startExitAnimation, and dismissWithDelay
 * closes the dialog 300 ms later. The delay comes from a background thread that sends a message to
 * dismissHandler, so dismiss itself runs on that handler's thread.
 */
package com.valsario.jianyitong.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.index.create.AdminCreateCompanyActivity;
import com.valsario.jianyitong.ui.index.create.NewCreateCompanyActivity;
import com.valsario.jianyitong.view.BlurringView;

public class AddCompanyDialog extends Dialog implements View.OnClickListener {

	private BlurringView blurringView;
	private LinearLayout selectLayout;
	/**
	 * Dismisses on messages whose what is 1, which dismissWithDelay sends. Other codes only reach
	 * the base handler. Created without a looper argument, so it uses the constructing thread's
	 * looper.
	 */
	Handler dismissHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			if(PatchProxy.isSupport(new Object[]{msg},this,changeQuickRedirect,false,1413,new Class[]{Message.class},Void.TYPE)){
				PatchProxy.accessDispatchVoid(new Object[]{msg},this,changeQuickRedirect,false,1413,new Class[]{Message.class},Void.TYPE);
				return;
			}
			if (msg.what == 1) {
				AddCompanyDialog.this.dismiss();
			}
			super.handleMessage(msg);
		}
	};

	public AddCompanyDialog(@NonNull Activity context) {
		super(context, R.style.circle_vague_dialog_style);
		// Window layout and content are set up in the constructor. Any exception is printed, and
		// the dialog is left without this content.
		try {
			Window window = this.getWindow();
			window.setGravity(Gravity.BOTTOM);
			window.getDecorView().setPadding(0, 0, 0, 0);
			WindowManager.LayoutParams lp = window.getAttributes();
			// The sheet gets full width, content height and no decor padding, and is pinned to the
			// bottom.
			lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
			lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			window.setAttributes(lp);
			View dialogView = View.inflate(context, R.layout.dialog_add_company, null);
			// measure(0, 0) passes UNSPECIFIED mode with size 0, so the view is measured at its
			// natural size before it is attached.
			dialogView.measure(0, 0);
			blurringView = dialogView.findViewById(R.id.blurring_view);
			// The blur source is the host activity's decor view. Reaching that window is why this
			// needs an Activity rather than a plain Context.
			blurringView.setBlurredView(context.getWindow().getDecorView(), -1);
			blurringView.invalidate();
			selectLayout = dialogView.findViewById(R.id.ll_select_company);
			// The entry animation starts on the options panel while the dialog is being built.
			Animation animation = AnimationUtils.loadAnimation(context, R.anim.scale_enter_anim);
			selectLayout.startAnimation(animation);
			// 设置点击事件
			dialogView.findViewById(R.id.ordinary_business).setOnClickListener(this);
			dialogView.findViewById(R.id.service_unit).setOnClickListener(this);
			dialogView.findViewById(R.id.administrative).setOnClickListener(this);
			dialogView.findViewById(R.id.exit_addcompany).setOnClickListener(this);
			dialogView.findViewById(R.id.view_space).setOnClickListener(this);
			this.setContentView(dialogView);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
		if (PatchProxy.isSupport(new Object[]{keyCode, event},this,changeQuickRedirect,false,1409,new Class[]{Integer.TYPE,KeyEvent.class},Boolean.TYPE)) {
			return ((Boolean)PatchProxy.accessDispatch(new Object[]{keyCode, event},this,changeQuickRedirect,false,1409,new Class[]{Integer.TYPE,KeyEvent.class},Boolean.TYPE)).booleanValue();
		}
		// Only the first event of a back press is intercepted and turned into the animated exit.
		// Repeats from a held key, and all other keys, go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			dismissWithDelay();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		if(PatchProxy.isSupport(new Object[]{v},this,changeQuickRedirect,false,1408,new Class[]{View.class},Void.TYPE)){
			PatchProxy.accessDispatchVoid(new Object[]{v},this,changeQuickRedirect,false,1408,new Class[]{View.class},Void.TYPE);
			return;
		}
		switch (v.getId()) {
			// An option leaves with a plain dismiss and skips the exit animation. The two
			// NewCreateCompanyActivity launches differ only in the intentdata extra.
			case R.id.ordinary_business:
				//普通企业创建
				getContext().startActivity(new Intent(getContext(), NewCreateCompanyActivity.class)
						.putExtra("intentdata", NewCreateCompanyActivity.TYPE_CORPORATE));
				dismiss();
				break;
			case R.id.service_unit:
				//服务单位创建
				getContext().startActivity(new Intent(getContext(), NewCreateCompanyActivity.class)
						.putExtra("intentdata", NewCreateCompanyActivity.TYPE_AGENT));
				dismiss();
				break;
			case R.id.administrative:
				//政务服务机构创建
				getContext().startActivity(new Intent(getContext(), AdminCreateCompanyActivity.class));
				dismiss();
				break;
			// The close view and the empty area around the panel share the animated exit.
			case R.id.exit_addcompany:
			case R.id.view_space:
				dismissWithDelay();
				break;
			default:
				break;
		}

	}

	/**
	 * @Description: 退出添加方式弹框的执行动画
	 */
	private void startExitAnimation() {
		if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,1411,null,Void.TYPE)){
			PatchProxy.accessDispatchVoid(new Object[0],this,changeQuickRedirect,false,1411,null,Void.TYPE);
			return;
		}
		// A 200 ms fade of the blur layer runs alongside scale_exit_anim on the panel.
		AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0f);
		alphaAnimation.setDuration(200);
		AccelerateDecelerateInterpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
		alphaAnimation.setInterpolator(accelerateDecelerateInterpolator);
		blurringView.startAnimation(alphaAnimation);
		Animation animation2 = AnimationUtils.loadAnimation(getContext(), R.anim.scale_exit_anim);
		selectLayout.startAnimation(animation2);
		// getAnimation returns the fade that was just started, so this listener fires when the
		// fade ends.
		blurringView.getAnimation().setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if(PatchProxy.isSupport(new Object[]{animation},this,changeQuickRedirect,false,1414,new Class[]{Animation.class},Void.TYPE)){
					PatchProxy.accessDispatchVoid(new Object[]{animation},this,changeQuickRedirect,false,1414,new Class[]{Animation.class},Void.TYPE);
					return;
				}
				// Hides both views when the fade ends. A view animation does not keep its final
				// state, so without this they would be drawn again for the rest of the dismiss
				// delay.
				getBlurringView(AddCompanyDialog.this).setVisibility(View.GONE);
				getSelectLayout(AddCompanyDialog.this).setVisibility(View.GONE);
				animation.cancel();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});


	}

	/**
	 * Static accessors for the private views, used by the fade listener.
	 */
	public static BlurringView getBlurringView(AddCompanyDialog dialog) {
		return dialog.blurringView;
	}

	public static LinearLayout getSelectLayout(AddCompanyDialog dialog) {
		return dialog.selectLayout;
	}

	/**
	 * @Description: dialog 执行动画后消失
	 */
	private void dismissWithDelay() {
		if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,1410,null,Void.TYPE)){
			PatchProxy.accessDispatchVoid(new Object[0],this,changeQuickRedirect,false,1410,null,Void.TYPE);
			return;
		}
		// The animations start first, then a worker thread waits before asking for the dismiss.
		startExitAnimation();
		new Thread(new Runnable() {
			@Override
			public void run() {
				if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,1412,null,Void.TYPE)){
					PatchProxy.accessDispatchVoid(new Object[0],this,changeQuickRedirect,false,1412,null,Void.TYPE);
					return;
				}
				try {
					Thread.sleep(300);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The 300 ms sleep outlasts the 200 ms fade, so the views are already hidden when
				// dismiss runs. The message hands the dismiss to dismissHandler's thread rather
				// than calling it from the worker thread.
				Message msgMessage = new Message();
				msgMessage.what = 1;
				dismissHandler.sendMessage(msgMessage);
			}
		}).start();
	}
	
	/**
	 * Shared by every PatchProxy check in this class. When a check passes, the dispatched call
	 * replaces the method body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

}
