/*
 * Supplies a ListView with one row per project, reusing rows through a holder kept in each view's
 * tag. setItems swaps in a new list and triggers a refresh, after which getView shows the project
 * name, the bid fund in 万元 and the formatted bid date. A fund or date that is not positive shows
 * 暂无信息 instead.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.EnterprisePerformanceBean;
import com.valsario.jianyitong.util.CommonUtils2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class EnterprisePerformanceAdapter extends BaseAdapter {
	private List<EnterprisePerformanceBean.ProjectListBean> items = new ArrayList<>();
	private Context context;

	public EnterprisePerformanceAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Keeps the caller's list itself rather than a copy, so later changes to that list appear on
	 * the next refresh.
	 */
	public void setItems(List<EnterprisePerformanceBean.ProjectListBean> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	class PerformanceViewHolder{
		TextView nameView;
		TextView moneyView;
		TextView timeView;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		PerformanceViewHolder holder;
		// Only a freshly inflated row looks its three TextViews up; a recycled row already carries
		// them in its tag.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.enterpriseperformance_activity_item, null);
			holder = new PerformanceViewHolder();
			holder.nameView = view.findViewById(R.id.enterprisePerformance_item_name);
			holder.moneyView = view.findViewById(R.id.enterprisePerformance_item_money);
			holder.timeView = view.findViewById(R.id.enterprisePerformance_item_time);
			view.setTag(holder);
		} else {
			holder = (PerformanceViewHolder) view.getTag();
		}
		
		holder.nameView.setText(items.get(position).getProjectName());
		if (items.get(position).getBidFund() > 0){
			double money = items.get(position).getBidFund();
			// Dividing by 10000 converts the fund to 万元, and the result is rounded half-up to six
			// places; for example 1234567 becomes 123.4567 and is shown as 123.4567万元.
			BigDecimal bigDecimal = new BigDecimal(money/10000);
			double result = bigDecimal.setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue();
			holder.moneyView.setText(result+"万元");
		}else {
			holder.moneyView.setText("暂无信息");
		}
		if (items.get(position).getBidDate() > 0){
			holder.timeView.setText(CommonUtils2.formatDate(items.get(position).getBidDate()));
		}else {
			holder.timeView.setText("暂无信息");
		}
		
		return view;
	}

}
