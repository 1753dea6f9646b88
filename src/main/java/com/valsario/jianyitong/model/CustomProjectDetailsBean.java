/*
 * Carries one custom project's details under userCustomProject: its name, end date as a long,
 * manager name and mobile, build scale, and two picture lists (contract pictures and
 * construct-place pictures), each picture an id and a URL. Unlike most types here it does not
 * extend BaseResultModel.
 */
package com.valsario.jianyitong.model;

import java.util.List;

public class CustomProjectDetailsBean {

    /**
     * No code in the class assigns this field, so it stays null until it is set from outside;
     * check it before reading any details.
     */
    private UserCustomProjectBean userCustomProject;

    public UserCustomProjectBean getUserCustomProject() {
        return userCustomProject;
    }

    public static class UserCustomProjectBean {

        /**
         * The two picture lists use separate classes with the same two fields, so a list of one
         * kind cannot be passed where the other is expected.
         */
        private List<ContractPicsBean> contractPics;
        private List<ConstructPlacePicsBean> constructPlacePics;
        private String projectName;
        private long endDate;
        private String managerName;
        private String managerMobile;
        private String buildScale;

        public List<ContractPicsBean> getContractPics() {
            return contractPics;
        }

        public List<ConstructPlacePicsBean> getConstructPlacePics() {
            return constructPlacePics;
        }

        public String getProjectName() {
            return projectName;
        }

        public long getEndDate() {
            return endDate;
        }

        public String getManagerName() {
            return managerName;
        }

        public String getManagerMobile() {
            return managerMobile;
        }

        public String getBuildScale() {
            return buildScale;
        }

        public static class ConstructPlacePicsBean {

            private int picId;
            private String picUrl;

            public int getPicId() {
                return picId;
            }

            public String getPicUrl() {
                return picUrl;
            }
        }

        public static class ContractPicsBean {

            private int picId;
            private String picUrl;

            public int getPicId() {
                return picId;
            }

            public String getPicUrl() {
                return picUrl;
            }
        }
    }
}
