/*
 * Lists projects with their labour-service counts (companies, job types, workers) and opens
 * PlatformLaborRealnameDetailsActivity for a tapped project. The library calls convert per visible
 * row, which casts the item and passes it to bindItem. bindItem fills the shared realname row
 * layout, writes its own captions into title1 to title3, and attaches a listener that puts the
 * item into the Intent. The Activity from the constructor starts that Intent. Each method gives
 * PatchProxy the first chance to handle the call and returns if a patch does.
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
import com.valsario.jianyitong.model.wisdomsite.LaborCompanyStatisticsBean;
import com.valsario.jianyitong.ui.wisdomsitePlatform.management.peopleinfo.PlatformLaborRealnameDetailsActivity;

import java.util.List;

public class LaborReainameAdapter extends BaseQuickAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LaborReainameAdapter(Activity activity, List<LaborCompanyStatisticsBean.ProjectLaberInformationVOList> data) {
        // AttendanceStatisticsAdapter uses this same layout with other captions, so a change to
        // the layout's ids affects both adapters.
        super(R.layout.activity_labor_realname_listitem, data);
        this.activity = activity;
    }

    private Activity activity;

    protected void bindItem(BaseViewHolder helper, LaborCompanyStatisticsBean.ProjectLaberInformationVOList itemControl) {
        // A patched version, when installed, replaces this whole binding and the return below
        // skips the original steps.
        if (PatchProxy.isSupport(new Object[]{helper, itemControl}, this, changeQuickRedirect, false, 19265,
                new Class[]{BaseViewHolder.class, LaborCompanyStatisticsBean.ProjectLaberInformationVOList.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{helper, itemControl}, this, changeQuickRedirect, false, 19265,
                    new Class[]{BaseViewHolder.class, LaborCompanyStatisticsBean.ProjectLaberInformationVOList.class}, Void.TYPE);
            return;
        }
        helper.setText(R.id.projectName, itemControl.getProjectName());
        helper.setText(R.id.title1, "劳务单位(家)");
        helper.setText(R.id.title2, "工种(个)");
        helper.setText(R.id.title3, "工人(人)");
        // The "" concatenation makes the count text, avoiding the setText overload that takes a
        // string resource id. A null getProjectLabourServiceInformationAppVO() throws
        // NullPointerException.
        helper.setText(R.id.tv_labor_num, itemControl.getProjectLabourServiceInformationAppVO().getCompanyNum() + "");
        helper.setText(R.id.tv_type_work, itemControl.getProjectLabourServiceInformationAppVO().getJobNum() + "");
        helper.setText(R.id.tv_worker_num, itemControl.getProjectLabourServiceInformationAppVO().getUserNum() + "");
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 19267,
                        new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 19267,
                            new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The item is passed whole under "ProjectLaberInformationVOList", so it must be
                // Serializable or Parcelable and read back with this exact key.
                activity.startActivity(new Intent(activity, PlatformLaborRealnameDetailsActivity.class)
                        .putExtra("ProjectLaberInformationVOList", itemControl));
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 19266,
                new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 19266,
                    new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
            return;
        }
        // The cast is unchecked because the adapter is raw; a list element of another type fails
        // here with ClassCastException.
        bindItem(helper, (LaborCompanyStatisticsBean.ProjectLaberInformationVOList) item);
    }
}
