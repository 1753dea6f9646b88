/*
 * Wraps an inflated layout that holds a horizontal date header list and a vertical content list
 * inside a horizontal scroll view, and keeps the header and the scroll view horizontally in step.
 * Both directions convert between pixels and (position, offset) pairs using one fixed item width.
 * Each direction reports the first visible date to the OnDateSelectListener, and vertical scrolls
 * of the content list go to the OnBodyScrollListener. setData must run before any scroll or
 * position method, because it creates the layout managers and adapters and attaches the listeners.
 */
package com.valsario.jianyitong.view.catalogue.bottom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.CatalogueBean;
import com.valsario.jianyitong.view.catalogue.top.ScreenUtils;

import java.util.List;

public class CatalogueBodyView extends FrameLayout {

    /**
     * Called from both the header's scroll listener and the scroll view's listener, so it fires
     * whichever side moved.
     */
    public interface OnDateSelectListener {

        /**
         * 选中的日期和偏移量
         *
         * @param item     第一个可见的日期
         * @param position 第一个可见的位置
         * @param offset   第一个Item的偏移量
         */
        void onDateSelected(CalendarBean item, int position, int offset);
    }

    private Context context;
    //y轴滚动的监听 
    private OnBodyScrollListener scrollListener;
    //是否展示今天的选项卡
    private boolean showToday = true;
    private MyHorizontalScrollView scrollView;
    //日期选择的监听 
    private OnDateSelectListener selectListener;
    /**
     * Pixel width of one date column, set once in initViews; every pixel-to-position conversion
     * and the content width depend on it.
     */
    private int itemWidth;
    private RecyclerView headRecyclerView, bodyRecyclerView;
    private CaledarHeadAdapter headAdapter;
    private CaledarBodyAdapter bodyAdapter;
    private List<CalendarBean> dates;
    private LinearLayoutManager headLayoutManager, bodyLayoutManager;
    private List<CatalogueBean> bodyData;
    private boolean headScrollListenerAdded, bodyScrollListenerAdded;

    public CatalogueBodyView(@NonNull Context context) {
        this(context, null);
    }

