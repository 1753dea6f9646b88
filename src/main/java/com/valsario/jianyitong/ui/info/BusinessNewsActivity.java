/*
 * Shows a paged, searchable list of news items from the news search endpoint, filtered by a
 * category and region picked in InfoClassifyActivity. Every load goes through loadPage, which maps
 * a mode (0 for first load or search, 1 for refresh, 2 for next page) onto requestNews. The
 * response callback then replaces or appends to newsList and hands it to the adapter. currentPage
 * and pageTotal are shared state that only that callback updates, so a load-more always asks for
 * the page after the last one that actually arrived.
 */
package com.valsario.jianyitong.ui.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.BussinessNewsAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.News;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class BusinessNewsActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener, OnRefreshListener {

    private TitleView titleView;
    private LinearLayout menuLayout;
    private EditText keywordInput;
    private ImageView searchButton;
    private ListView listView;
    private View loadErrorView;
    private BussinessNewsAdapter adapter;
    private RefreshLayout refreshLayout;

    /**
     * -1 means no filter has been chosen yet; infoClass is always sent as newsType, even at -1,
     * while regionId is sent only when it differs from -1.
     */
    private int infoClass = -1;
    private int regionId = -1;
    /**
     * Set only when the search icon is tapped, so text typed but not submitted has no effect on
     * refreshes or paging.
     */
    private String keyword;
    private String address;


    /**
     * Holds every loaded row in display order; onItemClick indexes it directly by list position,
     * so it must stay in step with what the adapter shows.
     */
    private List<News.NewsListBean.NewsBean> newsList = new ArrayList<>();
    private int pageTotal;
    /**
     * Overwritten with the requested page index only after a successful response, e.g. after pages
     * 1 and 2 load it is 2, so the next load-more asks for 3.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.controlbusiness_activity_layout);
        hideSoftInput();
        findViews();
        bindListeners();
        initAdapter();

        // Mode 0 requests page 1 and passes loadErrorView to the callback, which refresh and
        // paging do not.
        loadPage(0);
    }

    private void initAdapter() {
        titleView.setTitleWithLeftIcon("行业动态", R.drawable.ic_back, this);
        adapter = new BussinessNewsAdapter(this);
        listView.setAdapter(adapter);
    }

    private void bindListeners() {
        menuLayout.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    private void findViews() {
        titleView = (TitleView) findViewById(R.id.controlbu_titleView);
        menuLayout = (LinearLayout) findViewById(R.id.controlbu_menu);
        keywordInput = (EditText) findViewById(R.id.controlbu_keyword);
        searchButton = (ImageView) findViewById(R.id.controlbu_search);
        listView = (ListView) findViewById(R.id.controlbu_listView);
        loadErrorView = findViewById(R.id.loadErrorView);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshView);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.controlbu_menu:
                Intent intent = new Intent(this, InfoClassifyActivity.class);
                // Passes the current filters so the chooser can start from them; request code 1003
                // is matched again in onActivityResult.
                intent.putExtra("InfoClassify", 2);
                intent.putExtra("infoClass", infoClass);
                intent.putExtra("address", address);
                intent.putExtra("regionId", regionId);
                startActivityForResult(intent, 1003);
                break;
            case R.id.controlbu_search:
                // Trimmed so surrounding spaces are not sent; an empty box still sends an empty
                // content value and restarts from page 1.
                keyword = keywordInput.getText().toString().trim();
                loadPage(0);
                break;
            case R.id.left_view:
                finish();
                break;
        }
    }

    // mode 0: first load / search, 1: pull to refresh, 2: load more
    private void loadPage(int mode) {
        // Modes 0 and 1 both restart at page 1; any other value is treated as load-more.
        if (mode == 1 || mode == 0) {
            requestNews(1, mode);
        } else {
            requestNews(currentPage + 1, 2);
        }
    }

    // Load more
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadPage(2);
    }

    // Pull to refresh
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Empties the list at once; the callback clears it again before adding the new page 1.
        newsList.clear();
        adapter.setNewsList(newsList);
        currentPage = 1;
        loadPage(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When no Intent comes back, the filters stay unchanged and nothing reloads.
        if (data == null) {
            return;
        }
        if (requestCode == 1003) {
            infoClass = data.getIntExtra("infoClass", -1);
            regionId = data.getIntExtra("regionId", -1);
            address = data.getStringExtra("address");
            // New filters reload page 1 in refresh mode, so the list is replaced rather than
            // appended to.
            loadPage(1);
        }
    }

    private void requestNews(int pageIndex, int mode) {
        HttpParams params = new HttpParams();
        // Omitted when no region has been chosen, so the request then carries no regionId at all.
        if (regionId != -1) {
            params.put("regionId", regionId);
        }

        OkGo.<News>post(ApiUrls.newsSearchUrl)
                .params("pageIndex", pageIndex)
                .params("pageSize", 15)
                .params("newsType", infoClass)
                .params("content", keyword)
                .params("scope", 1)
                .params(params)
                .execute(new CustomJsonCallBack<News>(this, mode == 0 ? loadErrorView : false) {
                    @Override
                    public void onDataReceived(News data) {
                        handleNewsResult(data);
                    }

                    public void handleNewsResult(News data) {
                        pageTotal = data.getNewsList().getPageTotal();
                        // pageIndex and mode are the values captured from this particular call, so
                        // each response updates state for the page it asked for.
                        currentPage = pageIndex;

                        // Page 1 replaces the whole list; later pages are added after the rows
                        // already shown.
                        if (mode == 1 || mode == 0) {
                            newsList.clear();
                            newsList.addAll(data.getNewsList().getNews());
                            adapter.setNewsList(newsList);
                        } else {
                            newsList.addAll(data.getNewsList().getNews());
                            adapter.setNewsList(newsList);
                        }

                    }

                    @Override
                    public void showError(String detail, String errorCode) {
                        showCenterToast(detail);
                    }

                    @Override
                    public void onReloadClick(View v) {
                        super.onReloadClick(v);
                        // Retries with the same page index and mode, so a failed page 3 load is
                        // retried as page 3.
                        requestNews(pageIndex, mode);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after success or failure; after a failure currentPage and
                        // pageTotal keep their earlier values, so the check below uses the last
                        // successful page.
                        if (mode == 2) {
                            refreshLayout.finishLoadMore();
                        } else if (mode == 1) {
                            refreshLayout.finishRefresh();
                        }

                        // setEnableLoadMore gets false only when the last loaded page reaches pageTotal, e.g.
                        // pageTotal 3 right after page 3 loads, or pageTotal 0 after page 1; in
                        // every other case it gets true.
                        if (pageTotal <= currentPage) {
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            refreshLayout.setEnableLoadMore(true);
                        }
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(BusinessNewsActivity.this, WebViewActivity.class);
        // Position i indexes newsList, the same list given to the adapter, to build the content
        // URL and the extras.
        intent.putExtra("WEB_URL", ApiUrls.getNewsContentUrl(newsList.get(i).getNewsId()));
        intent.putExtra("title_name", newsList.get(i).getNewsTitle());
        intent.putExtra("content", newsList.get(i).getNewsContent());
        intent.putExtra("newsId", newsList.get(i).getNewsId());
        intent.putExtra("type", 1);
        startActivity(intent);
    }
}
