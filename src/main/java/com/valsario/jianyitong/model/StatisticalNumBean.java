/*
 * Wraps one StatisticalRootNumBean under data, which groups four lists of tallies: by age, salary
 * totals by name, person counts by salary name and sex, and counts by work type. A filled instance
 * is read through getData and then each list getter, and nothing is computed here. Every nesting
 * level is a non-static inner class, so each level must be created from its enclosing instance, as
 * in num.new StatisticalRootNumBean() and then root.new WorkTypeDataListBean().
 */
package com.valsario.jianyitong.model;

import java.util.List;

public class StatisticalNumBean {

    private StatisticalRootNumBean data;

    public StatisticalRootNumBean getData() {
        return data;
    }

    public void setData(StatisticalRootNumBean data) {
        this.data = data;
    }

    /**
     * Each of the four lists is null until set, and a missing list and an empty one are different
     * states that callers must both handle.
     */
    public class StatisticalRootNumBean {
        private List<AgeScopeNumDataListBean> ageScopeNumDataList;
        private List<TotalSalaryDataList> totalSalaryDataList;
        private List<WorkPersonNumDataListBean> workPersonNumDataList;
        private List<WorkTypeDataListBean> workTypeDataList;


        public List<AgeScopeNumDataListBean> getAgeScopeNumDataList() {
            return ageScopeNumDataList;
        }

        public List<TotalSalaryDataList> getTotalSalaryDataList() {
            return totalSalaryDataList;
        }

        public List<WorkPersonNumDataListBean> getWorkPersonNumDataList() {
            return workPersonNumDataList;
        }

        public List<WorkTypeDataListBean> getWorkTypeDataList() {
            return workTypeDataList;
        }

        public void setAgeScopeNumDataList(List<AgeScopeNumDataListBean> ageScopeNumDataList) {
            this.ageScopeNumDataList = ageScopeNumDataList;
        }

        public void setTotalSalaryDataList(List<TotalSalaryDataList> totalSalaryDataList) {
            this.totalSalaryDataList = totalSalaryDataList;
        }

        public void setWorkPersonNumDataList(List<WorkPersonNumDataListBean> workPersonNumDataList) {
            this.workPersonNumDataList = workPersonNumDataList;
        }

        public void setWorkTypeDataList(List<WorkTypeDataListBean> workTypeDataList) {
            this.workTypeDataList = workTypeDataList;
        }


        public class WorkTypeDataListBean {
            private int num;
            private String workTypeName;

            public int getNum() {
                return num;
            }

            public String getWorkTypeName() {
                return workTypeName;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setWorkTypeName(String workTypeName) {
                this.workTypeName = workTypeName;
            }
        }


        /**
         * age is held as a String, not a number, so it keeps whatever text it was given and no
         * numeric parsing happens here.
         */
        public class AgeScopeNumDataListBean {
            private String age;
            private int num;

            public String getAge() {
                return age;
            }

            public int getNum() {
                return num;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }

        /**
         * Unlike the other three entry types, num here is a float, so totals can carry fractions
         * while the other counts are whole ints. A float keeps only about seven significant
         * digits, so a total of 12345678.9 is stored as 12345679.
         */
        public class TotalSalaryDataList {
            private float num;
            private String salaryName;

            public float getNum() {
                return num;
            }

            public String getSalaryName() {
                return salaryName;
            }

            public void setNum(float num) {
                this.num = num;
            }

            public void setSalaryName(String salaryName) {
                this.salaryName = salaryName;
            }
        }

        /**
         * Each entry carries salaryName and sex alongside its count. Nothing here merges or sums
         * entries that share a salaryName.
         */
        public class WorkPersonNumDataListBean {
            private int num;
            private String salaryName;
            private String sex;

            public int getNum() {
                return num;
            }

            public String getSalaryName() {
                return salaryName;
            }

            public String getSex() {
                return sex;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setSalaryName(String salaryName) {
                this.salaryName = salaryName;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }
        }
    }
}
