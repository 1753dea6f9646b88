/*
 * Shows one project's environmental monitoring screen. It loads the project's device list, selects
 * the first device and fetches that device's readings, which fill the current-value text views, an
 * alarm ring and three line charts. Control runs onCreate → requestDeviceList → refreshDeviceData
 * → showCurrentValues and drawCharts, and picking another device in the dialog re-enters
 * refreshDeviceData. projectId, deviceList and selectedDevice are shared state set before the
 * requests use them. The three chart helpers are built on the first response and only updated
 * afterwards, so the first call fixes their series layout.
 */
package com.valsario.jianyitong.ui.wisdomsite.environmental;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.model.EnvironmentalDeviceListModel;
import com.valsario.jianyitong.model.yunlan.WisEnvironmentModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.wisdomsite.management.dialog.screen.ScreenListDialog;
import com.valsario.jianyitong.util.StatusBarUtil;
import com.valsario.jianyitong.view.StatisticsView;
import com.valsario.jianyitong.view.ValueHolder;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 环境监测详情页面
 * 该页面用于展示环境监测的详细信息，包括设备列表、实时数据和历史数据
 */
public class EnvironmentalActivity extends BaseFragmentActivity {


    @BindView(R.id.chart_15day)
    LineChart chart15day; // 15天报警统计图表
    @BindView(R.id.tv_cur_pm10_rank)
    TextView tvCurPm10Rank; // 当前PM10等级
    @BindView(R.id.statisticsView_yj)
    StatisticsView statisticsViewYj; // 报警统计视图
    @BindView(R.id.icon_close)
    ImageView iconClose; // 关闭图标
    @BindView(R.id.btn_switch_device)
    Button btnSwitchDevice; // 切换设备按钮
    /**
     * Read from the launching intent (0 when the extra is absent) and sent with both the
     * device-list and device-data requests.
     */
    private int projectId; // 项目ID
    /**
     * Stays null until the device-list response arrives; its positions must match the dialog's
     * item positions, because a selection indexes this list directly.
     */
    private List<EnvironmentalDeviceListModel.EnvironmentMonitoringListBean> deviceList; // 设备列表
    private EnvironmentalDeviceListModel.EnvironmentMonitoringListBean selectedDevice; // 当前选中的设备
    /**
     * The three chart helpers stay null until the first drawCharts call builds them; later
     * responses reuse them through setSeriesData.
     */
    private EnvironmentChartHelper noiseChart; // 噪音图表助手
    private EnvironmentChartHelper pmChart; // PM2.5和PM10图表助手
    private EnvironmentChartHelper alarmChart; // 报警图表助手
    @BindView(R.id.key3)
    TextView key3;
    @BindView(R.id.tv_cur_wind_key)
    TextView tvCurWindKey; // 当前风速关键字段
    @BindView(R.id.tv_noise_num)
    TextView tvNoiseNum; // 噪音报警次数
    @BindView(R.id.tv_pm25_num)
    TextView tvPm25Num; // PM2.5报警次数
    @BindView(R.id.tv_pm10_num)
    TextView tvPm10Num; // PM10报警次数
    @BindView(R.id.pm25_rank_empty)
    TextView pm25RankEmpty; // PM2.5等级空状态
    @BindView(R.id.pm10_rank_empty)
    TextView pm10RankEmpty; // PM10等级空状态
    @BindView(R.id.tv_cur_pm25_rank)
    TextView tvCurPm25Rank; // 当前PM2.5等级
    @BindView(R.id.tv_cur_pm10_value)
    TextView tvCurPm10Value; // 当前PM10值
    @BindView(R.id.tv_cur_pm25_value)
    TextView tvCurPm25Value; // 当前PM2.5值
    @BindView(R.id.tv_cur_air)
    TextView tvCurAir; // 当前气温
    @BindView(R.id.tv_cur_humidity)
    TextView tvCurHumidity; // 当前湿度
    @BindView(R.id.tv_cur_wind)
    TextView tvCurWind; // 当前风速
    @BindView(R.id.scroll_view)
    ScrollView scrollView; // 滚动视图
    @BindView(R.id.tv_cur_device)
    TextView tvCurDevice; // 当前设备信息
    @BindView(R.id.chart_yj)
    LineChart chartYj; // 噪音图表
    @BindView(R.id.yj_empty)
    TextView yjEmpty; // 噪音图表空状态
    @BindView(R.id.chart_yc)
    LineChart chartYc; // PM2.5和PM10图表
    @BindView(R.id.yc_empty)
    TextView ycEmpty; // PM2.5和PM10图表空状态
    @BindView(R.id.day_empty)
    TextView dayEmpty; // 天数据空状态

