/*
 * EditText for bank card numbers: it shows the digits in groups of four separated by spaces
 * (callers strip the spaces from getText), and setMaxLength limits the length of that text.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class BankCardEditText extends AppCompatEditText {

    /**
     * Set while afterTextChanged rewrites the text. The replace call fires the watcher again, and
     * this flag makes that nested call return at once.
     */
    private boolean formatting;

    public BankCardEditText(Context context) {
        this(context, null);
    }

    public BankCardEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public BankCardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                // Rebuilds the grouping from scratch on every edit by stripping all spaces and
                // regrouping. For example, typing the sixth digit of "6222 0" gives "622202",
                // which becomes "6222 02".
                String digits = s.toString().replace(" ", "");
                StringBuilder grouped = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    // Puts a space before every fourth character except the first, so groups are
                    // 4, 4, 4 and then the rest.
                    if (i > 0 && i % 4 == 0) {
                        grouped.append(' ');
                    }
                    grouped.append(digits.charAt(i));
                }
                // Only writes back when the grouping actually differs. This avoids a needless
                // replace, and with it extra change events, when the text is already grouped.
                if (!grouped.toString().equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), grouped);
                    formatting = false;
                }
            }
        });
    }

    /**
     * Replaces every existing filter. The limit counts the grouping spaces too: 19 digits show as
     * 23 characters.
     */
    public void setMaxLength(int maxLength) {
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }
}
