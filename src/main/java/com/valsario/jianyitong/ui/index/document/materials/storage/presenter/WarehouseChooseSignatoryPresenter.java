/*
 * Lets the user pick one signatory and submit a warehouse entry record. start reads the material
 * list from the launching intent and sets up the title bar, whose right action validates and
 * submits. Clicking the person layout opens a picker for result with request code 1.
 * onActivityResult stores the chosen name as the title-right view's text and the user id as its
 * tag, and submission later reads that tag as approverId. On success it closes this and earlier
 * flow screens and sends broadcasts so other lists can refresh.
 */
package com.valsario.jianyitong.ui.index.document.materials.storage.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.gson.GsonBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.MaterialWarehouseApi;
import com.valsario.jianyitong.contract.ToolbarContract;
import com.valsario.jianyitong.model.CustomSeclectPersonBean;
import com.valsario.jianyitong.model.IssueChooseModel;
import com.valsario.jianyitong.model.WarehouseAllListBean;
import com.valsario.jianyitong.model.WarehouseCheckBean;
import com.valsario.jianyitong.model.WarehouseChooseModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.index.document.materials.issue.IssueMaterialsDetialActivity;
import com.valsario.jianyitong.ui.index.document.materials.storage.AddWarehouseRecordActivity;
import com.valsario.jianyitong.ui.index.document.materials.storage.WarehouseChooseSignatoryActivity;
import com.valsario.jianyitong.ui.main.ApproveType;
import com.valsario.jianyitong.ui.main.CustomSeclectPersonActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WarehouseChooseSignatoryPresenter implements ToolbarContract.ToolbarPresenter, View.OnClickListener {

    private ToolbarContract.ToolbarView view;
    private WarehouseChooseSignatoryActivity activity;
    /**
     * Sent back to the picker on each launch so it can show the current choice. Each result
     * replaces the whole list.
     */
    private List<CustomSeclectPersonBean.Person> selectedPersons = new ArrayList<>();
    /**
     * Stays null until start runs. If the intent carries no material extra it stays null, and the
     * materialDeductionVOList parameter is never sent.
     */
    private List<WarehouseAllListBean.Warehousinglist> materialList = null;
    /**
     * Toggled only by supervisorTxt clicks, where it picks which check icon is drawn.
     */
    private boolean supervisorChecked = false;
    /**
     * Boolean intent extra. When true and the view's typeName is non-empty, the request also
     * carries materialBatchId.
     */
    public static final String REINITIATE_KEY = "reinitiate_key";

    private List<WarehouseChooseModel.WarehouseChooserootModel> warehouseChooseList = new ArrayList<>();
    private Intent intent;
    /**
     * Forwarded to the picker only when the launching intent supplied it.
     */
    private ApproveType selectPersonAction;

    public WarehouseChooseSignatoryPresenter(ToolbarContract.ToolbarView toolbarView, Context context, Intent intent) {
        this.view = toolbarView;
        // The cast means the given context must be a WarehouseChooseSignatoryActivity, or a
        // ClassCastException is thrown here.
        this.activity = (WarehouseChooseSignatoryActivity) context;
        this.intent = intent;
        this.selectPersonAction = (ApproveType) intent.getSerializableExtra("selectPersonAction");
    }

    @Override
    public void start() {

        materialList = (List<WarehouseAllListBean.Warehousinglist>) intent.getSerializableExtra("AddWarehouseRecordActivity_KEY_MATERIAL");
        view.getTitleView().setTitleRightColor(activity.getResources().getColor(R.color.green_500));
        view.getTitleView().setTitleWithLeftIconAndRightText("选择签字人", R.drawable.ic_back, "提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateApprover();
            }
        });
        // All five views share this presenter's onClick, which then dispatches by view id.
        bindClickListeners();
    }

    private void bindClickListeners() {

        view.getRightLayout().setOnClickListener(this);
        view.getBottomLayout().setOnClickListener(this);
        view.getCenterLayout().setOnClickListener(this);
        view.getLeftLayout().setOnClickListener(this);
        view.getTitleLeft().setOnClickListener(this);
    }

    private void validateApprover() {
        // Checks only the displayed text, not the tag. A cleared selection sets the text to empty,
        // so that case is stopped here.
        if (TextUtils.isEmpty(view.getTitleRight().getText().toString())) {
            activity.showShortToast("审批人不能为空");
            return;
        }
        submitWarehouseRecord();
    }

    // 提交：入库记录
    private void submitWarehouseRecord() {
        // The same item id builds the URL and is also sent as projectId.
        String url = MaterialWarehouseApi.addIssueRequestUrl(String.valueOf(view.getItemId()));
        boolean isReinitated = intent.getBooleanExtra(REINITIATE_KEY, false);
        final PostRequest<WarehouseCheckBean> request = OkGo.<WarehouseCheckBean>post(url).tag(this);
        request.params("projectId", view.getItemId());
        // Each material becomes one IssueChooseModel, with exitConstructionSite copied into
        // constructionSite. Gson turns the list into a single string parameter, so two materials
        // give a JSON array of two objects.
        List<IssueChooseModel> materialDeductionVOList = new ArrayList<>();
        if (materialList != null) {
            for (WarehouseAllListBean.Warehousinglist select : materialList) {
                IssueChooseModel model = new IssueChooseModel();
                model.setMaterialDetailId(select.getMaterialDetailId());
                model.setSupplierName(select.getSupplierName());
                model.setWarehouseId(select.getWarehouseId());
                model.setUnitPrice(select.getMaterialUnitPrice());
                model.setExitEntryNumber(select.getExitEntryNumber());
                model.setConstructionSite(select.getExitConstructionSite());
                materialDeductionVOList.add(model);
            }
            request.params("materialDeductionVOList", new GsonBuilder().create().toJson(materialDeductionVOList));
        }
        if (isReinitated && !TextUtils.isEmpty(view.getTypeName())) {
            request.params("materialBatchId", view.getTypeName());
        }
        // The tag holds the user id stored by onActivityResult and is unboxed to int here.
        request.params("approverId", (int) view.getTitleRight().getTag());
        request.execute(new CustomJsonCallBack<WarehouseCheckBean>(activity, true) {
            @Override
            public void onDataReceived(WarehouseCheckBean checkBean) {
                handleSubmitSuccess(checkBean);
            }

            @Override
            public void showError(String msg, String code) {
                activity.showShortToast(msg);
            }
        });
    }

    private void handleSubmitSuccess(WarehouseCheckBean checkBean) {
        // The result is set before finish so the caller receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
        // These static instance references let the earlier screens of the flow be closed if they
        // still exist.
        if (AddWarehouseRecordActivity.instance != null) {
            AddWarehouseRecordActivity.instance.finish();
        }

        if (IssueMaterialsDetialActivity.instance != null) {
            IssueMaterialsDetialActivity.instance.finish();
        }
        // Two broadcasts go out after the screens are closed, so any registered receivers can
        // reload their lists.
        activity.sendBroadcast(new Intent(" com.valsario.jianyitong.ui.index.document.materials.warehouse.finsh"));
        // 发送通知更新全局 材料出库列表
        activity.sendBroadcast(new Intent("com.valsario.jianyitong.ui.index.document.materials.issue"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A missing data intent leaves the previous selection unchanged.
        if (data == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            selectedPersons = (List<CustomSeclectPersonBean.Person>) data.getSerializableExtra("selectedPerson");
            if (selectedPersons != null && selectedPersons.size() != 0) {
                // Each person overwrites the text and tag in turn, so the last one in the list
                // wins. With maximum set to 1, usually only one arrives.
                for (int i = 0; i < selectedPersons.size(); i++) {
                    view.getTitleRight().setText(selectedPersons.get(i).getUserName());
                    view.getTitleRight().setTag(selectedPersons.get(i).getUserId());
                }
            } else {
                //代表没有选择人
                view.getTitleRight().setText("");
                // A tag of -1 marks that no one is chosen, and the empty text then blocks
                // submission in validateApprover.
                view.getTitleRight().setTag(-1);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The picker intent is built on every click, but only the Materialman_layout case launches
        // it.
        Intent intent = new Intent(activity, CustomSeclectPersonActivity.class);
        intent.putExtra("titleName", "选择签字人");
        intent.putExtra("projectId", view.getItemId());
        intent.putExtra("isMultiple", false);
        intent.putExtra("isMe", true);
        intent.putExtra("type", 0);
        intent.putExtra("maximum", 1);
        intent.putExtra("canNoSelect", true);
        if (selectPersonAction != null) {
            intent.putExtra("selectPersonAction", selectPersonAction);
        }
        // Clicks from views whose id matches neither case do nothing.
        switch (v.getId()) {
            case R.id.supervisorTxt:
                if (!supervisorChecked) {
                    view.getTitleLeft().setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.icon_been_checked), null, null, null);
                    supervisorChecked = true;
                } else {
                    view.getTitleLeft().setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.icon_this_option), null, null, null);
                    supervisorChecked = false;
                }
                break;
            case R.id.Materialman_layout:
                intent.putExtra("selectedPerson", (Serializable) selectedPersons);
                // Request code 1 must match the check in onActivityResult, or the picked person is
                // ignored.
                activity.startActivityForResult(intent, 1);
                break;
        }
    }
}
