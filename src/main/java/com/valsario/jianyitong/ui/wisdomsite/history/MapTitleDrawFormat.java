/*
 * Draws two-line column titles for a table. The column name is drawn in the configured title
 * paint, and below it goes the value that valueMap holds for that name, in a fixed 12sp paint.
 * Every column reports the same fixed size, 78dp wide and 50dp tall.
 */
package com.valsario.jianyitong.ui.wisdomsite.history;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.core.content.ContextCompat;

import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.title.ITitleDrawFormat;
import com.bin.david.form.utils.DensityUtils;
import com.bin.david.form.utils.DrawUtils;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.CommonUtils;

import java.util.Map;

public class MapTitleDrawFormat implements ITitleDrawFormat {

    /**
     * Keyed by column name. Every drawn column needs an entry, because a missing key passes null
     * into measureTextHeight.
     */
    private Map<String, String> valueMap;
    private Context context;

    public MapTitleDrawFormat(Context context, Map<String, String> valueMap) {
        this.context = context;
        this.valueMap = valueMap;
        initPaint();
    }

    /**
     *  测量文字高度
     * @param paint
     * @param text
     * @return
     */
    private int measureTextHeight(Paint paint, String text){
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect.height();
    }

    private Paint textPaint;
    private void initPaint() {
        textPaint = new Paint();
        textPaint.setColor(ContextCompat.getColor(context, R.color.blank_100));
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(CommonUtils.spToPx(context, 12));
        textPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas c, Column column, Rect bound, TableConfig config) {
        Paint p = config.getPaint();
        config.getColumnTitleStyle().fillPaint(p);
        // Only the name paint is scaled by the table zoom; the value paint stays at its fixed
        // size.
        p.setTextSize(p.getTextSize() * config.getZoom());

        String text2 = valueMap.get(column.getColumnName());
        int textHeight = measureTextHeight(textPaint, text2);

        // Both lines share this x. The name is lifted by half the value's height, and the value
        // sits 5dp plus that height below the name baseline.
        float textX = DrawUtils.getTextCenterX(bound.left, bound.right, p) + CommonUtils.dpToPx(context, 5);
        float textY = DrawUtils.getTextCenterY((bound.bottom + bound.top)/2-textHeight/2, p);
        c.drawText(column.getColumnName(), textX, textY, p);
        c.drawText(text2, textX, textY+CommonUtils.dpToPx(context, 5)+textHeight, textPaint);
    }

    @Override
    public int measureHeight(TableConfig config) {
        // Title height is the same for every column, whatever the zoom.
        return DensityUtils.dp2px(context, 50);
    }

    @Override
    public int measureWidth(Column column, TableConfig c) {
        return DensityUtils.dp2px(context, 78);
    }
}
