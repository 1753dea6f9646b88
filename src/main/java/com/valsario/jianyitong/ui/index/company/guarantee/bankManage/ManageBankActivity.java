/*
 * Shows the user's saved bank accounts in a list fetched from the deposit bank-account query
 * endpoint, and lets the user add, edit or delete them. onCreate binds the views and calls
 * loadBankList, whose callback passes the returned list through applyBankList to updateBankList;
 * that method builds the adapter once and afterwards only swaps its data. Add and edit open
 * AddBankActivity for a result, and a RESULT_OK reply reloads the list. Delete goes through a
 * confirm dialog and then deleteBank, which posts the id, broadcasts it and reloads. The static
 * helpers near the end let the anonymous callbacks reach this instance's private members.
 */
package com.valsario.jianyitong.ui.index.company.guarantee.bankManage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.standard.CustomA3Dialog;
import com.valsario.jianyitong.model.guarantee.GmBankInfo;
import com.valsario.jianyitong.model.guarantee.QueryBankBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.view.TitleView;

import java.util.List;

public class ManageBankActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * Redirect slot read by every PatchProxy.isSupport guard in this class. The anonymous
     * callbacks and Adapter each declare their own slot.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Request codes for AddBankActivity. onActivityResult treats both the same way and reloads the
     * list only on RESULT_OK.
     */
    private static final int REQUEST_ADD = 1;
    private static final int REQUEST_EDIT = 2;
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    /**
     * Made visible by updateBankList whenever the adapter holds zero rows, and hidden otherwise.
     */
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;

    /**
     * Null until the first list arrives. updateBankList uses that null to decide whether to set up
     * the RecyclerView, and onClick treats null as zero accounts when it checks the limit of 10.
     */
    private Adapter adapter;

    /**
     * Renders a fetched list. The first call attaches a layout manager, creates the adapter and
     * wires row child clicks. Later calls only replace the data, so the listener is registered
     * exactly once. In both cases the empty layout is shown when the adapter ends up with no rows,
     * for example after an empty list.
     */
    private void updateBankList(List<GmBankInfo> list) {
        // If a redirect is installed for this method, PatchProxy runs it and the body is skipped.
        // The same guard opens every method below.
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 7018, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{list}, this, changeQuickRedirect, false, 7018, new Class[]{List.class}, Void.TYPE);
            return;
        }
        if (adapter == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            adapter = new Adapter(list);
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 7026, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 7026, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // Only the edit and delete views reach this switch, because bindBankInfo
                    // registers child clicks for just those two ids.
                    switch (view.getId()){
                        case R.id.edit://编辑
                            Intent intent = new Intent(ManageBankActivity.this, AddBankActivity.class);
                            // Passes the row's whole GmBankInfo under serializable_data.
                            // REQUEST_EDIT makes a successful return reload the list.
                            intent.putExtra("serializable_data",
                                (GmBankInfo) adapter.getItem(position));
                            startActivityForResult(intent, REQUEST_EDIT);
                            break;
                        case R.id.delete://删除
                            // Goes through the static helper because this listener is an anonymous
                            // class. Only the position is passed; the account is looked up again
                            // from the adapter when the delete is confirmed.
                            openDeleteDialog(ManageBankActivity.this, position);
                            break;
                        default:

                    }
                }
            });
        } else {
            // Replaces the adapter's list in place, which keeps the child-click listener
            // registered above.
            adapter.setNewData(list);
        }
        loadEmptyLayout.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Posts to the bank-account query endpoint, tagged with this activity, and hands additional to
     * CustomJsonCallBack. onCreate passes the load-error FrameLayout, while later reloads pass
     * true; what each value does is decided by CustomJsonCallBack. The same additional value is
     * reused when the user taps reload.
     */
    private void loadBankList(Object additional) {
        if (PatchProxy.isSupport(new Object[]{additional}, this, changeQuickRedirect, false, 7021, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{additional}, this, changeQuickRedirect, false, 7021, new Class[]{Object.class}, Void.TYPE);
            return;
        }
        OkGo.<QueryBankBean>post(ApiUrls.depositQueryBankAccountUrl)
                .tag(this)
                .execute(new CustomJsonCallBack<QueryBankBean>(this, additional) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String msg, String code) {
                        if (PatchProxy.isSupport(new Object[]{msg,code}, this, changeQuickRedirect, false, 7033, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 7033, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        // On failure the message is only toasted, and the list currently shown
                        // stays as it was.
                        ManageBankActivity.this.showPromptToast(msg);
                    }

                    @Override
                    public void onReloadClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7031, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 7031, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        super.onReloadClick(v);
                        // After the base reload handling, re-issues the same query with the same
                        // additional value.
                        refreshBankList(ManageBankActivity.this, additional);
                    }

                    @Override
                    public void onDataReceived(QueryBankBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 7034, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 7034, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        // The payload's bank list goes on to updateBankList.
                        onBankListReceived(data);
                    }

                    public void onBankListReceived(QueryBankBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 7032, new Class[]{QueryBankBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 7032, new Class[]{QueryBankBean.class}, Void.TYPE);
                            return;
                        }
                        applyBankList(ManageBankActivity.this, data.getBankList());
                    }
                });
    }

    /**
     * Posts the bankId to the delete endpoint, with true as the callback's extra argument. On
     * success it toasts, broadcasts the id and reloads the list. On failure it toasts and leaves
     * the list unchanged. bankId is final because the inner callback reads it.
     */
    private void deleteBank(final String bankId) {
        if (PatchProxy.isSupport(new Object[]{bankId}, this, changeQuickRedirect, false, 7020, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{bankId}, this, changeQuickRedirect, false, 7020, new Class[]{String.class}, Void.TYPE);
            return;
        }
        OkGo.<QueryBankBean>post(ApiUrls.depositDeleteBankAccountUrl)
                .tag(this)
                .params("bankId", bankId)
                .execute(new CustomJsonCallBack<QueryBankBean>(this, true) {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void showError(String msg, String code) {
                        if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 7029, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 7029, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        ManageBankActivity.this.showPromptToast(msg);
                    }

                    @Override
                    public void onDataReceived(QueryBankBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 7030, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 7030, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        onBankBeanReceived(data);
                    }

                    public void onBankBeanReceived(QueryBankBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 7028, new Class[]{QueryBankBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 7028, new Class[]{QueryBankBean.class}, Void.TYPE);
                            return;
                        }
                        ManageBankActivity.this.showSuccessToast("删除账户成功！");

                        // Any receiver registered for action gm_bankInfoDelete receives the
                        // deleted id under bank_id. The broadcast is sent before the reload
                        // starts.
                        Intent bankInfoDelete = new Intent("gm_bankInfoDelete");
                        bankInfoDelete.putExtra("bank_id", bankId);
                        ManageBankActivity.this.sendBroadcast(bankInfoDelete);

                        // reload the list
                        refreshBankList(ManageBankActivity.this, true);
                    }
                });
    }

    /**
     * Asks for confirmation before deleting; cancel does nothing. The account id is read from the
     * adapter by position only when Delete is pressed, so it reflects whichever row sits at that
     * position at that moment.
     */
    private void showDeleteDialog(final int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 7019, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{position}, this, changeQuickRedirect, false, 7019, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        CustomA3Dialog dialog = new CustomA3Dialog(this);
        dialog.setContentWithButtons("确定删除该账户信息吗？", "取消", "删除", new CustomA3Dialog.ButtonClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onCancelClick(View view) {
            }

            @Override
            public void onConfirmClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7027, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 7027, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                ManageBankActivity activity = ManageBankActivity.this;
                // Reaches the private adapter and deleteBank through the static helpers, because
                // this code runs inside the anonymous dialog listener.
                onDeleteConfirmed(activity, ((GmBankInfo) ManageBankActivity.getAdapter(activity).getItem(position)).getBankId());
            }
        });
        dialog.show();
    }

    /**
     * Reloads only for RESULT_OK replies to REQUEST_ADD or REQUEST_EDIT, so a cancelled add or
     * edit leaves the list untouched. The reload passes true rather than loadErrorView.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 7017, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 7017, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_ADD || requestCode == REQUEST_EDIT) {
                loadBankList(true);
            }
        }
    }

    /**
     * Handles the title bar clicks: left_view closes the screen and right_view adds an account.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7016, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 7016, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            case R.id.left_view:
                finish();
                break;
            case R.id.right_view://添加账户
                // Caps the accounts at 10 using the list currently loaded on the client. With 9
                // rows the add screen opens, and with 10 a toast is shown instead. If the adapter
                // is still null because nothing has loaded yet, the check passes and the add
                // screen opens.
                if(adapter!=null&&adapter.getItemCount()>=10){
                    showSuccessToast("最多添加10个银行账户！");
                }else{
                    startActivityForResult(new Intent(this, AddBankActivity.class), REQUEST_ADD);
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7015, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7015, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_bank);
        ButterKnife.bind(this);
        // This activity is passed as both title-bar listeners, so both clicks arrive in onClick,
        // which tells them apart by view id.
        mTitleView.setTitleWithLeftIconAndRightText("", R.drawable.ic_back, "添加账户", this, this);
        tvTitle.setText("管理账户");
        // The first load passes loadErrorView as the callback's extra argument, unlike the later
        // reloads, which pass true.
        loadBankList(loadErrorView);
    }

    /**
     * Static bridge to the private showDeleteDialog. Like the other bridges, its guard uses a null
     * receiver, and when the redirect is taken the body is skipped through the else branch.
     */
    public static void openDeleteDialog(ManageBankActivity instance, int position) {
        if (PatchProxy.isSupport(new Object[]{instance, new Integer(position)}, null, changeQuickRedirect, true, 7022, new Class[]{ManageBankActivity.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{instance, new Integer(position)}, null, changeQuickRedirect, true, 7022, new Class[]{ManageBankActivity.class, Integer.TYPE}, Void.TYPE);
        } else {
            instance.showDeleteDialog(position);
        }
    }

    /**
     * Accessor for the private adapter with no guard. It is used by the confirm dialog and returns
     * null before the first load.
     */
    public static Adapter getAdapter(ManageBankActivity instance) {
        return instance.adapter;
    }

    /**
     * Static bridge to loadBankList, used by the query's reload handler and by the delete
     * callback.
     */
    public static void refreshBankList(ManageBankActivity instance, Object additional) {
        if (PatchProxy.isSupport(new Object[]{instance, additional}, null, changeQuickRedirect, true, 7024, new Class[]{ManageBankActivity.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{instance, additional}, null, changeQuickRedirect, true, 7024, new Class[]{ManageBankActivity.class, Object.class}, Void.TYPE);
        } else {
            instance.loadBankList(additional);
        }
    }

    /**
     * Static bridge to updateBankList. The raw List is passed on unchecked, so it must hold only
     * GmBankInfo.
     */
    public static void applyBankList(ManageBankActivity instance, List list) {
        if (PatchProxy.isSupport(new Object[]{instance, list}, null, changeQuickRedirect, true, 7025, new Class[]{ManageBankActivity.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{instance, list}, null, changeQuickRedirect, true, 7025, new Class[]{ManageBankActivity.class, List.class}, Void.TYPE);
        } else {
            instance.updateBankList(list);
        }
    }

    /**
     * Static bridge from the confirm dialog to deleteBank.
     */
    public static void onDeleteConfirmed(ManageBankActivity instance, String bankId) {
        if (PatchProxy.isSupport(new Object[]{instance, bankId}, null, changeQuickRedirect, true, 7023, new Class[]{ManageBankActivity.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{instance, bankId}, null, changeQuickRedirect, true, 7023, new Class[]{ManageBankActivity.class, String.class}, Void.TYPE);
        } else {
            instance.deleteBank(bankId);
        }
    }

    /**
     * Row adapter that inflates item_manage_bank for each account. Items are raw Objects and are
     * cast to GmBankInfo on bind, so a list holding anything else fails at bind time.
     */
    private static class Adapter extends BaseQuickAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Adapter(@Nullable List data) {
            super(R.layout.item_manage_bank, data);
        }

        // Groups the card number into blocks of four digits
        private String formatCardNumber(String plain) {
            if (PatchProxy.isSupport(new Object[]{plain}, this, changeQuickRedirect, false, 7036, new Class[]{String.class}, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{plain}, this, changeQuickRedirect, false, 7036, new Class[]{String.class}, String.class);
            }
            // Strips all whitespace first, so spaces already in the number cannot shift the
            // groups. plain must be non-null, or replaceAll throws.
            StringBuilder sb = new StringBuilder(plain.replaceAll("\\s*", ""));
            // Inserts from the rightmost boundary downward, so each insertion leaves the lower
            // positions unmoved. The count is length/4, minus one when the length is a multiple of
            // 4, which avoids a trailing space. 16 digits give spaces at 12, 8 and 4; 19 digits
            // give four spaces and a last group of 3; 4 or fewer digits, or an empty string, give
            // none.
            for (int i = sb.length() / 4 - ((sb.length() % 4 == 0) ? 1 : 0); i > 0; i--) {
                sb = sb.insert(i * 4, " ");
            }
            return sb.toString();
        }

        protected void bindBankInfo(BaseViewHolder baseViewHolder, GmBankInfo gmBankInfo) {
            if (PatchProxy.isSupport(new Object[]{baseViewHolder, gmBankInfo}, this, changeQuickRedirect, false, 7035, new Class[]{BaseViewHolder.class, GmBankInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{baseViewHolder, gmBankInfo}, this, changeQuickRedirect, false, 7035, new Class[]{BaseViewHolder.class, GmBankInfo.class}, Void.TYPE);
                return;
            }
            // Registers edit and delete as child-click targets, which routes their clicks to the
            // listener set in updateBankList.
            baseViewHolder.addOnClickListener(R.id.delete);
            baseViewHolder.addOnClickListener(R.id.edit);
            baseViewHolder
                    .setText(R.id.tvAccountName, gmBankInfo.getBankAccountName())//开户名
                    .setText(R.id.tvAccountBank, gmBankInfo.getBankName())//开户银行
                    .setText(R.id.tvAccountNumber, formatCardNumber(gmBankInfo.getBankCardNumber()))
                    .setText(R.id.tvAccountAddress, gmBankInfo.getBankAddress());//开户网点地址
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 7037, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 7037, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
                return;
            }
            bindBankInfo(helper, (GmBankInfo) item);
        }
    }
}
