/*
 * Loads one project's administrative units and splits them into two lists. The current user's own
 * company fills a collapsible person list under a header, and every other company fills the unit
 * list. After the views and extras are ready, a single POST fetches the departments, and
 * bindGovernmentData rebuilds the shared lists and hands copies to both adapters. The adapters
 * report taps back as row positions through SelectionCallback. Screens started for a result
 * trigger the same request again when they return RESULT_OK, so the lists are always rebuilt from
 * a fresh response.
 */
package com.valsario.jianyitong.ui.index.projectPerson.administrative;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.GovernmentBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.index.document.construction.EnterpriseLookOrDeleteActivity;
import com.valsario.jianyitong.ui.index.projectPerson.SearchCompanyListActivity;
import com.valsario.jianyitong.ui.index.projectPerson.roadWork.AddPersonListActivity;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.util.SelectionCallback;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.view.FullyLinearLayoutManager;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity itself is the unit adapter's SelectionCallback. Person taps go to a separate
 * anonymous callback set in bindListeners.
 */
public class AdmPersonListActivity extends BaseActivity implements View.OnClickListener, SelectionCallback {
    private TitleView titleView;
    private RecyclerView unitListView, personListView;
    private LinearLayout addPersonLayout, placeLayout, applyRemarkLayout, addUnitLayout;
    private MyAdapter1 unitAdapter;
    private MyAdapter2 personAdapter;
    /**
     * Companies other than the user's own, in response order. Unit row positions index into this
     * list because setCompanies copies it whole.
     */
    private List<GovernmentBean.GovernmentDepartmentsBean> otherCompanies = new ArrayList<>();
    /**
     * Staff of the user's own company. Person row positions index into this list, which matches
     * personAdapter's copy because both are refilled together in bindGovernmentData.
     */
    private List<GovernmentBean.GovernmentDepartmentsBean.ProjectJobUserVosBean> personList = new ArrayList<>();
    /**
     * Defaults to -1 when the launching Intent lacks the extra, and is still used in that case to
     * build the request URL.
     */
    private long projectId;
    /**
     * companyId and unitType come from the Intent. projectDepartmentId is set only when the user's
     * company appears in a response and stays 0 until then.
     */
    private int companyId, projectDepartmentId, unitType;
    /**
     * Starts false, so the person list stays collapsed until the header is tapped.
     */
    private boolean expanded;
    private TextView applyRemarkText;
    private ImageView applyRemarkArrow;
    /**
     * Stays null until a response contains the user's company, and is passed on as is when adding
     * a person.
     */
    private String projectDepartmentName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adm_personlist_activity);
        // initViews must run first, because bindListeners dereferences personAdapter and the load
        // callbacks touch the views and adapters.
        initViews();
        bindListeners();
        // Runs last because it starts the network load, which needs the views, adapters and
        // projectId.
        readIntentExtras();
    }

    private void readIntentExtras() {
        projectId = getIntent().getLongExtra("projectId", -1);
        companyId = getIntent().getIntExtra("companyId", -1);
        unitType = getIntent().getIntExtra("unitType", -1);
        loadGovernmentData();
    }

    private void bindListeners() {
        addPersonLayout.setOnClickListener(this);
        applyRemarkLayout.setOnClickListener(this);
        addUnitLayout.setOnClickListener(this);
        // Person rows use their own callback, which opens the person details screen for the tapped
        // row.
        personAdapter.setListener(new SelectionCallback() {
            @Override
            public void onSelected(int position) {
                Intent intent = new Intent(AdmPersonListActivity.this, AdmPersonParticularsActivity.class);
                // The position indexes the activity's personList, which holds the same order as
                // the adapter's copy.
                intent.putExtra("userName", personList.get(position).getUserName());
                intent.putExtra("userMobile", personList.get(position).getMobile());
                intent.putExtra("userId", personList.get(position).getUserId());
                intent.putExtra("projectId", projectId);
                intent.putExtra("companyId", companyId);
                // The person's job id is sent under the projectDepartmentId key.
                intent.putExtra("projectDepartmentId", personList.get(position).getJobId());
                intent.putExtra("type", 0);
                // onActivityResult ignores the request code, so any RESULT_OK from this screen
                // reloads the data.
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        titleView = (TitleView) findViewById(R.id.titleView);
        titleView.setTitleWithLeftIcon("行政单位人员", R.drawable.ic_back, this);
        unitListView = (RecyclerView) findViewById(R.id.recyclerView);
        personListView = (RecyclerView) findViewById(R.id.recyclerView2);
        addPersonLayout = (LinearLayout) findViewById(R.id.addPersonLayout);
        placeLayout = (LinearLayout) findViewById(R.id.placeLinear);
        applyRemarkLayout = (LinearLayout) findViewById(R.id.applyRemarkLinearLayout);
        applyRemarkText = (TextView) findViewById(R.id.applyRemark);
        applyRemarkArrow = (ImageView) findViewById(R.id.applyRemark_state);
        addUnitLayout = (LinearLayout) findViewById(R.id.addUnitLayout);
        // Vertical scrolling inside this list is turned off. The person list below gets the same
        // override.
        unitListView.setLayoutManager(new FullyLinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        unitAdapter = new MyAdapter1(this);
        unitListView.setAdapter(unitAdapter);
        // Unit row taps arrive in this activity's onSelected.
        unitAdapter.setListener(this);
        personListView.setLayoutManager(new FullyLinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        personAdapter = new MyAdapter2(this);
        personListView.setAdapter(personAdapter);
    }

    @Override
    public void onSelected(int position) {
        // A row with any status other than 4 opens ExaminePersonListActivity, which is not started
        // for a result. Status 4 opens EnterpriseLookOrDeleteActivity only when the permission
        // check passes. Without the permission, tapping the row does nothing.
        if (otherCompanies.get(position).getCompany().getCompanyStatus() != 4) {
            Intent intent = new Intent(this, ExaminePersonListActivity.class);
            intent.putExtra("projectId", projectId);
            intent.putExtra("companyId", otherCompanies.get(position).getCompany().getCompanyId());
            intent.putExtra("titleName", otherCompanies.get(position).getCompany().getCompanyName());
            intent.putExtra("companyStatus", otherCompanies.get(position).getCompany().getCompanyStatus());
            startActivity(intent);
        } else {
            if (PermissionManager.checkPermission("project.department.inactiveCompany.operation")) {
                Intent intent = new Intent(this, EnterpriseLookOrDeleteActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("companyId", otherCompanies.get(position).getCompany().getCompanyId());
                // The department name, not the company name, is sent under the companyName key.
                intent.putExtra("companyName", otherCompanies.get(position).getProjectDepartment().getProjectDepartmentName());
                // True only when this screen was launched with unitType 9.
                intent.putExtra("isGovernment", unitType == 9);
                startActivityForResult(intent, 3);
            }
        }

    }

    public void loadGovernmentData() {
        // The request is tagged with this activity so OkGo can cancel it by tag, and
        // companyRoleType is always sent as 9.
        OkGo.<GovernmentBean>post(ApiUrls.getSelectTopJobUrl(projectId))
                .tag(this)
                .params("companyRoleType", 9)
                .execute(new CustomJsonCallBack<GovernmentBean>(this) {
                    @Override
                    public void onDataReceived(GovernmentBean bean) {
                        onGovernmentReceived(bean);
                    }

                    public void onGovernmentReceived(GovernmentBean bean) {
                        // For a null or empty department list, only the unit list is cleared. The
                        // person list, header text and department fields keep their earlier
                        // values.
                        if (bean.getGovernmentDepartments() != null && bean.getGovernmentDepartments().size() > 0) {
                            bindGovernmentData(bean);
                        } else {
                            otherCompanies.clear();
                            unitAdapter.setCompanies(otherCompanies);
                        }

                    }

                    @Override
                    public void showError(String message, String errorCode) {
                        // On failure the message is shown as a warning toast and both lists keep
                        // their current contents.
                        AdmPersonListActivity.this.showWarningToast(message);
                    }
                });
    }

    /**
     * The lists are cleared first, so each response replaces earlier data instead of adding to it.
     * Example: the departments are A (company 7), B and C, and the user's company id is 7. A's
     * users go to personList, the header shows A's name and department, and otherCompanies becomes
     * [B, C]. If the user's company appeared twice, its persons would accumulate and the last
     * match's name and ids would win.
     */
    public void bindGovernmentData(GovernmentBean bean) {
        personList.clear();
        otherCompanies.clear();
        for (int i = 0; i < bean.getGovernmentDepartments().size(); i++) {
            if (ShareData.getUser().getCompanyId() == bean.getGovernmentDepartments().get(i).getCompany().getCompanyId()) {
                personList.addAll(bean.getGovernmentDepartments().get(i).getProjectJobUserVos());
                // The header row is only ever made visible here. A later response without a match
                // leaves it showing.
                placeLayout.setVisibility(View.VISIBLE);
                applyRemarkText.setText(bean.getGovernmentDepartments().get(i).getCompany().getCompanyName());
                projectDepartmentId = bean.getGovernmentDepartments().get(i).getProjectDepartment().getProjectDepartmentId();
                projectDepartmentName = bean.getGovernmentDepartments().get(i).getProjectDepartment().getProjectDepartmentName();
            } else {
                otherCompanies.add(bean.getGovernmentDepartments().get(i));
            }
        }
        // The add-unit entry follows the same permission key that gates opening status-4 units.
        if (PermissionManager.checkPermission("project.department.inactiveCompany.operation")) {
            addUnitLayout.setVisibility(View.VISIBLE);
        } else {
            addUnitLayout.setVisibility(View.GONE);
        }
        // Both adapters copy these lists, so the adapters see later edits to the activity's lists
        // only through the next set call.
        unitAdapter.setCompanies(otherCompanies);
        personAdapter.setPersons(personList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code (0, 1 and 3) takes this path, and any non-OK result leaves the screen
        // unchanged.
        if (resultCode == RESULT_OK) {
            //刷新行政人员页面
            loadGovernmentData();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // left_view belongs to the title bar, which received this activity as its click
            // listener in initViews.
            case R.id.left_view: {
                finish();
            }
            break;
            case R.id.addUnitLayout: {
                Intent intent = new Intent(this, SearchCompanyListActivity.class);
                intent.putExtra("key_role_type", 9);
                intent.putExtra("project_id", projectId);
                // Request code 0 is shared with adding a person, which is harmless because results
                // are not told apart.
                startActivityForResult(intent, 0);
            }
            break;
            case R.id.applyRemarkLinearLayout: {
                // Expanding shows the person list and the add-person row and turns the arrow 180
                // degrees. Collapsing reverses all three and resets the flag.
                if (!expanded) {
                    personListView.setVisibility(View.VISIBLE);
                    addPersonLayout.setVisibility(View.VISIBLE);
                    expanded = true;
                    applyRemarkArrow.setRotation(180);
                } else {
                    expanded = false;
                    applyRemarkArrow.setRotation(0);
                    personListView.setVisibility(View.GONE);
                    addPersonLayout.setVisibility(View.GONE);
                }
            }
            break;
            case R.id.addPersonLayout: {
                Intent intent = new Intent(this, AddPersonListActivity.class);
                intent.putExtra("projectId", projectId);
                // The companyId passed on is the one from this screen's Intent, not the user's
                // company found in the response.
                intent.putExtra("companyId", companyId);
                intent.putExtra("projectDepartmentId", projectDepartmentId);
                intent.putExtra("projectDepartmentName", projectDepartmentName);
                intent.putExtra("unitType", unitType);
                startActivityForResult(intent, 0);
            }
            break;
        }
    }

    /**
     * Renders the other companies, each showing a name and a status label.
     */
    class MyAdapter1 extends RecyclerView.Adapter {

        private Context context;
        private List<GovernmentBean.GovernmentDepartmentsBean> companies = new ArrayList<>();
        private SelectionCallback listener;

        public MyAdapter1(Context context) {
            this.context = context;
        }

        public void setListener(SelectionCallback listener) {
            this.listener = listener;
        }

        /**
         * The list is copied into the adapter's own list, then the whole list is redrawn.
         */
        public void setCompanies(List<GovernmentBean.GovernmentDepartmentsBean> companies) {
            this.companies.clear();
            this.companies.addAll(companies);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return companies.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row is inflated against the RecyclerView without attaching it, so the row keeps
            // its declared size.
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adm_personlist_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.nameView.setText(companies.get(position).getCompany().getCompanyName());
            // Status 4 gets the gray label, and every other status gets the green one.
            if (companies.get(position).getCompany().getCompanyStatus() == 4) {
                viewHolder.bandingView.setText("未绑定");
                viewHolder.bandingView.setTextColor(getResources().getColor(R.color.gray_102));
            } else {
                viewHolder.bandingView.setText("已绑定");
                viewHolder.bandingView.setTextColor(getResources().getColor(R.color.green_101));
            }
        }

        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private TextView nameView, bandingView;

            public ViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                nameView = (TextView) itemView.findViewById(R.id.name);
                bandingView = (TextView) itemView.findViewById(R.id.banding);
            }

            @Override
            public void onClick(View v) {
                // A listener must be set before any row is tapped. The reported position is the
                // row's current layout position.
                listener.onSelected(getLayoutPosition());
            }
        }
    }

    /**
     * Renders the user's company staff with avatar, name, mobile number and job name.
     */
    class MyAdapter2 extends RecyclerView.Adapter {

        private Context context;
        private List<GovernmentBean.GovernmentDepartmentsBean.ProjectJobUserVosBean> persons = new ArrayList<>();
        private SelectionCallback listener;

        public MyAdapter2(Context context) {
            this.context = context;
        }

        public void setListener(SelectionCallback listener) {
            this.listener = listener;
        }

        /**
         * Works like setCompanies: the list is copied into the adapter's own list and fully
         * redrawn.
         */
        public void setPersons(List<GovernmentBean.GovernmentDepartmentsBean.ProjectJobUserVosBean> persons) {
            this.persons.clear();
            this.persons.addAll(persons);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return persons.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.station_activity_item3, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // The shared ImageLoader instance fetches the avatar into the row's image view.
            ImageLoader.getInstance().displayImage(persons.get(position).getAvatarUrl(), viewHolder.avatarView);
            viewHolder.nameView.setText(persons.get(position).getUserName());
            // photoView shows the person's mobile number.
            viewHolder.photoView.setText(persons.get(position).getMobile());
            viewHolder.jobView.setText(persons.get(position).getJobName());

        }

        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private ImageView avatarView;
            private TextView nameView, photoView, jobView;

            public ViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                avatarView = (ImageView) itemView.findViewById(R.id.personIcon);
                nameView = (TextView) itemView.findViewById(R.id.personName);
                photoView = (TextView) itemView.findViewById(R.id.personPhoto);
                jobView = (TextView) itemView.findViewById(R.id.personJob);
            }

            @Override
            public void onClick(View v) {
                // The position goes to the anonymous callback from bindListeners, which reads the
                // matching entry of the activity's personList.
                listener.onSelected(getLayoutPosition());
            }
        }
    }
}
