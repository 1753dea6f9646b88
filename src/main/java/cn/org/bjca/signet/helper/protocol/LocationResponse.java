/*
 * Reply with docuStatus, viewURL, location and image strings beside errCode and errMsg. All four
 * are plain fields with no parsing: viewURL and location are kept as the raw strings from the
 * reply, and each stays null when absent.
 */
package cn.org.bjca.signet.helper.protocol;

/**
 * A reply of the signing server, read from JSON.
 */
public class LocationResponse extends MSSPResponseBase {
    private String docuStatus;

    public String getDocuStatus() {
        return docuStatus;
    }

    public void setDocuStatus(String docuStatus) {
        this.docuStatus = docuStatus;
    }

    private String viewURL;

    public String getViewURL() {
        return viewURL;
    }

    public void setViewURL(String viewURL) {
        this.viewURL = viewURL;
    }

    private String location;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
