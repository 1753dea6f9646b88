// Stand-in for bravobit Android FFmpeg's ExecuteBinaryResponseHandler (not served by any
// registry): the callbacks of one ffmpeg run, all empty by default.
package nl.bravobit.ffmpeg;

public class ExecuteBinaryResponseHandler {

    public void onStart() {
    }

    public void onProgress(String message) {
    }

    public void onSuccess(String message) {
    }

    public void onFailure(String message) {
    }

    public void onFinish() {
    }
}
