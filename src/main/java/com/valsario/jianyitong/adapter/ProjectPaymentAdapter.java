/*
 * Feeds a list view with a project's payment records, drawing each row with one of two layouts
 * chosen by its payment status. Rows with payment status 0 become batch header rows that open
 * CaseOutMaterialActivity. Every other row shows approver, date, amount, batch and a status label,
 * and opens SponsorCashOutActivity. updateData replaces the adapter's own copy of the list, and
 * each click handler reads its row from that copy when the click happens. Before launching the
 * detail screen, the item click handler calls getOperateType, which also sets the shared
 * stayApprove flag that the same handler then passes along.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.PaymentInventoryListBean;
import com.valsario.jianyitong.ui.index.document.newCapital.CaseOutMaterialActivity;
import com.valsario.jianyitong.ui.index.document.newCapital.SponsorCashOutActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.catalogue.bottom.DateUtils;
import com.valsario.jianyitong.view.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProjectPaymentAdapter extends BaseAdapter {

    /**
     * Used to inflate rows, look up colours and start the detail activities.
     */
    private Context context;
    /**
     * The adapter's own copy of the rows, so later changes to the caller's list do not show until
     * updateData is called again.
     */
    private List<PaymentInventoryListBean.DataBean.ProjectPaymentListBean> paymentList = new ArrayList<>();
    /**
     * Passed unchanged as the "projectId" extra to whichever activity a row click starts.
     */
    private long projectId;
    /**
     * Passed as the "title" extra to both detail activities.
     */
    private String title;
    /**
     * Values returned by getItemViewType; they must stay within 0 to getViewTypeCount() - 1, which
     * here is 0 or 1.
     */
    private final int viewTypeHeader = 0;
    private final int viewTypeItem = 1;
    /**
     * Written only by getOperateType: true when the last row it examined had a payment status
     * other than 2, 3 or 4 and approve status 1.
     */
    private boolean stayApprove;

    public ProjectPaymentAdapter(Context context, String title, long projectId) {
        this.context = context;
        this.title = title;
        this.projectId = projectId;
    }

    /**
     * The old rows are cleared before the new ones are copied in, so a null argument makes addAll
     * throw after the list is already empty.
     */
    public void updateData(List<PaymentInventoryListBean.DataBean.ProjectPaymentListBean> paymentList) {
        this.paymentList.clear();
        this.paymentList.addAll(paymentList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return paymentList.size();
    }

    @Override
    public Object getItem(int position) {
        return paymentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position itself as the id, so ids are not stable across updateData calls.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two types, matching viewTypeHeader and viewTypeItem, so the list only recycles a row
        // into a slot of the same type, and getView can safely cast the tag.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: payment status 0 gives a header row; 2, 3, 4 or any other value gives an item
        // row.
        if (paymentList.get(position).getPaymentStatus() == 0) {
            return viewTypeHeader;
        }
        return viewTypeItem;
    }

    /**
     * Maps a row's statuses to the "type" extra. Payment status 3 gives 3, 4 gives 4 and 2 gives
     * 1. Otherwise approve status 1 gives 1 and sets stayApprove, 3 gives 2 and 2 gives 1. For
     * example, payment 1 with approve 1 returns 1 with stayApprove true.
     */
    public int getOperateType(int position) {
        // Reset first so a true left over from an earlier row is not reported for this one.
        stayApprove = false;
        if (paymentList.get(position).getPaymentStatus() == 3) {
            return 3;
        } else if (paymentList.get(position).getPaymentStatus() == 4) {
            return 4;
        } else if (paymentList.get(position).getPaymentStatus() == 2) {
            return 1;
        } else {
            if (paymentList.get(position).getApproveStatus() == 1) {
                // 待审核
                stayApprove = true;
                return 1;
            } else if (paymentList.get(position).getApproveStatus() == 3) {
                // 审核驳回
                return 2;
            } else if (paymentList.get(position).getApproveStatus() == 2) {
                // 审核通过
                return 1;
            }
        }
        // Reached when the payment status is not 2, 3 or 4 and the approve status is not 1, 2 or
        // 3.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder headerViewHolder = null;
        ItemViewHolder itemViewHolder = null;
        if (convertView == null) {
            // The row's type decides which layout to inflate and which holder fields to fill; the
            // holder is stored as the tag for later reuse.
            int viewType = getItemViewType(position);
            if (viewType == viewTypeHeader) {
                headerViewHolder = new HeaderViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.projectfunds_fragment_item1, null);
                headerViewHolder.batchText = convertView.findViewById(R.id.batchComplete);
                headerViewHolder.completeLayout = convertView.findViewById(R.id.linearLayoutComplete);
                convertView.setTag(headerViewHolder);
            } else if (viewType == viewTypeItem) {
                itemViewHolder = new ItemViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.projectfunds_fragment_item2, null);
                itemViewHolder.layout = convertView.findViewById(R.id.linearLayout);
                itemViewHolder.iconImage = convertView.findViewById(R.id.imageIcon);
                itemViewHolder.departmentText = convertView.findViewById(R.id.department);
                itemViewHolder.timeText = convertView.findViewById(R.id.time);
                itemViewHolder.batchText = convertView.findViewById(R.id.batch);
                itemViewHolder.moneyText = convertView.findViewById(R.id.money);
                itemViewHolder.stateText = convertView.findViewById(R.id.state);
                convertView.setTag(itemViewHolder);
            }
        } else {
            // A recycled view comes from a row of the same type, so its tag is the holder class
            // matching this type.
            int viewType = getItemViewType(position);
            if (viewType == viewTypeHeader) {
                headerViewHolder = (HeaderViewHolder) convertView.getTag();
            } else if (viewType == viewTypeItem) {
                itemViewHolder = (ItemViewHolder) convertView.getTag();
            }
        }

        int viewType = getItemViewType(position);
        if (viewType == viewTypeHeader) {
            // Appending "" turns the batch value into a String, so setText shows it as text.
            headerViewHolder.batchText.setText(paymentList.get(position).getBatch() + "");
            // A new listener is set on every bind so it uses this position. It launches the
            // material screen with a fixed type of 1.
            headerViewHolder.completeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CaseOutMaterialActivity.class);
                    intent.putExtra("paymentId", paymentList.get(position).getPaymentId());
                    intent.putExtra("projectPaymentListBean", (Serializable) paymentList.get(position));
                    intent.putExtra("title", title);
                    intent.putExtra("type", 1);
                    intent.putExtra("projectId", projectId);
                    context.startActivity(intent);
                }
            });
        } else if (viewType == viewTypeItem) {
            // ImageLoader fetches the approver's image from its URL and sets it into the round
            // icon view.
            ImageLoader.getInstance().displayImage(paymentList.get(position).getApproveUserImgUrl(), itemViewHolder.iconImage);
            itemViewHolder.departmentText.setText(paymentList.get(position).getApproveUserName());
            itemViewHolder.timeText.setText(DateUtils.formatDate(paymentList.get(position).getApproveDate()));
            itemViewHolder.moneyText.setText(CommonUtils.formatMoney(paymentList.get(position).getApplyFundAmount()));
            itemViewHolder.batchText.setText(paymentList.get(position).getBatch() + "");

            // Payment statuses 3, 2 and 4 take priority over approval status. Only when none
            // applies does the approve status pick the label. A rejection is shown in yellow_7,
            // every other label in black_10.
            if (paymentList.get(position).getPaymentStatus() == 3) {
                itemViewHolder.stateText.setText("待收款");
                itemViewHolder.stateText.setTextColor(context.getResources().getColor(R.color.black_10));
            } else if (paymentList.get(position).getPaymentStatus() == 2) {
                itemViewHolder.stateText.setText("待拨款");
                itemViewHolder.stateText.setTextColor(context.getResources().getColor(R.color.black_10));
            } else if (paymentList.get(position).getPaymentStatus() == 4) {
                itemViewHolder.stateText.setText("已收款");
                itemViewHolder.stateText.setTextColor(context.getResources().getColor(R.color.black_10));
            } else {
                if (paymentList.get(position).getApproveStatus() == 1) {
                    itemViewHolder.stateText.setText("待审批");
                    itemViewHolder.stateText.setTextColor(context.getResources().getColor(R.color.black_10));
                } else if (paymentList.get(position).getApproveStatus() == 3) {
                    itemViewHolder.stateText.setText("审批驳回");
                    itemViewHolder.stateText.setTextColor(context.getResources().getColor(R.color.yellow_7));
                } else if (paymentList.get(position).getApproveStatus() == 2) {
                    itemViewHolder.stateText.setText("审批通过");
                    itemViewHolder.stateText.setTextColor(context.getResources().getColor(R.color.black_10));
                } else {
                    itemViewHolder.stateText.setText("");
                }
            }

            // Set again on each bind so the click opens the detail screen for this position's
            // current row.
            itemViewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, SponsorCashOutActivity.class);
                    intent.putExtra("paymentId", paymentList.get(position).getPaymentId());
                    intent.putExtra("approveUserId", paymentList.get(position).getApproveUserId());
                    intent.putExtra("approveId", paymentList.get(position).getApproveId());
                    intent.putExtra("projectPaymentListBean", (Serializable) paymentList.get(position));
                    // This call must come before the "isStayApprove" extra below, because it
                    // resets and then sets stayApprove for this row. Example: payment 1 with
                    // approve 1 gives type 1 and isStayApprove true.
                    intent.putExtra("type", getOperateType(position));
                    intent.putExtra("title", title);
                    intent.putExtra("ImgUrl", paymentList.get(position).getApproveUserImgUrl());
                    intent.putExtra("ApproveStatus", paymentList.get(position).getApproveStatus());
                    intent.putExtra("PaymentStatus", paymentList.get(position).getPaymentStatus());
                    intent.putExtra("UserName", paymentList.get(position).getApproveUserName());
                    intent.putExtra("ApproveCreateTime", paymentList.get(position).getCreateTime());
                    intent.putExtra("isStayApprove", stayApprove);
                    intent.putExtra("projectId", projectId);
                    context.startActivity(intent);
                }
            });
        }
        return convertView;
    }

    /**
     * Cached views of a header row, kept in the row's tag.
     */
    class HeaderViewHolder {
        LinearLayout completeLayout;
        TextView batchText;
    }

    /**
     * Cached views of an item row, kept in the row's tag so recycling skips the findViewById
     * lookups.
     */
    class ItemViewHolder {
        LinearLayout layout;
        CircleImageView iconImage;
        TextView departmentText;
        TextView timeText;
        TextView batchText;
        TextView moneyText;
        TextView stateText;
    }

}
