/*
 * Displays a list of teams, each row showing the team name over a collapsible container of member
 * views. convert casts each list item and passes it to bindTitle. bindTitle fills the header,
 * wires the show/hide toggle and adds one inflated view per member. Each member's phone icon opens
 * showCallDialog, which places the call through CallUtil only when the user confirms.
 */
package com.valsario.jianyitong.adapter.labour;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.dialog.standard.CustomA3Dialog;
import com.valsario.jianyitong.model.UnitdetialBean;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.CallUtil;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.GlideImageLoader;

import java.util.List;

public class UnitDetial_Adapter extends BaseQuickAdapter<UnitdetialBean.UnitdetialTitle, BaseViewHolder> {

    public LinearLayout getAddItemList() {
        return addItemList;
    }

    /**
     * Reassigned on every member-loop pass, so it points at the container of the last row bound
     * that had members.
     */
    public LinearLayout addItemList;

    /**
     * Every row is inflated from unitdetial_item; data must hold only
     * UnitdetialBean.UnitdetialTitle objects.
     */
    public UnitDetial_Adapter(@Nullable List data) {
        super(R.layout.unitdetial_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnitdetialBean.UnitdetialTitle item) {
        bindTitle(helper, item);
    }

    protected void bindTitle(BaseViewHolder holder, UnitdetialBean.UnitdetialTitle title) {

        holder.setText(R.id.title_text, title.getTeamName());
        // The toggle reads the container's current visibility, so it works whatever state the row
        // was left in. Visible becomes gone with the down icon; otherwise it becomes visible with
        // the list icon.
        holder.getView(R.id.showorhide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getView(R.id.add_item_list).getVisibility() == View.VISIBLE) {
                    holder.setGone(R.id.add_item_list, false);
                    holder.setBackgroundRes(R.id.up_down, R.drawable.icon_detils_down);
                } else {
                    holder.setGone(R.id.add_item_list, true);
                    holder.setBackgroundRes(R.id.up_down, R.drawable.icon_detils_list);
                }
            }
        });

        // Clears the row's container, then adds one child view per member, in list order. An
        // empty detail list adds nothing.
        ((LinearLayout) holder.getView(R.id.add_item_list)).removeAllViews();
        for (int i = 0; i < title.getDetialdata().size(); i++) {
            addItemList = holder.getView(R.id.add_item_list);
            // Inflated with a null parent, so the item layout's root layout parameters are not
            // applied until addView attaches it.
            View view = LayoutInflater.from(mContext).inflate(R.layout.unit_add_item, null);
            TextView addName = (TextView) view.findViewById(R.id.add_name);
            TextView addMobile = (TextView) view.findViewById(R.id.mobile);
            TextView ifLeader = (TextView) view.findViewById(R.id.ifLeader);
            ImageView heard_image = (ImageView) view.findViewById(R.id.heard_image);
            ImageView callPhoneImg = (ImageView) view.findViewById(R.id.call_phone_img); // 电话
            TextView workTypeName = (TextView) view.findViewById(R.id.workTypeName); // 工种
            TextView enterTimer = (TextView) view.findViewById(R.id.enter_timer);

            enterTimer.setText(CommonUtils.formatDateIso(title.getDetialdata().get(i).getEnterTime()));
            addName.setText(title.getDetialdata().get(i).getUserName());
            addMobile.setText(title.getDetialdata().get(i).getMobile());
            // Only an ifLeader value of exactly 1 shows the leader label.
            if (title.getDetialdata().get(i).getIfLeader()==1){
                ifLeader.setVisibility(View.VISIBLE);
            }
            workTypeName.setText(title.getDetialdata().get(i).getWorkTypeName());
            addItemList.addView(view);

            GlideImageLoader.loadSmallRounded(mContext, heard_image, title.getDetialdata().get(i).getUrl());
            // Set click listener for call button
            final int index = i; // Capture the current index
            callPhoneImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCallDialog(title.getDetialdata().get(index).getUserName(), title.getDetialdata().get(index).getMobile());
                }
            });

        }

    }
    /**
     * Builds the prompt from the member's name and dials the mobile only on confirm; cancel just
     * closes the dialog.
     */
    private void showCallDialog(String name, String mobile) {
        CustomA3Dialog customADialog = new CustomA3Dialog(mContext);
        customADialog.setContent(String.valueOf("是否给" + name + "拨打电话？"), new CustomA3Dialog.ButtonClickListener() {
            @Override
            public void onConfirmClick(View v) {
                // 拨打电话
                CallUtil.callPhone((BaseFragmentActivity) mContext, mobile);
            }

            @Override
            public void onCancelClick(View v) {
                // Do nothing on cancel
            }
        });
        customADialog.show();
    }
}
