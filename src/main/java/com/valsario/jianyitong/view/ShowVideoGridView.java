/*
 * Shows a list of video entries as a three-column grid of thumbnails with their durations.
 * setVideoData stores the context, and on its first call adds a full-size RecyclerView with a
 * GridLayoutManager, a margin decoration and an adapter over the given list. The adapter inflates
 * item_show_grid_video for each entry and fills it in bindItem, which reads the context kept by
 * setVideoData. VideoItem holds an image source, a duration and a title, and is put together with
 * VideoItemBuilder.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.GlideImageLoader;

import java.util.List;

public class ShowVideoGridView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only by setVideoData and read by the adapter to load thumbnails, so items can bind only
     * after that call.
     */
    private Context context;
    private RecyclerView recyclerView;

    public ShowVideoGridView(@NonNull Context context) {
        super(context);
    }

    public ShowVideoGridView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShowVideoGridView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The grid is built once, while recyclerView is still null; the list passed on that call
     * becomes the adapter's data. If PatchProxy.isSupport reports a redirect,
     * PatchProxy.accessDispatchVoid runs instead.
     */
    public void setVideoData(@Nullable Context context, @Nullable List<VideoItem> data) {
        if (PatchProxy.isSupport(new Object[]{context, data}, this, changeQuickRedirect, false, 20991, new Class[]{Context.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, data}, this, changeQuickRedirect, false, 20991, new Class[]{Context.class, List.class}, Void.TYPE);
        } else {
            this.context = context;
            if (recyclerView == null) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                recyclerView = new RecyclerView(this.context);
                addView(recyclerView, layoutParams);

                // Three cells per row; the decoration added next insets each cell on every side.
                GridLayoutManager layoutManager = new GridLayoutManager(this.context, 3);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.addItemDecoration(new MarginDecoration(this.context));

                BaseQuickAdapter<VideoItem, BaseViewHolder> adapter = new VideoGridAdapter(data);
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 20992, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 20992, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
                        } else {
                            final VideoItem item = ((VideoGridAdapter) adapter).getItem(position);
                        }
                    }
                });
            }
        }
    }

    /**
     * Gives every cell the same inset on all four sides, so neighbouring cells are separated by
     * twice the margin and outer cells sit one margin from the list edge.
     */
    private static class MarginDecoration extends RecyclerView.ItemDecoration {

        public static ChangeQuickRedirect changeQuickRedirect;
        private int margin;

        public MarginDecoration(Context context) {
            // Computed once from 5dp via CommonUtils.dpToPx with the context given here.
            margin = CommonUtils.dpToPx(context, 5.0f);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (PatchProxy.isSupport(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 20996, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 20996, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE);
            } else {
                outRect.set(margin, margin, margin, margin);
            }
        }
    }

    /**
     * Inner rather than static, so bindItem can read the context of the enclosing view.
     */
    private class VideoGridAdapter extends BaseQuickAdapter<VideoItem, BaseViewHolder> {

        public static ChangeQuickRedirect changeQuickRedirect;

        public VideoGridAdapter(@Nullable List<VideoItem> data) {
            super(R.layout.item_show_grid_video, data);
        }

        /**
         * Called by BaseQuickAdapter for each row it binds; the work is done in bindItem.
         */
        @Override
        protected void convert(BaseViewHolder helper, VideoItem item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 20998, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 20998, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE);
            } else {
                bindItem(helper, item);
            }
        }

        /**
         * Loads the item's image source into the thumbnail view with GlideImageLoader, and shows
         * the duration as the raw number plus a space, so 15 becomes "15 ".
         */
        protected void bindItem(BaseViewHolder helper, VideoItem item) {
            if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 20997, new Class[]{BaseViewHolder.class, VideoItem.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 20997, new Class[]{BaseViewHolder.class, VideoItem.class}, Void.TYPE);
            } else {
                GlideImageLoader.loadSizedCentered(ShowVideoGridView.this.context, (ImageView) helper.getView(R.id.thumbnail), item.getImage());
                helper.setText(R.id.duration, item.getDuration() + " ");
            }
        }

    }

    /**
     * Value holder whose fields are written only through VideoItemBuilder.
     */
    public static class VideoItem {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Image source of any type, passed unchanged to GlideImageLoader as the thumbnail.
         */
        private Object data;
        private long duration;
        private String title;

        /**
         * Fills a single VideoItem created in the constructor; each setter writes one field and
         * returns the builder for chaining.
         */
        public static class VideoItemBuilder {
            public static ChangeQuickRedirect changeQuickRedirect;
            private VideoItem item;

            public VideoItemBuilder() {
                item = new VideoItem();
            }

            public VideoItemBuilder setImage(Object data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 20993, new Class[]{Object.class}, VideoItemBuilder.class)) {
                    return (VideoItemBuilder) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 20993, new Class[]{Object.class}, VideoItemBuilder.class);
                } else {
                    item.data = data;
                    return this;
                }
            }

            public VideoItemBuilder setDuration(long duration) {
                if (PatchProxy.isSupport(new Object[]{new Long(duration)}, this, changeQuickRedirect, false, 20994, new Class[]{Long.TYPE}, VideoItemBuilder.class)) {
                    return (VideoItemBuilder) PatchProxy.accessDispatch(new Object[]{new Long(duration)}, this, changeQuickRedirect, false, 20994, new Class[]{Long.TYPE}, VideoItemBuilder.class);
                } else {
                    item.duration = duration;
                    return this;
                }
            }

            public VideoItemBuilder setTitle(String title) {
                if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, 20995, new Class[]{String.class}, VideoItemBuilder.class)) {
                    return (VideoItemBuilder) PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, 20995, new Class[]{String.class}, VideoItemBuilder.class);
                } else {
                    item.title = title;
                    return this;
                }
            }

            /**
             * Returns the same instance every time, so setters called after build still change the
             * item already returned.
             */
            public VideoItem build() {
                return item;
            }
        }

        public long getDuration() {
            return duration;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Returns the value stored by setImage, which the grid uses as the thumbnail source.
         */
        public Object getImage() {
            return data;
        }
    }
}
