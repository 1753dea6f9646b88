/*
 * Feeds a ListView-style list of project files and folders. For each row it binds the name, the
 * update time, and either folder/file counts or an approval status with a type icon. setFiles
 * replaces the list and addFiles appends to it. setSelectable turns on a check-mark mode backed by
 * `selections`, a Boolean vector parallel to `files`. toggleSelection flips one flag, rebuilds
 * selectedFiles from the whole vector and reports it to the SelectionListener. getView reuses rows
 * through a FileViewHolder kept in the view tag, and sends status-area clicks to the
 * SelectionCallback. Each overridden method first defers to PatchProxy when it reports a
 * replacement.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.NewProjectFileBean;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.util.SelectionCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class NewAllFileAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<NewProjectFileBean.FileApproveStatusBean> files =new ArrayList<>();
    private Context context;
    private SelectionCallback fileActionListener;
    private int displayMode;
    private boolean selectable=false;
    /**
     * Entry j is the check state of files.get(j). setSelectable rebuilds it to the current file
     * count, and addFiles extends it while selectable.
     */
    private Vector<Boolean> selections=new Vector<>();
    /**
     * Refilled in place on every toggle, and this same instance is what the SelectionListener
     * receives, so its contents change on later toggles.
     */
    private List<NewProjectFileBean.FileApproveStatusBean> selectedFiles=new ArrayList<>();
    private SelectionListener selectionListener;



    public NewAllFileAdapter(Context context){
        this.context=context;
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void setFiles(List<NewProjectFileBean.FileApproveStatusBean> l){
        if (PatchProxy.isSupport(new Object[]{l}, this, changeQuickRedirect, false, 665, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{l}, this, changeQuickRedirect, false, 665, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Copies the caller's elements. While selectable, `selections` is reset to all false,
        // sized to the new list, and the listener gets the emptied selection.
        files.clear();
        files.addAll(l);
        if(selectable){
            selections.clear();
            for(int j=0;j<files.size();j++){
                selections.add(false);
            }
            selectedFiles.clear();
            selectionListener.onSelectionChanged(selectedFiles);
        }
        notifyDataSetChanged();
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids are not stable when setFiles or addFiles changes the
        // list.
        return i;
    }

    public void addFiles(List<NewProjectFileBean.FileApproveStatusBean> l){
        if (PatchProxy.isSupport(new Object[]{l}, this, changeQuickRedirect, false, 666, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{l}, this, changeQuickRedirect, false, 666, new Class[]{List.class}, Void.TYPE);
            return;
        }
        files.addAll(l);
        // New flags are added only in selectable mode. Example: 10 files selectable, then addFiles
        // with 5 gives a vector of 15 with the last 5 false. When not selectable, setSelectable
        // rebuilds the vector later anyway.
        if(selectable){
            for(int j=0;j<l.size();j++){
                selections.add(false);
            }
        }
        notifyDataSetChanged();
    }

    public void setSelectable(boolean selectable) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(selectable)}, this, changeQuickRedirect, false, 667, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(selectable)}, this, changeQuickRedirect, false, 667, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.selectable = selectable;
        // Both turning the mode on and turning it off reset every flag to false, sized to the
        // current files.size().
        selections.clear();
        for(int j=0;j<files.size();j++){
            selections.add(false);
        }
        notifyDataSetChanged();
    }

    public void toggleSelection(int position){
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 671, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 671, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Example: flags [false, true, false] with position 0 become [true, true, false], so
        // selectedFiles ends up holding files 0 and 1 in list order.
        selections.setElementAt(!selections.elementAt(position),position);
        selectedFiles.clear();
        for(int i=0;i<selections.size();i++){
            if(selections.elementAt(i))selectedFiles.add(files.get(i));
        }selectionListener.onSelectionChanged(selectedFiles);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 668, null, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 668, null, Integer.TYPE)).intValue();
        }
        return files.size();
    }

    @Override
    public Object getItem(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 669, new Class[]{Integer.TYPE}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 669, new Class[]{Integer.TYPE}, Object.class);
        }
        return files.get(i);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), convertView, parent}, this, changeQuickRedirect, false, 670, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(i), convertView, parent}, this, changeQuickRedirect, false, 670, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }


        FileViewHolder holder;

        // A null convertView means a fresh row. The holder's views are looked up once and stored
        // in the tag, and recycled rows skip every findViewById.
        if (convertView == null) {
            holder=new FileViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.new_allfile_item,null);

            holder.titleView=(TextView)convertView.findViewById(R.id.newFile_title);
            holder.folderCountView=(TextView) convertView.findViewById(R.id.newFile_folder);
            holder.fileCountView=(TextView) convertView.findViewById(R.id.newFile_file);
            holder.timeView=(TextView) convertView.findViewById(R.id.newFile_time);
            holder.statusView=(TextView) convertView.findViewById(R.id.newFile_examineStatus);
            holder.folderLayout=(LinearLayout) convertView.findViewById(R.id.newFile_linear);
            holder.returnIcon=(ImageView) convertView.findViewById(R.id.return_icon);
            holder.checkboxIcon=(ImageView) convertView.findViewById(R.id.checkbox_selected);
            holder.statusLayout=(LinearLayout) convertView.findViewById(R.id.newFile_examineStatusLiner);
            holder.typeIcon= convertView.findViewById(R.id.imgType);

            convertView.setTag(holder);
        } else {
            holder = (FileViewHolder)convertView.getTag();
        }
        holder.titleView.setText(files.get(i).getFileName());
        holder.timeView.setText(CommonUtils.formatDateIso(files.get(i).getLastUpdateTime()));
        // fileType 1 is shown as a folder: counts appear, and the approval area and type icon are
        // hidden. Concatenating with "" turns each count into text before setText.
        if(files.get(i).getFileType()==NewProjectFileBean.FILE_TYPE_FOLDER) {
            holder.folderLayout.setVisibility(View.VISIBLE);
            holder.statusLayout.setVisibility(View.GONE);
            holder.typeIcon.setVisibility(View.GONE);
            holder.folderCountView.setText(""+files.get(i).getFloderCount());
            holder.fileCountView.setText(""+files.get(i).getFileCount());
        }else{
            holder.folderLayout.setVisibility(View.GONE);
            holder.statusLayout.setVisibility(View.VISIBLE);
            holder.typeIcon.setVisibility(View.VISIBLE);
            // The approval label appears only for files that are not default and whose
            // localFileType is not 6; all others get an empty, hidden status area. fileApprove
            // values -1 through 8 each map to a fixed label and one of three colors, for example 3
            // gives the warning color and 2 the success color.
            if(!files.get(i).isIfDefault()&&files.get(i).getLocalFileType()!=NewProjectFileBean.FILE_TYPE_OTHERS){
                if(files.get(i).getFileApprove()==-1){
                    holder.statusView.setText("发起审批");
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.approve_status_waite));
                }else if(files.get(i).getFileApprove()==0){
                    holder.statusView.setText("未提交审批");
                    // For 0 (not yet submitted), the warning color is used only when
                    // PermissionManager grants "project.file.approve"; otherwise it uses the
                    // neutral waiting color.
                    if(PermissionManager.checkPermission("project.file.approve"))holder.statusView.setTextColor(context.getResources().getColor(R.color.approve_status_warning));
                    else holder.statusView.setTextColor(context.getResources().getColor(R.color.approve_status_waite));
                }else if(files.get(i).getFileApprove()==1){
                    holder.statusView.setText("审批中");
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.approve_status_waite));
                }else if(files.get(i).getFileApprove()==2){
                    holder.statusView.setText("审批通过");
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.approve_status_success));
                }else if(files.get(i).getFileApprove()==3){
                    holder.statusView.setText("审批驳回");
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.approve_status_warning));
                }else if(files.get(i).getFileApprove()==4){
                    holder.statusView.setText("待签字");
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.approve_status_waite));
                }else if(files.get(i).getFileApprove()==5){
                    holder.statusView.setText("已签字");
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.approve_status_success));
                }else if(files.get(i).getFileApprove()==6){
                    holder.statusView.setText("待盖章");
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.approve_status_waite));
                }else if(files.get(i).getFileApprove()==7){
                    holder.statusView.setText("已盖章");
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.approve_status_success));
                }else if(files.get(i).getFileApprove()==8){
                    holder.statusView.setText("审批结束");
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.approve_status_success));
                }
            }
            else {
                holder.statusView.setText("");
                holder.statusLayout.setVisibility(View.GONE);
            }
            // localFileType 1 through 6 each pick one drawable. There is no default branch, so
            // other values set no icon here.
            switch(files.get(i).getLocalFileType()){
                case NewProjectFileBean.FILE_TYPE_FOLDER:holder.typeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_file_type_folder));
                break;
                case NewProjectFileBean.FILE_TYPE_IMAGE:holder.typeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_file_type_image));
                    break;
                case NewProjectFileBean.FILE_TYPE_DOC:holder.typeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_file_type_doc));
                    break;
                case NewProjectFileBean.FILE_TYPE_PDF:holder.typeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_file_type_pdf));
                    break;
                case NewProjectFileBean.FILE_TYPE_EXCELL:holder.typeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_file_type_elsx));
                    break;
                case NewProjectFileBean.FILE_TYPE_OTHERS:holder.typeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_file_type_others));
                    break;
            }
        }
        // selections.elementAt(i) throws when the vector has fewer entries than the list. The
        // catch prints the trace, and the row is still returned.
        try {
            if (selectable) {
                // In selectable mode the checkbox replaces the arrow icon. Outside it, the arrow
                // shows and the checkbox is hidden.
                holder.checkboxIcon.setImageResource(getSelectedIcon(selections.elementAt(i)));
                holder.checkboxIcon.setVisibility(View.VISIBLE);
                holder.returnIcon.setVisibility(View.GONE);
            } else {
                holder.checkboxIcon.setVisibility(View.GONE);
                holder.returnIcon.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){e.printStackTrace();}

        // A new listener is attached on every bind, so the captured i always matches the row
        // currently shown. Clicks on default files are ignored, and others reach
        // fileActionListener only if it is set.
        holder.statusLayout.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 672, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 672, new Class[]{View.class}, Void.TYPE);
                    } else {
                        if (!files.get(i).isIfDefault()){
                            if(fileActionListener!=null)
                                fileActionListener.onSelected(i);
                        }
                    }
                }
            });
        return convertView;
    }

    private int getSelectedIcon(boolean isChosen) {
        // true maps to ic_chose_file and false to ic_chosen_file.
        return isChosen ? R.drawable.ic_chose_file : R.drawable.ic_chosen_file;
    }

    public void setFileActionListener(SelectionCallback l){
        fileActionListener=l;
    }






    /**
     * Caches one row's view references so that getView on a recycled row only updates content.
     */
    class FileViewHolder {
        TextView titleView,folderCountView,fileCountView,timeView,statusView;
        ImageView returnIcon,checkboxIcon, typeIcon;
        LinearLayout folderLayout,statusLayout;
    }

    public interface SelectionListener {
        /**
         * Receives the adapter's own selectedFiles list, in file order, after every toggle.
         */
        void onSelectionChanged(List<NewProjectFileBean.FileApproveStatusBean> s);
    }
}
