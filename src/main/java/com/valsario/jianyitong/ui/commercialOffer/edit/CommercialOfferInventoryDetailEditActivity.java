/*
 * Edits one checklist entry: a list of equipment rows, each with an on/off switch, a quantity and
 * a unit price, followed by a footer of extra-expense rows. Each extra-expense row has a rate,
 * read as a percent of the checked equipment total, and an amount, and the two are kept in sync.
 * The bean arrives in the intent, the adapter edits its equipment beans in place, and the confirm
 * button rebuilds the expense list from the footer views, validates it and returns the bean with
 * setResult. The rateFocused and fundsFocused flags decide which field of an expense row drives
 * the other. recalcTotal writes the checked subtotals plus all expense amounts into tvFunds.
 * onCreate must read the extras and seed defaults before initViews, because the adapter must exist
 * before any expense row is added.
 */
package com.valsario.jianyitong.ui.commercialOffer.edit;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.dialog.standard.StandardBottomDialog2;
import com.valsario.jianyitong.model.commercialOffer.CommercialOfferModel;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.EditTextDecimalAddUnit;
import com.valsario.jianyitong.view.MoneyEditText;
import com.valsario.jianyitong.view.TitleView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Activity class for editing BOM list detail item.
 */

public class CommercialOfferInventoryDetailEditActivity extends BaseFragmentActivity {
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_deviceName)
    TextView tvDeviceName;
    @BindView(R.id.tv_funds)
    TextView tvFunds;
    @BindView(R.id.switch_checkall_btn)
    Switch switch_checkall;
    /**
     * Entry passed in under "SupplierEquipmentList". The adapter is built on this bean's own
     * equipment list, so row edits change it directly, and confirm writes the lists back onto it
     * before returning it.
     */
    CommercialOfferModel.BusinessOfferChecklistCustomListBean checklistBean;
    /**
     * Inner adapter that owns the equipment rows and also computes the totals shown in tvFunds.
     */
    CommercialOfferInventoryDetailEditAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Footer layout with one child view per extra-expense row. buildOtherExpensesList and
     * recalcTotal read these child views rather than a model list, so the views are the only live
     * copy of expense data while editing.
     */
    private LinearLayout fundsContainer;
    /**
     * Read in onCreate with defaults true for is_add and false for IS_ADD_EDIT. Together they
     * decide whether the defaults are seeded.
     */
    private boolean isAdd;
    private boolean isAddEdit;

    private void initViews() {
        // Left icon closes without a result. Right text confirms, saving data only when the
        // adapter exists.
        mTitleView.setTitleWithLeftIconAndRightText("清单详情", R.drawable.ic_back, "确认", v -> finish(), v -> {
            if (adapter != null) {

                checklistBean.setSupplierEquipmentList(adapter.getData());
                // A zero total, shown as "0.00", is stored as an empty string instead.
                checklistBean.setTotalSystemCost(tvFunds.getText().toString().equals("0.00") ? "" : tvFunds.getText().toString());

                checklistBean.setBusinessOfferOtherExpensesList(buildOtherExpensesList());
                // Flags are collected across all rows, then only the first failing category is
                // toasted, in the order name, ratio, price. An empty expense list passes straight
                // to returning the result.
                boolean nameError = false, rateError = false, fundsError = false;
                for (CommercialOfferModel.BusinessOfferOtherExpensesListBean item : checklistBean.getBusinessOfferOtherExpensesList()) {
                    if (TextUtils.isEmpty(item.getOtherExpensesName())) {
                        nameError = true;
                    }
                    if (TextUtils.isEmpty(item.getOtherExpensesRatio())) {
                        rateError = true;
                    }
                    if (TextUtils.isEmpty(item.getOtherExpensesPrice())) {
                        fundsError = true;
                    }

                }
                if (nameError) {
                    showShortToast("其他费用材料名称不能为空");
                } else if (rateError) {
                    showShortToast("其他费用费率不能为空");
                } else if (fundsError) {
                    showShortToast("其他费用金额不能为空");
                } else {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("BusinessOfferDetailCustomListBean", checklistBean);
                    // The incoming "postion" index is echoed back, defaulting to 0, so the caller
                    // can tell which entry was edited.
                    intent.putExtra("postion", getIntent().getIntExtra("postion", 0));
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();

                }

            }

        });

        setupList();

        // A click listener rather than a checked-change listener. The adapter's programmatic
        // setChecked on this switch therefore does not trigger checkAll again.
        switch_checkall.setOnClickListener(v -> {
            if (switch_checkall.isChecked()) {
                checkAll(true);
            } else {
                checkAll(false);
            }
        });


    }


    /**
     * Builds fresh beans from the footer rows in display order. The row's ids live in view tags:
     * the rate field's tag holds businessOfferId and the amount field's tag holds otherExpensesId.
     */
    private ArrayList<CommercialOfferModel.BusinessOfferOtherExpensesListBean> buildOtherExpensesList() {
        ArrayList<CommercialOfferModel.BusinessOfferOtherExpensesListBean> list = new ArrayList<>();
        for (int i = 0; i < fundsContainer.getChildCount(); i++) {
            CommercialOfferModel.BusinessOfferOtherExpensesListBean item = new CommercialOfferModel.BusinessOfferOtherExpensesListBean();
            View brandParent = fundsContainer.getChildAt(i);
            ContainsEmojiEditText editText = brandParent.findViewById(R.id.edit_device_name);
            EditTextDecimalAddUnit editRate = brandParent.findViewById(R.id.edit_rate);
            MoneyEditText editFunds = brandParent.findViewById(R.id.edit_funds);
            item.setOtherExpensesName(editText.getText().toString());
            item.setOtherExpensesRatio(editRate.getText().toString());
            // Commas are removed so the stored price is a plain number, the same way recalcTotal
            // parses it.
            item.setOtherExpensesPrice(editFunds.getText().toString().replace(",", ""));
            // A missing tag becomes null. Any present tag is cast to String.
            String businessOfferId = editRate.getTag() == null ? null : (String) editRate.getTag(),
                    otherExpensesId = editFunds.getTag() == null ? null : (String) editFunds.getTag();
            item.setOtherExpensesId(otherExpensesId);
            item.setBusinessOfferId(businessOfferId);
            list.add(item);
        }
        return list;
    }

    private void setupList() {
        // tvFunds is handed to the adapter, which writes the grand total into it on every
        // recalcTotal.
        adapter = new CommercialOfferInventoryDetailEditAdapter(checklistBean.getSupplierEquipmentList(), tvFunds);
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        // Nested scrolling is turned off on the RecyclerView.
        mRecyclerView.setNestedScrollingEnabled(false);
        tvDeviceName.setText(getIntent().getStringExtra("deviceName"));


        // The footer is inflated without a parent. It is attached later as the adapter's footer
        // view, so it is always the last adapter position.
        View foot_other_funds = View.inflate(this, R.layout.foot_commercial_offer_other_funds, null);
        fundsContainer = foot_other_funds.findViewById(R.id.lly_parent);
        foot_other_funds.findViewById(R.id.tv_add_funds).setOnClickListener(v -> {
            addEmptyFundsRow();
        });


        // Restores saved expense rows. Only name and ratio are passed, because addFundsRow derives
        // each amount from the rate. Empty ids are turned into null so the rebuilt beans carry
        // null rather than "".
        for (CommercialOfferModel.BusinessOfferOtherExpensesListBean bean :
                checklistBean.getBusinessOfferOtherExpensesList()) {
            String businessOfferId = bean.getBusinessOfferId(), otherExpensesId = bean.getOtherExpensesId();
            addFundsRow(bean.getOtherExpensesName(), bean.getOtherExpensesRatio(), TextUtils.isEmpty(businessOfferId) ? null : businessOfferId,
                    TextUtils.isEmpty(otherExpensesId) ? null : otherExpensesId);

        }
        // Added after the rows are filled, so the footer appears with all restored rows at once.
        adapter.addFooterView(foot_other_funds);

    }

    /**
     * A row created by the user gets empty-string tags, unlike restored rows, whose missing ids
     * become null.
     */
    private void addEmptyFundsRow() {
        addFundsRow("", "", "", "");
    }

    /**
     * Posted so it runs after layout, when the container height is known. It scrolls to the
     * footer, which is the last adapter item, with a negative offset of the container height.
     */
    private void scrollToLastRow() {
        fundsContainer.post(new Runnable() {
            @Override
            public void run() {
                layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, -fundsContainer
                        .getHeight());
            }
        });
    }

    /**
     * Inflates an expense row, appends it to the footer and wires its two fields so that editing
     * one rewrites the other against adapter.getCheckedTotal().
     */
    private void addFundsRow(String deviceName, String rate, String businessOfferId, String otherExpensesId) {
        // Both flags are true during setup, so the rate watcher fired by setText(rate) below
        // computes the amount. The amount watcher is not attached yet at that point, so no
        // conversion runs back the other way.
        rateFocused = true;
        fundsFocused = true;
        View brandParent = View.inflate(CommercialOfferInventoryDetailEditActivity.this, R.layout.item_commercial_offer_other_funds, null);
        fundsContainer.addView(brandParent);
        ContainsEmojiEditText editText = brandParent.findViewById(R.id.edit_device_name);
        editText.setText(deviceName);
        EditTextDecimalAddUnit editRate = brandParent.findViewById(R.id.edit_rate);
        editRate.setTag(businessOfferId);
        MoneyEditText editFunds = brandParent.findViewById(R.id.edit_funds);
        editFunds.setTag(otherExpensesId);
        editRate.setDigitsAndUnit(3, 2, "");

        // Focus on the rate makes it the driving field and the amount the follower. The amount
        // field's listener does the reverse, so after any focus event the flags are opposite.
        editRate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                rateFocused = hasFocus;
                fundsFocused = !hasFocus;
            }
        });
        editRate.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Example: checked total 10000 and rate 3 give an amount of 300.00. Setting the
                // amount fires its watcher, but fundsFocused is false, so both of its branches are
                // skipped and no loop occurs. recalcTotal(false) refreshes the grand total without
                // rewriting the rates.
                if (!TextUtils.isEmpty(editRate.getText().toString()) && rateFocused) {
                    editFunds.setText(rateToFunds(Double.valueOf(Double.parseDouble(editRate.getText().toString()))));
                    adapter.recalcTotal(false);
                } else if (rateFocused && !fundsFocused) {
                    editFunds.setText("");
                    adapter.recalcTotal(false);
                }
            }
        });

        editRate.setText(rate);

        editFunds.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                fundsFocused = hasFocus;
                rateFocused = !hasFocus;
            }
        });
        editFunds.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Amounts above the checked total are refused: the text is reset to the total and
                // this watcher fires again with a value that passes. Example: total 5000 and input
                // 6000 make the field show the total, and the rate becomes 100.00.
                if (!TextUtils.isEmpty(editFunds.getText().toString()) && fundsFocused) {
                    String fundsStr = editFunds.getText().toString().replace(",", "");
                    double totalStr = adapter.getCheckedTotal().doubleValue();
                    if (Double.parseDouble(fundsStr) > totalStr) {
                        showShortToast("输入金额不能大于总金额");
                        editFunds.setText(totalStr + "");
                        return;
                    }
                    // Setting the rate fires the rate watcher, but rateFocused is false here, so
                    // it neither recomputes the amount nor clears it.
                    editRate.setText(fundsToRate(Double.parseDouble(fundsStr)));
                    adapter.recalcTotal(false);
                } else if (fundsFocused && !rateFocused) {
                    editRate.setText("");
                    adapter.recalcTotal(false);
                }
            }
        });
        editRate.setDigitsAndUnit(3, 2, "");
        scrollToLastRow();
        ImageView imgClose = brandParent.findViewById(R.id.imgClose);
        // Removing a row rescrolls to the footer and recomputes the grand total without touching
        // the other rows' rates.
        imgClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                fundsContainer.removeView(brandParent);
                scrollToLastRow();
                if (adapter != null) {
                    adapter.recalcTotal(false);

                }

            }
        });

        // Both flags are cleared, so later programmatic text changes in the row do nothing until a
        // field gains focus or recalcTotal(true) sets rate-driving mode.
        rateFocused = false;
        fundsFocused = false;
    }

    /**
     * The rate is divided by 100 at scale 4 with half-up rounding, then multiplied by the checked
     * total. Example: rate 15 gives 0.15, and on a total of 2000 that is 300.
     */
    private String rateToFunds(Double rate) {
        BigDecimal bigDecimal2 = new BigDecimal(rate.doubleValue());
        BigDecimal bigDecimal4 = new BigDecimal("100");
        BigDecimal bigDecimal5 = bigDecimal2.divide(bigDecimal4, 4, BigDecimal.ROUND_HALF_UP);//除法
        return CommonUtils.formatTwoDecimalsStr(String.valueOf(adapter.getCheckedTotal().multiply(bigDecimal5).doubleValue()));
    }

    /**
     * The guard uses the integer part of the checked total, so any total below 1, including zero,
     * gives an empty rate and never divides. Example: 300 / 10000 at scale 4 is 0.0300, times 100
     * gives 3.
     */
    private String fundsToRate(double funds) {
        if (adapter.getCheckedTotal().intValue() != 0) {
            BigDecimal bigDecimal1 = new BigDecimal(funds);
            BigDecimal bigDecimal2 = adapter.getCheckedTotal();
            BigDecimal bigDecimal3 = bigDecimal1.divide(bigDecimal2, 4, BigDecimal.ROUND_HALF_UP);//除法
            BigDecimal bigDecimal4 = new BigDecimal("100");
            BigDecimal bigDecimal5 = bigDecimal3.multiply(bigDecimal4); //乘
            return CommonUtils.format2Decimals(bigDecimal5.doubleValue());
        } else {
            return "";
        }

    }


    private void showPicker(TextView textView, String title, LinearLayout wholePanel) {
        String originVal = textView.getText().toString();

        ArrayList<String> list = new ArrayList<>();
        list.add("按百分比收费");
        list.add("按固定金额收费");
        if (picker == null) {
            picker = new StandardBottomDialog2(CommercialOfferInventoryDetailEditActivity.this, title, list, originVal, (firstLoaded, submit, selectedVal) -> {
                if (submit) {
                    textView.setText(selectedVal);
                    if (selectedVal.equals("按百分比收费")) {
                        wholePanel.setVisibility(View.VISIBLE);
                    } else {
                        wholePanel.setVisibility(View.GONE);
                    }
                }
            });
        }
        picker.show();
    }

    /**
     * Shared by every expense row's watchers and by adapter.recalcTotal. Which flag is true
     * decides whether the rate or the amount is recomputed when the other changes.
     */
    boolean rateFocused, fundsFocused;
    private StandardBottomDialog2 picker;

    /**
     * Sets every equipment bean's flag and rebinds all rows. Each rebind runs updateRowData, which
     * recalculates the totals and the expense amounts.
     */
    public void checkAll(boolean isChecked) {
        if (isChecked) {
            for (CommercialOfferModel.BusinessOfferDetailCustomListBean bean : adapter.getData()) {
                bean.setIfCheckEquipment(true);
            }
        } else {
            for (CommercialOfferModel.BusinessOfferDetailCustomListBean bean : adapter.getData()) {
                bean.setIfCheckEquipment(false);
            }
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commercial_inventory_detail_edit);
        ButterKnife.bind(this);
        // The bean extra is dereferenced with no null check, so callers must always supply it.
        checklistBean = (CommercialOfferModel.BusinessOfferChecklistCustomListBean) getIntent().getSerializableExtra("SupplierEquipmentList");
        isAdd = getIntent().getBooleanExtra("is_add", true);
        isAddEdit = getIntent().getBooleanExtra("IS_ADD_EDIT", false);

        // For a new entry (is_add true and IS_ADD_EDIT false), every equipment row is checked. Any
        // existing expense list is replaced by two rows with ratios 3 and 15 and no ids.
        if (isAdd && !isAddEdit) {
            for (CommercialOfferModel.BusinessOfferDetailCustomListBean bean : checklistBean.getSupplierEquipmentList()
            ) {
                bean.setIfCheckEquipment(true);
            }
            ArrayList<CommercialOfferModel.BusinessOfferOtherExpensesListBean> list = new ArrayList<>();
            CommercialOfferModel.BusinessOfferOtherExpensesListBean bean1 = new CommercialOfferModel.BusinessOfferOtherExpensesListBean();
            bean1.setOtherExpensesName("辅材费用");
            bean1.setOtherExpensesRatio("3");
            CommercialOfferModel.BusinessOfferOtherExpensesListBean bean2 = new CommercialOfferModel.BusinessOfferOtherExpensesListBean();
            bean2.setOtherExpensesName("安装费用");
            bean2.setOtherExpensesRatio("15");
            list.add(bean1);
            list.add(bean2);
            checklistBean.setBusinessOfferOtherExpensesList(list);

        }

        // Runs last, so setupList sees the seeded lists.
        initViews();
    }

    /**
     * No-op base so watchers override only afterTextChanged. The adapter also checks for this type
     * in view tags to find and remove a recycled row's previous watcher.
     */
    public abstract class SimpleTextWatcher implements TextWatcher {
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

    /**
     * Binds equipment rows through convert and bindRow. Its totals reach into the enclosing
     * activity's fundsContainer and focus flags, so it only works as an inner class of this
     * activity.
     */
    public class CommercialOfferInventoryDetailEditAdapter extends BaseQuickAdapter<CommercialOfferModel.BusinessOfferDetailCustomListBean, BaseViewHolder> {

        protected void bindRow(BaseViewHolder helper, CommercialOfferModel.BusinessOfferDetailCustomListBean item) {

            Switch sb = helper.getView(R.id.switch_inventory);
            sb.setOnCheckedChangeListener(null);
            sb.setChecked(item.isIfCheckEquipment());
            final EditText edit_count = helper.getView(R.id.edit_count);
            final MoneyEditText edit_funds = helper.getView(R.id.edit_funds);
            final TextView tv_totalfunds = helper.getView(R.id.tv_total_funds);
            tv_totalfunds.setText(CommonUtils.format2Decimals(item.getBusinessSubtotalPrice()));
            // A toggle stores the flag, recomputes the subtotal and totals, then sets the master
            // switch to whether every row is now checked.
            sb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                    item.setIfCheckEquipment(isChecked);
                    updateRowData(item.getBusinessQuotedPrice(), item.getBusinessAmount(), item);
                    outerActivity().switch_checkall.setChecked(areAllChecked());
                }
            });
            // Every bind recomputes the subtotal as price × amount and calls recalcTotal(true).
            // That also re-derives each expense amount from its rate against the new checked
            // total.
            updateRowData(item.getBusinessQuotedPrice(), item.getBusinessAmount(), item);
            // Recycled views keep their old watchers. The one saved in the tag is removed before
            // setText, so the new text does not write into the previous item's bean.
            if (edit_count.getTag() != null && edit_count.getTag() instanceof SimpleTextWatcher) {
                edit_count.removeTextChangedListener((SimpleTextWatcher) edit_count.getTag());
            }


            edit_count.setText((item.getBusinessAmount() == 0 ? 0 : item.getBusinessAmount()) + "");
            TextWatcher watcher = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);

                    TextUtils.isEmpty(edit_count.getText().toString());
                    // An empty count counts as 0. updateRowView updates the bean and this row's
                    // subtotal text without notifying the adapter, so the field keeps focus while
                    // the user types.
                    updateRowView(item.getBusinessQuotedPrice(), !CommonUtils.isEmptyString(edit_count.getText().toString())
                            ? Integer.parseInt(edit_count.getText().toString()) : 0, item, tv_totalfunds);
                }
            };
            edit_count.addTextChangedListener(watcher);
            edit_count.setTag(watcher);
            if (edit_funds.getTag() != null && edit_funds.getTag() instanceof SimpleTextWatcher) {
                edit_funds.removeTextChangedListener((SimpleTextWatcher) edit_funds.getTag());
            }
            edit_funds.setText(CommonUtils.format2Decimals(item.getBusinessQuotedPrice()));
            TextWatcher watcher2 = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    double unit = 0;
                    if (!TextUtils.isEmpty(s.toString())) {
                        // Parses getMoneyText() rather than the raw text; an empty field counts as
                        // a price of 0.
                        unit = Double.valueOf(edit_funds.getMoneyText()).doubleValue();
                    }
                    updateRowView(unit, item.getBusinessAmount(), item, tv_totalfunds);
                }
            };
            edit_funds.addTextChangedListener(watcher2);
            edit_funds.setTag(watcher2);

            if (!TextUtils.isEmpty(item.getEquipmentName())) {
                helper.setText(R.id.tv_device_name, item.getEquipmentName());
            } else {
                helper.setText(R.id.tv_device_name, "");
            }

            helper.setText(R.id.tv_specifications, item.getEquipmentSpecification());
            helper.setText(R.id.tv_funds, CommonUtils.format2Decimals(item.getEquipmentGuidePrice()) + "元");

            // Plus and minus read the visible count, update the bean, then rebind all rows so the
            // field shows the new count. Minus stops at 0.
            helper.getView(R.id.tv_add).setOnClickListener(v -> {

                if (!TextUtils.isEmpty(edit_count.getText().toString())) {
                    int i = Integer.parseInt(edit_count.getText().toString());
                    if (i >= 0) {
                        updateRowData(item.getBusinessQuotedPrice(), i + 1, item);
                        CommercialOfferInventoryDetailEditAdapter.this.notifyDataSetChanged();
                    }
                }
            });
            helper.getView(R.id.tv_reduce).setOnClickListener(v -> {

                if (!TextUtils.isEmpty(edit_count.getText().toString())) {
                    int i = Integer.parseInt(edit_count.getText().toString());
                    if (i > 0) {
                        updateRowData(item.getBusinessQuotedPrice(), i - 1, item);
                        CommercialOfferInventoryDetailEditAdapter.this.notifyDataSetChanged();
                    }
                }
            });

        }

        /**
         * Example: price 12.5 and count 4 give a subtotal of 50. Unlike updateRowView, this writes
         * nothing to the row's views and relies on a later rebind to show it.
         */
        private void updateRowData(Double price, int count, CommercialOfferModel.BusinessOfferDetailCustomListBean item) {
            String mMoneyStr = CommonUtils.format2Decimals(new BigDecimal(Double.valueOf(price.doubleValue())).multiply(new BigDecimal(Double.valueOf(count))).doubleValue());

            item.setBusinessQuotedPrice(price);
            item.setBusinessAmount(count);
            item.setBusinessSubtotalPrice(Double.parseDouble(mMoneyStr));
            recalcTotal(true);
        }


        private void updateRowView(Double price, int count, CommercialOfferModel.BusinessOfferDetailCustomListBean item, TextView tv_totalfunds) {
            String mMoneyStr = CommonUtils.format2Decimals(new BigDecimal(Double.valueOf(price.doubleValue())).multiply(new BigDecimal(Double.valueOf(count))).doubleValue());

            item.setBusinessQuotedPrice(price);
            item.setBusinessAmount(count);
            item.setBusinessSubtotalPrice(Double.parseDouble(mMoneyStr));
            tv_totalfunds.setText("" + CommonUtils.format2Decimals(Double.parseDouble(mMoneyStr)));


            recalcTotal(true);
        }

        /**
         * Returns true for an empty list.
         */
        private boolean areAllChecked() {
            boolean r = true;
            for (CommercialOfferModel.BusinessOfferDetailCustomListBean bean : getData()) {
                if (!bean.isIfCheckEquipment()) {
                    r = false;
                }

            }
            return r;

        }

        /**
         * Grand total is the checked equipment subtotals plus every expense row's amount, with
         * commas stripped and empty fields skipped. Example: 10000 checked, with rows of 300 and
         * 1500, shows 11800. With true, the flags switch to rate-driving and each rate is set to
         * itself, so its watcher recomputes the amount from the new checked total and calls back
         * with false, which ends the chain.
         */
        public void recalcTotal(boolean isFirstLoad) {
            BigDecimal total = new BigDecimal(("0.00"));
            for (CommercialOfferModel.BusinessOfferDetailCustomListBean bean : getData()) {
                if (bean.isIfCheckEquipment()) {
                    total = total.add(new BigDecimal(bean.getBusinessSubtotalPrice()));
                }
            }
            BigDecimal totalSub = new BigDecimal(("0.00"));
            for (int i = 0; i < outerActivity().fundsContainer.getChildCount(); i++) {
                if (outerActivity().fundsContainer.getChildAt(i) != null) {
                    MoneyEditText editFunds = outerActivity().fundsContainer.getChildAt(i).findViewById(R.id.edit_funds);
                    String fundsStr = editFunds.getText().toString().replace(",", "");
                    if (!TextUtils.isEmpty(fundsStr)) {
                        totalSub = totalSub.add(new BigDecimal(fundsStr));

                    }
                }
            }


            totalView.setText("" + CommonUtils.format2Decimals(totalSub.add(total).doubleValue()));

            if (isFirstLoad) {
                outerActivity().rateFocused = true;
                outerActivity().fundsFocused = false;
                for (int i = 0; i < outerActivity().fundsContainer.getChildCount(); i++) {
                    if (outerActivity().fundsContainer.getChildAt(i) != null) {
                        EditTextDecimalAddUnit editRate = outerActivity().fundsContainer.getChildAt(i).findViewById(R.id.edit_rate);
                        editRate.setText(editRate.getText().toString().replace(",", ""));
                    }
                }

            }


        }

        private CommercialOfferInventoryDetailEditActivity outerActivity() {
            return CommercialOfferInventoryDetailEditActivity.this;
        }

        private TextView totalView;


        private Map<String, TextWatcher> watcherMap = new Hashtable<String, TextWatcher>();


        public CommercialOfferInventoryDetailEditAdapter(@Nullable List<CommercialOfferModel.BusinessOfferDetailCustomListBean> data, TextView totalView) {
            super(R.layout.adapter_commercial_inventory_detail, data);
            this.totalView = totalView;
        }

        @Override
        protected void convert(BaseViewHolder helper, CommercialOfferModel.BusinessOfferDetailCustomListBean item) {
            bindRow(helper, item);

        }


        /**
         * Same sum as the first loop of recalcTotal but without expenses. It is the base for rate
         * and amount conversion and the cap on entered amounts.
         */
        public BigDecimal getCheckedTotal() {
            BigDecimal total = new BigDecimal(("0.00"));
            for (CommercialOfferModel.BusinessOfferDetailCustomListBean bean : getData()) {
                if (bean.isIfCheckEquipment()) {
                    total = total.add(new BigDecimal(bean.getBusinessSubtotalPrice()));
                }
            }
            return total;
        }
    }

}
