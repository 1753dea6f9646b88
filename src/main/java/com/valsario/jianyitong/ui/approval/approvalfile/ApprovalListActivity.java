/*
 * Shows a three-page swipeable list of file approvals, with a tab bar, a sliding underline
 * indicator and pending-count badges on the first two tabs. onCreate binds the views, hides the
 * fourth tab and builds the pager, whose adapter hands out three fragment instances held in
 * fields. Tab taps and swipes both go through the ViewPager: taps call setCurrentItem, and the
 * page-change callbacks move the indicator and recolor the titles. The indicator's base x and the
 * screen width are computed in positionIndicator and reused by every scroll step, so that method
 * must run before scrolling moves the indicator. The badge counts come from a network request in
 * loadWaitCounts, which is public and not called here.
 */
package com.valsario.jianyitong.ui.approval.approvalfile;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.WaiteDealCountResultModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.CommonUtils;

public class ApprovalListActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener, View.OnClickListener{
    /**
     * Consulted by every PatchProxy guard in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ViewPager viewPager;
    private View indicator;
    private TextView titleText;
    private View searchButton;
    private View backButton;
    private View tabItem1;
    private View tabItem2;
    private View tabItem3;
    private View tabItem4;
    private TextView tabTitle1;
    private TextView tabTitle2;
    private TextView tabTitle3;
    private TextView tabTitle4;
    private TextView tabCount1;
    private TextView tabCount2;
    /**
     * X of the indicator when centered under the first tab; every scroll position is this value
     * plus a whole or partial tab width.
     */
    private float indicatorStartX;
    private ApprovalViewPagerAdapter pagerAdapter;

    /**
     * Created once with the activity and returned by the adapter for positions 0 to 2, so the
     * pager always works with these same instances.
     */
    private ApprovalTab1Fragment tab1Fragment = new ApprovalTab1Fragment();
    private ApprovalTab2Fragment tab2Fragment = new ApprovalTab2Fragment();
    private ApprovalTab3Fragment tab3Fragment = new ApprovalTab3Fragment();
    /**
     * Cached by positionIndicator; it stays 0 until that method has run.
     */
    private float screenWidth;
    /**
     * One-shot flag so the first window focus repositions the indicator and later focus changes do
     * not.
     */
    private boolean indicatorPositioned;

    /**
     * Read from the launching intent's "type" extra, defaulting to 0.
     */
    private int listType;
    /**
     * Drives the tab width used for the indicator, the adapter's page count and the offscreen page
     * limit.
     */
    private int tabCount = 3;//标签数量

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // When PatchProxy reports a patch for this method, the call is routed to it and the
        // original body is skipped; the same guard heads each method below.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3195, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3195, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.file_approval_list_activity);

        viewPager = findViewById(R.id.viewPager);
        indicator = findViewById(R.id.indicator);
        titleText = findViewById(R.id.txt_title);
        searchButton = findViewById(R.id.btn_search);
        backButton = findViewById(R.id.btn_back);
        tabItem1 = findViewById(R.id.tab1);
        tabItem2 = findViewById(R.id.tab2);
        tabItem3 = findViewById(R.id.tab3);
        tabItem4 = findViewById(R.id.tab4);
        // Each title and badge is looked up inside its own tab container rather than the whole
        // layout.
        tabTitle1 = tabItem1.findViewById(R.id.tabTitle1);
        tabTitle2 = tabItem2.findViewById(R.id.tabTitle2);
        tabTitle3 = tabItem3.findViewById(R.id.tabTitle3);
        tabTitle4 = tabItem4.findViewById(R.id.tabTitle4);
        tabCount1 = tabItem1.findViewById(R.id.tabCount1);
        tabCount2 = tabItem2.findViewById(R.id.tabCount2);


