/*
 * Reply carrying a list of SignDataInfos together with dataType, algoPolicy, signType and
 * signDataGroupId, plus the inherited errCode and errMsg. UserSignInitResponse holds the same
 * first four properties but has no signDataGroupId.
 */
package cn.org.bjca.signet.helper.protocol;

/**
 * A reply of the signing server, read from JSON.
 */
public class AddSignDataJobResponse extends MSSPResponseBase {
    /**
     * The list is stored and returned as the same object; it is null, not empty, when the reply
     * has no such entry, so loops over it need a null check first.
     */
    private java.util.List<cn.org.bjca.signet.helper.bean.SignDataInfos> signDataInfos;

    public java.util.List<cn.org.bjca.signet.helper.bean.SignDataInfos> getSignDataInfos() {
        return signDataInfos;
    }

    public void setSignDataInfos(java.util.List<cn.org.bjca.signet.helper.bean.SignDataInfos> signDataInfos) {
        this.signDataInfos = signDataInfos;
    }

    private String dataType;

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    private String algoPolicy;

    public String getAlgoPolicy() {
        return algoPolicy;
    }

    public void setAlgoPolicy(String algoPolicy) {
        this.algoPolicy = algoPolicy;
    }

    private String signType;

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    private String signDataGroupId;

    public String getSignDataGroupId() {
        return signDataGroupId;
    }

    public void setSignDataGroupId(String signDataGroupId) {
        this.signDataGroupId = signDataGroupId;
    }
}
