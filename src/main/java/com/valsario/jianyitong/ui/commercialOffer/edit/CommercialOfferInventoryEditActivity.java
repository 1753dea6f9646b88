/*
 * Lets the user review the systems of a commercial offer, set a tax rate and a remark, and save
 * the offer to the server as a new record or as an edit of an existing one. onCreate reads the
 * offer header, the original source groups and the checklist systems from the intent. It keeps
 * only the systems flagged as chosen and shows them in a list whose rows open a per-system detail
 * editor; that editor's result replaces the row and refreshes the three totals. The confirm button
 * copies the rate and totals into the shared offer bean, then submitInventory validates the rows
 * and sends the header, the equipment details and the extra expenses as JSON. In edit mode it also
 * sends the stored detail and expense ids to delete, found by comparing the source groups with
 * what is still listed.
 */
package com.valsario.jianyitong.ui.commercialOffer.edit;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.commercialOffer.BaseUserInfoModel;
import com.valsario.jianyitong.model.commercialOffer.CommercialOfferModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.commercialOffer.detail.CommercialOfferBundle;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.EditTextDecimalAddUnit;
import com.valsario.jianyitong.view.TitleView;

import com.valsario.jianyitong.util.LogUtil;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CommercialOfferInventoryEditActivity extends BaseFragmentActivity {
    /**
     * Static redirect hook that every PatchProxy.isSupport check in this class and its inner
     * classes consults to decide whether a patched body runs instead of the code that follows.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Systems shown in the list. onCreate fills it with only the items whose
     * isIfCheckEquipmentType flag is set, the adapter is built on it, and onActivityResult later
     * replaces its rows in place.
     */
    private List<CommercialOfferModel.BusinessOfferChecklistCustomListBean> checklistItems = new ArrayList<>();
    /**
     * Offer header passed in by the caller. The confirm handler writes the tax rate and the three
     * totals into it right before submitInventory, and buildBusinessOfferJson reads them back from
     * here, so that order of calls matters.
     */
    private CommercialOfferModel.BusinessOfferBean businessOffer;
    /**
     * Groups as they were when the screen opened; the delete-id builders compare them with the
     * current list to find stored details and expenses that are gone.
     */
    List<CommercialOfferBundle> sourceGroups;
    /**
     * True when creating an offer. It is read from the "is_add" extra with a default of true, so a
     * caller that omits the extra gets add mode. It selects the add or edit URL and decides
     * whether the offer id and the delete lists are sent.
     */
    private boolean isAddMode;
    private CommercialOfferInventoryAdapter inventoryAdapter;
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.mInventoryRecyclerView)
    RecyclerView mInventoryRecyclerView;

    @BindView(R.id.tv_not_including_price_tax)
    TextView tvNotIncludingPriceTax;
    @BindView(R.id.tv_including_price_tax)
    TextView tvIncludingPriceTax;
    @BindView(R.id.edit_tariff)
    EditTextDecimalAddUnit editTariff;
    @BindView(R.id.edit_remark)
    ContainsEmojiEditText editRemark;
    @BindView(R.id.tv_tariff_key)
    TextView tvTariffKey;
    @BindView(R.id.tv_tariff_price)
    TextView tvTariffPrice;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // When a patch is registered for this method, the patched body runs and the original code
        // below is skipped; the same guard opens every method in this class.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4646, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4646, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commercial_inventory_edit);
        isAddMode = getIntent().getBooleanExtra("is_add", true);
        // Views are bound here, before setupViews touches them.
        ButterKnife.bind(this);
        businessOffer = (CommercialOfferModel.BusinessOfferBean) getIntent().getSerializableExtra("businessOfferBean");
        sourceGroups = (List<CommercialOfferBundle>) getIntent().getSerializableExtra("sourceData");
        // The "personInfo" extra must be present, because iterating a null list throws
        // NullPointerException.
        List<CommercialOfferModel.BusinessOfferChecklistCustomListBean> allItems = (List<CommercialOfferModel.BusinessOfferChecklistCustomListBean>) getIntent().getSerializableExtra("personInfo");
        for (CommercialOfferModel.BusinessOfferChecklistCustomListBean item : allItems) {
            if (item.isIfCheckEquipmentType()) {
                if (!isAddMode) { // 编辑进入的时候
                    // Each kept system's total is recomputed from its checked equipment and its
                    // expenses, so the list and the totals start from current data rather than
                    // from a stored value.
                    String cost = calcSystemCost(item);
                    // A total of "0.00" is stored as empty, which makes the row count as not
                    // configured. submitInventory then refuses to save, and tapping the row opens
                    // the detail editor with "is_add" true.
                    if (cost.equals("0.00")) {
                        cost = "";
                    }
                    item.setTotalSystemCost(cost);
                }
                checklistItems.add(item);
            }
        }
        setupViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 4663, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 4663, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, and results without data, leave the list untouched.
        if (data == null || resultCode != RESULT_OK) return;
        // 1024 is the request code used when a row opens the detail editor.
        if (requestCode == 1024) {
            // The editor returns the position it was given under the same "postion" key; a missing
            // key falls back to row 0.
            int postion = data.getIntExtra("postion", 0);
            CommercialOfferModel.BusinessOfferChecklistCustomListBean item = (CommercialOfferModel.BusinessOfferChecklistCustomListBean) data.getSerializableExtra("BusinessOfferDetailCustomListBean");
            // The returned item replaces the row object, so later sums and JSON builders see the
            // edited equipment and expenses; the totals are recomputed right after.
            inventoryAdapter.getData().set(postion, item);
            inventoryAdapter.notifyDataSetChanged();
            refreshTotalsDisplay();
        }
    }

    /**
     * Adds the subtotal of every checked equipment entry to every extra expense price and formats
     * the sum with CommonUtils.formatPrice. Example: checked subtotals "100.50" and "20", an
     * unchecked "40", and one expense "30" give 100.50 + 20 + 30 = 150.50 before formatting. Each
     * price string must parse as a decimal, since the BigDecimal constructor throws on empty or
     * malformed text, and both lists must be non-null.
     */
    public String calcSystemCost(CommercialOfferModel.BusinessOfferChecklistCustomListBean item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 4647, new Class[]{CommercialOfferModel.BusinessOfferChecklistCustomListBean.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, 4647, new Class[]{CommercialOfferModel.BusinessOfferChecklistCustomListBean.class}, String.class);
        }
        BigDecimal sumEquipment = new BigDecimal("0.00");
        for (CommercialOfferModel.BusinessOfferDetailCustomListBean equipment : item.getSupplierEquipmentList()) {
            if (equipment.isIfCheckEquipment()) {
                // BigDecimal addition keeps the cents exact; only the final sum passes through
                // doubleValue for formatting.
                sumEquipment = sumEquipment.add(new BigDecimal(equipment.getBusinessSubtotalPrice()));
            }
        }
        BigDecimal sumExpenses = new BigDecimal("0.00");
        for (CommercialOfferModel.BusinessOfferOtherExpensesListBean expense : item.getBusinessOfferOtherExpensesList()) {
            sumExpenses = sumExpenses.add(new BigDecimal(expense.getOtherExpensesPrice()));
        }
        BigDecimal totalCost = sumExpenses.add(sumEquipment);
        return CommonUtils.formatPrice(totalCost.doubleValue());
    }

    private void setupViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4648, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4648, null, Void.TYPE);
            return;
        }
        // The left icon closes the screen without saving; the right "confirm" text starts the
        // save.
        mTitleView.setTitleWithLeftIconAndRightText("清单配置", R.drawable.ic_back, "确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4667, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 4667, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                CommercialOfferInventoryEditActivity.this.finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4668, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 4668, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // A tax rate is required. While it is empty, no field is changed and nothing is
                // sent.
                if (TextUtils.isEmpty(editTariff.getText().toString())) {
                    CommercialOfferInventoryEditActivity.this.showShortToast("税率不能为空");
                    return;
                }
                // The totals are read from the displayed labels with the "元" suffix stripped, so
                // the stored values are plain numbers. These setters must run before
                // callSubmitInventory, because buildBusinessOfferJson reads the values from
                // businessOffer.
                getBusinessOffer(CommercialOfferInventoryEditActivity.this).setTaxRate(editTariff.getText().toString());
                getBusinessOffer(CommercialOfferInventoryEditActivity.this).setIncludingTaxPrice(tvIncludingPriceTax.getText().toString().replace("元", ""));
                getBusinessOffer(CommercialOfferInventoryEditActivity.this).setTaxPrice(tvTariffPrice.getText().toString().replace("元", ""));
                getBusinessOffer(CommercialOfferInventoryEditActivity.this).setExcludingTaxPrice(tvNotIncludingPriceTax.getText().toString().replace("元", ""));
                callSubmitInventory(CommercialOfferInventoryEditActivity.this);
            }
        });
        editTariff.setDigitsAndUnit(2, 0, "");
        editTariff.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 4669, new Class[]{Editable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 4669, new Class[]{Editable.class}, Void.TYPE);
                    return;
                }
                // A rate of exactly "0" is replaced with "1". That setText fires this watcher
                // again with "1", so the totals are recalculated on that pass too.
                if (s.toString().equals("0")) {
                    editTariff.setText("1");
                }
                // Every edit of the rate refreshes the three totals.
                callRefreshTotalsDisplay(CommercialOfferInventoryEditActivity.this);
            }
        });
        setupInventoryList();
    }

    private void setupInventoryList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4658, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4658, null, Void.TYPE);
            return;
        }
        inventoryAdapter = new CommercialOfferInventoryAdapter(checklistItems);
        mInventoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mInventoryRecyclerView.setAdapter(inventoryAdapter);
        mInventoryRecyclerView.setNestedScrollingEnabled(false);
        inventoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 4673, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 4673, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Opens the detail editor for the tapped system. The whole item is serialized
                // under "SupplierEquipmentList" together with its position, which onActivityResult
                // uses to put the result back.
                Intent intent = new Intent(CommercialOfferInventoryEditActivity.this, CommercialOfferInventoryDetailEditActivity.class);
                CommercialOfferModel.BusinessOfferChecklistCustomListBean entity = getInventoryAdapter(CommercialOfferInventoryEditActivity.this).getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("SupplierEquipmentList", entity);
                intent.putExtras(bundle);
                intent.putExtra("postion", position);
                intent.putExtra("deviceName", getInventoryAdapter(CommercialOfferInventoryEditActivity.this).getData().get(position).getSystemName());
                intent.putExtra("remark", getInventoryAdapter(CommercialOfferInventoryEditActivity.this).getData().get(position).getSystemName());
                // A system without a total has not been configured, so the editor always opens it
                // in add mode. A configured system follows this screen's mode, and in add mode it
                // also carries "IS_ADD_EDIT" set to true.
                if (TextUtils.isEmpty(getInventoryAdapter(CommercialOfferInventoryEditActivity.this).getData().get(position).getTotalSystemCost())) {
                    intent.putExtra("is_add", true);
                } else {
                    intent.putExtra("is_add", isAddModeFromActivity(CommercialOfferInventoryEditActivity.this));
                    if (isAddModeFromActivity(CommercialOfferInventoryEditActivity.this))
                        intent.putExtra("IS_ADD_EDIT", true);
                }
                CommercialOfferInventoryEditActivity.this.startActivityForResult(intent, 1024);
            }
        });
        // Totals are shown once with whatever costs the items already carry.
        refreshTotalsDisplay();
        if (!isAddMode) {
            // Restoring the saved rate fires the rate watcher, which recalculates the totals with
            // that rate; in add mode the rate field starts empty.
            editTariff.setText(getIntent().getStringExtra("TaxRate"));
            editRemark.setText(businessOffer.getRemark());
        }
    }

    private void submitInventory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4649, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4649, null, Void.TYPE);
            return;
        }
        // Any system without a total blocks saving, so every row must have been configured in the
        // detail editor first.
        boolean hasUnset = false;
        for (CommercialOfferModel.BusinessOfferChecklistCustomListBean item : inventoryAdapter.getData()) {
            if (TextUtils.isEmpty(item.getTotalSystemCost())) {
                hasUnset = true;
            }
        }
        if (hasUnset) {
            showLongToast("请配置系统详情");
            return;
        }
        String addUrl = ApiUrls.addBusinessOfferUrl;
        String editUrl = ApiUrls.editBusinessOfferUrl;
        // Add mode posts to the add URL and edit mode to the edit URL; the request is tagged with
        // this activity.
        String targetUrl = isAddMode ? addUrl : editUrl;
        PostRequest<CommercialOfferModel> request = OkGo.<CommercialOfferModel>post(targetUrl).tag(this);
        // Each builder call rebuilds its JSON from the current list, so the logged text and the
        // sent parameters come from the same data.
        LogUtil.error("businessOfferData：" + buildBusinessOfferJson());
        LogUtil.error("businessOfferDetailData：" + buildDetailDataJson());
        LogUtil.error("businessOfferOtherExpensesData：" + buildOtherExpensesJson());
        request.params("businessOfferData", buildBusinessOfferJson());
        request.params("businessOfferDetailData", buildDetailDataJson());
        request.params("businessOfferOtherExpensesData", buildOtherExpensesJson());
        // Edit mode also sends the offer id, "0" when the extra is missing, and the two delete
        // lists.
        if (!isAddMode) {
            request.params("businessOfferId", getIntent().getIntExtra("businessOfferId", 0));
            // The builders return null when there is nothing to delete, and that null is passed as
            // the parameter. Otherwise the JSON array brackets are stripped, so "[12,20]" goes out
            // as "12,20".
            if (buildDeleteDetailIdsJson() == null)
                request.params("deleteBusinessOfferDetailIdList", buildDeleteDetailIdsJson());
            else
                request.params("deleteBusinessOfferDetailIdList", buildDeleteDetailIdsJson().replace("[", "").replace("]", ""));
            if (buildDeleteOtherExpensesIdsJson() == null)
                request.params("deleteOtherExpensesIdList", buildDeleteOtherExpensesIdsJson());
            else
                request.params("deleteOtherExpensesIdList", buildDeleteOtherExpensesIdsJson().replace("[", "").replace("]", ""));
        }
        request.execute(new CustomJsonCallBack<CommercialOfferModel>(this, true) {
            @Override
            public void onDataReceived(CommercialOfferModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 4672, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 4672, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                handleSaveSuccess(data);
            }

            public void handleSaveSuccess(CommercialOfferModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 4670, new Class[]{CommercialOfferModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 4670, new Class[]{CommercialOfferModel.class}, Void.TYPE);
                    return;
                }
                // On success the caller receives RESULT_OK, the inherited hideSoftInput runs,
                // a "commercial_offer_list_change" broadcast is sent, and the screen closes.
                CommercialOfferInventoryEditActivity.this.setResult(RESULT_OK);
                callFinishWithChanges(CommercialOfferInventoryEditActivity.this);
                CommercialOfferInventoryEditActivity.this.sendBroadcast(new Intent("commercial_offer_list_change"));
                CommercialOfferInventoryEditActivity.this.finish();
            }

            @Override
            public void showError(String errMessage, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{errMessage, errorCode}, this, changeQuickRedirect, false, 4671, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{errMessage, errorCode}, this, changeQuickRedirect, false, 4671, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // Server errors are only shown as a toast; the screen stays open with its data
                // intact.
                CommercialOfferInventoryEditActivity.this.showShortToast(errMessage);
            }
        });
    }

    /**
     * Builds the offer header JSON from businessOffer and the remark field.
     */
    private String buildBusinessOfferJson() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4650, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4650, null, String.class);
        }
        BaseUserInfoModel Model = new BaseUserInfoModel();
        Model.projectName = businessOffer.getProjectName();
        Model.contactMobile = businessOffer.getContactMobile();
        Model.customerName = businessOffer.getCustomerName();
        Model.customerAddress = businessOffer.getCustomerAddress();
        Model.contactName = businessOffer.getContactName();
        // The rate and totals come from businessOffer, which the confirm handler filled just
        // before the save.
        Model.excludingTaxPrice = businessOffer.getExcludingTaxPrice();
        Model.taxRate = businessOffer.getTaxRate();
        Model.taxPrice = businessOffer.getTaxPrice();
        Model.includingTaxPrice = businessOffer.getIncludingTaxPrice();
        Model.remark = editRemark.getText().toString();
        // In add mode the id stays null, and Gson's default settings leave null fields out of the
        // JSON, so no id is sent. In edit mode the "businessOfferId" extra is sent as a string.
        if (isAddMode)
            Model.businessOfferId = null;
        else
            Model.businessOfferId = String.valueOf(getIntent().getIntExtra("businessOfferId", 0));
        Gson gson = new Gson();
        return gson.toJson(Model);
    }

    private String buildDetailDataJson() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4651, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4651, null, String.class);
        }
        // Flattens the checked equipment of every listed system into one JSON array; unchecked
        // equipment is left out.
        ArrayList<BaseUserInfoModel.BusinessOfferDetailDataModel> dataList = new ArrayList<>();
        for (CommercialOfferModel.BusinessOfferChecklistCustomListBean checklistItem : inventoryAdapter.getData()) {
            for (CommercialOfferModel.BusinessOfferDetailCustomListBean equipment : checklistItem.getSupplierEquipmentList()) {
                if (!equipment.isIfCheckEquipment()) continue;
                BaseUserInfoModel.BusinessOfferDetailDataModel detailModel = new BaseUserInfoModel.BusinessOfferDetailDataModel();
                detailModel.businessAmount = equipment.getBusinessAmount();
                // An empty detail id becomes null, so with default Gson settings the field is
                // omitted for equipment that has no stored detail yet.
                if (!TextUtils.isEmpty(equipment.getBusinessOfferDetailId()))
                    detailModel.businessOfferDetailId = equipment.getBusinessOfferDetailId();
                else
                    detailModel.businessOfferDetailId = null;

                detailModel.businessOfferId = equipment.getBusinessOfferId();
                detailModel.equipmentTypeId = equipment.getEquipmentTypeId();
                detailModel.equipmentId = equipment.getEquipmentId();
                detailModel.equipmentCostPrice = equipment.getEquipmentCostPrice();
                detailModel.equipmentGuidePrice = equipment.getEquipmentGuidePrice();
                detailModel.businessQuotedPrice = equipment.getBusinessQuotedPrice();
                detailModel.businessSubtotalPrice = equipment.getBusinessSubtotalPrice();
                dataList.add(detailModel);
            }
        }
        return new Gson().toJson(dataList);
    }

    private String buildOtherExpensesJson() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4652, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4652, null, String.class);
        }
        // Collects every extra expense of every listed system, copying each one into a new bean.
        ArrayList<CommercialOfferModel.BusinessOfferOtherExpensesListBean> expensesList = new ArrayList<>();
        for (CommercialOfferModel.BusinessOfferChecklistCustomListBean item : inventoryAdapter.getData()) {
            for (CommercialOfferModel.BusinessOfferOtherExpensesListBean expense : item.getBusinessOfferOtherExpensesList()) {
                CommercialOfferModel.BusinessOfferOtherExpensesListBean entity = new CommercialOfferModel.BusinessOfferOtherExpensesListBean();
                entity.setBusinessOfferId(expense.getBusinessOfferId());
                // Each expense is tagged with the systemId of the item that owns it, sent as its
                // equipment type id.
                entity.setEquipmentTypeId(String.valueOf(item.getSystemId()));
                entity.setOtherExpensesId(expense.getOtherExpensesId());
                entity.setOtherExpensesName(expense.getOtherExpensesName());
                entity.setOtherExpensesPrice(expense.getOtherExpensesPrice());
                entity.setOtherExpensesRatio(expense.getOtherExpensesRatio());
                expensesList.add(entity);
            }
        }
        return new Gson().toJson(expensesList);
    }

    /**
     * Returns, as JSON, the ids of stored details that should be deleted, or null when there are
     * none.
     */
    private String buildDeleteDetailIdsJson() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4653, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4653, null, String.class);
        }
        // These are the details of selected source groups whose system no longer appears in the
        // list at all.
        List<Integer> deleteFromChecklist = collectIds(false);
        ArrayList<Integer> ids1 = new ArrayList<>();
        ArrayList<Integer> ids2 = new ArrayList<>();
        // ids1 holds the stored detail ids of every selected source group. Ids must be numeric,
        // because Integer.parseInt throws otherwise.
        for (CommercialOfferBundle group : sourceGroups) {
            if (group.isSelected()) {
                if (group.getDetailList() != null) {
                    for (CommercialOfferModel.BusinessOfferDetailCustomListBean detail : group.getDetailList()) {
                        if (!TextUtils.isEmpty(detail.getBusinessOfferDetailId()))
                            ids1.add(Integer.parseInt(detail.getBusinessOfferDetailId()));
                    }
                }
            }
        }
        // ids2 holds the stored ids of equipment that is still listed and still checked.
        for (CommercialOfferModel.BusinessOfferChecklistCustomListBean item : inventoryAdapter.getData()) {
            for (CommercialOfferModel.BusinessOfferDetailCustomListBean detail : item.getSupplierEquipmentList()) {
                if (!TextUtils.isEmpty(detail.getBusinessOfferDetailId())
                        && detail.isIfCheckEquipment())
                    ids2.add(Integer.parseInt(detail.getBusinessOfferDetailId()));
            }
        }
        // Ids in ids1 but not in ids2 belong to details that were unchecked or dropped. Example:
        // ids1 [11, 12, 13] and ids2 [11, 13] give [12]; if collectIds returns [20, 21], the
        // result is [12, 20, 21], serialized as "[12,20,21]".
        List<Integer> deleteFromDetail = excludeIds(ids2, ids1);
        for (Integer id : deleteFromChecklist)
            deleteFromDetail.add(id);
        if (deleteFromDetail.isEmpty())
            return null;
        else
            return new Gson().toJson(deleteFromDetail);
    }

    /**
     * Finds selected source groups whose count matches no systemId in the list. It returns their
     * stored expense ids when isOtherExpenses is true, or their stored detail ids otherwise.
     */
    private ArrayList<Integer> collectIds(boolean isOtherExpenses) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(isOtherExpenses)}, this, changeQuickRedirect, false, 4654, new Class[]{Boolean.TYPE}, ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[]{new Boolean(isOtherExpenses)}, this, changeQuickRedirect, false, 4654, new Class[]{Boolean.TYPE}, ArrayList.class);
        }
        ArrayList<Integer> result = new ArrayList<>();
        List<Integer> tag1s = new ArrayList<>();
        ArrayList<Integer> count1s = new ArrayList<>();
        ArrayList<Integer> count2s = new ArrayList<>();
        // count1s holds the counts of selected groups; count2s below holds the systemIds of the
        // listed items.
        for (CommercialOfferBundle group : sourceGroups) {
            if (group.isSelected())
                count1s.add(group.getCount());
        }
        for (CommercialOfferModel.BusinessOfferChecklistCustomListBean item : inventoryAdapter.getData())
            count2s.add(item.getSystemId());
        // excludeIds keeps the selected counts that are absent from the list. Example: selected
        // counts [1, 2, 3] and listed systemIds [1, 3] leave [2].
        List<Integer> selectedChecklistCounts = excludeIds(count2s, count1s);
        for (Integer count : selectedChecklistCounts) {
            // Every source group carrying a leftover count contributes its ids. Groups with a null
            // list are skipped, and empty ids are ignored.
            for (CommercialOfferBundle group : sourceGroups) {
                if (group.getCount() == count.intValue()) {
                    if (isOtherExpenses) {
                        if (group.getOtherExpensesList() != null) {
                            for (CommercialOfferModel.BusinessOfferOtherExpensesListBean expense : group.getOtherExpensesList()) {
                                if (!TextUtils.isEmpty(expense.getOtherExpensesId()))
                                    result.add(Integer.parseInt(expense.getOtherExpensesId()));
                            }
                        }
                    } else if (group.getDetailList() != null) {
                        for (CommercialOfferModel.BusinessOfferDetailCustomListBean detail : group.getDetailList()) {
                            if (!TextUtils.isEmpty(detail.getBusinessOfferDetailId()))
                                result.add(Integer.parseInt(detail.getBusinessOfferDetailId()));
                        }
                    }
                }
            }
        }
        return result;
    }

    // 收集已从清单中移除的其他费用 id
    private String buildDeleteOtherExpensesIdsJson() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4657, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4657, null, String.class);
        }
        collectIds(true);
        ArrayList<Integer> ids1 = new ArrayList<>(); // correspond to source groups
        ArrayList<Integer> ids2 = new ArrayList<>(); // correspond to adapter
        // ids1 gathers stored expense ids from the source groups, whether selected or not.
        for (CommercialOfferBundle group : sourceGroups) {
            if (group.getOtherExpensesList() == null) continue;
            for (CommercialOfferModel.BusinessOfferChecklistCustomListBean item : inventoryAdapter.getData()) {
                for (CommercialOfferModel.BusinessOfferOtherExpensesListBean expense : group.getOtherExpensesList()) {
                    if (!TextUtils.isEmpty(expense.getOtherExpensesId())
                            && !ids1.contains(Integer.parseInt(expense.getOtherExpensesId())))
                        ids1.add(Integer.parseInt(expense.getOtherExpensesId()));
                }
            }
        }
        // ids2 holds the stored expense ids still attached to listed systems.
        for (CommercialOfferModel.BusinessOfferChecklistCustomListBean item : inventoryAdapter.getData()) {
            for (CommercialOfferModel.BusinessOfferOtherExpensesListBean expense : item.getBusinessOfferOtherExpensesList()) {
                if (!TextUtils.isEmpty(expense.getOtherExpensesId()))
                    ids2.add(Integer.parseInt(expense.getOtherExpensesId()));
            }
        }
        // Ids found in the source groups but no longer listed are the ones to delete; null means
        // there are none.
        List<Integer> deleteFromExpenses = excludeIds(ids2, ids1);
        if (deleteFromExpenses.isEmpty())
            return null;
        return new Gson().toJson(deleteFromExpenses);
    }

    /**
     * Exposes isAddMode to the anonymous click listener.
     */
    public static boolean isAddModeFromActivity(CommercialOfferInventoryEditActivity activity) {
        return activity.isAddMode;
    }


    /**
     * Returns the elements of source that do not occur in excluded, in source order and keeping
     * duplicates. Example: excluded [2, 3] and source [1, 2, 4, 2] give [1, 4]. A null list throws
     * NullPointerException.
     */
    public static List<Integer> excludeIds(List<Integer> excluded, List<Integer> source) {
        if (PatchProxy.isSupport(new Object[]{excluded, source}, null, changeQuickRedirect, true, 4655, new Class[]{List.class, List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{excluded, source}, null, changeQuickRedirect, true, 4655, new Class[]{List.class, List.class}, List.class);
        }
        List<Integer> result = new ArrayList<>();
        for (Integer val : source) {
            if (!excluded.contains(val))
                result.add(val);
        }
        return result;
    }

    /**
     * Returns the values of secondList that do not occur in firstList, each value once, in HashSet
     * order. Example: firstList [1, 2] and secondList [2, 3, 3, 4] give {3, 4}.
     */
    public static Set<Integer> distinctNewIds(ArrayList<Integer> firstList, ArrayList<Integer> secondList) {
        if (PatchProxy.isSupport(new Object[]{firstList, secondList}, null, changeQuickRedirect, true, 4656, new Class[]{ArrayList.class, ArrayList.class}, Set.class)) {
            return (Set) PatchProxy.accessDispatch(new Object[]{firstList, secondList}, null, changeQuickRedirect, true, 4656, new Class[]{ArrayList.class, ArrayList.class}, Set.class);
        }
        Set<Integer> distinctResult = new HashSet<>();
        Set<Integer> tempSet = new HashSet<>();
        for (int i = 0; i < firstList.size(); i++) {
            tempSet.add(firstList.get(i));
        }
        for (int i = 0; i < secondList.size(); i++) {
            // tempSet.add returns false for a value already seen, whether it came from firstList
            // or earlier in secondList, so repeats are never added twice.
            if (tempSet.add(secondList.get(i))) {
                distinctResult.add(secondList.get(i));
            }
        }
        return distinctResult;
    }

    /**
     * Shows the pre-tax total, the tax and the tax-included total, each with a "元" suffix that the
     * confirm handler strips when it reads the labels back.
     */
    private void refreshTotalsDisplay() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4659, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4659, null, Void.TYPE);
            return;
        }
        tvNotIncludingPriceTax.setText(calcExcludingTaxTotal(inventoryAdapter.getData()) + "元");
        tvTariffPrice.setText(calcTaxAmount(inventoryAdapter.getData()) + "元");
        tvIncludingPriceTax.setText(calcIncludingTaxTotal(inventoryAdapter.getData()) + "元");
    }

    /**
     * Sums the totals of configured systems. Empty totals are skipped, so an unconfigured row adds
     * nothing and an empty list gives zero.
     */
    private String calcExcludingTaxTotal(List<CommercialOfferModel.BusinessOfferChecklistCustomListBean> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, 4660, new Class[]{List.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, 4660, new Class[]{List.class}, String.class);
        }
        BigDecimal sum = new BigDecimal("0.00");
        for (CommercialOfferModel.BusinessOfferChecklistCustomListBean item : items) {
            if (!TextUtils.isEmpty(item.getTotalSystemCost())) {
                sum = sum.add(new BigDecimal(item.getTotalSystemCost()));
            }
        }
        return CommonUtils.formatPrice(sum.doubleValue());
    }

    /**
     * The tax is the pre-tax total times the rate divided by 100.
     */
    private String calcTaxAmount(List<CommercialOfferModel.BusinessOfferChecklistCustomListBean> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, 4661, new Class[]{List.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, 4661, new Class[]{List.class}, String.class);
        }
        String excluding = calcExcludingTaxTotal(items);
        if (!TextUtils.isEmpty(editTariff.getText().toString()) && !editTariff.getText().toString().equals("0")) {
            BigDecimal taxRate = new BigDecimal(editTariff.getText().toString());
            // Dividing by 100 always gives a terminating decimal, so divide without a scale cannot
            // throw. Example: pre-tax "1000.00" and rate "13" give 0.13 × 1000.00 = 130.0000,
            // passed on as "130.0" to formatPriceText.
            BigDecimal taxOnExcluding = new BigDecimal(excluding).multiply(taxRate.divide(new BigDecimal("100")));
            return CommonUtils.formatPriceText(String.valueOf(taxOnExcluding.doubleValue()));
        }
        return CommonUtils.formatPrice(new BigDecimal("0.00").doubleValue());
    }

    private String calcIncludingTaxTotal(List<CommercialOfferModel.BusinessOfferChecklistCustomListBean> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, 4662, new Class[]{List.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, 4662, new Class[]{List.class}, String.class);
        }
        // Recomputes both parts and adds them, e.g. 1000.00 + 130.00 = 1130.00 before formatting.
        // The string returned by calcTaxAmount must parse as a BigDecimal.
        String excluding = calcExcludingTaxTotal(items);
        String tax = calcTaxAmount(items);
        BigDecimal total = new BigDecimal(excluding).add(new BigDecimal(tax));
        return CommonUtils.formatPrice(total.doubleValue());
    }

    /**
     * Row adapter that shows one row per system with its name and total.
     */
    private static class CommercialOfferInventoryAdapter extends BaseQuickAdapter<CommercialOfferModel.BusinessOfferChecklistCustomListBean, BaseViewHolder> {

        public CommercialOfferInventoryAdapter(@Nullable List<CommercialOfferModel.BusinessOfferChecklistCustomListBean> data) {
            super(R.layout.adapter_commercial_inventory, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommercialOfferModel.BusinessOfferChecklistCustomListBean item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 4675, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 4675, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
                return;
            }
            bindSystemFields(helper, item);
        }

        /**
         * Writes the name and the total only when they are non-empty; a null item leaves the row
         * unchanged.
         */
        protected void bindSystemFields(BaseViewHolder helper, CommercialOfferModel.BusinessOfferChecklistCustomListBean item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 4674, new Class[]{BaseViewHolder.class, CommercialOfferModel.BusinessOfferChecklistCustomListBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 4674, new Class[]{BaseViewHolder.class, CommercialOfferModel.BusinessOfferChecklistCustomListBean.class}, Void.TYPE);
                return;
            }
            if (item != null) {
                if (!TextUtils.isEmpty(item.getSystemName()))
                    helper.setText(R.id.tv_inventory_nametv, item.getSystemName());
                if (!TextUtils.isEmpty(item.getTotalSystemCost()))
                    helper.setText(R.id.tv_inventory_value, item.getTotalSystemCost());
            }
        }
    }

    /**
     * These static bridges let the anonymous listeners and the callback reach private members of
     * the activity.
     */
    public static void callSubmitInventory(CommercialOfferInventoryEditActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 4664, new Class[]{CommercialOfferInventoryEditActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, null, changeQuickRedirect, true, 4664, new Class[]{CommercialOfferInventoryEditActivity.class}, Void.TYPE);
            return;
        }
        activity.submitInventory();
    }

    public static void callRefreshTotalsDisplay(CommercialOfferInventoryEditActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 4665, new Class[]{CommercialOfferInventoryEditActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, null, changeQuickRedirect, true, 4665, new Class[]{CommercialOfferInventoryEditActivity.class}, Void.TYPE);
            return;
        }
        activity.refreshTotalsDisplay();
    }

    /**
     * hideSoftInput is inherited from BaseFragmentActivity.
     */
    public static void callFinishWithChanges(CommercialOfferInventoryEditActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 4666, new Class[]{CommercialOfferInventoryEditActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, null, changeQuickRedirect, true, 4666, new Class[]{CommercialOfferInventoryEditActivity.class}, Void.TYPE);
            return;
        }
        activity.hideSoftInput();
    }

    /**
     * Accessors used by the listeners. They return the field objects themselves, so writes through
     * them change this activity's state.
     */
    public static CommercialOfferModel.BusinessOfferBean getBusinessOffer(CommercialOfferInventoryEditActivity activity) {
        return activity.businessOffer;
    }

    public static CommercialOfferInventoryAdapter getInventoryAdapter(CommercialOfferInventoryEditActivity activity) {
        return activity.inventoryAdapter;
    }
}
