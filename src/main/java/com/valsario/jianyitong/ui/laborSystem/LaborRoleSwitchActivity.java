/*
 * Shows the labor-system home screen for the signed-in user, with content driven by one stored
 * role value. initViews reads the saved role into currentRole. refreshRoleViews then turns that
 * role into a label, the visibility of the find-work button and, through refreshFunctionList, a
 * role-specific list of feature entries. Tapping the role label opens a selection dialog, and
 * currentRole changes and the screen redraws only after roleManager reports the switch complete.
 * Taps on list entries are routed by role and entry title, some straight to another screen and
 * some after a server query picks the screen.
 */
package com.valsario.jianyitong.ui.laborSystem;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.laborSystem.LaborRoleFunctionAdapter;
import com.valsario.jianyitong.api.ContractorApi;
import com.valsario.jianyitong.model.laborSystem.InformationAcquisition;
import com.valsario.jianyitong.model.laborSystem.LaborRole;
import com.valsario.jianyitong.model.laborSystem.LaborRoleFunction;
import com.valsario.jianyitong.model.laborSystem.UserLaborRole;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.laborSystem.labCompany.InConstructionSiteScanActivity;
import com.valsario.jianyitong.ui.laborSystem.labCompany.LaborContractActivity;
import com.valsario.jianyitong.ui.laborSystem.labCompany.SettingContractApproveActivity;
import com.valsario.jianyitong.ui.laborSystem.teamLeader.AbilityToworkActivity;
import com.valsario.jianyitong.ui.laborSystem.teamLeader.AbilityToworkDetialsActivity;
import com.valsario.jianyitong.ui.laborSystem.teamLeader.RecruitmentActivity;
import com.valsario.jianyitong.ui.laborSystem.worker.InfoCollectionEditActivity;
import com.valsario.jianyitong.ui.laborSystem.worker.InfoCollectionShowActivity;
import com.valsario.jianyitong.ui.laborSystem.worker.LaborRecruitmentActivity;
import com.valsario.jianyitong.util.ShareData;

import java.util.ArrayList;
import java.util.List;

/**
 * 劳务系统角色切换页
 * 根据当前保存的角色展示功能列表，并可通过角色选择弹窗切换角色。
 */
public class LaborRoleSwitchActivity extends BaseFragmentActivity implements BaseQuickAdapter.OnItemClickListener {

