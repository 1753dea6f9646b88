// Stand-in for MZBannerView 2.0.x (not served by any registry): a ViewPager of the pages that the
// holders make, dots for the shown page, and a timer that slides to the next page.
package com.zhouwei.mzbanner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, whose pager loops through the pages endlessly, this stub's adapter holds
 * exactly one page per item. After the last page, the timer jumps back to the first page without
 * sliding.
 */
public class MZBannerView<T> extends RelativeLayout {
    private final ViewPager viewPager;
    private final LinearLayout indicatorLayout;
    private List<T> datas = new ArrayList<>();
    private int delayedTime = 3000;
    private int duration = 800;
    private boolean running;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (!running || datas.size() < 2) {
                return;
            }
            slideToNext();
            postDelayed(this, delayedTime);
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        indicatorParams.addRule(ALIGN_PARENT_BOTTOM);
        indicatorParams.addRule(CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = 10;
        addView(indicatorLayout, indicatorParams);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    public void setPages(List<T> datas, final MZHolderCreator creator) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return MZBannerView.this.datas.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                MZViewHolder<T> holder = creator.createViewHolder();
                View view = holder.createView(container.getContext());
                holder.onBind(container.getContext(), position, MZBannerView.this.datas.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        indicatorLayout.removeAllViews();
        for (int i = 0; i < this.datas.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(12, 12);
            params.setMargins(6, 0, 6, 0);
            indicatorLayout.addView(dot, params);
        }
        updateIndicator(0);
    }

    public void start() {
        pause();
        running = true;
        postDelayed(turnTask, delayedTime);
    }

    public void pause() {
        running = false;
        removeCallbacks(turnTask);
    }

    public void setDelayedTime(int delayedTime) {
        this.delayedTime = delayedTime;
    }

    /** How long, in ms, a page takes to slide in. */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setIndicatorVisible(boolean visible) {
        indicatorLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    private void slideToNext() {
        int next = viewPager.getCurrentItem() + 1;
        if (next >= datas.size()) {
            viewPager.setCurrentItem(0, false);
            return;
        }
        final int width = viewPager.getWidth();
        if (width == 0 || !viewPager.beginFakeDrag()) {
            viewPager.setCurrentItem(next, false);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(0, width);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private int dragged;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                if (viewPager.isFakeDragging()) {
                    viewPager.fakeDragBy(dragged - value);
                }
                dragged = value;
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (viewPager.isFakeDragging()) {
                    viewPager.endFakeDrag();
                }
            }
        });
        animator.start();
    }

    private void updateIndicator(int position) {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : Color.argb(128, 255, 255, 255));
            indicatorLayout.getChildAt(i).setBackground(dot);
        }
    }
}
