/*
 * Shows the companies a user can switch between in a RecyclerView, with one row per
 * CompanySwitchoverBean.DataBean. setData copies the given entries into the adapter's own list and
 * redraws, and getItemCount, onCreateViewHolder and onBindViewHolder all read from that list. Each
 * row is a company_switchover_item inflated into a RecylerViewHolder. The holder makes itself the
 * row's click handler and passes each click, with the row's layout position, to the
 * OnItemClickListener set through setListener. Every overridden or public method first asks
 * PatchProxy whether a Robust patch applies and, if so, hands the call to it and skips its own
 * body.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.CompanySwitchoverBean;
import com.valsario.jianyitong.util.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CompanySwitchoverAdapter extends RecyclerView.Adapter {
    /**
     * Robust redirect that every PatchProxy.isSupport check in this class consults; when it
     * selects a patch, that method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Owned by the adapter, starts empty so getItemCount is 0 before the first setData, and is
     * never replaced, only cleared and refilled.
     */
    private List<CompanySwitchoverBean.DataBean> dataList = new ArrayList<>();

    /**
     * Stays null until setListener is called; the view holder's onClick reads it through
     * getListener.
     */
    private OnItemClickListener listener = null;


    public CompanySwitchoverAdapter(Context context) {
        this.context = context;
    }

    /**
     * Static accessor that the inner RecylerViewHolder uses to reach the enclosing adapter's
     * listener.
     */
    public static OnItemClickListener getListener(CompanySwitchoverAdapter adapter) {
        return adapter.listener;
    }

    //关于条目点击的监听方法
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    //该方法用于刷新布局
    public void setData(List<CompanySwitchoverBean.DataBean> dataList) {
        if (PatchProxy.isSupport(new Object[]{dataList}, this, changeQuickRedirect, false, 466, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{dataList}, this, changeQuickRedirect, false, 466, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Clearing before adding makes this a full replacement: an empty list empties the view,
        // and later changes to the caller's list are not seen until setData runs again.
        this.dataList.clear();//清除之前的数据
        this.dataList.addAll(dataList);//添加新的数据
        notifyDataSetChanged();//通知适配器更新布局
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 469, null, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 469, null, Integer.TYPE)).intValue();
        }
        return dataList.size();//返回数据集合的长度来限制条目的数量
    }

    //定义listener接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 468, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 468, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Only holders built by onCreateViewHolder are bound; any other holder type is left as it
        // is.
        if(holder instanceof RecylerViewHolder){
            RecylerViewHolder rholder = (RecylerViewHolder)holder;//对其进行强行转型
            CompanySwitchoverBean.DataBean token = dataList.get(position);//获取当前条目的数据
            //设置绑定的数据
            if (token.getLogoUrl() == null){
                rholder.nameView.setText(dataList.get(position).getCompanyName());
                // GONE rather than INVISIBLE, so the hidden fields take no space and the row
                // collapses around the name.
                rholder.emailView.setVisibility(View.GONE);
                rholder.phoneView.setVisibility(View.GONE);
                rholder.logoView.setVisibility(View.GONE);
                rholder.typeView.setVisibility(View.GONE);
            } else {
                // A recycled holder may come from a reduced row that hid these views, so they are
                // shown again before being filled.
                rholder.logoView.setVisibility(View.VISIBLE);
                rholder.emailView.setVisibility(View.VISIBLE);
                rholder.phoneView.setVisibility(View.VISIBLE);
                rholder.typeView.setVisibility(View.VISIBLE);
                rholder.nameView.setText(token.getCompanyName());
                // A null or empty email is shown as a dash instead of a blank field.
                rholder.emailView.setText(TextUtils.isEmpty(token.getEmail())? "-" : token.getEmail());
                rholder.phoneView.setText(token.getMobile());
                // The label is chosen by the numeric type: 3 gives 普通企业, exactly 82 gives 劳务单位,
                // and any other value such as 6 or 100 gives 行政主管部门.
                if (token.getCompanyType() <=5){
                    rholder.typeView.setText("普通企业");
                }else if (token.getCompanyType() ==82){
                    rholder.typeView.setText("劳务单位");
                } else {
                    rholder.typeView.setText("行政主管部门");
                }
                // If the logo fails to load, the ic_company_swtchover_default drawable is shown in
                // its place.
                GlideImageLoader.loadWithError(context, rholder.logoView, token.getLogoUrl(), R.drawable.ic_company_swtchover_default);
            }

            // Both branches set the selection mark and the name colour on every bind, so a
            // recycled row never keeps the previous company's selected state; the current company
            // gets the mark and a green name.
            if (token.isIfCurrent()){
                rholder.selectedView.setVisibility(View.VISIBLE);
                rholder.nameView.setTextColor(context.getResources().getColor(R.color.green_202));
            } else {
                rholder.selectedView.setVisibility(View.GONE);
                rholder.nameView.setTextColor(context.getResources().getColor(R.color.black_11));
            }


        }
    }

    /**
     * Looks up the row's child views once when the row is created and makes the whole row
     * clickable.
     */
    class RecylerViewHolder extends  RecyclerView.ViewHolder implements View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        public ImageView logoView,selectedView;
        public  TextView nameView,emailView,phoneView,typeView;

        public RecylerViewHolder(View itemView) {
            super(itemView);
            logoView = (ImageView)itemView.findViewById(R.id.companyIcon);
            selectedView = (ImageView)itemView.findViewById(R.id.sel);
            nameView = (TextView)itemView.findViewById(R.id.companyName);
            emailView = (TextView)itemView.findViewById(R.id.companyEmail);
            phoneView = (TextView)itemView.findViewById(R.id.companyPhone);
            typeView = (TextView)itemView.findViewById(R.id.tv_companytype);
            // The holder itself handles clicks, so no listener has to be attached on each bind.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 470, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 470, new Class[]{View.class}, Void.TYPE);
            } else {
                // Passes the clicked view and the row's current layout position to the adapter's
                // listener.
                CompanySwitchoverAdapter.getListener(CompanySwitchoverAdapter.this).onItemClick(v, getLayoutPosition());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 467, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 467, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        }
        //该方法中返回ViewHolder实列对象
        return new RecylerViewHolder(LayoutInflater.from(context).inflate(R.layout.company_switchover_item, parent, false));
    }
}
