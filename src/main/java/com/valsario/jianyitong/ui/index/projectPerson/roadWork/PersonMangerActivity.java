/*
 * Shows a project's staff grouped by unit role and sends each tap to the matching staff screen. On
 * creation it reads the project and privilege extras from the launching intent. It then posts the
 * creating company's id to fetch the viewer's company role. The response fills shared fields
 * (unitType, companyId, department, construction flags) and rebuilds the adapter's rows. Row taps
 * read those fields to pick the next screen, or open a company search when the row's unit is not
 * present. A company-deleted broadcast and any OK result from that search both repeat the fetch,
 * so the rows stay current.
 */
package com.valsario.jianyitong.ui.index.projectPerson.roadWork;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.CheckUserPrivilegesBean;
import com.valsario.jianyitong.model.CompanyRoleBean;
import com.valsario.jianyitong.model.CompanyRoleTypeBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.index.document.construction.ConstructionLookGovernmentActivity;
import com.valsario.jianyitong.ui.index.projectPerson.SearchCompanyListActivity;
import com.valsario.jianyitong.ui.index.projectPerson.administrative.AdmPersonListActivity;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class PersonMangerActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Robust hot-patch hook used by every method below, including those of the inner classes.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private MyAdapter adapter;
    private RecyclerView recyclerView;
    //项目id
    private long projectId;
    //创建该项目的用户id
    private long createUserId;
    //创建该项目的公司id
    private int createCompanyId;
    /**
     * Role type of the viewer's company, copied from the server response. It stays 0 until the
     * first response arrives, so a roster tap before then passes 0. The codes match the adapter
     * rows: 0 construction, 1 design, 2 build, 3 supervision, 9 government.
     */
    private int unitType = 0;
    /**
     * Company and project-department values from the latest role response; they are forwarded
     * unchanged to the station screens whichever row is tapped.
     */
    private int companyId;
    private int projectDepartmentId;
    private String projectDepartmentName;
    /**
     * Handed to the request callback as its error view.
     */
    private View loadErrorView;
    private TitleView titleView;
    private LinearLayout rosterLayout;
    /**
     * Received from the launching intent and passed as-is to every staff screen opened from a row.
     */
    private CheckUserPrivilegesBean checkUserPrivilegesBean;
    private boolean construction;
    private BroadcastReceiver companyDeleteReceiver;
    private boolean isConstructionStatus;
    /**
     * Latest role response; null until the first non-null response. The non-company tap branch
     * reads it, and such rows exist only after setRoles runs, which happens after this field is
     * set.
     */
    private CompanyRoleTypeBean companyRoleTypeBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // When a hot patch is installed for this method, the patched version runs and the body
        // below is skipped; the same guard opens every method in this file.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12267, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12267, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_manger_activity);
        // Views and the adapter must exist before listeners are attached to them and before the
        // role request, whose callback fills the adapter.
        initViews();
        initListeners();
        readIntentExtras();
        // 注册公司删除成功的广播
        registerDeleteReceiver();
    }

    private void readIntentExtras() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12270, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12270, null, Void.TYPE);
            return;
        }
        // Missing extras fall back to -1, and that value is sent to the server as-is.
        projectId = getIntent().getLongExtra("projectId", -1);
        createUserId = getIntent().getLongExtra("createUserId", -1);
        createCompanyId = getIntent().getIntExtra("createCompanyId", -1);
        checkUserPrivilegesBean = (CheckUserPrivilegesBean) getIntent().getSerializableExtra("checkUserPrivilegesBean");
        // Reading extras also starts the first role fetch, because the request needs projectId and
        // createCompanyId.
        requestCompanyRoles();
    }

    private void registerDeleteReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12272, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12272, null, Void.TYPE);
            return;
        }
        companyDeleteReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 12278, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{context, intent}, this, changeQuickRedirect, false, 12278, new Class[]{Context.class, Intent.class}, Void.TYPE);
                    return;
                }
                // A company deletion triggers a fresh role fetch so the rows reflect the new
                // company flags.
                if (intent.getAction().equals("com.zjyt.jyt.deleteCompany")) {
                    requestCompanyRoles();// 删除成功会刷新数据
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zjyt.jyt.deleteCompany");
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the screen.
        registerReceiver(companyDeleteReceiver, intentFilter);
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12268, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12268, null, Void.TYPE);
            return;
        }
        titleView = findViewById(R.id.titleView);
        titleView.setTitleWithLeftIcon("人员管理", R.drawable.ic_back, this);
        rosterLayout = findViewById(R.id.roster);
        loadErrorView = findViewById(R.id.loadErrorView);
        recyclerView = findViewById(R.id.recyclerView);
        // One adapter instance serves the whole screen; each refresh replaces its rows rather than
        // the adapter.
        adapter = new MyAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    public void requestCompanyRoles() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12275, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12275, null, Void.TYPE);
            return;
        }
        // Posts the creating company's id to the project-specific role URL; tag(this) groups the
        // request under this activity in OkGo.
        OkGo.<CompanyRoleTypeBean>post(ApiUrls.getCheckUserCompanyRoleTypeUrl(projectId))
                .tag(this).params("companyId", createCompanyId)
                .execute(new CustomJsonCallBack<CompanyRoleTypeBean>(this, loadErrorView) {
                    @Override
                    public void onDataReceived(CompanyRoleTypeBean companyRoleTypeBean) {
                        if (PatchProxy.isSupport(new Object[]{companyRoleTypeBean}, this, changeQuickRedirect, false, 12282, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{companyRoleTypeBean}, this, changeQuickRedirect, false, 12282, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        // Successful responses go through applyCompanyRole, which also handles a
                        // null body.
                        applyCompanyRole(companyRoleTypeBean);
                    }

                    @Override
                    public void showError(String msg, String type) {
                        if (PatchProxy.isSupport(new Object[]{msg, type}, this, changeQuickRedirect, false, 12280, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, type}, this, changeQuickRedirect, false, 12280, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        // Failures only show the server message; the fields and rows keep their
                        // previous values.
                        showWarningToast(msg);
                    }

                    @Override
                    public void onReloadClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 12281, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 12281, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // Retry from the error view issues the same request again.
                        super.onReloadClick(v);
                        requestCompanyRoles();
                    }

                    public void applyCompanyRole(CompanyRoleTypeBean companyRoleTypeBean) {
                        if (PatchProxy.isSupport(new Object[]{companyRoleTypeBean}, this, changeQuickRedirect, false, 12279, new Class[]{CompanyRoleTypeBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{companyRoleTypeBean}, this, changeQuickRedirect, false, 12279, new Class[]{CompanyRoleTypeBean.class}, Void.TYPE);
                            return;
                        }
                        // A null body leaves every field and row untouched.
                        if (companyRoleTypeBean != null) {
                            PersonMangerActivity.this.companyRoleTypeBean = companyRoleTypeBean;
                            construction = companyRoleTypeBean.getIfCompany().isConstruction();
                            isConstructionStatus = companyRoleTypeBean.isConstructionStatus();
                            unitType = companyRoleTypeBean.getCompanyRoleType();
                            companyId = companyRoleTypeBean.getCompanyId();
                            projectDepartmentId = companyRoleTypeBean.getProjectDepartmentId();
                            projectDepartmentName = companyRoleTypeBean.getProjectDepartmentName();
                            // The adapter gets the role type and the bean; it builds its rows from
                            // the bean's ifCompany flags.
                            adapter.setRoles(companyRoleTypeBean.getCompanyRoleType(), PersonMangerActivity.this.companyRoleTypeBean);
                        }
                    }
                });
    }

    public void initListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12269, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12269, null, Void.TYPE);
            return;
        }
        // The roster entry is handled by the activity's own onClick.
        rosterLayout.setOnClickListener(this);

        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                if (PatchProxy.isSupport(new Object[]{new Integer(position), data}, this, changeQuickRedirect, false, 12277, new Class[]{Integer.TYPE, Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Integer(position), data}, this, changeQuickRedirect, false, 12277, new Class[]{Integer.TYPE, Object.class}, Void.TYPE);
                    return;
                }
                // The adapter only holds CompanyRoleBean rows, so this cast always matches.
                CompanyRoleBean companyRoleBean = (CompanyRoleBean) data;
                // Rows flagged as a present company open a staff screen chosen by the viewer's
                // unitType and the row's role type. For example, viewer 0 tapping the role-9 row
                // opens ConstructionLookGovernmentActivity. Viewer 2 tapping the same row opens
                // AdmPersonListActivity, and any other row opens StationActivity.
                if (companyRoleBean.isCompany()) {
                    // The class given here is a default; every branch below reassigns it.
                    Intent intent = new Intent(PersonMangerActivity.this, StationActivity.class);
                    intent.putExtra("companyRoleBean", companyRoleBean);
                    if (unitType == 0 && companyRoleBean.getCompanyRoleType() == 9){
                        intent.setClass(PersonMangerActivity.this ,ConstructionLookGovernmentActivity.class);
                        intent.putExtra("projectId",projectId);
                    }else if(companyRoleBean.getCompanyRoleType() == 9){
                        intent.setClass(PersonMangerActivity.this, AdmPersonListActivity.class);
                    }else {
                        intent.setClass(PersonMangerActivity.this, StationActivity.class);
                    }
                    // unitType is sent only for the first row (the viewer's own role) or when the
                    // viewer is unit 0; other rows leave the extra absent.
                    if (position == 0 || unitType == 0) {
                        intent.putExtra("unitType", unitType);
                    }
                    intent.putExtra("checkUserPrivilegesBean", checkUserPrivilegesBean);
                    // These values come from the last role response, not from the tapped row.
                    intent.putExtra("companyId", companyId);
                    intent.putExtra("projectId", projectId);
                    intent.putExtra("itemProjectDepartmentId", projectDepartmentId);
                    intent.putExtra("projectDepartmentName", projectDepartmentName);
                    intent.putExtra("isConstructionStatus", isConstructionStatus);
                    startActivity(intent);
                } else {
                    // Rows whose unit is not present open the company search only with the
                    // inactive-company permission. The viewer must also be unit 0, or the
                    // response's ifCompany construction flag must be false. Example: viewer 2 with
                    // the permission on a project with a construction unit gets no action.
                    if (unitType == 0 && PermissionManager.checkPermission("project.department.inactiveCompany.operation")) {//建设单位能操作
                        openSearchCompanyList(companyRoleBean.getCompanyRoleType());
                    } else if (!companyRoleTypeBean.getIfCompany().isConstruction() && PermissionManager.checkPermission("project.department.inactiveCompany.operation")) {
                        openSearchCompanyList(companyRoleBean.getCompanyRoleType());
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 12274, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 12274, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result triggers the refresh, whatever its request code; 0 is the only code this
        // screen starts for a result.
        if (resultCode == RESULT_OK) {//从查询列表页面返回后刷新请求
            requestCompanyRoles();
        }
    }

    @Override
    public void onClick(View tag) {
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, 12271, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{tag}, this, changeQuickRedirect, false, 12271, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (tag.getId()) {
            // The left view of the title bar closes the screen.
            case R.id.left_view:
                finish();
                break;
            case R.id.roster:
                // The roster gets the current unitType, which is still 0 if no role response has
                // arrived yet.
                Intent roster = new Intent(this, RosterActivity.class);
                roster.putExtra("projectId", projectId);
                roster.putExtra("unitType", unitType);
                startActivity(roster);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12276, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12276, null, Void.TYPE);
            return;
        }
        super.onDestroy();
        // Pairs with registerDeleteReceiver in onCreate.
        unregisterReceiver(companyDeleteReceiver);
    }

    public void openSearchCompanyList(int roleType) {
        if (PatchProxy.isSupport(new Object[]{roleType}, this, changeQuickRedirect, false, 12273, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{roleType}, this, changeQuickRedirect, false, 12273, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The search screen gets the tapped row's role type and the project id; it is started for
        // a result so an OK return triggers a refresh in onActivityResult.
        Intent searchPersonActivityIntent = new Intent(this, SearchCompanyListActivity.class);
        searchPersonActivityIntent.putExtra("key_role_type", roleType);
        searchPersonActivityIntent.putExtra("project_id", projectId);
        startActivityForResult(searchPersonActivityIntent, 0);
    }

    /**
     * Holds the role rows and forwards each row click, with its position and bean, to the
     * activity.
     */
    class MyAdapter extends RecyclerView.Adapter {

        public void setItemClickListener(ItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        /**
         * Set by the activity in initListeners; every row click is routed through it.
         */
        public ItemClickListener itemClickListener;
        private Context context;
        /**
         * Rebuilt wholesale by setRoles; nothing else changes it.
         */
        private List<CompanyRoleBean> items = new ArrayList<>();

        public MyAdapter(Context context) {
            this.context = context;
        }

        public void setRoles(int roleType, CompanyRoleTypeBean companyRoleTypeBean) {
            if (PatchProxy.isSupport(new Object[]{roleType, companyRoleTypeBean}, this, changeQuickRedirect, false, 12283, new Class[]{Integer.TYPE, CompanyRoleTypeBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{roleType, companyRoleTypeBean}, this, changeQuickRedirect, false, 12283, new Class[]{Integer.TYPE, CompanyRoleTypeBean.class}, Void.TYPE);
                return;
            }
            // Clearing first stops repeated refreshes from stacking duplicate rows.
            items.clear();//总的顺序是：建设单位、设计单位、施工单位、监理单位、行政部门
            // Each row gets a title, the role code that the click handler tests (0, 1, 2, 3 or 9),
            // and the matching ifCompany flag, which later decides whether it is clickable as a
            // company.
            CompanyRoleBean constructionRole = new CompanyRoleBean("建设单位人员", 0,
                    companyRoleTypeBean.getIfCompany().isConstruction());
            CompanyRoleBean designRole = new CompanyRoleBean("设计单位人员", 1,
                    companyRoleTypeBean.getIfCompany().isDesign());
            CompanyRoleBean buildRole = new CompanyRoleBean("施工单位人员", 2,
                    companyRoleTypeBean.getIfCompany().isBuild());
            CompanyRoleBean supervisionRole = new CompanyRoleBean("监理单位人员", 3,
                    companyRoleTypeBean.getIfCompany().isSupervision());
            //添加行政单位
            CompanyRoleBean governmentRole = new CompanyRoleBean("行政单位人员", 9,
                    companyRoleTypeBean.getIfCompany().isGovernment());

            // The viewer's own role always ends up at index 0, and the others keep the fixed
            // order. Example with roleType 2 and full permission: [construction], [construction,
            // design], insert build at 0 gives [build, construction, design], then supervision and
            // government are appended.
            if (roleType == 0) {//建设单位
                // Without project.user.all only the viewer's own role row is shown.
                if (!PermissionManager.checkPermission("project.user.all")) {
                    items.add(0, constructionRole);//设置标题名称
                } else {
                    items.add(0, constructionRole);//设置标题名称
                    items.add(designRole);
                    items.add(buildRole);
                    items.add(supervisionRole);
                    items.add(governmentRole);
                }
            } else if (roleType == 1) {//设计单位
                if (!PermissionManager.checkPermission("project.user.all")) {
                    items.add(0, designRole);//设置标题名称
                } else {
                    items.add(constructionRole);
                    items.add(0, designRole);//设置标题名称
                    items.add(buildRole);
                    items.add(supervisionRole);
                    items.add(governmentRole);
                }
            } else if (roleType == 2) {//施工单位
                if (!PermissionManager.checkPermission("project.user.all")) {
                    items.add(0, buildRole);//设置标题名称
                } else {
                    items.add(constructionRole);
                    items.add(designRole);
                    items.add(0, buildRole);//设置标题名称
                    items.add(supervisionRole);
                    items.add(governmentRole);
                }
            } else if (roleType == 3) {//监理单位
                if (!PermissionManager.checkPermission("project.user.all")) {
                    items.add(0, supervisionRole);//设置标题名称
                } else {
                    items.add(constructionRole);
                    items.add(designRole);
                    items.add(buildRole);
                    items.add(0, supervisionRole);//设置标题名称
                    items.add(governmentRole);
                }
            } else {//行政部门
                if (!PermissionManager.checkPermission("project.user.all")) {
                    items.add(0, governmentRole);//设置标题名称
                } else {
                    items.add(constructionRole);
                    items.add(designRole);
                    items.add(buildRole);
                    items.add(supervisionRole);
                    items.add(0, governmentRole);//设置标题名称
                }
            }
            // A full refresh is needed because the row count and order can both change.
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (PatchProxy.isSupport(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 12284, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
                return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 12284, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
            }
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.person_manger_activity_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 12285, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 12285, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            ViewHolder h = (ViewHolder) holder;
            h.nameView.setText(items.get(position).getCompanyRoleName());
            //第一条标题显示选中图标，其余显示箭头
            if (position == 0) {
                h.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_pitch_on));
            } else {
                h.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_return_icon));
            }
            // The icon is hidden for rows whose unit is not present, whatever icon was set above.
            if (items.get(position).isCompany()) {//单位存在才能点击跳转到搜索下一层标识显示
                h.iconView.setVisibility(View.VISIBLE);
            } else {
                h.iconView.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12286, null, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12286, null, Integer.TYPE)).intValue();
            }
            return items.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private TextView nameView;
            private ImageView iconView;

            public ViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.personType);
                iconView = itemView.findViewById(R.id.imageType);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 12287, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 12287, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // getLayoutPosition gives the row's current position, and the same index selects
                // the bean passed to the activity's listener.
                itemClickListener.onItemClick(getLayoutPosition(), items.get(getLayoutPosition()));
            }
        }
    }
}
