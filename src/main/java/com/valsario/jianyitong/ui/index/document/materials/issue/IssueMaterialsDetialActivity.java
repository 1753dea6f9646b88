/*
 * Shows the detail of one material-issue batch and offers whichever action fits the batch status
 * and the logged-in user. initViews reads materialBatchId and projectId from the launching Intent
 * and calls loadDetail. The POST response for loadDetail fills the header text views and stores
 * the material list and detail bean. It then hands the status to updateStatus, which picks the
 * title-bar action and the approve/reject bar, and builds the approval-history adapter from the
 * approval and signing lists. The title action, the approve/reject buttons and the checklist row
 * open other screens; an OK result for request 321, 12 or 13, or a successful sign request,
 * finishes this screen and broadcasts the issue-package action. Almost every method first asks
 * PatchProxy whether changeQuickRedirect supports the call; if it does, the call is dispatched
 * there and the local body is skipped.
 */
package com.valsario.jianyitong.ui.index.document.materials.issue;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.CommonApprovalProcessAdapter;
import com.valsario.jianyitong.api.MaterialWarehouseApi;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.dialog.standard.CustomA3Dialog;
import com.valsario.jianyitong.model.CommonApprovalProcess;
import com.valsario.jianyitong.model.IssueMaterialsDetialBean;
import com.valsario.jianyitong.model.IssueMaterialsDetialBean.DetailsOfExitBatchMapBean;
import com.valsario.jianyitong.model.WarehouseAllListBean;
import com.valsario.jianyitong.model.WarehouseModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.index.document.materials.storage.AddWarehouseRecordActivity;
import com.valsario.jianyitong.ui.index.document.materials.storage.WarehouseChecklistActivity;
import com.valsario.jianyitong.ui.index.document.materials.storage.WarehouseChooseSignatoryActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.TitleView;

import io.reactivex.rxjava3.core.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Handles its own clicks for the back icon, approve, reject and checklist row in onClick. The
 * right-hand title action uses a separate listener that addRightAction wires up.
 */
