/*
 * Shows the selected value in a single text view, rewrites it on each refreshContent call, then calls super.refreshContent;
 * getOffset places the view centered above the point.
 */
package com.valsario.jianyitong.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

/**
 * @ClassName ValueMarkerView
 * @Description 内容，常见折线点击弹窗
 */
@SuppressLint("ViewConstructor")
public class ValueMarkerView extends MarkerView {

    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
    private final TextView contentText;

    /**
     * The given layout must contain a view with id tvContent.
     */
    public ValueMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        contentText = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (PatchProxy.isSupport(new Object[]{e,highlight}, this, changeQuickRedirect, false, 20728,
                new Class[]{Entry.class,Highlight.class},
                void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{e,highlight}, this, changeQuickRedirect, false, 20728, new Class[]{Entry.class,Highlight.class},
                    void.class);
            return;
        }
        // Both branches pass the same extra arguments to Utils.formatNumber and differ only in reading getHigh() for
        // a CandleEntry and getY() for any other entry.
        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
            contentText.setText(Utils.formatNumber(ce.getHigh(), 0, true));
        } else {
            contentText.setText(Utils.formatNumber(e.getY(), 0, true));
        }
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 20729,
                null,
                MPPointF.class)) {
            return (MPPointF) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 20729, null,
                    MPPointF.class);
        }
        // Integer division: width 121 gives -60 horizontally and the full height vertically.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
