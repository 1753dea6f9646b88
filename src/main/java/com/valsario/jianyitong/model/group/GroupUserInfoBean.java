/*
 * Holds a list of per-person records: the outer bean wraps a List of DataBean. Each DataBean
 * carries a person's identity, project and team fields, a selection flag, and two nested objects,
 * a SalaryBean and a SalaryRecordBean. All three nested classes are static siblings and
 * Serializable, so a DataBean and the salary objects it references can go through Java
 * serialization together. Every accessor only stores or returns a field without checks, and no
 * method derives one value from another. Related figures across the three classes therefore stay
 * consistent only if whoever fills them in keeps them so.
 */
package com.valsario.jianyitong.model.group;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BaseResultModel;

import java.io.Serializable;
import java.util.List;

/**
 * data is null until setData is called. An empty list and a null list are different states, and
 * callers must handle both.
 */
public class GroupUserInfoBean extends BaseResultModel {

    /**
     * Static Robust hook field shared by every instance; nothing in this file reads or assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * getData returns the stored list as is, so callers that add, remove or toggle entries change
     * this bean's contents.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Implements Serializable without a serialVersionUID, so the runtime computes one from the
     * class shape. Adding or removing a field changes that value, and forms serialized earlier
     * then fail to deserialize.
     */
    public static class DataBean implements Serializable {

        /**
         * Static, so Java serialization leaves it out; only the instance fields below travel with
         * a serialized DataBean.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Declared as Object, so serialization succeeds only if the runtime value is itself
         * Serializable. Otherwise writing the DataBean throws NotSerializableException.
         */
        private Object apiCompanyUserCertificateVOList;
        private String collectImg;
        private String companyName;
        private boolean haveSalaryTemplate;
        private int projectId;
        private String projectName;
        /**
         * salary and salaryRecord are separate objects. Their userId, projectId and teamId values
         * are never checked against this DataBean's own fields.
         */
        private SalaryBean salary;
        private SalaryRecordBean salaryRecord;
        private int sex;
        private int teamId;
        private String teamName;
        private int userId;
        private String userName;
        private String workTypeName;
        /**
         * The accessors for this flag are isSelect and setSelect, so JavaBeans-style property
         * tools see it as "select" even though the field is named isSelect.
         */
        private boolean isSelect;

        public Object getApiCompanyUserCertificateVOList() {
            return apiCompanyUserCertificateVOList;
        }

        public String getCollectImg() {
            return collectImg;
        }

        public String getCompanyName() {
            return companyName;
        }


        public int getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public SalaryBean getSalary() {
            return salary;
        }

        public SalaryRecordBean getSalaryRecord() {
            return salaryRecord;
        }

        public int getSex() {
            return sex;
        }

        public int getTeamId() {
            return teamId;
        }

