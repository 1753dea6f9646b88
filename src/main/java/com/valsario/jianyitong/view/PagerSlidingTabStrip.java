/*
 * Row of tabs for a ViewPager, one per page title of its adapter, with a line under the selected
 * tab. A tap selects the page; swiping the pager moves the selection. notifyDataSetChanged
 * rebuilds the tabs after the titles change.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * The scroll view's only child. Child i is the tab for page i, an index match that onDraw and
     * updateTabStyles rely on.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    /**
     * Index of the tab that is coloured and underlined. It follows the pager, not the taps
     * directly.
     */
    private int currentPosition;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the container to the scroll view's width, so the weighted tabs share the
        // visible width instead of collapsing.
        setFillViewport(true);
        // ViewGroups skip onDraw by default. Without this the indicator line would never be
        // painted.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(Color.parseColor("#3A7CFF"));
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // A tap only calls setCurrentItem. The restyle and redraw happen here, when the pager
        // reports the new page.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                updateTabStyles();
                invalidate();
            }
        });
        // Builds the tabs from the adapter that is already attached to the pager.
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        // Clears first, so calling this again rebuilds the row rather than appending duplicate
        // tabs. With no pager or adapter the strip stays empty.
        tabsContainer.removeAllViews();
        if (pager == null || pager.getAdapter() == null) {
            return;
        }
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // A final copy of the loop index, so each click listener keeps its own page number.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 splits the container equally among the tabs.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Resyncs with the pager's current page, since the old selection may point past the new
        // tab count.
        currentPosition = pager.getCurrentItem();
        updateTabStyles();
        invalidate();
    }

    /**
     * The selected tab takes the indicator's colour, and all other tabs are gray.
     */
    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == currentPosition
                    ? indicatorPaint.getColor() : Color.parseColor("#666666"));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt returns null for an index with no tab, as with an empty adapter, so nothing
        // is drawn then.
        View tab = tabsContainer.getChildAt(currentPosition);
        if (tab == null) {
            return;
        }
        // A 2 dp line at the bottom edge, spanning the selected tab's left to right.
        float lineHeight = 2 * getResources().getDisplayMetrics().density;
        canvas.drawRect(tab.getLeft(), getHeight() - lineHeight, tab.getRight(), getHeight(), indicatorPaint);
    }
}
