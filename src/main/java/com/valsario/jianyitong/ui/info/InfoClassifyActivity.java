/*
 * Shows a filter screen where the user picks one of four categories and, optionally, a province,
 * city or district, then returns that choice to the caller. onCreate finds the views and binds the
 * listeners. applyInitialState then reads the incoming extras and styles the matching button.
 * onClick keeps infoClass, regionId and address up to date, and the OK button returns all three
 * with result code 1003. Region names and ids come from the shared MainApplication.helper;
 * when that is null, the region picker never opens.
 */
package com.valsario.jianyitong.ui.info;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.OptionsPickerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.MainApplication;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.RegionData;

import java.util.Arrays;
import java.util.List;

public class InfoClassifyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Hot-patch hook checked at the start of every method: when PatchProxy.isSupport reports a
     * patch for that method, the call is forwarded through PatchProxy and the method's own body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private View contentView;
    //分类类型：公告或新闻
    private int classifyType;
    //当前分类及具体分类按钮
    private TextView selectedView;
    private TextView allView;
    private TextView biddingView;
    private TextView callView;
    private TextView restView;
    //选择的地区段落
    private TextView regionView;
    //选择地区按钮
    private TextView regionCutView;
    //重置、确认按钮
    private TextView resetView;
    private TextView okView;
    //选中、未选中背景
    private List<Integer> backgroundIds = Arrays.asList(R.drawable.infoclassify_gray_shape, R.drawable.infoclassify_white_shape);
    //选中、未选中颜色
    private List<Integer> textColorIds = Arrays.asList(R.color.white, R.color.mybucard_textColor);
    private String address;
    /**
     * -1 means no region filter; otherwise it holds the district, city or province id chosen in
     * the picker, and OK returns it unchanged.
     */
    private int regionId = -1;
    /**
     * -1 stands for the first button (all); 1, 2 and 3 map to the second, third and fourth buttons
     * in that order.
     */
    private int infoClass = -1;
    //选择好省市区后的下标
    private int provinceIndex;
    /**
     * Together with provinceIndex and districtIndex, this keeps the last picker selection so the
     * next opening starts there. All three start at 0, and reset does not clear them.
     */
    private int cityIndex;
    private int districtIndex;

    /**
     * Stays null when the application had no region data; onClick only calls showRegionPicker when
     * it is set.
     */
    private RegionData regionData;
    //信息分类
    private List<String> infoClassNames = Arrays.asList("全部", "招标公告", "中标公告", "其它");
    /**
     * Labels used when classifyType is 2, while infoClassNames is used for 1. Index order must
     * match the buttons: all, second, third, fourth.
     */
    private List<String> infoNewsNames = Arrays.asList("全部", "新闻", "信息公开", "行业动态");

    protected @Override
    void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12710, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12710, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_classify_activity);
        // 外部点击不由系统关闭，由 onTouchEvent 处理
        setFinishOnTouchOutside(false);
        // Order matters: the views must be found before listeners are bound and before
        // applyInitialState writes labels and styles into them.
        findViews();
        bindListeners();
        applyInitialState();
    }

    private void applyInitialState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12712, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12712, null, Void.TYPE);
            return;
        }
        final RegionData sharedRegionData = MainApplication.helper;
        if (sharedRegionData != null) {
            regionData = sharedRegionData;
        } else {
            // Only a toast is shown: categories still work, but the region button is then ignored.
            Toast.makeText(this, "获取行政区域失败", Toast.LENGTH_SHORT).show();
        }

        //分类类型：1 公告，2 新闻
        classifyType = getIntent().getIntExtra("InfoClassify", 0);
        // address is shown only when it is non-empty; otherwise regionView keeps the text from the
        // layout.
        address = getIntent().getStringExtra("address");
        infoClass = getIntent().getIntExtra("infoClass", -1);
        regionId = getIntent().getIntExtra("regionId", -1);
        // Any other classifyType, such as 0 when the extra is missing, leaves the four labels as
        // the layout defines them.
        if (classifyType == 1) {
            allView.setText(infoClassNames.get(0));
            biddingView.setText(infoClassNames.get(1));
            callView.setText(infoClassNames.get(2));
            restView.setText(infoClassNames.get(3));
        } else if (classifyType == 2) {
            allView.setText(infoNewsNames.get(0));
            biddingView.setText(infoNewsNames.get(1));
            callView.setText(infoNewsNames.get(2));
            restView.setText(infoNewsNames.get(3));
        }

        // Example: infoClass 2 gives backgrounds (1,1,0,1), so callView gets the gray shape and
        // white text while the others get the white shape. A value outside -1..3 matches no case,
        // so no button is styled and selectedView keeps its layout text.
        if (infoClass != -1) {
            switch (infoClass) {
                case 1:
                    // The label is read back from the button after it was set above, so it carries
                    // the announcement or news wording.
                    selectedView.setText(biddingView.getText().toString());
                    setBackgrounds(backgroundIds.get(0b1), backgroundIds.get(0b0), backgroundIds.get(0b1),
                            backgroundIds.get(0b1));
                    setTextColors(textColorIds.get(0b1), textColorIds.get(0b0), textColorIds.get(0b1),
                            textColorIds.get(0b1));
                    break;
                case 2:
                    selectedView.setText(callView.getText().toString());
                    setBackgrounds(backgroundIds.get(0b1), backgroundIds.get(0b1), backgroundIds.get(0b0),
                            backgroundIds.get(0b1));
                    setTextColors(textColorIds.get(0b1), textColorIds.get(0b1), textColorIds.get(0b0),
                            textColorIds.get(0b1));
                    break;
                case 3:
                    selectedView.setText(restView.getText().toString());
                    setBackgrounds(backgroundIds.get(0b1), backgroundIds.get(0b1), backgroundIds.get(0b1),
                            backgroundIds.get(0b0));
                    setTextColors(textColorIds.get(0b1), textColorIds.get(0b1), textColorIds.get(0b1),
                            textColorIds.get(0b0));
                    break;
            }
        } else {
            selectedView.setText(allView.getText().toString());
            setBackgrounds(backgroundIds.get(0b0), backgroundIds.get(0b1), backgroundIds.get(0b1),
                    backgroundIds.get(0b1));
            setTextColors(textColorIds.get(0b0), textColorIds.get(0b1), textColorIds.get(0b1),
                    textColorIds.get(0b1));
        }
        if (!TextUtils.isEmpty(address)) {
            regionView.setText(address);
        }
    }

    private void bindListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12713, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12713, null, Void.TYPE);
            return;
        }
        allView.setOnClickListener(this);
        biddingView.setOnClickListener(this);
        callView.setOnClickListener(this);
        restView.setOnClickListener(this);
        regionCutView.setOnClickListener(this);
        resetView.setOnClickListener(this);
        okView.setOnClickListener(this);
    }

    /**
     * contentView is the panel whose vertical bounds decide, in onTouchEvent, whether a tap closes
     * the screen.
     */
    private void findViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12714, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12714, null, Void.TYPE);
            return;
        }
        selectedView = findViewById(R.id.info_classify_info);
        allView = findViewById(R.id.info_classify_all);
        biddingView = findViewById(R.id.info_classify_bidding);
        callView = findViewById(R.id.info_classify_call);
        restView = findViewById(R.id.info_classify_rest);
        regionView = findViewById(R.id.info_classify_region);
        regionCutView = findViewById(R.id.info_classify_region_cut);
        resetView = findViewById(R.id.info_classify_reset);
        okView = findViewById(R.id.info_classify_ok);
        contentView = findViewById(R.id.contentView);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 12711, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 12711, new Class[]{MotionEvent.class}, Boolean.TYPE);
        }
        // 点击内容区域以外时关闭
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Only the vertical position is compared, so taps to the left or right of the panel
            // fall through. Closing here sets no result, so the caller receives the default
            // cancelled result.
            int y = (int) event.getRawY();
            int[] location = new int[2];
            contentView.getLocationOnScreen(location);
            int top = location[1];
            // Example: if the panel top is at 600 with height 800, a tap at y 500 or y 1450 closes
            // the screen, while y 900 does not.
            if (y < top || y > top + contentView.getHeight()) {
                finish();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 12715, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 12715, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Category and reset clicks only change fields and styling; nothing reaches the caller
        // until OK.
        switch (v.getId()) {
            case R.id.info_classify_all:
                //点击全部分类
                infoClass = -1;
                //设置关闭时的字段
                selectedView.setText(allView.getText().toString());
                setBackgrounds(backgroundIds.get(0b0), backgroundIds.get(0b1), backgroundIds.get(0b1),
                        backgroundIds.get(0b1));
                setTextColors(textColorIds.get(0b0), textColorIds.get(0b1), textColorIds.get(0b1),
                        textColorIds.get(0b1));
                break;
            case R.id.info_classify_bidding:
                infoClass = 1;
                selectedView.setText(biddingView.getText().toString());
                setBackgrounds(backgroundIds.get(0b1), backgroundIds.get(0b0), backgroundIds.get(0b1),
                        backgroundIds.get(0b1));
                setTextColors(textColorIds.get(0b1), textColorIds.get(0b0), textColorIds.get(0b1),
                        textColorIds.get(0b1));
                break;
            case R.id.info_classify_call:
                infoClass = 2;
                selectedView.setText(callView.getText().toString());
                setBackgrounds(backgroundIds.get(0b1), backgroundIds.get(0b1), backgroundIds.get(0b0),
                        backgroundIds.get(0b1));
                setTextColors(textColorIds.get(0b1), textColorIds.get(0b1), textColorIds.get(0b0),
                        textColorIds.get(0b1));
                break;
            case R.id.info_classify_rest:
                infoClass = 3;
                selectedView.setText(restView.getText().toString());
                setBackgrounds(backgroundIds.get(0b1), backgroundIds.get(0b1), backgroundIds.get(0b1),
                        backgroundIds.get(0b0));
                setTextColors(textColorIds.get(0b1), textColorIds.get(0b1), textColorIds.get(0b1),
                        textColorIds.get(0b0));
                break;
            case R.id.info_classify_region_cut:
                // Without region data the click is ignored.
                if (regionData != null) {
                    showRegionPicker();
                }
                break;
            case R.id.info_classify_reset:
                // Both filters go back to "all" in the fields and the UI, but the caller sees this
                // only after OK.
                regionId = -1;
                infoClass = -1;
                address = null;
                regionView.setText("全部");
                selectedView.setText(allView.getText().toString());
                setBackgrounds(backgroundIds.get(0b0), backgroundIds.get(0b1), backgroundIds.get(0b1),
                        backgroundIds.get(0b1));
                setTextColors(textColorIds.get(0b0), textColorIds.get(0b1), textColorIds.get(0b1),
                        textColorIds.get(0b1));
                break;
            case R.id.info_classify_ok:
                // address may be null here, after a reset or when no region was passed in or
                // picked; -1 for regionId and infoClass then means no filter.
                Intent intent = new Intent();
                intent.putExtra("regionId", regionId);
                intent.putExtra("infoClass", infoClass);
                intent.putExtra("address", address);
                // The caller must look for result code 1003, not RESULT_OK.
                setResult(1003, intent);
                finish();
                break;
        }
    }

    /**
     * 显示地区选择
     */
    private void showRegionPicker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12718, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12718, null, Void.TYPE);
            return;
        }
        // 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int opt1, int opt2, int opt3, View v) {
                //返回的分别是三个级别的选中位置
                provinceIndex = opt1;
                cityIndex = opt2;
                districtIndex = opt3;
                StringBuilder addressBuilder = new StringBuilder();
                // The most specific named level wins. A real district gives
                // "province,city,district" with the district id. A district of "不限" falls back to
                // the city, unless the city is "不限", "市辖区" or "县"; then only the province and its
                // id are used. Example: district "不限" under city "市辖区" yields just the province.
                if (!regionData.getAreaNames().get(opt1).get(opt2).get(opt3).equals("不限")) {
                    addressBuilder.append(regionData.getProvinceNames().get(opt1) + "," + regionData.getCityNames().get(opt1).get(opt2) +
                            "," + regionData.getAreaNames().get(opt1).get(opt2).get(opt3));
                    regionId = Integer.valueOf(regionData.getAreaIds().get(opt1).get(opt2).get(opt3));
                } else if (!regionData.getCityNames().get(opt1).get(opt2).equals("不限") && !regionData.getCityNames().get(opt1).get(opt2).equals("市辖区") && !regionData.getCityNames().get(opt1).get(opt2).equals("县")) {
                    addressBuilder.append(regionData.getProvinceNames().get(opt1) + "," + regionData.getCityNames().get(opt1).get(opt2));
                    regionId = Integer.valueOf(regionData.getCityIds().get(opt1).get(opt2));
                } else {
                    addressBuilder.append(regionData.getProvinceNames().get(opt1));
                    regionId = Integer.valueOf(regionData.getProvinceIds().get(opt1));
                }
                // The same comma-joined text is shown in regionView and kept for the OK result.
                address = addressBuilder.toString();
                regionView.setText(addressBuilder);
            }
        })
                .setTitleText("")
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.GRAY)
                .setContentTextSize(15)
                .setOutSideCancelable(true)
                .build();
        // The lists are nested by index: cities per province, and districts per province and city.
        // That is why the callback reads get(opt1).get(opt2).get(opt3).
        pvOptions.setPicker(regionData.getProvinceNames(), regionData.getCityNames(), regionData.getAreaNames());
        // Before any selection this is 0,0,0, the first entry at each level.
        pvOptions.setSelectOptions(provinceIndex, cityIndex, districtIndex);
        pvOptions.show();
    }

    /**
     * 设置四个分类按钮的背景
     *
     * @param all     全部按钮的背景资源
     * @param bidding 第二个分类按钮的背景资源
     * @param call    第三个分类按钮的背景资源
     * @param rest    第四个分类按钮的背景资源
     */
    public void setBackgrounds(int all, int bidding, int call, int rest) {
        if (PatchProxy.isSupport(new Object[]{all, bidding, call, rest}, this, changeQuickRedirect, false, 12716, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{all, bidding, call, rest}, this, changeQuickRedirect, false, 12716, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // Callers pass entries of backgroundIds, with index 0, the gray shape, for exactly one
            // button, the selected one.
            allView.setBackgroundDrawable(getResources().getDrawable(all));
            biddingView.setBackgroundDrawable(getResources().getDrawable(bidding));
            callView.setBackgroundDrawable(getResources().getDrawable(call));
            restView.setBackgroundDrawable(getResources().getDrawable(rest));
        }
    }

    /**
     * 设置四个分类按钮的文字颜色
     *
     * @param all     全部按钮的颜色资源
     * @param bidding 第二个分类按钮的颜色资源
     * @param call    第三个分类按钮的颜色资源
     * @param rest    第四个分类按钮的颜色资源
     */
    public void setTextColors(int all, int bidding, int call, int rest) {
        if (PatchProxy.isSupport(new Object[]{all, bidding, call, rest}, this, changeQuickRedirect, false, 12717, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{all, bidding, call, rest}, this, changeQuickRedirect, false, 12717, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // Each argument is a color resource id taken from textColorIds, which getColor turns
            // into the actual color value.
            allView.setTextColor(getResources().getColor(all));
            biddingView.setTextColor(getResources().getColor(bidding));
            callView.setTextColor(getResources().getColor(call));
            restView.setTextColor(getResources().getColor(rest));
        }
    }
}
