/*
 * Drives the two filter drop-downs and the management menu of a warehouse materials screen,
 * keeping the chosen warehouse and material category and handing them to the presenter's
 * applyFilter. Each popup is inflated the first time it is shown and reused after that, so the
 * click listeners keep reading the shared fields selectedWarehouse, selectedSort, sortPicker and
 * the two adapters. The warehouse and category lists are fetched with OkGo only when their adapter
 * is empty, and resetFilters empties the adapters so the next show fetches again. The category
 * popup walks a tree: picking a node with children goes one level down and records it in
 * sortPicker's indicator, and picking a leaf ends the selection. refreshSortAvailability fetches
 * the warehouse list first and then opens the management menu, with its extra entries shown only
 * when that list is non-empty.
 */
package com.valsario.jianyitong.ui.index.document.materials.warehouse;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.contract.WarehouseContract;
import com.valsario.jianyitong.api.MaterialWarehouseApi;
import com.valsario.jianyitong.model.materials.AllWareHouseBean;
import com.valsario.jianyitong.model.materials.sort.MaterialsSortBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.IndicatorListController;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Every method here starts with the same PatchProxy guard: when changeQuickRedirect holds a
 * redirect that accepts the call, PatchProxy.isSupport returns true, the call is dispatched there,
 * and the method body below does not run.
 */
public class WarehousePopupWindowHelper {
    /**
     * Static redirect hook read by every PatchProxy.isSupport call in this class; while it is
     * null, the guards fall through and the normal method bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Read once in the constructor and sent both as a request parameter and in each screen this
     * class opens; it is 0 when the intent carries no "projectId" extra.
     */
    private long projectId;
    /**
     * Root layout of the management menu; showWarehouseMenu sets its height to 180dp or 80dp
     * depending on whether the extra entries are visible.
     */
    private View popupRootView;
    private PopupWindow warehouseMenuPopup;
    private PopupWindow warehouseListPopup;
    private PopupWindow sortPopup;
    private SelectWarehousePopupAdapter warehouseAdapter;
    private SelectSortPopupAdapter sortAdapter;
    /**
     * Breadcrumb of the category levels the user has stepped into; its tag holds the top-level
     * list from loadSortTree so the popup can return to the root.
     */
    private IndicatorListController<MaterialsSortBean.materialTypeTreeBean> sortPicker;
    private TextView warehouseLabel;
    private ImageView warehouseArrow;
    private TextView sortLabel;
    private ImageView sortArrow;
    private TextView allSortLabel;
    /**
     * Null means "all warehouses"; applyFilter receives both the null flag and the object.
     */
    private AllWareHouseBean.WarehouseListBean selectedWarehouse;
    /**
     * Null means "all categories"; it is set only from a leaf item or from the category header's
     * last breadcrumb item.
     */
    private MaterialsSortBean.materialTypeTreeBean selectedSort;
    /**
     * Receives every filter change through applyFilter(flag, warehouseIsAll, warehouse, sortIsAll,
     * sort).
     */
    private WarehouseContract.WarehousePresenter callback;
    private View sortManageView;
    private View materialsManageView;

    /**
     * Keeps the caller's labels and arrows so that popup clicks and dismissals can change their
     * text and selected state; no popup is built here.
     */
    public WarehousePopupWindowHelper(Context context, Intent intent, TextView warehouseLabel, ImageView warehouseArrow, TextView sortLabel, ImageView sortArrow, WarehouseContract.WarehousePresenter callback) {
        this.context = context;
        this.warehouseLabel = warehouseLabel;
        this.warehouseArrow = warehouseArrow;
        this.sortLabel = sortLabel;
        this.sortArrow = sortArrow;
        this.callback = callback;
        // getLongExtra returns 0 when the extra is missing, so requests then go out with a project
        // id of 0.
        projectId = intent.getLongExtra("projectId", 0L);
    }

