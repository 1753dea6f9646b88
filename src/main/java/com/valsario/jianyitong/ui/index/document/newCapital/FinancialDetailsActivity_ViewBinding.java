/*
 * Binds FinancialDetailsActivity's @BindView fields in the ButterKnife way: the constructor looks
 * up each view by id in a source view, which by default is the window's decor view, and assigns it
 * to the matching field. unbind nulls every field so the activity stops referencing its views.
 */
package com.valsario.jianyitong.ui.index.document.newCapital;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.CircleImageView;
import com.valsario.jianyitong.view.SelectImgGridView;
import com.valsario.jianyitong.view.TitleView;

public class FinancialDetailsActivity_ViewBinding implements Unbinder {
    private FinancialDetailsActivity target;

    @UiThread
    public FinancialDetailsActivity_ViewBinding(FinancialDetailsActivity target) {
        // Uses the decor view as the source, so it must run after setContentView, as
        // FinancialDetailsActivity does when it calls ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FinancialDetailsActivity_ViewBinding(FinancialDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; the quoted field name appears in that error message.
        target.civHeadPhoto = Utils.findRequiredViewAsType(source, R.id.civ_head_photo, "field 'civHeadPhoto'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        target.tvDatetime = Utils.findRequiredViewAsType(source, R.id.tv_datetime, "field 'tvDatetime'", TextView.class);
        target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
        target.selectImgGridView = Utils.findRequiredViewAsType(source, R.id.selectImgGridView, "field 'selectImgGridView'", SelectImgGridView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TitleView.class);
        target.tvIsShow = Utils.findRequiredViewAsType(source, R.id.tv_isShow, "field 'tvIsShow'", TextView.class);
        target.tvNullImg = Utils.findRequiredViewAsType(source, R.id.tv_nullImg, "field 'tvNullImg'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FinancialDetailsActivity target = this.target;
        // A second unbind finds target already null and throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field drops the activity's references to its views once unbinding has
        // happened.
        target.civHeadPhoto = null;
        target.tvName = null;
        target.tvTotalMoney = null;
        target.tvDatetime = null;
        target.tvExplain = null;
        target.selectImgGridView = null;
        target.mTitle = null;
        target.tvIsShow = null;
        target.tvNullImg = null;
    }
}
