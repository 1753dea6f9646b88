/*
 * Feeds a list of KeyValuePair items to VerticalStatisticsView bars, one per row, and scales each
 * bar against the largest percentage in the list. The constructor copies all percentages once.
 * Later changes to the adapter's data therefore do not change the scale. convert casts each item
 * and hands it to bindChartItem, which styles the bar and sets its value, label and colour.
 */
package com.valsario.jianyitong.adapter.payment;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.KeyValuePair;
import com.valsario.jianyitong.view.VerticalStatisticsView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BarChartAdapter extends BaseQuickAdapter<KeyValuePair, BaseViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled once in the constructor and read on every bind to find the maximum. It is never
     * updated afterwards.
     */
    private List<Float> percentages = new ArrayList<>();

    public BarChartAdapter(List list) {
        super(R.layout.approval_statistic_item, list);
        // Every element must be a KeyValuePair, or the cast throws.
        for (int i = 0; i < list.size(); i++) {
            percentages.add(((KeyValuePair)list.get(i)).getPercentage());
        }
    }

    protected void bindChartItem(BaseViewHolder holder, KeyValuePair item) {
        if (PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, 1139, new Class[]{BaseViewHolder.class, KeyValuePair.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, changeQuickRedirect, false, 1139, new Class[]{BaseViewHolder.class, KeyValuePair.class}, Void.TYPE);
            // The early return keeps the local body from running when a patch has already handled
            // this method id.
            return;
        }
        VerticalStatisticsView statisticsView = holder.getView(R.id.Statistics_View);
        statisticsView.setTextColor(Color.parseColor("#414141"));
        statisticsView.setHasAdress(true);
        statisticsView.setUnit("元");
        statisticsView.setTopTextSize(mContext.getResources().getDimension(R.dimen.toptextsize));
        // The scale maximum is the largest percentage, replaced by 10 when that maximum is 0. With
        // percentages 20, 50 and 30, every bar is drawn against 50. The key string is parsed as a
        // BigDecimal and rounded half-up to two places, so "12.345" becomes "12.35元".
        statisticsView.setData(item.getPercentage(), Collections.max(percentages).floatValue() == 0.0f ? 10.0f : Collections.max(percentages).floatValue(), 200, item.getValue(), new BigDecimal(item.getKay()).setScale(2, BigDecimal.ROUND_HALF_UP).toString() + "元", true);
        statisticsView.setPillarColor(item.getColor());
    }

    @Override
    protected void convert(BaseViewHolder helper, KeyValuePair item) {
        if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 1140, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 1140, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
        } else {
            bindChartItem(helper, item);
        }
    }
}
