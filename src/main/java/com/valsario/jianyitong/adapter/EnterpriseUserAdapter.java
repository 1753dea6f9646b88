/*
 * Binds department members to item_enterprise_personnel rows: convert casts each item to a
 * UsersBean, and bindUser fills in the name, department and mobile number, then loads the avatar
 * through GlideImageLoader, passing the default personnel icon for both drawable arguments.
 */
package com.valsario.jianyitong.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.EnterpriseDepartmentInfoBean;
import com.valsario.jianyitong.util.GlideImageLoader;

import java.util.List;

public class EnterpriseUserAdapter extends BaseQuickAdapter<EnterpriseDepartmentInfoBean.DataBean.UsersBean, BaseViewHolder> {

    public EnterpriseUserAdapter(@Nullable List data) {
        super(R.layout.item_enterprise_personnel,data);
    }

    protected void bindUser(BaseViewHolder holder, EnterpriseDepartmentInfoBean.DataBean.UsersBean bean) {

        holder.setText(R.id.personnel_name,bean.getUserName())
                .setText(R.id.personnel_post,bean.getDepartmentName())
                .setText(R.id.personnel_phone_number,bean.getMobile());
        // The avatar URL is cast to String, so the bean must hold either a String or null in that
        // field.
        GlideImageLoader.loadCenteredWithPlaceholder(mContext,(ImageView) holder.getView(R.id.personnel_icon),(String) bean.getAvatarImgUrl(),R.drawable.icon_default_personnel,R.drawable.icon_default_personnel);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnterpriseDepartmentInfoBean.DataBean.UsersBean item) {
        bindUser(helper, item);
    }

}
