/*
 * Drives the detail screen for one project: a collapsing header with weather, dates, area, type, a
 * day-progress arc and total fund, plus a stage schedule strip, a notice banner, favorite toggling
 * and tiles or grid tabs that open other project screens. onCreate binds views and listeners, then
 * reads the intent extras and starts three loads: company role, stage schedule and notices. Only a
 * successful company-role response fills roleTypeBean, unitType and roleBeans; it then paints the
 * header and starts the progress text and privilege loads. The privilege callback shows or hides
 * tiles by permission, builds both tab grids and closes the loading dialog. Broadcasts and a
 * successful company search rerun the whole chain through loadCompanyRole.
 */
package com.valsario.jianyitong.ui.index.document;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.AddFileManagerTabAdapter;
import com.valsario.jianyitong.adapter.AddMaterialsManagerTabAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.LoadingDialog;
import com.valsario.jianyitong.model.AddFileManagerTabBean;
import com.valsario.jianyitong.model.AddMaterialsManagerTabBean;
import com.valsario.jianyitong.model.CheckUserPrivilegesBean;
import com.valsario.jianyitong.model.CompanyRoleBean;
import com.valsario.jianyitong.model.CompanyRoleTypeBean;
import com.valsario.jianyitong.model.MyFavoriteItemsAdd;
import com.valsario.jianyitong.model.QueryProjectProgressModle;
import com.valsario.jianyitong.model.stage.ProjectScheduleModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.chart.ChartDataActivity;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.contract.ContractInfoLoader;
import com.valsario.jianyitong.ui.contract.ContractListActivity;
import com.valsario.jianyitong.ui.index.company.finance.FundsProjectStatisticsActivity;
import com.valsario.jianyitong.ui.index.create.info.base.NewProjectInfoActivity;
import com.valsario.jianyitong.ui.index.create.info.construction.ConstructionUnitInfoActivity;
import com.valsario.jianyitong.ui.index.create.info.design.DesignUnitInfoActivity;
import com.valsario.jianyitong.ui.index.create.info.other.OtherProjectInfoActivity;
import com.valsario.jianyitong.ui.index.create.info.supervisor.SupervisorUnitInfoActivity;
import com.valsario.jianyitong.ui.index.document.construction.ConstructionLookGovernmentActivity;
import com.valsario.jianyitong.ui.index.document.materials.examine.ExamineMaterialsListActivity;
import com.valsario.jianyitong.ui.index.document.materials.inventory.InventoryMaterialsActivity;
import com.valsario.jianyitong.ui.index.document.materials.issue.IssueMaterialsActivity;
import com.valsario.jianyitong.ui.index.document.materials.storage.InWarehouseActivity;
import com.valsario.jianyitong.ui.index.document.materials.warehouse.WarehouseActivity;
import com.valsario.jianyitong.ui.index.document.newCapital.FundsManagementActivity;
import com.valsario.jianyitong.ui.index.document.newProject.NewProjectFileActivity;
import com.valsario.jianyitong.ui.index.document.newProject.RecentUploadActivity;
import com.valsario.jianyitong.ui.index.document.newSafeCheck.NewSafeCheckActivity;
import com.valsario.jianyitong.ui.index.document.progress.ProjectProgressAnalyticalActivity;
import com.valsario.jianyitong.ui.index.document.safetyinspection.NewQualitySafetyActivity;
import com.valsario.jianyitong.ui.index.projectPerson.SearchCompanyListActivity;
import com.valsario.jianyitong.ui.index.projectPerson.administrative.AdmPersonListActivity;
import com.valsario.jianyitong.ui.index.projectPerson.roadWork.RosterActivity;
import com.valsario.jianyitong.ui.index.projectPerson.roadWork.StationActivity;
import com.valsario.jianyitong.ui.index.stage.ProjectAnnouncementListActivity;
import com.valsario.jianyitong.ui.index.stage.projectSchedule.ProjectStageScheduleActivity;
import com.valsario.jianyitong.ui.log.construction.CalendarLogActivity;
import com.valsario.jianyitong.ui.log.supervision.SupervisionLogCalendarActivity;
import com.valsario.jianyitong.ui.main.PushNoticeBanner;
import com.valsario.jianyitong.ui.wisdomsite.WisdomSiteMainActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.PrivilegeLoader;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.view.ArcProgressBar;
import com.valsario.jianyitong.view.FlashingView;
import com.valsario.jianyitong.view.ProjectScheduleView;
import com.valsario.jianyitong.view.TitleView;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NewProjectDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Robust patch hook shared by every method of this class: each method first asks
     * PatchProxy.isSupport with its own constant id, and when a loaded patch claims that id,
     * accessDispatchVoid runs the patch and the method's own body is skipped. It stays null when
     * no patch is installed, so the original code runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView fileManagerRecycler, materialRecycler;


    private TitleView titleView;
    private AppBarLayout appBarLayout;
    private ImageView headerImage, collectImage, closeProgressImage, lookProgressArrow;
    private FlashingView flashingView;
    private TextView weatherText, beginDateText, endDateText, buildAreaText,
            projectTypeText, progressText, contractFundText, contractAmountText, collectText, lookProgressText,
            lookMoreNoticeText, noticeContentText, emptyNoticeText;
    private AdapterViewFlipper noticeFlipper;
    private PushNoticeBanner noticeHelper;
    private LinearLayout basicInfoLayout, biddingInfoLayout, contractInfoLayout,
            safeCheckLayout, safetyCheckLayout, capitalCheckLayout, projectFundsLayout, rosterLayout, constructionLayout, designLayout, buildLayout,
            supervisionLayout, governmentLayout, constructionInfoLayout, designInfoLayout, supervisorInfoLayout,
            collectLayout, lookProgressLayout, noticeLayout;
    private View materialTitleView;
    private ArcProgressBar progressBar;
    private FrameLayout toWisdomLayout;

    private AddFileManagerTabAdapter fileManagerTabAdapter;
    private AddMaterialsManagerTabAdapter materialsManagerTabAdapter;
    private ProjectScheduleView projectScheduleView;
    /**
     * projectId comes from the launching intent with -1 as the default. Some target screens
     * receive it cast to int and others as a long, so each putExtra keeps the type that its target
     * reads.
     */
    private long projectId, createUserId;
    /**
     * unitType holds the viewer's company role type from the server; values 0, 2 and 3 unlock tabs
     * and tiles below. collectId is 0 while the project is not a favorite, and the favorite toggle
     * in onClick branches on that.
     */
    private int unitType, collectId, projectDepartmentId, companyId, createCompanyId;
    private String projectName, projectDepartmentName;
    /**
     * isConstructionStatus is copied from the role response and forwarded unchanged to the unit
     * personnel screens opened by openRoleUnit.
     */
    private boolean isConstruction, isShowPersonPage, isConstructionStatus;
    /**
     * Null until the first successful loadCompanyRole. fetchProjectProgress, updatePermissionViews
     * and openRoleUnit dereference it, and they are only reached after that response or, for
     * openRoleUnit, after roleBeans is non-empty, which is filled in the same step.
     */
    private CompanyRoleTypeBean roleTypeBean;
    /**
     * Holds exactly five entries after a role load, in a fixed order whose index is the argument
     * openRoleUnit receives: indexes 0 to 3 carry role types 0 to 3 and index 4 carries role type
     * 9.
     */
    private List<CompanyRoleBean> roleBeans = new ArrayList<>();
    /**
     * Set by the privilege callback and forwarded to the unit personnel screens; it is still null
     * if a unit tile is tapped before privileges arrive.
     */
    private CheckUserPrivilegesBean privilegesBean;
    private LinearLayout projectInfoLayout1, projectInfoLayout2, projectInfoLayout3, safeSafetyLayout1, safeSafetyLayout2,
            capitalCheckInfoLayout1, capitalCheckInfoLayout2, personnelLayout1, personnelLayout2, personnelLayout3;
    /**
     * Both receivers are registered in registerReceivers and must be unregistered in onDestroy, or
     * the activity would leak through them.
     */
    private BroadcastReceiver deleteCompanyReceiver, refreshReceiver;
    /**
     * Created in initProjectData before the first loadCompanyRole call, which reads isShowing on
     * it; every later reload path also depends on it being non-null.
     */
    private LoadingDialog loadingDialog;
    private int projectType;
    /**
     * Set to true whenever an add or remove favorite request succeeds.
     */
    boolean collectChanged = false;

    /**
     * Looks up every view field from the layout set in onCreate. It must run before any other
     * setup method, because all of them dereference these fields.
     */
    private void bindViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8735, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8735, null, void.class);
            return;
        }
        titleView = findViewById(R.id.mTitleView);
        appBarLayout = findViewById(R.id.appBarLayout);
        headerImage = findViewById(R.id.img);
        weatherText = findViewById(R.id.weather_tv);
        progressBar = findViewById(R.id.arcProgressbar);
        beginDateText = findViewById(R.id.estimateBeginDate);
        progressText = findViewById(R.id.normal_tv);
        endDateText = findViewById(R.id.estimateEndDate);
        buildAreaText = findViewById(R.id.buildArea);
        projectTypeText = findViewById(R.id.projectType);
        basicInfoLayout = findViewById(R.id.basicInfo);
        biddingInfoLayout = findViewById(R.id.biddingInfo);
        contractInfoLayout = findViewById(R.id.contractInfo);
        fileManagerRecycler = findViewById(R.id.fileManagerRecyclerView);
        materialRecycler = findViewById(R.id.materialRecyclerView);
        materialTitleView = findViewById(R.id.materialTitle);
        safeCheckLayout = findViewById(R.id.safeCheck);
        safetyCheckLayout = findViewById(R.id.safetyCheck);
        capitalCheckLayout = findViewById(R.id.capitalCheck);
        projectFundsLayout = findViewById(R.id.projectFunds);
        rosterLayout = findViewById(R.id.roster);
        constructionLayout = findViewById(R.id.construction);
        designLayout = findViewById(R.id.design);
        buildLayout = findViewById(R.id.build);
        supervisionLayout = findViewById(R.id.supervision);
        governmentLayout = findViewById(R.id.government);
        contractFundText = findViewById(R.id.contractFund);
        contractAmountText = findViewById(R.id.contract_amount);
        projectInfoLayout1 = findViewById(R.id.projectInfoLinearLayout);
        projectInfoLayout2 = findViewById(R.id.projectInfoLinearLayout2);
        projectInfoLayout3 = findViewById(R.id.projectInfoLinearLayout3);
        safeSafetyLayout1 = findViewById(R.id.safeSafetyLinearLayout);
        safeSafetyLayout2 = findViewById(R.id.safeSafetyLinearLayout2);
        capitalCheckInfoLayout1 = findViewById(R.id.capitalCheckLinearLayout);
        capitalCheckInfoLayout2 = findViewById(R.id.capitalCheckLinearLayout2);
        collectLayout = findViewById(R.id.collectLayout);
        collectImage = findViewById(R.id.collectImage);
        collectText = findViewById(R.id.collectText);
        personnelLayout1 = findViewById(R.id.personnelMangerLinearLayout);
        personnelLayout2 = findViewById(R.id.personnelMangerLinearLayout2);
        personnelLayout3 = findViewById(R.id.personnelMangerLinearLayout3);
        constructionInfoLayout = findViewById(R.id.constructionInfo);
        designInfoLayout = findViewById(R.id.designInfo);
        supervisorInfoLayout = findViewById(R.id.supervisorInfo);
        lookProgressLayout = findViewById(R.id.llyLookProgress);
        lookProgressText = findViewById(R.id.tvLookProgress);
        closeProgressImage = findViewById(R.id.imgCloseProgress);
        lookProgressArrow = findViewById(R.id.imgLookProgressArrow);
        toWisdomLayout = findViewById(R.id.toWisdomLayout);
        flashingView = findViewById(R.id.flashingView);
        projectScheduleView = findViewById(R.id.ps_projectscedlue_list);
        noticeLayout = findViewById(R.id.llt_notice);
        // The notice row starts hidden; the row, flipper and both texts are handed to
        // PushNoticeBanner in initNoticeFlipper, which manages them from then on.
        noticeLayout.setVisibility(View.GONE);
        lookMoreNoticeText = findViewById(R.id.tv_look_more_notice);
        noticeFlipper = findViewById(R.id.adapter_flipper_view);
        noticeContentText = findViewById(R.id.tv_notice_content);
        emptyNoticeText = findViewById(R.id.tv_empty_notice);
    }

    /**
     * Routes taps on all tiles and header controls to this activity's onClick, which dispatches by
     * view id. An id registered here needs a matching case there or the tap does nothing; the
     * progress text and the progress hint both lead to the same screen.
     */
    public void bindClickListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8742, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8742, null, void.class);
            return;
        }
        basicInfoLayout.setOnClickListener(this);
        biddingInfoLayout.setOnClickListener(this);
        contractInfoLayout.setOnClickListener(this);
        safeCheckLayout.setOnClickListener(this);
        safetyCheckLayout.setOnClickListener(this);
        capitalCheckLayout.setOnClickListener(this);
        projectFundsLayout.setOnClickListener(this);
        rosterLayout.setOnClickListener(this);
        constructionLayout.setOnClickListener(this);
        designLayout.setOnClickListener(this);
        buildLayout.setOnClickListener(this);
        supervisionLayout.setOnClickListener(this);
        governmentLayout.setOnClickListener(this);
        constructionInfoLayout.setOnClickListener(this);
        designInfoLayout.setOnClickListener(this);
        supervisorInfoLayout.setOnClickListener(this);
        collectLayout.setOnClickListener(this);
        lookProgressText.setOnClickListener(this);
        closeProgressImage.setOnClickListener(this);
        progressText.setOnClickListener(this);
        toWisdomLayout.setOnClickListener(this);
        lookMoreNoticeText.setOnClickListener(this);
        emptyNoticeText.setOnClickListener(this);
    }

    /**
     * Links the header image and the floating progress hint to the app bar's collapse. The
     * listener fires with verticalOffset going from 0 down to minus the scroll range while the bar
     * collapses.
     */
    private void initAppBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8740, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8740, null, void.class);
            return;
        }
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Every anonymous class carries its own patch hook field, so patches can target
            // callback methods independently of the outer activity.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (PatchProxy.isSupport(new Object[]{appBarLayout, new Integer(verticalOffset)}, this, changeQuickRedirect, false, 8782, new Class[]{AppBarLayout.class, Integer.TYPE}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{appBarLayout, new Integer(verticalOffset)}, this, changeQuickRedirect, false, 8782, new Class[]{AppBarLayout.class, Integer.TYPE}, void.class);
                    return;
                }
                // Scrolling the image by the positive offset makes the header picture follow the
                // collapse.
                headerImage.scrollTo(0, -verticalOffset);
                // keep the progress hint below the title bar while collapsing
                if (lookProgressLayout.getHeight() != 0 && lookProgressLayout.getTop() + verticalOffset > titleView.getHeight()) {
                    lookProgressLayout.setTranslationY(verticalOffset);
                } else if (lookProgressLayout.getHeight() != 0) {
                    lookProgressLayout.setTranslationY(titleView.getHeight() - lookProgressLayout.getTop());
                }
            }
        });
        // Sizes the hint to half the screen width, e.g. 540 px on a 1080 px wide screen.
        ViewGroup.LayoutParams layoutParams = lookProgressLayout.getLayoutParams();
        layoutParams.width = CommonUtils.getScreenWidth(NewProjectDetailsActivity.this) / 2;
        lookProgressLayout.setLayoutParams(layoutParams);

    }

    /**
     * Fetches the project's stage list and hands it to the schedule view with one stage
     * pre-selected. The project id is sent both in the URL and as a form parameter. The request is
     * tagged with this activity so OkGo can cancel it by tag.
     */
    private void loadProjectSchedule() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8737, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8737, null, void.class);
            return;
        }
        PostRequest request = OkGo
                .<ProjectScheduleModel>post(ApiUrls.getProjectStageQueryUrl(String.valueOf(projectId)))
                .tag(this);
        request.params("projectId", projectId);

        request.execute(new CustomJsonCallBack<ProjectScheduleModel>(this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Errors are ignored, so a failed load leaves the schedule view as it was.
            @Override
            public void showError(String msg, String errorCode) {
            }

            @Override
            public void onDataReceived(ProjectScheduleModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8765, new Class[]{Object.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 8765, new Class[]{Object.class}, void.class);
                    return;
                }
                showSchedule(data);

            }

            public void showSchedule(ProjectScheduleModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8764, new Class[]{ProjectScheduleModel.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 8764, new Class[]{ProjectScheduleModel.class}, void.class);
                    return;
                }
                // An empty or missing stage list leaves the schedule view untouched.
                if (data.getData() != null && data.getData().size() > 0) {
                    // the last stage that is not finished becomes the selected one
                    int position = 0;
                    for (int i = 0; i < data.getData().size(); i++) {
                        if (data.getData().get(i).getParentProjectStageId() == 5) {
                            for (ProjectScheduleModel.ProjectScheduleItemModel scheduleItem : data.getData().get(i).getProjectStageList()) {
                                if (scheduleItem.getProjectStageId() == 41) {
                                    if (scheduleItem.getDataMap().getData().getProjectStatus() == 30
                                            || scheduleItem.getDataMap().getData().getProjectStatus() == 40) {
                                        position = i;
                                    }
                                }
                            }
                        } else if (!data.getData().get(i).getProjectStageDataStatu().equals("1")) {
                            position = i;
                        }
                    }
                    projectScheduleView.setDataListSelectable(data.getData(), position, false);
                    // A copy is needed because the anonymous Runnable can only capture an
                    // effectively final local.
                    int finalPosition = position;
                    // new Handler() binds to the calling thread's looper, and the scroll runs 500
                    // ms after the list was set rather than in the same pass.
                    new Handler().postDelayed(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8766, null, void.class)) {
                                PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8766, null, void.class);
                                return;
                            }
                            projectScheduleView.setScrollToPosition(finalPosition);


                        }
                    }, 500);
                }
            }
        });
    }

    /**
     * Builds the file-management grid: "all files" and "recent uploads" tabs always, the
     * construction log tab only with its permission, the supervision log tab only for unitType 0
     * or 3, and the contract tab only with contract permission. The numbers 17 to 21 are tab types
     * that the click switch matches. It runs on every privilege load and replaces the adapter each
     * time, so tabs never accumulate.
     */
    private void initFileManagerTabs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8738, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8738, null, void.class);
            return;
        }

        List<AddFileManagerTabBean> tabBeans = new ArrayList<>();

        AddFileManagerTabBean tabBean = new AddFileManagerTabBean(17, "\u5168\u90e8\u6587\u4ef6", R.drawable.icon_all_project);
        tabBeans.add(tabBean);

        AddFileManagerTabBean tabBean1 = new AddFileManagerTabBean(18, "\u6700\u8fd1\u4e0a\u4f20", R.drawable.icon_zuijin);
        tabBeans.add(tabBean1);

        if (PermissionManager.checkPermission("company.construction.log")) {
            AddFileManagerTabBean tabBean2 = new AddFileManagerTabBean(19, "\u65bd\u5de5\u65e5\u5fd7", R.drawable.ic_project_construction_log);
            tabBeans.add(tabBean2);
        }

        if (unitType == 0 || unitType == 3) {
            AddFileManagerTabBean tabBean3 = new AddFileManagerTabBean(20, "\u76d1\u7406\u65e5\u5fd7", R.drawable.ic_project_supervision_log);
            tabBeans.add(tabBean3);
        }

        if (PermissionManager.checkPermission("project.contract.manage")) {
            AddFileManagerTabBean tabBean4 = new AddFileManagerTabBean(21, "\u5408\u540c\u7ba1\u7406", R.drawable.ic_contract_color_green);
            tabBeans.add(tabBean4);
        }

        fileManagerTabAdapter = new AddFileManagerTabAdapter(tabBeans);
        // Nested scrolling is turned off so the three-column grid moves with the enclosing
        // scrolling content instead of scrolling on its own.
        fileManagerRecycler.setNestedScrollingEnabled(false);
        fileManagerRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        fileManagerRecycler.setAdapter(fileManagerTabAdapter);

        fileManagerTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 8778, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 8778, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, void.class);
                    return;
                }
                AddFileManagerTabBean item = (AddFileManagerTabBean) adapter.getItem(position);
                // Dispatching on the tab type rather than on the position keeps each action
                // correct when permission-dependent tabs are missing and the rest shift left.
                switch (item.getTabType()) {
                    case 17:
                        openProjectFiles(true);
                        break;
                    case 18:
                        Intent intent = new Intent(NewProjectDetailsActivity.this, RecentUploadActivity.class);
                        intent.putExtra("project_id", (int) projectId);
                        intent.putExtra("project_type", projectType);
                        startActivity(intent);
                        break;

                    case 21:
                        // Contract classification data must be loaded before the contract list can
                        // open. On failure only a toast appears and the user must tap again;
                        // onDestroy clears the cached classification.
                        ContractInfoLoader.getInstance().loadClassification(NewProjectDetailsActivity.this,
                                new ContractInfoLoader.ContractLoadListener() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void onSuccess() {
                                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8779, null, void.class)) {
                                            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8779, null, void.class);
                                            return;
                                        }
                                        Intent intent = new Intent(NewProjectDetailsActivity.this, ContractListActivity.class);
                                        intent.putExtra("type", 1);
                                        intent.putExtra("projectId", (int) projectId);
                                        intent.putExtra("projectName", projectName);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onError() {
                                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8780, null, void.class)) {
                                            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8780, null, void.class);
                                            return;
                                        }
                                        showCenterToast("\u914d\u7f6e\u6587\u4ef6\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u70b9\u51fb\u91cd\u8bd5");
                                    }
                                });
                        break;

                    case 19:
                        Intent calendarLogIntent = new Intent(NewProjectDetailsActivity.this, CalendarLogActivity.class);
                        calendarLogIntent.putExtra("projectId", (int) projectId);
                        calendarLogIntent.putExtra("projectName", projectName);
                        startActivity(calendarLogIntent);
                        break;
                    case 20:
                        Intent supervisionLogIntent = new Intent(NewProjectDetailsActivity.this, SupervisionLogCalendarActivity.class);
                        supervisionLogIntent.putExtra("projectName", projectName);
                        supervisionLogIntent.putExtra("projectId", (int) projectId);
                        supervisionLogIntent.putExtra("projectType", projectType);
                        supervisionLogIntent.putExtra("is_Approve", false);
                        // Only a viewer with unitType 3 opens the supervision log in editable
                        // mode.
                        supervisionLogIntent.putExtra("can_edit", (unitType == 3));
                        startActivity(supervisionLogIntent);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Builds the material grid when the parent "project.material" permission is held; each
     * sub-permission adds one tab type (17 to 21), matched by type in the click switch. If only
     * the parent permission is held, the title stays visible above an empty grid.
     */
    private void initMaterialTabs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8739, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8739, null, void.class);
            return;
        }
        if (PermissionManager.checkPermission("project.material")) {
            List<AddMaterialsManagerTabBean> tabBeans = new ArrayList<>();
            if (PermissionManager.checkPermission("project.material.warehouse"))
                tabBeans.add(new AddMaterialsManagerTabBean(17, "\u4ed3\u5e93", R.drawable.ic_warehouse));

            if (PermissionManager.checkPermission("project.material.acceptance"))
                tabBeans.add(new AddMaterialsManagerTabBean(18, "\u9a8c\u6536", R.drawable.ic_receive_materials));

            if (PermissionManager.checkPermission("project.material.warehouse.entry"))
                tabBeans.add(new AddMaterialsManagerTabBean(19, "\u5165\u5e93", R.drawable.ic_in_warehouse));

            if (PermissionManager.checkPermission("project.material.warehouse.exit"))
                tabBeans.add(new AddMaterialsManagerTabBean(20, "\u53d1\u6599", R.drawable.ic_give_out_materials));

            if (PermissionManager.checkPermission("project.material.warehouse.inventory"))
                tabBeans.add(new AddMaterialsManagerTabBean(21, "\u76d8\u70b9", R.drawable.ic_check_materials));

            materialsManagerTabAdapter = new AddMaterialsManagerTabAdapter(tabBeans);
            materialRecycler.setNestedScrollingEnabled(false);
            materialRecycler.setLayoutManager(new GridLayoutManager(this, 3));
            materialRecycler.setAdapter(materialsManagerTabAdapter);
            materialsManagerTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 8781, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, void.class)) {
                        PatchProxy.accessDispatchVoid(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 8781, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, void.class);
                        return;
                    }

                    AddMaterialsManagerTabBean item = (AddMaterialsManagerTabBean) adapter.getItem(position);

                    switch (item.getTabType()) {
                        case 17:
                            Intent intent = new Intent(NewProjectDetailsActivity.this, WarehouseActivity.class);
                            intent.putExtra("projectId", projectId);
                            intent.putExtra("type", 17);
                            startActivity(intent);
                            break;
                        case 18:
                            startActivity(new Intent(NewProjectDetailsActivity.this, ExamineMaterialsListActivity.class)
                                    .putExtra("projectId", projectId));
                            break;
                        case 19:
                            startActivity(new Intent(NewProjectDetailsActivity.this, InWarehouseActivity.class)
                                    .putExtra("projectId", (int) projectId));
                            break;
                        case 20:
                            startActivity(new Intent(NewProjectDetailsActivity.this, IssueMaterialsActivity.class)
                                    .putExtra("projectId", (int) projectId));
                            break;
                        case 21:
                            startActivity(new Intent(NewProjectDetailsActivity.this, InventoryMaterialsActivity.class)
                                    .putExtra("projectId", projectId));
                            break;
                    }
                }
            });
        } else {
            // Nothing in this class makes the material title or grid visible again once they are
            // hidden here.
            materialTitleView.setVisibility(View.GONE);
            materialRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Reads all intent extras, sets the initial favorite look, creates the
     * loading dialog, starts the role load, wires the title and schedule callbacks and starts the
     * schedule and notice loads. The dialog must exist before loadCompanyRole runs because that
     * method checks isShowing on it.
     */
    public void initProjectData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8743, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8743, null, void.class);
            return;
        }
        projectName = getIntent().getStringExtra("title");
        projectId = getIntent().getLongExtra("projectId", -1);
        isShowPersonPage = getIntent().getBooleanExtra("isShowPersonPage", false);
        projectType = getIntent().getIntExtra("projectType", 0);
        createCompanyId = getIntent().getIntExtra("createCompanyId", -1);
        createUserId = getIntent().getLongExtra("createUserId", -1);
        // A missing collectId extra defaults to 0, so the screen starts in the not-favorited state
        // with the outline icon.
        collectId = getIntent().getIntExtra("collectId", 0);
        collectImage.setBackgroundResource(collectId == 0 ? R.drawable.white_shape_icon : R.drawable.icon_collect_yes);
        collectText.setText(collectId == 0 ? "\u6536\u85cf" : "\u5df2\u6536\u85cf");
        loadingDialog = new LoadingDialog(this);
        loadCompanyRole();

        titleView.setAutoScroll(true);

        titleView.setTitleWithLeftIcon(projectName, R.drawable.ic_white_back, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8783, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8783, new Class[]{View.class}, void.class);
                    return;
                }
                // The title's back icon reports RESULT_OK to the caller before finishing.
                setResult(RESULT_OK);
                finish();
            }
        });

        projectScheduleView.setOnListItemClickListener(new ProjectScheduleView.OnListItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int position, ProjectScheduleView.ProjectScheduleAdapter adapter) {
                if (PatchProxy.isSupport(new Object[]{view, new Integer(position), adapter}, this, changeQuickRedirect, false, 8784, new Class[]{View.class, Integer.TYPE, ProjectScheduleView.ProjectScheduleAdapter.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view, new Integer(position), adapter}, this, changeQuickRedirect, false, 8784, new Class[]{View.class, Integer.TYPE, ProjectScheduleView.ProjectScheduleAdapter.class}, void.class);
                    return;
                }
                // Tapping a schedule stage opens the stage screen with the tapped index under the
                // key "fragmetnpag" and the project id as an int.
                startActivity(new Intent(NewProjectDetailsActivity.this, ProjectStageScheduleActivity.class)
                        .putExtra("projectId", (int) projectId)
                        .putExtra("fragmetnpag", position));

            }
        });

        // Flashing starts here and is stopped in onDestroy.
        flashingView.startFlashing();
        loadProjectSchedule();
        initNoticeFlipper();
    }

    /**
     * Hands the notice row, flipper and both texts to PushNoticeBanner along with the project id
     * cast to int, and starts its notice load with this activity as context.
     */
    private void initNoticeFlipper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8736, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8736, null, void.class);
            return;
        }
        noticeHelper = new PushNoticeBanner(noticeLayout,
                noticeFlipper, noticeContentText, emptyNoticeText, (int) projectId);
        noticeHelper.loadNotices(this);
    }

    /**
     * Registers two receivers that both rerun loadCompanyRole, one for the company-deleted action
     * and one for this screen's refresh action. The action checks inside onReceive repeat what
     * each filter already enforces. Registration happens after initProjectData, so the loading
     * dialog already exists when a broadcast triggers a reload.
     */
    private void registerReceivers() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8744, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8744, null, void.class);
            return;
        }
        deleteCompanyReceiver = new BroadcastReceiver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 8785, new Class[]{Context.class, Intent.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{context, intent}, this, changeQuickRedirect, false, 8785, new Class[]{Context.class, Intent.class}, void.class);
                    return;
                }
                if (intent.getAction().equals("com.zjyt.jyt.deleteCompany"))
                    loadCompanyRole();
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zjyt.jyt.deleteCompany");
        registerReceiver(deleteCompanyReceiver, filter);

        refreshReceiver = new BroadcastReceiver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 8786, new Class[]{Context.class, Intent.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{context, intent}, this, changeQuickRedirect, false, 8786, new Class[]{Context.class, Intent.class}, void.class);
                    return;
                }
                if (intent.getAction().equals("com.zjyt.jyt.NewProjectDetailsActivity.Refresh")) {
                    loadCompanyRole();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zjyt.jyt.NewProjectDetailsActivity.Refresh");
        registerReceiver(refreshReceiver, intentFilter);
    }

    /**
     * Loads the project's progress and writes a one-line summary into progressText. It is called
     * only from showCompanyRole, after roleTypeBean is set, because the result handler reads the
     * project status from it.
     */
    private void fetchProjectProgress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8755, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8755, null, void.class);
            return;
        }
        PostRequest request = OkGo
                .<QueryProjectProgressModle>post(ApiUrls.getProjectGetUrl(projectId))
                .tag(this);

        request.execute(new CustomJsonCallBack<QueryProjectProgressModle>(this, false) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String msg, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 8771, new Class[]{String.class, String.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 8771, new Class[]{String.class, String.class}, void.class);
                    return;
                }
                showWarningToast(msg);
            }

            @Override
            public void onDataReceived(QueryProjectProgressModle data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8772, new Class[]{Object.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 8772, new Class[]{Object.class}, void.class);
                    return;
                }
                showProgress(data);
            }

            public void showProgress(QueryProjectProgressModle data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8770, new Class[]{QueryProjectProgressModle.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 8770, new Class[]{QueryProjectProgressModle.class}, void.class);
                    return;
                }
                StringBuilder builder = new StringBuilder();

                QueryProjectProgressModle.DataBean dataBean = data.getData();
                // Project status 70 takes priority over the process status; in that case only the
                // finished label is shown.
                boolean isOver = roleTypeBean.getProject().getProjectStatus() == 70;
                if (isOver) {
                    builder.append("\u5df2\u5b8c\u5de5");
                } else if (dataBean.getProcessStatus() == 1) {
                    builder.append("\u6b63\u5e38 ");
                    builder.append("\u603b\u8fdb\u5ea6");
                    builder.append((int) (dataBean.getProjectprocess() * 100.0));
                    builder.append("\uff05");
                } else if (dataBean.getProcessStatus() == 2) {
                    builder.append("\u6ede\u540e");
                    builder.append((int) (dataBean.getProportion() * 100.0));
                    builder.append("\uff05 ");
                    builder.append("\u603b\u8fdb\u5ea6");
                    builder.append((int) (dataBean.getProjectprocess() * 100.0));
                    builder.append("\uff05");
                } else if (dataBean.getProcessStatus() == 3) {
                    builder.append("\u8d85\u524d");
                    builder.append((int) (dataBean.getProportion() * 100.0));
                    builder.append("\uff05 ");
                    builder.append("\u603b\u8fdb\u5ea6");
                    builder.append((int) (dataBean.getProjectprocess() * 100.0));
                    builder.append("\uff05");
                } else {
                    builder.append("\u603b\u8fdb\u5ea60%");
                }
                progressText.setText(builder.toString());
            }
        });
    }

    /**
     * Asks the server to mark this project as a favorite. On success it stores the returned
     * collectId, so the next tap on the favorite button in onClick takes the remove branch, and it
     * switches the icon and label to the favorited state.
     */
    private void addToFavorites() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8753, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8753, null, void.class);
            return;
        }
        PostRequest request = OkGo
                .<MyFavoriteItemsAdd>post(ApiUrls.favoriteItemsAddUrl)
                .tag(this);
        request.params("projectId", projectId);

        request.execute(new CustomJsonCallBack<MyFavoriteItemsAdd>(this, true) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String msg, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 8788, new Class[]{String.class, String.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 8788, new Class[]{String.class, String.class}, void.class);
                    return;
                }
                showWarningToast(msg);
            }

            @Override
            public void onDataReceived(MyFavoriteItemsAdd data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8789, new Class[]{Object.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 8789, new Class[]{Object.class}, void.class);
                    return;
                }
                onFavoriteAdded(data);
            }

            public void onFavoriteAdded(MyFavoriteItemsAdd data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8787, new Class[]{MyFavoriteItemsAdd.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 8787, new Class[]{MyFavoriteItemsAdd.class}, void.class);
                    return;
                }
                collectChanged = true;
                collectId = data.getCollectId();
                collectImage.setBackgroundResource(R.drawable.icon_collect_yes);
                collectText.setText("\u5df2\u6536\u85cf");
                showSuccessToast("\u5df2\u6dfb\u52a0\u6536\u85cf");
            }
        });
    }

    /**
     * Asks the server to drop this project from the favorites, then resets the icon and label.
     * collectId takes whatever the server returns, so the next tap adds the favorite only if that
     * value is 0.
     */
    private void removeFromFavorites() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8754, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8754, null, void.class);
            return;
        }

        PostRequest request = OkGo
                .<MyFavoriteItemsAdd>post(ApiUrls.favoriteItemsDeleteUrl)
                .tag(this);
        request.params("projectId", projectId);

        request.execute(new CustomJsonCallBack<MyFavoriteItemsAdd>(this, true) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String msg, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 8768, new Class[]{String.class, String.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 8768, new Class[]{String.class, String.class}, void.class);
                    return;
                }
                showWarningToast(msg);
            }

            @Override
            public void onDataReceived(MyFavoriteItemsAdd data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8769, new Class[]{Object.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 8769, new Class[]{Object.class}, void.class);
                    return;
                }
                onFavoriteRemoved(data);
            }

            public void onFavoriteRemoved(MyFavoriteItemsAdd data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8767, new Class[]{MyFavoriteItemsAdd.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 8767, new Class[]{MyFavoriteItemsAdd.class}, void.class);
                    return;
                }
                collectChanged = true;
                collectId = data.getCollectId();
                collectImage.setBackgroundResource(R.drawable.white_shape_icon);
                collectText.setText("\u6536\u85cf");
                showSuccessToast("\u5df2\u53d6\u6d88\u6536\u85cf");
            }
        });
    }

    /**
     * Dispatches taps on every view registered in bindClickListeners by id. Most cases open
     * another screen with the project id, as an int or a long depending on the target. The unit
     * tiles pass indexes 0 to 4 into roleBeans; government uses index 4, whose entry holds role
     * type 9.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8745, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8745, new Class[]{View.class}, void.class);
            return;
        }
        switch (v.getId()) {
            case R.id.basicInfo:
                openProjectPage(NewProjectInfoActivity.class);
                break;
            case R.id.biddingInfo:
                openProjectPage(OtherProjectInfoActivity.class);
                break;
            case R.id.contractInfo:
                Intent intent = new Intent(NewProjectDetailsActivity.this, ChartDataActivity.class);
                intent.putExtra("projectId", (int) projectId);
                startActivity(intent);
                break;
            case R.id.safeCheck:
                openSafeCheck(1);
                break;
            case R.id.safetyCheck:
                Intent qualitySafetyIntent = new Intent(NewProjectDetailsActivity.this, NewQualitySafetyActivity.class);
                qualitySafetyIntent.putExtra("projectId", projectId);
                startActivity(qualitySafetyIntent);
                break;
            case R.id.capitalCheck:
                Intent fundsIntent = new Intent(NewProjectDetailsActivity.this, FundsManagementActivity.class);
                fundsIntent.putExtra("projectId", projectId);
                fundsIntent.putExtra("projectCompanyRefType", unitType);
                startActivity(fundsIntent);
                break;
            case R.id.projectFunds:
                openFundsStatistics(1, "\u5de5\u7a0b\u6b3e\u62e8\u4ed8");
                break;
            case R.id.roster:
                Intent rosterIntent = new Intent(NewProjectDetailsActivity.this, RosterActivity.class);
                rosterIntent.putExtra("projectId", projectId);
                rosterIntent.putExtra("unitType", unitType);
                startActivity(rosterIntent);
                break;
            case R.id.tv_empty_notice:
            case R.id.tv_look_more_notice:
                Intent proNoticeIntent = new Intent(NewProjectDetailsActivity.this, ProjectAnnouncementListActivity.class);
                proNoticeIntent.putExtra("type", 2);
                proNoticeIntent.putExtra("projectId", (int) projectId);
                startActivity(proNoticeIntent);
                break;
            case R.id.construction:
                openRoleUnit(0);
                break;
            case R.id.design:
                openRoleUnit(1);
                break;
            case R.id.build:
                openRoleUnit(2);
                break;
            case R.id.supervision:
                openRoleUnit(3);
                break;
            case R.id.government:
                openRoleUnit(4);
                break;
            case R.id.constructionInfo:
                openProjectPage(ConstructionUnitInfoActivity.class);
                break;
            case R.id.designInfo:
                openProjectPage(DesignUnitInfoActivity.class);
                break;
            case R.id.supervisorInfo:
                openProjectPage(SupervisorUnitInfoActivity.class);
                break;
            case R.id.collectLayout:
                // The branch depends only on the local collectId, so a second tap before the first
                // request returns sends the same request again.
                if (collectId == 0) {
                    addToFavorites();
                } else {
                    removeFromFavorites();
                }
                break;
            case R.id.imgCloseProgress:
                // Hides the progress hint and stores false under the preference key, so
                // updatePermissionViews keeps the hint hidden on later loads and visits.
                lookProgressLayout.setVisibility(View.GONE);
                ShareData.putBoolean(this, "project_detail_show_progress_hint_entrance", false);
                break;
            case R.id.normal_tv:
            case R.id.tvLookProgress:
                // Without the progress permission the tap is silently ignored.
                if(PermissionManager.checkPermission("project.progress.control")) {
                    Intent startIntent = new Intent(this, ProjectProgressAnalyticalActivity.class);
                    startIntent.putExtra("projectId", (int) projectId);
                    startIntent.putExtra("projectName", projectName);
                    startActivity(startIntent);
                }
                break;
            case R.id.toWisdomLayout:
                Intent wisdomSiteIntent = new Intent(this, WisdomSiteMainActivity.class);
                wisdomSiteIntent.putExtra("projectId",(int)projectId);
                wisdomSiteIntent.putExtra("projectName",projectName);
                startActivity(wisdomSiteIntent);
                break;
        }
    }

    /**
     * Shared launcher for the project-info style pages; the target receives only the project id,
     * as an int.
     */
    public void openProjectPage(Class clazz) {
        if (PatchProxy.isSupport(new Object[]{clazz}, this, changeQuickRedirect, false, 8746, new Class[]{Class.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{clazz}, this, changeQuickRedirect, false, 8746, new Class[]{Class.class}, void.class);
            return;
        }
        Intent intent = new Intent(NewProjectDetailsActivity.this, clazz);
        intent.putExtra("projectId", (int) projectId);
        startActivity(intent);
    }

    public void openProjectInfo(int type, String title) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), title}, this, changeQuickRedirect, false, 8747, new Class[]{Integer.TYPE, String.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type), title}, this, changeQuickRedirect, false, 8747, new Class[]{Integer.TYPE, String.class}, void.class);
            return;
        }
        Intent intent;
        intent = new Intent(NewProjectDetailsActivity.this, NewProjectInfoActivity.class);
        intent.putExtra("projectId", (int) projectId);
        startActivity(intent);
    }

    /**
     * Opens the project file list. isAll goes to the target under "isAllFile"; the only caller in
     * this class passes true.
     */
    public void openProjectFiles(boolean isAll) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(isAll)}, this, changeQuickRedirect, false, 8748, new Class[]{Boolean.TYPE}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(isAll)}, this, changeQuickRedirect, false, 8748, new Class[]{Boolean.TYPE}, void.class);
            return;
        }
        Intent intent = new Intent(NewProjectDetailsActivity.this, NewProjectFileActivity.class);
        intent.putExtra("project_id", (int) projectId);
        intent.putExtra("project_type", projectType);
        intent.putExtra("isAllFile", isAll);
        intent.putExtra("project_name", projectName);
        startActivity(intent);
    }

    /**
     * Opens the check list with the project id as a long under "project_id" and the given type;
     * onClick passes type 1. Both values are also written to the error log channel.
     */
    public void openSafeCheck(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 8749, new Class[]{Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 8749, new Class[]{Integer.TYPE}, void.class);
            return;
        }
        Intent intent = new Intent(NewProjectDetailsActivity.this, NewSafeCheckActivity.class);
        intent.putExtra("project_id", projectId);
        intent.putExtra("type", type);
        Log.e("startSafeCheckList", projectId + "");
        Log.e("startSafeCheckList", type + "");
        startActivity(intent);
    }

    /**
     * Opens the funds statistics screen with From_ui fixed at 2 and the project id converted to a
     * String, not a number.
     */
    public void openFundsStatistics(int type, String title) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), title}, this, changeQuickRedirect, false, 8750, new Class[]{Integer.TYPE, String.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type), title}, this, changeQuickRedirect, false, 8750, new Class[]{Integer.TYPE, String.class}, void.class);
            return;
        }
        Intent intent;
        intent = new Intent(NewProjectDetailsActivity.this, FundsProjectStatisticsActivity.class);
        intent.putExtra("From_ui", 2);
        intent.putExtra("projectId", projectId + "");
        intent.putExtra("projectName", projectName);
        startActivity(intent);
    }

    /**
     * Opens the personnel screen for one participating unit, or a company search when that unit
     * has not joined yet. role is an index into roleBeans, not a role type. An active government
     * unit (role type 9) opens a dedicated screen for a unitType 0 viewer and an administrative
     * personnel list for everyone else; any other active unit opens StationActivity. All three
     * targets receive the same extras.
     */
    public void openRoleUnit(int role) {
        if (PatchProxy.isSupport(new Object[]{new Integer(role)}, this, changeQuickRedirect, false, 8751, new Class[]{Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(role)}, this, changeQuickRedirect, false, 8751, new Class[]{Integer.TYPE}, void.class);
            return;
        }
        // An empty list means no role load has succeeded yet, so the user gets an error toast
        // instead of an index failure.
        if (roleBeans.size() == 0) {
            showErrorToast("\u83b7\u53d6\u6570\u636e\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8005\u9000\u51fa\u91cd\u8bd5");
            return;
        }
        CompanyRoleBean bean = roleBeans.get(role);
        if (bean.isCompany()) {
            Intent intent = new Intent(NewProjectDetailsActivity.this, StationActivity.class);
            intent.putExtra("companyRoleBean", bean);
            // The intent is first built for StationActivity, and setClass replaces the target; the
            // extras added before and after setClass carry over unchanged.
            if (unitType == 0 && bean.getCompanyRoleType() == 9) {
                intent.setClass(NewProjectDetailsActivity.this, ConstructionLookGovernmentActivity.class);
                intent.putExtra("projectId", projectId);
            } else if (bean.getCompanyRoleType() == 9) {
                intent.setClass(NewProjectDetailsActivity.this, AdmPersonListActivity.class);
            } else {
                intent.setClass(NewProjectDetailsActivity.this, StationActivity.class);
            }

            intent.putExtra("unitType", unitType);
            intent.putExtra("checkUserPrivilegesBean", privilegesBean);
            intent.putExtra("companyId", companyId);
            intent.putExtra("projectId", projectId);
            intent.putExtra("itemProjectDepartmentId", projectDepartmentId);
            intent.putExtra("projectDepartmentName", projectDepartmentName);
            intent.putExtra("isConstructionStatus", isConstructionStatus);
            startActivity(intent);
        } else {
            // the unit has not joined yet: allow searching for a company to add
            if (unitType == 0 && PermissionManager.checkPermission("project.department.inactiveCompany.operation")) {
                openSearchCompany(bean.getCompanyRoleType());
            } else if (!roleTypeBean.getIfCompany().isConstruction() && PermissionManager.checkPermission("project.department.inactiveCompany.operation")) {
                openSearchCompany(bean.getCompanyRoleType());
            }
        }
    }

    /**
     * Starts the company search for the given role type with request code 0. A RESULT_OK return
     * triggers a full reload in onActivityResult.
     */
    public void openSearchCompany(int roleType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(roleType)}, this, changeQuickRedirect, false, 8752, new Class[]{Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(roleType)}, this, changeQuickRedirect, false, 8752, new Class[]{Integer.TYPE}, void.class);
            return;
        }
        Intent intent = new Intent(NewProjectDetailsActivity.this, SearchCompanyListActivity.class);
        intent.putExtra("key_role_type", roleType);
        intent.putExtra("project_id", projectId);
        startActivityForResult(intent, 0);
    }

    /**
     * Maps project types 1 to 4 to their own labels; any other value, including 0, gets the
     * default label.
     */
    private String getProjectTypeName(int projectType) {
        switch (projectType) {
            case 1:
                return "\u623f\u5efa";
            case 2:
                return "\u5e02\u653f";
            case 3:
                return "\u516c\u8def";
            case 4:
                return "\u6c34\u5229";
            default:
                return "\u5176\u4ed6";
        }
    }

    /**
     * Any RESULT_OK result reloads the role data whatever the request code; in this class only the
     * company search is started for a result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 8760, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 8760, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, void.class);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            loadCompanyRole();
        }
    }

    /**
     * Setup order matters: the layout must be set before bindViews, views must be bound before
     * listeners are attached, initProjectData creates the loading dialog before
     * registerReceivers allows broadcast-driven reloads, and initAppBar uses the already bound
     * hint and title views.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8734, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8734, new Class[]{Bundle.class}, void.class);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_project_details);
        bindViews();
        bindClickListeners();
        initProjectData();
        registerReceivers();
        initAppBar();
    }

    /**
     * Stops the flashing view, unregisters both receivers and clears the static contract
     * classification cache, so the next project screen loads its own classification.
     */
    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8761, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8761, null, void.class);
            return;
        }
        flashingView.stopFlashing();
        unregisterReceiver(deleteCompanyReceiver);
        unregisterReceiver(refreshReceiver);
        ContractInfoLoader.contractClassification = null;
        super.onDestroy();
    }

    /**
     * Applies permission results to the dashboard. It only hides sections and never shows them
     * again on a later refresh, except for the finance tiles, the progress hint and the smart-site
     * entry, which are set both ways. It finishes by rebuilding both tab grids. It reads
     * roleTypeBean, so it runs only from the privilege callback, after a role load.
     */
    public void updatePermissionViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8757, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8757, null, void.class);
            return;
        }
        if (!PermissionManager.checkPermission("project.file")) {
            projectInfoLayout1.setVisibility(View.GONE);
            projectInfoLayout2.setVisibility(View.GONE);
            projectInfoLayout3.setVisibility(View.GONE);
        }
        if (!PermissionManager.checkPermission("project.quality")) {
            safeCheckLayout.setVisibility(View.GONE);
        }
        if (!PermissionManager.checkPermission("project.security")) {
            safetyCheckLayout.setVisibility(View.GONE);
        }
        if (!PermissionManager.checkPermission("project.finance")) {
            capitalCheckInfoLayout1.setVisibility(View.GONE);
            capitalCheckInfoLayout2.setVisibility(View.GONE);
        }

        if (!PermissionManager.checkPermission("project.user")) {
            personnelLayout1.setVisibility(View.GONE);
            personnelLayout2.setVisibility(View.GONE);
            personnelLayout3.setVisibility(View.GONE);
        }

        // The row holding the quality and security tiles is removed only when both tiles are gone;
        // with one left, the row stays.
        if (safeCheckLayout.getVisibility() == View.GONE && safetyCheckLayout.getVisibility() == View.GONE) {
            safeSafetyLayout1.setVisibility(View.GONE);
            safeSafetyLayout2.setVisibility(View.GONE);
        }

        if (!PermissionManager.checkPermission("project.statistic")) {
            // INVISIBLE, unlike GONE, keeps the tile's space, so the neighbouring tiles keep their
            // positions.
            contractInfoLayout.setVisibility(View.INVISIBLE);
        }

        updateFinanceViews();

        // The hint needs the progress permission and the stored preference, which defaults to true
        // until the close button writes false.
        if(PermissionManager.checkPermission("project.progress.control")&&ShareData.getBoolean(this, "project_detail_show_progress_hint_entrance", true)){
            lookProgressArrow.setVisibility(View.VISIBLE);
            lookProgressLayout.setVisibility(View.VISIBLE);
        }else{
            lookProgressArrow.setVisibility(View.GONE);
            lookProgressLayout.setVisibility(View.GONE);
        }

        if(roleTypeBean.getProject().isIfWisdom() && PermissionManager.checkPermission("project.wisdomSite")){
            toWisdomLayout.setVisibility(View.VISIBLE);
        } else {
            toWisdomLayout.setVisibility(View.GONE);
        }
        initFileManagerTabs();
        initMaterialTabs();
    }

    /**
     * Shows the fund tile by permission. The project-funds tile can appear only for unitType 2 or
     * 3 and only with its payment permission. Hidden tiles use INVISIBLE so the grid keeps its
     * layout.
     */
    public void updateFinanceViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8758, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8758, null, void.class);
            return;
        }
        if (PermissionManager.checkPermission("project.finance.fund"))
            capitalCheckLayout.setVisibility(View.VISIBLE);
        else
            capitalCheckLayout.setVisibility(View.INVISIBLE);

        if (unitType == 2 || unitType == 3) {
            if (PermissionManager.checkPermission("`project.finance.payment`"))
                projectFundsLayout.setVisibility(View.VISIBLE);
            else
                projectFundsLayout.setVisibility(View.INVISIBLE);
        } else {
            projectFundsLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Central reload for the screen, used on start, after broadcasts, after a successful company
     * search and from the reload button. It shows the loading dialog unless it is already up. The
     * dialog is dismissed either by the error handler or by the privilege callback at the end of
     * the chain.
     */
    public void loadCompanyRole() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8759, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8759, null, void.class);
            return;
        }
        if (!loadingDialog.isShowing())
            loadingDialog.show();
        PostRequest request = OkGo
                .<CompanyRoleTypeBean>post(ApiUrls.getCheckUserCompanyRoleTypeUrl(projectId))
                .tag(this);
        // The company id comes from the signed-in user stored in ShareData, not from the intent.
        request.params("companyId", ShareData.getUser().getCompanyId());

        request.execute(new CustomJsonCallBack<CompanyRoleTypeBean>(this, false) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String msg, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 8775, new Class[]{String.class, String.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 8775, new Class[]{String.class, String.class}, void.class);
                    return;
                }
                showWarningToast(msg);
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onReloadClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 8776, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 8776, new Class[]{View.class}, void.class);
                    return;
                }
                super.onReloadClick(view);
                // Reload reruns the whole role, progress and privilege chain, not just the failed
                // request.
                loadCompanyRole();
            }

            @Override
            public void onDataReceived(CompanyRoleTypeBean data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8777, new Class[]{Object.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 8777, new Class[]{Object.class}, void.class);
                    return;
                }
                showCompanyRole(data);
            }

            public void showCompanyRole(CompanyRoleTypeBean data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8774, new Class[]{CompanyRoleTypeBean.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 8774, new Class[]{CompanyRoleTypeBean.class}, void.class);
                    return;
                }
                // Null data leaves every field and view unchanged.
                if (data != null) {
                    roleTypeBean = data;
                    isConstruction = roleTypeBean.getIfCompany().isConstruction();
                    isConstructionStatus = data.isConstructionStatus();
                    unitType = data.getCompanyRoleType();
                    companyId = data.getCompanyId();
                    projectDepartmentId = data.getProjectDepartmentId();
                    projectDepartmentName = data.getProjectDepartmentName();
                    // The list is cleared first so repeated reloads keep exactly five entries in
                    // the order openRoleUnit indexes.
                    roleBeans.clear();
                    roleBeans.add(new CompanyRoleBean("\u5efa\u8bbe\u5355\u4f4d\u4eba\u5458", 0, roleTypeBean.getIfCompany().isConstruction()));
                    roleBeans.add(new CompanyRoleBean("\u8bbe\u8ba1\u5355\u4f4d\u4eba\u5458", 1, roleTypeBean.getIfCompany().isDesign()));
                    roleBeans.add(new CompanyRoleBean("\u65bd\u5de5\u5355\u4f4d\u4eba\u5458", 2, roleTypeBean.getIfCompany().isBuild()));
                    roleBeans.add(new CompanyRoleBean("\u76d1\u7406\u5355\u4f4d\u4eba\u5458", 3, roleTypeBean.getIfCompany().isSupervision()));
                    roleBeans.add(new CompanyRoleBean("\u884c\u653f\u5355\u4f4d\u4eba\u5458", 9, roleTypeBean.getIfCompany().isGovernment()));
                    // The header is painted before the progress and privilege requests start, and
                    // both of those read the role state stored just above.
                    applyProjectInfo(data.getProjectMessage(), data.getProject(), data.getProject().getTotalFund());
                    fetchProjectProgress();
                    loadPrivileges();
                }
            }
        });
    }

    /**
     * Fetches the viewer's privileges for this project through PrivilegeLoader, then stores them,
     * applies them to the views and closes the loading dialog that loadCompanyRole opened.
     */
    public void loadPrivileges() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8756, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8756, null, void.class);
            return;
        }
        PrivilegeLoader.fetchPrivilegesById(NewProjectDetailsActivity.this, projectId, false, new PrivilegeLoader.PrivilegeCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPrivilegesLoaded(CheckUserPrivilegesBean bean) {
                if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 8773, new Class[]{CheckUserPrivilegesBean.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 8773, new Class[]{CheckUserPrivilegesBean.class}, void.class);
                    return;
                }
                privilegesBean = bean;
                updatePermissionViews();
                if (loadingDialog.isShowing())
                    loadingDialog.dismiss();
            }
        });
    }

    /**
     * Fills the header from the role response. A null project message skips the whole header.
     * totalFund is passed separately, but it comes from the same project bean.
     */
    private void applyProjectInfo(CompanyRoleTypeBean.ProjectMessageBean projectMessage, CompanyRoleTypeBean.ProjectBean project, String totalFund) {
        if (PatchProxy.isSupport(new Object[]{projectMessage, project, totalFund}, this, changeQuickRedirect, false, 8741, new Class[]{CompanyRoleTypeBean.ProjectMessageBean.class, CompanyRoleTypeBean.ProjectBean.class, String.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{projectMessage, project, totalFund}, this, changeQuickRedirect, false, 8741, new Class[]{CompanyRoleTypeBean.ProjectMessageBean.class, CompanyRoleTypeBean.ProjectBean.class, String.class}, void.class);
            return;
        }
        if (projectMessage == null)
            return;
        CompanyRoleTypeBean.ProjectMessageBean.DataBean data = projectMessage.getData();
        CompanyRoleTypeBean.ProjectMessageBean.DataBean.WeatherInfoBean weatherInfo = data.getWeatherInfo();

        // BigDecimal is used to avoid binary rounding in the percent: a day percent of 0.4567
        // becomes 45.67, which rounds half-up to 46 on the arc.
        BigDecimal b1 = new BigDecimal(data.getDayPercent());
        BigDecimal b2 = new BigDecimal("100");
        b1 = b1.multiply(b2);
        int percent = b1.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();

        weatherText.setVisibility(View.VISIBLE);
        // The weather line joins the current time, weather and temperature with spaces; safeString
        // guards the two weather fields.
        weatherText.setText(MessageFormat.format("{0} {1} {2}", CommonUtils.formatTime(new Date().getTime()),
                CommonUtils.safeString(weatherInfo.getWeather()),
                CommonUtils.safeString(weatherInfo.getTemp())));

        beginDateText.setText(CommonUtils.formatDate(project.getRealBeginDate()));
        endDateText.setText(CommonUtils.formatDate(project.getRealEndDate()));
        buildAreaText.setText(MessageFormat.format("{0}", data.getBuildArea()));
        projectTypeText.setText(getProjectTypeName(data.getProjectType()));
        int duration = data.getNowDuration();
        // A zero or negative duration is shown as "0".
        progressBar.setSecondText(duration > 0 ? String.valueOf(duration) : "0");
        // The maximum is 100, so the rounded percent maps directly onto the arc.
        progressBar.setMaxProgress(100);
        progressBar.setProgress(percent);
        // total fund is shown in units of ten thousand
        String fund = "0.00";
        // Example: a total fund of "1234567" divided by 10000 at two decimals half-up gives
        // 123.46. An empty value shows "0.00". toPlainString prevents scientific notation for very
        // large or small amounts.
        if (CommonUtils.isEmpty(totalFund)) {
            fund = "0.00";
        } else {
            BigDecimal decimal = new BigDecimal(totalFund);
            decimal = decimal.divide(new BigDecimal(10000), 2, BigDecimal.ROUND_HALF_UP);
            fund = decimal.toPlainString();
        }

        contractFundText.setText(fund);
        // The unit label is inserted into the fixed caption through MessageFormat placeholder {0}.
        contractAmountText.setText(MessageFormat.format("\u6295\u8d44\u603b\u91d1\u989d({0})", "\u4e07\u5143"));
    }
}
