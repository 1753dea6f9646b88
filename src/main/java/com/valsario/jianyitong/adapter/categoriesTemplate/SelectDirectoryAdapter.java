/*
 * Shows an ordered list of Directory entries as rows of names, where the last entry is drawn in
 * green with its image hidden and earlier entries in gray with the image shown. Callers change the
 * list through addDirectory, removeDirectory and removeDirectoriesAfter, none of which notify
 * RecyclerView, so the caller has to trigger the refresh. Each row's position is stored in its
 * view tag during binding, and onClick reads it back to report the tapped position to the
 * OnItemChildClickListener. The adapter itself is the click listener of every inflated row.
 */
package com.valsario.jianyitong.adapter.categoriesTemplate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.click.OnItemChildClickListener;
import com.valsario.jianyitong.model.Directory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectDirectoryAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Optional; while it is null, row taps are ignored.
     */
    private OnItemChildClickListener itemClickListener;

    private Context context;

    public SelectDirectoryAdapter(Context context) {
        this.context = context;
        directories = new ArrayList<>();
    }

    // Shortens long names to "head...tail" for display.
    private String abbreviateName(String name) {
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, 859, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, 859, new Class[]{String.class}, String.class);
        }
        // Names that contain .docx and are shorter than 12 characters lose everything from the
        // last dot, e.g. "a.docx" becomes "a"; a null name throws NullPointerException on
        // contains.
        if (name.contains(".docx") && name.length() < 12) {
            return name.substring(0, name.lastIndexOf("."));
        } else if (name.length() >= 8) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(name, 0, 4).append("...");
            int start = name.indexOf("（");
            int docx = name.indexOf(".docx");
            if (start > 4){
                stringBuilder.append(name, start - 2, start);
            }else if (docx > 4){
                stringBuilder.append(name, docx - 2, docx);
            }else{
                stringBuilder.append(name, name.length() - 2, name.length());
            }

            return String.valueOf(stringBuilder);
        }
        return name;
    }

    public void addDirectory(Directory directory) {
        if (PatchProxy.isSupport(new Object[]{directory}, this, changeQuickRedirect, false, 850, new Class[]{Directory.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{directory}, this, changeQuickRedirect, false, 850, new Class[]{Directory.class}, Void.TYPE);
        } else {
            // Every entry whose isDocx() is true is dropped before appending, so after this call
            // only the newly added last entry can be a docx one.
            Iterator<Directory> iterator = directories.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().isDocx()) {
                    iterator.remove();
                }
            }
            directories.add(directory);
        }
    }

    public void setOnItemClickListener(OnItemChildClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public int getDepartmentIdAt(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 852, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, 852, new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // Throws IndexOutOfBoundsException for a position outside the list.
        return directories.get(position).getTableId();
    }

    public int getTableId(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 851, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, 851, new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        return directories.get(position).getTableId();
    }

    public void bindItem(ViewHold holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, position}, this, changeQuickRedirect, false, 856, new Class[]{ViewHold.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, Integer.valueOf(position)}, this, changeQuickRedirect, false, 856, new Class[]{ViewHold.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The position tag is what onClick later passes to the listener, so it must be refreshed
        // on every bind as rows get recycled.
        holder.itemView.setTag(Integer.valueOf(position));
        ViewHold.getNameView(holder).setText(abbreviateName(directories.get(position).getName()));
        // Only the final entry gets the highlighted style; when entries are appended or removed,
        // earlier rows must be rebound to lose or gain it.
        if (directories.size() - 1 == position) {
            ViewHold.getImageView(holder).setVisibility(View.GONE);
            ViewHold.getNameView(holder).setTextColor(ContextCompat.getColor(context, R.color.green_500));
        } else {
            ViewHold.getImageView(holder).setVisibility(View.VISIBLE);
            ViewHold.getNameView(holder).setTextColor(ContextCompat.getColor(context, R.color.gray_2));
        }
    }

    private List<Directory> directories;

    /**
     * Returns the adapter's own list, not a copy, so edits by callers change what the rows show.
     */
    public List<Directory> getData() {
        return this.directories;
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 857, null, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 857, null, Integer.TYPE)).intValue();
        }
        return directories != null ? directories.size() : 0;
    }

    public ViewHold inflateViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 855, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHold.class)) {
            return (ViewHold) PatchProxy.accessDispatch(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 855, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHold.class);
        }
        // Inflated with attachToRoot false, since RecyclerView attaches rows itself; every row
        // shares this adapter as its click listener.
        final View itemView = LayoutInflater.from(context).inflate(R.layout.item_select_directory, parent, false);
        itemView.setOnClickListener(this);
        return new ViewHold(itemView);
    }

    static class ViewHold extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private TextView nameView;
        private ImageView imageView;

        ViewHold(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.item_select_director_name);
            imageView = itemView.findViewById(R.id.item_select_director_img);
        }

        /**
         * Static accessors that read the holder's private views, used by bindItem.
         */
        public static TextView getNameView(ViewHold viewHold) {
            return viewHold.nameView;
        }

        public static ImageView getImageView(ViewHold viewHold) {
            return viewHold.imageView;
        }
    }

    public void removeDirectory(Directory directory) {
        if (PatchProxy.isSupport(new Object[]{directory}, this, changeQuickRedirect, false, 853, new Class[]{Directory.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{directory}, this, changeQuickRedirect, false, 853, new Class[]{Directory.class}, Void.TYPE);
        } else {
            // Removes the first entry equal to directory, following List.remove; nothing happens
            // if it is absent.
            directories.remove(directory);
        }
    }

    public void removeDirectoriesAfter(int index) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(index)}, this, changeQuickRedirect, false, 854, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{Integer.valueOf(index)}, this, changeQuickRedirect, false, 854, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Walks from the end so that removing index i leaves smaller indices in place. Example:
        // five entries and index 1 remove positions 4, 3 and 2 and keep 0 and 1; a negative index
        // empties the list, and an index at or beyond the last position removes nothing.
        int size = directories.size();
        for (int i = size - 1; i >= 0; i--) {
            if (i > index)
                directories.remove(i);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, Integer.valueOf(position)}, this, changeQuickRedirect, false, 860, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, Integer.valueOf(position)}, this, changeQuickRedirect, false, 860, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else {
            // Every holder comes from onCreateViewHolder as a ViewHold, so the cast holds.
            bindItem((ViewHold) holder, position);
        }
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer position stored by bindItem; a tap with no listener set does
        // nothing.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 858, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 858, new Class[]{View.class}, Void.TYPE);
        } else if (itemClickListener != null) itemClickListener.onItemChildClick(v, (Integer) v.getTag());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 861, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 861, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        }
        return inflateViewHolder(parent, viewType);
    }
}
