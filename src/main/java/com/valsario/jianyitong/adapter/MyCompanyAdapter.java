/*
 * Shows a list of image addresses as thumbnails and opens a full viewer when one is tapped.
 * setData replaces the adapter's own list and redraws. onCreateViewHolder inflates a row whose
 * holder finds the image view and registers itself as the row's click listener, and
 * onBindViewHolder loads the address at that position into the view. A click hands the tapped
 * position and the whole current list to PhotoActivity.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.me.PhotoActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyCompanyAdapter extends RecyclerView.Adapter {

    /**
     * 数据接口
     */

    private List<String> items = new ArrayList<>();

    /**
     * 上下文对象
     */
    private Context context;

    public MyCompanyAdapter(Context context) {
        this.context = context;
    }

    /**
     * 设置数据
     *
     */
    public void setData(List<String> data) {
        // Copies into the adapter's own list, so later changes to the caller's list are not seen
        // until setData runs again; a null argument fails in addAll.
        this.items.clear();
        this.items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RecylerViewHolder holder = (RecylerViewHolder) viewHolder;
        ImageLoader.getInstance().displayImage(items.get(i),holder.iconView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.my_company_iten, viewGroup, false);
        return new RecylerViewHolder(view);
    }

    class RecylerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ImageView iconView;

        public RecylerViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            iconView = (ImageView) view.findViewById(R.id.icon);
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, PhotoActivity.class);
            intent.putExtra("ID", getLayoutPosition());
            // The field is always an ArrayList, which is Serializable, so the cast holds; the
            // viewer gets every address so it can start at the tapped one.
            intent.putExtra("list", (Serializable) items);

            context.startActivity(intent);
        }
    }
}
