/*
 * Binds vehicle pass records the same way as the detail list and adds a click on each row that
 * opens a CarDetailsDialog for that vehicle. The adapter keeps one dialog reference across all
 * rows, so opening a new one first dismisses the previous one.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.wisdomsite.TodayCarBean;
import com.valsario.jianyitong.ui.wisdomsite.management.dialog.CarDetailsDialog;
import com.valsario.jianyitong.view.SelectImgGridView;

import java.util.ArrayList;
import java.util.List;

public class CarManageAdapter extends BaseQuickAdapter {

    /**
     * Shared by every row's listener; holds the most recently opened dialog.
     */
    private CarDetailsDialog detailsDialog;
    /**
     * Same object as mContext, kept with its Activity type for the dialog constructor.
     */
    private Activity activity;
    /**
     * Passed through unchanged to each dialog.
     */
    private int listType;

    public CarManageAdapter(Activity context, int listType,List<TodayCarBean.DataList> data) {
        super(R.layout.activity_car_manage_listitem, data);
        this.mContext = context;
        this.listType = listType;
        activity = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Items in the raw list must be TodayCarBean.DataList, or the cast throws.
        bindItem(holder, (TodayCarBean.DataList) item);
    }


    protected void bindItem(BaseViewHolder holder, TodayCarBean.DataList item) {
        holder.setText(R.id.licence_plate, item.getVehicleNumber());
        holder.setText(R.id.datetime, item.getDeviceTime());
        holder.setText(R.id.car_type, item.getRecognitionDirection() == 1?"进":"出");
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(item.getRecognitionVehicleImgUrl())) {
            list.add(item.getRecognitionVehicleImgUrl());
        }
        if (!TextUtils.isEmpty(item.getRecognitionVehicleNumberImgUrl())) {
            list.add(item.getRecognitionVehicleNumberImgUrl());
        }

        if (list.size() == 0) {
            holder.getView(R.id.look_img).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.look_img).setVisibility(View.VISIBLE);
            SelectImgGridView selectImgGridView = holder.getView(R.id.look_img);
            selectImgGridView.setupGrid(18, list);
            selectImgGridView.setSelectImgMaxCount(9);
            selectImgGridView.initPicker();
        }

        // The listener is replaced on every bind, so a recycled row always opens the dialog for
        // the item it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before replacing keeps at most one dialog from this adapter on
                // screen.
                if (detailsDialog != null) {
                    detailsDialog.dismiss();
                }
                // The dialog gets the list type together with the vehicle's id and plate number.
                detailsDialog = new CarDetailsDialog(activity,listType,item.getVehicleId(),item.getVehicleNumber());
                detailsDialog.show();
            }
        });

    }

}
