/*
 * Implements a project search screen. Typed text is held back by a Handler for 600 ms, then
 * loadProjects posts a paged query and refills the projects list that backs the RecyclerView
 * adapter. A popup picks the project category to query (building, history, favorites,
 * early-stage); it is stored in typeIndex and checked against permissions on every load. Tapping a
 * result either opens the project detail screen or, when the launching Intent carried a non-empty
 * "status" extra, runs fetchCompanyRole and then openProjectPayment, which open the funds
 * statistics screen only for role types 2 or 3 holding the payment permission. pendingSearch lets
 * onResume re-run the current query after a detail screen closes.
 */
package com.valsario.jianyitong.ui.index.document;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.NewProjectFragmentAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.LoadingDialog;
import com.valsario.jianyitong.model.CheckUserPrivilegesBean;
import com.valsario.jianyitong.model.CompanyRoleTypeBean;
import com.valsario.jianyitong.model.PageInfo;
import com.valsario.jianyitong.model.Project;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.index.company.finance.FundsProjectStatisticsActivity;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.util.PrivilegeLoader;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.view.ContainsEmojiEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener for both the main views and the popup rows, and OnRefreshLoadMoreListener, whose
 * callbacks onLoadMore and onRefresh are implemented below.
 */
public class SearchNewProjectActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadMoreListener {
    /**
     * A single list instance, cleared or appended in place and handed to the adapter again after
     * every change.
     */
    private List<Project> projects = new ArrayList<>();
    private ContainsEmojiEditText searchEditText;
    private TextView cancelText;
    private ImageView clearSearchButton;
    private RecyclerView recyclerView;
    /**
     * Replaced by the "page" object of each successful response; until one has arrived, onLoadMore()
     * has no further page to ask for.
     */
    private PageInfo pageInfo;
    /**
     * Holds the page index of the last successful response, so a failed load-more leaves it
     * unchanged and the next attempt asks for the same page again.
     */
    private int pageIndex = 1;
    private SmartRefreshLayout refreshLayout;
    private LoadingDialog loadingDialog;
    private CheckUserPrivilegesBean privilege;
    private String projectName;
    /**
     * Set when a result is tapped and read in onResume, so the list is queried again on return
     * from the detail screen.
     */
    private boolean pendingSearch;
    private NewProjectFragmentAdapter adapter;
    private LinearLayout typeLayout;
    private TextView typeText;
    private View typeAnchor;
    private PopupWindow typePopup;
    private TextView type0Text;
    private TextView type1Text;

    private TextView type2Text;
    private TextView type3Text;

    /**
     * 项目类型索引。
     * 0 表示在建，1 表示历史，2 表示收藏，3 表示前期立项。
     */
    private int typeIndex = 0;
    /**
     * Id of the most recently tapped project; the fetchCompanyRole retry and the payment Intent
     * read this field rather than their parameters.
     */
    private int projectId;
    /**
     * Read once from the launching Intent; a non-empty value changes what a tap does and makes
     * every onResume reload page 1 with an empty filter.
     */
    private String status = null;

