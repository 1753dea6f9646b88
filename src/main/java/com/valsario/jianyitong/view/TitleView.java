/*
 * Builds a fixed-height title bar holding an optional left button, a centred title and an optional
 * right button, where each button is either an image or a text label. initAttributes reads the
 * sizes and colours from XML. The public setTitleWith... methods first call setTitle, which clears
 * every child and rebuilds the title, and then append the buttons through the private add helpers.
 * onMeasure fixes the bar's height, and onLayout places the three children at offsets computed
 * from the screen width and the two button widths. Almost every method first offers the call to a
 * registered PatchProxy patch and returns early if one handles it.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.DensityUtils2;

/**
 * 标题组件
 *
 */
public class TitleView extends ViewGroup {
    /**
     * Shared by all instances and passed to every PatchProxy guard below, together with that
     * method's arguments and signature.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * These are the current children. setTitleText sets all three to null, and onLayout positions
     * only the ones that are non-null.
     */
    private View leftView, rightView, titleView;// 左按钮，右按钮，标题
    /**
     * Pixel sizes set in initAttributes. The title's width is taken from leftWidth and rightWidth
     * at the moment setTitleText runs, so changing these later does not resize a title that
     * already exists.
     */
    private int leftWidth, rightWidth, height;// 左按钮，右按钮宽度, 高度
    /**
     * Read once from the display metrics. onLayout anchors the right button and the title's right
     * edge to this value rather than to the measured width.
     */
    private int screenWidth;// 屏幕宽度
    private int leftTextColor, rightTextColor, titleColor, backgroundColor;// 文本颜色

    /**
     * Read from attribute index 4 and passed to TextView.setTextSize(float), which treats it as
     * sp. addLeftText uses it for left text buttons.
     */
    private int rightTextSize = 16;//默认textsize
    private int titleTextSize = 20;//默认textsize

    private View.OnClickListener leftListener;
    private View.OnClickListener rightListener;


    /**
     * Size in sp for right text buttons, taken from attribute index 6 or from setRightTextSize. It
     * is kept separate from rightTextSize.
     */
    private int rightTextSizeValue = 16;
    /**
     * Read only inside setTitleText, so it must be set before setTitle for it to affect the title.
     */
    private boolean autoScroll;

