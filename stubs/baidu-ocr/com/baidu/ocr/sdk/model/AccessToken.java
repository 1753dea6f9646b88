// Plain stand-in for the Baidu OCR SDK (an OCR service; not served by any registry): the service token that
// initAccessTokenWithAkSk would get.
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
