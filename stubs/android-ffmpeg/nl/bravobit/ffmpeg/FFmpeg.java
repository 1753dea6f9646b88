// Stand-in for android-ffmpeg (nl.bravobit, not served by any registry): the library runs a bundled
// ffmpeg binary on the device. That binary can't be had here, so this plain stand-in answers that the
// device is not supported. Only the members the app calls.
package nl.bravobit.ffmpeg;

import android.content.Context;

public class FFmpeg {
    private static FFmpeg instance;

    private FFmpeg() {
    }

    public static synchronized FFmpeg getInstance(Context context) {
        if (instance == null) {
            instance = new FFmpeg();
        }
        return instance;
    }

    /** No ffmpeg binary is present, so none can run on this device. */
    public boolean isSupported() {
        return false;
    }
}
