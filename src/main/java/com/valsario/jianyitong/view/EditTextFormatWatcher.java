/*
 * Regroups the text of an attached EditText into runs of four characters separated by single
 * spaces while the user types. attachTo stores the field and registers this watcher on it. Each
 * onTextChanged strips all whitespace, reinserts the spaces, and writes the result back only when
 * it differs from what is shown. The nested callback that setText triggers then sees grouped text
 * and returns, which stops the update from looping.
 */
package com.valsario.jianyitong.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EditTextFormatWatcher implements TextWatcher {

    /**
     * Every PatchProxy.isSupport check in this class reads this field; when a check passes, the
     * call goes to PatchProxy.accessDispatch and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private EditText editText;

    private String formatCardNumber(String cardNumber) {
        if (PatchProxy.isSupport(new Object[]{cardNumber}, this, changeQuickRedirect, false, 20368, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{cardNumber}, this, changeQuickRedirect, false, 20368, new Class[]{String.class}, String.class);
        }
        // Stripping whitespace first means old spaces never shift the grouping: "12 345" and "1234
        // 5" both become "12345".
        StringBuilder cardNumberSb = new StringBuilder(cardNumber.replaceAll("\\s*", ""));
        // count is the number of spaces to insert, and an exact multiple of four gets one fewer so
        // no trailing space appears. Eight characters give 1 space and ten give 2. An empty string
        // gives -1, so the loop is skipped.
        int count = cardNumberSb.length() / 4;
        if (cardNumberSb.length() % 4 == 0) {
            count--;
        }
        // Inserting from the highest position down keeps lower positions valid: "1234567890" gets
        // a space at 8, then at 4, giving "1234 5678 90".
        for (int i = count; i > 0; i--) {
            cardNumberSb = cardNumberSb.insert(4 * i, " ");
        }
        return cardNumberSb.toString();
    }

    public static EditTextFormatWatcher newInstance() {
        return new EditTextFormatWatcher();
    }

    public void attachTo(EditText contenterTextView) {
        if (PatchProxy.isSupport(new Object[]{contenterTextView}, this, changeQuickRedirect, false, 20366, new Class[]{EditText.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{contenterTextView}, this, changeQuickRedirect, false, 20366, new Class[]{EditText.class}, Void.TYPE);
            return;
        }
        this.editText = contenterTextView;
        contenterTextView.addTextChangedListener(this);
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence text, int start, int before, int after) {
    }

    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if (PatchProxy.isSupport(new Object[]{text, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 20367, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{text, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 20367, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        String cardNumber = formatCardNumber(text.toString());
        if (!text.toString().equals(cardNumber)) {
            // setText re-enters onTextChanged; the caret is then placed after the last character.
            editText.setText(cardNumber);
            editText.setSelection(cardNumber.length());
        }
    }
}
