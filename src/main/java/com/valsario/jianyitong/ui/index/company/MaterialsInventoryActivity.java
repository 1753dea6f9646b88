/*
 * Shows a company's paged list of material inventory entries and lets a permitted user add, rename
 * and delete entries locally before saving them to the server. loadItems posts companyId and a
 * page index, then fills two lists: the working list items and a cloned snapshot, originalItems.
 * MyAdapter displays only the entries in items that are not flagged as deleted. Renames change
 * entries in place and deletions only flag them; additions get negative temporary ids and are also
 * tracked in addedItems so that a refresh keeps them. hasChanges compares items with the snapshot
 * to decide whether leaving should ask to save, and a successful save clears the additions and
 * reloads page one.
 */
package com.valsario.jianyitong.ui.index.company;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.InventoryEditDialog;
import com.valsario.jianyitong.dialog.standard.StandardDialog_A_1;
import com.valsario.jianyitong.dialog.standard.callback.DialogActionListener;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.PaymentinventorybycompanyBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.util.RefreshHelper;
import com.valsario.jianyitong.util.SelectionCallback;
import com.valsario.jianyitong.util.ValueCallback;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 材料清单
 *
 */
public class MaterialsInventoryActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener,
        com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    /**
     * When this redirect is set, PatchProxy can take over any method here. Every method first asks
     * PatchProxy.isSupport; if it answers true, the arguments go to accessDispatch or
     * accessDispatchVoid, its result is returned and the body below is skipped. Each anonymous
     * class carries its own redirect field and is checked the same way.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TitleView titleView;
    /**
     * Holds the most recent add dialog; a new one is built on every click of the add button.
     */
    private InventoryEditDialog inputDialog;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private Button addButton;
    private View loadErrorView;
    /**
     * Rebuilt on every call to showSaveDialog rather than reused.
     */
    private StandardDialog_A_1 saveDialog;
    /**
     * Created in initViews, so setListeners, which registers the row callbacks on it, must run
     * afterwards.
     */
    private MyAdapter adapter;
    /**
     * True while the list is in manage mode. It drives the add button's visibility, the title's
     * right text, and whether rows show their edit and delete controls.
     */
    private boolean editing;
    /**
     * Read from the launching intent, -1 when the extra is absent, and sent with every load and
     * with both saves.
     */
    private int companyId;
    /**
     * Only ever incremented, never reset, so temporary ids stay unique even after a save clears
     * addedItems.
     */
    private int tempIdCounter;
    /**
     * Page of the latest successful load. It changes only in onLoadSuccess, so a failed load-more
     * leaves it as it was and the next attempt asks for the same page again.
     */
    private int pageIndex = 1;
    /**
     * Taken from the page info of the last response; when true, a load-more gesture shows a toast
     * instead of posting.
     */
    private boolean lastPage;
    /**
     * Entries added in this session and not yet saved. They are re-appended to items after a
     * refresh and cleared only after a successful save.
     */
    private List<PaymentinventorybycompanyBean.DataBean.PaymentInventoryListBean> addedItems = new ArrayList<>();
    /**
     * Working list behind the screen: server entries, local additions, and entries flagged with
     * setDel(true). Flagged entries stay here so hasChanges and the save methods can still see
     * them while the adapter hides them.
     */
    private List<PaymentinventorybycompanyBean.DataBean.PaymentInventoryListBean> items = new ArrayList<>();
    /**
     * Clones of the server entries in load order, without additions; hasChanges compares items
     * against it position by position.
     */
    private List<PaymentinventorybycompanyBean.DataBean.PaymentInventoryListBean> originalItems = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6465, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6465, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.materialsinventory_activity);
        // Views are bound first, listeners next (they need the adapter and refresh layout created
        // here), and the first load last because it fills that adapter.
        initViews();
        setListeners();
        initData();
    }

    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6468, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6468, null, Void.TYPE);
            return;
        }
        initTitle();
        companyId = getIntent().getIntExtra("companyId", -1);
        // First load of page 1 uses loadType 0, the only type that hands loadErrorView to the
        // callback.
        loadItems(0, pageIndex);
    }

    private void setListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6467, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6467, null, Void.TYPE);
            return;
        }
        addButton.setOnClickListener(this);
        // The value received is the inventory id of the row the adapter just removed from its own
        // list, despite the parameter's name.
        adapter.setDeleteListener(new SelectionCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSelected(int index) {
                if (PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, false, 6481, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 6481, new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Entries are flagged, not removed, so submitInventoryChanges can still send the
                // ids of existing ones and hasChanges notices the deletion while the list sizes
                // stay equal.
                for (PaymentinventorybycompanyBean.DataBean.PaymentInventoryListBean item : items) {
                    if (item.getInventoryId() == index) {
                        item.setDel(true);
                    }
                }
            }
        });
        // Receives an adapter position. Once rows are deleted, the adapter's filtered list no
        // longer lines up with items, so the entry is fetched through getItem and matched back
        // into items by inventory id.
        adapter.setEditListener(new SelectionCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSelected(int index) {
                if (PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, false, 6482, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 6482, new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                PaymentinventorybycompanyBean.DataBean.PaymentInventoryListBean item = adapter.getItem(index);
                InventoryEditDialog dialog = new InventoryEditDialog(MaterialsInventoryActivity.this, new ValueCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onValue(String name) {
                        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, 6483, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{name}, this, changeQuickRedirect, false, 6483, new Class[]{String.class}, Void.TYPE);
                            return;
                        }
                        // Setting the name on the adapter's entry updates the row text. The loop
                        // then applies it to the first entry in items with the same id; for a
                        // temporary id such as -2, that is the added entry itself.
                        item.setInventoryName(name);
                        for (PaymentinventorybycompanyBean.DataBean.PaymentInventoryListBean bean : items) {
                            if (bean.getInventoryId() == item.getInventoryId()) {
                                bean.setInventoryName(name);
                                break;
                            }
                        }
                        // Only this row is redrawn. Nothing is sent until a save, and hasChanges
                        // will now see the differing name against the snapshot.
                        adapter.notifyItemChanged(index);
                    }
                });
                // Pre-fills the dialog with the current name so the user edits it rather than
                // retyping it.
                dialog.enableEditMode(item.getInventoryName());
                dialog.show();
            }
        });
        // The activity itself is registered twice; its onRefresh and onLoadMore overrides below start a refresh and
        // a load-more respectively.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6466, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6466, null, Void.TYPE);
            return;
        }
        titleView = (TitleView) findViewById(R.id.titleView);
        recyclerView = (RecyclerView) findViewById(R.id.recycleView);
        addButton = (Button) findViewById(R.id.add);
        loadErrorView = findViewById(R.id.loadErrorView);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts empty; rows appear only after the first load calls setItems.
        adapter = new MyAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    private void initTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6469, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6469, null, Void.TYPE);
            return;
        }
        // Users with this permission get the right-hand "管理" text, which onClick handles as
        // right_view; others get only the back icon.
        if (PermissionManager.checkPermission("company.finance.payment.inventory.operation")) {
            titleView.setTitleWithLeftIconAndRightText("材料清单", R.drawable.ic_back, "管理", this, this);
        } else {
            titleView.setTitleWithLeftIcon("材料清单", R.drawable.ic_back, this);
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6470, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 6470, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The activity is the click listener for both the add button and the title, so one switch
        // on the view id routes all three actions.
        switch (v.getId()) {
            case R.id.add:
                // Each press builds a fresh dialog whose callback appends the new entry to both
                // addedItems and items.
                inputDialog = new InventoryEditDialog(this, new ValueCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onValue(String name) {
                        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, 6484, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{name}, this, changeQuickRedirect, false, 6484, new Class[]{String.class}, Void.TYPE);
                            return;
                        }
                        PaymentinventorybycompanyBean.DataBean.PaymentInventoryListBean addedItem
                                = new PaymentinventorybycompanyBean.DataBean.PaymentInventoryListBean();

                        addedItem.setInventoryName(name);
                        /**
                         * 给新建的清单项设置临时id。id为负值，保存时区分是新建的清单项，
                         * 再与原有清单项进行比较时，临时id不会与数据库中的id重合。
                         */
                        addedItem.setInventoryId(-(++tempIdCounter));
                        addedItems.add(addedItem);
                        items.add(addedItem);
                        // The whole list is re-sent so the adapter rebuilds its filtered copy;
                        // passing editing keeps the row controls visible.
                        adapter.setItems(items, editing);
                    }
                });
                inputDialog.show();
                break;
            case R.id.right_view:
                // Entering manage mode switches the right text to "保存" so the next click on it
                // saves, and setEnableRefresh(false) is applied to the refresh layout until manage mode ends.
                if (!editing) {
                    addButton.setVisibility(View.VISIBLE);
                    titleView.setTitleWithLeftIconAndRightText("材料清单", R.drawable.ic_back, "保存", this, this);
                    editing = true;
                    adapter.setEditMode(true);
                    refreshLayout.setEnableRefresh(false);
                } else {
                    // A second click saves every remaining name without closing the screen; the
                    // save callback is what leaves manage mode.
                    saveInventoryNames(false);
                }
                break;
            case R.id.left_view:
                // Unlike handleBack, the back icon does not leave manage mode first: with unsaved
                // edits it asks whether to save, otherwise it closes.
                if (hasChanges()) {
                    showSaveDialog();
                } else {
                    finish();
                }
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{keyCode, event}, this, changeQuickRedirect, false, 6479, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 6479, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
        }
        // Back is handed to handleBack before the default handling in super.onKeyDown is reached.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void handleBack() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6480, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6480, null, Void.TYPE);
            return;
        }
        // The first back in manage mode only leaves it, neither saving nor discarding. The edits
        // stay in items, so a later back finds them through hasChanges and offers to save.
        if (editing) {
            exitEditMode();
            // exitEditMode does not touch the adapter, so its edit mode is cleared here, followed
            // by setEnableRefresh(true) on the refresh layout.
            adapter.setEditMode(editing);
            refreshLayout.setEnableRefresh(true);
        } else if (hasChanges()) {
            showSaveDialog();
        } else {
            finish();
        }
    }

    /**
     * Restores the "管理" title and hides the add button. Callers must clear the adapter's edit mode
     * themselves, as handleBack does, or reload, as the save callbacks do.
     */
    public void exitEditMode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6478, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6478, null, Void.TYPE);
            return;
        }
        addButton.setVisibility(View.GONE);
        editing = false;
        titleView.setTitleWithLeftIconAndRightText("材料清单", R.drawable.ic_back, "管理", this, this);
    }

    public void showSaveDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6472, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6472, null, Void.TYPE);
            return;
        }
        // "不保存" closes the screen and drops local edits. "保存" saves with backAfterwards true, so
        // the screen closes only after the server reports success.
        saveDialog = new StandardDialog_A_1(this);
        saveDialog.setTitleText("保存");
        saveDialog.setMessageText("是否保存当前内容");
        saveDialog.setSecondText("不保存");
        saveDialog.setMainText("保存");
        saveDialog.setListener(new DialogActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDismiss() {

            }

            @Override
            public void onSecondClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 6485, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 6485, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                finish();
            }

            @Override
            public void onMainClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 6486, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 6486, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                saveInventoryNames(true);
            }
        });
        saveDialog.show();
    }

    public boolean hasChanges() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6471, null, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6471, null, Boolean.TYPE)).booleanValue();
        }
        // A size difference means items holds entries with no snapshot counterpart, such as
        // additions re-appended after a refresh.
        if (originalItems.size() != items.size()) {
            return true;
        }

        // Because deleted entries stay in items, sizes still match after a deletion; this loop is
        // what detects it, and it also counts any negative-id addition as a change.
        for (PaymentinventorybycompanyBean.DataBean.PaymentInventoryListBean item : items) {
            if (item.isDel() || item.getInventoryId() < 0) {
                return true;
            }
        }

        // Names are compared by position, which relies on both lists holding the server entries in
        // the same order. For example, snapshot [A, B] against items [A, C] reports a change at
        // index 1. getInventoryName() must not return null for entries in items here.
        for (int i = 0; i < items.size(); i++) {
            PaymentinventorybycompanyBean.DataBean.PaymentInventoryListBean newItem = items.get(i);
            PaymentinventorybycompanyBean.DataBean.PaymentInventoryListBean originItem = originalItems.get(i);
            if (!newItem.getInventoryName().equals(originItem.getInventoryName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 6474, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 6474, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }
        // Pull-to-refresh reloads page 1 as loadType 1. This rebuilds items from fresh server
        // objects, so local renames and deletion flags on loaded entries are replaced, while
        // unsaved additions are re-appended.
        loadItems(1, 1);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 6473, new Class[]{RefreshLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 6473, new Class[]{RefreshLayout.class}, Void.TYPE);
            return;
        }
        // Load-more stops at the last page with a toast; otherwise it asks for the page after
        // pageIndex, which advances only if that load succeeds.
        if (lastPage) {
            showCenterToast("没有更多数据");
            this.refreshLayout.finishLoadMore();
        } else {
            loadItems(2, pageIndex + 1);
        }
    }

    /**
     * Callers pass loadType 0 for the first load, 1 for a refresh and 2 for a load-more; only 2
     * appends, the others replace. The callback captures both arguments so a reload click repeats
     * the identical request.
     */
    public void loadItems(final int loadType, final int newPageIndex) {
        if (PatchProxy.isSupport(new Object[]{new Integer(loadType), new Integer(newPageIndex)}, this, changeQuickRedirect, false, 6475, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(loadType), new Integer(newPageIndex)}, this, changeQuickRedirect, false, 6475, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Only the first load passes loadErrorView to the callback; refresh and load-more pass
        // false instead.
        CustomJsonCallBack callback = new CustomJsonCallBack<PaymentinventorybycompanyBean>(this, loadType == 0 ? loadErrorView : false) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDataReceived(PaymentinventorybycompanyBean data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 6490, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 6490, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                onLoadSuccess(data);
            }

            @Override
            public void showError(String message, String code) {
                if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 6489, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 6489, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                showCenterToast(message);
                RefreshHelper.finishFailed(refreshLayout, loadType);
            }

            public void onLoadSuccess(PaymentinventorybycompanyBean data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 6487, new Class[]{PaymentinventorybycompanyBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 6487, new Class[]{PaymentinventorybycompanyBean.class}, Void.TYPE);
                    return;
                }
                // Paging state is updated only here, on success, so pageIndex and lastPage always
                // describe the last page actually received.
                pageIndex = newPageIndex;
                lastPage = data.getPage().isIfLastPage();

                // Snapshot entries come from clone() so they are separate objects from those
                // placed in items. An entry whose clone fails still goes into items but not into
                // originalItems, which makes the sizes differ and hasChanges report true.
                List<PaymentinventorybycompanyBean.DataBean.PaymentInventoryListBean> mItems = new ArrayList<>();
                for (PaymentinventorybycompanyBean.DataBean.PaymentInventoryListBean item : data.getData().getPaymentInventoryList()) {
                    try {
                        mItems.add((PaymentinventorybycompanyBean.DataBean.PaymentInventoryListBean) item.clone());
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
                // Load-more appends the new page to both lists, leaving earlier edits, flags and
                // additions in place.
                if (loadType == 2) {
                    items.addAll(data.getData().getPaymentInventoryList());
                    originalItems.addAll(mItems);
                } else {
                    items.clear();
                    items.addAll(data.getData().getPaymentInventoryList());
                    originalItems.clear();
                    originalItems.addAll(mItems);
                    items.addAll(addedItems);
                }
                // The adapter gets a fresh filtered copy. Because editing is passed here, row
                // controls disappear after a save, since exitEditMode has already cleared the flag
                // by then.
                adapter.setItems(items, editing);
                // finishLoadMore() and finishRefresh() are called on the refresh layout after every successful load,
                // whichever gesture started it.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onReloadClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6488, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 6488, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // After the base class handles the click, the same request is repeated with the
                // captured type and page.
                super.onReloadClick(v);
                loadItems(loadType, newPageIndex);
            }
        };

        // Pages hold 20 entries, and tag(this) ties the request to this activity.
        OkGo.<PaymentinventorybycompanyBean>post(ApiUrls.companyPaymentInventoryUrl)
                .tag(this)
                .params("companyId", companyId)
                .params("pageSize", 20)
                .params("pageIndex", newPageIndex)
                .execute(callback);
    }

    /**
     * 通过提交新增清单项名称和删除清单项id的方式保存清单项修改
     */
    public void submitInventoryChanges(final boolean backAfterwards) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(backAfterwards)}, this, changeQuickRedirect, false, 6477, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(backAfterwards)}, this, changeQuickRedirect, false, 6477, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // On success the local additions are dropped and page 1 is reloaded, so the list shows
        // server ids in place of temporary ones. With backAfterwards true, the activity finishes
        // right after issuing that reload.
        CustomJsonCallBack callBack = new CustomJsonCallBack<BaseResultModel>(this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDataReceived(BaseResultModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 6496, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 6496, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                onSaveSuccess(data);
            }

            @Override
            public void showError(String message, String code) {
                if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 6495, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 6495, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                showCenterToast(message);
            }

            public void onSaveSuccess(BaseResultModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 6494, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 6494, new Class[]{BaseResultModel.class}, Void.TYPE);
                    return;
                }
                showCenterToast("保存成功");
                addedItems.clear();
                refreshLayout.setEnableRefresh(true);
                exitEditMode();
                loadItems(1, 1);
                if (backAfterwards) {
                    finish();
                }
            }
        };

        // Only a delta is sent: ids of flagged entries that came from the server, and names of
        // unflagged additions; renamed existing entries are not included. Values are put with
        // false so repeated keys accumulate; two deletions and one addition give delInventoryIds
        // twice and inventoryNames once.
        HttpParams params = new HttpParams();
        for (int i = 0; i < items.size(); i++) {
            PaymentinventorybycompanyBean.DataBean.PaymentInventoryListBean item = items.get(i);
            if (item.isDel()) {
                //只上传已有的清单项id
                if (item.getInventoryId() > -1) {
                    params.put("delInventoryIds", item.getInventoryId(), false);
                }
            } else {
                // An addition that was later deleted falls into the flagged branch above with a
                // negative id, so it is sent in neither list.
                if (item.getInventoryId() < 0) {
                    params.put("inventoryNames", item.getInventoryName(), false);
                }
            }
        }

        // companyId is added after the collected parameters.
        OkGo.<BaseResultModel>post(ApiUrls.uploadPaymentInventoryUrl)
                .tag(this)
                .params(params)
                .params("companyId", companyId)
                .execute(callBack);
    }


    /**
     * 通过提交全部未删除清单项名称的方式保存清单项修改
     */
    public void saveInventoryNames(final boolean backAfterwards) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(backAfterwards)}, this, changeQuickRedirect, false, 6476, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(backAfterwards)}, this, changeQuickRedirect, false, 6476, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Success handling matches submitInventoryChanges: additions cleared, manage mode left,
        // page 1 reloaded, and the screen closed afterwards when asked.
        CustomJsonCallBack callBack = new CustomJsonCallBack<BaseResultModel>(this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDataReceived(BaseResultModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 6493, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 6493, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                onSaveSuccess(data);
            }

            @Override
            public void showError(String message, String code) {
                if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 6492, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 6492, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                showCenterToast(message);
            }

            public void onSaveSuccess(BaseResultModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 6491, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 6491, new Class[]{BaseResultModel.class}, Void.TYPE);
                    return;
                }
                showCenterToast("保存成功");
                addedItems.clear();
                refreshLayout.setEnableRefresh(true);
                exitEditMode();
                loadItems(1, 1);
                if (backAfterwards) {
                    finish();
                }
            }
        };

        // Sends the full set of names that should remain, in list order: every unflagged entry,
        // old or new, renamed or not. For items [A, B flagged, C, new D], the request carries
        // inventoryNames A, C and D.
        HttpParams params = new HttpParams();
        for (int i = 0; i < items.size(); i++) {
            PaymentinventorybycompanyBean.DataBean.PaymentInventoryListBean item = items.get(i);
            if (item.isDel()) {
                continue;
            }
            params.put("inventoryNames", item.getInventoryName(), false);
        }

        // companyId is added after the names, as in submitInventoryChanges.
        OkGo.<BaseResultModel>post(ApiUrls.SAVE_PAYMENT_INVENTORY_NAMES)
                .tag(this)
                .params(params)
                .params("companyId", companyId)
                .execute(callBack);
    }

    /**
     * Keeps its own list of the entries not flagged as deleted and reports row actions back
     * through the two callbacks. The entries are the same objects the activity holds in items, so
     * a name set on one is seen through both lists.
     */
    class MyAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Context context;
        /**
         * Filtered copy built by setItems; every position the callbacks report refers to this
         * list.
         */
        private List<PaymentinventorybycompanyBean.DataBean.PaymentInventoryListBean> items = new ArrayList<>();
        private boolean editMode = false;
        private SelectionCallback editListener;
        private SelectionCallback deleteListener;

        public MyAdapter(Context context) {
            this.context = context;
        }

        /**
         * Replaces the list wholesale and drops flagged entries; the caller's list is left
         * unmodified.
         */
        public void setItems(List<PaymentinventorybycompanyBean.DataBean.PaymentInventoryListBean> items, boolean editMode) {
            if (PatchProxy.isSupport(new Object[]{items, new Boolean(editMode)}, this, changeQuickRedirect, false, 6498, new Class[]{List.class, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{items, new Boolean(editMode)}, this, changeQuickRedirect, false, 6498, new Class[]{List.class, Boolean.TYPE}, Void.TYPE);
                return;
            }
            this.editMode = editMode;
            this.items.clear();
            this.items.addAll(items);
            // Scanning from the end means a removal never shifts an index still to be visited. For
            // [A, B flagged, C flagged], it removes index 2, then index 1, leaving [A].
            for (int i = this.items.size() - 1; i >= 0; i--) {
                if (this.items.get(i).isDel()) {
                    this.items.remove(i);
                }
            }
            notifyDataSetChanged();
        }

        public void setEditMode(boolean editMode) {
            if (PatchProxy.isSupport(new Object[]{new Boolean(editMode)}, this, changeQuickRedirect, false, 6497, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{new Boolean(editMode)}, this, changeQuickRedirect, false, 6497, new Class[]{Boolean.TYPE}, Void.TYPE);
                return;
            }
            // Changes only the controls' visibility; the entries stay the same and all rows are
            // rebound.
            this.editMode = editMode;
            notifyDataSetChanged();
        }

        public void setEditListener(SelectionCallback editListener) {
            this.editListener = editListener;
        }

        public void setDeleteListener(SelectionCallback deleteListener) {
            this.deleteListener = deleteListener;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 6500, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
                return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 6500, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
            }
            View v = LayoutInflater.from(context).inflate(R.layout.materialsinventory_activity_item, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 6501, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 6501, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            final ViewHolder viewHolder = (ViewHolder) holder;
            // The name is read at the holder's current adapter position.
            viewHolder.nameView.setText(items.get(holder.getAdapterPosition()).getInventoryName());
            if (!editMode) {
                viewHolder.deleteView.setVisibility(View.GONE);
                viewHolder.editView.setVisibility(View.GONE);
            } else {
                viewHolder.deleteView.setVisibility(View.VISIBLE);
                viewHolder.editView.setVisibility(View.VISIBLE);
            }
            viewHolder.deleteView.setText("删除");
            // Each bind attaches new listeners, replacing those from the holder's previous
            // binding.
            viewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6503, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 6503, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // The inventory id is reported before the row is removed, since the removal
                    // loses the entry; the activity uses the id to find it in its unfiltered
                    // items. The row is then removed from this list only, and the full rebind
                    // refreshes all positions.
                    deleteListener.onSelected(items.get(holder.getAdapterPosition()).getInventoryId());
                    items.remove(holder.getAdapterPosition());
                    notifyDataSetChanged();
                }
            });
            viewHolder.editView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6504, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 6504, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Passes the position captured at bind time, which the activity resolves
                    // through getItem.
                    editListener.onSelected(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6502, null, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6502, null, Integer.TYPE)).intValue();
            }
            return items.size();
        }

        /**
         * Holds one row's name text and its delete and edit action texts.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            TextView nameView;
            TextView deleteView;
            TextView editView;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                nameView = (TextView) itemView.findViewById(R.id.materialsInfo);
                deleteView = (TextView) itemView.findViewById(R.id.materialsDelete);
                editView = (TextView) itemView.findViewById(R.id.edit);
            }
        }

        /**
         * Indexes the filtered list, so i must be a position from this adapter, not an index into
         * the activity's items.
         */
        public PaymentinventorybycompanyBean.DataBean.PaymentInventoryListBean getItem(int i) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 6499, new Class[]{Integer.TYPE}, PaymentinventorybycompanyBean.DataBean.PaymentInventoryListBean.class)) {
                return (PaymentinventorybycompanyBean.DataBean.PaymentInventoryListBean) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 6499, new Class[]{Integer.TYPE}, PaymentinventorybycompanyBean.DataBean.PaymentInventoryListBean.class);
            }
            return items.get(i);
        }
    }
}
