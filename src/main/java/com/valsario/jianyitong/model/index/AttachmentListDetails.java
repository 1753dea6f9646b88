/*
 * Wraps the details of one material batch: who submitted it, when, their picture, a count and the
 * list of attached files. The outer object only holds a Data, and Data owns the attachment list.
 * Reading a file therefore goes getData(), then getAttachmentList(), and either step may return
 * null. Both nested classes are inner rather than static, so a Data needs an existing
 * AttachmentListDetails and an AttachmentListBean needs an existing Data.
 */
package com.valsario.jianyitong.model.index;

import java.util.List;

public class AttachmentListDetails {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Created as details.new Data(), and it keeps a hidden reference to that enclosing object.
     */
    public class Data {
        private String createTime;
        private List<AttachmentListBean> attachmentList;
        private String materialUser;
        private int sum;
        private String userPicture;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public List<AttachmentListBean> getAttachmentList() {
            return attachmentList;
        }

        public void setAttachmentList(List<AttachmentListBean> attachmentList) {
            this.attachmentList = attachmentList;
        }

        public String getMaterialUser() {
            return materialUser;
        }

        public void setMaterialUser(String materialUser) {
            this.materialUser = materialUser;
        }

        /**
         * sum is stored separately from attachmentList and is never derived from its size here. A
         * list of 3 files may sit beside whatever sum the setter was given.
         */
        public int getSum() {
            return sum;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }

        public String getUserPicture() {
            return userPicture;
        }

        public void setUserPicture(String userPicture) {
            this.userPicture = userPicture;
        }

        /**
         * Created as data.new AttachmentListBean(), which ties each attachment to one Data
         * instance.
         */
        public class AttachmentListBean {

            private String attachmentUrl;
            private String refType;
            private String attachmentName;
            private int attachmentId;
            private String createTime;
            private int refId;
            private String displayUrl;
            /**
             * Set independently of fileSize; nothing here computes it from the size, so the two
             * agree only if whoever fills the object makes them agree.
             */
            private boolean ifGreaterThan30MB;
            /**
             * An int, so the largest value it can hold is 2147483647. Its unit is not fixed by
             * this class.
             */
            private int fileSize;

            public String getAttachmentUrl() {
                return attachmentUrl;
            }

            public void setAttachmentUrl(String attachmentUrl) {
                this.attachmentUrl = attachmentUrl;
            }

            public String getRefType() {
                return refType;
            }

            public void setRefType(String refType) {
                this.refType = refType;
            }

            public String getAttachmentName() {
                return attachmentName;
            }

            public void setAttachmentName(String attachmentName) {
                this.attachmentName = attachmentName;
            }

            public int getAttachmentId() {
                return attachmentId;
            }

            public void setAttachmentId(int attachmentId) {
                this.attachmentId = attachmentId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getRefId() {
                return refId;
            }

            public void setRefId(int refId) {
                this.refId = refId;
            }

            public String getDisplayUrl() {
                return displayUrl;
            }

            public void setDisplayUrl(String displayUrl) {
                this.displayUrl = displayUrl;
            }

            public boolean isIfGreaterThan30MB() {
                return ifGreaterThan30MB;
            }

            public void setIfGreaterThan30MB(boolean ifGreaterThan30MB) {
                this.ifGreaterThan30MB = ifGreaterThan30MB;
            }

            public int getFileSize() {
                return fileSize;
            }

            public void setFileSize(int fileSize) {
                this.fileSize = fileSize;
            }
        }
    }

}
