package cn.org.bjca.signet.sdk;

/**
 * The state of one document as the signing server reports it (1043): its status, view address,
 * signature location and seal image.
 */
public class DocuInfo extends ResultEntity {

    private String docuStatus;
    private String viewUrl;
    private String location;
    private String image;

    public String getDocuStatus() {
        return docuStatus;
    }

    public void setDocuStatus(String docuStatus) {
        this.docuStatus = docuStatus;
    }

    public String getViewUrl() {
        return viewUrl;
    }

    public void setViewUrl(String viewUrl) {
        this.viewUrl = viewUrl;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
