/*
 * Builds the full request URLs for the site-monitoring backend by joining one base address, read
 * once from AppConfig.wisdomUrl, with fixed path suffixes. A static block sets baseUrl and
 * apiPrefix first, and every URL field is then computed from them during class initialization, so
 * the strings are fixed for the life of the class. Endpoints whose path carries an id use
 * templates with a brace placeholder, and the build methods substitute the id. Each build method
 * first asks PatchProxy whether a patch matches on changeQuickRedirect and, if so, returns the
 * dispatched result instead of running its own body.
 */
package com.valsario.jianyitong.api;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.api.config.AppConfig;

/**
 * Centralized API endpoints
 */
public class ApiEndpoints {
    /**
     * Patch hook passed to PatchProxy at the top of each build method; only when
     * PatchProxy.isSupport reports a match does the call go to the patch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds AppConfig.wisdomUrl as it stood when this class was initialized; later changes to
     * AppConfig.wisdomUrl do not reach it or any URL below.
     */
    private static String baseUrl;
    private static String apiPrefix;

    static {
        // Java runs static blocks and static field initializers in source order, so this block
        // must stay above the URL fields; moved below them, apiPrefix would still be null when
        // they are built and every URL would begin with the text null.
        baseUrl = AppConfig.wisdomUrl;
        apiPrefix = baseUrl + "/";
    }

    public static String cameraDataListUrl = apiPrefix + "camera/getCameraDataList";
    public static String towerCraneMonitoringDataListUrl = apiPrefix + "towerCrane/towerCraneMonitoringDataList";
    public static String elevatorMonitoringDataListUrl = apiPrefix + "elevator/elevatorMonitoringDataList";
    public static String towerCraneMonitoringDataUrl = apiPrefix + "towerCrane/towerCraneMonitoringData";
    public static String elevatorMonitoringDataUrl = apiPrefix + "elevator/elevatorMonitoringData";
    public static String indexDataUrl = apiPrefix + "index/getIndexData";
    public static String userAttendanceDataListUrl = apiPrefix + "userAttendance/selectUserAttendanceDataList";
    public static String projectAreaListUrl = apiPrefix + "projectArea/selectProjectAreaList";
    public static String allGroupUrl = apiPrefix + "user/selectAllGroup";
    public static String allLaborCompanyUrl = apiPrefix + "user/selectAllLaborCompany";
    public static String userAttendanceDetailsUrl = apiPrefix + "userAttendance/getUserAttendanceDetails";
    public static String alarmListUrl = apiPrefix + "alarm/list";
    public static String vehicleRecognitionTodayUrl = apiPrefix + "vehicleRecognition/today";
    public static String vehicleRecognitionHistoryUrl = apiPrefix + "vehicleRecognition/history";
    public static String vehicleRecognitionDetailUrl = apiPrefix + "vehicleRecognition/detail";

    /**
     * Template that keeps the literal {projectId}; buildProjectIdentitiesUrl returns a copy with
     * the id filled in, while this field itself keeps the placeholder.
     */
    public static String projectIdentitiesUrl = apiPrefix + "user/project/{projectId}/identities";
    public static String indexProjectListUrl = apiPrefix + "index/selectProjectList";
    public static String projectDeptListUrl = apiPrefix + "project/dept/list";
    public static String projectDeptUsersUrl = apiPrefix + "project/dept/users";
    /**
     * Uses baseUrl with its own slash, which gives the same string as apiPrefix followed by
     * upload/imgs.
     */
    public static String uploadImagesUrl = baseUrl + "/upload/imgs";
    
    // === 工资记录相关接口 ===
    public static String salaryRecordAddUrl = apiPrefix + "salary/record/add";
    public static String salaryRecordListCountUrl = apiPrefix + "salary/record/list/count";
    public static String salaryRecordDeptListUrl = apiPrefix + "salary/record/dept/list";
    public static String salaryRecordDetailUrl = apiPrefix + "salary/record/detail";

    // === 动态构建的接口 ===
    private static String vehicleRecognitionCompanyCountUrl = apiPrefix + "vehicleRecognition/company/{companyId}/count";
    private static String alarmCountCompanyUrl = apiPrefix + "alarm/count/company/{companyId}";

