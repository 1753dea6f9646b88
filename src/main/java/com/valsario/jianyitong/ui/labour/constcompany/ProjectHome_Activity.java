/*
 * Shows one labour project's home screen. It reads the project id and name from the launching
 * Intent, makes the status bar transparent, binds the layout's views and posts the id to the
 * project query endpoint. The JSON callback passes the parsed ProjectHomeBean to bindData, which
 * fills the date, contract-amount, area, progress-arc, project-type and weather views held in the
 * activity's fields. Every method opens with the same PatchProxy guard on the shared static
 * changeQuickRedirect. Taps on the labour row open LabourUnit_Activity for the same project id.
 */
package com.valsario.jianyitong.ui.labour.constcompany;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.ProjectHomeBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.ArcProgressBar;
import com.valsario.jianyitong.view.TitleView;

import java.util.Date;

public class ProjectHome_Activity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * Shared by every method below. Each method passes it to PatchProxy.isSupport along with its
     * own numeric key, and when that returns true the call goes through
     * PatchProxy.accessDispatchVoid and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The view fields below are filled by ButterKnife.bind in onCreate and are null before that
     * call. Each id must exist in activity_project_home with a view of the declared type.
     */
    @BindView(R.id.controlbu_titleView)
    TitleView controlbu_titleView;
    @BindView(R.id.controlbu_layout)
    RelativeLayout controlbu_layout;
    @BindView(R.id.arc_lrogressbar)
    ArcProgressBar arc_lrogressbar;
    @BindView(R.id.wather_tv)
    TextView wather_tv;
    @BindView(R.id.estimateBeginDate)
    TextView estimateBeginDate;
    @BindView(R.id.estimateEndDate)
    TextView estimateEndDate;
    @BindView(R.id.buildArea)
    TextView buildArea;
    @BindView(R.id.projectType)
    TextView projectType;
    @BindView(R.id.contractFund)
    TextView contractFund;
    /**
     * The only view given a click listener in bindClickListener, so its taps arrive in onClick.
     */
    @BindView(R.id.labour_activty)
    LinearLayout labour_activty;
    /**
     * Receives the progress text built from dayPercent in bindData.
     */
    @BindView(R.id.normal_tv)
    TextView normalTv;
    /**
     * The label whose unit (亿, 元 or 万) is chosen by the contract amount, while contractFund holds
     * the number itself.
     */
    @BindView(R.id.Contract_amount)
    TextView ContractAmount;
    /**
     * Replaced in onCreate by the "projectid" Intent extra, or by -1 when that extra is absent,
     * before loadProjectHome reads it. The same value is later handed on to LabourUnit_Activity.
     */
    private int projectId = 15906;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // When PatchProxy reports support for this method, the call is dispatched with the same
        // arguments and types and returns at once, so neither super.onCreate nor anything below
        // runs in that case.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13574, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13574, new Class[]{Bundle.class}, void.class);
            return;
        }
        super.onCreate(savedInstanceState);
        //版本判断
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // These layout flags let the content draw under the status bar; with the transparent
            // colour set below, the top of the layout shows through it.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // Read before any request because loadProjectHome sends this value. A missing extra leaves
        // -1, which is still posted.
        projectId = getIntent().getIntExtra("projectid", -1);
        setContentView(R.layout.activity_project_home);
        // Must follow setContentView, because the binding searches the window's decor view and
        // fails on any required id it cannot find.
        ButterKnife.bind(ProjectHome_Activity.this);
        // These three calls use the bound fields, so they must come after bind. initTitleView also
        // sets the arc's maximum to 100 before bindData sets progress on that scale.
        initTitleView();
        bindClickListener();
        loadProjectHome();
    }

    /**
     * 获取项目首页信息
     */
    private void loadProjectHome() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13575, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13575, null, void.class);
            return;
        }
        // Tagging the request with the activity lets OkGo cancel it by that tag. projectId is the
        // only parameter posted.
        PostRequest request = OkGo.post(ApiUrls.laborQueryProjectUrl).tag(this);
        request.params("projectId", projectId);
        request.execute(new CustomJsonCallBack<ProjectHomeBean>(this) {

            @Override
            public void showError(String msg, String code) {
                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 13580, new Class[]{String.class, String.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 13580, new Class[]{String.class, String.class}, void.class);
                    return;
                }
                // The toast text is the msg argument.
                showShortToast(msg);
            }

            @Override
            public void onDataReceived(ProjectHomeBean data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 13581, new Class[]{Object.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 13581, new Class[]{Object.class}, void.class);
                    return;
                }
                bindData(data);
            }

            // Runs once per successful response and overwrites every data view from
            // projectHomeBean.getData().
            public void bindData(ProjectHomeBean projectHomeBean) {
                if (PatchProxy.isSupport(new Object[]{projectHomeBean}, this, changeQuickRedirect, false, 13579, new Class[]{ProjectHomeBean.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{projectHomeBean}, this, changeQuickRedirect, false, 13579, new Class[]{ProjectHomeBean.class}, void.class);
                    return;
                }
                estimateBeginDate.setText(CommonUtils.formatDateSlash(projectHomeBean.getData().getEstimateBeginDate()));
                estimateEndDate.setText(CommonUtils.formatDateSlash(projectHomeBean.getData().getEstimateEndDate()));
                //自定义金额单位（万元、亿元）
                if (projectHomeBean.getData().getContractFund() > 100000000) {
                    ContractAmount.setText("合同金额(亿)");
                    contractFund.setText(String.format("%.2f", projectHomeBean.getData().getContractFund() / 100000000));
                } else if (projectHomeBean.getData().getContractFund() < 10000) {
                    ContractAmount.setText("合同金额(元)");
                    contractFund.setText(String.format("%.2f", projectHomeBean.getData().getContractFund()));
                } else {
                    ContractAmount.setText("合同金额(万)");
                    contractFund.setText(String.format("%.0f", projectHomeBean.getData().getContractFund() / 10000));
                }
                buildArea.setText(projectHomeBean.getData().getBuildArea());
                // The arc's second text is the nowDuration value turned into a string.
                arc_lrogressbar.setSecondText(projectHomeBean.getData().getNowDuration() + "");
                // A negative percentage is clamped to 0 on the bean itself, so the arc and the
                // text below both use the clamped value.
                if (projectHomeBean.getData().getDayPercent() < 0)
                    projectHomeBean.getData().setDayPercent(0.00);
                // The percentage is scaled by 100 to fit the arc's maximum of 100. For example,
                // 0.456 gives progress 45.6 and the text "进度正常46%" after %.0f rounding.
                arc_lrogressbar.setProgress((float) (projectHomeBean.getData().getDayPercent() * 100));
                normalTv.setText("进度正常" + String.format("%.0f", projectHomeBean.getData().getDayPercent() * 100) + "%");
                String typeLabel = "";
                // Codes 1 to 5 map to fixed labels; any other code leaves typeLabel empty, so
                // projectType shows a blank.
                switch (projectHomeBean.getData().getProjectType()) {
                    case 1:
                        typeLabel = "房建";
                        break;
                    case 2:
                        typeLabel = "市政";
                        break;
                    case 3:
                        typeLabel = "公路";
                        break;
                    case 4:
                        typeLabel = "水利";
                        break;
                    case 5:
                        typeLabel = "其他";
                        break;
                }
                // Today's device date, not a value from the response.
                String date = DateFormat.format("MM月dd日", new Date().getTime()).toString();
                // Weather and temperature are appended, separated by spaces, only when both are
                // non-empty; otherwise the view shows just the date.
                if (!TextUtils.isEmpty(projectHomeBean.getData().getWeatherInfo().getWeather()) && !TextUtils.isEmpty(projectHomeBean.getData().getWeatherInfo().getTemp())) {
                    wather_tv.setText(date + " " + projectHomeBean.getData().getWeatherInfo().getWeather() + " " + projectHomeBean.getData().getWeatherInfo().getTemp());
                } else {
                    wather_tv.setText(date);
                }
                projectType.setText(typeLabel);
            }
        });
    }

    /**
     * 设置主题
     */
    private void initTitleView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13576, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13576, null, void.class);
            return;
        }
        controlbu_titleView.setTitleColor(ContextCompat.getColor(this, R.color.white));
        // The title text comes from the "name" extra. The activity is passed to the title view as
        // a click listener, which is how ids other than labour_activty can reach onClick.
        controlbu_titleView.setTitleWithLeftIcon(getIntent().getStringExtra("name"), R.drawable.ic_white_back, this);
        controlbu_titleView.setBackgroundColor(Color.TRANSPARENT);
        // Fixes the arc scale at 100, matching the percentage times 100 that bindData sets.
        arc_lrogressbar.setMaxProgress(100);
    }

    private void bindClickListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13577, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13577, null, void.class);
            return;
        }
        labour_activty.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13578, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 13578, new Class[]{View.class}, void.class);
            return;
        }
        // left_view closes the screen and labour_activty opens LabourUnit_Activity; clicks on any
        // other id do nothing.
        switch (v.getId()) {
            case R.id.left_view:
                finish();
                break;
            case R.id.labour_activty:
                Intent intent = new Intent(ProjectHome_Activity.this, LabourUnit_Activity.class);
                // The next screen gets the project name under "projectname", read from this
                // screen's "name" extra, and the same projectId, so it works on the same project.
                intent.putExtra("projectname", getIntent().getStringExtra("name"));
                intent.putExtra("projectid", projectId);
                startActivity(intent);
                break;
        }
    }
}
