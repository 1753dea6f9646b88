/*
 * Plain mutable pair of a count and a float ratio, with no behaviour.
 */
package com.valsario.jianyitong.view;

public class ValueHolder {
    public int count;
    public float ratio;
}
