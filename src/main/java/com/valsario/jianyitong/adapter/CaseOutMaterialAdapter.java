/*
 * Shows a list of payment entries in a RecyclerView, where each row has an inventory name, a list
 * of document files and a grid of images, plus a toggle that collapses both. Data arrives through
 * setDataAndMode or updateItem, and both replace the whole backing list. The mode is handed to
 * each row's child adapters when the row is bound. Tapping a file either opens a preview activity
 * or starts a download, depending on a size flag. Image taps and removals are passed to caller-set
 * listeners with the row position, so those listeners must be set before rows are bound and
 * tapped.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.dialog.standard.CustomA2Dialog;
import com.valsario.jianyitong.model.ProjectPayMentbypaymentBean;
import com.valsario.jianyitong.ui.Signture.PdfSigntureActivity;
import com.valsario.jianyitong.ui.main.FileDownloader;
import com.valsario.jianyitong.util.SelectionCallback;
import com.valsario.jianyitong.view.NoScrollGridView;
import com.valsario.jianyitong.view.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class CaseOutMaterialAdapter extends RecyclerView.Adapter {

    private Context context;
    private int mode;
    /**
     * The same list instance is always cleared and refilled, never reassigned, so every closure
     * that reads it sees the current contents.
     */
    private List<ProjectPayMentbypaymentBean.DataBean> dataList = new ArrayList<>();
    private FileOpenListener openListener;
    private FileRemoveListener removeListener;
    /**
     * Used only for files flagged as over the size limit, which are downloaded instead of
     * previewed.
     */
    private FileDownloader previewHelper;
    private CustomA2Dialog dialog;
    /**
     * Holds the child adapters of the most recently bound row only, because each bind overwrites
     * both fields.
     */
    private ImageAdapter imageAdapter;
    private FileAdapter fileAdapter;

    public CaseOutMaterialAdapter(Context context) {
        this.mode = 0;
        this.context = context;
        previewHelper = new FileDownloader();
    }

    public void setOpenListener(FileOpenListener listener){
        this.openListener = listener;
    }

    public void setRemoveListener(FileRemoveListener listener){
        this.removeListener = listener;
    }

    /**
     * The whole list is replaced with inputData, but only the row at position is redrawn; other
     * rows keep their earlier binding until they are rebound.
     */
    public void updateItem(int position,List<ProjectPayMentbypaymentBean.DataBean> inputData){
        dataList.clear();
        dataList.addAll(inputData);
        this.notifyItemChanged(position);
    }

    /**
     * Redraws every row so each row's child adapters are recreated with the new mode.
     */
    public void setMode(int mode){
        this.mode = mode;
        this.notifyDataSetChanged();
    }

    /**
     * Clearing before adding makes the list hold exactly data; for example, three old entries
     * followed by two new ones give a getItemCount of 2.
     */
    public void setDataAndMode(List<ProjectPayMentbypaymentBean.DataBean> data,int mode){
        this.dataList.clear();
        this.dataList.addAll(data);
        this.mode = mode;
        this.notifyDataSetChanged();
    }

    public void showSizeLimitDialog( int position){
        dialog = new CustomA2Dialog(context);
        dialog.setTitleText("提示");
        dialog.setAllTexts("该文件超过30M，暂不支持在线查看，请下载后查看","取消","立即下载");
        dialog.setListener(new CustomA2Dialog.ButtonClickListener() {
            @Override
            public void onConfirmClick(View v) {
            }

            @Override
            public void onCancelClick(View v) {
                // The dialog field refers to the dialog created just above, so cancel dismisses
                // the one that is showing.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecylerViewHolder(LayoutInflater.from(context).inflate(R.layout.caseoutmaterial_item,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // This cast holds because onCreateViewHolder only ever creates RecylerViewHolder.
        RecylerViewHolder viewHolder = (RecylerViewHolder) holder;
        viewHolder.titleView.setText(dataList.get(position).getInventoryName());

        // Fresh child adapters are built on every bind so they carry the mode that is current at
        // that moment.
        imageAdapter = new ImageAdapter(context,mode);
        fileAdapter = new FileAdapter(context,mode);

        viewHolder.listView.setAdapter(fileAdapter);
        fileAdapter.setData(dataList.get(position).getPaymentData().getFileData());
        fileAdapter.setOnRemoveListener(new FileAdapter.RemoveListener(){

            @Override
            public void remove(int index) {
                // Type 1 marks a file entry; position is the row index captured when this row was
                // bound.
                removeListener.onFileRemoved(1,position,index);
            }

        });
        viewHolder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                // Lowercasing makes the extension check case-insensitive, so "A.PDF" matches
                // "pdf"; a file with any other extension gets no action on tap.
                String fileName = dataList.get(position).getPaymentData().getFileData().get(index).getDisplayUrl().toLowerCase();
                if(fileName.endsWith("pdf")||fileName.endsWith("doc")||fileName.endsWith("docx")||fileName.endsWith("xls")||fileName.endsWith("xlsx")){
                    // Files flagged as larger than 30MB are downloaded through previewHelper
                    // instead of being opened in PdfSigntureActivity.
                    if(dataList.get(position).getPaymentData().getFileData().get(index).isIfGreaterThan30MB()){
                        previewHelper.startDownload(context,dataList.get(position).getPaymentData().getFileData().get(index).getDisplayUrl());
                    }else {
                        Intent intent = new Intent(context, PdfSigntureActivity.class);
                        intent.putExtra("file_path",dataList.get(position).getPaymentData().getFileData().get(index).getDisplayUrl());
                        intent.putExtra("title", dataList.get(position).getPaymentData().getFileData().get(index).getAttachmentName());
                        context.startActivity(intent);
                    }
                }
            }
        });

        viewHolder.gridView.setAdapter(imageAdapter);
        imageAdapter.setData(dataList.get(position).getPaymentData().getImgData());
        imageAdapter.setImageClickListener(new SelectionCallback() {
            @Override
            public void onSelected(int index) {
                // Only the row position is passed on; the index of the tapped image is not
                // forwarded.
                openListener.onFileOpen(position);
            }
        });
        imageAdapter.setDeleteListener(new ImageAdapter.RemoveListener() {
            @Override
            public void remove(int index) {
                // Type 0 marks an image entry, which keeps it apart from file removals.
                removeListener.onFileRemoved(0,position,index);
            }
        });

        // Holders are reused, so every bind resets the row to expanded with the arrow at 180
        // degrees, whatever state the previous row left behind.
        viewHolder.gridView.setVisibility(View.VISIBLE);
        viewHolder.listView.setVisibility(View.VISIBLE);
        viewHolder.shrinkImage.setRotation(180f);
        // A one-element array lets the anonymous listener change the flag; it is created per bind,
        // so the collapsed state resets whenever the row is rebound.
        final boolean[] shown = {true};
        viewHolder.shrinkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!shown[0]){
                    viewHolder.shrinkImage.setRotation(180f);
                    shown[0] = true;
                    viewHolder.gridView.setVisibility(View.VISIBLE);
                    viewHolder.listView.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.shrinkImage.setRotation(0f);
                    shown[0] = false;
                    viewHolder.gridView.setVisibility(View.GONE);
                    viewHolder.listView.setVisibility(View.GONE);
                }
            }
        });
    }

    public void release() {
    }

    /**
     * Caches the child views of caseoutmaterial_item so the lookups run once per holder, not on
     * every bind.
     */
    class RecylerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView titleView;
        private NoScrollListView listView;
        private NoScrollGridView gridView;
        private LinearLayout shrinkLayout;
        private ImageView shrinkImage;
        public RecylerViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.item_title);
            listView = (NoScrollListView) itemView.findViewById(R.id.listView);
            gridView = (NoScrollGridView) itemView.findViewById(R.id.noScrollGridView);
            shrinkLayout = (LinearLayout) itemView.findViewById(R.id.shrinkLinearLayout);
            shrinkImage = (ImageView) itemView.findViewById(R.id.shrinkImage);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Position is the row index and index is the entry's place within that row's file list or
     * image list.
     */
    public interface FileRemoveListener{
        // type is 1 for a file entry, 0 for an image entry
        void onFileRemoved(int type, int position, int index);
    }

    public interface FileOpenListener {
        /**
         * Receives the row position, not the index of an image within the row.
         */
        void onFileOpen(int index);
    }
}
