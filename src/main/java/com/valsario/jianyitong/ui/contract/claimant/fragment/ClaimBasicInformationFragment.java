/*
 * Shows one contract's basic information, its warning terms and its attached files, read only.
 * setContractParams stores the claim type and the ids. Then onCreateView inflates and binds the
 * layout and calls loadContractInfo, which asks ContractInfoLoader for the data. The callback
 * picks the part of the response that matches the claim type. It fills the text views, builds a
 * fresh adapter for the warning list, and turns the attachments into FileBean entries for the file
 * grid through showFiles. The parameters must be set before the view is created, because they are
 * read only during onCreateView.
 */
package com.valsario.jianyitong.ui.contract.claimant.fragment;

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

public class ClaimBasicInformationFragment extends BaseFragmentV4 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These are 0 until setContractParams runs. claimType also picks which part of the response is
     * read, and it decides whether the project row is shown.
     */
    private int claimType,contractId,projectId;
    /**
     * This is replaced with a new adapter on every successful load.
     */
    private WarningDataListAdapter warningDataAdapter;

    /**
     * Only stores the values and triggers no request. A call made after onCreateView has no effect
     * until the view is created again.
     */
    public void setContractParams(int claimType,int contractId,int projectId) {
        this.claimType = claimType;
        this.contractId = contractId;
        this.projectId = projectId;
    }

    /**
     * Requests the basic information and fills the views from the callback. The loader takes
     * projectId before contractId, which is the reverse of the order setContractParams uses.
     */
    private void loadContractInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5379, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5379, null, Void.TYPE);
            return;
        }

        ContractInfoLoader.getInstance().loadBasicInfo(getContext(), claimType, projectId, contractId, new CustomJsonCallBack<ContractBasicInfoModel>(getContext(), true) {
            public static ChangeQuickRedirect changeQuickRedirect;


            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 5383, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 5383, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }

                // A failure only shows a centred toast. The views keep whatever text they already
                // had.
                ClaimBasicInformationFragment.this.showToastCenter(msg);
            }

            @Override
            public void onDataReceived(ContractBasicInfoModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 5384, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 5384, new Class[]{Object.class}, Void.TYPE);
                    return;
                }

                bindContract(data);
            }


            public void bindContract(ContractBasicInfoModel basicInfoModel) {
                if (PatchProxy.isSupport(new Object[]{basicInfoModel}, this, changeQuickRedirect, false, 5382, new Class[]{ContractBasicInfoModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{basicInfoModel}, this, changeQuickRedirect, false, 5382, new Class[]{ContractBasicInfoModel.class}, Void.TYPE);
                    return;
                }

                // claim types 1 and 3 read from contractInfo, the others from contract
                ContractBasicInfoModel.SenddataBean wrapper = (claimType == 1 || claimType == 3) ? basicInfoModel.getContractInfo() : basicInfoModel.getContract();
                // The section chosen above must be non-null, because only its inner contract is
                // checked. If that inner contract is null, the header fields keep their earlier
                // text, but warnings and files are still processed.
                ContractBasicInfoModel.ContractBean contractBean = wrapper.getContract();
                if (contractBean != null) {

                    tvContractNo.setText(contractBean.getContractCode());

                    // The project row is hidden only for claim type 2. Its text is set either way.
                    layoutProjectName.setVisibility(claimType == 2 ? View.GONE : View.VISIBLE);
                    tvProjectName.setText(contractBean.getProjectName());

                    tvContractName.setText(contractBean.getContractName());
                    tvContractType.setText(contractBean.getContractClassifyName());
                    tvPartyA.setText(contractBean.getFirstParty());
                    tvPartyB.setText(contractBean.getSecondParty());
                    tvSignedDate.setText(contractBean.getRetSignDate());
                    // Unknown payment or status codes show as blank, because ContractLabels
                    // returns an empty string for them.
                    tvSettlementMethod.setText(ContractLabels.getPaymentMethodText(contractBean.getPaymentMethod()));
                    tvStartingTime.setText(contractBean.getBeginDateStr());
                    tvDeadline.setText(contractBean.getEndDateStr());
                    tvContractAmount.setText(CommonUtils.formatGroupedAmountOpt(contractBean.getContractAmount()));
                    tvContractStatus.setText(ContractLabels.getContractStatusText(contractBean.getContractStatus()));
                }

                List<ContractBasicInfoModel.ContractWarningDataList> contractWarningDataList = wrapper.getContractWarningDataList();
                // The warning section is visible only when it has at least one entry. An empty,
                // non-null list still gets an adapter below but stays hidden.
                layoutWarningdata.setVisibility(contractWarningDataList == null || contractWarningDataList.size() == 0 ? View.GONE : View.VISIBLE);
                if (contractWarningDataList != null) {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ClaimBasicInformationFragment.this.getContext());
                    rvWarningdata.setLayoutManager(linearLayoutManager);

                    // A new layout manager and a new adapter are built on every load, instead of
                    // the existing ones being updated.
                    warningDataAdapter = new WarningDataListAdapter(contractWarningDataList);
                    rvWarningdata.setAdapter(warningDataAdapter);
                    // This turns off nested scrolling for the list, so it does not scroll together
                    // with its parent.
                    rvWarningdata.setNestedScrollingEnabled(false);
                }

                List<ContractBasicInfoModel.FileListBean> fileList = wrapper.getFileList();
                // If the file list is null or empty, the section is only hidden. The grid is not
                // reset, so it keeps any files from an earlier load.
                layoutFileList.setVisibility(fileList == null || fileList.size() == 0 ? View.GONE : View.VISIBLE);

                if (fileList != null && fileList.size() != 0) {
                    List<FileBean> fileBeans = new ArrayList<>();

                    for (ContractBasicInfoModel.FileListBean fb : fileList) {
                        // Non-image files use displayUrl when it is non-empty. Images, and files
                        // with an empty displayUrl, use fileUrl. For example, a non-image entry
                        // that has both URLs shows displayUrl, while an image entry with both
                        // shows fileUrl.
                        String displayUrl = !FileUtil.isImageFile(fb.getFileUrl()) && !CommonUtils.isEmptyString(fb.getDisplayUrl()) ? fb.getDisplayUrl() : fb.getFileUrl();

                        fileBeans.add(new FileBean(fb.getFileId(), fb.getFileName(), displayUrl));
                    }

                    // This goes through the static showFiles, which forwards to setFileGridConfig
                    // on the same fragment.
                    ClaimBasicInformationFragment.showFiles(ClaimBasicInformationFragment.this, fileBeans);
                }
            }
        });
    }

    /**
     * A static entry point that hands the list to the private setFileGridConfig of the given
     * fragment. The fragment must already be bound, because the grid field is used directly.
     */
    public static void showFiles(ClaimBasicInformationFragment fragment, List<FileBean> fileBeans) {
        if (PatchProxy.isSupport(new Object[]{fragment, fileBeans}, null, changeQuickRedirect, true, 5381, new Class[]{ClaimBasicInformationFragment.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{fragment, fileBeans}, null, changeQuickRedirect, true, 5381, new Class[]{ClaimBasicInformationFragment.class, List.class}, Void.TYPE);
            return;
        }

        fragment.setFileGridConfig(fileBeans);
    }

    private void setFileGridConfig(List<FileBean> fileList) {
        if (PatchProxy.isSupport(new Object[]{fileList}, this, changeQuickRedirect, false, 5380, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{fileList}, this, changeQuickRedirect, false, 5380, new Class[]{List.class}, Void.TYPE);
            return;
        }

        // setMaxCount(9) sets the limit on the grid. This method passes the list as built and does
        // not shorten a longer one itself.
        sfgLookFileList.setConfig(new SelectFileGridView.SelectFileConfig()
                .setMode(SelectFileGridView.SelectFileConfig.TYPE_FILE)
                .setSignable(true)
                .setLayoutRes(R.layout.layout_general_add_img2)
                .setFiles(fileList)
                .setMaxCount(9));
    }

    /**
     * ButterKnife.bind in onCreateView fills these fields. They are null before that call and
     * after unbinding.
     */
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
    @BindView(R.id.sfg_look_file_list)
    SelectFileGridView sfgLookFileList;
    @BindView(R.id.layout_warningdata)
    LinearLayout layoutWarningdata;
    @BindView(R.id.layout_file_list)
    LinearLayout layoutFileList;

    /**
     * The root view is cached for the fragment's lifetime, so later onCreateView calls reuse the
     * views inflated the first time.
     */
    private View rootView;

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 5378, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 5378, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }

        if (savedInstanceState != null) {
            claimType = savedInstanceState.getInt("claimType", claimType);
            contractId = savedInstanceState.getInt("contractId", contractId);
            projectId = savedInstanceState.getInt("projectId", projectId);
        }
        // Inflating with a null parent means the layout params in the root's XML are not resolved
        // against container.
        if (rootView == null)
            rootView = inflater.inflate(R.layout.fragment_claim_basic_information, null);

        // Binding runs on every onCreateView, even when rootView is reused. It must come before
        // loadContractInfo, because the callback writes into these fields.
        unbinder = ButterKnife.bind(this, rootView);

        // Data is requested on every view creation, so recreating the view fetches the contract
        // again.
        loadContractInfo();

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("claimType", claimType);
        outState.putInt("contractId", contractId);
        outState.putInt("projectId", projectId);
    }

    /**
     * Does nothing. Loading starts from onCreateView instead.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * 合同警示期限适配器
     */
    class WarningDataListAdapter extends BaseQuickAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * This is a raw BaseQuickAdapter, so rows arrive as Object and convert casts them back.
         */
        public WarningDataListAdapter(List<ContractBasicInfoModel.ContractWarningDataList> warningDataLists) {
            super(R.layout.item_warningdata_list, warningDataLists);
        }

        /**
         * The title is always set, and the content is formatted by type id: 1 adds 天 (days), 2
         * shows the value as is, and 3 adds %. For example, type 3 with a value of 15 shows 15%.
         * Other ids leave the content view with whatever text it already holds.
         */
        protected void bindWarning(BaseViewHolder holder, ContractBasicInfoModel.ContractWarningDataList warningData) {
            if (PatchProxy.isSupport(new Object[]{holder, warningData}, this, changeQuickRedirect, false, 5385, new Class[]{BaseViewHolder.class, ContractBasicInfoModel.ContractWarningDataList.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{holder, warningData}, this, changeQuickRedirect, false, 5385, new Class[]{BaseViewHolder.class, ContractBasicInfoModel.ContractWarningDataList.class}, Void.TYPE);
                return;
            }

            holder.setText(R.id.tv_warning_title, warningData.getContractWarningTypeName());

            if (warningData.getContractWarningTypeId() == 1) {
                holder.setText(R.id.tv_warning_content, warningData.getContractWarningValue() + "天");
            } else if (warningData.getContractWarningTypeId() == 2) {
                holder.setText(R.id.tv_warning_content, warningData.getContractWarningValue());
            } else if (warningData.getContractWarningTypeId() == 3) {
                holder.setText(R.id.tv_warning_content, warningData.getContractWarningValue() + "%");
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 5386, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 5386, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
                return;
            }

            bindWarning(helper, (ContractBasicInfoModel.ContractWarningDataList) item);
        }
    }
}
