/*
 * The user's role in the labour system; getValue is the userRoleType number the server sends for
 * it and the number ShareData stores.
 */
package com.valsario.jianyitong.model.laborSystem;

public enum LaborRole {
    WORKER(1),
    TEAM_LEADER(2),
    LABOR_COMPANY(3),
    BUILDING_COMPANY(4);

    private final int value;

    LaborRole(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
