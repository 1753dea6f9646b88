package cn.org.bjca.signet.helper.protocol;

import java.util.Map;

/**
 * A reply of the signing server, read from JSON.
 */
public class ActiveUserResponse extends MSSPResponseBase {
    private Map<String, String> userActiveResult;

    public Map<String, String> getUserActiveResult() {
        return userActiveResult;
    }

    public void setUserActiveResult(Map<String, String> userActiveResult) {
        this.userActiveResult = userActiveResult;
    }
}
