/*
 * Renders one item_personal_clocking_detail row per DayClockingRecord. bindItem only appends one
 * inflated child row to llyRecordList through addRecordRow. It never reads the record's date or
 * shift items, so no text is set on the child. The nested DayClockingRecord and ClockingRecordItem
 * classes are plain holders for one day's date and its shift list, each shift having start, end,
 * hours and amount.
 */
package com.valsario.jianyitong.adapter.group;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;

import java.util.List;

/**
 * @Description:
 * 上工记录页列表适配器
 */
public class GroupPersonalClockingDetailAdapter extends BaseQuickAdapter<GroupPersonalClockingDetailAdapter.DayClockingRecord, BaseViewHolder> {
public static ChangeQuickRedirect changeQuickRedirect;

public GroupPersonalClockingDetailAdapter(@Nullable List data) {
    super(R.layout.item_personal_clocking_detail, data);
}


private void addRecordRow(BaseViewHolder holder) {
    // When PatchProxy reports a replacement, no child view is added.
    if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, 916, new Class[]{BaseViewHolder.class}, Void.TYPE)) {
        PatchProxy.accessDispatchVoid(new Object[]{holder}, this, changeQuickRedirect, false, 916, new Class[]{BaseViewHolder.class}, Void.TYPE);
        return;
        }
    LinearLayout itemView = holder.getView(R.id.llyRecordList);
    itemView.removeAllViews();

    // Inflating with a null parent drops the child root's layout_ attributes, so addView applies
    // the LinearLayout's default params instead.
    View child = View.inflate(mContext, R.layout.item_personal_clocking_detail_child, null);
    // Children from earlier binds are removed first, so a recycled holder shows only the row
    // added by this bind.
    itemView.addView(child);
}

protected void bindItem(BaseViewHolder holder, DayClockingRecord record) {
    if (PatchProxy.isSupport(new Object[]{holder, record}, this, changeQuickRedirect, false, 915, new Class[]{BaseViewHolder.class, DayClockingRecord.class}, Void.TYPE)) {
        PatchProxy.accessDispatchVoid(new Object[]{holder, record}, this, changeQuickRedirect, false, 915, new Class[]{BaseViewHolder.class, DayClockingRecord.class}, Void.TYPE);
        return;
    }
    // The record is not used; the row count added per bind is always one, whatever getRecords
    // holds.
    addRecordRow(holder);
}

@Override
protected void convert(BaseViewHolder helper, DayClockingRecord item) {
    if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 917, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
        PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 917, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
        return;
    }
    bindItem(helper, item);
}

/**
 * 一天的所有班次记录
 */
static public class DayClockingRecord {
public static ChangeQuickRedirect changeQuickRedirect;

private List<ClockingRecordItem> records;
/**
 * The value is stored and returned unchanged; this class does not interpret it.
 */
private long date;

/**
 * The list is stored as given, so later changes by the caller to that list are seen through
 * getRecords.
 */
public DayClockingRecord(long date, List<ClockingRecordItem> records) {
    this.date = date;
    this.records = records;
}

public List<ClockingRecordItem> getRecords() {
    return records;
}

public long getDate() {
    return date;
}

/**
 * These setters replace the stored values; nothing in this adapter calls them, and no view is
 * refreshed when they change.
 */
public void setRecords(List<ClockingRecordItem> records) {
    this.records = records;
}

public void setDate(long date) {
    this.date = date;
}

/**
 * 班次记录
 */
static public class ClockingRecordItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The start, end, hours and amount are independent values. workHours is not derived from
     * endTime minus startTime anywhere here.
     */
    private long startTime;
    private long endTime;
    private double workHours;
    private double salary;

    /**
     * The constructor applies no checks, so an end before start or negative values are stored as
     * given.
     */
    public ClockingRecordItem(long startTime, long endTime, double workHours, double salary) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.workHours = workHours;
        this.salary = salary;
    }

    public long getStartTime() {
        return startTime;
    }

    public double getSalary() {
        return salary;
    }

    public long getEndTime() {
        return endTime;
    }

    public double getWorkHours() {
        return workHours;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setSalary(double salary) {
        this.salary = salary;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setWorkHours(double workHours) {
        this.workHours = workHours;
    }
}
}
}
