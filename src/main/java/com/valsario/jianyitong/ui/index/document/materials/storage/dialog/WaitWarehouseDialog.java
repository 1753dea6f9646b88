/*
 * Shows a bottom-sheet form for one material row: its specification, model, supplier, unit price
 * and quantity, an editable inbound quantity and note, and a warehouse picker filled from a server
 * list fetched by project id. Edits go straight into shared state as they happen. Quantity,
 * warehouse name and warehouse id go into the list adapter's row at position, and the note and
 * prefilled quantity go into the material bean, so submit only checks the inputs, refreshes the
 * list and dismisses. onCreate binds the views, attaches listeners, then fills the views, and
 * filling starts the warehouse request. projectId is read at request time, so it must be set
 * before the dialog is first shown or 0 is sent.
 */
package com.valsario.jianyitong.ui.index.document.materials.storage.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.MaterialWarehouseApi;
import com.valsario.jianyitong.model.WarehouseDetial;
import com.valsario.jianyitong.model.materials.AllWareHouseBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.index.document.materials.storage.WarehouseWaitActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.EditTextDecimalAddUnit;

import java.math.BigDecimal;
import java.util.List;

/**
 * 入库材料明细填写dialog
 */
public class WaitWarehouseDialog extends Dialog implements View.OnClickListener
{
    private Context context;
    /**
     * Owned by the calling activity; the dialog writes into its data at position, so position must
     * be a valid index into that list.
     */
    private WarehouseWaitActivity.WarehouseListAdapter listAdapter;
    private WarehouseAdapter warehouseAdapter;
    /**
     * Index of the edited row in listAdapter's data, used by the quantity watcher and by warehouse
     * selection.
     */
    private int position;
    /**
     * Bean whose fields are displayed; fillViews may fill in its exitEntryNumber and the note
     * watcher writes its exitEntryComment.
     */
    private WarehouseDetial.MaterialListBean material;
    private ResultListener resultListener; //由构造函数传入的结果监听器
    private CancelListener cancelListener; //dialog取消事件后将回调该监听器

