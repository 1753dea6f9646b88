/*
 * Shows a list of person entries in a RecyclerView. Each row shows a name, mobile number and job
 * name, plus an avatar image when enabled. The host replaces the whole list through setItems,
 * which copies the entries into the adapter's own list and refreshes every row. getItemCount and
 * onBindViewHolder then read from that copy. Child views are looked up once per row in ViewHolder,
 * and its click handler reports the tapped position to the ItemClickListener with type code 3.
 * Every method first asks PatchProxy whether a hot patch replaces it, and if so returns the
 * patched result instead of running its own body.
 */
package com.valsario.jianyitong.ui.index.projectPerson.roadWork;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.SelectTopJobListBean;

import java.util.ArrayList;
import java.util.List;

public class StationSearchAdapter extends RecyclerView.Adapter {

    /**
     * Robust patch hook shared by all instances; while it is null, PatchProxy.isSupport finds no
     * patch and each method runs its own code.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Adapter-owned copy of the rows; it is never replaced, only cleared and refilled, so the
     * caller's list object is not held.
     */
    private List<SelectTopJobListBean.JobsUsersMessageBean> items = new ArrayList<>();

    private Context context;
    private ItemClickListener listener;
    /**
     * Set together with the items in setItems; when false, onBindViewHolder loads no avatar at
     * all.
     */
    private boolean showAvatar;

    public StationSearchAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<SelectTopJobListBean.JobsUsersMessageBean> items, boolean showAvatar){
        if (PatchProxy.isSupport(new Object[] { items, new Boolean(showAvatar) }, this, changeQuickRedirect, false, 12392, new Class[] { List.class, Boolean.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[] { items, new Boolean(showAvatar) }, this, changeQuickRedirect, false, 12392, new Class[] { List.class, Boolean.TYPE }, Void.TYPE);
            return;
        }
        // The flag is stored before notifyDataSetChanged so that every rebound row sees the new
        // value.
        this.showAvatar = showAvatar;
        // Clear followed by addAll copies the contents; passing null makes addAll throw after the
        // list has already been emptied.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (PatchProxy.isSupport(new Object[] { viewGroup, new Integer(i) }, this, changeQuickRedirect, false, 12393, new Class[] { ViewGroup.class, Integer.TYPE }, RecyclerView.ViewHolder.class)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[] { viewGroup, new Integer(i) }, this, changeQuickRedirect, false, 12393, new Class[] { ViewGroup.class, Integer.TYPE }, RecyclerView.ViewHolder.class);
        }
        // Inflating against the parent with attachToRoot false gives the row layout params from
        // the RecyclerView without adding it, since RecyclerView attaches rows itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.station_activity_item3, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (PatchProxy.isSupport(new Object[] { viewHolder, new Integer(i) }, this, changeQuickRedirect, false, 12394, new Class[] { RecyclerView.ViewHolder.class, Integer.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[] { viewHolder, new Integer(i) }, this, changeQuickRedirect, false, 12394, new Class[] { RecyclerView.ViewHolder.class, Integer.TYPE }, Void.TYPE);
            return;
        }
        // Only the avatar depends on showAvatar; the three text fields are set on every bind, and
        // i is always within 0..items.size()-1.
        if (showAvatar) {
            ImageLoader.getInstance().displayImage(items.get(i).getAvatarUrl(),((ViewHolder)viewHolder).avatar);
        } else {
            ImageLoader.getInstance().cancelDisplayTask(((ViewHolder)viewHolder).avatar);
            ((ViewHolder)viewHolder).avatar.setImageResource(R.drawable.icon_default_avatar);
        }
        ((ViewHolder)viewHolder).nameText.setText(items.get(i).getUserName());
        ((ViewHolder)viewHolder).phoneText.setText(items.get(i).getMobile());
        ((ViewHolder)viewHolder).jobText.setText(items.get(i).getJobName());

    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12395, null, Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12395, null, Integer.TYPE);
        }
        return items.size();
    }

    /**
     * Caches the four child views of a row so binding does no lookups, and turns a tap anywhere on
     * the row into a listener call.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public static ChangeQuickRedirect changeQuickRedirect;
        private TextView nameText;
        private TextView phoneText;
        private TextView jobText;
        private ImageView avatar;

        public ViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);

            avatar = (ImageView) itemView.findViewById(R.id.personIcon);
            nameText = (TextView) itemView.findViewById(R.id.personName);
            phoneText = (TextView) itemView.findViewById(R.id.personPhoto);
            jobText = (TextView) itemView.findViewById(R.id.personJob);
        }

        @Override
        public void onClick(View view) {
            if (PatchProxy.isSupport(new Object[] { view }, this, changeQuickRedirect, false, 12396, new Class[] { View.class }, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[] { view }, this, changeQuickRedirect, false, 12396, new Class[] { View.class }, Void.TYPE);
                return;
            }
            // Sends type 3 with the row's current layout position boxed as an Integer; setListener
            // must have been called before any tap, as listener is used unchecked.
            listener.onItemClick(3, getLayoutPosition());
        }
    }
}
