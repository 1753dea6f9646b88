/*
 * Shows a project's material category tree fetched from the server, lets the user drill into it
 * one level at a time, and can search every category by name. The path of opened categories lives
 * in tabHelper's items, while tabHelper's tag holds the top-level list and allSortItems holds a
 * flattened copy that the search reads. Each load calls loadSortTree, which either rebuilds from
 * the root or, on a refresh, re-finds the open path in the new tree by keyId through applyTopTree
 * and findMatchingNode. In select mode, tapping a leaf, a search hit or the select-all header
 * returns that category as the activity result. In edit mode, add and edit actions open
 * AddSortManageActivity. A broadcast from that screen sets a flag, so the tree reloads the next
 * time this activity restarts.
 */
package com.valsario.jianyitong.ui.index.document.materials.warehouse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.valsario.jianyitong.adapter.materials.ShowSortAdapter;
import com.valsario.jianyitong.api.MaterialWarehouseApi;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.model.materials.sort.MaterialsSortBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.IndicatorListController;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.MaskView;

import com.jakewharton.rxbinding4.widget.RxTextView;

import io.reactivex.rxjava3.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Uses two lists, one for the tree and one for search results, and shows only one of them at a
 * time; filterSearch switches between them.
 */
public class ManageSortActivity extends BaseFragmentActivity {
    /**
     * Static redirect hook that every PatchProxy.isSupport check in this class and its inner
     * callbacks consults before running the normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.ic_back)
    ImageView icBack;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.mMaskView)
    MaskView mMaskView;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;
    @BindView(R.id.searchEditText)
    ContainsEmojiEditText searchEditText;
    @BindView(R.id.mSearchRecyclerView)
    RecyclerView mSearchRecyclerView;
    @BindView(R.id.llyView)
    LinearLayout llyView;
    @BindView(R.id.topIndicatorParent)
    RelativeLayout topIndicatorParent;
    /**
     * Items are the categories opened from the root down, so getCount() is the current depth; the
     * tag holds the unfiltered top-level list that the header click and openAddSort read.
     */
    private IndicatorListController<MaterialsSortBean.materialTypeTreeBean> tabHelper;
    private ShowSortAdapter sortAdapter;
    private ShowSortAdapter searchAdapter;
    /**
     * Starts from the "can_edit" extra but is forced to false without the warehouse edit
     * permission; it controls the edit button and the add footer.
     */
    private boolean canEdit;
    /**
     * Working cursor for applyTopTree: findMatchingNode replaces it with the matched node's
     * children, so each lookup searches one level deeper than the last.
     */
    private List<MaterialsSortBean.materialTypeTreeBean> currentChildren;
    /**
     * Flat, depth-first list of every category at every level, rebuilt after each load and scanned
     * by filterSearch.
     */
    private List<MaterialsSortBean.materialTypeTreeBean> allSortItems = new ArrayList<>();
    /**
     * When true, tapping a category returns it to the caller instead of only navigating.
     */
    private boolean selectMode;
    /**
     * Depth limit: the edit button is refused and the add footer removed once the open path has
     * this many levels.
     */
    private int maxLevel = 3;
    /**
     * Set by the broadcast receiver and cleared by onRestart, so several change broadcasts while
     * away cause a single reload.
     */
    private boolean needRefresh;
    /**
     * Read from the "projectId" extra, defaulting to 0, and sent with both the tree request and
     * the add/edit screen.
     */
    private long projectId;

