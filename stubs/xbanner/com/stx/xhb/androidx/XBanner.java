// Stand-in for XBanner androidx 1.x (not served by any registry): a ViewPager of one ImageView per
// entry, each filled by the caller's loader, turning every few seconds unless auto play is off.
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends RelativeLayout {
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    private static final long AUTO_PLAY_INTERVAL = 5000;
    private final ViewPager viewPager;
    private List<? extends BaseBannerInfo> models = new ArrayList<>();
    private XBannerAdapter adapter;
    private boolean autoPlayAble = true;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (autoPlayAble && models.size() > 1) {
                // With three entries, page 2 turns to (2 + 1) % 3 = 0, which scrolls back past all
                // pages to the first; the library's looping banner keeps moving forward instead.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % models.size(), true);
                postDelayed(this, AUTO_PLAY_INTERVAL);
            }
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBannerData(@NonNull List<? extends BaseBannerInfo> models) {
        this.models = models;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return XBanner.this.models.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                if (adapter != null) {
                    adapter.loadBanner(XBanner.this, XBanner.this.models.get(position), imageView, position);
                }
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        restartAutoPlay();
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
        restartAutoPlay();
    }

    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
        PagerAdapter pagerAdapter = viewPager.getAdapter();
        if (pagerAdapter != null) {
            // pages made before the loader was given are made again with it
            viewPager.setAdapter(pagerAdapter);
        }
    }

    private void restartAutoPlay() {
        removeCallbacks(turnTask);
        if (autoPlayAble) {
            postDelayed(turnTask, AUTO_PLAY_INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }
}
