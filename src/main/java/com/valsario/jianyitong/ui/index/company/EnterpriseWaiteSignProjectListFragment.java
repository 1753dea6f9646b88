/*
 * Shows a paged list of projects awaiting signature, fetched from signProjectUrl fifteen per page,
 * in a RecyclerView inside a SmartRefreshLayout. onViewCreated wires up the adapter and starts the
 * first load. f reloads page 1 and b asks for the page after pageIndex. All three go through
 * loadProjects, whose callback replaces or appends adapter items and records pageIndex and
 * lastPage. Tapping a row opens EnterpriseWaiteSignFileListActivity for that project, and an OK
 * result for request code 12345 reloads page 1.
 */
package com.valsario.jianyitong.ui.index.company;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.base.BaseRecyclerAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.WaiteSignProject;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;

/**
 * Registered as the listener for refreshLayout.setOnRefreshLoadMoreListener and for the adapter's item clicks in
 * onViewCreated, so onRefresh, onLoadMore and onItemClick run as callbacks on this fragment.
 */
public class EnterpriseWaiteSignProjectListFragment extends BaseFragmentV4 implements OnRefreshLoadMoreListener, BaseRecyclerAdapter.ItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private WaiteSignProjectAdapter adapter;
    /**
     * Last page that loaded with items; it changes only when a response carries a non-null item
     * list, so a failed or empty load leaves it where it was.
     */
    private int pageIndex;
    /**
     * Taken from the page info of the latest response that had items, and read in onFinish to
     * choose the argument for setEnableLoadMore.
     */
    private boolean lastPage;
    /**
     * Passed to the request callback only on a first load (type 0).
     */
    private View loadErrorView;

    // type: 0 = first load, 1 = pull to refresh, 2 = load more
    private void loadProjects(int type, final int page) {
        // When changeQuickRedirect holds a replacement for this method, PatchProxy runs it instead
        // and the body below is skipped; the same guard opens every method in these files.
        if (PatchProxy.isSupport(new Object[]{type, page}, this, changeQuickRedirect, false, 6454,
                new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{type, page}, this, changeQuickRedirect, false, 6454,
                    new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Copied to a final local so the anonymous callback below can read it.
        final int loadType = type;
        // Posts a fixed status of 6, the requested page number and a page size of 15; tag(this)
        // ties the request to this fragment in OkGo.
        OkGo.<WaiteSignProject>post(ApiUrls.signProjectUrl)
                .tag(this)
                .params("status", 6)
                .params("index", page)
                .params("pageSize", 15)
                .execute(new CustomJsonCallBack<WaiteSignProject>(getActivity(),
                        type == 0 ? loadErrorView : false) {

                    @Override
                    public void showError(String detail, String errorCode) {
                        if (PatchProxy.isSupport(new Object[]{detail, errorCode}, this, changeQuickRedirect,
                                false, 6459, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{detail, errorCode}, this, changeQuickRedirect,
                                    false, 6459, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        showShortToast(errorCode);
                    }

                    @Override
                    public void onReloadClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect,
                                false, 6457, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect,
                                    false, 6457, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // Retries the exact request that failed, with the same type and page, so a
                        // failed load-more of page 3 asks for page 3 again.
                        super.onReloadClick(view);
                        loadProjects(loadType, page);
                    }

                    @Override
                    public void onDataReceived(WaiteSignProject data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect,
                                false, 6461, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect,
                                    false, 6461, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        // handleProject treats a null result as no change.
                        handleProject(data);

                    }

                    public void handleProject(WaiteSignProject data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect,
                                false, 6458, new Class[]{WaiteSignProject.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect,
                                    false, 6458, new Class[]{WaiteSignProject.class}, Void.TYPE);
                            return;
                        }
                        // A null response or a null item list leaves the adapter, pageIndex and
                        // lastPage untouched.
                        if (data != null && data.getProjectSignFiles() != null) {
                            lastPage = data.getPageInfo().isIfLastPage();
                            // Type 2 adds the new items after those already shown; types 0 and 1
                            // replace the whole list. In both cases pageIndex becomes the page
                            // just received.
                            if (loadType == 2) {
                                adapter.appendItems(data.getProjectSignFiles());
                                pageIndex = page;
                            } else {
                                adapter.replaceItems(data.getProjectSignFiles());
                                pageIndex = page;
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
                                false, 6460, null, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect,
                                    false, 6460, null, Void.TYPE);
                            return;
                        }
                        // After super.onFinish, the refresh layout is told to end whichever action
                        // started this load: finishLoadMore for type 2, finishRefresh for type 1. A first load (type 0)
                        // calls neither.
                        super.onFinish();
                        if (loadType == 2) {
                            refreshLayout.finishLoadMore();
                        } else if (loadType == 1) {
                            refreshLayout.finishRefresh();
                        }
                        // setEnableLoadMore gets false when the latest response with items was the last page, and
                        // true otherwise. lastPage is set only in handleProject, so a load that
                        // brought no items reuses the previous value.
                        if (lastPage) {
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            refreshLayout.setEnableLoadMore(true);
                        }
                    }
                });
    }

    @Override
    public void onItemClick(Object item, int position) {
        if (PatchProxy.isSupport(new Object[]{item, new Integer(position)}, this, changeQuickRedirect,
                false, 6455, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{item, new Integer(position)}, this, changeQuickRedirect,
                    false, 6455, new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Items are cast to ProjectSignFiles, so the adapter must hold that type.
        openFileList((WaiteSignProject.ProjectSignFiles) item, position);
    }

    public void openFileList(WaiteSignProject.ProjectSignFiles item, int position) {
        if (PatchProxy.isSupport(new Object[]{item, new Integer(position)}, this, changeQuickRedirect,
                false, 6453, new Class[]{WaiteSignProject.ProjectSignFiles.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{item, new Integer(position)}, this, changeQuickRedirect,
                    false, 6453, new Class[]{WaiteSignProject.ProjectSignFiles.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Only the project id goes to the next screen, as the long extra projectId.
        long pid = item.getProjectId();
        Intent intent = new Intent(getActivity(), EnterpriseWaiteSignFileListActivity.class);
        intent.putExtra("projectId", pid);
        // Started from the host activity with request code 12345, the same code that
        // onActivityResult checks before reloading.
        getActivity().startActivityForResult(intent, 12345);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect,
                false, 6451, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect,
                    false, 6451, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }
        // Reloads from page 1 with type 1, so on success the adapter contents are replaced and
        // pageIndex goes back to 1.
        loadProjects(1, 1);

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect,
                false, 6452, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect,
                    false, 6452, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }
        // Asks for the page after the last one loaded. With pageIndex at 2 this requests page 3 as
        // type 2, and pageIndex moves to 3 only once page 3 arrives with items.
        loadProjects(2, pageIndex + 1);
    }

    @Override
    protected void lazyLoad() {
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect,
                false, 6450, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect,
                    false, 6450, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 12345 reloads page 1 as type 1; any other result leaves
        // the list as it is.
        if (requestCode == 12345 && resultCode == Activity.RESULT_OK) {
            loadProjects(1, 1);
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect,
                false, 6448, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect,
                    false, 6448, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // The layout is inflated without a parent. Its views are kept in fields that onViewCreated
        // and loadProjects use later.
        View view = inflater.inflate(R.layout.company_waite_sign_files_fragment, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycelView);
        refreshLayout = view.findViewById(R.id.refreshView);
        loadErrorView = view.findViewById(R.id.loadErrorView);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect,
                false, 6449, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, savedInstanceState}, this, changeQuickRedirect,
                    false, 6449, new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before the first loadProjects call, because handleProject writes
        // into it.
        this.adapter = new WaiteSignProjectAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter.setItemClickListener(this);
        // The first load is type 0 for page 1, and it replaces whatever the adapter holds.
        loadProjects(0, 1);
    }
}
