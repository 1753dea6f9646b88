/*
 * Shows one team's name, leader, project and member list, and lets the user rename the team, pick
 * a new leader and save. onCreate reads teamId, projectid and userid from the launching intent,
 * binds the views and starts the detail request, then wires the click handlers and fills the
 * labels from string extras. The member list arrives asynchronously, and each load refills
 * teamList and builds a new adapter. Renaming and choosing a leader go through child screens
 * started for a result. Their answers update team_name and leaderId, which saveTeamInfo sends to
 * the server before the details are reloaded.
 */
package com.valsario.jianyitong.ui.labour.labcompany;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.labour.TeamDetial_Adapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.UnitdetialBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.view.TitleView;

import com.valsario.jianyitong.util.LogUtil;
import java.util.ArrayList;

public class TeamDetial_Activity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * Team being shown. It is -1 when the intent has no teamId extra, and that value is still sent
     * in every request.
     */
    private int teamId;
    /**
     * Leader user id sent on save. It starts from the intent's userid extra and is replaced when
     * the leader picker returns.
     */
    private int leaderId;
    /**
     * Project id from the projectid extra. It is passed to the leader picker and to
     * submitTeamProject.
     */
    private int projectId;
    @BindView(R.id.controlbu_titleView)
    TitleView controlbu_titleView;
    @BindView(R.id.image_Arrow_team)
    ImageView image_Arrow_team;
    @BindView(R.id.team_name)
    TextView team_name;//班组名称
    @BindView(R.id.labour_activty)
    LinearLayout labour_activty;
    @BindView(R.id.labour_name)
    TextView labour_name;
    @BindView(R.id.image_Arrow)
    ImageView image_Arrow;
    @BindView(R.id.lade_name)
    TextView lade_name;//班组长
    @BindView(R.id.teamLeader)
    LinearLayout teamLeader;
    @BindView(R.id.project_name)
    TextView project_name;//项目名称
    @BindView(R.id.team_count)
    TextView team_count;//班组人数
    @BindView(R.id.teamdetial_list)
    RecyclerView teamdetial_list;
    @BindView(R.id.save_btn_test)
    Button save_btn_test;

    /**
     * Backing list for the member adapter. It is cleared and refilled on each detail load, so
     * results of two loads never mix.
     */
    private ArrayList<UnitdetialBean.UnitdetialTitle> teamList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        teamId = getIntent().getIntExtra("teamId", -1);
        projectId = getIntent().getIntExtra("projectid", -1);
        leaderId = getIntent().getIntExtra("userid", -1);
        setContentView(R.layout.activity_team_detial_);
        // Binding must follow setContentView, because the view fields are looked up in the
        // window's content, and every later method uses them.
        ButterKnife.bind(this);
        // Starts the detail request. The response is handled in onTeamDetailLoaded, which fills
        // the member list and count.
        loadTeamDetail();
        initViews();
        initExtras();
    }



    /**
     * 初始化界面数据
     */
    private void initExtras() {
        labour_activty.setOnClickListener(this);
        // A missing extra yields null, which setText shows as empty text.
        String TeamLeaderName = getIntent().getStringExtra("TeamLeaderName");
        lade_name.setText(TeamLeaderName);
        String TeamName = getIntent().getStringExtra("TeamName");
        team_name.setText(TeamName);
        String ProjectName = getIntent().getStringExtra("ProjectName");
        project_name.setText(ProjectName);
    }

    /**
     * 初始化界面元素
     */
    private void initViews() {
        // The activity itself handles the title's clicks; onClick finishes the page for
        // R.id.left_view.
        controlbu_titleView.setTitleWithLeftIconAndRightText("班组详情", R.drawable.ic_back, "", this, this);
        save_btn_test.setOnClickListener(this);
        teamLeader.setOnClickListener(this);
    }

    /**
     * 初始化班组成员列表
     */
    private void initRecyclerView() {
        // Runs after every load, so each response builds a fresh layout manager and adapter over
        // teamList rather than notifying an existing adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        teamdetial_list.setLayoutManager(layoutManager);
        TeamDetial_Adapter teamDetial_adapter = new TeamDetial_Adapter(teamList);
        teamdetial_list.setAdapter(teamDetial_adapter);
        teamdetial_list.setNestedScrollingEnabled(false);
    }

    /**
     * 以班组编号和项目编号提交请求，成功后关闭页面
     */
    private void submitTeamProject() {
        // On success the page closes. On error only the message is shown and the page stays open.
        OkGo.<BaseResultModel>post(ApiUrls.laborTeamProjectUrl)
                .params("teamId", teamId)
                .params("projectId", projectId)
                .execute(new CustomJsonCallBack<BaseResultModel>(this) {
                    @Override
                    public void onDataReceived(BaseResultModel resultModel) {
                        TeamDetial_Activity.this.finish();
                    }

                    @Override
                    public void showError(String errorMessage, String errorCode) {
                        showPromptToast(errorMessage);

                    }
                });
    }

    /***
     * 加载班组详情
     * */
    private void loadTeamDetail() {
        // Sends only teamId. On error a toast is shown and the previous list stays in place.
        OkGo.<UnitdetialBean>post(ApiUrls.laborDetailUrl)
                .params("teamId", teamId)
                .execute(new CustomJsonCallBack<UnitdetialBean>(this) {
                    @Override
                    public void onDataReceived(UnitdetialBean resultModel) {
                        onTeamDetailLoaded(resultModel);
                    }

                    @Override
                    public void showError(String errorMessage, String errorCode) {
                        showPromptToast(errorMessage);

                    }
                });
    }

    /***
     * 更新班组详情
     * */
    private void onTeamDetailLoaded(UnitdetialBean resultModel) {
        // Logs the member count, or 0 when data is null.
        LogUtil.error("----------" + (resultModel.getData() == null ? 0 : resultModel.getData().size()));
        teamList.clear();
        // Null or empty data leaves teamList empty, so the count reads 组员（0) and the list is
        // blank.
        if (resultModel.getData() != null && resultModel.getData().size() > 0) {
            teamList.addAll(resultModel.getData());
        }
        // For three members the label reads 组员（3).
        team_count.setText("组员（" + teamList.size() + ")");
        initRecyclerView();
    }

    @Override
    public void onClick(View v) {
        // Request codes 200 and 100 let onActivityResult tell which child screen answered.
        switch (v.getId()) {
            case R.id.left_view:
                finish();
                break;
            case R.id.labour_activty:
                Intent intent = new Intent(this, Revise_Activity.class);
                // The editor opens with the name currently displayed.
                intent.putExtra("content", team_name.getText().toString());
                startActivityForResult(intent, 200);
                break;
            case R.id.save_btn_test:
                // Saves the name and leaderId held now, including edits from the child screens
                // that have not been saved yet.
                saveTeamInfo();//保存班组信息
                break;
            case R.id.teamLeader:
                Intent leaderIntent = new Intent(this, SelectTeam_Activity.class);
                // The picker is scoped to this team's project.
                leaderIntent.putExtra("title", "选择班组组长");
                leaderIntent.putExtra("projectid", projectId);
                startActivityForResult(leaderIntent, 100);
                break;
        }
    }

    /**
     * 保存班组详情
     * */
    private void saveTeamInfo() {
        // Sends the displayed name and the current leaderId. projectId is not part of this
        // request.
        OkGo.<BaseResultModel>post(ApiUrls.laborUpdateUrl)
                .params("teamId", teamId)
                .params("teamName", team_name.getText().toString())
                .params("leader", leaderId)
                .execute(new CustomJsonCallBack<BaseResultModel>(this) {
                    @Override
                    public void onDataReceived(BaseResultModel resultModel) {
                        onSaveTeamInfoSuccess(resultModel);
                    }

                    @Override
                    public void showError(String errorMessage, String errorCode) {
                        showPromptToast(errorMessage);

                    }
                });
    }
    /***
    * 保存成功后重新加载班组详情
    * */
    private void onSaveTeamInfoSuccess(BaseResultModel resultModel) {
        // The reload refreshes only the member list and count. onTeamDetailLoaded leaves the name
        // and leader labels untouched.
        loadTeamDetail();
        showInfoToast("保存成功");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //班组名称
        if (requestCode == 200) {
            // Both child screens report success with result code 200. Any other code, such as a
            // cancelled screen, changes nothing.
            if (resultCode == 200) {
                if (data != null) {
                    String content = data.getStringExtra("content");
                    team_name.setText(content);
                }
            }
        }
        else if (requestCode == 100) {//班组长
            if (resultCode == 200) {
                if (data != null) {
                    // The new leader is kept only locally until the user saves. The value is -1 if
                    // the reply has no userid.
                    leaderId = data.getIntExtra("userid", -1);
                    // The name is read under the key leaderNaem, so the picker's reply must use
                    // that exact key.
                    String leaderName = data.getStringExtra("leaderNaem");
                    lade_name.setText(leaderName);
                }
            }

        }
    }
}
