/*
 * EditText with a clear button: the drawable set on its right (drawableRight/drawableEnd) shows
 * while the field has focus and text, and a tap on it empties the field.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class ClearEditText extends AppCompatEditText {

    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 is the right drawable. When only an end drawable was set, the relative array
        // supplies it.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = getCompoundDrawablesRelative()[2];
        }
        if (clearDrawable != null) {
            // setCompoundDrawables draws a drawable at its own bounds, so the bounds must be set
            // here before the icon is ever shown.
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        // Starts hidden. The icon appears only once the field both has focus and holds text.
        setClearIconVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The hasFocus check keeps the icon hidden when text is set while the field is not
                // focused.
                setClearIconVisible(hasFocus() && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Shows the icon again on regaining focus if the field already has text, and hides it on
        // losing focus.
        setClearIconVisible(focused && getText() != null && getText().length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Counts a tap only on ACTION_UP, and only when it lands between the icon's left edge (the
        // total right padding includes the drawable and its padding) and the plain right padding.
        // getCompoundDrawables()[2] is null while the icon is hidden, so taps there do nothing.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()
                && event.getX() < getWidth() - getPaddingRight()) {
            // Clearing fires the text watcher with an empty text, which hides the icon again.
            setText("");
        }
        return super.onTouchEvent(event);
    }

    /**
     * Keeps the left, top and bottom drawables and swaps only the right one.
     */
    private void setClearIconVisible(boolean visible) {
        if (clearDrawable == null) {
            return;
        }
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }
}
