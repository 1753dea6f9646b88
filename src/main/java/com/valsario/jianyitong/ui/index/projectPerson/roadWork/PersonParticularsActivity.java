/*
 * Shows one project member's name, phone, department and job, and lets the user call them, move
 * them to another department or job, or remove them from the project. onCreate runs view lookup,
 * click wiring and intent reading in that order; bindData then fills the screen and uses unitType
 * and two permission keys to decide which rows and buttons appear. The department and job pickers
 * write their choice into the selected* fields and call markChanged, which sets hasChanges and
 * adds a save action to the title. saveChanges posts the chosen department and deleteStaff posts a
 * removal; on success both set RESULT_OK and finish. While hasChanges is set, both back paths ask
 * for confirmation before leaving.
 */
package com.valsario.jianyitong.ui.index.projectPerson.roadWork;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.ProjectPersonnelSelectDepartmentDialog;
import com.valsario.jianyitong.dialog.ProjectPersonnelSelectJobDialog;
import com.valsario.jianyitong.dialog.standard.CustomA3Dialog;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.ProjectPersonnelSelcteDepartmentBean;
import com.valsario.jianyitong.model.ProjectSelectDepartmentBean;
import com.valsario.jianyitong.model.SelectTopJobListBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.view.TitleView;

/**
 * Every method here, including the anonymous listeners, first asks PatchProxy whether a patch is
 * installed on changeQuickRedirect; if so, the call goes to the patch and the method's own body is
 * skipped.
 */
