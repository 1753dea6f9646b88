/*
 * Shows one contract handover record read-only. When the host activity is created, it posts
 * contractId and presentationId to the server and casts the parsed reply to
 * ContractHandoverDetail. It then writes the date, handover person, receiver and description into
 * text views and hands the attachments to a SelectFileGridView. ButterKnife fills the view fields
 * in onCreateView and clears them in onDestroyView, so loading and binding rely on the view
 * existing between those two calls.
 */
package com.valsario.jianyitong.ui.contract.handover;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.contract.handover.ContractHandoverDetail;
import com.valsario.jianyitong.model.general.FileBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.view.SelectFileGridView;

import java.util.ArrayList;
import java.util.List;

public class HandoverInfo2Fragment extends BaseFragmentV4 {
    /**
     * Set by ButterKnife.bind in onCreateView and used once in onDestroyView. The binding's unbind
     * throws IllegalStateException if it is called a second time.
     */
    private Unbinder unbinder;
    //交底日期
    @BindView(R.id.tv_handover_date)
    TextView tvHandoverDate;
    //交底人
    @BindView(R.id.tv_handover_people)
    TextView tvHandoverPeople;
    //接收人
    @BindView(R.id.tv_receiver_person)
    TextView tvReceiverPerson;
    //交底说明
    @BindView(R.id.tv_handover_description)
    TextView tvHandoverDescription;
    //附件
    @BindView(R.id.mHandoverAnnexGridView)
    SelectFileGridView mHandoverAnnexGridView;
    private Context context;
    /**
     * Passed to ApiUrls.buildProjectUrl as a decimal string, so contractId 7 becomes "7" in the
     * URL.
     */
    private int contractId ;
    /**
     * Sent as the presentationId form parameter, not in the URL.
     */
    private int presentationId;

    /**
     * Used by the fragment manager when it recreates the fragment; the ids then come back from the
     * arguments.
     */
    public HandoverInfo2Fragment() {
    }

    /**
     * Both ids go into the arguments so they outlive a recreation, and onActivityCreated reads them
     * back for loadDetail and its callback; the context is taken from the host activity there.
     */
    public HandoverInfo2Fragment(int contractId,int presentationId) {
        Bundle args = new Bundle();
        args.putInt("contractId", contractId);
        args.putInt("presentationId", presentationId);
        setArguments(args);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the container attaches
        // it.
        View v = inflater.inflate(R.layout.fragment_handover_info2, container, false);
        // Binding right after inflation means every @BindView field is non-null before
        // onActivityCreated triggers the load.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading starts here, after onCreateView has bound the views, so the callback can write
        // into them.
        context = getActivity();
        contractId = getArguments().getInt("contractId");
        presentationId = getArguments().getInt("presentationId");
        loadDetail();
    }

    private void loadDetail() {
        // Tagging the request with this fragment lets OkGo find or cancel it by tag.
        OkGo.<ContractHandoverDetail>post(ApiUrls.buildProjectUrl(ApiUrls.projectContractPresentationUrl, String.valueOf(contractId)))
                .tag(this)
                .params("presentationId", presentationId)
                .execute(new CustomJsonCallBack<ContractHandoverDetail>(context,true) {
                    @Override
                    public void showError(String errorMsg, String errorCode) {
                        showToastCenter(errorMsg);
                    }

                    @Override
                    public void onDataReceived(ContractHandoverDetail data) {
                        bindDetail(data);
                    }
                });
    }

    private void bindDetail(ContractHandoverDetail detail) {
        showPresentation(detail.getContractPresentationCustom());
        bindFileList(detail.getFileList());
    }

    private void bindFileList(List<ContractHandoverDetail.FileListBean> fileList) {
        List<FileBean> files = new ArrayList<>();
        // fileList must be non-null, since the loop dereferences it. An empty list leaves files
        // empty and the grid shows no attachments.
        for (ContractHandoverDetail.FileListBean fileListBean : fileList) {
            FileBean file = new FileBean(fileListBean.getFileName(), fileListBean.getFileUrl());
            files.add(file);
        }
        // The TYPE_FILE mode, signable flag, three columns and converted file list all go in one
        // config object.
        mHandoverAnnexGridView.setConfig(new SelectFileGridView.SelectFileConfig()
                .setMode(SelectFileGridView.SelectFileConfig.TYPE_FILE)
                .setSignable(true)
                .setSpanCount(3)
                .setFiles(files));
    }

    private void showPresentation(ContractHandoverDetail.ContractPresentationCustomBean presentation) {
        // The date is prefixed with a label. If getPresentationDateStr returns null, String.format
        // prints the word "null" after the label.
        tvHandoverDate.setText(String.format("交底日期：%s", presentation.getPresentationDateStr()));
        tvHandoverPeople.setText(presentation.getPresentationUserName());
        tvReceiverPerson.setText(presentation.getReceiveUserName());
        tvHandoverDescription.setText(presentation.getPresentationContent());
    }

    @Override
    public void onDestroyView() {
        // Nulls the bound view fields before the base class tears down.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    protected void lazyLoad() {

    }
}
