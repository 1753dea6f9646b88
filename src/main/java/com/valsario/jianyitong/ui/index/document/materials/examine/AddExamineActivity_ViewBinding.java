/*
 * Binds the activity's view fields from a root view and connects the addRecord image to
 * onViewClicked through a debouncing listener. unbind undoes both steps. The constructor must run
 * before the activity uses those fields, and unbind can succeed only once.
 */
package com.valsario.jianyitong.ui.index.document.materials.examine;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.SelectImgGridView;
import com.valsario.jianyitong.view.TitleView;

public class AddExamineActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private AddExamineActivity target;
    /**
     * Kept so unbind can detach the click listener it set.
     */
    private View addRecordView;

    @UiThread
    public AddExamineActivity_ViewBinding(AddExamineActivity target) {
        // The single-argument form searches the activity's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddExamineActivity_ViewBinding(AddExamineActivity target, View source) {
        this.target = target;

        // Each required lookup fails at bind time if the id is missing from the layout or the view
        // has a different type.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        target.selectImgGridView = Utils.findRequiredViewAsType(source, R.id.selectImgGridView, "field 'selectImgGridView'", SelectImgGridView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);

        View view = Utils.findRequiredView(source, R.id.addRecord, "field 'addRecord' and method 'onViewClicked'");
        target.addRecord = Utils.castView(view, R.id.addRecord, "field 'addRecord'", ImageView.class);
        addRecordView = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled, so a quick double tap opens the warehouse screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 9396, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 9396, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9395, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9395, null, Void.TYPE);
            return;
        }
        // Clearing target first makes a second unbind throw instead of silently nulling fields
        // again.
        AddExamineActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitleView = null;
        target.selectImgGridView = null;
        target.mRecyclerView = null;
        target.addRecord = null;

        // Removing the listener ends the view's reference to the activity through the anonymous
        // class.
        addRecordView.setOnClickListener(null);
        addRecordView = null;
    }
}
