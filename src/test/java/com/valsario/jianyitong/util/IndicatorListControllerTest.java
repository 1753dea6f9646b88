/*
 * Builds an IndicatorListController over strings, binds it to a MagicIndicator set as the
 * activity's content, and adds three levels. The callback uses each item as its tab title and logs
 * clicks as "index:item", or as "header". Tab views are collected by walking the view tree for
 * SimplePagerTitleView, so the checks depend on the navigator creating those views. Selection is
 * read from the text colour: green_500 for the selected tab and gray_2 for the others.
 */
package com.valsario.jianyitong.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valsario.jianyitong.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// The level tabs of the warehouse screens (ManageUnitActivity, ManageSortActivity...): the controller
// builds a MagicIndicator tab per item and a trailing "全部" tab, selects the trailing one, and a tap
// on an item tab cuts the levels below it and reports the level above.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IndicatorListControllerTest {

    @Test
    public void buildsATabPerItemAndATapCutsTheLevelsBelow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> clicked = new ArrayList<>();
        IndicatorListController<String> controller = new IndicatorListController<>(activity, "全部", new IndicatorListController.TabCallback<String>() {
            @Override
            public String getItemTitle(String data) {
                return data;
            }

            @Override
            public void onItemClick(String data, int index) {
                clicked.add(index + ":" + data);
            }

            @Override
            public void onHeaderClick() {
                clicked.add("header");
            }
        });
        MagicIndicator indicator = new MagicIndicator(activity);
        activity.setContentView(indicator);
        controller.bindIndicator(indicator);

        controller.addItems(Arrays.asList("材料库", "钢材", "螺纹钢"), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15)); // the delayed selection

        List<TextView> tabs = titles(indicator, new ArrayList<TextView>());
        assertEquals(Arrays.asList("材料库", "钢材", "螺纹钢", "全部"), texts(tabs));
        int selected = ContextCompat.getColor(activity, R.color.green_500);
        // After the add, the trailing tab at index 3 of four is the selected one.
        assertEquals(selected, tabs.get(3).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(activity, R.color.gray_2), tabs.get(0).getCurrentTextColor());

        // Tapping 螺纹钢 at index 2 cuts that level and those below it, so the callback gets the
        // level above it: index 1, 钢材.
        tabs.get(2).performClick();
        // Lets anything the tap posted to the main looper run before the tabs are read again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15));

        assertEquals(Arrays.asList("1:钢材"), clicked);
        // The tabs are collected afresh because the earlier list holds the views from before the
        // tap.
        tabs = titles(indicator, new ArrayList<TextView>());
        assertEquals(Arrays.asList("材料库", "钢材", "全部"), texts(tabs));
        // The trailing 全部 tab, now at index 2, is selected again.
        assertEquals(selected, tabs.get(2).getCurrentTextColor());
    }

    /**
     * A depth-first walk that appends every SimplePagerTitleView under view to found, in child
     * order, and returns found. The children of a title view are not searched.
     */
    private static List<TextView> titles(View view, List<TextView> found) {
        if (view instanceof SimplePagerTitleView) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                titles(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    private static List<String> texts(List<TextView> tabs) {
        List<String> texts = new ArrayList<>();
        for (TextView tab : tabs) {
            texts.add(tab.getText().toString());
        }
        return texts;
    }
}
