package com.valsario.jianyitong.model;

public class AddShutdownLogModel {
}
