/*
 * Lists camera violation snapshots: each row loads the alarm image with Glide and shows the camera
 * name, a label for the recognition alarm type and the device time. convert casts each item to
 * ViolationSnapshotList and delegates to bindViolation. Tapping a row collects the image URLs of
 * all current items in adapter order and opens PhotoActivity with the tapped row's position, so
 * the viewer can start at that image and page through the rest.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.wisdomsite.ViolationCaptureModel;
import com.valsario.jianyitong.ui.me.PhotoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Every element of the data list must be a ViolationSnapshotList, since both convert and the click
 * handler cast without checking.
 */
public class VioationCaptureAdapter extends BaseQuickAdapter {
  public static ChangeQuickRedirect changeQuickRedirect;

  public VioationCaptureAdapter(List reqData) {
    super(R.layout.vioation_listitem, reqData);
  }

  @Override
  protected void convert(BaseViewHolder baseViewHolder, Object item) {
    if (PatchProxy.isSupport(new Object[]{baseViewHolder, item}, this, changeQuickRedirect, false, 18028, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{baseViewHolder, item}, this, changeQuickRedirect, false, 18028, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
      return;
    }
    bindViolation(baseViewHolder, (ViolationCaptureModel.ViolationSnapshotList) item);
  }
  protected void bindViolation(BaseViewHolder holder, ViolationCaptureModel.ViolationSnapshotList violationSnapshotList) {
    if (PatchProxy.isSupport(new Object[]{holder, violationSnapshotList}, this, changeQuickRedirect, false, 18027, new Class[]{BaseViewHolder.class, ViolationCaptureModel.ViolationSnapshotList.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{holder, violationSnapshotList}, this, changeQuickRedirect, false, 18027, new Class[]{BaseViewHolder.class, ViolationCaptureModel.ViolationSnapshotList.class}, Void.TYPE);
      return;
    }
    ImageView img = (ImageView) holder.getView(R.id.image_ivew_cover);
    // mContext is the adapter's own context, and the image goes into the cover view with no
    // placeholder.
    Glide.with(mContext).load(violationSnapshotList.recognitionAlarmImgUrl).into(img);
    holder.setText(R.id.cameraName, violationSnapshotList.cameraName);
    // Codes 11 to 15, 21 to 23 and 31 to 32 each map to a fixed label. Any other code, such as 16
    // or 0, leaves the label empty.
    String alarmType = "";
    if (violationSnapshotList.getRecognitionAlarmType() == 11) {
      alarmType = "佩戴安全帽";
    } else if (violationSnapshotList.getRecognitionAlarmType() == 12) {
      alarmType = "穿戴工服";
    } else if (violationSnapshotList.getRecognitionAlarmType() == 13) {
      alarmType = "佩戴口罩";
    } else if (violationSnapshotList.getRecognitionAlarmType() == 14) {
      alarmType = "吸烟识别";
    } else if (violationSnapshotList.getRecognitionAlarmType() == 15) {
      alarmType = "人员跌倒";
    } else if (violationSnapshotList.getRecognitionAlarmType() == 21) {
      alarmType = "人员聚集";
    } else if (violationSnapshotList.getRecognitionAlarmType() == 22) {
      alarmType = "非法闯入";
    } else if (violationSnapshotList.getRecognitionAlarmType() == 23) {
      alarmType = "越界检测";
    } else if (violationSnapshotList.getRecognitionAlarmType() == 31) {
      alarmType = "烟雾识别";
    } else if (violationSnapshotList.getRecognitionAlarmType() == 32) {
      alarmType = "火焰识别";
    }
    holder.setText(R.id.RecognitionAlarmTyp_tv, alarmType);
    holder.setText(R.id.tv_timer_view, violationSnapshotList.getDeviceTime());

    holder.itemView.setOnClickListener(new View.OnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 18029, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 18029, new Class[]{View.class}, Void.TYPE);
          return;
        }
        Intent intent = new Intent(VioationCaptureAdapter.this.mContext, PhotoActivity.class);
        // The URL list is rebuilt from getData on each click, so it follows the current data and
        // its indexes line up with adapter order.
        ArrayList<String> stirng_list = new ArrayList<>();
        for (Object item : VioationCaptureAdapter.this.getData()) {
          stirng_list.add(((ViolationCaptureModel.ViolationSnapshotList) item).getRecognitionAlarmImgUrl());
        }
        intent.putExtra("list", stirng_list);
        // The position is read at click time rather than captured at bind, so it still points to
        // this row after items are inserted or removed above it.
        intent.putExtra("ID", holder.getAdapterPosition());
        VioationCaptureAdapter.this.mContext.startActivity(intent);
      }
    });
  }
}
