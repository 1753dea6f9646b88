/*
 * Carries a single int privilege type with a getter only; it reads 0 when unset.
 */
package com.valsario.jianyitong.model.info;

import com.valsario.jianyitong.model.BaseResultModel;

public class EditProjectInfoPrivilege extends BaseResultModel {

    private int type;

    public int getType() {
        return type;
    }
}
