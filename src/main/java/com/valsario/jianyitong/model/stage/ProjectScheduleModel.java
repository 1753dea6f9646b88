/*
 * Holds a response payload as a tree of plain value holders. The top-level model carries a list of
 * stage groups, each group carries a list of stage items, and each item points to a summary map
 * and a phase record. The summary map in turn carries two construction-schedule records and a list
 * of histogram rows, and the phase record carries a list of file entries. No type computes,
 * validates or copies anything, so a getter returns exactly the reference or primitive last set,
 * or the field's default if it was never set. Every nested type is a non-static inner class, so
 * each instance is bound to an enclosing ProjectScheduleModel; any list or nested object read
 * before it is set comes back null.
 */
package com.valsario.jianyitong.model.stage;

import com.valsario.jianyitong.model.BaseResultModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目进度model
 */

public class ProjectScheduleModel extends BaseResultModel {

    /**
     * Public and never initialized here, so it is null until assigned directly or through setData,
     * and code that iterates it must check for null first. Because the field is public, a caller
     * can bypass setData, but both routes write the same storage.
     */
    public ArrayList<ProjectScheduleDataModel> data;

    /**
     * Returns the stored list itself, not a copy. If a caller adds a third group to a two-element
     * list obtained here, getData then reports three, because both refer to one ArrayList.
     */
    public ArrayList<ProjectScheduleDataModel> getData() {
        return data;
    }

    /**
     * Stores the given reference as is, null included. Later changes the caller makes to that list
     * show through getData.
     */
    public void setData(ArrayList<ProjectScheduleDataModel> data) {
        this.data = data;
    }

    /**
     * One stage group in the result. As a non-static inner class, each instance holds a hidden
     * reference to an enclosing ProjectScheduleModel, so it is created as outer.new
     * ProjectScheduleDataModel() and cannot be built on its own.
     */
    public class ProjectScheduleDataModel{
        private String parentProjectStageName;
        private int parentProjectStageId;//阶段id
        /**
         * Kept as a String, unlike the int projectStageDataStatus on ProjectPhaseVO. The two are
         * separate fields, and nothing here converts between them.
         */
        private String projectStageDataStatu;
        /**
         * Null until setProjectStageList is called. The getter hands back this same list, so edits
         * made through it change the group.
         */
        private ArrayList<ProjectScheduleItemModel> projectStageList;//阶段下面阶段内容
        /**
         * Not derived from any other field and starts false. Java bean introspection names this
         * property select, from isSelect() and setSelect(), while field-based tools see the name
         * isSelect, so the two views disagree on the name.
         */
        private boolean isSelect;

        public String getParentProjectStageName() {
            return parentProjectStageName;
        }

        public void setParentProjectStageName(String parentProjectStageName) {
            this.parentProjectStageName = parentProjectStageName;
        }

        public int getParentProjectStageId() {
            return parentProjectStageId;
        }

        public void setParentProjectStageId(int parentProjectStageId) {
            this.parentProjectStageId = parentProjectStageId;
        }

        public String getProjectStageDataStatu() {
            return projectStageDataStatu;
        }

        public void setProjectStageDataStatu(String projectStageDataStatu) {
            this.projectStageDataStatu = projectStageDataStatu;
        }

        public ArrayList<ProjectScheduleItemModel> getProjectStageList() {
            return projectStageList;
        }

        public void setProjectStageList(ArrayList<ProjectScheduleItemModel> projectStageList) {
            this.projectStageList = projectStageList;
        }

        /**
         * Reads the field directly; if the setter was never called, it returns false, the default
         * for a boolean field.
         */
        public boolean isSelect() {
            return isSelect;
        }

        /**
         * The parameter is named select, so the plain assignment reaches the field isSelect
         * without needing this.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }
    }

    /**
     * One entry of a stage group's projectStageList. The fields are public and also have
     * accessors; both routes touch the same storage, so a value set by direct assignment is what
     * the getter returns.
     */
    public class ProjectScheduleItemModel {

