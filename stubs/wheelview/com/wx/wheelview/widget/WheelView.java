// Stand-in for WheelView 1.3.x by wx (not served by any registry): a wheel of the adapter's rows on
// the platform NumberPicker; the row in the middle is the selection.
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.List;

/**
 * Unlike the library's WheelView, which is a ListView, this stub is a NumberPicker. It never reads
 * textAlpha. It applies selectedTextColor only on Android 10 and later, where
 * NumberPicker.setTextColor exists, and there it colours every row rather than just the selected
 * one.
 */
public class WheelView<T> extends NumberPicker {
    public enum Skin {
        Common, Holo, None
    }

    public static class WheelViewStyle {
        public int holoBorderColor = -1;
        public int selectedTextColor = -1;
        public float textAlpha = -1; // rows beside the middle one are drawn by NumberPicker itself
    }

    private BaseWheelAdapter<T> mWheelAdapter;
    private List<T> mList;
    private Skin mSkin = Skin.None;
    private WheelViewStyle mStyle = new WheelViewStyle();
    private final Paint mBorderPaint = new Paint();

    public WheelView(Context context) {
        super(context);
        init();
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWillNotDraw(false);
        mBorderPaint.setStrokeWidth(2);
    }

    public void setWheelAdapter(BaseWheelAdapter<T> adapter) {
        mWheelAdapter = adapter;
        if (mList != null) {
            setWheelData(mList);
        }
    }

    public void setWheelData(List<T> list) {
        mList = list;
        if (mWheelAdapter == null) {
            return;
        }
        mWheelAdapter.setData(list);
        int count = mWheelAdapter.getCount();
        String[] labels = new String[Math.max(count, 1)];
        labels[0] = "";
        for (int i = 0; i < count; i++) {
            labels[i] = String.valueOf(mWheelAdapter.getItem(i));
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(labels.length - 1);
        setDisplayedValues(labels);
        setValue(0);
    }

    public void setSkin(Skin skin) {
        mSkin = skin;
        invalidate();
    }

    public void setStyle(WheelViewStyle style) {
        mStyle = style;
        if (style.selectedTextColor != -1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setTextColor(style.selectedTextColor);
        }
        invalidate();
    }

    public int getCurrentPosition() {
        return getValue();
    }

    public T getSelectionItem() {
        int position = getCurrentPosition();
        return mList == null || position >= mList.size() ? null : mList.get(position);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mSkin == Skin.Holo && mStyle.holoBorderColor != -1) {
            // the holo skin draws two border lines around the middle row
            mBorderPaint.setColor(mStyle.holoBorderColor);
            float rowHeight = getHeight() / 3f;
            canvas.drawLine(0, rowHeight, getWidth(), rowHeight, mBorderPaint);
            canvas.drawLine(0, rowHeight * 2, getWidth(), rowHeight * 2, mBorderPaint);
        }
    }
}
