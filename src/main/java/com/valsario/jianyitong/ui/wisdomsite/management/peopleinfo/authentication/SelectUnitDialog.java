/*
 * Shows a bottom sheet where the user drills down through a project's unit hierarchy, picks one
 * unit and hands it to the listener on confirm. Each fetchUnits call posts the projectId, plus the
 * parent's id when drilling down, and replaces the list. Tapping a unit that has children selects
 * it, loads those children and pushes the unit as a breadcrumb tab on the selector; tapping a tab
 * or the header reloads that level. The adapter's beans, with their select flags, are the state
 * that confirm reads. onCreate must run before any fetch, because the response callbacks use the
 * bound views and the selector.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.peopleinfo.authentication;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SelectUnitDialog extends Dialog {
    @BindView(R.id.mtv_exit)
    TextView mtvExit;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.mtv_Title)
    TextView mtvTitle;
    @BindView(R.id.mtv_affirm)
    TextView mtvAffirm;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * Kept for toasts, the screen height and the request tag.
     */
    private Context context;
    private int projectId;
    private SelectUnitAdapter adapter;
    /**
     * Breadcrumb of the parent units drilled into. Its last item decides which row showUnits
     * pre-selects.
     */
    private IndicatorListController<SelectAllLaborcoMpanyModel.LaborCompanyVOListBean> selector;
    private OnUnitSelectedListener listener;

    public SelectUnitDialog(@NonNull Context context, int projectId, OnUnitSelectedListener listener) {
        super(context, R.style.sheet_dialog);
        this.context = context;
        this.projectId = projectId;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dailog_select_unit);
        ButterKnife.bind(this);
        setupWindow();
        initSelector();

        // First load has no parent, so the server is asked for the project's top-level units.
        fetchUnits(null, false);
    }

    @OnClick({R.id.mtv_exit, R.id.mtv_affirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mtv_exit:
                dismiss();
                break;
            case R.id.mtv_affirm:
                // The adapter stays null until the first non-empty response, so confirm does
                // nothing before then, not even a toast.
                if (adapter != null) {
                    SelectAllLaborcoMpanyModel.LaborCompanyVOListBean departmentInfo = null;
                    // The first selected bean in list order wins. Row taps clear every other flag,
                    // so one is normally set.
                    for (SelectAllLaborcoMpanyModel.LaborCompanyVOListBean unitModel : adapter.getData()) {
                        if (unitModel.isSelect()) {
                            departmentInfo = unitModel;
                            break;
                        }
                    }
                    if (departmentInfo != null) {
                        listener.onSelected(departmentInfo);
                        dismiss();
                    } else {
                        CommonUtils.showWarningToast(context, "请选择单位");
                    }
                }

                break;
        }
    }

    private void setupWindow() {
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Half the screen height, e.g. 1920 px gives a 960 px sheet.
        params.height = CommonUtils.getScreenHeight(context) / 2;
        getWindow().setAttributes(params);
    }

    private void initSelector() {
        selector = new IndicatorListController<>(context, "请选择", new IndicatorListController.TabCallback<SelectAllLaborcoMpanyModel.LaborCompanyVOListBean>() {
            @Override
            public void onItemClick(SelectAllLaborcoMpanyModel.LaborCompanyVOListBean bean, int position) {
                // The tab's unit is already in the breadcrumb, so it is reloaded without being
                // pushed again.
                fetchUnits(bean, false);
            }

            @Override
            public void onHeaderClick() {
                // The header reloads the top level, the same request onCreate makes.
                fetchUnits(null, false);
            }

            @Override
            public String getItemTitle(SelectAllLaborcoMpanyModel.LaborCompanyVOListBean bean) {
                return bean.getProjectDepartmentName();
            }
        });

        selector.bindIndicator(magicIndicator);
    }

    private void fetchUnits(SelectAllLaborcoMpanyModel.LaborCompanyVOListBean parentUnit, boolean isAddParentItem) {
        PostRequest<SelectAllLaborcoMpanyModel> postRequest = (PostRequest) OkGo.post(ApiEndpoints.allLaborCompanyUrl).tag(context);
        postRequest.params("projectId", projectId);
        // Without this parameter the request returns the project's top level.
        if (parentUnit != null) {
            postRequest.params("parentProjectDepartmentId", parentUnit.getProjectDepartmentId());
        }
        postRequest.execute(new CustomJsonCallBack<SelectAllLaborcoMpanyModel>(getContext(), true) {
            @Override
            public void onDataReceived(SelectAllLaborcoMpanyModel result) {
                List<SelectAllLaborcoMpanyModel.LaborCompanyVOListBean> list = result.getLaborCompanyVOList();
                // A null or empty result leaves the current list on screen and pushes nothing. A
                // tapped unit with no children therefore just stays selected where it is.
                if (list == null || list.size() <= 0)
                    return;

                if (parentUnit != null) {
                    // Only row taps pass true, so a unit enters the breadcrumb only after the
                    // server has returned children for it.
                    if (isAddParentItem)
                        selector.addItem(parentUnit, true);

                    // the parent is listed first among its children, unselected and without reloading
                    parentUnit.setRequestChild(false);
                    parentUnit.setSelect(false);
                    list.add(0, parentUnit);
                }
                showUnits(list);
            }

            @Override
            public void showError(String msg, String code) {
                CommonUtils.showWarningToast(context, msg);
            }
        });
    }

    private void showUnits(List<SelectAllLaborcoMpanyModel.LaborCompanyVOListBean> units) {
        // Marks every unit whose id equals the last breadcrumb item's. Example: after drilling
        // into unit 7, the parent row inserted at index 0 (id 7) comes back selected, so confirm
        // returns unit 7 unless a child is tapped.
        SelectAllLaborcoMpanyModel.LaborCompanyVOListBean lastItem = selector.getLastItem();
        if (lastItem != null) {
            for (SelectAllLaborcoMpanyModel.LaborCompanyVOListBean bean : units) {
                if (lastItem.getProjectDepartmentId() == bean.getProjectDepartmentId()) {
                    bean.setSelect(true);
                }
            }
        }

        // The adapter and its click listener are created once. Later loads only swap the data.
        if (adapter == null) {
            adapter = new SelectUnitAdapter(units);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    SelectAllLaborcoMpanyModel.LaborCompanyVOListBean bean = SelectUnitDialog.this.adapter.getItem(position);
                    // Keeps a single selection by clearing every flag before setting the tapped
                    // one.
                    for (SelectAllLaborcoMpanyModel.LaborCompanyVOListBean unitModel : SelectUnitDialog.this.adapter.getData()) {
                        unitModel.setSelect(false);
                    }
                    bean.setSelect(true);
                    SelectUnitDialog.this.adapter.notifyDataSetChanged();
                    // Parent rows inserted at the top have this flag cleared, so tapping them only
                    // selects and never reloads.
                    if (bean.isRequestChild()) {
                        fetchUnits(bean, true);
                    }
                }
            });
        } else {
            adapter.setNewData(units);
        }
    }


    /**
     * Renders each unit as one row, with the name and a selected state taken from the bean.
     */
    static class SelectUnitAdapter extends BaseQuickAdapter<SelectAllLaborcoMpanyModel.LaborCompanyVOListBean, BaseViewHolder> {

        public SelectUnitAdapter(@Nullable List<SelectAllLaborcoMpanyModel.LaborCompanyVOListBean> data) {
            super(R.layout.adapter_dailog_select_unit, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SelectAllLaborcoMpanyModel.LaborCompanyVOListBean item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, SelectAllLaborcoMpanyModel.LaborCompanyVOListBean bean) {
            helper.setText(R.id.name, bean.getProjectDepartmentName());
            // Sets the view's selected state so the row layout's state-based styling can show
            // which unit is chosen.
            helper.getView(R.id.name).setSelected(bean.isSelect());
        }
    }

    /**
     * Called once, on confirm, with the selected bean, just before the dialog is dismissed.
     */
    public interface OnUnitSelectedListener {
        void onSelected(SelectAllLaborcoMpanyModel.LaborCompanyVOListBean unitModel);
    }
}
