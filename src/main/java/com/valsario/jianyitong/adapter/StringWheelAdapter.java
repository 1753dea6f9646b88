/*
 * A wheel-picker adapter backed by a list of strings. The base AbstractWheelAdapter receives the
 * item_wheelview layout and the range values. This class supplies the item count and the text for
 * each index, both read from the list it holds.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.wheelview.AbstractWheelAdapter;

import java.util.ArrayList;

/**
 * Wheel adapter implementation
 *
 */
public class StringWheelAdapter extends AbstractWheelAdapter {

	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * This is the caller's list, not a copy. getItemsCount and getItemText both read it, so
	 * changes to it change what the wheel shows.
	 */
	ArrayList<String> items;
	/**
	 * Constructor
	 * @param context the current context
	 * @param items the items
	 */
	public StringWheelAdapter(Context context,ArrayList<String> items, int minValue, int maxValue, int currentItem) {
		// The layout, minValue, maxValue and currentItem go to the base class. This class uses
		// none of them itself.
		super(context, R.layout.item_wheelview, 0,minValue,maxValue, currentItem);
        this.items = items;
        setItemTextResource(R.id.tempValue);
	}

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index), cachedView, parent}, this, changeQuickRedirect, false, 428, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(index), cachedView, parent}, this, changeQuickRedirect, false, 428, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        // Adds nothing to the base behaviour beyond the patch check.
        return super.getItem(index, cachedView, parent);
	}

	@Override
	public int getItemsCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 429, null, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 429, null, Integer.TYPE)).intValue();
        }
        // The count comes from the list size alone, independent of the minValue and maxValue given
        // to the constructor.
        return this.items.size();
    }

    @Override
    public CharSequence getItemText(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 430, new Class[]{Integer.TYPE}, CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 430, new Class[]{Integer.TYPE}, CharSequence.class);
        }
        // Appending "" turns the entry into text, so a null entry shows as the string "null"
        // instead of throwing.
        return items.get(index) + "";
    }
}
