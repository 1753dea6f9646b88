/*
 * Shows the results of an enterprise or personnel filter query as a paged, pull-to-refresh list,
 * and opens a detail screen for a tapped row. onCreate inflates the layout, then finds views,
 * attaches listeners and reads the Intent extras. The integer extra "type" (1 for company, 2 for
 * user) chooses which POST request runs, and the refresh and load-more callbacks reuse that
 * choice. Both request methods build HttpParams from filters stored in fields plus the shared
 * pageIndex. Their callbacks add the returned page to companyList or userList and pass both lists
 * to the single ConditionSelectAdapter. pageIndex, pageTotal and showLoading are shared between
 * the requests and their callbacks, so the page counter must be set before each request is built.
 */
package com.valsario.jianyitong.ui.index.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.ConditionSelectAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.QueryCompanyConditionBean;
import com.valsario.jianyitong.model.QueryUserConditionBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 筛选查询结果页
 */
public class QueryResultActivity extends BaseActivity implements View.OnClickListener,  OnLoadMoreListener,OnRefreshListener {
    /**
     * Passed to every PatchProxy guard in this class, including those in the anonymous callbacks,
     * to decide whether a patch runs instead of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TitleView titleView;
    private ListView listView; // 列表

    private RefreshLayout refreshLayout;

    /**
     * Read from the Intent in initData. A value other than 1 or 2 makes initData, onRefresh and
     * onLoadMore send no request at all.
     */
    private int type; //1 企业条件列表，2 个人条件列表
    private ConditionSelectAdapter adapter;
    private List<QueryCompanyConditionBean.CompanyListBean> companyList = new ArrayList<>(); // 企业
    private List<QueryUserConditionBean.UserListBean> userList = new ArrayList<>(); // 人员

    /**
     * The string "-1" means no region filter, because requestCompanyList sends regionId only when
     * it differs from "-1". initData overwrites this default with the Intent extra.
     */
    private String regionId = "-1"; // 地区Id
    /**
     * -1 means unset; requestCompanyList sends ifRegionLocal only when it holds some other value.
     */
    private int ifRegionLocal = -1;//是否只筛选本地区
    private String companyName; //公司名字
    private String userFilterList;//人员搜索
    private String companyFilterList;//企业搜索
    private String userName; //人员名字
    /**
     * Copied from the page info of the latest response; both onFinish callbacks compare it with
     * pageIndex to decide which value setEnableLoadMore receives.
     */
    private int pageTotal;// 总页数
    /**
     * A page counter starting at 1 and shared by both query types: onRefresh resets it to 1 and
     * onLoadMore increments it before each request.
     */
    private int pageIndex = 1;

