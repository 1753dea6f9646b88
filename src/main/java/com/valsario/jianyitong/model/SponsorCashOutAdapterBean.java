/*
 * A title paired with a money amount, both settable and readable.
 */
package com.valsario.jianyitong.model;

public class SponsorCashOutAdapterBean {

    /**
     * Stored as a double, so it reads as 0 until setMoney is called.
     */
    private double money;
    private String title;

    public void setMoney(double money) {
        this.money = money;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getMoney() {
        return money;
    }

    public String getTitle() {
        return title;
    }
}
