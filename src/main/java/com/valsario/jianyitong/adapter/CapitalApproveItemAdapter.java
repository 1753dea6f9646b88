/*
 * Lists fund-outflow approval requests with the requester's avatar, project, name, date, batch and
 * approval state, and opens the request screen when a row is tapped. setItems replaces the
 * adapter's own list and refreshes the whole view. onCreateViewHolder inflates a row, and its
 * ViewHolder caches the row's views and registers itself as the click listener. onBindViewHolder
 * fills the views from the entry at the bound position, and the click handler reads the same list
 * by position to pass on the approval and project ids. Each public method first lets Robust's
 * PatchProxy take over the call when the redirect in changeQuickRedirect supports it.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.PaymentApproveListBean;
import com.valsario.jianyitong.ui.index.document.newCapital.SponsorCashOutActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.LogUtil;
import com.valsario.jianyitong.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 发起资金出库 adapter
 */

public class CapitalApproveItemAdapter extends RecyclerView.Adapter {

  /**
   * Robust hook shared by the adapter's methods; the holder class keeps its own separate one.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Backing list owned by the adapter and changed only through setItems; bind and click both index
   * into it by position.
   */
  private List<PaymentApproveListBean.DataBean> items = new ArrayList<>();
  private Context context;
  private int type;

  public CapitalApproveItemAdapter(Context context, int type) {
    this.context = context;
    this.type = type;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // When the redirect supports this method, it supplies the holder and the inflation below is
    // skipped.
    if (PatchProxy.isSupport(new Object[] { parent, viewType }, this, changeQuickRedirect, false,
          432, new Class[] { ViewGroup.class, int.class }, RecyclerView.ViewHolder.class)) {
      return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(
            new Object[] { parent, viewType }, this, changeQuickRedirect, false, 432,
            new Class[] { ViewGroup.class, int.class }, RecyclerView.ViewHolder.class);
    }

    // A fresh holder is made only when RecyclerView has none to reuse; binding then fills it for
    // each position.
    return new ViewHolder(LayoutInflater.from(context)
          .inflate(R.layout.capitalapprove_itemfragment_item, parent, false));
  }

  public void setItems(List<PaymentApproveListBean.DataBean> items) {
    if (PatchProxy.isSupport(new Object[] { items }, this, changeQuickRedirect, false, 431,
          new Class[] { List.class }, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[] { items }, this, changeQuickRedirect, false, 431,
            new Class[] { List.class }, Void.TYPE);
      return;
    }
    // The caller's list is copied rather than kept, so later edits to it are not shown; empty
    // input clears the rows, and null input makes addAll throw.
    this.items.clear();
    this.items.addAll(items);
    notifyDataSetChanged();
  }

  /**
   * Non-static inner class, so the click handler can use the adapter's context and items directly.
   */
  class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    CircleImageView iconView;
    TextView projectNameView;
    TextView personView;
    TextView timeView;
    TextView batchView;
    TextView stateView;

    public ViewHolder(View itemView) {
      super(itemView);
      // Registering once here gives each recycled row a single listener for its whole life.
      itemView.setOnClickListener(this);
      iconView = (CircleImageView) itemView.findViewById(R.id.icon);
      projectNameView = (TextView) itemView.findViewById(R.id.project_name);
      personView = (TextView) itemView.findViewById(R.id.person);
      timeView = (TextView) itemView.findViewById(R.id.time);
      batchView = (TextView) itemView.findViewById(R.id.batch);
      stateView = (TextView) itemView.findViewById(R.id.state);
    }

    @Override public void onClick(View view) {
      if (PatchProxy.isSupport(new Object[] { view }, this, changeQuickRedirect, false, 435,
            new Class[] { View.class }, Void.TYPE)) {
        PatchProxy.accessDispatchVoid(new Object[] { view }, this, changeQuickRedirect, false, 435,
              new Class[] { View.class }, Void.TYPE);
        return;
      }
      Intent intent = new Intent(context, SponsorCashOutActivity.class);
      // getLayoutPosition is the row's index as currently laid out, so both extras come from the
      // same items entry that the row displays.
      intent.putExtra("approveId", items.get(getLayoutPosition()).getApproveId());
      intent.putExtra("projectId", items.get(getLayoutPosition()).getProjectId());
      // Passes the project id as text to LogUtil under the tag string projectId before the screen
      // is launched.
      LogUtil.errorTagged("projectId", items.get(getLayoutPosition()).getProjectId() + "");
      context.startActivity(intent);
    }
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (PatchProxy.isSupport(new Object[] { holder, position }, this, changeQuickRedirect, false,
          433, new Class[] { RecyclerView.ViewHolder.class, int.class }, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[] { holder, position }, this, changeQuickRedirect,
            false, 433, new Class[] { RecyclerView.ViewHolder.class, int.class }, Void.TYPE);
      return;
    }
    // The cast holds because onCreateViewHolder only returns this adapter's ViewHolder.
    ViewHolder h = ((ViewHolder) holder);

    // ImageLoader puts the avatar URL into iconView; because holders are reused, each bind
    // requests the image for the current entry.
    ImageLoader.getInstance().displayImage(items.get(position).getUserAvatarImgUrl(), h.iconView);
    // Builds the batch label around the number, so batch 3 gives "请款批次： 第3批".
    h.batchView.setText("请款批次： 第" + items.get(position).getBatch() + "批");

    h.personView.setText(items.get(position).getOrganizeUserName());
    h.projectNameView.setText(items.get(position).getProjectName());
    // Only the approval creation time is formatted, through CommonUtils.formatDateTime; the other
    // fields are shown as returned.
    h.timeView.setText(CommonUtils.formatDateTime(items.get(position).getApproveCreateTime()));

    // Status 1 and status 2 use black_12 with the waiting and passed labels, and status 3 uses
    // yellow_1 with the rejected label; other values change nothing on stateView.
    if (items.get(position).getApproveStatus() == 1) {
      h.stateView.setText("等待审批");
      h.stateView.setTextColor(context.getResources().getColor(R.color.black_12));
    } else if (items.get(position).getApproveStatus() == 2) {
      h.stateView.setText("审批通过");
      h.stateView.setTextColor(context.getResources().getColor(R.color.black_12));
    } else if (items.get(position).getApproveStatus() == 3) {
      h.stateView.setText("审批驳回");
      h.stateView.setTextColor(context.getResources().getColor(R.color.yellow_1));
    }
  }

  @Override public int getItemCount() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 434,
          null, int.class)) {
      return ((Integer) PatchProxy.accessDispatch(
              new Object[0], this, changeQuickRedirect, false, 434, null, int.class))
              .intValue();
    }

    // The row count is the size of the copied list, so it changes only after setItems.
    return items.size();
  }
}
