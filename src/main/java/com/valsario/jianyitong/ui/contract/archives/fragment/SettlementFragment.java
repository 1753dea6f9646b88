/*
 * Shows a contract's settlement records as a list built from the contract detail model given to
 * newInstance, or an empty-state layout when there are none. newInstance stores the model, project
 * id and contract type in the arguments. onCreateView reads them back, inflates and binds the
 * layout, then loadSettlements chooses between the list and the empty view. The inner adapter fills
 * each row with the date, formatted amounts, progress, invoice state and an attachment grid. The
 * grid uses settlement files when the contract type is 2 and project files otherwise. Tapping a
 * row opens the close-accounts detail screen, passing the contract id, project id and contract
 * type.
 */
package com.valsario.jianyitong.ui.contract.archives.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.contract.archives.ContractClassificationDetialModel;
import com.valsario.jianyitong.model.general.FileBean;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.ui.contract.closeAccounts.CloseAccountsDetailsActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.FileUtil;
import com.valsario.jianyitong.view.SelectFileGridView;

import java.util.ArrayList;
import java.util.List;

public class SettlementFragment extends BaseFragmentV4{

    @BindView(R.id.rv_settlement_list)
    RecyclerView mRvSettlementList;

    @BindView(R.id.load_empty_text)
    TextView loadEmptyText;

    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;
    /**
     * Holds the binding that ButterKnife.bind returns for the root view in onCreateView.
     */
    Unbinder unbinder;
    private SettlementFragmentAdapter adapter;
    private View rootView;
    /**
     * Read back from the arguments in onCreateView; when it is null, loadSettlements shows the
     * empty layout.
     */
    private ContractClassificationDetialModel contractDetail;
    private int projectId;
    /**
     * A value of 2 makes rows show settlement files instead of project files; it is also forwarded
     * to the detail screen.
     */
    private int contractType;
    /**
     * Puts the values into the arguments, the model as its JSON, and onCreateView reads them back,
     * so a fragment the system recreates has them too.
     */
    public static SettlementFragment newInstance(ContractClassificationDetialModel contractDetail,int projectId,int contractType) {
        SettlementFragment fragment = new SettlementFragment();
        Bundle args = new Bundle();
        args.putString("contractDetail", new Gson().toJson(contractDetail));
        args.putInt("projectId", projectId);
        args.putInt("contractType", contractType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run after ButterKnife.bind, because it touches the bound recycler and empty layout. A
     * non-empty list hides the empty layout and attaches a vertical LinearLayoutManager with an
     * adapter over that list. A null or zero-size list shows the empty layout and leaves the
     * recycler without an adapter.
     */
    private void loadSettlements() {
        List<ContractClassificationDetialModel.ContractSettlementList> contractSettlementList = contractDetail == null ? null : contractDetail.getContractSettlementList();

        if (contractSettlementList!=null&&contractSettlementList.size()>0){

            loadEmptyLayout.setVisibility(View.GONE);
            adapter = new SettlementFragmentAdapter(contractSettlementList);
            mRvSettlementList.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRvSettlementList.setAdapter(adapter);
        }else {

            loadEmptyLayout.setVisibility(View.VISIBLE);

        }



    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.settlement_fragment, null);
        Bundle args = getArguments();
        contractDetail = new Gson().fromJson(args.getString("contractDetail"), ContractClassificationDetialModel.class);
        projectId = args.getInt("projectId");
        contractType = args.getInt("contractType");
        unbinder = ButterKnife.bind(this,rootView);
        // Order matters: views are bound first, then configured, then filled with data.
        initViews();
        loadSettlements();
        return rootView;
    }

    private void initViews() {

    }

    /**
     * Nothing is deferred here, because the data already arrives with the model and is shown
     * eagerly in onCreateView.
     */
    @Override
    protected void lazyLoad() {

    }


    /**
     * Extends the raw BaseQuickAdapter, so rows arrive as Object and are cast in convert; the list
     * must hold only ContractSettlementList items.
     */
    class SettlementFragmentAdapter extends BaseQuickAdapter {

        public SettlementFragmentAdapter(List<ContractClassificationDetialModel.ContractSettlementList> mData) {
            super(R.layout.item_settlement_fragment, mData);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {

            bindSettlement(helper, (ContractClassificationDetialModel.ContractSettlementList) item);
        }

        protected void bindSettlement(BaseViewHolder helper, ContractClassificationDetialModel.ContractSettlementList item) {
            helper.setText(R.id.tv_settlement_date,"结算日期："+item.getSettlementDate());
            // Concatenating with an empty string turns the value returned by formatAmount into
            // text for setText.
            helper.setText(R.id.tv_apply_amount,""+CommonUtils.formatAmount(item.getApplyAmount()));
            helper.setText(R.id.tv_invoice_amount,""+CommonUtils.formatAmount(item.getInvoiceAmount()));
            helper.setText(R.id.tv_payment_amount,""+CommonUtils.formatAmount(item.getPaymentAmount()));
            helper.setText(R.id.tv_totalOutstandingAmount,""+CommonUtils.formatAmount(item.getTotalOutstandingAmount()));
            helper.setText(R.id.tv_totalSettleAmount,""+CommonUtils.formatAmount(item.getTotalSettleAmount()));
            // The schedule value gets a percent sign appended, so 45 is shown as "45%".
            helper.setText(R.id.tv_contract_schedule,item.getContractSchedule()+"%");
            helper.setText(R.id.tv_settlement_content,item.getSettlementContent());
            // Only an ifInvoice of 0 selects the first label; any other value, such as 1 or 2,
            // shows the second.
            helper.setText(R.id.tv_invoicing,item.getIfInvoice()==0?"未开票":"已开票");

            List<ContractClassificationDetialModel.ContractSettlementList.ProjectFileListBean> projectFileListBeans;
            // Contract type 2 reads the settlement file list, and every other type reads the
            // project file list.
            if (contractType ==2){
                projectFileListBeans = item.getSettlementFileList();
            }else {

                projectFileListBeans = item.getProjectFileList();
            }


            // When the chosen list is null, it is treated as empty so the grid is cleared.
            if (projectFileListBeans == null) {
                projectFileListBeans = new ArrayList<>();
            }
            if (projectFileListBeans!=null){
                ArrayList<FileBean> fileBeans = new ArrayList<>();
                for (ContractClassificationDetialModel.ContractSettlementList.ProjectFileListBean projectFileListBean : projectFileListBeans) {
                    FileBean fileBean = new FileBean();
                    fileBean.setFileName(projectFileListBean.getFileName());
                    // Image files always take fileUrl. Other files prefer displayUrl and fall back
                    // to fileUrl, and are skipped when both are empty. For example, a document
                    // with an empty displayUrl and fileUrl "a.pdf" gets the path "a.pdf".
                    if (FileUtil.isImageFile(projectFileListBean.getFileName())) {

                        fileBean.setFilePath(projectFileListBean.getFileUrl());
                    } else {
                        if (!TextUtils.isEmpty(projectFileListBean.getDisplayUrl())) {
                            fileBean.setFilePath(projectFileListBean.getDisplayUrl());
                        } else if (!TextUtils.isEmpty(projectFileListBean.getFileUrl())) {
                            fileBean.setFilePath(projectFileListBean.getFileUrl());
                        } else {
                            continue;
                        }
                    }
                    fileBeans.add(fileBean);
                }
                // The grid shows at most 3 of the converted files and is marked signable.
                SelectFileGridView view = helper.getView(R.id.sfgv_file_view);
                view.setConfig(new SelectFileGridView.SelectFileConfig()
                        .setMode(SelectFileGridView.SelectFileConfig.TYPE_FILE)
                        .setMaxCount(3)
                        .setFiles(fileBeans)
                        .setSignable(true));
            }
            // The listener is set again on every bind, so it always refers to the item currently
            // in this row.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, CloseAccountsDetailsActivity.class);
                    // The "id" extra carries the item's contract id, not an id of the settlement
                    // itself.
                    intent.putExtra("id",item.getContractId());
                    intent.putExtra("projectId",projectId);
                    intent.putExtra("contract_type",contractType);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
