/*
 * Lets the user view, add, rename and delete the material units of one project, then tells the
 * calling screen whether anything changed. onCreate reads the starting list, the project id and an
 * open-add-now flag from the intent, and fills the RecyclerView through updateUnitList. The add
 * dialog, the edit dialog and the delete confirmation each end in a POST through saveUnit or
 * deleteUnit. On success each of these sets isChanged and calls loadUnits, which fetches the whole
 * list again and passes it back to updateUnitList. Closing through the title's left icon returns
 * the current unitList with RESULT_OK only when isChanged is set. Every method first asks
 * PatchProxy whether a replacement is active; if so it forwards the call and skips its own body.
 */
package com.valsario.jianyitong.ui.index.document.materials.warehouse;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.materials.UnitAdapter;
import com.valsario.jianyitong.api.MaterialWarehouseApi;
import com.valsario.jianyitong.dialog.standard.CustomA3Dialog;
import com.valsario.jianyitong.dialog.standard.CustomC2Dialog;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.materials.MaterialsUnit;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.IndicatorListController;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 描述:  材料单位
 **/
public class AddUnitActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * Static hook read by every PatchProxy check in this class. Each anonymous inner class below
     * declares its own field, so its callbacks are checked separately from the activity's methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.complete)
    TextView complete;
    /**
     * Drives the MagicIndicator with a single "全部" header and String items.
     */
    private IndicatorListController<String> indicatorListController;
    private UnitAdapter unitAdapter;
    /**
     * Units currently shown. It starts as the list from the intent and is replaced after every
     * successful reload. It is also the list handed back to the caller on close.
     */
    private List<MaterialsUnit.UnitList> unitList;
    /**
     * Set after any successful save or delete and never cleared, so once true every close through
     * the left icon returns a result.
     */
    private boolean isChanged;
    /**
     * Project whose units are managed. It goes into the URL through fillProjectId and is also sent
     * as a form param on every request. It is 0 when the extra is absent.
     */
    private long projectId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10167, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10167, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_unit);
        ButterKnife.bind(this);
        // The list is handed to the adapter as is, and it is also what gets returned on close
        // until a reload replaces it.
        unitList = getIntent().getParcelableArrayListExtra("parcelable_list");
        projectId = getIntent().getLongExtra("projectId", 0L);
        // When true, the add dialog opens as soon as the list is shown, so the caller can jump
        // straight into creating a unit.
        boolean isAdd = getIntent().getBooleanExtra("is_add", false);
        // ButterKnife.bind must already have run, because initTitle, initTabs and updateUnitList
        // all use the bound views.
        initTitle();
        initTabs();
        updateUnitList(unitList);
        if (isAdd) {
            showAddDialog();
        }
    }

    private void initTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10168, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10168, null, Void.TYPE);
            return;
        }
        // Passing this as the listener sends the left icon's click to onClick below, where it is
        // matched by R.id.left_view.
        mTitleView.setTitleWithLeftIcon("单位", R.drawable.ic_close_blank, this);
    }

    private void initTabs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10169, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10169, null, Void.TYPE);
            return;
        }
        // getItemTitle returns the string itself, so each tab is labelled with its own item; the
        // header is labelled "全部".
        indicatorListController = new IndicatorListController<String>(this,
                "全部",  new IndicatorListController.TabCallback<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override public void onHeaderClick() {

            }

            @Override public void onItemClick(String item, int position) {

            }

            @Override public String getItemTitle(String item) {
                return item;
            }
        });
        // Attaches the helper to the indicator view bound from the layout.
        indicatorListController.bindIndicator(magicIndicator);

    }

    /**
     * Sets up the list once and then only refreshes it. On the first call (unitAdapter is null) it
     * creates the layout manager, the adapter, the add footer and the click listeners, and
     * attaches the adapter. Later calls only hand over new data through setNewData, so the
     * listeners are never registered twice. For example, onCreate builds the adapter, and each
     * loadUnits after a save reuses it.
     */
    private void updateUnitList(List<MaterialsUnit.UnitList> unitList) {
        if (PatchProxy.isSupport(new Object[]{unitList}, this, changeQuickRedirect, false, 10171, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{unitList}, this, changeQuickRedirect, false, 10171, new Class[]{List.class}, Void.TYPE);
            return;
        }
        if (unitAdapter == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            unitAdapter = new UnitAdapter(unitList, true);
            // A footer row at the end of the list opens the same add dialog that the is_add flag
            // opens on start.
            View footerView = View.inflate(this, R.layout.item_sort_add_layout, null);
            unitAdapter.addFooterView(footerView);
            footerView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10186, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10186, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    showAddDialog();
                }
            });
            // A tap on a child view inside a row asks to confirm a delete. A tap on the row
            // itself, handled further down, opens the edit dialog instead.
            unitAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 10187, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 10187, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // The row's item is captured as final before the dialog opens, so the unit
                    // deleted is the one tapped even if the list reloads while the dialog is
                    // showing.
                    final MaterialsUnit.UnitList itemData = unitAdapter.getItem(position);

                    final CustomA3Dialog customDeleteDialog = new CustomA3Dialog(AddUnitActivity.this);
                    // The prompt shows the unit's name. Only the "删除" button sends a request; "取消"
                    // leaves the list untouched.
                    customDeleteDialog.setContentWithButtons("确定删除该单位 " + itemData.getUnitName() + "吗？", "取消", "删除", new CustomA3Dialog.ButtonClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override public void onConfirmClick(View v) {
                            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10188, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10188, new Class[]{View.class}, Void.TYPE);
                                return;
                            }
                            // The request is sent with the unit's id; the list refreshes later in
                            // deleteUnit's success callback.
                            deleteUnit(itemData.getUnitId());
                        }

                        @Override public void onCancelClick(View v) {

                        }
                    });
                    customDeleteDialog.show();
                }
            });
            // A tap on a whole row opens the edit dialog, filled in with that unit.
            unitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 10189, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 10189, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    MaterialsUnit.UnitList data = unitAdapter.getItem(position);
                    showEditDialog(data);
                }
            });
            mRecyclerView.setAdapter(unitAdapter);
        } else {
            // Replaces the adapter's data with the list just fetched. The footer and listeners
            // from the first call stay in place.
            unitAdapter.setNewData(unitList);
        }
    }

    /**
     * One endpoint, addMaterialUnitUrl, serves both adding and renaming, told apart by unitId. For
     * example, showAddDialog calls saveUnit(name, 0), so no unitId param is sent. showEditDialog
     * passes the row's id, for example 7, so unitId=7 is added to the request.
     */
    private void saveUnit(String value, int unitId) {
        if (PatchProxy.isSupport(new Object[]{value, new Integer(unitId)}, this, changeQuickRedirect, false, 10175, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{value, new Integer(unitId)}, this, changeQuickRedirect, false, 10175, new Class[]{String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Tagged with the activity, like the other requests here, so OkGo can look them up or
        // cancel them by this tag.
        Request request = OkGo.post(MaterialWarehouseApi.fillProjectId(MaterialWarehouseApi.addMaterialUnitUrl, String.valueOf(projectId)))
                .tag(this)
                .params("projectId", projectId)
                .params("unitName", value);
        // a positive id edits an existing unit, otherwise a new one is added
        if (unitId > 0) {
            request.params("unitId", unitId);
        }
        request.execute(new CustomJsonCallBack<BaseResultModel>(this, true) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override public void onDataReceived(BaseResultModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 10196, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 10196, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                // Only the fact that the response arrived is used, not its contents.
                handleSaveSuccess(data);
            }

            @Override public void showError(String message, String code) {
                if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 10195, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 10195, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // On failure only the first message is shown. isChanged stays as it was and the
                // list is not reloaded.
                showPromptToast(message);
            }

            public void handleSaveSuccess(BaseResultModel body) {
                if (PatchProxy.isSupport(new Object[]{body}, this, changeQuickRedirect, false, 10194, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{body}, this, changeQuickRedirect, false, 10194, new Class[]{BaseResultModel.class}, Void.TYPE);
                    return;
                }
                // isChanged is set before the reload starts, so the close still reports a change
                // even if the reload fails.
                isChanged = true;
                // unitId is the value captured from saveUnit's argument, so the same
                // positive-or-not rule that set the request params also picks the toast text.
                if (unitId > 0) {
                    showSuccessToast("单位修改成功！");
                } else {
                    showSuccessToast("单位添加成功！");
                }
                // The whole list is fetched again instead of being edited locally, so what is
                // shown, and what is later returned, is the server's list.
                loadUnits();
            }
        });
    }

    /**
     * Only the delete confirmation dialog calls this. It posts projectId and unitId to
     * deleteMaterialUnitUrl and, on success, marks the screen changed and reloads, the same way
     * saveUnit does.
     */
    private void deleteUnit(int unitId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(unitId)}, this, changeQuickRedirect, false, 10174, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(unitId)}, this, changeQuickRedirect, false, 10174, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        OkGo.<BaseResultModel>post(MaterialWarehouseApi.fillProjectId(MaterialWarehouseApi.deleteMaterialUnitUrl, String.valueOf(projectId)))
                .tag(this)
                .params("projectId", projectId)
                .params("unitId", unitId)
                .execute(new CustomJsonCallBack<BaseResultModel>(this, true) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override public void onDataReceived(BaseResultModel data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 10193, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 10193, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        handleDeleteSuccess(data);
                    }

                    @Override public void showError(String message, String code) {
                        if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 10192, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 10192, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        // Failure only shows a toast; the row stays in the list and isChanged is
                        // not touched.
                        showPromptToast(message);
                    }

                    public void handleDeleteSuccess(BaseResultModel body) {
                        if (PatchProxy.isSupport(new Object[]{body}, this, changeQuickRedirect, false, 10191, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{body}, this, changeQuickRedirect, false, 10191, new Class[]{BaseResultModel.class}, Void.TYPE);
                            return;
                        }
                        // Marked changed before the reload, so the caller is told about the delete
                        // even if the following fetch fails.
                        isChanged = true;
                        showSuccessToast("单位删除成功！");
                        loadUnits();
                    }
                });
    }

    /**
     * Fetches every unit of the project from selectAllUnitUrl. On success it replaces both the
     * field and the adapter's data. Save and delete are its only callers here.
     */
    private void loadUnits() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10176, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10176, null, Void.TYPE);
            return;
        }
        OkGo.<MaterialsUnit>post(MaterialWarehouseApi.fillProjectId(MaterialWarehouseApi.selectAllUnitUrl, String.valueOf(projectId)))
                .tag(this)
                .params("projectId", projectId)
                .execute(new CustomJsonCallBack<MaterialsUnit>(this, true) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override public void onDataReceived(MaterialsUnit data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 10199, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 10199, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        handleUnitsLoaded(data);
                    }

                    // Uses if/else where the other callbacks return early; either way only one of
                    // the two branches runs.
                    @Override public void showError(String message, String code) {
                        if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 10198, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 10198, new Class[]{String.class, String.class}, Void.TYPE);
                        } else {
                            showPromptToast(message);
                        }
                    }

                    public void handleUnitsLoaded(MaterialsUnit data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 10197, new Class[]{MaterialsUnit.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 10197, new Class[]{MaterialsUnit.class}, Void.TYPE);
                            return;
                        }
                        // The field is replaced, not only the adapter's data, because onClick
                        // returns this field to the caller on close.
                        unitList = data.getUnitList();
                        updateUnitList(unitList);
                    }
                });
    }

    /**
     * Reached from onCreate when is_add is set and from the list's footer. Confirming sends the
     * typed name as a new unit.
     */
    private void showAddDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10170, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10170, null, Void.TYPE);
            return;
        }
        final CustomC2Dialog mAddCategoryDialog = new CustomC2Dialog(AddUnitActivity.this);
        mAddCategoryDialog.setTitleText("单位名称");
        mAddCategoryDialog.setHint("请输入单位名称");
        mAddCategoryDialog.setCancelText("取消");
        mAddCategoryDialog.setConfirmText("确定");
        mAddCategoryDialog.setListener(new CustomC2Dialog.InputConfirmListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override public void onConfirm(View view, String result) {
                if (PatchProxy.isSupport(new Object[]{view, result}, this, changeQuickRedirect, false, 10185, new Class[]{View.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view, result}, this, changeQuickRedirect, false, 10185, new Class[]{View.class, String.class}, Void.TYPE);
                    return;
                }
                // An id of 0 makes saveUnit leave out the unitId param, so the server treats the
                // request as an add.
                saveUnit(result, 0);
            }

            @Override public void onCancelClick(View view) {

            }
        });
        mAddCategoryDialog.show();

    }

    /**
     * Opens the same input dialog as adding, filled in with the unit's current name, and saves the
     * result under that unit's id.
     */
    private void showEditDialog(final MaterialsUnit.UnitList unit) {
        if (PatchProxy.isSupport(new Object[]{unit}, this, changeQuickRedirect, false, 10172, new Class[]{MaterialsUnit.UnitList.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{unit}, this, changeQuickRedirect, false, 10172, new Class[]{MaterialsUnit.UnitList.class}, Void.TYPE);
            return;
        }
        final CustomC2Dialog mAddCategoryDialog = new CustomC2Dialog(AddUnitActivity.this);
        mAddCategoryDialog.setTitleText("单位名称");
        mAddCategoryDialog.setHint("请输入单位名称");
        mAddCategoryDialog.setCancelText("取消");
        mAddCategoryDialog.setConfirmText("确定");
        // The current name is filled in, so confirming without changes sends the same name again.
        mAddCategoryDialog.setText(unit.getUnitName());
        mAddCategoryDialog.setListener(new CustomC2Dialog.InputConfirmListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override public void onConfirm(View view, String result) {
                if (PatchProxy.isSupport(new Object[]{view, result}, this, changeQuickRedirect, false, 10190, new Class[]{View.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view, result}, this, changeQuickRedirect, false, 10190, new Class[]{View.class, String.class}, Void.TYPE);
                    return;
                }
                // Passes the row's id; saveUnit adds it as unitId only when it is greater than 0.
                saveUnit(result, unit.getUnitId());
            }

            @Override public void onCancelClick(View view) {

            }
        });
        mAddCategoryDialog.show();
    }

    @OnClick(R.id.complete)
    public void onViewClicked() {
    }

    /**
     * Only the title's left icon is handled here. It closes the screen and returns a result only
     * if something was saved or deleted.
     */
    @Override public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10173, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10173, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            case R.id.left_view:
                // With no change, setResult is never called, so by Android's default the caller
                // receives RESULT_CANCELED and no data.
                if (isChanged) {
                    Intent resultIntent = new Intent();
                    // Uses the same "parcelable_list" key as the incoming extra, so the caller
                    // reads the updated list the same way it sent the original.
                    resultIntent.putParcelableArrayListExtra("parcelable_list", (ArrayList<? extends Parcelable>) unitList);
                    setResult(RESULT_OK, resultIntent);
                }
                finish();
                break;
        }
    }
}
