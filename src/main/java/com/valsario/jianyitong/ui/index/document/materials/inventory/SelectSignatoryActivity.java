/*
 * Collects up to three signatories for an inventory submission and posts it with its images.
 * onCreate reads image paths, inventory items, project id, fund total and warehouse id from the
 * launching Intent. Tapping a role row opens a person picker, and onActivityResult replaces that
 * role's list with the picker's reply. The submit button checks that at least one role is filled,
 * then compressImagesThenSubmit gathers the files and calls submitRequest exactly once, which
 * builds two JSON strings and posts them with the files. The loading dialog shown before
 * compression is dismissed by whichever callback ends the flow.
 */
package com.valsario.jianyitong.ui.index.document.materials.inventory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.MaterialWarehouseApi;
import com.valsario.jianyitong.dialog.LoadingDialog;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.CustomSeclectPersonBean;
import com.valsario.jianyitong.model.index.WarehouseInventoryDetailItem;
import com.valsario.jianyitong.model.materials.AddPersonApproveBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.main.CustomSeclectPersonActivity;
import com.valsario.jianyitong.view.TitleView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 选择签字人
 */
public class SelectSignatoryActivity extends BaseFragmentActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tv_Material_Clerk)
    TextView tvMaterialClerk;
    @BindView(R.id.tv_ConstructionWorker)
    TextView tvConstructionWorker;
    @BindView(R.id.tv_Reviewer)
    TextView tvReviewer;
    @BindView(R.id.rbtn_Whethertosign)
    RadioButton rbtnWhethertosign;
    @BindView(R.id.Material_Clerk_layout)
    RelativeLayout MaterialClerkLayout;
    @BindView(R.id.ConstructionWorker_layout)
    RelativeLayout ConstructionWorkerLayout;
    @BindView(R.id.Reviewer_layout)
    RelativeLayout ReviewerLayout;

    /**
     * Each list holds the picker's last reply for its role. It is passed back to the picker as the
     * current selection, and only its first element is ever submitted.
     */
    private List<CustomSeclectPersonBean.Person> materialClerks = new ArrayList<>();
    private List<CustomSeclectPersonBean.Person> constructionWorkers = new ArrayList<>();
    private List<CustomSeclectPersonBean.Person> reviewers = new ArrayList<>();

    /**
     * Sent as ifSign. It starts true, matching the checked drawable, and flips on every tap of the
     * radio button.
     */
    private boolean isEnable = true;
    private List<WarehouseInventoryDetailItem.AddInventoryModel> inventoryItems;
    private List<String> imagePaths;
    private String projectId;
    private String TotalFunds;
    private String wareHouseId;
    private LoadingDialog loadingDialog;
    /**
     * Filled one file per callback and sent as the files part. It is replaced with a new list at the
     * start of each submit so a retry does not send files twice.
     */
    private List<File> files = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_signatory);
        ButterKnife.bind(this);
        // Unchecked cast of a Serializable extra. compressImagesThenSubmit calls size() on it, so
        // the launcher must supply a list, which may be empty.
        imagePaths = (List<String>) getIntent().getSerializableExtra("serializable_data");
        inventoryItems = getIntent().getParcelableArrayListExtra("parcelable_list");
        projectId = getIntent().getStringExtra("projectId");
        TotalFunds = getIntent().getStringExtra("TotalFunds");
        wareHouseId = getIntent().getStringExtra("wareHouseId");
        loadingDialog = new LoadingDialog(this);
        titleView.setTitleRightColor(ContextCompat.getColor(this, R.color.green_202));
        titleView.setRightTextSize(15);
        titleView.setTitleWithLeftIconAndRightText("选择人员",
                R.drawable.ic_back,
                "提交",
                this::onBackClicked,
                this::onSubmitClicked);
    }

    @OnClick({R.id.Material_Clerk_layout, R.id.rbtn_Whethertosign, R.id.ConstructionWorker_layout, R.id.Reviewer_layout})
    public void onViewClicked(View view) {
        Intent intent = new Intent(this, CustomSeclectPersonActivity.class);
        intent.putExtra("titleName", "选择签字人");
        // Built before the switch, so projectId must parse as a long even for a radio-button tap;
        // otherwise Long.valueOf throws NumberFormatException.
        intent.putExtra("projectId", Long.valueOf(projectId));
        intent.putExtra("isMultiple", false);
        intent.putExtra("isMe", false);
        intent.putExtra("type", 0);
        switch (view.getId()) {
            // The toggle only swaps the drawable and the flag; the prepared intent is discarded.
            case R.id.rbtn_Whethertosign:
                if (!isEnable) {
                    rbtnWhethertosign.setButtonDrawable(getResources().getDrawable(R.drawable.icon_been_checked));
                    isEnable = true;
                } else {
                    rbtnWhethertosign.setButtonDrawable(getResources().getDrawable(R.drawable.icon_this_option));
                    isEnable = false;

                }
                break;
            // Request codes 1, 2 and 3 are how onActivityResult routes a reply to clerk, worker or
            // reviewer. The current list goes along as selectedPerson.
            case R.id.Material_Clerk_layout:
                intent.putExtra("selectedPerson", (Serializable) materialClerks);
                intent.putExtra("canNoSelect", true);
                startActivityForResult(intent, 1);
                break;
            case R.id.ConstructionWorker_layout:
                intent.putExtra("selectedPerson", (Serializable) constructionWorkers);
                intent.putExtra("canNoSelect", true);
                startActivityForResult(intent, 2);
                break;
            case R.id.Reviewer_layout:
                intent.putExtra("selectedPerson", (Serializable) reviewers);
                intent.putExtra("canNoSelect", true);
                startActivityForResult(intent, 3);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one that returns no Intent, leaves the current selection
        // untouched.
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                materialClerks = (List<CustomSeclectPersonBean.Person>) data.getSerializableExtra("selectedPerson");
                // The loop overwrites the label on every pass, so with several people it ends on
                // the last name. An empty list falls through to the placeholder below.
                for (int i = 0; i < materialClerks.size(); i++) {
                    tvMaterialClerk.setText(materialClerks.get(i).getUserName());
                }
                if (materialClerks.size() == 0) {
                    tvMaterialClerk.setText("请选择");
                }
            } else if (requestCode == 2) {
                constructionWorkers = (List<CustomSeclectPersonBean.Person>) data.getSerializableExtra("selectedPerson");
                for (int i = 0; i < constructionWorkers.size(); i++) {
                    tvConstructionWorker.setText(constructionWorkers.get(i).getUserName());
                }
                if (constructionWorkers.size() == 0) {
                    tvConstructionWorker.setText("请选择");
                }
            } else if (requestCode == 3) {
                reviewers = (List<CustomSeclectPersonBean.Person>) data.getSerializableExtra("selectedPerson");
                for (int i = 0; i < reviewers.size(); i++) {
                    tvReviewer.setText(reviewers.get(i).getUserName());
                }
                if (reviewers.size() == 0) {
                    tvReviewer.setText("请选择");
                }
            }
        }
    }

    //点击事件
    private void onBackClicked(View v) {
        //返回
        finish();
    }

    private void onSubmitClicked(View v) {
        // One filled role is enough; for example, a reviewer alone passes and yields a single
        // approver entry.
        if (materialClerks.size() == 0 && constructionWorkers.size() == 0 && reviewers.size() == 0) {
            showSuccessToast("签字人中至少需要选中一人");
            return;
        }
        compressImagesThenSubmit();
    }


    // 上传后台数据
    private List<AddPersonApproveBean> approveBeans = new ArrayList<>();


    private void submitRequest() {

        // approveBeans is a field, so entries from an earlier failed submit would otherwise be
        // sent again.
        approveBeans.clear();

        // Only the first person per role is sent, tagged 1 for clerk, 8 for worker and 5 for
        // reviewer. Empty roles are omitted, so the array holds one to three entries.
        if (materialClerks.size() > 0) {
            approveBeans.add(new AddPersonApproveBean(materialClerks.get(0).getUserId(), 1));
        }
        if (constructionWorkers.size() > 0) {
            approveBeans.add(new AddPersonApproveBean(constructionWorkers.get(0).getUserId(), 8));
        }
        if (reviewers.size() > 0) {
            approveBeans.add(new AddPersonApproveBean(reviewers.get(0).getUserId(), 5));
        }

        // The inventory items go out without their isComplete and funds fields; the fund total is
        // sent separately as the funds parameter from TotalFunds.
        GsonBuilder gsonBuilder = new GsonBuilder();
        //根据设置自动忽略属性
        gsonBuilder.setExclusionStrategies(new JsonFieldExclusionStrategy());
        Gson gson = gsonBuilder.create();
        String jsonStr = gson.toJson(inventoryItems);

        // The approver list uses a default Gson, so none of its fields are excluded.
        Gson defaultGson = new Gson();
        String userJsonStr = defaultGson.toJson(approveBeans);
        // projectId is filled into the endpoint template. The request is tagged with this activity
        // so it can be matched by tag.
        OkGo.<BaseResultModel>post(MaterialWarehouseApi.fillProjectId(MaterialWarehouseApi.addAcceptanceMaterialUrl, projectId)
        )
                .tag(this)
                .params("wareHouseId", wareHouseId)
                .params("ifSign", isEnable)
                .params("jsonStr", jsonStr)
                .params("userJsonStr", userJsonStr)
                .params("funds", TotalFunds)
                .addFileParams("files", files)
                .execute(new CustomJsonCallBack<BaseResultModel>(this, false) {
                    @Override
                    public void onDataReceived(BaseResultModel data) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        showInfoToast("添加成功");
                        // CLEAR_TOP with SINGLE_TOP returns to an existing
                        // InventoryMaterialsActivity in the task, finishing the activities above
                        // it, this one included.
                        final Intent intent = new Intent(SelectSignatoryActivity.this, InventoryMaterialsActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    }

                    @Override
                    public void showError(String errorMsg, String errorCode) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        // On failure the dialog closes and the user stays here with selections
                        // intact, so the submit can be repeated.
                        showSuccessToast(errorMsg);
                    }
                });
    }

    /**
     * The rule applies to every class Gson walks, so a nested field with either name is dropped as
     * well.
     */
    private static class JsonFieldExclusionStrategy implements ExclusionStrategy {

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {

            return false;
        }

        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return f.getName().equals("isComplete")
                    || f.getName().equals("funds");
        }
    }


    // 压缩图片
    private void compressImagesThenSubmit() {
        files = new ArrayList<>();
        final List<File> runFiles = files;
        loadingDialog.show();
        // With no images the request goes out at once; otherwise it waits for every per-image
        // result.
        if (imagePaths.size() > 0) {
            Luban.with(this)
                    .ignoreBy(100)
                    .load(imagePaths)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // Submission fires when the received count reaches the path count. For
                            // example, three paths give three callbacks, and only the third calls
                            // submitRequest.
                            if (runFiles != files) {
                                return;
                            }
                            files.add(file);
                            //处理完成后统一执行代码
                            if (files.size() == imagePaths.size()) {
                                submitRequest();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Nothing is submitted after an error. The partial files stay in the
                            // list until the next attempt replaces it.
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            showSuccessToast("压缩图片出错");
                        }
                    })
                    .launch();
        } else {
            submitRequest();
        }
    }
}
