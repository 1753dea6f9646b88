/*
 * Shows a dialog with four checkable role options and a confirm button, and reports the chosen
 * LaborRole to a listener supplied by the caller. The role passed in is checked when the dialog is
 * created. Each option click overwrites the role field and re-runs updateRoleCheck, so at most one
 * option is checked at a time. Confirm dismisses the dialog and hands the current role to the
 * listener. Every method first lets PatchProxy redirect it through changeQuickRedirect.
 */
package com.valsario.jianyitong.ui.laborSystem;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.laborSystem.LaborRole;

public class LaborSelectRoleDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that, so
     * updateRoleCheck must not run earlier.
     */
    @BindView(R.id.tvWorker)
    CheckedTextView tvWorker;
    @BindView(R.id.tvTeamLeader)
    CheckedTextView tvTeamLeader;
    @BindView(R.id.tvLaborCompany)
    CheckedTextView tvLaborCompany;
    @BindView(R.id.tvBuildingCompany)
    CheckedTextView tvBuildingCompany;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;

    /**
     * Called only on confirm; it must be non-null by then, or the confirm click throws
     * NullPointerException.
     */
    private RoleSelectListener listener;
    /**
     * Current selection: it starts as the constructor argument and is replaced on every option
     * click; a null value leaves no option checked.
     */
    private LaborRole role;

    public LaborSelectRoleDialog(@NonNull Context context, LaborRole role, RoleSelectListener listener) {
        super(context, R.style.custom_dialog);
        this.role = role;
        this.listener = listener;
    }

    /**
     * Clears all four boxes and then checks the one matching role, which gives radio-button
     * behaviour without a RadioGroup. A null role, or any value other than these four, leaves all
     * of them unchecked. Example: TEAM_LEADER unchecks all four boxes and then rechecks
     * tvTeamLeader.
     */
    private void updateRoleCheck(LaborRole role) {
        if (PatchProxy.isSupport(new Object[]{role}, this, changeQuickRedirect, false, 12832, new Class[]{LaborRole.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{role}, this, changeQuickRedirect, false, 12832, new Class[]{LaborRole.class}, Void.TYPE);
            return;
        }
        tvWorker.setChecked(false);
        tvTeamLeader.setChecked(false);
        tvLaborCompany.setChecked(false);
        tvBuildingCompany.setChecked(false);
        if (role == LaborRole.WORKER) {
            tvWorker.setChecked(true);
        } else if (role == LaborRole.TEAM_LEADER) {
            tvTeamLeader.setChecked(true);
        } else if (role == LaborRole.LABOR_COMPANY) {
            tvLaborCompany.setChecked(true);
        } else if (role == LaborRole.BUILDING_COMPANY) {
            tvBuildingCompany.setChecked(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12830, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12830, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);

        // The layout must be inflated before binding, because ButterKnife looks the views up in
        // the content view and would throw for each missing id.
        setContentView(R.layout.dialog_labor_select_role);
        ButterKnife.bind(this);

        // Applies the role from the constructor, so reopening the dialog shows the previous choice
        // already checked.
        updateRoleCheck(role);
    }

    @OnClick({R.id.tvWorker, R.id.tvTeamLeader, R.id.tvLaborCompany, R.id.tvBuildingCompany, R.id.btnConfirm})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 12831, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 12831, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Option clicks only change the selection; nothing is reported until btnConfirm is
        // clicked.
        switch (view.getId()) {
            case R.id.tvWorker:
                role = LaborRole.WORKER;
                updateRoleCheck(role);
                break;
            case R.id.tvTeamLeader:
                role = LaborRole.TEAM_LEADER;
                updateRoleCheck(role);
                break;
            case R.id.tvLaborCompany:
                role = LaborRole.LABOR_COMPANY;
                updateRoleCheck(role);
                break;
            case R.id.tvBuildingCompany:
                role = LaborRole.BUILDING_COMPANY;
                updateRoleCheck(role);
                break;
            // There is no null check here: if no role was passed in and no option was clicked, the
            // listener receives null.
            case R.id.btnConfirm:
                dismiss();
                listener.onRoleSelected(role);
                break;
        }
    }

    /**
     * Callback for the confirmed choice; it is invoked once for each confirm click that gets
     * through the debounce.
     */
    public interface RoleSelectListener {
        void onRoleSelected(LaborRole role);
    }
}
