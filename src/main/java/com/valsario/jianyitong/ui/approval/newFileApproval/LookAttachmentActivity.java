/*
 * Shows a read-only screen of the picture and video attachments that arrive in the launching
 * Intent. onCreate inflates the layout, binds the views and sets up the title. loadAttachments
 * then reads the "getPicList" and "getVideoList" extras, turns null or empty lists into empty
 * lists, and passes each to showPictures and showVideos. Once both are drawn, it picks what to
 * show: a no-data text when both lists are empty, otherwise the populated sections with any empty
 * one hidden. Views must be bound before loadAttachments runs, because every display method writes
 * to bound fields.
 */
package com.valsario.jianyitong.ui.approval.newFileApproval;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.log.SelectLookGridVideoAdapter;
import com.valsario.jianyitong.model.GetAttachmentBean;
import com.valsario.jianyitong.model.guarantee.GmSelectImgBean;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.SelectImgGridView;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class LookAttachmentActivity extends BaseActivity {
    /**
     * Each method checks this field through PatchProxy before doing anything else. When a patch is
     * installed for that method, the patched code runs in its place and the rest of the body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.selectImgGridView)
    SelectImgGridView selectImgGridView;
    @BindView(R.id.rlv_video)
    RecyclerView rlvVideo;
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.layout_data)
    LinearLayout layoutData;
    @BindView(R.id.layout_pic)
    RelativeLayout layoutPic;
    @BindView(R.id.layout_video)
    RelativeLayout layoutVideo;

    private SelectLookGridVideoAdapter videoAdapter;
    /**
     * Created only once and then reused, so calling showVideos again does not stack extra margins
     * onto the RecyclerView.
     */
    private MarginDecoration decoration;
    /**
     * Never null after loadAttachments, because null or empty extras are replaced with new empty
     * lists.
     */
    private List<GetAttachmentBean.PicList> picList;
    private List<GetAttachmentBean.VideoList> videoList;

    /**
     * Gives every grid cell the same inset on all four sides. With 5dp on each side, neighbouring
     * cells end up 10dp apart and cells at the grid edge get 5dp.
     */
    static class MarginDecoration extends RecyclerView.ItemDecoration {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int margin;

        MarginDecoration(Context context) {
            // Converted once, at construction, so the result is in pixels for this screen density
            // and getItemOffsets does not recompute it for every item.
            margin = CommonUtils.dpToPx(context, 5.0F);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (PatchProxy.isSupport(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 3950, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 3950, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE);
            } else {
                outRect.set(margin, margin, margin, margin);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3943, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3943, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_attachment);
        ButterKnife.bind(this);
        initTitle();
        // Must come after ButterKnife.bind, because loading writes to bound views that are still
        // null before binding.
        loadAttachments();
    }

    private void loadAttachments() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3945, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3945, null, Void.TYPE);
            return;
        }
        Intent intent = getIntent();
        // The cast is unchecked, so a list holding another element type would only fail later,
        // when its elements are read. A missing extra gives null, which the next check handles.
        picList = (List<GetAttachmentBean.PicList>) intent.getSerializableExtra("getPicList");
        // Null and empty are treated the same. Replacing either with a fresh list lets the later
        // size checks skip null tests.
        if (picList == null || picList.size() == 0) {
            picList = new ArrayList<>();
        }
        showPictures(picList);

        videoList = (List<GetAttachmentBean.VideoList>) intent.getSerializableExtra("getVideoList");
        if (videoList == null || videoList.size() == 0) {
            videoList = new ArrayList<>();
        }
        showVideos(videoList);

        // Example: 3 pictures and 0 videos skip this branch, then fail the picList test, so only
        // the video section is hidden. With both at 0, the whole data layout goes and only the
        // no-data text shows. With both non-empty, nothing is hidden.
        if (picList.size() == 0 && videoList.size() == 0) {
            tvNodata.setVisibility(View.VISIBLE);
            layoutData.setVisibility(View.GONE);
        } else {
            if (picList.size() == 0) {
                layoutPic.setVisibility(View.GONE);
            } else if (videoList.size() == 0) {
                layoutVideo.setVisibility(View.GONE);
            }
        }
    }

    private void showVideos(List<GetAttachmentBean.VideoList> videoList) {
        if (PatchProxy.isSupport(new Object[]{videoList}, this, changeQuickRedirect, false, 3947, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{videoList}, this, changeQuickRedirect, false, 3947, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // 初始化视频九宫格列表
        List<GmSelectImgBean> videos = new ArrayList<>();

        List<String> urls = new ArrayList<>();

        for (GetAttachmentBean.VideoList video : videoList) {
            // The cover image URL becomes the bean's image. The playable URL and the duration are
            // attached through the setters that follow.
            GmSelectImgBean videoBean = new GmSelectImgBean(2, video.getCoverImgUrl(), false);
            videoBean.setVideopath(video.getVideoUrl());
            videoBean.setVoidetime(video.getVideoDuration());
            videos.add(videoBean);
            urls.add(video.getVideoUrl());
        }

        videoAdapter = new SelectLookGridVideoAdapter(videos, 1);
        // The grid below has three columns, so a fourth item wraps onto a second row.
        videoAdapter.setMaxCount(4);
        rlvVideo.setLayoutManager(new GridLayoutManager(this, 3));
        // The decoration is added only on the first call. Adding it again would double the offsets
        // around each cell.
        if (decoration == null) {
            decoration = new MarginDecoration(this);
            rlvVideo.addItemDecoration(decoration);
        }
        rlvVideo.setAdapter(videoAdapter);
        // Turning off nested scrolling lets the grid scroll with its enclosing layout instead of
        // on its own.
        rlvVideo.setNestedScrollingEnabled(false);
        // Whenever the adapter reports a change, this reads its current beans and applies the same
        // cap of 4 again.
        videoAdapter.setListener(new SelectLookGridVideoAdapter.OnDataChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDataChanged() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3949, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3949, null, Void.TYPE);
                    return;
                }
                List<GmSelectImgBean> beans = videoAdapter.getData();
                List<String> pathList = new ArrayList<>();
                for (GmSelectImgBean bean : beans) {
                    pathList.add(bean.getVideopath());
                }
                videoAdapter.setMaxCount(4);
            }
        });
    }

    private void showPictures(List<GetAttachmentBean.PicList> picList) {
        if (PatchProxy.isSupport(new Object[]{picList}, this, changeQuickRedirect, false, 3946, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{picList}, this, changeQuickRedirect, false, 3946, new Class[]{List.class}, Void.TYPE);
            return;
        }
        List<String> res = new ArrayList<>();
        // Only the picture URLs go to the grid, which takes plain strings.
        for (GetAttachmentBean.PicList picResourceVO : picList) {
            res.add(picResourceVO.getPicUrl());
        }
        // An empty list hides the grid itself. loadAttachments may also hide the section that
        // contains it.
        if (res.size() == 0) {
            selectImgGridView.setVisibility(View.GONE);
        } else {
            selectImgGridView.setVisibility(View.VISIBLE);
            // initPicker runs last, after the grid has its URL list and its limit of 9.
            selectImgGridView.setupGrid(18, res);
            selectImgGridView.setSelectImgMaxCount(9);
            selectImgGridView.initPicker();
        }
    }

    private void initTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3944, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3944, null, Void.TYPE);
            return;
        }
        // 设置标题自动滚动
        mTitleView.setAutoScroll(true);
        // Tapping the back icon finishes the activity and returns to the previous screen.
        mTitleView.setTitleWithLeftIcon("查看附件", R.drawable.ic_back, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3948, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3948, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                finish();
            }
        });
    }
}
