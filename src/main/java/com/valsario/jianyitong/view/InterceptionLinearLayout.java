/*
 * A LinearLayout that, while the hosting ProjectInfoActivity reports it is editing, takes over
 * horizontal drags from its children and passes their starting x to the activity. It records the
 * down point on ACTION_DOWN (0) and compares movement on ACTION_MOVE (2) against the system touch
 * slop. Once it intercepts, its own onTouchEvent returns false, so the rest of the gesture is
 * passed up to the parent rather than handled here. The Context given to every constructor must be
 * a ProjectInfoActivity, or the cast throws ClassCastException.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.ui.index.create.ProjectInfoActivity;

public class InterceptionLinearLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ProjectInfoActivity activity;
    /**
     * Coordinates of the last ACTION_DOWN in this layout's space. Moves are measured against this
     * point.
     */
    private float downX;
    private float downY;

    public InterceptionLinearLayout(Context context) {
        super(context);
        this.activity = (ProjectInfoActivity) context;
    }

    public InterceptionLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.activity = (ProjectInfoActivity) context;
    }

    public InterceptionLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.activity = (ProjectInfoActivity) context;
    }

    @Override // android.widget.LinearLayout, android.view.ViewGroup
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, false, 20547, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, false, 20547, new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }
        // Read on every event, so a change in editing state takes effect in the middle of a
        // gesture.
        boolean isEditor = this.activity.isEditingCurrentFragment();
        float touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.downX = ev.getX();
                this.downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float xDifference = Math.abs(ev.getX() - this.downX);
                float yDifference = Math.abs(ev.getY() - this.downY);
                // Take over horizontal drags beyond the touch slop while editing
                if (isEditor && xDifference > yDifference && touchSlop < xDifference) {
                    this.activity.setTouchDownX(this.downX);
                    return true;
                }
        }
        // All other actions, and moves that fail the test, fall through to the default
        // LinearLayout behaviour.
        return super.onInterceptTouchEvent(ev);
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent event) {
        // Never consumes events, including ones it intercepted, so they continue up to the parent.
        return false;
    }
}