    /**
     * Built lazily on the first open and reused after that, so its item names come from deviceList
     * as it was at that moment.
     */
    private ScreenListDialog deviceDialog; // 设备选择弹窗

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_environmental);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.wisdom_site_back));
        ButterKnife.bind(this);
        // Set before requestDeviceList runs, because that request and every later
        // refreshDeviceData read it.
        projectId = getIntent().getIntExtra("projectId", 0);
        // Draws the empty ring and "0次" labels so the alarm area is not blank while the requests
        // are in flight.
        showAlarmStatistics(0, 0, 0);
        requestDeviceList();
    }

    @OnClick({R.id.btn_switch_device, R.id.icon_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_switch_device:
                // Without a loaded, non-empty device list there is nothing to build the dialog
                // from, so a toast is shown instead.
                if (deviceList != null && deviceList.size() > 0) {
                    showDeviceDialog();
                } else {
                    showSuccessToast("没有可切换的设备");
                }
                break;
            case R.id.icon_close:
                finish();
                break;
        }
    }

    /**
     * 根据PM2.5或PM10的值获取空气质量等级
     *
     * @param value PM2.5或PM10的值
     * @return 空气质量等级
     */
    private String getAirQualityLevel(double value) {
        // Bounds are inclusive upper limits, checked in rising order, and the same scale is
        // applied to PM2.5 and PM10; for example 100 gives "良", while 100.5 fails the 100 check
        // and gives "轻度污染".
        if (value <= 50) return "优";
        else if (value <= 100) return "良";
        else if (value <= 150) return "轻度污染";
        else if (value <= 200) return "中度污染";
        else if (value <= 300) return "重度污染";
        else return "严重污染";
    }

    /**
     * 显示报警统计
     *
     * @param pm25Count 报警pm2.5次数
     * @param pm10Count 报警pm10次数
     * @param noiseCount 报警噪音次数
     */
    private void showAlarmStatistics(int pm25Count, int pm10Count, int noiseCount) {
        // The sum is held as a float so the divisions below produce fractions rather than integer
        // zeros.
        float total = pm25Count + pm10Count + noiseCount;
        List<ValueHolder> valueHolders = new ArrayList<>();
        if (total > 0) {
            ValueHolder pm25 = new ValueHolder();
            pm25.color = getResources().getColor(R.color.rad_102);
            // Each share is truncated to a whole percent; with counts 1, 1, 1 the total is 3 and
            // PM2.5 gets (int) 33.3 = 33.
            pm25.ratio = (int) (pm25Count / total * 100);
            ValueHolder pm10 = new ValueHolder();
            pm10.color = getResources().getColor(R.color.blue_951);
            pm10.ratio = (int) (pm10Count / total * 100);
            ValueHolder noise = new ValueHolder();
            noise.color = getResources().getColor(R.color.blue_953);
            // Noise takes the remainder instead of its own truncated share, so the three ratios
            // always sum to 100; in the 1, 1, 1 case noise gets 100 − 33 − 33 = 34.
            noise.ratio = 100.0F - pm25.ratio - pm10.ratio;
            valueHolders.add(pm25);
            valueHolders.add(pm10);
            valueHolders.add(noise);
        } else {
            ValueHolder all = new ValueHolder();
            all.color = getResources().getColor(R.color.wisdom_site_back);
            all.ratio = 100.0F;
            valueHolders.add(all);
        }
        statisticsViewYj.setList(valueHolders);
        String pm25Str = pm25Count + "次";
        String pm10Str = pm10Count + "次";
        String noiseStr = noiseCount + "次";
        tvPm25Num.setText(pm25Str);
        tvPm10Num.setText(pm10Str);
        tvNoiseNum.setText(noiseStr);
    }

    /**
     * 显示设备列表选择弹窗
     */
    private void showDeviceDialog() {
        // Only the first open collects names and creates the dialog; later opens just show it
        // again.
        if (deviceDialog == null) {
            final ArrayList<String> deviceNames = new ArrayList<>();
            // Each name collected in onNext is appended to deviceNames, and the selection listener
            // below relies on these names being in deviceList order.
            Observable.fromIterable(deviceList).subscribe(new SimpleObserver<EnvironmentalDeviceListModel.EnvironmentMonitoringListBean>() {
                @Override
                public void onNext(EnvironmentalDeviceListModel.EnvironmentMonitoringListBean macEndBean) {
                    deviceNames.add(macEndBean.getEnvironmentMonitoringName());
                }
            });
            deviceDialog = new ScreenListDialog(this, deviceNames, new ScreenListDialog.ItemSelectListener() {
                @Override
                public void onItemSelected(String item, int postion) {
                    // The dialog position indexes deviceList directly, and the title and data
                    // refresh then follow the same steps as the automatic first-device selection.
                    selectedDevice = deviceList.get(postion);
                    String title = selectedDevice.getEnvironmentMonitoringName() + " 设备实时数据";
                     tvCurDevice.setText(title);
                    refreshDeviceData(selectedDevice.getEnvironmentMonitoringId());
                }
            });
        }
        deviceDialog.show();
    }

    /**
     * 获取设备列表
     */
    private void requestDeviceList() {
        // One page of up to 1000 devices is requested, so any devices beyond that never reach the
        // list or the dialog.
        OkGo.<EnvironmentalDeviceListModel>post(ApiEndpoints.environmentMonitoringListUrl)
                .params("projectId", projectId)
                .params("pageIndex", 1)
                .params("pageSize", 1000).execute(new CustomJsonCallBack<EnvironmentalDeviceListModel>(this, true) {
            @Override
            public void onDataReceived(EnvironmentalDeviceListModel data) {
                deviceList = data.getEnvironmentMonitoringList();
                // The first device is selected automatically; an empty or null list leaves the
                // screen without device data, and the switch button then only shows a toast.
                if (deviceList != null && deviceList.size() > 0) {
                    selectedDevice = deviceList.get(0);
                    String title = selectedDevice.getEnvironmentMonitoringName() + " 设备实时数据";
                     tvCurDevice.setText(title);
                    refreshDeviceData(selectedDevice.getEnvironmentMonitoringId());
                }
            }

            @Override
            public void showError(String msg, String code) {
                showPromptToast(msg);
            }
        });
    }

    /**
     * 请求环境数据 包括当前数据以及图表数据 包括环境数据 和统计数据
     *
     * @param environmentId 设备Id
     */
    private void refreshDeviceData(int environmentId) {
        OkGo.<WisEnvironmentModel>get(ApiEndpoints.projectEnvironmentalMonitoringUrl)
                .params("projectId", projectId)
                .params("environmentMonitoringId", environmentId).execute(new CustomJsonCallBack<WisEnvironmentModel>(this, true) {
            @Override
            public void onDataReceived(WisEnvironmentModel data) {
                // Both steps read the same response, so the text values and the charts always
                // describe the same device and request.
                showCurrentValues(data);
                drawCharts(data);
            }

            @Override
            public void showError(String msg, String code) {
                showPromptToast(msg);
            }
        });
    }

    /**
     * 显示当前各个环境数据指标 包括温度 湿度 风速 报警信息等
     *
     * @param data 接口返回的数据
     */
    private void showCurrentValues(WisEnvironmentModel data) {

        WisEnvironmentModel.OneEnvironmentalMonitoringDateBean oneEnvironmentalMonitoringDate
                = data.getOneEnvironmentalMonitoringDate();
        // A null snapshot takes the else branch, which clears the rank texts, shows the empty
        // markers and resets PM values to 0, so nothing from a previous device stays on screen.
        if (oneEnvironmentalMonitoringDate != null) {

            pm10RankEmpty.setVisibility(View.GONE);
            pm25RankEmpty.setVisibility(View.GONE);
            String pm10Rank = getAirQualityLevel(oneEnvironmentalMonitoringDate.getPm10());
            tvCurPm10Rank.setText(pm10Rank);
            // The %s conversion prints the getter's result as-is, so any decimals the value
            // carries are shown unrounded after the "PM10" line break.
            String pm10Value = String.format(Locale.CHINA, "PM10\n%s", oneEnvironmentalMonitoringDate.getPm10());
            tvCurPm10Value.setText(pm10Value);
            String pm25Rank = getAirQualityLevel(oneEnvironmentalMonitoringDate.getPm25());
            tvCurPm25Rank.setText(pm25Rank);
            String pm25Value = String.format(Locale.CHINA, "PM2.5\n%s", oneEnvironmentalMonitoringDate.getPm25());
            tvCurPm25Value.setText(pm25Value);
            String air = String.format(Locale.CHINA, "%s°", oneEnvironmentalMonitoringDate.getAirTemperature());
            tvCurAir.setText(air);
            String humidity = String.format(Locale.CHINA, "%s％", oneEnvironmentalMonitoringDate.getHumidity());
            tvCurHumidity.setText(humidity);
            String wind = String.format(Locale.CHINA, "%sm/s", oneEnvironmentalMonitoringDate.getWindSpeed());
            tvCurWind.setText(wind);
        } else {
            pm10RankEmpty.setVisibility(View.VISIBLE);
            pm25RankEmpty.setVisibility(View.VISIBLE);
            tvCurPm10Rank.setText("");
            tvCurPm10Value.setText("PM10\n0");
            tvCurPm25Rank.setText("");
            tvCurPm25Value.setText("PM2.5\n0");
            tvCurAir.setText("");
            tvCurHumidity.setText("");
            tvCurWind.setText("");
        }
        WisEnvironmentModel.EquipmentAlarmCountBean equipmentAlarmCount = data.getEquipmentAlarmCount();
        // When the alarm-count block is missing, the ring and the three counts are reset to the
        // empty ring and zero counts.
        if (equipmentAlarmCount != null) {
            showAlarmStatistics(equipmentAlarmCount.getPm25Count(),
                    equipmentAlarmCount.getPm10Count(), equipmentAlarmCount.getNoiseCount());
        } else {
            showAlarmStatistics(0, 0, 0);
        }
    }

    /**
     * 绘制图表
     *
     * @param data 接口返回的数据
     */
    private void drawCharts(WisEnvironmentModel data) {
        int blue = getResources().getColor(R.color.blue_953);
        int red = getResources().getColor(R.color.red_200);
        int orange = getResources().getColor(R.color.cyan_01);

        // Each chart is built the same way: source beans are turned into DataPoint(time, value)
        // lists, a null source list leaves its list empty, and the empty list still reaches the
        // helper.
        List<EnvironmentChartHelper.DataPoint> noiseDataPoints = new ArrayList<>();
        //噪音数据
        List<WisEnvironmentModel.NoiseListBean> noiseListBeans = data.getNoiseList();
        if (noiseListBeans != null) {
            for (int i = 0; i < noiseListBeans.size(); i++) {
                WisEnvironmentModel.NoiseListBean noiseListBean = noiseListBeans.get(i);
                noiseDataPoints.add(new EnvironmentChartHelper.DataPoint(
                        noiseListBean.getTime(),
                        noiseListBean.getNoiseData()
                ));
            }
        }
        // Only visibility follows the point count; the helper below is still created or updated
        // even when the list is empty.
        if (noiseDataPoints.size() > 0) {
            chartYj.setVisibility(View.VISIBLE);
            yjEmpty.setVisibility(View.GONE);
        } else {
            chartYj.setVisibility(View.GONE);
            yjEmpty.setVisibility(View.VISIBLE);
        }
        // Creating the helper only once keeps the marker labels and colours from the first call;
        // every later response goes through setSeriesData with the same series order.
        if (noiseChart == null) {
            // Unused colour slots get 0 and unused series slots get null, so the helper receives a
            // single noise series with a "db" unit.
            noiseChart = new EnvironmentChartHelper(this, blue, 0, 0, noiseDataPoints, null, null, "db",chartYj);
            noiseChart.setMarkerLabels("", null, null, null, null, null, null);
            noiseChart.initChartData();
        } else {
            noiseChart.setSeriesData(noiseDataPoints, null, null, null, null, null, null);
        }

        // PM2.5和PM10图表
        List<EnvironmentChartHelper.DataPoint> pm25DataPoints = new ArrayList<>();
        List<WisEnvironmentModel.Pm25Bean> pm25dot = data.getPm25();
        if (pm25dot != null) {
            for (int i = 0; i < pm25dot.size(); i++) {
                WisEnvironmentModel.Pm25Bean pm25Bean = pm25dot.get(i);
                pm25DataPoints.add(new EnvironmentChartHelper.DataPoint(
                        pm25Bean.getTime(),
                        pm25Bean.getPm25Data()
                ));
            }
        }

        List<EnvironmentChartHelper.DataPoint> pm10DataPoints = new ArrayList<>();
        List<WisEnvironmentModel.Pm10Bean> pm10dot = data.getPm10();
        if (pm10dot != null) {
            for (int i = 0; i < pm10dot.size(); i++) {
                WisEnvironmentModel.Pm10Bean pm10Bean = pm10dot.get(i);
                pm10DataPoints.add(new EnvironmentChartHelper.DataPoint(
                        pm10Bean.getTime(),
                        pm10Bean.getPm10Data()
                ));
            }
        }
        // The PM chart stays visible if either series has points, so one of its two lines may be
        // empty.
        if (pm25DataPoints.size() > 0 || pm10DataPoints.size() > 0) {
            chartYc.setVisibility(View.VISIBLE);
            ycEmpty.setVisibility(View.GONE);
        } else {
            chartYc.setVisibility(View.GONE);
            ycEmpty.setVisibility(View.VISIBLE);
        }
        if (pmChart == null) {
            pmChart = new EnvironmentChartHelper(this, red, orange, 0,
                    pm25DataPoints, pm10DataPoints, null, "μg/m³",chartYc);
            pmChart.setMarkerLabels("PM2.5", "PM10", null, null, null, null, null);
            pmChart.initChartData();
        } else {
            pmChart.setSeriesData(pm25DataPoints, pm10DataPoints, null, null, null, null, null);
        }

        // 15天报警统计图表
        List<WisEnvironmentModel.DaysAlarmCountBean> daysAlarmCountBeans = data.getDaysAlarmCount();
        List<EnvironmentChartHelper.DataPoint> alarmPmDataPoints = new ArrayList<>();
        List<EnvironmentChartHelper.DataPoint> alarmPm10DataPoints = new ArrayList<>();
        List<EnvironmentChartHelper.DataPoint> alarmNoiseDataPoints = new ArrayList<>();
        if (daysAlarmCountBeans != null) {
            for (int i = 0; i < daysAlarmCountBeans.size(); i++) {
                WisEnvironmentModel.DaysAlarmCountBean daysAlarmCountBean = daysAlarmCountBeans.get(i);
                WisEnvironmentModel.DaysAlarmCountBean.EquipmentAlarmCountBeanX equipmentAlarmCount = daysAlarmCountBean.getEquipmentAlarmCount();
                // The first five characters of each time string are dropped to form the x label,
                // and all three series share that label for the same day; a time string shorter
                // than five characters makes substring throw.
                alarmPmDataPoints.add(new EnvironmentChartHelper.DataPoint(daysAlarmCountBean.getTime().substring(5),
                        equipmentAlarmCount.getPm25Count()));
                alarmPm10DataPoints.add(new EnvironmentChartHelper.DataPoint(daysAlarmCountBean.getTime().substring(5),
                        equipmentAlarmCount.getPm10Count()));
                alarmNoiseDataPoints.add(new EnvironmentChartHelper.DataPoint(daysAlarmCountBean.getTime().substring(5),
                        equipmentAlarmCount.getNoiseCount()));
            }
        }
        if (alarmPmDataPoints.size() > 0 || alarmPm10DataPoints.size() > 0 || alarmNoiseDataPoints.size() > 0) {
            chart15day.setVisibility(View.VISIBLE);
            dayEmpty.setVisibility(View.GONE);
        } else {
            chart15day.setVisibility(View.GONE);
            dayEmpty.setVisibility(View.VISIBLE);
        }

        // This helper is the only one with three series and the only one given
        // enableIntegerLabels, since its values are daily alarm counts rather than measurements.
        if (alarmChart == null) {
            alarmChart = new EnvironmentChartHelper(this, red, orange, blue, alarmPmDataPoints,
                    alarmPm10DataPoints, alarmNoiseDataPoints, "次",chart15day);
            alarmChart.setMarkerLabels("PM2.5", "PM10", "噪音", null, null, null, null);
            alarmChart.enableIntegerLabels();
            alarmChart.initChartData();
        } else {
            alarmChart.setSeriesData(alarmPmDataPoints, alarmPm10DataPoints, alarmNoiseDataPoints, null, null, null, null);
        }

    }
}
