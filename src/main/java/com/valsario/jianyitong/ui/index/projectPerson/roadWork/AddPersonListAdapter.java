/*
 * Feeds a RecyclerView with one flat list of AddPersonBean.Person entries that mixes person rows
 * (type 0) and letter-indicator rows (any other type), so a single adapter draws both a contact
 * list and its alphabetical headers. setItems replaces the contents. getPositionForLetter lets a
 * letter index jump to the first matching entry. A tap on a selectable person row flips its
 * checked flag in place and hands the whole list to the ItemClickListener.
 */
package com.valsario.jianyitong.ui.index.projectPerson.roadWork;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.AddPersonBean;

import java.util.ArrayList;
import java.util.List;

public class AddPersonListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Owned by the adapter: setItems copies element references into it, so the caller's list can
     * change afterwards without affecting the rows. The Person objects themselves are shared, so
     * checked flags changed here are seen on both sides.
     */
    private List<AddPersonBean.Person> items = new ArrayList<>();
    private ItemClickListener listener;
    public AddPersonListAdapter(Context context){
        this.context = context;
    }
    /**
     * Returns the first index whose head letter, upper-cased, starts with the given char, or -1
     * when none does; indicator and person rows both count. The argument is not upper-cased, so
     * pass an upper-case letter: head letter "b" matches 'B' but never 'b'. Every item needs a
     * non-empty head letter, because charAt(0) is read.
     */
    public int getPositionForLetter(char letter){
        for (int i = 0;i < getItemCount();i ++){
            if (items.get(i).getHeadLetter().toUpperCase().charAt(0) == letter)
                return i;
        }
       return -1;
    }
    public void setItems(List<AddPersonBean.Person> items){
        this.items.clear();
        this.items.addAll(items);
        // A full refresh is used because the whole list is replaced at once.
        notifyDataSetChanged();
    }
    public void setListener(ItemClickListener listener){
        this.listener = listener;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The bean's own type picks the row kind. onCreateViewHolder and onBindViewHolder use the same
     * rule, 0 for a person row and anything else for an indicator, so the casts in
     * onBindViewHolder match the holders that were created.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // type 0 is a person row, anything else is a letter indicator
        if(getItemViewType(position) == 0){
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.getNameView().setText(items.get(position).getUserName());
            viewHolder.getPhotoView().setText(items.get(position).getMobile());
            // Only rows with ifJoinProject == -1 are selectable and show a checked or unchecked
            // icon; any other value shows the focused icon.
            if (items.get(position).getIfJoinProject() == -1){
                if (items.get(position).isChecked())
                    viewHolder.getOptionView().setImageDrawable(context.getResources().getDrawable(R.drawable.icon_been_checked));
                else
                    viewHolder.getOptionView().setImageDrawable(context.getResources().getDrawable(R.drawable.icon_this_option));
                viewHolder.getJobView().setVisibility(View.GONE);
            }else {
                viewHolder.getOptionView().setImageDrawable(context.getResources().getDrawable(R.drawable.icon_focused));
            }
            // The department name decides the job line last, so the line shows whenever a name
            // exists, even after the branch above hid it.
            if (!TextUtils.isEmpty(items.get(position).getDepartmentName())){
                viewHolder.getJobView().setText(items.get(position).getDepartmentName());
                viewHolder.getJobView().setVisibility(View.VISIBLE);
            }else {
                viewHolder.getJobView().setVisibility(View.GONE);
            }
        }else {
            ViewHolder2 viewHolder2 = (ViewHolder2) holder;
            viewHolder2.getIndicatorView().setText(items.get(position).getHeadLetter());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == 0){
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.add_person_activity_item,parent,false));
        }else {
            return new ViewHolder2(LayoutInflater.from(context).inflate(R.layout.add_person_indicator,parent,false));
        }

    }
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView nameView;
        private TextView jobView;
        private ImageView optionView;
        private TextView photoView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.addName);
            photoView = (TextView) itemView.findViewById(R.id.addPhoto);
            jobView = (TextView) itemView.findViewById(R.id.addJob);
            optionView = (ImageView)itemView.findViewById(R.id.addOption);
            itemView.setOnClickListener(this);
        }

        public TextView getNameView() {
            return nameView;
        }

        public TextView getPhotoView() {
            return photoView;
        }

        public ImageView getOptionView() {
            return optionView;
        }

        public TextView getJobView() {
            return jobView;
        }

        /**
         * Rows with ifJoinProject != -1 ignore taps. Otherwise the checked flag is flipped on the
         * shared Person, and the listener gets the layout position plus the full list rather than
         * the single item. No notify call is made here, so the new icon appears only once the row
         * is rebound. setListener must be called before any tap, because the listener is used
         * without a null check.
         */
        @Override
        public void onClick(View view) {
            if (items.get(getLayoutPosition()).getIfJoinProject() != -1)
                return;
            if (!items.get(getLayoutPosition()).isChecked()){
                items.get(getLayoutPosition()).setChecked(true);
            }else{
                items.get(getLayoutPosition()).setChecked(false);
            }
            listener.onItemClick(getLayoutPosition(),items);
        }
    }
    class ViewHolder2 extends  RecyclerView.ViewHolder{
        private TextView indicatorView;
        public ViewHolder2(@NonNull View itemView) {
            super(itemView);
            this.indicatorView = (TextView) itemView.findViewById(R.id.indicatorText);
        }

        public TextView getIndicatorView() {
            return indicatorView;
        }
    }
}
