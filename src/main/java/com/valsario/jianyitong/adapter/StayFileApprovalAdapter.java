/*
 * ListView adapter that shows an approval history as a timeline of approvers. setFlows flattens
 * the approve users of every flow into one list. getView binds each approver's time, name, status
 * label and optional reason. Tapping the reason text expands or collapses it. The line limit is
 * stored on the FlowInfo itself, so the choice survives row recycling and redraws.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.WaitApprovalDetail;
import com.valsario.jianyitong.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class StayFileApprovalAdapter extends BaseAdapter {
    private Context context;
    /**
     * A flat list covering all flows, ordered by flow and then by approver within each flow.
     */
    private List<WaitApprovalDetail.FlowInfo> approvers = new ArrayList<>();

    public StayFileApprovalAdapter(Context context) {
        this.context = context;
    }

    /**
     * Always clears first, so a null argument leaves the adapter empty. Example: flows with 2 and
     * 3 approvers give getCount() of 5.
     */
    public void setFlows(List<WaitApprovalDetail.Flow> flows) {
        approvers.clear();
        if (flows != null) {
            for (WaitApprovalDetail.Flow flow : flows) {
                approvers.addAll(flow.getApproveUsers());
            }
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return approvers.size();
    }

    @Override
    public Object getItem(int position) {
        return approvers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ApprovalItemHolder h;
        // Holder pattern: a new row is inflated and its views are cached in the tag, and a
        // recycled row reuses that tag. Every field below must therefore be set on each call.
        if (view == null) {
            h = new ApprovalItemHolder();
            view = LayoutInflater.from(context).inflate(R.layout.stayfile_approval_item, null);

            h.monthView = (TextView) view.findViewById(R.id.month);
            h.yearView = (TextView) view.findViewById(R.id.year);
            h.personView = (TextView) view.findViewById(R.id.person);
            h.stateView = (TextView) view.findViewById(R.id.state);
            h.contentView = (TextView) view.findViewById(R.id.content);
            h.lineView = view.findViewById(R.id.view_line);
            h.dotView = (ImageView) view.findViewById(R.id.yuandian);

            view.setTag(h);
        } else
            h = (ApprovalItemHolder) view.getTag();

        // The same approve time is split into a month-day text here and an HH:mm text in the next
        // view.
        h.monthView.setText(CommonUtils.formatMonthDay(approvers.get(position).getApproveTime()));
        h.yearView.setText(CommonUtils.formatTimeHHmm(approvers.get(position).getApproveTime()));

        h.personView.setText(approvers.get(position).getApproveUserName());
        h.stateView.setText(getStatusText(approvers.get(position).getApproveStatus()));
        // The reason is shown only when it is non-null and non-empty. Otherwise the view is
        // hidden, so a recycled row does not keep a stale reason.
        if (approvers.get(position).getApproveReason() != null && approvers.get(position).getApproveReason().length() > 0) {
            h.contentView.setText(approvers.get(position).getApproveReason());
            h.contentView.setVisibility(View.VISIBLE);
            // The line limit is read from the item, not the row, so the expanded state stays with
            // the approver.
            h.contentView.setMaxLines(approvers.get(position).getDefaultLines());
            h.contentView.setEllipsize(TextUtils.TruncateAt.END);
            h.contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggle between the collapsed and expanded reason text
                    if (approvers.get(position).getDefaultLines() == 5)
                        approvers.get(position).setDefaultLines(100);
                    else
                        approvers.get(position).setDefaultLines(5);
                    // Redraws all rows so getView applies the new maxLines. Any limit other than 5
                    // is reset to 5 by the toggle above.
                    notifyDataSetChanged();
                }
            });
        } else {
            h.contentView.setVisibility(View.GONE);
        }


        return view;
    }

    /**
     * Maps approve status codes to display labels. Codes 2 and 8 share the same label, and any
     * unlisted code returns an empty string, which leaves the state view blank.
     */
    public String getStatusText(int state) {
        switch (state){
            case -1:return "发起审批";
            case 1:return "待审批";
            case 2:return "审批通过";
            case 3:return "审批驳回";
            case 4:return "待签字";
            case 5:return "已签字";
            case 6:return "待盖章";
            case 7:return "已盖章";
            case 8:return "审批通过";
            default:return "";
        }
    }

    class ApprovalItemHolder {
        TextView monthView;
        TextView yearView;
        TextView personView;
        TextView stateView;
        TextView contentView;
        View lineView;
        ImageView dotView;
    }
}
