/*
 * Holds the single picture id of an upload, 0 when never set; carries no reply code.
 */
package com.valsario.jianyitong.model;

public class ConUploadImgMode {

    private int picId;

    public int getPicId() {
        return picId;
    }
}
