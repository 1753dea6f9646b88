/*
 * A ListView adapter for deletable rows of one kind, chosen by type at construction. Type 0 rows
 * hold three strings. Type 1 holds company items with a name and level. Type 2 holds person items
 * with a name, level and count. setData supplies all three lists at once, but getCount, getItem
 * and getView read only the list matching type. Tapping a delete icon removes nothing by itself:
 * it reports type and position to OnItemDeleteListener, and the owner then calls removeItem to
 * drop the row and refresh.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.CompanyAptitude;
import com.valsario.jianyitong.model.PersonAptitude;

import java.util.ArrayList;
import java.util.List;

/**
 * 资质删除item的适配器，资质类型
 * 0为资质证书，1为企业资质等级，2为人员资格等级
 */
public class AptitudeAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * The three lists start empty, so getCount is 0 until setData runs.
     */
    private List<List<String>> stringRows = new ArrayList<>();
    private List<CompanyAptitude.QualificationLevelListBean> companyItems = new ArrayList<>();
    private List<PersonAptitude.CertificateLevelList> personItems = new ArrayList<>();
    private OnItemDeleteListener listener;
    /**
     * Fixed for the adapter's lifetime. It selects which of the three lists backs the rows.
     */
    private int type;

    public AptitudeAdapter(Context context, int type, OnItemDeleteListener listener) {
        this.context = context;
        this.listener = listener;
        this.type = type;
    }

    /**
     * Receives the adapter's own type together with the tapped row's position.
     */
    public interface OnItemDeleteListener {
        void onItemDelete(int type, int position);
    }

    /**
     * The list to change is picked by the type argument, not the field. Example: with type field
     * 1, removeItem(1, 2) removes companyItems index 2, while removeItem(0, 2) would change a list
     * this adapter never displays. An unknown type removes nothing but still triggers the refresh.
     */
    public void removeItem(int type, int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), new Integer(position)}, this, changeQuickRedirect, false, 508, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type), new Integer(position)}, this, changeQuickRedirect, false, 508, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (type == 0)
            stringRows.remove(position);
        else if (type == 1)
            companyItems.remove(position);
        else if (type == 2)
            personItems.remove(position);
        // Tells the ListView the data has changed, so rows are rebuilt from the shortened
        // list.
        notifyDataSetChanged();
    }

    public void setListener(OnItemDeleteListener listener) {
        this.listener = listener;
    }

    public void setData(List<List<String>> stringRows, List<CompanyAptitude.QualificationLevelListBean> companyItems,
                        List<PersonAptitude.CertificateLevelList> personItems) {
        if (PatchProxy.isSupport(new Object[]{stringRows, companyItems, personItems}, this, changeQuickRedirect, false, 507, new Class[]{List.class, List.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{stringRows, companyItems, personItems}, this, changeQuickRedirect, false, 507, new Class[]{List.class, List.class, List.class}, Void.TYPE);
            return;
        }
        // The references are kept as given, and removeItem later mutates them. The lists must
        // therefore support remove: a fixed-size list such as Arrays.asList throws
        // UnsupportedOperationException.
        this.stringRows = stringRows;
        this.companyItems = companyItems;
        this.personItems = personItems;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 509, null, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 509, null, Integer.TYPE)).intValue();
        }
        // A type outside 0 to 2 gives zero rows.
        if (type == 0)
            return stringRows.size();
        else if (type == 1)
            return companyItems.size();
        else if (type == 2)
            return personItems.size();
        else
            return 0;
    }

    @Override
    public Object getItem(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 510, new Class[]{Integer.TYPE}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 510, new Class[]{Integer.TYPE}, Object.class);
        }
        if (type == 0)
            return stringRows.get(position);
        else if (type == 1)
            return companyItems.get(position);
        else if (type == 2)
            return personItems.get(position);
        else
            return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 511, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 511, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        AptitudeItemHolder holder;
        if (convertView == null) {
            holder = new AptitudeItemHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.enterprisepersonnelquery_item, null);
            holder.textOne = convertView.findViewById(R.id.enterprisepersonnelquery_item_one);
            holder.textTwo = convertView.findViewById(R.id.enterprisepersonnelquery_item_two);
            holder.textThree = convertView.findViewById(R.id.enterprisepersonnelquery_item_three);
            holder.deleteButton = convertView.findViewById(R.id.enterprisepersonnelquery_item_del);
            convertView.setTag(holder);
        } else {
            holder = (AptitudeItemHolder) convertView.getTag();

        }
        if (type == 0) {
            // Each row list needs at least three entries, or get throws IndexOutOfBoundsException.
            holder.textOne.setText(stringRows.get(position).get(0));
            holder.textTwo.setText(stringRows.get(position).get(1));
            holder.textThree.setText(stringRows.get(position).get(2));
        }
        else if (type == 1) {
            holder.textOne.setText(companyItems.get(position).getQualificationName());
            holder.textTwo.setText(companyItems.get(position).getLevelName());
            // Type 1 has no third value, so the column is set empty.
            holder.textThree.setText("");
        } else {
            holder.textOne.setText(personItems.get(position).getCertificateName());
            holder.textTwo.setText(personItems.get(position).getLevelName());

            // A count of 0 shows a fixed text label instead of a number. Otherwise the number is
            // followed by a suffix, for example 5 becomes "5人".
            if (personItems.get(position).getNumber() == 0)
                holder.textThree.setText("不限");
            else
                holder.textThree.setText(personItems.get(position).getNumber() + "人");
        }

        // A new listener is set on every bind and captures this call's final position, so a
        // recycled row's button always reports the row it currently shows. After removeItem the
        // rows are rebound, so the captured positions shift to match.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 512, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 512, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The listener comes from the constructor or from setListener. The type sent is
                // the adapter's field, which suits it for passing straight back to removeItem.
                listener.onItemDelete(type, position);
            }
        });

        return convertView;
    }

    class AptitudeItemHolder {
        TextView textOne, textTwo, textThree;
        ImageView deleteButton;
    }
}
