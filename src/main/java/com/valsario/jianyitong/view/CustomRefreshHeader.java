/*
 * An image-only view that implements an interface from the smartrefresh layout package and reacts
 * to its callbacks. While the user drags, onMoving scales the image by the drag percent. onStateChanged shows a fixed
 * frame in the PullDownToRefresh state, and in the Refreshing state it swaps in a frame animation
 * and starts it. onFinish schedules that animation to stop 200 ms later and returns 100. The animation
 * field is shared between onStateChanged, which sets it, and the delayed task in onFinish, which reads it through
 * getLoadingAnimation; it stays null until the first Refreshing state. The other callbacks do
 * nothing.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;

public class CustomRefreshHeader extends FrameLayout implements com.scwang.smart.refresh.layout.api.RefreshHeader {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView imageView;
    private AnimationDrawable animation;
    /**
     * Field initializers run after the super constructor, so getContext() is already set here; the
     * inflated layout must contain a view with id imageView, which the constructor looks up before
     * adding the layout as the only child.
     */
    private final View headerView = View.inflate(getContext(), R.layout.smartrefresh_custom_header, null);

    public CustomRefreshHeader(Context context) {
        this(context, null);
    }

    public CustomRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.imageView = headerView.findViewById(R.id.imageView);
        addView(headerView);
    }

    /**
     * Static accessor used by the delayed task in g; returns null until c has handled a Refreshing
     * state.
     */
    public static AnimationDrawable getLoadingAnimation(CustomRefreshHeader header) {
        return header.animation;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 20451, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 20451, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // After FrameLayout's own pass, the children are measured once more with the same specs.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @NonNull
    @Override
    public View getView() {
        // Returns this frame itself, not the inflated child.
        return this;
    }

    @NonNull
    @Override
    public com.scwang.smart.refresh.layout.constant.SpinnerStyle getSpinnerStyle() {
        return com.scwang.smart.refresh.layout.constant.SpinnerStyle.Translate;
    }

    /**
     * Colours passed here are ignored.
     */
    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
    }

    @Override
    public void onInitialized(@NonNull com.scwang.smart.refresh.layout.api.RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(isDragging), new Float(percent), new Integer(offset), new Integer(height), new Integer(maxDragHeight)}, this, changeQuickRedirect, false, 20452, new Class[]{Boolean.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(isDragging), new Float(percent), new Integer(offset), new Integer(height), new Integer(maxDragHeight)}, this, changeQuickRedirect, false, 20452, new Class[]{Boolean.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // A percent of 0.5 draws the image at half size; values of 1.5 or more leave the last
        // scale in place, so the image stops growing.
        if (percent < 1.5) {//放大效果
            imageView.setScaleX(percent);
            imageView.setScaleY(percent);
        }
    }

    @Override
    public void onReleased(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public int onFinish(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout, boolean success) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout, new Boolean(success)}, this, changeQuickRedirect, false, 20453, new Class[]{com.scwang.smart.refresh.layout.api.RefreshLayout.class, Boolean.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{refreshLayout, new Boolean(success)}, this, changeQuickRedirect, false, 20453, new Class[]{com.scwang.smart.refresh.layout.api.RefreshLayout.class, Boolean.TYPE}, Integer.TYPE)).intValue();
        }
        // new Handler() binds to the calling thread's Looper, so onFinish must run on a thread that has
        // one. The stop happens 200 ms later, and only if an animation exists and is still
        // running; the 100 is returned at once, whatever success is.
        new Handler().postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20455, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20455, null, Void.TYPE);
                    return;
                }
                if (getLoadingAnimation(CustomRefreshHeader.this) != null && getLoadingAnimation(CustomRefreshHeader.this).isRunning()) {
                    getLoadingAnimation(CustomRefreshHeader.this).stop();
                }
            }
        }, 200);
        return 100;
    }

    @Override
    public void onStateChanged(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout, @NonNull com.scwang.smart.refresh.layout.constant.RefreshState oldState, @NonNull com.scwang.smart.refresh.layout.constant.RefreshState newState) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout, oldState, newState}, this, changeQuickRedirect, false, 20454, new Class[]{com.scwang.smart.refresh.layout.api.RefreshLayout.class, com.scwang.smart.refresh.layout.constant.RefreshState.class, com.scwang.smart.refresh.layout.constant.RefreshState.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout, oldState, newState}, this, changeQuickRedirect, false, 20454, new Class[]{com.scwang.smart.refresh.layout.api.RefreshLayout.class, com.scwang.smart.refresh.layout.constant.RefreshState.class, com.scwang.smart.refresh.layout.constant.RefreshState.class}, Void.TYPE);
            return;
        }
        // Other states leave the current image and any running animation as they are.
        switch (newState) {
            case PullDownToRefresh:
                imageView.setImageResource(R.drawable.ic_anim_loading_1);
                break;
            case Refreshing:
                // The cast needs this drawable to be an AnimationDrawable; each Refreshing state
                // replaces the field with the newly loaded drawable.
                imageView.setImageResource(R.drawable.loading_for_refresh_layout);
                animation = (AnimationDrawable) imageView.getDrawable();
                animation.start();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Always false.
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }
}
