/*
 * Timer task that, on each tick on the Timer's own thread, posts a PageAdvanceRunnable to the
 * BannerHelper's handler rather than changing the pager from that thread.
 */
package com.valsario.jianyitong.view;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.TimerTask;

/**
 * 自动滚动任务。
 */
public class AutoScrollTask extends TimerTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    final ViewPager pager;
    final BannerHelper helper;

    AutoScrollTask(BannerHelper bannerHelper, ViewPager viewPager) {
        helper = bannerHelper;
        pager = viewPager;
    }

    public void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20376, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20376, null, Void.TYPE);
        } else {
            BannerHelper.getHandler(helper).post(new PageAdvanceRunnable(this));
        }
    }
}
