/*
 * Draws a one-row title bar with an optional left button, a centre title and an optional right
 * button. The title and buttons are built in code from styled attributes read at construction.
 * setTitle or a setTitleWith... method must run first, because the title text clears every child
 * and the buttons are added after it. setupScrollAlpha or setupNestedScrollAlpha then links a
 * target view in the page to a scroll view. As the page scrolls, either the target fades in while
 * the centre title is hidden, or the target fades out while the title shows. The centerHidden and
 * two running flags are shared between the listeners and the update methods to decide which
 * animation runs and which to cancel.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.DensityUtils2;

/**
 * Lays out its own children by hand in onLayout, using fixed button widths and the screen width
 * rather than the bounds passed in.
 */
public class TitleViewForAlpha extends ViewGroup {
    /**
     * Consulted at the start of nearly every method and listener here: when PatchProxy.isSupport
     * reports support, the call goes to PatchProxy.accessDispatchVoid and the method body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The three children; each stays null until the matching add or set method runs, and onLayout
     * skips any that are null.
     */
    private View leftView;
    private View centerView;
    private View rightView;

    private Context context;

    /**
     * Pixel widths of the side slots, set to 60 dp by readAttributes; they also fix the title's
     * width and x-range.
     */
    private int leftButtonWidth;
    private int rightButtonWidth;
    /**
     * Height used for every child and for the view's own measured height.
     */
    private int buttonHeight;


    /**
     * Text sizes are read with getInt from the attributes and passed to TextView.setTextSize, so
     * they count as sp.
     */
    private int leftTextSize	= 16;

    private int rightTextSize = 16;

    private int titleTextSize	= 20;

    /**
     * Colours are read once in readAttributes and applied only to text views created after that.
     */
    private int leftTextColor;
    private int rightTextColor;
    private int titleColor;


    private int backgroundColor;

    private OnClickListener leftListener;
    private OnClickListener rightListener;

    /**
     * Full display width in pixels, read once; onLayout places the centre and right slots against
     * it instead of this view's own width.
     */
    private int screenWidth;

    /**
     * 是否自动滚动标题
     */
    private boolean autoScroll;

    /**
     * Built by the setup...Alpha methods, so both are null before one of them runs; the update
     * methods call cancel and startAnimation on them.
     */
    private AlphaAnimation showAnimation;
    private AlphaAnimation hideAnimation;

    /**
     * True while the centre title is hidden and the scrolled target is showing; it selects which
     * branch of the update methods can fire.
     */
    private boolean centerHidden;
    /**
     * Kept true between onAnimationStart and onAnimationEnd by the animation listeners, so the
     * update methods know whether to cancel the opposite fade.
     */
    private boolean showAnimationRunning;
    private boolean hideAnimationRunning;

    /**
     * The scroll listener registered by the last setup...Alpha call and the view it observes.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollListener;
    private View scrollSource;

    /**
     * Calls readAttributes without an attribute set, so every size and colour takes its default
     * value.
     */
    public TitleViewForAlpha(Context context) {
        super(context);
        this.readAttributes(context, null);
    }

    /**
     * Static setter used by the anonymous listeners in the setup methods; it returns the value it
     * stored.
     */
    public static boolean setShowAnimationRunning( TitleViewForAlpha titleViewForAlpha, boolean running) {
        titleViewForAlpha.showAnimationRunning = running;
        return running;
    }

    public static boolean setHideAnimationRunning( TitleViewForAlpha titleViewForAlpha, boolean running) {
        titleViewForAlpha.hideAnimationRunning = running;
        return running;
    }

    /**
     * Static accessors used by the posted runnables to read and change the hidden state and reach
     * the title view.
     */
    public static boolean isCenterHidden( TitleViewForAlpha titleViewForAlpha) {
        return titleViewForAlpha.centerHidden;
    }

    public static boolean setCenterHidden( TitleViewForAlpha titleViewForAlpha, boolean hidden) {
        titleViewForAlpha.centerHidden = hidden;
        return hidden;
    }

    public static View getCenterView( TitleViewForAlpha titleViewForAlpha) {
        return titleViewForAlpha.centerView;
    }

