/*
 * Opens the examine-station screen with a title extra and checks that the same text appears both
 * in the title bar and as the first row of the path list.
 */
package com.valsario.jianyitong.ui.index.projectPerson.roadWork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.index.company.JobRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExamineStationActivityTest {
    @Test
    public void showsTheTitleItIsOpenedWithInTheBarAndAsTheRootOfThePath() throws Exception {
        ExamineStationActivity screen = JobRun.start(ExamineStationActivity.class, new Intent().putExtra("title", "项目经理"));

        assertNotNull(JobRun.withText(screen.findViewById(R.id.titleView), "项目经理"));
        // Row 0 of recyclerView1 is the root of the path; no backend reply is stubbed here, so
        // that row's itemName can only come from the intent's title extra.
        TextView root = JobRun.row((RecyclerView) screen.findViewById(R.id.recyclerView1), 0).findViewById(R.id.itemName);
        assertEquals("项目经理", root.getText().toString());
    }
}
