/*
 * Shows one level of an enterprise's department tree. A horizontal breadcrumb bar sits on top, the
 * child departments fill the middle list and the department's users fill the bottom list. On
 * opening, the activity takes the department from the intent, seeds the bar with a root entry and
 * that department, then posts a request whose callback fills both lists and toggles the empty
 * view. Drilling into a department, tapping a breadcrumb or pressing back first changes the bar
 * and then requests the department now shown. pendingAction records whether a failed request
 * should trim the bar again, and tapping a user offers to phone them.
 */
package com.valsario.jianyitong.ui.index.company;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.EnterpriseDepartmentAdapter;
import com.valsario.jianyitong.adapter.EnterpriseUserAdapter;
import com.valsario.jianyitong.adapter.categoriesTemplate.SelectDirectoryAdapter;
import com.valsario.jianyitong.adapter.click.OnItemChildClickListener;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.standard.CustomA3Dialog;
import com.valsario.jianyitong.model.Directory;
import com.valsario.jianyitong.model.EnterpriseDepartmentInfoBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.CallUtil;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class DepartmentDetailActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Passed to PatchProxy.isSupport at the top of each method below; whenever that check returns
     * true, the call goes to PatchProxy.accessDispatch or accessDispatchVoid and the rest of the
     * method does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Marker values for pendingAction; only ADD_ACTION makes showError trim the breadcrumb bar
     * after a failed request.
     */
    private static final String EMPTY_ACTION = "empty";
    private static final String ADD_ACTION = "add";

    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.department_detail_search)
    TextView departmentDetailSearch;
    @BindView(R.id.topRecyclerView)
    RecyclerView topRecyclerView;
    @BindView(R.id.middleRecyclerView)
    RecyclerView middleRecyclerView;
    @BindView(R.id.bottomRecyclerView)
    RecyclerView bottomRecyclerView;
    @BindView(R.id.middle_line)
    View middleLine;
    @BindView(R.id.show_message)
    TextView showMessage;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;

    private EnterpriseDepartmentInfoBean.DataBean.DepartmentsBean selectedDepartment;
    private SelectDirectoryAdapter directoryAdapter;
    /**
     * Starts as EMPTY_ACTION. Drilling into a department sets it to "add", and tapping a
     * breadcrumb or the back key resets it to EMPTY_ACTION.
     */
    private String pendingAction = EMPTY_ACTION;

    // 供内部类调用的访问方法
    public static void refreshDirectoryBar(DepartmentDetailActivity activity, int position, Directory directory) {
        // Forwards to updateTopDirectory so the anonymous listener and callback classes can reach
        // the private method; position -1 means no trimming, and a null directory means nothing is
        // appended.
        if (PatchProxy.isSupport(new Object[]{activity, Integer.valueOf(position), directory}, null, changeQuickRedirect, true, 6351, new Class[]{DepartmentDetailActivity.class, Integer.TYPE, Directory.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, Integer.valueOf(position), directory}, null, changeQuickRedirect, true, 6351, new Class[]{DepartmentDetailActivity.class, Integer.TYPE, Directory.class}, Void.TYPE);
            return;
        }
        activity.updateTopDirectory(position, directory);
    }

    public static String getPendingAction(DepartmentDetailActivity activity) {
        // Read by showError to decide whether a failure should also trim the bar.
        return activity.pendingAction;
    }

    public static String setPendingAction(DepartmentDetailActivity activity, String action) {
        // Returns the value it just stored, so the call can also serve as an expression.
        activity.pendingAction = action;
        return action;
    }

    public static SelectDirectoryAdapter getDirectoryAdapter(DepartmentDetailActivity activity) {
        // Hands the listeners the same adapter the activity updates, so the breadcrumb indexes
        // they use match what is on screen.
        return activity.directoryAdapter;
    }

    public static void loadDepartment(DepartmentDetailActivity activity, int departmentId) {
        if (PatchProxy.isSupport(new Object[]{activity, Integer.valueOf(departmentId)}, null, changeQuickRedirect, true, 6352, new Class[]{DepartmentDetailActivity.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, Integer.valueOf(departmentId)}, null, changeQuickRedirect, true, 6352, new Class[]{DepartmentDetailActivity.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Starts a new POST for the given id, the same path used at startup and by the back key.
        activity.requestDepartment(departmentId);
    }

    public static void showDepartments(DepartmentDetailActivity activity, List list) {
        if (PatchProxy.isSupport(new Object[]{activity, list}, null, changeQuickRedirect, true, 6353, new Class[]{DepartmentDetailActivity.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, list}, null, changeQuickRedirect, true, 6353, new Class[]{DepartmentDetailActivity.class, List.class}, Void.TYPE);
            return;
        }
        // Rebuilds the middle list from the raw response list; the position-type filtering happens
        // inside showDepartmentList.
        activity.showDepartmentList(list);
    }

    public static void showUsers(DepartmentDetailActivity activity, List list) {
        if (PatchProxy.isSupport(new Object[]{activity, list}, null, changeQuickRedirect, true, 6354, new Class[]{DepartmentDetailActivity.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, list}, null, changeQuickRedirect, true, 6354, new Class[]{DepartmentDetailActivity.class, List.class}, Void.TYPE);
            return;
        }
        // Rebuilds the bottom list with all users from the response, unfiltered.
        activity.showUserList(list);
    }

    public static void showDepartmentSummary(DepartmentDetailActivity activity, EnterpriseDepartmentInfoBean.DataBean data) {
        if (PatchProxy.isSupport(new Object[]{activity, data}, null, changeQuickRedirect, true, 6355, new Class[]{DepartmentDetailActivity.class, EnterpriseDepartmentInfoBean.DataBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, data}, null, changeQuickRedirect, true, 6355, new Class[]{DepartmentDetailActivity.class, EnterpriseDepartmentInfoBean.DataBean.class}, Void.TYPE);
            return;
        }
        // Called after both lists are built, so the empty view reflects the same response.
        activity.updateEmptyView(data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6338, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6338, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // setContentView must run before ButterKnife.bind so the bound ids exist, and the binding
        // must happen before initViews touches any view field.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department_detail);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // 初始化界面
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6339, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6339, null, Void.TYPE);
            return;
        }
        // Sets the empty-state text and hides loadErrorView until the first response decides
        // whether to show it.
        showEmptyMessage();
        // This activity is registered as the listener; onClick finishes the page when the clicked
        // id is R.id.left_view.
        mTitleView.setTitleWithLeftIcon("我的企业", R.drawable.ic_back, this);
        // Must be set before initDirectoryBar and requestDepartment, which both read it. If the
        // extra is absent the cast yields null, and those calls throw NullPointerException.
        selectedDepartment = (EnterpriseDepartmentInfoBean.DataBean.DepartmentsBean) getIntent().getSerializableExtra("departmentsBean");
        departmentDetailSearch.setOnClickListener(this);
        initDirectoryBar();
        // First load for the department passed in; pendingAction is still EMPTY_ACTION, so a
        // failure leaves the two initial bar entries untouched.
        requestDepartment(selectedDepartment.getDepartmentId());
    }

    private void showEmptyMessage() {
        // 显示空数据提示
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6340, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6340, null, Void.TYPE);
        } else {
            showMessage.setText("还没有数据噢~");
            loadErrorView.setVisibility(View.GONE);
        }
    }

    private void updateEmptyView(EnterpriseDepartmentInfoBean.DataBean data) {
        // 更新空数据视图
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 6341, new Class[]{EnterpriseDepartmentInfoBean.DataBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 6341, new Class[]{EnterpriseDepartmentInfoBean.DataBean.class}, Void.TYPE);
            return;
        }
        // Shows the view only when both raw lists are empty, e.g. 0 departments and 2 users keeps
        // it hidden. The count is taken before position filtering, so a list holding only
        // position-type entries still counts as non-empty.
        if (data.getDepartments().size() == 0 && data.getUsers().size() == 0) {
            loadErrorView.setVisibility(View.VISIBLE);
        } else {
            loadErrorView.setVisibility(View.GONE);
        }
    }

    private List<EnterpriseDepartmentInfoBean.DataBean.DepartmentsBean> filterVisibleDepartments(List<EnterpriseDepartmentInfoBean.DataBean.DepartmentsBean> departments) {
        // 过滤掉职位类型的条目
        if (PatchProxy.isSupport(new Object[]{departments}, this, changeQuickRedirect, false, 6346, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{departments}, this, changeQuickRedirect, false, 6346, new Class[]{List.class}, List.class);
        }
        // Builds a new list and leaves the response's list as it is; e.g. [A (position), B, C]
        // gives [B, C], and an empty input gives an empty list.
        List<EnterpriseDepartmentInfoBean.DataBean.DepartmentsBean> filtered = new ArrayList<>();
        for (EnterpriseDepartmentInfoBean.DataBean.DepartmentsBean item : departments) {
            if (!item.isIfPosition()) {
                filtered.add(item);
            }
        }
        return filtered;
    }

    /**
     * Posts to organizationDepartmentDataUrl with the id appended to the URL and also sent as the
     * departmentId form parameter, tagged with this activity. The anonymous CustomJsonCallBack
     * handles both outcomes.
     */
    private void requestDepartment(int departmentId) {
        // 请求部门详情数据
        if (PatchProxy.isSupport(new Object[]{departmentId}, this, changeQuickRedirect, false, 6347, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{departmentId}, this, changeQuickRedirect, false, 6347, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.organizationDepartmentDataUrl + departmentId).tag(this))
                    .params("departmentId", departmentId))
                    .execute(new CustomJsonCallBack<EnterpriseDepartmentInfoBean>(this, true) {
                        // The callback class's own redirect field, used by its guarded methods the
                        // same way the activity's field is.
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void showError(String message, String code) {
                            // 显示错误信息并回退目录
                            if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 6358, new Class[]{String.class, String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 6358, new Class[]{String.class, String.class}, Void.TYPE);
                                return;
                            }
                            // The toast is always shown; the bar is trimmed only when the failed
                            // request came from drilling in.
                            DepartmentDetailActivity.this.showWarningToast(message);
                            if (DepartmentDetailActivity.getPendingAction(DepartmentDetailActivity.this).equals(ADD_ACTION)) {
                                // Passes the index just before the last entry to
                                // removeDirectoriesAfter. For example, after onItemClick appended
                                // a fourth entry the count is 4, so index 2 is passed.
                                DepartmentDetailActivity.refreshDirectoryBar(DepartmentDetailActivity.this, DepartmentDetailActivity.getDirectoryAdapter(DepartmentDetailActivity.this).getItemCount() - 2, null);
                            }
                        }

                        @Override
                        public void onDataReceived(EnterpriseDepartmentInfoBean response) {
                            // 处理响应数据
                            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 6359, new Class[]{Object.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 6359, new Class[]{Object.class}, Void.TYPE);
                            } else {
                                handleResponse(response);
                            }
                        }

                        public void handleResponse(EnterpriseDepartmentInfoBean response) {
                            // 处理响应数据
                            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 6357, new Class[]{EnterpriseDepartmentInfoBean.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 6357, new Class[]{EnterpriseDepartmentInfoBean.class}, Void.TYPE);
                                return;
                            }
                            // Both lists are rebuilt first, then the summary call sets the empty
                            // view from the same data object.
                            DepartmentDetailActivity.showDepartments(DepartmentDetailActivity.this, response.getData().getDepartments());
                            DepartmentDetailActivity.showUsers(DepartmentDetailActivity.this, response.getData().getUsers());
                            DepartmentDetailActivity.showDepartmentSummary(DepartmentDetailActivity.this, response.getData());
                        }
                    });
        }
    }

    private void showDepartmentList(List<EnterpriseDepartmentInfoBean.DataBean.DepartmentsBean> departments) {
        // 显示部门列表
        if (PatchProxy.isSupport(new Object[]{departments}, this, changeQuickRedirect, false, 6344, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{departments}, this, changeQuickRedirect, false, 6344, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Each response creates a new adapter from the filtered list, replacing the previous one
        // rather than updating it.
        EnterpriseDepartmentAdapter departmentAdapter = new EnterpriseDepartmentAdapter(filterVisibleDepartments(departments));
        departmentAdapter.setOnItemClickListener(this);
        middleRecyclerView.setNestedScrollingEnabled(false);
        middleRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        middleRecyclerView.setAdapter(departmentAdapter);
        // The divider shows only when at least one non-position department remains; e.g. three
        // entries that are all positions give an empty adapter and hide it.
        if (departmentAdapter.getData().size() != 0) {
            middleLine.setVisibility(View.VISIBLE);
        } else {
            middleLine.setVisibility(View.GONE);
        }
    }

    private void showUserList(List<EnterpriseDepartmentInfoBean.DataBean.UsersBean> users) {
        // 显示用户列表
        if (PatchProxy.isSupport(new Object[]{users}, this, changeQuickRedirect, false, 6345, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{users}, this, changeQuickRedirect, false, 6345, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Shares this activity as the click listener with the department list; onItemClick tells
        // the two apart by adapter type.
        EnterpriseUserAdapter userAdapter = new EnterpriseUserAdapter(users);
        userAdapter.setOnItemClickListener(this);
        bottomRecyclerView.setNestedScrollingEnabled(false);
        bottomRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        bottomRecyclerView.setAdapter(userAdapter);
    }

    private void initDirectoryBar() {
        // 初始化目录导航栏
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6343, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6343, null, Void.TYPE);
            return;
        }
        // The bar always starts with exactly two entries: a fixed root with id -1 and the opened
        // department. onKeyDown treats a size of 2 as the top level.
        directoryAdapter = new SelectDirectoryAdapter(this);
        directoryAdapter.addDirectory(new Directory("企业人员", -1));
        directoryAdapter.addDirectory(new Directory(selectedDepartment.getDepartmentName(), selectedDepartment.getDepartmentId()));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Horizontal layout so the entries read as a single row of breadcrumbs.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        topRecyclerView.setLayoutManager(linearLayoutManager);
        topRecyclerView.setAdapter(directoryAdapter);
        directoryAdapter.setOnItemClickListener(new OnItemChildClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.valsario.jianyitong.adapter.click.OnItemChildClickListener
            public void onItemChildClick(View view, int position) {
                // 处理目录点击事件
                if (PatchProxy.isSupport(new Object[]{view, Integer.valueOf(position)}, this, changeQuickRedirect, false, 6356, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view, Integer.valueOf(position)}, this, changeQuickRedirect, false, 6356, new Class[]{View.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Position 0 is the root entry, and tapping it closes the page. Any other entry
                // trims the bar at that index, marks the request as EMPTY_ACTION and loads that
                // entry's id; e.g. tapping index 1 of [root, A, B, C] requests A.
                if (position > 0) {
                    DepartmentDetailActivity.refreshDirectoryBar(DepartmentDetailActivity.this, position, null);
                    DepartmentDetailActivity.setPendingAction(DepartmentDetailActivity.this, EMPTY_ACTION);
                    DepartmentDetailActivity.loadDepartment(DepartmentDetailActivity.this, DepartmentDetailActivity.getDirectoryAdapter(DepartmentDetailActivity.this).getTableId(position));
                    return;
                }
                DepartmentDetailActivity.this.finish();
            }
        });
    }

    private void updateTopDirectory(int position, Directory directory) {
        // 更新顶部目录
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position), directory}, this, changeQuickRedirect, false, 6349, new Class[]{Integer.TYPE, Directory.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{Integer.valueOf(position), directory}, this, changeQuickRedirect, false, 6349, new Class[]{Integer.TYPE, Directory.class}, Void.TYPE);
            return;
        }
        // Position -1, passed by onItemClick, appends without trimming; breadcrumb taps, the back
        // key and showError pass a real index.
        if (position != -1) {
            directoryAdapter.removeDirectoriesAfter(position);
        }
        if (directory != null) {
            directoryAdapter.addDirectory(directory);
        }
        // A single notifyDataSetChanged covers both the trim and the append.
        directoryAdapter.notifyDataSetChanged();
        // Scrolls to the last entry only when there are at least two entries; e.g. with 3 entries
        // it scrolls to index 2.
        if (directoryAdapter.getItemCount() - 1 > 0) {
            topRecyclerView.smoothScrollToPosition(directoryAdapter.getItemCount() - 1);
        }
    }

    @Override
    public void onClick(View view) {
        // 处理搜索与返回按钮点击
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 6342, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 6342, new Class[]{View.class}, Void.TYPE);
            return;
        }
        int id = view.getId();
        // The search view opens SearchEnterprisePersonnelActivity, the left_view id closes the
        // page, and any other id is ignored.
        if (id != R.id.department_detail_search) {
            if (id == R.id.left_view) {
                finish();
            }
        } else {
            startActivity(new Intent(this, SearchEnterprisePersonnelActivity.class));
        }
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // 处理条目点击事件
        if (PatchProxy.isSupport(new Object[]{baseQuickAdapter, view, Integer.valueOf(position)}, this, changeQuickRedirect, false, 6348, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{baseQuickAdapter, view, Integer.valueOf(position)}, this, changeQuickRedirect, false, 6348, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Both lists report here, and the adapter's class decides which branch handles the tap.
        if (baseQuickAdapter instanceof EnterpriseDepartmentAdapter) {
            EnterpriseDepartmentInfoBean.DataBean.DepartmentsBean item = ((EnterpriseDepartmentAdapter) baseQuickAdapter).getItem(position);
            // Drills in only when the department has more levels or a user count above 0. A null
            // count with isIfMore false, or a count of 0.0, falls through to the toast.
            if (item != null && (item.isIfMore() || (item.getDepartmentUserCount() != null && (Double) item.getDepartmentUserCount() > 0.0))) {
                // The breadcrumb is appended before the request so the bar shows the target at
                // once; setting "add" lets showError trim the bar if the request fails.
                updateTopDirectory(-1, new Directory(item.getDepartmentName(), item.getDepartmentId()));
                this.pendingAction = "add";
                requestDepartment(item.getDepartmentId());
                return;
            }
            showErrorToast("当前部门下没有内容");
        } else if (baseQuickAdapter instanceof EnterpriseUserAdapter) {
            // Declared final so the anonymous dialog listener below can use it.
            final EnterpriseDepartmentInfoBean.DataBean.UsersBean user = ((EnterpriseUserAdapter) baseQuickAdapter).getItem(position);
            CustomA3Dialog customA3Dialog = new CustomA3Dialog(this);
            customA3Dialog.setContent("是否给" + user.getUserName() + "拨打电话？", new CustomA3Dialog.ButtonClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.valsario.jianyitong.dialog.standard.CustomA3Dialog.ButtonClickListener
                public void onConfirmClick(View confirm) {
                    // 处理确认拨打电话
                    if (PatchProxy.isSupport(new Object[]{confirm}, this, changeQuickRedirect, false, 6360, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{confirm}, this, changeQuickRedirect, false, 6360, new Class[]{View.class}, Void.TYPE);
                    } else {
                        // Dials the user's mobile number only after the dialog's confirm button;
                        // cancel does nothing.
                        CallUtil.callPhone(DepartmentDetailActivity.this, user.getMobile());
                    }
                }

                @Override // com.valsario.jianyitong.dialog.standard.CustomA3Dialog.ButtonClickListener
                public void onCancelClick(View cancel) {
                }
            });
            // The dialog is created anew on every user tap.
            customA3Dialog.show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键逐级回退目录，回到首层时关闭页面
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(keyCode), event}, this, changeQuickRedirect, false, 6350, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(keyCode), event}, this, changeQuickRedirect, false, 6350, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
        }
        // Back is always consumed here and never reaches super, so the system does not close the
        // page on its own.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two entries means only the root and the opened department remain, so back closes the
            // page.
            if (directoryAdapter.getData().size() == 2) {
                finish();
            } else {
                // Trims at the second-to-last index, e.g. [root, A, B] passes 1, then requests the
                // id of whatever entry is last afterwards. pendingAction becomes EMPTY_ACTION so a
                // failure here does not trim the bar a second time.
                updateTopDirectory(directoryAdapter.getItemCount() - 2, null);
                pendingAction = EMPTY_ACTION;
                requestDepartment(directoryAdapter.getDepartmentIdAt(directoryAdapter.getItemCount() - 1));
            }
            return true;
        }
        // All keys other than back get the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
