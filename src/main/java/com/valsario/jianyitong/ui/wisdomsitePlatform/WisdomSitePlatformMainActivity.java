/*
 * Shows a company-wide dashboard of site monitoring data: an alarm carousel, an environmental
 * alarm ring, a recent-alarm line chart, tower-crane and elevator counts, a vehicle entry/exit
 * ring, and tabs that open the detail screens. onCreate binds the views, paints empty placeholder
 * rings, then sends six independent POST requests, each carrying the logged-in user's company id.
 * Each callback null-checks the model and its data, then hands one part of the shared response
 * model to a show method that writes only its own views, so the replies can arrive in any order.
 * The carousel is paused and restarted with the activity's lifecycle, and a scroll listener
 * toggles the line under the title.
 */
package com.valsario.jianyitong.ui.wisdomsitePlatform;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.model.wisdomsite.WisHomePlatformModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.wisdomsite.SelectProjectActivity;
import com.valsario.jianyitong.ui.wisdomsite.environmental.EnvironmentChartHelper;
import com.valsario.jianyitong.ui.wisdomsitePlatform.alertmanage.AlertManageActivity;
import com.valsario.jianyitong.ui.wisdomsitePlatform.elevator.ElevatorListActivity;
import com.valsario.jianyitong.ui.wisdomsitePlatform.management.peopleinfo.PlatformPeopleHomeActivity;
import com.valsario.jianyitong.ui.wisdomsitePlatform.management.vehicle.PlatformCarHomeActivity;
import com.valsario.jianyitong.ui.wisdomsitePlatform.towercrane.TowerCraneListActivity;
import com.valsario.jianyitong.ui.wisdomsitePlatform.video.VideoWisdomsiteActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.util.StatusBarUtil;
import com.valsario.jianyitong.view.MyScrollView;
import com.valsario.jianyitong.view.StatisticsView;
import com.valsario.jianyitong.view.ValueHolder;
import com.valsario.jianyitong.view.VerticalStatisticsView;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The activity registers itself as the scroll view's listener in initDefaults, so onScroll
 * receives the current vertical offset.
 */
