/*
 * Shows one project's labor real-name statistics. The project summary arrives as a serializable
 * intent extra, and its project id is posted to the company-detail endpoint. The first entry of
 * the response then fills two pie charts (gender and age) and two horizontal bar lists (headcount
 * per job type and per labor service unit). onCreate must bind the views, then read the extra,
 * then build the title, because both the request and the title read the project fields. The two
 * inner adapters share the chartColors palette, and each scales its bars against the largest count
 * in its own list.
 */
package com.valsario.jianyitong.ui.wisdomsitePlatform.management.peopleinfo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.model.wisdomsite.CommListBean;
import com.valsario.jianyitong.model.wisdomsite.LaborCompanyStatisticsBean;
import com.valsario.jianyitong.model.wisdomsite.LaborParticularCompanyBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.wisdomsite.management.peopleinfo.PeopleHomeActivity;
import com.valsario.jianyitong.util.ChatPercentageHelper;
import com.valsario.jianyitong.view.SmartMultiplePartPieChart;
import com.valsario.jianyitong.view.TitleView;
import com.valsario.jianyitong.view.VerticalStatisticsView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Views are injected from activity_platform_labor_realname_details. The response callback writes
 * into them, so binding must happen before the request is sent.
 */
public class PlatformLaborRealnameDetailsActivity extends BaseFragmentActivity {
    @BindView(R.id.back_wis_home)
    TextView backWisHome;
    @BindView(R.id.titleView)
    TitleView titleText;
    @BindView(R.id.no_data_job)
    TextView noDataJob;
    @BindView(R.id.tv_job_title)
    TextView tvJobTitle;
    @BindView(R.id.item_listview)
    RecyclerView itemListview;
    @BindView(R.id.no_Data_service)
    TextView noDataService;
    @BindView(R.id.tv_service_title)
    TextView tvServiceTitle;
    @BindView(R.id.userNum_listview)
    RecyclerView userNumListview;


    /**
     * Palette for bar pillars: four colours repeated three times. The item at position n takes
     * entry n % 12, so position 13 gets index 1, "#FE5578".
     */
    private String[] chartColors = {"#1CD1A1", "#FE5578", "#59BCFB", "#FECA57", "#1CD1A1", "#FE5578", "#59BCFB", "#FECA57", "#1CD1A1", "#FE5578", "#59BCFB", "#FECA57",};

    /**
     * Built locally in initProjectData. It only carries the project id to the request and to the
     * people list screen.
     */
    private CommListBean projectInfo;


    /**
     * Taken from the launching intent; its project id and name drive the request and the title.
     */
    private  LaborCompanyStatisticsBean.ProjectLaberInformationVOList projectLabourInfo;


    @BindView(R.id.mSexPartPieChart)
    SmartMultiplePartPieChart mSexPartPieChart;
    @BindView(R.id.mAgePartPieChart)
    SmartMultiplePartPieChart mAgePartPieChart;

    /**
     * Must run before initTitleView and before any response can arrive. The intent has to carry
     * the "ProjectLaberInformationVOList" extra, otherwise the id copy below fails on a null
     * projectLabourInfo.
     */
    private void initProjectData() {
        this.projectInfo = new CommListBean();
        // The cast requires the extra to be a
        // LaborCompanyStatisticsBean.ProjectLaberInformationVOList.
        this.projectLabourInfo = (LaborCompanyStatisticsBean.ProjectLaberInformationVOList) getIntent().getSerializableExtra("ProjectLaberInformationVOList");
        this.projectInfo.projectId = projectLabourInfo.getProjectId();
        /*获取基本信息*/
        requestCompanyDetail(0, true);
    }

