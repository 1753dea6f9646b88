/*
 * Lets a chart presenter reach the view's six text fields, list, line chart and pie chart
 * directly, and read a date range. The presenter only exposes start().
 */
package com.valsario.jianyitong.contract;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.valsario.jianyitong.view.SmartMultiplePartPieChart;

public interface ChartContract {

    interface ChartView{
        TextView getTitleText();
        TextView getNameText();
        TextView getCountText();
        TextView getTimeText();
        TextView getAmountText();
        TextView getRateText();
        RecyclerView getList();
        LineChart getChart();
        SmartMultiplePartPieChart getPieChart();
        /**
         * The range comes back as one String, and this contract does not fix its format.
         */
        String getDateRange();
    }


    interface ChartPresenter{
        void start();
    }
}
