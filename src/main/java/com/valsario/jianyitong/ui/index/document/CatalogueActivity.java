/*
 * Shows a project's dashboard: two circular gauges and text for progress and income, plus a
 * three-column grid of tiles that open the project's sub-pages. initViews reads the project
 * identifiers from the launching Intent and wires the grid. initData then starts three independent
 * requests. The grid starts with only the project-info tile, and the other tiles are appended when
 * PrivilegeLoader returns, each gated by a PermissionManager check. The company role type arrives
 * separately and is only read when the funds tile is tapped. The funds figures are fetched again
 * on every resume.
 */
package com.valsario.jianyitong.ui.index.document;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.category.CategoryAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.base.BaseRecyclerAdapter;
import com.valsario.jianyitong.base.JYTBaseActivity;
import com.valsario.jianyitong.model.CatalogueListBean;
import com.valsario.jianyitong.model.CheckUserPrivilegesBean;
import com.valsario.jianyitong.model.CompanyRoleTypeBean;
import com.valsario.jianyitong.model.ProjectFundsInfo;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.index.create.info.base.NewProjectInfoActivity;
import com.valsario.jianyitong.ui.index.document.newCapital.FundsManagementActivity;
import com.valsario.jianyitong.ui.index.document.newProject.NewProjectFileActivity;
import com.valsario.jianyitong.ui.index.projectPerson.roadWork.PersonMangerActivity;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.util.PrivilegeLoader;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.view.LeftCircleView;
import com.valsario.jianyitong.view.RightCircleView;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class CatalogueActivity extends JYTBaseActivity {
    /**
     * Intent extra keys that callers use to launch this screen; createCompanyId and createUserId
     * are read under literal keys instead.
     */
    public static final String IS_SHOW_PERSON_PAGE_KEY = "isShowPersonPage";
    public static final String TITLE_KEY = "title";
    public static final String PROJECT_TYPE_KEY = "projectType";
    public static final String PROJECT_ID_KEY = "projectId";

    @BindView(R.id.rv_data_list)
    RecyclerView rvDataList;
    @BindView(R.id.leftCircle)
    LeftCircleView leftCircle;
    @BindView(R.id.rightCircle)
    RightCircleView rightCircle;
    @BindView(R.id.loadErrorView)
    View mLoadView;
    @BindView(R.id.txtProProgress)
    TextView mTxtProProgress;
    @BindView(R.id.txtIncomeCap)
    TextView mTxtInComeCap;
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.statisticsLayout)
    View mStatisticsLayout;

    CategoryAdapter categoryAdapter;

    /**
     * Shared tile list: initData seeds it with the position-0 tile, and buildCatalogueItems
     * appends to it and then pushes the whole list to the adapter.
     */
    List<CatalogueListBean> catalogueList = new ArrayList<>();

    /**
     * Holds -1 when the launching Intent has no project id extra; it is used in every request URL
     * and forwarded to each sub-page.
     */
    private long projectId;

    private int projectType;

    /**
     * Only forwarded to the person-management page; it is -1 if the extra is absent.
     */
    private int createCompanyId;
    private long createUserId;

    private String title;
    private boolean showPersonPage;

    /**
     * Null until the PrivilegeLoader callback runs; the person tile that forwards it is only added
     * inside that same callback.
     */
    private CheckUserPrivilegesBean privileges;

    /**
     * Stays 0, the int default, until the role-type request succeeds, so a funds tap before then
     * forwards 0.
     */
    private int companyRoleType;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        hideTopLayout();
        projectId = getIntent().getLongExtra(PROJECT_ID_KEY, -1);
        showPersonPage = getIntent().getBooleanExtra(IS_SHOW_PERSON_PAGE_KEY, false);
        title = getIntent().getStringExtra(TITLE_KEY);
        projectType = getIntent().getIntExtra(PROJECT_TYPE_KEY, -1);
        createCompanyId = getIntent().getIntExtra("createCompanyId", -1);
        createUserId = getIntent().getLongExtra("createUserId", -1);
        mTitleView.setTitleWithLeftIcon(title == null ? "" : title, R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The gauge block is shown only when the caller set the isShowPersonPage extra; the funds
        // request still runs either way.
        if (showPersonPage) {
            mStatisticsLayout.setVisibility(View.VISIBLE);
        } else {
            mStatisticsLayout.setVisibility(View.GONE);
        }
        categoryAdapter = new CategoryAdapter(this);
        rvDataList.setAdapter(categoryAdapter);
        // Three columns, so a full set of six tiles fills two rows.
        rvDataList.setLayoutManager(new GridLayoutManager(this, 3));
        categoryAdapter.setItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(Object data, int position) {
                onCatalogueClick((CatalogueListBean) data, position);
            }

            void onCatalogueClick(CatalogueListBean item, int position) {
                // Switches on the tile's own position id rather than the adapter position, so
                // permission filtering cannot shift targets. For example, if only file and finance
                // are granted, grid index 2 holds the tile with id 4 and still opens funds
                // management.
                switch (item.getPosition()) {
                    case 0:
                        // The long id is narrowed to int and put as an int extra, so the receiving
                        // screen must read it with getIntExtra; cases 2 to 5 put the long.
                        int projectIDs = (int) projectId;
                        Intent intent = new Intent(CatalogueActivity.this, NewProjectInfoActivity.class);
                        intent.putExtra("projectId", projectIDs);
                        startActivity(intent);
                        break;
                    case 1:
                        int psojectID = (int) projectId;
                        Intent apparatuse = new Intent(CatalogueActivity.this, NewProjectFileActivity.class);
                        apparatuse.putExtra("project_id", psojectID);
                        apparatuse.putExtra("project_type", projectType);
                        startActivity(apparatuse);
                        break;
                    case 2:
                        // The quality and safety tiles open the same list screen and differ only
                        // in the type extra: 1 for quality, 0 for safety.
                        Intent qualityCheckIntent = new Intent(CatalogueActivity.this, SafeCheckListActivity.class);
                        qualityCheckIntent.putExtra("project_id", projectId);
                        qualityCheckIntent.putExtra("type", 1);
                        startActivity(qualityCheckIntent);
                        break;
                    case 3:
                        Intent safetyCheckIntent = new Intent(CatalogueActivity.this, SafeCheckListActivity.class);
                        safetyCheckIntent.putExtra("project_id", projectId);
                        safetyCheckIntent.putExtra("type", 0);
                        startActivity(safetyCheckIntent);
                        break;
                    case 4:
                        Intent fundsIntent = new Intent(CatalogueActivity.this, FundsManagementActivity.class);
                        fundsIntent.putExtra("projectId", projectId);
                        fundsIntent.putExtra("projectCompanyRefType", companyRoleType);
                        startActivity(fundsIntent);
                        break;
                    case 5:
                        Intent personManagerIntent = new Intent(CatalogueActivity.this, PersonMangerActivity.class);
                        personManagerIntent.putExtra("projectId", projectId);
                        personManagerIntent.putExtra("createCompanyId", createCompanyId);
                        personManagerIntent.putExtra("createUserId", createUserId);
                        // putExtra accepts this bean only because CheckUserPrivilegesBean is
                        // Serializable or Parcelable.
                        personManagerIntent.putExtra("checkUserPrivilegesBean", privileges);
                        startActivity(personManagerIntent);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The order matters here. The funds request is sent with the error view, and the single
        // project-info tile is shown at once so the grid is never empty. The two network requests
        // that follow fill in the rest asynchronously.
        requestFundsInfo(true);
        catalogueList.add(new CatalogueListBean(0, "项目信息", R.drawable.projectinformation));
        categoryAdapter.replaceItems(catalogueList);
        requestPrivileges();
        requestCompanyRoleType();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_catalogue;
    }

    /**
     * Appends the tiles for ids 1 to 5 in a fixed order, each only if its permission key passes,
     * then replaces the adapter contents with the full list. It is called from the privilege
     * callback, when the project-info tile already sits at the front.
     */
    public void buildCatalogueItems() {
        if (PermissionManager.checkPermission("project.file")) {
            catalogueList.add(new CatalogueListBean(1, "项目文件", R.drawable.projectfile));
        }
        if (PermissionManager.checkPermission("project.quality")) {
            catalogueList.add(new CatalogueListBean(2, "质量检查", R.drawable.qualitytesting));
        }
        if (PermissionManager.checkPermission("project.security")) {
            catalogueList.add(new CatalogueListBean(3, "安全检查", R.drawable.securitycheck));
        }
        if (PermissionManager.checkPermission("project.finance")) {
            catalogueList.add(new CatalogueListBean(4, "资金管理", R.drawable.fundmanagement));
        }
        if (PermissionManager.checkPermission("project.user")) {
            catalogueList.add(new CatalogueListBean(5, "项目人员", R.drawable.renyuanguanli));
        }
        categoryAdapter.replaceItems(catalogueList);
    }

    /**
     * showLoading picks the second callback argument. True hands over the load-error view (first
     * load); false passes Boolean.TRUE instead (refreshes from onResume). A reload click re-issues
     * the request with the same flag.
     */
    private void requestFundsInfo(final boolean showLoading) {
        OkGo.<ProjectFundsInfo>post(ApiUrls.getFundInformationUrl(projectId))
                .tag(this)
                .params("projectId", projectId)
                .execute(new CustomJsonCallBack<ProjectFundsInfo>(this, showLoading ? mLoadView : Boolean.TRUE) {
                    @Override
                    public void onDataReceived(ProjectFundsInfo result) {
                        handleFundsInfo(result);
                    }

                    public void handleFundsInfo(ProjectFundsInfo info) {
                        showFundsInfo(info);
                    }

                    @Override
                    public void showError(String msg, String type) {
                        showToastMessage(msg);
                    }

                    @Override
                    public void onReloadClick(View view) {
                        super.onReloadClick(view);
                        requestFundsInfo(showLoading);
                    }
                });
    }

    /**
     * Feeds the gauges. The left gauge takes the progress value directly. The right gauge uses the
     * contract fund as its maximum and the income as its value, both truncated to int: a contract
     * of 1500.8 and income of 600.9 become max 1500 and progress 600. The income text is the
     * FormatUtils.formatTenThousand result followed by the ten-thousand unit, and the progress
     * text is the number followed by a percent sign.
     */
    private void showFundsInfo(ProjectFundsInfo info) {
        int proProcess = info.getData().getProProcess();
        double income = info.getData().getIncomeTotal();
        double contractFund = info.getData().getContractFund();
        leftCircle.setProgress(proProcess);
        rightCircle.setMaxProgress((int) contractFund);
        rightCircle.setProgress((int) income);
        mTxtInComeCap.setText(FormatUtils.formatTenThousand(income) + "万");
        mTxtProProgress.setText(String.valueOf(proProcess)+"%");
    }

    public void requestPrivileges() {
        // The tiles beyond project info only appear once onPrivilegesLoaded stores the bean and
        // rebuilds the list.
        PrivilegeLoader.fetchPrivilegesById(this, projectId, true, new PrivilegeLoader.PrivilegeCallback() {
            @Override
            public void onPrivilegesLoaded(CheckUserPrivilegesBean checkUserPrivilegesBean) {
                privileges = checkUserPrivilegesBean;
                buildCatalogueItems();
            }
        });
    }

    public void requestCompanyRoleType() {
        // Posts the current user's company id from ShareData and keeps only the returned role
        // type. Errors are shown as an alert toast, and a reload click repeats the same request.
        OkGo.<CompanyRoleTypeBean>post(ApiUrls.getCheckUserCompanyRoleTypeUrl(projectId))
                .tag(this)
                .params("companyId", ShareData.getUser().getCompanyId())
                .execute(new CustomJsonCallBack<CompanyRoleTypeBean>(this, mLoadView) {
                    @Override
                    public void onDataReceived(CompanyRoleTypeBean result) {
                        handleRoleType(result);
                    }

                    public void handleRoleType(CompanyRoleTypeBean typeBean) {
                        companyRoleType = typeBean.getCompanyRoleType();
                    }

                    @Override
                    public void showError(String msg, String type) {
                        showAlertToast(msg);
                    }

                    @Override
                    public void onReloadClick(View view) {
                        super.onReloadClick(view);
                        requestCompanyRoleType();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes false, so the refresh uses Boolean.TRUE instead of the load-error view. This
        // keeps the gauges current after returning from a sub-page such as funds management.
        requestFundsInfo(false);
    }
}
