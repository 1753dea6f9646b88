// Stand-in for SmartTable 2.2 (not served by any registry): the table's name, row objects and
// columns, with the formats of the column titles and the Y sequence.
package com.bin.david.form.data.table;

import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.sequence.ISequenceFormat;
import com.bin.david.form.data.format.title.ITitleDrawFormat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps its own copy of the given rows (an empty list for null) and refills every column from it
 * when built and after addData inserts rows at the front or end; formats and listener are only
 * stored.
 */
public class TableData<T> {
    public interface OnItemClickListener<T> {
        void onClick(Column<T> column, String value, T t, int col, int row);
    }

    private final String tableName;
    private final List<T> t;
    private final List<Column> columns;
    private OnItemClickListener onItemClickListener;
    private ITitleDrawFormat titleDrawFormat;
    private ISequenceFormat ySequenceFormat;

    public TableData(String tableName, List<T> t, Column... columns) {
        this.tableName = tableName;
        this.t = t == null ? new ArrayList<T>() : new ArrayList<>(t);
        this.columns = Arrays.asList(columns);
        fillColumns();
    }

    public String getTableName() {
        return tableName;
    }

    public List<T> getT() {
        return t;
    }

    public List<Column> getColumns() {
        return columns;
    }

    /** Adds rows at the end (isFoot) or at the start. */
    public void addData(List<T> rows, boolean isFoot) {
        t.addAll(isFoot ? t.size() : 0, rows);
        fillColumns();
    }

    private void fillColumns() {
        for (Column column : columns) {
            column.fillData(t);
        }
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ITitleDrawFormat getTitleDrawFormat() {
        return titleDrawFormat;
    }

    public void setTitleDrawFormat(ITitleDrawFormat titleDrawFormat) {
        this.titleDrawFormat = titleDrawFormat;
    }

    public ISequenceFormat getYSequenceFormat() {
        return ySequenceFormat;
    }

    public void setYSequenceFormat(ISequenceFormat ySequenceFormat) {
        this.ySequenceFormat = ySequenceFormat;
    }
}
