/*
 * Shows one project's name as its title and opens that project's team management screen. The name
 * comes from the "name" extra and the id from "projectid", which is -1 if absent. Both are passed
 * on to TeamManage_Activity, with the name under the key "projectname". The back icon closes the
 * screen.
 */
package com.valsario.jianyitong.ui.labour.labcompany;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.view.TitleView;

//项目一级界面
public class ProjectName_Activity extends BaseFragmentActivity implements View.OnClickListener {

    @BindView(R.id.controlbu_titleView)
    TitleView controlbu_titleView;
    @BindView(R.id.Team_layout)
    LinearLayout Team_layout;
    private String projectName;
    private int projectId;

    private void initView(){
       controlbu_titleView.setTitleWithLeftIcon(projectName,R.drawable.ic_back,this);
       Team_layout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_view:
                finish();
                break;
            // The stored values are passed on unchanged, so a missing id arrives downstream as -1
            // and a missing name as null.
            case R.id.Team_layout:
                Intent intent = new Intent(this,TeamManage_Activity.class);
                intent.putExtra("projectid",projectId);
                intent.putExtra("projectname",projectName);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_name_);
        ButterKnife.bind(this);
        // Read after binding but before initView, which puts the name in the title.
        projectName = getIntent().getStringExtra("name");
        projectId = getIntent().getIntExtra("projectid",-1);
        initView();
    }
}
