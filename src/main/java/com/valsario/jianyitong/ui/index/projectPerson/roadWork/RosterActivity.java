/*
 * Shows a project's personnel roster as one scrolling list grouped into unit sections, and offers
 * a server-side fuzzy search whose results take the list's place. onCreate sets up the views, then
 * the search listeners, then reads the Intent extras, which starts the roster POST for projectId.
 * The response callback stores roster and privilegeType, then buildRosterList runs the five
 * section builders in an order chosen by unitType, appending into rows. MyAdapter draws rows by
 * each row's type, and MyVagueAdapter draws search hits. Tapping a person in either list opens
 * PersonParticularsActivity, and clearing the search box switches back from the results to the
 * full roster.
 */
package com.valsario.jianyitong.ui.index.projectPerson.roadWork;

import android.content.Context;
import android.content.Intent;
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
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.ProjectRosterBean;
import com.valsario.jianyitong.model.ProjectRosterVagueBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.LogUtil;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the state shared by the network callbacks, the listeners and the two lists. The static
 * helpers below let the anonymous classes read or assign private fields through the outer
 * instance.
 */
public class RosterActivity extends BaseActivity {
    /**
     * Read by every PatchProxy.isSupport check in this class. Instance methods pass it together
     * with this; the static invokeBuildRosterList passes it with null.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TitleView titleView;
    private EditText searchText;
    private RecyclerView recyclerView;
    /**
     * Adapter for the full roster; buildRosterList fills it from rows.
     */
    private MyAdapter adapter;
    private RecyclerView vagueRecyclerView;
    /**
     * Adapter for fuzzy-search hits. Its list becomes visible only when a search response arrives.
     */
    private MyVagueAdapter vagueAdapter;
    /**
     * Latest roster response, null until onRosterLoaded stores one. Every add...Units method
     * dereferences it, so those methods may only run after a response has been stored.
     */
    private ProjectRosterBean roster;

    /**
     * Comes from the "projectId" extra and is -1 when the caller omits it. Both request URLs are
     * built from it.
     */
    private long projectId;
    /**
     * Comes from the "unitType" extra and is -1 when absent. Values 0 to 3 choose which section
     * buildRosterList lists first; any other value puts the addGovernmentUnits section first.
     */
    private int unitType;
    /**
     * Copied from the roster response and sent with every search. It stays 0, the int default, if
     * a search is made before the roster has loaded.
     */
    private int privilegeType;
    /**
     * Flat display list of headings, people and placeholders. Only the add...Units methods append
     * to it, and setBeans copies it, so the adapter keeps a separate list.
     */
    private List<ProjectRosterBean.UsersBean.Bean> rows=new ArrayList<>();

    /**
     * Lets the editor listener and the text watcher reach the private search field from inside
     * their anonymous classes.
     */
    public static EditText getSearchText(RosterActivity rosterActivity) {
        return rosterActivity.searchText;
    }

    /**
     * Used by the text watcher and the search callback to show or hide the full roster list.
     */
    public static RecyclerView getRecyclerView(RosterActivity rosterActivity) {
        return rosterActivity.recyclerView;
    }

    /**
     * Used by the text watcher and the search callback to show or hide the search-result list.
     */
    public static RecyclerView getVagueRecyclerView(RosterActivity rosterActivity) {
        return rosterActivity.vagueRecyclerView;
    }

    public static MyVagueAdapter getVagueAdapter(RosterActivity rosterActivity) {
        return rosterActivity.vagueAdapter;
    }

    /**
     * Stores the response and returns the same object. onRosterLoaded ignores the return value.
     */
    public static ProjectRosterBean setRoster(RosterActivity rosterActivity, ProjectRosterBean projectRosterBean) {
        rosterActivity.roster = projectRosterBean;
        return projectRosterBean;
    }

    /**
     * Same pattern as setRoster: it assigns the field and returns the value that was assigned.
     */
    public static int setPrivilegeType(RosterActivity rosterActivity, int privilegeType) {
        rosterActivity.privilegeType = privilegeType;
        return privilegeType;
    }

