/*
 * Shows the same grid as the path adapter, but fed with FileInstructionResult.Attachment objects:
 * each tile loads the attachment's display URL, and clicks report its id. An optional add tile
 * takes position 0 and shifts every attachment down by one. One AttachmentClickListener takes all
 * taps. onImageClick handles image tiles and the add tile, which sends position 0 and id 0, and
 * onImageDelete handles the delete button. setAttachments copies the given list and redraws
 * everything.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.FileInstructionResult;

import java.util.ArrayList;
import java.util.List;

public class AddRemarkAndFileAdapter2 extends RecyclerView.Adapter {
    private Context context;
    private List<FileInstructionResult.Attachment> attachments = new ArrayList<>();
    private AttachmentClickListener listener;
    /**
     * Fixed at construction; controls both the add tile and whether delete buttons are visible.
     */
    private boolean showAddItem;

    public AddRemarkAndFileAdapter2(Context context, boolean showAddItem) {
        this.context = context;
        this.showAddItem = showAddItem;
    }

    /**
     * Replaces the whole contents; an empty list leaves only the add tile when it is enabled.
     */
    public void setAttachments(List<FileInstructionResult.Attachment> attachments) {
        this.attachments.clear();
        this.attachments.addAll(attachments);
        notifyDataSetChanged();
    }

    public void setListener(AttachmentClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // For example, 2 attachments with the add tile give 3 rows.
        if (showAddItem) {
            return attachments.size() + 1;
        } else {
            return attachments.size();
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
            // Delete is only offered when the list can be edited, so it is hidden when there is no
            // add tile.
            if (!showAddItem) {
                deleteButton.setVisibility(View.GONE);
            }
            fileRootLayout = itemView.findViewById(R.id.fileRoot);
            // Attachments here are always shown as images, so the file block of the layout stays
            // hidden.
            fileRootLayout.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View v) {

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the add tile, at position 0 only; every other position is an attachment.
        if (showAddItem && position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Resolve the attachment once so both listeners below capture it; for example,
            // position 2 with the add tile reads index 1.
            FileInstructionResult.Attachment attachment = attachments.get(showAddItem ? position - 1 : position);
            Glide.with(context).load(attachment.getDisplayUrl()).into(viewHolder.imageView);
            viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Reports the adapter position, which is still offset by one when the add
                        // tile is shown, together with the attachment's own id.
                        listener.onImageClick(v, position, attachment.getAttachmentId());
                    }
                }
            });

            viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // onImageDelete is called on the listener directly, so setListener must run
                    // before a delete button can be tapped.
                    listener.onImageDelete(view, position, attachment.getAttachmentId());
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType 0 gets the add-tile layout; every other type gets the image layout.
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
            if (listener != null) {
                // Position 0 with id 0 marks the add tile; image tiles report their own position,
                // which is at least 1 when this tile exists.
                listener.onImageClick(v, 0, 0);
            }
        }
    }

    /**
     * Positions passed here are adapter positions, and the add tile arrives through onImageClick
     * as position 0 with id 0.
     */
    public interface AttachmentClickListener {
        void onImageClick(View v, int position, long attachmentId);

        void onImageDelete(View v, int position, long id);
    }
}