public class IssueMaterialsDetialActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * Every PatchProxy.isSupport check in this class, including those in the anonymous classes
     * through their own fields of the same name, consults a redirect field like this one; nothing
     * in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set to the activity whose onCreate ran last; nothing in this class reads it back, and
     * onDestroy clears it when it still refers to the destroyed activity.
     */
    public static IssueMaterialsDetialActivity instance;
    /**
     * Null until a detail response is bound. It is then passed as a Serializable extra to the
     * signatory and record screens and counted for the total-materials text.
     */
    private List<WarehouseAllListBean.Warehousinglist> materialList;
    @BindView(R.id.Materialman_name_tv)
    TextView MaterialmanNameTv;
    @BindView(R.id.Qualityinspector_tv_name)
    TextView QualityinspectorTvName;
    @BindView(R.id.Storage_time_tv)
    TextView StorageTimeTv;
    @BindView(R.id.Storekeeper_name_tv)
    TextView StorekeeperNameTv;
    @BindView(R.id.Toexamine_layout)
    LinearLayout ToexamineLayout;
    @BindView(R.id.all_layout)
    RelativeLayout allLayout;
    @BindView(R.id.checklist_tv)
    TextView checklistTv;
    /**
     * The last bean given to updateStatus. onClick checks it for null before reading the
     * applicant, so a checklist tap before the response arrives opens the read-only checklist.
     */
    private DetailsOfExitBatchMapBean detailBean;
    /**
     * Request codes for approve, reject and sign/submit. The start calls and onActivityResult use
     * the same numbers as literals, so the values must stay in step by hand.
     */
    private final int REQUEST_PASS = 321;
    private final int REQUEST_REJECT = 12;
    private final int REQUEST_SIGN = 13;
    @BindView(R.id.list_view)
    RecyclerView listView;
    /**
     * Defaults to -1 when the Intent carries no int extra of this name. It is sent unchanged in
     * both POST requests and in every outgoing Intent.
     */
    private int materialBatchId;
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    private int pageIndex = 0;
    private int pageSize = 20;
    /**
     * Passed as a long extra to the signatory and record screens but as an int extra to the pass
     * and checklist screens, so each receiver must read the matching type.
     */
    private int projectId;
    @BindView(R.id.personInCharge_tv_name)
    TextView personInChargeTvName;
    @BindView(R.id.picker_tv)
    TextView pickerTv;
    @BindView(R.id.projectPrincipal)
    TextView projectPrincipal;
    @BindView(R.id.total_material_tv)
    TextView totalMaterialTv;
    @BindView(R.id.tv_cailiao)
    TextView tvCailiao;
    @BindView(R.id.tv_fuheren)
    TextView tvFuheren;
    @BindView(R.id.tv_shigong)
    TextView tvShigong;
    @BindView(R.id.txt_pase)
    TextView txt_pase;
    @BindView(R.id.txt_turndown)
    TextView txt_turndown;
    /**
     * Status from the last updateStatus call. onClick offers the editable record screen only when
     * it equals 2.
     */
    private int type;
    @BindView(R.id.warehouse_checklist_layout)
    LinearLayout warehouseChecklistLayout;

    /**
     * Lets each status branch supply only the code to run when the title-bar right text is tapped.
     */
    private interface TitleClickListener {
        void onClick(View view);
    }

    /**
     * Static setter used by the detail callback to store the material list on the activity;
     * returns the same list it stored.
     */
    public static List setMaterialList(IssueMaterialsDetialActivity activity, List list) {
        activity.materialList = list;
        return list;
    }

    /**
     * Static getter the detail callback uses to read the stored list back for the total-materials
     * text.
     */
    public static List getMaterialList(IssueMaterialsDetialActivity activity) {
        return activity.materialList;
    }

    /**
     * Static wrappers like this one let the anonymous callbacks reach private methods. Each
     * wrapper runs its own PatchProxy check before delegating, so a patch can take over at the
     * wrapper as well as in the target method.
     */
    public static void callUpdateStatus(IssueMaterialsDetialActivity activity, int status, DetailsOfExitBatchMapBean bean) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(status), bean}, null, changeQuickRedirect, true, 9744, new Class[]{IssueMaterialsDetialActivity.class, Integer.TYPE, DetailsOfExitBatchMapBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, new Integer(status), bean}, null, changeQuickRedirect, true, 9744, new Class[]{IssueMaterialsDetialActivity.class, Integer.TYPE, DetailsOfExitBatchMapBean.class}, Void.TYPE);
            return;
        }
        activity.updateStatus(status, bean);
    }

    /**
     * Route from the detail callback to setSignatoryText, called once per signatory in the
     * response.
     */
    public static void callSetSignatoryText(IssueMaterialsDetialActivity activity, int positionType, String name) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(positionType), name}, null, changeQuickRedirect, true, 9745, new Class[]{IssueMaterialsDetialActivity.class, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, new Integer(positionType), name}, null, changeQuickRedirect, true, 9745, new Class[]{IssueMaterialsDetialActivity.class, Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        activity.setSignatoryText(positionType, name);
    }

    /**
     * Route from the detail callback to buildApprovalAdapter; returns the adapter the RecyclerView
     * receives.
     */
    public static CommonApprovalProcessAdapter callBuildApprovalAdapter(IssueMaterialsDetialActivity activity, List approvalList, List exitList) {
        if (PatchProxy.isSupport(new Object[]{activity, approvalList, exitList}, null, changeQuickRedirect, true, 9746, new Class[]{IssueMaterialsDetialActivity.class, List.class, List.class}, CommonApprovalProcessAdapter.class)) {
            return (CommonApprovalProcessAdapter) PatchProxy.accessDispatch(new Object[]{activity, approvalList, exitList}, null, changeQuickRedirect, true, 9746, new Class[]{IssueMaterialsDetialActivity.class, List.class, List.class}, CommonApprovalProcessAdapter.class);
        }
        return activity.buildApprovalAdapter(approvalList, exitList);
    }

    /**
     * Used by the reload handler of the detail callback to repeat the same request.
     */
    public static void callLoadDetail(IssueMaterialsDetialActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 9747, new Class[]{IssueMaterialsDetialActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, null, changeQuickRedirect, true, 9747, new Class[]{IssueMaterialsDetialActivity.class}, Void.TYPE);
            return;
        }
        activity.loadDetail();
    }

    /**
     * Read-only access to projectId for code outside the activity instance.
     */
    public static int getProjectId(IssueMaterialsDetialActivity activity) {
        return activity.projectId;
    }

    /**
     * Read-only access to materialBatchId for code outside the activity instance.
     */
    public static int getMaterialBatchId(IssueMaterialsDetialActivity activity) {
        return activity.materialBatchId;
    }

    /**
     * Called by the status 4 sign action, so the confirmation dialog always comes before the sign
     * request.
     */
    public static void callShowRevokeDialog(IssueMaterialsDetialActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 9748, new Class[]{IssueMaterialsDetialActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, null, changeQuickRedirect, true, 9748, new Class[]{IssueMaterialsDetialActivity.class}, Void.TYPE);
            return;
        }
        activity.showRevokeDialog();
    }

    /**
     * Lets the approval observer turn an approver status into its display text.
     */
    public static String callApprovalStatusText(IssueMaterialsDetialActivity activity, int status) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(status)}, null, changeQuickRedirect, true, 9749, new Class[]{IssueMaterialsDetialActivity.class, Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{activity, new Integer(status)}, null, changeQuickRedirect, true, 9749, new Class[]{IssueMaterialsDetialActivity.class, Integer.TYPE}, String.class);
        }
        return activity.approvalStatusText(status);
    }

    /**
     * Reached only from the confirm button of the dialog built in showRevokeDialog.
     */
    public static void callRevokeApproval(IssueMaterialsDetialActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 9750, new Class[]{IssueMaterialsDetialActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, null, changeQuickRedirect, true, 9750, new Class[]{IssueMaterialsDetialActivity.class}, Void.TYPE);
            return;
        }
        activity.revokeApproval();
    }

    /**
     * Replaces the title with the fixed heading, a close icon that reports to this activity's
     * onClick, and green right-hand text that runs listener. Each status branch calls either this
     * method or setupBackTitle, and whichever runs last owns the title bar.
     */
    private void addRightAction(String text, final TitleClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{text, listener}, this, changeQuickRedirect, false, 9737, new Class[]{String.class, TitleClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{text, listener}, this, changeQuickRedirect, false, 9737, new Class[]{String.class, TitleClickListener.class}, Void.TYPE);
            return;
        }
        this.mTitleView.setTitleRightColor(getResources().getColor(R.color.green_500));
        this.mTitleView.setTitleWithLeftIconAndRightText("发料申请", R.drawable.ic_close_blank, text, this, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 9758, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 9758, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                listener.onClick(view);
            }
        });
    }

    /**
     * Stores the status and bean for later use by onClick, then chooses the title layout and the
     * visibility of the approve/reject bar (ToexamineLayout) for this user. Status values other
     * than 1 to 5 change neither the title nor the bar.
     */
    private void updateStatus(int status, DetailsOfExitBatchMapBean bean) {
        if (PatchProxy.isSupport(new Object[]{new Integer(status), bean}, this, changeQuickRedirect, false, 9735, new Class[]{Integer.TYPE, DetailsOfExitBatchMapBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(status), bean}, this, changeQuickRedirect, false, 9735, new Class[]{Integer.TYPE, DetailsOfExitBatchMapBean.class}, Void.TYPE);
            return;
        }
        // Only the status 4 branch reads this list. It walks the list and each entry's signer list
        // without null checks, so for that status the response must supply both.
        List<DetailsOfExitBatchMapBean.ExitWarehouseProcessVOListBean> list = bean.getExitWarehouseProcessVOList();
        List<DetailsOfExitBatchMapBean.MaterialApprovalProcessVOListBean> materialApprovalProcessVOList = bean.getMaterialApprovalProcessVOList();
        this.detailBean = bean;
        this.type = status;
        boolean isSignatory = false;
        // The nested checks put status 1 in the outermost else, 2 and 3 in the middle elses, and 4
        // and 5 innermost.
        if (status != 1) {
            if (status != 2) {
                if (status != 3) {
                    if (status != 4) {
                        if (status == 5) {
                            // Status 5: the approve/reject bar is hidden (8 is View.GONE) and only
                            // the back title is shown.
                            this.ToexamineLayout.setVisibility(View.GONE);
                            setupBackTitle();
                        }
                    } else {
                        // Status 4: the bar is hidden, and the sign action appears for any user
                        // listed as a signer on any exit-process entry.
                        this.ToexamineLayout.setVisibility(View.GONE);
                        // Compares every signer id with the logged-in user id. Example: signers 7
                        // and 9 with user 9 set the flag and add the sign action; user 5 gets the
                        // back title.
                        Iterator<DetailsOfExitBatchMapBean.ExitWarehouseProcessVOListBean> it = list.iterator();
                        boolean found = false;
                        while (it.hasNext()) {
                            Iterator<DetailsOfExitBatchMapBean.ExitWarehouseProcessVOListBean.SigningPersonVOListBean> signers = it.next().getSigningPersonVOList().iterator();
                            while (signers.hasNext()) {
                                if (signers.next().getSignatoryUserId() == getLoginInfo().getmUserInfo().getUserId()) {
                                    found = true;
                                    // The break leaves only the inner loop; later entries are
                                    // still scanned, but nothing resets the flag to false.
                                    break;
                                }
                            }
                        }
                        isSignatory = found;
                        if (isSignatory) {
                            addRightAction("签字", new TitleClickListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onClick(View v) {
                                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 9757, new Class[]{View.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 9757, new Class[]{View.class}, Void.TYPE);
                                        return;
                                    }
                                    // Tapping the action opens only the confirmation dialog; the
                                    // sign request is sent after the user confirms.
                                    IssueMaterialsDetialActivity.callShowRevokeDialog(IssueMaterialsDetialActivity.this);
                                }
                            });
                        } else {
                            setupBackTitle();
                        }
                    }
                } else {
                    // Status 3: the bar is hidden, and only the applicant of the waiting batch
                    // gets the issue action; everyone else gets the back title.
                    this.ToexamineLayout.setVisibility(View.GONE);
                    if (bean.getWaitingExitWarehouse().getApplicantId() == getLoginInfo().getmUserInfo().getUserId()) {
                        addRightAction("发料", new TitleClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onClick(View v) {
                                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 9756, new Class[]{View.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 9756, new Class[]{View.class}, Void.TYPE);
                                    return;
                                }
                                // Opens the signatory chooser with the batch ids and material
                                // list. Request 13 comes back to onActivityResult, where an OK
                                // result finishes this screen.
                                Intent intent = new Intent(IssueMaterialsDetialActivity.this, WarehouseChooseSignatoryActivity.class);
                                // This pageType value is the only extra that differs from the
                                // submit action of the status 2 branch.
                                intent.putExtra("pageType", "IssueMaterialsActivity_one");
                                intent.putExtra("reinitiate_key", true);
                                intent.putExtra("projectId", (long) IssueMaterialsDetialActivity.this.projectId);
                                intent.putExtra("materialBatchId", String.valueOf(IssueMaterialsDetialActivity.this.materialBatchId));
                                intent.putExtra("AddWarehouseRecordActivity_KEY_MATERIAL", (Serializable) IssueMaterialsDetialActivity.this.materialList);
                                IssueMaterialsDetialActivity.this.startActivityForResult(intent, 13);
                            }
                        });
                    } else {
                        setupBackTitle();
                    }
                }
            } else {
                // Status 2: the bar is hidden, and only the applicant gets the submit action that
                // reopens the signatory chooser.
                this.ToexamineLayout.setVisibility(View.GONE);
                if (bean.getWaitingExitWarehouse().getApplicantId() == getLoginInfo().getmUserInfo().getUserId()) {
                    addRightAction("提交", new TitleClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick(View v) {
                            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 9755, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 9755, new Class[]{View.class}, Void.TYPE);
                                return;
                            }
                            Intent intent = new Intent(IssueMaterialsDetialActivity.this, WarehouseChooseSignatoryActivity.class);
                            intent.putExtra("pageType", "IssueMaterialsActivity");
                            intent.putExtra("reinitiate_key", true);
                            intent.putExtra("projectId", (long) IssueMaterialsDetialActivity.this.projectId);
                            intent.putExtra("materialBatchId", String.valueOf(IssueMaterialsDetialActivity.this.materialBatchId));
                            intent.putExtra("AddWarehouseRecordActivity_KEY_MATERIAL", (Serializable) IssueMaterialsDetialActivity.this.materialList);
                            IssueMaterialsDetialActivity.this.startActivityForResult(intent, 13);
                        }
                    });
                } else {
                    setupBackTitle();
                }
            }
        } else {
            // Status 1: the title always shows the back icon, and the approve/reject bar is shown
            // only to the approver of the last approval step.
            setupBackTitle();
            // With a null or empty approval list the bar keeps whatever visibility it already had.
            if (materialApprovalProcessVOList != null && materialApprovalProcessVOList.size() > 0) {
                // Only the last step counts, and it must carry a non-null approver record.
                // Example: steps approved by users 4 and then 11, with user 11 logged in, make the
                // bar VISIBLE (0); with user 4 it becomes GONE.
                if (getLoginInfo().getmUserInfo().getUserId() == materialApprovalProcessVOList.get(materialApprovalProcessVOList.size() - 1).getApproveResultPositionCustom().getApproveUserId()) {
                    this.ToexamineLayout.setVisibility(View.VISIBLE);
                } else {
                    this.ToexamineLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Order matters here: ButterKnife.bind must follow setContentView, and initViews must follow
     * binding, because initViews sets listeners on bound views and the detail callback writes to
     * them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9732, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9732, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.issue_detial);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Plain title with a back icon and this activity as its click listener. onClick finishes the
     * screen when R.id.left_view is tapped.
     */
    private void setupBackTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9736, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9736, null, Void.TYPE);
            return;
        }
        this.mTitleView.setTitleWithLeftIcon("发料申请", R.drawable.ic_back, this);
    }

    /**
     * Reads the ids with -1 as the default, wires the approve, reject and checklist clicks to
     * onClick, and starts the first detail load.
     */
    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9733, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9733, null, Void.TYPE);
            return;
        }
        this.materialBatchId = getIntent().getIntExtra("materialBatchId", -1);
        this.projectId = getIntent().getIntExtra("projectId", -1);
        this.txt_pase.setOnClickListener(this);
        this.txt_turndown.setOnClickListener(this);
        this.warehouseChecklistLayout.setOnClickListener(this);
        loadDetail();
    }

    /**
     * POSTs to the issue-detail URL built from projectId, tagged with this activity, with
     * materialBatchId and empty pageSize and pageIndex values. The response is delivered to
     * onDataReceived and then bindDetail.
     */
    private void loadDetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9734, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9734, null, Void.TYPE);
            return;
        }
        ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(MaterialWarehouseApi.exitBatchDetailsUrl(String.valueOf(this.projectId))).tag(this)).params("materialBatchId", this.materialBatchId)).params("pageSize", "")).params("pageIndex", "")).execute(new CustomJsonCallBack<IssueMaterialsDetialBean>(this, true) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String errorMsg, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 9752, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 9752, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                IssueMaterialsDetialActivity.this.showPromptToast(errorMsg);
            }

            @Override
            public void onReloadClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 9753, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 9753, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Reload repeats the whole request through the static wrapper and rebinds the
                // screen from scratch.
                IssueMaterialsDetialActivity.callLoadDetail(IssueMaterialsDetialActivity.this);
            }

            @Override
            public void onDataReceived(IssueMaterialsDetialBean apiResult) {
                if (PatchProxy.isSupport(new Object[]{apiResult}, this, changeQuickRedirect, false, 9754, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{apiResult}, this, changeQuickRedirect, false, 9754, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                bindDetail(apiResult);
            }

            // Binds one detail response. If the waiting batch is missing it shows a toast and
            // returns, leaving allLayout in its layout state and the material list unchanged.
            public void bindDetail(IssueMaterialsDetialBean apiResult) {
                if (PatchProxy.isSupport(new Object[]{apiResult}, this, changeQuickRedirect, false, 9751, new Class[]{IssueMaterialsDetialBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{apiResult}, this, changeQuickRedirect, false, 9751, new Class[]{IssueMaterialsDetialBean.class}, Void.TYPE);
                    return;
                }
                if (apiResult.getDetailsOfExitBatchMap().getWaitingExitWarehouse() == null) {
                    IssueMaterialsDetialActivity.this.showSuccessToast("查询详情失败！");
                    return;
                }
                // allLayout is made visible (0) only after the waiting batch has been checked, so
                // an incomplete response never reveals the content area.
                IssueMaterialsDetialActivity.this.allLayout.setVisibility(View.VISIBLE);
                // The list is stored before the status is applied, and the title actions added by
                // updateStatus read it when tapped.
                IssueMaterialsDetialActivity.setMaterialList(IssueMaterialsDetialActivity.this, apiResult.getDetailsOfExitBatchMap().getDetailsMaterialsEnterVOList());
                IssueMaterialsDetialActivity.this.MaterialmanNameTv.setText(apiResult.getDetailsOfExitBatchMap().getWaitingExitWarehouse().getCreateTime());
                List<DetailsOfExitBatchMapBean.MaterialApprovalProcessVOListBean> materialApprovalProcessVOListBeans = apiResult.getDetailsOfExitBatchMap().getMaterialApprovalProcessVOList();
                // The first approval step supplies the submitter and approver names; the approver
                // name is written only when that step has an approver record.
                if (materialApprovalProcessVOListBeans != null && materialApprovalProcessVOListBeans.size() > 0) {
                    IssueMaterialsDetialActivity.this.StorekeeperNameTv.setText(materialApprovalProcessVOListBeans.get(0).getSubmitUserName());
                    if (materialApprovalProcessVOListBeans.get(0).getApproveResultPositionCustom() != null) {
                        IssueMaterialsDetialActivity.this.QualityinspectorTvName.setText(materialApprovalProcessVOListBeans.get(0).getApproveResultPositionCustom().getUserName());
                    }
                }
                // Status handling runs after the header text and before the adapter, so the title
                // action is decided from the same bean the rest of the screen shows.
                IssueMaterialsDetialActivity.callUpdateStatus(IssueMaterialsDetialActivity.this, apiResult.getDetailsOfExitBatchMap().getStatus(), apiResult.getDetailsOfExitBatchMap());
                LinearLayoutManager layoutManager = new LinearLayoutManager(IssueMaterialsDetialActivity.this);
                IssueMaterialsDetialActivity.this.listView.setLayoutManager(layoutManager);
                // Layout settings for the approval RecyclerView. With nested scrolling disabled,
                // the list does not run its own nested scroll inside the enclosing layout.
                layoutManager.setSmoothScrollbarEnabled(true);
                layoutManager.setAutoMeasureEnabled(true);
                IssueMaterialsDetialActivity.this.listView.setHasFixedSize(true);
                IssueMaterialsDetialActivity.this.listView.setNestedScrollingEnabled(false);
                // Fills the named signatory rows by position type; the waiting batch must supply a
                // non-null signatory list or this loop throws.
                for (DetailsOfExitBatchMapBean.WaitingExitWarehouseBean.SignatoryVOListBean signatoryVOListBean : apiResult.getDetailsOfExitBatchMap().getWaitingExitWarehouse().getSignatoryVOList()) {
                    IssueMaterialsDetialActivity.callSetSignatoryText(IssueMaterialsDetialActivity.this, signatoryVOListBean.getPositionType(), signatoryVOListBean.getUserName());
                }
                // One adapter holds both the approval history and the signing rows, in the order
                // buildApprovalAdapter produces them.
                IssueMaterialsDetialActivity.this.listView.setAdapter(IssueMaterialsDetialActivity.callBuildApprovalAdapter(IssueMaterialsDetialActivity.this, apiResult.getDetailsOfExitBatchMap().getMaterialApprovalProcessVOList(), apiResult.getDetailsOfExitBatchMap().getExitWarehouseProcessVOList()));
                // The total line appears only when the response carried a list. Example: three
                // materials give "共发料3项材料".
                if (IssueMaterialsDetialActivity.getMaterialList(IssueMaterialsDetialActivity.this) != null) {
                    IssueMaterialsDetialActivity.this.totalMaterialTv.setText("共发料" + IssueMaterialsDetialActivity.getMaterialList(IssueMaterialsDetialActivity.this).size() + "项材料");
                }
            }
        });
    }

    /**
     * Builds a flat list with the approval steps first and then every signer of every exit-process
     * entry. Example: two approval steps and one exit entry with three signers give 2×2 + 3 = 7
     * rows.
     */
    private CommonApprovalProcessAdapter buildApprovalAdapter(List<DetailsOfExitBatchMapBean.MaterialApprovalProcessVOListBean> materialApprovalProcessVOListBeans, List<DetailsOfExitBatchMapBean.ExitWarehouseProcessVOListBean> exitWarehouseProcessVOListBeans) {
        if (PatchProxy.isSupport(new Object[]{materialApprovalProcessVOListBeans, exitWarehouseProcessVOListBeans}, this, changeQuickRedirect, false, 9739, new Class[]{List.class, List.class}, CommonApprovalProcessAdapter.class)) {
            return (CommonApprovalProcessAdapter) PatchProxy.accessDispatch(new Object[]{materialApprovalProcessVOListBeans, exitWarehouseProcessVOListBeans}, this, changeQuickRedirect, false, 9739, new Class[]{List.class, List.class}, CommonApprovalProcessAdapter.class);
        }
        // Declared final so the anonymous observer can add rows to it.
        final List<CommonApprovalProcess> approvalProcesses = new ArrayList<>();
        if (materialApprovalProcessVOListBeans != null && materialApprovalProcessVOListBeans.size() > 0) {
            // The observer's onNext passes each delivered element to handleItem, which appends the
            // rows for that step.
            Observable.fromIterable(materialApprovalProcessVOListBeans).subscribe(new SimpleObserver() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Each approval step yields a "submitted" entry followed by the approver's result
                public void handleItem(DetailsOfExitBatchMapBean.MaterialApprovalProcessVOListBean bean) {
                    if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 9759, new Class[]{DetailsOfExitBatchMapBean.MaterialApprovalProcessVOListBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 9759, new Class[]{DetailsOfExitBatchMapBean.MaterialApprovalProcessVOListBean.class}, Void.TYPE);
                        return;
                    }
                    // Every time string goes through dateToTimestamp with the "yyyy-MM-dd HH:mm"
                    // pattern and then Long.parseLong. A result that is not numeric throws
                    // NumberFormatException and the adapter is not built.
                    CommonApprovalProcess submitPerson = new CommonApprovalProcess.Build().setApproveUserName(bean.getSubmitUserName()).setApproveTime(Long.parseLong(CommonUtils.dateToTimestamp(bean.getSubmissionTime(), "yyyy-MM-dd HH:mm"))).setCompanyDepartmentName("").setApprovalStatus(0).setApprovalStatusText("发起审批").build();
                    approvalProcesses.add(submitPerson);
                    // Requires a non-null approver record on every step. Its status drives both
                    // the row status and the text from approvalStatusText.
                    CommonApprovalProcess checkPerson = new CommonApprovalProcess.Build().setApproveUserId(bean.getApproveResultPositionCustom().getApproveUserId()).setApproveUserName(bean.getApproveResultPositionCustom().getUserName()).setApproveReason(bean.getApproveResultPositionCustom().getComment()).setApproveTime(Long.parseLong(CommonUtils.dateToTimestamp(bean.getApproveResultPositionCustom().getApproveResultTime(), "yyyy-MM-dd HH:mm"))).setCompanyDepartmentName("").setApprovalStatus(bean.getApproveResultPositionCustom().getApproveStatus()).setApprovalStatusText(IssueMaterialsDetialActivity.callApprovalStatusText(IssueMaterialsDetialActivity.this, bean.getApproveResultPositionCustom().getApproveStatus())).build();
                    approvalProcesses.add(checkPerson);
                }

                @Override
                public void onNext(Object o) {
                    if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 9760, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{o}, this, changeQuickRedirect, false, 9760, new Class[]{Object.class}, Void.TYPE);
                        return;
                    }
                    handleItem((DetailsOfExitBatchMapBean.MaterialApprovalProcessVOListBean) o);
                }
            });
        }
        if (exitWarehouseProcessVOListBeans != null && exitWarehouseProcessVOListBeans.size() > 0) {
            for (DetailsOfExitBatchMapBean.ExitWarehouseProcessVOListBean materialsEntryApprovalBean : exitWarehouseProcessVOListBeans) {
                // Exit entries without a signer list add no rows; entries whose list is present
                // add one row per signer, with text from signStatusText.
                if (materialsEntryApprovalBean.getSigningPersonVOList() != null) {
                    for (DetailsOfExitBatchMapBean.ExitWarehouseProcessVOListBean.SigningPersonVOListBean signatoryVOList : materialsEntryApprovalBean.getSigningPersonVOList()) {
                        approvalProcesses.add(new CommonApprovalProcess.Build().setApproveUserName(signatoryVOList.getSignatoryUserName()).setApproveTime(Long.parseLong(CommonUtils.dateToTimestamp(signatoryVOList.getSigningTime(), "yyyy-MM-dd HH:mm"))).setCompanyDepartmentName("").setApprovalStatus(signatoryVOList.getResultStatus()).setApprovalStatusText(signStatusText(signatoryVOList.getResultStatus())).build());
                    }
                }
            }
        }
        return new CommonApprovalProcessAdapter(approvalProcesses);
    }

    /**
     * Position type 5 fills the person-in-charge name and 6 fills the picker name. Null or empty
     * names and any other type are ignored, so the text already shown stays.
     */
    private void setSignatoryText(int positionType, String name) {
        if (PatchProxy.isSupport(new Object[]{new Integer(positionType), name}, this, changeQuickRedirect, false, 9740, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(positionType), name}, this, changeQuickRedirect, false, 9740, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        if (positionType != 5) {
            if (positionType == 6 && !TextUtils.isEmpty(name)) {
                this.pickerTv.setText(name);
            }
        } else if (!TextUtils.isEmpty(name)) {
            this.personInChargeTvName.setText(name);
        }
    }

    /**
     * Cancel only dismisses the dialog; confirm sends the sign request through the static wrapper.
     */
    private void showRevokeDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9741, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9741, null, Void.TYPE);
            return;
        }
        final CustomA3Dialog dialog = new CustomA3Dialog(this);
        dialog.setContentWithButtons("确认操作不能撤销，请仔细核对相关信息无误后，再点击“确认”按钮。", "取消", "确认", new CustomA3Dialog.ButtonClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCancelClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 9761, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 9761, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                dialog.dismiss();
            }

            @Override
            public void onConfirmClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 9762, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 9762, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                IssueMaterialsDetialActivity.callRevokeApproval(IssueMaterialsDetialActivity.this);
            }
        });
        dialog.show();
    }

    /**
     * POSTs materialBatchId to the issue-sign URL for projectId. On success it finishes the screen
     * and sends the same broadcast as an OK activity result; on error it shows a toast and keeps
     * the screen open.
     */
    private void revokeApproval() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9742, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9742, null, Void.TYPE);
            return;
        }
        ((PostRequest) ((PostRequest) OkGo.post(MaterialWarehouseApi.signToConfirmExitBatchUrl(String.valueOf(this.projectId))).tag(this)).params("materialBatchId", this.materialBatchId)).execute(new CustomJsonCallBack<WarehouseModel>(this, true) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String errorMsg, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 9764, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 9764, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                IssueMaterialsDetialActivity.this.showPromptToast(errorMsg);
            }

            @Override
            public void onDataReceived(WarehouseModel apiResult) {
                if (PatchProxy.isSupport(new Object[]{apiResult}, this, changeQuickRedirect, false, 9765, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{apiResult}, this, changeQuickRedirect, false, 9765, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                onRevokeSuccess(apiResult);
            }

            public void onRevokeSuccess(WarehouseModel body) {
                if (PatchProxy.isSupport(new Object[]{body}, this, changeQuickRedirect, false, 9763, new Class[]{WarehouseModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{body}, this, changeQuickRedirect, false, 9763, new Class[]{WarehouseModel.class}, Void.TYPE);
                    return;
                }
                // finish only marks the activity as finishing, so the broadcast on the next line
                // is still sent.
                IssueMaterialsDetialActivity.this.finish();
                IssueMaterialsDetialActivity.this.sendBroadcast(new Intent("com.valsario.jianyitong.ui.index.document.materials.issue"));
            }
        });
    }

    /**
     * Example: the pass screen returning OK for 321 finishes
     * this screen and broadcasts; a cancelled result, or any other request code, leaves it open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 9743, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 9743, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && (requestCode == 321 || requestCode == 12 || requestCode == 13)) {
            finish();
            sendBroadcast(new Intent("com.valsario.jianyitong.ui.index.document.materials.issue"));
        }
    }

    /**
     * Prepares one Intent to the pass screen, used by both approve and reject; only the titlename
     * extra and the request code differ between the two.
     */
    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 9738, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 9738, new Class[]{View.class}, Void.TYPE);
            return;
        }
        Intent intent = new Intent(this, IssueMaterialsPassActivity.class);
        switch (view.getId()) {
            case R.id.left_view:
                finish();
                return;
            case R.id.txt_pase:
                // The approve flow is started with 321 and the reject flow below with 12;
                // onActivityResult finishes the screen for either code when the result is OK.
                intent.putExtra("titlename", "审批通过");
                intent.putExtra("materialBatchId", String.valueOf(this.materialBatchId));
                intent.putExtra("projectId", this.projectId);
                startActivityForResult(intent, 321);
                return;
            case R.id.txt_turndown:
                intent.putExtra("titlename", "审批驳回");
                intent.putExtra("materialBatchId", String.valueOf(this.materialBatchId));
                intent.putExtra("projectId", this.projectId);
                startActivityForResult(intent, 12);
                return;
            case R.id.warehouse_checklist_layout:
                // The editable record screen opens only when the status is 2 and the user is the
                // applicant, with its result reported under code 13. Otherwise the read-only
                // checklist opens with mode 3, and no result is expected.
                if (this.type == 2 && this.detailBean != null && this.detailBean.getWaitingExitWarehouse().getApplicantId() == getLoginInfo().getmUserInfo().getUserId()) {
                    Intent submitIntent = new Intent(this, AddWarehouseRecordActivity.class);
                    submitIntent.putExtra("AddWarehouseRecordActivity_pageType", "IssueMaterialsActivity");
                    submitIntent.putExtra("warehouse_list_key", (Serializable) this.materialList);
                    submitIntent.putExtra("reinitiate_key", true);
                    submitIntent.putExtra("projectId", (long) this.projectId);
                    submitIntent.putExtra("materialBatchId", String.valueOf(this.materialBatchId));
                    startActivityForResult(submitIntent, 13);
                    return;
                }
                Intent checkIntent = new Intent(this, WarehouseChecklistActivity.class);
                checkIntent.putExtra("WAREHOUSE_CHECKLIST_OR_ACCEPTANCE_CHECKLIS_KeY", 3);
                checkIntent.putExtra("TITLE_NAME", "发料材料清单");
                checkIntent.putExtra("materialBatchId", String.valueOf(this.materialBatchId));
                checkIntent.putExtra("projectId", this.projectId);
                startActivity(checkIntent);
                return;
            default:
                return;
        }
    }

    /**
     * Maps an approver status to its display text: 1 is "审批中" (under approval), 2 is "审批通过"
     * (approved), 3 is "审批驳回" (rejected), and any other value, including 0, gives an empty string.
     */
    private String approvalStatusText(int status) {
        if (status == 1) {
            return "审批中";
        }
        if (status == 2) {
            return "审批通过";
        }
        if (status != 3) {
            return "";
        }
        return "审批驳回";
    }

    /**
     * Maps batch status 2 to 6 to their display labels. Example: 4 gives "已发料" and 5 gives "待发料";
     * any value outside 2 to 6 gives an empty string.
     */
    private String materialStatusText(int status) {
        if (status == 2) {
            return "发料审批中";
        }
        if (status == 3) {
            return "发料待签字";
        }
        if (status == 4) {
            return "已发料";
        }
        if (status == 5) {
            return "待发料";
        }
        if (status != 6) {
            return "";
        }
        return "已完结";
    }

    /**
     * Signer status 1 gives "待签" (waiting to sign) and 2 gives "已签" (signed); any other value
     * gives an empty string.
     */
    private String signStatusText(int status) {
        return status != 1 ? status != 2 ? "" : "已签" : "待签";
    }
}
