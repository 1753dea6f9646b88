/*
 * Collects a person's document data as text fields, such as name, idNumber and several dates, plus
 * File handles for front, back and portrait images. Setters fill it piece by piece. toJsonString
 * then turns only the nine text fields into a JSON string through a Gson JsonObject. The three
 * File fields never reach that output, so callers must send the images some other way.
 */
package com.valsario.jianyitong.model;

import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.Serializable;

public class IcdInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String address;
    /**
     * Held only as a File reference. Java serialization of this Serializable object stores the
     * path, not the image bytes.
     */
    private File backImgFile;
    private String birthday;
    private String ethnic;
    private String expiryDate;
    private File frontImgFile;
    private String gender;
    private String idNumber;
    private String issueAuthority;
    private String name;
    private File personImgFile;
    private String signDate;

    public String getAddress() {
        return address;
    }

    public File getBackImgFile() {
        return backImgFile;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getEthnic() {
        return ethnic;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public File getFrontImgFile() {
        return frontImgFile;
    }

    public String getGender() {
        return gender;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getIssueAuthority() {
        return issueAuthority;
    }

    public String getName() {
        return name;
    }

    public File getPersonImgFile() {
        return personImgFile;
    }

    public String getSignDate() {
        return signDate;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBackImgFile(File backImgFile) {
        this.backImgFile = backImgFile;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setEthnic(String ethnic) {
        this.ethnic = ethnic;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setFrontImgFile(File frontImgFile) {
        this.frontImgFile = frontImgFile;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setIssueAuthority(String issueAuthority) {
        this.issueAuthority = issueAuthority;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPersonImgFile(File personImgFile) {
        this.personImgFile = personImgFile;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public String toJsonString() {
        // When a Robust patch is registered for this method, the patch's result is returned
        // instead of the JSON built below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2029, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2029, null, String.class);
        } else {
            // JsonObject keeps insertion order, so keys come out in the order of the addProperty
            // calls below, with address first and issueAuthority last.
            JsonObject obj = new JsonObject();
            // A null field is added as JSON null rather than dropped, so a fresh object yields
            // {"address":null,...} with all nine keys present.
            obj.addProperty("address", this.address);
            obj.addProperty("idNumber", this.idNumber);
            obj.addProperty("birthday", this.birthday);
            obj.addProperty("name", this.name);
            obj.addProperty("gender", this.gender);
            obj.addProperty("ethnic", this.ethnic);
            obj.addProperty("signDate", this.signDate);
            obj.addProperty("expiryDate", this.expiryDate);
            obj.addProperty("issueAuthority", this.issueAuthority);
            // Produces compact JSON with no whitespace, for example
            // {"address":"A","idNumber":"1",...}.
            return obj.toString();
        }
    }
}
