/*
 * Shows a full-width bottom dialog listing a project's attendance rules, lets the user pick one,
 * and hands the pick to an OnRuleSelectedListener. onCreate binds the views and calls loadRules,
 * which posts the project id to the rule endpoint. Its callback prepends synthetic entries,
 * appends the server rules into the shared rules list, preselects matches in mode 1 and installs
 * SelectRuleAdapter. Selection lives only in each bean's click flag: a tap on a row, or on a
 * nested time row through RuleOrdinaryListAdapter, clears every flag and sets one, and the confirm
 * button reads the flags back. Nearly every method starts with a PatchProxy guard that may divert
 * the call.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.dialog.attendance;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.model.AttendanceDetailsDialogModel;
import com.valsario.jianyitong.model.wisdomsite.AttendanceRuleDetailsModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 智慧工地 考勤管理 选择考勤规则弹窗
 */
public class SelectAttendanceRuleDialog extends Dialog implements View.OnClickListener {
    /**
     * Static handle passed to every PatchProxy.isSupport check in this class; each nested and
     * anonymous class declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tv_exit)
    ImageView tvExit;
    @BindView(R.id.rv_attendance_rule_list)
    RecyclerView rvAttendanceRuleList;

    @BindView(R.id.tv_affirm)
    TextView tvAffirm;
    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;

    /**
     * Receives the chosen rule on confirm; it may be null, in which case confirming only closes
     * the dialog.
     */
    OnRuleSelectedListener listener;

    /**
     * One list shared by the dialog, SelectRuleAdapter and all click handlers; each bean's click
     * flag is the only record of what is selected. It stays empty until the rules response
     * arrives.
     */
    List<AttendanceRuleDetailsModel.AttendanceRulesBean> rules = new ArrayList<>();
    private SelectRuleAdapter adapter;

    private String projectId;
    /**
     * The value 1 selects edit behaviour: the edit title, an extra "无需考勤" entry with id 0, and
     * preselection from selectedItems. Any other value shows the filter title and only the "全天考勤"
     * entry.
     */
    private int mode;

    /**
     * In mode 1 this must be called before the rules response arrives, because the preselection
     * loop iterates this list. Items are matched to rules by comparing the item id with the
     * attendance rule id.
     */
    public void setSelectedItems(List<AttendanceDetailsDialogModel.DialogItemModel> selectedItems) {
        this.selectedItems = selectedItems;
    }

    // 已经选择的考勤组
    private List<AttendanceDetailsDialogModel.DialogItemModel> selectedItems;
    /**
     * Rebuilt on every confirm tap; an empty placeholder bean stands for "nothing flagged".
     */
    private AttendanceRuleDetailsModel.AttendanceRulesBean selectedRule;

    /**
     * Called once with the chosen bean, just before the dialog dismisses itself.
     */
    public interface OnRuleSelectedListener {
        void onRuleSelected(AttendanceRuleDetailsModel.AttendanceRulesBean bean);
    }

    /**
     * Uses the sheet_dialog style; nothing is loaded or bound until onCreate runs.
     */
    public SelectAttendanceRuleDialog(@NonNull Context context, int mode, String projectId, OnRuleSelectedListener listener) {
        super(context, R.style.sheet_dialog);
        this.listener = listener;
        this.mode = mode;
        this.projectId = projectId;
    }

