/*
 * Shows four fixed cost rows for labor, material, machinery and other costs, each with an amount
 * field, and reports edited amounts through OnItemChangeListener. The rows are created in the
 * constructor, and getView relies on their order (0 labor through 3 other) to pick the matching
 * field from a payment or approval record. A payment record set through setPaymentData takes
 * priority over an approval record; either one fills both the field and the row's bean. The mode,
 * which every setter can change, decides whether the amount fields can be focused and edited.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.QueryProjectPaymentBean;
import com.valsario.jianyitong.model.QueryprojectpaymentapproveBean;
import com.valsario.jianyitong.model.SponsorCashOutAdapterBean;

import java.util.ArrayList;
import java.util.List;

public class SponsorCashOutAdapter extends BaseAdapter {

    private Context context;
    private List<SponsorCashOutAdapterBean> items = new ArrayList<>();
    /**
     * Approval record, used to fill the amounts only when no payment record is set.
     */
    QueryprojectpaymentapproveBean.DataBean.ApproveBean approveBean;
    private SponsorCashOutAdapterBean peopleItem;
    private SponsorCashOutAdapterBean materialItem;
    private SponsorCashOutAdapterBean machineItem;
    private SponsorCashOutAdapterBean otherItem;
    private QueryProjectPaymentBean paymentBean;
    // Text the user has entered per position, shown again when the rows are redrawn
    private SparseArray<String> editedTexts = new SparseArray<>();
    // 0 makes the amounts editable, any other value makes them read-only
    private int mode = 0;

    /**
     * Must be set before the user edits or clears an amount, because the watcher and the clear
     * control call it directly.
     */
    public void setListener(OnItemChangeListener listener) {
        this.listener = listener;
    }

    private OnItemChangeListener listener;

    /**
     * Receives the adapter's whole list of four beans, not just the row that changed, so the
     * callee sees every current amount at once.
     */
    public interface OnItemChangeListener {
        void onItemsChanged(List<SponsorCashOutAdapterBean> list);
    }

    /**
     * The order of the items.add calls fixes positions 0 to 3, which getView maps to the people,
     * material, machine and other fields.
     */
    public SponsorCashOutAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;
        peopleItem = new SponsorCashOutAdapterBean();
        peopleItem.setTitle("人工费用");
        items.add(peopleItem);
        materialItem = new SponsorCashOutAdapterBean();
        materialItem.setTitle("材料费用");
        items.add(materialItem);
        machineItem = new SponsorCashOutAdapterBean();
        machineItem.setTitle("机械费用");
        items.add(machineItem);
        otherItem = new SponsorCashOutAdapterBean();
        otherItem.setTitle("其他费用");
        items.add(otherItem);
    }

    /**
     * A payment record wins over any approval record in getView, because the payment branch is
     * checked first.
     */
    public void setPaymentData(QueryProjectPaymentBean paymentBean, int mode) {
        this.paymentBean = paymentBean;
        this.mode = mode;
        notifyDataSetChanged();
    }

    public void setApproveData(QueryprojectpaymentapproveBean.DataBean.ApproveBean bean, int mode) {
        approveBean = bean;
        this.mode = mode;
        notifyDataSetChanged();
    }

    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        final ViewHolder holder;
        // A fresh view is inflated every time, so no text watcher is attached twice
        view = LayoutInflater.from(context).inflate(R.layout.sponsorcashout_item, null);
        holder = new ViewHolder();
        holder.costStateView = (TextView) view.findViewById(R.id.costState);
        holder.moneyEdit = (EditText) view.findViewById(R.id.money);
        holder.emptyView = (TextView) view.findViewById(R.id.empty);
        holder.succeedIcon = (ImageView) view.findViewById(R.id.succeed);
        view.setTag(holder);
        // The bean is captured as final so the watcher below updates this row's own item.
        final SponsorCashOutAdapterBean bean = items.get(position);
        // Turning off focus and clicks stops typing in read-only mode, while the amount text is
        // still set from code below.
        if (mode == 0) {
            holder.moneyEdit.setFocusable(true);
            holder.moneyEdit.setClickable(true);
        } else {
            holder.moneyEdit.setFocusable(false);
            holder.moneyEdit.setClickable(false);
        }
        // Each record branch also writes the amount into the row's bean, so the list handed to the
        // listener matches what is displayed even before any edit.
        if (editedTexts.get(position) != null) {
            holder.moneyEdit.setText(editedTexts.get(position));
        } else if (paymentBean != null) {
            if (position == 0) {
                holder.moneyEdit.setText(paymentBean.getData().getApplyFundPeople() + "");
                bean.setMoney(paymentBean.getData().getApplyFundPeople());
            } else if (position == 1) {
                holder.moneyEdit.setText(paymentBean.getData().getApplyFundMaterial() + "");
                bean.setMoney(paymentBean.getData().getApplyFundMaterial());
            } else if (position == 2) {
                holder.moneyEdit.setText(paymentBean.getData().getApplyFundMachine() + "");
                bean.setMoney(paymentBean.getData().getApplyFundMachine());
            } else if (position == 3) {
                holder.moneyEdit.setText(paymentBean.getData().getApplyFundOther() + "");
                bean.setMoney(paymentBean.getData().getApplyFundOther());
            }
        } else if (approveBean != null) {
            if (position == 0) {
                holder.moneyEdit.setText(approveBean.getApplyFundPeople() + "");
                bean.setMoney(approveBean.getApplyFundPeople());
            } else if (position == 1) {
                holder.moneyEdit.setText(approveBean.getApplyFundMaterial() + "");
                bean.setMoney(approveBean.getApplyFundMaterial());
            } else if (position == 2) {
                holder.moneyEdit.setText(approveBean.getApplyFundMachine() + "");
                bean.setMoney(approveBean.getApplyFundMachine());
            } else if (position == 3) {
                holder.moneyEdit.setText(approveBean.getApplyFundOther() + "");
                bean.setMoney(approveBean.getApplyFundOther());
            }
        }
        if (editedTexts.get(position) == null && !TextUtils.isEmpty(holder.moneyEdit.getText().toString().trim())) {
            holder.succeedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.succeedIcon.setVisibility(View.GONE);
        }
        holder.costStateView.setText(bean.getTitle());
        // The watcher is attached only after the amount has been filled in above, so that
        // programmatic setText does not call the listener or show the clear control.
        holder.moneyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-blank text shows the clear control, hides the success icon and stores the
                // parsed amount; for example, typing 1500 stores 1500.0 and reports all four
                // items.
                editedTexts.put(position, s.toString());
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    holder.emptyView.setVisibility(View.VISIBLE);
                    holder.succeedIcon.setVisibility(View.GONE);
                    try {
                        bean.setMoney(Double.valueOf(s.toString()));
                    } catch (NumberFormatException e) {
                        bean.setMoney(0.0);
                    }
                    listener.onItemsChanged(items);

                } else {
                    // Blank text stores 0.0, so an emptied field counts as zero instead of keeping
                    // its old amount.
                    holder.emptyView.setVisibility(View.GONE);
                    bean.setMoney(0.0);
                    listener.onItemsChanged(items);
                }
            }
        });
        // Setting empty text first runs the watcher's blank branch, which hides this control and
        // reports 0.0; the store and listener call that follow then report the same zero again.
        holder.emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.moneyEdit.setText("");
                items.get(position).setMoney(0.0);
                listener.onItemsChanged(items);
            }
        });
        return view;
    }

    class ViewHolder {
        TextView costStateView;
        EditText moneyEdit;
        TextView emptyView;
        ImageView succeedIcon;
    }
}
