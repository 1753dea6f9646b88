/*
 * Shows a paged list of projects fetched from ApiUrls.signProjectUrl and fills a
 * WaiteSignProjectAdapter with the ProjectSignFiles each response returns. onCreateView binds the
 * views, and onViewCreated wires the adapter, layout manager and listeners, then starts the
 * initial load. After that, onLoadMore and onRefresh call loadProjects for load-more and refresh. Each request gets
 * its own anonymous CustomJsonCallBack, which writes the shared fields lastPage and currentPage;
 * the next load-more reads currentPage to choose its page. Tapping an item opens
 * EnterpriseWaiteSignFileListActivity with request code 12345, and an OK result with that code
 * reloads the list.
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
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.base.BaseRecyclerAdapter;
import com.valsario.jianyitong.model.WaiteSignProject;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;

import java.util.List;

public class EnterpriseSignedProjectListFragment
        extends BaseFragmentV4
        implements OnRefreshLoadMoreListener, BaseRecyclerAdapter.ItemClickListener {
    /**
     * Static field read by every PatchProxy.isSupport check in this class, each passing its own
     * method id alongside it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Handed to CustomJsonCallBack only for the initial load (type 0); refresh and load-more pass
     * false in its place.
     */
    private View loadErrorView;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Set from the page info of each response that carries a list, and read in onFinish to choose
     * the argument of refreshLayout.setEnableLoadMore.
     */
    private boolean lastPage;
    private WaiteSignProjectAdapter adapter;
    /**
     * Set to the requested index on a load-more, initial load or refresh success; load-more
     * always asks for currentPage + 1.
     */
    private int currentPage;

    /**
     * Loads a page of signed projects.
     *
     * @param type  0 = initial load, 1 = pull to refresh, 2 = load more
     * @param index page index to request
     */
    private void loadProjects(final int type, final int index) {
        // When PatchProxy reports support for method id 6423, the call goes through
        // accessDispatchVoid with boxed arguments and the body below is skipped; every method here
        // opens with the same check under its own id.
        if (PatchProxy.isSupport(new Object[]{new Integer(type), new Integer(index)}, this, changeQuickRedirect, false, 6423, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type), new Integer(index)}, this, changeQuickRedirect, false, 6423, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // A fresh callback per request captures type and index, so its result handling and
        // onFinish know which kind of load produced the response.
        CustomJsonCallBack callBack = new CustomJsonCallBack<WaiteSignProject>(getActivity(), type == 0 ? (loadErrorView) : false) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String message, String code) {
                if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 6428, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 6428, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // Errors only raise a short toast; the list, lastPage and currentPage keep their
                // previous values.
                EnterpriseSignedProjectListFragment.this.showShortToast(message);
            }

            @Override
            public void onReloadClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6426, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 6426, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // After the superclass handles the reload click, the identical request is sent
                // again with the captured type and index.
                super.onReloadClick(v);
                loadProjects(type, index);
            }

            @Override
            public void onDataReceived(WaiteSignProject data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 6430, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 6430, new Class[]{Object.class}, Void.TYPE);
                } else {
                    handleProjectResult(data);
                }
            }

            public void handleProjectResult(WaiteSignProject data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 6427, new Class[]{WaiteSignProject.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 6427, new Class[]{WaiteSignProject.class}, Void.TYPE);
                    return;
                }
                // A null body or a null ProjectSignFiles list returns before lastPage and
                // currentPage are touched, so the earlier paging state stays in effect.
                if (data == null)
                    return;
                List<WaiteSignProject.ProjectSignFiles> projectSignFiles = data.getProjectSignFiles();
                if (projectSignFiles == null)
                    return;
                lastPage = data.getPageInfo().isIfLastPage();
                // Load-more appends the page and records its index as currentPage; an initial load
                // or refresh replaces the whole list.
                if (type == 2) {
                    adapter.appendItems(projectSignFiles);
                    currentPage = index;
                } else {
                    adapter.replaceItems(projectSignFiles);
                    currentPage = index;
                }

            }

            @Override
            public void onFinish() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6429, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6429, null, Void.TYPE);
                    return;
                }
                super.onFinish();
                // Only load-more and refresh lead to a refreshLayout call here; an initial load
                // (type 0) calls neither finishLoadMore() nor finishRefresh().
                if (type == 2) {
                    refreshLayout.finishLoadMore();
                } else if (type == 1) {
                    refreshLayout.finishRefresh();
                }
                // setEnableLoadMore always receives the opposite of lastPage; after an error or an empty body,
                // lastPage still holds the value from the last successful page.
                if (lastPage) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
            }
        };

        // The post is tagged with this fragment and sends status 7, the requested index and
        // pageSize 15; the result comes back through callBack.
        OkGo.<WaiteSignProject>post(ApiUrls.signProjectUrl)
                .tag(this)
                .params("status", 7)
                .params("index", index)
                .params("pageSize", 15)
                .execute(callBack);
    }


    @Override
    public void onItemClick(Object item, int position) {

        if (PatchProxy.isSupport(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 6424, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 6424, new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
        } else {
            // Items come from ProjectSignFiles lists, so the object is cast to that type before
            // its file list is opened.
            openSignFileList((WaiteSignProject.ProjectSignFiles) item, position);
        }
    }

    public void openSignFileList(WaiteSignProject.ProjectSignFiles project, int position) {
        if (PatchProxy.isSupport(new Object[]{project, new Integer(position)}, this, changeQuickRedirect, false, 6419, new Class[]{WaiteSignProject.ProjectSignFiles.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{project, new Integer(position)}, this, changeQuickRedirect, false, 6419, new Class[]{WaiteSignProject.ProjectSignFiles.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The project id and scan_type 17 go out as extras, and 12345 is the request code
        // onActivityResult checks. The launch goes through the host activity's
        // startActivityForResult, not the fragment's.
        long id = project.getProjectId();
        Intent intent = new Intent(getActivity(), EnterpriseWaiteSignFileListActivity.class);
        intent.putExtra("projectId", id);
        intent.putExtra("scan_type", 17);
        getActivity().startActivityForResult(intent, 12345);
    }

    // load more
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 6422, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 6422, new Class[]{RefreshLayout.class}, Void.TYPE);
        } else {
            // Type 2 makes the callback append the page and then store currentPage + 1 as the new
            // currentPage.
            loadProjects(2, currentPage + 1);
        }
    }

    // pull to refresh
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 6421, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 6421, new Class[]{RefreshLayout.class}, Void.TYPE);
        } else {
            // Refresh always restarts from index 1 with type 1, so the list is replaced rather
            // than extended.
            loadProjects(1, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 6420, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 6420, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 12345, the code used in openSignFileList, reloads the
        // list, as a refresh from index 1.
        if (requestCode == 12345 && resultCode == Activity.RESULT_OK) {
            loadProjects(1, 1);
        }
    }


    @Override
    protected void lazyLoad() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 6417, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 6417, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // The view fields are assigned here so that onViewCreated and the callbacks find them set.
        View rootView = inflater.inflate(R.layout.company_waite_sign_files_fragment, null);
        recyclerView = rootView.findViewById(R.id.recycelView);
        refreshLayout = rootView.findViewById(R.id.refreshView);
        loadErrorView = rootView.findViewById(R.id.loadErrorView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 6418, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 6418, new Class[]{View.class, Bundle.class}, Void.TYPE);
        } else {
            super.onViewCreated(view, savedInstanceState);
            // The adapter is attached before loadProjects(0, 1) runs, because the callback writes
            // items into it; this fragment is then handed to refreshLayout.setOnRefreshLoadMoreListener and set as the
            // adapter's item click listener.
            adapter = new WaiteSignProjectAdapter(getActivity());
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            refreshLayout.setOnRefreshLoadMoreListener(this);
            adapter.setItemClickListener(this);
            loadProjects(0, 1);
        }
    }
}
