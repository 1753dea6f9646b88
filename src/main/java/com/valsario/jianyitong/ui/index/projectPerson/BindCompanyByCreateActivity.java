/*
 * Lets the user type a company name, optionally prefilled from the "name" extra, and posts it with
 * the role type to the same project add-company-role endpoint used to bind an existing company. On
 * success it shows a toast, sets RESULT_OK and finishes. On failure it stays open and shows the
 * server message.
 */
package com.valsario.jianyitong.ui.index.projectPerson;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.view.TitleView;

/**
 * 手动输入名称添加单位
 */


public class BindCompanyByCreateActivity extends BaseActivity implements
        View.OnClickListener{

    private TitleView titleView;

    private EditText nameEdit;

    private ImageButton cleanButton;

    private Button confirmButton;

    private long projectId;

    private int roleType;

    private String name;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_company_by_create_activity);
        name = getIntent().getStringExtra("name");
        projectId = getIntent().getLongExtra("project_id",0);
        roleType = getIntent().getIntExtra("key_role_type",0);
        titleView = findViewById(R.id.title_view);
        nameEdit = findViewById(R.id.edit_name);
        cleanButton = findViewById(R.id.btn_clean);
        confirmButton = findViewById(R.id.btn_confirm);
        // The prefill is applied only when the extra exists. Without it the field starts empty and
        // the user must type a name.
        if(name!=null){
            nameEdit.setText(name);
        }

        confirmButton.setOnClickListener(this);
        cleanButton.setOnClickListener(this);
        // The left icon is wired to this activity, so its click reaches onClick and is matched
        // there by the left_view id.
        titleView.setTitleWithLeftIcon("添加单位", R.drawable.ic_back_blank,this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn_confirm){
            // Only an empty field is rejected. A name made only of spaces passes and is sent
            // exactly as typed.
            if(nameEdit.getText().toString().length()==0){
                showErrorToast("请输入单位名称");
                return;
            }
            submitCreate();
        }else if(v.getId() == R.id.btn_clean){
            nameEdit.setText("");
        }else if(v.getId() == R.id.left_view){
            finish();
        }
    }
    private void submitCreate(){
        // The name is read from the field at submit time, so any edits made after the prefill are
        // the ones sent.
        PostRequest req = OkGo.<Object>post(ApiUrls.getAddProjectCompanyRoleUrl(projectId))
                .params("companyRoleType", roleType)
                .params("companyName", nameEdit.getText().toString())
                .tag(this);
        req.execute(new CustomJsonCallBack<Object>(this) {
            @Override
            public void showError(String msg, String code) {
                showWarningToast(msg);
            }

            @Override
            public void onDataReceived(Object data) {
                // Unlike the bind-existing flow, success here is confirmed with a toast before the
                // result is set and the screen closes.
                showSuccessToast("添加成功");
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }
}
