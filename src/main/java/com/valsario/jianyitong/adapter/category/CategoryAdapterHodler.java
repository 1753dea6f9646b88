/*
 * Row holder for the category list. It inflates item_category_list through the BaseViewHolder
 * constructor and fills the name text and top image from a CatalogueListBean. The two view fields
 * are annotated for ButterKnife and are set by the matching _ViewBinding class.
 */
package com.valsario.jianyitong.adapter.category;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.base.BaseViewHolder;
import com.valsario.jianyitong.model.CatalogueListBean;

public class CategoryAdapterHodler extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both fields stay package-visible so the binding class in this package can assign and clear
     * them.
     */
    @BindView(R.id.tv_category_name)
    AppCompatTextView tvCategoryName;
    @BindView(R.id.topImg)
    ImageView topImg;

    public CategoryAdapterHodler(ViewGroup viewGroup) {
        super(viewGroup, R.layout.item_category_list);
    }

    @Override
    public void bindData(Object data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 875, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 875, new Class[]{Object.class}, void.class);
            return;
        }
        // The cast throws ClassCastException for any other type; a null passes the cast and is
        // handled in bindCategory.
        bindCategory((CatalogueListBean) data);
    }

    public void bindCategory(CatalogueListBean flowListBean) {
        if (PatchProxy.isSupport(new Object[]{flowListBean}, this, changeQuickRedirect, false, 874, new Class[]{CatalogueListBean.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{flowListBean}, this, changeQuickRedirect, false, 874, new Class[]{CatalogueListBean.class}, void.class);
            return;
        }
        // The bean reaches the base bindData before any view is touched, and this happens even
        // when it is null.
        super.bindData(flowListBean);
        // With a null bean the views keep whatever they last showed.
        if (flowListBean != null) {
            tvCategoryName.setText(flowListBean.getCategoryName());
            // getImg is used directly as a drawable resource id.
            topImg.setImageResource(flowListBean.getImg());
        }
    }
}
