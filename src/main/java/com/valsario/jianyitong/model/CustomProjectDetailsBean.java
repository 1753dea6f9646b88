package com.valsario.jianyitong.model;

public class CustomProjectDetailsBean {

    private UserCustomProjectBean userCustomProject;

    public UserCustomProjectBean getUserCustomProject() {
        return userCustomProject;
    }

    public static class UserCustomProjectBean {

        public static class ConstructPlacePicsBean {
        }

        public static class ContractPicsBean {
        }
    }
}
