/*
 * Shows one contract change record: once its view exists, the fragment fetches the list of change
 * types, and only when that list arrives does it fetch the change detail, so the detail's type
 * code can be matched to a label. The detail endpoint depends on viewMode, and the response fills
 * the change date, type label, reason text and a file grid built from FileBean entries. viewMode,
 * claimId and changeId are read by the detail request, so they must be set through newInstance
 * before the view is created. Every method opens with a PatchProxy guard: if a patch is registered
 * for it, the call goes to the patch and the body is skipped.
 */
package com.valsario.jianyitong.ui.contract.change.fragment;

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
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.contract.ContractChange;
import com.valsario.jianyitong.model.contract.QueryContractClaimDetailsModel;
import com.valsario.jianyitong.model.general.FileBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.FileUtil;
import com.valsario.jianyitong.view.SelectFileGridView;

import java.util.ArrayList;
import java.util.List;

public class ChangeInfoFragment extends BaseFragmentV4 {
    /**
     * Static patch slot consulted by every PatchProxy guard in this class; while it holds no
     * patch, each guard falls through to the normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Value 2 selects the query endpoint and hides the type label; any other value selects the
     * claim-scoped endpoint and shows the label.
     */
    private int viewMode;
    /**
     * Only read in the non-2 branch of requestChangeDetail, where it is turned into a string and
     * built into the URL.
     */
    private int claimId;
    /**
     * Sent as the "changeId" form parameter in both modes.
     */
    private int changeId;

    @BindView(R.id.tv_changs_time)
    TextView tvChangsTime;
    @BindView(R.id.sfg_grid_view)
    SelectFileGridView sfgGridView;
    @BindView(R.id.tv_changereason)
    TextView tvChangereason;
    @BindView(R.id.tv_types_of)
    TextView tvTypesOf;

    /**
     * Binding returned by ButterKnife.bind; calling unbind() on it clears the four view fields
     * above.
     */
    Unbinder unbinder;
    private View rootView;

    /**
     * Writes the three ids into fields of the new instance and into its arguments, so they are
     * read back when the system recreates the fragment.
     */
    public static ChangeInfoFragment newInstance(int viewMode,int claimId,int changeId) {
        ChangeInfoFragment fragment = new ChangeInfoFragment();
        Bundle args = new Bundle();
        args.putInt("viewMode", viewMode);
        args.putInt("claimId", claimId);
        args.putInt("changeId", changeId);
        fragment.setArguments(args);
        fragment.viewMode = viewMode;
        fragment.claimId = claimId;
        fragment.changeId = changeId;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect,
                false, 5290, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this,
                    changeQuickRedirect, false, 5290,
                    new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        Bundle args = getArguments();
        if (args != null) {
            viewMode = args.getInt("viewMode");
            claimId = args.getInt("claimId");
            changeId = args.getInt("changeId");
        }
        // With a null parent, the layout_* attributes on the layout's root element are not
        // applied.
        rootView = inflater.inflate(R.layout.change_info_fragment, null);
        // Views must be bound before requestChangeTypes runs, because its callbacks write to
        // tvTypesOf, tvChangsTime and the grid.
        unbinder = ButterKnife.bind(this, rootView);
        // Starts the two-step chain: change types first, then the detail request from inside the
        // types callback.
        requestChangeTypes();
        return rootView;
    }

