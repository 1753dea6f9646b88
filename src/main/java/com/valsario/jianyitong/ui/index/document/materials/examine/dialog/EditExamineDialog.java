/*
 * Shows a bottom-sheet dialog for entering one material's acceptance record: supplier, unit price,
 * accepted quantity, pass or fail, and a remark. The constructor makes sure the material carries
 * an AddExamineInfo (creating one if needed), and the dialog edits that shared object in place.
 * onCreate binds the views, sizes the window and fills the inputs from it, then attaches observers
 * that copy each text change back into it. The pass and fail toggles set status "2" or "3".
 * Confirm copies all inputs again, checks the required ones and passes the parsed values to the
 * ExamineListener, while delete only notifies the listener; the dialog never dismisses itself.
 */
package com.valsario.jianyitong.ui.index.document.materials.examine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.model.materials.AddExamineInfo;
import com.valsario.jianyitong.model.materials.MaterialWarehouseInventory;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.EditTextDecimalAddUnit;

import com.jakewharton.rxbinding4.widget.RxTextView;

/**
 * 修改验收信息弹窗
 */
public class EditExamineDialog extends Dialog {
    /**
     * Robust patch hook shared by this class's methods; when a patch covers a method, the patched
     * dispatch runs instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set through setListener and may stay null, in which case delete does nothing and confirm
     * only validates.
     */
    private ExamineListener listener;
    /**
     * The material being examined. Its AddExamineInfo is the object this dialog edits, so edits
     * stay attached to the material even if the dialog is cancelled.
     */
    private MaterialWarehouseInventory.MaterialVOList materialInfo;
    /**
     * After construction this is the same instance the material holds. The text observers, the
     * toggles and validateInput all write into it.
     */
    private AddExamineInfo examineInfo;

