/*
 * Shows a project's supervising-unit bid and contract details as a read-only list, and offers an
 * edit action only when the server and local permissions allow it. onCreate binds the views, reads
 * projectId and then starts two independent POST requests. The privilege reply may turn on the
 * title bar's edit text. The bid reply is turned by renderBidInfo into FoldTextBean rows, which
 * showFoldList hands to the RecyclerView. onRestart repeats only the bid request, so the list is
 * refreshed when the user comes back from the edit screen.
 */
package com.valsario.jianyitong.ui.index.create.info.supervisor;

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
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.FoldAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.info.EditProjectInfoPrivilege;
import com.valsario.jianyitong.model.info.FoldTextBean;
import com.valsario.jianyitong.model.info.ProjectInfoBid;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.TitleView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SupervisorUnitInfoActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * Read by every PatchProxy guard in this class. When isSupport reports a replacement for a
     * method, the guard dispatches the call to it and returns before the body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * renderBidInfo maps a 1-based server code to these labels at index code - 1, so reordering
     * this list changes which label each code shows.
     */
    private final List<String> bidFormNames = Arrays.asList("公开招标", "邀请招标", "比选", "竞争性谈判", "其他");
    /**
     * Uses the same 1-based mapping as bidFormNames, so only codes 1 and 2 produce a label.
     */
    private final List<String> bidModeNames = Arrays.asList("自行招标", "委托招标");

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    @BindView(R.id.foldRecyclerView)
    RecyclerView foldRecyclerView;

    /**
     * Taken from the launching intent, and 0 when the extra is absent. It is sent with both
     * requests and passed on to the edit screen.
     */
    private int projectId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Patch guard: if a replacement is registered, it runs instead of this method and the body
        // below is skipped.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8237,
                new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8237,
                    new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supervisor_unit_info);
        // Binding has to follow setContentView, because the views are looked up in the layout that
        // call installs.
        ButterKnife.bind(this);
        projectId = getIntent().getIntExtra("projectId", 0);
        // Starts without the edit action; loadEditPrivilege may add it later once its reply
        // arrives.
        setupTitleBar(false);
        loadEditPrivilege();
        // Passes the error view to the callback here, whereas onRestart passes false instead.
        loadBidInfo(loadErrorView);
    }

    @Override
    protected void onRestart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8244,
                null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8244,
                    null, Void.TYPE);
            return;
        }
        super.onRestart();
        // Reloads only the bid data when the activity comes back to the foreground, for example
        // after the edit screen closes. The edit privilege is not checked again.
        loadBidInfo(false);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8238,
                new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8238,
                    new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Both ids are title-bar targets. setupTitleBar registers this activity as their listener,
        // and right_view only exists after setupTitleBar(true).
        switch (v.getId()) {
            case R.id.left_view:
                finish();
                break;
            case R.id.right_view:
                Intent intent = new Intent(this, SupervisorUnitInfoEditActivity.class);
                // Forwards the same project id, so the edit screen works on the project shown
                // here.
                intent.putExtra("projectId", projectId);
                startActivity(intent);
                break;
            default:
        }
    }

    private void setupTitleBar(boolean canClicked) {
        if (PatchProxy.isSupport(new Object[]{canClicked}, this, changeQuickRedirect, false, 8239,
                new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{canClicked}, this, changeQuickRedirect, false, 8239,
                    new Class[]{boolean.class}, Void.TYPE);
            return;
        }
        // With true, the title gains a right-hand edit text whose clicks arrive at onClick as
        // right_view.
        if (canClicked) {
            titleView.setTitleWithLeftIconAndRightText("监理单位信息", R.drawable.ic_back_blank, "编辑", this, this);
        } else {
            titleView.setTitleWithLeftIcon("监理单位信息", R.drawable.ic_back_blank, this);
        }
    }

    private void loadEditPrivilege() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8241,
                null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8241,
                    null, Void.TYPE);
            return;
        }
        // Asks the server for this project's edit privilege, using the same project id and role
        // type 3 as the bid request.
        OkGo.<EditProjectInfoPrivilege>post(ApiUrls.getCheckProjectInfoPrivilegeUrl(projectId))
                .params("projectId", projectId)
                .params("projectCompanyRoleType", 3)
                .execute(new CustomJsonCallBack<EditProjectInfoPrivilege>(this, false) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDataReceived(EditProjectInfoPrivilege data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8254,
                                new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 8254,
                                    new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        onPrivilegeLoaded(data);
                    }

                    @Override
                    public void showError(String message, String code) {
                        if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 8253,
                                new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 8253,
                                    new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        showPromptToast(message);
                    }

                    public void onPrivilegeLoaded(EditProjectInfoPrivilege privilege) {
                        if (PatchProxy.isSupport(new Object[]{privilege}, this, changeQuickRedirect, false, 8252,
                                new Class[]{EditProjectInfoPrivilege.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{privilege}, this, changeQuickRedirect, false, 8252,
                                    new Class[]{EditProjectInfoPrivilege.class}, Void.TYPE);
                            return;
                        }
                        // Edit stays hidden unless the server reports type 1 or 2 and the local
                        // permission check also passes. Any other type leaves the title bar
                        // unchanged.
                        if (privilege.getType() == 1
                                || privilege.getType() == 2) {
                            if (PermissionManager.checkPermission("project.base.operation")) {
                                setupTitleBar(true);
                            }
                        }
                    }
                });
    }

    /**
     * Takes an Object because callers pass either the error FrameLayout or the Boolean false, and
     * the value is handed on to CustomJsonCallBack unchanged.
     */
    private void loadBidInfo(Object loadErrorView) {
        if (PatchProxy.isSupport(new Object[]{loadErrorView}, this, changeQuickRedirect, false, 8240,
                new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{loadErrorView}, this, changeQuickRedirect, false, 8240,
                    new Class[]{Object.class}, Void.TYPE);
            return;
        }
        OkGo.<ProjectInfoBid>post(ApiUrls.getQueryProjectUrl(projectId))
                .params("projectId", projectId)
                .params("projectCompanyRoleType", 3)
                .execute(new CustomJsonCallBack<ProjectInfoBid>(this, loadErrorView) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDataReceived(ProjectInfoBid data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8251,
                                new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 8251,
                                    new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        onBidLoaded(data);
                    }

                    @Override
                    public void showError(String message, String code) {
                        if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 8250,
                                new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 8250,
                                    new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        showPromptToast(message);
                    }

                    @Override
                    public void onReloadClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 8248,
                                new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 8248,
                                    new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        super.onReloadClick(view);
                        // Uses the activity's field, not the parameter that shadows it, so a
                        // reload always passes the error view even when the first call passed
                        // false.
                        loadBidInfo(SupervisorUnitInfoActivity.this.loadErrorView);
                    }

                    public void onBidLoaded(ProjectInfoBid bid) {
                        if (PatchProxy.isSupport(new Object[]{bid}, this, changeQuickRedirect, false, 8249,
                                new Class[]{ProjectInfoBid.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{bid}, this, changeQuickRedirect, false, 8249,
                                    new Class[]{ProjectInfoBid.class}, Void.TYPE);
                            return;
                        }
                        renderBidInfo(bid);
                    }
                });
    }

    private void renderBidInfo(ProjectInfoBid bid) {
        if (PatchProxy.isSupport(new Object[]{bid}, this, changeQuickRedirect, false, 8242,
                new Class[]{ProjectInfoBid.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{bid}, this, changeQuickRedirect, false, 8242,
                    new Class[]{ProjectInfoBid.class}, Void.TYPE);
            return;
        }
        // Assumes getData() is non-null. When getInformation() is null, every row except the
        // company name keeps its null value.
        ProjectInfoBid.DataBean.Bid information = bid.getData().getInformation();
        String companyName = bid.getData().getCompanyName();
        String bidMode = null;
        String bidForm = null;
        String bidFund = null;
        String bidDate = null;
        String contractFund = null;
        String contractDate = null;
        String contractEffectiveDate = null;
        String contractClosingDate = null;
        String chiefProjectEngineer = null;
        if (information != null) {
            // Codes outside 1..size are ignored. For example, a code of 2 selects index 1, while a
            // code of 0 or 6 leaves bidForm null.
            if (information.getBidForm() > 0 && information.getBidForm() <= bidFormNames.size()) {
                bidForm = bidFormNames.get(information.getBidForm() - 1);
            }
            if (information.getBidMode() > 0 && information.getBidMode() <= bidModeNames.size()) {
                bidMode = bidModeNames.get(information.getBidMode() - 1);
            }
            // A zero amount is treated as unset, so its row gets null.
            if (information.getBidFund() != 0) {
                // MessageFormat renders the number in the default locale's number format and
                // appends the suffix. For example, 15000 may appear as 15,000 followed by the
                // suffix.
                bidFund = MessageFormat.format("{0}元", information.getBidFund());
            }
            if (!TextUtils.isEmpty(information.getBidDate())) {
                // The date arrives as a numeric string and is parsed as a long before formatting.
                // A non-numeric value makes Long.valueOf throw NumberFormatException.
                bidDate = CommonUtils.formatDate(Long.valueOf(information.getBidDate()));
            }
            if (information.getContractFund() != 0) {
                contractFund = MessageFormat.format("{0}元", information.getContractFund());
            }
            if (!TextUtils.isEmpty(information.getContractDate())) {
                contractDate = CommonUtils.formatDate(Long.valueOf(information.getContractDate()));
            }
            if (!TextUtils.isEmpty(information.getContractEffectiveDate())) {
                // Shown as received, without the formatting applied to bidDate and contractDate.
                contractEffectiveDate = information.getContractEffectiveDate();
            }
            if (!TextUtils.isEmpty(information.getContractClosingDate())) {
                contractClosingDate = information.getContractClosingDate();
            }
            // Copied directly, so a null from getOfficial() gives a null row value.
            chiefProjectEngineer = information.getOfficial();
        }

        // Rows appear in exactly this order: ten fixed fields, then the type 17 item, then any
        // custom entries.
        List<FoldTextBean> list = new ArrayList<>();
        list.add(new FoldTextBean(34, "中标单位名称", companyName));
        list.add(new FoldTextBean(34, "招标形式", bidMode));
        list.add(new FoldTextBean(34, "招标方式", bidForm));
        list.add(new FoldTextBean(34, "中标金额", bidFund));
        list.add(new FoldTextBean(34, "中标日期", bidDate));
        list.add(new FoldTextBean(34, "合同金额", contractFund));
        list.add(new FoldTextBean(34, "合同签订日期", contractDate));
        list.add(new FoldTextBean(34, "合同生效日期", contractEffectiveDate));
        list.add(new FoldTextBean(34, "合同截止日期", contractClosingDate));
        list.add(new FoldTextBean(34, "总监理工程师", chiefProjectEngineer));
        // empty item of type 17 ahead of the custom entries
        list.add(new FoldTextBean(17, "", ""));
        List<ProjectInfoBid.DataBean.ProjectCustom> customList = bid.getData().getProjectCustom();
        // Custom key/value pairs are added in the order the server sends them. An empty list
        // leaves the type 17 item as the last row.
        for (ProjectInfoBid.DataBean.ProjectCustom custom : customList) {
            list.add(new FoldTextBean(34, custom.getProjectCustomKey(), custom.getProjectCustomValue()));
        }

        showFoldList(list);
    }

    private void showFoldList(List<FoldTextBean> foldList) {
        if (PatchProxy.isSupport(new Object[]{foldList}, this, changeQuickRedirect, false, 8243,
                new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{foldList}, this, changeQuickRedirect, false, 8243,
                    new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Each call builds a new adapter and layout manager, so a reload replaces the previous
        // rows rather than merging with them.
        FoldAdapter adapter = new FoldAdapter(foldList);
        // Turning off nested scrolling stops the RecyclerView from dispatching nested scroll
        // events to its parent.
        foldRecyclerView.setNestedScrollingEnabled(false);
        foldRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        foldRecyclerView.setAdapter(adapter);
    }
}
