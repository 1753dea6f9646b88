/*
 * Shows the payment details dialog over a bare activity. It checks that the staff row opens
 * nothing while the detail request is still pending, and that once the reply has filled the dialog
 * the same row opens the staff list with the one served worker.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.wisdomsite.QueryLaborDepSalaryModel;
import com.valsario.jianyitong.ui.index.company.JobRun;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// A salary payment's details: the staff row, tapped while the details are still on their way, waits for
// them, and then lists the workers paid.
@RunWith(RobolectricTestRunner.class)
public class PayrollDetailsDialogTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void theStaffRowListsTheWorkersOnceTheDetailsAreIn() throws Exception {
        // The single entry in users gives the 共计（1）人 read from the staff list.
        backend.reply("salary/record/detail.json", "{\"code\":1,\"data\":{\"pics\":[],\"salaryRecord\":{\"fundAmount\":5000,"
                + "\"fundArrivalDate\":\"2026-12-10 00:00:00\",\"salaryBeginDate\":\"2026-11-01 00:00:00\",\"salaryEndDate\":\"2026-11-30 00:00:00\"},"
                + "\"users\":[{\"identityName\":\"李四\",\"identityCard\":\"510101199001011234\",\"projectDepartmentName\":\"甲劳务公司\",\"sex\":1}]}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The model carries only salaryRecordId 9, which is enough for the dialog to request its
        // details.
        PayrollDetailsDialog details = new PayrollDetailsDialog(host, new Gson().fromJson("{\"salaryRecordId\":9}", QueryLaborDepSalaryModel.DataBean.class), "甲劳务公司");
        details.show();
        details.findViewById(R.id.layout_staff).performClick();
        // The click comes straight after show, before any reply, so no StaffListDialog may be
        // among the shown dialogs.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof StaffListDialog));

        // The money text ends in 元 only after the reply has been applied, so this wait marks the
        // details as loaded.
        BackendRule.await(() -> ((TextView) details.findViewById(R.id.tvMoney)).getText().toString().endsWith("元"));
        JobRun.tap(details.findViewById(R.id.layout_staff));
        assertEquals("共计（1）人", JobRun.text(JobRun.showing(StaffListDialog.class).getWindow().getDecorView(), R.id.list_size));
    }
}