public class PersonParticularsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Patch hook that the PatchProxy checks at the top of each method read; while it holds no
     * patch for a method, that method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TitleView titleView;
    private TextView nameView;
    private TextView phoneView;

    private TextView dialView;

    private TextView sectionView;
    private TextView adjustmentSectionView;

    private TextView jobView;

    private TextView adjustmentJobView;

    private TextView deleteStaffView;

    private LinearLayout sectionLayout;

    private LinearLayout jobLayout;

    /**
     * Member record passed in the intent; it may be null, and then only the plain name and mobile
     * extras are shown.
     */
    private SelectTopJobListBean.JobsUsersMessageBean jobsUsersMessage;

    /**
     * Project whose delete and move URLs are built here; it is -1 when the intent has no
     * "projectId" extra.
     */
    private long projectId;

    /**
     * Department the member will be moved to; -1 means none is known, which the adjust-job click
     * checks before opening the job picker.
     */
    private int selectedDepartmentId = -1;
    /**
     * Starts equal to projectId and is then replaced by the project id of whatever department or
     * job the user picks.
     */
    private long selectedProjectId;
    /**
     * Department whose jobs the job picker lists; it starts as the member's current department and
     * is replaced when a new department is picked.
     */
    private int originDepartmentId = -1;
    /**
     * Company from the intent, sent unchanged with delete requests and passed to the department
     * picker; -1 when the extra is missing.
     */
    private int companyId;
    private int selectedCompanyId;
    /**
     * Any value of 0 or more shows the department and job rows; the default -1, used when the
     * extra is absent, hides them.
     */
    private int unitType = -1;
    private String userName;
    private String userMobile;
    /**
     * Shared by the unsaved-changes prompt and the delete prompt; each showConfirmDialog call
     * replaces it with a new dialog.
     */
    private CustomA3Dialog deleteDialog;
    /**
     * Kept in a field so the anonymous listener can dismiss it; each tap on the dial view replaces
     * it.
     */
    private CustomA3Dialog dialDialog;
    /**
     * Set only by markChanged and never reset here, so once the user picks anything, leaving the
     * screen always prompts.
     */
    private boolean hasChanges;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 12302, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 12302, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
        }
        // For the back key super is skipped, so the default back handling
        // does not run and the prompt or finish() stands in for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (hasChanges) {
                showConfirmDialog(0);
            } else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12288, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12288, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set first, because initViews looks up every view in it.
        setContentView(R.layout.person_particulars_activity);
        // Views must exist before initListeners attaches handlers and before initData calls
        // bindData, which writes into them.
        initViews();
        initListeners();
        initData();
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12289, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12289, null, Void.TYPE);
            return;
        }
        titleView = (TitleView) findViewById(R.id.titleView);
        // Passing this as the listener routes taps on the title's back icon to onClick under
        // R.id.left_view.
        titleView.setTitleWithLeftIcon("人员详情", R.drawable.ic_back, this);
        nameView = findViewById(R.id.name);
        phoneView = findViewById(R.id.phone);
        dialView = findViewById(R.id.dial);
        sectionView = findViewById(R.id.section);
        adjustmentSectionView = findViewById(R.id.adjustmentSection);
        jobView = findViewById(R.id.job);
        adjustmentJobView = findViewById(R.id.adjustmentJob);
        deleteStaffView = findViewById(R.id.deleteStaff);
        sectionLayout = findViewById(R.id.sectionLinearLayout);
        jobLayout = findViewById(R.id.jobLinearLayout);
    }

    private void initListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12290, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12290, null, Void.TYPE);
            return;
        }
        dialView.setOnClickListener(this);
        adjustmentSectionView.setOnClickListener(this);
        adjustmentJobView.setOnClickListener(this);
        deleteStaffView.setOnClickListener(this);
    }

    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12291, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12291, null, Void.TYPE);
            return;
        }
        // Each missing extra falls back to -1, or to null for the strings and the record, and
        // later checks depend on those defaults.
        projectId = getIntent().getLongExtra("projectId", -1);
        companyId = getIntent().getIntExtra("companyId", -1);
        unitType = getIntent().getIntExtra("unitType", -1);
        userName = getIntent().getStringExtra("userName");
        userMobile = getIntent().getStringExtra("userMobile");
        jobsUsersMessage = (SelectTopJobListBean.JobsUsersMessageBean) getIntent().getSerializableExtra("JobsUsersMessageBean");
        // originDepartmentId stays -1 when no record is passed.
        if (jobsUsersMessage != null) {
            originDepartmentId = jobsUsersMessage.getDepartmentId();
        }
        bindData();
    }

    private void bindData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12293, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12293, null, Void.TYPE);
            return;
        }
        // The plain name and mobile extras are shown first and are overwritten below whenever the
        // record is present.
        nameView.setText(userName);
        phoneView.setText(userMobile);
        if (jobsUsersMessage != null) {
            nameView.setText(jobsUsersMessage.getUserName());
            phoneView.setText(jobsUsersMessage.getMobile());
            sectionView.setText(jobsUsersMessage.getDepartmentName());
            jobView.setText(jobsUsersMessage.getJobName());
            // Seeding the selection with the current department lets the user open the job picker
            // without first changing department.
            selectedDepartmentId = jobsUsersMessage.getDepartmentId();
            // userMobile is replaced with the record's mobile, so the dial prompt and the call use
            // that number rather than the extra.
            userMobile = jobsUsersMessage.getMobile();
        }
        // The selection starts from the values passed in, so showJobDialog's zero checks pass
        // until a picker sets them again.
        selectedProjectId = projectId;
        selectedCompanyId = companyId;
        // For example, unitType 2 shows both rows and checks permissions, while a missing extra
        // (-1) hides the rows and the delete button.
        if (unitType > -1) {
            setLayoutVisibility(View.VISIBLE);
            // The permission key "project.user.move" controls both adjust buttons together.
            if (PermissionManager.checkPermission("project.user.move")) {
                adjustmentSectionView.setVisibility(View.VISIBLE);
                adjustmentJobView.setVisibility(View.VISIBLE);
            } else {
                adjustmentSectionView.setVisibility(View.GONE);
                adjustmentJobView.setVisibility(View.GONE);
            }
            // The delete button is only made visible here; without "project.user.delete" it keeps
            // the visibility set by the layout.
            if (PermissionManager.checkPermission("project.user.delete")) {
                deleteStaffView.setVisibility(View.VISIBLE);
            }
        } else {
            setLayoutVisibility(View.GONE);
            deleteStaffView.setVisibility(View.GONE);
        }
    }


    /**
     * Shows or hides the department row and the job row together; visible is a View visibility
     * constant.
     */
    public void setLayoutVisibility(int visible) {
        if (PatchProxy.isSupport(new Object[]{new Integer(visible)}, this, changeQuickRedirect, false, 12294, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(visible)}, this, changeQuickRedirect, false, 12294, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        sectionLayout.setVisibility(visible);
        jobLayout.setVisibility(visible);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 12292, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 12292, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            // The right title view exists only after markChanged has added the save text, so
            // saving is reachable only after a pick.
            case R.id.right_view:
                saveChanges();
                break;
            case R.id.left_view:
                // Same rule as the back key: confirm when there are unsaved picks, otherwise close
                // at once.
                if (hasChanges) {
                    showConfirmDialog(0);
                } else {
                    finish();
                }
                break;
            case R.id.dial:
                // A new dialog is built on every tap; the listener reads dialDialog and userMobile
                // from the fields, so both must be set before show().
                dialDialog = new CustomA3Dialog(this);
                dialDialog.setMessage("拨号: " + userMobile);
                dialDialog.setListener(new CustomA3Dialog.ButtonClickListener() {
                    @Override
                    public void onCancelClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 12303, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 12303, new Class[]{View.class}, Void.TYPE);
                        } else {
                            dialDialog.dismiss();
                        }
                    }

                    @Override
                    public void onConfirmClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 12304, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 12304, new Class[]{View.class}, Void.TYPE);
                        } else {
                            callPhone(userMobile);
                        }
                    }
                });
                dialDialog.show();
                break;
            case R.id.adjustmentSection:
                showDepartmentDialog();
                break;
            case R.id.adjustmentJob:
                // -1 here means no department is known, which happens only when no record was
                // passed in.
                if (selectedDepartmentId != -1) {
                    showJobDialog();
                } else {
                    showCenterToast("请选择部门");
                }
                break;
            case R.id.deleteStaff:
                showConfirmDialog(1);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a "tel:" URI from num, so "123" becomes "tel:123", and starts a direct call with
     * ACTION_CALL.
     */
    public void callPhone(String num) {
        if (PatchProxy.isSupport(new Object[]{num}, this, changeQuickRedirect, false, 12295, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{num}, this, changeQuickRedirect, false, 12295, new Class[]{String.class}, Void.TYPE);
            return;
        }
        num = "tel:" + num;
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(num));
        // ACTION_CALL needs CALL_PHONE; without that grant the method returns without calling and
        // without asking for the permission.
        if (ContextCompat.checkSelfPermission(PersonParticularsActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }


    /**
     * type 0 asks whether to leave with unsaved changes, and confirming closes the screen; any
     * other value asks to delete the member, and confirming runs deleteStaff.
     */
    public void showConfirmDialog(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 12296, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 12296, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        deleteDialog = new CustomA3Dialog(this);
        if (type == 0) {
            deleteDialog.setMessage("您有内容尚未保存，是否继续操作？");
        } else {
            deleteDialog.setMessage("是否确认删除该人员？");
        }
        deleteDialog.setListener(new CustomA3Dialog.ButtonClickListener() {
            @Override
            public void onCancelClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 12305, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 12305, new Class[]{View.class}, Void.TYPE);
                } else {
                    deleteDialog.dismiss();
                }
            }

            @Override
            public void onConfirmClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 12306, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 12306, new Class[]{View.class}, Void.TYPE);
                } else {
                    // type is read inside the listener, so the choice made when the dialog was
                    // built decides what confirming does.
                    if (type == 1) {
                        deleteStaff();
                    } else {
                        finish();
                    }
                }
            }
        });
        deleteDialog.show();
    }

    /**
     * Removes the member from the project; it reads jobId and userId from jobsUsersMessage, so a
     * record must have been passed in.
     */
    public void deleteStaff() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12298, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12298, null, Void.TYPE);
            return;
        }
        // The request is tagged with this Activity, so OkGo can cancel it by that tag; companyId
        // is the value from the intent, not the picked one.
        OkGo.<BaseResultModel>post(ApiUrls.getDeleteUserFromProjectUrl(projectId))
                .tag(this)
                .params("jobId", jobsUsersMessage.getJobId())
                .params("companyId", companyId)
                .params("deleteUserId", jobsUsersMessage.getUserId())
                .execute(new CustomJsonCallBack<BaseResultModel>(this) {
                    @Override
                    public void onDataReceived(BaseResultModel response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 12310, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 12310, new Class[]{BaseResultModel.class}, Void.TYPE);
                            return;
                        }
                        // RESULT_OK is set before finish() so the screen that opened this one
                        // receives it and can refresh its list.
                        setResult(RESULT_OK);
                        showSuccessToast("删除成功");
                        finish();
                    }

                    @Override
                    public void showError(String errMsg, String errCode) {
                        if (PatchProxy.isSupport(new Object[]{errMsg, errCode}, this, changeQuickRedirect, false, 12311, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errMsg, errCode}, this, changeQuickRedirect, false, 12311, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        // On failure the screen stays open and only the server message is shown.
                        showWarningToast(errMsg);
                    }
                });
    }

    /**
     * Opens the department picker scoped to this project and company and marked with the member's
     * current department from the record.
     */
    public void showDepartmentDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12299, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12299, null, Void.TYPE);
            return;
        }
        // The record's department is passed, not selectedDepartmentId, so the picker shows the
        // original department even after an earlier change.
        ProjectPersonnelSelectDepartmentDialog dialog = new ProjectPersonnelSelectDepartmentDialog(this, projectId,
                jobsUsersMessage.getDepartmentId(), companyId,
                new ProjectPersonnelSelectDepartmentDialog.OnDepartmentSelectListener() {
                    @Override
                    public void onDepartmentSelected(ProjectSelectDepartmentBean.ProjectDepartment selectedDepartment) {
                        if (PatchProxy.isSupport(new Object[]{selectedDepartment}, this, changeQuickRedirect, false, 12313, new Class[]{ProjectSelectDepartmentBean.ProjectDepartment.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{selectedDepartment}, this, changeQuickRedirect, false, 12313, new Class[]{ProjectSelectDepartmentBean.ProjectDepartment.class}, Void.TYPE);
                            return;
                        }
                        // A null choice leaves every field and view as it was.
                        if (selectedDepartment == null) {
                            return;
                        }
                        // All four ids come from the same picked department, so the job picker and
                        // the save request then work within that department.
                        setSelectedProjectId(PersonParticularsActivity.this, Long.valueOf(selectedDepartment.getProjectId()));
                        setSelectedDepartmentId(PersonParticularsActivity.this, Integer.valueOf(selectedDepartment.getProjectDepartmentId()));
                        // originDepartmentId also moves to the new department, so the next job
                        // picker lists that department's jobs.
                        setOriginDepartmentId(PersonParticularsActivity.this, Integer.valueOf(selectedDepartment.getProjectDepartmentId()));
                        setSelectedCompanyId(PersonParticularsActivity.this, Integer.valueOf(selectedDepartment.getCompanyId()));
                        getSectionText(PersonParticularsActivity.this).setText(selectedDepartment.getProjectDepartmentName());
                        getSectionText(PersonParticularsActivity.this).setTextColor(getResources().getColor(R.color.black_001));
                        // The old job belongs to the old department, so its text is cleared;
                        // because setSelectedName then gets "", the job picker opens with nothing
                        // preselected.
                        getJobText(PersonParticularsActivity.this).setText("");
                        markChanged();
                    }
                });
        dialog.show();
    }

    /**
     * Opens the job picker for the department held in originDepartmentId and applies the chosen
     * job.
     */
    public void showJobDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12301, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12301, null, Void.TYPE);
            return;
        }
        // A zero in any of the three ids stops the picker with a prompt to choose a department.
        if (0 == selectedProjectId || selectedDepartmentId == 0 || selectedCompanyId == 0) {
            showErrorToast("请先选择部门");
            return;
        }
        // The literal 2 and the title "调整职位" are passed straight through to the picker.
        ProjectPersonnelSelectJobDialog dialog = new ProjectPersonnelSelectJobDialog(this, 2, selectedProjectId, originDepartmentId, selectedCompanyId, "调整职位", new ProjectPersonnelSelectJobDialog.SelectionListener() {
            @Override
            public void onSelected(int position, ProjectPersonnelSelcteDepartmentBean.ProjectDepartmentsBean selectedJob) {
                if (PatchProxy.isSupport(new Object[]{new Integer(position), selectedJob}, this, changeQuickRedirect, false, 12314, new Class[]{Integer.TYPE, ProjectPersonnelSelcteDepartmentBean.ProjectDepartmentsBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Integer(position), selectedJob}, this, changeQuickRedirect, false, 12314, new Class[]{Integer.TYPE, ProjectPersonnelSelcteDepartmentBean.ProjectDepartmentsBean.class}, Void.TYPE);
                    return;
                }
                if (selectedJob == null) {
                    return;
                }
                // The picked job carries its own project department, and its ids replace the
                // selection, so saveChanges sends the job's department id.
                setSelectedProjectId(PersonParticularsActivity.this, selectedJob.getProjectDepartment().getProjectId());
                setSelectedDepartmentId(PersonParticularsActivity.this, selectedJob.getProjectDepartment().getProjectDepartmentId());
                setSelectedCompanyId(PersonParticularsActivity.this, selectedJob.getProjectDepartment().getCompanyId());
                getJobText(PersonParticularsActivity.this).setText(selectedJob.getProjectDepartment().getProjectDepartmentName());
                getJobText(PersonParticularsActivity.this).setTextColor(getResources().getColor(R.color.black_001));
                markChanged();
            }
        });
        // The current job text marks the matching entry in the picker.
        dialog.setSelectedName(jobView.getText().toString());
        dialog.show();
    }

    /**
     * Moves the member to the picked department; only the user id and selectedDepartmentId are
     * sent, while the picked project and company ids serve only to open the job picker.
     */
    public void saveChanges() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12297, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12297, null, Void.TYPE);
            return;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("userIds", jobsUsersMessage.getUserId());
        // For example, picking a job whose project department id is 57 sends
        // toProjectDepartmentId=57.
        httpParams.put("toProjectDepartmentId", selectedDepartmentId);
        OkGo.<BaseResultModel>post(ApiUrls.getMoveProjectJobsUrl(projectId))
                .tag(this)
                .params(httpParams)
                .execute(new CustomJsonCallBack<BaseResultModel>(this) {
                    @Override
                    public void onDataReceived(BaseResultModel response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 12307, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 12307, new Class[]{BaseResultModel.class}, Void.TYPE);
                            return;
                        }
                        // As with deleting, RESULT_OK is set before closing so the caller can
                        // reload.
                        setResult(RESULT_OK);
                        showSuccessToast("修改成功");
                        finish();
                    }

                    @Override
                    public void showError(String errMsg, String errCode) {
                        if (PatchProxy.isSupport(new Object[]{errMsg, errCode}, this, changeQuickRedirect, false, 12308, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errMsg, errCode}, this, changeQuickRedirect, false, 12308, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        showWarningToast(errMsg);
                    }
                });
    }

    /**
     * Records that a pick was made and rebuilds the title with a "保存" text; calling it again only
     * rebuilds the same title.
     */
    public void markChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12300, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12300, null, Void.TYPE);
            return;
        }
        hasChanges = true;
        // Both listeners are this, so the back icon and the save text arrive in onClick as
        // left_view and right_view.
        titleView.setTitleWithLeftIconAndRightText("人员详情", R.drawable.ic_back, "保存", this, this);
    }

    // Static accessors used by the anonymous listeners
    public static CustomA3Dialog getDialDialog(PersonParticularsActivity personParticularsActivity) {
        // Returns the dial dialog currently held by the given activity.
        return personParticularsActivity.dialDialog;
    }

    public static String getUserMobile(PersonParticularsActivity personParticularsActivity) {
        return personParticularsActivity.userMobile;
    }

    public static CustomA3Dialog getDeleteDialog(PersonParticularsActivity personParticularsActivity) {
        return personParticularsActivity.deleteDialog;
    }

    /**
     * Stores the value on the given activity and returns it.
     */
    public static long setSelectedProjectId(PersonParticularsActivity personParticularsActivity, long selectedProjectId) {
        personParticularsActivity.selectedProjectId = selectedProjectId;
        return selectedProjectId;
    }

    public static int setSelectedDepartmentId(PersonParticularsActivity personParticularsActivity, int selectedDepartmentId) {
        personParticularsActivity.selectedDepartmentId = selectedDepartmentId;
        return selectedDepartmentId;
    }

    /**
     * Changing this changes which department's jobs the next job picker lists.
     */
    public static int setOriginDepartmentId(PersonParticularsActivity personParticularsActivity, int originDepartmentId) {
        personParticularsActivity.originDepartmentId = originDepartmentId;
        return originDepartmentId;
    }

    public static int setSelectedCompanyId(PersonParticularsActivity personParticularsActivity, int selectedCompanyId) {
        personParticularsActivity.selectedCompanyId = selectedCompanyId;
        return selectedCompanyId;
    }

    /**
     * Returns the department text view so the picker listener can show the new department name.
     */
    public static TextView getSectionText(PersonParticularsActivity personParticularsActivity) {
        return personParticularsActivity.sectionView;
    }

    /**
     * Returns the job text view, which the department picker clears and the job picker fills.
     */
    public static TextView getJobText(PersonParticularsActivity personParticularsActivity) {
        return personParticularsActivity.jobView;
    }
}
