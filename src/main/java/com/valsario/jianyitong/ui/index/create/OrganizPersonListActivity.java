/*
 * Lists the people attached to one project for one company role, and lets the user add or remove
 * companies and people, including searching the platform for a company by its full name. onCreate
 * reads the role type and project id from the launching intent, and setupTitleView labels the
 * screen from the role. refreshList uses the grouped endpoint for role 9 and the single-company
 * endpoint for every other role, and the load callback rebuilds rootLayout as nested company, job
 * and person views. Every method first asks PatchProxy whether a replacement is registered in
 * changeQuickRedirect and, if so, runs that instead of its own body. Anonymous listeners and
 * callbacks reach private members through the static dispatch helpers at the bottom, so roleType
 * and projectId, read once in onCreate, drive every request.
 */
package com.valsario.jianyitong.ui.index.create;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.CustomDialog;
import com.valsario.jianyitong.dialog.CustomWithTitleDialog;
import com.valsario.jianyitong.dialog.CustomWithTitleDialog2;
import com.valsario.jianyitong.model.Company;
import com.valsario.jianyitong.model.CompanyResult;
import com.valsario.jianyitong.model.OrganCompPerson;
import com.valsario.jianyitong.model.ProjectPersons;
import com.valsario.jianyitong.model.UserResult;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.net.okgo.CustomStringCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.view.TitleView;

/**
 * Implements View.OnClickListener itself so the title bar's left and right views and the add
 * button all route into one onClick, which tells them apart by view id.
 */
public class OrganizPersonListActivity  extends BaseActivity implements View.OnClickListener {

    /**
     * Robust hook shared by every method: when PatchProxy.isSupport finds a replacement registered
     * here, accessDispatch or accessDispatchVoid runs it and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /** 公司角色key */
    public static final String ROLE_TYPE_KEY = "key_role_type";

    /**
     * Intent extra key for the project id. goToAddPerson forwards the id under the literal
     * "project_id" string instead of this constant, so the two must change together.
     */
    public static final String PROJECT_ID_KEY = "project_id";

    /** 列表根布局 */
    private LinearLayout rootLayout;
    /**
     * Handed to CustomJsonCallBack for the two list loads; their onReloadClick overrides re-run
     * the same request that failed.
     */
    private View loadErrorView;
    private TitleView titleView;
    /** 空布局 */
    private View emptyDataView;
    /**
     * Its text is set per role in setupTitleView, and a tap opens the company search dialog
     * through onClick.
     */
    private Button addButton;

