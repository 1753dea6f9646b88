/*
 * Holds six strings, value1 to value6, each written by its own setter. It has no base class and no
 * constructor of its own, so a new instance starts with all six values null, and any value never
 * set stays null.
 */
package com.valsario.jianyitong.model;

public class TableInfo {

    private String value1;
    private String value2;
    private String value3;
    private String value4;
    private String value5;
    private String value6;

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

    public void setValue3(String value3) {
        this.value3 = value3;
    }

    public void setValue4(String value4) {
        this.value4 = value4;
    }

    public void setValue5(String value5) {
        this.value5 = value5;
    }

    public void setValue6(String value6) {
        this.value6 = value6;
    }
}
