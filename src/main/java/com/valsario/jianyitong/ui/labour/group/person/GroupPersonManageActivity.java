/*
 * Shows one team and its member list. The team record arrives as the serialized "itemdata" extra,
 * and its teamId drives a POST to the team-member endpoint. The response fills members, the member
 * count label and a new adapter. The add button opens SelectTeam_Activity with the project and
 * team ids. On return, onResume reloads the members, so edits made there show up here. The
 * hasResumed flag skips the very first onResume, because onCreate has already started a load.
 */
package com.valsario.jianyitong.ui.labour.group.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.GroupPersonManage_Adapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.GroupPersonBean;
import com.valsario.jianyitong.model.GroupPersonManageBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.labour.labcompany.SelectTeam_Activity;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;

public class GroupPersonManageActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * False until the first onResume, which distinguishes the initial show from later returns to
     * this screen.
     */
    private boolean hasResumed = false;

    @BindView(R.id.controlbu_titleView)
    TitleView controlbu_titleView;
    @BindView(R.id.labour_name)
    TextView labour_name;
    @BindView(R.id.team_zhu)
    TextView team_zhu;
    @BindView(R.id.labour_activty)
    LinearLayout labour_activty;
    @BindView(R.id.team_name)
    TextView team_name;
    @BindView(R.id.compan_name_tv)
    TextView compan_name_tv;
    @BindView(R.id.project_name_tv)
    TextView project_name_tv;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.group_list)
    RecyclerView group_list;
    @BindView(R.id.team_count)
    TextView teamCount;
    private GroupPersonBean.GroupPersonRootBean selectedGroup;
    /**
     * Copied once from selectedGroup and reused by every member request and by the add intent.
     */
    private int teamId;
    private ArrayList<GroupPersonManageBean.GroupPersonManageRootBean> members = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_person_manager);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume comes right after onCreate, whose initView already called loadMembers,
        // so skipping it avoids a duplicate request. Any later resume, such as returning from
        // SelectTeam_Activity, reloads.
        if (!hasResumed) {
            hasResumed = true;
        } else {
            loadMembers();
        }
    }

    private void initView() {

        controlbu_titleView.setTitleWithLeftIcon("班组人员管理", R.drawable.ic_back, this);

        // The starting intent must carry a GroupPersonRootBean under "itemdata"; otherwise
        // selectedGroup is null and the next line throws a NullPointerException.
        selectedGroup = (GroupPersonBean.GroupPersonRootBean) getIntent().getSerializableExtra("itemdata");
        teamId = selectedGroup.getTeamId();
        team_name.setText(selectedGroup.getTeamName());
        compan_name_tv.setText(selectedGroup.getCompanyName());
        project_name_tv.setText(selectedGroup.getProjectName());
        // This name comes from the login info, not from the selected team record.
        team_zhu.setText(getLoginInfo().getmUserInfo().getUserName());

        loadMembers();
    }
    private void loadMembers() {
        PostRequest request = (PostRequest) OkGo.post(ApiUrls.teamMemberUrl).tag(this);
        request.params("teamId", teamId);
        request.execute(new CustomJsonCallBack<GroupPersonManageBean>(this) {
            @Override
            public void onDataReceived(GroupPersonManageBean data) {
                GroupPersonManageBean bean = data;
                // Clear-then-add keeps the list object the adapter holds and replaces its
                // contents; with 5 members the label reads "组员（5）".
                members.clear();
                members.addAll(bean.getData());
                teamCount.setText("组员（" + members.size() + "）");
                setupRecyclerView();
            }

            @Override
            public void showError(String msg, String errorCode) {
                showShortToast(msg);
                tv_add.setOnClickListener(GroupPersonManageActivity.this);
            }
        });
    }
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        group_list.setLayoutManager(layoutManager);
        GroupPersonManage_Adapter adapter = new GroupPersonManage_Adapter(members);
        group_list.setAdapter(adapter);
        // The add listener is attached only after a successful load, so before the first response
        // arrives tv_add has no click handler.
        tv_add.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_view:
                finish();
                break;
            case R.id.tv_add:
                Intent intent = new Intent(this, SelectTeam_Activity.class);
                // The extra keys are exact strings, mixed case included ("projectid" vs "teamId"),
                // so the receiving screen must read them with the same spelling.
                intent.putExtra("title", "编辑班组人员");
                intent.putExtra("projectid", selectedGroup.getProjectId());
                intent.putExtra("teamId", teamId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

}
