/*
 * Shows a paged list of borrow records, fetched by POST from ApiUrls.credentialBorrowListUrl ten
 * at a time, in a RecyclerView inside a SmartRefreshLayout. onCreateView binds the views, sets up
 * the adapter and starts the first load. onRefresh reloads page 1, and onLoadMore fetches the next page while
 * ifLastPage is false. Each successful response either replaces or extends borrowList, which is
 * then copied into MyAdpater. The empty layout shows only when the whole list is empty. Tapping a
 * row opens CertificateDetailActivity with that row's borrowRecordId.
 */
package com.valsario.jianyitong.ui.approval.certificate;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.BorrowListBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes itself to pullToRefresh.setOnRefreshLoadMoreListener in onCreateView; onRefresh and onLoadMore below are its overrides of OnRefreshLoadMoreListener.
 */
public class BorrowFragment extends BaseFragmentV4 implements OnRefreshLoadMoreListener {
    /**
     * When this holds a Robust patch for a method's index, PatchProxy.isSupport returns true and
     * the method returns through PatchProxy instead of running its own body; the same guard opens
     * every method in this file.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.pullToRefresh)
    SmartRefreshLayout pullToRefresh;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;

    private MyAdpater adapter;
    Unbinder unbinder;
    /**
     * Accumulates every page loaded since the last reload. The adapter keeps its own copy through
     * setData, so changes here reach the screen only when setData runs again.
     */
    private List<BorrowListBean.DataBean> borrowList = new ArrayList<>();
    /**
     * Number of the last page that loaded successfully, starting at 1; b asks for pageIndex + 1.
     */
    private int pageIndex = 1;
    /**
     * Last-page flag from the most recent successful response. It starts false, so b may ask for
     * page 2 even before the first response arrives.
     */
    private boolean ifLastPage;

