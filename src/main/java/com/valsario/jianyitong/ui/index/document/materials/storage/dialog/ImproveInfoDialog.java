/*
 * A bottom-sheet dialog that edits one row of the entry list in place. It fills its fields from
 * the row at position in the passed adapter's data, and text watchers write every edit straight
 * back into that row, so the row changes even before submit. It posts a request for the project's
 * warehouses and shows them in a nested list where at most one can be picked; the picked name and
 * id are copied into the row. Submit checks the required fields, then refreshes the outer adapter
 * and closes. setProjectId must be called before the first show, since onCreate loads warehouses
 * with whatever projectId holds then (0 by default).
 */
package com.valsario.jianyitong.ui.index.document.materials.storage.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.MaterialWarehouseApi;
import com.valsario.jianyitong.model.materials.AllWareHouseBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.index.document.materials.storage.AddWarehouseRecordActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.EditTextDecimalAddUnit;

import java.math.BigDecimal;
import java.util.List;

public class ImproveInfoDialog extends Dialog implements View.OnClickListener {
    /**
     * Receives the row position when the cancel button is tapped; the dialog does not dismiss
     * itself on cancel, so closing is left to the listener.
     */
    public interface CancelListener {
        void onCancel(int position);
    }
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.Specifications_tv)
    TextView SpecificationsTv;
    @BindView(R.id.model_tv)
    TextView modelTv;
    @BindView(R.id.Manufacturer_tv)
    EditText ManufacturerTv;
    @BindView(R.id.quantity_number)
    EditTextDecimalAddUnit quantityNumber;
    @BindView(R.id.mark_edt)
    EditText mark_edt;
    @BindView(R.id.WarehouseIn_tv)
    TextView WarehouseInTv;
    @BindView(R.id.recycler_item)
    RecyclerView recyclerItem;
    @BindView(R.id.StorageQuantity_tv)
    TextView StorageQuantityTv;
    @BindView(R.id.tips_unit)
    TextView tipsUnit;
    @BindView(R.id.UnitPrice_tv)
    EditTextDecimalAddUnit UnitPriceTv;
    @BindView(R.id.Total_price_tv)
    TextView TotalPriceTv;
    @BindView(R.id.InboundQuantity_Acceptance_Results)
    TextView InboundQuantityAcceptanceResults;
    @BindView(R.id.Warehouse_tips_tv)
    TextView WarehouseTipsTv;
    @BindView(R.id.cancl_tv)
    TextView canclTv;
    @BindView(R.id.submit_tv)
    TextView submitTv;

    @BindView(R.id.details_layout)
    LinearLayout detailsLayout;
    @BindView(R.id.produce_tv)
    TextView produceTv;
    /**
     * Used for toasts, the network callback, the layout manager and the arrow drawables.
     */
    private Context context;

    private CancelListener cancelListener;
    /**
     * The outer list adapter; the element at position is both read to fill the fields and mutated
     * by every watcher and warehouse choice.
     */
    private AddWarehouseRecordActivity.AddWarehouseRecordAdapter warehouseAdapter;
    /**
     * Index into warehouseAdapter's data; fillViews and the watchers assume it is in range
     * whenever that data is non-empty.
     */
    private int position;
    private SelectionListener selectionListener;
    /**
     * Stays null until a warehouse load succeeds; onClick treats null or an empty list as a reason
     * to load again.
     */
    private ImproveInfoAdapter improveAdapter;
    private long projectId;
    /**
     * unitPrice and quantity hold the unit-stripped field text and are set only inside the two
     * watchers, so both start null; multiplyPrice yields "0" while either is null or empty.
     */
    private String unitPrice;
    private String quantity;

    public ImproveInfoDialog(@NonNull Context context, AddWarehouseRecordActivity.AddWarehouseRecordAdapter adapter, int position, SelectionListener selectionListener) {
        super(context, R.style.sheet_dialog);
        this.selectionListener = selectionListener;
        this.context = context;
        this.warehouseAdapter = adapter;
        this.position = position;
    }

    /**
     * Same as the other constructor but leaves selectionListener null.
     */
    public ImproveInfoDialog(@NonNull Context context, AddWarehouseRecordActivity.AddWarehouseRecordAdapter adapter, int position) {
        super(context, R.style.sheet_dialog);
        this.context = context;
        this.warehouseAdapter = adapter;
        this.position = position;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.improveinfo_dialog);
        ButterKnife.bind(this);
        // Stretches the window to the full screen width and pins it to the bottom, giving the
        // sheet layout.
        getWindow().getAttributes().width = getContext().getResources().getDisplayMetrics().widthPixels;
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        // Both numeric fields are configured before fillViews puts text into them.
        quantityNumber.setDigitsAndUnit(11,2,"");
        UnitPriceTv.setDigitsAndUnit(11,2,"");
        // Fields are filled before click listeners are set, so a tap cannot reach onClick before
        // the views hold the row's data.
        fillViews();
        setClickListeners();

    }
    private void setClickListeners() {
        submitTv.setOnClickListener(this);
        canclTv.setOnClickListener(this);

        WarehouseInTv.setOnClickListener(this);
    }
    /**
     * With a null or empty outer list, the fields stay blank and no watchers are attached, but
     * warehouses are still loaded.
     */
    private void fillViews() {
        if (warehouseAdapter != null && warehouseAdapter.getData() != null && warehouseAdapter.getData().size() > 0) {
            SpecificationsTv.setText(warehouseAdapter.getData().get(position).getMaterialSpecification());
            modelTv.setText(warehouseAdapter.getData().get(position).getMaterialModel());
            ManufacturerTv.setText(warehouseAdapter.getData().get(position).getSupplierName());
            StorageQuantityTv.setText(warehouseAdapter.getData().get(position).getUnitName());
            // An empty stored name leaves the layout's own text in place instead of overwriting
            // it.
            if(!TextUtils.isEmpty(warehouseAdapter.getData().get(position).getWarehouseName())){
                WarehouseInTv.setText(warehouseAdapter.getData().get(position).getWarehouseName());
            }


            // Each watcher is added only after its field's initial setText, so filling the dialog
            // does not write the same values back into the row.
            ManufacturerTv.addTextChangedListener(new EmptyTextWatcher(){
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    warehouseAdapter.getData().get(position).setSupplierName(s.toString());
                }
            });

            UnitPriceTv.setText(warehouseAdapter.getData().get(position).getMaterialUnitPrice());
            // The first total comes from the row's stored strings, not from the null unitPrice and
            // quantity fields; e.g. price "12.5" and number "4" show 金额:50.00元.
            if (!TextUtils.isEmpty(warehouseAdapter.getData().get(position).getMaterialUnitPrice()) && !TextUtils.isEmpty(warehouseAdapter.getData().get(position).getMaterialNumber())) {
                TotalPriceTv.setText("金额:" + multiplyPrice(warehouseAdapter.getData().get(position).getMaterialUnitPrice(), warehouseAdapter.getData().get(position).getMaterialNumber()) + "元");
            }

            UnitPriceTv.addTextChangedListener(new EmptyTextWatcher(){
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    // The row keeps the raw field text, while the total is computed from the
                    // unit-stripped text.
                    warehouseAdapter.getData().get(position).setMaterialUnitPrice(s.toString());
                    unitPrice = UnitPriceTv.getNoUnitText();
                    quantity = quantityNumber.getNoUnitText();
                    TotalPriceTv.setText("金额:" + multiplyPrice(unitPrice, quantity) + "元");
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                }
            });

            quantityNumber.setText(warehouseAdapter.getData().get(position).getMaterialNumber());
            quantityNumber.addTextChangedListener(new EmptyTextWatcher(){
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    // Mirrors the price watcher: saves the number into the row, then recomputes
                    // the total from the latest price and quantity.
                    warehouseAdapter.getData().get(position).setMaterialNumber(s.toString());
                    quantity = quantityNumber.getNoUnitText();
                    unitPrice = UnitPriceTv.getNoUnitText();
                    TotalPriceTv.setText("金额:" + multiplyPrice(unitPrice,quantity) + "元");
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                }
            });

            mark_edt.setText(warehouseAdapter.getData().get(position).getExitEntryComment());
            mark_edt.addTextChangedListener(new EmptyTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    warehouseAdapter.getData().get(position).setExitEntryComment(s.toString());
                }
            });

        }

        loadWarehouses();
    }
    private void loadWarehouses() {
        // projectId is both filled into the URL and sent as a form parameter; the request is
        // tagged with this dialog so OkGo can cancel it by tag.
        PostRequest request = OkGo.<AllWareHouseBean>post(MaterialWarehouseApi.fillProjectId(MaterialWarehouseApi.selectWarehouseListUrl, String.valueOf(projectId)))
                .tag(this);

        request.params("projectId", projectId)
                .execute(new CustomJsonCallBack<AllWareHouseBean>(context, true) {
                    @Override
                    public void showError(String message, String errorCode) {
                        // Only the message is passed to the toast helper; the error code is not
                        // shown.
                        CommonUtils.showErrorToast(context, message);
                    }

                    @Override
                    public void onDataReceived(AllWareHouseBean data) {
                        // Every successful load builds a new adapter, so any selection flags from
                        // an earlier list are dropped.
                        improveAdapter=new ImproveInfoAdapter(data.getWarehouseList());

                        recyclerItem.setLayoutManager(new LinearLayoutManager(context));

                        recyclerItem.setAdapter(improveAdapter);

                        // The list does not take part in nested scrolling with the surrounding
                        // layout.
                        recyclerItem.setNestedScrollingEnabled(false);
                    }


                });
    }

    /**
     * Returns "0" for null or empty input and for the in-progress strings "." and "0."; otherwise
     * multiplies exactly and rounds half-up to two places, e.g. "2.345" × "1" = 2.35 and "3.333" ×
     * "3" = 9.999, which gives 10.00.
     */
    public String multiplyPrice(String unitPrice, String quantity) {
        if (!TextUtils.isEmpty(unitPrice) && !TextUtils.isEmpty(quantity) && !unitPrice.equals("0.") && !quantity.equals("0.") && !unitPrice.equals(".") && !quantity.equals(".")) {
            BigDecimal d2 = new BigDecimal(unitPrice);
            BigDecimal d3 = new BigDecimal(quantity);

            BigDecimal total = d2.multiply(d3).setScale(2, BigDecimal.ROUND_HALF_UP);
            return total.toPlainString();
        }
        return "0";
    }
    /**
     * Keeps at most two decimals, so "1.234" becomes "1.23"; turns a lone "." into "0." with the
     * cursor after it; and collapses a leading zero not followed by a dot, so "05" becomes "0".
     */
    public void formatDecimalInput(CharSequence s, EditText editText) {
        if (s.toString().contains(".")) {
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + 2 + 1);
                editText.setText(s);
                editText.setSelection(s.length());
            }
        }
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            editText.setText(s);
            editText.setSelection(2);
        }

        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                editText.setText(s.subSequence(0, 1));
                editText.setSelection(1);
            }
        }
    }
    /**
     * Returns the listener set through setCancelListener.
     */
    public CancelListener getPositionListener() {
        return cancelListener;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    @Override
    public void onClick(View v) {
        // Cancel only notifies the listener. The warehouse label toggles the list and its arrow
        // icon, or reloads when no list has arrived yet. Submit validates and closes.
        switch (v.getId()) {
            case R.id.cancl_tv:
                if (cancelListener != null) cancelListener.onCancel(position);
                break;
            case R.id.WarehouseIn_tv:
                // A failed or empty earlier load can be retried from the same tap that would
                // otherwise open the list.
                if (improveAdapter!=null&&improveAdapter.getData()!=null&&improveAdapter.getData().size()>0) {
                    if(recyclerItem.getVisibility()==View.VISIBLE){
                        recyclerItem.setVisibility(View.GONE);
                        WarehouseInTv.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_gray_triangle_down), null);
                    }else {
                        recyclerItem.setVisibility(View.VISIBLE);
                        WarehouseInTv.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_gray_triangle_up), null);
                    }
                }else {
                    loadWarehouses();
                }
                break;
            case R.id.submit_tv:
                // Checks run in a fixed order and only the first missing field is reported. The
                // warehouse check depends on WarehouseInTv being cleared when a choice is undone.
                if (TextUtils.isEmpty(ManufacturerTv.getText().toString())) {
                    Toast.makeText(context, "请输入生产厂商", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(UnitPriceTv.getText().toString())) {
                    Toast.makeText(context, "请输入单价", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(quantityNumber.getText().toString())) {
                    Toast.makeText(context, "请输入入库数量" , Toast.LENGTH_SHORT).show();
                }else if(TextUtils.isEmpty(WarehouseInTv.getText().toString())){
                    Toast.makeText(context, "请选择仓库", Toast.LENGTH_SHORT).show();
                }  else {
                    // The row was already updated by the watchers; this only redraws the outer
                    // list before closing.
                    warehouseAdapter.notifyDataSetChanged();
                    dismiss();
                }
                break;
            default:
                break;
        }

    }
    /**
     * Rows of warehouse names with a checkbox, kept to a single selection. Choices are written
     * both to the dialog's label and to the outer row.
     */
    public  class  ImproveInfoAdapter extends BaseQuickAdapter<AllWareHouseBean.WarehouseListBean, BaseViewHolder>{
        public ImproveInfoAdapter(@Nullable List<AllWareHouseBean.WarehouseListBean> data) {
            super(R.layout.warehouse_dialog, data);

        }

        @Override
        protected void convert(BaseViewHolder helper, AllWareHouseBean.WarehouseListBean item) {
            bindWarehouseView(helper, item);
        }
        protected void bindWarehouseView(BaseViewHolder helper, AllWareHouseBean.WarehouseListBean item) {
            helper.setText(R.id.warehouse_name, item.getWarehouseName());
            CheckBox checkBox = helper.getView(R.id.checkBox_issue);
            checkBox.setChecked(item.isSelect());
            // The checkbox and the whole row route to the same handler. The checkbox's own toggle
            // is overwritten when notifyDataSetChanged rebinds it from isSelect.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onWarehouseChosen(item, helper);
                }
            });

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onWarehouseChosen(item, helper);
                }
            });
        }
        /**
         * Tapping the selected warehouse clears the choice, blanking the label and the row's name
         * and id. Tapping another selects it alone and copies its name and id. The list is then
         * hidden and redrawn to show the new checkbox state.
         */
        private void onWarehouseChosen(AllWareHouseBean.WarehouseListBean info, BaseViewHolder helper) {

            if (info.isSelect()) {
                info.setSelect(false);
                WarehouseInTv.setText("");
                if (warehouseAdapter.getData()!=null&&warehouseAdapter.getData().size()>0){
                    warehouseAdapter.getData().get(position).setWarehouseName("");
                    warehouseAdapter.getData().get(position).setWarehouseId("");
                }
            } else {
                // getAdapterPosition gives the row's current index in this adapter, not the
                // dialog's position field.
                selectItem(helper.getAdapterPosition());
                WarehouseInTv.setText(info.getWarehouseName());
                if (warehouseAdapter.getData()!=null&&warehouseAdapter.getData().size()>0){
                    warehouseAdapter.getData().get(position).setWarehouseName(info.getWarehouseName());
                    warehouseAdapter.getData().get(position).setWarehouseId(info.getWarehouseId());
                }
            }
            recyclerItem.setVisibility(View.GONE);
            notifyDataSetChanged();

        }

        /**
         * The parameter shadows the dialog's position field and indexes this adapter's data; with
         * three items and position 1 the flags become false, true, false.
         */
        private void selectItem(int position) {
            for (int i = 0; i < getData().size(); i++) {
                if (i == position) {
                    getData().get(i).setSelect(true);
                } else {
                    getData().get(i).setSelect(false);
                }
            }
        }

    }

    /**
     * Callback taking a position and a type; stored by the four-argument constructor.
     */
    public interface SelectionListener {
        void onSelect(int pos, int type);
    }
    /**
     * No-op base for TextWatcher, so the anonymous watchers above override only the callbacks they
     * use.
     */
    abstract static class EmptyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