    /**
     * Reads only the first entry of the response list. The four counts go to ChatPercentageHelper
     * as strings in the same order as the slices below: moreAge first (labeled as other), then
     * 18-25, 26-45 and 46-55. setPercentageCount(4) has to match that number of values. Each slice
     * carries its percent, a headcount label such as "12人", and a legend such as "18-25岁 30.0%",
     * where the float is appended as Java prints it.
     */
    private void setupAgeChart(LaborParticularCompanyBean laborParticularCompanyBean) {
        //以下写法用了 ChatPercentageHelper 类
        ChatPercentageHelper chatPercentageHelper = new ChatPercentageHelper.Builder().setPercentageCount(4)
                .setFirstValue(laborParticularCompanyBean.getProjectLabourInformationVOList().get(0).getProjectAgePercentageDistributioVO().getMoreAge() + "")
                .setSecondValue(laborParticularCompanyBean.getProjectLabourInformationVOList().get(0).getProjectAgePercentageDistributioVO().getAge18_25() + "")
                .setThirdValue(laborParticularCompanyBean.getProjectLabourInformationVOList().get(0).getProjectAgePercentageDistributioVO().getAge26_45() + "")
                .setFourthValue(laborParticularCompanyBean.getProjectLabourInformationVOList().get(0).getProjectAgePercentageDistributioVO().getAge46_55() + "")
                .build();
        float firstPercent = chatPercentageHelper.getFirstPercent();
        float secondPercent = chatPercentageHelper.getSecondPercent();
        float thirdPercent = chatPercentageHelper.getThirdPercent();
        float fourPercent = chatPercentageHelper.getFourthPercent();
        String first = "其他 " + firstPercent + "%";
        String second = "18-25岁 " + secondPercent + "%";
        String third = "26-45岁 " + thirdPercent + "%";
        String fourth = "46-55岁 " + fourPercent + "%";
        List<SmartMultiplePartPieChart.PieEntry2> pieEntry2List = new ArrayList<>();
        //加入饼图数据
      SmartMultiplePartPieChart.PieEntry2 first1 = new SmartMultiplePartPieChart.PieEntry2(Color.parseColor("#8A68FF"), firstPercent, laborParticularCompanyBean.getProjectLabourInformationVOList().get(0).getProjectAgePercentageDistributioVO().getMoreAge() + "人", first);
        SmartMultiplePartPieChart.PieEntry2 second1 = new SmartMultiplePartPieChart.PieEntry2(Color.parseColor("#04CF97"), secondPercent, laborParticularCompanyBean.getProjectLabourInformationVOList().get(0).getProjectAgePercentageDistributioVO().getAge18_25() + "人", second);
       SmartMultiplePartPieChart.PieEntry2 third1 = new SmartMultiplePartPieChart.PieEntry2(Color.parseColor("#FC6969"), thirdPercent, laborParticularCompanyBean.getProjectLabourInformationVOList().get(0).getProjectAgePercentageDistributioVO().getAge26_45() + "人", third);
       SmartMultiplePartPieChart.PieEntry2 four1 = new SmartMultiplePartPieChart.PieEntry2(Color.parseColor("#5553CE"), fourPercent, laborParticularCompanyBean.getProjectLabourInformationVOList().get(0).getProjectAgePercentageDistributioVO().getAge46_55() + "人", fourth);
        // List order sets slice order and must stay aligned with the helper's first to fourth
        // values.
        pieEntry2List.add(first1);
        pieEntry2List.add(second1);
        pieEntry2List.add(third1);
        pieEntry2List.add(four1);
        mAgePartPieChart.setTopTextViewColor(ContextCompat.getColor(this, R.color.white_trans_70));
        mAgePartPieChart.setCenterHollowColor(ContextCompat.getColor(this, R.color.wisdom_site_back));
        mAgePartPieChart.setData(pieEntry2List);
    }

    /**
     * Same pattern as the age chart with two values: man count first and woman count second, again
     * from entry 0 only. setPercentageCount(2) matches those two values.
     */
    private void setupSexChart(LaborParticularCompanyBean laborParticularCompanyBean) {
        //以下写法用了 ChatPercentageHelper 类
        ChatPercentageHelper chatPercentageHelper = new ChatPercentageHelper.Builder().setPercentageCount(2)
                .setFirstValue(laborParticularCompanyBean.getProjectLabourInformationVOList().get(0).getManNum() + "")
                .setSecondValue(laborParticularCompanyBean.getProjectLabourInformationVOList().get(0).getWomanNum() + "")
                .build();
        float firstPercent = chatPercentageHelper.getFirstPercent();
        float secondPercent = chatPercentageHelper.getSecondPercent();
        String first = "男性" + firstPercent + "%";
        String second = "女性 " + secondPercent + "%";
        List<SmartMultiplePartPieChart.PieEntry2> pieEntry2List = new ArrayList<>();
        //加入饼图数据
        SmartMultiplePartPieChart.PieEntry2 first1 = new SmartMultiplePartPieChart.PieEntry2(Color.parseColor("#1875F0"), firstPercent, laborParticularCompanyBean.getProjectLabourInformationVOList().get(0).getManNum() + "人", first);
        SmartMultiplePartPieChart.PieEntry2 second1 = new SmartMultiplePartPieChart.PieEntry2(Color.parseColor("#C049FA"), secondPercent, laborParticularCompanyBean.getProjectLabourInformationVOList().get(0).getWomanNum()+ "人", second);

        pieEntry2List.add(first1);
        pieEntry2List.add(second1);
        mSexPartPieChart.setTopTextViewColor(ContextCompat.getColor(this, R.color.white_trans_70));
        mSexPartPieChart.setCenterHollowColor(ContextCompat.getColor(this, R.color.wisdom_site_back));
        mSexPartPieChart.setData(pieEntry2List);
    }

