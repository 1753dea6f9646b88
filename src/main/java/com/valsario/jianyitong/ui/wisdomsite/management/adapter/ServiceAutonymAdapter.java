/*
 * Shows project participants as list rows with photo, name, job, gender label, age, company and a
 * masked ID number. Only the service section of the shared row layout is shown. Tapping a row
 * opens an AutonymDetailsDialog for that person, built from the displayMode and sourceTag given to
 * the constructor. A single dialog reference is shared by all rows, so at most one dialog stays
 * open at a time.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.wisdomsite.IdentitiesDataList;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.wisdomsite.gender.GenderLabel;
import com.valsario.jianyitong.ui.wisdomsite.management.dialog.AutonymDetailsDialog;
import com.valsario.jianyitong.util.GlideImageLoader;
import com.valsario.jianyitong.util.CommonUtils;

import java.util.List;

/**
 * 项目参与人员数据源Adapter
 */
public class ServiceAutonymAdapter extends BaseQuickAdapter<IdentitiesDataList.Data.IdentitiesData, BaseViewHolder> {
    private BaseFragmentActivity activity;
    /**
     * Holds the most recently opened dialog across all rows, so the next tap can close it first.
     */
    private AutonymDetailsDialog detailsDialog;
    /**
     * Stored only to be passed unchanged to each details dialog.
     */
    private int displayMode;
    private String sourceTag;

    public ServiceAutonymAdapter(BaseFragmentActivity activity,List<IdentitiesDataList.Data.IdentitiesData> mdata,int dm,String tag){
        super(R.layout.fragment_people_child_listitem,mdata);
        this.activity = activity;
        this.displayMode = dm;
        this.sourceTag = tag;
    }
    @Override
    protected void convert(BaseViewHolder helper, final IdentitiesDataList.Data.IdentitiesData people) {
        bindIdentity(helper, people);
    }

    protected void bindIdentity(BaseViewHolder helper, final IdentitiesDataList.Data.IdentitiesData people) {
        // With BaseQuickAdapter's setGone, true keeps the view visible and false hides it, so only
        // the service section is shown.
        helper.setGone(R.id.layout_service, true);
        helper.setGone(R.id.layout_salary, false);
        helper.setGone(R.id.layout_statistics, false);

        ImageView iv = (ImageView) helper.getView(R.id.picture);
        GlideImageLoader.loadWithError(activity, iv, people.getCollectImg(), R.drawable.icon_default_square);
        helper.setText(R.id.ident_name, people.getIdentityName());
        helper.setText(R.id.job_type, people.getJob());
        helper.setText(R.id.ident_sex, GenderLabel.toLabel(people.getSex()));
        // An empty birthday falls back to the age estimated from the ID card.
        if (CommonUtils.isEmptyString(people.getBirthday())) {
            //没有设置时，使用身份证估算
            helper.setText(R.id.ident_age, "" + CommonUtils.getAgeFromIdCard(people.getIdentityCard()));
        } else {
            helper.setText(R.id.ident_age, "" + CommonUtils.getAgeFromDateTime(people.getBirthday()));
        }
        helper.setText(R.id.company, people.getCompanyName());
        // Shows the masked form of the ID card rather than the full number.
        helper.setText(R.id.ident_id, CommonUtils.maskString(people.getIdentityCard()));

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The previous dialog is dismissed before a new one is made, so taps on different
                // rows never stack dialogs.
                if (detailsDialog != null) {
                    detailsDialog.dismiss();
                }
                detailsDialog = new AutonymDetailsDialog(activity, people, displayMode, sourceTag);
                detailsDialog.show();
            }
        });
    }
}
