/*
 * Shows a table-of-contents list whose width the user sets by dragging a handle icon sideways, and
 * whose height switches between two fixed values depending on that width. Touches pass through
 * dispatchTouchEvent into a GestureDetector, which changes dragOffset while the finger stays near
 * the icon. On release, settleDragView either animates the width to its minimum or maximum or
 * leaves it where it is. The final width then decides, through updateExpandState, the first item's
 * expand flag, the view height and a one-time position report. That report is sent from a
 * global-layout callback only after the new height has been laid out. setData must run before list
 * operations, because it creates the adapter and layout manager.
 */
package com.valsario.jianyitong.view.catalogue.top;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.click.OnItemChildClickListener;
import com.valsario.jianyitong.model.CatalogueBean;
import com.valsario.jianyitong.view.catalogue.bottom.OnBodyScrollListener;

import java.util.List;

/**
 * 目录View，拖拽改变宽度，并据此切换折叠展开状态
 */

public class CatalogueView extends RelativeLayout {

    /**
     * Read by every PatchProxy.isSupport guard below. When a guard reports support, the method
     * body is skipped and the call goes through PatchProxy.accessDispatch instead, returning that
     * result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;
    private ImageView dragImageView; //拖拽图标
    private RecyclerView recyclerView;  //目录列表
    private LinearLayoutManager layoutManager;
    private List<CatalogueBean> data;

    private float downX, downY; //手指点下的坐标
    /**
     * Used directly as this view's measured width and as the width its single child is laid out
     * at, so changing it and calling requestLayout resizes the whole view.
     */
    private int dragOffset; //拖拽偏移量，即视图宽度
    private int screenWidth;

    //宽度
    private int minOffset;  //最小偏移量
    /**
     * Set to the full real screen width. Reaching this width is what updateExpandState treats as
     * the trigger to clear the first item's expand flag.
     */
    private int maxOffset;  //偏移最大偏移量
    //高度
    private int viewHeight;
    private int collapsedHeight;
    /**
     * Both heights derive from the real screen height, so expandedHeight is always 40dp taller
     * than collapsedHeight.
     */
    private int expandedHeight;

    private GestureDetector gestureDetector;
    /**
     * True from the start of animateDragTo until its last frame; while set, drag gestures on the
     * icon are swallowed without changing dragOffset.
     */
    private boolean isAnimating;
    private CatalogueAdapter.OnExpandListener adapterListener;
    private OnItemChildClickListener itemClickListener;
    private OnBodyScrollListener scrollListener;
    /**
     * Passed unchanged to PositionListener; true when the width reached maxOffset, even though
     * setExpanded(true) is called in that same branch.
     */
    private boolean isCollapsed; //是否折叠状态

    private PositionListener positionListener;
    /**
     * Set only in updateExpandState when a listener exists, and cleared after every global layout,
     * so at most one report follows each state switch.
     */
    private boolean needsReport; //是否需要上报，如果expanded状态切换了，才上报
    private CatalogueAdapter adapter;
    private boolean scrollListenerAdded;

