/*
 * Shows a list of videos as rows of type 2 alongside an add tile of type 1, for either the
 * supervisor or the journal screen, depending on which constructor ran. Tapping the add tile opens
 * the image-source dialog while fewer than five rows exist, and a picked video is handed to the
 * supervisor activity rather than added here. A delete tap posts the video id to the delete
 * endpoint and removes the row only after the server call succeeds; a row tap plays the video.
 */
package com.valsario.jianyitong.adapter.log;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hm.library.player.Recording.trim.TimeFormatter;
import com.hm.library.player.videopick.VideoPicker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.guarantee.GmSelectImgBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.log.supervision.AddSupervisorActivity;
import com.valsario.jianyitong.ui.roadwork.AddJournalActivity;
import com.valsario.jianyitong.util.CameraImageHelper;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class SelectVideoAdapter extends BaseMultiItemQuickAdapter<GmSelectImgBean, BaseViewHolder> {
    /**
     * Read by each PatchProxy guard below; when isSupport accepts a call, that method hands off
     * and returns before its own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ArrayList<Integer> selectedIds = new ArrayList<>();

    private AddSupervisorActivity supervisorActivity;

    private AddJournalActivity journalActivity;


    /**
     * Only supervisorActivity is set here, and onThumbnail needs it to forward picks; both
     * constructors register the same two layouts.
     */
    public SelectVideoAdapter(List<GmSelectImgBean> data, AddSupervisorActivity context) {
        super(data);
        this.supervisorActivity = context;
        addItemType(GmSelectImgBean.ADD_IMG, R.layout.item_add_video_img);
        addItemType(GmSelectImgBean.SHOW_IMG, R.layout.item_addsuper_img);
    }

    /**
     * Leaves supervisorActivity null, so onThumbnail forwards no pick for an adapter built this
     * way.
     */
    public SelectVideoAdapter(List<GmSelectImgBean> data, AddJournalActivity journalActivity){
        super(data);
        this.journalActivity = journalActivity;
        addItemType(GmSelectImgBean.ADD_IMG, R.layout.item_add_video_img);
        addItemType(GmSelectImgBean.SHOW_IMG, R.layout.item_addsuper_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, GmSelectImgBean item) {
        if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 1103, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 1103, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
        } else {
            bindItem(helper, item);
        }

    }

    /**
     * Type 1 binds only the add tile's click; type 2 binds delete, duration, thumbnail and
     * playback; any other type binds nothing.
     */
    protected void bindItem(BaseViewHolder holder, final GmSelectImgBean item) {
        if (PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, 1101, new Class[]{BaseViewHolder.class, GmSelectImgBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, changeQuickRedirect, false, 1101, new Class[]{BaseViewHolder.class, GmSelectImgBean.class}, Void.TYPE);
            return;
        }
        int itemViewType = holder.getItemViewType();

        if (itemViewType != GmSelectImgBean.ADD_IMG) {
            if (itemViewType == GmSelectImgBean.SHOW_IMG) {

                holder.addOnClickListener(R.id.imgDelete);

                // This listener is set after addOnClickListener on the same view and sends the tap
                // to deleteVideo with the bean's id and the holder's current position.
                holder.getView(R.id.imgDelete).setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1106, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 1106, new Class[]{View.class}, Void.TYPE);
                            return;
                        }

                        Logger.e("**********" + item.getId() + "postion:" + holder.getAdapterPosition());
                        deleteVideo(item.getId(), holder.getAdapterPosition());

                    }
                });
                TextView timerView = holder.getView(R.id.timer_video);
                ImageView imgRs = holder.getView(R.id.img);
                // Makes img visible and hides fileRoot, so the row shows the thumbnail layout.
                holder.setGone(R.id.img, true).setGone(R.id.fileRoot, false);
                // Unlike SelectLookGridVideoAdapter, the duration is formatted as stored, with no
                // division by 1000.
                timerView.setText(TimeFormatter.formatDuration(item.getVoidetime()));
                // A held Bitmap is shown directly; without one, Glide loads the bean's image path.
                if (item.getBitmap() != null) {
                    imgRs.setImageBitmap(item.getBitmap());
                } else {
                    Glide.with(SelectVideoAdapter.this.mContext).load(item.getImgPath()).into(imgRs);
                }


                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1107, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 1107, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // mContext must be an Activity for this cast; the bean's video path is
                        // played.
                        VideoPicker.getInstance().playVideo((Activity) getPreviewContext(SelectVideoAdapter.this), item.getVideopath());

                    }
                });

            }
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1104, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 1104, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // The limit counts every row, the add tile included: three videos plus the
                    // tile make 4 and the dialog opens, while four videos plus the tile make 5 and
                    // the toast below appears instead, matching its limit of four videos.
                    if (SelectVideoAdapter.this.getItemCount() < 5) {
                        CameraImageHelper.showImageSourceDialog((Activity) SelectVideoAdapter.getRootContext(SelectVideoAdapter.this), new VideoPicker.PickCallback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onThumbnail(String filePath, Bitmap thumbnail) {
                                if (PatchProxy.isSupport(new Object[]{filePath, thumbnail}, this, changeQuickRedirect, false, 1105, new Class[]{String.class, Bitmap.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[]{filePath, thumbnail}, this, changeQuickRedirect, false, 1105, new Class[]{String.class, Bitmap.class}, Void.TYPE);
                                } else if (SelectVideoAdapter.getSupervisorActivity(SelectVideoAdapter.this) != null) {
                                    SelectVideoAdapter.getSupervisorActivity(SelectVideoAdapter.this).addCapturedVideo(filePath, thumbnail);
                                }
                            }
                        });
                    } else {
                        Toast.makeText(SelectVideoAdapter.getToastContext(SelectVideoAdapter.this), "最多能添加4个视频", Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }
    }

    /**
     * Static accessors for the nested callbacks; every Context getter here returns the same
     * mContext.
     */
    public static Context getRootContext(SelectVideoAdapter selectVideoAdapter) {

        return selectVideoAdapter.mContext;
    }

    public static AddSupervisorActivity getSupervisorActivity(SelectVideoAdapter selectVideoAdapter) {

        return selectVideoAdapter.supervisorActivity;
    }

    public static Context getToastContext(SelectVideoAdapter selectVideoAdapter) {

        return selectVideoAdapter.mContext;
    }

    public static Context getPreviewContext(SelectVideoAdapter selectVideoAdapter) {

        return selectVideoAdapter.mContext;
    }

    public static Context getDeleteContext(SelectVideoAdapter selectVideoAdapter) {

        return selectVideoAdapter.mContext;
    }

    public static Context getRemoveContext(SelectVideoAdapter selectVideoAdapter) {

        return selectVideoAdapter.mContext;
    }

    /**
     * Deletes on the server first and removes the local row only on success, so a failed call
     * leaves the list unchanged. The row at postion is taken at tap time, and the response removes
     * that same row wherever it then stands, so another delete in between cannot make it remove a
     * different one; a row with no position (-1) is already gone and nothing is removed.
     */
    public void deleteVideo(int videoId, int postion) {
        if (PatchProxy.isSupport(new Object[]{new Integer(videoId), new Integer(postion)}, this, changeQuickRedirect, false, 1102, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(videoId), new Integer(postion)}, this, changeQuickRedirect, false, 1102, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            final GmSelectImgBean entry = getItem(postion);
            HttpParams params = new HttpParams();
            params.put("videoIdArray", videoId, new boolean[]{false});

            // The request is tagged with the adapter so OkGo can cancel it by that tag;
            // CustomJsonCallBack is given mContext.
            OkGo.<BaseResultModel>post(ApiUrls.videoDeleteUrl).tag(this).params(params).execute(new CustomJsonCallBack<BaseResultModel>(SelectVideoAdapter.this.mContext) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDataReceived(BaseResultModel data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 1110, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 1110, new Class[]{Object.class}, Void.TYPE);
                        return;
                    }
                    // Routes a successful response to onDeleteSuccess, which makes the list change
                    // and shows the confirmation toast.
                    onDeleteSuccess(data);
                }


                public void onDeleteSuccess(BaseResultModel data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 1108, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 1108, new Class[]{BaseResultModel.class}, Void.TYPE);
                        return;
                    }
                    // Removes the row whose id was sent, then toasts a success message.
                    int index = SelectVideoAdapter.this.getData().indexOf(entry);
                    if (index >= 0) {
                        SelectVideoAdapter.this.remove(index);
                    }
                    Toast.makeText(SelectVideoAdapter.getDeleteContext(SelectVideoAdapter.this), "删除成功", Toast.LENGTH_SHORT).show();
                }


                @Override
                public void showError(String msg, String code) {
                    if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 1109, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 1109, new Class[]{String.class, String.class}, Void.TYPE);
                        return;
                    }
                    // The toast shows the msg argument, not code.
                    Toast.makeText(SelectVideoAdapter.getRemoveContext(SelectVideoAdapter.this), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private Uri imageUri;

    public Uri getImageUri() {
        return imageUri;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

}
