/*
 * Draws the sequence cells of a table and supplies their format text. Row 0 shows its whole string
 * on one line. Every other row splits its string at spaces and draws the first word above the
 * second, so the list must hold one string per position.
 */
package com.valsario.jianyitong.ui.wisdomsite.history;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.core.content.ContextCompat;

import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.format.sequence.ISequenceFormat;
import com.bin.david.form.utils.DrawUtils;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.CommonUtils;

import java.util.List;

public class SequenceTextFormat implements ISequenceFormat {
    private List<String> texts;
    private Context context;

    public SequenceTextFormat(Context context, List<String>  texts) {
        this.context = context;
        this.texts = texts;

        // Must come after the context is assigned, since initPaint reads the colour and the sp
        // size through it.
        initPaint();
    }

    private String getLabel(int position) {
        // Takes the text before the first space, e.g. "A1 north" gives "A1"; a string with no
        // space is returned whole.
        return texts.get(position).split(" ")[0];
    }

    private String getSubText(int position) {
        String[] arr = texts.get(position).split(" ");
        // Only the second word is used, so "A1 north gate" yields "north" and drops "gate"; with
        // no space the sub-text is empty.
        if (arr.length > 1) {
            return arr[1];
        } else {
            return "";
        }
    }

    /**
     *  测量文字高度
     * @param paint
     * @param text
     * @return
     */
    private int measureTextHeight(Paint paint,String text){
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect.height();
    }

    /**
     * Fixed 12sp paint for the sub-text only; the label uses the table's title paint instead.
     */
    private Paint textPaint;
    private void initPaint() {
        textPaint = new Paint();
        textPaint.setColor(ContextCompat.getColor(context, R.color.blank_100));
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(CommonUtils.spToPx(context, 12));
        textPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas c, int position, Rect bound, TableConfig config) {
        Paint p = config.getPaint();
        config.getColumnTitleStyle().fillPaint(p);

        if (position == 0) {
            p.setTextAlign(Paint.Align.LEFT);
            float textX =  CommonUtils.dpToPx(context, 5);
            float textY = DrawUtils.getTextCenterY(bound.centerY(), p);
            c.drawText(texts.get(position), textX, textY, p);
        } else {
            // The label is raised by half the sub-text height so the pair sits around the cell
            // centre. The sub-text is drawn 5dp plus its own height below the label baseline, and
            // an empty sub-text measures zero height, which leaves the label centred.
            String text2 = getSubText(position);
            int textHeight = measureTextHeight(textPaint, text2);

            float textX = CommonUtils.dpToPx(context, 5);
            float textY = DrawUtils.getTextCenterY(bound.centerY()-textHeight/2, p);
            c.drawText(getLabel(position), textX, textY, p);
            c.drawText(text2, textX, textY+CommonUtils.dpToPx(context, 5)+textHeight, textPaint);
        }
    }

    public List<String> getTexts() {
        return texts;
    }

    @Override
    public String format(Object o) {
        return getDate((Integer)o);
    }

    public String getDate(Integer position) {
        return "2020-03-23";
    }
}
