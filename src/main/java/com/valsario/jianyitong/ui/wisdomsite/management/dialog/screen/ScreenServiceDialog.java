/*
 * A bottom-sheet filter dialog that lets the user pick a labor unit and then one of its teams for
 * a project, and reports both ids through OnSelectListener. Tapping the unit row opens
 * LaborUnitDialog, whose callback stores the unit id and resets the team. Tapping the team row is
 * refused until a unit is set; otherwise it posts projectId and laborUnitId to
 * ApiEndpoints.allGroupUrl, builds a name list headed by a "全部" entry from the reply, and opens
 * ScreenListDialog over it. Confirm passes the current ids to the listener, clear blanks both ids
 * and labels before passing them, and exit only dismisses. Every method first asks
 * PatchProxy.isSupport and, when it answers true, hands the call to PatchProxy.accessDispatchVoid
 * and skips its own body.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.dialog.screen;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.model.wisdomsite.StatisticsFragModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;

import java.util.ArrayList;
import java.util.List;

public class ScreenServiceDialog extends Dialog implements View.OnClickListener {

    /**
     * Static handle passed to every PatchProxy check in this class; the anonymous callbacks
     * declare their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Sent as the projectId request parameter and handed to LaborUnitDialog.
     */
    private int projectId;
    private Activity activity;
    private OnSelectListener listener;

    /**
     * Built on the first tap of the unit row and reused afterwards, so later taps show the same
     * instance.
     */
    private LaborUnitDialog laborUnitDialog;
    /**
     * Replaced by a new ScreenListDialog on every successful group load.
     */
    private ScreenListDialog groupDialog;

    @BindView(R.id.tv_exit)
    ImageView tvExit;
    @BindView(R.id.tv_affirm)
    TextView tvAffirm;
    @BindView(R.id.service_unit)
    TextView serviceUnit;
    @BindView(R.id.team_or_group)
    TextView teamOrGroup;
    @BindView(R.id.tvClear)
    TextView tvClear;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;

    /**
     * Null until a unit is picked and "" after clear; the team row's TextUtils.isEmpty guard
     * treats both as no unit chosen.
     */
    private String laborUnitId;
    /**
     * Holds a ProjectDepartmentId, the labor unit id when "全部" was picked, or "" after a unit
     * change or clear.
     */
    private String groupId;
    /**
     * Labels shown in the team list, kept index-aligned with the server list after "全部" is
     * inserted at position 0.
     */
    private ArrayList<String> groupNames = new ArrayList<>();
    private boolean isReset;
    private boolean isCleared;

    public interface OnSelectListener {
        void onSelect(String laborUnitId, String groupId);
    }

    /**
     * Only stores the arguments; the bound views exist after onCreate has run.
     */
    public ScreenServiceDialog(@NonNull Activity activity, int projectId, OnSelectListener listener) {
        super(activity, R.style.sheet_dialog);
        this.activity = activity;
        this.projectId = projectId;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18423, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18423, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_screen_service);
        // Binding has to follow setContentView, because the @BindView fields are looked up in the
        // layout it inflates.
        ButterKnife.bind(this);
        // Full screen width and bottom gravity give the sheet layout.
        getWindow().getAttributes().width = getContext().getResources().getDisplayMetrics().widthPixels;
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        tvExit.setOnClickListener(this);
        tvAffirm.setOnClickListener(this);
        serviceUnit.setOnClickListener(this);
        teamOrGroup.setOnClickListener(this);
        tvClear.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 18424, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 18424, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            case R.id.service_unit:
                if (laborUnitDialog == null) {
                    laborUnitDialog = new LaborUnitDialog(getContext(), projectId, this::onLaborUnitSelected);
                }
                laborUnitDialog.show();
                break;
            case R.id.team_or_group:
                // Without a unit there is nothing to send as laborCompanyId; the toast asks the
                // user to choose the labor unit before the team, and the dialog stays open.
                if (TextUtils.isEmpty(laborUnitId)) {
                    Toast.makeText(activity, "请先选择劳务单位再选择班组", Toast.LENGTH_SHORT).show();
                    return;
                }
                loadGroups();
                break;
            case R.id.tvClear:
                isCleared = true;
                isReset = true;
                // The ids become "" rather than null, so the listener receives two empty strings
                // before the dialog closes.
                laborUnitId = "";
                groupId = "";
                serviceUnit.setText("");
                teamOrGroup.setText("");
                if (listener != null) {
                    listener.onSelect(laborUnitId, groupId);
                }
                dismiss();
                break;
            case R.id.tv_affirm:
                if (listener != null) {
                    // Passes the ids as they stand, which are still null if the user never picked
                    // anything.
                    listener.onSelect(laborUnitId, groupId);
                }
                dismiss();
                break;
            case R.id.tv_exit:
                dismiss();
                break;
        }
    }

    /**
     * Receives the chosen unit's id and company name from LaborUnitDialog; id 3 is stored as
     * "3". The team label goes back to "请选择" and groupId to "", so a team from the previous unit
     * cannot be confirmed with the new one.
     */
    private void onLaborUnitSelected(int unitId, String companyName) {
        if (PatchProxy.isSupport(new Object[]{unitId, companyName}, this, changeQuickRedirect, false, 18426, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{unitId, companyName}, this, changeQuickRedirect, false, 18426, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        serviceUnit.setText(String.format("\t\t\t\t%s", companyName));
        laborUnitId = String.valueOf(unitId);
        teamOrGroup.setText("\t\t\t\t请选择");
        groupId = "";
    }

    private void loadGroups() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18425, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18425, null, Void.TYPE);
            return;
        }
        if (groupNames != null) {
            // The list is reused across requests, so it is emptied first; otherwise each tap on
            // the team row would append a second copy of the names.
            groupNames.clear();
        }
        PostRequest postRequest = OkGo.post(ApiEndpoints.allGroupUrl);
        // Tags the request with the activity, the key OkGo uses to cancel requests by tag.
        postRequest.tag(activity);
        postRequest.params("projectId", projectId);
        postRequest.params("laborCompanyId", laborUnitId);
        postRequest.execute(new CustomJsonCallBack<StatisticsFragModel>(activity, true) {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Position indexes the list that already has "全部" at 0, so server item n sits at
            // position n + 1. Example: server returns [A, B]; the list becomes [全部, A, B]; picking
            // B gives position 2 and groupId becomes B's ProjectDepartmentId.
            private void onGroupSelected(List<StatisticsFragModel.GroupListBean> list, String name, int position) {
                if (PatchProxy.isSupport(new Object[]{list, name, new Integer(position)}, this, changeQuickRedirect, false, 18429, new Class[]{List.class, String.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{list, name, new Integer(position)}, this, changeQuickRedirect, false, 18429, new Class[]{List.class, String.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // The label is the display text, which may be "parent-name" as built in
                // populateGroups.
                teamOrGroup.setText(String.format("\t\t\t\t%s", name));
                // The "全部" entry stands for every group of the selected labor unit
                if (name.equals("全部")) {
                    groupId = laborUnitId;
                } else {
                    groupId = String.valueOf(list.get(position).getProjectDepartmentId());
                }
            }

            @Override
            public void onDataReceived(StatisticsFragModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 18428, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 18428, new Class[]{Object.class}, Void.TYPE);
                } else {
                    populateGroups(data);
                }
            }

            public void populateGroups(StatisticsFragModel object) {
                if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, 18427, new Class[]{StatisticsFragModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{object}, this, changeQuickRedirect, false, 18427, new Class[]{StatisticsFragModel.class}, Void.TYPE);
                    return;
                }
                // The synthetic entry goes into the server's own list, which onGroupSelected later
                // indexes, so both share one list.
                StatisticsFragModel.GroupListBean allTeam = new StatisticsFragModel.GroupListBean();
                final List<StatisticsFragModel.GroupListBean> groupList = object.getGroupList();
                allTeam.setProjectDepartmentName("全部");
                groupList.add(0, allTeam);
                for (int index = 0; index < groupList.size(); index++) {
                    // Teams with a parent get "parent-name", others just their name; parent "P"
                    // with name "G" shows as "P-G".
                    if (TextUtils.isEmpty(groupList.get(index).getParentProjectDepartmentName())) {
                        groupNames.add(groupList.get(index).getProjectDepartmentName());
                    } else {
                        groupNames.add(groupList.get(index).getParentProjectDepartmentName() + "-" + groupList.get(index).getProjectDepartmentName());
                    }
                }
                // The lambda captures groupList, so the selected index resolves against the same
                // list that produced the labels.
                groupDialog = new ScreenListDialog(activity, groupNames, (s, i) -> onGroupSelected(groupList, s, i));
                groupDialog.show();
            }

            // On an error the message is toasted, no team list is opened and the dialog's selection
            // is left unchanged.
            @Override
            public void showError(String message, String code) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
