/*
 * Bundles public fields for a person, project and period, with status defaulting to 0 and paging
 * to page 1 of 20 rows.
 */
package com.valsario.jianyitong.model;

public class FundingPersonDetailsBean {

        public String amountA;
        public String amountB;
        public String month;
        public long projectId;
        public int status = 0;
        public int userId;
        public String startTime;
        public String userName;
        public String endTime;
        public int pageSize = 20;
        public int pageIndex = 1;


}
