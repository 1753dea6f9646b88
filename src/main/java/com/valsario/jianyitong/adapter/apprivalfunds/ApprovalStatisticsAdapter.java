/*
 * Fills a set of vertical bar views, one per KeyValuePair, through BaseQuickAdapter. The
 * constructor copies each pair's percentage into mStatisticsData. Each convert call styles one bar
 * and scales its value against the largest of those copies, so all bars share one maximum.
 */
package com.valsario.jianyitong.adapter.apprivalfunds;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.KeyValuePair;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.VerticalStatisticsView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ApprovalStatisticsAdapter extends BaseQuickAdapter<KeyValuePair, BaseViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This list is filled only in the constructor, so later changes to the adapter's data do not
     * move the shared maximum.
     */
    private ArrayList<Float> mStatisticsData = new ArrayList<>();

    public ApprovalStatisticsAdapter(List<KeyValuePair> keyValuePairList) {
        super(R.layout.approval_statistic_item, keyValuePairList);
        // keyValuePairList must not be null, since it is read directly here.
        for (int i = 0; i < keyValuePairList.size(); i++) {
            mStatisticsData.add(keyValuePairList.get(i).getPercentage());
        }
    }

    /**
     * BaseQuickAdapter calls this once per item it binds; when not patched, it delegates to
     * fillStatisticsView.
     */
    @Override
    protected void convert(BaseViewHolder helper, KeyValuePair item) {

        if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 840, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 840, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
        } else {
            fillStatisticsView(helper, item);
        }
    }

    protected void fillStatisticsView(final BaseViewHolder helper, KeyValuePair keyValuePair) {
        if (PatchProxy.isSupport(new Object[]{helper, keyValuePair}, this, changeQuickRedirect, false, 839, new Class[]{BaseViewHolder.class, KeyValuePair.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{helper, keyValuePair}, this, changeQuickRedirect, false, 839, new Class[]{BaseViewHolder.class, KeyValuePair.class}, Void.TYPE);
        } else {

            VerticalStatisticsView mVerticalStatisticsView = (VerticalStatisticsView) helper.getView(R.id.Statistics_View);
            mVerticalStatisticsView.setTextColor(Color.parseColor("#414141"));
            mVerticalStatisticsView.setHasAdress(true);
            mVerticalStatisticsView.setUnit("元");
            mVerticalStatisticsView.setTopTextSize(mContext.getResources().getDimension(R.dimen.toptextsize));
            // Fall back to a maximum of 10 when every percentage is zero
            mVerticalStatisticsView.setData(keyValuePair.getPercentage(), Collections.max(mStatisticsData) == 0 ? 10 : Collections.max(mStatisticsData), CommonUtils.dpToPx(mContext, 100), keyValuePair.getValue(), keyValuePair.getKay() + "元", true);
            mVerticalStatisticsView.setPillarColor(keyValuePair.getColor());

        }
    }
}
