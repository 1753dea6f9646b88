/*
 * Shows one tower crane's detail screen. onCreate reads the crane id and project id from the
 * Intent, builds the title bar according to an alarm permission, starts four independent OkGo POST
 * requests and then wires the click handlers. The basic-info response fills the static text fields
 * and keeps the operator info for the operator dialog. The alarm response feeds a ratio breakdown
 * into the StatisticsView, the recent response draws a two-series chart, and the real-time
 * response draws four threshold trend charts scaled by computeAxisMax. Only the real-time request
 * closes the loading dialog, on success or on error.
 */
package com.valsario.jianyitong.ui.wisdomsite.monitoring.towercrane;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.wisdom.TowerCraneDetailsAdapter;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.dialog.LoadingDialog;
import com.valsario.jianyitong.model.TowerCraneDataOfRecentModel;
import com.valsario.jianyitong.model.wisdomsite.CamerabasicDataModel;
import com.valsario.jianyitong.model.wisdomsite.TowerCraneAlarmModel;
import com.valsario.jianyitong.model.wisdomsite.TowerCraneRealTimeModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.wisdomsite.history.LoadHistoryActivity;
import com.valsario.jianyitong.ui.wisdomsite.management.warning.WarningHomeActivity;
import com.valsario.jianyitong.ui.wisdomsite.monitoring.elevator.PeratorDialog;
import com.valsario.jianyitong.util.LineChartController;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.util.StatusBarUtil;
import com.valsario.jianyitong.util.TrendChartHelper;
import com.valsario.jianyitong.view.StatisticsView;
import com.valsario.jianyitong.view.TitleViewFormSearch;
import com.valsario.jianyitong.view.ValueHolder;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * 塔吊详情
 */
public class TowerCraneDetailsActivity extends BaseFragmentActivity {
    /**
     * Static object passed to every PatchProxy.isSupport and accessDispatch call in this class,
     * each with its own numeric id. Every guarded method checks it first: when isSupport answers
     * true, the call goes to PatchProxy and the method's own body is skipped. Nothing in this
     * class assigns this field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Title bar, set up by initTitleBar either with a back button and an alarm button or with a
     * back button only.
     */
    @BindView(R.id.titleText)
    TitleViewFormSearch titleText;

    @BindView(R.id.jinri_layout)
    LinearLayout jinriLayout;
    /**
     * Wind speed trend chart, filled by drawWindSpeedChart with the unit m/s.
     */
    @BindView(R.id.wind_speed_chart)
    LineChart windSpeedChart;
    /**
     * Load trend chart, filled by drawLoadChart in 千克.
     */
    @BindView(R.id.lineChart_one)
    LineChart lineChartOne;
    /**
     * Radius trend chart, filled by drawRadiusChart in 米.
     */
    @BindView(R.id.Range_chart)
    LineChart RangeChart;
    /**
     * Height trend chart, filled by drawHeightChart in 米.
     */
    @BindView(R.id.lineChart_two)
    LineChart lineChartTwo;
    /**
     * Two-series recent chart, driven by a LineChartController in loadRecentData.
     */
    @BindView(R.id.lineChart_three)
    LineChart lineChartThree;
    /**
     * Receives the 预警 (warning) count text in updateAlarmStatistics, not an up or down value.
     */
    @BindView(R.id.up_down_tv)
    TextView upDownTv;
    /**
     * Receives the 报警 (alarm) count text in updateAlarmStatistics.
     */
    @BindView(R.id.tv_total)
    TextView tvTotal;
    /**
     * Shows the device time from the basic-info response, and only when that time is non-empty.
     */
    @BindView(R.id.tv_years)
    TextView tvYears;
    /**
     * Set to the same crane name as towerCraneName_tv when basic info arrives.
     */
    @BindView(R.id.towerCraneName)
    TextView towerCraneName;
    /**
     * Online status label; its text, colour and trailing drawable are switched by the basic-info
     * response.
     */
    @BindView(R.id.isplay_tv)
    TextView isplay_tv;

    /**
     * Opens LoadHistoryActivity; its text is centred when the operator row is hidden.
     */
    @BindView(R.id.History_Tv)
    TextView History_Tv;

    /**
     * Opens the operator dialog using whatever userInfo holds at click time.
     */
    @BindView(R.id.Look_Operator)
    TextView LookOperator;
    /**
     * Operator row, visible only when the basic info reports isIfSensorDriver.
     */
    @BindView(R.id.device_user)
    RelativeLayout deviceUser;

