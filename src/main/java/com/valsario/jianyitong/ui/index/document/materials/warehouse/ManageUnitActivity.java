/*
 * Shows the material units of one project and lets the user pick one, which is returned to the
 * caller as the activity result. onCreate reads projectId, binds views, sets up the title and
 * tabs, then posts a request whose response goes through showUnitList into refreshUnits.
 * refreshUnits builds the adapter on first use and only replaces its data later. The edit button
 * and the list footer both open AddUnitActivity with the current list under request code 1, and a
 * list returned from there replaces the shown one.
 */
package com.valsario.jianyitong.ui.index.document.materials.warehouse;

import android.content.Intent;
import android.os.Bundle;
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.materials.UnitAdapter;
import com.valsario.jianyitong.api.MaterialWarehouseApi;
import com.valsario.jianyitong.model.materials.MaterialsUnit;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.IndicatorListController;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ManageUnitActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * Robust patch hook used by every guard in this class; each anonymous class declares its own
     * so it can be patched on its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Read from the "projectId" extra, 0 when the extra is absent, and sent both with the unit
     * request and to the editor.
     */
    private long projectId;
    /**
     * Null until the first list arrives; refreshUnits uses that to choose between building the
     * list and refilling it.
     */
    private UnitAdapter adapter;
    private IndicatorListController<String> tabHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // If a loaded patch claims this method, the patch runs instead and the method returns
        // without doing any of the setup below.
        if(PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10269, new Class[]{Bundle.class}, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10269, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit_manage);
        // Binding has to come before initTitle and initTabs, which use mTitleView and
        // magicIndicator.
        ButterKnife.bind(this);
        projectId = getIntent().getLongExtra("projectId",0);
        initTitle();
        initTabs();
        // The Boolean true is only handed on as the tag object given to CustomJsonCallBack.
        loadUnits(true);
    }

    /**
     * The edit button opens the editor with isAdd false; the list footer is the path that opens it
     * with isAdd true.
     */
    @OnClick(R.id.edit)
    public void onViewClicked() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10270, null, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10270, null, Void.TYPE);
            return;
        }
        openUnitEditor(false);
    }

    private void initTabs() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10272, null, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10272, null, Void.TYPE);
            return;
        }
        // The controller gets a single fixed label and this callback; item clicks cast the item to
        // String, and titles are the strings themselves through titleOf.
        tabHelper = new IndicatorListController<>(this, "全部", new IndicatorListController.TabCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void selectItem(String item, int position) {

            }

            @Override
            public void onItemClick(Object item, int position) {
                if(PatchProxy.isSupport(new Object[]{item, position}, this, changeQuickRedirect, false, 10280, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{item, position}, this, changeQuickRedirect, false, 10280, new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
                } else {
                    selectItem((String) item, position);
                }
            }

            @Override
            public String getItemTitle(Object data) {
                if(PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 10281, new Class[]{Object.class}, String.class)){
                    return (String) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 10281, new Class[]{Object.class}, String.class);
                } else {
                    // Every tab item is taken to be a String; an item of another type would throw
                    // ClassCastException here.
                    return titleOf((String) data);
                }
            }

            @Override
            public void onHeaderClick() {

            }

            public String titleOf(String item) {
                return item;
            }
        });
        // Attaching the controller to magicIndicator is what shows the tabs, which is why the view
        // has to be bound first.
        tabHelper.bindIndicator(magicIndicator);
    }

    private void initTitle() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10271, null, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10271, null, Void.TYPE);
        } else{
            // Passing this as the listener sends the left icon's click to onClick, which finishes
            // the screen.
            mTitleView.setTitleWithLeftIcon("单位", R.drawable.ic_close_blank, this);
        }
    }

    private void openUnitEditor(boolean isAdd) {
        if(PatchProxy.isSupport(new Object[]{isAdd}, this, changeQuickRedirect, false, 10273, new Class[]{Boolean.TYPE}, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{isAdd}, this, changeQuickRedirect, false, 10273, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else{
            Intent intent = new Intent(this, AddUnitActivity.class);
            // Before the first response the adapter is null, so the editor receives an empty list
            // instead of none.
            if (null != adapter) {
                intent.putParcelableArrayListExtra("parcelable_list", (ArrayList) adapter.getData());
            } else {
                intent.putParcelableArrayListExtra("parcelable_list", new ArrayList());
            }
            intent.putExtra("projectId", projectId);
            intent.putExtra("is_add", isAdd);
            // Request code 1 is the value onActivityResult checks before it takes the returned
            // list.
            startActivityForResult(intent, 1);
        }
    }

    private void refreshUnits(List<MaterialsUnit.UnitList> units) {
        if(PatchProxy.isSupport(new Object[]{units}, this, changeQuickRedirect, false, 10274, new Class[]{List.class}, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{units}, this, changeQuickRedirect, false, 10274, new Class[]{List.class}, Void.TYPE);
        } else{
            // The first call builds the layout manager, adapter, footer and click listeners once;
            // later calls only swap the data, so the footer and listeners are never added twice.
            if (null == adapter) {
                mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                adapter = new UnitAdapter(units, false);
                // The footer row is inflated without a parent and added below the items; tapping
                // it opens the editor in add mode.
                View emptyView = View.inflate(this, R.layout.item_sort_add_layout, null);
                adapter.addFooterView(emptyView);
                emptyView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    public void onClick(View v) {
                        if(PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10282, new Class[]{View.class}, Void.TYPE)){
                            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10282, new Class[]{View.class}, Void.TYPE);
                        } else {
                            openAddUnit(ManageUnitActivity.this, true);
                        }
                    }
                });
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if(PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 10283, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)){
                            PatchProxy.accessDispatchVoid(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 10283, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
                        } else{
                            // Reads the tapped row from the activity's adapter, puts it under
                            // "parcelable_data", sets RESULT_OK and closes, so this screen acts as
                            // a picker for whoever started it.
                            MaterialsUnit.UnitList unitList = getAdapter(ManageUnitActivity.this).getItem(position);
                            Intent data = new Intent();
                            data.putExtra("parcelable_data", unitList);
                            setResult(RESULT_OK, data);
                            finish();
                        }
                    }
                });
                mRecyclerView.setAdapter(adapter);
            } else {
                // Later loads, including a list returned by the editor, land here and replace the
                // adapter's data.
                adapter.setNewData(units);
            }
        }
    }

    private void loadUnits(Object tag) {
        if(PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, 10277, new Class[]{Object.class}, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{tag}, this, changeQuickRedirect, false, 10277, new Class[]{Object.class}, Void.TYPE);
        } else{
            // The project id is filled into the URL and also sent as the "projectId" parameter;
            // the request is tagged with this activity.
            OkGo.<MaterialsUnit>post(MaterialWarehouseApi.fillProjectId(MaterialWarehouseApi.selectAllUnitUrl, String.valueOf(projectId)))
                    .tag(this)
                    .params("projectId", projectId)
                    .execute(new CustomJsonCallBack<MaterialsUnit>(this,tag) {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onDataReceived(MaterialsUnit unit) {
                            if(PatchProxy.isSupport(new Object[]{unit}, this, changeQuickRedirect, false, 10286, new Class[]{Object.class}, Void.TYPE)){
                                PatchProxy.accessDispatchVoid(new Object[]{unit}, this, changeQuickRedirect, false, 10286, new Class[]{Object.class}, Void.TYPE);
                            } else{
                                // A successful response runs applyUnits, then showUnitList, then
                                // refreshUnits, so the first response creates the adapter and
                                // later ones replace its data.
                                applyUnits(unit);
                            }
                        }

                        @Override
                        public void showError(String msg, String code) {
                            if(PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 10285, new Class[]{String.class, String.class}, Void.TYPE)){
                                PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 10285, new Class[]{String.class, String.class}, Void.TYPE);
                            } else{
                                // On failure only a toast with the returned message is shown; the
                                // list keeps what it showed before.
                                showPromptToast(msg);
                            }
                        }

                        public void applyUnits(MaterialsUnit unit) {
                            if(PatchProxy.isSupport(new Object[]{unit}, this, changeQuickRedirect, false, 10284, new Class[]{MaterialsUnit.class}, Void.TYPE)){
                                PatchProxy.accessDispatchVoid(new Object[]{unit}, this, changeQuickRedirect, false, 10284, new Class[]{MaterialsUnit.class}, Void.TYPE);
                            } else{
                                // Uses the static helper with the outer activity because this code
                                // runs inside the request callback, not inside the activity.
                                showUnitList(ManageUnitActivity.this, unit.getUnitList());
                            }
                        }
                    });
        }
    }

    /**
     * Static helpers that take the activity as an argument; the anonymous listeners and callbacks
     * reach the private adapter and methods of ManageUnitActivity.this through them.
     */
    public static UnitAdapter getAdapter(ManageUnitActivity context) {
        return context.adapter;
    }

    public static void openAddUnit(ManageUnitActivity context, boolean isAdd) {
        // Static methods pass no receiver and tell the patch dispatcher that the call is static.
        if(PatchProxy.isSupport(new Object[]{context, new Boolean(isAdd)}, null, changeQuickRedirect, true, 10278, new Class[]{ManageUnitActivity.class, Boolean.TYPE}, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{context, new Boolean(isAdd)}, null, changeQuickRedirect, true, 10278, new Class[]{ManageUnitActivity.class, Boolean.TYPE}, Void.TYPE);
        }else{
            context.openUnitEditor(isAdd);
        }
    }

    public static void showUnitList(ManageUnitActivity context, List<MaterialsUnit.UnitList> units) {
        if(PatchProxy.isSupport(new Object[]{context, units}, null, changeQuickRedirect, true, 10279, new Class[]{ManageUnitActivity.class, List.class}, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{context, units}, null, changeQuickRedirect, true, 10279, new Class[]{ManageUnitActivity.class, List.class}, Void.TYPE);
        } else{
            context.refreshUnits(units);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if(PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 10275, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 10275, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else{
            super.onActivityResult(requestCode, resultCode, data);
            // Only a successful return from the request-code-1 editor that carries data replaces
            // the list; a cancel leaves it as it was.
            if (resultCode == RESULT_OK && requestCode == 1 && data != null) {
                // The returned "parcelable_list" replaces the shown units; if the adapter is still
                // null, this call builds it.
                refreshUnits(data.getParcelableArrayListExtra("parcelable_list"));
            }
        }
    }

    @Override
    public void onClick(View v) {
        if(PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10276, new Class[]{View.class}, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10276, new Class[]{View.class}, Void.TYPE);
        } else if (v.getId() == R.id.left_view) {
            finish();
        }
    }
}
