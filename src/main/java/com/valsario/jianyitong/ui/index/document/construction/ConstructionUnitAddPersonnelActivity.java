/*
 * Collects a name and mobile number for a new person, checks them locally, then posts them to the
 * server with the job, company and project ids from the launching Intent. onCreate binds the views
 * and calls loadIntentData. The add button runs onViewClicked, which stores the trimmed inputs in
 * userName and mobile and only then calls addPersonnel. On success the activity returns RESULT_OK
 * and closes; on failure it stays open with a warning so the user can edit and retry.
 */
package com.valsario.jianyitong.ui.index.document.construction;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.view.TitleView;

/**
 * 施工单位新增人员
 */
public class ConstructionUnitAddPersonnelActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.mTitleView)
    TitleView mTitleView;

    @BindView(R.id.input_name)
    EditText inputName;

    @BindView(R.id.input_phone)
    EditText inputPhone;

    //职位id
    private int jobId;

    //公司id
    private int companyId;

    //项目id
    private long projectId;

    /**
     * Set only in onViewClicked after trimming and checking, and read by addPersonnel, so the
     * request must be sent only after validation has filled them.
     */
    private String userName;//用户名称
    private String mobile;//用户手机号

    /**
     * 添加人员
     */
    private void addPersonnel() {
        // The project id goes into the URL, while the name, mobile, job id and company id go as
        // form parameters; the request is tagged with this activity.
        OkGo.<String>post(ApiUrls.getAddRefUserToUnboundCompanyUrl(this.projectId))
                .tag(this)
                .params("userName", this.userName)
                .params("mobile", this.mobile)
                .params("jobId", this.jobId)
                .params("companyId", this.companyId)
                .execute(new CustomStringCallBack<String>(this) {
                    @Override
                    public void showError(String message, String reqNo) {
                        // The form is kept as typed, so the user can correct it and press add
                        // again.
                        showWarningToast(message);
                    }

                    @Override
                    public void onDataReceived(String data) {
                        showSuccessToast("添加成功");
                        // RESULT_OK tells the launching screen that a person was added, and finish
                        // then closes this one.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    /**
     * 加载传递进来的数据
     */
    private void loadIntentData() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        // A missing extra becomes -1, and addPersonnel passes it on unchanged.
        jobId = intent.getIntExtra("jobId", -1);
        companyId = intent.getIntExtra("companyId", -1);
        projectId = intent.getLongExtra("projectId", -1);
        // The activity is given as the click listener, so onClick receives the back icon's taps
        // and closes the screen on left_view.
        mTitleView.setTitleWithLeftIcon(title, R.drawable.ic_back, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_view:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView so the bound ids exist. loadIntentData must
        // follow bind because it writes to mTitleView.
        setContentView(R.layout.activity_construction_unit_add_personnel);
        ButterKnife.bind(this);
        loadIntentData();
    }

    @OnClick(R.id.add_personnel)
    public void onViewClicked() {
        hideSoftInput();
        userName = inputName.getText().toString().trim();
        mobile = inputPhone.getText().toString().trim();
        // The name is checked first, so an empty name is reported even if the phone is also wrong,
        // and only the first failing field gets focus.
        if (userName.length() == 0) {
            showErrorToast("请输入人员姓名");
            inputName.requestFocus();
        } else if (!mobile.matches("^1(3|4|5|6|7|8|9)\\d{9}$")) {
            showErrorToast("请输入正确的电话号码");
            inputPhone.requestFocus();
        } else {
            addPersonnel();
        }
    }
}
