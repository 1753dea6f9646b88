package cn.org.bjca.signet.helper.bean;

import java.util.List;

/**
 * A value the signing SDK exchanges with the server as JSON or keeps on the device.
 */
public class EnterpriseResultInfo {
    private String gongsiname;

    public String getGongsiname() {
        return gongsiname;
    }

    public void setGongsiname(String gongsiname) {
        this.gongsiname = gongsiname;
    }

    private List<EnterPriseImage> value;

    public List<EnterPriseImage> getValue() {
        return value;
    }

    public void setValue(List<EnterPriseImage> value) {
        this.value = value;
    }
}
