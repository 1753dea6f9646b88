package cn.org.bjca.signet.helper.bean;

/**
 * A value the signing SDK exchanges with the server as JSON or keeps on the device.
 */
public class UserInfoBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String idCard;

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    private String idCardType;

    public String getIdCardType() {
        return idCardType;
    }

    public void setIdCardType(String idCardType) {
        this.idCardType = idCardType;
    }

    private String idCardNegtivePicture;

    public String getIdCardNegtivePicture() {
        return idCardNegtivePicture;
    }

    public void setIdCardNegtivePicture(String idCardNegtivePicture) {
        this.idCardNegtivePicture = idCardNegtivePicture;
    }

    private String idCardPositivePicture;

    public String getIdCardPositivePicture() {
        return idCardPositivePicture;
    }

    public void setIdCardPositivePicture(String idCardPositivePicture) {
        this.idCardPositivePicture = idCardPositivePicture;
    }
}
