/*
 * Shows the child categories of one material category, taken from the intent, and lets the user
 * add, rename and delete them through dialogs. onCreate reads the project id, the category and an
 * is_add flag, then builds the title bar, the tab indicator and the list. Each change (addSort,
 * updateSort or deleteSort) posts to a URL that carries projectId. On success it shows a toast,
 * sends a sort-change broadcast and calls loadSortTree with a parent id. loadSortTree then
 * replaces currentSort or its children and resets the adapter. currentSort is shared state: the
 * add dialog reads it, and every reload may replace it.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.materials.ShowSortAdapter;
import com.valsario.jianyitong.api.MaterialWarehouseApi;
import com.valsario.jianyitong.dialog.standard.CustomA3Dialog;
import com.valsario.jianyitong.dialog.standard.CustomC2Dialog;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.materials.sort.MaterialsSortBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.IndicatorListController;
import com.valsario.jianyitong.view.TitleViewFormSearch;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AddSortManageActivity extends BaseFragmentActivity {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mTitleView)
    TitleViewFormSearch mTitleView;
    @BindView(R.id.complete)
    TextView complete;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    /**
     * Holds a tag that is first the passed-in category; after a root-level reload the tag becomes
     * the full tree list.
     */
    private IndicatorListController<MaterialsSortBean.materialTypeTreeBean> categoryTabs;

    private ShowSortAdapter sortAdapter;
    private long projectId;
    /**
     * The category whose children the list shows; initSortList calls getChildren on it, so the
     * intent must supply it.
     */
    private MaterialsSortBean.materialTypeTreeBean currentSort;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_sort_manage);
        ButterKnife.bind(this);
        // Defaults to 0 when the extra is missing; the value is sent both inside the URL and as a
        // request parameter.
        projectId = getIntent().getLongExtra("projectId", 0l);
        currentSort = getIntent().getParcelableExtra("parcelable_data");
        boolean isAdd = getIntent().getBooleanExtra("is_add", false);

        // The order matters: showAddSortDialog reads sortAdapter, so initSortList must run before
        // the dialog can open.
        initTitleBar();
        initCategoryTabs();
        initSortList();

        // When the caller sets is_add, the add dialog opens at once instead of waiting for a
        // footer tap.
        if (isAdd)
            showAddSortDialog();
    }

    private void initCategoryTabs() {

        // The callbacks are empty, so choosing a tab or the "全部" entry changes nothing on this
        // screen.
        categoryTabs = new IndicatorListController<MaterialsSortBean.materialTypeTreeBean>(this,"全部", new IndicatorListController.TabCallback<MaterialsSortBean.materialTypeTreeBean>() {

            public String getItemTitle(MaterialsSortBean.materialTypeTreeBean item) {
                return "";
            }

            @Override
            public void onItemClick(MaterialsSortBean.materialTypeTreeBean fragmentBean, int position) {

            }

            @Override
            public void onHeaderClick() {

            }
        });
        categoryTabs.bindIndicator(magicIndicator);
        categoryTabs.setTag(currentSort);

    }

    private void initSortList() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter wraps currentSort's children list; the two flags are passed as they stand.
        sortAdapter = new ShowSortAdapter(currentSort.getChildren(),true,false);

        // The footer is inflated without a parent and added as an adapter footer, so it always
        // stays below the rows; tapping it opens the add dialog.
        View view = View.inflate(this, R.layout.item_sort_add_layout, null);
        sortAdapter.addFooterView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddSortDialog();
            }
        });

        // A click on a child view inside a row asks for confirmation first; nothing is sent unless
        // the confirm button is pressed.
        sortAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MaterialsSortBean.materialTypeTreeBean sort = sortAdapter.getItem(position);
                CustomA3Dialog a3Dialog = new CustomA3Dialog(AddSortManageActivity.this);
                a3Dialog.setContentWithButtons("确定删除该分类 " + sort.getMaterialTypeName() + "吗？", "取消", "删除", new CustomA3Dialog.ButtonClickListener() {
                    @Override
                    public void onConfirmClick(View v) {
                        // The parent id is passed so that, after deletion, loadSortTree reloads
                        // the subtree that contained this row.
                        deleteSort(sort.getKeyId(), sort.getParentMaterialTypeId());
                    }

                    @Override
                    public void onCancelClick(View v) {

                    }
                });
                a3Dialog.show();
            }
        });

        // A tap on the row itself opens the rename dialog for that entry.
        sortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MaterialsSortBean.materialTypeTreeBean sort = sortAdapter.getItem(position);
                showEditSortDialog(sort);
            }
        });
        mRecyclerView.setAdapter(sortAdapter);
    }

    private void initTitleBar() {
        mTitleView.setSimpleTitle(R.drawable.ic_back, "分类管理", new TitleViewFormSearch.TitleClickListener() {
            @Override
            public void clickLeft(View view) {
                finish();
            }

            @Override
            public void clickRight1(View view) {

            }

            @Override
            public void clickRight2(View view) {

            }
        });
    }

    /**
     * Creates a category relative to an existing one: keyId names the reference entry, and
     * createLocation is 3 or 2 as chosen in showAddSortDialog. parentId is used only to pick what
     * to reload afterwards.
     */
    private void addSort(int keyId, final String newName, final int createLocation, final int parentId) {
        PostRequest<BaseResultModel> request = OkGo.<BaseResultModel>post(MaterialWarehouseApi.fillProjectId(MaterialWarehouseApi.createMaterialTypeUrl, String.valueOf(projectId)))
                .tag(this);
        // A keyId of 0 or below is left out of the request entirely.
        if (keyId > 0)
            request.params("keyId", keyId);
        request.params("projectId", projectId)
                .params("newMaterialTypeName", newName)
                .params("createLocation", createLocation)
                .execute(new CustomJsonCallBack<BaseResultModel>(this, true) {
                    @Override
                    public void onDataReceived(BaseResultModel result) {
                        showInfoToast("添加分类成功！");
                        // The same action string is sent by addSort, updateSort and deleteSort, so
                        // one intent filter matches all three changes.
                        AddSortManageActivity.this.sendBroadcast(new Intent("com.valsario.jianyitong.ui.index.document.materials.warehouse.AddSortManageActivity.sort.change"));

                        loadSortTree(parentId);
                    }

                    @Override
                    public void showError(String msg, String error) {
                        showSuccessToast(msg);
                    }
                });

    }

    /**
     * Fetches the category tree for the project, narrowed to one subtree when materialTypeId is
     * positive. The result either replaces currentSort or replaces its children.
     */
    private void loadSortTree(final int materialTypeId) {
        PostRequest<MaterialsSortBean> request =
                OkGo.<MaterialsSortBean>post(MaterialWarehouseApi.fillProjectId(MaterialWarehouseApi.getMaterialTypeTreeUrl, String.valueOf(projectId)))
                        .tag(this)
                        .params("projectId", projectId);
        // Ids of 0 or below send no filter, so the request asks for the whole tree.
        if (materialTypeId > 0)
            request.params("materialTypeId", materialTypeId);
        request.execute(new CustomJsonCallBack<MaterialsSortBean>(this, true) {
            @Override
            public void onDataReceived(MaterialsSortBean materialsSortBean) {

                // Example: with parentId 12, the request carries materialTypeId=12, the first node
                // of the response becomes currentSort, and its children fill the list. With 0, the
                // top-level list is shown instead.
                if (materialTypeId > 0) {
                    // This relies on the response tree holding at least one node for a positive
                    // id.
                    currentSort = materialsSortBean.getMaterialTypeTree().get(0);
                    sortAdapter.setNewData(currentSort.getChildren());
                } else {
                    // In the root case the currentSort object is kept and only its children are
                    // swapped, and the tab tag is switched to the same list.
                    currentSort.setChildren(materialsSortBean.getMaterialTypeTree());
                    categoryTabs.setTag(materialsSortBean.getMaterialTypeTree());
                    sortAdapter.setNewData(materialsSortBean.getMaterialTypeTree());
                }

            }

            @Override
            public void showError(String msg, String error) {
                showSuccessToast(msg);
            }
        });
    }

    private void showAddSortDialog() {
        CustomC2Dialog c2Dialog = new CustomC2Dialog(this);
        c2Dialog.setTitleText("分类名称");
        c2Dialog.setHint("请输入分类名称");
        c2Dialog.setCancelText("取消");
        c2Dialog.setConfirmText("确定");
        c2Dialog.setListener(new CustomC2Dialog.InputConfirmListener() {
            @Override
            public void onConfirm(View v, String text) {
                // With an empty list the new entry is placed under currentSort, using location 3
                // and currentSort's materialTypeId as parent. Otherwise it is placed relative to
                // the last row, using location 2 and that row's parent. Example: rows A, B under
                // parent 5 give addSort(B.keyId, text, 2, 5), then a reload of parent 5.
                if (sortAdapter.getData().size() == 0) {
                    addSort(currentSort.getKeyId(), text, 3, currentSort.getMaterialTypeId());
                } else {
                    MaterialsSortBean.materialTypeTreeBean sortItem = sortAdapter.getItem(
                            sortAdapter.getData().size() - 1);
                    addSort(sortItem.getKeyId(), text, 2, sortItem.getParentMaterialTypeId());
                }


            }

            @Override
            public void onCancelClick(View v) {

            }
        });
        c2Dialog.show();
    }

    private void showEditSortDialog(final MaterialsSortBean.materialTypeTreeBean sort) {
        CustomC2Dialog c2Dialog = new CustomC2Dialog(this);
        c2Dialog.setTitleText("分类名称");
        c2Dialog.setHint("请输入分类名称");
        c2Dialog.setCancelText("取消");
        c2Dialog.setConfirmText("确定");
        // The current name is prefilled so the user edits it rather than retyping it.
        c2Dialog.setText(sort.getMaterialTypeName());
        c2Dialog.setListener(new CustomC2Dialog.InputConfirmListener() {
            @Override
            public void onConfirm(View v, String text) {
                // The keyId identifies the row to rename; the parent id decides which subtree is
                // reloaded afterwards.
                updateSort(sort.getKeyId(), text, sort.getParentMaterialTypeId());


            }

            @Override
            public void onCancelClick(View v) {

            }
        });
        c2Dialog.show();
    }

    /**
     * Sends only keyId and the new name; the project is carried in the URL alone, unlike addSort,
     * which also posts it as a parameter.
     */
    public void updateSort(final int keyId, String newName, final int parentId) {
        OkGo.<BaseResultModel>post(MaterialWarehouseApi.fillProjectId(MaterialWarehouseApi.updateMaterialTypeUrl, String.valueOf(projectId)))
                .tag(this)
                .params("keyId", keyId)
                .params("materialTypeName", newName)
                .execute(new CustomJsonCallBack<BaseResultModel>(AddSortManageActivity.this, true) {
                    @Override
                    public void onDataReceived(BaseResultModel result) {
                        showInfoToast("更改分类成功！");
                        AddSortManageActivity.this.sendBroadcast(new Intent("com.valsario.jianyitong.ui.index.document.materials.warehouse.AddSortManageActivity.sort.change"));

                        loadSortTree(parentId);
                    }

                    @Override
                    public void showError(String msg, String error) {
                        showSuccessToast(msg);
                    }
                });

    }

    /**
     * Sends only keyId; parentId is kept for the reload after success.
     */
    public void deleteSort(int keyId, final int parentId) {

        OkGo.<BaseResultModel>post(MaterialWarehouseApi.fillProjectId(MaterialWarehouseApi.deleteMaterialTypeUrl, String.valueOf(projectId)))
                .tag(this)
                .params("keyId", keyId)
                .execute(new CustomJsonCallBack<BaseResultModel>(this, true) {
                    @Override
                    public void onDataReceived(BaseResultModel result) {
                        showInfoToast("删除分类成功！");
                        AddSortManageActivity.this.sendBroadcast(new Intent("com.valsario.jianyitong.ui.index.document.materials.warehouse.AddSortManageActivity.sort.change"));

                        loadSortTree(parentId);
                    }

                    @Override
                    public void showError(String msg, String error) {
                        showSuccessToast(msg);
                    }
                });

    }

}
