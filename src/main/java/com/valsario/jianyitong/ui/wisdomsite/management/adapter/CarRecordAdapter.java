/*
 * Fills each vehicle row with its plate number and its entry and exit counts. Tapping a row opens
 * a details dialog for that vehicle. The record type given at construction is passed unchanged
 * into every dialog. One dialog field is shared by all rows, so a new tap replaces the earlier
 * dialog.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.wisdomsite.CarRecordBean;
import com.valsario.jianyitong.ui.wisdomsite.management.dialog.CarDetailsDialog;

import java.util.List;

public class CarRecordAdapter extends BaseQuickAdapter {
    private Activity activity;
    private int recordType;
    /**
     * Holds the most recently opened dialog and is shared across all rows; it stays null until the
     * first tap.
     */
    private CarDetailsDialog detailsDialog;

    public CarRecordAdapter(Activity activity, int recordType, List<CarRecordBean.DataList> array) {
        super(R.layout.activity_car_record_listitem, array);
        this.activity = activity;
        this.recordType = recordType;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object object) {
        CarRecordBean.DataList item = (CarRecordBean.DataList) object;
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, CarRecordBean.DataList item) {
        holder.setText(R.id.licence_plate, item.getVehicleNumber());
        holder.setText(R.id.enter, item.getEnter() + "次");
        holder.setText(R.id.goOut, item.getGoOut() + "次");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the previous dialog first keeps at most one dialog from this adapter on
                // screen at a time.
                if (detailsDialog != null) {
                    detailsDialog.dismiss();
                }
                detailsDialog = new CarDetailsDialog(activity, recordType, item.getVehicleId(), item.getVehicleNumber());
                detailsDialog.show();
            }
        });
    }
}