    // loadType: 0 = first load, 1 = pull to refresh, 2 = load more
    public void loadData(final int loadType, int pageNumber) {
        if (PatchProxy.isSupport(new Object[]{new Integer(loadType), new Integer(pageNumber)}, this, changeQuickRedirect, false, 3492, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(loadType), new Integer(pageNumber)}, this, changeQuickRedirect, false, 3492, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // tag(this) ties the request to this fragment. Pages are numbered from 1, matching the
        // initial pageIndex.
        PostRequest request = OkGo.<BorrowListBean>post(ApiUrls.credentialBorrowListUrl).tag(this)
                .params("pageSize", 10)
                .params("pageIndex", pageNumber);
        // Only the first load hands loadErrorView to the callback; refresh and load-more pass
        // false instead.
        CustomJsonCallBack<BorrowListBean> callBack = new CustomJsonCallBack<BorrowListBean>(getActivity(), loadType == 0 ? loadErrorView : false) {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDataReceived(BorrowListBean data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 3496, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 3496, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                handleResponse(data);
            }

            public void handleResponse(BorrowListBean object) {
                if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, 3495, new Class[]{BorrowListBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{object}, this, changeQuickRedirect, false, 3495, new Class[]{BorrowListBean.class}, Void.TYPE);
                    return;
                }
                if (pullToRefresh == null) {
                    return;
                }
                // The page metadata goes to RefreshHelper together with loadType before the list
                // itself changes.
                BorrowListBean.PageBean page = object.getPage();
                RefreshHelper.finishLoadingWithFlags(pullToRefresh, loadType, page.isIfLastPage(), page.getPageTotal());
                // pageIndex moves only here, on success, so after a failed load-more the next b
                // asks for the same page again. For example, with pageIndex 2, b requests page 3,
                // and pageIndex becomes 3 only once page 3 arrives.
                pageIndex = pageNumber;
                ifLastPage = object.getPage().isIfLastPage();

                // Load-more appends the new rows. Loads 0 and 1 clear first, so a reload keeps
                // only page 1: with 20 rows shown, an f that returns 10 rows leaves 10.
                if (loadType == 2) {
                    borrowList.addAll(object.getData());
                    adapter.setData(borrowList);
                } else {
                    borrowList.clear();
                    borrowList.addAll(object.getData());
                    adapter.setData(borrowList);
                }
                //控制空数组显示的地方
                if (borrowList.size() > 0) {
                    loadEmptyLayout.setVisibility(View.GONE);
                } else {
                    loadEmptyLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void showError(String msg, String errorCode) {
                if (pullToRefresh == null) {
                    return;
                }
                if (loadType == 1) {
                    pullToRefresh.finishRefresh(false);
                } else if (loadType == 2) {
                    pullToRefresh.finishLoadMore(false);
                }
                if (loadType != 0 && msg != null && getActivity() != null) {
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                }
            }
        };
        // The callback runs when the response arrives, after loadData has already returned.
        request.execute(callBack);
    }


    /**
     * Reloads page 1 with loadType 1, which replaces the list and resets pageIndex to 1 once the
     * response succeeds.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        if (PatchProxy.isSupport(new Object[]{refreshlayout}, this, changeQuickRedirect, false, 3494, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshlayout}, this, changeQuickRedirect, false, 3494, new Class[]{RefreshLayout.class}, Void.TYPE);
        } else {
            loadData(1, 1);
        }
    }

    /**
     * Requests pageIndex + 1 with loadType 2. Once the last page is flagged, nothing is requested.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        if (PatchProxy.isSupport(new Object[]{refreshlayout}, this, changeQuickRedirect, false, 3493, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshlayout}, this, changeQuickRedirect, false, 3493, new Class[]{RefreshLayout.class}, Void.TYPE);
        } else if (!ifLastPage) {
            loadData(2, pageIndex + 1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3490, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3490, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Inflated without a parent, so the root gets no layout params from a container.
        View rootView = inflater.inflate(R.layout.certificate_item_list, null);
        // Fills the @BindView fields, which stay null until this runs, so it must come before any
        // use of mRecyclerView or pullToRefresh. unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        // The adapter must exist before loadData(0, 1) because the response handler calls
        // adapter.setData.
        adapter = new MyAdpater();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        pullToRefresh.setOnRefreshLoadMoreListener(this);
        loadData(0, 1);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3491, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3491, null, Void.TYPE);
            return;
        }
        super.onDestroyView();
        // Nulls the four bound view fields. A second call throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Holds its own copy of the rows, which only setData fills.
     */
    class MyAdpater extends RecyclerView.Adapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<BorrowListBean.DataBean> dataList = new ArrayList();

        /**
         * Listens for clicks on the whole row view given to the constructor.
         */
        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public static ChangeQuickRedirect changeQuickRedirect;
            TextView nameView;
            TextView companyView;
            TextView personView;
            TextView statusView;
            LinearLayout companyLayout;
            LinearLayout personLayout;
            LinearLayout stateLayout;
            TextView notReturnedView;
            TextView overdueView;
            TextView timeView;

            public ViewHolder(View view) {
                super(view);
                view.setOnClickListener(this);
                nameView = view.findViewById(R.id.txtName);
                companyView = view.findViewById(R.id.txtCompany);
                personView = view.findViewById(R.id.txtPerson);
                statusView = view.findViewById(R.id.txtApply);
                notReturnedView = view.findViewById(R.id.txtHaveNot);
                overdueView = view.findViewById(R.id.txtOverdue);
                stateLayout = view.findViewById(R.id.stateLayout);
                companyLayout = view.findViewById(R.id.layoutCompany);
                personLayout = view.findViewById(R.id.layoutPerson);
                timeView = view.findViewById(R.id.txtTime);

            }


            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3501, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3501, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                Intent mIntent = new Intent(getActivity(), CertificateDetailActivity.class);
                // getAdapterPosition indexes the adapter's own dataList, so the id matches the row
                // as currently displayed.
                mIntent.putExtra("id", dataList.get(position).getBorrowRecordId());
                startActivity(mIntent);
            }
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 3498, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
                return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 3498, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
            }
            // attachToRoot is false because RecyclerView adds the row view itself.
            return new ViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.certificate_fragment_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 3499, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 3499, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.nameView.setText(dataList.get(position).getUserName() + "·" + dataList.get(position).getDeptName());
            // Prefixing "" turns the int count into text. TextView.setText(int) would treat the
            // number as a string resource id.
            viewHolder.companyView.setText("" + dataList.get(position).getCompanyCredentialCount());
            viewHolder.personView.setText("" + dataList.get(position).getPersonalCredentialCount());
            viewHolder.timeView.setText(CommonUtils.formatRelativeDateFull(dataList.get(position).getCreateTime()));

