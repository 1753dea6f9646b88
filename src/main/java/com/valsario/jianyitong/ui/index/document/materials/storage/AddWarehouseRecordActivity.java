/*
 * Builds the material list for either a stock-in request or a material-issue request, chosen by
 * the page-type extra, along with a grid of attached photos. Records come from the launching
 * intent and from WarehouseActivity results. Each row opens an edit dialog that shares
 * recordAdapter, and deletions go through a confirmation dialog. Photos arrive either as a
 * broadcast of path lists or as an image result, and both routes end in addPhotos. The title bar's
 * right text checks every record against the rules for the page type, then forwards the records,
 * photos and IDs to WarehouseChooseSignatoryActivity.
 */
package com.valsario.jianyitong.ui.index.document.materials.storage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.log.AddWarehouseSelectAdapter;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.dialog.standard.CustomA3Dialog;
import com.valsario.jianyitong.model.WarehouseAllListBean;
import com.valsario.jianyitong.model.guarantee.GmFileSizeBean;
import com.valsario.jianyitong.model.guarantee.GmSelectImgBean;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.index.document.materials.storage.dialog.ImproveInfoDialog;
import com.valsario.jianyitong.ui.index.document.materials.storage.dialog.IssueMaterialsDialog;
import com.valsario.jianyitong.ui.index.document.materials.warehouse.WarehouseActivity;
import com.valsario.jianyitong.ui.main.ApproveType;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.view.MaskView;
import com.valsario.jianyitong.view.TitleView;

import io.reactivex.rxjava3.core.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加出入库记录
 */
