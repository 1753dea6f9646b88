/*
 * Shows a searchable, paged list of projects from which the user ticks entries and returns their
 * project IDs to the calling activity. Typing in the search box, pulling to refresh and loading
 * more all reset or advance the shared keyword and pageIndex fields, then go through loadProjects.
 * loadProjects posts to the project list endpoint, and each response either replaces or extends
 * dataList, the list the adapter was built with, then hands a mode flag to updateRefreshState.
 * Each item stores its own checked state through setIscontorl, and the select-all button label is
 * kept in step with it. The static helpers let the anonymous listeners reach private members, and
 * each method first offers its call to PatchProxy before running its own body.
 */
package com.valsario.jianyitong.ui.wisdomsitePlatform.alertmanage;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.wisdomsitePlatformadapter.SearItemAdapter;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.model.SearchAlertModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchAlertActivity extends BaseFragmentActivity {
    /**
     * Shared redirect hook passed to every PatchProxy check in this class; each anonymous listener
     * declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Result code handed to setResult on submit; because it is not RESULT_OK, the caller must
     * compare against this exact value.
     */
    public static int resultCode = 34343;
    /**
     * Intent extra key under which the checked project IDs are returned as a string ArrayList.
     */
    public static String resultDataKey = "RESULTDATA";
    @BindView(R.id.list_view_recycler)
    RecyclerView listViewRecycler;
    @BindView(R.id.smart_refreshlayout)
    SmartRefreshLayout smartRefreshlayout;
    @BindView(R.id.search_editext)
    EditText searchEditext;
    @BindView(R.id.finsh_activity_tv)
    TextView finshActivityTv;
    @BindView(R.id.All_election_btn)
    Button AllElectionBtn;
    @BindView(R.id.submit_button)
    Button submitButton;
    @BindView(R.id.count_tev)
    TextView countTev;

    private SearItemAdapter adapter;
    /**
     * Backing list given to the adapter in initViews; it is cleared or appended in place and never
     * reassigned, so the adapter keeps seeing the same object.
     */
    private ArrayList<SearchAlertModel.SearchAlertDataModel> dataList = new ArrayList<>();
    /**
     * Current search text; it starts empty, so the first request from initViews sends an empty
     * projectName.
     */
    private String keyword = "";
    /**
     * 1-based page sent as the pageIndex request parameter; search and refresh reset it to 1, and
     * load-more increments it before requesting.
     */
    private int pageIndex = 1;
    /**
     * True when every item is checked; the select-all button sets it, and updateItemChecked
     * recomputes it.
     */
    public boolean allChecked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // When PatchProxy reports a registered redirect for this method, the call is dispatched
        // there and the body below is skipped; every method in this class uses the same guard.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 19222, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 19222, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this,getResources().getColor(R.color.wisdom_site_back));//修改状态栏颜色，第一个参数为所在的Activity，第二个参数是修改的颜色
        setContentView(R.layout.activity_search_alert);
        // Binding must come before initViews, which dereferences every bound view.
        ButterKnife.bind(this);
        initViews();
    }

    //供内部类调用checkAll方法
    public static void setAllChecked(SearchAlertActivity activity, boolean checked) {
        // Static bridge so the anonymous listeners can reach the private checkAll.
        if (PatchProxy.isSupport(new Object[]{activity, new Boolean(checked)}, null, changeQuickRedirect, true, 19230, new Class[]{SearchAlertActivity.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, new Boolean(checked)}, null, changeQuickRedirect, true, 19230, new Class[]{SearchAlertActivity.class, Boolean.TYPE}, Void.TYPE);
        } else {
            activity.checkAll(checked);
        }
    }

    //供内部类调用getCheckedProjectIds方法
    public static ArrayList getCheckedIds(SearchAlertActivity activity) {
        // Returns the checked IDs from getCheckedProjectIds unless a redirect answers the call.
        return PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 19231, new Class[]{SearchAlertActivity.class}, ArrayList.class) ? (ArrayList) PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, 19231, new Class[]{SearchAlertActivity.class}, ArrayList.class) : activity.getCheckedProjectIds();
    }

    //供内部类读写keyword字段
    public static String getKeyword(SearchAlertActivity activity) {
        return activity.keyword;
    }

    public static String setKeyword(SearchAlertActivity activity, String keyword) {
        // Returns the value just assigned, so the call can be used as an expression.
        return activity.keyword = keyword;
    }

    //供内部类调用loadProjects方法
    public static void requestList(SearchAlertActivity activity, String keyword, int pageNumber, boolean showDialog) {
        if (PatchProxy.isSupport(new Object[]{activity, keyword, new Integer(pageNumber), new Boolean(showDialog)}, null, changeQuickRedirect, true, 19232, new Class[]{SearchAlertActivity.class, String.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, keyword, new Integer(pageNumber), new Boolean(showDialog)}, null, changeQuickRedirect, true, 19232, new Class[]{SearchAlertActivity.class, String.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
        } else {
            // Bridge to the private loadProjects; pageNumber is passed through as the mode flag.
            activity.loadProjects(keyword, pageNumber, showDialog);
        }
    }

    //供内部类读写pageIndex字段
    public static int getPageIndex(SearchAlertActivity activity) {
        return activity.pageIndex;
    }

    public static int setPageIndex(SearchAlertActivity activity, int pageIndex) {
        return activity.pageIndex = pageIndex;
    }

    //将OuterClass中的pageIndex字段自增
    public static int incrementPageIndex(SearchAlertActivity activity) {
        // Post-increment: it returns the old page and leaves pageIndex one higher, e.g. 2 is
        // returned and 3 is stored; the load-more listener ignores the return value.
        return activity.pageIndex++;
    }

    //供内部类访问dataList字段
    public static ArrayList getDataList(SearchAlertActivity activity) {
        // Returns the activity's own list rather than a copy, so callers mutate the displayed data
        // directly.
        return activity.dataList;
    }

    //供内部类访问adapter字段
    public static SearItemAdapter getAdapter(SearchAlertActivity activity) {
        return activity.adapter;
    }

    //供内部类调用updateRefreshState方法
    public static void handlePageBean(SearchAlertActivity activity, BasePageBean bean, int index) {
        if (PatchProxy.isSupport(new Object[]{activity, bean, new Integer(index)}, null, changeQuickRedirect, true, 19233, new Class[]{SearchAlertActivity.class, BasePageBean.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, bean, new Integer(index)}, null, changeQuickRedirect, true, 19233, new Class[]{SearchAlertActivity.class, BasePageBean.class, Integer.TYPE}, Void.TYPE);
        } else {
            // Bridge to the private updateRefreshState, called after each successful response.
            activity.updateRefreshState(bean, index);
        }
    }

    private ArrayList<String> getCheckedProjectIds() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19226, null, ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 19226, null, ArrayList.class);
        }
        // Collects the projectId of every item whose isIscontorl flag is set, in adapter order;
        // the result is an empty list when nothing is checked.
        ArrayList<String> ids = new ArrayList<>();
        List<SearchAlertModel.SearchAlertDataModel> list = adapter.getData();
        for (int j = 0; j < list.size(); j++) {
            if (list.get(j).isIscontorl()) {
                ids.add(list.get(j).getProjectId());
            }
        }
        return ids;
    }

    private void checkAll(boolean isChecked) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(isChecked)}, this, changeQuickRedirect, false, 19227, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(isChecked)}, this, changeQuickRedirect, false, 19227, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Sets the same flag on every item, then redraws the whole list once instead of item by
        // item.
        List<SearchAlertModel.SearchAlertDataModel> list = adapter.getData();
        for (int j = 0; j < list.size(); j++) {
            list.get(j).setIscontorl(isChecked);
        }
        adapter.notifyDataSetChanged();
    }

    //修改全选按钮文本
    public void setAllElectionText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 19223, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{text}, this, changeQuickRedirect, false, 19223, new Class[]{String.class}, Void.TYPE);
        } else {
            AllElectionBtn.setText(text);
        }
    }

    //修改列表中单个选项的选中状态
    public void updateItemChecked(int position, boolean isChecked) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), new Boolean(isChecked)}, this, changeQuickRedirect, false, 19224, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(position), new Boolean(isChecked)}, this, changeQuickRedirect, false, 19224, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Only the item at position changes; a position outside 0..size-1 matches nothing and
        // leaves every item as it was.
        for (int j = 0; j < dataList.size(); j++) {
            if (position == j) {
                dataList.get(j).setIscontorl(isChecked);
            }
        }
        // Recomputes from scratch: assume all items are checked, then drop to false at the first
        // unchecked one. With three checked items, unchecking position 1 gives false and the label
        // becomes 全选. An empty list leaves allChecked true.
        allChecked = true;
        for (int j = 0; j < dataList.size(); j++) {
            if (!dataList.get(j).isIscontorl()) {
                allChecked = false;
                break;
            }
        }
        // The select-all listener decides its action by comparing against exactly these label
        // strings.
        AllElectionBtn.setText(allChecked ? "取消全选" : "全选");
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19225, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19225, null, Void.TYPE);
            return;
        }
        // The adapter receives dataList and this activity, so later in-place edits to dataList
        // only need a notify call.
        adapter = new SearItemAdapter(dataList, this);
        listViewRecycler.setLayoutManager(new LinearLayoutManager(this));
        listViewRecycler.setNestedScrollingEnabled(false);
        listViewRecycler.setAdapter(adapter);

        finshActivityTv.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 19234, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 19234, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Closes without setResult, so the caller receives no selection.
                finish();
            }
        });
        AllElectionBtn.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 19235, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 19235, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The button's current label, not allChecked, chooses the action, so every place
                // that writes the label must keep it in step with the items.
                if (AllElectionBtn.getText().equals("全选")) {
                    allChecked = true;
                    setAllChecked(SearchAlertActivity.this, true);
                    AllElectionBtn.setText("取消全选");
                } else {
                    allChecked = false;
                    setAllChecked(SearchAlertActivity.this, false);
                    AllElectionBtn.setText("全选");
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 19236, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 19236, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                Intent intent = new Intent();
                // IDs are read from the adapter's data at submit time, so only items loaded so far
                // can be returned.
                intent.putStringArrayListExtra(resultDataKey, getCheckedIds(SearchAlertActivity.this));
                setResult(resultCode, intent);
                finish();
            }
        });

        searchEditext.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 19237, new Class[]{Editable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 19237, new Class[]{Editable.class}, Void.TYPE);
                    return;
                }
                // Every edit sends a new request: store the text, restart at page 1, then use mode
                // 0. On response, mode 0 clears the list, but it matches none of
                // updateRefreshState's mode branches.
                setKeyword(SearchAlertActivity.this, searchEditext.getText().toString());
                //新的关键字从第一页开始查询
                setPageIndex(SearchAlertActivity.this, 1);
                requestList(SearchAlertActivity.this, getKeyword(SearchAlertActivity.this), 0, false);
            }
        });

        smartRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 19238, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 19238, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }
                // Advances the page before requesting, so the next page is sent and, since it is
                // no longer 1, the response is appended rather than replacing the list.
                incrementPageIndex(SearchAlertActivity.this);
                requestList(SearchAlertActivity.this, getKeyword(SearchAlertActivity.this), 2, false);
            }
        });

        smartRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 19239, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 19239, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }
                // Resets to page 1 with mode 1, so the response replaces the list and
                // updateRefreshState takes its first branch.
                setPageIndex(SearchAlertActivity.this, 1);
                requestList(SearchAlertActivity.this, getKeyword(SearchAlertActivity.this), 1, false);
            }
        });

        // Initial load with the empty keyword, page 1, mode 0 and a loading dialog shown.
        loadProjects(keyword, 0, true);
    }

    /**
     * pageNumber is not the page that is sent: it is a mode flag (0 for search or initial load, 1
     * for refresh, 2 for load-more) passed on to updateRefreshState, while the page comes from the
     * pageIndex field.
     */
    private void loadProjects(String keyword, final int pageNumber, boolean showDialog) {
        if (PatchProxy.isSupport(new Object[]{keyword, new Integer(pageNumber), new Boolean(showDialog)}, this, changeQuickRedirect, false, 19228, new Class[]{String.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{keyword, new Integer(pageNumber), new Boolean(showDialog)}, this, changeQuickRedirect, false, 19228, new Class[]{String.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
        } else {
            // Posts the keyword, the current pageIndex, a fixed page size of 15 and the logged-in
            // user's company id; the request is tagged with this activity.
            final int requestPage = pageIndex;
            OkGo.<SearchAlertModel>post(ApiEndpoints.dimProjectListUrl)
                    .tag(this)
                    .params("projectName", keyword)
                    .params("pageIndex", pageIndex)
                    .params("pageSize", 15)
                    .params("companyId", ShareData.getUser().getCompanyId())
                    .execute(new CustomJsonCallBack<SearchAlertModel>(this, showDialog) {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onDataReceived(SearchAlertModel model) {
                            if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 19240, new Class[]{SearchAlertModel.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 19240, new Class[]{SearchAlertModel.class}, Void.TYPE);
                                return;
                            }
                            // A reply overtaken by a newer page or keyword only ends its own
                            // refresh or load-more. Otherwise, on page 1 the list is replaced,
                            // and any later page is appended.
                            if (requestPage != getPageIndex(SearchAlertActivity.this) || !keyword.equals(getKeyword(SearchAlertActivity.this))) {
                                RefreshHelper.finishLoading(smartRefreshlayout, pageNumber);
                                return;
                            }
                            if (getPageIndex(SearchAlertActivity.this) == 1) {
                                getDataList(SearchAlertActivity.this).clear();
                            }
                            getDataList(SearchAlertActivity.this).addAll(model.getData());
                            getAdapter(SearchAlertActivity.this).notifyDataSetChanged();
                            if (!getDataList(SearchAlertActivity.this).isEmpty()) {
                                SearchAlertActivity.this.updateItemChecked(-1, false);
                            }

                            // Shows the server's total record count, not the number of items
                            // loaded so far.
                            countTev.setText("当前共计" + model.getPageBean().getRecordTotal() + "个项目");
                            handlePageBean(SearchAlertActivity.this, model.getPageBean(), pageNumber);
                        }

                        @Override
                        public void showError(String message, String errorCode) {
                            if (PatchProxy.isSupport(new Object[]{message, errorCode}, this, changeQuickRedirect, false, 19241, new Class[]{String.class, String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{message, errorCode}, this, changeQuickRedirect, false, 19241, new Class[]{String.class, String.class}, Void.TYPE);
                                return;
                            }
                            // On failure the list is left untouched; a toast with the message is
                            // shown and the refresh layout is finished.
                            SearchAlertActivity.this.showPromptToast(message);
                            if (pageNumber == 1) {
                                smartRefreshlayout.finishRefresh(false);
                            } else if (pageNumber == 2) {
                                smartRefreshlayout.finishLoadMore(false);
                                if (getPageIndex(SearchAlertActivity.this) == requestPage) {
                                    setPageIndex(SearchAlertActivity.this, requestPage - 1);
                                }
                            }
                        }
                    });
        }
    }

    private void updateRefreshState(BasePageBean pageBean, int pageNumber) {
        if (PatchProxy.isSupport(new Object[]{pageBean, new Integer(pageNumber)}, this, changeQuickRedirect, false, 19229, new Class[]{BasePageBean.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{pageBean, new Integer(pageNumber)}, this, changeQuickRedirect, false, 19229, new Class[]{BasePageBean.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Mode 1 calls finishRefresh(); mode 2 calls finishLoadMoreWithNoMoreData() when the server
        // flags the last page and finishLoadMore() otherwise; mode 0 calls none of them.
        if (pageNumber == 1) {
            smartRefreshlayout.finishRefresh();
        } else if (pageNumber == 2 && pageBean.isIfLastPage()) {
            smartRefreshlayout.finishLoadMoreWithNoMoreData();
        } else if (pageNumber == 2) {
            smartRefreshlayout.finishLoadMore();
        }

        try {
            // Passes true when the server reports at most one page, e.g. pageTotal 1 gives
            // setNoMoreData(true) and pageTotal 4 gives setNoMoreData(false); any exception is
            // printed and ignored.
            smartRefreshlayout.setNoMoreData(pageBean.getPageTotal() <= 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
