/*
 * Blocks emoji entry by undoing any multi-character insertion that contains a character outside
 * the allowed set. Before each edit, the watcher records the current text and caret end. After the
 * edit, if two or more characters were added without replacing any, it checks the inserted run
 * and, when that run fails, puts the saved text back. The restoring flag keeps that setText from
 * being recorded or checked again. Separately, any collapsed caret is always pushed to the end of
 * the text.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 不能输入表情的输入框
 */
public class ContainsEmojiEditText extends AppCompatEditText {
    /**
     * Each guarded method first asks PatchProxy.isSupport with this field and, when it reports
     * support, hands the boxed arguments to accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Text and caret end recorded before each edit; onTextChanged restores lastText and reads
     * lastSelection as the start of the inserted run it checks.
     */
    private String lastText;
    private int lastSelection;
    /**
     * True only between the watcher's own setText and the nested onTextChanged that this call
     * causes, which clears it.
     */
    private boolean restoring;

    /**
     * 上下文
     */
    private Context context;

    public ContainsEmojiEditText(Context context) {
        super(context);
        this.context = context;
        addEmojiWatcher();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        addEmojiWatcher();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        addEmojiWatcher();
    }

    /**
     * Passes NUL, tab, newline, carriage return, 0x20 to 0xD7FF and 0xE000 to 0xFFFD, so every
     * surrogate half, other control characters and 0xFFFE/0xFFFF fail.
     */
    private static boolean isValidChar(char c) {
        return c == 0x0 || c == 0x9 || c == 0xa || c == 0xd ||
                (c >= 0x20 && c <= 0xD7FF) ||
                (c >= 0xE000 && c <= 0xFFFD) ||
                (c >= 0x10000 && c <= 0x10FFFF);
    }

    /**
     * Returns true at the first char isValidChar rejects, so any character stored as a surrogate
     * pair counts, as do controls such as 0x1; an empty string returns false.
     */
    public static boolean containsEmoji(String source) {
        if (PatchProxy.isSupport(new Object[]{source}, null, changeQuickRedirect, true, 20429, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{source}, null, changeQuickRedirect, true, 20429, new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isValidChar(codePoint))
                return true;
        }
        return false;
    }

    private void addEmojiWatcher() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20428, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20428, null, Void.TYPE);
            return;
        }
        addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // When no patch handles the call and no restore is running, the snapshot is taken
                // here, before the text changes.
                if (PatchProxy.isSupport(new Object[]{s, new Integer(start), new Integer(count), new Integer(after)}, this, changeQuickRedirect, false, 20431, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{s, new Integer(start), new Integer(count), new Integer(after)}, this, changeQuickRedirect, false, 20431, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                } else if (!isRestoring(ContainsEmojiEditText.this)) {
                    // The caret end before the edit is where a typed or pasted run normally
                    // begins, which is why onTextChanged slices from it.
                    setLastSelection(ContainsEmojiEditText.this, getSelectionEnd());
                    setLastText(ContainsEmojiEditText.this, s.toString());
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PatchProxy.isSupport(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 20432, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 20432, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                if (!isRestoring(ContainsEmojiEditText.this)) {
                    // Only pure insertions (before == 0) of two or more chars are checked.
                    // Example: caret at 3 in "abc" and a two-unit emoji arrives, so count is 2 and
                    // subSequence(3, 5) is tested; a single char or a replacement returns early.
                    if (before != 0 || count < 2 || !containsEmoji(s.subSequence(ContainsEmojiEditText.getLastSelection(ContainsEmojiEditText.this), ContainsEmojiEditText.getLastSelection(ContainsEmojiEditText.this) + count).toString())) {
                        return;
                    }
                    // The flag must be set before setText, because setText fires this watcher
                    // again synchronously; the nested beforeTextChanged then skips the snapshot
                    // and the nested onTextChanged only clears the flag.
                    ContainsEmojiEditText.setRestoring(ContainsEmojiEditText.this, true);
                    setText(ContainsEmojiEditText.getLastText(ContainsEmojiEditText.this));
                    Editable editable = getText();
                    if (editable instanceof Spannable) {
                        // Moves the caret to the end of the restored text, because setText does
                        // not keep the old caret position.
                        Selection.setSelection(editable, editable.length());
                        return;
                    }
                    return;
                }
                // Reached only inside the nested callback caused by the restore, so the next real
                // edit is checked again.
                ContainsEmojiEditText.setRestoring(ContainsEmojiEditText.this, false);
            }
        });
    }

    /**
     * Static accessors used by the anonymous watcher; each setter returns the value it just
     * stored.
     */
    public static boolean isRestoring(ContainsEmojiEditText containsEmojiEditText) {
        return containsEmojiEditText.restoring;
    }

    public static boolean setRestoring(ContainsEmojiEditText containsEmojiEditText, boolean restoring) {
        containsEmojiEditText.restoring = restoring;
        return restoring;
    }

    public static int setLastSelection(ContainsEmojiEditText containsEmojiEditText, int i) {
        containsEmojiEditText.lastSelection = i;
        return i;
    }

    public static int getLastSelection(ContainsEmojiEditText containsEmojiEditText) {
        return containsEmojiEditText.lastSelection;
    }

    public static String setLastText(ContainsEmojiEditText containsEmojiEditText, String lastText) {
        containsEmojiEditText.lastText = lastText;
        return lastText;
    }

    public static String getLastText(ContainsEmojiEditText containsEmojiEditText) {
        return containsEmojiEditText.lastText;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        if (PatchProxy.isSupport(new Object[]{new Integer(selStart), new Integer(selEnd)}, this, changeQuickRedirect, false, 20430, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(selStart), new Integer(selEnd)}, this, changeQuickRedirect, false, 20430, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
        // A collapsed caret is always moved to the end, so text can only be added at the tail; a
        // range selection with selStart != selEnd is left alone. Example: tapping at 2 in "hello"
        // puts the caret at 5.
        if (selStart == selEnd) {
            setSelection(getText().length());
        }
    }
}
