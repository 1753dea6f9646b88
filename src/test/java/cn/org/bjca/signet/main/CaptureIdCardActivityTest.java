package cn.org.bjca.signet.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.SurfaceView;
import android.view.View;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Job 113 (started by the signing SDK, no caller in the app): the ID-card capture screen shows the camera
// preview under its framing and prompt; leaving it reports 309 (no card) to the SDK screen.
@RunWith(RobolectricTestRunner.class)
public class CaptureIdCardActivityTest {
    @Test
    public void framesTheCardAndReportsNoCardWhenLeft() {
        CaptureIdCardActivity capture = Robolectric.buildActivity(CaptureIdCardActivity.class,
                new Intent().putExtra("KEY_MSSP_ID", "P-1001")).setup().get();
        View root = capture.getWindow().getDecorView();
        ArrayList<View> prompt = new ArrayList<>();
        root.findViewsWithText(prompt, "拍摄证件", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, prompt.size());
        assertTrue(find(root, SurfaceView.class).isShown());

        capture.onBackPressed();
        assertTrue(capture.isFinishing());
        assertEquals(309, shadowOf(capture).getResultCode());
    }

    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
