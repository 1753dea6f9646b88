/*
 * Shows the selected value in one text view and a unit in a separate one; both are looked up by id
 * in the layout passed to the constructor. The unit is set once through setUnit and stays, while refreshContent
 * rewrites the value on each selection and then calls super.refreshContent. getOffset places the view centered
 * above the point.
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
 * @ClassName ValueUnitMarkerView
 * @Description  设置y轴单位
 */
@SuppressLint("ViewConstructor")
public class ValueUnitMarkerView extends MarkerView {

    /**
     * Read by the PatchProxy guards below; when a redirect is reported, the method body is
     * skipped.
     */
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
    private final TextView contentText;
    private final TextView unitText;

    /**
     * The given layout must contain views with ids tvContent and tvUnit.
     */
    public ValueUnitMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        contentText = findViewById(R.id.tvContent);
        unitText = findViewById(R.id.tvUnit);
    }

    // 常见折线点击弹窗类型
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (PatchProxy.isSupport(new Object[]{e,highlight}, this, changeQuickRedirect, false, 20665,
                new Class[]{Entry.class,Highlight.class},
                void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{e,highlight}, this, changeQuickRedirect, false, 20665, new Class[]{Entry.class,Highlight.class},
                    void.class);
            return;
        }
        // A CandleEntry is shown through Utils.formatNumber with getHigh(); any other entry prints getY() through %s
        // with no formatting, unlike ValueMarkerView, which uses Utils.formatNumber in both branches.
        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
            contentText.setText(Utils.formatNumber(ce.getHigh(), 0, true));
        } else {
            contentText.setText(String.format("%s", e.getY()));
        }
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 20666,
                null,
                MPPointF.class)) {
            return (MPPointF) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 20666, null,
                    MPPointF.class);
        }
        // Half the width to the left and the full height up; width 150 and height 60 give -75 and
        // -60.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }


    /**
     * Changes only the unit view; the value text keeps its content until the next refreshContent call.
     */
    public void setUnit(String unit) {
        if (PatchProxy.isSupport(new Object[]{unit}, this, changeQuickRedirect, false, 20664,
                new Class[]{String.class},
                void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{unit}, this, changeQuickRedirect, false, 20664, new Class[]{String.class},
                    void.class);
            return;
        }
        this.unitText.setText(unit);
    }
}
