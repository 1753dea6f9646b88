/*
 * Shows yes/no questions, each numbered from its adapter position, and sends each answer to
 * AddHealthyInfoActivity.setEpidemicAnswer along with the row position. A bound row's radio group
 * shows the answer its model holds (none for 0); the answers the user picks go back to the activity.
 */
package com.valsario.jianyitong.adapter.healthy;

import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.AddHealModel;
import com.valsario.jianyitong.ui.me.healthy.AddHealthyInfoActivity;

import java.util.List;

public class AddHealthyTwoAdapter extends BaseQuickAdapter<AddHealModel.AddHealRootModel, BaseViewHolder> {
    private AddHealthyInfoActivity activity;
    public AddHealthyTwoAdapter(@Nullable List<AddHealModel.AddHealRootModel> data,AddHealthyInfoActivity activity) {
        super(R.layout.addhealty_two_item,data);
        this.activity = activity;
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, AddHealModel.AddHealRootModel item) {
        bindTwoItem(baseViewHolder, item);
    }

    protected void bindTwoItem(final BaseViewHolder baseViewHolder, AddHealModel.AddHealRootModel model){
        // The number is the position plus one, so position 0 shows "1、" followed by the template
        // content.
        baseViewHolder.setText(R.id.table_title_tv,(baseViewHolder.getAdapterPosition() + 1) + "、" + model.getHealth_template_content());
        RadioGroup radioGroup = baseViewHolder.getView(R.id.radiogroup_view);
        radioGroup.setOnCheckedChangeListener(null);
        radioGroup.check(model.getYesOrNo() == 1 ? R.id.yes_view : model.getYesOrNo() == 2 ? R.id.no_view : -1);
        // A new listener replaces the old one on each bind, so answers go to the position of the
        // row now held in this view.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // "no" answers 2, "yes" answers 1
                switch (checkedId){
                    case R.id.no_view:
                        activity.setEpidemicAnswer(baseViewHolder.getPosition(),2);
                        break;
                    case R.id.yes_view:
                        activity.setEpidemicAnswer(baseViewHolder.getPosition(),1);
                        break;
                }
            }
        });
    }
}