    /**
     * Receives the 提醒 (reminder) count text in updateAlarmStatistics.
     */
    @BindView(R.id.tv_none)
    TextView tvNone;
    @BindView(R.id.ll_total)
    LinearLayout llTotal;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    /**
     * Receives the 违章 (violation) count text in updateAlarmStatistics.
     */
    @BindView(R.id.illegal_tv)
    TextView illegalTv;
    /**
     * Opens WarningHomeActivity with the same extras as the title bar's alarm button.
     */
    @BindView(R.id.yujin_tv)
    TextView yujinTv;
    @BindView(R.id.SlewingangleTv)
    TextView SlewingangleTv;
    /**
     * Rated load label; inside drawLoadChart a local String of the same name hides this field.
     */
    @BindView(R.id.loadThreshold)
    TextView loadThreshold;
    @BindView(R.id.oblique)
    TextView oblique;
    @BindView(R.id.tower_height)
    TextView towerHeight;
    @BindView(R.id.windLevel)
    TextView windLevel;
    @BindView(R.id.show_or_hidelayout)
    RelativeLayout showOrHidelayout;
    @BindView(R.id.momentalPercent)
    TextView momentalPercent;
    @BindView(R.id.armLength)
    TextView armLength;
    @BindView(R.id.rotationAngle)
    TextView rotationAngle;
    @BindView(R.id.device_time)
    TextView deviceTime;
    @BindView(R.id.height)
    TextView height;
    @BindView(R.id.radius_tv)
    TextView radiusTv;
    @BindView(R.id.load_tv)
    TextView loadTv;
    @BindView(R.id.towerCraneName_tv)
    TextView towerCraneName_tv;
    /**
     * Pie-like breakdown view that receives statisticsItems once per alarm response.
     */
    @BindView(R.id.statistics_view)
    StatisticsView statisticsView;
    /**
     * Scroll container; this class makes it visible only after the real-time response has drawn
     * the four charts.
     */
    @BindView(R.id.all_layout_scrollview)
    ScrollView allLayoutScrollview;
    /**
     * loadRecentData declares a local list with the same name, so that method never reads or
     * writes this field.
     */
    private ArrayList<String> timeLabels = new ArrayList<String>();
    /**
     * Read from the lowercase "projectid" extra. It is sent as a string parameter with the
     * basic-info request and parsed with Integer.parseInt by both warning click handlers, so it
     * must hold a decimal integer by then.
     */
    private String projectId;
    /**
     * Read from the "towerCraneId" extra; it is the key of all four requests and is passed to the
     * history screen.
     */
    private String towerCraneId;
    private TowerCraneDetailsAdapter adapter;
    /**
     * Created and shown in loadData; dismissed only by the real-time request's success or error
     * callback.
     */
    private LoadingDialog loadingDialog;
    /**
     * Slices handed to statisticsView, each holding a colour int and a percentage in
     * ratio; updateAlarmStatistics appends to it.
     */
    private List<ValueHolder> statisticsItems = new ArrayList<ValueHolder>();
    /**
     * Replaced by a new PeratorDialog on every click of LookOperator.
     */
    private PeratorDialog operatorDialog;
    /**
     * Stays null until the basic-info response arrives, so an earlier click on LookOperator passes
     * null to the dialog.
     */
    private CamerabasicDataModel.UserInfoVOModel userInfo;
    /**
     * Pattern with exactly two fraction digits, used by randomFloat to round its result.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#.00");
    private Random random = new Random();

    /**
     * Returns a random value in [0, max), rounded to two decimals by formatting with decimalFormat
     * and parsing the text back.
     */
    public Float randomFloat(Float max) {
        if (PatchProxy.isSupport(new Object[]{max}, this, changeQuickRedirect, false, 19003, new Class[]{Float.class}, Float.class)) {
            return (Float) PatchProxy.accessDispatch(new Object[]{max}, this, changeQuickRedirect, false, 19003, new Class[]{Float.class}, Float.class);
        }
        float res = random.nextFloat() * max;
        // For example, max 10 and nextFloat 0.12345 give 1.2345, which formats as "1.23" and
        // parses back to 1.23.
        float resF = Float.valueOf(decimalFormat.format(res));
        return resF;
    }


    /**
     * Turns the four alarm counts into label texts and into slices for statisticsView, each
     * slice's ratio being its share of the total in percent.
     */
    private void updateAlarmStatistics(TowerCraneAlarmModel.TowerCraneAlarmData model) {
        if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 19001, new Class[]{TowerCraneAlarmModel.TowerCraneAlarmData.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 19001, new Class[]{TowerCraneAlarmModel.TowerCraneAlarmData.class}, Void.TYPE);
            return;
        }
        // The counts arrive as strings and are parsed with Integer.parseInt below, so an empty or
        // non-numeric value throws NumberFormatException.
        String alarmTotal = model.getAlarms();
        String expired = model.getWarning();
        String illegal = model.getIllegal();
        String remind = model.getRemind();

        tvTotal.setText("报警（" + alarmTotal + "）次");
        upDownTv.setText("预警（" + expired + "）次");
        illegalTv.setText("违章（" + illegal + "）次");
        tvNone.setText("提醒（" + remind + "）次");

        // When all four counts are zero, a single semi-transparent white slice at ratio 100 is
        // added so the view still draws a full ring.
        if (Integer.parseInt(alarmTotal) == 0 && Integer.parseInt(expired) == 0 && Integer.parseInt(illegal) == 0 && Integer.parseInt(remind) == 0) {
            ValueHolder valueHolder = new ValueHolder();
            valueHolder.color = Color.parseColor("#8cFFFFFF");
            valueHolder.ratio = 100f;
            statisticsItems.add(valueHolder);
        } else {
            // Each non-zero count gets its own colour and a ratio of count / total * 100. For
            // example, alarms 2, warning 1, illegal 0 and remind 1 give a total of 4 and slices of
            // 50, 25 and 25.
            final int total = Integer.parseInt(alarmTotal) + Integer.parseInt(expired) + Integer.parseInt(illegal) + Integer.parseInt(remind);
            // Zero counts are skipped, so the view never gets a slice with ratio 0 and the slices
            // always add up to about 100.
            if (Integer.parseInt(alarmTotal) != 0) {
                ValueHolder valueHolder = new ValueHolder();
                valueHolder.color = Color.parseColor("#EE467B");
                valueHolder.ratio = ((float) Integer.parseInt(alarmTotal) / total) * 100;
                statisticsItems.add(valueHolder);
            }
            if (Integer.parseInt(expired) != 0) {
                ValueHolder valueHolder = new ValueHolder();
                valueHolder.color = Color.parseColor("#23CCD6");
                valueHolder.ratio = ((float) Integer.parseInt(expired) / total) * 100;
                statisticsItems.add(valueHolder);
            }
            if (Integer.parseInt(illegal) != 0) {
                ValueHolder valueHolder = new ValueHolder();
                valueHolder.color = Color.parseColor("#4E63Ef");
                valueHolder.ratio = ((float) Integer.parseInt(illegal) / total) * 100;
                statisticsItems.add(valueHolder);
            }
            if (Integer.parseInt(remind) != 0) {
                ValueHolder valueHolder = new ValueHolder();
                valueHolder.color = Color.parseColor("#76D27B");
                valueHolder.ratio = ((float) Integer.parseInt(remind) / total) * 100;
                statisticsItems.add(valueHolder);
            }
        }
        // Hands over the whole accumulated list, including any slices added by earlier calls.
        statisticsView.setList(statisticsItems);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void drawWindSpeedChart(TowerCraneRealTimeModel model) {
        if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 18997, new Class[]{TowerCraneRealTimeModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 18997, new Class[]{TowerCraneRealTimeModel.class}, Void.TYPE);
            return;
        }
        final TrendChartHelper helper = new TrendChartHelper();
        final ArrayList<TowerCraneRealTimeModel.TowerCraneRealTimeDataList> dataList = model.getData().getTowerCraneRealTimeDataList();
        // The sample count is given to the helper before initChart, ahead of any data.
        helper.setDataCount(model.getData().getTowerCraneRealTimeDataList().size());
        helper.initChart(this, windSpeedChart, "m/s");
        ArrayList<String> xLabels = new ArrayList<>();

