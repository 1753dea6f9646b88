/*
 * Binds project job users, each a
 * GovernmentSelectTopJobListBean.GovernmentDepartmentsBean.ProjectJobUserVos, into
 * item_enterprise_personnel rows through BaseQuickAdapter. The base adapter calls convert for each
 * row, and convert casts the item and hands it to bindPersonnel. The list given to the constructor
 * must therefore hold only that type, because any other item fails the cast.
 */
package com.valsario.jianyitong.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.GovernmentSelectTopJobListBean;
import com.valsario.jianyitong.util.GlideImageLoader;

import java.util.List;

public class ConstructionLookGovernmentDetailAdapter extends BaseQuickAdapter<GovernmentSelectTopJobListBean.GovernmentDepartmentsBean.ProjectJobUserVos, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ConstructionLookGovernmentDetailAdapter(@Nullable List data) {
        super(R.layout.item_enterprise_personnel, data);
    }

    /**
     * Puts the user name in personnel_name and the mobile number in personnel_post, and makes
     * personnel_phone_number invisible. The avatar loads from getAvatarUrl, and
     * icon_default_personnel is passed for both of the loader's fallback images.
     */
    protected void bindPersonnel(BaseViewHolder holder, GovernmentSelectTopJobListBean.GovernmentDepartmentsBean.ProjectJobUserVos bean) {
        if (PatchProxy.isSupport(new Object[]{holder, bean}, this, changeQuickRedirect, false, 471, new Class[]{BaseViewHolder.class, GovernmentSelectTopJobListBean.GovernmentDepartmentsBean.ProjectJobUserVos.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, bean}, this, changeQuickRedirect, false, 471, new Class[]{BaseViewHolder.class, GovernmentSelectTopJobListBean.GovernmentDepartmentsBean.ProjectJobUserVos.class}, Void.TYPE);
            return;
        }
        holder.setText(R.id.personnel_name, bean.getUserName())
                .setText(R.id.personnel_post, bean.getMobile())
                .setVisible(R.id.personnel_phone_number, false);
        //人员头像
        GlideImageLoader.loadCenteredWithPlaceholder(mContext, (ImageView) holder.getView(R.id.personnel_icon), bean.getAvatarUrl(),
                R.drawable.icon_default_personnel, R.drawable.icon_default_personnel);
    }

    @Override
    protected void convert(BaseViewHolder holder, GovernmentSelectTopJobListBean.GovernmentDepartmentsBean.ProjectJobUserVos item) {
        if (PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, 472, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, changeQuickRedirect, false, 472, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
            return;
        }
        this.bindPersonnel(holder, item);//绑定人员条目
    }
}
