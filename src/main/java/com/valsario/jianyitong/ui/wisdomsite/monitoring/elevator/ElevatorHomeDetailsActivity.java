/*
 * Shows a detail screen for one elevator, chosen by the elevatorId and projectid intent extras.
 * onCreate binds the views, sets up the title bar and click handlers, and shows a loading dialog.
 * It then sends four independent OkGo POST requests, each carrying elevatorId and projectId. Each
 * callback fills its own part of the screen: the basic status text, a ring of alarm counts, a
 * real-time load trend chart, or a recent-days line chart. Responses can arrive in any order and
 * share state only through fields such as userInfo, statisticsItems and realTimeDataList. Only the
 * recent-data callback closes the loading dialog, and both chart callbacks size their Y axes from
 * the max helpers.
 */
package com.valsario.jianyitong.ui.wisdomsite.monitoring.elevator;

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
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.dialog.LoadingDialog;
import com.valsario.jianyitong.model.wisdomsite.CamerabasicDataModel;
import com.valsario.jianyitong.model.wisdomsite.ElevatorHomeDetialModel;
import com.valsario.jianyitong.model.wisdomsite.ElevatordataModel;
import com.valsario.jianyitong.model.wisdomsite.ElevatordataofrecentModel;
import com.valsario.jianyitong.model.wisdomsite.TowerCraneAlarmModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.wisdomsite.history.LoadHistoryActivity;
import com.valsario.jianyitong.ui.wisdomsite.management.warning.WarningHomeActivity;
import com.valsario.jianyitong.util.LineChartController;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.util.StatusBarUtil;
import com.valsario.jianyitong.util.TrendChartHelper;
import com.valsario.jianyitong.view.StatisticsView;
import com.valsario.jianyitong.view.TitleViewFormSearch;
import com.valsario.jianyitong.view.ValueHolder;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every view bound below is only valid after ButterKnife.bind in onCreate, and each request is
 * tagged with this activity instance so OkGo can cancel requests by that tag.
 */
public class ElevatorHomeDetailsActivity extends BaseFragmentActivity {
    @BindView(R.id.Look_Operator)
    TextView LookOperator;
    @BindView(R.id.History_Tv)
    TextView HistoryTv;
    @BindView(R.id.titleText)
    TitleViewFormSearch titleText;
    @BindView(R.id.tv_alarms)
    TextView tvalarms;
    @BindView(R.id.warningTv)
    TextView warningTv;
    @BindView(R.id.illegalTv)
    TextView illegalTv;
    @BindView(R.id.remindTV)
    TextView remindTV;
    @BindView(R.id.statistics_view)
    StatisticsView statisticsView;
    @BindView(R.id.tv_years)
    TextView tvYears;
    @BindView(R.id.chart_my_fof_line_chart)
    LineChart chartMyFofLineChart;
    @BindView(R.id.userNumber)
    TextView userNumber;
    @BindView(R.id.speed_tv)
    TextView speed_tv;
    @BindView(R.id.height_tv)
    TextView height_tv;
    @BindView(R.id.loadThreshold)
    TextView loadThreshold;
    @BindView(R.id.two_lineachart)
    LineChart twoLineachart;
    @BindView(R.id.elevatorName)
    TextView elevatorName;
    @BindView(R.id.loadPercentage)
    TextView loadPercentage;
    @BindView(R.id.Driver_layout)
    RelativeLayout DriverLayout;
    @BindView(R.id.showorhide_layout)
    RelativeLayout showorhideLayout;
    @BindView(R.id.jinri_layout)
    LinearLayout jinriLayout;
    @BindView(R.id.ll_total)
    LinearLayout llTotal;
    @BindView(R.id.elevate_tv_yujing)
    TextView elevateTvYujing;
    @BindView(R.id.scrollview_layout_view)
    ScrollView scrollviewLayoutView;
    @BindView(R.id.isplay_tv)
    TextView isplay_tv;
    /**
     * Read from the elevatorId extra and sent with every request; the history screen receives it
     * as its id extra.
     */
    private String elevatorId;
    /**
     * Shown once in onCreate and dismissed only by the recent-data request, on both success and
     * error.
     */
    private LoadingDialog loadingDialog;
    /**
     * Slices for the alarm ring; each ValueHolder keeps a color int and a percentage in
     * ratio. Only the alarm-statistics callback fills it, and it appends rather than replaces.
     */
    private List<ValueHolder> statisticsItems = new ArrayList<>();
    /**
     * Read from the lowercase projectid extra and sent as the projectId parameter; the
     * warning-screen handlers run Integer.parseInt on it, so it must hold a decimal integer there.
     */
    private String projectId;
    /**
     * Recreated on every tap of LookOperator.
     */
    private PeratorDialog peratorDialog;
    /**
     * Operator details set by the basic-data callback; it stays null until that response arrives,
     * so an earlier tap hands null to PeratorDialog.
     */
    private CamerabasicDataModel.UserInfoVOModel userInfo;

