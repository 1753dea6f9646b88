/*
 * Opens a date picker when a row's time text is tapped. The picker allows dates from 1980-01-01
 * through today and starts on the row's current time text, or on today if that text is empty. The
 * picked value goes to a DateSelectListener, which reads the adapter, holder and item from this
 * listener's fields.
 */
package com.valsario.jianyitong.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.valsario.jianyitong.model.RainDataListBean;
import com.valsario.jianyitong.view.datepicker.DatePickerDialog;

class TimeClickListener implements View.OnClickListener {
    final RainfallAdapter adapter;
    final BaseViewHolder holder;
    final RainDataListBean.RainDataList item;
    final String today;
    final String timeText;

    TimeClickListener(RainfallAdapter rainfallAdapter, BaseViewHolder holder, RainDataListBean.RainDataList item, String today, String timer) {
        this.adapter = rainfallAdapter;
        this.holder = holder;
        this.item = item;
        this.today = today;
        timeText = timer;
    }

    @Override
    public void onClick(View v) {
        // Each tap builds a new dialog and a new DateSelectListener.
        DatePickerDialog datePickerDialog = new DatePickerDialog(adapter.getScreenContext(), new DateSelectListener(this), "1980-01-01",
                today);
        datePickerDialog.setOutsideCancelable(false);
        datePickerDialog.show(TextUtils.isEmpty(timeText) ? today : timeText);
    }
}
