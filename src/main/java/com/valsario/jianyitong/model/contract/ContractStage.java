package com.valsario.jianyitong.model.contract;

/**
 * One tab of the contract list: its stage id (1 archives, 2 handover, 3 change, 4 claim,
 * 5 settlement), which picks the list presenter, and its name, which the list shows as its title.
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
