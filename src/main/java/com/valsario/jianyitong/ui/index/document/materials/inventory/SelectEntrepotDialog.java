/*
 * Shows a bottom sheet that lets the user pick a warehouse for a project and returns the chosen id
 * and name to a listener. onCreate sets up the layout and binds views, then calls loadWarehouses,
 * which posts the projectId and, on success, stores the warehouse list and passes a parallel list
 * of names through updateWheel to setupWheel. setupWheel fills the wheel, moves it to the name
 * given earlier via setSelectedName and registers listeners that keep selectedIndex and
 * selectedWarehouseName in step with the wheel. On confirm, onClick reads the warehouse at
 * selectedIndex, so warehouseList and the wheel's names must share one order.
 */
package com.valsario.jianyitong.ui.index.document.materials.inventory;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.StringWheelAdapter;
import com.valsario.jianyitong.api.MaterialWarehouseApi;
import com.valsario.jianyitong.model.materials.AllWareHouseBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.util.CalendarTextUtil;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.ListUtils;
import com.valsario.jianyitong.view.wheelview.OnWheelScrollListener;
import com.valsario.jianyitong.view.wheelview.WheelView;

import java.util.ArrayList;
import java.util.List;

public class SelectEntrepotDialog extends Dialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String initialWarehouse;
    /**
     * Filled only when the server returns a non-empty list; it stays null otherwise, which is the
     * condition onClick checks before reading from it.
     */
    List<AllWareHouseBean.WarehouseListBean> warehouseList;
    private String projectId;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.tv_affirm)
    TextView tvAffirm;
    @BindView(R.id.wheelView)
    WheelView wheelView;
    /**
     * Name passed to the listener on confirm; setupWheel first sets it to item 0, and each wheel
     * change replaces it with the current item's text.
     */
    private String selectedWarehouseName;
    private WarehouseSelectListener listener;
    /**
     * Name to preselect, given by setSelectedName; it is read only when setupWheel runs, so it has
     * to be set before the warehouse data arrives.
     */
    private String selectedName;
    private StringWheelAdapter wheelAdapter;
    /**
     * Position in both warehouseList and the wheel; it starts at 0 and is moved by
     * selectInitialItem and by every wheel change.
     */
    private int selectedIndex;

    /**
     * Receives the id of the warehouse at selectedIndex and the name held in selectedWarehouseName
     * when the user confirms.
     */
    public interface WarehouseSelectListener {
        void onWarehouseSelected(String warehouseId, String warehouseName);
    }

    public SelectEntrepotDialog(Activity activity, String warehouseName, String projectId, WarehouseSelectListener listener) {
        // The sheet_dialog style is applied here; the width and gravity are set later in onCreate.
        super(activity, R.style.sheet_dialog);
        this.initialWarehouse = warehouseName;
        this.projectId = projectId;
        this.listener = listener;
    }


    /**
     * Scans every name without stopping early, so when names repeat the last match wins; for names
     * ["A","B","B"] and selectedName "B", selectedIndex ends as 2.
     */
    private void selectInitialItem(ArrayList<String> warehouseNames) {
        if (PatchProxy.isSupport(new Object[]{warehouseNames}, this, changeQuickRedirect, false, 9671, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{warehouseNames}, this, changeQuickRedirect, false, 9671, new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        // With no list or no preset name, selectedIndex keeps its current value, which is 0 on
        // first load.
        if (warehouseNames != null && selectedName != null) {
            for (int i = 0; i < warehouseNames.size(); i++) {
                String warehouseName = warehouseNames.get(i);
                if (warehouseName.equals(selectedName)) {
                    selectedIndex = i;
                }
            }
        }

    }

    /**
     * The projectId goes into the URL through fillProjectId and is also sent as a form parameter;
     * the request is tagged with the dialog instance.
     */
    private void loadWarehouses() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9667, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9667, null, Void.TYPE);
            return;
        }
        OkGo.<AllWareHouseBean>post(MaterialWarehouseApi.fillProjectId(MaterialWarehouseApi.selectWarehouseListUrl, String.valueOf(projectId))).tag(this)
                .params("projectId", projectId)
                .execute(new CustomJsonCallBack<AllWareHouseBean>(getContext(), true) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String errorMsg, String errCode) {
                        if (PatchProxy.isSupport(new Object[]{errorMsg, errCode}, this, changeQuickRedirect, false, 9675, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errCode}, this, changeQuickRedirect, false, 9675, new Class[]{String.class, String.class}, Void.TYPE);
                        } else {
                            // Errors only show a toast; warehouseList stays null, so a later
                            // confirm reports that no data exists.
                            CommonUtils.showErrorToast(SelectEntrepotDialog.this.getContext(), errorMsg);
                        }
                    }

                    @Override
                    public void onDataReceived(AllWareHouseBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 9676, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 9676, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            applyWarehouses(data);
                        }
                    }

                    public void applyWarehouses(AllWareHouseBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 9674, new Class[]{AllWareHouseBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 9674, new Class[]{AllWareHouseBean.class}, Void.TYPE);
                            return;
                        }
                        // An empty or missing list returns before warehouseList is assigned, so
                        // the wheel is never filled and confirm takes the no-data branch.
                        if (ListUtils.isEmpty(data.getWarehouseList()))
                            return;
                        // A fresh list each time replaces any earlier result instead of appending
                        // to it.
                        warehouseList = new ArrayList<>();
                        warehouseList.addAll(data.getWarehouseList());
                        // Names are built in the same order as warehouseList, so position i on the
                        // wheel maps to warehouseList.get(i); for [A(id 1), B(id 2)] picking "B"
                        // gives index 1 and id 2.
                        ArrayList<String> warehouseNames = new ArrayList<>();
                        for (int i = 0; i < data.getWarehouseList().size(); i++) {
                            warehouseNames.add(data.getWarehouseList().get(i).getWarehouseName());
                        }
                        SelectEntrepotDialog.updateWheel(SelectEntrepotDialog.this, warehouseNames);
                    }
                });
    }

    /**
     * Static entry used by the anonymous callback to reach the private setupWheel of the given
     * dialog instance.
     */
    public static void updateWheel(SelectEntrepotDialog dialog, ArrayList<String> warehouseNames) {
        if (PatchProxy.isSupport(new Object[]{dialog, warehouseNames}, null, changeQuickRedirect, true, 9673, new Class[]{SelectEntrepotDialog.class, ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{dialog, warehouseNames}, null, changeQuickRedirect, true, 9673, new Class[]{SelectEntrepotDialog.class, ArrayList.class}, Void.TYPE);
            return;
        }

        dialog.setupWheel(warehouseNames);
    }

    /**
     * Runs on each wheel change and reads the wheel's current item instead of newValue, then
     * updates the stored name and index and re-highlights that item in the adapter.
     */
    private void onItemChanged(WheelView wheel, int oldValue, int newValue) {
        if (PatchProxy.isSupport(new Object[]{wheel, Integer.valueOf(oldValue), Integer.valueOf(newValue)}, this, changeQuickRedirect, false, 9672, new Class[]{WheelView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{wheel, Integer.valueOf(oldValue), Integer.valueOf(newValue)}, this, changeQuickRedirect, false, 9672, new Class[]{WheelView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        String item = (String) wheelAdapter.getItemText(wheel.getCurrentItem());
        selectedWarehouseName = item;
        selectedIndex = wheel.getCurrentItem();
        CalendarTextUtil.highlightSelected(item, wheelAdapter);
    }

    private void setupWheel(ArrayList<String> warehouseNames) {
        if (PatchProxy.isSupport(new Object[]{warehouseNames}, this, changeQuickRedirect, false, 9668, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{warehouseNames}, this, changeQuickRedirect, false, 9668, new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        // Must come before the adapter is built and the wheel positioned, because setCurrentItem
        // below uses the index it computes.
        selectInitialItem(warehouseNames);
        // The adapter is created with the names and the selected and normal text sizes from
        // CalendarTextUtil, so the highlighted item can be drawn at the larger size.
        wheelAdapter = new StringWheelAdapter(getContext(), warehouseNames, 0, CalendarTextUtil.selectedTextSize, CalendarTextUtil.normalTextSize);
        wheelView.setViewAdapter(wheelAdapter);
        // For a preset name "B" in ["A","B"], the wheel starts on index 1 while selectedIndex is
        // already 1.
        wheelView.setCurrentItem(selectedIndex);
        // The stored name is taken from the item at the index the wheel was just
        // moved to.
        String item = (String) wheelAdapter.getItemText(selectedIndex);
        selectedWarehouseName = item;
        // The listeners are registered only after the initial positioning above, and each call to
        // setupWheel registers another pair.
        wheelView.addChangingListener((wheel, oldValue, newValue) -> {
            onItemChanged(wheel, oldValue, newValue);
        });

        wheelView.addScrollingListener(new OnWheelScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                if (PatchProxy.isSupport(new Object[]{wheel}, this, changeQuickRedirect, false, 9677, new Class[]{WheelView.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{wheel}, this, changeQuickRedirect, false, 9677, new Class[]{WheelView.class}, Void.TYPE);
                } else {
                    // At the end of a scroll the current item is highlighted again, matching what
                    // onItemChanged does during the movement.
                    String currentText = (String) wheelAdapter.getItemText(wheel.getCurrentItem());
                    CalendarTextUtil.highlightSelected(currentText, wheelAdapter);
                }
            }
        });
    }

    /**
     * Only moves the wheel back to the first item; before onCreate has bound the views wheelView
     * is null and nothing happens.
     */
    public void resetToFirst() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9666, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9666, null, Void.TYPE);
            return;
        }
        if (wheelView != null) {
            wheelView.setCurrentItem(0);
        }
    }

    /**
     * Takes effect only if called before setupWheel runs on arrival of the data.
     */
    public void setSelectedName(String name) {
        selectedName = name;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 9670, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 9670, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            case R.id.tv_exit:
                dismiss();
                break;
            // Confirm always dismisses the dialog, whether or not data exists and whether or not a
            // listener is set.
            case R.id.tv_affirm:
                if (warehouseList == null) {
                    CommonUtils.showErrorToast(getContext(), "暂无仓库数据");
                } else {
                    if (listener != null)
                        listener.onWarehouseSelected(warehouseList.get(selectedIndex).getWarehouseId(), selectedWarehouseName);
                }
                dismiss();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9665, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9665, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView, since the fields are looked up in the
        // window's views.
        setContentView(R.layout.dialog_select_entrepot_list);
        ButterKnife.bind(this);
        // The window attributes are set to the full screen width and bottom gravity, which makes
        // the dialog appear as a bottom sheet.
        getWindow().getAttributes().width = getContext().getResources().getDisplayMetrics().widthPixels;
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        tvExit.setOnClickListener(this);
        tvAffirm.setOnClickListener(this);
        // Loading starts only after binding, because the response handler fills wheelView.
        loadWarehouses();
    }

    @Override
    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9669, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9669, null, Void.TYPE);
            return;
        }
        // The wheel call runs after super.show and only when the views are already bound, so the
        // first show before onCreate has bound them skips it.
        super.show();
        if (wheelView != null) {
            wheelView.scroll(0, 0);
        }
    }
}
