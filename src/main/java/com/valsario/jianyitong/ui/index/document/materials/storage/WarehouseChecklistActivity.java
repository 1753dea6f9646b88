/*
 * Shows a refreshable list of material records for one of three list kinds (storage, quality check
 * or dispatch), chosen by an int intent extra. onCreate inflates the layout, binds the views, then
 * runs initParams, which reads the extras, sets up the title bar and calls setUpPresenter to build
 * the matching FramePresenter and start it. From then on the presenter drives the screen through
 * the FrameView getters: it receives the RecyclerView, the refresh layout and three FrameLayout
 * containers, and it reads the batch id and project id back through getSortType and getSearchText.
 * Every method with a PatchProxy check first asks whether a Robust patch replaces it, and if so
 * dispatches there and skips its own body.
 */
package com.valsario.jianyitong.ui.index.document.materials.storage;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.contract.FrameContract;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.index.document.materials.storage.presenter.AcceptancelistPresenter;
import com.valsario.jianyitong.ui.index.document.materials.storage.presenter.SendOutMaterialsPresenter;
import com.valsario.jianyitong.ui.index.document.materials.storage.presenter.WarehouseChecklistPresenter;
import com.valsario.jianyitong.view.TitleView;

public class WarehouseChecklistActivity extends BaseFragmentActivity implements FrameContract.FrameView {
    /**
     * Robust patch hook read by every PatchProxy check in this class; while it is null or holds no
     * patch for a method, isSupport returns false and the method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    @BindView(R.id.mTitleView)
    TitleView mTitleView;


    @BindView(R.id.warehouse_list)
    RecyclerView warehouseList;
    @BindView(R.id.title_name_tv)
    TextView titleNameTv;
    @BindView(R.id.refreshlayout_view)
    SmartRefreshLayout refreshlayoutView;
    @BindView(R.id.totle_tv)
    TextView totleTv;
    @BindView(R.id.load_empty_text)
    TextView loadEmptyText;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;
    @BindView(R.id.show_message)
    TextView showMessage;
    @BindView(R.id.imgErrorImg)
    ImageView imgErrorImg;
    @BindView(R.id.tvErrorHint)
    TextView tvErrorHint;
    @BindView(R.id.btnReload)
    Button btnReload;
    @BindView(R.id.reloadLayout)
    FrameLayout reloadLayout;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;


    /**
     * 物料入库
     */
    public static final int TYPE_WAREHOUSE = 1;
    /**
     * 物料质检
     */
    public static final int TYPE_ACCEPTANCE = 2;

    /**
     * 物料出库
     */
    public static final int TYPE_SEND_OUT = 3;
    /**
     * Callers must store the list kind here as an int; when the key is absent, getIntExtra yields
     * the -1 default, which initParams treats as an invalid launch.
     */
    public static final String EXTRA_CHECKLIST_TYPE_KEY = "WAREHOUSE_CHECKLIST_OR_ACCEPTANCE_CHECKLIS_KeY";
    public static final String EXTRA_TITLE_NAME = "TITLE_NAME";
    /**
     * The batch id read from this key is not used by the activity itself; the presenter gets it
     * back through getSortType.
     */
    public static final String EXTRA_MATERIAL_BATCH_ID = "materialBatchId";
    private String titleName;
    private String materialBatchId;
    /**
     * One of TYPE_WAREHOUSE, TYPE_ACCEPTANCE or TYPE_SEND_OUT, or -1 when the extra was missing.
     */
    private int checklistType;
    /**
     * -1 when the "projectId" extra is missing; the presenter receives it as a decimal string
     * through getSearchText.
     */
    private int projectId;

    /**
     * Assigned once in setUpPresenter; the refresh listeners reach it through the static
     * getPresenter.
     */
    private FrameContract.FramePresenter presenter;


