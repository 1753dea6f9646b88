/*
 * Supplies the current year and month as strings, and enlarges the wheel item whose text matches a
 * selection while resetting all the others. Both highlightSelected overloads walk the adapter's
 * item views and apply either selectedTextSize or normalTextSize. These sizes are public static
 * fields, so changing them affects every later call.
 */
package com.valsario.jianyitong.util;

import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.adapter.StringWheelAdapter;
import com.valsario.jianyitong.view.wheelview.AbstractWheelAdapter;

import java.util.ArrayList;
import java.util.Calendar;

public class CalendarTextUtil {

    /**
     * Passed to TextView.setTextSize(float), which reads the value as sp.
     */
    public static int selectedTextSize = 17;
    public static int normalTextSize = 15;


    public static ChangeQuickRedirect changeQuickRedirect;

    // 获取当前年
    public static String getCurrentYear() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 20281, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 20281, null, String.class);
        }
        // Concatenating with an empty string turns the int year into text.
        return Calendar.getInstance().get(Calendar.YEAR) + "";
    }

    // 获取当前月
    public static String getCurrentMonth() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 20282, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 20282, null, String.class);
        }
        // Calendar.MONTH counts from 0, so 1 is added. The first month therefore yields "1", with
        // no leading zero.
        return (Calendar.getInstance().get(Calendar.MONTH) + 1) + "";
    }


    /**
     * Every item view must be a TextView, or the cast throws. Matching uses exact string equality,
     * so "05" does not match "5", and every item whose text equals the selection is enlarged.
     * selectedItemText must not be null.
     */
    public static void highlightSelected(String selectedItemText, StringWheelAdapter wheelAdapter) {
        if (PatchProxy.isSupport(new Object[]{selectedItemText, wheelAdapter}, null, changeQuickRedirect, true, 20283, new Class[]{String.class, StringWheelAdapter.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{selectedItemText, wheelAdapter}, null, changeQuickRedirect, true, 20283, new Class[]{String.class, StringWheelAdapter.class}, Void.TYPE);
            return;
        }
        ArrayList<View> views = wheelAdapter.getItemViews();
        int count = views.size();
        for (int i = 0; i < count; i++) {
            TextView textView = (TextView) views.get(i);
            String itemText = textView.getText().toString();
            if (selectedItemText.equals(itemText)) {
                textView.setTextSize(selectedTextSize);
            } else {
                textView.setTextSize(normalTextSize);
            }
        }
    }

    /**
     * Performs the same walk for an AbstractWheelAdapter.
     */
    public static void highlightSelected(String selectedItemText, AbstractWheelAdapter wheelAdapter) {
        if (PatchProxy.isSupport(new Object[]{selectedItemText, wheelAdapter}, null, changeQuickRedirect, true, 20284, new Class[]{String.class, AbstractWheelAdapter.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{selectedItemText, wheelAdapter}, null, changeQuickRedirect, true, 20284, new Class[]{String.class, AbstractWheelAdapter.class}, Void.TYPE);
            return;
        }
        ArrayList<View> views = wheelAdapter.getItemViews();
        int count = views.size();
        for (int i = 0; i < count; i++) {
            TextView textView = (TextView) views.get(i);
            String itemText = textView.getText().toString();
            if (selectedItemText.equals(itemText)) {
                textView.setTextSize(selectedTextSize);
            } else {
                textView.setTextSize(normalTextSize);
            }
        }
    }

    public static void updateTextSize(String selectedItemText, StringWheelAdapter wheelAdapter) {
        highlightSelected(selectedItemText, wheelAdapter);
    }

    public static void updateTextSelection(String selectedItemText, StringWheelAdapter wheelAdapter) {
        highlightSelected(selectedItemText, wheelAdapter);
    }

    public static void highlightItem(String selectedItemText, StringWheelAdapter wheelAdapter) {
        highlightSelected(selectedItemText, wheelAdapter);
    }
}
