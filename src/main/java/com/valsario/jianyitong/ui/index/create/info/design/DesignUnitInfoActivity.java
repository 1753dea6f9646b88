/*
 * Shows a project's design-unit bid details as a read-only folded list, and offers an edit action
 * when the user may edit. onCreate reads projectId from the launching intent and sets a plain
 * title. It then fires two independent POST requests. The privilege check can switch the title to
 * the editable variant, and the project query's result goes through fillBidInfo into FoldTextBean
 * rows for showFoldList. The edit action opens DesignUnitInfoEditActivity, and onRestart reloads
 * the data so the list is rebuilt whenever this screen comes back.
 */
package com.valsario.jianyitong.ui.index.create.info.design;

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

public class DesignUnitInfoActivity extends BaseFragmentActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    @BindView(R.id.foldRecyclerView)
    RecyclerView foldRecyclerView;

    /**
     * Project whose data both requests fetch; it is read once in onCreate and is 0 when the intent
     * carries no projectId extra.
     */
    private int projectId;
    /**
     * fillBidInfo maps bid form code n to entry n-1, so reordering this list changes which name
     * each code shows.
     */
    private final List<String> bidFormNames = Arrays.asList("公开招标", "邀请招标", "比选", "竞争性谈判", "其他");
    /**
     * Same 1-based mapping for the bid mode code: 1 gives the first name, 2 the second, and any
     * other value gives no name.
     */
    private final List<String> bidModeNames = Arrays.asList("自行招标", "委托招标");


    // Static accessors used by the anonymous request callbacks.
    public static void retryLoadBid(DesignUnitInfoActivity designUnitInfoActivity, Object loadTarget) {
        // When PatchProxy reports a redirect for this method, the call is handed to it and the
        // local body is skipped; every method in these files that carries this guard works the
        // same way.
        if (PatchProxy.isSupport(new Object[]{designUnitInfoActivity, loadTarget}, null, changeQuickRedirect, true, 8141, new Class[]{DesignUnitInfoActivity.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{designUnitInfoActivity, loadTarget}, null, changeQuickRedirect, true, 8141, new Class[]{DesignUnitInfoActivity.class, Object.class}, Void.TYPE);
            return;
        }
        // Reissues the project query with the given load target; onReloadClick calls this with
        // loadErrorView.
        designUnitInfoActivity.loadBidInfo(loadTarget);
    }

    public static void showBidInfo(DesignUnitInfoActivity designUnitInfoActivity, ProjectInfoBid projectInfoBid) {
        if (PatchProxy.isSupport(new Object[]{designUnitInfoActivity, projectInfoBid}, null, changeQuickRedirect, true, 8142, new Class[]{DesignUnitInfoActivity.class, ProjectInfoBid.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{designUnitInfoActivity, projectInfoBid}, null, changeQuickRedirect, true, 8142, new Class[]{DesignUnitInfoActivity.class, ProjectInfoBid.class}, Void.TYPE);
            return;
        }
        // Forwards a query result to fillBidInfo, which builds and shows the rows.
        designUnitInfoActivity.fillBidInfo(projectInfoBid);
    }

    public static void updateTitleView(DesignUnitInfoActivity designUnitInfoActivity, boolean editable) {
        if (PatchProxy.isSupport(new Object[]{designUnitInfoActivity, new Boolean(editable)}, null, changeQuickRedirect, true, 8143, new Class[]{DesignUnitInfoActivity.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{designUnitInfoActivity, new Boolean(editable)}, null, changeQuickRedirect, true, 8143, new Class[]{DesignUnitInfoActivity.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        designUnitInfoActivity.setupTitleView(editable);
    }

    /**
     * Asks the server whether the current user may edit this project's info as
     * projectCompanyRoleType 1. The callback can only turn the edit action on, so a denial or an
     * error leaves the plain title set in onCreate.
     */
    private void checkEditPrivilege() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8137, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8137, null, Void.TYPE);
            return;
        }
        ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.getCheckProjectInfoPrivilegeUrl(this.projectId)).params("projectId", this.projectId)).params("projectCompanyRoleType", 1)).execute(new CustomJsonCallBack<EditProjectInfoPrivilege>(this, Boolean.valueOf(false)) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDataReceived(EditProjectInfoPrivilege data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8150, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 8150, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                handlePrivilege(data);
            }

            @Override
            public void showError(String message, String code) {
                if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 8149, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 8149, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                DesignUnitInfoActivity.this.showPromptToast(message);
            }

            public void handlePrivilege(EditProjectInfoPrivilege editProjectInfoPrivilege) {
                if (PatchProxy.isSupport(new Object[]{editProjectInfoPrivilege}, this, changeQuickRedirect, false, 8148, new Class[]{EditProjectInfoPrivilege.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{editProjectInfoPrivilege}, this, changeQuickRedirect, false, 8148, new Class[]{EditProjectInfoPrivilege.class}, Void.TYPE);
                } else if ((editProjectInfoPrivilege.getType() == 1 || editProjectInfoPrivilege.getType() == 2) && PermissionManager.checkPermission("project.base.operation")) {
                    DesignUnitInfoActivity.updateTitleView(DesignUnitInfoActivity.this, true);
                }
            }
        });
    }

    /**
     * Builds a fresh adapter on every call and replaces the previous one, so a reload after
     * onRestart redraws all rows instead of appending to them.
     */
    private void showFoldList(List<FoldTextBean> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 8139, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{list}, this, changeQuickRedirect, false, 8139, new Class[]{List.class}, Void.TYPE);
            return;
        }
        FoldAdapter foldAdapter = new FoldAdapter(list);
        // With nested scrolling off, this RecyclerView does not dispatch nested scroll events to a
        // scrolling parent.
        this.foldRecyclerView.setNestedScrollingEnabled(false);
        this.foldRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.foldRecyclerView.setAdapter(foldAdapter);
    }

    /**
     * Queries the project as projectCompanyRoleType 1 and passes the result to fillBidInfo.
     * loadTarget goes straight to CustomJsonCallBack: the first load and reloads pass
     * loadErrorView, and onRestart passes false.
     */
    private void loadBidInfo(Object loadTarget) {
        if (PatchProxy.isSupport(new Object[]{loadTarget}, this, changeQuickRedirect, false, 8136, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{loadTarget}, this, changeQuickRedirect, false, 8136, new Class[]{Object.class}, Void.TYPE);
            return;
        }
        ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.getQueryProjectUrl(this.projectId)).params("projectId", this.projectId)).params("projectCompanyRoleType", 1)).execute(new CustomJsonCallBack<ProjectInfoBid>(this, loadTarget) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDataReceived(ProjectInfoBid data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 8147, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 8147, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                handleBid(data);
            }

            @Override
            public void showError(String message, String code) {
                if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 8146, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 8146, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                DesignUnitInfoActivity.this.showPromptToast(message);
            }

            @Override
            public void onReloadClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 8144, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 8144, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The base reload handling runs first, then the query is reissued with
                // loadErrorView, the same target as the first load.
                super.onReloadClick(view);
                DesignUnitInfoActivity.retryLoadBid(DesignUnitInfoActivity.this, DesignUnitInfoActivity.this.loadErrorView);
            }

            public void handleBid(ProjectInfoBid projectInfoBid) {
                if (PatchProxy.isSupport(new Object[]{projectInfoBid}, this, changeQuickRedirect, false, 8145, new Class[]{ProjectInfoBid.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{projectInfoBid}, this, changeQuickRedirect, false, 8145, new Class[]{ProjectInfoBid.class}, Void.TYPE);
                    return;
                }
                DesignUnitInfoActivity.showBidInfo(DesignUnitInfoActivity.this, projectInfoBid);
            }
        });
    }

    /**
     * When editable is true, the title gets a right-hand text whose clicks, like the back icon's,
     * arrive at onClick. Otherwise only the back icon is wired. onCreate calls this with false,
     * and the privilege callback may later call it with true.
     */
    private void setupTitleView(boolean editable) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(editable)}, this, changeQuickRedirect, false, 8135, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(editable)}, this, changeQuickRedirect, false, 8135, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (editable) {
            this.titleView.setTitleWithLeftIconAndRightText("设计单位信息", R.drawable.ic_back_blank, "编辑", this, this);
        } else {
            this.titleView.setTitleWithLeftIcon("设计单位信息", R.drawable.ic_back_blank, this);
        }
    }

    /**
     * Turns a query result into display rows. Any field that is missing, zero or out of range
     * becomes null instead of being dropped, so the eight fixed rows always appear in the same
     * order. They are followed by a type 17 row and then one row per custom key/value pair.
     */
    private void fillBidInfo(ProjectInfoBid projectInfoBid) {
        String bidFormName;
        String bidModeName;
        String bidFund;
        String bidDate;
        String contractFund;
        String contractDate;
        String official;
        if (PatchProxy.isSupport(new Object[]{projectInfoBid}, this, changeQuickRedirect, false, 8138, new Class[]{ProjectInfoBid.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{projectInfoBid}, this, changeQuickRedirect, false, 8138, new Class[]{ProjectInfoBid.class}, Void.TYPE);
            return;
        }
        // The company name is read even when information is null, so the first row can still show
        // it.
        ProjectInfoBid.DataBean.Bid information = projectInfoBid.getData().getInformation();
        String companyName = projectInfoBid.getData().getCompanyName();
        if (information != null) {
            // Form and mode codes are 1-based indexes into the name lists.
            if (information.getBidForm() <= 0 || information.getBidForm() > this.bidFormNames.size()) {
                bidFormName = null;
            } else {
                bidFormName = this.bidFormNames.get(information.getBidForm() - 1);
            }
            // With the two-entry list, only bidMode 1 and 2 produce a name.
            if (information.getBidMode() <= 0 || information.getBidMode() > this.bidModeNames.size()) {
                bidModeName = null;
            } else {
                bidModeName = this.bidModeNames.get(information.getBidMode() - 1);
            }
            // A fund of exactly 0.0 counts as not set. Any other value is formatted by
            // MessageFormat with the default locale's number format, so in an English locale
            // 1500.0 becomes 1,500 before the suffix.
            if (information.getBidFund() != 0.0d) {
                bidFund = MessageFormat.format("{0}元", Double.valueOf(information.getBidFund()));
            } else {
                bidFund = null;
            }
            // The date arrives as text holding a number, and only non-empty text is parsed.
            // Long.valueOf throws NumberFormatException when the text is not a whole number.
            if (!TextUtils.isEmpty(information.getBidDate())) {
                bidDate = CommonUtils.formatDateChineseDay(Long.valueOf(information.getBidDate()).longValue());
            } else {
                bidDate = null;
            }
            if (information.getContractFund() != 0.0d) {
                contractFund = MessageFormat.format("{0}元", Double.valueOf(information.getContractFund()));
            } else {
                contractFund = null;
            }
            if (!TextUtils.isEmpty(information.getContractDate())) {
                contractDate = CommonUtils.formatDateChineseDay(Long.valueOf(information.getContractDate()));
            } else {
                contractDate = null;
            }
            official = information.getOfficial();
        } else {
            // Without an information block every field stays null, but all rows are still built.
            bidFormName = null;
            bidModeName = null;
            bidFund = null;
            bidDate = null;
            contractFund = null;
            contractDate = null;
            official = null;
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(new FoldTextBean(34, "中标单位名称", companyName));
        arrayList.add(new FoldTextBean(34, "招标形式", bidModeName));
        arrayList.add(new FoldTextBean(34, "招标方式", bidFormName));
        arrayList.add(new FoldTextBean(34, "中标金额", bidFund));
        arrayList.add(new FoldTextBean(34, "中标日期", bidDate));
        arrayList.add(new FoldTextBean(34, "合同金额", contractFund));
        arrayList.add(new FoldTextBean(34, "合同日期", contractDate));
        arrayList.add(new FoldTextBean(34, "项目负责人", official));
        // A type 17 row with empty texts sits between the fixed rows and the custom ones.
        arrayList.add(new FoldTextBean(17, "", ""));
        // Custom entries are appended in the order the server returns them; an empty list adds
        // nothing after the type 17 row.
        for (ProjectInfoBid.DataBean.ProjectCustom projectCustom : projectInfoBid.getData().getProjectCustom()) {
            arrayList.add(new FoldTextBean(34, projectCustom.getProjectCustomKey(), projectCustom.getProjectCustomValue()));
        }
        showFoldList(arrayList);
    }

    /**
     * Handles title clicks: left_view closes the screen, and right_view opens the edit screen for
     * the same projectId. right_view is wired only when the title is in its editable form. Other
     * ids are ignored.
     */
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 8134, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 8134, new Class[]{View.class}, Void.TYPE);
            return;
        }
        int id = view.getId();
        if (id == R.id.left_view) {
            finish();
        } else if (id == R.id.right_view) {
            Intent intent = new Intent(this, DesignUnitInfoEditActivity.class);
            intent.putExtra("projectId", this.projectId);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, 8133, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{bundle}, this, changeQuickRedirect, false, 8133, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The layout must be set before ButterKnife.bind, because the bound views are looked up in
        // it.
        super.onCreate(bundle);
        setContentView(R.layout.activity_design_unit_info);
        ButterKnife.bind(this);
        // Read before both requests, which put it in their URL and parameters.
        this.projectId = getIntent().getIntExtra("projectId", 0);
        // The plain title is set first, so the privilege callback can only upgrade it, whenever it
        // arrives.
        setupTitleView(false);
        // The two requests run independently and neither waits for the other.
        checkEditPrivilege();
        loadBidInfo(this.loadErrorView);
    }

    @Override
    protected void onRestart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8140, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 8140, null, Void.TYPE);
            return;
        }
        super.onRestart();
        // Refreshes the list when the screen comes back, for example from the edit screen, passing
        // false as the load target instead of the error view.
        loadBidInfo(false);
    }
}
