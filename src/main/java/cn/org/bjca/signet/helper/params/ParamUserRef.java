package cn.org.bjca.signet.helper.params;

/**
 * A value the signing SDK exchanges with the server as JSON or keeps on the device.
 */
public class ParamUserRef {
    private String msspID;

    public String getMsspID() {
        return msspID;
    }

    public void setMsspID(String msspID) {
        this.msspID = msspID;
    }

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
