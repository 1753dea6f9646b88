/*
 * Shows health symptom templates as a checkable list and passes every tap to
 * AddHealthyInfoActivity.selectSymptom, along with the row position and the state it should switch
 * to. The checkbox is never toggled here; it only mirrors model.isSelection() when a row is bound,
 * so the activity must change the model and refresh the list. The row whose template id equals
 * AddHealthyInfoActivity.otherSymptomId also gets an add-other button and a free-text view. Every
 * bound text view is collected in otherTextViews so that showOtherContent and getOtherText can
 * find the "other" row by its tag.
 */
package com.valsario.jianyitong.adapter.healthy;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.AddHealModel;
import com.valsario.jianyitong.ui.me.healthy.AddHealthyInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class AddHealthyInfoAdapter extends BaseQuickAdapter<AddHealModel.AddHealRootModel, BaseViewHolder> {
    private AddHealthyInfoActivity activity;
    public AddHealthyInfoAdapter(@Nullable List<AddHealModel.AddHealRootModel> data,AddHealthyInfoActivity activity) {
        super(R.layout.addhealty_item,data);
        this.activity = activity;
    }

    /**
     * A view is appended on every bind, recycled views included, so one view can appear more than
     * once; the loops below act on each entry whose current tag matches.
     */
    public ArrayList<TextView> otherTextViews = new ArrayList<>();
    /**
     * visible takes a View visibility constant such as View.GONE; content is also kept in
     * otherContent so a later rebind of the "other" row shows the same text.
     */
    public void showOtherContent(int visible,String content){
        for (TextView textView : otherTextViews) {
            // each view is tagged with its template id
            int id = (Integer) textView.getTag();
            if (id == AddHealthyInfoActivity.otherSymptomId){
                textView.setVisibility(visible);
                otherContent = content;
                textView.setText(content);
            }

        }
    }

    public String otherContent;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AddHealModel.AddHealRootModel item) {
        bindHealthyItem(baseViewHolder, item);
    }

    protected void bindHealthyItem(final BaseViewHolder baseViewHolder,AddHealModel.AddHealRootModel model){
        baseViewHolder.setText(R.id.project_text,model.getHealth_template_content());
        final CheckBox checkBox = baseViewHolder.getView(R.id.CheckBox_box_b);
        checkBox.setChecked(model.isSelection());
        // Sends the opposite of the current checked state, so a checked box asks for false and an
        // unchecked one for true.
        baseViewHolder.getView(R.id.button_check_box).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox.isChecked()){
                    activity.selectSymptom(baseViewHolder.getPosition(),false);

                }else{
                    activity.selectSymptom(baseViewHolder.getPosition(),true);
                }
            }
        });
        // Tapping anywhere on the row does the same as tapping the checkbox button.
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox.isChecked()){
                    activity.selectSymptom(baseViewHolder.getPosition(),false);

                }else{
                    activity.selectSymptom(baseViewHolder.getPosition(),true);
                }
            }
        });
        baseViewHolder.getView(R.id.add_other).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.openOtherDetails();
            }
        });

        TextView otherTextView = baseViewHolder.getView(R.id.other_content);
        // The int id is boxed to an Integer tag; the (Integer) casts in showOtherContent and
        // getOtherText depend on this.
        otherTextView.setTag(model.getHealth_template_id());
        otherTextViews.add(otherTextView);
        if (model.getHealth_template_id() == AddHealthyInfoActivity.otherSymptomId){
            TextView addOtherButton = baseViewHolder.getView(R.id.add_other);
            if (model.isSelection()){
                // A null or empty otherContent hides the text view, for example before any text
                // has been entered.
                if (TextUtils.isEmpty(otherContent)){
                    otherTextView.setVisibility(View.GONE);
                }else{
                    otherTextView.setVisibility(View.VISIBLE);
                }
                otherTextView.setText(otherContent);
                addOtherButton.setEnabled(true);
                addOtherButton.setTextColor(Color.parseColor("#FF0091FF"));
            }else{
                addOtherButton.setEnabled(false);
                addOtherButton.setTextColor(Color.parseColor("#919191"));
            }
            addOtherButton.setVisibility(View.VISIBLE);
        } else{
            // Both views are hidden explicitly because a recycled view may last have shown the
            // "other" row.
            baseViewHolder.getView(R.id.add_other).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.other_content).setVisibility(View.GONE);
        }


    }

    /**
     * Returns the text of the last matching view in otherTextViews, or "" when no "other" row has
     * been bound.
     */
    public String getOtherText(){
        String mOtherText = "";
        for (TextView textView : otherTextViews) {
            int id = (Integer) textView.getTag();
            if (id == AddHealthyInfoActivity.otherSymptomId){
                mOtherText = (String) textView.getText();
            }
        }
        return mOtherText;
    }
}
