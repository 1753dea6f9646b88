/*
 * Shows a bottom sheet for a delete action. The first tap on the delete row reveals a confirm
 * panel, and tapping the confirm text hides that panel and calls the caller's DeleteCallback. The
 * caller then reports the outcome through one of the show methods. Each of these rewrites the
 * row's label and dismisses the dialog, either after a one-second delay or after a short scale
 * animation. ButterKnife injects the views in onCreate, so every show method must run after the
 * dialog has been created.
 */
package com.valsario.jianyitong.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.CommonUtils;

public class DeleteDialog extends Dialog {
    /**
     * Patch hook read by every PatchProxy guard below. When a patch is installed for a method, the
     * guard hands the call to it and returns before the original body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Invoked only from onViewClicked after the confirm text is tapped. It must be non-null by
     * then, or that tap throws a NullPointerException.
     */
    public DeleteCallback callback;
    /**
     * Optional label for the delete row. When it is empty, setupViews shows the fixed default
     * label instead.
     */
    private String deleteText;
    /**
     * Set by the first result animation and never cleared in this class. Each dialog therefore
     * plays the result animation at most once, and later calls to showSuccess or showResultMessage
     * return early.
     */
    private boolean animating;

    public DeleteDialog(@NonNull Context context, DeleteCallback callback) {
        super(context, R.style.sheet_dialog);
        this.callback = callback;
    }

    /**
     * Same as the two-argument constructor, plus a custom row label. The label is stored before
     * onCreate so that setupViews can read it.
     */
    public DeleteDialog(@NonNull Context context, String deleteText, DeleteCallback callback) {
        this(context, callback);
        this.deleteText = deleteText;
    }

    /**
     * Filled in by DeleteDialog_ViewBinding during ButterKnife.bind. These fields stay null until
     * onCreate has run.
     */
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.rly_delete)
    RelativeLayout rlyDelete;
    @BindView(R.id.tv_delete_confirm)
    TextView tvDeleteConfirm;
    @BindView(R.id.rly_delete_confirm)
    RelativeLayout rlyDeleteConfirm;

    /**
     * Pins the window to the bottom of the screen at full width and content height, then sets the
     * row label. It depends on ButterKnife.bind having already injected tvDelete.
     */
    private void setupViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1483, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1483, null, void.class);
            return;
        }
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);

        // When CommonUtils.isEmptyString reports the custom text as empty, the fixed default label
        // is shown instead.
        if (CommonUtils.isEmptyString(deleteText)) {
            tvDelete.setText("删除");
        } else {
            tvDelete.setText(deleteText);
        }
    }

    /**
     * Replaces the label with a fixed failure message and dismisses the dialog 1000 ms later. The
     * delay is posted on tvDelete, so the dismiss runs on the UI thread.
     */
    public void showDeleteFailed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1480, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1480, null, void.class);
            return;
        }
        tvDelete.setText("删除失败");
        tvDelete.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1486, null, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1486, null, void.class);
                    return;
                }
                dismiss();
            }
        }, 1000);
    }

    /**
     * Like showDeleteFailed, but with caller-supplied text. The label changes at once and the
     * dialog closes 1000 ms later, with no colour or icon change.
     */
    public void showMessageThenDismiss(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 1481, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{message}, this, changeQuickRedirect, false, 1481, new Class[]{String.class}, void.class);
            return;
        }
        tvDelete.setText(message);
        tvDelete.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1487, null, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1487, null, void.class);
                    return;
                }
                dismiss();
            }
        }, 1000);
    }

    /**
     * Reports success with a fixed success label through the shared animation path.
     */
    public void showSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1478, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1478, null, void.class);
            return;
        }
        showResultAnimation("成功");
    }

    /**
     * Uses the same green styling and animation as showSuccess, with the caller's text as the
     * label.
     */
    public void showResultMessage(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 1479, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{message}, this, changeQuickRedirect, false, 1479, new Class[]{String.class}, void.class);
            return;
        }
        showResultAnimation(message);
    }

    /**
     * Turns the row green, sets the text and check icon, then scales the icon down and back up
     * before dismissing. The animating flag stops a repeated call from starting a second animation
     * on the same views.
     */
    private void showResultAnimation(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 1485, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{message}, this, changeQuickRedirect, false, 1485, new Class[]{String.class}, void.class);
            return;
        }
        if (animating) {
            return;
        }
        animating = true;
        rlyDelete.setBackgroundColor(Color.parseColor("#00AF66"));
        tvDelete.setText(message);
        imgDelete.setImageResource(R.drawable.ic_delete_white_ok);

        // The icon scale goes 1 → 0.6 on both axes, then 0.6 → 1. The X and Y animators of each
        // phase run together.
        ObjectAnimator shrinkX = ObjectAnimator.ofFloat(imgDelete, "scaleX", 1f, 0.6f);
        ObjectAnimator shrinkY = ObjectAnimator.ofFloat(imgDelete, "scaleY", 1f, 0.6f);
        ObjectAnimator expandX = ObjectAnimator.ofFloat(imgDelete, "scaleX", 0.6f, 1f);
        ObjectAnimator expandY = ObjectAnimator.ofFloat(imgDelete, "scaleY", 0.6f, 1f);

        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new AccelerateInterpolator());
        // setDuration on the set applies to every child animator. Each phase takes 150 ms, so the
        // whole pulse lasts about 300 ms before the dismiss.
        set.setDuration(150);

        set.play(shrinkX).with(shrinkY);
        set.play(expandX).with(expandY);
        // Chains the two phases. Because expandY is tied to expandX, both expand animators wait
        // for shrinkX to finish.
        set.play(shrinkX).before(expandX);

        set.start();

        // Dismisses the dialog once both phases have completed; the other callbacks do nothing.
        set.addListener(new Animator.AnimatorListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, 1488, new Class[]{Animator.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{animation}, this, changeQuickRedirect, false, 1488, new Class[]{Animator.class}, void.class);
                    return;
                }
                dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * The order matters. The layout must be set before ButterKnife.bind looks up the views, and
     * binding must come before setupViews, which writes to tvDelete.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1482, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1482, new Class[]{Bundle.class}, void.class);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete);
        ButterKnife.bind(this);
        setupViews();
    }

    /**
     * Delete takes two steps. Tapping the row only reveals the confirm panel; tapping the confirm
     * text hides the panel and calls the callback. The dialog stays open so the caller can report
     * the result through a show method.
     */
    @OnClick({R.id.tv_delete_confirm, R.id.rly_delete})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 1484, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 1484, new Class[]{View.class}, void.class);
            return;
        }
        if (view.getId() == R.id.rly_delete) {
            rlyDeleteConfirm.setVisibility(View.VISIBLE);
        } else {
            rlyDeleteConfirm.setVisibility(View.GONE);
            callback.onConfirm();
        }
    }

    /**
     * Implemented by the caller to carry out the actual delete once the user confirms.
     */
    public interface DeleteCallback {
        void onConfirm();
    }
}
