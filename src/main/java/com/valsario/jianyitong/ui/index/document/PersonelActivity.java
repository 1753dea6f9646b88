/*
 * Hosts the project personnel fragment declared in the layout under a fixed title and hands it the
 * project id from the Intent.
 */
package com.valsario.jianyitong.ui.index.document;

import android.os.Bundle;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.base.JYTBaseActivity;
import com.valsario.jianyitong.ui.index.create.ProjectPersonnelFragment;

public class PersonelActivity extends JYTBaseActivity {
    ProjectPersonnelFragment personnelFragment;
    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setTopTitle("项目人员");
        personnelFragment = (ProjectPersonnelFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        // The id extra is read as an int under the key PROJECT_ID and defaults to 331 when absent.
        // The cast needs the layout's fragment to be a ProjectPersonnelFragment.
        personnelFragment.setProjectId(getIntent().getIntExtra("PROJECT_ID", 331));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personel;
    }
}
