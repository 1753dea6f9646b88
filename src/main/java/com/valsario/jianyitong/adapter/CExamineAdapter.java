/*
 * Shows certificate-borrowing approval records in a RecyclerView and opens a detail screen when a
 * row is tapped. setItems copies the caller's list into the adapter's own items list and refreshes
 * the whole view. onCreateViewHolder inflates a row, and its ViewHolder looks up the row's views
 * once and listens for clicks. onBindViewHolder fills those views from the entry at the bound
 * position, and the click handler reads the same items list. Each public method first asks
 * Robust's PatchProxy whether the redirect in changeQuickRedirect takes the call, and if it does,
 * returns that result instead of running its body.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.CredentialBean;
import com.valsario.jianyitong.ui.approval.certificate.CertificateDetailActivity;
import com.valsario.jianyitong.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 证件借用item-审批adapter
 */
public class CExamineAdapter extends RecyclerView.Adapter {

  /**
   * Robust redirect hook checked at the top of each method; while it is unset, isSupport reports
   * false and the normal body runs.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Backing list owned by the adapter and never reassigned; setItems is the only method that
   * changes it, and RecyclerView positions index into it.
   */
  private List<CredentialBean.DataBean> items = new ArrayList<>();
  private Context context;
  private int type;

  public CExamineAdapter(Context context, int type) {
    this.context = context;
    this.type = type;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // When the redirect takes this method, its returned holder is used and no layout is inflated.
    if (PatchProxy.isSupport(new Object[] { parent, viewType }, this, changeQuickRedirect, false,
          424, new Class[] { ViewGroup.class, int.class }, RecyclerView.ViewHolder.class)) {
      return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(
            new Object[] { parent, viewType }, this, changeQuickRedirect, false, 424,
            new Class[] { ViewGroup.class, int.class }, RecyclerView.ViewHolder.class);
    }

    // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
    // without adding it to the parent, which RecyclerView does itself.
    return new ViewHolder(
          LayoutInflater.from(context).inflate(R.layout.certificate_fragment_item, parent, false));
  }

  public void setItems(List<CredentialBean.DataBean> items) {
    if (PatchProxy.isSupport(new Object[] { items }, this, changeQuickRedirect, false, 423,
          new Class[] { List.class }, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[] { items }, this, changeQuickRedirect, false, 423,
            new Class[] { List.class }, Void.TYPE);
      return;
    }
    // Clearing then copying means the adapter never shares the caller's list, so later edits to
    // that list are not shown until setItems runs again; an empty list empties the view, and a
    // null list makes addAll throw.
    this.items.clear();
    this.items.addAll(items);
    // A full refresh is needed because no per-item change information is kept.
    notifyDataSetChanged();
  }

  public List<CredentialBean.DataBean> getItems() {
    return items;
  }

  /**
   * Non-static inner class, so the click handler can reach the adapter's context and items; it
   * caches the row views so binding does not search the layout each time.
   */
  class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    TextView nameView;
    TextView companyView;
    TextView personView;
    TextView statusView;
    TextView haveNotView;
    TextView overdueView;
    LinearLayout stateLayout;
    LinearLayout companyLayout;
    LinearLayout personLayout;
    TextView timeView;

    public ViewHolder(View itemView) {
      super(itemView);
      // The holder itself is the listener, so each row gets one listener for its lifetime rather
      // than a new one on every bind.
      itemView.setOnClickListener(this);
      nameView = (TextView) itemView.findViewById(R.id.txtName);
      companyView = (TextView) itemView.findViewById(R.id.txtCompany);
      personView = (TextView) itemView.findViewById(R.id.txtPerson);
      statusView = (TextView) itemView.findViewById(R.id.txtApply);
      haveNotView = (TextView) itemView.findViewById(R.id.txtHaveNot);
      overdueView = (TextView) itemView.findViewById(R.id.txtOverdue);
      stateLayout = (LinearLayout) itemView.findViewById(R.id.stateLayout);
      companyLayout = (LinearLayout) itemView.findViewById(R.id.layoutCompany);
      personLayout = (LinearLayout) itemView.findViewById(R.id.layoutPerson);
      timeView = (TextView) itemView.findViewById(R.id.txtTime);
    }

    @Override public void onClick(View view) {
      if (PatchProxy.isSupport(new Object[] { view }, this, changeQuickRedirect, false, 427,
            new Class[] { View.class }, Void.TYPE)) {
        PatchProxy.accessDispatchVoid(new Object[] { view }, this, changeQuickRedirect, false, 427,
              new Class[] { View.class }, Void.TYPE);
        return;
      }
      Intent intent = new Intent(context, CertificateDetailActivity.class);
      // getAdapterPosition is the row's current index in items, so the detail screen receives,
      // under the key id, the borrow record id of the row that was tapped.
      intent.putExtra("id", items.get(getAdapterPosition()).getBorrowRecord().getId());
      context.startActivity(intent);
    }
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (PatchProxy.isSupport(new Object[] { holder, position }, this, changeQuickRedirect, false,
          425, new Class[] { RecyclerView.ViewHolder.class, int.class }, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[] { holder, position }, this, changeQuickRedirect,
            false, 425, new Class[] { RecyclerView.ViewHolder.class, int.class }, Void.TYPE);
      return;
    }

    // The cast holds because onCreateViewHolder only returns this adapter's ViewHolder.
    ViewHolder h = ((ViewHolder) holder);
    // Name and department are joined with a middle dot, so user "A" and department "B" give "A·B".
    h.nameView.setText(items.get(position).getUserName() + "·" + items.get(position).getDeptName());
    // Appending an empty string shows the value's string form, so a numeric count is not taken as
    // a string resource id by setText.
    h.companyView.setText(items.get(position).getCompanyCredentials() + "");
    h.personView.setText(items.get(position).getPersonalCredentials() + "");
    h.timeView.setText(
          CommonUtils.formatTime(items.get(position).getBorrowRecord().getCreateTime()));
    // Status 2 shows the approved label in the success color, and status 3 shows the rejected
    // label in the warning color; any other value leaves statusView as it was.
    if (items.get(position).getApproveResultStatus() == 2) {
      h.statusView.setText("已通过");
      h.statusView.setTextColor(context.getResources().getColor(R.color.approve_status_success));
    } else if (items.get(position).getApproveResultStatus() == 3) {
      h.statusView.setText("已驳回");
      h.statusView.setTextColor(context.getResources().getColor(R.color.approve_status_warning));
    }

  }

  @Override public int getItemCount() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 426,
          null, int.class)) {
      return ((Integer) PatchProxy.accessDispatch(
              new Object[0], this, changeQuickRedirect, false, 426, null, int.class))
              .intValue();
    }

    // The count follows the list copied by setItems, so it is zero until setItems is first called.
    return items.size();
  }
}
