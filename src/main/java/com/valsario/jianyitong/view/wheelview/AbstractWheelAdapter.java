/*
 * Base adapter for WheelView items: each item is the itemResource layout (or a plain TextView when
 * it is 0) whose text view (itemTextResource, or the root) shows getItemText(index), at maxTextSize
 * for the item at currentItem and minTextSize for the others. Every view handed out is kept in
 * getItemViews, so callers can re-size the texts after the selection moves.
 */
package com.valsario.jianyitong.view.wheelview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public abstract class AbstractWheelAdapter {

    protected final Context context;
    private final int itemResource;
    private int itemTextResource;
    private final int currentItem;
    private final int maxTextSize;
    private final int minTextSize;
    private final ArrayList<View> itemViews = new ArrayList<>();

    protected AbstractWheelAdapter(Context context, int itemResource, int itemTextResource, int currentItem, int maxTextSize, int minTextSize) {
        this.context = context;
        this.itemResource = itemResource;
        this.itemTextResource = itemTextResource;
        this.currentItem = currentItem;
        this.maxTextSize = maxTextSize;
        this.minTextSize = minTextSize;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    public void setItemTextResource(int itemTextResource) {
        this.itemTextResource = itemTextResource;
    }

    public ArrayList<View> getItemViews() {
        return itemViews;
    }

    public View getItem(int index, View cachedView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        View view = cachedView;
        if (view == null) {
            view = itemResource == 0 ? new TextView(context)
                    : LayoutInflater.from(context).inflate(itemResource, parent, false);
        }
        TextView textView = (TextView) (itemTextResource == 0 ? view : view.findViewById(itemTextResource));
        textView.setText(getItemText(index));
        textView.setTextSize(index == currentItem ? maxTextSize : minTextSize);
        if (!itemViews.contains(textView)) {
            itemViews.add(textView);
        }
        return view;
    }
}
