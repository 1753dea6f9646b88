/*
 * Shows text with chosen substrings wrapped in HTML font tags and rendered by Html.fromHtml, so
 * each match gets its own color over a default text color. Both methods fill one template: its ⊙
 * placeholder gets a #RRGGBB color and its %1$s slot gets the matched string. They then substitute
 * the result into the text with String.replaceAll.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.PatternSyntaxException;

public class PartColorTextView extends AppCompatTextView {
    /**
     * Once filled, the template reads <font color="#FF843E">word</font>; the ⊙ here must equal
     * placeholderColor for the color to be inserted.
     */
    private final String htmlTemplate = "<font color=\"⊙\">%1$s</font>";
    private final String placeholderColor = "⊙";
    public static ChangeQuickRedirect changeQuickRedirect;

    public PartColorTextView(Context context) {
        super(context);
    }

    public PartColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PartColorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void highlightText(String text, String searchField, int defaultColor, int highlightColor) {
        if (PatchProxy.isSupport(new Object[]{text, searchField, new Integer(defaultColor), new Integer(highlightColor)}, this, changeQuickRedirect, false, 20847, new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{text, searchField, new Integer(defaultColor), new Integer(highlightColor)}, this, changeQuickRedirect, false, 20847, new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Masking with 16777215 keeps only the low 24 bits and drops alpha, so an opaque
        // 0xFF11C9A1 becomes "#11C9A1".
        String htmlText = String.format(htmlTemplate.replace(placeholderColor, String.format("#%06X", 16777215 & highlightColor)), searchField);
        try {
            // searchField is a regular expression, not a literal, and every match is replaced with
            // the same fixed tag. An invalid pattern is caught below, leaving the view's text and
            // color unchanged.
            Spanned spanned = Html.fromHtml(text.replaceAll(searchField, Matcher.quoteReplacement(htmlText)));
            setTextColor(defaultColor);
            setText(spanned);
        } catch (PatternSyntaxException e) {
            e.printStackTrace();
        }
    }

    public void highlightTexts(String text, HashMap<String, Integer> fields, int defaultColor) {
        if (PatchProxy.isSupport(new Object[]{text, fields, new Integer(defaultColor)}, this, changeQuickRedirect, false, 20848, new Class[]{String.class, HashMap.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{text, fields, new Integer(defaultColor)}, this, changeQuickRedirect, false, 20848, new Class[]{String.class, HashMap.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        String htmlText = null;
        // HashMap gives no fixed order, and each key is applied to text that already holds the
        // earlier tags, so overlapping keys can come out colored differently.
        for (String key : fields.keySet()) {
            Integer value = fields.get(key);
            String colorHex = String.format("#%06X", 16777215 & value.intValue());
            String htmlPart = String.format(htmlTemplate.replace(placeholderColor, colorHex), key);
            try {
                // The first key whose pattern compiles starts from the plain text. A key with a
                // bad pattern is skipped and the previous result is kept.
                if (null == htmlText) {
                    htmlText = text.replaceAll(key, Matcher.quoteReplacement(htmlPart));
                } else {
                    htmlText = htmlText.replaceAll(key, Matcher.quoteReplacement(htmlPart));
                }
            } catch (PatternSyntaxException e) {
                e.printStackTrace();
            }
        }
        setTextColor(defaultColor);
        setText(Html.fromHtml(htmlText == null ? text : htmlText));
    }
}
