/*
 * Shows one paged list of file approvals in a pull-to-refresh RecyclerView, filtered by an
 * approveType the host sets before the fragment resumes. Every resume, pull-down, load-more or
 * successful return from the detail screen goes through fetchList, which posts the page request
 * and hands the response to a new anonymous callback. That callback replaces or appends adapter
 * rows and records the page that succeeded. On a full reload it also builds a tab title with the
 * record count and reports it to the host activity through OnApproveTabListener. The views and
 * adapter are created in onCreateView, which runs before onResume, so they exist when the first
 * request returns.
 */
package com.valsario.jianyitong.ui.myapproval;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.alreadapproval.AlreadApprovalListRecyclerAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.base.BaseRecyclerAdapter;
import com.valsario.jianyitong.model.AlreadApprovalListData;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.approval.newFileApproval.StayFileApprovalActivity;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;

public class FileApproveItemFragment extends BaseFragmentV4 {
    /**
     * Checked at the start of every method: when PatchProxy reports a patch for that method, the
     * patched body runs and the code below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 当前页
     */
    private int pageIndex = 1;
    /**
     * Set through setApproveType before the first fetch. It is sent as the request filter, passed
     * to the detail screen, and picks the tab label and tab number in handleResult; left at 0 it
     * falls into the else branches there.
     */
    private int approveType ;

    /**
     * Host activity, captured in onAttach; it receives the counted title after each type 0 reload.
     */
    private OnApproveTabListener listener;
    /**
     * Built by setTabTitleWithCount and read straight after in handleResult, so it always holds
     * the title of the latest full reload.
     */
    private String tabTitle ;

    private AlreadApprovalListRecyclerAdapter adapter;

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private FrameLayout errorView;

