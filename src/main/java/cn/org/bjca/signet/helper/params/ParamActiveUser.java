package cn.org.bjca.signet.helper.params;

/**
 * A value the signing SDK exchanges with the server as JSON or keeps on the device.
 */
public class ParamActiveUser {
    private String pinOne;

    public String getPinOne() {
        return pinOne;
    }

    public void setPinOne(String pinOne) {
        this.pinOne = pinOne;
    }

    private String otp;

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
