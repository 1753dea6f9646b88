/*
 * Shows two paged archive lists of approvals, one per tab, with a sliding indicator under the tab
 * titles. onCreate builds the views and attaches a two-page adapter that always returns this
 * activity's own two fragment instances. It also reads the type, id, company id and title from the
 * launching intent, which the fragments can read back through the getters. Tab clicks and swipes
 * both go through the ViewPager, whose callbacks move the indicator and recolor the titles. A time
 * range chosen in the options dialog goes to whichever fragment is on the current page. Each
 * method first runs a PatchProxy guard and skips its own body whenever isSupport returns true.
 */
package com.valsario.jianyitong.ui.approval.approvalfile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;

/**
 *
 * 审批归档列表
 *
 **/
public class ApprovalFilesListActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, OptionDialog.ConfirmListener {

    /**
     * Passed to every PatchProxy guard in this activity; a method body runs only when its guard's
     * isSupport check returns false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set from the "type" extra in onCreate and defaults to 0, so isApprovalTypeOne is false when
     * the extra is absent.
     */
    private int approvalType;

    /**
     * Set from the "id" extra in onCreate; 0 when the extra is absent.
     */
    private long approvalId;

    /**
     * Set from the "companyId" extra in onCreate; 0 when the extra is absent.
     */
    private long companyId;

    private String title;

    private ImageButton backButton;

    private TextView titleView;

    private TextView searchView;

    private ImageButton optionsButton;

    private View firstTab;

    private View secondTab;

    private TextView firstTabTitle;

    private TextView secondTabTitle;

    private View indicator;

    private ViewPager viewPager;

    private ApprovalViewPagerAdapter pagerAdapter;

    private OptionDialog optionDialog;

    /**
     * Makes initIndicatorPosition run on the first window focus only, not each time focus comes
     * back.
     */
    private boolean indicatorPositioned;

    /**
     * Display width in pixels, read once in initIndicatorPosition; the indicator moves in steps of
     * one third of it.
     */
    private float screenWidth;

    /**
     * X at which the indicator sits for page 0, centered in the first third of the screen width.
     */
    private float indicatorStartX;

    public long getCompanyId() {
        return companyId;
    }

    public boolean isApprovalTypeOne() {
        return approvalType == 1;
    }

