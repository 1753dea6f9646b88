/*
 * Holds a list of metadata entries. Each DataBean names one field by id and key and carries its
 * type and its value, either as one string or as a list of strings. It also carries a list of
 * options. Each option is a TableMetadataOptionListBean that repeats a metadataId, which links it
 * to the entry level. All three types only store and return values. Each toString prints its list
 * through the next level's toString, so printing a TemplateBean prints every entry and option.
 */
package com.valsario.jianyitong.model;

import java.io.Serializable;
import java.util.List;

public class TemplateBean extends BaseResultModel implements Serializable{

    /**
     * Null until setData is called; toString then prints data=null rather than failing.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the list itself, so later changes to the caller's list show up here.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "TemplateBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean implements Serializable {

        /**
         * The id that an option's metadataId refers to; nothing here checks that the two match.
         */
        private int metadataId;
        private String metadataKey;
        private int metadataType;
        private int fileId;
        /**
         * dataValue and dataValueList are stored side by side. Nothing here decides which one
         * applies for a given metadataType, so callers must choose.
         */
        private String dataValue;
        private List<String> dataValueList;
        private int dataId;
        /**
         * Null when never set. The getter returns the same list, so edits made through it are seen
         * here.
         */
        private List<TableMetadataOptionListBean> tableMetadataOptionList;

        public int getMetadataId() {
            return metadataId;
        }

        public void setMetadataId(int metadataId) {
            this.metadataId = metadataId;
        }

        public String getMetadataKey() {
            return metadataKey;
        }

        public void setMetadataKey(String metadataKey) {
            this.metadataKey = metadataKey;
        }

        public int getMetadataType() {
            return metadataType;
        }

        public void setMetadataType(int metadataType) {
            this.metadataType = metadataType;
        }

        public int getFileId() {
            return fileId;
        }

        public void setFileId(int fileId) {
            this.fileId = fileId;
        }

        public String getDataValue() {
            return dataValue;
        }

        public void setDataValue(String dataValue) {
            this.dataValue = dataValue;
        }

        public List<String> getDataValueList() {
            return dataValueList;
        }

        public void setDataValueList(List<String> dataValueList) {
            this.dataValueList = dataValueList;
        }

        public int getDataId() {
            return dataId;
        }

        public void setDataId(int dataId) {
            this.dataId = dataId;
        }

        public List<TableMetadataOptionListBean> getTableMetadataOptionList() {
            return tableMetadataOptionList;
        }

        public void setTableMetadataOptionList(List<TableMetadataOptionListBean> tableMetadataOptionList) {
            this.tableMetadataOptionList = tableMetadataOptionList;
        }

        /**
         * Prints the option list by calling each option's toString, so one call shows the whole
         * entry.
         */
        @Override
        public String toString() {
            return "Funds{" +
                    "metadataId=" + metadataId +
                    ", metadataKey='" + metadataKey + '\'' +
                    ", metadataType=" + metadataType +
                    ", fileId=" + fileId +
                    ", dataValue='" + dataValue + '\'' +
                    ", dataValueList=" + dataValueList +
                    ", dataId=" + dataId +
                    ", tableMetadataOptionList=" + tableMetadataOptionList +
                    '}';
        }

        /**
         * Static nested, so options can be created on their own. Each one holds an option id, a
         * name and a metadataId, all set through plain setters.
         */
        public static class TableMetadataOptionListBean implements Serializable {

            private int metadataOptionId;
            private String metadataOptionName;
            private int metadataId;

            public int getMetadataOptionId() {
                return metadataOptionId;
            }

            public void setMetadataOptionId(int metadataOptionId) {
                this.metadataOptionId = metadataOptionId;
            }

            public String getMetadataOptionName() {
                return metadataOptionName;
            }

            public void setMetadataOptionName(String metadataOptionName) {
                this.metadataOptionName = metadataOptionName;
            }

            public int getMetadataId() {
                return metadataId;
            }

            public void setMetadataId(int metadataId) {
                this.metadataId = metadataId;
            }

            @Override
            public String toString() {
                return "TableMetadataOptionListBean{" +
                        "metadataOptionId=" + metadataOptionId +
                        ", metadataOptionName='" + metadataOptionName + '\'' +
                        ", metadataId=" + metadataId +
                        '}';
            }
        }
    }
}
