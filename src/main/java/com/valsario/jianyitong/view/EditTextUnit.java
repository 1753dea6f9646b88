/*
 * Keeps a whole-number entry box whose text always ends with a unit, "天" by default. After each
 * edit the watcher empties the box if only the unit is left. Otherwise it cuts the text to
 * maxDigits, adds the unit, and moves the cursor back one character. setMaxDigitsAndUnit sets both
 * limits.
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

public class EditTextUnit extends AppCompatEditText {

    //默认单位是天数
    private String unit = "天";
    //最大位数
    private int maxDigits;

    //是否包含单位
    private boolean containsUnit() {
        return getText().toString().contains(unit);
    }

    public EditTextUnit(Context context) {
        this(context, null);
    }

    public EditTextUnit(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public EditTextUnit(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTextWatcher();
    }

    private void initTextWatcher() {
        //数值文本类型
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFocusableInTouchMode(true);
        addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (unit == null) return;
                Editable text = getText();
                // If only the unit remains after deleting digits, the box is cleared rather than
                // showing a bare unit.
                if (text.toString().equals(unit)) {
                    text.clear();
                } else {
                    if (TextUtils.isEmpty(s.toString())) {
                        return;
                    }
                    // The text is cut to maxDigits before the unit is added. The cursor is then
                    // put one character from the end, which is just before a single-character unit
                    // like the default.
                    if (!containsUnit()) {
                        if (text.length() > maxDigits) {
                            text.delete(maxDigits, text.length());
                        }
                        setText(String.format("%s%s", text.toString(), unit));
                        Selection.setSelection(getText(), getText().length() - 1);
                    }
                }


            }
        });
    }

    /**
     * 设置位数和单位
     *
     * @param maxdigits 最大位数
     * @param unit      单位
     */
    public void setMaxDigitsAndUnit(int maxdigits, String unit) {
        this.maxDigits = maxdigits;
        this.unit = unit;
        // The LengthFilter allows one character more than maxdigits, room for a single-character
        // unit.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxdigits + 1)});
    }

    //返回不带单位的金额
    public String getNoUnitText() {
        return getText().toString().replace(unit, "");
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        //让单位不可在单位前进行编辑
        if (unit != null && getText() != null && getText().length() == selEnd && containsUnit()) {
            Selection.setSelection(getText(), getText().length() - 1);
        } else {
            super.onSelectionChanged(selStart, selEnd);
        }
    }

}
