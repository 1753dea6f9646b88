/*
 * Combines a tree catalogue list, a calendar body and a background highlight list in one
 * FrameLayout and keeps their vertical scrolling in step. bindData must run first: it passes the
 * catalogue data to all three views, creates the background adapter and layout manager, and
 * installs listeners so that a scroll in the catalogue or the body is replayed on the other two.
 * When the catalogue reports a position change, all three jump to the same row and offset. Their
 * shared top margin is then animated between 0 and 40 dp, and the group listener hears whether a
 * row was expanded.
 */
package com.valsario.jianyitong.view.catalogue.group;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.CatalogueBean;
import com.valsario.jianyitong.view.catalogue.bottom.CalendarBean;
import com.valsario.jianyitong.view.catalogue.bottom.CatalogueBodyView;
import com.valsario.jianyitong.view.catalogue.bottom.OnBodyScrollListener;
import com.valsario.jianyitong.view.catalogue.top.CatalogueAdapter;
import com.valsario.jianyitong.view.catalogue.top.CatalogueView;
import com.valsario.jianyitong.view.catalogue.top.ScreenUtils;

import java.util.List;

public class CatalogueGroupView extends FrameLayout {
    private CatalogueView catalogueView;
    private CatalogueBodyView bodyView;
    private NoEventRecyclerView recyclerView;
    private SelectBgAdapter adapter;
    private LinearLayoutManager layoutManager;
    private Context context;
    private OnGroupSelectListener listener;

    public CatalogueGroupView(@NonNull Context context) {
        this(context, null);
    }

    public interface OnGroupSelectListener {
        void onSelected(boolean isDetail);
    }

    public CatalogueGroupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CatalogueGroupView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        View rootView = View.inflate(context, R.layout.view_catalogue_group, null);
        // The rest of the class assumes these three views exist in the layout and that their
        // parents use FrameLayout.LayoutParams, since animateOffset casts to that type.
        catalogueView = rootView.findViewById(R.id.catalogueView);
        bodyView = rootView.findViewById(R.id.catalogueBodyView);
        recyclerView = rootView.findViewById(R.id.selectBgRecyclerView);
        addView(rootView);
    }

    /**
     * 功能：入口参数初始化
     *
     * @param list：树状目录列表
     * @param calendarList：日历数据列表
     */
    public void bindData(final boolean isShowToday, final List<CatalogueBean> list, final List<CalendarBean> calendarList) {
        // The same list backs the catalogue, the background adapter and the body, so an expand
        // change in the catalogue must be followed by refreshing the other two, as the listener
        // below does.
        catalogueView.setData(list);
        // Creates adapter and layoutManager, which the listeners and refresh depend on; both stay
        // null until bindData runs.
        setupRecyclerView(list);
        catalogueView.setAdapterListener(new CatalogueAdapter.OnExpandListener() {
            @Override
            public void onExpandChanged() {
                bodyView.notifyBodyChanged();
                adapter.notifyDataSetChanged();
            }
        });
        catalogueView.setScrollListener(new OnBodyScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Offsets are forwarded only while the source list is actually scrolling. The
                // mirrored views are moved with scrollBy, and the check keeps their callbacks from
                // passing the same offset back.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    bodyView.scrollBodyBy(dy);
                    CatalogueGroupView.this.recyclerView.scrollBy(0, dy);
                }
            }
        });
        catalogueView.setPositionListener(new CatalogueView.PositionListener() {
            @Override
            public void onPositionChanged(boolean isExpand, int position, int offset) {
                // The body, then the background, jump to the catalogue's position and pixel offset
                // so that all three lists show the same rows.
                bodyView.notifyBodyChanged();
                bodyView.scrollBodyToPosition(position, offset);
                adapter.notifyDataSetChanged();
                layoutManager.scrollToPositionWithOffset(position, offset);
                //调整位置
                int adjustHeight;
                adjustHeight = ScreenUtils.dpToPx(context, 40.0F);
                // Expanding shrinks the top margin from 40 dp to 0; collapsing grows it from 0 to
                // 40 dp.
                if (isExpand) {
                    animateOffset(adjustHeight, 0);
                } else {
                    animateOffset(0, adjustHeight);
                }
                if (listener != null) {
                    listener.onSelected(isExpand);
                }
            }
        });
        bodyView.setData(isShowToday, calendarList, list);
        bodyView.setScrollListener(new OnBodyScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Mirror of the catalogue listener: body scrolls drive the catalogue and the
                // background by the same dy.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    catalogueView.scrollListBy(dy);
                    CatalogueGroupView.this.recyclerView.scrollBy(0, dy);
                }
            }
        });
    }

    /**
     * 功能：初始化（背景）
     */
    private void setupRecyclerView(List<CatalogueBean> list) {
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SelectBgAdapter(context, list);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 功能：刷新view
     */
    public void refresh() {
        // Needs bindData first, because adapter is only created there.
        catalogueView.refreshItems();
        bodyView.notifyBodyChanged();
        adapter.notifyDataSetChanged();
    }

    /**
     * 功能：滚动到指定的位置
     */
    public void scrollToPosition(int position) {
        // Only the catalogue list is scrolled here; the other views follow only through the scroll
        // listener installed in bindData.
        catalogueView.getmRecyclerView().smoothScrollToPosition(position);
    }

    /**
     * 功能：获取必要的view
     */
    public CatalogueBodyView getCatalogueBodyView() {
        return bodyView;
    }

    public List<CatalogueBean> getCatalogueData() {
        return catalogueView.getData();
    }
    public CatalogueView getCatalogueView() {
        return catalogueView;
    }

    public void setListener(OnGroupSelectListener listener) {
        this.listener = listener;
    }

    private void animateOffset(final int start, final int end) {
        // The duration in milliseconds equals the margin change in pixels, so a 120 px change
        // lasts 120 ms.
        int time = Math.abs(end - start);
        ValueAnimator animator = new ValueAnimator();
        animator.setDuration(time);
        animator.setIntValues(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                HorizontalScrollView scrollView = bodyView.getScrollView();
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bodyView.getScrollView().getLayoutParams();
                FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) catalogueView.getLayoutParams();
                FrameLayout.LayoutParams params3 = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
                // Giving all three views the same top margin shifts them together so their rows
                // stay aligned. Setting layout params on every frame triggers a new layout pass.
                params.setMargins(0, value, 0, 0);
                params2.setMargins(0, value, 0, 0);
                params3.setMargins(0, value, 0, 0);

                scrollView.setLayoutParams(params);
                catalogueView.setLayoutParams(params2);
                recyclerView.setLayoutParams(params3);
            }
        });
        animator.start();
    }
}
