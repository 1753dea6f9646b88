/*
 * Carries the result of a project progress query. It is a wrapper over BaseResultModel with one
 * DataBean holding a single project's identity, location, status codes, progress figures and
 * dates. Values go in and out through plain getters and setters with no checks or conversions.
 * Unlike the payment bean, neither class is Serializable.
 */
package com.valsario.jianyitong.model;

public class QueryProjectProgressModle extends BaseResultModel{

    /**
     * Null until setData runs, so readers must check it before calling DataBean members through
     * getData().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Field names are all lower case and the accessor names copy that spelling, as in getProjectid
     * and getRegionfullname, so calls must match it exactly. The class has no toString of its own,
     * so printing it gives Object's default class-and-hash form.
     */
    public static class DataBean {

        private String addressdetail;
        private int createcompanyid;
        /**
         * Because this is a boolean, it reads false both when set to false and when never set. Its
         * accessor uses the is prefix: isIfwisdom.
         */
        private boolean ifwisdom;
        private int createcompanyroletype;
        private long createtime;
        private int processStatus;
        /**
         * Latitude and longitude are separate doubles with no range check. An unset pair reads
         * 0.0, 0.0, which is itself a valid point, so it can't signal a missing location on its
         * own.
         */
        private double longitude;
        private int createuserid;
        private double latitude;
        private String projectcode;
        private int projectid;
        private String projectname;
        private int projectstatus;
        private int projecttype;
        /**
         * Both progress values are plain doubles with no stated scale. Nothing here clamps them,
         * so a value above 1 or above 100 passes through as given, and an unset value reads 0.0.
         */
        private double projectprocess;
        private double proportion;
        /**
         * The real begin and end dates are longs with no unit or zone applied here. Each stays 0
         * when unset, and the class does not tell that apart from a real value.
         */
        private long realbegindate;
        private String regionfullname;
        private long realenddate;
        private int regionid;
        private String regionname;


        public double getProjectprocess() {
            return projectprocess;
        }

        public void setProjectprocess(double projectprocess) {
            this.projectprocess = projectprocess;
        }

        public String getAddressdetail() {
            return addressdetail;
        }

        public void setAddressdetail(String addressdetail) {
            this.addressdetail = addressdetail;
        }

        public int getCreatecompanyid() {
            return createcompanyid;
        }

        public void setCreatecompanyid(int createcompanyid) {
            this.createcompanyid = createcompanyid;
        }

        public boolean isIfwisdom() {
            return ifwisdom;
        }

        public void setIfwisdom(boolean ifwisdom) {
            this.ifwisdom = ifwisdom;
        }

        public int getCreatecompanyroletype() {
            return createcompanyroletype;
        }

        public void setCreatecompanyroletype(int createcompanyroletype) {
            this.createcompanyroletype = createcompanyroletype;
        }

        public long getCreatetime() {
            return createtime;
        }

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
        }

        public int getProcessStatus() {
            return processStatus;
        }

        public void setProcessStatus(int processStatus) {
            this.processStatus = processStatus;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public int getCreateuserid() {
            return createuserid;
        }

        public void setCreateuserid(int createuserid) {
            this.createuserid = createuserid;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public String getProjectcode() {
            return projectcode;
        }

        public void setProjectcode(String projectcode) {
            this.projectcode = projectcode;
        }

        public int getProjectid() {
            return projectid;
        }

        public void setProjectid(int projectid) {
            this.projectid = projectid;
        }

        public String getProjectname() {
            return projectname;
        }

        public void setProjectname(String projectname) {
            this.projectname = projectname;
        }

        public int getProjectstatus() {
            return projectstatus;
        }

        public void setProjectstatus(int projectstatus) {
            this.projectstatus = projectstatus;
        }

        public int getProjecttype() {
            return projecttype;
        }

        public void setProjecttype(int projecttype) {
            this.projecttype = projecttype;
        }

        public double getProportion() {
            return proportion;
        }

        public void setProportion(double proportion) {
            this.proportion = proportion;
        }

        public long getRealbegindate() {
            return realbegindate;
        }

        public void setRealbegindate(long realbegindate) {
            this.realbegindate = realbegindate;
        }

        public String getRegionfullname() {
            return regionfullname;
        }

        public void setRegionfullname(String regionfullname) {
            this.regionfullname = regionfullname;
        }

        public long getRealenddate() {
            return realenddate;
        }

        public void setRealenddate(long realenddate) {
            this.realenddate = realenddate;
        }

        public int getRegionid() {
            return regionid;
        }

        public void setRegionid(int regionid) {
            this.regionid = regionid;
        }

        public String getRegionname() {
            return regionname;
        }

        public void setRegionname(String regionname) {
            this.regionname = regionname;
        }
    }
}
