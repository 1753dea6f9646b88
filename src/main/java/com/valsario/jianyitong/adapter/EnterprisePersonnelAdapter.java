/*
 * Lists company personnel in a ListView, each row showing a user's name above a nested
 * NoScrollListView of that user's certificates. setUsers swaps in a new list and refreshes the
 * view. getView reuses rows through a holder tag but builds a fresh EnterprisePersonnelAdapter2
 * for the certificate list on every call.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.EnterprisePersonnelBean;
import com.valsario.jianyitong.view.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class EnterprisePersonnelAdapter extends BaseAdapter {
	private List<EnterprisePersonnelBean.UserListBean> users = new ArrayList<>();
	private Context context;
	private EnterprisePersonnelAdapter2 certificateAdapter;

	public EnterprisePersonnelAdapter(Context context) {
		this.context = context;
	}

	public void setUsers(List<EnterprisePersonnelBean.UserListBean> users) {
		this.users = users;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list passed to setUsers is reported here as an empty one.
		if (users == null){
			return 0;
		}
		return users.size();
	}

	@Override
	public Object getItem(int position) {
		return users.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	class PersonnelViewHolder{
		TextView nameView;
		NoScrollListView certificateList;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		PersonnelViewHolder holder;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.enterprisepersonnel_activity_item, null);
			holder = new PersonnelViewHolder();
			holder.certificateList = view.findViewById(R.id.listView);
			holder.nameView = view.findViewById(R.id.enterprisePersonnel_item_name);
			view.setTag(holder);
		} else {
			holder = (PersonnelViewHolder) view.getTag();
		}
		
		holder.nameView.setText(users.get(position).getUserName());
		// A new certificate adapter is made on every bind, so a recycled row shows the current
		// user's certificates rather than the previous one's; the field only ever keeps the most
		// recently created adapter.
		certificateAdapter = new EnterprisePersonnelAdapter2(context,users.get(position).getApiCompanyUserCertificateVOList());
		holder.certificateList.setAdapter(certificateAdapter);
		
		return view;
	}

}
