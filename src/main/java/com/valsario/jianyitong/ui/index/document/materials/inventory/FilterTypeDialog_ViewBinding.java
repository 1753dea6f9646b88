/*
 * Looks up the dialog's close and confirm texts, title bar, two tab rows, indicator and pager in a
 * view tree and stores them into the dialog's fields, and unbind clears those fields again. The
 * one-argument constructor searches the dialog window's decor view. Every lookup is required, so a
 * missing id or a view of the wrong type throws during construction instead of leaving a null
 * field. unbind may run only once per binding.
 */
package com.valsario.jianyitong.ui.index.document.materials.inventory;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FilterTypeDialog_ViewBinding implements Unbinder {
    /**
     * Static slot kept for the Robust patch mechanism; nothing in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private FilterTypeDialog target;

    @UiThread
    public FilterTypeDialog_ViewBinding(FilterTypeDialog target) {
        // Requires the dialog to already have a window, because the decor view holding its whole
        // content is the tree searched below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FilterTypeDialog_ViewBinding(FilterTypeDialog target, View source) {
        this.target = target;

        // Lookups run in this order, and the first missing id throws, leaving the later fields
        // unassigned.
        target.tvExit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tvExit'", TextView.class);
        target.tvAffirm = Utils.findRequiredViewAsType(source, R.id.tv_affirm, "field 'tvAffirm'", TextView.class);
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        target.tabTitle1 = Utils.findRequiredViewAsType(source, R.id.tabTitle1, "field 'tabTitle1'", TextView.class);
        target.layout_tab1 = Utils.findRequiredViewAsType(source, R.id.layout_tab1, "field 'layout_tab1'", RelativeLayout.class);
        target.tabTitle2 = Utils.findRequiredViewAsType(source, R.id.tabTitle2, "field 'tabTitle2'", TextView.class);
        target.layout_tab2 = Utils.findRequiredViewAsType(source, R.id.layout_tab2, "field 'layout_tab2'", RelativeLayout.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterTypeDialog target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first stops this binding from holding the dialog even if it is
        // kept around afterwards.
        this.target = null;

        target.tvExit = null;
        target.tvAffirm = null;
        target.layoutTitle = null;
        target.tabTitle1 = null;
        target.layout_tab1 = null;
        target.tabTitle2 = null;
        target.layout_tab2 = null;
        target.magicIndicator = null;
        target.viewPager = null;
    }
}
