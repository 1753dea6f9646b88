/*
 * Callback that receives an array of cn.cloudwalk.jni.a and its face count.
 */
package app.idcard.callback;

public interface FaceDetectListener {
    /**
     * @param info 人脸检测结果
     */
    void detectFaceInfo(cn.cloudwalk.jni.a[] info, int faceCount);
}
