/*
 * Shows three FileApproveItemFragment pages in a ViewPager with a tab strip: pending (approve type
 * 1), initiated (3) and approved (2), in that order. titles and fragments are parallel lists
 * indexed by page position. The adapter reads both lists, and replaceTitle rewrites one label in
 * place and refreshes the strip.
 */
package com.valsario.jianyitong.ui.myapproval;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class FileApproveFragment extends BaseFragmentV4 {


    private List<String> titles = new ArrayList<>();

    private List<FileApproveItemFragment> fragments = new ArrayList<>();
    private MyPagerAdapter pagerAdapter;

    private ViewPager viewPager;

    private PagerSlidingTabStrip tabStrip;
    private FileApproveItemFragment pendingFragment;
    private FileApproveItemFragment sentFragment;
    private FileApproveItemFragment approvedFragment;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.capitalapprove_fragment, null);
        viewPager = view.findViewById(R.id.viewPager);
        tabStrip = view.findViewById(R.id.pagerSlidingTabStrip);
        pagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        // Converts 3dp to pixels for the gap between pages; for example, at display density 3.0
        // this gives 9px.
        int marginPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        viewPager.setPageMargin(marginPixels);
        fragments.clear();
        titles.clear();
        // The order of these adds must match the order of the titles added below, since both lists
        // are read by the same position.
        pendingFragment = new FileApproveItemFragment();
        pendingFragment.setApproveType(1);
        fragments.add(pendingFragment);
        sentFragment = new FileApproveItemFragment();
        sentFragment.setApproveType(3);
        fragments.add(sentFragment);
        approvedFragment = new FileApproveItemFragment();
        approvedFragment.setApproveType(2);
        fragments.add(approvedFragment);
        titles.add("待审批");
        titles.add("发起的审批");
        titles.add("已审批");
        // With three pages, a limit of 3 covers every other page, so no page is torn down while
        // swiping.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);

        return view;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Returns the stored fragment instances instead of creating new ones, so each page keeps the
     * approve type set in onCreateView.
     */
    class MyPagerAdapter extends FragmentStatePagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The page count comes from titles, so fragments must hold at least as many entries or
            // getItem fails on the index.
            return titles.size();
        }

    }

    //替换title文字
    public void replaceTitle(int index, String text) {
        // Remove-then-add at the same index keeps the tab order. The index must already exist, and
        // tabStrip is only set once onCreateView has run.
        titles.remove(index);
        titles.add(index, text);
        tabStrip.notifyDataSetChanged();
    }
}
