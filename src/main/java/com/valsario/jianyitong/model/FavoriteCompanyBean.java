/*
 * Holds the companies a user has favorited, each with id, name, description and logo URL. The
 * outer class keeps the list, starts it empty and prints it through its toString, and each
 * CompanysBean prints its own fields. Both toString methods first ask the Robust PatchProxy
 * whether a patch handles them, and return the patched result instead when it does.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

//我的收藏-公司
public class FavoriteCompanyBean extends BaseResultModel {

    /**
     * companys : [{"companyId":1,"companyName":"...","companyDescription":"...","logoUrl":"..."}]
     */

    private List<CompanysBean> companys = new ArrayList<>();
    /**
     * Static Robust hook that both toString methods pass to PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns the list that starts empty, so it is non-null unless setCompanys stored null. The
     * reference is shared, not copied.
     */
    public List<CompanysBean> getCompanys() {
        return companys;
    }

    /**
     * No null check, so passing null undoes the empty-list default.
     */
    public void setCompanys(List<CompanysBean> companys) {
        this.companys = companys;
    }

    /**
     * One favorited company. Only companyId is an int; the other three fields are Strings that
     * stay null until set.
     */
    public static class CompanysBean {
        /**
         * companyId : 1
         */

        private int companyId;
        private String companyName;
        private String companyDescription;
        private String logoUrl;
        public static ChangeQuickRedirect changeQuickRedirect;

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyDescription() {
            return companyDescription;
        }

        public void setCompanyDescription(String companyDescription) {
            this.companyDescription = companyDescription;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        /**
         * Builds text such as CompanysBean{companyId=1, companyName='...'}; a null String prints
         * as null inside the quotes.
         */
        @Override
        public String toString() {
            // When PatchProxy reports a patch for this method, its result replaces the built
            // string. isSupport and accessDispatch take the same arguments, which must stay
            // matched.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2008, null, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2008, null, String.class);
            }
            return "CompanysBean{" +
                    "companyId=" + companyId +
                    ", companyName='" + companyName + '\'' +
                    ", companyDescription='" + companyDescription + '\'' +
                    ", logoUrl='" + logoUrl + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // Same patch check as the inner toString, so patched and built output never mix.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2007, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2007, null, String.class);
        }
        // Concatenating the list calls each element's toString, giving
        // FavoriteCompanyBean{companys=[CompanysBean{...}]}; an empty list prints as [].
        return "FavoriteCompanyBean{" +
                "companys=" + companys +
                '}';
    }
}
