/*
 * A bottom-sheet filter dialog for one project's attendance records: the user picks a date range,
 * a work area, a labor unit, a group under that unit and an attendance rule, and the result goes
 * to a ConfirmListener. onCreate fills the range with the first day of the current month through
 * today. Each row click opens a picker: a date picker, list dialogs filled from two POST requests,
 * a LaborUnitDialog or a SelectAttendanceRuleDialog. Each picker's callback writes both the row
 * text and the matching id field, and those fields are the shared state that confirm and clear
 * pass to onConfirm. A group can be picked only after a labor unit, because the group request is
 * keyed on laborCompanyId.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.dialog.screen;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.model.wisdomsite.AttendanceRuleDetailsModel;
import com.valsario.jianyitong.model.wisdomsite.SelectProjectareaListModel;
import com.valsario.jianyitong.model.wisdomsite.StatisticsFragModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.wisdomsite.management.dialog.attendance.SelectAttendanceRuleDialog;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.view.datepicker.DatePickerDialog2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 项目管理-考勤页的筛选对话框
 */
public class AttendanceDialog extends Dialog implements View.OnClickListener {
    /**
     * Robust hot-patch hook: each method first asks PatchProxy whether a patch applies and, if so,
     * runs the patch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tv_exit)
    ImageView tvExit;  // 标题中的取消 X
    @BindView(R.id.tv_affirm)
    TextView tvAffirm;  // 确认按钮
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;  // 标题头布局

    @BindView(R.id.tvClear)
    TextView tvClear; // 清空按钮

    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_work_area)
    TextView tvWorkArea;

    @BindView(R.id.tv_service_unit)
    TextView tvServiceUnit;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_attendance_type)
    TextView tvAttendanceType;


    /**
     * Context for toasts, list dialogs and request tags.
     */
    private Activity activity;
    private ConfirmListener confirmListener;
    private int projectId;
    /**
     * Range bounds as yyyy-MM-dd strings, defaulted in onCreate and replaced by the date picker
     * callback.
     */
    private String startTime;
    private String endTime;

    /**
     * Ids reported to onConfirm: null before any choice, empty strings and 0 after a clear.
     */
    private String workAreaId;
    private String laborCompanyId;
    private String groupId;
    private int attendanceRuleId;

    /**
     * Raised together by clear; workAreaStale is consumed by loadWorkAreas, which resets the
     * cached list's selection once and lowers the flag.
     */
    private boolean workAreaStale;
    private boolean serviceUnitStale;
    private boolean groupStale;
    /**
     * Raised by clear; the next click on the start or end row recomputes that bound from the
     * current day before the picker opens, then lowers the flag.
     */
    private boolean startTimePending;
    private boolean endTimePending;

    /**
     * workAreaDialog is cached after its first load and reused, while groupDialog is rebuilt on
     * every group load because the group list depends on the chosen labor unit.
     */
    private ScreenListDialog workAreaDialog;
    private ScreenListDialog unitDialog;
    private ScreenListDialog groupDialog;
    private SelectAttendanceRuleDialog attendanceRuleDialog;


    private LaborUnitDialog laborUnitDialog;

    /**
     * Label lists for the list dialogs; each index matches the fetched bean list after the
     * prepended 全部 entry at index 0.
     */
    private ArrayList<String> workAreaNames = new ArrayList<>();
    private ArrayList<String> unitNames = new ArrayList<>();
    private ArrayList<String> groupNames = new ArrayList<>();