    /**
     * Route the roster callback uses to reach the private buildRosterList. The method is static,
     * so its PatchProxy check passes null as the target.
     */
    public static void invokeBuildRosterList(RosterActivity rosterActivity) {
        if (PatchProxy.isSupport(new Object[]{rosterActivity}, null, changeQuickRedirect, true, 12327, new Class[]{RosterActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{rosterActivity}, null, changeQuickRedirect, true, 12327, new Class[]{RosterActivity.class}, Void.TYPE);
            return;
        }
        rosterActivity.buildRosterList();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Every method in this file opens with this test. When PatchProxy.isSupport returns true
        // for these arguments and changeQuickRedirect, the call is handed to PatchProxy's dispatch
        // method and the body below does not run. For non-void methods, the dispatched value is
        // returned.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12315, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12315, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // roster_activity must contain titleView, searchText, recyclerView and vagueRecyclerView,
        // because initViews looks each of them up by id.
        setContentView(R.layout.roster_activity);
        // These three calls must stay in this order. initViews creates searchText and both
        // adapters, bindSearchListeners attaches to searchText, and readIntentExtras starts the
        // request whose callback fills adapter; swapping them would dereference null fields.
        initViews();
        bindSearchListeners();
        readIntentExtras();
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12316, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12316, null, Void.TYPE);
            return;
        }
        this.titleView = (TitleView) findViewById(R.id.titleView);
        this.titleView.setTitleWithLeftIcon("花名册", R.drawable.ic_back, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 12328, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 12328, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Closes the screen without setting a result for the caller.
                RosterActivity.this.finish();
            }
        });
        this.searchText = (EditText) findViewById(R.id.searchText);
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Both lists use a vertical LinearLayoutManager and share the screen. Only the visibility
        // switches in the listeners and the search callback decide which list is seen.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The activity serves as each adapter's Context, so item clicks start
        // PersonParticularsActivity from it.
        this.adapter = new MyAdapter(this);
        this.recyclerView.setAdapter(this.adapter);
        this.vagueRecyclerView = (RecyclerView) findViewById(R.id.vagueRecyclerView);
        this.vagueRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.vagueAdapter = new MyVagueAdapter(this);
        this.vagueRecyclerView.setAdapter(this.vagueAdapter);
    }

    private void readIntentExtras() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12318, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12318, null, Void.TYPE);
            return;
        }
        // With no projectId extra this is -1, and the roster request still goes out using that
        // value.
        this.projectId = getIntent().getLongExtra("projectId", -1);
        this.unitType=getIntent().getIntExtra("unitType",-1);
        // The request starts only after both extras are read: its URL needs projectId, and the
        // list build in its callback needs unitType.
        loadRoster();
    }

    /**
     * POSTs to the roster URL for projectId, and the request is tagged with this activity. A
     * successful body goes through onDataReceived to onRosterLoaded. On error a warning toast
     * appears and rows is left untouched.
     */
    public void loadRoster() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12320, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12320, null, Void.TYPE);
            return;
        }
        ((PostRequest) OkGo.post(ApiUrls.getProjectRosterUrl(this.projectId)).tag(this)).execute(new CustomJsonCallBack<ProjectRosterBean>(this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Runs on success. The roster must be stored before invokeBuildRosterList, because
            // every add...Units method reads it. privilegeType is copied out here so later
            // searches can send it.
            public void onRosterLoaded(ProjectRosterBean data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 12334, new Class[]{ProjectRosterBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 12334, new Class[]{ProjectRosterBean.class}, Void.TYPE);
                    return;
                }
                RosterActivity.setRoster(RosterActivity.this, data);
                RosterActivity.setPrivilegeType(RosterActivity.this, data.getPrivilegeType());
                RosterActivity.invokeBuildRosterList(RosterActivity.this);
            }

            @Override
            public void showError(String detail, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{detail, errorCode}, this, changeQuickRedirect, false, 12335, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{detail, errorCode}, this, changeQuickRedirect, false, 12335, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // Only the detail argument reaches the toast; errorCode is not shown.
                RosterActivity.this.showWarningToast(detail);
            }

            @Override
            public void onDataReceived(ProjectRosterBean data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 12336, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 12336, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                onRosterLoaded(data);
            }
        });
    }

    /**
     * Attaches two listeners. The keyboard's search action starts a server query, and emptying the
     * box switches back to the full roster.
     */
    private void bindSearchListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12317, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12317, null, Void.TYPE);
            return;
        }
        this.searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (PatchProxy.isSupport(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 12329, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 12329, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
                } else if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Other actions return false so
                    // default handling continues. The emptiness test trims the text, but the
                    // search receives the untrimmed text: typing "  Li " passes the test and sends
                    // "  Li ".
                    if (!TextUtils.isEmpty(RosterActivity.getSearchText(RosterActivity.this).getText().toString().trim())) {
                        // The soft keyboard is hidden before the request starts, while the query
                        // text is still in the box.
                        RosterActivity.this.setSoftInputAlwaysHidden();
                        RosterActivity.this.searchRoster(RosterActivity.getSearchText(RosterActivity.this).getText().toString());
                    } else {
                        // An empty or whitespace-only query sends no request and only shows a
                        // centered toast. true is still returned, so the search key is consumed
                        // either way.
                        RosterActivity.this.showCenterToast("请输入查找内容");
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        // Only the change to empty text is handled. The full roster becomes visible (0 is
        // View.VISIBLE) and the results are hidden (8 is View.GONE). Editing to any non-empty
        // value leaves the visible list as it is until the next search response.
        this.searchText.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 12330, new Class[]{Editable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 12330, new Class[]{Editable.class}, Void.TYPE);
                } else if (TextUtils.isEmpty(s.toString())) {
                    RosterActivity.getRecyclerView(RosterActivity.this).setVisibility(View.VISIBLE);
                    RosterActivity.getVagueRecyclerView(RosterActivity.this).setVisibility(View.GONE);
                }
            }

            // Not used; only afterTextChanged reacts to edits.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    /**
     * Converts the stored roster into rows, section by section, then copies rows into adapter. For
     * example, unitType 1 yields the design, construction, build, supervision and government
     * sections in that order. rows is never cleared in this class, so each call appends another
     * full pass of sections.
     */
    private void buildRosterList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12321, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12321, null, Void.TYPE);
            return;
        }
        // The viewer's own unit type is listed first
        if (this.unitType==0){
               addConstructionUnits();
               addBuildUnits();
               addDesignUnits();
               addSupervisionUnits();
               addGovernmentUnits();
        }else if (this.unitType==1){
               addDesignUnits();
               addConstructionUnits();
               addBuildUnits();
               addSupervisionUnits();
               addGovernmentUnits();
        }else if (this.unitType==2){
               addBuildUnits();
               addConstructionUnits();
               addDesignUnits();
               addSupervisionUnits();
               addGovernmentUnits();
        }else if (this.unitType==3){
               addSupervisionUnits();
               addConstructionUnits();
               addBuildUnits();
               addDesignUnits();
               addGovernmentUnits();
        }else {
               // unitType -1 (no extra) and any value other than 0 to 3 land here.
               addGovernmentUnits();
               addConstructionUnits();
               addBuildUnits();
               addDesignUnits();
               addSupervisionUnits();
        }
        // setBeans copies rows into the adapter's own list and redraws every row.
        this.adapter.setBeans(this.rows);
    }

    /**
     * POSTs the fuzzy search to the URL for projectId with two form fields: "str", the query as
     * typed, and "privilegeType", from the last roster response. On success the result list
     * replaces the full roster on screen. On error a warning toast shows the message and neither list
     * changes.
     */
    public void searchRoster(String keyword) {
        if (PatchProxy.isSupport(new Object[]{keyword}, this, changeQuickRedirect, false, 12319, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{keyword}, this, changeQuickRedirect, false, 12319, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Example: query "Li" with privilegeType 2 and projectId 7 logs "Li----2----7" under the
        // tag "ProjectRosterVagueBean".
        LogUtil.errorTagged("ProjectRosterVagueBean", keyword+"----"+privilegeType+"----"+this.projectId);
        ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.getSelectProjectUsersByLikeUrl(this.projectId)).tag(this)).params("str", keyword)).params("privilegeType", this.privilegeType)).execute(new CustomJsonCallBack<ProjectRosterVagueBean>(this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Each successful search fully replaces the previous hits. An empty result still hides
            // the full roster, leaving an empty visible list until the box is cleared.
            public void onVagueResult(ProjectRosterVagueBean data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 12331, new Class[]{ProjectRosterVagueBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 12331, new Class[]{ProjectRosterVagueBean.class}, Void.TYPE);
                    return;
                }
                RosterActivity.getRecyclerView(RosterActivity.this).setVisibility(View.GONE);
                RosterActivity.getVagueRecyclerView(RosterActivity.this).setVisibility(View.VISIBLE);
                // data.getUsers() must be non-null, because setUsers passes it to
                // ArrayList.addAll.
                RosterActivity.getVagueAdapter(RosterActivity.this).setUsers(data.getUsers());
            }

            @Override
            public void showError(String detail, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{detail, errorCode}, this, changeQuickRedirect, false, 12332, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{detail, errorCode}, this, changeQuickRedirect, false, 12332, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                RosterActivity.this.showWarningToast(detail);
            }

            @Override
            public void onDataReceived(ProjectRosterVagueBean data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 12333, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 12333, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                onVagueResult(data);
            }
        });
    }

    /**
     * Adapter for search hits. Every row uses the same person layout, so viewType is ignored and
     * there is a single holder class.
     */
    class MyVagueAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The adapter's own copy of the latest hits. setUsers replaces it wholesale, and the bind
         * and click code read it by position.
         */
        private List<ProjectRosterVagueBean.UsersBean> users = new ArrayList<>();
        private Context context;

        public MyVagueAdapter(Context context) {
            this.context = context;
        }

        /**
         * These static accessors let the nested ViewHolder's click handler reach the adapter's
         * context and list.
         */
        public static Context getContext(MyVagueAdapter vagueAdapter) {
            return vagueAdapter.context;
        }

        public static List getUsers(MyVagueAdapter vagueAdapter) {
            return vagueAdapter.users;
        }

        /**
         * Clears first, then copies, so the caller's list is not retained. users must be
         * non-null, and notifyDataSetChanged redraws every row rather than animating changes.
         */
        public void setUsers(List<ProjectRosterVagueBean.UsersBean> users) {
            if (PatchProxy.isSupport(new Object[]{users}, this, changeQuickRedirect, false, 12343, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{users}, this, changeQuickRedirect, false, 12343, new Class[]{List.class}, Void.TYPE);
                return;
            }
            this.users.clear();
            this.users.addAll(users);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 12344, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
                return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 12344, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
            }
            // station_activity_item3 is also used for MyAdapter's person rows, and must contain
            // personIcon, personName, personPhoto and personJob.
            return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.station_activity_item3, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 12345, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 12345, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            ViewHolder viewHolder = (ViewHolder) holder;
            // The avatar is requested only when the URL is non-empty; otherwise any pending load
            // is cancelled and the ImageView gets the layout's default avatar again.
            if (!TextUtils.isEmpty(this.users.get(position).getAvatarImgUrl())) {
                ImageLoader.getInstance().displayImage(this.users.get(position).getAvatarImgUrl(), viewHolder.icon);
            } else {
                ImageLoader.getInstance().cancelDisplayTask(viewHolder.icon);
                viewHolder.icon.setImageResource(R.drawable.icon_default_avatar);
            }
            viewHolder.name.setText(this.users.get(position).getUserName());
            viewHolder.photo.setText(this.users.get(position).getMobile());
            // getProjectDepartment() must be non-null for every hit, because its name is read
            // without a check.
            viewHolder.job.setText(this.users.get(position).getProjectDepartment().getProjectDepartmentName());
        }

        @Override
        public int getItemCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12346, null, Integer.TYPE)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12346, null, Integer.TYPE);
            }
            return this.users.size();
        }

        /**
         * Each holder is its own click listener, so the whole row responds to taps.
         */
        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public static ChangeQuickRedirect changeQuickRedirect;
            private ImageView icon;
            private TextView job;
            private TextView name;
            private TextView photo;

            public ViewHolder(View view) {
                super(view);
                view.setOnClickListener(this);
                this.icon = (ImageView) view.findViewById(R.id.personIcon);
                this.name = (TextView) view.findViewById(R.id.personName);
                this.photo = (TextView) view.findViewById(R.id.personPhoto);
                this.job = (TextView) view.findViewById(R.id.personJob);
            }

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 12347, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 12347, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The clicked user is read at click time by getLayoutPosition(), so the extras
                // match the row currently drawn there.
                Intent intent = new Intent(MyVagueAdapter.getContext(MyVagueAdapter.this), PersonParticularsActivity.class);
                // PersonParticularsActivity receives only "userName" and "userMobile" from this
                // list.
                intent.putExtra("userName", ((ProjectRosterVagueBean.UsersBean) MyVagueAdapter.getUsers(MyVagueAdapter.this).get(getLayoutPosition())).getUserName());
                intent.putExtra("userMobile", ((ProjectRosterVagueBean.UsersBean) MyVagueAdapter.getUsers(MyVagueAdapter.this).get(getLayoutPosition())).getMobile());
                MyVagueAdapter.getContext(MyVagueAdapter.this).startActivity(intent);
            }
        }
    }

    /**
     * Adapter for the full roster. Each row's getType() is used as its view type: 0 is a person, 1
     * is a section heading, and any other value (the 2 set for empty sections) gets the
     * placeholder layout.
     */
    class MyAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The adapter's own copy of rows, filled by setBeans and read by position in binding and
         * clicks.
         */
        private List<ProjectRosterBean.UsersBean.Bean> beans = new ArrayList<>();
        private Context context;

        public MyAdapter(Context context) {
            this.context = context;
        }

        public static Context getContext(MyAdapter myAdapter) {
            return myAdapter.context;
        }

        public static List getBeans(MyAdapter myAdapter) {
            return myAdapter.beans;
        }

        /**
         * Same clear-then-copy replacement as MyVagueAdapter.setUsers; beans must be non-null.
         */
        public void setBeans(List<ProjectRosterBean.UsersBean.Bean> beans) {
            if (PatchProxy.isSupport(new Object[]{beans}, this, changeQuickRedirect, false, 12337, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{beans}, this, changeQuickRedirect, false, 12337, new Class[]{List.class}, Void.TYPE);
                return;
            }
            this.beans.clear();
            this.beans.addAll(beans);
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 12339, new Class[]{Integer.TYPE}, Integer.TYPE)) {
                return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 12339, new Class[]{Integer.TYPE}, Integer.TYPE);
            }
            // Heading and placeholder rows get types 1 and 2 in the add...Units methods. Users
            // from the server are drawn as persons only when their own getType() is 0.
            return this.beans.get(position).getType();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 12338, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
                return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 12338, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
            } else if (viewType == 0) {
                // Type 0 rows use the same person layout as the search results.
                return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.station_activity_item3, parent, false));
            } else {
                if (viewType == 1) {
                    // Type 1 rows use the heading layout, whose indicatorText is filled during
                    // binding.
                    return new ViewHolderIndicator(LayoutInflater.from(this.context).inflate(R.layout.add_person_indicator, parent, false));
                }
                // Every remaining type, including 2, gets rosterdef_item, which onBindViewHolder
                // leaves unbound.
                return new ViewHolderDefIndicator(LayoutInflater.from(this.context).inflate(R.layout.rosterdef_item, parent, false));
            }
        }

        /**
         * Binds according to the row's type. Persons get avatar, name, mobile and department;
         * headings get their getHeadLetter() text; placeholders get nothing.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 12340, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 12340, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
            } else if (getItemViewType(position) == 0) {
                // In this holder, job receives the avatar, icon the user name, name the mobile and
                // photo the department name, matching the ids assigned in the constructor.
                ViewHolder viewHolder = (ViewHolder) holder;
                if (!TextUtils.isEmpty(this.beans.get(position).getAvatarImgUrl())) {
                    ImageLoader.getInstance().displayImage(this.beans.get(position).getAvatarImgUrl(), viewHolder.job);
                } else {
                    ImageLoader.getInstance().cancelDisplayTask(viewHolder.job);
                    viewHolder.job.setImageResource(R.drawable.icon_default_avatar);
                }
                // As in the search list, getProjectDepartment() must be non-null for every person
                // row.
                viewHolder.icon.setText(this.beans.get(position).getUserName());
                viewHolder.name.setText(this.beans.get(position).getMobile());
                viewHolder.photo.setText(this.beans.get(position).getProjectDepartment().getProjectDepartmentName());
            } else if (getItemViewType(position) == 1) {
                ((ViewHolderIndicator) holder).indicatorText.setText(this.beans.get(position).getHeadLetter());
            }
        }

        @Override
        public int getItemCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12341, null, Integer.TYPE)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12341, null, Integer.TYPE);
            }
            return this.beans.size();
        }

        /**
         * Only this holder registers a click listener, so tapping a heading or placeholder row
         * does nothing.
         */
        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public static ChangeQuickRedirect changeQuickRedirect;
            private ImageView job;
            private TextView icon;
            private TextView name;
            private TextView photo;

            public ViewHolder(View view) {
                super(view);
                view.setOnClickListener(this);
                // The id-to-field mapping is personIcon to job, personName to icon, personPhoto to
                // name and personJob to photo; onBindViewHolder relies on exactly this pairing.
                this.job = (ImageView) view.findViewById(R.id.personIcon);
                this.icon = (TextView) view.findViewById(R.id.personName);
                this.name = (TextView) view.findViewById(R.id.personPhoto);
                this.photo = (TextView) view.findViewById(R.id.personJob);
            }

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 12342, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 12342, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Same lookup by layout position and the same two extras as the search list's
                // click handler.
                Intent intent = new Intent(MyAdapter.getContext(MyAdapter.this), PersonParticularsActivity.class);
                intent.putExtra("userName", ((ProjectRosterBean.UsersBean.Bean) MyAdapter.getBeans(MyAdapter.this).get(getLayoutPosition())).getUserName());
                intent.putExtra("userMobile", ((ProjectRosterBean.UsersBean.Bean) MyAdapter.getBeans(MyAdapter.this).get(getLayoutPosition())).getMobile());
                MyAdapter.getContext(MyAdapter.this).startActivity(intent);
            }
        }

        /**
         * Holder for a type-1 heading row; it keeps only the text view that receives the heading
         * text.
         */
        class ViewHolderIndicator extends RecyclerView.ViewHolder {
            public static ChangeQuickRedirect changeQuickRedirect;
            private TextView indicatorText;

            public ViewHolderIndicator(View view) {
                super(view);
                this.indicatorText = (TextView) view.findViewById(R.id.indicatorText);
            }
        }

        /**
         * Holder for the placeholder row shown under a heading whose section list is empty; no
         * data is bound to it.
         */
        class ViewHolderDefIndicator extends RecyclerView.ViewHolder {
            public ViewHolderDefIndicator(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Appends the getBuild() section to rows. Its shape is shared by the other four add...Units
     * methods: a type-1 heading, the users in list order, and a type-2 placeholder only when the
     * list is empty. A null list adds nothing, so that section disappears; roster and its
     * getUsers() must already be non-null.
     */
    public void addBuildUnits() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12323, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12323, null, Void.TYPE);
            return;
        }
        if (this.roster.getUsers().getBuild() != null) {
            // The loop runs size()+1 times, with index 0 reserved for the heading. With 2 users it
            // adds heading, user 0 and user 1 (three rows); with 0 users it adds only the heading,
            // and the check below then adds the placeholder.
            for (int i = 0; i < this.roster.getUsers().getBuild().size() + 1; i++) {
                if (i == 0) {
                    ProjectRosterBean.UsersBean.Bean bean = new ProjectRosterBean.UsersBean.Bean();
                    bean.setHeadLetter("施工单位");
                    bean.setType(1);
                    this.rows.add(bean);
                } else {
                    // i - 1 skips the heading slot, so i = 1 appends the first user. The list's
                    // own objects are appended to rows.
                    this.rows.add(this.roster.getUsers().getBuild().get(i - 1));
                }
            }
            // An empty list gets a type-2 row, so the heading is followed by the rosterdef_item
            // layout instead of nothing.
            if (this.roster.getUsers().getBuild().size() == 0) {
                ProjectRosterBean.UsersBean.Bean emptyRow = new ProjectRosterBean.UsersBean.Bean();
                emptyRow.setType(2);
                this.rows.add(emptyRow);
            }
        }
    }

    /**
     * Appends the getConstruction() section. The heading row carries this method's heading text,
     * and the same empty-list and null-list rules as addBuildUnits apply.
     */
    public void addConstructionUnits() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12322, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12322, null, Void.TYPE);
            return;
        }
        // A null getConstruction() skips the section entirely, so no heading for it appears in the
        // list.
        if (this.roster.getUsers().getConstruction() != null) {
            for (int i = 0; i < this.roster.getUsers().getConstruction().size() + 1; i++) {
                if (i == 0) {
                    ProjectRosterBean.UsersBean.Bean bean = new ProjectRosterBean.UsersBean.Bean();
                    bean.setHeadLetter("建设单位");
                    bean.setType(1);
                    this.rows.add(bean);
                } else {
                    this.rows.add(this.roster.getUsers().getConstruction().get(i - 1));
                }
            }
            if (this.roster.getUsers().getConstruction().size() == 0) {
                ProjectRosterBean.UsersBean.Bean emptyRow = new ProjectRosterBean.UsersBean.Bean();
                emptyRow.setType(2);
                this.rows.add(emptyRow);
            }
        }
    }

    /**
     * Appends the getDesign() section with its own heading text. It follows the same heading,
     * users and placeholder pattern, and is skipped when the list is null.
     */
    public void addDesignUnits() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12324, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12324, null, Void.TYPE);
            return;
        }
        if (this.roster.getUsers().getDesign() != null) {
            // For example, a design list of 3 users makes 4 iterations: the heading at i = 0, then
            // users 0, 1 and 2.
            for (int i = 0; i < this.roster.getUsers().getDesign().size() + 1; i++) {
                if (i == 0) {
                    ProjectRosterBean.UsersBean.Bean bean = new ProjectRosterBean.UsersBean.Bean();
                    bean.setHeadLetter("设计单位");
                    bean.setType(1);
                    this.rows.add(bean);
                } else {
                    this.rows.add(this.roster.getUsers().getDesign().get(i - 1));
                }
            }
            if (this.roster.getUsers().getDesign().size() == 0) {
                ProjectRosterBean.UsersBean.Bean emptyRow = new ProjectRosterBean.UsersBean.Bean();
                emptyRow.setType(2);
                this.rows.add(emptyRow);
            }
        }
    }

    /**
     * Appends the getGovernment() section. It comes first when unitType is not 0 to 3, and last in
     * every other order.
     */
    public void addGovernmentUnits() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12325, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12325, null, Void.TYPE);
            return;
        }
        // A null list omits both the heading and the placeholder for this section.
        if (this.roster.getUsers().getGovernment() != null) {
            for (int i = 0; i < this.roster.getUsers().getGovernment().size() + 1; i++) {
                if (i == 0) {
                    ProjectRosterBean.UsersBean.Bean bean = new ProjectRosterBean.UsersBean.Bean();
                    bean.setHeadLetter("行政单位");
                    bean.setType(1);
                    this.rows.add(bean);
                } else {
                    this.rows.add(this.roster.getUsers().getGovernment().get(i - 1));
                }
            }
            if (this.roster.getUsers().getGovernment().size() == 0) {
                ProjectRosterBean.UsersBean.Bean emptyRow = new ProjectRosterBean.UsersBean.Bean();
                emptyRow.setType(2);
                this.rows.add(emptyRow);
            }
        }
    }

    /**
     * Appends the getSupervision() section, which comes first only for unitType 3. The heading and
     * placeholder rules are the same as in the other section builders.
     */
    public void addSupervisionUnits() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12326, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12326, null, Void.TYPE);
            return;
        }
        if (this.roster.getUsers().getSupervision() != null) {
            for (int i = 0; i < this.roster.getUsers().getSupervision().size() + 1; i++) {
                if (i == 0) {
                    ProjectRosterBean.UsersBean.Bean bean = new ProjectRosterBean.UsersBean.Bean();
                    bean.setHeadLetter("监理单位");
                    bean.setType(1);
                    this.rows.add(bean);
                } else {
                    this.rows.add(this.roster.getUsers().getSupervision().get(i - 1));
                }
            }
            // An empty supervision list leaves heading plus placeholder, two rows in total.
            if (this.roster.getUsers().getSupervision().size() == 0) {
                ProjectRosterBean.UsersBean.Bean emptyRow = new ProjectRosterBean.UsersBean.Bean();
                emptyRow.setType(2);
                this.rows.add(emptyRow);
            }
        }
    }
}
