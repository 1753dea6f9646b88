/*
 * Runs a three-tab screen made of a title bar, a radio group of three buttons and a pager that
 * cannot be swiped, each page holding a LaborRecruitmentFragment. onCreate inflates and binds the
 * views, sets up the title, then builds the three fragments and the pager. After that, each
 * checked radio button moves the pager, calls initData on the matching fragment and recolors every
 * tab's text and icon. A result of RESULT_OK for request code 1 is passed on as a broadcast, and
 * static getters hand out the three fragments.
 */
package com.valsario.jianyitong.ui.laborSystem.worker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.laborSystem.MainLauncher;
import com.valsario.jianyitong.ui.laborSystem.worker.fragment.LaborRecruitmentFragment;
import com.valsario.jianyitong.view.NoScrollViewPager;
import com.valsario.jianyitong.view.TitleView;
import com.valsario.jianyitong.view.XRadioGroup;

public class LaborRecruitmentActivity extends BaseFragmentActivity implements XRadioGroup.OnCheckedChangeListener{
    /**
     * Passed to every PatchProxy.isSupport check below. When a check succeeds, the call goes to
     * PatchProxy and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.radioRecruitmentHall)
    RadioButton radioRecruitmentHall;
    @BindView(R.id.radioQuoted)
    RadioButton radioQuoted;
    @BindView(R.id.radioSuccessfulNeg)
    RadioButton radioSuccessfulNeg;
    @BindView(R.id.radioGroup)
    XRadioGroup radioGroup;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;

    /**
     * These three stay null until initPages runs. The pager adapter returns these same instances
     * and does not create new ones.
     */
    private LaborRecruitmentFragment hallFragment;
    private LaborRecruitmentFragment quotedFragment;
    private LaborRecruitmentFragment successFragment;
    /**
     * Start page taken from the "currentItem" extra, default 0. setupViewPager opens that page and
     * initPages sets the matching radio check, colors and icons from it.
     */
    private int currentItem;

