/*
 * Pairs a pager view with its presenter. The view exposes a ViewPager, indicator, flipper, content
 * view, four tab texts and a list, and can switch pages, toggle interaction, refresh and hide the
 * empty state. The presenter handles indicator and page changes, auto-play, opening details and
 * stopping.
 */
package com.valsario.jianyitong.contract;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valsario.jianyitong.view.MyLinearIndicatorView;

public class ViewPagerContract {

    public interface ViewPagerView{
        ViewPager getViewPager();
        void setCurrentItem(int item);
        void setInteractive(boolean isInteractive);
        MyLinearIndicatorView getIndicatorView();
        ViewFlipper getViewFlipper();
        View getContentView();
        /**
         * Four tab getters are fixed here, so the layout offers exactly four tab texts.
         */
        TextView getFirstTabText();
        TextView getSecondTabText();
        TextView getThirdTabText();
        TextView getFourthTabText();
        void refresh();
        void hideEmpty();
        RecyclerView getRecyclerView();
    }

    public interface ViewPagerPresenter {
        /**
         * Indicator changes arrive with a position; setScrollRange takes the bottom sheet's top.
         */
        void onIndicatorChanged(int position);
        void setScrollRange(int top);
        void onAutoPlay();
        void openDetail(Context mContext,int id,String value);
        void onStop();
    }
}
