/*
 * Map cluster item: holds a fixed coordinate, a project label and an integer id, and supplies the
 * marker icon the clustering renderer asks for. getPosition returns the coordinate given at
 * construction. getBitmapDescriptor inflates the mark_item layout on every call and turns it into
 * a bitmap descriptor, so each call builds a fresh view. The Context passed in is kept for this
 * inflation and must be non-null.
 */
package com.valsario.jianyitong.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.model.LatLng;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.map.clusterutil.clustering.ClusterItem;

public class MarkeItemModel implements ClusterItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Final and set only in the constructor, so a marker's position never changes; to move a
     * marker, build a new item.
     */
    private final LatLng mPosition;
    private String project;
    private Context context;
    /**
     * Overwritten on every getBitmapDescriptor call with the TextView from the newly inflated
     * layout.
     */
    private TextView addaders_popup;
    private int projeectid;

    public MarkeItemModel(LatLng mPosition, Context context,String project,int projeectid) {
        this.mPosition = mPosition;
        this.project=project;
        this.context=context;
        this.projeectid=projeectid;
    }


    @Override
    public BitmapDescriptor getBitmapDescriptor() {
        // hot-patch dispatch
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2030, null, BitmapDescriptor.class)) {
            // When a patch is installed, its result is returned and the inflation below is skipped
            // entirely.
            return (BitmapDescriptor) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2030,
                    null, BitmapDescriptor.class);
        }
        // The inflated view has no parent, and the descriptor is built from it as it stands at
        // this call, so later edits to addaders_popup do not change an icon already returned.
        View inflate = LayoutInflater.from(context).inflate(R.layout.mark_item, null);
        addaders_popup = (TextView) inflate.findViewById(R.id.addaders_popup);
        return BitmapDescriptorFactory.fromView(inflate);
    }

    @Override
    public LatLng getPosition() {
        return mPosition;
    }

    public String getProject() {
        return project;
    }

    public int getProjeectid() {
        return projeectid;
    }

    public void setProjeectid(int projeectid) {
        this.projeectid = projeectid;
    }
}
