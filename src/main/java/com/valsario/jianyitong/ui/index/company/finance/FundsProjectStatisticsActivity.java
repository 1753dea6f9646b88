/*
 * Shows finance statistics for one project as a two-page ViewPager, with a header that a presenter
 * fills with the project name, total investment and a pie chart. The screen mode comes from the
 * "From_ui" intent extra and picks both the title and which presenter class drives the data. Both
 * fragments, the refresh layout, the filter bar and the search field are handed to the presenter
 * through the FilterContract.FilterView getters, and the presenter calls back into showData,
 * showChartData and onPageLoaded. The ViewPager, indicator and presenter are set up in a posted
 * runnable, so callbacks that use the presenter only work once that runnable has run.
 */
package com.valsario.jianyitong.ui.index.company.finance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.contract.FilterContract;
import com.valsario.jianyitong.model.FundingSummaryResult;
import com.valsario.jianyitong.model.wisdomsite.PageBean;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.index.company.finance.fragment.FundsProjectStatisticsFragment;
import com.valsario.jianyitong.ui.index.document.newCapital.SponsorCashOutActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.view.ClearEditText;
import com.valsario.jianyitong.view.FilterTimeView;
import com.valsario.jianyitong.view.SmartMultiplePartPieChart;
import com.valsario.jianyitong.view.TitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class FundsProjectStatisticsActivity extends BaseFragmentActivity implements View.OnClickListener, FilterContract.FilterView {
    /**
     * The three TYPE values are the "From_ui" screen modes; TYPE_STATISTICS and TYPE_APPROVE are
     * also passed as the tab type when the two fragments are created.
     */
    public static final int TYPE_STATISTICS = 0;
    public static final int TYPE_APPROVE = 1;
    public static final int TYPE_APPROPRIATION = 2;
    @BindView(R.id.addQuality)
    ImageView addQuality;
    private String projectNameValue;

    /**
     * Static and public, so every instance shares one value; getCurrentPage reports it to the
     * presenter, and nothing in this class assigns it.
     */
    public static int sPageIndex;
    @BindView(R.id.appbar)
    AppBarLayout appbar;

    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.tabDetail)
    TextView tabDetail;
    @BindView(R.id.tabPerson)
    TextView tabPerson;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.filterLayout)
    FilterTimeView filterLayout;
    @BindView(R.id.clearEditText)
    ClearEditText clearEditText;

    @BindView(R.id.searchLayout)
    RelativeLayout searchLayout;
    @BindView(R.id.mMultiplePartPieChart)
    SmartMultiplePartPieChart mMultiplePartPieChart;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;


    /**
     * detailFragment is always page 0 and personFragment page 1; both are built in onCreate before
     * the pager adapter needs them.
     */
    private FundsProjectStatisticsFragment detailFragment, personFragment;
    /**
     * Stays null until the runnable posted in setupMagicIndicator calls createPresenter, so every
     * listener here reads it lazily at callback time.
     */
    private FilterContract.FilterPresenter presenter;
    public String projectId;
    /**
     * Defaults to 0 (TYPE_STATISTICS) when the intent has no "From_ui" extra.
     */
    private int fromUi;

    @BindView(R.id.top_statistics_layout)
    RelativeLayout topStatisticsLayout;
    @BindView(R.id.project_name)
    TextView projectName;
    @BindView(R.id.tv_totalAmount)
    TextView tvTotalAmount;
    @BindView(R.id.hsv_title)
    HorizontalScrollView hsvTitle;
    @BindView(R.id.imgArrow)
    ImageView imgArrow;


    @BindView(R.id.lly)
    LinearLayout lly;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_funds_project_statistics);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        fromUi = intent.getIntExtra("From_ui", 0);
        projectId = intent.getStringExtra("projectId");
        projectNameValue = intent.getStringExtra("projectName");
        // Only the appropriation mode uses a fixed title; the other modes show the "projectName"
        // extra, which is null if the caller left it out.
        if (fromUi == TYPE_APPROPRIATION) {
            mTitleView.setTitleWithLeftIcon("工程款拨付", R.drawable.ic_back_blank, this);
        } else {
            mTitleView.setTitleWithLeftIcon(projectNameValue, R.drawable.ic_back_blank, this);

        }

        detailFragment = FundsProjectStatisticsFragment.newInstance(fromUi, TYPE_STATISTICS);
        personFragment = FundsProjectStatisticsFragment.newInstance(fromUi, TYPE_APPROVE);


        // Listeners are registered before the presenter exists; each one reads presenter only when
        // it fires, which must come after the posted setup has run.
        setupListeners();
        setupMagicIndicator(0);
    }

    private void setupMagicIndicator(int select) {

        // Posting defers setup until after layout, so tabDetail.getWidth() in getIndicator returns
        // the measured width rather than 0.
        magicIndicator.post(() -> {
            setupViewPager();
            CommonNavigator commonNavigator = new CommonNavigator(this);
            commonNavigator.setAdjustMode(true);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // Must match the pager adapter's count of 2, or the indicator and the pages
                    // fall out of step.
                    return 2;
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                    // Titles are left empty; the visible tab labels are the separate tabDetail and
                    // tabPerson views.
                    simplePagerTitleView.setText("");

                    return simplePagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                    // The underline is a third of the detail tab's width, for example a 300 px tab
                    // gives a 100 px line.
                    indicator.setLineWidth(tabDetail.getWidth() / 3f);
                    indicator.setColors(ContextCompat.getColor(FundsProjectStatisticsActivity.this, R.color.green_500));
                    return indicator;
                }
            });

            magicIndicator.setNavigator(commonNavigator);
            ViewPagerHelper.bind(magicIndicator, mViewPager);
            // setCurrentItem(0) on a freshly set adapter does not reliably fire onPageSelected, so
            // updateTabSelection is called directly to set the tab state and filter/search
            // visibility.
            mViewPager.setCurrentItem(select);
            updateTabSelection(select);
            createPresenter();
        });


    }

    private void setupListeners() {
        smartRefreshLayout.setEnableLoadMore(false);
        // Load-more requests go to the presenter no matter which page is showing.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.onLoadMoreAgain(refreshLayout);
            }
        });
        // The two pages refresh through different presenter methods: page 0 through onRefreshAgain
        // and page 1 through onRefreshData.
        detailFragment.setListener(new FundsProjectStatisticsFragment.RefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.onRefreshAgain(refreshLayout);
            }
        });
        personFragment.setListener(new FundsProjectStatisticsFragment.RefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.onRefreshData(refreshLayout);
            }
        });
        // A filter click restarts the presenter through onInit, while a date click only calls
        // onReload.
        filterLayout.setFilterTimeListener(new FilterTimeView.FilterTimeListener() {
            @Override
            public void onFilterClick() {
                presenter.onInit();
            }

            @Override
            public void onDateClick() {
                presenter.onReload();
            }
        });


    }

    private void createPresenter() {
        // Any fromUi other than 0 or 1, including TYPE_APPROPRIATION, gets the appropriation
        // presenter; only the statistics presenter also receives the intent.
        if (fromUi == TYPE_STATISTICS) {
            presenter = new FundsProjectStatisticsPresenter(this, this, detailFragment, personFragment, getIntent());
        } else if (fromUi == TYPE_APPROVE) {
            presenter = new FundsApproveStatisticsPresenter(this, this, detailFragment, personFragment);
        } else {
            presenter = new FundsEndineringAppropriationPresenter(this, this, detailFragment, personFragment);
        }
        presenter.start();
    }


    /**
     * Viewpager的初始化
     */
    private void setupViewPager() {
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return (position == 0) ? detailFragment : personFragment;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {


                // Moves focus onto lly each time the page changes.
                lly.requestFocus();
                lly.setFocusable(true);
                lly.setFocusableInTouchMode(true);

                updateTabSelection(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void updateTabSelection(int selectIndex) {
        // Page 0 shows the time filter and hides search, and page 1 does the reverse; any other
        // index deselects both tabs and hides both bars.
        tabDetail.setSelected(0 == selectIndex);
        tabPerson.setSelected(1 == selectIndex);
        filterLayout.setVisibility(selectIndex == 0 ? (View.VISIBLE) : (View.GONE));
        searchLayout.setVisibility(selectIndex == 1 ? (View.VISIBLE) : (View.GONE));
    }

    @Override
    public ImageView getIconView() {
        return addQuality;
    }

    @Override
    public void onClick(View v) {
        onViewClicked(v);
    }

    @Override
    public EditText getSearchEdit() {
        return clearEditText;
    }

    @Override
    public SmartMultiplePartPieChart getFilterPieChart() {
        return mMultiplePartPieChart;
    }

    @Override
    public void resetFilter() {
        imgArrow.setVisibility(View.GONE);
    }

    @Override
    public RelativeLayout getFilterLayout() {
        return topStatisticsLayout;
    }

    /**
     * Opens SponsorCashOutActivity for the given record with request code 111.
     */
    @Override
    public void selectTab(int recordId) {
        Intent intent = new Intent(this, SponsorCashOutActivity.class);
        intent.putExtra("approveId", recordId);
        startActivityForResult(intent, 111);

    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return smartRefreshLayout;
    }

    /**
     * Returns the projectId extra, not the search text.
     */
    @Override
    public String getKeyword() {
        return projectId;
    }

    @Override
    public FilterTimeView getTimeView() {
        return filterLayout;
    }

    @Override
    public int getCurrentPage() {
        return sPageIndex;
    }

    @Override
    public void onPageLoaded(int loadType, PageBean info, RefreshLayout refreshLayout) {
        // loadType 1 and 2 take different branches, and for 2 the last-page flag chooses between
        // two calls; any other loadType only reaches the final call.
        if (loadType == 1) {
            refreshLayout.finishRefresh();
        } else if (loadType == 2 && info.isIfLastPage()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else if (loadType == 2) {
            refreshLayout.finishLoadMore();
        }
        // Gets true when the result has at most one page, for example pageTotal 1 gives true and
        // pageTotal 3 gives false, and stays true once load-more has reached the last page.
        refreshLayout.setNoMoreData(info.getPageTotal() <= 1 || (loadType == 2 && info.isIfLastPage()));
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Lets the presenter act when the user comes back to this screen, for example after
        // SponsorCashOutActivity closes.
        presenter.onSearch();
    }

    @OnClick({R.id.tabDetail, R.id.tabPerson})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_view:
                finish();
                break;
            case R.id.tabDetail:

                mViewPager.setCurrentItem(0);
                break;
            case R.id.tabPerson:

                mViewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void showData(Object data) {
        // Only a FundingSummaryResult updates the header; any other data type is ignored here.
        if (data instanceof FundingSummaryResult) {

            boolean hasPower = PermissionManager.checkPermission("project.finance.payment.operation");
            if (hasPower) {
                addQuality.setVisibility(View.VISIBLE);
            } else {
                addQuality.setVisibility(View.GONE);
            }

            FundingSummaryResult result = (FundingSummaryResult) data;

            hsvTitle.setVisibility(View.VISIBLE);
            addQuality.setVisibility(hasPower ? View.VISIBLE : View.GONE);
            projectName.setText(result.getProjectName());
            // A null or empty total is replaced with "0" before formatting, and the text is
            // wrapped as "总投资 … 元".
            tvTotalAmount.setText("总投资 " + CommonUtils.formatMoneyAmount(CommonUtils.formatTwoDecimalsStr(TextUtils.isEmpty(result.getTotalAmount()) ? "0" : result.getTotalAmount()) )+ "元");

        }
    }

    @Override
    public void showChartData(List<SmartMultiplePartPieChart.PieEntry2> data) {

        mMultiplePartPieChart.setData(data);
    }

    @Override
    public String getSortOrder() {
        // Returns the "projectName" extra from the intent.
        return projectNameValue;
    }
}
