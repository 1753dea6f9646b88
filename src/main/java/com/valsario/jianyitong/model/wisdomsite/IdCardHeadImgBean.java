/*
 * Holds one head image URL string, read through getHeadUrl; it reads null when unset.
 */
package com.valsario.jianyitong.model.wisdomsite;

import com.valsario.jianyitong.model.BaseResultModel;

public class IdCardHeadImgBean extends BaseResultModel {

    private String headUrl;

    public String getHeadUrl() {
        return headUrl;
    }
}
