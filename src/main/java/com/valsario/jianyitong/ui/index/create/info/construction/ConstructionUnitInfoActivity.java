/*
 * Shows a project's construction-unit details as a list of label and value rows, and offers an
 * edit action only to users allowed to change them. onCreate reads projectId from the intent and
 * draws a plain title. It then fires two independent OkGo requests: one checks the edit privilege
 * and, if it is granted, redraws the title with an edit action. The other fetches the project
 * info, which applyProjectInfo turns into FoldTextBean rows for showFoldList. Coming back to this
 * screen triggers onRestart, which fetches the info again and rebuilds the list.
 */
package com.valsario.jianyitong.ui.index.create.info.construction;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.FoldAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.info.ConstructionProjectInfo;
import com.valsario.jianyitong.model.info.EditProjectInfoPrivilege;
import com.valsario.jianyitong.model.info.FoldTextBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.TitleView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 功能介绍：施工单位信息
 */

public class ConstructionUnitInfoActivity extends BaseFragmentActivity implements View.OnClickListener {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    @BindView(R.id.foldRecyclerView)
    RecyclerView foldRecyclerView;
    /**
     * Bid form codes are 1-based: code n maps to entry n-1, so code 3 gives 比选, and codes outside
     * 1..5 leave that row's value null.
     */
    private final List<String> bidFormNames = Arrays.asList("公开招标", "邀请招标", "比选", "竞争性谈判", "其他");
    /**
     * Same 1-based mapping for bid mode codes: 1 gives 自行招标, 2 gives 委托招标, and anything else gives
     * null.
     */
    private final List<String> bidModeNames = Arrays.asList("自行招标", "委托招标");
    /**
     * Set once in onCreate and reused by both requests and by the intent that opens the edit
     * screen.
     */
    private int projectId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_construction_unit_info);
        ButterKnife.bind(this);

        // Must run before both requests below, since they send the projectId field.
        readProjectId();
        // Draw the title without the edit action first, so the screen has a back button before the
        // privilege reply arrives; a granted privilege later calls initTitle(true) to replace it.
        initTitle(false);
        loadEditPrivilege();

        // The first load passes the error view as the callback tag; onRestart passes false
        // instead, and a reload click passes the error view again.
        loadProjectInfo(loadErrorView);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Runs whenever the activity returns from being stopped, for example after the edit screen
        // opened in onClick closes, so the list is rebuilt from a fresh response.
        loadProjectInfo(false);
    }

    private void readProjectId() {
        // A missing extra yields 0, which is then sent unchanged in every request and passed on to
        // the edit screen.
        projectId = getIntent().getIntExtra("projectId", 0);
    }

    private void initTitle(boolean isEditable) {
        // Both variants register this as the click listener, and onClick tells the back icon and
        // the edit text apart by view id.
        if (isEditable) {
            titleView.setTitleWithLeftIconAndRightText("施工单位信息", R.drawable.ic_back_blank, "编辑", this, this);
        } else {
            titleView.setTitleWithLeftIcon("施工单位信息", R.drawable.ic_back_blank, this);
        }
    }

    private void loadEditPrivilege() {
        OkGo.<EditProjectInfoPrivilege>post(ApiUrls.getCheckProjectInfoPrivilegeUrl(projectId))
                .params("projectId", projectId)
                .params("projectCompanyRoleType", 2)
                .execute(new CustomJsonCallBack<EditProjectInfoPrivilege>(this, Boolean.FALSE) {
                    @Override
                    public void showError(String detail, String errorCode) {
                        showPromptToast(detail);
                    }

                    @Override
                    public void onDataReceived(EditProjectInfoPrivilege data) {
                        handlePrivilege(data);
                    }

                    // Edit access needs both a privilege type of 1 or 2 from the server and the
                    // local permission project.base.operation; any other combination keeps the
                    // title without the edit action.
                    public void handlePrivilege(EditProjectInfoPrivilege privilege) {
                        if (privilege.getType() == 1 || privilege.getType() == 2) {
                            if (PermissionManager.checkPermission("project.base.operation")) {
                                initTitle(true);
                            }
                        }
                    }
                });
    }

    private void loadProjectInfo(Object tag) {
        OkGo.<ConstructionProjectInfo>post(ApiUrls.getQueryProjectUrl(projectId))
                .params("projectId", projectId)
                .params("projectCompanyRoleType", 2)
                .execute(new CustomJsonCallBack<ConstructionProjectInfo>(this, tag) {
                    @Override
                    public void showError(String detail, String errorCode) {
                        showPromptToast(detail);
                    }

                    @Override
                    public void onReloadClick(View v) {
                        super.onReloadClick(v);

                        // Retrying repeats the whole request with the error view as tag, the same
                        // as the first load.
                        loadProjectInfo(loadErrorView);
                    }

                    @Override
                    public void onDataReceived(ConstructionProjectInfo data) {
                        handleProjectInfo(data);
                    }

                    public void handleProjectInfo(ConstructionProjectInfo projectInfo) {
                        applyProjectInfo(projectInfo);
                    }
                });
    }

    /**
     * Any of the three sections may be absent, and every value drawn from a missing section stays
     * null while its row is still added. Date fields arrive as strings of digits that Long.valueOf
     * parses before CommonUtils.formatDate formats them, so a non-numeric date string throws
     * NumberFormatException. Zero amounts are treated as unset and give null.
     */
    private void applyProjectInfo(ConstructionProjectInfo projectInfo) {
        ConstructionProjectInfo.DataBean.InformationBean information1 = projectInfo.getData().getInformation1();
        ConstructionProjectInfo.DataBean.ProjectBid information2 = projectInfo.getData().getInformation2();
        ConstructionProjectInfo.DataBean.ProjectDetail information3 = projectInfo.getData().getInformation3();
        String companyName = projectInfo.getData().getCompanyName();
        String bidForm = null;
        String bidMode = null;
        String bidFund = null;
        String bidDate = null;
        String contractFund = null;
        String contractDate = null;
        String official = null;
        String technicalOfficial = null;
        if (information2 != null) {
            bidForm = information2.getBidForm() > 0 && information2.getBidForm() <= bidFormNames.size() ? bidFormNames.get(information2.getBidForm() - 1) : null;
            bidMode = information2.getBidMode() > 0 && information2.getBidMode() <= bidModeNames.size() ? bidModeNames.get(information2.getBidMode() - 1) : null;
            // MessageFormat groups digits by the default locale, so a fund of 1200000 shows as
            // 1,200,000元 in an English locale.
            bidFund = information2.getBidFund() != 0 ? MessageFormat.format("{0}元", information2.getBidFund()) : null;
            bidDate = !TextUtils.isEmpty(information2.getBidDate()) ? CommonUtils.formatDate(Long.valueOf(information2.getBidDate()).longValue()) : null;
            contractFund = information2.getContractFund() != 0 ? MessageFormat.format("{0}元", information2.getContractFund()) : null;
            contractDate = !TextUtils.isEmpty(information2.getContractDate()) ? CommonUtils.formatDate(Long.valueOf(information2.getContractDate()).longValue()) : null;
            official = information2.getOfficial();
            technicalOfficial = information2.getTechnicalOfficial();
        }
        String licenceCode = null;
        String licenceDate = null;
        if (information3 != null) {
            licenceCode = information3.getLicenceCode();
            licenceDate = !TextUtils.isEmpty(information3.getLicenceDate()) ? CommonUtils.formatDate(Long.valueOf(information3.getLicenceDate())) : null;
        }
        String realBeginDate = null;
        String realEndDate = null;
        String acceptanceDate = null;
        String realBuildFund = null;
        if (information1 != null) {
            realBeginDate = !TextUtils.isEmpty(information1.getRealBeginDate()) ? CommonUtils.formatDate(Long.valueOf(information1.getRealBeginDate())) : null;
            realEndDate = !TextUtils.isEmpty(information1.getRealEndDate()) ? CommonUtils.formatDate(Long.valueOf(information1.getRealEndDate())) : null;
            if (!information1.getProjectProcess().equals("0")) {
                MessageFormat.format("{0}%", information1.getProjectProcess());
            }
            acceptanceDate = !TextUtils.isEmpty(information1.getAcceptanceDate()) ? CommonUtils.formatDate(Long.valueOf(information1.getAcceptanceDate())) : null;
            realBuildFund = information1.getRealBuildFund() != 0 ? MessageFormat.format("{0}元", information1.getRealBuildFund()) : null;
        }


        // The fixed rows come first in this order, then the type-17 row with empty text, then one
        // row per custom entry in the order the server sent them.
        List<FoldTextBean> data = new ArrayList<>();
        data.add(new FoldTextBean(34, "中标单位名称", companyName));
        data.add(new FoldTextBean(34, "招标形式", bidMode));
        data.add(new FoldTextBean(34, "招标方式", bidForm));
        data.add(new FoldTextBean(34, "中标金额", bidFund));
        data.add(new FoldTextBean(34, "中标日期", bidDate));
        data.add(new FoldTextBean(34, "合同金额", contractFund));
        data.add(new FoldTextBean(34, "合同签订日期", contractDate));
        data.add(new FoldTextBean(34, "项目负责人", official));
        data.add(new FoldTextBean(34, "项目技术负责人", technicalOfficial));
        data.add(new FoldTextBean(34, "施工许可证号", licenceCode));
        data.add(new FoldTextBean(34, "发证日期", licenceDate));
        data.add(new FoldTextBean(34, "实际开工日期", realBeginDate));
        data.add(new FoldTextBean(34, "实际竣工日期", realEndDate));
        data.add(new FoldTextBean(34, "工程实际总造价", realBuildFund));
        data.add(new FoldTextBean(34, "竣工验收日期", acceptanceDate));
        data.add(new FoldTextBean(17, "", ""));

        // The custom list must be non-null, because the enhanced for loop throws
        // NullPointerException on null.
        for (ConstructionProjectInfo.DataBean.ProjectCustom projectCustom : projectInfo.getData().getProjectCustom()) {
            data.add(new FoldTextBean(34, projectCustom.getProjectCustomKey(), projectCustom.getProjectCustomValue()));
        }

        showFoldList(data);
    }

    private void showFoldList(List<FoldTextBean> data) {
        // A new adapter is built on every load, so a reload replaces the whole list instead of
        // updating single rows.
        FoldAdapter foldAdapter = new FoldAdapter(data);
        foldRecyclerView.setNestedScrollingEnabled(false);
        foldRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        foldRecyclerView.setAdapter(foldAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_view:
                finish();
                break;
            case R.id.right_view:
                // The edit screen gets the same projectId; when it closes, onRestart reloads this
                // list.
                Intent intent = new Intent(this, ConstructionUnitInfoEditActivity.class);
                intent.putExtra("projectId", projectId);
                startActivity(intent);
                break;
        }
    }
}
