/*
 * A money input field that reformats each edit while focused: it inserts thousands separators,
 * keeps at most two decimals, rejects integer digits beyond maxLength and moves the cursor past
 * inserted or removed commas. The TextWatcher records text, length and cursor in beforeTextChanged
 * and onTextChanged, and afterTextChanged combines both snapshots to decide between a deletion
 * path and an insertion path. The programmaticChange flag is shared by the watcher, setText and
 * setTextByWan so that one text change made by code passes through unformatted; afterTextChanged
 * clears it. Focus changes swap between the saved unit-less text and the same text with "元"
 * appended.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import cn.org.bjca.mssp.clientalg.util.StringUtil;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.FormatUtils;

import java.text.MessageFormat;

/**
 * 金额样式的EditText(单位为"元"):
 * <p>1.获得焦点时显示不带单位的金额,如 600,000
 * <p>2.失去焦点时在末尾加上"元"
 * <p>3.小数部分最多显示2位
 */
public class MoneyEditTextUnit extends AppCompatEditText {

    // 整数部分最大位数,默认12位
    private int maxLength = 12;
    // 上次格式化的结果(不带单位)
    private String formattedText = "";
    // 是否程序changed
    private boolean programmaticChange;
    // 是否获得焦点
    private boolean focused;

    private TextWatcher textWatcher;

    public MoneyEditTextUnit(Context context) {
        this(context, null);
    }

