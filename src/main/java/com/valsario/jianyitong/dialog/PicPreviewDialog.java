/*
 * Shows a list of Pic entries in a dialog and opens the tapped entry in a viewer screen. The
 * constructor copies the given list into pics. onCreate sets the layout and calls initViews, which
 * wires the back button to dismiss and binds PicAdapter to the ListView. PicAdapter reads pics
 * directly, so a row position and the same pics index always name the same entry. A tap on a type 1 entry
 * opens PhotoActivity with every type 1 URL and an index into that list, and a tap on a type 2
 * entry opens PdfSigntureActivity. Every method first offers its call to PatchProxy and skips its
 * own body when a redirect is registered.
 */
package com.valsario.jianyitong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.Pic;
import com.valsario.jianyitong.ui.Signture.PdfSigntureActivity;
import com.valsario.jianyitong.ui.me.PhotoActivity;
import com.valsario.jianyitong.view.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PicPreviewDialog extends Dialog {
    /**
     * Redirect slot that PatchProxy checks at the top of each method of this class. While it holds
     * no redirect, each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled once by the constructor and only read afterwards. Adapter rows and click positions
     * both index into this list.
     */
    private List<Pic> pics = new ArrayList<>();
    private Context context;
    private TextView backView;
    private ListView listView;
    private PicAdapter adapter;

    /**
     * Copies the element references into the dialog's own list, so later adds or removes on the
     * caller's list do not reach the dialog. A null list leaves it empty, and the dialog then
     * shows no rows.
     */
    public PicPreviewDialog(@NonNull Context context, List<Pic> pics) {
        super(context, R.style.add_dialog);
        this.context = context;
        this.pics.clear();
        if(pics!=null)this.pics.addAll(pics);
    }

    /**
     * Builds the list handed to PhotoActivity: the URLs of type 1 entries in their order in pics,
     * skipping all others. Example: types [1,2,1] with URLs [a,b,c] give [a,c], so the entry at
     * row 2 sits at index 1 here.
     */
    private List<String> collectPicUrls() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1596, (Class[]) null, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1596, (Class[]) null, List.class);
        } else {
            List<String> list = new ArrayList();
            if (this.pics != null) {
                Iterator iterator = this.pics.iterator();

                while(iterator.hasNext()) {
                    Pic pic = (Pic)iterator.next();
                    if (pic.getPicUrlType() == 1) {
                        list.add(pic.getPicUrl());
                    }
                }
            }

            return list;
        }
    }

    /**
     * Must run after setContentView, because it looks up the back and listView ids in that layout.
     * It is called only from onCreate.
     */
    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1595, (Class[]) null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1595, (Class[]) null, Void.TYPE);
        } else {
            this.backView = (TextView)this.findViewById(R.id.back);
            this.backView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 1598, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 1598, new Class[]{View.class}, Void.TYPE);
                    } else {
                        dismiss();
                    }

                }
            });
            
            this.listView = (ListView)this.findViewById(R.id.listView);
            this.adapter = new PicPreviewDialog.PicAdapter(this.context);
            // The adapter takes its rows from the outer pics list, so nothing is passed to it
            // here.
            this.listView.setAdapter(this.adapter);
            this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    if (PatchProxy.isSupport(new Object[]{adapterView, view, position, id}, this, changeQuickRedirect, false, 1599, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE }, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{adapterView, view, position, id},
                                this, changeQuickRedirect, false, 1599,
                                new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE},
                                Void.TYPE);
                    } else if (PicPreviewDialog.this.pics != null) {
                        // Only types 1 and 2 react. A tap on an entry of any other type does
                        // nothing.
                        if (PicPreviewDialog.this.pics.get(position).getPicUrlType() == 1) {
                            Intent intent = new Intent(PicPreviewDialog.this.context, PhotoActivity.class);
                            // ID is the tapped URL's index in the type 1 list, not the row
                            // position. Example: types [1,2,1] with a tap on row 2 give ID 1. If a
                            // URL appears twice, indexOf gives the first match.
                            intent.putExtra("ID", PicPreviewDialog.this.collectPicUrls().indexOf(PicPreviewDialog.this.pics.get(position).getPicUrl()));
                            // The cast lets putExtra store the whole list as one Serializable
                            // extra. collectPicUrls builds a new ArrayList on each call.
                            intent.putExtra("list", (Serializable)PicPreviewDialog.this.collectPicUrls());
                            PicPreviewDialog.this.context.startActivity(intent);
                        } else if (PicPreviewDialog.this.pics.get(position).getPicUrlType() == 2) {
                            Intent intent = new Intent(PicPreviewDialog.this.context, PdfSigntureActivity.class);
                            // The PDF screen receives the entry's URL under file_path and its name
                            // under title.
                            intent.putExtra("file_path", PicPreviewDialog.this.pics.get(position).getPicUrl());
                            intent.putExtra("title", PicPreviewDialog.this.pics.get(position).getPicName());
                            PicPreviewDialog.this.context.startActivity(intent);
                        }

                    }
                }
            });
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1594, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1594, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            // This layout must contain the back and listView ids that initViews looks up next.
            this.setContentView(R.layout.fundvoucher_dialog);
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            this.initViews();
        }

    }

    /**
     * Inner, non-static class, so it reads the dialog's pics list and keeps no copy of its own.
     * Counts and rows therefore always follow that list.
     */
    class PicAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Context context;

        public PicAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1600, (Class[]) null, Integer.TYPE)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1600, (Class[]) null, Integer.TYPE);
            } else {
                return PicPreviewDialog.this.pics.size();
            }
        }

        @Override
        public Object getItem(int position) {
            if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 1601, new Class[]{Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, 1601, new Class[]{Integer.TYPE}, Object.class);
            } else {
                return PicPreviewDialog.this.pics.get(position);
            }
        }

        @Override
        public long getItemId(int position) {
            // The row id is simply the position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            Object viewHolder;
            if (PatchProxy.isSupport(new Object[]{position, convertView, viewGroup}, this, changeQuickRedirect, false, 1602, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{position, convertView, viewGroup}, this, changeQuickRedirect, false, 1602, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            } else {
                // Inflates a row only when ListView has none to recycle. The two child views are
                // stored in a ViewHolder set as the row's tag, so recycled rows skip findViewById.
                if (convertView == null) {
                    convertView = LayoutInflater.from(this.context).inflate(R.layout.fundvoucher_dialog_item, (ViewGroup)null);
                    viewHolder = new PicPreviewDialog.PicAdapter.ViewHolder();
                    ((PicPreviewDialog.PicAdapter.ViewHolder)viewHolder).iconView = (CircleImageView)convertView.findViewById(R.id.icon);
                    ((PicPreviewDialog.PicAdapter.ViewHolder)viewHolder).nameView = (TextView)convertView.findViewById(R.id.name);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (PicPreviewDialog.PicAdapter.ViewHolder)convertView.getTag();
                }

                // Image and name are rebound on every call, because a recycled row still shows its
                // previous entry.
                ImageLoader.getInstance().displayImage(PicPreviewDialog.this.pics.get(position).getPicUrl(), ((PicPreviewDialog.PicAdapter.ViewHolder)viewHolder).iconView);
                ((PicPreviewDialog.PicAdapter.ViewHolder)viewHolder).nameView.setText(PicPreviewDialog.this.pics.get(position).getPicName());
                return convertView;
            }
        }

        /**
         * Holds one row's child views between recycles of that row.
         */
        class ViewHolder {
            CircleImageView iconView;
            TextView nameView;

            ViewHolder() {
            }
        }
    }
}