        public String projectStageName;
        /**
         * Held as a primitive int, so an unset id reads as 0 rather than null and cannot be told
         * apart from an id that really is 0.
         */
        public int projectStageId;
        /**
         * Stored and returned as given; nothing in this class derives it from projectStageId or
         * from the size of any list.
         */
        public int number;
        /**
         * Null until assigned. Callers reach the schedule records and histogram rows through this
         * reference, so a null here cuts off that whole path.
         */
        public DataMapModel dataMap;
        /**
         * Links the item to its phase record and, through that record, to the phase's file list;
         * null when not set.
         */
        public ProjectPhaseVO projectPhaseVO;

        public String getProjectStageName() {
            return projectStageName;
        }

        public void setProjectStageName(String projectStageName) {
            this.projectStageName = projectStageName;
        }

        public int getProjectStageId() {
            return projectStageId;
        }

        public void setProjectStageId(int projectStageId) {
            this.projectStageId = projectStageId;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public DataMapModel getDataMap() {
            return dataMap;
        }

        public void setDataMap(DataMapModel dataMap) {
            this.dataMap = dataMap;
        }

        public ProjectPhaseVO getProjectPhaseVO() {
            return projectPhaseVO;
        }

        public void setProjectPhaseVO(ProjectPhaseVO projectPhaseVO) {
            this.projectPhaseVO = projectPhaseVO;
        }
    }

    /**
     * Summary attached to a stage item, holding counts, time bounds, two schedule records and
     * histogram rows. Like the other nested types, it is an inner class bound to an enclosing
     * ProjectScheduleModel.
     */
    public class DataMapModel {
        /**
         * begin and end are longs here, while ProjectPhaseVO keeps its begin and end dates as
         * Strings, so copying between them needs an explicit conversion. Unset values read 0.
         */
        private long end;

        private long begin;

        /**
         * These four counters are independent ints. No method checks that process plus none fits
         * within total or derives one counter from another, so any mix of values can be stored.
         */
        private int approveProgress;
        private int process;
        private int none;
        private int total;

        private int projectType;
        /**
         * data and projectLog share the DataConstructionSchedule type but are separate references.
         * Setting one leaves the other untouched, and both stay null when never set.
         */
        private DataConstructionSchedule data;
        private DataConstructionSchedule projectLog;
        private String projectName;
        /**
         * Stored as an int here, and DataConstructionSchedule has its own field of the same name;
         * no code in this model keeps the two copies in step.
         */
        private int retroactively;
        private int projectId;
        /**
         * Declared as Object, so the getter returns whatever was stored and a caller must test its
         * runtime type before casting. DataConstructionSchedule holds a field of the same name
         * typed as String.
         */
        private Object ifCollect;
        /**
         * List of histogram rows; null until setHistogramData is called, after which the getter
         * returns that same list.
         */
        private ArrayList<HistogramDataModel> histogramData;
        /**
         * A long like begin and end; it reads 0 when never set.
         */
        private long logEndTime;
        /**
         * A long, although the counters above are ints. It is stored and returned unchanged, and
         * nothing in this model orders anything by it.
         */
        private long sort;

        public int getApproveProgress() {
            return approveProgress;
        }

        public long getBegin() {
            return begin;
        }

        public DataConstructionSchedule getData() {
            return data;
        }

        public long getEnd() {
            return end;
        }

        /**
         * Hands back the stored list reference, so sorting or filtering the result in place
         * reorders the model's own rows.
         */
        public ArrayList<HistogramDataModel> getHistogramData() {
            return histogramData;
        }

        /**
         * Callers get an Object. Casting it to, for example, String without an instanceof test
         * throws ClassCastException when a different type was stored.
         */
        public Object getIfCollect() {
            return ifCollect;
        }

        public long getLogEndTime() {
            return logEndTime;
        }

