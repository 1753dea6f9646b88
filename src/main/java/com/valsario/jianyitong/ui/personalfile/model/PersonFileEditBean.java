/*
 * Data holder for a personal file edit that bundles identity document data (ArchivesDto), contact
 * and social details (Relation), the two string fields ueList and ufList, and a diploma file id to
 * delete. None of the three classes has a no-argument constructor, so callers build each one in a
 * single call through its all-argument constructor and can then change single fields through the
 * setters. Every class is marked @Keep, so a code shrinker keeps their names and members, which
 * matters when a serializer maps these fields by reflection. No field is validated, so nulls and
 * any string formats pass through unchanged.
 */
package com.valsario.jianyitong.ui.personalfile.model;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * The nested objects are stored by reference, so changing a Relation or ArchivesDto after passing
 * it in also changes what this bean holds.
 */
@Keep
public class PersonFileEditBean {
    /**
     * Static hook field of the Robust patching library, repeated in each class here; no code in
     * this file reads or writes it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ArchivesDto userArchivesDto;

    private Relation userSocialRelation;

    /**
     * Both are kept as single String values, not as lists; this class neither parses nor joins
     * them, so whatever format the caller chose goes out as is.
     */
    private String ueList;
    private String ufList;


    public int getDelDiplomaFileId() {
        return delDiplomaFileId;
    }

    public void setDelDiplomaFileId(int delDiplomaFileId) {
        this.delDiplomaFileId = delDiplomaFileId;
    }

    /**
     * Declared below its accessors, which Java allows; as an int it is never null, so a caller
     * must always pass some number, and this class gives no special meaning to 0.
     */
    private int delDiplomaFileId;

    public String getUfList() {
        return ufList;
    }

    public void setUfList(String ufList) {
        this.ufList = ufList;
    }

    /**
     * Parameter order differs from field order: relation comes first and archives third, and
     * ueList and ufList are both Strings at positions two and four, so swapping them compiles
     * without any error.
     */
    public PersonFileEditBean(Relation userSocialRelation, String ueList, ArchivesDto userArchivesDto, String ufList, int delDiplomaFileId) {
        this.userSocialRelation = userSocialRelation;
        this.ueList = ueList;
        this.userArchivesDto = userArchivesDto;
        this.ufList = ufList;
        this.delDiplomaFileId = delDiplomaFileId;
    }

    public String getUeList() {
        return ueList;
    }

    public void setUeList(String ueList) {
        this.ueList = ueList;
    }

    public ArchivesDto getUserArchivesDto() {
        return userArchivesDto;
    }

    public void setUserArchivesDto(ArchivesDto userArchivesDto) {
        this.userArchivesDto = userArchivesDto;
    }

    public Relation getUserSocialRelation() {
        return userSocialRelation;
    }

    public void setUserSocialRelation(Relation userSocialRelation) {
        this.userSocialRelation = userSocialRelation;
    }

    /**
     * Contact and social details, all Strings; the constructor takes seven String arguments in a
     * row, so the compiler cannot catch two of them being passed in the wrong order.
     */
    @Keep
    public static class Relation {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String politicsStatus;
        private String postalCode;
        private String email;
        private String userMobile;
        private String domicilePlace;
        private String maritalStatus;
        private String userAddress;

        public Relation(String politicsStatus, String postalCode, String email, String userMobile,
                        String domicilePlace, String maritalStatus, String userAddress) {

            this.politicsStatus = politicsStatus;
            this.postalCode = postalCode;
            this.email = email;
            this.userMobile = userMobile;
            this.domicilePlace = domicilePlace;
            this.maritalStatus = maritalStatus;
            this.userAddress = userAddress;
        }

        public String getDomicilePlace() {
            return domicilePlace;
        }

        public void setDomicilePlace(String domicilePlace) {
            this.domicilePlace = domicilePlace;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getMaritalStatus() {
            return maritalStatus;
        }

        public void setMaritalStatus(String maritalStatus) {
            this.maritalStatus = maritalStatus;
        }

        public String getPoliticsStatus() {
            return politicsStatus;
        }

        public void setPoliticsStatus(String politicsStatus) {
            this.politicsStatus = politicsStatus;
        }

        public String getPostalCode() {
            return postalCode;
        }

        public void setPostalCode(String postalCode) {
            this.postalCode = postalCode;
        }

        public String getUserAddress() {
            return userAddress;
        }

        public void setUserAddress(String userAddress) {
            this.userAddress = userAddress;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }
    }

    /**
     * Identity document data; birthday and the two validity dates are plain Strings with no format
     * check, and sex is an int whose values this class does not interpret.
     */
    @Keep
    public static class ArchivesDto {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int userId;
        private String identityName;
        private String birthday;
        private String identityAddress;
        private int  sex;
        private String endValidDate;
        private String identityCard;
        private String nation;
        private String startValidDate;
        private String licenceIssuingAuthority;

        /**
         * Parameter order does not follow field order (nation first, userId third, sex ninth), and
         * eight of the ten parameters are Strings, so a misplaced date or name compiles without
         * error; check each position against this signature when calling.
         */
        public ArchivesDto(String nation, String endValidDate, int userId,
                           String startValidDate, String identityName, String birthday,
                           String identityCard, String identityAddress, int sex,
                           String licenceIssuingAuthority) {

            this.nation = nation;
            this.endValidDate = endValidDate;
            this.userId = userId;
            this.startValidDate = startValidDate;
            this.identityName = identityName;
            this.birthday = birthday;
            this.identityCard = identityCard;
            this.identityAddress = identityAddress;
            this.sex = sex;
            this.licenceIssuingAuthority = licenceIssuingAuthority;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getEndValidDate() {
            return endValidDate;
        }

        public void setEndValidDate(String endValidDate) {
            this.endValidDate = endValidDate;
        }

        public String getIdentityAddress() {
            return identityAddress;
        }

        public void setIdentityAddress(String identityAddress) {
            this.identityAddress = identityAddress;
        }

        public String getIdentityCard() {
            return identityCard;
        }

        public void setIdentityCard(String identityCard) {
            this.identityCard = identityCard;
        }

        public String getIdentityName() {
            return identityName;
        }

        public void setIdentityName(String identityName) {
            this.identityName = identityName;
        }

        public String getLicenceIssuingAuthority() {
            return licenceIssuingAuthority;
        }

        public void setLicenceIssuingAuthority(String licenceIssuingAuthority) {
            this.licenceIssuingAuthority = licenceIssuingAuthority;
        }

        public String getNation() {
            return nation;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getStartValidDate() {
            return startValidDate;
        }

        public void setStartValidDate(String startValidDate) {
            this.startValidDate = startValidDate;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

}
