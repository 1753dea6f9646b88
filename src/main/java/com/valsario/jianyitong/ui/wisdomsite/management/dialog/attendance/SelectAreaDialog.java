/*
 * A bottom-sheet dialog that lets the user pick one or more attendance areas of a project. On
 * creation it binds its views, sizes itself to the full screen width at the bottom, and posts a
 * request for the project's area list. When the list arrives, areas whose id matches an entry in
 * the passed-in selection are pre-checked and shown in a checkbox list. Each row toggles its
 * area's click flag, and the confirm button gathers every flagged area and hands them to the
 * listener.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.dialog.attendance;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.model.AttendanceDetailsDialogModel;
import com.valsario.jianyitong.model.wisdomsite.SelectProjectareaListModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectAreaDialog extends Dialog implements View.OnClickListener {

    /**
     * Receives the areas that were checked when confirm was pressed; it is never called with an
     * empty list.
     */
    public interface OnAreaSelectListener {
        void onAreasSelected(List<SelectProjectareaListModel.ProjectAreasBean> selectedAreas);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    private OnAreaSelectListener listener;

    @BindView(R.id.tv_exit)
    ImageView tvExit;
    @BindView(R.id.tv_affirm)
    TextView tvAffirm;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.rv_select_area)
    RecyclerView rvSelectArea;



    private String projectId;

    /**
     * The previous selection, used only to pre-check matching areas when the list loads; it must
     * not be null, since it is iterated directly.
     */
    private List<AttendanceDetailsDialogModel.DialogItemModel> selectedItems;

    public SelectAreaDialog(@NonNull Context context,String projectId,List<AttendanceDetailsDialogModel.DialogItemModel> selectedItems,OnAreaSelectListener listener) {
        super(context, R.style.sheet_dialog);
        this.projectId = projectId;
        this.listener = listener;
        this.selectedItems = selectedItems;
    }

    /**
     * Holds the areas from the latest response; their click flags are the only selection state,
     * and the adapter and the confirm handler both read the same bean objects.
     */
    List<SelectProjectareaListModel.ProjectAreasBean> projectAreas = new ArrayList<>();

    private SelectAreaAdapter adapter;
    private List<SelectProjectareaListModel.ProjectAreasBean>selectedAreas;

    private void loadProjectAreas() {
        PostRequest<SelectProjectareaListModel> request = OkGo.<SelectProjectareaListModel>post(ApiEndpoints.projectAreaListUrl).tag(getContext());
        // Asks for page 1 with a page size of 999 so that all areas come back in one call; a
        // project with more than 999 areas would only list the first 999.
        request.params("pageIndex",1);
        request.params("pageSize",999);
        request.params("projectId",projectId);
        request.execute(new CustomJsonCallBack<SelectProjectareaListModel>(getContext(),true) {
            @Override
            public void showError(String message, String code) {

            }

            @Override
            public void onDataReceived(SelectProjectareaListModel projectareaListModel) {
                handleProjectAreas(projectareaListModel);
            }
        });
    }

    /**
     * An empty response returns early, so no adapter is set, the list stays blank and confirm can
     * only show the warning toast.
     */
    private void handleProjectAreas(SelectProjectareaListModel projectareaListModel) {
        if (projectareaListModel.getProjectAreas().size() != 0){
            // Clearing first keeps a repeated response from adding the same areas twice.
            if (projectAreas.size() != 0){
                projectAreas.clear();
            }
            projectAreas.addAll(projectareaListModel.getProjectAreas());

            // Pre-check the areas that were already selected
            for (SelectProjectareaListModel.ProjectAreasBean bean : projectAreas){
                for (AttendanceDetailsDialogModel.DialogItemModel item : selectedItems){
                    // An area is pre-checked when its id equals the id of any item in the earlier
                    // selection; for example, areas 3, 5 and 8 with selected items 5 and 8 leave
                    // only area 3 unchecked.
                    if (bean.getProjectAreaId() == item.getId()){
                        bean.setClick(true);
                    }
                }
            }

            adapter = new SelectAreaAdapter(projectAreas);
            rvSelectArea.setAdapter(adapter);
            rvSelectArea.setLayoutManager(new LinearLayoutManager(getContext()));
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.dialog_select_area);
        // Must run after setContentView, because the bindings look views up in the window's decor
        // view; the listeners set below rely on those fields being filled.
        ButterKnife.bind(this);

        // Setting full screen width and bottom gravity makes the dialog span the screen along its
        // bottom edge, like a sheet.
        getWindow().getAttributes().width = getContext().getResources().getDisplayMetrics().widthPixels;
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        tvExit.setOnClickListener(this);
        tvAffirm.setOnClickListener(this);
        loadProjectAreas();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_exit:
                dismiss();
                break;
            case R.id.tv_affirm:
                // A new list is built on every press, so a list already passed to the listener is
                // never changed later.
                selectedAreas = new ArrayList<>();
                for (SelectProjectareaListModel.ProjectAreasBean bean : projectAreas){
                    if (bean.isClick()){
                        selectedAreas.add(bean);
                    }
                }
                // With nothing checked the dialog stays open and shows a warning instead of
                // calling the listener.
                if (selectedAreas.size() == 0){
                    CommonUtils.showWarningToast(getContext(), "请选择考勤区域");
                    return;
                }

                if (listener != null) {
                    listener.onAreasSelected(selectedAreas);
                }
                dismiss();

                break;
        }
    }

    class SelectAreaAdapter extends BaseQuickAdapter<SelectProjectareaListModel.ProjectAreasBean, BaseViewHolder> {


        public SelectAreaAdapter(List<SelectProjectareaListModel.ProjectAreasBean> data) {
            super(R.layout.item_select_area_list, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, SelectProjectareaListModel.ProjectAreasBean item) {
            bindArea(helper,item);
        }

        /**
         * Checked state is reset from the bean on every bind, so a recycled row shows its own
         * area's state and not the previous row's.
         */
        protected void bindArea(final BaseViewHolder helper, final SelectProjectareaListModel.ProjectAreasBean area) {
            helper.setText(R.id.tv_area,area.getProjectAreaName());
            helper.setChecked(R.id.cb_click,area.isClick());
            helper.setOnClickListener(R.id.cb_click, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the model flag and the checkbox together, so the row and the list
                    // read on confirm always agree.
                    if (area.isClick() == true){
                        area.setClick(false);
                        helper.setChecked(R.id.cb_click,false);
                    }else {
                        area.setClick(true);
                        helper.setChecked(R.id.cb_click,true);
                    }
                }
            });
        }
    }
}