    /**
     * Company role from the intent. Roles 0 to 3 and 9 get their own titles and prompts, and 9
     * also switches the list to the grouped endpoint. -1 means the extra was missing; then no case
     * in setupTitleView matches and the title and button text are left unchanged.
     */
    private int roleType = -1;
    /**
     * Project id from the intent, -1 when the extra is absent. Every request URL is built from it,
     * so it must be set before any load or delete runs.
     */
    private long projectId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // If a replacement for onCreate is registered, it runs instead and nothing below executes,
        // not even super.onCreate.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7597, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7597, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.project_org_person_list_activity);
        // The extras must be read before setupTitleView is called, because its switch depends on
        // roleType.
        roleType = getIntent().getIntExtra(ROLE_TYPE_KEY,-1);
        projectId = getIntent().getLongExtra(PROJECT_ID_KEY,-1L);
        rootLayout = findViewById(R.id.rootView);
        loadErrorView = findViewById(R.id.loadErrorView);
        titleView = findViewById(R.id.titleView);
        emptyDataView = findViewById(R.id.emptyData);
        // All listeners point at this activity, so onClick must handle each id registered here and
        // in setupTitleView.
        addButton = findViewById(R.id.btnAddOrgan);
        addButton.setOnClickListener(this);
        // Labels the title bar and button, then loads the list through refreshList.
        setupTitleView();
        refreshList();
    }

    private void setupTitleView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7598, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7598, null, Void.TYPE);
            return;
        }
        // Each known role sets its own title and button text. Any other value falls through with
        // no change.
        switch (roleType) {
            case 0:
                titleView.setTitleWithLeftIcon("建设单位人员", R.drawable.ic_back, this);
                addButton.setText("添加建设单位");
                break;
            case 1:
                titleView.setTitleWithLeftIcon("设计单位人员", R.drawable.ic_back, this);
                addButton.setText("添加设计单位");
                break;
            case 2:
                titleView.setTitleWithLeftIcon("施工单位人员", R.drawable.ic_back, this);
                addButton.setText("添加施工单位");
                break;
            case 3:
                titleView.setTitleWithLeftIcon("监理单位人员", R.drawable.ic_back, this);
                addButton.setText("添加监理单位");
                break;
            case 9:
                titleView.setRightButtonWidth(90);
                // Role 9 is the only role that gets a right-hand text button. Its width is set
                // before the text, and its click reaches onClick as R.id.right_view.
                titleView.setTitleWithLeftIconAndRightText("行政单位人员", R.drawable.ic_back, "添加单位", this,this);
                addButton.setText("添加行政单位");
                break;
        }
    }

    private void loadSinglePersons() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7615, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7615, null, Void.TYPE);
            return;
        }
        // Single-company list: posts companyType = roleType to the project-scoped URL. tag(this)
        // ties the request to this activity so OkGo can cancel it by that tag.
        PostRequest request = OkGo.post(ApiUrls.getSelectProjectUsersByRoleUrl(projectId))
                .tag(this)
                .params("companyType",roleType);
        // Receives loadErrorView so a failed load can be retried through onReloadClick below.
        request.execute(new CustomJsonCallBack<OrganCompPerson>(this,loadErrorView) {
            @Override
            public void showError(String msg,String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 7643, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 7643, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // Errors only produce a toast; the list views already on screen are left as they
                // are.
                OrganizPersonListActivity.this.showCenterToast(msg);
            }

            @Override
            public void onReloadClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7641, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 7641, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Runs the base reload handling first, then repeats the same single-company
                // request with the current roleType and projectId.
                super.onReloadClick(v);
                OrganizPersonListActivity.dispatchLoadSinglePersons(OrganizPersonListActivity.this);
            }

            @Override
            public void onDataReceived(OrganCompPerson result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 7644, new Class[]{OrganCompPerson.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 7644, new Class[]{OrganCompPerson.class}, Void.TYPE);
                    return;
                }
                showSinglePersons(result);
            }

            // Draws the single-company response on the activity's views, reaching them through the
            // static getters because this code runs inside the callback.
            public void showSinglePersons(OrganCompPerson result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 7642, new Class[]{OrganCompPerson.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 7642, new Class[]{OrganCompPerson.class}, Void.TYPE);
                    return;
                }
                // Old rows are cleared before the branch, so an empty response never leaves stale
                // companies on screen.
                OrganizPersonListActivity.dispatchGetRootLayout(OrganizPersonListActivity.this).removeAllViews();
                // A null company means this role has no company on the project, so only the empty
                // view is shown. Otherwise renderSingleCompany draws one company card with every
                // job group under it.
                if(result.getCompanyMessage() != null){
                    OrganizPersonListActivity.dispatchRenderSingleCompany(OrganizPersonListActivity.this, result);
                    OrganizPersonListActivity.dispatchGetEmptyDataView(OrganizPersonListActivity.this).setVisibility(View.GONE);
                }else{
                    OrganizPersonListActivity.dispatchGetEmptyDataView(OrganizPersonListActivity.this).setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void loadGroupedPersons() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7614, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7614, null, Void.TYPE);
            return;
        }
        // Grouped list used for role 9. It sends the same companyType parameter, but the response
        // carries one PersonGroup per company, each with its own name, status and id.
        PostRequest request = OkGo.post(ApiUrls.getSelectGovernmentAndUsersUrl(projectId))
                .tag(this)
                .params("companyType",roleType);
        request.execute(new CustomJsonCallBack<OrganCompPerson>(this,loadErrorView) {
            @Override
            public void showError(String msg,String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 7639, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 7639, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                OrganizPersonListActivity.this.showCenterToast(msg);
            }

            @Override
            public void onReloadClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7637, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 7637, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Reload repeats the grouped request rather than the single one, so the retry
                // stays on the endpoint that failed.
                super.onReloadClick(v);
                OrganizPersonListActivity.dispatchLoadGroupedPersons(OrganizPersonListActivity.this);
            }

            @Override
            public void onDataReceived(OrganCompPerson orgaCompPerson) {
                if (PatchProxy.isSupport(new Object[]{orgaCompPerson}, this, changeQuickRedirect, false, 7640, new Class[]{OrganCompPerson.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{orgaCompPerson}, this, changeQuickRedirect, false, 7640, new Class[]{OrganCompPerson.class}, Void.TYPE);
                    return;
                }
                showGroupedPersons(orgaCompPerson);
            }

            // Grouped counterpart of showSinglePersons. The decision rests on the size of the
            // group list instead of a company object.
            public void showGroupedPersons(OrganCompPerson orgaCompPerson) {
                if (PatchProxy.isSupport(new Object[]{orgaCompPerson}, this, changeQuickRedirect, false, 7638, new Class[]{OrganCompPerson.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{orgaCompPerson}, this, changeQuickRedirect, false, 7638, new Class[]{OrganCompPerson.class}, Void.TYPE);
                    return;
                }
                OrganizPersonListActivity.dispatchGetRootLayout(OrganizPersonListActivity.this).removeAllViews();
                // getUsersGroup() must be non-null here. An empty list shows the empty view, while
                // one or more groups are drawn as separate company cards.
                if(orgaCompPerson.getUsersGroup().size() > 0){
                    OrganizPersonListActivity.dispatchRenderCompanyGroups(OrganizPersonListActivity.this, orgaCompPerson);
                    OrganizPersonListActivity.dispatchGetEmptyDataView(OrganizPersonListActivity.this).setVisibility(View.GONE);
                }else{
                    OrganizPersonListActivity.dispatchGetEmptyDataView(OrganizPersonListActivity.this).setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Removes one person from one job. jobId and deletePersonId come from the row the user
     * confirmed in confirmDeletePerson.
     */
    private void deletePerson(long jobId,long deletePersonId) {
        if (PatchProxy.isSupport(new Object[]{new Long(jobId), new Long(deletePersonId)}, this, changeQuickRedirect, false, 7616, new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Long(jobId), new Long(deletePersonId)}, this, changeQuickRedirect, false, 7616, new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        // The delete URL is project-scoped; companyRoleType, jobId and deleteUserId identify the
        // assignment to remove.
        PostRequest request = OkGo.post(ApiUrls.getProjectUserDeleteUrl(projectId))
                .tag(this)
                .params("companyRoleType",roleType)
                .params("jobId",jobId)
                .params("deleteUserId",deletePersonId);
        // Uses the string callback because only success or failure matters; the reply body is not
        // read.
        request.execute(new CustomStringCallBack<String>(this) {
            @Override
            public void showError(String msg,String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 7646, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 7646, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                OrganizPersonListActivity.this.showCenterToast(msg);
            }

            @Override
            public void onDataReceived(String result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 7645, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 7645, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                // After a successful delete the whole list is reloaded through refreshList rather
                // than removing the row locally, so the shown rows come from the server's current
                // state.
                OrganizPersonListActivity.this.showCenterToast("删除成功");
                OrganizPersonListActivity.dispatchRefreshList(OrganizPersonListActivity.this);
            }
        });
    }

    /**
     * Reached only from the delete button of an unbound company card, after confirmation.
     */
    private void deleteCompany( long deleteCompanyId) {
        if (PatchProxy.isSupport(new Object[]{new Long(deleteCompanyId)}, this, changeQuickRedirect, false, 7617, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Long(deleteCompanyId)}, this, changeQuickRedirect, false, 7617, new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        // companyId is the current user's company, taken from ShareData, so a logged-in user must
        // be stored there. deleteCompanyId is the id of the card being removed.
        PostRequest request = OkGo.post(ApiUrls.getDeleteCompanyRoleUrl(projectId))
                .tag(this)
                .params("companyRoleType",roleType)
                .params("companyId", ShareData.getUser().getCompanyId())
                .params("deleteCompanyId",deleteCompanyId)
                .params("companyId",ShareData.getUser().getCompanyId());
        request.execute(new CustomStringCallBack<String>(this) {
            @Override
            public void showError(String msg,String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 7648, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 7648, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                OrganizPersonListActivity.this.showCenterToast(msg);
            }

            @Override
            public void onDataReceived(String result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 7647, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 7647, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                // Same pattern as deletePerson: a toast, then a full reload for the current role.
                OrganizPersonListActivity.this.showCenterToast("删除成功");
                OrganizPersonListActivity.dispatchRefreshList(OrganizPersonListActivity.this);
            }
        });
    }

    /**
     * name arrives already trimmed from the search dialog.
     */
    private void searchCompany(String name) {
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, 7618, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{name}, this, changeQuickRedirect, false, 7618, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The parameter key here is companyRole, unlike companyType in the list loads and
        // companyRoleType in the deletes and the manual add.
        PostRequest request = OkGo.post(ApiUrls.getSelectCompanyByNameUrl(projectId))
                .tag(this)
                .params("companyRole",roleType)
                .params("companyName",name);
        request.execute(new CustomJsonCallBack<CompanyResult>(this) {
            @Override
            public void showError(String msg,String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 7650, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 7650, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                OrganizPersonListActivity.this.showCenterToast(msg);
            }

            @Override
            public void onDataReceived(CompanyResult result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 7651, new Class[]{CompanyResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 7651, new Class[]{CompanyResult.class}, Void.TYPE);
                    return;
                }
                handleCompanyResult(result);
            }

            // Runs inside the callback but still sees searchCompany's name parameter, which is
            // what the not-found dialog offers to add by hand.
            public void handleCompanyResult(CompanyResult result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 7649, new Class[]{CompanyResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 7649, new Class[]{CompanyResult.class}, Void.TYPE);
                    return;
                }


                // A non-null company opens the match dialog. A null one opens the not-found dialog
                // with the text the user searched for.
                if(result.getCompany() != null){
                    OrganizPersonListActivity.dispatchShowCompanySearchResult(OrganizPersonListActivity.this, result.getCompany());
                }else {
                    OrganizPersonListActivity.dispatchShowCompanyNotFound(OrganizPersonListActivity.this, name);
                }
            }
        });
    }

    /**
     * Adds a company by name to this role. Both the matched-company button and the manual-add
     * confirm call it, so the name may be the platform's spelling or the user's typed text.
     */
    private void submitManualCompany(String name) {
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, 7620, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{name}, this, changeQuickRedirect, false, 7620, new Class[]{String.class}, Void.TYPE);
            return;
        }
        PostRequest request = OkGo.post(ApiUrls.getAddProjectCompanyRoleUrl(projectId))
                .tag(this)
                .params("companyRoleType",roleType)
                .params("companyName",name);
        request.execute(new CustomJsonCallBack<Object>(this) {
            @Override
            public void showError(String msg,String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 7655, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 7655, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // Failures use the warning toast style and leave this screen open so the user can
                // try again.
                OrganizPersonListActivity.this.showWarningToast(msg);
            }

            @Override
            public void onDataReceived( Object result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 7654, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 7654, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                // Success hands RESULT_OK back to whatever started this screen and closes it,
                // instead of refreshing the list here.
                OrganizPersonListActivity.this.setResult(RESULT_OK);
                OrganizPersonListActivity.this.finish();
            }
        });
    }

    private void addCompanyToProject(String name) {
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, 7619, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{name}, this, changeQuickRedirect, false, 7619, new Class[]{String.class}, Void.TYPE);
            return;
        }
        PostRequest request = OkGo.post(ApiUrls.getAddCompanyRoleToProjectUrl(projectId))
                .tag(this)
                .params("companyRole", roleType)
                .params("companyName", name);
        request.execute(new CustomStringCallBack<String>(this) {
            @Override
            public void showError(String msg,String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 7653, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 7653, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                OrganizPersonListActivity.this.showCenterToast(msg);
            }

            @Override
            public void onDataReceived( String result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 7652, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 7652, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                OrganizPersonListActivity.this.showCenterToast("添加成功");
                OrganizPersonListActivity.dispatchRefreshList(OrganizPersonListActivity.this);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 7601, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 7601, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        // Only request code 1, which goToAddPerson uses, is handled. A cancelled or failed add
        // leaves the list untouched, and other codes are ignored.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 1:
                if(resultCode == RESULT_OK){
                    refreshList();
                }
                break;
        }
    }

    /**
     * 刷新数据
     */
    private void refreshList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7599, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7599, null, Void.TYPE);
            return;
        }
        // Role 9 is the only role listed by company groups. Every other value, including the
        // missing-extra value -1, uses the single-company endpoint.
        if(roleType == 9){
            loadGroupedPersons();
        }else {
            loadSinglePersons();
        }
    }

    /**
     * 跳转到添加人员页面
     */
    private void goToAddPerson(long fgId, long companyId) {
        if (PatchProxy.isSupport(new Object[]{new Long(fgId), new Long(companyId)}, this, changeQuickRedirect, false, 7602, new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Long(fgId), new Long(companyId)}, this, changeQuickRedirect, false, 7602, new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        // The started screen receives job_id, company_id, project_id and the role under
        // ROLE_TYPE_KEY. Request code 1 makes onActivityResult reload the list when it returns
        // RESULT_OK.
        Intent intent = new Intent(this, AddOrganPersonActivity.class);
        intent.putExtra("job_id",fgId);
        intent.putExtra("company_id",companyId);
        intent.putExtra("project_id",projectId);
        intent.putExtra(ROLE_TYPE_KEY, roleType);
        startActivityForResult(intent, 1);
    }

    private void renderCompanyGroups(OrganCompPerson result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 7603, new Class[]{OrganCompPerson.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 7603, new Class[]{OrganCompPerson.class}, Void.TYPE);
            return;
        }
        // Each PersonGroup becomes its own company card holding one job block with its title
        // hidden; for example, three groups give three cards with their people listed directly
        // under each.
        rootLayout.removeAllViews();
        // Status and company id come from each group, so add and delete buttons are enabled or
        // hidden card by card.
        for (ProjectPersons.PersonGroup personGroup : result.getUsersGroup()) {
            ViewGroup companyComponentLayout = addCompanyComponent(personGroup.getCompanyStatus(),personGroup.getCompanyId(), rootLayout);
            ViewGroup companyLayout = addCompanyView(personGroup.getCompanyStatus(),personGroup.getCompanyName(),personGroup.getCompanyId(), companyComponentLayout);
            ViewGroup jobLayout = addJobView(personGroup.getCompanyStatus(),personGroup.getCompanyId(),personGroup.getJobId(),personGroup.getJobName(), companyLayout,false);
            // Person rows carry the group's job id, so a delete from this card removes the person
            // from that job only.
            for (UserResult.Person person : personGroup.getUsers()) {
                addPersonView(personGroup.getCompanyStatus(),personGroup.getJobId(),personGroup.getCompanyId(),person, jobLayout);
            }
        }
    }

    private void renderSingleCompany(OrganCompPerson result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 7604, new Class[]{OrganCompPerson.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 7604, new Class[]{OrganCompPerson.class}, Void.TYPE);
            return;
        }
        // Clears again so the method also starts empty when called on its own. Here only one
        // company card exists, built from getCompanyMessage().
        rootLayout.removeAllViews();
        Company company = result.getCompanyMessage();
        ViewGroup companyComponentLayout = addCompanyComponent(company.getCompanyStatus(),company.getCompanyId(), rootLayout);
        ViewGroup companyLayout = addCompanyView(company.getCompanyStatus(),company.getCompanyName(),company.getCompanyId(), companyComponentLayout);
        for (ProjectPersons.PersonGroup personGroup : result.getUsersGroup()) {
            // Each group becomes a titled job block under the single card; for example, two groups
            // give one card with two job titles. Every block takes the company's status, so an
            // unbound company enables add and delete on all of them.
            ViewGroup jobLayout = addJobView(company.getCompanyStatus(),company.getCompanyId(),personGroup.getJobId(),personGroup.getJobName(), companyLayout,true);
            for (UserResult.Person person : personGroup.getUsers()) {
                addPersonView(company.getCompanyStatus(),personGroup.getJobId(),company.getCompanyId(),person, jobLayout);
            }
        }
    }

    /**
     * 添加单位组合视图
     */
    private ViewGroup addCompanyComponent(int companyStatus,long companyId, ViewGroup rootLayout) {
        if (PatchProxy.isSupport(new Object[]{new Integer(companyStatus), new Long(companyId), rootLayout}, this, changeQuickRedirect, false, 7605, new Class[]{Integer.TYPE, Long.TYPE, ViewGroup.class}, ViewGroup.class)) {
            return (ViewGroup) PatchProxy.accessDispatch(new Object[]{new Integer(companyStatus), new Long(companyId), rootLayout}, this, changeQuickRedirect, false, 7605, new Class[]{Integer.TYPE, Long.TYPE, ViewGroup.class}, ViewGroup.class);
        }
        // Inflated without a parent, so the layout_ attributes on the XML root are not applied.
        // The card is appended at the end of rootLayout and returned so the company header can be
        // placed inside it.
        ViewGroup view = (ViewGroup)getLayoutInflater().inflate(R.layout.orga_company_component_layout,null);
        rootLayout.addView(view);
        return view;
    }

    /**
     * 添加单位视图
     * @param companyStatus 4未绑定，其他已绑定
     */
    private ViewGroup addCompanyView(int companyStatus,String companyName,long companyId, ViewGroup component) {
        if (PatchProxy.isSupport(new Object[]{new Integer(companyStatus), companyName, new Long(companyId), component}, this, changeQuickRedirect, false, 7606, new Class[]{Integer.TYPE, String.class, Long.TYPE, ViewGroup.class}, ViewGroup.class)) {
            return (ViewGroup) PatchProxy.accessDispatch(new Object[]{new Integer(companyStatus), companyName, new Long(companyId), component}, this, changeQuickRedirect, false, 7606, new Class[]{Integer.TYPE, String.class, Long.TYPE, ViewGroup.class}, ViewGroup.class);
        }
        // Builds the company header from the inflated row; the delete button is wired only in the
        // status 4 branch below.
        ViewGroup view = (ViewGroup)getLayoutInflater().inflate(R.layout.orga_company_layout,null);
        TextView txtStatus = view.findViewById(R.id.txtStatus);
        TextView txtCompanyName = view.findViewById(R.id.txtCompanyName);
        ImageButton btnDelete = view.findViewById(R.id.btnDelete);
        txtCompanyName.setText(companyName);
        // Status 4 shows red text and a working delete button. Any other status hides delete and
        // shows green text, so bound companies cannot be removed from this screen.
        if(companyStatus == 4){
            txtStatus.setText("（未绑定）");
            txtStatus.setTextColor(getResources().getColor(R.color.red_13));
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7636, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 7636, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Goes through the confirm dialog first; deletion only starts after the user
                    // accepts.
                    OrganizPersonListActivity.dispatchConfirmDeleteCompany(OrganizPersonListActivity.this, companyId);
                }
            });
        }else {
            btnDelete.setVisibility(View.GONE);
            txtStatus.setText("（已绑定）");
            txtStatus.setTextColor(getResources().getColor(R.color.green_15));
        }
        // Inserts before the component's last existing child rather than appending, so that child
        // stays at the bottom. With 2 children the header goes to index 1, with 1 child to index
        // 0, and with none also to index 0.
        component.addView(view,component.getChildCount()>0?component.getChildCount()-1:0);
        return view;
    }

    /**
     * 添加岗位人员组合视图
     */
    private ViewGroup addJobView(int companyStatus,long companyId,long jobId,String jobName, ViewGroup component,boolean alwaysShowJobName) {
        if (PatchProxy.isSupport(new Object[]{new Integer(companyStatus), new Long(companyId), new Long(jobId), jobName, component, new Boolean(alwaysShowJobName)}, this, changeQuickRedirect, false, 7607, new Class[]{Integer.TYPE, Long.TYPE, Long.TYPE, String.class, ViewGroup.class, Boolean.TYPE}, ViewGroup.class)) {
            return (ViewGroup) PatchProxy.accessDispatch(new Object[]{new Integer(companyStatus), new Long(companyId), new Long(jobId), jobName, component, new Boolean(alwaysShowJobName)}, this, changeQuickRedirect, false, 7607, new Class[]{Integer.TYPE, Long.TYPE, Long.TYPE, String.class, ViewGroup.class, Boolean.TYPE}, ViewGroup.class);
        }
        // Inflates one job block, whose add-person row and title are set up below.
        ViewGroup view = (ViewGroup)getLayoutInflater().inflate(R.layout.orga_job_person_component_layout,null);
        TextView txtJob = view.findViewById(R.id.txtJob);
        View addPersonLayout = view.findViewById(R.id.addPersonLayout);
        // The grouped view passes false because each card there holds a single job; the
        // single-company view passes true to tell its job blocks apart.
        if(!alwaysShowJobName){
            txtJob.setVisibility(View.GONE);
        }
        // Only status 4 makes the add-person row tappable. For other statuses the row is hidden,
        // so people can be added only under unbound companies.
        if(companyStatus == 4){
            addPersonLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7656, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 7656, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // jobId and companyId are the values captured for this block, so the new
                    // person lands in the job that was tapped.
                    OrganizPersonListActivity.dispatchGoToAddPerson(OrganizPersonListActivity.this, jobId, companyId);
                }
            });
        }else {
            addPersonLayout.setVisibility(View.GONE);
        }
        txtJob.setText(jobName);
        // Appended at the end, unlike headers and person rows, so job blocks appear in response
        // order.
        component.addView(view);
        return view;
    }

    /**
     * 添加人员视图
     */
    private View addPersonView(int companyStatus,long jobId,long companyId,final UserResult.Person person, ViewGroup component) {
        if (PatchProxy.isSupport(new Object[]{new Integer(companyStatus), new Long(jobId), new Long(companyId), person, component}, this, changeQuickRedirect, false, 7608, new Class[]{Integer.TYPE, Long.TYPE, Long.TYPE, UserResult.Person.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(companyStatus), new Long(jobId), new Long(companyId), person, component}, this, changeQuickRedirect, false, 7608, new Class[]{Integer.TYPE, Long.TYPE, Long.TYPE, UserResult.Person.class, ViewGroup.class}, View.class);
        }
        // Person rows show the name and mobile number. Delete stays visible only for status 4.
        View view = getLayoutInflater().inflate(R.layout.orga_person_layout,null);
        TextView txtName = view.findViewById(R.id.txtName);
        TextView txtPhone = view.findViewById(R.id.txtPhone);
        ImageButton btnDelete = view.findViewById(R.id.btnDelete);
        txtName.setText(person.getUserName());
        txtPhone.setText(person.getMobile());
        if(companyStatus == 4){
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7657, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 7657, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Sends the block's jobId together with the person's userId, so one person
                    // listed under two jobs is removed only from the tapped one.
                    OrganizPersonListActivity.dispatchConfirmDeletePerson(OrganizPersonListActivity.this, jobId, person.getUserId());
                }
            });
        }else {
            btnDelete.setVisibility(View.GONE);
        }
        // Same insertion rule as addCompanyView, so rows keep the order they were added in, above
        // the block's last child. With children [A, B], the first person goes to index 1, giving
        // [A, p1, B], and the second to index 2, giving [A, p1, p2, B].
        component.addView(view,component.getChildCount()>0?component.getChildCount()-1:0);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7600, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 7600, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The right title view exists only for role 9. It and the add button open the same search
        // dialog, and the left back icon closes the screen without setting a result.
        switch (v.getId()){
            case R.id.right_view:
                showSearchCompanyDialog();
                break;
            case R.id.left_view:
                finish();
                break;
            case R.id.btnAddOrgan:
                showSearchCompanyDialog();
                break;
        }
    }

    private void confirmDeleteCompany(long companyId) {
        if (PatchProxy.isSupport(new Object[]{new Long(companyId)}, this, changeQuickRedirect, false, 7610, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Long(companyId)}, this, changeQuickRedirect, false, 7610, new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        // Cancel only dismisses the dialog. Confirm starts deleteCompany, which reloads the list
        // on success.
        CustomDialog dialog = new CustomDialog(this);
        // companyId is captured from the card, so each card's dialog deletes its own company.
        dialog.showMessage("确认要删除该公司？", new CustomDialog.ConfirmCancelListener() {
            @Override
            public void onCancelClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7660, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 7660, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                dialog.dismiss();
            }

            @Override
            public void onConfirmClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7661, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 7661, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                OrganizPersonListActivity.dispatchDeleteCompany(OrganizPersonListActivity.this, companyId);
            }
        });
        dialog.show();
    }

    private void confirmDeletePerson(long jobId,long userId) {
        if (PatchProxy.isSupport(new Object[]{new Long(jobId), new Long(userId)}, this, changeQuickRedirect, false, 7609, new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Long(jobId), new Long(userId)}, this, changeQuickRedirect, false, 7609, new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        // Same flow as confirmDeleteCompany for a person; jobId and userId together pick which
        // assignment is removed.
        CustomDialog dialog = new CustomDialog(this);
        dialog.showMessage("确认要删除该人员？", new CustomDialog.ConfirmCancelListener() {
            @Override
            public void onCancelClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7658, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 7658, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                dialog.dismiss();
            }

            @Override
            public void onConfirmClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7659, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 7659, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                OrganizPersonListActivity.dispatchDeletePerson(OrganizPersonListActivity.this, jobId,userId);
            }
        });
        dialog.show();
    }

    private void showCompanySearchResult(Company company) {
        if (PatchProxy.isSupport(new Object[]{company}, this, changeQuickRedirect, false, 7612, new Class[]{Company.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{company}, this, changeQuickRedirect, false, 7612, new Class[]{Company.class}, Void.TYPE);
            return;
        }
        // A plain Dialog with the custom style is used here, rather than the shared dialog
        // classes, because the layout needs a name field and two buttons.
        final Dialog dialog = new Dialog(this, R.style.custom_dialog);
        View view = getLayoutInflater().inflate(R.layout.dialog_company_search_result, null);
        dialog.setContentView(view);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Width is 85% of the screen width. On a 1080-pixel-wide display that is (int)(1080 *
        // 0.85) = 918 pixels, with the fraction truncated by the cast.
        attributes.width = (int)(dm.widthPixels * 0.85);

        TextView txtCompanyName = view.findViewById(R.id.txtCompanyName);
        Button btnInputSign = view.findViewById(R.id.btnInputSign);
        Button btnResearch = view.findViewById(R.id.btnResearch);
        txtCompanyName.setText(company.getCompanyName());
        btnInputSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7664, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 7664, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Accepting the match submits the found company's own name, not the typed text.
                // The dialog is dismissed right after the request is queued, and on success
                // submitManualCompany closes the whole screen.
                dispatchSubmitManualCompany(OrganizPersonListActivity.this,company.getCompanyName());
                dialog.dismiss();
            }
        });
        btnResearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7665, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 7665, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Searching again opens a fresh search dialog and then dismisses this one, so no
                // stale match stays on screen.
                OrganizPersonListActivity.dispatchShowSearchCompanyDialog(OrganizPersonListActivity.this);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showCompanyNotFoundDialog(String name) {
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, 7613, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{name}, this, changeQuickRedirect, false, 7613, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Shown when the search returns no company. The confirm and cancel labels are set before
        // showMessage so the dialog opens with them.
        CustomWithTitleDialog dialog = new CustomWithTitleDialog(this);
        dialog.setIconResource(R.drawable.ic_edit);
        dialog.setConfirmText("手动添加");
        dialog.setCancelText("重新查找");
        // Cancel ("重新查找") reopens the search dialog. Confirm submits the typed name as a manually
        // added company.
        dialog.showMessage("是否手动添加企业？", "未在平台上查找到该企业是否手动添加该企业？", new CustomWithTitleDialog.ConfirmCancelListener() {
            @Override
            public void onCancelClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7666, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 7666, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                dispatchShowSearchCompanyDialog(OrganizPersonListActivity.this);
            }

            @Override
            public void onConfirmClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7667, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 7667, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // name is the trimmed search text, so the manual add uses exactly what was
                // searched for.
                OrganizPersonListActivity.dispatchSubmitManualCompany(OrganizPersonListActivity.this, name);
            }
        });
        dialog.show();
    }

    private void showSearchCompanyDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7611, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7611, null, Void.TYPE);
            return;
        }
        // The prompt names the full company type for the role. Roles outside the switch get no
        // prompt text.
        String searchNotice = "";
        switch (roleType){
            case 0:
                searchNotice = "输入建设单位全称";
                break;
            case 1:
                searchNotice = "输入设计单位全称";
                break;
            case 2:
                searchNotice = "输入施工单位全称";
                break;
            case 3:
                searchNotice = "输入监理单位全称";
                break;
            case 9:
                searchNotice = "输入行政单位全称";
                break;
        }
        // The confirm label is set before showMessage so the input dialog opens with it.
        CustomWithTitleDialog2 dialog = new CustomWithTitleDialog2(this);
        dialog.setIconResource(R.drawable.ic_edit);
        dialog.setConfirmText("查询");
        dialog.showMessage(searchNotice, new CustomWithTitleDialog2.InputConfirmListener() {
            @Override
            public void onInputConfirm(View v, String companyName) {
                if (PatchProxy.isSupport(new Object[]{v, companyName}, this, changeQuickRedirect, false, 7663, new Class[]{View.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v, companyName}, this, changeQuickRedirect, false, 7663, new Class[]{View.class, String.class}, Void.TYPE);
                    return;
                }
                // Dismisses before searching so the match or not-found dialog does not stack on
                // top of this one. The name is trimmed here, so companyName must be non-null.
                dialog.dismiss();
                OrganizPersonListActivity.dispatchSearchCompany(OrganizPersonListActivity.this, companyName.trim());
            }

            @Override
            public void onCancelClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7662, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 7662, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Cancel only closes the dialog; no request is sent.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The static entry points below let anonymous listeners and callbacks reach private members.
     * Each checks PatchProxy with a null receiver before calling the instance method on the given
     * activity.
     */
    public static void dispatchSubmitManualCompany(OrganizPersonListActivity activity, String name) {
        if (PatchProxy.isSupport(new Object[]{activity, name}, null, changeQuickRedirect, true, 7627, new Class[]{OrganizPersonListActivity.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, name}, null, changeQuickRedirect, true, 7627, new Class[]{OrganizPersonListActivity.class, String.class}, Void.TYPE);
        } else {
            // Called from both the match dialog and the not-found dialog.
            activity.submitManualCompany(name);
        }
    }

    public static void dispatchShowSearchCompanyDialog(OrganizPersonListActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 7628, new Class[]{OrganizPersonListActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, null, changeQuickRedirect, true, 7628, new Class[]{OrganizPersonListActivity.class}, Void.TYPE);
        } else {
            // Reached from the match dialog's search-again button and the not-found dialog's
            // cancel.
            activity.showSearchCompanyDialog();
        }
    }

    public static void dispatchSearchCompany(OrganizPersonListActivity activity, String companyName) {
        if (PatchProxy.isSupport(new Object[]{activity, companyName}, null, changeQuickRedirect, true, 7626, new Class[]{OrganizPersonListActivity.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, companyName}, null, changeQuickRedirect, true, 7626, new Class[]{OrganizPersonListActivity.class, String.class}, Void.TYPE);
        } else {
            // Receives the already trimmed name from the search dialog.
            activity.searchCompany(companyName);
        }
    }

    public static void dispatchDeleteCompany(OrganizPersonListActivity activity, long companyId) {
        if (PatchProxy.isSupport(new Object[]{activity, new Long(companyId)}, null, changeQuickRedirect, true, 7625, new Class[]{OrganizPersonListActivity.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, new Long(companyId)}, null, changeQuickRedirect, true, 7625, new Class[]{OrganizPersonListActivity.class, Long.TYPE}, Void.TYPE);
        } else {
            // Only reached after confirmDeleteCompany's confirm button.
            activity.deleteCompany(companyId);
        }
    }

    public static void dispatchDeletePerson(OrganizPersonListActivity activity, long jobId, long userId) {
        if (PatchProxy.isSupport(new Object[]{activity, new Long(jobId), new Long(userId)}, null, changeQuickRedirect, true, 7624, new Class[]{OrganizPersonListActivity.class, Long.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, new Long(jobId), new Long(userId)}, null, changeQuickRedirect, true, 7624, new Class[]{OrganizPersonListActivity.class, Long.TYPE, Long.TYPE}, Void.TYPE);
        } else {
            // Argument order is jobId, then userId, matching deletePerson's parameters.
            activity.deletePerson(jobId, userId);
        }
    }

    public static void dispatchConfirmDeletePerson(OrganizPersonListActivity activity, long jobId, long userId) {
        if (PatchProxy.isSupport(new Object[]{activity, new Long(jobId), new Long(userId)}, null, changeQuickRedirect, true, 7623, new Class[]{OrganizPersonListActivity.class, Long.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, new Long(jobId), new Long(userId)}, null, changeQuickRedirect, true, 7623, new Class[]{OrganizPersonListActivity.class, Long.TYPE, Long.TYPE}, Void.TYPE);
        } else {
            // Called from the delete button of a person row under an unbound company.
            activity.confirmDeletePerson(jobId, userId);
        }
    }

    public static void dispatchShowCompanyNotFound(OrganizPersonListActivity activity, String companyName) {
        if (PatchProxy.isSupport(new Object[]{activity, companyName}, null, changeQuickRedirect, true, 7635, new Class[]{OrganizPersonListActivity.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, companyName}, null, changeQuickRedirect, true, 7635, new Class[]{OrganizPersonListActivity.class, String.class}, Void.TYPE);
        } else {
            // companyName is the searched text, passed through so it can be added by hand.
            activity.showCompanyNotFoundDialog(companyName);
        }
    }

    public static void dispatchShowCompanySearchResult(OrganizPersonListActivity activity, Company company) {
        if (PatchProxy.isSupport(new Object[]{activity, company}, null, changeQuickRedirect, true, 7634, new Class[]{OrganizPersonListActivity.class, Company.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, company}, null, changeQuickRedirect, true, 7634, new Class[]{OrganizPersonListActivity.class, Company.class}, Void.TYPE);
        } else {
            // Called only when the search response holds a non-null company.
            activity.showCompanySearchResult(company);
        }
    }

    public static void dispatchRefreshList(OrganizPersonListActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 7633, new Class[]{OrganizPersonListActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, null, changeQuickRedirect, true, 7633, new Class[]{OrganizPersonListActivity.class}, Void.TYPE);
        } else {
            // Used after every successful delete so the reload endpoint follows the current
            // roleType.
            activity.refreshList();
        }
    }

    public static void dispatchRenderSingleCompany(OrganizPersonListActivity activity, OrganCompPerson result) {
        if (PatchProxy.isSupport(new Object[]{activity, result}, null, changeQuickRedirect, true, 7632, new Class[]{OrganizPersonListActivity.class, OrganCompPerson.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, result}, null, changeQuickRedirect, true, 7632, new Class[]{OrganizPersonListActivity.class, OrganCompPerson.class}, Void.TYPE);
        } else {
            // Called only after the load callback has cleared rootLayout and found a non-null
            // company.
            activity.renderSingleCompany(result);
        }
    }

    public static void dispatchLoadSinglePersons(OrganizPersonListActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 7631, new Class[]{OrganizPersonListActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, null, changeQuickRedirect, true, 7631, new Class[]{OrganizPersonListActivity.class}, Void.TYPE);
        } else {
            // Used by the single-list reload so the retry repeats the same endpoint.
            activity.loadSinglePersons();
        }
    }

    /**
     * Plain getter with no patch check; the load callbacks use it to show or hide the empty view
     * after each response.
     */
    public static View dispatchGetEmptyDataView(OrganizPersonListActivity activity) {
        return activity.emptyDataView;
    }

    public static void dispatchRenderCompanyGroups(OrganizPersonListActivity activity, OrganCompPerson result) {
        if (PatchProxy.isSupport(new Object[]{activity, result}, null, changeQuickRedirect, true, 7630, new Class[]{OrganizPersonListActivity.class, OrganCompPerson.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, result}, null, changeQuickRedirect, true, 7630, new Class[]{OrganizPersonListActivity.class, OrganCompPerson.class}, Void.TYPE);
        } else {
            // Called only when the grouped response has at least one group.
            activity.renderCompanyGroups(result);
        }
    }

    public static void dispatchLoadGroupedPersons(OrganizPersonListActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 7629, new Class[]{OrganizPersonListActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, null, changeQuickRedirect, true, 7629, new Class[]{OrganizPersonListActivity.class}, Void.TYPE);
        } else {
            // Used by the grouped-list reload so the retry repeats the same endpoint.
            activity.loadGroupedPersons();
        }
    }

    /**
     * Plain getter used by the load callbacks to clear the list before drawing.
     */
    public static LinearLayout dispatchGetRootLayout(OrganizPersonListActivity activity) {
        return activity.rootLayout;
    }

    public static void dispatchGoToAddPerson(OrganizPersonListActivity activity, long fgId, long companyId) {
        if (PatchProxy.isSupport(new Object[]{activity, new Long(fgId), new Long(companyId)}, null, changeQuickRedirect, true, 7622, new Class[]{OrganizPersonListActivity.class, Long.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, new Long(fgId), new Long(companyId)}, null, changeQuickRedirect, true, 7622, new Class[]{OrganizPersonListActivity.class, Long.TYPE, Long.TYPE}, Void.TYPE);
        } else {
            // fgId is passed on to goToAddPerson as the job id.
            activity.goToAddPerson(fgId, companyId);
        }
    }

    public static void dispatchConfirmDeleteCompany(OrganizPersonListActivity activity, long companyId) {
        if (PatchProxy.isSupport(new Object[]{activity, new Long(companyId)}, null, changeQuickRedirect, true, 7621, new Class[]{OrganizPersonListActivity.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, new Long(companyId)}, null, changeQuickRedirect, true, 7621, new Class[]{OrganizPersonListActivity.class, Long.TYPE}, Void.TYPE);
        } else {
            // Called from the delete button of an unbound company header.
            activity.confirmDeleteCompany(companyId);
        }
    }
}
