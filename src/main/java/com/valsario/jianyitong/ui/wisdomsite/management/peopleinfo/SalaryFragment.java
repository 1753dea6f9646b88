/*
 * Shows one project's salary-payment records as a paged list with pull-to-refresh, load-more and a
 * total-amount header. After the views are bound, onActivityCreated calls initView. initView sets
 * up the header, gates the add button by permission, wires the refresh listeners, sends the first
 * request and registers a broadcast callback that reloads the list. Every load goes through
 * requestSalaries, which fetches one page of 20 records and may add a date range. Its callback
 * hands the response to handleSalaryModel, which ends the refresh state, calls updateSalaryList to
 * rebuild or append the adapter, then updates the total and count. The request listeners change
 * the shared pageIndex, and requestSalaries reads it when it builds the request.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.peopleinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.model.wisdomsite.QueryLaborSalaryModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.ui.wisdomsite.management.adapter.SalaryGrantAdapter;
import com.valsario.jianyitong.ui.wisdomsite.management.dialog.screen.ScreenSalaryDialog;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.util.ReceiverUtil;
import com.valsario.jianyitong.view.ContainsEmojiEditText;

import java.util.List;

public class SalaryFragment extends BaseFragmentV4 {
    /**
     * Every PatchProxy.isSupport check in this class reads this Robust field. When a patch has
     * been loaded into it, the method runs the patched body and returns before its own code.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Key given to ReceiverUtil.registerReceiver in initView. Each time the callback registered
     * under it fires, the list reloads with no date filter.
     */
    public static final String RECEIVER_KEY = "com.valsario.jianyitong.ui.wisdomsite.management.peopleinfo.SalaryFragment";


    @BindView(R.id.layout_ishide)LinearLayout layoutIshide;
    @BindView(R.id.show_message) TextView showMessage;
    @BindView(R.id.searchLayout)LinearLayout searchLayout;
    @BindView(R.id.layout_features) LinearLayout layoutFeatures;
    @BindView(R.id.add_salary) TextView addSalary;
    @BindView(R.id.tv_export_attendance)TextView tvExportAttendance;
    @BindView(R.id.tv_title_state)TextView tvTitleState;
    @BindView(R.id.tv_title)TextView tvTitle;
    @BindView(R.id.tv_screen) TextView tvScreen;
    @BindView(R.id.tv_management) TextView tvManagement;
    @BindView(R.id.searchEditText) ContainsEmojiEditText searchEditText;
    @BindView(R.id.clearSearchText) ImageView clearSearchText;
    @BindView(R.id.load_empty_text) TextView loadEmptyText;
    @BindView(R.id.tv_add_person_info) TextView tvAddPersonInfo;
    @BindView(R.id.load_empty_layout) FrameLayout loadEmptyLayout;
    @BindView(R.id.layout_ishide_1)LinearLayout layoutIshide1;
    @BindView(R.id.scroll_view) NestedScrollView scroll_view;
    @BindView(R.id.smartRefreshLayout) SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.list_title) TextView listTitle;
    @BindView(R.id.list_size) TextView listSize;
    @BindView(R.id.recycelView) RecyclerView recycelView;
    @BindView(R.id.appbar_layout) AppBarLayout appbarLayout;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.loadErrorView) FrameLayout loadErrorView;
    @BindView(R.id.btnReload) Button btnReload;
    @BindView(R.id.tvErrorHint) TextView tvErrorHint;
    @BindView(R.id.imgErrorImg) ImageView imgErrorImg;
    @BindView(R.id.reloadLayout) FrameLayout reloadLayout;
    /**
     * Stays null until the first response arrives. A first load or a refresh replaces it, and
     * load-more appends to it.
     */
    private SalaryGrantAdapter adapter;
    /**
     * Kept so onDestroyView can release the bindings made in onCreateView.
     */
    Unbinder unbinder;
    /**
     * Holds the inflated layout across view recreation, so onCreateView can return the same view
     * tree again instead of inflating a new one.
     */
    private View rootView;

    /**
     * Stays 0 unless setProjectId is called. Every request sends it, and it is also passed to the
     * adapter and to AddSalaryActivity.
     */
    private int projectId;
    /**
     * A page number starting at 1. The first load, the filter request, the broadcast reload and a
     * refresh reset it to 1, and load-more adds 1 before requesting.
     */
    private int pageIndex = 1;
    /**
     * Date range of the list currently shown, reused by load-more requests.
     */
    private String filterStartDate;
    private String filterEndDate;

    /**
     * Must be called before onActivityCreated, because initView sends the first request straight
     * away using projectId.
     */
    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18628, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18628, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // initView runs here rather than in onCreateView, so the ButterKnife-bound views already
        // exist when it touches them.
        initView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 18626, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 18626, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // On later onCreateView calls, such as a return from the back stack, the cached view is
        // reused and keeps its current list contents.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_people_child, null);
        }
        // Binding runs on every onCreateView, because onDestroyView unbinds each time, even though
        // the view itself is reused.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18627, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18627, null, Void.TYPE);
            return;
        }
        // Removes the receiver registered in initView, before the views are unbound.
        getActivity().unregisterReceiver(receiver);
        unbinder.unbind();
        super.onDestroyView();
        // Detaches the cached root from its old parent so the next onCreateView can hand the same
        // view back to a new container.
        if (rootView != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18629, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18629, null, Void.TYPE);
            return;
        }
        // The header shows the total-amount label and starts at "0元" until handleSalaryModel
        // writes the real sum.
        layoutIshide.setVisibility(View.VISIBLE);
        addSalary.setVisibility(View.VISIBLE);
        tvManagement.setVisibility(View.GONE);
        tvTitleState.setText("合计发放金额");
        tvTitle.setText("0元");

        // This permission check decides the final visibility of the add button and overrides the
        // VISIBLE set just above.
        if (PermissionManager.checkPermission("project.wisdomSite.user.salary.manage")) {
            addSalary.setVisibility(View.VISIBLE);
        } else {
            addSalary.setVisibility(View.GONE);
        }

        initRefresh();
        // First load: flag 0, no loading dialog, no date range.
        requestSalaries(0, false, null, null);

        // The returned receiver is stored so onDestroyView can unregister it.
        receiver = ReceiverUtil.registerReceiver(RECEIVER_KEY, getActivity(), new ReceiverUtil.ReceiverCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 18636, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{context, intent}, this, changeQuickRedirect, false, 18636, new Class[]{Context.class, Intent.class}, Void.TYPE);
                    return;
                }
                // Reloads as a first load with null dates, so any date range chosen in the filter
                // dialog is not applied here.
                requestSalaries(0, false, null, null);
            }
        });
    }

    @OnClick({R.id.add_salary, R.id.tv_screen})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 18630, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 18630, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.tv_screen:
                // The dialog is created on the first tap only and reused afterwards, so it keeps
                // its single listener.
                if (screenDialog == null) {
                    screenDialog = new ScreenSalaryDialog(getActivity(), new ScreenSalaryDialog.DateRangeListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onDateRangeSelected(String startDate, String endDate) {
                            if (PatchProxy.isSupport(new Object[]{startDate, endDate}, this, changeQuickRedirect, false, 18637, new Class[]{String.class, String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{startDate, endDate}, this, changeQuickRedirect, false, 18637, new Class[]{String.class, String.class}, Void.TYPE);
                                return;
                            }
                            // A filter request shows the loading dialog and uses flag 0, so the
                            // adapter is rebuilt. requestSalaries keeps the chosen range for later
                            // load-more requests, and a refresh sends no start or end.
                            requestSalaries(0, true, startDate, endDate);
                        }
                    });
                }
                screenDialog.show();
                break;
            case R.id.add_salary:
                // Opens the add-salary screen and passes projectId as an extra.
                Intent intent = new Intent(getContext(), AddSalaryActivity.class);
                intent.putExtra("projectId", projectId);
                startActivity(intent);
                // Opens with a custom enter animation, and 0 turns off the exit animation.
                getActivity().overridePendingTransition(R.anim.activity_open_enter, 0);
                break;
        }
    }

    private void initRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18632, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18632, null, Void.TYPE);
            return;
        }
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 18638, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 18638, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }
                // The reset has to come before the request, because requestSalaries reads
                // pageIndex when it builds the request.
                pageIndex = 1;
                requestSalaries(1, false, null, null);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 18639, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 18639, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }
                // Increments before requesting. For example, after pages 1 and 2 are loaded, this
                // requests pageIndex 3.
                pageIndex++;
                requestSalaries(2, false, null, null);
            }
        });
    }

    /**
     * 获取工资记录列表
     * flag: 0 首次加载, 1 下拉刷新, 2 加载更多
     */
    private void requestSalaries(final int flag, boolean showLoading, String startDate, String endDate) {
        if (PatchProxy.isSupport(new Object[]{new Integer(flag), new Boolean(showLoading), startDate, endDate}, this, changeQuickRedirect, false, 18633, new Class[]{Integer.TYPE, Boolean.TYPE, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(flag), new Boolean(showLoading), startDate, endDate}, this, changeQuickRedirect, false, 18633, new Class[]{Integer.TYPE, Boolean.TYPE, String.class, String.class}, Void.TYPE);
            return;
        }
        if (flag == 2) {
            startDate = filterStartDate;
            endDate = filterEndDate;
        } else {
            filterStartDate = startDate;
            filterEndDate = endDate;
        }
        if (flag == 0 || (flag == 2 && adapter == null)) {
            pageIndex = 1;
        }
        HttpParams params = new HttpParams();
        // The range is sent only when both dates are non-empty. Each date is turned into epoch
        // milliseconds with CommonUtils.parseDate, and if either is empty the request has no
        // range.
        if (!CommonUtils.isEmptyString(startDate) && !CommonUtils.isEmptyString(endDate)) {
            long startTime = CommonUtils.parseDate(startDate).getTime();
            params.put("start", startTime);
            long endTime = CommonUtils.parseDate(endDate).getTime();
            params.put("end", endTime);
        }
        // The request is tagged with this fragment, so OkGo can match or cancel it by tag. It
        // sends projectId, the current pageIndex, a fixed pageSize of 20 and the optional start
        // and end values.
        OkGo.<QueryLaborSalaryModel>get(ApiEndpoints.salaryRecordListCountUrl)
                .tag(this)
                .params("projectId", projectId)
                .params("pageIndex", pageIndex)
                .params("pageSize", 20)
                .params(params)
                .execute(new CustomJsonCallBack<QueryLaborSalaryModel>(getContext(), showLoading) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String msg, String code) {
                        if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 18641, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 18641, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        if (flag == 2 && pageIndex > 1) {
                            pageIndex--;
                        }
                        RefreshHelper.finishFailed(smartRefreshLayout, flag);
                        // The error toast is built from the message only.
                        CommonUtils.showErrorToast(SalaryFragment.this.getContext(), msg);
                    }

                    @Override
                    public void onDataReceived(QueryLaborSalaryModel result) {
                        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 18642, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 18642, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        handleSalaryModel(result);
                    }

                    // The order matters. The refresh or load state ends first, then the list
                    // changes, and only after that is adapter.getItemCount read. That way the
                    // count includes newly appended rows: for example, 20 shown plus 20 loaded
                    // displays "共计（40）家".
                    public void handleSalaryModel(QueryLaborSalaryModel model) {
                        if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 18640, new Class[]{QueryLaborSalaryModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 18640, new Class[]{QueryLaborSalaryModel.class}, Void.TYPE);
                            return;
                        }
                        // Gives RefreshHelper the response's page info and the flag, so it can end
                        // whichever refresh or load-more state started this request.
                        RefreshHelper.finishLoadingByPage(smartRefreshLayout, model.getPage(), flag);
                        updateSalaryList(flag, model.getData());
                        // model.getCount() is formatted to two decimals and "元" is appended to
                        // make the header total.
                        String title = CommonUtils.format2Decimals(model.getCount()) + "元";
                        tvTitle.setText(title);
                        String size = "共计（" + adapter.getItemCount() + "）家";
                        listSize.setText(size);
                    }
                });
    }

    /**
     * Stays null until the filter button is first tapped.
     */
    private ScreenSalaryDialog screenDialog;
    private void updateSalaryList(int flag, List<QueryLaborSalaryModel.DataBean> data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(flag), data}, this, changeQuickRedirect, false, 18631, new Class[]{Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(flag), data}, this, changeQuickRedirect, false, 18631, new Class[]{Integer.TYPE, List.class}, Void.TYPE);
            return;
        }
        // Flags 0 and 1 throw away the old list. Each one creates a new layout manager and a new
        // adapter holding only this page's data.
        if (flag == 0 || flag == 1 || adapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            recycelView.setLayoutManager(manager);
            adapter = new SalaryGrantAdapter(getActivity(), data, projectId);
            recycelView.setAdapter(adapter);
            // Nested scrolling is turned off because the RecyclerView sits inside the
            // NestedScrollView, which does the scrolling.
            recycelView.setNestedScrollingEnabled(false);
        } else {
            // Flag 2 appends to the adapter from an earlier load; when none has finished yet, the
            // branch above builds the adapter instead.
            adapter.addData(data);
        }
        // The empty layout is shown only when the adapter has no rows after this update.
        loadEmptyLayout.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Stays null until initView registers the callback. onDestroyView unregisters it.
     */
    private BroadcastReceiver receiver;

}
