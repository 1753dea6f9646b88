/*
 * Hosts a warehouse materials list whose behaviour depends on the "type" intent extra:
 * initPresenter picks one of five presenters, and the activity then acts as that presenter's view.
 * As the view it hands over its list, refresh layout and panels, and shows or hides parts of the
 * screen when asked. Pull-to-refresh, load-more, typed search text, clicks, new intents and
 * activity results all go to the presenter. A WarehousePopupWindowHelper, built after the
 * presenter, drives the warehouse and sort popups. A broadcast receiver, registered from onCreate
 * to onDestroy, sets flags that onRestart turns into a filter reset, or it closes the screen.
 */
package com.valsario.jianyitong.ui.index.document.materials.warehouse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.contract.WarehouseContract;
import com.valsario.jianyitong.model.materials.AllWareHouseBean;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.index.document.materials.warehouse.presenter.ExamineSelectPresenter;
import com.valsario.jianyitong.ui.index.document.materials.warehouse.presenter.InWarehouseSelectPresenter;
import com.valsario.jianyitong.ui.index.document.materials.warehouse.presenter.IssueMaterialsSelectPresenter;
import com.valsario.jianyitong.ui.index.document.materials.warehouse.presenter.WarehouseInventoryPresenter;
import com.valsario.jianyitong.ui.index.document.materials.warehouse.presenter.WarehouseStockPresenter;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.MaskView;
import com.valsario.jianyitong.callback.SimpleObserver;

import com.jakewharton.rxbinding4.widget.RxTextView;

public class WarehouseActivity extends BaseFragmentActivity implements WarehouseContract.WarehouseView {
    /**
     * Values read from the "type" extra; each one selects a presenter in initPresenter, and
     * TYPE_DEFAULT is used when the extra is absent.
     */
    public static final int TYPE_DEFAULT = 17;
    public static final int TYPE_CAN_EDIT = 34;
    public static final int TYPE_IN_WAREHOUSE = 51;
    public static final int TYPE_ISSUE_MATERIALS = 68;
    public static final int TYPE_EXAMINE = 85;
    /**
     * Read from the "IsWhetherToCallBack" extra, default false, and reported through isSearching.
     */
    private boolean callBack = false;
    public int type;