    // Sort and materials management entries are only offered when canEdit is set.
    private void showWarehouseMenu(TextView warehouseLabel, boolean canEdit) {
        // Guard on the shared redirect hook; when it handles the call, none of the menu is built
        // or shown.
        if (PatchProxy.isSupport(new Object[]{warehouseLabel, canEdit}, this, changeQuickRedirect, false, 10421, new Class[]{TextView.class, boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{warehouseLabel, Boolean.valueOf(canEdit)}, this, changeQuickRedirect, false, 10421, new Class[]{TextView.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The menu is inflated and its listeners are attached only once; later calls reuse it and
        // only change entry visibility and height.
        if (warehouseMenuPopup == null) {
            View contentView = View.inflate(context, R.layout.warehouse_pop, null);
            contentView.findViewById(R.id.tv_warehouse_manage).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10446, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10446, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Each entry closes the menu before it starts its activity, so the menu is
                    // already gone when the user returns.
                    warehouseMenuPopup.dismiss();
                    Intent intent = new Intent(context, ManageWarehouseActivity.class);
                    intent.putExtra("projectId", projectId);
                    context.startActivity(intent);
                }
            });
            // These three views are cached in fields because the canEdit branch below changes them
            // on every call, including calls that reuse the popup.
            popupRootView = contentView.findViewById(R.id.llyRoot);
            sortManageView = contentView.findViewById(R.id.tv_sort_manage);
            materialsManageView = contentView.findViewById(R.id.tv_materials_manage);
            sortManageView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10447, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10447, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    warehouseMenuPopup.dismiss();
                    Intent intent = new Intent(context, ManageSortActivity.class);
                    intent.putExtra("projectId", projectId);
                    // The sort screen always receives can_edit true, because this entry is visible
                    // only on the canEdit path.
                    intent.putExtra("can_edit", true);
                    context.startActivity(intent);
                }
            });
            materialsManageView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10448, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10448, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    warehouseMenuPopup.dismiss();
                    Intent intent = new Intent(context, WarehouseActivity.class);
                    intent.putExtra("projectId", projectId);
                    intent.putExtra("type", 34);
                    context.startActivity(intent);
                }
            });
            // Wrap-content size: the menu is as wide as its content, and its height comes from
            // popupRootView's layout params set below.
            warehouseMenuPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A non-null background together with setFocusable(true) lets an outside touch or the
            // back key dismiss the popup.
            warehouseMenuPopup.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
            warehouseMenuPopup.setFocusable(true);
            warehouseMenuPopup.update();
        }
        // canEdit comes from refreshSortAvailability: true only when the fetched warehouse list is
        // non-null and has at least one entry.
        if (canEdit) {
            sortManageView.setVisibility(View.VISIBLE);
            materialsManageView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = popupRootView.getLayoutParams();
            // 180dp fits all three entries and 80dp fits only the warehouse entry;
            // CommonUtils.dp2px converts to pixels for the current screen density.
            layoutParams.height = CommonUtils.dp2px(context, 180.0F);
            popupRootView.setLayoutParams(layoutParams);
        } else {
            sortManageView.setVisibility(View.GONE);
            materialsManageView.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = popupRootView.getLayoutParams();
            layoutParams.height = CommonUtils.dp2px(context, 80.0F);
            popupRootView.setLayoutParams(layoutParams);
        }
        // Drops the menu directly below the label passed in, with no offset.
        warehouseMenuPopup.showAsDropDown(warehouseLabel, 0, 0);
    }

    /**
     * Opens the warehouse picker below anchor, building it on first use, and fetches the list only
     * when the adapter holds no rows yet.
     */
    public void showWarehousePopup(View anchor) {
        if (PatchProxy.isSupport(new Object[]{anchor}, this, changeQuickRedirect, false, 10422, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{anchor}, this, changeQuickRedirect, false, 10422, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Built once; the listeners below capture the fields, so later calls only show the popup
        // again.
        if (warehouseListPopup == null) {
            View contentView = View.inflate(context, R.layout.select_wh_pop, null);
            // bgView fills the area outside the list, so tapping it closes the picker without
            // changing the selection.
            contentView.findViewById(R.id.bgView).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10449, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10449, new Class[]{View.class}, Void.TYPE);
                    } else {
                        warehouseListPopup.dismiss();
                    }
                }
            });
            RecyclerView mRecyclerView = contentView.findViewById(R.id.mRecyclerView);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            // Starts empty; loadWarehouses fills it through setNewData after the request succeeds.
            warehouseAdapter = new SelectWarehousePopupAdapter(new ArrayList());
            // A header row added above the list that means "all warehouses"; its label is given
            // 16dp left padding and vertical centring so it lines up with the rows.
            View headerView = View.inflate(context, R.layout.item_heigh50_select_all, null);
            TextView label = headerView.findViewById(R.id.name);
            label.setGravity(Gravity.CENTER_VERTICAL);
            label.setPadding(CommonUtils.dp2px(context, 16.0F), 0, 0, 0);
            headerView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10450, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10450, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    warehouseListPopup.dismiss();
                    selectedWarehouse = null;
                    warehouseLabel.setText("所有仓库");
                    // Clearing selectedWarehouse first makes the second argument true, and the
                    // current category choice goes out unchanged with it.
                    callback.applyFilter(false, selectedWarehouse == null, selectedWarehouse, selectedSort == null, selectedSort);
                }
            });
            warehouseAdapter.addHeaderView(headerView);
            mRecyclerView.setAdapter(warehouseAdapter);
            // Picking a row closes the picker, shows that warehouse's name on the label and sends
            // the new warehouse together with the unchanged category.
            warehouseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 10451, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{adapter, view, Integer.valueOf(position)}, this, changeQuickRedirect, false, 10451, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    warehouseListPopup.dismiss();
                    // The position is passed straight to getItem, so the adapter's click position
                    // is used as a data index even though a header row sits above the list.
                    AllWareHouseBean.WarehouseListBean warehouse = warehouseAdapter.getItem(position);
                    warehouseLabel.setText(warehouse.getWarehouseName());
                    selectedWarehouse = warehouse;
                    callback.applyFilter(false, selectedWarehouse == null, selectedWarehouse, selectedSort == null, selectedSort);
                }
            });
            warehouseListPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            warehouseListPopup.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
            warehouseListPopup.setFocusable(true);
            warehouseListPopup.update();
            // Whether a row, the header, the background or an outside touch closed it, the label
            // and arrow lose their selected state here.
            warehouseListPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDismiss() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10452, null, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10452, null, Void.TYPE);
                        return;
                    }
                    warehouseLabel.setSelected(false);
                    warehouseArrow.setSelected(false);
                }
            });
        }
        // The popup appears before the data arrives, so on first use it shows only the header
        // until loadWarehouses returns.
        warehouseListPopup.showAsDropDown(anchor, 0, 0);
        // An empty adapter, on first use or after resetFilters cleared it, is the only thing that
        // triggers a fetch; a non-empty list is never refreshed here.
        if (warehouseAdapter.getData().size() == 0) {
            loadWarehouses();
        }
        // Marks the label and arrow as open; the dismiss listener above clears both again.
        warehouseLabel.setSelected(true);
        warehouseArrow.setSelected(true);
    }

    /**
     * Opens the category picker below anchor. On first use it builds a breadcrumb indicator above
     * a list, then fetches the category tree whenever the list is empty.
     */
    public void showSortPopup(View anchor) {
        if (PatchProxy.isSupport(new Object[]{anchor}, this, changeQuickRedirect, false, 10424, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{anchor}, this, changeQuickRedirect, false, 10424, new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (sortPopup == null) {
            View contentView = View.inflate(context, R.layout.select_sort_pop, null);
            // Tapping the area outside the list closes the picker and leaves selectedSort as it
            // was.
            contentView.findViewById(R.id.bgView).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10453, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10453, new Class[]{View.class}, Void.TYPE);
                    } else {
                        sortPopup.dismiss();
                    }
                }
            });
            // The MagicIndicator shows the breadcrumb of levels entered so far; "请选择" ("please
            // select") is passed to IndicatorListController as its prompt text.
            MagicIndicator magicIndicator = contentView.findViewById(R.id.magic_indicator);
            // TabCallback lets the breadcrumb move the list: clicking a stored level shows that
            // level's children, and clicking the header shows the root list again.
            sortPicker = new IndicatorListController<MaterialsSortBean.materialTypeTreeBean>(context, "请选择", new IndicatorListController.TabCallback<MaterialsSortBean.materialTypeTreeBean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(MaterialsSortBean.materialTypeTreeBean item, int stair) {
                    if (PatchProxy.isSupport(new Object[]{item, new Integer(stair)}, this, changeQuickRedirect, false, 10434, new Class[]{MaterialsSortBean.materialTypeTreeBean.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{item, Integer.valueOf(stair)}, this, changeQuickRedirect, false, 10434, new Class[]{MaterialsSortBean.materialTypeTreeBean.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // Shows the children of the tapped breadcrumb level and updates the header
                    // count from getChildNum, not from the size of the list.
                    sortAdapter.setNewData(item.getChildren());
                    setSortCountLabel(item.getChildNum());
                }

                @Override
                public void onHeaderClick() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10433, null, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10433, null, Void.TYPE);
                        return;
                    }
                    // The tag holds the top-level list stored by onSortTreeLoaded; before that
                    // response arrives it is null and a header click changes nothing.
                    List initData = (List) sortPicker.getTag();
                    if (initData != null) {
                        sortAdapter.setNewData(initData);
                        setSortCountLabel(initData.size());
                    }
                }

                @Override
                public String getItemTitle(MaterialsSortBean.materialTypeTreeBean item) {
                    if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 10432, new Class[]{MaterialsSortBean.materialTypeTreeBean.class}, String.class)) {
                        return (String) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, 10432, new Class[]{MaterialsSortBean.materialTypeTreeBean.class}, String.class);
                    }
                    return item.getMaterialTypeName();
                }
            });
            // Connects the controller to the indicator view so that addItem calls below appear as
            // new breadcrumb tabs.
            sortPicker.bindIndicator(magicIndicator);

            RecyclerView mRecyclerView = contentView.findViewById(R.id.mRecyclerView);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            sortAdapter = new SelectSortPopupAdapter(new ArrayList());
            View headerView = View.inflate(context, R.layout.item_heigh50_select_all, null);
            // Kept in a field because setSortCountLabel rewrites this header text each time the
            // shown level changes.
            allSortLabel = headerView.findViewById(R.id.name);
            allSortLabel.setGravity(Gravity.CENTER_VERTICAL);
            allSortLabel.setPadding(CommonUtils.dp2px(context, 16.0F), 0, 0, 0);
            headerView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10437, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10437, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    sortPopup.dismiss();
                    // The header selects the deepest category entered so far, not "all"; when
                    // getLastItem returns null, the label becomes "所有分类" (all categories) and
                    // selectedSort stays null.
                    selectedSort = sortPicker.getLastItem();
                    sortLabel.setText(selectedSort == null ? "所有分类" : selectedSort.getMaterialTypeName());
                    callback.applyFilter(false, selectedWarehouse == null, selectedWarehouse, selectedSort == null, selectedSort);
                }
            });
            sortAdapter.addHeaderView(headerView);
            mRecyclerView.setAdapter(sortAdapter);
            sortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 10438, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{adapter, view, Integer.valueOf(position)}, this, changeQuickRedirect, false, 10438, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    MaterialsSortBean.materialTypeTreeBean materialsSort = sortAdapter.getItem(position);
                    // A node with children is a branch: it is added to the breadcrumb and its
                    // children replace the list, and the popup stays open. For example, a node
                    // with three children pushes one tab and shows three rows.
                    if (materialsSort.getChildren().size() > 0) {
                        sortPicker.addItem(materialsSort, true);
                        sortAdapter.setNewData(materialsSort.getChildren());
                        // The header count uses the node's getChildNum value, the same number
                        // shown in brackets on its row.
                        setSortCountLabel(materialsSort.getChildNum());
                    } else {
                        // A node without children is a leaf: it becomes the selection, its name
                        // goes on the label, and the filter is sent with the current warehouse
                        // choice.
                        sortPopup.dismiss();
                        sortLabel.setText(materialsSort.getMaterialTypeName());
                        selectedSort = materialsSort;
                        callback.applyFilter(false, selectedWarehouse == null, selectedWarehouse, selectedSort == null, selectedSort);
                    }
                }
            });

            sortPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sortPopup.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
            sortPopup.setFocusable(true);
            sortPopup.update();
            sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDismiss() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10439, null, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10439, null, Void.TYPE);
                        return;
                    }
                    sortLabel.setSelected(false);
                    sortArrow.setSelected(false);
                }
            });
        }
        // The popup is shown first; an empty list below then sets the header to "全部（0）" until the
        // tree arrives.
        sortPopup.showAsDropDown(anchor, 0, 0);
        sortLabel.setSelected(true);
        sortArrow.setSelected(true);
        // As with warehouses, the tree is requested only when the adapter is empty, on first use
        // or after resetFilters cleared it.
        if (sortAdapter.getData().size() == 0) {
            setSortCountLabel(0);
            loadSortTree();
        }
    }

    /**
     * Writes "全部（n）" ("All (n)") into the category header; for example, 5 gives "全部（5）" with
     * full-width brackets. allSortLabel must already exist, so this works only after showSortPopup
     * has built the popup.
     */
    private void setSortCountLabel(int itemCount) {
        if (PatchProxy.isSupport(new Object[]{new Integer(itemCount)}, this, changeQuickRedirect, false, 10423, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{Integer.valueOf(itemCount)}, this, changeQuickRedirect, false, 10423, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        String value = "全部（" + itemCount + "）";
        allSortLabel.setText(value);
    }

    /**
     * Fetches the project's warehouses and puts them in the picker; an error shows an error toast
     * and leaves the list empty, so the next show tries again.
     */
    private void loadWarehouses() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10425, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10425, null, Void.TYPE);
            return;
        }
        // The project id is put into the URL by fillProjectId and also sent as a form parameter;
        // tagging with context groups the request under that tag in OkGo.
        OkGo.<AllWareHouseBean>post(MaterialWarehouseApi.fillProjectId(MaterialWarehouseApi.selectWarehouseListUrl, String.valueOf(projectId)))
                .tag(context)
                .params("projectId", projectId)
                .execute(new CustomJsonCallBack<AllWareHouseBean>(context, true) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String msg, String code) {
                        if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 10441, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 10441, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        CommonUtils.showErrorToast(context, msg);
                    }

                    @Override
                    public void onDataReceived(AllWareHouseBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 10442, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 10442, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            onWarehousesLoaded(data);
                        }
                    }

                    public void onWarehousesLoaded(AllWareHouseBean bean) {
                        if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 10440, new Class[]{AllWareHouseBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 10440, new Class[]{AllWareHouseBean.class}, Void.TYPE);
                        } else {
                            // setNewData replaces the adapter rows and redraws them; the header
                            // row stays in place.
                            warehouseAdapter.setNewData(bean.getWarehouseList());
                        }
                    }
                });
    }

    /**
     * Fetches the category tree. On success the root list is stored twice: as sortPicker's tag so
     * the breadcrumb header can return to it, and as the adapter's data.
     */
    private void loadSortTree() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10426, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10426, null, Void.TYPE);
            return;
        }
        OkGo.<MaterialsSortBean>post(MaterialWarehouseApi.fillProjectId(MaterialWarehouseApi.getMaterialTypeTreeUrl, String.valueOf(projectId)))
                .tag(context)
                .params("projectId", projectId)
                .execute(new CustomJsonCallBack<MaterialsSortBean>(context, true) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String msg, String code) {
                        if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 10444, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 10444, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        // A failed category fetch shows a warning toast, where a failed warehouse
                        // fetch shows an error toast; the list stays empty, so the next show tries
                        // again.
                        CommonUtils.showWarningToast(context, msg);
                    }

                    @Override
                    public void onDataReceived(MaterialsSortBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 10445, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 10445, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            onSortTreeLoaded(data);
                        }
                    }

                    public void onSortTreeLoaded(MaterialsSortBean bean) {
                        if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 10443, new Class[]{MaterialsSortBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 10443, new Class[]{MaterialsSortBean.class}, Void.TYPE);
                            return;
                        }
                        // The tag must be set before any breadcrumb header click can restore the
                        // root list; the same list object also becomes the adapter data.
                        sortPicker.setTag(bean.getMaterialTypeTree());
                        sortAdapter.setNewData(bean.getMaterialTypeTree());
                        // The root header count is the number of top-level categories, for example
                        // "全部（4）" for four roots.
                        setSortCountLabel(bean.getMaterialTypeTree().size());
                    }
                });
    }

    /**
     * With showAll set, both choices go back to "all", the labels are reset and both lists are
     * emptied so that the next popup show fetches them again. In every case the current filter is
     * then sent with true as the first argument.
     */
    public void resetFilters(boolean showAll) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(showAll)}, this, changeQuickRedirect, false, 10419, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{Boolean.valueOf(showAll)}, this, changeQuickRedirect, false, 10419, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (showAll) {
            warehouseLabel.setText("所有仓库");
            selectedWarehouse = null;
            // The adapters are null until their popup is first shown, so they are cleared only
            // when they exist.
            if (warehouseAdapter != null) {
                // Clearing getData in place and then notifying keeps the adapter's own list
                // object, so later setNewData calls and the size check in the show methods still
                // see it.
                warehouseAdapter.getData().clear();
                warehouseAdapter.notifyDataSetChanged();
            }
            sortLabel.setText("所有分类");
            selectedSort = null;
            if (sortAdapter != null) {
                sortAdapter.getData().clear();
                sortAdapter.notifyDataSetChanged();
                // The breadcrumb starts again at the root level on the next show.
                sortPicker.clear();
            }
        }
        // Also runs when showAll is false, sending the current choices unchanged; this is the only
        // applyFilter call with true as its first argument.
        callback.applyFilter(true, selectedWarehouse == null, selectedWarehouse, selectedSort == null, selectedSort);
    }

    // Loads the warehouse list, then shows the management menu below the given label.
    public void refreshSortAvailability(TextView latestCheckLabel) {
        if (PatchProxy.isSupport(new Object[]{latestCheckLabel}, this, changeQuickRedirect, false, 10420, new Class[]{TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{latestCheckLabel}, this, changeQuickRedirect, false, 10420, new Class[]{TextView.class}, Void.TYPE);
            return;
        }
        // Uses the same warehouse-list request as loadWarehouses but passes false as
        // CustomJsonCallBack's second argument, and it never writes the result into
        // warehouseAdapter.
        OkGo.<AllWareHouseBean>post(MaterialWarehouseApi.fillProjectId(MaterialWarehouseApi.selectWarehouseListUrl, String.valueOf(projectId)))
                .tag(context)
                .params("projectId", projectId)
                .execute(new CustomJsonCallBack<AllWareHouseBean>(context, false) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String msg, String code) {
                        if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 10430, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 10430, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        // On failure only a toast appears and the management menu is not opened.
                        CommonUtils.showErrorToast(context, msg);
                    }

                    @Override
                    public void onDataReceived(AllWareHouseBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 10431, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 10431, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            onWarehouseListChecked(data);
                        }
                    }

                    public void onWarehouseListChecked(AllWareHouseBean bean) {
                        if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 10429, new Class[]{AllWareHouseBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 10429, new Class[]{AllWareHouseBean.class}, Void.TYPE);
                        } else {
                            // A null or empty warehouse list gives canEdit false, so the menu
                            // shows only the warehouse entry at 80dp; one or more warehouses shows
                            // all three entries at 180dp.
                            showWarehouseMenu(latestCheckLabel, bean.getWarehouseList() != null && bean.getWarehouseList().size() > 0);
                        }
                    }
                });
    }

    /**
     * Row adapter for the warehouse picker; each row shows the warehouse name and sets the label's
     * selected state from the bean's select flag.
     */
    static class SelectWarehousePopupAdapter extends BaseQuickAdapter<AllWareHouseBean.WarehouseListBean, BaseViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public SelectWarehousePopupAdapter(@Nullable List<AllWareHouseBean.WarehouseListBean> data) {
            super(R.layout.item_select_warehouse_popup, data);
        }

        /**
         * Gets the row's name label from the holder, sets its text and sets its selected state
         * from isSelect.
         */
        protected void convertWarehouseItem(BaseViewHolder helper, AllWareHouseBean.WarehouseListBean item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 10458, new Class[]{BaseViewHolder.class, AllWareHouseBean.WarehouseListBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 10458, new Class[]{BaseViewHolder.class, AllWareHouseBean.WarehouseListBean.class}, Void.TYPE);
                return;
            }
            TextView nameLabel = helper.getView(R.id.warehouse_name);
            nameLabel.setText(item.getWarehouseName());
            nameLabel.setSelected(item.isSelect());
        }

        /**
         * Sets select to false on every row bean but does not call notifyDataSetChanged, so rows
         * already on screen keep their look until they are bound again.
         */
        public void clearSelection() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10457, null, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10457, null, Void.TYPE);
                return;
            }
            for (AllWareHouseBean.WarehouseListBean item : getData()) {
                item.setSelect(false);
            }
        }

        /**
         * The binding hook of BaseQuickAdapter, called for each visible row; after the guard it
         * passes the work to convertWarehouseItem.
         */
        @Override
        protected void convert(BaseViewHolder baseViewHolder, AllWareHouseBean.WarehouseListBean warehouseListBean) {
            if (PatchProxy.isSupport(new Object[]{baseViewHolder, warehouseListBean}, this, changeQuickRedirect, false, 10459, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{baseViewHolder, warehouseListBean}, this, changeQuickRedirect, false, 10459, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
            } else {
                convertWarehouseItem(baseViewHolder, warehouseListBean);
            }
        }
    }

    /**
     * Row adapter for category nodes; it reuses the warehouse row layout and its warehouse_name
     * label.
     */
    static class SelectSortPopupAdapter extends BaseQuickAdapter<MaterialsSortBean.materialTypeTreeBean, BaseViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public SelectSortPopupAdapter(@Nullable List<MaterialsSortBean.materialTypeTreeBean> data) {
            super(R.layout.item_select_warehouse_popup, data);
        }

        protected void convertSortItem(BaseViewHolder helper, MaterialsSortBean.materialTypeTreeBean item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 10455, new Class[]{BaseViewHolder.class, MaterialsSortBean.materialTypeTreeBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 10455, new Class[]{BaseViewHolder.class, MaterialsSortBean.materialTypeTreeBean.class}, Void.TYPE);
                return;
            }
            TextView nameLabel = helper.getView(R.id.warehouse_name);
            // Adds the child count to the name in full-width brackets; for example, a node with
            // name "钢材" and getChildNum 3 shows "钢材（3）".
            nameLabel.setText(item.getMaterialTypeName() + "（" + item.getChildNum() + "）");
            nameLabel.setSelected(item.isSelect());
        }

        /**
         * Resets the select flag of every loaded node at the current level; like the warehouse
         * version, it does not refresh the rows.
         */
        public void clearSelection() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10454, null, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10454, null, Void.TYPE);
                return;
            }
            for (MaterialsSortBean.materialTypeTreeBean item : getData()) {
                item.setSelect(false);
            }
        }

        /**
         * BaseQuickAdapter calls this to bind each category row; after the guard it passes the
         * work to convertSortItem.
         */
        @Override
        protected void convert(BaseViewHolder baseViewHolder, MaterialsSortBean.materialTypeTreeBean materialTypeTreeBean) {
            if (PatchProxy.isSupport(new Object[]{baseViewHolder, materialTypeTreeBean}, this, changeQuickRedirect, false, 10456, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{baseViewHolder, materialTypeTreeBean}, this, changeQuickRedirect, false, 10456, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
            } else {
                convertSortItem(baseViewHolder, materialTypeTreeBean);
            }
        }
    }
}
