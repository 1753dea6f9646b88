/*
 * Feeds a ListView with file rows drawn from one of two lists, template files or project files,
 * and the source field picks which one. Callers fill a list through setTemplateFiles or
 * setProjectFiles, and each of these also sets source. Every later count, item lookup and row
 * bind reads source to choose the list. Each row shows the file name and two tappable areas, and a
 * tap reports the file's id, an action code, its name and sometimes its introduction to the
 * OnFileActionListener given at construction.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.ProjectFileBean;
import com.valsario.jianyitong.model.ProjectTempleteFileBean;

import java.util.ArrayList;
import java.util.List;

public class FileListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Both lists are kept side by side, and switching source does not clear the other list, so it
     * keeps its last contents.
     */
    private List<ProjectTempleteFileBean.ProjectTempleteFilesBean> templateFiles = new ArrayList<ProjectTempleteFileBean.ProjectTempleteFilesBean>();
    private List<ProjectFileBean> projectFiles = new ArrayList<ProjectFileBean>();
    // 0 shows the template files, any other value the project files
    private int source = 0;
    /**
     * Never null-checked, so a null listener fails only when a row area is tapped.
     */
    private OnFileActionListener listener;

    public FileListAdapter(Context context, OnFileActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The index argument decides what is shown, not the method that was called: a non-zero index
     * here fills the template list but makes the adapter display the project list. The files are
     * copied into the adapter's own list, so later changes to the caller's list are not seen.
     */
    public void setTemplateFiles(int index, List<ProjectTempleteFileBean.ProjectTempleteFilesBean> files) {
        source = index;
        templateFiles.clear();
        templateFiles.addAll(files);
        notifyDataSetChanged();
    }

    public void setProjectFiles(int index, List<ProjectFileBean> files) {
        source = index;
        projectFiles.clear();
        projectFiles.addAll(files);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
    	if(source == 0){
    		return templateFiles.size();
    	}else{
    		return projectFiles.size();
    	}
    }

    @Override
    public Object getItem(int position) {
        if(source == 0){
        	return templateFiles.get(position);
    	}else{
    		return projectFiles.get(position);
    	}
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever the shown list is refilled or source
        // switches.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final FileViewHolder viewHolder;
        // Rows are recycled, so the view is inflated and its children cached in a holder only
        // once, and later binds reuse the holder stored in the tag.
        if(convertView == null) {
        	viewHolder = new FileViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.template_fragment_item, null);
            viewHolder.titleView = (TextView)convertView.findViewById(R.id.template_item_title);
            viewHolder.previewView = (LinearLayout) convertView.findViewById(R.id.template_item_preview);
            viewHolder.compileView = (LinearLayout)convertView.findViewById(R.id.template_item_compile);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FileViewHolder) convertView.getTag();
        }

        if(source == 0){
        	viewHolder.titleView.setText(templateFiles.get(position).getFileName());
        }else{
        	viewHolder.titleView.setText(projectFiles.get(position).getFileName());
        }
        
        // Listeners are set again on every bind because a recycled view may have belonged to
        // another position. Each one captures this position and reads source only when tapped.
        viewHolder.previewView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(source == 0){
                	
                    // The preview area reports action 1 with a null remark, while the compile area
                    // below reports action 2 and passes the file's introduction.
                    listener.onFileAction(templateFiles.get(position).getFileId(),
                            1, templateFiles.get(position).getFileName(),null);
                }else{
                	listener.onFileAction(projectFiles.get(position).getFileId(),
                        1, projectFiles.get(position).getFileName(),null);
                }
            }
        });
        viewHolder.compileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	 if(source == 0){
                 	 listener.onFileAction(templateFiles.get(position).getFileId(),
                             2, templateFiles.get(position).getFileName(),templateFiles.get(position).getIntroduction());
                 }else{
                	 listener.onFileAction(projectFiles.get(position).getFileId(),
                         2, projectFiles.get(position).getFileName(),projectFiles.get(position).getIntroduction());
                 }
            }
        });

        return convertView;
    }

    class FileViewHolder {
        TextView titleView;
        LinearLayout previewView;
        LinearLayout compileView;
    }

    public interface OnFileActionListener {
        void onFileAction(int id, int action, String name,String remark);
    }
}
