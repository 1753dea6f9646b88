// Stand-in for SmartTable 2.2 (not served by any registry): draws the row heads of the Y sequence;
// position 0 is the head over the column titles, position n the head of row n.
package com.bin.david.form.data.format.sequence;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.bin.david.form.core.TableConfig;

public interface ISequenceFormat {
    /** The text whose width sizes the sequence column, for the given position (an Integer). */
    String format(Object position);

    void draw(Canvas canvas, int position, Rect rect, TableConfig config);
}
