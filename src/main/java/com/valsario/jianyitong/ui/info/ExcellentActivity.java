/*
 * Shows a grid of recommended companies fetched page by page and opens a company card when a cell
 * is tapped. refreshOrLoadMore picks the page number, requestPage posts it to
 * ApiUrls.recommendCompanyListUrl, and the callback parses the reply into the shared companies
 * list, which CompanyGridAdapter renders. pageIndex and pageTotal are shared between the request
 * code and the callback. They decide the next page to ask for and whether setEnableLoadMore gets true or false
 * once a request ends.
 */
package com.valsario.jianyitong.ui.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.Company;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.index.enterprise.EnterpriseCardActivity;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity itself is passed as the OnLoadMoreListener and OnRefreshListener listener to refreshLayout and as the grid's item
 * click listener. Its methods onLoadMore and onRefresh are the entry points for load-more and refresh.
 */
public class ExcellentActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener, AdapterView.OnItemClickListener {
    /**
     * Robust redirect slot read by every PatchProxy guard below. While it is null or has no patch
     * for a method id, each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    private GridView companyGrid;
    /**
     * Used as switch case labels, so both must stay final with constant initializers. The value 0
     * is used as a third type, meaning the first load from onCreate.
     */
    private final int refreshType = 1;
    private final int loadMoreType = 2;
    /**
     * Backing data for CompanyGridAdapter, so the adapter must be notified after every change. A
     * refresh replaces its contents and a load-more appends to them.
     */
    private List<Company> companies = new ArrayList<>();

    /**
     * The last page that loaded successfully, starting from 1. Load-more asks for pageIndex + 1.
     */
    private int pageIndex = 1;
    /**
     * Page count taken from the last successful reply. It stays 0 until the first reply arrives.
     */
    private int pageTotal;
    private View errorView;


    private TitleView titleView;
    private RefreshLayout refreshLayout;


    private CompanyGridAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // If the redirect reports a patch for method id 12695, the call is dispatched there and
        // the body is skipped. Every guard in this class works the same way with its own id.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12695, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12695, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_excellent_enterprise_activity);

        companyGrid = (GridView) findViewById(R.id.gridView);
        titleView = (TitleView) findViewById(R.id.titleView);
        errorView = findViewById(R.id.loadErrorView);

