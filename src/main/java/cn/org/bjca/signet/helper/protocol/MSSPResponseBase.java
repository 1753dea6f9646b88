package cn.org.bjca.signet.helper.protocol;

/**
 * The part every reply of the signing server shares: errCode ("0" on success) and errMsg.
 */
public class MSSPResponseBase {

    private String errCode;
    private String errMsg;

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
