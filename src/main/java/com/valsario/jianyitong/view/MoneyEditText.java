/*
 * Implements a money input field on AppCompatEditText. It groups the integer part with commas
 * every three digits, keeps at most two decimals, limits the number of integer digits, and holds
 * the cursor in place while the text is rewritten. An anonymous TextWatcher records the text,
 * length and cursor before and after each change. afterTextChanged then tells insertion from
 * deletion, rebuilds the text through trimDecimals, trimExcessDecimals and formatMoney, and places
 * the cursor with computeCursorPosition. The programmaticEdit flag is shared between the watcher
 * and the setters so that text written by code is not handled as typing. Most methods first let
 * PatchProxy dispatch to a replacement registered on changeQuickRedirect and run their own body
 * only when none is supported.
 */
package com.valsario.jianyitong.view;

import com.valsario.jianyitong.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.util.FormatUtils;

public class MoneyEditText extends AppCompatEditText {

    /**
     * Static hook that PatchProxy.isSupport checks at the start of each method of this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Maximum count of integer-part digits, with commas not counted; it is enforced only when the
     * text grows.
     */
    private int maxLength = 12;

    /**
     * Set just before text is replaced by code. The watcher's before and on callbacks then skip
     * their snapshots, and afterTextChanged clears the flag and returns instead of reformatting.
     */
    private boolean programmaticEdit;
    private TextWatcher textWatcher;

    public MoneyEditText(Context context) {
        this(context, null);
    }

    public MoneyEditText(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public MoneyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Only index 0 of the MoneyEditText styleable is read, with 12 as the default when the
        // attribute is absent; recycle must follow so the TypedArray returns to the pool.
        TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.MoneyEditText);
        maxLength = attr.getInt(0, 12);
        attr.recycle();

        // The keyboard offers digits and a dot only, so every comma in the text is inserted by
        // formatMoney, never typed.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setFocusable(true);
        setFocusableInTouchMode(true);

