/*
 * A RecyclerView adapter that lists nine fixed label strings, each row an icon plus text, and lets
 * the user pick one of them. onCreateViewHolder inflates weather_pop_item, and onBindViewHolder
 * chooses the checked or unchecked icon by comparing the row with selectedIndex. A tap on a
 * ViewHolder passes that row's string to the ValueCallback, records the position and redraws every
 * row, so only one row ever shows as checked. setListener is expected to run before any row is
 * tapped.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.ValueCallback;

import java.util.ArrayList;
import java.util.List;

public class WeatherPopAdapter extends RecyclerView.Adapter{
    /**
     * Static hook read by every PatchProxy.isSupport check in this class. When it reports a patch
     * for a method's id (815 to 818 here), the patched result is returned and the body below is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private List<String> weathers;
    private ValueCallback listener;
    /**
     * A value of -1 means nothing is selected: positions start at 0, so no row matches until the
     * first tap.
     */
    private int selectedIndex = -1;

    public WeatherPopAdapter(Context context) {
        // The order of insertion fixes row positions 0 to 8, and each position maps to the string
        // that the callback later receives.
        this.weathers = new ArrayList<>();
        this.context = context;
        this.weathers.add("晴");
        this.weathers.add("阴");
        this.weathers.add("多云");
        this.weathers.add("雨");
        this.weathers.add("雪");
        this.weathers.add("雾");
        this.weathers.add("霾");
        this.weathers.add("冰冻");
        this.weathers.add("风");
    }

    public void setListener(ValueCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,817,null, Integer.TYPE)){
            return (Integer)PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,817,null, Integer.TYPE);
        }
        return weathers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (PatchProxy.isSupport(new Object[]{holder,position},this,changeQuickRedirect,false,816,new Class[]{RecyclerView.ViewHolder.class,Integer.TYPE},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{holder,position},this,changeQuickRedirect,false,816,new Class[]{RecyclerView.ViewHolder.class,Integer.TYPE},Void.TYPE);
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        // Example: after row 2 is tapped, selectedIndex is 2 and only position 2 gets
        // icon_been_checked. Every other bind sets icon_this_option, which also clears a checked
        // icon left on a recycled view.
        if (selectedIndex == position)
            viewHolder.icon.setImageResource(R.drawable.icon_been_checked);
        else
            viewHolder.icon.setImageResource(R.drawable.icon_this_option);
        viewHolder.text.setText(weathers.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent,new Integer(viewType)},this,changeQuickRedirect,false,815,new Class[]{ViewGroup.class,Integer.TYPE},RecyclerView.ViewHolder.class)){
            return (RecyclerView.ViewHolder)PatchProxy.accessDispatch(new Object[]{parent,new Integer(viewType)},this,changeQuickRedirect,false,815,new Class[]{ViewGroup.class,Integer.TYPE},RecyclerView.ViewHolder.class);
        }
        // With attachToRoot false, the parent only supplies layout params and the RecyclerView
        // attaches the view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.weather_pop_item,parent,false));
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        ImageView icon;
        TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.weatherImage);
            text = itemView.findViewById(R.id.weatherTxt);
            // The holder is its own click listener and reads its position at click time, so the
            // value stays correct after rows are rebound.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v},this,changeQuickRedirect,false,818,new Class[]{View.class},Void.TYPE)){
                PatchProxy.accessDispatchVoid(new Object[]{v},this,changeQuickRedirect,false,818,new Class[]{View.class},Void.TYPE);
                return;
            }
            // The callback runs before selectedIndex is updated and the rows are redrawn, so
            // during the callback the adapter still reports the old selection.
            listener.onValue(weathers.get(getAdapterPosition()));
            selectedIndex = getAdapterPosition();
            // A full refresh is needed because the row that was checked before must rebind to the
            // unchecked icon.
            notifyDataSetChanged();
        }
    }
}