    /**
     * Each call adds one more listener to the RecyclerView; every added listener forwards vertical
     * and horizontal scroll deltas to whatever scrollListener is current at scroll time.
     */
    private void setupScrollListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 21320, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 21320, null, Void.TYPE);
            return;
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 21338, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 21338, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 21339, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 21339, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                if (scrollListener != null) {
                    scrollListener.onScrolled(recyclerView, dx, dy);
                }
            }
        });
    }

    public CatalogueView(Context context) {
        this(context, null);
    }

    public CatalogueView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors funnel here, and context is stored before init because every size
     * computation and the layout inflation read it.
     */
    public CatalogueView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Receives the state flag plus the adapter position of the first visible row and that row's
     * top edge in pixels, so a caller can restore the same scroll point in another list.
     */
    public interface PositionListener {
        void onPositionChanged(boolean isCollapsed, int firstPosition, int offset);
    }

    /**
     * 设置展开状态，切换视图高度
     *
     * @param expanded 是否展开
     */
    public void setExpanded(boolean expanded) {
        if (PatchProxy.isSupport(new Object[]{expanded}, this, changeQuickRedirect, false, 21316, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{expanded}, this, changeQuickRedirect, false, 21316, new Class[]{boolean.class}, Void.TYPE);
            return;
        }

        // Only the height changes here; width stays controlled by dragOffset.
        if (expanded) {
            viewHeight = expandedHeight;
        } else {
            viewHeight = collapsedHeight;
        }
        // requestLayout re-runs onMeasure with the new viewHeight, and resizeRecyclerView makes
        // the inner list match that height too.
        requestLayout();
        resizeRecyclerView();
    }

    /**
     * 初始化宽高
     */
    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 21315, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 21315, null, Void.TYPE);
            return;
        }

        // Starting width is 300dp, clamped later between 40dp and the screen width only once
        // dragging begins.
        dragOffset = ScreenUtils.dpToPx(context, 300);
        screenWidth = ScreenUtils.getRealScreenWidth(context);
        minOffset = ScreenUtils.dpToPx(context, 40);
        maxOffset = ScreenUtils.getRealScreenWidth(context);
        // On a 2000 px tall screen at density 3, collapsed is 2000 - 255 = 1745 px and expanded is
        // 2000 - 135 = 1865 px.
        collapsedHeight = ScreenUtils.getRealScreenHeight(context) - ScreenUtils.dpToPx(context, 85);
        expandedHeight = ScreenUtils.getRealScreenHeight(context) - ScreenUtils.dpToPx(context, 45);
        // All sizes must be set before initViews, because resizeRecyclerView reads screenWidth and
        // viewHeight while the views are built.
        viewHeight = collapsedHeight;
        initViews();
    }

    /**
     * 初始化View
     */
    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 21317, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 21317, null, Void.TYPE);
            return;
        }

        // Inflated without a parent and added below with addView, so it becomes child 0, the only
        // child onMeasure and onLayout handle.
        View rootView = View.inflate(context, R.layout.view_catelogue, null);
        dragImageView = rootView.findViewById(R.id.dragImgView);
        recyclerView = rootView.findViewById(R.id.mRecyclerView);
        // Works before addView because the list's layout params come from its parent inside the
        // inflated layout, not from this view.
        resizeRecyclerView();
        initGestureDetector();
        addView(rootView);
        //监听布局完成
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Runs after every layout pass of the tree, including ones caused by scrolling or
            // dragging; the flag keeps the report to the pass that follows a height switch.
            @Override
            public void onGlobalLayout() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 21335, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 21335, null, Void.TYPE);
                    return;
                }
                if (needsReport) {
                    // 只在需要时上报
                    reportPosition();
                }
                // Cleared even when no report was due, so a stale flag cannot leak into a later
                // pass.
                needsReport = false;
            }
        });
    }

    public List<CatalogueBean> getData() {
        return data;
    }

    /**
     * 设置数据源
     * @param data 数据列表
     */
    public void setData(List<CatalogueBean> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 21329, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 21329, new Class[]{List.class}, Void.TYPE);
            return;
        }

        // Stored by reference; refreshItems later reads its size, so it must not be null once set.
        this.data = data;
        setupAdapter();
        // Must follow setupAdapter only in the sense that both need recyclerView; the scroll
        // listener is added only on the first call.
        if (!scrollListenerAdded) {
            setupScrollListener();
            scrollListenerAdded = true;
        }
    }

    /**
     * 重新计算RecyclerView的宽高
     */
    private void resizeRecyclerView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 21318, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 21318, null, Void.TYPE);
            return;
        }

        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        // Width is screen width minus 20dp regardless of dragOffset, so dragging changes the
        // container around the list rather than the list's own width.
        params.width = screenWidth - ScreenUtils.dpToPx(context, 20);
        params.height = viewHeight;
        recyclerView.setLayoutParams(params);
    }

    /**
     * 初始化RecyclerView
     */
    private void setupAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 21319, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 21319, null, Void.TYPE);
            return;
        }

        // A fresh layout manager and adapter replace the old ones on every setData, so references
        // taken from the getters before that go stale.
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        //初始化适配器
        adapter = new CatalogueAdapter(context, data);
        //转发适配器的展开回调
        adapter.setExpandListener(new CatalogueAdapter.OnExpandListener() {
            // Reads adapterListener when the event fires, so setAdapterListener may be called
            // before or after setData.
            @Override
            public void onExpandChanged() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 21336, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 21336, null, Void.TYPE);
                    return;
                }

                if (adapterListener != null) {
                    adapterListener.onExpandChanged();
                }
            }
        });
        // Same late lookup for itemClickListener, letting the click handler be swapped without
        // rebuilding the adapter.
        adapter.setClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, int pos) {
                if (PatchProxy.isSupport(new Object[]{view, new Integer(pos)}, this, changeQuickRedirect, false, 21337, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view, new Integer(pos)}, this, changeQuickRedirect, false, 21337, new Class[]{View.class, Integer.TYPE}, Void.TYPE);
                    return;
                }

                if (itemClickListener != null) {
                    itemClickListener.onItemChildClick(view, pos);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * 初始化手势监听，在手势滑动的过程中修改拖拽图标的位置
     */
    private void initGestureDetector() {
        // dispatchTouchEvent ignores this detector's return value, so the false results from
        // onDown and the other callbacks do not stop onScroll from being delivered.
        gestureDetector = new GestureDetector(context, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (PatchProxy.isSupport(new Object[]{e1, e2, new Float(distanceX), new Float(distanceY)}, this, changeQuickRedirect, false, 21340, new Class[]{MotionEvent.class, MotionEvent.class, Float.TYPE, Float.TYPE}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{e1, e2, new Float(distanceX), new Float(distanceY)}, this, changeQuickRedirect, false, 21340, new Class[]{MotionEvent.class, MotionEvent.class, Float.TYPE, Float.TYPE}, Boolean.TYPE)).booleanValue();
                }
                // Only a finger currently inside the icon's widened strip resizes the view;
                // movement elsewhere falls through and returns true unchanged.
                if (getDragViewRect().contains((int) e2.getX(), (int) e2.getY())) {
                    if (isAnimating) {
                        return true;
                    }
                    //通过拖拽手势来控制拖拽图标的位置
                    int tempOffset = dragOffset - (int) distanceX;
                    // distanceX is the previous x minus the current x, so moving right by 30 px
                    // gives -30 and raises dragOffset from 500 to 530, then the result is clamped
                    // to the range minOffset to maxOffset.
                    if (tempOffset < minOffset) {
                        dragOffset = minOffset;
                    } else if (tempOffset > maxOffset) {
                        dragOffset = maxOffset;
                    } else {
                        dragOffset = tempOffset;
                    }
                    // The new width only takes effect through measure and layout; the adapter
                    // refresh lets rows redraw for the new width.
                    requestLayout();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });
    }

    /**
     * 获取拖拽图标的区域，左右各扩大100像素
     * @return  矩形区域
     */
    private Rect getDragViewRect() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 21323, null, Rect.class)) {
            return (Rect) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 21323, null, Rect.class);
        }
        // getDrawingRect gives the icon's bounds in its own coordinates, so only the horizontal
        // edges are shifted by getLeft; top and bottom stay as returned.
        Rect rect = new Rect();// 获取控件的坐标
        dragImageView.getDrawingRect(rect);
        rect.left += dragImageView.getLeft();
        rect.right += dragImageView.getLeft();
        // The 100 px margin on each side makes the icon easier to hit; an icon at left 400 with
        // width 60 accepts x from 300 to 560.
        rect.left -= 100;
        rect.right += 100;
        return rect;
    }

    /**
     * 通过动画改变偏移量
     *
     * @param from 开始偏移坐标
     * @param to   结束偏移坐标
     */
    private void animateDragTo(int from, int to) {
        if (PatchProxy.isSupport(new Object[]{new Integer(from), new Integer(to)}, this, changeQuickRedirect, false, 21326, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(from), new Integer(to)}, this, changeQuickRedirect, false, 21326, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }

        // Blocks drag updates in onScroll until the final frame clears it.
        isAnimating = true;
        ValueAnimator animator = new ValueAnimator();
        // Duration is one millisecond per pixel travelled, so settling from 300 to 40 takes 260
        // ms.
        int duration = Math.abs(to - from);
        animator.setDuration(duration);
        animator.setIntValues(from, to);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, 21341, new Class[]{ValueAnimator.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{animation}, this, changeQuickRedirect, false, 21341, new Class[]{ValueAnimator.class}, Void.TYPE);
                    return;
                }
                // Each frame writes the interpolated width straight into dragOffset and relayouts,
                // reusing the same measure path as dragging.
                int current = (int) animation.getAnimatedValue();
                dragOffset = current;
                requestLayout();
                // Final-frame work runs only when the value equals the target exactly, and the
                // state update is skipped entirely when no adapter exists yet.
                if (current == to) {
                    isAnimating = false;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        updateExpandState();
                    }
                }
            }
        });
        animator.start();
    }

    /**
     * 以偏移量为宽、viewHeight为高测量第一个子View
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 21321, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 21321, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }

        // Both specs are EXACTLY, so the child is forced to dragOffset by viewHeight no matter
        // what it asks for.
        final int w = MeasureSpec.makeMeasureSpec(dragOffset, MeasureSpec.EXACTLY);
        final int h = MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY);
        //只测量第一个childView
        View child = getChildAt(0);
        measureChild(child, w, h);
        // The parent's measure specs are ignored; this view always reports dragOffset by
        // viewHeight as its size.
        setMeasuredDimension(dragOffset, viewHeight);

    }

    /**
     * 第一个子View布局在左上角，宽为偏移量，高为viewHeight
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(changed), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, false, 21322, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(changed), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, false, 21322, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }

        // Guards the pass that can run before initViews has added the inflated root.
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            child.layout(0, 0, dragOffset, viewHeight);
        }
    }

    /**
     * 根据手指触摸事件移动拖拽图标View
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 21324, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 21324, new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }
        // Only the down point is recorded here; movement is handled by the gesture detector, and
        // the up point decides whether to settle.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP://手指抬起，要移动控件到合适的位置
                // Settling happens if either the release point or the press point is inside the
                // icon strip, so a drag that outruns the icon still snaps.
                if (getDragViewRect().contains((int) event.getX(), (int) event.getY()) || getDragViewRect().contains((int) downX, (int) downY)) {
                    settleDragView();
                }
                break;
        }
        // The detector sees every event before the children do, so drags are tracked even when the
        // RecyclerView also scrolls.
        gestureDetector.onTouchEvent(event);
        // Children still receive every event, but returning true always keeps this view as the
        // target of the whole gesture.
        super.dispatchTouchEvent(event);
        return true;
    }

    /**
     * 确定手指抬起时候，拖拽图标的位置，应该在左边还是右边，或者中间
     */
    private void settleDragView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 21325, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 21325, null, Void.TYPE);
            return;
        }

        // Uses the icon's on-screen x, which moves with dragOffset because the icon is inside the
        // resized child.
        int[] location = new int[2];
        dragImageView.getLocationOnScreen(location);
        // On a 1080 px screen the threshold is 216 px, so an icon whose left edge is at 150 snaps
        // the width to minOffset.
        if (location[0] < screenWidth / 5) { //拖拽控件的左侧距离屏幕左侧小于五分之一屏宽时，移动控件到最左侧
            animateDragTo(dragOffset, minOffset);
        } else if (screenWidth < location[0] + screenWidth / 5 + dragImageView.getWidth()) { //拖拽控件的右侧距离屏幕右侧小于五分之一屏宽时，移动控件到最右侧
            animateDragTo(dragOffset, maxOffset);
        } else {  //停留在当前位置，只更新折叠展开状态
            // No animation runs, so the state is updated here rather than from the animation's
            // last frame.
            updateExpandState();
        }
    }

    /**
     * Compares the current width with maxOffset and flips the first item's expand flag only if it
     * disagrees, so repeated calls at the same width do nothing.
     */
    private void updateExpandState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 21327, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 21327, null, Void.TYPE);
            return;
        }

        //折叠展开状态，根据宽度来判断
        if (adapter != null && adapter.getData() != null) {
            // Only the first row is inspected, and only when its item type is 17; other first rows
            // leave the state alone.
            if (adapter.getData().size() > 0) {
                CatalogueBean bean = adapter.getData().get(0);
                // Full width with the first item expanded means the item is collapsed and the
                // taller height is applied.
                if (dragOffset >= maxOffset && bean.isExpand() && bean.getItemType() == 17) {
                    bean.setExpand(false);
                    adapter.notifyDataSetChanged();
                    if (positionListener != null) {
                        //标记需要上报
                        needsReport = true;
                        // isCollapsed and the height change are only applied when a
                        // PositionListener exists; without one, only the item flag and adapter
                        // refresh happen.
                        isCollapsed = true;
                        setExpanded(true);
                    }
                } else if (dragOffset < maxOffset && !bean.isExpand() && bean.getItemType() == 17) {
                    bean.setExpand(true);
                    adapter.notifyDataSetChanged();
                    if (positionListener != null) {
                        //标记需要上报
                        needsReport = true;
                        isCollapsed = false;
                        setExpanded(false);
                    }
                }
            }
        }
    }

    /**
     * 刷新全部item
     */
    public void refreshItems() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 21331, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 21331, null, Void.TYPE);
            return;
        }

        if (adapter != null) {
            // Uses the list handed to setData, so it must still be non-null and sized like the
            // adapter's data.
            adapter.notifyItemRangeChanged(0, data.size());
        }
    }

    /**
     * 滚动列表
     */
    public void scrollListBy(int dy) {
        if (PatchProxy.isSupport(new Object[]{new Integer(dy)}, this, changeQuickRedirect, false, 21330, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(dy)}, this, changeQuickRedirect, false, 21330, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }

        // Scrolls the list vertically by dy pixels; this fires the scroll listeners, so a
        // forwarded scroll reaches scrollListener too.
        recyclerView.scrollBy(0, dy);
    }

    public void setPositionListener(PositionListener positionListener) {
        this.positionListener = positionListener;
    }

    public LinearLayoutManager getLinearLayoutManager() {
        return layoutManager;
    }

    /**
     * 上报第一个可见item的位置和偏移
     */

    private void reportPosition() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 21328, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 21328, null, Void.TYPE);
            return;
        }

        // Reached only after updateExpandState ran with an adapter, so layoutManager has been set
        // by setupAdapter.
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleView = recyclerView.getChildAt(0);
        // Top of the RecyclerView's first attached child relative to the list, which is zero or
        // negative when that row is partly scrolled off.
        int firstVisibleOffset = firstVisibleView.getTop();
        // positionListener is non-null here because needsReport is set only when a listener
        // exists.
        positionListener.onPositionChanged(isCollapsed, firstVisiblePosition, firstVisibleOffset);
    }

    // ********************** setter/getter ************************

    public void setScrollListener(OnBodyScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setItemClickListener(OnItemChildClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setAdapterListener(CatalogueAdapter.OnExpandListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    public CatalogueAdapter getCatalogueAdapter() {
        return adapter;
    }

    public RecyclerView getmRecyclerView() {
        return recyclerView;
    }
}
