/*
 * Lists business trip approval requests in business_travel_item rows. convert casts each item to
 * BusinessTravelApprovalRootModel and passes it to fillItem, which fills the user, department,
 * destination and content texts, styles the status badge by approval status, formats the stored
 * time strings and attaches a click handler. Tapping a row starts BusinessTravelDetailActivity for
 * that trip.
 */
package com.valsario.jianyitong.adapter.business;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.BusinessTravelApprovalModel;
import com.valsario.jianyitong.ui.businessTravel.other.BusinessTravelDetailActivity;
import com.valsario.jianyitong.util.CommonUtils;

import java.util.List;

public class BusinessTravelApprivalAdapter extends BaseQuickAdapter<BusinessTravelApprovalModel.BusinessTravelApprovalRootModel, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * data may be null; it is handed to BaseQuickAdapter together with the row layout.
     */
    public BusinessTravelApprivalAdapter(@Nullable List data) {
        super(R.layout.business_travel_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessTravelApprovalModel.BusinessTravelApprovalRootModel item) {
        if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 848, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 848, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
        } else {
            fillItem(helper, item);
        }
    }

    protected void fillItem(BaseViewHolder helper, final BusinessTravelApprovalModel.BusinessTravelApprovalRootModel item) {
        if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 847, new Class[]{BaseViewHolder.class, BusinessTravelApprovalModel.BusinessTravelApprovalRootModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 847, new Class[]{BaseViewHolder.class, BusinessTravelApprovalModel.BusinessTravelApprovalRootModel.class}, Void.TYPE);
            return;
        }
        helper.setText(R.id.username_tv, item.getUserName());
        helper.setText(R.id.departmentName, item.getDepartmentName());
        helper.setText(R.id.Target_city, item.getDestination());
        helper.setText(R.id.businessTripContent_tv, item.getBusinessTripContent());
        TextView businessTripStatus = helper.getView(R.id.businessTripStatus);
        // The badge background is cast to GradientDrawable, so the layout must give
        // businessTripStatus a shape drawable background, or this line throws ClassCastException.
        GradientDrawable drawable = (GradientDrawable) businessTripStatus.getBackground();
        // Statuses 1, 2 and 3 each put one color on both the 2-pixel stroke and the text, plus the
        // matching label; no branch runs for any other value.
        if (item.getApproveStatus() == 1) {
            drawable.setStroke(2, mContext.getResources().getColor(R.color.approve_status_waite));
            businessTripStatus.setTextColor(mContext.getResources().getColor(R.color.approve_status_waite));
            businessTripStatus.setText("待审批");
        } else if (item.getApproveStatus() == 2) {
            drawable.setStroke(2, mContext.getResources().getColor(R.color.approve_status_success));
            businessTripStatus.setTextColor(mContext.getResources().getColor(R.color.approve_status_success));
            businessTripStatus.setText("审批通过");
        } else if (item.getApproveStatus() == 3) {
            drawable.setStroke(2, mContext.getResources().getColor(R.color.approve_status_warning));
            businessTripStatus.setTextColor(mContext.getResources().getColor(R.color.approve_status_warning));
            businessTripStatus.setText("审批驳回");
        }
        // The times are numeric strings parsed with Long.parseLong; a null or non-numeric value
        // throws, the catch only prints the trace, and every text after the failing step in this
        // block is not set.
        try {
            helper.setText(R.id.creatge_tv_data, "申请时间：" + CommonUtils.formatDateTimeCn(Long.parseLong(item.getCreateTime())));
            String beginTime = CommonUtils.formatDateTimeCnMinutes(Long.parseLong(item.getBeginTime()));
            String endTime = CommonUtils.formatDateTimeCnMinutes(Long.parseLong(item.getEndTime()));
            helper.setText(R.id.beginTimeDEndTime, beginTime.substring(5, endTime.length()) + "-" + endTime.substring(5, endTime.length()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new listener is set on every bind, replacing the previous one, and it captures the
        // final item, so a recycled row opens the trip it currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 849, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 849, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                Intent intent = new Intent(mContext, BusinessTravelDetailActivity.class);
                // The detail screen receives the trip id as a string under businesstripid, and
                // isShowBottom set to true.
                intent.putExtra("businesstripid", String.valueOf(item.getBusinessTripId()));
                intent.putExtra("isShowBottom", true);

                mContext.startActivity(intent);
            }
        });
    }
}
