/*
 * Reply with signType, algoPolicy, signDataJobID, a single data string and dataType, beside
 * errCode and errMsg. Where UserSignInitResponse carries a list of SignDataInfos, this reply holds
 * one data string.
 */
package cn.org.bjca.signet.helper.protocol;

/**
 * A reply of the signing server, read from JSON.
 */
public class UserGetSignDataResponse extends MSSPResponseBase {
    private String signType;

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    private String algoPolicy;

    public String getAlgoPolicy() {
        return algoPolicy;
    }

    public void setAlgoPolicy(String algoPolicy) {
        this.algoPolicy = algoPolicy;
    }

    /**
     * Same property name as the signDataJobID that ReqOffliceCertRequest sends.
     */
    private String signDataJobID;

    public String getSignDataJobID() {
        return signDataJobID;
    }

    public void setSignDataJobID(String signDataJobID) {
        this.signDataJobID = signDataJobID;
    }

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    private String dataType;

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }
}
