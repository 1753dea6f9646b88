/*
 * Holds one construction-log record as a serializable bean and lets several people's entries be
 * merged into it. Each append method adds a new entry to one text field and tags it with the
 * contributor's name in 【】. Entries are separated by a full-width comma in the site and operator
 * fields and by a newline in the remark fields, while attendance counts are added up.
 * cleanOptionsContent resets exactly those merged fields so a new merge starts from empty. The
 * four get...ContentBean methods then group the remark fields into lists of CommonalityBean, each
 * tied to a CommonalityTag that supplies a title and hint text.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 新施工日志对象
 */

public class NewConstructionLogBean implements Serializable {
    /**
     * Static and shared by every instance, and passed to each PatchProxy guard in this class. The
     * guard's answer, not anything stored in this bean, decides whether a method runs its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 施工日志id
     */
    private Integer constructionLogId;

    /**
     * 创建时间
     */
    private Long createTime;

    /**
     * 项目id
     */
    private Integer projectId;

    /**
     * 施工地点
     */
    private String constructionSite;

    /**
     * 平均气温
     */
    private Integer averageTemperature;

    /**
     * 上午天气
     */
    private String amWeather;

    /**
     * 下午天气
     */
    private String pmWeather;

    /**
     * 测工出勤人数
     */
    private Integer attendanceNumber;

    /**
     * 操作人名称
     */
    private String operatorName;

    /**
     * 施工内容备注
     */
    private String dayConstructionContent;

    /**
     * 现场会议内容备注
     */
    private String meetingContent;

    /**
     * 检查意见备注
     */
    private String checkAdvice;

    /**
     * 建设单位监理单位意见采纳实施情况
     */
    private String implementation;

    /**
     * 隐蔽工程验收情况
     */
    private String acceptanceCheck;

    /**
     * 试块制作备注
     */
    private String blockProduction;

    /**
     * 材料送检情况
     */
    private String materialApproach;

    /**
     * 质量检查
     */
    private String qualityCheck;

    /**
     * 安全检查
     */
    private String securityCheck;

    /**
     * 其他检查
     */
    private String otherCheck;

    /**
     * 设计变更通知
     */
    private String designChange;

    /**
     * 施工任务交底
     */
    private String taskClarificaiton;

    /**
     * 停电、停水、停工、窝工情况
     */
    private String shutdownSituation;

    /**
     * 施工机械故障及处理
     */
    private String equipmentFailure;

    /**
     * 雨季施工
     */
    private String rainMeasures;

    /**
     * 新技术应用
     */
    private String newTechnology;

    /**
     * 日志状态
     */
    private Integer constructionDairyStatus;

    /**
     * 附件id
     */
    private Integer fileId;

    /**
     * 日志时间
     */
    private Long logDate;

    /**
     * 创建者id
     */
    private Integer createUserId;

    /**
     * 施工日志状态
     */
    private Integer constructionLogStatus;

    /**
     * 签名时角色
     */
    private Integer signatureRoleType;

    /**
     * 该日志对应的施工日志id
     */
    private Integer constructionDiaryId;


    /**
     * Leaves every field null. The append methods treat a null text field the same as an empty
     * one, and a null count as "no count yet".
     */
    public NewConstructionLogBean() {
    }

