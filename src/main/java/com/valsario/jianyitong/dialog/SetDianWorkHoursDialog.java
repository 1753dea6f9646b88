/*
 * A bottom-sheet dialog with a single wheel of half-hour steps. The caller sets the title and
 * whether a zero "none" entry heads the list, and confirm reports both the chosen label and its
 * hour value. setTitleAndOptions builds the option lists and binds them to the wheel, so it must
 * run before show; otherwise the wheel is empty and confirm has no values to read.
 */
package com.valsario.jianyitong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;
import com.valsario.jianyitong.R;

import java.util.ArrayList;
import java.util.List;

public class SetDianWorkHoursDialog extends Dialog implements View.OnClickListener {
    private TextView cancelView; //点击取消
    private TextView titleText; //标题
    private TextView confirmView; //点击确定
    private List<Double> dayValues;
    private List<String> dayLabels;
    private WheelView dayWheel;
    private WorkHourSetListener listener;
    /**
     * When true, index 0 is the 0-hour "无" entry and every half-hour option shifts down one
     * position.
     */
    private boolean includeNone;
    public SetDianWorkHoursDialog(@NonNull Context context) {
        super(context, R.style.sheet_dialog);
        initView(context);
    }

    /**
     * Rebuilds both lists on each call, so calling setTitleAndOptions again replaces the wheel
     * data. The values run 0.5 to 24.0 in 48 steps, plus the optional leading 0.
     */
    private void buildOptions(){
       dayValues = new ArrayList<>();
       dayLabels = new ArrayList<>();
       if(includeNone){
           dayValues.add(0d);
           dayLabels.add("无");
       }
       for(int i=0;i<48;i++){
           double dayItem = 0.5f * i + 0.5;
           dayValues.add(dayItem);
           dayLabels.add(dayItem+"小时");
       }
        setupWheel();
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.dialog_set_dian_work_hours,null);
        cancelView = view.findViewById(R.id.cancel);
        titleText = view.findViewById(R.id.mTitleText);
        confirmView = view.findViewById(R.id.confirm);
        dayWheel = view.findViewById(R.id.dayWheelView);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        Window window = getWindow();
        window.setContentView(view);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        int height ;
        height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 设置弹框 占屏幕大小
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = height;
        // 设置弹框 位置底部
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(layoutParams);
    }

    /**
     * A new adapter and style are applied on every rebuild; dayLabels must already hold the
     * current options.
     */
    private void setupWheel() {
        dayWheel.setWheelAdapter(new ArrayWheelAdapter(getContext())); // 文本数据源
        dayWheel.setWheelData(dayLabels);  // 数据集合
        dayWheel.setSkin(WheelView.Skin.Holo); // 皮肤
        WheelView.WheelViewStyle style2 = new WheelView.WheelViewStyle(); // 属性定制
        style2.selectedTextColor = Color.parseColor("#333333");
        style2.textAlpha = 0.2f;
        style2.holoBorderColor = ContextCompat.getColor(getContext(),R.color.gray_200);
        dayWheel.setStyle(style2);
    }

    public void setListener(WorkHourSetListener listener){
        this.listener = listener;
    }

    /**
     * The only path that fills dayValues and dayLabels, so it must run before the user can
     * confirm.
     */
    public void setTitleAndOptions(boolean includeNone,String title){
        this.includeNone = includeNone;
        titleText.setText(title);
        buildOptions();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.cancel :
                dismiss();
                break;
            case R.id.confirm :
                // The dialog closes before the callback. Without a listener, confirm just closes
                // it.
                this.dismiss();
                if(listener!=null){
                    // The label and the value come from the same wheel position, so they always
                    // describe the same option, for example "2.0小时" with 2.0.
                    String title = (String) dayWheel.getSelectionItem();
                    double day = dayValues.get(dayWheel.getCurrentPosition());
                    listener.onWorkHourSet(title,day);
                }
                break;
        }
    }

    @Override
    public void show() {
        super.show();
    }

    public interface WorkHourSetListener {
        void onWorkHourSet(String title,double selectDayHour);
    }
}
