/*
 * Shows one material storage batch and lets the current user sign it if they are a pending
 * signatory. onCreate reads the batch and project ids from the launching Intent, then posts a
 * detail request, and the response fills the signer names and statuses, the date, the material
 * count and an attachment grid. When the user is a pending signer, the title bar gains a sign
 * button that opens a confirmation dialog, posts the signature, broadcasts a refresh action and
 * closes the screen. Attachment taps open a photo preview at the tapped image's position. Every
 * method starts with a Robust PatchProxy guard that can replace its body at run time.
 */
package com.valsario.jianyitong.ui.index.document.materials.storage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.MaterialWarehouseApi;
import com.valsario.jianyitong.dialog.standard.CustomA3Dialog;
import com.valsario.jianyitong.model.WarehouseModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.me.PhotoActivity;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:入库信息
 */
public class WarehouseDetialActivity extends BaseFragmentActivity {

    /**
     * Robust hot-patch hook for this class; while it holds no patch, every PatchProxy.isSupport
     * check below fails and the normal method bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.tv_cailiao)
    TextView tvCailiao;
    @BindView(R.id.tv_shigong)
    TextView tvShigong;
    @BindView(R.id.tv_fuheren)
    TextView tvFuheren;
    @BindView(R.id.projectPrincipal)
    TextView projectPrincipal;
    @BindView(R.id.status_material)
    TextView statusMaterial;
    @BindView(R.id.status_treasury_tv)
    TextView statusTreasuryTv;
    @BindView(R.id.Qualityinspector_status_tv)
    TextView QualityinspectorStatusTv;
    @BindView(R.id.personInCharge_status_tv)
    TextView personInChargeStatusTv;
    @BindView(R.id.totlal_tv_time)
    TextView totlalTvTime;
    @BindView(R.id.Materialman_name_tv)
    TextView MaterialmanNameTv;
    @BindView(R.id.Storekeeper_name_tv)
    TextView StorekeeperNameTv;
    @BindView(R.id.Qualityinspector_tv_name)
    TextView QualityinspectorTvName;
    @BindView(R.id.personInCharge_tv_name)
    TextView personInChargeTvName;
    @BindView(R.id.Storage_time_tv)
    TextView StorageTimeTv;
    @BindView(R.id.checklist_tv)
    TextView checklistTv;
    @BindView(R.id.annex_layout)
    LinearLayout annexLayout;
    @BindView(R.id.annex_grid)
    RecyclerView annexGrid;
    @BindView(R.id.warehouse_checklist_layout)
    LinearLayout warehouseChecklistLayout;

    /**
     * Read once from the "IsSignature" extra, default false; it only changes the label in front of
     * the date.
     */
    private boolean isSignature;// 判断基础页跳转是正常显示还是签字显示
    private List<WarehouseModel.SigningProcessVOBean.SigningPersonVOListBean> signingPersonList;
    /**
     * Both ids fall back to -1 when the Intent lacks the extra. They are still sent to the server
     * in that case, because no method checks for -1.
     */
    private int materialBatchId;  // 材料批次id
    private int projectId;  // 项目id

