/*
 * An EditText that takes over one context-menu id and, for it, replaces the whole field with the
 * clipboard text minus its spaces. All other ids keep the default EditText behavior.
 */
package com.valsario.jianyitong.view;

import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.util.CommonUtils;

public class PasteNoEmptyEditText extends EditText {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PasteNoEmptyEditText(Context context) {
        super(context);
    }

    public PasteNoEmptyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PasteNoEmptyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean onTextContextMenuItem(int id) {
        if (PatchProxy.isSupport(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 20849, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 20849, new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (id != 16908322) {
            return super.onTextContextMenuItem(id);
        } else {
            pasteWithoutSpaces();
            return true;
        }
    }

    public void pasteWithoutSpaces() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20850, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20850, null, Void.TYPE);
            return;
        }
        ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        String result;
        // Nothing changes when the clipboard service or its text is missing, or when
        // CommonUtils.isNotBlank rejects the text.
        if (clipboardManager != null && clipboardManager.getText() != null) {
            String pasteData = clipboardManager.getText().toString();
            if (CommonUtils.isNotBlank(pasteData)) {
                // Only the ASCII space is removed, while tabs and line breaks stay: "123 456 789"
                // becomes "123456789".
                result = pasteData.replace(" ", "");
                // setText replaces the whole content rather than inserting at the cursor. The
                // cursor then goes after the last character, index 9 in the example.
                setText(result);
                setSelection(result.length());
            }
        }
    }
}
