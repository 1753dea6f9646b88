/*
 * Shows one warehousing record, taken from an adapter's list at a given position, and lets the
 * user enter an issue quantity and a construction site for it. onCreate inflates the layout, binds
 * the views and calls fillDetails. fillDetails copies the item's fields into the views and
 * attaches text watchers that write each edit straight back into that same list item, recomputing
 * the amount as quantity times unit price. Submit only checks that both inputs are non-empty, then
 * refreshes the adapter and dismisses, so the adapter's item is the shared state that carries the
 * result. Closing the dialog any other way puts back the two values the item held when it opened.
 * Every method first asks PatchProxy whether its body is redirected.
 */
package com.valsario.jianyitong.ui.index.document.materials.storage.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.WarehouseAllListBean;
import com.valsario.jianyitong.ui.index.document.materials.storage.AddWarehouseRecordActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.EditTextDecimalAddUnit;

import java.math.BigDecimal;

public class IssueMaterialsDialog  extends Dialog implements View.OnClickListener {

    /**
     * Consulted by every PatchProxy.isSupport call in this class; when a redirect is reported, the
     * method's work goes through accessDispatch instead of its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.Acceptance_quantity_and_acceptance_result_layout)
    LinearLayout AcceptanceQuantityAndAcceptanceResultLayout;
    @BindView(R.id.Constructionlocation)
    EditText Constructionlocation;
    @BindView(R.id.InboundQuantity_Acceptance_Results)
    TextView InboundQuantityAcceptanceResults;
    @BindView(R.id.Issue_amount)
    TextView IssueAmount;
    @BindView(R.id.Manufacturer_tv)
    TextView ManufacturerTv;
    @BindView(R.id.MaterialName_tv)
    TextView MaterialNameTv;
    @BindView(R.id.Specifications_tv)
    TextView SpecificationsTv;
    @BindView(R.id.Total_price_tv)
    TextView TotalPriceTv;
    @BindView(R.id.Warehouse_tips_tv)
    TextView WarehouseTipsTv;
    private CancelListener cancelListener;
    @BindView(R.id.cancl_tv)
    TextView canclTv;
    private Context context;
    @BindView(R.id.createTime_tv)
    TextView createTimeTv;
    @BindView(R.id.details_layout)
    LinearLayout detailsLayout;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.model_tv)
    TextView modelTv;
    @BindView(R.id.produce_tv)
    TextView produceTv;
    /**
     * Quantity entry. onCreate configures it with setDigitsAndUnit before fillDetails sets its
     * text or attaches its watcher.
     */
    @BindView(R.id.quantityIssued_tv)
    EditTextDecimalAddUnit quantityIssuedTv;
    private SelectListener selectListener;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.tips_unit)
    TextView tipsUnit;
    @BindView(R.id.unit_name_tv)
    TextView unitNameTv;
    @BindView(R.id.unit_number)
    TextView unitNumber;
    @BindView(R.id.unit_price_tv)
    TextView unitPriceTv;
    @BindView(R.id.warehouse_number)
    TextView warehouseNumber;
    /**
     * Both the source and the sink of the edited data: fillDetails reads the item at position from
     * its list, and the watchers write back into that same object.
     */
    private AddWarehouseRecordActivity.AddWarehouseRecordAdapter adapter;
    /**
     * Index into the adapter's list; it must be below the list size whenever the list is
     * non-empty, or the get calls throw.
     */
    private int position;
    /**
     * Set only by the second constructor; when true, the stock line adds the item's existing exit
     * quantity to its inventory.
     */
    private boolean includeExitEntry;
    /**
     * The item fillDetails opened, with its construction site and quantity as they were then;
     * restoreOpenedValues writes these back when the dialog closes without submit.
     */
    private WarehouseAllListBean.Warehousinglist openedItem;
    private String openedSite;
    private String openedNumber;

    /**
     * Callback for the cancel button, set through setCancelListener; onClick calls it only when it
     * is non-null.
     */
    public interface CancelListener {
        void onCancel();
    }

    /**
     * Stores a SelectListener and leaves includeExitEntry false, so the stock line shows plain
     * inventory.
     */
    public IssueMaterialsDialog(@NonNull Context context, AddWarehouseRecordActivity.AddWarehouseRecordAdapter adapter, int position,
                                SelectListener selectListener) {
        super(context, R.style.sheet_dialog);
        this.selectListener = selectListener;
        this.context = context;
        this.adapter = adapter;
        this.position = position;

    }

    private void bindListeners() {
        // The listeners can only be set after ButterKnife.bind, because before that both button
        // fields are null.
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9987, null, Void.TYPE)) {
            this.submitTv.setOnClickListener(this);
            this.canclTv.setOnClickListener(this);
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9987, null, Void.TYPE);
    }

    public IssueMaterialsDialog(@NonNull Context context, AddWarehouseRecordActivity.AddWarehouseRecordAdapter adapter, int position,
                                 boolean includeExitEntry) {
        super(context, R.style.sheet_dialog);
        this.context = context;
        this.adapter = adapter;
        this.position = position;
        this.includeExitEntry = includeExitEntry;
    }

    /**
     * Adds two decimal strings, treating empty input as 0 and trimming spaces, then scales the sum
     * to two places. For example, "100" and "" give "100.00", and "100" and " 20.5" give "120.50".
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private String addAmounts(String num1, String num2) {
        if (PatchProxy.isSupport(new Object[]{num1, num2}, this, changeQuickRedirect, false, 9992, new Class[]{String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{num1, num2}, this, changeQuickRedirect, false, 9992, new Class[]{String.class, String.class}, String.class);
        }
        String idealNum1 = num1;
        String idealNum2 = num2;
        if (TextUtils.isEmpty(num1)) {
            idealNum1 = "0";
        }
        if (TextUtils.isEmpty(num2)) {
            idealNum2 = "0";
        }
        return new BigDecimal(idealNum1.trim()).add(new BigDecimal(idealNum2.trim())).setScale(2, 4).toString();
    }

    // Accessors used by the text watchers below
    public static int getPosition(IssueMaterialsDialog dialog) {
        return dialog.position;
    }

    public static AddWarehouseRecordActivity.AddWarehouseRecordAdapter getAdapter(IssueMaterialsDialog dialog) {
        return dialog.adapter;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void fillDetails() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9988, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9988, null, Void.TYPE);
        } else if (this.adapter != null && this.adapter.getData() != null && this.adapter.getData().size() > 0) {
            WarehouseAllListBean.Warehousinglist item = this.adapter.getData().get(this.position);
            this.openedItem = item;
            this.openedSite = item.getExitConstructionSite();
            this.openedNumber = item.getExitEntryNumber();
            this.MaterialNameTv.setText(item.getMaterialName());
            this.SpecificationsTv.setText(item.getMaterialSpecification());
            this.modelTv.setText(item.getMaterialModel());
            this.ManufacturerTv.setText(item.getSupplierName());
            this.unitPriceTv.setText(CommonUtils.formatTwoDecimalsStr(item.getMaterialUnitPrice()) + "元");
            this.warehouseNumber.setText(item.getWarehouseName());
            this.createTimeTv.setText(item.getCreateTime());
            this.unitNumber.setText(item.getMaterialNumber());
            this.Constructionlocation.setText(item.getExitConstructionSite());
            // The watcher is added after the initial setText, so prefilling the field does not
            // echo back. Every later edit is stored as the item's exit construction site.
            this.Constructionlocation.addTextChangedListener(new ImproveInfoDialog.EmptyTextWatcher() {

                public static ChangeQuickRedirect changeQuickRedirect;

                public void afterTextChanged(Editable s) {
                    if (!PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 9993, new Class[]{Editable.class}, Void.TYPE)) {
                        super.afterTextChanged(s);
                        IssueMaterialsDialog.getAdapter(IssueMaterialsDialog.this).getData().get(IssueMaterialsDialog.getPosition(IssueMaterialsDialog.this)).setExitConstructionSite(s.toString());
                        return;
                    }
                    PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 9993, new Class[]{Editable.class}, Void.TYPE);
                }
            });
            // For example, inventory "100" with exit number "20" passes "120.00" from addAmounts
            // to the formatter.
            if (this.includeExitEntry) {
                this.TotalPriceTv.setText("库存" + CommonUtils.formatTwoDecimalsStr(addAmounts(item.getInventory(), item.getExitEntryNumber())) + item.getUnitName());
            } else {
                this.TotalPriceTv.setText("库存" + CommonUtils.formatTwoDecimalsStr(item.getInventory()) + item.getUnitName());
            }
            this.unitNameTv.setText(item.getUnitName());
            // Prefills the quantity and the amount from an earlier entry. It is skipped when there
            // is no entry, so the amount view keeps its layout text.
            if (!TextUtils.isEmpty(item.getExitEntryNumber())) {
                this.quantityIssuedTv.setText(item.getExitEntryNumber());
                this.IssueAmount.setText(multiplyAmounts(item.getExitEntryNumber(), item.getMaterialUnitPrice()) + "元");
            }
            // Added after the prefill above, so restoring a saved quantity does not rewrite the
            // item. After that, every change stores the raw text and recomputes the amount from
            // the text without its unit.
            this.quantityIssuedTv.addTextChangedListener(new ImproveInfoDialog.EmptyTextWatcher() {

                public static ChangeQuickRedirect changeQuickRedirect;

                public void afterTextChanged(Editable s) {
                    if (!PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 9995, new Class[]{Editable.class}, Void.TYPE)) {
                        super.afterTextChanged(s);
                        IssueMaterialsDialog.getAdapter(IssueMaterialsDialog.this).getData().get(IssueMaterialsDialog.getPosition(IssueMaterialsDialog.this)).setExitEntryNumber(s.toString());
                        // item is the captured list entry, so the price comes from the same object
                        // being edited. For example, quantity "3" and price "2.5" show "7.50元".
                        IssueMaterialsDialog.this.IssueAmount.setText(IssueMaterialsDialog.this.multiplyAmounts(IssueMaterialsDialog.this.quantityIssuedTv.getNoUnitText(), item.getMaterialUnitPrice()) + "元");
                        return;
                    }
                    PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 9995, new Class[]{Editable.class}, Void.TYPE);
                }

                // Only forwards to super, unless PatchProxy redirects the call.
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!PatchProxy.isSupport(new Object[]{s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)}, this, changeQuickRedirect, false, 9994, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                        super.onTextChanged(s, start, before, count);
                    } else {
                        PatchProxy.accessDispatchVoid(new Object[]{s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)}, this, changeQuickRedirect, false, 9994, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    }
                }
            });
        }
    }

    /**
     * Returns "0" for empty input and for the partial entries "." and "0." that appear while
     * typing. Otherwise it multiplies as BigDecimal, scales the result to two places and prints it
     * without an exponent, so "3" times "2.5" gives "7.50".
     */
    public String multiplyAmounts(String num1, String num2) {
        if (PatchProxy.isSupport(new Object[]{num1, num2}, this, changeQuickRedirect, false, 9991, new Class[]{String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{num1, num2}, this, changeQuickRedirect, false, 9991, new Class[]{String.class, String.class}, String.class);
        } else if (TextUtils.isEmpty(num1) || TextUtils.isEmpty(num2) || num1.equals("0.") || num2.equals("0.") || num1.equals(".") || num2.equals(".")) {
            return "0";
        } else {
            return new BigDecimal(num1).multiply(new BigDecimal(num2)).setScale(2, 4).toPlainString();
        }
    }

    /**
     * Normalises decimal typing in an EditText in three passes over the current text. More than
     * two digits after the point are cut, so "1.234" becomes "1.23". A lone "." becomes "0." with
     * the cursor after it. A leading 0 that is not followed by a point collapses the field to "0",
     * so "05" becomes "0". Each rewrite calls setText on the field, so any watcher on it fires
     * again.
     */
    public void limitDecimalInput(CharSequence s, EditText editText) {
        if (PatchProxy.isSupport(new Object[]{s, editText}, this, changeQuickRedirect, false, 9990, new Class[]{CharSequence.class, EditText.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{s, editText}, this, changeQuickRedirect, false, 9990, new Class[]{CharSequence.class, EditText.class}, Void.TYPE);
            return;
        }
        if (s.toString().contains(".")) {
            if ((s.length() - 1) - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                editText.setText(s);
                editText.setSelection(s.length());
            }
        }
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            editText.setText(s);
            editText.setSelection(2);
        }
        // Here s may already be the prefixed "0.", which passes because its second character is
        // the point.
        if (s.toString().startsWith("0") && s.toString().trim().length() > 1 && !s.toString().substring(1, 2).equals(".")) {
            editText.setText(s.subSequence(0, 1));
            editText.setSelection(1);
        }
    }

    /**
     * Undoes what the watchers wrote into the item since the dialog opened, so edits that were not
     * submitted are not kept.
     */
    private void restoreOpenedValues() {
        if (this.openedItem != null) {
            this.openedItem.setExitConstructionSite(this.openedSite);
            this.openedItem.setExitEntryNumber(this.openedNumber);
        }
    }

    /**
     * Back and a touch outside close the dialog through here, without submit.
     */
    @Override
    public void cancel() {
        restoreOpenedValues();
        super.cancel();
    }

    public CancelListener getCancelListener() {
        return this.cancelListener;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * Cancel, if a listener is set, puts back the item's values and calls it. Submit requires a
     * non-empty construction site and quantity and shows a toast naming the first missing one. The
     * watchers have already written both values into the adapter item, so submit only refreshes
     * the adapter and dismisses.
     */
    public void onClick(View v) {
        if (!PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 9989, new Class[]{View.class}, Void.TYPE)) {
            switch (v.getId()) {
                case R.id.cancl_tv:
                    if (this.cancelListener != null) {
                        restoreOpenedValues();
                        this.cancelListener.onCancel();
                        return;
                    }
                    return;
                case R.id.submit_tv:
                    if (TextUtils.isEmpty(this.Constructionlocation.getText().toString())) {
                        Toast.makeText(this.context, "施工部位不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (TextUtils.isEmpty(this.quantityIssuedTv.getText().toString())) {
                        Toast.makeText(this.context, "发料数量不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        this.adapter.notifyDataSetChanged();
                        dismiss();
                        return;
                    }
                default:
                    return;
            }
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 9989, new Class[]{View.class}, Void.TYPE);
        }
    }

    /**
     * Order matters: the content view must exist before ButterKnife.bind can find the views, and
     * both fillDetails and bindListeners use the bound fields.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    protected void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9986, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9986, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.issue_materials_dialog);
        ButterKnife.bind(this);
        // The window is widened to the full display width before any content is filled.
        getWindow().getAttributes().width = getContext().getResources().getDisplayMetrics().widthPixels;
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        this.quantityIssuedTv.setDigitsAndUnit(11, 2, "");
        fillDetails();
        bindListeners();
    }

    public interface SelectListener {
        void onSelect(int i, int i2);
    }
}
