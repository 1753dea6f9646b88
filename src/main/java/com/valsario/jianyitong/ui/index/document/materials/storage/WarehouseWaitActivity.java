/*
 * Shows one material batch that is waiting to be stored. It posts the project id, batch id and
 * paging values to a storage-details endpoint, fills a list of material rows from the reply, and
 * keeps a three-column grid of attached photos fed by camera results and an in-app broadcast.
 * onCreate binds the views first. initViews then reads the ids from the intent and wires the title
 * and pull listeners, requestWarehouseList loads the first page, and initAnnexGrid creates the
 * photo adapter that addImages relies on. Tapping a row opens WaitWarehouseDialog for that row.
 * The title's next action checks every row and forwards the rows and photos to
 * WarehouseChooseSignatoryActivity, and the static helpers expose the adapter, project id, paging
 * and loading steps to other classes.
 */
package com.valsario.jianyitong.ui.index.document.materials.storage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.log.SelectImgAdapter;
import com.valsario.jianyitong.api.MaterialWarehouseApi;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.model.WarehouseDetial;
import com.valsario.jianyitong.model.guarantee.GmFileSizeBean;
import com.valsario.jianyitong.model.guarantee.GmSelectImgBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.index.document.materials.storage.dialog.WaitWarehouseDialog;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.view.CircleImageView;
import com.valsario.jianyitong.view.TitleView;