        // The refresh view is taken as RefreshLayout, and this activity is handed to both listener setters before
        // the first request starts.
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshView);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        companyGrid.setOnItemClickListener(this);
        adapter = new CompanyGridAdapter();
        companyGrid.setAdapter(adapter);

        // Type 0 resets to page 1 like a refresh. It is the only type that binds errorView to the
        // callback.
        refreshOrLoadMore(0);

        titleView.setTitleWithLeftIcon("优秀企业", R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 12702, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 12702, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                finish();
            }
        });
    }

    /**
     * Asks for the page after pageIndex by passing loadMoreType.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {


        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 12696, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 12696, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }
        refreshOrLoadMore(loadMoreType);
    }

    /**
     * Reloads from page 1 by passing refreshType.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {


        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 12697, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 12697, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }
        refreshOrLoadMore(refreshType);
    }

    /**
     * Turns a request type into a page number. Types 0 and 1 restart at page 1, and 2 continues
     * after the current page. Any other value sends no request.
     */
    private void refreshOrLoadMore(int type) {


        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, 12699, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{type}, this, changeQuickRedirect, false, 12699, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        switch (type) {
            case refreshType:
            case 0:
                /*重新加载类型*/
                pageIndex = 1;
                // pageIndex is reset here, before the reply, so the grid starts again from page 1
                // even if this request fails.
                requestPage(1, type);
                break;
            case loadMoreType:
                // With pageIndex 3, page 4 is requested. pageIndex becomes 4 only when the reply
                // is parsed, so a failed load-more asks for page 4 again next time.
                requestPage(pageIndex + 1, type);
                break;
        }
    }

    /**
     * Posts one page request with a callback built around page and type. The callback later
     * updates pageIndex, companies and the refresh view from that reply.
     */
    private void requestPage(int page, int type) {


        if (PatchProxy.isSupport(new Object[]{page, type}, this, changeQuickRedirect, false, 12700, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{page, type}, this, changeQuickRedirect, false, 12700, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // the error view is only bound to the callback for the initial load
        CustomStringCallBack<String> callBack = new CustomStringCallBack<String>(this, type == 0 ? errorView : false) {
            @Override
            public void showError(String msg, String code) {


                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 12705, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 12705, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // The toast shows the msg argument, not the code argument.
                showCenterToast(msg);
            }


            @Override
            public void onReloadClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 12703, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 12703, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                super.onReloadClick(view);
                // A retry from the reload control asks for the same page again but as refreshType.
                // Its reply therefore replaces the list instead of appending to it.
                requestPage(page, refreshType);
            }

            @Override
            public void onDataReceived(String response) {

                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 12704, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 12704, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                // Expects a reply of the form {"companys": {"companyList": [...], "pageTotal":
                // n}}. If either object is missing, the lookup returns null and the next call
                // throws.
                JSONObject object = JSON.parseObject(response).getJSONObject("companys");
                JSONArray jsonArray = object.getJSONArray("companyList");
                List<Company> companyList = JSON.parseArray(jsonArray.toString(), Company.class);
                pageTotal = object.getIntValue("pageTotal");
                // pageIndex moves only on a parsed reply, so it always names the last page that
                // arrived.
                pageIndex = page;
                switch (type) {
                    case 0:
                    case refreshType:
                        // Refresh and first load replace everything, so a shorter page 1 drops the
                        // companies held from later pages.
                        companies.clear();
                        companies.addAll(companyList);
                        adapter.notifyDataSetChanged();
                        break;
                    case loadMoreType:
                        // Load-more keeps earlier pages and adds the new page after them.
                        companies.addAll(companyList);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }

            @Override
            public void onFinish() {


                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12706, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12706, null, Void.TYPE);
                    return;
                }
                // Runs after both success and failure. Type 0 calls neither finishLoadMore nor finishRefresh, and only
                // refresh and load-more requests end the refresh view's state here.
                super.onFinish();
                switch (type) {
                    case loadMoreType:
                        refreshLayout.finishLoadMore();
                        break;
                    case refreshType:
                        refreshLayout.finishRefresh();
                        break;
                }
                // Passes false to setEnableLoadMore once the current page is the last one. For example, pageTotal
                // 3 with page 3 loaded gives false. Before any reply, pageTotal is 0 and pageIndex
                // is 1, so true is passed.
                if (pageTotal == pageIndex) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
            }
        };
        // Each request asks for 16 companies and is tagged with this activity.
        OkGo.<String>post(ApiUrls.recommendCompanyListUrl)
                .tag(this)
                .params("pageIndex", page)
                .params("pageSize", 16)
                .execute(callBack);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


        if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 12698, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 12698, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        // The tapped position indexes companies directly. The company id is narrowed to int and
        // passed as the "companyId" extra to EnterpriseCardActivity.
        int companyId = companies.get(position).getCompanyId();
        Intent intent = new Intent(this, EnterpriseCardActivity.class);
        intent.putExtra("companyId", companyId);
        startActivity(intent);
    }


    /**
     * Reads the activity's companies list directly, so its count and items always match that list
     * at the moment the grid asks.
     */
    class CompanyGridAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;


        @Override
        public int getCount() {

            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12707, null, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12707, null, Integer.TYPE)).intValue();
            }
            return companies.size();
        }


        @Override
        public Object getItem(int position) {

            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 12708, new Class[]{Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 12708, new Class[]{Integer.TYPE}, Object.class);
            }
            return companies.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position is used as the id. onItemClick relies on the position, not this id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 12709, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 12709, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            GridItemHolder holder;
            // Inflates a cell only when no recycled view is offered and caches its two child views
            // in the tag. Recycled cells skip findViewById.
            if (convertView == null) {
                holder = new GridItemHolder();
                convertView = getLayoutInflater().inflate(R.layout.info_excellent_enterprise_grid_item, null);
                holder.logoView = (ImageView) convertView.findViewById(R.id.img);
                holder.nameView = (TextView) convertView.findViewById(R.id.txtName);
                convertView.setTag(holder);
            } else {
                holder = (GridItemHolder) convertView.getTag();
            }
            Company company = companies.get(position);
            // The default company drawable is used both while the logo loads and when it fails, so
            // recycled cells never keep a previous logo.
            GlideImageLoader.loadWithPlaceholderAndError(ExcellentActivity.this, holder.logoView, company.getLogoUrl(), R.drawable.ic_company_default, R.drawable.ic_company_default);
            holder.nameView.setText(company.getCompanyName());
            return convertView;
        }


        /**
         * Holds a cell's logo and name views so getView can rebind a recycled cell without looking
         * them up again.
         */
        class GridItemHolder {
            ImageView logoView;
            TextView nameView;
        }
    }

}
