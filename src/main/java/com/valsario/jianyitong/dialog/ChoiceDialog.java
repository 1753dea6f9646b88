/*
 * Shows a full-width sheet anchored to the bottom of the screen, over a blurred image of the
 * calling activity, offering two choices and ways to close it. The constructor builds everything
 * in initView, which must run before any exit animation because it sets blurringView and
 * selectCompanyLayout. Tapping a choice calls the ChoiceListener and dismisses at once. Tapping
 * exit, tapping the empty space or pressing back goes through scheduleDismiss: it starts a fade
 * and scale exit, then a worker thread waits 300 ms and posts to handler, which dismisses on the
 * handler's thread. Every method first asks PatchProxy and, when it reports support, forwards the
 * call there and skips its own body.
 */
package com.valsario.jianyitong.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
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
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.BlurringView;

public class ChoiceDialog extends Dialog implements View.OnClickListener
{

    /**
     * Redirect object that every PatchProxy guard in this class passes in, including the copies
     * declared inside the anonymous classes.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Optional; onClick checks it for null before calling, and the dialog still dismisses either
     * way.
     */
    private ChoiceListener callback;
    /**
     * Text placed on the launch_inspection view, so callers choose the label of the first choice.
     */
    private String launchText;
    private BlurringView blurringView;
    private LinearLayout selectCompanyLayout;

    /**
     * 显示布局
     *
     * @param activity 上下文实例
     */
    public ChoiceDialog(@NonNull Activity activity, String launchText, ChoiceListener callback)
    {
        // The style is applied here, and the window it configures must exist before initView reads
        // getWindow().
        super(activity, R.style.circle_vague_dialog_style);
        this.callback = callback;
        this.launchText = launchText;
        initView(activity);
    }

    private void initView(Activity activity)
    {
        // When PatchProxy reports support, the whole body is replaced by the dispatched call and
        // no view is built.
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, 1415, new Class[]{Activity.class}, Void.TYPE))
        {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, this, changeQuickRedirect, false, 1415, new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        try
        {
            Window window = this.getWindow();
            // Bottom gravity with zero decor padding and MATCH_PARENT width make the sheet reach
            // both screen edges; the height follows the content.
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; //设置窗口宽度为充满全屏
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //设置窗口高度为包裹内容
            window.setAttributes(lp); //将属性设置给窗体
            View main = View.inflate(activity, R.layout.dialog_add_examine, null);
            // A zero measure spec is UNSPECIFIED with size 0, so the content is measured at its
            // natural size before it is attached.
            main.measure(0, 0);
            blurringView = (BlurringView) main.findViewById(R.id.blurring_view);
            // Points the blur at the activity's whole decor view, so the area behind the sheet
            // shows the screen blurred; invalidate forces the first blurred draw.
            blurringView.setBlurredView(activity.getWindow().getDecorView(), -1);
            blurringView.invalidate();
            selectCompanyLayout = (LinearLayout) main.findViewById(R.id.ll_select_company);
            // The enter animation starts on the panel before setContentView, so it plays as soon
            // as the dialog is first drawn.
            selectCompanyLayout.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.scale_enter_anim));
            TextView launch_inspection = (TextView) main.findViewById(R.id.launch_inspection);
            launch_inspection.setText(launchText);
            launch_inspection.setOnClickListener(this);
            View create_inspection = main.findViewById(R.id.create_inspection);
            create_inspection.setOnClickListener(this);
            View exit = main.findViewById(R.id.exit_addcompany);
            exit.setOnClickListener(this);
            // view_space is the empty area around the panel; tapping it closes the dialog the same
            // way the exit button does.
            View view = main.findViewById(R.id.view_space);
            view.setOnClickListener(this);
            setContentView(main);
        } catch (Exception e)
        {
            // Any failure is only printed: the dialog is still created, and fields assigned after
            // the failing step stay null.
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v)
    {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1416, new Class[]{View.class}, Void.TYPE))
        {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 1416, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId())
        {
            case R.id.launch_inspection:
                if (callback != null)
                {
                    callback.onLaunchInspection();
                }
                // Dismisses with no exit animation, and only after the callback has returned.
                this.dismiss();
                break;
            case R.id.create_inspection:
                if (callback != null)
                {
                    callback.onCreateInspection();
                }
                this.dismiss();
                break;
            case R.id.exit_addcompany:
            case R.id.view_space:
                // Both close paths animate first and dismiss later, unlike the two choices above.
                scheduleDismiss();
                break;
        }
    }

    private void scheduleDismiss()
    {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1418, null, Void.TYPE))
        {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1418, null, Void.TYPE);
            return;
        }
        // The animation runs on the UI thread now; the worker thread below only delays the
        // dismissal.
        startExitAnimation();
        new Thread(new Runnable()
        {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run()
            {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1420, null, Void.TYPE))
                {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1420, null, Void.TYPE);
                    return;
                }
                try
                {
                    // 300 ms is longer than the 200 ms fade, so the fade finishes before dismiss.
                    // If the sleep is interrupted, the stack trace is printed and the message is
                    // still sent at once.
                    Thread.sleep(300);
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
                Message message = new Message();
                message.what = 1;
                // Sent from the worker thread; the dismiss itself runs on the thread whose Looper
                // the handler uses.
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * A field initializer, so it runs before the constructor body; the no-argument Handler binds
     * to the Looper of the thread that constructs the dialog.
     */
    Handler handler = new Handler()
    {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void handleMessage(Message msg)
        {
            if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 1421, new Class[]{Message.class}, Void.TYPE))
            {
                PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 1421, new Class[]{Message.class}, Void.TYPE);
                return;
            }
            // Only code 1, the one scheduleDismiss sends, triggers a dismiss; other codes go
            // straight to the default handling.
            if (msg.what == 1)
            {
                ChoiceDialog.this.dismiss();
            }
            super.handleMessage(msg);
        }
    };

    private void startExitAnimation()
    {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1419, null, Void.TYPE))
        {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1419, null, Void.TYPE);
            return;
        }
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(200);
        alphaAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        // Fades the blur from fully opaque to transparent over 200 ms, easing in and out.
        blurringView.startAnimation(alphaAnimation);
        Animation onsiteAnim = AnimationUtils.loadAnimation(getContext(), R.anim.scale_exit_anim);
        selectCompanyLayout.startAnimation(onsiteAnim);
        // getAnimation returns the fade started just above, so the listener is attached to an
        // animation that is already running.
        blurringView.getAnimation().setAnimationListener(new Animation.AnimationListener()
        {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animation animation)
            {
            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, 1422, new Class[]{Animation.class}, Void.TYPE))
                {
                    PatchProxy.accessDispatchVoid(new Object[]{animation}, this, changeQuickRedirect, false, 1422, new Class[]{Animation.class}, Void.TYPE);
                    return;
                }
                // Without a fill-after setting, an animation ends with its view back in its
                // original state, so both views are hidden here to stop them reappearing before
                // the delayed dismiss.
                blurringView.setVisibility(View.GONE);
                selectCompanyLayout.setVisibility(View.GONE);
                animation.cancel();
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event)
    {
        if (PatchProxy.isSupport(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 1417, new Class[]{int.class, KeyEvent.class}, Boolean.TYPE))
        {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 1417, new Class[]{int.class, KeyEvent.class}, Boolean.TYPE);
        } else
        {
            // Only the first back press closes the dialog through the animated path; repeat events
            // from a held key fall through to the default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
            {
                scheduleDismiss();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Implemented by callers; each method runs just before the dialog dismisses itself.
     */
    public interface ChoiceListener
    {
        void onLaunchInspection();
        void onCreateInspection();
    }
}
