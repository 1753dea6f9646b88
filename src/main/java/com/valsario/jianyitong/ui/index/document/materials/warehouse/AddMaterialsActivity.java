/*
 * Runs the add-or-edit form for one material in a project's material warehouse and posts it to the
 * server. onCreate reads the project id and an optional existing material from the intent, builds
 * the form, then prefills it, and in that order. The unit and category pickers return through
 * onActivityResult and write their ids into the shared `material` object. The confirm button is
 * re-validated and then sends a one-element JSON array; on success a broadcast is sent and the
 * screen closes. Nearly every method first asks PatchProxy whether to forward the call and skip
 * its own body.
 */
package com.valsario.jianyitong.ui.index.document.materials.warehouse;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.GsonBuilder;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.MaterialWarehouseApi;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.materials.AddMaterialsBean;
import com.valsario.jianyitong.model.materials.MaterialWarehouseInventory;
import com.valsario.jianyitong.model.materials.MaterialsUnit;
import com.valsario.jianyitong.model.materials.sort.MaterialsSortBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.EditTextDecimalAddUnit;
import com.valsario.jianyitong.view.TitleView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function5;

import java.util.ArrayList;

/**
 * 添加或编辑物料
 */
public class AddMaterialsActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * When PatchProxy reports support for a method through this field, that method hands its
     * arguments to PatchProxy and returns without running its own body; the same guard opens every
     * method and listener in this file.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.editMaterialsName)
    ContainsEmojiEditText editMaterialsName;
    @BindView(R.id.editSpecification)
    ContainsEmojiEditText editSpecification;
    @BindView(R.id.editModel)
    ContainsEmojiEditText editModel;
    @BindView(R.id.tvUnit)
    TextView tvUnit;
    @BindView(R.id.linUnit)
    LinearLayout linUnit;
    @BindView(R.id.tvSortValue)
    TextView tvSortValue;
    @BindView(R.id.linSort)
    LinearLayout linSort;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    @BindView(R.id.warningEditText)
    EditTextDecimalAddUnit warningEditText;
    @BindView(R.id.warningUnit)
    TextView warningUnit;
    /**
     * Project scope for the whole screen: it goes into the request URL, into the saved bean and
     * into both picker intents.
     */
    private long projectId;
    /**
     * Null only between onCreate reading the extra and fillForm running. After that it always
     * holds either the material being edited or an empty one, and the pickers store the chosen
     * unit and category ids in it for submitMaterial.
     */
    private MaterialWarehouseInventory.MaterialVOList material;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10112, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10112, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_materials);
        ButterKnife.bind(this);
        // If the extra is missing, the field's own initial value is kept as the default.
        projectId = getIntent().getLongExtra("projectId", projectId);
        // A null extra means add mode; a non-null one means edit mode.
        material = (MaterialWarehouseInventory.MaterialVOList) getIntent().getSerializableExtra("serializable_data");
        // initViews must run before fillForm: the title test in initViews relies on `material`
        // still being null in add mode, and fillForm then replaces that null.
        initViews();
        fillForm();
    }

    /**
     * 编辑材料状态下，自动填充表单
     */
    private void fillForm() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10117, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10117, null, Void.TYPE);
            return;
        }
        // Edit mode: the visible texts come from the existing material, while its unit and
        // category ids stay inside `material` for the save.
        if (material != null) {
            editMaterialsName.setText(material.getMaterialName());
            editSpecification.setText(material.getMaterialSpecification());
            editModel.setText(material.getMaterialModel());
            tvUnit.setText(material.getUnitName());
            tvSortValue.setText(material.getMaterialTypeName());
            warningEditText.setText(material.getMaterialWarning());
            // The warning field shows the same unit name as the material itself, kept in step here
            // and in onActivityResult.
            warningUnit.setText(material.getUnitName());
        } else {
            // An empty object lets onActivityResult and submitMaterial write and read ids without
            // null checks.
            material = new MaterialWarehouseInventory.MaterialVOList();
        }
    }

    /**
     * 判断是否可以点击确定按钮
     */
    private void bindValidation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10116, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10116, null, Void.TYPE);
            return;
        }
        // Watches the text of the three inputs and the two picker labels. Each time one of them
        // changes, the Function5 below turns the five current texts into one Boolean, and that
        // Boolean goes to the observer's onNext.
        Observable.combineLatest(RxTextView.textChanges(editMaterialsName), RxTextView.textChanges(editSpecification), RxTextView.textChanges(editModel), RxTextView.textChanges(tvUnit), RxTextView.textChanges(tvSortValue), new Function5() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object apply(Object name, Object specification, Object model, Object unit, Object sort) throws Throwable {
                if (PatchProxy.isSupport(new Object[]{name, specification, model, unit, sort}, this, changeQuickRedirect, false, 10124, new Class[]{Object.class, Object.class, Object.class, Object.class, Object.class}, Object.class)) {
                    return PatchProxy.accessDispatch(new Object[]{name, specification, model, unit, sort}, this, changeQuickRedirect, false, 10124, new Class[]{Object.class, Object.class, Object.class, Object.class, Object.class}, Object.class);
                }
                return allFieldsFilled((CharSequence) name, (CharSequence) specification, (CharSequence) model, (CharSequence) unit, (CharSequence) sort);
            }

            public Boolean allFieldsFilled(CharSequence name, CharSequence specification, CharSequence model, CharSequence unit, CharSequence sort) throws Exception {
                if (PatchProxy.isSupport(new Object[]{name, specification, model, unit, sort}, this, changeQuickRedirect, false, 10123, new Class[]{CharSequence.class, CharSequence.class, CharSequence.class, CharSequence.class, CharSequence.class}, Boolean.class)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{name, specification, model, unit, sort}, this, changeQuickRedirect, false, 10123, new Class[]{CharSequence.class, CharSequence.class, CharSequence.class, CharSequence.class, CharSequence.class}, Boolean.class);
                }
                // True only when none of the five texts is empty by CommonUtils.isEmptyString. For
                // example, name, specification, model and unit all filled but no category picked
                // gives false.
                return !CommonUtils.isEmptyString(name.toString()) && !CommonUtils.isEmptyString(specification.toString())
                        && !CommonUtils.isEmptyString(model.toString()) && !CommonUtils.isEmptyString(unit.toString())
                        && !CommonUtils.isEmptyString(sort.toString());
            }
        }).subscribe(new SimpleObserver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void setConfirmEnabled(Boolean aBoolean) {
                if (PatchProxy.isSupport(new Object[]{aBoolean}, this, changeQuickRedirect, false, 10121, new Class[]{Boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{aBoolean}, this, changeQuickRedirect, false, 10121, new Class[]{Boolean.class}, Void.TYPE);
                    return;
                }
                // Only the selected look changes, not clickability. The button can still be
                // tapped, so validateInput checks the same five fields again.
                AddMaterialsActivity.this.btnConfirm.setSelected(aBoolean.booleanValue());
            }

            @Override
            public void onNext(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, 10122, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{obj}, this, changeQuickRedirect, false, 10122, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                setConfirmEnabled((Boolean) obj);
            }
        });
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10115, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10115, null, Void.TYPE);
            return;
        }
        // Passing this activity as the title's listener is how the left icon's click reaches
        // onClick and then the left_view case.
        this.mTitleView.setTitleWithLeftIcon(this.material == null ? "添加材料" : "编辑材料", R.drawable.ic_close_blank, this);
        this.warningEditText.setDigitsAndUnit(10, 2, "");
        // Called after ButterKnife.bind in onCreate, because the streams are built from the bound
        // views.
        bindValidation();
    }

    public void submitMaterial() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10119, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10119, null, Void.TYPE);
            return;
        }
        AddMaterialsBean addMaterialsBean = new AddMaterialsBean();
        // An id above zero means an existing material is being updated. Otherwise no id is set and
        // the request describes a new one.
        if (this.material.getMaterialId() > 0) {
            addMaterialsBean.setMaterialId(String.valueOf(this.material.getMaterialId()));
        }
        if (!CommonUtils.isEmptyString(this.material.getCreateTime())) {
            addMaterialsBean.setCreateTime(this.material.getCreateTime());
        }
        // The warning value is optional; when left empty it is not set and goes out as null in the
        // JSON.
        if (!CommonUtils.isEmptyString(this.warningEditText.getNoUnitText())) {
            addMaterialsBean.setMaterialWarning(this.warningEditText.getNoUnitText());
        }
        // The amount is always sent as zero from this form, in both add and edit mode.
        addMaterialsBean.setMaterialAmount(0);
        // The category and unit ids come from `material`, filled by the intent extra or by the
        // pickers, not from the label texts.
        addMaterialsBean.setMaterialTypeId(this.material.getMaterialTypeId());
        addMaterialsBean.setMaterialName(this.editMaterialsName.getText().toString());
        addMaterialsBean.setMaterialSpecification(this.editSpecification.getText().toString());
        addMaterialsBean.setMaterialModel(this.editModel.getText().toString());
        addMaterialsBean.setUnitId(this.material.getUnitId());
        addMaterialsBean.setProjectId(this.projectId);
        // The server parameter carries a JSON array, so the single material is wrapped in a
        // one-element list.
        ArrayList arrayList = new ArrayList();
        arrayList.add(addMaterialsBean);
        // serializeNulls keeps fields that were never set, such as the id of a new material, as
        // explicit nulls instead of dropping them.
        String json = new GsonBuilder().serializeNulls().create().toJson(arrayList);
        Log.e("json", json);
        ((PostRequest) ((PostRequest) OkGo.post(MaterialWarehouseApi.fillProjectId(MaterialWarehouseApi.createOrUpdateMaterialUrl, String.valueOf(this.projectId))).tag(this)).params("materialData", json)).execute(new CustomJsonCallBack<BaseResultModel>(this, Boolean.TRUE) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String message, String extra) {
                if (PatchProxy.isSupport(new Object[]{message, extra}, this, changeQuickRedirect, false, 10126, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{message, extra}, this, changeQuickRedirect, false, 10126, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // Shows the message text that the callback passes to showError.
                AddMaterialsActivity.this.showPromptToast(message);
            }

            @Override
            public void onDataReceived(BaseResultModel obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, 10127, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{obj}, this, changeQuickRedirect, false, 10127, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                // The parsed response is treated as a BaseResultModel and handled as a completed
                // save.
                onSaveSuccess(obj);
            }

            public void onSaveSuccess(BaseResultModel baseResultModel) {
                if (PatchProxy.isSupport(new Object[]{baseResultModel}, this, changeQuickRedirect, false, 10125, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{baseResultModel}, this, changeQuickRedirect, false, 10125, new Class[]{BaseResultModel.class}, Void.TYPE);
                    return;
                }
                // Uses the same id test as submitMaterial to choose between the edit and add
                // messages.
                if (AddMaterialsActivity.this.material.getMaterialId() > 0) {
                    AddMaterialsActivity.this.showInfoToast("修改材料成功！");
                } else {
                    AddMaterialsActivity.this.showInfoToast("添加材料成功！");
                }
                // Broadcasts the material's category id so listeners for this action can refresh,
                // then closes the form.
                Intent intent = new Intent("materials.warehouse.change");
                intent.putExtra("id", AddMaterialsActivity.this.material.getMaterialTypeId());
                AddMaterialsActivity.this.sendBroadcast(intent);
                AddMaterialsActivity.this.finish();
            }
        });
    }

    private boolean validateInput() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10120, null, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10120, null, Boolean.TYPE)).booleanValue();
        } else if (CommonUtils.isEmptyString(this.editMaterialsName.getText().toString())) {
            showSuccessToast("请输入材料名称");
            return false;
        } else if (CommonUtils.isEmptyString(this.editSpecification.getText().toString())) {
            showSuccessToast("请输入规格");
            return false;
        } else if (CommonUtils.isEmptyString(this.editModel.getText().toString())) {
            showSuccessToast("请输入型号");
            return false;
        } else if (CommonUtils.isEmptyString(this.tvUnit.getText().toString())) {
            showSuccessToast("请选择材料单位");
            return false;
        } else if (!CommonUtils.isEmptyString(this.tvSortValue.getText().toString())) {
            return true;
        } else {
            showSuccessToast("请选择分类");
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, 10114, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, 10114, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled picker or a result without data changes nothing.
        if (resultCode != RESULT_OK || intent == null) {
            return;
        }
        // Request code 1 is the unit picker and 2 is the category picker, as started in
        // onViewClicked; any other code is ignored.
        if (requestCode != 1) {
            if (requestCode == 2) {
                // The category name and id are copied into `material` so that submitMaterial sends
                // the id that was picked.
                MaterialsSortBean.materialTypeTreeBean materialType = (MaterialsSortBean.materialTypeTreeBean) intent.getParcelableExtra("parcelable_data");
                this.tvSortValue.setText(materialType.getMaterialTypeName());
                this.material.setMaterialTypeName(materialType.getMaterialTypeName());
                this.material.setMaterialTypeId(materialType.getMaterialTypeId());
            }
        } else {
            // A unit pick also relabels the warning field's unit and stores the unit id for the
            // save.
            MaterialsUnit.UnitList unitList = (MaterialsUnit.UnitList) intent.getParcelableExtra("parcelable_data");
            this.tvUnit.setText(unitList.getUnitName());
            this.warningUnit.setText(unitList.getUnitName());
            this.material.setUnitId(unitList.getUnitId());
            this.material.setUnitName(unitList.getUnitName());
        }
    }

    @Override
    public void onClick(View view) {
        // Entry point for clicks from the title view, which got this activity as its listener in
        // initViews; they share the @OnClick handler.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 10118, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 10118, new Class[]{View.class}, Void.TYPE);
        } else {
            onViewClicked(view);
        }
    }

    @OnClick({R.id.linUnit, R.id.linSort, R.id.btnConfirm})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 10113, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 10113, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.btnConfirm:
                if (validateInput()) {
                    submitMaterial();
                    return;
                }
                return;
            // left_view is not in the @OnClick list, so this case is reached only through onClick
            // from the title view.
            case R.id.left_view:
                finish();
                return;
            case R.id.linSort:
                Intent intent = new Intent(this, ManageSortActivity.class);
                intent.putExtra("projectId", this.projectId);
                // Opens the category screen for choosing only, with editing turned off; the choice
                // returns under request code 2.
                intent.putExtra("is_select_mode", true);
                intent.putExtra("can_edit", false);
                startActivityForResult(intent, 2);
                return;
            case R.id.linUnit:
                Intent unitIntent = new Intent(this, ManageUnitActivity.class);
                unitIntent.putExtra("projectId", this.projectId);
                // The unit screen returns the chosen unit under request code 1.
                startActivityForResult(unitIntent, 1);
                return;
            default:
                return;
        }
    }
}
