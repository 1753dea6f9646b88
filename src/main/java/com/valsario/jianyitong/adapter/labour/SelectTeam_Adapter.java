/*
 * Shows a team's members as selectable rows, so the host SelectTeam_Activity can record which of
 * them are chosen. Each bound row shows the member's work type, phone, photo and entry time. The
 * row for the logged-in user is collapsed so that user cannot pick themselves. A tap sets the
 * isselect flags in the activity's team list and redraws the list. The mode string picks the rule:
 * in "编辑班组人员" mode each tap toggles one member, and in any other mode a tap leaves exactly one
 * member selected.
 */
package com.valsario.jianyitong.adapter.labour;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.MainApplication;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.SelectTeamBean;
import com.valsario.jianyitong.ui.labour.labcompany.SelectTeam_Activity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SelectTeam_Adapter extends BaseQuickAdapter<SelectTeamBean.DataBean, BaseViewHolder> {

    /**
     * Robust hot-patch redirect read by every PatchProxy guard in this class; when a patch
     * supports a method, the guard hands the call to the patch and returns before the normal body
     * runs.
     */
    public static  ChangeQuickRedirect changeQuickRedirect;

    /**
     * Host page whose getTeamList() holds the selection flags that the click handler writes.
     */
    private SelectTeam_Activity activity;
    /**
     * Compared with "编辑班组人员" both when binding and on click, so it must be non-null or equals
     * throws NullPointerException.
     */
    private String mode;

    private ArrayList<ImageView> selectImgViews = new ArrayList<>();

    /**
     * @param list     班组成员列表
     * @param activity 所属页面
     * @param mode     页面模式
     */
    public SelectTeam_Adapter(@Nullable List<SelectTeamBean.DataBean> list, SelectTeam_Activity activity, String mode) {
        // Every row inflates selectteam_item, and the list passed here becomes the adapter's data
        // that convert reads from.
        super(R.layout.selectteam_item, list);
        this.activity = activity;
        this.mode = mode;
    }

    /**
     * Static accessor that the anonymous click listener calls through SelectTeam_Adapter.this to
     * read the mode.
     */
    public static String getMode(SelectTeam_Adapter adapter) {
        return adapter.mode;
    }

    public static SelectTeam_Activity getActivity(SelectTeam_Adapter adapter) {
        return adapter.activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectTeamBean.DataBean item) {
        if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 1002, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 1002, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
            return;
        }
        bindItem(helper, item);
    }

    /**
     * bindItem.
     *
     * @param holder
     * @param item
     */
    protected void bindItem(BaseViewHolder holder, final SelectTeamBean.DataBean item) {

        if (PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, 1000, new Class[]{BaseViewHolder.class, SelectTeamBean.DataBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, changeQuickRedirect, false, 1000, new Class[]{BaseViewHolder.class, SelectTeamBean.DataBean.class}, Void.TYPE);
            return;
        }

        holder.setText(R.id.type_tv, item.getWorkTypeName());
        holder.setText(R.id.phone_number, item.getMobile());

        // The check icon's selected state comes only from the item's isselect flag, so a rebind
        // after notifyDataSetChanged shows the flags the click handler wrote.
        holder.getView(R.id.selectMsgImg).setSelected(item.getIsselect());

        // A member whose user id equals the logged-in user's id is collapsed. The else branch
        // restores recycled rows, because a view hidden for one position may later be reused for
        // another.
        if (MainApplication.getInstance().getLoginInfo().getmUserInfo().getUserId() == item.getUserId()) {
            setItemVisible(false, holder.itemView);
        } else {
            setItemVisible(true, holder.itemView);
        }
        ImageView imageView = holder.getView(R.id.selectMsgImg);
        imageView.setTag(holder.getPosition());
        selectImgViews.add(imageView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1003, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 1003, new Class[]{View.class}, Void.TYPE);
                    return;
                }

                // In edit mode a tap flips only the tapped member. For example, tapping a selected
                // row clears its icon and sets that list entry's isselect to false.
                if (getMode(SelectTeam_Adapter.this).equals("编辑班组人员")) {
                    if (item.getIsselect()) {
                        holder.getView(R.id.selectMsgImg).setSelected(false);
                        getActivity(SelectTeam_Adapter.this).getTeamList().get(holder.getPosition()).setIsselect(false);
                    } else {
                        holder.getView(R.id.selectMsgImg).setSelected(true);
                        getActivity(SelectTeam_Adapter.this).getTeamList().get(holder.getPosition()).setIsselect(true);

                    }
                } else {
                    // In any other mode the loop walks the whole team list, setting isselect true
                    // at the tapped position and false everywhere else. A list of 3 tapped at
                    // position 1 ends as false, true, false.
                    for (int i = 0; i < getActivity(SelectTeam_Adapter.this).getTeamList().size(); i++) {

                        if (i == holder.getPosition()) {
                            holder.getView(R.id.selectMsgImg).setSelected(true);
                            getActivity(SelectTeam_Adapter.this).getTeamList().get(i).setIsselect(true);
                        } else {
                            holder.getView(R.id.selectMsgImg).setSelected(false);
                            getActivity(SelectTeam_Adapter.this).getTeamList().get(i).setIsselect(false);
                        }
                    }

                }
                // Rebinds every row so each icon is redrawn from its item's current isselect flag.
                notifyDataSetChanged();
            }
        });

        // The two modes read the name and photo from different fields: realName and collectImg in
        // edit mode, userName and url otherwise. The entry time is formatted the same way in both.
        if (mode.equals("编辑班组人员")) {
            holder.setText(R.id.name_tv, item.getRealName());

            GlideImageLoader.loadSmallRounded(mContext, (ImageView) holder.getView(R.id.heard_image_img), item.getCollectImg());
            holder.setText(R.id.end_timer_, CommonUtils.formatDateIso(item.getEnterTime()));
        } else {
            GlideImageLoader.loadSmallRounded(mContext, (ImageView) holder.getView(R.id.heard_image_img), item.getUrl());
            holder.setText(R.id.end_timer_, CommonUtils.formatDateIso(item.getEnterTime()));
            holder.setText(R.id.name_tv, item.getUserName());
        }

    }

    /**
     * 显示或隐藏 view
     */
    public void setItemVisible(boolean visible, View hideView) {
        if (PatchProxy.isSupport(new Object[]{visible, hideView}, this, changeQuickRedirect, false, 1001, new Class[]{boolean.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{visible, hideView}, this, changeQuickRedirect, false, 1001, new Class[]{boolean.class, View.class}, Void.TYPE);
            return;
        }
        // Assumes the row sits directly in a RecyclerView; other layout params make this cast
        // throw ClassCastException.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) hideView.getLayoutParams();
        if (visible) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            hideView.setVisibility(View.VISIBLE);
        } else {
            // GONE alone still leaves the recycled row's layout size in place, so height and width
            // are also set to 0 to make the row take no space. Showing the row again restores
            // WRAP_CONTENT height and MATCH_PARENT width.
            hideView.setVisibility(View.GONE);
            params.height = 0;
            params.width = 0;
        }
        hideView.setLayoutParams(params);
    }

}
