/*
 * Collects a name and mobile number for one person of an organization role and posts them to the
 * server, along with the project, job, company and role ids from the launching Intent. onCreate
 * reads those extras and builds the title bar. Tapping the title's right text runs
 * validateAndSubmit, which checks the input and then calls postAddPerson. On success the screen
 * reports RESULT_OK and closes; on error it only shows the message and stays open for another try.
 */
package com.valsario.jianyitong.ui.index.create;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.view.TitleView;

public class AddOrganPersonActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys a caller must set before starting this screen; onCreate replaces any
     * missing one with -1.
     */
    public static final String KEY_ROLE_TYPE = "key_role_type";
    public static final String KEY_PROJECT_ID = "project_id";
    public static final String KEY_JOB_ID = "job_id";
    public static final String KEY_COMPANY_ID = "company_id";

    private TitleView titleView;
    private EditText nameEdit;
    private EditText phoneEdit;

    /**
     * Organization role code; it chooses the title in initTitleView and is also posted as
     * companyRoleType.
     */
    private int roleType;
    private long projectId;
    private long jobId;
    private long companyId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_organ_person_acitivty);
        nameEdit = findViewById(R.id.editName);
        phoneEdit = findViewById(R.id.editPhone);
        titleView = findViewById(R.id.titleView);

        // Missing extras become -1 and are still posted unchanged, so the caller must supply all
        // four.
        roleType = getIntent().getIntExtra(KEY_ROLE_TYPE, -1);
        projectId = getIntent().getLongExtra(KEY_PROJECT_ID, -1);
        jobId = getIntent().getLongExtra(KEY_JOB_ID, -1);
        companyId = getIntent().getLongExtra(KEY_COMPANY_ID, -1);
        initTitleView();
    }


    private void initTitleView() {
        String roteName;
        // Maps role codes 0, 1, 2, 3 and 9 to a title; any other value, including the -1 default,
        // gives an empty title.
        switch (roleType){
            default:
                roteName = "";
                break;

            case 0:
                roteName = "建设单位人员";
                break;

            case 1:
                roteName = "设计单位人员";
                break;

            case 3:
                roteName = "监理单位人员";
                break;

            case 2:
                roteName = "施工单位人员";
                break;

            case 9:
                roteName = "行政单位人员";
                break;
        }

        // The activity is passed as both click listeners, so onClick gets the back icon as
        // left_view and the right text as right_view.
        titleView.setTitleWithLeftIconAndRightText(roteName, R.drawable.ic_back, "添加", this, this);
    }

    private void validateAndSubmit(){
        hideSoftInput();
        String name = nameEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        // Both fields are trimmed first, so a name made only of spaces counts as empty.
        if (name.length() == 0){
            showCenterToast("请输入人员姓名");
            nameEdit.requestFocus();
            return;
        }
        // Accepts exactly 11 digits that start with 1 and have 3, 4, 5, 6, 7, 8 or 9 second; e.g.
        // 13812345678 passes, while 12812345678 or a 10-digit number fails and focus returns to
        // the phone field.
        if (!phone.matches("^1(3|4|5|6|7|8|9)\\d{9}$")){
            showCenterToast("请输入正确的电话号码");
            phoneEdit.requestFocus();
            return;
        }
        postAddPerson(name, phone);
    }

    private void postAddPerson(String name, String phone){
        // The project id goes into the URL, while job, company and role go as form params; the
        // request is tagged with this activity.
        OkGo.<String>post(ApiUrls.getAddRefUserToUnboundCompanyUrl(projectId))
                .tag(this)
                .params("userName", name)
                .params("mobile", phone)
                .params("jobId", jobId)
                .params("companyId", companyId)
                .params("companyRoleType", roleType)
                .execute(new CustomStringCallBack<String>(this) {
                    @Override
                    public void onDataReceived(String result) {
                        AddOrganPersonActivity.this.showCenterToast("添加成功");
                        // No data Intent is attached, so the caller learns only that an add
                        // succeeded, not who was added.
                        AddOrganPersonActivity.this.setResult(RESULT_OK);
                        AddOrganPersonActivity.this.finish();
                    }

                    @Override
                    public void showError(String error_message, String code) {
                        AddOrganPersonActivity.this.showCenterToast(error_message);
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.left_view:
                finish();
                break;

            case R.id.right_view:
                validateAndSubmit();
                break;
        }
    }
}
