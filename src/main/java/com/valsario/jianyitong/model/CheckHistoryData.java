/*
 * Holds one check history record in public fields and is Serializable, with no methods.
 */
package com.valsario.jianyitong.model;

import java.io.Serializable;

public class CheckHistoryData implements Serializable {

    public String content;
    public long organizeDate;
    public String organizeUserName;
    public int resultType;
    public String typeName;
    public String userName;

}