    private Handler handler;
    private Runnable searchRunnable;
    /**
     * Filled by fetchCompanyRole's response before openProjectPayment tests it against 2 and 3.
     */
    private int companyRoleType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_new_project_activity);
        // 获取传递过来的status参数
        status = getIntent().getStringExtra("status");
        loadingDialog = new LoadingDialog(this);
        initViews();
        initListeners();
        // The TextWatcher registered in initListeners dereferences handler and searchRunnable,
        // which only exist once this call returns; that works because text edits arrive only after
        // onCreate finishes.
        initSearchRunnable();
    }

    /**
     * 初始化所有视图组件及适配器。
     */
    private void initViews() {
        typeLayout = (LinearLayout) findViewById(R.id.typeLinearLayout);
        typeText = (TextView) findViewById(R.id.typeText);
        cancelText = (TextView) findViewById(R.id.cancel);
        searchEditText = (ContainsEmojiEditText) findViewById(R.id.searchText);
        clearSearchButton = (ImageView) findViewById(R.id.clearSearchText);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.pullToRefresh);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        typeAnchor = findViewById(R.id.view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewProjectFragmentAdapter(this, new NewProjectFragmentAdapter.OnProjectClickListener() {
            @Override
            public void onProjectClick(Project project) {
                // Marks that onResume should query again when this screen is shown after the
                // detail or payment screen closes.
                pendingSearch = true;
                projectId = project.getProjectId();
                boolean isShowPersonPage = true;
                // A status of 70 makes the detail screen receive isShowPersonPage false; every
                // other status sends true.
                if (project.getProjectStatus() == 70) {
                    isShowPersonPage = false;
                }
                SearchNewProjectActivity.this.projectName = project.getProjectName();
                int projectType = project.getProjectType();
                if (status != null && !status.equals("")) {
                    // String.valueOf then parseLong only widens the int, so project id 123 becomes
                    // 123L; the id is then sent as a project id.
                    fetchCompanyRole(Long.parseLong(String.valueOf(projectId)));
                } else {
                    Intent intent = new Intent(SearchNewProjectActivity.this, NewProjectDetailsActivity.class);
                    intent.putExtra("projectId", Long.parseLong(String.valueOf(projectId)));
                    intent.putExtra("isShowPersonPage", isShowPersonPage);
                    intent.putExtra("title", projectName);
                    intent.putExtra("projectType", projectType);
                    // createCompanyId is the logged-in user's company, not a value taken from the
                    // tapped project.
                    intent.putExtra("createCompanyId", ShareData.getUser().getCompanyId());
                    intent.putExtra("createUserId", project.getCreateUserId());
                    intent.putExtra("collectId", project.getCollectId());
                    startActivity(intent);
                }

            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * 为界面交互元素绑定监听器。
     */
    private void initListeners() {
        // Passes this activity, whose onLoadMore and onRefresh methods appear below, to the refresh layout.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        typeLayout.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        clearSearchButton.setOnClickListener(this);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 输入停止 600ms 后再搜索
                handler.removeCallbacks(searchRunnable);
                // Each edit removes the pending search and posts it again, so it runs only after
                // 600 ms with no further edit; typing "abc" quickly sends one request for "abc".
                handler.postDelayed(searchRunnable, 600);
            }
        });
    }

    /**
     * 分页加载项目数据。
     *
     * @param index      分页索引
     * @param filterText 搜索关键字
     * @param mode       0、1: 刷新，2: 加载更多
     */
    private void loadProjects(final int index, final String filterText, final int mode) {
        // Permissions are read on every call, so a change in them takes effect on the next load.
        final boolean hasBuildingProject = PermissionManager.checkPermission("company.project.building");
        final boolean hasHistoryProject = PermissionManager.checkPermission("company.project.history");
        String actionUrl;
        // Each type needs its own permission; when it is missing the method finishes the refresh
        // layout and returns before any request, so the callback does not run.
        if (typeIndex == 0) {
            if (!hasBuildingProject) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                return;
            }
            actionUrl = ApiUrls.projectSourcesBuildUrl;
        } else if (typeIndex == 1) {
            if (!hasHistoryProject) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                return;
            }
            actionUrl = ApiUrls.projectSourcesHistoryUrl;
        } else if (typeIndex == 2) {
            // Favorites and early-stage (types 2 and 3) need either the building or the history
            // permission.
            if (!hasHistoryProject && !hasBuildingProject) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                return;
            }
            actionUrl = ApiUrls.projectSourcesFavoriteListUrl;
        } else {
            if (!hasHistoryProject && !hasBuildingProject) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                return;
            }
            actionUrl = ApiUrls.projectSourcesEarlyStageUrl;
        }
        // Tagging with this activity groups the request under the activity for OkGo's tag-based
        // handling.
        PostRequest<String> request = OkGo.<String>post(actionUrl).tag(this);
        request.params("userId", ShareData.getUser().getUserId());
        request.params("index", index);
        request.params("projectNameOrCode", filterText);
        // Pages hold 15 items; the server's page object then decides whether onLoadMore() may ask for more.
        request.params("pageSize", 15);
        // Only the favorites endpoint also receives the user's company id.
        if (typeIndex == 2) {
            request.params("currentCompanyId", ShareData.getUser().getCompanyId());
        }
        request.execute(new CustomStringCallBack<String>(this) {
            @Override
            public void showError(String message, String code) {
                SearchNewProjectActivity.this.showCenterToast(message);
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onReloadClick(View v) {
                super.onReloadClick(v);

            }

            @Override
            public void onDataReceived(String data) {
                List<Project> result;
                // The favorites endpoint returns its list under "projectCustomList"; all others
                // use "projects". Both carry the paging data under "page".
                if (typeIndex == 2) {
                    result = JSON.parseArray(JSON.parseObject(data).getJSONArray("projectCustomList").toString(), Project.class);
                } else {
                    result = JSON.parseArray(JSON.parseObject(data).getJSONArray("projects").toString(), Project.class);
                }
                pageInfo = JSON.parseObject(JSON.parseObject(data).getJSONObject("page").toString(), PageInfo.class);
                // The requested index becomes current only once data has arrived; onLoadMore() derives the
                // next page from it.
                pageIndex = index;
                // Modes 0 and 1 replace the list, mode 2 appends; any other mode leaves the list
                // untouched but still updates pageInfo and pageIndex.
                if (mode == 1 || mode == 0) {
                    projects.clear();
                    projects.addAll(result);
                    adapter.setProjects(projects);
                } else if (mode == 2) {
                    projects.addAll(result);
                    adapter.setProjects(projects);
                }
                // finishLoadMore() and finishRefresh() are called whatever the mode; onLoadMore and onRefresh use the same calls when they
                // return early.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With an empty search box no request is made, so a load-more gesture never lists all
        // projects.
        if (TextUtils.isEmpty(searchEditText.getText().toString().trim())) {
            this.refreshLayout.finishLoadMore();
            return;
        }
        // If the latest page info marks the last page, a "no more" toast is shown; otherwise the
        // page after pageIndex is appended, e.g. pageIndex 2 requests page 3 with mode 2.
        if (pageInfo == null || pageInfo.isIfLastPage()) {
            showCenterToast("没有更多了");
            this.refreshLayout.finishLoadMore();
        } else {
            loadProjects(pageIndex + 1, searchEditText.getText().toString().trim(), 2);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always restarts at page 1 with mode 1, which replaces the list; an empty
        // search box skips the request.
        if (TextUtils.isEmpty(searchEditText.getText().toString().trim())) {
            this.refreshLayout.finishRefresh();
            return;
        }
        loadProjects(1, searchEditText.getText().toString().trim(), 1);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clearSearchText:
                //清空输入框内容
                searchEditText.setText("");
                clearSearchButton.setVisibility(View.GONE);
                projects.clear();
                adapter.setProjects(projects);
                break;
            case R.id.cancel:
                finish();
                break;
            case R.id.typeLinearLayout:
                showTypePop(typeAnchor);
                break;
            // Rows pass their current label, not a fixed index, because showTypePop relabels the
            // rows depending on typeIndex; selectType maps the label back to an index.
            case R.id.type0Layout:
                selectType(type0Text.getText().toString());
                break;
            case R.id.type1Layout:
                selectType(type1Text.getText().toString());
                break;
            case R.id.type2Layout:
                selectType(type2Text.getText().toString());
                break;
            case R.id.type3Layout:
                selectType(type3Text.getText().toString());
                break;

            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (status != null && !status.equals("")) {
            // With a status extra, every resume reloads page 1 of the current type with an empty
            // filter, ignoring the search box.
            loadProjects(1, "", 1);
        } else {
            if (pendingSearch) {
                // An empty box returns before pendingSearch is reset, so the flag stays set for
                // the next resume.
                if (TextUtils.isEmpty(searchEditText.getText().toString().trim())) {
                    refreshLayout.finishRefresh();
                    return;
                }
                loadProjects(1, searchEditText.getText().toString().trim(), 1);
                pendingSearch = false;
            }

        }

    }

    /**
     * 获取当前用户在指定项目中的公司角色类型。
     * 用于判断用户是否可进入工程款拨付页面。
     *
     * @param companyId 要查询的项目 id
     */
    public void fetchCompanyRole(long companyId) {
        // The dialog is shown only if not already visible, so a retry does not stack a second one.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // The id passed in goes into the URL, while the user's company id is sent as the
        // "companyId" parameter.
        PostRequest request = (PostRequest)
                OkGo.post(ApiUrls.getCheckUserCompanyRoleTypeUrl(companyId))
                        .tag(this);
        request.params("companyId", ShareData.getUser().getCompanyId());
        request.execute(new CustomJsonCallBack<CompanyRoleTypeBean>(this, false) {
            @Override
            public void showError(String errorText, String errorCode) {
                SearchNewProjectActivity.this.showWarningToast(errorText);
                // Errors dismiss the dialog here; on success it stays up until
                // openProjectPayment's callback.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onReloadClick(View v) {
                super.onReloadClick(v);
                // The retry reads the projectId field, the most recently tapped project, rather
                // than this call's argument.
                fetchCompanyRole(Long.parseLong(String.valueOf(projectId)));
            }

            @Override
            public void onDataReceived(CompanyRoleTypeBean data) {
                handleCompanyRole(data);
            }

            public void handleCompanyRole(CompanyRoleTypeBean data) {
                // Null data stops the chain, and the loading dialog then stays visible because
                // neither dismissal point runs.
                if (data != null) {
                    companyRoleType = data.getCompanyRoleType();
                    // The id received by fetchCompanyRole is passed on for the privilege lookup.
                    openProjectPayment(companyId);
                }
            }
        });
    }


    /**
     * Runs only after companyRoleType has been set by fetchCompanyRole; the access check happens
     * inside the privilege callback, after the dialog closes.
     */
    public void openProjectPayment(long projectId) {
        PrivilegeLoader.fetchPrivilegesById(SearchNewProjectActivity.this, projectId, false, new PrivilegeLoader.PrivilegeCallback() {
            @Override
            public void onPrivilegesLoaded(CheckUserPrivilegesBean data) {
                privilege = data;
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                //判断是否有权限
                if ((companyRoleType == 2 || companyRoleType == 3) && PermissionManager.checkPermission("`project.finance.payment`")) {
                    Intent intent = new Intent(SearchNewProjectActivity.this, FundsProjectStatisticsActivity.class);
                    intent.putExtra("From_ui", 2);
                    // The id is sent as a String built from the projectId field, not from this
                    // method's parameter.
                    intent.putExtra("projectId", "" + Long.parseLong(String.valueOf(SearchNewProjectActivity.this.projectId)));
                    intent.putExtra("projectName", projectName);
                    startActivity(intent);
                } else {
                    showCenterToast("无工程款拨付权限");
                }

            }
        });
    }

    public void initSearchRunnable() {
        // The no-argument Handler binds to the looper of the thread running onCreate, so
        // searchRunnable runs on the main thread and may touch views.
        handler = new Handler();
        searchRunnable = new Runnable() {
            @Override
            public void run() {
                // A blank query hides the clear button and empties the list instead of sending a
                // request.
                if (!TextUtils.isEmpty(searchEditText.getText().toString().trim())) {
                    clearSearchButton.setVisibility(View.VISIBLE);
                    loadProjects(1, searchEditText.getText().toString().trim(), 1);
                } else {
                    clearSearchButton.setVisibility(View.GONE);
                    projects.clear();
                    adapter.setProjects(projects);
                }
            }
        };
    }

    /**
     * 显示类型选择弹窗：在建、历史、收藏、前期立项。
     * 点击某一项后由 selectType 切换类型。
     *
     * @param anchor 用于定位弹窗的锚点视图
     */
    public void showTypePop(View anchor) {
        // The popup and the type*Text fields are built once, on first use, so the type-row cases
        // in onClick can only occur after this.
        if (typePopup == null) {
            View popupView = getLayoutInflater().inflate(R.layout.search_type_pop, null);
            type0Text = (TextView) popupView.findViewById(R.id.type0);
            type1Text = (TextView) popupView.findViewById(R.id.type1);
            type2Text = (TextView) popupView.findViewById(R.id.type2);
            type3Text = (TextView) popupView.findViewById(R.id.type3);
            LinearLayout type0Layout = (LinearLayout) popupView.findViewById(R.id.type0Layout);
            LinearLayout type1Layout = (LinearLayout) popupView.findViewById(R.id.type1Layout);
            LinearLayout type2Layout = (LinearLayout) popupView.findViewById(R.id.type2Layout);
            LinearLayout type3Layout = (LinearLayout) popupView.findViewById(R.id.type3Layout);
            type0Layout.setOnClickListener(this);
            type1Layout.setOnClickListener(this);
            type2Layout.setOnClickListener(this);
            type3Layout.setOnClickListener(this);
            typePopup = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            typePopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.gray_4)));
            typePopup.setFocusable(true);
            typePopup.update();
        }
        // Row labels depend on typeIndex; for type 1 the rows read 历史, 收藏, 在建, 前期立项, and for type
        // 3 they read 收藏, 历史, 在建, 前期立项.
        if (typeIndex == 0) {
            type0Text.setText("在建");
            type1Text.setText("历史");
            type2Text.setText("收藏");
            type3Text.setText("前期立项");
        } else if (typeIndex == 1) {
            type0Text.setText("历史");
            type1Text.setText("收藏");
            type3Text.setText("前期立项");
            type2Text.setText("在建");
        } else if (typeIndex == 2) {
            type0Text.setText("收藏");
            type3Text.setText("前期立项");
            type1Text.setText("历史");
            type2Text.setText("在建");
        } else {
            type3Text.setText("前期立项");
            type0Text.setText("收藏");
            type1Text.setText("历史");
            type2Text.setText("在建");
        }
        typePopup.showAsDropDown(anchor);
    }

    /**
     * 根据选择的类型文本切换类型索引，并关闭弹窗。
     *
     * @param type 选中的菜单文本（在建/历史/收藏/前期立项）
     */
    public void selectType(String type) {
        // Any label other than the first three maps to 3. No load is started here; the new type
        // applies to the next search, refresh or resume.
        typeText.setText(type);
        if (type.equals("在建")) {
            typeIndex = 0;
        } else if (type.equals("历史")) {
            typeIndex = 1;
        } else if (type.equals("收藏")) {
            typeIndex = 2;
        } else {
            typeIndex = 3;
        }
        // typePopup is not null here, because the rows that call this only exist once showTypePop
        // has built it.
        typePopup.dismiss();
    }

}
