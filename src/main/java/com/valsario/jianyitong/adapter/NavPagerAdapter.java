/*
 * Serves a fixed set of four full-screen background images as pages of a ViewPager. The
 * constructor builds one center-cropped ImageView per drawable up front. instantiateItem attaches
 * the prebuilt view for a position and returns it as the page key, and destroyItem detaches it
 * again. isViewFromObject matches by identity because the key is the view itself.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.valsario.jianyitong.R;

import java.util.ArrayList;
import java.util.List;

public class NavPagerAdapter extends PagerAdapter {
    private int[] navImageIds = {
            R.drawable.ic_bg_nv_1,
            R.drawable.ic_bg_nv_2,
            R.drawable.ic_bg_nv_3,
            R.drawable.ic_bg_nv_4
    };

    private List<ImageView> pageViews = new ArrayList<>();

    private Context context;

    public NavPagerAdapter(Context context) {
        this.context = context;
        // Views are built once and kept for the adapter's lifetime, so a detached page is
        // reattached rather than rebuilt.
        for (int i = 0; i < navImageIds.length; i ++) {
            pageViews.add(createPageView(i));
        }
    }

    private ImageView createPageView(int i) {
        ImageView pageView = new ImageView(context);
        pageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        pageView.setImageDrawable(context.getResources().getDrawable(navImageIds[i]));
        return pageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pageViews.get(position));
    }

    @Override
    public int getCount() {
        // The count follows the drawable array, whose length equals the size of pageViews, so
        // every position has a view.
        return navImageIds.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pageViews.get(position));
        return pageViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
