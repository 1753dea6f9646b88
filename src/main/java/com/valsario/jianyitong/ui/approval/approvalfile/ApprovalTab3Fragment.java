/*
 * Shows an approval history fetched from approveHistoryUrl as a single list that mixes title rows
 * with company rows showing request and approval counts. Tapping a company opens
 * ApprovalProjectCountListActivity, and a RESULT_OK return reloads the list. fetchApprovals is the
 * only load path. Type 0 is used for the first load and for reloads after the activity returns;
 * type 1 is used when onRefresh is called, and only type 1 calls finishRefresh on the refresh
 * layout when the request finishes. Each response replaces approvalList, and the inner adapter
 * reads that field directly on every call.
 */
package com.valsario.jianyitong.ui.approval.approvalfile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.ApprovalCompanyResultModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;

import java.util.ArrayList;
import java.util.List;

/**
 * 审批历史
 */
public class ApprovalTab3Fragment extends BaseFragmentV4 implements OnRefreshListener, AdapterView.OnItemClickListener {
    /**
     * Read by the PatchProxy guards in this fragment's own methods. When a guard reports support,
     * the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ListView listView;
    private RefreshLayout refreshLayout;
    /**
     * This list is shared by the adapter and the click handler. List positions match its entries
     * one to one, title rows included. handleModel reassigns it rather than changing it in place.
     */
    private List<ApprovalCompanyResultModel.ApprovalCompany> approvalList = new ArrayList<>();
    private ApprovalCompanyAdapter adapter;
    private View loadErrorView;
    private View emptyView;

    public ApprovalTab3Fragment() {
    }


    @Override
    protected void lazyLoad() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3265, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3265, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View view = inflater.inflate(R.layout.approval_history_info_fragment, null);
        listView = view.findViewById(R.id.listView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        loadErrorView = view.findViewById(R.id.loadErrorView);
        emptyView = view.findViewById(R.id.load_empty_layout);
        // This fragment is handed to the layout as its OnRefreshListener implementation, which is where f comes
        // from.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        // Type 0 marks the first load, so the callback is built with loadErrorView rather than
        // false.
        fetchApprovals(0);

        adapter = new ApprovalCompanyAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 3267, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 3267, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        // The position indexes approvalList directly. Title rows return false from isEnabled, and
        // the ListView does not report clicks on disabled items, so only company rows arrive here.
        long companyId = approvalList.get(position).getId();
        String companyName = approvalList.get(position).getName();
        Intent intent = new Intent(getActivity(), ApprovalProjectCountListActivity.class);
        intent.putExtra("id", companyId);
        intent.putExtra("title", companyName);
        intent.putExtra("type", 0);
        // The request code must match the 2222 checked in onActivityResult; otherwise the return
        // will not trigger a reload.
        startActivityForResult(intent, 2222);
    }