    public static String platformTowerCraneMonitoringDataListUrl = apiPrefix + "towerCrane/getPlatformTowerCraneMonitoringDataList";
    public static String platformElevatorMonitoringDataListUrl = apiPrefix + "elevator/getPlatformElevatorMonitoringDataList";
    public static String platformCameraDataListUrl = apiPrefix + "camera/getPlatformCameraDataList";
    public static String dimProjectListUrl = apiPrefix + "index/selectDimProjectList";
    public static String platformIndexDataUrl = apiPrefix + "index/getPlatformIndexData";
    
    // === 劳务统计相关接口 ===
    public static String laborCompanyStatisticsUrl = apiPrefix + "userManagement/laborCompanyStatistics";
    public static String attendanceStatisticsAppUrl = apiPrefix + "userManagement/attendanceStatisticsApp";
    public static String laborParticularCompanyUrl = apiPrefix + "userManagement/laborParticularCompany";
    public static String attendanceStatisticsUrl = apiPrefix + "userManagement/attendanceStatistics";

    // === 环境监测相关接口 ===
    public static String companyEnvironmentalMonitoringUrl = apiPrefix + "environmentalMonitoring/getCompanyEnvironmentalMonitoringMessage";
    public static String projectEnvironmentalMonitoringUrl = apiPrefix + "environmentalMonitoring/getProjectEnvironmentalMonitoringMessage";
    public static String environmentMonitoringListUrl = apiPrefix + "environmentalMonitoring/selectEnvironmentMonitoringList";
    public static String towerCraneHistoryDataUrl = apiPrefix + "towerCrane/getTowerCraneHistoryData";
    public static String elevatorHistoryDataUrl = apiPrefix + "elevator/getElevatorHistoryData";
    
    // === 汛期监测相关接口 ===
    public static String waterLevelDataListUrl = apiPrefix + "floodSeason/getWaterLevelDataList";
    public static String waterLevelHistoryDataUrl = apiPrefix + "floodSeason/getWaterLevelHistoryData";
    public static String rainDataListUrl = apiPrefix + "floodSeason/getRainDataList";
    public static String rainHistoryDataUrl = apiPrefix + "floodSeason/getRainHistoryData";
    public static String saveVideoScreenshotUrl = apiPrefix + "camera/saveVideoScreenshot";
    public static String towerCraneAlarmUrl = apiPrefix + "towerCrane/towerCraneAlarm";
    public static String towerCraneDataUrl = apiPrefix + "towerCrane/towerCraneData";
    public static String towerCraneDataOfRecentUrl = apiPrefix + "towerCrane/towerCraneDataOfRecent";
    public static String towerCraneRealTimeDataUrl = apiPrefix + "towerCrane/towerCraneRealTimeData";

    public static String elevatorRealTimeDataUrl = apiPrefix + "elevator/elevatorRealTimeData";
    public static String elevatorDataOfRecentUrl = apiPrefix + "elevator/elevatorDataOfRecent";
    public static String elevatorDataUrl = apiPrefix + "elevator/elevatorData";
    public static String elevatorAlarmUrl = apiPrefix + "elevator/elevatorAlarm";
    public static String alarmCountUrl = apiPrefix + "index/getAlarmCount";
    public static String todayAlarmInfoUrl = apiPrefix + "index/getTodayAlarmInfo";
    public static String projectInfoUrl = apiPrefix + "index/getProjectInfo";
    public static String projectPicUrl = apiPrefix + "index/getProjectPic";

    public static String platformAlarmDataUrl = apiPrefix + "platformIndex/getAlarmPlatformData";
    public static String platformAlarmDataOfRecentUrl = apiPrefix + "platformIndex/getPlatformAlarmDataOfRecent";

