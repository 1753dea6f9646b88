/*
 * Runs a screen for one site: it reads projectId and projectName from the launching Intent, hands
 * them to WisdomSiteMainPresenter, and then serves that presenter as its
 * ViewPagerContract.ViewPagerView. The presenter pulls widgets through the getters and drives the
 * screen through callbacks such as hideEmpty, refresh, setCurrentItem and setInteractive. refresh
 * reports the bottom sheet's top position once after layout and again on every slide. The view
 * fields are filled by ButterKnife.bind in onCreate, so nothing may touch them before that call.
 */
package com.valsario.jianyitong.ui.wisdomsite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.contract.ViewPagerContract;
import com.valsario.jianyitong.mvp.base.BaseMvpActivity;
import com.valsario.jianyitong.mvp.base.BasePresenter;
import com.valsario.jianyitong.util.StatusBarUtil;
import com.valsario.jianyitong.view.MyLinearIndicatorView;

/**
 * 智慧工地
 */
public class WisdomSiteMainActivity extends BaseMvpActivity
        implements ViewPagerContract.ViewPagerView, View.OnClickListener {

    /**
     * The sheet handed to BottomSheetBehavior.from in refresh; its top coordinate is the value the
     * presenter receives.
     */
    @BindView(R.id.design_bottom_sheet1)
    LinearLayout designBottomSheet1;
    @BindView(R.id.iconMe)
    ImageView iconMe;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iconAlarm)
    ImageView iconAlarm;
    /**
     * Returned by getContentView, resized by setCurrentItem and shown or hidden by setInteractive.
     */
    @BindView(R.id.llyAlarm)
    LinearLayout llyAlarm;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.indicatorView)
    MyLinearIndicatorView indicatorView;


    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    /**
     * The tab getters do not follow declaration order: first is tvAlarmCount, second
     * tvProjectInfo, third tvTodayAlarm and fourth tvAlDisposeAlarm.
     */
    @BindView(R.id.tvProjectInfo)
    TextView tvProjectInfo;
    @BindView(R.id.tvAlarmCount)
    TextView tvAlarmCount;
    @BindView(R.id.tvAlDisposeAlarm)
    TextView tvAlDisposeAlarm;
    @BindView(R.id.tvTodayAlarm)
    TextView tvTodayAlarm;

    @BindView(R.id.llyALLAlarm)
    RelativeLayout llyALLAlarm;


    /**
     * Builds a new presenter on every call; createPresenter delegates here.
     */
    protected WisdomSiteMainPresenter newPresenter() {
        return new WisdomSiteMainPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks each id up in the
        // inflated views and fails on any that is missing.
        setContentView(R.layout.activity_wisdom_site_main);

        StatusBarUtil.setColor(this,getResources().getColor(R.color.wisdom_site_back));

        ButterKnife.bind(this);
        //传过来的projectId就是本工地
        Intent intent = getIntent();
        // A missing extra gives projectId 0 and projectName null, and both are passed on
        // unchecked.
        int projectId=intent.getIntExtra("projectId",0);
        String projectName=intent.getStringExtra("projectName");
        ((WisdomSiteMainPresenter) presenter).openDetail(this,projectId,projectName);

    }

    /**
     * 设置标题和点击监听
     */
    @Override
    public void hideEmpty() {
        title.setText("智慧工地");
        setOnClickListeners(this,iconMe,iconAlarm,viewFlipper,llyALLAlarm);
    }

    @Override
    public void onClick(View v) {
        // Ids not listed fall through and do nothing; the three alarm entry points share one
        // presenter call.
        switch (v.getId()) {
            case R.id.iconMe:
                finish();
                break;
            case R.id.iconAlarm:
            case R.id.llyALLAlarm:
            case R.id.viewFlipper:
                ((WisdomSiteMainPresenter) presenter).onStop();
                break;
        }
    }

    @Override
    public View getContentView() {
        return llyAlarm;
    }

    @Override
    public TextView getFirstTabText() {
        return tvAlarmCount;
    }

    @Override
    public TextView getSecondTabText() {
        return tvProjectInfo;
    }

    @Override
    public TextView getThirdTabText() {
        return tvTodayAlarm;
    }

    @Override
    public TextView getFourthTabText() {
        return tvAlDisposeAlarm;
    }


    /**
     * Held so that onDestroy can drop the reference to the callback.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback;

    @Override
    public void refresh() {
        //监听布局完成，获取底部框架的位置
        designBottomSheet1.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Remove it after calculation:
                        designBottomSheet1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        ((WisdomSiteMainPresenter) presenter).setScrollRange(designBottomSheet1.getTop());
                    }
                });

        // BottomSheetBehavior.from throws IllegalArgumentException unless designBottomSheet1 is a
        // CoordinatorLayout child with a BottomSheetBehavior set.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(designBottomSheet1);
        //监听滑动底部框架的滑动动作，获取框架滑动的高度
        behavior.setBottomSheetCallback(bottomSheetCallback=new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View view, float v) {
                ((WisdomSiteMainPresenter) presenter).onIndicatorChanged(view.getTop());
            }

            @Override
            public void onStateChanged(@NonNull View view, int newState) {
            }
        });
    }

    @Override
    public void setCurrentItem(int curIndex) {
        // The argument is used directly as a pixel width. For example, curIndex 300 makes llyAlarm
        // 300 px wide, and setLayoutParams triggers the relayout.
        ViewGroup.LayoutParams vl = llyAlarm.getLayoutParams();
        vl.width = curIndex;
        llyAlarm.setLayoutParams(vl);
    }

    @Override
    public ViewPager getViewPager() {
        return mViewPager;
    }

    @Override
    public MyLinearIndicatorView getIndicatorView() {
        return indicatorView;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public ViewFlipper getViewFlipper() {
        return viewFlipper;
    }

    @Override
    public void setInteractive(boolean bUpdate) {
        // true removes the three alarm views with GONE, so they take no space; false shows them
        // again.
        if(bUpdate){
            iconAlarm.setVisibility(View.GONE);
            llyAlarm.setVisibility(View.GONE);
            llyALLAlarm.setVisibility(View.GONE);
        } else {
            iconAlarm.setVisibility(View.VISIBLE);
            llyAlarm.setVisibility(View.VISIBLE);
            llyALLAlarm.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // The callback is cleared and the presenter releases its views before super.onDestroy
        // runs.
        bottomSheetCallback = null;
        ((WisdomSiteMainPresenter) presenter).releaseViews();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Runs on every return to the foreground, including the first one right after onCreate.
        super.onResume();
        ((WisdomSiteMainPresenter) presenter).onAutoPlay();
    }

    @Override
    protected BasePresenter createPresenter() {
        // The cast to WisdomSiteMainPresenter elsewhere relies on the presenter being the instance
        // returned here.
        return newPresenter();
    }

}
