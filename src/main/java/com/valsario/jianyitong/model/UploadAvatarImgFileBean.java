/*
 * Holds the result of an avatar image upload. On top of BaseResultModel, a nested map bean gives
 * the full-size and thumbnail image URLs. Both classes override toString for logging. Each first
 * offers the call to a Robust hot patch through PatchProxy and otherwise builds the text from its
 * own fields.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class UploadAvatarImgFileBean extends BaseResultModel {


    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until set; toString then prints returnAvatarImgUrlMap=null rather than failing.
     */
    private ReturnAvatarImgUrlMapBean returnAvatarImgUrlMap;

    public ReturnAvatarImgUrlMapBean getReturnAvatarImgUrlMap() {
        return returnAvatarImgUrlMap;
    }

    public void setReturnAvatarImgUrlMap(ReturnAvatarImgUrlMapBean returnAvatarImgUrlMap) {
        this.returnAvatarImgUrlMap = returnAvatarImgUrlMap;
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2163, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2163, null, String.class);
        } else {
            // The concatenation calls the nested bean's own toString, so the output shows both
            // levels.
            return "UploadAvatarImgFileBean{returnAvatarImgUrlMap=" + returnAvatarImgUrlMap + '}';
        }
    }

    /**
     * Serializable, so an instance can be written with Java serialization or put into an Android
     * Bundle.
     */
    public static class ReturnAvatarImgUrlMapBean implements Serializable {


        public static ChangeQuickRedirect changeQuickRedirect;

        private String avatarImgUrl;//原图地址

        private String avatarImgUrlSmall;//缩略图地址



        //原图地址
        public String getAvatarImgUrl() {
            return avatarImgUrl;
        }

        //缩略图地址
        public String getAvatarImgUrlSmall() {
            return avatarImgUrlSmall;
        }

        public void setAvatarImgUrl(String avatarImgUrl) {
            this.avatarImgUrl = avatarImgUrl;
        }

        public void setAvatarImgUrlSmall(String avatarImgUrlSmall) {
            this.avatarImgUrlSmall = avatarImgUrlSmall;
        }

        @Override
        public String toString() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2164, null, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2164, null, String.class);
            } else {
                // Prints the thumbnail URL before the full one. A null URL appears as 'null'
                // inside the quotes.
                return "ReturnAvatarImgUrlMapBean{" +
                        "avatarImgUrlSmall='" + avatarImgUrlSmall + '\'' +
                        ", avatarImgUrl='" + avatarImgUrl + '\'' +
                        '}';
            }
        }
    }
}
