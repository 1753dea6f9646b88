/*
 * Lets the user mark attendance areas from a list passed in under the "serializable_data" extra,
 * then hands the same list back as the result. onCreate reads the list, and setupViews builds the
 * title bar, a RecyclerView with the nested Adapter, and an item click handler that toggles each
 * item's select flag in place. The adapter displays the very list object held in projectAreas, so
 * the confirm button returns the items with their updated flags. The back button finishes without
 * setting a result.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.peopleinfo.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.wisdomsite.SelectProjectareaListModel;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.view.TitleView;

import java.io.Serializable;
import java.util.List;

public class SelectAreaActivity extends BaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Filled once in onCreate from the intent, and null if the extra was absent. The adapter
     * mutates flags on its elements, and the confirm handler returns the list itself.
     */
    private List<SelectProjectareaListModel.ProjectAreasBean> projectAreas;

    /**
     * Static accessor the confirm listener uses to read the field from the enclosing activity. It
     * returns the list itself, not a copy.
     */
    public static List getProjectAreas(SelectAreaActivity activity) {
        return activity.projectAreas;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18821, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18821, new Class[]{Bundle.class}, void.class);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_area);
        // Views must be bound before setupViews runs, because it dereferences mTitleView,
        // mRecyclerView and loadEmptyLayout.
        ButterKnife.bind(this);

        // Callers must put a Serializable List of ProjectAreasBean under "serializable_data". The
        // cast is unchecked, so a wrong element type fails only when an item is read as a
        // ProjectAreasBean.
        projectAreas = (List<SelectProjectareaListModel.ProjectAreasBean>) getIntent().getSerializableExtra("serializable_data");
        setupViews();
    }

    private void setupViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18822, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18822, null, void.class);
            return;
        }
        // The first listener belongs to the left back icon and only finishes. The caller therefore
        // receives RESULT_CANCELED with no data.
        mTitleView.setTitleWithLeftIconAndRightText("选择考勤区域", R.drawable.ic_back, "确定", new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 18823, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 18823, new Class[]{View.class}, void.class);
                    return;
                }
                finish();
            }
        }, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 18824, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 18824, new Class[]{View.class}, void.class);
                    return;
                }
                Intent intent = new Intent();
                // The whole list is returned with each item's flag as toggled, and unselected
                // items are still included, so the caller must filter on isSelect. For example,
                // three areas with the second tapped once come back as three items, with only the
                // second selected.
                intent.putExtra("serializable_data", (Serializable) getProjectAreas(SelectAreaActivity.this));
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // The adapter is given projectAreas itself, so flags changed through adapter.getItem land
        // on the same objects the confirm handler returns.
        Adapter adapter = new Adapter(projectAreas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                if (PatchProxy.isSupport(new Object[]{adapter1, view, new Integer(position)}, this, changeQuickRedirect, false, 18825, new Class[]{BaseQuickAdapter.class, View.class, int.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{adapter1, view, new Integer(position)}, this, changeQuickRedirect, false, 18825, new Class[]{BaseQuickAdapter.class, View.class, int.class}, void.class);
                    return;
                }
                // A tap toggles the flag rather than setting it, so tapping an area twice leaves
                // it unselected. notifyItemChanged then redraws just that row through bindItem.
                SelectProjectareaListModel.ProjectAreasBean item = (SelectProjectareaListModel.ProjectAreasBean) adapter.getItem(position);
                item.setSelect(!item.isSelect());
                adapter.notifyItemChanged(position);
            }
        });

        // The empty placeholder is shown only here, once, after the adapter is set. Nothing in
        // this class hides it again.
        if (adapter.getData().size() == 0) {
            loadEmptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Raw BaseQuickAdapter that inflates adapter_select_area for each row. convert casts each item
     * back to ProjectAreasBean before binding it.
     */
    private static class Adapter extends BaseQuickAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Adapter(@Nullable List<SelectProjectareaListModel.ProjectAreasBean> data) {
            super(R.layout.adapter_select_area, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, Object item) {
            if (PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, 18827, new Class[]{BaseViewHolder.class, Object.class}, void.class)) {
                PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, changeQuickRedirect, false, 18827, new Class[]{BaseViewHolder.class, Object.class}, void.class);
                return;
            }
            bindItem(holder, (SelectProjectareaListModel.ProjectAreasBean) item);
        }

        protected void bindItem(BaseViewHolder helper, SelectProjectareaListModel.ProjectAreasBean item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 18826, new Class[]{BaseViewHolder.class, SelectProjectareaListModel.ProjectAreasBean.class}, void.class)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 18826, new Class[]{BaseViewHolder.class, SelectProjectareaListModel.ProjectAreasBean.class}, void.class);
                return;
            }
            helper.setText(R.id.name, item.getProjectAreaName());

            // The name view's selected state mirrors the flag, so any selected-state styling in
            // the row layout follows isSelect. It is set on every bind because recycled rows would
            // otherwise keep the previous item's state.
            helper.getView(R.id.name).setSelected(item.isSelect());
        }
    }

}
