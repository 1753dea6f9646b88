/*
 * Holds six values of a site log entry, all as Strings, with accessors that store and return them
 * unchanged and apply no checks.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Unlike the other models in this package, it does not implement Serializable, so it cannot be
 * passed where a Serializable is required.
 */
public class GongluModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String txt_part;      //工点
    private String water_tv;     //天气
    private String institution_edt;   //所属机构
    /**
     * Stored as text, so any arithmetic needs Integer.parseInt first, which throws
     * NumberFormatException on an empty or non-numeric value such as "12人".
     */
    private String txt_numberPeople;   //现场人数
    private String txt_principal;  //负责人
    /**
     * Also text; converting with Double.parseDouble fails the same way if the string carries a
     * unit or is empty.
     */
    private String txt_temperature;   //气温

    public String getInstitution_edt() {
        return institution_edt;
    }

    public void setInstitution_edt(String institution_edt) {
        this.institution_edt = institution_edt;
    }

    public String getTxt_numberPeople() {
        return txt_numberPeople;
    }

    public void setTxt_numberPeople(String txt_numberPeople) {
        this.txt_numberPeople = txt_numberPeople;
    }

    public String getTxt_part() {
        return txt_part;
    }

    public void setTxt_part(String txt_part) {
        this.txt_part = txt_part;
    }

    public String getTxt_principal() {
        return txt_principal;
    }

    public void setTxt_principal(String txt_principal) {
        this.txt_principal = txt_principal;
    }

    public String getTxt_temperature() {
        return txt_temperature;
    }

    public void setTxt_temperature(String txt_temperature) {
        this.txt_temperature = txt_temperature;
    }

    public String getWater_tv() {
        return water_tv;
    }

    public void setWater_tv(String water_tv) {
        this.water_tv = water_tv;
    }
}