    public MoneyEditTextUnit(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public MoneyEditTextUnit(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray ta = context.obtainStyledAttributes(
                attrs, R.styleable.MoneyEditText);
        // Reads index 0 of the MoneyEditText styleable, defaulting to 12; this value does not go
        // through setMaxLength's cap.
        maxLength = ta.getInt(0, 12);
        ta.recycle();

        // Digits and "." only, so commas always come from this class, never from the keyboard.
        this.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        this.setFocusable(true); //设置能获得焦点
        this.setFocusableInTouchMode(true); //焦点模式

        // Runs on every change; the three callbacks fire in order for one edit, so fields set in
        // the first two are read in afterTextChanged.
        textWatcher = new TextWatcher() {
            private String previousText;
            private String currentText;
            private int previousLength;
            private int currentLength;
            private int previousCursor;
            private int currentCursor;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // A change made by code keeps the snapshots of the last user edit unchanged.
                if (programmaticChange) return;
                previousText = s.toString();
                previousLength = s.length();
                previousCursor = getSelectionStart();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (programmaticChange) return;
                currentText = s.toString();
                currentLength = s.length();
                currentCursor = getSelectionStart();
                // When the decimal part already has three digits, formatText will drop one, so the
                // cursor is pulled back one place; for "1.234" with the cursor at 5 it becomes 4.
                if (currentText.split("\\.").length > 1) {
                    if (currentText.split("\\.")[1].length() > 2) {
                        currentCursor--;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The flag covers one pass only: it is reset here so the next user edit is
                // formatted again.
                if (programmaticChange) {
                    programmaticChange = false;
                    return;
                }
                // Without focus the text carries the "元" unit, and formatting it would mangle the
                // unit.
                if (!focused) return;

                // 如果以"."开始
                if (editable.toString().indexOf(".") == 0) {
                    // Removes every ".", so ".5" becomes "5"; the flag makes the nested change
                    // from setText skip formatting.
                    programmaticChange = true;
                    String text = editable.toString().replace(".", "");
                    MoneyEditTextUnit.super.setText(text);
                    return;
                }

                // 输入后整数部分超出最大位数时,撤销本次输入
                String textNoSperator = editable.toString().trim().replace(",", "");
                String[] strings = textNoSperator.split("\\.");
                // Only growing edits are checked, so deletions are never undone; with maxLength 12
                // and twelve integer digits, a typed thirteenth digit fails here.
                if (strings.length > 0 && currentLength > previousLength && strings[0].length() > maxLength) {
                    programmaticChange = true;

                    // Cuts out the span between the old and new cursor, which holds the characters
                    // just typed, and puts the cursor back where it was.
                    String text = editable.toString().substring(0, previousCursor) +
                            editable.toString().substring(currentCursor, editable.toString().length());
                    MoneyEditTextUnit.super.setText(text);
                    setSelection(previousCursor);
                    return;
                }

                // Detached so that the super.setText below does not re-enter this watcher; it is
                // attached again at the end.
                removeTextChangedListener(this);

                String formattedText = null;
                int cursorPosition;
                if (currentLength < previousLength) { //delete
                    //删除逗号
                    String stringInTwo = previousText.substring(currentCursor, previousCursor);
                    if (stringInTwo.equals(",") && currentCursor > 0) {
                        currentText = editable.delete(currentCursor - 1, currentCursor).toString();
                        currentCursor--;

                        // 再格式化
                        formattedText = formatText(editable.toString(), previousCursor);
                    } else {
                        // 直接格式化
                        formattedText = formatText(editable.toString(), previousCursor);
                    }

                    // Deletion path: the cursor moves left when formatting removed a comma before
                    // it.
                    cursorPosition = findCursorIndex(currentText, currentCursor, formattedText, false);
                } else { // add
                    formattedText = formatText(editable.toString(), previousCursor);

                    // After a leading zero, formatText inserts ".", as in "05" to "0.5". The
                    // cursor therefore moves one step right, and currentText is set to the
                    // formatted text so the comma comparison sees no difference.
                    if (currentText.substring(0).equals(".") || isLeadingZero(editable.toString())) {
                        currentCursor++;
                        currentText = formattedText;
                        programmaticChange = true;
                    }

                    cursorPosition = findCursorIndex(currentText, currentCursor, formattedText, true);
                }
                MoneyEditTextUnit.super.setText(formattedText);
                programmaticChange = false;
                setSelection(cursorPosition);
                addTextChangedListener(textWatcher);
            }
        };

        addTextChangedListener(textWatcher);
    }

    /**
     * Comma count is ceil(size/3) - 1. For "1234567", the first comma goes at 7-3=4, giving
     * "1234,567", and the second at 8-6-1=1, giving "1,234,567". Inputs of three or fewer digits
     * are returned unchanged.
     */
    private String addThousandsSeparators(String text) {
        int size = text.length();
        int subunit = (size % 3 > 0) ? size / 3 : (size / 3) - 1;
        StringBuilder sb = new StringBuilder(text);
        for (int i = 0; i < subunit && size > 3; i++) {
            // 每插入一个逗号,后面的位置需再多偏移一位
            int position = sb.length() - ((i + 1) * 3) - i;
            sb.insert(position, ",");
            size = sb.length();
        }
        return sb.toString();
    }

    /**
     * Expects text and previousCursor in the same comma-containing coordinates as the editable.
     */
    private String formatText(String text, int previousCursor) {
        String result = text;
        // 小数超过2位时,去掉光标前新输入的那一位
        if (result.contains(".")) {
            int comma_index = result.indexOf(".");
            int rest_num_length = result.length() - comma_index - 1;
            if (rest_num_length > 2) {
                // The newly typed digit sits right after previousCursor and is dropped: typing "4"
                // at the end of "1.23" gives "1.234", and since previousCursor 4 equals 5-1, the
                // result is "1.23". Other cursor positions leave truncation to formatMoney.
                if (previousCursor + 1 == text.length()) {
                    result = text.substring(0, text.length() - 1);
                } else if (previousCursor + 2 == text.length()) {
                    String front = text.substring(0, text.length() - 2);
                    String end = text.substring(text.length() - 1, text.length());
                    result = front + end;
                } else if (previousCursor + 3 == text.length()) {
                    String front = text.substring(0, text.length() - 3);
                    String end = text.substring(text.length() - 2, text.length());
                    result = front + end;
                }
            }
        }

        // 如果以"0"开始
        if (result.length() > 1 && result.startsWith("0") &&
                !result.substring(1, 2).equals(".")) {
            // A zero followed by any character except "." gets a "." after it: "05" becomes "0.5"
            // and "00" becomes "0.0".
            result = result.substring(0, 1) + "." + result.substring(1, result.length());
        }

        // A lone "." is turned into "0.", because formatMoney would find no integer part in it.
        return formatMoney(result.toString().substring(0).equals(".") ? "0" + result : result);
    }

    /**
     * Compares the commas before the cursor in the unformatted and formatted text and shifts the
     * cursor by at most one. Adding "4" to "123" gives cursor 4; "1,23" has one more comma than
     * "1234", so the result is 5.
     */
    private int findCursorIndex(String unformattedText, int cursor, String formattedText, boolean isAdd) {
        String textInOne = unformattedText.substring(0, cursor);
        int currentCommaNum = countCommas(textInOne);

        if (isAdd) {
            // 添加操作，计算光标前逗号个数
            String textInTwo = formattedText.substring(0, cursor);
            int previousCommaNum = countCommas(textInTwo);
            int minus = previousCommaNum - currentCommaNum;
            if (textInTwo.contains(".")) {
                if (textInOne.contains(".")) {
                    String[] text = textInOne.split("\\.");
                    String[] index = textInTwo.split("\\.");
                    // When the integer parts before the cursor are equal, the edit was in the
                    // decimals and no comma moved.
                    if (text[0].equals(index[0])) {
                        return cursor;
                    }
                    if (minus > 0) {
                        return cursor + 1;
                    }
                } else if (!textInOne.contains(".")) {

                }
                return cursor;
            } else {
                // 如果逗号个数不同
                if (minus > 0) {
                    return cursor + 1;
                } else {
                    return cursor;
                }
            }
        } else {

            int previousCommaNum;
            // The formatted text can be shorter than the cursor. Deleting "4" from "1,234" leaves
            // cursor 4 against "123", so the prefix is taken to cursor-1, one comma is lost and
            // the result is 3.
            try {
                String textInTwo = formattedText.substring(0, cursor);
                previousCommaNum = countCommas(textInTwo);
            } catch (Exception e) {
                String textInTwo = formattedText.substring(0, cursor - 1);
                previousCommaNum = countCommas(textInTwo);
            }
            int plus = previousCommaNum - currentCommaNum;
            // 如果逗号个数不同
            if (plus < 0) {
                return cursor - 1;
            } else {
                return cursor;
            }
        }
    }

    /**
     * Counts "," characters; empty text gives 0.
     */
    private int countCommas(String text) {
        int commas_ = 0;
        StringBuilder sb = new StringBuilder(text);
        for (int i = 0; i < text.length(); i++) {
            String s = sb.substring(i, i + 1);
            if (s.equals(",")) {
                commas_++;
            }
        }
        return commas_;
    }

    /**
     * Same test as the leading-zero rule in formatText, so both agree on when a "." gets inserted.
     */
    private boolean isLeadingZero(String s) {
        return (s.length() > 1 && s.startsWith("0") &&
                !s.substring(1, 2).equals("."));
    }

    /**
     * Strips old commas and groups the integer part again, keeping at most two decimals:
     * "1234.567" becomes "1,234.56", and a trailing dot is kept, so "1234." becomes "1,234.".
     * Empty text is returned as it is.
     */
    private String formatMoney(String text) {
        if (text.length() > 0) {
            text = text.replace(",", "");
            String[] strings = text.split("\\.");
            String integerPart = addThousandsSeparators(strings[0]);
            if (strings.length > 1) {
                text = integerPart + "." + (strings[1].length() > 1 ? strings[1].substring(0, 2) : strings[1].substring(0, 1));
            } else {
                text = integerPart + (text.contains(".") ? "." : "");
            }
        }
        return text;
    }

    // 设置整数部分最大位数,不能超过12位
    //极端情况：999,999,999,999.99
    private void setMaxLength(int maxLength) {
        // Values above 12 are ignored and the current limit stays.
        if (maxLength <= 12) {
            this.maxLength = maxLength;
        }
    }

    /**
     * Gives a plain number: the unit, commas and a trailing "." are removed, so "1,234.5元" becomes
     * "1234.5" and "1,234." becomes "1234".
     */
    public String getMoneyText() {
        String text = super.getText().toString().replace("元", "");
        if (text.endsWith(".")) {
            return text.substring(0, text.length() - 1).replace(",", "");
        }
        return text.replace(",", "");
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Set before the super.setText calls below, so that when focus is lost the watcher sees it
        // unfocused and leaves the appended "元" untouched.
        this.focused = focused;

        if (focused) {
            super.setText(formattedText);
        } else {
            formattedText = getText().toString();
            super.setText(formattedText.isEmpty() ? formattedText : formattedText + "元");
        }
    }

    /**
     * An overload taking a String, not the TextView setText(CharSequence); a null argument is
     * ignored.
     */
    public void setText(String text) {
        if (text == null) return;
        // Set first so that the watcher does not reformat the text with its unit; the formatted
        // text without the unit is saved so a later focus gain shows it.
        programmaticChange = true;
        if (StringUtil.isEmpty(text)) {
            formattedText = "";
            super.setText("");
        } else {
            formattedText = formatMoney(text);
            super.setText(MessageFormat.format("{0}元", formattedText));
        }
    }

    /**
     * Shows the formatted amount without "元" and leaves the saved formattedText as it is.
     */
    public void setTextByWan(double text) {
        programmaticChange = true;
        String s = FormatUtils.formatTenThousandPrecise(text);
        super.setText(formatMoney(s));
    }

}
