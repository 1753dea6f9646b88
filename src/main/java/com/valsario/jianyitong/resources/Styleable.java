/*
 * The styleable array CircleImageView reads, under the name it imports; the field is R's value.
 */
package com.valsario.jianyitong.resources;

import com.valsario.jianyitong.R;

public final class Styleable {
    public static final int[] CircleImageView = R.styleable.CircleImageView;
}
