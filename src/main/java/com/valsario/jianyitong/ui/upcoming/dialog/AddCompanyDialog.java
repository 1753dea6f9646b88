/*
 * Shows a bottom sheet over a blurred image of the host activity's window, where the user picks a
 * company kind, and sends the choice to a SelectionCallback as 0 or 1. Picking an option dismisses
 * the dialog at once. The exit button, the empty area and the back key instead play a 200 ms fade
 * of the blur and a scale-exit of the option panel. A background thread then waits 300 ms and
 * posts to dismissHandler, so dismiss runs on the handler's thread. blurView and companyLayout are
 * set in the constructor and must be non-null before animateOut runs.
 */
package com.valsario.jianyitong.ui.upcoming.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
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
import com.valsario.jianyitong.util.SelectionCallback;
import com.valsario.jianyitong.view.BlurringView;

import org.jetbrains.annotations.NotNull;

public class AddCompanyDialog extends Dialog implements View.OnClickListener {
    /**
     * Static redirect slot read by every PatchProxy check in this class; when no redirect matches,
     * each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 选择企业类型回调
     */
    private SelectionCallback callback;
    private BlurringView blurView;
    private LinearLayout companyLayout;


    /**
     * Styles the window, inflates the layout, wires four click targets and starts the panel's
     * enter animation; an exception in any step is printed and swallowed, which can leave the
     * dialog without content and its view fields null.
     */
    public AddCompanyDialog(@NonNull @NotNull Activity context, SelectionCallback callback) {
        super(context, R.style.circle_vague_dialog_style);
        this.callback = callback;

        try {
            // 设置窗体属性
            int padding10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 50, context.getResources().getDisplayMetrics());
            Window dialogWindow = getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, padding10);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
            // The width and height changes only apply once the attributes are written back here.
            dialogWindow.setAttributes(lp);

            // 设置内容视图
            View view = View.inflate(context, R.layout.dialog_add_camera, null);
            // Both specs are 0, which encodes UNSPECIFIED mode, so the view measures at its
            // natural size before it is attached.
            view.measure(0, 0);

            blurView = view.findViewById(R.id.blurring_view);
            // The blur source is the activity's decor view, so the blur shows the screen under the
            // dialog; invalidate then asks for a redraw with that source.
            blurView.setBlurredView(context.getWindow().getDecorView(), -1);
            blurView.invalidate();

            companyLayout = view.findViewById(R.id.ll_select_company);
            companyLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_enter_anim));


            // All four targets go to onClick; any other id is ignored there.
            view.findViewById(R.id.ordinary_business).setOnClickListener(this);
            view.findViewById(R.id.service_unit).setOnClickListener(this);
            view.findViewById(R.id.exit_addcompany).setOnClickListener(this);
            view.findViewById(R.id.view_space).setOnClickListener(this);

            setContentView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static accessors that the fade-out listener uses to reach this dialog's views.
     */
    public static BlurringView getBlurView(AddCompanyDialog dialog) {
        return dialog.blurView;
    }

    public static LinearLayout getCompanyLayout(AddCompanyDialog dialog) {
        return dialog.companyLayout;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 17622, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 17622, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // ordinary_business reports 0 and service_unit reports 1, then the dialog dismisses
        // without the exit animation; the callback runs while the dialog is still showing.
        // exit_addcompany and view_space take the animated, delayed path.
        switch (v.getId()) {
            case R.id.ordinary_business://普通企业
                callback.onSelected(0);
                dismiss();
                break;
            case R.id.service_unit://服务单位
                callback.onSelected(1);
                dismiss();
                break;
            case R.id.exit_addcompany:
            case R.id.view_space:
                dismissDelayed();
                break;
        }
    }

    /**
     * Starts the exit animations, then a new thread sleeps 300 ms, longer than the 200 ms fade,
     * and posts what = 1 so the dialog closes only after the fade has ended.
     */
    private void dismissDelayed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17624, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 17624, null, Void.TYPE);
            return;
        }
        animateOut();
        //延迟动画完成移除该Dialog
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17626, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 17626, null, Void.TYPE);
                    return;
                }
                // If the sleep is interrupted, the exception is printed and the message is still
                // sent, so the dialog closes early instead of staying open.
                try {
                    Thread.sleep(300);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Sending through the handler moves dismiss off this background thread and onto
                // the thread the handler is bound to.
                Message message = new Message();
                message.what = 1;
                dismissHandler.sendMessage(message);
            }
        }).start();
    }

    /**
     * 监听返回键按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 17623, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 17623, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        }
        // Only the first back press is handled; with a held key, the repeat events have a count
        // above 0 and go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            dismissDelayed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The no-argument Handler constructor binds this handler to the looper of the thread that
     * builds the dialog; only what == 1 dismisses.
     */
    Handler dismissHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 17627, new Class[]{Message.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 17627, new Class[]{Message.class}, Void.TYPE);
                return;
            }
            if (msg.what == 1) {
                AddCompanyDialog.this.dismiss();
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Fades blurView from opaque to transparent over 200 ms with ease in and out, and plays the
     * scale-exit animation on the panel at the same time; only the blur's animation gets an end
     * listener.
     */
    private void animateOut() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17625, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 17625, null, Void.TYPE);
            return;
        }
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(200);
        alphaAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        blurView.startAnimation(alphaAnimation);
        companyLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.scale_exit_anim));
        // getAnimation returns the alpha animation just started, so the listener is attached to
        // it.
        blurView.getAnimation().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, 17628, new Class[]{Animation.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{animation}, this, changeQuickRedirect, false, 17628, new Class[]{Animation.class}, Void.TYPE);
                    return;
                }
                // Setting both views GONE keeps them from showing again at full opacity and size
                // once the animation ends, during the roughly 100 ms (300 minus 200) before the
                // handler dismisses the dialog.
                getBlurView(AddCompanyDialog.this).setVisibility(View.GONE);
                getCompanyLayout(AddCompanyDialog.this).setVisibility(View.GONE);
                animation.cancel();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

        });
    }


}
