/*
 * Fills a ListView with news rows, each showing an item's creation time, title and source.
 * setNewsList copies the given list and notifies the view. getView reuses recycled rows by keeping
 * their TextViews in a NewsItemHolder stored as the row's tag.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.News;

import java.util.ArrayList;
import java.util.List;

public class BussinessNewsAdapter extends BaseAdapter {
    private Context context;
    private List<News.NewsListBean.NewsBean> newsList = new ArrayList<>();

    public BussinessNewsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears and then copies, so the adapter owns its list, and an empty input leaves an empty
     * list.
     */
    public void setNewsList(List<News.NewsListBean.NewsBean> newsList) {
        this.newsList.clear();
        this.newsList.addAll(newsList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return newsList.size();
    }

    @Override
    public Object getItem(int position) {
        return newsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids; no stable id is taken from the news data.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewsItemHolder holder;
        View view;
        // A fresh row is inflated and its views looked up once; a recycled row skips findViewById
        // by reading the holder back from its tag.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.controlbusiness_item, null);
            holder = new NewsItemHolder();
            holder.infoText = (TextView) view.findViewById(R.id.controlbu_menu_item_info);
            holder.numberText = (TextView) view.findViewById(R.id.controlbu_menu_item_number);
            holder.dateText = (TextView) view.findViewById(R.id.controlbu_menu_item_date);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (NewsItemHolder) view.getTag();
        }
        // All three fields are set on every call, because a recycled row still shows the text of
        // its previous item.
        holder.dateText.setText(newsList.get(position).getCreateTime());
        holder.infoText.setText(newsList.get(position).getNewsTitle());
        holder.numberText.setText(newsList.get(position).getNewsSource());
        return view;
    }

    /**
     * Holds one row's views; numberText shows the news source.
     */
    class NewsItemHolder {
        TextView infoText, numberText, dateText;
    }

}
