// Stand-in for SmartTable 2.2 (not served by any registry): sizes and draws the column titles.
package com.bin.david.form.data.format.title;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.column.Column;

public interface ITitleDrawFormat {
    int measureWidth(Column column, TableConfig config);

    int measureHeight(TableConfig config);

    void draw(Canvas c, Column column, Rect rect, TableConfig config);
}
