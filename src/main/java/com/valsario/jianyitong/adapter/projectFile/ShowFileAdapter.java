/*
 * Lists a row's changed files with a type icon and name, and opens a tapped file in a viewer
 * chosen by its kind. Each bind sets the icon and name and attaches a click listener; on a tap,
 * openFile looks up the item at the holder's current position. Images open in a photo viewer,
 * which gets the paths of every image in this list plus the index of the tapped one. PDFs open in
 * the signing screen, and any other file goes through an intent built by FileUtil.
 */
package com.valsario.jianyitong.adapter.projectFile;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.FileDiffModel;
import com.valsario.jianyitong.ui.Signture.PdfSigntureActivity;
import com.valsario.jianyitong.ui.me.PhotoActivity;
import com.valsario.jianyitong.util.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class ShowFileAdapter extends BaseQuickAdapter<FileDiffModel.ChangeFileBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ShowFileAdapter(@Nullable List<FileDiffModel.ChangeFileBean> data) {
        super(R.layout.adapter_show_file, data);
    }

    /**
     * Collects the paths of image entries only, in list order, so an index into this list differs
     * from the adapter position whenever non-image files come earlier; for example, items [pdf,
     * a.jpg, b.jpg] give [a.jpg, b.jpg].
     */
    private ArrayList<String> getImagePaths() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1154, null, ArrayList.class)) {
            return (ArrayList<String>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1154,
                    null, ArrayList.class);
        }
        ArrayList<String> imgPathList = new ArrayList<>();
        for (FileDiffModel.ChangeFileBean fileInfoBean : getData()) {
            if (fileInfoBean.isImg()) {
                imgPathList.add(fileInfoBean.getPath());
            }
        }
        return imgPathList;
    }

    /**
     * Linear scan for the first equal path: if two images share a path the first one wins, and a
     * path not in the list yields 0, so the viewer starts on the first image.
     */
    private int indexOfPath(List<String> imgPathList, String path) {
        if (PatchProxy.isSupport(new Object[]{imgPathList, path}, this, changeQuickRedirect, false, 1155,
                new Class[]{List.class, String.class}, int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{imgPathList, path}, this, changeQuickRedirect,
                    false, 1155, new Class[]{List.class, String.class}, int.class);
        }
        for (int i = 0; i < imgPathList.size(); i++) {
            if (imgPathList.get(i).equals(path)) {
                return i;
            }
        }
        return 0;
    }

    private void openFile(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 1153,
                new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{position}, this, changeQuickRedirect, false, 1153,
                    new Class[]{int.class}, void.class);
            return;
        }
        FileDiffModel.ChangeFileBean fileInfoBean = getItem(position);
        if (fileInfoBean.isImg()) {
            Intent intent = new Intent(mContext, PhotoActivity.class);
            ArrayList<String> imgPathList = getImagePaths();
            intent.putExtra("list", imgPathList);
            // In the example above, tapping b.jpg at adapter position 2 sends index 1.
            intent.putExtra("ID", indexOfPath(imgPathList, fileInfoBean.getPath()));
            mContext.startActivity(intent);
        } else if (fileInfoBean.isPdfFile()) {
            Intent intent = new Intent(mContext, PdfSigntureActivity.class);
            intent.putExtra("scan_type", 0);
            intent.putExtra("title", fileInfoBean.getFileName());
            intent.putExtra("file_path", fileInfoBean.getPath());
            mContext.startActivity(intent);
        } else {
            Intent openPDFIntent = FileUtil.createOpenFileIntent(mContext, fileInfoBean.getPath());
            mContext.startActivity(openPDFIntent);
        }
    }

    protected void convertFile(final BaseViewHolder helper, FileDiffModel.ChangeFileBean item) {
        if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 1152,
                new Class[]{BaseViewHolder.class, FileDiffModel.ChangeFileBean.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 1152,
                    new Class[]{BaseViewHolder.class, FileDiffModel.ChangeFileBean.class}, void.class);
            return;
        }
        //设置文件图标
        helper.setImageResource(R.id.img1, item.getFileTypeDrawable())
                .setText(R.id.letterFileName, item.getFileName());
        // Setting the listener on every bind replaces the one left on the recycled view by its
        // earlier item. The position is read at click time rather than captured at bind time, so
        // it stays current if items move without a rebind.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFile(helper.getAdapterPosition());
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, FileDiffModel.ChangeFileBean item) {
        if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 1156,
                new Class[]{BaseViewHolder.class, Object.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 1156,
                    new Class[]{BaseViewHolder.class, Object.class}, void.class);
            return;
        }
        convertFile(helper, item);
    }
}
