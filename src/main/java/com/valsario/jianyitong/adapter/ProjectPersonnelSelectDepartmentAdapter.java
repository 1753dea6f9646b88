/*
 * Binds department tree nodes to the shared item_select_department_or_post row. A node with
 * children shows a right arrow. A leaf shows the selection icon only while its department is
 * checked. The name text turns green_9 when checked and black_001 otherwise. Items are
 * ProjectDepartmentTrees.
 */
package com.valsario.jianyitong.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.ProjectSelectDepartmentBean;

import java.util.List;

/**
 * Description:项目配置人员选择部门的部门选择列表
 */
public class ProjectPersonnelSelectDepartmentAdapter extends BaseQuickAdapter<ProjectSelectDepartmentBean.ProjectDepartmentTrees, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ProjectPersonnelSelectDepartmentAdapter(@Nullable List data) {
        super(R.layout.item_select_department_or_post, data);
    }

    protected void convertDepartment(final BaseViewHolder helper, ProjectSelectDepartmentBean.ProjectDepartmentTrees item) {
        if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 718, new Class[]{BaseViewHolder.class, ProjectSelectDepartmentBean.ProjectDepartmentTrees.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 718, new Class[]{BaseViewHolder.class, ProjectSelectDepartmentBean.ProjectDepartmentTrees.class}, Void.TYPE);
            return;
        }
        // A node counts as a branch only if its child list is non-null and non-empty. A node with
        // an empty list is treated as a leaf, like one with a null list.
        if(item.getProjectDepartmentTrees()!=null&&item.getProjectDepartmentTrees().size()>0){
            helper.setImageResource(R.id.item_select_department_img,R.drawable.ic_arrow_right);
            // Branches always show the arrow, whatever their checked state.
            helper.setVisible(R.id.item_select_department_img,true);
        }else{
            helper.setImageResource(R.id.item_select_department_img,R.drawable.ic_select_file);
            // For a leaf, the icon's visibility follows the checked flag. A checked leaf shows
            // ic_select_file, an unchecked one hides it.
            helper.setVisible(R.id.item_select_department_img,item.getProjectDepartment().isChecked());
        }
        helper.setText(R.id.item_select_department_name, item.getProjectDepartment().getProjectDepartmentName());

        // The color rule reads the checked flag of the department, not of the tree node. Both
        // branches set a color so that a recycled row never keeps the previous item's color.
        TextView textView=(TextView)helper.getView(R.id.item_select_department_name);
        //判断如果是选中的就变成绿色
        if(item.getProjectDepartment().isChecked()){
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.green_9));
        }else{
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.black_001));
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectSelectDepartmentBean.ProjectDepartmentTrees item) {
        if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 719, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 719, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
        } else {
            convertDepartment(helper, item);
        }
    }
}
