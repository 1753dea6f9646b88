/*
 * Starts SignDataTask on a bare Robolectric activity, waits for the failure message, closes it
 * with the positive button and expects a PIN keyboard popup to be showing. Without a BackendRule,
 * await only runs the main looper until the message appears.
 */
package cn.org.bjca.signet.task;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.PopupWindow;

import com.valsario.jianyitong.BackendRule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.org.bjca.signet.helper.protocol.AddSignDataJobResponse;

// A sign job started with no PIN fails with the input prompt; retry closes the message and opens
// the PIN keyboard again.
@RunWith(RobolectricTestRunner.class)
public class SignDataTaskTest {

    @Test
    public void retryAfterAnEmptyPinOpensTheKeyboard() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AddSignDataJobResponse response = new AddSignDataJobResponse();
        response.setSignType("AUTH");

        new SignDataTask(activity, "", "P-1001", "cert-1", response, null, -1, "J1").execute(new Void[]{null});

        // ProgressDialog extends AlertDialog, so this exclusion keeps a progress dialog that is
        // still the latest one from counting as the failure message.
        BackendRule.await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog) && dialog.isShowing();
        });
        AlertDialog failure = (AlertDialog) ShadowDialog.getLatestDialog();
        failure.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The message must be gone before the popup is checked, so the keyboard is known to come
        // after the retry.
        assertFalse(failure.isShowing());
        PopupWindow keyboard = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A missing popup fails the assertion here instead of throwing.
        assertTrue(keyboard != null && keyboard.isShowing());
    }
}
