/*
 * Edit text that shows a clear icon in its right compound-drawable slot while it has focus and
 * holds text. It empties itself when a touch is released over that icon, and it undoes any
 * multi-character insertion that contains characters outside an allowed set. A TextWatcher
 * snapshots the text before each change, and restores the snapshot when onTextChanged
 * finds a rejected character in the inserted run. isRestoringText marks the nested callbacks that
 * this restore triggers. Focus changes, text changes and touches all reach the icon through
 * setClearIconVisible, and a static shake animation is offered for callers to attach.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatEditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;

/**
 * 自定义的输入清除框，禁止输入表情
 */
public class CleanAndContainsEmojiEditText extends AppCompatEditText implements View.OnFocusChangeListener {

    /**
     * Checked at the start of each method: a replacement reported by PatchProxy takes over the
     * call and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    //删除drawable
    private Drawable clearDrawable;
    //标注输入框是否获得焦点
    private boolean focused;

    //标注是否正在恢复输入前的文本
    private boolean isRestoringText;
    //输入前的文本
    private String previousText;

    /**
     * Bounds of the ranges isAllowedChar accepts: U+0020 to U+D7FF and U+E000 to U+FFFD. The gap
     * D800 to DFFF holds the surrogate halves that UTF-16 uses to store characters above U+FFFF.
     */
    private static final int VALUE_0XD7FF = 0xd7ff;
    private static final int VALUE_0Xe000 = 0xe000;
    private static final int VALUE_0Xfffd = 0xfffd;
    private static final int VALUE_0X10000 = 0x10000;
    private static final int VALUE_0X10ffff = 0x10ffff;
    /**
     * Pixel offset and number of back-and-forth cycles that shakeView passes to
     * createShakeAnimation.
     */
    private static final int VALUE_SHAKE_PIXEL = 10;
    private static final int VALUE_SHAKE_CYCLE = 5;

    private static final char TAB_CHAR = '\t';
    private static final char NEXT_LINE_CHAR = '\n';
    private static final char LINE_FEED_CHAR = '\r';
    private static final char BLANK_CHAR = ' ';
    private static final char ZERO_CHAR = '\0';

    private Context context;

    public CleanAndContainsEmojiEditText(Context context) {
        super(context);
        this.context = context;
        initialize();
    }

