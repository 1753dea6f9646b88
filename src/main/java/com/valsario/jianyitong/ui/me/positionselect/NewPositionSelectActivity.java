/*
 * Shows a selectable tree of jobs fetched from the server. On creation the activity looks up its
 * container, then posts a request for the job tree. On success the response is kept in a field,
 * saved through ShareData, and turned into one inflated row per top-level group. Each row pairs
 * the group's name with a nested expandable list of that group's child jobs.
 */
package com.valsario.jianyitong.ui.me.positionselect;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.VersionJobBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.view.NestedExpandaleListView;

import java.util.ArrayList;
import java.util.List;

public class NewPositionSelectActivity extends BaseActivity {
    private LinearLayout container;

    /**
     * Set only in onSuccess, so it stays null until the request succeeds; buildJobViews returns
     * early while it is null.
     */
    private VersionJobBean versionJob;

    public void requestJobTree(){
        // Tagging with this activity lets OkGo cancel the request by that tag.
        OkGo.<VersionJobBean>post(ApiUrls.versionJobDownloadUrl).tag(this)
                .execute(new CustomJsonCallBack<VersionJobBean>(NewPositionSelectActivity.this) {
                    @Override
                    public void showError(String errorMsg, String errorCode) {
                        // Only the error message is shown; errorCode is not used.
                        NewPositionSelectActivity.this.showCenterToast(errorMsg);
                    }

                    @Override
                    public void onDataReceived(VersionJobBean versionJobBean) {
                        NewPositionSelectActivity.this.versionJob = versionJobBean;
                        // The tree is saved before views are built, so the stored copy exists even
                        // if building the views fails.
                        ShareData.saveVersionJob(NewPositionSelectActivity.this, NewPositionSelectActivity.this.versionJob);
                        NewPositionSelectActivity.this.buildJobViews();
                    }
                });
    }

    public void buildJobViews(){
        if (versionJob == null)
        {
            return;
        }
        // Each call appends rows without clearing container, so calling it twice duplicates every
        // group.
        for (int i = 0 ; i < versionJob.getJobTree().size() ; i++){
            View inflate = getLayoutInflater().inflate(R.layout.newpositionselect_activity_item, null);
            TextView group = (TextView) inflate.findViewById(R.id.new_position_project);
            NestedExpandaleListView nestedListView = (NestedExpandaleListView) inflate.findViewById(R.id.nestedExpandaleListView_project);
            List<String> jobNames = new ArrayList<>();
            List<Integer> jobIds = new ArrayList<>();
            // Builds parallel lists in which index j of jobNames and jobIds refer to the same
            // node; a group with 3 nodes gives two lists of size 3.
            for (int j = 0 ; j < versionJob.getJobTree().get(i).getNodes().size() ; j++){
                jobNames.add(versionJob.getJobTree().get(i).getNodes().get(j).getJobName());
                jobIds.add(versionJob.getJobTree().get(i).getNodes().get(j).getJobId());
            }
            nestedListView.setAdapter(new JobListAdapter(NewPositionSelectActivity.this,
                    versionJob.getJobTree().get(i),jobNames,jobIds,
                    1
            ));
            group.setText(versionJob.getJobTree().get(i).getJobName());
            container.addView(inflate);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newpositionselect_activity);
        // container must be assigned before requestJobTree, because the success callback adds
        // views to it.
        container = (LinearLayout) findViewById(R.id.linearLayout);
        requestJobTree();
    }
}
