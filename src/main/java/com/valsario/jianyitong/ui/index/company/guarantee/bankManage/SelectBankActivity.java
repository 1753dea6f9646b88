/*
 * Lists bank accounts fetched by a POST request and hands the one the user taps back to the
 * calling screen through setResult. onCreate binds the views and starts the first request. The
 * response then passes from the anonymous callback through applyBankList to updateAdapter, which
 * builds the list adapter on the first load and only swaps its data on later loads. The add button
 * opens AddBankActivity for a result, and a successful return starts a new request. bankAdapter is
 * the shared state: it stays null until the first response arrives and gates the ten-account cap.
 */
package com.valsario.jianyitong.ui.index.company.guarantee.bankManage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.guarantee.GmBankInfo;
import com.valsario.jianyitong.model.guarantee.QueryBankBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.view.TitleView;

import java.util.List;

/**
 * 类描述：选择银行账户
 */

public class SelectBankActivity extends BaseFragmentActivity implements View.OnClickListener{
    /**
     * Patch field, don't modify
     */
    public static transient ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.addBank)
    Button addBank;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;

    /**
     * Request code for AddBankActivity; onActivityResult reloads the list only when this code
     * comes back together with RESULT_OK.
     */
    private static final int REQUEST_ADD_BANK = 16;
    /**
     * Null until the first bank list response reaches updateAdapter; after that the same instance
     * is kept and only its data is replaced.
     */
    private Adapter bankAdapter;

    @Override
    public void onClick(View v) {
        // Each method here first asks PatchProxy whether a replacement is registered for this
        // call; if one is, the call is dispatched there and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7040, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 7040, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The title's left icon gets this activity as its listener in onCreate, so a click with
        // the left_view id closes the screen without setting a result; other ids do nothing.
        if (v.getId() == R.id.left_view) {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7038, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7038, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_bank);
        // Binding must follow setContentView because the annotated views are looked up in the
        // inflated layout; touching mTitleView before this line would find it null.
        ButterKnife.bind(this);
        mTitleView.setTitleWithLeftIcon("选择账户", R.drawable.ic_back, this);
        // The first load passes loadErrorView as the callback tag, while the reload after adding
        // an account passes true instead.
        requestBankList(loadErrorView);
    }

    @OnClick(R.id.addBank)
    public void onViewClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7039, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7039, null, Void.TYPE);
            return;
        }
        // The cap applies only once a list has loaded: while bankAdapter is null the add screen
        // opens unchecked. With 10 or more rows a toast says at most 10 accounts may be added and
        // nothing is launched.
        if (bankAdapter != null && bankAdapter.getItemCount() >= 10) {
            showSuccessToast("最多添加10个银行账户！");
        } else {
            Intent intent = new Intent(this, AddBankActivity.class);
            startActivityForResult(intent, REQUEST_ADD_BANK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 7041, new Class[]{int.class, int.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 7041, new Class[]{int.class, int.class, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled add screen, leaves the current list as it is.
        if (resultCode == RESULT_OK && requestCode == REQUEST_ADD_BANK) {
            requestBankList(true);
        }
    }

    private void updateAdapter(List<GmBankInfo> bankList) {
        if (PatchProxy.isSupport(new Object[]{bankList}, this, changeQuickRedirect, false, 7042, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{bankList}, this, changeQuickRedirect, false, 7042, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // On the first call, set up the layout manager, adapter and tap handler once; later calls
        // keep them and only replace the rows.
        if (bankAdapter == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            bankAdapter = new Adapter(bankList);
            mRecyclerView.setAdapter(bankAdapter);
            bankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                /**
                 * Patch field, don't modify
                 */
                public static transient ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 7046, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 7046, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // The tapped account goes back under the key serializable_data in the same
                    // Intent that started this screen, so the caller also gets back its own extras
                    // along with the selection.
                    GmBankInfo bankInfo = (GmBankInfo) adapter.getItem(position);
                    Intent intent = getIntent();
                    intent.putExtra("serializable_data", bankInfo);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        } else {
            bankAdapter.setNewData(bankList);
        }
        // Runs after every load: the empty-state layout shows when the new list has no rows and
        // hides otherwise.
        loadEmptyLayout.setVisibility(bankAdapter.getItemCount() != 0 ? View.GONE : View.VISIBLE);
    }

    private void requestBankList(Object tag) {
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, 7043, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{tag}, this, changeQuickRedirect, false, 7043, new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The request is tagged with the activity itself, which is OkGo's key for cancelling it,
        // while the tag argument goes to CustomJsonCallBack; a response flows through
        // onDataReceived, parseBankList and applyBankList into updateAdapter.
        OkGo.<QueryBankBean>post(ApiUrls.depositQueryBankAccountUrl)
                .tag(this)
                .execute(new CustomJsonCallBack<QueryBankBean>(this, tag) {
                    /**
                     * Patch field, don't modify
                     */
                    public static transient ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onReloadClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7047, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 7047, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // After the base reload handling, the same request is sent again with the
                        // original tag through the static helper.
                        super.onReloadClick(v);
                        retryBankRequest(SelectBankActivity.this, tag);
                    }

                    @Override
                    public void showError(String desc, String code) {
                        if (PatchProxy.isSupport(new Object[]{desc, code}, this, changeQuickRedirect, false, 7049, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{desc, code}, this, changeQuickRedirect, false, 7049, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        // Only desc is shown, as a toast; code is not used and the list keeps
                        // whatever it showed before.
                        SelectBankActivity.this.showPromptToast(desc);
                    }

                    @Override
                    public void onDataReceived(QueryBankBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 7050, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 7050, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        parseBankList(data);
                    }

                    public void parseBankList(QueryBankBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 7048, new Class[]{QueryBankBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 7048, new Class[]{QueryBankBean.class}, Void.TYPE);
                            return;
                        }
                        // Only the bank list is taken from the response and passed to the
                        // activity.
                        applyBankList(SelectBankActivity.this, data.getBankList());
                    }
                });
    }

    /**
     * Lets the anonymous callback re-run the activity's private request method through an explicit
     * activity instance.
     */
    public static void retryBankRequest(SelectBankActivity activity, Object tag) {
        if (PatchProxy.isSupport(new Object[]{activity, tag}, null, changeQuickRedirect, true, 7044, new Class[]{SelectBankActivity.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, tag}, null, changeQuickRedirect, true, 7044, new Class[]{SelectBankActivity.class, Object.class}, Void.TYPE);
            return;
        }
        activity.requestBankList(tag);
    }

    /**
     * Counterpart of retryBankRequest for handing a received list to the private updateAdapter.
     */
    public static void applyBankList(SelectBankActivity activity, List<GmBankInfo> bankList) {
        if (PatchProxy.isSupport(new Object[]{activity, bankList}, null, changeQuickRedirect, true, 7045, new Class[]{SelectBankActivity.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, bankList}, null, changeQuickRedirect, true, 7045, new Class[]{SelectBankActivity.class, List.class}, Void.TYPE);
            return;
        }
        activity.updateAdapter(bankList);
    }

    private static class Adapter extends BaseQuickAdapter<GmBankInfo, BaseViewHolder> {
        /**
         * Patch field, don't modify
         */
        public static transient ChangeQuickRedirect changeQuickRedirect;

        /**
         * Every row inflates item_select_bank; convert delegates to bindBankInfo for the text.
         */
        public Adapter(@Nullable List<GmBankInfo> data) {
            super(R.layout.item_select_bank, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GmBankInfo item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 7053, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 7053, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
                return;
            }
            bindBankInfo(helper, item);
        }

        /**
         * Fills the bank name and the card number grouped in blocks of four.
         */
        protected void bindBankInfo(BaseViewHolder helper, GmBankInfo item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 7051, new Class[]{BaseViewHolder.class, GmBankInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 7051, new Class[]{BaseViewHolder.class, GmBankInfo.class}, Void.TYPE);
                return;
            }
            helper.setText(R.id.tvBlankName, item.getBankName());
            helper.setText(R.id.tvBlankValue, formatCardNumber(item.getBankCardNumber()));
        }

        /**
         * Expects a non-null string; for example "1234567890123456789" becomes "1234 5678 9012
         * 3456 789".
         */
        private String formatCardNumber(String cardNumber) {
            if (PatchProxy.isSupport(new Object[]{cardNumber}, this, changeQuickRedirect, false, 7052, new Class[]{String.class}, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{cardNumber}, this, changeQuickRedirect, false, 7052, new Class[]{String.class}, String.class);
            }
            // All whitespace is stripped first, so a number that already contains spaces, grouped
            // or not, is regrouped the same way.
            StringBuilder digits = new StringBuilder(cardNumber.replaceAll("\\s*", ""));//去掉原来空格，再从新分割
            // A space goes before each full block of four except at the very end: 19 chars give
            // 19/4 = 4 spaces, while 16 chars give 4 - 1 = 3, so no trailing space is added.
            int len = (digits.length() / 4) - ((digits.length() % 4 == 0) ? 1 : 0);//计算需要插入的空格数
            // Inserting from the highest position down keeps lower positions valid: for 19 chars
            // spaces go in at 16, 12, 8, then 4, and no later insert shifts an earlier one.
            for (int i = len; i > 0; i--) {
                digits = digits.insert(i * 4, " ");//开始插入空格
            }
            return digits.toString();
        }
    }
}
