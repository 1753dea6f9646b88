/*
 * Supplies the row holders for a BaseRecyclerAdapter list; every view type gets a
 * WaiteSignProjectHolder.
 */
package com.valsario.jianyitong.ui.index.company;

import android.content.Context;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.base.BaseRecyclerAdapter;
import com.valsario.jianyitong.base.BaseViewHolder;

public class WaiteSignProjectAdapter extends BaseRecyclerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public WaiteSignProjectAdapter(Context context) {
        super(context);
    }

    /**
     * BaseRecyclerAdapter calls this to create rows, and it hands the work to createHolder.
     */
    @Override
    protected BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 6589, new Class[]{ViewGroup.class, Integer.TYPE}, BaseViewHolder.class)) {
            return (BaseViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 6589, new Class[]{ViewGroup.class, Integer.TYPE}, BaseViewHolder.class);
        }else {
            return createHolder(parent, viewType);
        }

    }

    /**
     * viewType is ignored, so all rows use one holder type. A subclass can override this method to
     * return a different WaiteSignProjectHolder.
     */
    protected WaiteSignProjectHolder createHolder(ViewGroup parent, int viewType) {
        return new WaiteSignProjectHolder(parent);
    }

}
