/*
 * Binds ManageUnitActivity's title view, edit button, tab indicator and list into its fields, and
 * sends debounced clicks on the edit button to onViewClicked(). unbind clears the fields and
 * detaches the listener. The edit view is also kept here so its listener can still be removed
 * after the activity's field is nulled. Construction needs the content view already set, and
 * unbind may run only once.
 */
package com.valsario.jianyitong.ui.index.document.materials.warehouse;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ManageUnitActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ManageUnitActivity target;
    private View editView;

    @UiThread
    public ManageUnitActivity_ViewBinding(ManageUnitActivity target) {
        // Uses the window's decor view as the lookup root for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManageUnitActivity_ViewBinding(final ManageUnitActivity target, View source) {
        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        // The edit view both fills a field and gets a listener; a missing id fails here with this
        // description.
        View view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onViewClicked'");
        target.edit = Utils.castView(view, R.id.edit, "field 'edit'", TextView.class);
        editView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                if(PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 10288, new Class[]{View.class}, Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 10288, new Class[]{View.class}, Void.TYPE);
                } else {
                    // Forwards to the no-argument onViewClicked, which opens the unit editor in
                    // non-add mode.
                    target.onViewClicked();
                }
            }
        });
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10287, null, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10287, null, Void.TYPE);
            return;
        }
        ManageUnitActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitleView = null;
        target.edit = null;
        target.magicIndicator = null;
        target.mRecyclerView = null;

        // The listener is removed through the saved view because the activity's edit field was
        // already nulled above.
        editView.setOnClickListener(null);
        editView = null;
    }
}
