/*
 * Shows the details of one contract claim. The caller stores the claim type and IDs with
 * setClaimParams. onCreateView then inflates the layout once, binds the views with ButterKnife and
 * immediately posts a request for the claim details. The URL depends on claimType, and
 * contractClaimId is always sent as a parameter. On success the callback fills the date, status,
 * reason and result texts and turns the attachments into FileBean items, which forwardFileList
 * passes to showFileList for a read-only grid; on failure the server message is shown as a toast.
 * Because the request starts in onCreateView, setClaimParams must run before the view is created,
 * or the zero defaults are sent.
 */
package com.valsario.jianyitong.ui.contract.claimant.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.contract.QueryContractClaimDetailsModel;
import com.valsario.jianyitong.model.general.FileBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.ui.contract.claimant.util.ContractLabels;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.FileUtil;
import com.valsario.jianyitong.view.SelectFileGridView;

import java.util.ArrayList;
import java.util.List;

public class ClaimInformationFragment extends BaseFragmentV4 {
    /**
     * Passed to every PatchProxy check in this class; that check decides whether a method runs its
     * own body or a dispatched replacement.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Result of ButterKnife.bind in onCreateView, reassigned each time the view is created.
     */
    Unbinder binder;
    /**
     * Attachment section; hidden when the response has no files.
     */
    @BindView(R.id.layout_file_list)
    LinearLayout layoutFileList;
    @BindView(R.id.tv_claim_time)
    TextView tvClaimTime;
    @BindView(R.id.tv_claim_status)
    TextView tvClaimStatus;
    @BindView(R.id.tv_claim_reason)
    TextView tvClaimReason;
    @BindView(R.id.tv_claim_result)
    TextView tvClaimResult;
    /**
     * Grid that shows the attachments; configured in showFileList.
     */
    @BindView(R.id.sfg_look_file_list)
    SelectFileGridView sfgLookFileList;
    // 根视图，仅在为空时加载布局
    private View rootView;

    // 类型，为1或3时按合同ID查询详情
    private int claimType = 0;

    // 合同ID
    private int contractId = 0;

    // 认领ID
    private int contractClaimId = 0;

    /**
     * Does nothing here; the detail request is sent from onCreateView instead.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * Only claimType and contractId choose the URL, and only contractClaimId is sent as a
     * parameter.
     */
    public void setClaimParams(int claimType, int contractClaimId, int contractId) {
        this.claimType = claimType;
        this.contractClaimId = contractClaimId;
        this.contractId = contractId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When a replacement is dispatched, its returned view is used and nothing below runs.
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 5387, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 5387, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        if (savedInstanceState != null) {
            claimType = savedInstanceState.getInt("claimType", claimType);
            contractClaimId = savedInstanceState.getInt("contractClaimId", contractClaimId);
            contractId = savedInstanceState.getInt("contractId", contractId);
        }
        //判断是否第一次加载此view,是则使用xml布局文件转view
        if (rootView == null) {
            // Inflated with a null parent. The cached rootView is reused when the view is created
            // again, but binding and loading still run on every pass.
            rootView = inflater.inflate(R.layout.fragment_claim_information, null);
        }
        // Rebinding on every call keeps the fields pointing at rootView's children before the
        // callback uses them.
        binder = ButterKnife.bind(this, rootView);
        // Sent on every view creation, so returning to this fragment reloads the details.
        loadClaimDetail();
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("claimType", claimType);
        outState.putInt("contractClaimId", contractClaimId);
        outState.putInt("contractId", contractId);
    }