    @Override
    public void onClick(View v) {
        // When PatchProxy reports a redirect for this method, the call is dispatched there and the
        // body below is skipped; the same guard opens the other methods in this class and its
        // nested classes.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 18364, new Class[]{View.class}, Void.TYPE)){PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 18364, new Class[]{View.class}, Void.TYPE);return;}
        switch (v.getId()) {
            case R.id.tv_exit:
                dismiss();
                break;
            case R.id.tv_affirm:
                // Starting from a fresh bean with no name lets the empty-name test below also mean
                // "no rule flagged".
                selectedRule = new AttendanceRuleDetailsModel.AttendanceRulesBean();
                // The loop keeps the last flagged bean, so if mode 1 preselection flagged several
                // rules, the one latest in the list wins until the user taps a row.
                for (AttendanceRuleDetailsModel.AttendanceRulesBean bean : rules) {
                    if (bean.isClick()) {
                        selectedRule = bean;
                    }
                }
                // The synthetic entries carry names, so choosing "无需考勤" (id 0) or "全天考勤" (id -1)
                // passes this check just like a server rule.
                if (TextUtils.isEmpty(selectedRule.getAttendanceRuleName())) {
                    CommonUtils.showToast(getContext(), "请选择考勤规则", Toast.LENGTH_SHORT);
                } else {
                    if (listener != null) {
                        listener.onRuleSelected(selectedRule);
                    }
                    // Dismissal happens only on a valid pick; on the toast path the dialog stays
                    // open.
                    dismiss();
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18362, new Class[]{Bundle.class}, Void.TYPE)){PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18362, new Class[]{Bundle.class}, Void.TYPE);return;}
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_attendance_rule_list);
        // Binding must come before the listener and title calls below, which use the injected
        // views.
        ButterKnife.bind(this);
        // Full screen width plus bottom gravity makes the dialog sit as a sheet along the bottom
        // edge.
        getWindow().getAttributes().width = getContext().getResources().getDisplayMetrics().widthPixels;
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        tvExit.setOnClickListener(this);
        tvAffirm.setOnClickListener(this);
        // The title follows mode: "修改考勤" (edit attendance) for 1, "筛选条件" (filter conditions)
        // otherwise.
        tvDialogTitle.setText(mode == 1 ? "修改考勤" : "筛选条件");
        // The request is asynchronous, so the list has no adapter and no rows until the callback
        // below runs.
        loadRules();
    }

    private void loadRules() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18363, null, Void.TYPE)){PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18363, null, Void.TYPE);return;}
        PostRequest request = OkGo.post(ApiEndpoints.allAttendanceRuleUrl).tag(getContext());
        request.params("projectId", projectId);
        // Page 1 with a page size of 999 asks for the rules in a single page, so only the first
        // 999 can be listed.
        request.params("pageIndex", 1);
        request.params("pageSize", 999);
        request.execute(new CustomJsonCallBack<AttendanceRuleDetailsModel>(getContext(), true) {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void showError(String errorMsg, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 18366, new Class[]{String.class, String.class}, Void.TYPE)){PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 18366, new Class[]{String.class, String.class}, Void.TYPE);return;}
                // Errors only show a toast; no adapter is installed and the list stays empty.
                CommonUtils.showErrorToast(SelectAttendanceRuleDialog.this.getContext(), errorMsg);
            }
            @Override
            public void onDataReceived(AttendanceRuleDetailsModel model) {
                if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 18367, new Class[]{Object.class}, Void.TYPE)){PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 18367, new Class[]{Object.class}, Void.TYPE);return;}
                handleResponse(model);
            }
            public void handleResponse(AttendanceRuleDetailsModel model) {
                if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 18365, new Class[]{AttendanceRuleDetailsModel.class}, Void.TYPE)){PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 18365, new Class[]{AttendanceRuleDetailsModel.class}, Void.TYPE);return;}
                // 增加不选择考勤的规则
                if (mode == 1) {
                    // Id 0 marks "no attendance needed"; bindRule recognises this id and hides
                    // both the all-day label and the custom details block.
                    List<AttendanceRuleDetailsModel.AttendanceRulesBean> noAttendanceRuleList = new ArrayList<>();
                    AttendanceRuleDetailsModel.AttendanceRulesBean noAttendanceRule = new AttendanceRuleDetailsModel.AttendanceRulesBean();
                    noAttendanceRule.setAttendanceRuleId(0);
                    noAttendanceRule.setAttendanceRuleName("无需考勤");
                    noAttendanceRuleList.add(noAttendanceRule);
                    // Inserted at index 0, with the all-day entry then at index 1, so in edit mode
                    // the list always starts with these two rows before any server rule.
                    rules.addAll(0, noAttendanceRuleList);
                    List<AttendanceRuleDetailsModel.AttendanceRulesBean> allAttendanceRuleList = new ArrayList<>();
                    AttendanceRuleDetailsModel.AttendanceRulesBean allDayRule = new AttendanceRuleDetailsModel.AttendanceRulesBean();
                    // Id -1 marks all-day attendance; bindRule shows only the all-day label for
                    // it.
                    allDayRule.setAttendanceRuleId(-1);
                    allDayRule.setAttendanceRuleName("全天考勤");
                    allAttendanceRuleList.add(allDayRule);
                    rules.addAll(1, allAttendanceRuleList);
                } else {
                    List<AttendanceRuleDetailsModel.AttendanceRulesBean> allAttendanceRuleList = new ArrayList<>();
                    AttendanceRuleDetailsModel.AttendanceRulesBean allDayRule = new AttendanceRuleDetailsModel.AttendanceRulesBean();
                    allDayRule.setAttendanceRuleId(-1);
                    allDayRule.setAttendanceRuleName("全天考勤");
                    allAttendanceRuleList.add(allDayRule);
                    // Outside edit mode the all-day entry is the only synthetic row and sits
                    // first.
                    rules.addAll(0, allAttendanceRuleList);
                }

                // Worked example: mode 1 with server rules of ids 5 and 7 gives rules ids [0, -1,
                // 5, 7]; any other mode gives [-1, 5, 7].
                rules.addAll(model.getAttendanceRules());
                // 如果是修改，将已经选择的请求显示在弹窗
                if (mode == 1) {
                    for (AttendanceRuleDetailsModel.AttendanceRulesBean bean : rules) {
                        for (AttendanceDetailsDialogModel.DialogItemModel item : selectedItems) {
                            // The synthetic ids take part too, so a selected item with id 0
                            // preselects "无需考勤". Continuing the example, a selected item with id 7
                            // sets the flag on the last row.
                            if (bean.getAttendanceRuleId() == item.getId()) {
                                bean.setClick(true);
                            }
                        }
                    }
                }
                // The adapter wraps the shared list itself, so flag changes made by the click
                // handlers appear after notifyDataSetChanged.
                adapter = new SelectRuleAdapter(rules);
                rvAttendanceRuleList.setAdapter(adapter);
                rvAttendanceRuleList.setLayoutManager(new LinearLayoutManager(SelectAttendanceRuleDialog.this.getContext()));
            }
        });
    }

    /**
     * Renders one rule per row with a selection icon; the rule id decides whether the all-day
     * label or the custom details block is visible.
     */
    class SelectRuleAdapter extends BaseQuickAdapter<AttendanceRuleDetailsModel.AttendanceRulesBean, BaseViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public SelectRuleAdapter(List<AttendanceRuleDetailsModel.AttendanceRulesBean> data) {
            super(R.layout.item_dialog_attendance_rule_list, data);
        }
        /**
         * Runs on every bind of a holder that may be reused, so each branch sets the all-day label
         * and custom block visibility explicitly.
         */
        protected void bindRule(BaseViewHolder holder, AttendanceRuleDetailsModel.AttendanceRulesBean bean){
            if (PatchProxy.isSupport(new Object[]{holder, bean}, this, changeQuickRedirect, false, 18371, new Class[]{BaseViewHolder.class, AttendanceRuleDetailsModel.AttendanceRulesBean.class}, Void.TYPE)){PatchProxy.accessDispatchVoid(new Object[]{holder, bean}, this, changeQuickRedirect, false, 18371, new Class[]{BaseViewHolder.class, AttendanceRuleDetailsModel.AttendanceRulesBean.class}, Void.TYPE);return;}
            RecyclerView rvOrdinaryTime = holder.getView(R.id.rv_ordinary_time);
            holder.setText(R.id.tv_rule_name, bean.getAttendanceRuleName());
            if (bean.getAttendanceRuleId() == 0) {
                holder.setGone(R.id.tv_all_day, false);
                holder.setGone(R.id.layout_customize, false);
            } else if (bean.getAttendanceRuleId() == -1) {
                holder.setGone(R.id.tv_all_day, true);
                holder.setGone(R.id.layout_customize, false);
            } else {
                // A server rule with no periods shows neither block, the same as id 0.
                if (bean.getUserAttendancePeriodList().size() != 0) {
                    holder.setGone(R.id.tv_all_day, false);
                    holder.setGone(R.id.layout_customize, true);
                    List<AttendanceRuleDetailsModel.AttendanceRulesBean.UserAttendancePeriodListBean> timeListData = bean.getUserAttendancePeriodList();
                    List<String> ordinaryTimeListBeans = new ArrayList<>();
                    holder.setGone(R.id.tv_overtime, false);
                    holder.setGone(R.id.tv_Overtime_title, false);
                    for (AttendanceRuleDetailsModel.AttendanceRulesBean.UserAttendancePeriodListBean dataBean : timeListData) {
                        // Only non-overtime periods with both times present become ordinary rows,
                        // each built as arrival minutes, " - ", then leave minutes via
                        // getDateTimeMinuteOnly.
                        if (!dataBean.getAttendanceRuleTimeName().equals("加班") && !TextUtils.isEmpty(dataBean.getArriveTime()) && !TextUtils.isEmpty(dataBean.getLeaveTime())) {
                            ordinaryTimeListBeans.add((TextUtils.isEmpty(dataBean.getArriveTime())) ? "00:00" : CommonUtils.getDateTimeMinuteOnly(dataBean.getArriveTime())
                                    + " - " + ((TextUtils.isEmpty(dataBean.getLeaveTime())) ? "00:00" : CommonUtils.getDateTimeMinuteOnly(dataBean.getLeaveTime())));
                        }
                        // The overtime views start hidden before the loop, so the overtime title
                        // and text are visible only when the "加班" (overtime) period has at least
                        // one time set.
                        if (dataBean.getAttendanceRuleTimeName().equals("加班")) {
                            holder.setGone(R.id.tv_Overtime_title, (!(TextUtils.isEmpty(dataBean.getArriveTime()) && TextUtils.isEmpty(dataBean.getLeaveTime()))));
                            holder.setGone(R.id.tv_overtime, (!(TextUtils.isEmpty(dataBean.getArriveTime()) && TextUtils.isEmpty(dataBean.getLeaveTime()))));
                            holder.setText(R.id.tv_overtime, ((TextUtils.isEmpty(dataBean.getArriveTime())) ? "00:00":  CommonUtils.getDateTimeMinuteOnly(dataBean.getArriveTime()))
                                    + " - " + ((TextUtils.isEmpty(dataBean.getLeaveTime())) ? "00:00" : CommonUtils.getDateTimeMinuteOnly(dataBean.getLeaveTime())));
                        }
                    }
                    // The ordinary title and the nested list are hidden together when no period
                    // qualified.
                    holder.setGone(R.id.tv_ordinary_title, ordinaryTimeListBeans.size() != 0);
                    rvOrdinaryTime.setVisibility(ordinaryTimeListBeans.size() == 0 ? View.GONE : View.VISIBLE);
                    rvOrdinaryTime.invalidate();
                    // A new nested adapter on each bind holds only this rule's formatted times.
                    RuleOrdinaryListAdapter ordinaryListAdapter = new RuleOrdinaryListAdapter(ordinaryTimeListBeans);
                    rvOrdinaryTime.setAdapter(ordinaryListAdapter);
                    rvOrdinaryTime.setLayoutManager(new LinearLayoutManager(SelectAttendanceRuleDialog.this.getContext()));
                    // Taps on a nested time row arrive here, so tapping a time selects the
                    // enclosing rule exactly as tapping the row itself does.
                    ordinaryListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            if (PatchProxy.isSupport(new Object[]{adapter, view, position}, this, changeQuickRedirect, false, 18373, new Class[]{BaseQuickAdapter.class, View.class, int.class}, Void.TYPE)){PatchProxy.accessDispatchVoid(new Object[]{adapter, view, position}, this, changeQuickRedirect, false, 18373, new Class[]{BaseQuickAdapter.class, View.class, int.class}, Void.TYPE);return;}
                            for (AttendanceRuleDetailsModel.AttendanceRulesBean dataBean : rules) {
                                dataBean.setClick(false);
                            }
                            // Uses the outer holder's position, read at tap time, not the position
                            // argument, which indexes the time list.
                            rules.get(holder.getAdapterPosition()).setClick(true);
                            notifyDataSetChanged();
                        }
                    });
                    // The late, absent and elastic lines read only the first period. Example: late
                    // 5, neglect 30 and elastic 0 show "迟到/早退：5 - 30分钟" and "缺勤：30分钟" and hide the
                    // elastic line.
                    holder.setGone(R.id.tv_late, (timeListData.get(0).getArriveLateInterval() != 0 || timeListData.get(0).getArriveNeglectInterval() != 0));
                    holder.setText(R.id.tv_late, "迟到/早退：" + ((timeListData.get(0).getArriveLateInterval() == 0) ? "0" : timeListData.get(0).getArriveLateInterval())
                            + " - " + ((timeListData.get(0).getArriveNeglectInterval() != 0) ? timeListData.get(0).getArriveNeglectInterval() : "0") + "分钟");
                    holder.setGone(R.id.tv_absent_time, (timeListData.get(0).getArriveNeglectInterval() != 0));
                    holder.setText(R.id.tv_absent_time, "缺勤：" + timeListData.get(0).getArriveNeglectInterval() + "分钟");
                    // An empty date list shows "每天生效" (effective every day); otherwise "自定义"
                    // (custom).
                    holder.setText(R.id.tv_range_time, "有效范围：" + ((bean.getAttendanceDateList().size() == 0) ? "每天生效" : "自定义"));
                    holder.setGone(R.id.tv_elasticity_time, (timeListData.get(0).getElasticTime() != 0));
                    holder.setText(R.id.tv_elasticity_time, "弹性时长：" + timeListData.get(0).getElasticTime() + "分钟");
                } else {
                    holder.setGone(R.id.tv_all_day, false);
                    holder.setGone(R.id.layout_customize, false);
                }
            }
            // The icon mirrors the click flag, which is why every selection change rebinds the
            // whole list.
            holder.setImageDrawable(R.id.cb_customize, bean.isClick() ? SelectAttendanceRuleDialog.this.getContext().getResources().getDrawable(R.drawable.ic_msg_select) : SelectAttendanceRuleDialog.this.getContext().getResources().getDrawable(R.drawable.ic_msg_no_select));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 18374, new Class[]{View.class}, Void.TYPE)){PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 18374, new Class[]{View.class}, Void.TYPE);return;}
                    // Clearing every flag before setting one keeps at most one rule selected after
                    // any tap.
                    for (AttendanceRuleDetailsModel.AttendanceRulesBean dataBean : rules) {
                        dataBean.setClick(false);
                    }
                    // getAdapterPosition is read at tap time and equals the index in rules, since
                    // this adapter gets no header views.
                    rules.get(holder.getAdapterPosition()).setClick(true);
                    notifyDataSetChanged();
                }
            });
        }
        /**
         * The BaseQuickAdapter hook for each bind; all the work is in bindRule.
         */
        @Override
        protected void convert(BaseViewHolder holder, AttendanceRuleDetailsModel.AttendanceRulesBean item) {
            if (PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, 18372, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)){PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, changeQuickRedirect, false, 18372, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);return;}
            bindRule(holder, item);
        }
    }

    /**
     * Shows one formatted ordinary time per row and forwards row taps to the child-click listener
     * set in bindRule.
     */
    class RuleOrdinaryListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public RuleOrdinaryListAdapter(List<String> data) {
            super(R.layout.item_dialog_attendance_ordinary_time_list, data);
        }
        protected void bindItem(BaseViewHolder holder, String time){
            if (PatchProxy.isSupport(new Object[]{holder, time}, this, changeQuickRedirect, false, 18368, new Class[]{BaseViewHolder.class, String.class}, Void.TYPE)){PatchProxy.accessDispatchVoid(new Object[]{holder, time}, this, changeQuickRedirect, false, 18368, new Class[]{BaseViewHolder.class, String.class}, Void.TYPE);return;}
            holder.setText(R.id.tv_content, time);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 18370, new Class[]{View.class}, Void.TYPE)){PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 18370, new Class[]{View.class}, Void.TYPE);return;}
                    // Forwards to the child-click listener installed in bindRule, which ignores
                    // the position passed here and selects the enclosing rule.
                    getOnItemChildClickListener().onItemChildClick(RuleOrdinaryListAdapter.this, holder.itemView, holder.getAdapterPosition());
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            if (PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, 18369, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)){PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, changeQuickRedirect, false, 18369, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);return;}
            bindItem(holder, item);
        }
    }
}
