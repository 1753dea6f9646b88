/*
 * Returns credential details as Pic lists in two places, a top-level pic list and a credentials
 * list inside DataBean, over BaseResultModel.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class CredentialsdetailBean extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private DataBean data;
    private List<Pic> pic;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setPic(List<Pic> pic) {
        this.pic = pic;
    }

    public List<Pic> getPic() {
        return pic;
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1975, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 1975, null, String.class);
        } else {
            // When no patch replaces this method, the text lists only pic. data and its
            // credentials list are left out of the output.
            return "CredentialsdetailBean{" +
                    "pic=" + pic +
                    '}';
        }
    }

    /**
     * A static nested holder whose only content is the credentials list, which is null until set.
     */
    public static class DataBean {

        public static ChangeQuickRedirect changeQuickRedirect;
        private List<Pic> credentials;

        public List<Pic> getCredentials() {
            return credentials;
        }

        public void setCredentials(List<Pic> credentials) {
            this.credentials = credentials;
        }
    }
}
