/*
 * Binds each group member row of groupperson_mang_item with name, work type, phone, formatted
 * entry time, avatar and a leader badge. convert casts every item to GroupPersonManageRootBean
 * and hands it to bindItemView. Tapping the call button opens a confirmation dialog naming the
 * member. Only the dialog's confirm action starts the phone call through CallUtil; cancel does
 * nothing.
 */
package com.valsario.jianyitong.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.dialog.standard.CustomA3Dialog;
import com.valsario.jianyitong.model.GroupPersonManageBean;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.util.CallUtil;

import java.util.List;

public class GroupPersonManage_Adapter extends BaseQuickAdapter<GroupPersonManageBean.GroupPersonManageRootBean, BaseViewHolder> {
    public GroupPersonManage_Adapter(@Nullable List data) {
        super(R.layout.groupperson_mang_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupPersonManageBean.GroupPersonManageRootBean item) {
        bindItemView(helper, item);
    }

    protected void bindItemView(BaseViewHolder helper, final GroupPersonManageBean.GroupPersonManageRootBean item) {
        helper.setText(R.id.add_name, item.getRealName());
        helper.setText(R.id.Typeofwork, item.getWorkTypeName());
        helper.setText(R.id.phone_tv, item.getMobile());
        helper.setText(R.id.end_time_tv, CommonUtils.formatDateIso(item.getEnterTime()));
        // The listener captures this row's item, so the dialog always names and dials the member
        // the button belongs to.
        helper.getView(R.id.call_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCallConfirmDialog(item.getRealName(), item.getMobile());
            }
        });
        // The leader badge is only made visible when getIfLeader() returns exactly 1; any other
        // value hides it.
        if (item.getIfLeader()==1){
            helper.setVisible(R.id.group_leader,true);
        } else {
            helper.setVisible(R.id.group_leader,false);
        }
        // The avatar URL from getCollectImg() is loaded into heard_image with a corner radius
        // argument of 4.
        GlideImageLoader.loadRoundedWithRadius(mContext, (ImageView) helper.getView(R.id.heard_image), item.getCollectImg(),4);
    }

    private void showCallConfirmDialog(String name, final String phone){
        CustomA3Dialog dialog = new CustomA3Dialog(mContext);
        dialog.setContent( "是否给" + name + "拨打电话？", new CustomA3Dialog.ButtonClickListener() {
            @Override
            public void onConfirmClick(View v) {
                // The cast requires the adapter's context to be a BaseFragmentActivity; any other
                // context throws ClassCastException once the user confirms.
                CallUtil.callPhone((BaseFragmentActivity) mContext, phone);
            }

            @Override
            public void onCancelClick(View v) {

            }
        } );
        dialog.show();
    }
}
