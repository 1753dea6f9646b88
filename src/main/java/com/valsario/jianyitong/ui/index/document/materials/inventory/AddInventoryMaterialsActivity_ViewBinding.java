/*
 * Connects AddInventoryMaterialsActivity's layout to twenty-one of its fields. The exit,
 * add-annex, start-inventory, bubble-exit and search-cancel views also get debounced click
 * listeners that all call the activity's single onViewClicked. Every lookup happens once in the
 * constructor and fails at once if an id is missing or has an incompatible type. The binding keeps
 * the activity in target, plus its own references to the five clickable views. That lets unbind,
 * which may succeed only once, null every field first and then detach the listeners.
 */
package com.valsario.jianyitong.ui.index.document.materials.inventory;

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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.MaskView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AddInventoryMaterialsActivity_ViewBinding implements Unbinder {

    /**
     * Activity being bound; null after unbind, which makes a repeated unbind detectable.
     */
    private AddInventoryMaterialsActivity target;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set
     * when this runs.
     */
    @UiThread
    public AddInventoryMaterialsActivity_ViewBinding(AddInventoryMaterialsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The target parameter is final because the anonymous click listeners below capture it.
     */
    @UiThread
    public AddInventoryMaterialsActivity_ViewBinding(final AddInventoryMaterialsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_exit, "field 'ivExit' and method 'onViewClicked'");
        target.ivExit = Utils.castView(view, R.id.iv_exit, "field 'ivExit'", ImageView.class);
        // Saved so the listener can be removed in unbind even after target.ivExit is nulled.
        ivExitView = view;
        // Debouncing drops a click that arrives before the main thread has run once after the
        // previous one, so a rapid double tap triggers one handler call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // A patch registered for this callback replaces the call to the activity; both
                // PatchProxy calls receive the same constant so they address the same method.
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 9520, new Class[]{View.class}, Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 9520, new Class[]{View.class}, Void.TYPE);
                }else {
                    // All five clickable views share this one handler, which receives the clicked
                    // view and can branch on its id.
                    target.onViewClicked(v);
                }
            }
        });
        // Non-clickable views are looked up and cast in one step; unbind only nulls them.
        target.tvInventoryTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_inventory_title1, "field 'tvInventoryTitle1'", TextView.class);
        target.tvInventoryTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_inventory_title2, "field 'tvInventoryTitle2'", TextView.class);
        target.layoutTitle2 = Utils.findRequiredViewAsType(source, R.id.layout_title2, "field 'layoutTitle2'", RelativeLayout.class);
        target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", ContainsEmojiEditText.class);
        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", LinearLayout.class);
        target.layoutTitle1 = Utils.findRequiredViewAsType(source, R.id.layout_title1, "field 'layoutTitle1'", RelativeLayout.class);
        // Third-party view types such as MagicIndicator must match the class declared in the
        // layout, or this lookup throws.
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // The id add_annex maps to the field addAnnex. The error text names both the field and the
        // handler, so a missing id is reported with both.
        view = Utils.findRequiredView(source, R.id.add_annex, "field 'addAnnex' and method 'onViewClicked'");
        target.addAnnex = Utils.castView(view, R.id.add_annex, "field 'addAnnex'", RelativeLayout.class);
        addAnnexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 9521, new Class[]{View.class}, Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 9521, new Class[]{View.class}, Void.TYPE);
                }else {
                    target.onViewClicked(v);
                }
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_Amount, "field 'tvAmount'", TextView.class);
        // Cast to LinearLayout, so the start_inventory view in the layout must be a LinearLayout
        // or a subclass.
        view = Utils.findRequiredView(source, R.id.start_inventory, "field 'startInventory' and method 'onViewClicked'");
        target.startInventory = Utils.castView(view, R.id.start_inventory, "field 'startInventory'", LinearLayout.class);
        startInventoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 9522, new Class[]{View.class}, Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 9522, new Class[]{View.class}, Void.TYPE);
                }else {
                    target.onViewClicked(v);
                }
            }
        });
        // The bubble's exit icon has its own id and listener, separate from iv_exit, though both
        // reach the same handler.
        view = Utils.findRequiredView(source, R.id.iv_exit_bubble, "field 'ivExitBubble' and method 'onViewClicked'");
        target.ivExitBubble = Utils.castView(view, R.id.iv_exit_bubble, "field 'ivExitBubble'", ImageView.class);
        ivExitBubbleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 9523, new Class[]{View.class}, Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 9523, new Class[]{View.class}, Void.TYPE);
                }else {
                    target.onViewClicked(v);
                }
            }
        });
        // closeMask is bound as a plain LinearLayout with no listener here; any click handling for
        // it lies outside this binding.
        target.closeMask = Utils.findRequiredViewAsType(source, R.id.closeMask, "field 'closeMask'", LinearLayout.class);
        target.mMaskView = Utils.findRequiredViewAsType(source, R.id.mMaskView, "field 'mMaskView'", MaskView.class);
        target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
        // Last of the five clickable views. Its saved reference is searchCancelView, which unbind
        // clears last.
        view = Utils.findRequiredView(source, R.id.searchCancel, "field 'searchCancel' and method 'onViewClicked'");
        target.searchCancel = Utils.castView(view, R.id.searchCancel, "field 'searchCancel'", TextView.class);
        searchCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 9524, new Class[]{View.class}, Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 9524, new Class[]{View.class}, Void.TYPE);
                }else {
                    target.onViewClicked(v);
                }
            }
        });
        // Remaining plain fields. Adding a field here also requires a matching null assignment in
        // unbind.
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
        target.tvPicNumber = Utils.findRequiredViewAsType(source, R.id.tvPicNumber, "field 'tvPicNumber'", TextView.class);
    }

    /**
     * References to the five clickable views, written only in the constructor and cleared in
     * unbind.
     */
    private View ivExitView;
    private View addAnnexView;
    private View startInventoryView;
    private View ivExitBubbleView;
    private View searchCancelView;
    @Override
    @CallSuper
    public void unbind() {
        // When a patch handles unbind it returns here, leaving every field bound and target set.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9519, null, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9519, null, Void.TYPE);
            return;
        }
        AddInventoryMaterialsActivity target = this.target;
        // Rejects a second call. Nulling this.target before clearing fields keeps the guard
        // effective even if a later step throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are nulled before the listeners are detached, which is why the
        // saved view references are needed below.
        target.ivExit = null;
        target.tvInventoryTitle1 = null;
        target.tvInventoryTitle2 = null;
        target.layoutTitle2 = null;
        target.searchEditText = null;
        target.searchLayout = null;
        target.layoutTitle1 = null;
        target.magicIndicator = null;
        target.mRecyclerView = null;
        target.addAnnex = null;
        target.tvTitle = null;
        target.tvAmount = null;
        target.startInventory = null;
        target.ivExitBubble = null;
        target.closeMask = null;
        target.mMaskView = null;
        target.loadEmptyLayout = null;
        target.searchCancel = null;
        target.mSmartRefreshLayout = null;
        target.rootView = null;
        target.tvPicNumber = null;

        // Detaching each listener drops its captured reference to the activity. Each saved view is
        // then nulled so the binding holds no views after unbind.
        ivExitView.setOnClickListener(null);
        ivExitView = null;
        addAnnexView.setOnClickListener(null);
        addAnnexView = null;
        startInventoryView.setOnClickListener(null);
        startInventoryView = null;
        ivExitBubbleView.setOnClickListener(null);
        ivExitBubbleView = null;
        searchCancelView.setOnClickListener(null);
        searchCancelView = null;
    }
}
