/*
 * Fills one list row for a project waiting for signature. The holder inflates
 * company_waite_sign_item, and its views are filled in by WaiteSignProjectHolder_ViewBinding.
 * bindData passes each item to bindFiles, which chooses an icon from the project type and writes
 * the name, file count and update date.
 */
package com.valsario.jianyitong.ui.index.company;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.base.BaseViewHolder;
import com.valsario.jianyitong.model.WaiteSignProject;
import com.valsario.jianyitong.util.FormatUtils;

public class WaiteSignProjectHolder extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.imageType)
    ImageView mImageIcon;
    @BindView(R.id.txtName)
    TextView mTxtProName;
    @BindView(R.id.txtDes)
    TextView mTxtDes;
    @BindView(R.id.txtTime)
    TextView mTxtTime;

    public WaiteSignProjectHolder(ViewGroup parent) {
        super(parent, R.layout.company_waite_sign_item);
    }
    @Override
    public void bindData(Object data) {
        // Each method here starts with the same PatchProxy check. When isSupport accepts the call,
        // accessDispatchVoid handles it and the method body is skipped; otherwise the body below
        // runs.
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 6591, new Class[]{Object.class},
                void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 6591,
                    new Class[]{Object.class}, void.class);
            return;
        }
        // The list must supply WaiteSignProject.ProjectSignFiles items; any other type fails this
        // cast with a ClassCastException before anything is drawn.
        bindFiles((WaiteSignProject.ProjectSignFiles) data);
    }

    public void bindFiles(WaiteSignProject.ProjectSignFiles companyItem) {
        if (PatchProxy.isSupport(new Object[]{companyItem}, this, changeQuickRedirect, false, 6590,
                new Class[]{WaiteSignProject.ProjectSignFiles.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{companyItem}, this, changeQuickRedirect, false, 6590,
                    new Class[]{WaiteSignProject.ProjectSignFiles.class}, void.class);
            return;
        }
        // The item goes to BaseViewHolder before the row's own views are filled. companyItem must
        // not be null, because getProjectType is read from it next.
        super.bindData(companyItem);

        // Types 1 to 4 each have their own drawable.
        switch (companyItem.getProjectType()){
            case 1:
                mImageIcon.setImageResource(R.drawable.icon_house);
                break;
            case 2:
                mImageIcon.setImageResource(R.drawable.icon_mul);
                break;
            case 3:
                mImageIcon.setImageResource(R.drawable.icon_street);
                break;
            case 4:
                mImageIcon.setImageResource(R.drawable.icon_water);
                break;
            default:
                // Any other projectType, for example 0 or 7, ends here. After the switch, a file
                // count of 3 is shown as 3个文件 and the update time is formatted by
                // FormatUtils.formatMillisAsDate.
                mImageIcon.setImageResource(R.drawable.icon_others_build_type);
        }
        // 项目名称
        mTxtProName.setText(companyItem.getProjectName());
        // 文件数量
        mTxtDes.setText(companyItem.getFileCounts()+"个文件");
        // 时间
        mTxtTime.setText(FormatUtils.formatMillisAsDate(companyItem.getLastUpdateTime()));
    }
}
