/*
 * Shows a horizontal strip of round logo images that drifts left one pixel at a time, can be
 * dragged by hand, and moves children from one end to the other so it loops endlessly. setLogos
 * must be called first. It builds the LogoItem list that holds each logo's current size, inflates
 * one child per item tagged with its id, starts the timer and installs the gesture detector.
 * onMeasure and onLayout read sizes back from the items by tag and place children from the shared
 * scrollX offset. A tap enlarges the tapped logo and reports it to the ClickChildListener.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MyAutoScrollerIconView extends ViewGroup {

    /**
     * Robust patch hook: each method below first asks PatchProxy whether a patch replaces it, and
     * if so returns the patched result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays null until setLogos runs. It holds one entry per child, and onMeasure and onLayout
     * look entries up by the child's id tag to get its current size.
     */
    private List<LogoItem> items;
    private int itemWidth;
    private int itemHeight;
    /**
     * Size of the highlighted logo. selectedHeight is also the bottom line that onLayout aligns
     * every child to.
     */
    private int selectedWidth;
    private int selectedHeight;

    private Context context;

    /**
     * Left edge in pixels of the first child. It falls as the strip moves left and is rewritten by
     * onLayout whenever a child is moved to the other end.
     */
    private int scrollX;
    private Timer scrollTimer;
    /**
     * Gate for the timer. Each tick that moves the strip clears it, and the global layout listener
     * sets it again, so the strip moves at most one pixel per completed layout. A finger down or a
     * drag also clears it.
     */
    private boolean autoScrollEnabled;

    private GestureDetector gestureDetector;
    /**
     * scrollX at the last ACTION_DOWN, compared with scrollX on click to tell a tap from a drag.
     */
    private int downScrollX;

    private ClickChildListener clickChildListener;

    public interface ClickChildListener {
        void onChildClick(LogoItem logo);
    }


    public MyAutoScrollerIconView(Context context) {
        this(context, null);
    }

    public MyAutoScrollerIconView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyAutoScrollerIconView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
    }

    public static class LogoInfo {
        private int id;
        private String name;

        public LogoInfo(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }


    /**
     * Mutable per-child size record; applyHighlight switches width and height between the normal
     * and selected sizes.
     */
    public class LogoItem {
        private int id;
        private String imageUrl;

        private int width;
        private int height;

        LogoItem(int id, String imageUrl, int width, int height) {
            this.id = id;
            this.imageUrl = imageUrl;
            this.width = width;
            this.height = height;
        }

        public int getHeight() {
            return height;
        }

        public int getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, false, 20648, new
                Class[]{MotionEvent.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{ev}, this,
                    changeQuickRedirect, false, 20648, new Class[]{MotionEvent.class}, boolean.class);
        }
        // Before setLogos there is no detector. The event still goes to the children, and
        // returning true keeps the rest of the gesture coming here.
        if (gestureDetector == null) {
            super.dispatchTouchEvent(ev);
            return true;
        }

        // The detector sees every event first so onScroll can move the strip. Children still get
        // the event through super, which is how their click listeners fire.
        gestureDetector.onTouchEvent(ev);

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Records the start point for the tap threshold and pauses auto-scroll while the
                // finger is down.
                downScrollX = scrollX;
                autoScrollEnabled = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                autoScrollEnabled = true;
                break;
            default:
                break;
        }

        super.dispatchTouchEvent(ev);

        return true;
    }

    public void setLogos(List<LogoInfo> logos) {
        if (PatchProxy.isSupport(new Object[]{logos}, this, changeQuickRedirect, false, 20649, new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{logos}, this, changeQuickRedirect, false, 20649,
                    new Class[]{List.class}, void.class);
            return;
        }
        // A null or empty list leaves the view with no children, no timer and no detector.
        if (logos == null || logos.size() == 0) {
            return;
        }

        // Order matters: items must exist before addLogoViews reads them, and children must exist
        // before the timer's layouts run.
        createItems(logos);

        addLogoViews();

        startAutoScroll();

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
                if (PatchProxy.isSupport(new Object[]{e1, e2, distanceX, distanceY}, this, changeQuickRedirect, false, 20659, new
                        Class[]{MotionEvent.class, MotionEvent.class, float.class, float.class}, boolean.class)) {
                    return (boolean) PatchProxy.accessDispatch(new Object[]{e1, e2, distanceX, distanceY}, this,
                            changeQuickRedirect, false, 20659, new Class[]{MotionEvent.class, MotionEvent.class, float.class, float.class}, boolean.class);
                }

                autoScrollEnabled = false;

                // distanceX is positive when the finger moves left, so subtracting it moves the
                // strip with the finger; distanceX 8 on scrollX -20 gives -28.
                scrollX -= distanceX;

                requestLayout();

                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20660, null, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20660,
                            null, void.class);
                    return;
                }
                // Runs after every layout pass and re-arms the timer, so the next tick can move
                // another pixel.
                MyAutoScrollerIconView.this.autoScrollEnabled = true;
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20655, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20655,
                    null, void.class);
            return;
        }
        // Without this, the timer thread keeps posting scroll steps after the view leaves the
        // window.
        if (scrollTimer != null) {
            scrollTimer.cancel();
        }
        super.onDetachedFromWindow();
    }

    private void addLogoViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20651, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20651,
                    null, void.class);
            return;
        }

        for (int i = 0; i < items.size(); i++) {
            View view = View.inflate(context, R.layout.item_excellent_logo, null);
            // The id tag is the only link from a child back to its LogoItem; measure, layout and
            // click all use it.
            view.setTag(items.get(i).getId());
            CircleImageView img = view.findViewById(R.id.img);
            img.setBorderWidth(1);
            img.setBorderColor(Color.parseColor("#FEB257"));
            // Loads the item's image URL, which createItems fills from the LogoInfo name.
            GlideImageLoader.loadWithPlaceholderAndError(context,
                    img, items.get(i).getImageUrl(),
                    R.drawable.ic_company_default,
                    R.drawable.ic_company_default);
            addView(view);
            view.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 20661, new
                            Class[]{View.class}, void.class)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 20661,
                                new Class[]{View.class}, void.class);
                        return;
                    }
                    // Only treat it as a click if the strip was not dragged meanwhile
                    if (Math.abs(downScrollX - scrollX) < 10) {
                        // Example: scrollX -120 at touch down and -126 now gives a difference of
                        // 6, so this counts as a tap; a difference of 10 or more does not.
                        int id = (int) v.getTag();
                        applyHighlight(id);
                        if (clickChildListener != null) {
                            // findItemById returns the first item with this id, so the listener
                            // gets that copy when ids repeat.
                            clickChildListener.onChildClick(findItemById(id));
                        }
                    }
                }
            });
        }
    }

    private void createItems(List<LogoInfo> logos) {
        if (PatchProxy.isSupport(new Object[]{logos}, this, changeQuickRedirect, false, 20650, new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{logos}, this, changeQuickRedirect, false, 20650,
                    new Class[]{List.class}, void.class);
            return;
        }

        // Sizes are converted from dp once here; everything after works in pixels.
        itemWidth = CommonUtils.dpToPx(context, 61.0F);
        itemHeight = CommonUtils.dpToPx(context, 45.0F);

        selectedWidth = CommonUtils.dpToPx(context, 86.0F);
        selectedHeight = CommonUtils.dpToPx(context, 70.0F);

        items = new ArrayList<>();

        // Pads to 12 items by cycling: 5 logos give logos 0,1,2,3,4,0,1,2,3,4,0,1. This guarantees
        // the more-than-three children and the child at index 1 that onLayout needs. Copies share
        // an id.
        if (logos.size() < 12) {
            for (int i = 0; i < 12; i++) {
                LogoInfo logo = logos.get(i % logos.size());
                // The logo's name is stored as the item's image URL.
                items.add(new LogoItem(logo.getId(), logo.getName(),
                        itemWidth, itemHeight));
            }
        } else {
            for (int i = 0; i < logos.size(); i++) {
                items.add(new LogoItem(logos.get(i).getId(), logos.get(i).getName(),
                        itemWidth, itemHeight));
            }
        }
    }

    private LogoItem findItemById(int tag) {
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, 20653, new
                Class[]{Integer.TYPE}, LogoItem.class)) {
            return (LogoItem) PatchProxy.accessDispatch(new Object[]{tag}, this,
                    changeQuickRedirect, false, 20653, new Class[]{Integer.TYPE}, LogoItem.class);
        }
        for (LogoItem item :
                items) {
            if (item.getId() == tag) {
                return item;
            }
        }

        // Callers pass tags taken from children, and every tag comes from an item, so those calls
        // always find a match.
        return null;
    }

    private void applyHighlight(int tag) {
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, 20652, new Class[]{Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{tag}, this, changeQuickRedirect, false, 20652,
                    new Class[]{Integer.TYPE}, void.class);
            return;
        }

        // Every item carrying the id, including padded copies, gets the selected size and all
        // others go back to normal, so one logo stays enlarged.
        for (LogoItem item :
                items) {
            if (item.getId() == tag) {
                item.setWidth(selectedWidth);
                item.setHeight(selectedHeight);
            } else {
                item.setWidth(itemWidth);
                item.setHeight(itemHeight);
            }
        }

        // Sizes changed, so children must be measured and placed again.
        requestLayout();
    }

    private void startAutoScroll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20654, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20654,
                    null, void.class);
            return;
        }
        autoScrollEnabled = true;

        scrollTimer = new Timer();

        // The first tick runs after 1000 ms, then every 16 ms on the timer thread. post moves each
        // step to the UI thread, where scrollX and layout are used.
        scrollTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20662, null, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20662,
                            null, void.class);
                    return;
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20663, null,
                                void.class)) {
                            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20663,
                                    null, void.class);
                            return;
                        }
                        // Skips the tick if no layout has finished since the last step or a touch
                        // is in progress.
                        if (autoScrollEnabled) {
                            autoScrollEnabled = false;
                            scrollX--;
                            requestLayout();
                        }
                    }
                });

            }
        }, 1000, 16);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.isSupport(new Object[]{changed, l, t, r, b}, this, changeQuickRedirect, false, 20647, new
                Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{changed, l, t, r, b}, this, changeQuickRedirect, false, 20647,
                    new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, void.class);
            return;
        }
        // Children are placed left to right starting at scrollX, each starting where the previous
        // one ended.
        int left = scrollX;
        for (int i = 0; i < getChildCount(); i++) {

            int itemId = (int) getChildAt(i).getTag();
            LogoItem item = findItemById(itemId);

            int right = left + item.getWidth();
            int bottom = item.getHeight();

            // Bottom-aligned: top is selectedHeight minus the item height, so a 45dp logo sits in
            // the lower part of the 70dp band and the enlarged one fills it.
            getChildAt(i).layout(left, selectedHeight - bottom, right, selectedHeight);

            // Width of the second child, used as the distance the first child must be off screen
            // before it is moved to the end.
            LogoItem item2 = findItemById((int) getChildAt(1).getTag());

            // Rotate a child from one end to the other and lay out again from the first child
            if (i == 0 && left >= 0 && getChildCount() > 3) {
                // Example: a drag right that brings the first child's left to 3 moves the last
                // child to index 0 and moves left and scrollX back by its width. i-- then lays out
                // index 0 again with the moved child.
                View topView = getChildAt(getChildCount() - 1);
                LogoItem itemX = findItemById((int) topView.getTag());
                removeView(topView);
                addView(topView, 0);
                left -= itemX.getWidth();
                scrollX = left;
                i--;
            } else if (i == 0 && right <= -item2.getWidth() && getChildCount() > 3) {
                View topView = getChildAt(0);
                LogoItem itemX = findItemById((int) topView.getTag());
                removeView(topView);
                addView(topView);
                left += itemX.getWidth();
                scrollX = left;
                i--;
            } else {
                // No rotation, so the next child starts at this one's right edge.
                left = right;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 20646, new
                Class[]{Integer.TYPE, Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 20646,
                    new Class[]{Integer.TYPE, Integer.TYPE}, void.class);
            return;
        }
        // 测量所有子View的方式，根据配置进行测量。

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            int id = (int) getChildAt(i).getTag();

            LogoItem item = findItemById(id);

            // Each child is forced to exactly its item's current size, normal or selected.
            int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(item.getWidth(), MeasureSpec.EXACTLY);
            int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(item.getHeight(), MeasureSpec.EXACTLY);
            measureChild(getChildAt(i), childWidthMeasureSpec, childHeightMeasureSpec);
        }

        // The view's own size comes from the default measurement of the parent's specs, not from
        // the children.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setSelectedItem(int id) {
        if (PatchProxy.isSupport(new Object[]{id}, this, changeQuickRedirect, false, 20656, new
                Class[]{Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{id}, this, changeQuickRedirect, false, 20656,
                    new Class[]{Integer.TYPE}, void.class);
            return;
        }
        // items is null until setLogos has added children, so this check keeps applyHighlight from
        // running on a view with no items.
        if (getChildCount() > 0) {
            applyHighlight(id);
        }
    }

    public void setClickChildListener(ClickChildListener clickChildListener) {
        this.clickChildListener = clickChildListener;
    }

}
