/*
 * Carries the device's IMEI, model and OS version as three plain strings; CardHelper.getDeviceInfo
 * obtains one from AndroidUtils.
 */
package cn.org.bjca.signet.helper.bean;

/**
 * The device a request comes from, as the signing server records it.
 */
public class DeviceInfo {

    /**
     * Each of the three stays null until it is set.
     */
    private String imei;
    private String deviceModel;
    private String osVersion;

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }
}
