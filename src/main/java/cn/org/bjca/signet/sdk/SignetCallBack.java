/*
 * Declares the host's callbacks, one per kind of SDK request. Most take the base ResultEntity, so
 * an implementation needing subclass fields must cast; the last three take UserEntity, OCRInfoBean
 * and OfflineSignResultEntity directly.
 */
package cn.org.bjca.signet.sdk;

import cn.org.bjca.signet.helper.bean.OCRInfoBean;

/**
 * The host screen's side of the signing SDK: MessageControler and the SDK's tasks hand every result
 * to the matching method here.
 */
public interface SignetCallBack {

    void signDataCallBack(ResultEntity resultEntity);

    void loginCallBack(ResultEntity resultEntity);

    void qrRegisterCallBack(ResultEntity resultEntity);

    void qrLoginCallBack(ResultEntity resultEntity);

    void registerCallBack(ResultEntity resultEntity);

    void setFingerCallBack(ResultEntity resultEntity);

    void qrSignDataCallBack(ResultEntity resultEntity);

    void signDocuCallBack(ResultEntity resultEntity);

    void setHandWritingCallBack(ResultEntity resultEntity);

    void enterPriseSealCallBack(ResultEntity resultEntity);

    void enterPriseSealSingleCallBack(ResultEntity resultEntity);

    void enterPriseSealImageSingleCallBack(ResultEntity resultEntity);

    void selfRegisterCallBack(ResultEntity resultEntity);

    void findBackUserCallBack(ResultEntity resultEntity);

    void reqOfflineCertCallBack(ResultEntity resultEntity);

    void getDocuInfoCallBack(ResultEntity resultEntity);

    /**
     * BasePresenter builds a UserEntity for 1014 and an OCRInfoBean for 1015, the types these two
     * callbacks take.
     */
    void selfRegInfoCallBack(UserEntity userEntity);

    void selfRegGetOcrCallBack(OCRInfoBean ocrInfoBean);

    void offlineSignCallBack(OfflineSignResultEntity offlineSignResultEntity);
}
