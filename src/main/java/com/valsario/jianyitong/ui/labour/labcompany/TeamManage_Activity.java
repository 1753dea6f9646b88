/*
 * Shows the work teams of one project for the logged-in user's company and opens a screen for
 * adding a team. onCreate reads "projectid" and "projectname" from the launching Intent, binds the
 * views, posts a request carrying the project id and the company id, and sets up the title bar.
 * The response replaces the contents of teamList, and a new adapter is built over that list. Every
 * resume after the first reloads, so the list is fetched again when the user comes back from the
 * add screen. The static accessors give the anonymous callback and the title listener access to
 * the private fields and to initRecyclerView.
 */
package com.valsario.jianyitong.ui.labour.labcompany;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.labour.TeamManage_Adapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.UnitdetialBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.view.TitleViewFormSearch;

import java.util.ArrayList;

public class TeamManage_Activity extends BaseFragmentActivity {
    /**
     * Each method first asks PatchProxy whether changeQuickRedirect redirects it, keyed by the
     * number passed in. If it does, the call is dispatched there and the rest of the method body
     * is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.controlbu_titleView)
    TitleViewFormSearch controlbu_titleView;
    @BindView(R.id.team_list)
    RecyclerView team_list;
    private boolean hasResumed;
    private int projectId;
    private String projectName;
    /**
     * A single list instance is kept for the life of the activity. Responses clear and refill it
     * in place, and each adapter made in initRecyclerView is handed this same list.
     */
    private ArrayList<UnitdetialBean.UnitdetialTitle> teamList = new ArrayList<>();

    /**
     * Returns the live list, not a copy. The callback clears it and refills it through this
     * reference.
     */
    public static ArrayList getTeamList(TeamManage_Activity teamManage_activity) {
        return teamManage_activity.teamList;
    }

    /**
     * This rebuilds the layout manager and the adapter rather than notifying an existing adapter
     * of changes.
     */
    public static void refreshRecyclerView(TeamManage_Activity teamManage_activity) {
        if (PatchProxy.isSupport(new Object[]{teamManage_activity}, null, changeQuickRedirect, true, 14001, new Class[]{TeamManage_Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{teamManage_activity}, null, changeQuickRedirect, true, 14001, new Class[]{TeamManage_Activity.class}, Void.TYPE);
            return;
        }
        teamManage_activity.initRecyclerView();
    }

    public static int getProjectId(TeamManage_Activity teamManage_activity) {
        return teamManage_activity.projectId;
    }

    public static String getProjectName(TeamManage_Activity teamManage_activity) {
        return teamManage_activity.projectName;
    }

    private void loadTeamData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13998, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13998, null, Void.TYPE);
            return;
        }
        // If the Intent had no "projectid", projectId is -1 and that value is still sent.
        // tag(this) files the request under this activity in OkGo, so it can be cancelled by tag.
        OkGo.<UnitdetialBean>post(ApiUrls.laborProjectGroupsUrl).tag(this).params("projectId", this.projectId).params("companyId", getLoginInfo().getmUserInfo().getCompanyId()).execute(new CustomJsonCallBack<UnitdetialBean>(this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDataReceived(UnitdetialBean data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 14003, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 14003, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                // The cast assumes the callback delivers the parsed body as a UnitdetialBean.
                handleLoadedData(data);
            }

            public void handleLoadedData(UnitdetialBean unitdetialBean) {
                if (PatchProxy.isSupport(new Object[]{unitdetialBean}, this, changeQuickRedirect, false, 14002, new Class[]{UnitdetialBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{unitdetialBean}, this, changeQuickRedirect, false, 14002, new Class[]{UnitdetialBean.class}, Void.TYPE);
                    return;
                }
                // The list is cleared before addAll so a reload replaces the rows instead of
                // appending to them. For example, 3 teams on screen and 4 in the new response
                // leaves 4 rows, not 7.
                TeamManage_Activity.getTeamList(TeamManage_Activity.this).clear();
                TeamManage_Activity.getTeamList(TeamManage_Activity.this).addAll(unitdetialBean.getData());
                TeamManage_Activity.refreshRecyclerView(TeamManage_Activity.this);
            }

            // A failed load leaves whatever list is already shown and tells the user with a toast.
            @Override
            public void showError(String msg, String errorCode) {
                showShortToast(msg);
            }
        });
    }

    /**
     * This runs only after a response arrives, so the RecyclerView has no adapter until the first
     * load succeeds. Each call creates a fresh adapter that is given projectId.
     */
    private void initRecyclerView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13999, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13999, null, Void.TYPE);
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        this.team_list.setLayoutManager(linearLayoutManager);
        TeamManage_Adapter teamManage_Adapter = new TeamManage_Adapter(this.teamList, this.projectId);
        this.team_list.setAdapter(teamManage_Adapter);
    }

    private void initTitleView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14000, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14000, null, Void.TYPE);
        } else {
            // The left icon closes the screen. The second right slot carries the add icon and
            // label and opens AddTeam_Activity.
            this.controlbu_titleView.setTitleWithRight2(R.drawable.ic_back_blank, R.drawable.icon_add, "班组人员管理", "添加", new TitleViewFormSearch.TitleClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void clickLeft(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 14004, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 14004, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    TeamManage_Activity.this.finish();
                }

                // The first right slot has no action.
                @Override
                public void clickRight1(View view) {
                }

                @Override
                public void clickRight2(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 14005, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 14005, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    Intent intent = new Intent(TeamManage_Activity.this, AddTeam_Activity.class);
                    // The extras use the same keys that onCreate reads. AddTeam_Activity therefore
                    // receives the project this screen was opened for, including -1 or null if
                    // those extras were missing here.
                    intent.putExtra("projectid", TeamManage_Activity.getProjectId(TeamManage_Activity.this));
                    intent.putExtra("projectname", TeamManage_Activity.getProjectName(TeamManage_Activity.this));
                    TeamManage_Activity.this.startActivity(intent);
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, 13997, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{bundle}, this, changeQuickRedirect, false, 13997, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.activity_team_manage_);
        // Binding must come before initTitleView, which uses controlbu_titleView, and before any
        // response reaches initRecyclerView, which uses team_list.
        ButterKnife.bind(this);
        this.projectId = getIntent().getIntExtra("projectid", -1);
        this.projectName = getIntent().getStringExtra("projectname");
        // The request is asynchronous, so starting it before the title setup does not race with
        // it. The response is handled later, after the views are bound.
        loadTeamData();
        initTitleView();
    }

    @Override
    protected void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13996, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13996, null, Void.TYPE);
            return;
        }
        // The first resume follows onCreate, which already loaded the data; reload on later ones.
        if (this.hasResumed) {
            loadTeamData();
        } else {
            // The flag is set once and never reset, so every later resume of this instance
            // reloads.
            this.hasResumed = true;
        }
        super.onResume();
    }
}
