/*
 * Collects up to four signatories for a warehouse entry record and posts the record to the server.
 * start reads the materials and images from the launching intent, sets up the title bar and routes
 * every signatory row to onClick. A row click opens the person picker with a request code from 1
 * to 4, and onActivityResult stores the returned person in the matching list and shows the name.
 * The submit text checks that at least one name is shown, then sends a multipart request built
 * from the intent data, the four lists and the isSigned flag. On success it closes this screen and
 * the record screen.
 */
package com.valsario.jianyitong.ui.index.document.materials.storage.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.gson.GsonBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.MaterialWarehouseApi;
import com.valsario.jianyitong.contract.ToolbarContract;
import com.valsario.jianyitong.model.CustomSeclectPersonBean;
import com.valsario.jianyitong.model.WarehouseAllListBean;
import com.valsario.jianyitong.model.WarehouseCheckBean;
import com.valsario.jianyitong.model.WarehouseChooseModel;
import com.valsario.jianyitong.model.guarantee.GmSelectImgBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.index.document.materials.storage.AddWarehouseRecordActivity;
import com.valsario.jianyitong.ui.index.document.materials.storage.WarehouseChooseSignatoryActivity;
import com.valsario.jianyitong.ui.main.CustomSeclectPersonActivity;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 入库添加详情
 */
public class InWarehousePresenter implements ToolbarContract.ToolbarPresenter, View.OnClickListener{

    /**
     * Checked at the top of every method: when PatchProxy reports support for a call, it handles
     * the call and the method body is skipped. Each method passes its own number, argument values
     * and types so its call can be told apart.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ToolbarContract.ToolbarView toolbarView;
    /**
     * Signatories per role, replaced by onActivityResult and read by onClick (as the preselection)
     * and by buildSignatoryList. In declaration order materialman, storekeeper, quality inspector
     * and technical director match request codes and positionType values 1 to 4.
     */
    private List<CustomSeclectPersonBean.Person> materialmanPersons = new ArrayList<>();
    private List<CustomSeclectPersonBean.Person> storekeeperPersons = new ArrayList<>();
    private List<CustomSeclectPersonBean.Person> qualityInspectorPersons = new ArrayList<>();
    private List<CustomSeclectPersonBean.Person> technicalDirectorPersons = new ArrayList<>();
    /**
     * Materials from the intent, null until start runs; while null, submit sends no
     * addIntoMaterialsVOList field.
     */
    private List<WarehouseAllListBean.Warehousinglist> materialList = null;
    /**
     * Images from the intent; submit uploads only entries whose path is non-empty.
     */
    private List<GmSelectImgBean> imageList;
    /**
     * The constructor's context, cast so its toast helper, startActivityForResult and finish can
     * be used; any other kind of context makes the constructor throw ClassCastException.
     */
    private WarehouseChooseSignatoryActivity activity;
    private List<WarehouseChooseModel.WarehouseChooserootModel> warehouseChooseList = new ArrayList<>();
    /**
     * Starts false and is flipped by the supervisorTxt click; submit sends it as sign "1" when
     * true and "2" when false.
     */
    private boolean isSigned;
    /**
     * Launching intent, read only in start for the material and image extras.
     */
    private Intent intent;

    /**
     * Only stores references; no extras are read until start, so start must run before submit can
     * send materials or images.
     */
    public InWarehousePresenter(ToolbarContract.ToolbarView toolbarView, Context context, Intent intent) {
        this.toolbarView = toolbarView;
        this.activity = (WarehouseChooseSignatoryActivity)context;
        this.intent = intent;
    }

