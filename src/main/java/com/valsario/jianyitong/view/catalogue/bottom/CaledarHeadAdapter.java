/*
 * Fills a calendar header strip with CalendarBean cells in a RecyclerView: one cell per day when
 * dayMode is true, or one per month otherwise. onCreateViewHolder and onBindViewHolder pass
 * through to createView and bindView. bindView picks bindDayItem or bindYearItem by the mode fixed
 * at construction, then applies the shared invisible flag to the number text. Both binders set
 * text, colour, both background drawables and the label's visibility on every call, so recycled
 * cells never keep an earlier cell's look. getItem and getData expose the same list the caller
 * passed in.
 */
package com.valsario.jianyitong.view.catalogue.bottom;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;

import java.text.MessageFormat;
import java.util.List;
import java.util.Locale;

public class CaledarHeadAdapter extends RecyclerView.Adapter {
    /**
     * When a redirect is installed here, every PatchProxy guard in this class hands its call to it
     * and returns that result instead of running the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private int itemWidth;
    /**
     * Fixed at construction. It chooses day cells, which show the day number with a month label on
     * day 1, or month cells, which show the month number with a year label on month 1.
     */
    private boolean dayMode;
    /**
     * When true, bindView makes dayView INVISIBLE rather than GONE, so the number disappears but
     * the cell keeps its layout space.
     */
    private boolean invisible;
    private List<CalendarBean> items;

    public CaledarHeadAdapter(Context context, int width, boolean dayMode, List<CalendarBean> beans) {
        this.context = context;
        this.itemWidth = width;
        this.dayMode = dayMode;
        this.items = beans;
    }

    /**
     * Returns null only when the list itself is null; an out-of-range pos still throws from
     * List.get.
     */
    public CalendarBean getItem(int pos) {
        if (PatchProxy.isSupport(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, 21239, new Class[]{Integer.TYPE}, CalendarBean.class)) {
            return (CalendarBean) PatchProxy.accessDispatch(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, 21239, new Class[]{Integer.TYPE}, CalendarBean.class);
        }
        return items != null ? items.get(pos) : null;
    }

    private void bindDayItem(ViewHold holder, CalendarBean item) {
        if (PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, 21240, new Class[]{ViewHold.class, CalendarBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, changeQuickRedirect, false, 21240, new Class[]{ViewHold.class, CalendarBean.class}, Void.TYPE);
            return;
        }
        // MessageFormat with "{0}" turns the number into text, so day 5 becomes "5"; it would add
        // grouping separators from four digits up, unlike the String.format used for the year.
        holder.getDayView().setText(MessageFormat.format("{0}", item.getDay()));
        if (item.isToday()) {
            holder.getDayView().setTextColor(Color.parseColor("#009EFF"));
        } else {
            holder.getDayView().setTextColor(Color.parseColor("#BDBDBD"));
        }
        // The month label appears only on the first day of a month: a bean with day 1 and month 3
        // shows "3月", and all other days hide the label with GONE so it takes no space.
        if (item.getDay() == 1) {
            holder.getYearView().setVisibility(View.VISIBLE);
            holder.getYearView().setText(MessageFormat.format("{0}月", item.getMonth()));
        } else {
            holder.getYearView().setVisibility(View.GONE);
        }
        // Today takes precedence over the week test. Week values 1 and 7 get the white frame and
        // every other value gets the gray one; each branch sets the indicator and frame together
        // so neither is left over from a recycled cell.
        if (item.isToday()) {
            holder.getIndicatorView().setBackgroundResource(R.drawable.stroke_lr_solid_yellow);
            holder.getFrameLayout().setBackgroundResource(R.drawable.stroke_lrtb_solid_yellow);
        } else if (item.getWeek() == 1 || item.getWeek() == 7) {
            holder.getIndicatorView().setBackgroundResource(R.drawable.stroke_lr_solid_white);
            holder.getFrameLayout().setBackgroundResource(R.drawable.stroke_lrtb_solid_white);
        } else {
            holder.getIndicatorView().setBackgroundResource(R.drawable.stroke_lr_solid_white);
            holder.getFrameLayout().setBackgroundResource(R.drawable.stroke_lrtb_solid_gray);
        }
    }

