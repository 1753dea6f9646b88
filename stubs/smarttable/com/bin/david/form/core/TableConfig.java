// Stand-in for SmartTable 2.2 (not served by any registry): the table's styles, backgrounds,
// paddings and which parts it shows, and the paint the formats draw with.
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import com.bin.david.form.data.format.bg.IBackgroundFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.style.LineStyle;

public class TableConfig {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private FontStyle columnTitleStyle;
    private FontStyle ySequenceStyle;
    private FontStyle contentStyle;
    private IBackgroundFormat columnTitleBackground;
    private IBackgroundFormat ySequenceBackground;
    private LineStyle contentGridStyle = new LineStyle();
    private int horizontalPadding;
    private int verticalPadding;
    private boolean showTableTitle = true;
    private boolean showXSequence = true;
    private boolean fixedYSequence;

    TableConfig(Context context) {
        columnTitleStyle = new FontStyle(context, 13, Color.parseColor("#636363"));
        ySequenceStyle = new FontStyle(context, 13, Color.parseColor("#636363"));
        contentStyle = new FontStyle(context, 13, Color.parseColor("#636363"));
        horizontalPadding = verticalPadding = (int) (10 * context.getResources().getDisplayMetrics().density);
    }

    public Paint getPaint() {
        return paint;
    }

    /** The drawing scale; this table is not zoomed. */
    public float getZoom() {
        // This stub always returns 1; the library's config returns the table's current scale,
        // which changes once zooming is enabled on the table.
        return 1f;
    }

    public FontStyle getColumnTitleStyle() {
        return columnTitleStyle;
    }

    public TableConfig setColumnTitleStyle(FontStyle columnTitleStyle) {
        this.columnTitleStyle = columnTitleStyle;
        return this;
    }

    public FontStyle getYSequenceStyle() {
        return ySequenceStyle;
    }

    public TableConfig setYSequenceStyle(FontStyle ySequenceStyle) {
        this.ySequenceStyle = ySequenceStyle;
        return this;
    }

    public FontStyle getContentStyle() {
        return contentStyle;
    }

    public TableConfig setContentStyle(FontStyle contentStyle) {
        this.contentStyle = contentStyle;
        return this;
    }

    public IBackgroundFormat getColumnTitleBackground() {
        return columnTitleBackground;
    }

    public TableConfig setColumnTitleBackground(IBackgroundFormat columnTitleBackground) {
        this.columnTitleBackground = columnTitleBackground;
        return this;
    }

    public IBackgroundFormat getYSequenceBackground() {
        return ySequenceBackground;
    }

    public TableConfig setYSequenceBackground(IBackgroundFormat ySequenceBackground) {
        this.ySequenceBackground = ySequenceBackground;
        return this;
    }

    public LineStyle getContentGridStyle() {
        return contentGridStyle;
    }

    public TableConfig setContentGridStyle(LineStyle contentGridStyle) {
        this.contentGridStyle = contentGridStyle;
        return this;
    }

    public int getHorizontalPadding() {
        return horizontalPadding;
    }

    public TableConfig setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
        return this;
    }

    public int getVerticalPadding() {
        return verticalPadding;
    }

    public TableConfig setVerticalPadding(int verticalPadding) {
        this.verticalPadding = verticalPadding;
        return this;
    }

    public boolean isShowTableTitle() {
        return showTableTitle;
    }

    public TableConfig setShowTableTitle(boolean showTableTitle) {
        this.showTableTitle = showTableTitle;
        return this;
    }

    public boolean isShowXSequence() {
        return showXSequence;
    }

    public TableConfig setShowXSequence(boolean showXSequence) {
        this.showXSequence = showXSequence;
        return this;
    }

    public boolean isFixedYSequence() {
        return fixedYSequence;
    }

    public TableConfig setFixedYSequence(boolean fixedYSequence) {
        this.fixedYSequence = fixedYSequence;
        return this;
    }
}
