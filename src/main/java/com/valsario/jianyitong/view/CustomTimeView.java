/*
 * A TextView subclass with no added behaviour; every constructor passes its arguments unchanged to
 * the matching TextView constructor.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class CustomTimeView extends TextView {
    public CustomTimeView(Context context) {
        super(context);
    }

    public CustomTimeView(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTimeView(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument TextView constructor exists only from API level 21.
     */
    public CustomTimeView(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
