/*
 * Keeps a decimal number entry box whose text always ends with a unit suffix, "天" by default. A
 * TextWatcher checks each edit against integerDigits and decimalDigits. It rejects an edit by
 * putting back the text and cursor saved in beforeTextChanged, or it cuts extra decimals. It then
 * appends the unit when the text lacks it. onSelectionChanged keeps the cursor in front of the
 * unit, and getNoUnitText gives callers the bare number.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class EditTextDecimalAddUnit extends AppCompatEditText {
    //默认单位是天数
    private String unit = "天";
    //整数位数，默认12位
    private int integerDigits = 12;
    //小数位数，默认1位
    private int decimalDigits = 1;
    /**
     * Snapshot of the whole text, unit included, taken before each edit so that onTextChanged can
     * put it back when it rejects the edit.
     */
    private String previousText;
    /**
     * Text length limit set by setDigitsAndUnit and enforced by the LengthFilter; afterTextChanged
     * also trims to it before appending the unit.
     */
    private int maxLength;


    public EditTextDecimalAddUnit(Context context) {
        this(context, null);
    }

    public EditTextDecimalAddUnit(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public EditTextDecimalAddUnit(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTextWatcher();
        // With the defaults this makes maxLength 1 + 12 + 1 + 1 = 15.
        setDigitsAndUnit(integerDigits, decimalDigits, unit);
    }

    private void initTextWatcher() {
        //数值文本类型
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setFocusableInTouchMode(true);
        addTextChangedListener(new TextWatcher() {
            // Set just before setText(previousText) so the onTextChanged fired by that restore is
            // skipped and clears the flag; afterTextChanged in the same pass still runs, but the
            // restored text already has the unit.
            private boolean ignoreChange = false;
            private int lastSelection;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (ignoreChange) return;
                previousText = s.toString();
                lastSelection = getSelectionStart();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ignoreChange) {
                    ignoreChange = false;
                    return;
                }

                // A leading dot is dropped by removing every dot, so ".5天" becomes "5天".
                if (s.toString().indexOf(".") == 0) {
                    setText(s.toString().replace(".", ""));
                    return;
                }
                String string = s.toString().trim();
                if (TextUtils.isEmpty(string)) return;
                String[] strings = string.split("\\.");
                if (strings.length > 0) {
                    String integer = strings[0];
                    // The part before the first dot, unit removed, may hold at most integerDigits
                    // characters; with 12, a 13th digit puts the old text back.
                    if (integer.replace(unit, "").length() > integerDigits) {
                        ignoreChange = true;
                        setText(previousText);
                        setSelection(lastSelection);
                        return;
                    }


                    String[] strings1 = previousText.replace(unit, "").trim().split("\\.");
                    String[] strings2 = string.replace(unit, "").trim().split("\\.");
                    //当前光标位置
                    int end = getSelectionStart();

                    // Both the old and new decimal parts are compared without the unit. With one
                    // decimal place, typing 7 after the dot in "3.5天" gives "57"; both parts are
                    // full, so the edit is undone.
                    if (strings1.length > 1 && strings1[1].length() >= decimalDigits) {
                        if (strings2.length > 1 && strings2[1].length() >= decimalDigits) {
                            //小数位已满且光标在小数点之后时，恢复原来的文本
                            if (end > string.indexOf(".")) {
                                ignoreChange = true;
                                setText(previousText);
                                setSelection(lastSelection);
                                return;
                            }
                        }
                    }

                }

                if (string.contains(".")) {
                    if (strings.length > 1) {
                        String decimal = strings[1];
                        // Here the decimal part still carries the unit, so it is allowed
                        // decimalDigits + unit.length() characters. For "3.57天", "57天" has 3 > 2
                        // characters and is cut to "3.5"; afterTextChanged then adds the unit
                        // back.
                        if (!TextUtils.isEmpty(decimal) && decimal.length() > decimalDigits + unit.length()) {

                            String text = strings[0] + "." + decimal.substring(0, decimalDigits);
                            setText(text);

                            try {
                                String s1 = getText().toString().trim();
                                setSelection(s1.length());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (ignoreChange) return;

                if (unit == null) return;
                // A lone dot is left as typed, without a unit.
                if (s.toString().equals(".")) return;

                Editable text = getText();
                // If the user deletes every digit and only the unit is left, the box is emptied.
                if (text.toString().equals(unit)) {
                    text.clear();
                } else {
                    if (TextUtils.isEmpty(s.toString())) {
                        return;
                    }
                    // Trims to maxLength, appends the unit, and puts the cursor just before it so
                    // typing goes into the number.
                    if (!containsUnit()) {
                        if (text.length() > maxLength) {
                            text.delete(maxLength, text.length());
                        }
                        setText(String.format("%s%s", text.toString(), unit));
                        if (getText().length() > 0) {
                            Selection.setSelection(getText(), getText().length() - unit.length());
                        }
                    }
                }
            }
        });
    }

    //返回不带单位的金额
    public String getNoUnitText() {
        return getText().toString().replace(unit, "");
    }

    /**
     * 设置整数位数，小数位数，以及单位
     */
    public void setDigitsAndUnit(int integerDigits, int decimalDigits, String unit) {
        this.integerDigits = integerDigits;
        this.decimalDigits = decimalDigits;
        this.unit = unit;
        // The extra 1 leaves room for the decimal point. setFilters replaces any filters already
        // set on the view.
        this.maxLength = unit.length() + integerDigits + decimalDigits + 1;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    //是否包含单位
    private boolean containsUnit() {
        return getText().toString().contains(unit);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        //使得单位不可在单位前进行编辑
        if (unit != null && getText() != null && getText().length() - unit.length() <= selEnd && containsUnit()) {
            Selection.setSelection(getText(), getText().length() - unit.length());
        } else {
            super.onSelectionChanged(selStart, selEnd);
        }
    }

}