    /**
     * Switches between "target shown, title hidden" and "title shown, target faded out", based on
     * the scroll position of a ScrollView.
     */
    private void updateAlphaForScroll(final View view, final ScrollView scrollView) {
        if (PatchProxy.isSupport(new Object[]{view, scrollView}, this, changeQuickRedirect, false, 21107, new Class[]{View.class, ScrollView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, scrollView}, this, changeQuickRedirect, false, 21107, new Class[]{View.class, ScrollView.class}, Void.TYPE);
        } else {
            // Bottom edge of the target inside the scrolled content; scrolling past it makes the
            // title come back.
            int bottomOfView = view.getHeight() + view.getTop();

            // Example: target top 200 and height 100 give bottomOfView 300. A scrollY below 205
            // fades the target in, and a scrollY above 300 fades it out. Between 205 and 300
            // nothing changes, and the centerHidden check stops either branch from firing twice in
            // a row.
            if (scrollView.getScrollY() < view.getTop() + 5 && !centerHidden) {

                // A running fade-out is cancelled first so that it does not fight the fade-in that
                // starts next.
                if(hideAnimationRunning){
                    hideAnimation.cancel();
                }
                // The flag is set before the animation starts, so scroll events that arrive during
                // the 800 ms fade do not start it again.
                centerHidden = true;
                centerView.setVisibility(INVISIBLE);
                // The target is made visible before the fade-in so that the animation can be seen.
                view.setVisibility(VISIBLE);
                view.startAnimation(showAnimation);
            } else if (scrollView.getScrollY() > bottomOfView&& centerHidden) {
                if(showAnimationRunning){
                    showAnimation.cancel();
                }
                centerHidden = false;
                centerView.setVisibility(VISIBLE);
                view.setVisibility(VISIBLE);
                view.startAnimation(hideAnimation);
            }
        }
    }

    /**
     * Same state machine and thresholds as updateAlphaForScroll, driven by a NestedScrollView.
     */
    private void updateAlphaForNestedScroll(final View view, final NestedScrollView scrollView) {
        if (PatchProxy.isSupport(new Object[]{view, scrollView}, this, changeQuickRedirect, false, 21106, new Class[]{View.class, NestedScrollView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, scrollView}, this, changeQuickRedirect, false, 21106, new Class[]{View.class, NestedScrollView.class}, Void.TYPE);
        } else {
            int bottomOfView =view.getHeight()+ view.getTop();
            if (scrollView.getScrollY() < view.getTop() + 5 && !centerHidden) {
                if(hideAnimationRunning){
                    hideAnimation.cancel();
                }
                centerHidden = true;
                centerView.setVisibility(INVISIBLE);
                view.setVisibility(VISIBLE);
                view.startAnimation(showAnimation);
            } else if (scrollView.getScrollY() >bottomOfView&& centerHidden) {
                if (showAnimationRunning) {
                    showAnimation.cancel();
                }
                centerHidden = false;
                centerView.setVisibility(VISIBLE);
                view.setVisibility(VISIBLE);
                view.startAnimation(hideAnimation);
            }
        }
    }

