/*
 * Describes one kind of personnel qualification certificate and the levels available under it, as
 * a plain Serializable holder whose setters store values and whose getters return them. Each
 * PersonAptitude owns a list of CertificateLevelList entries, and each entry repeats the
 * certificate id and name next to its own level data. The only logic is in getLetter, which turns
 * a missing letter into an empty string so callers can compare or group by it without a null
 * check.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

/**
 *  人员资质
 */
public class PersonAptitude implements Serializable {
    /**
     * Static hook shared by all instances; because it is static, it is not part of the serialized
     * form.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Typed as Object, so whatever value the source supplies is kept as is, and callers must check
     * its runtime type before casting.
     */
    private Object certificateDescription;
    private int certificateId;
    private String certificateName;
    private String certificateType;
    /**
     * firstCapital and letter are separate fields; nothing here fills either one from the other or
     * from certificateName.
     */
    private String firstCapital;
    private int type;
    /**
     * Stored and returned by reference with no copy, and null when absent; CertificateLevelList
     * must stay Serializable, or serializing this object fails on this field.
     */
    private List<CertificateLevelList> certificateLevelList;
    private String letter;

    public Object getCertificateDescription() {
        return certificateDescription;
    }

    public void setCertificateDescription(Object certificateDescription) {
        this.certificateDescription = certificateDescription;
    }

    public int getCertificateId() {
        return certificateId;
    }

    public void setCertificateId(int certificateId) {
        this.certificateId = certificateId;
    }

    public String getCertificateName() {
        return certificateName;
    }

    public void setCertificateName(String certificateName) {
        this.certificateName = certificateName;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public String getFirstCapital() {
        return firstCapital;
    }

    public void setFirstCapital(String firstCapital) {
        this.firstCapital = firstCapital;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<CertificateLevelList> getCertificateLevelList() {
        return certificateLevelList;
    }

    public void setCertificateLevelList(List<CertificateLevelList> certificateLevelList) {
        this.certificateLevelList = certificateLevelList;
    }

    public String getLetter() {
        // Null becomes "", so a sort or grouping by letter never meets null; an explicitly set
        // empty string also comes back as "", so callers cannot tell the two cases apart.
        return letter==null?"":letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    /**
     * One level within the certificate; its certificateId is stored on its own and is never
     * checked against the owning PersonAptitude.
     */
    public static class CertificateLevelList implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int certificateId;
        private String certificateName;
        private int levelId;
        /**
         * Like certificateDescription, held as Object, with its runtime type left for the caller
         * to check.
         */
        private Object levelDescription;
        private String operation;
        /**
         * number and sortValue default to 0 when unset, and this class never orders the level list
         * by sortValue.
         */
        private int number;
        private int sortValue;
        private String levelName;

        public int getCertificateId() {
            return certificateId;
        }

        public void setCertificateId(int certificateId) {
            this.certificateId = certificateId;
        }

        public String getCertificateName() {
            return certificateName;
        }

        public void setCertificateName(String certificateName) {
            this.certificateName = certificateName;
        }

        public int getLevelId() {
            return levelId;
        }

        public void setLevelId(int levelId) {
            this.levelId = levelId;
        }

        public Object getLevelDescription() {
            return levelDescription;
        }

        public void setLevelDescription(Object levelDescription) {
            this.levelDescription = levelDescription;
        }

        public String getOperation() {
            return operation;
        }

        public void setOperation(String operation) {
            this.operation = operation;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getSortValue() {
            return sortValue;
        }

        public void setSortValue(int sortValue) {
            this.sortValue = sortValue;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }
    }
}
