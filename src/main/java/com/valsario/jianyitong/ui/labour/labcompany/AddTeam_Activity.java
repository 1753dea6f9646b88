/*
 * Collects a team name and an optional leader for the project whose id and name arrive in the
 * launching intent, posts them to the add-team endpoint, and closes once data comes back. The
 * leader is picked in SelectTeam_Activity, which is started for a result with request code 200.
 * onActivityResult stores the returned user id in leaderId and shows the returned name. createTeam
 * reads leaderId when the save button is pressed, so a leader picked before saving is sent, and
 * none is sent while it is still -1.
 */
package com.valsario.jianyitong.ui.labour.labcompany;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.view.TitleView;

//添加班组
public class AddTeam_Activity extends BaseFragmentActivity implements View.OnClickListener {

    @BindView(R.id.controlbu_titleView)
    TitleView controlbu_titleView;
    @BindView(R.id.teamname_edt)
    EditText teamname_edt;
    @BindView(R.id.labour_name)
    TextView labour_name;
    @BindView(R.id.leade_name)
    TextView leade_name;
    @BindView(R.id.labour_activty)
    LinearLayout labour_activty;
    @BindView(R.id.project_name_t)
    TextView project_name_t;
    @BindView(R.id.root_labour_layout)
    LinearLayout root_labour_layout;
    @BindView(R.id.save_btn)
    Button save_btn;
    /**
     * Set from the "projectid" extra in onCreate. It is -1 when that extra is absent, and that
     * value is then posted unchanged.
     */
    private  int projectId;
    private  String projectName;
    /**
     * -1 means no leader has been picked yet. Any other value is added as the "leader" parameter.
     */
    private int leaderId = -1;

    private void initView(){
        controlbu_titleView.setTitleWithLeftIcon("添加班组",R.drawable.ic_back,this);
        project_name_t.setText(projectName);
        labour_activty.setOnClickListener(this);
        save_btn.setOnClickListener(this);
    }


    private void createTeam() {
        // An empty name stops here with a toast and no request is made. Text made only of spaces
        // is not empty, so it passes and is sent.
        if (TextUtils.isEmpty(teamname_edt.getText().toString())) {
            showShortToast("请输入班组名称");
            return;
        }
        // Tagging with the activity lets OkGo find or cancel this request by that tag.
        PostRequest request = OkGo.<BaseResultModel>post(ApiUrls.laborAddTeamUrl).tag(this);
        request.params("projectId",projectId);
        request.params("teamName",teamname_edt.getText().toString());
        if(leaderId != -1){
            request.params("leader",leaderId); //组长id
        }
        // onDataReceived calls finish without reading the result model, so the screen stays open
        // only in the error path, where the error event text is toasted.
        request.execute(new CustomJsonCallBack<BaseResultModel>(this) {
            @Override
            public void showError(String msg, String code) {
                showShortToast(msg);
            }

            @Override
            public void onDataReceived(BaseResultModel data) {
                onSaveSuccess(data);
            }

            public void onSaveSuccess (BaseResultModel resultModel) {
              finish();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200 together with result code 200 is accepted. Any other result leaves
        // the earlier leader and label as they were.
        if(requestCode == 200 && resultCode == 200 && data != null){
            leaderId = data.getIntExtra("userid",-1);
            // The extra key is "leaderNaem" exactly as written, and it must match what the picker
            // puts in.
            leade_name.setText(data.getStringExtra("leaderNaem"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_view:
                finish();
                break;
            case R.id.labour_activty:
                Intent intent = new Intent(this, SelectTeam_Activity.class);
                intent.putExtra("title","选择班组组长");
                intent.putExtra("projectid",projectId);
                startActivityForResult(intent, 200);
                break;
            case R.id.save_btn:
                createTeam();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before the layout is bound. initView runs after ButterKnife.bind because
        // it uses the bound views and projectName.
        projectId = getIntent().getIntExtra("projectid",-1);
        projectName = getIntent().getStringExtra("projectname");
        setContentView(R.layout.activity_add_team_);
        ButterKnife.bind(this);
        initView();
    }
}
