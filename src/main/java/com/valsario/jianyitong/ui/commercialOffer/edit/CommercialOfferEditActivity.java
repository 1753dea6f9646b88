/*
 * Lets the user enter or edit a commercial offer's customer and project details and choose which
 * systems it includes, before the next step opens the inventory edit screen. In onCreate the id is
 * read from the intent, the views are bound and initViews runs. initViews reads the add flag,
 * wires the title and the master switch, builds the list, then posts a load request. The callback
 * fills the text fields, keeps tax rate and remark in fields, snapshots each system into
 * detailItems and hands the system list to the adapter. Row switches and the master switch both
 * edit the same adapter beans. The Next action validates those beans and sends them with the
 * snapshot and form values to the inventory screen. A successful result there closes this screen
 * too.
 */
package com.valsario.jianyitong.ui.commercialOffer.edit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;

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
import com.valsario.jianyitong.model.commercialOffer.CommercialOfferModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.commercialOffer.detail.CommercialOfferBundle;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.TitleView;

import com.valsario.jianyitong.util.LogUtil;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Every method here first asks the Robust PatchProxy whether a patch handles it. If so, the call
 * is forwarded with the same arguments and its normal body is skipped.
 */
public class CommercialOfferEditActivity extends BaseFragmentActivity {
    /**
     * Patch redirect that every PatchProxy check in this class reads. While it holds no patch, the
     * checks report no support and the plain method bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.mInventoryRecyclerView)
    RecyclerView mInventoryRecyclerView;
    @BindView(R.id.edit_client_name)
    ContainsEmojiEditText editClientName;
    @BindView(R.id.edit_project_name)
    ContainsEmojiEditText editProjectName;
    @BindView(R.id.edit_client_address)
    ContainsEmojiEditText editClientAddress;
    @BindView(R.id.edit_contact_person)
    ContainsEmojiEditText editContactPerson;
    @BindView(R.id.edit_contact_phone)
    ContainsEmojiEditText editContactPhone;
    @BindView(R.id.all_switches)
    Switch all_switches;
    @BindView(R.id.onclickl)
    Button onclickl;
    /**
     * Created in setupRecyclerView before the load request is posted, so the load callback and the
     * Next button can read it.
     */
    private CommercialOfferEditAdapter adapter;
    /**
     * Only the adapter's first, empty list. Once the load succeeds, setNewData makes the model's
     * system list the adapter's data.
     */
    private ArrayList<CommercialOfferModel.BusinessOfferChecklistCustomListBean> checklistBeans = new ArrayList<>();
    /**
     * Snapshot of each system's id, selection and detail ids as loaded. Later switch toggles
     * change the adapter beans, not these items.
     */
    private List<CommercialOfferBundle> detailItems = new ArrayList<>();
    /**
     * Defaults to -1 when the intent has no id. It is only sent to the server when editing an
     * existing offer.
     */
    private int businessOfferId;
    /**
     * Only set from the loaded offer when editing. For a new offer it stays null and is passed on
     * as null.
     */
    private String remark;
    private String taxRate;
    /**
     * Read from the "is_add" extra, which defaults to true. It chooses between filling the form
     * from an existing offer and preselecting every system.
     */
    private boolean isAdd;

    /**
     * Static accessors and setters through which the anonymous callback and listeners below reach
     * this activity's private fields. The setters return the value they stored.
     */
    public static List getDetailItems(CommercialOfferEditActivity commercialOfferEditActivity) {
        return commercialOfferEditActivity.detailItems;
    }

    public static CommercialOfferEditAdapter getAdapter(CommercialOfferEditActivity commercialOfferEditActivity) {
        return commercialOfferEditActivity.adapter;
    }

    public static String getRemark(CommercialOfferEditActivity commercialOfferEditActivity) {
        return commercialOfferEditActivity.remark;
    }

    public static String setRemark(CommercialOfferEditActivity commercialOfferEditActivity, String remark) {
        commercialOfferEditActivity.remark = remark;
        return remark;
    }

    public static int getBusinessOfferId(CommercialOfferEditActivity commercialOfferEditActivity) {
        return commercialOfferEditActivity.businessOfferId;
    }

    public static String getTaxRate(CommercialOfferEditActivity commercialOfferEditActivity) {
        return commercialOfferEditActivity.taxRate;
    }

