/*
 * Shows a fixed four-row form of cost amounts for a project payment, filled from either a payment
 * bean or an approval bean. Edits are reported through OnCostChangeListener together with the row
 * index. mode decides whether amounts are editable: in modes 0 and 2 each amount field takes focus
 * and gets focus and clear handlers, and in other modes the values are only displayed.
 * setPaymentData, setApproveData and setMode each store the new state and rebind every row. A
 * listener must be set through setListener before the user edits in an editable mode, because the
 * edit handlers call it directly.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.QueryProjectPaymentBean;
import com.valsario.jianyitong.model.QueryprojectpaymentapproveBean;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.view.MoneyEditText;

import java.util.ArrayList;
import java.util.List;

public class NewSponsorCashOutAdapter extends RecyclerView.Adapter {
    /**
     * When a hot patch is installed for a method, the PatchProxy guard at that method's top runs
     * the patch and returns early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;
    /**
     * Starts at 0, an editable mode, but the constructor overwrites it with the caller's value.
     */
    private int mode = 0;
    /**
     * Row order fixes what each index means: 0 labour, 1 material, 2 machinery, 3 other. The same
     * index is sent to the listener, and the list size fixes the row count at 4.
     */
    private List<String> costNames = new ArrayList<>();
    private OnCostChangeListener listener;
    private QueryProjectPaymentBean.DataBean paymentBean;
    private QueryprojectpaymentapproveBean.DataBean.ApproveBean approveBean;

    public NewSponsorCashOutAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;
        costNames.add("人工费用");
        costNames.add("材料费用");
        costNames.add("机械费用");
        costNames.add("其他费用");
    }

    public void setListener(OnCostChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Also replaces the mode. Any approveBean set earlier is kept, but paymentBean takes priority
     * in onBindViewHolder.
     */
    public void setPaymentData(QueryProjectPaymentBean.DataBean dataBean, int mode) {
        if (PatchProxy.isSupport(new Object[]{dataBean, new Integer(mode)}, this, changeQuickRedirect, false, 686, new Class[]{QueryProjectPaymentBean.DataBean.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{dataBean, new Integer(mode)}, this, changeQuickRedirect, false, 686, new Class[]{QueryProjectPaymentBean.DataBean.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.mode = mode;
        this.paymentBean = dataBean;
        this.notifyDataSetChanged();
    }

    /**
     * Also replaces the mode. These values are shown only while paymentBean is null.
     */
    public void setApproveData(QueryprojectpaymentapproveBean.DataBean.ApproveBean approveBean, int mode) {
        if (PatchProxy.isSupport(new Object[]{approveBean, new Integer(mode)}, this, changeQuickRedirect, false, 687, new Class[]{QueryprojectpaymentapproveBean.DataBean.ApproveBean.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{approveBean, new Integer(mode)}, this, changeQuickRedirect, false, 687, new Class[]{QueryprojectpaymentapproveBean.DataBean.ApproveBean.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.mode = mode;
        this.approveBean = approveBean;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 688, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 688, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        }
        return new RecylerViewHolder(LayoutInflater.from(context).inflate(R.layout.sponsorcashout_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int index) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, new Integer(index)}, this, changeQuickRedirect, false, 689, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{viewHolder, new Integer(index)}, this, changeQuickRedirect, false, 689, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        final RecylerViewHolder holder = (RecylerViewHolder) viewHolder;
        // Only modes 0 and 2 allow editing the amounts
        if (mode == 0 || mode == 2) {
            // Focusability is toggled on every bind because holders are recycled across rows and
            // mode changes.
            holder.moneyView.setFocusable(true);
            holder.moneyView.setClickable(true);
        } else {
            holder.moneyView.setFocusable(false);
            holder.moneyView.setClickable(false);
        }
        holder.stateView.setText(costNames.get(index));
        // The payment bean is checked first. If neither bean is set, the field keeps whatever text
        // the recycled holder already had.
        if (paymentBean != null) {
            if (index == 0) {
                // Each amount goes through Double.valueOf, then FormatUtils.formatPlain, before it
                // is displayed. Index 3 falls through to the final else and shows the other-cost
                // field.
                holder.moneyView.setText(FormatUtils.formatPlain(Double.valueOf(paymentBean.getApplyFundPeople()).doubleValue()) + "");
            } else if (index == 1) {
                holder.moneyView.setText(FormatUtils.formatPlain(Double.valueOf(paymentBean.getApplyFundMaterial()).doubleValue()) + "");
            } else if (index == 2) {
                holder.moneyView.setText(FormatUtils.formatPlain(Double.valueOf(paymentBean.getApplyFundMachine()).doubleValue()) + "");
            } else {
                holder.moneyView.setText(FormatUtils.formatPlain(Double.valueOf(paymentBean.getApplyFundOther()).doubleValue()) + "");
            }

        } else if (approveBean != null) {
            if (index == 0) {
                holder.moneyView.setText(FormatUtils.formatPlain(Double.valueOf(approveBean.getApplyFundPeople()).doubleValue()) + "");
            } else if (index == 1) {
                holder.moneyView.setText(FormatUtils.formatPlain(Double.valueOf(approveBean.getApplyFundMaterial()).doubleValue()) + "");
            } else if (index == 2) {
                holder.moneyView.setText(FormatUtils.formatPlain(Double.valueOf(approveBean.getApplyFundMachine()).doubleValue()) + "");
            } else {
                holder.moneyView.setText(FormatUtils.formatPlain(Double.valueOf(approveBean.getApplyFundOther()).doubleValue()) + "");
            }
        }
        // Handlers are installed on each bind in editable modes. setOnFocusChangeListener and
        // setOnClickListener replace whatever a recycled holder had before.
        if (mode == 0 || mode == 2) {
            holder.moneyView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (PatchProxy.isSupport(new Object[]{v, new Boolean(hasFocus)}, this, changeQuickRedirect, false, 691, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v, new Boolean(hasFocus)}, this, changeQuickRedirect, false, 691, new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
                        return;
                    }
                    // On focus the row is highlighted in yellow_1 and the tick is hidden. The
                    // clear button appears only if the field already holds text.
                    if (hasFocus) {
                        holder.moneyView.setTextColor(context.getResources().getColor(R.color.yellow_1));
                        holder.stateView.setTextColor(context.getResources().getColor(R.color.yellow_1));
                        holder.succeedView.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(holder.moneyView.getText().toString())) {
                            // This check repeats the outer mode test, so the clear button is
                            // governed by the mode at the time of focus.
                            if (mode == 0 || mode == 2) {
                                holder.emptyView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            holder.emptyView.setVisibility(View.GONE);
                        }
                        holder.moneyView.removeTextChangedListener(holder.watcher);
                        holder.watcher = new TextWatcher() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 692, new Class[]{Editable.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 692, new Class[]{Editable.class}, Void.TYPE);
                                    return;
                                }
                                // Whitespace-only input counts as empty and takes the branch that
                                // reports 0.
                                if (!TextUtils.isEmpty(s.toString().trim())) {
                                    if (mode == 0 || mode == 2) {
                                        holder.emptyView.setVisibility(View.VISIBLE);
                                        double money;
                                        try {
                                            // The amount is parsed from getMoneyText, not from the
                                            // Editable. For example, a value of 12.5 calls
                                            // onCostChanged with this row's index and 12.5.
                                            money = Double.parseDouble(holder.moneyView.getMoneyText().toString().trim());
                                            if (money < 0) {
                                                // Throwing here sends a negative value through the
                                                // same toast path as text that cannot be parsed, so
                                                // a value of -3 shows the toast and reports nothing.
                                                throw new Exception();
                                            }

                                        } catch (Exception e) {
                                            Toast.makeText(context, "请输入正确的金额", Toast.LENGTH_SHORT).show();
                                            // Returning skips the callback, so the listener keeps
                                            // the last valid amount it received for this row.
                                            return;
                                        }
                                        // The index is the final bind-time position captured by
                                        // this handler, not a value looked up at edit time.
                                        listener.onCostChanged(index, money);
                                    }
                                } else {
                                    if (mode == 0 || mode == 2) {
                                        holder.emptyView.setVisibility(View.GONE);
                                        // Clearing the field reports an amount of 0 for this row.
                                        listener.onCostChanged(index, 0);
                                    }
                                }
                            }
                        };
                        holder.moneyView.addTextChangedListener(holder.watcher);
                    } else {
                        holder.moneyView.removeTextChangedListener(holder.watcher);
                        holder.watcher = null;
                        // On losing focus, the colours return to black_11 and the clear button is
                        // hidden. The tick shows only when the field holds text.
                        holder.moneyView.setTextColor(context.getResources().getColor(R.color.black_11));
                        holder.stateView.setTextColor(context.getResources().getColor(R.color.black_11));
                        holder.emptyView.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(holder.moneyView.getText().toString())) {
                            holder.succeedView.setVisibility(View.VISIBLE);
                        } else {
                            holder.succeedView.setVisibility(View.GONE);
                        }
                    }

                }
            });
            holder.emptyView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 693, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 693, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Empties the field and reports 0 for this row, so the listener's total drops
                    // that cost.
                    holder.moneyView.setText("");
                    listener.onCostChanged(index, 0);
                }
            });
        }
    }

    /**
     * Changes editability for all rows by rebinding them. The beans are kept as they are.
     */
    public void setMode(int mode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(mode)}, this, changeQuickRedirect, false, 685, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(mode)}, this, changeQuickRedirect, false, 685, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.mode = mode;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 690, null, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 690, null, Integer.TYPE);
        }
        // Always 4, whether or not any bean has been set.
        return costNames.size();
    }

    /**
     * i is the row index, 0 to 3, in costNames order. money is a parsed amount of 0 or more, or 0
     * when the field is cleared.
     */
    public interface OnCostChangeListener {
        void onCostChanged(int i, double money);
    }

    /**
     * Caches the label, amount field, clear button and tick for one cost row.
     */
    class RecylerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        TextView stateView;
        MoneyEditText moneyView;
        TextView emptyView;
        ImageView succeedView;
        TextWatcher watcher;

        public RecylerViewHolder(View itemView) {
            super(itemView);
            // The row itself is clickable, but onClick below is empty, so only the amount field
            // and clear button respond.
            itemView.setOnClickListener(this);
            stateView = (TextView) itemView.findViewById(R.id.costState);
            moneyView = (MoneyEditText) itemView.findViewById(R.id.money);
            emptyView = (TextView) itemView.findViewById(R.id.empty);
            succeedView = (ImageView) itemView.findViewById(R.id.succeed);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
