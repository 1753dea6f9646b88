package cn.org.bjca.signet.helper.bean;

/**
 * A value the signing SDK exchanges with the server as JSON or keeps on the device.
 */
public class EnterpriseInfo {

    private String NAME;

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }
}
