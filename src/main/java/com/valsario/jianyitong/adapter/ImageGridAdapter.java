/*
 * Backs a grid of images that Glide loads from path strings. In any mode other than 3, the grid
 * ends with one extra tile that shows an add icon. Each real image in those modes shows a delete
 * button, and a tap on it reports the tile position through the SelectionCallback. Mode 3 shows
 * only the images and hides every delete button. Callers replace the images through setImagePaths,
 * which also refreshes the grid.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.SelectionCallback;

import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends BaseAdapter {
    private Context context;
    private List<String> imagePaths;
    /**
     * The value 3 makes the grid display-only; any other value adds the trailing add tile and the
     * delete buttons.
     */
    private int mode;

    class ImageHolder {
        ImageView image;
        ImageView deleteButton;
    }

    /**
     * Must be set before a delete button is tapped, because onClick calls it without a null check.
     */
    private SelectionCallback clickListener;

    public void setClickListener(SelectionCallback callback) {
        this.clickListener = callback;
    }

    public void setImagePaths(List<String> paths) {
        // The caller's list reference is stored, not copied, so later edits to that list need
        // another refresh call.
        this.imagePaths = paths;
        this.notifyDataSetChanged();
    }

    public ImageGridAdapter(Context context, int mode) {
        this.imagePaths = new ArrayList<>();
        this.context = context;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        // mode 3 shows the images only, without the trailing "add" tile
        if (mode == 3) {
            return imagePaths.size();
        }

        // Example: three paths give four cells, and the add tile sits at position 3.
        return imagePaths.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Valid only for positions below imagePaths.size(), because the add tile has no path.
        return imagePaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ImageHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gridimageview, null);
            holder = new ImageHolder();
            holder.image = convertView.findViewById(R.id.item_img);
            holder.deleteButton = convertView.findViewById(R.id.item_imgDelete);
            convertView.setTag(holder);
        } else {
            holder = (ImageHolder) convertView.getTag();
        }

        // Visibility is set again on every bind because a recycled view may still carry the
        // previous row's state.
        if (mode == 3) {
            holder.deleteButton.setVisibility(View.GONE);
            Glide.with(context).load(imagePaths.get(position)).into(holder.image);
        } else if (position == imagePaths.size()) {
            Glide.with(context).load(R.drawable.ic_add_pic).into(holder.image);
            holder.deleteButton.setVisibility(View.GONE);
        } else {
            holder.deleteButton.setVisibility(View.VISIBLE);
            Glide.with(context).load(imagePaths.get(position)).into(holder.image);
        }

        // A new listener is attached on each bind, so a recycled view reports the position it now
        // shows rather than the one it was first built for.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onSelected(position);
            }
        });

        return convertView;
    }
}
