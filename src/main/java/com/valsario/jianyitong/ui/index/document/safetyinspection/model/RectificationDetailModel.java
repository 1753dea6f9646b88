/*
 * Describes one rectification detail as a tree of plain data holders. The outer model owns a
 * RectificationDetailBean, which owns one InspectionRecordBean and a list of PersonBean review-flow
 * nodes (RectifyBean.NodeInfo). InspectionRecordBean owns a list of RecordItemBean entries and a CreateUserBean, and
 * each CheckSummaryBean owns a CheckRecordBean with a list of AttachmentInfoBean entries. No class
 * here computes or validates anything, so every link may be null and readers must check each level
 * before going deeper. Fields that share a name across classes often differ in type.
 */
package com.valsario.jianyitong.ui.index.document.safetyinspection.model;

import androidx.annotation.Keep;

import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

/**
 * 隐患整改记录详情模型
 */

public class RectificationDetailModel extends BaseResultModel {

    /**
     * detail is the single root of this payload, and every nested value is reached through it. A
     * null detail leaves nothing else to read.
     */
    private RectificationDetailBean detail;

    /**
     * Returns null until setDetail runs; no empty default object is created.
     */
    public RectificationDetailBean getDetail() {
        return detail;
    }

    public void setDetail(RectificationDetailBean detail) {
        this.detail = detail;
    }

    /**
     * RectificationDetailBean joins one InspectionRecordBean with a list of PersonBean
     * entries. The two are set separately, and nothing ties the list's entries to the record.
     */
    public static class RectificationDetailBean {

        /**
         * extra is an untyped Object, so readers must check its runtime type before casting.
         */
        private Object extra;
        /**
         * persons holds the PersonBean review-flow nodes. getPersons returns this list itself, so edits
         * made through it change this bean.
         */
        private List<PersonBean> persons;
        private InspectionRecordBean record;

        /**
         * getRecord may return null, so chained calls such as getRecord().getItems() need a null
         * check at each level.
         */
        public InspectionRecordBean getRecord() {
            return record;
        }

        public Object getExtra() {
            return extra;
        }

        public List<PersonBean> getPersons() {
            return persons;
        }

        public void setRecord(InspectionRecordBean record) {
            this.record = record;
        }

        public void setExtra(Object extra) {
            this.extra = extra;
        }

        /**
         * setPersons keeps the caller's list reference, so later edits the caller makes to that
         * list appear here.
         */
        public void setPersons(List<PersonBean> persons) {
            this.persons = persons;
        }

        /**
         * One node of the record's review flow (rectification or recheck), shown by ReviewedAdapter.
         */
        @Keep
        public static class PersonBean extends RectifyBean.NodeInfo {
        }

        /**
         * InspectionRecordBean holds scalar fields for an inspection, its project and unit, review
         * state and timing. It also holds a list of RecordItemBean entries and one CreateUserBean.
         */
        public static class InspectionRecordBean {