        public String getTeamName() {
            return teamName;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getWorkTypeName() {
            return workTypeName;
        }

        /**
         * This boolean getter uses the is-prefix and pairs with setHaveSalaryTemplate. It reads
         * false when never set.
         */
        public boolean isHaveSalaryTemplate() {
            return haveSalaryTemplate;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setApiCompanyUserCertificateVOList(Object apiCompanyUserCertificateVOList) {
            this.apiCompanyUserCertificateVOList = apiCompanyUserCertificateVOList;
        }

        public void setCollectImg(String collectImg) {
            this.collectImg = collectImg;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setHaveSalaryTemplate(boolean haveSalaryTemplate) {
            this.haveSalaryTemplate = haveSalaryTemplate;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setSalary(SalaryBean salary) {
            this.salary = salary;
        }

        public void setSalaryRecord(SalaryRecordBean salaryRecord) {
            this.salaryRecord = salaryRecord;
        }

        /**
         * The parameter is named select and is assigned to the field isSelect, so nothing is
         * shadowed and no this. prefix is needed.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setTeamId(int teamId) {
            this.teamId = teamId;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setWorkTypeName(String workTypeName) {
            this.workTypeName = workTypeName;
        }

    }

    /**
     * Serializable with no serialVersionUID, under the same rule as DataBean. All its fields are
     * primitives or a String, so it serializes without extra conditions.
     */
    public static class SalaryBean implements Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;
        private int available;
        private long createTime;
        private double dayTime;
        /**
         * ifDefault, salaryType and available are int codes that this class never interprets. 0 is
         * also what an unset field reads.
         */
        private int ifDefault;
        private double nightTime;
        private int projectId;
        /**
         * salary is a double and shares binary rounding: 0.1 + 0.2 gives 0.30000000000000004
         * rather than 0.3.
         */
        private double salary;
        private int salaryId;
        private int salaryType;
        private int unitId;
        private String unitName;
        private long updateTime;
        private int userId;

        public int getAvailable() {
            return available;
        }

        public long getCreateTime() {
            return createTime;
        }

        public double getDayTime() {
            return dayTime;
        }

        public int getIfDefault() {
            return ifDefault;
        }

        public double getNightTime() {
            return nightTime;
        }

        public int getProjectId() {
            return projectId;
        }

        public double getSalary() {
            return salary;
        }

        public int getSalaryId() {
            return salaryId;
        }

        public int getSalaryType() {
            return salaryType;
        }

        public int getUnitId() {
            return unitId;
        }

        public String getUnitName() {
            return unitName;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public int getUserId() {
            return userId;
        }

        public void setAvailable(int available) {
            this.available = available;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setDayTime(double dayTime) {
            this.dayTime = dayTime;
        }

        public void setIfDefault(int ifDefault) {
            this.ifDefault = ifDefault;
        }

        public void setNightTime(double nightTime) {
            this.nightTime = nightTime;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setSalary(double salary) {
            this.salary = salary;
        }

        public void setSalaryId(int salaryId) {
            this.salaryId = salaryId;
        }

        public void setSalaryType(int salaryType) {
            this.salaryType = salaryType;
        }

        public void setUnitId(int unitId) {
            this.unitId = unitId;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

    /**
     * Serializable on the same terms as SalaryBean, and it holds only primitives.
     */
    public static class SalaryRecordBean implements Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;
        private int available;
        private long createTime;
        /**
         * dailyTotalSalary is stored, not computed. With daySalary 200.0 and nightSalary 80.0 it
         * stays 0.0 until setDailyTotalSalary is called, because no setter here recomputes it.
         */
        private double dailyTotalSalary;
        private double daySalary;
        private double dayShift;
        private double nightSalary;
        private double nightShift;
        /**
         * num is a plain int with no range check, so negative values are stored as given.
         */
        private int num;
        /**
         * salaryDate, createTime and updateTime are longs stored without conversion, and this
         * class attaches no unit or time zone to them.
         */
        private long salaryDate;
        /**
         * salaryId is not verified against any SalaryBean's salaryId.
         */
        private int salaryId;
        private int salaryRecordId;
        private int teamId;
        private long updateTime;
        private int userId;

        public int getAvailable() {
            return available;
        }

        public long getCreateTime() {
            return createTime;
        }

        public double getDailyTotalSalary() {
            return dailyTotalSalary;
        }

        public double getDaySalary() {
            return daySalary;
        }

        public double getDayShift() {
            return dayShift;
        }

        public double getNightSalary() {
            return nightSalary;
        }

        public double getNightShift() {
            return nightShift;
        }

        public int getNum() {
            return num;
        }

        public long getSalaryDate() {
            return salaryDate;
        }

        public int getSalaryId() {
            return salaryId;
        }

        public int getSalaryRecordId() {
            return salaryRecordId;
        }

        public int getTeamId() {
            return teamId;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public int getUserId() {
            return userId;
        }

        public void setAvailable(int available) {
            this.available = available;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setDailyTotalSalary(double dailyTotalSalary) {
            this.dailyTotalSalary = dailyTotalSalary;
        }

        public void setDaySalary(double daySalary) {
            this.daySalary = daySalary;
        }

        public void setDayShift(double dayShift) {
            this.dayShift = dayShift;
        }

        public void setNightSalary(double nightSalary) {
            this.nightSalary = nightSalary;
        }

        public void setNightShift(double nightShift) {
            this.nightShift = nightShift;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setSalaryDate(long salaryDate) {
            this.salaryDate = salaryDate;
        }

        public void setSalaryId(int salaryId) {
            this.salaryId = salaryId;
        }

        public void setSalaryRecordId(int salaryRecordId) {
            this.salaryRecordId = salaryRecordId;
        }

        public void setTeamId(int teamId) {
            this.teamId = teamId;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