            // Statuses 1 to 7 set both label and colour: waiting colour for 1, 5 and 7, success
            // colour for 2 and 3, and warning colour for 4 and 6. Any other value changes neither,
            // so a recycled holder keeps its previous label.
            switch (dataList.get(position).getBorrowStatus()) {
                case 1:
                    viewHolder.statusView.setText("待领取");
                    viewHolder.statusView.setTextColor(getResources().getColor(R.color.approve_status_waite));
                    break;
                case 2:
                    viewHolder.statusView.setText("已领取");
                    viewHolder.statusView.setTextColor(getResources().getColor(R.color.approve_status_success));
                    break;
                case 3:
                    viewHolder.statusView.setText("已还清");
                    viewHolder.statusView.setTextColor(getResources().getColor(R.color.approve_status_success));
                    break;
                case 4:
                    viewHolder.statusView.setText("已放弃");
                    viewHolder.statusView.setTextColor(getResources().getColor(R.color.approve_status_warning));
                    break;
                case 5:
                    viewHolder.statusView.setText("审批中");
                    viewHolder.statusView.setTextColor(getResources().getColor(R.color.approve_status_waite));
                    break;
                case 6:
                    viewHolder.statusView.setText("已驳回");
                    viewHolder.statusView.setTextColor(getResources().getColor(R.color.approve_status_warning));
                    break;
                case 7:
                    viewHolder.statusView.setText("已撤回");
                    viewHolder.statusView.setTextColor(getResources().getColor(R.color.approve_status_waite));
                    break;
            }
            // Only status 2 shows the counts row. For example, sum 5 and returned 3 gives "2个未还".
            // A zero count is hidden with INVISIBLE, which keeps its space in the row.
            if (dataList.get(position).getBorrowStatus() == 2) {
                viewHolder.stateLayout.setVisibility(View.VISIBLE);
                int notReturnedCount = dataList.get(position).getSum() - dataList.get(position).getReturned();
                if(notReturnedCount == 0){
                    viewHolder.notReturnedView.setVisibility(View.INVISIBLE);
                }else {
                    viewHolder.notReturnedView.setText(notReturnedCount + "个未还");
                    viewHolder.notReturnedView.setVisibility(View.VISIBLE);
                }

                // Overdue works the same way: a zero count is made INVISIBLE, otherwise the count
                // is shown with its suffix.
                if(dataList.get(position).getTimeoutCount() == 0){
                    viewHolder.overdueView.setVisibility(View.INVISIBLE);
                }else {
                    viewHolder.overdueView.setText(dataList.get(position).getTimeoutCount() + "个逾期");
                    viewHolder.overdueView.setVisibility(View.VISIBLE);
                }
            } else {
                // INVISIBLE rather than GONE, so rows keep the same height whatever the status.
                viewHolder.stateLayout.setVisibility(View.INVISIBLE);

            }
        }

        /**
         * Replaces the adapter's contents with a copy of data and then rebinds every row through
         * notifyDataSetChanged.
         */
        public void setData(List<BorrowListBean.DataBean> data) {
            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 3497, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 3497, new Class[]{List.class}, Void.TYPE);
                return;
            }
            dataList.clear();
            dataList.addAll(data);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3500, null, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3500, null, Integer.TYPE)).intValue();
            }
            // Counts the adapter's copy, not the fragment's borrowList.
            return dataList.size();
        }
    }
}
