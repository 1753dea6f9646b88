/*
 * Renders an approval timeline in a ListView: setData copies the approvers into the adapter's own
 * list, and getView fills each row with time, approver name, reason and a status label, then draws
 * the connecting line and dot. Rows with a non-zero change-approval code swap the status label for
 * a clickable button that reports the row's position and entry to the registered
 * OnChangeApproveListener. The listener must be set before such a button is tapped, since the
 * click handler calls it without checking for null.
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
import com.valsario.jianyitong.model.QueryprojectpaymentapproveBean;
import com.valsario.jianyitong.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 流程审批
 */
public class ExamineFlowAdapter extends BaseAdapter {
    /**
     * Owned by the adapter: setData clears and refills it rather than keeping the caller's list.
     */
    private List<QueryprojectpaymentapproveBean.DataBean.ApproveProcessUserIdsBean.ApproveUsersBean> approveUsers = new ArrayList<>();
    private Context context;
    private OnChangeApproveListener listener;

    public ExamineFlowAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<QueryprojectpaymentapproveBean.DataBean.ApproveProcessUserIdsBean.ApproveUsersBean> data) {
        approveUsers.clear();
        approveUsers.addAll(data);
        this.notifyDataSetChanged();
    }

    public void setListener(OnChangeApproveListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return approveUsers.size();
    }

    @Override
    public Object getItem(int position) {
        return approveUsers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ExamineViewHolder {
        TextView monthView;
        TextView yearView;
        TextView personView;
        TextView stateView;
        TextView contentView;
        View lineView;
        ImageView dotView;
        TextView changeApproveView;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ExamineViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.examineflowadapter_item, null);
            holder = new ExamineViewHolder();

            holder.monthView = (TextView) view.findViewById(R.id.month);
            holder.yearView = (TextView) view.findViewById(R.id.year);
            holder.personView = (TextView) view.findViewById(R.id.person);
            holder.stateView = (TextView) view.findViewById(R.id.state);
            holder.contentView = (TextView) view.findViewById(R.id.content);
            holder.lineView = view.findViewById(R.id.view_line);
            holder.dotView = (ImageView) view.findViewById(R.id.yuandian);
            holder.changeApproveView = view.findViewById(R.id.changeApprove);

            view.setTag(holder);
        } else {
            holder = (ExamineViewHolder) view.getTag();
        }
        // Rebound on every call so a recycled row reports its current position
        holder.changeApproveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChangeApprove(position, approveUsers.get(position));
            }
        });

        // Both time views are formatted from the same approveTime value.
        holder.monthView.setText(CommonUtils.formatMonthDay(approveUsers.get(position).getApproveTime()));
        holder.yearView.setText(CommonUtils.formatTimeHHmm(approveUsers.get(position).getApproveTime()));
        holder.personView.setText(approveUsers.get(position).getApproveUserName());
        // A null or empty reason clears the text so a recycled row never keeps the previous row's
        // reason.
        if (!TextUtils.isEmpty(approveUsers.get(position).getApproveReason())) {
            holder.contentView.setText(approveUsers.get(position).getApproveReason());
        } else {
            holder.contentView.setText("");
        }
        // The first row is always labelled as the initiating step whatever its status. Later rows
        // map status 1 to waiting, 2 to approved and 3 to rejected, which is drawn in the yellow
        // colour; any other code falls back to the initiating label.
        if (position == 0) {
            holder.stateView.setText("发起审批");
            holder.stateView.setTextColor(context.getResources().getColor(R.color.black_13));
        } else if (approveUsers.get(position).getApproveStatus() == 1) {
            holder.stateView.setText("等待审批");
            holder.stateView.setTextColor(context.getResources().getColor(R.color.black_13));
        } else if (approveUsers.get(position).getApproveStatus() == 2) {
            holder.stateView.setText("审批通过");
            holder.stateView.setTextColor(context.getResources().getColor(R.color.black_13));
        } else if (approveUsers.get(position).getApproveStatus() == 3) {
            holder.stateView.setText("审批驳回");
            holder.stateView.setTextColor(context.getResources().getColor(R.color.yellow_1));
        } else {
            holder.stateView.setText("发起审批");
            holder.stateView.setTextColor(context.getResources().getColor(R.color.black_13));
        }

        // Runs after the status text is set because it may hide that label in favour of the change
        // button.
        updateChangeState(holder, position);

        // The last row hides its connector line and uses the alternate dot drawable. Every other
        // row explicitly resets both, which recycled rows need.
        if (position == approveUsers.size() - 1) {
            holder.lineView.setVisibility(View.INVISIBLE);
            holder.dotView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_state_origin2));
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
            holder.dotView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_state_origin));
        }

        return view;
    }

    /**
     * 更新修改申请/修改审批状态
     */
    private void updateChangeState(ExamineViewHolder holder, int position) {
        // Code 0 shows the status label and hides the button. Code 1 shows 修改申请, and any other
        // value, for example 2, shows 修改审批; in both cases the button replaces the status label.
        int changeApprove = approveUsers.get(position).getChangeApproveCode();
        if (changeApprove == 0) {
            holder.stateView.setVisibility(View.VISIBLE);
            holder.changeApproveView.setVisibility(View.GONE);
        } else {
            if (changeApprove == 1) {
                holder.changeApproveView.setText("修改申请");
            } else {
                holder.changeApproveView.setText("修改审批");
            }
            holder.stateView.setVisibility(View.GONE);
            holder.changeApproveView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 修改申请/修改审批点击事件监听
     */
    public interface OnChangeApproveListener {
        /**
         * Receives the tapped row's index and that row's approver entry, read from the list at the
         * moment of the click.
         */
        void onChangeApprove(int index, QueryprojectpaymentapproveBean.DataBean.ApproveProcessUserIdsBean.ApproveUsersBean approveUser);
    }

}
