package cn.org.bjca.signet.api;

import cn.org.bjca.signet.helper.protocol.EnterPriseSealImageRequest;
import cn.org.bjca.signet.helper.protocol.EnterPriseSealImageResponse;
import cn.org.bjca.signet.helper.utils.HttpUtils;

/**
 * Fetches the image (Base64) of one enterprise seal from the signing server.
 */
public final class EnterpriseImageFetcher {

    /**
     * The seal image, or "" when the server refused or could not be reached.
     */
    public static String fetchImage(String accessToken, String imageId) {
        EnterPriseSealImageRequest request = new EnterPriseSealImageRequest();
        request.setAccessToken(accessToken);
        request.setImageID(imageId);
        request.setVersion("2.0");
        try {
            EnterPriseSealImageResponse response = HttpUtils.sendRequest("m2/getenterprisesealimage", request,
                    EnterPriseSealImageResponse.class);
            return "0".equalsIgnoreCase(response.getErrCode()) ? response.getImage() : "";
        } catch (Exception e) {
            return "";
        }
    }
}
