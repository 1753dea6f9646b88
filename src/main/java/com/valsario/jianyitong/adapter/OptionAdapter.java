/*
 * Lists the options of one TemplateBean.DataBean and draws each one with a checkbox icon or a
 * radio icon, depending on multiSelect. The selections vector holds one flag per option, indexed
 * by list position. toggle flips flags in it, passes the selected positions to the listener, and
 * then redraws the list. getView reads the same flags to pick each row's icon. The option list is
 * measured only once, in the constructor, so its length must not change afterwards.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.TemplateBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class OptionAdapter extends BaseAdapter {
    private Context context;
    /**
     * True gives checkbox behavior with many choices; false gives radio behavior with a single
     * choice.
     */
    private boolean multiSelect;
    private TemplateBean.DataBean data;
    /**
     * Has the same length as the option list and starts all false; toggle and getView index it
     * directly, so a position out of that range throws.
     */
    private Vector<Boolean> selections;
    private OnSelectionChangeListener listener;
    /**
     * Index of the last option chosen in single-select mode, or -1 before any choice.
     */
    private int selectedPosition;
    /**
     * The same list object is handed to the listener on every change.
     */
    private List<Integer> selectedPositions;

    class OptionHolder {
        ImageView checkIcon;
        TextView nameText;
    }

    public OptionAdapter(Context context, boolean isCheckBox, TemplateBean.DataBean data, OnSelectionChangeListener listener) {
        this.selections = new Vector<>();
        this.selectedPosition = -1;
        this.selectedPositions = new ArrayList<>();
        this.context = context;
        this.multiSelect = isCheckBox;
        this.data = data;
        this.listener = listener;

        for (int i = 0; i < this.data.getTableMetadataOptionList().size(); ++i) {
            selections.add(false);
        }
    }

    /**
     * Picks one of four drawables: the checked or unchecked form in checkbox or radio style.
     */
    private int getCheckIcon(boolean selected) {
        if (selected) {
            return multiSelect ? R.drawable.checkbox_selected : R.drawable.radio_selected;
        } else {
            return multiSelect ? R.drawable.checkbox_unselected : R.drawable.radio_unselected;
        }
    }

    /**
     * 点击切换选中状态
     */
    public void toggle(int position) {
        // In multi-select the position list is rebuilt from the flags after each toggle: with
        // flags false,true,true, tapping 0 gives [0,1,2], and tapping 1 next gives [0,2].
        if (multiSelect) {
            selections.setElementAt(!selections.elementAt(position), position);
            selectedPositions.clear();
            for (int i = 0; i < selections.size(); ++i) {
                if (selections.elementAt(i)) {
                    selectedPositions.add(i);
                }
            }
            this.listener.onSelectionChanged(selectedPositions);
        } else {
            // 先恢复没选中状态，再选中目标
            if (selectedPosition != -1)
                selections.setElementAt(false, selectedPosition);
            selections.setElementAt(!selections.elementAt(position), position);

            selectedPosition = position;
            selectedPositions.clear();
            selectedPositions.add(position);
            this.listener.onSelectionChanged(selectedPositions);
        }

        // Redraws every row so that getView picks icons from the updated flags.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.getTableMetadataOptionList().size();
    }

    @Override
    public Object getItem(int position) {
        return data.getTableMetadataOptionList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OptionHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.template_multiple_choice_item, null);
            holder = new OptionHolder();
            holder.checkIcon = convertView.findViewById(R.id.checkbox_selected);
            holder.nameText = convertView.findViewById(R.id.choice_name);
            convertView.setTag(holder);
        } else {
            holder = (OptionHolder) convertView.getTag();
        }

        holder.nameText.setText(data.getTableMetadataOptionList().get(position).getMetadataOptionName());
        // The icon is set on every bind, so a recycled row never keeps a stale check mark.
        holder.checkIcon.setImageResource(getCheckIcon(selections.elementAt(position)));

        return convertView;
    }

    /**
     * The caller implements this to receive the selected positions after each toggle.
     */
    public interface OnSelectionChangeListener {
        void onSelectionChanged(List<Integer> selectedPositions);
    }
}