        // substring(10, 16) keeps characters 10 to 15; for a time shaped like yyyy-MM-dd HH:mm:ss
        // that is the space followed by HH:mm. A shorter time throws, the exception is printed,
        // and that label is skipped, so xLabels can end up with fewer entries than dataList.
        for (int i = 0; i < dataList.size(); i++) {
            try {
                xLabels.add(dataList.get(i).getDeviceTime().substring(10, 16));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // An empty threshold becomes "0" so that Float.parseFloat below cannot fail on it; a
        // non-numeric threshold would still throw.
        String windSpeedThreshold = model.getData().getWindSpeedThreshold();
        if (TextUtils.isEmpty(windSpeedThreshold)) {
            windSpeedThreshold = "0";
        }
        // The larger of the integer data peak and the threshold feeds computeAxisMax. For example,
        // a peak of 5 and a threshold of "8" give 8, which stays 8, so the threshold line fits
        // inside the axis.
        float max = getMaxRealTimeValue(dataList, "windSpeed") > Float.parseFloat(windSpeedThreshold) ? getMaxRealTimeValue(dataList, "windSpeed") : Float.parseFloat(windSpeedThreshold);
        // The threshold is passed as the reference value, and its label reads 额定 plus the raw
        // threshold text and unit.
        helper.setData(computeAxisMax(max), xLabels, Float.parseFloat(windSpeedThreshold), "额定" + windSpeedThreshold + "m/s");
        Observable.just("")
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 19040, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 19040, new Class[]{String.class}, Void.TYPE);
                            return;
                        }
                        // Samples with an empty windSpeed are plotted as 0, so every sample adds
                        // exactly one point with its full device time.
                        for (int i = 0; i < dataList.size(); i++) {
                            String windSpeed;
                            if (TextUtils.isEmpty(dataList.get(i).getWindSpeed())) {
                                windSpeed = "0";
                            } else {
                                windSpeed = dataList.get(i).getWindSpeed();
                            }
                            helper.appendPoint(Float.parseFloat(windSpeed), dataList.get(i).getDeviceTime());
                        }
                    }
                })
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 19038, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 19038, new Class[]{String.class}, Void.TYPE);
                            return;
                        }
                        helper.scrollToLatest();
                        windSpeedChart.notifyDataSetChanged();
                    }
                });

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void drawRadiusChart(TowerCraneRealTimeModel model) {
        if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 18998, new Class[]{TowerCraneRealTimeModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 18998, new Class[]{TowerCraneRealTimeModel.class}, Void.TYPE);
            return;
        }
        final TrendChartHelper helper = new TrendChartHelper();
        final ArrayList<TowerCraneRealTimeModel.TowerCraneRealTimeDataList> dataList = model.getData().getTowerCraneRealTimeDataList();
        helper.setDataCount(dataList.size());
        helper.initChart(this, RangeChart, "米");
        ArrayList<String> xValues = new ArrayList<>();

        for (int i = 0; i < dataList.size(); i++) {
            try {
                xValues.add(dataList.get(i).getDeviceTime().substring(10, 16));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // An empty radius threshold is treated as "0" for both the axis maximum and the threshold
        // line.
        String radiusThreshold = model.getData().getRadiusThreshold();
        if (TextUtils.isEmpty(radiusThreshold)) {
            radiusThreshold = "0";
        }
        // Example: samples of 12.8 and 30.4 become 12 and 30 in getMaxRealTimeValue, and with a
        // threshold of "50" the maximum is 50, which computeAxisMax raises to 110.
        float max = getMaxRealTimeValue(dataList, "radius") > Float.parseFloat(radiusThreshold) ? getMaxRealTimeValue(dataList, "radius") : Float.parseFloat(radiusThreshold);
        helper.setData(computeAxisMax(max), xValues, Float.parseFloat(radiusThreshold), "额定" + radiusThreshold + "米");
        Observable.just("")
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 19014, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 19014, new Class[]{String.class}, Void.TYPE);
                            return;
                        }
                        for (int i = 0; i < dataList.size(); i++) {
                            String radius;
                            // A blank radius is plotted as 0 rather than skipped, so the points
                            // stay aligned with the labels.
                            if (TextUtils.isEmpty(dataList.get(i).getRadius())) {
                                radius = "0";
                            } else {
                                radius = dataList.get(i).getRadius();
                            }
                            helper.appendPoint(Float.parseFloat(radius), dataList.get(i).getDeviceTime());
                        }
                    }
                })
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 19012, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 19012, new Class[]{String.class}, Void.TYPE);
                            return;
                        }
                        helper.scrollToLatest();
                        RangeChart.notifyDataSetChanged();
                    }
                });

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void drawLoadChart(TowerCraneRealTimeModel model) {
        if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 19000, new Class[]{TowerCraneRealTimeModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 19000, new Class[]{TowerCraneRealTimeModel.class}, Void.TYPE);
            return;
        }
        final TrendChartHelper helper = new TrendChartHelper();
        final ArrayList<TowerCraneRealTimeModel.TowerCraneRealTimeDataList> dataList = model.getData().getTowerCraneRealTimeDataList();
        helper.setDataCount(dataList.size());
        helper.initChart(this, lineChartOne, "千克");
        ArrayList<String> xValues = new ArrayList<>();

        for (int i = 0; i < dataList.size(); i++) {
            try {
                xValues.add(dataList.get(i).getDeviceTime().substring(10, 16));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // This local String hides the loadThreshold TextView field for the rest of the method, so
        // the lines below use the threshold text and not the view.
        String loadThreshold = model.getData().getLoadThreshold();
        if (TextUtils.isEmpty(loadThreshold)) {
            loadThreshold = "0";
        }
        // Example: a peak load of 1500 with a threshold of "3000" gives 3000, which computeAxisMax
        // maps to 4500.
        float max = getMaxRealTimeValue(dataList, "load") > Float.parseFloat(loadThreshold) ? getMaxRealTimeValue(dataList, "load") : Float.parseFloat(loadThreshold);
        helper.setData(computeAxisMax(max), xValues, Float.parseFloat(loadThreshold), "额定" + loadThreshold + "千克");
        Observable.just("")
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 19022, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 19022, new Class[]{String.class}, Void.TYPE);
                            return;
                        }
                        for (int i = 0; i < dataList.size(); i++) {
                            // An empty load appends 0f directly; other values are parsed and would
                            // throw on non-numeric text.
                            if (TextUtils.isEmpty(dataList.get(i).getLoad())) {
                                helper.appendPoint(0f, dataList.get(i).getDeviceTime());
                            } else {
                                helper.appendPoint(Float.parseFloat(dataList.get(i).getLoad()), dataList.get(i).getDeviceTime());
                            }
                        }
                    }
                })
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 19020, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 19020, new Class[]{String.class}, Void.TYPE);
                            return;
                        }
                        helper.scrollToLatest();
                        lineChartOne.notifyDataSetChanged();
                    }
                });

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void drawHeightChart(TowerCraneRealTimeModel model) {
        if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 18999, new Class[]{TowerCraneRealTimeModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 18999, new Class[]{TowerCraneRealTimeModel.class}, Void.TYPE);
            return;
        }
        final TrendChartHelper helper = new TrendChartHelper();
        ArrayList<TowerCraneRealTimeModel.TowerCraneRealTimeDataList> dataList = model.getData().getTowerCraneRealTimeDataList();
        helper.setDataCount(dataList.size());
        helper.initChart(this, lineChartTwo, "米");
        final ArrayList<String> xValues = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            try {
                xValues.add(dataList.get(i).getDeviceTime().substring(10, 16));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String heightThreshold = model.getData().getHeightThreshold();
        if (TextUtils.isEmpty(heightThreshold)) {
            heightThreshold = "0";
        }
        float max = getMaxRealTimeValue(dataList, "height") > Float.parseFloat(heightThreshold) ? getMaxRealTimeValue(dataList, "height") : Float.parseFloat(heightThreshold);
        helper.setData(computeAxisMax(max), xValues, Float.parseFloat(heightThreshold), "额定" + heightThreshold + "米");
        // The Consumer below reads the samples through this final alias.
        final ArrayList<TowerCraneRealTimeModel.TowerCraneRealTimeDataList> finalDataList = dataList;
        Observable.just("")
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 19018, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 19018, new Class[]{String.class}, Void.TYPE);
                            return;
                        }
                        for (int i = 0; i < finalDataList.size(); i++) {
                            String height;
                            // A blank height is plotted as 0 so every sample still produces one
                            // point.
                            if (TextUtils.isEmpty(finalDataList.get(i).getHeight())) {
                                height = "0";
                            } else {
                                height = finalDataList.get(i).getHeight();
                            }
                            helper.appendPoint(Float.parseFloat(height), finalDataList.get(i).getDeviceTime());
                        }
                    }
                })
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 19016, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 19016, new Class[]{String.class}, Void.TYPE);
                            return;
                        }
                        helper.scrollToLatest();
                        lineChartTwo.notifyDataSetChanged();
                    }
                });


    }

    /**
     * Rounds a peak value up to a y-axis ceiling. Values up to 10 snap to an even number, the
     * fixed bands up to 6000 map to preset ceilings, and anything larger goes to the next multiple
     * of 5000. Unlike the other methods, it has no PatchProxy check.
     */
    private float computeAxisMax(float maxValue) {
        // Up to 10, any value that is not an even integer becomes its integer part plus 1: 7 gives
        // 8 and 9.5 gives 10. An even integer such as 8 stays 8, and 0 stays 0. For negatives
        // Java's % keeps the dividend's sign, so -3 returns -3 and -2.5 returns 0.
        if (maxValue <= 10.00f) {
            if (maxValue % 2.0f > 0) {
                return (int) maxValue + 1;
            } else {
                int max = (int) maxValue;
                if (maxValue != max) {
                    return max + 2;
                } else {
                    return max;
                }
            }
        } else if (maxValue <= 20.00) {
            return 25f;
        } else if (maxValue <= 40.00) {
            return 45f;
        } else if (maxValue <= 100.00) {
            return 110f;
        } else if (maxValue <= 200.00) {
            return 220f;
        } else if (maxValue <= 400.00) {
            return 440f;
        } else if (maxValue <= 800.00) {
            return 850f;
        } else if (maxValue <= 1000.00) {
            return 1100f;
        } else if (maxValue <= 2000.00) {
            return 2200f;
        } else if (maxValue <= 4000.00) {
            return 4500f;
        } else if (maxValue <= 6000.00) {
            return 6800f;
        } else {
            // Above 6000 the value is truncated and, if it is not a multiple of 5000, raised to
            // the next multiple: 12345 gives 2 * 5000 + 5000 = 15000. Exactly 10000 stays 10000,
            // and 10000.5 truncates to a multiple and so takes the max + 5000 branch, giving
            // 15000.
            int max = (int) maxValue;
            if (max % 5000 > 0) {
                int pre = max / 5000;
                int rest = 5000 * pre;
                return rest + 5000;
            } else {
                if (maxValue != max) {
                    return max + 5000;
                } else {
                    return max;
                }
            }
        }
    }

    /**
     * Returns the largest value of the named field across the samples, for type "load", "height",
     * "windSpeed" or "radius". Empty fields count as 0.
     */
    private int getMaxRealTimeValue(ArrayList<TowerCraneRealTimeModel.TowerCraneRealTimeDataList> sampleList, String type) {
        if (PatchProxy.isSupport(new Object[]{sampleList, type}, this, changeQuickRedirect, false, 19002, new Class[]{ArrayList.class, String.class}, Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[]{sampleList, type}, this, changeQuickRedirect, false, 19002, new Class[]{ArrayList.class, String.class}, Integer.TYPE);
        }
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < sampleList.size(); i++) {
            if (type.equals("load")) {
                if (TextUtils.isEmpty(sampleList.get(i).getLoad())) {
                    list.add(0);
                } else {
                    // The (int) cast truncates toward zero, so "5.9" counts as 5 and "-0.5" as 0,
                    // which is why callers compare a whole-number peak against a float threshold.
                    list.add((int) Double.parseDouble(sampleList.get(i).getLoad()));
                }
            } else if (type.equals("height")) {
                if (TextUtils.isEmpty(sampleList.get(i).getHeight())) {
                    list.add(0);
                } else {
                    list.add((int) Double.parseDouble(sampleList.get(i).getHeight()));
                }
            } else if (type.equals("windSpeed")) {
                if (TextUtils.isEmpty(sampleList.get(i).getWindSpeed())) {
                    list.add(0);
                } else {
                    list.add((int) Double.parseDouble(sampleList.get(i).getWindSpeed()));
                }
            } else if (type.equals("radius")) {
                if (TextUtils.isEmpty(sampleList.get(i).getRadius())) {
                    list.add(0);
                } else {
                    list.add((int) Double.parseDouble(sampleList.get(i).getRadius()));
                }
            }
        }
        // An empty sample list, or a type matching none of the four names, leaves the list empty;
        // Collections.max then throws NoSuchElementException, and the method returns 0.
        int max;
        try {
            max = Collections.max(list);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        return max;
    }

    /**
     * Returns the largest OverLoadNum or LiftingNumOfDay in the recent samples as a truncated int.
     * Any type other than "OverLoadNum" reads LiftingNumOfDay, and an empty list gives 0.
     */
    private int getMaxRecentValue(List<TowerCraneDataOfRecentModel.DataBean.TowerCraneDataOfRecentBean> sampleList, String type) {
        if (PatchProxy.isSupport(new Object[]{sampleList, type}, this, changeQuickRedirect, false, 18996, new Class[]{List.class, String.class}, Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[]{sampleList, type}, this, changeQuickRedirect, false, 18996, new Class[]{List.class, String.class}, Integer.TYPE);
        }
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < sampleList.size(); i++) {
            if (type.equals("OverLoadNum")) {
                if (TextUtils.isEmpty(sampleList.get(i).getOverLoadNum())) {
                    list.add(0);
                } else {
                    list.add((int) Double.parseDouble(sampleList.get(i).getOverLoadNum()));
                }
            } else {
                if (TextUtils.isEmpty(sampleList.get(i).getLiftingNumOfDay())) {
                    list.add(0);
                } else {
                    list.add((int) Double.parseDouble(sampleList.get(i).getLiftingNumOfDay()));
                }
            }
        }
        int max;
        try {
            max = Collections.max(list);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        return max;
    }

    /**
     * Requests the crane's basic data with both the crane id and the project id and fills the
     * static labels from getTowerCraneBasicDataVO. Errors are dropped, so the labels keep their
     * layout defaults when this request fails.
     */
    private void loadBasicInfo(String towerCraneId) {
        if (PatchProxy.isSupport(new Object[]{towerCraneId}, this, changeQuickRedirect, false, 18992, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{towerCraneId}, this, changeQuickRedirect, false, 18992, new Class[]{String.class}, Void.TYPE);
            return;
        }
        OkGo.<CamerabasicDataModel>post(ApiEndpoints.towerCraneDataUrl)
                .tag(this)
                .params("towerCraneId", towerCraneId)
                .params("projectId", projectId)
                .execute(new CustomJsonCallBack<CamerabasicDataModel>(this, false) {
                    // Left empty: a failed basic-info request shows nothing and does not touch the
                    // loading dialog.
                    @Override
                    public void showError(String message, String errorCode) {

                    }

                    @Override
                    public void onDataReceived(CamerabasicDataModel response) {
                        // onDataReceived only forwards to accept unless PatchProxy takes the call;
                        // the other three requests use the same two-step shape.
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 19030, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 19030, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            accept(response);
                        }
                    }

                    public void accept(CamerabasicDataModel camerabasicDataModel) {
                        if (PatchProxy.isSupport(new Object[]{camerabasicDataModel}, this, changeQuickRedirect, false, 19029, new Class[]{CamerabasicDataModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{camerabasicDataModel}, this, changeQuickRedirect, false, 19029, new Class[]{CamerabasicDataModel.class}, Void.TYPE);
                            return;
                        }

                        // The operator row appears only for cranes that report isIfSensorDriver;
                        // when it is hidden, the history text is centred to fill the row.
                        if (camerabasicDataModel.getTowerCraneBasicDataVO().isIfSensorDriver()) {
                            deviceUser.setVisibility(View.VISIBLE);
                        } else {
                            deviceUser.setVisibility(View.GONE);
                            History_Tv.setGravity(Gravity.CENTER);
                        }
                        // 在线状态
                        if (camerabasicDataModel.getTowerCraneBasicDataVO().isIfOnline()) {
                            isplay_tv.setText("在线  ");
                            isplay_tv.setTextColor(Color.parseColor("#FFFFFFFF"));
                            Drawable drawable = getResources().getDrawable(R.drawable.video_yuan_bg);
                            isplay_tv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                            isplay_tv.setCompoundDrawablePadding(4);
                        } else {
                            isplay_tv.setText("离线  ");
                            isplay_tv.setTextColor(Color.parseColor("#99FFFFFF"));
                            Drawable drawable = getResources().getDrawable(R.drawable.video_yuanone_bg);
                            isplay_tv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                            isplay_tv.setCompoundDrawablePadding(4);
                        }

                        // Wind is shown only when a speed exists; the level in brackets is dropped
                        // when it is empty, by overwriting the text just set.
                        if (!TextUtils.isEmpty(camerabasicDataModel.getTowerCraneBasicDataVO().getWindSpeed())) {
                            String level = camerabasicDataModel.getTowerCraneBasicDataVO().getWindLevel();
                            windLevel.setText(camerabasicDataModel.getTowerCraneBasicDataVO().getWindSpeed() + "米/秒(" + level + "级)");
                            if (TextUtils.isEmpty(level))
                                windLevel.setText(camerabasicDataModel.getTowerCraneBasicDataVO().getWindSpeed() + "米/秒");
                        }
                        towerCraneName_tv.setText(camerabasicDataModel.getTowerCraneBasicDataVO().getTowerCraneName());
                        // The device time goes to tvYears only when it is non-empty; any exception
                        // there is printed and the remaining fields are still filled.
                        String deviceTime = camerabasicDataModel.getTowerCraneBasicDataVO().getDeviceTime();
                        try {
                            if (!TextUtils.isEmpty(deviceTime)) {
                                Logger.e("*********" + deviceTime);
                                tvYears.setText(deviceTime);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        towerCraneName.setText(camerabasicDataModel.getTowerCraneBasicDataVO().getTowerCraneName());
                        // Written without an emptiness check, so a null threshold would display as
                        // the text null followed by 千克.
                        loadThreshold.setText(camerabasicDataModel.getTowerCraneBasicDataVO().getLoadThreshold() + "千克");

                        // Each remaining measurement is written with its unit only when present,
                        // so a missing value leaves the previous text in place.
                        if (!TextUtils.isEmpty(camerabasicDataModel.getTowerCraneBasicDataVO().getGyration())) {
                            SlewingangleTv.setText(camerabasicDataModel.getTowerCraneBasicDataVO().getGyration() + "度");
                        }

                        if (!TextUtils.isEmpty(camerabasicDataModel.getTowerCraneBasicDataVO().getArmLength())) {
                            armLength.setText(camerabasicDataModel.getTowerCraneBasicDataVO().getArmLength() + "米");
                        }

                        if (!TextUtils.isEmpty(camerabasicDataModel.getTowerCraneBasicDataVO().getTowerHeight())) {
                            towerHeight.setText(camerabasicDataModel.getTowerCraneBasicDataVO().getTowerHeight() + "米");
                        }

                        if (!TextUtils.isEmpty(camerabasicDataModel.getTowerCraneBasicDataVO().getRadius())) {
                            radiusTv.setText(camerabasicDataModel.getTowerCraneBasicDataVO().getRadius() + "米");
                        }

                        if (!TextUtils.isEmpty(camerabasicDataModel.getTowerCraneBasicDataVO().getHeight())) {
                            height.setText(camerabasicDataModel.getTowerCraneBasicDataVO().getHeight() + "米");
                        }

                        if (!TextUtils.isEmpty(camerabasicDataModel.getTowerCraneBasicDataVO().getTowerCraneLoad())) {
                            loadTv.setText(camerabasicDataModel.getTowerCraneBasicDataVO().getTowerCraneLoad() + "千克");
                        }

                        if (!TextUtils.isEmpty(camerabasicDataModel.getTowerCraneBasicDataVO().getRotationAngle())) {
                            rotationAngle.setText(camerabasicDataModel.getTowerCraneBasicDataVO().getRotationAngle() + "度");
                        }

                        if (!TextUtils.isEmpty(camerabasicDataModel.getTowerCraneBasicDataVO().getOblique())) {
                            oblique.setText(camerabasicDataModel.getTowerCraneBasicDataVO().getOblique() + "度");
                        }

                        // Saved for the LookOperator click handler, which passes it to
                        // PeratorDialog.
                        userInfo = camerabasicDataModel.getTowerCraneBasicDataVO().getUserInfoVO();
                    }
                });
    }

    /**
     * Requests the real-time samples and, on success, draws the wind, radius, load and height
     * charts from the same response. This is the only request that closes the loading dialog.
     */
    private void loadRealTimeData(final String towerCraneId) {
        if (PatchProxy.isSupport(new Object[]{towerCraneId}, this, changeQuickRedirect, false, 18995, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{towerCraneId}, this, changeQuickRedirect, false, 18995, new Class[]{String.class}, Void.TYPE);
            return;
        }
        OkGo.<TowerCraneRealTimeModel>post(ApiEndpoints.towerCraneRealTimeDataUrl)
                .tag(this)
                .params("towerCraneId", towerCraneId)
                .execute(new CustomJsonCallBack<TowerCraneRealTimeModel>(this, false) {
                    @Override
                    public void showError(String message, String errorCode) {
                        if (PatchProxy.isSupport(new Object[]{message, errorCode}, this, changeQuickRedirect, false, 19036, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{message, errorCode}, this, changeQuickRedirect, false, 19036, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        // On error the message is toasted and the dialog dismissed; the scroll
                        // view is not made visible on this path.
                        showShortToast(message);
                        loadingDialog.dismiss();
                    }

                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.M)
                    public void onDataReceived(TowerCraneRealTimeModel response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 19037, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 19037, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            accept(response);
                        }
                    }

                    @RequiresApi(api = Build.VERSION_CODES.M)
                    public void accept(TowerCraneRealTimeModel response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 19035, new Class[]{TowerCraneRealTimeModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 19035, new Class[]{TowerCraneRealTimeModel.class}, Void.TYPE);
                            return;
                        }
                        // All four charts read the same sample list, which
                        // getTowerCraneRealTimeDataList returns; the scroll view is revealed and
                        // the dialog closed only after all four have been set up.
                        drawWindSpeedChart(response);
                        drawRadiusChart(response);
                        drawLoadChart(response);
                        drawHeightChart(response);
                        allLayoutScrollview.setVisibility(View.VISIBLE);
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Requests the alarm counts and passes the data section to updateAlarmStatistics. Errors are
     * silently ignored.
     */
    private void loadAlarmData(String towerCraneId) {
        if (PatchProxy.isSupport(new Object[]{towerCraneId}, this, changeQuickRedirect, false, 18993, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{towerCraneId}, this, changeQuickRedirect, false, 18993, new Class[]{String.class}, Void.TYPE);
            return;
        }
        OkGo.<TowerCraneAlarmModel>post(ApiEndpoints.towerCraneAlarmUrl)
                .tag(this)
                .params("towerCraneId", towerCraneId)
                .execute(new CustomJsonCallBack<TowerCraneAlarmModel>(this, false) {
                    @Override
                    public void showError(String message, String errorCode) {

                    }

                    @Override
                    public void onDataReceived(TowerCraneAlarmModel response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 19032, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 19032, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            accept(response);
                        }
                    }

                    public void accept(TowerCraneAlarmModel towerCraneAlarmModel) {
                        if (PatchProxy.isSupport(new Object[]{towerCraneAlarmModel}, this, changeQuickRedirect, false, 19031, new Class[]{TowerCraneAlarmModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{towerCraneAlarmModel}, this, changeQuickRedirect, false, 19031, new Class[]{TowerCraneAlarmModel.class}, Void.TYPE);
                            return;
                        }
                        // getData() is used without a null check before updateAlarmStatistics
                        // reads its four counts.
                        TowerCraneAlarmModel.TowerCraneAlarmData model = towerCraneAlarmModel.getData();
                        updateAlarmStatistics(model);
                    }
                });
    }

    /**
     * Requests the recent per-day figures and draws them on lineChartThree as two series,
     * OverLoadNum first and LiftingNumOfDay second, labelled by device time.
     */
    private void loadRecentData(String towerCraneId) {
        if (PatchProxy.isSupport(new Object[]{towerCraneId}, this, changeQuickRedirect, false, 18994, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{towerCraneId}, this, changeQuickRedirect, false, 18994, new Class[]{String.class}, Void.TYPE);
            return;
        }
        OkGo.<TowerCraneDataOfRecentModel>post(ApiEndpoints.towerCraneDataOfRecentUrl)
                .tag(this)
                .params("towerCraneId", towerCraneId)
                .execute(new CustomJsonCallBack<TowerCraneDataOfRecentModel>(this, false) {
                    @Override
                    public void showError(String message, String errorCode) {

                    }

                    @Override
                    public void onDataReceived(TowerCraneDataOfRecentModel response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 19034, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 19034, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            accept(response);
                        }
                    }

                    public void accept(TowerCraneDataOfRecentModel towerCraneDataOfRecentModel) {
                        if (PatchProxy.isSupport(new Object[]{towerCraneDataOfRecentModel}, this, changeQuickRedirect, false, 19033, new Class[]{TowerCraneDataOfRecentModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{towerCraneDataOfRecentModel}, this, changeQuickRedirect, false, 19033, new Class[]{TowerCraneDataOfRecentModel.class}, Void.TYPE);
                            return;
                        }
                        final List<TowerCraneDataOfRecentModel.DataBean.TowerCraneDataOfRecentBean> recentBeans = towerCraneDataOfRecentModel.getData().getTowerCraneDataOfRecent();
                        // This local list hides the field of the same name, so the labels built
                        // here go only to setupChart.
                        ArrayList<String> timeLabels = new ArrayList<>();
                        for (int i = 0; i < recentBeans.size(); i++) {
                            try {
                                // substring(5) drops the first five characters; for a time shaped
                                // like yyyy-MM-dd this leaves MM-dd. A time shorter than five
                                // characters throws, is printed, and loses its label.
                                timeLabels.add(recentBeans.get(i).getDeviceTime().substring(5, recentBeans.get(i).getDeviceTime().length()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        List<Integer> values = new ArrayList<>();
                        for (int i = 0; i < recentBeans.size(); i++) {
                            if (TextUtils.isEmpty(recentBeans.get(i).getLiftingNumOfDay())) {
                                values.add(0);
                            } else {
                                values.add((int) Double.parseDouble(recentBeans.get(i).getLiftingNumOfDay()));
                            }
                        }
                        // A new controller is created on each response and bound to lineChartThree
                        // with the unit 次.
                        LineChartController lineChartController = new LineChartController();
                        lineChartController.init(TowerCraneDetailsActivity.this, lineChartThree, "次");
                        float dMax;
                        // The axis maximum is the peak lifting count only when it exceeds the peak
                        // overload count; otherwise it is the peak overload count, but at least 30.
                        // For example, peaks of 12 and 3 give 12, while peaks of 0 and 0, or 5 and
                        // 9, give 30.
                        if (TowerCraneDetailsActivity.this.getMaxRecentValue(recentBeans, "LiftingNumOfDay") > TowerCraneDetailsActivity.this.getMaxRecentValue(recentBeans, "OverLoadNum")) {
                            dMax = TowerCraneDetailsActivity.this.getMaxRecentValue(recentBeans, "LiftingNumOfDay");
                        } else {
                            dMax = Math.max(30f, TowerCraneDetailsActivity.this.getMaxRecentValue(recentBeans, "OverLoadNum"));
                        }
                        lineChartController.setupChart(dMax, timeLabels);

                        // Each sample adds one point to each series. An empty count is plotted as
                        // 0, matching the maximum calculation above.
                        for (TowerCraneDataOfRecentModel.DataBean.TowerCraneDataOfRecentBean recentBean : recentBeans) {
                            lineChartController.addFirstPoint(TextUtils.isEmpty(recentBean.getOverLoadNum()) ? 0f : Float.parseFloat(recentBean.getOverLoadNum()), recentBean.getDeviceTime());
                            lineChartController.addSecondPoint(TextUtils.isEmpty(recentBean.getLiftingNumOfDay()) ? 0f : Float.parseFloat(recentBean.getLiftingNumOfDay()), recentBean.getDeviceTime());
                        }

                    }
                });
    }

    /**
     * Shows the loading dialog and starts the four requests one after another. They run
     * independently, so their responses can arrive in any order.
     */
    private void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18991, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18991, null, Void.TYPE);
            return;
        }
        // The dialog must exist before loadRealTimeData, because both of that request's callbacks
        // dismiss it.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        loadBasicInfo(towerCraneId);
        loadAlarmData(towerCraneId);
        loadRecentData(towerCraneId);
        loadRealTimeData(towerCraneId);
    }

    /**
     * Wires the warning, operator and history clicks. The handlers read projectId, userInfo and
     * towerCraneId at click time, so later responses are reflected.
     */
    private void bindClickListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18990, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18990, null, Void.TYPE);
            return;
        }
        yujinTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 19011, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 19011, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Opens the warning list with alarmType 10 and the project id as an int; a null or
                // non-numeric projectId throws NumberFormatException at this point.
                Intent intent = new Intent(TowerCraneDetailsActivity.this, WarningHomeActivity.class);
                intent.putExtra("alarmType", 10);
                intent.putExtra("projectId", Integer.parseInt(projectId));
                startActivity(intent);
            }
        });

        LookOperator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 19027, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 19027, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Creates a new dialog on every click from the current userInfo, which is still
                // null if the basic-info response has not arrived.
                operatorDialog = new PeratorDialog(TowerCraneDetailsActivity.this, userInfo);
                operatorDialog.show();
            }
        });
        History_Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 19028, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 19028, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Opens the history screen with model 17 and the crane id as a String extra.
                Intent intent = new Intent(TowerCraneDetailsActivity.this, LoadHistoryActivity.class);
                intent.putExtra("model", 17);
                intent.putExtra("id", towerCraneId);
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the title bar. Users holding the "project.wisdomSite.system.alarm" permission get a
     * second right button that opens the warning list; others get only the back button. Both
     * variants are then given the same background, title colour and right-button styling.
     */
    private void initTitleBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19004, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19004, null, Void.TYPE);
            return;
        }
        //判断权限
        if (PermissionManager.checkPermission("project.wisdomSite.system.alarm")) {
            titleText.setTitleWithRight2(R.drawable.white_page_return, R.drawable.ic_whit_alarm, "塔机详情", " ", new TitleViewFormSearch.TitleClickListener() {
                @Override
                public void clickLeft(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 19024, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 19024, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    finish();
                }

                @Override
                public void clickRight1(View v) {

                }

                @Override
                public void clickRight2(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 19025, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 19025, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Same destination and extras as the yujinTv click handler, including the
                    // integer parse of projectId.
                    Intent intent = new Intent(TowerCraneDetailsActivity.this, WarningHomeActivity.class);
                    intent.putExtra("alarmType", 10);
                    intent.putExtra("projectId", Integer.parseInt(projectId));
                    startActivity(intent);
                }
            });
        } else {
            //木有权限
            titleText.setSimpleTitle(R.drawable.white_page_return, "塔机详情", new TitleViewFormSearch.TitleClickListener() {
                @Override
                public void clickLeft(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 19026, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 19026, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    finish();
                }

                @Override
                public void clickRight1(View v) {

                }

                @Override
                public void clickRight2(View v) {

                }


            });
        }
        // These lines run for both title variants, so getRight2View must return a view even in the
        // simple layout.
        titleText.setBackgroundColor(getResources().getColor(R.color.wisdom_site_back));
        titleText.setTitleTextColor(Color.parseColor("#ffffff"));
        titleText.getRight2View().setBackgroundResource(R.color.wisdom_site_back);
        // A text size of 0 keeps the " " text of the right button from taking visible space,
        // leaving only its icon.
        titleText.getRight2View().setTextSize(0f);
    }


    /**
     * Sets the status bar colour and content view, reads the Intent extras, then builds the title
     * bar, starts the data requests and binds the click handlers. The extras must be read before
     * loadData, because every request sends towerCraneId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18989, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18989, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(TowerCraneDetailsActivity.this, getResources().getColor(R.color.wisdom_site_back));
        setContentView(R.layout.activity_tower_crane_details);
        ButterKnife.bind(this);
        // The two extras use different key casing: "towerCraneId" and the lowercase "projectid".
        towerCraneId = getIntent().getStringExtra("towerCraneId");
        projectId = getIntent().getStringExtra("projectid");
        // initTitleBar needs the content view to be set; bindClickListeners runs after the
        // requests have started, which is fine because their results arrive through callbacks.
        initTitleBar();
        loadData();
        bindClickListeners();
    }

}