            /**
             * inspectId and recordId, and likewise projectId and unitId, are Object, so their
             * runtime type is whatever was stored. Compare them only after converting to a common
             * type.
             */
            private Object inspectId;
            /**
             * inspectTime, startTime and endTime are Object, while createTime and updateTime are
             * Strings. Each time field therefore needs its own type check before it is formatted or
             * compared.
             */
            private Object inspectTime;
            private String inspector;
            private String inspectorDepartment;
            private Object inspectRemark;
            private Object inspectResult;
            /**
             * items is null until setItems runs, and getItems returns it without copying. Iterate
             * it only after a null check.
             */
            private List<RecordItemBean> items;
            private Object recordId;
            private Object projectId;
            /**
             * projectName and unitName are Object, not String, so display code must convert them.
             * For example, String.valueOf gives the text null when the value is null.
             */
            private Object projectName;
            private Object unitId;
            private Object unitName;
            private Object location;
            private String checkItem;//问题描述
            /**
             * score, sequence, level, count and type are Integer, so unboxing a missing value into
             * an int throws NullPointerException.
             */
            private Integer score;
            /**
             * sequence is stored as given. Nothing here orders items by it or checks for
             * duplicates.
             */
            private Integer sequence;
            private String content;//整改措施
            /**
             * reviewStatus is a free String, and nothing here limits it to a fixed set of values.
             */
            private String reviewStatus;
            private String reviewer;
            private String reviewRemark;//审核备注
            private Integer level;
            private String category;//隐患类别
            /**
             * count is stored on its own and is not tied to items.size(). A record with three
             * items may hold any count.
             */
            private Integer count;
            private String code;//编号
            private Object startTime;
            private Object endTime;
            private Integer type;
            private Object photos;//图片
            private String createTime;
            private String title;//标题
            private String summary;
            private String remark;//检查发现的问题
            /**
             * createUser may be null, so getCreateUser().getName() throws NullPointerException
             * when no user was set.
             */
            private CreateUserBean createUser;
            private String updateTime;
            private Integer checkContentId;
            private String checkContent;
            private String checkContentText;
            private Integer checkResult;
            private Integer status;
            private String companyName;
            private String checkUserName;
            private List<RecordItemBean> picList;
            private String problemDescription;
            private String rectifyUser;
            private String replyUser;
            private String rectificationMeasure;
            private String rectificationTime;
            private String penaltyDecision;
            private Integer rectificationUserId;
            private Integer recheckUserId;

            public Integer getCheckContentId() {
                return checkContentId;
            }

            public void setCheckContentId(Integer checkContentId) {
                this.checkContentId = checkContentId;
            }

            public String getCheckContent() {
                return checkContent;
            }

            public void setCheckContent(String checkContent) {
                this.checkContent = checkContent;
            }

            public String getCheckContentText() {
                return checkContentText;
            }

            public void setCheckContentText(String checkContentText) {
                this.checkContentText = checkContentText;
            }

            public Integer getCheckResult() {
                return checkResult;
            }

