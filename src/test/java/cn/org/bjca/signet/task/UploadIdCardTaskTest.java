/*
 * Both tests share a setUp that gives the SDK its server address, app id APP-1 and the card's
 * name, number and head image, and makes the backend answer uploadidcardimage.json with errCode 7.
 * One test runs UploadIdCardTask after photo uploads and the other runs UploadIdCardTask2. Both
 * wait for the resulting alert and then read the request log.
 */
package cn.org.bjca.signet.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.api.ApiUrls;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.org.bjca.signet.SignetConfig;
import cn.org.bjca.signet.SignetPrefs;

// Self-registration with the ID card: the card's details (name, number, head image) go to the signing
// server after its photos; a server that turns the details down gets its message shown, and the
// registration goes no further.
@RunWith(RobolectricTestRunner.class)
public class UploadIdCardTaskTest {
    private static final String SERVER = "MSSPServer/m/m2/";

    @Rule
    public BackendRule backend = new BackendRule();

    private Activity activity;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SignetPrefs.putString(activity, "SERVICE_URL", ApiUrls.hostUrl + "/MSSPServer/m/");
        SignetPrefs.putString(activity, "KEY_APP_ID", "APP-1");
        SignetConfig.init(activity);
        SignetPrefs.putTempString(activity, "KEY_USER_NAME_INFO", "张三");
        SignetPrefs.putTempString(activity, "KEY_USER_IDNUM_INFO", "110101199001011234");
        SignetPrefs.putTempString(activity, "KEY_IDCARD_HEAD_CODE", "aGVhZA==");
        backend.reply(SERVER + "uploadidcardimage.json", "{\"errCode\":\"7\",\"errMsg\":\"身份证信息不符\"}");
    }

    @Test
    public void detailsTurnedDownAfterThePhotosStopBeforeThePrecheck() throws Exception {
        // Each number is appended to its photo's file name: "11" pairs with
        // ID_CARD_PIC_POSITIVE11.jpg and "22" with ID_CARD_PIC_NEGTIVE22.jpg, so changing one
        // means changing the other.
        SignetPrefs.putTempString(activity, "TMP_POSPIC_RANDOM", "11");
        SignetPrefs.putTempString(activity, "TMP_NEGPIC_RANDOM", "22");
        Files.write(new File(activity.getFilesDir(), "ID_CARD_PIC_POSITIVE11.jpg").toPath(), new byte[]{1, 2, 3});
        Files.write(new File(activity.getFilesDir(), "ID_CARD_PIC_NEGTIVE22.jpg").toPath(), new byte[]{4, 5, 6});
        // The photo upload succeeds, leaving setUp's uploadidcardimage reply as the only refusal.
        backend.reply(SERVER + "uploadfile.json", "{\"errCode\":\"0\",\"fileId\":\"F-1\"}");

        new UploadIdCardTask(activity, null, 1012).execute(new Void[]{null});

        AlertDialog alert = awaitAlert();
        assertEquals("身份证信息不符", shadowOf(alert).getMessage().toString());
        assertTrue(backend.requests().contains("uploadidcardimage"));
        // With no precheck entry in the log, the task stopped after the turned-down details.
        assertFalse(backend.requests().contains("precheck"));
    }

    @Test
    public void detailsTurnedDownAreShownOnceAndEndTheRequest() throws Exception {
        new UploadIdCardTask2("APP-1", activity, 1012).execute(new Void[]{null});

        AlertDialog alert = awaitAlert();
        assertEquals("身份证信息不符", shadowOf(alert).getMessage().toString());
        // Counts occurrences in the log. The -1 limit keeps trailing empty pieces, so
        // "x\nuploadidcardimage" splits into ["x\n", ""], length 2, count 1. The default split
        // would drop the empty piece and give 0.
        assertEquals(1, backend.requests().split("uploadidcardimage", -1).length - 1);

        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(activity.isFinishing());
        assertEquals("E0006", shadowOf(activity).getResultIntent().getStringExtra("resultCode"));
        // getIntExtra falls back to 0, so a result without requestCode fails; 1012 is the value
        // given to UploadIdCardTask2.
        assertEquals(1012, shadowOf(activity).getResultIntent().getIntExtra("requestCode", 0));
    }

    /**
     * Skips ProgressDialog, a subclass of AlertDialog, and returns the latest dialog once a
     * showing alert appears.
     */
    private static AlertDialog awaitAlert() throws Exception {
        BackendRule.await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog) && dialog.isShowing();
        });
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
