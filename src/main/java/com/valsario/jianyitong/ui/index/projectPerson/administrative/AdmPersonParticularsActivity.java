/*
 * Shows one administrative staff member's name and phone number taken from the launching intent,
 * and lets the user either phone them or remove them from the project, each after a confirmation
 * dialog. onCreate must build the views before binding listeners and reading the extras, because
 * both steps use the view fields. Deleting posts the project, department, company and user ids. On
 * success it returns RESULT_OK and closes the screen.
 */
package com.valsario.jianyitong.ui.index.projectPerson.administrative;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.standard.CustomA3Dialog;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.view.TitleView;

/**
 * 行政人员详情
 */
public class AdmPersonParticularsActivity extends BaseActivity implements View.OnClickListener{
    private TitleView titleView;

    private TextView nameText;
    private TextView phoneText;
    private TextView dialText;
    private TextView deleteText;

    //入口
    private int type;
    /**
     * Ids default to -1 when the extra is absent, and are sent unchanged in the delete request.
     */
    private int companyId;
    private int projectDepartmentId;///部门Id
    private long projectId;
    private String userName;
    private String userMobile;
    /**
     * Sent as deleteUserId to identify the person being removed.
     */
    private int userId;

    /**
     * Kept as fields so the anonymous listeners can dismiss the same dialog they belong to; a new
     * one is built on each tap.
     */
    private CustomA3Dialog deleteDialog;
    private CustomA3Dialog dialDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adm_person_articulars_activity);

        // Order matters: bindListeners and initIntentData both dereference views set here.
        initViews();
        bindListeners();
        initIntentData();
    }

    public void initViews() {
        this.titleView = findViewById(R.id.titleView);
        // Passing this as the listener routes the back icon to the left_view case in onClick,
        // which finishes the activity.
        titleView.setTitleWithLeftIcon("人员详情",R.drawable.ic_back,this);

        this.nameText = findViewById(R.id.name);
        this.phoneText = findViewById(R.id.phone);
        this.dialText = findViewById(R.id.dial);
        this.deleteText = findViewById(R.id.deleteStaff);


    }

    public void bindListeners() {
        dialText.setOnClickListener(this);
        deleteText.setOnClickListener(this);
    }

    public void initIntentData() {
        this.projectId = getIntent().getLongExtra("projectId",-1);
        this.companyId = getIntent().getIntExtra("companyId",-1);
        this.projectDepartmentId = getIntent().getIntExtra("projectDepartmentId",-1);
        // Defaults to 0; only the value 1 affects the screen, by hiding the delete button.
        this.type = getIntent().getIntExtra("type",0);
        this.userName = getIntent().getStringExtra("userName");
        this.userMobile = getIntent().getStringExtra("userMobile");
        this.userId = getIntent().getIntExtra("userId",-1);

        nameText.setText(userName);
        phoneText.setText(userMobile);

        if(type == 1){
            deleteText.setVisibility(View.GONE);
        }
        // Either check alone hides the delete button, so it shows only when type is not 1 and the
        // "project.user.delete" permission passes.
        if (!PermissionManager.checkPermission("project.user.delete")) {
            deleteText.setVisibility(View.GONE);
        }
    }

    /**
     * 显示删除弹框
     */
    public void showDeleteDialog() {
        deleteDialog = new CustomA3Dialog(this);
        deleteDialog.setMessage("是否确认删除该人员？");
        deleteDialog.setListener(new CustomA3Dialog.ButtonClickListener() {
            @Override
            public void onCancelClick(View v) {
                deleteDialog.dismiss();
            }

            @Override
            public void onConfirmClick(View v) {
                // Confirm does not dismiss the dialog; the screen closes only when the delete
                // request succeeds.
                deleteStaff();
            }
        });
        deleteDialog.show();
    }
    /**
     * 拨打电话
     * @param number 电话号码
     */
    public void callPhone(String number){
        //用intent启动拨打电话
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
        // Permission is checked after the intent is built; without CALL_PHONE granted the method
        // returns without dialing and does not ask for the permission.
        int check = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
        if (check != PackageManager.PERMISSION_GRANTED)
            return;
        startActivity(intent);
    }
    @Override
    public void onClick(View v) {
        // Dispatches on view id; ids with no case are ignored.
        switch (v.getId()){
            case R.id.left_view:
                finish();
                break;
            case R.id.dial:
                //拨打电话
                dialDialog = new CustomA3Dialog(this);
                dialDialog.setMessage("拨号: " + userMobile);
                dialDialog.setListener(new CustomA3Dialog.ButtonClickListener() {
                    @Override
                    public void onCancelClick(View v) {
                        dialDialog.dismiss();
                    }

                    @Override
                    public void onConfirmClick(View v) {
                        // A null or empty number skips dialing, and the dialog stays open.
                        if(!TextUtils.isEmpty(userMobile)){
                            callPhone(userMobile);
                        }
                    }
                });
                dialDialog.show();

                break;
            case R.id.deleteStaff:
                showDeleteDialog();
                break;
        }
    }
    /**
     * 删除人员
     */
    public void deleteStaff() {
        // The project id goes into the URL; the other ids travel as form parameters. Tagging with
        // the activity ties the request to this screen.
        PostRequest request =  OkGo.<BaseResultModel>post(ApiUrls.getDeleteUserFromProjectUrl(projectId));
        request.tag(this)
                .params("jobId",projectDepartmentId)
                .params("companyId", companyId)
                .params("deleteUserId", userId)
                .execute(new CustomJsonCallBack<BaseResultModel>(this) {

                    @Override
                    public void onDataReceived(BaseResultModel model) {
                        // Lets the launching screen know a member was removed, for example so it
                        // can reload its list.
                        AdmPersonParticularsActivity.this.setResult(RESULT_OK);
                        AdmPersonParticularsActivity.this.showSuccessToast("删除成功");
                        AdmPersonParticularsActivity.this.finish();
                    }

                    @Override
                    public void showError(String detail, String errorCode) {
                        // On failure the screen stays open and a warning toast shows the state
                        // code.
                        AdmPersonParticularsActivity.this.showWarningToast(detail);
                    }
                });
    }

}
