/*
 * Lists areas by name, each with an optional delete icon whose taps go to the adapter's
 * child-click listener. It also collects the area ids of the current items.
 */
package com.valsario.jianyitong.adapter.wisdom;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.wisdomsite.AreaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加区域
 */
public class AreaAdapter extends BaseQuickAdapter<AreaBean, BaseViewHolder> {
    private boolean showDelete;

    public AreaAdapter(@Nullable List<AreaBean> data, boolean showDelete) {
        super(R.layout.adapter_winsdom_add_area, data);
        this.showDelete=showDelete;
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaBean item) {
        helper.setText(R.id.name,item.getAreaName());
        // When showDelete is false, setGone hides the icon fully, so it takes no space in the row.
        helper.setGone(R.id.imgDelete,showDelete);
        helper.addOnClickListener(R.id.imgDelete);
    }

    public List<Integer> getAreaIds(){
        // Ids come out in list order; an empty list gives an empty result.
        List <Integer> ids=new ArrayList<>();
        for(AreaBean bean:getData())
            ids.add(bean.getAreaId());
        return ids;
    }
}
