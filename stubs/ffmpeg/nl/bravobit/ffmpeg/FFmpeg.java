// Stand-in for bravobit Android FFmpeg (not served by any registry): the ffmpeg binary is a
// device-side encoder this build does not carry, so it reports itself unsupported and every run
// fails at once (onStart, onFailure, onFinish).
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

    public boolean isSupported() {
        return false;
    }

    public void execute(String[] command, ExecuteBinaryResponseHandler handler) {
        handler.onStart();
        handler.onFailure("ffmpeg is not available on this device");
        handler.onFinish();
    }
}
