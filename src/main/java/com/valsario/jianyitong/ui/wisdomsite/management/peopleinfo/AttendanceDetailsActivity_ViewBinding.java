/*
 * Binds the 49 views of AttendanceDetailsActivity to its fields, following ButterKnife's Unbinder
 * contract, and registers no click listeners. The constructor finds each id in the source view and
 * casts it to the field's declared type, stopping at the first view that is missing or has the
 * wrong type. unbind later sets the same fields back to null and drops its own reference to the
 * activity. The two methods must stay in step: a field added to only one of them is either never
 * set or never released.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.peopleinfo;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.meituan.robust.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.CircleImageView;
import com.valsario.jianyitong.view.CustomMultiplePartPieChart;
import com.valsario.jianyitong.view.TitleView;

public class AttendanceDetailsActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind; unbind uses null as its marker that the bindings
     * were already cleared.
     */
    private AttendanceDetailsActivity target;

    /**
     * Binds against the window's decor view, so the activity's layout must already be in its
     * window, or the first required lookup throws.
     */
    @UiThread
    public AttendanceDetailsActivity_ViewBinding(AttendanceDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup uses findRequiredViewAsType, which does the find and the cast together. The
     * description string, such as "field 'viewTitle'", names the field in the exception raised
     * when an id is missing or a view's class doesn't match.
     */
    @UiThread
    public AttendanceDetailsActivity_ViewBinding(AttendanceDetailsActivity target, View source) {
        this.target = target;

        // Each field is set on its own, so the order of lookups doesn't change the result; if one
        // lookup fails, the constructor aborts with the earlier fields already assigned and the
        // later ones left untouched.
        target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", TitleView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.jobNameTv = Utils.findRequiredViewAsType(source, R.id.jobNameTv, "field 'jobNameTv'", TextView.class);
        target.positionTv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'positionTv'", TextView.class);
        target.viewItem = Utils.findRequiredViewAsType(source, R.id.view_item, "field 'viewItem'", RelativeLayout.class);
        target.attendanceArea = Utils.findRequiredViewAsType(source, R.id.attendance_area, "field 'attendanceArea'", TextView.class);
        target.layoutIcon = Utils.findRequiredViewAsType(source, R.id.layout_icon, "field 'layoutIcon'", LinearLayout.class);
        // CompanyName, sextv and argstv are bound exactly as named; the field names must match the
        // activity's declarations character for character.
        target.CompanyName = Utils.findRequiredViewAsType(source, R.id.CompanyName, "field 'CompanyName'", TextView.class);
        target.identityCard = Utils.findRequiredViewAsType(source, R.id.identityCard, "field 'identityCard'", TextView.class);
        target.sextv = Utils.findRequiredViewAsType(source, R.id.sextv, "field 'sextv'", TextView.class);
        target.argstv = Utils.findRequiredViewAsType(source, R.id.argstv, "field 'argstv'", TextView.class);
        target.statisticalPeriod = Utils.findRequiredViewAsType(source, R.id.statistical_period, "field 'statisticalPeriod'", TextView.class);
        target.tvAttendanceArea = Utils.findRequiredViewAsType(source, R.id.tv_attendance_area, "field 'tvAttendanceArea'", TextView.class);
        target.tvAttendanceRules = Utils.findRequiredViewAsType(source, R.id.tv_attendance_rules, "field 'tvAttendanceRules'", TextView.class);
        target.layoutModifyAttendance = Utils.findRequiredViewAsType(source, R.id.layout_modify_attendance, "field 'layoutModifyAttendance'", LinearLayout.class);
        target.tvAttendancedays = Utils.findRequiredViewAsType(source, R.id.tv_attendancedays, "field 'tvAttendancedays'", TextView.class);
        // cumulativeProgressParsingView is declared as CustomMultiplePartPieChart, so the layout's
        // view with this id must be that class or a subclass, or the cast throws.
        target.cumulativeProgressParsingView = Utils.findRequiredViewAsType(source, R.id.cumulativeProgressParsingView, "field 'cumulativeProgressParsingView'", CustomMultiplePartPieChart.class);
        target.layoutAlldayAtt = Utils.findRequiredViewAsType(source, R.id.layout_allday_att, "field 'layoutAlldayAtt'", LinearLayout.class);
        target.tvRuleName = Utils.findRequiredViewAsType(source, R.id.tv_rule_name, "field 'tvRuleName'", TextView.class);
        target.tvOrdinaryTitle = Utils.findRequiredViewAsType(source, R.id.tv_ordinary_title, "field 'tvOrdinaryTitle'", TextView.class);
        // rvOrdinaryTime and recycelView are both RecyclerViews; binding only stores the
        // references, and attaching adapters and layout managers is left to the activity.
        target.rvOrdinaryTime = Utils.findRequiredViewAsType(source, R.id.rv_ordinary_time, "field 'rvOrdinaryTime'", RecyclerView.class);
        target.tvOvertimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_Overtime_title, "field 'tvOvertimeTitle'", TextView.class);
        target.tvOvertime = Utils.findRequiredViewAsType(source, R.id.tv_overtime, "field 'tvOvertime'", TextView.class);
        target.tvLate = Utils.findRequiredViewAsType(source, R.id.tv_late, "field 'tvLate'", TextView.class);
        target.tvAbsentTime = Utils.findRequiredViewAsType(source, R.id.tv_absent_time, "field 'tvAbsentTime'", TextView.class);
        target.tvRangeTime = Utils.findRequiredViewAsType(source, R.id.tv_range_time, "field 'tvRangeTime'", TextView.class);
        target.tvElasticityTime = Utils.findRequiredViewAsType(source, R.id.tv_elasticity_time, "field 'tvElasticityTime'", TextView.class);
        target.layoutCustomize = Utils.findRequiredViewAsType(source, R.id.layout_customize, "field 'layoutCustomize'", LinearLayout.class);
        // barChart is bound as a charting-library BarChart; the layout's view with this id must be
        // that class or a subclass.
        target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", BarChart.class);
        target.layoutSegmentAtt = Utils.findRequiredViewAsType(source, R.id.layout_segment_att, "field 'layoutSegmentAtt'", LinearLayout.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
        target.tvIslook = Utils.findRequiredViewAsType(source, R.id.tv_islook, "field 'tvIslook'", TextView.class);
        target.circleimageviewHeard = Utils.findRequiredViewAsType(source, R.id.circleimageview_heard, "field 'circleimageviewHeard'", CircleImageView.class);
        target.layoutPersonInfo = Utils.findRequiredViewAsType(source, R.id.layout_personInfo, "field 'layoutPersonInfo'", RelativeLayout.class);
        target.listTitle = Utils.findRequiredViewAsType(source, R.id.list_title, "field 'listTitle'", TextView.class);
        target.listSize = Utils.findRequiredViewAsType(source, R.id.list_size, "field 'listSize'", TextView.class);
        target.tvScreenTime = Utils.findRequiredViewAsType(source, R.id.tv_screen_time, "field 'tvScreenTime'", TextView.class);
        target.recycelView = Utils.findRequiredViewAsType(source, R.id.recycelView, "field 'recycelView'", RecyclerView.class);
        target.loadEmptyText = Utils.findRequiredViewAsType(source, R.id.load_empty_text, "field 'loadEmptyText'", TextView.class);
        // The empty-state views and the error-reload views are all bound up front, whichever of
        // them the activity later shows.
        target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
        target.showMessage = Utils.findRequiredViewAsType(source, R.id.show_message, "field 'showMessage'", TextView.class);
        target.imgErrorImg = Utils.findRequiredViewAsType(source, R.id.imgErrorImg, "field 'imgErrorImg'", ImageView.class);
        target.tvErrorHint = Utils.findRequiredViewAsType(source, R.id.tvErrorHint, "field 'tvErrorHint'", TextView.class);
        // btnReload is only stored in a field here, and no click listener is set on it, so any
        // reload action must be wired by the activity itself.
        target.btnReload = Utils.findRequiredViewAsType(source, R.id.btnReload, "field 'btnReload'", Button.class);
        target.reloadLayout = Utils.findRequiredViewAsType(source, R.id.reloadLayout, "field 'reloadLayout'", FrameLayout.class);
        target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
        // The two SmartRefreshLayout instances are bound separately, so each id must exist in the
        // layout even if only one of them is used.
        target.bottomSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.bottomSmartRefreshLayout, "field 'bottomSmartRefreshLayout'", SmartRefreshLayout.class);
        target.topsmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.topsmartRefreshLayout, "field 'topsmartRefreshLayout'", SmartRefreshLayout.class);
        target.layoutAttendanceRule = Utils.findRequiredViewAsType(source, R.id.layout_attendanceRule, "field 'layoutAttendanceRule'", LinearLayout.class);
    }

    /**
     * Drops every view reference held by the activity, so it no longer points at its old views. A
     * second call throws IllegalStateException, because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local before clearing the field, so that the field resets below
        // still reach the activity.
        AttendanceDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first ensures that any repeat call fails at the check above instead of
        // running again.
        this.target = null;

        // Clears exactly the fields the constructor set, in the same order; there are no listeners
        // to detach, because none were registered.
        target.viewTitle = null;
        target.tvName = null;
        target.jobNameTv = null;
        target.positionTv = null;
        target.viewItem = null;
        target.attendanceArea = null;
        target.layoutIcon = null;
        target.CompanyName = null;
        target.identityCard = null;
        target.sextv = null;
        target.argstv = null;
        target.statisticalPeriod = null;
        target.tvAttendanceArea = null;
        target.tvAttendanceRules = null;
        target.layoutModifyAttendance = null;
        target.tvAttendancedays = null;
        target.cumulativeProgressParsingView = null;
        target.layoutAlldayAtt = null;
        target.tvRuleName = null;
        target.tvOrdinaryTitle = null;
        target.rvOrdinaryTime = null;
        target.tvOvertimeTitle = null;
        target.tvOvertime = null;
        target.tvLate = null;
        target.tvAbsentTime = null;
        target.tvRangeTime = null;
        target.tvElasticityTime = null;
        target.layoutCustomize = null;
        target.barChart = null;
        target.layoutSegmentAtt = null;
        target.layoutContent = null;
        target.tvIslook = null;
        target.circleimageviewHeard = null;
        target.layoutPersonInfo = null;
        target.listTitle = null;
        target.listSize = null;
        target.tvScreenTime = null;
        target.recycelView = null;
        target.loadEmptyText = null;
        target.loadEmptyLayout = null;
        target.showMessage = null;
        target.imgErrorImg = null;
        target.tvErrorHint = null;
        target.btnReload = null;
        target.reloadLayout = null;
        target.loadErrorView = null;
        target.bottomSmartRefreshLayout = null;
        target.topsmartRefreshLayout = null;
        // layoutAttendanceRule is the last binding in both methods; a new field belongs in both
        // lists.
        target.layoutAttendanceRule = null;
    }
}
