/*
 * Shows a bottom-anchored dialog that summarizes one labor salary record and lists its staff. The
 * constructor only stores the model and unit name. onCreate inflates the layout, binds the views
 * through ButterKnife (served by StaffListDialog_ViewBinding), sizes the window, fills the header
 * from the model's salary record, and then calls initRecyclerView, whose adapter supplies the
 * headcount set last. Each method first asks PatchProxy whether a replacement is registered; if
 * one is, it hands the call over and returns without running its own body. The only interaction is
 * the exit icon, whose click dismisses the dialog.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.wisdomsite.QueryLaborSalaryDetailModel;
import com.valsario.jianyitong.ui.wisdomsite.management.adapter.StaffListAdapter;
import com.valsario.jianyitong.util.CommonUtils;

public class StaffListDialog extends Dialog implements View.OnClickListener {
    /**
     * Passed to every PatchProxy check in this class to decide whether a method's body is
     * replaced.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tv_exit)
    ImageView tvExit;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.tv_title_datatime)
    TextView tvTitleDatatime;
    @BindView(R.id.tv_grant_time)
    TextView tvGrantTime;
    @BindView(R.id.tv_unit_name)
    TextView tvUnitName;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.list_title)
    TextView listTitle;
    @BindView(R.id.list_size)
    TextView listSize;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.recycelView)
    RecyclerView recycelView;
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
    @BindView(R.id.n_scroll_view)
    NestedScrollView nScrollView;
    private String unitName;
    /**
     * Read by both onCreate, for the salary record header, and initRecyclerView, for the user
     * list.
     */
    private QueryLaborSalaryDetailModel salaryDetailModel;
    /**
     * Null until initRecyclerView runs, so anything that reads it must come after that call in
     * onCreate.
     */
    private StaffListAdapter adapter;


    /**
     * The views are not bound at this point, so all UI work waits for onCreate, which the platform
     * calls when the dialog is first shown.
     */
    public StaffListDialog(@NonNull Activity context, QueryLaborSalaryDetailModel model, String unitName) {
        super(context, R.style.sheet_dialog);
        salaryDetailModel = model;
        this.unitName = unitName;
    }

    private void initRecyclerView() {
        // When PatchProxy reports support, the dispatched replacement runs instead and the body
        // below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18322, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18322, null, Void.TYPE);
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recycelView.setLayoutManager(linearLayoutManager);
        // The adapter is built from the users list returned by the model's data, so the list shows
        // exactly those entries.
        adapter = new StaffListAdapter(getContext(), salaryDetailModel.getData().getUsers());
        recycelView.setAdapter(adapter);
        //为RecycelView 设置不可滑动
        recycelView.setNestedScrollingEnabled(false);
    }

    /**
     * This listener is registered only on tvExit in onCreate, but it still filters by view id, so
     * other views could share it without also dismissing.
     */
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 18323, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 18323, new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (view.getId() == R.id.tv_exit) {
            this.dismiss();
        }
    }


    /**
     * Order matters here: views must be bound after setContentView, and initRecyclerView must run
     * before the headcount line reads adapter.
     */
    protected void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18321, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18321, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_staff_list);
        // Must follow setContentView, because the binding looks for views in the window's decor
        // view, which holds the inflated layout only after that call.
        ButterKnife.bind(this);
        Window win = this.getWindow();
        // Bottom gravity with full width and content height makes the dialog a sheet along the
        // bottom edge; setAttributes applies the edited params back to the window.
        win.setGravity(Gravity.BOTTOM);
        android.view.WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);

        tvExit.setOnClickListener(this);
        QueryLaborSalaryDetailModel.DataBean.SalaryRecordBean bean = salaryDetailModel.getData().getSalaryRecord();
        tvTitleDatatime.setText(CommonUtils.extractDateFromDateTime(bean.getFundArrivalDate()));
        // Builds the period text as the begin date, the separator 至, and then the end date, each
        // passed through CommonUtils.extractDateFromDateTime.
        String time = CommonUtils.extractDateFromDateTime(bean.getSalaryBeginDate()) + "至" + CommonUtils.extractDateFromDateTime(bean.getSalaryEndDate());

        tvGrantTime.setText(time);
        tvUnitName.setText(unitName);
        //加载列表
        initRecyclerView();

        // Reads the adapter's count, so it needs initRecyclerView to have run; with an adapter
        // count of 3 the label reads 共计（3）人.
        String size = "共计（" + adapter.getItemCount() + "）人";
        listSize.setText(size);
    }
}
