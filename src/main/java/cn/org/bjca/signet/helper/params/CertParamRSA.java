package cn.org.bjca.signet.helper.params;

/**
 * A value the signing SDK exchanges with the server as JSON or keeps on the device.
 */
public class CertParamRSA {
    private String encPin;

    public String getEncPin() {
        return encPin;
    }

    public void setEncPin(String encPin) {
        this.encPin = encPin;
    }
}
