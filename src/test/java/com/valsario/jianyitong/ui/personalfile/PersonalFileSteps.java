package com.valsario.jianyitong.ui.personalfile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.CustomSeclectPersonBean;
import com.valsario.jianyitong.ui.log.ListRows;

import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

// The steps the entry, regularization and resignation forms share: the personal file's "more" menu
// (user 7, as the Me tab opens it), the bottom pickers and date pickers, and the next approver (李工, 9),
// whom the attendance requests pick the same way.
public final class PersonalFileSteps {
    private PersonalFileSteps() {
    }

    static <T extends Activity> T openFromMoreMenu(String option, Class<T> form) throws InterruptedException {
        Activity file = Robolectric.buildActivity(PersonalFileActivity.class, new Intent().putExtra("userId", 7)).setup().get();
        // 更多 is tapped once the entry status has arrived (it hides the tabs of a user with no entry record).
        BackendRule.await(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        if (!file.findViewById(R.id.nav_more_Layout).isShown()) throw new AssertionError("更多 is hidden");
        file.findViewById(R.id.nav_more_Layout).performClick();
        pick(option);
        BackendRule.await(() -> shadowOf(file).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(form, shadowOf(file).getNextStartedActivity()).setup().get();
    }

    // Taps an option of the bottom menu, then its confirm button.
    static void pick(String option) {
        Dialog menu = ShadowDialog.getLatestDialog();
        ListRows.withText(menu.getWindow().getDecorView(), option).performClick();
        menu.findViewById(R.id.okBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Opens a date row's picker and confirms the day it offers (today).
    static void pickToday(Activity form, int row) {
        form.findViewById(row).performClick();
        ListRows.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
    }

    static void answered(BackendRule backend, String request) throws InterruptedException {
        BackendRule.await(() -> backend.requests().contains(request)
                && OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void chooseApprover(Activity form, int button) {
        form.findViewById(button).performClick();
        CustomSeclectPersonBean.Person approver = new CustomSeclectPersonBean.Person();
        approver.setUserId(9);
        approver.setUserName("李工");
        ArrayList<CustomSeclectPersonBean.Person> chosen = new ArrayList<>();
        chosen.add(approver);
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("selectedPerson", chosen));
    }
}