    /**
     * 为 施工地点 字段添加描述
     *
     * @param content  描述
     * @param userName 用户名
     */
    public void appendConstructionSite(String content, String userName) {
        // If PatchProxy.isSupport reports a replacement for this method, accessDispatchVoid
        // forwards the arguments to it and the body below is skipped. Every append and list method
        // starts with the same guard, each with its own numeric key and its own parameter types.
        if (PatchProxy.isSupport(new Object[]{content, userName}, this, changeQuickRedirect, false, 2037, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{content, userName}, this, changeQuickRedirect, false, 2037, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // Null or empty content leaves the field unchanged, so a user name is never stored without
        // text of its own.
        if (content != null && !content.isEmpty()) {
            if (constructionSite != null && !constructionSite.isEmpty()) {
                // Example: with constructionSite "A【u1】", appendConstructionSite("B", "u2") gives
                // "A【u1】，B【u2】". userName is not checked, so Java string concatenation writes a
                // null name as the text "null" inside the brackets.
                constructionSite = constructionSite + "，" + content + "【" + userName + "】";
            } else {
                // A null or empty current value starts the field over without a leading separator,
                // so the first entry never begins with "，".
                constructionSite = content + "【" + userName + "】";
            }
        }
    }

    /**
     * 为 测工出勤人数 字段添加描述
     *
     * @param attendanceNum 数字
     */
    public void appendAttendanceNumber(Integer attendanceNum) {
        // Same PatchProxy guard, declared with a single Integer parameter.
        if (PatchProxy.isSupport(new Object[]{attendanceNum}, this, changeQuickRedirect, false, 2038, new Class[]{Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{attendanceNum}, this, changeQuickRedirect, false, 2038, new Class[]{Integer.class}, Void.TYPE);
            return;
        }
        // A null count is ignored, so any total already stored is kept.
        if (attendanceNum != null) {
            // The first non-null count is stored as given, which also avoids unboxing a null total
            // in the addition below.
            if (attendanceNumber == null) {
                attendanceNumber = attendanceNum;
            } else {
                // Later counts add up: 5 and then 3 gives 8. The sum uses int arithmetic, so
                // following Java rules a total above Integer.MAX_VALUE wraps to a negative number.
                attendanceNumber = attendanceNumber + attendanceNum;
            }
        }
    }

    /**
     * 为 操作人名称 字段添加描述
     *
     * @param name     描述
     * @param userName 用户名
     */
    public void appendOperatorName(String name, String userName) {
        if (PatchProxy.isSupport(new Object[]{name, userName}, this, changeQuickRedirect, false, 2039, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{name, userName}, this, changeQuickRedirect, false, 2039, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // Follows the same rule as constructionSite: entries are joined with "，" and each carries
        // its contributor in 【】. Empty or null names are skipped.
        if (name != null && !name.isEmpty()) {
            if (operatorName != null && !operatorName.isEmpty()) {
                operatorName = operatorName + "，" + name + "【" + userName + "】";
            } else {
                operatorName = name + "【" + userName + "】";
            }
        }
    }

    /**
     * 为 施工内容备注 字段添加描述
     *
     * @param content  描述
     * @param userName 用户名
     */
    public void appendDayConstructionContent(String content, String userName) {
        if (PatchProxy.isSupport(new Object[]{content, userName}, this, changeQuickRedirect, false, 2040, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{content, userName}, this, changeQuickRedirect, false, 2040, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // This and the later remark-field appenders skip null or empty content, just as the site
        // appender does.
        if (content != null && !content.isEmpty()) {
            if (dayConstructionContent != null && !dayConstructionContent.isEmpty()) {
                // Remark fields join entries with "\n" instead of a comma, so each contributor's
                // entry sits on its own line: "A【u1】\nB【u2】". The result is shown under TAG01 by
                // getConstructionContentBean.
                dayConstructionContent = dayConstructionContent + "\n" + content + "【" + userName + "】";
            } else {
                // The first entry is stored without a leading newline.
                dayConstructionContent = content + "【" + userName + "】";
            }
        }
    }

    /**
     * 为 现场会议内容备注 字段添加描述
     *
     * @param content  描述
     * @param userName 用户名
     */
    public void appendMeetingContent(String content, String userName) {
        if (PatchProxy.isSupport(new Object[]{content, userName}, this, changeQuickRedirect, false, 2041, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{content, userName}, this, changeQuickRedirect, false, 2041, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // Same newline-joined merge. meetingContent appears under TAG02 in
        // getConstructionContentBean.
        if (content != null && !content.isEmpty()) {
            if (meetingContent != null && !meetingContent.isEmpty()) {
                meetingContent = meetingContent + "\n" + content + "【" + userName + "】";
            } else {
                meetingContent = content + "【" + userName + "】";
            }
        }
    }

    /**
     * 为 检查意见备注 字段添加描述
     *
     * @param content  描述
     * @param userName 用户名
     */
    public void appendCheckAdvice(String content, String userName) {
        if (PatchProxy.isSupport(new Object[]{content, userName}, this, changeQuickRedirect, false, 2042, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{content, userName}, this, changeQuickRedirect, false, 2042, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // Same newline-joined merge. checkAdvice appears under TAG03 in
        // getConstructionContentBean.
        if (content != null && !content.isEmpty()) {
            if (checkAdvice != null && !checkAdvice.isEmpty()) {
                checkAdvice = checkAdvice + "\n" + content + "【" + userName + "】";
            } else {
                checkAdvice = content + "【" + userName + "】";
            }
        }
    }

    /**
     * 为 建设单位监理单位意见采纳实施情况 字段添加描述
     *
     * @param content  描述
     * @param userName 用户名
     */
    public void appendImplementation(String content, String userName) {
        if (PatchProxy.isSupport(new Object[]{content, userName}, this, changeQuickRedirect, false, 2043, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{content, userName}, this, changeQuickRedirect, false, 2043, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // Same newline-joined merge. implementation appears under TAG04, the last entry of
        // getConstructionContentBean.
        if (content != null && !content.isEmpty()) {
            if (implementation != null && !implementation.isEmpty()) {
                implementation = implementation + "\n" + content + "【" + userName + "】";
            } else {
                implementation = content + "【" + userName + "】";
            }
        }
    }

    /**
     * 为 隐蔽工程验收情况 字段添加描述
     *
     * @param content  描述
     * @param userName 用户名
     */
    public void appendAcceptanceCheck(String content, String userName) {
        if (PatchProxy.isSupport(new Object[]{content, userName}, this, changeQuickRedirect, false, 2044, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{content, userName}, this, changeQuickRedirect, false, 2044, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // Same newline-joined merge. acceptanceCheck appears under TAG21 in
        // getlnspectionContentBean.
        if (content != null && !content.isEmpty()) {
            if (acceptanceCheck != null && !acceptanceCheck.isEmpty()) {
                acceptanceCheck = acceptanceCheck + "\n" + content + "【" + userName + "】";
            } else {
                acceptanceCheck = content + "【" + userName + "】";
            }
        }
    }

    /**
     * 为 试块制作备注 字段添加描述
     *
     * @param content  描述
     * @param userName 用户名
     */
    public void appendBlockProduction(String content, String userName) {
        if (PatchProxy.isSupport(new Object[]{content, userName}, this, changeQuickRedirect, false, 2045, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{content, userName}, this, changeQuickRedirect, false, 2045, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // Same newline-joined merge. blockProduction appears under TAG22 in
        // getlnspectionContentBean.
        if (content != null && !content.isEmpty()) {
            if (blockProduction != null && !blockProduction.isEmpty()) {
                blockProduction = blockProduction + "\n" + content + "【" + userName + "】";
            } else {
                blockProduction = content + "【" + userName + "】";
            }
        }
    }

    /**
     * 为 材料送检情况 字段添加描述
     *
     * @param content  描述
     * @param userName 用户名
     */
    public void appendMaterialApproach(String content, String userName) {
        if (PatchProxy.isSupport(new Object[]{content, userName}, this, changeQuickRedirect, false, 2046, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{content, userName}, this, changeQuickRedirect, false, 2046, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // Same newline-joined merge. materialApproach appears under TAG23 in
        // getlnspectionContentBean.
        if (content != null && !content.isEmpty()) {
            if (materialApproach != null && !materialApproach.isEmpty()) {
                materialApproach = materialApproach + "\n" + content + "【" + userName + "】";
            } else {
                materialApproach = content + "【" + userName + "】";
            }
        }
    }

    /**
     * 为 质量检查 字段添加描述
     *
     * @param content  描述
     * @param userName 用户名
     */
    public void appendQualityCheck(String content, String userName) {
        if (PatchProxy.isSupport(new Object[]{content, userName}, this, changeQuickRedirect, false, 2047, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{content, userName}, this, changeQuickRedirect, false, 2047, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // Same newline-joined merge. qualityCheck appears under TAG11 in getCheckContentBean.
        if (content != null && !content.isEmpty()) {
            if (qualityCheck != null && !qualityCheck.isEmpty()) {
                qualityCheck = qualityCheck + "\n" + content + "【" + userName + "】";
            } else {
                qualityCheck = content + "【" + userName + "】";
            }
        }
    }

    /**
     * 为 安全检查 字段添加描述
     *
     * @param content  描述
     * @param userName 用户名
     */
    public void appendSecurityCheck(String content, String userName) {
        if (PatchProxy.isSupport(new Object[]{content, userName}, this, changeQuickRedirect, false, 2048, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{content, userName}, this, changeQuickRedirect, false, 2048, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // Same newline-joined merge. securityCheck appears under TAG12 in getCheckContentBean.
        if (content != null && !content.isEmpty()) {
            if (securityCheck != null && !securityCheck.isEmpty()) {
                securityCheck = securityCheck + "\n" + content + "【" + userName + "】";
            } else {
                securityCheck = content + "【" + userName + "】";
            }
        }
    }

    /**
     * 为 其他检查 字段添加描述
     *
     * @param content  描述
     * @param userName 用户名
     */
    public void appendOtherCheck(String content, String userName) {
        if (PatchProxy.isSupport(new Object[]{content, userName}, this, changeQuickRedirect, false, 2049, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{content, userName}, this, changeQuickRedirect, false, 2049, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // Same newline-joined merge. otherCheck appears under TAG13 in getCheckContentBean.
        if (content != null && !content.isEmpty()) {
            if (otherCheck != null && !otherCheck.isEmpty()) {
                otherCheck = otherCheck + "\n" + content + "【" + userName + "】";
            } else {
                otherCheck = content + "【" + userName + "】";
            }
        }
    }

    /**
     * 为 设计变更通知 字段添加描述
     *
     * @param content  描述
     * @param userName 用户名
     */
    public void appendDesignChange(String content, String userName) {
        if (PatchProxy.isSupport(new Object[]{content, userName}, this, changeQuickRedirect, false, 2050, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{content, userName}, this, changeQuickRedirect, false, 2050, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // Same newline-joined merge. designChange appears under TAG31 in getOtherContentBean.
        if (content != null && !content.isEmpty()) {
            if (designChange != null && !designChange.isEmpty()) {
                designChange = designChange + "\n" + content + "【" + userName + "】";
            } else {
                designChange = content + "【" + userName + "】";
            }
        }
    }

    /**
     * 为 施工任务交底 字段添加描述
     *
     * @param content  描述
     * @param userName 用户名
     */
    public void appendTaskClarificaiton(String content, String userName) {
        if (PatchProxy.isSupport(new Object[]{content, userName}, this, changeQuickRedirect, false, 2051, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{content, userName}, this, changeQuickRedirect, false, 2051, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // Same newline-joined merge. taskClarificaiton appears under TAG32 in getOtherContentBean.
        if (content != null && !content.isEmpty()) {
            if (taskClarificaiton != null && !taskClarificaiton.isEmpty()) {
                taskClarificaiton = taskClarificaiton + "\n" + content + "【" + userName + "】";
            } else {
                taskClarificaiton = content + "【" + userName + "】";
            }
        }
    }

    /**
     * 为 停电、停水、停工、窝工情况 字段添加描述
     *
     * @param content  描述
     * @param userName 用户名
     */
    public void appendShutdownSituation(String content, String userName) {
        if (PatchProxy.isSupport(new Object[]{content, userName}, this, changeQuickRedirect, false, 2052, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{content, userName}, this, changeQuickRedirect, false, 2052, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // Same newline-joined merge. shutdownSituation appears under TAG33 in getOtherContentBean.
        if (content != null && !content.isEmpty()) {
            if (shutdownSituation != null && !shutdownSituation.isEmpty()) {
                shutdownSituation = shutdownSituation + "\n" + content + "【" + userName + "】";
            } else {
                shutdownSituation = content + "【" + userName + "】";
            }
        }
    }

    /**
     * 为 施工机械故障及处理 字段添加描述
     *
     * @param content  描述
     * @param userName 用户名
     */
    public void appendEquipmentFailure(String content, String userName) {
        if (PatchProxy.isSupport(new Object[]{content, userName}, this, changeQuickRedirect, false, 2053, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{content, userName}, this, changeQuickRedirect, false, 2053, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // Same newline-joined merge. equipmentFailure appears under TAG34 in getOtherContentBean.
        if (content != null && !content.isEmpty()) {
            if (equipmentFailure != null && !equipmentFailure.isEmpty()) {
                equipmentFailure = equipmentFailure + "\n" + content + "【" + userName + "】";
            } else {
                equipmentFailure = content + "【" + userName + "】";
            }
        }
    }

    /**
     * 为 雨季施工 字段添加描述
     *
     * @param content  描述
     * @param userName 用户名
     */
    public void appendRainMeasures(String content, String userName) {
        if (PatchProxy.isSupport(new Object[]{content, userName}, this, changeQuickRedirect, false, 2054, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{content, userName}, this, changeQuickRedirect, false, 2054, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // Same newline-joined merge. rainMeasures appears under TAG35 in getOtherContentBean.
        if (content != null && !content.isEmpty()) {
            if (rainMeasures != null && !rainMeasures.isEmpty()) {
                rainMeasures = rainMeasures + "\n" + content + "【" + userName + "】";
            } else {
                rainMeasures = content + "【" + userName + "】";
            }
        }
    }

    /**
     * 为 新技术应用 字段添加描述
     *
     * @param content  描述
     * @param userName 用户名
     */
    public void appendNewTechnology(String content, String userName) {
        if (PatchProxy.isSupport(new Object[]{content, userName}, this, changeQuickRedirect, false, 2055, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{content, userName}, this, changeQuickRedirect, false, 2055, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // Same newline-joined merge. newTechnology appears under TAG36, the last entry of
        // getOtherContentBean.
        if (content != null && !content.isEmpty()) {
            if (newTechnology != null && !newTechnology.isEmpty()) {
                newTechnology = newTechnology + "\n" + content + "【" + userName + "】";
            } else {
                newTechnology = content + "【" + userName + "】";
            }
        }
    }

    /**
     * 清理 添加描述 中操作过的字段内容
     */
    public void cleanOptionsContent() {
        // Clears only the nineteen fields that have append methods. Ids, dates, weather,
        // temperature, status, file and signature fields keep their values. The append methods add
        // to whatever is already stored, so clearing first keeps earlier entries from showing up
        // twice when the same sources are merged again. This method has no PatchProxy guard, so
        // this body always runs.
        this.constructionSite = null;
        this.attendanceNumber = null;
        this.operatorName = null;
        this.dayConstructionContent = null;
        this.meetingContent = null;
        this.checkAdvice = null;
        this.implementation = null;
        this.acceptanceCheck = null;
        this.blockProduction = null;
        this.materialApproach = null;
        this.qualityCheck = null;
        this.securityCheck = null;
        this.otherCheck = null;
        this.designChange = null;
        this.taskClarificaiton = null;
        this.shutdownSituation = null;
        this.equipmentFailure = null;
        this.rainMeasures = null;
        this.newTechnology = null;
    }

    /**
     * Builds a new list on every call, in the fixed order TAG01 to TAG04, reading each field
     * through its getter at call time. Later changes to the bean do not appear in a list already
     * returned, and setContent on a returned entry does not write back to the bean's fields.
     * Content is null for any field never set, or cleared by cleanOptionsContent.
     */
    public List<CommonalityBean> getConstructionContentBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2056, null, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2056, null, List.class);
        }
        // The returned list is a new ArrayList, so callers may add, remove or reorder entries
        // without affecting later calls.
        List<CommonalityBean> beanList = new ArrayList<>();
        // Only this entry is created with isCheck true. Every other entry in all four lists starts
        // as false.
        beanList.add(new CommonalityBean(CommonalityTag.TAG01, getDayConstructionContent(), true));
        beanList.add(new CommonalityBean(CommonalityTag.TAG02, getMeetingContent(), false));
        beanList.add(new CommonalityBean(CommonalityTag.TAG03, getCheckAdvice(), false));
        beanList.add(new CommonalityBean(CommonalityTag.TAG04, getImplementation(), false));
        return beanList;
    }

    /**
     * Returns three inspection entries, TAG21 to TAG23, from acceptanceCheck, blockProduction and
     * materialApproach, in that order. It has the same fresh-list, read-at-call-time behaviour as
     * getConstructionContentBean.
     */
    public List<CommonalityBean> getlnspectionContentBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2058, null, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2058, null, List.class);
        }
        List<CommonalityBean> beanList = new ArrayList<>();
        beanList.add(new CommonalityBean(CommonalityTag.TAG21, getAcceptanceCheck(), false));
        beanList.add(new CommonalityBean(CommonalityTag.TAG22, getBlockProduction(), false));
        beanList.add(new CommonalityBean(CommonalityTag.TAG23, getMaterialApproach(), false));
        return beanList;
    }

    /**
     * Returns three check entries, TAG11 to TAG13, from qualityCheck, securityCheck and
     * otherCheck, in that order. All start unchecked.
     */
    public List<CommonalityBean> getCheckContentBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2057, null, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2057, null, List.class);
        }
        List<CommonalityBean> beanList = new ArrayList<>();
        beanList.add(new CommonalityBean(CommonalityTag.TAG11, getQualityCheck(), false));
        beanList.add(new CommonalityBean(CommonalityTag.TAG12, getSecurityCheck(), false));
        beanList.add(new CommonalityBean(CommonalityTag.TAG13, getOtherCheck(), false));
        return beanList;
    }

    /**
     * Returns six entries, TAG31 to TAG36, taken from designChange through newTechnology. The tags
     * for these entries all carry an empty hint text.
     */
    public List<CommonalityBean> getOtherContentBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2059, null, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2059, null, List.class);
        }
        List<CommonalityBean> beanList = new ArrayList<>();
        beanList.add(new CommonalityBean(CommonalityTag.TAG31, getDesignChange(), false));
        beanList.add(new CommonalityBean(CommonalityTag.TAG32, getTaskClarificaiton(), false));
        beanList.add(new CommonalityBean(CommonalityTag.TAG33, getShutdownSituation(), false));
        beanList.add(new CommonalityBean(CommonalityTag.TAG34, getEquipmentFailure(), false));
        beanList.add(new CommonalityBean(CommonalityTag.TAG35, getRainMeasures(), false));
        beanList.add(new CommonalityBean(CommonalityTag.TAG36, getNewTechnology(), false));
        return beanList;
    }

    /**
     * Plain holder that pairs a tag with its text and a selection flag. None of its methods has a
     * PatchProxy guard. Instances built by the list methods copy the field values at that moment
     * and keep no link back to the parent bean.
     */
    public static class CommonalityBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private CommonalityTag tag;
        private String content;
        /**
         * Read with isCheck() and written with setCheck(boolean), so the accessor names differ
         * from the field name.
         */
        private boolean isCheck;

        /**
         * Leaves tag and content null and isCheck false.
         */
        public CommonalityBean() {
        }

        /**
         * Stores the arguments without checking them, so tag and content may be null.
         */
        public CommonalityBean(CommonalityTag tag, String content, boolean isCheck) {
            this.tag = tag;
            this.content = content;
            this.isCheck = isCheck;
        }

        public CommonalityTag getTag() {
            return tag;
        }

        public String getContent() {
            return content;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setTag(CommonalityTag tag) {
            this.tag = tag;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }
    }

    /**
     * Each constant carries a display title and a hint text. The number in each name shows which
     * list uses it: TAG0x for getConstructionContentBean, TAG1x for getCheckContentBean, TAG2x for
     * getlnspectionContentBean and TAG3x for getOtherContentBean.
     */
    public enum CommonalityTag implements Serializable {
        TAG01("施工内容及进度", "请填写施工的具体内容及进度情况，多项内容可以数字序号进行区分。"),
        TAG02("施工现场会议内容", "请填写参会单位及人员，会议主题，会议的主要内容。"),
        TAG03("有关领导、主管部门或各种检查组对工程施工技术、质量、安全方面的检查意见和决定", "请填写有关领导、主管部门或各种检查组对施工技术、质量、安全方面的检查意见和决定内容。"),
        TAG04("建设单位、监理单位对工程施工提出的技术、质量安全、进度要求、意见及采纳实施情况", "请填写建设单位、监理单位对工程施工提出的技术、质量、安全、进度要求、意见及采纳实施情况的内容。"),
        TAG11("质量检查", "请填写当日各项质量检查和处理记录；砼养护记录，砂浆、砼外加剂掺用量；质量事故原因及处理方法，质量事故处理后的效果验证等信息"),
        TAG12("安全检查及安全隐患处理情况", "请填写安全检查及安全隐患处理情况（包括检查部位，检查结果，安全隐患及处理结果等信息）。"),
        TAG13("其它检查情况", "请填写其它检查项目的名称及检查结果等信息"),
        TAG21("隐蔽工程验收情况", "请填写隐蔽的内容、轴线、分项工程、验收人员姓名、验收结论等信息。"),
        TAG22("试块制作情况", "请填写试块名称、试块组数、楼层、轴线。"),
        TAG23("材料进场、送检情况", "请填写进场材料批号、数量、生产厂家以及进场材料的验收情况，送检后的检验结果。"),
        /**
         * TAG31 to TAG36 all have an empty hint text. Code that shows the hint gets "" for them,
         * never null.
         */
        TAG31("设计变更技术核定通知及执行情况", ""),
        TAG32("施工任务交底、技术交底、安全技术交底情况", ""),
        TAG33("停电、停水、停工、窝工情况", ""),
        TAG34("施工机械故障及处理情况", ""),
        TAG35("冬雨季施工准备及措施执行情况", ""),
        TAG36("施工中涉及到的特殊措施和施工方法、新技术、新材料的推广使用情况", "");

        /**
         * Static and shared by all constants, like the outer class's field of the same name. No
         * method of this enum uses it.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private String title;
        private String hintText;

        /**
         * The parameter named tag is stored as the title, and hint is stored as hintText.
         */
        CommonalityTag(String tag, String hint) {
            title = tag;
            hintText = hint;
        }

        public String getHintText() {
            return hintText;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Each enum constant is a single instance shared across the whole program. Changing its
         * hint here therefore changes it for every CommonalityBean that refers to that constant.
         * Java serialization of an enum writes only the constant's name, so a changed hint or
         * title is not carried to a deserialized copy.
         */
        public void setHintText(String hintText) {
            this.hintText = hintText;
        }

        /**
         * Same effect as setHintText: the new title is seen by every user of this constant, but is
         * not carried through Java serialization.
         */
        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * The accessors from here on read or replace a field directly. They do no merging, tagging or
     * null checks.
     */
    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    /**
     * constructionLogId is kept separate from constructionDiaryId below. Both are nullable
     * Integers, and no code here links them.
     */
    public Integer getConstructionLogId() {
        return constructionLogId;
    }

    public void setConstructionLogId(Integer constructionLogId) {
        this.constructionLogId = constructionLogId;
    }

    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public Integer getAverageTemperature() {
        return averageTemperature;
    }

    public void setAverageTemperature(Integer averageTemperature) {
        this.averageTemperature = averageTemperature;
    }

    public String getAmWeather() {
        return amWeather;
    }

    public void setAmWeather(String amWeather) {
        this.amWeather = amWeather;
    }

    public String getPmWeather() {
        return pmWeather;
    }

    public void setPmWeather(String pmWeather) {
        this.pmWeather = pmWeather;
    }

    public String getAcceptanceCheck() {
        return acceptanceCheck;
    }

    public void setAcceptanceCheck(String acceptanceCheck) {
        this.acceptanceCheck = acceptanceCheck;
    }

    public String getBlockProduction() {
        return blockProduction;
    }

    public void setBlockProduction(String blockProduction) {
        this.blockProduction = blockProduction;
    }

    public String getMaterialApproach() {
        return materialApproach;
    }

    public void setMaterialApproach(String materialApproach) {
        this.materialApproach = materialApproach;
    }

    public String getQualityCheck() {
        return qualityCheck;
    }

    public void setQualityCheck(String qualityCheck) {
        this.qualityCheck = qualityCheck;
    }

    public String getSecurityCheck() {
        return securityCheck;
    }

    public void setSecurityCheck(String securityCheck) {
        this.securityCheck = securityCheck;
    }

    public String getOtherCheck() {
        return otherCheck;
    }

    public void setOtherCheck(String otherCheck) {
        this.otherCheck = otherCheck;
    }

    public String getDesignChange() {
        return designChange;
    }

    public void setDesignChange(String designChange) {
        this.designChange = designChange;
    }

    public String getTaskClarificaiton() {
        return taskClarificaiton;
    }

    public void setTaskClarificaiton(String taskClarificaiton) {
        this.taskClarificaiton = taskClarificaiton;
    }

    public String getShutdownSituation() {
        return shutdownSituation;
    }

    public void setShutdownSituation(String shutdownSituation) {
        this.shutdownSituation = shutdownSituation;
    }

    public String getEquipmentFailure() {
        return equipmentFailure;
    }

    public void setEquipmentFailure(String equipmentFailure) {
        this.equipmentFailure = equipmentFailure;
    }

    public String getRainMeasures() {
        return rainMeasures;
    }

    public void setRainMeasures(String rainMeasures) {
        this.rainMeasures = rainMeasures;
    }

    public String getNewTechnology() {
        return newTechnology;
    }

    public void setNewTechnology(String newTechnology) {
        this.newTechnology = newTechnology;
    }

    /**
     * constructionDairyStatus and constructionLogStatus are two separate nullable status fields.
     * Setting one does not affect the other, and neither is cleared by cleanOptionsContent.
     */
    public Integer getConstructionDairyStatus() {
        return constructionDairyStatus;
    }

    public void setConstructionDairyStatus(Integer constructionDairyStatus) {
        this.constructionDairyStatus = constructionDairyStatus;
    }

    public Integer getFileId() {
        return fileId;
    }

    public void setFileId(Integer fileId) {
        this.fileId = fileId;
    }

    /**
     * logDate and createTime are separate nullable Long values. No code here converts or compares
     * them.
     */
    public Long getLogDate() {
        return logDate;
    }

    public void setLogDate(Long logDate) {
        this.logDate = logDate;
    }

    public Integer getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(Integer createUserId) {
        this.createUserId = createUserId;
    }

    public Integer getConstructionLogStatus() {
        return constructionLogStatus;
    }

    public void setConstructionLogStatus(Integer constructionLogStatus) {
        this.constructionLogStatus = constructionLogStatus;
    }

    /**
     * signatureRoleType is a plain nullable Integer. No code here checks its value.
     */
    public Integer getSignatureRoleType() {
        return signatureRoleType;
    }

    public void setSignatureRoleType(Integer signatureRoleType) {
        this.signatureRoleType = signatureRoleType;
    }

    /**
     * This id is separate from constructionLogId. Both are set and read independently.
     */
    public Integer getConstructionDiaryId() {
        return constructionDiaryId;
    }

    public void setConstructionDiaryId(Integer constructionDiaryId) {
        this.constructionDiaryId = constructionDiaryId;
    }

    public String getConstructionSite() {
        return constructionSite;
    }

    /**
     * Replaces the whole merged string, including any 【】 name tags, instead of adding to it as
     * appendConstructionSite does.
     */
    public void setConstructionSite(String constructionSite) {
        this.constructionSite = constructionSite;
    }

    public Integer getAttendanceNumber() {
        return attendanceNumber;
    }

    /**
     * Overwrites the total, whereas appendAttendanceNumber adds to it. Passing null resets the
     * total so the next append starts a new count.
     */
    public void setAttendanceNumber(Integer attendanceNumber) {
        this.attendanceNumber = attendanceNumber;
    }

    public String getOperatorName() {
        return operatorName;
    }

    /**
     * Replaces the merged operator list outright. A value set here is the starting text for later
     * appendOperatorName calls.
     */
    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getDayConstructionContent() {
        return dayConstructionContent;
    }

    /**
     * Replaces the newline-joined remarks. getConstructionContentBean reads whatever value is
     * stored at the time it is called.
     */
    public void setDayConstructionContent(String dayConstructionContent) {
        this.dayConstructionContent = dayConstructionContent;
    }

    public String getMeetingContent() {
        return meetingContent;
    }

    public void setMeetingContent(String meetingContent) {
        this.meetingContent = meetingContent;
    }

    public String getCheckAdvice() {
        return checkAdvice;
    }

    /**
     * Replaces the merged check advice. The new value is what TAG03 shows on the next
     * getConstructionContentBean call.
     */
    public void setCheckAdvice(String checkAdvice) {
        this.checkAdvice = checkAdvice;
    }

    public String getImplementation() {
        return implementation;
    }

    /**
     * Replaces the merged implementation remarks. The new value is what TAG04 shows on the next
     * getConstructionContentBean call.
     */
    public void setImplementation(String implementation) {
        this.implementation = implementation;
    }

}
