/*
 * Shows each project's vehicle entry and exit counts, for today and in total, as list rows, and
 * opens PlatformCarDetailsActivity for a tapped row. convert casts each item and delegates to
 * bindItem, which writes the name and the four counts with a unit suffix. It then installs the
 * click listener and shows or hides a trailing view depending on whether the row is last. The
 * constructor's Activity is kept for starting the details screen, and each method yields to
 * PatchProxy when a patch is present.
 */
package com.valsario.jianyitong.ui.wisdomsitePlatform.management.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.wisdomsite.CompanyCountBean;
import com.valsario.jianyitong.ui.wisdomsitePlatform.management.vehicle.PlatformCarDetailsActivity;

import java.util.List;

public class CarListAdapter extends BaseQuickAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CarListAdapter(Activity activity, List<CompanyCountBean.ProjectList> data) {
        super(R.layout.activity_car_listitem, data);
        this.activity = activity;
    }

    private Activity activity;

    protected void bindItem(BaseViewHolder helper, CompanyCountBean.ProjectList itemControl) {
        // If a patch exists for bindItem, PatchProxy runs it and this method returns without
        // binding anything.
        if (PatchProxy.isSupport(new Object[]{helper, itemControl}, this, changeQuickRedirect, false, 19262,
                new Class[]{BaseViewHolder.class, CompanyCountBean.ProjectList.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{helper, itemControl}, this, changeQuickRedirect, false, 19262,
                    new Class[]{BaseViewHolder.class, CompanyCountBean.ProjectList.class}, Void.TYPE);
            return;
        }
        helper.setText(R.id. projectName, itemControl.getProjectName());
        // The count is concatenated with the suffix, so it reaches setText as a String rather than
        // as a resource id.
        helper.setText(R.id.todayInTimes, itemControl.getTodayInTimes() + "次");
        helper.setText(R.id.todayOutTimes, itemControl.getTodayOutTimes() + "次");
        helper.setText(R.id.historyInTimes, itemControl.getHistoryInTimes() + "次");
        helper.setText(R.id.historyOutTimes, itemControl.getHistoryOutTimes() + "次");
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 19264,
                        new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 19264,
                            new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The whole ProjectList item travels as an extra under the key "ProjectList",
                // which the details screen must use to read it back.
                activity.startActivity(new Intent(activity, PlatformCarDetailsActivity.class)
                        .putExtra("ProjectList", itemControl));
            }
        });
        // Rows are recycled, so both branches are needed: a view bound as the last row and later
        // reused higher up must get R.id.empty shown again. With 3 items, only position 2 (3 - 1)
        // hides it.
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            helper.setGone(R.id.empty, true);
        } else {
            helper.setGone(R.id.empty, false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 19263,
                new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 19263,
                    new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
            return;
        }
        // Unchecked cast on the raw adapter's item; any element that is not a ProjectList throws
        // ClassCastException.
        bindItem(helper, (CompanyCountBean.ProjectList) item);
    }
}
