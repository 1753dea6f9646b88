/*
 * Holds paging and filter values as public mutable fields. The defaults are index 1, page size 20
 * and the current year; projectId starts at 0 and the String fields start null.
 */
package com.valsario.jianyitong.model;

import com.valsario.jianyitong.util.CommonUtils;

public class FundsManagementData {
    public int index = 1;
    public int pageSize = 20;
    public long projectId;
    /**
     * Evaluated once per new instance. Integer.parseInt throws NumberFormatException if
     * getCurrentYear returns non-numeric text.
     */
    public int year = Integer.parseInt(CommonUtils.getCurrentYear());
    public String month;
    public int type = 2;
    public int projectCompanyRefType = 0;
    public String startDay;
    public String endDay;
}
