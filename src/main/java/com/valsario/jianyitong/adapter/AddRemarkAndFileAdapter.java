/*
 * Shows a grid of image paths loaded with Glide, with an optional "add" tile at position 0 when
 * showAddItem is set. setImagePaths copies the caller's list into the adapter's own list and
 * redraws everything. While the add tile exists, every row maps to that list with an offset of
 * one. Taps on the add tile and on a delete button both go to the one SelectionCallback, which
 * tells them apart only by the position it gets. Tapping an image opens PhotoActivity with the
 * full path list and the tapped index.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.me.PhotoActivity;
import com.valsario.jianyitong.util.SelectionCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddRemarkAndFileAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The adapter's own copy of the paths; it is always an ArrayList, which is what lets it be
     * cast to Serializable for the intent extra.
     */
    private List<String> imagePaths = new ArrayList<>();
    private SelectionCallback listener;
    /**
     * Fixed at construction; decides whether the add tile and the delete buttons exist at all.
     */
    private boolean showAddItem;

    public AddRemarkAndFileAdapter(Context context, boolean showAddItem) {
        this.context = context;
        this.showAddItem = showAddItem;
    }

    public void setListener(SelectionCallback listener) {
        this.listener = listener;
    }

    /**
     * Clears and then copies, so later changes to the caller's list do not show until this is
     * called again.
     */
    public void setImagePaths(List<String> imagePaths) {
        this.imagePaths.clear();
        this.imagePaths.addAll(imagePaths);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra row for the add tile: 3 paths give 4 rows, and 0 paths give only the add tile.
        if (showAddItem) {
            return imagePaths.size() + 1;
        } else {
            return imagePaths.size();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView;
        RelativeLayout fileRootLayout;
        ImageView deleteButton;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            imageView = itemView.findViewById(R.id.img);
            deleteButton = itemView.findViewById(R.id.imgDelete);
            // Without the add tile the grid is read-only, so the delete button is hidden and its
            // listener never fires.
            if (!showAddItem) {
                deleteButton.setVisibility(View.GONE);
            }
            fileRootLayout = itemView.findViewById(R.id.fileRoot);
            // The file block of the shared item layout is not used for plain images, so it is
            // always hidden.
            fileRootLayout.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View v) {

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0, the add tile, only ever appears at position 0; every other row is type 1, an
        // image.
        if (showAddItem && position == 0){
            return 0;
        }else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Skip past the add tile: position 1 shows imagePaths index 0.
            if (showAddItem) {
                Glide.with(context).load(imagePaths.get(position - 1)).into(viewHolder.imageView);
            }else {
                Glide.with(context).load(imagePaths.get(position)).into(viewHolder.imageView);
            }
            viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PhotoActivity.class);
                    intent.putExtra("list", (Serializable) imagePaths);
                    // PhotoActivity gets the list index, not the adapter position; for example,
                    // position 3 with the add tile becomes 2.
                    intent.putExtra("ID", showAddItem ? position - 1 : position);
                    context.startActivity(intent);
                }
            });

            viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the adapter position, which is at least 1 here because delete is only
                    // visible with the add tile, so the list index is position - 1.
                    listener.onSelected(position);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so 0 builds the add-tile holder and anything else
        // builds the image holder.
        if (viewType == 0) {
            return new ViewHolder2(LayoutInflater.from(context).inflate(R.layout.item_gm_add_img, parent, false));
        } else {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gm_show_img, parent, false));
        }
    }

    class ViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ViewHolder2(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Always reports 0, a position that no image row can send while the add tile is shown.
            listener.onSelected(0);
        }
    }
}
