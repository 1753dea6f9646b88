/*
 * Declares decimal error codes: 0 for none, native library failures from 21000 and image quality
 * failures from 21100.
 */
package app.idcard;

public interface ErrorCodes {
    interface ErrorEvent extends ErrorCodes {
        // ANCHOR 动态库内部错误
        int ERR_NONE = 0;
        /**
         * The values 21000 to 21004 equal DetectConstants.EventCode EVENT_INIT to EVENT_FINISH
         * (0x5208 to 0x520C).
         */
        int ERR_INIT_FAIL = 21000;
        int ERR_CREATE_FAIL = 21001;
        int ERR_DETECT_FAIL = 21002;
        int ERR_RELEASE_FAIL = 21003;
        int ERR_NO_FACE_FOUND = 21004;

        // ANCHOR 质量检测错误
        int ERR_LIVENESS = 21100;  // 活体问题
        int ERR_BAD_IMAGE = 21101; // 图片质量问题
        int ERR_FACE_BLUR = 21102; // 图像模糊
        int ERR_FACE_OCCLUDED = 21103; // 人脸遮挡
        int ERR_FACE_POSE = 21104;     // 人脸角度问题
        int ERR_FACE_SIZE = 21105;     // 人脸尺寸问题
    }
}
