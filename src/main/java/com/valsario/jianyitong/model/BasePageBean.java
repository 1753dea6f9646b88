/*
 * Paging block of a list reply, filled by Gson (fields) or fastjson (setters): the page index and
 * size, the page and record totals, and whether this is the first or the last page.
 */
package com.valsario.jianyitong.model;

public class BasePageBean {

    private boolean ifFirstPage;
    private boolean ifLastPage;
    private int pageIndex;
    private int pageSize;
    private int pageTotal;
    private int recordTotal;

    public boolean isIfFirstPage() {
        return ifFirstPage;
    }

    public boolean isIfLastPage() {
        return ifLastPage;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageTotal() {
        return pageTotal;
    }

    public int getRecordTotal() {
        return recordTotal;
    }

    public void setIfFirstPage(boolean ifFirstPage) {
        this.ifFirstPage = ifFirstPage;
    }

    public void setIfLastPage(boolean ifLastPage) {
        this.ifLastPage = ifLastPage;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageTotal(int pageTotal) {
        this.pageTotal = pageTotal;
    }

    public void setRecordTotal(int recordTotal) {
        this.recordTotal = recordTotal;
    }
}
