/*
 * Wires each @BindView field of ElevatorListActivity to its view, assigning the result of
 * Utils.findRequiredViewAsType for the matching id, field description and class. unbind later nulls the same six fields so the
 * activity no longer holds them.
 */
package com.valsario.jianyitong.ui.wisdomsitePlatform.elevator;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleViewFormSearch;

public class ElevatorListActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ElevatorListActivity target;

    @UiThread
    public ElevatorListActivity_ViewBinding(ElevatorListActivity target) {
        // With no source given, the activity window's decor view is used as the root for every
        // lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ElevatorListActivity_ViewBinding(ElevatorListActivity target, View source) {
        this.target = target;
        
        // Each assignment pairs a layout id with the name and type of the field it fills; renaming
        // a field or id means changing both places.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TitleViewFormSearch.class);
        
        target.elecatorList = Utils.findRequiredViewAsType(source, R.id.elecator_list, "field 'elecatorList'", RecyclerView.class);
        
        target.towerCraneName = Utils.findRequiredViewAsType(source, R.id.towerCraneName, "field 'towerCraneName'", TextView.class);
        
        target.employtLayout = Utils.findRequiredViewAsType(source, R.id.employt_layout, "field 'employtLayout'", RelativeLayout.class);
        
        target.smartrefreshlayoutLayoutview = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout_layoutview, "field 'smartrefreshlayoutLayoutview'", SmartRefreshLayout.class);
        
        target.finshBack = Utils.findRequiredViewAsType(source, R.id.finsh_back, "field 'finshBack'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ElevatorListActivity target = this.target;
        // A second unbind call throws, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the state check above fails on any later call.
        this.target = null;

        target.titleText = null;
        target.elecatorList = null;
        target.towerCraneName = null;
        target.employtLayout = null;
        target.smartrefreshlayoutLayoutview = null;
        target.finshBack = null;
    }
}
