/*
 * Fills one row per GroupUserInfoBean.DataBean with the user's name, two middle columns and a
 * daily total amount, and shades alternate rows. The showShiftDetail flag, fixed at construction,
 * picks what the two middle columns hold. With the flag set, they show day and night shift hours;
 * without it, they show a count and a unit name. convert casts each item and calls bindItem.
 */
package com.valsario.jianyitong.adapter.group;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.group.GroupUserInfoBean;
import com.valsario.jianyitong.util.CommonUtils;

import java.util.List;

/**
 * @Description: 上工人员的适配器
 */
public class AlreadyRecordWorkPersonAdapter extends BaseQuickAdapter<GroupUserInfoBean.DataBean, BaseViewHolder> {
public static ChangeQuickRedirect changeQuickRedirect;

private boolean showShiftDetail;

// showShiftDetail 是否展示上工用户的班次细节
public AlreadyRecordWorkPersonAdapter(@Nullable List<GroupUserInfoBean.DataBean> data,
                                      boolean showShiftDetail) {
    // All rows share item_already_record_work_person, so the two display modes reuse the same
    // wdShift and ndShift views.
    super(R.layout.item_already_record_work_person, data);

    this.showShiftDetail = showShiftDetail;
}

protected void bindItem(BaseViewHolder holder, GroupUserInfoBean.DataBean userInfo) {
    // A replacement found by PatchProxy runs instead of this body.
    if (PatchProxy.isSupport(new Object[]{holder, userInfo}, this, changeQuickRedirect, false, 907, new Class[]{BaseViewHolder.class, GroupUserInfoBean.DataBean.class}, Void.TYPE)) {
        PatchProxy.accessDispatchVoid(new Object[]{holder, userInfo}, this, changeQuickRedirect, false, 907, new Class[]{BaseViewHolder.class, GroupUserInfoBean.DataBean.class}, Void.TYPE);
        return;
    }
    // getSalaryRecord must not return null, because both branches call its getters and a null
    // would throw NullPointerException.
    GroupUserInfoBean.SalaryRecordBean recordBean = userInfo.getSalaryRecord();


    if (showShiftDetail) {
        holder.setText(R.id.name, userInfo.getUserName())
                .setText(R.id.wdShift, CommonUtils.formatHours(recordBean.getDayShift()))
                .setText(R.id.ndShift, CommonUtils.formatHours(recordBean.getNightShift()))
                .setText(R.id.wage, CommonUtils.formatAmountWithUnit(recordBean.getDailyTotalSalary()));
    } else {
        // Prefixing with "" turns getNum's value into a String, so the text overload of setText is
        // used. The unit name comes from getSalary, which must also be non-null.
        holder.setText(R.id.name, userInfo.getUserName())
                .setText(R.id.wdShift, "" + recordBean.getNum())
                .setText(R.id.ndShift, userInfo.getSalary().getUnitName())
                .setText(R.id.wage, CommonUtils.formatAmountWithUnit(recordBean.getDailyTotalSalary()));
    }
    // The position comes from the holder, so it counts any header rows. For example, positions 0
    // and 2 are gray_230 and 1 is white. NO_POSITION (-1) gives -1 % 2 == -1 and also falls to
    // white.
    int position = holder.getAdapterPosition();
    if (position % 2 == 0) {
        holder.setBackgroundColor(R.id.lly, ContextCompat.getColor(mContext, R.color.gray_230));
    } else {
        holder.setBackgroundColor(R.id.lly, ContextCompat.getColor(mContext, R.color.white));
    }
}

@Override
protected void convert(BaseViewHolder helper, GroupUserInfoBean.DataBean item) {
    if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 908, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
        PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 908, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
        return;
    }
    // Every item must be a GroupUserInfoBean.DataBean.
    bindItem(helper, item);
}
}