    @Override
    protected void lazyLoad() {

    }

    
    private void requestChangeTypes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5292, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5292, null, void.class);
            return;
        }
        // Tagging the request with the fragment lets every request tagged with it be cancelled
        // together by that tag through OkGo.
        PostRequest request = OkGo.<ContractChange>post(ApiUrls.changeTypeUrl).tag(this);
        request.execute(new CustomJsonCallBack<ContractChange>(getActivity(), false) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String message, String code) {
                if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 5300,
                        new Class[]{String.class, String.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 5300,
                            new Class[]{String.class, String.class}, void.class);
                    return;
                }
                // Any failure of the type request ends the chain here: the detail request is never
                // sent and only a centred toast is shown.
                ChangeInfoFragment.this.showToastCenter(message);
            }

            @Override
            public void onDataReceived(ContractChange data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 5301,
                        new Class[]{Object.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 5301,
                            new Class[]{Object.class}, void.class);
                    return;
                }
                bindChangeType(data);
            }


            public void bindChangeType(ContractChange data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 5299,
                        new Class[]{ContractChange.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 5299,
                            new Class[]{ContractChange.class}, void.class);
                    return;
                }
                // Passes the type list on, so the detail callback can resolve the detail's type
                // code against it.
                requestChangeDetail(data.getChangeType());
            }
        });
    }

    private void requestChangeDetail(final List<ContractChange.ChangeTypeBean> changeTypes) {
        if (PatchProxy.isSupport(new Object[]{changeTypes}, this, changeQuickRedirect, false, 5291,
                new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{changeTypes}, this, changeQuickRedirect, false, 5291,
                    new Class[]{List.class}, void.class);
            return;
        }
        String url;
        // Mode 2 uses a fixed URL and hides the type label; every other mode builds the URL from
        // claimId and shows the label.
        if (viewMode == 2){
            url = ApiUrls.queryContractChangeUrl;
            tvTypesOf.setVisibility(View.GONE);
        }else {
            tvTypesOf.setVisibility(View.VISIBLE);
            url = ApiUrls.getProjectContractChangeUrl(String.valueOf(claimId));
        }

        PostRequest request = OkGo.<QueryContractClaimDetailsModel>post(url).tag(this);
        request.params("changeId", changeId);
        request.execute(new CustomJsonCallBack<QueryContractClaimDetailsModel>(getActivity(), true) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String message, String code) {
                if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 5297,
                        new Class[]{String.class, String.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 5297,
                            new Class[]{String.class, String.class}, void.class);
                    return;
                }
                // As with the type request, an error only shows a toast; the views keep whatever
                // the layout set.
                ChangeInfoFragment.this.showToastCenter(message);
            }

            @Override
            public void onDataReceived(QueryContractClaimDetailsModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 5298,
                        new Class[]{Object.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 5298,
                            new Class[]{Object.class}, void.class);
                    return;
                }
                bindChangeDetail(data);
            }


            public void bindChangeDetail(QueryContractClaimDetailsModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 5296,
                        new Class[]{QueryContractClaimDetailsModel.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 5296,
                            new Class[]{QueryContractClaimDetailsModel.class}, void.class);
                    return;
                }
                // Assumes getContractChangeCustom() is non-null; the date string is shown after a
                // fixed prefix.
                tvChangsTime.setText("变更日期： " + data.getContractChangeCustom().getChangeDateStr());
                // Scans every type instead of stopping at the first hit, so if two entries share
                // the code the last one's value wins; with no match the label keeps its layout
                // text.
                for (ContractChange.ChangeTypeBean typeBean : changeTypes){
                    if (typeBean.getType() == data.getContractChangeCustom().getChangeType()){
                        tvTypesOf.setText("变更类型： " + typeBean.getValue());
                    }
                }

                tvChangereason.setText(data.getContractChangeCustom().getChangeReason());
                List<QueryContractClaimDetailsModel.FileListBean> fileList = data.getFileList();
                List<FileBean> mDataList = new ArrayList<>();
                // Picks one URL per file: an image, or any file whose displayUrl is empty, keeps
                // fileUrl; a non-image file with a displayUrl set gets displayUrl, so the grid
                // shows that instead of the raw file.
                for (QueryContractClaimDetailsModel.FileListBean fileListBean : fileList) {
                    String url;
                    if (FileUtil.isImageFile(fileListBean.getFileUrl()) || CommonUtils.isEmptyString(fileListBean.getDisplayUrl())) {
                        url = fileListBean.getFileUrl();
                    } else {
                        url = fileListBean.getDisplayUrl();
                    }
                    mDataList.add(new FileBean(fileListBean.getFileId(),fileListBean.getFileName(), url));
                }
                // The grid is configured only after the whole list is built, so files appear all
                // at once.
                setupFileGrid(mDataList);
            }
        });
    }

    private void setupFileGrid(List<FileBean> mDataList) {
        if (PatchProxy.isSupport(new Object[]{mDataList}, this, changeQuickRedirect, false, 5293,
                new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{mDataList}, this, changeQuickRedirect, false, 5293,
                    new Class[]{List.class}, void.class);
            return;
        }
        // Replaces the grid's whole configuration with the mode, signable flag, item layout and
        // file list below.
        sfgGridView.setConfig(new SelectFileGridView.SelectFileConfig()
                .setMode(SelectFileGridView.SelectFileConfig.TYPE_FILE)
                .setSignable(true)
                .setLayoutRes(R.layout.layout_general_add_img2)
                .setFiles(mDataList)
        );
    }


}
