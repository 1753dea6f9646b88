/*
 * The record detail that RectificationActivity loads from recordDetailUrl: data holds one
 * RectifyBean whose record is the CheckDetailBean shown on screen (check content, status 1-4,
 * company, inspector, problem, responsible and recheck people, measures, deadline, penalty, the
 * pictures and the id of the user who must rectify).
 */
package com.valsario.jianyitong.ui.index.document.safetyinspection.model;

import androidx.annotation.Keep;

import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

/**
 * 检查记录详情模型
 */
@Keep
public class GetRecordDetailModel extends BaseResultModel {

    /**
     * data is a single object, not a list, so reaching a detail field takes
     * getData().getRecord().getX(), and each step can return null.
     */
    private RectifyBean data;

    public RectifyBean getData() {
        return data;
    }

    public void setData(RectifyBean data) {
        this.data = data;
    }

    @Keep
    public static class RectifyBean {

        /**
         * The record is the only content of RectifyBean, so a null record leaves nothing to show.
         */
        private CheckDetailBean record;

        public CheckDetailBean getRecord() {
            return record;
        }

        public void setRecord(CheckDetailBean record) {
            this.record = record;
        }

        @Keep
        public static class CheckDetailBean {

            private String checkContent;
            /**
             * status is a boxed Integer, so a switch or an == against an int throws
             * NullPointerException when the field is missing; check it for null first.
             */
            private Integer status;
            private String companyName;
            private String checkUserName;
            private String createUserJob;
            /**
             * Times stay as raw strings and are never parsed here, so their format is whatever the
             * response sends.
             */
            private String createTime;
            private String problemDescription;
            private String rectifyName;
            private String replyName;
            private String rectificationMeasure;
            private String rectificationTime;
            private String penaltyDecision;
            /**
             * This is the list that InspectionAdapter takes as its nullable data, so a null
             * pictures value can be passed straight in; that adapter's convert also skips null
             * entries.
             */
            private List<PicListBean> pictures;
            /**
             * rectifyUserId is a boxed Integer, so compare it with another id using equals and not
             * ==. Two Integers holding 127 can test equal with == because small values are cached,
             * but two holding 1000 usually are different objects and test unequal.
             */
            private Integer rectifyUserId;

            public String getCheckContent() {
                return checkContent;
            }

            public void setCheckContent(String checkContent) {
                this.checkContent = checkContent;
            }

            public Integer getStatus() {
                return status;
            }

            public void setStatus(Integer status) {
                this.status = status;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getCheckUserName() {
                return checkUserName;
            }

            public void setCheckUserName(String checkUserName) {
                this.checkUserName = checkUserName;
            }

            public String getCreateUserJob() {
                return createUserJob;
            }

            public void setCreateUserJob(String createUserJob) {
                this.createUserJob = createUserJob;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getProblemDescription() {
                return problemDescription;
            }

            public void setProblemDescription(String problemDescription) {
                this.problemDescription = problemDescription;
            }

            public String getRectifyName() {
                return rectifyName;
            }

            public void setRectifyName(String rectifyName) {
                this.rectifyName = rectifyName;
            }

            public String getReplyName() {
                return replyName;
            }

            public void setReplyName(String replyName) {
                this.replyName = replyName;
            }

            public String getRectificationMeasure() {
                return rectificationMeasure;
            }

            public void setRectificationMeasure(String rectificationMeasure) {
                this.rectificationMeasure = rectificationMeasure;
            }

            public String getRectificationTime() {
                return rectificationTime;
            }

            public void setRectificationTime(String rectificationTime) {
                this.rectificationTime = rectificationTime;
            }

            public String getPenaltyDecision() {
                return penaltyDecision;
            }

            public void setPenaltyDecision(String penaltyDecision) {
                this.penaltyDecision = penaltyDecision;
            }

            /**
             * Returns the stored list reference, so whatever an adapter does to it changes this
             * record as well.
             */
            public List<PicListBean> getPictures() {
                return pictures;
            }

            public void setPictures(List<PicListBean> pictures) {
                this.pictures = pictures;
            }

            public Integer getRectifyUserId() {
                return rectifyUserId;
            }

            public void setRectifyUserId(Integer rectifyUserId) {
                this.rectifyUserId = rectifyUserId;
            }

            /**
             * Each picture carries only a path and nothing else, such as a size or a name.
             */
            @Keep
            public static class PicListBean {

                /**
                 * path is handed unchanged to Glide's load in InspectionAdapter, so it must be a
                 * form Glide can load, such as a URL or a file path.
                 */
                private String path;

                public String getPath() {
                    return path;
                }

                public void setPath(String path) {
                    this.path = path;
                }
            }
        }
    }
}
