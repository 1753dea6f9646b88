/*
 * Shows a team's members in a read-only list and lets the user phone any of them after a
 * confirmation. Binding fills in the name, mobile, entry time, leader badge, work type and photo
 * for each UnitdetialBean.UnitdetialTitle. Tapping the call icon goes through the static callPhone
 * to showCallConfirm. That method opens a CustomA3Dialog, and only its confirm button dials
 * through CallUtil, using the adapter's context as the activity.
 */
package com.valsario.jianyitong.adapter.labour;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.dialog.standard.CustomA3Dialog;
import com.valsario.jianyitong.model.UnitdetialBean;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.CallUtil;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.GlideImageLoader;

import java.util.List;

public class TeamDetial_Adapter extends BaseQuickAdapter<UnitdetialBean.UnitdetialTitle, BaseViewHolder> {

    /**
     * Robust hot-patch redirect shared by the PatchProxy guards; a supported patch replaces the
     * guarded method body.
     */
    public static  ChangeQuickRedirect changeQuickRedirect;

    /**
     * @param list 班组成员列表
     */
    public TeamDetial_Adapter(@Nullable List  list) {
        // convert expects every element to be a
        // UnitdetialBean.UnitdetialTitle.
        super(R.layout.unit_add_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnitdetialBean.UnitdetialTitle item) {
        if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 1006, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 1006, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
            return;
        }
        // A null element is ignored in bindTeamMember.
        bindTeamMember(helper, item);
    }

    /**
     * 绑定班组成员.
     */
    protected void bindTeamMember(BaseViewHolder holder, final UnitdetialBean.UnitdetialTitle item) {

        if (PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, 1004, new Class[]{BaseViewHolder.class, UnitdetialBean.UnitdetialTitle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, changeQuickRedirect, false, 1004, new Class[]{BaseViewHolder.class, UnitdetialBean.UnitdetialTitle.class}, Void.TYPE);
            return;
        }

        if (item == null) {
            return;
        }
        // The name and mobile are written when non-empty; an empty value clears that view's text.
        if (!TextUtils.isEmpty(item.getUserName())){
            holder.setText(R.id.add_name, item.getUserName());
        } else {
            holder.setText(R.id.add_name, "");
        }
        if (!TextUtils.isEmpty(item.getMobile())){
            holder.setText(R.id.mobile, item.getMobile());
        } else {
            holder.setText(R.id.mobile, "");
        }

        // The entry time is always written, formatted by CommonUtils.formatDateIso.
        holder.setText(R.id.enter_timer, CommonUtils.formatDateIso(item.getEnterTime()));

        // Only ifLeader == 1 shows the leader badge; any other value, such as 0 or 2, hides it.
        if (item.getIfLeader()==1){
            holder.getView(R.id.ifLeader).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.ifLeader).setVisibility(View.GONE);
        }

        // An empty work type hides its view; the text is then set either way.
        if (TextUtils.isEmpty(item.getWorkTypeName())){
            holder.getView(R.id.workTypeName).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.workTypeName).setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.workTypeName, item.getWorkTypeName());

        // The listener captures the final item, so each tap calls the member bound to this row at
        // bind time.
        holder.getView(R.id.call_phone_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 1008, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 1008, new Class[]{View.class}, Void.TYPE);
                    return;
                }

                // Routes through the static callPhone so the request reaches showCallConfirm on
                // this adapter instance.
                callPhone(TeamDetial_Adapter.this, item.getUserName(), item.getMobile());
            }
        });
        // The photo loads only when a URL is present; an empty URL skips the Glide call and
        // shows the layout's default avatar.
        if (!TextUtils.isEmpty(item.getUrl())) {
            GlideImageLoader.loadSmallRounded(this.mContext, (ImageView) holder.getView(R.id.heard_image), item.getUrl());

        } else {
            ((ImageView) holder.getView(R.id.heard_image)).setImageResource(R.drawable.icon_default_personnel);
        }

    }

    /**
     * 打电话
     */
    public static void callPhone(TeamDetial_Adapter adapter, String name, String phone) {
        if (PatchProxy.isSupport(new Object[]{adapter, name, phone}, null, changeQuickRedirect, true, 1007, new Class[]{TeamDetial_Adapter.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{adapter, name, phone}, null, changeQuickRedirect, true, 1007, new Class[]{TeamDetial_Adapter.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // Only shows the confirmation; no call starts until the dialog's confirm button is
        // pressed.
        adapter.showCallConfirm(name, phone);
    }

    /**
     * 打电话提示框
     */
    private void showCallConfirm(String name, final String phone) {

        if (PatchProxy.isSupport(new Object[]{name, phone}, this, changeQuickRedirect, false, 1005, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{name, phone}, this, changeQuickRedirect, false, 1005, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }

        CustomA3Dialog callDialog = new CustomA3Dialog(mContext);
        // The prompt embeds the member's name. If the name is null, string concatenation prints
        // "null".
        callDialog.setContent("是否给" + name + "拨打电话？", new CustomA3Dialog.ButtonClickListener() {
            @Override
            public void onConfirmClick(View view) {

                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 1009, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 1009, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // mContext must be a BaseFragmentActivity, or this cast throws ClassCastException
                // when the user confirms.
                CallUtil.callPhone((BaseFragmentActivity) getAdapterContext(TeamDetial_Adapter.this), phone);
            }

            // Cancelling does nothing, so no call is placed.
            @Override
            public void onCancelClick(View view) {

            }
        });
        callDialog.show();

    }

    /**
     * Exposes the protected mContext to the static and anonymous callers above.
     */
    public static Context getAdapterContext(TeamDetial_Adapter adapter) {
        return adapter.mContext;
    }
}
