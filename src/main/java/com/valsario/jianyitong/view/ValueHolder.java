/*
 * Plain mutable pair of a colour int and a float ratio, with no behaviour.
 */
package com.valsario.jianyitong.view;

public class ValueHolder {
    public int color;
    public float ratio;
}
