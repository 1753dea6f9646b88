/*
 * Shows draft log entries with the single layout item_log_draft. Each row is filled with the
 * construction site, the log date formatted by CommonUtils.formatDateIso, and that date's weekday
 * name from CalendarDataFactory.getWeekdayName.
 */
package com.valsario.jianyitong.adapter.log;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.log.DraftLogListData;
import com.valsario.jianyitong.util.CalendarDataFactory;
import com.valsario.jianyitong.util.CommonUtils;

import java.util.List;

public class DraftLogListAdapter extends BaseQuickAdapter<DraftLogListData.LogsBean, BaseViewHolder> {
    /**
     * Checked at the top of each method. When a redirect is supported, it replaces the method
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public DraftLogListAdapter(@Nullable List data) {
        super(R.layout.item_log_draft, data);
    }

    /**
     * The date text and the weekday text both come from the same getLogDate value, so a row never
     * mixes two dates. The construction site fills draftName directly.
     */
    protected void bindLogItem(BaseViewHolder helper, DraftLogListData.LogsBean item) {
        if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 1037, new Class[]{BaseViewHolder.class, DraftLogListData.LogsBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 1037, new Class[]{BaseViewHolder.class, DraftLogListData.LogsBean.class}, Void.TYPE);
            return;
        }
        long utcDateMillis = item.getLogDate();
        helper.setText(R.id.draftName, item.getConstructionSite()).setText(R.id.draftTime, CommonUtils.formatDateIso(item.getLogDate())).setText(R.id.draftWhatDay, CalendarDataFactory.getWeekdayName(utcDateMillis));
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DraftLogListData.LogsBean item) {
        if (PatchProxy.isSupport(new Object[]{baseViewHolder, item}, this, changeQuickRedirect, false, 1038, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{baseViewHolder, item}, this, changeQuickRedirect, false, 1038, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
            return;
        }
        bindLogItem(baseViewHolder, item);
    }
}
