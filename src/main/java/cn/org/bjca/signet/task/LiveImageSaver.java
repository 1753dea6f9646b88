/*
 * Receives the images from the live-check flow and writes each one as a JPEG into a folder on
 * external storage named by the supplied date format. Each callback increments the shared static
 * RegisterTask.imageIndex and puts it in front of every file name. Repeated checks within the same
 * folder stamp therefore do not overwrite each other. The best-face file path is also saved to
 * SignetPrefs under KEY_LIVE_CHECK_BEST_IMG.
 */
package cn.org.bjca.signet.task;

import android.os.Environment;

import cn.org.bjca.ocr.callback.LiveCallback;
import cn.org.bjca.ocr.util.FileUtils;
import cn.org.bjca.signet.SignetPrefs;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

final class LiveImageSaver implements LiveCallback {
    private final SimpleDateFormat dateFormat;

    private RegisterTask task;

    LiveImageSaver(RegisterTask task, SimpleDateFormat dateFormat) {
        this.task = task;
        this.dateFormat = dateFormat;
    }

    /**
     * 活体信息回掉
     */
    @Override
    public final void onLiveImages(byte[] bestFace, HashMap<Integer, byte[]> faceImages) {

        // The folder is the external storage root, a fixed subfolder, and the formatted current
        // time. With the "yyMMddHHmm" format from RegisterTask, that time is a ten-digit minute
        // stamp.
        String tmpPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "cloudwalk" + File.separator + dateFormat.format(new Date());

        Set<Map.Entry<Integer, byte[]>> set;

        FileUtils.createDir(tmpPath);

        // Incremented before any write, so all files from one callback share a new prefix. For
        // example, the second callback writes 2bestface.jpg.
        RegisterTask.imageIndex += 1;

        // When no best face arrives, nothing is written and the pref keeps its earlier value.
        if(bestFace!= null && bestFace.length>0){
            FileUtils.writeFile(bestFace,tmpPath + "/" + RegisterTask.imageIndex +"bestface.jpg");
            SignetPrefs.putString(task.context,"KEY_LIVE_CHECK_BEST_IMG",tmpPath + "/" + RegisterTask.imageIndex +"bestface.jpg");
        }


        if(faceImages!= null && faceImages.size()>0){
            set = faceImages.entrySet();

            for (Map.Entry<Integer, byte[]> aSet : set) {

                int key = aSet.getKey();

                byte[] value = aSet.getValue();

                String path = null;

                // Maps action keys 700 to 705 to fixed file suffixes. For example, key 701 with
                // index 3 writes 3eye.jpg into tmpPath.
                switch (key){

                    case 700:

                        path = "/" + RegisterTask.imageIndex +"mouth.jpg";
                        break;
                    case 701:

                        path = "/" + RegisterTask.imageIndex +"eye.jpg";
                        break;
                    case 702:

                        path = "/" + RegisterTask.imageIndex +"headup.jpg";
                        break;
                    case 703:

                        path = "/" + RegisterTask.imageIndex +"headdown.jpg";
                        break;
                    case 704:

                        path = "/" + RegisterTask.imageIndex +"headleft.jpg";
                        break;
                    case 705:

                        path = "/" + RegisterTask.imageIndex +"headright.jpg";
                        break;

                    default:

                        break;
                }

                FileUtils.writeFile(value, tmpPath + path);
            }


        }

    }

}
