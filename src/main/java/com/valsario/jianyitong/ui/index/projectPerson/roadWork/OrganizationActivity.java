/*
 * Lets the user pick people by walking a company's organization tree, then passes the picks to a
 * confirmation screen or back to the caller. Each level is fetched with OkGo: the root from the
 * select-organization URL, or a sub-department from the secondary-department URL. Both callbacks
 * refill the shared userList and departments lists and re-mark the checked people. A breadcrumb
 * list (titles) and the matching departmentPath track the current depth, and both change together
 * through pushTitle, goBack and jumpToTitle. Every method first offers its call to PatchProxy and
 * returns at once if PatchProxy reports the call as handled.
 */
package com.valsario.jianyitong.ui.index.projectPerson.roadWork;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.AddPersonBean;
import com.valsario.jianyitong.model.SelectOrganizationBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.view.FullyLinearLayoutManager;
import com.valsario.jianyitong.view.TitleView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own click listener for the title bar and its own ItemClickListener for the
 * breadcrumb and department lists; onItemClick tells the sources apart by its first argument.
 */
public class OrganizationActivity extends BaseActivity implements View.OnClickListener,ItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TitleView titleView;
    /**
     * People chosen so far, matched by userId rather than by object identity. initData replaces
     * this default list with the "person" extra.
     */
    private List<AddPersonBean.Person> selectedPersons=new ArrayList<>();

    /**
     * People directly in the level now shown; cleared and refilled on every load.
     */
    private List<AddPersonBean.Person> userList=new ArrayList<>();

    private RecyclerView titleRecyclerView;
    private RecyclerView departmentRecyclerView;
    private RecyclerView personRecyclerView;

    private View loadErrorView;
    private TitleListAdapter titleAdapter;
    private MyAdapter departmentAdapter;
    private AddPersonListAdapter personAdapter;
    private long projectId;

    private int companyId;
    private int projectDepartmentId;
    private String projectDepartmentName;


    /**
     * Set true by a root load and false by a department load, so onActivityResult knows which
     * request to repeat.
     */
    private boolean lastLoadWasRoot=true;

    /**
     * Child departments of the level now shown. MyAdapter keeps its own copy, so changes here only
     * show after setDepartments.
     */
    private List<SelectOrganizationBean.OrganizationsBean.DepartmentsBean> departments=new ArrayList<>();

    /**
     * Departments entered below the root, in order; entry i matches breadcrumb i+1 because titles
     * always starts with the root label.
     */
    private List<SelectOrganizationBean.OrganizationsBean.DepartmentsBean> departmentPath=new ArrayList<>();
    private List<String> titles=new ArrayList<>();
    /**
     * Index of the last breadcrumb, used as the scroll target after each change to titles.
     */
    private int titleIndex=1;

    /**
     * Starts true and becomes false once the confirmation screen returns RESULT_OK; sent back to
     * the caller as the "isSelected" extra.
     */
    private boolean isSelected=true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12237, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // initViews must run before initData, because initData writes to titleAdapter, which
        // initViews creates.
        setContentView(R.layout.organization_activity);
        initViews();
        initListeners();
        initData();
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12242, null, Void.TYPE).isSupported) {
            return;
        }
        // A missing projectId or companyId extra becomes -1 and is still sent as a request
        // parameter.
        projectId = getIntent().getLongExtra("projectId", -1);
        companyId=getIntent().getIntExtra("companyId",-1);
        projectDepartmentId=getIntent().getIntExtra("projectDepartmentId",-1);
        projectDepartmentName=getIntent().getStringExtra("projectDepartmentName");
        selectedPersons= (List<AddPersonBean.Person>) getIntent().getSerializableExtra("person");
        // The root breadcrumb is always at index 0. goBack and updateTitleVisibility treat a
        // titles size of 1 as being at the root.
        titles.add("组织架构");
        titleAdapter.setItems(titles);
        // Initial root load; clearSelect false leaves the breadcrumb untouched.
        loadDepartments(false,0);

    }

    private void initListeners(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12239, null, Void.TYPE).isSupported) {
            return;
        }
        personAdapter.setListener(new ItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(int position, Object data) {
                if (PatchProxy.proxy(new Object[]{new Integer(position), data}, this, changeQuickRedirect, false, 12254, new Class[]{Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Toggles membership by userId: a selected person is removed, anyone else is
                // appended. The row is then redrawn.
                if (isPersonSelected(userList.get(position))){
                    removePerson(userList.get(position));
                }else {
                    selectedPersons.add(userList.get(position));
                }

                personAdapter.notifyItemChanged(position);


            }

        });
        departmentAdapter.setListener(this);
        titleAdapter.setListener(this);


    }












    private void initViews(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12238, null, Void.TYPE).isSupported) {
            return;
        }
        titleView=findViewById(R.id.titleView);
        // Passing this twice sends both the back icon (left_view) and the "下一步" text (right_view)
        // to onClick.
        titleView.setTitleWithLeftIconAndRightText("组织架构",R.drawable.ic_back,"下一步",this,this);

        loadErrorView=findViewById(R.id.loadErrorView);

        titleRecyclerView=findViewById(R.id.recyclerView1);
        departmentRecyclerView=findViewById(R.id.recyclerView2);
        personRecyclerView=findViewById(R.id.recyclerView3);

        titleAdapter=new TitleListAdapter(this);
        LinearLayoutManager titleLayoutManager=new LinearLayoutManager(this);
        // Breadcrumbs scroll sideways; the two lists below are laid out full height with their own
        // vertical scrolling turned off.
        titleLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        titleRecyclerView.setLayoutManager(titleLayoutManager);
        titleRecyclerView.setAdapter(titleAdapter);

        departmentRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        departmentAdapter=new MyAdapter(this);
        departmentRecyclerView.setAdapter(departmentAdapter);

        personRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        personAdapter=new AddPersonListAdapter(this);
        personRecyclerView.setAdapter(personAdapter);

    }




    @Override
    public void onItemClick(int position, Object data) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), data}, this, changeQuickRedirect, false, 12244, new Class[]{Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
            return;
        }

        // data is the index that the clicking row reported, boxed as an Integer. For example,
        // MyAdapter sends (1, layout position).
        int index = (int) data;
        // A first argument of 1 comes from department rows; 0 is treated as a breadcrumb tap.
        // Breadcrumb 0 reloads the root. Breadcrumb k above 0 reloads departmentPath[k-1] with
        // type 1, so the breadcrumb is cut back to k.
        if (position == 0) {
            if (index == 0) {
                // 加载根组织
                loadDepartments(true,index);
            } else {
                // 加载子部门
                enterDepartment(departmentPath.get(index - 1), 1, index);
            }
        } else if (position == 1) {
            // 点击组织部门
            enterDepartment(departments.get(index), 0, index);
        }
    }


    /**
     * Adds a breadcrumb, makes it the current one, shows the bar if it now has more than the root,
     * and scrolls to it. Empty titles are ignored.
     */
    public void pushTitle(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 12248, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(title)&&title!=null) {
            titles.add(title);
            titleAdapter.setItems(titles);
            titleIndex = titles.size() - 1;
            updateTitleVisibility();
            titleRecyclerView.scrollToPosition(titleIndex);
        }
    }

    /**
     * Removes the last breadcrumb and its departmentPath entry, keeping the two lists aligned. At
     * the root it closes the activity instead.
     */
    public void goBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12250, null, Void.TYPE).isSupported) {
            return;
        }
        if (titles.size() > 1) {
            titleIndex--;
            titles.remove(titles.size()-1);
            departmentPath.remove(departmentPath.size() - 1);
            titleAdapter.setItems(titles);
            titleRecyclerView.scrollToPosition(titleIndex);
            updateTitleVisibility();
        } else {
            finish();
        }
    }

    /**
     * Removes entries whose userId matches the given person.
     */
    public void removePerson(AddPersonBean.Person person){
        if (PatchProxy.proxy(new Object[]{person}, this, changeQuickRedirect, false, 12241, new Class[]{AddPersonBean.Person.class}, Void.TYPE).isSupported) {
            return;
        }
        for (int i=0;i<selectedPersons.size();i++) {
            if (selectedPersons.get(i).getUserId()==person.getUserId()){
                selectedPersons.remove(i);
            }
        }
    }

    /**
     * Keeps the titles with index at most position and the departmentPath entries below it. For
     * example, titles [root, A, B] and position 1 leave [root, A] and departmentPath [A]. Position
     * 0 leaves only the root.
     */
    public void jumpToTitle(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 12249, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        List<String> newTitles = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            if (i <= position) {
                newTitles.add(titles.get(i));
            }
        }
        List<SelectOrganizationBean.OrganizationsBean.DepartmentsBean> newD = new ArrayList<>();
        for (int i = 0; i < departmentPath.size(); i++) {
            if (i < position) {
                newD.add(departmentPath.get(i));
            }
        }
        departmentPath.clear();
        departmentPath.addAll(newD);
        titles.clear();
        titles.addAll(newTitles);
        titleAdapter.setItems(titles);
        titleIndex = titles.size() - 1;
        updateTitleVisibility();
        titleRecyclerView.scrollToPosition(titleIndex);
    }

    /**
     * Sets the checked flag on every loaded person whose userId is in selectedPersons, then hands
     * the list to the adapter. It never clears a flag, so unchecked people rely on the freshly
     * loaded objects.
     */
    public void markCheckedPersons(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12247, null, Void.TYPE).isSupported) {
            return;
        }
        for (int i=0;i<userList.size();i++) {
            for (int j=0;j<selectedPersons.size();j++) {
                if (userList.get(i).getUserId()==selectedPersons.get(j).getUserId()){
                    userList.get(i).setChecked(true);
                }
            }
        }
        personAdapter.setItems(userList);
    }

    /**
     * Linear scan by userId; true if any selected entry matches.
     */
    public boolean isPersonSelected(AddPersonBean.Person person){
        if (PatchProxy.isSupport(new Object[]{person}, this, changeQuickRedirect, false, 12240, new Class[]{AddPersonBean.Person.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{person}, this, changeQuickRedirect, false, 12240, new Class[]{AddPersonBean.Person.class}, Boolean.TYPE);
        }
        boolean isSelected=false;
        for (int i=0;i<selectedPersons.size();i++) {
            if (selectedPersons.get(i).getUserId()==person.getUserId()){
                isSelected=true;
            }
        }
        return isSelected;
    }

    /**
     * Fetches the root level for the company. When clearSelect is true, the breadcrumb is first
     * cut back to position, which is 0 for the back key and for a root breadcrumb tap.
     */
    public void loadDepartments(final boolean clearSelect, final int position) {
        if (PatchProxy.proxy(new Object[]{new Boolean(clearSelect), new Integer(position)}, this, changeQuickRedirect, false, 12245, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // tag(this) groups the request under this activity in OkGo.
        OkGo.<SelectOrganizationBean>post(ApiUrls.getSelectOrganizationUrl(projectId))
                .tag(this)
                .params("companyId", companyId)
                .execute(new CustomJsonCallBack<SelectOrganizationBean>(this, loadErrorView) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDataReceived(SelectOrganizationBean data) {
                        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 12258, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        populate(data);
                    }

                    // The breadcrumb is updated only after data arrives, so a failed request
                    // leaves the visible path unchanged.
                    public void populate(SelectOrganizationBean data) {
                        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 12255, new Class[]{SelectOrganizationBean.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        lastLoadWasRoot = true;
                        if (clearSelect) {
                            departments.clear();
                            jumpToTitle(position);
                        }
                        userList.clear();
                        departments.clear();
                        // A null user or department list from the server leaves that list empty
                        // instead of failing.
                        if (data.getOrganizations().getApiCompanyUserVos() != null)
                            userList.addAll(data.getOrganizations().getApiCompanyUserVos());
                        if (data.getOrganizations().getDepartments() != null)
                            departments.addAll(data.getOrganizations().getDepartments());
                        departmentAdapter.setDepartments(departments);
                        markCheckedPersons();
                    }

                    @Override
                    public void showError(String msg, String code) {
                        if (PatchProxy.proxy(new Object[]{msg, code}, this, changeQuickRedirect, false, 12256, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        showWarningToast(msg);
                    }

                    @Override
                    public void onReloadClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12257, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onReloadClick(v);
                        loadDepartments(clearSelect, position);
                    }
                });
    }

    /**
     * Fetches one department's children and people; type decides the breadcrumb change after
     * success. Type 0 means entering a child, so the department and its name are pushed. Type 1
     * cuts back to breadcrumb index. Type 2 pops one level.
     */
    public void enterDepartment(final SelectOrganizationBean.OrganizationsBean.DepartmentsBean department, final int type, final int index) {
        if (PatchProxy.proxy(new Object[]{department, new Integer(type), new Integer(index)}, this, changeQuickRedirect, false, 12246, new Class[]{SelectOrganizationBean.OrganizationsBean.DepartmentsBean.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        OkGo.<SelectOrganizationBean>post(ApiUrls.getSelectSecondaryDepartmentUrl(projectId))
                .tag(this)
                .params("companyId", companyId)
                .params("departmentId", department.getCompanyDepartmentId())
                .execute(new CustomJsonCallBack<SelectOrganizationBean>(this) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDataReceived(SelectOrganizationBean data) {
                        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 12261, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        populate(data);
                    }

                    public void populate(SelectOrganizationBean data) {
                        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 12259, new Class[]{SelectOrganizationBean.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        lastLoadWasRoot = false;
                        //type:0进入部门 1点击标签 2回退
                        if (type == 0) {
                            departmentPath.add(department);
                            pushTitle(department.getCompanyDepartmentName());
                        } else if (type == 1) {
                            jumpToTitle(index);
                        } else if (type == 2) {
                            goBack();
                        }
                        userList.clear();
                        departments.clear();
                        // Unlike the root response, organizations may be null here; the lists then
                        // stay empty.
                        if (data.getOrganizations() != null) {
                            if (data.getOrganizations().getApiCompanyUserVos() != null)
                                userList.addAll(data.getOrganizations().getApiCompanyUserVos());
                            if (data.getOrganizations().getDepartments() != null)
                                departments.addAll(data.getOrganizations().getDepartments());
                        }
                        departmentAdapter.setDepartments(departments);
                        markCheckedPersons();
                    }

                    @Override
                    public void showError(String msg, String code) {
                        if (PatchProxy.proxy(new Object[]{msg, code}, this, changeQuickRedirect, false, 12260, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        showWarningToast(msg);
                    }
                });
    }



    /**
     * The breadcrumb bar is shown only when there is more than the root entry.
     */
    public void updateTitleVisibility() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12251, null, Void.TYPE).isSupported) {
            return;
        }
        if (titles.size() > 1) {
            titleRecyclerView.setVisibility(View.VISIBLE);
        } else {
            titleRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 12253, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the startActivityForResult call in onClick. A successful
        // confirmation drops the whole selection and reloads the level the user was on.
        if (resultCode==Activity.RESULT_OK&&requestCode==0){
            isSelected=false;
            selectedPersons.clear();
            if (lastLoadWasRoot) {
                loadDepartments(false, 0);
            } else {
                // 加载子部门
                int index = departmentPath.size() - 1;
                enterDepartment(departmentPath.get(index), 1, index + 1);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12243, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        int id=v.getId();
        // Back icon: returns the current selection and the isSelected flag to the caller with
        // RESULT_OK, even when nothing was picked.
        if (id==R.id.left_view){
            Intent intent=new Intent();
            intent.putExtra("selectedPerson", (Serializable) selectedPersons);
            intent.putExtra("isSelected",isSelected);
            setResult(Activity.RESULT_OK,intent);
            finish();
        }else  if (id==R.id.right_view){
            // The confirmation screen is only opened with at least one person; otherwise a toast
            // asks for a choice.
            if (selectedPersons.size()==0){
                showCenterToast("请选择人员");
                return;
            }
            Intent intent=new Intent(this,AddPersonAffirmListActivity.class);
            intent.putExtra("person", (Serializable) selectedPersons);
            intent.putExtra("projectId", projectId);
            intent.putExtra("companyId",companyId);
            intent.putExtra("projectDepartmentId",projectDepartmentId);
            intent.putExtra("projectDepartmentName",projectDepartmentName);
            // Request code 0 is what onActivityResult checks for.
            startActivityForResult(intent,0);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 12252, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 12252, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        }
        // The back key climbs one level before leaving. With titles [root, A, B] and
        // departmentPath [A, B], it reloads A with type 2, and goBack then leaves [root, A] and
        // [A]. With two titles it reloads the root and cuts the breadcrumb to the root. At the
        // root it returns the selection like the back icon.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (titles.size() == 2) {
                // 返回根组织
                loadDepartments(true,0);
            } else if (titles.size() > 2) {
                // 返回上级部门
                enterDepartment(departmentPath.get(departmentPath.size() - 2), 2, departmentPath.size() - 2);
            } else {
                // 根组织返回到设置页面
                Intent intent=new Intent();
                intent.putExtra("selectedPerson", (Serializable) selectedPersons);
                intent.putExtra("isSelected",isSelected);
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Lists child departments by name. A row tap reports (1, layout position) to the listener so
     * onItemClick can tell it from a breadcrumb tap.
     */
    class MyAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect changeQuickRedirect;



        /**
         * Copies the given entries into the adapter's own list and redraws everything, so the
         * caller may clear its list afterwards.
         */
        public void setDepartments(List<SelectOrganizationBean.OrganizationsBean.DepartmentsBean> departments) {
            if (PatchProxy.proxy(new Object[]{departments}, this, changeQuickRedirect, false, 12262, new Class[]{List.class}, Void.TYPE).isSupported) {
                return;
            }
            this.departments.clear();
            this.departments.addAll(departments);
            notifyDataSetChanged();
        }

        private List<SelectOrganizationBean.OrganizationsBean.DepartmentsBean> departments=new ArrayList<>();

        private Context context;

        private ItemClickListener listener;

        public void setListener(ItemClickListener listener){
            this.listener=listener;
        }

        public MyAdapter(Context context) {

            this.context=context;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 12263, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
                return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 12263, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
            }
            // Inflated against the RecyclerView without attaching it, so the row keeps its declared
            // size.
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.person_manger_activity_item,parent,false));
        }

        @Override
        public int getItemCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12265, null, Integer.TYPE)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12265, null, Integer.TYPE);
            }

            return departments.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 12264, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            ViewHolder viewHolder=(ViewHolder)holder;
            viewHolder.nameView.setText(departments.get(position).getCompanyDepartmentName());

        }

        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
            public static ChangeQuickRedirect changeQuickRedirect;

            private TextView nameView;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                nameView=itemView.findViewById(R.id.personType);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12266, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // listener must be set before any row is tapped; initListeners sets it to the
                // activity.
                listener.onItemClick(1,getLayoutPosition());
            }
        }
    }
}