    // 加载认领详情接口
    private void loadClaimDetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5388, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5388, null, void.class);
            return;
        }
        // claimType 1 or 3 uses the project claim URL built from contractId, so contractId 57
        // passes "57". Any other value, including the default 0, uses the fixed claim detail URL.
        String claimDetailUrl = ! (claimType == 1 || claimType == 3) ? ApiUrls.queryContractClaimDetailUrl : ApiUrls.getProjectContractClaimUrl(String.valueOf(contractId));
        // Tagging with the fragment lets OkGo cancel this fragment's requests as a group by that
        // tag.
        PostRequest<QueryContractClaimDetailsModel> request = OkGo.<QueryContractClaimDetailsModel>post(claimDetailUrl).tag(ClaimInformationFragment.this);
        // contractClaimId is sent to both URLs, even when contractId is already in the path.
        request.params("contractClaimId", contractClaimId);
        request.execute(new CustomJsonCallBack<QueryContractClaimDetailsModel>(getActivity(), true) {

            //请求数据错误通用提示
            @Override
            public void showError(String message, String code) {
                if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 5392, new Class[]{String.class, String.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 5392, new Class[]{String.class, String.class}, void.class);
                    return;
                }
                // Only the message is shown; the code is ignored.
                showToastCenter(message);
            }

            //请求数据成功
            @Override
            public void onDataReceived(QueryContractClaimDetailsModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 5393, new Class[]{Object.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 5393, new Class[]{Object.class}, void.class);
                    return;
                }
                bindClaimDetail(data);
            }

            /*
             更新认领详情信息
             */
            public void bindClaimDetail(QueryContractClaimDetailsModel model) {
                if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 5391, new Class[]{QueryContractClaimDetailsModel.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 5391, new Class[]{QueryContractClaimDetailsModel.class}, void.class);
                    return;
                }
                // Without the claim record the four texts keep their layout values, but the file
                // list below is still handled.
                if(model.getContractClaimCustom() != null) {
                    tvClaimTime.setText("索赔日期：" + model.getContractClaimCustom().getClaimDateStr());
                    // The numeric status is turned into a label by ContractLabels.
                    tvClaimStatus.setText(ContractLabels.getProcessStatusText(model.getContractClaimCustom().getClaimStatus()));
                    tvClaimReason.setText("索赔原因" + "\t\t" + model.getContractClaimCustom().getClaimReason());
                    tvClaimResult.setText("处理结果" + "\t\t" + model.getContractClaimCustom().getClaimResult());
                }
                // A null or empty file list hides the section and returns before the grid is
                // configured; one or more files show it.
                layoutFileList.setVisibility(model.getFileList() == null || model.getFileList().size() == 0 ? View.GONE : View.VISIBLE);
                List<FileBean> dataList = new ArrayList<>();
                if (model.getFileList() == null || model.getFileList().size() == 0) {
                    return;
                }
                List<QueryContractClaimDetailsModel.FileListBean> fileList = model.getFileList();
                for (QueryContractClaimDetailsModel.FileListBean bean : fileList) {
                    // A non-image with a non-empty display URL shows the display URL. Images, and
                    // files with an empty display URL, show the file URL. For example, an image
                    // always uses its own URL.
                    String filePath =   (!FileUtil.isImageFile(bean.getFileUrl()) && !CommonUtils.isEmptyString(bean.getDisplayUrl()))
                            ? bean.getDisplayUrl() : bean.getFileUrl();
                    FileBean fileBean = new FileBean(bean.getFileId(), bean.getFileName(), filePath);
                    dataList.add(fileBean);
                }
                // This runs inside the anonymous callback, so it goes through the static
                // forwardFileList with the outer fragment.
                forwardFileList(ClaimInformationFragment.this, dataList);
            }
        });
    }

    // 供请求回调调用，显示附件列表
    public static void forwardFileList(ClaimInformationFragment fragment, List<FileBean> list) {
        if (PatchProxy.isSupport(new Object[]{fragment, list}, null, changeQuickRedirect, true, 5390, new Class[]{ClaimInformationFragment.class, List.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{fragment, list}, null, changeQuickRedirect, true, 5390, new Class[]{ClaimInformationFragment.class, List.class}, void.class);
            return;
        }
        fragment.showFileList(list);
    }

    /**
     * 绑定并显示附件列表
     *
     * @param list 附件列表
     */
    private void showFileList(List<FileBean> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 5389, new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{list}, this, changeQuickRedirect, false, 5389, new Class[]{List.class}, void.class);
            return;
        }
        // Read-only with a maximum count of nine, so files can be viewed here but not added or
        // removed.
        sfgLookFileList.setConfig(new SelectFileGridView.SelectFileConfig()
                .setMode(SelectFileGridView.SelectFileConfig.TYPE_FILE)
                .setSignable(true)
                .setLayoutRes(R.layout.layout_general_add_img2)
                .setFiles(list)
                .setMaxCount(9));
    }

}
