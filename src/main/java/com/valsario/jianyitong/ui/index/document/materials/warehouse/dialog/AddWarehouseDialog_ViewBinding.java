/*
 * Connects AddWarehouseDialog to its layout by finding the cancel and commit buttons, the name and
 * remark edit texts and the title, and storing them in the dialog's fields. Clicks on both buttons
 * go to the dialog's onViewClicked(View). The two clickable views are also kept here so unbind()
 * can remove their listeners. unbind() clears the dialog's fields and listeners and may run only
 * once.
 */
package com.valsario.jianyitong.ui.index.document.materials.warehouse.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.ContainsEmojiEditText;

public class AddWarehouseDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cleared first in unbind(), so null marks a binding that was already released.
     */
    private AddWarehouseDialog target;
    private View cancelView;
    private View commitView;

    @UiThread
    public AddWarehouseDialog_ViewBinding(AddWarehouseDialog target) {
        // Searches the dialog window's decor view, so the layout must already be attached or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddWarehouseDialog_ViewBinding(final AddWarehouseDialog target, View source) {
        this.target = target;
        // findRequiredView throws if the id is missing; the quoted text names the field and method
        // in that error.
        View view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
        cancelView = view;
        // The listener captures target, so the button keeps the dialog referenced until unbind();
        // taps that arrive before the debouncer re-enables itself are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View v) {
                // An active redirect runs in place of the forward below; each handler passes its
                // own constant to PatchProxy.
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10464, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10464, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(v);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
        target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10465, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10465, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(v);
                }
            }
        });
        // These three views take no clicks; the dialog only reads or sets their text.
        target.whNameEditText = Utils.findRequiredViewAsType(source, R.id.whNameEditText, "field 'whNameEditText'", ContainsEmojiEditText.class);
        target.remarkEditText = Utils.findRequiredViewAsType(source, R.id.remarkEditText, "field 'remarkEditText'", ContainsEmojiEditText.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // An active redirect replaces the whole release, including the check for a second call.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10463, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10463, null, Void.TYPE);
            return;
        }
        AddWarehouseDialog target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the dialog can no longer reach its buttons, edit texts or title through these
        // fields.
        target.cancel = null;
        target.commit = null;
        target.whNameEditText = null;
        target.remarkEditText = null;
        target.tvTitle = null;

        // Removing the listeners releases the dialog reference each one captured.
        cancelView.setOnClickListener(null);
        cancelView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
