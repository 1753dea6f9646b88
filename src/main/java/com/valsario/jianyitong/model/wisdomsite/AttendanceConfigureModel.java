/*
 * Holds attendance configuration data as plain mutable beans. The top-level result carries a date
 * list, a list of attendance rules, a page descriptor and a list of attendance periods, and each
 * rule in turn carries its own date list and period list. Every accessor stores or returns the
 * exact reference it is given, so lists are shared with callers and mutating a returned list
 * changes the model. Both nested bean types are non-static inner classes, so each instance is tied
 * to an enclosing AttendanceConfigureModel and must be created through one, for example outer.new
 * AttendanceRulesBean(). Nothing is validated, copied or derived: unset references stay null, and
 * unset primitives stay zero or false.
 */
package com.valsario.jianyitong.model.wisdomsite;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

public class AttendanceConfigureModel extends BaseResultModel{

    /**
     * Robust library hook slot. Being static, it holds one value for the class, not one per
     * instance, and each nested bean repeats the same pattern.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Top-level date strings. They are held apart from the date list inside each
     * AttendanceRulesBean, so setting one never touches the other.
     */
    private List<String> attendanceDateList;
    private List<AttendanceRulesBean> attendanceRules;
    private BasePageBean page;
    /**
     * Same element type as AttendanceRulesBean.userAttendancePeriodList, but a separate reference
     * at the top level; the two lists are not linked by any code here.
     */
    private List<UserAttendancePeriodListBean> userAttendancePeriodVO;

    public List<String> getAttendanceDateList() {
        return attendanceDateList;
    }

    public List<AttendanceRulesBean> getAttendanceRules() {
        return attendanceRules;
    }

    public BasePageBean getPage() {
        return page;
    }

    public List<UserAttendancePeriodListBean> getUserAttendancePeriodVO() {
        return userAttendancePeriodVO;
    }

    public void setAttendanceDateList(List<String> attendanceDateList) {
        this.attendanceDateList = attendanceDateList;
    }

    public void setAttendanceRules(List<AttendanceRulesBean> attendanceRules) {
        this.attendanceRules = attendanceRules;
    }

    public void setPage(BasePageBean page) {
        this.page = page;
    }

    public void setUserAttendancePeriodVO(List<UserAttendancePeriodListBean> userAttendancePeriodVO) {
        this.userAttendancePeriodVO = userAttendancePeriodVO;
    }

    /**
     * Inner (non-static) class: it keeps an implicit reference to its enclosing model, so it
     * cannot be built from a static context without an outer instance.
     */
    public class AttendanceRulesBean{

        public static ChangeQuickRedirect changeQuickRedirect;
        private List<String> attendanceDateList;
        private int attendanceRuleId;
        private String attendanceRuleName;
        /**
         * Declared as Object, so it holds whatever was stored, such as a String, a number or null;
         * callers must check the type before casting.
         */
        private Object attendanceTime;
        /**
         * Also Object here, whereas AttendanceModel.AttendanceRecordRuleBean types the field of
         * the same name as int.
         */
        private Object ifAttendanceRequired;
        /**
         * Boxed Integer, so it can be null. Assigning getProjectId() to an int unboxes it and
         * throws NullPointerException when it was never set.
         */
        private Integer projectId;

        private List<UserAttendancePeriodListBean> userAttendancePeriodList;

        /**
         * The only field with an explicit initializer. It starts false and changes only through
         * setSelect; no other method reads or changes it.
         */
        private boolean isSelect = false;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public List<String> getAttendanceDateList() {
            return attendanceDateList;
        }

        public int getAttendanceRuleId() {
            return attendanceRuleId;
        }

        public String getAttendanceRuleName() {
            return attendanceRuleName;
        }

        public Object getAttendanceTime() {
            return attendanceTime;
        }

        public Object getIfAttendanceRequired() {
            return ifAttendanceRequired;
        }

        public Integer getProjectId() {
            return projectId;
        }

        public List<UserAttendancePeriodListBean> getUserAttendancePeriodList() {
            return userAttendancePeriodList;
        }

        public void setAttendanceDateList(List<String> attendanceDateList) {
            this.attendanceDateList = attendanceDateList;
        }

        public void setAttendanceRuleId(int attendanceRuleId) {
            this.attendanceRuleId = attendanceRuleId;
        }

        public void setAttendanceRuleName(String attendanceRuleName) {
            this.attendanceRuleName = attendanceRuleName;
        }

