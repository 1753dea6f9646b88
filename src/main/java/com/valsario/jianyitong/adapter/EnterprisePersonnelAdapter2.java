/*
 * A ListView adapter that shows one row per certificate entry: level name, specialty name and
 * certificate code. A divider view is hidden on the first row so separators appear only between
 * rows. The list is fixed at construction with no setter, and getView reuses rows through a holder
 * stored in the view tag.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.EnterprisePersonnelBean.UserListBean.ApiCompanyUserCertificateVOListBean;

import java.util.ArrayList;
import java.util.List;

public class EnterprisePersonnelAdapter2 extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * The initializer is overwritten at once by the constructor, so this field may still end up
     * null. getCount and getItem handle that case by returning 0 and null.
     */
    private List<ApiCompanyUserCertificateVOListBean> certificates = new ArrayList<>();

    /**
     * Stores the caller's list by reference, so the caller edits that list and then calls
     * notifyDataSetChanged.
     */
    public EnterprisePersonnelAdapter2(Context context, List<ApiCompanyUserCertificateVOListBean> certificates) {
        this.certificates = certificates;
        this.context = context;
    }

    @Override
    public int getCount() {
        if (PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,504,null,Integer.TYPE)){
            return (Integer)PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,504,null,Integer.TYPE);
        }
        if (certificates == null)
            return 0;
        return certificates.size();
    }

    @Override
    public Object getItem(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)},this,changeQuickRedirect,false,505,new Class[]{Integer.TYPE},Object.class)){
            return PatchProxy.accessDispatch(new Object[]{new Integer(position)},this,changeQuickRedirect,false,505,new Class[]{Integer.TYPE},Object.class);
        }
        // A null list yields a null item instead of an exception.
        if (certificates == null)
            return null;

        return certificates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position),convertView,parent},this,changeQuickRedirect,false,506,new Class[]{Integer.TYPE,View.class,ViewGroup.class},View.class)){
            return (View)PatchProxy.accessDispatch(new Object[]{new Integer(position),convertView,parent},this,changeQuickRedirect,false,506,new Class[]{Integer.TYPE,View.class,ViewGroup.class},View.class);
        }
        EnterprisePersonnelItemHolder holder;
        if (convertView == null) {
            holder = new EnterprisePersonnelItemHolder();
            // Inflated with a null parent, so the row root's XML layout params are dropped in
            // favour of the ListView's defaults.
            convertView = LayoutInflater.from(context).inflate(R.layout.enterprisepersonnel_activity_item_view, null);
            holder.levelView = convertView.findViewById(R.id.enterprisePersonnel_item_category);
            holder.majorView = convertView.findViewById(R.id.enterprisePersonnel_item_registration_major);
            holder.numberView = convertView.findViewById(R.id.enterprisePersonnel_item_registration_number);
            holder.lineView = convertView.findViewById(R.id.item_line);
            convertView.setTag(holder);
        } else
            holder = (EnterprisePersonnelItemHolder) convertView.getTag();

        // Example: with three rows, the line is shown at positions 1 and 2 only. Both branches set
        // the visibility because a recycled view may carry state from another position.
        if (position == 0)
            holder.lineView.setVisibility(View.GONE);
        else
            holder.lineView.setVisibility(View.VISIBLE);
        // All three columns come from the same list element at this position.
        holder.levelView.setText(certificates.get(position).getCertificateLevelName());
        holder.majorView.setText(certificates.get(position).getSpecialtyName());
        holder.numberView.setText(certificates.get(position).getCertificateCode());
        return convertView;
    }

    class EnterprisePersonnelItemHolder {
        TextView levelView, majorView, numberView;
        View lineView;
    }
}