    /**
     * Calling start again reloads both extras and re-attaches every listener, replacing the
     * earlier ones.
     */
    @Override
    public void start() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10034, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10034, null, Void.TYPE);
            return;
        }
        //初始化View
        //获取入库信息时传递的数据
        materialList = (List<WarehouseAllListBean.Warehousinglist>) intent.getSerializableExtra("AddWarehouseRecordActivity_KEY_MATERIAL");
        //获取图片
        imageList = intent.getParcelableArrayListExtra("AddWarehouseRecordActivity_KEY_IMAGE");
        // Colours the right-hand title text green; of the two listeners below, the first closes
        // the screen and the second runs the check-and-submit path.
        toolbarView.getTitleView().setTitleRightColor(activity.getResources().getColor(R.color.green_500));
        toolbarView.getTitleView().setTitleWithLeftIconAndRightText("选择签字人", R.drawable.ic_back, "提交", new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 10042, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 10042, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The static accessor reaches the outer activity field from inside the anonymous
                // listener.
                getActivity(InWarehousePresenter.this).finish();
            }
        }, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 10043, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 10043, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Goes through the static helper, which calls checkAndSubmit unless PatchProxy
                // takes the call.
                validateAndSubmit(InWarehousePresenter.this);
            }
        });
        bindClickListeners();
        // Shows the left title view whose icon the supervisorTxt branch of onClick swaps to mirror
        // isSigned.
        toolbarView.getTitleLeft().setVisibility(View.VISIBLE);
    }

    /**
     * 绑定点击监听
     */
    private void bindClickListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10035, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10035, null, Void.TYPE);
            return;
        }
        // All five views share this presenter as listener, and onClick tells them apart only by
        // view id; a view whose id matches no case builds an intent but starts nothing.
        toolbarView.getRightLayout().setOnClickListener(this);
        toolbarView.getBottomLayout().setOnClickListener(this);
        toolbarView.getCenterLayout().setOnClickListener(this);
        toolbarView.getLeftLayout().setOnClickListener(this);
        toolbarView.getTitleLeft().setOnClickListener(this);
    }

    /**
     * 检查并提交
     */
    private void checkAndSubmit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10036, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10036, null, Void.TYPE);
            return;
        }
        // The check reads the four displayed names, not the lists; onActivityResult clears a
        // role's text whenever its picker returns no one, so an empty text stands for an empty
        // role. Example: only a storekeeper picked leaves getSecondText non-empty, so submit runs;
        // all four empty shows a toast and nothing is sent.
        if (TextUtils.isEmpty(toolbarView.getTitleRight().getText().toString()) && TextUtils.isEmpty(toolbarView.getSecondText().getText().toString())
                && TextUtils.isEmpty(toolbarView.getBottomText().getText().toString()) && TextUtils.isEmpty(toolbarView.getTitleCenter().getText().toString())) {
            activity.showShortToast("至少选择一个签字人");
            return;
        }
        submit();
    }

    /**
     * 提交数据
     */
    private void submit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10037, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10037, null, Void.TYPE);
            return;
        }
        // The view's item id goes both into the URL and into the projectId form field; tag(this)
        // marks the request with this presenter.
        PostRequest postRequest = (PostRequest) OkGo.post(MaterialWarehouseApi.addEnterWarehouseUrl(String.valueOf(this.toolbarView.getItemId()))).tag(this);

        postRequest.params("projectId", this.toolbarView.getItemId());

        // A null or empty imageList sends no multipartFileList part at all; blank paths are
        // skipped, so three images with one blank path upload two files.
        if (this.imageList != null && imageList.size() > 0) {
            List<File> requestImgList = new ArrayList<>();
            for (GmSelectImgBean gmSelectImgBean : this.imageList) {
                if (!TextUtils.isEmpty(gmSelectImgBean.getImgPath()))
                    requestImgList.add(new File(gmSelectImgBean.getImgPath()));
            }

            postRequest.addFileParams("multipartFileList", requestImgList);
        }

        // Each material copies just six fields into a WarehouseChooseModel, and the whole list
        // goes out as one JSON string field made by a default Gson.
        List<WarehouseChooseModel> slist = new ArrayList<>();
        if (materialList != null) {
            for (WarehouseAllListBean.Warehousinglist warehousinglist : materialList) {
                WarehouseChooseModel warehouseChooseModel = new WarehouseChooseModel();
                warehouseChooseModel.setMaterialId(warehousinglist.getMaterialId());
                warehouseChooseModel.setExitEntryComment(warehousinglist.getExitEntryComment());
                warehouseChooseModel.setMaterialNumber(warehousinglist.getMaterialNumber());
                warehouseChooseModel.setSupplierName(warehousinglist.getSupplierName());
                warehouseChooseModel.setMaterialUnitPrice(warehousinglist.getMaterialUnitPrice());
                warehouseChooseModel.setWarehouseId(warehousinglist.getWarehouseId());
                slist.add(warehouseChooseModel);
            }
            postRequest.params("addIntoMaterialsVOList", new GsonBuilder().create().toJson(slist));
        }
        // Sent on every submit as a JSON array; with one storekeeper picked it holds a single
        // entry with positionType "2".
        postRequest.params("signatoryVOList", new GsonBuilder().create().toJson(buildSignatoryList()));
        if (isSigned) {
            postRequest.params("sign", "1");
        } else {
            postRequest.params("sign", "2");
        }

        // A server error is shown as a toast of the first message string; a success result is cast
        // to WarehouseCheckBean, whose contents are not read.
        postRequest.execute(new CustomJsonCallBack<WarehouseCheckBean>(this.activity, true) {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 10045, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 10045, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                InWarehousePresenter.this.activity.showShortToast(msg);
            }

            @Override
            public void onDataReceived(WarehouseCheckBean obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, 10046, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{obj}, this, changeQuickRedirect, false, 10046, new Class[]{Object.class}, Void.TYPE);
                } else {
                    onSubmitSuccess(obj);
                }
            }

            public void onSubmitSuccess(WarehouseCheckBean warehouseCheckBean) {
                if (PatchProxy.isSupport(new Object[]{warehouseCheckBean}, this, changeQuickRedirect, false, 10044, new Class[]{WarehouseCheckBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{warehouseCheckBean}, this, changeQuickRedirect, false, 10044, new Class[]{WarehouseCheckBean.class}, Void.TYPE);
                    return;
                }
                // Two broadcasts, one before and one after this screen finishes, notify receivers
                // registered for these actions; the record screen is then closed through its
                // static instance when set, so the user lands past both screens.
                InWarehousePresenter.this.activity.sendBroadcast(new Intent("com.valsario.jianyitong.ui.index.document.materials.InWarehouseFragment"));
                InWarehousePresenter.this.activity.finish();
                InWarehousePresenter.this.activity.sendBroadcast(new Intent(" com.valsario.jianyitong.ui.index.document.materials.warehouse.finsh"));
                if (AddWarehouseRecordActivity.instance != null) {
                    AddWarehouseRecordActivity.instance.finish();
                }
            }
        });
    }

    /**
     * Flattens the four role lists into one approver list in fixed order: materialmen with
     * positionType "1", then storekeepers "2", quality inspectors "3" and technical directors "4".
     * Example: a materialman with userId 7 and a technical director with userId 9 give
     * [{approverId "7", positionType "1"}, {approverId "9", positionType "4"}].
     */
    private List<WarehouseChooseModel.WarehouseChooserootModel> buildSignatoryList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10038, null, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10038, null, List.class);
        }
        // A fresh list is built on each call, so repeated submits never carry over earlier
        // entries.
        List<WarehouseChooseModel.WarehouseChooserootModel> warehouseChooserootModels = new ArrayList<>();

        for (CustomSeclectPersonBean.Person person : materialmanPersons) {
            WarehouseChooseModel.WarehouseChooserootModel warehouseChooserootModel = new WarehouseChooseModel.WarehouseChooserootModel();
            warehouseChooserootModel.setApproverId(String.valueOf(person.getUserId()));
            warehouseChooserootModel.setPositionType("1");
            warehouseChooserootModels.add(warehouseChooserootModel);
        }

        for (CustomSeclectPersonBean.Person person : storekeeperPersons) {
            WarehouseChooseModel.WarehouseChooserootModel warehouseChooserootModel = new WarehouseChooseModel.WarehouseChooserootModel();
            warehouseChooserootModel.setApproverId(String.valueOf(person.getUserId()));
            warehouseChooserootModel.setPositionType("2");
            warehouseChooserootModels.add(warehouseChooserootModel);
        }

        for (CustomSeclectPersonBean.Person person : qualityInspectorPersons) {
            WarehouseChooseModel.WarehouseChooserootModel warehouseChooserootModel = new WarehouseChooseModel.WarehouseChooserootModel();
            warehouseChooserootModel.setApproverId(String.valueOf(person.getUserId()));
            warehouseChooserootModel.setPositionType("3");
            warehouseChooserootModels.add(warehouseChooserootModel);
        }

        for (CustomSeclectPersonBean.Person person : technicalDirectorPersons) {
            WarehouseChooseModel.WarehouseChooserootModel warehouseChooserootModel = new WarehouseChooseModel.WarehouseChooserootModel();
            warehouseChooserootModel.setApproverId(String.valueOf(person.getUserId()));
            warehouseChooserootModel.setPositionType("4");
            warehouseChooserootModels.add(warehouseChooserootModel);
        }

        return warehouseChooserootModels;
    }

    /**
     * Each role row opens the picker with that role's current list as selectedPerson and a request
     * code from 1 to 4 that onActivityResult maps back to the role. The supervisorTxt case opens
     * nothing and instead flips isSigned and swaps the left title icon.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10040, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10040, new Class[]{View.class}, Void.TYPE);
            return;
        }
        Intent intent = new Intent(this.activity, CustomSeclectPersonActivity.class);
        intent.putExtra("titleName", "选择签字人");
        intent.putExtra("projectId", this.toolbarView.getItemId());
        // These extras are the same for every role, allowing at most one person and an empty
        // result; only selectedPerson and the request code differ per case below.
        intent.putExtra("isMultiple", false);
        intent.putExtra("isMe", false);
        intent.putExtra("type", 0);
        intent.putExtra("maximum", 1);
        intent.putExtra("canNoSelect", true);
        // Cases are not listed in request-code order: quality inspector is 3 and storekeeper is 2,
        // matching the field order and positionType values.
        switch (v.getId()) {
            case R.id.Materialman_layout:
                intent.putExtra("selectedPerson", (Serializable) materialmanPersons);
                activity.startActivityForResult(intent, 1);
                break;
            case R.id.Quality_inspector_layout:
                intent.putExtra("selectedPerson", (Serializable) qualityInspectorPersons);
                activity.startActivityForResult(intent, 3);
                break;
            case R.id.Storekeeper_layout:
                intent.putExtra("selectedPerson", (Serializable) storekeeperPersons);
                activity.startActivityForResult(intent, 2);
                break;
            case R.id.supervisorTxt:
                // The icon and the flag always change together, so icon_been_checked shows exactly
                // when isSigned is true and icon_this_option when false.
                if (isSigned == false) {
                    Drawable red_dot = activity.getResources().getDrawable(R.drawable.icon_been_checked);
                    toolbarView.getTitleLeft().setCompoundDrawablesWithIntrinsicBounds(red_dot,null,null,null);
                    isSigned = true;
                } else {
                    Drawable gray_dot = activity.getResources().getDrawable(R.drawable.icon_this_option);
                    toolbarView.getTitleLeft().setCompoundDrawablesWithIntrinsicBounds(gray_dot,null,null,null);
                    isSigned = false;
                }
                break;
            case R.id.technical_director_layout:
                intent.putExtra("selectedPerson", (Serializable) technicalDirectorPersons);
                activity.startActivityForResult(intent, 4);
                break;
        }
    }

    /**
     * Only results with resultCode Activity.RESULT_OK and non-null data are used; a cancel or
     * missing data leaves the lists and names untouched. The returned selectedPerson list replaces
     * the role's list by request code, and its name goes to that role's text view: 1 title right,
     * 2 second text, 3 bottom text, 4 title center.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 10039, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 10039, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        if (data == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                materialmanPersons = (List<CustomSeclectPersonBean.Person>) data.getSerializableExtra("selectedPerson");
                if (materialmanPersons != null && materialmanPersons.size() != 0) {
                    for (int i = 0; i < materialmanPersons.size(); i++) {
                        // Every pass overwrites the text, so only the last person's name stays
                        // shown; with the picker's maximum of 1 that is the only person.
                        toolbarView.getTitleRight().setText(materialmanPersons.get(i).getUserName());
                    }
                } else {
                    // Clearing the text makes checkAndSubmit treat this role as unselected.
                    toolbarView.getTitleRight().setText("");
                }
            } else {
                if (requestCode == 2) {
                    storekeeperPersons = (List<CustomSeclectPersonBean.Person>) data.getSerializableExtra("selectedPerson");
                    if (storekeeperPersons != null && storekeeperPersons.size() != 0) {
                        for (int i = 0; i < storekeeperPersons.size(); i++) {
                            toolbarView.getSecondText().setText(storekeeperPersons.get(i).getUserName());
                        }
                    } else {
                        toolbarView.getSecondText().setText("");
                    }
                } else {
                    if (requestCode == 3) {
                        qualityInspectorPersons = (List<CustomSeclectPersonBean.Person>) data.getSerializableExtra("selectedPerson");
                        if (qualityInspectorPersons != null && qualityInspectorPersons.size() != 0) {
                            for (int i = 0; i < qualityInspectorPersons.size(); i++) {
                                toolbarView.getBottomText().setText(qualityInspectorPersons.get(i).getUserName());
                            }
                        } else {
                            toolbarView.getBottomText().setText("");
                        }
                    } else {
                        if (requestCode == 4) {
                            technicalDirectorPersons = (List<CustomSeclectPersonBean.Person>) data.getSerializableExtra("selectedPerson");
                            if (technicalDirectorPersons != null && technicalDirectorPersons.size() != 0) {
                                for (int i = 0; i < technicalDirectorPersons.size(); i++) {
                                    toolbarView.getTitleCenter().setText(technicalDirectorPersons.get(i).getUserName());
                                }
                            } else {
                                toolbarView.getTitleCenter().setText("");
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Static entry point used by the anonymous submit listener; being static, it gives PatchProxy
     * a null receiver and the static flag true before falling through to checkAndSubmit.
     */
    public static void validateAndSubmit(InWarehousePresenter inWarehousePresenter) {
        if (PatchProxy.isSupport(new Object[]{inWarehousePresenter}, null, changeQuickRedirect, true, 10041, new Class[]{InWarehousePresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{inWarehousePresenter}, null, changeQuickRedirect, true, 10041, new Class[]{InWarehousePresenter.class}, Void.TYPE);
        } else {
            inWarehousePresenter.checkAndSubmit();
        }
    }

    /**
     * Static accessor that lets the anonymous back listener reach the activity field so it can
     * finish the screen.
     */
    public static WarehouseChooseSignatoryActivity getActivity(InWarehousePresenter inWarehousePresenter) {
        return inWarehousePresenter.activity;
    }

}
