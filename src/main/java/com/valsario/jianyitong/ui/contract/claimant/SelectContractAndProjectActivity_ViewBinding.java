/*
 * Connects the views of the contract-and-project selection screen to the fields of
 * SelectContractAndProjectActivity and sends clicks back to it. The constructor looks up each
 * required view under a root view and stores it on the activity. It also attaches a debouncing
 * click listener to the two selection texts and to the next-step button. All three listeners call
 * the same target.onViewClicked with the clicked view. The three clickable views are kept here so
 * that unbind can remove their listeners, and unbind may run only once for each instance.
 */
package com.valsario.jianyitong.ui.contract.claimant;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

/**
 * 选择项目和合同
 */

public class SelectContractAndProjectActivity_ViewBinding implements Unbinder  {
    /**
     * PatchProxy reads this in unbind to decide whether that call goes somewhere else instead of
     * running the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This is the activity whose fields get filled. unbind sets it to null, and that null is how a
     * second unbind is detected.
     */
    private SelectContractAndProjectActivity target;

    /**
     * These views are kept only so unbind can clear their listeners. All three share one handler,
     * so the clicked view passed to it is the only way to tell them apart.
     */
    private View selectItemView;
    private View selectContractView;
    private View nextStepView;

    @UiThread
    public SelectContractAndProjectActivity_ViewBinding(SelectContractAndProjectActivity target) {
        // The window's decor view is used as the lookup root, so every bound id must exist
        // somewhere in the activity's window.
        this(target, target.getWindow().getDecorView());
    }


    @UiThread
    public SelectContractAndProjectActivity_ViewBinding(final SelectContractAndProjectActivity target, View source) {
        this.target = target;

        // The findRequired helpers throw if the id is missing or the view has another type. The
        // quoted description is what appears in that error.
        target.mViewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'mViewTitle'", TitleView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_select_item, "field 'tvSelectItem' and method 'onViewClicked'");
        target.tvSelectItem = Utils.castView(view, R.id.tv_select_item, "field 'tvSelectItem'", TextView.class);
        selectItemView = view;
        // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks, so a fast double
        // tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                // If PatchProxy reports a replacement for this method, the click is handed to it
                // and the call to target below is skipped.
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 5375, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 5375, new Class[]{View.class}, Void.TYPE);
                    return;
                }

                target.onViewClicked(p0);
            }
        });
        // The row container gets no listener. Through this binding, only the tv_ views and the
        // button react to clicks.
        target.rlSelectProject = Utils.findRequiredViewAsType(source, R.id.rl_select_project, "field 'rlSelectProject'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_select_contract, "field 'tvSelectContract' and method 'onViewClicked'");
        target.tvSelectContract = Utils.castView(view, R.id.tv_select_contract, "field 'tvSelectContract'", TextView.class);
        selectContractView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 5376, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 5376, new Class[]{View.class}, Void.TYPE);
                    return;
                }

                target.onViewClicked(p0);
            }
        });
        target.rlSelectContract = Utils.findRequiredViewAsType(source, R.id.rl_select_contract, "field 'rlSelectContract'", LinearLayout.class);
        // Like the two text views, the button is looked up once as a View so the same reference
        // can be cast, kept and given a listener.
        view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
        target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
        nextStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 5377, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 5377, new Class[]{View.class}, Void.TYPE);
                    return;
                }

                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // When PatchProxy takes this call, none of the clearing below happens, so target and the
        // listeners stay in place.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5374, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5374, null, Void.TYPE);
            return;
        }

        SelectContractAndProjectActivity target = this.target;
        // The second call of unbind fails here, before it reaches the view fields that the first
        // call already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the rest of the steps so that the guard triggers on any later
        // call.
        this.target = null;

        // This releases the activity's references to the bound views, so the activity no longer
        // holds views from a layout that has been unbound.
        target.mViewTitle = null;
        target.tvSelectItem = null;
        target.rlSelectProject = null;
        target.tvSelectContract = null;
        target.rlSelectContract = null;
        target.btnNextStep = null;

        // Each anonymous listener captures target. Detaching the listeners stops the views from
        // keeping the activity reachable.
        selectItemView.setOnClickListener(null);
        selectItemView = null;
        selectContractView.setOnClickListener(null);
        selectContractView = null;
        nextStepView.setOnClickListener(null);
        nextStepView = null;
    }
}
