/*
 * Binds the views of ManageSortActivity's layout into the activity's fields and wires three
 * clickable views to its onViewClicked(View), then undoes all of it in unbind. The constructor
 * looks up each view by id under the given root, casts it to the field's type and stores it. The
 * three views that get listeners are also kept in this object's own fields, because unbind needs
 * them to detach the listeners after the activity's fields are cleared. Construction needs the
 * activity's content view already set, and unbind may run only once.
 */
package com.valsario.jianyitong.ui.index.document.materials.warehouse;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.MaskView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ManageSortActivity_ViewBinding implements Unbinder {
    /**
     * Hook for the Robust patch library: when a patch is loaded here and claims a method by its
     * id, PatchProxy hands the call to the patch and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind; unbind treats null as the sign that it already ran.
     */
    private ManageSortActivity target;
    private View icBackView;
    private View editView;
    private View closeMaskView;

    @UiThread
    public ManageSortActivity_ViewBinding(ManageSortActivity target) {
        // Uses the window's decor view as the lookup root, so every id is searched in the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManageSortActivity_ViewBinding(final ManageSortActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is absent, so a layout
        // without ic_back stops binding here instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
        target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", ImageView.class);
        icBackView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                if(PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 10266, new Class[]{View.class}, Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 10266, new Class[]{View.class}, Void.TYPE);
                } else {
                    // All three listeners forward to the same onViewClicked(View), so the activity
                    // tells the sources apart by the view it is given.
                    target.onViewClicked(p0);
                }
            }
        });
        target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", ContainsEmojiEditText.class);
        view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onViewClicked'");
        target.edit = Utils.castView(view, R.id.edit, "field 'edit'", TextView.class);
        editView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                if(PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 10267, new Class[]{View.class}, Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 10267, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(p0);
                }
            }
        });
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mMaskView = Utils.findRequiredViewAsType(source, R.id.mMaskView, "field 'mMaskView'", MaskView.class);
        target.mSearchRecyclerView = Utils.findRequiredViewAsType(source, R.id.mSearchRecyclerView, "field 'mSearchRecyclerView'", RecyclerView.class);
        target.topIndicatorParent = Utils.findRequiredViewAsType(source, R.id.topIndicatorParent, "field 'topIndicatorParent'", RelativeLayout.class);
        target.llyView = Utils.findRequiredViewAsType(source, R.id.llyView, "field 'llyView'", LinearLayout.class);
        target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
        // closeMask has no field in the activity; it is looked up only to attach the click
        // listener, and closeMaskView keeps it so unbind can remove that listener.
        view = Utils.findRequiredView(source, R.id.closeMask, "method 'onViewClicked'");
        closeMaskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                if(PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 10268, new Class[]{View.class}, Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 10268, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(p0);
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10265, null, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10265, null, Void.TYPE);
            return;
        }
        ManageSortActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this point any activity code that reads these fields sees null, so the views can
        // go away with the destroyed layout.
        target.icBack = null;
        target.searchEditText = null;
        target.edit = null;
        target.magicIndicator = null;
        target.mRecyclerView = null;
        target.mMaskView = null;
        target.mSearchRecyclerView = null;
        target.topIndicatorParent = null;
        target.llyView = null;
        target.loadEmptyLayout = null;

        // Listeners are removed through the saved views because the activity's fields were just
        // nulled and closeMask never had a field.
        icBackView.setOnClickListener(null);
        icBackView = null;
        editView.setOnClickListener(null);
        editView = null;
        closeMaskView.setOnClickListener(null);
        closeMaskView = null;
    }
}
