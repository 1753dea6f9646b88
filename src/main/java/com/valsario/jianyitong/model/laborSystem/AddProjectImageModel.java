/*
 * Carries four lists of image attachment records that share one element type. They are public
 * fields with no accessors, so callers read and assign them directly.
 */
package com.valsario.jianyitong.model.laborSystem;

import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

public class AddProjectImageModel extends BaseResultModel {
    public List<ImageItemListModel> attachmentList;
    public List<ImageItemListModel> canteenList;
    public List<ImageItemListModel> dormitoryList;
    public List<ImageItemListModel> projectEnvironmentList;

    public class  ImageItemListModel{
        /**
         * Every field here is a String, ids included, so numeric use needs parsing.
         */
        public String attachmentId;
        public String attachmentName;
        public String attachmentUrl;
        public String createTime;
        public String displayUrl;
        public String fileSize;
        public String refId;
        public String refType;
    }
}
