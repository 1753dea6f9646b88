/*
 * Lets the user fill in acceptance details for a list of warehouse materials, attach up to eight
 * photos, and post everything as one acceptance record for a project. The material list arrives as
 * a serializable extra in onCreate and grows when onNewIntent delivers more items. materialList is
 * the one list shared by the adapter, the edit and delete dialogs, the confirmation check and the
 * upload. A submit runs onClick, then isAllConfirmed, then processImagesThenSubmit, which
 * compresses the chosen images before submitExamine sends the JSON and the files. Nearly every
 * method first offers its call to an installed Robust patch and returns early if the patch handles
 * it.
 */
package com.valsario.jianyitong.ui.index.document.materials.examine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.MaterialWarehouseApi;
import com.valsario.jianyitong.dialog.LoadingDialog;
import com.valsario.jianyitong.dialog.standard.CustomA3Dialog;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.materials.AddExamineInfo;
import com.valsario.jianyitong.model.materials.MaterialWarehouseInventory;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.index.document.materials.examine.dialog.EditExamineDialog;
import com.valsario.jianyitong.ui.index.document.materials.warehouse.WarehouseActivity;
import com.valsario.jianyitong.view.SelectImgGridView;
import com.valsario.jianyitong.view.TitleView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.OnCompressListener;
import top.zibin.luban.Luban;

