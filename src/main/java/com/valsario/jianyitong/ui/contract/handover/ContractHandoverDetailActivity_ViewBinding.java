/*
 * Fills the three @BindView fields of ContractHandoverDetailActivity from ids under a source view,
 * and clears them again in unbind(). The one-argument constructor uses the activity's window decor view
 * as the source, so the activity's layout must already be set when it runs.
 */
package com.valsario.jianyitong.ui.contract.handover;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ContractHandoverDetailActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null after unbind(); a second unbind() call uses this to detect that the bindings were already
     * cleared.
     */
    private ContractHandoverDetailActivity target;

    @UiThread
    public ContractHandoverDetailActivity_ViewBinding(ContractHandoverDetailActivity target2) {
        this(target2, target2.getWindow().getDecorView());
    }

    @UiThread
    public ContractHandoverDetailActivity_ViewBinding(ContractHandoverDetailActivity target2, View source) {
        this.target = target2;
        target2.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        target2.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target2.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContractHandoverDetailActivity target2 = this.target;
        // A null target means unbind() already ran, so a second call throws instead of passing
        // silently.
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target2.mTitleView = null;
        target2.magicIndicator = null;
        target2.mViewPager = null;
    }
}
