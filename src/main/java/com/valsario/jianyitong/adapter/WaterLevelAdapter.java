/*
 * Binds one row per water-level sensor in a list, showing its name, selected period, battery
 * percentage, signal icon and a line chart of its readings. Battery, signal and threshold come
 * from a separate real-time list matched on waterLevelId, while the row's own item supplies the
 * period text and the readings. convert casts each item and hands it to bindItem, which draws the
 * chart either for every row whose indexShowLinchart is -1 or only for the row the user last
 * picked a date on. Picking a date goes through WaterLevelTimeClickListener and TimeSelectCallback, which
 * write selectedPosition and ask the fragment to reload.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.LineChart;
import com.hm.library.customview.BatteryView;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.model.WaterLevelBean;
import com.valsario.jianyitong.ui.wisdomsite.floodseason.WaterLevelFragment;
import com.valsario.jianyitong.ui.wisdomsite.history.LoadHistoryActivity;
import com.valsario.jianyitong.util.TrendChartHelper;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WaterLevelAdapter extends BaseQuickAdapter<WaterLevelBean.TodayWaterLevelDataList, BaseViewHolder> {
    public final int modeTwo = 2;
    public final int modeThree = 3;
    /**
     * Status rows looked up by waterLevelId; when this list is null every lookup yields "0".
     */
    private List<WaterLevelBean.WaterLevelRealTimeDataList> realTimeDataList;
    WaterLevelFragment fragment;
    /**
     * Adapter position of the row whose date was last changed; TimeSelectCallback sets it and
     * bindItem compares it, so only that row redraws when indexShowLinchart names a sensor.
     */
    int selectedPosition;
    /**
     * Holds whichever row was bound last, since every bind overwrites it.
     */
    private TextView timeTextView;

    public WaterLevelAdapter(WaterLevelFragment fragment, List<WaterLevelBean.TodayWaterLevelDataList> data, List<WaterLevelBean.WaterLevelRealTimeDataList> realTimeDataList) {
        super(R.layout.fragment_water_level_item, data);
        this.realTimeDataList = realTimeDataList;
        this.fragment = fragment;
    }

    // Gives the same-package click helpers access to the protected context.
    static Context contextOf(WaterLevelAdapter adapter) {
        return adapter.mContext;
    }

    /**
     * 获取电量百分比
     */
    private String getElectricPercentage(int waterLevelId) {
        // Returns the percentage of the first row with a matching id at once; a missing, empty or
        // unmatched value yields "0", so the result is never empty.
        String electricPercentage = "0";
        if (realTimeDataList != null) {
            for (int i = 0; i < realTimeDataList.size(); i++) {
                if (waterLevelId ==
                        realTimeDataList.get(i).getWaterLevelId()) {
                    electricPercentage = realTimeDataList.get(i).getElectricPercentage();
                    return !TextUtils.isEmpty(electricPercentage) ? electricPercentage : "0";
                }
            }
        }
        return "0";
    }

    /**
     * 信号强度
     */
    private String getSignalStrength(int waterLevelId) {
        // Unlike the battery lookup this keeps scanning, so with duplicate ids the last matching
        // row wins; an empty grade becomes "0".
        String strengthGrade = "0";
        if (realTimeDataList != null) {
            for (int i = 0; i < realTimeDataList.size(); i++) {
                if (waterLevelId ==
                        realTimeDataList.get(i).getWaterLevelId()) {
                    strengthGrade = realTimeDataList.get(i).getSignalStrengthGrade();
                    if (TextUtils.isEmpty(strengthGrade)) strengthGrade = "0";
                }
            }
        }
        return strengthGrade;
    }

    /**
     * 阀值
     */
    private String getThreshold(int waterLevelId) {
        // The last match wins here too, and the value is returned as stored, so it can be empty;
        // drawChart replaces an empty value with "0".
        String waterLevelValueThreshold = "0";
        if (realTimeDataList != null) {
            for (int i = 0; i < realTimeDataList.size(); i++) {
                if (waterLevelId ==
                        realTimeDataList.get(i).getWaterLevelId()) {
                    waterLevelValueThreshold = realTimeDataList.get(i).getWaterLevelValueThreshold();
                }
            }
        }
        return waterLevelValueThreshold;
    }

    private void setSignalImage(int signalGrade, ImageView signalImage) {
        // Grades 0 to 5 each pick an icon; any other grade leaves the view's previous background,
        // which matters because row views are reused between items.
        switch (signalGrade) {
            case 0:
                signalImage.setBackgroundResource(R.drawable.xinhao);
                break;
            case 1:
                signalImage.setBackgroundResource(R.drawable.xinhaoone);
                break;
            case 2:
                signalImage.setBackgroundResource(R.drawable.xinhaotwo);
                break;
            case 3:
                signalImage.setBackgroundResource(R.drawable.xinhaothree);
                break;
            case 4:
                signalImage.setBackgroundResource(R.drawable.xinhaofour);
                break;
            case 5:
                signalImage.setBackgroundResource(R.drawable.xinhaofive);
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void drawChart(LineChart lc_water_level, WaterLevelBean.TodayWaterLevelDataList item, int timeTypes, int Position) {
        // The helper is given the raw point count, before empty values are dropped below.
        TrendChartHelper util = new TrendChartHelper();
        util.setDataCount(item.getWaterLevelDataVOList() == null ? 0 : item.getWaterLevelDataVOList().size());
        util.initChart(mContext, lc_water_level, "cm");
        final ArrayList<String> labels = new ArrayList<>();

        // With no list the method stops after the chart's initial setup.
        if (item.getWaterLevelDataVOList() == null) {
            return;
        }
        // Walks backwards so removing an entry does not shift the ones still to be checked; this
        // edits the item's own list, so dropped points stay gone on later binds.
        for (int i = item.getWaterLevelDataVOList().size() - 1; i >= 0; i--) {
            if (TextUtils.isEmpty(item.getWaterLevelDataVOList().get(i).getWaterLevelValue())) {
                item.getWaterLevelDataVOList().remove(i);
            }
        }
        // Nothing is left to plot when every reading was empty.
        if (item.getWaterLevelDataVOList().size() == 0) {
            lc_water_level.clear();
            return;
        }
        for (int i = 0; i < item.getWaterLevelDataVOList().size(); i++) {
            // For a time shaped like yyyy-MM-dd HH:mm:ss, type 1 keeps index 10 up to the last
            // three characters, giving " HH:mm"; type 2 keeps indices 8 to 9, the day, plus 日;
            // type 3 keeps everything from index 5 plus 月, so yyyy-MM gives MM月. A time that is
            // too short throws and is only logged, so labels can end up shorter than the points,
            // and other types add no label.
            try {
                if (item.getTimetype() == 1) {
                    labels.add(item.getWaterLevelDataVOList().get(i).getDeviceTime().
                            substring(10, item.getWaterLevelDataVOList().get(i).getDeviceTime().length() - 3));
                } else if (item.getTimetype() == 2) {
                    labels.add(item.getWaterLevelDataVOList().get(i).getDeviceTime().
                            substring(8, 10) + "日");
                } else if (item.getTimetype() == 3) {
                    labels.add(item.getWaterLevelDataVOList().get(i).getDeviceTime().
                            substring(5, item.getWaterLevelDataVOList().get(i).getDeviceTime().length()) + "月");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String threshold = getThreshold(item.getWaterLevelId());//提取阈值
        if (TextUtils.isEmpty(threshold)) threshold = "0";

        // The axis top is the larger of the highest reading and the threshold, so the threshold
        // line stays on screen: readings peaking at 120 with a threshold of 150 give 150 before
        // niceAxisMax rounds it.
        float maxWaterLevel =
                TrendChartHelper.maxWaterLevel(item.getWaterLevelDataVOList())
                        > Float.parseFloat(threshold) ? TrendChartHelper.maxWaterLevel(item.getWaterLevelDataVOList()) : Float.parseFloat(threshold);

        // The threshold's own text is reused in the legend, for example "阈值150cm".
        util.setData(TrendChartHelper.niceAxisMax(maxWaterLevel)
                , labels, Float.parseFloat(threshold), "阈值" + threshold + "cm");
        // The points are appended inside the accept callback of the Consumer passed to doOnNext; the observer
        // passed to subscribe has an empty handleText, so nothing further happens on delivery.
        Observable.just("")
                .doOnNext(new Consumer() {
                    public void applyValues(String s) throws Exception {
                        // Each remaining reading becomes one appended point, with its device time
                        // kept alongside the value.
                        for (int i = 0; i < item.getWaterLevelDataVOList().size(); i++) {

                            String waterLevelValue = TextUtils.isEmpty(item.getWaterLevelDataVOList().get(i).getWaterLevelValue()) ?
                                    "0" : item.getWaterLevelDataVOList().get(i).getWaterLevelValue();
                            util.appendPoint(Float.parseFloat(waterLevelValue),
                                    item.getWaterLevelDataVOList().get(i).getDeviceTime());
                            // Called after each point rather than once at the end.
                            lc_water_level.notifyDataSetChanged();


                        }
                    }

                    @Override
                    public void accept(Object o) throws Throwable {
                        applyValues((String) o);
                    }
                })
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver() {
                    @Override
                    public void onNext(Object o) {
                        handleText((String) o);
                    }

                    public void handleText(String s) {

                    }
                });

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void convert(BaseViewHolder helper, WaterLevelBean.TodayWaterLevelDataList item) {
        bindItem(helper, item);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void bindItem(BaseViewHolder helper, WaterLevelBean.TodayWaterLevelDataList item) {
        LineChart lc_water_level = helper.getView(R.id.lineChart_water);
        // The period text is set first and then read back, so time matches item.getTimer() and
        // later becomes the date picker's title.
        helper.setText(R.id.time_data_tv, item.getTimer());
        timeTextView = helper.getView(R.id.time_data_tv);
        String time = timeTextView.getText().toString();
        // today is formatted as yyyy-MM-dd from the device clock and serves as the latest date the
        // picker allows.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String today = sdf.format(new Date());
        helper.setText(R.id.Electricquantity, getElectricPercentage(item.getWaterLevelId()) + "%");
        helper.setText(R.id.water_name, "" + item.getWaterLevelName());
        ImageView signalImage = helper.getView(R.id.signal_image);
        // The grade string is parsed as an integer, so a non-numeric grade throws here.
        setSignalImage(Integer.parseInt(getSignalStrength(item.getWaterLevelId())), signalImage);
        BatteryView horizontalBattery = helper.getView(R.id.horizontalBattery);
        if (!TextUtils.isEmpty(getElectricPercentage(item.getWaterLevelId()))) {
            // The percentage text is parsed as an int, so "85" sets power 85.
            horizontalBattery.setPower(Integer.parseInt(getElectricPercentage(item.getWaterLevelId())));

        } else {
            horizontalBattery.setPower(0);
        }
        // -1 makes every row draw its chart and marks the item with setContorl(true); otherwise
        // only the row whose indexShowLinchart equals its own waterLevelId and whose position
        // equals selectedPosition redraws, leaving other rows' charts as they were.
        if (item.getIndexShowLinchart() == -1) {
            drawChart(lc_water_level, item, -1, helper.getAdapterPosition());
            item.setContorl(true);
        } else if (item.getIndexShowLinchart() == item.getWaterLevelId() && selectedPosition == helper.getAdapterPosition()) {
            drawChart(lc_water_level, item, 0, helper.getAdapterPosition());
        }
        //历史数据点击事件
        helper.getView(R.id.history_data).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LoadHistoryActivity.class);
                // Opens the history screen with model 68 and the sensor id as a string.
                intent.putExtra("model", 68);
                intent.putExtra("id", String.valueOf(item.getWaterLevelId()));
                mContext.startActivity(intent);
            }
        });
        // The listener captures today and the period text as they stood at bind time.
        helper.getView(R.id.time_data_tv).setOnClickListener(new WaterLevelTimeClickListener(this, helper, item, today, time));
    }

}
