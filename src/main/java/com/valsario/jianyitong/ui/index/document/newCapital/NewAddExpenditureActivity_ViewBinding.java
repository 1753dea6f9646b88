/*
 * Binds the views of the new-expenditure layout to fields of a NewAddExpenditureActivity and
 * routes clicks on five views to that activity's single onViewClicked. The constructor looks up
 * each required view under a root view, stores it on the activity, and keeps every clickable view
 * so unbind can later remove its debouncing listener. The defaultImage view only takes clicks and
 * is never stored on the activity. Create the binding once, after the layout is inflated, and call
 * unbind once, because a second call throws.
 */
package com.valsario.jianyitong.ui.index.document.newCapital;

import android.view.View;
import android.widget.EditText;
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

public class NewAddExpenditureActivity_ViewBinding implements Unbinder {
    /**
     * Static hook that PatchProxy checks at the start of unbind. When PatchProxy reports that it
     * supports the call, the body of unbind does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity being filled. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private NewAddExpenditureActivity target;
    /**
     * Together with the four fields below, holds each view that has a listener, so unbind can
     * detach the listeners after the activity's fields are cleared.
     */
    private View leftTileView;
    private View rightTileView;
    private View selectDateView;
    private View addPhotoView;
    private View defaultImageView;

    @UiThread
    public NewAddExpenditureActivity_ViewBinding(NewAddExpenditureActivity target) {
        // Searches from the window's decor view, so the content layout must already be set, or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewAddExpenditureActivity_ViewBinding(final NewAddExpenditureActivity target, View source) {
        this.target = target;

        // The view is found once, cast into tvLeftTile, and kept in leftTileView so its listener
        // can be removed later.
        View view = Utils.findRequiredView(source, R.id.tv_leftTile, "field 'tvLeftTile' and method 'onViewClicked'");
        target.tvLeftTile = Utils.castView(view, R.id.tv_leftTile, "field 'tvLeftTile'", TextView.class);
        leftTileView = view;
        // The listener captures the constructor's final target, not this.target, so it would keep
        // reaching the activity after unbind if it were not detached.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // If PatchProxy handles this method, the click goes through accessDispatchVoid and
                // target.onViewClicked is skipped.
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10748, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10748, new Class[]{View.class}, void.class);
                    return;
                }

                // All five click sources end in this one method, so the activity must branch on
                // the id of v.
                target.onViewClicked(v);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_rightTile, "field 'tvRightTile' and method 'onViewClicked'");
        target.tvRightTile = Utils.castView(view2, R.id.tv_rightTile, "field 'tvRightTile'", TextView.class);
        rightTileView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10749, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10749, new Class[]{View.class}, void.class);
                    return;
                }

                target.onViewClicked(v);
            }
        });
        target.moneyType = Utils.findRequiredViewAsType(source, R.id.moneyType, "field 'moneyType'", TextView.class);
        target.inventoryImproving = Utils.findRequiredViewAsType(source, R.id.inventoryImproving, "field 'inventoryImproving'", EditText.class);
        target.moneyForDetails = Utils.findRequiredViewAsType(source, R.id.moneyForDetails, "field 'moneyForDetails'", ContainsEmojiEditText.class);
        // The id is tvSelectDate, but the field is named selectDate. The description string
        // follows the field name.
        View view3 = Utils.findRequiredView(source, R.id.tvSelectDate, "field 'selectDate' and method 'onViewClicked'");
        target.selectDate = Utils.castView(view3, R.id.tvSelectDate, "field 'selectDate'", TextView.class);
        selectDateView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10750, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10750, new Class[]{View.class}, void.class);
                    return;
                }

                target.onViewClicked(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view4 = Utils.findRequiredView(source, R.id.addPhoto, "field 'addPhoto' and method 'onViewClicked'");
        target.addPhoto = Utils.castView(view4, R.id.addPhoto, "field 'addPhoto'", TextView.class);
        addPhotoView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10751, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10751, new Class[]{View.class}, void.class);
                    return;
                }

                target.onViewClicked(v);
            }
        });
        target.moneydate = Utils.findRequiredViewAsType(source, R.id.moneydate, "field 'moneydate'", TextView.class);
        // The description mentions only the method, because defaultImage has no field on the
        // activity. The view is kept just so its listener can be removed.
        View view5 = Utils.findRequiredView(source, R.id.defaultImage, "method 'onViewClicked'");
        defaultImageView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10752, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10752, new Class[]{View.class}, void.class);
                    return;
                }

                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // PatchProxy can take over unbind completely. In that case neither the fields nor the
        // listeners are cleared.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10747, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10747, null, void.class);
            return;
        }

        NewAddExpenditureActivity target = this.target;
        // Clearing target first means a second unbind throws here instead of calling
        // setOnClickListener on view references that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Ten fields are cleared here. defaultImage has no field, so it appears only in the
        // listener cleanup below.
        target.tvLeftTile = null;
        target.tvTitleName = null;
        target.tvRightTile = null;
        target.moneyType = null;
        target.inventoryImproving = null;
        target.moneyForDetails = null;
        target.selectDate = null;
        target.recyclerView = null;
        target.addPhoto = null;
        target.moneydate = null;

        // Five listeners are detached, one for each view kept by the constructor. All five are
        // always set, so none of them is null on a first unbind.
        leftTileView.setOnClickListener(null);
        leftTileView = null;
        rightTileView.setOnClickListener(null);
        rightTileView = null;
        selectDateView.setOnClickListener(null);
        selectDateView = null;
        addPhotoView.setOnClickListener(null);
        addPhotoView = null;
        defaultImageView.setOnClickListener(null);
        defaultImageView = null;
    }
}
