/*
 * Shows a drill-down view of the departments and people of one company role inside a project, with
 * a breadcrumb of the levels entered so far and a separate list for search results. Users holding
 * a project-wide user permission start at the company's top level, loaded by
 * loadCompanyDepartments and shown by bindCompanyInfo. Other users start straight at the
 * department passed in the intent, loaded by loadDepartment. The titles list and departmentStack
 * grow and shrink together, so that a breadcrumb index can pick the department to reload. Clicks
 * from all four adapters come back through onItemClick, and results from launched screens trigger
 * a reload of whichever level is showing.
 */
package com.valsario.jianyitong.ui.index.projectPerson.roadWork;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.CompanyRoleBean;
import com.valsario.jianyitong.model.SelectTopJobListBean;
import com.valsario.jianyitong.model.SelectinProjectUserBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.index.document.construction.ConstructionUnitAddPersonnelActivity;
import com.valsario.jianyitong.ui.index.document.construction.ConstructionUnitPersonnelDetailActivity;
import com.valsario.jianyitong.ui.index.document.construction.EnterpriseLookOrDeleteActivity;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.view.FullyLinearLayoutManager;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class StationActivity extends BaseActivity implements View.OnClickListener, ItemClickListener {

    private RecyclerView titleRecyclerView;
    private RecyclerView stationRecyclerView;
    private RecyclerView personRecyclerView;
    private RecyclerView searchRecyclerView;
    private TextView presentCompanyName;
    private TextView bindingText;
    private EditText searchText;
    private TitleView titleView;
    private LinearLayout addPersonLayout;
    private LinearLayout presentCompanyLayout;
    private LinearLayout addPersonLayout2;
    private LinearLayout allLayout;
    private ImageView presentCompanyIcon;
    private View loadErrorView;
    private TitleListAdapter titleAdapter;
    private MyAdapter2 stationAdapter;
    private MyAdapter3 personAdapter;
    private StationSearchAdapter searchAdapter;
    /**
     * Breadcrumb labels, one per level entered; index i here pairs with index i of
     * departmentStack, which both popTitle and popToLevel rely on when trimming.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Starts at 1 but is overwritten by pushTitle and popToLevel before any scroll uses it;
     * popTitle only decrements it.
     */
    private int currentTitleIndex = 1;
    private CompanyRoleBean companyRoleBean;
    /**
     * Stays -1 when the intent has no unitType, which updateAddButtonVisibility treats as "hide
     * the add button".
     */
    private int unitType = -1;
    private long projectId;
    private SelectTopJobListBean topJobList;
    /**
     * Kept so that a click on search row N can be looked up in the same list the search adapter
     * was given.
     */
    private SelectinProjectUserBean searchedUsers;
    /**
     * Departments for each breadcrumb level; at the company top level index 0 holds an empty
     * DepartmentsBean placeholder matching the role-name title.
     */
    private List<SelectTopJobListBean.DepartmentsBean> departmentStack = new ArrayList<>();
    private int companyId;
    /**
     * True when the company status is 1, or always on the restricted start path; it controls
     * avatar loading and whether the construction-unit detail screen may offer deletion.
     */
    private boolean bound;
    private int clickedPosition;
    /**
     * Set to 1 by bindCompanyInfo and 2 by loadDepartment; used as the request code of
     * openPersonDetail and to choose which reload follows a result for request code 0.
     */
    private int detailRequestCode;
    /**
     * The department currently shown; reassigned on every successful load and sent with searches,
     * add-person and detail screens.
     */
    private int projectDepartmentId;
    private String projectDepartmentName;
    private boolean constructionStatus;
    /**
     * Registered in onCreate and unregistered in onDestroy, so both must stay paired.
     */
    private BroadcastReceiver deleteReceiver;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Views and adapters must exist before bindListeners attaches to them, and initData may
        // start network calls whose callbacks touch those adapters.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.station_activity);
        initViews();
        bindListeners();
        initData();
        registerDeleteReceiver();
    }


    private void initViews() {
        //找控件
        titleView = (TitleView) findViewById(R.id.titleView);
        // Dereferenced immediately on the next line, so the launching intent must carry a
        // CompanyRoleBean under this key.
        companyRoleBean=(CompanyRoleBean)getIntent().getSerializableExtra("companyRoleBean");
        titleView.setTitleWithLeftIcon(companyRoleBean.getCompanyRoleName(), R.drawable.ic_back, this);
        searchText = (EditText) findViewById(R.id.searchText);
        addPersonLayout = (LinearLayout) findViewById(R.id.addPersonLayout);
        addPersonLayout2 = (LinearLayout) findViewById(R.id.addPersonLayout2);
        bindingText = (TextView) findViewById(R.id.binding);
        presentCompanyName = (TextView) findViewById(R.id.presentCompanyName);
        presentCompanyIcon=(ImageView)findViewById(R.id.presentCompanyIcon);
        presentCompanyLayout = (LinearLayout) findViewById(R.id.presentCompanyLinear);
        allLayout = (LinearLayout) findViewById(R.id.AllLinearLayout);
        loadErrorView=findViewById(R.id.loadErrorView);
        titleRecyclerView = (RecyclerView) findViewById(R.id.recyclerView1);
        stationRecyclerView = (RecyclerView) findViewById(R.id.recyclerView2);
        personRecyclerView = (RecyclerView) findViewById(R.id.recyclerView3);
        searchRecyclerView = (RecyclerView) findViewById(R.id.SearchRecyclerView);

        titleAdapter = new TitleListAdapter(this);
        stationAdapter = new MyAdapter2(this);
        personAdapter = new MyAdapter3(this);

        // Horizontal list used as the breadcrumb of entered levels.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        titleRecyclerView.setLayoutManager(manager);
        titleRecyclerView.setAdapter(titleAdapter);
        // Both nested lists refuse vertical scrolling, so they never scroll on their own inside
        // the page.
        stationRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        stationRecyclerView.setAdapter(stationAdapter);
        personRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        personRecyclerView.setAdapter(personAdapter);

        searchAdapter = new StationSearchAdapter(this);
        searchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchRecyclerView.setAdapter(searchAdapter);


    }

    private void initData() {
        // Seeds level 0 with the role name; onItemClick later compares titles.get(0) with this
        // name to tell the company top level apart from a department root.
        titles.add(companyRoleBean.getCompanyRoleName());
        titleAdapter.setItems(titles);

        //获取projectId
        projectId=getIntent().getLongExtra("projectId",-1);
        unitType=getIntent().getIntExtra("unitType",-1);
        companyId=getIntent().getIntExtra("companyId",-1);
        projectDepartmentId=getIntent().getIntExtra("itemProjectDepartmentId",-1);
        projectDepartmentName=getIntent().getStringExtra("projectDepartmentName");
        constructionStatus=getIntent().getBooleanExtra("isConstructionStatus",false);
        //查询权限
        if (PermissionManager.checkPermission("project.user.all")||PermissionManager.checkPermission("project.user.myCompanyAll")){
            // position 0 with changceName false only stores the data, pushes the placeholder and
            // binds company info; the titles list keeps the role name.
            loadCompanyDepartments(0,false,0);
        }else {
            // Builds a minimal DepartmentsBean holding just the company and department ids, so
            // loadDepartment can request it and then fill in the name from the reply.
            SelectTopJobListBean.DepartmentsBean projectDepartmentsBean=new SelectTopJobListBean.DepartmentsBean();
            SelectTopJobListBean.DepartmentsBean.ProjectDepartmentBean projectDepartmentBean=new SelectTopJobListBean.DepartmentsBean.ProjectDepartmentBean();
            projectDepartmentBean.setCompanyId(companyId);
            projectDepartmentBean.setProjectDepartmentId(projectDepartmentId);
            projectDepartmentsBean.setProjectDepartment(projectDepartmentBean);
            // The role-name title is dropped so that pushTitle in loadDepartment makes the
            // department name level 0; bound is forced true so avatars show.
            titles.clear();
            bound=true;
            loadDepartment(projectDepartmentsBean,0,0,true);
        }

         //根据角色不同修改按钮样式
        updateAddButtonVisibility();
    }

    private void bindListeners() {
        addPersonLayout.setOnClickListener(this);
        addPersonLayout2.setOnClickListener(this);
        titleAdapter.setListener(this);
        stationAdapter.setListener(this);
        personAdapter.setListener(this);
        searchAdapter.setListener(this);
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is consumed; empty or blank input shows a
                // warning instead of calling the server.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(StationActivity.this.searchText.getText().toString().trim())){
                        StationActivity.this.hideSoftInput();
                        // The untrimmed text is sent; trimming is used only for the emptiness
                        // check.
                        searchPerson(StationActivity.this.searchText.getText().toString());
                    }else  showWarningToast("请输入查找内容");
                    return true;
                }
                return false;
            }
        });
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box is the only text change handled: it switches back from search
                // results to the browsing layout.
                if (TextUtils.isEmpty(s.toString())){
                    allLayout.setVisibility(View.VISIBLE);
                    searchRecyclerView.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // left_view is the back icon in the title, wired to this listener by
            // setTitleWithLeftIcon.
            case R.id.left_view:
                finish();
                break;
            case R.id.addPersonLayout:
                openAddPerson();
                break;
            // Only visible for an unbound company outside the user's own unit type (see
            // bindCompanyInfo); it uses request code 0, so the reload depends on
            // detailRequestCode.
            case R.id.addPersonLayout2:
                Intent intent=new Intent(StationActivity.this, ConstructionUnitAddPersonnelActivity.class);
                intent.putExtra("title",companyRoleBean.getCompanyRoleName());
                //传入rootDepartment ID，不是ProjectDepartmentId
                intent.putExtra("jobId",topJobList.getRootDepartment().getProjectDepartmentId());
                intent.putExtra("companyId",companyId);
                intent.putExtra("projectId",projectId);
                StationActivity.this.startActivityForResult(intent,0);
                break;
            // This layout only gets this listener when bindCompanyInfo attaches it, and the screen
            // opens only with the inactive-company permission.
            case R.id.presentCompanyLinear:
                if (PermissionManager.checkPermission("project.department.inactiveCompany.operation")){
                    Intent i=new Intent(StationActivity.this, EnterpriseLookOrDeleteActivity.class);
                    i.putExtra("projectId",projectId);
                    i.putExtra("companyId",companyId);
                    i.putExtra("companyName",topJobList.getRootDepartment().getProjectDepartmentName() );
                    // The flag is true only when the role type equals 9.
                    i.putExtra("isGovernment",companyRoleBean.getCompanyRoleType()==9);
                    StationActivity.this.startActivity(i);
                }

        }
    }

    //根据角色不同修改按钮样式
    public void updateAddButtonVisibility() {
        // The button is shown only when the intent's unit type equals this role's type and the
        // user may add users; an unmatched non-negative unit type leaves the visibility as it was.
        if (unitType > -1){
            if (unitType==companyRoleBean.getCompanyRoleType()){
                if (PermissionManager.checkPermission("project.user.add")){
                    addPersonLayout.setVisibility(View.VISIBLE);
                }else {
                    addPersonLayout.setVisibility(View.GONE);
                }

            }
        }else {
            addPersonLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Request code 0: on RESULT_OK onActivityResult reloads either the company top level or the
     * current department, depending on detailRequestCode.
     */
    public void openAddPerson(){
        Intent intent=new Intent(this,AddPersonListActivity.class);
        intent.putExtra("projectId",projectId);
        intent.putExtra("companyId",companyId);
        intent.putExtra("projectDepartmentId",projectDepartmentId);
        intent.putExtra("projectDepartmentName",projectDepartmentName);
        intent.putExtra("unitType",unitType);
        this.startActivityForResult(intent,0);
    }

    /**
     * The request code is detailRequestCode, so the result arrives as 1 (reload company) or 2
     * (reload current department) in onActivityResult.
     */
    public void openPersonDetail(SelectTopJobListBean.JobsUsersMessageBean jobsUsersMessageBean){
        Intent intent = new Intent(this, PersonParticularsActivity.class);
        intent.putExtra("JobsUsersMessageBean", jobsUsersMessageBean);
        intent.putExtra("projectId",projectId);
        intent.putExtra("companyId",companyId);
        intent.putExtra("projectDepartmentId",projectDepartmentId);
        intent.putExtra("unitType", unitType);
        this.startActivityForResult(intent, detailRequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Only successful results reload data; 1 reloads the company top level, 2 refreshes the
        // last entry of departmentStack without changing the breadcrumb, and 0 and 5 reload the
        // level that was showing.
        if (resultCode==RESULT_OK){
            if (requestCode==1){
                loadCompanyDepartments(1,false,0);
            }else if (requestCode==2)
                loadDepartment(departmentStack.get(departmentStack.size()-1),3,0,false);
            else if(requestCode==0||requestCode==5){
                // Request code 0 comes from the two add-person screens and 5 from the person
                // detail screen; detailRequestCode tells whether the company top level or a
                // department was showing when they opened.
                if (detailRequestCode==1){
                    loadCompanyDepartments(1,false,0);
                }else {
                    loadDepartment(departmentStack.get(departmentStack.size()-1),3,0,false);
                }

            }
            // Any reload also leaves search mode, so the refreshed lists are visible.
            if (allLayout.getVisibility()==View.GONE){
                allLayout.setVisibility(View.VISIBLE);
                searchRecyclerView.setVisibility(View.GONE);
            }

        }
    }


    //搜索项目部下面的人员
    public void searchPerson(String keyword){
        // Searches users by partial match within the current company and department; results
        // replace the browsing layout until the box is cleared, back is pressed or a result
        // reloads data.
        OkGo.<SelectinProjectUserBean>post(ApiUrls.getSelectInProjectUserByLikeUrl(projectId))
                .tag(this)
                .params("companyId",companyId)
                .params("str",keyword)
                .params("projectDepartmentId",projectDepartmentId)
                .execute(new CustomJsonCallBack<SelectinProjectUserBean>(this) {
                    @Override
                    public void onDataReceived(SelectinProjectUserBean data) {
                        // An empty result still switches to the (empty) search list after the
                        // toast.
                        if(data!=null&&data.getUsers().size()==0){
                            showInfoToast("没有找到该人员");
                        }
                        searchedUsers=data;
                        allLayout.setVisibility(View.GONE);
                        searchRecyclerView.setVisibility(View.VISIBLE);
                        // The bound flag is passed along as the search adapter needs it for each
                        // row.
                        searchAdapter.setItems(data.getUsers(),isBound());
                    }

                    @Override
                    public void showError(String message, String code) {
                        StationActivity.this.showErrorToast(message);
                    }
                });
    }


    // position: 0 = enter a sub department, 1 = jump back to a title level, 2 = go back one level, 3 = refresh only
    public void loadDepartment(SelectTopJobListBean.DepartmentsBean projectDepartmentsBean, int position,int rank,boolean changceName){
        // jobId and companyId come from the given bean, so the restricted start path's hand-built
        // bean needs only those two ids.
        OkGo.<SelectTopJobListBean>post(ApiUrls.getSelectSecondaryJobUrl(projectId))
                .tag(this)
                .params("jobId",projectDepartmentsBean.getProjectDepartment().getProjectDepartmentId())
                .params("companyId",projectDepartmentsBean.getProjectDepartment().getCompanyId())
                .execute(new CustomJsonCallBack<SelectTopJobListBean>(this) {
                    @Override
                    public void onDataReceived(SelectTopJobListBean data) {
                        topJobList=data;
                        // Used on the restricted start path, where the bean has no name until the
                        // server returns the root department.
                        if (changceName){
                            projectDepartmentsBean.getProjectDepartment().setProjectDepartmentName(data.getRootDepartment().getProjectDepartmentName());
                            presentCompanyName.setText(data.getRootDepartment().getProjectDepartmentName());
                        }
                        // The current department is updated before the breadcrumb changes so that
                        // later searches and add-person calls use the level just loaded.
                        projectDepartmentId=projectDepartmentsBean.getProjectDepartment().getProjectDepartmentId();
                        projectDepartmentName=projectDepartmentsBean.getProjectDepartment().getProjectDepartmentName();
                        // Breadcrumb is changed only after a successful reply, so a failed request
                        // leaves titles and departmentStack unchanged.
                        if (position==0){
                            departmentStack.add(projectDepartmentsBean);
                            pushTitle(projectDepartmentsBean.getProjectDepartment().getProjectDepartmentName());
                        }
                        else  if (position==1){
                            popToLevel(rank);
                        }
                        else if (position==2){
                            popTitle();
                        }
                        // Any department view, including a refresh, marks later detail results as
                        // request code 2.
                        detailRequestCode=2;
                        //添加数据
                        stationAdapter.setDepartments(topJobList.getDepartments());
                        personAdapter.setItems(topJobList.getJobsUsersMessage());
                    }

                    @Override
                    public void showError(String message, String code) {
                        StationActivity.this.showErrorToast(message);
                    }
                })
        ;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first leaves search mode; otherwise it goes up one level, or returns to the company
        // top level, or finishes at the first level.
        if (keyCode==KeyEvent.KEYCODE_BACK){
            if (allLayout.getVisibility()==View.GONE){
                allLayout.setVisibility(View.VISIBLE);
                searchRecyclerView.setVisibility(View.GONE);
            }else {
                // With two titles, full-permission users are one level below the company top, so
                // they reload it with popToLevel(0); restricted users go back to departmentStack
                // entry 0, their root department.
                if (titles.size()==2){
                    if (!PermissionManager.checkPermission("project.user.all")&&!PermissionManager.checkPermission("project.user.myCompanyAll")){
                        loadDepartment(departmentStack.get(departmentStack.size()-2),2,departmentStack.size()-2,false);
                    }else loadCompanyDepartments(1,true,0);
                }else if (titles.size()>2){
                    // Loads the parent (second-to-last stack entry) with position 2, so popTitle
                    // then drops the last title and stack entry together.
                    loadDepartment(departmentStack.get(departmentStack.size()-2),2,departmentStack.size()-2,false);
                }
                else finish();
            }
            // The back key never reaches super.onKeyDown, so the default back handling is not
            // triggered from here.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Lists the child departments of the current level; a click reports category 1 and its row,
     * and onItemClick reads the same index from topJobList.getDepartments().
     */
    class MyAdapter2 extends RecyclerView.Adapter {

        private ItemClickListener listener;
        private Context context;
        private List<SelectTopJobListBean.DepartmentsBean> departments = new ArrayList<>();

        public MyAdapter2(Context context) {
            this.context = context;
        }

        /**
         * Copies into the adapter's own list, so later changes to the source list don't show until
         * this is called again.
         */
        public void setDepartments(List<SelectTopJobListBean.DepartmentsBean> departments) {
            this.departments.clear();
            this.departments.addAll(departments);
            notifyDataSetChanged();
        }

        public void setListener(ItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            return departments.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ViewHolder h = (ViewHolder) holder;
            h.nameView.setText(departments.get(position).getProjectDepartment().getProjectDepartmentName());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.station_activity_item2, parent, false));
        }

        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private TextView nameView;

            public ViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                nameView =itemView.findViewById(R.id.stationName);

            }

            @Override
            public void onClick(View v) {
                // getLayoutPosition gives the row as currently laid out; it becomes the index
                // passed as the Object argument of onItemClick.
                listener.onItemClick(1,getLayoutPosition());
            }
        }
    }



    /**
     * Lists the people attached to the current level; a click reports category 2 and its row index
     * into topJobList.getJobsUsersMessage().
     */
    class MyAdapter3 extends RecyclerView.Adapter {

        private ItemClickListener listener;
        private Context context;
        private List<SelectTopJobListBean.JobsUsersMessageBean> items = new ArrayList<>();

        public MyAdapter3(Context context) {
            this.context = context;
        }

        public void setItems(List<SelectTopJobListBean.JobsUsersMessageBean> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        public void setListener(ItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ViewHolder h = (ViewHolder) holder;
           // Avatars load only for a bound company; rows recycled from a bound view keep their
           // earlier image because nothing resets it here.
           if (isBound()) ImageLoader.getInstance().displayImage(items.get(position).getAvatarUrl(), h.avatarView);
            h.nameView.setText(items.get(position).getUserName());
            h.phoneView.setText(items.get(position).getMobile());
            // The job name is shown only when the user's job differs from the department itself;
            // for example departmentId 7 and jobId 7 gives an empty job text.
            if (items.get(position).getDepartmentId()!=items.get(position).getJobId()){
                h.jobView.setText(items.get(position).getJobName());
            }else h.jobView.setText("");
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.station_activity_item3, parent, false));
        }

        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private ImageView avatarView;
            private TextView nameView,phoneView,jobView;

            public ViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                avatarView=itemView.findViewById(R.id.personIcon);
                nameView =itemView.findViewById(R.id.personName);
                phoneView=itemView.findViewById(R.id.personPhoto);
                jobView=itemView.findViewById(R.id.personJob);

            }

            @Override
            public void onClick(View v) {
                // Category 2 routes to one of the two person detail screens in onItemClick.
                listener.onItemClick(2,getLayoutPosition());

            }
        }
    }



    /**
     * Adds one breadcrumb level and scrolls to it; null or empty titles are ignored.
     */
    public void pushTitle(String title) {
        if (TextUtils.isEmpty(title)||title==null) {
            return;
        }
        titles.add(title);
        titleAdapter.setItems(titles);
        // The new last index becomes current so the breadcrumb scrolls to the deepest level.
        currentTitleIndex = titles.size() - 1;
        updateTitleVisibility();
        titleRecyclerView.scrollToPosition(currentTitleIndex);

    }

    /**
     * Drops the deepest level from both titles and departmentStack; with one title left there is
     * nothing to go back to, so the activity finishes.
     */
    public void popTitle() {
        if (titles.size() > 1) {
            currentTitleIndex--;
            titles.remove(titles.size() - 1);
            departmentStack.remove(departmentStack.size()-1);
            titleAdapter.setItems(titles);
            titleRecyclerView.scrollToPosition(currentTitleIndex);
            updateTitleVisibility();
        } else {
            finish();
        }
    }

    /**
     * Keeps entries 0..level inclusive in both lists; for example titles [Role, A, B] and level 1
     * leave [Role, A], and the stack is trimmed to its first two entries the same way.
     */
    public void popToLevel(int level) {
        List<String> keptTitles = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            if (i <= level) {
                keptTitles.add(titles.get(i));
            }
        }
        List<SelectTopJobListBean.DepartmentsBean> keptDepartments = new ArrayList<>();
        for (int i = 0; i < departmentStack.size(); i++) {
            if (i <= level) {
                keptDepartments.add(departmentStack.get(i));
            }
        }
        departmentStack.clear();
        departmentStack.addAll(keptDepartments);
        titles.clear();
        titles.addAll(keptTitles);
        titleAdapter.setItems(titles);
        currentTitleIndex = titles.size() - 1;
        updateTitleVisibility();
        titleRecyclerView.scrollToPosition(currentTitleIndex);
    }

    /**
     * A single level shows the company header instead of the breadcrumb; deeper levels show the
     * breadcrumb.
     */
    public void updateTitleVisibility() {
        if (titles.size() > 1) {
            presentCompanyLayout.setVisibility(View.GONE);
            titleRecyclerView.setVisibility(View.VISIBLE);
        } else {
            presentCompanyLayout.setVisibility(View.VISIBLE);
            titleRecyclerView.setVisibility(View.GONE);
        }
    }

    // position: 0 = title, 1 = department, 2 = person, 3 = search result
    @Override
    public void onItemClick(int position, Object object) {
        // The Object argument is always the clicked row index, boxed by the adapters.
        int s = (int) object;
        clickedPosition=s;
        if (position==0){
            // Index 0 is the company top only while titles.get(0) is still the role name;
            // otherwise it is the restricted user's root department and is reloaded from
            // departmentStack.
            if (s==0&&titles.get(0).equals(companyRoleBean.getCompanyRoleName()))
                loadCompanyDepartments(1,true,clickedPosition);
            else loadDepartment(departmentStack.get(clickedPosition),1,clickedPosition,false);
        }
        else if (position==1){
            // Enters the clicked child department; position 0 pushes it onto both the stack and
            // the breadcrumb once loaded.
            loadDepartment(topJobList.getDepartments().get(s),0,clickedPosition,false);
        }else if (position==2){
            // Unit type 0 viewing a role whose type is not 0 uses the construction-unit detail
            // screen with request code 5, which reloads the company top level on success.
            if (unitType==0&&companyRoleBean.getCompanyRoleType()!=0){
                Intent intent=new Intent(StationActivity.this, ConstructionUnitPersonnelDetailActivity.class);
                intent.putExtra("projectId",projectId);
                intent.putExtra("jobId",projectDepartmentId);
                intent.putExtra("userId",topJobList.getJobsUsersMessage().get(clickedPosition).getUserId());
                intent.putExtra("companyRoleType",companyRoleBean.getCompanyRoleType());
                intent.putExtra("companyId",companyId);
                intent.putExtra("title","人员详情");
                intent.putExtra("userName",topJobList.getJobsUsersMessage().get(clickedPosition).getUserName());
                intent.putExtra("userPhone",topJobList.getJobsUsersMessage().get(clickedPosition).getMobile());
                // Deletion is offered only for an unbound company and with the delete permission.
                if (!bound&&PermissionManager.checkPermission("project.user.delete")){
                    intent.putExtra("isDelete",true);
                }
                startActivityForResult(intent,5);
            }else openPersonDetail(topJobList.getJobsUsersMessage().get(clickedPosition));
        }
        else if (position==3){
            // Search rows index into searchedUsers, the list last given to the search adapter.
            openPersonDetail(searchedUsers.getUsers().get(clickedPosition));
        }

    }

    /**
     * Shows the company top level from topJobList: copies root department ids into the current
     * fields, sets the binding label and decides which add controls and header click apply.
     */
    public void bindCompanyInfo(){
        // Marks the top level as current so results for request code 0 and person detail reload
        // the company, not a department.
        detailRequestCode=1;
        companyId=topJobList.getRootDepartment().getCompanyId();
        projectDepartmentId=topJobList.getRootDepartment().getProjectDepartmentId();
        projectDepartmentName=topJobList.getRootDepartment().getProjectDepartmentName();
        presentCompanyLayout.setVisibility(View.VISIBLE);
        titleRecyclerView.setVisibility(View.GONE);
        presentCompanyName.setText(topJobList.getRootDepartment().getProjectDepartmentName());
        // Departments and logo are refreshed only for a bound company (status 1); an unbound
        // company keeps whatever departments the adapter already held.
        if (topJobList.getCompanyStatus()==1){
            bound=true;
            bindingText.setText("已绑定");
            stationAdapter.setDepartments(topJobList.getDepartments());
            if (!TextUtils.isEmpty(topJobList.getCompanyLogo())){ImageLoader.getInstance().displayImage(topJobList.getCompanyLogo(),presentCompanyIcon);}
        }else {
            bound=false;
            bindingText.setText("未绑定");
        }
        personAdapter.setItems(topJobList.getJobsUsersMessage());

        //不是施工单位为本人而且是未绑定时显示
        if (unitType!=companyRoleBean.getCompanyRoleType()&&topJobList.getCompanyStatus()!=1&&PermissionManager.checkPermission("project.user.add")){
            // Reached when the role is not the user's own unit type, the company is unbound and
            // the user may add users; the second add button replaces the first.
            addPersonLayout2.setVisibility(View.VISIBLE);
            addPersonLayout.setVisibility(View.GONE);
        }else addPersonLayout2.setVisibility(View.GONE);

        // Either condition below attaches the header click, which onClick still gates by the
        // inactive-company permission; the listener is never removed afterwards.
        if (unitType!=companyRoleBean.getCompanyRoleType()&&topJobList.getCompanyStatus()!=1){
            presentCompanyLayout.setOnClickListener(this);
        }

        if (!constructionStatus&&PermissionManager.checkPermission("project.*")&&topJobList.getCompanyStatus()!=1){
            presentCompanyLayout.setOnClickListener(this);
        }
    }


    /**
     * Fetches the company top level for this role type; position is only passed on to the retry,
     * while changceName and rank decide how the breadcrumb is reset.
     */
    public void loadCompanyDepartments(int position,boolean changceName,int rank){
        OkGo.<SelectTopJobListBean>post(ApiUrls.getSelectTopJobUrl(projectId))
                .tag(this)
                .params("companyRoleType",companyRoleBean.getCompanyRoleType())
                .execute(new CustomJsonCallBack<SelectTopJobListBean>(this) {
                    @Override
                    public void onDataReceived(SelectTopJobListBean data) {
                        topJobList=data;
                        // Empties the stack first so popToLevel trims only the titles, then the
                        // placeholder below becomes the sole stack entry; for example titles
                        // [Role, A] with rank 0 leave titles [Role] and stack [placeholder].
                        departmentStack.clear();
                        if (changceName){
                            popToLevel(rank);
                        }

                        // The empty placeholder keeps departmentStack index 0 aligned with the
                        // role-name title.
                        departmentStack.add(new SelectTopJobListBean.DepartmentsBean());
                        bindCompanyInfo();

                    }

                    @Override
                    public void showError(String message, String code) {
                        StationActivity.this.showErrorToast(message);
                    }

                    @Override
                    public void onReloadClick(View view) {
                        super.onReloadClick(view);
                        // Retries with the same arguments, so a retried load resets the breadcrumb
                        // just as the original would have.
                        loadCompanyDepartments(position,changceName,rank);
                    }
                })
        ;
    }



    private boolean isBound(){
        return bound;
    }

    /**
     * Finishes this screen when another component broadcasts this action.
     */
    private void registerDeleteReceiver(){
        deleteReceiver=new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // getAction() is dereferenced directly; the filter only lets this one action
                // through.
                if (intent.getAction().equals("com.zjyt.jyt.deleteCompany")){
                    finish();
                }
            }
        };
        IntentFilter filter=new IntentFilter();
        filter.addAction("com.zjyt.jyt.deleteCompany");
        registerReceiver(deleteReceiver,filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerDeleteReceiver in onCreate.
        unregisterReceiver(deleteReceiver);
    }
}
