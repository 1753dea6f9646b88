/*
 * Shows role function entries, each with an icon, a title and a subtitle. Every item is cast to
 * LaborRoleFunction, so the list may hold only that type. The icon comes from a drawable resource
 * id and is loaded through GlideImageLoader using the application context rather than the view's
 * context.
 */
package com.valsario.jianyitong.adapter.laborSystem;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.laborSystem.LaborRoleFunction;
import com.valsario.jianyitong.util.AppContextProvider;
import com.valsario.jianyitong.util.GlideImageLoader;

import java.util.List;

public class LaborRoleFunctionAdapter extends BaseQuickAdapter<LaborRoleFunction, BaseViewHolder>{
    public LaborRoleFunctionAdapter(@Nullable List data) {
        super(R.layout.item_labor_role_function,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LaborRoleFunction item) {
        bindRoleFunction(baseViewHolder,item);
    }

    protected void bindRoleFunction(BaseViewHolder baseViewHolder,LaborRoleFunction model){
        GlideImageLoader.loadResourceId(AppContextProvider.getAppContext(),
                baseViewHolder.getView(R.id.icon), model.getDrawable());
        // setText returns the holder, which lets the subtitle call chain on.
        baseViewHolder.setText(R.id.tvTitle, model.getTitle())
                .setText(R.id.tvSubTitle, model.getSubTitle());
    }
}
