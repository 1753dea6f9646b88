/*
 * Result model for an education file upload that adds a list of file keys to BaseResultModel; the
 * getter and setter share the ArrayList reference without copying it.
 */
package com.valsario.jianyitong.ui.personalfile.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BaseResultModel;

import java.util.ArrayList;

public class EducationFileUploadBean extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ArrayList<String> fileKey;

    public ArrayList<String> getFileKey() {
        return fileKey;
    }

    public void setFileKey(ArrayList<String> fileKey) {
        this.fileKey = fileKey;
    }

}
