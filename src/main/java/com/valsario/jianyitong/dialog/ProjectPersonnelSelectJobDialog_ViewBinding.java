/*
 * Connects a ProjectPersonnelSelectJobDialog's views to its fields and sends clicks on its cancel
 * and OK buttons to the dialog's onViewClicked, following ButterKnife's Unbinder contract. The
 * constructor looks up every view in the source tree and fails if any is missing. unbind later
 * clears those fields and listeners, and it may run only once. Each entry point first asks
 * PatchProxy whether the call is redirected through changeQuickRedirect; if it is, the call is
 * dispatched there and the method's own body does not run.
 */
package com.valsario.jianyitong.dialog;

import android.view.View;
import android.widget.FrameLayout;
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

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ProjectPersonnelSelectJobDialog_ViewBinding implements Unbinder {


    public static ChangeQuickRedirect changeQuickRedirect;
    private ProjectPersonnelSelectJobDialog target;

    /**
     * The button views are kept here only so that unbind can detach their listeners, because the
     * dialog has no fields for them.
     */
    private View cancelButton;

    private View okButton;

    @UiThread
    public ProjectPersonnelSelectJobDialog_ViewBinding(ProjectPersonnelSelectJobDialog dialog) {
        // The views are looked up under the dialog window's decor view, so the dialog's content
        // must already be set when this runs.
        this(dialog, dialog.getWindow().getDecorView());
    }

    @UiThread
    public ProjectPersonnelSelectJobDialog_ViewBinding(final ProjectPersonnelSelectJobDialog target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted text names the field in that error.
        target.selectContent = Utils.findRequiredViewAsType(source, R.id.select_content, "field 'selectContent'", TextView.class);
        target.bottomRecyclerView = Utils.findRequiredViewAsType(source, R.id.bottom_recyclerView, "field 'bottomRecyclerView'", RecyclerView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
        target.showMessage = Utils.findRequiredViewAsType(source, R.id.show_message, "field 'showMessage'", TextView.class);
        this.cancelButton = Utils.findRequiredView(source, R.id.select_cancel, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores rapid repeat clicks before handing the click to
        // doClick.
        cancelButton.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 1724, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 1724, new Class[]{View.class}, Void.TYPE);
                } else {
                    // Both buttons call the same onViewClicked, so the clicked view passed in is
                    // the only thing that tells them apart.
                    target.onViewClicked(view);
                }
            }
        });
        this.okButton = Utils.findRequiredView(source, R.id.select_ok, "method 'onViewClicked'");
        okButton.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 1725, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 1725, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(view);
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // When a redirect is active it replaces the whole unbind, so nothing below runs.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1723, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1723, null, Void.TYPE);
            return;
        }

        ProjectPersonnelSelectJobDialog target = this.target;
        // The first unbind nulls target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.selectContent = null;
        target.bottomRecyclerView = null;
        target.magicIndicator = null;
        target.loadErrorView = null;
        target.showMessage = null;
        // Listeners are removed before the references are dropped, so a late click cannot reach a
        // dialog whose fields are already null.
        cancelButton.setOnClickListener(null);
        this.cancelButton = null;
        okButton.setOnClickListener(null);
        this.okButton = null;

    }
}
