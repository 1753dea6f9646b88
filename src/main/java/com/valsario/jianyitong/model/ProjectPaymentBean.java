/*
 * Two mutable filter holders with public fields; pageIndex starts at 1, FilterDetailsBean's status
 * starts at 100, and as inner classes both need a ProjectPaymentBean instance to construct.
 */
package com.valsario.jianyitong.model;

public class ProjectPaymentBean {
    public class FilterPersonBean {
        public String userName;
        public int pageIndex=1;
    }
    public class FilterDetailsBean {
        public int status=100;
        public String startTime;
        public String endTime;
        public String userName;
        public int pageIndex=1;
        public String amountA;
        public String amountB;
    }
}
