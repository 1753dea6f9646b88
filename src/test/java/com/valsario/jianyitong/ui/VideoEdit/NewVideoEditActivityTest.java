package com.valsario.jianyitong.ui.VideoEdit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.hm.library.imagepicker.ImagePicker;
import com.hm.library.imagepicker.ImagePickerActivity;
import com.hm.library.player.Recording.trim.VideoTrimmerView;
import com.valsario.jianyitong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.ByteArrayInputStream;
import java.io.File;

// Job 116: a picked clip longer than five seconds opens the trimmer (as VideoPicker starts it) on its
// first five seconds of the whole length; 取消 closes it with no clip handed back. The cut itself needs
// the device's media codecs, which the host here lacks.
@RunWith(RobolectricTestRunner.class)
public class NewVideoEditActivityTest {

    @Test
    public void opensOnTheFirstFiveSecondsAndCancels() {
        String clip = "/sdcard/DCIM/site-walk.mp4";
        ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_DURATION, "12000");
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.valsario.jianyitong.ui.VideoEdit.NewVideoEditActivity");
        intent.putExtra("videopath", clip);
        NewVideoEditActivity editor = Robolectric.buildActivity(NewVideoEditActivity.class, intent).setup().get();
        VideoTrimmerView trimmer = editor.findViewById(R.id.trimmer_view);
        SeekBar start = (SeekBar) trimmer.getChildAt(2);
        SeekBar end = (SeekBar) trimmer.getChildAt(3);
        assertEquals(12000, end.getMax());
        assertEquals(0, start.getProgress());
        assertEquals(5000, end.getProgress());

        Button cancel = (Button) ((LinearLayout) trimmer.getChildAt(4)).getChildAt(0);
        assertEquals("取消", cancel.getText().toString());
        cancel.performClick();
        assertTrue(editor.isFinishing());
    }

    // The clip is picked from the phone's documents, where its name holds its folder; the picker copies it.
    @Test
    public void thePickerCopiesAClipNamedWithItsFolder() {
        Uri clip = Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADCIM%2Fsite-walk.mp4");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(clip, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class).setup().get();
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(clip));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(3, new File(shadowOf(picker).getResultIntent().getStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES).get(0)).length());
    }
}
