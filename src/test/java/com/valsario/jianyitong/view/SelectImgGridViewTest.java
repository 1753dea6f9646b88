/*
 * Sets up an add-type grid with four pictures and a limit of four. It then simulates a tap on the
 * first cell's delete icon by calling onItemChildClick with a view that carries the imgDelete id.
 */
package com.valsario.jianyitong.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The diary form's picture grid (AddJournalActivity.setupPicGrid): deleting a merged picture lowers the
// limit and the listener calls removeFullAddButton, so a full grid loses its add cell.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SelectImgGridViewTest {

    @Test
    public void deletingAPictureThatLowersTheLimitRemovesTheAddCell() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SelectImgGridView grid = new SelectImgGridView(activity);
        grid.setupGrid(SelectImgGridView.TYPE_ADD, Arrays.asList("a.jpg", "b.jpg", "c.jpg", "d.jpg"));
        grid.setSelectImgMaxCount(4);
        grid.setListener(files -> {
            grid.setSelectImgMaxCount(3);
            grid.removeFullAddButton();
        });
        View delete = new View(activity);
        delete.setId(R.id.imgDelete);

        // Position 0 holds a.jpg, so a.jpg is the picture removed.
        grid.onItemChildClick(null, delete, 0);

        assertEquals(Arrays.asList("b.jpg", "c.jpg", "d.jpg"), grid.getSelectPics());
        // Three pictures against a limit of three leave no room, so a count of four would mean the
        // add cell survived.
        assertEquals(3, ((RecyclerView) grid.findViewById(R.id.mImgGridRecyclerView)).getAdapter().getItemCount());
    }
}
