/*
 * A bottom-anchored dialog for choosing a warehouse and an apply type. It shows two pages in a
 * ViewPager: a wheel of warehouses loaded from the server, and a radio group of three types.
 * onCreate binds the views and posts initIndicator to run after layout. That call builds the
 * pages, starts the warehouse request, wires the radio group and binds the MagicIndicator. The
 * choices live in selectedIndex, selectedName and selectedType, and the confirm click turns them
 * into a warehouse id and passes all three to the listener.
 */
package com.valsario.jianyitong.ui.index.document.materials.inventory;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.StringWheelAdapter;
import com.valsario.jianyitong.api.MaterialWarehouseApi;
import com.valsario.jianyitong.model.materials.AllWareHouseBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.util.CalendarTextUtil;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.ListUtils;
import com.valsario.jianyitong.view.XRadioGroup;
import com.valsario.jianyitong.view.wheelview.WheelView;
import com.valsario.jianyitong.view.wheelview.OnWheelScrollListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class FilterTypeDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.tabTitle1)
    TextView tabTitle1;
    @BindView(R.id.tabTitle2)
    TextView tabTitle2;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.layout_tab1)
    RelativeLayout layout_tab1;
    @BindView(R.id.layout_tab2)
    RelativeLayout layout_tab2;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.tv_affirm)
    TextView tvAffirm;

    /**
     * Apply type chosen on the second page: tab1 gives 0, tab2 gives 2 and tab3 gives 1. It stays
     * 0 if the radio group is never touched.
     */
    private int selectedType;
    /**
     * Seeded from the constructor's keyword argument, then replaced by the wheel's text once
     * warehouse data arrives.
     */
    private String selectedName;
    private String projectId;
    /**
     * Used only by findSelectedIndex to preselect the wheel, and set only through setKeyword; the
     * constructor's keyword goes to selectedName instead.
     */
    private String keyword;
    private ArrayList<View> pageViews;
    private WheelView wheelView;
    private StringWheelAdapter warehouseAdapter;
    /**
     * Page selected at the end of initPages; nothing in this class assigns it, so it stays 0 and
     * the wheel page opens first.
     */
    private int initialPage;
    /**
     * Wheel position, counting the leading all-entry: 0 means no specific warehouse, and i > 0
     * maps to warehouseList.get(i - 1).
     */
    private int selectedIndex;

    /**
     * Null until a non-empty warehouse response arrives; confirm with selectedIndex > 0 reads from
     * it.
     */
    List<AllWareHouseBean.WarehouseListBean> warehouseList;
    private OnFilterConfirmListener listener;

    FilterTypeDialog(Activity context, String keyword, String projectId, OnFilterConfirmListener listener) {
        super(context, R.style.sheet_dialog);
        this.selectedName = keyword;
        this.projectId = projectId;
        this.listener = listener;
    }

    private void postInit() {
        // Deferred with post so that tabTitle1 has been measured when initIndicator reads its
        // width for the indicator line.
        tabTitle1.post(this::initIndicator);
    }

    private void highlightTab(RadioButton selected, RadioButton... others) {
        selected.setTextColor(getContext().getResources().getColor(R.color.white));

        for (RadioButton other : others) {
            other.setTextColor(getContext().getResources().getColor(R.color.gray_105));
        }
    }

    /**
     * Linear scan where the last equal name wins; if keyword is null or nothing matches,
     * selectedIndex is left as it was. For example, names [all, A, B] with keyword "B" gives 2.
     */
    private void findSelectedIndex(List<String> warehouseNames) {
        if (warehouseNames != null && keyword != null) {
            for (int i = 0; i < warehouseNames.size(); i++) {
                if (warehouseNames.get(i).equals(keyword)) {
                    selectedIndex = i;
                }
            }
        }
    }

    private void loadWarehouses() {
        // The project id is put into the URL and also sent as a form parameter; a null projectId
        // becomes the text "null" in the URL.
        String url = MaterialWarehouseApi.fillProjectId(MaterialWarehouseApi.selectWarehouseListUrl,
                String.valueOf(projectId));

        OkGo.<AllWareHouseBean>post(url).tag(this)
                .params("projectId", projectId)
                .execute(new CustomJsonCallBack<AllWareHouseBean>(getContext(), true) {
                    @Override
                    public void showError(String msg, String code) {
                        CommonUtils.showErrorToast(FilterTypeDialog.this.getContext(), msg);
                    }

                    @Override
                    public void onDataReceived(AllWareHouseBean bean) {
                        handleWarehouseData(bean);
                    }
                });
    }

    private void handleWarehouseData(AllWareHouseBean bean) {
        // An empty or missing list returns early, so the wheel is never built and wheelView stays
        // null; show() checks for that.
        if (ListUtils.isEmpty(bean.getWarehouseList())) {
            return;
        }
        warehouseList = new ArrayList<>();
        warehouseList.addAll(bean.getWarehouseList());
        ArrayList<String> names = new ArrayList<>();
        // The all-entry at index 0 shifts every name one place past its warehouseList position.
        // With warehouses [W1, W2], names are [all, W1, W2], and wheel index 2 maps to
        // warehouseList.get(1), which is W2.
        names.add(0, "全部");
        for (int i = 0; i < bean.getWarehouseList().size(); i++) {
            names.add(bean.getWarehouseList().get(i).getWarehouseName());
        }
        setupWheel(names);
    }

    private void initPages() {
        LayoutInflater layoutInflater = getLayoutInflater();
        pageViews = new ArrayList<>();
        // Pages are inflated with no parent; MyAdapter attaches and detaches these same instances.
        pageViews.add(layoutInflater.inflate(R.layout.dialog_filter_type_one, null, false));
        pageViews.add(layoutInflater.inflate(R.layout.dialog_filter_type_two, null, false));
        viewPager.setAdapter(new MyAdapter());

        // The request is asynchronous, so setupWheel runs later; by then pageViews.get(0) already
        // exists because it was inflated above.
        loadWarehouses();
        bindTabRadio();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the tab title colours follow the page; the underline is driven separately
                // by ViewPagerHelper.bind.
                if (position == 0) {
                    tabTitle1.setTextColor(getContext().getResources().getColor(R.color.green_202));
                    tabTitle2.setTextColor(getContext().getResources().getColor(R.color.gray_105));
                } else {
                    tabTitle2.setTextColor(getContext().getResources().getColor(R.color.green_202));
                    tabTitle1.setTextColor(getContext().getResources().getColor(R.color.gray_105));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(initialPage);
    }

    private void initIndicator() {
        initPages();

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Must match the two entries in pageViews so that indicator positions line up with
                // the pager.
                return 2;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // MODE_EXACTLY with the measured title width; without the post in postInit this
                // width could be 0.
                indicator.setLineWidth(tabTitle1.getWidth());
                indicator.setColors(ContextCompat.getColor(FilterTypeDialog.this.getContext(), R.color.green_500));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView pagerTitleView = new ColorTransitionPagerTitleView(context);
                // Titles are blank because the visible labels are the tabTitle1 and tabTitle2
                // views in the layout.
                pagerTitleView.setText("");
                return pagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Records the type for the checked button and highlights it; unknown ids leave selectedType
     * unchanged.
     */
    private void onTabChecked(RadioButton tab1, RadioButton tab2, RadioButton tab3, XRadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.tab1:
                selectedType = 0;
                highlightTab(tab1, tab2, tab3);
                break;
            case R.id.tab2:
                selectedType = 2;
                highlightTab(tab2, tab1, tab3);
                break;
            case R.id.tab3:
                selectedType = 1;
                highlightTab(tab3, tab2, tab1);
                break;
            default:
                break;
        }
    }

    private void onWheelChanged(WheelView wheel, int oldValue, int newValue) {
        // Reads the current item rather than newValue, keeping name and index in step with what
        // the wheel shows.
        selectedName = (String) warehouseAdapter.getItemText(wheel.getCurrentItem());
        selectedIndex = wheel.getCurrentItem();
        // Applied after every change and again in onScrollingFinished with the same adapter.
        CalendarTextUtil.highlightSelected(selectedName, warehouseAdapter);
    }

    private void bindTabRadio() {
        // The radio buttons live in the second page, so this needs pageViews to be filled first.
        View layout = pageViews.get(1);
        final XRadioGroup group = layout.findViewById(R.id.radioGroup);
        final RadioButton tab1 = layout.findViewById(R.id.tab1);
        final RadioButton tab2 = layout.findViewById(R.id.tab2);
        final RadioButton tab3 = layout.findViewById(R.id.tab3);
        group.setOnCheckedChangeListener((group1, checkedId) -> {
            onTabChecked(tab1, tab2, tab3, group1, checkedId);
        });
    }

    private void setupWheel(ArrayList<String> warehouses) {
        wheelView = pageViews.get(0).findViewById(R.id.wheelView);
        // Must run before setCurrentItem below so that a keyword set through setKeyword decides
        // the starting row.
        findSelectedIndex(warehouses);
        warehouseAdapter = new StringWheelAdapter(getContext(), warehouses,
                0, CalendarTextUtil.selectedTextSize, CalendarTextUtil.normalTextSize);
        wheelView.setViewAdapter(warehouseAdapter);
        wheelView.setCurrentItem(selectedIndex);
        // Overwrites the constructor-supplied name with the text at the preselected row, which is
        // the all-entry when no keyword matched.
        selectedName = (String) warehouseAdapter.getItemText(selectedIndex);
        wheelView.addChangingListener((wheel, oldValue, newValue) -> onWheelChanged(wheel, oldValue, newValue));

        wheelView.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String selected = (String) warehouseAdapter.getItemText(wheel.getCurrentItem());
                CalendarTextUtil.highlightSelected(selected, warehouseAdapter);
            }
        });
    }

    /**
     * Only takes effect if called before the warehouse response is handled, since it is read just
     * once in setupWheel.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_tab1:
                viewPager.setCurrentItem(0);
                break;
            case R.id.layout_tab2:
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_exit:
                dismiss();
                break;
            case R.id.tv_affirm:
                if (listener != null) {
                    // Index 0 sends an empty id. If no data ever arrived, selectedIndex is still
                    // 0, so the empty id is sent together with the constructor's keyword as the
                    // name.
                    listener.onConfirm(selectedIndex == 0 ? "" : warehouseList.get(selectedIndex - 1).getWarehouseId(), selectedName, selectedType);
                }
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_filter_type);
        ButterKnife.bind(this);

        // Stretches the window to the full screen width and pins it to the bottom; the
        // sheet_dialog style is applied in the constructor.
        this.getWindow().getAttributes().width = getContext().getResources().getDisplayMetrics().widthPixels;
        this.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        postInit();
        tvExit.setOnClickListener(this);
        tvAffirm.setOnClickListener(this);
        layout_tab1.setOnClickListener(this);
        layout_tab2.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        if (wheelView != null) {
            // Runs only after the wheel has been built, that is when the dialog is shown again
            // after warehouses have loaded.
            wheelView.scroll(0, 0);
        }
    }

    /**
     * Receives the warehouse id (empty for the all-entry), the displayed name and the apply type.
     */
    public interface OnFilterConfirmListener {
        void onConfirm(String warehouseId, String warehouseName, int applyType);
    }


    /**
     * Serves the two prebuilt views from pageViews instead of inflating per position. destroyItem
     * removes the same instance that instantiateItem added, and isViewFromObject relies on that
     * identity.
     */
    public class MyAdapter extends PagerAdapter {
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(pageViews.get(position));
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }
    }
}
