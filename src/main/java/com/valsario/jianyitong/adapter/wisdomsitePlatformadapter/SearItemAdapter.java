/*
 * Lists search results as project rows with a checkbox, and the checked state lives in the owning
 * SearchAlertActivity rather than in this adapter. Each bind copies the item's isIscontorl flag
 * into the checkbox. Toggles from the checkbox or from a row tap go back through updateItemChecked
 * with the row position, and the activity does the model update. toggleSelectAll works out the
 * select-all button text from how many items are flagged.
 */
package com.valsario.jianyitong.adapter.wisdomsitePlatformadapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.SearchAlertModel;
import com.valsario.jianyitong.ui.wisdomsitePlatform.alertmanage.SearchAlertActivity;

import java.util.ArrayList;
import java.util.List;

public class SearItemAdapter extends BaseQuickAdapter<SearchAlertModel.SearchAlertDataModel, BaseViewHolder> {
    public SearItemAdapter(List<SearchAlertModel.SearchAlertDataModel> data, SearchAlertActivity activity) {
        super(R.layout.searchalert_item_activity, data);
        this.activity = activity;
    }

    private SearchAlertActivity activity;

    @Override
    protected void convert(BaseViewHolder helper, SearchAlertModel.SearchAlertDataModel item) {
        bindSearchItem(helper, item);
    }

    protected void bindSearchItem(final BaseViewHolder helper, final SearchAlertModel.SearchAlertDataModel item) {
        helper.setText(R.id.project_text, item.getProjectName());
        final CheckBox view = helper.getView(R.id.CheckBox_box);
        view.setChecked(item.isIscontorl());
        view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reports the new state using the holder's current position; this adapter does not
                // change the item model here.
                activity.updateItemChecked(helper.getPosition(), isChecked);
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row tap sends the opposite of the checkbox's current state. It then rebinds
                // all rows, so each checkbox is reset from its item's flag.
                if (view.isChecked()) {
                    activity.updateItemChecked(helper.getPosition(), false);
                } else {
                    activity.updateItemChecked(helper.getPosition(), true);
                }
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Sets the select-all text to 取消全选 when every item is flagged and to 全选 when only some are.
     * With nothing flagged or no data, the text stays as it was. For example, 3 of 3 flagged gives
     * 取消全选, and 2 of 3 gives 全选.
     */
    private void toggleSelectAll() {
        ArrayList<Integer> selectpostion = new ArrayList<>();
        selectpostion.clear();
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isIscontorl()) {
                selectpostion.add(i);
            }
        }
        if ((selectpostion.size() != 0) && (getData().size() != 0)) {
            if (selectpostion.size() == getData().size()) {
                activity.setAllElectionText("取消全选");
            } else {
                activity.setAllElectionText("全选");
            }
        }
    }
}