    /**
     * Posts the project id and, on success, fills all four panels from the response. Errors only
     * show a toast and leave the panels as they were. The tag argument is handed to
     * CustomJsonCallBack.
     */
    private void requestCompanyDetail(final int page, final Object tag) {
        PostRequest request = OkGo.<LaborParticularCompanyBean>post(ApiEndpoints.laborParticularCompanyUrl).tag(this);
        // A single project id is sent under the projectIdArray key.
        request.params("projectIdArray", projectInfo.projectId);

        request.execute(new CustomJsonCallBack<LaborParticularCompanyBean>(this, tag) {
            @Override
            public void showError(String message, String code) {
                showPromptToast(message);
            }

            @Override
            public void onDataReceived(LaborParticularCompanyBean data) {
                showCompanyDetail(data);
            }

            // Assumes the response list holds at least one entry, since every panel reads get(0).
            // The charts are drawn before the two bar lists.
            public void showCompanyDetail(LaborParticularCompanyBean data) {
                setupSexChart(data);
                setupAgeChart(data);
                // 基本信息表设置
                showJobStatistics(data.getProjectLabourInformationVOList().get(0).getProjectJobUserNumStatistisVO());
                showServiceStatistics(data.getProjectLabourInformationVOList().get(0).getProjectServiceUnitUserNumVO());
            }
        });
    }

