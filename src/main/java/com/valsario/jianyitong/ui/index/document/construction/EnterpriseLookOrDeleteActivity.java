/*
 * Shows one company or government body linked to a project and lets a user with the right
 * permission delete it from the project. onCreate reads the intent extras into projectId and
 * companyId and fills the name, icon and button label. It then shows or hides the delete button by
 * permission. Tapping delete opens a confirm dialog, and confirming posts the delete request. On
 * success the activity broadcasts, sets RESULT_OK and finishes, while cancel simply finishes.
 */
package com.valsario.jianyitong.ui.index.document.construction;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.standard.CustomA3Dialog;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.util.ShareData;

public class EnterpriseLookOrDeleteActivity extends BaseActivity {

    @BindView(R.id.enterprise_name)
    TextView enterpriseName;
    @BindView(R.id.enterprise_icon)
    ImageView enterpriseIcon;
    @BindView(R.id.enterprise_bind)
    TextView enterpriseBind;
    @BindView(R.id.enterprise_delete)
    TextView enterpriseDelete;
    /**
     * Both IDs come from the launching intent, where -1 means the extra was absent, and both go
     * into the delete request unchanged.
     */
    private int companyId;
    private long projectId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_look_delete);
        // Binding must run before initData, because initData writes to the view fields that this
        // call assigns.
        ButterKnife.bind(this);

        initData();
        //初始化解绑按钮
        updateDeleteButton();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        Intent intent = getIntent();
        projectId = intent.getLongExtra("projectId", -1);
        companyId = intent.getIntExtra("companyId",-1);
        // Only the icon depends on this flag; when it is false the layout's default icon stays.
        boolean isGovernment = intent.getBooleanExtra("isGovernment", false);
        String companyName = intent.getStringExtra("companyName");
        String buttonName = intent.getStringExtra("button_name");
        if (isGovernment) {
            enterpriseIcon.setImageResource(R.drawable.icon_government_logo_large);
        }
        enterpriseName.setText(companyName);
        enterpriseBind.setTextColor(ContextCompat.getColor(this, R.color.gray_102));
        // When no label is passed, the text defined in the layout is kept.
        if (buttonName != null) {
            enterpriseDelete.setText(buttonName);
        }
    }
    private void deleteCompany() {
        // The request carries the current user's company as companyId and the shown company as
        // deleteCompanyId; tagging it with the activity lets OkGo cancel it by that tag.
        PostRequest<String> request = (PostRequest<String>) ((PostRequest) OkGo
                .post(ApiUrls.getDeleteCompanyRoleUrl(projectId))
                .tag(this))
                .params("companyId", ShareData.getUser().getCompanyId())
                .params("deleteCompanyId", companyId);
                request.execute(new CustomStringCallBack<String>(this) {
            @Override
            public void showError(String message, String code) {
                showWarningToast(message);
            }

            @Override
            public void onDataReceived(String data) {
                showSuccessToast("删除成功");
                // Any receiver registered for this action string is told that a company was
                // deleted.
                sendBroadcast(new Intent("com.zjyt.jyt.deleteCompany"));
                // A caller that started this screen for a result sees RESULT_OK only after a
                // successful delete; finishing by cancel leaves the default result.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * 更新解绑按钮显示状态，根据权限判断是否显示
     */
    private void updateDeleteButton() {
        // Without this permission the button is GONE, so the confirm dialog and the request can't
        // be reached from this screen.
        if (PermissionManager
                .checkPermission("project.department.inactiveCompany.operation")) {
            enterpriseDelete.setVisibility(View.VISIBLE);
        } else {
            enterpriseDelete.setVisibility(View.GONE);
        }
    }


    private void showDeleteDialog() {
        CustomA3Dialog dialog = new CustomA3Dialog(this);
        // Only the confirm path sends the request; cancel just closes the dialog.
        dialog.setContent("确认要删除该公司？", new CustomA3Dialog.ButtonClickListener() {
            @Override
            public void onCancelClick(View v) {
                dialog.dismiss();
            }

            @Override
            public void onConfirmClick(View v) {
                deleteCompany();
            }
        });
        dialog.show();
    }

    @OnClick({R.id.cancel, R.id.enterprise_delete})
    public void onViewClicked(View view) {
        // Both bound views share this handler, and their IDs select the action.
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.enterprise_delete:
                showDeleteDialog();
                break;
        }
    }
}
