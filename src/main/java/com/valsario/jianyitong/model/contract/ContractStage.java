package com.valsario.jianyitong.model.contract;

/**
 * One stage tab of the contract list: its id (1 archive, 2 presentation, 3 change, 4 claim,
 * 5 settlement) and its title.
 */
public class ContractStage {

    private int id;
    private String name;

    public ContractStage(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
