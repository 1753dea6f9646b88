/*
 * Shows a construction project's base information read-only: header fields, a progress clock, a
 * horizontal picture strip and a foldable list of labeled rows. onCreate binds the views, reads
 * projectId from the intent, then sends two independent POST requests. The first, for edit
 * privilege, may switch the title bar to a form with an edit action. The second, for base info,
 * passes through onBaseInfoLoaded into showBaseInfo, which fills the header, hands pictures to
 * showPictures, starts the progress animation and builds the rows for showFoldList. projectId is
 * the state every request and the edit screen depend on, and onRestart fetches the base info
 * again.
 */
package com.valsario.jianyitong.ui.index.create.info.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.org.bjca.mssp.clientalg.util.StringUtil;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.FoldAdapter;
import com.valsario.jianyitong.adapter.guarantee.GmShowImgAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.callback.TimerUtils;
import com.valsario.jianyitong.model.guarantee.GmShowImgBean;
import com.valsario.jianyitong.model.info.EditProjectInfoPrivilege;
import com.valsario.jianyitong.model.info.FoldTextBean;
import com.valsario.jianyitong.model.info.ProjectBaseInfo;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.view.ClockProgressView;
import com.valsario.jianyitong.view.TitleView;

import io.reactivex.rxjava3.core.Observable;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class NewProjectInfoActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * Project key from the launching intent, 0 when the extra is absent. It is used in both
     * request URLs, both request bodies and the extra passed to the edit screen.
     */
    private int projectId;

    @BindView(R.id.titleView)
    TitleView titleView;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.projectName)
    TextView projectName;
    @BindView(R.id.projectTypeKey)
    TextView projectTypeKey;
    @BindView(R.id.projectTypeValue)
    TextView projectTypeValue;
    @BindView(R.id.projectAddressKey)
    TextView projectAddressKey;
    @BindView(R.id.projectAddressValue)
    TextView projectAddressValue;
    @BindView(R.id.projectNumberKey)
    TextView projectNumberKey;
    @BindView(R.id.projectNumberValue)
    TextView projectNumberValue;

    /**
     * Handed to the base-info callback on the first load and on every retry.
     */
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;

    @BindView(R.id.projectDetailAddressValue)
    TextView projectDetailAddressValue;
    @BindView(R.id.foldRecyclerView)
    RecyclerView foldRecyclerView;
    @BindView(R.id.imgIsEmptyShow)
    TextView imgIsEmptyShow;
    @BindView(R.id.imgRecyclerView)
    RecyclerView imgRecyclerView;
    /**
     * Its visibility is driven by the scroll listener, and a tap scrolls back to the top through
     * onClick.
     */
    @BindView(R.id.btnToTop)
    LinearLayout btnToTop;


    @BindView(R.id.clockProgressView)
    ClockProgressView clockProgressView;


    /**
     * Asks the server whether the current user may edit this project. The title bar keeps the
     * plain form set in onCreate unless the reply type is 1 or 2 and the local permission check
     * for "project.base.operation" also passes. Both conditions are required.
     */
    private void loadEditPrivilege(){
        PostRequest<EditProjectInfoPrivilege> request = OkGo.<EditProjectInfoPrivilege>post(
                        ApiUrls.getCheckProjectInfoPrivilegeUrl(projectId))
                .params("projectId", projectId)
                .params("projectCompanyRoleType", 0);
        // false is passed as the callback's second argument here, whereas the base-info request
        // passes the error view.
        request.execute(new CustomJsonCallBack<EditProjectInfoPrivilege>(this, false) {

            @Override
            public void onDataReceived(EditProjectInfoPrivilege privilege) {

                checkEditPrivilege(privilege);
            }

            void checkEditPrivilege(EditProjectInfoPrivilege privilege) {
                if (privilege.getType() == 1 || privilege.getType() == 2) {
                    if (PermissionManager.checkPermission("project.base.operation")) {
                        refreshTitleBar(NewProjectInfoActivity.this, true);
                    }
                }
            }

            @Override
            public void showError(String message, String code) {
                NewProjectInfoActivity.this.showPromptToast(message);
            }
        });
    }

    private void readProjectId() {
        projectId = getIntent().getIntExtra("projectId", 0);
    }

    /**
     * A fresh adapter replaces any previous one on every reload. Nested scrolling is turned off so
     * the rows scroll together with the outer NestedScrollView instead of on their own.
     */
    private void showFoldList(List<FoldTextBean> list) {
        FoldAdapter adapter = new FoldAdapter(list);
        foldRecyclerView.setNestedScrollingEnabled(false);
        foldRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        foldRecyclerView.setAdapter(adapter);
    }

    /**
     * Turns the server pictures into display beans for a horizontal strip. With a null or empty
     * list only the placeholder text is shown, and the method returns before touching the adapter,
     * so an earlier adapter stays attached but hidden.
     */
    private void showPictures(List<ProjectBaseInfo.DataBean.Pictures> pictures) {
        List<GmShowImgBean> list = new ArrayList<>();
        if (pictures == null || pictures.size() == 0) {
            imgIsEmptyShow.setVisibility(View.VISIBLE);
            imgRecyclerView.setVisibility(View.GONE);

            return;
        }
        imgIsEmptyShow.setVisibility(View.GONE);
        imgRecyclerView.setVisibility(View.VISIBLE);

        // Each item received in onNext becomes one GmShowImgBean carrying the picture URL, an
        // empty second field and the over-30MB flag copied from the server object. Beans are
        // appended in the order onNext receives them.
        Observable.fromIterable(pictures)
                .subscribe(new SimpleObserver() {
                    @Override
                    public void onNext(Object o) {
                        ProjectBaseInfo.DataBean.Pictures picture = (ProjectBaseInfo.DataBean.Pictures) o;
                        GmShowImgBean img = new GmShowImgBean(picture.getPicUrl(), "");
                        img.setIfGreaterThan30MB(picture.isIfGreaterThan30MB());
                        list.add(img);
                    }
                });
        GmShowImgAdapter adapter = new GmShowImgAdapter(list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imgRecyclerView.setLayoutManager(manager);
        imgRecyclerView.setAdapter(adapter);
    }

    /**
     * With edit privilege the title gets a right-side text action whose clicks, like the back
     * icon's, go to this activity's onClick. Without it only the back icon is shown.
     */
    private void updateTitleBar(boolean hasEditPrivilege) {
        String title = "基本信息";
        if (hasEditPrivilege)
            titleView.setTitleWithLeftIconAndRightText(title, R.drawable.ic_back_blank, "编辑", this, this);
        else
            titleView.setTitleWithLeftIcon(title, R.drawable.ic_back_blank, this);
    }

    /**
     * Sets the clock view's progress, with its animate flag on, when TimerUtils.timer(500L, this)
     * delivers a value. The delivered Long is ignored; the value drawn is the progress captured
     * here.
     */
    private void animateProgress(final int progress) {
        // 异步更新进度
        TimerUtils.timer(500L, this)
                .subscribe(new SimpleObserver() {
                    void updateProgress(Long aLong) {
                        clockProgressView.setProgress(progress, true);
                    }
                    @Override
                    public void onNext(Object o) {
                        updateProgress((Long) o);
                    }
                });
    }

    /**
     * Fetches the project's base info and routes the result through onBaseInfoLoaded to
     * showBaseInfo. extras is forwarded unchanged to CustomJsonCallBack: it is the error view from
     * onCreate and from retries, and false from onRestart.
     */
    private void loadProjectBaseInfo(Object extras) {

        PostRequest<ProjectBaseInfo> request = OkGo.<ProjectBaseInfo>post(ApiUrls.getQueryProjectUrl(projectId))
                .params("projectId", projectId)
                .params("projectCompanyRoleType", 0);
        request.execute(new CustomJsonCallBack<ProjectBaseInfo>(this, extras) {

            @Override
            public void onDataReceived(ProjectBaseInfo projectBaseInfo) {
                handleBaseInfo(projectBaseInfo);
            }

            void handleBaseInfo(ProjectBaseInfo projectBaseInfo) {

                onBaseInfoLoaded(NewProjectInfoActivity.this, projectBaseInfo);
            }

            @Override
            public void onReloadClick(View v) {
                // After the base class handles the reload tap, the same request is sent again with
                // the same error view, via retryLoadBaseInfo.
                super.onReloadClick(v);
                NewProjectInfoActivity activity = NewProjectInfoActivity.this;
                retryLoadBaseInfo(activity, activity.loadErrorView);
            }

            @Override
            public void showError(String message, String code) {
                // An error only produces a prompt toast, so the screen keeps whatever it showed
                // before.
                NewProjectInfoActivity.this.showPromptToast(message);
            }
        });
    }

    /**
     * Retry loading project base info of current activity again when error appears.
     * @param errorView   error view
    */
    private static void retryLoadBaseInfo(NewProjectInfoActivity self, Object errorView) {
        self.loadProjectBaseInfo(errorView);
    }

    /**
     * 基本信息页向下滑动后显示返回顶部按钮，回到顶部时隐藏
     */
    private void setupScrollListener() {
        // Each call only compares the scroll view's current offset with zero, so the button state
        // always follows the latest position.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Any offset above zero, even a single pixel, shows the button. Only an exact
                // return to 0 hides it.
                if (scrollView.getScrollY() > 0) {
                    btnToTop.setVisibility(View.VISIBLE);
                } else {
                    btnToTop.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Show project base info on UI.
     * @param projectBaseInfo the project base info object
     */
    private static void onBaseInfoLoaded(NewProjectInfoActivity self, ProjectBaseInfo projectBaseInfo) {
        self.showBaseInfo(projectBaseInfo);
    }

    /**
     * Every row value starts as null and stays null unless information is present and the matching
     * field passes its check. The fold list therefore always gets the same rows in the same order,
     * some with null values.
     */
    private void showBaseInfo(ProjectBaseInfo projectBaseInfo) {
        String durationStr = null;
        String projectPurpose = null;
        String projectPropertyValue = null;
        String buildMode = null;
        String structureSystem = null;
        String projectLevelValue = null;
        String approvalCode = null;

        String fundSource = null;
        String buildArea = null;
        String buildScale = null;
        String projectDescription = null;

        String estimateBeginText = null;
        String estimateEndText = null;
        String totalFundText = null;
        String estimateDurationText = null;
        String realBeginDateText = null;
        String realEndDateText = null;
        String companyName = null;
        String constructionLegalRepresentative = null;
        String constructionOfficial = null;



        // getData() is dereferenced without a check, so this method expects a response whose data
        // part is present.
        ProjectBaseInfo.DataBean.InformationBean information = projectBaseInfo.getData().getInformation();

        // 显示基本信息图片
        showPictures(projectBaseInfo.getData().getProjectPictures());

        // When information is null the header TextViews keep their previous text and the progress
        // clock is not touched. Pictures, rows and custom entries are still rebuilt.
        if (information != null) {

            // Start progress animation.
            String progress = information.getProjectProcess();

                // Progress arrives as text and may carry a fraction. "37.8" parses to 37.8, and
                // intValue truncates it to 37, which is what the clock receives. Text that is not
                // a number is caught below and leaves the clock unchanged.
                if (!StringUtil.isEmpty(progress)) {
                    try {
                        int progressNum = Double.valueOf(progress).intValue();
                        animateProgress(progressNum);

                    } catch (Exception e) {//防止项目进展进度为字符串的时候程序崩溃
                        e.printStackTrace();
                    }

                }

            String projectName = information.getProjectName(); // 项目名称
            String projectTypeValue = information.getProjectTypeValue(); // 项目类型
            String regionFullName = information.getRegionFullName(); // 项目地址
            String addressDetail = information.getAddressDetail(); // 详细地址
            String projectCode = information.getProjectCode(); // 项目编号

            // 显示基本头部信息
            this.projectName.setText(projectName);
            this.projectTypeValue.setText(projectTypeValue);
            projectAddressValue.setText(regionFullName);
            projectDetailAddressValue.setText(addressDetail);
            projectNumberValue.setText(projectCode);

            int projectType = information.getProjectType();
            if (projectType != 1) {
                projectType = information.getProjectType();
            }

            // 如果建筑面积不是0 则显示
            if (information.getBuildArea() != 0) {
                // MessageFormat formats the number with the default locale's grouping, so 12500
                // becomes "12,500㎡" in a locale that groups with commas. A zero area leaves the
                // row value null.
                buildArea = MessageFormat.format("{0}㎡", information.getBuildArea());
            }
            // The company name comes from data, not from information, but it is still read only
            // inside this block.
            companyName = projectBaseInfo.getData().getCompanyName();
            constructionOfficial = information.getConstructionOfficial();
            constructionLegalRepresentative = information.getConstructionLegalRepresentative();
            projectPropertyValue = information.getProjectPropertyValue();
            buildMode = information.getBuildMode();
            structureSystem = information.getStructureSystem();
            projectLevelValue = information.getProjectLevelValue();
            approvalCode = information.getApprovalCode();
            fundSource = information.getFundSource();
            projectPurpose = information.getProjectPurpose();
            buildScale =information.getBuildScale();
            projectDescription= information.getProjectDescription();

            // Date fields are strings that hold a whole number. TextUtils.isEmpty skips null and
            // empty ones, while a non-numeric string raises NumberFormatException from the parse,
            // because only the progress parse is wrapped in a try.
            if (!TextUtils.isEmpty(information.getEstimateBeginDate())) {
                estimateBeginText = CommonUtils.formatDateChineseDay(Long.valueOf(information.getEstimateBeginDate()).longValue());
            }
            if (!TextUtils.isEmpty(information.getEstimateEndDate())) {
                estimateEndText = CommonUtils.formatDateChineseDay(Long.valueOf(information.getEstimateEndDate()).longValue());
            }
            if (information.getTotalFund() != 0) {
                // Uses the same formatting as the area: 1500000 gives "1,500,000元" with comma
                // grouping, and zero leaves the value null.
                totalFundText = MessageFormat.format("{0}元", information.getTotalFund());
            }
            if (information.getEstimateDuration() != 0) {
                // durationStr and estimateDurationText end up holding the same text; 90 gives
                // "90天".
                durationStr = MessageFormat.format("{0}天", information.getEstimateDuration());
                estimateDurationText = durationStr;
            }
            if (!TextUtils.isEmpty(information.getRealBeginDate())) {
                realBeginDateText = CommonUtils.formatDateChineseDay(Long.parseLong(information.getRealBeginDate()));
            }
            if (!TextUtils.isEmpty(information.getRealEndDate())) {
                realEndDateText = CommonUtils.formatDateChineseDay(Long.parseLong(information.getRealEndDate()));
            }

        }
        // The order of the adds is the display order. Every labeled row uses 34, and the trailing
        // empty row uses 17.
        List<FoldTextBean> list = new ArrayList<>();
        list.add(new FoldTextBean(34, "建设单位名称", companyName));
        list.add(new FoldTextBean(34, "建设单位项目法人", constructionLegalRepresentative));
        list.add(new FoldTextBean(34, "建设单位项目负责人", constructionOfficial));
        list.add(new FoldTextBean(34, "项目性质", projectPropertyValue));
        list.add(new FoldTextBean(34, "建设模式", buildMode));
        list.add(new FoldTextBean(34, "结构类型", structureSystem));
        list.add(new FoldTextBean(34, "工程等级", projectLevelValue));
        list.add(new FoldTextBean(34, "立项文号", approvalCode));
        list.add(new FoldTextBean(34,"资金来源",fundSource));
        list.add(new FoldTextBean(34, "投资总金额", totalFundText));
        list.add(new FoldTextBean(34, "建筑面积", buildArea));
        list.add(new FoldTextBean(34, "预计开工时间", estimateBeginText));
        list.add(new FoldTextBean(34, "预计完工时间", estimateEndText));
        list.add(new FoldTextBean(34, "预计工期", estimateDurationText));
        list.add(new FoldTextBean(34, "工程用途", projectPurpose));
        list.add(new FoldTextBean(34, "工程内容", buildScale));
        list.add(new FoldTextBean(34, "项目简介", projectDescription));

        // A row with an empty label and an empty value separates the fixed rows from the custom
        // entries.
        FoldTextBean noLineView = new FoldTextBean(17, "", "");
        list.add(noLineView);

        /**
         * 基本信息原有的自定义内容
         */

        List<ProjectBaseInfo.DataBean.ProjectCustom> projectCustom = projectBaseInfo.getData().getProjectCustom();
        // Custom key/value pairs from the server are appended after the separator in server order,
        // with no filtering of empty keys or values.
        for (ProjectBaseInfo.DataBean.ProjectCustom proCus : projectCustom) {
            FoldTextBean foldTextBean = new FoldTextBean(34, proCus.getProjectCustomKey(), proCus.getProjectCustomValue());
            list.add(foldTextBean);
        }


        showFoldList(list);

    }

    /**
     * 刷新标题栏
     * @param activity 当前页面
     * @param hasEditPrivilege 标题栏是否显示编辑按钮
     */
    private static void refreshTitleBar(NewProjectInfoActivity activity, boolean hasEditPrivilege) {
        activity.updateTitleBar(hasEditPrivilege);
    }

    @Override
    public void onClick(View v) {
        // left_view and right_view come from the title bar set up in updateTitleBar. right_view is
        // the edit text added only in the privileged title form.
        switch (v.getId()) {
            case R.id.left_view:
                finish();
                break;
            case R.id.right_view:
                // The edit screen receives the same projectId under the same extra key this screen
                // reads.
                Intent intent = new Intent(this, NewProjectInfoEditActivity.class);
                intent.putExtra("projectId", projectId);
                startActivity(intent);
                break;
            case R.id.btnToTop:
                // Reaching offset 0 also makes the scroll listener hide this button.
                scrollView.smoothScrollTo(0, 0);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_project_info);
        // Views must be bound before updateTitleBar and setupScrollListener touch them.
        ButterKnife.bind(this);
        updateTitleBar(false);
        setupScrollListener();

       // projectId must be set before either request below, because both build their URL and
       // parameters from it.
       readProjectId();

        bindClickListeners(this, btnToTop);

        // The two requests are independent. Whichever reply arrives first is applied first, and
        // the title bar change does not wait for the base info.
        loadEditPrivilege();


        loadProjectBaseInfo(loadErrorView);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads base info each time the activity restarts after being stopped, for example on
        // return from the edit screen. The privilege check is not repeated.
        loadProjectBaseInfo(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