public class WisdomSitePlatformMainActivity extends BaseFragmentActivity implements MyScrollView.OnScrollListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.icon_close)
    ImageView iconClose;
    @BindView(R.id.to_project_wis)
    TextView toProjectWis;
    @BindView(R.id.titleLine)
    View titleLine;
    @BindView(R.id.bannerView)
    MZBannerView<WisHomePlatformModel.DataBean.AlarmPlatformVOListBean> bannerView;
    @BindView(R.id.hj_pm25_value)
    TextView hjPm25Value;
    @BindView(R.id.hj_pm10_value)
    TextView hjPm10Value;
    @BindView(R.id.hj_noise_value)
    TextView hjNoiseValue;
    /**
     * Ring chart for the split between PM2.5, PM10 and noise alarms; showHjStatistics fills it,
     * first with zeros and then with the server counts.
     */
    @BindView(R.id.statisticsView_hj)
    StatisticsView statisticsViewHj;

    /**
     * Shown in place of the line chart when the recent-alarm list has no entries; showLineChart
     * keeps exactly one of the two visible.
     */
    @BindView(R.id.chart_empty)
    TextView chartEmpty;
    @BindView(R.id.line_chart)
    LineChart lineChart;

    /**
     * Ring chart for the split between vehicle exits and entries, filled by showCarStatistics.
     */
    @BindView(R.id.statisticsView_car)
    StatisticsView statisticsViewCar;
    @BindView(R.id.car_in_num)
    TextView carInNum;
    @BindView(R.id.car_out_num)
    TextView carOutNum;

    @BindView(R.id.scrollView)
    MyScrollView scrollView;

    /**
     * Key and value labels of the tower-crane block; only the value labels are written, by
     * showTowerCraneData.
     */
    @BindView(R.id.tj_on_key)
    TextView tjOnKey;
    @BindView(R.id.tj_on_value)
    TextView tjOnValue;
    @BindView(R.id.tj_off_key)
    TextView tjOffKey;
    @BindView(R.id.tj_off_value)
    TextView tjOffValue;
    @BindView(R.id.tj_dc_key)
    TextView tjDcKey;
    @BindView(R.id.tj_dc_value)
    TextView tjDcValue;
    @BindView(R.id.tj_yj_value)
    TextView tjYjValue;

    /**
     * Key and value labels of the elevator block; showElevatorData writes the four value labels.
     */
    @BindView(R.id.sjj_on_key)
    TextView sjjOnKey;
    @BindView(R.id.sjj_on_value)
    TextView sjjOnValue;
    @BindView(R.id.sjj_off_key)
    TextView sjjOffKey;
    @BindView(R.id.sjj_off_value)
    TextView sjjOffValue;
    @BindView(R.id.sjj_dc_key)
    TextView sjjDcKey;
    @BindView(R.id.sjj_dc_value)
    TextView sjjDcValue;
    @BindView(R.id.sjj_yj_key)
    TextView sjjYjKey;
    @BindView(R.id.sjj_yj_value)
    TextView sjjYjValue;

    @BindView(R.id.tj_yj_key)
    TextView tjYjKey;

    /**
     * Tab containers; each id is listed in the OnClick annotation on onViewClicked and mapped
     * there to a target screen.
     */
    @BindView(R.id.tab_to_tj)
    RelativeLayout tabToTj;
    @BindView(R.id.tab_to_sjj)
    RelativeLayout tabToSjj;
    @BindView(R.id.tab_to_video)
    RelativeLayout tabToVideo;
    @BindView(R.id.tab_to_warn)
    RelativeLayout tabToWarn;
    @BindView(R.id.tab_to_car)
    RelativeLayout tabToCar;
    @BindView(R.id.tab_to_person)
    RelativeLayout tabToPerson;
    @BindView(R.id.tab_to_environment)
    RelativeLayout tabToEnvironment;



    private int scrollY;

    /**
     * Built on the first showLineChart call; later calls push new series into it instead of
     * building a second helper on the same chart.
     */
    private EnvironmentChartHelper lineChartHelper;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up every annotated
        // view in it; all later view access depends on this order.
        setContentView(R.layout.activity_wisdomsite_platform_main);
        ButterKnife.bind(this);

        // The status bar uses the same color resource as the background arc of the empty rings.
        StatusBarUtil.setStatusBarColor(this, this.getResources().getColor(R.color.wisdom_site_back));
        // Placeholder rings and the scroll listener are set up before any request is sent, so the
        // screen shows empty rings until the replies arrive.
        initDefaults();
        // The six loads run concurrently; none depends on another, and each updates a separate
        // part of the screen.
        loadAlarmBanner();
        loadEquipmentAlarmCount();
        loadRecentAlarms();
        loadTowerCraneStats();
        loadElevatorStats();
        loadVehicleStats();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the carousel that onPause stopped, also when a dialog-styled or transparent
        // screen on top only paused the activity without stopping it.
        bannerView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        bannerView.pause();
    }

    // region：加载告警轮播图
    private void loadAlarmBanner() {
        // Tags the request with this activity and posts the company id of the stored user, so
        // ShareData.getUser() must return a user at this point.
        OkGo.<WisHomePlatformModel>post(ApiEndpoints.platformAlarmDataUrl)
                .tag(this)
                .params("companyId", ShareData.getUser().getCompanyId())
                .execute(new CustomJsonCallBack<WisHomePlatformModel>(this, true) {
                    // On failure the server's message is shown as a toast, and the banner keeps
                    // its current state.
                    @Override
                    public void showError(String detailMsg, String errorCode) {
                        showSuccessToast(detailMsg);
                    }

                    @Override
                    public void onDataReceived(WisHomePlatformModel model) {
                        // Only the alarm list is taken from the reply; a null model or null data
                        // leaves the banner as it was.
                        if (model != null) {
                            if (model.getData() != null) {
                                showAlarmBanner(model.getData().getAlarmPlatformVOList());
                            }
                        }
                    }
                });
    }


    private void showAlarmBanner(List<WisHomePlatformModel.DataBean.AlarmPlatformVOListBean> dataList) {
        // A null or empty list skips all setup, so the carousel is never started without pages.
        if (dataList != null && dataList.size() > 0) {
            // 轮播图显示
            bannerView.setVisibility(View.VISIBLE);
            bannerView.setIndicatorVisible(false);
            // Each page stays for 5000 ms before moving on, and the transition itself takes 2000
            // ms; the indicator dots are hidden just above.
            bannerView.setDelayedTime(5000);
            bannerView.setDuration(2000);
            // 设置data
            bannerView.setPages(dataList, new MZHolderCreator<AlarmPlatformViewHolder>() {
                @Override
                public AlarmPlatformViewHolder createViewHolder() {
                    return new AlarmPlatformViewHolder();
                }
            });
            // 开始轮播
            bannerView.start();
        }
    }

    // endregion


    // region：加载设备告警数据
    private void loadEquipmentAlarmCount() {
        OkGo.<WisHomePlatformModel>post(ApiEndpoints.platformEquipmentAlarmCountUrl)
                .tag(this)
                .params("companyId", ShareData.getUser().getCompanyId())
                .execute(new CustomJsonCallBack<WisHomePlatformModel>(this, false) {
                    // As with the banner request, a failure only shows the message and the ring
                    // keeps its earlier values.
                    @Override
                    public void showError(String detailMsg, String errorCode) {
                        showSuccessToast(detailMsg);
                    }

                    @Override
                    public void onDataReceived(WisHomePlatformModel model) {
                        if (model != null) {
                            if (model.getData() != null) {
                                // Reads the three environmental alarm counts from the reply's
                                // equipment alarm count object.
                                WisHomePlatformModel.DataBean.EquipmentAlarmCountBean count = model.getData().getEquipmentAlarmCount();
                                if (count != null) {
                                    showHjStatistics(count.getPm25Count(), count.getPm10Count(), count.getNoiseCount());
                                }
                            }
                        }

                    }
                });
    }

    private void showHjStatistics(int pm25Count, int pm10Count, int noiseCount) {
        // The sum is a float so the divisions below yield fractions rather than integer zero.
        float total = pm25Count + pm10Count + noiseCount;
        List<ValueHolder> holderList = new ArrayList<>();
        // With any alarms the ring gets three arcs in percent, and the noise arc takes the
        // remainder, so the arcs always add up to 100. For counts 3, 3 and 3 the total is 9, PM2.5
        // is (int) 33.3 = 33, PM10 is 33 and noise is 100 - 66 = 34.
        if (total > 0) {
            ValueHolder holder_1 = new ValueHolder();
            holder_1.color = getResources().getColor(R.color.rad_102);
            holder_1.ratio = (int) (pm25Count / total * 100);
            ValueHolder holder_2 = new ValueHolder();
            holder_2.color = getResources().getColor(R.color.blue_951);
            holder_2.ratio = (int)(pm10Count / total * 100);
            ValueHolder holder_3 = new ValueHolder();
            holder_3.color = getResources().getColor(R.color.blue_953);
            holder_3.ratio = 100 - holder_1.ratio - holder_2.ratio;
            holderList.add(holder_1);
            holderList.add(holder_2);
            holderList.add(holder_3);
        } else {
            // With no alarms, including the zero call from initDefaults, a single full arc in the
            // background color draws an empty ring.
            ValueHolder holder_1 = new ValueHolder();
            holder_1.color = getResources().getColor(R.color.wisdom_site_back);
            holder_1.ratio = 100;
            holderList.add(holder_1);
        }
        statisticsViewHj.setmCircleWidth(25);
        statisticsViewHj.setList(holderList);

        // The labels show the raw counts followed by the unit, independent of the rounded
        // percentages in the ring.
        String pm25Str = pm25Count + "次";
        String pm10Str = pm10Count + "次";
        String noiseStr = noiseCount + "次";
        hjPm25Value.setText(pm25Str);
        hjPm10Value.setText(pm10Str);
        hjNoiseValue.setText(noiseStr);
    }
    // endregion


    // region：加载近期告警数量数据
    private void loadRecentAlarms() {
        OkGo.<WisHomePlatformModel>post(ApiEndpoints.platformAlarmDataOfRecentUrl)
                .tag(this)
                .params("companyId", ShareData.getUser().getCompanyId())
                .execute(new CustomJsonCallBack<WisHomePlatformModel>(this, false) {
                    @Override
                    public void showError(String detailMsg, String errorCode) {
                        showSuccessToast(detailMsg);
                    }

                    @Override
                    public void onDataReceived(WisHomePlatformModel model) {
                        if (model != null) {
                            if (model.getData() != null) {
                                // 加载告警数量数据
                                showLineChart(model.getData());
                            }
                        }
                    }
                });
    }


    private void showLineChart(WisHomePlatformModel.DataBean model) {
        // The first three colors go to the helper's constructor; the four below go to
        // setExtraSeries in the same order as the extra data lists.
        int color_1 = Color.parseColor("#C049FA");
        int color_2 = Color.parseColor("#FECA57");
        int color_3 = getResources().getColor(R.color.red_200);
        int purple_2 = getResources().getColor(R.color.cyan_01);
        int blue_3 = getResources().getColor(R.color.blue_953);
        int green_1 = getResources().getColor(R.color.green_210);
        int wisdomsite_4 = getResources().getColor(R.color.red_210);

        // One list per series; all seven get one point for each recent-alarm entry, so they always
        // have equal length and share the same x labels.
        List<EnvironmentChartHelper.DataPoint> assemblyData = new ArrayList<>();
        List<EnvironmentChartHelper.DataPoint> craneData = new ArrayList<>();
        List<EnvironmentChartHelper.DataPoint> airData = new ArrayList<>();
        List<EnvironmentChartHelper.DataPoint> envData = new ArrayList<>();
        List<EnvironmentChartHelper.DataPoint> noiseData = new ArrayList<>();
        List<EnvironmentChartHelper.DataPoint> waterLevelData = new ArrayList<>();
        List<EnvironmentChartHelper.DataPoint> rainData = new ArrayList<>();
        if (model != null && model.getAlarmDataOfRecentVOList() != null) {
            List<WisHomePlatformModel.DataBean.AlarmDataOfRecentVOListBean> dataList = model.getAlarmDataOfRecentVOList();
            for (WisHomePlatformModel.DataBean.AlarmDataOfRecentVOListBean item : dataList) {
                // Each entry's label drops the first five characters of its date string through
                // substring(5), so every dateStr must hold at least five characters; the same
                // label is used for all seven series of that entry.
                EnvironmentChartHelper.DataPoint dataPointItem_1 = new EnvironmentChartHelper.DataPoint(item.getDateStr().substring(5), item.getAlarmsCountOfElevator());
                assemblyData.add(dataPointItem_1);
                EnvironmentChartHelper.DataPoint dataPointItem_2 = new EnvironmentChartHelper.DataPoint(item.getDateStr().substring(5), item.getAlarmsCountOfTowerCrane());
                craneData.add(dataPointItem_2);
                EnvironmentChartHelper.DataPoint dataPointItem_3 = new EnvironmentChartHelper.DataPoint(item.getDateStr().substring(5), item.getAlarmsCountOfPM25());
                airData.add(dataPointItem_3);
                EnvironmentChartHelper.DataPoint dataPointItem_4 = new EnvironmentChartHelper.DataPoint(item.getDateStr().substring(5), item.getAlarmsCountOfPM10());
                envData.add(dataPointItem_4);
                EnvironmentChartHelper.DataPoint dataPointItem_5 = new EnvironmentChartHelper.DataPoint(item.getDateStr().substring(5), item.getAlarmsCountOfNoise());
                noiseData.add(dataPointItem_5);
                EnvironmentChartHelper.DataPoint dataPointItem_6 = new EnvironmentChartHelper.DataPoint(item.getDateStr().substring(5), item.getAlarmsCountOfWaterLevel());
                waterLevelData.add(dataPointItem_6);
                EnvironmentChartHelper.DataPoint dataPointItem_7 = new EnvironmentChartHelper.DataPoint(item.getDateStr().substring(5), item.getAlarmsCountOfRain());
                rainData.add(dataPointItem_7);
            }
        }

        // 无数据的情况处理
        if (assemblyData.size() > 0 || craneData.size() > 0
                || airData.size() > 0 || envData.size() > 0
                || noiseData.size() > 0 || waterLevelData.size() > 0 || rainData.size() > 0) {
            // Because all the lists grow together, this branch is taken exactly when the reply had
            // at least one entry; otherwise the empty-state text replaces the chart.
            lineChart.setVisibility(View.VISIBLE);
            chartEmpty.setVisibility(View.GONE);
        } else {
            lineChart.setVisibility(View.GONE);
            chartEmpty.setVisibility(View.VISIBLE);
        }
        if (lineChartHelper == null) {
            // The first call builds the helper with the first three series, then adds the four
            // extra ones, names all seven for the marker in that same order, and enables integer
            // labels before drawing once.
            lineChartHelper = new EnvironmentChartHelper(this, color_1, color_2, color_3,
                    assemblyData, craneData, airData, "次", lineChart);
            lineChartHelper.setExtraSeries(purple_2, blue_3, green_1, wisdomsite_4, envData, noiseData, waterLevelData, rainData);
            lineChartHelper.setMarkerLabels("升降机", "塔机", "PM2.5","PM10","噪音","水位","雨量");
            lineChartHelper.enableIntegerLabels();
            lineChartHelper.initChartData();
        } else {
            // Later calls pass all seven lists in the series order used when the helper was built.
            lineChartHelper.setSeriesData(assemblyData, craneData, airData, envData, noiseData, waterLevelData, rainData);
        }
    }
    // endregion


    // region：加载塔机数据监控数据
    private void loadTowerCraneStats() {
        OkGo.<WisHomePlatformModel>post(ApiEndpoints.platformTowerCraneDataUrl)
                .tag(this)
                .params("companyId", ShareData.getUser().getCompanyId())
                .execute(new CustomJsonCallBack<WisHomePlatformModel>(this, false) {
                    @Override
                    public void showError(String detailMsg, String errorCode) {
                        showSuccessToast(detailMsg);
                    }

                    @Override
                    public void onDataReceived(WisHomePlatformModel model) {
                        if (model != null) {
                            if (model.getData() != null) {
                                // 加载塔机数据
                                showTowerCraneData(model.getData().getPlatformTowerCraneDataVO());
                            }
                        }
                    }
                });
    }

    private void showTowerCraneData(WisHomePlatformModel.DataBean.PlatformTowerCraneDataVOBean towerCraneDataVOBean) {
        // A null block leaves the tower-crane values as laid out.
        if (towerCraneDataVOBean != null) {
            // Online and offline counts are formatted with the Chinese locale and the unit "台";
            // the lifting and alarm totals get "次" appended.
            String onlineStr = String.format(Locale.CHINA, "%d台", towerCraneDataVOBean.getOnline());
            tjOnValue.setText(onlineStr);
            String offLineStr = String.format(Locale.CHINA, "%d台", towerCraneDataVOBean.getOffline());
            tjOffValue.setText(offLineStr);
            String liftingStr = towerCraneDataVOBean.getTotalLiftingNum() + "次";
            tjDcValue.setText(liftingStr);
            String alarmStr = towerCraneDataVOBean.getTotalAlarmNum() + "次";
            tjYjValue.setText(alarmStr);
        }
    }

    // endregion


    // region：加载升降机数据监控数据
    private void loadElevatorStats() {
        OkGo.<WisHomePlatformModel>post(ApiEndpoints.platformElevatorDataUrl)
                .tag(this)
                .params("companyId", ShareData.getUser().getCompanyId())
                .execute(new CustomJsonCallBack<WisHomePlatformModel>(this, false) {
                    @Override
                    public void showError(String detailMsg, String errorCode) {
                        showSuccessToast(detailMsg);
                    }

                    @Override
                    public void onDataReceived(WisHomePlatformModel model) {
                        if (model != null) {
                            if (model.getData() != null) {
                                // 加载升降机数据
                                showElevatorData(model.getData().getPlatformElevatorDataVO());
                            }
                        }
                    }
                });
    }

    private void showElevatorData(WisHomePlatformModel.DataBean.PlatformElevatorDataVOBean elevatorDataVOBean) {
        // Same layout as the tower-crane block; a null block leaves the elevator values untouched.
        if (elevatorDataVOBean != null) {
            String onlineStr = String.format(Locale.CHINA, "%d台", elevatorDataVOBean.getOnline());
            sjjOnValue.setText(onlineStr);
            String offLineStr = String.format(Locale.CHINA, "%d台", elevatorDataVOBean.getOffline());
            sjjOffValue.setText(offLineStr);

            String liftingStr = elevatorDataVOBean.getTotalLiftingNum() + "次";
            String alarmStr = elevatorDataVOBean.getTotalAlarmNum() + "次";
            sjjDcValue.setText(liftingStr);
            sjjYjValue.setText(alarmStr);
        }
    }
    // endregion


    // region：加载车辆数据监控数据
    private void loadVehicleStats() {
        OkGo.<WisHomePlatformModel>post(ApiEndpoints.platformVehicleRecognitionUrl)
                .tag(this)
                .params("companyId", ShareData.getUser().getCompanyId())
                .execute(new CustomJsonCallBack<WisHomePlatformModel>(this, false) {
                    @Override
                    public void showError(String detailMsg, String errorCode) {
                        showSuccessToast(detailMsg);
                    }

                    @Override
                    public void onDataReceived(WisHomePlatformModel model) {
                        if (model != null) {
                            if (model.getData() != null) {
                                // 加载车辆数据
                                showVehicleData(model.getData().getPlatformVehicleRecognitionDataVO());
                            }
                        }
                    }
                });
    }

    private void showVehicleData(WisHomePlatformModel.DataBean.PlatformVehicleRecognitionDataVOBean vehicleDataVOBean) {
        if (vehicleDataVOBean != null) {
            // Only the entry and exit counts are used; a null block leaves the ring and labels at
            // the values from initDefaults or an earlier reply.
            showCarStatistics(vehicleDataVOBean.getEnterNum(), vehicleDataVOBean.getOutNum());
        }
    }

    private void showPillarStatistics(VerticalStatisticsView pillarView, int totalNum, int stayNum) {
        pillarView.setPillarColor("#4E63EF");
        pillarView.setTopTextColor("#FFFFFF");
        int height = CommonUtils.dpToPx(this, 130.0F);
        pillarView.setIntData(totalNum, stayNum, height, "");
    }

    private void showCarStatistics(int enterNumber, int outNumber) {
        // The float total keeps the share division fractional.
        float total = enterNumber + outNumber;
        List<ValueHolder> holderList = new ArrayList<>();
        // The exit share is the first arc and the entry share takes the remainder, so the two arcs
        // always add up to 100. For 1 entry and 2 exits the total is 3, exits get (int) 66.7 = 66
        // and entries get 34.
        if (total > 0) {
            ValueHolder holder_1 = new ValueHolder();
            holder_1.color = Color.parseColor("#5DC573");
            holder_1.ratio = (int) (outNumber / total * 100);
            ValueHolder holder_2 = new ValueHolder();
            holder_2.color = Color.parseColor("#8A68FF");
            holder_2.ratio = 100 - holder_1.ratio;
            holderList.add(holder_1);
            holderList.add(holder_2);
        } else {
            // No traffic draws one full arc in the background color, which is what initDefaults
            // shows before the reply arrives.
            ValueHolder holder_1 = new ValueHolder();
            holder_1.color = getResources().getColor(R.color.wisdom_site_back);
            holder_1.ratio = 100;
            holderList.add(holder_1);
        }
        statisticsViewCar.setList(holderList);

        // The labels put each raw count in full-width parentheses before the unit.
        String enterStr = "进场（" + enterNumber + "）次";
        String outStr = "出场（" + outNumber + "）次";
        carInNum.setText(enterStr);
        carOutNum.setText(outStr);
    }
    // endregion


    private void initDefaults() {
        // 初始化统计图
        showHjStatistics(0,0,0);
        // Zero counts take the empty-ring branch of both show methods.
        showCarStatistics(0,0);
        // 滚动监听
        scrollView.setOnScrollListener(this);
    }


    /**
     * One handler serves every tab and the title buttons; an id added to the annotation needs a
     * matching case below, or the click does nothing.
     */
    @OnClick({R.id.tab_to_sjj, R.id.to_project_wis,
            R.id.tab_to_tj, R.id.tab_to_warn, R.id.tab_to_person,
            R.id.tab_to_car, R.id.icon_close, R.id.tab_to_environment,
            R.id.tab_to_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_close:
                // The close icon ends only this screen.
                finish();
                break;
            case R.id.to_project_wis:
                // Each tab opens its detail screen with an explicit intent and no extras, and this
                // screen stays on the back stack.
                startActivity(new Intent(this, SelectProjectActivity.class));
                break;
            case R.id.tab_to_sjj:
                startActivity(new Intent(this, ElevatorListActivity.class));
                break;
            case R.id.tab_to_tj:
                startActivity(new Intent(WisdomSitePlatformMainActivity.this, TowerCraneListActivity.class));
                break;
            case R.id.tab_to_warn:
                startActivity(new Intent(this, AlertManageActivity.class));
                break;
            case R.id.tab_to_person:
                startActivity(new Intent(this, PlatformPeopleHomeActivity.class));
                break;
            case R.id.tab_to_car:
                startActivity(new Intent(this, PlatformCarHomeActivity.class));
                break;
            case R.id.tab_to_environment:
                startActivity(new Intent(this, EnvironmentPlatformActivity.class));
                break;
            case R.id.tab_to_video:
                startActivity(new Intent(this, VideoWisdomsiteActivity.class));
                break;
        }
    }

    @Override
    public void onScroll(int scrollY) {
        // Any offset below the top shows the line under the title; back at zero the line is
        // removed from the layout.
        if (scrollY > 0) {
            //show title line
            titleLine.setVisibility(View.VISIBLE);
        } else {
            titleLine.setVisibility(View.GONE);
        }
    }
}