    /**
     * Stays 0 until setProjectId is called.
     */
    private int projectId; //接收页面传来的项目id
    @BindView(R.id.nestedscroll_view)
    NestedScrollView nestedscrollView;
    @BindView(R.id.Specifications_tv)
    TextView SpecificationsTv;
    @BindView(R.id.nuit_tv_right)
    TextView nuitTvRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.tips_unit)
    TextView tipsUnit;
    @BindView(R.id.cancl_tv)
    TextView canclTv;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.details_layout)
    LinearLayout detailsLayout;
    @BindView(R.id.model_tv)
    TextView modelTv;
    @BindView(R.id.produce_tv)
    TextView produceTv;
    @BindView(R.id.Manufacturer_tv)
    TextView ManufacturerTv;
    @BindView(R.id.UnitPrice_tv)
    TextView UnitPriceTv;
    @BindView(R.id.unit_number_tv)
    TextView unitNumberTv;
    @BindView(R.id.InboundQuantity_Acceptance_Results)
    TextView InboundQuantityAcceptanceResults;
    @BindView(R.id.Acceptance_quantity_and_acceptance_result_layout)
    LinearLayout AcceptanceQuantityAndAcceptanceResultLayout;
    @BindView(R.id.acceptance_results_tv)
    TextView acceptanceResultsTv;
    @BindView(R.id.unit_number)
    TextView unitNumber;
    @BindView(R.id.storagequantity_edi)
    EditTextDecimalAddUnit storagequantityEdi;
    @BindView(R.id.StorageQuantity_tv)
    TextView StorageQuantityTv;
    @BindView(R.id.Total_price_tv)
    TextView TotalPriceTv;
    @BindView(R.id.WarehouseIn_tv)
    TextView WarehouseInTv;
    @BindView(R.id.recycler_item)
    RecyclerView recyclerItem;
    @BindView(R.id.materialComment)
    TextView materialComment;
    @BindView(R.id.Warehouse_tips_tv)
    TextView WarehouseTipsTv;

    /**
     * dialog构造函数
     * @param context 传入context
     * @param material 传入模型
     * @param position 传入item的位置
     * @param listAdapter 传入item的adapter
     * @param resultListener dialog空间点击完成回调监听
     */
    public WaitWarehouseDialog( @NonNull Context context, WarehouseDetial.MaterialListBean material,
                                int position, WarehouseWaitActivity.WarehouseListAdapter listAdapter, ResultListener resultListener) {
        // Views are not bound yet at this point; binding and all view work happen in onCreate.
        super(context, R.style.sheet_dialog);
        this.resultListener = resultListener;
        this.material = material;
        this.context = context;
        this.position = position;
        this.listAdapter = listAdapter;
    }

    /**
     * 填充View的内容
     */
    private void fillViews() {
        // Needs the fields bound by ButterKnife in onCreate. It runs after setClickListeners, so
        // setting the quantity text below already fires the quantity watcher, which computes the
        // total and copies the quantity into the list row.
        SpecificationsTv.setText(material.getMaterialSpecification());
        modelTv.setText(material.getMaterialModel());
        ManufacturerTv.setText(material.getSupplierName());
        UnitPriceTv.setText(""+ CommonUtils.formatTwoDecimalsStr(material.getMaterialUnitPrice()));
        unitNumberTv.setText(CommonUtils.formatTwoDecimalsStr(material.getMaterialNumber())+material.getUnitName());


        //当材料已完成验收时，将入库数量设为验收数量
        if(material.getAcceptanceStatus()==2){
            //验收时将入库数量改等于验收数量
            //如果有入库数量则不改变
            if(TextUtils.isEmpty(material.getExitEntryNumber())) {
                // Status 2 is shown as accepted; an empty inbound quantity then defaults to the
                // material number, while an existing value is kept so a quantity entered earlier
                // is not replaced when the dialog reopens.
                material.setExitEntryNumber(material.getMaterialNumber());
            }else{
                material.setExitEntryNumber(material.getExitEntryNumber());
            }
        }


        //入库数量
        storagequantityEdi.setText(CommonUtils.formatTwoDecimalsStr(material.getExitEntryNumber()));
        //验收结果显示
        acceptanceResultsTv.setText(statusText(material.getAcceptanceStatus()));
        //验收备注赋值
        if(!TextUtils.isEmpty(material.getExitEntryComment()))
        materialComment.setText(material.getExitEntryComment());
        //验收备注监听 修改时保存到材料
        materialComment.addTextChangedListener(new ImproveInfoDialog.EmptyTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Added after the initial setText, so only later typing reaches it; every change
                // stores the whole note in the bean, which is why submit has nothing extra to
                // save.
                material.setExitEntryComment(editable.toString());
            }
        });

        // Left empty when the bean has no warehouse, and submit reads an empty field as "no
        // warehouse chosen".
        if(!TextUtils.isEmpty(material.getWarehouseName())) {
            WarehouseInTv.setText(material.getWarehouseName());
        }
        StorageQuantityTv.setText(material.getUnitName());
        loadWarehouses();
    }


    /**
     * 加载当前所在项目仓库信息
     */
    private void loadWarehouses(){
        // projectId is placed into the URL and also sent as a form parameter; the request is
        // tagged with this dialog so OkGo can cancel it by tag.
        OkGo.<AllWareHouseBean>post(MaterialWarehouseApi.fillProjectId
                (MaterialWarehouseApi.selectWarehouseListUrl,String.valueOf(projectId)))
                .tag(this)
                .params("projectId",projectId)
                .execute(new CustomJsonCallBack<AllWareHouseBean>(context, true) {
                    @Override
                    public void showError(String msg, String code) {
                        // On failure warehouseAdapter stays null, so the next tap on the warehouse
                        // field calls loadWarehouses again instead of opening an empty list.
                        CommonUtils.showErrorToast(context,msg);
                    }

                    @Override
                    public void onDataReceived(AllWareHouseBean data) {
                        handleWarehouses(data);

                    }

                    // Each successful load builds a new adapter over the returned list, so
                    // selection flags from an earlier list are not carried over. Nested scrolling
                    // is turned off so the list scrolls together with the outer NestedScrollView.
                    public void handleWarehouses(AllWareHouseBean data){
                        //先设置Adapter
                        warehouseAdapter =
                                new WarehouseAdapter(data.getWarehouseList());
                        recyclerItem.setLayoutManager(new LinearLayoutManager(context));
                        recyclerItem.setAdapter(warehouseAdapter);
                        recyclerItem.setNestedScrollingEnabled(false);
                    }
                });
    }



    /**
     * 设置点击事件
     */
    private void setClickListeners() {

        // The warehouse field works as a toggle for the dropdown list, handled in onClick.
        submitTv.setOnClickListener(this);
        canclTv.setOnClickListener(this);
        WarehouseInTv.setOnClickListener(this);
        //限制输入位数为11位，2位小数
        storagequantityEdi.setDigitsAndUnit(11,2,"");
        // At most 11 digits with 2 decimals and an empty unit, so getNoUnitText and getText should
        // give the same text.
        storagequantityEdi.addTextChangedListener(new ImproveInfoDialog.EmptyTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // 事件监听框，每改变就刷新一下item，和金额
                TotalPriceTv.setText("金额"+multiplyPrice (CommonUtils.formatTwoDecimalsStr(storagequantityEdi.getNoUnitText()),CommonUtils.formatTwoDecimalsStr(material.getMaterialUnitPrice()))+"元");
                // Recomputes the amount label on every change and stores the unit-less text in the
                // list row, so the row already has the value before submit is pressed.
                listAdapter.getData().get(position).setExitEntryNumber(storagequantityEdi.getNoUnitText());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
            }
        });
    }

    /**
     * 相乘保留两位小数
     * @param num 数量
     * @param price 单价
     * @return 两位小数的乘积，输入为空或只有“.”时返回"0"
     */
    public String multiplyPrice(String num,String price) {
        //判断是否为空或只有一个“.”
        if (TextUtils.isEmpty(num.trim()) || TextUtils.isEmpty(price.trim())|| num.equals(".") || price.equals(".")){
            // Blank text or a lone "." would make new BigDecimal throw, so these inputs give "0"
            // instead.
            return "0";
        }
        BigDecimal bigDecimalA = new BigDecimal(price);
        BigDecimal bigDecimalB = new BigDecimal(num);
        // Rounds half up to two places, e.g. 2.5 × 3.333 = 8.3325 → "8.33" and 0.125 × 1 → "0.13".
        // toPlainString keeps large results out of exponent form.
        return  bigDecimalA.multiply(bigDecimalB).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }


    /**
     * 设置小数点后最多只能输入两位小数 Edittext单独
     * @param s 当前输入内容
     * @param editText 被修正的输入框
     */
    public void formatDecimalInput(CharSequence s, EditText editText) {
        // Cuts text after two decimals, e.g. "1.2345": dot at 1, 6−1−1 = 4 > 2, so it becomes
        // "1.23" with the cursor at the end.
        if(s.toString().contains(".")){
            if(s.length()-1-s.toString().indexOf(".")>2){
                s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                editText.setText(s);
                editText.setSelection(s.length());
            }
        }
        //如果只有一个"."，自动补零
        if(s.toString().trim().substring(0).equals(".")){
            // A lone "." becomes "0." and the cursor goes after the dot, at index 2.
            s = "0" + s;
            editText.setText(s);
            editText.setSelection(2);
        }
        //如果第一个为0且不只有一位("0")的话自动补位(0.)
        if(s.toString().startsWith("0")&&
                s.toString().trim().length()>1){
            // A leading zero followed by a digit gets a dot inserted, e.g. "05" becomes "0.5";
            // only the second character is kept after "0.".
            if(!s.toString().substring(1,2).equals(".")){
                editText.setText("0."+s.subSequence(1,2));
                editText.setSelection(s.length());
            }
        }
    }


    public CancelListener getCancelListener() {
        return cancelListener;
    }

    public int getProjectId() {
        return projectId;
    }

    /**
     * 设置返回监听
     */
    public void setCancelListener(CancelListener cancelListener) {
        // Called only from the cancel button in onClick; other ways of dismissing the dialog do
        // not reach it.
        this.cancelListener = cancelListener;
    }

    @Override
    public void onClick(View view)  {
        switch (view.getId()) {
            case R.id.submit_tv: //校验入库数量和仓库后关闭
                // The quantity is checked first, then the warehouse. The warehouse field is empty
                // when nothing is selected, because applySelection clears it on deselect.
                if(TextUtils.isEmpty(storagequantityEdi.getText().toString())){
                    Toast.makeText(context,"请输入入库数量",Toast.LENGTH_SHORT).show();
                }else if(TextUtils.isEmpty(WarehouseInTv.getText().toString())){
                    Toast.makeText(context,"请选择仓库",Toast.LENGTH_SHORT).show();
                }else { //完成一些信息保存即可，列表信息有监听
                    // Quantity and warehouse were already written to the row by the watcher and
                    // applySelection, so a refresh is enough.
                    listAdapter.notifyDataSetChanged();
                    dismiss();
                }
                break;
            //点击取消
            case R.id.cancl_tv:
                // Values already written to the list row are not undone here.
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
                break;

            case R.id.WarehouseIn_tv: //点击弹出仓库列表
                // With a non-empty list it toggles the list's visibility and swaps the arrow icon.
                // When the adapter is missing or empty, for example after a failed or empty
                // response, it requests the list again instead.
                if(warehouseAdapter!=null&&warehouseAdapter.getData()!=null&&warehouseAdapter.getData().size()>0){
                    if(recyclerItem.getVisibility()==View.VISIBLE){
                        recyclerItem.setVisibility(View.GONE);
                        WarehouseInTv.setCompoundDrawablesWithIntrinsicBounds( null, null, context.getResources().getDrawable(R.drawable.ic_gray_triangle_down), null);
                    }else{
                        recyclerItem.setVisibility(View.VISIBLE);
                        WarehouseInTv.setCompoundDrawablesWithIntrinsicBounds( null, null, context.getResources().getDrawable(R.drawable.ic_gray_triangle_up), null);
                    }
                }else{
                    loadWarehouses();
                }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wait_warehouse_dilog);
        // Binding must come before setClickListeners and fillViews, since both use the bound
        // fields.
        ButterKnife.bind(this);

        // Full screen width combined with bottom gravity places the dialog as a bottom sheet.
        getWindow().getAttributes().width = getContext().getResources().getDisplayMetrics().widthPixels; // 宽度为屏幕宽
        //Gravity 摆放在父容器位置
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        //设置监听
        setClickListeners();
        //设置Text显示
        fillViews();
    }

    public void setProjectId(int projectId)
    {
        // Read by loadWarehouses when the request is built.
        this.projectId = projectId;
    }



    /**
     * 提交结果回调
     */
    public interface ResultListener
    {
        /**
         * Kept in resultListener from the constructor; it carries the row position and a number.
         */
        void onResult(int position, int number);
    }

    /**
     * Maps acceptance codes 0 to 3 to their labels; any other code gives an empty string.
     */
    private String statusText(int status) {
        String statusText = "";
        switch (status) {
            case 0:
                statusText = "未验收";
                break;
            case 1:
                statusText = "验收中";
                break;

            case 2:
                statusText = "验收已通过";
                break;

            case 3:
                statusText = "验收未通过";
                break;
        }
        return statusText;
    }

    /**
     * 上层Activity可以在该Listener里得到dialog确实执行了取消命令
     */
    public interface CancelListener
    {
        void onCancel();
    }

    /**
     * 仓库选择对话框的RecyclerView的Adapter
     */
    public class WarehouseAdapter extends BaseQuickAdapter<AllWareHouseBean.WarehouseListBean, BaseViewHolder> {

        public WarehouseAdapter(@Nullable List<AllWareHouseBean.WarehouseListBean> data)
        {
            super(R.layout.warehouse_dialog, data);
        }

        /**
         * Sets the flag on the given index only and clears all others, so at most one warehouse is
         * selected; an index outside the list, such as -1, clears every flag.
         */
        private void setSelectedPosition(int position){
            for (int index = 0; index < getData().size(); index++) {
                if (index == position) {
                    getData().get(index).setSelect(true);
                } else {
                    getData().get(index).setSelect(false);
                }
            }
        }
        /**
         * Tapping the selected warehouse deselects it and clears the field and the row's warehouse
         * name and id. Tapping another one makes it the only selection and copies its name and id
         * into the row at position. Both paths hide the list and rebind it so the checkboxes
         * follow the flags.
         */
        private void applySelection(AllWareHouseBean.WarehouseListBean warehouse, BaseViewHolder holder) {
            if (warehouse.isSelect()) {
                warehouse.setSelect(false);
                WarehouseInTv.setText("");
                // Skips the write when the list has no data; position is still assumed to be in
                // range.
                if (listAdapter.getData() != null && listAdapter.getData().size() > 0)
                {
                    listAdapter.getData().get(position).setWarehouseName("");
                    listAdapter.getData().get(position).setWarehouseId("");
                }
            } else {
                // Uses the holder's current adapter position rather than an index captured at bind
                // time, since holders are reused.
                setSelectedPosition(holder.getAdapterPosition());
                WarehouseInTv.setText(warehouse.getWarehouseName());
                if (listAdapter.getData() != null && listAdapter.getData().size() > 0)
                {
                    listAdapter.getData().get(position).setWarehouseName(warehouse.getWarehouseName());
                    listAdapter.getData().get(position).setWarehouseId(warehouse.getWarehouseId());
                }
            }
            recyclerItem.setVisibility(View.GONE);
            notifyDataSetChanged();
        }

        /**
         * 对仓库下拉列表中的item进行监听
         */
        protected void convertItem(BaseViewHolder holder, AllWareHouseBean.WarehouseListBean bean) {
            // The checkbox state is reset from the bean on every bind because row views are
            // recycled. The checkbox and the whole row both call applySelection, and the rebind
            // that follows corrects the checkbox's own toggle to the bean's flag.
            holder.setText(R.id.warehouse_name,bean.getWarehouseName());

            //选择框状态
            CheckBox checkBox = holder.getView(R.id.checkBox_issue);
            checkBox.setChecked(bean.isSelect());
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    applySelection(bean, holder);
                }
            });

            //整行点击同样切换选择
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    applySelection(bean, holder);
                }
            });

        }
        @Override
        protected void convert(BaseViewHolder baseViewHolder, AllWareHouseBean.WarehouseListBean supplier) {
            // The library's bind hook; all row setup lives in convertItem.
            convertItem(baseViewHolder, supplier);
        }
    }
}