        public int getNone() {
            return none;
        }

        public int getProcess() {
            return process;
        }

        public int getProjectId() {
            return projectId;
        }

        public DataConstructionSchedule getProjectLog() {
            return projectLog;
        }

        public String getProjectName() {
            return projectName;
        }

        public int getProjectType() {
            return projectType;
        }

        public int getRetroactively() {
            return retroactively;
        }

        public long getSort() {
            return sort;
        }

        public int getTotal() {
            return total;
        }

        public void setApproveProgress(int approveProgress) {
            this.approveProgress = approveProgress;
        }

        public void setBegin(long begin) {
            this.begin = begin;
        }

        public void setData(DataConstructionSchedule data) {
            this.data = data;
        }

        public void setEnd(long end) {
            this.end = end;
        }

        public void setHistogramData(ArrayList<HistogramDataModel> histogramData) {
            this.histogramData = histogramData;
        }

        public void setIfCollect(Object ifCollect) {
            this.ifCollect = ifCollect;
        }

        public void setLogEndTime(long logEndTime) {
            this.logEndTime = logEndTime;
        }

        public void setNone(int none) {
            this.none = none;
        }

        public void setProcess(int process) {
            this.process = process;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setProjectLog(DataConstructionSchedule projectLog) {
            this.projectLog = projectLog;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setProjectType(int projectType) {
            this.projectType = projectType;
        }

        public void setRetroactively(int retroactively) {
            this.retroactively = retroactively;
        }

        public void setSort(long sort) {
            this.sort = sort;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    /**
     * Describes one file attached to a phase record through ProjectPhaseVO's projectFileList. It
     * only stores values: nothing builds a URL from filePath or checks that fileSuffix matches
     * fileName.
     */
    public class ProjectFileListBean {
        private int createCompanyId;
        private long createTime;
        private int createUserId;
        private String displayUrl;
        private int fileId;
        private String fileName;
        private String filePath;
        /**
         * An int, so a size above Integer.MAX_VALUE cannot be held in this field.
         */
        private int fileSize;
        private String fileSuffix;
        private int fileType;
        private String fileUrl;
        /**
         * Because the field is named ifDefault, the bean accessors are isIfDefault and
         * setIfDefault, and introspection sees the property as ifDefault.
         */
        private boolean ifDefault;
        /**
         * introduction and tableId are untyped Objects that read null when unset, so readers must
         * check the runtime type before use.
         */
        private Object introduction;
        /**
         * An int id that reads 0 when unset; nothing here resolves it to another
         * ProjectFileListBean.
         */
        private int parentFileId;
        private int projectId;
        private Object tableId;

        public int getCreateCompanyId() {
            return createCompanyId;
        }

        public void setCreateCompanyId(int createCompanyId) {
            this.createCompanyId = createCompanyId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public String getDisplayUrl() {
            return displayUrl;
        }

        public void setDisplayUrl(String displayUrl) {
            this.displayUrl = displayUrl;
        }

        public int getFileId() {
            return fileId;
        }

        public void setFileId(int fileId) {
            this.fileId = fileId;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public int getFileSize() {
            return fileSize;
        }

        public void setFileSize(int fileSize) {
            this.fileSize = fileSize;
        }

        public String getFileSuffix() {
            return fileSuffix;
        }

        public void setFileSuffix(String fileSuffix) {
            this.fileSuffix = fileSuffix;
        }

        public int getFileType() {
            return fileType;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public boolean isIfDefault() {
            return ifDefault;
        }

        public void setIfDefault(boolean ifDefault) {
            this.ifDefault = ifDefault;
        }

        public Object getIntroduction() {
            return introduction;
        }

        public void setIntroduction(Object introduction) {
            this.introduction = introduction;
        }

        public int getParentFileId() {
            return parentFileId;
        }

        public void setParentFileId(int parentFileId) {
            this.parentFileId = parentFileId;
        }

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public Object getTableId() {
            return tableId;
        }

        public void setTableId(Object tableId) {
            this.tableId = tableId;
        }
    }

    /**
     * Phase record attached to a stage item. It keeps its dates and createTime as Strings with no
     * parsing, its status as an int, and its files as a List rather than the ArrayList used
     * elsewhere in this model.
     */
    public class ProjectPhaseVO {
        private int projectStageDataId;
        /**
         * ProjectScheduleItemModel also has a field of this name; no code links the two values or
         * checks that they match.
         */
        private int projectStageId;
        private String projectStageDataSchedule;
        private String projectStageDataInformation;
        /**
         * The begin and end dates are plain Strings. Nothing parses or compares them, so an end
         * earlier than the begin is stored without complaint.
         */
        private String projectStageDataBeginDate;
        private String projectStageDataEndDate;
        /**
         * An int, unlike projectStageDataStatu on ProjectScheduleDataModel, which is a String.
         */
        private int projectStageDataStatus;
        /**
         * A String here, whereas ProjectFileListBean and DataConstructionSchedule keep createTime
         * as a long.
         */
        private String createTime;
        private int createUserId;
        private String createUserName;
        /**
         * Typed as List, so any List implementation may be set; null until setProjectFileList is
         * called.
         */
        private List<ProjectFileListBean> projectFileList;
        private int updateUserId;
        private String updateUserName;

        public int getProjectStageDataId() {
            return projectStageDataId;
        }

        public void setProjectStageDataId(int projectStageDataId) {
            this.projectStageDataId = projectStageDataId;
        }

        public int getProjectStageId() {
            return projectStageId;
        }

        public void setProjectStageId(int projectStageId) {
            this.projectStageId = projectStageId;
        }

        public String getProjectStageDataSchedule() {
            return projectStageDataSchedule;
        }

        public void setProjectStageDataSchedule(String projectStageDataSchedule) {
            this.projectStageDataSchedule = projectStageDataSchedule;
        }

        public String getProjectStageDataInformation() {
            return projectStageDataInformation;
        }

        public void setProjectStageDataInformation(String projectStageDataInformation) {
            this.projectStageDataInformation = projectStageDataInformation;
        }

        public String getProjectStageDataBeginDate() {
            return projectStageDataBeginDate;
        }

        public void setProjectStageDataBeginDate(String projectStageDataBeginDate) {
            this.projectStageDataBeginDate = projectStageDataBeginDate;
        }

        public String getProjectStageDataEndDate() {
            return projectStageDataEndDate;
        }

        public void setProjectStageDataEndDate(String projectStageDataEndDate) {
            this.projectStageDataEndDate = projectStageDataEndDate;
        }

        public int getProjectStageDataStatus() {
            return projectStageDataStatus;
        }

        public void setProjectStageDataStatus(int projectStageDataStatus) {
            this.projectStageDataStatus = projectStageDataStatus;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        /**
         * Returns the stored list itself, so adding a file through it changes this record's list.
         */
        public List<ProjectFileListBean> getProjectFileList() {
            return projectFileList;
        }

        public void setProjectFileList(List<ProjectFileListBean> projectFileList) {
            this.projectFileList = projectFileList;
        }

        public int getUpdateUserId() {
            return updateUserId;
        }

        public void setUpdateUserId(int updateUserId) {
            this.updateUserId = updateUserId;
        }

        public String getUpdateUserName() {
            return updateUserName;
        }

        public void setUpdateUserName(String updateUserName) {
            this.updateUserName = updateUserName;
        }
    }

    /**
     * Schedule and project record, held twice in each DataMapModel, under data and under
     * projectLog. It uses longs for dates, doubles for coordinates and progress, and Object for
     * many descriptive fields whose runtime type is whatever was stored.
     */
    public class DataConstructionSchedule {
        private long begin;
        private long end;
        private int retroactively;
        /**
         * Object-typed fields such as this one return null when unset and must be type-checked
         * before any cast.
         */
        private Object realBuildFund;
        /**
         * Stored as a String here, while DataMapModel holds ifCollect as an Object.
         */
        private String ifCollect;
        private String regionName;
        private Object totalFund;
        private Object constructionOfficial;
        private Object approvalCode;
        private Object constructionLegalRepresentative;
        private Object fundSource;
        private int createUserId;
        private Object buildArea;
        private String addressDetail;
        private int lack;
        private Object acceptanceDate;
        private String projectName;
        private Object structureSystem;
        /**
         * A long here but an int on DataMapModel, so narrowing this value into that field with a
         * cast can lose its value above Integer.MAX_VALUE.
         */
        private long none;
        private int approveProgress;
        private int total;
        private long createTime;
        private int projectId;
        /**
         * projectProcess and process are doubles here, while DataMapModel's process is an int.
         * Assigning this value there needs a cast that drops the fraction, so 42.7 becomes 42.
         */
        private double projectProcess;
        private double process;

        /**
         * latitude and longitude are doubles with no range check, so any value is kept; unset,
         * they read 0.0.
         */
        private double latitude;
        /**
         * The estimated and real begin and end dates are longs that read 0 when never set; nothing
         * checks that an end follows its begin.
         */
        private long estimateEndDate;
        private Object estimateDuration;
        private long realBeginDate;
        private double longitude;
        private long estimateBeginDate;
        private int createCompanyRoleType;
        private Object buildMode;
        private long realEndDate;
        private Object buildScale;
        private Object projectDescription;
        private Object projectPurpose;
        private Object projectLevel;
        /**
         * The setter for this field sits near the top of the class and the getter further down;
         * both read and write this one field.
         */
        private int projectStatus;
        private int projectType;
        private Object projectProperty;
        private boolean ifWisdom;
        private String regionFullName;
        private int regionId;
        /**
         * beginLogDate and cutoffLogDate are independent longs; no code here relates them to
         * begin, end or DataMapModel's logEndTime.
         */
        private long beginLogDate;
        private long cutoffLogDate;
        private int createCompanyId;
        private String projectCode;
        /**
         * An int stored unchanged; it reads 0 when not set.
         */
        private int submitted;

        public long getBegin() {
            return begin;
        }

        public void setBegin(long begin) {
            this.begin = begin;
        }

        public long getEnd() {
            return end;
        }

        public void setEnd(long end) {
            this.end = end;
        }

        public int getRetroactively() {
            return retroactively;
        }

        public void setRetroactively(int retroactively) {
            this.retroactively = retroactively;
        }

        public void setProjectStatus(int projectStatus) {
            this.projectStatus = projectStatus;
        }

        public Object getRealBuildFund() {
            return realBuildFund;
        }

        public void setRealBuildFund(Object realBuildFund) {
            this.realBuildFund = realBuildFund;
        }

        public String getIfCollect() {
            return ifCollect;
        }

        public void setIfCollect(String ifCollect) {
            this.ifCollect = ifCollect;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public Object getTotalFund() {
            return totalFund;
        }

        public void setTotalFund(Object totalFund) {
            this.totalFund = totalFund;
        }

        public Object getConstructionOfficial() {
            return constructionOfficial;
        }

        public void setConstructionOfficial(Object constructionOfficial) {
            this.constructionOfficial = constructionOfficial;
        }

        public Object getApprovalCode() {
            return approvalCode;
        }

        public void setApprovalCode(Object approvalCode) {
            this.approvalCode = approvalCode;
        }

        public Object getConstructionLegalRepresentative() {
            return constructionLegalRepresentative;
        }

        public void setConstructionLegalRepresentative(Object constructionLegalRepresentative) {
            this.constructionLegalRepresentative = constructionLegalRepresentative;
        }

        public Object getFundSource() {
            return fundSource;
        }

        public void setFundSource(Object fundSource) {
            this.fundSource = fundSource;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public Object getBuildArea() {
            return buildArea;
        }

        public void setBuildArea(Object buildArea) {
            this.buildArea = buildArea;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public int getLack() {
            return lack;
        }

        public void setLack(int lack) {
            this.lack = lack;
        }

        public Object getAcceptanceDate() {
            return acceptanceDate;
        }

        public void setAcceptanceDate(Object acceptanceDate) {
            this.acceptanceDate = acceptanceDate;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public Object getStructureSystem() {
            return structureSystem;
        }

        public void setStructureSystem(Object structureSystem) {
            this.structureSystem = structureSystem;
        }

        public long getNone() {
            return none;
        }

        public void setNone(long none) {
            this.none = none;
        }

        public int getApproveProgress() {
            return approveProgress;
        }

        public void setApproveProgress(int approveProgress) {
            this.approveProgress = approveProgress;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public double getProjectProcess() {
            return projectProcess;
        }

        public void setProjectProcess(double projectProcess) {
            this.projectProcess = projectProcess;
        }

        public double getProcess() {
            return process;
        }

        public void setProcess(double process) {
            this.process = process;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public long getEstimateEndDate() {
            return estimateEndDate;
        }

        public void setEstimateEndDate(long estimateEndDate) {
            this.estimateEndDate = estimateEndDate;
        }

        public Object getEstimateDuration() {
            return estimateDuration;
        }

        public void setEstimateDuration(Object estimateDuration) {
            this.estimateDuration = estimateDuration;
        }

        public long getRealBeginDate() {
            return realBeginDate;
        }

        public void setRealBeginDate(long realBeginDate) {
            this.realBeginDate = realBeginDate;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public long getEstimateBeginDate() {
            return estimateBeginDate;
        }

        public void setEstimateBeginDate(long estimateBeginDate) {
            this.estimateBeginDate = estimateBeginDate;
        }

        public int getCreateCompanyRoleType() {
            return createCompanyRoleType;
        }

        public void setCreateCompanyRoleType(int createCompanyRoleType) {
            this.createCompanyRoleType = createCompanyRoleType;
        }

        public Object getBuildMode() {
            return buildMode;
        }

        public void setBuildMode(Object buildMode) {
            this.buildMode = buildMode;
        }

        public long getRealEndDate() {
            return realEndDate;
        }

        public void setRealEndDate(long realEndDate) {
            this.realEndDate = realEndDate;
        }

        public Object getBuildScale() {
            return buildScale;
        }

        public void setBuildScale(Object buildScale) {
            this.buildScale = buildScale;
        }

        public Object getProjectDescription() {
            return projectDescription;
        }

        public void setProjectDescription(Object projectDescription) {
            this.projectDescription = projectDescription;
        }

        public Object getProjectPurpose() {
            return projectPurpose;
        }

        public void setProjectPurpose(Object projectPurpose) {
            this.projectPurpose = projectPurpose;
        }

        public Object getProjectLevel() {
            return projectLevel;
        }

        public void setProjectLevel(Object projectLevel) {
            this.projectLevel = projectLevel;
        }

        public int getProjectStatus() {
            return projectStatus;
        }

        public int getProjectType() {
            return projectType;
        }

        public void setProjectType(int projectType) {
            this.projectType = projectType;
        }

        public Object getProjectProperty() {
            return projectProperty;
        }

        public void setProjectProperty(Object projectProperty) {
            this.projectProperty = projectProperty;
        }

        public boolean isIfWisdom() {
            return ifWisdom;
        }

        public void setIfWisdom(boolean ifWisdom) {
            this.ifWisdom = ifWisdom;
        }

        public String getRegionFullName() {
            return regionFullName;
        }

        public void setRegionFullName(String regionFullName) {
            this.regionFullName = regionFullName;
        }

        public int getRegionId() {
            return regionId;
        }

        public void setRegionId(int regionId) {
            this.regionId = regionId;
        }

        public long getBeginLogDate() {
            return beginLogDate;
        }

        public void setBeginLogDate(long beginLogDate) {
            this.beginLogDate = beginLogDate;
        }

        public long getCutoffLogDate() {
            return cutoffLogDate;
        }

        public void setCutoffLogDate(long cutoffLogDate) {
            this.cutoffLogDate = cutoffLogDate;
        }

        public int getCreateCompanyId() {
            return createCompanyId;
        }

        public void setCreateCompanyId(int createCompanyId) {
            this.createCompanyId = createCompanyId;
        }

        public String getProjectCode() {
            return projectCode;
        }

        public void setProjectCode(String projectCode) {
            this.projectCode = projectCode;
        }

        public int getSubmitted() {
            return submitted;
        }

        public void setSubmitted(int submitted) {
            this.submitted = submitted;
        }
    }

    /**
     * One row of DataMapModel's histogramData, carrying quality fields and security fields side by
     * side. Nothing here computes a count or percent from the other fields.
     */
    public class HistogramDataModel {

        /**
         * Untyped Object; a caller must check its runtime type before casting.
         */
        private Object projectIdLimit;
        private int qualityResultType;
        private int qualityResultTypeCount;
        /**
         * qualityTypeCount, qualityTypeId and qualityTypeName are Objects that default to null,
         * while qualityResultTypeCount is an int that defaults to 0.
         */
        private Object qualityTypeCount;
        private Object qualityTypeId;
        private Object qualityTypeName;
        /**
         * An int, so a fractional value such as 33.3 cannot be held; it stores whatever integer
         * was set, with no bound enforced.
         */
        private int qualityTypePercent;
        /**
         * securityResultType and securityResultTypeCount mirror the quality pair above; they are
         * separate fields, and setting one pair leaves the other at its previous value.
         */
        private int securityResultType;
        private int securityResultTypeCount;

        public Object getProjectIdLimit() {
            return projectIdLimit;
        }

        public void setProjectIdLimit(Object projectIdLimit) {
            this.projectIdLimit = projectIdLimit;
        }

        public int getQualityResultType() {
            return qualityResultType;
        }

        public void setQualityResultType(int qualityResultType) {
            this.qualityResultType = qualityResultType;
        }

        public int getQualityResultTypeCount() {
            return qualityResultTypeCount;
        }

        public void setQualityResultTypeCount(int qualityResultTypeCount) {
            this.qualityResultTypeCount = qualityResultTypeCount;
        }

        public Object getQualityTypeCount() {
            return qualityTypeCount;
        }

        public void setQualityTypeCount(Object qualityTypeCount) {
            this.qualityTypeCount = qualityTypeCount;
        }

        public Object getQualityTypeId() {
            return qualityTypeId;
        }

        public void setQualityTypeId(Object qualityTypeId) {
            this.qualityTypeId = qualityTypeId;
        }

        public Object getQualityTypeName() {
            return qualityTypeName;
        }

        public void setQualityTypeName(Object qualityTypeName) {
            this.qualityTypeName = qualityTypeName;
        }

        public int getQualityTypePercent() {
            return qualityTypePercent;
        }

        public void setQualityTypePercent(int qualityTypePercent) {
            this.qualityTypePercent = qualityTypePercent;
        }

        public int getSecurityResultType() {
            return securityResultType;
        }

        public void setSecurityResultType(int securityResultType) {
            this.securityResultType = securityResultType;
        }

        public int getSecurityResultTypeCount() {
            return securityResultTypeCount;
        }

        /**
         * Like every setter in this model, it assigns without validation, so a negative count is
         * kept as given.
         */
        public void setSecurityResultTypeCount(int securityResultTypeCount) {
            this.securityResultTypeCount = securityResultTypeCount;
        }
    }

}
