/*
 * ListView adapter that lists template files, showing each file's name, its creation date and one
 * fixed picture icon. setFiles swaps in the given list and redraws. getView reuses rows through a
 * holder stored in each view's tag, refilling all three views on every call.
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
import com.valsario.jianyitong.model.TableFileList;
import com.valsario.jianyitong.util.FormatUtils;

import java.util.ArrayList;
import java.util.List;

public class TemplateListAdapter extends BaseAdapter {
    private Context context;
    private List<TableFileList.FileListBean> files = new ArrayList<>();

    public TemplateListAdapter(Context context) {
        this.context = context;
    }

    public void setFiles(List<TableFileList.FileListBean> files) {
        // Stores the caller's list itself instead of copying it, so later changes by the caller
        // change what the adapter reports, and they appear once the adapter is notified again.
        this.files = files;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The field starts as an empty list, so null can only come from setFiles. It is treated as
        // zero rows, and getItem then returns null.
        if (files == null) {
            return 0;
        } else {
            return files.size();
        }
    }

    @Override
    public Object getItem(int position) {
        if (files == null) {
            return null;
        }
        return files.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        FileItemHolder h;
        if (view == null) {
            h = new FileItemHolder();
            view = LayoutInflater.from(context).inflate(R.layout.index_doc_recent_list_item_layout, null);
            h.typeImageView = (ImageView) view.findViewById(R.id.imgType);
            h.dateView = (TextView) view.findViewById(R.id.txtDate);
            h.nameView = (TextView) view.findViewById(R.id.txtName);
            view.setTag(h);
        } else {
            h = (FileItemHolder) view.getTag();
        }

        h.nameView.setText(files.get(position).getFileName());
        // The creation time is passed to a formatter for milliseconds and shown as a date.
        h.dateView.setText(FormatUtils.formatMillisAsDate(files.get(position).getCreateTime()));
        // Every row gets the same picture icon, whatever the file type.
        h.typeImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_picture));
        return view;
    }

    class FileItemHolder {
        ImageView typeImageView;
        TextView nameView;
        TextView dateView;
    }
}
