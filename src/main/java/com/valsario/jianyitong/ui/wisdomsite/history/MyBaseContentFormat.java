/*
 * Draws and measures string cells for a SmartTable. Each cell gets a background striped by row
 * parity and centred text, every row has a fixed height, and column width comes from the formatted
 * text's width. The TableConfig paint is shared with the table and restyled on every call, so each
 * method sets the properties it relies on before using it. Each method first lets an installed
 * Robust patch take over.
 */
package com.valsario.jianyitong.ui.wisdomsite.history;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.draw.IDrawFormat;
import com.bin.david.form.utils.DensityUtils;
import com.bin.david.form.utils.DrawUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.util.CommonUtils;

public class MyBaseContentFormat implements IDrawFormat<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Both background paints are built once in the constructor and reused for every cell.
     */
    private Paint whitePaint;
    private Paint alternatePaint;

    public MyBaseContentFormat(Context context) {
        this.context = context;
        whitePaint = new Paint();
        whitePaint.setColor(Color.WHITE);
        whitePaint.setStyle(Paint.Style.FILL);
        alternatePaint = new Paint();
        alternatePaint.setColor(Color.parseColor("#F8FCFD"));
        alternatePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * draw always paints its text through this method, so a subclass can override it to change
     * only the text rendering.
     */
    protected void drawText(Canvas c, String text, Rect rect, Paint paint) {
        if (PatchProxy.isSupport(new Object[]{c, text, rect, paint}, this, changeQuickRedirect, false, 17975, new Class[]{Canvas.class, String.class, Rect.class, Paint.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{c, text, rect, paint}, this, changeQuickRedirect, false, 17975, new Class[]{Canvas.class, String.class, Rect.class, Paint.class}, Void.TYPE);
            return;
        }
        DrawUtils.drawSingleText(c, paint, rect, text);
    }

    public void draw(Canvas c, Rect rect, CellInfo<String> cellInfo, TableConfig config) {
        if (PatchProxy.isSupport(new Object[]{c, rect, cellInfo, config}, this, changeQuickRedirect, false, 17974, new Class[]{Canvas.class, Rect.class, CellInfo.class, TableConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{c, rect, cellInfo, config}, this, changeQuickRedirect, false, 17974, new Class[]{Canvas.class, Rect.class, CellInfo.class, TableConfig.class}, Void.TYPE);
            return;
        }
        // Row parity picks the stripe: row 0 is white, row 1 uses the light colour, row 2 is white
        // again.
        if (cellInfo.row % 2 == 0) {
            c.drawRect(rect, this.whitePaint);
        } else {
            c.drawRect(rect, this.alternatePaint);
        }
        // Because the paint is shared, the content style and centre alignment are reapplied
        // here rather than assumed from an earlier call.
        Paint mPaint = config.getPaint();
        config.getContentStyle().fillPaint(mPaint);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // The fallback string goes to CommonUtils.firstNonEmpty together with the cell value, and
        // the result is drawn centred within rect.
        drawText(c, CommonUtils.firstNonEmpty(cellInfo.value, "\uff0d"), rect, mPaint);
    }

    public int measureHeight(Column<String> column, int value, TableConfig config) {
        if (PatchProxy.isSupport(new Object[]{column, new Integer(value), config}, this, changeQuickRedirect, false, 17973, new Class[]{Column.class, Integer.TYPE, TableConfig.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{column, new Integer(value), config}, this, changeQuickRedirect, false, 17973, new Class[]{Column.class, Integer.TYPE, TableConfig.class}, Integer.TYPE)).intValue();
        }
        // Every row is 50 dp regardless of content; at density 3 that is 150 px.
        return DensityUtils.dp2px(this.context, 50.0f);
    }

    public int measureWidth(Column<String> column, int position, TableConfig config) {
        if (PatchProxy.isSupport(new Object[]{column, new Integer(position), config}, this, changeQuickRedirect, false, 17972, new Class[]{Column.class, Integer.TYPE, TableConfig.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{column, new Integer(position), config}, this, changeQuickRedirect, false, 17972, new Class[]{Column.class, Integer.TYPE, TableConfig.class}, Integer.TYPE)).intValue();
        }
        // Width is the text width of the value formatted at position, measured with the content
        // style and centre alignment.
        Paint p = config.getPaint();
        config.getContentStyle().fillPaint(p);
        p.setTextAlign(Paint.Align.CENTER);
        return DrawUtils.getMultiTextWidth(p, new String[]{column.format(position)});
    }
}