    /**
     * Real-time samples, appended and then reversed in place by the real-time callback;
     * computeMaxLoad and the point-adding loop both read it in that reversed order.
     */
    private ArrayList<ElevatorHomeDetialModel.ElevatorRealTimeDataListBean> realTimeDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.wisdom_site_back));
        setContentView(R.layout.activity_elevator_home_details);
        // The extras must be read before the request methods run because those methods read
        // elevatorId and projectId; bind must come before initTitleBar and bindClickListeners
        // because both touch bound views.
        elevatorId = getIntent().getStringExtra("elevatorId");
        projectId = getIntent().getStringExtra("projectid");
        ButterKnife.bind(this);
        initTitleBar();
        bindClickListeners();
        loadingDialog = new LoadingDialog(this);
        // The requests below run independently, so their callbacks may fill the screen in any
        // order while the dialog stays up.
        loadingDialog.show();
        //显示基本数据
        requestBasicData(elevatorId);
        //显示警告次数
        requestAlarmStatistics(elevatorId);
        //显示实时数据
        requestRealTimeData(elevatorId);
        //显示近期数据
        requestRecentData(elevatorId);
    }

    /**
     * 1.请求基本数据
     */
    private void requestBasicData(String elevatorId) {
        // Posts elevatorId and projectId; the error handler below is empty, so a failed call
        // leaves the header fields at their layout defaults.
        OkGo.<ElevatordataModel>post(ApiEndpoints.elevatorDataUrl)
                .tag(this)
                .params("elevatorId", elevatorId)
                .params("projectId", projectId)
                .execute(new CustomJsonCallBack<ElevatordataModel>(this, false) {
                    @Override
                    public void onDataReceived(ElevatordataModel data) {
                        populateBasicData(data);
                    }

                    private void populateBasicData(ElevatordataModel orig) {
                        // Without a sensor driver the operator row is removed and the history text
                        // is centered to fill the space.
                        if (orig.getElevatorBasicDataVO().isIfSensorDriver()) {
                            DriverLayout.setVisibility(View.VISIBLE);
                        } else {
                            DriverLayout.setVisibility(View.GONE);
                            //HistoryTv居中
                            HistoryTv.setGravity(Gravity.CENTER);
                        }
                        elevatorName.setText(orig.getElevatorBasicDataVO().getElevatorName());
                        // An empty runningStatus counts as offline and uses the dimmer white and
                        // the other drawable; codes 0, 1 and 2 share full white, and any other
                        // code leaves the label untouched.
                        if (TextUtils.isEmpty(orig.getElevatorBasicDataVO().getRunningStatus())) {
                            //离线显示
                            showRunningStatus("离线  ", "#99FFFFFF", R.drawable.video_yuanone_bg);
                        } else if (orig.getElevatorBasicDataVO().getRunningStatus().equals("0")) {
                            //停止显示
                            showRunningStatus("停止  ", "#FFFFFFFF", R.drawable.video_yuan_bg);
                        } else if (orig.getElevatorBasicDataVO().getRunningStatus().equals("1")) {
                            //上升显示
                            showRunningStatus("上升  ", "#FFFFFFFF", R.drawable.video_yuan_bg);
                        } else if (orig.getElevatorBasicDataVO().getRunningStatus().equals("2")) {
                            //下降显示
                            showRunningStatus("下降  ", "#FFFFFFFF", R.drawable.video_yuan_bg);
                        }
                        // Each value gets its unit appended and is written only when non-empty, so
                        // a missing value keeps whatever text the view already had.
                        if (!TextUtils.isEmpty(orig.getElevatorBasicDataVO().getUserNumber())) {
                            userNumber.setText(orig.getElevatorBasicDataVO().getUserNumber() + "人");
                        }
                        if (!TextUtils.isEmpty(orig.getElevatorBasicDataVO().getSpeed())) {
                            speed_tv.setText(orig.getElevatorBasicDataVO().getSpeed() + "米/秒");
                        }
                        if (!TextUtils.isEmpty(orig.getElevatorBasicDataVO().getHeight())) {
                            height_tv.setText(orig.getElevatorBasicDataVO().getHeight() + "米");
                        }
                        if (!TextUtils.isEmpty(orig.getElevatorBasicDataVO().getElevatorLoad())) {
                            loadThreshold.setText(orig.getElevatorBasicDataVO().getElevatorLoad() + "千克");
                        }
                        // Saved for the operator dialog that LookOperator opens.
                        userInfo = orig.getElevatorBasicDataVO().getUserInfoVO();
                        String time = orig.getElevatorBasicDataVO().getDeviceTime();
                        // deviceTime is shown exactly as received in the year/time field, and only
                        // when non-empty.
                        try {
                            if (!TextUtils.isEmpty(time)) {
                                tvYears.setText(time);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void showError(String errorMsg, String errorCode) {
                    }
                });
    }

    /**
     * 2.查询预警次数
     *
     * @param elevatorId
     */
    private void requestAlarmStatistics(String elevatorId) {
        // Error responses are ignored here, leaving the counters and the ring empty.
        OkGo.<TowerCraneAlarmModel>post(ApiEndpoints.elevatorAlarmUrl)
                .tag(this)
                .params("elevatorId", elevatorId)
                .params("projectId", projectId)
                .execute(new CustomJsonCallBack<TowerCraneAlarmModel>(this, false) {
                    @Override
                    public void onDataReceived(TowerCraneAlarmModel data) {
                        populateAlarmStatistics(data);
                    }

                    private void populateAlarmStatistics(TowerCraneAlarmModel orig) {
                        String alarms = orig.getData().getAlarms();
                        String warning = orig.getData().getWarning();
                        String illegal = orig.getData().getIllegal();
                        String remind = orig.getData().getRemind();

                        // Empty counts become 0 so that the labels read (0) and the parseInt calls
                        // below receive a number.
                        if (TextUtils.isEmpty(alarms))
                            alarms = "0";
                        if (TextUtils.isEmpty(warning))
                            warning = "0";
                        if (TextUtils.isEmpty(illegal))
                            illegal = "0";
                        if (TextUtils.isEmpty(remind))
                            remind = "0";
                        tvalarms.setText("报警(" + alarms + ")次");
                        warningTv.setText("预警(" + warning + ")次");
                        illegalTv.setText("违章(" + illegal + ")次");
                        remindTV.setText("提醒(" + remind + ")次");


                        // The four counts are summed so that each can be turned into a percentage
                        // share of the ring.
                        final int allStatistics = Integer.parseInt(alarms) + Integer.parseInt(warning) +
                                Integer.parseInt(illegal) + Integer.parseInt(remind);
                        // With no events at all, one translucent white slice with ratio 100 fills
                        // the whole ring, which also avoids dividing by a zero total.
                        if (allStatistics == 0) {
                            ValueHolder valueHolder = new ValueHolder();
                            valueHolder.color = Color.parseColor("#8cFFFFFF");
                            valueHolder.ratio = 100;
                            statisticsItems.add(valueHolder);
                            statisticsView.setList(statisticsItems);
                            statisticsView.invalidate();
                            return;
                        }
                        // Only non-zero categories get a slice, in the fixed order alarm, warning,
                        // illegal, remind. Example: counts 2, 1, 0, 1 give a total of 4 and slices
                        // of 50, 25 and 25, with no illegal slice.
                        if (Integer.parseInt(alarms) != 0) {
                            ValueHolder valueHolder = new ValueHolder();
                            valueHolder.color = Color.parseColor("#EE467B");
                            // Float.parseFloat makes the division fractional, so 1 out of 3 gives
                            // 33.33 rather than 0.
                            valueHolder.ratio = (Float.parseFloat(alarms) / allStatistics) * 100;
                            statisticsItems.add(valueHolder);
                        }
                        if (Integer.parseInt(warning) != 0) {
                            ValueHolder valueHolder = new ValueHolder();
                            valueHolder.color = Color.parseColor("#23CCD6");
                            valueHolder.ratio = Float.parseFloat(warning) / allStatistics * 100;
                            statisticsItems.add(valueHolder);
                        }
                        if (Integer.parseInt(illegal) != 0) {
                            ValueHolder valueHolder = new ValueHolder();
                            valueHolder.color = Color.parseColor("#4E63Ef");
                            valueHolder.ratio = (Float.parseFloat(illegal) / allStatistics) * 100;
                            statisticsItems.add(valueHolder);
                        }
                        if (Integer.parseInt(remind) != 0) {
                            ValueHolder valueHolder = new ValueHolder();
                            valueHolder.color = Color.parseColor("#76D27B");
                            valueHolder.ratio = (Float.parseFloat(remind) / allStatistics) * 100;
                            statisticsItems.add(valueHolder);
                        }
                        // The finished list is handed to the view, and invalidate asks it to
                        // redraw with the new slices.
                        statisticsView.setList(statisticsItems);
                        statisticsView.invalidate();

                    }

                    @Override
                    public void showError(String errorMsg, String errorCode) {

                    }
                });
    }

    /**
     * 3.请求实时数据
     *
     * @param elevatorId
     */
    private void requestRealTimeData(String elevatorId) {
        // Unlike the other requests, this callback is built with true and shows the error message
        // as a toast on failure.
        OkGo.<ElevatorHomeDetialModel>post(ApiEndpoints.elevatorRealTimeDataUrl)
                .tag(this)
                .params("elevatorId", elevatorId)
                .params("projectId", projectId)
                .execute(new CustomJsonCallBack<ElevatorHomeDetialModel>(this, true) {
                    @RequiresApi(api = Build.VERSION_CODES.M)
                    @Override
                    public void onDataReceived(ElevatorHomeDetialModel data) {
                        populateRealTimeData(data);

                    }

                    @RequiresApi(api = Build.VERSION_CODES.M)
                    private void populateRealTimeData(ElevatorHomeDetialModel orig) {
                        // The scroll content is made visible here, once real-time data has
                        // arrived.
                        scrollviewLayoutView.setVisibility(View.VISIBLE);
                        // New samples are appended to the field, and then the whole list is
                        // reversed in place.
                        realTimeDataList.addAll(orig.getData().getElevatorRealTimeDataList());

                        //图表横坐标时间的顺序与返回值时间的顺序是相反的
                        Collections.reverse(realTimeDataList);
                        // The helper is sized to the sample count and bound to the first line
                        // chart with kilograms as the unit.
                        final TrendChartHelper trendChartHelper = new TrendChartHelper();
                        trendChartHelper.setDataCount(realTimeDataList.size());
                        trendChartHelper.initChart(ElevatorHomeDetailsActivity.this, chartMyFofLineChart, "千克");
                        ArrayList<String> fofDataList = new ArrayList<>();
                        for (int i = 0; i < realTimeDataList.size(); i++) {
                            try {
                                // X labels are characters 10 to 15 of each deviceTime. A time
                                // shorter than 16 characters throws, is caught and gets no label,
                                // so there can be fewer labels than samples.
                                fofDataList.add(realTimeDataList.get(i).getDeviceTime().substring(10, 16));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        //载重阈值
                        String load = orig.getData().getLoadThreshold();
                        // A missing threshold is treated as 0, so the axis then depends only on
                        // the samples.
                        if (TextUtils.isEmpty(load)) {
                            load = "0";
                        }
                        // The axis top is the larger of the heaviest sample and the threshold.
                        // Example: samples peaking at 2100 with a 2000 threshold give 2100, which
                        // roundAxisMax lifts to 4000; a 1850 peak gives 2000, which stays 2000.
                        float Max = computeMaxLoad(realTimeDataList, "load") > Float.parseFloat(load) ? computeMaxLoad(realTimeDataList, "load") : Float.parseFloat(load);
                        // The threshold is also passed as a reference value with its label, so a
                        // threshold of 2000 is labeled 额定2000千克.
                        trendChartHelper.setData(roundAxisMax(Max), fofDataList, Float.parseFloat(load), "额定" + load + "千克");
                        // Points are added from realTimeDataList inside the accept callback of this
                        // chain, each load parsed as a float (an empty one as 0) and keyed by its
                        // device time; onNext then refreshes the helper and calls
                        // notifyDataSetChanged on the chart.
                        Observable.just("").doOnNext(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Throwable {
                                for (int i = 0; i < realTimeDataList.size(); i++) {

                                    trendChartHelper.appendPoint(TextUtils.isEmpty(realTimeDataList.get(i).getLoad()) ? 0f : Float.parseFloat(realTimeDataList.get(i).getLoad()),
                                            realTimeDataList.get(i).getDeviceTime());
                                }
                            }
                        }).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<String>() {
                            @Override
                            public void onNext(String s) {
                                trendChartHelper.scrollToLatest();
                                chartMyFofLineChart.notifyDataSetChanged();
                            }
                        });
                    }

                    @Override
                    public void showError(String errorMsg, String errorCode) {
                        // Only the message is shown, not the error code.
                        showPromptToast(errorMsg);
                    }
                });
    }

    /**
     * 4.查询近期数据
     *
     * @param elevatorId
     */
    private void requestRecentData(String elevatorId) {
        // This is the only request whose callbacks close the loading dialog, on both success and
        // error.
        OkGo.<ElevatordataofrecentModel>post(ApiEndpoints.elevatorDataOfRecentUrl)
                .tag(this)
                .params("elevatorId", elevatorId)
                .params("projectId", projectId)
                .execute(new CustomJsonCallBack<ElevatordataofrecentModel>(this, false) {
                    @Override
                    public void onDataReceived(ElevatordataofrecentModel data) {
                        populateRecentData(data);

                    }

                    private void populateRecentData(ElevatordataofrecentModel orig) {

                        ArrayList<ElevatordataofrecentModel.ElevatorDataOfRecentBean> elevatorDataOfRecent = orig.getData().getElevatorDataOfRecent();
                        ArrayList<String> tc_alarmDataList = new ArrayList<>();

                        // Labels drop the first five characters of each deviceTime. A null or
                        // too-short time throws inside the try, and that label is skipped.
                        for (int i = 0; i < elevatorDataOfRecent.size(); i++) {
                            try {
                                tc_alarmDataList.add(elevatorDataOfRecent.get(i).getDeviceTime()
                                        .substring(5,
                                                elevatorDataOfRecent.get(i).getDeviceTime().length()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // A separate controller drives the second chart, with 次 as the unit.
                        LineChartController myFofLineChartController = new LineChartController();
                        myFofLineChartController.init(ElevatorHomeDetailsActivity.this, twoLineachart, "次");

                        //左侧数值
                        float firstText = computeMaxRecentValue(elevatorDataOfRecent, "LiftingNumOfDay") >
                                computeMaxRecentValue(elevatorDataOfRecent, "OverLoadNum") ?
                                computeMaxRecentValue(elevatorDataOfRecent, "LiftingNumOfDay") : Math.max(30, computeMaxRecentValue(elevatorDataOfRecent, "OverLoadNum"));
                        // The left axis top is the highest daily lifting count only when it
                        // exceeds the highest overload count; otherwise it is the highest
                        // overload count, but at least 30.
                        // Example: maxima of 45 lifts and 3 overloads give 45, while 5 and 5 give
                        // 30.
                        myFofLineChartController.setupChart(firstText, tc_alarmDataList);


                        // For every day, the overload count goes to the first line and the daily
                        // lifting count to the second, both keyed by device time.
                        for (int i = 0; i < elevatorDataOfRecent.size(); i++) {

                            myFofLineChartController.addFirstPoint(TextUtils.isEmpty(elevatorDataOfRecent.get(i).getOverLoadNum()) ? 0f : Float.parseFloat(elevatorDataOfRecent.get(i).getOverLoadNum()),
                                    elevatorDataOfRecent.get(i).getDeviceTime());
                            myFofLineChartController.addSecondPoint(TextUtils.isEmpty(elevatorDataOfRecent.get(i).getLiftingNumOfDay()) ? 0f : Float.parseFloat(elevatorDataOfRecent.get(i).getLiftingNumOfDay()),
                                    elevatorDataOfRecent.get(i).getDeviceTime());
                        }

                        // The recent chart is filled by now, so the dialog closes whether or not
                        // the other three requests have finished.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void showError(String errorMsg, String errorCode) {
                        // Closed on failure too, so a failed recent request still releases the
                        // screen.
                        loadingDialog.dismiss();
                    }
                });

    }

    /**
     * 传进来一个float类型的数字
     * 返回这个数字向上取整的特殊数字
     */
    private float roundAxisMax(float number) {
        // Up to 10, a positive remainder modulo 2 adds one to the integer part: 3 gives 4 and 4.5
        // gives 5, while an even whole number such as 4 is returned unchanged.
        if (number <= 10) {
            if (number % 2 > 0) {
                return (int) number + 1;
            } else if (number == (int) number) {
                return (int) number;
            } else {
                return ((int) number + 2);
            }
        } else if (number <= 20) {
            return 20;

        } else if (number <= 40) {
            return 40;

        } else if (number <= 100) {
            return 100;

        } else if (number <= 200) {
            return 200;
        } else if (number <= 400) {
            return 400;
        } else if (number <= 800) {
            return 800;
        } else if (number <= 1000) {
            return 1000;
        } else if (number <= 2000) {
            return 2000;
        } else if (number <= 4000) {
            return 4000;
        } else if (number <= 6000) {
            return 6000;
        } else {
            // Above 6000 the integer part is rounded up to the next multiple of 5000: 7300 leaves
            // 2300, so it becomes 5000 + 5000 = 10000, and exactly 10000 stays 10000.
            if (((int) number) % 5000 > 0) {
                return ((int) number / 5000) * 5000 + 5000;
            } else if (number == (int) number) {
                return (int) number;
            } else {
                return ((int) number + 5000);
            }
        }
    }

    /**
     * 修改电梯运行状态的文字、颜色和右侧图标
     */
    private void showRunningStatus(String status, String colorHex, int resId) {
        // Sets the status text and its #AARRGGBB color, then places the drawable on the right at
        // its intrinsic size with 4 pixels of padding.
        isplay_tv.setText(status);
        isplay_tv.setTextColor(Color.parseColor(colorHex));
        Drawable rightDrawable = getResources().getDrawable(resId);
        isplay_tv.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
        isplay_tv.setCompoundDrawablePadding(4);

    }

    /**
     * 计算载重中的最大值
     *
     * @param list
     * @param key
     * @return
     */
    private int computeMaxLoad(ArrayList<ElevatorHomeDetialModel.ElevatorRealTimeDataListBean> list, String key) {
        // Loads are truncated to whole numbers and empty loads count as 0, so 12.9 and an empty
        // value give 12 and 0. Only the key "load" collects anything.
        ArrayList<Integer> values = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (key.equals("load")) {
                if (TextUtils.isEmpty(list.get(i).getLoad())) {
                    values.add(0);
                } else {
                    values.add((int) Double.parseDouble(list.get(i).getLoad()));
                }

            }
        }
        // An empty values list, from no samples or any key other than "load", makes
        // Collections.max throw NoSuchElementException, which the catch turns into a result of 0.
        try {
            return Collections.max(values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 计算近期数据两个折线图表的坐标最大值
     *
     * @param list
     * @param key
     * @return
     */
    private int computeMaxRecentValue(ArrayList<ElevatordataofrecentModel.ElevatorDataOfRecentBean> list, String key) {
        // Any key other than OverLoadNum reads LiftingNumOfDay, so the two key strings used by the
        // caller cover both series; values are truncated and empty ones count as 0.
        ArrayList<Integer> values = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (key.equals("OverLoadNum")) {
                if (TextUtils.isEmpty(list.get(i).getOverLoadNum())) {
                    values.add(0);
                } else {
                    values.add((int) Double.parseDouble(list.get(i).getOverLoadNum()));
                }

            } else {
                if (TextUtils.isEmpty(list.get(i).getLiftingNumOfDay())) {
                    values.add(0);
                } else {
                    values.add((int) Double.parseDouble(list.get(i).getLiftingNumOfDay()));
                }
            }

        }
        // An empty list makes Collections.max throw, and the catch turns that into 0.
        try {
            return Collections.max(values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 绑定点击事件
     */
    private void bindClickListeners() {
        // Opens the warning screen with alarmType 20 and projectId parsed to an int, the same
        // intent the title bar's right icon sends.
        elevateTvYujing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ElevatorHomeDetailsActivity.this, WarningHomeActivity.class);
                intent.putExtra("alarmType", 20);
                intent.putExtra("projectId", Integer.parseInt(projectId));
                startActivity(intent);
            }
        });
        LookOperator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                peratorDialog = new PeratorDialog(ElevatorHomeDetailsActivity.this, userInfo);
                peratorDialog.show();
            }
        });
        // The history screen receives model 34 and the elevator id as a string under id.
        HistoryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ElevatorHomeDetailsActivity.this, LoadHistoryActivity.class);
                intent.putExtra("model", 34);
                intent.putExtra("id", elevatorId);
                startActivity(intent);
            }
        });
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        // With the alarm permission, the title gets a right alarm icon whose tap opens the warning
        // screen; without it, only the back button acts.
        if (PermissionManager.checkPermission("project.wisdomSite.system.alarm")) {
            titleText.setTitleWithRight2(R.drawable.white_page_return, R.drawable.ic_whit_alarm, "升降机详情", " ", new TitleViewFormSearch.TitleClickListener() {
                @Override
                public void clickLeft(View view) {
                    finish();
                }

                @Override
                public void clickRight1(View view) {

                }

                @Override
                public void clickRight2(View view) {
                    Intent intent = new Intent(ElevatorHomeDetailsActivity.this, WarningHomeActivity.class);
                    intent.putExtra("alarmType", 20);
                    intent.putExtra("projectId", Integer.parseInt(projectId));
                    startActivity(intent);
                }
            });
        } else {
            titleText.setSimpleTitle(R.drawable.white_page_return, "升降机详情", new TitleViewFormSearch.TitleClickListener() {
                @Override
                public void clickLeft(View view) {
                    finish();
                }

                @Override
                public void clickRight1(View view) {
                }

                @Override
                public void clickRight2(View view) {

                }


            });
        }

        // Applied in both branches: the right2 view takes the title color and a text size of 0, so
        // any text it holds does not show.
        titleText.setBackgroundColor(getResources().getColor(R.color.wisdom_site_back));
        titleText.setTitleTextColor(Color.parseColor("#ffffff"));
        titleText.getRight2View().setBackgroundResource(R.color.wisdom_site_back);
        titleText.getRight2View().setTextSize(0);
    }


}
