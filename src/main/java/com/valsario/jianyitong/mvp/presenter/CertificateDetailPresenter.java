/*
 * Drives the detail screen of one certificate borrow record. showPopup stores the context, views,
 * current user id and record id, and loadPersons then posts the record id and turns the reply into
 * a company-certificate adapter, a person-certificate adapter and an approval-history adapter for
 * the view. While building them it fills shared state (notOwner, borrowStatus, applicantUserId,
 * canReceive, canApprove), which the int and boolean getters expose and onItemChildClick reads.
 * The other callbacks each post one action on the record (approve, reject, withdraw, receive,
 * cancel receiving, delete), mostly behind a confirmation dialog. On success they either reload
 * the detail or broadcast and open CertificateActivity.
 */
package com.valsario.jianyitong.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.adapter.CertificateDetailAdapter;
import com.valsario.jianyitong.adapter.CommonApprovalProcessAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.contract.PersonSelectContract.CertificateView;
import com.valsario.jianyitong.contract.PersonSelectContract.PersonSelectView;
import com.valsario.jianyitong.dialog.standard.CustomA3Dialog;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.CertificateDetailBean;
import com.valsario.jianyitong.model.CertificateDetailGlobal;
import com.valsario.jianyitong.model.CommonApprovalProcess;
import com.valsario.jianyitong.model.CustomSeclectPersonBean;
import com.valsario.jianyitong.mvp.base.BasePresenter;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.approval.certificate.CertificateActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.FileDownloader;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Predicate;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 借用证书申请详情
 */