    /**
     * Only raises needRefresh; no reload happens while another activity is in front, only once
     * this one restarts.
     */
    private BroadcastReceiver sortChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // When PatchProxy reports a redirect for this method, the call goes through
            // accessDispatchVoid and the normal body is skipped; the same guard opens every method
            // below.
            if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 10247, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{context, intent}, this, changeQuickRedirect, false, 10247, new Class[]{Context.class, Intent.class}, Void.TYPE);
                return;
            }
            needRefresh = true;
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10222, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10222, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The status bar is made translucent here, which is why setupViews later pads the content
        // and the mask by the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sort_manage);
        ButterKnife.bind(this);
        // Both flags default to false, so a plain launch browses without select or edit features.
        canEdit = getIntent().getBooleanExtra("can_edit", false);
        selectMode = getIntent().getBooleanExtra("is_select_mode", false);
        projectId = getIntent().getLongExtra("projectId", 0);
        if (!PermissionManager.checkPermission("project.material.warehouse.edit")) {
            //如果没有建材库权限，则没有编辑权限
            canEdit = false;
        }
        // Must stay paired with the unregisterReceiver call in onDestroy.
        registerReceiver(sortChangeReceiver, new IntentFilter("com.valsario.jianyitong.ui.index.document.materials.warehouse.AddSortManageActivity.sort.change"));
        // setupViews and initTabHelper must run before loadSortTree, because the load callback
        // writes to tabHelper and the edit flag must be settled before the views read it.
        setupViews();
        initTabHelper();
        // First load: passes true as the request tag, rebuilds from the root rather than keeping a
        // path, and allows the first-open tip.
        loadSortTree(true, false, true);
    }

    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10225, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10225, null, Void.TYPE);
            return;
        }
        unregisterReceiver(sortChangeReceiver);
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10224, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10224, null, Void.TYPE);
            return;
        }
        super.onRestart();
        if (needRefresh) {
            //类型变化了需要刷新
            needRefresh = false;
            // Refresh mode keeps the user's open path where the new tree still contains it, and
            // the first-open tip is not checked again.
            loadSortTree(true, true, false);
        }
    }

    @OnClick({R.id.ic_back, R.id.closeMask, R.id.edit})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 10223, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 10223, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.closeMask:
                //关闭蒙层
                mMaskView.setVisibility(View.GONE);
                break;
            case R.id.edit:
                // Depth is the number of opened levels; with maxLevel 3, a path of three
                // categories shows the toast instead of opening the editor.
                if (tabHelper.getCount() >= maxLevel) {
                    CommonUtils.showToast(this, "最多编辑" + maxLevel + "级");
                } else {
                    openAddSort(false);
                }
                break;
        }
    }

    /**
     * Hands the chosen category back under "parcelable_data" with RESULT_OK and closes the screen.
     */
    private void returnSelectedSort(MaterialsSortBean.materialTypeTreeBean bean) {
        if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 10237, new Class[]{MaterialsSortBean.materialTypeTreeBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 10237, new Class[]{MaterialsSortBean.materialTypeTreeBean.class}, Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("parcelable_data", bean);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Appends in pre-order without clearing, so callers must clear first, as resetAllItems does;
     * for A(children A1, A2) followed by B the list becomes A, A1, A2, B.
     */
    private void collectAllSorts(List<MaterialsSortBean.materialTypeTreeBean> tree) {
        if (PatchProxy.isSupport(new Object[]{tree}, this, changeQuickRedirect, false, 10239, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{tree}, this, changeQuickRedirect, false, 10239, new Class[]{List.class}, Void.TYPE);
            return;
        }
        for (MaterialsSortBean.materialTypeTreeBean materialTypeTreeBean : tree) {
            allSortItems.add(materialTypeTreeBean);
            // Only non-empty child lists are walked, so leaves end the recursion.
            if (materialTypeTreeBean.getChildren().size() > 0) {
                collectAllSorts(materialTypeTreeBean.getChildren());
            }
        }
    }

    /**
     * Builds the header tab text from a count; for example, 5 gives "全部（5）".
     */
    private String buildAllLabel(int count) {
        return PatchProxy.isSupport(new Object[]{count}, this, changeQuickRedirect, false, 10232, new Class[]{Integer.TYPE}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{count}, this, changeQuickRedirect, false, 10232, new Class[]{Integer.TYPE}, String.class) : "全部（" + count + "）";
    }

    /**
     * Matches by keyId rather than by reference, because a reload produces new objects for the
     * same categories; returns null when the id is gone from this level.
     */
    private MaterialsSortBean.materialTypeTreeBean findMatchingNode(MaterialsSortBean.materialTypeTreeBean oldNode, List<MaterialsSortBean.materialTypeTreeBean> currentChildren) {
        if (PatchProxy.isSupport(new Object[]{oldNode, currentChildren}, this, changeQuickRedirect, false, 10235, new Class[]{MaterialsSortBean.materialTypeTreeBean.class, List.class}, MaterialsSortBean.materialTypeTreeBean.class)) {
            return (MaterialsSortBean.materialTypeTreeBean) PatchProxy.accessDispatch(new Object[]{oldNode, currentChildren}, this, changeQuickRedirect, false, 10235, new Class[]{MaterialsSortBean.materialTypeTreeBean.class, List.class}, MaterialsSortBean.materialTypeTreeBean.class);
        }
        for (MaterialsSortBean.materialTypeTreeBean materialTypeTreeBean : currentChildren) {
            if (oldNode.getKeyId() == materialTypeTreeBean.getKeyId()) {
                // Side effect that applyTopTree relies on: the next lookup will search this
                // match's children.
                this.currentChildren = materialTypeTreeBean.getChildren();
                return materialTypeTreeBean;
            }
        }
        return null;
    }

    private void initTabHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10227, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10227, null, Void.TYPE);
            return;
        }
        // The header tab is the root level and the items after it are the opened categories; the
        // callbacks below refresh the list whenever a tab is chosen.
        tabHelper = new IndicatorListController<>(this, "全部", new IndicatorListController.TabCallback() {
            @Override
            public String getItemTitle(Object item) {
                if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 10258, new Class[]{Object.class}, String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, 10258, new Class[]{Object.class}, String.class);
                }
                MaterialsSortBean.materialTypeTreeBean bean = (MaterialsSortBean.materialTypeTreeBean) item;
                return getSortTitle(bean);
            }

            @Override
            public void onHeaderClick() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10255, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10255, null, Void.TYPE);
                    return;
                }
                // Returns to the root level using the top-level list stored as the tag; before any
                // load the tag is null, so the list is emptied and the label shows a count of 0.
                List<MaterialsSortBean.materialTypeTreeBean> sorts = (List<MaterialsSortBean.materialTypeTreeBean>) tabHelper.getTag();
                if (sorts != null) {
                    tabHelper.setTitle(buildAllLabel(sorts.size()));
                    sortAdapter.setNewData(sorts);
                } else {
                    tabHelper.setTitle(buildAllLabel(0));
                    if (sortAdapter == null) {
                        return;
                    }
                    sortAdapter.setNewData(new ArrayList<>());
                }
                // The select-all header only applies to a chosen parent, so it is removed at the
                // root.
                if (selectMode && sortAdapter.getHeaderLayoutCount() > 0) {
                    sortAdapter.removeAllHeaderView();
                }
                addFooterAddButton();
            }

            @Override
            public void onItemClick(Object item, int index) {
                if (PatchProxy.isSupport(new Object[]{item, Integer.valueOf(index)}, this, changeQuickRedirect, false, 10257, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{item, Integer.valueOf(index)}, this, changeQuickRedirect, false, 10257, new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                MaterialsSortBean.materialTypeTreeBean bean = (MaterialsSortBean.materialTypeTreeBean) item;
                handleSortClick(bean, index);
            }

            public String getSortTitle(MaterialsSortBean.materialTypeTreeBean sort) {
                return PatchProxy.isSupport(new Object[]{sort}, this, changeQuickRedirect, false, 10254, new Class[]{MaterialsSortBean.materialTypeTreeBean.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{sort}, this, changeQuickRedirect, false, 10254, new Class[]{MaterialsSortBean.materialTypeTreeBean.class}, String.class) : sort.getMaterialTypeName();
            }

            // Jumping back to a tab shows that category's children; the label uses getChildNum
            // from the bean, not the size of the list shown.
            public void handleSortClick(MaterialsSortBean.materialTypeTreeBean bean, int index) {
                if (PatchProxy.isSupport(new Object[]{bean, Integer.valueOf(index)}, this, changeQuickRedirect, false, 10256, new Class[]{MaterialsSortBean.materialTypeTreeBean.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{bean, Integer.valueOf(index)}, this, changeQuickRedirect, false, 10256, new Class[]{MaterialsSortBean.materialTypeTreeBean.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Only the header title and the list change here; trimming the tabs after index is
                // left to the controller.
                tabHelper.setTitle(buildAllLabel(bean.getChildNum()));
                sortAdapter.setNewData(bean.getChildren());
                addFooterAddButton();
            }
        });
        tabHelper.bindIndicator(magicIndicator);
    }

    private void setupViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10226, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10226, null, Void.TYPE);
            return;
        }
        //设置编辑按钮是否显示
        edit.setVisibility(canEdit ? View.VISIBLE : View.GONE);

        // Search pipeline on the text field: the predicate below restores the tree view at once for
        // blank input, and each value that passes reaches filterSearch through the observer's
        // onNext.
        RxTextView.textChanges(searchEditText)
                .skipInitialValue()
                .compose(bindToLifecycle())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .filter(new Predicate() {
                    public boolean shouldSearch(CharSequence searchText)
                            throws Exception {
                        if (PatchProxy.isSupport(new Object[]{searchText}, this, changeQuickRedirect, false, 10251, new Class[]{CharSequence.class}, Boolean.TYPE)) {
                            return (boolean) PatchProxy.accessDispatch(new Object[]{searchText}, this, changeQuickRedirect, false, 10251, new Class[]{CharSequence.class}, Boolean.TYPE);
                        }
                        // Blank text is handled right away by clearing the search, and is still
                        // passed on so it replaces any text waiting in the debounce.
                        if (CommonUtils.isEmpty(searchText.toString())) {
                            filterSearch("");
                        }
                        return true;
                    }

                    @Override
                    public boolean test(Object o) throws Throwable {
                        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 10252, new Class[]{Object.class}, Boolean.TYPE)) {
                            return (boolean) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, 10252, new Class[]{Object.class}, Boolean.TYPE);
                        }
                        return shouldSearch((CharSequence) o);
                    }
                })
                .debounce(800, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver() {
                    @Override
                    public void onNext(Object o) {
                        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 10250, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{o}, this, changeQuickRedirect, false, 10250, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        onSearchTextChanged((CharSequence) o);
                    }

                    public void onSearchTextChanged(CharSequence searchText) {
                        if (PatchProxy.isSupport(new Object[]{searchText}, this, changeQuickRedirect, false, 10249, new Class[]{CharSequence.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{searchText}, this, changeQuickRedirect, false, 10249, new Class[]{CharSequence.class}, Void.TYPE);
                            return;
                        }
                        filterSearch(searchText.toString());
                    }
                });

        // Content and mask are both pushed below the translucent status bar; the mask then gets an
        // offset of the status bar height plus 90dp and a size of the full screen width by 45dp.
        int statusBarHeight = CommonUtils.getStatusBarHeight(this);
        llyView.setPadding(0, statusBarHeight, 0, 0);
        mMaskView.setPadding(0, statusBarHeight, 0, 0);
        mMaskView.setOffset(0, statusBarHeight + CommonUtils.dp2px(this, 90));
        mMaskView.setSize(CommonUtils.getScreenWidth(this), CommonUtils.dp2px(this, 45f));
        mMaskView.setClickTransparentAreaListener(new MaskView.OnTransparentAreaClickListener() {
            @Override
            public void onTransparentAreaClick() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10253, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10253, null, Void.TYPE);
                    return;
                }
                mMaskView.setVisibility(View.GONE);
            }
        });
        // Starts hidden; loadSortTree shows it only on the first-ever open.
        mMaskView.setVisibility(View.GONE);

    }

    /**
     * Creates the adapter on the first call and only swaps its data afterwards, so the click
     * listener and the first footer are set up once.
     */
    private void bindMainList(List<MaterialsSortBean.materialTypeTreeBean> tree) {
        if (PatchProxy.isSupport(new Object[]{tree}, this, changeQuickRedirect, false, 10229, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{tree}, this, changeQuickRedirect, false, 10229, new Class[]{List.class}, Void.TYPE);
            return;
        }
        if (sortAdapter == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            sortAdapter = new ShowSortAdapter(tree, false, true);
            // Must come after the adapter is created, because addFooterAddButton works on
            // sortAdapter.
            addFooterAddButton();
            sortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (PatchProxy.isSupport(new Object[]{adapter, view, Integer.valueOf(position)}, this, changeQuickRedirect, false, 10259, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{adapter, view, Integer.valueOf(position)}, this, changeQuickRedirect, false, 10259, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    MaterialsSortBean.materialTypeTreeBean materialTypeTreeBean = sortAdapter.getItem(position);
                    // Leaves stop drilling in select mode, or in any mode once the depth is at
                    // least maxLevel - 1. With maxLevel 3 in browse mode, a leaf at depth 2 does
                    // nothing, while a leaf at depth 0 still opens so children can be added under
                    // it.
                    if (materialTypeTreeBean.getChildren().size() <= 0 && (selectMode || tabHelper.getCount() >= maxLevel - 1)) {
                        if (selectMode) {
                            // 返回所选择的参数
                            returnSelectedSort(sortAdapter.getItem(position));
                        }
                    } else {
                        // Opening a category pushes it onto the path, labels the header with its
                        // child count, and shows its children.
                        tabHelper.addItemWithTitle(materialTypeTreeBean, buildAllLabel(materialTypeTreeBean.getChildNum()), true);
                        sortAdapter.setNewData(materialTypeTreeBean.getChildren());
                        addFooterAddButton();
                        if (selectMode) {
                            // The header count check keeps repeated drilling from stacking several
                            // select-all headers.
                            if (sortAdapter.getHeaderLayoutCount() == 0) {
                                addSelectAllHeader();
                            }
                        }
                    }
                }
            });
            mRecyclerView.setAdapter(sortAdapter);
        } else {
            sortAdapter.setNewData(tree);
        }
        // The empty view is only shown in select mode; in browse mode an empty level still shows
        // the add footer.
        if (selectMode) {
            loadEmptyLayout.setVisibility(sortAdapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
        } else {
            loadEmptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the open path after a reload. With a path of keyIds [5, 9], if the new tree still has
     * 5 with child 9, both are kept and the title uses node 9's child count; if 9 was removed, the
     * path shrinks to [5] and the title stays "全部".
     */
    private void applyTopTree(List<MaterialsSortBean.materialTypeTreeBean> tree) {
        if (PatchProxy.isSupport(new Object[]{tree}, this, changeQuickRedirect, false, 10234, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{tree}, this, changeQuickRedirect, false, 10234, new Class[]{List.class}, Void.TYPE);
            return;
        }
        List<MaterialsSortBean.materialTypeTreeBean> beansOld = tabHelper.getItems();
        if (beansOld.size() > 0) {
            //获取新的树新的地址
            List<MaterialsSortBean.materialTypeTreeBean> treeBeans = new ArrayList<>();
            // Seeds the cursor with the new top level; findMatchingNode moves it down one level
            // per match.
            currentChildren = tree;
            String newTabTitle = "全部";
            String lastTitle = "全部";
            int i = 0;
            for (; i < beansOld.size(); i++) {
                MaterialsSortBean.materialTypeTreeBean newNode = findMatchingNode(beansOld.get(i), currentChildren);
                if (newNode == null) {
                    // The first missing id ends the walk, so any deeper levels of the old path are
                    // dropped.
                    break;
                }
                lastTitle = buildAllLabel(newNode.getChildNum());
                treeBeans.add(newNode);
            }
            // 只有全部层级都找到时才使用最后一级的标题
            if (i >= beansOld.size()) {
                newTabTitle = lastTitle;
            }
            tabHelper.resetItemsWithTitle(treeBeans, newTabTitle);
            MaterialsSortBean.materialTypeTreeBean lastBean = tabHelper.getLastItem();
            bindMainList(lastBean == null ? tree : lastBean.getChildren());
        } else {
            // With nothing opened, the top-level list is shown with its count.
            tabHelper.setTitle(buildAllLabel(tree.size()));
            bindMainList(tree);
        }
    }

    /**
     * tag is handed to CustomJsonCallBack; isRefresh chooses between keeping the open path and a
     * full reset; checkOpenTip allows the one-time mask.
     */
    private void loadSortTree(Object tag, boolean isRefresh, boolean checkOpenTip) {
        if (PatchProxy.isSupport(new Object[]{tag, Boolean.valueOf(isRefresh), Boolean.valueOf(checkOpenTip)}, this, changeQuickRedirect, false, 10233, new Class[]{Object.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{tag, Boolean.valueOf(isRefresh), Boolean.valueOf(checkOpenTip)}, this, changeQuickRedirect, false, 10233, new Class[]{Object.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
        } else {
            // projectId goes both into the URL through fillProjectId and into the form parameters.
            OkGo.<MaterialsSortBean>post(MaterialWarehouseApi.fillProjectId(MaterialWarehouseApi.getMaterialTypeTreeUrl, String.valueOf(projectId)))
                    .tag(this)
                    .params("projectId", projectId)
                    .execute(new CustomJsonCallBack<MaterialsSortBean>(this, tag) {
                        @Override
                        public void onDataReceived(MaterialsSortBean data) {
                            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 10264, new Class[]{Object.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 10264, new Class[]{Object.class}, Void.TYPE);
                                return;
                            }
                            handleSortData(data);
                        }

                        public void handleSortData(MaterialsSortBean body) {
                            if (PatchProxy.isSupport(new Object[]{body}, this, changeQuickRedirect, false, 10262, new Class[]{MaterialsSortBean.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{body}, this, changeQuickRedirect, false, 10262, new Class[]{MaterialsSortBean.class}, Void.TYPE);
                                return;
                            }
                            // On a refresh the top-level list stored as the tag is replaced first,
                            // so the header click afterwards shows the new data.
                            if (isRefresh) {
                                //只修改顶部的
                                tabHelper.setTag(body.getMaterialTypeTree());
                                applyTopTree(body.getMaterialTypeTree());
                            } else {
                                //修改完整数据
                                tabHelper.clear();
                                tabHelper.setTag(body.getMaterialTypeTree());
                                tabHelper.setTitle(buildAllLabel(body.getMaterialTypeTree().size()));
                                bindMainList(body.getMaterialTypeTree());
                            }
                            // The search index is rebuilt after every load, whichever branch ran,
                            // so search results never use a stale tree.
                            resetAllItems(body.getMaterialTypeTree());
                            if (checkOpenTip) {
                                //在第一次全部刷新时加载提示
                                if (ShareData.getBoolean(ManageSortActivity.this, "is_first_open_sort", true)) {
                                    //如果是第一次打开
                                    ShareData.putBoolean(ManageSortActivity.this, "is_first_open_sort", false);
                                    mMaskView.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        @Override
                        public void showError(String msg, String msgCode) {
                            if (PatchProxy.isSupport(new Object[]{msg, msgCode}, this, changeQuickRedirect, false, 10263, new Class[]{String.class, String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{msg, msgCode}, this, changeQuickRedirect, false, 10263, new Class[]{String.class, String.class}, Void.TYPE);
                            } else {
                                ManageSortActivity.this.showSuccessToast(msg);
                            }
                        }
                    });
        }
    }

    /**
     * Clearing first keeps repeated loads from duplicating entries, because collectAllSorts only
     * appends.
     */
    private void resetAllItems(List<MaterialsSortBean.materialTypeTreeBean> allTrees) {
        if (PatchProxy.isSupport(new Object[]{allTrees}, this, changeQuickRedirect, false, 10238, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{allTrees}, this, changeQuickRedirect, false, 10238, new Class[]{List.class}, Void.TYPE);
            return;
        }
        allSortItems.clear();
        collectAllSorts(allTrees);
    }

    /**
     * A non-empty key hides the tree and its tabs and lists every category, from any level, whose
     * name contains the key.
     */
    private void filterSearch(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, 10236, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{key}, this, changeQuickRedirect, false, 10236, new Class[]{String.class}, Void.TYPE);
            return;
        }
        List<MaterialsSortBean.materialTypeTreeBean> searchList = new ArrayList<>();
        if (CommonUtils.isEmpty(key)) {
            //在没有搜索时隐藏搜索列表
            topIndicatorParent.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mSearchRecyclerView.setVisibility(View.GONE);
            // Restores the empty view rule from bindMainList; sortAdapter can still be null if the
            // search is cleared before the first load finishes.
            if (selectMode) {
                if (sortAdapter == null) {
                    loadEmptyLayout.setVisibility(View.GONE);
                } else {
                    loadEmptyLayout.setVisibility(sortAdapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
                }
            } else {
                loadEmptyLayout.setVisibility(View.GONE);
            }
            // The old results are replaced with the empty list, so stale hits are not shown when
            // the search is used again.
            if (searchAdapter != null) {
                searchAdapter.setNewData(searchList);
            }
        } else {
            topIndicatorParent.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mSearchRecyclerView.setVisibility(View.VISIBLE);
            for (MaterialsSortBean.materialTypeTreeBean all : allSortItems) {
                // Plain String.contains, so matching is case-sensitive and needs an exact
                // substring.
                if (all.getMaterialTypeName().contains(key)) {
                    searchList.add(all);
                }
            }
            // The search adapter is created the first time a non-empty key arrives; later searches
            // only swap its data.
            if (searchAdapter == null) {
                mSearchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                searchAdapter = new ShowSortAdapter(searchList, false, true);
                mSearchRecyclerView.setAdapter(searchAdapter);
                searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (PatchProxy.isSupport(new Object[]{adapter, view, Integer.valueOf(position)}, this, changeQuickRedirect, false, 10248, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{adapter, view, Integer.valueOf(position)}, this, changeQuickRedirect, false, 10248, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        // Search hits can only be picked in select mode; in browse mode tapping
                        // one does nothing.
                        if (selectMode) {
                            // 返回所选择的参数
                            returnSelectedSort(searchAdapter.getItem(position));
                        }
                    }
                });
            } else {
                searchAdapter.setNewData(searchList);
            }
            //  显示结果为空时，提示用户结果为空
            loadEmptyLayout.setVisibility(searchAdapter.getData().size() == 0 ? View.VISIBLE : View.GONE);

        }
    }

    /**
     * Edits the category at the end of the open path. At the root it sends a new bean whose
     * children are the top-level list, because there is no parent node there. isAdd is true from
     * the add footer and false from the edit button.
     */
    private void openAddSort(boolean isAdd) {
        if (PatchProxy.isSupport(new Object[]{Boolean.valueOf(isAdd)}, this, changeQuickRedirect, false, 10228, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{Boolean.valueOf(isAdd)}, this, changeQuickRedirect, false, 10228, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        Intent it = new Intent(this, AddSortManageActivity.class);
        MaterialsSortBean.materialTypeTreeBean parentBean;
        if (tabHelper.getCount() == 0) {
            parentBean = new MaterialsSortBean.materialTypeTreeBean();
            parentBean.setChildren((List<MaterialsSortBean.materialTypeTreeBean>) tabHelper.getTag());
        } else {
            parentBean = tabHelper.getLastItem();
        }
        it.putExtra("parcelable_data", parentBean);
        it.putExtra("projectId", projectId);
        it.putExtra("is_add", isAdd);
        startActivityForResult(it, 17);
    }

    /**
     * The header returns the category whose children are shown, the last item of the open path, so
     * the caller can pick a parent as well as a leaf.
     */
    public void addSelectAllHeader() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10231, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10231, null, Void.TYPE);
            return;
        }
        View selectAll = View.inflate(this, R.layout.item_heigh50_select_all, null);
        final TextView nameshow = (TextView) selectAll.findViewById(R.id.name);
        nameshow.setGravity(Gravity.CENTER_VERTICAL);
        nameshow.setPadding(CommonUtils.dp2px(this, 16), 0, 0, 0);
        selectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10261, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10261, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                MaterialsSortBean.materialTypeTreeBean selectedSort = tabHelper.getLastItem();
                // 返回所选择的参数
                returnSelectedSort(selectedSort);
            }
        });
        sortAdapter.addHeaderView(selectAll);
    }

    /**
     * Does nothing unless editing is allowed. At maxLevel depth every footer is removed; below it,
     * a footer is attached only when none exists, so repeated calls do not stack buttons. A new
     * view is inflated on each call, but it is only used when attached.
     */
    public void addFooterAddButton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10230, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10230, null, Void.TYPE);
            return;
        }
        if (canEdit) {
            View addButton = View.inflate(this, R.layout.item_sort_add_layout, null);
            if (tabHelper.getCount() >= maxLevel) {
                sortAdapter.removeAllFooterView();
            } else {
                if (sortAdapter.getFooterLayoutCount() == 0) {
                    sortAdapter.addFooterView(addButton);
                    addButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10260, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10260, new Class[]{View.class}, Void.TYPE);
                                return;
                            }
                            openAddSort(true);
                        }
                    });
                }
            }
        }
    }
}
