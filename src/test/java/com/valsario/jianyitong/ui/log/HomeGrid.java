package com.valsario.jianyitong.ui.log;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.index.company.JobRun;
import com.valsario.jianyitong.ui.main.MainActivity;

import org.robolectric.Robolectric;

// Starts the main screen for the stored login and taps a home grid cell by its name, as a user
// does; gives the intent that the tap starts for the module.
public final class HomeGrid {
    private HomeGrid() {
    }

    public static Intent open(String name, Class<?> module) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pages = main.findViewById(R.id.homeViewPager);
        for (int p = 0; p < pages.getAdapter().getCount(); p++) {
            pages.setCurrentItem(p, false);
            shadowOf(Looper.getMainLooper()).idle();
            for (int c = 0; c < pages.getChildCount(); c++) {
                GridView grid = pages.getChildAt(c).findViewById(R.id.gridView);
                for (int i = 0; i < grid.getChildCount(); i++) {
                    View cell = grid.getChildAt(i).findViewById(R.id.name);
                    if (((TextView) cell).getText().toString().equals(name)) {
                        ((View) cell.getParent()).performClick();
                        return JobRun.started(main, module);
                    }
                }
            }
        }
        throw new AssertionError("no cell " + name);
    }
}
