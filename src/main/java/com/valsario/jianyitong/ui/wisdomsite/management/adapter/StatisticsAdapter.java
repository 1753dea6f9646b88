/*
 * Binds each attendance statistics record of a project to a shared people-list row and opens a
 * detail screen when the row is tapped. The row shows worker identity, attendance mode and
 * duration totals. The hosting screen passes the project id to the constructor and sets the query
 * range with setStartTime and setEndTime. That range is read only when a row is clicked, so the
 * latest values reach the detail screen even for rows bound earlier. convert casts each item and
 * hands it to bindData, which calls setAttendanceStatus and adjustIndicatorWidth; each method
 * first lets a loaded Robust patch replace its body through PatchProxy.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.wisdomsite.StatisticsFragModel;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.wisdomsite.gender.GenderLabel;
import com.valsario.jianyitong.ui.wisdomsite.management.peopleinfo.AttendanceDetailsActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.GlideImageLoader;

import java.util.List;

/**
 * Items are held untyped, and every element must be a StatisticsFragModel.DataBean because convert
 * casts without a check.
 */
public class StatisticsAdapter extends BaseQuickAdapter {
    /**
     * Robust patch hook; while it is null, PatchProxy.isSupport is false and the method bodies
     * below run normally.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Supplies resources, dp conversion, the image loader context and the context for starting the
     * detail activity.
     */
    private BaseFragmentActivity activity;
    private String projectId;
    /**
     * startTime and endTime stay null until set and are forwarded as the NewstartTime and
     * NewendTime extras.
     */
    private String startTime;
    private String endTime;
    public StatisticsAdapter(BaseFragmentActivity mainActivity, List<StatisticsFragModel.DataBean> reqData, String projectId) {
        super(R.layout.fragment_people_child_listitem, reqData);
        activity = mainActivity;
        // projectId is passed unchanged into every detail Intent.
        this.projectId = projectId;
    }

    // 根据文本宽度，动态调整指示器的宽度
    private void adjustIndicatorWidth(RelativeLayout view, TextView textView) {
        if (PatchProxy.isSupport(new Object[]{view, textView}, this, changeQuickRedirect, false, 18024, new Class[]{RelativeLayout.class, TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, textView}, this, changeQuickRedirect, false, 18024, new Class[]{RelativeLayout.class, TextView.class}, Void.TYPE);
            return;
        }
        // The cast requires the indicator's parent to be a RelativeLayout. The width is
        // CommonUtils.getHalfTextWidth of the label, treated as dp and converted to pixels, and
        // the height is a fixed 6 dp.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = CommonUtils.dpToPx(activity, CommonUtils.getHalfTextWidth(textView));
        layoutParams.height = CommonUtils.dpToPx(activity, 6.0F);
        view.setLayoutParams(layoutParams);
        view.invalidate();
    }

