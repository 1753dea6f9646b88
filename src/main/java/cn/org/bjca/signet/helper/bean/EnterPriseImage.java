package cn.org.bjca.signet.helper.bean;

/**
 * A value the signing SDK exchanges with the server as JSON or keeps on the device.
 */
public class EnterPriseImage {
    private String imgurl;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
