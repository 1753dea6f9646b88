/*
 * Adds a person to a project under a company role. The user fills in a name and phone number, and
 * the affirm button validates them and posts them. The new user id from the response goes back to
 * the caller. onCreate binds the views, hooks up the button and then reads the projectId and
 * companyRoleType extras; the title text comes from the titleName extra. On success the entered
 * values and the server's user id are packed into a UserResult.Person and returned in a list under
 * key_choosed_person.
 */
package com.valsario.jianyitong.ui.index.create;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.AddPersonnelBean;
import com.valsario.jianyitong.model.UserResult;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.view.TitleView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddPersonnelActivity extends BaseActivity implements View.OnClickListener{
    private TitleView titleView;
    /**
     * Both ids come from int extras and default to -1 when the caller leaves them out.
     */
    private int projectId;
    private int companyRoleType;

    private EditText nameEdit, phoneEdit, jobEdit;
    private TextView affirmButton;

    private String titleName;
    /**
     * Holds the person built in onAddSuccess; the screen finishes right after, so the returned
     * list carries a single entry.
     */
    private List<UserResult.Person> personList = new ArrayList<>();

    public void initViews() {
        titleView = findViewById(R.id.titleView);
        titleName = getIntent().getStringExtra("titleName");
        // Passing this as the listener routes the back icon to onClick as left_view.
        titleView.setTitleWithLeftIcon(titleName, R.drawable.ic_back, this);

        nameEdit = findViewById(R.id.nameEdit);
        phoneEdit = findViewById(R.id.phoneEdit);
        jobEdit = findViewById(R.id.jobEdit);
        affirmButton = findViewById(R.id.affirmAdd);
    }

    /**
     * Must run after initViews, because affirmButton is null until findViewById assigns it.
     */
    public void bindListeners() {
        affirmButton.setOnClickListener(this);
    }

    public void readIntentExtras() {
        projectId = getIntent().getIntExtra("projectId", -1);
        companyRoleType = getIntent().getIntExtra("companyRoleType", -1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.affirmAdd:
                submitPersonnel();
                break;
            case R.id.left_view:
                finish();
                break;
        }
    }

    public void submitPersonnel() {
        // Each check stops at the first failure with a toast, leaving the screen open for
        // correction.
        if (TextUtils.isEmpty(nameEdit.getText().toString().trim())) {
            showCenterToast("请输入人员姓名");
            return;
        }
        if (TextUtils.isEmpty(phoneEdit.getText().toString().trim())) {
            showCenterToast("请输入电话号码");
            return;
        }

        // The regex alone requires exactly 11 digits starting with 1 with a second digit of 3, 4,
        // 5, 6, 7, 8 or 9; e.g. 15912345678 and 19912345678 both pass.
        if (phoneEdit.getText().toString().trim().length() < 11 ||
                !phoneEdit.getText().toString().trim().matches("^1(3|4|5|6|7|8|9)\\d{9}$")) {
            showCenterToast("请输入正确的手机号码");
            return;
        }

        // projectId+"" turns the int into a string for the URL builder, so a missing extra is
        // passed as "-1".
        OkGo.<AddPersonnelBean>post(ApiUrls.getProjectUserInsertUrl(projectId+""))
                .tag(this)
                .params("userName", nameEdit.getText().toString().trim())
                .params("mobile", phoneEdit.getText().toString().trim())
                .params("companyRoleType", companyRoleType)
                .execute(new CustomJsonCallBack<AddPersonnelBean>(this) {
                    @Override
                    public void onDataReceived(AddPersonnelBean addData) {
                        onAddSuccess(addData);
                    }

                    @Override
                    public void showError(String error_message, String code) {
                        AddPersonnelActivity.this.showCenterToast(error_message);
                    }
                });
    }

    public void onAddSuccess(AddPersonnelBean response) {
        showCenterToast("添加成功");
        // 返回值
        UserResult.Person userResult = new UserResult.Person();
        // Name and phone are read again from the edit fields; only the user id comes from the
        // server response.
        userResult.setUserName(nameEdit.getText().toString().trim());
        userResult.setMobile(phoneEdit.getText().toString().trim());
        userResult.setUserId(response.getUserId());

        personList.add(userResult);
        Intent intent = new Intent();
        // The cast to Serializable works because personList was created as an ArrayList; each
        // Person in it must also be serializable for the extra to be written.
        intent.putExtra("key_choosed_person", (Serializable) personList);
        AddPersonnelActivity.this.setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Views and the listener are set up before the extras are read; the ids are only used once
        // the button is tapped.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_personnel_activity);
        initViews();
        bindListeners();
        readIntentExtras();
    }
}
