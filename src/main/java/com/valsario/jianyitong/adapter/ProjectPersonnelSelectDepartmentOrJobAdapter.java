/*
 * Binds department or job entries to the item_select_department_or_post row, with two layouts
 * chosen once at construction by treeMode. In tree mode, entries flagged isChild show a right
 * arrow. Other entries show the selection icon only while checked. In flat mode, every entry uses
 * the selection icon, visible only while checked, and isChild is ignored. In both modes the name
 * turns green_9 when checked and black_001 otherwise.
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
import com.valsario.jianyitong.model.ProjectPersonnelSelcteDepartmentBean;

import java.util.List;

/**
 * Description:项目配置人员编辑部门或者是岗位的时候的列表
 */
public class ProjectPersonnelSelectDepartmentOrJobAdapter extends BaseQuickAdapter<ProjectPersonnelSelcteDepartmentBean.ProjectDepartmentsBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed at construction; it decides whether isChild affects the icon.
     */
    private boolean treeMode;//是否支持树形结构
    public ProjectPersonnelSelectDepartmentOrJobAdapter(@Nullable List<ProjectPersonnelSelcteDepartmentBean.ProjectDepartmentsBean> data, boolean treeMode) {
        super(R.layout.item_select_department_or_post, data);
        this.treeMode=treeMode;
    }

    protected void convertDepartmentOrJob(final BaseViewHolder helper, ProjectPersonnelSelcteDepartmentBean.ProjectDepartmentsBean item) {
        if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 720, new Class[]{BaseViewHolder.class, ProjectPersonnelSelcteDepartmentBean.ProjectDepartmentsBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 720, new Class[]{BaseViewHolder.class, ProjectPersonnelSelcteDepartmentBean.ProjectDepartmentsBean.class}, Void.TYPE);
            return;
        }

        if(treeMode){//开启树形结构
            // Here isChild marks an entry that can be opened. It shows the arrow even when the
            // entry is checked.
            if(item.isChild()){
                helper.setImageResource(R.id.item_select_department_img,R.drawable.ic_arrow_right);
                helper.setVisible(R.id.item_select_department_img,true);
            }else{
                helper.setImageResource(R.id.item_select_department_img,R.drawable.ic_select_file);
                // Entry without children: the selection icon is visible only while checked.
                helper.setVisible(R.id.item_select_department_img,item.isChecked());
            }
            helper.setText(R.id.item_select_department_name, item.getProjectDepartment().getProjectDepartmentName());
        }else{//不开启树形结构
            // The image is reset to ic_select_file on every bind, so a recycled row that showed an
            // arrow does not keep it.
            helper.setImageResource(R.id.item_select_department_img,R.drawable.ic_select_file);
            helper.setText(R.id.item_select_department_name, item.getProjectDepartment().getProjectDepartmentName());
            helper.setVisible(R.id.item_select_department_img,item.isChecked());
        }

        // Unlike the icon, the text color depends only on the checked flag, so a checked entry
        // with children gets green text beside an arrow.
        TextView textView=(TextView)helper.getView(R.id.item_select_department_name);
        //判断如果是选中的就变成绿色
        if(item.isChecked()){
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.green_9));
        }else{
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.black_001));
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectPersonnelSelcteDepartmentBean.ProjectDepartmentsBean item) {
        if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 721, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 721, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
        } else {
            convertDepartmentOrJob(helper, item);
        }
    }

}
