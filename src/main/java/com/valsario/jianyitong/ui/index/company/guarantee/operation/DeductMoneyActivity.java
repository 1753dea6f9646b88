/*
 * Lets the user enter a deduction amount for each fee item the server returns, shows the running
 * total and hands the amounts back to the calling screen. onCreate reads the caller's earlier
 * amounts and note from the intent, then requests the fee item list. The response handler either
 * builds empty input rows or first copies the saved amounts onto matching items. Each row's text
 * changes recompute the total and toggle the commit button's selected state, which submitResult
 * treats as the permission to finish with RESULT_OK.
 */
package com.valsario.jianyitong.ui.index.company.guarantee.operation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.model.guarantee.GmDetailBean;
import com.valsario.jianyitong.model.guarantee.GmInventoryBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.MoneyEditText;
import com.valsario.jianyitong.view.ScrollEditText;
import com.valsario.jianyitong.view.TitleView;

import com.jakewharton.rxbinding4.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The commit button's selected flag doubles as the "may submit" state; it is set only by
 * updateTotalAmount or by an empty item list.
 */
public class DeductMoneyActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.lly)
    LinearLayout lly;
    @BindView(R.id.mCommitBtn)
    TextView mCommitBtn;
    @BindView(R.id.tv_deductMoney)
    TextView tvDeductMoney;
    @BindView(R.id.editText)
    ScrollEditText editText;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;

    /**
     * Last total computed by updateTotalAmount; returned to the caller as the "sum" extra.
     */
    private double deductSum;//扣费总金额
    private String jsonString;
    /**
     * Non-null only when the caller passed "json_string"; that decides whether the server items
     * are merged with saved amounts or shown empty.
     */
    private List<GmDetailBean.DataBean.DepositInventoryList> depositInventoryList;
    /**
     * moneyEditTexts and inventoryIds are parallel lists: index i of each belongs to the same row,
     * which buildDeductJson relies on.
     */
    private List<MoneyEditText> moneyEditTexts;
    private List<Integer> inventoryIds;
    /**
     * True when the server returned no fee items, so submitting sends an empty array instead of
     * reading rows.
     */
    private boolean noDeductItems;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gm_deduct_money);
        // Binding must happen before any helper below touches the view fields.
        ButterKnife.bind(this);
        initTitleView();
        // Must run before the request so depositInventoryList is already parsed when the response
        // picks its branch.
        readIntentExtras();
        requestDeductInventory();
        mCommitBtn.setOnClickListener(this);
    }

    private void initTitleView() {
        mTitleView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        mTitleView.setTitleColor(ContextCompat.getColor(this, R.color.black_9));
        mTitleView.setTitleWithLeftIcon("编辑扣除金额", R.drawable.ic_back_blank, this);
    }

    private void readIntentExtras() {
        jsonString = getIntent().getStringExtra("json_string");
        String text = getIntent().getStringExtra("text");
        if (jsonString != null) {
            parseDepositInventoryList();
        }
        if (text != null) {
            editText.setText(text);
        }
    }

    private void requestDeductInventory() {
        ((PostRequest) OkGo.post(ApiUrls.depositInventoryUrl)
                .tag(this))
                .execute(new CustomJsonCallBack<GmInventoryBean>(this, loadErrorView) {
                    @Override
                    public void showError(String detail, String errorCode) {
                        loadEmptyLayout.setVisibility(View.VISIBLE);
                        // The toast shows the detail argument, not errorCode.
                        showWarningToast(detail);
                    }

                    @Override
                    public void onDataReceived(GmInventoryBean data) {
                        handleInventory(data);
                    }

                    // A null saved list means first-time entry; otherwise saved amounts are merged
                    // into the server items before rows are built.
                    public void handleInventory(GmInventoryBean inventoryBean) {
                        List<GmInventoryBean.DataBean> list = inventoryBean.getData();
                        if (depositInventoryList == null) {
                            fillInventoryItems(list);//编辑态为空
                        } else {
                            mergeFundAmounts(list);//填充态items
                        }
                    }
                });
    }

    private void parseDepositInventoryList() {
        //json转为对象
        StringBuilder stringBuilder = new StringBuilder("{\"depositInventoryList\":}");
        // The template is {"depositInventoryList":} and offset 24 is just before the closing
        // brace, so an array [..] becomes {"depositInventoryList":[..]}, letting Gson read it as a
        // DataBean; the extra must be a JSON array, since malformed text makes Gson throw.
        stringBuilder.insert(24, jsonString);
        Gson gson = new Gson();
        depositInventoryList = gson.fromJson(stringBuilder.toString(),
                GmDetailBean.DataBean.class).getDepositInventoryList();
    }

    /**
     * Merge Deduct Fund Amount (Fill)
     */
    private void mergeFundAmounts(List<GmInventoryBean.DataBean> depositInventories) {
        // For each server item, the first saved entry with the same inventoryId overwrites its
        // fundAmount; e.g. server ids 3 and 5 with saved {5: 20.0} prefill row 5 with 20.0 while
        // row 3 keeps its own amount, and saved ids the server no longer lists are dropped.
        for (GmInventoryBean.DataBean db : depositInventories) {
            int inventoryId = db.getInventoryId();
            for (GmDetailBean.DataBean.DepositInventoryList dl : depositInventoryList) {
                if (dl.getInventoryId() == inventoryId) {
                    db.setFundAmount(dl.getFundAmount());
                    break;
                }
            }
        }
        fillInventoryItems(depositInventories);
    }

    /**
     * Adds one input row per deduction item
     */
    private void fillInventoryItems(List<GmInventoryBean.DataBean> depositInventories) {
        // Lists are recreated here, so the parallel indices always start at 0 with the first
        // inflated row.
        moneyEditTexts = new ArrayList<>();
        inventoryIds = new ArrayList<>();
        if (depositInventories.size() > 0) {
            noDeductItems = false;
            for (GmInventoryBean.DataBean db : depositInventories) {
                //添加条目
                View view = View.inflate(this, R.layout.item_gm_deduct_money, null);
                TextView tvCostName = view.findViewById(R.id.costName);//费用名称
                MoneyEditText tvCostValue = view.findViewById(R.id.costValue);//扣除费
                tvCostName.setText(db.getInventoryName());
                // A zero amount leaves the field blank, so that row counts as not filled in the
                // total and in the submitted JSON.
                if (db.getFundAmount() != 0) {
                    tvCostValue.setText(CommonUtils.format2Decimals(db.getFundAmount()));
                }
                moneyEditTexts.add(tvCostValue);
                inventoryIds.add(db.getInventoryId());
                lly.addView(view);
                //条目高度
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
                // Row height is fixed at 60dp converted to pixels after adding, since the inflated
                // view has no parent params until it is attached.
                lp.height = CommonUtils.dpToPx(this, 60);
                view.setLayoutParams(lp);
                //监听文本改变
                RxTextView.textChanges(tvCostValue)
                        .subscribe(new SimpleObserver() {
                            // Every text change in any row recomputes the whole total instead of
                            // adjusting it by the difference.
                            public void onTextChanged(CharSequence charSequence) {
                                updateTotalAmount();
                            }

                            @Override
                            public void onNext(Object o) {
                                onTextChanged((CharSequence) o);
                            }
                        });
            }
        } else {
            showErrorToast("公司未添加扣费项");
            //未添加扣费项, 直接按钮设为可提交状态
            noDeductItems = true;
            // With no items there is nothing to fill, so the button is marked submittable and the
            // result will carry sum 0 and "[]".
            mCommitBtn.setSelected(true);
        }
    }

    /**
     * updateTotalAmount
     */
    private void updateTotalAmount() {

        // Rebuilds the total from scratch over all rows; e.g. rows "10", blank and "2.5" give
        // deductSum 12.5 and select the button.
        deductSum = 0;
        // Stays false when every row is blank, which keeps submission blocked.
        boolean isSelected = false;//是否填写了任一扣费金额

        for (int index = 0; index < moneyEditTexts.size(); index++) {
            MoneyEditText tvCostValue = moneyEditTexts.get(index);
            if (tvCostValue.getText().toString().trim().isEmpty()) {
                deductSum += 0;
                continue;
            }
            //表示选中
            deductSum += Double.valueOf(tvCostValue.getMoneyText());
            isSelected = true;
        }

        // The label shows the total through format2Decimals followed by the 元 unit.
        String money = CommonUtils.format2Decimals(deductSum) + "元";
        tvDeductMoney.setText(money);
        mCommitBtn.setSelected(isSelected);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The activity is the title view's left icon listener (see initTitleView); going back
            // finishes with no result set.
            case R.id.left_view:
                finish();
                break;
            case R.id.mCommitBtn:
                //提交
                submitResult();
                break;
        }
    }

    private void submitResult() {
        // Unselected means no amount entered yet (or the item list hasn't loaded), so a toast is
        // shown instead.
        if (mCommitBtn.isSelected()) {
            Intent intent = new Intent();
            intent.putExtra("sum", deductSum);
            intent.putExtra("text", editText.getText().toString());
            if (!noDeductItems) {//有扣费详情项
                String content = buildDeductJson();
                // The returned array uses the same element shape that parseDepositInventoryList
                // reads back when the screen is reopened with this extra.
                intent.putExtra("json_string", content);
            } else {
                intent.putExtra("json_string", "[]");
            }
            setResult(RESULT_OK, intent);
            finish();
        } else {
            showErrorToast("请填写完整");
        }
    }

    /**
     * Builds one {inventoryId, fundAmount} object per non-empty row, in row order, using the
     * parallel inventoryIds list for the id.
     */
    private String buildDeductJson() {
        //拼接json
        JsonArray ca = new JsonArray();
        for (int i = 0; i < moneyEditTexts.size(); i++) {
            if (moneyEditTexts.get(i).getText().toString().isEmpty()) continue;
            JsonObject jo = new JsonObject();
            jo.addProperty("inventoryId", inventoryIds.get(i));
            //此扣费项扣费金额(以元为单位)
            double fundAmount = Double.valueOf(moneyEditTexts.get(i).getMoneyText());
            // fundAmount is added as the formatted string, so it is written as a JSON string
            // rather than a number.
            jo.addProperty("fundAmount", CommonUtils.format2Decimals(fundAmount));
            ca.add(jo);
        }
        return ca.toString();
    }
}
