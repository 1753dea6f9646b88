/*
 * Shows a list of bargain projects, putting only each project's name into the projectName view of
 * item_my_bargin_list. convert casts the generic item to BargainProjectListBean.DataBean and
 * delegates to bindBargainItem, and each step first lets PatchProxy run a registered patch in its
 * place.
 */
package com.valsario.jianyitong.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.BargainProjectListBean;

import java.util.List;

public class MyBargainListAdapter extends BaseQuickAdapter<BargainProjectListBean.DataBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null is permitted by its annotation; every element must be a
     * BargainProjectListBean.DataBean, or the cast in convert throws ClassCastException.
     */
    public MyBargainListAdapter(@Nullable List data) {
        super(R.layout.item_my_bargin_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BargainProjectListBean.DataBean item) {
        if (!PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 613, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
            bindBargainItem(helper, item);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 613, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
        }
    }

    protected void bindBargainItem(BaseViewHolder helper, BargainProjectListBean.DataBean item) {
        if (!PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 612, new Class[]{BaseViewHolder.class, BargainProjectListBean.DataBean.class}, Void.TYPE)) {
            helper.setText(R.id.projectName, item.getProjectName());
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 612, new Class[]{BaseViewHolder.class, BargainProjectListBean.DataBean.class}, Void.TYPE);
        }
    }
}
