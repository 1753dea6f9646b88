/*
 * Connects the approval activity to its layout. The two-argument constructor looks up each view by
 * resource id and stores it in the activity's fields. For the two tabs and the button, it also
 * installs a click listener that forwards to the activity's onViewClicked. Those three clickable
 * views are kept in this object's own fields so unbind can later detach their listeners. unbind
 * may run only once; after it, the activity's view fields are null and a second call throws. The
 * click handlers and unbind first ask PatchProxy whether a replacement is installed, and if so
 * they run that instead of their own body.
 */
package com.valsario.jianyitong.ui.businessTravel.approval;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleViewFormSearch;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Implements ButterKnife's Unbinder so the activity can release its view references by calling
 * unbind.
 */
public class BusinessTravelApprovalActivity_ViewBinding implements Unbinder {
    /**
     * Hook handed to PatchProxy by unbind; each anonymous listener declares its own separate hook
     * field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private BusinessTravelApprovalActivity target;
    /**
     * Clickable views kept only so unbind can remove their listeners; the activity's own fields
     * are nulled separately.
     */
    private View tab1View;
    private View tab2View;
    private View checkedBtnView;

    /**
     * Binds against the window's decor view, so every id is searched in the whole window; call it
     * after the content view is set, or findRequiredView cannot find the tabs and throws.
     */
    @UiThread
    public BusinessTravelApprovalActivity_ViewBinding(BusinessTravelApprovalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessTravelApprovalActivity_ViewBinding(final BusinessTravelApprovalActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleViewFormSearch.class);
        target.tabTitle1 = Utils.findRequiredViewAsType(source, R.id.tabTitle1, "field 'tabTitle1'", TextView.class);
        // findRequiredView fails when the id is missing; the description string names both the
        // field and the handler for that error message. The same view is then cast into tab1 and
        // kept in tab1View.
        View tab1View1 = Utils.findRequiredView(source, R.id.tab1, "field 'tab1' and method 'onViewClicked'");
        target.tab1 = Utils.castView(tab1View1, R.id.tab1, "field 'tab1'", RelativeLayout.class);
        this.tab1View = tab1View1;
        // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a
        // fast double tap reaches onViewClicked once.
        tab1View1.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4257, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4257, new Class[]{View.class}, Void.TYPE);
                } else {
                    // All three views share onViewClicked, so the activity must tell them apart
                    // from the view it receives.
                    target.onViewClicked(view);
                }
            }
        });
        target.tabTitle2 = Utils.findRequiredViewAsType(source, R.id.tabTitle2, "field 'tabTitle2'", TextView.class);
        View tab2View1 = Utils.findRequiredView(source, R.id.tab2, "field 'tab2' and method 'onViewClicked'");
        target.tab2 = Utils.castView(tab2View1, R.id.tab2, "field 'tab2'", RelativeLayout.class);
        this.tab2View = tab2View1;
        tab2View1.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4258, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4258, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(view);
                }
            }
        });
        target.viewpagerBusiness = Utils.findRequiredViewAsType(source, R.id.viewpager_business, "field 'viewpagerBusiness'", ViewPager.class);
        target.IndicatorTab = Utils.findRequiredViewAsType(source, R.id.Indicator_tab, "field 'IndicatorTab'", MagicIndicator.class);
        // Same pattern as the tabs: the activity field keeps the name checkedBtnTiem, while the
        // retained view is stored as checkedBtnView.
        View checkedBtnTiemView = Utils.findRequiredView(source, R.id.checked_btn_tiem, "field 'checkedBtnTiem' and method 'onViewClicked'");
        target.checkedBtnTiem = Utils.castView(checkedBtnTiemView, R.id.checked_btn_tiem, "field 'checkedBtnTiem'", Button.class);
        this.checkedBtnView = checkedBtnTiemView;
        checkedBtnTiemView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4259, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4259, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(view);
                }
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4256, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4256, null, Void.TYPE);
            return;
        }
        // A null target means unbind already ran, and that is reported with an exception rather
        // than ignored.
        BusinessTravelApprovalActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.titleView = null;
            target.tabTitle1 = null;
            target.tab1 = null;
            target.tabTitle2 = null;
            target.tab2 = null;
            target.viewpagerBusiness = null;
            target.IndicatorTab = null;
            target.checkedBtnTiem = null;
            // Listeners are removed before the references are dropped, so the views stop calling
            // into the activity once unbinding is done.
            this.tab1View.setOnClickListener(null);
            this.tab1View = null;
            this.tab2View.setOnClickListener(null);
            this.tab2View = null;
            this.checkedBtnView.setOnClickListener(null);
            this.checkedBtnView = null;
        }
    }
}