    /**
     * Static bridge that lets the scroll listener in setupScrollAlpha reach the private update
     * method.
     */
    public static void scrollUpdateAlpha( TitleViewForAlpha titleViewForAlpha, View view, ScrollView scrollView) {
        if (PatchProxy.isSupport(new Object[]{titleViewForAlpha, view, scrollView}, null, changeQuickRedirect, true, 21108, new Class[]{TitleViewForAlpha.class, View.class, ScrollView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{titleViewForAlpha, view, scrollView}, null, changeQuickRedirect, true, 21108, new Class[]{TitleViewForAlpha.class, View.class, ScrollView.class}, Void.TYPE);
            return;
        }
        titleViewForAlpha.updateAlphaForScroll(view, scrollView);
    }

    /**
     * Static bridge for the NestedScrollView listener in setupNestedScrollAlpha.
     */
    public static void nestedScrollUpdateAlpha( TitleViewForAlpha titleViewForAlpha, View view, NestedScrollView nestedScrollView) {
        if (PatchProxy.isSupport(new Object[]{titleViewForAlpha, view, nestedScrollView}, null, changeQuickRedirect, true, 21109, new Class[]{TitleViewForAlpha.class, View.class, NestedScrollView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{titleViewForAlpha, view, nestedScrollView}, null, changeQuickRedirect, true, 21109, new Class[]{TitleViewForAlpha.class, View.class, NestedScrollView.class}, Void.TYPE);
            return;
        }
        titleViewForAlpha.updateAlphaForNestedScroll(view, nestedScrollView);
    }

    /**
     * Runs from every constructor (with null attrs from the one-argument one): it stores the
     * context, fixes the side widths and screen width, reads sizes and colours from the TitleView
     * styleable, and paints the background.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, 21082, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, attrs}, this, changeQuickRedirect, false, 21082, new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.context = context;
        // Both side slots start at 60 dp converted to pixels; setRightButtonWidth can change the
        // right one later.
        leftButtonWidth = DensityUtils2.dpToPx(context, 60.0f);
        rightButtonWidth = DensityUtils2.dpToPx(this.context, 60.0f);
        screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;

        // The TypedArray indices below refer to positions within
        // R.styleable.TitleView.
        TypedArray a = this.context.obtainStyledAttributes(attrs, R.styleable.TitleView);

        // Index 1 is read as a layout dimension, and R.dimen.TitleView_height is the default when
        // the attribute is absent.
        int h = a.getLayoutDimension(1,
                (int) this.getResources().getDimension(R.dimen.TitleView_height));

        // Each size keeps its field default (16, 16 or 20) when its attribute is missing.
        leftTextSize = a.getInt(4, leftTextSize);

        rightTextSize = a.getInt(6, rightTextSize);

        titleTextSize = a.getInt(9, titleTextSize);


        // Text colours default to R.color.black_9 and the background to R.color.white.
        leftTextColor = a.getColor(3,
                this.getResources().getColor(R.color.black_9));

        rightTextColor = a.getColor(5,
                this.getResources().getColor(R.color.black_9));

        titleColor = a.getColor(8,
                this.getResources().getColor(R.color.black_9));

        backgroundColor = a.getColor(2,
                this.getResources().getColor(R.color.white));

        // getLayoutDimension gives negative values for match_parent and wrap_content, and in that
        // case the height falls back to 45 dp.
        buttonHeight = h < 0 ? DensityUtils2.dpToPx(context, 45.0f) : h;

        // The TypedArray must be recycled after the last read and cannot be used afterwards.
        a.recycle();
        this.setBackgroundColor(backgroundColor);
    }

    /**
     * Builds a centred image in the left slot. It does not remove an earlier left view; only
     * setTitle's removeAllViews clears old children.
     */
    private  void addLeftImageButton(int resId, OnClickListener listener){
        if (PatchProxy.isSupport(new Object[]{resId, listener}, this, changeQuickRedirect, false, 21096, new Class[]{Integer.TYPE, OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{resId, listener}, this, changeQuickRedirect, false, 21096, new Class[]{Integer.TYPE, OnClickListener.class}, Void.TYPE);
            return;
        }
        leftListener = listener;

        ImageView imageView = new ImageView(context);
        // Shares the id R.id.left_view with the text variant, so only one kind of left button is
        // expected at a time.
        imageView.setId(R.id.left_view);
        LayoutParams lp = new LayoutParams(leftButtonWidth, buttonHeight);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setLayoutParams(lp);
        imageView.setImageDrawable(getResources().getDrawable(resId));
        // The padding is 15 raw pixels on every side, not a dp value.
        imageView.setPadding(15, 15, 15, 15);
        imageView.setBackgroundResource(R.drawable.title_btn_selector);
        imageView.setOnClickListener(listener);
        leftView = imageView;
        this.addView(leftView);
    }

    /**
     * Text form of the left button, using the left text size and colour read from the attributes.
     */
    private  void addLeftTextButton(String title, OnClickListener listener){
        if (PatchProxy.isSupport(new Object[]{title, listener}, this, changeQuickRedirect, false, 21097, new Class[]{String.class, OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{title, listener}, this, changeQuickRedirect, false, 21097, new Class[]{String.class, OnClickListener.class}, Void.TYPE);
            return;
        }
        leftListener = listener;

        TextView tv = new TextView(context);
        tv.setId(R.id.left_view);
        LayoutParams lp = new LayoutParams(leftButtonWidth, buttonHeight);
        tv.setLayoutParams(lp);
        tv.setText(title);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundResource(R.drawable.title_btn_selector);
        tv.setTextSize(leftTextSize);
        tv.setTextColor(leftTextColor);
        tv.setOnClickListener(listener);

        leftView = tv;

        this.addView(leftView);
    }

    /**
     * Image form of the right slot, sized rightButtonWidth by buttonHeight and given the id
     * R.id.right_view.
     */
    private void addRightImageButton(int resId, OnClickListener listener){
        if (PatchProxy.isSupport(new Object[]{resId, listener}, this, changeQuickRedirect, false, 21098, new Class[]{Integer.TYPE, OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{resId, listener}, this, changeQuickRedirect, false, 21098, new Class[]{Integer.TYPE, OnClickListener.class}, Void.TYPE);
            return;
        }
        rightListener = listener;

        ImageView imageView = new ImageView(context);
        imageView.setId(R.id.right_view);
        LayoutParams lp = new LayoutParams(rightButtonWidth, buttonHeight);
        imageView.setLayoutParams(lp);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setImageDrawable(getResources().getDrawable(resId));
        imageView.setPadding(15, 15, 15, 15);
        imageView.setBackgroundResource(R.drawable.title_btn_selector);
        imageView.setOnClickListener(listener);

        rightView = imageView;

        this.addView(rightView);
    }

    /**
     * Text form of the right button. Unlike the other add methods, it also re-runs layout at once
     * with the current bounds.
     */
    private  void addRightTextButton(String title, OnClickListener listener){
        if (PatchProxy.isSupport(new Object[]{title, listener}, this, changeQuickRedirect, false, 21099, new Class[]{String.class, OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{title, listener}, this, changeQuickRedirect, false, 21099, new Class[]{String.class, OnClickListener.class}, Void.TYPE);
            return;
        }
        rightListener = listener;

        TextView tv = new TextView(context);
        tv.setId(R.id.right_view);
        LayoutParams lp = new LayoutParams(rightButtonWidth, buttonHeight);
        tv.setLayoutParams(lp);
        tv.setText(title);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(rightTextSize);
        tv.setTextColor(rightTextColor);
        tv.setOnClickListener(listener);
        tv.setBackgroundResource(R.drawable.title_btn_selector);
        rightView = tv;

        this.addView(rightView);
        this.layout(this.getLeft(), this.getTop(), this.getRight(), this.getBottom());//重置TitleView的位置和大小
    }

    /**
     * Changes a single-line title so that it scrolls sideways without end instead of being cut
     * off.
     */
    private void setTextAutoScroll( TextView tv){
        if (PatchProxy.isSupport(new Object[]{tv}, this, changeQuickRedirect, false, 21100, new Class[]{TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{tv}, this, changeQuickRedirect, false, 21100, new Class[]{TextView.class}, Void.TYPE);
            return;
        }
        // A repeat limit of -1 makes the marquee repeat indefinitely.
        tv.setMarqueeRepeatLimit(-1);
        tv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tv.setSingleLine(true);
        tv.setHorizontalFadingEdgeEnabled(true);
        // A TextView marquee only moves while the view is selected or focused, so selecting it
        // starts the scrolling.
        tv.setSelected(true);
    }

    /**
     * Rebuilds the bar from scratch with only a title; callers add buttons afterwards.
     */
    private void setTitleText(String title){

        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, 21101, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{title}, this, changeQuickRedirect, false, 21101, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Removes every child and forgets the button references, so calling this after buttons
        // were added would drop them.
        this.removeAllViews();
        leftView = null;
        rightView = null;
        centerView = null;

        // MarqueeTextView is used as the title's text view.
        TextView tv = new MarqueeTextView(context);
        // The title spans whatever the side slots leave. Example: with a 1080 px screen and both
        // sides at 180 px, width is 720.
        int width = screenWidth - leftButtonWidth - rightButtonWidth;

        LayoutParams lp = new LayoutParams(width, buttonHeight);
        tv.setLayoutParams(lp);
        tv.setText(title);
        tv.setTextSize(titleTextSize);
        tv.setTextColor(titleColor);
        tv.setSingleLine();
        // Long titles are shortened in the middle, unless autoScroll replaces this with a marquee
        // just below.
        tv.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        tv.setGravity(Gravity.CENTER);
        // autoScroll is read only here, so setAutoScroll must come before setTitle to have any
        // effect.
        if(autoScroll){
            this.setTextAutoScroll(tv);
        }

        centerView = tv;

        this.addView(centerView);
    }

    /**
     * Requires centerView, so setTitle must have run first. Starts with the title hidden and
     * targetView shown, then builds both 800 ms fades and hooks them to the scroll view.
     */
    public void setupScrollAlpha(final View targetView, final ScrollView scrollView) {
        if (PatchProxy.isSupport(new Object[]{targetView, scrollView}, this, changeQuickRedirect, false, 21104, new Class[]{View.class, ScrollView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{targetView, scrollView}, this, changeQuickRedirect, false, 21104, new Class[]{View.class, ScrollView.class}, Void.TYPE);
            return;
        }
        centerHidden = true;
        centerView.setVisibility(INVISIBLE);
        targetView.setVisibility(VISIBLE);
        // The fade-in starts at 0.1 alpha rather than 0. setFillAfter keeps the final alpha after
        // the animation ends.
        showAnimation = new AlphaAnimation(0.1f, 1.0f);
        showAnimation.setFillAfter(true);
        showAnimation.setDuration(800);
        // The listener keeps showAnimationRunning true between start and end, which the update
        // methods use to cancel the fade.
        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationEnd(Animation animation) {
                if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, 21111, new Class[]{Animation.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{animation}, this, changeQuickRedirect, false, 21111, new Class[]{Animation.class}, Void.TYPE);
                    return;
                }
                setShowAnimationRunning( TitleViewForAlpha.this, false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
                if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, 21110, new Class[]{Animation.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{animation}, this, changeQuickRedirect, false, 21110, new Class[]{Animation.class}, Void.TYPE);
                    return;
                }
                setShowAnimationRunning( TitleViewForAlpha.this, true);
            }
        });
        // The fade-out goes from opaque to fully transparent and stays there, because the view
        // itself remains VISIBLE.
        this.hideAnimation = new AlphaAnimation(1.0f, 0.0f);
        this.hideAnimation.setFillAfter(true);
        this.hideAnimation.setDuration(800);
        this.hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationEnd(Animation animation) {
                if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, 21113, new Class[]{Animation.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{animation}, this, changeQuickRedirect, false, 21113, new Class[]{Animation.class}, Void.TYPE);
                    return;
                }
                setHideAnimationRunning( TitleViewForAlpha.this, false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
                if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, 21112, new Class[]{Animation.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{animation}, this, changeQuickRedirect, false, 21112, new Class[]{Animation.class}, Void.TYPE);
                    return;
                }
                setHideAnimationRunning( TitleViewForAlpha.this, true);
            }
        });
        // Runs after the scroll view's pending work. If the page is already past the target's
        // bottom, the title is shown at once without a fade.
        scrollView.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 21114, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 21114, null, Void.TYPE);
                    return;
                }
                int bottomOfView = targetView.getHeight() + targetView.getTop();
                if (scrollView.getScrollY() > bottomOfView && isCenterHidden( TitleViewForAlpha.this)) {
                    setCenterHidden( TitleViewForAlpha.this, false);
                    targetView.setVisibility(View.INVISIBLE);
                    getCenterView( TitleViewForAlpha.this).setVisibility(View.VISIBLE);
                }
            }
        });
        // Every scroll change sends the current position to updateAlphaForScroll through the
        // static bridge. Each call to this method replaces the previously registered listener.
        replaceScrollListener(scrollView, new ViewTreeObserver.OnScrollChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollChanged() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 21115, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 21115, null, Void.TYPE);
                    return;
                }
                scrollUpdateAlpha(TitleViewForAlpha.this, targetView, scrollView);
            }
        });
    }



    /**
     * NestedScrollView counterpart of setupScrollAlpha, with the same initial state, the same 800
     * ms fades and the same startup check.
     */
    public void setupNestedScrollAlpha(final View targetView, final NestedScrollView scrollView) {
        if (PatchProxy.isSupport(new Object[]{targetView, scrollView}, this, changeQuickRedirect, false, 21105, new Class[]{View.class, NestedScrollView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{targetView, scrollView}, this, changeQuickRedirect, false, 21105, new Class[]{View.class, NestedScrollView.class}, Void.TYPE);
            return;
        }
        centerHidden = true;
        centerView.setVisibility(INVISIBLE);
        targetView.setVisibility(VISIBLE);

        this.showAnimation = new AlphaAnimation(0.1f, 1.0f);
        this.showAnimation.setFillAfter(true);
        this.showAnimation.setDuration(800);
        this.showAnimation.setAnimationListener(new Animation.AnimationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animation animation) {
                if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, 21116, new Class[]{Animation.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{animation}, this, changeQuickRedirect, false, 21116, new Class[]{Animation.class}, Void.TYPE);
                    return;
                }
                setShowAnimationRunning( TitleViewForAlpha.this, true);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, 21117, new Class[]{Animation.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{animation}, this, changeQuickRedirect, false, 21117, new Class[]{Animation.class}, Void.TYPE);
                    return;
                }
                setShowAnimationRunning( TitleViewForAlpha.this, false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        this.hideAnimation = new AlphaAnimation(1.0f, 0.0f);
        this.hideAnimation.setFillAfter(true);
        this.hideAnimation.setDuration(800);
        this.hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animation animation) {
                if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, 21118, new Class[]{Animation.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{animation}, this, changeQuickRedirect, false, 21118, new Class[]{Animation.class}, Void.TYPE);
                    return;
                }
                setHideAnimationRunning( TitleViewForAlpha.this, true);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, 21119, new Class[]{Animation.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{animation}, this, changeQuickRedirect, false, 21119, new Class[]{Animation.class}, Void.TYPE);
                    return;
                }
                setHideAnimationRunning( TitleViewForAlpha.this, false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Same startup check as the ScrollView version: if the page is already past the target's
        // bottom, the title is shown directly.
        scrollView.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 21120, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 21120, null, Void.TYPE);
                    return;
                }
                int bottomOfView = targetView.getHeight() + targetView.getTop();
                if (scrollView.getScrollY() > bottomOfView && isCenterHidden( TitleViewForAlpha.this)) {
                    setCenterHidden( TitleViewForAlpha.this, false);
                    targetView.setVisibility(View.INVISIBLE);
                    getCenterView( TitleViewForAlpha.this).setVisibility(View.VISIBLE);
                }
            }
        });
        // Sends scroll changes to updateAlphaForNestedScroll through nestedScrollUpdateAlpha.
        replaceScrollListener(scrollView, new ViewTreeObserver.OnScrollChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollChanged() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 21121, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 21121, null, Void.TYPE);
                    return;
                }
                nestedScrollUpdateAlpha( TitleViewForAlpha.this, targetView, scrollView);
            }
        });
    }



    private void replaceScrollListener(View source, ViewTreeObserver.OnScrollChangedListener listener) {
        if (scrollListener != null) {
            scrollSource.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        }
        scrollSource = source;
        scrollListener = listener;
        source.getViewTreeObserver().addOnScrollChangedListener(listener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scrollListener != null) {
            scrollSource.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
            scrollSource.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (scrollListener != null) {
            scrollSource.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        }
        super.onDetachedFromWindow();
    }

    /**
     * Adds a left image button next to any existing children and asks for a new layout pass.
     */
    public void setLeftImageButton(int resId, OnClickListener listener){
        if (PatchProxy.isSupport(new Object[]{resId, listener}, this, changeQuickRedirect, false, 21086, new Class[]{Integer.TYPE, OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{resId, listener}, this, changeQuickRedirect, false, 21086, new Class[]{Integer.TYPE, OnClickListener.class}, Void.TYPE);
            return;
        }

        this.addLeftImageButton(resId, listener);
        this.requestLayout();
    }

    /**
     * Adds a left text button and asks for a new layout pass.
     */
    public void setLeftTextButton(String title, OnClickListener listener){
        if (PatchProxy.isSupport(new Object[]{title, listener}, this, changeQuickRedirect, false, 21085, new Class[]{String.class, OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{title, listener}, this, changeQuickRedirect, false, 21085, new Class[]{String.class, OnClickListener.class}, Void.TYPE);
            return;
        }

        this.addLeftTextButton(title, listener);
        this.requestLayout();
    }

    /**
     * Places each child by fixed pixel offsets. The left slot spans 0 to leftButtonWidth, and the
     * right slot is anchored to the screen width.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(changed), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, false, 21103, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(changed), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, false, 21103, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Null checks let the bar show a title without buttons, or buttons without a title.
        if (this.leftView != null) {
            this.leftView.layout(0, 0, this.leftButtonWidth, b - t);
        }
        if (this.centerView != null) {
            // The centre range is made symmetric by using the left width on both sides. Example:
            // with a 1080 screen and left 180, the title spans 180 to 900.
            int right = this.screenWidth - this.leftButtonWidth;
            this.centerView.layout(this.leftButtonWidth, 0, right, b - t);
        }
        if (this.rightView != null) {
            // Example: with a 1080 screen and right width 180, the right button spans 900 to 1080.
            this.rightView.layout(this.screenWidth - this.rightButtonWidth, 0, this.screenWidth, b - t);
        }
    }

    /**
     * Only the width follows the parent's spec; the height is always buttonHeight, whatever height
     * the parent offers.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 21083, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 21083, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        //宽度取测量值，高度固定为按钮高度
        this.setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), buttonHeight);
        // Children are measured with the parent's original specs, while their positions still come
        // from onLayout.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Attribute constructor with a default style; readAttributes must run here so that context and
     * the sizes are set before any button is built.
     */
    public TitleViewForAlpha(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.readAttributes(context, attrs);
    }

    /**
     * Adds a right text button; addRightTextButton has already re-run layout before this requests
     * another pass.
     */
    public void setRightTextButton(String title,OnClickListener listener){
        if (PatchProxy.isSupport(new Object[]{title, listener}, this, changeQuickRedirect, false, 21087, new Class[]{String.class, OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{title, listener}, this, changeQuickRedirect, false, 21087, new Class[]{String.class, OnClickListener.class}, Void.TYPE);
            return;
        }

        this.addRightTextButton(title, listener);
        this.requestLayout();
    }

    /**
     * setTitle runs first because it clears all children; the left button is added after it so
     * that it survives.
     */
    public void setTitleWithLeftImageButton(String title, int leftImageResId,
            OnClickListener leftListener){
        if (PatchProxy.isSupport(new Object[]{title, new Integer(leftImageResId), leftListener}, this, changeQuickRedirect, false, 21089, new Class[]{String.class, Integer.TYPE, OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{title, new Integer(leftImageResId), leftListener}, this, changeQuickRedirect, false, 21089, new Class[]{String.class, Integer.TYPE, OnClickListener.class}, Void.TYPE);
            return;
        }

        this.setTitle(title);
        this.addLeftImageButton(leftImageResId, leftListener);
        this.requestLayout();
    }

    /**
     * 是否自动滚动标题
     */
    public void setAutoScroll(boolean autoScroll){
        // Stored for the next setTitleText call; an existing title is not changed.
        this.autoScroll = autoScroll;
    }

    /**
     * Converts the given dp value to pixels. It does not request layout, so it affects the next
     * title build and the next layout pass.
     */
    public void setRightButtonWidth(int width){
        if (PatchProxy.isSupport(new Object[]{new Integer(width)}, this, changeQuickRedirect, false, 21102, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(width)}, this, changeQuickRedirect, false, 21102, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        rightButtonWidth = DensityUtils2.dpToPx(this.getContext(), width);
    }

    /**
     * Replaces the whole bar with a new title view and asks for a new layout pass; any buttons
     * must be added again afterwards.
     */
    public void setTitle(String title){
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, 21084, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{title}, this, changeQuickRedirect, false, 21084, new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.setTitleText(title);
        this.requestLayout();
    }

    /**
     * Only title views built by a later setTitle use this colour; the current one keeps its old
     * colour.
     */
    public void setTitleColor(int color){
        this.titleColor = color;
    }

    /**
     * Builds a title, then a left image and a right text button, in that order, so that the
     * clearing in setTitle does not remove the buttons.
     */
    public void setTitleWithLeftImageAndRightText( String title,
                                                   int leftImageResId, String rightText,
                                                   OnClickListener leftListener, OnClickListener rightListener){
        if (PatchProxy.isSupport(new Object[]{title, new Integer(leftImageResId), rightText, leftListener, rightListener}, this, changeQuickRedirect, false, 21093, new Class[]{String.class, Integer.TYPE, String.class, OnClickListener.class, OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{title, new Integer(leftImageResId), rightText, leftListener, rightListener}, this, changeQuickRedirect, false, 21093, new Class[]{String.class, Integer.TYPE, String.class, OnClickListener.class, OnClickListener.class}, Void.TYPE);
            return;
        }

        this.setTitle(title);
        this.addLeftImageButton(leftImageResId, leftListener);
        this.addRightTextButton(rightText, rightListener);
        this.requestLayout();
    }

    /**
     * Title with image buttons on both sides, built after setTitle has cleared the bar.
     */
    public void setTitleWithImageButtons(String title, int leftImageResId, int rightImageResId,
                                         OnClickListener leftListener, OnClickListener rightListener){
        if (PatchProxy.isSupport(new Object[]{title, new Integer(leftImageResId), new Integer(rightImageResId), leftListener, rightListener}, this, changeQuickRedirect, false, 21095, new Class[]{String.class, Integer.TYPE, Integer.TYPE, OnClickListener.class, OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{title, new Integer(leftImageResId), new Integer(rightImageResId), leftListener, rightListener}, this, changeQuickRedirect, false, 21095, new Class[]{String.class, Integer.TYPE, Integer.TYPE, OnClickListener.class, OnClickListener.class}, Void.TYPE);
            return;
        }

        this.setTitle(title);
        this.addLeftImageButton(leftImageResId, leftListener);
        this.addRightImageButton(rightImageResId, rightListener);
        this.requestLayout();
    }

    /**
     * Title plus left text button; the one listener is used for the left button.
     */
    public void setTitleWithLeftTextButton(String title,String leftText,
                                           OnClickListener listener){
        if (PatchProxy.isSupport(new Object[]{title, leftText, listener}, this, changeQuickRedirect, false, 21088, new Class[]{String.class, String.class, OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{title, leftText, listener}, this, changeQuickRedirect, false, 21088, new Class[]{String.class, String.class, OnClickListener.class}, Void.TYPE);
            return;
        }

        this.setTitle(title);
        this.addLeftTextButton(leftText, listener);
        this.requestLayout();
    }

    /**
     * Title with text buttons on both sides, using the attribute text sizes and colours for each
     * side.
     */
    public void setTitleWithTextButtons( String title, String leftText,
                                         String rightText, OnClickListener leftListener, OnClickListener rightListener){
        if (PatchProxy.isSupport(new Object[]{title, leftText, rightText, leftListener, rightListener}, this, changeQuickRedirect, false, 21092, new Class[]{String.class, String.class, String.class, OnClickListener.class, OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{title, leftText, rightText, leftListener, rightListener}, this, changeQuickRedirect, false, 21092, new Class[]{String.class, String.class, String.class, OnClickListener.class, OnClickListener.class}, Void.TYPE);
            return;
        }

        this.setTitle(title);
        this.addLeftTextButton(leftText, leftListener);
        this.addRightTextButton(rightText, rightListener);
        this.requestLayout();
    }

    /**
     * Title with left text and a right image button, added in that order after the title.
     */
    public void setTitleWithLeftTextAndRightImage( String title, String leftText,
                                                   int rightImageResId, OnClickListener leftListener, OnClickListener rightListener){
        if (PatchProxy.isSupport(new Object[]{title, leftText, new Integer(rightImageResId), leftListener, rightListener}, this, changeQuickRedirect, false, 21094, new Class[]{String.class, String.class, Integer.TYPE, OnClickListener.class, OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{title, leftText, new Integer(rightImageResId), leftListener, rightListener}, this, changeQuickRedirect, false, 21094, new Class[]{String.class, String.class, Integer.TYPE, OnClickListener.class, OnClickListener.class}, Void.TYPE);
            return;
        }

        this.setTitle(title);
        this.addLeftTextButton(leftText, leftListener);
        this.addRightImageButton(rightImageResId, rightListener);
        this.requestLayout();
    }

    /**
     * Title plus right image button; the listener goes to the right button.
     */
    public void setTitleWithRightImageButton(String title, int rightImageResId, OnClickListener listener){
        if (PatchProxy.isSupport(new Object[]{title, new Integer(rightImageResId), listener}, this, changeQuickRedirect, false, 21091, new Class[]{String.class, Integer.TYPE, OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{title, new Integer(rightImageResId), listener}, this, changeQuickRedirect, false, 21091, new Class[]{String.class, Integer.TYPE, OnClickListener.class}, Void.TYPE);
            return;
        }

        this.setTitle(title);
        this.addRightImageButton(rightImageResId, listener);
        this.requestLayout();
    }

    /**
     * Title plus right text button, which also triggers the immediate re-layout in
     * addRightTextButton.
     */
    public void setTitleWithRightTextButton(  String title,  String rightText,  OnClickListener listener){
        if (PatchProxy.isSupport(new Object[]{title, rightText, listener}, this, changeQuickRedirect, false, 21090, new Class[]{String.class, String.class, OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{title, rightText, listener}, this, changeQuickRedirect, false, 21090, new Class[]{String.class, String.class, OnClickListener.class}, Void.TYPE);
            return;
        }

        this.setTitle(title);
        this.addRightTextButton(rightText, listener);
        this.requestLayout();

    }

    /**
     * Constructor used when inflating from XML; like the three-argument one, it reads the styled
     * attributes before any content is set.
     */
    public TitleViewForAlpha(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.readAttributes(context, attrs);
    }

}
