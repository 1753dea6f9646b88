/*
 * Shows a contract's settlement records in a list and lets permitted users add a new one. The host
 * passes contract type, contract id and project id through setContractParams before the view is
 * built; onCreateView then binds the views, sets up the refresh layout, starts the load and
 * decides whether the add button shows. Types 1 and 3 fetch project settlement details from a
 * project-keyed URL, and any other type fetches company settlement details; each response is bound
 * into the shared RecyclerView through its own inner adapter. Adding a record opens
 * AddCloseAccountsActivity for a result, and a matching return reloads the list and broadcasts a
 * list-change action.
 */
package com.valsario.jianyitong.ui.contract.closeAccounts.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.contract.CompanyContractSettlementDetailsModel;
import com.valsario.jianyitong.model.contract.ProjectContractSettlementDetailsModel;
import com.valsario.jianyitong.model.general.FileBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.ui.contract.closeAccounts.AddCloseAccountsActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.FileUtil;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.view.SelectFileGridView;

import java.util.ArrayList;
import java.util.List;

public class CloseAccountsRecordingFragment extends BaseFragmentV4 {
    /**
     * Every method first asks PatchProxy, with this field and its own numeric id, whether a
     * replacement is registered. If so, the call is dispatched there and the body below is
     * skipped. The inner classes repeat the same guard with their own fields.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * All three stay 0 until setContractParams runs. With contractType 0, loading takes the
     * company branch and the add button is hidden.
     */
    private int contractId = 0;
    private int contractType = 0;
    private int projectId = 0;

    @BindView(R.id.rv_settlement_list)
    RecyclerView mRvSettlementList;
    @BindView(R.id.sfl_settlement_list)
    SmartRefreshLayout sflSettlementList;
    @BindView(R.id.tv_add_settlement)
    TextView tvAddSettlement;
    /**
     * Reassigned on every onCreateView, because binding is redone each time, even when rootView is
     * reused.
     */
    Unbinder unbinder;
    @BindView(R.id.show_message)
    TextView showMessage;
    @BindView(R.id.btnReload)
    Button btnReload;
    @BindView(R.id.tvErrorHint)
    TextView tvErrorHint;
    @BindView(R.id.imgErrorImg)
    ImageView imgErrorImg;
    /**
     * For a given contractType only one of these is ever built, and each successful load replaces
     * it with a new instance.
     */
    private CompanyCloseAccountsRecordListAdapter companyAdapter;
    private ProjectCloseAccountsRecordListAdapter projectAdapter;
    /**
     * Request code for the add screen, used by onViewClicked and onActivityResult.
     */
    public static final int REQUEST_CODE_ADD_SETTLEMENT = 1;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    @BindView(R.id.load_empty_text)
    TextView loadEmptyText;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;
    @BindView(R.id.reloadLayout)
    FrameLayout reloadLayout;
    /**
     * Cached so a later onCreateView reuses the inflated tree rather than inflating again.
     */
    private View rootView;

