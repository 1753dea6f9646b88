/*
 * Shows one project's vehicle entry and exit counts as two pie charts: one for today and one for
 * all time. The project arrives as a serializable Intent extra. onCreate binds the views, then
 * loadProjectData turns the counts into percentages and labels kept in fields, and then
 * initTitleView and initPieCharts read those fields, so that order must hold. The back area closes
 * this screen and PlatformCarHomeActivity, while the title's right action opens CarHomeActivity
 * for the same project. Every method first lets a Robust patch replace its body.
 */
package com.valsario.jianyitong.ui.wisdomsitePlatform.management.vehicle;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.wisdomsite.CompanyCountBean;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.wisdomsite.management.vehicle.CarHomeActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.StatusBarUtil;
import com.valsario.jianyitong.view.CustomMultiplePartPieChart;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class PlatformCarDetailsActivity extends BaseFragmentActivity {
    /**
     * Robust's redirect for this class; PatchProxy.isSupport at the top of each method checks it
     * to decide whether a patched body should run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.titleView)
    TitleView titleText;
    @BindView(R.id.mOnePartPieChart)
    CustomMultiplePartPieChart mOnePartPieChart;
    @BindView(R.id.mTwoPartPieChart)
    CustomMultiplePartPieChart mTwoPartPieChart;
    @BindView(R.id.n_scroll_view)
    NestedScrollView nScrollView;
    /**
     * Computed once in loadProjectData and only read afterwards by initPieCharts.
     */
    private String inLabel, outLabel, historyInLabel, historyOutLabel;
    private float inPercent, outPercent, historyInPercent, historyOutPercent;
    /**
     * The project taken from the Intent; the title, both charts and the title's right-action
     * listener all read it.
     */
    private CompanyCountBean.ProjectList project;
    @BindView(R.id.finsh_back )
    RelativeLayout backWisHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // When Robust has a patch for this method, the patched body runs instead and the rest is
        // skipped; the same guard opens every method below.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 19370, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 19370, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }

        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this,getResources().getColor(R.color.wisdom_site_back));
        setContentView(R.layout.activity_car_details);
        // ButterKnife fills the @BindView fields and wires the finsh_back click through
        // PlatformCarDetailsActivity_ViewBinding, so the views exist only from here on.
        ButterKnife.bind(this);


        // Must run first: both init calls below read project and the computed percentages and
        // labels.
        loadProjectData();
        initTitleView();
        initPieCharts();
    }


    /**
     * Finishes this screen and also the PlatformCarHomeActivity held in its static instance field,
     * if one is held, so going back passes over both screens.
     */
    @OnClick(R.id.finsh_back)
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 19374, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 19374, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.finsh_back:
                finish();
                if (PlatformCarHomeActivity.instance != null) {
                    PlatformCarHomeActivity.instance.finish();
                }
                break;
        }
    }
    private void loadProjectData(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19371, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19371, null, Void.TYPE);
            return;
        }
        // Reads the project passed under the "ProjectList" key; every later step uses it, so the
        // caller must put it in the Intent.
        project = (CompanyCountBean.ProjectList) getIntent().getSerializableExtra("ProjectList");
        // Summing into a float makes the divisions floating point: 3 entries and 1 exit give today
        // = 4, inPercent = 75 and outPercent = 25, so the two slices add up to 100.
        float today = project.getTodayInTimes()+project.getTodayOutTimes();
        inPercent=today==0?0:project.getTodayInTimes()/today*100;
        outPercent=today==0?0:project.getTodayOutTimes()/today*100;
        // Each label is the direction word plus the percent formatted by
        // CommonUtils.formatDecimal; the exit label has a space after its word and the entry label
        // has none.
        inLabel="进场"+ CommonUtils.formatDecimal(inPercent)+"%";
        outLabel="出场 "+CommonUtils.formatDecimal(outPercent)+"%";
        // The same split applied to all-time counts feeds the second chart.
        float history = project.getHistoryInTimes()+project.getHistoryOutTimes();
        historyInPercent=history==0?0:project.getHistoryInTimes()/history*100;
        historyOutPercent=history==0?0:project.getHistoryOutTimes()/history*100;
        historyInLabel="进场"+CommonUtils.formatDecimal(historyInPercent)+"%";
        historyOutLabel="出场 "+CommonUtils.formatDecimal(historyOutPercent)+"%";

    }

    private void initPieCharts() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19372, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19372, null, Void.TYPE);
            return;
        }
        // 设置图表数据
        // 创建一个饼图中的每个扇形块
        // 每个扇形块填充不同的颜色

        List<CustomMultiplePartPieChart.PieSlice> list= new ArrayList<>();
        // Each slice takes a colour, its share of the circle, a count text such as "3次" and its
        // label; entry and exit keep the same two colours in both charts.
        list.add(new CustomMultiplePartPieChart.PieSlice(Color.parseColor("#8A68FF"), inPercent, project.getTodayInTimes()+"次",inLabel));
        list.add(new CustomMultiplePartPieChart.PieSlice(Color.parseColor("#5DC573"), outPercent, project.getTodayOutTimes()+"次",outLabel));
        // The text colour and the hollow centre colour are set before setData; the hollow uses the
        // same wisdom_site_back colour as the page bars.
        mOnePartPieChart.setTopTextViewColor(ContextCompat.getColor(this,R.color.white_trans_70));
        mOnePartPieChart.setCenterHollowColor(ContextCompat.getColor(this, R.color.wisdom_site_back));
        mOnePartPieChart.setData(list);
        // 创建一个饼图中的每个扇形块

        List<CustomMultiplePartPieChart.PieSlice> twoList= new ArrayList<>();
        // The second chart repeats the first chart's setup with the history values from
        // loadProjectData.
        twoList.add(new CustomMultiplePartPieChart.PieSlice(Color.parseColor("#8A68FF"), historyInPercent, project.getHistoryInTimes()+"次",historyInLabel));
        twoList.add(new CustomMultiplePartPieChart.PieSlice(Color.parseColor("#5DC573"), historyOutPercent, project.getHistoryOutTimes()+"次",historyOutLabel));
        mTwoPartPieChart.setTopTextViewColor(ContextCompat.getColor(this,R.color.white_trans_70));
        mTwoPartPieChart.setCenterHollowColor(ContextCompat.getColor(this, R.color.wisdom_site_back));
        mTwoPartPieChart.setData(twoList);



    }
    private void initTitleView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19373, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19373, null, Void.TYPE);
            return;
        }
        titleText.setAutoScroll(true);
        titleText.setRightLength(250);
        // Same wisdom_site_back colour that onCreate gives the status bar, with white title and
        // right-side text.
        titleText.setBackgroundColor(getResources().getColor(R.color.wisdom_site_back));
        titleText.setTitleColor(ContextCompat.getColor(this,R.color.white));
        titleText.setTitleRightColor(ContextCompat.getColor(this,R.color.white));
        // The title shows the project name. The left return icon only finishes this screen, unlike
        // onViewClicked, which also closes PlatformCarHomeActivity.
        titleText.setTitleWithLeftIconAndRightText(project.getProjectName(), R.drawable.white_page_return, "进出详情", new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 19375, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 19375, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                finish();
            }
        }, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 19376, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 19376, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Opens CarHomeActivity with this project's id under the "projectId" key; this
                // screen stays beneath it.
                startActivity(new Intent(PlatformCarDetailsActivity.this, CarHomeActivity.class).putExtra("projectId", getProject(PlatformCarDetailsActivity.this).getProjectId()));
            }

        });

    }


    /**
     * Static accessor for project; the right-action listener above uses it to reach the field.
     */
    public static CompanyCountBean.ProjectList getProject(PlatformCarDetailsActivity platformCarDetailsActivity) {
        return platformCarDetailsActivity.project;
    }
}
