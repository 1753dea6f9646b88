/*
 * Carries a picked date back to the row that opened the picker: records that row's position as
 * selectedPosition, writes the chosen period text and type into its item, then asks the fragment
 * to fetch that sensor's data for the new period.
 */
package com.valsario.jianyitong.adapter;

import com.valsario.jianyitong.view.datepicker.DatePickerDialog;

class TimeSelectCallback implements DatePickerDialog.OnDateSelectListener {
    final WaterLevelTimeClickListener clickListener;

    TimeSelectCallback(WaterLevelTimeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateSelected(String ym, int type) {
        clickListener.adapter.selectedPosition = clickListener.holder.getAdapterPosition();
        clickListener.item.setTimer(ym);
        clickListener.item.setTimetype(type);
        clickListener.adapter.fragment.requestWaterLevelData(2, true, String.valueOf(clickListener.item.getWaterLevelId()), ym, String.valueOf(type));
    }
}
