/*
 * Shows the details of a company passed in the launching intent and, when the user confirms, posts
 * that company's name and the role type to the project's add-company-role endpoint. On success it
 * returns RESULT_OK to the caller and closes. onCreate reads every extra before calling
 * showCompanyInfo, which depends on company already being set. Tapping the phone number checks the
 * call permission first, then opens the dialer, either at once or later from the permission result
 * callback.
 */
package com.valsario.jianyitong.ui.index.projectPerson;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.ProjectSearchCompanies;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.view.CircleImageView;
import com.valsario.jianyitong.view.TitleView;

/**
 * 展示单位信息并确认绑定到项目
 */


public class BindCompanyActivity extends BaseActivity
                                implements View.OnClickListener {

    private TitleView titleView;

    private TextView nameView, addressView, websiteView, phoneView;

    private CircleImageView logoView;

    private Button agreeButton,cancelButton;

    /**
     * Deserialized from the "company" extra. The display, submit and dial methods all dereference
     * it, so the launching intent must supply it.
     */
    private ProjectSearchCompanies.CompanyInfo company;

    private long projectId;

    private int roleType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_company_activity);
        company = (ProjectSearchCompanies.CompanyInfo) getIntent().getSerializableExtra("company");
        // If an extra is missing, the project id and role type both fall back to 0, and a later
        // submit still sends those values.
        projectId = getIntent().getLongExtra("project_id",0);
        roleType = getIntent().getIntExtra("key_role_type",0);
        titleView = findViewById(R.id.title_view);
        nameView = findViewById(R.id.txt_name);
        addressView = findViewById(R.id.txt_address);
        websiteView = findViewById(R.id.txt_web_site);
        phoneView = findViewById(R.id.txt_phone);
        logoView = findViewById(R.id.image_logo);
        agreeButton = findViewById(R.id.btn_agree);
        cancelButton = findViewById(R.id.btn_cancel);
        // This activity handles the clicks of both buttons and of the phone text; the back icon
        // gets its own listener below.
        cancelButton.setOnClickListener(this);
        agreeButton.setOnClickListener(this);
        phoneView.setOnClickListener(this);
        titleView.setTitleWithLeftIcon("", R.drawable.ic_back_blank, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        showCompanyInfo();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_agree:
                submitBind();
                break;
            case R.id.txt_phone:
                checkCallPermission();
                break;
        }
    }

    private void showCompanyInfo(){
        nameView.setText(company.getCompanyName());
        addressView.setText(company.getAddress());
        websiteView.setText(company.getOfficialSiteUrl());
        phoneView.setText(company.getContactMobile());
        // post queues the Glide load on the UI thread to run after onCreate returns, so the logo
        // view is attached before the image request starts.
        logoView.post(new Runnable() {
            @Override
            public void run() {
                GlideImageLoader.loadWithPlaceholderAndError(BindCompanyActivity.this, logoView, company.getLogoUrl(), R.drawable.ic_logo3, R.drawable.ic_logo3);
            }
        });
    }

    private void submitBind(){

        // The project id goes into the URL, and the body carries only the role type and the
        // company's name, not any company id.
        PostRequest req = OkGo.<Object>post(ApiUrls.getAddProjectCompanyRoleUrl(projectId))
                .params("companyRoleType", roleType)
                .params("companyName", company.getCompanyName())
                .tag(this);

        // On failure the server message is shown and the screen stays open. On success, RESULT_OK
        // is set before finish so that the launching screen receives it.
        req.execute(new CustomJsonCallBack<Object>(this) {
            @Override
            public void showError(String msg, String code) {
                showWarningToast(msg);
            }

            @Override
            public void onDataReceived(Object data) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    private void checkCallPermission() {

        // If the permission is not yet granted, the dialer opens only later, from
        // onRequestPermissionsResult. 1234 is the request code that is checked there.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1234);
        } else {
            //打开拨号界面
            dialPhone();
        }
    }

    private void dialPhone() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The number comes from company, not from the text view, so it matches the number
        // showCompanyInfo displayed.
        Uri data = Uri.parse("tel:" + company.getContactMobile());
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both the matching request code and a non-empty grant array are needed; the array is
        // empty when the permission request is interrupted.
        if (requestCode == 1234 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            //打开拨号界面
            dialPhone();
        } else {
            // Every other case lands here, including a denial, an empty result or a different
            // request code.
            showErrorToast("权限被拒绝！");
        }
    }
}