    /**
     * 分发加载数据
     *
     * @param type      加载方式
     *                  0 刷新获取第一页数据
     *                  1 下拉刷新获取第一页数据
     *                  2 加载更多获取数据
     * @param pageIndex 页码
     */
    private void fetchList(final int type, final int pageIndex) {
        if (PatchProxy.isSupport(new Object[]{type, pageIndex}, this, changeQuickRedirect, false, 16486, new Class[]{int.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{type, pageIndex}, this, changeQuickRedirect, false, 16486, new Class[]{int.class, int.class}, Void.TYPE);
            return;
        }
        // Tags the request with this fragment so OkGo can cancel it by tag; the page size is fixed
        // at 10.
        OkGo.<AlreadApprovalListData>post(ApiUrls.approveListUrl)
                .tag(this)
                .params("approveType", approveType)
                .params("pageSize", 10)
                .params("pageIndex", pageIndex)
                .execute(new CustomJsonCallBack<AlreadApprovalListData>(getActivity(), type == 0 ? errorView : Boolean.FALSE) {
                    // Per-request field: each fetchList builds a new callback, so onFinish sees
                    // only this request's page, and the field stays null when onSuccess never ran.
                    AlreadApprovalListData.PageBean page;

                    @Override
                    public void showError(String errorMessage, String errorCode) {
                        if (PatchProxy.isSupport(new Object[]{errorMessage, errorCode}, this, changeQuickRedirect, false, 16496, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errorMessage, errorCode}, this, changeQuickRedirect, false, 16496, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        // Failures show a toast and end the spinner; the pageIndex field is untouched, so a
                        // failed load-more asks for the same next page again.
                        FileApproveItemFragment.this.showShortToast(errorMessage);
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onReloadClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 16495, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 16495, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        super.onReloadClick(view);
                        // type and pageIndex are the final arguments captured by this callback, so
                        // a retry repeats exactly the request that failed.
                        fetchList(type, pageIndex);
                    }

                    @Override
                    public void onDataReceived(AlreadApprovalListData response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 16498, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 16498, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        handleResult(response);
                    }

                    public void handleResult(AlreadApprovalListData response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 16494, new Class[]{AlreadApprovalListData.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 16494, new Class[]{AlreadApprovalListData.class}, Void.TYPE);
                            return;
                        }
                        this.page = response.getPage();
                        // Only a type 0 load, which comes from onResume, refreshes the tab title
                        // and notifies the host.
                        if (type == 0) {
                            // 更新tab的名字
                            if (approveType == 1) {
                                setTabTitleWithCount(page.getRecordTotal(), "待审批");
                            } else if (approveType == 2) {
                                setTabTitleWithCount(page.getRecordTotal(), "已审批");
                            } else {
                                setTabTitleWithCount(page.getRecordTotal(), "发起的审批");
                            }

                            // Worked example: approveType 2 with 7 records gives "已审批 7" and
                            // reports tab 3, which MyApprovalActivity turns into updateTitle(2,
                            // ...); approveType 3 reports tab 2, and 1 or any other value reports
                            // tab 1.
                            if (approveType == 3) {
                                listener.onFileTabSelected(2, tabTitle);
                            } else if (approveType == 2) {
                                listener.onFileTabSelected(3, tabTitle);
                            } else {
                                listener.onFileTabSelected(1, tabTitle);
                            }
                        }
                        // The field advances only here, after a successful response, so the next
                        // load-more requests this page plus one. After a pull-down it falls back
                        // to 1, for example from 3 after two load-mores.
                        FileApproveItemFragment.this.pageIndex = pageIndex;
                        // Types 0 and 1 both requested page 1, so their rows replace the whole
                        // list.
                        if (type != 2) {
                            //刷新 替换列表数据
                            adapter.replaceItems(response.getData());
                            refreshLayout.finishRefresh();
                        } else {
                            // A load-more past the last page is dropped instead of appended: with
                            // pageTotal 4, a request for page 5 adds nothing. finishLoadMore() is called on the
                            // refresh layout in both branches.
                            if (null != response.getPage() && response.getPage().getPageTotal() < pageIndex) {
                                refreshLayout.finishLoadMore();
                            } else {
                                //追加数据
                                adapter.appendItems(response.getData());
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16497, null, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16497, null, Void.TYPE);
                            return;
                        }
                        super.onFinish();
                        // A failed request leaves page null and so takes the true branch, the same
                        // as a response that is not marked as the last page.
                        if (null != page && page.isIfLastPage()) {
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            refreshLayout.setEnableLoadMore(true);
                        }
                    }
                });
    }

    /**
     * Left empty; loading is driven by onResume instead.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 16481, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 16481, new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 16482, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context}, this, changeQuickRedirect, false, 16482, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        super.onAttach(context);
        // The cast throws ClassCastException unless the host context implements
        // OnApproveTabListener, as MyApprovalActivity does; handleResult then uses the listener
        // without a null check.
        listener = (OnApproveTabListener) context;
    }

    /**
     * 初始化子控件
     */
    public void initViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 16484, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 16484, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The three ids must exist in layout_common_refresh_recyclerview. The callback in
        // fetchList relies on refreshLayout, adapter and errorView being set here.
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_data_list);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_load_more_view);
        errorView = view.findViewById(R.id.loadErrorView);

        adapter = new AlreadApprovalListRecyclerAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 16490, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 16490, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }
                // Pull-down reloads page 1 as type 1, replacing the rows without touching the tab
                // title.
                fetchList(1, 1);
            }
        });
        // Second listener registered through setOnLoadMoreListener; its onLoadMore callback asks for the page after the last
        // one loaded, as type 2.
        refreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 16491, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 16491, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }
                fetchList(2, pageIndex + 1);
            }
        });

        adapter.setItemClickListener(new BaseRecyclerAdapter.ItemClickListener<AlreadApprovalListData.AlreadApprovalListDatas>() {
            @Override
            public void onItemClick(AlreadApprovalListData.AlreadApprovalListDatas item, int position) {
                if (PatchProxy.isSupport(new Object[]{item, position}, this, changeQuickRedirect, false, 16493, new Class[]{Object.class, int.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{item, position}, this, changeQuickRedirect, false, 16493, new Class[]{Object.class, int.class}, Void.TYPE);
                    return;
                }
                openDetail(item, position);
            }

            public void openDetail(AlreadApprovalListData.AlreadApprovalListDatas item, int position) {
                if (PatchProxy.isSupport(new Object[]{item, position}, this, changeQuickRedirect, false, 16492, new Class[]{AlreadApprovalListData.AlreadApprovalListDatas.class, int.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{item, position}, this, changeQuickRedirect, false, 16492, new Class[]{AlreadApprovalListData.AlreadApprovalListDatas.class, int.class}, Void.TYPE);
                    return;
                }
                // Opens the detail screen with the item's approveId and this list's approveType;
                // request code 1 returns through onActivityResult.
                Intent intent = new Intent(getActivity(), StayFileApprovalActivity.class);
                intent.putExtra("approveId", item.getApproveId());
                intent.putExtra("approveType", approveType);
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * Example: count 5 with "待审批" yields "待审批 5"; a count of 0 or below leaves the bare label.
     */
    public void setTabTitleWithCount(int count, String typeTitle) {
        if (PatchProxy.isSupport(new Object[]{count, typeTitle}, this, changeQuickRedirect, false, 16487, new Class[]{int.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{count, typeTitle}, this, changeQuickRedirect, false, 16487, new Class[]{int.class, String.class}, Void.TYPE);
            return;
        }
        if (count > 0) {
            tabTitle = typeTitle + " " + count;
        } else {
            tabTitle = typeTitle;
        }
    }

    /**
     * Must be called before the fragment first resumes, since onResume fetches with the current
     * value.
     */
    public void setApproveType(int approveType) {
        this.approveType = approveType;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 16483, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 16483, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Inflated with a null parent, and initViews runs at once, so every view field is set
        // before onResume triggers the first fetch.
        View view = inflater.inflate(R.layout.layout_common_refresh_recyclerview, null);
        initViews(view);
        return view;
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16485, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16485, null, Void.TYPE);
            return;
        }
        super.onResume();
        // Every resume, including the return from the detail screen, reloads page 1 as type 0,
        // which also refreshes the tab title and count.
        fetchList(0, 1);
    }

    /**
     * Implemented by the host activity; type is the tab number chosen in handleResult (1, 2 or 3)
     * and title is the label built by setTabTitleWithCount.
     */
    public interface OnApproveTabListener {
        void onFileTabSelected(int type, String title);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 16488, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 16488, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any child activity finishing with RESULT_OK reloads
        // page 1 the way a pull-down would.
        if (resultCode == Activity.RESULT_OK) {
            fetchList(1, 1);
        }
    }
}
