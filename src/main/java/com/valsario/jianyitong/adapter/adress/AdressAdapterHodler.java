/*
 * Shows one region row: the region name with its project count highlighted in color, and a
 * checkbox that mirrors the item's checked flag. bindData casts the item and passes it to
 * bindProjectCounts, which builds an HTML label with buildRegionLabel and renders it with
 * Html.fromHtml.
 */
package com.valsario.jianyitong.adapter.adress;

import android.text.Html;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.base.BaseViewHolder;
import com.valsario.jianyitong.model.ProjectDistribute;

public class AdressAdapterHodler extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.txtProvice)
    TextView txtProvice;

    public AdressAdapterHodler(ViewGroup parent) {
        super(parent, R.layout.project_screen_grid_item2);
    }

    /**
     * For example, province "A", count 3 and isShowCount true give "A (<font
     * color='#f2685b'>3</font>)个". A null province is appended as the text "null".
     */
    private String buildRegionLabel(String province, int count, boolean isShowCount) {
        if (PatchProxy.isSupport(new Object[]{province, new Integer(count), new Boolean(isShowCount)}, this, changeQuickRedirect, false, 834, new Class[]{String.class, Integer.TYPE, Boolean.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{province, new Integer(count), new Boolean(isShowCount)}, this, changeQuickRedirect, false, 834, new Class[]{String.class, Integer.TYPE, Boolean.TYPE}, String.class);
        }
        StringBuffer label = new StringBuffer();
        label.append(province);
        if (isShowCount) {
            label.append(" (");
            label.append("<font color='#f2685b'>" +String.valueOf(count) +"</font>");
            label.append(")个");
        }
        return label.toString();
    }

    @Override
    public void bindData(Object data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 835, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 835, new Class[]{Object.class}, Void.TYPE);
        } else {
            // Items of any other type fail here with a ClassCastException.
            bindProjectCounts((ProjectDistribute.ProjectAmount.ProjectCounts) data);
        }
    }

    public void bindProjectCounts(ProjectDistribute.ProjectAmount.ProjectCounts projectAreaBean) {
        if (PatchProxy.isSupport(new Object[]{projectAreaBean}, this, changeQuickRedirect, false, 833, new Class[]{ProjectDistribute.ProjectAmount.ProjectCounts.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{projectAreaBean}, this, changeQuickRedirect, false, 833, new Class[]{ProjectDistribute.ProjectAmount.ProjectCounts.class}, Void.TYPE);
            return;
        }
        // The base holder receives the item first, even when it is null.
        super.bindData(projectAreaBean);
        if (projectAreaBean != null) {
            this.txtProvice.setText(Html.fromHtml(buildRegionLabel(projectAreaBean.getRegionName(), projectAreaBean.getCounts(), true)));
            // Both branches are needed because holders are reused. Without the else branch, a box
            // left checked by an earlier item would stay checked.
            if (projectAreaBean.isIscheak()){
                this.checkBox.setChecked(true);
            }else {
                this.checkBox.setChecked(false);
            }

        }
    }
}
