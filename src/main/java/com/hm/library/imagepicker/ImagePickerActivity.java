/*
 * Opens the system document chooser with a type filter built from the shared ImagePicker settings.
 * In onActivityResult it gathers the returned URIs, copies each one into the cache directory and
 * finishes with their absolute paths. A cancelled pick, a missing result, or every copy failing
 * ends with RESULT_CANCELED. Otherwise RESULT_OK carries the paths under
 * ImagePicker.EXTRA_SELECT_IMAGES.
 */
package com.hm.library.imagepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The picker screen: lets the user choose the files from the device's documents (pictures,
 * videos or both, as ImagePicker was set up), copies each into the app's cache and returns their
 * paths.
 */
public class ImagePickerActivity extends Activity {

    private static final int REQUEST_SELECT = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImagePicker picker = ImagePicker.getInstance();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (picker.showImage && !picker.showVideo) {
            intent.setType("image/*");
        } else if (picker.showVideo && !picker.showImage) {
            intent.setType("video/*");
        } else {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, picker.maxCount > 1);
        // Launches only on first creation: after the activity is recreated, the chooser is already
        // open and its result still arrives here.
        if (savedInstanceState == null) {
            startActivityForResult(Intent.createChooser(intent, picker.title), REQUEST_SELECT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        // Multiple picks arrive as ClipData and are cut off at maxCount; for example, 5 items with
        // maxCount 3 keep the first 3. A single pick may come only through getData.
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount() && uris.size() < ImagePicker.getInstance().maxCount; i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            // String.valueOf turns a null segment into "null". Separators are replaced so the name
            // stays a single file inside the cache folder. The nanoTime prefix keeps two picks
            // with the same name apart.
            String name = String.valueOf(uri.getLastPathSegment()).replace('/', '_').replace('\\', '_');
            File file = new File(getCacheDir(), "picked_" + System.nanoTime() + "_" + name);
            try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[64 * 1024];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                paths.add(file.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
                file.delete();
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES, paths));
        finish();
    }
}