    /**
     * Appends txt to the first tab's fixed label; a null txt leaves the label unchanged.
     */
    public void showApprovedArchive(String txt) {
        if (PatchProxy.isSupport(new Object[]{txt},this,changeQuickRedirect,false,3169,new Class[]{String.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{txt},this,changeQuickRedirect,false,3169,new Class[]{String.class},Void.TYPE);
            return;
        }

        if (txt == null) {
            return;
        }

        firstTabTitle.setText("已审批归档 " + txt);
    }

    /**
     * Same as showApprovedArchive but for the second tab's label; a null txt is ignored.
     */
    public void showInitiatedArchive(String txt) {
        if (PatchProxy.isSupport(new Object[]{txt},this,changeQuickRedirect,false,3170,new Class[]{String.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{txt},this,changeQuickRedirect,false,3170,new Class[]{String.class},Void.TYPE);
            return;
        }

        if (txt == null) {
            return;
        }

        secondTabTitle.setText("已发起归档 " + txt);
    }

    /**
     * Created with the activity and returned by the adapter for page 0; instantiateItem swaps in a
     * restored instance, so the shown page-0 object receives the range from onOptionDialogResult.
     */
    private ApprovalFinishFragment finishFragment = new ApprovalFinishFragment();

    private ApprovalRequestFinishFragment requestFinishFragment = new ApprovalRequestFinishFragment();

    public long getApprovalId() {
        return approvalId;
    }

    /**
     * Static accessors let the inner adapter reach the fragments of its enclosing activity.
     */
    public static ApprovalFinishFragment getFinishFragment(ApprovalFilesListActivity activity){
        return activity.finishFragment;
    }

    public static ApprovalRequestFinishFragment getRequestFinishFragment(ApprovalFilesListActivity activity){
        return activity.requestFinishFragment;
    }


    @Override
    public void onConfirm(boolean showSearch, String startTime, String endTime) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(showSearch), startTime, endTime},this,changeQuickRedirect,false,3171,new Class[]{boolean.class,String.class,String.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(showSearch), startTime, endTime},this,changeQuickRedirect,false,3171,new Class[]{boolean.class,String.class,String.class},Void.TYPE);
            return;
        }

        // Page 0 holds finishFragment and page 1 holds requestFinishFragment, matching getItem, so
        // only the visible list gets the new range.
        if(viewPager.getCurrentItem()==0){
            finishFragment.setTimeRange(showSearch,startTime,endTime);
        } else {
            requestFinishFragment.setDateRange(showSearch,startTime,endTime);
        }
    }

    class ApprovalViewPagerAdapter extends FragmentPagerAdapter {

        public static ChangeQuickRedirect changeQuickRedirect;

        public ApprovalViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if(PatchProxy.isSupport(new Object[]{new Integer(position)},this,changeQuickRedirect,false,3172,new Class[]{int.class},Fragment.class)){
                return (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(position)},this,changeQuickRedirect,false,3172,new Class[]{int.class},Fragment.class);
            }
            // getCount limits the pager to positions 0 and 1.
            switch (position) {
                case 0:
                    return getFinishFragment(ApprovalFilesListActivity.this);
                case 1:
                    return getRequestFinishFragment(ApprovalFilesListActivity.this);
                case 2:
                    return null;
            }
            return null;
        }

        @Override
        public int getCount() {
            // Two pages, one per tab view in the layout.
            return 2;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            if (item instanceof ApprovalFinishFragment) {
                finishFragment = (ApprovalFinishFragment) item;
            } else if (item instanceof ApprovalRequestFinishFragment) {
                requestFinishFragment = (ApprovalRequestFinishFragment) item;
            }
            return item;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab titles are separate TextViews updated by the show methods, so the pager supplies
            // none.
            return "";
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState},this,changeQuickRedirect,false,3163,new Class[]{Bundle.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState},this,changeQuickRedirect,false,3163,new Class[]{Bundle.class},Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.approval_files_list_activity);

        backButton = (ImageButton) findViewById(R.id.btn_back);
        titleView = (TextView) findViewById(R.id.txt_title);
        searchView = (TextView) findViewById(R.id.btn_search);
        optionsButton = (ImageButton) findViewById(R.id.btn_options);

        firstTab = findViewById(R.id.tab1);
        secondTab = findViewById(R.id.tab2);
        firstTabTitle = (TextView) findViewById(R.id.tabTitle1);
        secondTabTitle = (TextView) findViewById(R.id.tabTitle2);

        indicator = findViewById(R.id.indicator);

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        pagerAdapter = new ApprovalViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // The activity listens itself, so the indicator and title colors follow both swipes and
        // tab clicks.
        viewPager.addOnPageChangeListener(this);

        firstTab.setOnClickListener(this);
        secondTab.setOnClickListener(this);
        backButton.setOnClickListener(this);
        optionsButton.setOnClickListener(this);

        Intent intent = getIntent();
        // Extras are read after the views exist; missing numeric extras fall back to 0.
        approvalType = intent.getIntExtra("type", 0);
        approvalId = intent.getLongExtra("id", 0);
        companyId = intent.getLongExtra("companyId",0);
        title = intent.getStringExtra("title");
        // A missing title shows as empty text.
        titleView.setText(title == null ? "" : title);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v},this,changeQuickRedirect,false,3168,new Class[]{View.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{v},this,changeQuickRedirect,false,3168,new Class[]{View.class},Void.TYPE);
            return;
        }
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tab2:
                // Changing the page fires onPageScrolled and onPageSelected, which move the
                // indicator and recolor the titles; the click handler does neither itself.
                viewPager.setCurrentItem(1);
                break;
            case R.id.tab1:
                viewPager.setCurrentItem(0);
                break;
            case R.id.btn_options:
                if (v.getId() == R.id.btn_options) {
                    // The dialog is built on the first press and reused on later presses.
                    if (optionDialog == null) {
                        optionDialog = new OptionDialog(this, this);
                    }
                    optionDialog.show();
                }
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position),new Float(positionOffset),new Integer(positionOffsetPixels)},this,changeQuickRedirect,false,3164,new Class[]{int.class,float.class,int.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(position),new Float(positionOffset),new Integer(positionOffsetPixels)},this,changeQuickRedirect,false,3164,new Class[]{int.class,float.class,int.class},Void.TYPE);
            return;
        }
        // The indicator moves one third of the screen width per page. With screenWidth 1080 and
        // indicatorStartX 150, position 0 with the offset rising to 0.5 gives 150 + 0 + 360*0.5 =
        // 330. The offset is measured from the left page in both directions, and offset 0 places
        // the indicator under the settled page.
        indicator.setX(indicatorStartX + screenWidth / 3 * position + screenWidth / 3 * positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)},this,changeQuickRedirect,false,3165,new Class[]{int.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)},this,changeQuickRedirect,false,3165,new Class[]{int.class},Void.TYPE);
            return;
        }
        // The selected page's title gets black_9 and the other title gets gray_105.
        switch (position) {
            case 0:
                firstTabTitle.setTextColor(getResources().getColor(R.color.black_9));
                secondTabTitle.setTextColor(getResources().getColor(R.color.gray_105));
                break;
            case 1:
                firstTabTitle.setTextColor(getResources().getColor(R.color.gray_105));
                secondTabTitle.setTextColor(getResources().getColor(R.color.black_9));
                break;
            case 2:
                firstTabTitle.setTextColor(getResources().getColor(R.color.gray_105));
                secondTabTitle.setTextColor(getResources().getColor(R.color.gray_105));
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(hasFocus)},this,changeQuickRedirect,false,3166,new Class[]{boolean.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(hasFocus)},this,changeQuickRedirect,false,3166,new Class[]{boolean.class},Void.TYPE);
            return;
        }
        super.onWindowFocusChanged(hasFocus);
        // Views have been measured by the time the window first gains focus, so the indicator
        // width read in initIndicatorPosition is its laid-out size.
        if (hasFocus && !indicatorPositioned) {
            initIndicatorPosition();
            indicatorPositioned = true;
        }
    }

    private void initIndicatorPosition() {
        if (PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,3167,null,Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[0],this,changeQuickRedirect,false,3167,null,Void.TYPE);
            return;
        }
        // Uses the display width, not the pager's width, as the span divided into thirds.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        int indicatorWidth = indicator.getMeasuredWidth();
        // Centers the indicator in the first third: width 1080 and indicator 60 give 1080/3/2 =
        // 180 minus 30 = 150. indicatorWidth/2 is integer division, so an odd width loses the half
        // pixel.
        indicatorStartX = (screenWidth / 3 / 2 - indicatorWidth / 2);
        indicator.setX(indicatorStartX + screenWidth / 3 * viewPager.getCurrentItem());
    }

}
