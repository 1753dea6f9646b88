/*
 * Shows the administrative-unit departments of one project in a list and opens a detail screen for
 * the tapped entry. onCreate binds the views and registers a broadcast receiver. It then reads the
 * project id and sends a POST whose response replaces the RecyclerView adapter. The same load runs
 * again when the receiver gets a delete-company broadcast, or when the company search screen
 * started with request code 1 returns. The add-unit button is visible only when the current user
 * holds a specific permission.
 */
package com.valsario.jianyitong.ui.index.document.construction;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.construction.GovernmentUnitPersonnelAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.GovernmentSelectTopJobListBean;
import com.valsario.jianyitong.model.SelectTopJobListBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.index.projectPerson.SearchCompanyListActivity;
import com.valsario.jianyitong.util.PermissionUtil;
import com.valsario.jianyitong.view.TitleView;

import java.util.List;

/**
 * 行政单位人员列表
 */
public class ConstructionLookGovernmentActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * The views below are filled in by ButterKnife.bind in onCreate, so they are null until that
     * call.
     */
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.government_recyclerView)
    RecyclerView governmentRecyclerView;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    @BindView(R.id.add_unit)
    RelativeLayout addUnit;

    /**
     * Read from the launching intent, and -1 when the extra is absent; it builds every request URL
     * and is forwarded to the child screens.
     */
    private long projectId;
    /**
     * Fixed at 9 in initViews, then sent as a request parameter and as an extra to both the search
     * screen and the detail screen.
     */
    private int companyRoleType;
    private int clickedPosition;
    private boolean hasLoaded;
    /**
     * Created and registered in onCreate and unregistered in onDestroy, so each activity instance
     * holds exactly one registration.
     */
    private DeleteCompanyReceiver deleteReceiver;
    private SelectTopJobListBean selectTopJobListBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_government_unit_personnel);
        // Binding must come before initViews, which touches addUnit and mTitleView.
        ButterKnife.bind(this);

        // Registered before the first load starts, so a delete broadcast that arrives while that
        // load is in flight still triggers a reload.
        registerDeleteCompanyReceiver();
        // 设置标题和获取当前项目ID
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; it relies on deleteReceiver having been
        // assigned there.
        unregisterReceiver(deleteReceiver);
    }

    /**
     * 标题设置，设置显示加载布局
     */
    private void initViews() {
        // Hidden first; updateAddUnitVisibility then shows it only if the permission check passes.
        addUnit.setVisibility(View.GONE);
        // Passing this as the listener sends the back icon's click to onClick, which finishes the
        // activity for R.id.left_view.
        mTitleView.setTitleWithLeftIcon("行政单位人员", R.drawable.ic_back, this);
        Intent intent = getIntent();
        projectId = intent.getLongExtra("projectId", -1L);
        companyRoleType = 9;
        updateAddUnitVisibility();
        // 设置加载View
        loadGovernmentDepartments(loadErrorView);
    }

    /**
     * 展示行政单位依人员列表
     */
    private void showDepartmentList(List<GovernmentSelectTopJobListBean.GovernmentDepartmentsBean> governmentDepartmentsBeans) {

        List<GovernmentSelectTopJobListBean.GovernmentDepartmentsBean> departments = governmentDepartmentsBeans;
        GovernmentUnitPersonnelAdapter governmentAdapter = new GovernmentUnitPersonnelAdapter(departments);
        governmentAdapter.setOnItemClickListener(this);
        // Each successful load installs a fresh layout manager and adapter, so a reload replaces
        // the whole list instead of merging into it.
        governmentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        governmentRecyclerView.setAdapter(governmentAdapter);
    }

    /**
     * 添加单位，查询单位
     */
    private void searchCompanies(String companyName) {
        PostRequest<BaseResultModel> postRequest = OkGo.<BaseResultModel>post(ApiUrls.getAddProjectCompanyRoleUrl(projectId));
        postRequest.params("companyRoleType", companyRoleType);
        postRequest.params("companyName", companyName);
        postRequest.tag(this);
        postRequest.execute(new CustomJsonCallBack<BaseResultModel>(this) {
            @Override
            public void onDataReceived(BaseResultModel data) {
                loadGovernmentDepartments(false);
            }

            @Override
            public void showError(String msg, String code) {
                showWarningToast(msg);
            }
        });

    }

    /**
     * 加载行政单位部门
     */
    private void loadGovernmentDepartments(Object errorParam) {
        // projectId goes into the URL and companyRoleType into the form body; on success the
        // response's department list is shown, and on error only the message is toasted.
        PostRequest<GovernmentSelectTopJobListBean> request = OkGo.<GovernmentSelectTopJobListBean>post(ApiUrls.getSelectTopJobUrl(projectId));
        // Tagged with this activity, the same tag the add request uses.
        request.tag(this);

        request.params("companyRoleType", companyRoleType);


        request.execute(new CustomJsonCallBack<GovernmentSelectTopJobListBean>(this, errorParam) {
            @Override
            public void onDataReceived(GovernmentSelectTopJobListBean data) {
                // 开始展示依人员列表
                showDepartmentList(data.getGovernmentDepartments());
            }

            @Override
            public void showError(String msg, String code) {
                showWarningToast(msg);
            }
        });
    }

    /**
     * 注册一个对于解绑公司的广播接受者
     */
    private void registerDeleteCompanyReceiver() {
        deleteReceiver = new DeleteCompanyReceiver();
        // Only this action string triggers a reload; onReceive ignores the intent's contents.
        IntentFilter intentFilter = new IntentFilter("com.zjyt.jyt.deleteCompany");
        registerReceiver(deleteReceiver, intentFilter);
    }

    /**
     * 更新添加单位权限
     */
    private void updateAddUnitVisibility() {
        // The add-unit button depends on this single permission string and is checked once, during
        // initViews.
        if (PermissionUtil.hasPermission("project.department.inactiveCompany.operation")) {
            addUnit.setVisibility(View.VISIBLE);
        } else {
            addUnit.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the code used to open SearchCompanyListActivity; resultCode is
        // not checked, so the list reloads even when the search screen closes without a result.
        if (requestCode == 1) {
            // 添加单位返回后刷新列表
            loadGovernmentDepartments(false);
        }
    }

    /**
     * 标题栏点击监听
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_view) {//返回
            finish();
        }
    }

    /**
     * 行政单位列表条目点击事件的监听
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Items of any other adapter type are ignored, so the cast below only runs on this
        // adapter's items.
        if (adapter instanceof GovernmentUnitPersonnelAdapter) {
            clickedPosition = position;
            GovernmentSelectTopJobListBean.GovernmentDepartmentsBean data = (GovernmentSelectTopJobListBean.GovernmentDepartmentsBean) adapter.getItem(position);
            GovernmentSelectTopJobListBean.GovernmentDepartmentsBean.CompanyBean companyBean = data.getCompany();
            Intent intent = new Intent(this, ConstructionLookGovernmentDetailActivity.class);
            intent.putExtra("projectId", projectId);
            intent.putExtra("companyId", companyBean.getCompanyId());
            intent.putExtra("isGovernment", true);
            intent.putExtra("companyRoleType", companyRoleType);
            intent.putExtra("companyName", companyBean.getCompanyName());
            // ifBind is false only for company status 4; for example, status 4 sends false and
            // status 2 sends true.
            intent.putExtra("ifBind", companyBean.getCompanyStatus() != 4);
            // jobId comes from the project department rather than the company, so both nested
            // beans of the tapped item are read.
            intent.putExtra("jobId", data.getProjectDepartment().getProjectDepartmentId());
            startActivity(intent);
        }
    }


    /**
     * 删除单位
     */
    class DeleteCompanyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads with false, the same argument used after returning from the search screen.
            loadGovernmentDepartments(false);
        }
    }

    @OnClick(R.id.add_unit)
    public void onViewClicked() {
        Intent intent = new Intent(this, SearchCompanyListActivity.class);
        intent.putExtra("key_role_type", companyRoleType);
        intent.putExtra("project_id", projectId);
        // Code 1 is what onActivityResult checks to refresh the list.
        startActivityForResult(intent, 1);
    }
}
