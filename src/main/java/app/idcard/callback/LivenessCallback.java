/*
 * Callback for a liveness score with face image bytes, and for a nonstandard action type.
 */
package app.idcard.callback;

public interface LivenessCallback {
    /**
     * @param livesscore  活体检测结果
     */
    void detectLivess(int livesscore, byte[] bestface);
    /**
     * 动作不规范回调
     */
    void OnActionNotStandard(int actionType);
}