public class AddExamineActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * Patch slot read by every PatchProxy.isSupport call in this class. When a patch is installed
     * here, the call with the matching method id goes to the patch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.mTitleView)
    TitleView mTitleView;

    @BindView(R.id.selectImgGridView)
    SelectImgGridView selectImgGridView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;


    private AddExamineAdapter adapter;

    /**
     * Materials being accepted. The adapter is built on this same list object, so items added or
     * removed here show up after a notify or setNewData call.
     */
    private List<MaterialWarehouseInventory.MaterialVOList> materialList;

    /**
     * Compressed copies of the selected photos. The list is rebuilt on every submit attempt and
     * sent as picFile parts.
     */
    private List<File> imageFiles;

    private LoadingDialog loadingDialog;


    /**
     * Project the record belongs to. It is 0 when the launching intent carries no projectId extra.
     */
    private long projectId;

    @BindView(R.id.addRecord)
    ImageView addRecord;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Patch dispatch for method id 9370. The same pattern opens every method below: if a patch
        // accepts the call, the body never runs.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9370, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9370, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_examine);
        ButterKnife.bind(this);
        // Both extras are read once here. From then on materialList is whatever list the intent
        // carried, and it is changed in place instead of being replaced.
        projectId = getIntent().getLongExtra("projectId", 0);
        materialList = (List<MaterialWarehouseInventory.MaterialVOList>) getIntent().getSerializableExtra("serializable_data");
        loadingDialog = new LoadingDialog(this);
        initViews();

        // Runs after materialList is read, because the adapter is built around that list on its
        // first call.
        setupAdapter();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, 9371, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{intent}, this, changeQuickRedirect, false, 9371, new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        super.onNewIntent(intent);
        // Newly picked materials are appended to the existing list, so items from earlier picks
        // keep any acceptance info already entered. Nothing here filters duplicates. setupAdapter
        // then takes its else branch.
        List<MaterialWarehouseInventory.MaterialVOList> results = (List<MaterialWarehouseInventory.MaterialVOList>) intent.getSerializableExtra("serializable_data");
        materialList.addAll(results);
        setupAdapter();
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9372, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9372, null, Void.TYPE);
            return;
        }
        // The back icon and the submit text both report to this activity's onClick, which tells
        // them apart by the left_view and right_view ids.
        this.mTitleView.setTitleWithLeftIconAndRightText("完善材料信息", R.drawable.ic_back, "提交", this, this);
        this.selectImgGridView.setupGrid(17, null);
        // No more than eight photos can be chosen in the grid.
        this.selectImgGridView.setSelectImgMaxCount(8);
        this.selectImgGridView.initPicker();
    }


    /**
     * The first call builds the adapter, the layout manager and the row click handling. Later
     * calls only hand the current list back to the existing adapter.
     */
    private void setupAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9377, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9377, null, Void.TYPE);
            return;
        }
        if (adapter == null) {
            adapter = new AddExamineAdapter(materialList);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 9384, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 9384, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // The edit dialog receives the row's item object itself, not a copy or a
                    // position, so its state is read through materialList afterwards.
                    MaterialWarehouseInventory.MaterialVOList item = (MaterialWarehouseInventory.MaterialVOList) AddExamineActivity.this.adapter.getItem(position);
                    EditExamineDialog dialog = new EditExamineDialog(AddExamineActivity.this, item);
                    dialog.setListener(new EditExamineDialog.ExamineListener() {

                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onConfirm(String jlc_addtime, double number, double price, boolean isConfirm, String remarks) {
                            if (PatchProxy.isSupport(new Object[]{jlc_addtime, new Double(number), new Double(price), new Boolean(isConfirm), remarks}, this, changeQuickRedirect, false, 9385, new Class[]{String.class, Double.TYPE, Double.TYPE, Boolean.TYPE, String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{jlc_addtime, new Double(number), new Double(price), new Boolean(isConfirm), remarks}, this, changeQuickRedirect, false, 9385, new Class[]{String.class, Double.TYPE, Double.TYPE, Boolean.TYPE, String.class}, Void.TYPE);
                                return;
                            }
                            dialog.dismiss();
                            // Redraws every row so bindItem reads each item's AddExamineInfo again
                            // and updates the confirmed quantity and the status badge.
                            AddExamineActivity.this.adapter.notifyDataSetChanged();

                        }

                        @Override
                        public void onDelete() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9386, null, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9386, null, Void.TYPE);
                                return;
                            }
                            // The edit dialog is closed first. A separate confirmation then
                            // decides whether the item is really removed.
                            dialog.dismiss();
                            showDeleteConfirm(item);
                        }

                    });
                    dialog.show();
                }
            });

        } else {
            // Passing the same list back refreshes the rows after onNewIntent has appended to it.
            adapter.setNewData(materialList);
        }
    }

    /**
     * Returns true only if every item has an AddExamineInfo whose isConfirm is set. An item that
     * was never edited has null info and blocks submission. An empty list returns true, so a
     * submit with no materials sends the JSON array "[]".
     */
    private boolean isAllConfirmed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9379, null, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9379, null, Boolean.TYPE)).booleanValue();
        }
        for (MaterialWarehouseInventory.MaterialVOList item : materialList) {
            if (item.getAddExamineInfo() == null) {
                return false;
            }
            if (!item.getAddExamineInfo().isConfirm) {
                return false;
            }
        }
        return true;
    }

    /**
     * Shows the loading dialog for the whole upload. A compression error, a request failure or a
     * successful result dismisses it.
     */
    private void processImagesThenSubmit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9378, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9378, null, Void.TYPE);
            return;
        }
        loadingDialog.show();
        // Reset on each attempt so photos compressed during an earlier failed attempt are not sent
        // again.
        imageFiles = new ArrayList<>();
        List<String> selectedPaths = selectImgGridView.getSelectFilePath();
        if (selectedPaths.size() > 0) {
            // Compress every selected image; submit once all of them are done
            Luban.with(this).ignoreBy(150).load(selectedPaths).setCompressListener(new OnCompressListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(File file) {
                    if (PatchProxy.isSupport(new Object[]{file}, this, changeQuickRedirect, false, 9387, new Class[]{File.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{file}, this, changeQuickRedirect, false, 9387, new Class[]{File.class}, Void.TYPE);
                        return;
                    }
                    // Counts finished files against the selection. With three selected paths, the
                    // third onSuccess makes both sizes 3 and starts the upload exactly once.
                    imageFiles.add(file);
                    if (selectedPaths.size() == imageFiles.size()) {
                        submitExamine();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, 9388, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{e}, this, changeQuickRedirect, false, 9388, new Class[]{Throwable.class}, Void.TYPE);
                        return;
                    }
                    // A failed compression only hides the loading dialog. imageFiles then never
                    // reaches the selected count, so this attempt uploads nothing and the user
                    // must submit again.
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            }).launch();
        } else {
            // With no photos selected, the upload starts at once with the empty imageFiles list.
            submitExamine();
        }
    }


    /**
     * Builds one AddExamineInfo per material in list order and serialises them with Gson into
     * materialJson. It then posts that JSON with projectId and the compressed photos as multipart
     * fields. It depends on isAllConfirmed having passed first, which keeps null entries out of
     * the JSON.
     */
    private void submitExamine() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9380, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9380, null, Void.TYPE);
            return;
        }
        String materialJson;
        List<AddExamineInfo> addExamineInfos = new ArrayList<>();
        for (MaterialWarehouseInventory.MaterialVOList item : materialList) {
            addExamineInfos.add(item.getAddExamineInfo());
        }
        materialJson = new Gson().toJson(addExamineInfos);
        // OkGo uses the tag as the key for cancelling requests tied to this activity. projectId
        // goes both into the URL builder and into a form field.
        PostRequest<BaseResultModel> req = OkGo.<BaseResultModel>post(MaterialWarehouseApi.addAcceptanceRecordUrl(projectId))
                .tag(this)
                .params("projectId", projectId)
                .params("materialJson", materialJson)
                .addFileParams("picFile", imageFiles);
        req.execute(new CustomJsonCallBack<BaseResultModel>(this, false) {

            public static ChangeQuickRedirect changeQuickRedirect;

            public void handleResult(BaseResultModel baseResultModel) {
                if (PatchProxy.isSupport(new Object[]{baseResultModel}, this, changeQuickRedirect, false, 9389, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{baseResultModel}, this, changeQuickRedirect, false, 9389, new Class[]{BaseResultModel.class}, Void.TYPE);
                    return;
                }
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                AddExamineActivity.this.showInfoToast("添加验收记录成功！");
                // Brings back the list screen. CLEAR_TOP together with SINGLE_TOP removes
                // activities above an existing ExamineMaterialsListActivity and hands it this
                // intent through onNewIntent instead of creating a new one. This screen then
                // finishes.
                Intent intent = new Intent(AddExamineActivity.this, ExamineMaterialsListActivity.class);
                intent.putExtra("projectId", projectId);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                AddExamineActivity.this.startActivity(intent);
                AddExamineActivity.this.finish();
            }

            @Override
            public void showError(String errorMsg, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 9390, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 9390, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // On a server or network failure the screen stays open with the entered data and
                // photo selection kept, so submit can be pressed again.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                AddExamineActivity.this.showInfoToast(errorMsg);
            }

            @Override
            public void onDataReceived(BaseResultModel response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 9391, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 9391, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                // Sends the parsed body to handleResult, the only success path.
                handleResult(response);
            }

        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 9375, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 9375, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the image grid so it receives its own picker or camera
        // results.
        selectImgGridView.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The item is removed only when the delete button is pressed. Cancel leaves the list
     * unchanged.
     */
    private void showDeleteConfirm(MaterialWarehouseInventory.MaterialVOList item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 9381, new Class[]{MaterialWarehouseInventory.MaterialVOList.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{item}, this, changeQuickRedirect, false, 9381, new Class[]{MaterialWarehouseInventory.MaterialVOList.class}, Void.TYPE);
            return;
        }
        CustomA3Dialog dialog = new CustomA3Dialog(this);

        dialog.setContentWithButtons("确定删除该材料信息？", "取消", "删除", new CustomA3Dialog.ButtonClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onConfirmClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 9392, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 9392, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The selection flag is cleared on the object before it leaves the list. remove
                // then drops it from the same list the adapter displays.
                item.setSelect(false);
                materialList.remove(item);
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onCancelClick(View v) {

            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9376, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9376, null, Void.TYPE);
            return;
        }
        selectImgGridView.unregisterPhotoReceiver();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 9374, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 9374, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            case R.id.left_view:
                finish();
                break;
            case R.id.right_view:
                // Submission is blocked until every item is confirmed. Otherwise only a toast
                // asking the user to complete the form appears, and no request is made.
                if (isAllConfirmed()) {
                    processImagesThenSubmit();
                } else {
                    showInfoToast("请填写完整！");
                }
                break;
        }
    }

    /**
     * Row adapter over raw BaseQuickAdapter types. convert casts each entry to MaterialVOList, so
     * the list must hold only that type.
     */
    private static class AddExamineAdapter extends BaseQuickAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public AddExamineAdapter(@Nullable List data) {
            super(R.layout.item_examine_materials_info, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 9394, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 9394, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
                return;
            }
            bindItem(helper, (MaterialWarehouseInventory.MaterialVOList) item);
        }

        protected void bindItem(BaseViewHolder holder, MaterialWarehouseInventory.MaterialVOList item) {
            if (PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, 9393, new Class[]{BaseViewHolder.class, MaterialWarehouseInventory.MaterialVOList.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, changeQuickRedirect, false, 9393, new Class[]{BaseViewHolder.class, MaterialWarehouseInventory.MaterialVOList.class}, Void.TYPE);
                return;
            }

            AddExamineInfo addExamineInfo = item.getAddExamineInfo();
            holder.setText(R.id.tvMaterialName, item.getMaterialName());
            // The quantity text and status badge appear only for confirmed info. The text is the
            // label followed by the material number and then the unit name, with no space.
            // Unconfirmed rows clear the text and hide the badge, so a recycled holder cannot keep
            // showing an earlier row's values.
            if (addExamineInfo != null && addExamineInfo.isConfirm) {
                holder.setText(R.id.StorageQuantity_tv_wait, "验收数量：" + addExamineInfo.getMaterialNumber() + item.getUnitName());
                holder.setVisible(R.id.tv_status, true);
            } else {
                holder.setText(R.id.StorageQuantity_tv_wait, "");
                holder.setVisible(R.id.tv_status, false);
            }

        }
    }

    /**
     * Opens WarehouseActivity for this project with the type extra 85. REORDER_TO_FRONT brings an
     * existing instance forward instead of stacking another one.
     */
    @OnClick({R.id.addRecord})
    public void onViewClicked() {
        // The patch branch here uses else rather than an early return, which has the same effect.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9373, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9373, null, Void.TYPE);
        } else {
            Intent intent = new Intent(this, WarehouseActivity.class);
            intent.putExtra("projectId", projectId);
            intent.putExtra("type", 85);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        }
    }
}
