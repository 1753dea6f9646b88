/*
 * Fills one list row per project with today's attendance figures and opens a details screen when
 * the row is tapped. The list library calls convert for each row it shows; convert casts the item
 * and hands it to bindItem. bindItem writes the project name, three captions and three counts,
 * then sets a click listener that sends the same item object to PlatformStatistcsDetailsActivity.
 * The Activity passed to the constructor serves both as the Intent's Context and as the caller of
 * startActivity. Every method first asks PatchProxy whether a patch replaces it and returns early
 * if one does.
 */
package com.valsario.jianyitong.ui.wisdomsitePlatform.management.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.wisdomsite.AttendanceStatisticsBean;
import com.valsario.jianyitong.ui.wisdomsitePlatform.management.peopleinfo.PlatformStatistcsDetailsActivity;

import java.util.List;

public class AttendanceStatisticsAdapter extends BaseQuickAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The row layout is the same one LaborReainameAdapter uses, so bindItem must overwrite title1
     * to title3 on every bind to get this screen's captions.
     */
    public AttendanceStatisticsAdapter(Activity activity, List<AttendanceStatisticsBean.ProjectTodayAttendanceStatisticsAppVOS> data) {
        super(R.layout.activity_labor_realname_listitem, data);
        this.activity = activity;
    }

    private Activity activity;

    protected void bindItem(BaseViewHolder helper, AttendanceStatisticsBean.ProjectTodayAttendanceStatisticsAppVOS itemControl) {
        // When PatchProxy reports a patch for this method, the patch runs with the same arguments
        // and the binding below is skipped.
        if (PatchProxy.isSupport(new Object[]{helper, itemControl}, this, changeQuickRedirect, false, 19259,
                new Class[]{BaseViewHolder.class, AttendanceStatisticsBean.ProjectTodayAttendanceStatisticsAppVOS.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{helper, itemControl}, this, changeQuickRedirect, false, 19259,
                    new Class[]{BaseViewHolder.class, AttendanceStatisticsBean.ProjectTodayAttendanceStatisticsAppVOS.class}, Void.TYPE);
            return;
        }
        helper.setText(R.id.projectName, itemControl.getProjectName());
        helper.setText(R.id.title1, "应出勤(人)");
        helper.setText(R.id.title2, "实出勤(人)");
        helper.setText(R.id.title3, "缺勤(人)");
        // Appending "" turns each count into text, since BaseViewHolder.setText given a bare int
        // treats it as a string resource id. A null getTodayProjectTurnOutVO() throws
        // NullPointerException here.
        helper.setText(R.id.tv_labor_num, itemControl.getTodayProjectTurnOutVO().getRequiredAttendanceNum() + "");
        helper.setText(R.id.tv_type_work, itemControl.getTodayProjectTurnOutVO().getActualAttendanceNum() + "");
        helper.setText(R.id.tv_worker_num, itemControl.getTodayProjectTurnOutVO().getAbsenteeismUserNum() + "");
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 19261,
                        new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 19261,
                            new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The bound item itself is put in the Intent, so its class must be Serializable or
                // Parcelable, and the details screen must read it under this exact key.
                activity.startActivity(new Intent(activity, PlatformStatistcsDetailsActivity.class)
                        .putExtra("ProjectTodayAttendanceStatisticsAppVOS", itemControl));
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 19260,
                new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 19260,
                    new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
            return;
        }
        // The adapter is raw, so this unchecked cast throws ClassCastException if anything other
        // than ProjectTodayAttendanceStatisticsAppVOS is ever added to the list.
        bindItem(helper, (AttendanceStatisticsBean.ProjectTodayAttendanceStatisticsAppVOS) item);
    }
}
