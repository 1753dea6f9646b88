/*
 * Receives the images from a face live check and saves them as JPEG files in a directory under the
 * app's files directory, named by the formatted current time. A shared counter on ActiveDeviceTask
 * is raised first and prefixed to every file name, so files from repeated calls stay apart. The
 * path of the best face image is also saved in preferences for later steps.
 */
package cn.org.bjca.signet.task;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import cn.org.bjca.ocr.callback.FaceImageCallback;
import cn.org.bjca.ocr.utils.ImageFileUtils;
import cn.org.bjca.signet.SignetPrefs;

final class LiveCheckImageSaver implements FaceImageCallback {

    private final SimpleDateFormat dateFormat;

    private ActiveDeviceTask owner;

    LiveCheckImageSaver(ActiveDeviceTask owner, SimpleDateFormat dateFormat) {
        this.owner = owner;
        this.dateFormat = dateFormat;
    }

    @Override
    public final void onFaceImages(byte[] bestface, HashMap<Integer, byte[]> allface) {
        String outputPath =
                owner.context.getFilesDir().getAbsolutePath() + File.separator
                        + "cloudwalk" + File.separator + dateFormat
                        .format(new Date());
        ImageFileUtils.createDir(outputPath);

        // The counter is raised before any save, even when both inputs are empty; e.g. going from
        // 2 to 3 names the files "3bestface.jpg", "3eye.jpg" and so on.
        ActiveDeviceTask.lastStatus++;

        // A null or empty best image is skipped, and the preference keeps its earlier path.
        if (null != bestface && bestface.length > 0) {
            ImageFileUtils.saveBytes(bestface, outputPath + "/" + ActiveDeviceTask.lastStatus +
                    "bestface.jpg");
            // Each saved best image overwrites this preference, so it always points to the latest
            // capture.
            SignetPrefs.putString(owner.context, "KEY_LIVE_CHECK_BEST_IMG", outputPath + "/"
                    + ActiveDeviceTask.lastStatus + "bestface.jpg");
        }

        if (null != allface && allface.size() > 0) {
            for (Map.Entry<Integer, byte[]> entry : allface.entrySet()) {
                int key = entry.getKey();
                byte[] value = entry.getValue();

                String suffix = null;
                // Keys 700 to 705 map to the action images: mouth, eye, head up, head down, head
                // left and head right.
                switch (key) {
                    case 701:
                        suffix = "/" + ActiveDeviceTask.lastStatus + "eye.jpg";
                        break;
                    case 700:
                        suffix = "/" + ActiveDeviceTask.lastStatus + "mouth.jpg";
                        break;
                    case 704:
                        suffix = "/" + ActiveDeviceTask.lastStatus + "headleft.jpg";
                        break;
                    case 705:
                        suffix = "/" + ActiveDeviceTask.lastStatus + "headright.jpg";
                        break;
                    case 702:
                        suffix = "/" + ActiveDeviceTask.lastStatus + "headup.jpg";
                        break;
                    case 703:
                        suffix = "/" + ActiveDeviceTask.lastStatus + "headdown.jpg";
                        break;
                    default:
                        break;
                }
                ImageFileUtils.saveBytes(value, outputPath + suffix);
            }
        }
    }
}
