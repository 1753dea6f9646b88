/*
 * Reply with a single boolean flag beside the code; false when never set.
 */
package com.valsario.jianyitong.model;

public class CheckCompanyisExistsBean extends BaseResultModel {

    private boolean flag;

    public boolean getFlag() {
        return flag;
    }
}
