/*
 * Shows a list of government departments in item_government_unit rows, each with its company name
 * and a bound or unbound label whose colour follows the company's status. BaseQuickAdapter calls
 * convert for every row, which casts the item and passes it to bindDepartment. Each method first
 * asks the Robust PatchProxy whether a loaded patch should run in place of the normal body.
 */
package com.valsario.jianyitong.adapter.construction;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.GovernmentSelectTopJobListBean;

import java.util.List;

public class GovernmentUnitPersonnelAdapter extends BaseQuickAdapter<GovernmentSelectTopJobListBean.GovernmentDepartmentsBean, BaseViewHolder> {
    /**
     * Robust patch hook shared by all instances; when no patch has set it, the PatchProxy checks
     * fall through to the normal method bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public GovernmentUnitPersonnelAdapter(@Nullable List list) {
        super(R.layout.item_government_unit, list);
    }

    protected void bindDepartment(BaseViewHolder baseViewHolder, GovernmentSelectTopJobListBean.GovernmentDepartmentsBean choose) {
        if (PatchProxy.isSupport(new Object[]{baseViewHolder, choose}, this, changeQuickRedirect, false, 876, new Class[]{BaseViewHolder.class, GovernmentSelectTopJobListBean.GovernmentDepartmentsBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{baseViewHolder, choose}, this, changeQuickRedirect, false, 876, new Class[]{BaseViewHolder.class, GovernmentSelectTopJobListBean.GovernmentDepartmentsBean.class}, Void.TYPE);
            return;
        }
        // Status 4 alone means unbound: it shows 未绑定 (unbound) in gray_102. Every other value,
        // including unexpected codes, shows 已绑定 (bound) in green_101. A null getCompany() throws
        // here.
        baseViewHolder.setText(R.id.child_name, choose.getCompany().getCompanyName())
                .setText(R.id.bind, choose.getCompany().getCompanyStatus() == 4 ? "未绑定" : "已绑定")
                .setTextColor(R.id.bind, ContextCompat.getColor(mContext,
                        choose.getCompany().getCompanyStatus() == 4 ?
                                R.color.gray_102 : R.color.green_101));
    }

    @Override
    protected void convert(BaseViewHolder helper, GovernmentSelectTopJobListBean.GovernmentDepartmentsBean item) {
        if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 877, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 877, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
        } else {
            bindDepartment(helper, item);
        }


    }


}