public class AddWarehouseRecordActivity extends BaseFragmentActivity {
    /**
     * Static reference to the most recently created activity, set in onCreate; onDestroy clears it
     * when it still points to that activity.
     */
    public static AddWarehouseRecordActivity instance;
    /**
     * Intent key whose value is compared against the page-type constants below; only
     * IN_WAREHOUSE_ACTIVITY and ISSUE_MATERIALS_ACTIVITY change behaviour in this class.
     */
    public static final String PAGE_TYPE_KEY = "AddWarehouseRecordActivity_pageType";
    public static final String ISSUE_MATERIALS_ACTIVITY = "IssueMaterialsActivity";
    public static final String ISSUE_MATERIALS_ONE = "IssueMaterialsActivity_one";
    public static final String IN_WAREHOUSE_ACTIVITY = "InWarehouseActivity";
    public static final String WAREHOUSE_WAIT_ACTIVITY = "WarehouseWaitActivity";
    /**
     * Used twice: for the initial record list in the launching intent, and for the records
     * returned by WarehouseActivity under request code 1000.
     */
    public static final String WAREHOUSE_LIST_KEY = "warehouse_list_key";
    public static final String ISSUE_LIST_KEY = "issue_list_key";
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.add_material)
    ImageButton addMaterial;
    @BindView(R.id.addwarehouserecord_list)
    RecyclerView addwarehouserecordList;
    @BindView(R.id.addwarehouserecord_grid_wait)
    RecyclerView addwarehouserecordGridWait;
    @BindView(R.id.mMaskView)
    MaskView mMaskView;
    @BindView(R.id.warehouse_linear_layout)
    LinearLayout warehouseLinearLayout;

    /**
     * Decides the title, the validation rules, the edit dialog and the row layout; every branch
     * compares against it.
     */
    private String pageType;
    /**
     * Set only for the two handled page types; any other page type leaves it null when passed to
     * the title bar.
     */
    public String title;
    /**
     * Defaults to -1 when the launching intent has no projectId; passed unchanged to
     * WarehouseActivity, ImproveInfoDialog and the next screen.
     */
    private long projectId;
    @BindView(R.id.closeMask)
    LinearLayout closeMask;
    private BroadcastReceiver receiver;
    /**
     * Collects the non-zero ids of photo tiles the user removes from the grid.
     */
    private ArrayList<Integer> selectedIds = new ArrayList<>();
    private AddWarehouseSelectAdapter selectAdapter;
    private AddWarehouseRecordAdapter recordAdapter;
    /**
     * 是否为重新发起
     */
    private boolean reinitiate;
    /**
     * 材料批次ID
     */
    private String materialBatchId;
    /**
     * 出入库记录列表
     */
    private ArrayList<WarehouseAllListBean.Warehousinglist> warehouseList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before any view work, so the static reference is set as soon as the activity is
        // created.
        instance = this;
        setContentView(R.layout.add_warehouse_record);
        ButterKnife.bind(this);
        // Must run before initRecordList: it replaces warehouseList with the intent's list, and
        // the adapter is built on that exact object. onActivityResult later appends to the same
        // object.
        readWarehouseExtras();
        initPageState();
        initSelectGrid();
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerPhotoReceiver();
        initRecordList(warehouseList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * 添加出入库记录列表
     */
    private void initRecordList(ArrayList<WarehouseAllListBean.Warehousinglist> recordList) {
        // The adapter keeps the list it is given, so later changes made through warehouseList or
        // recordAdapter.getData() touch the same records.
        recordAdapter = new AddWarehouseRecordAdapter(recordList);
        addwarehouserecordList.setLayoutManager(new LinearLayoutManager(AddWarehouseRecordActivity.this));
        addwarehouserecordList.setHasFixedSize(true);
        // Nested scrolling is off so this list scrolls together with its parent layout instead of
        // on its own.
        addwarehouserecordList.setNestedScrollingEnabled(false);
        addwarehouserecordList.setAdapter(recordAdapter);
    }

    /**
     * 初始化表单图片列表
     */
    private void initSelectGrid() {
        // The grid always begins with one type-1 tile showing the add icon; addPhotos relies on
        // type 1 to find that tile and move it to the end.
        List<GmSelectImgBean> mDefaultData = new ArrayList<>();
        mDefaultData.add(new GmSelectImgBean(1, R.drawable.icon_add));
        // Three columns, so with the nine-tile cap used in addPhotos the grid fills at most three
        // rows.
        addwarehouserecordGridWait.setLayoutManager(new GridLayoutManager(this, 3));
        selectAdapter = new AddWarehouseSelectAdapter(mDefaultData);
        selectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter instanceof AddWarehouseSelectAdapter) {
                    List<GmSelectImgBean> data = AddWarehouseRecordActivity.this.selectAdapter.getData();
                    // A tile with id 0 is removed without being recorded. For example, removing a
                    // tile whose id is 17 adds 17 to selectedIds and then drops the tile from the
                    // grid.
                    if (data.get(position).getId() != 0) {
                        selectedIds.add(data.get(position).getId());
                    }
                    AddWarehouseRecordActivity.this.selectAdapter.remove(position);
                }
            }
        });
        addwarehouserecordGridWait.setAdapter(selectAdapter);
        addwarehouserecordGridWait.setNestedScrollingEnabled(false);
    }


    /**
     * 初始化页面类型、标题栏及点击事件
     */
    private void initPageState() {
        // -1 stands for "no project" when the extra is missing.
        projectId = getIntent().getLongExtra("projectId", -1);
        pageType = getIntent().getStringExtra(PAGE_TYPE_KEY);
        reinitiate = getIntent().getBooleanExtra("reinitiate_key", false);

        // The page-type extra must be present, because equals is called on it directly.
        if (pageType.equals(IN_WAREHOUSE_ACTIVITY)) {
            title = "添加入库记录";
            mMaskView.setVisibility(View.GONE);
        } else if (pageType.equals(ISSUE_MATERIALS_ACTIVITY)) {
            // The guide mask appears only until the "ShowMaskView" preference holds a non-empty
            // value. Tapping its transparent area hides it and stores the flag, so later launches
            // skip it.
            if (TextUtils.isEmpty(ShareData.getString(this, "ShowMaskView"))) {
                // The mask cut-out spans the full screen width and is 43dp tall.
                mMaskView.setSize(CommonUtils.getScreenWidth(this), CommonUtils.dpToPx(this, 43.0F));
                mMaskView.setClickTransparentAreaListener(new MaskView.OnTransparentAreaClickListener() {
                    @Override
                    public void onTransparentAreaClick() {
                        mMaskView.setVisibility(View.GONE);
                        ShareData.putString(AddWarehouseRecordActivity.this, "ShowMaskView", "ShowMaskView");
                    }
                });
            } else {
                mMaskView.setVisibility(View.GONE);
            }
            title = "发料申请";
        }
        mTitleView.setTitleRightColor(getResources().getColor(R.color.green_500));
        mTitleView.setTitleWithLeftIconAndRightText(title, R.drawable.ic_close_blank, "下一步", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blocks moving on with an empty list before any per-record check runs.
                if (recordAdapter.getData() == null || recordAdapter.getData().size() == 0) {
                    showPromptToast("添加材料不能为空");
                    return;
                }
                List<WarehouseAllListBean.Warehousinglist> materialRecordList = recordAdapter.getData();
                // Stock-in records need a quantity, warehouse, supplier and unit price. Issue
                // records need an issue quantity and a construction site. The first record that
                // fails stops the whole submission.
                if (pageType.equals(IN_WAREHOUSE_ACTIVITY)) {
                    for (WarehouseAllListBean.Warehousinglist warehousinglist : materialRecordList) {
                        if (TextUtils.isEmpty(warehousinglist.getMaterialNumber())
                                || TextUtils.isEmpty(warehousinglist.getWarehouseName())
                                || TextUtils.isEmpty(warehousinglist.getSupplierName())
                                || TextUtils.isEmpty(warehousinglist.getMaterialUnitPrice())) {
                            showPromptToast("材料还有必填项需要填写");
                            return;
                        }
                    }
                } else if (pageType.equals(ISSUE_MATERIALS_ACTIVITY)) {
                    for (WarehouseAllListBean.Warehousinglist warehousinglist : materialRecordList) {
                        if (TextUtils.isEmpty(warehousinglist.getExitEntryNumber()) || TextUtils.isEmpty(warehousinglist.getExitConstructionSite())) {
                            showPromptToast("施工部位和发料数量不能为空");
                            return;
                        }
                    }
                }
                Intent intent = new Intent(AddWarehouseRecordActivity.this, WarehouseChooseSignatoryActivity.class);
                intent.putExtra("pageType", pageType);
                intent.putExtra("projectId", projectId);
                // Sends the adapter's live record list, including every edit made through the
                // dialogs.
                intent.putExtra("AddWarehouseRecordActivity_KEY_MATERIAL", (Serializable) materialRecordList);
                intent.putExtra("reinitiate_key", reinitiate);
                intent.putExtra("materialBatchId", materialBatchId);
                // The approval action is Issue_Approve for both page types.
                intent.putExtra("selectPersonAction", ApproveType.Issue_Approve);
                // The photo extra is the grid's full data, trailing add tile included, taken from
                // getSelectItems.
                intent.putParcelableArrayListExtra("AddWarehouseRecordActivity_KEY_IMAGE",
                        (ArrayList) getSelectItems());
                startActivity(intent);
            }
        });
        addMaterial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddWarehouseRecordActivity.this, WarehouseActivity.class);
                // The "type" extra differs between stock-in and issue mode. Other page types send
                // no type at all.
                if (pageType.equals(IN_WAREHOUSE_ACTIVITY)) {
                    intent.putExtra("type", 51);
                } else if (pageType.equals(ISSUE_MATERIALS_ACTIVITY)) {
                    intent.putExtra("type", 68);
                }
                intent.putExtra("IsWhetherToCallBack", true);
                intent.putExtra("projectId", projectId);
                // Request code 1000 routes the picked records to the matching branch in
                // onActivityResult.
                startActivityForResult(intent, 1000);
            }
        });
        // The warehouse section is hidden only in issue mode and shown for every other page type.
        if (AddWarehouseRecordActivity.ISSUE_MATERIALS_ACTIVITY.equals(pageType)) {
            warehouseLinearLayout.setVisibility(View.GONE);
        } else {
            warehouseLinearLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 注册接收所选图片路径的广播
     */
    private void registerPhotoReceiver() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Expects a list of path strings under KEY_PHOTO_DATA. Each path is wrapped as a
                // GmFileSizeBean with its flag set to false before being handed to addPhotos.
                List<String> list = (List) intent.getSerializableExtra("KEY_PHOTO_DATA");
                List<GmFileSizeBean> gmFileSizeBeans = new ArrayList<>();
                for (String path : list) {
                    gmFileSizeBeans.add(new GmFileSizeBean(path, false));
                }
                addPhotos(gmFileSizeBeans);
            }
        };
        // Listens for one custom action. RECEIVER_NOT_EXPORTED keeps broadcasts from other apps
        // from reaching this receiver.
        ContextCompat.registerReceiver(this, receiver,
                new IntentFilter("com.valsario.jianyitong.StayFileApprovalActivity"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * 添加出入库材料是显示提示删除的dialog
     */
    private void showDeleteDialog(int position) {
        CustomA3Dialog dialog = new CustomA3Dialog(this);
        dialog.setContentWithButtons("确定删除该材料信息？", "取消", "删除", new CustomA3Dialog.ButtonClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onConfirmClick(View view) {
                // Removes the record from the adapter's own list by position, which is also
                // warehouseList, and then redraws the whole list.
                recordAdapter.getData().remove(position);
                recordAdapter.notifyDataSetChanged();
            }
        });
        dialog.show();
    }

    /**
     * 根据页面类型弹出材料信息编辑对话框
     */
    private void showEditDialog(int position) {
        if (pageType.equals(IN_WAREHOUSE_ACTIVITY)) {
            // The dialog gets the adapter and the position, so its edits apply straight to the
            // shared record. Its cancel callback reports which position to delete, opens the
            // delete confirmation and closes the editor.
            ImproveInfoDialog improveDialog = new ImproveInfoDialog(this, recordAdapter, position);
            improveDialog.setCancelListener(new ImproveInfoDialog.CancelListener() {
                @Override
                public void onCancel(int resultPosition) {
                    showDeleteDialog(resultPosition);
                    improveDialog.dismiss();
                }
            });
            improveDialog.setCanceledOnTouchOutside(true);
            improveDialog.setProjectId(projectId);
            improveDialog.show();
        } else if (pageType.equals(ISSUE_MATERIALS_ACTIVITY)) {
            // Issue mode also passes reinitiate. Its cancel callback deletes the position captured
            // when the dialog was opened, not one reported back by the dialog.
            IssueMaterialsDialog issueDialog = new IssueMaterialsDialog(this, recordAdapter, position, reinitiate);
            issueDialog.setCancelListener(new IssueMaterialsDialog.CancelListener() {
                @Override
                public void onCancel() {
                    showDeleteDialog(position);
                    issueDialog.dismiss();
                }
            });
            issueDialog.setCanceledOnTouchOutside(true);
            issueDialog.show();
        }
    }

    /**
     * 将本地图片数据装配并展示到列表
     */
    private void addPhotos(List<GmFileSizeBean> photoList) {
        List<GmSelectImgBean> newBeanList = new ArrayList<>();
        // The photo grid is capped at nine tiles, counting the add tile. For example, three photos
        // plus the add tile give a count of 4, so i = 9 - 4 = 5 is passed on.
        int i = 9 - selectAdapter.getItemCount();
        Observable.fromIterable(photoList).take(i).subscribe(new SimpleObserver() {
            // Each collected item becomes a type-2 tile that carries its path, its over-30MB flag
            // and its picture id. It is gathered into newBeanList, not added to the grid directly.
            public void collectBean(GmFileSizeBean item) {
                GmSelectImgBean gmSelectImgBean = new GmSelectImgBean(2, item.getPath(),
                        item.isIfGreaterThan30MB());
                gmSelectImgBean.setId(item.getPicId());
                newBeanList.add(gmSelectImgBean);
            }

            @Override
            public void onNext(Object item) {
                collectBean((GmFileSizeBean) item);
            }
        });
        for (int j = 0; j < selectAdapter.getData().size(); j++) {
            if (selectAdapter.getData().get(j).getItemType() == 1) {
                selectAdapter.getData().remove(j);
                selectAdapter.notifyDataSetChanged();
            }
        }

        newBeanList.add(new GmSelectImgBean(1, R.drawable.icon_add));
        // Appends the new photo tiles followed by the add tile in a single call.
        selectAdapter.addData(newBeanList);
    }

    /**
     * 获取表单的图片数据
     */
    private List<GmSelectImgBean> getSelectItems() {
        return selectAdapter.getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    //处理返回跳转
                    if (data != null) {
                        // Appends to warehouseList, the same list the adapter was built on, so
                        // notifyDataSetChanged is enough to show the new rows. A null or empty
                        // result changes nothing.
                        ArrayList<WarehouseAllListBean.Warehousinglist> warehousinglist = (ArrayList) data.getSerializableExtra(WAREHOUSE_LIST_KEY);
                        if (warehousinglist != null && warehousinglist.size() > 0) {
                            //将材料增加进来
                            warehouseList.addAll(warehousinglist);
                            recordAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case 12346:
                    String realFilePath;
                    // On Android 7.0 and above, the path is built from the public Pictures
                    // directory plus the last segment of the adapter's image Uri. For example, a
                    // Uri ending in "a.jpg" becomes ".../Pictures/a.jpg". Below 7.0, the Uri's own
                    // path is used.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //Android 7.0 及以上由公共图片目录拼接文件路径
                        realFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/" + selectAdapter.getImageUri().getLastPathSegment();
                    } else {
                        realFilePath = selectAdapter.getImageUri().getPath();
                    }
                    List<GmFileSizeBean> pathList = new ArrayList<>();
                    // The single image goes through addPhotos, the same route as broadcast photos,
                    // so the nine-tile cap and add-tile placement apply here too.
                    pathList.add(new GmFileSizeBean(realFilePath, false));
                    addPhotos(pathList);
                    break;
            }
        }
    }

    /**
     * Inner class, so it can read pageType and call showEditDialog on the activity.
     * Its rows are Warehousinglist records.
     */
    public class AddWarehouseRecordAdapter extends BaseQuickAdapter<WarehouseAllListBean.Warehousinglist, BaseViewHolder> {

        /**
         * The quantity label stays hidden until a quantity has been entered. The status view is
         * shown only in issue mode once an issue quantity exists, and is always hidden in stock-in
         * mode.
         */
        protected void convertItem(BaseViewHolder holder, WarehouseAllListBean.Warehousinglist warehousinglist) {
            holder.setText(R.id.MaterialName_tv_wait, warehousinglist.getMaterialName());
            if (pageType.equals(AddWarehouseRecordActivity.IN_WAREHOUSE_ACTIVITY)) {
                holder.getView(R.id.tv_status).setVisibility(View.GONE);
                if (TextUtils.isEmpty(warehousinglist.getMaterialNumber())) {
                    holder.getView(R.id.StorageQuantity_tv_wait).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.StorageQuantity_tv_wait).setVisibility(View.VISIBLE);
                    holder.setText(R.id.StorageQuantity_tv_wait, "入库数量：" + warehousinglist.getMaterialNumber());
                }
            } else if (pageType.equals(AddWarehouseRecordActivity.ISSUE_MATERIALS_ACTIVITY)) {
                if (TextUtils.isEmpty(warehousinglist.getExitEntryNumber())) {
                    holder.getView(R.id.StorageQuantity_tv_wait).setVisibility(View.GONE);
                    holder.getView(R.id.tv_status).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.StorageQuantity_tv_wait).setVisibility(View.VISIBLE);
                    holder.setText(R.id.StorageQuantity_tv_wait, "发料数量：" + warehousinglist.getExitEntryNumber());
                    holder.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                }
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position when the row is clicked, not when it was bound, so the
                    // dialog opens the right record even after earlier rows were deleted.
                    showEditDialog(holder.getAdapterPosition());
                }
            });
        }


        public AddWarehouseRecordAdapter(@androidx.annotation.Nullable List<WarehouseAllListBean.Warehousinglist> data) {
            super(R.layout.warehouse_check_wati_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WarehouseAllListBean.Warehousinglist item) {
            // Every item in this adapter is a Warehousinglist, because the constructor only
            // accepts a list of them.
            WarehouseAllListBean.Warehousinglist warehousinglist = item;
            convertItem(helper, warehousinglist);
        }
    }

    /**
     * 取出上一层页面穿过来的材料出入库列表对象
     */
    private void readWarehouseExtras() {
        // Replaces the field's empty initial list with the list sent by the launching screen under
        // WAREHOUSE_LIST_KEY.
        warehouseList = (ArrayList<WarehouseAllListBean.Warehousinglist>) getIntent().getSerializableExtra(WAREHOUSE_LIST_KEY);
        // Not used in this class except to be passed unchanged to
        // WarehouseChooseSignatoryActivity.
        materialBatchId = getIntent().getStringExtra("materialBatchId");
    }
}
