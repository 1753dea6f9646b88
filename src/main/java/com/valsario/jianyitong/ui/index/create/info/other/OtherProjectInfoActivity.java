/*
 * Shows a project's read-only list of permit, supervision and filing details, and shows an edit
 * entry only when both the server and the local permission allow it. onCreate reads projectId,
 * draws the title bar without its right button, then sends two independent POST requests. The
 * privilege response may redraw the title bar with an edit button. The info response flows through
 * applyOtherInfo and buildInfoList into a fresh FoldAdapter. The info request is sent again on
 * every onRestart.
 */
package com.valsario.jianyitong.ui.index.create.info.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.FoldAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.info.EditProjectInfoPrivilege;
import com.valsario.jianyitong.model.info.FoldTextBean;
import com.valsario.jianyitong.model.info.OtherInfo;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 其他信息界面
 * */
public class OtherProjectInfoActivity extends BaseFragmentActivity implements View.OnClickListener
{
    @BindView(R.id.titleView)
    TitleView titleView;//标题栏
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    @BindView(R.id.foldRecyclerView)
    RecyclerView foldRecyclerView;
    /**
     * Taken from the launching intent and 0 when the extra is missing. Both requests use it in the
     * URL and as a form parameter, and it is forwarded to the edit screen.
     */
    private int projectId;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_project_info);
        ButterKnife.bind(this);

        // Start without the edit button. checkEditPrivilege may add it once its response arrives,
        // so a denied or failed check leaves the title bar bare.
        setTitleBar(false);

        Intent intent = getIntent();
        projectId = intent.getIntExtra("projectId", 0);

        // The two requests can complete in either order, because one touches only the title bar
        // and the other only the list.
        checkEditPrivilege();
        // The error view is handed to CustomJsonCallBack as the request flag, whereas onRestart
        // and the privilege check pass false instead.
        requestOtherInfo(loadErrorView);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads whenever the activity comes back, for example from OtherProjectInfoEditActivity,
        // so saved edits appear. This reload passes false rather than the error view.
        requestOtherInfo(false);
    }

    /**
     * Both branches pass this activity as the click listener, and onClick handles the taps under
     * right_view and left_view.
     */
    private void setTitleBar(boolean showRightButton)
    {
        if(showRightButton){
            titleView.setTitleWithLeftIconAndRightText
                    ("其他信息",
                            R.drawable.ic_back_blank,
                            "编辑",
                            this,
                            this);
        } else {
            titleView.setTitleWithLeftIcon
                    ("其他信息",
                            R.drawable.ic_back_blank,
                            this);
        }


    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId()){
            case R.id.right_view:
                // Opens the editor for the same project. No result is awaited, because the refresh
                // comes from onRestart.
                Intent intent = new Intent(this, OtherProjectInfoEditActivity.class);
                intent.putExtra("projectId", projectId);
                startActivity(intent);
                break;
            case R.id.left_view:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 请求其他信息，包括各种许可证等
     */
    private void requestOtherInfo(Object requestFlag)
    {
        // The project id goes into both the URL and the form body, and role type 99 is sent by
        // both requests in this class.
        PostRequest<OtherInfo> request = OkGo.<OtherInfo>post(ApiUrls.getQueryProjectUrl(projectId))
                .params("projectId", projectId)
                .params("projectCompanyRoleType", 99);
        request.execute(new CustomJsonCallBack<OtherInfo>(this, requestFlag) {
            @Override
            public void onDataReceived(OtherInfo data) {
                applyInfo(data);
            }

            @Override
            public void showError(String errorHint, String errorCode) {
                showPromptToast(errorHint);
            }

            // A retry passes the error view as the flag again, the same as the first load from
            // onCreate.
            @Override
            public void onReloadClick(View v) {
                super.onReloadClick(v);
                OtherProjectInfoActivity activity = OtherProjectInfoActivity.this;
                reloadOtherInfo(activity, activity.loadErrorView);
            }

            private void applyInfo(OtherInfo otherInfo)
            {
                // Goes through the static helper, which forwards to the outer activity's private
                // buildInfoList.
                applyOtherInfo(OtherProjectInfoActivity.this, otherInfo);
            }
        });
    }

    private void buildInfoList(OtherInfo otherInfo)
    {
        // A null information section still produces all fourteen fixed rows, each with a null
        // value.
        OtherInfo.DataBean.InformationBean informationBean = otherInfo.getData().getInformation();
        String siteSelectionCertificateNum = null;
        String planningPermissionNum = null;
        String constructionPermissionNum = null;
        String drawingCheckResultNum = null;
        String drawingCompletedTime = null;
        String qualityDepartment = null;
        String qualitySupervisionCaseNum = null;
        String qualitySupervisionCaseTime = null;
        String safetyDepartment = null;
        String securityCaseNumber = null;
        String securityCaseRegisterTime = null;
        String buildingRecordNum = null;
        String recordOrganization = null;
        String recordCertificateDate = null;

        if(informationBean != null){
            siteSelectionCertificateNum = informationBean.getSiteDesignationMemorandumCode();
            planningPermissionNum = informationBean.getPlanningPermitCode();
            constructionPermissionNum = informationBean.getBuildingPermitCode();
            drawingCheckResultNum = informationBean.getPlanviewCode();
            // A date of 0 counts as unset and stays null. Any nonzero value is formatted by
            // CommonUtils.formatDateChineseDay, and the same rule applies to the four date fields.
            drawingCompletedTime = informationBean.getPlanviewDate() != 0? CommonUtils
                    .formatDateChineseDay(informationBean.getPlanviewDate()) : null;
            qualityDepartment = informationBean.getQualityOrganization();
            qualitySupervisionCaseNum = informationBean.getQualityCode();
            qualitySupervisionCaseTime = informationBean.getQualityDate() != 0? CommonUtils
                    .formatDateChineseDay(informationBean.getQualityDate()) : null;
            safetyDepartment = informationBean.getSecurityOrganization();
            securityCaseNumber = informationBean.getSecurityCode();
            securityCaseRegisterTime = informationBean.getSecurityDate() != 0? CommonUtils
                    .formatDateChineseDay(informationBean.getSecurityDate()) : null;
            buildingRecordNum = informationBean.getRecordCode();
            recordOrganization = informationBean.getRecordOrganization();
            recordCertificateDate = informationBean.getRecordDate() != 0? CommonUtils
                    .formatDateChineseDay(informationBean.getRecordDate()) : null;
        }
        // Row order is fixed: fourteen labelled rows, then one row built with 17 and empty texts,
        // then one row per custom key/value pair in the order the server returned them.
        List<FoldTextBean> foldTextBeanList = new ArrayList<>();
        foldTextBeanList.add(new FoldTextBean(34, "选址意见书证书编号", siteSelectionCertificateNum));
        foldTextBeanList.add(new FoldTextBean(34, "用地规划许可证编号", planningPermissionNum));
        foldTextBeanList.add(new FoldTextBean(34, "工程规划许可证编号", constructionPermissionNum));
        foldTextBeanList.add(new FoldTextBean(34, "施工图审查合格书编号", drawingCheckResultNum));
        foldTextBeanList.add(new FoldTextBean(34, "审查完成日期", drawingCompletedTime));
        foldTextBeanList.add(new FoldTextBean(34, "质量监督机构", qualityDepartment));
        foldTextBeanList.add(new FoldTextBean(34, "质量监督备案号", qualitySupervisionCaseNum));
        foldTextBeanList.add(new FoldTextBean(34, "质量备案登记日期", qualitySupervisionCaseTime));
        foldTextBeanList.add(new FoldTextBean(34, "安全监督机构", safetyDepartment));
        foldTextBeanList.add(new FoldTextBean(34, "安全监督备案号", securityCaseNumber));
        foldTextBeanList.add(new FoldTextBean(34, "安全备案登记日期", securityCaseRegisterTime));
        foldTextBeanList.add(new FoldTextBean(34, "竣工备案号", buildingRecordNum));
        foldTextBeanList.add(new FoldTextBean(34, "备案机构", recordOrganization));
        foldTextBeanList.add(new FoldTextBean(34, "备案日期", recordCertificateDate));
        foldTextBeanList.add(new FoldTextBean(17, "", ""));
        List<OtherInfo.ProjectCustom> projectCustomList = otherInfo.getData().getProjectCustom();
        // An empty custom list adds nothing after the row built with 17.
        for(OtherInfo.ProjectCustom custom : projectCustomList){
            foldTextBeanList.add(new FoldTextBean(34, custom.getProjectCustomKey(), custom.getProjectCustomValue()));
        }
        showFoldList(foldTextBeanList);
    }

    private void showFoldList(List<FoldTextBean> foldTextBeanList)
    {
        // A new adapter is built on every load, so a reload replaces the whole list rather than
        // updating rows in place.
        FoldAdapter adapter = new FoldAdapter(foldTextBeanList);
        // Nested scrolling is switched off, so the list does not take part in nested scrolling
        // with an enclosing scrolling parent.
        foldRecyclerView.setNestedScrollingEnabled(false);
        foldRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        foldRecyclerView.setAdapter(adapter);
    }

    /**
     * 检查编辑其他信息权限
     */
    private void checkEditPrivilege()
    {
        PostRequest<EditProjectInfoPrivilege> request = OkGo.<EditProjectInfoPrivilege>post(ApiUrls.getCheckProjectInfoPrivilegeUrl(projectId))
                .params("projectId", projectId)
                .params("projectCompanyRoleType", 99);
        // Uses false as the request flag. On error only a toast appears, and the title bar stays
        // as onCreate set it.
        request.execute(new CustomJsonCallBack<EditProjectInfoPrivilege>(this, false) {
            @Override
            public void onDataReceived(EditProjectInfoPrivilege data) {
                applyEditPrivilege(data);
            }

            @Override
            public void showError(String errorHint, String errorCode) {
                showPromptToast(errorHint);
            }

            private void applyEditPrivilege(EditProjectInfoPrivilege projectInfoPrivilege)
            {
                // Both conditions must hold: a server type of 1 or 2, and the local
                // project.base.operation permission. For example, type 3, or type 1 without the
                // permission, leaves the edit button hidden.
                if((projectInfoPrivilege.getType() == 1 || projectInfoPrivilege.getType() == 2)
                        && PermissionManager.checkPermission("project.base.operation")){
                    refreshTitleBar(OtherProjectInfoActivity.this, true);
                }
            }
        });
    }

    /**
     * These static bridges let the anonymous callbacks reach the private methods of a given
     * activity instance, and each one only forwards its arguments.
     */
    public static void reloadOtherInfo(OtherProjectInfoActivity activity, Object requestFlag)
    {
        activity.requestOtherInfo(requestFlag);
    }

    public static void applyOtherInfo(OtherProjectInfoActivity activity, OtherInfo otherInfo)
    {
        activity.buildInfoList(otherInfo);
    }

    public static void refreshTitleBar(OtherProjectInfoActivity activity, boolean showRightButton)
    {
        activity.setTitleBar(showRightButton);
    }

}
