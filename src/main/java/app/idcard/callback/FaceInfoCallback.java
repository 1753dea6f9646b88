/*
 * Callback that receives face box results and the number of faces.
 */
package app.idcard.callback;

public interface FaceInfoCallback {
    /**
     * 人脸检测回调
     * @param info 人脸箱信息
     * @param faceCount 人脸个数
     */
    void onFaceInfo(cn.cloudwalk.jni.a[] info, int faceCount);

}
