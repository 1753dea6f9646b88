/*
 * Pages a ViewPager through a fixed list of page views that the caller supplies. instantiateItem
 * adds the stored view itself and destroyItem removes it, so isViewFromObject is an identity
 * check. Taps on a page report its position to the listener, but styling changes only when
 * selectPage is called, which redraws every page's background, label color and examine marker.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.SelectionCallback;

import java.util.List;

public class GalleryAdapter extends PagerAdapter{
    private Context context;
    private List<View> pages;
    private int selectedIndex = 0;

    private SelectionCallback listener;
    private boolean clickable = true;
    /**
     * Mode 3 keeps the examine marker hidden even on the selected page.
     */
    private int mode;

    public GalleryAdapter(Context context, List<View> pages, int mode){
        this.context = context;
        this.pages = pages;
        this.mode = mode;

    }

    public void setListener(SelectionCallback listener){
        this.listener = listener;
    }

    public void setClickable(boolean clickable){
        this.clickable = clickable;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void selectPage(int position){
        selectedIndex = position;

        // Every page must contain linearLayout, examine and region views. With four pages and
        // position 1, page 1 gets icon_gallery_1 and white text, pages 0 and 2 get icon_gallery_2,
        // and page 3 gets icon_gallery_3.
        for (int i = 0 ; i < pages.size() ; i++) {
            LinearLayout layout = pages.get(i).findViewById(R.id.linearLayout);
            TextView examine = pages.get(i).findViewById(R.id.examine);
            TextView region = pages.get(i).findViewById(R.id.region);

            if(selectedIndex == i){
                layout.setBackgroundResource(R.drawable.icon_gallery_1);
                if(mode==3){
                    examine.setVisibility(View.INVISIBLE);
                }else{
                    examine.setVisibility(View.VISIBLE);
                }
                region.setTextColor(context.getResources().getColor(R.color.white));
            }else{
                examine.setVisibility(View.INVISIBLE);
                region.setTextColor(context.getResources().getColor(R.color.gray_122));
                if(i%2 == 0){
                    layout.setBackgroundResource(R.drawable.icon_gallery_2);
                }else{
                    layout.setBackgroundResource(R.drawable.icon_gallery_3);
                }
            }
        }
    }
    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        LinearLayout rootLayout = pages.get(position).findViewById(R.id.rootLayout);
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is dropped while clickable is false; otherwise the listener must already
                // be set, because it is called without a null check.
                if(clickable){
                    listener.onSelected(position);
                }
            }
        });
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
