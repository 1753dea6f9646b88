/*
 * A Robolectric test that carries a picked picture from the card screen through the crop screen to
 * the avatar upload. The card receives the picture path by broadcast and starts the crop screen
 * for a result on that file. The crop's result intent is then handed back to the card, which
 * uploads the image and then updates the user. Replies for the user detail, the upload and the
 * update are registered before the card is built.
 */
package com.valsario.jianyitong.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.google.gson.Gson;
import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.UserInfoResult;
import com.valsario.jianyitong.ui.me.CompileMyBuCardActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

// Job 114: a new avatar on the business card: the album's picture (its answer broadcast) opens the
// crop screen on that picture; 完成 hands back the square cut, which the card uploads and saves.
// Real image coding, so that the picture written here is a JPEG the crop screen can read.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class CropImageActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void cropsThePickedPictureForTheAvatar() throws Exception {
        backend.reply("user/detail.json", "{\"code\":1,\"userVo\":{\"userId\":7,\"userName\":\"王工\",\"companyType\":1}}");
        // The URL in this reply must be sent on in the update request.
        backend.reply("user/upload/avatarImgFile.json", "{\"code\":1,\"returnAvatarImgUrlMap\":{\"avatarImgUrl\":\"upload/avatar-7.jpg\"}}");
        backend.reply("user/update.json", "{\"code\":1}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyType\":1,\"userName\":\"王工\",\"token\":\"token-7\"}}");
        // the Me tab hands the card screen the user it loaded
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CompileMyBuCardActivity.class);
        // The card screen reads the user from the mUser extra, here built from JSON with Gson.
        open.putExtra("mUser", new Gson().fromJson("{\"userId\":7,\"userName\":\"王工\"}", UserInfoResult.User.class));
        CompileMyBuCardActivity card = Robolectric.buildActivity(CompileMyBuCardActivity.class, open).setup().get();
        // A 300 by 200 solid-colour JPEG is written to the card's cache directory as the album's
        // chosen picture.
        File picked = new File(card.getCacheDir(), "picked.jpg");
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent albumAnswer = new Intent("com.zjyt.jyt.ACTION_PHOTO_DATA_ICON");
        // The extra is an ArrayList of paths; this test sends a single one.
        albumAnswer.putExtra("KEY_PHOTO_DATA", new ArrayList<>(Collections.singletonList(picked.getPath())));
        card.sendBroadcast(albumAnswer);
        // The main looper is idled so that the broadcast reaches the card and the card starts the
        // crop screen.
        shadowOf(Looper.getMainLooper()).idle();

        Intent cropIntent = shadowOf(card).getNextStartedActivityForResult().intent;
        // The crop screen is started on a file Uri of the picked picture.
        assertEquals(Uri.fromFile(picked), cropIntent.getData());
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        crop.findViewById(R.id.right_view).performClick();
        // The crop screen must finish with RESULT_OK before its result intent is handed back to
        // the card.
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        shadowOf(card).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());

        // The update comes after the upload, so waiting for it covers both requests.
        BackendRule.await(() -> backend.requests().contains("POST /user/update"));
        // The upload is multipart: the file goes in the avatarImg part, together with the login's
        // token.
        assertTrue(backend.requests(), backend.requests().contains("POST /user/upload/avatarImgFile token=token-7 file:avatarImg="));
        assertTrue(backend.requests(), backend.requests().contains("avatarImgUrl=upload/avatar-7.jpg"));
    }
}
