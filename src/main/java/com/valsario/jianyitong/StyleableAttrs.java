/*
 * The styleable array MyCustomLoadingView reads, under the name it imports; the field is R's value.
 */
package com.valsario.jianyitong;

public final class StyleableAttrs {
    public static final int[] MyCustomLoadingView = R.styleable.MyCustomLoadingView;
}