    /**
     * Runs initAttributes with no attribute set, so every size and colour takes its default.
     */
    public TitleView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    /**
     * Called when the view is inflated from XML. It reads the styled attributes once, here.
     */
    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // If a patch is registered for this method, PatchProxy runs it with the same arguments and
        // the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, 21060, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, attrs}, this, changeQuickRedirect, false, 21060, new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        // Kept so the add helpers can create child views later.
        this.context = context;
        leftWidth = DensityUtils2.dpToPx(context, 60f);// 左按钮默认长度
        rightWidth = DensityUtils2.dpToPx(this.context, 60f);// 右按钮默认长度
        // The raw pixel width of the whole display, independent of where this bar sits.
        screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;// 获取屏幕宽度
        // 读取attrs文件中的TitleView配置
        TypedArray typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.TitleView);
        // 读取TitleView布局参数中的高度
        int titlebarHeight = typedArray.getLayoutDimension(1, (int) getResources().getDimension(R.dimen.TitleView_height));
        // Attributes are read by position in R.styleable.TitleView, so every index
        // here must follow that array's order. Each getInt falls back to the field's current
        // default, 16 or 20, when the attribute is absent.
        rightTextSize = typedArray.getInt(4, rightTextSize);
        rightTextSizeValue = typedArray.getInt(6, rightTextSizeValue);
        titleTextSize = typedArray.getInt(9, titleTextSize);

        // getDimensionPixelOffset truncates to whole pixels. leftWidth has no matching attribute
        // and always stays at 60dp.
        rightWidth = typedArray.getDimensionPixelOffset(7, rightWidth);// 右按钮宽度通过参数配置
        // Each colour falls back to a resource colour when the attribute is missing. Only the
        // background has a different default.
        leftTextColor = typedArray.getColor(3, getResources().getColor(R.color.black_9));
        rightTextColor = typedArray.getColor(5, getResources().getColor(R.color.black_9));
        titleColor = typedArray.getColor(8, getResources().getColor(R.color.black_9));
        backgroundColor = typedArray.getColor(2, getResources().getColor(R.color.white));

        // getLayoutDimension returns the R.dimen default when the attribute is absent. It returns
        // -1 for match_parent and -2 for wrap_content, so layout_height="wrap_content" yields -2
        // and falls back to 45dp.
        height = titlebarHeight < 0 ? DensityUtils2.dpToPx(context, 45) : titlebarHeight; // 没有配置时的默认高度为45dp

        // The TypedArray must not be read after recycle, so every lookup above has to come first.
        typedArray.recycle();

        // Applied at construction. Later colour setters do not repaint the background.
        setBackgroundColor(backgroundColor);
    }

    /**
     * 设置左按钮（图标）
     *
     * @param resId    图标id
     * @param listener 点击事件
     */
    public void setLeftIcon(int resId, View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId), listener}, this, changeQuickRedirect, false, 21064, new Class[]{Integer.TYPE, View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(resId), listener}, this, changeQuickRedirect, false, 21064, new Class[]{Integer.TYPE, View.OnClickListener.class}, Void.TYPE);
            return;
        }
        // Adds without clearing anything first. Calling it again leaves the old left child
        // attached, while leftView, and therefore onLayout, only tracks the newest one.
        addLeftIcon(resId, listener);
        // Schedules onMeasure and onLayout so the new child gets positioned.
        requestLayout();
    }

    /**
     * 添加左按钮（图标）
     *
     * @param resId    图标id
     * @param listener 点击事件
     */
    private void addLeftIcon(int resId, View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId), listener}, this, changeQuickRedirect, false, 21074, new Class[]{Integer.TYPE, View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(resId), listener}, this, changeQuickRedirect, false, 21074, new Class[]{Integer.TYPE, View.OnClickListener.class}, Void.TYPE);
            return;
        }
        leftListener = listener;
        // The child is given exact LayoutParams of leftWidth by height, which measureChildren
        // later turns into its measured size.
        ImageView iv = new ImageView(context);
        iv.setId(R.id.left_view);
        LayoutParams lp = new LayoutParams(leftWidth, height);
        // CENTER shows the drawable at its own size without scaling it, centred in the 60dp slot.
        iv.setScaleType(ImageView.ScaleType.CENTER);
        iv.setLayoutParams(lp);
        iv.setImageDrawable(getResources().getDrawable(resId));
        // Padding is in raw pixels, so it looks different on screens with different densities.
        iv.setPadding(15, 15, 15, 15);
        // Shares the pressed-state selector with every other button built here.
        iv.setBackgroundResource(R.drawable.title_btn_selector);
        iv.setOnClickListener(listener);
        leftView = iv;
        addView(iv);
    }

    /**
     * 设置左按钮（文本）
     *
     * @param txt      文本
     * @param listener 点击事件
     */
    public void setLeftText(String txt, View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{txt, listener}, this, changeQuickRedirect, false, 21063, new Class[]{String.class, View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{txt, listener}, this, changeQuickRedirect, false, 21063, new Class[]{String.class, View.OnClickListener.class}, Void.TYPE);
            return;
        }
        addLeftText(txt, listener);
        requestLayout();
    }

    /**
     * 添加左按钮（文本）
     *
     * @param txt      文本
     * @param listener 点击事件
     */
    private void addLeftText(String txt, View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{txt, listener}, this, changeQuickRedirect, false, 21075, new Class[]{String.class, View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{txt, listener}, this, changeQuickRedirect, false, 21075, new Class[]{String.class, View.OnClickListener.class}, Void.TYPE);
            return;
        }
        leftListener = listener;
        TextView tv = new TextView(context);
        tv.setId(R.id.left_view);
        LayoutParams lp = new LayoutParams(leftWidth, height);
        tv.setLayoutParams(lp);
        tv.setText(txt);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundResource(R.drawable.title_btn_selector);
        // The size comes from rightTextSize (attribute index 4), not rightTextSizeValue, so
        // setRightTextSize does not change left text buttons.
        tv.setTextSize(rightTextSize);//添加标题左边Button字体大小设置
        tv.setTextColor(leftTextColor);
        tv.setOnClickListener(listener);
        leftView = tv;
        addView(tv);
    }

    /**
     * 添加右按钮（图标）
     *
     * @param resId    图标id
     * @param listener 点击事件
     */
    private void addRightIcon(int resId, View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId), listener}, this, changeQuickRedirect, false, 21076, new Class[]{Integer.TYPE, View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(resId), listener}, this, changeQuickRedirect, false, 21076, new Class[]{Integer.TYPE, View.OnClickListener.class}, Void.TYPE);
            return;
        }
        // Stores the listener and replaces rightView, following the same pattern as addLeftIcon
        // for the right-hand slot.
        rightListener = listener;
        ImageView iv = new ImageView(context);
        iv.setId(R.id.right_view);
        LayoutParams lp = new LayoutParams(rightWidth, height);
        iv.setLayoutParams(lp);
        iv.setScaleType(ImageView.ScaleType.CENTER);
        iv.setImageDrawable(getResources().getDrawable(resId));
        iv.setPadding(15, 15, 15, 15);
        iv.setBackgroundResource(R.drawable.title_btn_selector);
        iv.setOnClickListener(listener);
        rightView = iv;
        addView(iv);
    }

    /**
     * 设置右按钮（文本）
     *
     * @param txt      文本
     * @param listener 点击事件
     */
    public void setRightText(String txt, View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{txt, listener}, this, changeQuickRedirect, false, 21065, new Class[]{String.class, View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{txt, listener}, this, changeQuickRedirect, false, 21065, new Class[]{String.class, View.OnClickListener.class}, Void.TYPE);
            return;
        }
        // Like setLeftIcon, this appends to whatever children exist and does not clear them.
        addRightText(txt, listener);
        requestLayout();
    }

    /**
     * 添加右按钮（文本）
     *
     * @param txt      文本
     * @param listener 点击事件
     */
    private void addRightText(String txt, View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{txt, listener}, this, changeQuickRedirect, false, 21077, new Class[]{String.class, View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{txt, listener}, this, changeQuickRedirect, false, 21077, new Class[]{String.class, View.OnClickListener.class}, Void.TYPE);
            return;
        }
        rightListener = listener;
        TextView tv = new TextView(context);
        tv.setId(R.id.right_view);
        LayoutParams lp = new LayoutParams(rightWidth, height);
        tv.setLayoutParams(lp);
        tv.setText(txt);
        tv.setGravity(Gravity.CENTER);
        // Uses rightTextSizeValue, so a call to setRightTextSize affects only right buttons
        // created after it.
        tv.setTextSize(rightTextSizeValue);
        tv.setTextColor(rightTextColor);
        tv.setOnClickListener(listener);
        tv.setBackgroundResource(R.drawable.title_btn_selector);
        rightView = tv;
        addView(tv);
        // Re-applies the current bounds, asking for onLayout to place the new right child now
        // instead of waiting for the scheduled layout pass.
        layout(getLeft(), getTop(), getRight(), getBottom());
    }

    private void setTextAutoScroll(TextView tv) {
        if (PatchProxy.isSupport(new Object[]{tv}, this, changeQuickRedirect, false, 21078, new Class[]{TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{tv}, this, changeQuickRedirect, false, 21078, new Class[]{TextView.class}, Void.TYPE);
            return;
        }
        // A repeat limit of -1 makes the marquee scroll indefinitely.
        tv.setMarqueeRepeatLimit(-1);
        tv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tv.setSingleLine(true);
        tv.setHorizontalFadingEdgeEnabled(true);
        // A marquee only scrolls while its TextView is selected or focused, so setting it selected
        // starts the scrolling without needing focus.
        tv.setSelected(true);
    }

    /**
     * 设置标题（文本）
     *
     * @param txt 标题文本
     */
    public void setTitle(String txt) {
        if (PatchProxy.isSupport(new Object[]{txt}, this, changeQuickRedirect, false, 21062, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{txt}, this, changeQuickRedirect, false, 21062, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Every setTitleWith... method goes through here first, because this step discards the
        // existing buttons.
        setTitleText(txt);
        requestLayout();
    }

    /**
     * 显示标题文本
     *
     * @param txt 标题文本
     */
    private void setTitleText(String txt) {
        if (PatchProxy.isSupport(new Object[]{txt}, this, changeQuickRedirect, false, 21079, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{txt}, this, changeQuickRedirect, false, 21079, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Removes all children, including any buttons, so buttons can only be added after the
        // title and each title change needs them re-added.
        removeAllViews();
        leftView = rightView = titleView = null;
        TextView tv = new MarqueeTextView(context);
        // The title fills the gap between the buttons. For example, with a 1080px screen and 180px
        // button widths, the title is 1080 - 180 - 180 = 720px wide.
        LayoutParams lp = new LayoutParams(screenWidth - leftWidth - rightWidth, height);
        tv.setLayoutParams(lp);
        tv.setText(txt);
        tv.setTextSize(titleTextSize);
        tv.setTextColor(titleColor);
        tv.setSingleLine();
        // Long titles are cut in the middle. When autoScroll is on, setTextAutoScroll runs
        // afterwards and switches the ellipsis to MARQUEE.
        tv.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        tv.setGravity(Gravity.CENTER);
        if (autoScroll) {
            setTextAutoScroll(tv);
        }
        titleView = tv;
        addView(tv);
    }


    /**
     * 显示左按钮（图标）， 右按钮（图标）， 标题（文本）
     *
     * @param title             标题文本
     * @param resId             左按钮图标
     * @param leftClick         左按钮点击事件
     * @param rightIconResId    右按钮图标
     * @param rightTextListener 右按钮点击事件
     */
    public void setTitleWithIcons(String title, int resId, int rightIconResId
            , OnClickListener leftClick, OnClickListener rightTextListener) {
        if (PatchProxy.isSupport(new Object[]{title, new Integer(resId), new Integer(rightIconResId), leftClick, rightTextListener}, this, changeQuickRedirect, false, 21073, new Class[]{String.class, Integer.TYPE, Integer.TYPE, OnClickListener.class, OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{title, new Integer(resId), new Integer(rightIconResId), leftClick, rightTextListener}, this, changeQuickRedirect, false, 21073, new Class[]{String.class, Integer.TYPE, Integer.TYPE, OnClickListener.class, OnClickListener.class}, Void.TYPE);
            return;
        }
        // The order is required: setTitle clears the children, so both icons must be added after
        // it or they would be removed.
        setTitle(title);
        addLeftIcon(resId, leftClick);
        addRightIcon(rightIconResId, rightTextListener);
        requestLayout();
    }

    /**
     * 显示左按钮（图标）， 右按钮（文本）， 标题（文本）
     *
     * @param title             标题文本
     * @param resId             左按钮图标
     * @param leftClick         左按钮点击事件
     * @param rightText         右按钮文本
     * @param rightTextListener 右按钮点击事件
     */
    public void setTitleWithLeftIconAndRightText(String title, int resId, String rightText
            , OnClickListener leftClick, OnClickListener rightTextListener) {
        if (PatchProxy.isSupport(new Object[]{title, new Integer(resId), rightText, leftClick, rightTextListener}, this, changeQuickRedirect, false, 21071, new Class[]{String.class, Integer.TYPE, String.class, OnClickListener.class, OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{title, new Integer(resId), rightText, leftClick, rightTextListener}, this, changeQuickRedirect, false, 21071, new Class[]{String.class, Integer.TYPE, String.class, OnClickListener.class, OnClickListener.class}, Void.TYPE);
            return;
        }
        setTitle(title);
        addLeftIcon(resId, leftClick);
        // addRightText also calls layout itself, so the bar is positioned once here and then laid
        // out again after requestLayout.
        addRightText(rightText, rightTextListener);
        requestLayout();
    }

    /**
     * 显示左按钮（文本）， 右按钮（文本）， 标题（文本）
     *
     * @param title             标题文本
     * @param leftText          左按钮文本
     * @param leftClick         左按钮点击事件
     * @param rightText         右按钮文本
     * @param rightTextListener 右按钮点击事件
     */
    public void setTitleWithTexts(String title, String leftText, String rightText
            , OnClickListener leftClick, OnClickListener rightTextListener) {
        if (PatchProxy.isSupport(new Object[]{title, leftText, rightText, leftClick, rightTextListener}, this, changeQuickRedirect, false, 21070, new Class[]{String.class, String.class, String.class, OnClickListener.class, OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{title, leftText, rightText, leftClick, rightTextListener}, this, changeQuickRedirect, false, 21070, new Class[]{String.class, String.class, String.class, OnClickListener.class, OnClickListener.class}, Void.TYPE);
            return;
        }
        setTitle(title);
        addLeftText(leftText, leftClick);
        addRightText(rightText, rightTextListener);
        requestLayout();
    }

    /**
     * 显示左按钮（文本）， 右按钮（图标）， 标题（文本）
     *
     * @param title             标题文本
     * @param leftText          左按钮文本
     * @param leftClick         左按钮点击事件
     * @param rightIcon         右按钮图标
     * @param rightTextListener 右按钮点击事件
     */
    public void setTitleWithLeftTextRightIcon(String title, String leftText, int rightIcon
            , OnClickListener leftClick, OnClickListener rightTextListener) {
        if (PatchProxy.isSupport(new Object[]{title, leftText, new Integer(rightIcon), leftClick, rightTextListener}, this, changeQuickRedirect, false, 21072, new Class[]{String.class, String.class, Integer.TYPE, OnClickListener.class, OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{title, leftText, new Integer(rightIcon), leftClick, rightTextListener}, this, changeQuickRedirect, false, 21072, new Class[]{String.class, String.class, Integer.TYPE, OnClickListener.class, OnClickListener.class}, Void.TYPE);
            return;
        }
        setTitle(title);
        addLeftText(leftText, leftClick);
        addRightIcon(rightIcon, rightTextListener);
        requestLayout();
    }

    /**
     * 显示右按钮（文本）， 标题（文本）
     *
     * @param title             标题文本
     * @param leftText          右按钮文本
     * @param rightTextListener 右按钮点击事件
     */
    public void setTitleWithRightText(String title, String leftText,
                                      OnClickListener rightTextListener) {
        if (PatchProxy.isSupport(new Object[]{title, leftText, rightTextListener}, this, changeQuickRedirect, false, 21068, new Class[]{String.class, String.class, OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{title, leftText, rightTextListener}, this, changeQuickRedirect, false, 21068, new Class[]{String.class, String.class, OnClickListener.class}, Void.TYPE);
            return;
        }
        setTitle(title);
        // The parameter named leftText becomes the text of the right button. No left button is
        // created.
        addRightText(leftText, rightTextListener);
        requestLayout();
    }

    /**
     * 显示左按钮（图标）， 标题（文本）
     *
     * @param title     标题文本
     * @param resId     左按钮图标
     * @param leftClick 点击事件
     */
    public void setTitleWithLeftIcon(String title, int resId, OnClickListener leftClick) {
        if (PatchProxy.isSupport(new Object[]{title, new Integer(resId), leftClick}, this, changeQuickRedirect, false, 21067, new Class[]{String.class, Integer.TYPE, OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{title, new Integer(resId), leftClick}, this, changeQuickRedirect, false, 21067, new Class[]{String.class, Integer.TYPE, OnClickListener.class}, Void.TYPE);
            return;
        }
        setTitle(title);
        addLeftIcon(resId, leftClick);
        requestLayout();
    }

    /**
     * Shows a title and a left text button only. The right slot stays empty, yet it still reserves
     * rightWidth, which narrows the title.
     */
    public void setTitleWithLeftText(String title, String leftText, OnClickListener leftClick) {
        if (PatchProxy.isSupport(new Object[]{title, leftText, leftClick}, this, changeQuickRedirect, false, 21066, new Class[]{String.class, String.class, OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{title, leftText, leftClick}, this, changeQuickRedirect, false, 21066, new Class[]{String.class, String.class, OnClickListener.class}, Void.TYPE);
            return;
        }
        setTitle(title);
        addLeftText(leftText, leftClick);
        requestLayout();
    }

    /**
     * 显示右按钮（图标）， 标题（文本）
     *
     * @param title      标题文本
     * @param rightResId 右按钮图标
     * @param rightClick 点击事件
     */
    public void setTitleWithRightIcon(String title, int rightResId, OnClickListener rightClick) {
        if (PatchProxy.isSupport(new Object[]{title, new Integer(rightResId), rightClick}, this, changeQuickRedirect, false, 21069, new Class[]{String.class, Integer.TYPE, OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{title, new Integer(rightResId), rightClick}, this, changeQuickRedirect, false, 21069, new Class[]{String.class, Integer.TYPE, OnClickListener.class}, Void.TYPE);
            return;
        }
        // The title width has already subtracted rightWidth, so any width change must happen
        // before this call to take effect.
        setTitle(title);
        addRightIcon(rightResId, rightClick);
        requestLayout();
    }

    /**
     * Only read when a title is next built, so it does not affect the title currently shown.
     */
    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
    }

    /**
     * 该方法在setContentView()方法之后，每次重新绘制之前，调用所有的子类的measure()方法,为每一个子View确定尺寸(原始宽高)(width和height)
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 21061, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 21061, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Takes the spec size whatever the mode is. Under an UNSPECIFIED spec this can be 0.
        int myWidth = MeasureSpec.getSize(widthMeasureSpec);
        // The height always comes from initAttributes and ignores heightMeasureSpec.
        int myHeight = height;
        // 设置控件的尺寸
        setMeasuredDimension(myWidth, myHeight);
        // Each child has exact LayoutParams, so measureChildren gives it the size those params
        // name, within the parent's limits.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 该方法主要是根据需求，决定子View的位置和尺寸，即 ( l (int left) , t (int top) , r (int right) , b (int bottom) )的值
     *
     * @param l       child所在parent的左上角的横坐标 (值为child.getLeft())
     * @param t       child所在parent的左上角的纵坐标 (值为child.getTop())
     * @param r       child所在parent的右下角的横坐标 (值为child.getRight())
     * @param b       child所在parent的右下角的纵坐标 (值为child.getBottom())
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(changed), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, false, 21081, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(changed), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, false, 21081, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Children are placed in the bar's own coordinates, whatever l and t are. On a 1080px
        // screen with 180px buttons, the left button spans 0 to 180, the title 180 to 900, and the
        // right button 900 to 1080.
        if (leftView != null) {
            leftView.layout(0, 0, leftWidth, b - t);
        }
        if (titleView != null) {
            titleView.layout(leftWidth, 0, screenWidth - rightWidth, b - t);
        }
        if (rightView != null){
            rightView.layout(screenWidth - rightWidth, 0, screenWidth, b - t);
        }
    }

    /**
     * 设置右按钮宽度
     */
    public void setRightButtonWidth(int rightButtonWidth) {
        if (PatchProxy.isSupport(new Object[]{new Integer(rightButtonWidth)}, this, changeQuickRedirect, false, 21080, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(rightButtonWidth)}, this, changeQuickRedirect, false, 21080, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Converts dp to pixels but does not request a layout. It affects buttons and titles built
        // afterwards, and the next onLayout.
        rightWidth = DensityUtils2.dpToPx(getContext(), rightButtonWidth);
    }

    public void setRightLength(int rightWidth) {
        // Unlike setRightButtonWidth, this takes raw pixels with no dp conversion.
        this.rightWidth = rightWidth;
    }

    public void setRightTextSize(int rightTextSize) {
        // Sets only the right-button size, which applies at the next addRightText.
        this.rightTextSizeValue = rightTextSize;
    }

    /**
     * 设置标题颜色
     */
    public void setTitleColor(int color) {
        // Existing titles keep their colour. Only the next setTitleText uses this value.
        titleColor = color;
    }

    /**
     * 设置右边颜色
     */
    public void setTitleRightColor(int color) {
        // Used only by addRightText, so it colours right text buttons created afterwards and
        // leaves icon buttons unchanged.
        rightTextColor = color;
    }

}
