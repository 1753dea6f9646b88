/*
 * Shows a confirmation list of people handed in by the launching screen, lets the user pick a
 * position for each row, and posts the whole set to the server. onCreate builds the views, wires
 * the row listener, then reads the intent extras and fills two parallel lists: persons drives what
 * the rows display, while beans holds what is sent. A row tap goes through MyAdapter's
 * ItemClickListener to showJobDialog, whose selection callback rewrites both lists at the same
 * index and refreshes that one row. The confirm button in the title bar serializes beans with Gson
 * and, on success, sets RESULT_OK and closes the screen.
 */
package com.valsario.jianyitong.ui.index.projectPerson.roadWork;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.ProjectPersonnelSelectJobDialog;
import com.valsario.jianyitong.model.AddPersonAffirmListBean;
import com.valsario.jianyitong.model.AddPersonBean;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.ProjectPersonnelSelcteDepartmentBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class AddPersonAffirmListActivity extends BaseActivity {
    /**
     * Every method below first calls PatchProxy.isSupport with its own changeQuickRedirect field.
     * When that returns true, the call is handed to PatchProxy.accessDispatch and the body
     * underneath is skipped, so each body only runs when the check is false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TitleView titleView;
    private RecyclerView recyclerView;
    private MyAdapter adapter;

    /**
     * Person objects shown in the list. Index i here matches index i in beans, and showJobDialog
     * relies on that pairing when it edits both lists at one position.
     */
    private List<AddPersonBean.Person> persons = new ArrayList<>();
    /**
     * Request payload, one entry per person, built in initData. Only this list reaches the server,
     * so a position chosen in the dialog must be written here to take effect.
     */
    private List<AddPersonAffirmListBean> beans = new ArrayList<>();

    /**
     * These are read from intent extras in initData and fall back to -1 when an extra is absent.
     * The same values are passed unchanged to the dialog and to the request.
     */
    private long projectId;
    private int projectDepartmentId ;
    private String projectDepartmentName;
    private int companyId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12166, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12166, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_person_affirm_activity);
        // Order matters: initViews creates adapter, and initItemClickListener and initData both
        // call methods on it, so running either of them first would hit a null adapter.
        initViews();
        initItemClickListener();
        initData();
    }

    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12169, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12169, null, Void.TYPE);
            return;
        }
        // The "person" extra must hold a serialized List of Person, because the loop below
        // iterates it directly.
        persons = (List<AddPersonBean.Person>) getIntent().getSerializableExtra("person");
        companyId = getIntent().getIntExtra("companyId",-1);
        projectId = getIntent().getLongExtra("projectId",-1);
        projectDepartmentId = getIntent().getIntExtra("projectDepartmentId",-1);
        projectDepartmentName = getIntent().getStringExtra("projectDepartmentName");
        // Each person gets a default entry. For example, three people with projectDepartmentId 7
        // yield three beans that all have jobId 7 and the same jobName, differing only in userId,
        // until the user changes a row.
        for (AddPersonBean.Person person : persons) {
            AddPersonAffirmListBean affirmListBean = new AddPersonAffirmListBean();
            affirmListBean.setProjectId(projectId);
            affirmListBean.setJobId(projectDepartmentId);  //记录最初选定的管理部门实体(department)
            affirmListBean.setUserId(person.getUserId());
            affirmListBean.setJobName(projectDepartmentName);
            beans.add(affirmListBean);
        }
        // The adapter copies the list's contents into its own list, but the Person objects are
        // shared. Edits made later to a Person therefore show up in the adapter after the next
        // refresh.
        adapter.setPersons(persons);
    }

    private void initItemClickListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12168, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12168, null, Void.TYPE);
            return;
        }
        // Every row tap reports its adapter position. The data argument is ignored here, and only
        // the position is used.
        adapter.setListener(new ItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(int position, Object data) {
                if (PatchProxy.isSupport(new Object[]{new Integer(position), data}, this, changeQuickRedirect, false, 12174, new Class[]{Integer.TYPE, Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Integer(position), data}, this, changeQuickRedirect, false, 12174, new Class[]{Integer.TYPE, Object.class}, Void.TYPE);
                    return;
                }
                showJobDialog(position);
            }
        });
    }


