/*
 * Lets the user pick warehouse-entry signatories by role and then submits the entry with those
 * signatories to the server. start() reads the material rows and images from the launching intent,
 * sets up the toolbar and pre-fills the material-manager role from the data. Each role row opens a
 * person picker through onClick; onActivityResult stores the returned people in the matching list
 * and shows the name. On submit, the role lists, material rows, images and supervisor flag are
 * sent in one multipart POST. The request code used for each picker (1–4) is the same number sent
 * as the position type for that role.
 */
package com.valsario.jianyitong.ui.index.document.materials.storage.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.MaterialWarehouseApi;
import com.valsario.jianyitong.contract.ToolbarContract;
import com.valsario.jianyitong.model.CustomSeclectPersonBean;
import com.valsario.jianyitong.model.WaitWarehouseModel;
import com.valsario.jianyitong.model.WarehouseCheckBean;
import com.valsario.jianyitong.model.WarehouseChooseModel;
import com.valsario.jianyitong.model.WarehouseDetial;
import com.valsario.jianyitong.model.guarantee.GmSelectImgBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.index.document.materials.storage.WarehouseChooseSignatoryActivity;
import com.valsario.jianyitong.ui.index.document.materials.storage.WarehouseWaitActivity;
import com.valsario.jianyitong.ui.main.CustomSeclectPersonActivity;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the signatory screen; also the click listener for the role rows and the supervisor
 * toggle.
 */
public class WarehouseChooseSignatoryPresenter3 implements ToolbarContract.ToolbarPresenter, View.OnClickListener {
    private ToolbarContract.ToolbarView view;
    /**
     * Material rows passed in from the previous screen; stays null until start() runs.
     */
    private List<WarehouseDetial.MaterialListBean> materialList = null;
    /**
     * Each role list holds the people chosen for that role, in picker order; a picker result
     * replaces the whole list.
     */
    private List<CustomSeclectPersonBean.Person> materialManagers = new ArrayList<>();
    private List<CustomSeclectPersonBean.Person> storekeepers = new ArrayList<>();
    private List<CustomSeclectPersonBean.Person> qualityInspectors = new ArrayList<>();
    private List<CustomSeclectPersonBean.Person> technicalDirectors = new ArrayList<>();
    private WarehouseChooseSignatoryActivity activity;
    private Intent intent;
    private List<GmSelectImgBean> imageList;
    /**
     * Toggled by the supervisor row; decides whether "sign" is sent as "1" or "2".
     */
    private boolean supervisorChecked;

    public WarehouseChooseSignatoryPresenter3(ToolbarContract.ToolbarView view, Context context, Intent intent) {
        this.view = view;
        // The context must be a WarehouseChooseSignatoryActivity, or the cast throws
        // ClassCastException.
        this.activity = (WarehouseChooseSignatoryActivity) context;
        this.intent = intent;
    }

