/*
 * Shows the selected value in a single text view, rewrites it on each a call, then calls super.a;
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

import e.c.a.a.e.i_2;
import e.c.a.a.h.d_2;
import e.c.a.a.o.g_2;
import e.c.a.a.o.k_2;

/**
 * @ClassName ValueMarkerView
 * @Description 内容，常见折线点击弹窗
 */
@SuppressLint("ViewConstructor")
public class ValueMarkerView extends i_2 {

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
    public void a(Entry e, d_2 highlight) {
        if (PatchProxy.isSupport(new Object[]{e,highlight}, this, changeQuickRedirect, false, 20728,
                new Class[]{Entry.class,d_2.class},
                void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{e,highlight}, this, changeQuickRedirect, false, 20728, new Class[]{Entry.class,d_2.class},
                    void.class);
            return;
        }
        // Both branches pass the same extra arguments to k_2.o and differ only in reading M() for
        // a CandleEntry and y() for any other entry.
        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
            contentText.setText(k_2.o(ce.M(), 0, true));
        } else {
            contentText.setText(k_2.o(e.y(), 0, true));
        }
        super.a(e, highlight);
    }

    @Override
    public g_2 getOffset() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 20729,
                null,
                g_2.class)) {
            return (g_2) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 20729, null,
                    g_2.class);
        }
        // Integer division: width 121 gives -60 horizontally and the full height vertically.
        return new g_2(-(getWidth() / 2), -getHeight());
    }
}