    /**
     * Every method reads the outer approvalList field at call time, so the new list assigned in
     * handleModel takes effect after notifyDataSetChanged.
     */
    class ApprovalCompanyAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3276, null, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3276, null, Integer.TYPE)).intValue();
            }
            return approvalList.size();
        }

        @Override
        public Object getItem(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3277, new Class[]{Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3277, new Class[]{Integer.TYPE}, Object.class);
            }
            return approvalList.get(position);
        }

        @Override
        public long getItemId(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3278, new Class[]{Integer.TYPE}, Long.TYPE)) {
                return ((Long) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3278, new Class[]{Integer.TYPE}, Long.TYPE)).longValue();
            }
            // The row id is the company id, the same value sent as the "id" extra on click.
            return approvalList.get(position).getId();
        }

        @Override
        public boolean isEnabled(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3279, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3279, new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
            }
            // Title rows are disabled so they cannot be clicked. Company rows keep the default
            // from BaseAdapter.
            if (approvalList.get(position).isTitle()) {
                return false;
            } else {
                return super.isEnabled(position);
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 3280, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 3280, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            ViewHolder holder;

            // Both row kinds share one item layout. The ViewHolder stored as the view's tag saves
            // repeated lookups when views are recycled.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getActivity().getLayoutInflater().inflate(R.layout.approval_history_item, null);
                holder.titleLayout = convertView.findViewById(R.id.titleLayout);
                holder.contentLayout = convertView.findViewById(R.id.contentLayout);
                holder.titleText = convertView.findViewById(R.id.txtTitle);
                holder.companyNameText = convertView.findViewById(R.id.txtCompanyName);
                holder.reqCountText = convertView.findViewById(R.id.txtReqCount);
                holder.approvalCountText = convertView.findViewById(R.id.txtApprovalCount);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            ApprovalCompanyResultModel.ApprovalCompany model = approvalList.get(position);
            // A recycled view may have last shown either row kind, so both sections get an
            // explicit visibility every time.
            if (model.isTitle()) {
                holder.titleText.setText(model.getName());
                holder.titleLayout.setVisibility(View.VISIBLE);
                holder.contentLayout.setVisibility(View.GONE);
            } else {
                holder.titleLayout.setVisibility(View.GONE);
                holder.contentLayout.setVisibility(View.VISIBLE);
                holder.companyNameText.setText(model.getName());
                // The counts are concatenated with an empty string so that setText gets text.
                // Passing a bare int would make setText look it up as a resource id.
                holder.approvalCountText.setText(model.getApproveCounts() + "");
                holder.reqCountText.setText(model.getInitiateCounts() + "");

            }

            return convertView;
        }

        /**
         * These fields are filled once when a row view is inflated and read back from the tag on
         * reuse.
         */
        class ViewHolder {
            View titleLayout;
            View contentLayout;
            TextView titleText;
            TextView companyNameText;
            TextView reqCountText;
            TextView approvalCountText;
        }
    }

    /**
     * 加载数据
     */
    public static void reloadData(ApprovalTab3Fragment fragment, int type) {
        if (PatchProxy.isSupport(new Object[]{fragment, new Integer(type)}, null, changeQuickRedirect, true, 3270, new Class[]{ApprovalTab3Fragment.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{fragment, new Integer(type)}, null, changeQuickRedirect, true, 3270, new Class[]{ApprovalTab3Fragment.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The anonymous callback calls back through this static method to refetch with the same
        // type it was started with.
        fragment.fetchApprovals(type);
    }

    private void fetchApprovals(final int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 3269, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 3269, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The request posts with no parameters. The second constructor argument is loadErrorView
        // only for type 0 and false for every other type.
        OkGo.<ApprovalCompanyResultModel>post(ApiUrls.approveHistoryUrl).execute(new CustomJsonCallBack<ApprovalCompanyResultModel>(getActivity(), type == 0 ? loadErrorView : false) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReloadClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 3271, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 3271, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // After the base callback handles the reload click, the same request is sent again
                // with the original type.
                super.onReloadClick(view);
                reloadData(ApprovalTab3Fragment.this, type);
            }

            @Override
            public void showError(String message, String code) {
                if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 3273, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 3273, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                ApprovalTab3Fragment.this.showToastTop(message);
            }

            @Override
            public void onDataReceived(ApprovalCompanyResultModel model) {
                if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 3275, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 3275, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                // The response is handed to handleModel, which rebuilds the list.
                handleModel(model);
            }

            @Override
            public void onFinish() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3274, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3274, null, Void.TYPE);
                    return;
                }
                super.onFinish();
                // Only the type 1 load calls finishRefresh. onFinish runs whether the request
                // succeeded or failed, so the call happens in either case.
                if (type == 1) {
                    refreshLayout.finishRefresh();
                }
            }

            public void handleModel(ApprovalCompanyResultModel model) {
                if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 3272, new Class[]{ApprovalCompanyResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 3272, new Class[]{ApprovalCompanyResultModel.class}, Void.TYPE);
                    return;
                }
                // The result of parseData becomes the new list, and the adapter is then told to
                // redraw. The empty view follows the new size. For example, three entries arriving
                // while the empty view is visible hide it, and zero entries show it. A non-empty
                // result leaves a view that is already hidden unchanged.
                approvalList.clear();
                approvalList = model.parseData();
                adapter.notifyDataSetChanged();
                if (approvalList.size() > 0 && emptyView.getVisibility() == View.VISIBLE) {
                    emptyView.setVisibility(View.GONE);
                } else if (approvalList.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 3266, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 3266, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }
        // Reloads the history with type 1, which is the only path that calls finishRefresh when it
        // finishes.
        fetchApprovals(1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 3268, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 3268, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the company activity, under request code 2222, reloads the
        // list. A cancelled return keeps the current list.
        if (requestCode == 2222 && resultCode == Activity.RESULT_OK) {
            fetchApprovals(0);
        }
    }
}
