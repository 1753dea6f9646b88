/*
 * Draws a vertical column of the entries in letters, evenly spaced over the measured height, and
 * turns a touch's y position into an index into that array. onMeasure stores the size that onDraw
 * uses for spacing. dispatchTouchEvent updates selectedIndex, which onDraw paints bold and dark,
 * and it notifies the listener and shows the optional letterTextView. Lifting the finger clears
 * the selection, the background and the preview. The letters array is static and public, so
 * changing it changes every SideBar.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;

/**
 * 处理 A B C D ... 字母索引导航的view
 */
public class SideBar extends View {
    /**
     * When this field is non-null and PatchProxy reports support for a method, that method
     * forwards its arguments through PatchProxy and returns without running its own body; the same
     * guard opens each overridden method here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private OnLetterChangedListener listener;
    // 字母文字大小
    private int textSize = 25;

    private Paint paint;
    /**
     * -1 means no letter is selected; any other value is an index into letters, set only while a
     * finger is down.
     */
    private int selectedIndex = -1;

    // 高度
    private int measuredHeight;

    // 宽度
    private int measuredWidth;


    /**
     * Optional preview view that shows the touched letter; every use is null-checked, so the bar
     * works without it.
     */
    private TextView letterTextView;

    // 按下后,显示当前的字母文本
    public void setTextView(TextView letterTextView) {
        this.letterTextView = letterTextView;
    }


    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public SideBar(Context context) {
        super(context);
        init();
    }

    /**
     * One Paint is shared by all letters; onDraw resets it after each letter, which is why every
     * setting is applied again inside the loop.
     */
    private void init() {
        paint = new Paint();
    }

    /**
     * 根据触摸位置计算选中的字母并通知监听者
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 21001, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 21001, new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }
        int action = event.getAction();
        float y = event.getY();
        // 之前选择的字母
        int oldSelectedIndex = selectedIndex;
        // 存储实现接口的对象
        OnLetterChangedListener listener1 = listener;
        // 根据位置计算按的字母index
        final int selectedIndex = (int) (y / getHeight() * letters.length);
        // Only ACTION_UP and ACTION_CANCEL clear the selection; DOWN, MOVE and every other action
        // take the default branch.
        switch (action) {
            //抬起: 更新背景, 设置当前选中字母index为-1,隐藏TextView
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                setBackgroundDrawable(new ColorDrawable(0x00000000));
                this.selectedIndex = -1;
                invalidate();
                if (letterTextView != null) {
                    letterTextView.setVisibility(View.INVISIBLE);
                }
                break;
            }
            //其他动作: SideBar设置背景,原Index和新index不一致时更新选中字母
            default: {
                setBackgroundResource(R.drawable.sidebar_background);
                // The listener and preview are updated only when the index changes, so moving
                // within one letter's band sends no repeated callbacks.
                if (oldSelectedIndex != selectedIndex) {
                    if (selectedIndex >= 0 && selectedIndex < letters.length) {
                        // 触发监听者的方法, 传参为对应字母
                        if (listener1 != null) {
                            listener1.onLetterChanged(letters[selectedIndex]);
                        }
                        // letterTextView显示文字对应字母,可见
                        if (letterTextView != null) {
                            letterTextView.setText(letters[selectedIndex]);
                            letterTextView.setVisibility(View.VISIBLE);
                        }
                        // 最后 更新View + 赋值index
                        this.selectedIndex = selectedIndex;
                        invalidate();
                    }
                }
            }
        }
        //事件消耗, 返回true
        return true;
    }

    /**
     * 绘制
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, 21000, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas}, this, changeQuickRedirect, false, 21000, new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        super.onDraw(canvas);
        // 字母之间的间距
        int gap = measuredHeight / letters.length;
        // 循环绘制
        for (int i = 0; i < letters.length; i++) {
            // 设置颜色-灰色, 抗锯齿, 字体大小, 如果绘制的点==当前选中
            paint.setColor(getResources().getColor(R.color.gray_3));
            paint.setAntiAlias(true);
            paint.setTextSize(textSize);
            if (i == selectedIndex) {
                // 重新设置颜色为黑色,字体加粗
                paint.setColor(getResources().getColor(R.color.black_2));
                paint.setFakeBoldText(true);
            }
            // 计算x和y
            float x = (measuredWidth) / 2 - paint.measureText(letters[i]) / 2;
            // The baseline sits at the bottom of each slot: with a 20 px gap, "A" is at y = 20 and
            // "#" at 27 * 20 = 540.
            float y = gap * i + gap;
            // 绘制当前字母
            canvas.drawText(letters[i], x, y, paint);
            // 重置画笔再绘制下一个
            paint.reset();
        }
    }

    /**
     * 测量, 赋值measuredHeight和measuredWidth
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 20999, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 20999, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Stores the raw spec sizes, not the final measured dimensions; onDraw spaces the letters
        // by this height.
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
    }

    /**
     * The listener receives the letter string, not its index.
     */
    public void setOnTouchingLetterChangedListener(
            OnLetterChangedListener onTouchingLetterChangedListener) {
        this.listener = onTouchingLetterChangedListener;
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String s);
    }

    /**
     * 26 letters plus "#", drawn top to bottom in this order; its length sets both the slot size
     * and the touch mapping.
     */
    public static String[] letters = {"A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
            "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * The size is in pixels and is only read when onDraw runs next.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

}
