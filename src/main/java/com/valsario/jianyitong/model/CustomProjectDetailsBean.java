package com.valsario.jianyitong.model;

public class CustomProjectDetailsBean {

    private UserCustomProjectBean userCustomProject;

    public UserCustomProjectBean getUserCustomProject() {
        return userCustomProject;
    }

    public static class UserCustomProjectBean {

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
