/*
 * Vertical LinearLayoutManager for lists nested in a scrolling parent: a LinearLayoutManager
 * measures every item, so a RecyclerView with wrap_content takes the full height of its list.
 * Callers subclass it to turn off its own scrolling.
 */
package com.valsario.jianyitong.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
