package com.valsario.jianyitong.ui.VideoEdit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.hm.library.player.Recording.trim.VideoTrimmerView;
import com.valsario.jianyitong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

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
}
