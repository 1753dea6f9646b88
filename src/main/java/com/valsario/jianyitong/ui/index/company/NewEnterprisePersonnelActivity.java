/*
 * Shows the logged-in user's department tree and staff list, plus a count of pending join
 * applications, with each part shown or hidden by permission checks. initData sets up the title
 * bar, the permission-driven visibility and a broadcast receiver, then starts two OkGo POST
 * requests. The department request's callback feeds the department and user lists into freshly
 * built RecyclerView adapters, and the count request's callback fills the count label. A
 * "enterprisePersonnel.BroadcastReceiver" broadcast can rerun either request later. Taps on list
 * rows open department details or offer to phone a colleague.
 */
package com.valsario.jianyitong.ui.index.company;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.valsario.jianyitong.adapter.EnterpriseDepartmentAdapter;
import com.valsario.jianyitong.adapter.EnterpriseUserAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.standard.CustomA3Dialog;
import com.valsario.jianyitong.model.ApplyJoinEnterpriseCount;
import com.valsario.jianyitong.model.EnterpriseDepartmentInfoBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.CallUtil;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业人员通讯录
 * */
public class NewEnterprisePersonnelActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.ee_join_ee_apply)
    RelativeLayout eeJoinEeApply;
    @BindView(R.id.ee_add_personnel)
    RelativeLayout eeAddPersonnel;
    @BindView(R.id.ee_search)
    TextView eeSearch;
    @BindView(R.id.ee_department_recyclerView)
    RecyclerView departmentRecyclerView;
    @BindView(R.id.ee_personnel_recyclerView)
    RecyclerView personnelRecyclerView;
    @BindView(R.id.ee_apply_count)
    TextView eeApplyCount;
    //是否有查看所有部门权限
    private boolean allDepartments;
    /**
     * Created and registered in registerRefreshReceiver from initData; onDestroy unregisters it
     * only when it is non-null.
     */
    private RefreshReceiver refreshReceiver;//广播接收者

    /**
     * 初始化用户按钮和部门权限
     */
    private void initPermissionViews() {
        // Each flag comes from a separate permission key, so the apply entry, the add entry and
        // the two lists can be shown or hidden on their own.
        boolean applyPermission = PermissionManager.checkPermission("company.user.apply");//用户申请
        boolean addPermission = PermissionManager.checkPermission("company.user.add");//新增用户
        boolean departPermission = PermissionManager.checkPermission("company.user.department");//用户部门
        // Stored in a field because loadDepartmentUsers sends it as the "ifAll" parameter, so this
        // must run before the first load.
        allDepartments = PermissionManager.checkPermission("company.user.department.all");//查看所有部门权限
        eeJoinEeApply.setVisibility(applyPermission ? View.VISIBLE : View.GONE);
        eeAddPersonnel.setVisibility(addPermission ? View.VISIBLE : View.GONE);
        // Both lists become visible when the user holds either the all-departments permission or
        // the plain department permission, and are hidden only when both are missing.
        departmentRecyclerView.setVisibility(allDepartments || departPermission ? View.VISIBLE : View.GONE);
        personnelRecyclerView.setVisibility(allDepartments || departPermission ? View.VISIBLE : View.GONE);

    }

    /**
     * 过滤掉职务类部门
     */
    private List<EnterpriseDepartmentInfoBean.DataBean.DepartmentsBean> filterDepartments(List<EnterpriseDepartmentInfoBean.DataBean.DepartmentsBean> list) {
        // Returns a new list rather than changing the input, and keeps the original order: for
        // [A(ifPosition=false), B(true), C(false)] it returns [A, C]. An empty input gives an
        // empty list.
        List<EnterpriseDepartmentInfoBean.DataBean.DepartmentsBean> visibleList = new ArrayList<>();
        for (EnterpriseDepartmentInfoBean.DataBean.DepartmentsBean departmentsBean : list) {
            if (!departmentsBean.isIfPosition()) {
                visibleList.add(departmentsBean);
            }
        }
        return visibleList;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_personnel);
        // Binding must come before initData, because initData and the methods it calls use the
        // @BindView fields.
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Routes the three bound entries to their screens; only the add-personnel screen gets a
     * "title" extra.
     */
    @OnClick({R.id.ee_add_personnel, R.id.ee_join_ee_apply, R.id.ee_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ee_add_personnel:
                Intent intent = new Intent(this, AddEnterprisePersonnelActivity.class);
                intent.putExtra("title", "添加人员");
                startActivity(intent);
                break;
            case R.id.ee_join_ee_apply:
                startActivity(new Intent(this, CompanyApplyListActivity.class));
                break;
            case R.id.ee_search:
                startActivity(new Intent(this, SearchEnterprisePersonnelActivity.class));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Receives the back icon's clicks, because initData passes this activity as the title
        // view's listener.
        if (v.getId() == R.id.left_view) {
            finish();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Both adapters report to this one listener, so the adapter's type decides whether a
        // department or a user was tapped.
        if (adapter instanceof EnterpriseDepartmentAdapter) {
            EnterpriseDepartmentInfoBean.DataBean.DepartmentsBean departmentsBean = ((EnterpriseDepartmentAdapter) adapter).getItem(position);
            // A department opens only when it reports more content or a positive user count. For
            // example, ifMore=false with a count of 0.0 falls through to the toast, while a count
            // of 2.0 opens the detail screen.
            if (departmentsBean != null && (departmentsBean.isIfMore() || (departmentsBean.getDepartmentUserCount() != null
                    && (Double) departmentsBean.getDepartmentUserCount() > 0.0))) {
                Intent intent = new Intent(this, DepartmentDetailActivity.class);
                intent.putExtra("departmentsBean", departmentsBean);
                startActivity(intent);
            } else {
                showErrorToast("当前部门下没有内容");
            }
        } else if (adapter instanceof EnterpriseUserAdapter) {
            EnterpriseDepartmentInfoBean.DataBean.UsersBean usersBean = ((EnterpriseUserAdapter) adapter).getItem(position);
            // The call starts only from onConfirmClick; cancelling just closes the dialog and does
            // nothing else.
            CustomA3Dialog dialog = new CustomA3Dialog(this);
            dialog.setContent("是否给" + usersBean.getUserName() + "拨打电话？", new CustomA3Dialog.ButtonClickListener() {
                @Override
                public void onConfirmClick(View v) {
                    //拨打电话
                    CallUtil.callPhone(NewEnterprisePersonnelActivity.this, usersBean.getMobile());
                }

                @Override
                public void onCancelClick(View v) {

                }
            });
            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against unregistering when no receiver was created, since unregisterReceiver
        // throws for a receiver that was never registered.
        if (refreshReceiver != null) {
            unregisterReceiver(refreshReceiver);
        }
    }

    /**
     * Reads the two extras independently, so one broadcast with both set to true reloads the apply
     * count and the lists together. Extras that are missing default to false and trigger nothing.
     */
    class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean refreshApplyCount = intent.getBooleanExtra("refresh_apply_count", false);
            if (refreshApplyCount) {
                refreshApplyCount(NewEnterprisePersonnelActivity.this);
            }
            boolean refresh = intent.getBooleanExtra("refresh_user", false);
            if (refresh) {
                // Always reloads the logged-in user's own department, not any department opened
                // from this screen.
                String departmentID = getLoginInfo().getmUserInfo().getDepartmentId();
                refreshUsers(NewEnterprisePersonnelActivity.this, departmentID);
            }
        }
    }

    /**
     * These static helpers simply forward to the instance's private methods; the receiver and the
     * network callbacks reach the activity through them.
     */
    public static void refreshApplyCount(NewEnterprisePersonnelActivity activity) {
        activity.loadApplyCount();
    }

    public static void refreshUsers(NewEnterprisePersonnelActivity activity, String departmentID) {
        activity.loadDepartmentUsers(departmentID);
    }

    public static void updateUsers(NewEnterprisePersonnelActivity activity, List<EnterpriseDepartmentInfoBean.DataBean.UsersBean> users) {
        activity.showUserList(users);
    }

    public static void updateDepartments(NewEnterprisePersonnelActivity activity, List<EnterpriseDepartmentInfoBean.DataBean.DepartmentsBean> departments) {
        activity.showDepartmentList(departments);
    }

    private void initData() {
        // Passing this as the listener routes the back icon to onClick.
        mTitleView.setTitleWithLeftIcon(getString(R.string.enterprise_personnel), R.drawable.ic_back, this);
        String departmentId = getLoginInfo().getmUserInfo().getDepartmentId();
        initPermissionViews();
        // The receiver is registered before the first requests start, so a broadcast sent while
        // they run is still handled.
        registerRefreshReceiver();
        loadDepartmentUsers(departmentId);
        loadApplyCount();
    }

    private void registerRefreshReceiver() {
        refreshReceiver = new RefreshReceiver();
        IntentFilter filter = new IntentFilter("enterprisePersonnel.BroadcastReceiver");
        registerReceiver(refreshReceiver, filter);
    }

    /**
     * Builds a new adapter on every load, so each refresh replaces the previous rows instead of
     * adding to them.
     */
    private void showUserList(List<EnterpriseDepartmentInfoBean.DataBean.UsersBean> userList) {
        EnterpriseUserAdapter userAdapter = new EnterpriseUserAdapter(userList);
        userAdapter.setOnItemClickListener(this);
        personnelRecyclerView.setNestedScrollingEnabled(false);
        personnelRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        personnelRecyclerView.setAdapter(userAdapter);
    }

    private void showDepartmentList(List<EnterpriseDepartmentInfoBean.DataBean.DepartmentsBean> departmentList) {
        // Position-type departments are removed here, before the adapter sees the list, so clicks
        // and positions refer only to the filtered rows.
        EnterpriseDepartmentAdapter adapter = new EnterpriseDepartmentAdapter(filterDepartments(departmentList));
        departmentRecyclerView.setNestedScrollingEnabled(false);
        departmentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        departmentRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @SuppressWarnings("unchecked")
    private void loadDepartmentUsers(String departmentID) {
        // The department ID is added to the URL and also sent as a form parameter; tagging the
        // request with this activity links it to the activity through OkGo's tag.
        PostRequest request = (PostRequest) OkGo.post(ApiUrls.organizationDepartmentDataUrl + departmentID)
                .tag(this);
        request.params("departmentId", departmentID)
                .params("ifAll", allDepartments)
                .execute(new CustomJsonCallBack<EnterpriseDepartmentInfoBean>(this, true) {
                    @Override
                    public void showError(String message, String errorCode) {
                        showWarningToast(message);
                    }

                    @Override
                    public void onDataReceived(EnterpriseDepartmentInfoBean data) {
                        showDepartmentInfo(data);
                    }

                    public void showDepartmentInfo(EnterpriseDepartmentInfoBean departmentInfo) {
                        // The server response supplies both lists at once: departments are rebuilt
                        // first, then users, each with a new adapter.
                        updateDepartments(NewEnterprisePersonnelActivity.this, departmentInfo.getData().getDepartments());
                        updateUsers(NewEnterprisePersonnelActivity.this, departmentInfo.getData().getUsers());
                    }
                });
    }

    @SuppressWarnings("unchecked")
    private void loadApplyCount() {
        PostRequest request = (PostRequest) OkGo.post(ApiUrls.organizationApplyCountUrl)
                .tag(this);

        // The body of this request carries no parameters; only the URL and the session the
        // callback layer uses decide the result.
        request.execute(new CustomJsonCallBack<ApplyJoinEnterpriseCount>(this, false) {
            @Override
            public void showError(String message, String errorCode) {
                showWarningToast(message);
            }

            @Override
            public void onDataReceived(ApplyJoinEnterpriseCount data) {
                showApplyCount(data);
            }

            public void showApplyCount(ApplyJoinEnterpriseCount count) {
                StringBuilder showInfo = new StringBuilder();
                // A missing body or a count of 0 clears the label. A count of 3 shows "3条申请记录".
                if (count == null || count.getData() == 0) {
                    eeApplyCount.setText("");
                } else {
                    showInfo.append(count.getData());
                    showInfo.append("条申请记录");
                    eeApplyCount.setText(String.valueOf(showInfo));
                }
            }
        });
    }
}
