/*
 * Backs a grid of picked videos with two row kinds: TYPE_LOOK thumbnails and a TYPE_ADD tile that
 * opens the image-source dialog. A pick arrives in onThumbnail and becomes a TYPE_LOOK bean
 * holding the path, the thumbnail and the parsed duration, which is inserted just before the last
 * row; a delete tap removes its row. After either change, refreshAddButton runs updateAddButton,
 * which in mode 2 drops or restores the add tile against maxCount, and then the
 * OnDataChangedListener, if one is set, is told. Thumbnails come from the bean's Bitmap, or are
 * loaded with Glide from its image path when it holds none.
 */
package com.valsario.jianyitong.adapter.log;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hm.library.player.Recording.VideoClipping.media.MediaInfo;
import com.hm.library.player.Recording.trim.TimeFormatter;
import com.hm.library.player.videopick.VideoPicker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.model.guarantee.GmSelectImgBean;
import com.valsario.jianyitong.util.CameraImageHelper;

import io.reactivex.rxjava3.core.Observable;

import java.util.Iterator;
import java.util.List;

public class SelectLookGridVideoAdapter extends BaseMultiItemQuickAdapter<GmSelectImgBean, BaseViewHolder> {
    /**
     * Read by every PatchProxy guard in this class; when isSupport accepts a call, the redirected
     * code runs and the method body below the guard is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int TYPE_ADD = 1;
    public static final int TYPE_LOOK = 2;
    /**
     * Edit mode flag: only when it equals 2 does updateAddButton maintain the add tile and
     * bindItem show each thumbnail's delete icon.
     */
    private int mode;
    private OnDataChangedListener listener;

    /**
     * Cap on TYPE_LOOK rows before the add tile is removed; the default Integer.MAX_VALUE means
     * the tile is never removed for reaching the cap.
     */
    private int maxCount = Integer.MAX_VALUE;

    /**
     * Takes effect at the next updateAddButton run through refreshAddButton; setting it alone does
     * not re-check the list.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * No add tile is inserted here, so one appears only if data already holds a TYPE_ADD bean, or
     * after the first refresh in mode 2.
     */
    public SelectLookGridVideoAdapter(List<GmSelectImgBean> data, int mode) {
        super(data);
        this.mode = mode;
        addItemType(TYPE_ADD, R.layout.item_grid_add_video);
        addItemType(TYPE_LOOK, R.layout.item_grid_look_video);
    }