    /**
     * Filled by ButterKnife.bind in onCreate; every bound view is null before then.
     */
    @BindView(R.id.tvMaterialName)
    TextView tvMaterialName;
    @BindView(R.id.tvSpecification)
    TextView tvSpecification;
    @BindView(R.id.tvModel)
    TextView tvModel;
    @BindView(R.id.editManufacturer)
    ContainsEmojiEditText editManufacturer;
    /**
     * Price and quantity inputs show a unit suffix; getNoUnitText gives their text without it.
     */
    @BindView(R.id.editPrice)
    EditTextDecimalAddUnit editPrice;
    @BindView(R.id.editAcceptanceQuantity)
    EditTextDecimalAddUnit editAcceptanceQuantity;
    @BindView(R.id.editRemark)
    ContainsEmojiEditText editRemark;
    /**
     * tvPass and tvNoPass act as a pair of exclusive choices, and every code path checks exactly
     * one of them.
     */
    @BindView(R.id.tvPass)
    CheckedTextView tvPass;
    @BindView(R.id.tvNoPass)
    CheckedTextView tvNoPass;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.delete)
    TextView delete;


    /**
     * materialInfo must not be null: initExamineInfo reads it right away, before any view exists.
     */
    public EditExamineDialog(@NonNull Context context, MaterialWarehouseInventory.MaterialVOList materialInfo) {
        super(context, R.style.sheet_dialog);
        this.materialInfo = materialInfo;

        initExamineInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Patch path: an installed patch replaces the whole onCreate body.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9430,new Class[]{Bundle.class}, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9430,new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The order matters: the content view must exist before ButterKnife.bind, and the binding
        // must finish before populateViews uses the fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_examine);
        ButterKnife.bind(this);

        configureWindow();

        populateViews();
    }

    /**
     * Reuses the material's existing record, so reopening the dialog for the same material shows
     * the earlier entries. Otherwise it creates a record keyed by the material id as a string (id
     * 42 becomes "42") and attaches it to the material.
     */
    private void initExamineInfo() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 9429,null, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 9429,null, Void.TYPE);
            return;
        }
        examineInfo = materialInfo.getAddExamineInfo();
        if (examineInfo == null) {
            examineInfo = new AddExamineInfo();
            examineInfo.setMaterialId(materialInfo.getMaterialId() + "");
            materialInfo.setAddExamineInfo(examineInfo);
        }
    }

    /**
     * Fills the inputs from examineInfo first and then attaches the observers that keep
     * examineInfo in step with further edits.
     */
    private void populateViews() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 9432,null, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 9432,null, Void.TYPE);
            return;
        }
        tvMaterialName.setText(materialInfo.getMaterialName());
        tvSpecification.setText(materialInfo.getMaterialSpecification());
        tvModel.setText(materialInfo.getMaterialModel());
        // Price carries the unit 元, and quantity carries the material's own unit name.
        editPrice.setDigitsAndUnit(10, 2, "元");
        editAcceptanceQuantity.setDigitsAndUnit(10, 2, materialInfo.getUnitName());

        editManufacturer.setText(examineInfo.getSupplierName());
        editPrice.setText(examineInfo.getMaterialUnitPrice());
        editAcceptanceQuantity.setText(examineInfo.getMaterialNumber());
        // Only status "3" shows as failed; null, "2" or any other value shows as passed. The
        // record is not updated here, so a new record keeps a null status until a toggle or
        // confirm sets it.
        if (examineInfo.getAcceptanceStatus() != null && examineInfo.getAcceptanceStatus().equals("3")) {
            tvPass.setChecked(false);
            tvNoPass.setChecked(true);
        } else {
            tvPass.setChecked(true);
            tvNoPass.setChecked(false);
        }
        editRemark.setText(examineInfo.getMaterialComment());

        // Keeps the remark aligned to the end while it fits on one line, and aligns it to the
        // start once the text wraps.
        RxTextView.textChanges(editRemark).skipInitialValue().subscribe(new SimpleObserver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onTextChanged(CharSequence charSequence) {
                if (PatchProxy.isSupport(new Object[]{charSequence}, this, changeQuickRedirect, false, 9435,new Class[]{CharSequence.class}, Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{charSequence}, this, changeQuickRedirect, false, 9435,new Class[]{CharSequence.class}, Void.TYPE);
                    return;
                }
                if (editRemark.getLineCount() > 1) {
                    editRemark.setGravity(Gravity.START);
                } else {
                    editRemark.setGravity(Gravity.END);
                }
            }

            @Override
            public void onNext(Object o) {
                if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 9436,new Class[]{Object.class}, Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{o}, this, changeQuickRedirect, false, 9436,new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                // The emitted value is cast to CharSequence; any other type would throw
                // ClassCastException.
                onTextChanged((CharSequence) o);
            }
        });

        // Mirrors the supplier text into the shared record on every emission, so the record
        // follows the field even if the user never confirms.
        RxTextView.textChanges(editManufacturer).subscribe(new SimpleObserver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onTextChanged(CharSequence charSequence) {
                if (PatchProxy.isSupport(new Object[]{charSequence}, this, changeQuickRedirect, false, 9437,new Class[]{CharSequence.class}, Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{charSequence}, this, changeQuickRedirect, false, 9437,new Class[]{CharSequence.class}, Void.TYPE);
                    return;
                }
                examineInfo.setSupplierName(charSequence.toString());
            }

            @Override
            public void onNext(Object o) {
                if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 9438,new Class[]{Object.class}, Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{o}, this, changeQuickRedirect, false, 9438,new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                onTextChanged((CharSequence) o);
            }
        });

        RxTextView.textChanges(editPrice).subscribe(new SimpleObserver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onTextChanged(CharSequence charSequence) {
                if (PatchProxy.isSupport(new Object[]{charSequence}, this, changeQuickRedirect, false, 9439,new Class[]{CharSequence.class}, Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{charSequence}, this, changeQuickRedirect, false, 9439,new Class[]{CharSequence.class}, Void.TYPE);
                    return;
                }
                // Stores the view's unit-stripped text rather than the emitted text, so the unit
                // suffix never reaches the record.
                examineInfo.setMaterialUnitPrice(editPrice.getNoUnitText());
            }

            @Override
            public void onNext(Object o) {
                if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 9440,new Class[]{Object.class}, Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{o}, this, changeQuickRedirect, false, 9440,new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                onTextChanged((CharSequence) o);
            }
        });

        RxTextView.textChanges(editAcceptanceQuantity).subscribe(new SimpleObserver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onTextChanged(CharSequence charSequence) {
                if (PatchProxy.isSupport(new Object[]{charSequence}, this, changeQuickRedirect, false, 9441,new Class[]{CharSequence.class}, Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{charSequence}, this, changeQuickRedirect, false, 9441,new Class[]{CharSequence.class}, Void.TYPE);
                    return;
                }
                // Same as for price: the quantity is stored without its unit suffix.
                examineInfo.setMaterialNumber(editAcceptanceQuantity.getNoUnitText());
            }

            @Override
            public void onNext(Object o) {
                if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 9442,new Class[]{Object.class}, Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{o}, this, changeQuickRedirect, false, 9442,new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                onTextChanged((CharSequence) o);
            }
        });

        RxTextView.textChanges(editRemark).subscribe(new SimpleObserver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onTextChanged(CharSequence charSequence) {
                if (PatchProxy.isSupport(new Object[]{charSequence}, this, changeQuickRedirect, false, 9443,new Class[]{CharSequence.class}, Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{charSequence}, this, changeQuickRedirect, false, 9443,new Class[]{CharSequence.class}, Void.TYPE);
                    return;
                }
                // The remark is stored as typed, with no trimming.
                examineInfo.setMaterialComment(charSequence.toString());
            }

            @Override
            public void onNext(Object o) {
                if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 9444,new Class[]{Object.class}, Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{o}, this, changeQuickRedirect, false, 9444,new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                onTextChanged((CharSequence) o);
            }
        });
    }

    /**
     * Anchors the dialog to the bottom of the screen at full width, with its height wrapping the
     * content. It runs from onCreate, after the content view is set.
     */
    private void configureWindow() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 9431,null, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 9431,null, Void.TYPE);
            return;
        }
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Only taps made after this call reach the listener.
     */
    public void setListener(ExamineListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.tvNoPass, R.id.tvPass, R.id.delete, R.id.confirm})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 9433,new Class[]{View.class}, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 9433,new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.tvNoPass:
                tvPass.setChecked(false);
                tvNoPass.setChecked(true);
                // "3" means failed and "2" means passed, matching the check in populateViews and
                // the mapping in validateInput.
                examineInfo.setAcceptanceStatus("3");
                break;
            case R.id.tvPass:
                tvPass.setChecked(true);
                tvNoPass.setChecked(false);
                examineInfo.setAcceptanceStatus("2");
                break;
            case R.id.delete:
                // Without a listener delete does nothing, and the record stays attached to the
                // material.
                if (listener != null) {
                    listener.onDelete();
                }
                break;
            case R.id.confirm:
                // validateInput has already copied every input into examineInfo, so the record is
                // updated even when confirm stops here.
                if (validateInput()) {
                    if (listener != null) {
                        // isConfirm is set only when a listener exists, so a confirm with no
                        // listener leaves it false.
                        examineInfo.isConfirm = true;
                        // Price and quantity are parsed from the unit-stripped text (for example
                        // "12.50" becomes 12.5), and the pass flag comes from tvPass's checked
                        // state.
                        listener.onConfirm(editManufacturer.getText().toString(),
                                Double.parseDouble(editPrice.getNoUnitText()),
                                Double.parseDouble(editAcceptanceQuantity.getNoUnitText()),
                                tvPass.isChecked(),
                                editRemark.getText().toString());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Copies every input into examineInfo before checking, so even a failed validation leaves the
     * record holding the current input. It then checks manufacturer, price and quantity in that
     * order and shows only the first missing one: if price and quantity are both empty, only the
     * price message appears.
     */
    private boolean validateInput() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 9434,null, Boolean.TYPE)){
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 9434,null, Boolean.TYPE);
        }
        examineInfo.setSupplierName(editManufacturer.getText().toString());
        examineInfo.setMaterialUnitPrice(editPrice.getNoUnitText());
        examineInfo.setMaterialNumber(editAcceptanceQuantity.getNoUnitText());
        // The status is derived from the toggle, so a record whose status was still null gets "2"
        // or "3" here.
        examineInfo.setAcceptanceStatus(tvPass.isChecked() ? "2" : "3");
        examineInfo.setMaterialComment(editRemark.getText().toString());

        String error = null;

        if (CommonUtils.isEmptyString(editManufacturer.getText().toString())) {
            error = "请输入生产厂商";
        } else if (CommonUtils.isEmptyString(editPrice.getText().toString())) {
            error = "请输入单价";
        } else if (CommonUtils.isEmptyString(editAcceptanceQuantity.getText().toString())) {
            error = "请输入验收数量";
        }

        // No error means every required field is filled, and no toast is shown.
        if (error == null) {
            return true;
        }

        CommonUtils.showWarningToast(getContext(), error);
        return false;
    }

    /**
     * Implemented by whoever opens the dialog. onConfirm receives the supplier, unit price,
     * quantity, pass flag and remark, and onDelete takes no data.
     */
    public interface ExamineListener {
        void onConfirm(String factory, double price, double num, boolean isPass, String remark);

        void onDelete();
    }
}