    public static String platformEquipmentAlarmCountUrl = apiPrefix + "platformIndex/getPlatformEquipmentAlarmCount";
    public static String platformTowerCraneDataUrl = apiPrefix + "platformIndex/getPlatformTowerCraneData";
    public static String platformElevatorDataUrl = apiPrefix + "platformIndex/getPlatformElevatorData";
    public static String platformVehicleRecognitionUrl = apiPrefix + "platformIndex/getPlatformVehicleRecognition";
    public static String checkIdcardHeadUrl = apiPrefix + "user/checkIdcardHead";
    public static String identityUrl = apiPrefix + "user/identity";
    public static String identityUpdateUrl = apiPrefix + "user/identity/update";
     public static String attendanceRuleNameUrl = apiPrefix + "attendanceRule/getAttendanceRuleName";
    public static String allAttendanceRuleUrl = apiPrefix + "attendanceRule/selectAllAttendanceRule";
    public static String exportAttendanceDataUrl = apiPrefix + "userAttendance/app/exportAttendanceData";
    public static String addAttendanceRuleUserUrl = apiPrefix + "attendanceRule/getAddAttendanceRuleUser";
    public static String updateUserAttendanceRuleUrl = apiPrefix + "attendanceRule/updateUserAttendanceRule";
    public static String notAddAttendanceRuleUserUrl = apiPrefix + "attendanceRule/getNotAddAttendanceRuleUser";
    public static final String addAttendancePeriodUrl = apiPrefix + "attendanceRule/addAttendancePeriod";
    public static final String attendanceRuleUrl = apiPrefix + "attendanceRule/getAttendanceRule";
    public static final String deleteAttendanceRulesUrl = apiPrefix + "attendanceRule/deleteAttendanceRules";
    public static final String appUserAttendanceDetailsUrl = apiPrefix + "userAttendance/app/getUserAttendanceDetails";
    public static final String appUpdateRuleAndAreaUrl = apiPrefix + "attendanceRule/app/updateRuleAndArea";

    // Helmet real-time monitoring
    public static final String helmetPositionListUrl = apiPrefix + "helmet/gethelmetPositionList";
    public static final String helmetStatusNumUrl = apiPrefix + "helmet/gethelmetStatusNum";
    public static final String helmetTrackListUrl = apiPrefix + "helmet/gethelmetTrackList";
    public static final String violationSnapshotListUrl = apiPrefix + "helmet/violationSnapshotList";

    // Phone attendance
    public static final String saveAttendanceUrl = apiPrefix + "phoneAttendance/saveAttendance";

    // Camera PTZ control
    public static String ptzControlUrl = apiPrefix + "camera/ptzControl";

    /**
     * 构建车辆统计接口URL
     */
    public static String buildVehicleCountUrl(long companyId) {
        // Arguments are boxed into an Object array with a matching Class array so PatchProxy can
        // match and invoke a patch; when isSupport is true the patched result is returned and the
        // template is never touched.
        if (PatchProxy.isSupport(new Object[]{new Long(companyId)}, null, changeQuickRedirect, true, 2660, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(companyId)}, null, changeQuickRedirect, true, 2660, new Class[]{Long.TYPE}, String.class);
        }
        // String.replace swaps every occurrence of {companyId}; e.g. companyId 42 gives
        // <base>/vehicleRecognition/company/42/count, and a negative id keeps its minus sign.
        return vehicleRecognitionCompanyCountUrl.replace("{companyId}", String.valueOf(companyId));
    }

    /**
     * 构建告警统计接口URL
     */
    public static String buildAlarmCountUrl(String companyId) {
        if (PatchProxy.isSupport(new Object[]{companyId}, null, changeQuickRedirect, true, 2661, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{companyId}, null, changeQuickRedirect, true, 2661, new Class[]{String.class}, String.class);
        }
        // companyId is a String here, so String.valueOf returns it unchanged, or the text null
        // when it is null; an id of A7 yields <base>/alarm/count/company/A7. The value is inserted
        // as-is, with no URL encoding.
        return alarmCountCompanyUrl.replace("{companyId}", String.valueOf(companyId));
    }

    /**
     * 构建项目身份接口URL
     */
    public static String buildProjectIdentitiesUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2659, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2659, new Class[]{Long.TYPE}, String.class);
        }
        // Fills the single {projectId} placeholder; projectId 1001 yields
        // <base>/user/project/1001/identities. The public projectIdentitiesUrl field is read here,
        // so reassigning it changes what this method returns.
        return projectIdentitiesUrl.replace("{projectId}", String.valueOf(projectId));
    }
}
