/*
 * Shows a paged list of business-trip approval records, filtered by an approval status fixed at
 * creation plus an optional date range and selected people. onActivityCreated wires the list and
 * the refresh and load-more listeners, then issues the first request; search replaces the filters
 * and reloads from page 1. Every request goes through requestList, whose callback fills the
 * adapter, then calls updateEmptyView and finishRefreshOrLoad. A request type travels through all
 * of them: 0 for the first load, 1 for refresh, 2 for load-more. Anonymous listeners reach private
 * state through the static bridge methods.
 */
package com.valsario.jianyitong.ui.businessTravel.approval;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.business.BusinessTravelApprivalAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.BusinessTravelApprovalModel;
import com.valsario.jianyitong.model.CustomSeclectPersonBean;
import com.valsario.jianyitong.model.wisdomsite.PageBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;

import java.util.ArrayList;
import java.util.List;

public class BusinessTravelApprovalFragment extends BaseFragmentV4 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Named request types matching the literals 1 and 2 used below; the first load uses 0, which
     * has no constant.
     */
    public static final int TYPE_REFRESH = 1;
    public static final int TYPE_LOAD_MORE = 2;
    @BindView(R.id.btnReload)
    Button btnReload;
    @BindView(R.id.imgErrorImg)
    ImageView imgErrorImg;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;
    @BindView(R.id.load_empty_text)
    TextView loadEmptyText;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    /**
     * Sent as approveStatus on every list request; it comes only from newInstance, through the
     * fragment arguments.
     */
    private int approveStatus;
    Unbinder unbinder;
    private BusinessTravelApprivalAdapter adapter;
    /**
     * Date filters, null until search sets them, then reused by every later refresh and load-more
     * request.
     */
    private String startDate;
    private String endDate;
    @BindView(R.id.recyclerView_busubess)
    RecyclerView recyclerViewBusubess;
    @BindView(R.id.reloadLayout)
    FrameLayout reloadLayout;
    /**
     * People filter from search; while it is null, no userIds parameter is added.
     */
    private List<CustomSeclectPersonBean.Person> selectedPersons;

    @BindView(R.id.show_message)
    TextView showMessage;
    @BindView(R.id.smartRefreshLayout_busubess)
    SmartRefreshLayout smartRefreshLayoutBusubess;
    @BindView(R.id.tvErrorHint)
    TextView tvErrorHint;
    /**
     * Starts at 1 and is reset to 1 by pull-to-refresh; load-more asks for this value plus one.
     */
    private int pageIndex = 1;

    /**
     * Static bridges let the anonymous listeners and the callback read and write private state of
     * the given fragment.
     */
    public static int getPageIndex(BusinessTravelApprovalFragment businessTravelApprovalFragment) {
        return businessTravelApprovalFragment.pageIndex;
    }

    public static int setPageIndex(BusinessTravelApprovalFragment businessTravelApprovalFragment, int

            pageIndex) {
        return businessTravelApprovalFragment.pageIndex = pageIndex;
    }

    /**
     * Bridge to requestList; type and page pass through unchanged.
     */
    public static void loadData(BusinessTravelApprovalFragment businessTravelApprovalFragment, int
            type, int page) {
        if (PatchProxy.isSupport(new Object[]{businessTravelApprovalFragment, new Integer(type), new Integer
                (page)}, null, changeQuickRedirect, true, 4267, new Class[]{BusinessTravelApprovalFragment.class,
                Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{businessTravelApprovalFragment, new Integer(type), new
                    Integer(page)}, null, changeQuickRedirect, true, 4267, new Class[]{BusinessTravelApprovalFragment.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            businessTravelApprovalFragment.requestList(type, page);
        }
    }

    public static BusinessTravelApprivalAdapter getAdapter(BusinessTravelApprovalFragment businessTravelApprovalFragment) {
        return businessTravelApprovalFragment.adapter;
    }

    /**
     * Bridge to updateEmptyView, called by the callback after the adapter data changes.
     */
    public static void refreshEmptyView(BusinessTravelApprovalFragment
                                                businessTravelApprovalFragment) {
        if (PatchProxy.isSupport(new Object[]{businessTravelApprovalFragment}, null,
                changeQuickRedirect, true, 4268,
                new Class[]{BusinessTravelApprovalFragment.class},
                Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{businessTravelApprovalFragment},
                    null, changeQuickRedirect,
                    true,
                    4268, new Class[]{BusinessTravelApprovalFragment.class}, Void.TYPE);
        } else {
            businessTravelApprovalFragment.updateEmptyView();
        }
    }

    /**
     * Bridge to finishRefreshOrLoad, called only after the adapter has already been updated.
     */
    public static void onPageLoaded(BusinessTravelApprovalFragment
                                            businessTravelApprovalFragment, int type,
                                    PageBean
                                            page) {
        if (PatchProxy.isSupport(new Object[]{businessTravelApprovalFragment, new Integer(type), page},
                null, changeQuickRedirect, true,
                4269,
                new Class[]{BusinessTravelApprovalFragment.class,
                        Integer.TYPE, PageBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{businessTravelApprovalFragment,
                    new Integer(type), page},
                    null, changeQuickRedirect,
                    true,
                    4269, new Class[]{BusinessTravelApprovalFragment.class,
                            Integer.TYPE, PageBean.class}, Void.TYPE);
        } else {
            businessTravelApprovalFragment.finishRefreshOrLoad(type, page);
        }
    }

    /**
     * Must run after binding, because it uses recyclerViewBusubess and smartRefreshLayoutBusubess.
     * The adapter starts with an empty list that requestList's callback fills and clears.
     */
    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4262,
                null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false,
                    4262, null,
                    Void.TYPE);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
            this.adapter = new BusinessTravelApprivalAdapter(new ArrayList());
            this.recyclerViewBusubess.setLayoutManager(layoutManager);
            this.recyclerViewBusubess.setAdapter(this.adapter);
            this.smartRefreshLayoutBusubess.setOnLoadMoreListener(new OnLoadMoreListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 4270, new
                            Class[]{RefreshLayout.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 4270, new Class[]{RefreshLayout.class}, Void.TYPE);
                    } else {
                        // Load-more uses type 2 and pageIndex + 1; with pageIndex at 1, this
                        // requests page 2.
                        BusinessTravelApprovalFragment.loadData(BusinessTravelApprovalFragment.this, 2,
                                BusinessTravelApprovalFragment.getPageIndex
                                        (BusinessTravelApprovalFragment.this) + 1);
                    }
                }
            });
            this.smartRefreshLayoutBusubess.setOnRefreshListener(new OnRefreshListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 4271, new
                            Class[]{RefreshLayout.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 4271, new Class[]{RefreshLayout.class}, Void.TYPE);
                    } else {
                        // Reset to 1 before requesting, so a refresh always fetches the first page
                        // with type 1, and the list is cleared when the response arrives.
                        BusinessTravelApprovalFragment.setPageIndex
                                (BusinessTravelApprovalFragment.this, 1);
                        BusinessTravelApprovalFragment.loadData(BusinessTravelApprovalFragment.this, 1,
                                BusinessTravelApprovalFragment.getPageIndex
                                        (BusinessTravelApprovalFragment.this));
                    }
                }
            });
        }
    }

    /**
     * Creates the fragment for one approval status, which then stays fixed for every request it
     * makes.
     */
    public static BusinessTravelApprovalFragment newInstance(int approveStatus) {
        BusinessTravelApprovalFragment fragment = new BusinessTravelApprovalFragment();
        fragment.approveStatus = approveStatus;
        Bundle args = new Bundle();
        args.putInt("approveStatus", approveStatus);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Builds a POST to businessTripApprovesListUrl carrying the filters, a fixed PageSize of 15
     * and the given PageIndex, then runs it asynchronously. The type decides whether old rows are
     * cleared and which finishing call is made.
     */
    private void requestList(final int type, int page) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), new Integer(page)}, this,
                changeQuickRedirect, false, 4264,
                new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type), new Integer(page)},
                    this, changeQuickRedirect, false, 4264, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            Request request = OkGo.post(ApiUrls
                    .businessTripApprovesListUrl);
            request.params("approveStatus", this.approveStatus);
            request.params("startDate", this.startDate);
            request.params("endDate", this.endDate);
            request.params("PageSize", 15);
            request.params("PageIndex", page);
            // Each selected person adds another userIds value. The false flag tells OkGo not to
            // replace the earlier value under the same key, so two people yield two userIds
            // entries.
            if (this.selectedPersons != null) {
                for (int i = 0; i < this.selectedPersons.size(); i++) {
                    String key = "userIds";
                    String userId = String.valueOf(this.selectedPersons.get(i).getUserId());
                    boolean[] replaceFlags = new boolean[1];
                    boolean replace = false;
                    replaceFlags[0] = replace;
                    request.params(key, userId, replaceFlags);
                }
            }

            CustomJsonCallBack callBack = new CustomJsonCallBack<BusinessTravelApprovalModel>(this.getActivity(), type == 0 ?
                    this.loadErrorView : false) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showError(String message, String code) {
                    if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 4274, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 4274, new Class[]{String.class, String.class}, Void.TYPE);
                    } else {
                        // This override shows the message as a top toast and finishes a pending
                        // refresh or load-more; it does not touch the list.
                        BusinessTravelApprovalFragment.this.showToastTop(message);
                        if (type == 1) {
                            BusinessTravelApprovalFragment.this.smartRefreshLayoutBusubess.finishRefresh(false);
                        } else if (type == 2) {
                            BusinessTravelApprovalFragment.this.smartRefreshLayoutBusubess.finishLoadMore(false);
                        }
                    }
                }

                @Override
                public void onReloadClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4272, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4272, new Class[]{View.class}, Void.TYPE);
                    } else {
                        // Runs the base handling first, then repeats the very same request through
                        // loadData with the captured type and page.
                        super.onReloadClick(view);
                        BusinessTravelApprovalFragment.loadData(BusinessTravelApprovalFragment.this,
                                type, page);
                    }
                }

                @Override
                public void onDataReceived(BusinessTravelApprovalModel data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 4275, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 4275, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        this.handleModel(data);
                    }
                }

                public void handleModel(BusinessTravelApprovalModel model) {
                    if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 4273, new Class[]{BusinessTravelApprovalModel.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 4273, new Class[]{BusinessTravelApprovalModel.class}, Void.TYPE);
                    } else {
                        // A refresh (type 1) clears the old rows, so the new first page replaces
                        // them instead of being appended.
                        if (1 == type) {
                            BusinessTravelApprovalFragment.getAdapter
                                    (BusinessTravelApprovalFragment.this).getData().clear();
                        }

                        boolean isEmpty = model.getBusinessTripRecordVOS() == null || (model
                                .getBusinessTripRecordVOS()).size() == 0;
                        if (isEmpty && type != 2) {
                            BusinessTravelApprovalFragment.getAdapter
                                    (BusinessTravelApprovalFragment.this).getData().clear();
                        }

                        BusinessTravelApprovalFragment.setPageIndex
                                (BusinessTravelApprovalFragment.this, page);
                        // The records are appended only when the list is present; a null list adds
                        // nothing.
                        if (model.getBusinessTripRecordVOS() != null) {
                            BusinessTravelApprovalFragment.getAdapter
                                    (BusinessTravelApprovalFragment.this)
                                    .getData().addAll(model.getBusinessTripRecordVOS());
                        }
                        // After the data change, the adapter redraws, the empty layout follows the
                        // new item count, and finishing uses model.getPage().
                        BusinessTravelApprovalFragment.getAdapter
                                (BusinessTravelApprovalFragment.this)
                                .notifyDataSetChanged();
                        BusinessTravelApprovalFragment.refreshEmptyView
                                (BusinessTravelApprovalFragment.this);
                        BusinessTravelApprovalFragment.onPageLoaded
                                (BusinessTravelApprovalFragment.this, type, model.getPage());
                    }
                }
            };
            request.execute(callBack);
        }
    }


    /**
     * Type 1 calls finishRefresh; type 2 calls finishLoadMoreWithNoMoreData when the page is the
     * last one and finishLoadMore otherwise; type 0 calls none of them. setNoMoreData then always
     * receives true when getPageTotal is at most 1 or the page is the last one, so 1 total page
     * passes true and 3 pages pass false until the last page.
     */
    private void finishRefreshOrLoad(int type, PageBean page) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), page}, this,
                changeQuickRedirect, false, 4266, new Class[]{Integer.TYPE,
                        PageBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type), page}, this,
                    changeQuickRedirect, false, 4266, new Class[]{Integer.TYPE,
                            PageBean.class}, Void.TYPE);
        } else {
            if (type == 1) {
                this.smartRefreshLayoutBusubess.finishRefresh();
            } else if (type == 2 && page.isIfLastPage()) {
                this.smartRefreshLayoutBusubess.finishLoadMoreWithNoMoreData();
            } else if (type == 2) {
                this.smartRefreshLayoutBusubess.finishLoadMore();
            }

            boolean singlePage;
            if (page.getPageTotal() <= 1) {
                singlePage = true;
            } else {
                singlePage = false;
            }

            this.smartRefreshLayoutBusubess.setNoMoreData(singlePage || page.isIfLastPage());
        }
    }

    /**
     * The empty layout shows when there is no adapter or it has no items, and hides otherwise. For
     * example, a refresh that returns 0 records makes it VISIBLE.
     */
    private void updateEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4265, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4265, null, Void.TYPE);
        } else {
            boolean isEmpty;
            BusinessTravelApprivalAdapter currentAdapter = this.adapter;
            isEmpty = currentAdapter == null || currentAdapter.getItemCount() == 0;

            if (isEmpty) {
                this.loadEmptyLayout.setVisibility(View.VISIBLE);
            } else {
                this.loadEmptyLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stores the new filters and immediately requests page 1 as a refresh, so the existing rows
     * are cleared when the response arrives. The filters stay in effect for later refresh and
     * load-more requests.
     */
    public void search(String startDate, String endDate, List<CustomSeclectPersonBean.Person> selectedPersons) {
        if (PatchProxy.isSupport(new Object[]{startDate, endDate, selectedPersons}, this, changeQuickRedirect, false, 4263, new Class[]{String.class, String.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{startDate, endDate, selectedPersons}, this, changeQuickRedirect, false, 4263, new Class[]{String.class, String.class, List.class}, Void.TYPE);
        } else {
            this.startDate = startDate;
            this.endDate = endDate;
            this.selectedPersons = selectedPersons;
            this.requestList(1, 1);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4261, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4261, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            // initView must come before the first request, because the callback writes into the
            // adapter that initView creates; type 0 marks this initial load.
            super.onActivityCreated(savedInstanceState);
            if (this.getArguments() != null) {
                this.approveStatus = this.getArguments().getInt("approveStatus", this.approveStatus);
            }
            this.initView();
            this.requestList(0, 1);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 4260, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 4260, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        } else {
            // The layout is inflated without a parent and then bound with ButterKnife; the
            // returned Unbinder is kept in unbinder.
            View view = inflater.inflate(R.layout.business_travel_approval, null);
            this.unbinder = ButterKnife.bind(this, view);
            return view;
        }
    }

    @Override
    protected void lazyLoad() {
    }
}