        textWatcher = new TextWatcher() {

            public static ChangeQuickRedirect changeQuickRedirect;

            // current* fields hold the state seen in onTextChanged and last* fields the state seen
            // in beforeTextChanged; afterTextChanged compares the two pairs.
            private int currentLength;
            private int currentCursor;
            private String currentText;
            private int lastLength;
            private int lastCursor;
            private String lastText;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                if (PatchProxy.isSupport(new Object[]{charSequence, new Integer(start), new Integer(count), new Integer(after)}, this, changeQuickRedirect, false, 20593, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{charSequence, new Integer(start), new Integer(count), new Integer(after)}, this, changeQuickRedirect, false, 20593, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                } else if (!programmaticEdit) {
                    // Snapshot of the text before the edit; the deletion branch later reads the
                    // removed span out of it.
                    lastText = charSequence.toString();
                    lastLength = charSequence.length();
                    lastCursor = getSelectionStart();
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (PatchProxy.isSupport(new Object[]{charSequence, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 20592, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{charSequence, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 20592, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                } else if (!programmaticEdit) {
                    // Post-edit snapshot; a larger length than lastLength means the edit was an
                    // insertion.
                    currentText = charSequence.toString();
                    currentLength = charSequence.length();
                    currentCursor = getSelectionStart();
                    // A third decimal digit will be dropped, so the cursor steps back by one
                    if (currentText.split("\\.").length > 1) {
                        if (currentText.split("\\.")[1].length() > 2) {
                            currentCursor--;
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String trimmedText;
                int tempCursor;
                if (PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, false, 20594, new Class[]{Editable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{editable}, this, changeQuickRedirect, false, 20594, new Class[]{Editable.class}, Void.TYPE);
                } else if (programmaticEdit) {
                    programmaticEdit = false;
                } else if (editable.toString().indexOf(".") == 0) {
                    programmaticEdit = true;
                    setTextDroppingDot(editable.toString().replace(".", ""));
                } else {
                    String[] parts = editable.toString().trim().replace(",", "").split("\\.");
                    if (parts.length > 0) {
                        // Applies only to insertions, so deleting from an over-long value is never
                        // blocked. The inserted range from lastCursor to currentCursor is cut back
                        // out of the editable and the cursor returns to where typing started.
                        if (currentLength > lastLength && parts[0].length() > MoneyEditText.this.maxLength) {
                            programmaticEdit = true;
                            setTextTruncated(editable.toString().substring(0, lastCursor) + editable.toString().substring(currentCursor, editable.toString().length()));
                            setSelection(lastCursor);
                            return;
                        }
                    }
                    // The watcher is detached so that setTextFormatted below does not call back
                    // into it; it is attached again after the cursor is set.
                    removeTextChangedListener(this);
                    if (currentLength < lastLength) {
                        // Deleting a separator also deletes the digit before it
                        if (lastText.substring(currentCursor, lastCursor).equals(",")) {
                            if (currentCursor > 0) {
                                currentText = editable.delete(currentCursor - 1, currentCursor).toString();
                                currentCursor--;
                            }
                        }
                        // lastCursor, the cursor before the edit, tells trimExcessDecimals which
                        // decimal digit was just typed.
                        trimmedText = trimDecimals(editable.toString(), lastCursor);
                        tempCursor = adjustCursor(currentText, currentCursor, trimmedText, false);
                    } else {
                        trimmedText = trimDecimals(editable.toString(), lastCursor);
                        // A leading zero gets a dot inserted by trimExcessDecimals ("05" becomes
                        // "0.5"), so the cursor moves one place right. currentText takes the new
                        // text so the comma comparison sees no added separator.
                        if (currentText.substring(0).equals(".") || checkLeadingZero(editable.toString())) {
                            currentCursor++;
                            currentText = trimmedText;
                            programmaticEdit = true;
                        }
                        tempCursor = adjustCursor(currentText, currentCursor, trimmedText, true);
                    }
                    setTextFormatted(trimmedText);
                    programmaticEdit = false;
                    setSelection(tempCursor);
                    addTextChangedListener(textWatcher);
                }
            }
        };
        addTextChangedListener(textWatcher);
    }

    private String addThousandsSeparators(String input) {
        if (PatchProxy.isSupport(new Object[]{input}, this, changeQuickRedirect, false, 20582, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{input}, this, changeQuickRedirect, false, 20582, new Class[]{String.class}, String.class);
        }
        int commasAdded = 0;
        StringBuilder sb = new StringBuilder(input);
        int length = input.length();
        // Number of commas the loop may insert: 7 digits give 2, and 6 digits give 1 because 6 % 3
        // == 0. Empty input gives -1, so the loop does not run.
        int maxCommas = length % 3 > 0 ? length / 3 : (length / 3) - 1;
        int i = 0;
        while (i < maxCommas) {
            int currentLength = length;
            if (currentLength <= 3) {
                break;
            }
            commasAdded = i + 1;
            // Inserts from the right, and the offset i skips the commas already added. For
            // "1234567" the first pass inserts at 4 ("1234,567") and the second at 8 - 6 - 1 = 1
            // ("1,234,567").
            sb.insert((currentLength - (commasAdded * 3)) - i, ",");
            i = commasAdded;
            length = sb.length();
        }
        return sb.toString();
    }

    /**
     * Returns where the cursor belongs after reformatting by comparing the commas before
     * cursorPosition in the old and new text. countLastCharacter is true for insertions, when an
     * added comma moves the cursor right, and false for deletions, when a removed comma moves it
     * left.
     */
    private int computeCursorPosition(String previousText, int cursorPosition, String currentText, boolean countLastCharacter) {
        if (PatchProxy.isSupport(new Object[]{previousText, new Integer(cursorPosition), currentText, new Boolean(countLastCharacter)}, this, changeQuickRedirect, false, 20577, new Class[]{String.class, Integer.TYPE, String.class, Boolean.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{previousText, new Integer(cursorPosition), currentText, new Boolean(countLastCharacter)}, this, changeQuickRedirect, false, 20577, new Class[]{String.class, Integer.TYPE, String.class, Boolean.TYPE}, Integer.TYPE)).intValue();
        } else if (countLastCharacter) {
            String previousPrefix = previousText.substring(0, cursorPosition);
            int previousCommas = countSeparators(previousPrefix);
            String currentPrefix = currentText.substring(0, cursorPosition);
            int currentCommas = countSeparators(currentPrefix);
            // Example of an insertion: old "1234" with cursor 4 becomes "1,234". The prefix "1,23"
            // has one more comma than "1234", so the cursor becomes 5.
            if (!currentPrefix.contains(".")) {
                return currentCommas - previousCommas > 0 ? cursorPosition + 1 : cursorPosition;
            } else if (previousPrefix.contains(".")) {
                // When both prefixes reach into the decimals and their integer parts match,
                // grouping did not change before the cursor.
                if (previousPrefix.split("\\.")[0].equals(currentPrefix.split("\\.")[0])) {
                    return cursorPosition;
                }
                return currentCommas - previousCommas > 0 ? cursorPosition + 1 : cursorPosition;
            } else {
                return cursorPosition;
            }
        } else {
            String previousPrefix = previousText.substring(0, cursorPosition);
            int previousCommas = countSeparators(previousPrefix);
            int currentCommas;
            try {
                currentCommas = countSeparators(currentText.substring(0, cursorPosition));
            } catch (Exception e) {
                // The new text can be shorter than cursorPosition. Deleting "4" from "1,234"
                // leaves "1,23" with cursor 4, formatted as "123". The prefix then comes from 3
                // characters, and losing the comma gives a cursor of 3.
                currentCommas = countSeparators(currentText.substring(0, cursorPosition - 1));
            }
            return currentCommas - previousCommas < 0 ? cursorPosition - 1 : cursorPosition;
        }
    }

    private int countSeparators(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 20578, new Class[]{String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, 20578, new Class[]{String.class}, Integer.TYPE)).intValue();
        }
        // Counts commas one character at a time; "1,234,567" gives 2.
        StringBuilder sb = new StringBuilder(text);
        int separators = 0;
        int i = 0;
        while (i < text.length()) {
            int next = i + 1;
            if (sb.substring(i, next).equals(",")) {
                separators++;
            }
            i = next;
        }
        return separators;
    }

    private String trimExcessDecimals(String input, int cursorPosition) {
        String truncatedText = input;
        if (PatchProxy.isSupport(new Object[]{input, new Integer(cursorPosition)}, this, changeQuickRedirect, false, 20579, new Class[]{String.class, Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{input, new Integer(cursorPosition)}, this, changeQuickRedirect, false, 20579, new Class[]{String.class, Integer.TYPE}, String.class);
        }
        if (input.contains(".")) {
            int indexOf = input.indexOf(".");
            int length = input.length();
            // More than two digits follow the dot. The digit typed at the old cursor position is
            // removed, so the two existing decimals stay. For "12.34" with cursor 4, typing 9
            // gives "12.394", and the branch for cursorPosition + 2 rebuilds "12.34".
            if ((length - 1) - indexOf > 2) {
                if (cursorPosition + 1 == input.length()) {
                    truncatedText = input.substring(0, length - 1);
                } else if (cursorPosition + 2 == input.length()) {
                    truncatedText = input.substring(0, length - 2) + input.substring(length - 1, length);
                } else if (cursorPosition + 3 == input.length()) {
                    truncatedText = input.substring(0, length - 3) + input.substring(length - 2, length);
                }
            }
        }
        // A leading zero not followed by a dot becomes "0.": "05" becomes "0.5".
        if (truncatedText.length() > 1 && truncatedText.startsWith("0") && !truncatedText.substring(1, 2).equals(".")) {
            truncatedText = truncatedText.substring(0, 1) + "." + truncatedText.substring(1);
        }
        String substring = truncatedText.toString().substring(0);
        // A bare "." becomes "0." before formatting.
        return formatMoney(substring.equals(".") ? "0" + truncatedText : truncatedText);
    }

    private boolean isLeadingZero(String s) {
        // True for "05", false for "0", "0.5" and any string not starting with zero.
        return PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 20580, new Class[]{String.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, 20580, new Class[]{String.class}, Boolean.TYPE)).booleanValue() : s.length() > 1 && s.startsWith("0") && !s.substring(1, 2).equals(".");
    }

    private String formatMoney(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, 20581, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, 20581, new Class[]{String.class}, String.class);
        } else if (str.length() <= 0) {
            return "";
        } else {
            // Commas are removed first so already formatted text can be grouped again. split drops
            // a trailing empty part, so "12." yields one part and the dot is put back by the
            // contains check. Then the user can keep typing decimals.
            String[] split = str.replace(",", "").split("\\.");
            String integerPart = addThousandsSeparators(split[0]);
            StringBuilder sb = new StringBuilder();
            sb.append(integerPart);
            if (split.length > 1) {
                sb.append(".");
                // Keeps one or two fraction digits: "1234.567" formats to "1,234.56".
                sb.append(split[1].substring(0, split[1].length() > 1 ? 2 : 1));
            } else if (str.contains(".")) {
                sb.append(".");
            }
            return sb.toString();
        }
    }

    public String getMoneyText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20585, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20585, null, String.class);
        }
        String text = super.getText().toString();
        // Returns the plain number for callers: "1,234." gives "1234" and "1,234.5" gives
        // "1234.5".
        return text.endsWith(".") ? text.substring(0, text.length() - 1).replace(",", "") : text.replace(",", "");
    }

    /**
     * An overload, not an override of TextView.setText(CharSequence): only calls with a String
     * static type reach it. Null input is ignored, and the flag makes the watcher skip the
     * resulting change.
     */
    public void setText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 20583, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{text}, this, changeQuickRedirect, false, 20583, new Class[]{String.class}, Void.TYPE);
        } else if (text != null) {
            programmaticEdit = true;
            super.setText(formatMoney(text));
        }
    }

    public void setTextByWan(double amount) {
        if (PatchProxy.isSupport(new Object[]{new Double(amount)}, this, changeQuickRedirect, false, 20584, new Class[]{Double.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Double(amount)}, this, changeQuickRedirect, false, 20584, new Class[]{Double.TYPE}, Void.TYPE);
            return;
        }
        programmaticEdit = true;
        // The amount is turned into a string by FormatUtils.formatTenThousandPrecise and then
        // grouped by formatMoney, with the watcher told to skip the change.
        super.setText(formatMoney(FormatUtils.formatTenThousandPrecise(amount)));
    }

    /**
     * This and the two setters below call super.setText directly, so they neither format nor set
     * programmaticEdit. Each caller either sets the flag or detaches the watcher first.
     */
    private void setTextFormatted(CharSequence text) {
        if (PatchProxy.isSupport(new Object[]{this, text}, null, changeQuickRedirect, true, 20591, new Class[]{MoneyEditText.class, CharSequence.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{this, text}, null, changeQuickRedirect, true, 20591, new Class[]{MoneyEditText.class, CharSequence.class}, Void.TYPE);
        } else {
            super.setText(text);
        }
    }

    private void setMaxLength(int maxLength) {
        // Values above 12 are ignored, so the limit can only be lowered from the default.
        if (maxLength <= 12) {
            this.maxLength = maxLength;
        }
    }

    private void setTextTruncated(CharSequence text) {
        if (PatchProxy.isSupport(new Object[]{this, text}, null, changeQuickRedirect, true, 20587, new Class[]{MoneyEditText.class, CharSequence.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{this, text}, null, changeQuickRedirect, true, 20587, new Class[]{MoneyEditText.class, CharSequence.class}, Void.TYPE);
        } else {
            super.setText(text);
        }
    }

    private void setTextDroppingDot(CharSequence text) {
        if (PatchProxy.isSupport(new Object[]{this, text}, null, changeQuickRedirect, true, 20586, new Class[]{MoneyEditText.class, CharSequence.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{this, text}, null, changeQuickRedirect, true, 20586, new Class[]{MoneyEditText.class, CharSequence.class}, Void.TYPE);
        } else {
            super.setText(text);
        }
    }

    /**
     * Delegates to computeCursorPosition once no PatchProxy replacement is supported.
     */
    private int adjustCursor(String previousText, int cursorPosition, String currentText, boolean countLastCharacter) {
        if (PatchProxy.isSupport(new Object[]{this, previousText, new Integer(cursorPosition), currentText, new Boolean(countLastCharacter)}, null, changeQuickRedirect, true, 20589, new Class[]{MoneyEditText.class, String.class, Integer.TYPE, String.class, Boolean.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{this, previousText, new Integer(cursorPosition), currentText, new Boolean(countLastCharacter)}, null, changeQuickRedirect, true, 20589, new Class[]{MoneyEditText.class, String.class, Integer.TYPE, String.class, Boolean.TYPE}, Integer.TYPE)).intValue();
        }
        return computeCursorPosition(previousText, cursorPosition, currentText, countLastCharacter);
    }

    /**
     * Delegates to trimExcessDecimals, which also formats the result.
     */
    private String trimDecimals(String value, int cursorPosition) {
        if (PatchProxy.isSupport(new Object[]{this, value, new Integer(cursorPosition)}, null, changeQuickRedirect, true, 20588, new Class[]{MoneyEditText.class, String.class, Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{this, value, new Integer(cursorPosition)}, null, changeQuickRedirect, true, 20588, new Class[]{MoneyEditText.class, String.class, Integer.TYPE}, String.class);
        }
        return trimExcessDecimals(value, cursorPosition);
    }

    /**
     * Delegates to isLeadingZero.
     */
    private boolean checkLeadingZero(String value) {
        if (PatchProxy.isSupport(new Object[]{this, value}, null, changeQuickRedirect, true, 20590, new Class[]{MoneyEditText.class, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{this, value}, null, changeQuickRedirect, true, 20590, new Class[]{MoneyEditText.class, String.class}, Boolean.TYPE)).booleanValue();
        }
        return isLeadingZero(value);
    }
}
