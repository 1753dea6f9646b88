/*
 * Shows the details of one warehouse stock count, lets the logged-in user sign it, and links to
 * the list of counted materials. onCreate reads the project and count ids from the Intent and
 * starts two independent POST requests: loadDetail fills the header, attachment grid and three
 * signer rows, and loadMaterialTree fills the item-count line. While filling the signer rows,
 * loadDetail stores the current user's resultId and builds the title bar, adding a sign action
 * only while that user's entry is not yet signed. submitSign posts that resultId and then calls
 * loadDetail again, so the signer rows and title bar are rebuilt from the server's new state.
 */
package com.valsario.jianyitong.ui.index.document.materials.inventory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.MaterialWarehouseApi;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.index.QueryWarehouseInventoryDetail;
import com.valsario.jianyitong.model.materials.MaterialTreeListBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.ListUtils;
import com.valsario.jianyitong.view.SelectImgGridView;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class InventoryMaterialsDetailsActivity extends BaseFragmentActivity {
    /**
     * Checked by every PatchProxy.isSupport call in this class; the anonymous callbacks declare
     * their own field of the same name, which hides this one inside them.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tv_inventory_title)
    TextView tvInventoryTitle;
    @BindView(R.id.tv_inventory_time)
    TextView tvInventoryTime;
    @BindView(R.id.tv_inventory_money)
    TextView tvInventoryMoney;
    @BindView(R.id.one)
    TextView one;
    @BindView(R.id.tv_material_clerk)
    TextView tvMaterialClerk;
    @BindView(R.id.tv_cailiao_type)
    TextView tvCailiaoType;
    @BindView(R.id.tv_shigong)
    TextView tvShigong;
    @BindView(R.id.tv_construction_worker)
    TextView tvConstructionWorker;
    @BindView(R.id.tv_shigong_type)
    TextView tvShigongType;
    @BindView(R.id.tv_fuheren)
    TextView tvFuheren;
    @BindView(R.id.tv_reviewer)
    TextView tvReviewer;
    @BindView(R.id.tv_fuheren_type)
    TextView tvFuherenType;
    @BindView(R.id.tv_cailiao)
    TextView tvCailiao;
    @BindView(R.id.tv_few)
    TextView tvFew;
    @BindView(R.id.few_click)
    RelativeLayout fewClick;
    @BindView(R.id.selectImgGridView)
    SelectImgGridView selectImgGridView;
    @BindView(R.id.layout_noImg)
    LinearLayout layoutNoImg;

    private String projectId;
    /**
     * Taken from the Intent with a default of 0, then sent both to the detail request and to the
     * material tree request, and passed on to MaterialListActivity.
     */
    private int warehouseInventoryId;
    /**
     * Replaced with the response of loadMaterialTree; until that request succeeds it holds an
     * empty bean.
     */
    private MaterialTreeListBean materialTree = new MaterialTreeListBean();
    /**
     * The current user's signing entry id; it keeps its start value of 0 unless showDetail finds a
     * signer whose userName equals the logged-in user's, and submitSign refuses to send while it
     * is 0.
     */
    private int resultId = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // When a Robust patch is installed for this method, the call is sent to the patch and the
        // body below is skipped; every method and callback in this file begins with the same
        // guard.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9603, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9603, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_materials_inventory_details);
        // Must come after setContentView, because ButterKnife looks the bound ids up in the
        // inflated layout.
        ButterKnife.bind(this);
        titleView.setTitleRightColor(ContextCompat.getColor(this, R.color.green_202));
        titleView.setRightTextSize(15);
        // The first title has a back action and no right-hand text; showDetail replaces it once
        // the signer list is known.
        titleView.setTitleWithLeftIconAndRightText("盘点详情", R.drawable.ic_back, "", view -> exitActivity(view), null);
        projectId = getIntent().getStringExtra("projectId");
        // A missing extra gives 0, which is then sent as the count id to both requests.
        warehouseInventoryId = getIntent().getIntExtra("warehouseInventoryId", 0);
        // Both requests run at the same time and their callbacks touch different views, so neither
        // depends on the other finishing first.
        loadDetail();
        loadMaterialTree();
    }

    /**
     * Only few_click is wired, so the id check below always holds for calls made by ButterKnife.
     */
    @OnClick({R.id.few_click})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 9605, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 9605, new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (view.getId() == R.id.few_click) {
            // Hands on the same projectId and warehouseInventoryId so the list screen can query
            // the same count.
            startActivity(new Intent(this, MaterialListActivity.class).putExtra("projectId", projectId).putExtra("warehouseInventoryId", warehouseInventoryId));
        }
    }

    private void exitActivity(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 9610, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 9610, new Class[]{View.class}, Void.TYPE);
        } else {
            finish();
        }
    }

    /**
     * Reloads the whole detail view; it runs once from onCreate and again after a successful
     * signature, each time overwriting the header, signer rows and title bar.
     */
    private void loadDetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9606, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9606, null, Void.TYPE);
            return;
        }
        // The request is tagged with the activity, so it can be cancelled together with the
        // activity's other requests through that tag.
        PostRequest request = OkGo.post(MaterialWarehouseApi.warehouseInventoryAttUrl(projectId)).tag(this);
        request.params("projectId", projectId);
        request.params("warehouseInventoryId", warehouseInventoryId);
        request.execute(new CustomJsonCallBack<QueryWarehouseInventoryDetail>(this, true) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDataReceived(QueryWarehouseInventoryDetail data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 9621, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 9621, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                showDetail(data);
            }

            @Override
            public void showError(String msg, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 9620, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 9620, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                showPromptToast(msg);
            }

            // Title back action used when the signer list holds no entry of the current user.
            private void onCloseOtherClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 9622, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 9622, new Class[]{View.class}, Void.TYPE);
                } else {
                    finish();
                }
            }

            // Right-hand title action; it only starts the signing request, and submitSign itself
            // checks resultId.
            private void onSignClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 9623, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 9623, new Class[]{View.class}, Void.TYPE);
                } else {
                    submitSign();
                }
            }

            private void onCloseAfterSignClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 9624, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 9624, new Class[]{View.class}, Void.TYPE);
                } else {
                    finish();
                }
            }

            private void onCloseClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 9625, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 9625, new Class[]{View.class}, Void.TYPE);
                } else {
                    finish();
                }
            }

            public void showDetail(QueryWarehouseInventoryDetail data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 9619, new Class[]{QueryWarehouseInventoryDetail.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 9619, new Class[]{QueryWarehouseInventoryDetail.class}, Void.TYPE);
                    return;
                }
                // The layoutNoImg container is hidden when the list is empty and shown when it has
                // at least one attachment.
                layoutNoImg.setVisibility(ListUtils.isEmpty(data.getAttachments()) ? View.GONE : View.VISIBLE);
                if (!ListUtils.isEmpty(data.getAttachments())) {
                    showAttachments(data.getAttachments());
                }
                // Each signer entry is routed by positionType: 1 fills the tvMaterialClerk row, 8
                // the tvConstructionWorker row and 5 the tvReviewer row, each with its own status
                // label; any other value fills no row.
                if (!ListUtils.isEmpty(data.getSign())) {
                    // The title offers no sign action unless the current user's own entry, wherever
                    // it stands in the list, sets one below.
                    titleView.setTitleWithLeftIconAndRightText("盘点详情", R.drawable.ic_back, "", view -> onCloseOtherClick(view), null);
                    for (int i = 0; i < data.getSign().size(); i++) {
                        if (data.getSign().get(i).getPositionType() == 1) {
                            tvMaterialClerk.setText(data.getSign().get(i).getUserName());
                            setSignStatus(data.getSign().get(i).getApproveStatus(), tvCailiaoType);
                        } else if (data.getSign().get(i).getPositionType() == 8) {
                            tvConstructionWorker.setText(data.getSign().get(i).getUserName());
                            setSignStatus(data.getSign().get(i).getApproveStatus(), tvShigongType);
                        } else if (data.getSign().get(i).getPositionType() == 5) {
                            tvReviewer.setText(data.getSign().get(i).getUserName());
                            setSignStatus(data.getSign().get(i).getApproveStatus(), tvFuherenType);
                        }
                        // Identifies the current user by comparing names, so two accounts with the
                        // same userName would both match.
                        if (getLoginInfo().getmUserInfo().getUserName().equals(data.getSign().get(i).getUserName())) {
                            // Saved for submitSign, which sends it as the resultId parameter.
                            resultId = data.getSign().get(i).getResultId();
                            // approveStatus 2 is the value setSignStatus shows as signed, so an
                            // entry already signed gets no sign action in the title.
                            if (data.getSign().get(i).getApproveStatus() == 2) {
                                titleView.setTitleWithLeftIconAndRightText("盘点详情", R.drawable.ic_back, "", view -> onCloseClick(view), null);
                            } else {
                                // For an entry that is not yet signed, the right-hand "签字" text is
                                // shown and its click starts submitSign.
                                titleView.setTitleWithLeftIconAndRightText("盘点详情", R.drawable.ic_back, "签字", view -> onCloseAfterSignClick(view), view -> onSignClick(view));
                            }
                        }
                    }
                }

                // The header is left as it is when the response holds no warehouseInventory
                // object.
                if (data.getWarehouseInventory() != null) {
                    tvInventoryTitle.setText(data.getWarehouseInventory().getWarehouseName());
                    // getCreateTime is joined to the label as returned, with no date formatting.
                    tvInventoryTime.setText("盘点日期：" + data.getWarehouseInventory().getCreateTime());
                    tvInventoryMoney.setText(data.getWarehouseInventory().getInventoryFundAmount());
                }
            }
        });
    }

    /**
     * Only reachable from the title's sign action, which showDetail adds after setting resultId
     * from the current user's entry.
     */
    private void submitSign() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9604, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9604, null, Void.TYPE);
            return;
        }
        // Example: when no signer name equals the logged-in user's, resultId stays 0, a toast is
        // shown and nothing is sent.
        if (resultId == 0) {
            showPromptToast("您当前账号不能签字哦");
            return;
        }
        PostRequest request = OkGo.post(MaterialWarehouseApi.userSignUrl(projectId)).tag(this);
        request.params("projectId", projectId);
        request.params("resultId", resultId);
        // On success the title first loses its sign action, then loadDetail fetches the new signer
        // statuses from the server.
        request.execute(new CustomJsonCallBack<BaseResultModel>(this, true) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDataReceived(final BaseResultModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 9617, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 9617, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                // Only success itself is used, not the fields of the model.
                onSignSuccess(data);
            }

            @Override
            public void showError(String msg, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 9616, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 9616, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                showPromptToast(msg);
            }

            private void onCloseClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 9618, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 9618, new Class[]{View.class}, Void.TYPE);
                } else {
                    finish();
                }
            }

            public void onSignSuccess(BaseResultModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 9615, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 9615, new Class[]{BaseResultModel.class}, Void.TYPE);
                    return;
                }
                showInfoToast("签字成功");
                // Drops the sign action straight away so it cannot be tapped again while the
                // detail reload is running.
                titleView.setTitleWithLeftIconAndRightText("盘点详情", R.drawable.ic_back, "", view -> onCloseClick(view), null);
                // The reload rewrites the signer rows and builds the title bar again from the
                // updated statuses.
                loadDetail();
            }
        });
    }

    /**
     * Called only with a non-empty list; it collects one URL per attachment and shows them in the
     * grid.
     */
    private void showAttachments(List<QueryWarehouseInventoryDetail.AttachmentsBean> pics) {
        if (PatchProxy.isSupport(new Object[]{pics}, this, changeQuickRedirect, false, 9608, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{pics}, this, changeQuickRedirect, false, 9608, new Class[]{List.class}, Void.TYPE);
            return;
        }
        List<String> originImgList = new ArrayList<>();
        for (QueryWarehouseInventoryDetail.AttachmentsBean attachment : pics) {
            originImgList.add(attachment.getAttachmentUrl());
        }
        // Kept as a guard for an empty list; the grid is hidden and left unconfigured.
        if (originImgList.size() == 0) {
            selectImgGridView.setVisibility(View.GONE);
            return;
        }
        selectImgGridView.setVisibility(View.VISIBLE);
        // The grid receives its URL list and maximum count before initPicker is called, so those
        // settings are in place when initPicker runs.
        selectImgGridView.setupGrid(18, originImgList);
        selectImgGridView.setSelectImgMaxCount(9);
        selectImgGridView.initPicker();
    }

    /**
     * Fetches the counted-material tree only to show how many items were counted; the tree itself
     * is kept in materialTree.
     */
    private void loadMaterialTree() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9609, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9609, null, Void.TYPE);
            return;
        }
        OkGo.<MaterialTreeListBean>post(MaterialWarehouseApi.warehouseMaterialTreeUrl(projectId))
                .tag(this)
                .params("projectId", projectId)
                .params("inventoryId", warehouseInventoryId)
                .execute(new CustomJsonCallBack<MaterialTreeListBean>(this, true) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDataReceived(final MaterialTreeListBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 9628, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 9628, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        onMaterialTreeLoaded(data);
                    }

                    @Override
                    public void showError(String msg, String errorCode) {
                        if (PatchProxy.isSupport(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 9627, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 9627, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        showPromptToast(msg);
                    }

                    public void onMaterialTreeLoaded(MaterialTreeListBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 9626, new Class[]{MaterialTreeListBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 9626, new Class[]{MaterialTreeListBean.class}, Void.TYPE);
                            return;
                        }
                        if (materialTree != null) {
                            materialTree = new MaterialTreeListBean();
                        }
                        // Whatever value the check above left, the field ends up pointing at the
                        // response object.
                        materialTree = data;
                        // Example: getNumbers returning 12 shows "共盘点12项材料".
                        tvFew.setText("共盘点" + data.getNumbers() + "项材料");
                    }
                });
    }

    /**
     * Turns an approveStatus value into the label text, background and text colour of one signer
     * row.
     */
    private void setSignStatus(int status, TextView tvStatus) {
        if (PatchProxy.isSupport(new Object[]{status, tvStatus}, this, changeQuickRedirect, false, 9607, new Class[]{int.class, TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{status, tvStatus}, this, changeQuickRedirect, false, 9607, new Class[]{int.class, TextView.class}, Void.TYPE);
            return;
        }
        // 0 and 1 both show the pending style and 2 the signed style; any other value leaves the
        // view as it was in the layout.
        switch (status) {
            case 0:
            case 1:
                tvStatus.setText("待签字");
                tvStatus.setBackgroundResource(R.drawable.red_page_bg);
                tvStatus.setTextColor(getResources().getColor(R.color.approve_status_warning));
                break;
            // This is the same value showDetail checks to decide whether the current user still
            // gets a sign action.
            case 2:
                tvStatus.setText("已签字");
                tvStatus.setBackgroundResource(R.drawable.home_page_bg3);
                tvStatus.setTextColor(getResources().getColor(R.color.green_500));
                break;
        }
    }
}
