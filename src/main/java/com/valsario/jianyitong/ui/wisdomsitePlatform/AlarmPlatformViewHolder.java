/*
 * Builds and fills one alarm card for a banner-style pager. createView(Context) inflates item_alrm_platform
 * and caches its image and text views in fields. onBind(...) casts the item and hands it to bindAlarm,
 * which writes the picture, project name, alarm type label, content, date and time into those
 * cached views. createView must run before onBind on the same instance, because bindAlarm reads the fields that
 * createView sets. Each method first asks PatchProxy whether a patch takes the call; if one does, it
 * returns the patch's result and skips its own body.
 */
package com.valsario.jianyitong.ui.wisdomsitePlatform;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.wisdomsite.WisHomePlatformModel;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.List;

public class AlarmPlatformViewHolder implements MZViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView projectImg;
    private ImageView foregroundImg;
    private TextView projectName;
    private TextView warmType;
    private TextView warmContent;
    private TextView warmDate;
    private TextView warmTime;

    AlarmPlatformViewHolder() {}

    /**
     * 根据预警类型转换名称
     */
    private String alarmTypeToName(String alarmType) {
        if (PatchProxy.isSupport(new Object[]{alarmType}, this, changeQuickRedirect, false, 19115, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{alarmType}, this, changeQuickRedirect, false, 19115, new Class[]{String.class}, String.class);
        }
        // Codes 10–15 give 塔吊 (tower crane), 20–22 give 升降机 (hoist), 30–39 give 环境监测 (environment
        // monitoring), 41 gives 水位 (water level) and 42 gives 雨量 (rainfall). Any other code, 40
        // included, gives an empty string, so the label shows only " 预警". alarmType must be
        // non-null, because a switch on a null String throws NullPointerException.
        switch (alarmType) {
            case "10":
            case "11":
            case "12":
            case "13":
            case "14":
            case "15":
                return "塔吊";
            case "20":
            case "21":
            case "22":
                return "升降机";
            case "30":
            case "31":
            case "32":
            case "33":
            case "34":
            case "35":
            case "36":
            case "37":
            case "38":
            case "39":
                return "环境监测";
            case "41":
                return "水位";
            case "42":
                return "雨量";
            default:
                return "";
        }
    }

    @Override // com.zhouwei.mzbanner.holder.MZViewHolder
    public View createView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 19113, new Class[]{Context.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 19113, new Class[]{Context.class}, View.class);
        }
        // The root is null, so the layout parameters on the layout's own root are not applied to
        // any parent here.
        View itemView = View.inflate(context, R.layout.item_alrm_platform, null);
        // The views are kept in fields so that bindAlarm can reach them, and each call to createView
        // replaces them with the views of the newest inflated item.
        this.projectImg = (ImageView) itemView.findViewById(R.id.project_img);
        this.foregroundImg = (ImageView) itemView.findViewById(R.id.foreground_img);
        this.projectName = (TextView) itemView.findViewById(R.id.project_name);
        this.warmType = (TextView) itemView.findViewById(R.id.warm_type);
        this.warmContent = (TextView) itemView.findViewById(R.id.warm_content);
        this.warmDate = (TextView) itemView.findViewById(R.id.warm_ym);
        this.warmTime = (TextView) itemView.findViewById(R.id.warm_ms);
        return itemView;
    }

    @Override // com.zhouwei.mzbanner.holder.MZViewHolder
    public void onBind(Context context, int position, Object itemData) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(position), itemData}, this, changeQuickRedirect, false, 19116, new Class[]{Context.class, Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, new Integer(position), itemData}, this, changeQuickRedirect, false, 19116, new Class[]{Context.class, Integer.TYPE, Object.class}, Void.TYPE);
            return;
        }
        // The cast assumes every item is an AlarmPlatformVOListBean; an item of any other type
        // throws ClassCastException.
        bindAlarm(context, position, (WisHomePlatformModel.DataBean.AlarmPlatformVOListBean) itemData);
    }

    public void bindAlarm(Context context, int position, WisHomePlatformModel.DataBean.AlarmPlatformVOListBean data) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(position), data}, this, changeQuickRedirect, false, 19114, new Class[]{Context.class, Integer.TYPE, WisHomePlatformModel.DataBean.AlarmPlatformVOListBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, new Integer(position), data}, this, changeQuickRedirect, false, 19114, new Class[]{Context.class, Integer.TYPE, WisHomePlatformModel.DataBean.AlarmPlatformVOListBean.class}, Void.TYPE);
            return;
        }
        List<WisHomePlatformModel.DataBean.AlarmPlatformVOListBean.ProjectPicDataBean> projectPicData = data.getProjectPicData();
        // Only the first picture's URL is loaded. When there are pictures, foregroundImg is shown.
        // For a null or empty list it is hidden, projectImg
        // is not loaded and it keeps whatever image it already had.
        if (projectPicData != null && projectPicData.size() > 0) {
            this.foregroundImg.setVisibility(View.VISIBLE);
            GlideImageLoader.loadSizedCentered(context, this.projectImg, projectPicData.get(0).getPicUrl());
        } else {
            this.foregroundImg.setVisibility(View.GONE);
        }
        // deviceTime is "date time"; the time part may be missing
        String[] deviceTime = data.getDeviceTime().split(" ");
        this.projectName.setText(data.getProjectName());
        // The label is the mapped type name plus " 预警", so alarm type "21" gives "升降机 预警".
        this.warmType.setText(alarmTypeToName(data.getAlarmType()) + " 预警");
        this.warmContent.setText(data.getAlarmContent());
        // For a value "D T", element 0 is D and element 1 is T. With no space the array has only
        // one element, so warmTime is not set and keeps its earlier text.
        this.warmDate.setText(deviceTime[0]);
        if (deviceTime.length > 1) {
            this.warmTime.setText(deviceTime[1]);
        }
    }
}