public class CertificateDetailPresenter extends BasePresenter<CertificateView> implements
        PersonSelectView, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Assigned only in a successful detail load, so anything that reads companyAdapter or
     * personAdapter (clearSelection, updateHeader) needs that load to have finished first.
     */
    private CertificateDetailAdapter companyAdapter;
    private CertificateDetailAdapter personAdapter;
    private CommonApprovalProcessAdapter approvalAdapter;
    /**
     * Set by showPopup and used for every request tag, toast, dialog and Intent, so showPopup must
     * run before any other call.
     */
    private Context context;
    private View loadingView, emptyView;
    /**
     * notOwner is true when the record's user id differs from the current user. canReceive and
     * canApprove are derived from the last two approval entries in updateApprovalFlags. All three
     * stay false until a load sets them.
     */
    private boolean notOwner, canReceive, canApprove;
    // 当前用户id
    private int currentUserId;
    // 记录id
    private int borrowRecordId;
    // 借用记录状态
    private int borrowStatus;
    // 申请人id
    private int applicantUserId;

    /**
     * Maps an approval status code to its display text by index. Codes outside the list, including
     * the -1 that getApprovalStatusCode returns for an unknown transition, give an empty string
     * rather than throwing.
     */
    private String getStatusText(final int status) {
        if (status >= 0 && status < CommonApprovalProcess.statusTextLists.size()) {
            return CommonApprovalProcess.statusTextLists.get(status);
        } else {
            return "";
        }
    }

    /**
     * 构建审核流程
     *
     * @param logStatusLists LogStatusBean列表
     * @return 审批流程 adapter
     */
    private CommonApprovalProcessAdapter buildApprovalAdapter(List<CertificateDetailBean.DataBean.LogStatusBean> logStatusLists) {
        // Filled by the observer below, one CommonApprovalProcess per log entry, in the order
        // onNext delivers them.
        List<CommonApprovalProcess> approvalProcesses = new ArrayList<>();
        Observable.fromIterable(logStatusLists).subscribe(new SimpleObserver() {
            private void addItem(CertificateDetailBean.DataBean.LogStatusBean logStatus) {
                // The displayed state comes from the before/after pair rather than one field. For
                // example, before 5 and after 1 gives code 2, which is then used both as the
                // status and as the index into the status text list.
                int approvalStatus = getApprovalStatusCode(logStatus.getStatusBefore(),
                        logStatus.getStatusAfter());

                CommonApprovalProcess commonApprovalProcess = new CommonApprovalProcess.Build()
                        .setApproveUserId(logStatus.getUserId())
                        .setApproveUserName(logStatus.getUserName())
                        .setApproveReason(logStatus.getOperationReason())
                        .setApproveTime(logStatus.getCreateTime())
                        .setCompanyDepartmentName("")
                        .setApprovalStatus(approvalStatus)
                        .setApprovalStatusText(getStatusText(approvalStatus))
                        .build();

                approvalProcesses.add(commonApprovalProcess);
            }

            @Override
            public void onNext(Object o) {
                addItem((CertificateDetailBean.DataBean.LogStatusBean) o);
            }
        });
        return new CommonApprovalProcessAdapter(approvalProcesses);
    }

    /**
     * 构建 公司证书 adapter
     *
     * @param credentialsBeans   CompanyCredentialsBean 列表
     * @param activeBorrowStatus 借用记录状态
     * @return 公司证书 adapter
     */
    private CertificateDetailAdapter buildCompanyAdapter(List<CertificateDetailBean.DataBean.CompanyCredentialsBean> credentialsBeans, int activeBorrowStatus) {
        // Company credentials map field by field onto CertificateDetailGlobal. Their type is a
        // single string and is copied as is, unlike the person credentials.
        List<CertificateDetailGlobal> credentialDetails = new ArrayList<>();
        for (CertificateDetailBean.DataBean.CompanyCredentialsBean companyCredentialsBean : credentialsBeans) {
            credentialDetails.add(new CertificateDetailGlobal.Builder()
                    .setCredentialForm(companyCredentialsBean.getCredentialForm())
                    .setCridentialType(companyCredentialsBean.getCridentialType())
                    .setEndTime(companyCredentialsBean.getEndTime())
                    .setPics(companyCredentialsBean.getPics())
                    .setPlace(companyCredentialsBean.getPlace())
                    .setPurpose(companyCredentialsBean.getPurpose())
                    .setRemark(companyCredentialsBean.getRemark())
                    .setReturnTime(companyCredentialsBean.getReturnTime())
                    .setIfReturn(companyCredentialsBean.getIfReturn())
                    .setStartTime(companyCredentialsBean.getStartTime())
                    .setUserName(companyCredentialsBean.getUserName())
                    .build());
        }
        // Reads the notOwner field, so notOwner must already be set for the current record before
        // this runs. The true flag marks this adapter as the company list.
        return new CertificateDetailAdapter(credentialDetails, notOwner, true, activeBorrowStatus);
    }

    /**
     * 构建 个人证书 adapter
     *
     * @param credentialsBeans   PersonCredentialsBean 列表
     * @param activeBorrowStatus 借用记录状态
     * @return 个人证书 adapter
     */
    private CertificateDetailAdapter buildPersonAdapter(List<CertificateDetailBean.DataBean.PersonCredentialsBean> credentialsBeans, int activeBorrowStatus) {
        List<CertificateDetailGlobal> credentialDetails = new ArrayList<>();
        for (CertificateDetailBean.DataBean.PersonCredentialsBean personCredentialsBean : credentialsBeans) {
            // Joins the credential type strings with "/", e.g. ["A", "B"] becomes "A/B/" and then
            // "A/B" once the trailing slash is trimmed. With no types it stays empty and nothing
            // is trimmed.
            StringBuilder types = new StringBuilder();
            Observable.fromIterable(personCredentialsBean.getCredentialTypes()).subscribe(new SimpleObserver() {
                private void appendType(String type) {
                    types.append(type);
                    types.append("/");
                }

                @Override
                public void onNext(Object o) {
                    appendType((String) o);
                }
            });
            if (types.toString().endsWith("/")) {
                types.deleteCharAt(types.length() - 1);
            }

            credentialDetails.add(new CertificateDetailGlobal.Builder()
                    .setCredentialForm(personCredentialsBean.getCredentialForm())
                    .setCridentialType(types.toString())
                    .setEndTime(personCredentialsBean.getEndTime())
                    .setPics(personCredentialsBean.getPics())
                    .setPlace(personCredentialsBean.getPlace())
                    .setPurpose(personCredentialsBean.getPurpose())
                    .setRemark(personCredentialsBean.getRemark())
                    .setReturnTime(personCredentialsBean.getReturnTime())
                    .setIfReturn(personCredentialsBean.getIfReturn())
                    .setStartTime(personCredentialsBean.getStartTime())
                    .setUserName(personCredentialsBean.getUserName())
                    .build());
        }
        // Same as the company adapter, but with false as the company flag.
        return new CertificateDetailAdapter(credentialDetails, notOwner, false, activeBorrowStatus);
    }

    /**
     * 更新审批流程标志
     */
    private void updateApprovalFlags(List<CommonApprovalProcess> approvals) {
        // With fewer than two entries the method returns early and canReceive and canApprove keep
        // whatever value they already had, which is false before any load.
        if (approvals == null || approvals.size() < 2) {
            return;
        }

        // 最后两条数据
        final List<CommonApprovalProcess> temp = new ArrayList<>();
        // temp index 0 holds the second-to-last approval and index 1 the newest; the predicates
        // and observer below rely on that order.
        temp.add(approvals.get(approvals.size() - 2));
        temp.add(approvals.get(approvals.size() - 1));

        Observable.just(temp).filter(new Predicate() {
            private boolean matchesPending(List<CommonApprovalProcess> approvals) {
                // Side effect: canReceive becomes true only when the newest entry is by the
                // current user and has status code 1 (a 5→0 transition). The predicate returns
                // true only when canReceive is false.
                canReceive = approvals.get(1).getApproveUserId() == currentUserId && approvals.get(1).getApprovalStatus() == 1;
                return !canReceive;
            }

            @Override
            public boolean test(Object o) throws Throwable {
                return matchesPending((List<CommonApprovalProcess>) o);
            }
        }).filter(new Predicate() {
            private boolean matchesApproved(List<CommonApprovalProcess> approvals) {
                // Side effect: canApprove becomes true when the newest entry is by the current
                // user with code 2 or 9. The predicate returns true only when canApprove is false
                // and the newest entry is by another user with code 1. For example, a newest entry
                // with code 1 by someone else gives true.
                canApprove = approvals.get(1).getApproveUserId() == currentUserId &&
                        (approvals.get(1).getApprovalStatus() == 2 || approvals.get(1).getApprovalStatus() == 9);
                return !canApprove && approvals.get(1).getApproveUserId() != currentUserId && approvals.get(1).getApprovalStatus() == 1;
            }

            @Override
            public boolean test(Object o) throws Throwable {
                return matchesApproved((List<CommonApprovalProcess>) o);
            }
        }).subscribe(new SimpleObserver() {
            private void applyFlags(List<CommonApprovalProcess> approvals) {
                // Overwrites canApprove using the second-to-last entry instead: true only if that
                // entry is by the current user with code 2 or 9.
                canApprove = approvals.get(0).getApproveUserId() == currentUserId &&
                        (approvals.get(0).getApprovalStatus() == 2 || approvals.get(0).getApprovalStatus() == 9);
            }

            @Override
            public void onNext(Object o) {
                applyFlags((List<CommonApprovalProcess>) o);
            }
        });
    }

    /**
     * 打开证书
     *
     * @param type 传给 CertificateActivity 的类型
     */
    private void openCertificate(int type) {
        // First broadcasts the action with the type so any listener for that action sees it. Then
        // it opens CertificateActivity with the same type and shows the loading state. The approve
        // and reject flows pass 0; withdraw, receive and delete pass 2.
        Intent intent = new Intent("com.zjyt.jyt.Certificate");
        intent.putExtra("type", type);
        context.sendBroadcast(intent);
        Intent certificateIntent = new Intent(context, CertificateActivity.class);
        certificateIntent.putExtra("type", type);
        context.startActivity(certificateIntent);
        view.showLoading();
    }

    /**
     * Returns the applicant's user id from the last successful detail load, or 0 before one.
     */
    @Override
    public int getSelectedCount() {
        return applicantUserId;
    }

    @Override
    public void clearSelection() {
        // Filled by the observer's onNext with the picture paths of every item in both adapters,
        // skipping items whose pics are null. The run action hands the same list to
        // FileDownloader.downloadFiles. Both adapters must already exist, since getData is called
        // on them directly.
        final List<String> paths = new ArrayList<>();
        Observable
                .concat(Observable.fromIterable(companyAdapter.getData()), Observable.fromIterable(personAdapter.getData()))
                .doOnComplete(new Action() {
                    @Override
                    public void run() {
                        FileDownloader.downloadFiles(context, paths, new FileDownloader.DownloadCallback() {
                            @Override
                            public void onError() {
                                CommonUtils.showErrorToast(context, "下载出错!");
                            }

                            @Override
                            public void onFileReady(File file) {
                                // The success toast names a fixed folder, not the path of the file
                                // passed in.
                                CommonUtils.showSuccessToast(context, "下载成功,保存路径:" + "内部存储/JYT");
                            }

                            @Override
                            public void onProgress(Progress progress) {

                            }

                            @Override
                            public void onStart() {

                            }
                        });
                    }
                })
                .subscribe(new SimpleObserver() {
                    private void addPics(CertificateDetailGlobal global) {
                        if (global.getPics() != null) {
                            paths.addAll(global.getPics());
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        addPics((CertificateDetailGlobal) o);
                    }
                });
    }

    /**
     * Stores the context, the loading and empty views, the current user id and the record id.
     * Every request and comparison in this presenter reads these, so this call must come first.
     */
    @Override
    public void showPopup(Context context, View loadingView, View emptyView, int currentUserId, int borrowRecordId) {
        this.context = context;
        this.loadingView = loadingView;
        this.emptyView = emptyView;
        this.currentUserId = currentUserId;
        this.borrowRecordId = borrowRecordId;
    }

    /**
     * Only hides the loading state; the detail itself is fetched by loadPersons.
     */
    @Override
    public void loadData() {
        view.hideLoading();
    }

    /**
     * Posts the record id to the detail endpoint, tagged with the context. The callback receives
     * the loading view so it can manage it while the request runs.
     */
    @Override
    public void loadPersons() {
        OkGo.<CertificateDetailBean>post(ApiUrls.credentialDetailUrl)
                .tag(context)
                .params("borrowRecordId", borrowRecordId)
                .execute(new CustomJsonCallBack<CertificateDetailBean>(context, loadingView) {
                    private void handleDetail(CertificateDetailBean bean) {
                        // show detail
                        if (bean == null || bean.getData() == null
                                || !CommonUtils.allNotNull(bean, bean.getData(), bean.getData().getBorrowRecord())) {
                            CommonUtils.showErrorToast(context, "数据出错");
                            emptyView.setVisibility(View.VISIBLE);
                            return;
                        }

                        CertificateDetailBean.DataBean dataBean = bean.getData();
                        CertificateDetailBean.DataBean.BorrowRecordBean borrowRecordBean = dataBean.getBorrowRecord();
                        // Must be set before the adapters are built, because both builders pass
                        // notOwner into the adapter.
                        notOwner = borrowRecordBean.getUserId() != currentUserId;

                        // set active borrow status
                        borrowStatus = borrowRecordBean.getBorrowStatus();

                        // set applicant user id
                        applicantUserId = borrowRecordBean.getUserId();

                        // 构建 公司证书 adapter
                        companyAdapter = buildCompanyAdapter(dataBean.getCompanyCredentials(), borrowStatus);
                        companyAdapter.setOnItemChildClickListener(CertificateDetailPresenter.this);

                        // 构建 个人证书 adapter
                        personAdapter = buildPersonAdapter(dataBean.getPersonCredentials(), borrowStatus);
                        personAdapter.setOnItemChildClickListener(CertificateDetailPresenter.this);

                        // 构建 审批流程 adapter
                        approvalAdapter = buildApprovalAdapter(dataBean.getLogStatus());

                        // 更新审批流程标志
                        updateApprovalFlags(approvalAdapter.getData());

                        // 显示证书详情
                        String applicantInfo = borrowRecordBean.getUserName() + "·" + borrowRecordBean.getDeptName();
                        // The two counts come from the adapters just built, so they reflect the
                        // lists after mapping.
                        view.showDetail(applicantInfo, CommonUtils.formatRelativeDateFull(borrowRecordBean.getCreateTime()), companyAdapter.getDataSize(), personAdapter.getDataSize());

                        // show certificate details
                        view.showCertificate(bean.getData());

                        // bind adapters
                        view.bindAdapters(companyAdapter, personAdapter, approvalAdapter);
                    }

                    @Override
                    public void onDataReceived(CertificateDetailBean response) {
                        handleDetail(response);
                    }

                    @Override
                    public void showError(final String msg, final String errorCode) {
                        CommonUtils.showErrorToast(context, msg);
                        emptyView.setVisibility(View.VISIBLE);
                    }

                    // The empty view's reload click repeats the same detail request with the
                    // stored record id.
                    @Override
                    public void onReloadClick(View emptyView) {
                        loadPersons();
                    }
                });
    }

    /**
     * Posts approveStatus 3 with the given reason as approveMsg. On success it shows a toast and
     * calls openCertificate(0).
     */
    @Override
    public void filterPersons(String reason) {
        OkGo.<BaseResultModel>post(ApiUrls.credentialApproveUrl)
                .tag(context)
                .params("approveStatus", 3)
                .params("borrowRecordId", borrowRecordId)
                .params("approveMsg", reason)
                .execute(new CustomJsonCallBack<BaseResultModel>(context, true) {
                    private void handleResult(BaseResultModel result) {
                        CommonUtils.showSuccessToast(context, "提交成功");
                        openCertificate(0);
                    }

                    @Override
                    public void showError(final String msg, final String errorCode) {
                        CommonUtils.showErrorToast(context, msg);
                    }

                    @Override
                    public void onDataReceived(BaseResultModel response) {
                        handleResult(response);
                    }
                });
    }

    @Override
    public boolean hasSelection() {
        return canReceive;
    }

    /**
     * Asks for confirmation first; only the confirm button sends the request. It posts status 7
     * for the record under the parameter name recordId, and on success calls openCertificate(2).
     */
    @Override
    public void submitSelection() {
        CustomA3Dialog customA3Dialog = new CustomA3Dialog(context);
        customA3Dialog.setContent("您是否要撤回本条申请记录？", new CustomA3Dialog.ButtonClickListener() {
            @Override
            public void onCancelClick(View v) {
                customA3Dialog.dismiss();
            }

            @Override
            public void onConfirmClick(View v) {
                OkGo.<BaseResultModel>post(ApiUrls.creditBorrowUpdateStatusUrl)
                        .tag(context)
                        .params("recordId", borrowRecordId)
                        .params("status", 7)
                        .execute(new CustomJsonCallBack<BaseResultModel>(context, true) {
                            private void handleResult(BaseResultModel result) {
                                CommonUtils.showSuccessToast(context, "撤回成功");
                                openCertificate(2);
                            }

                            @Override
                            public void showError(final String msg, final String errorCode) {
                                CommonUtils.showSuccessToast(context, msg);
                            }

                            @Override
                            public void onDataReceived(BaseResultModel response) {
                                handleResult(response);
                            }
                        });
            }
        });
        customA3Dialog.show();
    }

    /**
     * After confirmation, posts status 4 for the record. Unlike the other actions, success reloads
     * the detail in place through loadPersons instead of leaving the screen.
     */
    @Override
    public void dismissDialog() {
        CustomA3Dialog customA3Dialog = new CustomA3Dialog(context);
        customA3Dialog.setContent("您是否要放弃领取证书？", new CustomA3Dialog.ButtonClickListener() {
            @Override
            public void onCancelClick(View v) {

            }

            @Override
            public void onConfirmClick(View v) {
                // 取消领用
                OkGo.<BaseResultModel>post(ApiUrls.creditBorrowUpdateStatusUrl)
                        .tag(context)
                        .params("recordId", borrowRecordId)
                        .params("status", 4)
                        .execute(new CustomJsonCallBack<BaseResultModel>(context, true) {
                            private void handleResult(BaseResultModel result) {
                                CommonUtils.showSuccessToast(context, "取消成功");
                                loadPersons();
                            }

                            @Override
                            public void showError(final String msg, final String errorCode) {
                                CommonUtils.showSuccessToast(context, msg);
                            }

                            @Override
                            public void onDataReceived(BaseResultModel response) {
                                handleResult(response);
                            }
                        });
            }
        });
        customA3Dialog.show();
    }

    /**
     * Returns notOwner: true when the loaded record belongs to another user, false before any
     * load.
     */
    @Override
    public boolean isExpanded() {
        return notOwner;
    }

    /**
     * Returns canApprove as left by updateApprovalFlags after the last load.
     */
    @Override
    public boolean isLoading() {
        return canApprove;
    }

    /**
     * After confirmation, posts status 2 for the record. On success it shows a toast and calls
     * openCertificate(2).
     */
    @Override
    public void resetSelection() {
        CustomA3Dialog customA3Dialog = new CustomA3Dialog(context);
        customA3Dialog.setContent("您是否要领取证书？", new CustomA3Dialog.ButtonClickListener() {
            @Override
            public void onCancelClick(View v) {
                customA3Dialog.dismiss();
            }

            @Override
            public void onConfirmClick(View v) {
                // 领用
                OkGo.<BaseResultModel>post(ApiUrls.creditBorrowUpdateStatusUrl)
                        .tag(context)
                        .params("recordId", borrowRecordId)
                        .params("status", 2)
                        .execute(new CustomJsonCallBack<BaseResultModel>(context, true) {
                            private void handleResult(BaseResultModel result) {
                                CommonUtils.showSuccessToast(context, "领取成功");
                                openCertificate(2);
                            }

                            @Override
                            public void showError(final String msg, final String errorCode) {
                                CommonUtils.showSuccessToast(context, msg);
                            }

                            @Override
                            public void onDataReceived(BaseResultModel response) {
                                handleResult(response);
                            }
                        });

            }
        });
        customA3Dialog.show();
    }

    /**
     * Images open only for a viewer who is not the owner, or when borrowStatus is 2; otherwise an
     * owner's clicks do nothing. The first picture of the tapped item is shown first.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (notOwner || borrowStatus == 2) {
            // 点击事件
            CertificateDetailGlobal global = (CertificateDetailGlobal) adapter.getItem(position);
            this.view.showImages(global.getPics(), 0);
        }
    }

    /**
     * After confirmation, posts the record id to the delete endpoint. On success it shows a toast
     * and calls openCertificate(2).
     */
    @Override
    public void refreshPersons() {
        CustomA3Dialog customA3Dialog = new CustomA3Dialog(context);
        customA3Dialog.setContent("您是否要删除本条申请记录？", new CustomA3Dialog.ButtonClickListener() {
            @Override
            public void onCancelClick(View v) {
                customA3Dialog.dismiss();
            }

            @Override
            public void onConfirmClick(View v) {
                OkGo.<BaseResultModel>post(ApiUrls.creditBorrowDeleteUrl)
                        .tag(context)
                        .params("borrowRecordId", borrowRecordId)
                        .execute(new CustomJsonCallBack<BaseResultModel>(context, true) {
                            private void handleResult(BaseResultModel result) {
                                CommonUtils.showSuccessToast(context, "删除成功");
                                // 删除成功
                                openCertificate(2);
                            }

                            @Override
                            public void showError(final String msg, final String errorCode) {
                                CommonUtils.showErrorToast(context, msg);
                            }

                            @Override
                            public void onDataReceived(BaseResultModel response) {
                                handleResult(response);
                            }
                        });
            }
        });
        customA3Dialog.show();
    }

    /**
     * The toggle's selected state decides the direction; expanded here means the list was expanded
     * before this click. The chosen adapter and the toggle are both flipped, and the label names
     * the next action.
     */
    @Override
    public void updateHeader(boolean isCompany, TextView tvToggle, LinearLayout laySubmit, NestedScrollView scrollView) {
        CertificateDetailAdapter certificateDetailAdapter = isCompany ? companyAdapter : personAdapter;
        boolean expanded = tvToggle.isSelected();
        certificateDetailAdapter.setExpanded(!expanded);
        tvToggle.setSelected(!expanded);
        tvToggle.setText(expanded ? "展开更多" : "收起更多");
        // Only collapsing scrolls. For example, if laySubmit's top is 1200 px and dpToPx returns
        // 16, the view scrolls to y = 1184, just above that layout.
        if (expanded) {
            // 收起时滚动回该布局顶部
            int offset = CommonUtils.dpToPx(context, 8.0F);
            scrollView.scrollTo(0, laySubmit.getTop() - offset);
        }
    }

    /**
     * 提交审批意见
     */
    @Override
    public void showPersons(List<CustomSeclectPersonBean.Person> persons, String msg) {
        // Posts approveStatus 2 with msg as approveMsg. On success it shows a toast and calls
        // openCertificate(0).
        PostRequest<BaseResultModel> submitRequest = OkGo.<BaseResultModel>post(ApiUrls.credentialApproveUrl)
                .tag(context)
                .params("approveStatus", 2)
                .params("borrowRecordId", borrowRecordId)
                .params("approveMsg", msg);
        // Only the first selected person is sent as nextUserId and any others are ignored. With a
        // null or empty list the request goes without nextUserId.
        if (persons != null && persons.size() > 0) {
            submitRequest.params("nextUserId", persons.get(0).getUserId());
        }
        submitRequest.execute(new CustomJsonCallBack<BaseResultModel>(context, true) {
            private void handleResult(BaseResultModel result) {
                CommonUtils.showSuccessToast(context, "提交成功");
                openCertificate(0);
            }

            @Override
            public void showError(final String msg, final String errorCode) {
                CommonUtils.showErrorToast(context, msg);
            }

            @Override
            public void onDataReceived(BaseResultModel response) {
                handleResult(response);
            }
        });
    }

    /**
     * 根据前后状态计算审批状态码
     *
     * @param statusBefore 前置状态码
     * @param statusAfter  后置状态码
     * @return 审批状态码, 无匹配时为 -1
     */
    private int getApprovalStatusCode(int statusBefore, int statusAfter) {
        // Checks fixed before/after pairs in order and returns the first match. For example, 0→5
        // gives 0, 5→0 gives 1, 5→5 or 5→1 gives 2, and 1→5 gives 9. Any pair not listed, such as
        // 3→3, leaves -1.
        int result = -1;
        if (statusBefore == 0 && statusAfter == 5) {
            result = 0;
        } else if (statusBefore == 5 && statusAfter == 0) {
            result = 1;
        } else if (statusBefore == 5 && statusAfter == 5 || statusBefore == 5 && statusAfter == 1) {
            result = 2;
        } else if (statusBefore == 1 && statusAfter == 5) {
            result = 9;
        } else if (statusBefore == 5 && statusAfter == 6 || statusBefore == 1 && statusAfter == 6) {
            result = 3;
        } else if (statusBefore == 6 && statusAfter == 5 || statusBefore == 7 && statusAfter == 5) {
            result = 4;
        } else if (statusBefore == 5 && statusAfter == 7) {
            result = 5;
        } else if (statusBefore == 1 && statusAfter == 4) {
            result = 6;
        } else if (statusBefore == 1 && statusAfter == 2) {
            result = 7;
        } else if (statusBefore == 2 && statusAfter == 3) {
            result = 8;
        }
        return result;
    }

    /**
     * Downloads the pictures of every certificate on the screen (see clearSelection).
     */
    public void downloadAllCertificates() {
        clearSelection();
    }
}
