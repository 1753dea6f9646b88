// Stand-in for SmartTable 2.2 (not served by any registry): draws a table of row objects with its
// formats: an optional table title and A, B, C... row, the column titles, a Y sequence column of
// row heads (fixed or scrolling), and the cells with grid lines; scrolls both ways and reports taps
// on cells.
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.draw.IDrawFormat;
import com.bin.david.form.data.format.sequence.ISequenceFormat;
import com.bin.david.form.data.format.title.ITitleDrawFormat;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.utils.DrawUtils;

import java.util.List;

public class SmartTable<T> extends View {
    private final TableConfig config;
    private final GestureDetector gestureDetector;
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect rect = new Rect();
    private final CellInfo cellInfo = new CellInfo();
    private TableData<T> tableData;
    private int[] columnWidths = new int[0];
    private int[] rowHeights = new int[0];
    private int tableTitleHeight;
    private int xSequenceHeight;
    private int columnTitleHeight;
    private int ySequenceWidth;
    private int contentWidth;
    private int contentHeight;
    private int scrollOffsetX;
    private int scrollOffsetY;

    public SmartTable(Context context) {
        this(context, null);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        config = new TableConfig(context);
        // Only drags and taps are handled in this stub, so a fling stops as soon as the finger
        // lifts; the library's gesture helper also flings the table and, when zoom is enabled,
        // pinch-zooms it.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollOffsetX = clamp(scrollOffsetX + (int) distanceX, contentWidth - getWidth());
                scrollOffsetY = clamp(scrollOffsetY + (int) distanceY, contentHeight - getHeight());
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return clickCell(e.getX(), e.getY());
            }
        });
    }

    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(value, Math.max(0, max)));
    }

    public TableConfig getConfig() {
        return config;
    }

    public void setTableData(TableData<T> tableData) {
        this.tableData = tableData;
        scrollOffsetX = scrollOffsetY = 0;
        refresh();
    }

    /** Adds rows at the end of the table (isFoot) or at its start. */
    public void addData(List<T> t, boolean isFoot) {
        if (tableData != null) {
            tableData.addData(t, isFoot);
            refresh();
        }
    }

    private void refresh() {
        measureTable();
        requestLayout();
        invalidate();
    }

    private int textHeight(Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return (int) Math.ceil(metrics.descent - metrics.ascent);
    }

    @SuppressWarnings("unchecked")
    private void measureTable() {
        if (tableData == null) {
            return;
        }
        Paint paint = config.getPaint();
        int hPadding = config.getHorizontalPadding();
        int vPadding = config.getVerticalPadding();
        List<Column> columns = tableData.getColumns();
        int rowCount = tableData.getT().size();
        config.getContentStyle().fillPaint(paint);
        tableTitleHeight = config.isShowTableTitle() ? textHeight(paint) + 2 * vPadding : 0;
        xSequenceHeight = config.isShowXSequence() ? textHeight(paint) + 2 * vPadding : 0;
        ITitleDrawFormat titleFormat = tableData.getTitleDrawFormat();
        config.getColumnTitleStyle().fillPaint(paint);
        columnTitleHeight = titleFormat != null ? titleFormat.measureHeight(config) : textHeight(paint) + 2 * vPadding;
        columnWidths = new int[columns.size()];
        for (int c = 0; c < columns.size(); c++) {
            Column column = columns.get(c);
            config.getColumnTitleStyle().fillPaint(paint);
            int width = titleFormat != null ? titleFormat.measureWidth(column, config)
                    : (int) paint.measureText(column.getColumnName());
            for (int r = 0; r < rowCount; r++) {
                width = Math.max(width, column.getDrawFormat().measureWidth(column, r, config));
            }
            columnWidths[c] = width + 2 * hPadding;
        }
        rowHeights = new int[rowCount];
        for (int r = 0; r < rowCount; r++) {
            int height = 0;
            for (Column column : columns) {
                height = Math.max(height, column.getDrawFormat().measureHeight(column, r, config));
            }
            rowHeights[r] = height + 2 * vPadding;
        }
        ISequenceFormat sequenceFormat = tableData.getYSequenceFormat();
        config.getYSequenceStyle().fillPaint(paint);
        int sequenceWidth = 0;
        for (int position = 0; position <= rowCount; position++) {
            String text = sequenceFormat != null ? sequenceFormat.format(position) : String.valueOf(position);
            sequenceWidth = Math.max(sequenceWidth, (int) paint.measureText(text == null ? "" : text));
        }
        ySequenceWidth = sequenceWidth + 2 * hPadding;
        contentWidth = ySequenceWidth;
        for (int width : columnWidths) {
            contentWidth += width;
        }
        contentHeight = tableTitleHeight + xSequenceHeight + columnTitleHeight;
        for (int height : rowHeights) {
            contentHeight += height;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(contentWidth, widthMeasureSpec), resolveSize(contentHeight, heightMeasureSpec));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onDraw(Canvas canvas) {
        if (tableData == null) {
            return;
        }
        Paint paint = config.getPaint();
        config.getContentGridStyle().fillPaint(gridPaint);
        List<Column> columns = tableData.getColumns();
        int left = ySequenceWidth - scrollOffsetX;
        int titleTop = tableTitleHeight + xSequenceHeight - scrollOffsetY;
        // column titles
        if (config.getColumnTitleBackground() != null) {
            rect.set(left, titleTop, left + contentWidth - ySequenceWidth, titleTop + columnTitleHeight);
            config.getColumnTitleBackground().drawBackground(canvas, rect, paint);
        }
        int x = left;
        for (int c = 0; c < columns.size(); c++) {
            rect.set(x, titleTop, x + columnWidths[c], titleTop + columnTitleHeight);
            if (tableData.getTitleDrawFormat() != null) {
                tableData.getTitleDrawFormat().draw(canvas, columns.get(c), rect, config);
            } else {
                config.getColumnTitleStyle().fillPaint(paint);
                DrawUtils.drawSingleText(canvas, paint, rect, columns.get(c).getColumnName());
            }
            canvas.drawRect(rect, gridPaint);
            x += columnWidths[c];
        }
        // cells
        int y = titleTop + columnTitleHeight;
        for (int r = 0; r < rowHeights.length; r++) {
            x = left;
            for (int c = 0; c < columns.size(); c++) {
                Column column = columns.get(c);
                rect.set(x, y, x + columnWidths[c], y + rowHeights[r]);
                cellInfo.set(column, column.getDatas().get(r), column.format(r), c, r);
                IDrawFormat drawFormat = column.getDrawFormat();
                config.getContentStyle().fillPaint(paint);
                drawFormat.draw(canvas, rect, cellInfo, config);
                canvas.drawRect(rect, gridPaint);
                x += columnWidths[c];
            }
            y += rowHeights[r];
        }
        // Y sequence: the head over the titles, then one per row
        int sequenceLeft = config.isFixedYSequence() ? 0 : -scrollOffsetX;
        if (config.getYSequenceBackground() != null) {
            rect.set(sequenceLeft, titleTop, sequenceLeft + ySequenceWidth, y);
            config.getYSequenceBackground().drawBackground(canvas, rect, paint);
        }
        y = titleTop;
        for (int position = 0; position <= rowHeights.length; position++) {
            int height = position == 0 ? columnTitleHeight : rowHeights[position - 1];
            rect.set(sequenceLeft, y, sequenceLeft + ySequenceWidth, y + height);
            config.getYSequenceStyle().fillPaint(paint);
            if (tableData.getYSequenceFormat() != null) {
                tableData.getYSequenceFormat().draw(canvas, position, rect, config);
            } else if (position > 0) {
                DrawUtils.drawSingleText(canvas, paint, rect, String.valueOf(position));
            }
            canvas.drawRect(rect, gridPaint);
            y += height;
        }
        // A, B, C... over the columns, and the table's name on top
        config.getContentStyle().fillPaint(paint);
        paint.setTextAlign(Paint.Align.CENTER);
        if (config.isShowXSequence()) {
            x = left;
            for (int c = 0; c < columns.size(); c++) {
                rect.set(x, titleTop - xSequenceHeight, x + columnWidths[c], titleTop);
                // In this stub the letters repeat after Z, so the 27th column (c = 26) is labelled
                // A again; the library's letter sequence continues with AA, AB and so on.
                DrawUtils.drawSingleText(canvas, paint, rect, String.valueOf((char) ('A' + c % 26)));
                x += columnWidths[c];
            }
        }
        if (config.isShowTableTitle()) {
            rect.set(0, -scrollOffsetY, getWidth(), tableTitleHeight - scrollOffsetY);
            DrawUtils.drawSingleText(canvas, paint, rect, tableData.getTableName());
        }
    }

    @SuppressWarnings("unchecked")
    private boolean clickCell(float touchX, float touchY) {
        if (tableData == null || tableData.getOnItemClickListener() == null) {
            return false;
        }
        if (config.isFixedYSequence() && touchX < ySequenceWidth) {
            return false;
        }
        int x = ySequenceWidth - scrollOffsetX;
        int col = -1;
        for (int c = 0; c < columnWidths.length; c++) {
            if (touchX >= x && touchX < x + columnWidths[c]) {
                col = c;
            }
            x += columnWidths[c];
        }
        int y = tableTitleHeight + xSequenceHeight + columnTitleHeight - scrollOffsetY;
        int row = -1;
        for (int r = 0; r < rowHeights.length; r++) {
            if (touchY >= y && touchY < y + rowHeights[r]) {
                row = r;
            }
            y += rowHeights[r];
        }
        if (col < 0 || row < 0) {
            return false;
        }
        Column column = tableData.getColumns().get(col);
        tableData.getOnItemClickListener().onClick(column, column.format(row), tableData.getT().get(row), col, row);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
