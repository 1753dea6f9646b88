/*
 * Builds a looping banner that pages itself inside a ViewPager. setupBanner turns the banner data
 * into a fragment list with one wrap-around copy at each end, swaps in a slower scroller by
 * reflection, binds the list through BannerFragmentPagerAdapter and opens on index 1, the first
 * real page. A page-change listener shifts each fragment's center view during scrolls and, once
 * scrolling settles on a copy, jumps without animation to the matching real page. A Timer fires
 * AutoScrollTask every three seconds, which posts PageAdvanceRunnable to this helper's Handler;
 * the advance is skipped once after the listener sets userDragging.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.BannarResultModel;
import com.valsario.jianyitong.ui.main.BannerFragment;
import com.valsario.jianyitong.util.CommonUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BannerHelper {
    /**
     * When PatchProxy.isSupport reports a redirect registered in this field, a method passes its
     * arguments to PatchProxy and returns that result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by the listener when a drag starts, then read and cleared by PageAdvanceRunnable, so the
     * first tick after a drag does not advance.
     */
    boolean userDragging;
    /**
     * A cancelled Timer cannot schedule again, so startAutoScroll creates a new one each time;
     * volatile makes a new reference visible to other threads.
     */
    private volatile Timer timer;
    TimerTask scrollTask;

    /**
     * Bound to the thread that constructs this helper, so runnables posted from the Timer thread
     * run there; stopAutoScroll empties its queue.
     */
    private Handler handler = new Handler();

    public static Handler getHandler(BannerHelper helper) {
        return helper.handler;
    }

    /**
     * 创建Banner页面Fragment。
     *
     * @param bannarResultModel 接口返回Banner数据。
     * @return Banner页面Fragment列表。为保证无限循环轮播，Banner页在开头和结尾各多加一个衔接页。
     */
    private List<Fragment> createFragments(BannarResultModel bannarResultModel) {
        if (PatchProxy.isSupport(new Object[]{bannarResultModel}, this, changeQuickRedirect, false, 20370, new Class[]{BannarResultModel.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{bannarResultModel}, this, changeQuickRedirect, false, 20370, new Class[]{BannarResultModel.class}, List.class);
        }
        List<Fragment> fragments = new ArrayList<>();
        // An exception ends construction and returns the fragments added so far, without reaching
        // the fallback below.
        try {
            if (bannarResultModel != null) {
                List<BannarResultModel.AdminPic> adminPicList = bannarResultModel.getAdminPicList();
                //设置显示图片的fragment
                if (adminPicList != null) {
                    for (BannarResultModel.AdminPic adminPic : adminPicList) {
                        BannerFragment fragment = new BannerFragment();
                        fragment.setImageUrl(adminPic.getPicUrl());
                        fragments.add(fragment);
                    }
                }

                //为保证无限轮播，我们需要在把list的第一个和最后一个fragment添加到list的前面和末尾
                if (adminPicList != null && adminPicList.size() > 0) {
                    BannerFragment fragmentFirst = new BannerFragment();
                    fragmentFirst.setImageUrl(adminPicList.get(0).getPicUrl());

                    BannerFragment fragmentLast = new BannerFragment();
                    fragmentLast.setImageUrl(adminPicList.get(adminPicList.size() - 1).getPicUrl());
                    // Example: pictures A, B, C give [C, A, B, C, A], with the real pages at
                    // indexes 1 to size - 2; a single picture gives [A, A, A].
                    fragments.add(fragmentFirst);
                    fragments.add(0, fragmentLast);
                }
            }

            //当无图可显时，使用两套本地资源图片
            if (fragments.size() == 0) {
                BannerFragment fragment = new BannerFragment();
                fragment.setBackgroundResId(R.drawable.ic_default_banner1);
                fragments.add(fragment);
                BannerFragment fragment2 = new BannerFragment();
                fragment2.setBackgroundResId(R.drawable.ic_default_banner2);
                fragments.add(fragment2);

                //为保证无限轮播，我们需要在把list的第一个和最后一个fragment添加到list的前面和末尾
                BannerFragment fragmentFirst = new BannerFragment();
                fragmentFirst.setBackgroundResId(R.drawable.ic_default_banner1);

                BannerFragment fragmentLast = new BannerFragment();
                fragmentLast.setBackgroundResId(R.drawable.ic_default_banner2);
                fragments.add(fragmentFirst);
                fragments.add(0, fragmentLast);
            }
        } catch (Exception ex) {
        }

        return fragments;
    }

    /**
     * 为Banner页面容器设置固定滚动时长的Scroller。
     *
     * @param context   上下文。
     * @param viewPager Banner页面容器。
     */
    private void applyFixedSpeedScroller(Context context, ViewPager viewPager) {
        if (PatchProxy.isSupport(new Object[]{context, viewPager}, this, changeQuickRedirect, false, 20371, new Class[]{Context.class, ViewPager.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, viewPager}, this, changeQuickRedirect, false, 20371, new Class[]{Context.class, ViewPager.class}, void.class);
            return;
        }
        Class<?> clazz;
        try {
            clazz = ViewPager.class;
            // mScroller is a private field of ViewPager, so it is replaced through reflection; if
            // the field is missing or cannot be set, the exception is printed and the pager keeps
            // its own scroller.
            Field fieldScroller = clazz.getDeclaredField("mScroller");
            FixedSpeedScroller scroller = new FixedSpeedScroller(context, new LinearOutSlowInInterpolator());
            scroller.setScrollDuration(600);

            fieldScroller.setAccessible(true);
            fieldScroller.set(viewPager, scroller);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 开始Banner页面的轮播。
     *
     * @param viewPager Banner页面容器。
     */
    private void startAutoScroll(ViewPager viewPager) {
        if (PatchProxy.isSupport(new Object[]{viewPager}, this, changeQuickRedirect, false, 20372, new Class[]{ViewPager.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{viewPager}, this, changeQuickRedirect, false, 20372, new Class[]{ViewPager.class}, void.class);
            return;
        }
        // Cancelling the earlier timer and task first keeps repeated calls from leaving two timers
        // advancing the same pager.
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        if (scrollTask != null) {
            scrollTask.cancel();
        }
        //3秒钟滑动一次
        int sildeTime = 3000;
        timer = new Timer();
        scrollTask = new AutoScrollTask(this, viewPager);

        // new Date() makes the first run due at once, then it repeats every 3000 ms; each run only
        // posts to the handler, so the page change happens on the handler's thread, not the
        // Timer's.
        timer.schedule(scrollTask, new Date(), sildeTime);
    }

    /**
     * Cancels the timer and task and drops everything still queued on the handler, so an advance
     * posted just before the cancel does not run; the fields stay set and startAutoScroll cancels
     * them again.
     */
    public void stopAutoScroll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20373, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20373, null, void.class);
            return;
        }
        if (timer != null)
            timer.cancel();
        if (scrollTask != null)
            scrollTask.cancel();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 设置ViewPager。
     *
     * @param context          上下文。
     * @param fragmentManager  Fragment管理类。
     * @param visibleMainCells 主页Banner页面的视图容器。
     */
    public void setupBanner(Context context,
                            FragmentManager fragmentManager,
                            ViewPager visibleMainCells,
                            int pageMarginSize,
                            final BannarResultModel bannarResultModel) {
        if (PatchProxy.isSupport(new Object[]{context, fragmentManager, visibleMainCells, pageMarginSize, bannarResultModel}, this, changeQuickRedirect, false, 20369, new Class[]{Context.class, FragmentManager.class, ViewPager.class, int.class, BannarResultModel.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, fragmentManager, visibleMainCells, pageMarginSize, bannarResultModel}, this, changeQuickRedirect, false, 20369, new Class[]{Context.class, FragmentManager.class, ViewPager.class, int.class, BannarResultModel.class}, void.class);
            return;
        }

        // The scroller is swapped before setAdapter so every later animated move uses it, and the
        // listener is added before the timer starts so drags are tracked from the first tick.
        final List<Fragment> fragments = createFragments(bannarResultModel);

        /** 设置ViewPager当前页边距，用来显示前后页 */
        visibleMainCells.setPadding(pageMarginSize, 0, pageMarginSize, 0);
        // Equal side padding with clipToPadding off leaves a strip of each neighboring page
        // visible, and the matching page margin keeps a gap between pages.
        visibleMainCells.setClipToPadding(false);
        /** 设置ViewPager两页之间的间距 */
        visibleMainCells.setPageMargin(pageMarginSize);

        final BannerFragmentPagerAdapter bannerFragmentPagerAdapter = new BannerFragmentPagerAdapter(fragmentManager, fragments);

        applyFixedSpeedScroller(context, visibleMainCells);
        visibleMainCells.setAdapter(bannerFragmentPagerAdapter);
        //设置到第二页
        visibleMainCells.setCurrentItem(1);
        // For [C, A, B, C, A] resting on index 4, a limit of three keeps indexes 1 to 4 created,
        // so the jump back to 1 lands on an existing page.
        visibleMainCells.setOffscreenPageLimit(3);
        visibleMainCells.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (PatchProxy.isSupport(new Object[]{new Integer(position), new Float(positionOffset), new Integer(positionOffsetPixels)}, this, changeQuickRedirect, false, 20374, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Integer(position), new Float(positionOffset), new Integer(positionOffsetPixels)}, this, changeQuickRedirect, false, 20374, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                List<Fragment> pagerFragments = ((BannerFragmentPagerAdapter) visibleMainCells.getAdapter()).getFragments();
                // Zero pixels of offset means the pager rests on a page, so every attached
                // fragment resets its center view to 0.
                if (positionOffsetPixels == 0) {
                    for (Fragment f : pagerFragments) {
                        if (f.isAdded())
                            ((BannerFragment) f).scrollCenterView(0);
                    }
                } else {
                    // position equals the current item while moving toward the next page; the
                    // center view then moves by twice the pixel offset.
                    if (position == visibleMainCells.getCurrentItem()) {
                        ((BannerFragment) pagerFragments.get(visibleMainCells.getCurrentItem())).scrollCenterView(positionOffsetPixels * 2);
                    } else {
                        // Otherwise the scroll is toward an earlier page; screen width minus
                        // margin serves as one page stride, so offset is the distance still left
                        // to the current page. Example: width 1080, margin 60, 900 px gives 120,
                        // passed as -240.
                        int offset = CommonUtils.getScreenWidth(context) - pageMarginSize - positionOffsetPixels;
                        ((BannerFragment) pagerFragments.get(visibleMainCells.getCurrentItem())).scrollCenterView(-offset * 2);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (PatchProxy.isSupport(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 20375, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 20375, new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                List<Fragment> pagerFragments = ((BannerFragmentPagerAdapter) visibleMainCells.getAdapter()).getFragments();
                // State 0 is idle, so the jump waits until movement stops. With five pages,
                // settling on index 4 (copy of A) jumps to 1, and settling on 0 (copy of C) jumps
                // to 5 - 2 = 3, the real C.
                if (state == 0) {
                    int position = visibleMainCells.getCurrentItem();
                    //如果已经到达最后一页
                    if (position == pagerFragments.size() - 1) {
                        //瞬时跳转第一页
                        visibleMainCells.setCurrentItem(1, false);
                    }
                    //如果已经到达第一页
                    else if (position == 0) {
                        //瞬时跳转最后一页
                        visibleMainCells.setCurrentItem(visibleMainCells.getAdapter().getCount() - 2, false);
                    }
                } else if (state == 1) {
                    // State 1 is dragging; setting the flag makes the next timer tick skip its
                    // advance.
                    userDragging = true;
                }
            }
        });

        // A list of zero or one page does not scroll by itself.
        if (fragments.size() > 1) {
            startAutoScroll(visibleMainCells);
        }
    }

    /**
     * Pages through the prebuilt fragments by index and keeps the caller's list reference, so
     * getFragments returns the same list the listener indexes into.
     */
    static class BannerFragmentPagerAdapter extends FragmentPagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public List<Fragment> getFragments() {
            return fragments;
        }

        private List<Fragment> fragments; // 每个Fragment对应一个Page

        public BannerFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 20378, new Class[]{Integer.TYPE}, Fragment.class)) {
                return (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 20378, new Class[]{Integer.TYPE}, Fragment.class);
            }
            return fragments.get(position);// 显示第position页
        }

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20379, null, Integer.TYPE)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20379, null, Integer.TYPE);
            }
            return fragments.size();// 返回页数
        }
    }
}
