/*
 * Shows a paged list of the logged-in user's projects and returns the one picked to the calling
 * activity as a result holding ProjectId and ProjectName. onCreate binds the views, sets up
 * pull-to-refresh and load-more, then requests the first page in mode 0. Every request posts
 * userId, pageIndex and a page size of 20, and the reply goes through handleModel to bindProjects.
 * The mode chosen by the caller of requestProjects travels into the callback and decides whether
 * the adapter is rebuilt or appended to, while pageIndex is the state they share: refresh resets
 * it to 1 and load-more increments it before asking. A project can also come back from
 * SearchContractActivity, started with request code 2, and is forwarded as this activity's result.
 */
package com.valsario.jianyitong.ui.contract;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.contract.SearchAllContractModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.view.TitleView;

import java.util.List;

public class SearchAllContractProjectActivity extends BaseFragmentActivity{

    @BindView(R.id.view_title)
    TitleView viewTitle;
    @BindView(R.id.text_image)
    ImageView textImage;
    @BindView(R.id.cet_searchEditText)
    TextView cetSearchEditText;
    @BindView(R.id.rv_search_project)
    RecyclerView rvSearchProject;
    @BindView(R.id.srl_search_project)
    SmartRefreshLayout srlSearchProject;
    @BindView(R.id.load_empty_text)
    TextView loadEmptyText;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;
    @BindView(R.id.show_message)
    TextView showMessage;
    @BindView(R.id.imgErrorImg)
    ImageView imgErrorImg;
    @BindView(R.id.tvErrorHint)
    TextView tvErrorHint;
    @BindView(R.id.btnReload)
    Button btnReload;
    @BindView(R.id.reloadLayout)
    FrameLayout reloadLayout;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    /**
     * Created anew on every mode 0 or 1 reply; load-more appends to it, so a mode 2 reply relies
     * on an earlier reply having created it.
     */
    private ProjectListAdapter adapter;
    /**
     * Page number sent as pageIndex, counting from 1; the first request in onCreate relies on this
     * starting value.
     */
    private int pageIndex = 1;

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_all_project);
        ButterKnife.bind(this);
        // The back arrow finishes without calling setResult, so the caller gets Android's default
        // RESULT_CANCELED.
        viewTitle.setTitleWithLeftIcon("选择项目", R.drawable.ic_back_blank, this::onBackClicked);
        initRefreshLayout();
        // Mode 0 asks for page 1, because pageIndex still holds its initial value, and makes
        // bindProjects build a fresh adapter.
        requestProjects(0);
    }

    private void initRefreshLayout() {
        srlSearchProject.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Mode 1 starts again from page 1 and replaces the rows already loaded.
                resetAndRequest(1);
            }
        });
        srlSearchProject.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });
    }

    private void loadNextPage() {
        // Incremented before the request so the call asks for the following page; for example,
        // with pages 1 and 2 shown, the next post sends pageIndex 3.
        pageIndex++;
        requestProjects(2);
    }

    private void resetAndRequest(int mode) {
        pageIndex = 1;
        requestProjects(mode);
    }

    private void requestProjects(int mode) {
        // The tag ties the request to this activity so OkGo can find or cancel it by tag.
        PostRequest r = OkGo.<SearchAllContractModel>post(ApiUrls.projectSourcesBuildUrl).tag(this);
        r.params("userId", getLoginInfo().getmUserInfo().getUserId());
        r.params("pageIndex", pageIndex);
        r.params("pageSize", 20);
        r.execute(new CustomJsonCallBack<SearchAllContractModel>(this) {
            @Override
            public void showError(String msg, String code) {
                showPromptToast(msg);
                if (mode == 2) {
                    pageIndex--;
                }
                if (srlSearchProject != null) {
                    if (mode == 2) {
                        srlSearchProject.finishLoadMore(false);
                    } else {
                        srlSearchProject.finishRefresh(false);
                    }
                }
            }

            @Override
            public void onDataReceived(SearchAllContractModel data) {
                handleModel(data);
            }

            public void handleModel(SearchAllContractModel model) {
                // The reply is dropped when the bound field is null, as it is after the view
                // bindings have been cleared.
                if (rvSearchProject != null) {
                    // The mode that chose this request is handed to RefreshHelper with the reply's
                    // page data, before the rows are bound.
                    RefreshHelper.finishLoadingByPage(srlSearchProject, model.getPage(), mode);
                    bindProjects(mode, model.getProjects());
                }
            }
        });
    }

    // mode 0 = first load, 1 = pull to refresh (both rebuild the list), otherwise append the next page
    private void bindProjects(int mode, List<SearchAllContractModel.ProjectsBean> projects) {
        // A rebuild replaces both the layout manager and the adapter, so earlier rows and the
        // scroll position are discarded.
        if (mode == 0 || mode == 1) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            rvSearchProject.setLayoutManager(linearLayoutManager);
            adapter = new ProjectListAdapter(projects);
            rvSearchProject.setAdapter(adapter);
            rvSearchProject.setNestedScrollingEnabled(false);
        } else {
            adapter.addData(projects);
        }
        // The empty view shows only when the adapter has no rows after binding: a refresh that
        // returns an empty list shows it, while an empty appended page leaves the earlier rows and
        // keeps it hidden.
        loadEmptyLayout.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without an Intent are ignored, and this activity stays
        // open.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Code 2 matches the request code used in onViewClicked to start
            // SearchContractActivity.
            if (requestCode == 2) {
                Intent intent = new Intent();
                // A missing ProjectId becomes 0, and the name is passed on as returned, which may
                // be null.
                intent.putExtra("ProjectId", data.getIntExtra("ProjectId", 0));
                intent.putExtra("ProjectName", data.getStringExtra("ProjectName"));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * Only the search field is wired, so the switch has a single case; the search screen is opened
     * with type 4 and its answer arrives in onActivityResult.
     */
    @OnClick(R.id.cet_searchEditText)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cet_searchEditText:
                Intent intent = new Intent(this, SearchContractActivity.class);
                intent.putExtra("type", 4);
                startActivityForResult(intent, 2);
                break;
        }
    }


    /**
     * Not static, so its click handler can call setResult and finish on the enclosing activity.
     */
    class ProjectListAdapter extends BaseQuickAdapter<SearchAllContractModel.ProjectsBean, BaseViewHolder> {

        public ProjectListAdapter(@Nullable List<SearchAllContractModel.ProjectsBean> data) {
            super(R.layout.item_search_contract_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SearchAllContractModel.ProjectsBean item) {
            convertItem(helper,item);
        }


        private void convertItem(BaseViewHolder helper, SearchAllContractModel.ProjectsBean item) {
            // Hides the item layout's code line, so each row shows only the project name.
            helper.setGone(R.id.tv_contractCode, false);
            helper.setText(R.id.tv_contractName, item.getProjectName());
            // The listener is set again on every bind, so a recycled row always reports the item
            // currently bound to it.
            helper.itemView.setOnClickListener(view -> onItemClick(item, view));
        }

        /**
         * Returns the tapped project with the same extra keys that onActivityResult uses for a
         * project forwarded from the search screen.
         */
        private void onItemClick(SearchAllContractModel.ProjectsBean item, View view) {
            Intent intent = new Intent();
            intent.putExtra("ProjectId", item.getProjectId());
            intent.putExtra("ProjectName", item.getProjectName());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }
}