        tabItem1.setOnClickListener(this);
        tabItem2.setOnClickListener(this);
        tabItem3.setOnClickListener(this);
        tabItem4.setOnClickListener(this);
        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);

        // The title, the three-tab count and the hidden fourth tab below are set the same way
        // whatever value listType gets.
        listType = getIntent().getIntExtra("type", 0);
            tabCount = 3;
            titleText.setText("文件审批");
            tabItem4.setVisibility(View.GONE);
        // Runs last because it reads tabCount and needs viewPager already bound.
        initViewPager();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3203, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3203, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // A missing "curPosition" key reads as 0f, which would put the indicator at the left edge.
        super.onRestoreInstanceState(savedInstanceState);
        if(savedInstanceState != null) {
            float curPosition = savedInstanceState.getFloat("curPosition");
            indicator.setX(curPosition);
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        if (PatchProxy.isSupport(new Object[]{outState, outPersistentState}, this, changeQuickRedirect, false, 3202, new Class[]{Bundle.class, PersistableBundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{outState, outPersistentState}, this, changeQuickRedirect, false, 3202, new Class[]{Bundle.class, PersistableBundle.class}, Void.TYPE);
            return;
        }
        super.onSaveInstanceState(outState, outPersistentState);
        // Stores the indicator's current x under the key that onRestoreInstanceState reads back.
        outState.putFloat("curPosition", indicator.getX());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putFloat("curPosition", indicator.getX());
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3198, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3198, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Tab taps only change the pager page; the indicator move and title colors follow from the
        // pager's page-change callbacks.
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_search:
                openSearch();
                break;
            case R.id.tab1:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tab2:
                viewPager.setCurrentItem(1);
                break;
            case R.id.tab3:
                viewPager.setCurrentItem(2);
                break;
            case R.id.tab4:
                viewPager.setCurrentItem(3);
                break;
        }
    }
    private void openSearch(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3199, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3199, null, Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, FileApprovalSearchActivity.class);
        // Pages are zero-based but the search type is one-based, so the first tab sends 1 and the
        // third sends 3; the request code is 1.
        intent.putExtra("searchType", viewPager.getCurrentItem()+1);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (PatchProxy.isSupport(new Object[]{hasFocus}, this, changeQuickRedirect, false, 3200, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{hasFocus}, this, changeQuickRedirect, false, 3200, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        super.onWindowFocusChanged(hasFocus);
        // positionIndicator already ran in onCreate, but views are not yet measured there; the
        // first focus comes after layout, so this second run uses the indicator's real width.
        if(hasFocus && !indicatorPositioned){
            positionIndicator();
            indicatorPositioned = true;
        }
    }

    private void positionIndicator(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3201, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3201, null, Void.TYPE);
            return;
        }
        screenWidth = (float)getResources().getDisplayMetrics().widthPixels;
        // Centers the indicator under the first tab: for a 1080 px screen, 3 tabs and a 60 px
        // indicator, 1080 / 3 / 2 = 180, minus 30 gives 150. The width halving is integer
        // division, so a 61 px indicator also subtracts 30.
        indicatorStartX = screenWidth/tabCount / 2 - (indicator.getMeasuredWidth() / 2);
        // Under the current page, which a recreated screen restores before its first focus.
        indicator.setX(indicatorStartX + viewPager.getCurrentItem() * screenWidth / tabCount);

    }

    private void initViewPager(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3197, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3197, null, Void.TYPE);
            return;
        }
        pagerAdapter = new ApprovalViewPagerAdapter(getSupportFragmentManager());

        // Keeping tabCount pages off screen keeps all three fragments alive, so switching tabs
        // does not rebuild their lists.
        viewPager.setOffscreenPageLimit(tabCount);

        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
        positionIndicator();
    }
    /**
     * Inner class, so getCount and getItem read the activity's tabCount and fragment fields
     * directly.
     */
    class ApprovalViewPagerAdapter extends FragmentPagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ApprovalViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3210, null, Integer.TYPE)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3210, null, Integer.TYPE);
            }
            // Pages 0 to tabCount-1 exist; with tabCount 3 the pager never asks for position 3.
            return tabCount;
        }

        @Override
        public Fragment getItem(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3211, new Class[]{Integer.TYPE}, Fragment.class)) {
                return (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3211, new Class[]{Integer.TYPE}, Fragment.class);
            }
            Fragment fragment = null;
            // Position 3 and any other value leave fragment null.
            switch (position){
                case 0:
                    fragment = tab1Fragment;
                    break;
                case 1:
                    fragment = tab2Fragment;
                    break;
                case 2:
                    fragment = tab3Fragment;
                    break;
                case 3:
                    break;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are empty because the tab bar is made of separate views, not the adapter.
            return "";
        }
    }
    private String formatCount(int count){
        if (PatchProxy.isSupport(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 3207, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 3207, new Class[]{Integer.TYPE}, String.class);
        }
        // Integer division gives a positive quotient only from 100 up, so 99 returns "99" and 100
        // or 250 return the ellipsis; a negative count such as -150 gives -1 and is returned as
        // "-150".
        if(count / 100 > 0){
            return "···";
        }else{
            return ""+count;
        }
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), new Float(positionOffset), new Integer(positionOffsetPixels)}, this, changeQuickRedirect, false, 3204, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(position), new Float(positionOffset), new Integer(positionOffsetPixels)}, this, changeQuickRedirect, false, 3204, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // In either direction, the indicator sits one tab width per whole page plus the fraction
        // of a tab: page 0 at offset 0.5 with a 360 px tab and start 150 gives 150 + 0 + 180 = 330.
        indicator.setX(indicatorStartX + position * screenWidth / tabCount + (screenWidth/tabCount) * positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3205, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3205, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The selected tab's title gets black_9 and every other title gray_105; the fourth title
        // is recolored even while its tab is hidden.
        switch (position) {
            case 0:
                tabTitle1.setTextColor(getResources().getColor(R.color.black_9));
                tabTitle2.setTextColor(getResources().getColor(R.color.gray_105));
                tabTitle3.setTextColor(getResources().getColor(R.color.gray_105));
                tabTitle4.setTextColor(getResources().getColor(R.color.gray_105));
                break;
            case 1:
                tabTitle1.setTextColor(getResources().getColor(R.color.gray_105));
                tabTitle2.setTextColor(getResources().getColor(R.color.black_9));
                tabTitle3.setTextColor(getResources().getColor(R.color.gray_105));
                tabTitle4.setTextColor(getResources().getColor(R.color.gray_105));
                break;
            case 2:
                tabTitle1.setTextColor(getResources().getColor(R.color.gray_105));
                tabTitle2.setTextColor(getResources().getColor(R.color.gray_105));
                tabTitle3.setTextColor(getResources().getColor(R.color.black_9));
                tabTitle4.setTextColor(getResources().getColor(R.color.gray_105));
                break;
            case 3:
                tabTitle1.setTextColor(getResources().getColor(R.color.gray_105));
                tabTitle2.setTextColor(getResources().getColor(R.color.gray_105));
                tabTitle3.setTextColor(getResources().getColor(R.color.gray_105));
                tabTitle4.setTextColor(getResources().getColor(R.color.black_9));
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /*
     * 屏幕较窄时调整tab计数布局
     */
    private void adjustTabCountLayout(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3196, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3196, null, Void.TYPE);
            return;
        }
        // Both badges get one shared params object pinning them to the parent's end and centering
        // them vertically; -1 is RelativeLayout.TRUE. Wider screens keep the layout from XML.
        if(CommonUtils.getScreenWidth(this) <= 1080){
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END,-1);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL,-1);
            tabCount1.setLayoutParams(layoutParams);
            tabCount2.setLayoutParams(layoutParams);
        }
    }
    public void loadWaitCounts(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3206, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3206, null, Void.TYPE);
            return;
        }
        // The callback is anonymous, so it reaches tabCount1 and tabCount2 directly; the result
        // arrives after this method returns.
        OkGo.<WaiteDealCountResultModel>post(ApiUrls.approveCountDataFinalUrl).execute(new CustomJsonCallBack<WaiteDealCountResultModel>(this, Boolean.FALSE) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDataReceived(WaiteDealCountResultModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 3209, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 3209, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                showCounts(data);
            }

            public void showCounts(WaiteDealCountResultModel resultModel){
                if (PatchProxy.isSupport(new Object[]{resultModel}, this, changeQuickRedirect, false, 3208, new Class[]{WaiteDealCountResultModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{resultModel}, this, changeQuickRedirect, false, 3208, new Class[]{WaiteDealCountResultModel.class}, Void.TYPE);
                    return;
                }
                // A count of 0 or less hides the badge, and a positive one shows the raw number,
                // so 5 shows "5" and 150 shows "150"; formatCount is not applied here.
                if(resultModel.getData().getApproveProgressByApproveUserId() > 0){
                    tabCount1.setText(resultModel.getData().getApproveProgressByApproveUserId()+"");
                    tabCount1.setVisibility(View.VISIBLE);
                }else{
                    tabCount1.setVisibility(View.GONE);
                }
                // The second badge follows the same rule using the organize-user count.
                if(resultModel.getData().getApproveByOrganizeUserIdCount() > 0){
                    tabCount2.setText(resultModel.getData().getApproveByOrganizeUserIdCount()+"");
                    tabCount2.setVisibility(View.VISIBLE);
                }else{
                    tabCount2.setVisibility(View.GONE);
                }

            }

            // An error changes nothing, so the badges keep whatever state they had before the
            // request.
            @Override
            public void showError(String message, String code) {
            }
        });
    }

}
