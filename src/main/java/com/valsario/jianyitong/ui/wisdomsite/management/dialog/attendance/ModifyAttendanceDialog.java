/*
 * Bottom-sheet dialog for changing one user's attendance rule and attendance areas within a
 * project. The constructor takes the current area and rule items, which onCreate turns into the
 * initial field values and labels. Tapping the area or rule label opens a lazily created picker
 * dialog, whose callback overwrites projectAreaIds or attendanceRuleId. Confirming first asks for
 * confirmation when the rule id is 0, then posts the ids and reports the chosen rule id through
 * OnModifyListener.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.dialog.attendance;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.dialog.standard.StandardDialog_A_1;
import com.valsario.jianyitong.dialog.standard.callback.DialogActionListener;
import com.valsario.jianyitong.model.AttendanceDetailsDialogModel;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.wisdomsite.AttendanceRuleDetailsModel;
import com.valsario.jianyitong.model.wisdomsite.SelectProjectareaListModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.util.CommonUtils;

import java.util.List;

public class ModifyAttendanceDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.tv_exit)  ImageView tvExit;
    @BindView(R.id.tv_affirm) TextView tvAffirm;
    @BindView(R.id.layout_title)  RelativeLayout layoutTitle;
    @BindView(R.id.tvClear) TextView tvClear;
    @BindView(R.id.tv_attendance_area) TextView tvAttendanceArea;//考勤区域
    @BindView(R.id.tv_attendance_rules) TextView tvAttendanceRules;//考勤规则

    /**
     * Created on first tap and reused, so each picker keeps its own state between openings.
     */
    private SelectAttendanceRuleDialog ruleDialog;
    private SelectAreaDialog areaDialog;

    /**
     * areaNames collects the initial area titles; selectedAreaNames is rebuilt on every picker
     * callback.
     */
    private String areaNames = "", selectedAreaNames = "";
    /**
     * Stays 0 when no rule item is given and no rule is picked; confirmSubmit treats 0 as needing
     * a warning first.
     */
    private int attendanceRuleId;
    /**
     * Comma-separated area ids that keep a trailing comma; submitModify strips it before sending.
     */
    private String projectAreaIds= "";
    private String ruleName = "";
    private String projectId, userId;
    private List<AttendanceDetailsDialogModel.DialogItemModel> areaItems;
    private List<AttendanceDetailsDialogModel.DialogItemModel> ruleItems;

    private OnModifyListener listener;

    public ModifyAttendanceDialog(@NonNull Activity activity, String projectId, String userId, List<AttendanceDetailsDialogModel.DialogItemModel> areaItems, List<AttendanceDetailsDialogModel.DialogItemModel> ruleItems, OnModifyListener listener) {
        super(activity, R.style.sheet_dialog);
        this.projectId = projectId;
        this.userId = userId;
        this.areaItems = areaItems;
        this.ruleItems = ruleItems;
        this.listener = listener;
    }

    /**
     * Window attributes are changed after setContentView so the dialog spans the full screen width
     * and sits at the bottom.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_modify_attendance);
        ButterKnife.bind(this);
        getWindow().getAttributes().width = getContext().getResources().getDisplayMetrics().widthPixels;
        getWindow().getAttributes().gravity = Gravity.BOTTOM;

        populateInitialValues();

        tvExit.setOnClickListener(this);
        tvAffirm.setOnClickListener(this);
        tvClear.setOnClickListener(this);
        tvAttendanceArea.setOnClickListener(this);
        tvAttendanceRules.setOnClickListener(this);
    }

    /**
     * Builds the labels and ids from the given items, e.g. titles "A","B" with ids 3,5 give the
     * label "A,B" and projectAreaIds "3,5,". An empty list leaves the defaults, and for rules only
     * the first item is used.
     */
    private void populateInitialValues(){
        if (areaItems.size() != 0){
            String areaIds = "";
            for (AttendanceDetailsDialogModel.DialogItemModel item : areaItems){
                areaNames += item.getTitle() + ",";
                areaIds += item.getId() + ",";
            }
            // The substring drops the last comma; the size check above guarantees at least one was
            // added.
            tvAttendanceArea.setText("\t\t\t\t" + areaNames.substring(0, areaNames.length() - 1));
            projectAreaIds = areaIds;
        }

        if (ruleItems.size() != 0){
            ruleName = ruleItems.get(0).getTitle();
            tvAttendanceRules.setText("\t\t\t\t" + ruleName);
            attendanceRuleId = ruleItems.get(0).getId();
        }
    }

    /**
     * With rule id 0 a warning dialog must be confirmed before submitting; any other id submits at
     * once.
     */
    private void confirmSubmit(){
        if (attendanceRuleId == 0){
            StandardDialog_A_1 standardDialog = new StandardDialog_A_1(getContext());
            standardDialog.setTitleText("警告");
            standardDialog.setMessageText("修改为无需考勤后，该员工将不在考勤列表中显示");
            standardDialog.setMainText("确认修改");
            standardDialog.setSecondText("取消");
            standardDialog.setListener(new DialogActionListener() {
                @Override
                public void onMainClick(View view) {
                    submitModify();
                }

                @Override
                public void onSecondClick(View view) {

                }

                // Cancelling calls dismiss() instead of submitting.
                @Override
                public void onDismiss() {
                    dismiss();
                }
            });
            standardDialog.show();
        }else {
            submitModify();
        }
    }

    /**
     * Blocks with a warning toast when no area id is set, so the request always carries at least
     * one area.
     */
    private void submitModify(){
        if (TextUtils.isEmpty(projectAreaIds)){
            CommonUtils.showWarningToast(getContext(), "请选择考勤区域");
            return;
        }
        PostRequest request = OkGo.<BaseResultModel>post(ApiEndpoints.appUpdateRuleAndAreaUrl).tag(getContext());
        request.params("attendanceRuleId", attendanceRuleId);
        if (!TextUtils.isEmpty(projectAreaIds)) {
            // Removes the trailing comma, e.g. "3,5," is sent as "3,5".
            request.params("projectAreaList", projectAreaIds.substring(0, projectAreaIds.length() - 1));
        }
        request.params("userId", userId);
        request.params("projectId", projectId);

        request.execute(new CustomJsonCallBack<BaseResultModel>(getContext(), true) {
            @Override
            public void showError(String msg, String code) {
                CommonUtils.showErrorToast(ModifyAttendanceDialog.this.getContext(), msg);
            }

            @Override
            public void onDataReceived(BaseResultModel data) {
                if (listener != null) listener.onModify(attendanceRuleId);
                ModifyAttendanceDialog.this.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_affirm://确认修改
                confirmSubmit();
                break;
            case R.id.tv_exit://退出
                dismiss();
                break;
            case R.id.tv_attendance_area://考勤区域
                if (areaDialog == null) {
                    areaDialog = new SelectAreaDialog(getContext(), projectId, areaItems,
                            new SelectAreaDialog.OnAreaSelectListener() {
                                @Override
                                public void onAreasSelected(List<SelectProjectareaListModel.ProjectAreasBean> projectAreaLists) {
                                    selectedAreaNames = "";
                                    projectAreaIds = "";
                                    for (SelectProjectareaListModel.ProjectAreasBean item : projectAreaLists){
                                        if (item.isClick()){//判断点击
                                            selectedAreaNames += item.getProjectAreaName() + ",";
                                            projectAreaIds += item.getProjectAreaId() + ",";
                                        }
                                    }
                                    if (!TextUtils.isEmpty(selectedAreaNames)) {
                                        tvAttendanceArea.setText("\t\t\t\t" + selectedAreaNames.substring(0, selectedAreaNames.length() - 1));
                                    }
                                }
                            });
                }
                areaDialog.show();
                break;
            case R.id.tv_attendance_rules://考勤规则
                if (ruleDialog == null) {
                    ruleDialog = new SelectAttendanceRuleDialog(getContext(), 1, projectId, new SelectAttendanceRuleDialog.OnRuleSelectedListener() {
                        @Override
                        public void onRuleSelected(AttendanceRuleDetailsModel.AttendanceRulesBean rule) {
                            tvAttendanceRules.setText("\t\t\t\t" + rule.getAttendanceRuleName());
                            attendanceRuleId = rule.getAttendanceRuleId();
                        }
                    });
                }
                // Passes the constructor's rule items on every opening, not the rule picked since.
                ruleDialog.setSelectedItems(ruleItems);
                ruleDialog.show();
                break;
        }
    }

    /**
     * Receives the submitted rule id after the server call succeeds.
     */
    public interface OnModifyListener {
        void onModify(int attendanceRuleId);
    }
}