    /**
     * dateFormat builds and parses the stored yyyy-MM-dd strings, and displayDateFormat turns the
     * parsed Date into the text shown in the rows.
     */
    SimpleDateFormat displayDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Only stores the arguments, because the views exist only after onCreate binds them.
     */
    public AttendanceDialog(Activity context, int projectId, ConfirmListener listener) {
        super(context, R.style.sheet_dialog);
        this.projectId = projectId;
        activity = context;
        confirmListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // If a Robust patch applies, it runs instead and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18375, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18375, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_screen_statistics);
        // Must follow setContentView, since the bound ids are looked up in the content just set.
        ButterKnife.bind(this);

        // The window spans the full display width and is anchored to the bottom edge.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = getContext().getResources().getDisplayMetrics().widthPixels;
        layoutParams.gravity = Gravity.BOTTOM;


        // Defaults apply only to empty bounds; each is parsed with dateFormat and reformatted for
        // display, and a parse failure is printed while the stored string is kept.
        try {
            if (TextUtils.isEmpty(startTime)) {
                startTime = getMonthStart();
                tvStartTime.setText(displayDateFormat.format(dateFormat.parse(startTime)));
            }

            if (TextUtils.isEmpty(endTime)) {
                endTime = getToday();
                tvEndTime.setText(displayDateFormat.format(dateFormat.parse(endTime)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        //  界面上的点击触发事件
        tvExit.setOnClickListener(this);  // 窗体Ｘ按钮
        tvAffirm.setOnClickListener(this);
        tvWorkArea.setOnClickListener(this);
        tvServiceUnit.setOnClickListener(this);
        tvClass.setOnClickListener(this);


        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);

        tvClear.setOnClickListener(this);

        tvAttendanceType.setOnClickListener(this);

    }

    /**
     * Calendar.getInstance gives the current time in the default zone; setting the day to 1 turns
     * any day of a month into that month's first day, returned as yyyy-MM-dd.
     */
    private String getMonthStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18376, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 18376, null, String.class);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return dateFormat.format(calendar.getTime());
    }


    private String getToday() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18377, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 18377, null, String.class);
        }
        return dateFormat.format(new Date());
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 18378, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 18378, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Each case either edits filter state, opens a picker whose callback edits it later, or
        // reports the state to the listener.
        switch (v.getId()) {
            // Clear restores the defaults and reports them straight away, so the listener receives
            // month start to today with no area, unit, group or rule, without a separate confirm.
            case R.id.tvClear:
                workAreaStale = true;
                serviceUnitStale = true;
                groupStale = true;

                startTimePending = true;
                endTimePending = true;

                startTime = getMonthStart();
                endTime = getToday();
                tvAffirm.setEnabled(true);

                workAreaId = "";
                laborCompanyId = "";
                groupId = "";
                // Empty strings and 0 stand for "no choice" in what onConfirm receives.
                attendanceRuleId = 0;

                try {
                    tvStartTime.setText(displayDateFormat.format(dateFormat.parse(startTime)));
                    tvEndTime.setText(displayDateFormat.format(dateFormat.parse(endTime)));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                tvWorkArea.setText("");
                tvServiceUnit.setText("");
                tvClass.setText("");
                tvAttendanceType.setText("");

                if (confirmListener != null) {
                    confirmListener.onConfirm(startTime, endTime, workAreaId, laborCompanyId, groupId, attendanceRuleId);
                }
                break;

            // After a clear the start bound is recomputed at click time, so the picker opens on
            // the current month's first day.
            case R.id.tv_start_time:
                if (startTimePending) {
                    startTime = getMonthStart();
                    startTimePending = false;
                }
                showDatePicker(true, startTime, tvStartTime);
                break;

            case R.id.tv_end_time:
                if (endTimePending) {
                    endTime = getToday();
                    endTimePending = false;
                }

                // The end picker opens only when a start bound exists, because its callback
                // compares the two bounds.
                if (startTime != null) {
                    showDatePicker(false, endTime, tvEndTime);
                }
                break;

            case R.id.tv_work_area:
                loadWorkAreas();
                break;


            // Built on first use and reused afterwards; its callback goes through applyLaborUnit,
            // which also resets the group.
            case R.id.tv_service_unit:
                if (laborUnitDialog == null) {
                    laborUnitDialog = new LaborUnitDialog(getContext(), projectId, (unitId, unitName) -> {
                        applyLaborUnit(unitId, unitName);
                    });
                }
                laborUnitDialog.show();
                break;

            case R.id.tv_class:
                // Groups are fetched per labor unit, so with no unit chosen no request is made and
                // a toast asks for a unit first.
                if (!TextUtils.isEmpty(laborCompanyId)) {
                    loadGroups();
                } else {
                    Toast.makeText(activity, "请先选择劳务单位再选择班组", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.tv_attendance_type:
                if (attendanceRuleDialog == null) {
                    // Built on first use and reused; the selected rule's name fills the row and
                    // its id goes into attendanceRuleId for the next onConfirm.
                    attendanceRuleDialog = new SelectAttendanceRuleDialog(getContext(), 2, String.valueOf(projectId), new SelectAttendanceRuleDialog.OnRuleSelectedListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onRuleSelected(AttendanceRuleDetailsModel.AttendanceRulesBean attendanceRule) {
                            if (PatchProxy.isSupport(new Object[]{attendanceRule}, this, changeQuickRedirect, false, 18383, new Class[]{AttendanceRuleDetailsModel.AttendanceRulesBean.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{attendanceRule}, this, changeQuickRedirect, false, 18383, new Class[]{AttendanceRuleDetailsModel.AttendanceRulesBean.class}, Void.TYPE);
                                return;
                            }
                            // The four tabs indent the value inside the row, the same prefix every
                            // picker callback uses.
                            tvAttendanceType.setText("\t\t\t\t" + attendanceRule.getAttendanceRuleName());
                            attendanceRuleId = attendanceRule.getAttendanceRuleId();
                        }
                    });
                }
                attendanceRuleDialog.show();
                break;

            case R.id.tv_exit:  // 窗体标题的X按钮，就是退出本窗体
                dismiss();
                break;

            // Confirm reports the current state without dismissing the dialog.
            case R.id.tv_affirm:
                if (confirmListener != null) {
                    confirmListener.onConfirm(startTime, endTime, workAreaId, laborCompanyId, groupId, attendanceRuleId);
                }
                break;
        }
    }


    /***
     * 显示日期选择器
     */
    private void showDatePicker(boolean isStartTime, String selectedDate, final TextView editText) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(isStartTime), selectedDate, editText}, this, changeQuickRedirect, false, 18379, new Class[]{Boolean.TYPE, String.class, TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(isStartTime), selectedDate, editText}, this, changeQuickRedirect, false, 18379, new Class[]{Boolean.TYPE, String.class, TextView.class}, Void.TYPE);
            return;
        }
        // Today's date is both the latest selectable date and the fallback start date when no
        // selection is passed, so future dates cannot be picked.
        String defaultDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        DatePickerDialog2 datePickerActivity = new DatePickerDialog2(getContext(), new DatePickerDialog2.OnDateSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDateSelected(String date) {
                if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, false, 18384, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{date}, this, changeQuickRedirect, false, 18384, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                // The row first shows the picked date converted by FormatUtils.toChineseDate; the
                // check below blanks it again if the range is invalid.
                editText.setText(FormatUtils.toChineseDate(date));

                // Only the bound being edited is replaced, so the check compares the new date with
                // the other bound as it already stands.
                if (isStartTime) {
                    startTime = date;
                    tvEndTime.setClickable(true);
                } else {
                    endTime = date;
                }
                // If start ends up after end, the edited row and its bound are cleared, confirm is
                // disabled and an error shown.
                if (!CommonUtils.isDateNotAfter(startTime, endTime)) {
                    editText.setText("");
                    if (isStartTime) {
                        startTime = null;
                    } else {
                        endTime = null;
                    }
                    tvAffirm.setEnabled(false);
                    CommonUtils.showErrorToast(AttendanceDialog.this.getContext(), "开始时间不能大于结束时间！");
                } else {
                    // Confirm is enabled only while both bounds are set.
                    if (startTime != null && endTime != null) {
                        tvAffirm.setEnabled(true);
                    } else {
                        tvAffirm.setEnabled(false);
                    }
                }
            }
        }, "1980-01-01", defaultDate); // "yyyy-MM-dd"
        datePickerActivity.showSpecificTime(false);
        // Opens on today when no date is passed.
        selectedDate = (selectedDate == null || TextUtils.isEmpty(selectedDate)) ? defaultDate : selectedDate;
        datePickerActivity.show(selectedDate);
    }


    /***
     * 点击 界面上的“工区”，触发的事件函数
     */
    private void loadWorkAreas() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18380, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18380, null, Void.TYPE);
            return;
        }
        // Once the first load has succeeded, later clicks reuse the cached dialog without a
        // request; a pending clear first resets its selection.
        if (workAreaDialog != null) {
            if (workAreaStale) {
                workAreaDialog.resetWheel();
                workAreaStale = false;
            }
            workAreaDialog.show();
            return;
        }
        // First load: page 1 with up to 20 areas of this project, tagged with activity.
        Request params = OkGo.post(ApiEndpoints.projectAreaListUrl).tag(activity);
        params.params("pageIndex", 1);
        params.params("pageSize", 20);
        params.params("projectId", projectId);

        params.execute(new CustomJsonCallBack<SelectProjectareaListModel>(activity, true) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String errorMessage, String code) {
                CommonUtils.showErrorToast(activity, errorMessage);

            }

            @Override
            public void onDataReceived(SelectProjectareaListModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 18386, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 18386, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                fillWorkAreaList(data);
            }

            public void fillWorkAreaList(SelectProjectareaListModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 18385, new Class[]{SelectProjectareaListModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 18385, new Class[]{SelectProjectareaListModel.class}, Void.TYPE);
                    return;
                }
                // Prepends a 全部 entry with id 0, so every dialog index maps directly into areas.
                // Example: with two fetched areas the labels are 全部, first, second, and choosing
                // index 2 sends the second area's id.
                SelectProjectareaListModel.ProjectAreasBean item = new SelectProjectareaListModel.ProjectAreasBean();
                List<SelectProjectareaListModel.ProjectAreasBean> areas = data.getProjectAreas();
                item.setProjectAreaName("全部");
                item.setProjectAreaId(0);
                areas.add(0, item);
                // This fill runs only once per filter dialog, because the ScreenListDialog built
                // next is cached and later clicks return early.
                for (int i = 0; i < data.getProjectAreas().size(); i++) {
                    workAreaNames.add(data.getProjectAreas().get(i).getProjectAreaName());
                }

                workAreaDialog = new ScreenListDialog(activity, workAreaNames, new ScreenListDialog.ItemSelectListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onItemSelected(String itemName, int index) {
                        if (PatchProxy.isSupport(new Object[]{itemName, new Integer(index)}, this, changeQuickRedirect, false, 18387, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{itemName, new Integer(index)}, this, changeQuickRedirect, false, 18387, new Class[]{String.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        tvWorkArea.setText("\t\t\t\t" + itemName);
                        // Choosing 全部 sets workAreaId to "0", not to an empty string.
                        workAreaId = String.valueOf(areas.get(index).getProjectAreaId());
                    }
                });
                workAreaDialog.show();
            }
        });

    }


    private void applyLaborUnit(int unitId, String unitName) {
        if (PatchProxy.isSupport(new Object[]{new Integer(unitId), unitName}, this, changeQuickRedirect, false, 18382, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(unitId), unitName}, this, changeQuickRedirect, false, 18382, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        // A new labor unit invalidates the group, so the group row goes back to the prompt and
        // groupId is emptied until a group of this unit is chosen.
        tvServiceUnit.setText("\t\t\t\t" + unitName);
        laborCompanyId = String.valueOf(unitId);
        tvClass.setText("\t\t\t\t请选择");
        groupId = "";
    }


    /***
     * 点击 界面上的“班组”，触发的事件函数
     */
    private void loadGroups() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18381, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18381, null, Void.TYPE);
            return;
        }
        // groupNames is reused across loads, so it is emptied before each fetch to keep labels
        // aligned with the new groupList indexes.
        if (groupNames != null) {  // 重新加载前清空班组列表
            groupNames.clear();
        }
        // Unlike work areas, groups are fetched again on every click, scoped to the project and
        // the current labor unit.
        Request params = OkGo.post(ApiEndpoints.allGroupUrl).tag(activity);
        params.params("projectId", projectId);
        params.params("laborCompanyId", laborCompanyId);

        params.execute(new CustomJsonCallBack<StatisticsFragModel>(activity, true) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String errorMessage, String code) {
                CommonUtils.showErrorToast(activity, errorMessage);

            }

            @Override
            public void onDataReceived(StatisticsFragModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 18389, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 18389, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                fillGroupList(data);
            }

            public void fillGroupList(StatisticsFragModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 18388, new Class[]{StatisticsFragModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 18388, new Class[]{StatisticsFragModel.class}, Void.TYPE);
                    return;
                }
                // The prepended 全部 entry carries no id; selecting it is handled by name in the
                // listener below.
                StatisticsFragModel.GroupListBean item = new StatisticsFragModel.GroupListBean();
                List<StatisticsFragModel.GroupListBean> groupList = data.getGroupList();
                item.setProjectDepartmentName("全部");
                groupList.add(0, item);
                for (int i = 0; i < groupList.size(); i++) {
                    // A group with a parent name shows as parent-child, otherwise as its own name.
                    // Example: group G under parent P shows as P-G.
                    String parentName = groupList.get(i).getParentProjectDepartmentName();
                    if (TextUtils.isEmpty(parentName)) {
                        groupNames.add(groupList.get(i).getProjectDepartmentName());
                    } else {
                        groupNames.add(groupList.get(i).getParentProjectDepartmentName() + "-"
                                + groupList.get(i).getProjectDepartmentName());
                    }
                }

                groupDialog = new ScreenListDialog(activity, groupNames, new ScreenListDialog.ItemSelectListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onItemSelected(String itemName, int index) {
                        if (PatchProxy.isSupport(new Object[]{itemName, new Integer(index)}, this, changeQuickRedirect, false, 18390, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{itemName, new Integer(index)}, this, changeQuickRedirect, false, 18390, new Class[]{String.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        tvClass.setText("\t\t\t\t" + itemName);
                        // For 全部, groupId carries the labor unit id in place of a group id; other
                        // rows map by index into groupList, which lines up with groupNames because
                        // both start with the same prepended entry.
                        if (itemName.equals("全部")) {  // 选择全部时，传递的是劳务单位的ID
                            groupId = laborCompanyId;
                        } else {  //  你选中【班组】后，将被选班组的“班组ID”全局变量记录下来
                            groupId = String.valueOf(groupList.get(index).getProjectDepartmentId());
                        }
                    }
                });
                groupDialog.show();
            }
        });
    }

    /**
     * Receives the filter on both confirm and clear; serviceUnitId is passed laborCompanyId, and
     * ids are null before a choice and empty or 0 after a clear.
     */
    public interface ConfirmListener {

        void onConfirm(String startTime, String endTime, String workAreaId,
                       String serviceUnitId, String groupId,
                       int attendanceRuleId);
    }

}
