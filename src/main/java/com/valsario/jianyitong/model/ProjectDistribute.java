/*
 * Response model for how many projects fall in each region: one ProjectAmount holds a total amount
 * and a list with one ProjectCounts per region, each with its count, level, id and name.
 * ProjectCounts also holds an ischeak flag, held beside the counted values and starting false.
 */
package com.valsario.jianyitong.model;

import java.util.List;

public class ProjectDistribute  extends BaseResultModel{

    /**
     * Null until set, so a caller must check it before reading the amount or the list.
     */
    private ProjectAmount projectAmount;

    public ProjectAmount getProjectAmount() {
        return projectAmount;
    }

    public void setProjectAmount(ProjectAmount projectAmount) {
        this.projectAmount = projectAmount;
    }

    public static class ProjectAmount {
        private int amount;
        /**
         * Stays null if never set; no empty list is made by default, so iterating needs a null
         * check.
         */
        private List<ProjectCounts> projectCounts;

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public List<ProjectCounts> getProjectCounts() {
            return projectCounts;
        }

        public void setProjectCounts(List<ProjectCounts> projectCounts) {
            this.projectCounts = projectCounts;
        }

        public static class ProjectCounts {
            private int counts;
            private int level;
            /**
             * Held as long, while Project keeps its regionId as int, so comparing the two widens
             * the int.
             */
            private long regionId;
            private String regionName;
            private boolean ischeak = false;//默认没被选中

            public int getCounts() {
                return counts;
            }

            public int getLevel() {
                return level;
            }

            public long getRegionId() {
                return regionId;
            }

            public String getRegionName() {
                return regionName;
            }

            public boolean isIscheak() {
                return ischeak;
            }

            public void setCounts(int counts) {
                this.counts = counts;
            }

            /**
             * The only field here that a newly made object does not leave at the zero or null
             * default; callers set it to change selection.
             */
            public void setIscheak(boolean ischeak) {
                this.ischeak = ischeak;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setRegionId(long regionId) {
                this.regionId = regionId;
            }

            public void setRegionName(String regionName) {
                this.regionName = regionName;
            }
        }
    }
}
