/*
 * Shows one group member's details and lets the user set that member's wage through one of two
 * fragments, then posts the result to ApiUrls.salaryAddUrl. onCreate reads the is_house flag and
 * the member's GroupUserInfoBean.DataBean from the starting Intent and builds both fragments.
 * initView then picks a fragment and a title and fills the header views. On save, onViewClicked
 * checks the shown fragment's input, saveTimeSalary or saveUnitSalary turns it into a JSON string,
 * and postSalary sends it; success broadcasts a refresh action and closes the screen.
 */
package com.valsario.jianyitong.ui.labour.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.callback.TimerUtils;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.group.GroupUserInfoBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.view.TitleView;

/**
 * Description: 设置点工或包工工资
 */

public class SetLabourWageActivity extends BaseFragmentActivity implements View.OnClickListener {

    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.imgAvatar)
    ImageView imgAvatar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tvWorkTypeName)
    TextView tvWorkTypeName;
    @BindView(R.id.tvWorkGroup)
    TextView tvWorkGroup;
    @BindView(R.id.tvUnitName)
    TextView tvUnitName;
    @BindView(R.id.tvProjectName)
    TextView tvProjectName;
    @BindView(R.id.btnSave)
    Button btnSave;

    /**
     * Read once from the "is_house" extra, defaulting to false; true selects DianWageFragment, the
     * title "点工工资设置" and saveTimeSalary, while false selects BaoWageFragment and saveUnitSalary.
     */
    private boolean isHouse; //是否为点工
    /**
     * The member being edited, from the "serializable_data" extra; the header views and both
     * request bodies read from it, so without that extra bindUserInfo throws a
     * NullPointerException.
     */
    private GroupUserInfoBean.DataBean dataBean;

    /**
     * Both fragments are created once in onCreate and kept, so onViewClicked reads input from the
     * same instance that showWageFragment put into the layout.
     */
    private DianWageFragment dianWageFragment;
    private BaoWageFragment baoWageFragment;

    public GroupUserInfoBean.DataBean getDataBean() {
        return dataBean;
    }

    /**
     * Replaces whatever is in R.id.frameLayout with the fragment chosen by isHouse; commit is
     * asynchronous, so the fragment's views appear after this method returns.
     */
    private void showWageFragment() {
        BaseFragmentV4 fragmentV4;
        if (isHouse) fragmentV4 = dianWageFragment;
        else fragmentV4 = baoWageFragment;
        FragmentTransaction mTransaction = getSupportFragmentManager().beginTransaction();
        mTransaction.replace(R.id.frameLayout, fragmentV4);
        mTransaction.commit();
    }

    /**
     * Copies name, work type, team, company and project into the header text views, then loads the
     * avatar separately once the timer fires.
     */
    private void bindUserInfo() {
        name.setText(dataBean.getUserName());
        tvWorkTypeName.setText(dataBean.getWorkTypeName());
        tvWorkGroup.setText(dataBean.getTeamName());
        tvUnitName.setText(dataBean.getCompanyName());
        tvProjectName.setText(dataBean.getProjectName());

        //延迟加载头像
        TimerUtils.timer(100L, this).subscribe(new SimpleObserver() {
            // Loads getCollectImg() into imgAvatar, passing R.drawable.icon_default_hexagon for
            // both drawable arguments.
            public void loadAvatar(Long aLong) {
                GlideImageLoader.loadWithPlaceholder(SetLabourWageActivity.this, imgAvatar,
                        getDataBean().getCollectImg(), R.drawable.icon_default_hexagon,
                        R.drawable.icon_default_hexagon);
            }

            @Override
            public void onNext(Object o) {
                // The timer value arrives as Object and is cast to Long; loadAvatar ignores it.
                loadAvatar((Long) o);
            }
        });
    }


    /**
     * 包工单价设置
     */
    private void saveUnitSalary(int unitId, double price) {
        // salaryType is always 3 on this path. For example, unitId 2 and price 150.0 give
        // {"userId":…,"projectId":…,"salaryType":3,"unitId":2,"salary":150.0}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", dataBean.getUserId());
        jsonObject.addProperty("projectId", dataBean.getProjectId());
        jsonObject.addProperty("salaryType", 3); //包工
        jsonObject.addProperty("unitId", unitId);
        jsonObject.addProperty("salary", price);
        String salaryJson = jsonObject.toString();

        postSalary(salaryJson);
    }

    /**
     * 设置点工费率
     */
    private void saveTimeSalary(int salaryType, double dayTime, double nightTime, double price) {
        // Unlike saveUnitSalary, salaryType comes from the fragment's getWageType(), and dayTime
        // and nightTime carry the hours read from DianWageFragment.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", dataBean.getUserId());
        jsonObject.addProperty("projectId", dataBean.getProjectId());
        jsonObject.addProperty("salaryType", salaryType);
        jsonObject.addProperty("dayTime", dayTime);
        jsonObject.addProperty("nightTime", nightTime);
        jsonObject.addProperty("salary", price);

        String salaryJson = jsonObject.toString();

        postSalary(salaryJson);
    }


    /**
     * 提交工资设置，成功后通知记工页面刷新并关闭
     */
    private void postSalary(String salaryJson) {
        // The JSON travels as one form parameter named salaryJson, not as the request body;
        // tag(this) labels the request with this activity inside OkGo.
        OkGo.<BaseResultModel>post(ApiUrls.salaryAddUrl)
                .tag(this)
                .params("salaryJson", salaryJson)
                .execute(new CustomJsonCallBack<BaseResultModel>(this, true) {


                    @Override
                    public void showError(String msg, String code) {
                        showPromptToast(msg);


                    }

                    @Override
                    public void onDataReceived(BaseResultModel data) {
                        onSaveSuccess(data);
                    }


                    public void onSaveSuccess(BaseResultModel data) {
                        showInfoToast("保存成功");
                        // The broadcast carries only the action and no extras, so a receiver
                        // learns that a save happened but not the values; finish() then leaves the
                        // screen.
                        Intent refreshIntent = new Intent("com.addRecordWorkActivity.refresh.data");
                        sendBroadcast(refreshIntent);
                        finish();


                    }


                });
    }


    /**
     * Must run after the extras and both fragments are set, because the title, the fragment choice
     * and the header text all read them; passing this activity to the title view routes its clicks
     * through onClick.
     */
    private void initView() {
        String title = isHouse ? "点工工资设置" : "包工工资设置";
        mTitleView.setTitleWithLeftIcon(title, R.drawable.ic_back_blank, this);
        showWageFragment();
        bindUserInfo();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_labour_wage);
        // Fills the @BindView fields via SetLabourWageActivity_ViewBinding; any use of those
        // fields before this line sees null.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        isHouse = intent.getBooleanExtra("is_house", false);
        dataBean = (GroupUserInfoBean.DataBean) intent.
                getSerializableExtra("serializable_data");

        // Both fragments are built whatever isHouse is; only the one matching the flag is shown
        // and queried later.
        baoWageFragment = new BaoWageFragment();
        dianWageFragment = new DianWageFragment();

        initView();
    }

    @OnClick(R.id.btnSave)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSave:
                //保存点工工资 或者包工工资
                if (isHouse && dianWageFragment.validateWage()) {
                    saveTimeSalary(dianWageFragment.getWageType(), dianWageFragment.getWhiteHours(),
                            dianWageFragment.getNightHours(), dianWageFragment.getUnitPrice());
                } else if (!isHouse) {
                    if (baoWageFragment.isInputValid())
                        saveUnitSalary(baoWageFragment.getUnitId(), baoWageFragment.getPrice());
                }
                break;
            // Reached through onClick from the title view, not through the btnSave binding.
            case R.id.left_view:
                finish();
                break;
        }

    }

    @Override
    public void onClick(View v) {
        // Sends title-view clicks into the same switch that handles the bound save button.
        onViewClicked(v);
    }
}
