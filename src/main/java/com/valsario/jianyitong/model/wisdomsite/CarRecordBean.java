/*
 * Holds one page of vehicle entry and exit counts: overall in and out totals, paging data in a
 * PageBean, and one DataList row per vehicle with its own counts. Values are only stored and
 * returned, never computed. A key left out of the source leaves its int at 0 and its object or
 * list at null.
 */
package com.valsario.jianyitong.model.wisdomsite;

import java.util.List;

/**
 * 进出人及车辆记录
 */
public class CarRecordBean {

    /**
     * data : [{"enter":265,"goOut":10,"vehicleId":10,"vehicleNumber":"..."},{"enter":9,"goOut":1,"vehicleId":8,
     * "vehicleNumber":"..."}]
     * in : 73
     * out : 0
     * page : {"pageIndex":1,"pageSize":5,"totalPageCount":1,"totalRows":5}
     */

    private int in;
    private int out;
    private PageBean page;
    /**
     * Stays null if never set, so iterate only after a null check.
     */
    private List<DataList> data;

    public List<DataList> getData() {
        return data;
    }

    public int getIn() {
        return in;
    }

    public int getOut() {
        return out;
    }

    public PageBean getPage() {
        return page;
    }

    public void setData(List<DataList> data) {
        this.data = data;
    }

    public void setIn(int in) {
        this.in = in;
    }

    public void setOut(int out) {
        this.out = out;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    /**
     * Per-vehicle row; as a non-static inner class, each instance is tied to an enclosing
     * CarRecordBean.
     */
    public class DataList{

        /**
         * enter : 265
         * goOut : 10
         * vehicleId : 10
         */

        private int enter;
        private int goOut;
        private int vehicleId;
        /**
         * Plate text, the only non-numeric column; it is missing from the key list just above,
         * though the outer sample includes it.
         */
        private String vehicleNumber;

        public int getEnter() {
            return enter;
        }

        public int getGoOut() {
            return goOut;
        }

        public int getVehicleId() {
            return vehicleId;
        }

        public String getVehicleNumber() {
            return vehicleNumber;
        }

        public void setEnter(int enter) {
            this.enter = enter;
        }

        public void setGoOut(int goOut) {
            this.goOut = goOut;
        }

        public void setVehicleId(int vehicleId) {
            this.vehicleId = vehicleId;
        }

        public void setVehicleNumber(String vehicleNumber) {
            this.vehicleNumber = vehicleNumber;
        }
    }
}
