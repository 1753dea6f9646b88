/*
 * Holder for an approval row inflated from alread_approval_layout, whose view fields are assigned
 * by StartApprovalHodler_ViewBinding. Binding casts the generic data to StartApprovalData, hands
 * it to the base class's bindData and then writes the time into timeTv.
 */
package com.valsario.jianyitong.adapter.startapproval;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.base.BaseViewHolder;
import com.valsario.jianyitong.model.StartApprovalData;

public class StartApprovalHodler extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.tv_stutas)
    AppCompatTextView tvStutas;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.usernameTv)
    TextView usernameTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.contentTv)
    TextView contentTv;
    @BindView(R.id.remarkTv)
    TextView remarkTv;

    public StartApprovalHodler(ViewGroup parent) {
        super(parent, R.layout.alread_approval_layout);
    }

    @Override
    public void bindData(Object data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 1162,
                new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 1162,
                    new Class[]{Object.class}, void.class);
            return;
        }
        // The cast throws ClassCastException for anything that is not a StartApprovalData, while
        // null passes through unchanged.
        bindApprovalData((StartApprovalData) data);
    }

    public void bindApprovalData(StartApprovalData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 1161,
                new Class[]{StartApprovalData.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 1161,
                    new Class[]{StartApprovalData.class}, void.class);
            return;
        }
        // super.bindData reaches the base class version directly, not the override above, so
        // bindData and bindApprovalData never call each other in a loop.
        super.bindData(data);
        // With null data the base class still gets the call, but timeTv keeps whatever text it
        // showed last.
        if (data != null) {
            timeTv.setText(data.getTime());
        }
    }
}
