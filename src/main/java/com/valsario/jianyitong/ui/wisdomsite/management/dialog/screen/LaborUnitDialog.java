/*
 * Shows a full-width bottom sheet where the user drills down through a tree of labor units for one
 * project, and reports the chosen id and name. Each drill step posts the project id and the
 * current parent id to the server. The reply fills the list, with a leading "全部" row, while the
 * indicator strip keeps the path of parents already entered. Row taps, tab taps and the header tap
 * all reset selectedBean and call requestLaborUnits. The list adapter writes selectedId and
 * selectedName back into the dialog, and the confirm button passes them to the listener.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.dialog.screen;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.model.wisdomsite.SelectAllLaborcoMpanyModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.IndicatorListController;
import com.valsario.jianyitong.util.ListUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LaborUnitDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.tv_exit)
    ImageView tvExit;

    @BindView(R.id.tv_affirm)
    TextView tvAffirm;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;


    /**
     * Adapter position of the last tapped row, set by the row click handler.
     */
    private int selectedPosition;


    private int projectId;
    private List<SelectAllLaborcoMpanyModel.LaborCompanyVOListBean> laborCompanyList;
    private LaborUnitListAdapter adapter;
    /**
     * Breadcrumb controller bound to the indicator; its items are the parents entered so far, and
     * its last item names the current level when "全部" is confirmed.
     */
    private IndicatorListController<SelectAllLaborcoMpanyModel.LaborCompanyVOListBean> picker;

    private OnLaborUnitSelectedListener listener;
    /**
     * Parent whose children are listed; a fresh bean stands for the top level, and its id decides
     * the parentProjectDepartmentId parameter.
     */
    private SelectAllLaborcoMpanyModel.LaborCompanyVOListBean selectedBean;

    /**
     * Result reported on confirm; it is set by the first row's binding, by tapping "全部", by
     * reaching a level with no children, or by a failed load after a row tap (or the first load).
     */
    private int selectedId;
    private String selectedName;

    /**
     * The listener may be null; confirm then only dismisses.
     */
    public LaborUnitDialog(Context context, int projectId, OnLaborUnitSelectedListener listener) {
        super(context, R.style.sheet_dialog);
        this.projectId = projectId;
        this.listener = listener;
    }

    /**
     * Loads the children of selectedBean; isSelectable says whether selectedBean is also pushed
     * onto the picker, which is true for the first load and row taps but false for tab and header
     * taps.
     */
    private void requestLaborUnits(boolean isSelectable) {
        PostRequest<SelectAllLaborcoMpanyModel> params = OkGo.<SelectAllLaborcoMpanyModel>post(ApiEndpoints.allLaborCompanyUrl)
                .tag(getContext());

        params.params("projectId", this.projectId);
        // An id of 0 is sent as an empty string, which asks for the top level; for id 12 the value
        // is "12".
        params.params("parentProjectDepartmentId", selectedBean.getProjectDepartmentId() != 0 ? selectedBean.getProjectDepartmentId() + "" : "");
        params.execute(new CustomJsonCallBack<SelectAllLaborcoMpanyModel>(getContext(), true) {
            @Override
            public void onDataReceived(SelectAllLaborcoMpanyModel data) {

                SelectAllLaborcoMpanyModel.LaborCompanyVOListBean bean = new SelectAllLaborcoMpanyModel.LaborCompanyVOListBean();
                laborCompanyList = data.getLaborCompanyVOList();
                // No children: selectedBean becomes the result and the list and picker stay as
                // they were, so a leaf is chosen rather than entered.
                if (ListUtils.isEmpty(laborCompanyList)) {
                    selectedName = selectedBean.getProjectDepartmentName();
                    selectedId = selectedBean.getProjectDepartmentId();
                    return;
                }
                // The synthetic "全部" row gets id 0 and sits at index 0; the adapter's first-row
                // binding relies on both to find the parent id.
                bean.setProjectDepartmentId(0);
                bean.setProjectDepartmentName("全部");
                data.getLaborCompanyVOList().add(0, bean);
                // The bean is pushed only after a non-empty reply, so the path never holds a leaf.
                if (isSelectable)
                    picker.addItem(selectedBean, true);

                // A new adapter each time resets the highlight to the "全部" row.
                adapter = new LaborUnitListAdapter(laborCompanyList, 0);
                mRecyclerView.setAdapter(adapter);


            }

            // Errors show a toast and leave the previous list in place; after a row tap the tapped
            // unit becomes the result, matching the highlight.
            @Override
            public void showError(String message, String code) {
                CommonUtils.showErrorToast(getContext(), message);
                if (isSelectable) {
                    selectedId = selectedBean.getProjectDepartmentId();
                    selectedName = selectedBean.getProjectDepartmentName();
                }
            }
        });
    }

    private void initPicker() {

        picker = new IndicatorListController<>(getContext(), "请选择", new IndicatorListController.TabCallback<SelectAllLaborcoMpanyModel.LaborCompanyVOListBean>() {
            @Override
            public void onItemClick(SelectAllLaborcoMpanyModel.LaborCompanyVOListBean item, int position) {
                selectItem(item, position);
            }

            @Override
            public String getItemTitle(SelectAllLaborcoMpanyModel.LaborCompanyVOListBean item) {
                return titleOf(item);
            }

            @Override
            public void onHeaderClick() {
                // The header tap returns to the top level with a fresh parent bean.
                selectedBean = new SelectAllLaborcoMpanyModel.LaborCompanyVOListBean();
                requestLaborUnits(false);
            }

            public String titleOf(SelectAllLaborcoMpanyModel.LaborCompanyVOListBean item) {
                return item.getProjectDepartmentName();
            }

            public void selectItem(SelectAllLaborcoMpanyModel.LaborCompanyVOListBean item, int position) {
                selectedBean = item;
                requestLaborUnits(false);
            }
        });
        // The indicator and layout manager are set before the first request, whose reply adds the
        // top-level bean as the first tab and installs the adapter.
        picker.bindIndicator(magicIndicator);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        selectedBean = new SelectAllLaborcoMpanyModel.LaborCompanyVOListBean();
        requestLaborUnits(true);
    }

    public Handler handler = new Handler();


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_exit:
                dismiss();
                break;
            case R.id.tv_affirm:
                if (listener != null) {
                    // With a path deeper than the top level, "全部" is reported under the last tab's
                    // name; for a path [top, A] this sends A's name with the id set by the first
                    // row.
                    if (picker.getItems().size() > 1 && selectedName.equals("全部")) {
                        selectedName = picker.getItems().get(picker.getItems().size() - 1).getProjectDepartmentName();
                    }
                    listener.onSelected(selectedId, selectedName);

                }
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_screen_labor_unit);
        // Views must be bound before initPicker, which uses magicIndicator and mRecyclerView.
        ButterKnife.bind(this);
        // Full screen width and bottom gravity make the dialog span the bottom edge.
        getWindow().getAttributes().width = getContext().getResources().getDisplayMetrics().widthPixels;
        getWindow().getAttributes().gravity = Gravity.BOTTOM;

        tvExit.setOnClickListener(this);
        tvAffirm.setOnClickListener(this);
        initPicker();
    }

    /**
     * Inner, not static, so its click and bind code can write the dialog's selection fields and
     * start new requests.
     */
    public class LaborUnitListAdapter extends BaseQuickAdapter {

        private List<SelectAllLaborcoMpanyModel.LaborCompanyVOListBean> items;
        private int selectedIndex;

        public LaborUnitListAdapter(@Nullable List<SelectAllLaborcoMpanyModel.LaborCompanyVOListBean> datas, int selectedIndex) {
            super(R.layout.activity_material_list_item, datas);
            this.selectedIndex = selectedIndex;
            this.items = datas;
        }


        /**
         * Moves the highlight to the tapped row first; a real unit is then entered by loading its
         * children, while "全部" just selects the current parent.
         */
        private void onItemClick(BaseViewHolder baseViewHolder, SelectAllLaborcoMpanyModel.LaborCompanyVOListBean data, View v) {
            {
                selectedPosition = baseViewHolder.getAdapterPosition();
                updateSelection(selectedPosition);
                if (!data.getProjectDepartmentName().equals("全部")) {
                    selectedBean = data;
                    requestLaborUnits(true);
                } else {
                    selectedId = data.getProjectDepartmentId();
                    selectedName = data.getProjectDepartmentName();
                }
            }
        }

        protected void bindItem(final BaseViewHolder baseViewHolder, final SelectAllLaborcoMpanyModel.LaborCompanyVOListBean item) {
            TextView mMaterialName = baseViewHolder.getView(R.id.tv_titlr_name);
            ImageView ivLook = baseViewHolder.getView(R.id.iv_look);
            mMaterialName.setText(item.getProjectDepartmentName());
            // Binding row 0 sets the default result whenever it is bound while highlighted.
            if (baseViewHolder.getAdapterPosition() == 0 && selectedIndex == 0) {
                if (item.getProjectDepartmentId() == 0) {
                    // For the "全部" row with id 0, the parent id comes from the second row, e.g.
                    // rows ["全部", A with parent 5] give 5; a one-row list gives 0; any other first
                    // row uses its own id.
                    selectedId = item.getProjectDepartmentName().equals("全部") ? items.size() >= 2 ? items.get(1).getParentProjectDepartmentId() : 0 : item.getProjectDepartmentId();
                } else {
                    // When the first row's id isn't 0, the current parent's id is used while the
                    // name still comes from the row.
                    selectedId = selectedBean.getProjectDepartmentId();
                }
                selectedName = item.getProjectDepartmentName();
            }

            if (baseViewHolder.getAdapterPosition() == selectedIndex) {
                mMaterialName.setSelected(true);
                ivLook.setImageDrawable(LaborUnitDialog.this.getContext().getResources().getDrawable(R.drawable.ic_calardar_green));
            } else {
                mMaterialName.setSelected(false);
                ivLook.setImageDrawable(LaborUnitDialog.this.getContext().getResources().getDrawable(R.drawable.ic_calardar_white));
            }
            // The listener is set on every bind so it captures this row's holder and item.
            baseViewHolder.itemView.setOnClickListener(v -> onItemClick(baseViewHolder, item, v));

        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            // The base adapter is untyped, so each item is cast back to the bean.
            final SelectAllLaborcoMpanyModel.LaborCompanyVOListBean data = (SelectAllLaborcoMpanyModel.LaborCompanyVOListBean) item;
            bindItem(helper, data);
        }

        /**
         * 更新选中状态
         */
        public void updateSelection(int position) {
            selectedIndex = position;
            // notifyDataSetChanged rebinds every row so the old highlight clears; row 0's binding
            // sets the result only when row 0 is the one highlighted.
            notifyDataSetChanged();
        }

    }

    /**
     * Receives the chosen id and name when confirm is tapped.
     */
    public interface OnLaborUnitSelectedListener {

        void onSelected(int id, String name);
    }
}
