/*
 * Watermark block drawn onto camera photos: the company text above the info text (title, time,
 * photographer and place, one per line), white on a translucent background.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WaterMaskView extends LinearLayout {

    private final TextView companyText;
    private final TextView infoText;

    public WaterMaskView(Context context) {
        this(context, null);
    }

    public WaterMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(Color.parseColor("#66000000"));
        companyText = new TextView(context);
        companyText.setTextColor(Color.WHITE);
        infoText = new TextView(context);
        infoText.setTextColor(Color.WHITE);
        addView(companyText);
        addView(infoText);
    }

    public void setCompanyText(String text) {
        companyText.setText(text);
        companyText.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    public void setInfoText(String text) {
        infoText.setText(text);
    }
}
