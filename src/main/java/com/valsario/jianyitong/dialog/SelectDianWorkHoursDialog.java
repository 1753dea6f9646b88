/*
 * A bottom-sheet dialog for picking day-shift and night-shift hours on two wheels, in one of two
 * modes chosen by bindData. In normal mode it shows a date line, and confirm reports a new
 * selection through onHoursSelected. In salary mode it shows a wage summary, a delete button and a
 * tappable layout that opens the wage editor, and confirm reports an update for the stored record.
 * The wheels show label lists while parallel value lists turn the selected position back into
 * hours. setListener and bindData must both run before the user taps delete or confirm.
 */
package com.valsario.jianyitong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.group.GroupUserInfoBean;
import com.valsario.jianyitong.ui.labour.group.SetLabourWageActivity;
import com.valsario.jianyitong.util.CommonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SelectDianWorkHoursDialog extends Dialog implements View.OnClickListener{
    private TextView cancelView; //点击取消
    private TextView deleteView; //点击删除
    private TextView titleText; //标题
    private TextView confirmView; //点击确定
    private LinearLayout normalLayout;
    private LinearLayout salaryLayout;
    private TextView dateText;
    private TextView wageHintText;
    private WheelView whiteDayWheel;
    private WheelView nightDayWheel;
    private WorkHoursListener listener;
    /**
     * These four lists are index-aligned with each other and with the wheel positions; index 0 is
     * the zero-hour "rest"/"no night shift" entry.
     */
    private List<Double> dayHourValues;
    private List<String> dayHourLabels;
    private List<Double> nightHourValues;
    private List<String> nightHourLabels;
    /**
     * salaryRecordId and salaryDate are filled only by bindData in salary mode and passed back
     * through onDelete and onHoursUpdated.
     */
    private int salaryRecordId;
    private long salaryDate;
    private GroupUserInfoBean.DataBean userData;


    public void setListener(WorkHoursListener listener) {
        this.listener = listener;
    }

    public SelectDianWorkHoursDialog(@NonNull Context context) {
        super(context, R.style.sheet_dialog);
        initData();
        initView(context);
    }

    /**
     * Requires userData from bindData. A salary type of 1 uses the salary as is, and type 2
     * divides it by the days in the current month, so 300 in a 30-day month gives 10. Any other
     * type leaves 0. The shift hours come from the salary record.
     */
    private String buildWageSummary() {
        GroupUserInfoBean.SalaryBean salaryBean = userData.getSalary();
        double salaryNum = 0;
        switch (salaryBean.getSalaryType()) {
            case 1:
                //月薪
                salaryNum = salaryBean.getSalary();
                break;

            case 2:
                //日薪
                // 这里呢要区分一下，如果是日薪按照这个月总天数来计算一下
                // 取当月最大天数
                // 构造一个Calendar对象
                Calendar calendar = Calendar.getInstance();
                // 获取这个月的最后一天
                int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                salaryNum = salaryBean.getSalary()/maxDay;
                break;
        }
        return  "白班"+CommonUtils.formatOneDecimal(userData.getSalaryRecord().getDayShift())+"小时"+"/晚班"+CommonUtils.formatOneDecimal(userData.getSalaryRecord().getNightShift())+"小时"+"\n"+CommonUtils.format2Decimals(salaryNum)+"/个工";
    }

    /**
     * The loop yields 0.5·i + 0.5 for i = 0..47, so 0.5, 1.0, … 24.0; with the leading 0 that is
     * 49 entries per list. Labels use the double's text form, such as "1.0小时".
     */
    private void initData() {

        dayHourValues = new ArrayList<>();
        dayHourLabels = new ArrayList<>();
        dayHourValues.add(0d);
        dayHourLabels.add("休息");
        nightHourValues = new ArrayList<>();
        nightHourLabels = new ArrayList<>();
        nightHourValues.add(0d);
        nightHourLabels.add("无夜班");
        for(int  i=0;i<48;i++){
            double dayItem = 0.5f * i + 0.5;
            dayHourValues.add(dayItem);
            dayHourLabels.add(dayItem+"小时");
            nightHourValues.add(dayItem);
            nightHourLabels.add(dayItem+"小时");
        }
    }

    private void initView(Context context){
        View view = View.inflate(context, R.layout.dialog_select_dian_work_hours,null);
        cancelView = view.findViewById(R.id.cancel);
        deleteView = view.findViewById(R.id.delete);
        titleText = view.findViewById(R.id.mTitleText);
        confirmView = view.findViewById(R.id.confirm);
        normalLayout = view.findViewById(R.id.lly1);
        salaryLayout = view.findViewById(R.id.lly2);
        dateText = view.findViewById(R.id.tvDate);
        wageHintText = view.findViewById(R.id.tvWageHint);
        nightDayWheel = view.findViewById(R.id.nightDayWheelView);
        whiteDayWheel = view.findViewById(R.id.whitDayWheelView);

        cancelView.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        // In salary mode bindData replaces this listener with one that opens the wage editor, so
        // the salary layout's tap never reaches onClick there.
        salaryLayout.setOnClickListener(this);

        whiteDayWheel.setWheelAdapter(new ArrayWheelAdapter(getContext())); // 文本数据源
        whiteDayWheel.setWheelData(dayHourLabels);  // 数据集合
        whiteDayWheel.setSkin(WheelView.Skin.Holo); // 皮肤
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle(); // 属性定制
        style.textAlpha = 0.2f;
        style.selectedTextColor = Color.parseColor("#333333");
        style.holoBorderColor = ContextCompat.getColor(getContext(), R.color.gray_200);
        whiteDayWheel.setStyle(style);


        nightDayWheel.setWheelAdapter(new ArrayWheelAdapter(getContext())); // 文本数据源
        nightDayWheel.setWheelData(nightHourLabels);  // 数据集合
        nightDayWheel.setSkin(WheelView.Skin.Holo); // 皮肤
        WheelView.WheelViewStyle style2 = new WheelView.WheelViewStyle(); // 属性定制
        style2.textAlpha = 0.2f;
        style2.selectedTextColor = Color.parseColor("#333333");
        style2.holoBorderColor = ContextCompat.getColor(getContext(), R.color.gray_200);
        nightDayWheel.setStyle(style2);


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
     * isSalary picks the mode. Delete-button visibility set here also serves as the mode flag that
     * confirm checks later.
     */
    public void bindData(boolean isSalary,String date,String dateStr,GroupUserInfoBean.DataBean data){
        this.userData = data;
        if (isSalary) {
            normalLayout.setVisibility(View.GONE);
            salaryLayout.setVisibility(View.VISIBLE);
            deleteView.setVisibility(View.VISIBLE);
            salaryLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SelectDianWorkHoursDialog.this.startWageEditor(userData);
                    SelectDianWorkHoursDialog.this.dismiss();
                }
            });
            // Requires data with a non-null salary record; the id and date are kept so confirm and
            // delete can report them after userData is used.
            salaryRecordId = userData.getSalaryRecord().getSalaryRecordId();
            salaryDate = userData.getSalaryRecord().getSalaryDate();
            wageHintText.setText(buildWageSummary());
        } else {
            normalLayout.setVisibility(View.VISIBLE);
            salaryLayout.setVisibility(View.GONE);
            deleteView.setVisibility(View.GONE);
            dateText.setText(dateStr);
        }
        titleText.setText(date);
    }

    private void startWageEditor(GroupUserInfoBean.DataBean userData) {
        Intent intent = new Intent(getContext(), SetLabourWageActivity.class);
        // "is_house" is true for every salary type except 3.
        intent.putExtra("is_house", userData.getSalary().getSalaryType() != 3);
        intent.putExtra("serializable_data", userData);
        getContext().startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Both wheel positions are read before the switch even for cancel, and map to hours
        // through the parallel value lists.
        double selectDayHour = dayHourValues.get(whiteDayWheel.getCurrentPosition());
        double selectNightHour = nightHourValues.get(nightDayWheel.getCurrentPosition()) ;

        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.delete:
                dismiss();
                // Assumes setListener was called; the dialog is dismissed before the callback
                // runs.
                listener.onDelete(salaryRecordId );
                break;
            case R.id.confirm:
                // A visible delete button means bindData ran in salary mode, so the existing
                // record is updated instead of reporting a fresh selection.
                if(deleteView.getVisibility()==View.VISIBLE){
                    listener.onHoursUpdated(salaryRecordId, salaryDate, selectDayHour, selectNightHour);
                }else{
                    listener.onHoursSelected(selectDayHour, selectNightHour);
                }
                dismiss();

                break;
        }
    }

    @Override
    public void show() {
        super.show();
    }

    public interface WorkHoursListener {
        void onHoursSelected(double selectDayHour, double selectNightHour);
        void onHoursUpdated(int mSalaryId,long date,double mDayHour,double mNightHour);
        void onDelete(int mSalaryId);
    }
}
