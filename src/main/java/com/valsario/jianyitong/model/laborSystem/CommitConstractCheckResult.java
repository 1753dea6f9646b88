/*
 * Holds one String result with a getter only; it reads null when unset.
 */
package com.valsario.jianyitong.model.laborSystem;

import com.valsario.jianyitong.model.BaseResultModel;

public class CommitConstractCheckResult extends BaseResultModel {

    private String result;

    public String getResult() {
        return result;
    }
}