    /**
     * Passed to each new CustomJsonCallBack. The first successful response sets it to false, so
     * every later page or refresh is requested with false.
     */
    private boolean showLoading = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // When PatchProxy reports a patch for this method, the call is dispatched to the patch and
        // the normal body is skipped; the same guard opens every method below.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12025, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12025, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The order matters: views must be found before initListener attaches listeners to them,
        // and before initData sets the title and adapter on them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.queryresult_activity);
        initViews();
        initListener();
        initData();

    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12030, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12030, null, Void.TYPE);
            return;
        }
        titleView = (TitleView) findViewById(R.id.queryResult_titleView);
        listView = (ListView) findViewById(R.id.queryResult_listView);
        refreshLayout = (RefreshLayout) findViewById(R.id.queryResult_pullToRefresh);
    }

    private void initListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12026, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12026, null, Void.TYPE);
            return;
        }
        // listView 点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 12034, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 12034, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                    return;
                }
                // 打开企业或人员详情
                Intent intent = new Intent();
                // position is used directly as an index into the list chosen by type, and its id
                // is passed on under "companyId" or "userId".
                if (type == 1) {
                    intent.setClass(QueryResultActivity.this, EnterpriseDetailsActivity.class);
                    intent.putExtra("companyId", companyList.get(position).getCompanyId());
                } else if (type == 2) {
                    intent.setClass(QueryResultActivity.this, PersonnelDetailsActivity.class);
                    intent.putExtra("userId", userList.get(position).getUserId());
                }
                startActivity(intent);
            }
        });


        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);

    }


    /**
     * 初始化数据
     */
    private void initData(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12029, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12029, null, Void.TYPE);
            return;
        }
        titleView.setTitleWithLeftIcon("查询结果",R.drawable.ic_back, this);
        // type defaults to 0 when the extra is absent, and then neither branch below issues a
        // request.
        type = getIntent().getIntExtra("type", 0);
        regionId = getIntent().getStringExtra("regionId");
        ifRegionLocal = getIntent().getIntExtra("ifRegionLocal", -1);
        // The adapter is created before any request, so the response callbacks always have an
        // adapter to update; it receives the same type value.
        adapter = new ConditionSelectAdapter(this, type);
        listView.setAdapter(adapter);
        // Company queries read the company name and both filter lists. User queries read only
        // userName and userFilterList, so companyFilterList stays null.
        if (type == 1) {
            companyName = getIntent().getStringExtra("companyName");
            userFilterList = getIntent().getStringExtra("userFilterList");
            companyFilterList = getIntent().getStringExtra("companyFilterList");
            requestCompanyList();
        } else if (type == 2) {
            userName = getIntent().getStringExtra("userName");
            userFilterList = getIntent().getStringExtra("userFilterList");
            requestUserList();
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        if (PatchProxy.isSupport(new Object[]{refreshlayout}, this, changeQuickRedirect, false, 12027, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshlayout}, this, changeQuickRedirect, false, 12027, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }
        // The next page number is set before the request because the request methods read
        // pageIndex while building params. For example, after page 2 has loaded, load-more asks
        // for page 3.
        pageIndex++;
        if (type == 1) {
            requestCompanyList();
        } else if (type == 2) {
            requestUserList();
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        if (PatchProxy.isSupport(new Object[]{refreshlayout}, this, changeQuickRedirect, false, 12028, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshlayout}, this, changeQuickRedirect, false, 12028, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }
        // Resetting to 1 means the response comes back as the first page, so the callbacks clear
        // the stored list instead of appending to it.
        pageIndex = 1;
        if (type == 1) {
            requestCompanyList();
        } else if (type == 2) {
            requestUserList();
        }
    }

    /**
     * 企业查询请求
     */
    public void requestCompanyList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12032, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12032, null, Void.TYPE);
            return;
        }
        HttpParams params = new HttpParams();
        // Each filter is added only when it holds a value. A region of "-1", a null name, a null
        // or "[]" filter list and an ifRegionLocal of -1 are all left out of the POST body.
        if (!regionId.equals("-1"))
            params.put("regionId", regionId + ""); //区域ID
        if (companyName != null)
            params.put("companyName", companyName);
        if (userFilterList != null) {
            if (!userFilterList.equals("[]")) {
                params.put("userFilterList", userFilterList);
            }
        }
        if (companyFilterList != null) {
            if (!companyFilterList.equals("[]")) {
                params.put("companyFilterList", companyFilterList);
            }
        }
        if (ifRegionLocal != -1) {
            params.put("ifRegionLocal", ifRegionLocal);
        }

        // The page size is fixed at 20, so pageIndex 3 asks for results 41 to 60.
        params.put("pageIndex", pageIndex);
        params.put("pageSize", 20);
        // showLoading is read when the callback object is created, so only requests issued before
        // the first success pass true.
        OkGo.<QueryCompanyConditionBean>post(ApiUrls.queryCompanyConditionUrl)
                .tag(this)
                .params(params)
                .execute(new CustomJsonCallBack<QueryCompanyConditionBean>(this,showLoading) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String errorMsg, String errorCode) {
                        if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 12036, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 12036, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }

                        // On an error the message is shown as a centred toast, and the lists and
                        // adapter stay unchanged.
                        QueryResultActivity.this.showCenterToast(errorMsg);
                        if (pageIndex > 1) {
                            refreshLayout.finishLoadMore();
                            pageIndex--;
                        }
                    }

                    @Override
                    public void onDataReceived(QueryCompanyConditionBean bean) {
                        if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 12038, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 12038, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }

                        handleCompanyResult(bean);
                    }

                    /**
                     * 处理企业公司返回的数据
                     *
                     * @param resultBean 实体类
                     */
                    public void handleCompanyResult(QueryCompanyConditionBean resultBean) {
                        if (PatchProxy.isSupport(new Object[]{resultBean}, this, changeQuickRedirect, false, 12035, new Class[]{QueryCompanyConditionBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{resultBean}, this, changeQuickRedirect, false, 12035, new Class[]{QueryCompanyConditionBean.class}, Void.TYPE);
                            return;
                        }

                        // From now on every new request is created with showLoading false.
                        showLoading = false;
                        pageTotal = resultBean.getPage().getPageTotal();
                        // The page index in the server response, not the local counter, decides
                        // whether to clear: page 1 replaces companyList and any later page is
                        // appended to it.
                        if (resultBean.getPage().getPageIndex() == 1) {
                            companyList.clear();
                        }
                        companyList.addAll(resultBean.getCompanyList());
                        // Both lists are passed on every update; here userList is passed unchanged
                        // alongside the updated companyList.
                        adapter.updateData(companyList, userList);
                    }

                    @Override
                    public void onFinish() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12037, null, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12037, null, Void.TYPE);
                            return;
                        }

                        // Runs after success or failure. pageIndex above 1 means a load-more
                        // request was in flight and leads to finishLoadMore(); exactly 1 means a first load or
                        // refresh and leads to finishRefresh(). A failed load-more has already been
                        // finished and its pageIndex rolled back in showError.
                        super.onFinish();
                        if (pageIndex > 1) {
                            refreshLayout.finishLoadMore();
                        } else if (pageIndex == 1) {
                            refreshLayout.finishRefresh();
                        }
                        // setEnableLoadMore receives false when the current page equals the total and true
                        // otherwise. For example, pageTotal 3 with pageIndex 3 gives false, and
                        // with pageIndex 2 gives true.
                        if (pageTotal == pageIndex) {
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            refreshLayout.setEnableLoadMore(true);
                        }
                    }
                });
    }

    /**
     * 人员查询请求
     */
    public void requestUserList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12033, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12033, null, Void.TYPE);
            return;
        }
        HttpParams params = new HttpParams();
        // Unlike the company query, this request never sends regionId, ifRegionLocal or
        // companyName, and the "[]" rule for userFilterList is the same.
        if (userFilterList != null) {
            if (!userFilterList.equals("[]")) {
                params.put("userFilterList", userFilterList);
            }
        }

        // TextUtils.isEmpty leaves out both null and "" names, whereas companyName in the company
        // query is checked only against null.
        if (!TextUtils.isEmpty(userName)) {
            params.put("userName", userName);
        }
        params.put("pageIndex", pageIndex);
        params.put("pageSize", 20);
        OkGo.<QueryUserConditionBean>post(ApiUrls.queryUserConditionUrl)
                .tag(this)
                .params(params)
                .execute(new CustomJsonCallBack<QueryUserConditionBean>(this,showLoading) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String errorMsg, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 12040, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 12040, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }

                QueryResultActivity.this.showCenterToast(errorMsg);
                if (pageIndex > 1) {
                    refreshLayout.finishLoadMore();
                    pageIndex--;
                }
            }

            @Override
            public void onDataReceived(QueryUserConditionBean bean) {
                if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 12042, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 12042, new Class[]{Object.class}, Void.TYPE);
                    return;
                }

                handleUserResult(bean);
            }

            /**
             * 处理人员返回的数据
             *
             * @param resultBean 实体类
             */
            public void handleUserResult(QueryUserConditionBean resultBean) {
                if (PatchProxy.isSupport(new Object[]{resultBean}, this, changeQuickRedirect, false, 12039, new Class[]{QueryUserConditionBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{resultBean}, this, changeQuickRedirect, false, 12039, new Class[]{QueryUserConditionBean.class}, Void.TYPE);
                    return;
                }

                // As in the company callback, the first success turns off showLoading for every
                // request that follows.
                showLoading = false;
                pageTotal = resultBean.getPage().getPageTotal();
                // Here the first-page flag in the response decides whether to clear userList,
                // rather than a comparison of the page index with 1.
                if (resultBean.getPage().isIfFirstPage()) {
                    userList.clear();
                }
                userList.addAll(resultBean.getUserList());
                // companyList is passed along unchanged, because this callback only ever modifies
                // userList.
                adapter.updateData(companyList, userList);
            }

            @Override
            public void onFinish() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12041, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12041, null, Void.TYPE);
                    return;
                }

                super.onFinish();
                if (pageIndex > 1) {
                    refreshLayout.finishLoadMore();
                } else if (pageIndex == 1) {
                    refreshLayout.finishRefresh();
                }
                // The same end-of-data rule as the company callback, using the pageTotal from this
                // response.
                if (pageTotal == pageIndex) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 12031, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 12031, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // 返回
        if (view.getId() == R.id.left_view) {
            finish();
        }
    }

}