    @BindView(R.id.rly_cur_warehouse)
    RelativeLayout rlyCurWarehouse;
    @BindView(R.id.closeMask)
    LinearLayout closeMask;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;
    @BindView(R.id.addMaterialsLayout)
    RelativeLayout addMaterialsLayout;
    @BindView(R.id.tv_cur_warehouse)
    TextView tvCurWarehouse;
    @BindView(R.id.warehouse_xiala)
    ImageView warehouseXiala;
    @BindView(R.id.rly_cur_sort)
    RelativeLayout rlyCurSort;
    @BindView(R.id.tv_manage)
    TextView tvManage;
    @BindView(R.id.mMaskView)
    MaskView mMaskView;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.tv_cur_sort)
    TextView tvCurSort;
    @BindView(R.id.sort_xiala)
    ImageView sortXiala;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    @BindView(R.id.rlyHint)
    RelativeLayout rlyHint;
    @BindView(R.id.topSplitLine)
    View topSplitLine;
    @BindView(R.id.tvAddMaterialsHint)
    TextView tvAddMaterialsHint;
    @BindView(R.id.searchEditText)
    ContainsEmojiEditText searchEditText;
    @BindView(R.id.searchLayout)
    LinearLayout searchLayout;
    @BindView(R.id.confirmLayout)
    RelativeLayout confirmLayout;
    @BindView(R.id.tvAddMaterials)
    TextView tvAddMaterials;
    /**
     * Read from the "projectId" extra (0 when absent) and passed on to the search and
     * add-materials screens.
     */
    private long projectId;
    /**
     * Set by the receiver while the screen is in the background and cleared in onRestart.
     * needRefresh takes precedence over warehouseChanged there.
     */
    private boolean warehouseChanged;
    private boolean needRefresh;

    private WarehousePopupWindowHelper popupHelper;
    private WarehouseContract.WarehousePresenter presenter;
    // Remembers which filters to reset once the screen is shown again
    private BroadcastReceiver changeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only this action sets warehouseChanged. Any registered action that matches neither
            // branch, such as the sort-change action or the longer warehouse.change action, falls
            // through to needRefresh.
            if (intent.getAction().equals("materials.warehouse.change")) {
                warehouseChanged = true;
            }else if(intent.getAction().equals(" com.valsario.jianyitong.ui.index.document.materials.warehouse.finsh")){
                finish();
            } else {
                needRefresh = true;
            }
        }
    };
    @BindView(R.id.lly_tab)
    LinearLayout llyTab;
    @BindView(R.id.img_back)
    ImageView imgBack;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded, whatever its request or result code, so the presenter alone
        // decides what to do with it.
        presenter.onResult(data, requestCode, resultCode);
    }

    @Override
    public View getFooterView() {
        return loadEmptyLayout;
    }

    @Override
    public View getHeaderView() {
        return loadErrorView;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return mSmartRefreshLayout;
    }

    @Override
    public long getWarehouseId() {
        return projectId;
    }

    @Override
    public void onDataChanged() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) searchLayout.getLayoutParams();
        // Margins are 60 dp left, 16 dp right and 7 dp top and bottom. setRefreshEnabled(false)
        // applies the same values.
        lp.setMargins(
                CommonUtils.dpToPx(this, 60.0F),
                CommonUtils.dpToPx(this, 7.0F),
                CommonUtils.dpToPx(this, 16.0F),
                CommonUtils.dpToPx(this, 7.0F));
        searchLayout.setLayoutParams(lp);
        // Swaps the back icon for a close icon and hides the manage button, switching the header
        // to an in-place search mode.
        imgBack.setImageResource(R.drawable.ic_close_blank);
        tvManage.setVisibility(View.INVISIBLE);

        // Each char sequence emitted for the search field reaches onNext, which passes it as a
        // String to presenter.onSearch.
        RxTextView.textChanges(searchEditText)
                .skipInitialValue()
                .compose(bindToLifecycle()).subscribe(new SimpleObserver<CharSequence>() {
            @Override
            public void onNext(CharSequence charSequence) {
                presenter.onSearch(charSequence.toString());
            }
        });

    }

    @Override
    public void showFilter(boolean needShow, boolean hasAddButton) {
        addMaterialsLayout.setVisibility(needShow ? View.VISIBLE : View.GONE);
        tvAddMaterials.setVisibility(hasAddButton ? View.VISIBLE : View.GONE);
        // The split line is shown exactly when the filter bar is hidden, so the two never appear
        // together.
        topSplitLine.setVisibility(needShow ? View.GONE : View.VISIBLE);
    }

    @Override
    public TextView getTotalText() {
        return tvAddMaterials;
    }

    @Override
    public void setLoading(boolean visible) {
        mMaskView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTitleText(String text) {
        tvAddMaterialsHint.setText(text);
    }

    @Override
    public void showEmptyState(boolean visible) {
        rlyHint.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    @Override
    public void setRefreshEnabled(boolean enabled) {
        imgBack.setImageResource(R.drawable.ic_back);
        searchEditText.setInputType(InputType.TYPE_NULL);
        searchEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSearchActivity(presenter.getSelectedWarehouse());
            }
        });
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSearchActivity(presenter.getSelectedWarehouse());
            }
        });
        if (enabled) {
            tvManage.setVisibility(View.VISIBLE);
        } else {
            tvManage.setVisibility(View.GONE);
            // With the manage button gone, the search box gets the same margins used in
            // onDataChanged.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) searchLayout.getLayoutParams();
            lp.setMargins(
                    CommonUtils.dpToPx(this, 60.0F),
                    CommonUtils.dpToPx(this, 7.0F),
                    CommonUtils.dpToPx(this, 16.0F),
                    CommonUtils.dpToPx(this, 7.0F));
            searchLayout.setLayoutParams(lp);
        }
    }


    private void startSearchActivity(AllWareHouseBean.WarehouseListBean warehouse) {
        Intent intent = new Intent(this, SearchMaterialsActivity.class);
        // With no current warehouse, the "warehouse_id" extra is null. "can_edit" is true only
        // when type is TYPE_CAN_EDIT.
        intent.putExtra("warehouse_id", warehouse == null ? null : warehouse.getWarehouseId());
        intent.putExtra("projectId", projectId);
        intent.putExtra("can_edit", type == TYPE_CAN_EDIT);
        startActivity(intent);
    }


    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        confirmLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The translucent status bar lets content draw under the status bar, which is why
        // initMaskView pads the root and mask views by its height. The flag is set before
        // super.onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_materials_warehouse);
        // Views must be bound here, because initViews and the popup helper both use the bound
        // fields.
        ButterKnife.bind(this);
        // The receiver stays registered until onDestroy, so broadcasts sent while another screen
        // is on top are still recorded.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.valsario.jianyitong.ui.index.document.materials.warehouse.AddSortManageActivity.sort.change");
        intentFilter.addAction("com.valsario.jianyitong.ui.index.document.materials.warehouse.change");
        intentFilter.addAction("materials.warehouse.change");
        intentFilter.addAction(" com.valsario.jianyitong.ui.index.document.materials.warehouse.finsh");
        registerReceiver(changeReceiver, intentFilter);
        projectId = getIntent().getLongExtra("projectId", 0L);
        type = getIntent().getIntExtra("type", TYPE_DEFAULT);
        callBack = getIntent().getBooleanExtra("IsWhetherToCallBack",false);

        // Order matters. The views are set to their hidden state first. The presenter is created
        // and started next. The popup helper is built last because it receives the presenter.
        initViews();
        initPresenter();
        popupHelper=new WarehousePopupWindowHelper(this, getIntent(),
                tvCurWarehouse,warehouseXiala,
                tvCurSort,sortXiala,presenter);
    }

    private void initMaskView(){
        // Pads the root and mask views by the status bar height, so they start below it. The mask
        // offset uses 5 dp horizontally and the status bar height vertically.
        int statusBarHeight = CommonUtils.getStatusBarHeight(this);
        rootView.setPadding(0, statusBarHeight, 0, 0);
        mMaskView.setPadding(0, statusBarHeight, 0, 0);
        mMaskView.setOffset(CommonUtils.dpToPx(this,5.0F), statusBarHeight);
        // A tap on the mask's transparent area simply hides the mask, the same as the closeMask
        // button.
        mMaskView.setClickTransparentAreaListener(new MaskView.OnTransparentAreaClickListener() {
            @Override
            public void onTransparentAreaClick() {
                mMaskView.setVisibility(View.GONE);
            }
        });
    }

    private void initPresenter() {
        Intent intent = getIntent();
        // type must be one of the five constants. Any other value leaves presenter null, so the
        // start() call below fails.
        switch (type) {
            case TYPE_DEFAULT: {
                presenter = new WarehouseStockPresenter(this, this, intent);
                break;
            }
            case TYPE_CAN_EDIT: {
                presenter = new WarehouseInventoryPresenter(this, this, intent);
                break;
            }
            case TYPE_ISSUE_MATERIALS: {
                presenter = new IssueMaterialsSelectPresenter(this, this, intent);
                break;
            }
            case TYPE_IN_WAREHOUSE: {
                presenter = new InWarehouseSelectPresenter(this, this, intent);
                break;
            }
            case TYPE_EXAMINE: {
                presenter = new ExamineSelectPresenter(this, this, intent);
                break;
            }
        }
        presenter.start();
    }



    private void initRefresh() {
        // The two listeners only forward to the presenter, passing it the refresh layout, for a
        // refresh and for a load-more.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.onLoadFinish(mSmartRefreshLayout);
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.onRefreshStart(mSmartRefreshLayout);
            }
        });
    }

    private void initViews() {
        initMaskView();
        initRefresh();
        // Every optional panel starts hidden: the hint, the filter bar with its add button, the
        // confirm bar and the loading mask. The presenter shows them as needed.
        showEmptyState(false);
        showFilter(false, false);
        setLoadMoreEnabled(false);
        setLoading(false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        presenter.onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        // Matches the registerReceiver call in onCreate.
        unregisterReceiver(changeReceiver);
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // needRefresh wins. It clears both flags and resets with true, and a pending warehouse
        // change needs no separate reset. Otherwise only a warehouse change resets, with false.
        if (needRefresh) {
            needRefresh = false;
            warehouseChanged = false;
            popupHelper.resetFilters(true);
        } else if (warehouseChanged) {
            warehouseChanged = false;
            popupHelper.resetFilters(false);
        }
    }

    @Override
    public boolean isSearching() {
        return callBack;
    }

    @OnClick({R.id.rly_cur_warehouse, R.id.rly_cur_sort,
            R.id.img_back, R.id.tv_manage, R.id.closeMask,
            R.id.imgCloseHint, R.id.confirmBtn,R.id.tvAddMaterials})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rly_cur_warehouse:
                // Both popups are anchored to the tab row llyTab.
                popupHelper.showWarehousePopup(llyTab);
                break;
            case R.id.rly_cur_sort:
                popupHelper.showSortPopup(llyTab);
                break;
            case R.id.img_back:
                finish();
                break;
            // The manage button hands itself to the popup helper instead of opening a screen.
            case R.id.tv_manage:
                popupHelper.refreshSortAvailability(tvManage);
                break;
            case R.id.closeMask:
                mMaskView.setVisibility(View.GONE);
                break;

            case R.id.imgCloseHint:
                rlyHint.setVisibility(View.GONE);
                break;
            case R.id.confirmBtn:
                // The confirm button triggers a reload through the presenter.
                presenter.onReload();
                break;
            case R.id.tvAddMaterials:
                // Opens the add-materials screen for the current projectId. The list is not
                // refreshed here; any update depends on a broadcast setting a flag before
                // onRestart.
                Intent intent = new Intent(this,AddMaterialsActivity.class);
                intent.putExtra("projectId",projectId);
                startActivity(intent);
                break;
        }
    }
}
