/*
 * Looks up the views of a HelmetPositioningActivity layout, stores them in the activity's fields,
 * and clears them again on unbind. The one-argument constructor binds against the window's decor
 * view, so it must run after the activity's content view is set. The two-argument form binds
 * against any root view it is given. unbind may be called only once; a second call throws
 * IllegalStateException.
 */
package com.valsario.jianyitong.ui.wisdomsite.helmet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleViewFormSearch;

public class HelmetPositioningActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private HelmetPositioningActivity target;

    @UiThread
    public HelmetPositioningActivity_ViewBinding(HelmetPositioningActivity target) {
        // Delegating to the decor view means every lookup searches the whole window hierarchy, not
        // just one layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelmetPositioningActivity_ViewBinding(HelmetPositioningActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the named class; the quoted
        // text names the field in that error message.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TitleViewFormSearch.class);
        target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView_view, "field 'bmapView'", MapView.class);
        target.tabTitle1 = Utils.findRequiredViewAsType(source, R.id.tabTitle1, "field 'tabTitle1'", TextView.class);
        target.tabTitle2 = Utils.findRequiredViewAsType(source, R.id.tabTitle2, "field 'tabTitle2'", TextView.class);
        target.tabTitle3 = Utils.findRequiredViewAsType(source, R.id.tabTitle3, "field 'tabTitle3'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HelmetPositioningActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleText = null;
        target.bmapView = null;
        target.tabTitle1 = null;
        target.tabTitle2 = null;
        target.tabTitle3 = null;
    }
}
