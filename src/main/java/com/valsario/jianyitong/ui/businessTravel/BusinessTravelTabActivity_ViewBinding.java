/*
 * Connects BusinessTravelTabActivity to its inflated views. The constructor looks up the title and
 * statistics views and stores them in the activity's fields. It also attaches a debouncing click
 * listener to each of the four menu entries, and each listener forwards the click to the
 * activity's onViewClicked. The entry views are kept in private fields so that unbind can later
 * detach the listeners and clear the activity's references. A binding covers one cycle: unbind
 * runs once, and afterwards the instance holds nothing.
 */
package com.valsario.jianyitong.ui.businessTravel;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class BusinessTravelTabActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private BusinessTravelTabActivity target;

    /**
     * These fields exist so unbind can remove the listeners. Apply, record and approval have no
     * field in the activity, so these are the only references to them.
     */
    private View statisticsView;
    private View applyView;
    private View recordView;
    private View approvalView;

    @UiThread
    public BusinessTravelTabActivity_ViewBinding(BusinessTravelTabActivity target) {
        // The window's decor view is searched, so any view in the activity's content can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessTravelTabActivity_ViewBinding(BusinessTravelTabActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException naming the field when the id is missing or the view has
        // another class, so a layout mismatch fails at bind time.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        // The statistics entry is both a field and a click target, so it is found once and then
        // cast, and that same view object gets the listener.
        view = Utils.findRequiredView(source, R.id.bt_statistics, "field 'btStatistics' and method 'onViewClicked'");
        target.btStatistics = Utils.castView(view, R.id.bt_statistics, "field 'btStatistics'", LinearLayout.class);
        statisticsView = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the
        // main thread. All such listeners share this flag, so a quick double tap across two
        // entries starts only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            static public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                // Same patch check as in the activity; with no patch installed the click is passed
                // on unchanged.
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 4180, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 4180, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_apply, "method 'onViewClicked'");
        applyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            static public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 4181, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 4181, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_record, "method 'onViewClicked'");
        recordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            static public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 4182, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 4182, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_approval, "method 'onViewClicked'");
        approvalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            static public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 4183, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 4183, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4179, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4179, null, Void.TYPE);
            return;
        }
        BusinessTravelTabActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the binding stops holding the activity, while the lines below still use
        // the local copy.
        this.target = null;

        target.mTitleView = null;
        target.btStatistics = null;
        // Removing each listener breaks the chain from view to listener to activity, since every
        // anonymous listener captures target.
        statisticsView.setOnClickListener(null);
        statisticsView = null;
        applyView.setOnClickListener(null);
        applyView = null;
        recordView.setOnClickListener(null);
        recordView = null;
        approvalView.setOnClickListener(null);
        approvalView = null;
    }
}
