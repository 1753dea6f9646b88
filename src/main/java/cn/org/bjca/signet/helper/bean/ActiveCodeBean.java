package cn.org.bjca.signet.helper.bean;

/**
 * A value the signing SDK exchanges with the server as JSON or keeps on the device.
 */
public class ActiveCodeBean {
    private String operType;

    public String getOperType() {
        return operType;
    }

    public void setOperType(String operType) {
        this.operType = operType;
    }
}
