/*
 * LinearLayout that can be switched to ignore every touch, both for itself and for its children.
 * While noCanClick is true, dispatchTouchEvent returns false before any child or listener sees the
 * event; otherwise normal dispatch runs.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NoClickLinearLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * False by default, so touches are delivered until setNoCanClick(true) is called.
     */
    private boolean noCanClick;

    public NoClickLinearLayout(Context context) {
        this(context, null);
    }

    public NoClickLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoClickLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, false, 20787, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, false, 20787, new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }
        if (noCanClick) {
            // Returning false for ACTION_DOWN also tells the parent that this view does not want
            // the rest of the gesture.
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setNoCanClick(boolean noCanClick) {
        this.noCanClick = noCanClick;
    }
}
