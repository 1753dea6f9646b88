/*
 * Shows template entries, both folders and documents, in a RecyclerView, one row each with a
 * folder or document icon, a name and a selection marker. The marker is visible only for selected
 * non-folder entries. The adapter owns an item list that addItems appends to and clear empties;
 * neither calls a notify method, so callers must refresh RecyclerView themselves.
 * onCreateViewHolder goes through createItemHolder, which inflates the row and makes this adapter
 * its click listener. onBindViewHolder goes through bindItem, which stores the position in the
 * row's tag; onClick reads that tag back and hands view and position to the listener from
 * setListener.
 */
package com.valsario.jianyitong.adapter.categoriesTemplate;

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
import com.valsario.jianyitong.adapter.click.OnItemChildClickListener;
import com.valsario.jianyitong.model.TemplateCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 选择模板
 */
public class SelectResultAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Robust redirect slot: each method first asks PatchProxy.isSupport whether a loaded patch
     * covers it, and if so returns the patch's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;
    /**
     * Created in the constructor and never reassigned, so it is non-null here even though
     * getItemCount and hasFolder still check for null.
     */
    private List<TemplateCategory.TableListBean> items;
    private OnItemChildClickListener listener;

    public SelectResultAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public void addItems(List<TemplateCategory.TableListBean> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, 864, new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{items}, this, changeQuickRedirect, false, 864, new Class[]{List.class}, void.class);
            return;
        }
        // Appends rather than replaces, so repeated calls accumulate entries and keep duplicates;
        // passing a null list makes ArrayList.addAll throw NullPointerException.
        this.items.addAll(items);
    }

    public void setListener(OnItemChildClickListener listener) {
        this.listener = listener;
    }

    public void clearSelection() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 862, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 862, null, void.class);
            return;
        }
        // Only resets the flags on the beans; rows already on screen keep their marker until they
        // are bound again.
        for (TemplateCategory.TableListBean item : items) {
            item.setSelect(false);
        }
    }

    public void clear() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 863, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 863, null, void.class);
            return;
        }
        this.items.clear();
    }

    /**
     * Returns true if any item is not a folder.
     */
    public boolean hasFolder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 866, null, boolean.class)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 866, null, boolean.class)).booleanValue();
        }
        // Stops at the first non-folder entry; an empty list, or one holding only folders, gives
        // false.
        if (items != null) {
            for (TemplateCategory.TableListBean item : items) {
                if (!item.isIfFolder()) {
                    return true;
                }
            }
        }
        return false;
    }

    public TemplateCategory.TableListBean getItem(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 865, new Class[]{int.class}, TemplateCategory.TableListBean.class)) {
            return (TemplateCategory.TableListBean) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 865, new Class[]{int.class}, TemplateCategory.TableListBean.class);
        }
        // Positions at or past the end give null instead of throwing; for example, with 3 items
        // position 3 returns null, but a negative position still reaches get and throws.
        return position < items.size() ? items.get(position) : null;
    }

    public void bindItem(ViewHold holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 868, new Class[]{ViewHold.class, int.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 868, new Class[]{ViewHold.class, int.class}, void.class);
            return;
        }
        // Rewritten on every bind, so a recycled row always carries the position it currently
        // shows, which onClick relies on.
        holder.itemView.setTag(position);
        TemplateCategory.TableListBean tableListBean = items.get(position);
        if (tableListBean.isIfFolder()) {
            ViewHold.getIcon(holder).setImageResource(R.drawable.ic_folder_template);
            // Folder rows use GONE so the marker takes no space, while unselected documents use
            // INVISIBLE below, which keeps the space.
            ViewHold.getImg(holder).setVisibility(View.GONE);
        } else {
            ViewHold.getIcon(holder).setImageResource(R.drawable.ic_docx_template);
            if (tableListBean.isSelect()) {
                ViewHold.getImg(holder).setVisibility(View.VISIBLE);
            } else {
                ViewHold.getImg(holder).setVisibility(View.INVISIBLE);
            }
        }
        ViewHold.getName(holder).setText(tableListBean.getTableName());
    }

    public ViewHold createItemHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 867, new Class[]{ViewGroup.class, int.class}, ViewHold.class)) {
            return (ViewHold) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 867, new Class[]{ViewGroup.class, int.class}, ViewHold.class);
        }
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_template_select_file, parent, false);
        // One listener, this adapter, serves every row; the row's tag tells them apart.
        v.setOnClickListener(this);
        return new ViewHold(v);
    }


    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 869, null, int.class)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 869, null, int.class)).intValue();
        }
        return items != null ? items.size() : 0;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 870, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 870, new Class[]{View.class}, void.class);
            return;
        }
        if (listener != null) {
            // The tag is the Integer set in bindItem and is unboxed to the position argument.
            listener.onItemChildClick(v, (Integer) v.getTag());
        }
    }

    /**
     * Looks up the icon, name and marker views once per inflated row; bindItem reaches them
     * through the static getters.
     */
    static class ViewHold extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private ImageView icon;
        private TextView name;
        private ImageView img;

        ViewHold(View v) {
            super(v);
            icon = v.findViewById(R.id.item_template_select_file_icon);
            name = v.findViewById(R.id.item_template_select_file_name);
            img = v.findViewById(R.id.item_template_select_file_img);
        }

        public static TextView getName(ViewHold holder) {
            return holder.name;
        }

        public static ImageView getIcon(ViewHold holder) {
            return holder.icon;
        }

        public static ImageView getImg(ViewHold holder) {
            return holder.img;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 872, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 872, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        }
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 871, new Class[]{RecyclerView.ViewHolder.class, int.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 871, new Class[]{RecyclerView.ViewHolder.class, int.class}, void.class);
            return;
        }
        // The cast holds because onCreateViewHolder always returns a ViewHold made by
        // createItemHolder.
        bindItem((ViewHold) holder, position);
    }
}
