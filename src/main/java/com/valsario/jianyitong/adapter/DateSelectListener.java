/*
 * Applies a date picked for one row: it records that row's adapter position, stores the new date
 * text and time type on the item, then asks RainfallFragment to request rain data for that gauge
 * with the chosen date and type.
 */
package com.valsario.jianyitong.adapter;

import com.valsario.jianyitong.view.datepicker.DatePickerDialog;

class DateSelectListener implements DatePickerDialog.OnDateSelectListener {
    final TimeClickListener timeClickListener;

    DateSelectListener(TimeClickListener timeClickListener) {
        this.timeClickListener = timeClickListener;
    }

    @Override
    public void onDateSelected(String dateDesc, int timetype) {
        // The position is read when the date is picked, not when the listener was made.
        timeClickListener.adapter.setSelectedPosition(timeClickListener.holder.getAdapterPosition()); //需要刷新的位置
        timeClickListener.item.setTimer(dateDesc);//日期或月份
        timeClickListener.item.setTimetype(timetype);//日月类型
        timeClickListener.adapter.getFragment().requestRainData(2, true, String.valueOf(timeClickListener.item.getRainId()), dateDesc, String.valueOf
                (timetype));
    }
}
