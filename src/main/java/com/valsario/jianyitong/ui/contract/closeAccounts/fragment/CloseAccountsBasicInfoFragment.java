/*
 * Shows a contract's basic information as read-only fields, a warning list and an attachment grid.
 * The host first passes mode, contract id and status through setArguments. onCreateView then
 * inflates the layout once, binds the view fields through the generated binding class and calls
 * loadData. loadData asks ContractInfoLoader for the data, and its callback fills the views. The
 * mode decides which part of the response is read and whether the project name row shows. Every
 * method first offers its call to the Robust patch dispatcher in changeQuickRedirect and runs its
 * own body only when no patch takes it.
 */
package com.valsario.jianyitong.ui.contract.closeAccounts.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.contract.ContractBasicInfoModel;
import com.valsario.jianyitong.model.general.FileBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.ui.contract.ContractInfoLoader;
import com.valsario.jianyitong.ui.contract.claimant.util.ContractLabels;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.FileUtil;
import com.valsario.jianyitong.view.SelectFileGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 基本信息
 */
public class CloseAccountsBasicInfoFragment extends BaseFragmentV4 {
    /**
     * Set by the Robust hot-patch runtime; while no patch is installed, PatchProxy.isSupport
     * declines and each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private View rootView;
    /**
     * Returned by ButterKnife.bind in onCreateView; calling its unbind clears every bound view
     * field.
     */
    Unbinder unbinder;
    /**
     * mode picks the response section: 1 or 3 read contractInfo, any other value reads contract.
     * Mode 2 also hides the project name row. All three values are passed to the loader unchanged.
     */
    private int mode = 0;       // 查看模式
    private int status = 0;     // 状态
    private int contractId = 0;
    /**
     * Rebuilt on each load that returns a non-null warning list, and used only as the adapter of
     * rvWarningdata.
     */
    private WarningDataListAdapter warningAdapter;

