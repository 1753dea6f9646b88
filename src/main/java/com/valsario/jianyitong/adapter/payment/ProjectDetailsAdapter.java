/*
 * An adapter for project detail rows that reuses the disbursement record row layout but binds no
 * data. Each row only gets a click listener with an empty body. getItemCount is fixed, so the row
 * count does not follow the data list. convert casts each item to String and passes it to
 * bindDetailItem, which does not read it. Both methods first let PatchProxy run a registered patch
 * for their method id.
 */
package com.valsario.jianyitong.adapter.payment;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;

import java.util.List;

public class ProjectDetailsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;
    private Activity activity;

    public ProjectDetailsAdapter(Activity activity, List<String> data) {
        super(R.layout.activity_disbursement_record_listitem, data);
        this.activity = activity;
    }

    protected void bindDetailItem(BaseViewHolder holder, String item) {
        if(PatchProxy.isSupport(new Object[]{holder,item}, this, changeQuickRedirect, false, 1145, new Class[]{BaseViewHolder.class, String.class},  Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{holder,item}, this, changeQuickRedirect, false, 1145, new Class[]{BaseViewHolder.class, String.class},  Void.TYPE);
        }else {
            // The empty listener still makes the row view clickable, so it gets touch feedback,
            // but a tap does nothing.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                public void onClick(View v) {
                }
            });
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if(PatchProxy.isSupport(new Object[]{helper,item}, this, changeQuickRedirect, false, 1146, new Class[]{BaseViewHolder.class, Object.class},  Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{helper,item}, this, changeQuickRedirect, false, 1146, new Class[]{BaseViewHolder.class, Object.class},  Void.TYPE);
        }else {
            bindDetailItem(helper, item);
        }
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at eight, whatever the size of the list passed to the
        // constructor.
        return 8;
    }

}
