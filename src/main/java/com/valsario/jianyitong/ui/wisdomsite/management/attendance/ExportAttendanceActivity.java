/*
 * Collects a date range, an optional labor unit and an optional team, then posts them to the
 * attendance export endpoint and downloads the file it returns. onCreate seeds the range with the
 * first of the current month through today, and the date picker callbacks overwrite startTime and
 * endTime. Choosing a labor unit stores companyId and resets the team, and teams can be loaded
 * only after that because loadGroups sends companyId. Anonymous callbacks reach private fields
 * through the static accessors. Every method first asks PatchProxy.isSupport; when it reports
 * support, the call is forwarded to PatchProxy.accessDispatch and the method's own body is
 * skipped.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.attendance;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.model.commercialOffer.CommerciaDownloadModel;
import com.valsario.jianyitong.model.wisdomsite.StatisticsFragModel;
import com.valsario.jianyitong.model.wisdomsite.StatisticsFragModel.GroupListBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.main.FileDownloader;
import com.valsario.jianyitong.view.datepicker.DatePickerDialog2;
import com.valsario.jianyitong.ui.wisdomsite.management.dialog.screen.LaborUnitDialog;
import com.valsario.jianyitong.ui.wisdomsite.management.dialog.screen.ScreenListDialog;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.view.TitleView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ExportAttendanceActivity extends BaseFragmentActivity {
    /**
     * Passed to every PatchProxy.isSupport and dispatch call in this class as the redirect to
     * consult.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.btn_submit_add)
    Button btnSubmitAdd;
    private boolean useDefaultStartTime;
    private boolean useDefaultEndTime;
    /**
     * Held as yyyy-MM-dd text and sent as is; it is seeded in onCreate, replaced by the date
     * picker, and must be non-empty before an export is posted.
     */
    private String startTime;
    private String endTime;
    private LaborUnitDialog laborUnitDialog;
    private int projectId;
    private ScreenListDialog screenListDialog;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_labor_unit)
    TextView tvLaborUnit;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_team)
    TextView tvTeam;
    @BindView(R.id.view_title)
    TitleView viewTitle;
    /**
     * Empty means no labor unit is chosen; exportAttendance then leaves the parameter out, and the
     * team button refuses to load groups.
     */
    private String companyId = "";
    /**
     * Empty means no team filter. It is reset whenever the labor unit changes, so a team picked
     * under one unit is never sent with another.
     */
    private String groupId = "";
    /**
     * Shared by getCurrentDate and getMonthStartDate. SimpleDateFormat is not thread-safe, so
     * these calls must stay on the UI thread.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Display labels for the team dialog. They are built from the fetched group list in the same
     * order, so a dialog position points to the same index in that list.
     */
    private ArrayList<String> groupNames = new ArrayList();

    /**
     * These static accessors let the anonymous callbacks below read and write private fields; each
     * setter returns the value it stored.
     */
    public static ArrayList getGroupNames(ExportAttendanceActivity activity) {
        return activity.groupNames;
    }

    public static ScreenListDialog getScreenListDialog(ExportAttendanceActivity activity) {
        return activity.screenListDialog;
    }

    public static ScreenListDialog setScreenListDialog(ExportAttendanceActivity activity, ScreenListDialog dialog) {
        return activity.screenListDialog = dialog;
    }

    public static String setGroupId(ExportAttendanceActivity activity, String value) {
        return activity.groupId = value;
    }

    public static String getCompanyId(ExportAttendanceActivity activity) {
        return activity.companyId;
    }

    public static String getStartTime(ExportAttendanceActivity activity) {
        return activity.startTime;
    }

    public static String setStartTime(ExportAttendanceActivity activity, String value) {
        return activity.startTime = value;
    }

    public static String getEndTime(ExportAttendanceActivity activity) {
        return activity.endTime;
    }

    public static String setEndTime(ExportAttendanceActivity activity, String value) {
        return activity.endTime = value;
    }

    /**
     * Always posts projectId and the date range. groupId and companyId are added only when
     * non-empty, so an unset filter is left out rather than sent as an empty string. On success,
     * the response's return path and file name go to FileDownloader.
     */
    private void exportAttendance() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18197, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18197, null, Void.TYPE);
        } else {
            PostRequest request = (PostRequest)OkGo.post(ApiEndpoints.exportAttendanceDataUrl).tag(this);
            request.params("projectId", this.projectId);
            request.params("startTime", this.startTime);
            request.params("endTime", this.endTime);
            if (!TextUtils.isEmpty(this.groupId)) {
                request.params("groupId", this.groupId);
            }

            if (!TextUtils.isEmpty(this.companyId)) {
                request.params("companyId", this.companyId);
            }

            request.execute(new CustomJsonCallBack<CommerciaDownloadModel>(this, true) {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onDataReceived(CommerciaDownloadModel data) {
                            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 18207, new Class[]{Object.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 18207, new Class[]{Object.class}, Void.TYPE);
                            } else {
                                this.openDownloadedFile(data);
                            }
                        }

                        @Override
                        public void showError(String msg, String code) {
                            CommonUtils.showErrorToast(ExportAttendanceActivity.this, msg);
                        }

                        public void openDownloadedFile(CommerciaDownloadModel model) {
                            if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 18206, new Class[]{CommerciaDownloadModel.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 18206, new Class[]{CommerciaDownloadModel.class}, Void.TYPE);
                            } else {
                                FileDownloader fileDownloader = new FileDownloader();
                                // Passes the outer activity, not the callback, as the context,
                                // together with the path and file name the server returned.
                                fileDownloader.startDownloadWithName(ExportAttendanceActivity.this, model.getReturnPath(), model.getFileName(), false);
                            }
                        }
                    }
            );
        }
    }

    /**
     * Today's date in yyyy-MM-dd, formatted by the shared formatter.
     */
    private String getCurrentDate() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18199, null, String.class) ? (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 18199, null, String.class) : this.dateFormat.format(new Date());
    }

    /**
     * Setting DAY_OF_MONTH to 1 keeps the current year and month.
     * Called on the 15th of a month, this returns the 1st of that month.
     */
    private String getMonthStartDate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18198, null, String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 18198, null, String.class);
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            return this.dateFormat.format(calendar.getTime());
        }
    }

    /**
     * Stores the chosen unit's id as a string, then resets the team label and groupId. Teams are
     * fetched per unit in loadGroups, so an earlier team choice no longer matches.
     */
    private void onLaborUnitSelected(int laborCompanyId, String laborCompanyName) {
        if (PatchProxy.isSupport(new Object[]{laborCompanyId, laborCompanyName}, this, changeQuickRedirect, false, 18201, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{laborCompanyId, laborCompanyName}, this, changeQuickRedirect, false, 18201, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
        } else {
            this.tvLaborUnit.setText(laborCompanyName);
            this.companyId = String.valueOf(laborCompanyId);
            this.tvTeam.setText("请选择");
            this.groupId = "";
        }
    }

    /**
     * Requests the teams of the chosen labor unit. On success it builds a new selection dialog
     * over them and shows it, so each call creates a fresh dialog instead of reusing the old one.
     */
    private void loadGroups() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18196, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18196, null, Void.TYPE);
        } else {
            // Cleared before each request, so reopening the team picker does not add a second copy
            // of every name.
            if (this.groupNames != null) {
                this.groupNames.clear();
            }

            PostRequest request = (PostRequest)OkGo.post(ApiEndpoints.allGroupUrl).tag(this);
            request.params("projectId", this.projectId);
            request.params("laborCompanyId", this.companyId);
            request.execute(new CustomJsonCallBack<StatisticsFragModel>(this, true) {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onDataReceived(StatisticsFragModel data) {
                            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 18204, new Class[]{Object.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 18204, new Class[]{Object.class}, Void.TYPE);
                            } else {
                                this.populateGroups(data);
                            }
                        }

                        @Override
                        public void showError(String msg, String code) {
                            CommonUtils.showErrorToast(ExportAttendanceActivity.this, msg);
                        }

                        // Prepends an "all" entry to the groups and shows them in a selection dialog
                        public void populateGroups(StatisticsFragModel model) {
                            if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 18203, new Class[]{StatisticsFragModel.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 18203, new Class[]{StatisticsFragModel.class}, Void.TYPE);
                            } else {
                                // A blank entry labelled 全部 is inserted at index 0 of the fetched
                                // list, shifting every real group up by one. Because groupNames is
                                // built from this same list, dialog position 0 is the all-teams
                                // entry and position n maps to groups.get(n).
                                GroupListBean allGroupBean = new GroupListBean();
                                List<GroupListBean> groups = model.getGroupList();
                                allGroupBean.setProjectDepartmentName("全部");
                                groups.add(0, allGroupBean);

                                for (int i = 0; i < groups.size(); ++i) {
                                    // A group with a parent is labelled parent-child; for example,
                                    // parent A and group B give A-B. Groups without a parent show
                                    // only their own name. The inserted entry has no parent, so it
                                    // shows as 全部.
                                    if (TextUtils.isEmpty(groups.get(i).getParentProjectDepartmentName())) {
                                        ExportAttendanceActivity.getGroupNames(ExportAttendanceActivity.this).add(groups.get(i).getProjectDepartmentName());
                                    } else {
                                        ExportAttendanceActivity.getGroupNames(ExportAttendanceActivity.this).add(groups.get(i).getParentProjectDepartmentName() + "-" + groups.get(i).getProjectDepartmentName());
                                    }
                                }

                                // Replaces any earlier dialog with one over the refreshed names.
                                // The listener keeps a reference to groups so it can look up ids
                                // by position.
                                ExportAttendanceActivity.setScreenListDialog(ExportAttendanceActivity.this, new ScreenListDialog(ExportAttendanceActivity.this, ExportAttendanceActivity.getGroupNames(ExportAttendanceActivity.this), new ScreenListDialog.ItemSelectListener() {
                                            public static ChangeQuickRedirect changeQuickRedirect;

                                            @Override
                                            public void onItemSelected(String item, int position) {
                                                if (PatchProxy.isSupport(new Object[]{item, position}, this, changeQuickRedirect, false, 18205, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
                                                    PatchProxy.accessDispatchVoid(new Object[]{item, position}, this, changeQuickRedirect, false, 18205, new Class[]{String.class, Integer.TYPE}, Void.TYPE);
                                                } else {
                                                    ExportAttendanceActivity.this.tvTeam.setText(item);
                                                    // The all-teams entry is recognised by its label,
                                                    // not by its position.
                                                    if (item.equals("全部")) {
                                                        ExportAttendanceActivity.setGroupId(ExportAttendanceActivity.this, ExportAttendanceActivity.getCompanyId(ExportAttendanceActivity.this));
                                                    } else {
                                                        // Other picks index groups directly with the dialog
                                                        // position, which relies on the names and groups
                                                        // sharing one order.
                                                        ExportAttendanceActivity.setGroupId(ExportAttendanceActivity.this, String.valueOf(groups.get(position).getProjectDepartmentId()));
                                                    }
                                                }
                                            }
                                        }
                                ));
                                ExportAttendanceActivity.getScreenListDialog(ExportAttendanceActivity.this).show();
                            }
                        }
                    }
            );
        }
    }

    /**
     * Opens a date-only picker, bounded below by a fixed earliest date and above by today. The
     * startTime parameter is the current value of whichever field is being edited, so it can be
     * the end date. When that value is null or empty, the picker starts on today.
     */
    private void showDatePicker(final boolean isStartTime, String startTime, final TextView textView) {
        if (PatchProxy.isSupport(new Object[]{isStartTime, startTime, textView}, this, changeQuickRedirect, false, 18200, new Class[]{Boolean.TYPE, String.class, TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{isStartTime, startTime, textView}, this, changeQuickRedirect, false, 18200, new Class[]{Boolean.TYPE, String.class, TextView.class}, Void.TYPE);
        } else {
            String endDate = (new SimpleDateFormat("yyyy-MM-dd")).format(new Date());
            DatePickerDialog2 datePicker = new DatePickerDialog2(this, new DatePickerDialog2.OnDateSelectedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDateSelected(String date) {
                    if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, false, 18208, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{date}, this, changeQuickRedirect, false, 18208, new Class[]{String.class}, Void.TYPE);
                    } else {
                        textView.setText(date);
                        // Picking a start date also makes the end-date label clickable.
                        if (isStartTime) {
                            ExportAttendanceActivity.setStartTime(ExportAttendanceActivity.this, date);
                            ExportAttendanceActivity.this.tvEndTime.setClickable(true);
                        } else {
                            ExportAttendanceActivity.setEndTime(ExportAttendanceActivity.this, date);
                        }

                        // Runs after either pick and compares the stored start and end. When the
                        // start falls after the end, the label and stored value just picked are
                        // blanked and an error toast is shown.
                        if (!CommonUtils.isDateNotAfter(ExportAttendanceActivity.getStartTime(ExportAttendanceActivity.this), ExportAttendanceActivity.getEndTime(ExportAttendanceActivity.this))) {
                            textView.setText("");
                            if (isStartTime) {
                                ExportAttendanceActivity.setStartTime(ExportAttendanceActivity.this, "");
                            } else {
                                ExportAttendanceActivity.setEndTime(ExportAttendanceActivity.this, "");
                            }
                            CommonUtils.showErrorToast(ExportAttendanceActivity.this, "开始时间不能大于结束时间！");
                        }

                    }
                }
            }, "1980-01-01", endDate);
            datePicker.showSpecificTime(false);
            datePicker.show(startTime != null && !TextUtils.isEmpty(startTime) ? startTime : endDate);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18194, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18194, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            this.setContentView(R.layout.layout_export_attendance);
            ButterKnife.bind(this);
            // Defaults to 0 when the launching intent carries no projectId, and that value is then
            // sent with every request.
            this.projectId = this.getIntent().getIntExtra("projectId", 0);
            SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
            Date dateTime = new Date();
            // Today is cut to yyyy-MM and -01 is appended, so any day of a month yields the first
            // of that month. The initial range is therefore month start to today.
            this.startTime = FormatUtils.reformatDate(sd.format(dateTime), "yyyy-MM-dd", "yyyy-MM") + "-01";
            this.endTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            this.tvStartTime.setText(this.startTime);
            this.tvEndTime.setText(this.endTime);
            // The back icon in the title only finishes the activity.
            this.viewTitle.setTitleWithLeftIcon("导出考勤", R.drawable.ic_back, new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 18202, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 18202, new Class[]{View.class}, Void.TYPE);
                    } else {
                        ExportAttendanceActivity.this.finish();
                    }
                }
            });
        }
    }

    /**
     * One handler serves the five clickable views and branches on the clicked view's id.
     */
    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.tv_labor_unit, R.id.tv_team, R.id.btn_submit_add})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 18195, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 18195, new Class[]{View.class}, Void.TYPE);
        } else {
            switch (view.getId()) {
                case R.id.btn_submit_add:
                    // The start date is checked before the end date, so only the first missing one
                    // is reported and nothing is posted.
                    if (TextUtils.isEmpty(this.startTime)) {
                        this.showShortToast("请选择开始时间！");
                    } else if (TextUtils.isEmpty(this.endTime)) {
                        this.showShortToast("请选择截止时间！");
                    } else {
                        this.exportAttendance();
                    }
                    break;
                case R.id.tv_end_time:
                    if (this.useDefaultEndTime) {
                        this.endTime = this.getCurrentDate();
                        this.useDefaultEndTime = false;
                    }

                    // The end picker opens only while a start time is held.
                    if (this.startTime != null) {
                        this.showDatePicker(false, this.endTime, this.tvEndTime);
                    }
                    break;
                case R.id.tv_labor_unit:
                    // The labor unit dialog is created on first use and reused afterwards; each
                    // selection is passed to onLaborUnitSelected.
                    if (this.laborUnitDialog == null) {
                        this.laborUnitDialog = new LaborUnitDialog(this, this.projectId, (id, name) -> {
                            this.onLaborUnitSelected(id, name);
                        });
                    }

                    this.laborUnitDialog.show();
                    break;
                case R.id.tv_start_time:
                    if (this.useDefaultStartTime) {
                        this.startTime = this.getMonthStartDate();
                        this.useDefaultStartTime = false;
                    }

                    this.showDatePicker(true, this.startTime, this.tvStartTime);
                    break;
                case R.id.tv_team:
                    // Teams are loaded per labor unit, so the team picker shows a toast instead
                    // until companyId is set.
                    if (TextUtils.isEmpty(this.companyId)) {
                        Toast.makeText(this, "请先选择劳务单位再选择班组", Toast.LENGTH_SHORT).show();
                    } else {
                        this.loadGroups();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
