/*
 * Shows one day of a worker's attendance per row: the date with its weekday, then a list of entry
 * and exit records with their day-shift and night-shift lengths. Record views are child views
 * added to llyRecordList by hand. Because rows are recycled, each bind reuses the existing
 * children, inflates more only when the day has more records, and hides any leftovers. The
 * container therefore never shrinks; it only grows to the largest record count it has seen.
 */
package com.valsario.jianyitong.adapter.work;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.worker.PersonalClockingStatisticDetailBean;
import com.valsario.jianyitong.util.CommonUtils;

import java.util.List;

public class PersonalClockingDetailAdapter extends BaseQuickAdapter<PersonalClockingStatisticDetailBean.DataBean.AttendanceListBean, BaseViewHolder> {


    public PersonalClockingDetailAdapter(@Nullable List data) {
        super(R.layout.item_personal_clocking_detail, data);
    }

    private void addRecordChild(BaseViewHolder helper, PersonalClockingStatisticDetailBean.DataBean.AttendanceListBean.ValBean val) {
        LinearLayout llyRecordList = helper.getView(R.id.llyRecordList);
        // With a null parent, the child's root layout_ attributes are dropped, and addView
        // supplies default layout params.
        View child = View.inflate(mContext, R.layout.item_personal_clocking_detail_child, null);
        fillRecordChild(child, val);
        llyRecordList.addView(child);
    }

    private void fillRecordChild(View child, PersonalClockingStatisticDetailBean.DataBean.AttendanceListBean.ValBean val) {
        TextView tvEnterDate = child.findViewById(R.id.tvEnterDate);
        TextView tvOutDate = child.findViewById(R.id.tvOutDate);
        TextView tvWdLength = child.findViewById(R.id.tvWdLength);
        TextView tvNdLength = child.findViewById(R.id.tvNdLength);
        LinearLayout llyWd = child.findViewById(R.id.llyWd);
        LinearLayout llyNd = child.findViewById(R.id.llyNd);

        tvEnterDate.setText(CommonUtils.formatTimeHHmmss(val.getEnterTime()));
        tvOutDate.setText(CommonUtils.formatTimeHHmmss(val.getOutTime()));
        tvWdLength.setText(CommonUtils.formatHours(val.getDayShift()));
        tvNdLength.setText(CommonUtils.formatHours(val.getNightShift()));

        // Each shift block is shown only when that shift has positive hours.
        if (val.getDayShift() > 0) {
            llyWd.setVisibility(View.VISIBLE);
        } else {
            llyWd.setVisibility(View.GONE);
        }

        if (val.getNightShift() > 0) {
            llyNd.setVisibility(View.VISIBLE);
        } else {
            llyNd.setVisibility(View.GONE);
        }
        // When neither shift has positive hours, the day-shift block is reused to show "/". A
        // record with 0 and 0 hours therefore shows a single "/" instead of two empty blocks.
        if ((val.getDayShift() <= 0 && val.getNightShift() <= 0)) {
            tvWdLength.setText("/");
            llyWd.setVisibility(View.VISIBLE);
            llyNd.setVisibility(View.GONE);
        }
    }

    private void updateRecordChild(BaseViewHolder helper, int index, PersonalClockingStatisticDetailBean.DataBean.AttendanceListBean.ValBean val) {
        LinearLayout llyRecordList = helper.getView(R.id.llyRecordList);
        View child = llyRecordList.getChildAt(index);
        // A reused child may have been hidden by an earlier bind that had fewer records, so it is
        // made visible again.
        child.setVisibility(View.VISIBLE);
        fillRecordChild(child, val);
    }

    protected void bindAttendanceDay(BaseViewHolder helper, PersonalClockingStatisticDetailBean.DataBean.AttendanceListBean item) {
        List<PersonalClockingStatisticDetailBean.DataBean.AttendanceListBean.ValBean> vals = item.getVal();
        String key = item.getKey();
        helper.setText(R.id.tvDate, key + "/" + CommonUtils.getWeekdayName(key));
        // The count is taken before the loop, so children added below are neither reused nor
        // hidden in this pass. For example, with 2 existing children and 3 records, children 0 and
        // 1 are refilled and one more is added. With 3 children and 1 record, child 0 is refilled
        // and children 1 and 2 are hidden.
        int childCount = ((LinearLayout) helper.getView(R.id.llyRecordList)).getChildCount();

        for (int i = 0; i < vals.size(); i++) {
            PersonalClockingStatisticDetailBean.DataBean.AttendanceListBean.ValBean attVal = vals.get(i);
            if (i < childCount) {
                updateRecordChild(helper, i, attVal);
            } else {
                addRecordChild(helper, attVal);
            }
        }
        for (int i = 0; i < childCount; i++) {
            if (i >= vals.size()) {
                ((LinearLayout) helper.getView(R.id.llyRecordList)).getChildAt(i).setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalClockingStatisticDetailBean.DataBean.AttendanceListBean item) {
        bindAttendanceDay(helper, item);

    }
}
