/*
 * Holds a payment query result. BaseResultModel wraps a DataBean, which wraps one PaymentBean. The
 * PaymentBean carries the applied and paid amounts split into people, material, machine and other
 * parts, plus the users involved, the project and a list of Pic attachments. Reading goes getData,
 * then getPayment, then the fields, and each level is null until its setter runs. Pic holds the
 * only derived logic: getAttachmentName falls back to the last path segment of the URL when no
 * name is stored, and getPicUrlType sorts an attachment into image, document or undefined by how
 * its URL ends. Each method with logic first asks PatchProxy for a registered replacement and
 * returns that result if one exists.
 */
package com.valsario.jianyitong.model;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class QueryPaymentByPaymentBean2 extends BaseResultModel {
    /**
     * Public static redirect slot; this outer class has no method that reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until setData runs. getData hands back the same DataBean reference.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Single-field wrapper whose only content is the payment; it is not Serializable and has no
     * toString of its own.
     */
    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Null until setPayment; the getter returns the stored reference.
         */
        private PaymentBean payment;

        public PaymentBean getPayment() {
            return payment;
        }

        public void setPayment(PaymentBean payment) {
            this.payment = payment;
        }

        /**
         * Plain payment record whose setters store values unchanged. Nothing ties the totals to
         * their parts: applyFundAmount is not recomputed from the four applyFund parts, nor
         * payFundAmount from the four payFund parts.
         */
        public static class PaymentBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            private int paymentId;
            private int projectId;
            private int batch;
            /**
             * Amounts are doubles, so a sum of parts can differ from a total in the last digits;
             * for example, 0.1 + 0.2 gives 0.30000000000000004.
             */
            private double applyFundAmount;
            private double applyFundPeople;
            private double applyFundMaterial;
            private double applyFundMachine;
            private double applyFundOther;
            private double payFundAmount;
            private double payFundPeople;
            private double payFundMaterial;
            private double payFundMachine;
            private double payFundOther;
            /**
             * A long, while paymentId and projectId are ints, so the two id kinds are not
             * interchangeable without a cast.
             */
            private long payUserId;
            private String payComment;
            /**
             * payTime and createTime are raw longs; no unit or time zone conversion happens in
             * this class.
             */
            private long payTime;
            /**
             * Stored as a raw int; this class maps no status values to names.
             */
            private int paymentStatus;
            private long createTime;
            private String organizeUserName;
            private String organizeUserMobile;
            private String payUserName;
            private String payUserJobName;
            private String payUserMobile;
            private String payUserAvatarImgUrl;
            private String projectName;
            private int projectType;
            /**
             * The attachment list reference is shared with the caller and is null until set.
             */
            private List<Pic> attachments;

            public int getPaymentId() {
                return paymentId;
            }

            public void setPaymentId(int paymentId) {
                this.paymentId = paymentId;
            }

            public int getProjectId() {
                return projectId;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

            public int getBatch() {
                return batch;
            }

            public void setBatch(int batch) {
                this.batch = batch;
            }

            public double getApplyFundAmount() {
                return applyFundAmount;
            }

            public void setApplyFundAmount(double applyFundAmount) {
                this.applyFundAmount = applyFundAmount;
            }

            public double getApplyFundPeople() {
                return applyFundPeople;
            }

            public void setApplyFundPeople(double applyFundPeople) {
                this.applyFundPeople = applyFundPeople;
            }

            public double getApplyFundMaterial() {
                return applyFundMaterial;
            }

            public void setApplyFundMaterial(double applyFundMaterial) {
                this.applyFundMaterial = applyFundMaterial;
            }

            public double getApplyFundMachine() {
                return applyFundMachine;
            }

            public void setApplyFundMachine(double applyFundMachine) {
                this.applyFundMachine = applyFundMachine;
            }

            public double getApplyFundOther() {
                return applyFundOther;
            }

            public void setApplyFundOther(double applyFundOther) {
                this.applyFundOther = applyFundOther;
            }

            public double getPayFundAmount() {
                return payFundAmount;
            }

            public void setPayFundAmount(double payFundAmount) {
                this.payFundAmount = payFundAmount;
            }

            public double getPayFundPeople() {
                return payFundPeople;
            }

            public void setPayFundPeople(double payFundPeople) {
                this.payFundPeople = payFundPeople;
            }

            public double getPayFundMaterial() {
                return payFundMaterial;
            }

            public void setPayFundMaterial(double payFundMaterial) {
                this.payFundMaterial = payFundMaterial;
            }

            public double getPayFundMachine() {
                return payFundMachine;
            }

            public void setPayFundMachine(double payFundMachine) {
                this.payFundMachine = payFundMachine;
            }

            public double getPayFundOther() {
                return payFundOther;
            }

            public void setPayFundOther(double payFundOther) {
                this.payFundOther = payFundOther;
            }

            public long getPayUserId() {
                return payUserId;
            }

            public void setPayUserId(long payUserId) {
                this.payUserId = payUserId;
            }

            public String getPayComment() {
                return payComment;
            }

            public void setPayComment(String payComment) {
                this.payComment = payComment;
            }

            public long getPayTime() {
                return payTime;
            }

            public void setPayTime(long payTime) {
                this.payTime = payTime;
            }

            public int getPaymentStatus() {
                return paymentStatus;
            }

            public void setPaymentStatus(int paymentStatus) {
                this.paymentStatus = paymentStatus;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getOrganizeUserName() {
                return organizeUserName;
            }

            public void setOrganizeUserName(String organizeUserName) {
                this.organizeUserName = organizeUserName;
            }

            public String getOrganizeUserMobile() {
                return organizeUserMobile;
            }

            public void setOrganizeUserMobile(String organizeUserMobile) {
                this.organizeUserMobile = organizeUserMobile;
            }

            public String getPayUserName() {
                return payUserName;
            }

            public void setPayUserName(String payUserName) {
                this.payUserName = payUserName;
            }

            public String getPayUserJobName() {
                return payUserJobName;
            }

            public void setPayUserJobName(String payUserJobName) {
                this.payUserJobName = payUserJobName;
            }

            public String getPayUserMobile() {
                return payUserMobile;
            }

            public void setPayUserMobile(String payUserMobile) {
                this.payUserMobile = payUserMobile;
            }

            public String getPayUserAvatarImgUrl() {
                return payUserAvatarImgUrl;
            }

            public void setPayUserAvatarImgUrl(String payUserAvatarImgUrl) {
                this.payUserAvatarImgUrl = payUserAvatarImgUrl;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public int getProjectType() {
                return projectType;
            }

            public void setProjectType(int projectType) {
                this.projectType = projectType;
            }

            public List<Pic> getAttachments() {
                return attachments;
            }

            public void setAttachments(List<Pic> attachments) {
                this.attachments = attachments;
            }

            /**
             * Prints projectName and projectType before the organize and pay user fields, which is
             * not declaration order. Attachments print through List.toString, which uses each
             * Pic's inherited Object.toString because Pic declares none, so entries appear as
             * class name and hash.
             */
            @Override
            public String toString() {
                // If PatchProxy reports a patch for this method, the dispatched String is returned
                // and the field listing below never runs.
                if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 2126, null, String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 2126, null, String.class);
                }
                return "PaymentBean{" +
                        "paymentId=" + paymentId +
                        ", projectId=" + projectId +
                        ", batch=" + batch +
                        ", applyFundAmount=" + applyFundAmount +
                        ", applyFundPeople=" + applyFundPeople +
                        ", applyFundMaterial=" + applyFundMaterial +
                        ", applyFundMachine=" + applyFundMachine +
                        ", applyFundOther=" + applyFundOther +
                        ", payFundAmount=" + payFundAmount +
                        ", payFundPeople=" + payFundPeople +
                        ", payFundMaterial=" + payFundMaterial +
                        ", payFundMachine=" + payFundMachine +
                        ", payFundOther=" + payFundOther +
                        ", payUserId=" + payUserId +
                        ", payComment='" + payComment + '\'' +
                        ", payTime=" + payTime +
                        ", paymentStatus=" + paymentStatus +
                        ", createTime=" + createTime +
                        ", projectName='" + projectName + '\'' +
                        ", projectType=" + projectType +
                        ", organizeUserName='" + organizeUserName + '\'' +
                        ", organizeUserMobile='" + organizeUserMobile + '\'' +
                        ", payUserName='" + payUserName + '\'' +
                        ", payUserJobName='" + payUserJobName + '\'' +
                        ", payUserMobile='" + payUserMobile + '\'' +
                        ", payUserAvatarImgUrl='" + payUserAvatarImgUrl + '\'' +
                        ", attachments=" + attachments +
                        '}';
            }
        }
    }

    /**
     * Attachment descriptor: an id, a name, storage and display URLs, a creation time and a
     * refId/refType pair. getAttachmentName and getPicUrlType derive their values from
     * attachmentUrl alone.
     */
    public static class Pic {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int attachmentId;
        private String attachmentName;
        private String attachmentUrl;
        /**
         * Stored separately; neither derived method reads it, so name and type come only from
         * attachmentUrl.
         */
        private String displayUrl;
        private long createTime;
        private int refId;
        /**
         * refId and refType are raw ints; this class gives refType values no meaning.
         */
        private int refType;

        public int getAttachmentId() {
            return attachmentId;
        }

        public void setAttachmentId(int attachmentId) {
            this.attachmentId = attachmentId;
        }

        /**
         * 附件名为空时取url的最后一段路径作为名称
         */
        public String getAttachmentName() {
            // When a redirect is registered for this method, the patched name is returned and the
            // URL fallback below is skipped.
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 2128, null, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 2128, null, String.class);
            }
            try {
                // Falls back only when the stored name is null or empty and a URL is present. For
                // example, a URL whose path is /files/a/report.pdf parses into the segments files,
                // a and report.pdf, so report.pdf is returned. The stored field is left untouched.
                if (TextUtils.isEmpty(attachmentName) && (attachmentUrl != null)) {
                    Uri uri = Uri.parse(attachmentUrl);
                    List<String> pathSegments = uri.getPathSegments();
                    // A URL with no path segments yields an empty list, so control drops to the
                    // return of the stored name, which is then null or empty.
                    if (pathSegments.size() > 0) {
                        return pathSegments.get(pathSegments.size() - 1);
                    }
                }
            } catch (Exception e) {
            }
            // Reached when a name is stored, when the URL is null or has no segments, or when
            // parsing throws, because the catch above swallows the exception. The result can
            // therefore be null or empty.
            return attachmentName;
        }

        /**
         * Stores the raw name. getAttachmentName can still return a different value when this is
         * null or empty.
         */
        public void setAttachmentName(String attachmentName) {
            this.attachmentName = attachmentName;
        }

        public String getAttachmentUrl() {
            return attachmentUrl;
        }

        public void setAttachmentUrl(String attachmentUrl) {
            this.attachmentUrl = attachmentUrl;
        }

        public String getDisplayUrl() {
            return displayUrl;
        }

        public void setDisplayUrl(String displayUrl) {
            this.displayUrl = displayUrl;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getRefId() {
            return refId;
        }

        public void setRefId(int refId) {
            this.refId = refId;
        }

        public int getRefType() {
            return refType;
        }

        public void setRefType(int refType) {
            this.refType = refType;
        }

        /**
         * 根据url图片不同的类型获取附件显示不同类型的图片的，
         * @return 文件类型 1 图片 2 包括：doc docx pdf xls xlsx 0 未定义
         */
        public int getPicUrlType(){
            // When a patch is registered, the dispatched Integer is unboxed and returned in place
            // of the suffix test.
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 2127, null, int.class)) {
                return (Integer) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 2127, null, int.class);
            }
            // A null or empty URL skips both suffix groups and ends at return 0.
            final String attachmentUrl = getAttachmentUrl();
            if(!TextUtils.isEmpty(attachmentUrl)){
                // Tests the whole lower-cased URL for a suffix with no dot required. So A.JPG and
                // photo.jpeg give 1, plan.docx and sheet.xls give 2, and notes.txt gives 0. A URL
                // with text after the extension, such as a.png?x=1, also gives 0.
                if(attachmentUrl.toLowerCase().endsWith("jpg")||
                        attachmentUrl.toLowerCase().endsWith("jpeg") || attachmentUrl.toLowerCase().endsWith("png")||
                        attachmentUrl.toLowerCase().endsWith("bmp") || attachmentUrl.toLowerCase().endsWith("gif")) {
                    return 1;
                }else if(attachmentUrl.toLowerCase().endsWith("doc") || attachmentUrl.toLowerCase().endsWith("docx")||
                        attachmentUrl.toLowerCase().endsWith("pdf") || attachmentUrl.toLowerCase().endsWith("xls")
                        || attachmentUrl.toLowerCase().endsWith("xlsx")){
                    return 2;
                }
            }
            // Any other ending, and a null or empty URL, give 0.
            return 0;
        }
    }
}
