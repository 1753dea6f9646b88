/*
 * Binds vehicle pass records to list rows: plate number, device time, an entry or exit mark, and a
 * grid of its recognition images. Rows carry no click handling.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.wisdomsite.TodayCarBean;
import com.valsario.jianyitong.view.SelectImgGridView;

import java.util.ArrayList;
import java.util.List;

public class CarDetailsAdapter extends BaseQuickAdapter {

    public CarDetailsAdapter(List data) {
        super(R.layout.activity_car_manage_listitem, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Items in the raw list must be TodayCarBean.DataList, or the cast throws.
        bindCarItem(holder, (TodayCarBean.DataList) item);
    }

    protected void bindCarItem(BaseViewHolder holder, TodayCarBean.DataList item) {
        holder.setText(R.id.licence_plate, item.getVehicleNumber());
        holder.setText(R.id.datetime, item.getDeviceTime());
        // Direction 1 shows "进"; every other value, including unknown ones, shows "出".
        holder.setText(R.id.car_type, item.getRecognitionDirection() == 1?"进":"出");
        List<String> list = new ArrayList<>();
        // Collects the vehicle image before the plate image, skipping empty or null URLs, so the
        // list holds zero to two entries.
        if (!TextUtils.isEmpty(item.getRecognitionVehicleImgUrl())) {
            list.add(item.getRecognitionVehicleImgUrl());
        }
        if (!TextUtils.isEmpty(item.getRecognitionVehicleNumberImgUrl())) {
            list.add(item.getRecognitionVehicleNumberImgUrl());
        }

        // With no images the grid is removed from layout; otherwise it is set up with the URLs and
        // then initialised.
        if (list.size() == 0) {
            holder.getView(R.id.look_img).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.look_img).setVisibility(View.VISIBLE);
            SelectImgGridView selectImgGridView = holder.getView(R.id.look_img);
            selectImgGridView.setupGrid(18, list);
            selectImgGridView.setSelectImgMaxCount(9);
            selectImgGridView.initPicker();
        }

    }
}
