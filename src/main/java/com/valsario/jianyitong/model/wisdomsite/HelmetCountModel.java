/*
 * Holds helmet totals as three ints, for all, offline and online helmets, each 0 until set.
 * Nothing here checks that offline plus online equals the total.
 */
package com.valsario.jianyitong.model.wisdomsite;

import com.valsario.jianyitong.model.BaseResultModel;

public class HelmetCountModel extends BaseResultModel {

    private int allHelmet;
    private int offline;
    private int online;

    public int getAllHelmet() {
        return allHelmet;
    }

    public void setAllHelmet(int allHelmet) {
        this.allHelmet = allHelmet;
    }

    public int getOffline() {
        return offline;
    }

    public void setOffline(int offline) {
        this.offline = offline;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }
}
