/*
 * Pairs a metadata id with its value as a String and implements Serializable, so instances can go
 * through standard Java serialization. toString gives both, quoting the value, e.g.
 * TableData{metadataId=3, dataValue='abc'}.
 */
package com.valsario.jianyitong.model;

import java.io.Serializable;

public class TableData implements Serializable {

    private int metadataId;
    private String dataValue;

    public String getDataValue() {
        return dataValue;
    }

    public void setDataValue(String dataValue) {
        this.dataValue = dataValue;
    }

    public void setMetadataId(int metadataId) {
        this.metadataId = metadataId;
    }

    public int getMetadataId() {
        return metadataId;
    }

    @Override
    public String toString() {
        return "TableData{" +
                "metadataId=" + metadataId +
                ", dataValue='" + dataValue + '\'' +
                '}';
    }
}