    /**
     * 调用此方法之前，记得先刷新item布局
     */
    public void recycleBitmaps() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1088, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1088, null, Void.TYPE);
            return;
        }
        // Beans keep their Bitmap reference after recycling, so any row bound later would hand a
        // recycled bitmap to setImageBitmap.
        for (GmSelectImgBean item : getData()) {
            Bitmap bitmap = item.getBitmap();
            // The isRecycled check skips bitmaps that were already released, so calling this twice
            // does no harm.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }


    /**
     * 更新添加图片按钮的状态
     */
    private void updateAddButton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1089, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1089, null, Void.TYPE);
            return;
        }
        // Outside mode 2 the list is left exactly as given, so neither the cap nor the add tile is
        // managed.
        if (mode == 2) {
            List<GmSelectImgBean> lists = SelectLookGridVideoAdapter.this.getData();
            // One-element arrays let the anonymous observer below increment counters declared in
            // this method, because captured locals must be effectively final.
            final int[] count = {0};
            final int[] addCount = {0};

            // onNext routes each received bean to countItem; the checks below read count[0] and
            // addCount[0] directly after this subscription call.
            Observable.fromIterable(lists).subscribe(new SimpleObserver<GmSelectImgBean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void countItem(GmSelectImgBean item) {
                    if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 1095, new Class[]{GmSelectImgBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{item}, this, changeQuickRedirect, false, 1095, new Class[]{GmSelectImgBean.class}, Void.TYPE);
                        return;
                    }
                    // Only TYPE_LOOK rows count toward maxCount; every other type is tallied as an
                    // add tile.
                    if (item.getItemType() == TYPE_LOOK) {
                        count[0]++;
                    } else {
                        addCount[0]++;
                    }
                }

                @Override
                public void onNext(GmSelectImgBean gmSelectImgBean) {
                    if (PatchProxy.isSupport(new Object[]{gmSelectImgBean}, this, changeQuickRedirect, false, 1096, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{gmSelectImgBean}, this, changeQuickRedirect, false, 1096, new Class[]{Object.class}, Void.TYPE);
                        return;
                    }
                    countItem(gmSelectImgBean);
                }
            });

            //如果已经超过了限制数量，则要移除添加按钮
            if (count[0] >= maxCount) {
                // Removal goes through the iterator so the list can shrink during the walk without
                // a ConcurrentModificationException, and every TYPE_ADD bean is dropped, not just
                // the first.
                Iterator<GmSelectImgBean> iterator = lists.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getItemType() == TYPE_ADD) {
                        iterator.remove();
                    }
                }
            } else {
                //添加按钮还没有
                if (addCount[0] == 0) {
                    // Appending at the end keeps the tile last, which is the position onThumbnail
                    // relies on when it inserts at item count minus one.
                    lists.add(new GmSelectImgBean(SelectLookGridVideoAdapter.TYPE_ADD, R.layout.item_grid_add_video));
                }
            }
            // Reports a full data set change, since the tile may have been inserted or removed, so
            // every row is rebound.
            SelectLookGridVideoAdapter.this.notifyDataSetChanged();
        }
    }


    /**
     * Builds a fresh MediaInfo for the path on each call and returns its duration string unparsed;
     * the nested callbacks reach it through getVideoDuration.
     */
    private String readDuration(String filePath) {
        if (PatchProxy.isSupport(new Object[]{filePath}, this, changeQuickRedirect, false, 1090, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{filePath}, this, changeQuickRedirect, false, 1090, new Class[]{String.class}, String.class);
        } else {
            return new MediaInfo(filePath).getDuration();
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, GmSelectImgBean item) {
        if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 1092, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 1092, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
        } else {
            bindItem(helper, item);
        }
    }

    /**
     * Dispatches on the holder's view type, which the base adapter maps from the bean's item type
     * registered in the constructor; any other type binds nothing.
     */
    protected void bindItem(BaseViewHolder holder, final GmSelectImgBean item) {

        if (PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, 1091, new Class[]{BaseViewHolder.class, GmSelectImgBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, changeQuickRedirect, false, 1091, new Class[]{BaseViewHolder.class, GmSelectImgBean.class}, Void.TYPE);
        } else {
            switch (holder.getItemViewType()) {
                case TYPE_ADD:
                    // Each bind of the tile replaces its click listener; the tap casts mContext to
                    // Activity, so the adapter must be attached to an Activity context.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick(final View v) {
                            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1097, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 1097, new Class[]{View.class}, Void.TYPE);
                            } else {
                                CameraImageHelper.showImageSourceDialog((Activity) SelectLookGridVideoAdapter.getHostContext(SelectLookGridVideoAdapter.this), new VideoPicker.PickCallback() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void onThumbnail(String filePath, Bitmap thumbnail) {
                                        if (PatchProxy.isSupport(new Object[]{filePath, thumbnail}, this, changeQuickRedirect, false, 1098, new Class[]{String.class, Bitmap.class}, Void.TYPE)) {
                                            PatchProxy.accessDispatchVoid(new Object[]{filePath, thumbnail}, this, changeQuickRedirect, false, 1098, new Class[]{String.class, Bitmap.class}, Void.TYPE);
                                            return;
                                        }


                                        // Read when the callback fires, not when the tile was
                                        // tapped. Example: rows [video, video, add] give 3, and
                                        // inserting at 2 yields [video, video, new, add].
                                        int position = SelectLookGridVideoAdapter.this.getItemCount();
                                        GmSelectImgBean item = new GmSelectImgBean(TYPE_LOOK, null);
                                        item.setVideopath(filePath);
                                        item.setBitmap(thumbnail);
                                        Log.e("sssss", String.valueOf(getVideoDuration(SelectLookGridVideoAdapter.this, filePath)));
                                        // getVideoDuration reads the file again on each of the
                                        // three calls here; the duration is stored only when the
                                        // string is non-null, and Long.parseLong throws if it is
                                        // not a plain integer.
                                        if (getVideoDuration(SelectLookGridVideoAdapter.this, filePath) != null) {
                                            item.setVoidetime(Long.parseLong(getVideoDuration(SelectLookGridVideoAdapter.this, filePath)));
                                        }
                                        //这里减1，就是确保添加按钮总在最后一个item。
                                        SelectLookGridVideoAdapter.this.getData().add(position - 1, item);
                                        // Runs after the bean is in the list so the count includes
                                        // it; in mode 2 the new video may reach maxCount and
                                        // remove the tile.
                                        refreshAddButton(SelectLookGridVideoAdapter.this);
                                        // The listener is read through the static accessor and may
                                        // be null; it is told only after the add tile has been
                                        // reconciled.
                                        if (getListener(SelectLookGridVideoAdapter.this) != null) {
                                            getListener(SelectLookGridVideoAdapter.this).onDataChanged();
                                        }


                                    }
                                });
                            }


                        }
                    });

                    break;
                case TYPE_LOOK:
                    TextView timerView = holder.getView(R.id.timer_video);
                    ImageView imgRs = holder.getView(R.id.img);
                    // The stored duration is divided by 1000 before formatting, so a value of
                    // 65000 is passed as 65.
                    timerView.setText(TimeFormatter.formatDuration(item.getVoidetime()/1000));
                    // A thumbnail held from a fresh pick is shown directly; otherwise Glide loads
                    // getImgPath into the view.
                    if (item.getBitmap() != null) {
                        imgRs.setImageBitmap(item.getBitmap());
                    } else {
                        Glide.with(SelectLookGridVideoAdapter.this.mContext).load(item.getImgPath()).into(imgRs);
                    }
                    // setGone shows the delete icon only when mode is 2 and hides it otherwise.
                    holder.setGone(R.id.imgDelete, mode == 2);
                    holder.getView(R.id.imgDelete).setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick(View v) {
                            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1099, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 1099, new Class[]{View.class}, Void.TYPE);
                                return;
                            }
                            // Uses the holder's current adapter position rather than one captured
                            // at bind time, so earlier removals do not change which row goes.
                            SelectLookGridVideoAdapter.this.remove(holder.getAdapterPosition());

                            // After a removal in mode 2, a count below maxCount brings the add
                            // tile back if it had been removed.
                            refreshAddButton(SelectLookGridVideoAdapter.this);

                            if (getListener(SelectLookGridVideoAdapter.this) != null) {
                                getListener(SelectLookGridVideoAdapter.this).onDataChanged();
                            }
                        }
                    });
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick(View v) {
                            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1100, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 1100, new Class[]{View.class}, Void.TYPE);
                                return;
                            }
                            // Plays the bean's video path; mContext is cast to Activity here as
                            // well.
                            VideoPicker.getInstance().playVideo((Activity) getOwnerContext(SelectLookGridVideoAdapter.this), item.getVideopath());
                        }
                    });


                    break;
            }
        }

    }

    /**
     * Static accessors expose private state to the nested callbacks; getHostContext and
     * getOwnerContext both return mContext.
     */
    public static Context getHostContext(SelectLookGridVideoAdapter selectLookGridVideoAdapter) {
        return selectLookGridVideoAdapter.mContext;
    }

    /**
     * Static route to readDuration, used by onThumbnail.
     */
    public static String getVideoDuration(SelectLookGridVideoAdapter selectLookGridVideoAdapter, String filePath) {
        if (PatchProxy.isSupport(new Object[]{selectLookGridVideoAdapter, filePath}, null, changeQuickRedirect, true, 1093, new Class[]{SelectLookGridVideoAdapter.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{selectLookGridVideoAdapter, filePath}, null, changeQuickRedirect, true, 1093, new Class[]{SelectLookGridVideoAdapter.class, String.class}, String.class);
        }
        return selectLookGridVideoAdapter.readDuration(filePath);
    }

    /**
     * Public entry to updateAddButton; outside mode 2 it changes nothing.
     */
    public static void refreshAddButton(SelectLookGridVideoAdapter selectLookGridVideoAdapter) {
        if (PatchProxy.isSupport(new Object[]{selectLookGridVideoAdapter}, null, changeQuickRedirect, true, 1094, new Class[]{SelectLookGridVideoAdapter.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{selectLookGridVideoAdapter}, null, changeQuickRedirect, true, 1094, new Class[]{SelectLookGridVideoAdapter.class}, Void.TYPE);
        } else {
            selectLookGridVideoAdapter.updateAddButton();
        }
    }

    public static OnDataChangedListener getListener(SelectLookGridVideoAdapter selectLookGridVideoAdapter) {
        return selectLookGridVideoAdapter.listener;
    }

    public static Context getOwnerContext(SelectLookGridVideoAdapter selectLookGridVideoAdapter) {
        return selectLookGridVideoAdapter.mContext;
    }

    /**
     * Fired after a pick or a delete, once the add tile has been updated.
     */
    public interface OnDataChangedListener {
        void onDataChanged();
    }

    /**
     * Only one listener is kept; a later call replaces it, and null turns notifications off.
     */
    public void setListener(OnDataChangedListener listener) {
        this.listener = listener;
    }

}