    /**
     * The order matters: views must be inflated before ButterKnife binds them. initParams needs the
     * bound title view and fills the ids that loadWarehouseDetail sends, so it must run before the
     * request.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // If a loaded patch claims this method, PatchProxy runs the patched version and the early
        // return skips the original body. The same guard opens every method below.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9907, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9907, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.warehouse_detial_activity);
        ButterKnife.bind(this);
        initParams();
        loadWarehouseDetail();
        bindChecklistClick();
    }

    /**
     * The listener reads materialBatchId and projectId when the row is tapped, not when it is
     * bound, so it always sees the values initParams set.
     */
    private void bindChecklistClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9908, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9908, null, Void.TYPE);
            return;
        }
        warehouseChecklistLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 9921, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 9921, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // 入库清单
                Intent intent = new Intent(WarehouseDetialActivity.this, WarehouseChecklistActivity.class);
                // Sends the flag value 1 and the title text for the list screen to use; what the
                // flag selects there is decided by WarehouseChecklistActivity.
                intent.putExtra("WAREHOUSE_CHECKLIST_OR_ACCEPTANCE_CHECKLIS_KeY", 1);
                intent.putExtra("TITLE_NAME", "入库材料清单");
                // The batch id is sent as a String but the project id as an int, so the receiver
                // must read them with getStringExtra and getIntExtra respectively.
                intent.putExtra("materialBatchId", String.valueOf(materialBatchId));
                intent.putExtra("projectId", projectId);
                startActivity(intent);
            }
        });
    }

    /**
     * Reads the launch extras and sets a plain title with a back arrow. bindDetail may later
     * replace this title with one that carries a sign button.
     */
    private void initParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9909, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9909, null, Void.TYPE);
            return;
        }
        materialBatchId = getIntent().getIntExtra("materialBatchId", -1);
        isSignature = getIntent().getBooleanExtra("IsSignature", false);
        projectId = getIntent().getIntExtra("projectId", -1);
        // The back icon only finishes this activity; it sends no result back.
        mTitleView.setTitleWithLeftIcon("入库信息", R.drawable.ic_back, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 9922, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 9922, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                finish();
            }
        });
    }

    /**
     * Posts the detail request for the batch. The response handler fills every detail view from
     * the returned WarehouseModel, and a failure only shows a toast.
     */
    private void loadWarehouseDetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9912, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9912, null, Void.TYPE);
            return;
        }
        // The URL carries the project id as a path value, and the request is tagged with the
        // activity so it can be cancelled by tag through OkGo.
        PostRequest request = (PostRequest) OkGo.post(MaterialWarehouseApi.batchToBeSignedDetailsUrl(String.valueOf(projectId))).tag(this);
        // The batch id goes as a form parameter, separate from the project id in the URL.
        request.params("materialBatchId", materialBatchId);
        request.execute(new CustomJsonCallBack<WarehouseModel>(this, true) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String errorMessage, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{errorMessage, errorCode}, this, changeQuickRedirect, false, 9928, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{errorMessage, errorCode}, this, changeQuickRedirect, false, 9928, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // Errors only show a toast; the views keep the values from the layout.
                showPromptToast(errorMessage);
            }

            @Override
            public void onDataReceived(WarehouseModel warehouseModel) {
                if (PatchProxy.isSupport(new Object[]{warehouseModel}, this, changeQuickRedirect, false, 9929, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{warehouseModel}, this, changeQuickRedirect, false, 9929, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                bindDetail(warehouseModel);
            }

            // Runs for each successful detail response. The signing section is filled only when a
            // signing process exists, while the material count and the attachments are handled
            // outside that check.
            public void bindDetail(WarehouseModel warehouseModel) {
                if (PatchProxy.isSupport(new Object[]{warehouseModel}, this, changeQuickRedirect, false, 9927, new Class[]{WarehouseModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{warehouseModel}, this, changeQuickRedirect, false, 9927, new Class[]{WarehouseModel.class}, Void.TYPE);
                    return;
                }
                // 基本信息
                if (warehouseModel.getBatchDetailsToBeSignedVO().getSigningProcessVO() != null) {
                    // The list is stored on the activity so getSigningPersonList can return it for
                    // the loop below.
                    setSigningPersonList(warehouseModel.getBatchDetailsToBeSignedVO().getSigningProcessVO().getSigningPersonVOList());
                    // 人员名字与状态
                    for (WarehouseModel.SigningProcessVOBean.SigningPersonVOListBean i : getSigningPersonList()) {
                        if (i.getPositionType() == 1) {
                            // Concatenating with an empty string turns the value into text, so a
                            // null name would display as the word null.
                            MaterialmanNameTv.setText("" + i.getSignatoryUserName());
                            updateStatusView(WarehouseDetialActivity.this, statusMaterial, i.getResultStatus());
                        } else if (i.getPositionType() == 2) {
                            StorekeeperNameTv.setText("" + i.getSignatoryUserName());
                            updateStatusView(WarehouseDetialActivity.this, statusTreasuryTv, i.getResultStatus());
                        } else if (i.getPositionType() == 3) {
                            QualityinspectorTvName.setText("" + i.getSignatoryUserName());
                            updateStatusView(WarehouseDetialActivity.this, QualityinspectorStatusTv, i.getResultStatus());
                        } else if (i.getPositionType() == 4) {
                            personInChargeTvName.setText("" + i.getSignatoryUserName());
                            updateStatusView(WarehouseDetialActivity.this, personInChargeStatusTv, i.getResultStatus());
                        }

                        // 当前用户为签字人且状态为待签字时显示签字按钮
                        if (i.getSignatoryUserId() == getLoginInfo().getmUserInfo().getUserId() && i.getResultStatus() == 1) {
                            // The right text color is set before the title is rebuilt so that the
                            // sign label is drawn in green.
                            mTitleView.setTitleRightColor(getResources().getColor(R.color.green_500));
                            // This replaces the plain title from initParams. If several entries
                            // match the user, the title is rebuilt once per match with the same
                            // content.
                            mTitleView.setTitleWithLeftIconAndRightText("待入库记录", R.drawable.ic_back, "签字", new View.OnClickListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onClick(View v) {
                                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 9930, new Class[]{View.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 9930, new Class[]{View.class}, Void.TYPE);
                                        return;
                                    }
                                    finish();
                                }
                            }, new View.OnClickListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onClick(View v) {
                                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 9931, new Class[]{View.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 9931, new Class[]{View.class}, Void.TYPE);
                                        return;
                                    }
                                    // Goes through the static wrapper, which calls
                                    // showConfirmDialog on this activity. Nothing is submitted
                                    // until the dialog is confirmed.
                                    openConfirmDialog(WarehouseDetialActivity.this);
                                }
                            });
                        }
                    }

                    // Both branches show the same submissionTime, and only the label differs: a
                    // creation-date prefix when opened for signing, a storage-date prefix
                    // otherwise.
                    if (isSignature()) {
                        StorageTimeTv.setText("创建日期   " + warehouseModel.getBatchDetailsToBeSignedVO().getSigningProcessVO().getSubmissionTime());
                    } else {
                        StorageTimeTv.setText("入库日期   " + warehouseModel.getBatchDetailsToBeSignedVO().getSigningProcessVO().getSubmissionTime());
                    }
                }

                // 入库材料总数
                totlalTvTime.setText("共入库" + warehouseModel.getPage().getRecordTotal() + "项材料");

                // 显示入库附件的方法
                if (warehouseModel.getBatchDetailsToBeSignedVO().getAttachmentList() != null) {
                    annexLayout.setVisibility(View.VISIBLE);
                    showAnnexes(WarehouseDetialActivity.this, warehouseModel.getBatchDetailsToBeSignedVO().getAttachmentList());
                }
            }
        });
    }

    // 根据更新入库信息状态
    private void setStatusView(TextView statusView, int status) {
        if (PatchProxy.isSupport(new Object[]{statusView, new Integer(status)}, this, changeQuickRedirect, false, 9913, new Class[]{TextView.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{statusView, new Integer(status)}, this, changeQuickRedirect, false, 9913, new Class[]{TextView.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Maps a signer status to a badge. Status 1 gives the waiting text with the warning color
        // on the red background, and status 2 gives the signed text in green on the home page
        // background.
        switch (status) {
            case 1://待签字
                statusView.setText("待签字");
                statusView.setTextColor(getResources().getColor(R.color.approve_status_warning));
                statusView.setBackgroundResource(R.drawable.red_page_bg);
                break;
            case 2://已签字
                statusView.setText("已签字");
                statusView.setTextColor(getResources().getColor(R.color.green_500));
                statusView.setBackgroundResource(R.drawable.home_page_bg3);
                break;
            // Any other status clears only the text. The color and background stay as they were,
            // either from the layout or from an earlier call on the same view.
            default:
                statusView.setText("");
                break;
        }
    }

    private void setSigningPersonList(List<WarehouseModel.SigningProcessVOBean.SigningPersonVOListBean> signingPersonList) {
        this.signingPersonList = signingPersonList;
    }

    private List<WarehouseModel.SigningProcessVOBean.SigningPersonVOListBean> getSigningPersonList() {
        return signingPersonList;
    }

    private boolean isSignature() {
        return isSignature;
    }

    // 更新状态TextView显示的方法
    public static void updateStatusView(WarehouseDetialActivity activity, TextView detail_recevie_status_two, int resultStatus) {
        if (PatchProxy.isSupport(new Object[]{activity, detail_recevie_status_two, new Integer(resultStatus)}, null, changeQuickRedirect, true, 9917, new Class[]{WarehouseDetialActivity.class, TextView.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, detail_recevie_status_two, new Integer(resultStatus)}, null, changeQuickRedirect, true, 9917, new Class[]{WarehouseDetialActivity.class, TextView.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Forwards to the private setStatusView, so code outside the class can update a badge only
        // through this static entry point.
        activity.setStatusView(detail_recevie_status_two, resultStatus);
    }

    // 打开签字确认对话框
    public static void openConfirmDialog(WarehouseDetialActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 9918, new Class[]{WarehouseDetialActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, null, changeQuickRedirect, true, 9918, new Class[]{WarehouseDetialActivity.class}, Void.TYPE);
            return;
        }
        // Forwards to the private showConfirmDialog for the given activity.
        activity.showConfirmDialog();
    }

    // 对话框的提示
    private void showConfirmDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9910, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9910, null, Void.TYPE);
            return;
        }
        // The warning text says the action cannot be undone. The submission only starts from the
        // confirm button.
        CustomA3Dialog dialog = new CustomA3Dialog(this);
        dialog.setContentWithButtons("确认操作不能撤销，请仔细核对相关信息无误后，再点击“确认”按钮。", "取消", "确认", new CustomA3Dialog.ButtonClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Cancel runs no code of its own. Whether the dialog closes is up to CustomA3Dialog.
            @Override
            public void onCancelClick(View v) {
            }

            @Override
            public void onConfirmClick(View v) {
                // Confirm calls doSubmitInWarehouse, which forwards to submitInWarehouse on the
                // outer activity.
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 9923, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 9923, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // 如果点击确定发送请求
                doSubmitInWarehouse(WarehouseDetialActivity.this);
            }
        });
        dialog.show();
    }

    // 发起签字提交
    public static void doSubmitInWarehouse(WarehouseDetialActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 9916, new Class[]{WarehouseDetialActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, null, changeQuickRedirect, true, 9916, new Class[]{WarehouseDetialActivity.class}, Void.TYPE);
            return;
        }
        // Forwards to the private submitInWarehouse for the given activity.
        activity.submitInWarehouse();
    }

    // 提交签字结果的方法,用户签字
    private void submitInWarehouse() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9911, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9911, null, Void.TYPE);
            return;
        }
        // Uses the same project-id URL pattern and activity tag as the detail request, but posts
        // to the sign-confirm endpoint.
        PostRequest request = (PostRequest) OkGo.post(MaterialWarehouseApi.signToConfirmUrl(String.valueOf(projectId))).tag(this);
        // Only the batch id is sent. The signer is not in the parameters, so the server must work
        // out who signs from the request's session.
        request.params("materialBatchId", materialBatchId);
        request.execute(new CustomJsonCallBack<WarehouseModel>(this, true) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String errorMessage, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{errorMessage, errorCode}, this, changeQuickRedirect, false, 9925, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{errorMessage, errorCode}, this, changeQuickRedirect, false, 9925, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // On failure the activity stays open and shows the message, so the user can try
                // signing again.
                showPromptToast(errorMessage);
            }

            @Override
            public void onDataReceived(WarehouseModel warehouseModel) {
                if (PatchProxy.isSupport(new Object[]{warehouseModel}, this, changeQuickRedirect, false, 9926, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{warehouseModel}, this, changeQuickRedirect, false, 9926, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                handleSubmitSuccess(warehouseModel);
            }

            // The response body is not read. Any successful reply counts as a completed signature.
            public void handleSubmitSuccess(WarehouseModel warehouseModel) {
                if (PatchProxy.isSupport(new Object[]{warehouseModel}, this, changeQuickRedirect, false, 9924, new Class[]{WarehouseModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{warehouseModel}, this, changeQuickRedirect, false, 9924, new Class[]{WarehouseModel.class}, Void.TYPE);
                    return;
                }
                // The broadcast goes out before finish so that any receiver registered for this
                // action string hears about the signature while this screen closes.
                sendBroadcast(new Intent("com.valsario.jianyitong.ui.index.document.materials.InWarehouseFragment"));
                finish();
            }
        });
    }

    // 展示附件的方法
    public static void showAnnexes(WarehouseDetialActivity activity, ArrayList<WarehouseModel.AttachmentListModel> attachmentList) {
        if (PatchProxy.isSupport(new Object[]{activity, attachmentList}, null, changeQuickRedirect, true, 9919, new Class[]{WarehouseDetialActivity.class, ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, attachmentList}, null, changeQuickRedirect, true, 9919, new Class[]{WarehouseDetialActivity.class, ArrayList.class}, Void.TYPE);
            return;
        }
        // Forwards to the private setupAnnexGrid for the given activity.
        activity.setupAnnexGrid(attachmentList);
    }

    // 应用附件显示的适配器的方法
    private void setupAnnexGrid(ArrayList<WarehouseModel.AttachmentListModel> attachmentList) {
        if (PatchProxy.isSupport(new Object[]{attachmentList}, this, changeQuickRedirect, false, 9914, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{attachmentList}, this, changeQuickRedirect, false, 9914, new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        // A new adapter and layout manager are built on every call, so a second detail response
        // replaces the grid contents instead of adding to them.
        AnnexAdapter adapter = new AnnexAdapter(attachmentList);
        // Three columns per row, so 7 attachments fill 3 rows: 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        annexGrid.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        // Fixed size tells RecyclerView that changes to the adapter contents will not change the
        // view's own size.
        annexGrid.setHasFixedSize(true);
        // With nested scrolling off, the grid does not send nested scroll events to its parent.
        annexGrid.setNestedScrollingEnabled(false);
        annexGrid.setAdapter(adapter);
    }

    // 入库附件适配器
    private class AnnexAdapter extends BaseQuickAdapter<WarehouseModel.AttachmentListModel, BaseViewHolder> {
        /**
         * Robust hook for the adapter class, separate from the activity's hook.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        // 用来显示附件图片的,在跳转图片预览时传入作为参数
        private ArrayList<String> attachmentUrls = new ArrayList<>();

        // 默认的构造方法
        public AnnexAdapter(@Nullable ArrayList<WarehouseModel.AttachmentListModel> data) {
            // Each attachment cell inflates looksupervisor_item, whose img_supervisor view
            // receives the image.
            super(R.layout.looksupervisor_item, data);
            // The preview list keeps only non-null items with non-empty URLs, so its indexes can
            // differ from adapter positions. For example, data [A, empty, B] gives the list [A,
            // B].
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i) != null) {
                    if (!TextUtils.isEmpty(data.get(i).getAttachmentUrl())) {
                        attachmentUrls.add(data.get(i).getAttachmentUrl());
                    }
                }
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, WarehouseModel.AttachmentListModel item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 9933, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 9933, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
                return;
            }
            // Delegates to bindAttachment so the binding logic has its own patchable method.
            bindAttachment(helper, item);
        }

        protected void bindAttachment(BaseViewHolder helper, final WarehouseModel.AttachmentListModel item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 9932, new Class[]{BaseViewHolder.class, WarehouseModel.AttachmentListModel.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 9932, new Class[]{BaseViewHolder.class, WarehouseModel.AttachmentListModel.class}, Void.TYPE);
                return;
            }

            // 验证数据是否正常
            if (item == null) {
                // A null item gets no image load and no click listener.
                return;
            }
            // 加载图片
            if (!TextUtils.isEmpty(item.getAttachmentUrl())) {
                // An empty URL skips loading and leaves the cell's image as it is.
                GlideImageLoader.loadSizedCentered(mContext, (ImageView) helper.getView(R.id.img_supervisor), item.getAttachmentUrl());
            }

            // 加点击事件进入照片预览界面
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 9934, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 9934, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // The preview receives the filtered URL list under "list" and the start
                    // position under "ID".
                    Intent intent = new Intent(getClickContext(), PhotoActivity.class);
                    intent.putExtra("list", attachmentUrls);
                    // The start position is found by URL, not by adapter position. With data [A,
                    // empty, B], tapping B finds index 1 in [A, B], while its adapter position is
                    // 2.
                    intent.putExtra("ID", findAttachmentIndex(WarehouseDetialActivity.this, attachmentUrls, item.getAttachmentUrl()));
                    getAdapterContext().startActivity(intent);
                }
            });
        }

        /**
         * Returns the adapter's mContext, which startActivity uses to open the preview.
         */
        private Context getAdapterContext() {
            return mContext;
        }

        // 点击事件的上下文
        private Context getClickContext() {
            return mContext;
        }
    }

    // 查找当前点击的附件地址在集合中的索引的方法
    public static int findAttachmentIndex(WarehouseDetialActivity warehouseDetialActivity, List<String> attachmentUrl, String attachmentUrCurrent) {
        // Forwards to indexOfString on the given activity. The activity argument exists only to
        // reach that private method from the adapter.
        if (PatchProxy.isSupport(new Object[]{warehouseDetialActivity, attachmentUrl, attachmentUrCurrent}, null, changeQuickRedirect, true, 9920, new Class[]{WarehouseDetialActivity.class, List.class, String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{warehouseDetialActivity, attachmentUrl, attachmentUrCurrent}, null, changeQuickRedirect, true, 9920, new Class[]{WarehouseDetialActivity.class, List.class, String.class}, Integer.TYPE)).intValue();
        }
        return warehouseDetialActivity.indexOfString(attachmentUrl, attachmentUrCurrent);
    }

    /**
     * Linear search for the first URL equal to url, in the order of the filtered list. With [A, B,
     * B], a search for B returns 1, because duplicates resolve to the first match.
     */
    private int indexOfString(List<String> attachment, String url) {
        if (PatchProxy.isSupport(new Object[]{attachment, url}, this, changeQuickRedirect, false, 9915, new Class[]{List.class, String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{attachment, url}, this, changeQuickRedirect, false, 9915, new Class[]{List.class, String.class}, Integer.TYPE)).intValue();
        }
        for (int i = 0; i < attachment.size(); i++) {
            // List elements are never null, because the adapter dropped null and empty URLs, so
            // equals always has a non-null receiver here.
            if (attachment.get(i).equals(url)) {
                return i;
            }
        }
        // When there is no match, 0 is returned, so the preview opens at the first image instead
        // of failing.
        return 0;
    }
}
