/*
 * Shows one contract's basic details, its conditional warnings and its attachments, filling the
 * views from two chained POST requests. onCreateView binds the views and calls loadClassifyList.
 * Its callback picks a classification list by fragmentType and hands it, with classifyId, to
 * loadContractDetail. That second callback writes the contract fields, inflates one row per
 * warning and configures the attachment grid. newInstance sets projectId, classifyId and
 * fragmentType once, and both loaders read them. Payment-method and status labels come from the
 * classification model that ContractInfoLoader holds statically. Most methods first let a Robust
 * hot patch replace their body.
 */
package com.valsario.jianyitong.ui.contract.archives.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.contract.archives.ContractClassificationDetialModel;
import com.valsario.jianyitong.model.contract.archives.ContractClassificationModel;
import com.valsario.jianyitong.model.general.FileBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.ui.contract.ContractInfoLoader;
import com.valsario.jianyitong.util.FileUtil;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.SelectFileGridView;

import java.util.ArrayList;
import java.util.List;

public class ContactBasicInformationFragment extends BaseFragmentV4 {
    /**
     * Robust hot-patch hook; each guarded method passes it to PatchProxy, and while it holds no
     * patch every method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.Tv_PartyA)
    TextView TvPartyA;
    @BindView(R.id.Tv_PartyB)
    TextView TvPartyB;
    @BindView(R.id.contact_type)
    TextView contactType;
    @BindView(R.id.layout_basic_info)
    LinearLayout layoutBasicInfo;
    @BindView(R.id.ll_addlayout_view)
    LinearLayout llAddlayoutView;
    @BindView(R.id.ll_contractWarningDataList)
    LinearLayout llContractWarningDataList;
    @BindView(R.id.ll_project_name)
    LinearLayout llProjectName;
    /**
     * Used only by loadContractDetail, and only when fragmentType is 1 or 3, to build the project
     * contract URL.
     */
    private int projectId;
    /**
     * Sent to the detail request as its "contractId" parameter.
     */
    private int classifyId;
    /**
     * Chooses the endpoints. A value of 2 selects the company classify and company contract URLs.
     * Values 1 and 3 select the project detail URL and show the project-name row. Any other value
     * uses the default classify URL and the company contract URL.
     */
    private int fragmentType;
    @BindView(R.id.project_name)
    TextView projectName;
    @BindView(R.id.sfgv_select_fileview)
    SelectFileGridView sfgvSelectFileview;
    @BindView(R.id.tv_begin_date)
    TextView tvBeginDate;
    @BindView(R.id.tv_contact_name)
    TextView tvContactName;
    @BindView(R.id.tv_contract_amount)
    TextView tvContractAmount;
    @BindView(R.id.tv_contract_Code)
    TextView tvContractCode;
    @BindView(R.id.tv_contract_status)
    TextView tvContractStatus;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_sign_date)
    TextView tvSignDate;
    @BindView(R.id.tv_calculation)
    TextView tv_calculation;

    /**
     * Writes the three values into the new instance's fields and also into an argument Bundle,
     * from which onCreateView restores them; they must be set before onCreateView, which starts
     * the loading chain that reads them.
     */
    public static ContactBasicInformationFragment newInstance(int projectId,int classuyfyId,int fragmentType) {
        ContactBasicInformationFragment f = new ContactBasicInformationFragment();
        f.projectId = projectId;
        f.classifyId = classuyfyId;
        f.fragmentType = fragmentType;
        Bundle args = new Bundle();
        args.putInt("projectId", projectId);
        args.putInt("classifyId", classuyfyId);
        args.putInt("fragmentType", fragmentType);
        f.setArguments(args);
        return f;
    }
    /**
     * 查询付款方式名称
     */
    private String findPaymentMethodName(int type) {
        // If a patch for method 5203 is loaded, its result replaces this lookup entirely.
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 5203, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 5203, new Class[]{Integer.TYPE}, String.class);
        }
        // Stays empty when the shared classification model is not loaded yet or no entry has a
        // matching type, so the view then shows a blank label.
        String name = "";
        ContractClassificationModel cm = ContractInfoLoader.contractClassification;
        if(cm != null){
            List<ContractClassificationModel.SettlementMethod> list = cm.getProcessingStatus();
            // Every entry is scanned without breaking, so if two entries share a type the later
            // one's value wins.
            for (ContractClassificationModel.SettlementMethod settlementMethod : list) {
                if(settlementMethod.getType() == type){
                    name = settlementMethod.getValue();
                }
            }
        }
        return name;
    }

    private void loadClassifyList() {
        String url;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5204, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5204, null, Void.TYPE);
            return;
        }
        // Only type 2 uses the company classify endpoint; all other types fall through to the
        // general one.
        if(fragmentType == 2){
            url = ApiUrls.queryCompanyContractClassifyUrl;
        }else{
            url = ApiUrls.contractClassificationUrl;

        }
        // The request is tagged with the fragment, which lets OkGo requests be found or cancelled
        // by that tag.
        PostRequest request = (PostRequest) OkGo.<ContractClassificationModel>post(url).tag(this);
        request.execute(new CustomJsonCallBack<ContractClassificationModel>(getActivity(), false) {
            @Override
            public void onDataReceived(ContractClassificationModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 5212, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 5212, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                bindClassifies(data);
            }

            public void bindClassifies(ContractClassificationModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 5211, new Class[]{ContractClassificationModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 5211, new Class[]{ContractClassificationModel.class}, Void.TYPE);
                    return;
                }
                ArrayList<ContractClassificationModel.ContractClassifies> classifies = null;
                // The two endpoints carry the list in different fields, so the getter must match
                // the branch chosen in loadClassifyList.
                if(fragmentType == 2){
                    classifies = data.getData();
                }else {
                    classifies = data.getContractClassifies();
                }

                // Starts the second request only after the classify list has arrived, which gives
                // the two calls a fixed order.
                loadContractDetail(classifyId,classifies);
            }

            @Override
            public void showError(String msg, String errorCode) {
                ContactBasicInformationFragment.this.showShortToast(msg);
            }
        });
    }

    /**
     * 查询合同状态
     */
    private String findContractStatusName(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 5201, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 5201, new Class[]{Integer.TYPE}, String.class);
        }
        // Same lookup as findPaymentMethodName, but over the contract-status list; an unloaded
        // model or no match yields "".
        String name = "";
        ContractClassificationModel cm = ContractInfoLoader.contractClassification;
        if(cm != null){
            List<ContractClassificationModel.SettlementMethod> list = cm.getContractStatus();
            for (ContractClassificationModel.SettlementMethod settlementMethod : list) {
                if(settlementMethod.getType() == type){
                    name = settlementMethod.getValue();
                }
            }
        }
        return name;
    }

    /**
     * Linear search where the last matching id wins and no match gives ""; an empty list also
     * gives "".
     */
    private String findClassifyName(ArrayList<ContractClassificationModel.ContractClassifies> classifies,int classifyId) {
        if (PatchProxy.isSupport(new Object[]{classifies, new Integer(classifyId)}, this, changeQuickRedirect, false, 5202, new Class[]{ArrayList.class, Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{classifies, new Integer(classifyId)}, this, changeQuickRedirect, false, 5202, new Class[]{ArrayList.class, Integer.TYPE}, String.class);
        }
        String name = "";
        for (ContractClassificationModel.ContractClassifies classifies1 : classifies) {
            if(classifies1.getContractClassifyId() == classifyId){
                name = classifies1.getContractClassifyName();
            }
        }
        return name;
    }

    private void loadContractDetail(int classifyId, ArrayList<ContractClassificationModel.ContractClassifies> classifies) {
        String url;
        if (PatchProxy.isSupport(new Object[]{new Integer(classifyId),classifies}, this, changeQuickRedirect, false, 5200, new Class[]{Integer.TYPE, ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(classifyId),classifies}, this, changeQuickRedirect, false, 5200, new Class[]{Integer.TYPE, ArrayList.class}, Void.TYPE);
            return;
        }
        // Types 1 and 3 fetch the detail by project id and show the project-name row; every other
        // type hides that row and uses the company endpoint.
        if (fragmentType == 1 || fragmentType == 3) {
            url = ApiUrls.getProjectContractDetailUrl(String.valueOf(projectId));
            llProjectName.setVisibility(View.VISIBLE);
        }else {
            url = ApiUrls.queryCompanyContractUrl;
            llProjectName.setVisibility(View.GONE);
        }
        PostRequest request = (PostRequest) OkGo.<ContractClassificationDetialModel>post(url).tag(this);
        // The classification id is what this request sends under the key "contractId".
        request.params("contractId",classifyId);
        request.execute(new CustomJsonCallBack<ContractClassificationDetialModel>(getActivity(), true) {
            @Override
            public void onDataReceived(ContractClassificationDetialModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 5210, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 5210, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                bindDetail(data);
            }

            public void bindDetail(ContractClassificationDetialModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 5208, new Class[]{ContractClassificationDetialModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 5208, new Class[]{ContractClassificationDetialModel.class}, Void.TYPE);
                    return;
                }
                // Everything below reads from data.getContract(). Only the inner contract bean is
                // null-checked, so a null bean skips the text fields while the warnings and files
                // still bind.
                ContractClassificationDetialModel.ContractBeanX.ContractBean contractBean = data.getContract().getContract();
                if (contractBean != null) {
                    ContactBasicInformationFragment.this.tvContractCode.setText(contractBean.getContractCode());
                    ContactBasicInformationFragment.this.projectName.setText(contractBean.getProjectName());
                    ContactBasicInformationFragment.this.tvContactName.setText(contractBean.getContractName());
                    ContactBasicInformationFragment.this.contactType.setText(contractBean.getContractClassifyName());
                    ContactBasicInformationFragment.this.TvPartyA.setText(contractBean.getFirstParty());
                    ContactBasicInformationFragment.this.TvPartyB.setText(contractBean.getSecondParty());
                    ContactBasicInformationFragment.this.tvSignDate.setText(contractBean.getRetSignDate());
                    // The numeric payment method and status codes are turned into labels through
                    // the shared classification model, so they show blank if that model has not
                    // loaded.
                    ContactBasicInformationFragment.this.tv_calculation.setText(findPaymentMethodName(contractBean.getPaymentMethod()));
                    ContactBasicInformationFragment.this.tvBeginDate.setText(contractBean.getBeginDateStr());
                    ContactBasicInformationFragment.this.tvEndDate.setText(contractBean.getEndDateStr());
                    // The amount goes through the grouped-amount formatter and then gets the "元"
                    // suffix appended.
                    ContactBasicInformationFragment.this.tvContractAmount.setText(CommonUtils.formatGroupedAmountOpt(String.valueOf(contractBean.getContractAmount()))  + ""+"元");
                    ContactBasicInformationFragment.this.tvContractStatus.setText(findContractStatusName(contractBean.getContractStatus()));

                }

                // 更新合同的条件警示
                List<ContractClassificationDetialModel.ContractBeanX.ContractWarningDataListBean> contractWarningDataList = data.getContract().getContractWarningDataList();
                // The warning container is shown only when the list is non-null. An empty list
                // still makes it visible with no rows.
                if (contractWarningDataList != null) {
                    llContractWarningDataList.setVisibility(View.VISIBLE);
                    for (ContractClassificationDetialModel.ContractBeanX.ContractWarningDataListBean contractWarning : contractWarningDataList) {
                        // Each warning inflates its own row from item_basic_information_fragment
                        // with no parent. The row is then appended to llAddlayoutView.
                        LayoutInflater inflater = ContactBasicInformationFragment.this.getActivity().getLayoutInflater();
                        View warningView = inflater.inflate(R.layout.item_basic_information_fragment,
                                null);
                        TextView tvWarName = (TextView) warningView.findViewById(R.id.tv_war_name);
                        TextView tvWarValue = (TextView) warningView.findViewById(R.id.tv_war_value);
                        tvWarName.setText(contractWarning.getContractWarningTypeName());
                        String warningValueAndUnitString = contractWarning.getContractWarningValue();
                        String unit = "";
                        // The unit depends on the warning type id. Type 1 appends "天", so a value
                        // "30" shows as "30天". Type 3 appends "%", so "5" shows as "5%". Any other
                        // id shows the raw value.
                        if(contractWarning.getContractWarningTypeId() ==1){
                            unit = "天";
                        }
                        if(contractWarning.getContractWarningTypeId() ==3){
                            unit = "%";
                        }
                        tvWarValue.setText(warningValueAndUnitString + unit);

                        llAddlayoutView.addView(warningView);
                    }
                }

                // 更新合同附件
                List<ContractClassificationDetialModel.ContractBeanX.FileListBean> fileList = data.getContract().getFileList();
                if (null != fileList) {
                    ArrayList<FileBean> files = new ArrayList<>();
                    FileBean file = null;
                    // Each server file becomes a FileBean whose path depends on its kind. Images
                    // always use fileUrl. Other files prefer a non-empty displayUrl and fall back
                    // to fileUrl. When both are empty, the entry is skipped through continue and
                    // never added.
                    for (ContractClassificationDetialModel.ContractBeanX.FileListBean o : fileList) {
                        file = new FileBean();
                        file.setFileName(o.getFileName());
                        if (FileUtil.isImageFile(o.getFileName())) {
                            file.setFilePath(o.getFileUrl());
                        }else {
                            if (!TextUtils.isEmpty(o.getDisplayUrl())) {
                                file.setFilePath(o.getDisplayUrl());
                            }else{
                                if (TextUtils.isEmpty(o.getFileUrl())) {
                                    continue;
                                }
                                file.setFilePath(o.getFileUrl());
                            }
                        }

                        files.add(file);
                    }
                    // The grid is configured with the collected files laid out in two columns; the
                    // config is rebuilt from scratch on each detail response.
                    sfgvSelectFileview.setConfig(new SelectFileGridView.SelectFileConfig()
                            .setMode(SelectFileGridView.SelectFileConfig.TYPE_FILE)
                            .setFiles(files)
                            .setSpanCount(2)
                            .setSignable(true)
                    );
                }
            }

            @Override
            public void showError(String msg, String errorCode) {
                // Detail failures are shown as a short toast, as are classify-list failures in
                // loadClassifyList.
                ContactBasicInformationFragment.this.showShortToast(msg);
            }
        });
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 5199, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 5199, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        } else {
            // ButterKnife.bind must run before loadClassifyList, because the request chain writes
            // into the bound views, and loadContractDetail touches llProjectName as soon as the
            // classify list arrives.
            View view = inflater.inflate(R.layout.contact_basic_information_fragment, null);
            ButterKnife.bind(this, view);
            Bundle args = getArguments();
            if (args != null) {
                projectId = args.getInt("projectId", projectId);
                classifyId = args.getInt("classifyId", classifyId);
                fragmentType = args.getInt("fragmentType", fragmentType);
            }
            loadClassifyList();
            return view;
        }
    }
}
