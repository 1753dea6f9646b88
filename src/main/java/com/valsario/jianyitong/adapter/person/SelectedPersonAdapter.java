/*
 * Shows the selected persons one row each, and each row's delete icon removes that person from the
 * list and refreshes the view.
 */
package com.valsario.jianyitong.adapter.person;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.CustomSeclectPersonBean;

import java.util.List;

public class SelectedPersonAdapter extends BaseAdapter {

    /**
     * Assigned by reference in the constructor, so the delete icon's removals also change the
     * caller's list.
     */
    private List<CustomSeclectPersonBean.Person> persons;
    private Context context;
    @Override
    public int getCount() {
        return persons.size();
    }

    @Override
    public Object getItem(int position) {
        return persons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public SelectedPersonAdapter(List<CustomSeclectPersonBean.Person> data, Context context){
        this.persons=data;
        this.context=context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are reused. A row is inflated and its views are cached in a ViewHolder tag only
        // when convertView is null; otherwise the cached holder is read back from the tag.
        ViewHolder holder;
        if(convertView==null){
            holder=new ViewHolder();
            convertView=LayoutInflater.from(context).inflate(R.layout.add_item,null);
            holder.nameText=(TextView)convertView.findViewById(R.id.nextnameTv);
            holder.nameEdit=(TextView)convertView.findViewById(R.id.nextnameEt);
            holder.deleteImg=(ImageView)convertView.findViewById(R.id.delImg);
            convertView.setTag(holder);
        }else {
            holder=(ViewHolder)convertView.getTag();
        }
        // Only the name view is filled. It is set again on every call because a recycled row still
        // shows its previous person.
        holder.nameEdit.setText(persons.get(position).getUserName());
        holder.deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing an entry shifts later entries down by one. notifyDataSetChanged makes
                // the list call getView again, so each row binds to its new index.
                persons.remove(position);
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    class ViewHolder {
        TextView nameText;
        TextView nameEdit;
        ImageView deleteImg;
    }
}
