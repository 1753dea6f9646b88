/*
 * Renders a file-comparison list where each row uses one of three layouts chosen by its item type.
 * Head rows show a single heading. Text rows show a change caption, a body and an optional
 * before/after icon. File rows embed a nested list of files. The library calls convert for each
 * bound row, and convert forwards to bindItem. bindItem picks the branch by getItemType and casts
 * the item to the model class that branch expects, so every list entry must report a type that
 * matches its class.
 */
package com.valsario.jianyitong.adapter.projectFile;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.FileDiffModel;

import java.util.List;

public class FileDiffAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Redirect that PatchProxy checks at the start of each method; when it reports a replacement,
     * that code runs and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public FileDiffAdapter(List data) {
        super(data);
        // 17: head, 34: changed text, 51: changed files
        addItemType(FileDiffModel.HEAD, R.layout.adapter_file_diff_head);
        addItemType(FileDiffModel.CONTENT_TEXT_CHANGE, R.layout.adapter_file_diff_text);
        addItemType(FileDiffModel.CONTENT_FILE_CHANGE, R.layout.adapter_file_diff_file);
    }

    protected void bindItem(BaseViewHolder helper, MultiItemEntity item) {
        if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 1150,
                new Class[]{BaseViewHolder.class, MultiItemEntity.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 1150,
                    new Class[]{BaseViewHolder.class, MultiItemEntity.class}, void.class);
            return;
        }
        if (item.getItemType() == FileDiffModel.HEAD) {
            helper.setText(R.id.tvHeadText, ((FileDiffModel) item).getHeadText());
            // Position 0 gets a different stroke background from head rows further down the list.
            helper.setBackgroundRes(R.id.tvHeadText, helper.getAdapterPosition() == 0
                    ? R.drawable.stroke_gray200 : R.drawable.stroke_gray200_left_right_bottom);
        } else if (item.getItemType() == FileDiffModel.CONTENT_TEXT_CHANGE) {
            FileDiffModel.DiffItem diffItem = (FileDiffModel.DiffItem) item;
            helper.setText(R.id.tv_change_hint, diffItem.getChangeHeadText())
                    .setText(R.id.tv_change_content, diffItem.getChangeContext());
            ImageView imgChange = helper.getView(R.id.img_change);
            // The icon is hidden with GONE rather than left as it is, because a recycled view may
            // still show the icon from an earlier row.
            if (diffItem.isShowIcon()) {
                imgChange.setImageResource(diffItem.isChangeBefore() ? R.drawable.img_diff_before : R.drawable.img_diff_after);
                imgChange.setVisibility(View.VISIBLE);
            } else {
                imgChange.setVisibility(View.GONE);
            }
        } else if (item.getItemType() == FileDiffModel.CONTENT_FILE_CHANGE) {
            FileDiffModel.DiffItem diffItem = (FileDiffModel.DiffItem) item;
            helper.setText(R.id.tv_change_hint, diffItem.getChangeHeadText());
            RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
            // A recycled file row keeps its nested RecyclerView and that view's adapter. The
            // adapter and layout manager are therefore created only on the first bind, and later
            // binds just swap in the new file list. The cast assumes nothing else sets a different
            // adapter on this view.
            if (mRecyclerView.getAdapter() == null) {
                ShowFileAdapter fileAdapter = new ShowFileAdapter(diffItem.getChangeFileList());
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                mRecyclerView.setAdapter(fileAdapter);
            } else {
                ((ShowFileAdapter) mRecyclerView.getAdapter()).setNewData(diffItem.getChangeFileList());
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 1151,
                new Class[]{BaseViewHolder.class, Object.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 1151,
                    new Class[]{BaseViewHolder.class, Object.class}, void.class);
            return;
        }
        bindItem(helper, item);
    }
}