    /**
     * Month cells use the same yellow, white and gray drawables as day cells, but isCurMonth alone
     * drives text colour and both backgrounds, and there is no case for week values.
     */
    private void bindYearItem(ViewHold holder, CalendarBean item) {
        if (PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, 21241, new Class[]{ViewHold.class, CalendarBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, changeQuickRedirect, false, 21241, new Class[]{ViewHold.class, CalendarBean.class}, Void.TYPE);
            return;
        }
        holder.getDayView().setText(MessageFormat.format("{0}", item.getMonth()));
        if (item.isCurMonth()) {
            holder.getDayView().setTextColor(Color.parseColor("#009EFF"));
            holder.getIndicatorView().setBackgroundResource(R.drawable.stroke_lr_solid_yellow);
            holder.getFrameLayout().setBackgroundResource(R.drawable.stroke_lrtb_solid_yellow);
        } else {
            holder.getDayView().setTextColor(Color.parseColor("#BDBDBD"));
            holder.getIndicatorView().setBackgroundResource(R.drawable.stroke_lr_solid_white);
            holder.getFrameLayout().setBackgroundResource(R.drawable.stroke_lrtb_solid_gray);
        }
        // The year label appears only on month 1 and uses the default locale; %d prints the year
        // with no grouping separator.
        if (item.getMonth() == 1) {
            holder.getYearView().setVisibility(View.VISIBLE);
            holder.getYearView().setText(String.format(Locale.getDefault(), "%d年", item.getYear()));
        } else {
            holder.getYearView().setVisibility(View.GONE);
        }
    }

    /**
     * The binders never touch dayView's visibility, so the line after the mode branch alone
     * decides it on every bind.
     */
    public void bindView(@NonNull ViewHold holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 21237, new Class[]{ViewHold.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 21237, new Class[]{ViewHold.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Unlike getItem there is no null check here; getItemCount reports 0 for a null list, so
        // RecyclerView has no positions to bind.
        CalendarBean item = items.get(position);
        if (dayMode) {
            bindDayItem(holder, item);
        } else {
            bindYearItem(holder, item);
        }
        holder.getDayView().setVisibility(invisible ? View.INVISIBLE : View.VISIBLE);
    }

    public ViewHold createView(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 21236, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHold.class)) {
            return (ViewHold) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 21236, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHold.class);
        }
        // viewType is ignored; every cell inflates item_caledar_head.
        return new ViewHold(View.inflate(context, R.layout.item_caledar_head, null));
    }

    /**
     * Non-static inner class, so applyItemWidth can read the adapter's itemWidth; it keeps the
     * four views that the binders style.
     */
    class ViewHold extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private View indicatorView;
        private FrameLayout frameLayout;
        private TextView yearView, dayView;

        public ViewHold(@NonNull View itemView) {
            super(itemView);
            indicatorView = itemView.findViewById(R.id.view);
            frameLayout = itemView.findViewById(R.id.frameLayout);
            yearView = itemView.findViewById(R.id.year);
            dayView = itemView.findViewById(R.id.day);
            // Only frameLayout gets the width, and only once per holder, after the lookups above.
            applyItemWidth();
        }

        private void applyItemWidth() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 21244, null, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 21244, null, Void.TYPE);
                return;
            }
            // The params are read, changed and set back; setLayoutParams is what asks for a new
            // layout at the new width.
            ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
            layoutParams.width = itemWidth;
            frameLayout.setLayoutParams(layoutParams);
        }

        public TextView getDayView() {
            return dayView;
        }

        public TextView getYearView() {
            return yearView;
        }

        public View getIndicatorView() {
            return indicatorView;
        }

        public FrameLayout getFrameLayout() {
            return frameLayout;
        }
    }

    /**
     * Stores the flag without notifying the adapter; cells already on screen change only when the
     * caller triggers a rebind.
     */
    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    /**
     * Returns the adapter's own list, so edits made through it change what is bound next, without
     * any notify.
     */
    public List<CalendarBean> getData() {
        return items;
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 21238, null, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 21238, null, Integer.TYPE)).intValue();
        }
        // A null list counts as empty rather than throwing.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 21242, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 21242, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The cast relies on onCreateViewHolder producing only ViewHold instances.
        bindView((ViewHold) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 21243, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 21243, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        }
        // viewType is passed along, but createView does not use it.
        return createView(parent, viewType);
    }
}