            public void setCheckResult(Integer checkResult) {
                this.checkResult = checkResult;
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

            public List<RecordItemBean> getPicList() {
                return picList;
            }

            public void setPicList(List<RecordItemBean> picList) {
                this.picList = picList;
            }

            public String getProblemDescription() {
                return problemDescription;
            }

            public void setProblemDescription(String problemDescription) {
                this.problemDescription = problemDescription;
            }

            public String getRectifyUser() {
                return rectifyUser;
            }

            public void setRectifyUser(String rectifyUser) {
                this.rectifyUser = rectifyUser;
            }

            public String getReplyUser() {
                return replyUser;
            }

            public void setReplyUser(String replyUser) {
                this.replyUser = replyUser;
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

            public Integer getRectificationUserId() {
                return rectificationUserId;
            }

            public void setRectificationUserId(Integer rectificationUserId) {
                this.rectificationUserId = rectificationUserId;
            }

            public Integer getRecheckUserId() {
                return recheckUserId;
            }

            public void setRecheckUserId(Integer recheckUserId) {
                this.recheckUserId = recheckUserId;
            }

            public Object getInspectId() {
                return inspectId;
            }

            public Object getInspectTime() {
                return inspectTime;
            }

            public String getInspector() {
                return inspector;
            }

            public String getInspectorDepartment() {
                return inspectorDepartment;
            }

            public Object getInspectRemark() {
                return inspectRemark;
            }

            public Object getInspectResult() {
                return inspectResult;
            }

            public List<RecordItemBean> getItems() {
                return items;
            }

            public CreateUserBean getCreateUser() {
                return createUser;
            }

            public Object getRecordId() {
                return recordId;
            }

            public Object getProjectId() {
                return projectId;
            }

            public Object getProjectName() {
                return projectName;
            }

            public Object getUnitId() {
                return unitId;
            }

            public Object getUnitName() {
                return unitName;
            }

            public Object getLocation() {
                return location;
            }

            public String getCheckItem() {
                return checkItem;
            }

            public Integer getScore() {
                return score;
            }

            public Integer getSequence() {
                return sequence;
            }

            public String getContent() {
                return content;
            }

            public String getReviewStatus() {
                return reviewStatus;
            }

            public String getReviewer() {
                return reviewer;
            }

            public String getReviewRemark() {
                return reviewRemark;
            }

            public void setReviewRemark(String reviewRemark) {
                this.reviewRemark = reviewRemark;
            }

            public Integer getLevel() {
                return level;
            }

            public String getCategory() {
                return category;
            }

            public Integer getCount() {
                return count;
            }

            public String getCode() {
                return code;
            }

            public Object getStartTime() {
                return startTime;
            }

            public Object getEndTime() {
                return endTime;
            }

            public Integer getType() {
                return type;
            }

            public Object getPhotos() {
                return photos;
            }

            public String getTitle() {
                return title;
            }

            public String getSummary() {
                return summary;
            }

            public String getRemark() {
                return remark;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setInspectId(Object inspectId) {
                this.inspectId = inspectId;
            }

            public void setInspectTime(Object inspectTime) {
                this.inspectTime = inspectTime;
            }

            public void setInspector(String inspector) {
                this.inspector = inspector;
            }

            public void setInspectorDepartment(String inspectorDepartment) {
                this.inspectorDepartment = inspectorDepartment;
            }

            public void setInspectRemark(Object inspectRemark) {
                this.inspectRemark = inspectRemark;
            }

            public void setInspectResult(Object inspectResult) {
                this.inspectResult = inspectResult;
            }

            /**
             * setItems stores the caller's list itself, so later changes the caller makes to that
             * list show through getItems.
             */
            public void setItems(List<RecordItemBean> items) {
                this.items = items;
            }

            public void setCreateUser(CreateUserBean createUser) {
                this.createUser = createUser;
            }

            public void setRecordId(Object recordId) {
                this.recordId = recordId;
            }

            public void setProjectId(Object projectId) {
                this.projectId = projectId;
            }

            public void setProjectName(Object projectName) {
                this.projectName = projectName;
            }

            public void setUnitId(Object unitId) {
                this.unitId = unitId;
            }

            public void setUnitName(Object unitName) {
                this.unitName = unitName;
            }

            public void setLocation(Object location) {
                this.location = location;
            }

            public void setCheckItem(String checkItem) {
                this.checkItem = checkItem;
            }

            public void setScore(Integer score) {
                this.score = score;
            }

            public void setSequence(Integer sequence) {
                this.sequence = sequence;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setReviewStatus(String reviewStatus) {
                this.reviewStatus = reviewStatus;
            }

            public void setReviewer(String reviewer) {
                this.reviewer = reviewer;
            }

            public void setLevel(Integer level) {
                this.level = level;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public void setCount(Integer count) {
                this.count = count;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setStartTime(Object startTime) {
                this.startTime = startTime;
            }

            public void setEndTime(Object endTime) {
                this.endTime = endTime;
            }

            public void setType(Integer type) {
                this.type = type;
            }

            public void setPhotos(Object photos) {
                this.photos = photos;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * CreateUserBean carries three Strings that are filled only through its setters, and
             * any of them may be null.
             */
            public static class CreateUserBean {
                private String name;
                private String phone;
                private String department;

                public String getName() {
                    return name;
                }

                public String getPhone() {
                    return phone;
                }

                public String getDepartment() {
                    return department;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public void setDepartment(String department) {
                    this.department = department;
                }

                private String job;

                public String getJob() {
                    return job;
                }

                public void setJob(String job) {
                    this.job = job;
                }
            }

            /**
             * RecordItemBean declares only a nine-argument constructor, so Java supplies no
             * no-argument constructor. Every instance must be built with all nine values, nulls
             * included.
             */
            public static class RecordItemBean {

                private Integer seq;
                /**
                 * url and thumb are Object, so code that loads an image from them must check the
                 * runtime type before casting.
                 */
                private Object url;
                private String name;
                private Object id;
                private Object thumb;
                private Object size;
                /**
                 * width and height are Integer and may be null. width / height for 1920 and 1080
                 * gives 1 in int arithmetic, so cast to double first. The same division throws
                 * NullPointerException on a null value and ArithmeticException when height is 0.
                 */
                private Integer width;
                private Integer height;
                private Long time;

                /**
                 * The constructor assigns its parameters in declaration order. url, id, thumb and
                 * size are all Object, and width and height are both Integer, so swapping two
                 * arguments of the same type compiles and silently stores them in the wrong
                 * fields.
                 */
                public RecordItemBean(Integer seq, Object url, String name, Object id, Object thumb, Object size, Integer width, Integer height, Long time) {
                    this.seq = seq;
                    this.url = url;
                    this.name = name;
                    this.id = id;
                    this.thumb = thumb;
                    this.size = size;
                    this.width = width;
                    this.height = height;
                    // After construction, any field can still be replaced through its setter, so
                    // the constructor does not fix the instance's values.
                    this.time = time;
                }

                /**
                 * Returns the stored Long, which is null when the constructor or setTime received
                 * null.
                 */
                public Long getTime() {
                    return time;
                }

                public Object getSize() {
                    return size;
                }

                public Object getThumb() {
                    return thumb;
                }

                public Integer getSeq() {
                    return seq;
                }

                public Object getUrl() {
                    return url;
                }

                public String getName() {
                    return name;
                }

                public Integer getHeight() {
                    return height;
                }

                public Integer getWidth() {
                    return width;
                }

                /**
                 * Returns the stored Object unchanged. Its runtime type depends only on what was
                 * passed to the constructor or to setId.
                 */
                public Object getId() {
                    return id;
                }

                public void setTime(Long time) {
                    this.time = time;
                }

                public void setSize(Object size) {
                    this.size = size;
                }

                public void setThumb(Object thumb) {
                    this.thumb = thumb;
                }

                public void setSeq(Integer seq) {
                    this.seq = seq;
                }

                public void setUrl(Object url) {
                    this.url = url;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setHeight(Integer height) {
                    this.height = height;
                }

                public void setWidth(Integer width) {
                    this.width = width;
                }

                public void setId(Object id) {
                    this.id = id;
                }
            }
        }

        /**
         * CheckSummaryBean pairs summary counts with one CheckRecordBean. The counts are plain
         * stored values, never derived from the record or from each other.
         */
        public static class CheckSummaryBean {

            /**
             * summaryText is stored as given and is not built from the counts.
             */
            private String summaryText;
            /**
             * No sum is enforced. passCount 3, failCount 1 and pendingCount 2 can sit beside a
             * totalCount of 5, because each setter stores its value alone.
             */
            private Integer rectifiedCount;
            private Integer passCount;
            /**
             * totalCount is Integer. A rate such as passCount * 100 / totalCount gives 75 for 3
             * and 4, but throws ArithmeticException when totalCount is 0 and NullPointerException
             * when either value is null.
             */
            private Integer totalCount;
            private Integer pendingCount;
            private Integer failCount;
            /**
             * record may be null, so check getRecord() before reading its fields.
             */
            private CheckRecordBean record;

            public String getSummaryText() {
                return summaryText;
            }

            public Integer getRectifiedCount() {
                return rectifiedCount;
            }

            public Integer getPassCount() {
                return passCount;
            }

            public Integer getTotalCount() {
                return totalCount;
            }

            public Integer getPendingCount() {
                return pendingCount;
            }

            public Integer getFailCount() {
                return failCount;
            }

            public CheckRecordBean getRecord() {
                return record;
            }

            public void setSummaryText(String summaryText) {
                this.summaryText = summaryText;
            }

            public void setRectifiedCount(Integer rectifiedCount) {
                this.rectifiedCount = rectifiedCount;
            }

            public void setPassCount(Integer passCount) {
                this.passCount = passCount;
            }

            public void setTotalCount(Integer totalCount) {
                this.totalCount = totalCount;
            }

            public void setPendingCount(Integer pendingCount) {
                this.pendingCount = pendingCount;
            }

            public void setFailCount(Integer failCount) {
                this.failCount = failCount;
            }

            public void setRecord(CheckRecordBean record) {
                this.record = record;
            }

            /**
             * CheckRecordBean repeats many InspectionRecordBean field names with different types.
             * Here category, count, sequence and type are Object, and startTime and endTime are
             * String, so values cannot be copied between the two classes without conversion.
             */
            public static class CheckRecordBean {

                /**
                 * checkerName, checkerPhone and checkDepartment, and rectifierName and
                 * rectifierDepartment, are independent Strings. Nothing keeps a name paired with
                 * its department.
                 */
                private String checkerName;
                private String checkerPhone;
                private Object checkerId;
                private String checkDepartment;
                private String rectifierName;
                private String rectifierDepartment;
                /**
                 * attachments is a typed List<AttachmentInfoBean>, unlike the Object photos field.
                 * getAttachments returns the stored list without copying and may return null.
                 */
                private List<AttachmentInfoBean> attachments;
                /**
                 * checkerId, recordId, projectId and unitId are Object. An Integer 7 and a Long 7
                 * are not equal under equals, so convert before matching them against
                 * InspectionRecordBean's ids.
                 */
                private Object recordId;
                private Object projectId;
                private Object projectName;
                private Object unitId;
                private Object unitName;
                private Object location;
                private String checkItem;
                /**
                 * description is Object here, while checkItem and remark are Strings, so only the
                 * String fields can be shown without conversion.
                 */
                private Object description;
                /**
                 * photos stays an untyped Object beside the typed attachments list. The two are
                 * set separately, and nothing keeps them in step.
                 */
                private Object photos;
                private String content;//整改措施
                private String remark;//检查发现的问题
                /**
                 * status is a String here, separate from the reviewStatus field in
                 * InspectionRecordBean, so code reading either class must use the matching getter.
                 */
                private String status;
                private String reviewRemark;
                private Integer level;
                private Object category;
                /**
                 * count and sequence are Object here, so numeric use needs an instanceof Number
                 * check and a call such as intValue().
                 */
                private Object count;
                private String code;
                /**
                 * startTime and endTime are Strings with no format check. Comparing them as text
                 * orders them correctly only if both use the same fixed-width format.
                 */
                private String startTime;
                private String endTime;
                private Object sequence;
                /**
                 * createTime is Object while updateTime is a String, so each needs different
                 * handling before any comparison.
                 */
                private Object createTime;
                private String title;//标题
                private String summary;
                private Object type;
                private String updateTime;
                private String reviewer;

                public String getRemark() {
                    return remark;
                }

                public String getStatus() {
                    return status;
                }

                public Object getDescription() {
                    return description;
                }

                public String getTitle() {
                    return title;
                }

                public String getCheckerName() {
                    return checkerName;
                }

                public String getReviewer() {
                    return reviewer;
                }

                public String getCheckerPhone() {
                    return checkerPhone;
                }

                public Object getProjectName() {
                    return projectName;
                }

                public Object getType() {
                    return type;
                }

                public Object getLocation() {
                    return location;
                }

                public Integer getLevel() {
                    return level;
                }

                public Object getUnitName() {
                    return unitName;
                }

                public Object getUnitId() {
                    return unitId;
                }

                public String getSummary() {
                    return summary;
                }

                public Object getCheckerId() {
                    return checkerId;
                }

                public String getCode() {
                    return code;
                }

                public Object getCategory() {
                    return category;
                }

                public String getRectifierName() {
                    return rectifierName;
                }

                public String getCheckDepartment() {
                    return checkDepartment;
                }

                public String getStartTime() {
                    return startTime;
                }

                public String getReviewRemark() {
                    return reviewRemark;
                }

                public void setReviewRemark(String reviewRemark) {
                    this.reviewRemark = reviewRemark;
                }

                public String getContent() {
                    return content;
                }

                public List<AttachmentInfoBean> getAttachments() {
                    return attachments;
                }

                public String getCheckItem() {
                    return checkItem;
                }

                public Object getRecordId() {
                    return recordId;
                }

                public Object getProjectId() {
                    return projectId;
                }

                public Object getCreateTime() {
                    return createTime;
                }

                public Object getCount() {
                    return count;
                }

                public Object getSequence() {
                    return sequence;
                }

                public String getRectifierDepartment() {
                    return rectifierDepartment;
                }

                public String getEndTime() {
                    return endTime;
                }

                public Object getPhotos() {
                    return photos;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public void setCheckerName(String checkerName) {
                    this.checkerName = checkerName;
                }

                public void setCheckerPhone(String checkerPhone) {
                    this.checkerPhone = checkerPhone;
                }

                public void setCheckerId(Object checkerId) {
                    this.checkerId = checkerId;
                }

                public void setCheckDepartment(String checkDepartment) {
                    this.checkDepartment = checkDepartment;
                }

                public void setRectifierName(String rectifierName) {
                    this.rectifierName = rectifierName;
                }

                public void setRectifierDepartment(String rectifierDepartment) {
                    this.rectifierDepartment = rectifierDepartment;
                }

                /**
                 * setAttachments keeps the given list reference rather than a copy.
                 */
                public void setAttachments(List<AttachmentInfoBean> attachments) {
                    this.attachments = attachments;
                }

                public void setRecordId(Object recordId) {
                    this.recordId = recordId;
                }

                public void setProjectId(Object projectId) {
                    this.projectId = projectId;
                }

                public void setProjectName(Object projectName) {
                    this.projectName = projectName;
                }

                public void setUnitId(Object unitId) {
                    this.unitId = unitId;
                }

                public void setUnitName(Object unitName) {
                    this.unitName = unitName;
                }

                public void setLocation(Object location) {
                    this.location = location;
                }

                public void setCheckItem(String checkItem) {
                    this.checkItem = checkItem;
                }

                public void setDescription(Object description) {
                    this.description = description;
                }

                public void setPhotos(Object photos) {
                    this.photos = photos;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setLevel(Integer level) {
                    this.level = level;
                }

                public void setCategory(Object category) {
                    this.category = category;
                }

                public void setCount(Object count) {
                    this.count = count;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                public void setSequence(Object sequence) {
                    this.sequence = sequence;
                }

                public void setCreateTime(Object createTime) {
                    this.createTime = createTime;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setSummary(String summary) {
                    this.summary = summary;
                }

                public void setType(Object type) {
                    this.type = type;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }

                public void setReviewer(String reviewer) {
                    this.reviewer = reviewer;
                }

                /**
                 * AttachmentInfoBean has the same nine fields as RecordItemBean but declares no
                 * constructor. It therefore gets Java's default no-argument constructor and is
                 * filled through its setters instead.
                 */
                public static class AttachmentInfoBean {

                    /**
                     * seq is Integer and may be null. Sorting a list by seq in natural order
                     * throws NullPointerException when an entry's seq is null.
                     */
                    private Integer seq;
                    /**
                     * url, id, thumb and size are Object, so each needs a runtime type check
                     * before casting.
                     */
                    private Object url;
                    private String name;
                    private Object id;
                    private Object thumb;
                    private Object size;
                    private Integer width;//图片宽度
                    private Integer height;//图片高度
                    private Long time;//时间戳

                    /**
                     * Assigning getTime() to a primitive long while it is null throws
                     * NullPointerException.
                     */
                    public Long getTime() {
                        return time;
                    }

                    public Object getSize() {
                        return size;
                    }

                    public Object getThumb() {
                        return thumb;
                    }

                    public Integer getSeq() {
                        return seq;
                    }

                    public Object getUrl() {
                        return url;
                    }

                    public String getName() {
                        return name;
                    }

                    public Integer getHeight() {
                        return height;
                    }

                    public Integer getWidth() {
                        return width;
                    }

                    public Object getId() {
                        return id;
                    }

                    public void setTime(Long time) {
                        this.time = time;
                    }

                    public void setSize(Object size) {
                        this.size = size;
                    }

                    public void setThumb(Object thumb) {
                        this.thumb = thumb;
                    }

                    public void setSeq(Integer seq) {
                        this.seq = seq;
                    }

                    public void setUrl(Object url) {
                        this.url = url;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setHeight(Integer height) {
                        this.height = height;
                    }

                    public void setWidth(Integer width) {
                        this.width = width;
                    }

                    public void setId(Object id) {
                        this.id = id;
                    }
                }
            }
        }
    }

    /**
     * RectifyBean groups the review-flow types: a NodeInfo is one rectification (checkResult 1)
     * or recheck (checkResult 2) step with its CheckDetailBean and pictures.
     */
    public static class RectifyBean {

        @Keep
        public static class CheckDetailBean {

            private String rectifyTime;
            private String companyName;
            private String rectifyName;
            private String rectifyJob;
            private String rectifyDesc;
            private String recheckTime;
            private String recheckJob;
            private String recheckDesc;
            private String rectificationTime;
            private List<PicListBean> picList;

            public String getRectifyTime() {
                return rectifyTime;
            }

            public void setRectifyTime(String rectifyTime) {
                this.rectifyTime = rectifyTime;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getRectifyName() {
                return rectifyName;
            }

            public void setRectifyName(String rectifyName) {
                this.rectifyName = rectifyName;
            }

            public String getRectifyJob() {
                return rectifyJob;
            }

            public void setRectifyJob(String rectifyJob) {
                this.rectifyJob = rectifyJob;
            }

            public String getRectifyDesc() {
                return rectifyDesc;
            }

            public void setRectifyDesc(String rectifyDesc) {
                this.rectifyDesc = rectifyDesc;
            }

            public String getRecheckTime() {
                return recheckTime;
            }

            public void setRecheckTime(String recheckTime) {
                this.recheckTime = recheckTime;
            }

            public String getRecheckJob() {
                return recheckJob;
            }

            public void setRecheckJob(String recheckJob) {
                this.recheckJob = recheckJob;
            }

            public String getRecheckDesc() {
                return recheckDesc;
            }

            public void setRecheckDesc(String recheckDesc) {
                this.recheckDesc = recheckDesc;
            }

            public String getRectificationTime() {
                return rectificationTime;
            }

            public void setRectificationTime(String rectificationTime) {
                this.rectificationTime = rectificationTime;
            }

            public List<PicListBean> getPicList() {
                return picList;
            }

            public void setPicList(List<PicListBean> picList) {
                this.picList = picList;
            }

            @Keep
            public static class PicListBean {

                private String path;

                public String getPath() {
                    return path;
                }

                public void setPath(String path) {
                    this.path = path;
                }
            }
        }

        @Keep
        public static class NodeInfo {

            private Integer checkResult;
            private Integer status;
            private CheckDetailBean checkDetail;

            public Integer getCheckResult() {
                return checkResult;
            }

            public void setCheckResult(Integer checkResult) {
                this.checkResult = checkResult;
            }

            public Integer getStatus() {
                return status;
            }

            public void setStatus(Integer status) {
                this.status = status;
            }

            public CheckDetailBean getCheckDetail() {
                return checkDetail;
            }

            public void setCheckDetail(CheckDetailBean checkDetail) {
                this.checkDetail = checkDetail;
            }
        }
    }
}
