/*
 * Asks for one image by imageID, with a version string and the accessToken inherited from
 * RequestBase; both fields stay null until set.
 */
package cn.org.bjca.signet.helper.protocol;

/**
 * A request to the signing server, sent as JSON.
 */
public class EnterPriseSealImageRequest extends RequestBase {
    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    private String imageID;

    public String getImageID() {
        return imageID;
    }

    public void setImageID(String imageID) {
        this.imageID = imageID;
    }
}
