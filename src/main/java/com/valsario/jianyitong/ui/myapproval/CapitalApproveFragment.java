/*
 * Hosts a three-tab approval screen: a ViewPager of CapitalApproveItemFragment pages under a tab
 * strip. onCreateView builds the pages and their titles into two parallel lists, then gives the
 * pager an adapter that reads those lists by index, so title i labels fragment i. updateTitle()
 * rewrites a tab's text later. Every method first asks the patch proxy whether a replacement is
 * installed and, if so, returns its result instead of running the body.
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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class CapitalApproveFragment extends BaseFragmentV4 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned in onCreateView and null before it, as is tabStrip.
     */
    private ViewPager viewPager;
    private PagerSlidingTabStrip tabStrip;
    private MyPagerAdapter pagerAdapter;
    /**
     * Parallel to fragments: getCount() sizes the pager from this list while getItem() indexes
     * fragments, so both must hold the same number of entries.
     */
    private List<String> titles = new ArrayList<>();
    private List<CapitalApproveItemFragment> fragments = new ArrayList<>();

    private CapitalApproveItemFragment pendingFragment; //待审批
    private CapitalApproveItemFragment initiatedFragment; //发起的审批
    private CapitalApproveItemFragment approvedFragment; //已审批

    public void updateTitle(int position, String title) {
        // When a patch is installed for this method the call is forwarded to it and the body below
        // never runs.
        if (PatchProxy.isSupport(new Object[]{new Integer(position), title}, this, changeQuickRedirect, false, 16437, new Class[]{int.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(position), title}, this, changeQuickRedirect, false, 16437, new Class[]{int.class, String.class}, Void.TYPE);
            return;
        }
        // Before onCreateView fills the list there is nothing to rename, so early calls are
        // ignored instead of throwing.
        if (titles.size() == 0) {
            return;
        }

        // Remove-then-add replaces the entry in place; once filled, position must be 0 to 2 or
        // remove throws IndexOutOfBoundsException. For example, updateTitle(0, "Pending (4)")
        // changes only the first tab's text.
        titles.remove(position);
        titles.add(position, title);

        // Only the tab strip is refreshed; the pages themselves are untouched because only titles
        // changed.
        tabStrip.notifyDataSetChanged();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 16438, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context}, this, changeQuickRedirect, false, 16438, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 16436, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 16436, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Inflated with a null parent, so the layout root's layout params are not resolved against
        // container.
        View view = inflater.inflate(R.layout.capitalapprove_fragment,null);

        viewPager = view.findViewById(R.id.viewPager);
        tabStrip = view.findViewById(R.id.pagerSlidingTabStrip);

        pagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        // Converts 3 dp to pixels for the current screen: at density 2.0 this is 6 px, and at 1.5
        // the 4.5 is truncated to 4 by the int cast.
        int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                getResources().getDisplayMetrics());
        viewPager.setPageMargin(pageMargin);

        //初始化Fragment
        fragments.clear();
        pendingFragment = new CapitalApproveItemFragment();
        // Add order fixes tab positions: index 0 gets type 1, index 1 type 3 and index 2 type 2,
        // so position and approve type differ; the titles below follow the same order.
        pendingFragment.setApproveType(1);
        fragments.add(pendingFragment);

        initiatedFragment = new CapitalApproveItemFragment();
        initiatedFragment.setApproveType(3);
        fragments.add(initiatedFragment);

        approvedFragment = new CapitalApproveItemFragment();
        approvedFragment.setApproveType(2);
        fragments.add(approvedFragment);

        //初始化标题
        titles.clear();
        titles.add("待审批");
        titles.add("发起的审批");
        titles.add("已审批");

        // A limit of 3 covers every neighbour of any of the three pages, so once created all stay
        // attached and the state adapter never destroys and restores them during swipes.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);
        // The strip is bound last, once the pager has its adapter and both lists are filled.
        tabStrip.setViewPager(viewPager);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 16439, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 16439, new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * A non-static inner class, so it reads the outer titles and fragments lists on every call
     * instead of holding copies.
     */
    class MyPagerAdapter extends FragmentStatePagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 16440, new Class[]{Integer.TYPE}, CharSequence.class)) {
                return (CharSequence) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 16440, new Class[]{Integer.TYPE}, CharSequence.class);
            }
            // Returns the current entry, so a title replaced by updateTitle() is what the next
            // call sees.
            return titles.get(position);
        }

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16441, null, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16441, null, Integer.TYPE)).intValue();
            }
            return titles.size();
        }

        @Override
        public Fragment getItem(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 16442, new Class[]{Integer.TYPE}, Fragment.class)) {
                return (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 16442, new Class[]{Integer.TYPE}, Fragment.class);
            }
            // Returns the prebuilt instance instead of creating one, so each position always maps
            // to the same fragment object and its approve type.
            return fragments.get(position);
        }
    }
}