    /**
     * Needs sflSettlementList already bound, so it must run after ButterKnife.bind in
     * onCreateView.
     */
    private void initRefreshLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5454, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5454, null, Void.TYPE);
            return;
        }
        this.sflSettlementList.setEnableRefresh(false);
        this.sflSettlementList.setEnableLoadMore(false);
    }

    /**
     * The add button shows (0 is VISIBLE) only when the contract type matches a permission the
     * user holds. Type 2 needs the company edit permission, and types 1 and 3 need the project
     * edit permission. Any other type, including the default 0, hides it (8 is GONE). Example:
     * type 3 without project edit permission falls through to GONE.
     */
    private void updateAddButtonVisibility() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5451, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5451, null, Void.TYPE);
        } else if (this.contractType == 2 && PermissionManager.checkPermission("company.contract.settlement.edit")) {
            this.tvAddSettlement.setVisibility(View.VISIBLE);
        } else if ((this.contractType == 1 || this.contractType == 3) && PermissionManager.checkPermission("project.contract.settlement.edit")) {
            this.tvAddSettlement.setVisibility(View.VISIBLE);
        } else {
            this.tvAddSettlement.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the endpoint by contractType, sends contractId as a form parameter and binds the reply
     * asynchronously. Types 1 and 3 go to the project endpoint and return early; everything else
     * goes to the company endpoint.
     */
    private void loadSettlementList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5455, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5455, null, Void.TYPE);
            return;
        }
        if (this.contractType == 1 || this.contractType == 3) {
            // The project URL is keyed by projectId turned into text, so projectId 42 becomes "42"
            // for ApiUrls.getProjectContractSettlementUrl. The request is tagged with this
            // fragment so it can be matched by tag.
            PostRequest projSettlePostRequest = (PostRequest) OkGo.<ProjectContractSettlementDetailsModel>post(ApiUrls.getProjectContractSettlementUrl(String.valueOf(this.projectId))).tag(this);
            projSettlePostRequest.params("contractId", this.contractId);
            projSettlePostRequest.execute(new CustomJsonCallBack<ProjectContractSettlementDetailsModel>(getContext()) {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Shows a toast built from msg alone; code is not used. Nothing on screen is
                // changed, so earlier rows or the empty view stay as they were.
                @Override
                public void showError(String msg, String code) {
                    if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 5457, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 5457, new Class[]{String.class, String.class}, Void.TYPE);
                        return;
                    }
                    CommonUtils.showErrorToast(CloseAccountsRecordingFragment.this.getContext(), msg);
                }

                @Override
                public void onDataReceived(ProjectContractSettlementDetailsModel settlementDetailsModel) {
                    if (PatchProxy.isSupport(new Object[]{settlementDetailsModel}, this, changeQuickRedirect, false, 5458, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{settlementDetailsModel}, this, changeQuickRedirect, false, 5458, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        bindData(settlementDetailsModel);
                    }
                }

                public void bindData(ProjectContractSettlementDetailsModel projectContractSettlementDetailsModel) {
                    if (PatchProxy.isSupport(new Object[]{projectContractSettlementDetailsModel}, this, changeQuickRedirect, false, 5456, new Class[]{ProjectContractSettlementDetailsModel.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{projectContractSettlementDetailsModel}, this, changeQuickRedirect, false, 5456, new Class[]{ProjectContractSettlementDetailsModel.class}, Void.TYPE);
                        return;
                    }
                    // The empty view shows (0) when the list is null or has no entries, and hides
                    // (8) otherwise. Example: a list with 3 entries hides it, and an empty list
                    // shows it.
                    CloseAccountsRecordingFragment.this.loadEmptyLayout.setVisibility(projectContractSettlementDetailsModel.getFileList() == null || projectContractSettlementDetailsModel.getFileList().size() == 0 ? View.VISIBLE : View.GONE);
                    // Only a null list skips adapter setup, which leaves whatever adapter was set
                    // before on screen. An empty non-null list still gets a new adapter with zero
                    // rows.
                    if (projectContractSettlementDetailsModel.getFileList() != null) {
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CloseAccountsRecordingFragment.this.getContext());
                        // A new layout manager and adapter are made on every load, so a reload
                        // fully replaces the earlier rows rather than merging with them.
                        CloseAccountsRecordingFragment.this.mRvSettlementList.setLayoutManager(linearLayoutManager);
                        CloseAccountsRecordingFragment.this.projectAdapter = new ProjectCloseAccountsRecordListAdapter(projectContractSettlementDetailsModel.getFileList());
                        CloseAccountsRecordingFragment.this.mRvSettlementList.setAdapter(CloseAccountsRecordingFragment.this.projectAdapter);
                        // Turns off the RecyclerView's own nested scrolling inside the enclosing
                        // layout.
                        CloseAccountsRecordingFragment.this.mRvSettlementList.setNestedScrollingEnabled(false);
                    }
                }
            });
            // Without this return, project contracts would also fire the company request.
            return;
        }
        // Reached for type 2 and for any type other than 1 or 3. This endpoint is a fixed URL, so
        // only contractId identifies the contract.
        PostRequest companySettlePostRequest = (PostRequest) OkGo.<CompanyContractSettlementDetailsModel>post(ApiUrls.queryContractSettlementDetailUrl).tag(this);
        companySettlePostRequest.params("contractId", this.contractId);
        companySettlePostRequest.execute(new CustomJsonCallBack<CompanyContractSettlementDetailsModel>(getContext()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDataReceived(CompanyContractSettlementDetailsModel companyContractSettlementDetailsModel) {
                if (PatchProxy.isSupport(new Object[]{companyContractSettlementDetailsModel}, this, changeQuickRedirect, false, 5461, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{companyContractSettlementDetailsModel}, this, changeQuickRedirect, false, 5461, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                bindData(companyContractSettlementDetailsModel);
            }

            // Same as the project branch: only msg reaches the toast.
            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 5460, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 5460, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                CommonUtils.showErrorToast(CloseAccountsRecordingFragment.this.getContext(), msg);
            }

            public void bindData(CompanyContractSettlementDetailsModel companyContractSettlementDetailsModel) {
                if (PatchProxy.isSupport(new Object[]{companyContractSettlementDetailsModel}, this, changeQuickRedirect, false, 5459, new Class[]{CompanyContractSettlementDetailsModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{companyContractSettlementDetailsModel}, this, changeQuickRedirect, false, 5459, new Class[]{CompanyContractSettlementDetailsModel.class}, Void.TYPE);
                    return;
                }
                // Same empty rule as the project branch, applied to getContractSettlementList.
                CloseAccountsRecordingFragment.this.loadEmptyLayout.setVisibility(companyContractSettlementDetailsModel.getContractSettlementList() == null || companyContractSettlementDetailsModel.getContractSettlementList().size() == 0 ? View.VISIBLE : View.GONE);
                if (companyContractSettlementDetailsModel.getContractSettlementList() != null) {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CloseAccountsRecordingFragment.this.getContext());
                    CloseAccountsRecordingFragment.this.mRvSettlementList.setLayoutManager(linearLayoutManager);
                    // Rows come from each ContractSettlementListBean, and the company adapter
                    // formats them.
                    CloseAccountsRecordingFragment.this.companyAdapter = new CompanyCloseAccountsRecordListAdapter(companyContractSettlementDetailsModel.getContractSettlementList());
                    CloseAccountsRecordingFragment.this.mRvSettlementList.setAdapter(CloseAccountsRecordingFragment.this.companyAdapter);
                    CloseAccountsRecordingFragment.this.mRvSettlementList.setNestedScrollingEnabled(false);
                }
            }
        });
    }

    /**
     * Public entry that starts a fresh request. onCreateView calls it for the first load and
     * onActivityResult calls it after an add; the result arrives later through the callbacks.
     */
    public void reloadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5452, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5452, null, Void.TYPE);
        } else {
            loadSettlementList();
        }
    }

    /**
     * Left empty because loading already happens in onCreateView through reloadData.
     */
    @Override
    protected void lazyLoad() {
    }

    /**
     * Only stores the values; it neither reloads nor recomputes the add button. It must therefore
     * be called before onCreateView, or followed by reloadData for the list to reflect new values.
     */
    public void setContractParams(int type, int id, int projectId) {
        this.contractType = type;
        this.contractId = id;
        this.projectId = projectId;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 5450, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 5450, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only when request code 1 comes back with result code 123; any other pair,
        // including a cancelled add screen, leaves the list as is.
        if (resultCode == 123 && requestCode == REQUEST_CODE_ADD_SETTLEMENT) {
            reloadData();
            // The broadcast is sent right after the reload request is issued, so receivers hear of
            // the change before the new data has arrived here.
            getActivity().sendBroadcast(new Intent("com.valsario.jianyitong.ui.contract.ContractListActivity.list.change"));
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 5449, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 5449, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        if (savedInstanceState != null) {
            contractType = savedInstanceState.getInt("contractType", contractType);
            contractId = savedInstanceState.getInt("contractId", contractId);
            projectId = savedInstanceState.getInt("projectId", projectId);
        }
        // Inflated without a parent, so the layout is not attached here, and inflated only once
        // for the fragment's life.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_close_accounts_recording, (ViewGroup) null);
        }
        // Binding runs on every call, even with a cached rootView, so the fields point at the
        // current tree before the steps below use them.
        this.unbinder = ButterKnife.bind(this, this.rootView);
        // The order matters: the three calls below read bound views, so they must come after bind.
        initRefreshLayout();
        reloadData();
        updateAddButtonVisibility();
        return this.rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("contractType", contractType);
        outState.putInt("contractId", contractId);
        outState.putInt("projectId", projectId);
    }

    @OnClick({R.id.tv_add_settlement})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 5453, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 5453, new Class[]{View.class}, Void.TYPE);
        } else if (view.getId() == R.id.tv_add_settlement) {
            // Passes type, project id and contract id as extras under the keys "contract_type",
            // "projectId" and "contractId", and starts the activity with request code 1 so
            // onActivityResult can tell its result apart.
            startActivityForResult(new Intent(getContext(), AddCloseAccountsActivity.class).putExtra("contract_type", this.contractType).putExtra("projectId", this.projectId).putExtra("contractId", this.contractId), REQUEST_CODE_ADD_SETTLEMENT);
        }
    }

    /**
     * Turns project settlement entries (FileListBean) into rows. It uses the same item layout as
     * the company adapter and differs in date label, amount formatting and the null check on
     * attachments.
     */
    class ProjectCloseAccountsRecordListAdapter extends BaseQuickAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ProjectCloseAccountsRecordListAdapter(List<ProjectContractSettlementDetailsModel.FileListBean> data) {
            super(R.layout.item_close_accounts_recoding_list, data);
        }

        /**
         * Sets up the attachment grid as read-only, with spacing 18 and at most 9 files, from the
         * prepared FileBean list.
         */
        private void bindFileGrid(SelectFileGridView sfgFileGrid, List<FileBean> fileList) {
            if (PatchProxy.isSupport(new Object[]{sfgFileGrid, fileList}, this, changeQuickRedirect, false, 5466, new Class[]{SelectFileGridView.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{sfgFileGrid, fileList}, this, changeQuickRedirect, false, 5466, new Class[]{SelectFileGridView.class, List.class}, Void.TYPE);
                return;
            }
            sfgFileGrid.setConfig(new SelectFileGridView.SelectFileConfig().setMode(SelectFileGridView.SelectFileConfig.TYPE_FILE).setSignable(true).setLayoutRes(R.layout.layout_general_add_img2).setFiles(fileList).setMaxCount(9));
        }

        /**
         * Fills one row from a project settlement entry and builds its attachment list when the
         * entry has files.
         */
        protected void bindItem(BaseViewHolder viewHolder, ProjectContractSettlementDetailsModel.FileListBean item) {
            if (PatchProxy.isSupport(new Object[]{viewHolder, item}, this, changeQuickRedirect, false, 5465, new Class[]{BaseViewHolder.class, ProjectContractSettlementDetailsModel.FileListBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{viewHolder, item}, this, changeQuickRedirect, false, 5465, new Class[]{BaseViewHolder.class, ProjectContractSettlementDetailsModel.FileListBean.class}, Void.TYPE);
                return;
            }
            // The date gets a label prefix, and ifInvoice 0 reads as "not invoiced" while any
            // other value reads as "invoiced". Amounts go through CommonUtils.formatAmount, and
            // the schedule gets a "%" suffix, so 45 becomes "45%".
            viewHolder.setText(R.id.tv_settlement_date, "结算日期：\t\t" + item.getSettlementDate()).setText(R.id.tv_settlement_type, item.getIfInvoice() == 0 ? "未开票" : "已开票").setText(R.id.tv_application_amount, (CharSequence) CommonUtils.formatAmount(item.getApplyAmount())).setText(R.id.tv_invoice_amount, (CharSequence) CommonUtils.formatAmount(item.getInvoiceAmount())).setText(R.id.tv_amount_paid, (CharSequence) CommonUtils.formatAmount(item.getPaymentAmount())).setText(R.id.tv_outstanding_amount, (CharSequence) CommonUtils.formatAmount(item.getTotalOutstandingAmount())).setText(R.id.tv_settlement_amount, (CharSequence) CommonUtils.formatAmount(item.getTotalSettleAmount())).setText(R.id.tv_schedule, item.getContractSchedule() + "%").setText(R.id.tv_content, (CharSequence) item.getSettlementContent());
            // The invoice-amount row's flag follows ifInvoice != 0, so it switches with the
            // invoice state shown above.
            viewHolder.setGone(R.id.layout_invoice_amount, item.getIfInvoice() != 0);
            SelectFileGridView sfgFile = (SelectFileGridView) viewHolder.getView(R.id.sfg_look_file_list);
            // A null or empty project file list hides the attachment area and leaves the grid
            // unconfigured for this row.
            if (item.getProjectFileList() == null || item.getProjectFileList().size() == 0) {
                viewHolder.setGone(R.id.layout_annex, false);
            } else {
                viewHolder.setGone(R.id.layout_annex, true);
                List<ProjectContractSettlementDetailsModel.FileListBean.ProjectFileListBean> fileBeanList = item.getProjectFileList();
                List<FileBean> fileList = new ArrayList<>();
                // Each entry becomes a FileBean of id, name and chosen URL, in server order. A
                // non-image with an empty display URL falls back to its file URL.
                for (ProjectContractSettlementDetailsModel.FileListBean.ProjectFileListBean fileBean : fileBeanList) {
                    // Non-image files with a display URL are shown through that URL
                    String showUrl = (FileUtil.isImageFile(fileBean.getFileUrl()) || CommonUtils.isEmptyString(fileBean.getDisplayUrl())) ? fileBean.getFileUrl() : fileBean.getDisplayUrl();
                    fileList.add(new FileBean(fileBean.getFileId(), fileBean.getFileName(), showUrl));
                }
                bindFileGrid(sfgFile, fileList);
            }
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Object item) {
            if (PatchProxy.isSupport(new Object[]{baseViewHolder, item}, this, changeQuickRedirect, false, 5467, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{baseViewHolder, item}, this, changeQuickRedirect, false, 5467, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
                return;
            }
            bindItem(baseViewHolder, (ProjectContractSettlementDetailsModel.FileListBean) item);
        }
    }

    /**
     * Turns company settlement entries (ContractSettlementListBean) into rows, in the same item
     * layout as the project adapter.
     */
    class CompanyCloseAccountsRecordListAdapter extends BaseQuickAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public CompanyCloseAccountsRecordListAdapter(List<CompanyContractSettlementDetailsModel.ContractSettlementListBean> data) {
            super(R.layout.item_close_accounts_recoding_list, data);
        }

        /**
         * Same grid setup as the project adapter: read-only, spacing 18, up to 9 files.
         */
        private void bindFileGrid(SelectFileGridView sfgFileGrid, List<FileBean> fileList) {
            if (PatchProxy.isSupport(new Object[]{sfgFileGrid, fileList}, this, changeQuickRedirect, false, 5463, new Class[]{SelectFileGridView.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{sfgFileGrid, fileList}, this, changeQuickRedirect, false, 5463, new Class[]{SelectFileGridView.class, List.class}, Void.TYPE);
                return;
            }
            sfgFileGrid.setConfig(new SelectFileGridView.SelectFileConfig().setMode(SelectFileGridView.SelectFileConfig.TYPE_FILE).setSignable(true).setLayoutRes(R.layout.layout_general_add_img2).setFiles(fileList).setMaxCount(9));
        }

        /**
         * Unlike the project rows, the date is shown without a label, and amounts use
         * CommonUtils.formatGroupedAmountOpt.
         */
        protected void bindItem(BaseViewHolder viewHolder, CompanyContractSettlementDetailsModel.ContractSettlementListBean item) {
            if (PatchProxy.isSupport(new Object[]{viewHolder, item}, this, changeQuickRedirect, false, 5462, new Class[]{BaseViewHolder.class, CompanyContractSettlementDetailsModel.ContractSettlementListBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{viewHolder, item}, this, changeQuickRedirect, false, 5462, new Class[]{BaseViewHolder.class, CompanyContractSettlementDetailsModel.ContractSettlementListBean.class}, Void.TYPE);
                return;
            }
            viewHolder.setText(R.id.tv_settlement_date, (CharSequence) item.getSettlementDate()).setText(R.id.tv_settlement_type, item.getIfInvoice() == 0 ? "未开票" : "已开票").setText(R.id.tv_application_amount, (CharSequence) CommonUtils.formatGroupedAmountOpt(item.getApplyAmount())).setText(R.id.tv_invoice_amount, (CharSequence) CommonUtils.formatGroupedAmountOpt(item.getInvoiceAmount())).setText(R.id.tv_amount_paid, (CharSequence) CommonUtils.formatGroupedAmountOpt(item.getPaymentAmount())).setText(R.id.tv_outstanding_amount, (CharSequence) CommonUtils.formatGroupedAmountOpt(item.getTotalOutstandingAmount())).setText(R.id.tv_settlement_amount, (CharSequence) CommonUtils.formatGroupedAmountOpt(item.getTotalSettleAmount())).setText(R.id.tv_schedule, item.getContractSchedule() + "%").setText(R.id.tv_content, (CharSequence) item.getSettlementContent());
            // Same invoice-state link as the project rows: the flag follows ifInvoice != 0.
            viewHolder.setGone(R.id.layout_invoice_amount, item.getIfInvoice() != 0);
            SelectFileGridView sfgFile = (SelectFileGridView) viewHolder.getView(R.id.sfg_look_file_list);
            // The attachment area's flag follows whether getSettlementFileList has entries, and
            // the grid is only set up when it does.
            viewHolder.setGone(R.id.layout_annex, item.getSettlementFileList().size() != 0);
            if (item.getSettlementFileList().size() != 0) {
                List<CompanyContractSettlementDetailsModel.ContractSettlementListBean.SettlementFileListBean> fileBeanList = item.getSettlementFileList();
                List<FileBean> fileList = new ArrayList<>();
                // Same URL choice as in the project adapter; each file keeps its id and name.
                for (CompanyContractSettlementDetailsModel.ContractSettlementListBean.SettlementFileListBean fileBean : fileBeanList) {
                    // Non-image files with a display URL are shown through that URL
                    String showUrl = (FileUtil.isImageFile(fileBean.getFileUrl()) || CommonUtils.isEmptyString(fileBean.getDisplayUrl())) ? fileBean.getFileUrl() : fileBean.getDisplayUrl();
                    fileList.add(new FileBean(fileBean.getFileId(), fileBean.getFileName(), showUrl));
                }
                bindFileGrid(sfgFile, fileList);
            }
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Object item) {
            if (PatchProxy.isSupport(new Object[]{baseViewHolder, item}, this, changeQuickRedirect, false, 5464, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{baseViewHolder, item}, this, changeQuickRedirect, false, 5464, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
                return;
            }
            bindItem(baseViewHolder, (CompanyContractSettlementDetailsModel.ContractSettlementListBean) item);
        }
    }
}
