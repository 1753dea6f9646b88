package com.valsario.jianyitong.model;

public class AttendanceDetailsDialogModel {

    public static class DialogItemModel {
    }
}
