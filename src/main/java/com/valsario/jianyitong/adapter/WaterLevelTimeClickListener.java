/*
 * Handles taps on a row's period text by building a date picker for that row, wired to a
 * TimeSelectCallback that reaches the adapter, holder and item kept here.
 */
package com.valsario.jianyitong.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.valsario.jianyitong.model.WaterLevelBean;
import com.valsario.jianyitong.view.datepicker.DatePickerDialog;

class WaterLevelTimeClickListener implements View.OnClickListener {
    final WaterLevelAdapter adapter;
    final BaseViewHolder holder;
    final WaterLevelBean.TodayWaterLevelDataList item;
    /**
     * Latest selectable date, formatted as yyyy-MM-dd at bind time; the earliest selectable date
     * is fixed at 1980-01-01.
     */
    final String today;
    final String timeText;

    WaterLevelTimeClickListener(WaterLevelAdapter adapter, BaseViewHolder helper, WaterLevelBean.TodayWaterLevelDataList item, String today, String timeText) {
        this.adapter = adapter;
        this.holder = helper;
        this.item = item;
        this.today = today;
        this.timeText = timeText;
    }

    @Override
    public void onClick(View v) {
        final DatePickerDialog datePicker = new DatePickerDialog(WaterLevelAdapter.contextOf(adapter), new TimeSelectCallback(this), "1980-01-01", today);
        datePicker.setOutsideCancelable(false);
        // An empty period text falls back to today's date as the date the picker opens on.
        datePicker.show(TextUtils.isEmpty(timeText) ? today : timeText);
    }
}