    public static String setTaxRate(CommercialOfferEditActivity commercialOfferEditActivity, String taxRate) {
        commercialOfferEditActivity.taxRate = taxRate;
        return taxRate;
    }

    public static boolean isAdd(CommercialOfferEditActivity commercialOfferEditActivity) {
        return commercialOfferEditActivity.isAdd;
    }

    /**
     * Checks a mainland-style mobile number: a 1, then one of 3, 4, 5, 7, 8 or 9, then nine more
     * digits. For example, 13812345678 passes and 12812345678 fails. When asked to, it shows a
     * toast on failure. A null string throws.
     */
    private boolean isValidPhone(String phone, boolean showToast) {
        Object[] args = {phone, new Boolean(showToast)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = {String.class, Boolean.TYPE};
        Class returnType = Boolean.TYPE;
        if (PatchProxy.isSupport(args, this, redirect, false, 4591, paramTypes, returnType)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{phone, new Boolean(showToast)}, this, changeQuickRedirect, false, 4591, new Class[]{String.class, returnType}, returnType)).booleanValue();
        }
        boolean matches = phone.matches("^1([345789])\\d{9}$");
        if (!matches && showToast) {
            showSuccessToast("请输入正确的电话号码");
        }
        return matches;
    }

    /**
     * Attaches the adapter to a vertical list. It must run before loadOfferData, whose callback
     * calls setNewData on this adapter.
     */
    private void setupRecyclerView() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4590, null, Void.TYPE)) {
            this.adapter = new CommercialOfferEditAdapter(this.checklistBeans);
            this.mInventoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            this.mInventoryRecyclerView.setAdapter(this.adapter);
            // Turns off nested scrolling so the list does not scroll on its own inside the layout
            // that holds it.
            this.mInventoryRecyclerView.setNestedScrollingEnabled(false);
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4590, null, Void.TYPE);
        }
    }

    /**
     * Sets or clears the selection on every system bean and then rebinds all rows. Unlike a row
     * switch, this does not check availability, so unavailable systems can become selected; the
     * Next check rejects that case.
     */
    public void setAllChecked(boolean isAllChecked) {
        Object[] args = new Object[]{Boolean.valueOf(isAllChecked)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(args, this, redirect, false, 4588, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            if (isAllChecked) {
                for (CommercialOfferModel.BusinessOfferChecklistCustomListBean bean : this.adapter.getData()) {
                    bean.setIfCheckEquipmentType(true);
                }
            } else {
                for (CommercialOfferModel.BusinessOfferChecklistCustomListBean bean : this.adapter.getData()) {
                    bean.setIfCheckEquipmentType(false);
                }
            }
            this.adapter.notifyDataSetChanged();
            return;
        }
        PatchProxy.accessDispatchVoid(args, this, redirect, false, 4588, new Class[]{Boolean.TYPE}, Void.TYPE);
    }

    private void loadOfferData() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4592, null, Void.TYPE)) {
            // The request is tagged with this activity. The same config endpoint serves both new
            // and existing offers.
            PostRequest postRequest = (PostRequest) OkGo.<CommercialOfferModel>post(ApiUrls.businessOfferSystemConfigUrl).tag(this);
            // An existing offer is loaded by its id; a new one only needs the system list
            if (!this.isAdd) {
                postRequest.params("businessOfferId", this.businessOfferId);
            }
            // The result arrives asynchronously after initViews has returned. The data is cast
            // straight to CommercialOfferModel before it is used.
            postRequest.execute(new CustomJsonCallBack<CommercialOfferModel>(this, Boolean.TRUE) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDataReceived(CommercialOfferModel data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 4598, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 4598, new Class[]{Object.class}, Void.TYPE);
                        return;
                    }
                    fillFromModel(data);
                }

                // Empty on purpose in this override: a failed load adds nothing to the list or the
                // fields, so the form keeps what it had.
                @Override
                public void showError(String msg, String errorCode) {
                }

                // For an existing offer, copies the stored contact and project fields into the
                // inputs and keeps tax rate and remark for later. For a new offer, marks every
                // system as selected. In both cases, snapshots each system into detailItems and
                // shows the list.
                public void fillFromModel(CommercialOfferModel commercialOfferModel) {
                    if (!PatchProxy.isSupport(new Object[]{commercialOfferModel}, this, changeQuickRedirect, false, 4597, new Class[]{CommercialOfferModel.class}, Void.TYPE)) {
                        if (!CommercialOfferEditActivity.isAdd(CommercialOfferEditActivity.this)) {
                            CommercialOfferEditActivity.this.editClientName.setText(commercialOfferModel.getBusinessOffer().getCustomerName());
                            CommercialOfferEditActivity.this.editProjectName.setText(commercialOfferModel.getBusinessOffer().getProjectName());
                            CommercialOfferEditActivity.this.editClientAddress.setText(commercialOfferModel.getBusinessOffer().getCustomerAddress());
                            CommercialOfferEditActivity.this.editContactPerson.setText(commercialOfferModel.getBusinessOffer().getContactName());
                            CommercialOfferEditActivity.this.editContactPhone.setText(commercialOfferModel.getBusinessOffer().getContactMobile());
                            CommercialOfferEditActivity.setTaxRate(CommercialOfferEditActivity.this, commercialOfferModel.getBusinessOffer().getTaxRate());
                            CommercialOfferEditActivity.setRemark(CommercialOfferEditActivity.this, commercialOfferModel.getBusinessOffer().getRemark());
                        } else {
                            // The preselection happens before the snapshot loop below, so for a
                            // new offer every CommercialOfferBundle and detail starts out selected.
                            for (CommercialOfferModel.BusinessOfferChecklistCustomListBean bean : commercialOfferModel.getSystemConfigurationList()) {
                                bean.setIfCheckEquipmentType(true);
                            }
                        }
                        // Items are appended, not replaced. Since the load runs once per onCreate,
                        // detailItems starts empty and ends with one item per system, in the same
                        // order as the list.
                        for (CommercialOfferModel.BusinessOfferChecklistCustomListBean bean : commercialOfferModel.getSystemConfigurationList()) {
                            CommercialOfferBundle item = new CommercialOfferBundle();
                            item.setCount(bean.getSystemId());
                            item.setSelected(bean.isIfCheckEquipmentType());
                            item.setOtherExpensesList(bean.getBusinessOfferOtherExpensesList());
                            ArrayList arrayList = new ArrayList();
                            // Each detail copy carries only the detail id and its system's
                            // selection flag, not the detail bean's own state. For example, a
                            // selected system with three devices yields three detail copies, all
                            // marked checked.
                            for (CommercialOfferModel.BusinessOfferDetailCustomListBean detailBean : bean.getSupplierEquipmentList()) {
                                CommercialOfferModel.BusinessOfferDetailCustomListBean businessOfferDetailCustomListBean = new CommercialOfferModel.BusinessOfferDetailCustomListBean();
                                businessOfferDetailCustomListBean.setBusinessOfferDetailId(detailBean.getBusinessOfferDetailId());
                                businessOfferDetailCustomListBean.setIfCheckEquipment(bean.isIfCheckEquipmentType());
                                arrayList.add(businessOfferDetailCustomListBean);
                            }
                            item.setDetailList(arrayList);
                            CommercialOfferEditActivity.getDetailItems(CommercialOfferEditActivity.this).add(item);
                        }
                        // Hands the model's list itself to the adapter, so toggling a switch
                        // changes these same bean objects, which Next later sends on.
                        CommercialOfferEditActivity.getAdapter(CommercialOfferEditActivity.this).setNewData(commercialOfferModel.getSystemConfigurationList());
                        return;
                    }
                    PatchProxy.accessDispatchVoid(new Object[]{commercialOfferModel}, this, changeQuickRedirect, false, 4597, new Class[]{CommercialOfferModel.class}, Void.TYPE);
                }
            });
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4592, null, Void.TYPE);
        }
    }

    /**
     * Must run after ButterKnife.bind because it uses the bound views. It reads the add flag
     * before loadOfferData decides which request and fill path to use.
     */
    private void initViews() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4587, null, Void.TYPE)) {
            this.isAdd = getIntent().getBooleanExtra("is_add", true);
            // The left back icon just closes the screen. The right text action validates the form
            // and moves on to the inventory step.
            this.mTitleView.setTitleWithLeftIconAndRightText("报价信息", R.drawable.ic_back, "下一步", new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4594, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4594, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    CommercialOfferEditActivity.this.finish();
                }
            }, new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4595, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4595, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // The required fields are checked in this order: client name, project name,
                    // address, contact person, phone. Only the first empty one gets a toast, and
                    // the handler stops there. The phone is only checked for being empty here.
                    if (TextUtils.isEmpty(CommercialOfferEditActivity.this.editClientName.getText().toString())) {
                        CommercialOfferEditActivity.this.showShortToast("客户名称不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(CommercialOfferEditActivity.this.editProjectName.getText().toString())) {
                        CommercialOfferEditActivity.this.showShortToast("项目名称不能为空");
                    } else if (TextUtils.isEmpty(CommercialOfferEditActivity.this.editClientAddress.getText().toString())) {
                        CommercialOfferEditActivity.this.showShortToast("客户地址不能为空");
                    } else if (TextUtils.isEmpty(CommercialOfferEditActivity.this.editContactPerson.getText().toString())) {
                        CommercialOfferEditActivity.this.showShortToast("联系人不能为空");
                    } else if (TextUtils.isEmpty(CommercialOfferEditActivity.this.editContactPhone.getText().toString())) {
                        CommercialOfferEditActivity.this.showShortToast("联系电话不能为空");
                    } else {
                        // isChecked notes whether any system is selected. isChanged and
                        // changedSystemName record the first selected system that is no longer
                        // available.
                        boolean isChecked = false;
                        boolean isChanged = false;
                        String changedSystemName = "";
                        if (CommercialOfferEditActivity.getAdapter(CommercialOfferEditActivity.this) != null) {
                            for (CommercialOfferModel.BusinessOfferChecklistCustomListBean bean : CommercialOfferEditActivity.getAdapter(CommercialOfferEditActivity.this).getData()) {
                                if (bean.isIfCheckEquipmentType()) {
                                    isChecked = true;
                                }
                            }
                            // Find the first selected system that is no longer available
                            Iterator<CommercialOfferModel.BusinessOfferChecklistCustomListBean> iterator = CommercialOfferEditActivity.getAdapter(CommercialOfferEditActivity.this).getData().iterator();
                            while (true) {
                                if (!iterator.hasNext()) {
                                    break;
                                }
                                CommercialOfferModel.BusinessOfferChecklistCustomListBean bean = iterator.next();
                                // A system counts as gone when getSystemIfAvailable returns 0.
                                // Example: systems A (selected, available) and B (selected, value
                                // 0) give isChecked true and changedSystemName B, so the B toast
                                // shows and the step is blocked.
                                if (bean.isIfCheckEquipmentType() && bean.getSystemIfAvailable() == 0) {
                                    changedSystemName = bean.getSystemName();
                                    isChanged = true;
                                    break;
                                }
                            }
                            // Having no selection takes precedence over the unavailable-system
                            // message, because it is tested first.
                            if (!isChecked) {
                                CommercialOfferEditActivity.this.showShortToast("至少选择一个系统才能进行下一步");
                                return;
                            }
                            if (isChanged) {
                                CommercialOfferEditActivity.this.showShortToast(changedSystemName + "设备已被删除请去掉选中");
                                return;
                            }
                        }
                        // Built fresh from the current inputs. The tax rate is not stored in it;
                        // it goes as its own "TaxRate" extra.
                        CommercialOfferModel.BusinessOfferBean businessOfferBean = new CommercialOfferModel.BusinessOfferBean();
                        businessOfferBean.setCustomerName(CommercialOfferEditActivity.this.editClientName.getText().toString());
                        businessOfferBean.setCustomerAddress(CommercialOfferEditActivity.this.editClientAddress.getText().toString());
                        businessOfferBean.setProjectName(CommercialOfferEditActivity.this.editProjectName.getText().toString());
                        businessOfferBean.setContactName(CommercialOfferEditActivity.this.editContactPerson.getText().toString());
                        businessOfferBean.setContactMobile(CommercialOfferEditActivity.this.editContactPhone.getText().toString());
                        businessOfferBean.setRemark(CommercialOfferEditActivity.getRemark(CommercialOfferEditActivity.this));
                        // The current adapter beans, including any toggles, go as "personInfo".
                        // The snapshot from loading goes separately as "sourceData". Both lists
                        // are cast to Serializable for the bundle.
                        List<CommercialOfferModel.BusinessOfferChecklistCustomListBean> data = CommercialOfferEditActivity.getAdapter(CommercialOfferEditActivity.this).getData();
                        Intent intent = new Intent(CommercialOfferEditActivity.this, CommercialOfferInventoryEditActivity.class);
                        intent.putExtra("businessOfferBean", businessOfferBean);
                        intent.putExtra("businessOfferId", CommercialOfferEditActivity.getBusinessOfferId(CommercialOfferEditActivity.this));
                        intent.putExtra("TaxRate", CommercialOfferEditActivity.getTaxRate(CommercialOfferEditActivity.this));
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("personInfo", (Serializable) data);
                        bundle.putSerializable("sourceData", (Serializable) CommercialOfferEditActivity.getDetailItems(CommercialOfferEditActivity.this));
                        intent.putExtras(bundle);
                        intent.putExtra("is_add", CommercialOfferEditActivity.isAdd(CommercialOfferEditActivity.this));
                        // The request code matches the one onActivityResult checks to decide
                        // whether to close this screen.
                        CommercialOfferEditActivity.this.startActivityForResult(intent, 123);
                    }
                }
            });
            // A click listener, not a checked-change listener, so setting this switch in code, as
            // the row listener does, never calls setAllChecked.
            this.all_switches.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4596, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4596, new Class[]{View.class}, Void.TYPE);
                    } else if (CommercialOfferEditActivity.this.all_switches.isChecked()) {
                        CommercialOfferEditActivity.this.setAllChecked(true);
                    } else {
                        CommercialOfferEditActivity.this.setAllChecked(false);
                    }
                }
            });
            // Building the adapter before posting the request ensures the callback's setNewData
            // always has an adapter to call.
            setupRecyclerView();
            loadOfferData();
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4587, null, Void.TYPE);
    }

    /**
     * Only an OK result from the inventory step's request code closes this screen. Before closing,
     * it passes OK back to its own caller and broadcasts the list-change action so offer lists can
     * refresh. Any other result keeps the form open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        Object[] args = {new Integer(requestCode), new Integer(resultCode), intent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = {Integer.TYPE, Integer.TYPE, Intent.class};
        Class returnType = Void.TYPE;
        if (!PatchProxy.isSupport(args, this, redirect, false, 4589, paramTypes, returnType)) {
            super.onActivityResult(requestCode, resultCode, intent);
            if (requestCode == 123 && resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                sendBroadcast(new Intent("commercial_offer_list_change"));
                finish();
                return;
            }
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, 4589, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, returnType);
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        if (!PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, 4586, new Class[]{Bundle.class}, Void.TYPE)) {
            super.onCreate(bundle);
            // Read before initViews, because loadOfferData, which initViews calls, sends this id
            // when editing.
            this.businessOfferId = getIntent().getIntExtra("businessOfferId", -1);
            setContentView(R.layout.activity_commercial_offer_edit);
            ButterKnife.bind(this);
            initViews();
            // Logs the collected system selections as JSON
            this.onclickl.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4593, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4593, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Prints detailItems as JSON. Because it holds the load-time snapshot, toggles
                    // made since then do not appear.
                    LogUtil.debug(new Gson().toJson((Object) CommercialOfferEditActivity.getDetailItems(CommercialOfferEditActivity.this)));
                }
            });
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{bundle}, this, changeQuickRedirect, false, 4586, new Class[]{Bundle.class}, Void.TYPE);
    }

    /**
     * Shows one row per system with its name and a switch. The switch writes the selection back
     * into the adapter's bean and keeps the activity's master switch in sync.
     */
    private class CommercialOfferEditAdapter extends BaseQuickAdapter<CommercialOfferModel.BusinessOfferChecklistCustomListBean, BaseViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The row layout must contain switch_inventory and tv_inventory_name, which bindItem looks
         * up.
         */
        public CommercialOfferEditAdapter(@Nullable List<CommercialOfferModel.BusinessOfferChecklistCustomListBean> list) {
            super(R.layout.adapter_commercial_inventory_select, list);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, CommercialOfferModel.BusinessOfferChecklistCustomListBean businessOfferChecklistCustomListBean) {
            if (PatchProxy.isSupport(new Object[]{baseViewHolder, businessOfferChecklistCustomListBean}, this, changeQuickRedirect, false, 4601, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{baseViewHolder, businessOfferChecklistCustomListBean}, this, changeQuickRedirect, false, 4601, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
                return;
            }
            bindItem(baseViewHolder, businessOfferChecklistCustomListBean);
        }

        /**
         * True only when every bean is selected. An empty list also returns true, so with no
         * systems the master switch would show as on.
         */
        private boolean isAllChecked() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4600, null, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4600, null, Boolean.TYPE)).booleanValue();
            }
            boolean allChecked = true;
            for (CommercialOfferModel.BusinessOfferChecklistCustomListBean bean : getData()) {
                if (!bean.isIfCheckEquipmentType()) {
                    allChecked = false;
                }
            }
            return allChecked;
        }

        /**
         * Sets the switch from the bean before attaching this row's listener. The listener then
         * handles user toggles for whichever bean sits at the holder's current position.
         */
        protected void bindItem(BaseViewHolder baseViewHolder, CommercialOfferModel.BusinessOfferChecklistCustomListBean businessOfferChecklistCustomListBean) {
            if (!PatchProxy.isSupport(new Object[]{baseViewHolder, businessOfferChecklistCustomListBean}, this, changeQuickRedirect, false, 4599, new Class[]{BaseViewHolder.class, CommercialOfferModel.BusinessOfferChecklistCustomListBean.class}, Void.TYPE)) {
                Switch inventorySwitch = (Switch) baseViewHolder.getView(R.id.switch_inventory);
                inventorySwitch.setOnCheckedChangeListener(null);
                inventorySwitch.setChecked(businessOfferChecklistCustomListBean.isIfCheckEquipmentType());
                baseViewHolder.setText(R.id.tv_inventory_name, businessOfferChecklistCustomListBean.getSystemName());
                // Availability is read from the bean bound here, but the selection is written to
                // the bean at the holder's current adapter position. The two agree as long as rows
                // have not moved since binding.
                inventorySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        Object[] args = {compoundButton, new Boolean(isChecked)};
                        ChangeQuickRedirect redirect = changeQuickRedirect;
                        Class[] paramTypes = {CompoundButton.class, Boolean.TYPE};
                        Class returnType = Void.TYPE;
                        if (PatchProxy.isSupport(args, this, redirect, false, 4603, paramTypes, returnType)) {
                            PatchProxy.accessDispatchVoid(new Object[]{compoundButton, new Boolean(isChecked)}, this, changeQuickRedirect, false, 4603, new Class[]{CompoundButton.class, Boolean.TYPE}, returnType);
                            return;
                        }
                        // A system that is no longer available cannot be selected
                        if (businessOfferChecklistCustomListBean.getSystemIfAvailable() != 0) {
                            CommercialOfferEditAdapter.this.getData().get(baseViewHolder.getAdapterPosition()).setIfCheckEquipmentType(isChecked);
                        } else {
                            // Example: turning on an unavailable row shows the toast, then
                            // setChecked(false) runs this listener again with false. That second
                            // call takes the same branch without a toast, and it ends there
                            // because the switch is already off.
                            if (isChecked) {
                                CommercialOfferEditActivity.this.showShortToast("该系统已删除");
                            }
                            inventorySwitch.setChecked(false);
                            CommercialOfferEditAdapter.this.getData().get(baseViewHolder.getAdapterPosition()).setIfCheckEquipmentType(false);
                        }
                        // Recomputes the master switch from all beans after every row change, so
                        // turning off any one row also turns off the master switch.
                        CommercialOfferEditActivity.this.all_switches.setChecked(CommercialOfferEditAdapter.isAllItemsChecked(CommercialOfferEditAdapter.this));
                    }
                });
                return;
            }
            PatchProxy.accessDispatchVoid(new Object[]{baseViewHolder, businessOfferChecklistCustomListBean}, this, changeQuickRedirect, false, 4599, new Class[]{BaseViewHolder.class, CommercialOfferModel.BusinessOfferChecklistCustomListBean.class}, Void.TYPE);
        }

        /**
         * Static entry used by the row listener to run the private isAllChecked on a given
         * adapter. It goes through the same patch check as the other methods.
         */
        public static boolean isAllItemsChecked(CommercialOfferEditAdapter commercialOfferEditAdapter) {
            if (PatchProxy.isSupport(new Object[]{commercialOfferEditAdapter}, null, changeQuickRedirect, true, 4602, new Class[]{CommercialOfferEditAdapter.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{commercialOfferEditAdapter}, null, changeQuickRedirect, true, 4602, new Class[]{CommercialOfferEditAdapter.class}, Boolean.TYPE)).booleanValue();
            }
            return commercialOfferEditAdapter.isAllChecked();
        }
    }
}
