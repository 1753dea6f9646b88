/*
 * Reply holding a list of EnterpriseSeal entries and a name string beside the inherited errCode
 * and errMsg.
 */
package cn.org.bjca.signet.helper.protocol;

/**
 * A reply of the signing server, read from JSON.
 */
public class EnterPriseSealResponse extends MSSPResponseBase {
    /**
     * The list is the same object the setter received, not a copy, and is null if never set.
     */
    private java.util.List<cn.org.bjca.signet.helper.bean.EnterpriseSeal> enterpriseSeal;

    public java.util.List<cn.org.bjca.signet.helper.bean.EnterpriseSeal> getEnterpriseSeal() {
        return enterpriseSeal;
    }

    public void setEnterpriseSeal(java.util.List<cn.org.bjca.signet.helper.bean.EnterpriseSeal> enterpriseSeal) {
        this.enterpriseSeal = enterpriseSeal;
    }

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
