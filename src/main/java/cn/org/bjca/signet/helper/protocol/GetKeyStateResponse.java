/*
 * Reply with a state string and a lockTime string beside the inherited errCode and errMsg.
 */
package cn.org.bjca.signet.helper.protocol;

/**
 * A reply of the signing server, read from JSON.
 */
public class GetKeyStateResponse extends MSSPResponseBase {
    private String state;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * AndroidUtils.showLockTime reads such a string as whole seconds: "3725" gives 1 hour
     * (3725/3600), 2 minutes (125/60) and 5 seconds (3725%60); a non-numeric or null value makes
     * Long.parseLong throw NumberFormatException there.
     */
    private String lockTime;

    public String getLockTime() {
        return lockTime;
    }

    public void setLockTime(String lockTime) {
        this.lockTime = lockTime;
    }
}
