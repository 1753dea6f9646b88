/*
 * Binds each rain-gauge row: its name and time text, a button that opens that gauge's history
 * screen, and a line chart of rain values drawn against a threshold line. Tapping the time text
 * opens a date picker through TimeClickListener. The picked date goes to DateSelectListener, which
 * stores the row position with setSelectedPosition and asks RainfallFragment for new data. On
 * rebind, bindItem uses that position and the item's getIndexShowLinchart value to decide which
 * rows redraw their chart.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.LineChart;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.model.RainDataListBean;
import com.valsario.jianyitong.ui.wisdomsite.floodseason.RainfallFragment;
import com.valsario.jianyitong.ui.wisdomsite.history.LoadHistoryActivity;
import com.valsario.jianyitong.util.TrendChartHelper;

import io.reactivex.rxjava3.core.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RainfallAdapter extends BaseQuickAdapter<RainDataListBean.RainDataList, BaseViewHolder> {
    private TextView timeTextView;
    /**
     * Adapter position of the row whose date was last changed. DateSelectListener sets it, and
     * bindItem compares it with each holder's position so that only that row redraws.
     */
    private int selectedPosition;
    /**
     * Time type values for the x-axis labels: 2 labels points by day and 3 by month. Type 1 has
     * its own time-of-day slice in updateLineChart.
     */
    public final int dayTimeType = 2;
    public final int monthTimeType = 3;
    private RainfallFragment fragment;

    public RainfallAdapter(RainfallFragment fragment, List<RainDataListBean.RainDataList> list) {
        super(R.layout.fragment_rainfall_item, list);
        this.fragment = fragment;
    }

    /**
     * Context of the hosting screen, which TimeClickListener uses to build the date picker.
     */
    Context getScreenContext() {
        return mContext;
    }

    void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    RainfallFragment getFragment() {
        return fragment;
    }

    /**
     * Builds one item's chart in these steps: set up the helper, drop empty points, label the x
     * axis from device times by time type, scale the axis to cover both the data and the
     * threshold, then append each point. A parse failure inside the try is printed, and the chart
     * stays partly set up.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void updateLineChart(LineChart chart, RainDataListBean.RainDataList item, int id,int position) {
        ArrayList<RainDataListBean.RainDataAvgVOList> rainDataAvgVOListList = item.getRainDataVOList();
        TrendChartHelper trendChartHelper = new TrendChartHelper();
        trendChartHelper.setDataCount(rainDataAvgVOListList == null ? 0 : rainDataAvgVOListList.size());
        trendChartHelper.initChart(mContext, chart, "mm");
        ArrayList<String> xList = new ArrayList<>();
        if(rainDataAvgVOListList == null) return;
        // Drop points that have no rain value
        for (int i = rainDataAvgVOListList.size() - 1; i >= 0; i--) {
            // Walking from the end keeps each removal from shifting indices not yet visited. The
            // removal changes the item's own list, so those points are also gone from the model.
            if (TextUtils.isEmpty(rainDataAvgVOListList.get(i).getRainValue())) {
                rainDataAvgVOListList.remove(i);
            }
        }
        // With no points left, the method stops after calling clear() on the chart, so no labels or
        // points are set.
        if(rainDataAvgVOListList.size() == 0) {
            chart.clear();
            return;
        }
        try {
            for (int i = 0; i < rainDataAvgVOListList.size(); i++) {
                // For a device time of the form yyyy-MM-dd HH:mm:ss, type 1 keeps index 10 up to
                // the last three characters, which gives " HH:mm". Any time type other than 1, 2
                // or 3 adds no label.
                if (item.getTimetype() == 1) {
                    xList.add(rainDataAvgVOListList.get(i).getDeviceTime().substring(10, (rainDataAvgVOListList.get(i).getDeviceTime().length() - 3)));
                } else if (item.getTimetype() == dayTimeType) {
                    // Characters 8–9 are the day digits of a yyyy-MM-dd time, followed by 日.
                    xList.add(rainDataAvgVOListList.get(i).getDeviceTime().substring(8, 10) + "日");
                } else if (item.getTimetype() == monthTimeType) {
                    // Everything from index 5 is kept, so a yyyy-MM time yields its month digits,
                    // followed by 月.
                    xList.add(rainDataAvgVOListList.get(i).getDeviceTime().substring(5) + "月");
                }
            }

            String rainValueThreshold = rainDataAvgVOListList.size() != 0 ? rainDataAvgVOListList.get(0).getRainValueThreshold() : "";
            // The threshold comes from the first point only. An empty value becomes "0", and a
            // non-numeric one throws NumberFormatException, which the catch below handles.
            rainValueThreshold = TextUtils.isEmpty(rainValueThreshold) ? "0" : rainValueThreshold;
            // The axis maximum has to cover both the data and the threshold line
            String axisTop = (TrendChartHelper.maxRainAvg(rainDataAvgVOListList) > Float.parseFloat(rainValueThreshold)) ?
                    TrendChartHelper.maxRainAvg(rainDataAvgVOListList) + "" : Float.parseFloat(rainValueThreshold) + "";
            // Example: a peak of 12.5 with threshold "20" gives "20.0", and niceAxisMax turns that
            // into the axis maximum.
            float max = TrendChartHelper.niceAxisMax(Float.parseFloat(axisTop));
            // The threshold is drawn as a labelled line, for example 阈值20mm for a threshold of
            // "20".
            trendChartHelper.setData(max, xList, Float.parseFloat(rainValueThreshold), "阈值" + rainValueThreshold + "mm");
            // Points are appended one by one inside this chain's accept callback, and notifyDataSetChanged() is
            // called on the chart after each. The emitted empty string is never used.
            Observable.just("").doOnNext(new io.reactivex.rxjava3.functions.Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {
                    for (int i = 0; i < rainDataAvgVOListList.size(); i++) {
                        String values = TextUtils.isEmpty(rainDataAvgVOListList.get(i).getRainValue()) ? "0" :
                                rainDataAvgVOListList.get(i).getRainValue();
                        trendChartHelper.appendPoint(Float.parseFloat(values),rainDataAvgVOListList.get(i).getDeviceTime());
                        chart.notifyDataSetChanged();
                    }
                    chart.invalidate();

                }
            }).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()) .subscribe(new SimpleObserver<String>() {
                @Override
                public void onNext(String s) {
                    // The points are already added above; nothing to do with the result
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void convert(BaseViewHolder helper, RainDataListBean.RainDataList item) {
        // Binding for BaseQuickAdapter; all the work is done in bindItem.
        bindItem(helper, item);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void bindItem(BaseViewHolder holder, RainDataListBean.RainDataList item) {
        // This field is overwritten on every bind, so it always refers to the most recently bound
        // row.
        timeTextView = holder.getView(R.id.tv_time_data);
        LineChart chart = holder.getView(R.id.lineChart);
        holder.setText(R.id.tv_time_data, item.getTimer());
        // Holds the text just set from item.getTimer(); the date picker opens on it.
        final String timer = timeTextView.getText().toString();
        holder.setText(R.id.item_title, item.getRainName());
        holder.setOnClickListener(R.id.history_data, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LoadHistoryActivity.class);
                // Opens the history screen with model 51 and this gauge's id.
                intent.putExtra("model", 51);
                intent.putExtra("id", item.getRainId());
                mContext.startActivity(intent);
            }
        });


        // Today's date as yyyy-MM-dd is the latest date the picker allows, and also its fallback
        // selection.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        holder.getView(R.id.tv_time_data).setOnClickListener(new TimeClickListener(this, holder, item, today, timer));
        if (item.getIndexShowLinchart() == -1) {
            // A value of -1 draws every row's chart and flags the item with setContorl(true).
            updateLineChart(chart, item, -1, holder.getAdapterPosition());
            item.setContorl(true);
        } else if (item.getIndexShowLinchart() == Integer.parseInt(item.getRainId())) {
            // Only the row whose date was changed is redrawn
            if (selectedPosition == holder.getAdapterPosition()) {
                updateLineChart(chart, item, 0, holder.getAdapterPosition());
            }

        }
    }


}
