package cn.org.bjca.signet.helper.protocol;

/**
 * A reply of the signing server, read from JSON.
 */
public class EnterPriseSealImageResponse extends MSSPResponseBase {
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