    @BindView(R.id.tv_contract_no)
    TextView tvContractNo;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.layout_project_name)
    LinearLayout layoutProjectName;
    @BindView(R.id.tv_contract_name)
    TextView tvContractName;
    @BindView(R.id.tv_contract_type)
    TextView tvContractType;
    @BindView(R.id.tv_party_a)
    TextView tvPartyA;
    @BindView(R.id.tv_party_b)
    TextView tvPartyB;
    @BindView(R.id.tv_signed_date)
    TextView tvSignedDate;
    @BindView(R.id.tv_settlement_method)
    TextView tvSettlementMethod;
    @BindView(R.id.tv_starting_time)
    TextView tvStartingTime;
    @BindView(R.id.tv_deadline)
    TextView tvDeadline;
    @BindView(R.id.tv_contract_amount)
    TextView tvContractAmount;
    @BindView(R.id.tv_contract_status)
    TextView tvContractStatus;
    @BindView(R.id.rv_warningdata)
    RecyclerView rvWarningdata;
    @BindView(R.id.layout_warningdata)
    LinearLayout layoutWarningdata;
    @BindView(R.id.sfg_look_file_list)
    SelectFileGridView sfgLookFileList;
    @BindView(R.id.layout_file_list)
    LinearLayout layoutFileList;
    @BindView(R.id.layout_basic_info)
    LinearLayout layoutBasicInfo;

    @Override
    protected void lazyLoad() {

    }

    /**
     * Must be called before onCreateView, since loadData reads these fields there; the values live
     * only in fields, not in the fragment's argument Bundle.
     */
    public void setArguments(int mode, int contractId, int status) {
        this.mode = mode;
        this.contractId = contractId;
        this.status = status;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When a patch claims this call, its result replaces the view built below.
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 5440, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 5440, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // The root view is inflated only once and reused if the view is created again, but binding
        // and loading still run on every call.
        if (savedInstanceState != null) {
            mode = savedInstanceState.getInt("mode", mode);
            contractId = savedInstanceState.getInt("contractId", contractId);
            status = savedInstanceState.getInt("status", status);
        }
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_claim_basic_information, null);
        }
        // Binding must come before loadData because the callback writes into the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        loadData();
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("mode", mode);
        outState.putInt("contractId", contractId);
        outState.putInt("status", status);
    }

    private void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5441, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5441, null, Void.TYPE);
            return;
        }
        // showError shows the server message as a centered toast, and onDataReceived binds the
        // ContractBasicInfoModel payload.
        ContractInfoLoader.getInstance().loadBasicInfo(getContext(), mode, status, contractId, new CustomJsonCallBack<ContractBasicInfoModel>(getContext(), true) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String message, String code) {
                if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 5445, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 5445, new Class[]{String.class, String.class}, Void.TYPE);
                } else {
                    CloseAccountsBasicInfoFragment.this.showToastCenter(message);
                }
            }

            @Override
            public void onDataReceived(ContractBasicInfoModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 5446, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 5446, new Class[]{Object.class}, Void.TYPE);
                } else {
                    bindContract(data);
                }
            }

            public void bindContract(ContractBasicInfoModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 5444, new Class[]{ContractBasicInfoModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 5444, new Class[]{ContractBasicInfoModel.class}, Void.TYPE);
                    return;
                }
                // Example: mode 3 reads data.getContractInfo().getContract(), while mode 2 reads
                // data.getContract().getContract(); the same choice is repeated for the warning
                // and file lists below. A null bean skips every text field, but the lists are
                // still processed.
                ContractBasicInfoModel.ContractBean info = (mode == 1 || mode == 3 ? data.getContractInfo() : data.getContract()).getContract();
                if (info != null) {
                    tvContractNo.setText(info.getContractCode());
                    // Mode 2 hides the whole project row, yet its text is still set so the row is
                    // filled if it is shown again.
                    layoutProjectName.setVisibility(mode != 2 ? View.VISIBLE : View.GONE);
                    tvProjectName.setText(info.getProjectName());
                    tvContractName.setText(info.getContractName());
                    tvContractType.setText(info.getContractClassifyName());
                    tvPartyA.setText(info.getFirstParty());

                    tvPartyB.setText(info.getSecondParty());
                    tvSignedDate.setText(info.getRetSignDate());
                    // Payment method and status codes are turned into display text by
                    // ContractLabels, and the amount is formatted with digit grouping by
                    // CommonUtils.
                    tvSettlementMethod.setText(ContractLabels.getPaymentMethodText(info.getPaymentMethod()));
                    tvStartingTime.setText(info.getBeginDateStr());
                    tvDeadline.setText(info.getEndDateStr());
                    tvContractAmount.setText(CommonUtils.formatGroupedAmountOpt(info.getContractAmount()));
                    tvContractStatus.setText(ContractLabels.getContractStatusText(info.getContractStatus()));
                }

                // 合同预警数据
                List<ContractBasicInfoModel.ContractWarningDataList> data1 = (mode == 1 || mode == 3 ? data.getContractInfo() : data.getContract()).getContractWarningDataList();
                // A null or empty list hides the whole warning section.
                if (data1 == null || data1.size() == 0) {
                    layoutWarningdata.setVisibility(View.GONE);
                } else {
                    layoutWarningdata.setVisibility(View.VISIBLE);
                }
                // An empty but non-null list still gets a fresh adapter, so rows from an earlier
                // load are replaced even though the section stays hidden.
                if (data1 != null) {
                    LinearLayoutManager manager = new LinearLayoutManager(getContext());
                    rvWarningdata.setLayoutManager(manager);
                    warningAdapter = new WarningDataListAdapter(data1);
                    rvWarningdata.setAdapter(warningAdapter);
                    // Nested scrolling is off so the list moves with its scrolling parent instead
                    // of scrolling on its own.
                    rvWarningdata.setNestedScrollingEnabled(false);
                }

                // 相关附件列表
                List<ContractBasicInfoModel.FileListBean> data2 = (mode == 1 || mode == 3 ? data.getContractInfo() : data.getContract()).getFileList();
                // The attachment section is shown only when at least one file came back.
                if (data2 == null || data2.size() == 0) {
                    layoutFileList.setVisibility(View.GONE);
                } else {
                    layoutFileList.setVisibility(View.VISIBLE);
                }
                // Each server file becomes a FileBean of id, name and the URL chosen below, then
                // the whole list goes to showFiles.
                if (data2 != null && data2.size() != 0) {
                    List<FileBean> list = new ArrayList<>();
                    for (ContractBasicInfoModel.FileListBean f : data2) {
                        // Images, and files without a display URL, use fileUrl; all other files
                        // use displayUrl. Example: a PDF with a display URL shows that URL, while
                        // a JPG always shows its file URL.
                        String localUrl = (FileUtil.isImageFile(f.getFileUrl()) || CommonUtils.isEmptyString(f.getDisplayUrl())) ?
                                f.getFileUrl() : f.getDisplayUrl();
                        list.add(new FileBean(f.getFileId(), f.getFileName(), localUrl));
                    }
                    showFiles(list);
                }
            }
        });
    }

    /**
     * Builds rows for the warning list from item_warningdata_list; convert casts each raw item and
     * hands it to bindWarning.
     */
    class WarningDataListAdapter extends BaseQuickAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public WarningDataListAdapter(List<ContractBasicInfoModel.ContractWarningDataList> data) {
            super(R.layout.item_warningdata_list, data);
        }

        protected void bindWarning(BaseViewHolder helper, ContractBasicInfoModel.ContractWarningDataList item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 5447, new Class[]{BaseViewHolder.class, ContractBasicInfoModel.ContractWarningDataList.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 5447, new Class[]{BaseViewHolder.class, ContractBasicInfoModel.ContractWarningDataList.class}, Void.TYPE);
                return;
            }
            // The title always comes from the type name, whatever the type id is.
            helper.setText(R.id.tv_warning_title, item.getContractWarningTypeName());
            // Type 1 appends the days sign (value 30 shows 30天), type 3 appends a percent sign (15
            // shows 15%), and type 2 shows the value as is; any other id sets no content text.
            if (item.getContractWarningTypeId() == 1) {
                helper.setText(R.id.tv_warning_content, item.getContractWarningValue() + "天");
            } else if (item.getContractWarningTypeId() == 2) {
                helper.setText(R.id.tv_warning_content, item.getContractWarningValue());
            } else if (item.getContractWarningTypeId() == 3) {
                helper.setText(R.id.tv_warning_content, item.getContractWarningValue() + "%");
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 5448, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 5448, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
            } else {
                bindWarning(helper, (ContractBasicInfoModel.ContractWarningDataList) item);
            }
        }
    }

    /**
     * 展示相关附件列表
     *
     * @param files 要展示的文件集合
     */
    private void showFiles(List<FileBean> files) {
        if (PatchProxy.isSupport(new Object[]{files}, this, changeQuickRedirect, false, 5442, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{files}, this, changeQuickRedirect, false, 5442, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Mode 18 and the signable flag are passed to SelectFileGridView as given; the grid allows
        // at most 9 files and is filled from the list built in bindContract.
        sfgLookFileList.setConfig(new SelectFileGridView.SelectFileConfig().setMode(SelectFileGridView.SelectFileConfig.TYPE_FILE).setSignable(true)
                .setLayoutRes(R.layout.layout_general_add_img2)
                .setFiles(files).setMaxCount(9));
    }
}
