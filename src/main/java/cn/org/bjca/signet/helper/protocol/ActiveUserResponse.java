package cn.org.bjca.signet.helper.protocol;

/**
 * A reply of the signing server, read from JSON.
 */
public class ActiveUserResponse extends MSSPResponseBase {
    private String userActiveResult;

    public String getUserActiveResult() {
        return userActiveResult;
    }

    public void setUserActiveResult(String userActiveResult) {
        this.userActiveResult = userActiveResult;
    }
}
