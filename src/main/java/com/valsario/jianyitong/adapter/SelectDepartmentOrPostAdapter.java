/*
 * BaseQuickAdapter that shows department and post entries in a selection list, each row having a
 * name and one icon. convert casts every item to DepartmentsBean and passes it to
 * bindDepartment. bindDepartment picks the icon and sets its visibility from the item's flags,
 * then colours the name by whether the item is checked.
 */
package com.valsario.jianyitong.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.EnterpriseDepartmentInfoBean;

import java.util.List;

public class SelectDepartmentOrPostAdapter extends BaseQuickAdapter<EnterpriseDepartmentInfoBean.DataBean.DepartmentsBean, BaseViewHolder> {
    public SelectDepartmentOrPostAdapter(@Nullable List data) {
        super(R.layout.item_select_department_or_post, data);
    }

    /**
     * A non-position item with more below gets a right arrow that is always visible. Every other
     * entry, including all positions, shows the selection icon only while checked. Example: a
     * department with ifMore true and checked false shows the arrow and a black name.
     */
    protected void bindDepartment(BaseViewHolder holder, EnterpriseDepartmentInfoBean.DataBean.DepartmentsBean item) {
        if (!item.isIfPosition()) {
            if (item.isIfMore()) {
                holder.setImageResource(R.id.item_select_department_img, R.drawable.ic_arrow_right);
                holder.setVisible(R.id.item_select_department_img, true);
            } else {
                holder.setImageResource(R.id.item_select_department_img, R.drawable.ic_select_file);
                holder.setVisible(R.id.item_select_department_img, item.isChecked());
            }
            holder.setText(R.id.item_select_department_name, item.getDepartmentName());
        } else {
            holder.setImageResource(R.id.item_select_department_img, R.drawable.ic_select_file);
            holder.setText(R.id.item_select_department_name, item.getDepartmentName());
            holder.setVisible(R.id.item_select_department_img, item.isChecked());
        }
        // The colour is set on every bind, in both branches, so a recycled row never keeps the
        // previous item's green.
        TextView name = (TextView) holder.getView(R.id.item_select_department_name);
        if (item.isChecked()) {//选中
            name.setTextColor(ContextCompat.getColor(mContext, R.color.green_500));
        } else {//非选中
            name.setTextColor(ContextCompat.getColor(mContext, R.color.black_001));
        }
    }
    @Override
    protected void convert(BaseViewHolder helper, EnterpriseDepartmentInfoBean.DataBean.DepartmentsBean item) {
        bindDepartment(helper, item);
    }
}
