/*
 * Fills one approval-step row from a WaitApprovalDetail.Flow. It shows the node time, picks a
 * header icon from the first approver's status, hides the connector line for status-3 nodes, and
 * fills a non-scrolling list with one row per approver. The inner ApproveUserAdapter keeps no data
 * of its own. It reads the holder's item field through the static accessors at the bottom and
 * casts it to Flow, so it depends on that field holding the flow bindFlow passed to
 * super.bindData. Status codes become label text and colours through getStatusText and
 * getStatusColor.
 */
package com.valsario.jianyitong.adapter.flowadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.base.BaseViewHolder;
import com.valsario.jianyitong.model.WaitApprovalDetail;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.view.NoScrollListView;

public class FlowAdapterHodler extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    FlowsAdapter flowsAdapter;
    /**
     * Approver list, given a fresh ApproveUserAdapter on every successful bind.
     */
    @BindView(R.id.rv_data_list)
    NoScrollListView rvDataList;
    @BindView(R.id.titleImg)
    ImageView titleImg;
    /**
     * Connector line; it is set INVISIBLE, so it keeps its space in the layout, when the node
     * status is 3.
     */
    @BindView(R.id.xixian)
    View xixian;
    @BindView(R.id.toplayout)
    LinearLayout toplayout;
    @BindView(R.id.relLayout)
    RelativeLayout relLayout;
    @BindView(R.id.txtTime)
    TextView mTxtTime;
    ManyFlowAdapter manyFlowAdapter;

    public FlowAdapterHodler(ViewGroup parent) {
        super(parent, R.layout.layout_recyclerview);
    }

    /**
     * Called by the recycler adapter with the row's data, which must be a WaitApprovalDetail.Flow
     * or the cast throws.
     */
    @Override
    public void bindData(Object data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 883, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 883, new Class[]{Object.class}, Void.TYPE);
        } else {
            bindFlow((WaitApprovalDetail.Flow) data);
        }



    }

    public void bindFlow(WaitApprovalDetail.Flow flow) {
        if (PatchProxy.isSupport(new Object[]{flow}, this, changeQuickRedirect, false, 881, new Class[]{WaitApprovalDetail.Flow.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{flow}, this, changeQuickRedirect, false, 881, new Class[]{WaitApprovalDetail.Flow.class}, Void.TYPE);
            return;
        }
        // This runs before any early return, so the base holder receives the flow even when it is
        // null or has no approvers. ApproveUserAdapter later reads the holder's item for its rows.
        super.bindData(flow);
        if (flow == null) return;
        // A null flow, or one with a null or empty approver list, returns here. The time, icon,
        // line and list are left as an earlier bind set them.
        if ((flow.getApproveUsers() == null) || (flow.getApproveUsers().size() <= 0)) return;
        mTxtTime.setText(FormatUtils.formatDotDate(flow.getApproveNodeTime()));
        // Only the first approver's status picks the icon. Codes 1, 4 and 6 give hsd, 3 gives xhd,
        // 2, 5 and 7 give lsd, and anything else, such as -1, gives kaishi.
        int state = flow.getApproveUsers().get(0).getApproveStatus();
        for (int i = 0; i < flow.getApproveUsers().size(); i++) {
            switch (state) {
                case 1:
                    titleImg.setImageResource(R.drawable.hsd);


                    break;
                case 3:
                    titleImg.setImageResource(R.drawable.xhd);

                    break;
                case 6:
                    titleImg.setImageResource(R.drawable.hsd);

                    break;
                case 4:
                    titleImg.setImageResource(R.drawable.hsd);

                    break;
                case 5:
                    titleImg.setImageResource(R.drawable.lsd);

                    break;
                case 7:
                    titleImg.setImageResource(R.drawable.lsd);

                    break;
                case 2:

                    titleImg.setImageResource(R.drawable.lsd);

                    break;
                default:
                    titleImg.setImageResource(R.drawable.kaishi);
                    break;
            }
        }

        // Node status 3 hides the connector but keeps its layout space; any other node status
        // shows it.
        if (flow.getApproveNodeStatus() == 3) {
            xixian.setVisibility(View.INVISIBLE);
        } else {
            xixian.setVisibility(View.VISIBLE);
        }

        // A new adapter on each bind. Its getCount and getView read the holder's current item
        // every time, so the list follows the flow bound last.
        rvDataList.setAdapter(new ApproveUserAdapter());

    }

    /**
     * Maps approver status codes to labels: -1 start approval, 1 pending, 2 approved, 3 rejected,
     * 4 awaiting signature, 5 signed, 6 awaiting stamp, 7 stamped. Any other code returns an empty
     * string, so the status text shows blank.
     */
    public String getStatusText(int status) {
        switch (status) {
            case -1:
                return "发起审批";
            case 1:
                return "待审批";
            case 2:
                return "审批通过";
            case 3:
                return "审批驳回";
            case 4:
                return "待签字";
            case 5:
                return "已签字";
            case 6:
                return "待盖章";
            case 7:
                return "已盖章";
        }
        return "";
    }

    /**
     * Colour groups follow the same codes: 3 warning, 1/4/6 waiting, 2/5/7 success, and -1
     * black_001. The method is private, so the inner adapter reaches it through getStatusColorFor.
     */
    private int getStatusColor(int status) {
        if (PatchProxy.isSupport(new Object[]{status}, this, changeQuickRedirect, false, 882, new Class[]{int.class}, int.class)) {
            return ((Integer)PatchProxy.accessDispatch(new Object[]{status}, this, changeQuickRedirect, false, 882, new Class[]{int.class}, int.class));
        } else {
            switch (status) {

                case 3:
                    return context.getResources().getColor(R.color.approve_status_warning);

                case 4:
                case 6:
                case 1:
                    return context.getResources().getColor(R.color.approve_status_waite);

                case 5:
                case 7:
                case 2:
                    return context.getResources().getColor(R.color.approve_status_success);

                case -1:
                    return context.getResources().getColor(R.color.black_001);
            }
            // Any unlisted code returns colour int 0, which is fully transparent (ARGB 0).
            return 0;

        }

    }


    /**
     * Backs rvDataList with one row per approver of the flow held in the outer holder's item. It
     * is rebuilt on every bind.
     */
    private class ApproveUserAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ApproveUserAdapter() {
        }

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 885, null, Integer.TYPE)) {
                return ((Integer)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 885, null, Integer.TYPE));
            } else {
                // Throws if the item is null or its approver list is null. bindFlow installs this
                // adapter only after checking that the list is non-empty.
                return ((WaitApprovalDetail.Flow) getFlowData(FlowAdapterHodler.this)).getApproveUsers().size();
            }

        }

        @Override
        public Object getItem(int position) {
            if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 886, new Class[]{int.class}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, 886, new Class[]{int.class}, Object.class);
            } else {
                // Returns the raw approver object from the same list getCount measures.
                return ((WaitApprovalDetail.Flow) getFlowSource(FlowAdapterHodler.this)).getApproveUsers().get(position);
            }

        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            
            if (PatchProxy.isSupport(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, 887, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, 887, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            } else {
                // A new row is inflated on every call and convertView is never reused, so no row
                // carries text or visibility left over from another approver.
                View view = LayoutInflater.from(getContext(FlowAdapterHodler.this)).inflate(R.layout.many_flow_item, null, false);
                TextView nuMnameTv = (TextView) view.findViewById(R.id.nuMnameTv);
                TextView nameTv = (TextView) view.findViewById(R.id.nameTv);
                TextView statusTv = (TextView) view.findViewById(R.id.statusTv);
                TextView whyTv = (TextView) view.findViewById(R.id.whyTv);
                // Reads the same list getCount sizes, so every position the list view asks for is
                // in range.
                WaitApprovalDetail.FlowInfo info = ((WaitApprovalDetail.Flow) getFlowInfoSource(FlowAdapterHodler.this)).getApproveUsers().get(position);

                // Numbered labels appear only when there are several approvers. For example, three
                // approvers get 审批人1, 审批人2 and 审批人3 (approver 1 to 3) at positions 0–2. A single
                // approver gets the label cleared and removed from the layout.
                if (getCount() > 1) {
                    nuMnameTv.setText("审批人" + (position + 1));

                } else {
                    nuMnameTv.setText("");
                    nuMnameTv.setVisibility(View.GONE);

                }

                nameTv.setText(info.getApproveUserName());
                statusTv.setText(getStatusText(info.getApproveStatus()));
                // Goes through the static helper because getStatusColor is private to the outer
                // holder.
                statusTv.setTextColor(getStatusColorFor(FlowAdapterHodler.this, info.getApproveStatus()));
                // The 驳回原因 (rejection reason) line shows only for a non-empty reason; null and ""
                // both hide it.
                if (!TextUtils.isEmpty(info.getApproveReason())) {
                    whyTv.setText("驳回原因：" + info.getApproveReason());
                    whyTv.setVisibility(View.VISIBLE);

                } else {
                    whyTv.setVisibility(View.GONE);
                }


                return view;

            }

        }


    }

    /**
     * Static bridge to the private getStatusColor with its own patch hook; a null holder throws
     * NullPointerException.
     */
    public static int getStatusColorFor(FlowAdapterHodler hodler, int approveStatus) {
        if (PatchProxy.isSupport(new Object[]{hodler, new Integer(approveStatus)}, null, changeQuickRedirect, true, 884, new Class[]{FlowAdapterHodler.class, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer)PatchProxy.accessDispatch(new Object[]{hodler, new Integer(approveStatus)}, null, changeQuickRedirect, true, 884, new Class[]{FlowAdapterHodler.class, Integer.TYPE}, Integer.TYPE));
        } else {
            return hodler.getStatusColor(approveStatus);
        }

    }

    /**
     * These static accessors hand the inner adapter the holder's context and item. The three item
     * getters all return the same field, which their callers cast to Flow.
     */
    public static Context getContext(FlowAdapterHodler hodler) {
        return hodler.context;
    }

    public static Object getFlowData(FlowAdapterHodler hodler) {
        return hodler.item;
    }

    public static Object getFlowInfoSource(FlowAdapterHodler hodler) {
        return hodler.item;
    }

    public static Object getFlowSource(FlowAdapterHodler hodler) {
        return hodler.item;
    }
}