    /**
     * 初始化参数
     */
    private void initParams() {
        // When a patch is installed it takes over the whole method, and the return skips the
        // original body.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9894, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9894, null, Void.TYPE);
            return;
        }
        titleName = getIntent().getStringExtra(EXTRA_TITLE_NAME);
        materialBatchId = getIntent().getStringExtra(EXTRA_MATERIAL_BATCH_ID);
        checklistType = getIntent().getIntExtra(EXTRA_CHECKLIST_TYPE_KEY, -1);
        projectId = getIntent().getIntExtra("projectId", -1);
        // A missing list kind shows a toast and closes the screen; returning here means no
        // presenter is created and no refresh listeners are attached.
        if (checklistType == -1) {
            showShortToast("跳转页面错误！！！！");
            finish();
            return;
        }
        // The back icon in the title bar closes this screen.
        mTitleView.setTitleWithLeftIcon(titleName, R.drawable.ic_back, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 9899, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 9899, new Class[]{View.class}, Void.TYPE);
                } else {
                    // The qualified this is needed because plain this would refer to the anonymous
                    // listener, not the activity.
                    WarehouseChecklistActivity.this.finish();
                }
            }
        });
        titleNameTv.setText(titleName);
        // Must run after checklistType has been read, because setUpPresenter switches on it.
        setUpPresenter();

    }


    /**
     * 按类型创建 presenter 并设置刷新和加载更多监听
     */
    private void setUpPresenter() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9895, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9895, null, Void.TYPE);
            return;
        }
        // The list kind picks the presenter: 1 gives WarehouseChecklistPresenter, 2 gives
        // AcceptancelistPresenter, 3 gives SendOutMaterialsPresenter. Each one is given the
        // activity twice, once as context and once as its FrameView.
        switch (checklistType) {
            case TYPE_WAREHOUSE:
                presenter = new WarehouseChecklistPresenter(this, this);
                break;
            case TYPE_ACCEPTANCE:
                presenter = new AcceptancelistPresenter(this, this);
                break;
            case TYPE_SEND_OUT:
                presenter = new SendOutMaterialsPresenter(this, this);
        }
        // Keeps the list out of nested scrolling with its parent layout, so scroll gestures are
        // left to the refresh layout.
        warehouseList.setNestedScrollingEnabled(false);
        refreshlayoutView.setOnRefreshListener(new OnRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 9900, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 9900, new Class[]{RefreshLayout.class}, Void.TYPE);
                } else {
                    getPresenter(WarehouseChecklistActivity.this).onRefresh(refreshLayout);
                }
            }
        });

        refreshlayoutView.setOnLoadMoreListener(new OnLoadMoreListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 9901, new Class[]{RefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 9901, new Class[]{RefreshLayout.class}, Void.TYPE);
                } else {
                    getPresenter(WarehouseChecklistActivity.this).onLoadMore(refreshLayout);
                }
            }
        });
        presenter.start();


    }


    /**
     * Hands the bound refresh layout to the presenter, so the presenter can work with the same
     * instance that carries the listeners set above.
     */
    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshlayoutView;
    }

    @Override
    public void setSortType(String s) {
        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 9897, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 9897, new Class[]{String.class}, Void.TYPE);
        } else {
            totleTv.setText(s);
        }
    }

    /**
     * The three container getters map roles onto the layout: bottom gives reloadLayout, left gives
     * loadEmptyLayout and right gives loadErrorView. Changing a mapping changes which area the
     * presenter works on.
     */
    @Override
    public FrameLayout getBottomContainer() {
        return reloadLayout;

    }

    @Override
    public FrameLayout getLeftContainer() {
        return loadEmptyLayout;
    }

    @Override
    public FrameLayout getRightContainer() {
        return loadErrorView;
    }

    @Override
    public void showTitle(String s) {
        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 9896, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 9896, new Class[]{String.class}, Void.TYPE);
        } else {
            showShortToast(s);
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        return warehouseList;
    }

    @Override
    public String getSortType() {
        return materialBatchId;
    }

    @Override
    public String getSearchText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9898, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9898, null, String.class);
        }
        return String.valueOf(projectId);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9893, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9893, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.warehouse_checklist);
        ButterKnife.bind(this);
        initParams();
    }

    /**
     * The anonymous listeners call this to read the presenter field when the event fires, so they
     * see the instance assigned in setUpPresenter.
     */
    public static FrameContract.FramePresenter getPresenter(WarehouseChecklistActivity warehouseChecklistActivity) {
        return warehouseChecklistActivity.presenter;
    }
}