    public CleanAndContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initialize();
    }

    public CleanAndContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initialize();
    }

    /**
     * Shared by all constructors. A drawableRight from the layout is reused as the icon; otherwise
     * delete_selector is loaded. Bounds are set here because setClearIconVisible uses
     * setCompoundDrawables, which draws with the drawable's existing bounds rather than its
     * intrinsic size.
     */
    private void initialize() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20400, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20400, null, Void.TYPE);
            return;
        }

        //获取EditText的DrawableRight,假如没有设置，获取默认的图片
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(R.drawable.delete_selector);
        }

        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable
                .getIntrinsicHeight());

        //默认设置不可见右侧图片
        setClearIconVisible(false);

        //设置本身焦点监听
        setOnFocusChangeListener(this);

        // Order matters: beforeTextChanged takes the snapshot that onTextChanged restores, and
        // both skip their normal work while isRestoringText is set.
        addTextChangedListener(new TextWatcher() {

            /**
             * 编辑框的输入发生变化前调用
             * @param s 原始文本
             * @param start 字符串起始位置
             * @param count 将被替换的字数
             * @param after  新输入的字数
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (PatchProxy.isSupport(new Object[]{s, new Integer(start), new Integer(count), new Integer(after)}, this, changeQuickRedirect, false, 20407, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{s, new Integer(start), new Integer(count), new Integer(after)}, this, changeQuickRedirect, false, 20407, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }

                // Skipped during a restore so that the restore's own callbacks do not overwrite
                // the snapshot being put back.
                if (!isRestoringText) {
                    previousText = s.toString();
                }
            }

            /**
             * 当编辑框的输入发生变化发生变化调用
             * @param s 变化后的文本
             * @param start 字符串起始位置，
             * @param before 被替换的原文本长度，
             * @param count 新输入文本的长度
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PatchProxy.isSupport(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 20408, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 20408, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }

                // The icon follows the text length only while focused; an unfocused field keeps it
                // hidden.
                if (focused) {
                    setClearIconVisible(s.length() > 0);
                }

                if (!isRestoringText) {
                    // Only pure insertions (nothing replaced) of two or more chars are checked. A
                    // single inserted char, which cannot be a whole surrogate pair, always passes,
                    // and replacing a selection is never checked.
                    if (before == 0) {
                        if (count >= 2) {
                            // Checks the inserted run starting at start, where the change was
                            // made. Example: text "ab", caret at 2, and a character stored as a
                            // surrogate pair is inserted. count is 2, so substring(2, 4) holds two
                            // surrogate halves, containsEmoji returns true and the text is put
                            // back to "ab".
                            if (containsEmoji(s.subSequence(start, start + count)
                                    .toString())) {
                                // Set before setText because setText calls this watcher again
                                // synchronously. That nested onTextChanged lands in the else
                                // branch below, which clears the flag.
                                isRestoringText = true;
                                setText(previousText);
                                Editable text = getText();
                                if (text instanceof Spannable) {
                                    // The caret goes to the end of the restored text.
                                    Selection.setSelection(text, text.length());
                                }
                            }
                        }
                    }
                } else {
                    isRestoringText = false;
                }
            }

            /**
             * 当编辑框的输入发生变化后调用
             * @param s 变化后的文本
             */
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Returns true at the first char that isAllowedChar rejects, and false for an empty string. It
     * works per UTF-16 char, so a character above U+FFFF is caught through its surrogate halves.
     */
    public static boolean containsEmoji(String source) {
        if (PatchProxy.isSupport(new Object[]{source}, null, changeQuickRedirect, true, 20401, new Class[]{String.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{source}, null, changeQuickRedirect, true, 20401, new Class[]{String.class}, Boolean.TYPE);
        }

        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isAllowedChar(codePoint)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isAllowedChar(char codePoint) {
        // Allows NUL, tab, LF, CR and the two ranges noted at the constants. Every other control
        // char below space, the surrogate block, and U+FFFE and U+FFFF are rejected.
        return (codePoint == ZERO_CHAR) ||
                (codePoint == TAB_CHAR) ||
                (codePoint == NEXT_LINE_CHAR) ||
                (codePoint == LINE_FEED_CHAR) ||
                ((codePoint >= BLANK_CHAR) && (codePoint <= VALUE_0XD7FF)) ||
                ((codePoint >= VALUE_0Xe000) && (codePoint <= VALUE_0Xfffd)) ||
                ((codePoint >= VALUE_0X10000) && (codePoint <= VALUE_0X10ffff));
    }

    /**
     * Moves between 0 and 10 pixels horizontally over 1000 ms. CycleInterpolator(counts) turns
     * that into counts sine cycles swinging to both sides of the start; with 5 cycles each one
     * takes 200 ms.
     */
    public static Animation createShakeAnimation(int counts) {
        if (PatchProxy.isSupport(new Object[]{new Integer(counts)}, null, changeQuickRedirect, true, 20406, new Class[]{Integer.TYPE}, Animation.class)) {
            return (Animation) PatchProxy.accessDispatch(new Object[]{new Integer(counts)}, null, changeQuickRedirect, true, 20406, new Class[]{Integer.TYPE}, Animation.class);
        }

        Animation translateAnimation = new TranslateAnimation(0, VALUE_SHAKE_PIXEL, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    public void shakeView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20405, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20405, null, Void.TYPE);
            return;
        }

        // Attaches the five-cycle animation built from the constants to this view.
        setAnimation(createShakeAnimation(VALUE_SHAKE_CYCLE));
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (PatchProxy.isSupport(new Object[]{v, new Boolean(hasFocus)}, this, changeQuickRedirect, false, 20402, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v, new Boolean(hasFocus)}, this, changeQuickRedirect, false, 20402, new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
            return;
        }

        // Stored for the TextWatcher, which only updates the icon while focused.
        this.focused = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 点击右侧删除图标时清空输入
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 20403, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 20403, new Class[]{MotionEvent.class}, Boolean.TYPE);
        }

        // Handled only on release, and only while the right slot holds a drawable, which is while
        // the icon is shown.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                // The hit area runs from where the right drawable begins to where the plain right
                // padding begins. Example: width 300, paddingRight 10, a 40-wide icon and no
                // drawable padding give totalPaddingRight 50, so an x between 250 and 290 clears
                // the text.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight()) &&
                        (event.getX() < ((getWidth() - getPaddingRight())));

                if (touchable) {
                    // Clearing goes through setText, so the TextWatcher sees the change and hides
                    // the icon while the field is focused.
                    this.setText("");
                }
            }
        }

        // The event always reaches the superclass, so caret placement and focus handling still
        // happen after a clear.
        return super.onTouchEvent(event);
    }

    /**
     * 隐藏与加载删除图标
     *
     * @param visible 是否显示右侧图片
     */
    protected void setClearIconVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(visible)}, this, changeQuickRedirect, false, 20404, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(visible)}, this, changeQuickRedirect, false, 20404, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }

        // Only the right slot changes; the left, top and bottom drawables are read back and passed
        // through unchanged.
        Drawable right = visible ? clearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }
}