//选择管理部门dialog
    public void showJobDialog(final int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 12170, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 12170, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Opens the selection dialog for the current project, the department chosen on the
        // previous screen and the company. position is captured as final, so the callback, which
        // runs later, edits the row that was tapped.
        ProjectPersonnelSelectJobDialog dialog = new ProjectPersonnelSelectJobDialog(this, 2, projectId, projectDepartmentId, companyId,"选择职位", new ProjectPersonnelSelectJobDialog.SelectionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSelected(final int index, ProjectPersonnelSelcteDepartmentBean.ProjectDepartmentsBean data) {
                if (PatchProxy.isSupport(new Object[]{new Integer(index), data}, this, changeQuickRedirect, false, 12175, new Class[]{Integer.TYPE, ProjectPersonnelSelcteDepartmentBean.ProjectDepartmentsBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Integer(index), data}, this, changeQuickRedirect, false, 12175, new Class[]{Integer.TYPE, ProjectPersonnelSelcteDepartmentBean.ProjectDepartmentsBean.class}, Void.TYPE);
                    return;
                }
                // A null selection leaves both lists untouched, so the row keeps its previous job.
                if (data == null) {
                    return;
                }
                // The chosen project department replaces the default jobId and jobName written in
                // initData, so the request built by submitPersons carries this choice for this
                // person.
                beans.get(position).setJobId(data.getProjectDepartment().getProjectDepartmentId());
                beans.get(position).setJobName(data.getProjectDepartment().getProjectDepartmentName());
                // The row label is read from Person.getDepartment, so a new CompanyDepartment
                // holding only the chosen name is attached to the person. Its other fields stay
                // unset.
                AddPersonBean.Person.CompanyDepartment department = new AddPersonBean.Person.CompanyDepartment();
                department.setCompanyDepartmentName(data.getProjectDepartment().getProjectDepartmentName());
                persons.get(position).setDepartment(department);
                // Passes the activity's list again so the adapter's copy is rebuilt, then redraws
                // only this row.
                adapter.updateItem(position,persons);
            }
        });
        dialog.show();
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12167, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12167, null, Void.TYPE);
            return;
        }
        titleView = findViewById(R.id.titleView);
        recyclerView = findViewById(R.id.recyclerView);
        // The title bar's back icon closes the screen without sending anything, and its confirm
        // text submits the list.
        titleView.setTitleWithLeftIconAndRightText("添加人员", R.drawable.ic_back, "确认", new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 12172, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 12172, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                finish();
            }
        }, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 12173, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 12173, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                submitPersons();
            }
        });
        // Created here, before initItemClickListener and initData run, because both of them call
        // methods on it.
        adapter = new MyAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    public void submitPersons() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12171, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12171, null, Void.TYPE);
            return;
        }
        // All beans are sent as one JSON array string in a single form field named jsonStr. With
        // an empty list the array is empty and the request is still made.
        String addUsers = new Gson().toJson(beans);
        // The project id is part of the URL as well as of every bean.
        OkGo.<BaseResultModel>post(ApiUrls.getAddUsersToProjectUrl(projectId))
                .params("jsonStr",addUsers)
                .execute(new CustomJsonCallBack<BaseResultModel>(this) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String errorMsg, String errorCode) {
                        if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 12177, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 12177, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        // On failure the screen stays open with both lists unchanged, so confirm
                        // can be pressed again.
                        showWarningToast(errorMsg);
                    }

                    @Override
                    public void onDataReceived(BaseResultModel body) {
                        if (PatchProxy.isSupport(new Object[]{body}, this, changeQuickRedirect, false, 12178, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{body}, this, changeQuickRedirect, false, 12178, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        // handleResult does not read the body's contents.
                        handleResult(body);
                    }

                    public void handleResult(BaseResultModel body) {
                        if (PatchProxy.isSupport(new Object[]{body}, this, changeQuickRedirect, false, 12176, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{body}, this, changeQuickRedirect, false, 12176, new Class[]{BaseResultModel.class}, Void.TYPE);
                            return;
                        }
                        // Success shows a toast, reports RESULT_OK to the calling screen and
                        // closes this one.
                        showCenterToast("添加成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    /**
     * Holds its own list of Person references, filled by setPersons and replaced by updateItem,
     * and passes job-cell taps back to the activity through listener.
     */
    class MyAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        private Context context;
        private List<AddPersonBean.Person> persons = new ArrayList<>();
        private ItemClickListener listener;

        public MyAdapter(Context context) {
            this.context = context;
        }

        public void setPersons(List<AddPersonBean.Person> persons) {
            if (PatchProxy.isSupport(new Object[]{persons}, this, changeQuickRedirect, false, 12179, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{persons}, this, changeQuickRedirect, false, 12179, new Class[]{List.class}, Void.TYPE);
                return;
            }
            // Clearing before addAll replaces the contents rather than appending, so calling this
            // twice does not duplicate rows.
            this.persons.clear();
            this.persons.addAll(persons);
            notifyDataSetChanged();
        }

        public void updateItem(int position, List<AddPersonBean.Person> persons) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), persons}, this, changeQuickRedirect, false, 12180, new Class[]{Integer.TYPE, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{new Integer(position), persons}, this, changeQuickRedirect, false, 12180, new Class[]{Integer.TYPE, List.class}, Void.TYPE);
                return;
            }
            // The whole list is replaced, but only position is notified; other rows pick up
            // changes only when they are bound again.
            this.persons.clear();
            this.persons.addAll(persons);
            notifyItemChanged(position);
        }

        /**
         * A tap on a job cell calls onItemClick on this listener directly, so it has to be set
         * before rows can be tapped. initItemClickListener sets it during onCreate.
         */
        public void setListener(ItemClickListener listener) {
            this.listener = listener;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 12181, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
                return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 12181, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
            }
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.add_person_affirm_activity_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 12182, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 12182, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            ViewHolder viewHolder = (ViewHolder) holder;
            // When the person has no department, jobText is cleared.
            if (persons.get(position).getDepartment() != null) {
                viewHolder.jobText.setText(persons.get(position).getDepartment().getCompanyDepartmentName());
            } else {
                viewHolder.jobText.setText("");
            }

            viewHolder.personName.setText(persons.get(position).getUserName());
            viewHolder.photoNumber.setText(persons.get(position).getMobile());
            // Only the job cell is clickable. The handler uses the position bound at that time,
            // and the empty string passed as data is unused by the activity's listener.
            viewHolder.jobTextLayout.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 12184, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 12184, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    listener.onItemClick(position, "");
                }
            });
        }

        @Override
        public int getItemCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12183, null, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12183, null, Integer.TYPE)).intValue();
            }
            // The row count follows the adapter's copy, not the activity's list.
            return persons.size();
        }

        /**
         * Looks up the row's job cell and its name, phone and job text views once per inflated
         * view, so binding does not search the layout again.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            public static ChangeQuickRedirect changeQuickRedirect;

            private LinearLayout jobTextLayout;
            private TextView photoNumber, personName, jobText;

            public ViewHolder(View itemView) {
                super(itemView);
                jobTextLayout = itemView.findViewById(R.id.jobTextLayout);
                photoNumber = itemView.findViewById(R.id.photoNumber);
                personName = itemView.findViewById(R.id.personName);
                jobText = itemView.findViewById(R.id.jobText);
            }
        }
    }
}