    public CatalogueBodyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CatalogueBodyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        //初始化控件 
        initViews();
    }

    /**
     * 初始化控件 
     */
    private void initViews() {
        /**
         * 一个Item 40dp
         */
        itemWidth = ScreenUtils.dpToPx(context, 40.0F);
        View bodyView = View.inflate(context, R.layout.view_catelogue_body, null);
        headRecyclerView = bodyView.findViewById(R.id.mRecyclerViewHead);
        bodyRecyclerView = bodyView.findViewById(R.id.mRecyclerViewBody);
        scrollView = bodyView.findViewById(R.id.myScrollView);
        // Only the inflated layout is added here; the adapters, layout managers and listeners stay
        // unset until setData.
        addView(bodyView);
    }

    /**
     * setup bodyRecyclerView's adapter
     */
    private void setupBodyAdapter() {
        bodyLayoutManager = new LinearLayoutManager(context);
        // The width passed in is the header item count times itemWidth, so the content is exactly
        // as wide as the date header; headAdapter must already exist, which is why setData sets up
        // the header first.
        bodyAdapter = new CaledarBodyAdapter(context, headAdapter.getItemCount() * itemWidth, bodyData);
        bodyRecyclerView.setLayoutManager(bodyLayoutManager);
        bodyRecyclerView.setAdapter(bodyAdapter);
    }

    /**
     * setup headRecyclerView's adapter
     */
    private void setupHeadAdapter() {
        headLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        headAdapter = new CaledarHeadAdapter(context, itemWidth, showToday, dates);
        headRecyclerView.setLayoutManager(headLayoutManager);
        headRecyclerView.setAdapter(headAdapter);
        // The header keeps its listener across calls, so it is added only on the first one.
        if (headScrollListenerAdded) {
            return;
        }
        headScrollListenerAdded = true;
        //滚动监听 
        headRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The first visible child's left edge is zero or negative, so subtracting it adds
                // the hidden part of that item. Example: itemWidth 120, first visible position 5,
                // left edge -30 gives scrollTo(630).
                super.onScrolled(recyclerView, dx, dy);
                //第一个可见
                int firstVisiblePosition = headLayoutManager.findFirstVisibleItemPosition();
                //第一个Item偏移了多少距离  负数 
                int firstItemLeft = recyclerView.getChildAt(0).getLeft();
                //scrollView 先滚动到 firstVisiblePosition*itemWidth   再 -偏移距离 就是 滚动的距离 
                scrollView.scrollTo(firstVisiblePosition * itemWidth - firstItemLeft, 0);
                // Here the offset passed on is the negative left edge, matching the scroll view's
                // listener, which passes the negated remainder.
                if (selectListener != null) {
                    //选中的日期和偏移量
                    selectListener.onDateSelected(headAdapter.getItem(firstVisiblePosition), firstVisiblePosition, firstItemLeft);
                }
            }
        });
    }

    /**
     * y轴滚动的监听 
     *
     * @param scrollListener y轴滚动的监听
     */
    public void setScrollListener(OnBodyScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * 获取一个item的宽度 
     *
     * @return item的宽度
     */
    public int getItemWith() {
        return itemWidth;
    }


    public MyHorizontalScrollView getScrollView() {
        return scrollView;
    }

    public void setSelectListener(OnDateSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * 切换头部的展示模式 
     *
     * @param showToday 是否展示今天
     */
    public void setCurrentMode(boolean showToday) {
        // Before setData there is no adapter, so only the stored mode changes; isCurrentMode
        // returns the value last given here or to setData.
        this.showToday = showToday;
        if (headAdapter != null) {
            headAdapter.setInvisible(showToday);
        }
    }

    public boolean isCurrentMode() {
        return showToday;
    }

    /**
     * 更新数据 
     */
    public void notifyBodyChanged() {
        if (bodyAdapter != null) bodyAdapter.notifyDataSetChanged();
    }

    /**
     * 纵向滚动内容列表 
     *
     * @param scrollY 滚动的距离
     */
    public void scrollBodyBy(int scrollY) {
        bodyRecyclerView.scrollBy(0, scrollY);
    }

    /**
     * 滚动到指定的位置  包含偏移量
     *
     * @param position 位置
     * @param offset   偏移量
     */
    public void scrollBodyToPosition(int position, int offset) {
        // bodyLayoutManager is created only by setData, so this needs setData to have run.
        bodyLayoutManager.scrollToPositionWithOffset(position, offset);
    }


    /**
     * 头部滚动到今天或本月附近
     */
    public void scrollHeadToToday() {
        if (headAdapter != null) {
            List<CalendarBean> dates = headAdapter.getData();
            int todayIndex = showToday ? DateUtils.findTodayIndex(dates) : DateUtils.findCurrentMonthIndex(dates);
            // Aims ten items before the found index so the target does not sit at the left edge.
            // Example: index 25 scrolls to 15, while index 8 gives -2 and index 10 gives 0;
            // neither is above zero, so the header scrolls to the start.
            int targetIndex = todayIndex - 10;
            if (targetIndex > 0) {
                headLayoutManager.scrollToPositionWithOffset(targetIndex, 0);
            } else {
                headLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        }
    }

    /**
     * 滚动头部的指定位置  加偏移量
     *
     * @param position 位置
     * @param offset   偏移量
     */
    public void scrollHeadToPosition(int position, int offset) {
        // headLayoutManager is created only by setData, so this needs setData to have run.
        headLayoutManager.scrollToPositionWithOffset(position, offset);
    }

    /**
     * 设置数据 
     *
     * @param showToday   是否展示 今天的选项卡 
     * @param dates       时间列表数据
     * @param contentData 内容列表数据
     */
    public void setData(boolean showToday, List<CalendarBean> dates, List<CatalogueBean> contentData) {
        this.showToday = showToday;
        this.dates = dates;
        this.bodyData = contentData;
        // Order matters: the body adapter reads headAdapter's item count, and both listeners use
        // the layout managers created in these two steps.
        setupHeadAdapter();
        setupBodyAdapter();
        bindScrollViewListener();
        // The content list keeps its listener across calls, so it is added only on the first one.
        if (!bodyScrollListenerAdded) {
            bindBodyScrollListener();
            bodyScrollListenerAdded = true;
        }
    }

    /**
     * y轴滚动的listener 
     */
    private void bindBodyScrollListener() {
        bodyRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only the content list's scrolls reach scrollListener; the header's scrolls are
                // handled by its own listener.
                if (scrollListener != null) {
                    scrollListener.onScrolled(recyclerView, dx, dy);
                }
            }
        });
    }

    /**
     * scrollview 的滚动监听 
     */
    private void bindScrollViewListener() {
        //scrollview滚动监听 
        scrollView.setOnScrollListener(new MyHorizontalScrollView.OnScrollListener() {
            @Override
            public void onScrolled(int l, int t, int oldl, int oldt) {
                // Negative scroll values are clamped to zero so that the division and the
                // remainder below stay non-negative.
                int scrollX = l < 0 ? 0 : l;
                //第一个可见
                int firstVisiblePosition = scrollX / itemWidth;
                //第一个Item偏移了多少距离
                int firstItemLeft = scrollX % itemWidth;
                // Inverse of the header listener's conversion: scrollX 630 with itemWidth 120
                // gives position 5 and remainder 30, so the header is placed at position 5 shifted
                // left by 30.
                headLayoutManager.scrollToPositionWithOffset(firstVisiblePosition, -firstItemLeft);
                if (selectListener != null) {
                    //选中的日期和偏移量
                    selectListener.onDateSelected(headAdapter.getItem(firstVisiblePosition), firstVisiblePosition, -firstItemLeft);
                }
            }
        });
    }

}
