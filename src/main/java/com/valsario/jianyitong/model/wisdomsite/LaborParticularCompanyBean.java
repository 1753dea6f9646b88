/*
 * Holds per-project labour breakdowns. For each project there are head counts by sex, an age-band
 * distribution, a list of counts per job name and a list of counts per service company. The outer
 * object only wraps the list, and each ProjectLabourInformationVOList element ties one projectId
 * and name to those breakdowns. Gson SerializedName annotations on the age class map JSON keys
 * that are not legal Java names onto fields. All values are stored and returned as given, with no
 * sums or checks.
 */
package com.valsario.jianyitong.model.wisdomsite;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 劳务工种
 */
public class LaborParticularCompanyBean {
    /**
     * Static, and Gson skips static fields by default, so it never takes part in parsing.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<ProjectLabourInformationVOList> projectLabourInformationVOList;


    public List<ProjectLabourInformationVOList> getProjectLabourInformationVOList() {
        return projectLabourInformationVOList;
    }

    public void setProjectLabourInformationVOList(List<ProjectLabourInformationVOList> projectLabourInformationVOList) {
        this.projectLabourInformationVOList = projectLabourInformationVOList;
    }

    /**
     * One project's breakdown. Nothing here checks that manNum plus womanNum equals the sum of the
     * job counts or the company counts; each figure is whatever was set.
     */
    public class ProjectLabourInformationVOList {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int manNum;
        private ProjectAgePercentageDistributioVO projectAgePercentageDistributioVO;
        private int projectId;
        private List<ProjectJobUserNumStatistisVO> projectJobUserNumStatistisVO;
        private String projectName;
        private List<ProjectServiceUnitUserNumVO> projectServiceUnitUserNumVO;
        private int womanNum;

        public int getManNum() {
            return manNum;
        }

        public ProjectAgePercentageDistributioVO getProjectAgePercentageDistributioVO() {
            return projectAgePercentageDistributioVO;
        }

        public int getProjectId() {
            return projectId;
        }

        public List<ProjectJobUserNumStatistisVO> getProjectJobUserNumStatistisVO() {
            return projectJobUserNumStatistisVO;
        }

        public String getProjectName() {
            return projectName;
        }

        public List<ProjectServiceUnitUserNumVO> getProjectServiceUnitUserNumVO() {
            return projectServiceUnitUserNumVO;
        }

        public int getWomanNum() {
            return womanNum;
        }

        public void setManNum(int manNum) {
            this.manNum = manNum;
        }

        public void setProjectAgePercentageDistributioVO(ProjectAgePercentageDistributioVO projectAgePercentageDistributioVO) {
            this.projectAgePercentageDistributioVO = projectAgePercentageDistributioVO;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setProjectJobUserNumStatistisVO(List<ProjectJobUserNumStatistisVO> projectJobUserNumStatistisVO) {
            this.projectJobUserNumStatistisVO = projectJobUserNumStatistisVO;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setProjectServiceUnitUserNumVO(List<ProjectServiceUnitUserNumVO> projectServiceUnitUserNumVO) {
            this.projectServiceUnitUserNumVO = projectServiceUnitUserNumVO;
        }

        public void setWomanNum(int womanNum) {
            this.womanNum = womanNum;
        }
    }

    /**
     * Pairs a job name with a count. If a name appears twice, it stays as two list entries,
     * because nothing merges them.
     */
    public class ProjectJobUserNumStatistisVO {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String jobName;
        private int jobNum;

        public String getJobName() {
            return jobName;
        }

        public int getJobNum() {
            return jobNum;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public void setJobNum(int jobNum) {
            this.jobNum = jobNum;
        }
    }

    /**
     * Pairs a company name with its user count, one entry per list element, with the same no-merge
     * behaviour as the job list.
     */
    public class ProjectServiceUnitUserNumVO {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String companyName;
        private int companyUserNum;

        public String getCompanyName() {
            return companyName;
        }

        public int getCompanyUserNum() {
            return companyUserNum;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCompanyUserNum(int companyUserNum) {
            this.companyUserNum = companyUserNum;
        }
    }

    /**
     * The JSON keys 18-25, 26-45 and 46-55 are not valid Java identifiers, so SerializedName maps
     * each onto a named field. Gson reads these int fields with JsonReader.nextInt: a value of
     * 12.0 is accepted as 12, but 12.5 makes the parse fail instead of being truncated.
     */
    public class ProjectAgePercentageDistributioVO {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("18-25")
        private int age18_25;
        @SerializedName("26-45")
        private int age26_45;
        @SerializedName("46-55")
        private int age46_55;
        /**
         * Filled from the key 其他 ("other"), the bucket for ages outside the three named bands.
         */
        @SerializedName("其他")
        private int moreAge;


        public int getAge18_25() {
            return age18_25;
        }

        public int getAge26_45() {
            return age26_45;
        }

        public int getAge46_55() {
            return age46_55;
        }

        public int getMoreAge() {
            return moreAge;
        }

        public void setAge18_25(int age18_25) {
            this.age18_25 = age18_25;
        }

        public void setAge26_45(int age26_45) {
            this.age26_45 = age26_45;
        }

        public void setAge46_55(int age46_55) {
            this.age46_55 = age46_55;
        }

        public void setMoreAge(int moreAge) {
            this.moreAge = moreAge;
        }
    }
}
