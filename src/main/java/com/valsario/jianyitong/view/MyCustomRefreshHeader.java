/*
 * Wraps an inflated header layout in a FrameLayout that acts as a SmartRefresh header, turning
 * drag progress and refresh states into calls on a MyCustomRefreshView child. onMoving scales that view
 * as the user pulls. In onStateChanged, the pull-down state resets it, the refreshing state starts its
 * animation and the finish state completes it. onFinish then stops the animation 400 ms later. The other
 * callbacks are left empty.
 */
package com.valsario.jianyitong.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;

@SuppressLint("RestrictedApi")
public class MyCustomRefreshHeader extends FrameLayout implements com.scwang.smart.refresh.layout.api.RefreshHeader {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Root of the inflated header layout, kept as this FrameLayout's only child.
     */
    private final View headerView;

    // 动画view
    private MyCustomRefreshView refreshView;

    public MyCustomRefreshHeader(Context context) {
        this(context, null, 0);
    }

    public MyCustomRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyCustomRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with no parent, then added here. The layout must hold a MyCustomRefreshView
        // with id customView; otherwise refreshView is null and later callbacks fail on it.
        this.headerView = View.inflate(getContext(), R.layout.my_smartrefresh_custom_header, null);
        this.refreshView = headerView.findViewById(R.id.customView);
        addView(this.headerView);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Object[] objArr = {new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)};
        ChangeQuickRedirect changeQuickRedirect = MyCustomRefreshHeader.changeQuickRedirect;
        Class[] clsArr = new Class[2];
        Class intType = Integer.TYPE;
        clsArr[0] = intType;
        clsArr[1] = intType;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, 20679, clsArr, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 20679, new Class[]{intType, intType}, Void.TYPE);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // After this header's own size is set, the inflated child is measured with the same specs.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @NonNull
    @Override
    public View getView() {
        // Returns this FrameLayout itself rather than the inner headerView.
        return this;
    }

    @Override
    public void onMoving(boolean dragging, float percent, int offset, int height, int maxDragHeight) {
        Object[] objArr = {new Boolean(dragging), new Float(percent), new Integer(offset), new Integer(height), new Integer(maxDragHeight)};
        ChangeQuickRedirect changeQuickRedirect = MyCustomRefreshHeader.changeQuickRedirect;
        Class[] clsArr = new Class[5];
        Class booleanType = Boolean.TYPE;
        clsArr[0] = booleanType;
        Class floatType = Float.TYPE;
        clsArr[1] = floatType;
        Class intType = Integer.TYPE;
        clsArr[2] = intType;
        clsArr[3] = intType;
        clsArr[4] = intType;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, 20680, clsArr, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(dragging), new Float(percent), new Integer(offset), new Integer(height), new Integer(maxDragHeight)}, this, changeQuickRedirect, false, 20680, new Class[]{booleanType, floatType, intType, intType, intType}, Void.TYPE);
            return;
        }
        // Caps the drag fraction at 1, so pulling past the header height (percent 1.4, say) scales
        // the view as 1.0 would. Values below 1, including 0, pass through unchanged.
        float min = percent < 1.0f ? percent : 1.0f;

        refreshView.setScale(min);
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public int onFinish(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout, boolean success) {
        Object[] objArr = {refreshLayout, new Boolean(success)};
        ChangeQuickRedirect changeQuickRedirect = MyCustomRefreshHeader.changeQuickRedirect;
        Class[] clsArr = new Class[2];
        clsArr[0] = com.scwang.smart.refresh.layout.api.RefreshLayout.class;
        Class<Integer> intType = Integer.TYPE;
        clsArr[1] = Boolean.TYPE;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, 20681, clsArr, intType)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{refreshLayout, new Boolean(success)}, this, changeQuickRedirect, false, 20681, new Class[]{com.scwang.smart.refresh.layout.api.RefreshLayout.class, Boolean.TYPE}, intType)).intValue();
        }
        // new Handler() binds to the calling thread's Looper, so onFinish must be called on a thread that
        // has one. The stop runs 400 ms later, apart from the 300 returned below.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20684, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20684, null, Void.TYPE);
                    return;
                }
                refreshView.stopAnimation();
            }
        }, 400L);
        // The same value is returned whether success is true or false.
        return 300;
    }

    @Override
    public void onReleased(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStateChanged(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout, @NonNull com.scwang.smart.refresh.layout.constant.RefreshState oldState, @NonNull com.scwang.smart.refresh.layout.constant.RefreshState newState) {
        Object[] objArr = {refreshLayout, oldState, newState};
        ChangeQuickRedirect changeQuickRedirect = MyCustomRefreshHeader.changeQuickRedirect;
        Class[] clsArr = new Class[3];
        clsArr[0] = com.scwang.smart.refresh.layout.api.RefreshLayout.class;
        Class stateType = com.scwang.smart.refresh.layout.constant.RefreshState.class;
        clsArr[1] = stateType;
        clsArr[2] = stateType;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, 20682, clsArr, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout, oldState, newState}, this, changeQuickRedirect, false, 20682, new Class[]{com.scwang.smart.refresh.layout.api.RefreshLayout.class, stateType, stateType}, Void.TYPE);
            return;
        }
        // Only these three states drive the animation view, and every other transition is ignored.
        // A new pull resets it, refreshing starts the spin, and finishing calls complete before
        // the delayed stop posted from onFinish runs.
        switch (newState) {
            case PullDownToRefresh:
                refreshView.reset();
                break;
            case Refreshing:
                refreshView.startAnimation();
                break;
            case RefreshFinish:
                refreshView.complete();
                break;
            default:
                break;
        }
    }

    /**
     * 隐藏动画
     */
    public void hide() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20683, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20683, null, Void.TYPE);
            return;
        }

        // INVISIBLE hides the animation view but keeps its space in the layout, so the header's
        // size stays the same.
        refreshView.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Always reports false, whatever the state.
        return false;
    }

    @Override
    public void onInitialized(@NonNull com.scwang.smart.refresh.layout.api.RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @NonNull
    @Override
    public com.scwang.smart.refresh.layout.constant.SpinnerStyle getSpinnerStyle() {
        // Always returns the Translate constant, whatever the state.
        return com.scwang.smart.refresh.layout.constant.SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(@ColorInt int... primaryColors) {
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }
}
