/*
 * Adds the two ID-card pictures, held as strings, to UserInfo's name, card number and card type.
 */
package cn.org.bjca.signet.helper.bean;

/** A UserInfo with the two ID-card pictures the upload sends. */
public class UserInfoBean extends UserInfo {

    /**
     * Both pictures start as null; the inherited fields are reached through UserInfo's getters and
     * setters.
     */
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
