/*
 * Models a project picture list result: the outer object keeps the status fields of
 * BaseResultModel and holds a DataBean whose projectPic list carries one ProjectPicBean per
 * picture, with id, name, URL, reference type and loosely typed size and time fields. Access runs
 * getData().getProjectPic() and then the per-item getters. The list is returned as stored, not
 * copied, so changes made through it show in the bean.
 */
package com.valsario.jianyitong.model.yunlan;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

public class WisdomProjectPic extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Null until setProjectPic is called, so callers iterating it should check for null as
         * well as for an empty list.
         */
        private List<ProjectPicBean> projectPic;

        public List<ProjectPicBean> getProjectPic() {
            return projectPic;
        }

        public void setProjectPic(List<ProjectPicBean> projectPic) {
            this.projectPic = projectPic;
        }

        public static class ProjectPicBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * createTime, fileSize, height, refId and width are Object-typed and hold whatever
             * value was set, so numeric use needs a type check and cast first.
             */
            private Object createTime;
            private Object fileSize;
            private Object height;
            /**
             * picId and refType are primitives that default to 0 when unset, so a stored 0 cannot
             * be told apart from a missing value.
             */
            private int picId;
            private String picName;
            private String picUrl;
            private Object refId;
            private int refType;
            private Object width;

            public Object getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public Object getFileSize() {
                return fileSize;
            }

            public void setFileSize(Object fileSize) {
                this.fileSize = fileSize;
            }

            public Object getHeight() {
                return height;
            }

            public void setHeight(Object height) {
                this.height = height;
            }

            public int getPicId() {
                return picId;
            }

            public void setPicId(int picId) {
                this.picId = picId;
            }

            public String getPicName() {
                return picName;
            }

            public void setPicName(String picName) {
                this.picName = picName;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public Object getRefId() {
                return refId;
            }

            public void setRefId(Object refId) {
                this.refId = refId;
            }

            public int getRefType() {
                return refType;
            }

            public void setRefType(int refType) {
                this.refType = refType;
            }

            public Object getWidth() {
                return width;
            }

            public void setWidth(Object width) {
                this.width = width;
            }
        }
    }
}
