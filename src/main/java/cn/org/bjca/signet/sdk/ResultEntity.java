/*
 * Holds the fields common to every SDK answer and is the base of UserEntity, DocuInfo, OCRInfoBean
 * and OfflineSignResultEntity, which add request-specific values. BasePresenter fills requestCode,
 * status, msg, msspID and signId from the result Intent; it never sets the enterprise fields, so
 * they stay null unless other code calls their setters.
 */
package cn.org.bjca.signet.sdk;

import java.util.List;

import cn.org.bjca.signet.helper.bean.EnterpriseResultInfo;
import cn.org.bjca.signet.helper.bean.EnterpriseSeal;

/**
 * One SDK result as the host receives it: the request code it answers, the status ("0000" on
 * success, an E-code otherwise), the message and the values the request produced.
 */
public class ResultEntity {

    /**
     * Defaults to 0, the same value BasePresenter stores when the Intent lacks the requestCode
     * extra, so 0 cannot tell an unset entity from a missing extra.
     */
    private int requestCode;
    private String status;
    private String msg;
    private String msspID;
    private String signId;
    private EnterpriseResultInfo enterPriseResultInfo;
    private String enterpriseImage;
    private String enterpriseName;
    /**
     * The setter keeps the caller's list itself, so later changes to that list show through
     * getEnterpriseSeal.
     */
    private List<EnterpriseSeal> enterpriseSeal;

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsspID() {
        return msspID;
    }

    public void setMsspID(String msspID) {
        this.msspID = msspID;
    }

    public String getSignId() {
        return signId;
    }

    public void setSignId(String signId) {
        this.signId = signId;
    }

    public EnterpriseResultInfo getEnterPriseResultInfo() {
        return enterPriseResultInfo;
    }

    public void setEnterPriseResultInfo(EnterpriseResultInfo enterPriseResultInfo) {
        this.enterPriseResultInfo = enterPriseResultInfo;
    }

    public String getEnterpriseImage() {
        return enterpriseImage;
    }

    public void setEnterpriseImage(String enterpriseImage) {
        this.enterpriseImage = enterpriseImage;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public List<EnterpriseSeal> getEnterpriseSeal() {
        return enterpriseSeal;
    }

    public void setEnterpriseSeal(List<EnterpriseSeal> enterpriseSeal) {
        this.enterpriseSeal = enterpriseSeal;
    }
}