    /**
     * These views are bound by ButterKnife in onCreate and stay null until ButterKnife.bind runs,
     * so no code may use them before initViews.
     */
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.bgImg)
    ImageView bgImg;
    @BindView(R.id.tvUser)
    TextView tvUser;               // 当前登录用户名
    /**
     * Visible only for the worker and team leader roles; its click runs the competence check
     * before opening recruitment.
     */
    @BindView(R.id.findWork)
    ImageView findWork;            // 找工作/找工人按钮
    @BindView(R.id.tvRole)
    TextView tvRole;               // 当前角色名称
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;    // 功能列表

    /** 功能列表适配器 */
    private LaborRoleFunctionAdapter roleAdapter;
    /** 功能项数据集合 */
    private List<LaborRoleFunction> functionList;
    /** 角色管理器 */
    private LaborRequests roleManager;
    /** 当前选中的角色（本地展示用） */
    private LaborRole currentRole;

    /** 是否已完成个人工作能力认证 */
    Boolean hasCompetence = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 开启透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_labor_role_switch);
        // ButterKnife.bind looks the views up in the layout inflated by setContentView, and
        // initViews reads those bound views, so these three calls must stay in this order.
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * 初始化视图和数据
     * 读取已保存的角色并展示对应功能
     */
    private void initViews() {
        // One role manager per activity, reused both for role switching and for the competence
        // lookups in checkAbilityAndNavigate.
        roleManager = LaborRequests.create();

        // 展示当前登录用户名
        tvUser.setText(ShareData.getUser().getUserName());

        // This list object is handed to the adapter and later passed again to setNewData;
        // refreshFunctionList clears and refills it rather than creating a new list.
        functionList = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        roleAdapter = new LaborRoleFunctionAdapter(functionList);
        roleAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(roleAdapter);

        // 读取已保存的角色并展示
        currentRole = ShareData.getLaborRole(this);
        // If the saved role is none of the four handled values, refreshRoleViews leaves the label
        // and button as laid out and the function list stays empty.
        refreshRoleViews();
    }

    /**
     * 刷新当前角色对应的 UI 展示
     * 角色文本、"找工作/找工人"按钮及功能列表同步更新
     */
    private void refreshRoleViews() {
        // 更新角色标签文本
        if (currentRole == LaborRole.WORKER) {
            tvRole.setText("劳务工人");
            findWork.setVisibility(View.VISIBLE);
        } else if (currentRole == LaborRole.TEAM_LEADER) {
            tvRole.setText("包工头/班组长");
            findWork.setVisibility(View.VISIBLE);
        } else if (currentRole == LaborRole.LABOR_COMPANY) {
            tvRole.setText("劳务公司员工");
            // Company roles hide the button, so checkAbilityAndNavigate(true) and
            // LaborRecruitmentActivity are reached only from the worker and team leader roles.
            findWork.setVisibility(View.GONE);
        } else if (currentRole == LaborRole.BUILDING_COMPANY) {
            tvRole.setText("建筑公司员工");
            findWork.setVisibility(View.GONE);
        }
        // The list is rebuilt on every role refresh so the label and the entries always come from
        // the same currentRole value.
        refreshFunctionList();
    }

    /**
     * 弹出角色选择弹窗（点击角色标签文字时触发）
     * 选中新角色后交由角色管理器切换，完成后更新本地状态并刷新
     */
    private void showRoleSelectDialog() {
        new LaborSelectRoleDialog(this, currentRole, new LaborSelectRoleDialog.RoleSelectListener() {
            @Override
            public void onRoleSelected(LaborRole role) {
                // currentRole is assigned only inside onComplete, so until roleManager calls back
                // the screen keeps showing the previous role.
                roleManager.chooseRole(LaborRoleSwitchActivity.this, true, role,
                        new LaborRequests.RoleSelectedCallback() {
                            @Override
                            public void onComplete() {
                                // 角色更新后同步刷新
                                currentRole = role;
                                // The field must be set before this call because refreshRoleViews
                                // and refreshFunctionList read only currentRole, not the callback
                                // argument.
                                refreshRoleViews();
                            }
                        });
            }
        }).show();
    }

    /**
     * 重建当前角色对应的功能列表，并通知适配器刷新
     * 每个角色有专属的功能顺序和文案，由 currentRole 决定
     */
    private void refreshFunctionList() {
        // Clearing first stops entries from the previous role from piling up. For example,
        // switching from team leader (4 entries) to worker leaves exactly the 3 worker entries. An
        // unhandled role leaves the list empty.
        functionList.clear();
        if (currentRole == LaborRole.WORKER) {
            // Entry titles double as the keys onItemClick switches on, so a title changed here
            // must be changed there too, or tapping that entry does nothing.
            functionList.add(new LaborRoleFunction(R.drawable.icon_labor_work_ability, "工作能力", "完善信息 工作能力评估"));
            functionList.add(new LaborRoleFunction(R.drawable.icon_labor_contract_view, "合同查看", "保障权益 安全放心可靠"));
            functionList.add(new LaborRoleFunction(R.drawable.icon_labor_info_collection, "信息采集", "绑定工资卡 薪资发放途径"));
        } else if (currentRole == LaborRole.TEAM_LEADER) {
            functionList.add(new LaborRoleFunction(R.drawable.icon_labor_engage, "我的招募", "组建队伍 人员轻松解决"));
            functionList.add(new LaborRoleFunction(R.drawable.icon_labor_work_ability, "工作能力", "完善信息 工作能力评估"));
            functionList.add(new LaborRoleFunction(R.drawable.icon_labor_contract_view, "合同查看", "保障权益 安全放心可靠"));
            functionList.add(new LaborRoleFunction(R.drawable.icon_labor_info_collection, "信息采集", "绑定工资卡 薪资发放途径"));
        } else if (currentRole == LaborRole.LABOR_COMPANY) {
            functionList.add(new LaborRoleFunction(R.drawable.icon_labor_engage, "我的招募", "组建队伍 人员轻松解决"));
            functionList.add(new LaborRoleFunction(R.drawable.icon_labor_contract_view, "合同列表", "保障权益 安全放心可靠"));
            functionList.add(new LaborRoleFunction(R.drawable.icon_labor_verification, "进场核验", "人工审核 身份双重验证"));
            functionList.add(new LaborRoleFunction(R.drawable.icon_labor_seting, "设置", "权限设置 管控账户安全"));
        } else if (currentRole == LaborRole.BUILDING_COMPANY) {
            // Building company gets the same four entries as labor company, and onItemClick
            // handles both roles in one shared branch.
            functionList.add(new LaborRoleFunction(R.drawable.icon_labor_engage, "我的招募", "组建队伍 人员轻松解决"));
            functionList.add(new LaborRoleFunction(R.drawable.icon_labor_contract_view, "合同列表", "保障权益 安全放心可靠"));
            functionList.add(new LaborRoleFunction(R.drawable.icon_labor_verification, "进场核验", "人工审核 身份双重验证"));
            functionList.add(new LaborRoleFunction(R.drawable.icon_labor_seting, "设置", "权限设置 管控账户安全"));
        }
        // Hands the refilled list back to the adapter so the RecyclerView redraws with the new
        // role's entries.
        roleAdapter.setNewData(functionList);
    }

    @OnClick({R.id.close, R.id.findWork, R.id.tvRole})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                // 关闭页面
                finish();
                break;
            case R.id.findWork:
                // 找工作/找工人：先检查工作能力认证
                checkAbilityAndNavigate(true);
                break;
            case R.id.tvRole:
                // 点击角色文字，弹出角色选择弹窗
                showRoleSelectDialog();
                break;
        }
    }

    // ===== 跳转逻辑 =====

    /** 打开招募/找工作页 */
    private void startRecruitmentActivity() {
        Intent intent = new Intent(this, LaborRecruitmentActivity.class);
        if (currentRole == LaborRole.WORKER) {
            // The recruitment screen gets 1 for worker and 2 for team leader; any other role would
            // launch it without the laborRole extra.
            intent.putExtra("laborRole", 1);
        } else if (currentRole == LaborRole.TEAM_LEADER) {
            intent.putExtra("laborRole", 2);
        }
        startActivity(intent);
    }

    /** 检查能力后跳转工作能力页 */
    private void openAbilityPage() {
        // false selects the ability-page path: the details page when competence exists, otherwise
        // the page for filling it in.
        checkAbilityAndNavigate(false);
    }

    /** 检查个人工作能力认证，根据结果跳转对应页面 */
    private void checkAbilityAndNavigate(boolean toRecruitment) {
        // Fetches the user's role info and stores its competence flag in hasCompetence before
        // branching. Trace: toRecruitment true and flag false triggers a second fetch, which opens
        // recruitment if it now reports true and shows a prompt otherwise. toRecruitment false
        // goes straight to one of the two ability pages.
        roleManager.fetchUserRoleOnly(this, true, new LaborRequests.UserRoleCallback() {
            @Override
            public void onUserRoleLoaded(UserLaborRole userRoleInfo) {
                hasCompetence = userRoleInfo.hasUserLaborCompetence;
                if (toRecruitment) {
                    if (hasCompetence) {
                        startRecruitmentActivity();
                    } else {
                        // 再次查询认证状态，仍未认证则提示先填写
                        roleManager.fetchUserRoleOnly(LaborRoleSwitchActivity.this, true, new LaborRequests.UserRoleCallback() {
                            @Override
                            public void onUserRoleLoaded(UserLaborRole info) {
                                hasCompetence = info.hasUserLaborCompetence;
                                if (hasCompetence) {
                                    startRecruitmentActivity();
                                } else {
                                    showSuccessToast("请先填写个人工作能力！");
                                }
                            }
                        });
                    }
                } else {
                    if (hasCompetence) {
                        startActivity(new Intent(LaborRoleSwitchActivity.this, AbilityToworkDetialsActivity.class));
                    } else {
                        startActivity(new Intent(LaborRoleSwitchActivity.this, AbilityToworkActivity.class));
                    }
                }
            }
        });
    }

    /** 检查信息采集完成情况，展示编辑或查看页 */
    private void openInformationCollection() {
        // Posts to the information-acquisition endpoint, tagged with this activity so OkGo can
        // identify its requests by that tag.
        OkGo.<InformationAcquisition>post(ContractorApi.informationAcquisitionUrl)
                .tag(this)
                .execute(new CustomJsonCallBack<InformationAcquisition>(getApplicationContext(), true) {
                    @Override
                    public void onDataReceived(InformationAcquisition result) {
                        // A null inner record means nothing has been collected yet. SelectPage is
                        // then 1 for the edit screen, while an existing record opens the show
                        // screen with SelectPage 2.
                        if (result.getInformationAcquisition() == null) {
                            // 未填写，跳转编辑页
                            Intent intent = new Intent(LaborRoleSwitchActivity.this, InfoCollectionEditActivity.class);
                            intent.putExtra("SelectPage", 1);
                            startActivity(intent);
                        } else {
                            // 已填写，跳转只读展示页
                            Intent intent = new Intent(LaborRoleSwitchActivity.this, InfoCollectionShowActivity.class);
                            intent.putExtra("SelectPage", 2);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void showError(String msg, String code) {
                        // Only msg is shown to the user; code is not displayed.
                        showPromptToast(msg);
                    }
                });
    }

    /** 功能列表项点击事件处理 */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Routing uses the role first, then the entry's title text. A title not listed under the
        // current role's branch falls through every case and nothing happens.
        LaborRoleFunction item = (LaborRoleFunction) adapter.getItem(position);
        Intent intent;
        if (currentRole == LaborRole.WORKER) {
            switch (item.getTitle()) {
                case "工作能力":
                    openAbilityPage();
                    break;
                case "合同查看":
                    intent = new Intent(this, LaborContractActivity.class);
                    // The contract screen receives the current role under the "role" key, so it
                    // can tell which role opened it.
                    intent.putExtra("role", currentRole);
                    startActivity(intent);
                    break;
                case "信息采集":
                    openInformationCollection();
                    break;
            }
        } else if (currentRole == LaborRole.TEAM_LEADER) {
            switch (item.getTitle()) {
                case "我的招募":
                    startActivity(new Intent(this, RecruitmentActivity.class));
                    break;
                case "工作能力":
                    openAbilityPage();
                    break;
                case "合同查看":
                    intent = new Intent(this, LaborContractActivity.class);
                    intent.putExtra("role", currentRole);
                    startActivity(intent);
                    break;
                case "信息采集":
                    openInformationCollection();
                    break;
            }
        } else if (currentRole == LaborRole.LABOR_COMPANY || currentRole == LaborRole.BUILDING_COMPANY) {
            switch (item.getTitle()) {
                case "我的招募":
                    startActivity(new Intent(this, RecruitmentActivity.class));
                    break;
                case "合同列表":
                    intent = new Intent(this, LaborContractActivity.class);
                    intent.putExtra("role", currentRole);
                    startActivity(intent);
                    break;
                case "进场核验":
                    startActivity(new Intent(this, InConstructionSiteScanActivity.class));
                    break;
                case "设置":
                    startActivity(new Intent(this, SettingContractApproveActivity.class));
                    break;
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only delegates to the base class: the new intent is not read and the saved role is not
        // reloaded here.
        super.onNewIntent(intent);
    }

}
