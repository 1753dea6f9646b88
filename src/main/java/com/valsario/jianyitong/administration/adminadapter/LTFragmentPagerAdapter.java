/*
 * Supplies a ViewPager with pages from a caller-owned list of fragments and, optionally, a
 * parallel list of tab titles. FragmentStatePagerAdapter asks getCount for the page total, getItem
 * for each page and getPageTitle for its label. Each of these first asks PatchProxy whether a
 * replacement is installed through changeQuickRedirect, and only otherwise reads the two lists.
 */
package com.valsario.jianyitong.administration.adminadapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class LTFragmentPagerAdapter extends FragmentStatePagerAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stored by reference as passed in, so changes the caller makes to its list show through once
     * the pager is told to refresh.
     */
    private List<Fragment> fragments;
    /**
     * Indexed by the same position as fragments; stays null until setPageTitles is called.
     */
    private List<String> pageTitles;

    public LTFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public void setPageTitles(List<String> pageTitles) {
        this.pageTitles = pageTitles;
    }

    @Override
    public int getCount() {
        // When PatchProxy reports a replacement for this method, its result is returned and the
        // body below is skipped; every method here starts with the same check.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1241, null, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1241, null, Integer.TYPE)).intValue();
        }
        // A null list reports zero pages, so the pager shows nothing instead of failing.
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1240, new Class[]{Integer.TYPE}, Fragment.class)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1240, new Class[]{Integer.TYPE}, Fragment.class);
        }
        return fragments != null ? fragments.get(position) : null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1242, new Class[]{Integer.TYPE}, CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1242, new Class[]{Integer.TYPE}, CharSequence.class);
        }
        // Without a title list, the base adapter's title for the position is used.
        if (pageTitles == null) {
            return super.getPageTitle(position);
        }
        return pageTitles.get(position);
    }
}