    /**
     * Closes this screen and also the activity held in PlatformPeopleHomeActivity.instance, so one
     * tap leaves both pages. The field is null once that activity is destroyed.
     */
    @OnClick(R.id.finsh_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finsh_back:
                finish();
                if (PlatformPeopleHomeActivity.instance != null) {
                    PlatformPeopleHomeActivity.instance.finish();
                }
        }
    }
    /**
     * Depends on projectLabourInfo and projectInfo, so it runs after initProjectData. The left
     * icon only closes this screen. The right text opens PeopleHomeActivity on its first tab
     * (CurrentItem 0) with the project id and name.
     */
    private void initTitleView() {
        titleText.setAutoScroll(true);
        titleText.setRightLength(250);


        titleText.setBackgroundColor(getResources().getColor(R.color.wisdom_site_back));
        titleText.setTitleColor(ContextCompat.getColor(this, R.color.white));
        titleText.setTitleRightColor(ContextCompat.getColor(this, R.color.blue_9));
        titleText.setTitleWithLeftIconAndRightText(projectLabourInfo.getProjectName(), R.drawable.white_page_return, "人员名单", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PlatformLaborRealnameDetailsActivity.this, PeopleHomeActivity.class).
                        putExtra("projectId", projectInfo.projectId).
                        putExtra("projectName", projectLabourInfo.getProjectName())
                        .putExtra("CurrentItem", 0));

            }
        });
    }

    /**
     * For an empty list the no-data text is shown and the list hidden, and the reverse otherwise.
     * A new horizontal adapter is attached on every call, replacing any earlier one.
     */
    private void showServiceStatistics(List<LaborParticularCompanyBean.ProjectServiceUnitUserNumVO> projectServiceUnitUserNumVOS) {
        tvServiceTitle.setText("劳务单位人数统计（" + projectServiceUnitUserNumVOS.size() + "）");

        noDataService.setVisibility(projectServiceUnitUserNumVOS.size() == 0 ? View.VISIBLE : View.GONE);
        userNumListview.setVisibility(projectServiceUnitUserNumVOS.size() == 0 ? View.GONE : View.VISIBLE);

        UserNumAdapteritem numberWorkersAdapteritem = new UserNumAdapteritem(projectServiceUnitUserNumVOS);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        userNumListview.setLayoutManager(linearLayoutManager);
        userNumListview.setAdapter(numberWorkersAdapteritem);
    }

    /**
     * Mirror of showServiceStatistics for job types: it toggles the empty text against the list
     * and attaches a fresh horizontal NumberWorkersAdapteritem.
     */
    private void showJobStatistics(List<LaborParticularCompanyBean.ProjectJobUserNumStatistisVO> projectJobUserNumStatistisVOS) {
        tvJobTitle.setText("工种人数统计（" + projectJobUserNumStatistisVOS.size() + "）");
        noDataJob.setVisibility(projectJobUserNumStatistisVOS.size() == 0 ? View.VISIBLE : View.GONE);
        itemListview.setVisibility(projectJobUserNumStatistisVOS.size() == 0 ? View.GONE : View.VISIBLE);

        NumberWorkersAdapteritem numberWorkersAdapteritem = new NumberWorkersAdapteritem(projectJobUserNumStatistisVOS);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        itemListview.setLayoutManager(linearLayoutManager);
        itemListview.setAdapter(numberWorkersAdapteritem);
    }
    /**
     * Draws one vertical bar per job type. counts is filled once in the constructor, so bars are
     * scaled against the maximum of the data given at construction.
     */
    class NumberWorkersAdapteritem extends BaseQuickAdapter<LaborParticularCompanyBean.ProjectJobUserNumStatistisVO, BaseViewHolder> {

        /**
         * One job count per item, in list order; it is read only to find the scale maximum.
         */
        private ArrayList<Integer> counts = new ArrayList<>();
        private List<String> colors = new ArrayList<>();

        public NumberWorkersAdapteritem(List<LaborParticularCompanyBean.ProjectJobUserNumStatistisVO> data) {
            super(R.layout.alert_item, data);


            for (int i = 0; i < data.size(); i++) {
                counts.add(data.get(i).getJobNum());
            }

            // Each adapter copies the shared palette into its own list.
            for (String chartColor : chartColors) {
                colors.add(chartColor);
            }
        }

        /**
         * BaseQuickAdapter calls convert only for existing items, so counts is non-empty whenever
         * Collections.max is called here. Each bar gets its job count against the largest count:
         * counts [3, 7, 5] give 3 of 7, 7 of 7 and 5 of 7. If all counts are zero, 100 is passed
         * as the maximum instead of zero. The values 180 and true go unchanged to
         * VerticalStatisticsView.
         */
        protected void bindJobItem(final BaseViewHolder holder, final LaborParticularCompanyBean.ProjectJobUserNumStatistisVO data) {
            VerticalStatisticsView Statistics_View = holder.getView(R.id.Statistics_View);
            Statistics_View.setTextColor(Color.parseColor("#ffffff"));
            if (Collections.max(counts) == 0) {
                Statistics_View.setData(data.getJobNum(), 100, 180, data.getJobName(), data.getJobNum() + "人", true);
            } else {
                Statistics_View.setData(data.getJobNum(), Collections.max(counts), 180, data.getJobName(), data.getJobNum() + "人", true);
            }
            // Colour cycles by adapter position through the 12-entry palette, e.g. position 5 uses
            // "#FE5578".
            Statistics_View.setPillarColor(colors.get(holder.getAdapterPosition() % colors.size()));
        }

        @Override
        protected void convert(final BaseViewHolder holder, final LaborParticularCompanyBean.ProjectJobUserNumStatistisVO data) {
            bindJobItem(holder, data);

        }
    }

    /**
     * Same bar layout as NumberWorkersAdapteritem, keyed on company headcounts and company names.
     */
    class UserNumAdapteritem extends BaseQuickAdapter<LaborParticularCompanyBean.ProjectServiceUnitUserNumVO, BaseViewHolder> {

        private ArrayList<Integer> counts = new ArrayList<>();
        private List<String> colors = new ArrayList<>();

        public UserNumAdapteritem(List<LaborParticularCompanyBean.ProjectServiceUnitUserNumVO> data) {
            super(R.layout.alert_item, data);

            // counts follows list order, one headcount per service unit.
            for (int i = 0; i < data.size(); i++) {
                counts.add(data.get(i).getCompanyUserNum());
            }

            for (String chartColor : chartColors) {
                colors.add(chartColor);
            }
        }

        /**
         * Same scaling rule: each bar shows its company headcount against the largest one, or
         * against 100 when every count is zero.
         */
        protected void bindServiceUnit(final BaseViewHolder holder, final LaborParticularCompanyBean.ProjectServiceUnitUserNumVO data) {
            VerticalStatisticsView Statistics_View = holder.getView(R.id.Statistics_View);
            Statistics_View.setTextColor(Color.parseColor("#ffffff"));
            if (Collections.max(counts) == 0) {
                Statistics_View.setData(data.getCompanyUserNum(), 100, 180, data.getCompanyName(), data.getCompanyUserNum() + "人", true);
            } else {
                Statistics_View.setData(data.getCompanyUserNum(), Collections.max(counts), 180, data.getCompanyName(), data.getCompanyUserNum() + "人", true);
            }
            Statistics_View.setPillarColor(colors.get(holder.getAdapterPosition() % colors.size()));
        }

        @Override
        protected void convert(final BaseViewHolder holder, final LaborParticularCompanyBean.ProjectServiceUnitUserNumVO data) {
            bindServiceUnit(holder, data);

        }
    }
    public static void printDebugNumber(String[] arg) {
        System.out.println(5);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout is set, views are bound, the extra is read and the request
        // sent, and only then is the title built from the project fields.
        setContentView(R.layout.activity_platform_labor_realname_details);
        ButterKnife.bind(this);
        initProjectData();
        initTitleView();

    }

}