    //选中的tab文字高亮，其余置灰
    private void setTabTextColors(RadioButton radioButton1, RadioButton... radioButton2) {
        // This guard pattern opens every method here. On success the arguments and the parameter
        // types go to PatchProxy instead of running the code below.
        if (PatchProxy.isSupport(new Object[]{radioButton1, radioButton2}, this, changeQuickRedirect, false, 13438, new Class[]{RadioButton.class, RadioButton[].class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{radioButton1, radioButton2}, this, changeQuickRedirect, false, 13438, new Class[]{RadioButton.class, RadioButton[].class}, Void.TYPE);
            return;
        }
        radioButton1.setTextColor(getResources().getColor(R.color.green_103));
        for (RadioButton radioButton : radioButton2) {
            radioButton.setTextColor(getResources().getColor(R.color.gray_236));
        }
    }

    private void setupViewPager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13436, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13436, null, Void.TYPE);
            return;
        }
        // Pages are handed out from the prebuilt fields, so the fragments must exist before this
        // adapter is set. initPages creates them first.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()){
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getCount() {
                // Fixed at three pages, so valid positions are 0 to 2.
                return 3;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                LaborRecruitmentFragment fragment = (LaborRecruitmentFragment) super.instantiateItem(container, position);
                if (position == 0) {
                    hallFragment = fragment;
                } else if (position == 1) {
                    quotedFragment = fragment;
                } else {
                    successFragment = fragment;
                }
                return fragment;
            }

            @Override
            public Fragment getItem(int position) {
                if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 13444, new Class[]{Integer.TYPE}, Fragment.class)) {
                    return (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 13444, new Class[]{Integer.TYPE}, Fragment.class);
                }
                // Position 0 maps to the hall, 1 to quoted, and any other position to
                // successFragment.
                if (position == 0) {
                    return hallFragment;
                } else if (position == 1) {
                    return quotedFragment;
                } else {
                    return successFragment;
                }
            }
        });
        // Applied after the adapter is set, so the requested page refers to existing pages.
        viewPager.setCurrentItem(currentItem);
    }

    /**
     * Back finishes only this activity.
     */
    private void onBackClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13443, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 13443, new Class[]{View.class}, Void.TYPE);
        } else {
            finish();
        }
    }

    /**
     * Close opens the main screen through MainLauncher before finishing this one.
     */
    private void onCloseClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13442, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 13442, new Class[]{View.class}, Void.TYPE);
        } else {
            MainLauncher.startMainActivity(this);
            finish();
        }
    }

    /**
     * Each of these three icon methods sets only the top compound drawable on all three buttons.
     * Exactly one button gets its green icon and the other two get gray ones.
     */
    private void updateHallIcons() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13439, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13439, null, Void.TYPE);
            return;
        }
        radioRecruitmentHall.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.icon_recruitment_hall_green), null, null);
        radioQuoted.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.icon_quoted_gray), null, null);
        radioSuccessfulNeg.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.icon_deal_done_gray), null, null);
    }

    /**
     * Quoted selected: its icon turns green, the hall and deal-done icons turn gray.
     */
    private void updateQuotedIcons() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13440, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13440, null, Void.TYPE);
            return;
        }
        radioRecruitmentHall.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.icon_recruitment_hall_gray), null, null);
        radioQuoted.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.icon_quoted_graan), null, null);
        radioSuccessfulNeg.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.icon_deal_done_gray), null, null);
    }

    /**
     * Success selected: the deal-done icon turns green, the other two turn gray.
     */
    private void updateSuccessIcons() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13441, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13441, null, Void.TYPE);
            return;
        }
        radioRecruitmentHall.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.icon_recruitment_hall_gray), null, null);
        radioQuoted.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.icon_quoted_gray), null, null);
        radioSuccessfulNeg.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.icon_deal_done_green), null, null);
    }

    private void initTitleView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13434, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13434, null, Void.TYPE);
            return;
        }
        // Swiping is turned off, so the page changes only through onCheckedChanged. That keeps the
        // tab colors and icons in step with the visible page.
        viewPager.setNoScroll(true);
        // The first method reference runs on the back icon and the second on the close icon.
        titleView.setTitleWithIcons("\u52b3\u52a1\u62db\u52df", R.drawable.ic_back_blank, R.drawable.titile_navbar_close,
                this::onBackClick, this::onCloseClick);
    }

    /**
     * Must run after ButterKnife.bind, since it uses radioGroup and viewPager. The same laborRole,
     * default 0, goes to all three fragments; only the first argument differs (1, 2, 3) and
     * follows the page order.
     */
    private void initPages() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13435, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13435, null, Void.TYPE);
            return;
        }
        int laborRole = getIntent().getIntExtra("laborRole", 0);

        hallFragment = LaborRecruitmentFragment.newInstance(1, laborRole);
        quotedFragment = LaborRecruitmentFragment.newInstance(2,laborRole);
        successFragment = LaborRecruitmentFragment.newInstance(3,laborRole);

        currentItem = getIntent().getIntExtra("currentItem", 0);
        if (currentItem == 1) {
            radioQuoted.setChecked(true);
            setTabTextColors(radioQuoted, radioRecruitmentHall, radioSuccessfulNeg);
            updateQuotedIcons();
        } else if (currentItem == 2) {
            radioSuccessfulNeg.setChecked(true);
            setTabTextColors(radioSuccessfulNeg, radioRecruitmentHall, radioQuoted);
            updateSuccessIcons();
        }

        // The listener is registered before the adapter is set. Only later user checks reach
        // onCheckedChanged from here.
        radioGroup.setOnCheckedChangeListener(this);

        setupViewPager();
    }

    @Override
    public void onCheckedChanged(XRadioGroup group, int checkedId) {
        if (PatchProxy.isSupport(new Object[]{group, new Integer(checkedId)}, this, changeQuickRedirect, false, 13437, new Class[]{XRadioGroup.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{group, new Integer(checkedId)}, this, changeQuickRedirect, false, 13437, new Class[]{XRadioGroup.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Each case moves the pager, asks that fragment to load its data again, then recolors text
        // and icons. initData is called on every switch, not only the first one. A checkedId that
        // matches none of the cases changes nothing.
        switch (checkedId) {
            case R.id.radioQuoted:
                viewPager.setCurrentItem(1);
                quotedFragment.initData();
                setTabTextColors(radioQuoted, radioRecruitmentHall, radioSuccessfulNeg);
                updateQuotedIcons();
                break;
            case R.id.radioRecruitmentHall:
                viewPager.setCurrentItem(0);
                hallFragment.initData();
                setTabTextColors(radioRecruitmentHall, radioQuoted, radioSuccessfulNeg);
                updateHallIcons();
                break;
            case R.id.radioSuccessfulNeg:
                viewPager.setCurrentItem(2);
                successFragment.initData();
                setTabTextColors(radioSuccessfulNeg, radioRecruitmentHall, radioQuoted);
                updateSuccessIcons();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 13433, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 13433, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        // super runs first so that the base class and any fragments can handle the result as well.
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK triggers the broadcast. The action string is the
        // fragment class's full name, so any receiver registered for that name is notified.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent(LaborRecruitmentFragment.class.getName());
            sendBroadcast(intent);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13432, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13432, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The order matters: the layout must be set before ButterKnife.bind can find views, and
        // both init methods dereference the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_labor_resruitment);
        ButterKnife.bind(this);
        initTitleView();
        initPages();
    }

    /**
     * These static getters read the private fields directly and return null for an activity whose
     * onCreate has not yet run.
     */
    public static LaborRecruitmentFragment getHallFragment(LaborRecruitmentActivity labor) {
        return labor.hallFragment;
    }


    public static LaborRecruitmentFragment getQuotedFragment(LaborRecruitmentActivity labor) {
        return labor.quotedFragment;
    }


    public static LaborRecruitmentFragment getSuccessFragment(LaborRecruitmentActivity labor) {
        return labor.successFragment;
    }
}