        public void setAttendanceTime(Object attendanceTime) {
            this.attendanceTime = attendanceTime;
        }

        public void setIfAttendanceRequired(Object ifAttendanceRequired) {
            this.ifAttendanceRequired = ifAttendanceRequired;
        }

        public void setProjectId(Integer projectId) {
            this.projectId = projectId;
        }

        public void setUserAttendancePeriodList(List<UserAttendancePeriodListBean> userAttendancePeriodList) {
            this.userAttendancePeriodList = userAttendancePeriodList;
        }

    }

    /**
     * Also an inner class. Its int fields default to 0 and ifCrossDay defaults to false until a
     * setter runs, so a 0 cannot be told apart from a value that was never set.
     */
    public class UserAttendancePeriodListBean{

        public static ChangeQuickRedirect changeQuickRedirect;
        private int arriveLateInterval;
        private int arriveNeglectInterval;
        private String arriveTime;
        /**
         * Object rather than int, unlike attendanceRuleId in AttendanceRulesBean, so comparing the
         * two needs a type check or a conversion first.
         */
        private Object attendanceRuleId;
        private String attendanceRuleName;
        private int attendanceRuleTimeId;
        private String attendanceRuleTimeName;
        private int attendanceType;
        private int elasticTime;
        private boolean ifCrossDay;
        private int leaveEarlyInterval;
        private int leaveNeglectInterval;
        /**
         * arriveTime and leaveTime are kept as raw strings. Nothing here parses or orders them,
         * and ifCrossDay is a separate flag that no method ties to them.
         */
        private String leaveTime;

        public int getArriveLateInterval() {
            return arriveLateInterval;
        }

        public int getArriveNeglectInterval() {
            return arriveNeglectInterval;
        }

        public String getArriveTime() {
            return arriveTime;
        }

        public Object getAttendanceRuleId() {
            return attendanceRuleId;
        }

        public String getAttendanceRuleName() {
            return attendanceRuleName;
        }

        public int getAttendanceRuleTimeId() {
            return attendanceRuleTimeId;
        }

        public String getAttendanceRuleTimeName() {
            return attendanceRuleTimeName;
        }

        public int getAttendanceType() {
            return attendanceType;
        }

        public int getElasticTime() {
            return elasticTime;
        }

        public int getLeaveEarlyInterval() {
            return leaveEarlyInterval;
        }

        public int getLeaveNeglectInterval() {
            return leaveNeglectInterval;
        }

        public String getLeaveTime() {
            return leaveTime;
        }

        /**
         * This boolean getter keeps the field's name, so it reads isIfCrossDay rather than
         * isCrossDay.
         */
        public boolean isIfCrossDay() {
            return ifCrossDay;
        }

        public void setArriveLateInterval(int arriveLateInterval) {
            this.arriveLateInterval = arriveLateInterval;
        }

        public void setArriveNeglectInterval(int arriveNeglectInterval) {
            this.arriveNeglectInterval = arriveNeglectInterval;
        }

        public void setArriveTime(String arriveTime) {
            this.arriveTime = arriveTime;
        }

        public void setAttendanceRuleId(Object attendanceRuleId) {
            this.attendanceRuleId = attendanceRuleId;
        }

        public void setAttendanceRuleName(String attendanceRuleName) {
            this.attendanceRuleName = attendanceRuleName;
        }

        public void setAttendanceRuleTimeId(int attendanceRuleTimeId) {
            this.attendanceRuleTimeId = attendanceRuleTimeId;
        }

        public void setAttendanceRuleTimeName(String attendanceRuleTimeName) {
            this.attendanceRuleTimeName = attendanceRuleTimeName;
        }

        public void setAttendanceType(int attendanceType) {
            this.attendanceType = attendanceType;
        }

        public void setElasticTime(int elasticTime) {
            this.elasticTime = elasticTime;
        }

        public void setIfCrossDay(boolean ifCrossDay) {
            this.ifCrossDay = ifCrossDay;
        }

        public void setLeaveEarlyInterval(int leaveEarlyInterval) {
            this.leaveEarlyInterval = leaveEarlyInterval;
        }

        public void setLeaveNeglectInterval(int leaveNeglectInterval) {
            this.leaveNeglectInterval = leaveNeglectInterval;
        }

        public void setLeaveTime(String leaveTime) {
            this.leaveTime = leaveTime;
        }


    }

}
