/*
 * Lists either companies or users as single-line rows. The constructor's type fixes which: 1 shows
 * the company list, 2 shows the user list, and any other value shows nothing. updateData replaces
 * both lists together, so callers pass both even when only one is shown. Every row uses the same
 * layout, and its holder is kept in the view tag.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.QueryCompanyConditionBean;
import com.valsario.jianyitong.model.QueryUserConditionBean;

import java.util.ArrayList;
import java.util.List;

public class ConditionSelectAdapter extends BaseAdapter {

    private Context context;
    /**
     * Fixed at construction; getCount, getItem and getView all branch on it.
     */
    private int type;
    private List<QueryCompanyConditionBean.CompanyListBean> companyList = new ArrayList<>();
    private List<QueryUserConditionBean.UserListBean> userList = new ArrayList<>();

    public ConditionSelectAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    /**
     * 1. 企业； 2. 人员
     */
    public void updateData(List<QueryCompanyConditionBean.CompanyListBean> companyList, List<QueryUserConditionBean.UserListBean> userList) {
        // Both lists are copied, and both arguments must be non-null.
        this.companyList.clear();
        this.companyList.addAll(companyList);
        this.userList.clear();
        this.userList.addAll(userList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // 0 不显示内容， 1 显示企业内容， 2 显示人员内容
        if (type == 1)
            return companyList.size();
        else if (type == 2)
            return userList.size();
        // Any type other than 1 or 2 gives zero rows, so getView is never called for it.
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // 0 不显示内容， 1 显示企业内容， 2 显示人员内容
        if (type == 1)
            return companyList.get(position);
        else if (type == 2)
            return userList.get(position);
        // Returns null for any type other than 1 or 2, which matches the zero count.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final GroupViewHolder groupViewHoder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.positionselect_parent, null);
            groupViewHoder = new GroupViewHolder();
            groupViewHoder.groupImage = convertView.findViewById(R.id.groupimage);
            groupViewHoder.titleText = convertView.findViewById(R.id.positionselect_parent_text);
            convertView.setTag(groupViewHoder);
        } else {
            groupViewHoder = (GroupViewHolder) convertView.getTag();
        }
        // The icon is made visible on every bind, whether the view is new or recycled.
        groupViewHoder.groupImage.setVisibility(View.VISIBLE);

        // 0 不显示内容， 1 显示企业内容， 2 显示人员内容
        if (type == 1) {
            groupViewHoder.titleText.setText(companyList.get(position).getCompanyName());
        } else {
            // Reached only when type is 2, because getCount gives no rows for other values besides
            // 1.
            groupViewHoder.titleText.setText(userList.get(position).getUserName());
        }
        return convertView;
    }

    class GroupViewHolder {
        ImageView groupImage;
        TextView titleText;
    }

}
