/*
 * Shows the staff list of one administrative unit within a project and lets the user search it,
 * open a member's details, add a member, or open the unit itself. Intent extras are read once into
 * fields; then a POST request fetches every department of the project, and the department whose
 * company id matches companyId supplies the member list. That list is cached in projectUserVos,
 * and the search box filters it on each text change. Each screen launched for a result sends a
 * request code back: code 1 closes this screen, and code 2 re-fetches the list.
 */
package com.valsario.jianyitong.ui.index.document.construction;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.ConstructionLookGovernmentDetailAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.GovernmentSelectTopJobListBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.view.CircleImageView;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as click listener for the title bar's back icon and as item listener for every adapter it
 * creates.
 */
public class ConstructionLookGovernmentDetailActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.searchText)
    ContainsEmojiEditText searchText;
    @BindView(R.id.presentCompanyIcon)
    CircleImageView presentCompanyIcon;
    @BindView(R.id.presentCompanyName)
    TextView presentCompanyName;
    @BindView(R.id.binding)
    TextView binding;
    @BindView(R.id.presentCompanyLinear)
    LinearLayout presentCompanyLinear;
    @BindView(R.id.addPersonLayout2)
    LinearLayout addPersonLayout2;
    @BindView(R.id.SearchRecyclerView)
    RecyclerView searchRecyclerView;

    /**
     * Filled from the launching intent and forwarded unchanged to every screen started from here.
     */
    private long projectId;
    private int companyId;
    private boolean isGovernment;
    private int companyRoleType;
    private String companyName;
    /**
     * Read from the "ifBind" extra; when true the unit row and add-member row stay hidden and
     * members open with isDelete false.
     */
    private boolean isBound;
    /**
     * Stays null until a fetched department matches companyId; search filtering is skipped while
     * it is null.
     */
    private List<GovernmentSelectTopJobListBean.GovernmentDepartmentsBean.ProjectJobUserVos> projectUserVos;

    private int jobId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_government_detail);
        // Binding must come first, because initIntentData writes into titleView and
        // presentCompanyName.
        ButterKnife.bind(this);
        initIntentData();
        // Runs after initIntentData so that isBound already holds the intent value.
        updateCompanyViews();
        initSearch();
        // TRUE is the loading flag for the first fetch; refreshes after returning from another
        // screen pass FALSE.
        loadGovernmentData(Boolean.TRUE);
    }

    private void initIntentData() {
        Intent intent = getIntent();
        projectId = intent.getLongExtra("projectId", 0);
        companyId = intent.getIntExtra("companyId", 0);
        isGovernment = intent.getBooleanExtra("isGovernment", false);
        companyRoleType = intent.getIntExtra("companyRoleType", 0);
        companyName = intent.getStringExtra("companyName");
        isBound = intent.getBooleanExtra("ifBind", false);
        jobId = intent.getIntExtra("jobId", 0);

        // Passing this makes a tap on the back icon reach onClick, which finishes on
        // R.id.left_view.
        titleView.setTitleWithLeftIcon("行政单位", R.drawable.ic_back, this);
        presentCompanyName.setText(companyName);
    }

    private void initSearch() {
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so a query of only spaces counts as empty and restores the full list.
                String text = searchText.getText().toString().trim();
                if (text.length() > 0) {
                    // Both header rows are hidden while a query is active, whatever the bound
                    // state or permission.
                    addPersonLayout2.setVisibility(View.GONE);
                    presentCompanyLinear.setVisibility(View.GONE);
                    if (projectUserVos != null) {
                        showSearchResults(filterUsersByKeyword(text));
                    }
                } else {
                    // An empty query lets updateCompanyViews restore the header rows instead of
                    // simply showing them.
                    updateCompanyViews();
                    if (projectUserVos != null) {
                        showSearchResults(projectUserVos);
                    }
                }
            }
        });
    }

    /**
     * Posts companyRoleType to the project's top-job URL; the request is tagged with this
     * activity.
     */
    private void loadGovernmentData(Object loadingFlag) {
        PostRequest<GovernmentSelectTopJobListBean> request = OkGo.<GovernmentSelectTopJobListBean>post(ApiUrls.getSelectTopJobUrl(projectId))
                .tag(this)
                .params("companyRoleType", companyRoleType);
        request.execute(new CustomJsonCallBack<GovernmentSelectTopJobListBean>(this, loadingFlag) {
            @Override
            public void showError(String message, String errorCode) {
                // The first parameter carries the server's message (the base class passes the
                // detail first and the code second), so the message is what the user sees.
                showWarningToast(message);
            }

            @Override
            public void onDataReceived(GovernmentSelectTopJobListBean bean) {
                // Picks this unit's members from all departments, which also refreshes the cache
                // that search reads.
                List<GovernmentSelectTopJobListBean.GovernmentDepartmentsBean.ProjectJobUserVos> users = selectProjectUsers(bean.getGovernmentDepartments());
                String text = searchText.getText().toString().trim();
                showSearchResults(text.length() > 0 && users != null && !users.isEmpty() ? filterUsersByKeyword(text) : users);
            }
        });
    }

    /**
     * Matches by plain substring on name or mobile, case-sensitive; for example, "12" keeps a user
     * whose mobile contains "512". An empty result clears the list.
     */
    private List<GovernmentSelectTopJobListBean.GovernmentDepartmentsBean.ProjectJobUserVos> filterUsersByKeyword(String keyword) {
        List<GovernmentSelectTopJobListBean.GovernmentDepartmentsBean.ProjectJobUserVos> filterUsers = new ArrayList<>();
        for (GovernmentSelectTopJobListBean.GovernmentDepartmentsBean.ProjectJobUserVos user : projectUserVos) {
            if (user.getUserName().contains(keyword) || user.getMobile().contains(keyword)) {
                filterUsers.add(user);
            }
        }
        return filterUsers;
    }

    private void showSearchResults(List<GovernmentSelectTopJobListBean.GovernmentDepartmentsBean.ProjectJobUserVos> filterUsers) {
        // Each call builds a new adapter and layout manager instead of updating the old adapter's
        // data.
        ConstructionLookGovernmentDetailAdapter adapter = new ConstructionLookGovernmentDetailAdapter(filterUsers);
        adapter.setOnItemClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        searchRecyclerView.setLayoutManager(layoutManager);
        searchRecyclerView.setAdapter(adapter);
    }

    private void updateCompanyViews() {
        // The permission is checked on every call, so it is re-read whenever the query is cleared.
        boolean hasPermission = PermissionManager.checkPermission("project.user.add");
        if (isBound) {
            addPersonLayout2.setVisibility(View.GONE);
            presentCompanyLinear.setVisibility(View.GONE);
        } else {
            presentCompanyLinear.setVisibility(View.VISIBLE);
            // Only the unbound branch sets this label; a bound unit keeps the row hidden, so its
            // text is not used.
            binding.setText("未绑定");
            if (hasPermission) {
                addPersonLayout2.setVisibility(View.VISIBLE);
            } else {
                addPersonLayout2.setVisibility(View.GONE);
            }
        }
    }

    //通过当前单位的id筛选出需要的projectUserVos
    public List<GovernmentSelectTopJobListBean.GovernmentDepartmentsBean.ProjectJobUserVos> selectProjectUsers(List<GovernmentSelectTopJobListBean.GovernmentDepartmentsBean> governmentDepartments) {
        // Takes the first department whose company id equals companyId; for example, with
        // companyId 7 and departments 3 and 7, department 7's users are cached and returned.
        for (GovernmentSelectTopJobListBean.GovernmentDepartmentsBean department : governmentDepartments) {
            if (department.getCompany().getCompanyId() == companyId) {
                projectUserVos = department.getProjectJobUserVos();
                return projectUserVos;
            }
        }
        // When nothing matches, the empty list is shown but projectUserVos keeps its earlier
        // value, which may be null.
        return new ArrayList<>();
    }

    public void startAddPersonnel() {
        Intent intent = new Intent(this, ConstructionUnitAddPersonnelActivity.class);
        intent.putExtra("title", companyName);
        intent.putExtra("jobId", jobId);
        intent.putExtra("companyId", companyId);
        intent.putExtra("projectId", projectId);
        // Request code 2 makes onActivityResult re-fetch the member list when RESULT_OK comes
        // back.
        startActivityForResult(intent, 2);
    }

    /**
     * 处理Intent返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code other than RESULT_OK leaves the screen unchanged for both
        // request codes.
        if (1 == requestCode && RESULT_OK == resultCode) {
            //返回结果来自单位查看/删除页面
            ConstructionLookGovernmentDetailActivity.this.finish();
        } else if (2 == requestCode && RESULT_OK == resultCode) {
            //返回结果来自于成员添加或成员详情页面
            loadGovernmentData(Boolean.FALSE);
        }
    }

    /**
     * These clicks arrive through the generated binding, which debounces them.
     */
    @OnClick({R.id.presentCompanyLinear, R.id.addPersonLayout2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.presentCompanyLinear:
                Intent intent = new Intent(this, EnterpriseLookOrDeleteActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("companyId", companyId);
                intent.putExtra("isGovernment", isGovernment);
                intent.putExtra("companyRoleType", companyRoleType);
                intent.putExtra("companyName", companyName);
                // This label is passed to the next screen as "button_name"; it is not read here.
                intent.putExtra("button_name", "删除单位");
                // Request code 1: a RESULT_OK reply finishes this screen as well.
                startActivityForResult(intent, 1);
                break;
            case R.id.addPersonLayout2:
                startAddPersonnel();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the title's left icon is handled; other ids fall through with no effect.
            case R.id.left_view:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the adapters built in showSearchResults are handled, so the position indexes their
        // data list.
        if (adapter instanceof ConstructionLookGovernmentDetailAdapter) {
            // The position refers to the list currently shown, which may be filtered, not to
            // projectUserVos.
            GovernmentSelectTopJobListBean.GovernmentDepartmentsBean.ProjectJobUserVos project = ((ConstructionLookGovernmentDetailAdapter) adapter).getData().get(position);
            Intent intent = new Intent(this, ConstructionUnitPersonnelDetailActivity.class);
            intent.putExtra("projectId", projectId);
            intent.putExtra("jobId", project.getJobId());
            intent.putExtra("userId", project.getUserId());
            intent.putExtra("companyRoleType", companyRoleType);
            intent.putExtra("companyId", companyId);
            intent.putExtra("title", "人员详情");
            intent.putExtra("userName", project.getUserName());
            intent.putExtra("userPhone", project.getMobile());
            // Members of an unbound unit can be deleted; members of a bound unit cannot.
            intent.putExtra("isDelete", !isBound);
            startActivityForResult(intent, 2);
        }
    }
}
