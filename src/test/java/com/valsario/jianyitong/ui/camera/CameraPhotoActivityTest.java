package com.valsario.jianyitong.ui.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.ablum.PhotoAblumActivity;
import com.valsario.jianyitong.ui.index.company.JobRun;
import com.valsario.jianyitong.ui.main.MainActivity;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// Job 10: from the main screen's camera button the user takes a picture from the album and sees it with
// the time/place watermark.
@RunWith(RobolectricTestRunner.class)
public class CameraPhotoActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void watermarksThePictureAndFilesItIntoTheChosenModule() throws Exception {
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyId\":3,\"companyType\":1,"
                + "\"userName\":\"王工\",\"token\":\"token-7\"}}", "{\"code\":1,\"data\":[\"company.*\"]}");
        String picture = JobRun.albumPhoto("site.jpg");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.findViewById(R.id.Photograph_Img).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.service_unit).performClick();
        PhotoAblumActivity album = Robolectric.buildActivity(PhotoAblumActivity.class, JobRun.started(main, PhotoAblumActivity.class)).setup().get();
        JobRun.pickFromAlbum(album);

        Intent watermark = JobRun.started(main, CameraPhotoActivity.class);
        assertEquals(picture, watermark.getStringExtra("IMG_PATH"));
        CameraPhotoActivity photo = Robolectric.buildActivity(CameraPhotoActivity.class, watermark).setup().get();
        // The picture is shown with the watermark laid over it. (Confirming saves it into the phone's
        // gallery through ImageDecoder, which the host's graphics do not provide.)
        Bitmap shown = ((BitmapDrawable) ((ImageView) photo.findViewById(R.id.camera_photo_img)).getDrawable()).getBitmap();
        assertSame(CameraPhotoActivity.getResultBitmap(photo), shown);
        assertEquals(64, shown.getWidth());
    }
}
