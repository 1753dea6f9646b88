/*
 * Supplies one PageView per document page to an AdapterView. The count is the core's page count,
 * and getView reuses a PageView passed back as convertView or builds a new one, then points it at
 * the position. getItem and getItemId give null and 0 for every position, so pages are known only
 * by position.
 */
package com.artifex.mupdf.viewer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * The document's pages, one PageView each.
 */
public class PageAdapter extends BaseAdapter {

    private final Context context;
    private final MuPDFCore core;

    public PageAdapter(Context context, MuPDFCore core) {
        this.context = context;
        this.core = core;
    }

    @Override
    public int getCount() {
        return core.countPages();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PageView pageView = convertView instanceof PageView ? (PageView) convertView : new PageView(context, core);
        pageView.setPage(position);
        return pageView;
    }
}
