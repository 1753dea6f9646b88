/*
 * Binds department entries to rows of item_enterprise_department: convert casts each item
 * to a DepartmentsBean and hands it to bindDepartment, which sets the name and decides whether the
 * "more" indicator appears.
 */
package com.valsario.jianyitong.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.EnterpriseDepartmentInfoBean;

import java.util.List;

public class EnterpriseDepartmentAdapter extends BaseQuickAdapter<EnterpriseDepartmentInfoBean.DataBean.DepartmentsBean, BaseViewHolder> {
    public EnterpriseDepartmentAdapter(@Nullable List data) {
        super(R.layout.item_enterprise_department,data);
    }

    protected void bindDepartment(BaseViewHolder holder, EnterpriseDepartmentInfoBean.DataBean.DepartmentsBean bean) {
        holder.setText(R.id.department_name,bean.getDepartmentName());
        // The indicator shows when ifMore is true, or when the user count is present and above
        // zero, so a null count hides it unless ifMore is set.
        holder.setVisible(R.id.department_more,
                (bean.isIfMore()) || (bean.getDepartmentUserCount() != null && (Double)bean.getDepartmentUserCount() > 0));

    }


    @Override
    protected void convert(BaseViewHolder helper, EnterpriseDepartmentInfoBean.DataBean.DepartmentsBean item) {
        bindDepartment(helper, item);
    }

}
