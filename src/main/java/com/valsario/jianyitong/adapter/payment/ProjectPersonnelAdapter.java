/*
 * Shows one pie chart per row of project personnel data. setupPieChart fills every row's chart
 * with the same two fixed slices. convert casts the item to String and passes it to
 * bindPersonnelItem, which finds the chart in the row, fills it and sets an empty click listener.
 * The string itself is never read. Each method first lets PatchProxy run a registered patch for
 * its method id instead.
 */
package com.valsario.jianyitong.adapter.payment;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.CustomMultiplePartPieChart;

import java.util.ArrayList;
import java.util.List;

public class ProjectPersonnelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;
    private Activity activity;

    public ProjectPersonnelAdapter(Activity activity, List<String> data) {
        super(R.layout.fragment_project_personnel_listitem, data);
        this.activity = activity;
    }

    private void setupPieChart(CustomMultiplePartPieChart chart) {
        if (PatchProxy.isSupport(new Object[]{chart}, this, changeQuickRedirect, false, 1148, new Class[]{CustomMultiplePartPieChart.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{chart}, this, changeQuickRedirect, false, 1148, new Class[]{CustomMultiplePartPieChart.class}, Void.TYPE);
            // The early return keeps the chart from being filled twice when a patch has already
            // handled it.
            return;
        }
        // Two slices are passed, whose second arguments, 60 and 40, add up to 100. Each slice also
        // carries a colour, an amount label and a count label. None of these values comes from the
        // row's item. A new list is built on every bind, so no two charts share one list.
        ArrayList<CustomMultiplePartPieChart.PieSlice> pieSlices = new ArrayList<>();
        pieSlices.add(new CustomMultiplePartPieChart.PieSlice(Color.parseColor("#3FD38F"), 60f, "162664.13元","已拨付(400笔)"));
        pieSlices.add(new CustomMultiplePartPieChart.PieSlice(Color.parseColor("#FFBD57"), 40f, "2244.12元","待拨付(112笔)"));
        chart.setData(pieSlices);
    }

    protected void bindPersonnelItem(BaseViewHolder holder, String item) {
        if(PatchProxy.isSupport(new Object[]{holder,item}, this, changeQuickRedirect, false, 1147, new Class[]{BaseViewHolder.class, String.class},  Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{holder,item}, this, changeQuickRedirect, false, 1147, new Class[]{BaseViewHolder.class, String.class},  Void.TYPE);
        }else {
            // The chart is looked up on every bind, because a recycled row must have its chart
            // filled again.
            CustomMultiplePartPieChart customMultiplePartPieChart = holder.getView(R.id.customMultiplePartPieChart);
            setupPieChart(customMultiplePartPieChart);

            // The empty listener makes the row clickable, but a tap does nothing.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(View v) {
                }
            });
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if(PatchProxy.isSupport(new Object[]{helper,item}, this, changeQuickRedirect, false, 1149, new Class[]{BaseViewHolder.class, Object.class},  Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{helper,item}, this, changeQuickRedirect, false, 1149, new Class[]{BaseViewHolder.class, Object.class},  Void.TYPE);
        }else {
            // bindPersonnelItem ignores the item's value.
            bindPersonnelItem(helper, item);
        }
    }

}