    @Override
    public void start() {
        //获取传递的数据
        materialList = (List<WarehouseDetial.MaterialListBean>) intent.getSerializableExtra("AddWarehouseRecordActivity_KEY_MATERIAL");
        // Images may be absent; submitSignatories() treats a null or empty list as no uploads.
        imageList = intent.getParcelableArrayListExtra("AddWarehouseRecordActivity_KEY_IMAGE");
        //设置标题
        view.getTitleView().setTitleRightColor(activity.getResources().getColor(R.color.green_500));//设置右边颜色
        view.getTitleView().setTitleWithLeftIconAndRightText("选择签字人", R.drawable.ic_back, "提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the static onSubmitClick so submission takes the same validation
                // path however it is triggered.
                onSubmitClick(WarehouseChooseSignatoryPresenter3.this);
            }
        });

        // Assumes materialList is non-null. Each pass replaces materialManagers with a one-person
        // list, so only the last row's manager is kept and shown. With rows whose manager ids are
        // "5" then "9", the list ends as just person 9.
        for (final WarehouseDetial.MaterialListBean bean : materialList) {
            view.getTitleRight().setText(bean.getMaterialManager());
            List<CustomSeclectPersonBean.Person> persons = new ArrayList<>();
            final CustomSeclectPersonBean.Person person = new CustomSeclectPersonBean.Person();
            // The manager id must be a numeric string; parseInt throws NumberFormatException
            // otherwise.
            person.setUserId(Integer.parseInt(bean.getMaterialManagerId()));
            person.setUserName(bean.getMaterialManager());
            persons.add(person);
            materialManagers = persons;
        }
        // Listeners are bound after the default manager is set, so a picker opened from the
        // manager row starts with that person preselected.
        bindClickListeners();
        //显示监理
        view.getTitleLeft().setVisibility(View.VISIBLE);
    }

    /**
     * All four views dispatch to onClick, which tells them apart by view id.
     */
    private void bindClickListeners() {
        view.getBottomLayout().setOnClickListener(this);
        view.getCenterLayout().setOnClickListener(this);
        view.getLeftLayout().setOnClickListener(this);
        view.getTitleLeft().setOnClickListener(this);
    }

    public static void onSubmitClick(WarehouseChooseSignatoryPresenter3 p) {
        p.validateAndSubmit();
    }

    /**
     * Checks only the four display texts, not the role lists, so a role counts as chosen when its
     * label shows a name.
     */
    private void validateAndSubmit() {
        //检查至少选择一个签字人
        if (TextUtils.isEmpty(view.getTitleRight().getText().toString()) && TextUtils.isEmpty(view.getSecondText().getText().toString()) &&
                TextUtils.isEmpty(view.getBottomText().getText().toString()) && TextUtils.isEmpty(view.getTitleCenter().getText().toString())){
            activity.showShortToast("至少选择一个签字人");
        }else {
            submitSignatories();
        }
    }

    private void submitSignatories() {
        // The item id goes into the URL and is also sent as projectId. Tagging with this lets
        // pending requests be cancelled by this presenter as the tag.
        PostRequest request = (PostRequest) OkGo.post(MaterialWarehouseApi
                .acceptanceEnterWarehouseUrl(String.valueOf(view.getItemId()))).tag(this);
        request.params("projectId", view.getItemId());
        //图片参数列表
        if (imageList != null && imageList.size() > 0) {
            // Rows with an empty image path are skipped, so the upload can have fewer files than
            // imageList has entries.
            List<File> fileList = new ArrayList<>();
            for (GmSelectImgBean bean : imageList) {
                if (!TextUtils.isEmpty(bean.getImgPath())) {
                    fileList.add(new File(bean.getImgPath()));
                }
            }
            request.addFileParams("multipartFileList", fileList);
        }
        List<WaitWarehouseModel> warehouseList = new ArrayList<>();
        // When no material rows were passed, warehouseExitEntryList is left out of the request
        // entirely instead of being sent as an empty array.
        if (null != materialList) {
            for (WarehouseDetial.MaterialListBean bean : materialList) {
                // Copies only the fields the server needs from each material row; the material
                // comment is sent as the entry comment.
                WaitWarehouseModel waitWarehouseModel = new WaitWarehouseModel();
                waitWarehouseModel.setMaterialDetailId(bean.getMaterialDetailId());
                waitWarehouseModel.setExitEntryComment(bean.getMaterialComment());
                waitWarehouseModel.setWarehouseId(bean.getWarehouseId());
                waitWarehouseModel.setExitEntryNumber(bean.getExitEntryNumber());
                warehouseList.add(waitWarehouseModel);
            }
            Gson gson = new GsonBuilder().create();
            request.params("warehouseExitEntryList", gson.toJson(warehouseList));
        }
        // The signatory list is sent as a JSON string form field, not as a JSON request body.
        request.params("signatoryVOList", new GsonBuilder().create().toJson(buildSignatoryList()));
        // "1" means the supervisor box is ticked and "2" means it is not; one of the two values is
        // always sent.
        if (supervisorChecked){
            request.params("sign", "1");
        }else {
            request.params("sign", "2");
        }
        request.execute(new CustomJsonCallBack<WarehouseCheckBean>(activity, true) {
            @Override
            public void onDataReceived(WarehouseCheckBean strBean) {
                handleResult(strBean);
            }

            @Override
            public void showError(String msg, String code) {
                activity.showShortToast(msg);
            }

            public void handleResult(WarehouseCheckBean bean) {
                // Broadcasts first, so listeners can refresh before this screen and the waiting
                // screen close.
                activity.sendBroadcast(new Intent("com.valsario.jianyitong.ui.index.document.materials.InWarehouseFragment"));
                activity.finish();
                activity.sendBroadcast(new Intent(" com.valsario.jianyitong.ui.index.document.materials.warehouse.finsh"));
                // Also closes the waiting-list screen through its static instance if it is still
                // alive, so the user does not go back to it.
                Activity acte = WarehouseWaitActivity.instance;
                if (null != acte) {
                    acte.finish();
                }
            }
        });
    }

    /**
     * Flattens the four role lists into one list in a fixed order: material managers,
     * storekeepers, quality inspectors, technical directors. Each person gets a position type
     * equal to that role's picker request code. For example, manager 7 and inspector 12 give
     * [{approverId "7", positionType "1"}, {approverId "12", positionType "3"}].
     */
    private List<WarehouseChooseModel.WarehouseChooserootModel> buildSignatoryList() {
        List<WarehouseChooseModel.WarehouseChooserootModel> signatoryList = new ArrayList<>();
        for (CustomSeclectPersonBean.Person person : this.materialManagers) {
            WarehouseChooseModel.WarehouseChooserootModel root = new WarehouseChooseModel.WarehouseChooserootModel();
            root.setApproverId(String.valueOf(person.getUserId()));
            root.setPositionType("1");
            signatoryList.add(root);
        }

        for (CustomSeclectPersonBean.Person person : this.storekeepers) {
            WarehouseChooseModel.WarehouseChooserootModel root = new WarehouseChooseModel.WarehouseChooserootModel();
            root.setApproverId(String.valueOf(person.getUserId()));
            root.setPositionType("2");
            signatoryList.add(root);
        }

        for (CustomSeclectPersonBean.Person person : this.qualityInspectors) {
            WarehouseChooseModel.WarehouseChooserootModel root = new WarehouseChooseModel.WarehouseChooserootModel();
            root.setApproverId(String.valueOf(person.getUserId()));
            root.setPositionType("3");
            signatoryList.add(root);
        }

        for (CustomSeclectPersonBean.Person person : this.technicalDirectors) {
            WarehouseChooseModel.WarehouseChooserootModel root = new WarehouseChooseModel.WarehouseChooserootModel();
            root.setApproverId(String.valueOf(person.getUserId()));
            root.setPositionType("4");
            signatoryList.add(root);
        }
        return signatoryList;
    }

    /**
     * @param requestCode 1代表材料员，2代表库管员，3代表质检员，4代表技术负责人
     * @param resultCode resultCode等于-1时表示选择成功
     * @param data Intent对象
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A cancelled picker may return no intent; in that case the current selections are kept.
        if (data == null) return;
        if (resultCode == Activity.RESULT_OK) {//等于-1
            if (requestCode == 1) {
                // The picker result replaces the previous list, so clearing the selection in the
                // picker clears this role.
                materialManagers = (List<CustomSeclectPersonBean.Person>) data.getSerializableExtra("selectedPerson");
                if (materialManagers == null || materialManagers.size() == 0) {
                    view.getTitleRight().setText("");
                } else {
                    // When several people come back, each setText overwrites the last, so the
                    // label shows only the last name.
                    for (CustomSeclectPersonBean.Person person : materialManagers) {
                        view.getTitleRight().setText(person.getUserName());
                    }
                }
            } else if (requestCode == 2) {
                // Request code 2 is the storekeeper role, shown in the second text view.
                storekeepers = (List<CustomSeclectPersonBean.Person>) data.getSerializableExtra("selectedPerson");
                if (storekeepers == null || storekeepers.size() == 0) {
                    view.getSecondText().setText("");
                } else {
                    for (CustomSeclectPersonBean.Person person : storekeepers) {
                        view.getSecondText().setText(person.getUserName());
                    }
                }
            }else if (requestCode == 3) {
                // Request code 3 is the quality-inspector role, shown in the bottom text view.
                qualityInspectors = (List<CustomSeclectPersonBean.Person>) data.getSerializableExtra("selectedPerson");
                if (qualityInspectors == null || qualityInspectors.size() == 0) {
                    view.getBottomText().setText("");
                } else {
                    for (CustomSeclectPersonBean.Person person : qualityInspectors) {
                        view.getBottomText().setText(person.getUserName());
                    }
                }
            }else if (requestCode == 4) {
                // Request code 4 is the technical-director role, shown in the title-center view.
                technicalDirectors = (List<CustomSeclectPersonBean.Person>) data.getSerializableExtra("selectedPerson");
                if (technicalDirectors == null || technicalDirectors.size() == 0) {
                    view.getTitleCenter().setText("");
                } else {
                    for (CustomSeclectPersonBean.Person person : technicalDirectors) {
                        view.getTitleCenter().setText(person.getUserName());
                    }
                }
            }

        }
    }

    @Override
    public void onClick(View v) {
        // The extras shared by all role pickers are set before the switch. maximum is 4, and
        // canNoSelect lets the user return an empty selection. Only role rows launch the picker;
        // the supervisor toggle ignores the intent.
        Intent i = new Intent(activity, CustomSeclectPersonActivity.class);
        i.putExtra("titleName", "选择签字人");
        i.putExtra("projectId", view.getItemId());
        i.putExtra("isMultiple", false);
        i.putExtra("isMe", false);
        i.putExtra("type", 0);
        i.putExtra("maximum", 4);
        i.putExtra("canNoSelect", true);
        switch (v.getId()) {
            case R.id.Materialman_layout: //材料人
                // Sends the current selection so the picker opens with it checked; its result
                // comes back with request code 1.
                i.putExtra("selectedPerson", (Serializable) materialManagers);//每点击一次重新给selectedPerson保存数据
                activity.startActivityForResult(i, 1);
                break;
            case R.id.Quality_inspector_layout://质检员
                i.putExtra("selectedPerson", (Serializable) qualityInspectors);
                // Quality inspectors use request code 3, matching the branch in onActivityResult
                // and position type "3".
                activity.startActivityForResult(i, 3);
                break;
            case R.id.Storekeeper_layout:
                i.putExtra("selectedPerson", (Serializable) storekeepers);
                // Storekeepers use request code 2 even though their case comes after the
                // inspectors; what matters is the code, not the order of cases.
                activity.startActivityForResult(i, 2);
                break;
            case R.id.supervisorTxt:
                // Flips the flag and swaps the left icon so the checkmark always matches what will
                // be sent as "sign".
                if (!supervisorChecked) {
                    view.getTitleLeft().setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.icon_been_checked), null, null, null);
                    supervisorChecked = true;
                }else {
                    view.getTitleLeft().setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.icon_this_option), null, null, null);
                    supervisorChecked = false;
                }
                break;
            case R.id.technical_director_layout: //技术
                i.putExtra("selectedPerson", (Serializable) technicalDirectors);
                // Technical directors use request code 4.
                activity.startActivityForResult(i, 4);
                break;
            // Clicks from any other view id do nothing; the prepared intent is discarded.
            default:
                break;
        }
    }


}
