/*
 * Drives ExamineJournalActivity under Robolectric against canned backend replies and checks the
 * stoppage panel before and after recreate(). The tests wait for loading instead of reading views
 * straight away, because the replies arrive asynchronously. They wait either on the helper
 * showsTheStoppage, which reads the reason and location text views, or on getLogDate turning
 * non-null. Replies and the stored login are set up before setup(), which is where the screen
 * starts loading.
 */
package com.valsario.jianyitong.ui.roadwork;

import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// A stoppage log opened from its id shows the stoppage's reason and place, and the screen comes back
// when the system recreates it (a configuration change, or a return after the process was ended).
@RunWith(RobolectricTestRunner.class)
public class ExamineJournalActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aStoppageLogComesBackWhenTheScreenIsRecreated() throws Exception {
        // The reason and place the test waits for appear only in the lockoutLog reply. A pass
        // therefore shows that the screen followed this diary reply with that second request.
        backend.reply("constructionDiary/getConstructionDiaryById.json", "{\"code\":1,\"errorCode\":\"\",\"logStatus\":4,"
                + "\"log\":{\"constructionLogId\":21,\"logDate\":1704067200000}}");
        backend.reply("constructionLog/lockoutLog.json", "{\"code\":1,\"errorCode\":\"\",\"signatureRoleType\":1,\"userIdentityName\":\"王工\","
                + "\"data\":{\"minTime\":\"1704067200000\",\"maxTime\":\"1704240000000\",\"days\":\"3\",\"description\":\"暴雨停工\",\"constructionSite\":\"三号楼\"}}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"mobile\":\"13812345678\",\"token\":\"token-7\"}}");

        // The log id 21 in the intent matches the diary reply. setup() takes the activity through
        // create, start and resume.
        ActivityController<ExamineJournalActivity> screen = Robolectric.buildActivity(ExamineJournalActivity.class, new Intent()
                .putExtra("constructionLogId", 21).putExtra("projectId", 11).putExtra("isCollectPersonLog", true)).setup();
        BackendRule.await(() -> showsTheStoppage(screen.get()));
        // recreate() destroys the activity and builds a new instance. screen.get() is therefore
        // called again in the lambda rather than reusing the old reference.
        screen.recreate();
        BackendRule.await(() -> showsTheStoppage(screen.get()));
    }

    @Test
    public void aStoppageDayReachedByThePreviousButtonGivesWayToTheOpenedLogWhenTheScreenIsRecreated() throws Exception {
        // Log 22 has logStatus 0 and its own site, so the opened log itself is not the stoppage.
        backend.reply("constructionDiary/getConstructionDiaryById.json", "{\"code\":1,\"errorCode\":\"\",\"logStatus\":0,"
                + "\"log\":{\"constructionLogId\":22,\"logDate\":1704067200000,\"constructionSite\":\"二号楼\",\"signatureRoleType\":1}}");
        // The previous day's details carry logType 4 and the stoppage text, which appears only in
        // this reply.
        backend.reply("constructionLog/constructionLogDetails.json", "{\"code\":1,\"errorCode\":\"\","
                + "\"data\":{\"logType\":4,\"minTime\":\"1703980800000\",\"maxTime\":\"1703980800000\",\"days\":\"1\",\"description\":\"暴雨停工\",\"constructionSite\":\"三号楼\"}}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"mobile\":\"13812345678\",\"token\":\"token-7\"}}");

        ActivityController<ExamineJournalActivity> screen = Robolectric.buildActivity(ExamineJournalActivity.class, new Intent()
                .putExtra("constructionLogId", 22).putExtra("projectId", 11).putExtra("isCollectPersonLog", true)).setup();
        // A non-null log date marks the opened log as loaded before the previous button is
        // pressed.
        BackendRule.await(() -> ExamineJournalActivity.getLogDate(screen.get()) != null);
        // txt_up moves to the previous day, which is what fetches constructionLogDetails.
        screen.get().findViewById(R.id.txt_up).performClick();
        BackendRule.await(() -> showsTheStoppage(screen.get()));
        screen.recreate();
        BackendRule.await(() -> ExamineJournalActivity.getLogDate(screen.get()) != null);
        // After recreation the screen is expected to return to log 22 from the intent, not the day
        // reached by the button. isShown() is false when the view or any ancestor is not visible.
        assertFalse(screen.get().findViewById(R.id.layout_stoppageLog).isShown());
    }

    private static boolean showsTheStoppage(ExamineJournalActivity screen) {
        // A null reason view means the content is not in place yet, and the method then returns
        // false. contentEquals compares against the CharSequence the TextView holds.
        TextView reason = screen.findViewById(R.id.tv_thereason_dec);
        TextView place = screen.findViewById(R.id.tv_location);
        return reason != null && "暴雨停工".contentEquals(reason.getText()) && "三号楼".contentEquals(place.getText());
    }
}
