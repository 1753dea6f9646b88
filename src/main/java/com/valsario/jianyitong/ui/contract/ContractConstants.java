/*
 * Integer type codes; ContractInfoLoader picks its endpoint from these.
 */
package com.valsario.jianyitong.ui.contract;

public class ContractConstants {
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;
    public static final int TYPE_THIRD = 3;
}