import io.reactivex.rxjava3.core.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WarehouseWaitActivity extends BaseFragmentActivity {
    /**
     * Hook read by the PatchProxy guard at the top of each method. When PatchProxy.isSupport
     * reports a replacement for that method, accessDispatch runs the replacement and the method's
     * own body is skipped. The same pattern repeats in every method and anonymous class below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.Materialman_name_tv)
    TextView MaterialmanNameTv;
    @BindView(R.id.heard_icon)
    CircleImageView heardIcon;
    @BindView(R.id.content_list)
    RecyclerView contentList;
    @BindView(R.id.warehouse_checklist_layout)
    LinearLayout warehouseChecklistLayout;
    @BindView(R.id.annex_grid_wait)
    RecyclerView annex_grid_wait;
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.Storage_time_tv)
    TextView StorageTimeTv;
    @BindView(R.id.annex_layout)
    LinearLayout annexLayout;
    @BindView(R.id.smart_refrshlayout)
    SmartRefreshLayout smartRefrshlayout;
    @BindView(R.id.tv_cailiao)
    TextView tvCailiao;
    /**
     * Set in onCreate to the most recently created activity, so code holding the class can reach
     * the live screen without a reference to it.
     */
    public static WarehouseWaitActivity instance;
    private WarehouseListAdapter warehouseListAdapter;
    /**
     * Backing list handed to WarehouseListAdapter in initViews. handleDetail clears and refills
     * the adapter's data rather than this field directly.
     */
    private ArrayList<WarehouseDetial.MaterialListBean> materialList = new ArrayList<>();

    private SelectImgAdapter annexAdapter;

    /**
     * One-based page number sent with every request. Pull callback onRefresh resets it to 1, and callback
     * onLoadMore increments it before asking for the next page.
     */
    private int pageIndex = 1;
    private int pageSize = 15;

    /**
     * Both ids are read from the launching intent in initViews and default to -1 when the extra is
     * absent. projectId goes into the request URL, and materialBatchId goes into the POST
     * parameters.
     */
    private int projectId;
    private int materialBatchId;
    private BroadcastReceiver refreshReceiver;

    /**
     * Binds each material row to the warehouse_check_wati_item layout and makes each row open the
     * waiting-storage dialog when tapped.
     */
    public class WarehouseListAdapter extends BaseQuickAdapter<WarehouseDetial.MaterialListBean, BaseViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public WarehouseListAdapter(@Nullable List<WarehouseDetial.MaterialListBean> data) {
            super(R.layout.warehouse_check_wati_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WarehouseDetial.MaterialListBean item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 9961, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 9961, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
                return;
            }
            convertItem(helper, item);
        }

        /**
         * Fills one row from a MaterialListBean. The quantity line and status view are shown only
         * once an entry number exists.
         */
        protected void convertItem(BaseViewHolder helper, WarehouseDetial.MaterialListBean item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 9960, new Class[]{BaseViewHolder.class, WarehouseDetial.MaterialListBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 9960, new Class[]{BaseViewHolder.class, WarehouseDetial.MaterialListBean.class}, Void.TYPE);
                return;
            }
            helper.setText(R.id.MaterialName_tv_wait, item.getMaterialName());
            helper.setText(R.id.StorageQuantity_tv_wait, item.getMaterialName());
            GlideImageLoader.loadCentered(mContext, heardIcon, item.getHeadImg());
            // An empty or null entry number hides both the status view and the quantity view. With
            // entry number "20" and unit "kg", the quantity text becomes "入库数量：20kg" and both
            // views are shown.
            if (!TextUtils.isEmpty(item.getExitEntryNumber())) {
                helper.setText(R.id.StorageQuantity_tv_wait, "入库数量：" + item.getExitEntryNumber() + item.getUnitName());
                helper.setVisible(R.id.tv_status, true);
                helper.setVisible(R.id.StorageQuantity_tv_wait, true);
            } else {
                helper.setVisible(R.id.tv_status, false);
                helper.setVisible(R.id.StorageQuantity_tv_wait, false);
            }
            /**
             * 点击条目弹出待入库对话框
             */
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 9962, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 9962, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // The dialog receives the row's bean, its current adapter position and the
                    // list adapter itself. The ResultListener given here ignores whatever result
                    // it reports.
                    WaitWarehouseDialog stateDetailDialog = new WaitWarehouseDialog(WarehouseWaitActivity.this, item, helper.getAdapterPosition(), WarehouseWaitActivity.this.warehouseListAdapter, new WaitWarehouseDialog.ResultListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onResult(int requestCode, int time) {
                        }
                    });
                    stateDetailDialog.setCanceledOnTouchOutside(true);
                    // The dialog gets the project id read from the intent, which is -1 if the
                    // extra was missing.
                    stateDetailDialog.setProjectId(projectId);
                    stateDetailDialog.show();
                }
            });
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9935, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9935, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // instance is assigned before the layout is set, so it points at this activity even while
        // the rest of onCreate is still running.
        instance = WarehouseWaitActivity.this;
        setContentView(R.layout.warehouse_wait_activity);
        // ButterKnife must bind the @BindView fields before initViews touches mTitleView,
        // smartRefrshlayout or contentList.
        ButterKnife.bind(this);
        initViews();
        // The first load uses loadType 0, so handleDetail clears the list before adding rows. The
        // parent argument true is passed on to CustomJsonCallBack, while the pull callbacks pass
        // false.
        requestWarehouseList(0, true);
        registerPhotoReceiver();

        // initAnnexGrid creates annexAdapter, which addImages, getImageList and onActivityResult
        // all dereference.
        initAnnexGrid();
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9936, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9936, null, Void.TYPE);
            return;
        }

        materialBatchId = getIntent().getIntExtra("materialBatchId", -1);
        projectId = getIntent().getIntExtra("projectId", -1);
        mTitleView.setTitleRightColor(getResources().getColor(R.color.green_500));
        // Only holders of the entry-edit permission get the "下一步" action. Everyone else gets a
        // title with just the back icon, which finishes the screen.
        if (PermissionManager.checkPermission("project.material.warehouse.entry.edit")) {
            mTitleView.setTitleWithLeftIconAndRightText("待入库记录", R.drawable.ic_back, "下一步", new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 9948, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 9948, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    finish();
                }
            }, new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 9949, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 9949, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // The first row with an empty warehouse name or an empty entry number shows a
                    // toast and aborts, so the next screen only opens when every row has both. An
                    // empty list passes the check.
                    List<WarehouseDetial.MaterialListBean> data = warehouseListAdapter.getData();
                    for (WarehouseDetial.MaterialListBean bean : data) {
                        if (TextUtils.isEmpty(bean.getWarehouseName()) || TextUtils.isEmpty(bean.getExitEntryNumber())) {
                            showPromptToast("入库数量和入库仓库不能为空");
                            return;
                        }
                    }
                    Intent intent = new Intent(WarehouseWaitActivity.this, WarehouseChooseSignatoryActivity.class);
                    intent.putExtra("pageType", "WarehouseWaitActivity");
                    // projectId is widened to long here, so the receiving screen must read this
                    // extra as a long, not an int.
                    intent.putExtra("projectId", ((long) projectId));
                    // The row list is passed as a Serializable extra, which requires the adapter's
                    // data list and its beans to be serializable.
                    intent.putExtra("AddWarehouseRecordActivity_KEY_MATERIAL", (Serializable) data);
                    // The whole grid data list is forwarded. That list starts with the type-1 add
                    // entry built in initAnnexGrid unless a child click has removed it.
                    intent.putParcelableArrayListExtra("AddWarehouseRecordActivity_KEY_IMAGE", (ArrayList<? extends Parcelable>) getSelectedImages(WarehouseWaitActivity.this));
                    startActivity(intent);
                }
            });
        } else {
            mTitleView.setTitleWithLeftIcon("待入库记录", R.drawable.ic_back, new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 9950, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 9950, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    finish();
                }
            });
        }
        // Callback b advances pageIndex and requests with loadType 2. handleDetail then appends
        // the rows without clearing, and finishLoading takes its loadType 2 branches.
        smartRefrshlayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

                if (PatchProxy.isSupport(new Object[]{refreshlayout}, this, changeQuickRedirect, false, 9951, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshlayout}, this, changeQuickRedirect, false, 9951, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }
                pageIndex++;
                loadWarehouseList(WarehouseWaitActivity.this, 2, false);
            }
        });
        // Callback f resets to page 1 and requests with loadType 1. handleDetail therefore
        // replaces the rows, and finishLoading takes its loadType 1 branch.
        smartRefrshlayout.setOnRefreshListener(new OnRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {

                if (PatchProxy.isSupport(new Object[]{refreshlayout}, this, changeQuickRedirect, false, 9952, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshlayout}, this, changeQuickRedirect, false, 9952, new Class[]{RefreshLayout.class}, Void.TYPE);
                    return;
                }
                pageIndex = 1;
                loadWarehouseList(WarehouseWaitActivity.this, 1, false);
            }

        });
        // The adapter must exist before any reply arrives, because handleDetail reads
        // warehouseListAdapter.getData(). setNestedScrollingEnabled(false) leaves the scrolling to
        // the enclosing layout.
        warehouseListAdapter = new WarehouseListAdapter(materialList);
        contentList.setLayoutManager(new LinearLayoutManager(this));
        contentList.setHasFixedSize(true);
        contentList.setNestedScrollingEnabled(false);
        contentList.setAdapter(warehouseListAdapter);
    }

    /**
     * 动态注册广播
     */
    private void registerPhotoReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9938, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9938, null, Void.TYPE);
            return;
        }
        // Receives photo paths from elsewhere in the app and routes them through appendImages into
        // the grid.
        refreshReceiver = new BroadcastReceiver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 9953, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{context, intent}, this, changeQuickRedirect, false, 9953, new Class[]{Context.class, Intent.class}, Void.TYPE);
                    return;
                }
                // The extra must hold a List of String paths. A broadcast without it is ignored,
                // while an empty list reaches appendImages with nothing to add.
                List<String> target = (List<String>) intent.getSerializableExtra("KEY_PHOTO_DATA");
                if (target == null) {
                    return;
                }
                List<GmFileSizeBean> insideBeanList = new ArrayList<>();
                for (
                        String bean : target
                ) {
                    // Each incoming path is wrapped with the over-size flag set to false.
                    insideBeanList.add(new GmFileSizeBean(bean, false));
                }
                appendImages(WarehouseWaitActivity.this, insideBeanList);
            }
        };
        // RECEIVER_NOT_EXPORTED keeps apps other than this one from delivering this action to the
        // receiver.
        ContextCompat.registerReceiver(this, refreshReceiver, new IntentFilter("com.valsario.jianyitong.StayFileApprovalActivity"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * 添加图片到图片列表
     *
     * @param photoList
     */
    private void addImages(List<GmFileSizeBean> photoList) {
        if (PatchProxy.isSupport(new Object[]{photoList}, this, changeQuickRedirect, false, 9939, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{photoList}, this, changeQuickRedirect, false, 9939, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Collects the converted beans so the adapter receives them in a single addData call.
        final List<GmSelectImgBean> selectedImages = new ArrayList<>();

        // 最多 9 项（含添加按钮）
        int count = 9 - annexAdapter.getItemCount();
        Observable.fromIterable(photoList)
                .take(count)
                .subscribe(new SimpleObserver() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void addSelectedImage(GmFileSizeBean photo) {
                        if (PatchProxy.isSupport(new Object[]{photo}, this, changeQuickRedirect, false, 9954, new Class[]{GmFileSizeBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{photo}, this, changeQuickRedirect, false, 9954, new Class[]{GmFileSizeBean.class}, Void.TYPE);
                            return;
                        }
                        // Photos use type 2, while the add entry in initAnnexGrid uses type 1. The
                        // path, size flag and picture id are copied from the GmFileSizeBean.
                        GmSelectImgBean bean = new GmSelectImgBean(2, photo.getPath(), photo.isIfGreaterThan30MB());
                        bean.setId(photo.getPicId());
                        selectedImages.add(bean);
                    }

                    @Override
                    public void onNext(Object obj) {
                        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, 9955, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{obj}, this, changeQuickRedirect, false, 9955, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        // Items are cast to GmFileSizeBean, so photoList must contain only that
                        // type. appendImages accepts a raw List and would only fail here.
                        GmFileSizeBean photo = (GmFileSizeBean) obj;
                        addSelectedImage(photo);
                    }
                });
        // Whatever the observer placed in selectedImages is handed to the adapter. If nothing was
        // collected, an empty list is added.
        annexAdapter.addData(selectedImages);
    }

    /**
     * Returns the grid adapter's own data list, add entry included. It backs getSelectedImages.
     */
    private List<GmSelectImgBean> getImageList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9937, null, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9937, null, List.class);
        }
        return annexAdapter.getData();
    }

    private void initAnnexGrid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9940, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9940, null, Void.TYPE);
            return;
        }
        // The grid starts with a single type-1 entry showing icon_add, before any photo exists.
        List<GmSelectImgBean> data = new ArrayList<>();
        GmSelectImgBean imgBean = new GmSelectImgBean(1, R.drawable.icon_add);
        data.add(imgBean);

        annex_grid_wait.setLayoutManager(new GridLayoutManager(WarehouseWaitActivity.this, 3));
        annexAdapter = new SelectImgAdapter(data);
        annexAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 9956, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 9956, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Any child click inside the grid removes the item at that position, including the
                // add entry if its child view reports a click.
                if (adapter instanceof SelectImgAdapter) {
                    List<GmSelectImgBean> data = annexAdapter.getData();
                    annexAdapter.remove(position);
                }
            }
        });
        annex_grid_wait.setAdapter(annexAdapter);
        annex_grid_wait.setNestedScrollingEnabled(false);
    }

    //http
    private void requestWarehouseList( final int loadType, final Object parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(loadType), parent}, this, changeQuickRedirect, false, 9941, new Class[]{Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(loadType), parent}, this, changeQuickRedirect, false, 9941, new Class[]{Integer.TYPE, Object.class}, Void.TYPE);
            return;
        }
        // The endpoint URL is built from projectId, and the request is tagged with this activity
        // so OkGo calls made with the same tag can find it.
        PostRequest request = OkGo
                .post(MaterialWarehouseApi.storageDetailsUrl(String.valueOf(projectId))).tag(this);
        // An absent materialBatchId is sent as -1. pageIndex and pageSize are read at call time,
        // so the pull callbacks must update pageIndex before calling in.
        request.params("materialBatchId", materialBatchId);
        request.params("pageIndex", pageIndex);
        request.params("pageSize", pageSize);
        request.execute(new CustomJsonCallBack<WarehouseDetial>(this, parent) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDataReceived(WarehouseDetial data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 9959, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 9959, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                handleDetail(data);
            }

            public void handleDetail(WarehouseDetial detial) {
                if (PatchProxy.isSupport(new Object[]{detial}, this, changeQuickRedirect, false, 9957, new Class[]{WarehouseDetial.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{detial}, this, changeQuickRedirect, false, 9957, new Class[]{WarehouseDetial.class}, Void.TYPE);
                    return;
                }
                // Types 0 (first load) and 1 (refresh) replace the list, and type 2 appends. For
                // example, two pages of 15 rows loaded with types 0 then 2 give 30 rows.
                if ((loadType == 0 || loadType == 1))
                    warehouseListAdapter.getData().clear();
                warehouseListAdapter.getData().addAll(detial.getMaterialList());
                warehouseListAdapter.notifyDataSetChanged();
                // The header fields are rewritten for every row, so the last row's manager,
                // manager id and create time win. With three rows, the header shows the third one.
                // An empty page leaves the header unchanged.
                for (
                        WarehouseDetial.MaterialListBean materialList : detial.getMaterialList()) {
                    // The manager id is kept as the view's tag so other code can read it from
                    // MaterialmanNameTv.
                    MaterialmanNameTv.setText(materialList.getMaterialManager());
                    MaterialmanNameTv.setTag(materialList.getMaterialManagerId());
                    StorageTimeTv.setText("创建日期   " + materialList.getCreateTime());
                }
                // Runs only after a successful reply. The error path below shows a toast and ends
                // the pull through RefreshHelper instead.
                completeLoading(WarehouseWaitActivity.this, detial.getPage(), loadType);
            }

            @Override
            public void showError(String message, String time) {
                if (PatchProxy.isSupport(new Object[]{message, time}, this, changeQuickRedirect, false, 9958, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{message, time}, this, changeQuickRedirect, false, 9958, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                showPromptToast(message);
                RefreshHelper.finishFailed(smartRefrshlayout, loadType);
                // A failed load-more gives its page back, so the next one asks for it again.
                if (loadType == 2) {
                    pageIndex--;
                }
            }
        });
    }

    /**
     * 加载完成操作
     */
    private void finishLoading(BasePageBean page, int loadType) {
        if (PatchProxy.isSupport(new Object[]{page, new Integer(loadType)}, this, changeQuickRedirect, false, 9942, new Class[]{BasePageBean.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{page, new Integer(loadType)}, this, changeQuickRedirect, false, 9942, new Class[]{BasePageBean.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Picks the layout call from loadType. Type 1 takes the first branch. Type 2 takes the
        // second on the last page and the third otherwise. Type 0 takes none of them and reaches
        // only the final call.
        if (loadType == 1) {//刷新
            smartRefrshlayout.finishRefresh();
        } else if (loadType == 2 && page.isIfLastPage()) {//上拉
            smartRefrshlayout.finishLoadMoreWithNoMoreData();
        } else if (loadType == 2) {
            smartRefrshlayout.finishLoadMore();
        }
        // The flag depends only on pageTotal. A total of 1 or 0 passes true, and a total of 3
        // passes false, whatever loadType is.
        smartRefrshlayout.setNoMoreData(page.getPageTotal() <= 1);//没有更多数据
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 9943, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 9943, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 12346 is handled. Other codes only reach
        // super.
        if (resultCode == RESULT_OK) {
            // 拍照结果加入附件
            if (requestCode == 12346) {
                String path;
                // On API 24 and later, the path is rebuilt from the public Pictures directory plus
                // the last segment of the adapter's camera Uri. Earlier versions use the Uri's
                // path directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/" + annexAdapter.getImageUri().getLastPathSegment();
                } else {
                    path = annexAdapter.getImageUri().getPath();
                }
                List<GmFileSizeBean> insideBeanList = new ArrayList<>();
                insideBeanList.add(new GmFileSizeBean(path, false));
                // Goes through addImages, so the photo is subject to the same count limit as
                // broadcast images.
                addImages(insideBeanList);
            }
        }
    }

    /**
     * Static accessor that lets other classes reach the private list adapter without a field
     * reference.
     */
    public static WarehouseListAdapter getWarehouseListAdapter(WarehouseWaitActivity warehouseWaitActivity) {
        return warehouseWaitActivity.warehouseListAdapter;
    }

    /**
     * Returns the id read from the intent, which is -1 if the extra was missing.
     */
    public static int getProjectId(WarehouseWaitActivity warehouseWaitActivity) {
        return warehouseWaitActivity.projectId;
    }

    /**
     * Static entry to getImageList, used by the next action to forward the grid contents.
     */
    public static List getSelectedImages(WarehouseWaitActivity warehouseWaitActivity) {
        if (PatchProxy.isSupport(new Object[]{warehouseWaitActivity}, null, changeQuickRedirect, true, 9944, new Class[]{WarehouseWaitActivity.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{warehouseWaitActivity}, null, changeQuickRedirect, true, 9944, new Class[]{WarehouseWaitActivity.class}, List.class);
        }
        return warehouseWaitActivity.getImageList();
    }

    /**
     * Sets the page number and returns the value just set.
     */
    public static int setPageIndex(WarehouseWaitActivity activity, int index) {
        activity.pageIndex = index;
        return index;
    }

    /**
     * Post-increment: with pageIndex at 3, this returns 3 and leaves 4.
     */
    public static int incrementPageIndex(WarehouseWaitActivity activity) {
        return activity.pageIndex++;
    }

    /**
     * Static bridge to requestWarehouseList. The pull callbacks go through it after adjusting
     * pageIndex.
     */
    public static void loadWarehouseList(WarehouseWaitActivity activity, int loadType, Object parent) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(loadType), parent}, null, changeQuickRedirect, true, 9945, new Class[]{WarehouseWaitActivity.class, Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, new Integer(loadType), parent}, null, changeQuickRedirect, true, 9945, new Class[]{WarehouseWaitActivity.class, Integer.TYPE, Object.class}, Void.TYPE);
        } else {
            activity.requestWarehouseList( loadType, parent);
        }
    }

    /**
     * Static bridge to addImages used by the photo receiver. The list must contain GmFileSizeBean
     * items.
     */
    public static void appendImages(WarehouseWaitActivity activity, List photoList) {
        if (PatchProxy.isSupport(new Object[]{activity, photoList}, null, changeQuickRedirect, true, 9946, new Class[]{WarehouseWaitActivity.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, photoList}, null, changeQuickRedirect, true, 9946, new Class[]{WarehouseWaitActivity.class, List.class}, Void.TYPE);
        } else {
            activity.addImages(photoList);
        }
    }

    /**
     * Gives outside code the grid adapter, which is null until initAnnexGrid has run.
     */
    public static SelectImgAdapter getAnnexAdapter(WarehouseWaitActivity activity) {
        return activity.annexAdapter;
    }

    /**
     * Static bridge to finishLoading, called by handleDetail once rows are in place.
     */
    public static void completeLoading(WarehouseWaitActivity activity, BasePageBean page, int loadType) {
        if (PatchProxy.isSupport(new Object[]{activity, page, new Integer(loadType)}, null, changeQuickRedirect, true, 9947, new Class[]{WarehouseWaitActivity.class, BasePageBean.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, page, new Integer(loadType)}, null, changeQuickRedirect, true, 9947, new Class[]{WarehouseWaitActivity.class, BasePageBean.class, Integer.TYPE}, Void.TYPE);
        } else {
            activity.finishLoading(page, loadType);
        }
    }
}
