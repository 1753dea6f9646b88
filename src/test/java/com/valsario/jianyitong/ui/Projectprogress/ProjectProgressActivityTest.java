/*
 * Exercises the progress list screen and the task tree it opens, against canned replies. The first
 * test checks a row's completion text, the exact fields of the list request, that the second tab
 * asks for another project type, and that a tapped row opens the analysis screen whose request and
 * second row match the nested task reply. The second test recreates the screen and checks that it
 * keeps one fragment per tab and that the restored tab fetches its list again. Lists are measured
 * and laid out by hand before their rows are read.
 */
package com.valsario.jianyitong.ui.Projectprogress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.index.document.progress.ProjectProgressAnalyticalActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// Job 22: the progress module lists the projects under construction (and, on its other tab, the
// finished ones) with their completion; a project opens its task tree with the tasks' progress.
@RunWith(RobolectricTestRunner.class)
public class ProjectProgressActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsTheProjectsProgressAndOpensItsTaskTree() throws Exception {
        // actualProcess 35.5 appears in the row with two decimals, as 35.50.
        backend.reply("project/selectProjectProgressList.json", "{\"code\":1,\"page\":{\"pageIndex\":1,\"pageTotal\":1,"
                + "\"ifLastPage\":true},\"data\":[{\"projectId\":501,\"projectName\":\"锦江花园一期\",\"projectType\":1,"
                + "\"estimateBeginDate\":\"2024-01-01\",\"estimateEndDate\":\"2024-12-31\",\"actualProcess\":35.5}]}");
        // One top-level task with one child. The analysis list is expected to show both, with the
        // child at position 1.
        backend.reply("projectQuest/501/getQuestTree.json", "{\"code\":1,\"data\":{\"questTemplateTreeQueue\":[{\"projectQuest\":"
                + "{\"questId\":1,\"questName\":\"主体结构\",\"questLevel\":1,\"questStatus\":1,\"projectId\":501},\"questTemplateTreeQueue\":"
                + "[{\"projectQuest\":{\"questId\":2,\"questName\":\"一层楼板\",\"questLevel\":2,\"questStatus\":0,\"projectId\":501,"
                + "\"parentQuestId\":1},\"questTemplateTreeQueue\":[]}]}]}}");
        backend.reply("projectQuest/501/getQuestPmgressbar.json", "{\"code\":1,\"data\":[{\"questId\":1,\"planStartTime\":1700000000000,"
                + "\"planEndTime\":1720000000000,\"actualProcess\":40},{\"questId\":2,\"planStartTime\":1700000000000,"
                + "\"planEndTime\":1710000000000,\"actualProcess\":80}]}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyId\":3,\"userName\":\"王工\",\"token\":\"token-7\"}}");

        ProjectProgressActivity progress = Robolectric.buildActivity(ProjectProgressActivity.class).setup().get();
        // The adapter is awaited as well as the view, since it is still null until the list has
        // been set up.
        BackendRule.await(() -> progress.findViewById(R.id.recyclerView) != null
                && ((RecyclerView) progress.findViewById(R.id.recyclerView)).getAdapter() != null);
        RecyclerView list = progress.findViewById(R.id.recyclerView);
        View row = row(list, 0);
        assertEquals("完工进度（35.50%)", ((TextView) row.findViewById(R.id.compy_data)).getText().toString());
        // The request log has one line per request: method, path, then the fields in the order
        // sent. The first tab sends projectType=30.
        assertTrue(backend.requests(), backend.requests().contains(
                "POST /project/selectProjectProgressList token=token-7 pageIndex=1 pageSize=20 projectType=30\n"));
        // Opening the other tab must send a request with projectType=70.
        progress.findViewById(R.id.history).performClick();
        BackendRule.await(() -> backend.requests().contains("projectType=70"));

        // The row taken before the tab switch belongs to the first tab's list, so its click opens
        // project 501.
        row.performClick();
        Intent analysis = shadowOf(progress).getNextStartedActivity();
        assertEquals(501, analysis.getIntExtra("projectId", 0));
        ProjectProgressAnalyticalActivity tree = Robolectric.buildActivity(ProjectProgressAnalyticalActivity.class, analysis).setup().get();
        RecyclerView tasks = tree.findViewById(R.id.mRecyclerView);
        // Two items: the parent task and its child.
        BackendRule.await(() -> tasks.getAdapter() != null && tasks.getAdapter().getItemCount() == 2);
        // The progress-bar request carries the project id both in its path and as a field, along
        // with type=1.
        assertTrue(backend.requests(), backend.requests().contains("POST /projectQuest/501/getQuestPmgressbar token=token-7 projectId=501 type=1\n"));
        assertEquals("一层楼板", ((TextView) row(tasks, 1).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void aRecreatedScreenKeepsOneListPerTab() throws Exception {
        // An empty page, so each tab's list gets an adapter but no rows.
        backend.reply("project/selectProjectProgressList.json", "{\"code\":1,\"page\":{\"pageIndex\":1,\"pageTotal\":1,\"ifLastPage\":true},\"data\":[]}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"userName\":\"王工\",\"token\":\"token-7\"}}");
        ActivityController<ProjectProgressActivity> screen = Robolectric.buildActivity(ProjectProgressActivity.class).setup();
        screen.get().findViewById(R.id.history).performClick();
        // Both tabs have a list with an adapter only once the history tab has been opened.
        BackendRule.await(() -> listed(screen.get()) == 2);

        // recreate() runs a destroy-and-restore cycle, after which the restored fragments must not
        // be joined by extra ones.
        screen.recreate();
        // Waits until every fragment present has its list, then checks there are still exactly
        // two.
        BackendRule.await(() -> listed(screen.get()) == screen.get().getSupportFragmentManager().getFragments().size());
        assertEquals(2, screen.get().getSupportFragmentManager().getFragments().size());
        // Each log line ends in a newline, so splitting on projectType=70 gives 3 parts when it
        // occurs twice: once from the click before recreation, and once when the restored tab
        // loads again.
        assertEquals(backend.requests(), 3, backend.requests().split("projectType=70").length);
    }

    /**
     * Counts fragments that have a view whose list has an adapter. A fragment with no view yet is
     * not counted.
     */
    private static long listed(ProjectProgressActivity screen) {
        return screen.getSupportFragmentManager().getFragments().stream().filter(f -> f.getView() != null
                && ((RecyclerView) f.getView().findViewById(R.id.recyclerView)).getAdapter() != null).count();
    }

    /**
     * measure(0, 0) passes UNSPECIFIED specs, and layout then gives the list a fixed 480 by 4000
     * box so that rows are bound. A position that still isn't bound returns null here and throws.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
