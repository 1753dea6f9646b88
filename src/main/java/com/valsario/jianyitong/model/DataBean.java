/*
 * One item of the data list a check-content reply carries (CheckContentDataModel); its callers read
 * none of its fields.
 */
package com.valsario.jianyitong.model;

public class DataBean {
}
