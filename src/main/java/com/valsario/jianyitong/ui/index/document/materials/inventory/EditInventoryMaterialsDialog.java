/*
 * Shows one warehouse inventory line as a bottom sheet where the user enters a counted quantity
 * and a remark, and reports the outcome through InventoryChangeListener. The constructor makes
 * sure the detail carries an AddInventoryModel, and the dialog edits that same object, so values
 * saved here are still there the next time a dialog opens on the same detail. onCreate binds
 * views, sizes the window, fills the read-only fields and installs input observers, then restores
 * the saved count and remark. Each change to the count recomputes the profit/loss amount and the
 * result text, and the two title actions either save the entry or delete it before dismissing.
 */
package com.valsario.jianyitong.ui.index.document.materials.inventory;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.dialog.standard.CustomA3Dialog;
import com.valsario.jianyitong.model.index.WarehouseInventoryDetailItem;
import com.valsario.jianyitong.model.materials.InventoryMaterialsSortBean;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.EditTextDecimalAddUnit;

import com.jakewharton.rxbinding4.widget.RxTextView;

import java.math.BigDecimal;

public class EditInventoryMaterialsDialog extends Dialog {

    /**
     * Receives the outcome: after a delete, deleted is true and complete false; after a confirm,
     * deleted is false and complete true. Closing an entry that was never saved sends nothing.
     */
    public interface InventoryChangeListener {
        void onInventoryUpdated(InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean materialType, WarehouseInventoryDetailItem.WarehouseInventoryDetailBean inventoryDetail, boolean deleted, boolean complete);
    }

    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.tvMaterialName)
    TextView tvMaterialName;
    @BindView(R.id.tvSpecification)
    TextView tvSpecification;
    @BindView(R.id.tvModel)
    TextView tvModel;
    @BindView(R.id.tvUnitPrice)
    TextView tvUnitPrice;
    @BindView(R.id.tvUnit)
    TextView tvUnit;
    @BindView(R.id.tvManufacturer)
    TextView tvManufacturer;
    @BindView(R.id.tvBookAmount)
    TextView tvBookAmount;
    @BindView(R.id.tvDateStorage)
    TextView tvDateStorage;
    @BindView(R.id.inventoryNum)
    TextView inventoryNum;
    @BindView(R.id.editInventoryNum)
    EditTextDecimalAddUnit editInventoryNum;
    @BindView(R.id.tvInventoryResults)
    TextView tvInventoryResults;
    @BindView(R.id.tvProfitAndLoss)
    TextView tvProfitAndLoss;
    @BindView(R.id.editRemark)
    ContainsEmojiEditText editRemark;
    @BindView(R.id.llyLayout)
    LinearLayout llyLayout;

    private InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean materialType;
    private WarehouseInventoryDetailItem.WarehouseInventoryDetailBean inventoryDetail;
    /**
     * The same object held by inventoryDetail; every save and delete writes into it rather than
     * into a copy.
     */
    private WarehouseInventoryDetailItem.AddInventoryModel addInventoryModel;
    /**
     * Book quantity as text, set in bindData and used by the count observer as the base for the
     * difference.
     */
    private String prospectNumber;
    private InventoryChangeListener listener;
    /**
     * Latest profit/loss amount as a plain decimal string, "0" while the count is empty; written
     * into the model on confirm.
     */
    private String funds;
    private String warehouseInventoryId;

    EditInventoryMaterialsDialog(Activity context, InventoryMaterialsSortBean.InventoryMaterialTypeTreeBean materialType,
                                 WarehouseInventoryDetailItem.WarehouseInventoryDetailBean inventoryDetail,
                                 String warehouseInventoryId, InventoryChangeListener listener) {
        super(context, R.style.sheet_dialog);
        this.materialType = materialType;
        this.inventoryDetail = inventoryDetail;
        this.warehouseInventoryId = warehouseInventoryId;
        this.listener = listener;
        // Only the first dialog opened for a detail creates the model, seeding it with the
        // inventory id, material detail id and book quantity as strings. Later dialogs reuse it
        // with whatever was saved before.
        if (inventoryDetail.getAddInventoryModel() == null) {
            WarehouseInventoryDetailItem.AddInventoryModel addInventoryModel = new WarehouseInventoryDetailItem.AddInventoryModel();
            addInventoryModel.setWarehouseInventoryId(this.warehouseInventoryId);
            addInventoryModel.setMaterialDetailId(inventoryDetail.getMaterialDetailId() + "");
            addInventoryModel.setInventoryProspectNumber(inventoryDetail.getInventoryProspectNumber() + "");
            inventoryDetail.setAddInventoryModel(addInventoryModel);
        }
        this.addInventoryModel = inventoryDetail.getAddInventoryModel();
    }

    private void setupWindow() {
        // 显示全屏，并且在底部
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        final WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // After the first layout pass, caps the window at 80% of the screen height when the
        // content is taller. For example, with a 2000 px screen and 1900 px of content, the height
        // becomes 2000 * 8 / 10 = 1600. Multiplying before dividing keeps integer truncation to a
        // single step.
        llyLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (llyLayout.getHeight() > CommonUtils.getScreenHeight(getContext()) * 8 / 10) {
                    params.height = CommonUtils.getScreenHeight(getContext()) * 8 / 10;
                    getWindow().setAttributes(params);
                }
                // Removed after one pass, so later layout passes leave the window height alone.
                llyLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // 设置点击外部可取消
        setCanceledOnTouchOutside(true);
    }

    private void bindData() {
        editInventoryNum.setDigitsAndUnit(10, 2, "");
        RxTextView.textChanges(editInventoryNum).subscribe(new SimpleObserver() {
            @Override
            public void onNext(Object textChangeEvent) {
                onTextChanged((CharSequence) textChangeEvent);
            }

            public void onTextChanged(CharSequence text) {
                // Difference = unit price × counted − unit price × book, rounded half-up to two
                // places. For example, price 12.5, book 10 and counted 8 give 100 − 125 = −25.00,
                // shown as "-25.00元", and the quantity difference -2 is passed on for the result
                // text.
                if (!CommonUtils.isEmptyString(text.toString())) {
                    BigDecimal price = new BigDecimal(inventoryDetail.getMaterialUnitPrice());
                    BigDecimal prospectNum = new BigDecimal(EditInventoryMaterialsDialog.this.prospectNumber);
                    BigDecimal prospectTotalPrice = price.multiply(prospectNum);
                    BigDecimal inventoryNumber = new BigDecimal(editInventoryNum.getNoUnitText());
                    BigDecimal difference = price.multiply(inventoryNumber).subtract(prospectTotalPrice).setScale(2, BigDecimal.ROUND_HALF_UP);
                    funds = difference.toPlainString();
                    tvProfitAndLoss.setText(funds + "元");//盘盈盘亏
                    updateInventoryResult(difference, inventoryNumber.subtract(prospectNum).toPlainString());
                } else {
                    tvProfitAndLoss.setText("");
                    funds = "0";
                }
            }
        });
        RxTextView.textChanges(editRemark).subscribe(new SimpleObserver() {
            @Override
            public void onNext(Object textChangeEvent) {
                onTextChanged((CharSequence) textChangeEvent);
            }

            public void onTextChanged(CharSequence text) {
                // A one-line remark stays right-aligned; once it wraps, it aligns to the start so
                // the wrapped lines read normally.
                editRemark.setGravity(editRemark.getLineCount() > 1 ? Gravity.START | Gravity.CENTER_VERTICAL : Gravity.END | Gravity.CENTER_VERTICAL);
            }
        });
        tvMaterialName.setText(inventoryDetail.getMaterialName());
        tvSpecification.setText(inventoryDetail.getMaterialSpecification());
        tvModel.setText(inventoryDetail.getMaterialModel());
        tvUnitPrice.setText(String.format("%s元", inventoryDetail.getMaterialUnitPrice()));
        tvUnit.setText(inventoryDetail.getUnitName());
        tvManufacturer.setText(inventoryDetail.getSupplierName());
        // The count observer builds a BigDecimal from this value. onCreate restores the saved
        // count only after bindData returns, so the value is already present by then.
        prospectNumber = String.valueOf(inventoryDetail.getInventoryProspectNumber());
        tvBookAmount.setText(String.format("%s", prospectNumber));
        tvDateStorage.setText(inventoryDetail.getEntryTime());
    }

    /**
     * Shows "正常" when the money difference is zero; otherwise it shows the quantity difference
     * string, such as "-2". A zero unit price therefore shows "正常" even when the counts differ,
     * because the amount is zero.
     */
    private void updateInventoryResult(BigDecimal funds, String resultNum) {
        String resultDesc;
        if (funds.doubleValue() == 0.00) {
            resultDesc = "正常";
        } else {
            double value = funds.doubleValue();
            int sign = value > 0.00 ? 1 : value == 0.00 ? 0 : -1;
            resultDesc = resultNum;
        }
        tvInventoryResults.setText(resultDesc);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_inventory_materials);
        ButterKnife.bind(this);
        setupWindow();
        bindData();
        // funds starts from the saved model, so confirming without touching the count keeps the
        // stored amount. The count and remark are restored after bindData, so prospectNumber and
        // the observers are already in place.
        funds = addInventoryModel.getFunds();
        editInventoryNum.setText(addInventoryModel.getInventoryNumber());
        editRemark.setText(addInventoryModel.getInventoryComment());
    }

    /**
     * tvDetail acts as delete or close. For a saved entry it asks for confirmation, then clears
     * the count, amount and remark, marks the entry incomplete and reports it as deleted. For an
     * unsaved entry it only dismisses, with no callback. Cancelling the confirmation changes
     * nothing.
     */
    @OnClick({R.id.tvDetail, R.id.tvConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDetail:
                if (addInventoryModel.isComplete()) {
                    CustomA3Dialog customA3Dialog = new CustomA3Dialog(getContext());
                    customA3Dialog.setContentWithButtons("确定删除该盘点信息？", "取消", "删除", new CustomA3Dialog.ButtonClickListener() {
                        @Override
                        public void onCancelClick(View v) {
                        }

                        @Override
                        public void onConfirmClick(View v) {
                            addInventoryModel.setFunds(null);
                            addInventoryModel.setInventoryNumber(null);
                            addInventoryModel.setInventoryComment(null);
                            addInventoryModel.setComplete(false);
                            listener.onInventoryUpdated(materialType, inventoryDetail, true, false);
                            EditInventoryMaterialsDialog.this.dismiss();
                        }
                    });
                    customA3Dialog.show();
                } else {
                    dismiss();
                }
                break;
            case R.id.tvConfirm:
                // A count is required before saving. The amount stored is whatever funds holds,
                // either last set by the observer or restored in onCreate.
                if (CommonUtils.isEmptyString(editInventoryNum.getNoUnitText())) {
                    CommonUtils.showWarningToast(getContext(), "请输入盘点数量");
                    return;
                }
                addInventoryModel.setFunds(funds);
                addInventoryModel.setInventoryNumber(editInventoryNum.getNoUnitText());
                addInventoryModel.setInventoryComment(editRemark.getText().toString());
                addInventoryModel.setComplete(true);
                // The listener gets the same detail object, whose model now holds the new count,
                // amount and remark.
                listener.onInventoryUpdated(materialType, inventoryDetail, false, true);
                dismiss();
                break;

        }
    }
}
