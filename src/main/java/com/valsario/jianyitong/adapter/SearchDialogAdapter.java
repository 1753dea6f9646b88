/*
 * Binds a checklist of SearchViolationModel items in which the first item, named "全选", acts as
 * select-all. Each row's checkbox mirrors the model's flag. Taps change the models, and
 * notifyDataSetChanged redraws every checkbox from them. Toggling select-all copies its state to
 * every item. Toggling any other item re-checks whether all non-first items are set and updates
 * the first item to match.
 */
package com.valsario.jianyitong.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.SearchViolationModel;

import java.util.List;

/**
 * Declared without a type argument, so getData yields plain objects and every element has to be
 * cast to SearchViolationModel.
 */
public class SearchDialogAdapter extends BaseQuickAdapter<SearchViolationModel, BaseViewHolder> {

    public SearchDialogAdapter(List data) {
        super(R.layout.item_search_dialog, data);
    }

    /**
     * Called from convert for each row; the checkbox is never toggled directly, only through the
     * model and a redraw.
     */
    protected void bindItem(BaseViewHolder holder, SearchViolationModel searchViolationModel) {
        holder.setText(R.id.project_text_v, searchViolationModel.getName());
        Button button_checkout = holder.getView(R.id.button_check_box_viuew);
        CheckBox checkBox = holder.getView(R.id.CheckBox_box_b);
        checkBox.setChecked(searchViolationModel.isIscontorl());
        // One listener serves both the row and its button, so either tap toggles the same way.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchViolationModel.isIscontorl()) {
                    searchViolationModel.setIscontorl(false);
                } else {
                    searchViolationModel.setIscontorl(true);
                }

                // The select-all row is found by name here, while the loops below treat index 0 as
                // that row, so it must be first in the data.
                if (!searchViolationModel.getName().equals("全选")) {
                    // Example: with [全选, A, B], where A and B are checked and A is tapped, A
                    // becomes unchecked. The loop then stops at A, and only 全选 is cleared. Tapping
                    // A again finds A and B checked and sets all three.
                    Boolean isOK = true;
                    for (int index = 0; index < getData().size(); index++) {
                        if (index != 0) {
                            if (!getData().get(index).isIscontorl()) {
                                isOK = false;
                                break;
                            }
                        }
                    }
                    // Every non-first item is checked, so the select-all item is checked too.
                    if (isOK) {
                        for (Object user : getData()) {
                            ((SearchViolationModel) user).setIscontorl(true);
                        }
                    } else {
                        // Only index 0 is touched: select-all is cleared while the other items
                        // keep their state.
                        for (int index = 0; index < getData().size(); index++) {
                            if (index == 0) {
                                getData().get(index).setIscontorl(false);
                            }
                        }
                    }
                } else {
                    // The select-all item already holds its new state here, and that state is
                    // copied to every item, itself included.
                    if (searchViolationModel.isIscontorl()) {
                        for (Object user : getData()) {
                            ((SearchViolationModel) user).setIscontorl(true);
                        }
                    } else {
                        for (Object user : getData()) {
                            ((SearchViolationModel) user).setIscontorl(false);
                        }
                    }
                }
                // Several models may have changed, so every row is redrawn rather than just the
                // tapped one.
                notifyDataSetChanged();
            }
        };
        holder.itemView.setOnClickListener(onClickListener);
        button_checkout.setOnClickListener(onClickListener);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchViolationModel item) {
        bindItem(helper, item);
    }
}
