/*
 * TextView that shows a file's introduction, which is stored as HTML, as styled text. The approval
 * screens declare it in their layouts and call setHtmlText with the introduction; plain setText
 * still works for the placeholder text.
 */
package com.valsario.jianyitong.ui.approval.html;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;

public class HtmlTextView extends AppCompatTextView {

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Parses html and shows it; with removeTrailingWhiteSpace the blank lines that paragraph
     * tags leave at the end are cut off.
     */
    public void setHtmlText(String html, boolean removeTrailingWhiteSpace) {
        CharSequence text = HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_LEGACY);
        if (removeTrailingWhiteSpace) {
            int end = text.length();
            while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) {
                end--;
            }
            text = text.subSequence(0, end);
        }
        setText(text);
    }
}