    /**
     * @param status 1=全天考勤;2=分段考勤
     */
    private void setAttendanceStatus(int status, TextView tv_status, LinearLayout layout_Attendance) {
        if (PatchProxy.isSupport(new Object[]{new Integer(status), tv_status, layout_Attendance}, this, changeQuickRedirect, false, 18023, new Class[]{Integer.TYPE, TextView.class, LinearLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(status), tv_status, layout_Attendance}, this, changeQuickRedirect, false, 18023, new Class[]{Integer.TYPE, TextView.class, LinearLayout.class}, Void.TYPE);
            return;
        }
        // Any status other than 1 or 2 only blanks the label and leaves its color and the period
        // layout's visibility as they were.
        switch (status) {
            default:
                tv_status.setText("");
                break;
            case 1:
                tv_status.setText("全天考勤");
                tv_status.setTextColor(activity.getResources().getColor(R.color.orange_500));
                // Whole-day mode hides the attendance period row, while segmented mode (2) shows
                // it.
                layout_Attendance.setVisibility(View.GONE);
                break;
            case 2:
                tv_status.setText("分段考勤");
                tv_status.setTextColor(activity.getResources().getColor(R.color.blue_954));
                layout_Attendance.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object item) {
        if (PatchProxy.isSupport(new Object[]{baseViewHolder, item}, this, changeQuickRedirect, false, 18025, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{baseViewHolder, item}, this, changeQuickRedirect, false, 18025, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
            return;
        }
        bindData(baseViewHolder, (StatisticsFragModel.DataBean) item);
    }
    protected void  bindData(BaseViewHolder holder, StatisticsFragModel.DataBean dataBean) {
        if (PatchProxy.isSupport(new Object[]{holder, dataBean}, this, changeQuickRedirect, false, 18022, new Class[]{BaseViewHolder.class, StatisticsFragModel.DataBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, dataBean}, this, changeQuickRedirect, false, 18022, new Class[]{BaseViewHolder.class, StatisticsFragModel.DataBean.class}, Void.TYPE);
            return;
        }
        //显隐views
        holder.setGone(R.id.layout_service,false);
        holder.setGone(R.id.layout_salary,false);
        // The row layout is shared, so here only the statistics section is turned on and the
        // service and salary sections are turned off.
        holder.setGone(R.id.layout_statistics,true);

        ImageView imageView = holder.getView(R.id.heard_image);
        // Age is concatenated with an empty string to become text, and the identity card number is
        // shown through CommonUtils.maskString.
        holder.setText(R.id.age_tv, dataBean.getAge() + "")
                .setText(R.id.sex_tv, GenderLabel.toLabel(dataBean.getSex()))
                .setText(R.id.identityCard_tv, CommonUtils.maskString(dataBean.getIdentityCard()))
                .setText(R.id.identityName, dataBean.getIdentityName().trim() + "")
                .setText(R.id.companyName_tv, dataBean.getCompanyName() + "");
        // The same default square drawable serves as both the loading placeholder and the error
        // image.
        GlideImageLoader.loadWithPlaceholder(activity, imageView, dataBean.getImg(),
                R.drawable.icon_default_square, R.drawable.icon_default_square);
        setAttendanceStatus(dataBean.getIfAttendanceRequired(),holder.getView(R.id.tv_attendance_status),holder.getView(R.id.layout_AttendancePeriod));
        adjustIndicatorWidth(holder.getView(R.id.view_item),holder.getView(R.id.attendance_area));
        // Each duration shows "无" when it is empty or exactly "0", and otherwise gets the hour
        // suffix. For example "8" becomes "8小时", but "0.0" is not matched and shows "0.0小时". The
        // neglect field is filled from getAbsentDuration.
        holder.setText(R.id.normalWorkDuration,
                (!TextUtils.isEmpty(dataBean.getNormalWorkDuration())&&!dataBean.getNormalWorkDuration().equals("0"))? dataBean.getNormalWorkDuration() + "小时":"无")
                .setText(R.id.extraWorkDuration,
                        (!TextUtils.isEmpty(dataBean.getExtraWorkDuration())&&!dataBean.getExtraWorkDuration().equals("0"))? dataBean.getExtraWorkDuration() + "小时":"无")
                .setText(R.id.arriveLateDuration,
                        (!TextUtils.isEmpty(dataBean.getArriveLateDuration())&&!dataBean.getArriveLateDuration().equals("0"))? dataBean.getArriveLateDuration() + "小时":"无")
                .setText(R.id.leaveEarlyDuration,
                        (!TextUtils.isEmpty(dataBean.getLeaveEarlyDuration())&&!dataBean.getLeaveEarlyDuration().equals("0"))? dataBean.getLeaveEarlyDuration() + "小时":"无")
                .setText(R.id.neglectDuration,
                        (!TextUtils.isEmpty(dataBean.getAbsentDuration())&&!dataBean.getAbsentDuration().equals("0"))? dataBean.getAbsentDuration() + "小时":"无")
                .setText(R.id.position_tv, dataBean.getGroupName());
        // The listener is replaced on every bind so that it captures this row's dataBean rather
        // than one from a recycled row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 18026, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 18026, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The whole DataBean goes in as an extra, which needs it to be Serializable or
                // Parcelable. getStartTime and getEndTime are read now, at click time.
                activity.startActivity(new Intent(activity, AttendanceDetailsActivity.class)
                        .putExtra("userId", String.valueOf(dataBean.getUserId()))
                        .putExtra("projectId", projectId)
                        .putExtra("StatisticsFragModel", dataBean)
                        .putExtra("NewstartTime",getStartTime())
                        .putExtra("NewendTime",getEndTime()));
            }
        });
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * The value is not copied into existing listeners; each click reads the field afresh.
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
