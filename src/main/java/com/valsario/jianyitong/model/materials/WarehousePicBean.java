/*
 * Holds one picture URL string with a getter only; it reads null when unset.
 */
package com.valsario.jianyitong.model.materials;

import com.valsario.jianyitong.model.BaseResultModel;

public class WarehousePicBean extends BaseResultModel {

    private String userPicUrl;

    public String getUserPicUrl() {
        return userPicUrl;
    }
}
